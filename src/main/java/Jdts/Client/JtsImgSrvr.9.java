package Jdts.Client;

import ISPack.CImageServer;

import Jdts.DataObject.JPDBChar;
import Jdts.DataObject.JPDBISReplicateDoc;
import Jdts.DataObject.JPDBISVolBlockList;
import Jdts.DataObject.JPDBISVolReplica;
import Jdts.DataObject.JPDBISVolume;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBShort;
import Jdts.DataObject.JPDBString;
import Jdts.Parser.XMLFileProcessor;
import Jdts.Parser.XMLParser;
import Jdts.excp.JtsException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * This class implements the Jpdb-TS methods for image server(OIS).
 * Each of these methods generate the input XML string internally from
 * client parameters passed. The XML string generated is passed to the server
 * through the JTSConnection class. On returning OK, it parses the returned XML
 * string and populate the client side variables with the corresponding data.
 */

public class JtsImgSrvr 
{
    /**
     * Must be assigned before any call. If it is null, execute raises a NullPointerException,
     * which the catch turns into error -1000 and a JtsException.
     */
    public JtsConnection jtsConnect;

	/**
	 * Every request is sent with this encoding, and the response is read with it.
	 */
	private String JTSEncoding = "ISO8859_1";

//-----------------------------------------------------------------------------
//    API
//-----------------------------------------------------------------------------

