package Jdts.Client;

import ISPack.CImageServer;

import Jdts.DataObject.JPDBChar;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBShort;
import Jdts.DataObject.JPDBString;
import Jdts.Parser.XMLFileProcessor;
import Jdts.Parser.XMLParser;
import Jdts.excp.JtsException;

/**
 * Class JtsImgSrvr sends image server requests as XML
 * over a JtsConnection and copies the reply values into the output parameters.
 * 
 */
public class JtsImgSrvr {

	/**
	 * Character set name passed with every request to jtsConnect.execute; every method in this
	 * class sends through the same value.
	 */
	private String JTSEncoding = "ISO8859_1";

	/**
	* This method will delete the input Replication site.
	*
	* @param  cabinetName  CabinetName
	* @param  volumeIndex  VolumeIndex
	* @param  remoteSite  RemoteSite
	* @param  status  Status
	*
		*		@exception JtsException
		*/

	
	public void NGOISDeleteSiteForVolReplication (
								String    cabinetName, 
								short     volumeIndex, 
								short     remoteSite, 
								JPDBInteger    status) throws JtsException {

	// Used as the request name passed to CreateInputFile. It must match the operation name the
	// server expects.
	String				methodName = new String ("NGOISDeleteSiteForVolReplication");
	XMLFileProcessor	nodeParser = new XMLFileProcessor ();
	StringBuffer		xmlData 	 = new StringBuffer ();
	// The request opener is appended before the try, so a failure here propagates directly and is
	// not turned into a JtsException.
	xmlData.append (nodeParser.CreateInputFile (methodName));
	int errorCode 		 = 0;
	String errorMessage = new String ();
	
	try {
		 
		 /**
		  * Building the XMLData
		  */
		 		 
		xmlData.append (nodeParser.WriteValueOf ("CabinetName", cabinetName));
		xmlData.append (nodeParser.WriteValueOf ("VolumeIndex", String.valueOf (volumeIndex)));
		xmlData.append (nodeParser.WriteValueOf ("RemoteSite", String.valueOf (remoteSite)));
		xmlData.append (nodeParser.CloseInputFile ());
		// The finished request text is handed to WriteFile before it is sent, so any change to the
		// request must be made before this point.
		nodeParser.WriteFile (xmlData.toString ());
		
		// The call blocks until the reply XML is returned. The error code and the output values
		// are all read from that one string.
		String xmlOutput = jtsConnect.execute (xmlData.toString (), JTSEncoding);
		
		XMLParser parser = new XMLParser (xmlOutput);
		errorCode 	= parser.getErrorCode ();
		errorMessage  = parser.getErrorMessage ();
				
		// Output parameters are filled only for code 0, code -1, or a code whose magnitude is
		// 50000 or more. A code of magnitude 1100 to 49999 fills nothing and throws nothing, so
		// the caller gets back the objects it passed in, status included, without change.
		if (errorCode == 0 || errorCode == -1 || Math.abs (errorCode) >= 50000) {
			
			 // status takes the reply code and message, so a caller that gets no exception can
			 // tell 0 apart from a magnitude of 50000 or more by reading status.
			 status.copy (new JPDBInteger (parser.getErrorCode (), errorMessage));
		}
	} catch (java.lang.Exception e) {
		
		// Any Exception from building, sending or parsing is logged here and turned into code
		// -1000. Because 1000 is below 1100, the finally block then rethrows it as a JtsException.
		CImageServer.JerrLog.debug ("Exception in NGOISDeleteSiteForVolReplication", e);
		errorCode 	= -1000;
		StringBuffer errorMsg = new StringBuffer ();
		errorMsg.append (e);
		errorMessage = errorMsg.toString ();
		
	} catch (java.lang.Error e) {
		
		// Errors are caught as well, so they too come out as a JtsException with code -1000 and
		// not as the original Error.
		CImageServer.JerrLog.debug ("Error in NGOISDeleteSiteForVolReplication", e);
		errorCode 	= -1000;
		StringBuffer errorMsg = new StringBuffer ();
		errorMsg.append (e);
		errorMessage = errorMsg.toString ();
	} finally {
		// Throws for any code whose magnitude is 1 to 1099. This covers -1, so a -1 reply first
		// fills the outputs above and then still ends in a JtsException. It also covers -1000, the
		// value the catch blocks set. Code 0 and magnitudes of 1100 or more return normally.
		if (Math.abs (errorCode) < 1100 && Math.abs (errorCode) > 0) {
	 
			// Throwing from finally is the only way an exception leaves this method, because both
			// catch blocks absorb every Exception and Error. Any failure, including a null
			// jtsConnect or a bad number in the reply, reaches the caller as a JtsException with
			// code -1000.
			throw new JtsException (errorCode, errorMessage);
		}
	}
	
	}		

