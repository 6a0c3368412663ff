package Jdts.Client;

import ISPack.CImageServer;

import Jdts.DataObject.JPDBChar;
import Jdts.DataObject.JPDBFragment;
import Jdts.DataObject.JPDBISDoc;
import Jdts.DataObject.JPDBISReplicate;
import Jdts.DataObject.JPDBISVolReplica;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBShort;
import Jdts.DataObject.JPDBString;
import Jdts.Parser.XMLFileProcessor;
import Jdts.Parser.XMLParser;
import Jdts.excp.JtsException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Client wrapper for image-server calls. Each method builds an XML request named after the call,
 * sends it over jtsConnect and copies the reply fields into the caller's JPDB holders.
 */
public class JtsImgSrvr {

	/**
	 * Every request and reply in this class is exchanged in this encoding.
	 */
	private String JTSEncoding = "ISO8859_1";

	/**
	 * Must be set before any call. If it is null, the resulting exception is caught and surfaces
	 * as a JtsException with code -1000.
	 */
	public JtsConnection jtsConnect;

	
	/**
	 * Reads the default path, current block, site address and port of one volume at one site.
	 */
	public void NGOISGetVolumeInfo(String sCabinetName, short nVolumeIndex,			
			short nSiteId,JPDBString pSchPath, JPDBInteger pCurBlockNo, JPDBString pSite, 
			JPDBShort pPortId,JPDBInteger m_nReturn)throws JtsException{

		String sAPI=String.valueOf("NGOISGetVolumeInfo");
		XMLFileProcessor oXmlFileProcessor = new XMLFileProcessor();
	
		StringBuffer oSbOfXml = new StringBuffer();
		oSbOfXml.append(oXmlFileProcessor.CreateInputFile(sAPI));

		int ret = 0;
		String sRetErr = new String();		
    
		try {
			oSbOfXml.append(oXmlFileProcessor.WriteValueOf("CabinetName", sCabinetName));		
			oSbOfXml.append(oXmlFileProcessor.WriteValueOf("VolumeIndex", String
					.valueOf(nVolumeIndex)));
			oSbOfXml.append(oXmlFileProcessor.WriteValueOf("SiteIndex", String.valueOf(nSiteId)));

			oSbOfXml.append(oXmlFileProcessor.CloseInputFile());
			
			// The request is also handed to WriteFile before being sent. The same text is then
			// sent, so writing it does not change what goes out.
			oXmlFileProcessor.WriteFile(oSbOfXml.toString());

		 	String sReturnXML = jtsConnect.execute(oSbOfXml.toString(),JTSEncoding);

			XMLParser oXMLParser = new XMLParser(sReturnXML);
			
			// Reply codes fall into three bands. 0, -1 and codes of magnitude 50000 or more fill
			// the outputs. Magnitudes 1 to 1099 throw in the finally block. Magnitudes 1100 to
			// 49999 do neither, so m_nReturn and the outputs keep their old contents.
			ret = oXMLParser.getErrorCode();
			sRetErr = oXMLParser.getErrorMessage();
		
			// output values are read for success, -1 and codes of 50000 and above
			if (ret == 0 || ret == -1||  (Math.abs(ret) >= 50000) )
			{
				// The code is copied into m_nReturn before the fields are parsed, so it stays set
				// even if a later parse fails.
				m_nReturn.copy( new JPDBInteger(oXMLParser.getErrorCode(), sRetErr) );
				
				pSchPath.copy( new JPDBString( oXMLParser.getValueOf("DefVolumePath") ) );
				// A missing or non-numeric value makes parseInt throw. The catch below then turns
				// that into code -1000, and the call throws even when the server returned 0.
				pCurBlockNo.copy( new JPDBInteger( Integer.parseInt(oXMLParser.getValueOf("CurrentVolumeBlock")) ));
				pSite.copy( new JPDBString( oXMLParser.getValueOf("SiteAddress") ) );
				pPortId.copy( new JPDBShort( Short.parseShort(oXMLParser.getValueOf("PortId")) ));
				
			}

		}
		catch(Exception e ){	
			CImageServer.JerrLog.debug("Exception in NGOISGetVolumeInfo",e);
			// -1000 lies inside the thrown band, so any exception or Error in the try block
			// reaches the caller as a JtsException.
			ret = -1000;			
			StringBuffer szMsg =new StringBuffer();
			szMsg.append(e);
			sRetErr= szMsg.toString();
		}
		catch(Error e ){
			CImageServer.JerrLog.debug("Error in NGOISGetVolumeInfo",e);
			ret = -1000;			
			StringBuffer szMsg =new StringBuffer();
			szMsg.append(e);
			sRetErr= szMsg.toString();
		}
		finally{
			
			// codes between 1 and 1099 in magnitude are raised as exceptions
			if(Math.abs(ret) < 1100 && Math.abs(ret)>0)
				throw new	JtsException(ret,sRetErr);
		}

	}
	
