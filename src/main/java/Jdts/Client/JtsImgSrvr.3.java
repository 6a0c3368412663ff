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
 * Client-side wrapper for the Image Server calls. Each method builds an XML request named after
 * the call, sends it through jtsConnect and copies the reply into the JPDB holder arguments. All
 * methods share one result rule. A reply code of 0, -1 or any code whose absolute value is at
 * least 50000 is stored in Status. A code whose absolute value is between 1 and 1099 is thrown as
 * a JtsException. Any other code, such as 2000 or -30000, returns normally and leaves Status and
 * every output holder unchanged. Callers must therefore not assume that Status was written when no
 * exception was raised.
 */
public class JtsImgSrvr {

    /**
     * This must be set before any method is called. If it is null, execute fails with a
     * NullPointerException, which the catch blocks turn into a JtsException with code -1000.
     */
    public JtsConnection        jtsConnect;

	/**
	 * This charset name is passed with every request to execute. Changing it changes how non-ASCII
	 * cabinet names, user indexes and paths are encoded on the wire.
	 */
	private String JTSEncoding 	= "ISO8859_1";

    /**
    * Method to get the details of the document from Image Server
    *
    * @param    CabinetName String, name of the cabinet
    * @param    VolumeId short, volume id
    * @param    SiteId short, site id
    * @param    DocIndex int, document index
    * @param    UserIndex String, user index
    * @param    DocOnRemoteSite JPDBInteger, whether the document exists on
    *           remote site or not
    * @param    VolBlockId JPDBInteger, volume block id
    * @param    VolBlockPath JPDBString, path of the volume block
    * @param    DocOffset JPDBInteger, document offset
    * @param    DocSize JPDBInteger, document size
    * @param    SiteName JPDBString, Name of the site
    * @param    RemoteSiteId JPDBshort, remote site id
    * @param    RemoteSiteAddress JPDBString, remote site address
    * @param    RemotePortId JPDBShort, remote port id
    * @param    Version JPDBString, version
    * @param    DocHeader JPDBShort, document header
    * @param    VolBlockHeader JPDBShort, volume block header
    * @param    DiskId JPDBShort, disk id
    * @param    OldVolumeId JPDBShort, old volume id
    * @param    Status JPDBInteger, status of this API call
    *
    * @exception    JtsException
    */
    public void NGOISGetDocument(
                String CabinetName,
                short  VolumeId,
                short  SiteId,
                int    DocIndex,
                String UserIndex,
                JPDBInteger  DocOnRemoteSite,
                JPDBInteger  VolBlockId,
                JPDBString   VolBlockPath,
                JPDBInteger  DocOffset,
                JPDBInteger  DocSize,
                JPDBString   SiteName,
                JPDBShort    RemoteSiteId,
                JPDBString   RemoteSiteAddress,
                JPDBShort    RemotePortId,
                JPDBString   Version,
                JPDBShort    DocHeader,
                JPDBShort    VolBlockHeader,
                JPDBShort    DiskId,
                JPDBShort    OldVolumeId,
                JPDBInteger  Status
                )
        throws JtsException
    {
        /* Write to debug log if required */
        if ( CImageServer.DebugLog.isDebugEnabled() )
        {
            // The guard keeps the string concatenation from running when debug logging is off.
            CImageServer.DebugLog.debug("NGOISGetDocument = After entering NGOISGetDocument:\r\n\t<VolumeId>" + VolumeId + "</VolumeId> <SiteId>" + SiteId + "</SiteId> <DocIndex>" + DocIndex + "</DocIndex>");
        }

        /* Declare the variable required to store the XML String required  */
        String	MethodName = new String("NGOISGetDocument");

        /* Instantiate the XMLFileProcessor  */
        
        XMLFileProcessor	XFP_Object  = new XMLFileProcessor();
        StringBuffer		sbInputFile = new StringBuffer();

        /* Write the starting tag into the buffer  */
        
        sbInputFile.append( XFP_Object.CreateInputFile( MethodName ) );

        /* Declare all the variables which we
         * require to call the API
         */
        int    	Error 			= 0;
        String 	ErrorStringXML 	= new String();

        // Any Exception or Error raised in this block, including a parse failure on a missing or
        // non-numeric reply value, becomes code -1000. The finally block then throws it as a
        // JtsException.
        try
        {
            /* Write to the buffer  */
            
            sbInputFile.append( XFP_Object.WriteValueOf("CabinetName", CabinetName));
            sbInputFile.append( XFP_Object.WriteValueOf("VolumeIndex", String.valueOf(VolumeId) ) );
            sbInputFile.append( XFP_Object.WriteValueOf("ClientSite",  String.valueOf(SiteId)   ));
            sbInputFile.append( XFP_Object.WriteValueOf("DocumentIndex",    String.valueOf(DocIndex) ));
            sbInputFile.append( XFP_Object.WriteValueOf("UserIndex", UserIndex ));

            /* Write the closing root element to the buffer  */
           
            sbInputFile.append( XFP_Object.CloseInputFile() );

            // The request is written out before it is sent. If this write fails, the request is
            // never executed, and the call ends with code -1000.
            XFP_Object.WriteFile(sbInputFile.toString());

            String sbOutputFile = "";
            sbOutputFile = jtsConnect.execute( sbInputFile.toString(), JTSEncoding);

            /* Instantiate the XMLParser  */
            
            XMLParser XP_Object = new XMLParser(sbOutputFile);

            /* Read the error code and message of the reply  */
            
            Error = XP_Object.getErrorCode();
            // From here the code takes one of three paths. Status only: 0, or an absolute value of
            // 50000 or more. Exception only: an absolute value from 2 to 1099. Both: -1, which is
            // copied into Status here and is then also thrown by the finally block, because
            // abs(-1) is 1.
            ErrorStringXML = XP_Object.getErrorMessage();

            /* These codes are reported through Status  */
            if (
            		Error == 0 || 
            		Error == -1 || 
            		Math.abs(Error) >= 50000 
            	)
            {
                // Status is filled before the output values are parsed. If a later parse fails,
                // Status already holds 0 even though the call ends with a -1000 JtsException.
                Status.copy( new JPDBInteger( XP_Object.getErrorCode(), ErrorStringXML ) );

                // The output holders are filled only on success. For -1 and for large codes they
                // keep whatever the caller put in them.
                if (Error == 0)
                {
                    // The holders are filled one at a time. If a parse fails partway through, the
                    // holders before that point hold new values and the rest keep their old ones.
                    DocOnRemoteSite.copy(
                    		new JPDBInteger(
                    				Integer.parseInt(
                    						XP_Object.getValueOf("DocOnRemoteSite") ) ) );
                    VolBlockId.copy(
                    		new JPDBInteger(
                    				Integer.parseInt(
                    						XP_Object.getValueOf("VolBlockId") ) ) );
                    VolBlockPath.copy(
                    		new JPDBString(
                    				XP_Object.getValueOf("VolBlockPath") ));
                    DocOffset.copy(
                    		new JPDBInteger(
                    				Integer.parseInt(
                    						XP_Object.getValueOf("DocumentOffset") ) ) );
                    DocSize.copy(
                    		new JPDBInteger(
                    				Integer.parseInt(
                    						XP_Object.getValueOf("DocumentSize") ) ) );
                    SiteName.copy(
                    		new JPDBString(
                    				XP_Object.getValueOf("SiteName") ));
                    // Short.parseShort accepts only -32768 to 32767. A reply value such as 40000
                    // throws a NumberFormatException, which becomes error -1000.
                    RemoteSiteId.copy(
                    		new JPDBShort(
                    				Short.parseShort(
                    						XP_Object.getValueOf("RemoteSiteId") ) ) );
                    RemoteSiteAddress.copy(
                    		new JPDBString(
                    				XP_Object.getValueOf("RemoteSiteAddress") ) );
                    // A port above 32767 cannot be parsed into a short, so such a reply ends with
                    // error -1000 rather than a wrapped value.
                    RemotePortId.copy(
                    		new JPDBShort(
                    				Short.parseShort(
                    						XP_Object.getValueOf("RemotePortId") ) ) );
                    Version.copy(
                    		new JPDBString(
                    				XP_Object.getValueOf("Version") ));
                    OldVolumeId.copy(
                    		new JPDBShort(
                    				Short.parseShort(
                    						XP_Object.getValueOf("OldVolumeId") ) ) );
                    DiskId.copy(
                    		new JPDBShort(
                    				Short.parseShort(
                    						XP_Object.getValueOf("DiskId") ) ) );
                    DocHeader.copy(
                    		new JPDBShort(
                    				Short.parseShort(
                    						XP_Object.getValueOf("DocHeader") ) ) );
                    VolBlockHeader.copy(
                    		new JPDBShort(
                    				Short.parseShort(
                    						XP_Object.getValueOf("VolBlockHeader") ) ) );
                }
            }

            if ( CImageServer.DebugLog.isDebugEnabled() )
            {
                CImageServer.DebugLog.debug("NGOISGetDocument = Before returning from NGOISGetDocument:\r\n\t<VolumeId>" + VolumeId + "</VolumeId> <SiteId>" + SiteId + "</SiteId> <DocIndex>" + DocIndex + "</DocIndex>");
            }
        }
        catch (Exception E)
        {
            CImageServer.JerrLog.debug("Exception in NGOISGetDocument",E);
            // -1000 lies inside the thrown range (1 to 1099 in absolute value), so every local
            // failure reaches the caller as a JtsException carrying the exception's toString text.
            Error = -1000;
            StringBuffer temp = new StringBuffer();
            temp.append(E);
            ErrorStringXML = temp.toString();
        }
        catch (Error E)
        {
            // Errors such as OutOfMemoryError are also caught here and converted to the same -1000
            // JtsException instead of propagating unchanged.
            CImageServer.JerrLog.debug("Error in NGOISGetDocument",E);
            Error = -1000;
            StringBuffer temp = new StringBuffer();
            temp.append(E);
            ErrorStringXML = temp.toString();
        }
        finally
        {
            /* Other small non-zero codes are raised as an exception */
            if (Math.abs(Error) < 1100 && Math.abs(Error) > 0)
            {
            	// Because this throw is in finally, it runs after either catch block. Any reply
            	// code in the range is thrown the same way as a local failure.
            	throw new JtsException(Error, ErrorStringXML);
            }
        }

    } /* End of NGOISGetDocument method */