	/**
	* This method will change the commit type of a volume.
	*
	* @param  cabinetName  CabinetName
	* @param  volumeId  VolumeId
	* @param  clientSite  ClientSite
	* @param  newCommitType  NewCommitType
	* @param  intValue  IntValue
	* @param  volBlockPath  VolBlockPath
	* @param  oldCommitType  OldCommitType
	* @param  extraValue  ExtraValue
	* @param  status  Status
	*
		*		@exception JtsException
		*/

	
	public void NGOISChangeCommitType (
								String    cabinetName, 
								short     volumeId, 
								short     clientSite, 
								char      newCommitType, 
								JPDBInteger    intValue, 
								JPDBString    volBlockPath, 
								JPDBChar      oldCommitType, 
								JPDBString    extraValue, 
								JPDBInteger    status) throws JtsException {

	// Request name for the commit type change. volBlockPath, oldCommitType and extraValue are
	// filled from the reply under the same code rules as status.
	String				methodName = new String ("NGOISChangeCommitType");
	XMLFileProcessor	nodeParser = new XMLFileProcessor ();
	StringBuffer		xmlData 	 = new StringBuffer ();
	xmlData.append (nodeParser.CreateInputFile (methodName));
	int errorCode 		 = 0;
	String errorMessage = new String ();
	String returnStr		= null;
	try {
		 
		 /**
		  * Building the XMLData
		  */
		 		 
		xmlData.append (nodeParser.WriteValueOf ("CabinetName", cabinetName));
		xmlData.append (nodeParser.WriteValueOf ("VolumeId", String.valueOf (volumeId)));
		xmlData.append (nodeParser.WriteValueOf ("ClientSite", String.valueOf (clientSite)));
		// The char is sent as a one-character string, for example 'R' becomes "R".
		xmlData.append (nodeParser.WriteValueOf ("NewCommitType", String.valueOf (newCommitType)));
		xmlData.append (nodeParser.CloseInputFile ());
		nodeParser.WriteFile (xmlData.toString ());
		
		String xmlOutput = jtsConnect.execute (xmlData.toString (), JTSEncoding);
		
		XMLParser parser = new XMLParser (xmlOutput);
		errorCode 	= parser.getErrorCode ();
		errorMessage  = parser.getErrorMessage ();
				
		if (errorCode == 0 || errorCode == -1 || Math.abs (errorCode) >= 50000) {
			
			 status.copy (new JPDBInteger (parser.getErrorCode (), errorMessage));
 
			 volBlockPath.copy (new JPDBString (parser.getValueOf ("VolBlockPath")));
 
			 returnStr	= parser.getValueOf ("OldCommitType");
			 
			 // Only the first character of OldCommitType is used. A null or empty value leaves
			 // oldCommitType as it was.
			 if (returnStr != null && !returnStr.equals (""))
				 oldCommitType.copy (new JPDBChar (returnStr.charAt (0)));
 
			 extraValue.copy (new JPDBString (parser.getValueOf ("")));
 
		}
	} catch (java.lang.Exception e) {
		
		CImageServer.JerrLog.debug ("Exception in NGOISChangeCommitType", e);
		errorCode 	= -1000;
		StringBuffer errorMsg = new StringBuffer ();
		errorMsg.append (e);
		errorMessage = errorMsg.toString ();
		
	} catch (java.lang.Error e) {
		
		CImageServer.JerrLog.debug ("Error in NGOISChangeCommitType", e);
		errorCode 	= -1000;
		StringBuffer errorMsg = new StringBuffer ();
		errorMsg.append (e);
		errorMessage = errorMsg.toString ();
	} finally {
		if (Math.abs (errorCode) < 1100 && Math.abs (errorCode) > 0) {
	 
			throw new JtsException (errorCode, errorMessage);
		}
	}
	
	}		

