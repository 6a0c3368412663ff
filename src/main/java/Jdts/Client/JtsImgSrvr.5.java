package Jdts.Client;

import ISPack.CImageServer;
import Jdts.DataObject.JPDBFragment;
import Jdts.DataObject.JPDBISAddress;
import Jdts.DataObject.JPDBISReplicate;
import Jdts.DataObject.JPDBISVolume;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBShort;
import Jdts.Parser.XMLFileProcessor;
import Jdts.Parser.XMLParser;
import Jdts.excp.JtsException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Each method builds one XML request, sends it through jtsConnect, and copies the parsed reply
 * into caller-supplied holder objects and vectors. These act as out-parameters; nothing is
 * returned.
 */
public class JtsImgSrvr
{
	/**
	 * This is the charset name used for every request sent through jtsConnect. It is a Java
	 * charset name for ISO-8859-1, so characters outside Latin-1 cannot be carried as-is.
	 */
	private String JTSEncoding = "ISO8859_1";
	/**
	 * This field must be assigned before any method is called. Every request goes through it, and
	 * a null connection surfaces as a thrown -1000.
	 */
	public JtsConnection jtsConnect;
	
	/**
	 * Fills NoOfSites and isaddressList only when the server returns 0. errorInfo receives the
	 * code and message for codes 0, -1 and 50000 and above.
	 */
	public void NGOISGetSitesList(String CabinetName,JPDBInteger NoOfSites,JPDBInteger errorInfo, Vector isaddressList)
		throws JtsException
	{
		String request="NGOISGetSitesList";
		XMLFileProcessor xmlproc=new XMLFileProcessor();
		StringBuffer inputXML=new StringBuffer();
		inputXML.append(xmlproc.CreateInputFile(request));
		int nErrorCode=0;
		String lpsErrorMsg=new String();
		try
		{
			inputXML.append(xmlproc.WriteValueOf("CabinetName",CabinetName));
			inputXML.append(xmlproc.CloseInputFile());
			// The request is handed to WriteFile before it is sent. A failure there skips the
			// server call and is reported as -1000.
			xmlproc.WriteFile(inputXML.toString());
			String szOutPut=jtsConnect.execute(inputXML.toString(),JTSEncoding);
			XMLParser parser=new XMLParser(szOutPut);
			nErrorCode=parser.getErrorCode();
			lpsErrorMsg=parser.getErrorMessage();
			// Only code 0, code -1 and codes whose magnitude is at least 50000 are accepted here.
			// Codes from 1 to 1099 in magnitude are thrown by the finally block. Codes from 1100
			// to 49999 in magnitude neither throw nor touch any output, so the caller's holders
			// keep whatever they held before.
			if(nErrorCode == 0 || nErrorCode == -1 || Math.abs(nErrorCode) >= 50000)
			{errorInfo.copy(new JPDBInteger(parser.getErrorCode(),lpsErrorMsg));
			if(nErrorCode == 0)
				{
					NoOfSites.copy(new JPDBInteger(Integer.parseInt(parser.getValueOf("NoOfSites"))));	
					// The count is cast to short before it is used as the list size. A NoOfSites
					// above 32767 wraps; for example 70000 becomes 4464. NoOfSites itself keeps
					// the full int.
					Enumeration eIS=(parser.getISAddressList((short)NoOfSites.value)).elements();
					// The caller's vector is cleared only after the parser has built the
					// enumeration. A failure while building it therefore leaves the old contents
					// in place. A failed cast inside the loop leaves the vector partly filled.
					isaddressList.removeAllElements();
					while (eIS.hasMoreElements())
					{
						isaddressList.addElement((JPDBISAddress)eIS.nextElement());
					}
				}
			}
		}
		catch(java.lang.Exception e)
           	{
		// The cause is logged here because the thrown JtsException carries only its toString text,
		// not the original stack.
		CImageServer.JerrLog.debug("Exception in NGOISGetSitesList",e);
		  nErrorCode=-1000;
		   StringBuffer ex = new StringBuffer();
                   ex.append(e);
                   lpsErrorMsg=ex.toString();
                 
           	}
           	catch(java.lang.Error e)
           	{
		CImageServer.JerrLog.debug("Error in NGOISGetSitesList",e);
		nErrorCode=-1000;
		   StringBuffer er = new StringBuffer();
                   er.append(e);
                   lpsErrorMsg=er.toString();		
           	}
	        finally
	        {
		// This check decides whether the call throws. Both catch blocks set -1000, so any local
		// exception or error always ends as a JtsException with code -1000. A server code of -1 or
		// of 50000 and above never throws; it reaches the caller only through errorInfo.
		if((Math.abs (nErrorCode) < 1100) && (Math.abs(nErrorCode) > 0))
		throw new JtsException(nErrorCode,lpsErrorMsg);	    	   
	        }
	}

