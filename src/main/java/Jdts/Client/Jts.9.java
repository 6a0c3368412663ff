package Jdts.Client;
import Jdts.DataObject.JPDBAttachment;
import Jdts.DataObject.JPDBChar;
import Jdts.DataObject.JPDBFolderProperty;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBKeywordProperty;
import Jdts.DataObject.JPDBShort;
import Jdts.DataObject.JPDBString;
import Jdts.Parser.XMLFileProcessor;
import Jdts.Parser.XMLParser;
import Jdts.excp.JtsException;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Client-side wrapper for the server's NGO calls. Each method builds an XML request named after
 * the call, sends it over jtsConnect, parses the XML reply and copies the results into the
 * caller's JPDB holder objects. All methods share one result rule. A code of zero, or one whose
 * magnitude is at least 50000, is copied into lTimeStamp. A code whose magnitude is 1 to 1099 is
 * thrown as JtsException. Any other nonzero code is neither thrown nor copied, so the caller sees
 * only what lTimeStamp held before the call.
 */
public class Jts {

  /**
   * Must be connected before any method is called. Each call reads and writes its streams
   * directly, and an IOException during a call clears its connectStatus.
   */
  public JtsConnection jtsConnect;

  /**
   * Adds objAttachment to the document at iDocumentIndex. lTimeStamp receives the server's return
   * code, not a time value, and the server's message goes with it.
   */
  public void NGOAddAttachment(String sCabinetName, int iUserIndex,
         int iDocumentIndex, JPDBInteger lTimeStamp, JPDBAttachment objAttachment) throws JtsException {

    // The method name is passed to CreateInputFile and names the request, so it must match the
    // server-side call.
    String methodname = new String("NGOAddAttachment");
    XMLFileProcessor objXMLFileProcessor = new XMLFileProcessor();
    StringBuffer strInputXML = new StringBuffer();
    strInputXML.append(objXMLFileProcessor.CreateInputFile(methodname));

    int iReturnCode = 0;
    String strReturnMessage = new String();
    try {

      // Connect info must come first, straight after the opening, and CloseInputFile must come
      // last. Every method keeps this order.
      strInputXML.append(objXMLFileProcessor.WriteConnectInfo(sCabinetName, iUserIndex));
      strInputXML.append(objXMLFileProcessor.WriteValueOf("DocumentIndex", String.valueOf(iDocumentIndex)));   
      strInputXML.append(objXMLFileProcessor.WriteAttachment(objAttachment));
      strInputXML.append(objXMLFileProcessor.CloseInputFile());

      // The request is handed to WriteFile before it is sent. The server call then proceeds
      // whatever WriteFile does with it.
      objXMLFileProcessor.WriteFile(strInputXML.toString());

      // The request and the reply share one stream pair. readObject waits for the reply to this
      // request, so calls on one connection must not overlap.
      InputOutputStream obj = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
      obj.writeObject(strInputXML.toString());
      obj.flush();

      String strOutputXML = obj.readObject();

      XMLParser objParser = new XMLParser(strOutputXML);
      iReturnCode = objParser.getErrorCode();
      strReturnMessage = objParser.getErrorMessage();

      // Codes of 50000 or more in magnitude count as server-side results, not transport failures,
      // and are passed back through lTimeStamp without an exception.
      if((iReturnCode == 0 ) || ( Math.abs(iReturnCode) >= 50000))
      {
        lTimeStamp.copy(new JPDBInteger(objParser.getErrorCode(), strReturnMessage));
      }//if((iReturnCode == 0 ) || ( Math.abs(iReturnCode) >= 50000))
    }catch(IOException e) {

      // A lost connection is reported as -1006, which falls inside the thrown range. Clearing
      // connectStatus lets later users of jtsConnect see that the link is down.
      iReturnCode = -1006;
      strReturnMessage = "Connection Lost.";
      jtsConnect.connectStatus = false;
    }catch(Exception e) {

      // Any other failure, including a malformed reply, becomes -1000 with the exception text and
      // is thrown below.
      iReturnCode = -1000;
      strReturnMessage = e.toString();
    } finally {

      // The throw sits in finally, so it also covers codes set by the catch blocks. A code of
      // zero, or of magnitude 1100 or more, returns normally.
      if((Math.abs(iReturnCode) < 1100) && (Math.abs(iReturnCode) > 0)) {

        throw new JtsException(iReturnCode, strReturnMessage);
      }//if((Math.abs(iReturnCode) < 1100) && (Math.abs(iReturnCode) > 0))
    }//finally
  }//NGOAddAttachment

