package Jdts.Client;

import ISPack.CImageServer;
import Jdts.DataObject.JPDBFragment;
import Jdts.DataObject.JPDBFragmentComp;
import Jdts.DataObject.JPDBISReplicateDoc;
import Jdts.DataObject.JPDBISVolume;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBShort;
import Jdts.DataObject.JPDBString;
import Jdts.Parser.XMLFileProcessor;
import Jdts.Parser.XMLParser;
import Jdts.excp.JtsException;

import java.util.Enumeration;
import java.util.Vector;

/*
 * This class provides the client API for the image server commands.
 * It sends the commands to the TServer using the JtsConnection object.
 * It also handles the codes returned by the TServer for each command.
 */
public class JtsImgSrvr
{
	/**
	 * Character encoding passed to every execute call, so requests and responses are converted
	 * with ISO8859_1.
	 */
	private String	JTSEncoding	= "ISO8859_1";
	
	/**
	 * This member holds a reference to the JtsConnection object.<br>
	 * This reference is used for each command execution.
	 */
	public JtsConnection	jtsConnect;
	
	
	/**
	 * Description : Gets the volume block list used for compaction.
	 * 
	 * @param    sCabName		Name of the Cabinet.
	 * @param    iVolIdx		Index of the Volume.
	 * @param    iSiteId		Site Id. 
	 * @param    sStartTime 	Search within the start and end time.
	 * @param    sEndTime		Search within the start and end time.
	 * @param    iStartNum		Start record from which records are to be retrieved.
	 * @param    iNoOfRecords	Number of records to be fetched.
	 * @param    lNoOfBlocks	Number of blocks returned.
	 * @param    lErrorCode     Error Code returned by the server.
	 * @param    lRecordFetched	Number of records fetched.
	 * @param    lTotalRecords	Total number of records.
	 * @param    vReq			Receives the JPDBFragment entries.
	 *
	 * @exception JtsException
	 */
	