    /**
     * Replicate document volume.  
    */
    public void NGOISReplicateVolume( String cabinetName,     // (I)
								      short    volumeIndex,     // (I)
								      short	   replicationSite, // (I)
								      int	   userId,          // (I)
									  short    processId,       // (I)
								      JPDBString	volumeName,       // (O)
								      JPDBShort     volBlockSize,     // (O)
									  JPDBChar      replicateType,    // (O)
									  JPDBInteger   newVolumeBlockId, // (O)
									  JPDBInteger   docsReplicated,   // (O)
									  JPDBInteger	reserved,         // (Reserved)
									  JPDBString	replicatePath,    // (O)
									  JPDBString	replicateSiteAddress, // (O)
									  JPDBShort	replicatePortId,  // (O)
									  JPDBShort	homeSite,         // (O)
								      JPDBInteger	errorCodeOut,     // (O)
									  Vector   replicatedDocs,   // (O) Array of Doc Indexes
									  JPDBInteger lockedByUser,     // (O)
									  JPDBShort	  processIdOut,     // (O)
									  JPDBShort	  createVolBlock   // (O)
									   )             throws JtsException
	{
		// Each method name is written as the request's root command, and the server dispatches on
		// it.
		String methodName = new String("NGOISReplicateVolume");
		XMLFileProcessor xmlFileProcessor = new XMLFileProcessor();
		StringBuffer inputBuffer = new StringBuffer();
		inputBuffer.append(xmlFileProcessor.CreateInputFile(methodName));
		int err = 0;
		String errStr = new String();
		Object result = null;
		
		try
		{
			inputBuffer.append(xmlFileProcessor.WriteValueOf("CabinetName", cabinetName));
			inputBuffer.append(xmlFileProcessor.WriteValueOf("VolumeIndex", String.valueOf(volumeIndex)));
			inputBuffer.append(xmlFileProcessor.WriteValueOf("ReplicationSite", String.valueOf(replicationSite)));
			inputBuffer.append(xmlFileProcessor.WriteValueOf("UserId", String.valueOf(userId)));
			inputBuffer.append(xmlFileProcessor.WriteValueOf("ProcessId", String.valueOf(processId)));

			inputBuffer.append(xmlFileProcessor.CloseInputFile());
			// The request passed to WriteFile is the same text that is sent to the server.
			xmlFileProcessor.WriteFile(inputBuffer.toString());			
			String response = jtsConnect.execute(inputBuffer.toString(), JTSEncoding);

			XMLParser xmlParser = new XMLParser(response);
			err = xmlParser.getErrorCode();
			errStr = xmlParser.getErrorMessage();

			// Outputs are filled only for success, -1, or codes of magnitude 50000 or more. For
			// any other server code they are left untouched, and for a nonzero code the only
			// result is the exception below.
			if (err == 0 || err == -1 || Math.abs(err) >= 50000)
			{
				// For these two codes the server returns lock details instead of volume data, so
				// only lockedByUser and processIdOut are set in this branch.
				if ( err != 60053 && 
				     err != 60055	)
				{
					// Outputs are copied one by one, so a parse failure part way through leaves
					// the earlier outputs updated and the later ones unchanged. The method then
					// reports -1000.
					errorCodeOut.copy(new JPDBInteger(xmlParser.getErrorCode(),errStr));
					volumeName.copy(new JPDBString(xmlParser.getValueOf("VolumeName")));
					volBlockSize.copy(new JPDBShort(Short.parseShort(xmlParser.getValueOf("VolBlockSize"))));
					
					String tempString = xmlParser.getValueOf("ReplicateType");
					// ReplicateType may be missing or empty. In that case replicateType keeps its
					// previous value, and only the first character is used otherwise.
					if ( tempString != null && !tempString.equals("") )
						replicateType.copy(new JPDBChar(tempString.charAt(0)));

					newVolumeBlockId.copy(new JPDBInteger(Integer.parseInt(xmlParser.getValueOf("NewVolumeBlockId"))));
					docsReplicated.copy(new JPDBInteger(Integer.parseInt(xmlParser.getValueOf("DocsReplicated"))));
					replicatePath.copy(new JPDBString(xmlParser.getValueOf("ReplicatePath")));
					replicateSiteAddress.copy(new JPDBString(xmlParser.getValueOf("ReplicateSiteAddress")));
					replicatePortId.copy(new JPDBShort(Short.parseShort(xmlParser.getValueOf("ReplicatePortId"))));
					homeSite.copy(new JPDBShort(Short.parseShort(xmlParser.getValueOf("HomeSite"))));
	
					// The document list is read only on full success. For the other accepted
					// codes, replicatedDocs keeps its old contents.
					if ( err == 0 )
					{
						// NoOfDocuments is parsed as a short, so a count above 32767 fails and the
						// method reports -1000.
						Enumeration docEnum = xmlParser.getReplicatedDocsList(Short.parseShort(xmlParser.getValueOf("NoOfDocuments"))).elements();
						// The vector is cleared only after the list was obtained, so a failure
						// while reading keeps the caller's old entries.
						replicatedDocs.removeAllElements();
	
						while(docEnum.hasMoreElements())
							replicatedDocs.addElement((JPDBInteger)docEnum.nextElement());
					}
				}
				else
				{
					lockedByUser.copy(new JPDBInteger(Integer.parseInt(xmlParser.getValueOf("LockByUser"))));
					processIdOut.copy(new JPDBShort(Short.parseShort(xmlParser.getValueOf("ProcessId"))));
				}

				// CreateVolBlock is read on both branches. If the response lacks it, the parse
				// fails even though the outputs above were already set.
				createVolBlock.copy(new JPDBShort(Short.parseShort(xmlParser.getValueOf("CreateVolBlock"))));
			}
		}
		catch (Exception ex)
		{
			// Any exception, including parse and connection failures, is reduced to -1000 with its
			// text as the message. The finally block then throws it.
			CImageServer.JerrLog.debug("Exception in NGOISReplicateVolume", ex);
			err = -1000;
			StringBuffer buf = new StringBuffer();
			buf.append(ex);
			errStr = buf.toString();
		}
		catch (Error erNN) 
		{
			CImageServer.JerrLog.debug("Error in NGOISReplicateVolume", erNN);
			err = -1000;
			StringBuffer buf = new StringBuffer();
			buf.append(erNN);
			errStr = buf.toString();
		}
		finally 
		{
			// Only codes whose magnitude is from 1 to 1099 are thrown. This includes the local
			// -1000 and a server -1, which is thrown even after the outputs above were filled.
			// Codes of magnitude 1100 or more are not thrown, so the caller must read errorCodeOut
			// (60053, for example).
			if (Math.abs(err) < 1100 && Math.abs(err)>0)
			{
				throw new JtsException(err,errStr);
			}
		}
	}

