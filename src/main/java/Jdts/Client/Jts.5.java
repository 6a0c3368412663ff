package Jdts.Client;
import Jdts.DataObject.JPDBChar;
import Jdts.DataObject.JPDBDocumentProperty;
import Jdts.DataObject.JPDBFolderProperty;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBShort;
import Jdts.DataObject.JPDBString;
import Jdts.DataObject.JPDBUserGroupACL;
import Jdts.Parser.XMLFileProcessor;
import Jdts.Parser.XMLParser;
import Jdts.excp.JtsException;

import java.io.IOException;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Each public method sends one request to the server over jtsConnect and reads one reply. All
 * methods follow the same error rules, described at NGODeleteAliasesFromKeyword.
 */
public class Jts
{
    
    /**
     * Must be connected before any method runs. An IOException in any method sets connectStatus on
     * this object to false.
     */
    public JtsConnection jtsConnect ;
    
    /**
     * Sends the keyword and each alias, then reads the reply code into ngiReturnCode. Server codes
     * whose absolute value is 1 to 1099 are thrown as JtsException, and so are the local codes
     * -1006 and -1000.
     */
    public void NGODeleteAliasesFromKeyword ( String sServerIPAddress, int nPortNo, short shGroupIndex, String sKeywordName, String sAliases, JPDBInteger ngiReturnCode )        
    throws JtsException
        {
            // Copy the function Name.
            String sFunctionName = new String("NGODeleteAliasesFromKeyword") ;
            
            // Create an XMLFileProcessor.
            XMLFileProcessor xmlFileProcessor = new XMLFileProcessor();
            
            // The request is built in full before anything is sent, so a failure while building
            // sends nothing.
            StringBuffer sbXMLBuffer = new StringBuffer();
        
            // Write the function name.
            sbXMLBuffer.append(xmlFileProcessor.CreateInputFile( sFunctionName ));
        
            // Instantiate the error code and error message.
            int iErrorCode = 0;
            // Stays empty unless the server or a caught exception supplies a message.
            String sErrorMessage = new String();
            
        // Every failure in this block is turned into an error code. The finally block then decides
        // whether to throw, so no exception other than JtsException leaves this method.
        try
        {      
            // Write the Connect Info.
            sbXMLBuffer.append(xmlFileProcessor.WriteConnectInfo( sServerIPAddress, nPortNo ));

            // Write the Group Index.
            sbXMLBuffer.append(xmlFileProcessor.WriteValueOf( "GroupIndex", String.valueOf( shGroupIndex )));

            // Write the Keyword. 
            sbXMLBuffer.append(xmlFileProcessor.WriteValueOf( "Keyword", String.valueOf( sKeywordName )));
            
            // Parse through the Aliases.
            StringTokenizer stAliases = new StringTokenizer (sAliases, "\u00ff" ) ;
            
            // While there are valid tokens.
            while ( stAliases.hasMoreTokens())
            {
                // Write an <Alias> for each of the Aliases passed.
                sbXMLBuffer.append(xmlFileProcessor.WriteValueOf( "Alias", stAliases.nextToken()));
            }

            // Close the Input File.
            sbXMLBuffer.append(xmlFileProcessor.CloseInputFile());
    
            // Write the XML File.
            xmlFileProcessor.WriteFile( sbXMLBuffer.toString());
            
            // The streams are wrapped anew on each call, so no request state is shared between
            // calls on the same connection.
            InputOutputStream ioConnection = new InputOutputStream( jtsConnect.getInputStream(), jtsConnect.getOutputStream());
            
            // The request is written as one object and flushed before reading. Without the flush,
            // readObject could wait for a reply to a request the server never received.
            ioConnection.writeObject( sbXMLBuffer.toString() ) ;
            ioConnection.flush() ;
            
            // Create an instance of XMLParser.
            XMLParser xmlParser = new XMLParser ( ioConnection.readObject() ) ;
            
            // These are read before the range test below, so the finally block sees the server's
            // code even when ngiReturnCode is not filled.
            iErrorCode = xmlParser.getErrorCode() ;
            sErrorMessage = xmlParser.getErrorMessage() ;
            
            // Only success (0) or codes of absolute value 50000 and above reach the caller through
            // ngiReturnCode. Codes with absolute value 1100 to 49999 are neither copied nor
            // thrown, so ngiReturnCode keeps its earlier value. For example, -1200 leaves it
            // untouched, while -50010 is copied.
            if ( ( iErrorCode == 0 ) || ( Math.abs(iErrorCode) >= 50000 ))
            {
                // Copy the return.
                ngiReturnCode.copy(new JPDBInteger( xmlParser.getErrorCode (),sErrorMessage));               
            }
        }
        // If we catch an IOException.
        catch ( IOException ioEx )
        {
            // -1006 lies inside the thrown range (1 to 1099), so a lost connection always reaches
            // the caller as JtsException.
            iErrorCode = -1006;
            // The IOException text is not kept; the caller only sees this fixed message.
            sErrorMessage = "Connection Lost." ;
            // Marks the shared connection as unusable for later calls.
            jtsConnect.connectStatus = false;
        }
        catch ( Exception xEx )
        {
            // Catches runtime failures too, such as a null argument or a parser error. -1000 is in
            // the thrown range, so these always surface as JtsException.
            iErrorCode = -1000;
            // The exception's class and message become the JtsException text.
            sErrorMessage = xEx.toString(); 
        }
        finally
        {
            // A throw from finally also replaces any exception still in flight. This is the only
            // way JtsException is raised. Codes with absolute value 1 to 1099 throw; 0, 1100 and
            // above, and 50000 and above do not.
            if( ( Math.abs (iErrorCode) < 1100) && ( Math.abs (iErrorCode)>0))
            {
                // Thrown after the catch blocks have set the code, so it carries -1006, -1000 or
                // the server's own code.
                throw new JtsException(iErrorCode, sErrorMessage);
            }
        }
    }

    
    public void NGODefineAliasForKeywords ( String sServerIPAddress, int nPortNo, short shGroupIndex, String sKeywordName, String sAliases, JPDBInteger ngiReturnCode )
    throws JtsException
        {
            // Copy the function Name.
            String sFunctionName = new String("NGODefineAliasForKeywords") ;
            
            // Create an XMLFileProcessor.
            XMLFileProcessor xmlFileProcessor = new XMLFileProcessor();
            
            // Built completely before sending, so a bad argument fails before any bytes go to the
            // server.
            StringBuffer sbXMLBuffer = new StringBuffer();
        
            // Write the function name.
            sbXMLBuffer.append(xmlFileProcessor.CreateInputFile( sFunctionName ));
        
            // Instantiate the error code and error message.
            int iErrorCode = 0;
            // Filled only by the server reply or a caught exception.
            String sErrorMessage = new String(); 
        // All failures below end as a code checked in finally, so only JtsException escapes.
        try
        {              
            // Write the Connect Info.
            sbXMLBuffer.append(xmlFileProcessor.WriteConnectInfo( sServerIPAddress, nPortNo ));

            // Write the Group Index.
            sbXMLBuffer.append(xmlFileProcessor.WriteValueOf( "GroupIndex", String.valueOf( shGroupIndex )));

            // Write the Keyword. 
            sbXMLBuffer.append(xmlFileProcessor.WriteValueOf( "Keyword", sKeywordName ));
            
            // Parse through the Aliases.
            StringTokenizer stAliases = new StringTokenizer (sAliases, "\u00ff" ) ;
            
            // While there are valid tokens.
            while ( stAliases.hasMoreTokens())
            {
                // Write an <Alias> for each of the Aliases passed.
                sbXMLBuffer.append(xmlFileProcessor.WriteValueOf( "Alias", stAliases.nextToken()));
            }

            // Close the Input File.
            sbXMLBuffer.append(xmlFileProcessor.CloseInputFile());
    
            // Write the XML File.
             xmlFileProcessor.WriteFile( sbXMLBuffer.toString());
            
            // New wrapper over the shared connection streams for this single exchange.
            InputOutputStream ioConnection = new InputOutputStream( jtsConnect.getInputStream(), jtsConnect.getOutputStream());
            
            // Write then flush; the reply is read only after the request has been pushed out.
            ioConnection.writeObject( sbXMLBuffer.toString() ) ;
            ioConnection.flush() ;
            
            
            // Create an instance of XMLParser.
            XMLParser xmlParser = new XMLParser ( ioConnection.readObject() ) ;
            
            // Kept in locals so the finally block can decide whether to throw.
            iErrorCode = xmlParser.getErrorCode() ;
            sErrorMessage = xmlParser.getErrorMessage() ;
            
            // Codes with absolute value 1100 to 49999 leave ngiReturnCode unchanged and do not
            // throw.
            if ( ( iErrorCode == 0 ) || ( Math.abs(iErrorCode) >= 50000 ))
            {
                // Copy the return.
                ngiReturnCode.copy(new JPDBInteger( xmlParser.getErrorCode (),sErrorMessage));              
            }
        }
        // If we catch an IOException.
        catch ( IOException ioEx )
        {
            // Lost connection: a fixed code inside the thrown range.
            iErrorCode = -1006;
            // The IOException detail is dropped.
            sErrorMessage = "Connection Lost." ;
            // Later calls can check connectStatus to see that the link failed.
            jtsConnect.connectStatus = false;
        }        
        catch ( Exception xEx )
        {
            // Any other failure, including null arguments, maps to -1000 and is thrown.
            iErrorCode = -1000;
            // Message is the exception's toString.
            sErrorMessage = xEx.toString(); 
        }
        finally
        {
            // Absolute value strictly between 0 and 1100 throws; the same rule applies in every
            // method.
            if( ( Math.abs (iErrorCode) < 1100) && ( Math.abs (iErrorCode)>0))
            {
                // Replaces any pending exception, since it is thrown from finally.
                throw new JtsException(iErrorCode, sErrorMessage);
            }
        }
    }

