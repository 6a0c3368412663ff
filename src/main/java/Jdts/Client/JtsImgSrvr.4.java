package Jdts.Client;

import ISPack.CImageServer;

import Jdts.DataObject.JPDBChar;
import Jdts.DataObject.JPDBISSite;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBShort;
import Jdts.DataObject.JPDBString;
import Jdts.Parser.XMLFileProcessor;
import Jdts.Parser.XMLParser;
import Jdts.excp.JtsException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Client-side wrapper for image server calls. Each method builds an XML request, sends it through
 * jtsConnect, and copies the reply into the caller's JPDB holder objects. Callers must read
 * results from those holders, since the methods return nothing.
 */
public class JtsImgSrvr {
	/**
	 * Every request and reply in this class is exchanged in ISO8859_1.
	 */
	private String JTSEncoding = "ISO8859_1";
	
	/**
	 * This must be set before any call. If it is null, execute throws a NullPointerException,
	 * which the catch blocks turn into code -1000 and then a JtsException.
	 */
	public JtsConnection jtsConnect;
	
	// All functions for Document Level Operations.
	public void NGOISAddDocument(String CabinetName,
	                             short sVolumeIndex, int iDocSize,
							     String UserIndex,
							     JPDBInteger piDocumentIndex,
	                             JPDBInteger piVolBlockIndex,
	                             JPDBString pcVolBlockPath,
	                             JPDBInteger iDocumentOffset,
		                         JPDBString VolumeName,
                                 JPDBShort psVolBlockSize,
                                 JPDBChar pcReplicateType,
		                         JPDBShort psSiteId,
		                         JPDBString pszSiteAddress,
		                         JPDBShort psPortId,
		                         JPDBInteger piStatus ) throws JtsException
	{
		
		// The guard skips building the log string when debug output is off.
		if (CImageServer.DebugLog.isDebugEnabled())
		{
			CImageServer.DebugLog.debug(
				new StringBuffer()
				.append("NGOISAddDocument = After entering NGOISAddDocument:\r\n\t<VolumeId>")
				.append(sVolumeIndex)
			    .append("</VolumeId> <DocSize>")
			    .append(iDocSize)
			    .append("</DocSize>")
			    .toString());
		}
		String MethodName = new String("NGOISAddDocument"); 
	    XMLFileProcessor XFileProc = new XMLFileProcessor();
        StringBuffer InputMsg = new StringBuffer();
		InputMsg.append(XFileProc.CreateInputFile(MethodName));
		int errCode = 0;
		String strErrMsg = new String();

		try
		{
			InputMsg.append(XFileProc.WriteValueOf("CabinetName",CabinetName ));
			
			InputMsg.append(XFileProc.WriteValueOf("VolumeIndex", String.valueOf(sVolumeIndex)));
			InputMsg.append(XFileProc.WriteValueOf("DocumentSize", String.valueOf(iDocSize)));
			InputMsg.append(XFileProc.WriteValueOf("UserIndex", UserIndex));
	
			InputMsg.append(XFileProc.CloseInputFile());
		
			XFileProc.WriteFile(InputMsg.toString());
		
			String RawResult = jtsConnect.execute(InputMsg.toString(),JTSEncoding);
		
				XMLParser XParserObj = new XMLParser(RawResult);
			
				// These reply codes fall into three groups. Codes 0, -1 and magnitude 50000 or
				// more go into piStatus. Non-zero codes below 1100 in magnitude are thrown from
				// the finally block. Codes between 1100 and 49999 in magnitude, apart from those,
				// neither fill piStatus nor throw, so the call returns with every holder
				// unchanged.
				errCode = XParserObj.getErrorCode();
				strErrMsg = XParserObj.getErrorMessage();
			
				// Success, -1 and codes of 50000 and above report their status back to the caller
				if((errCode == 0) || (errCode == -1) || (Math.abs(errCode) >= 50000))
	    		{
		    		// piStatus is filled before any field is parsed. If a later parse fails, the
		    		// status is already set, although the method still ends by throwing -1000.
		    		piStatus.copy(new JPDBInteger( XParserObj.getErrorCode(), strErrMsg ) );
	                
	                if((errCode == 0) || (errCode == 60040 )) // 60040 still carries the document details
	                {
				        // If a numeric field is missing or not a number, parseInt throws. That
				        // exception is caught below and becomes a -1000 JtsException.
				        piDocumentIndex.copy(new JPDBInteger( Integer.parseInt( XParserObj.getValueOf("DocumentIndex") ) ) );
				        piVolBlockIndex.copy(new JPDBInteger( Integer.parseInt( XParserObj.getValueOf("VolBlockIndex") ) ) );
				        pcVolBlockPath.copy(new JPDBString( XParserObj.getValueOf("VolBlockPath") ) );
				        iDocumentOffset.copy( new JPDBInteger( Integer.parseInt( XParserObj.getValueOf("DocumentOffset") ) ) );
				        
				        VolumeName.copy( new JPDBString( XParserObj.getValueOf("VolumeName"))  );
	                    psVolBlockSize.copy( new JPDBShort( Short.parseShort( XParserObj.getValueOf("VolBlockSize")) ) );
	                    
	                    String strReplicateType = XParserObj.getValueOf("ReplicateType");
	                    // An empty or absent ReplicateType leaves pcReplicateType unchanged. Only
	                    // the first character is kept.
	                    if((strReplicateType != null) && (!strReplicateType.equals("")))
	                    {
	                        pcReplicateType.copy( new JPDBChar(strReplicateType.charAt(0)) );
	                    }
	                    
		    	        // Short.parseShort throws for values outside -32768..32767, for example
		    	        // "40000", and that ends in a -1000 exception.
		    	        psSiteId.copy( new JPDBShort( Short.parseShort( XParserObj.getValueOf("SiteId") ) ) );
		    	        pszSiteAddress.copy( new JPDBString( XParserObj.getValueOf("SiteAddress") ) );
		    	        psPortId.copy( new JPDBShort( Short.parseShort( XParserObj.getValueOf("PortId") ) ) );
	                }
	    		}
			
		    if (CImageServer.DebugLog.isDebugEnabled())
		    {
			    CImageServer.DebugLog.debug(
				    new StringBuffer()
				    .append("NGOISAddDocument = Before returning from NGOISAddDocument:\r\n\t<VolumeId>")
				    .append(sVolumeIndex)
				    .append("</VolumeId> <DocSize>")
				    .append(iDocSize)
				    .append("</DocSize>")
				    .toString());
		    }
		}
		catch(Exception e)
		{
			CImageServer.JerrLog.debug("Exception in NGOISAddDocument",e);
			// -1000 is below the 1100 threshold, so every local exception or Error is always
			// rethrown as a JtsException.
			errCode = -1000;
			
			
		    StringBuffer errmsg = new StringBuffer();
		    // The message is the exception's toString, which is its class name plus its detail
		    // message.
		    errmsg.append(e);
            strErrMsg = errmsg.toString();
		}
		catch(Error e)
		{
			// Error is caught as well, so even failures such as OutOfMemoryError reach the caller
			// as a JtsException rather than propagating as they are.
			CImageServer.JerrLog.debug("Error in NGOISAddDocument",e);
			errCode = -1000;
			StringBuffer errmsg = new StringBuffer();
		    errmsg.append(e);
            strErrMsg = errmsg.toString();
		}
		finally
		{
			// Non-zero codes below 1100 are raised as exceptions
			if ((Math.abs(errCode) < 1100) && (Math.abs(errCode) > 0))
		    {
				throw new JtsException(errCode, strErrMsg);
		    }
		}
		return;
	}
	