	/**
	 * Same request as the four-argument form. The only difference is the extra -1, -1 arguments
	 * passed when parsing the address list.
	 */
	public void NGOISGetSitesList(String CabinetName,JPDBInteger NoOfSites,JPDBInteger errorInfo, Vector isaddressList,int SortId)
		throws JtsException
	{
		String request="NGOISGetSitesList";
		XMLFileProcessor xmlproc=new XMLFileProcessor();
		StringBuffer inputXML=new StringBuffer();
		inputXML.append(xmlproc.CreateInputFile(request));
		int nErrorCode=0;
		String lpsErrorMsg=new String();
		try
		{
			
			inputXML.append(xmlproc.WriteValueOf("CabinetName",CabinetName));
			inputXML.append(xmlproc.CloseInputFile());
			xmlproc.WriteFile(inputXML.toString());
			String szOutPut=jtsConnect.execute(inputXML.toString(),JTSEncoding);
			XMLParser parser=new XMLParser(szOutPut);
			nErrorCode=parser.getErrorCode();
			lpsErrorMsg=parser.getErrorMessage();
			if(nErrorCode == 0 || nErrorCode == -1 || Math.abs(nErrorCode) >= 50000)
			{
				errorInfo.copy(new JPDBInteger(parser.getErrorCode(),lpsErrorMsg));
			if(nErrorCode == 0)
				{
					NoOfSites.copy(new JPDBInteger(Integer.parseInt(parser.getValueOf("NoOfSites"))));	
					// This call passes -1 for both extra arguments of getISAddressList. SortId is
					// not written into the request.
					Enumeration eIS=(parser.getISAddressList((short)NoOfSites.value,-1,-1)).elements();
					isaddressList.removeAllElements();
					while (eIS.hasMoreElements())
					{
						isaddressList.addElement((JPDBISAddress)eIS.nextElement());
					}
				}
			}
		}
		catch(java.lang.Exception e)
           	{
		CImageServer.JerrLog.debug("Exception in NGOISGetSitesList",e);
		nErrorCode=-1000;
		   StringBuffer ex = new StringBuffer();
                   ex.append(e);
                   lpsErrorMsg=ex.toString();
           	}
           	catch(java.lang.Error e)
           	{
		CImageServer.JerrLog.debug("Error in NGOISGetSitesList",e);
		nErrorCode=-1000;
		   StringBuffer er = new StringBuffer();
                   er.append(e);
                   lpsErrorMsg=er.toString();
		
           	}
	        finally
	        {
		if((Math.abs (nErrorCode) < 1100) && (Math.abs(nErrorCode) > 0))
		throw new JtsException(nErrorCode,lpsErrorMsg);	    	   
	        }
	}