  /**
   * Deletes one or more attachments from the given page of a document. Several names can be passed
   * in strAttachmentName, split by the separator character.
   */
  public void NGODeleteAttachment(String sCabinetName, int iUserIndex,
         int iDocumentIndex, int iPageNo, String strAttachmentName, JPDBInteger lTimeStamp)
         throws JtsException {

    String methodname = new String("NGODeleteAttachment");
    XMLFileProcessor objXMLFileProcessor = new XMLFileProcessor();
    StringBuffer strInputXML = new StringBuffer();
    strInputXML.append(objXMLFileProcessor.CreateInputFile(methodname));

    int iReturnCode = 0;
    String strReturnMessage = new String();
    try {

      strInputXML.append(objXMLFileProcessor.WriteConnectInfo(sCabinetName, iUserIndex));
    strInputXML.append(objXMLFileProcessor.WriteValueOf("DocumentIndex", String.valueOf(iDocumentIndex)));
      strInputXML.append(objXMLFileProcessor.WriteValueOf("PageNo", String.valueOf(iPageNo)));
        
      // attachment names are separated by \u00ff
      StringTokenizer strTokens = new StringTokenizer(strAttachmentName, "\u00ff");
      // StringTokenizer skips empty tokens. An empty name string therefore sends no AttachmentName
      // element at all, and a doubled separator sends no empty name.
      while(strTokens.hasMoreTokens()) {
      
            String str = strTokens.nextToken();
            strInputXML.append(objXMLFileProcessor.WriteValueOf("AttachmentName", str));      
      }//while(strTokens.hasMoreTokens()
             
      strInputXML.append(objXMLFileProcessor.CloseInputFile());

      objXMLFileProcessor.WriteFile(strInputXML.toString());

      InputOutputStream obj = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
      obj.writeObject(strInputXML.toString());
      obj.flush();

      String strOutputXML = obj.readObject();

      XMLParser objParser = new XMLParser(strOutputXML);
      iReturnCode = objParser.getErrorCode();
      strReturnMessage = objParser.getErrorMessage();

      // Holder outputs are written only on this path. On a thrown code, lTimeStamp keeps whatever
      // value it had before the call.
      if((iReturnCode == 0 ) || ( Math.abs(iReturnCode) >= 50000))
      {
        lTimeStamp.copy(new JPDBInteger(objParser.getErrorCode(), strReturnMessage));
      }//if((iReturnCode == 0 ) || ( Math.abs(iReturnCode) >= 50000))
    }catch(IOException e) {

      iReturnCode = -1006;
      strReturnMessage = "Connection Lost.";
      jtsConnect.connectStatus = false;
    }catch(Exception e) {

      iReturnCode = -1000;
      strReturnMessage = e.toString();
    } finally {

      if((Math.abs(iReturnCode) < 1100) && (Math.abs(iReturnCode) > 0)) {

        throw new JtsException(iReturnCode, strReturnMessage);
      }//if((Math.abs(iReturnCode) < 1100) && (Math.abs(iReturnCode) > 0))
    }//finally
  }//NGODeleteAttachment

  /**
   * Sends objAttachment as modified. On success, the server's version of the attachment is copied
   * back into the same object.
   */
  public void NGOModifyAttachment(String sCabinetName, int iUserIndex,JPDBInteger lTimeStamp, JPDBAttachment objAttachment)throws JtsException {

    String methodname = new String("NGOModifyAttachment");
    XMLFileProcessor objXMLFileProcessor = new XMLFileProcessor();
    StringBuffer strInputXML = new StringBuffer();
    strInputXML.append(objXMLFileProcessor.CreateInputFile(methodname));

    int iReturnCode = 0;
    String strReturnMessage = new String();
    try {

      strInputXML.append(objXMLFileProcessor.WriteConnectInfo(sCabinetName, iUserIndex));
      strInputXML.append(objXMLFileProcessor.WriteAttachment(objAttachment));
      strInputXML.append(objXMLFileProcessor.CloseInputFile());

      objXMLFileProcessor.WriteFile(strInputXML.toString());

      InputOutputStream obj = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
      obj.writeObject(strInputXML.toString());
      obj.flush();

      String strOutputXML = obj.readObject();

      XMLParser objParser = new XMLParser(strOutputXML);
      iReturnCode = objParser.getErrorCode();
      strReturnMessage = objParser.getErrorMessage();

      if((iReturnCode == 0 ) || ( Math.abs(iReturnCode) >= 50000))
      {
        lTimeStamp.copy(new JPDBInteger(objParser.getErrorCode(), strReturnMessage));

        // lTimeStamp now holds the return code, so this is the success check. A code of 50000 or
        // more leaves objAttachment untouched.
        if ((lTimeStamp.value == 0)){
          objAttachment.copy(objParser.getAttachment());

      }//if ((lTimeStamp.value == 0)){
      }//if((iReturnCode == 0 ) || ( Math.abs(iReturnCode) >= 50000))
    } catch(IOException e) {

      iReturnCode = -1006;
      strReturnMessage = "Connection Lost.";
      jtsConnect.connectStatus = false;
    }catch(Exception e) {

      iReturnCode = -1000;
      strReturnMessage = e.toString();
    } finally {

      if((Math.abs(iReturnCode) < 1100) && (Math.abs(iReturnCode) > 0)) {

        throw new JtsException(iReturnCode, strReturnMessage);
      }//if((Math.abs(iReturnCode) < 1100) && (Math.abs(iReturnCode) > 0))
    }//finally
  }//NGOModifyAttachment