	/**
	 * Same as NGOISAddDocument, but it also sends a VolBlockId. Here the location outputs are
	 * parsed for every reported code, including -1 and 50000 or more. For those codes the reply
	 * must still carry numeric fields, otherwise the call fails with -1000.
	 */
	public void NGOISAddDocWithVolBlockCreation(String CabinetName,
	                                            short sVolumeIndex, 
	                                            int iDocSize, 
                                                String UserIndex,
                                                int piVolBlockId,
                                                JPDBInteger piDocumentIndex,
                                                JPDBInteger piVolBlockIndex,
                                                JPDBString pcVolBlockPath,
                                                JPDBInteger iDocumentOffset,
                                                JPDBString VolumeName,
                                                JPDBShort psVolBlockSize,
                                                JPDBChar pcReplicateType,
                                                JPDBShort psSiteId,
                                                JPDBString pszSiteAddress,
                                                JPDBShort psPortId,
                                                JPDBInteger piStatus) throws JtsException
	{
		
		if (CImageServer.DebugLog.isDebugEnabled())
		{
			CImageServer.DebugLog.debug(
				new StringBuffer()
				.append("NGOISAddDocWithVolBlockCreation = After entering NGOISAddDocWithVolBlockCreation:\r\n\t<VolumeId>")
				.append(sVolumeIndex)
			    .append("</VolumeId> <DocSize>")
			    .append(iDocSize)
			    .append("</DocSize> <VolBlockId>")
			    .append(piVolBlockId)
			    .append("</VolBlockId>")
			    .toString());
		}
		String MethodName = new String("NGOISAddDocWithVolBlockCreation"); 
	    XMLFileProcessor XFileProc = new XMLFileProcessor();
        StringBuffer InputMsg = new StringBuffer();
		InputMsg.append(XFileProc.CreateInputFile(MethodName));
		int errCode = 0;
		String strErrMsg = new String();

		try
		{
			InputMsg.append(XFileProc.WriteValueOf("CabinetName",CabinetName ));
			
			InputMsg.append(XFileProc.WriteValueOf("VolumeIndex", String.valueOf(sVolumeIndex)));
			InputMsg.append(XFileProc.WriteValueOf("DocumentSize", String.valueOf(iDocSize)));
			InputMsg.append(XFileProc.WriteValueOf("UserIndex", UserIndex));
			InputMsg.append(XFileProc.WriteValueOf("VolBlockId",String.valueOf(piVolBlockId)));
			
			InputMsg.append(XFileProc.CloseInputFile());
		
			XFileProc.WriteFile(InputMsg.toString());
		
			String RawResult = jtsConnect.execute(InputMsg.toString(),JTSEncoding);
		
				XMLParser XParserObj = new XMLParser(RawResult);
			
				errCode = XParserObj.getErrorCode();
				strErrMsg = XParserObj.getErrorMessage();
			
				// The same status rule applies as in NGOISAddDocument: 0, -1 and magnitude 50000
				// or more are reported through piStatus.
				if((errCode == 0) || (errCode == -1) || (Math.abs(errCode) >= 50000))
	    		{
		    		piStatus.copy(new JPDBInteger( XParserObj.getErrorCode(), strErrMsg ) );
	                
				        piDocumentIndex.copy(new JPDBInteger( Integer.parseInt( XParserObj.getValueOf("DocumentIndex") ) ) );
				        piVolBlockIndex.copy(new JPDBInteger( Integer.parseInt( XParserObj.getValueOf("VolBlockIndex") ) ) );
				        pcVolBlockPath.copy(new JPDBString( XParserObj.getValueOf("VolBlockPath") ) );
				        iDocumentOffset.copy( new JPDBInteger( Integer.parseInt( XParserObj.getValueOf("DocumentOffset") ) ) );
				        
				        VolumeName.copy( new JPDBString( XParserObj.getValueOf("VolumeName"))  );
	                    psVolBlockSize.copy( new JPDBShort( Short.parseShort( XParserObj.getValueOf("VolBlockSize")) ) );
	                    
	                    String strReplicateType = XParserObj.getValueOf("ReplicateType");
	                    if((strReplicateType != null) && (!strReplicateType.equals("")))
	                    {
	                        pcReplicateType.copy( new JPDBChar(strReplicateType.charAt(0)) );
	                    }
	                    
		    	        psSiteId.copy( new JPDBShort( Short.parseShort( XParserObj.getValueOf("SiteId") ) ) );
		    	        pszSiteAddress.copy( new JPDBString( XParserObj.getValueOf("SiteAddress") ) );
		    	        psPortId.copy( new JPDBShort( Short.parseShort( XParserObj.getValueOf("PortId") ) ) );			
	    		}
		    if (CImageServer.DebugLog.isDebugEnabled())
		    {
			    CImageServer.DebugLog.debug(
				    new StringBuffer()
				    .append("NGOISAddDocWithVolBlockCreation = Before returning from NGOISAddDocWithVolBlockCreation:\r\n\t<VolumeId>")
				    .append(sVolumeIndex)
				    .append("</VolumeId> <DocSize>")
				    .append(iDocSize)
				    .append("</DocSize> <VolBlockId>")
				    .append(piVolBlockId)
				    .append("</VolBlockId>")
				    .toString());
		    }
		}
		catch(Exception e)
		{
			CImageServer.JerrLog.debug("Exception in NGOISAddDocWithVolBlockCreation",e);
			errCode = -1000;
			
			
		    StringBuffer errmsg = new StringBuffer();
		    errmsg.append(e);
            strErrMsg = errmsg.toString();
		}
		catch(Error e)
		{
			CImageServer.JerrLog.debug("Error in NGOISAddDocWithVolBlockCreation",e);
			errCode = -1000;
			StringBuffer errmsg = new StringBuffer();
		    errmsg.append(e);
            strErrMsg = errmsg.toString();
		}

		finally
		{
			// Non-zero codes below 1100 in magnitude are raised as exceptions, and that includes
			// the local -1000.
			if ((Math.abs(errCode) < 1100) && (Math.abs(errCode) > 0))
		    {
				throw new JtsException(errCode, strErrMsg);
		    }
		}
		
		return;

	}