    /**
    * Method to get the details of the document from Image Server
    *
    * @param    CabinetName String, name of the cabinet
    * @param    VolumeId short, volume id
    * @param    SiteId short, site id
    * @param    DocIndex int, document index
    * @param    UserIndex String, user index
    * @param    DocOnRemoteSite JPDBInteger, whether the document exists on
    *           remote site or not
    * @param    VolBlockId JPDBInteger, volume block id
    * @param    VolBlockPath JPDBString, path of the volume block
    * @param    DocOffset JPDBInteger, document offset
    * @param    DocSize JPDBInteger, document size
    * @param    SiteName JPDBString, Name of the site
    * @param    RemoteSiteId JPDBshort, remote site id
    * @param    RemoteSiteAddress JPDBString, remote site address
    * @param    RemotePortId JPDBShort, remote port id
    * @param    Version JPDBString, version
    * @param    DocHeader JPDBShort, document header
    * @param    VolBlockHeader JPDBShort, volume block header
    * @param    DiskId JPDBShort, disk id
    * @param    OldVolumeId JPDBShort, old volume id
    * @param    AppName JPDBString, application name
    * @param    Status JPDBInteger, status of this API call
    *
    * @exception    JtsException
    */
    public void NGOISGetDocument(
                String CabinetName,
                short  VolumeId,
                short  SiteId,
                int    DocIndex,
                String UserIndex,
                JPDBInteger  DocOnRemoteSite,
                JPDBInteger  VolBlockId,
                JPDBString   VolBlockPath,
                JPDBInteger  DocOffset,
                JPDBInteger  DocSize,
                JPDBString   SiteName,
                JPDBShort    RemoteSiteId,
                JPDBString   RemoteSiteAddress,
                JPDBShort    RemotePortId,
                JPDBString   Version,
                JPDBShort    DocHeader,
                JPDBShort    VolBlockHeader,
                JPDBShort    DiskId,
                JPDBShort    OldVolumeId,
                JPDBString   AppName,
                JPDBInteger  Status
                )
        throws JtsException
    {
        /* Write to debug log if required */
        if ( CImageServer.DebugLog.isDebugEnabled() )
        {
            // Same as the overload without AppName, but this version also reads AppName from the
            // reply.
            CImageServer.DebugLog.debug("NGOISGetDocument = After entering NGOISGetDocument:\r\n\t<VolumeId>" + VolumeId + "</VolumeId> <SiteId>" + SiteId + "</SiteId> <DocIndex>" + DocIndex + "</DocIndex>");
        }

        /* Declare the variable required to store the XML String required  */
        String MethodName = new String("NGOISGetDocument");

        /* Instantiate the XMLFileProcessor  */
        XMLFileProcessor XFP_Object  = new XMLFileProcessor();
        StringBuffer sbInputFile = new StringBuffer();

        /* Write the starting tag into the buffer  */
        sbInputFile.append( XFP_Object.CreateInputFile( MethodName ) );

        /* Declare all the variables which we
         * require to call the API
         */
        int Error = 0;
        String ErrorStringXML = new String();

        try
        {
            /* Write to the buffer  */
            sbInputFile.append( XFP_Object.WriteValueOf("CabinetName", CabinetName));
            sbInputFile.append( XFP_Object.WriteValueOf("VolumeIndex", String.valueOf(VolumeId) ) );
            sbInputFile.append( XFP_Object.WriteValueOf("ClientSite",  String.valueOf(SiteId)   ));
            sbInputFile.append( XFP_Object.WriteValueOf("DocumentIndex",    String.valueOf(DocIndex) ));
            sbInputFile.append( XFP_Object.WriteValueOf("UserIndex", UserIndex ));

            /* Write the closing root element to the buffer  */
            sbInputFile.append( XFP_Object.CloseInputFile() );

            XFP_Object.WriteFile(sbInputFile.toString());

            String sbOutputFile = "";

            sbOutputFile = jtsConnect.execute( sbInputFile.toString(), JTSEncoding);

            /* Instantiate the XMLParser  */
            XMLParser XP_Object = new XMLParser(sbOutputFile);

            /* Read the error code and message of the reply  */
            Error = XP_Object.getErrorCode();
            ErrorStringXML = XP_Object.getErrorMessage();

            /* These codes are reported through Status  */
            if ( Error == 0 || Error == -1 ||
                 Math.abs(Error) >= 50000 )
            {
                // As in the overload without AppName, Status is set before parsing. A later parse
                // failure leaves Status at 0 while the method throws -1000.
                Status.copy( new JPDBInteger( XP_Object.getErrorCode(), ErrorStringXML ) );

                // The outputs, including AppName, are written only when the code is exactly 0.
                if (Error == 0)
                {
                    DocOnRemoteSite.copy(new JPDBInteger( Integer.parseInt(XP_Object.getValueOf("DocOnRemoteSite") ) ) );
                    VolBlockId.copy(new JPDBInteger( Integer.parseInt(XP_Object.getValueOf("VolBlockId") ) ) );
                    VolBlockPath.copy(new JPDBString(XP_Object.getValueOf("VolBlockPath") ));
                    DocOffset.copy(new JPDBInteger( Integer.parseInt(XP_Object.getValueOf("DocumentOffset") ) ) );
                    DocSize.copy(new JPDBInteger( Integer.parseInt(XP_Object.getValueOf("DocumentSize") ) ) );
                    SiteName.copy(new JPDBString(XP_Object.getValueOf("SiteName") ));
                    RemoteSiteId.copy(new JPDBShort( Short.parseShort(XP_Object.getValueOf("RemoteSiteId") ) ) );
                    RemoteSiteAddress.copy(new JPDBString(XP_Object.getValueOf("RemoteSiteAddress") ) );
                    RemotePortId.copy(new JPDBShort( Short.parseShort(XP_Object.getValueOf("RemotePortId") ) ) );
                    Version.copy(new JPDBString(XP_Object.getValueOf("Version") ));
                    OldVolumeId.copy(new JPDBShort( Short.parseShort(XP_Object.getValueOf("OldVolumeId") ) ) );
                    DiskId.copy(new JPDBShort( Short.parseShort(XP_Object.getValueOf("DiskId") ) ) );
                    DocHeader.copy(new JPDBShort( Short.parseShort(XP_Object.getValueOf("DocHeader") ) ) );
                    VolBlockHeader.copy(new JPDBShort( Short.parseShort(XP_Object.getValueOf("VolBlockHeader") ) ) );
                    // AppName is copied last. Any earlier parse failure leaves it unchanged.
                    AppName.copy(new JPDBString(XP_Object.getValueOf("AppName")));
                }
            }

            if ( CImageServer.DebugLog.isDebugEnabled() )
            {
                // This reads AppName.value after the copy, so on a non-zero code the log shows the
                // value the caller passed in.
                CImageServer.DebugLog.debug("NGOISGetDocument = Before returning from NGOISGetDocument:\r\n\t<VolumeId>" + VolumeId + "</VolumeId> <SiteId>" + SiteId + "</SiteId> <DocIndex>" + DocIndex + "</DocIndex> <AppName>"+AppName.value+"</AppName>");
            }
        }
        catch (Exception E)
        {
            CImageServer.JerrLog.debug("Exception in NGOISGetDocument",E);
            Error = -1000;
            StringBuffer temp = new StringBuffer();
            temp.append(E);
            ErrorStringXML = temp.toString();
        }
        catch (Error E)
        {
            CImageServer.JerrLog.debug("Error in NGOISGetDocument",E);
            Error = -1000;
            StringBuffer temp = new StringBuffer();
            temp.append(E);
            ErrorStringXML = temp.toString();
        }
        finally
        {
            /* Other small non-zero codes are raised as an exception */
            if (Math.abs(Error) < 1100 && Math.abs(Error) > 0)
            {
            	// Codes with an absolute value from 1 to 1099, including -1, are thrown here.
            	throw new JtsException(Error, ErrorStringXML);
            }
        }

    } /* End of NGOISGetDocument method */