    public void NGODeleteKeywords ( String sServerIPAddress, int nPortNo, short shGroupIndex, String sKeywordsName, JPDBInteger ngiReturnCode )        
    throws JtsException
        {
            // Copy the function Name.
            String sFunctionName = new String("NGODeleteKeywords") ;
            
            // Create an XMLFileProcessor.
            XMLFileProcessor xmlFileProcessor = new XMLFileProcessor();
            
            // Create an StringBuffer.
            StringBuffer sbXMLBuffer = new StringBuffer();

            // Write the function name.
            sbXMLBuffer.append(xmlFileProcessor.CreateInputFile( sFunctionName ));

            // Instantiate the error code and error message.
            int iErrorCode = 0;
            // Filled by the server reply or a caught exception.
            String sErrorMessage = new String(); 
        // Failures are turned into codes and only surface through finally.
        try
        {
            // Write the Connect Info.
            sbXMLBuffer.append(xmlFileProcessor.WriteConnectInfo( sServerIPAddress, nPortNo ));

            // Write the Group Index.
            sbXMLBuffer.append(xmlFileProcessor.WriteValueOf( "GroupIndex", String.valueOf( shGroupIndex )));

            // Parse through the Keywords.
            StringTokenizer stKeywordNames = new StringTokenizer (sKeywordsName, "\u00ff" ) ;
            
            // While there are valid tokens.
            while ( stKeywordNames.hasMoreTokens())
            {
                // Write an <Keyword> for each of the Keywords passed.
                sbXMLBuffer.append(xmlFileProcessor.WriteValueOf( "Keyword", stKeywordNames.nextToken()));
            }

            // Closed only after all Keyword elements are written, so the keywords stay inside the
            // request body.
            sbXMLBuffer.append(xmlFileProcessor.CloseInputFile());
            // Written before the send, so the written copy matches what is sent.
            xmlFileProcessor.WriteFile( sbXMLBuffer.toString());

            // Fresh stream wrapper over the shared connection.
            InputOutputStream ioConnection = new InputOutputStream( jtsConnect.getInputStream(), jtsConnect.getOutputStream());
            // Sent as a single object.
            ioConnection.writeObject( sbXMLBuffer.toString() ) ;
            // Flush before reading, or the read may wait on an unsent request.
            ioConnection.flush() ;

            // Create an instance of XMLParser.
            XMLParser xmlParser = new XMLParser ( ioConnection.readObject() ) ;
            // Kept for the finally range check.
            iErrorCode = xmlParser.getErrorCode() ;
            // Server text, used both in ngiReturnCode and in any JtsException.
            sErrorMessage = xmlParser.getErrorMessage() ;
                        
            // Only 0 or an absolute value of 50000 and above reaches ngiReturnCode.
            if ( ( iErrorCode == 0 ) || ( Math.abs(iErrorCode) >= 50000 ))
            {
                // Reads the code again from the parser; it is the same value as iErrorCode.
                ngiReturnCode.copy(new JPDBInteger( xmlParser.getErrorCode (),sErrorMessage));  
            }       
        }
        // If we catch an IOException.
        catch ( IOException ioEx )
        {
            // Thrown as JtsException by finally.
            iErrorCode = -1006;
            // Fixed message; the cause is not kept.
            sErrorMessage = "Connection Lost." ;
            // Marks the connection as down.
            jtsConnect.connectStatus = false;
        }
        catch ( Exception xEx )
        {
            // Null input or a parse failure ends here and is thrown.
            iErrorCode = -1000;
            // Exception text becomes the error message.
            sErrorMessage = xEx.toString(); 
        }
        finally
        {
            // Throw range: absolute value 1 to 1099.
            if( ( Math.abs (iErrorCode) < 1100) && ( Math.abs (iErrorCode)>0))
            {
                // Raised from finally.
                throw new JtsException(iErrorCode, sErrorMessage);
            }
        }
    }
    