    /**
     * Get the replication report.  
    */
    public void NGOISReplicationReport( String cabinetName, // (I)
									    String   startDate,      // (I)
								        String   endDate,        // (I)
								        Vector volumes,      // (O)
								        Vector volRepSites,  // (O)
								        Vector docsPerVolPerSite,   // (O) docList per Vol/Site
								        Vector docsPerVolBtwDates	// (O) docList per Vol/Site btw Dates
								        )        throws JtsException
	{
		String methodName = new String("NGOISReplicationReport");
        XMLFileProcessor xMLFileProcessor = new XMLFileProcessor();
        StringBuffer inputBuffer = new StringBuffer();
        inputBuffer.append(xMLFileProcessor.CreateInputFile(methodName));
        int err = 0;
        String errStr = new String();
        int noOfVolumes = 0, noOfVolRepSites = 0, noOfDocsPerVol = 0, noOfDocsPerVolBtwDates = 0;
		
		try
		{
			inputBuffer.append(xMLFileProcessor.WriteValueOf("CabinetName", cabinetName));
			inputBuffer.append(xMLFileProcessor.WriteValueOf("StartDate", startDate));
			inputBuffer.append(xMLFileProcessor.WriteValueOf("EndDate", endDate));
			inputBuffer.append(xMLFileProcessor.CloseInputFile());
	
			xMLFileProcessor.WriteFile(inputBuffer.toString());			
			String response = jtsConnect.execute(inputBuffer.toString(), JTSEncoding);

			XMLParser xMLParser = new XMLParser(response);
			err = xMLParser.getErrorCode();
			errStr = xMLParser.getErrorMessage();

			// All four lists are filled only when the server returns 0. They are read in this
			// order, so a failure on a later list leaves the earlier vectors already replaced.
			if ( err == 0 )
			{
				// Each count tells the parser how many entries to read for its list. A non-numeric
				// or missing count aborts with -1000.
				Enumeration listEnum = xMLParser.getVolumeHomesite(Integer.parseInt(xMLParser.getValueOf("NoOfVolumes"))).elements();
				volumes.removeAllElements();
	
				while(listEnum.hasMoreElements())
					volumes.addElement((JPDBISVolume)listEnum.nextElement());
	
				listEnum = xMLParser.getVolRepList(Integer.parseInt(xMLParser.getValueOf("NoOfVolRepSites"))).elements();
				volRepSites.removeAllElements();
	
				while(listEnum.hasMoreElements())
					volRepSites.addElement((JPDBISVolReplica)listEnum.nextElement());
	
				listEnum = xMLParser.getDocListPerVolPerSite(Integer.parseInt(xMLParser.getValueOf("NoOfDocsPerVol"))).elements();
				docsPerVolPerSite.removeAllElements();
	
				while(listEnum.hasMoreElements())
					docsPerVolPerSite.addElement((JPDBISReplicateDoc)listEnum.nextElement());
	
				listEnum = xMLParser.getDocListPerVolPerSiteBtwDates(Integer.parseInt(xMLParser.getValueOf("NoOfDocsPerVolBtwDates"))).elements();
				docsPerVolBtwDates.removeAllElements();
	
				while(listEnum.hasMoreElements())
					docsPerVolBtwDates.addElement((JPDBISReplicateDoc)listEnum.nextElement());
			} // err==0;
		} 
		catch (Exception ex)
		{
			CImageServer.JerrLog.debug("Exception in NGOISReplicationReport", ex);
			err = -1000;
			StringBuffer buf = new StringBuffer();
			buf.append(ex);
			errStr = buf.toString();
		}
		catch (Error erNN) 
		{
			CImageServer.JerrLog.debug("Error in NGOISReplicationReport", erNN);
			err = -1000;
			StringBuffer buf = new StringBuffer();
			buf.append(erNN);
			errStr = buf.toString();
		}
		finally 
		{
			if (Math.abs(err) < 1100 && Math.abs(err)>0)
			{
				throw new JtsException(err,errStr);
			}
		}
	}
	
	