    /**
    * Method to get the details of the document from Image Server for
    * remote access
    *
    * @param    CabinetName String, name of the cabinet
    * @param    VolumeId short, volume id
    * @param    DocIndex int, document index
    * @param    UserIndex String, user index
    * @param    RemoteSiteId JPDBshort, remote site id
    * @param    RemoteSiteAddress JPDBString, remote site address
    * @param    RemotePortId JPDBShort, remote port id
    * @param    RemoteVolBlockId JPDBInteger, remote volume block id
    * @param    RemoteVolBlockPath JPDBString, path of the remote volume block
    * @param    DocOffset JPDBInteger, document offset
    * @param    DocSize JPDBInteger, document size
    * @param    RemoteSiteName JPDBString, Name of the remote site
    * @param    Status JPDBInteger, status of this API call
    *
    * @exception    JtsException
    */
    public void NGOISGetDocForRemoteAccess(
                String CabinetName,
                short  VolumeId,
                int    DocIndex,
                String UserIndex,
                JPDBShort    RemoteSiteId,
                JPDBString   RemoteSiteAddress,
                JPDBShort    RemotePortId,
                JPDBInteger  RemoteVolBlockId,
                JPDBString   RemoteVolBlockPath,
                JPDBInteger  DocOffset,
                JPDBInteger  DocSize,
                JPDBString   RemoteSiteName,
                JPDBInteger  Status
                )
        throws JtsException
    {
        /* Declare the variable required to store the XML String required  */
        String MethodName = new String("NGOISGetDocForRemoteAccess");

        /* Instantiate the XMLFileProcessor  */
        XMLFileProcessor XFP_Object  = new XMLFileProcessor();
        StringBuffer sbInputFile = new StringBuffer();

        /* Write the starting tag into the buffer  */
        sbInputFile.append( XFP_Object.CreateInputFile( MethodName ) );

        /* Declare all the variables which we
         * require to call the API
         */
        int Error = 0;
        String ErrorStringXML = new String();

        try
        {
            /* Write to the buffer  */
            sbInputFile.append( XFP_Object.WriteValueOf("CabinetName", CabinetName));
            // Unlike NGOISGetDocument, this call sends no ClientSite value.
            sbInputFile.append( XFP_Object.WriteValueOf("VolumeIndex", String.valueOf(VolumeId) ) );
            sbInputFile.append( XFP_Object.WriteValueOf("DocumentIndex",    String.valueOf(DocIndex) ));
            sbInputFile.append( XFP_Object.WriteValueOf("UserIndex", UserIndex ));

            /* Write the closing root element to the buffer  */
            sbInputFile.append( XFP_Object.CloseInputFile() );

            XFP_Object.WriteFile(sbInputFile.toString());

            String sbOutputFile = "";

            sbOutputFile = jtsConnect.execute( sbInputFile.toString(), JTSEncoding );

            /* Instantiate the XMLParser  */
            XMLParser XP_Object = new XMLParser(sbOutputFile);

            /* Read the error code and message of the reply  */
            Error = XP_Object.getErrorCode();
            ErrorStringXML = XP_Object.getErrorMessage();

            /* These codes are reported through Status  */
            if ( Error == 0 || Error == -1 ||
                 Math.abs(Error) >= 50000 )
            {
                // Unlike NGOISGetDocument, the output values here are parsed for -1 and for large
                // codes too, not only for 0. If an error reply lacks numeric fields such as
                // RemoteSiteId, the parse fails and the method throws -1000 instead of returning
                // that code in Status.
                Status.copy( new JPDBInteger( XP_Object.getErrorCode(), ErrorStringXML ) );
                // Short.parseShort limits the site id to -32768 to 32767. Out-of-range or
                // non-numeric text ends the call with -1000.
                RemoteSiteId.copy(new JPDBShort( Short.parseShort(XP_Object.getValueOf("RemoteSiteId") ) ) );
                RemoteSiteAddress.copy(new JPDBString(XP_Object.getValueOf("RemoteSiteAddress") ) );
                RemoteSiteName.copy(new JPDBString(XP_Object.getValueOf("RemoteSiteName") ));
                // A remote port above 32767, for example 40000, cannot be parsed into a short and
                // ends the call with -1000.
                RemotePortId.copy(new JPDBShort( Short.parseShort(XP_Object.getValueOf("RemotePortId") ) ) );
                RemoteVolBlockId.copy(new JPDBInteger( Integer.parseInt(XP_Object.getValueOf("RemoteVolBlockId") ) ) );
                RemoteVolBlockPath.copy(new JPDBString(XP_Object.getValueOf("RemoteVolBlockPath") ));
                DocOffset.copy(new JPDBInteger( Integer.parseInt(XP_Object.getValueOf("DocumentOffset") ) ) );
                DocSize.copy(new JPDBInteger( Integer.parseInt(XP_Object.getValueOf("DocumentSize") ) ) );
            }

        }
        catch (Exception E)
        {
            CImageServer.JerrLog.debug("Exception in NGOISGetDocForRemoteAccess",E);
            Error = -1000;
            StringBuffer temp = new StringBuffer();
            temp.append(E);
            ErrorStringXML = temp.toString();
        }
        catch (Error E)
        {
            CImageServer.JerrLog.debug("Error in NGOISGetDocForRemoteAccess",E);
            Error = -1000;
            StringBuffer temp = new StringBuffer();
            temp.append(E);
            ErrorStringXML = temp.toString();
        }
        finally
        {
            /* Other small non-zero codes are raised as an exception */
            if (Math.abs(Error) < 1100 && Math.abs(Error) > 0)
            {
                // -1 is thrown here even though Status was already set above.
                throw new JtsException(Error, ErrorStringXML);
            }
        }

    } /* End of NGOISGetDocForRemoteAccess method */