	public void NGOISGetVolBlockListForCompaction(	String sCabName,
													short iVolIdx,
													short iSiteId,
													String sStartTime,
													String sEndTime,
													int iStartNum,
													int iNoOfRecords,
													JPDBInteger lNoOfBlocks,
													JPDBInteger lErrorCode,
													JPDBInteger lRecordFetched,
													JPDBInteger lTotalRecords,
													Vector vReq) throws JtsException
	{
	
		String	sRequest;
		// This name is written at the start of the request, and the reply is parsed as the answer
		// to this command. The overload below sends the same command name.
		String sFuncName	= new String("NGOISGetVolBlockListForCompaction");
		XMLFileProcessor oXmlInputFile = new XMLFileProcessor();
		StringBuffer	sBuf	= new StringBuffer();
		sBuf.append(oXmlInputFile.CreateInputFile(sFuncName));
		int iOutLibErr	= 0;
		String sOutLibErrMesg	= new String("");	
		
		// Set the Input Params
		try
		{
			sBuf.append(oXmlInputFile.WriteValueOf("CabinetName",sCabName));
			sBuf.append(oXmlInputFile.WriteValueOf("VolumeIndex",String.valueOf(iVolIdx)));
			sBuf.append(oXmlInputFile.WriteValueOf("ClientSite",String.valueOf(iSiteId)));
			sBuf.append(oXmlInputFile.WriteValueOf("StartDate",sStartTime));
			sBuf.append(oXmlInputFile.WriteValueOf("EndDate",sEndTime));
			sBuf.append(oXmlInputFile.WriteValueOf("StartIndex",String.valueOf(iStartNum)));
			sBuf.append(oXmlInputFile.WriteValueOf("NoOfRecordsToFetch",String.valueOf(iNoOfRecords)));
			
			
			sBuf.append(oXmlInputFile.CloseInputFile());
			// The finished request is handed to WriteFile before it is sent. The string sent is
			// the same content, rebuilt from the buffer.
			oXmlInputFile.WriteFile(sBuf.toString());
		
			// Send the request to the TS
			sRequest = sBuf.toString();
			sRequest = jtsConnect.execute(sRequest,JTSEncoding);
			
			XMLParser oXmlParser	= new XMLParser(sRequest);
			iOutLibErr	= oXmlParser.getErrorCode();
			sOutLibErrMesg	= oXmlParser.getErrorMessage();
			
			// Parse the response if no error has occurred.
			if(iOutLibErr == 0 || iOutLibErr == -1 || Math.abs(iOutLibErr) >= 50000)
			{
				lErrorCode.copy(new JPDBInteger(oXmlParser.getErrorCode(),sOutLibErrMesg));
							
				if(iOutLibErr == 0)
				{
					// A missing or non-numeric NoOfBlocks makes parseInt throw. The catch below
					// turns that into error -1000, which is then thrown as a JtsException.
					lNoOfBlocks.copy(new JPDBInteger(Integer.parseInt(oXmlParser.getValueOf("NoOfBlocks"))));
					
					lRecordFetched.copy(	new JPDBInteger(
									Integer.parseInt(oXmlParser.getValueOf("NoOfRecordsFetched"))));
											
					lTotalRecords.copy(new JPDBInteger(
									Integer.parseInt(oXmlParser.getValueOf("TotalNoOfRecords"))));
					
					
					// The parser is told how many fragments to read from the NoOfBlocks just
					// returned, not from the record counts.
					Enumeration oEnumReq	= oXmlParser.getFragmentList(lNoOfBlocks.value).elements();
					// The caller's vector is cleared only on a successful reply. On any error it
					// keeps its earlier contents.
					vReq.removeAllElements();
					while(oEnumReq.hasMoreElements())
					{
						vReq.addElement((JPDBFragment)oEnumReq.nextElement());
					}
				}
			}
		}			
		catch(Exception e)
		{
			CImageServer.JerrLog.debug("Exception in NGOISGetVolBlockListForCompaction",e);
			// -1000 lies inside the 1 to 1099 range tested in finally, so every caught failure
			// reaches the caller as a JtsException whose message is the exception's toString.
			iOutLibErr = -1000;
			StringBuffer sErrMsg = new StringBuffer();
			sErrMsg.append(e);
			sOutLibErrMesg	= sErrMsg.toString();
		}
		catch(Error e)
		{
			CImageServer.JerrLog.debug("Error in NGOISGetVolBlockListForCompaction",e);
			iOutLibErr = -1000;
			StringBuffer sErrMsg = new StringBuffer();
			sErrMsg.append(e);
			sOutLibErrMesg	= sErrMsg.toString();
		}
		finally
		{
			// Codes whose absolute value is from 1 to 1099 are thrown. This covers -1 and -1000.
			// Zero and codes of 50000 or more return normally, and callers read those through
			// lErrorCode.
			if(Math.abs(iOutLibErr) < 1100 && Math.abs(iOutLibErr) > 0)
				throw new JtsException(iOutLibErr,sOutLibErrMesg);		
	
		}
		return;
		
	}
		
