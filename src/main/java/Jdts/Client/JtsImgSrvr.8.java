package Jdts.Client;

import ISPack.CImageServer;

import Jdts.DataObject.JPDBChar;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBShort;
import Jdts.DataObject.JPDBString;
import Jdts.Parser.XMLFileProcessor;
import Jdts.Parser.XMLParser;
import Jdts.excp.JtsException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * This is the client wrapper for the image server's volume block and replication calls. Each
 * method builds an XML request and sends it over jtsConnect. Results are copied into the caller's
 * holder objects, because Java passes these out-values by reference only through objects.
 */
public class JtsImgSrvr
{
    /**
     * This is the encoding used for every request and response exchanged through jtsConnect.
     */
    private String JTSEncoding  = "ISO8859_1";

    /**
     * This connection must be set before any API method is called. Every call sends its request
     * through it.
     */
    public JtsConnection jtsConnect;

    public void NGOISCompactVolumeBlock( String  sCabinetName, 
										short   nVolumeIndex,
										short   nSiteId, 
										int     nVolBlockIndex, 
										int     nUserIndex, 
										short   nProcessID, 
										JPDBInteger  nstatus,
										JPDBInteger  ldwLocakByUser,
										JPDBShort nLockProcId) 
				throws JtsException
	{
		
        String          sAPIName        = new String( "NGOISCompactVolumeBlock" );
        XMLFileProcessor xmlInputDoc    = new XMLFileProcessor();
        StringBuffer    sbInputXML      = new StringBuffer();

        sbInputXML.append( xmlInputDoc.CreateInputFile( sAPIName ) );

        int	nErrorCode    = 0;
        String	szError = new String();
		        
		try
		{

            sbInputXML.append( xmlInputDoc.WriteValueOf( "CabinetName", sCabinetName ) );
            sbInputXML.append( xmlInputDoc.WriteValueOf( "VolumeIndex", String.valueOf(nVolumeIndex) ) );
            sbInputXML.append( xmlInputDoc.WriteValueOf("SiteId", String.valueOf(nSiteId )) );
             sbInputXML.append( xmlInputDoc.WriteValueOf("VolBlockIndex",String.valueOf(nVolBlockIndex) ) );
             sbInputXML.append( xmlInputDoc.WriteValueOf("UserId",String.valueOf(nUserIndex) ) );
             sbInputXML.append( xmlInputDoc.WriteValueOf("ProcessId", String.valueOf(nProcessID )) );
          
			sbInputXML.append( xmlInputDoc.CloseInputFile() );
            // The request is handed to WriteFile before it is sent, and the same text then goes to
            // the server.
            xmlInputDoc.WriteFile( sbInputXML.toString() );
            
			// Requests and responses are exchanged using the ISO8859_1 encoding held in
			// JTSEncoding.
			String sOutputXML = jtsConnect.execute( sbInputXML.toString(), JTSEncoding );

            XMLParser xmlOutputDoc = new XMLParser( sOutputXML );
			nErrorCode = xmlOutputDoc.getErrorCode();
			szError = xmlOutputDoc.getErrorMessage();

            // The outputs are filled only for success (0), -1, or codes of magnitude 50000 or
            // more. Other codes leave every holder untouched and are then judged by the range
            // check in the finally block.
            if (nErrorCode == 0 || nErrorCode == -1 || java.lang.Math.abs(nErrorCode) >= 50000)
		   	{
			   	// nstatus holds the server code and message, so that a caller can tell success (0)
			   	// from -1 or a large error code without an exception.
			   	nstatus.copy(new JPDBInteger( xmlOutputDoc.getErrorCode(), szError ));
				
				// locked by another user or another process
				if ((nErrorCode == 60053) ||(nErrorCode == 60055) )
		        {
				    // On codes 60053 and 60055 the response names the holder of the lock. A
				    // missing or non-numeric value here makes the parse throw, and that becomes a
				    // -1000 JtsException.
				    ldwLocakByUser.copy(new JPDBInteger(Integer.parseInt(xmlOutputDoc.getValueOf("LockByUser"))));
					nLockProcId.copy( new JPDBShort(Short.parseShort( xmlOutputDoc.getValueOf("ProcessId"))));

			    } 
		
			}

        } 
		catch ( Exception e )
		{
		   	// Any failure, including one from a null holder or a null connection, is logged and
		   	// mapped to code -1000. The finally block then rethrows it as a JtsException.
		   	CImageServer.JerrLog.debug("Exception in NGOISCompactVolumeBlock",e);
			nErrorCode = -1000;
			StringBuffer temp = new StringBuffer();
			temp.append(e);
			szError =temp.toString();
		} 
		catch ( Error err )
		{
		   	CImageServer.JerrLog.debug("Error in NGOISCompactVolumeBlock",err);
			nErrorCode = -1000;
			StringBuffer temp = new StringBuffer();
			temp.append(err);
			szError =temp.toString();
		} 
		finally
		{
			// Only codes whose magnitude lies strictly between 0 and 1100 are thrown. That covers
			// the -1000 set by either catch block, so any exception or Error while building,
			// sending or parsing the request surfaces as a JtsException. Codes 0, -1 and magnitude
			// 50000 or more come back only through nstatus. Any other code, such as 2000, neither
			// throws nor updates nstatus, so the caller's holder keeps its old value.
			if (java.lang.Math.abs(nErrorCode) < 1100 && java.lang.Math.abs(nErrorCode) > 0) 
			{
				throw( new JtsException( nErrorCode,szError) );				
			}
		}
    }