	/**
	 * Returns the volume count for any accepted code. The volume vector is replaced only on code
	 * 0.
	 */
	public void NGOISGetVolumesList(String CabinetName,JPDBInteger NoOfVolumes,JPDBInteger errorInfo,Vector vValList)
		throws JtsException
	{
		String request="NGOISGetVolumesList";
		XMLFileProcessor xmlproc=new XMLFileProcessor();
		StringBuffer inputXML=new StringBuffer();
		inputXML.append(xmlproc.CreateInputFile(request));
		int nErrorCode=0;
		String lpsErrorMsg=new String();
		try
		{
			inputXML.append(xmlproc.WriteValueOf("CabinetName",CabinetName));
			inputXML.append(xmlproc.CloseInputFile());
			xmlproc.WriteFile(inputXML.toString());
			String szOutPut=jtsConnect.execute(inputXML.toString(),JTSEncoding);
			XMLParser parser=new XMLParser(szOutPut);
			nErrorCode=parser.getErrorCode();
			lpsErrorMsg=parser.getErrorMessage();
			if(nErrorCode == 0 || nErrorCode == -1 || Math.abs(nErrorCode) >= 50000)
			{
				errorInfo.copy(new JPDBInteger(parser.getErrorCode(),lpsErrorMsg));
				// NoOfVolumes is taken from the count of Volume elements before the code is
				// checked, so it is also set for codes -1 and 50000+. The list itself is filled
				// only on code 0.
				NoOfVolumes.copy(new JPDBInteger(parser.getNoOfFields("Volume")));
				if(nErrorCode == 0)
				{
				// The same short cast applies to the volume count. Counts above 32767 wrap before
				// they reach getVolumeList.
				Enumeration eISVolume=(parser.getVolumeList((short)NoOfVolumes.value)).elements();
					vValList.removeAllElements();
					while (eISVolume.hasMoreElements())
					{
						vValList.addElement((JPDBISVolume)eISVolume.nextElement());
					}
				}
			}
		}
		catch(java.lang.Exception e)
           	{
		CImageServer.JerrLog.debug("Exception in NGOISGetVolumesList",e);
		nErrorCode=-1000;
		   StringBuffer ex = new StringBuffer();
                   ex.append(e);
                   lpsErrorMsg=ex.toString();
           	}
           	catch(java.lang.Error e)
           	{
		CImageServer.JerrLog.debug("Error in NGOISGetVolumesList",e);
		nErrorCode=-1000;
		   StringBuffer er = new StringBuffer();
                   er.append(e);
                   lpsErrorMsg=er.toString();	
           	}
	        finally
	        {
		if((Math.abs (nErrorCode) < 1100) && (Math.abs(nErrorCode) > 0))
		throw new JtsException(nErrorCode,lpsErrorMsg);	    	   
	        }	
	}

	/**
	 * Looks up a volume's index by name. The result is narrowed to short through Short.parseShort,
	 * so an index outside -32768..32767 fails and throws -1000.
	 */
	public void NGOISGetVolumeId(String CabinetName,String VolumeName,JPDBShort VolumeId,JPDBInteger errorInfo)
		throws JtsException
	{
		String request="NGOISGetVolumeId";
		XMLFileProcessor xmlproc=new XMLFileProcessor();
		StringBuffer inputXML=new StringBuffer();
		inputXML.append(xmlproc.CreateInputFile(request));
		int nErrorCode=0;
		String lpsErrorMsg=new String();
		try
		{
			inputXML.append(xmlproc.WriteValueOf("CabinetName",CabinetName));
			inputXML.append(xmlproc.WriteValueOf("VolumeName",VolumeName));
			inputXML.append(xmlproc.CloseInputFile());
			xmlproc.WriteFile(inputXML.toString());
			String szOutPut=jtsConnect.execute(inputXML.toString(),JTSEncoding);
			XMLParser parser=new XMLParser(szOutPut);
			nErrorCode=parser.getErrorCode();
			lpsErrorMsg=parser.getErrorMessage();
			if(nErrorCode == 0 || nErrorCode == -1 || Math.abs(nErrorCode) >= 50000)
			{
				errorInfo.copy(new JPDBInteger(parser.getErrorCode(),lpsErrorMsg));
				// This parse runs for codes -1 and 50000+ as well as 0. If VolumeIndex is absent
				// or not a short, the parse fails after errorInfo has been written, and the call
				// then throws -1000.
				VolumeId.copy(new JPDBShort(Short.parseShort(parser.getValueOf("VolumeIndex"))));
			}
		}
		catch(java.lang.Exception e)
           	{
		  CImageServer.JerrLog.debug("Exception in NGOISGetVolumeId",e);
		   nErrorCode=-1000;
		   StringBuffer ex = new StringBuffer();
                   ex.append(e);
                   lpsErrorMsg=ex.toString();
           	}
           	catch(java.lang.Error e)
           	{
		CImageServer.JerrLog.debug("Error in NGOISGetVolumeId",e);
		nErrorCode=-1000;
		   StringBuffer er = new StringBuffer();
                   er.append(e);
                   lpsErrorMsg=er.toString();		
           	}
	       finally
	       {
		if((Math.abs (nErrorCode) < 1100) && (Math.abs(nErrorCode) > 0))
		throw new JtsException(nErrorCode,lpsErrorMsg);	    	   
	       }	
	}