	/**
	 * Description : Gets the volume block list used for compaction, with a sort order and order type.
	 * 
	 * @param    sCabName		Name of the Cabinet.
	 * @param    iVolIdx		Index of the Volume.
	 * @param    iSiteId		Site Id. 
	 * @param    sStartTime 	Search within the start and end time.
	 * @param    sEndTime		Search within the start and end time.
	 * @param    iStartNum		Start record from which records are to be retrieved.
	 * @param    iNoOfRecords	Number of records to be fetched.
	 * @param    iSortOrder		Sort order.
	 * @param    cOrderType		Order type.
	 * @param    lNoOfBlocks	Number of blocks returned.
	 * @param    lErrorCode     Error Code returned by the server.
	 * @param    lRecordFetched	Number of records fetched.
	 * @param    lTotalRecords	Total number of records.
	 * @param    vReq			Receives the JPDBFragment entries.
	 *
	 * @exception JtsException
	 */
	public void NGOISGetVolBlockListForCompaction(	String sCabName,
													short iVolIdx,
													short iSiteId,
													String sStartTime,
													String sEndTime,
													int iStartNum,
													int iNoOfRecords,
													int iSortOrder,
													char cOrderType,
													JPDBInteger lNoOfBlocks,
													JPDBInteger lErrorCode,
													JPDBInteger lRecordFetched,
													JPDBInteger lTotalRecords,
													Vector vReq) throws JtsException
	{
	
		String	sRequest;
		String sFuncName	= new String("NGOISGetVolBlockListForCompaction");
		XMLFileProcessor oXmlInputFile = new XMLFileProcessor();
		StringBuffer	sBuf	= new StringBuffer();
		sBuf.append(oXmlInputFile.CreateInputFile(sFuncName));
		int iOutLibErr	= 0;
		String sOutLibErrMesg	= new String("");	
		
		// Set the Input Params
		try
		{
			sBuf.append(oXmlInputFile.WriteValueOf("CabinetName",sCabName));
			sBuf.append(oXmlInputFile.WriteValueOf("VolumeIndex",String.valueOf(iVolIdx)));
			sBuf.append(oXmlInputFile.WriteValueOf("ClientSite",String.valueOf(iSiteId)));
			sBuf.append(oXmlInputFile.WriteValueOf("StartDate",sStartTime));
			sBuf.append(oXmlInputFile.WriteValueOf("EndDate",sEndTime));
			sBuf.append(oXmlInputFile.WriteValueOf("StartIndex",String.valueOf(iStartNum)));
			sBuf.append(oXmlInputFile.WriteValueOf("NoOfRecordsToFetch",String.valueOf(iNoOfRecords)));
			sBuf.append(oXmlInputFile.WriteValueOf("SortOrder",String.valueOf(iSortOrder)));
			// The single order character is sent as a one-character string.
			sBuf.append(oXmlInputFile.WriteValueOf("OrderType",String.valueOf(cOrderType)));
			
			
			sBuf.append(oXmlInputFile.CloseInputFile());
			oXmlInputFile.WriteFile(sBuf.toString());
		
			// Send the request to the TS
			sRequest = sBuf.toString();
			sRequest = jtsConnect.execute(sRequest,JTSEncoding);
			
			XMLParser oXmlParser	= new XMLParser(sRequest);
			iOutLibErr	= oXmlParser.getErrorCode();
			sOutLibErrMesg	= oXmlParser.getErrorMessage();
			
			// Parse the response if no error has occurred.
			if(iOutLibErr == 0 || iOutLibErr == -1 || Math.abs(iOutLibErr) >= 50000)
			{
				lErrorCode.copy(new JPDBInteger(oXmlParser.getErrorCode(),sOutLibErrMesg));
							
				if(iOutLibErr == 0)
				{
					lNoOfBlocks.copy(new JPDBInteger(Integer.parseInt(oXmlParser.getValueOf("NoOfBlocks"))));
					
					lRecordFetched.copy(	new JPDBInteger(
									Integer.parseInt(oXmlParser.getValueOf("NoOfRecordsFetched"))));
											
					lTotalRecords.copy(new JPDBInteger(
									Integer.parseInt(oXmlParser.getValueOf("TotalNoOfRecords"))));
					
					
					// Fragment count comes from NoOfBlocks. The caller's vector is replaced only
					// when the reply code is 0.
					Enumeration oEnumReq	= oXmlParser.getFragmentList(lNoOfBlocks.value).elements();
					vReq.removeAllElements();
					while(oEnumReq.hasMoreElements())
					{
						vReq.addElement((JPDBFragment)oEnumReq.nextElement());
					}
				}
			}
		}			
		catch(Exception e)
		{
			CImageServer.JerrLog.debug("Exception in NGOISGetVolBlockListForCompaction",e);
			iOutLibErr = -1000;
			StringBuffer sErrMsg = new StringBuffer();
			sErrMsg.append(e);
			sOutLibErrMesg	= sErrMsg.toString();
		}
		catch(Error e)
		{
			CImageServer.JerrLog.debug("Error in NGOISGetVolBlockListForCompaction",e);
			iOutLibErr = -1000;
			StringBuffer sErrMsg = new StringBuffer();
			sErrMsg.append(e);
			sOutLibErrMesg	= sErrMsg.toString();
		}
		finally
		{
			// Caught failures (-1000) and server codes from 1 to 1099 in absolute value are thrown
			// here.
			if(Math.abs(iOutLibErr) < 1100 && Math.abs(iOutLibErr) > 0)
				throw new JtsException(iOutLibErr,sOutLibErrMesg);		
	
		}
		return;
		
	}

	
	/**
	 * Description : Gets the address and port of the Web Process for a site.
	 * 
	 * @param    sCabName		Name of the Cabinet.
	 * @param    iSiteId		Site Id.
	 * @param    sWebIpAddress	Web address sent with the request.	
	 * @param    iWebPort		Web port sent with the request.
	 * @param    iWebProcessId	Web Process Id. 
	 * @param    RetWebIPAddress Address of the Web Server.
	 * @param    RetPort		Port Number of the Web Server, -1 if none is returned.
	 * @param    lErrorCode     Error Code returned by the server.
	 *
	 * @exception JtsException
	 */
	public void NGOISWebProcessForSite(	String sCabName,
										short iSiteId,
										String sWebIpAddress,
										short iWebPort,
										short iWebProcessId,
										JPDBString RetWebIPAddress,
										JPDBShort RetPort,
										JPDBInteger lErrorCode)throws JtsException
	{
	
		String	sRequest;
		String sFuncName	= new String("NGOISWebProcessForSite");
		XMLFileProcessor oXmlInputFile = new XMLFileProcessor();
		StringBuffer	sBuf	= new StringBuffer();
		sBuf.append(oXmlInputFile.CreateInputFile(sFuncName));
		int iOutLibErr	= 0;
		String sOutLibErrMesg	= new String("");	
		
		// Set the Input Params
		try
		{
			sBuf.append(oXmlInputFile.WriteValueOf("CabinetName",sCabName));
			// Tag names here differ in case from the other commands (Siteid, WebProcessid) and are
			// sent exactly as written.
			sBuf.append(oXmlInputFile.WriteValueOf("Siteid",String.valueOf(iSiteId)));
			sBuf.append(oXmlInputFile.WriteValueOf("WebAddress",sWebIpAddress));
			sBuf.append(oXmlInputFile.WriteValueOf("WebPort",String.valueOf(iWebPort)));
			sBuf.append(oXmlInputFile.WriteValueOf("WebProcessid",String.valueOf(iWebProcessId)));
			
			sBuf.append(oXmlInputFile.CloseInputFile());
			oXmlInputFile.WriteFile(sBuf.toString());
		
			// Send the request to the TS
			
			sRequest = sBuf.toString();
			sRequest = jtsConnect.execute(sRequest,JTSEncoding);
			
			XMLParser oXmlParser	= new XMLParser(sRequest);
			iOutLibErr		= oXmlParser.getErrorCode();
			sOutLibErrMesg	= oXmlParser.getErrorMessage();
			
			// Parse the response if no error has occurred.
			if(iOutLibErr == 0 || iOutLibErr == -1 || Math.abs(iOutLibErr) >= 50000)
			{
				lErrorCode.copy(new JPDBInteger(oXmlParser.getErrorCode(),sOutLibErrMesg));
				if(iOutLibErr == 0)
				{
					RetWebIPAddress.copy(new JPDBString(oXmlParser.getValueOf("WebAddress")));
					String m_sTemp  =  oXmlParser.getValueOf("WebPort");				
					
					// An empty WebPort in the reply is reported as port -1 rather than failing in
					// parseShort. A value outside the short range still throws and becomes error
					// -1000.
					if ("".equals(m_sTemp))
					{
						RetPort.copy(new JPDBShort((short)-1));
					}
					else
					{
						RetPort.copy(new JPDBShort(Short.parseShort(m_sTemp)));
					}
					
				}
			}
		}			
		catch(Exception e)
		{
			CImageServer.JerrLog.debug("Exception in NGOISWebProcessForSite",e);
			iOutLibErr = -1000;
			StringBuffer sErrMsg = new StringBuffer();
			sErrMsg.append(e);
			sOutLibErrMesg	= sErrMsg.toString();
		}
		catch(Error e)
		{
			CImageServer.JerrLog.debug("Error in NGOISWebProcessForSite",e);
			iOutLibErr = -1000;
			StringBuffer sErrMsg = new StringBuffer();
			sErrMsg.append(e);
			sOutLibErrMesg	= sErrMsg.toString();
		}
		finally
		{
			// As in the other commands, absolute codes from 1 to 1099, including the caught -1000,
			// are thrown here.
			if(Math.abs(iOutLibErr) < 1100 && Math.abs(iOutLibErr) > 0)
				throw new JtsException(iOutLibErr,sOutLibErrMesg);		
	
		}
		return;
		
	}
	
	
	/**
	 * Description : Gets the Volume List of a site, used for compaction.
	 * 
	 * @param    sCabName		Name of the Cabinet.
	 * @param    iSiteId		Site Id.
	 * @param    lErrorCode     Error Code returned by the TS.
	 * @param    ltotalRecords	Total number of volume records returned.
	 * @param    vReq			Receives the JPDBISVolume entries.
	 *
	 * @exception JtsException
	 */
	public void NGOISGetVolumesInfoForSite(	String sCabName,
											short iSiteId,
											JPDBInteger lErrorCode,
											JPDBInteger ltotalRecords,
											Vector vReq)throws JtsException
	{
	
		String	sRequest;
		String sFuncName	= new String("NGOISGetVolumesInfoForSite");
		XMLFileProcessor oXmlInputFile = new XMLFileProcessor();
		StringBuffer	sBuf	= new StringBuffer();
		sBuf.append(oXmlInputFile.CreateInputFile(sFuncName));
		int iOutLibErr	= 0;
		String sOutLibErrMesg	= new String("");	
		
				
		// Set the Input Params
		try
		{
			
			sBuf.append(oXmlInputFile.WriteValueOf("CabinetName",sCabName));
			sBuf.append(oXmlInputFile.WriteValueOf("ClientSite",String.valueOf(iSiteId)));
		
			sBuf.append(oXmlInputFile.CloseInputFile());
			oXmlInputFile.WriteFile(sBuf.toString());
		
			// Send the request to the TS
			sRequest = sBuf.toString();
			sRequest = jtsConnect.execute(sRequest,JTSEncoding);
			
			XMLParser oXmlParser	= new XMLParser(sRequest);
			iOutLibErr	= oXmlParser.getErrorCode();
			sOutLibErrMesg	= oXmlParser.getErrorMessage();
			
			// Parse the response if no error has occurred.
			if(iOutLibErr == 0 || iOutLibErr == -1 || Math.abs(iOutLibErr) >= 50000)
			{
				lErrorCode.copy(new JPDBInteger(oXmlParser.getErrorCode(), sOutLibErrMesg));
				
				if(iOutLibErr == 0)
				{
					// TotalNoOfRecords serves as both the reported total and the number of volume
					// entries the parser reads.
					ltotalRecords.copy(new JPDBInteger(Integer.parseInt(oXmlParser.getValueOf("TotalNoOfRecords"))));
								
				
					Enumeration oEnumReq	= oXmlParser.getVolumesListforSite(ltotalRecords.value).elements();
					// The caller's vector is replaced only when the reply code is 0.
					vReq.removeAllElements();
					while(oEnumReq.hasMoreElements())
						vReq.addElement((JPDBISVolume)oEnumReq.nextElement());
				}
			}
		}			
		catch(Exception e)
		{
			CImageServer.JerrLog.debug("Exception in NGOISGetVolumesInfoForSite",e);
			iOutLibErr = -1000;
			StringBuffer sErrMsg = new StringBuffer();
			sErrMsg.append(e);
			sOutLibErrMesg	= sErrMsg.toString();
		}
		catch(Error e)
		{
			CImageServer.JerrLog.debug("Error in NGOISGetVolumesInfoForSite",e);
			iOutLibErr = -1000;
			StringBuffer sErrMsg = new StringBuffer();
			sErrMsg.append(e);
			sOutLibErrMesg	= sErrMsg.toString();
		}
		finally
		{
			if(Math.abs(iOutLibErr) < 1100 && Math.abs(iOutLibErr) > 0)
				throw new JtsException(iOutLibErr,sOutLibErrMesg);		
	
		}
		return;
		
	}
	
	
	