  /**
   * Detaches from the object given by cObjectType and iObjectIndex. The type is sent as a
   * single-character string.
   */
  public void NGODetachDDI(String sCabinetName, int iUserIndex, char cObjectType, int iObjectIndex, JPDBInteger lTimeStamp)
         throws JtsException{
    String methodname = new String("NGODetachDDI");
    XMLFileProcessor objXMLFileProcessor = new XMLFileProcessor();
    StringBuffer strInputXML = new StringBuffer();
    strInputXML.append(objXMLFileProcessor.CreateInputFile(methodname));

    int iReturnCode = 0;
    String strReturnMessage = new String();
    try {

      strInputXML.append(objXMLFileProcessor.WriteConnectInfo(sCabinetName, iUserIndex));
      strInputXML.append(objXMLFileProcessor.WriteValueOf("ObjectType" ,String.valueOf(cObjectType)));
      strInputXML.append(objXMLFileProcessor.WriteValueOf("ObjectIndex",String.valueOf(iObjectIndex)));
      strInputXML.append(objXMLFileProcessor.CloseInputFile());

      objXMLFileProcessor.WriteFile(strInputXML.toString());

      InputOutputStream obj = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
      obj.writeObject(strInputXML.toString());
      obj.flush();

      String strOutputXML = obj.readObject();

      XMLParser objParser = new XMLParser(strOutputXML);
      iReturnCode = objParser.getErrorCode();
      strReturnMessage = objParser.getErrorMessage();

      if((iReturnCode == 0 ) || ( Math.abs(iReturnCode) >= 50000)){
        lTimeStamp.copy(new JPDBInteger(objParser.getErrorCode(), strReturnMessage));
      }//if((iReturnCode == 0 ) || ( Math.abs(iReturnCode) >= 50000))
    } catch(IOException e) {

      iReturnCode = -1006;
      strReturnMessage = "Connection Lost.";
      jtsConnect.connectStatus = false;
    }catch(Exception e) {

      iReturnCode = -1000;
      strReturnMessage = e.toString();
    } finally {

      if((Math.abs(iReturnCode) < 1100) && (Math.abs(iReturnCode) > 0)) {

        throw new JtsException(iReturnCode, strReturnMessage);
      }//if((Math.abs(iReturnCode) < 1100) && (Math.abs(iReturnCode) > 0))
    }//finally
  }//NGODetachDDI