    /**
     *  NGOISGetMoveVolBlockInfo API
     *
     */
    public void NGOISGetMoveVolBlockInfo( String   sCabinetName, 
										short   nVolumeIndex,
										short   nClientSite, 
									   int     idVolBlock,
									   int     idProcessOld,
									   short   idProcess, 
									   JPDBString sOldVbPath,
									   JPDBString sSiteAddress,
									   JPDBShort  nPortId,
									   JPDBString sVersion,
									   JPDBShort  nVbHeaderSize, 
									   JPDBShort  nDiskID,
									   JPDBShort  nOldVolId,
									   JPDBInteger nstatus,
									   JPDBInteger ldwLocakByUser,									   
									   JPDBShort nLockProcId ) 					
		throws JtsException
	{

        String   sAPIName  = new String( "NGOISGetMoveVolBlockInfo" );
        XMLFileProcessor xmlInputDoc = new XMLFileProcessor();
        StringBuffer sbInputXML = new StringBuffer();
       	int    nErrorCode  = 0;
        String  szError = new String();

        sbInputXML.append( xmlInputDoc.CreateInputFile( sAPIName ) );
        try
		{

            sbInputXML.append( xmlInputDoc.WriteValueOf( "CabinetName",sCabinetName) );
            sbInputXML.append( xmlInputDoc.WriteValueOf( "VolumeIndex",String.valueOf( nVolumeIndex )) );
            sbInputXML.append( xmlInputDoc.WriteValueOf( "ClientSite",String.valueOf( nClientSite )) );
            sbInputXML.append( xmlInputDoc.WriteValueOf( "VolBlockId",String.valueOf( idVolBlock ) ) );
            // idProcessOld is sent under the UserId tag.
            sbInputXML.append( xmlInputDoc.WriteValueOf( "UserId",String.valueOf( idProcessOld )) );
            sbInputXML.append( xmlInputDoc.WriteValueOf( "ProcessId", String.valueOf( idProcess ) ));            
          
			sbInputXML.append( xmlInputDoc.CloseInputFile() );
            xmlInputDoc.WriteFile( sbInputXML.toString() );
            String sOutputXML = jtsConnect.execute( sbInputXML.toString(), JTSEncoding );

            XMLParser xmlOutputDoc = new XMLParser( sOutputXML );

			nErrorCode = xmlOutputDoc.getErrorCode();
			szError = xmlOutputDoc.getErrorMessage();
            if (nErrorCode == 0 || nErrorCode == -1 || java.lang.Math.abs(nErrorCode) >= 50000)
		   	{
			   	nstatus.copy(new JPDBInteger( xmlOutputDoc.getErrorCode(), szError ));
				// locked by another user or another process
				if ((nErrorCode == 60053) ||(nErrorCode == 60055) )
		        {
				    ldwLocakByUser.copy(new JPDBInteger(Integer.parseInt(xmlOutputDoc.getValueOf("LockByUser"))));
					nLockProcId.copy( new JPDBShort(Short.parseShort( xmlOutputDoc.getValueOf("ProcessId"))));
			    } 
			    else if (nErrorCode == 0)
			    {

				sOldVbPath.copy(new JPDBString( xmlOutputDoc.getValueOf( "OldVolumeBlockPath" ) ));
				sSiteAddress.copy( new JPDBString(xmlOutputDoc.getValueOf( "SiteAddress" )) );
				// PortId goes through the JPDBShort String constructor, whereas the other short
				// fields use Short.parseShort.
				nPortId.copy(new JPDBShort( xmlOutputDoc.getValueOf( "PortId" ) ));
				sVersion.copy(new JPDBString(xmlOutputDoc.getValueOf( "Version" ) ));
				nOldVolId.copy(new JPDBShort (Short.parseShort( xmlOutputDoc.getValueOf( "OldVolumeId" ) )));
				nDiskID.copy( new JPDBShort(Short.parseShort( xmlOutputDoc.getValueOf( "DiskId" ) )));
				nVbHeaderSize.copy(new JPDBShort(Short.parseShort( xmlOutputDoc.getValueOf( "VolBlockHeader" ) )));
			    }
        	}

        } 
		catch ( Exception e )
		{
		   	CImageServer.JerrLog.debug("Exception in NGOISGetMoveVolBlockInfo",e);
			nErrorCode = -1000;
			StringBuffer temp = new StringBuffer();
			temp.append(e);
			szError =temp.toString();
		} 
		catch ( Error err )
		{
		   	CImageServer.JerrLog.debug("Error in NGOISGetMoveVolBlockInfo",err);
			nErrorCode = -1000;
			StringBuffer temp = new StringBuffer();
			temp.append(err);
			szError =temp.toString();
		} 
		finally
		{
			if (java.lang.Math.abs(nErrorCode) < 1100 && java.lang.Math.abs(nErrorCode) > 0)				
				throw( new JtsException( nErrorCode,szError) );

		}
    }




    