	/**
	 * Description : Gets information about a volume block.
	 * 
	 * @param    sCabName		Name of the Cabinet.
	 * @param    iVolIdx		Volume Index.
	 * @param    iSiteId		Site Id.
	 * @param    iVolBlockId	Volume Block Id.
	 * @param    Version		Version of the block.	
	 * @param    VolBlockHeader	Volume block header.
	 * @param    iOldVolumeId   Old Volume Id.
	 * @param    iDiskId		Disk Id.
	 * @param    lErrorCode     Error Code returned by the server.
	 *
	 * @exception JtsException
	 */
	public void NGOISGetVolBlockInfo(	String sCabName,
										short iVolIdx,
										short iSiteId,
										int iVolBlockId,
										JPDBString Version,
										JPDBShort VolBlockHeader,
										JPDBShort iOldVolumeId,
										JPDBShort iDiskId,
										JPDBInteger lErrorCode)throws JtsException
	{
	
		String	sRequest;
		String sFuncName	= new String("NGOISGetVolBlockInfo");
		XMLFileProcessor oXmlInputFile = new XMLFileProcessor();
		StringBuffer	sBuf	= new StringBuffer();
		sBuf.append(oXmlInputFile.CreateInputFile(sFuncName));
		int iOutLibErr	= 0;
		String sOutLibErrMesg	= new String("");	
		
		// Set the Input Params
		try
		{
			sBuf.append(oXmlInputFile.WriteValueOf("CabinetName",sCabName));
			sBuf.append(oXmlInputFile.WriteValueOf("VolumeIndex",String.valueOf(iVolIdx)));
			sBuf.append(oXmlInputFile.WriteValueOf("ClientSite",String.valueOf(iSiteId)));
			sBuf.append(oXmlInputFile.WriteValueOf("VolBlockId",String.valueOf(iVolBlockId)));
			
			
			
			sBuf.append(oXmlInputFile.CloseInputFile());
			oXmlInputFile.WriteFile(sBuf.toString());
		
			// Send the request to the TS
			sRequest = sBuf.toString();
			sRequest = jtsConnect.execute(sRequest,JTSEncoding);
			
			XMLParser oXmlParser	= new XMLParser(sRequest);
			iOutLibErr	= oXmlParser.getErrorCode();
			sOutLibErrMesg	= oXmlParser.getErrorMessage();
			
			// Parse the response if no error has occurred.
			if(iOutLibErr == 0 || iOutLibErr == -1 || Math.abs(iOutLibErr) >= 50000)
			{
				lErrorCode.copy(new JPDBInteger(oXmlParser.getErrorCode(),sOutLibErrMesg));
				if(iOutLibErr == 0)
				{
					Version.copy(new JPDBString(oXmlParser.getValueOf("Version")));
					// Each of these three values must parse as a short. A missing or out-of-range
					// value throws, and no later output is written. Outputs copied before the
					// failure keep their new values.
					VolBlockHeader.copy(new JPDBShort(Short.parseShort(oXmlParser.getValueOf("VolBlockHeader"))));
					iOldVolumeId.copy(new JPDBShort(Short.parseShort(oXmlParser.getValueOf("OldVolumeId"))));
					iDiskId.copy(new JPDBShort(Short.parseShort(oXmlParser.getValueOf("DiskId"))));
				}
			}
		}			
		catch(Exception e)
		{
			CImageServer.JerrLog.debug("Exception in NGOISGetVolBlockInfo",e);
			iOutLibErr = -1000;
			StringBuffer sErrMsg = new StringBuffer();
			sErrMsg.append(e);
			sOutLibErrMesg	= sErrMsg.toString();
		}
		catch(Error e)
		{
			CImageServer.JerrLog.debug("Error in NGOISGetVolBlockInfo",e);
			iOutLibErr = -1000;
			StringBuffer sErrMsg = new StringBuffer();
			sErrMsg.append(e);
			sOutLibErrMesg	= sErrMsg.toString();
		}
		finally
		{
			if(Math.abs(iOutLibErr) < 1100 && Math.abs(iOutLibErr) > 0)
				throw new JtsException(iOutLibErr,sOutLibErrMesg);		
	
		}
		return;
		
	}
	
	
	/**
	 * Description : Gets the total and free sizes of the volumes, used for pre compaction.
	 * 
	 * @param    sCabName					Name of the Cabinet.
	 * @param    lErrorCode     			Not set by this command.
	 * @param    ltotalPrecomComapRecords	Receives the total size entries.
	 * @param    lFreePrecomComapRecords	Receives the free size entries.
	 * @param    lRecTotal    				Number of entries returned for total volume size.
	 * @param    lRecFree					Number of entries returned for free volume size.
	 *
	 * @exception JtsException
	 */
	public void NGOISGetPreCompactionInfo(	String sCabName,
			JPDBInteger lErrorCode,
			Vector ltotalPrecomComapRecords,
			Vector lFreePrecomComapRecords,
			JPDBInteger lRecTotal,
			JPDBInteger lRecFree
			)throws JtsException
	{
		String	sRequest;
		String sFuncName	= new String("NGOISGetPreCompactionInfo");
		XMLFileProcessor oXmlInputFile = new XMLFileProcessor();
		StringBuffer	sBuf	= new StringBuffer();
		sBuf.append(oXmlInputFile.CreateInputFile(sFuncName));
		int iOutLibErr	= 0;
		String sOutLibErrMesg	= new String("");	
		
		int index1 = 0;
		int index2 = 0;
		
		
		// Set the Input Params
		try
		{
			sBuf.append(oXmlInputFile.WriteValueOf("CabinetName",sCabName));
			sBuf.append(oXmlInputFile.CloseInputFile());
			oXmlInputFile.WriteFile(sBuf.toString());
		
			// Send the request to the TS
			sRequest = sBuf.toString();
			sRequest = jtsConnect.execute(sRequest,JTSEncoding);
			
			XMLParser oXmlParser	= new XMLParser(sRequest);
			iOutLibErr	= oXmlParser.getErrorCode();
			sOutLibErrMesg	= oXmlParser.getErrorMessage();
			
			// Parse the response if no error has occurred.
			if(iOutLibErr == 0)
			{
				
				// The total-size list is filled before the free-size count is read. If the
				// free-size part fails, the total outputs are already replaced while the free
				// outputs are unchanged.
				int iRecTotal = Integer.parseInt(oXmlParser.getValueOf("NoOfRecordsforTotalSize"));
				lRecTotal.copy(new JPDBInteger(iRecTotal));
								
				
				// Entry count for the total-size list comes from NoOfRecordsforTotalSize.
				Enumeration oEnumVol1	= oXmlParser.getSiteVolumeTotalSize(iRecTotal).elements();
				ltotalPrecomComapRecords.removeAllElements();
				while(oEnumVol1.hasMoreElements())
				{
					ltotalPrecomComapRecords.addElement((JPDBISReplicateDoc)oEnumVol1.nextElement());
				}
				
				int iRecFree = Integer.parseInt(oXmlParser.getValueOf("NoOfRecordsforFreeSize"));
				lRecFree.copy(new JPDBInteger(iRecFree));
								
				
				// Entry count for the free-size list comes from NoOfRecordsforFreeSize, read
				// separately from the total-size count.
				Enumeration oEnumVol2	= oXmlParser.getSiteVolumeFreeSize(iRecFree).elements();
				lFreePrecomComapRecords.removeAllElements();
				while(oEnumVol2.hasMoreElements())
				{
					lFreePrecomComapRecords.addElement((JPDBISReplicateDoc)oEnumVol2.nextElement());
				}
			}
		}
		catch(Exception e)
		{
			CImageServer.JerrLog.debug("Exception in NGOISGetPreCompactionInfo",e);
			iOutLibErr = -1000;
			StringBuffer sErrMsg = new StringBuffer();
			sErrMsg.append(e);
			sOutLibErrMesg	= sErrMsg.toString();
		}
		catch(Error e)
		{
			CImageServer.JerrLog.debug("Error in NGOISGetPreCompactionInfo",e);
			iOutLibErr = -1000;
			StringBuffer sErrMsg = new StringBuffer();
			sErrMsg.append(e);
			sOutLibErrMesg	= sErrMsg.toString();
		}
		finally
		{
			// Caught failures (-1000) and server codes from 1 to 1099 in absolute value are thrown
			// to the caller.
			if(Math.abs(iOutLibErr) < 1100 && Math.abs(iOutLibErr) > 0)
				throw new JtsException(iOutLibErr,sOutLibErrMesg);		
		}
		return;
	}
	
	
	/**
	 * Description : Fetches the compaction audit report of a volume.
	 * 
	 * @param    sCabName			Name of the Cabinet.
	 * @param    iVolIdx			Volume Index.
	 * @param    iSiteId			Site Id. 
	 * @param    sStartTime			Search within the start and end time.
	 * @param    sEndTime			Search within the start and end time.	
	 * @param    lErrorCode     	Error Code returned by the server.
	 * @param    countFragment		Number of fragments returned.
	 * @param    vACLAuditRecords 	Receives the JPDBFragmentComp entries.
	 *
	 * @exception JtsException
	 */
	