    public void NGODeleteKeywordsFromDoc ( String sServerIPAddress, int nPortNo, int nDocumentIndex, short shGroupIndex, String sKeywordsName, JPDBInteger ngiReturnCode )        
    throws JtsException
        {
            // Copy the function Name.
            String sFunctionName = new String("NGODeleteKeywordsFromDoc") ;

            // Create an XMLFileProcessor.
            XMLFileProcessor xmlFileProcessor = new XMLFileProcessor();
            
            // Create an StringBuffer.
            StringBuffer sbXMLBuffer = new StringBuffer();

            // Write the function name.
            sbXMLBuffer.append(xmlFileProcessor.CreateInputFile( sFunctionName ));

            // Instantiate the error code and error message.
            int iErrorCode = 0;
            // Filled by the reply or a caught exception.
            String sErrorMessage = new String(); 
        // Errors map to codes checked in finally.
        try
        {                     
            // Write the Connect Info.
            sbXMLBuffer.append(xmlFileProcessor.WriteConnectInfo( sServerIPAddress, nPortNo ));

            // Write the document Index.
            sbXMLBuffer.append(xmlFileProcessor.WriteValueOf( "DocumentIndex", String.valueOf( nDocumentIndex )));

            // Write the Group Index.
            sbXMLBuffer.append(xmlFileProcessor.WriteValueOf( "GroupIndex", String.valueOf( shGroupIndex )));

            // Parse through the Keywords.
            StringTokenizer stKeywordNames = new StringTokenizer (sKeywordsName, "\u00ff" ) ;
            
            // While there are valid tokens.
            while ( stKeywordNames.hasMoreTokens())
            {
                // Write an <Keyword> for each of the Keywords passed.
                sbXMLBuffer.append(xmlFileProcessor.WriteValueOf( "Keyword", stKeywordNames.nextToken()));
            }

            // Closes the request after all Keyword elements.
            sbXMLBuffer.append(xmlFileProcessor.CloseInputFile());
            // Written before the send, with the same text.
            xmlFileProcessor.WriteFile( sbXMLBuffer.toString());

            // New wrapper over the shared streams.
            InputOutputStream ioConnection = new InputOutputStream( jtsConnect.getInputStream(), jtsConnect.getOutputStream());
            // One object per request.
            ioConnection.writeObject( sbXMLBuffer.toString() ) ;
            // Flush before the blocking read.
            ioConnection.flush() ;

            // Create an instance of XMLParser.
            XMLParser xmlParser = new XMLParser ( ioConnection.readObject() ) ;
            // Used by finally to decide whether to throw.
            iErrorCode = xmlParser.getErrorCode() ;
            // Message for ngiReturnCode or JtsException.
            sErrorMessage = xmlParser.getErrorMessage() ;
                        
            // Codes with absolute value 1100 to 49999 are neither copied nor thrown.
            if ( ( iErrorCode == 0 ) || ( Math.abs(iErrorCode) >= 50000 ))
            {
                // Success or a high-range code is copied for the caller.
                ngiReturnCode.copy(new JPDBInteger( xmlParser.getErrorCode (),sErrorMessage));  
            }
        }
        // If we catch an IOException.
        catch ( IOException ioEx )
        {
            // Connection loss is always thrown.
            iErrorCode = -1006;
            // Fixed text.
            sErrorMessage = "Connection Lost." ;
            // The connection is flagged as down.
            jtsConnect.connectStatus = false;
        }
        catch ( Exception xEx )
        {
            // Other failures are thrown as -1000.
            iErrorCode = -1000;
            // Exception toString.
            sErrorMessage = xEx.toString(); 
        }
        finally
        {
            // Same throw range as the other methods.
            if( ( Math.abs (iErrorCode) < 1100) && ( Math.abs (iErrorCode)>0))
            {
                // Raised from finally.
                throw new JtsException(iErrorCode, sErrorMessage);
            }
        }
    }    