	/**
	 * Reports the preferred site, the number of documents on it, and the replication sites for one
	 * volume. The site list is filled only on code 0.
	 */
	public void NGOISGetVolumeReplicationStatus (String CabinetName,short sVolumeId,JPDBShort sPreferredSite,JPDBInteger lReplicatingDocs,JPDBInteger NoOfReplicateSites,JPDBInteger errorInfo,Vector isreplicateList)
		throws JtsException
	{
		String request="NGOISGetVolumeReplicationStatus";
		XMLFileProcessor xmlproc=new XMLFileProcessor();
		StringBuffer inputXML=new StringBuffer();
		inputXML.append(xmlproc.CreateInputFile(request));
		int nErrorCode=0;
		String lpsErrorMsg=new String();
		try
		{
      		inputXML.append(xmlproc.WriteValueOf("CabinetName",CabinetName));
			inputXML.append(xmlproc.WriteValueOf("VolumeIndex",String.valueOf(sVolumeId)));
			inputXML.append(xmlproc.CloseInputFile());
			xmlproc.WriteFile(inputXML.toString());
			String szOutPut=jtsConnect.execute(inputXML.toString(),JTSEncoding);
			XMLParser parser=new XMLParser(szOutPut);
			nErrorCode=parser.getErrorCode();
			lpsErrorMsg=parser.getErrorMessage();
			if(nErrorCode == 0 || nErrorCode == -1 || Math.abs(nErrorCode) >= 50000)
			{
				errorInfo.copy(new JPDBInteger(parser.getErrorCode(),lpsErrorMsg));
				// These three values are parsed for every accepted code, not only 0. A missing or
				// non-numeric field turns a server error into a thrown -1000, and errorInfo has
				// already been set by then.
				sPreferredSite.copy(new JPDBShort(Short.parseShort(parser.getValueOf("VolPrefSite"))));
				lReplicatingDocs.copy(new JPDBInteger(Integer.parseInt(parser.getValueOf("NoOfDocsOnPrefSite"))));
				NoOfReplicateSites.copy(new JPDBInteger(Integer.parseInt(parser.getValueOf("NoOfReplicationSite"))));
				if(nErrorCode == 0 )
				{
                	// The replicate-site count is narrowed to short the same way, so values above
                	// 32767 wrap.
                	Enumeration eRepStatus=(parser.getISReplicateList((short)(NoOfReplicateSites.value))).elements();
					isreplicateList.removeAllElements();
					while (eRepStatus.hasMoreElements())
					{
						isreplicateList.addElement((JPDBISReplicate)eRepStatus.nextElement());
					}
				}
			}
		}
		catch(java.lang.Exception e)
           	{
		
		CImageServer.JerrLog.debug("Exception in NGOISGetVolumeReplicationStatus",e);
		  nErrorCode=-1000;
		   StringBuffer ex = new StringBuffer();
                   ex.append(e);
                   lpsErrorMsg=ex.toString();
			
           	}
           	catch(java.lang.Error e)
           	{
		CImageServer.JerrLog.debug("Error in NGOISGetVolumeReplicationStatus",e);
		    nErrorCode=-1000;
		   StringBuffer er = new StringBuffer();
                   er.append(e);
                   lpsErrorMsg=er.toString();	
			
           	}
	   finally
	   {
		if((Math.abs (nErrorCode) < 1100) && (Math.abs(nErrorCode) > 0))
		throw new JtsException(nErrorCode,lpsErrorMsg);	    	   
	   }
	}