    /**
    * Method to delete the document from Image Server
    *
    * @param    CabinetName String, name of the cabinet
    * @param    VolumeId short, volume id
    * @param    DocIndex int, document index
    * @param    Status JPDBInteger, status of this API call
    *
    * @exception    JtsException
    */
    public void NGOISDeleteDoc(
                String CabinetName,
                short  VolumeId,
                int    DocIndex,
                JPDBInteger  Status
                )
        throws JtsException
    {
        /* Declare the variable required to store the XML String required  */
        String MethodName = new String("NGOISDeleteDoc");

        /* Instantiate the XMLFileProcessor  */
        XMLFileProcessor XFP_Object  = new XMLFileProcessor();
        StringBuffer sbInputFile = new StringBuffer();

        /* Write the starting tag into the buffer  */
        sbInputFile.append( XFP_Object.CreateInputFile( MethodName ) );

        /* Declare all the variables which we
         * require to call the API
         */
        int Error = 0;
        String ErrorStringXML = new String();

        try
        {
            /* Write to the buffer  */
            sbInputFile.append( XFP_Object.WriteValueOf("CabinetName", CabinetName));
            // Only the cabinet, volume and document index are sent. No user index is included in
            // this request.
            sbInputFile.append( XFP_Object.WriteValueOf("VolumeIndex", String.valueOf(VolumeId) ) );
            sbInputFile.append( XFP_Object.WriteValueOf("DocumentIndex",    String.valueOf(DocIndex) ));

            /* Write the closing root element to the buffer  */
            sbInputFile.append( XFP_Object.CloseInputFile() );

            XFP_Object.WriteFile(sbInputFile.toString());

            String sbOutputFile = "";
            sbOutputFile = jtsConnect.execute( sbInputFile.toString(), JTSEncoding );

            /* Instantiate the XMLParser  */
            XMLParser XP_Object = new XMLParser(sbOutputFile);

            /* Read the error code and message of the reply  */
            Error = XP_Object.getErrorCode();
            ErrorStringXML = XP_Object.getErrorMessage();

            /* These codes are reported through Status  */
            if ( Error == 0 || Error == -1 ||
                 Math.abs(Error) >= 50000 )
            {
                // This call has no other outputs. Status holds the code for 0, -1 and codes with
                // an absolute value of 50000 or more.
                Status.copy( new JPDBInteger( XP_Object.getErrorCode(), ErrorStringXML ) );
            }

        }
        catch (Exception E)
        {
            CImageServer.JerrLog.debug("Exception in NGOISDeleteDoc",E);
            Error = -1000;
            StringBuffer temp = new StringBuffer();
            temp.append(E);
            ErrorStringXML = temp.toString();
        }
        catch (Error E)
        {
            CImageServer.JerrLog.debug("Error in NGOISDeleteDoc",E);
            Error = -1000;
            StringBuffer temp = new StringBuffer();
            temp.append(E);
            ErrorStringXML = temp.toString();
        }
        finally
        {
            /* Other small non-zero codes are raised as an exception */
            if (Math.abs(Error) < 1100 && Math.abs(Error) > 0)
            {
                // -1 is both stored in Status and thrown. Codes with an absolute value from 1100
                // to 49999 return silently with Status untouched.
                throw new JtsException(Error, ErrorStringXML);
            }
        }

    } /* End of NGOISDeleteDoc method */