	/**
	* This method will change the replicate type of a volume.
	*
	* @param  cabinetName  CabinetName
	* @param  volumeIndex  VolumeIndex
	* @param  newReplicateType  NewReplicateType
	* @param  volBlockId  VolBlockId
	* @param  volBlockPath  VolBlockPath
	* @param  oldReplicateType  OldReplicateType
	* @param  homeSite  HomeSite
	* @param  siteAddress  SiteAddress
	* @param  portId  PortId
	* @param  status  Status
	*
		*		@exception JtsException
		*/

	
	public void NGOISChangeReplicateType (
								String    cabinetName, 
								short     volumeIndex, 
								char      newReplicateType, 
								JPDBInteger    volBlockId, 
								JPDBString    volBlockPath, 
								JPDBChar      oldReplicateType, 
								JPDBShort      homeSite, 
								JPDBString    siteAddress, 
								JPDBShort      portId, 
								JPDBInteger    status) throws JtsException {

	// Request name for the replicate type change. Six outputs are read back in order, and a parse
	// failure on one leaves the outputs after it unchanged.
	String				methodName = new String ("NGOISChangeReplicateType");
	XMLFileProcessor	nodeParser = new XMLFileProcessor ();
	StringBuffer		xmlData 	 = new StringBuffer ();
	xmlData.append (nodeParser.CreateInputFile (methodName));
	int errorCode 		 = 0;
	String errorMessage = new String ();
	String returnStr		= null;
	try {
		 
		 /**
		  * Building the XMLData
		  */
		 		 
		xmlData.append (nodeParser.WriteValueOf ("CabinetName", cabinetName));
		xmlData.append (nodeParser.WriteValueOf ("VolumeIndex", String.valueOf (volumeIndex)));
		xmlData.append (nodeParser.WriteValueOf ("NewReplicateType", String.valueOf (newReplicateType)));
		xmlData.append (nodeParser.CloseInputFile ());
		nodeParser.WriteFile (xmlData.toString ());
		
		String xmlOutput = jtsConnect.execute (xmlData.toString (), JTSEncoding);
		
		XMLParser parser = new XMLParser (xmlOutput);
		errorCode 	= parser.getErrorCode ();
		errorMessage  = parser.getErrorMessage ();
				
		if (errorCode == 0 || errorCode == -1 || Math.abs (errorCode) >= 50000) {
			
			 status.copy (new JPDBInteger (parser.getErrorCode (), errorMessage));
 
			 // Integer.parseInt throws on a missing or non-numeric VolBlockId. That happens after
			 // status has already been filled, so status keeps the reply code even though the
			 // method then throws with -1000. Outputs later in this list stay as they were.
			 volBlockId.copy (new JPDBInteger (Integer.parseInt (parser.getValueOf ("VolBlockId"))));
 
			 volBlockPath.copy (new JPDBString (parser.getValueOf ("VolBlockPath")));
 
			 returnStr	= parser.getValueOf ("OldReplicateType");
			 
			 // A null or empty OldReplicateType leaves oldReplicateType as passed in. Otherwise
			 // only the first character of the reply value is kept.
			 if (returnStr != null && !returnStr.equals (""))
				 oldReplicateType.copy (new JPDBChar (returnStr.charAt (0)));
 
			 // Short.parseShort also rejects values outside -32768 to 32767. For example, "40000"
			 // leads to code -1000 rather than a wrapped value.
			 homeSite.copy (new JPDBShort (Short.parseShort (parser.getValueOf ("HomeSite"))));
 
			 siteAddress.copy (new JPDBString (parser.getValueOf ("SiteAddress")));
 
			 portId.copy (new JPDBShort (Short.parseShort (parser.getValueOf ("PortId"))));
 
		}
	} catch (java.lang.Exception e) {
		
		CImageServer.JerrLog.debug ("Exception in NGOISChangeReplicateType", e);
		errorCode 	= -1000;
		StringBuffer errorMsg = new StringBuffer ();
		errorMsg.append (e);
		errorMessage = errorMsg.toString ();
		
	} catch (java.lang.Error e) {
		
		CImageServer.JerrLog.debug ("Error in NGOISChangeReplicateType", e);
		errorCode 	= -1000;
		StringBuffer errorMsg = new StringBuffer ();
		errorMsg.append (e);
		errorMessage = errorMsg.toString ();
	} finally {
		if (Math.abs (errorCode) < 1100 && Math.abs (errorCode) > 0) {
	 
			throw new JtsException (errorCode, errorMessage);
		}
	}
	
	}		