  /**
   * cType is both an input and an output. Its current value is sent as Type, and on success it is
   * replaced by the Type the server returns.
   */
  public void NGOProcessLocks(String sCabinetName, int iUserIndex, String strCurrentDateTime, BigDecimal dVersionNo,
         JPDBChar cType, char cObjectType, int iObjectIndex, JPDBInteger lTimeStamp) throws JtsException {
    String methodname = new String("NGOProcessLocks");
    XMLFileProcessor objXMLFileProcessor = new XMLFileProcessor();
    StringBuffer strInputXML = new StringBuffer();
    strInputXML.append(objXMLFileProcessor.CreateInputFile(methodname));

    int iReturnCode = 0;
    String strReturnMessage = new String();
    try {

      strInputXML.append(objXMLFileProcessor.WriteConnectInfo(sCabinetName, iUserIndex));
      strInputXML.append(objXMLFileProcessor.WriteValueOf("CurrentDateTime", strCurrentDateTime));
      strInputXML.append(objXMLFileProcessor.WriteValueOf("Type" ,String.valueOf( cType.value )));
      // version number is sent with one digit after the decimal point
      String strValue = dVersionNo.toString();
      // The version is truncated, not rounded. For example, a BigDecimal of 1.25 is sent as "1.2",
      // and 3.0 stays "3.0".
      strValue = strValue.substring(0, strValue.indexOf(".")+2);
      strInputXML.append(objXMLFileProcessor.WriteValueOf("VersionNo",strValue));
      
      // ObjectType and ObjectIndex are written after VersionNo. Each value is a separate element,
      // so this order is the order in the request.
      strInputXML.append(objXMLFileProcessor.WriteValueOf("ObjectType" ,String.valueOf(cObjectType)));
      strInputXML.append(objXMLFileProcessor.WriteValueOf("ObjectIndex",String.valueOf(iObjectIndex)));
      strInputXML.append(objXMLFileProcessor.CloseInputFile());

      objXMLFileProcessor.WriteFile(strInputXML.toString());

      InputOutputStream obj = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
      obj.writeObject(strInputXML.toString());
      obj.flush();

      String strOutputXML = obj.readObject();

      XMLParser objParser = new XMLParser(strOutputXML);
      iReturnCode = objParser.getErrorCode();
      strReturnMessage = objParser.getErrorMessage();

      if((iReturnCode == 0 ) || ( Math.abs(iReturnCode) >= 50000))
      {
        lTimeStamp.copy(new JPDBInteger(objParser.getErrorCode(), strReturnMessage));
        if ((lTimeStamp.value == 0)) {
          // Only the first character of the returned Type is kept. An empty value makes charAt
          // throw, which is caught and thrown back as -1000.
          cType.copy(new JPDBChar(new String(objParser.getValueOf("Type")).charAt(0)));
        }//if ((lTimeStamp.value == 0)) {
      }//if((iReturnCode == 0 ) || ( Math.abs(iReturnCode) >= 50000))
    } catch(IOException e) {

      iReturnCode = -1006;
      strReturnMessage = "Connection Lost.";
      jtsConnect.connectStatus = false;
    }catch(Exception e) {

      iReturnCode = -1000;
      strReturnMessage = e.toString();
    } finally {

      if((Math.abs(iReturnCode) < 1100) && (Math.abs(iReturnCode) > 0)) {

        throw new JtsException(iReturnCode, strReturnMessage);
      }//if((Math.abs(iReturnCode) < 1100) && (Math.abs(iReturnCode) > 0))
    }//finally
  }//NGOProcessLocks

    /**
     * Fetches a page of keyword definitions starting at sStartPos, up to sNoOfRecordsToFetch. On
     * success, it fills the fetched and total counts and replaces the contents of vecAliasDef.
     */
    public void NGOGetAliasList(String sCabinetName, int iUserIndex, short sGroupIndex, String sAliasName, short sStartPos, short sNoOfRecordsToFetch,
            JPDBShort sNoOfRecordsFetched, JPDBShort sTotalNoOfRecords, JPDBInteger lTimeStamp, Vector vecAliasDef) throws JtsException{
        
        String methodname = new String("NGOGetAliasList");
        XMLFileProcessor objXMLFileProcessor = new XMLFileProcessor();
        StringBuffer strInputXML = new StringBuffer();
        strInputXML.append(objXMLFileProcessor.CreateInputFile(methodname));

        int iReturnCode = 0;
        String strReturnMessage = new String();
        try {

            strInputXML.append(objXMLFileProcessor.WriteConnectInfo(sCabinetName, iUserIndex));
            strInputXML.append(objXMLFileProcessor.WriteValueOf("GroupIndex", String.valueOf(sGroupIndex)));

            // Each separated part of sAliasName becomes its own Keyword element. An empty string
            // sends none.
            StringTokenizer strTokens = new StringTokenizer(sAliasName, "\u00ff");
            while (strTokens.hasMoreTokens()) {

                String str = strTokens.nextToken();
                strInputXML.append(objXMLFileProcessor.WriteValueOf("Keyword", str));
            }//while(strTokens.hasMoreTokens()

            strInputXML.append(objXMLFileProcessor.WriteValueOf("StartPos", String.valueOf(sStartPos)));
            strInputXML.append(objXMLFileProcessor.WriteValueOf("NoOfRecordsToFetch", String.valueOf(sNoOfRecordsToFetch)));
            strInputXML.append(objXMLFileProcessor.CloseInputFile());

            objXMLFileProcessor.WriteFile(strInputXML.toString());

            InputOutputStream obj = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
            obj.writeObject(strInputXML.toString());
            obj.flush();

            String strOutputXML = obj.readObject();

            XMLParser objParser = new XMLParser(strOutputXML);
            iReturnCode = objParser.getErrorCode();
            strReturnMessage = objParser.getErrorMessage();

            if((iReturnCode == 0 ) || ( Math.abs(iReturnCode) >= 50000))
            {
                lTimeStamp.copy(new JPDBInteger(objParser.getErrorCode(), strReturnMessage));

                if (lTimeStamp.value == 0) {
                    // The counts are parsed before the list is read. A count that fails to parse
                    // throws, leaving vecAliasDef as it was, and is reported as -1000.
                    sNoOfRecordsFetched.copy(JPDBShort.parseShort(objParser.getValueOf("NoOfRecordsFetched")));
                    sTotalNoOfRecords.copy(JPDBShort.parseShort(objParser.getValueOf("TotalNoOfRecords")));
                    // The number of KeywordProperty fields in the reply sets how many entries are
                    // read. It is cast to short, so counts above 32767 wrap.
                    Enumeration enumAliasDef = objParser.getKeywordsList((short) objParser.getNoOfFields("KeywordProperty")).elements();
                    // The vector is cleared only once the reply has been parsed to this point. On
                    // any earlier failure, the caller's old contents remain.
                    vecAliasDef.removeAllElements();
                    while (enumAliasDef.hasMoreElements()) {
                        // Each element is cast to JPDBKeywordProperty. An element of another type
                        // makes this throw, and the call is reported as -1000 with the vector
                        // partly filled.
                        vecAliasDef.addElement((JPDBKeywordProperty) enumAliasDef.nextElement());
                    }
                }//if ((lTimeStamp.value == 0))
            }//if((iReturnCode == 0 ) || ( Math.abs(iReturnCode) >= 50000))
        } catch(IOException e) {

            iReturnCode = -1006;
            strReturnMessage = "Connection Lost.";
            jtsConnect.connectStatus = false;
        }catch(Exception e) {

            iReturnCode = -1000;
            strReturnMessage = e.toString();
        } finally {

            if((Math.abs(iReturnCode) < 1100) && (Math.abs(iReturnCode) > 0)) {

                throw new JtsException(iReturnCode, strReturnMessage);
            }//if((Math.abs(iReturnCode) < 1100) && (Math.abs(iReturnCode) > 0))
        }//finally
    }//NGOGetAliasList