	/**
	 * Get the list of Volume Blocks which are Locked for Replication.  
	*/
	public void NGOISGetLockedVolBlockList(	String cabinetName, // (I)
											JPDBInteger numberOfVolBlocks, // (O)
											Vector lockedVolBlocks	 //(O) Array of Volume Block ids
										   )	throws JtsException
	{
		String methodName = new String("NGOISGetLockedVolBlockList");
		XMLFileProcessor xMLFileProcessor = new XMLFileProcessor();
		StringBuffer inputBuffer = new StringBuffer();
		inputBuffer.append(xMLFileProcessor.CreateInputFile(methodName));
		int err = 0;
		String errStr = new String();
		
		try
		{
			inputBuffer.append(xMLFileProcessor.WriteValueOf("CabinetName", cabinetName));
			inputBuffer.append(xMLFileProcessor.CloseInputFile());

			xMLFileProcessor.WriteFile(inputBuffer.toString());			
			String response = jtsConnect.execute(inputBuffer.toString(), JTSEncoding);

			XMLParser xMLParser = new XMLParser(response);
			err = xMLParser.getErrorCode();
			errStr = xMLParser.getErrorMessage();

			if ( err == 0 )
			{
				// The count is stored before the list is read, so it stays set even if reading the
				// list fails.
				numberOfVolBlocks.value = Integer.parseInt(xMLParser.getValueOf("NoOfVolumeBlocks"));
				Enumeration blockEnum = xMLParser.getlockVolBlockList(numberOfVolBlocks.value).elements();
				// Old entries are dropped only once the new list is available.
				lockedVolBlocks.removeAllElements();

				while(blockEnum.hasMoreElements())
					lockedVolBlocks.addElement((JPDBISVolBlockList)blockEnum.nextElement());
			}
		} 
		catch (Exception ex)
		{
			CImageServer.JerrLog.debug("Exception in NGOISGetLockedVolBlockList", ex);
			err = -1000;
			StringBuffer buf = new StringBuffer();
			buf.append(ex);
			errStr = buf.toString();
		}
		catch (Error erNN) 
		{
			CImageServer.JerrLog.debug("Error in NGOISGetLockedVolBlockList", erNN);
			err = -1000;
			StringBuffer buf = new StringBuffer();
			buf.append(erNN);
			errStr = buf.toString();
		}
		finally 
		{
			if (Math.abs(err) < 1100 && Math.abs(err)>0)
			{
				throw new JtsException(err,errStr);
			}
		}
	}