	/**
	* This method will rename a volume.
	*
	* @param  cabinetName  CabinetName
	* @param  volumeIndex  VolumeIndex
	* @param  newVolumeName  NewVolumeName
	* @param  volBlockId  VolBlockId
	* @param  volBlockPath  VolBlockPath
	* @param  oldVolumeName  OldVolumeName
	* @param  homeSite  HomeSite
	* @param  siteAddress  SiteAddress
	* @param  portId  PortId
	* @param  status  Status
	*
		*		@exception JtsException
		*/

	
	public void NGOISRenameVolume (
								String    cabinetName, 
								short     volumeIndex, 
								String    newVolumeName, 
								JPDBInteger    volBlockId, 
								JPDBString    volBlockPath, 
								JPDBString    oldVolumeName, 
								JPDBShort      homeSite, 
								JPDBString    siteAddress, 
								JPDBShort      portId, 
								JPDBInteger    status) throws JtsException {

	// Request name for the volume rename. NewVolumeName is sent exactly as given.
	String				methodName = new String ("NGOISRenameVolume");
	XMLFileProcessor	nodeParser = new XMLFileProcessor ();
	StringBuffer		xmlData 	 = new StringBuffer ();
	xmlData.append (nodeParser.CreateInputFile (methodName));
	int errorCode 		 = 0;
	String errorMessage = new String ();
	
	try {
		 
		 /**
		  * Building the XMLData
		  */
		 		 
		xmlData.append (nodeParser.WriteValueOf ("CabinetName", cabinetName));
		xmlData.append (nodeParser.WriteValueOf ("VolumeIndex", String.valueOf (volumeIndex)));
		xmlData.append (nodeParser.WriteValueOf ("NewVolumeName", newVolumeName));
		xmlData.append (nodeParser.CloseInputFile ());
		nodeParser.WriteFile (xmlData.toString ());
		
		String xmlOutput = jtsConnect.execute (xmlData.toString (), JTSEncoding);
		
		XMLParser parser = new XMLParser (xmlOutput);
		errorCode 	= parser.getErrorCode ();
		errorMessage  = parser.getErrorMessage ();
				
		if (errorCode == 0 || errorCode == -1 || Math.abs (errorCode) >= 50000) {
			
			 status.copy (new JPDBInteger (parser.getErrorCode (), errorMessage));
 
			 // A non-numeric VolBlockId aborts the copying that follows and results in code -1000.
			 volBlockId.copy (new JPDBInteger (Integer.parseInt (parser.getValueOf ("VolBlockId"))));
 
			 volBlockPath.copy (new JPDBString (parser.getValueOf ("VolBlockPath")));
 
			 oldVolumeName.copy (new JPDBString (parser.getValueOf ("OldVolumeName")));
 
			 homeSite.copy (new JPDBShort (Short.parseShort (parser.getValueOf ("HomeSite"))));
 
			 siteAddress.copy (new JPDBString (parser.getValueOf ("SiteAddress")));
 
			 portId.copy (new JPDBShort (Short.parseShort (parser.getValueOf ("PortId"))));
 
		}
	} catch (java.lang.Exception e) {
		
		CImageServer.JerrLog.debug ("Exception in NGOISRenameVolume", e);
		errorCode 	= -1000;
		StringBuffer errorMsg = new StringBuffer ();
		errorMsg.append (e);
		errorMessage = errorMsg.toString ();
		
	} catch (java.lang.Error e) {
		
		CImageServer.JerrLog.debug ("Error in NGOISRenameVolume", e);
		errorCode 	= -1000;
		StringBuffer errorMsg = new StringBuffer ();
		errorMsg.append (e);
		errorMessage = errorMsg.toString ();
	} finally {
		if (Math.abs (errorCode) < 1100 && Math.abs (errorCode) > 0) {
	 
			throw new JtsException (errorCode, errorMessage);
		}
	}
	
	}		