  /**
   * Retrieves the named attachment at the given document, page and version into vecAttachment. The
   * name is sent as one value here, not split by the separator.
   */
  public void NGOGetAttachment(String sCabinetName, int iUserIndex,int iDocumentIndex, int iPageNo,
         String strAttachmentName, BigDecimal dVersionNo , JPDBInteger lTimeStamp, Vector vecAttachment)
         throws JtsException{
    String methodname = new String("NGOGetAttachment");
    XMLFileProcessor objXMLFileProcessor = new XMLFileProcessor();
    StringBuffer strInputXML = new StringBuffer();
    strInputXML.append(objXMLFileProcessor.CreateInputFile(methodname));

    int iReturnCode = 0;
    String strReturnMessage = new String();
    try {

      strInputXML.append(objXMLFileProcessor.WriteConnectInfo(sCabinetName, iUserIndex));
      strInputXML.append(objXMLFileProcessor.WriteValueOf("DocumentIndex", String.valueOf(iDocumentIndex)));
      strInputXML.append(objXMLFileProcessor.WriteValueOf("PageNo", String.valueOf(iPageNo)));
      strInputXML.append(objXMLFileProcessor.WriteValueOf("AttachmentName", strAttachmentName));
      String strValue = dVersionNo.toString();
      // Same truncation as elsewhere. 2.57 is sent as "2.5".
      strValue = strValue.substring(0, strValue.indexOf(".")+2);
      strInputXML.append(objXMLFileProcessor.WriteValueOf("VersionNo",strValue));
      strInputXML.append(objXMLFileProcessor.CloseInputFile());

      objXMLFileProcessor.WriteFile(strInputXML.toString());
      
      InputOutputStream obj = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
      obj.writeObject(strInputXML.toString());
      obj.flush();

      String strOutputXML = obj.readObject();

      XMLParser objParser = new XMLParser(strOutputXML);
      iReturnCode = objParser.getErrorCode();
      strReturnMessage = objParser.getErrorMessage();

      if((iReturnCode == 0 ) || ( Math.abs(iReturnCode) >= 50000))
      {
        lTimeStamp.copy(new JPDBInteger(objParser.getErrorCode(), strReturnMessage));

        if ((lTimeStamp.value == 0)){

          // The number of Attachment fields in the reply sets how many entries getAttachment
          // reads, cast to short.
          Enumeration enumAttachment = objParser.getAttachment((short) objParser.getNoOfFields("Attachment")).elements();
          // Existing contents are replaced only after a successful reply, not appended to.
          vecAttachment.removeAllElements();
          while (enumAttachment.hasMoreElements()) {
            vecAttachment.addElement((JPDBAttachment) enumAttachment.nextElement());
          }
        }//if ((lTimeStamp.value == 0)){
      }//if((iReturnCode == 0 ) || ( Math.abs(iReturnCode) >= 50000))
    } catch(IOException e) {

      iReturnCode = -1006;
      strReturnMessage = "Connection Lost.";
      jtsConnect.connectStatus = false;
    }catch(Exception e) {

      iReturnCode = -1000;
      strReturnMessage = e.toString();
    } finally {

      if((Math.abs(iReturnCode) < 1100) && (Math.abs(iReturnCode) > 0)) {

        throw new JtsException(iReturnCode, strReturnMessage);
      }//if((Math.abs(iReturnCode) < 1100) && (Math.abs(iReturnCode) > 0))
    }//finally
  }//NGOGetAttachment