	/**
	 * Add a document.  
	*/
	public void NGOISAddDocument( String cabinetName,       // (I)
								  short	   volumeIndex,       // (I)
								  int	   documentSize ,     // (I)
								  String   userIndex,         // (I)
								  JPDBInteger	   documentIndex,     // (O)
								  JPDBInteger	   volBlockIndex,     // (O)
								  JPDBString	   volBlockPath,      // (O)
								  JPDBInteger	   documentOffset,    // (O)
								  JPDBString	   volumeName,        // (O)
								  JPDBShort	   volBlockSize,      // (O)
								  JPDBChar	       replicateType,     // (O)
								  JPDBShort		   siteId,            // (O)
								  JPDBString	   siteAddress,       // (O)
								  JPDBShort		   portId,            // (O)
								  JPDBInteger	   errorCodeOut,      // (O)
                                  String transactionRequired         //(I)
								)                throws JtsException
	{
		// The entry and exit traces are built only when debug logging is on, which avoids the
		// string concatenation otherwise.
		if (CImageServer.DebugLog.isDebugEnabled())
		{
			CImageServer.DebugLog.debug("NGOISAddDocument = After entering NGOISAddDocument:" + "\r\n\t<VolumeId>" + volumeIndex + "</VolumeId> <DocSize>" + documentSize + "</DocSize>");
		}
		
		String methodName = new String("NGOISAddDocument");
		XMLFileProcessor xMLFileProcessor = new XMLFileProcessor();
		StringBuffer inputBuffer = new StringBuffer();
		inputBuffer.append(xMLFileProcessor.CreateInputFile(methodName));
		int err = 0;
		String errStr = new String();
		Object result = null;
		
		try
		{
			inputBuffer.append(xMLFileProcessor.WriteValueOf("CabinetName", cabinetName));
			inputBuffer.append(xMLFileProcessor.WriteValueOf("VolumeIndex", String.valueOf(volumeIndex)));
			inputBuffer.append(xMLFileProcessor.WriteValueOf("DocumentSize", String.valueOf(documentSize)));
			inputBuffer.append(xMLFileProcessor.WriteValueOf("UserIndex", userIndex));
			inputBuffer.append(xMLFileProcessor.WriteValueOf("TransactionRequired", transactionRequired));

			inputBuffer.append(xMLFileProcessor.CloseInputFile());
			xMLFileProcessor.WriteFile(inputBuffer.toString());			
			String response = jtsConnect.execute(inputBuffer.toString(), JTSEncoding);

			XMLParser xMLParser = new XMLParser(response);
			err = xMLParser.getErrorCode();
			errStr = xMLParser.getErrorMessage();

			if ( err == 0 || err == -1 || Math.abs(err) >= 50000 )
			{
				errorCodeOut.copy(new JPDBInteger(xMLParser.getErrorCode(),errStr));

				// Document and location outputs are filled only on success or 60040. For the other
				// accepted codes, only errorCodeOut is updated.
				if(err == 0 || err == 60040)
				{
					documentIndex.copy(new JPDBInteger(Integer.parseInt(xMLParser.getValueOf("DocumentIndex"))));
					volBlockIndex.copy(new JPDBInteger(Integer.parseInt(xMLParser.getValueOf("VolBlockIndex"))));
					volBlockPath.copy(new JPDBString(xMLParser.getValueOf("VolBlockPath")));
					documentOffset.copy(new JPDBInteger(Integer.parseInt(xMLParser.getValueOf("DocumentOffset"))));
					volumeName.copy(new JPDBString(xMLParser.getValueOf("VolumeName")));
					volBlockSize.copy(new JPDBShort(Short.parseShort(xMLParser.getValueOf("VolBlockSize"))));

					String tempString = xMLParser.getValueOf("ReplicateType");
					// A missing or empty ReplicateType leaves replicateType unchanged.
					if ( tempString != null && !tempString.equals("") ) 
						replicateType.copy(new JPDBChar(tempString.charAt(0)));

					siteId.copy(new JPDBShort(Short.parseShort(xMLParser.getValueOf("SiteId"))));
					siteAddress.copy(new JPDBString(xMLParser.getValueOf("SiteAddress")));
					portId.copy(new JPDBShort(Short.parseShort(xMLParser.getValueOf("PortId"))));
				}
			}

			if (CImageServer.DebugLog.isDebugEnabled())
			{
				CImageServer.DebugLog.debug("NGOISAddDocument = Before returning from NGOISAddDocument:" + "\r\n\t<VolumeId>" + volumeIndex + "</VolumeId> <DocSize>" + documentSize + "</DocSize>");
			}
		}
		catch (Exception ex)
		{
			CImageServer.JerrLog.debug("Exception in NGOISAddDocument", ex);
			err = -1000;
			StringBuffer buf = new StringBuffer();
			buf.append(ex);
			errStr = buf.toString();
		}
		catch (Error erNN) 
		{
			CImageServer.JerrLog.debug("Error in NGOISAddDocument", erNN);
			err = -1000;
			StringBuffer buf = new StringBuffer();
			buf.append(erNN);
			errStr = buf.toString();
		}
		finally 
		{
			if (Math.abs(err) < 1100 && Math.abs(err)>0)
			{
				throw new JtsException(err,errStr);
			}
		}
	}