	/**
	* This method will change the block size of a volume.
	*
	* @param  cabinetName  CabinetName
	* @param  volumeIndex  VolumeIndex
	* @param  newVolumeBlockSize  NewVolumeBlockSize
	* @param  compareFlag  CompareFlag
	* @param  volBlockId  VolBlockId
	* @param  volBlockPath  VolBlockPath
	* @param  oldVolBlockSize  OldVolBlockSize
	* @param  homeSite  HomeSite
	* @param  siteAddress  SiteAddress
	* @param  portId  PortId
	* @param  status  Status
	*
		*		@exception JtsException
		*/

	
	public void NGOISChangeVolBlockSize (
								String    cabinetName, 
								short     volumeIndex, 
								short     newVolumeBlockSize, 
								int       compareFlag, 
								JPDBInteger    volBlockId, 
								JPDBString    volBlockPath, 
								JPDBShort      oldVolBlockSize, 
								JPDBShort      homeSite, 
								JPDBString    siteAddress, 
								JPDBShort      portId, 
								JPDBInteger    status) throws JtsException {

	// Request name for the block size change. compareFlag is sent as its decimal int text.
	String				methodName = new String ("NGOISChangeVolBlockSize");
	XMLFileProcessor	nodeParser = new XMLFileProcessor ();
	StringBuffer		xmlData 	 = new StringBuffer ();
	xmlData.append (nodeParser.CreateInputFile (methodName));
	int errorCode 		 = 0;
	String errorMessage = new String ();
	
	try {
		 
		 /**
		  * Building the XMLData
		  */
		 		 
		xmlData.append (nodeParser.WriteValueOf ("CabinetName", cabinetName));
		xmlData.append (nodeParser.WriteValueOf ("VolumeIndex", String.valueOf (volumeIndex)));
		// The short size is sent as decimal text, for example 512 becomes "512".
		xmlData.append (nodeParser.WriteValueOf ("NewVolumeBlockSize", String.valueOf (newVolumeBlockSize)));
		xmlData.append (nodeParser.WriteValueOf ("CompareFlag", String.valueOf (compareFlag)));
		xmlData.append (nodeParser.CloseInputFile ());
		nodeParser.WriteFile (xmlData.toString ());
		
		String xmlOutput = jtsConnect.execute (xmlData.toString (), JTSEncoding);
		
		XMLParser parser = new XMLParser (xmlOutput);
		errorCode 	= parser.getErrorCode ();
		errorMessage  = parser.getErrorMessage ();
				
		if (errorCode == 0 || errorCode == -1 || Math.abs (errorCode) >= 50000) {
			
			 status.copy (new JPDBInteger (parser.getErrorCode (), errorMessage));
 
			 volBlockId.copy (new JPDBInteger (Integer.parseInt (parser.getValueOf ("VolBlockId"))));
 
			 volBlockPath.copy (new JPDBString (parser.getValueOf ("VolBlockPath")));
 
			 // OldVolBlockSize must fit in a short, or the call ends with code -1000.
			 oldVolBlockSize.copy (new JPDBShort (Short.parseShort (parser.getValueOf ("OldVolBlockSize"))));
 
			 homeSite.copy (new JPDBShort (Short.parseShort (parser.getValueOf ("HomeSite"))));
 
			 siteAddress.copy (new JPDBString (parser.getValueOf ("SiteAddress")));
 
			 portId.copy (new JPDBShort (Short.parseShort (parser.getValueOf ("PortId"))));
 
		}
	} catch (java.lang.Exception e) {
		
		// The log text spells the operation differently from the request name sent to the server.
		// Search logs for this form.
		CImageServer.JerrLog.debug ("Exception in NGOISChangeVolumeBlockSize", e);
		errorCode 	= -1000;
		StringBuffer errorMsg = new StringBuffer ();
		errorMsg.append (e);
		errorMessage = errorMsg.toString ();
		
	} catch (java.lang.Error e) {
		
		CImageServer.JerrLog.debug ("Error in NGOISChangeVolumeBlockSize", e);
		errorCode 	= -1000;
		StringBuffer errorMsg = new StringBuffer ();
		errorMsg.append (e);
		errorMessage = errorMsg.toString ();
	} finally {
		if (Math.abs (errorCode) < 1100 && Math.abs (errorCode) > 0) {
	 
			throw new JtsException (errorCode, errorMessage);
		}
	}
	
	}		

	/**
	* This method will delete a volume replication block.
	*
	* @param  cabinetName  CabinetName
	* @param  volumeIndex  VolumeIndex
	* @param  siteId  SiteId
	* @param  volBlockIndex  VolBlockIndex
	* @param  version  Version
	* @param  diskId  DiskId
	* @param  oldVolumeId  OldVolumeId
	* @param  status  Status
	*
		*		@exception JtsException
		*/

	
	public void NGOISDeleteVolBlock (
								String    cabinetName, 
								short     volumeIndex, 
								short     siteId, 
								int       volBlockIndex, 
								JPDBString    version, 
								JPDBShort      diskId, 
								JPDBShort      oldVolumeId, 
								JPDBInteger    status) throws JtsException {

	// Request name for deleting a volume block. volBlockIndex is an int, while the volume and site
	// values are shorts.
	String				methodName = new String ("NGOISDeleteVolBlock");
	XMLFileProcessor	nodeParser = new XMLFileProcessor ();
	StringBuffer		xmlData 	 = new StringBuffer ();
	xmlData.append (nodeParser.CreateInputFile (methodName));
	int errorCode 		 = 0;
	String errorMessage = new String ();
	
	try {
		 
		 /**
		  * Building the XMLData
		  */
		 		 
		xmlData.append (nodeParser.WriteValueOf ("CabinetName", cabinetName));
		xmlData.append (nodeParser.WriteValueOf ("VolumeIndex", String.valueOf (volumeIndex)));
		xmlData.append (nodeParser.WriteValueOf ("SiteId", String.valueOf (siteId)));
		xmlData.append (nodeParser.WriteValueOf ("VolBlockIndex", String.valueOf (volBlockIndex)));
		xmlData.append (nodeParser.CloseInputFile ());
		nodeParser.WriteFile (xmlData.toString ());
		
		String xmlOutput = jtsConnect.execute (xmlData.toString (), JTSEncoding);
		
		XMLParser parser = new XMLParser (xmlOutput);
		errorCode 	= parser.getErrorCode ();
		errorMessage  = parser.getErrorMessage ();
				
		if (errorCode == 0 || errorCode == -1 || Math.abs (errorCode) >= 50000) {
			
			 status.copy (new JPDBInteger (parser.getErrorCode (), errorMessage));
 
			 version.copy (new JPDBString (parser.getValueOf ("Version")));
 
			 // DiskId and OldVolumeId must both parse as shorts. A failure on DiskId leaves
			 // oldVolumeId unchanged.
			 diskId.copy (new JPDBShort (Short.parseShort (parser.getValueOf ("DiskId"))));
 
			 oldVolumeId.copy (new JPDBShort (Short.parseShort (parser.getValueOf ("OldVolumeId"))));
 
		}
	} catch (java.lang.Exception e) {
		
		CImageServer.JerrLog.debug ("Exception in NGOISDeleteVolBlock", e);
		errorCode 	= -1000;
		StringBuffer errorMsg = new StringBuffer ();
		errorMsg.append (e);
		errorMessage = errorMsg.toString ();
		
	} catch (java.lang.Error e) {
		
		CImageServer.JerrLog.debug ("Error in NGOISDeleteVolBlock", e);
		errorCode 	= -1000;
		StringBuffer errorMsg = new StringBuffer ();
		errorMsg.append (e);
		errorMessage = errorMsg.toString ();
	} finally {
		if (Math.abs (errorCode) < 1100 && Math.abs (errorCode) > 0) {
	 
			throw new JtsException (errorCode, errorMessage);
		}
	}
	
	}		