  // returns the cabinet counts as a '#'-separated string
  public void NGOGetCabinetReport( String sCabinetName, int iUserIndex,char cFTSInfoFlag,
        JPDBInteger lTimeStamp, JPDBString dtReport ) throws JtsException {

        // On success, dtReport receives ten values in a fixed order, each followed by '#'. For
        // example, "5#120#3#40#2#7#9#12#4#2048#". Callers split by position, so the order below
        // must not change.
        String strMethodName = new String( "NGOGetCabinetReport" );
        XMLFileProcessor xmlProcessor = new XMLFileProcessor();
        StringBuffer sbInputXML = new StringBuffer();
        sbInputXML.append( xmlProcessor.CreateInputFile( strMethodName ) );

        int iReturnCode = 0;
        String sReturnMessage = new String();
        try{
            sbInputXML.append( xmlProcessor.WriteConnectInfo( sCabinetName, iUserIndex ) );
            // cFTSInfoFlag is sent as a one-character string. How it changes the report depends on
            // the server.
            sbInputXML.append( xmlProcessor.WriteValueOf( "FTSInfoFlag", String.valueOf(cFTSInfoFlag) ) );
            sbInputXML.append( xmlProcessor.CloseInputFile() );

            xmlProcessor.WriteFile( sbInputXML.toString() );

            InputOutputStream ioStream = new InputOutputStream( jtsConnect.getInputStream(),jtsConnect.getOutputStream() );
            ioStream.writeObject( sbInputXML.toString() );
            ioStream.flush();
            String sOutputXML = ioStream.readObject();
            XMLParser parser = new XMLParser( sOutputXML );

            iReturnCode = parser.getErrorCode();
            sReturnMessage = parser.getErrorMessage();

            if( ( iReturnCode == 0 ) || ( Math.abs(iReturnCode) >= 50000 ) ) {
                lTimeStamp.copy( new JPDBInteger( parser.getErrorCode(), sReturnMessage ) );
                if ( lTimeStamp.value == 0 ) {
                    StringBuffer sbReturn = new StringBuffer();
                    // getValueOf results are appended as they are. A value that is missing from
                    // the reply shows up in that position as whatever getValueOf returns.
                    sbReturn.append( parser.getValueOf( "NoOfFolders" ) );
                    sbReturn.append( "#" );
                    sbReturn.append( parser.getValueOf( "NoOfDocuments" ) );
                    sbReturn.append( "#" );
                    sbReturn.append( parser.getValueOf( "NoOfDataDefinitions" ) );
                    sbReturn.append( "#" );
                    sbReturn.append( parser.getValueOf( "NoOfAuthorizedKeywords" ) );
                    sbReturn.append( "#" );
                    sbReturn.append( parser.getValueOf( "NoOfUnauthorizedKeywords" ) );
                    sbReturn.append( "#" );
                    sbReturn.append( parser.getValueOf( "NoOfGlobalIndexes" ) );
                    sbReturn.append( "#" );
                    sbReturn.append( parser.getValueOf( "NoOfDataTypeIndexes" ) );
                    sbReturn.append( "#" );
                    sbReturn.append( parser.getValueOf( "NoOfUsers" ) );
                    sbReturn.append( "#" );
                    sbReturn.append( parser.getValueOf( "NoOfGroups" ) );
                    sbReturn.append( "#" );
                    sbReturn.append( parser.getValueOf( "DataSize" ) );
                    // The trailing separator follows the last value too, so splitting on '#' gives
                    // ten values.
                    sbReturn.append( "#" );
                    dtReport.copy( new JPDBString( sbReturn.toString() ) );
                }
            }
        }catch( IOException e ) {
            iReturnCode = -1006;
            sReturnMessage = "Connection Lost.";
            jtsConnect.connectStatus = false;
        }catch( Exception e ) {
            iReturnCode = -1000;
            sReturnMessage = e.toString();
        } finally {
            if( (Math.abs( iReturnCode ) < 1100 ) && ( Math.abs( iReturnCode ) > 0 )) {
                throw new JtsException( iReturnCode, sReturnMessage );
            }//if((Math.abs(iReturnCode) < 1100) && (Math.abs(iReturnCode) > 0))
        }//finally
    }//end function NGOGetCabinetReport