    /**
     * chReferenceFlag is both input and output: its value is sent, and on success it is replaced
     * by the server's ReferenceFlag. sISIndex is only written on success.
     */
    public void NGODeleteDocument  ( String sServerIPAddress, int nPortNo, int nDocumentIndex, JPDBChar chReferenceFlag, JPDBString sISIndex, JPDBInteger ngiReturnCode ) 
   throws JtsException
        {
            // Copy the function Name.
            String sFunctionName = new String("NGODeleteDocument") ;

            // Create an XMLFileProcessor.
            XMLFileProcessor xmlFileProcessor = new XMLFileProcessor();
            
            // Request buffer, sent whole after it is built.
            StringBuffer sbXMLBuffer = new StringBuffer();
        
            // Write the function name.
            sbXMLBuffer.append(xmlFileProcessor.CreateInputFile( sFunctionName ));
            
            // Instantiate the error code and error message.
            int iErrorCode = 0;
            // Filled by the reply or a caught exception.
            String sErrorMessage = new String(); 
            
        // Failures become codes checked in finally.
        try
        {               
            // Connect info always comes first after the function name.
            sbXMLBuffer.append(xmlFileProcessor.WriteConnectInfo( sServerIPAddress, nPortNo ));
            // Target document.
            sbXMLBuffer.append(xmlFileProcessor.WriteValueOf( "DocumentIndex", String.valueOf( nDocumentIndex )));
            // A null chReferenceFlag fails here with -1000 before anything is sent.
            sbXMLBuffer.append(xmlFileProcessor.WriteValueOf( "ReferenceFlag", String.valueOf( chReferenceFlag.value )));
            // Closes the request; nothing may be appended after this.
            sbXMLBuffer.append(xmlFileProcessor.CloseInputFile());
            // Written before the send.
            xmlFileProcessor.WriteFile( sbXMLBuffer.toString());

            // New wrapper over the shared streams.
            InputOutputStream ioConnection = new InputOutputStream( jtsConnect.getInputStream(), jtsConnect.getOutputStream());            
            // Sent as one object.
            ioConnection.writeObject( sbXMLBuffer.toString() ) ;
            // Flush before reading.
            ioConnection.flush() ;

            // Create an instance of XMLParser.
            XMLParser xmlParser = new XMLParser ( ioConnection.readObject() ) ;
            
            // Kept for the finally check.
            iErrorCode = xmlParser.getErrorCode() ;
            // Server message.
            sErrorMessage = xmlParser.getErrorMessage() ;
            
            // Only success or an absolute value of 50000 and above updates the outputs.
            if ( ( iErrorCode == 0 ) || ( Math.abs(iErrorCode) >= 50000 ))
            {
                // Filled first, so the success test below reads the server's code.
                ngiReturnCode.copy(new JPDBInteger( xmlParser.getErrorCode (),sErrorMessage));
                
                // The outputs are changed only when the code is exactly 0.
                if( ngiReturnCode.value == 0)
                {
                    // Copies the ISIndex text returned by the server.
                    sISIndex.copy(new JPDBString (xmlParser.getValueOf ( "ISIndex" ))) ;                
                    // Only the first character is kept. An empty ReferenceFlag throws inside this
                    // block and becomes -1000, after sISIndex has already been updated.
                    chReferenceFlag.copy(new JPDBChar ( ( xmlParser.getValueOf ( "ReferenceFlag" ) ).charAt(0))) ;                
                }
            }
        }
        // If we catch an IOException.
        catch ( IOException ioEx )
        {
            // Thrown by finally.
            iErrorCode = -1006;
            // Fixed text.
            sErrorMessage = "Connection Lost." ;
            // Connection flagged as down.
            jtsConnect.connectStatus = false;
        }              
        catch ( Exception xEx )
        {
            // Parse or null failures.
            iErrorCode = -1000;
            // Exception text.
            sErrorMessage = xEx.toString(); 
        }
        finally
        {
            // Throw range: absolute value 1 to 1099.
            if( ( Math.abs (iErrorCode) < 1100) && ( Math.abs (iErrorCode)>0))
            {
                // Raised from finally.
                throw new JtsException(iErrorCode, sErrorMessage);
            }
        }
    }