	/**
	* This method will move a volume block to the new block path given in the input.
	*
	* @param  cabinetName  CabinetName
	* @param  volumeIndex  VolumeIndex
	* @param  clientSite  ClientSite
	* @param  volBlockId  VolBlockId
	* @param  newVolBlockPath  NewVolBlockPath
	* @param  status  Status
	*
		*		@exception JtsException
		*/

	
	public void NGOISMoveVolumeBlock (
								String    cabinetName, 
								short     volumeIndex, 
								short     clientSite, 
								int       volBlockId, 
								String    newVolBlockPath, 
								JPDBInteger    status) throws JtsException {

	// Request name for the block move. Only status is returned, so success is known only from the
	// code rules.
	String				methodName = new String ("NGOISMoveVolumeBlock");
	XMLFileProcessor	nodeParser = new XMLFileProcessor ();
	StringBuffer		xmlData 	 = new StringBuffer ();
	xmlData.append (nodeParser.CreateInputFile (methodName));
	int errorCode 		 = 0;
	String errorMessage = new String ();
	
	try {
		 
		 /**
		  * Building the XMLData
		  */
		 		 
		xmlData.append (nodeParser.WriteValueOf ("CabinetName", cabinetName));
		xmlData.append (nodeParser.WriteValueOf ("VolumeIndex", String.valueOf (volumeIndex)));
		xmlData.append (nodeParser.WriteValueOf ("ClientSite", String.valueOf (clientSite)));
		xmlData.append (nodeParser.WriteValueOf ("VolBlockId", String.valueOf (volBlockId)));
		// The new path is sent exactly as given.
		xmlData.append (nodeParser.WriteValueOf ("NewVolBlockPath", newVolBlockPath));
		xmlData.append (nodeParser.CloseInputFile ());
		nodeParser.WriteFile (xmlData.toString ());
		
		String xmlOutput = jtsConnect.execute (xmlData.toString (), JTSEncoding);
		
		XMLParser parser = new XMLParser (xmlOutput);
		errorCode 	= parser.getErrorCode ();
		errorMessage  = parser.getErrorMessage ();
				
		if (errorCode == 0 || errorCode == -1 || Math.abs (errorCode) >= 50000) {
			
			 status.copy (new JPDBInteger (parser.getErrorCode (), errorMessage));
 
		}
	} catch (java.lang.Exception e) {
		
		CImageServer.JerrLog.debug ("Exception in NGOISMoveVolumeBlock", e);
		errorCode 	= -1000;
		StringBuffer errorMsg = new StringBuffer ();
		errorMsg.append (e);
		errorMessage = errorMsg.toString ();
		
	} catch (java.lang.Error e) {
		
		CImageServer.JerrLog.debug ("Error in NGOISMoveVolumeBlock", e);
		errorCode 	= -1000;
		StringBuffer errorMsg = new StringBuffer ();
		errorMsg.append (e);
		errorMessage = errorMsg.toString ();
	} finally {
		if (Math.abs (errorCode) < 1100 && Math.abs (errorCode) > 0) {
	 
			throw new JtsException (errorCode, errorMessage);
		}
	}
	
	}		