	/**
	 * Fills pVecISVol with the volume replicas of the cabinet. The list is replaced only when the
	 * code is 0.
	 */
	public void NGOISGetSitesForAllVolumes(String sCabinetName,Vector pVecISVol,JPDBInteger m_nReturn)throws JtsException{

		String sAPI=String.valueOf("NGOISGetSitesForAllVolumes");
		
		XMLFileProcessor oXmlFileProcessor = new XMLFileProcessor();
		StringBuffer oSbOfXml = new StringBuffer();
		oSbOfXml.append(oXmlFileProcessor.CreateInputFile(sAPI));

		int ret = 0;
		String sRetErr = new String();
    
		
		try {
			oSbOfXml.append(oXmlFileProcessor.WriteValueOf("CabinetName", sCabinetName));		
			oSbOfXml.append(oXmlFileProcessor.CloseInputFile());
			
			oXmlFileProcessor.WriteFile(oSbOfXml.toString());

		 	String sReturnXML = jtsConnect.execute(oSbOfXml.toString(),JTSEncoding);

			XMLParser oXMLParser = new XMLParser(sReturnXML);
			
			ret = oXMLParser.getErrorCode();
			sRetErr = oXMLParser.getErrorMessage();
		
			if (ret == 0 || ret == -1||  (Math.abs(ret) >= 50000) )
			{
				m_nReturn.copy( new JPDBInteger(oXMLParser.getErrorCode(), sRetErr ));
			
				if(ret == 0) {

			
					// The number of ISVolReplica fields in the reply sets how many entries the
					// parser builds.
					int count = oXMLParser.getNoOfFields("ISVolReplica");
					// The count is cast to short. A count above 32767 would wrap around before it
					// reaches the parser.
					Enumeration enum_ = oXMLParser.getISVolReplicaList((short)count).elements();

					// The old contents are cleared only after the reply has parsed successfully. A
					// failure before this point leaves the caller's vector as it was.
					pVecISVol.removeAllElements();

					while(enum_.hasMoreElements()) {
						pVecISVol.addElement((JPDBISVolReplica)enum_.nextElement());
					}				
				}
			}
		}
		catch(Exception e ){	
			CImageServer.JerrLog.debug("Exception in NGOISGetSitesForAllVolumes",e);
			ret = -1000;
			
			StringBuffer szMsg =new StringBuffer();
			szMsg.append(e);
			sRetErr= szMsg.toString();
		}
		catch(Error e ){
			CImageServer.JerrLog.debug("Error in NGOISGetSitesForAllVolumes",e);
			ret = -1000;
			
			StringBuffer szMsg =new StringBuffer();
			szMsg.append(e);
			sRetErr= szMsg.toString();
		}
		finally{
			
			if(Math.abs(ret) < 1100 && Math.abs(ret)>0)
				throw new	JtsException(ret,sRetErr);
		}

	}
	