    /**
     * Fills vtrFolderInfo with the folders the server returns for iFolderIndex, as
     * JPDBFolderProperty entries.
     */
    public void NGOGetAncestorList(String sCabinetName, int iUserIndex, int iFolderIndex,JPDBInteger lTimeStamp,Vector vtrFolderInfo) throws JtsException {
        String strMethodName = new String( "NGOGetAncestorList" );
        XMLFileProcessor xmlProcessor = new XMLFileProcessor();
        StringBuffer sbInputXML = new StringBuffer();
        sbInputXML.append( xmlProcessor.CreateInputFile( strMethodName ) );

        int iReturnCode = 0;
        String sReturnMessage = new String();
        try{
            sbInputXML.append( xmlProcessor.WriteConnectInfo( sCabinetName, iUserIndex ) );
            sbInputXML.append( xmlProcessor.WriteValueOf( "FolderIndex", String.valueOf(iFolderIndex) ) );
            sbInputXML.append( xmlProcessor.CloseInputFile() );

            xmlProcessor.WriteFile( sbInputXML.toString() );

            InputOutputStream ioStream = new InputOutputStream( jtsConnect.getInputStream(),jtsConnect.getOutputStream() );
            ioStream.writeObject( sbInputXML.toString() );
            ioStream.flush();
            String sOutputXML = ioStream.readObject();
            XMLParser parser = new XMLParser( sOutputXML );

            iReturnCode = parser.getErrorCode();
            sReturnMessage = parser.getErrorMessage();

            if( ( iReturnCode == 0 ) || ( Math.abs(iReturnCode) >= 50000 ) ) {
                lTimeStamp.copy( new JPDBInteger( parser.getErrorCode(), sReturnMessage ) );
          if ( lTimeStamp.value == 0 ) {
                    int iNoOfFields = parser.getNoOfFields("Folder");
                     // With no Folder fields in the reply, the vector is not cleared. The caller's
                     // earlier contents remain even though the call succeeded.
                     if(iNoOfFields > 0){
                          Enumeration enumFolders = parser.getFolderList((short) iNoOfFields).elements();
                          vtrFolderInfo.removeAllElements();
                          while (enumFolders.hasMoreElements()) {
                              vtrFolderInfo.addElement((JPDBFolderProperty) enumFolders.nextElement());
                          }
                    }
                }
            }
        }catch( IOException e ) {
            iReturnCode = -1006;
            sReturnMessage = "Connection Lost.";
            jtsConnect.connectStatus = false;
        }catch( Exception e ) {
            iReturnCode = -1000;
            sReturnMessage = e.toString();
        } finally {
            if( (Math.abs( iReturnCode ) < 1100 ) && ( Math.abs( iReturnCode ) > 0 )) {
                throw new JtsException( iReturnCode, sReturnMessage );
            }//if((Math.abs(iReturnCode) < 1100) && (Math.abs(iReturnCode) > 0))
        }//finally
    }//NGOGetAncestorList

    /**
     * Changes the comment on the given version of a document. sVersionNo is truncated to one
     * decimal digit, the same way as elsewhere.
     */
    public void NGOModifyDocumentVersion(String sCabinetName, int iUserIndex, int iDocumentIndex, BigDecimal sVersionNo ,String strComments,JPDBInteger lTimeStamp) throws JtsException{

    String methodname = new String("NGOModifyDocumentVersion");
    XMLFileProcessor objXMLFileProcessor = new XMLFileProcessor();
    StringBuffer strInputXML = new StringBuffer();
    strInputXML.append(objXMLFileProcessor.CreateInputFile(methodname));

    int iReturnCode = 0;
    String strReturnMessage = new String();
    try {

      strInputXML.append(objXMLFileProcessor.WriteConnectInfo(sCabinetName, iUserIndex));
      strInputXML.append(objXMLFileProcessor.WriteValueOf("DocumentIndex", String.valueOf(iDocumentIndex)));
      // For example, 4.19 becomes "4.1". The trailing digits never reach the server.
      String strValue = sVersionNo.toString();
      strValue = strValue.substring(0, strValue.indexOf(".")+2);
      strInputXML.append(objXMLFileProcessor.WriteValueOf("VersionNo",strValue));
      strInputXML.append(objXMLFileProcessor.WriteValueOf("VersionComment", strComments));      
      strInputXML.append(objXMLFileProcessor.CloseInputFile());

      objXMLFileProcessor.WriteFile(strInputXML.toString());

      InputOutputStream obj = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
      obj.writeObject(strInputXML.toString());
      obj.flush();

      String strOutputXML = obj.readObject();

      XMLParser objParser = new XMLParser(strOutputXML);
      iReturnCode = objParser.getErrorCode();
      strReturnMessage = objParser.getErrorMessage();

      if((iReturnCode == 0 ) || ( Math.abs(iReturnCode) >= 50000))
      {
        lTimeStamp.copy(new JPDBInteger(objParser.getErrorCode(), strReturnMessage));          
     }//if((iReturnCode == 0 ) || ( Math.abs(iReturnCode) >= 50000))
    }catch(IOException e) {

      iReturnCode = -1006;
      strReturnMessage = "Connection Lost.";
      jtsConnect.connectStatus = false;
    }catch(Exception e) {

      iReturnCode = -1000;
      strReturnMessage = e.toString();
    } finally {

      if((Math.abs(iReturnCode) < 1100) && (Math.abs(iReturnCode) > 0)) {

        throw new JtsException(iReturnCode, strReturnMessage);
      }//if((Math.abs(iReturnCode) < 1100) && (Math.abs(iReturnCode) > 0))
    }//finally
  }