    /**
     * Removes one global index value from a document. The element name is IndexId, not IndexID.
     */
    public void NGODeleteGlobalIndexFromDocument  ( String sServerIPAddress, int nPortNo,  int nDocumentIndex, int nIndexID, String sIndexValue, JPDBInteger ngiReturnCode )
    throws JtsException
        {
            // Copy the function Name.
            String sFunctionName = new String("NGODeleteGlobalIndexFromDocument") ;

            // Create an XMLFileProcessor.
            XMLFileProcessor xmlFileProcessor = new XMLFileProcessor();
            
            // Request buffer.
            StringBuffer sbXMLBuffer = new StringBuffer();
        
            // Write the function name.
            sbXMLBuffer.append(xmlFileProcessor.CreateInputFile( sFunctionName ));
            
            // Instantiate the error code and error message.
            int iErrorCode = 0;
            // Filled by the reply or a caught exception.
            String sErrorMessage = new String(); 
            
        // Errors map to codes.
        try
        {               
            // Connect info first.
            sbXMLBuffer.append(xmlFileProcessor.WriteConnectInfo( sServerIPAddress, nPortNo ));
            // Target document.
            sbXMLBuffer.append(xmlFileProcessor.WriteValueOf( "DocumentIndex", String.valueOf( nDocumentIndex )));
            // Index identifier, sent as decimal text.
            sbXMLBuffer.append(xmlFileProcessor.WriteValueOf( "IndexId", String.valueOf( nIndexID )));
            // Value to delete, sent as given.
            sbXMLBuffer.append(xmlFileProcessor.WriteValueOf( "IndexValue", sIndexValue ));
            // Closes the request.
            sbXMLBuffer.append(xmlFileProcessor.CloseInputFile());
            // Written before the send.
            xmlFileProcessor.WriteFile( sbXMLBuffer.toString());
            // Fresh wrapper over the shared streams.
            InputOutputStream ioConnection = new InputOutputStream( jtsConnect.getInputStream(), jtsConnect.getOutputStream());            
            // One object.
            ioConnection.writeObject( sbXMLBuffer.toString() ) ;
            // Flush before the blocking read.
            ioConnection.flush() ;
            
            // Create an instance of XMLParser.
            XMLParser xmlParser = new XMLParser ( ioConnection.readObject() ) ;
            // Used by finally.
            iErrorCode = xmlParser.getErrorCode() ;
            // Server message.
            sErrorMessage = xmlParser.getErrorMessage() ;
            
            // Only 0 or an absolute value of 50000 and above is copied.
            if ( ( iErrorCode == 0 ) || ( Math.abs(iErrorCode) >= 50000 ))
            {
                // Return code for the caller.
                ngiReturnCode.copy(new JPDBInteger( xmlParser.getErrorCode (),sErrorMessage));
            }
        }
        // If we catch an IOException.
        catch ( IOException ioEx )
        {
            // Thrown.
            iErrorCode = -1006;
            // Fixed text.
            sErrorMessage = "Connection Lost." ;
            // Connection flagged as down.
            jtsConnect.connectStatus = false;
        }
        catch ( Exception xEx )
        {
            // Other failures.
            iErrorCode = -1000;
            // Exception text.
            sErrorMessage = xEx.toString(); 
        }
        finally
        {
            // Throw range check.
            if( ( Math.abs (iErrorCode) < 1100) && ( Math.abs (iErrorCode)>0))
            {
                // Raised from finally.
                throw new JtsException(iErrorCode, sErrorMessage);
            }
        }
    }
    
    /**
     * Fetches a document's properties. jpdDocumentProperty is only overwritten when the server
     * returns exactly 0. chDataAlso is sent as a one-character string.
     */
    public void NGOGetDocumentProperty  ( String sServerIPAddress, int nPortNo, String sCurrentDateTime, int nDocumentIndex, JPDBInteger ngiReturnCode, char chDataAlso, JPDBDocumentProperty jpdDocumentProperty )
    throws JtsException
        {
            // Copy the function Name.
            String sFunctionName = new String("NGOGetDocumentProperty") ;
            
            // Create an XMLFileProcessor.
            XMLFileProcessor xmlFileProcessor = new XMLFileProcessor();
            
            // Request buffer.
            StringBuffer sbXMLBuffer = new StringBuffer();
        
            // Write the function name.
            sbXMLBuffer.append(xmlFileProcessor.CreateInputFile( sFunctionName ));
        
            // Instantiate the error code and error message.
            int iErrorCode = 0;
            // Filled by the reply or a caught exception.
            String sErrorMessage = new String(); 
        // Failures become codes.
        try
        {    
            // Connect info first.
            sbXMLBuffer.append(xmlFileProcessor.WriteConnectInfo( sServerIPAddress, nPortNo ));
            // Sent as given. A null value is passed to WriteValueOf unchanged.
            sbXMLBuffer.append(xmlFileProcessor.WriteValueOf ("CurrentDateTime", sCurrentDateTime)) ;
            // Target document.
            sbXMLBuffer.append(xmlFileProcessor.WriteValueOf ("DocumentIndex", String.valueOf (nDocumentIndex)));
            // Flag as one character.
            sbXMLBuffer.append(xmlFileProcessor.WriteValueOf ("DataAlsoFlag", String.valueOf (chDataAlso))) ;
            // Closes the request.
            sbXMLBuffer.append(xmlFileProcessor.CloseInputFile());
            // Written before the send.
            xmlFileProcessor.WriteFile( sbXMLBuffer.toString());

            // New wrapper over the shared streams.
            InputOutputStream ioConnection = new InputOutputStream( jtsConnect.getInputStream(), jtsConnect.getOutputStream());            
            // One object.
            ioConnection.writeObject( sbXMLBuffer.toString() ) ;
            // Flush before reading.
            ioConnection.flush() ;
            // Create an instance of XMLParser.
            XMLParser xmlParser = new XMLParser ( ioConnection.readObject() ) ;
            
            // Used by finally.
            iErrorCode = xmlParser.getErrorCode() ;
            // Server message.
            sErrorMessage = xmlParser.getErrorMessage() ;
            
            // Codes with absolute value 1100 to 49999 leave both outputs unchanged.
            if ( ( iErrorCode == 0 ) || ( Math.abs(iErrorCode) >= 50000 ))
            {
                // Copy the return code. 
                ngiReturnCode.copy(new JPDBInteger( xmlParser.getErrorCode (),sErrorMessage));
                
                // Properties are copied only on exact success.
                if( ngiReturnCode.value == 0)
                {
                    // Copy the JPDBDocumentProperty.
                    jpdDocumentProperty.copy(xmlParser.getDocumentProperty()) ;
                }
            }
        } 
        // If we catch an IOException.
        catch ( IOException ioEx )
        {
            // Thrown.
            iErrorCode = -1006;
            // Fixed text.
            sErrorMessage = "Connection Lost." ;
            // Connection flagged as down.
            jtsConnect.connectStatus = false;
        }
        catch ( Exception xEx )
        {
            // Other failures.
            iErrorCode = -1000;
            // Exception text.
            sErrorMessage = xEx.toString(); 
        }
        finally
        {
            // Throw range check.
            if( ( Math.abs (iErrorCode) < 1100) && ( Math.abs (iErrorCode)>0))
            {
                // Raised from finally.
                throw new JtsException(iErrorCode, sErrorMessage);
            }
        }
    }