	/**
	 * Add a document with volume block creation.  
	*/
	public void NGOISAddDocWithVolBlockCreation(String cabinetName,       // (I)
									      short	   volumeIndex,       // (I)
									      int	   documentSize ,     // (I)
									      String   userIndex,         // (I)
										  int	   volBlockId,        // (I)
									      JPDBInteger	   documentIndex,     // (O)
									      JPDBInteger	   volBlockIndex,     // (O)
									      JPDBString	   volBlockPath,      // (O)
									      JPDBInteger	   documentOffset,    // (O)
									      JPDBString	   volumeName,        // (O)
									      JPDBShort	   volBlockSize,      // (O)
									      JPDBChar	       replicateType,     // (O)
									      JPDBShort		   siteId,            // (O)
									      JPDBString	   siteAddress,       // (O)
									      JPDBShort		   portId,            // (O)
									      JPDBInteger	   errorCodeOut,      // (O)
                                          String transactionRequired         //(I)
									    )                throws JtsException
	{
		if (CImageServer.DebugLog.isDebugEnabled())
		{
			CImageServer.DebugLog.debug("NGOISAddDocWithVolBlockCreation = After entering NGOISAddDocWithVolBlockCreation:" +
							"\r\n\t<VolumeId>" + volumeIndex + "</VolumeId> <DocSize>" + documentSize +
							"</DocSize> <VolBlockId>" + volBlockId + "</VolBlockId>");
		}

		String methodName = new String("NGOISAddDocWithVolBlockCreation");
		XMLFileProcessor xMLFileProcessor = new XMLFileProcessor();
		StringBuffer inputBuffer = new StringBuffer();
		inputBuffer.append(xMLFileProcessor.CreateInputFile(methodName));
		int err = 0;
		String errStr = new String();
		Object result = null;

		try
		{
			inputBuffer.append(xMLFileProcessor.WriteValueOf("CabinetName", cabinetName));
			inputBuffer.append(xMLFileProcessor.WriteValueOf("VolumeIndex", String.valueOf(volumeIndex)));
			inputBuffer.append(xMLFileProcessor.WriteValueOf("DocumentSize", String.valueOf(documentSize)));
			inputBuffer.append(xMLFileProcessor.WriteValueOf("UserIndex", userIndex));
			inputBuffer.append(xMLFileProcessor.WriteValueOf("VolBlockId", String.valueOf(volBlockId)));
			inputBuffer.append(xMLFileProcessor.WriteValueOf("TransactionRequired", transactionRequired));

			inputBuffer.append(xMLFileProcessor.CloseInputFile());
			xMLFileProcessor.WriteFile(inputBuffer.toString());

			String response = jtsConnect.execute(inputBuffer.toString(), JTSEncoding); 

			XMLParser xMLParser = new XMLParser(response);
			err = xMLParser.getErrorCode();
			errStr = xMLParser.getErrorMessage();

			// Unlike NGOISAddDocument, every location field is read for any accepted code. A
			// response without them therefore ends in -1000.
			if ( err == 0 || err == -1 || Math.abs(err) >= 50000 )
			{
				errorCodeOut.copy(new JPDBInteger(xMLParser.getErrorCode(),errStr));
				documentIndex.copy(new JPDBInteger(Integer.parseInt(xMLParser.getValueOf("DocumentIndex"))));
				volBlockIndex.copy(new JPDBInteger(Integer.parseInt(xMLParser.getValueOf("VolBlockIndex"))));
				volBlockPath.copy(new JPDBString(xMLParser.getValueOf("VolBlockPath")));
				documentOffset.copy(new JPDBInteger(Integer.parseInt(xMLParser.getValueOf("DocumentOffset"))));
				volumeName.copy(new JPDBString(xMLParser.getValueOf("VolumeName")));
				volBlockSize.copy(new JPDBShort(Short.parseShort(xMLParser.getValueOf("VolBlockSize"))));

				String tempString = xMLParser.getValueOf("ReplicateType");
				// A missing or empty ReplicateType leaves replicateType unchanged.
				if ( tempString != null && !tempString.equals("") ) 
					replicateType.copy(new JPDBChar(tempString.charAt(0)));

				siteId.copy(new JPDBShort(Short.parseShort(xMLParser.getValueOf("SiteId"))));
				siteAddress.copy(new JPDBString(xMLParser.getValueOf("SiteAddress")));
				portId.copy(new JPDBShort(Short.parseShort(xMLParser.getValueOf("PortId"))));
			}

			if (CImageServer.DebugLog.isDebugEnabled())
			{
				CImageServer.DebugLog.debug("NGOISAddDocWithVolBlockCreation = Before returning from NGOISAddDocWithVolBlockCreation:" +
									"\r\n\t<VolumeId>" + volumeIndex + "</VolumeId> <DocSize>" + documentSize +
									"</DocSize> <VolBlockId>" + volBlockId + "</VolBlockId>");
			}
		}
		catch (Exception ex)
		{
			CImageServer.JerrLog.debug("Exception in NGOISAddDocWithVolBlockCreation", ex);
			err = -1000;
			StringBuffer buf = new StringBuffer();
			buf.append(ex);
			errStr = buf.toString();
		}
		catch (Error erNN) 
		{
			CImageServer.JerrLog.debug("Error in NGOISAddDocWithVolBlockCreation", erNN);
			err = -1000;
			StringBuffer buf = new StringBuffer();
			buf.append(erNN);
			errStr = buf.toString();
		}
		finally 
		{
			if (Math.abs(err) < 1100 && Math.abs(err)>0)
			{
				throw new JtsException(err,errStr);
			}
		}
	}
	