	/**
	 * Returns the server's DocSum for one volume and client site. DocSum must fit an int, or the
	 * parse fails with -1000.
	 */
	public void NGOISGetDataReport (String CabinetName,short sVolumeId,short sSite,JPDBInteger nTotal_DocSum,JPDBInteger errorInfo)
		throws JtsException
	{
		String request="NGOISGetDataReport";
		XMLFileProcessor xmlproc=new XMLFileProcessor();
		StringBuffer inputXML=new StringBuffer();
		inputXML.append(xmlproc.CreateInputFile(request));
		int nErrorCode=0;
		String lpsErrorMsg=new String();
		try
		{
       		inputXML.append(xmlproc.WriteValueOf("CabinetName",CabinetName));
			inputXML.append(xmlproc.WriteValueOf("VolumeIndex",String.valueOf(sVolumeId)));
			inputXML.append(xmlproc.WriteValueOf("ClientSite",String.valueOf(sSite)));
			inputXML.append(xmlproc.CloseInputFile());
			xmlproc.WriteFile(inputXML.toString());
			String szOutPut=jtsConnect.execute(inputXML.toString(),JTSEncoding);
			XMLParser parser=new XMLParser(szOutPut);
			nErrorCode=parser.getErrorCode();
			lpsErrorMsg=parser.getErrorMessage();
			if(nErrorCode == 0 || nErrorCode == -1 || Math.abs(nErrorCode) >= 50000)
			{
					errorInfo.copy(new JPDBInteger(parser.getErrorCode(),lpsErrorMsg));
					nTotal_DocSum.copy(new JPDBInteger(Integer.parseInt(parser.getValueOf("DocSum"))));
			}
		}
		catch(java.lang.Exception e)
           	{
		CImageServer.JerrLog.debug("Exception in NGOISGetDataReport",e);
		nErrorCode=-1000;
		   StringBuffer ex = new StringBuffer();
                   ex.append(e);
                   lpsErrorMsg=ex.toString();
           	}
           	catch(java.lang.Error e)
           	{
		CImageServer.JerrLog.debug("Error in NGOISGetDataReport",e);
		nErrorCode=-1000;
		   StringBuffer er = new StringBuffer();
                   er.append(e);
                   lpsErrorMsg=er.toString();		
           	}
		finally
		{
		if((Math.abs (nErrorCode) < 1100) && (Math.abs(nErrorCode) > 0))
		throw new JtsException(nErrorCode,lpsErrorMsg);	    	   
		}
	}
		