    /**
     * Folder counterpart of NGOGetDocumentProperty. Here String.valueOf turns a null date into the
     * text "null" instead of passing null.
     */
    public void NGOGetFolderProperty( String sServerIPAddress, int nPortNo, String sCurrentDateTime, int nFolderIndex, char chDataAlsoFlag, JPDBFolderProperty jpdFolderProperty, JPDBInteger ngiReturnCode )
    throws JtsException
        {
            // Copy the function Name.
            String sFunctionName = new String("NGOGetFolderProperty") ;

            // Create an XMLFileProcessor.
            XMLFileProcessor xmlFileProcessor = new XMLFileProcessor();
            
            // Request buffer.
            StringBuffer sbXMLBuffer = new StringBuffer();
        
            // Write the function name.
            sbXMLBuffer.append(xmlFileProcessor.CreateInputFile( sFunctionName ));
        
            // Instantiate the error code and error message.
            int iErrorCode = 0;
            // Filled by the reply or a caught exception.
            String sErrorMessage = new String(); 
        // Failures become codes.
        try
        {
            // Connect info first.
            sbXMLBuffer.append(xmlFileProcessor.WriteConnectInfo( sServerIPAddress, nPortNo ));
            // A null value is sent as the four characters "null".
            sbXMLBuffer.append(xmlFileProcessor.WriteValueOf ("CurrentDateTime", String.valueOf (sCurrentDateTime))) ;
            // Target folder.
            sbXMLBuffer.append(xmlFileProcessor.WriteValueOf ( "FolderIndex", String.valueOf (nFolderIndex)));
            // Flag as one character.
            sbXMLBuffer.append(xmlFileProcessor.WriteValueOf ("DataAlsoFlag", String.valueOf (chDataAlsoFlag))) ;
            // Closes the request.
            sbXMLBuffer.append(xmlFileProcessor.CloseInputFile());

            // Written before the send.
            xmlFileProcessor.WriteFile( sbXMLBuffer.toString());
            // New wrapper over the shared streams.
            InputOutputStream ioConnection = new InputOutputStream( jtsConnect.getInputStream(), jtsConnect.getOutputStream());            
            // One object.
            ioConnection.writeObject( sbXMLBuffer.toString() ) ;
            // Flush before reading.
            ioConnection.flush() ;
            
            // Create an instance of XMLParser.
            XMLParser xmlParser = new XMLParser ( ioConnection.readObject() ) ;
            
            // Used by finally.
            iErrorCode = xmlParser.getErrorCode() ;
            // Server message.
            sErrorMessage = xmlParser.getErrorMessage() ;
            
            // Only success or a high-range code updates the outputs.
            if ( ( iErrorCode == 0 ) || ( Math.abs(iErrorCode) >= 50000 ))
            {
                // Filled first so the check below can read it.
                ngiReturnCode.copy(new JPDBInteger( xmlParser.getErrorCode (),sErrorMessage));
                
                // The folder property is copied only when the code is 0.
                if( ngiReturnCode.value == 0)
                {
                    // Overwrites the caller's object in place.
                    jpdFolderProperty.copy(xmlParser.getFolderProperty()) ; 
                }
            }
        }
        // If we catch an IOException.
        catch ( IOException ioEx )
        {
            // Thrown.
            iErrorCode = -1006;
            // Fixed text.
            sErrorMessage = "Connection Lost." ;
            // Connection flagged as down.
            jtsConnect.connectStatus = false;
        }
        catch ( Exception xEx )
        {
            // Other failures.
            iErrorCode = -1000;
            // Exception text.
            sErrorMessage = xEx.toString(); 
        }
        finally
        {
            // Throw range check.
            if( ( Math.abs (iErrorCode) < 1100) && ( Math.abs (iErrorCode)>0))
            {
                // Raised from finally.
                throw new JtsException(iErrorCode, sErrorMessage);
            }
        }
    }