	/**
	 * Get the Version of OIS.  
	*/
	public void NGOISGetVersion(String cabinetName, // (I)
						  JPDBInteger buildVersion,	// (O) Build Version OIS	
						  JPDBInteger errorCodeOut      // (O) Error Code	
						)                   throws JtsException
	{
		String methodName = new String("NGOISGetVersion");
		XMLFileProcessor xMLFileProcessor = new XMLFileProcessor();
		StringBuffer inputBuffer = new StringBuffer();
		inputBuffer.append(xMLFileProcessor.CreateInputFile(methodName));
		int err = 0;
		String errStr = new String();
		
		try
		{
			inputBuffer.append(xMLFileProcessor.WriteValueOf("CabinetName", cabinetName));
			inputBuffer.append(xMLFileProcessor.CloseInputFile());
			xMLFileProcessor.WriteFile(inputBuffer.toString());
			String response = jtsConnect.execute(inputBuffer.toString(), JTSEncoding);
			XMLParser xmlParser = new XMLParser(response);
			err = xmlParser.getErrorCode();
			errStr = xmlParser.getErrorMessage();

			// BuildVersion is parsed for every accepted code. For a nonzero code whose response
			// omits it, this raises the -1000 exception.
			if ( err == 0 || err == -1 || Math.abs(err) >= 50000 )
			{
				errorCodeOut.copy(new JPDBInteger(xmlParser.getErrorCode(),errStr));
				buildVersion.copy(new JPDBInteger(Integer.parseInt(xmlParser.getValueOf("BuildVersion"))));
			}
			
		}
		catch (Exception ex)
		{
			CImageServer.JerrLog.debug("Exception in NGOISGetVersion", ex);
			err = -1000;
			StringBuffer buf = new StringBuffer();
			buf.append(ex);
			errStr = buf.toString();
		}
		catch (Error erNN) 
		{
			CImageServer.JerrLog.debug("Error in NGOISGetVersion", erNN);
			err = -1000;
			StringBuffer buf = new StringBuffer();
			buf.append(erNN);
			errStr = buf.toString();
		}
		finally 
		{
			if (Math.abs(err) < 1100 && Math.abs(err)>0)
			{
				throw new JtsException(err,errStr);
			}
		}
	}
	
};


// end of class JtsImgSrvr