	/**
	 * Replicates a document to sReplicationSite. Every output is parsed for all reported codes, so
	 * a reply without numeric fields ends in a -1000 exception.
	 */
	public void NGOISReplicateDoc(String CabinetName, short sVolumeIndex, int DocumentIndex, short sReplicationSite,
	                              JPDBInteger piVolBlockCreated, JPDBInteger piVolBlockIndex, JPDBString pcVolBlockPath,
	                              JPDBInteger iDocumentOffset, JPDBInteger iDocumentSize, JPDBChar pcDocumentFlag,
	                              JPDBString pszReplicateSiteAddress, JPDBShort psReplicatePortId, JPDBString VolumeName,
	                              JPDBShort psVolBlockSize, JPDBChar pcReplicateType, JPDBString pszUserIndex, JPDBInteger piStatus) throws JtsException
	{
		String MethodName = new String("NGOISReplicateDoc");
	    XMLFileProcessor XFileProc = new XMLFileProcessor();
		
		StringBuffer InputMsg = new StringBuffer();
		InputMsg.append(XFileProc.CreateInputFile(MethodName));
		
		int errCode = 0;
		String strErrMsg = new String();

		try
		{
			InputMsg.append(XFileProc.WriteValueOf("CabinetName",CabinetName));
			
			InputMsg.append(XFileProc.WriteValueOf("VolumeIndex",String.valueOf(sVolumeIndex)));
			InputMsg.append(XFileProc.WriteValueOf("DocumentIndex",String.valueOf(DocumentIndex)));
			InputMsg.append(XFileProc.WriteValueOf("ReplicationSite",String.valueOf(sReplicationSite)));
			
			InputMsg.append(XFileProc.CloseInputFile());
		
			XFileProc.WriteFile(InputMsg.toString());
		
			String RawResult = jtsConnect.execute(InputMsg.toString(),JTSEncoding);
		
			XMLParser XParserObj = new XMLParser(RawResult);
			
			errCode = XParserObj.getErrorCode();
			strErrMsg = XParserObj.getErrorMessage();
			
			
			if((errCode == 0) || (errCode == -1) || (Math.abs(errCode) >= 50000))
    		{
	    		piStatus.copy(new JPDBInteger( XParserObj.getErrorCode(), strErrMsg ) );

				String IsCreated = XParserObj.getValueOf("VolBlockCreated");
			
				piVolBlockCreated.copy(new JPDBInteger( Integer.parseInt( IsCreated ) ) );
				piVolBlockIndex.copy(new JPDBInteger( Integer.parseInt( XParserObj.getValueOf("VolBlockIndex") ) ) );
				pcVolBlockPath.copy(new JPDBString( XParserObj.getValueOf("VolBlockPath") ) );
				iDocumentOffset.copy( new JPDBInteger( Integer.parseInt( XParserObj.getValueOf("DocumentOffset") ) ) );
				iDocumentSize.copy( new JPDBInteger( Integer.parseInt( XParserObj.getValueOf("DocumentSize") ) ) );
				String strDocumentFlag = XParserObj.getValueOf("DocumentFlag");
				// An empty or absent DocumentFlag leaves pcDocumentFlag unchanged. The next copy
				// is not part of this if and always runs.
				if ( strDocumentFlag!=null && (!strDocumentFlag.equals("")))
					pcDocumentFlag.copy( new JPDBChar( strDocumentFlag.charAt(0) ) );
			
					pszReplicateSiteAddress.copy( new JPDBString( XParserObj.getValueOf("ReplicateSiteAddress") ) );
			
				psReplicatePortId.copy( new JPDBShort( Short.parseShort( XParserObj.getValueOf("ReplicatePortId") ) ) );
			
				VolumeName.copy( new JPDBString( XParserObj.getValueOf("VolumeName")) ) ;
				psVolBlockSize.copy( new JPDBShort( Short.parseShort( XParserObj.getValueOf("VolBlockSize")) ) );
				String strReplicateType = XParserObj.getValueOf("ReplicateType");
				// An empty or absent ReplicateType leaves pcReplicateType unchanged.
				if ( strReplicateType!=null && (!strReplicateType.equals("")) )
					pcReplicateType.copy( new JPDBChar( strReplicateType.charAt(0) ) );
			
				pszUserIndex.copy( new JPDBString( XParserObj.getValueOf("UserIndex")) );
			
			}
		}
		catch(Exception e)
		{
			CImageServer.JerrLog.debug("Exception in NGOISReplicateDoc",e);
			errCode = -1000;
			
			
		    StringBuffer errmsg = new StringBuffer();
		    errmsg.append(e);
            strErrMsg = errmsg.toString();
		}
		catch(Error e)
		{
			CImageServer.JerrLog.debug("Error in NGOISReplicateDoc",e);
			errCode = -1000;
			StringBuffer errmsg = new StringBuffer();
		    errmsg.append(e);
            strErrMsg = errmsg.toString();
		}
		finally
		{
			if ((Math.abs(errCode) < 1100) && (Math.abs(errCode) > 0))
		    {
				throw new JtsException(errCode, strErrMsg);
		    }
		}
		return;
	}
	