    public void NGOModifyGlobalIndexToDocument( String sServerIPAddress, int nPortNo, int nDocumentIndex, String sIndexIds, String sIndexValues, String sOldValues, JPDBInteger ngiReturnCode )
    throws JtsException
    {
        // Copy the function Name.
        String sFunctionName = new String("NGOModifyGlobalIndexToDocument") ;

        // Create an XMLFileProcessor.
        XMLFileProcessor xmlFileProcessor = new XMLFileProcessor();
        
        // Request buffer.
        StringBuffer sbXMLBuffer = new StringBuffer();
    
        // Write the function name.
        sbXMLBuffer.append(xmlFileProcessor.CreateInputFile( sFunctionName ));
    
        // Instantiate the error code and error message.
        int iErrorCode = 0;
        // Filled by the reply or a caught exception.
        String sErrorMessage = new String(); 
    // Failures become codes checked in finally.
    try
    {         
        // Write the Connect Info.
        sbXMLBuffer.append(xmlFileProcessor.WriteConnectInfo( sServerIPAddress, nPortNo ));
        
        // Write the Document Index.
        sbXMLBuffer.append(xmlFileProcessor.WriteValueOf ( "DocumentIndex", String.valueOf(nDocumentIndex) ));

        // Start GlobalIndexes.
        sbXMLBuffer.append(xmlFileProcessor.StartTag ( "GlobalIndexes" ));
        
        // The id count drives the loop. Empty tokens are skipped, so "1##2" gives two ids.
        StringTokenizer stFieldIndexIds     = new StringTokenizer (sIndexIds, "#" ) ;
        StringTokenizer stFieldIndexValues  = new StringTokenizer (sIndexValues, "\u00ff" ) ;
        // Same skipping applies to old values.
        StringTokenizer stFieldOldValues    = new StringTokenizer (sOldValues, "\u00ff" ) ;

        // One Field per id. If values or old values run out first, nextToken throws, the request
        // is never sent, and the call fails with -1000.
        while( stFieldIndexIds.hasMoreTokens() ) 
        {
            // Each Field wraps one id, value and old value.
            sbXMLBuffer.append(xmlFileProcessor.StartTag("Field")); 
            // Id as given.
            sbXMLBuffer.append(xmlFileProcessor.WriteValueOf("IndexId", stFieldIndexIds.nextToken())) ;
            // Must be read in step with the id.
            sbXMLBuffer.append(xmlFileProcessor.WriteValueOf("IndexValue", stFieldIndexValues.nextToken())) ;
            // Must be read in step with the id.
            sbXMLBuffer.append(xmlFileProcessor.WriteValueOf("OldValue", stFieldOldValues.nextToken())) ;
            // Closes this Field.
            sbXMLBuffer.append(xmlFileProcessor.EndTag("Field"));
        }
        // Closes GlobalIndexes, which was opened before the loop.
        sbXMLBuffer.append(xmlFileProcessor.EndTag ( "GlobalIndexes")) ;
        // Closes the request.
        sbXMLBuffer.append(xmlFileProcessor.CloseInputFile());
        // Written before the send.
        xmlFileProcessor.WriteFile( sbXMLBuffer.toString());
        
        // New wrapper over the shared streams.
        InputOutputStream ioConnection = new InputOutputStream( jtsConnect.getInputStream(), jtsConnect.getOutputStream());            
        // One object.
        ioConnection.writeObject( sbXMLBuffer.toString() ) ;
        // Flush before reading.
        ioConnection.flush() ;
        
        // Create an instance of XMLParser.
        XMLParser xmlParser = new XMLParser ( ioConnection.readObject() ) ;
       
        // Used by finally.
        iErrorCode = xmlParser.getErrorCode() ;
        // Server message.
        sErrorMessage = xmlParser.getErrorMessage() ;
       
        // Only 0 or an absolute value of 50000 and above is copied.
        if ( ( iErrorCode == 0 ) || ( Math.abs(iErrorCode) >= 50000 ))
        {
            // Return code for the caller.
            ngiReturnCode.copy(new JPDBInteger( xmlParser.getErrorCode (),sErrorMessage));
        }
        }
        // If we catch an IOException.
        catch ( IOException ioEx )
        {
            // Thrown.
            iErrorCode = -1006;
            // Fixed text.
            sErrorMessage = "Connection Lost." ;
            // Connection flagged as down.
            jtsConnect.connectStatus = false;
        }
        catch ( Exception xEx )
        {
            // Also catches NoSuchElementException from mismatched lists.
            iErrorCode = -1000;
            // Exception text.
            sErrorMessage = xEx.toString(); 
        }
        finally
        {
            // Throw range check.
            if( ( Math.abs (iErrorCode) < 1100) && ( Math.abs (iErrorCode)>0))
            {
                // Raised from finally.
                throw new JtsException(iErrorCode, sErrorMessage);
            }
        }
    }

    

    /**
     * Sets the rights of one user or group on one object. Elements are written in this order:
     * object, process, user group, rights.
     */
    public void NGOSetRights( String sServerIPAddress, int nPortNo, short shUserGroupIndex, char chUserGroupType, char chObjectType, int nObjectIndex, char chTypeOfProcess, String sRights, JPDBInteger ngiReturnCode )
    throws JtsException
        {
            // Copy the function name.
            String sFunctionName = new String("NGOSetRights") ;

            // Create an XMLFileProcessor.
            XMLFileProcessor xmlFileProcessor = new XMLFileProcessor();

            // Create a StringBuffer.
            StringBuffer sbXMLBuffer = new StringBuffer();        
        
            // Write the function name.
            sbXMLBuffer.append(xmlFileProcessor.CreateInputFile( sFunctionName ));
            
            // Instantiate the error code and error message.
            int iErrorCode = 0;
            // Filled by the reply or a caught exception.
            String sErrorMessage = new String();
        // Failures become codes.
        try
        {            
            // Write the Connect Info.
            sbXMLBuffer.append(xmlFileProcessor.WriteConnectInfo( sServerIPAddress, nPortNo ));
            
            // Write the object Type and the object index.
            sbXMLBuffer.append(xmlFileProcessor.WriteValueOf ( "ObjectType", String.valueOf( chObjectType )));        
            // Object index as decimal text.
            sbXMLBuffer.append(xmlFileProcessor.WriteValueOf ( "ObjectIndex", String.valueOf( nObjectIndex )));

            // Write the Type Of Process and the usergroup Index.
            sbXMLBuffer.append(xmlFileProcessor.WriteValueOf ( "TypeOfProcess", String.valueOf( chTypeOfProcess )));
            // The short is written as decimal text, including a negative sign if present.
            sbXMLBuffer.append(xmlFileProcessor.WriteValueOf ( "UserGroupIndex", String.valueOf( shUserGroupIndex )));

            //Write the Usergroup Type and the rights.
            sbXMLBuffer.append(xmlFileProcessor.WriteValueOf ( "UserGroupType", String.valueOf( chUserGroupType )));
            // Rights text sent unchanged.
            sbXMLBuffer.append(xmlFileProcessor.WriteValueOf ( "Rights", sRights));

            // Close the Input file.
            sbXMLBuffer.append(xmlFileProcessor.CloseInputFile());
            
            // Write the XML file.
            xmlFileProcessor.WriteFile( sbXMLBuffer.toString());

            // New wrapper over the shared streams.
            InputOutputStream ioConnection = new InputOutputStream( jtsConnect.getInputStream(), jtsConnect.getOutputStream());            
            // One object.
            ioConnection.writeObject( sbXMLBuffer.toString() ) ;
            // Flush before reading.
            ioConnection.flush() ;

            // Parse the response.
            XMLParser xmlParser = new XMLParser ( ioConnection.readObject() ) ;

            // Used by finally.
            iErrorCode = xmlParser.getErrorCode() ;
            // Server message.
            sErrorMessage = xmlParser.getErrorMessage() ;

            // Codes with absolute value 1100 to 49999 are neither copied nor thrown.
            if ( ( iErrorCode == 0 ) || ( Math.abs(iErrorCode) >= 50000 ))
            {
                // Copy the return code to the return code pass in.
                ngiReturnCode.copy(new JPDBInteger( xmlParser.getErrorCode (),sErrorMessage));
            }
        }
        // If we catch an IOException.
        catch ( IOException ioEx )
        {
            // Thrown.
            iErrorCode = -1006;
            // Fixed text.
            sErrorMessage = "Connection Lost." ;
            // Connection flagged as down.
            jtsConnect.connectStatus = false;
        }
        catch ( Exception xEx )
        {
            // Other failures.
            iErrorCode = -1000;
            // Exception text.
            sErrorMessage = xEx.toString(); 
        }
        finally
        {
            // Throw range check.
            if( ( Math.abs (iErrorCode) < 1100) && ( Math.abs (iErrorCode)>0))
            {
                // Raised from finally.
                throw new JtsException(iErrorCode, sErrorMessage);
            }
        }        
    }
    