    public void NGOISMoveVolumeBlock( String  sCabinetName, 
									short   nVolumeIndex,
									short   nClientSite, 
								    int     idVolBlock, 
									int     idProcessOld, 
									short   idProcess, 
									String  sNewVbPath , 
									JPDBInteger nstatus,
									JPDBInteger ldwLocakByUser,									   
									JPDBShort nLockProcId ) 
		throws JtsException
	{

        String          sAPIName        = new String( "NGOISMoveVolumeBlock" );
        XMLFileProcessor xmlInputDoc    = new XMLFileProcessor();
        StringBuffer    sbInputXML      = new StringBuffer();
        sbInputXML.append( xmlInputDoc.CreateInputFile( sAPIName ) );

        int	nErrorCode    = 0;
        String	szError = new String();		        
		try
		{
            sbInputXML.append( xmlInputDoc.WriteValueOf( "CabinetName", sCabinetName ) );
            sbInputXML.append( xmlInputDoc.WriteValueOf( "VolumeIndex", String.valueOf( nVolumeIndex ) ) );
            sbInputXML.append( xmlInputDoc.WriteValueOf( "ClientSite",  String.valueOf( nClientSite )));
            sbInputXML.append( xmlInputDoc.WriteValueOf( "VolBlockId",  String.valueOf( idVolBlock )) );
            sbInputXML.append( xmlInputDoc.WriteValueOf( "NewVolBlockPath", sNewVbPath ) );
            // idProcessOld is sent as UserId, and idProcess as ProcessId.
            sbInputXML.append( xmlInputDoc.WriteValueOf("UserId",String.valueOf( idProcessOld ) ));
            sbInputXML.append( xmlInputDoc.WriteValueOf("ProcessId",   String.valueOf( idProcess )) );
          
			sbInputXML.append( xmlInputDoc.CloseInputFile() );
            xmlInputDoc.WriteFile( sbInputXML.toString() );
            
			String sOutputXML = jtsConnect.execute( sbInputXML.toString(), JTSEncoding);

            XMLParser xmlOutputDoc = new XMLParser( sOutputXML );
			nErrorCode = xmlOutputDoc.getErrorCode();
			szError = xmlOutputDoc.getErrorMessage();

            if (nErrorCode == 0 || nErrorCode == -1 || java.lang.Math.abs(nErrorCode) >= 50000)
		   	{
			   	nstatus.copy(new JPDBInteger( xmlOutputDoc.getErrorCode(), szError ));
				
				// locked by another user or another process
				if ((nErrorCode == 60053) ||(nErrorCode == 60055) )
		        {
				    ldwLocakByUser.copy(new JPDBInteger(Integer.parseInt(xmlOutputDoc.getValueOf("LockByUser"))));
					nLockProcId.copy( new JPDBShort(Short.parseShort( xmlOutputDoc.getValueOf("ProcessId"))));
			    } 
			}
        } 
		catch ( Exception e )
		{
		   	CImageServer.JerrLog.debug("Exception in NGOISMoveVolumeBlock",e);
			nErrorCode = -1000;
			StringBuffer temp = new StringBuffer();
			temp.append(e);
			szError =temp.toString();
		} 
		catch ( Error err )
		{
		   	CImageServer.JerrLog.debug("Error in NGOISMoveVolumeBlock",err);
			nErrorCode = -1000;
			StringBuffer temp = new StringBuffer();
			temp.append(err);
			szError =temp.toString();
		} 
		finally
		{
			if (java.lang.Math.abs(nErrorCode) < 1100 && java.lang.Math.abs(nErrorCode) > 0) 
			{
				throw( new JtsException( nErrorCode,szError) );				
			}
		}
    }




	
    public void NGOISReplicateVolBlock( String  sCabinetName, 
									short   nVolumeIndex,
									int    ldwVolumeBlockIndex, 
									short   nSiteId , 
									int    idUser, 
									short   idProcess, 
									JPDBString   sVolumeName, 
									JPDBShort    dwVolBlockSize, 
									JPDBChar     chReplicatedType,
									JPDBInteger  ldwVolumeBlockId, 
									JPDBInteger  ldwReplicatedDocCount, 
									JPDBInteger  ldwTotalDocCount, 
									JPDBString   sVolumeBlockPath, 
									JPDBString   sSiteAddress, 
									JPDBShort   nPortId, 
									JPDBShort   iHomeSiteId, 
									JPDBInteger  nstatus,
									Vector		 vecDocIndex,
									JPDBInteger  ldwLocakByUser,									   
									JPDBShort nProcId ,
									JPDBShort nCreateRepli) 
		throws JtsException
	{
        String          sAPIName        = new String( "NGOISReplicateVolBlock" );
        XMLFileProcessor xmlInputDoc    = new XMLFileProcessor();
        StringBuffer    sbInputXML      = new StringBuffer();

        sbInputXML.append( xmlInputDoc.CreateInputFile( sAPIName ) );

         int	nErrorCode    = 0;
         String	szError = new String();		        
		try
		{

            sbInputXML.append( xmlInputDoc.WriteValueOf( "CabinetName", sCabinetName ) );
             sbInputXML.append( xmlInputDoc.WriteValueOf( "VolumeIndex", String.valueOf( nVolumeIndex ) ) );
             sbInputXML.append( xmlInputDoc.WriteValueOf( "VolBlockIndex", String.valueOf( ldwVolumeBlockIndex ) ) );
            // The target site is sent under the ReplicationSite tag.
            sbInputXML.append( xmlInputDoc.WriteValueOf("ReplicationSite",   String.valueOf( nSiteId )  ) );
            sbInputXML.append( xmlInputDoc.WriteValueOf("UserId", String.valueOf( idUser ) ) );
            sbInputXML.append( xmlInputDoc.WriteValueOf("ProcessId",     String.valueOf( idProcess ) ) );            
          
			sbInputXML.append( xmlInputDoc.CloseInputFile() );
            xmlInputDoc.WriteFile( sbInputXML.toString() );
            String sOutputXML = jtsConnect.execute( sbInputXML.toString(), JTSEncoding );

            XMLParser xmlOutputDoc = new XMLParser( sOutputXML );
			nErrorCode = xmlOutputDoc.getErrorCode();
			szError = xmlOutputDoc.getErrorMessage();

            if (nErrorCode == 0 || nErrorCode == -1 || java.lang.Math.abs(nErrorCode) >= 50000)
		   	{

			   	nstatus.copy(new JPDBInteger( xmlOutputDoc.getErrorCode(), szError ));
				// Every field below is parsed for 0, -1 and all codes of magnitude 50000 or more,
				// not only on success. A missing or non-numeric tag makes parseInt or parseShort
				// throw, and the catch then turns this into the -1000 exception. This is also true
				// of LockByUser and ProcessId, which are read here unconditionally rather than
				// only for the lock codes.
				sVolumeName.copy(new JPDBString(xmlOutputDoc.getValueOf("VolumeName")));
				dwVolBlockSize.copy(new JPDBShort(Short.parseShort( xmlOutputDoc.getValueOf("VolBlockSize" ))));
				String temp = xmlOutputDoc.getValueOf( "ReplicateType" );
				// A missing or empty ReplicateType leaves chReplicatedType unchanged instead of
				// failing on charAt(0).
				if ((temp != null) && (!(temp.equals("")))) 
				   chReplicatedType.copy(new JPDBChar(temp.charAt( 0 )));
				ldwVolumeBlockId.copy( new JPDBInteger(Integer.parseInt(xmlOutputDoc.getValueOf( "NewVolumeBlockId" ))));
				ldwReplicatedDocCount.copy(new JPDBInteger(Integer.parseInt(xmlOutputDoc.getValueOf("DocsReplicated" ))));
				sVolumeBlockPath.copy(new JPDBString(xmlOutputDoc.getValueOf( "ReplicatePath" )));
				sSiteAddress.copy(new JPDBString( xmlOutputDoc.getValueOf("ReplicateSiteAddress" )));
				nPortId.copy(new JPDBShort(Short.parseShort( xmlOutputDoc.getValueOf( "ReplicatePortId" ))));
				iHomeSiteId.copy(new JPDBShort(Short.parseShort( xmlOutputDoc.getValueOf( "HomeSite" ))));
				ldwLocakByUser.copy(new JPDBInteger(Integer.parseInt(xmlOutputDoc.getValueOf( "LockByUser" ))));
				nProcId.copy( new JPDBShort(Short.parseShort( xmlOutputDoc.getValueOf( "ProcessId" ) )));
			   	if ( nErrorCode == 0 ) 
				{
					// The document list is read only on success, and its length is taken from
					// NoOfDocuments. The caller's vector is cleared first, so it never mixes old
					// and new entries. On any non-zero code in the accepted range, vecDocIndex
					// keeps whatever it held before.
					ldwTotalDocCount.value = Integer.parseInt( xmlOutputDoc.getValueOf( "NoOfDocuments" ));
					Enumeration enl = xmlOutputDoc.getReplicatedDocsList( ldwTotalDocCount.value ).elements();
					vecDocIndex.removeAllElements();
					while ( enl.hasMoreElements() )
					{
					    Object objListData = enl.nextElement();
						vecDocIndex.addElement( ( JPDBInteger ) objListData );
   					}
			    }
				// CreateVolBlock is read after the document list for every accepted code, so its
				// absence fails the call even when the replication itself succeeded.
				nCreateRepli.copy( new JPDBShort(Short.parseShort( xmlOutputDoc.getValueOf( "CreateVolBlock" ) )));
        	}

        } 
		catch ( Exception e )
		{
		   	CImageServer.JerrLog.debug("Exception in NGOISReplicateVolBlock",e);
			nErrorCode = -1000;
			StringBuffer temp = new StringBuffer();
			temp.append(e);
			szError =temp.toString();
		} 
		catch ( Error err )
		{
		   	CImageServer.JerrLog.debug("Error in NGOISReplicateVolBlock",err);
			nErrorCode = -1000;
			
			StringBuffer temp = new StringBuffer();
			temp.append(err);
			szError =temp.toString();
		} 
		finally
		{
			if (java.lang.Math.abs(nErrorCode) < 1100 && java.lang.Math.abs(nErrorCode) > 0) 
			{
				throw( new JtsException( nErrorCode,szError) );				
			}
		}
    }


    
    /**
     * NGOISReplicateDocument API
     *
     * The following are the parameters and their short description
     *      sCabinetName           - Cabinet Name
     *      nVolumeIndex           - Volume Index
     *      idDocument             - Document Index
     *      idLocalSite            - Replication Site Id
     *      iCheckReplicateLock    - Check Lock
     *      ldwUserDBId            - User Id
     *      idProcess              - Process Id
     *
     *      idVolumeBlock          - pointer to reterieve Volume Block Id
     *      szVolumeBlockPath      - pointer to reterieve Volume Block Path
     *      ldwDataOffset          - pointer to reterieve Data Offset
     *      ldwDataSize            - pointer to reterieve Data Size
     *      chDataFlag             - pointer to reterieve Data Flag
     *      szSiteIP               - pointer to reterieve Site Address
     *      nPortNo                - pointer to reterieve Port Number
     *      szVolumeName           - pointer to reterieve Volume Name
     *      nVolBlockHeaderSize    - pointer to reterieve Volume Block Size
     *      chReplicated           - pointer to reterieve Replicated Type
     *      pBuggyVolBlock         - pointer to reterieve User Index
     *      nSiteId                - pointer to reterieve Home Site
     *      nstatus                - pointer to reterieve Error
     *      ldwLocakByUser         - pointer to reterieve locking User when locked
     *      nProcId                - pointer to reterieve locking Process when locked
     *
     */
    public synchronized void NGOISReplicateDocument(String  sCabinetName,
									short   nVolumeIndex,
									int     idDocument,
									short   idLocalSite,
									short   iCheckReplicateLock,
									int     ldwUserDBId,
									short   idProcess,
									JPDBInteger  idVolumeBlock,
									JPDBString  szVolumeBlockPath,
									JPDBInteger	ldwDataOffset,
									JPDBInteger  ldwDataSize,
									JPDBChar chDataFlag,
									JPDBString szSiteIP,
									JPDBShort nPortNo,
									JPDBString szVolumeName,
									JPDBShort nVolBlockHeaderSize,
									JPDBChar chReplicated,
									JPDBString  pBuggyVolBlock,
									JPDBShort nSiteId ,
									JPDBInteger nstatus,
									JPDBInteger ldwLocakByUser,									   
									JPDBShort nProcId ) 
		throws JtsException
	{
        String          sAPIName        = new String( "NGOISReplicateDocument" );
        XMLFileProcessor xmlInputDoc    = new XMLFileProcessor();
        StringBuffer    sbInputXML      = new StringBuffer();

        sbInputXML.append( xmlInputDoc.CreateInputFile( sAPIName ) );

        int	nErrorCode    = 0;
        String	szError = new String();
		String temp=null;
	        
		try
		{
			
            sbInputXML.append( xmlInputDoc.WriteValueOf( "CabinetName",sCabinetName) );
             sbInputXML.append( xmlInputDoc.WriteValueOf( "VolumeIndex",  String.valueOf( nVolumeIndex) ));
             sbInputXML.append( xmlInputDoc.WriteValueOf( "DocumentIndex", String.valueOf( idDocument)) );
             sbInputXML.append( xmlInputDoc.WriteValueOf( "ReplicationSite",String.valueOf( idLocalSite )) );
             sbInputXML.append( xmlInputDoc.WriteValueOf( "CheckLock", String.valueOf( iCheckReplicateLock ) ));              
             sbInputXML.append( xmlInputDoc.WriteValueOf( "UserId",String.valueOf (ldwUserDBId )));
             sbInputXML.append( xmlInputDoc.WriteValueOf( "ProcessId", String.valueOf( idProcess ) ));
          
			sbInputXML.append( xmlInputDoc.CloseInputFile() );
            xmlInputDoc.WriteFile( sbInputXML.toString() );
            String sOutputXML = jtsConnect.execute( sbInputXML.toString(), JTSEncoding );

            XMLParser xmlOutputDoc = new XMLParser( sOutputXML );
			nErrorCode = xmlOutputDoc.getErrorCode();
			szError = xmlOutputDoc.getErrorMessage();

            if (nErrorCode == 0 || nErrorCode == -1 || java.lang.Math.abs(nErrorCode) >= 50000)
		   	{

			   	nstatus.copy(new JPDBInteger( xmlOutputDoc.getErrorCode(), szError ));

				// These values are parsed for every accepted code, including lock errors. The
				// response therefore has to carry numeric VolBlockIndex, DocumentOffset,
				// DocumentSize, PortId, VolBlockSize and HomeSite even when the document is
				// locked; otherwise the call fails with -1000.
				idVolumeBlock.copy(new JPDBInteger( Integer.parseInt(xmlOutputDoc.getValueOf( "VolBlockIndex" ))));
				szVolumeBlockPath.copy( new JPDBString(xmlOutputDoc.getValueOf( "VolBlockPath" )));
				ldwDataOffset.copy( new JPDBInteger(Integer.parseInt(xmlOutputDoc.getValueOf( "DocumentOffset" ))));
				ldwDataSize.copy(new JPDBInteger( Integer.parseInt(xmlOutputDoc.getValueOf( "DocumentSize" ))));
				
				// Only the first character of DocumentFlag is kept. An absent or empty flag leaves
				// chDataFlag as it was.
				temp = xmlOutputDoc.getValueOf( "DocumentFlag" );
				if ((temp != null) && (!(temp.equals("")))) 
				   chDataFlag.copy( new JPDBChar(temp.charAt( 0 )));
				
				szSiteIP.copy( new JPDBString(xmlOutputDoc.getValueOf( "SiteAddress" )));
				nPortNo.copy(new JPDBShort(Short.parseShort( xmlOutputDoc.getValueOf( "PortId" ))));
				szVolumeName.copy( new JPDBString(xmlOutputDoc.getValueOf( "VolumeName" )));
				nVolBlockHeaderSize.copy( new JPDBShort(Short.parseShort( xmlOutputDoc.getValueOf( "VolBlockSize" ))));

				temp = xmlOutputDoc.getValueOf( "ReplicateType" );
				if ((temp != null) && (!(temp.equals("")))) 
				   chReplicated.copy( new JPDBChar( temp.charAt( 0 )));
				   
				// The UserIndex value is delivered through pBuggyVolBlock as a string, unparsed.
				pBuggyVolBlock.copy( new JPDBString(xmlOutputDoc.getValueOf( "UserIndex" )));
				nSiteId.copy( new JPDBShort(Short.parseShort(xmlOutputDoc.getValueOf( "HomeSite" ))));

				// locked by another user or another process
				if ((nErrorCode == 60053) ||(nErrorCode == 60055) )
		        {
				    ldwLocakByUser.copy(new JPDBInteger(Integer.parseInt(xmlOutputDoc.getValueOf("LockByUser"))));
					nProcId.copy( new JPDBShort(Short.parseShort( xmlOutputDoc.getValueOf("ProcessId"))));
				} 

        	}

        } 
		catch ( Exception e )
		{
		   	CImageServer.JerrLog.debug("Exception in NGOISReplicateDocument",e);
			nErrorCode = -1000;
			StringBuffer temp1 = new StringBuffer();
			temp1.append(e);
			szError =temp1.toString();
		} 
		catch ( Error err )
		{
		   	CImageServer.JerrLog.debug("Error in NGOISReplicateDocument",err);
			nErrorCode = -1000;
			StringBuffer temp1 = new StringBuffer();
			temp1.append(err);
			szError =temp1.toString();
		} 
		finally
		{
			if (java.lang.Math.abs(nErrorCode) < 1100 && java.lang.Math.abs(nErrorCode) > 0) 
			{
				throw( new JtsException( nErrorCode,szError) );				
			}
		}

    }

	
     