	/**
	 * Removes a document from a volume. The piVolBlockIndex argument is sent under the name
	 * VolBlockId, and only piStatus is returned.
	 */
	public void NGOISRemoveDoc(String CabinetName,
	                           short sVolumeId, short sSiteId, int iDocumentIndex, int piVolBlockCreated,
							   int piVolBlockIndex, JPDBInteger piStatus) throws JtsException
	{
		String MethodName = new String("NGOISRemoveDoc");
	    XMLFileProcessor XFileProc = new XMLFileProcessor();
		
		StringBuffer InputMsg = new StringBuffer();
		InputMsg.append(XFileProc.CreateInputFile(MethodName));
		
		int errCode = 0; 
		String strErrMsg = new String();
		
		try
		{
			InputMsg.append(XFileProc.WriteValueOf("CabinetName",CabinetName));
			
			InputMsg.append(XFileProc.WriteValueOf("VolumeIndex",String.valueOf(sVolumeId)));
			InputMsg.append(XFileProc.WriteValueOf("ClientSite",String.valueOf(sSiteId)));
			InputMsg.append(XFileProc.WriteValueOf("DocumentIndex",String.valueOf(iDocumentIndex)));
			// The value is sent as given. The server decides how VolBlockCreated is used,
			// typically with the value NGOISReplicateDoc returned.
			InputMsg.append(XFileProc.WriteValueOf("VolBlockCreated",String.valueOf(piVolBlockCreated)));
			InputMsg.append(XFileProc.WriteValueOf("VolBlockId",String.valueOf(piVolBlockIndex)));
	
			InputMsg.append(XFileProc.CloseInputFile());
		
			XFileProc.WriteFile(InputMsg.toString());
		
			String RawResult = jtsConnect.execute(InputMsg.toString(),JTSEncoding);
		
			XMLParser XParserObj = new XMLParser(RawResult);
			
			errCode = XParserObj.getErrorCode();
			strErrMsg = XParserObj.getErrorMessage();
			
			
    		if((errCode == 0) || (errCode == -1) || (Math.abs(errCode) >= 50000))
    		{
	    		piStatus.copy(new JPDBInteger( XParserObj.getErrorCode(), strErrMsg ) );
    		}
				
		}
		catch(Exception e)
		{
			CImageServer.JerrLog.debug("Exception in NGOISRemoveDoc",e);
			errCode = -1000;
			StringBuffer errmsg = new StringBuffer();
		    errmsg.append(e);
            strErrMsg = errmsg.toString();
		}
		catch(Error e)
		{
			CImageServer.JerrLog.debug("Error in NGOISRemoveDoc",e);
			errCode = -1000;
			StringBuffer errmsg = new StringBuffer();
		    errmsg.append(e);
            strErrMsg = errmsg.toString();
		}
		finally
		{
			if ((Math.abs(errCode) < 1100) && (Math.abs(errCode) > 0))
		    {
				throw new JtsException(errCode, strErrMsg);
		    }
		}
		return;
	}
	