	/**
	* This method will setup a volume replication block on the site.
	*
	* @param  cabinetName  CabinetName
	* @param  volumeIndex  VolumeIndex
	* @param  siteId  SiteId
	* @param  volBlockPath  VolBlockPath
	* @param  volumeName  VolumeName
	* @param  volBlockSize  VolBlockSize
	* @param  replicateType  ReplicateType
	* @param  newBlockId  NewBlockId
	* @param  siteAdd  SiteAdd
	* @param  portId  PortId
	* @param  homeSite  HomeSite
	* @param  status  Status
	*
		*		@exception JtsException
		*/

	
	public void NGOISCreateVolBlock (
								String    cabinetName, 
								short     volumeIndex, 
								short     siteId, 
								JPDBString    volBlockPath, 
								JPDBString    volumeName, 
								JPDBShort      volBlockSize, 
								JPDBChar      replicateType, 
								JPDBInteger    newBlockId, 
								JPDBString    siteAdd, 
								JPDBShort      portId, 
								JPDBShort      homeSite, 
								JPDBInteger    status) throws JtsException {

	// Request name for creating a volume block. Only the cabinet, volume and site are sent, and
	// every other argument is output only.
	String				methodName = new String ("NGOISCreateVolBlock");
	XMLFileProcessor	nodeParser = new XMLFileProcessor ();
	StringBuffer		xmlData 	 = new StringBuffer ();
	xmlData.append (nodeParser.CreateInputFile (methodName));
	int errorCode 		 = 0;
	String errorMessage = new String ();
	String returnStr		= null;
	try {
		 
		 /**
		  * Building the XMLData
		  */
		 		 
		xmlData.append (nodeParser.WriteValueOf ("CabinetName", cabinetName));
		xmlData.append (nodeParser.WriteValueOf ("VolumeIndex", String.valueOf (volumeIndex)));
		xmlData.append (nodeParser.WriteValueOf ("SiteId", String.valueOf (siteId)));
		xmlData.append (nodeParser.CloseInputFile ());
		nodeParser.WriteFile (xmlData.toString ());
		
		String xmlOutput = jtsConnect.execute (xmlData.toString (), JTSEncoding);
		
		XMLParser parser = new XMLParser (xmlOutput);
		errorCode 	= parser.getErrorCode ();
		errorMessage  = parser.getErrorMessage ();
				
		if (errorCode == 0 || errorCode == -1 || Math.abs (errorCode) >= 50000) {
			
			 status.copy (new JPDBInteger (parser.getErrorCode (), errorMessage));
 
			 volBlockPath.copy (new JPDBString (parser.getValueOf ("VolBlockPath")));
 
			 volumeName.copy (new JPDBString (parser.getValueOf ("VolumeName")));
 
			 // VolBlockSize must parse as a short, or the remaining outputs stay unset.
			 volBlockSize.copy (new JPDBShort (Short.parseShort (parser.getValueOf ("VolBlockSize"))));
 
			 returnStr	= parser.getValueOf ("ReplicateType");
			 
			 // An empty or missing ReplicateType leaves replicateType as passed in. Only the first
			 // character of a longer value is stored.
			 if (returnStr != null && !returnStr.equals (""))
				 replicateType.copy (new JPDBChar (returnStr.charAt (0)));
 
			 // NewBlockId is read as an int, so it may exceed the short range that the site values
			 // use.
			 newBlockId.copy (new JPDBInteger (Integer.parseInt (parser.getValueOf ("NewBlockId"))));
 
			 siteAdd.copy (new JPDBString (parser.getValueOf ("SiteAdd")));
 
			 portId.copy (new JPDBShort (Short.parseShort (parser.getValueOf ("PortId"))));
 
			 homeSite.copy (new JPDBShort (Short.parseShort (parser.getValueOf ("HomeSite"))));
 
		}
	} catch (java.lang.Exception e) {
		
		CImageServer.JerrLog.debug ("Exception in NGOISCreateVolBlock", e);
		errorCode 	= -1000;
		StringBuffer errorMsg = new StringBuffer ();
		errorMsg.append (e);
		errorMessage = errorMsg.toString ();
		
	} catch (java.lang.Error e) {
		
		CImageServer.JerrLog.debug ("Error in NGOISCreateVolBlock", e);
		errorCode 	= -1000;
		StringBuffer errorMsg = new StringBuffer ();
		errorMsg.append (e);
		errorMessage = errorMsg.toString ();
	} finally {
		if (Math.abs (errorCode) < 1100 && Math.abs (errorCode) > 0) {
	 
			throw new JtsException (errorCode, errorMessage);
		}
	}
	
	}		