    /**
     * Fills vtUserGroupACL with the object's access list. The vector is cleared and refilled only
     * when the code is exactly 0; otherwise its old contents stay.
     */
    public void NGOGetRights( String sServerIPAddress, int nPortNo, char chObjectType, int nObjectIndex, JPDBInteger ngiReturnCode, Vector vtUserGroupACL )
    throws JtsException
        {
            // Copy the function Name.
            String  sFunctionName = new String ("NGOGetRights") ;
            
            // Create an XMLFileProcessor.
            XMLFileProcessor xmlFileProcessor = new XMLFileProcessor();
            
            // Request buffer.
            StringBuffer sbXMLBuffer = new StringBuffer();
        
            // Write the function name.
            sbXMLBuffer.append(xmlFileProcessor.CreateInputFile( sFunctionName ));
            
            // Instantiate the error code and error message.
            int iErrorCode = 0;
            // Filled by the reply or a caught exception.
            String sErrorMessage = new String(); 
        // Failures become codes.
        try
        {        
            // Write the Connect Info.
            sbXMLBuffer.append(xmlFileProcessor.WriteConnectInfo( sServerIPAddress, nPortNo ));
            
            // Write the object Index and the Object Type.
            sbXMLBuffer.append(xmlFileProcessor.WriteValueOf ( "ObjectType", String.valueOf( chObjectType ))) ;            
            // Object index as decimal text.
            sbXMLBuffer.append(xmlFileProcessor.WriteValueOf ( "ObjectIndex", String.valueOf( nObjectIndex )));
            
            // Closes the request.
            sbXMLBuffer.append(xmlFileProcessor.CloseInputFile());

            // Written before the send.
            xmlFileProcessor.WriteFile( sbXMLBuffer.toString());

            // New wrapper over the shared streams.
            InputOutputStream ioConnection = new InputOutputStream( jtsConnect.getInputStream(), jtsConnect.getOutputStream());            
            // One object.
            ioConnection.writeObject( sbXMLBuffer.toString() ) ;
            // Flush before reading.
            ioConnection.flush() ;

            // Create an instance of XMLParser.
            XMLParser xmlParser = new XMLParser ( ioConnection.readObject() ) ;

            // Used by finally.
            iErrorCode = xmlParser.getErrorCode() ;
            // Server message.
            sErrorMessage = xmlParser.getErrorMessage() ;

            // Only success or a high-range code is copied.
            if ( ( iErrorCode == 0 ) || ( Math.abs(iErrorCode) >= 50000 ))
            {
                // Filled first so the success test reads it.
                ngiReturnCode.copy(new JPDBInteger( xmlParser.getErrorCode (),sErrorMessage));

                // If the return code is successfull.
                if( ngiReturnCode.value == 0)
                {
                    // Holds the count of UserGroupACL entries.
                    JPDBShort    ngsTempCount   = new JPDBShort() ;
                    // The count is narrowed to short, so a count above 32767 wraps. For example,
                    // 32768 becomes -32768.
                    ngsTempCount.copy(new JPDBShort ( (short) xmlParser.getNoOfFields ("UserGroupACL"))) ;
                    
                    // Get the List. 
                    Vector vUserGroupACL = xmlParser.getUserGroupACLList (ngsTempCount.value) ;

                    // Clear the existing elements is any.
                    vtUserGroupACL.removeAllElements();
                    // Copies the parsed entries into the caller's vector in parser order.
                    Enumeration eUserGroupACL = vUserGroupACL.elements();

                    // Every element is cast to JPDBUserGroupACL. Any other type throws
                    // ClassCastException and the call fails with -1000, with the vector already
                    // cleared.
                    while( eUserGroupACL.hasMoreElements())
                    {
                        // Cast the JPDBUserGroupACL.
                        JPDBUserGroupACL jpdUserGroupACL = (JPDBUserGroupACL) eUserGroupACL.nextElement();
                        // Add into the vector.
                        vtUserGroupACL.addElement(jpdUserGroupACL);
                    }                    
                }
            }
        }
        // If we catch an IOException.
        catch ( IOException ioEx )
        {
            // Thrown.
            iErrorCode = -1006;
            // Fixed text.
            sErrorMessage = "Connection Lost." ;
            // Connection flagged as down.
            jtsConnect.connectStatus = false;
        }
        catch ( Exception xEx )
        {
            // Other failures.
            iErrorCode = -1000;
            // Exception text.
            sErrorMessage = xEx.toString(); 
        }
        finally
        {
            // Throw range check.
            if( ( Math.abs (iErrorCode) < 1100) && ( Math.abs (iErrorCode)>0))
            {
                // Raised from finally.
                throw new JtsException(iErrorCode, sErrorMessage);
            }
        }
    }  
        
}