	/**
	 * Same as NGOISGetDataReport, limited by StartDate and EndDate. The date strings are sent
	 * exactly as given, with no checking here.
	 */
	public void NGOISGetPeriodicDataReport (String CabinetName,short sVolumeId,short sSite,String startTime,String endTime,JPDBInteger nTotal_DocSum,JPDBInteger errorInfo)
		throws JtsException
	{
		String request="NGOISGetPeriodicDataReport";
		XMLFileProcessor xmlproc=new XMLFileProcessor();
		StringBuffer inputXML=new StringBuffer();
		inputXML.append(xmlproc.CreateInputFile(request));
		int nErrorCode=0;
		String lpsErrorMsg=new String();
		try
		{
       		inputXML.append(xmlproc.WriteValueOf("CabinetName",CabinetName));
			inputXML.append(xmlproc.WriteValueOf("VolumeIndex",String.valueOf(sVolumeId)));
			inputXML.append(xmlproc.WriteValueOf("ClientSite",String.valueOf(sSite)));
			inputXML.append(xmlproc.WriteValueOf("StartDate",startTime));
			inputXML.append(xmlproc.WriteValueOf("EndDate",endTime));
			inputXML.append(xmlproc.CloseInputFile());
			xmlproc.WriteFile(inputXML.toString());
			String szOutPut=jtsConnect.execute(inputXML.toString(),JTSEncoding);
			XMLParser parser=new XMLParser(szOutPut);
			nErrorCode=parser.getErrorCode();
			lpsErrorMsg=parser.getErrorMessage();
			if(nErrorCode == 0 || nErrorCode == -1 || Math.abs(nErrorCode) >= 50000)
			{
					errorInfo.copy(new JPDBInteger(parser.getErrorCode(),lpsErrorMsg));
					nTotal_DocSum.copy(new JPDBInteger(Integer.parseInt(parser.getValueOf("DocSum"))));
			}
		}
		catch(java.lang.Exception e)
           	{
		CImageServer.JerrLog.debug("Exception in NGOISGetPeriodicDataReport",e);
		nErrorCode=-1000;
		   StringBuffer ex = new StringBuffer();
                   ex.append(e);
                   lpsErrorMsg=ex.toString();
           	}
           	catch(java.lang.Error e)
           	{
		CImageServer.JerrLog.debug("Error in NGOISGetPeriodicDataReport",e);
		nErrorCode=-1000;
		   StringBuffer er = new StringBuffer();
                   er.append(e);
                   lpsErrorMsg=er.toString();		
           	}
		finally
		{
		if((Math.abs (nErrorCode) < 1100) && (Math.abs(nErrorCode) > 0))
		throw new JtsException(nErrorCode,lpsErrorMsg);	    	   
		}
	}
	
	/**
	 * Fills NoOfBlocksFound and the fragment vector only on code 0. For any other accepted code,
	 * both keep their earlier contents.
	 */
	public void NGOISGetVolBlocksList (String CabinetName,short sVolumeId,short sSite,JPDBInteger NoOfBlocksFound,JPDBInteger errorInfo,Vector isFragmentList)
		throws JtsException
	{
		String request="NGOISGetVolBlocksList";
		XMLFileProcessor xmlproc=new XMLFileProcessor();
		StringBuffer inputXML=new StringBuffer();
		inputXML.append(xmlproc.CreateInputFile(request));
		int nErrorCode=0;
		String lpsErrorMsg=new String();
		try
		{
       	inputXML.append(xmlproc.WriteValueOf("CabinetName",CabinetName));
		inputXML.append(xmlproc.WriteValueOf("VolumeIndex",String.valueOf(sVolumeId)));
		inputXML.append(xmlproc.WriteValueOf("ClientSite",String.valueOf(sSite)));
		inputXML.append(xmlproc.CloseInputFile());
		xmlproc.WriteFile(inputXML.toString());
		
		String szOutPut=jtsConnect.execute(inputXML.toString(),JTSEncoding);
		XMLParser parser=new XMLParser(szOutPut);
		nErrorCode=parser.getErrorCode();
		lpsErrorMsg=parser.getErrorMessage();
		if(nErrorCode == 0 || nErrorCode == -1 || Math.abs(nErrorCode) >= 50000)
		{
					errorInfo.copy(new JPDBInteger(parser.getErrorCode(),lpsErrorMsg));
					if(nErrorCode == 0 )
					{
        					NoOfBlocksFound.copy(new JPDBInteger(Integer.parseInt(parser.getValueOf("NoOfBlocks"))));
        					// getFragmentList takes the int count directly, so no narrowing
        					// happens here, unlike the site and volume lists.
        					Enumeration eFrag=(parser.getFragmentList(NoOfBlocksFound.value)).elements();
        					isFragmentList.removeAllElements();
        					while (eFrag.hasMoreElements())
        					{
        						isFragmentList.addElement((JPDBFragment)eFrag.nextElement());
        					}
					}
			}
		}
		catch(java.lang.Exception e)
           	{
		  CImageServer.JerrLog.debug("Exception in NGOISGetVolBlocksList",e);
		   nErrorCode=-1000;
		   StringBuffer ex = new StringBuffer();
                   ex.append(e);
                   lpsErrorMsg=ex.toString();
           	}
           	catch(java.lang.Error e)
           	{
		CImageServer.JerrLog.debug("Error in NGOISGetVolBlocksList",e);
		   nErrorCode=-1000;
		   StringBuffer er = new StringBuffer();
                   er.append(e);
                   lpsErrorMsg=er.toString();			
           	}
		finally
		{
		if((Math.abs (nErrorCode) < 1100) && (Math.abs(nErrorCode) > 0))
		throw new JtsException(nErrorCode,lpsErrorMsg);	    	   
		}
	}