    /**
    * Method to delete the document from remote site on the Image Server
    *
    * @param    CabinetName String, name of the cabinet
    * @param    VolumeId short, volume id
    * @param    DocIndex int, document index
    * @param    ClientSite short, site id
    * @param    Status JPDBInteger, status of this API call
    *
    * @exception    JtsException
    */
    public void NGOISDeleteDocFromRemoteSite(
                String CabinetName,
                short  VolumeId,
                int    DocIndex,
                short  ClientSite,
                JPDBInteger  Status
                )
        throws JtsException
    {
        /* Declare the variable required to store the XML String required  */
        String MethodName = new String("NGOISDeleteDocFromRemoteSite");

        /* Instantiate the XMLFileProcessor  */
        XMLFileProcessor XFP_Object  = new XMLFileProcessor();
        StringBuffer sbInputFile = new StringBuffer();

        /* Write the starting tag into the buffer  */
        sbInputFile.append( XFP_Object.CreateInputFile( MethodName ) );

        /* Declare all the variables which we
         * require to call the API
         */
        int Error = 0;
        String ErrorStringXML = new String();

        try
        {
            /* Write to the buffer  */
            sbInputFile.append( XFP_Object.WriteValueOf("CabinetName", CabinetName));
            sbInputFile.append( XFP_Object.WriteValueOf("VolumeIndex", String.valueOf(VolumeId) ) );
            sbInputFile.append( XFP_Object.WriteValueOf("DocumentIndex",    String.valueOf(DocIndex) ));
            // ClientSite is sent as its decimal text. For example, a value of 3 is sent as "3".
            sbInputFile.append( XFP_Object.WriteValueOf("ClientSite", String.valueOf(ClientSite) ));

            /* Write the closing root element to the buffer  */
            sbInputFile.append( XFP_Object.CloseInputFile() );

            XFP_Object.WriteFile(sbInputFile.toString());

            String sbOutputFile = "";

            sbOutputFile = jtsConnect.execute( sbInputFile.toString(), JTSEncoding );

            /* Instantiate the XMLParser  */
            XMLParser XP_Object = new XMLParser(sbOutputFile);

            /* Read the error code and message of the reply  */
            Error = XP_Object.getErrorCode();
            ErrorStringXML = XP_Object.getErrorMessage();

            /* These codes are reported through Status  */
            if ( Error == 0 || Error == -1 ||
                 Math.abs(Error) >= 50000 )
            {
                // Status is the only output, with the same code ranges as the other calls.
                Status.copy( new JPDBInteger( XP_Object.getErrorCode(), ErrorStringXML ) );
            }

        }
        catch (Exception E)
        {
            CImageServer.JerrLog.debug("Exception in NGOISDeleteDocFromRemoteSite",E);
            Error = -1000;
            StringBuffer temp = new StringBuffer();
            temp.append(E);
            ErrorStringXML = temp.toString();
        }
        catch (Error E)
        {
            CImageServer.JerrLog.debug("Error in NGOISDeleteDocFromRemoteSite",E);
            Error = -1000;
            StringBuffer temp = new StringBuffer();
            temp.append(E);
            ErrorStringXML = temp.toString();
        }
        finally
        {
            /* Other small non-zero codes are raised as an exception */
            if (Math.abs(Error) < 1100 && Math.abs(Error) > 0)
            {
                throw new JtsException(Error, ErrorStringXML);
            }
        }

    } /* End of NGOISDeleteDocFromRemoteSite method */