	/**
	 * Returns a document's size.
	 */
	public void NGOISGetDocSize(String CabinetName, 
	                            short sVolumeIndex,
								int DocumentIndex,
								JPDBInteger piDocumentSize,
								JPDBInteger piStatus) throws JtsException
	{
		String MethodName = new String("NGOISGetDocSize");
	    XMLFileProcessor XFileProc = new XMLFileProcessor();
		
		StringBuffer InputMsg = new StringBuffer();
		InputMsg.append(XFileProc.CreateInputFile(MethodName));
		
		int errCode = 0; 
		String strErrMsg = new String();
			
		try
		{
			InputMsg.append(XFileProc.WriteValueOf("CabinetName",CabinetName));
			
			InputMsg.append(XFileProc.WriteValueOf("VolumeIndex",String.valueOf(sVolumeIndex)));
			InputMsg.append(XFileProc.WriteValueOf("DocumentIndex",String.valueOf(DocumentIndex)));
			
			InputMsg.append(XFileProc.CloseInputFile());
		
			XFileProc.WriteFile(InputMsg.toString());
		
			String RawResult = jtsConnect.execute(InputMsg.toString(),JTSEncoding);
		
			XMLParser XParserObj = new XMLParser(RawResult);
			
			errCode = XParserObj.getErrorCode();
			strErrMsg = XParserObj.getErrorMessage();
			
			
    		if((errCode == 0) || (errCode == -1) || (Math.abs(errCode) >= 50000))
    		{
	    		// For -1 or codes of 50000 and above, piStatus and piDocumentSize are filled and
	    		// then the finally block still throws.
	    		piStatus.copy( new JPDBInteger( XParserObj.getErrorCode(), strErrMsg ) );	    	      
	    		piDocumentSize.copy( new JPDBInteger( Integer.parseInt( XParserObj.getValueOf("DocumentSize") ) ) );
    		}
	    	      
			
		}
		catch(Exception e)
		{
			CImageServer.JerrLog.debug("Exception in NGOISGetDocSize",e);
			errCode = -1000;
			StringBuffer errmsg = new StringBuffer();
		    errmsg.append(e);
            strErrMsg = errmsg.toString();
		}
		catch(Error e)
		{
			CImageServer.JerrLog.debug("Error in NGOISGetDocSize",e);
			errCode = -1000;
			StringBuffer errmsg = new StringBuffer();
		    errmsg.append(e);
            strErrMsg = errmsg.toString();
		}
		finally
		{
			// This check is stricter than in the other methods: any non-zero code throws,
			// including -1 and 50000 or more, even after the holders were filled.
			if (errCode != 0)
		    {
				throw new JtsException(errCode, strErrMsg);
		    }
		}
		return;
	}
	