	/**
	* This method will provide block information for a requested document.
	*
	* @param  cabinetName  CabinetName
	* @param  volumeIndex  VolumeIndex
	* @param  clientSite  ClientSite
	* @param  documentIndex  DocumentIndex
	* @param  userIndex  UserIndex
	* @param  docOnRemoteSite  DocOnRemoteSite
	* @param  volBlockId  VolBlockId
	* @param  volBlockPath  VolBlockPath
	* @param  documentOffset  DocumentOffset
	* @param  documentSize  DocumentSize
	* @param  siteName  SiteName
	* @param  status  Status
	*
		*		@exception JtsException
		*/

	
	public void NGOISGetDocForAccess (
								String    cabinetName, 
								short     volumeIndex, 
								short     clientSite, 
								int       documentIndex, 
								String    userIndex, 
								JPDBInteger    docOnRemoteSite, 
								JPDBInteger    volBlockId, 
								JPDBString    volBlockPath, 
								JPDBInteger    documentOffset, 
								JPDBInteger    documentSize, 
								JPDBString    siteName, 
								JPDBInteger    status) throws JtsException {

	// Request name for document lookup. Offset and size come back as ints, so values above
	// 2147483647 fail to parse and give code -1000.
	String				methodName = new String ("NGOISGetDocForAccess");
	XMLFileProcessor	nodeParser = new XMLFileProcessor ();
	StringBuffer		xmlData 	 = new StringBuffer ();
	xmlData.append (nodeParser.CreateInputFile (methodName));
	int errorCode 		 = 0;
	String errorMessage = new String ();
	
	try {
		 
		 /**
		  * Building the XMLData
		  */
		 		 
		xmlData.append (nodeParser.WriteValueOf ("CabinetName", cabinetName));
		xmlData.append (nodeParser.WriteValueOf ("VolumeIndex", String.valueOf (volumeIndex)));
		xmlData.append (nodeParser.WriteValueOf ("ClientSite", String.valueOf (clientSite)));
		xmlData.append (nodeParser.WriteValueOf ("DocumentIndex", String.valueOf (documentIndex)));
		// userIndex is passed as a string exactly as given and is not converted to a number.
		xmlData.append (nodeParser.WriteValueOf ("UserIndex", userIndex));
		xmlData.append (nodeParser.CloseInputFile ());
		nodeParser.WriteFile (xmlData.toString ());
		
		String xmlOutput = jtsConnect.execute (xmlData.toString (), JTSEncoding);
		
		XMLParser parser = new XMLParser (xmlOutput);
		errorCode 	= parser.getErrorCode ();
		errorMessage  = parser.getErrorMessage ();
				
		if (errorCode == 0 || errorCode == -1 || Math.abs (errorCode) >= 50000) {
			
			 status.copy (new JPDBInteger (parser.getErrorCode (), errorMessage));
 
			 // DocOnRemoteSite is parsed as an int, and a missing value aborts the rest of the
			 // copying.
			 docOnRemoteSite.copy (new JPDBInteger (Integer.parseInt (parser.getValueOf ("DocOnRemoteSite"))));
 
			 volBlockId.copy (new JPDBInteger (Integer.parseInt (parser.getValueOf ("VolBlockId"))));
 
			 volBlockPath.copy (new JPDBString (parser.getValueOf ("VolBlockPath")));
 
			 // DocumentOffset and DocumentSize are copied separately, so if the size fails to
			 // parse the offset has already been updated.
			 documentOffset.copy (new JPDBInteger (Integer.parseInt (parser.getValueOf ("DocumentOffset"))));
 
			 documentSize.copy (new JPDBInteger (Integer.parseInt (parser.getValueOf ("DocumentSize"))));
 
			 siteName.copy (new JPDBString (parser.getValueOf ("SiteName")));
 
		}
	} catch (java.lang.Exception e) {
		
		CImageServer.JerrLog.debug ("Exception in NGOISGetDocForAccess", e);
		errorCode 	= -1000;
		StringBuffer errorMsg = new StringBuffer ();
		errorMsg.append (e);
		errorMessage = errorMsg.toString ();
		
	} catch (java.lang.Error e) {
		
		CImageServer.JerrLog.debug ("Error in NGOISGetDocForAccess", e);
		errorCode 	= -1000;
		StringBuffer errorMsg = new StringBuffer ();
		errorMsg.append (e);
		errorMessage = errorMsg.toString ();
	} finally {
		if (Math.abs (errorCode) < 1100 && Math.abs (errorCode) > 0) {
	 
			throw new JtsException (errorCode, errorMessage);
		}
	}
	
	}		

	/**
	 * Must be assigned before any request method is called. While it is null, every call ends in a
	 * JtsException with code -1000.
	 */
	public JtsConnection jtsConnect;

}