    /**
     * Sets the final keyword for the given keyword names and authorization flag. On success, it
     * returns the resulting index in lKeywordIndex.
     */
    public void NGOChangeKeywords(String sCabinetName, int iUserIndex, short sGroupIndex, String sAliasName, String sKeyword, char cAuthorizationFlag,
            JPDBInteger lKeywordIndex, JPDBInteger lTimeStamp)
            throws JtsException{

        String methodname = new String("NGOChangeKeywords");
        XMLFileProcessor objXMLFileProcessor = new XMLFileProcessor();
        StringBuffer strInputXML = new StringBuffer();
        strInputXML.append(objXMLFileProcessor.CreateInputFile(methodname));

        int iReturnCode = 0;
        String strReturnMessage = new String();
        try {

            strInputXML.append(objXMLFileProcessor.WriteConnectInfo(sCabinetName, iUserIndex));
            strInputXML.append(objXMLFileProcessor.WriteValueOf("GroupIndex", String.valueOf(sGroupIndex)));
            // The Keyword elements are wrapped in a Keywords block. StartTag and EndTag must stay
            // paired around the loop, even when no names are sent.
            strInputXML.append(objXMLFileProcessor.StartTag("Keywords"));

            // An empty sAliasName produces an empty Keywords block, not a missing one.
            StringTokenizer strTokens = new StringTokenizer(sAliasName, "\u00ff");
            while (strTokens.hasMoreElements()) {

                String str = strTokens.nextToken();
                strInputXML.append(objXMLFileProcessor.WriteValueOf("Keyword", str));
            }//while(strTokens.hasMoreElements()

            strInputXML.append(objXMLFileProcessor.EndTag("Keywords"));
            // FinalKeyword is sent as given, not split by the separator.
            strInputXML.append(objXMLFileProcessor.WriteValueOf("FinalKeyword", sKeyword));
            strInputXML.append(objXMLFileProcessor.WriteValueOf("AuthorizationFlag", String.valueOf(cAuthorizationFlag)));

            strInputXML.append(objXMLFileProcessor.CloseInputFile());

            objXMLFileProcessor.WriteFile(strInputXML.toString());

            InputOutputStream obj = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
            obj.writeObject(strInputXML.toString());
            obj.flush();

            String strOutputXML = obj.readObject();

            XMLParser objParser = new XMLParser(strOutputXML);
            iReturnCode = objParser.getErrorCode();
            strReturnMessage = objParser.getErrorMessage();

            if((iReturnCode == 0 ) || ( Math.abs(iReturnCode) >= 50000))
            {
                lTimeStamp.copy(new JPDBInteger(objParser.getErrorCode(), strReturnMessage));

                if (lTimeStamp.value == 0) {
                    // The index arrives as text and is converted by the JPDBInteger String
                    // constructor. A conversion failure is caught and thrown back as -1000.
                    lKeywordIndex.copy(new JPDBInteger(objParser.getValueOf("KeywordIndex")));
                }//if ((lTimeStamp.value == 0))
            }//if((iReturnCode == 0 ) || ( Math.abs(iReturnCode) >= 50000))
        } catch(IOException e) {

            iReturnCode = -1006;
            strReturnMessage = "Connection Lost.";
            jtsConnect.connectStatus = false;
        }catch(Exception e) {

            iReturnCode = -1000;
            strReturnMessage = e.toString();
        } finally {

            if((Math.abs(iReturnCode) < 1100) && (Math.abs(iReturnCode) > 0)) {

                throw new JtsException(iReturnCode, strReturnMessage);
            }//if((Math.abs(iReturnCode) < 1100) && (Math.abs(iReturnCode) > 0))
        }//finally
    }//NGOChangeKeywords
}