    /**
    * Method to salvage the document from Image Server
    *
    * @param    CabinetName String, name of the cabinet
    * @param    VolumeId short, volume id
    * @param    DocIndex int, document index
    * @param    Status JPDBInteger, status of this API call
    *
    * @exception    JtsException
    */
    public void NGOISSalvageDoc(
                String CabinetName,
                short  VolumeId,
                int    DocIndex,
                JPDBInteger  Status
                )
        throws JtsException
    {
        /* Declare the variable required to store the XML String required  */
        String MethodName = new String("NGOISSalvageDoc");

        /* Instantiate the XMLFileProcessor  */
        XMLFileProcessor XFP_Object  = new XMLFileProcessor();
        StringBuffer sbInputFile = new StringBuffer();

        /* Write the starting tag into the buffer  */
        sbInputFile.append( XFP_Object.CreateInputFile( MethodName ) );

        /* Declare all the variables which we
         * require to call the API
         */
        int Error = 0;
        String ErrorStringXML = new String();

        try
        {
            /* Write to the buffer  */
            sbInputFile.append( XFP_Object.WriteValueOf("CabinetName", CabinetName));
            // The request has the same shape as NGOISDeleteDoc. Only the method name in the root
            // tag differs.
            sbInputFile.append( XFP_Object.WriteValueOf("VolumeIndex", String.valueOf(VolumeId) ) );
            sbInputFile.append( XFP_Object.WriteValueOf("DocumentIndex",    String.valueOf(DocIndex) ));

            /* Write the closing root element to the buffer  */
            sbInputFile.append( XFP_Object.CloseInputFile() );

            XFP_Object.WriteFile(sbInputFile.toString());

            String sbOutputFile = "";

            sbOutputFile = jtsConnect.execute( sbInputFile.toString(), JTSEncoding );

            /* Instantiate the XMLParser  */
            XMLParser XP_Object = new XMLParser(sbOutputFile);

            /* Read the error code and message of the reply  */
            Error = XP_Object.getErrorCode();
            ErrorStringXML = XP_Object.getErrorMessage();

            /* These codes are reported through Status  */
            if ( Error == 0 || Error == -1 ||
                 Math.abs(Error) >= 50000 )
            {
                // Status is written only for 0, -1 and codes with an absolute value of 50000 or
                // more.
                Status.copy( new JPDBInteger( XP_Object.getErrorCode(), ErrorStringXML ) );
            }

        }
        catch (Exception E)
        {
            CImageServer.JerrLog.debug("Exception in NGOISSalvageDoc",E);
            Error = -1000;
            StringBuffer temp = new StringBuffer();
            temp.append(E);
            ErrorStringXML = temp.toString();
        }
        catch (Error E)
        {
            CImageServer.JerrLog.debug("Error in NGOISSalvageDoc",E);
            Error = -1000;
            StringBuffer temp = new StringBuffer();
            temp.append(E);
            ErrorStringXML = temp.toString();
        }
        finally
        {
            /* Other small non-zero codes are raised as an exception */
            if (Math.abs(Error) < 1100 && Math.abs(Error) > 0)
            {
                // -1000 from a local failure and codes such as -5 or 900 from the reply are all
                // thrown from here.
                throw new JtsException(Error, ErrorStringXML);
            }
        }

    } /* End of NGOISSalvageDoc method */