	/**
	 * Reads the block count and, on success, the fragment list of one volume at one site.
	 */
	public  void NGOISGetVolBlockFragmentedList (String sCabinetName, short nVolumeId,   short  nSiteId,JPDBInteger pNoOfBlocks,
			JPDBInteger m_nReturn,Vector pVecFragList)throws	JtsException 
{
		
		String sAPI= new String("NGOISGetVolBlockFragmentedList");

		XMLFileProcessor oXmlFileProcessor = new XMLFileProcessor();
	
		StringBuffer oSbOfXml = new StringBuffer();
		oSbOfXml.append(oXmlFileProcessor.CreateInputFile(sAPI));

		int ret = 0;
		String sRetErr = new String();
    
		try {
				oSbOfXml.append(oXmlFileProcessor.WriteValueOf("CabinetName", sCabinetName));		
				oSbOfXml.append(oXmlFileProcessor.WriteValueOf("VolumeId", String
						.valueOf(nVolumeId)));
				oSbOfXml.append(oXmlFileProcessor.WriteValueOf("SiteId", String.valueOf(nSiteId)));

				oSbOfXml.append(oXmlFileProcessor.CloseInputFile());
			
			
				oXmlFileProcessor.WriteFile(oSbOfXml.toString());

		 	String sReturnXML = jtsConnect.execute(oSbOfXml.toString(), JTSEncoding);

				XMLParser oXMLParser = new XMLParser(sReturnXML);
			
				ret = oXMLParser.getErrorCode();
				sRetErr = oXMLParser.getErrorMessage();
		
				if (ret == 0 || ret == -1||  (Math.abs(ret) >= 50000) )
				{
					m_nReturn.copy( new JPDBInteger(oXMLParser.getErrorCode(), sRetErr ));
					// NoOfBlocks is read for every code in the output band, not only for 0. If it
					// is absent on an error reply, the parse throws and the call ends with -1000.
					pNoOfBlocks.copy( new JPDBInteger( Integer.parseInt(oXMLParser.getValueOf("NoOfBlocks"))));
				
					if (ret == 0){
					
						// The parsed block count serves as the list length, so it must match the
						// number of fragments in the reply.
						int count = (int)pNoOfBlocks.value;
						Enumeration enum_ = oXMLParser.getFragmentList((short)count).elements(); 

						pVecFragList.removeAllElements();

						while(enum_.hasMoreElements())	{
							pVecFragList.addElement((JPDBFragment)enum_.nextElement());
						}			
					}
				}  	 
			}
			catch(Exception e ){	
				CImageServer.JerrLog.debug("Exception in NGOISGetVolBlockFragmentedList",e);
				ret = -1000;
				
				StringBuffer szMsg =new StringBuffer();
				szMsg.append(e);
				sRetErr= szMsg.toString();
			}
			catch(Error e ){
				CImageServer.JerrLog.debug("Error in NGOISGetVolBlockFragmentedList",e);
				ret = -1000;
				
				StringBuffer szMsg =new StringBuffer();
				szMsg.append(e);
				sRetErr= szMsg.toString();
			}
			finally{
				
				if(Math.abs(ret) < 1100 && Math.abs(ret)>0)
					throw new	JtsException(ret,sRetErr);
			}
	  
}
	