	/**
	 * Reads a volume's attributes. An empty or absent ReplicationType leaves pcReplicationType
	 * unchanged.
	 */
	public void NGOISGetVolumeAttributes(String CabinetName,
			                             short sVolumeId,
					                     JPDBShort psPreferredSiteId,
					                     JPDBString pszSiteName,
					                     JPDBString pszVolumeName,
					                     JPDBShort psVolBlockSize,
					                     JPDBChar pcReplicationType,
					                     JPDBString pszDefaultVolumePath,
					                     JPDBInteger piStatus) throws JtsException
	{
		String MethodName = new String("NGOISGetVolumeAttributes");
	    XMLFileProcessor XFileProc = new XMLFileProcessor();
		
		StringBuffer InputMsg = new StringBuffer();
		InputMsg.append(XFileProc.CreateInputFile(MethodName));
		
		int errCode = 0; 
		String strErrMsg = new String();

		try
		{
			InputMsg.append(XFileProc.WriteValueOf("CabinetName",CabinetName));
			InputMsg.append(XFileProc.WriteValueOf("VolumeIndex",String.valueOf(sVolumeId)));
			
			InputMsg.append(XFileProc.CloseInputFile());
		
			XFileProc.WriteFile(InputMsg.toString());
		
			String RawResult = jtsConnect.execute(InputMsg.toString(),JTSEncoding);
		
			XMLParser XParserObj = new XMLParser(RawResult);
			
			errCode = XParserObj.getErrorCode();
			strErrMsg = XParserObj.getErrorMessage();
			
    		if((errCode == 0) || (errCode == -1) || (Math.abs(errCode) >= 50000))
    		{
	    		piStatus.copy( new JPDBInteger( XParserObj.getErrorCode(), strErrMsg ) );
	
		    	psPreferredSiteId.copy( new JPDBShort( Short.parseShort( XParserObj.getValueOf("PreferredSiteId") ) ) );
		    	pszSiteName.copy( new JPDBString( XParserObj.getValueOf("SiteName") ) );
			
			    pszVolumeName.copy( new JPDBString ( XParserObj.getValueOf("VolumeName") ) );
		    	psVolBlockSize.copy( new JPDBShort( Short.parseShort( XParserObj.getValueOf("VolBlockSize") ) ) );
		    	String strReplicationType = XParserObj.getValueOf("ReplicationType");
		    	if (strReplicationType!=null && (!strReplicationType.equals("")))
		    		pcReplicationType.copy( new JPDBChar( strReplicationType.charAt(0) ) );

		    	pszDefaultVolumePath.copy( new JPDBString( XParserObj.getValueOf("DefaultVolumePath") ) );
			
	    	}
			
		}
		catch(Exception e)
		{
			CImageServer.JerrLog.debug("Exception in NGOISGetVolumeAttributes",e);
			errCode = -1000;
			StringBuffer errmsg = new StringBuffer();
		    errmsg.append(e);
            strErrMsg = errmsg.toString();
		}
		catch(Error e)
		{
			CImageServer.JerrLog.debug("Error in NGOISGetVolumeAttributes",e);
			errCode = -1000;
			StringBuffer errmsg = new StringBuffer();
		    errmsg.append(e);
            strErrMsg = errmsg.toString();
		}
		finally
		{
			if ((Math.abs(errCode) < 1100) && (Math.abs(errCode) > 0))
		    {
				throw new JtsException(errCode, strErrMsg);
		    }
		}

		return;
	}