    /**
    * Method to add the document to Image Server
    *
    * @param    CabinetName String, name of the cabinet
    * @param    VolumeId short, volume id
    * @param    DocSize int, document size
    * @param    UserIndex String, user index
    * @param    DocIndex JPDBInteger, document index
    * @param    VolBlockCreated JPDBInteger, whether the volume block created or not
    * @param    VolBlockIndex JPDBInteger, index of the volume block
    * @param    VolBlockPath JPDBString, path of the volume block
    * @param    DocumentOffset JPDBInteger, document offset
    * @param    VolumeName JPDBString, name of the volume
    * @param    VolBlockSize JPDBShort, Size of the volume block
    * @param    ReplicateType JPDBChar, replicate type
    * @param    SiteId JPDBShort, site id
    * @param    SiteAddress JPDBString, site address
    * @param    PortId JPDBShort, port id
    * @param    Status JPDBInteger, status of this API call
    *
    * @exception    JtsException
    */
    public void NGOISAddDoc(
                String CabinetName,
                short  VolumeId,
                int    DocSize,
                String UserIndex,
                JPDBInteger  DocIndex,
                JPDBInteger  VolBlockCreated,
                JPDBInteger  VolBlockIndex,
                JPDBString   VolBlockPath,
                JPDBInteger  DocumentOffset,
                JPDBString   VolumeName,
                JPDBShort    VolBlockSize,
                JPDBChar     ReplicateType,
                JPDBShort    SiteId,
                JPDBString   SiteAddress,
                JPDBShort    PortId,
                JPDBInteger  Status
                )
        throws JtsException
    {
        /* Declare the variable required to store the XML String required  */
        String MethodName = new String("NGOISAddDoc");

        /* Instantiate the XMLFileProcessor  */
        XMLFileProcessor XFP_Object  = new XMLFileProcessor();
        StringBuffer sbInputFile = new StringBuffer();

        /* Write the starting tag into the buffer  */
        sbInputFile.append( XFP_Object.CreateInputFile( MethodName ) );

        /* Declare all the variables which we
         * require to call the API
         */
        int Error = 0;
        String ErrorStringXML = new String();
        XMLFileProcessor xfpPrintFile = null;

        try
        {
            /* Write to the buffer  */
            sbInputFile.append( XFP_Object.WriteValueOf("CabinetName", CabinetName));
            sbInputFile.append( XFP_Object.WriteValueOf("VolumeIndex", String.valueOf(VolumeId) ) );
            // DocSize is sent as decimal text. A negative int is sent with its minus sign.
            sbInputFile.append( XFP_Object.WriteValueOf("DocumentSize", String.valueOf(DocSize) ) );
            sbInputFile.append( XFP_Object.WriteValueOf("UserIndex", UserIndex ));

            /* Write the closing root element to the buffer  */
            sbInputFile.append( XFP_Object.CloseInputFile() );

            XFP_Object.WriteFile(sbInputFile.toString());

            String sbOutputFile = "";

            sbOutputFile = jtsConnect.execute( sbInputFile.toString(), JTSEncoding );

            /* Instantiate the XMLParser  */
            XMLParser XP_Object = new XMLParser(sbOutputFile);

            /* Read the error code and message of the reply  */
            Error = XP_Object.getErrorCode();
            ErrorStringXML = XP_Object.getErrorMessage();

            /* These codes are reported through Status  */
            if ( Error == 0 || Error == -1 ||
                 Math.abs(Error) >= 50000 )
            {
                Status.copy( new JPDBInteger( XP_Object.getErrorCode(), ErrorStringXML ) );
                // As in NGOISGetDocForRemoteAccess, every output value is parsed for -1 and for
                // large codes as well as for 0. An error reply without a numeric DocumentIndex
                // becomes a -1000 JtsException.
                DocIndex.copy(new JPDBInteger( Integer.parseInt(XP_Object.getValueOf("DocumentIndex") ) ) );
                VolBlockCreated.copy(new JPDBInteger( Integer.parseInt(XP_Object.getValueOf("VolBlockCreated") ) ) );
                VolBlockIndex.copy(new JPDBInteger( Integer.parseInt(XP_Object.getValueOf("VolBlockIndex") ) ) );
                VolBlockPath.copy(new JPDBString(XP_Object.getValueOf("VolBlockPath") ));
                DocumentOffset.copy(new JPDBInteger( Integer.parseInt(XP_Object.getValueOf("DocumentOffset") ) ) );
                VolumeName.copy(new JPDBString(XP_Object.getValueOf("VolumeName") ));
                // The block size must fit in a short (-32768 to 32767). Otherwise the call ends
                // with -1000.
                VolBlockSize.copy(new JPDBShort( Short.parseShort(XP_Object.getValueOf("VolBlockSize") ) ) );
                String replicateType = XP_Object.getValueOf("ReplicateType");
                // ReplicateType is the only output that tolerates a missing or empty value. In
                // that case the caller's previous value is kept. Otherwise only the first
                // character is used, so "AB" becomes 'A'.
                if (replicateType != null && !replicateType.equals(""))
                    ReplicateType.copy(new JPDBChar( replicateType.charAt(0) ) );
                SiteId.copy(new JPDBShort( Short.parseShort(XP_Object.getValueOf("SiteId") ) ) );
                SiteAddress.copy(new JPDBString(XP_Object.getValueOf("SiteAddress") ));
                // A port above 32767 cannot be parsed into a short and ends the call with -1000.
                // The holders copied before it keep their new values.
                PortId.copy(new JPDBShort( Short.parseShort(XP_Object.getValueOf("PortId") ) ) );
            }

        }
        catch (Exception E)
        {
            CImageServer.JerrLog.debug("Exception in NGOISAddDoc",E);
            Error = -1000;
            StringBuffer temp = new StringBuffer();
            temp.append(E);
            ErrorStringXML = temp.toString();
        }
        catch (Error E)
        {
            CImageServer.JerrLog.debug("Error in NGOISAddDoc",E);
            Error = -1000;
            StringBuffer temp = new StringBuffer();
            temp.append(E);
            ErrorStringXML = temp.toString();
        }
        finally
        {
            /* Other small non-zero codes are raised as an exception */
            if (Math.abs(Error) < 1100 && Math.abs(Error) > 0)
            {
                // Codes with an absolute value from 1 to 1099, including -1 and the local -1000,
                // are thrown here after any Status copy above has already happened.
                throw new JtsException(Error, ErrorStringXML);
            }
        }

    } /* End of NGOISAddDoc method */


}