	public void NGOISFetchAuditReport(	String sCabName,
										short iVolIdx,
										short iSiteId,
										String sStartTime,
										String sEndTime,
										JPDBInteger lErrorCode,
										JPDBInteger countFragment,
										Vector vACLAuditRecords) throws JtsException
	{
	
		String	sRequest;
		String sFuncName	= new String("NGOISFetchAuditReport");
		XMLFileProcessor oXmlInputFile = new XMLFileProcessor();
		StringBuffer	sBuf	= new StringBuffer();
		sBuf.append(oXmlInputFile.CreateInputFile(sFuncName));
		int iOutLibErr	= 0;
		String sOutLibErrMesg	= new String("");	
		
		// Set the Input Params
		try
		{
			sBuf.append(oXmlInputFile.WriteValueOf("CabinetName",sCabName));
			sBuf.append(oXmlInputFile.WriteValueOf("VolumeIndex",String.valueOf(iVolIdx)));
			sBuf.append(oXmlInputFile.WriteValueOf("ClientSite",String.valueOf(iSiteId)));
			sBuf.append(oXmlInputFile.WriteValueOf("StartDate",sStartTime));
			sBuf.append(oXmlInputFile.WriteValueOf("EndDate",sEndTime));
			
												
			sBuf.append(oXmlInputFile.CloseInputFile());
			oXmlInputFile.WriteFile(sBuf.toString());
		
			// Send the request to the TS
			sRequest = sBuf.toString();
			sRequest = jtsConnect.execute(sRequest,JTSEncoding);
			
			XMLParser oXmlParser	= new XMLParser(sRequest);
			iOutLibErr	= oXmlParser.getErrorCode();
			sOutLibErrMesg	= oXmlParser.getErrorMessage();
						
			// Parse the response if no error has occurred.
			if(iOutLibErr == 0 || iOutLibErr == -1 || Math.abs(iOutLibErr) >= 50000)
			{
				lErrorCode.copy(new JPDBInteger(oXmlParser.getErrorCode(),sOutLibErrMesg));
				
				if(iOutLibErr == 0)
				{
					// The reply tag is read as "countFragment", in this exact case, and its value
					// sets how many audit entries the parser reads.
					countFragment.copy(new JPDBInteger(Integer.parseInt(oXmlParser.getValueOf("countFragment"))));
									
					Enumeration oEnumReq	= oXmlParser.getCompFragmentList(countFragment.value).elements();
					// The caller's vector is cleared only on code 0, so an error reply leaves
					// earlier audit entries in place.
					vACLAuditRecords.removeAllElements();
					while(oEnumReq.hasMoreElements())
					{
						vACLAuditRecords.addElement((JPDBFragmentComp)oEnumReq.nextElement());
					}
				}
			}
		}			
		catch(Exception e)
		{
			CImageServer.JerrLog.debug("Exception in NGOISFetchAuditReport",e);
			iOutLibErr = -1000;
			StringBuffer sErrMsg = new StringBuffer();
			sErrMsg.append(e);
			sOutLibErrMesg	= sErrMsg.toString();
		}
		catch(Error e)
		{
			CImageServer.JerrLog.debug("Error in NGOISFetchAuditReport",e);
			iOutLibErr = -1000;
			StringBuffer sErrMsg = new StringBuffer();
			sErrMsg.append(e);
			sOutLibErrMesg	= sErrMsg.toString();
		}
		finally
		{
			// The caught -1000 and server codes from 1 to 1099 in absolute value are thrown. Other
			// codes are reported only through lErrorCode.
			if(Math.abs(iOutLibErr) < 1100 && Math.abs(iOutLibErr) > 0)
				throw new JtsException(iOutLibErr,sOutLibErrMesg);		
	
		}
		return;
		
	}
	
			
}