	/**
	 * Lists the sites holding a volume. psNoOfSites is filled for every reported code. pSgISSites
	 * is replaced only when the code is 0, and otherwise keeps its previous contents.
	 */
	public void NGOISGetSitesForVolume( String CabinetName,
	                                    short sVolumeId, 
	                                    JPDBInteger psNoOfSites, 
	                                    JPDBInteger piStatus, 
	                                    Vector pSgISSites) throws JtsException
	{
		String MethodName = new String("NGOISGetSitesForVolume");
	    XMLFileProcessor XFileProc = new XMLFileProcessor();
		
		StringBuffer InputMsg = new StringBuffer();
		InputMsg.append(XFileProc.CreateInputFile(MethodName));
		
		int errCode = 0; 
		String strErrMsg = new String();
			
		try
		{
			InputMsg.append(XFileProc.WriteValueOf("CabinetName",CabinetName));
			
			InputMsg.append(XFileProc.WriteValueOf("VolumeIndex",String.valueOf(sVolumeId)));
			
			InputMsg.append(XFileProc.CloseInputFile());
		
			XFileProc.WriteFile(InputMsg.toString());
		
			String RawResult = jtsConnect.execute(InputMsg.toString(),JTSEncoding);
		
			XMLParser XParserObj = new XMLParser(RawResult);
			
			errCode = XParserObj.getErrorCode();
			strErrMsg = XParserObj.getErrorMessage();
			
			
    		if((errCode == 0) || (errCode == -1) || (Math.abs(errCode) >= 50000))
    		{
	    		piStatus.copy( new JPDBInteger( XParserObj.getErrorCode(), strErrMsg ) );
	
		    	// A count above 32767 is truncated by the short cast below. For example, 40000
		    	// becomes -25536.
		    	psNoOfSites.copy( new JPDBInteger( Integer.parseInt( XParserObj.getValueOf("NoOfSites") ) ) );
		    	
		    	if(errCode == 0)
		    	{		    
		        	Enumeration Enum = XParserObj.getISSiteList( (short)psNoOfSites.value ).elements();
		    
			    	// The list is cleared only after getISSiteList has succeeded, so a parse
			    	// failure leaves the old entries in place.
			    	pSgISSites.removeAllElements();
		    	
		    		while(Enum.hasMoreElements())
		    			pSgISSites.addElement( (JPDBISSite)Enum.nextElement() );
		    	}
			}
				
		}
		catch(Exception e)
		{
			CImageServer.JerrLog.debug("Exception in NGOISGetSitesForVolume",e);
			errCode = -1000;
			StringBuffer errmsg = new StringBuffer();
		    errmsg.append(e);
            strErrMsg = errmsg.toString();
		}
		catch(Error e)
		{
			CImageServer.JerrLog.debug("Error in NGOISGetSitesForVolume",e);
			errCode = -1000;
			StringBuffer errmsg = new StringBuffer();
		    errmsg.append(e);
            strErrMsg = errmsg.toString();
		}
		finally
		{
			if ((Math.abs(errCode) < 1100) && (Math.abs(errCode) > 0))
		    {
				throw new JtsException(errCode, strErrMsg);
		    }
		}
		return;
	}
}