	/**
	 * Sends one Document element per list entry. Every entry must be a JPDBISReplicate, or the
	 * cast throws and the call fails with -1000.
	 */
	public  void NGOISDeleteDocumentList (String sCabinetName, Vector oDelDocList)
												throws	JtsException 
	{
		
		String sAPI= new String("NGOISDeleteDocumentList");
		XMLFileProcessor oXmlFileProcessor = new XMLFileProcessor();
	
		StringBuffer oSbOfXml = new StringBuffer();
		oSbOfXml.append(oXmlFileProcessor.CreateInputFile(sAPI));

		int ret = 0;
		String sRetErr = new String();
    
			
			try {
				oSbOfXml.append(oXmlFileProcessor.WriteValueOf("CabinetName", sCabinetName));		
				for(int i=0; i < oDelDocList.size(); i++){
					oSbOfXml.append(oXmlFileProcessor.StartTag("Document"));		
					// The VolumeIndex and DocumentIndex values are taken from the m_nSiteId and
					// m_nDocsReplicated fields of each entry.
					oSbOfXml.append(oXmlFileProcessor.WriteValueOf("VolumeIndex", String
							.valueOf(((JPDBISReplicate)oDelDocList.elementAt(i)).m_nSiteId)));
					oSbOfXml.append(oXmlFileProcessor.WriteValueOf("DocumentIndex", String
							.valueOf(((JPDBISReplicate)oDelDocList.elementAt(i)).m_nDocsReplicated)));

					oSbOfXml.append(oXmlFileProcessor.EndTag("Document"));		
				}

				oSbOfXml.append(oXmlFileProcessor.CloseInputFile());
			
				oXmlFileProcessor.WriteFile(oSbOfXml.toString());

		 	String sReturnXML = jtsConnect.execute(oSbOfXml.toString(), JTSEncoding);
		 	
				// The reply is parsed, but its error code is not read. Only exceptions raised
				// locally can make this call throw.
				new XMLParser(sReturnXML);
				ret = 0;
				sRetErr = "";

				
				}  catch(Exception e ){	
					CImageServer.JerrLog.debug("Exception in NGOISDeleteDocumentList",e);
					ret = -1000;
					
					StringBuffer szMsg =new StringBuffer();
					szMsg.append(e);
					sRetErr= szMsg.toString();
				}
				catch(Error e ){
					CImageServer.JerrLog.debug("Error in NGOISDeleteDocumentList",e);
					ret = -1000;
					
					StringBuffer szMsg =new StringBuffer();
					szMsg.append(e);
					sRetErr= szMsg.toString();
				}
				finally{
					
					if(Math.abs(ret) < 1100 && Math.abs(ret)>0)
						throw new	JtsException(ret,sRetErr);
				}
	  
}
	
	/**
	 * Reads the blocks of a home-site volume to replicate to another site. The count and list are
	 * filled only when the code is 0.
	 */
	public  void NGOISGetVolBlockListForReplication (String sCabinetName, short nHomeSiteId_VolId,short nHomeSiteId, short nReplicationSiteId,
			 JPDBInteger pNoOfBlocks, JPDBInteger m_nReturn, Vector   pVecBlockList   )   throws	JtsException 
	{
		
		String sAPI= new String("NGOISGetVolBlockListForReplication");
		XMLFileProcessor oXmlFileProcessor = new XMLFileProcessor();
	
		StringBuffer oSbOfXml = new StringBuffer();
		oSbOfXml.append(oXmlFileProcessor.CreateInputFile(sAPI));

		int ret = 0;
		String sRetErr = new String();
    
			
			try {
					oSbOfXml.append(oXmlFileProcessor.WriteValueOf("CabinetName", sCabinetName));		
				oSbOfXml.append(oXmlFileProcessor.WriteValueOf("VolumeIndex", String
						.valueOf(nHomeSiteId_VolId)));
				
				oSbOfXml.append(oXmlFileProcessor.WriteValueOf("HomeSite", String
						.valueOf(nHomeSiteId)));
				oSbOfXml.append(oXmlFileProcessor.WriteValueOf("ReplicaSite", String
						.valueOf(nReplicationSiteId)));
				oSbOfXml.append(oXmlFileProcessor.CloseInputFile());
			

				oXmlFileProcessor.WriteFile(oSbOfXml.toString());

		 	String sReturnXML = jtsConnect.execute(oSbOfXml.toString(), JTSEncoding);

				XMLParser oXMLParser = new XMLParser(sReturnXML);
			
				ret = oXMLParser.getErrorCode();
				sRetErr = oXMLParser.getErrorMessage();
		
				if (ret == 0 || ret == -1||  (Math.abs(ret) >= 50000) )
				{
					m_nReturn.copy( new JPDBInteger(oXMLParser.getErrorCode(), sRetErr ));

					if(ret == 0) {
					
						pNoOfBlocks.copy( new JPDBInteger( Integer.parseInt(oXMLParser.getValueOf("NoOfBlocks")) ) );
					

						int count = (int)pNoOfBlocks.value;
						// Unlike the other list calls, the count is passed here as an int without
						// a short cast.
						Enumeration enum_ = oXMLParser.getRepBlockList(count).elements(); 

						pVecBlockList.removeAllElements();

						while(enum_.hasMoreElements())	{
							// The entries are cast to JPDBFragment, so getRepBlockList must return
							// that type.
							pVecBlockList.addElement((JPDBFragment)enum_.nextElement());    
						}		
					}
				}  }
			 
			 catch(Exception e ){	
				CImageServer.JerrLog.debug("Exception in NGOISGetVolBlockListForReplication",e);
				ret = -1000;
				
				StringBuffer szMsg =new StringBuffer();
				szMsg.append(e);
				sRetErr= szMsg.toString();
			}
			catch(Error e ){
				CImageServer.JerrLog.debug("Error in NGOISGetVolBlockListForReplication",e);
				ret = -1000;
				
				StringBuffer szMsg =new StringBuffer();
				szMsg.append(e);
				sRetErr= szMsg.toString();
			}
			finally{
				
				if(Math.abs(ret) < 1100 && Math.abs(ret)>0)
					throw new	JtsException(ret,sRetErr);
			}

	  
}
	

	
	