        /**
         * This works like NGOISReplicateDocument but also sends the volume block id. Site address
         * and port come from the Replicate* tags rather than SiteAddress and PortId.
         */
        public synchronized void NGOISReplicateDocWithVolBlockCreation( String  sCabinetName,
									short   nVolumeIndex,
									int     idDocument ,
									short   idLocalSite ,
									int    idVolumeBlock ,
									short   iCheckReplicateLock ,
									int    ldwUserDBId ,
									short   idProcess ,
									JPDBInteger  idNewVolumeBlock ,
									JPDBString  szReplicateVolBlockPath,
									JPDBInteger   ldwDataOffset ,
									JPDBInteger   ldwDataSize ,
									JPDBChar  chDataFlag ,
									JPDBString  szSiteIP ,
									JPDBShort nPortNo ,
									JPDBString    szVolumeName ,
									JPDBShort   dwVolBlockSize ,
									JPDBChar chReplicatedType ,
									JPDBString  sVolumeBlockPath ,
									JPDBInteger   nstatus ,
									JPDBInteger  ldwLocakByUser ,
									JPDBShort  nProcId ) 
                                     throws JtsException
	{
        String          sAPIName        = new String( "NGOISReplicateDocWithVolBlockCreation" );
        XMLFileProcessor xmlInputDoc    = new XMLFileProcessor();
        StringBuffer    sbInputXML      = new StringBuffer();

        sbInputXML.append( xmlInputDoc.CreateInputFile( sAPIName ) );

        int	nErrorCode    = 0;
        String	szError = new String();
		String temp=null;
	        
		try
		{

            sbInputXML.append( xmlInputDoc.WriteValueOf( "CabinetName",sCabinetName) );
             sbInputXML.append( xmlInputDoc.WriteValueOf( "VolumeIndex",  String.valueOf( nVolumeIndex) ));
             sbInputXML.append( xmlInputDoc.WriteValueOf( "DocumentIndex", String.valueOf( idDocument)) );
             sbInputXML.append( xmlInputDoc.WriteValueOf( "ReplicationSite",String.valueOf( idLocalSite )) );
             sbInputXML.append( xmlInputDoc.WriteValueOf( "VolBlockId",  String.valueOf( idVolumeBlock )) );
             sbInputXML.append( xmlInputDoc.WriteValueOf( "CheckLock", String.valueOf( iCheckReplicateLock ) ));              
             sbInputXML.append( xmlInputDoc.WriteValueOf( "UserId",String.valueOf (ldwUserDBId )));
             sbInputXML.append( xmlInputDoc.WriteValueOf( "ProcessId", String.valueOf( idProcess ) ));
          
			sbInputXML.append( xmlInputDoc.CloseInputFile() );
            xmlInputDoc.WriteFile( sbInputXML.toString() );
            String sOutputXML = jtsConnect.execute( sbInputXML.toString(), JTSEncoding );

            XMLParser xmlOutputDoc = new XMLParser( sOutputXML );
			nErrorCode = xmlOutputDoc.getErrorCode();
			szError = xmlOutputDoc.getErrorMessage();

            if (nErrorCode == 0 || nErrorCode == -1 || java.lang.Math.abs(nErrorCode) >= 50000)
		   	{
				// locked by another user or another process
				if ((nErrorCode == 60053) ||(nErrorCode == 60055) )
		        {
				    ldwLocakByUser.copy(new JPDBInteger(Integer.parseInt(xmlOutputDoc.getValueOf("LockByUser"))));
					nProcId.copy( new JPDBShort(Short.parseShort( xmlOutputDoc.getValueOf("ProcessId"))));
				} 
				else
				{
					// For codes other than the lock codes, the block fields are parsed even when
					// the code is -1 or a large non-lock error. A missing numeric tag then ends in
					// the -1000 exception.
					nstatus.copy(new JPDBInteger( xmlOutputDoc.getErrorCode(), szError ));
					idNewVolumeBlock.copy( new JPDBInteger(Integer.parseInt(xmlOutputDoc.getValueOf( "VolBlockIndex" ))));
					szReplicateVolBlockPath.copy( new JPDBString(xmlOutputDoc.getValueOf( "VolBlockPath" )));
					ldwDataOffset.copy(new JPDBInteger( Integer.parseInt(xmlOutputDoc.getValueOf( "DocumentOffset" ))));
					ldwDataSize.copy(new JPDBInteger( Integer.parseInt(xmlOutputDoc.getValueOf( "DocumentSize" ))));
					temp = xmlOutputDoc.getValueOf( "DocumentFlag" );
				    if ((temp != null) && (!(temp.equals("")))) 
				   chDataFlag.copy(new JPDBChar(temp.charAt( 0 )));
				
					szSiteIP.copy(new JPDBString(xmlOutputDoc.getValueOf( "ReplicateSiteAddress" )));
					nPortNo.copy(new JPDBShort(Short.parseShort( xmlOutputDoc.getValueOf( "ReplicatePortId" ))));
					szVolumeName.copy( new JPDBString(xmlOutputDoc.getValueOf( "VolumeName" )));
					dwVolBlockSize.copy(new JPDBShort(Short.parseShort( xmlOutputDoc.getValueOf( "VolBlockSize" ))));
					temp = xmlOutputDoc.getValueOf( "ReplicateType" );
					if ((temp != null) && (!(temp.equals("")))) 
						chReplicatedType.copy(new JPDBChar( temp.charAt( 0 )));
				
					// sVolumeBlockPath is filled from the UserIndex tag, exactly as the code reads
					// it.
					sVolumeBlockPath.copy(new JPDBString( xmlOutputDoc.getValueOf( "UserIndex" )));

			}
        } 
	} 
		catch ( Exception e )
		{
		   	CImageServer.JerrLog.debug("Exception in NGOISReplicateDocWithVolBlockCreation",e);
			nErrorCode = -1000;
			StringBuffer temp1 = new StringBuffer();
			temp1.append(e);
			szError =temp1.toString();
		} 
		catch ( Error err )
		{
		   	CImageServer.JerrLog.debug("Error in NGOISReplicateDocWithVolBlockCreation",err);
			nErrorCode = -1000;
			StringBuffer temp1 = new StringBuffer();
			temp1.append(err);
			szError =temp1.toString();
		} 
		finally
		{
			if (java.lang.Math.abs(nErrorCode) < 1100 && java.lang.Math.abs(nErrorCode) > 0) 
			{
				throw( new JtsException( nErrorCode,szError) );				
			}
		}

    }

}