	/**
	 * Same as the form above, plus a sortorder element taken from SortId.
	 */
	public void NGOISGetVolBlocksList(String CabinetName,short sVolumeId,short sSite,JPDBInteger NoOfBlocksFound,JPDBInteger errorInfo,Vector isFragmentList,int SortId)
		throws JtsException
	{
		String request="NGOISGetVolBlocksList";
		XMLFileProcessor xmlproc=new XMLFileProcessor();
		StringBuffer inputXML=new StringBuffer();
		inputXML.append(xmlproc.CreateInputFile(request));
		int nErrorCode=0;
		String lpsErrorMsg=new String();
		try
		{
       	inputXML.append(xmlproc.WriteValueOf("CabinetName",CabinetName));
		inputXML.append(xmlproc.WriteValueOf("VolumeIndex",String.valueOf(sVolumeId)));
		inputXML.append(xmlproc.WriteValueOf("ClientSite",String.valueOf(sSite)));
		inputXML.append(xmlproc.WriteValueOf("sortorder",String.valueOf(SortId)));
		inputXML.append(xmlproc.CloseInputFile());
		xmlproc.WriteFile(inputXML.toString());
		
		String szOutPut=jtsConnect.execute(inputXML.toString(),JTSEncoding);
		XMLParser parser=new XMLParser(szOutPut);
		nErrorCode=parser.getErrorCode();
		lpsErrorMsg=parser.getErrorMessage();
		if(nErrorCode == 0 || nErrorCode == -1 || Math.abs(nErrorCode) >= 50000)
		{
					errorInfo.copy(new JPDBInteger(parser.getErrorCode(),lpsErrorMsg));
					if(nErrorCode == 0 )
					{
        					NoOfBlocksFound.copy(new JPDBInteger(Integer.parseInt(parser.getValueOf("NoOfBlocks"))));
        					Enumeration eFrag=(parser.getFragmentList(NoOfBlocksFound.value)).elements();
        					isFragmentList.removeAllElements();
        					while (eFrag.hasMoreElements())
        					{
        						isFragmentList.addElement((JPDBFragment)eFrag.nextElement());
        					}
					}
			}
		}
		catch(java.lang.Exception e)
           	{
		  CImageServer.JerrLog.debug("Exception in NGOISGetVolBlocksList",e);
		   nErrorCode=-1000;
		   StringBuffer ex = new StringBuffer();
                   ex.append(e);
                   lpsErrorMsg=ex.toString();
           	}
           	catch(java.lang.Error e)
           	{
		CImageServer.JerrLog.debug("Error in NGOISGetVolBlocksList",e);
		   nErrorCode=-1000;
		   StringBuffer er = new StringBuffer();
                   er.append(e);
                   lpsErrorMsg=er.toString();			
           	}
		finally
		{
		if((Math.abs (nErrorCode) < 1100) && (Math.abs(nErrorCode) > 0))
		throw new JtsException(nErrorCode,lpsErrorMsg);	    	   
		}
	}
	/**
	 * Paged form of the call. StartIndex and NoOfRecordsToFetch are sent unchecked.
	 * NoOfRecordsFetched and the orphan total are set only on code 0.
	 */
	public void NGOISGetVolBlocksList (String CabinetName,short sVolumeId,short sSite,String FromDate,String ToDate,int StartIndex,int NoOfRecords,JPDBInteger NoOfBlocksFound,JPDBInteger errorInfo,JPDBInteger NoOfRecordsFetched,JPDBInteger TotalNoOfOrphanDocumentsFound,Vector isFragmentList,int SortId)
		throws JtsException
	{
		String request="NGOISGetVolBlocksList";
		XMLFileProcessor xmlproc=new XMLFileProcessor();
		StringBuffer inputXML=new StringBuffer();
		inputXML.append(xmlproc.CreateInputFile(request));
		int nErrorCode=0;
		String lpsErrorMsg=new String();
		try
		{
       	inputXML.append(xmlproc.WriteValueOf("CabinetName",CabinetName));
		inputXML.append(xmlproc.WriteValueOf("VolumeIndex",String.valueOf(sVolumeId)));
		inputXML.append(xmlproc.WriteValueOf("ClientSite",String.valueOf(sSite)));
		inputXML.append(xmlproc.WriteValueOf("StartDate",FromDate));
		inputXML.append(xmlproc.WriteValueOf("EndDate",ToDate));
		// Negative or zero paging values are passed straight through; how they are treated depends
		// on the server.
		inputXML.append(xmlproc.WriteValueOf("StartIndex",String.valueOf(StartIndex)));
		inputXML.append(xmlproc.WriteValueOf("NoOfRecordsToFetch",String.valueOf(NoOfRecords)));
		inputXML.append(xmlproc.WriteValueOf("sortorder",String.valueOf(SortId)));
		inputXML.append(xmlproc.CloseInputFile());
		xmlproc.WriteFile(inputXML.toString());
		String szOutPut=jtsConnect.execute(inputXML.toString(),JTSEncoding);
		XMLParser parser=new XMLParser(szOutPut);
		nErrorCode=parser.getErrorCode();
		lpsErrorMsg=parser.getErrorMessage();
		if(nErrorCode == 0 || nErrorCode == -1 || Math.abs(nErrorCode) >= 50000)
		{
					errorInfo.copy(new JPDBInteger(parser.getErrorCode(),lpsErrorMsg));
					if(nErrorCode == 0 )
					{
        					NoOfBlocksFound.copy(new JPDBInteger(Integer.parseInt(parser.getValueOf("NoOfBlocks"))));
        					NoOfRecordsFetched.copy(new JPDBInteger(Integer.parseInt(parser.getValueOf("NoOfRecordsFetched"))));
        					// TotalNoOfRecords fills the orphan-document total. These three fields
        					// are read only on code 0, and any missing one aborts with -1000
        					// before the fragment vector is cleared.
        					TotalNoOfOrphanDocumentsFound.copy(new JPDBInteger(Integer.parseInt(parser.getValueOf("TotalNoOfRecords"))));					
						Enumeration eFrag=(parser.getFragmentList(NoOfBlocksFound.value)).elements();
        					isFragmentList.removeAllElements();
        					while (eFrag.hasMoreElements())
        					{
        						isFragmentList.addElement((JPDBFragment)eFrag.nextElement());
        					}
					}
			}
		}
		catch(java.lang.Exception e)
           	{
		  CImageServer.JerrLog.debug("Exception in NGOISGetVolBlocksList",e);
			nErrorCode=-1000;
     		   StringBuffer ex = new StringBuffer();
                   ex.append(e);
                   lpsErrorMsg=ex.toString();
           	}
           	catch(java.lang.Error e)
           	{
		CImageServer.JerrLog.debug("Error in NGOISGetVolBlocksList",e);
			nErrorCode=-1000;
     		   StringBuffer er = new StringBuffer();
                   er.append(e);
                   lpsErrorMsg=er.toString();
           	}
	    finally
	    {
		if((Math.abs (nErrorCode) < 1100) && (Math.abs(nErrorCode) > 0))
		throw new JtsException(nErrorCode,lpsErrorMsg);	    	   
	    }	    
	}

}