	/**
	 * Asks the server to lock one volume block for a user and process.
	 */
	public void NGOISLockObject(String sCabinetName, short nSiteId, short nVolumeId_LockOn, int nVolBlockId, 
			 int nLockByUserId, short nLockByProcessId, JPDBInteger nLockByUser, JPDBShort nForProcessId,
				JPDBInteger m_nReturn) throws	JtsException 
	{
		
		String sAPI= new String("NGOISLockObject");
		XMLFileProcessor oXmlFileProcessor = new XMLFileProcessor();
	
		StringBuffer oSbOfXml = new StringBuffer();
		oSbOfXml.append(oXmlFileProcessor.CreateInputFile(sAPI));

		int ret = 0;
		String sRetErr = new String();
    
			
			try {
				oSbOfXml.append(oXmlFileProcessor.WriteValueOf("CabinetName", sCabinetName));		
				oSbOfXml.append(oXmlFileProcessor.WriteValueOf("SiteId", String.valueOf(nSiteId)));
				
				oSbOfXml.append(oXmlFileProcessor.WriteValueOf("VolumeId", String
						.valueOf(nVolumeId_LockOn)));
				oSbOfXml.append(oXmlFileProcessor.WriteValueOf("VolBlockId", String
						.valueOf(nVolBlockId)));
				oSbOfXml.append(oXmlFileProcessor.WriteValueOf("UserIndex", String
						.valueOf(nLockByUserId)));
				oSbOfXml.append(oXmlFileProcessor.WriteValueOf("ProcessId", String.valueOf(nLockByProcessId)));
				oSbOfXml.append(oXmlFileProcessor.CloseInputFile());
			
				oXmlFileProcessor.WriteFile(oSbOfXml.toString());

		 	String sReturnXML = jtsConnect.execute(oSbOfXml.toString(), JTSEncoding);

				XMLParser oXMLParser = new XMLParser(sReturnXML);
			
				ret = oXMLParser.getErrorCode();
				sRetErr = oXMLParser.getErrorMessage();
		
				if (ret == 0 || ret == -1||  (Math.abs(ret) >= 50000) )
				{
					m_nReturn.copy( new JPDBInteger(oXMLParser.getErrorCode(), sRetErr ));

					// 60053 returns the holder of the lock in LockByUser, and 60055 returns the
					// process in ForProcessId. For any other code those holders are left
					// untouched.
					if(ret == 60053 )	{
						nLockByUser.copy( new JPDBInteger( Integer.parseInt(oXMLParser.getValueOf("LockByUser")) ) );
						
					}
					if(ret == 60055 )	{
						nForProcessId.copy( new JPDBShort( Short.parseShort(oXMLParser.getValueOf("ForProcessId")) ) );
					}
				}
			  }
			  
			 catch(Exception e ){	
				CImageServer.JerrLog.debug("Exception in NGOISLockObject",e);
				ret = -1000;
				
				StringBuffer szMsg =new StringBuffer();
				szMsg.append(e);
				sRetErr= szMsg.toString();
			}
			catch(Error e ){
				CImageServer.JerrLog.debug("Error in NGOISLockObject",e);
				ret = -1000;
				
				StringBuffer szMsg =new StringBuffer();
				szMsg.append(e);
				sRetErr= szMsg.toString();
			}
			finally{
				if(Math.abs(ret) < 1100 && Math.abs(ret)>0)
					throw new	JtsException(ret,sRetErr);
			}

	  
}
	
	
	/**
	 * Releases a lock on one volume block. Only the return code comes back.
	 */
	public void NGOISUNLockObject(String sCabinetName, short nSiteId, short nVolumeId_LockOn, int nVolBlockId, 
			JPDBInteger m_nReturn) throws	JtsException 
	{
		
		String sAPI= new String("NGOISUNLockObject");
		XMLFileProcessor oXmlFileProcessor = new XMLFileProcessor();
	
		StringBuffer oSbOfXml = new StringBuffer();
		oSbOfXml.append(oXmlFileProcessor.CreateInputFile(sAPI));

		int ret = 0;
		String sRetErr = new String();
    
			
			try {
				oSbOfXml.append(oXmlFileProcessor.WriteValueOf("CabinetName", sCabinetName));		
				oSbOfXml.append(oXmlFileProcessor.WriteValueOf("SiteId", String.valueOf(nSiteId)));
				
				oSbOfXml.append(oXmlFileProcessor.WriteValueOf("VolumeId", String
						.valueOf(nVolumeId_LockOn)));
				oSbOfXml.append(oXmlFileProcessor.WriteValueOf("VolBlockId", String
						.valueOf(nVolBlockId)));
				oSbOfXml.append(oXmlFileProcessor.CloseInputFile());
			

				oXmlFileProcessor.WriteFile(oSbOfXml.toString());

		 	String sReturnXML = jtsConnect.execute(oSbOfXml.toString(), JTSEncoding);

				XMLParser oXMLParser = new XMLParser(sReturnXML);
			
				ret = oXMLParser.getErrorCode();
				sRetErr = oXMLParser.getErrorMessage();
		
				if (ret == 0 || ret == -1||  (Math.abs(ret) >= 50000) )
				{
					m_nReturn.copy( new JPDBInteger(oXMLParser.getErrorCode(), sRetErr ));
					
				}
			  }
			  
			 catch(Exception e ){	
				CImageServer.JerrLog.debug("Exception in NGOISUNLockObject",e);
				ret = -1000;
				
				StringBuffer szMsg =new StringBuffer();
				szMsg.append(e);
				sRetErr= szMsg.toString();
			}
			catch(Error e ){
				CImageServer.JerrLog.debug("Error in NGOISUNLockObject",e);
				ret = -1000;
				
				StringBuffer szMsg =new StringBuffer();
				szMsg.append(e);
				sRetErr= szMsg.toString();
			}
			finally{
				
				if(Math.abs(ret) < 1100 && Math.abs(ret)>0)
					throw new	JtsException(ret,sRetErr);
			}

	  
}
	

	
/**
 * Switches a volume's default block path and reads back details of the new block.
 */
public void NGOISChangeDefVolumePathExt(String sCabinetName, short nVolumeIndex, short nSiteId, String sPath,
										JPDBString pCurBlockPath, JPDBShort pVolBlockSize, JPDBChar pReplicateType, 
										JPDBInteger pNewBlockId, JPDBString pSite, JPDBShort pPortId,
										JPDBShort pHomeSiteId, JPDBInteger m_nReturn) throws	JtsException {

		String sAPI = new String("NGOISChangeDefVolumePathExt");
		XMLFileProcessor oXmlFileProcessor = new XMLFileProcessor();

		StringBuffer oSbOfXml = new StringBuffer();
		oSbOfXml.append(oXmlFileProcessor.CreateInputFile(sAPI));
	
		// Initialise the Variables that will be returned by the API
		int ret = 0;
		String sRetErr = new String();
		// This default is never returned. pReplicateType is copied only when the reply has a
		// non-empty ReplicateType.
		char cReplicateType = '\n';
		String sReplicateType = null;
		

		try {
			oSbOfXml.append(oXmlFileProcessor.WriteValueOf("CabinetName", sCabinetName));
			oSbOfXml.append(oXmlFileProcessor.WriteValueOf("VolumeIndex", String.valueOf(nVolumeIndex)));
			
			oSbOfXml.append(oXmlFileProcessor.WriteValueOf("SiteId", String.valueOf(nSiteId)));
			oSbOfXml.append(oXmlFileProcessor.WriteValueOf("NewBlockPath",sPath));
			
			oSbOfXml.append(oXmlFileProcessor.CloseInputFile());
		
			oXmlFileProcessor.WriteFile(oSbOfXml.toString());

			String sReturnXML = jtsConnect.execute(oSbOfXml.toString(),JTSEncoding);

			XMLParser oXMLParser = new XMLParser(sReturnXML);

			ret = oXMLParser.getErrorCode();
			sRetErr = oXMLParser.getErrorMessage();

			if(ret == 0 || ret == -1 || (Math.abs(ret) >= 50000)) {
				m_nReturn.copy( new JPDBInteger(oXMLParser.getErrorCode(), sRetErr ));

				pCurBlockPath.copy( new JPDBString(oXMLParser.getValueOf("VolumeName")) );
				pVolBlockSize.copy( new JPDBShort(Short.parseShort(oXMLParser.getValueOf("VolBlockSize"))) );
				sReplicateType = oXMLParser.getValueOf("ReplicateType");
				if(sReplicateType != null && !sReplicateType.equals("")){
					// Only the first character of ReplicateType is kept. For example, "R..."
					// becomes 'R'.
					cReplicateType = sReplicateType.charAt(0);
					pReplicateType.copy( new JPDBChar(cReplicateType) );
					
				}
				pNewBlockId.copy( new JPDBInteger(Integer.parseInt(oXMLParser.getValueOf("NewBlockId"))) );
				// The site address comes from the tag SiteAdd here, whereas NGOISGetVolumeInfo
				// reads SiteAddress.
				pSite.copy( new JPDBString(oXMLParser.getValueOf("SiteAdd")) );
				pPortId.copy( new JPDBShort(Short.parseShort(oXMLParser.getValueOf("PortId"))) );
				pHomeSiteId.copy( new JPDBShort(Short.parseShort(oXMLParser.getValueOf("HomeSite"))) );
				
			}
		}
		catch(Exception e ){	
			CImageServer.JerrLog.debug("Exception in NGOISChangeDefVolumePathExt",e);
			ret = -1000;
			
			StringBuffer szMsg =new StringBuffer();
			szMsg.append(e);
			sRetErr= szMsg.toString();
		}
		catch(Error e ){
			CImageServer.JerrLog.debug("Error in NGOISChangeDefVolumePathExt",e);
			ret = -1000;
			
			StringBuffer szMsg =new StringBuffer();
			szMsg.append(e);
			sRetErr= szMsg.toString();
		}
		finally{
			
			if(Math.abs(ret) < 1100 && Math.abs(ret)>0)
				throw new	JtsException(ret,sRetErr);
		}
	}	

/**
 * Locks a volume block for compaction and reports its documents. If the block is already locked,
 * it returns who holds the lock.
 */
public void NGOISGetCompactionReport(String sCabinetName, short nVolumeIndex, short nSiteId_LockOn, int nVolumeBlockId, 
		 int nLockByUserId, short nLockByProcessId, JPDBString sPath, JPDBInteger nDocCount, 
		 JPDBString pSite, JPDBShort pPortId,JPDBString pVersion, JPDBShort pOldVolId, JPDBShort pDiskId,
		 JPDBShort pDocHeader, JPDBShort pVolBlockHeader, JPDBInteger m_nReturn,  Vector   pVecDocList,
		 JPDBInteger pLockByUserId, JPDBShort pLockByProcessId) throws	JtsException 

{
	
	String sAPI= new String("NGOISGetCompactionReport");
	XMLFileProcessor oXmlFileProcessor = new XMLFileProcessor();

	StringBuffer oSbOfXml = new StringBuffer();
	oSbOfXml.append(oXmlFileProcessor.CreateInputFile(sAPI));

	int ret = 0;
	String sRetErr = new String();
    
		
		try {
			oSbOfXml.append(oXmlFileProcessor.WriteValueOf("CabinetName", sCabinetName));		
			oSbOfXml.append(oXmlFileProcessor.WriteValueOf("VolumeIndex", String.valueOf(nVolumeIndex)));
			
			oSbOfXml.append(oXmlFileProcessor.WriteValueOf("SiteId", String
					.valueOf(nSiteId_LockOn)));
			oSbOfXml.append(oXmlFileProcessor.WriteValueOf("VolBlockId", String
					.valueOf(nVolumeBlockId)));
			oSbOfXml.append(oXmlFileProcessor.WriteValueOf("UserId", String
					.valueOf(nLockByUserId)));
			oSbOfXml.append(oXmlFileProcessor.WriteValueOf("ProcessId", String.valueOf(nLockByProcessId)));
			oSbOfXml.append(oXmlFileProcessor.CloseInputFile());
		
			oXmlFileProcessor.WriteFile(oSbOfXml.toString());

	

			String sReturnXML = jtsConnect.execute(oSbOfXml.toString(), JTSEncoding);

			XMLParser oXMLParser = new XMLParser(sReturnXML);
		
			ret = oXMLParser.getErrorCode();
			sRetErr = oXMLParser.getErrorMessage();
	
			if (ret == 0 || ret == -1||  (Math.abs(ret) >= 50000) )
			{
				m_nReturn.copy( new JPDBInteger(oXMLParser.getErrorCode(), sRetErr ));
				
				// For both lock codes, the holder's user and process are read. Here the process
				// value comes from the tag ProcessId.
				if(ret == 60053 || ret == 60055)	{
					pLockByUserId.copy( new JPDBInteger( Integer.parseInt(oXMLParser.getValueOf("LockByUser")) ) );
					pLockByProcessId.copy( new JPDBShort( Short.parseShort(oXMLParser.getValueOf("ProcessId")) ) );
					
				} else if(ret == 0) {
			
					sPath.  copy( new JPDBString(oXMLParser.getValueOf("VolBlockPath")) );
					nDocCount.copy( new JPDBInteger( Integer.parseInt(oXMLParser.getValueOf("TotalDocs")) ) );
					
					pSite.copy( new JPDBString( oXMLParser.getValueOf("SiteAddress") ) );
					pPortId.copy( new JPDBShort( Short.parseShort(oXMLParser.getValueOf("PortId")) ));
					pVersion.copy( new JPDBString( oXMLParser.getValueOf("Version") ) );
					pOldVolId.copy( new JPDBShort( Short.parseShort(oXMLParser.getValueOf("OldVolumeId")) ));
					pDiskId.copy( new JPDBShort( Short.parseShort(oXMLParser.getValueOf("DiskId")) ));
					pDocHeader.copy( new JPDBShort( Short.parseShort(oXMLParser.getValueOf("DocHeader")) ));
					pVolBlockHeader.copy( new JPDBShort( Short.parseShort(oXMLParser.getValueOf("VolBlockHeader")) ));
					

					// TotalDocs sets the length of the document list. It is cast to short at the
					// next line, so values above 32767 wrap around.
					int count = (int)nDocCount.value;
					Enumeration enum_ = oXMLParser.getISDocList((short)count).elements(); 

					pVecDocList.removeAllElements();

					while(enum_.hasMoreElements())	{
						pVecDocList.addElement((JPDBISDoc)enum_.nextElement());    
					}	
				}
			}
		  }
		  catch(Exception e ){	
			CImageServer.JerrLog.debug("Exception in NGOISGetCompactionReport",e);
			ret = -1000;
			
			StringBuffer szMsg =new StringBuffer();
			szMsg.append(e);
			sRetErr= szMsg.toString();
		}
		catch(Error e ){
			CImageServer.JerrLog.debug("Error in NGOISGetCompactionReport",e);
			ret = -1000;
			
			StringBuffer szMsg =new StringBuffer();
			szMsg.append(e);
			sRetErr= szMsg.toString();
		}
		finally{
			
			if(Math.abs(ret) < 1100 && Math.abs(ret)>0)
				throw new	JtsException(ret,sRetErr);
		}

  
}


}
