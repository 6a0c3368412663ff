package Jdts.Client;
import Jdts.DataObject.JPDBAnnotationGroupProperty;
import Jdts.DataObject.JPDBDataDefProperty;
import Jdts.DataObject.JPDBGlobalIndexProperty;
import Jdts.DataObject.JPDBGroupProperty;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBShort;
import Jdts.DataObject.JPDBUserProperty;
import Jdts.Parser.XMLFileProcessor;
import Jdts.Parser.XMLParser;
import Jdts.excp.JtsException;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Client-side wrapper for the remote service calls. Every method below follows the same pattern:
 * it builds an XML request, writes a copy of it to a file, sends it over jtsConnect, and parses
 * the reply. Server errors reach the caller either through iResult or as a thrown JtsException,
 * depending on the size of the code.
 */
public class Jts
{
	/**
	 * Must be connected before any method is called. If it is null, the NullPointerException is
	 * caught as a generic error and becomes a JtsException with code -1000. An IOException during
	 * a call sets its connectStatus to false.
	 */
	public JtsConnection jtsConnect;
    
	/**
	 * Sends a changed data definition and, only on full success, replaces dataDefProp with the
	 * definition the server returns. Codes 0 and those of magnitude 50000 or more go to iResult.
	 * Codes of magnitude 1 to 1099 are thrown. Any other code leaves iResult unchanged and returns
	 * normally.
	 */
	public void NGOChangeDataDefinition(String strServer, int iPort, 
        JPDBInteger iResult, JPDBDataDefProperty dataDefProp) throws JtsException
    {
        String strMethodInvoked = new String("NGOChangeDataDefinition");
                
        XMLFileProcessor xmlProcessor = new XMLFileProcessor();
        StringBuffer strBuffer = new StringBuffer();
        strBuffer.append(xmlProcessor.CreateInputFile(strMethodInvoked));
        int iErrorCode = 0;
        String strErromsg = new String();
        
        try {
            strBuffer.append(xmlProcessor.WriteConnectInfo(strServer, iPort));            
            strBuffer.append(xmlProcessor.WriteDataDefProperty(dataDefProp));
            strBuffer.append(xmlProcessor.CloseInputFile());
            // The request is written to a file before it is sent. If this write fails, the
            // exception becomes code -1000 and nothing goes over the connection.
            xmlProcessor.WriteFile(strBuffer.toString());
            // A new stream wrapper is made on every call, so no buffered state carries over
            // between requests on the same connection.
            InputOutputStream ioStream = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());		
            //Send service request
            ioStream.writeObject(strBuffer.toString());
            ioStream.flush();
            //Get result
            String inputString = ioStream.readObject();
            //Parser result            
            XMLParser xmlParser = new XMLParser(inputString);
            iErrorCode = xmlParser.getErrorCode();
            strErromsg = xmlParser.getErrorMessage();
            // Only a clean result or a code whose magnitude is at least 50000 reaches iResult. For
            // example, -50001 is stored, but -2000 is neither stored nor thrown.
            if (iErrorCode == 0 || Math.abs(iErrorCode) >= 50000)
            {
                iResult.copy(new JPDBInteger(xmlParser.getErrorCode(), strErromsg)); 
                // A nonzero code of 50000 or more still lands in iResult, but the returned
                // definition is only copied when the value is exactly 0.
                if (iResult.value == 0)
                    dataDefProp.copy(xmlParser.getDataDefProperty());
            }
		} catch (IOException e)	{
            iErrorCode = -1006;
			strErromsg = "Connection Lost.";
			// Marking the connection lost lets callers detect that jtsConnect must be reopened
			// before the next request.
			jtsConnect.connectStatus = false;
		} catch (Exception e){
            iErrorCode = -1000;
			// Any other failure, including parse errors or a ClassCastException from the reply, is
			// reduced to -1000 with the exception text as the message.
			strErromsg  = e.toString();
		
		} finally {
			// Throwing from finally turns the locally assigned -1006 and -1000 codes, and server
			// codes from 1 to 1099 in magnitude, into a JtsException. These cases never write
			// iResult.
			if (Math.abs(iErrorCode) < 1100 && Math.abs(iErrorCode) > 0){
    			throw new JtsException(iErrorCode, strErromsg);
    		}
		}
    
    }
	
    /**
     * Same request pattern as the other change calls, but with its own result filter and throw
     * range. indexProp is overwritten with the server copy whenever the stored result is not
     * negative.
     */
    public void NGOChangeGlobalIndex(String strServer, int iPort, 
        JPDBInteger iResult, JPDBGlobalIndexProperty indexProp) throws JtsException {
        final String strMethodInvoked = new String("NGOChangeGlobalIndex");
        XMLFileProcessor xmlProcessor = new XMLFileProcessor();
        StringBuffer strBuffer = new StringBuffer();
        strBuffer.append(xmlProcessor.CreateInputFile(strMethodInvoked));
        int errorcode = 0;
        String errormsg = new String();
        try {
            //write connection information
            strBuffer.append(xmlProcessor.WriteConnectInfo(strServer, iPort));            
            //write global index property

            strBuffer.append(xmlProcessor.WriteGlobalIndexProperty(indexProp));
            //close file
            strBuffer.append(xmlProcessor.CloseInputFile());
            xmlProcessor.WriteFile(strBuffer.toString());
            InputOutputStream ioStream = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
            //Send service request
            ioStream.writeObject(strBuffer.toString());
            ioStream.flush();
            //Get result
            String inputString = ioStream.readObject();
            //Parser result
            XMLParser parser = new XMLParser(inputString);
            errorcode = parser.getErrorCode();
            errormsg = parser.getErrorMessage();
            // Unlike the other methods, this test admits every positive code and every negative
            // code above -50000. For example, -2000 and -1006 from the server are stored in
            // iResult, while -50000 and below are not.
            if (errorcode == 0 || errorcode>-50000) {
                //Success
                iResult.copy(new JPDBInteger(parser.getErrorCode(), errormsg));            
                //decide whether fetch global index property from stream or not
                if (iResult.value>=0) {
                    //Get GlobalIndexProperty
                    indexProp.copy(parser.getGlobalIndexProperty());
                }
            }
        }
        catch (IOException e) {
            // A local connection failure still reaches the throw test below as -1006, which lies
            // inside its range.
            errorcode = -1006;
            errormsg = "Connection Lost.";
            jtsConnect.connectStatus = false;
        }
        catch (Exception e1) {
            // -1000 lies outside the throw range below (-1099 to -1001). An unexpected exception
            // here therefore returns normally, leaving iResult as it was.
            errorcode = -1000;
            errormsg = e1.toString();
        }
        finally {
            //raise exception
            if (errorcode >-1100 && errorcode <-1000) {
                // Only codes strictly between -1100 and -1000 are thrown, so positive codes of any
                // size are never thrown.
                throw new JtsException(errorcode, errormsg);
            }
        }
    }
    
    /**
     * Changes a group and copies the returned group back into groupProp only when the stored
     * result is 0. The result and throw rules are the same as in NGOChangeDataDefinition.
     */
    public void NGOChangeGroupProperty(String strServer, int iPort, 
        JPDBInteger iResult, JPDBGroupProperty groupProp) throws JtsException
    {
        String strMethodInvoked = new String("NGOChangeGroupProperty");
                
        XMLFileProcessor xmlProcessor = new XMLFileProcessor();
        StringBuffer strBuffer = new StringBuffer();
        strBuffer.append(xmlProcessor.CreateInputFile(strMethodInvoked));
        int iErrorCode = 0;
        String strErromsg = new String();
        
        try {
            strBuffer.append(xmlProcessor.WriteConnectInfo(strServer, iPort));            
            strBuffer.append(xmlProcessor.WriteGroupProperty(groupProp));
            strBuffer.append(xmlProcessor.CloseInputFile());
            xmlProcessor.WriteFile(strBuffer.toString());
            InputOutputStream ioStream = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());		
            //Send service request
            ioStream.writeObject(strBuffer.toString());
            ioStream.flush();
            //Get result
            String inputString = ioStream.readObject();
            //Parser result            
            XMLParser xmlParser = new XMLParser(inputString);
            iErrorCode = xmlParser.getErrorCode();
            strErromsg = xmlParser.getErrorMessage();
            if (iErrorCode == 0 || Math.abs(iErrorCode) >= 50000)
            {
                iResult.copy(new JPDBInteger(xmlParser.getErrorCode(), strErromsg)); 
                if (iResult.value == 0)
                    groupProp.copy(xmlParser.getGroupProperty());
            }
		} catch (IOException e)	{
            iErrorCode = -1006;
			strErromsg = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} catch (Exception e){
            iErrorCode = -1000;
			strErromsg  = e.toString();
		
		} finally {
			if (Math.abs(iErrorCode) < 1100 && Math.abs(iErrorCode) > 0){
    			throw new JtsException(iErrorCode, strErromsg);
    		}
		}
    }
    
    /**
     * Changes a user and copies the returned user back into userProp only when the stored result
     * is 0. A code of magnitude 50000 or more is reported through iResult without updating
     * userProp.
     */
    public void NGOChangeUserProperty(String strServer, int iPort, 
        JPDBInteger iResult, JPDBUserProperty userProp) throws JtsException {
        final String strMethodInvoked = new String("NGOChangeUserProperty");
        XMLFileProcessor xmlProcessor = new XMLFileProcessor();
        StringBuffer strBuffer = new StringBuffer();
        strBuffer.append(xmlProcessor.CreateInputFile(strMethodInvoked));
        int errorcode = 0;
        String errormsg = new String();
        try {
            //write connection information
            strBuffer.append(xmlProcessor.WriteConnectInfo(strServer, iPort));            
            //write user property

            strBuffer.append(xmlProcessor.WriteUserProperty(userProp));
            //close file
            strBuffer.append(xmlProcessor.CloseInputFile());
            xmlProcessor.WriteFile(strBuffer.toString());
            InputOutputStream ioStream = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
            //Send service request
            ioStream.writeObject(strBuffer.toString());
            ioStream.flush();
            //Get result
            String inputString = ioStream.readObject();
            //Parser result
            XMLParser parser = new XMLParser(inputString);
            errorcode = parser.getErrorCode();
            errormsg = parser.getErrorMessage();
            //decide whether fetch user property from stream or not
            if ((errorcode == 0) || 
                (Math.abs(errorcode) >= 50000)) {
                //Success
                iResult.copy(new JPDBInteger(parser.getErrorCode(), errormsg));
                // Copying only on exactly 0 keeps the caller's values when the server reports a
                // large nonzero code.
                if (iResult.value == 0) {
                    //Get UserProperty
                    userProp.copy(parser.getUserProperty());
                }
                
            }
        }
        catch (IOException e) {
            errorcode = -1006;
            errormsg = "Connection Lost.";
            jtsConnect.connectStatus = false;
        }
        catch (Exception e1) {
            errorcode = -1000;
            errormsg = e1.toString();
        }
        finally {
            //raise exception
            if (Math.abs(errorcode) < 1100 && Math.abs(errorcode) > 0) {
                throw new JtsException(errorcode, errormsg);
            }
        }
    }    

    /**
     * Deletes a data definition. isDelData is sent as its decimal text under DeleteFlag with no
     * check of its value. Nothing is returned except the code in iResult.
     */
    public void NGODeleteDataDefinition(String strServer, int iPort, 
        int dataDefIndex, int isDelData, JPDBInteger iResult) throws JtsException {
        final String strMethodInvoked = new String("NGODeleteDataDefinition");
        XMLFileProcessor xmlProcessor = new XMLFileProcessor();
        StringBuffer strBuffer = new StringBuffer();
        strBuffer.append(xmlProcessor.CreateInputFile(strMethodInvoked));
        int errorcode = 0;
        String errormsg = new String();
        try {
            //write connection information
            strBuffer.append(xmlProcessor.WriteConnectInfo(strServer, iPort));            
            //write input parameters
            strBuffer.append(xmlProcessor.WriteValueOf("DataDefIndex", String.valueOf(dataDefIndex)));
            strBuffer.append(xmlProcessor.WriteValueOf("DeleteFlag", String.valueOf(isDelData)));
            //close file
            strBuffer.append(xmlProcessor.CloseInputFile());
            xmlProcessor.WriteFile(strBuffer.toString());
            InputOutputStream ioStream = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
            //Send service request
            ioStream.writeObject(strBuffer.toString());
            ioStream.flush();
            //Get result
            String inputString = ioStream.readObject();
            //Parser result
            XMLParser parser = new XMLParser(inputString);
            errorcode = parser.getErrorCode();
            errormsg = parser.getErrorMessage();
            // As in the other calls, codes of magnitude 1100 to 49999 are neither stored nor
            // thrown, so callers should preset iResult if they need to detect them.
            if ((errorcode == 0) || 
                (Math.abs(errorcode) >= 50000)) {
                //Success
                iResult.copy(new JPDBInteger(parser.getErrorCode(), errormsg));
            }
        }
        catch (IOException e) {
            errorcode = -1006;
            errormsg = "Connection Lost.";
            jtsConnect.connectStatus = false;
        }
        catch (Exception e1) {
            errorcode = -1000;
            errormsg = e1.toString();
        }
        finally {
            //raise exception
            if (Math.abs(errorcode) < 1100 && Math.abs(errorcode) > 0) {
                throw new JtsException(errorcode, errormsg);
            }
        }
    }    
    
    /**
     * Deletes a global index by id. Results follow the same store-or-throw rules as the other
     * delete calls.
     */
    public void NGODeleteGlobalIndex(String strServer, int iPort, int indexId, 
        JPDBInteger iResult) throws JtsException {
        final String strMethodInvoked = new String("NGODeleteGlobalIndex");
        XMLFileProcessor xmlProcessor = new XMLFileProcessor();
        StringBuffer strBuffer = new StringBuffer();
        strBuffer.append(xmlProcessor.CreateInputFile(strMethodInvoked));
        int errorcode = 0;
        String errormsg = new String();
        try {
            //write connection information
            strBuffer.append(xmlProcessor.WriteConnectInfo(strServer, iPort));            
            //write input parameters
            strBuffer.append(xmlProcessor.WriteValueOf("IndexId", String.valueOf(indexId)));
            //close file
            strBuffer.append(xmlProcessor.CloseInputFile());
            xmlProcessor.WriteFile(strBuffer.toString());
            InputOutputStream ioStream = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
            //Send service request
            ioStream.writeObject(strBuffer.toString());
            ioStream.flush();
            //Get result
            String inputString = ioStream.readObject();
            //Parser result
            XMLParser parser = new XMLParser(inputString);
            errorcode = parser.getErrorCode();
            errormsg = parser.getErrorMessage();
            if ((errorcode == 0) || 
                (Math.abs(errorcode) >= 50000)) {
                //Success
                iResult.copy(new JPDBInteger(parser.getErrorCode(), errormsg));
            }
        }
        catch (IOException e) {
            errorcode = -1006;
            errormsg = "Connection Lost.";
            jtsConnect.connectStatus = false;
        }
        catch (Exception e1) {
            errorcode = -1000;
            errormsg = e1.toString();
        }
        finally {
            //raise exception
            if (Math.abs(errorcode) < 1100 && Math.abs(errorcode) > 0) {
                throw new JtsException(errorcode, errormsg);
            }
        }
    }
    
    /**
     * Deletes a group. The short index is sent as plain decimal text, so negative values go out
     * with a minus sign unchanged.
     */
    public void NGODeleteGroup(String strServer, int iPort, short groupIndex, 
        JPDBInteger iResult) throws JtsException {
        final String strMethodInvoked = new String("NGODeleteGroup");
        XMLFileProcessor xmlProcessor = new XMLFileProcessor();
        StringBuffer strBuffer = new StringBuffer();
        strBuffer.append(xmlProcessor.CreateInputFile(strMethodInvoked));
        int errorcode = 0;
        String errormsg = new String();
        try {
            //write connection information
            strBuffer.append(xmlProcessor.WriteConnectInfo(strServer, iPort));            
            //write input parameters
            strBuffer.append(xmlProcessor.WriteValueOf("GroupIndex", String.valueOf(groupIndex)));
            //close file
            strBuffer.append(xmlProcessor.CloseInputFile());
            xmlProcessor.WriteFile(strBuffer.toString());
            InputOutputStream ioStream = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
            //Send service request
            ioStream.writeObject(strBuffer.toString());
            ioStream.flush();
            //Get result
            String inputString = ioStream.readObject();
            //Parser result
            XMLParser parser = new XMLParser(inputString);
            errorcode = parser.getErrorCode();
            errormsg = parser.getErrorMessage();
            if ((errorcode == 0) || 
                (Math.abs(errorcode) >= 50000)) {
                //Success
                iResult.copy(new JPDBInteger(parser.getErrorCode(), errormsg));
            }
        }
        catch (IOException e) {
            errorcode = -1006;
            errormsg = "Connection Lost.";
            jtsConnect.connectStatus = false;
        }
        catch (Exception e1) {
            errorcode = -1000;
            errormsg = e1.toString();
        }
        finally {
            //raise exception
            if (Math.abs(errorcode) < 1100 && Math.abs(errorcode) > 0) {
                throw new JtsException(errorcode, errormsg);
            }
        }
    }    

    /**
     * Removes one user from one group. Both indexes are sent, group first, and the server decides
     * whether the pair is valid.
     */
    public void NGODeleteMemberFromGroup(String strServer, int iPort, short groupIndex, 
        short userIndex, JPDBInteger iResult) throws JtsException {
        final String strMethodInvoked = new String("NGODeleteMemberFromGroup");
        XMLFileProcessor xmlProcessor = new XMLFileProcessor();
        StringBuffer strBuffer = new StringBuffer();
        strBuffer.append(xmlProcessor.CreateInputFile(strMethodInvoked));
        int errorcode = 0;
        String errormsg = new String();
        try {
            //write connection information
            strBuffer.append(xmlProcessor.WriteConnectInfo(strServer, iPort));            
            //write input parameters
            strBuffer.append(xmlProcessor.WriteValueOf("GroupIndex", String.valueOf(groupIndex)));
            strBuffer.append(xmlProcessor.WriteValueOf("UserIndex", String.valueOf(userIndex)));
            //close file
            strBuffer.append(xmlProcessor.CloseInputFile());
            xmlProcessor.WriteFile(strBuffer.toString());
            InputOutputStream ioStream = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
            //Send service request
            ioStream.writeObject(strBuffer.toString());
            ioStream.flush();
            //Get result
            String inputString = ioStream.readObject();
            //Parser result
            XMLParser parser = new XMLParser(inputString);
            errorcode = parser.getErrorCode();
            errormsg = parser.getErrorMessage();
            if ((errorcode == 0) || 
                (Math.abs(errorcode) >= 50000)) {
                //Success
                iResult.copy(new JPDBInteger(parser.getErrorCode(), errormsg));
            }
        }
        catch (IOException e) {
            errorcode = -1006;
            errormsg = "Connection Lost.";
            jtsConnect.connectStatus = false;
        }
        catch (Exception e1) {
            errorcode = -1000;
            errormsg = e1.toString();
        }
        finally {
            //raise exception
            if (Math.abs(errorcode) < 1100 && Math.abs(errorcode) > 0) {
                throw new JtsException(errorcode, errormsg);
            }
        }
    }    

    /**
     * Deletes a user by index. Only the result code comes back.
     */
    public void NGODeleteUser(String strServer, int iPort, short userIndex, 
        JPDBInteger iResult) throws JtsException {
        final String strMethodInvoked = new String("NGODeleteUser");
        XMLFileProcessor xmlProcessor = new XMLFileProcessor();
        StringBuffer strBuffer = new StringBuffer();
        strBuffer.append(xmlProcessor.CreateInputFile(strMethodInvoked));
        int errorcode = 0;
        String errormsg = new String();
        try {
            //write connection information
            strBuffer.append(xmlProcessor.WriteConnectInfo(strServer, iPort));            
            //write input parameters
            strBuffer.append(xmlProcessor.WriteValueOf("UserIndex", String.valueOf(userIndex)));
            //close file
            strBuffer.append(xmlProcessor.CloseInputFile());
            xmlProcessor.WriteFile(strBuffer.toString());
            InputOutputStream ioStream = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
            //Send service request
            ioStream.writeObject(strBuffer.toString());
            ioStream.flush();
            //Get result
            String inputString = ioStream.readObject();
            //Parser result
            XMLParser parser = new XMLParser(inputString);
            errorcode = parser.getErrorCode();
            errormsg = parser.getErrorMessage();
            if ((errorcode == 0) || 
                (Math.abs(errorcode) >= 50000)) {
                //Success
                iResult.copy(new JPDBInteger(parser.getErrorCode(), errormsg));
            }
        }
        catch (IOException e) {
            errorcode = -1006;
            errormsg = "Connection Lost.";
            jtsConnect.connectStatus = false;
        }
        catch (Exception e1) {
            errorcode = -1000;
            errormsg = e1.toString();
        }
        finally {
            //raise exception
            if (Math.abs(errorcode) < 1100 && Math.abs(errorcode) > 0) {
                throw new JtsException(errorcode, errormsg);
            }
        }
    }   
    
    /**
     * Removes the field identified by indexId from the given data definition.
     */
    public void NGODelFieldFromDataDefinition(String strServer, int port, int dataDefIndex, 
        int indexId, JPDBInteger iResult) throws JtsException {
        final String strMethodInvoked = new String("NGODelFieldFromDataDefinition");
        XMLFileProcessor xmlProcessor = new XMLFileProcessor();
        StringBuffer strBuffer = new StringBuffer();
        strBuffer.append(xmlProcessor.CreateInputFile(strMethodInvoked));
        int errorcode = 0;
        String errormsg = new String();
        try {
            //write connection information
            strBuffer.append(xmlProcessor.WriteConnectInfo(strServer, port));            
            //write input parameters
            strBuffer.append(xmlProcessor.WriteValueOf("DataDefIndex", String.valueOf(dataDefIndex)));
            strBuffer.append(xmlProcessor.WriteValueOf("IndexId", String.valueOf(indexId)));
            //close file
            strBuffer.append(xmlProcessor.CloseInputFile());
            xmlProcessor.WriteFile(strBuffer.toString());
            InputOutputStream ioStream = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
            //Send service request
            ioStream.writeObject(strBuffer.toString());
            ioStream.flush();
            //Get result
            String inputString = ioStream.readObject();
            //Parser result
            XMLParser parser = new XMLParser(inputString);
            errorcode = parser.getErrorCode();
            errormsg = parser.getErrorMessage();
            if ((errorcode == 0) || 
                (Math.abs(errorcode) >= 50000)) {
                //Success
                iResult.copy(new JPDBInteger(parser.getErrorCode(), errormsg));
            }
        }
        catch (IOException e) {
            errorcode = -1006;
            errormsg = "Connection Lost.";
            jtsConnect.connectStatus = false;
        }
        catch (Exception e1) {
            errorcode = -1000;
            errormsg = e1.toString();
        }
        finally {
            //raise exception
            if (Math.abs(errorcode) < 1100 && Math.abs(errorcode) > 0) {
                throw new JtsException(errorcode, errormsg);
            }
        }
    }
    
    /**
     * Reads the annotation group of one page of a document into annotGroupProp. The object is
     * untouched unless the stored result is 0.
     */
    public void NGOGetAnnotationGroupProperty(String strServer, int iPort, int documentIndex, 
        int pageNo, JPDBInteger iResult, JPDBAnnotationGroupProperty annotGroupProp) throws JtsException {
        
        String strMethodInvoked = new String("NGOGetAnnotationGroupProperty");
                
        XMLFileProcessor xmlProcessor = new XMLFileProcessor();
        StringBuffer strBuffer = new StringBuffer();
        strBuffer.append(xmlProcessor.CreateInputFile(strMethodInvoked));
        int iErrorCode = 0;
        String strErromsg = new String();
        
        try {
            strBuffer.append(xmlProcessor.WriteConnectInfo(strServer, iPort));            
            strBuffer.append(xmlProcessor.WriteValueOf("DocumentIndex", String.valueOf(documentIndex)));
            strBuffer.append(xmlProcessor.WriteValueOf("PageNo", String.valueOf(pageNo)));
            strBuffer.append(xmlProcessor.CloseInputFile());
            xmlProcessor.WriteFile(strBuffer.toString());
            InputOutputStream ioStream = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());		
            //Send service request
            ioStream.writeObject(strBuffer.toString());
            ioStream.flush();
            //Get result
            String inputString = ioStream.readObject();
            //Parser result            
            XMLParser xmlParser = new XMLParser(inputString);
            iErrorCode = xmlParser.getErrorCode();
            strErromsg = xmlParser.getErrorMessage();
            if (iErrorCode == 0 || Math.abs(iErrorCode) >= 50000)
            {
                iResult.copy(new JPDBInteger(xmlParser.getErrorCode(), strErromsg)); 
                if (iResult.value == 0)
                    annotGroupProp.copy(xmlParser.getAnnotationGroupProperty());
            }
		} catch (IOException e)	{
            iErrorCode = -1006;
			strErromsg = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} catch (Exception e){
            iErrorCode = -1000;
			strErromsg  = e.toString();
		
		} finally {
			if (Math.abs(iErrorCode) < 1100 && Math.abs(iErrorCode) > 0){
    			throw new JtsException(iErrorCode, strErromsg);
    		}
		}        

    }
    
    /**
     * Reads a data definition by index into dataDefProp, only when the server result is exactly 0.
     */
    public void NGOGetDataDefProperty(String strServer, int iPort, int dataDefIndex, 
        JPDBInteger iResult, JPDBDataDefProperty dataDefProp) throws JtsException {
        
        String strMethodInvoked = new String("NGOGetDataDefProperty");
                
        XMLFileProcessor xmlProcessor = new XMLFileProcessor();
        StringBuffer strBuffer = new StringBuffer();
        strBuffer.append(xmlProcessor.CreateInputFile(strMethodInvoked));
        int iErrorCode = 0;
        String strErromsg = new String();
        
        try {
            strBuffer.append(xmlProcessor.WriteConnectInfo(strServer, iPort));            
            strBuffer.append(xmlProcessor.WriteValueOf("DataDefIndex", String.valueOf(dataDefIndex)));
            strBuffer.append(xmlProcessor.CloseInputFile());
            xmlProcessor.WriteFile(strBuffer.toString());
            InputOutputStream ioStream = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());		
            //Send service request
            ioStream.writeObject(strBuffer.toString());
            ioStream.flush();
            //Get result
            String inputString = ioStream.readObject();
            //Parser result            
            XMLParser xmlParser = new XMLParser(inputString);
            iErrorCode = xmlParser.getErrorCode();
            strErromsg = xmlParser.getErrorMessage();
            if (iErrorCode == 0 || Math.abs(iErrorCode) >= 50000)
            {
                iResult.copy(new JPDBInteger(xmlParser.getErrorCode(), strErromsg)); 
                if (iResult.value == 0)
                    dataDefProp.copy(xmlParser.getDataDefProperty());
            }
		} catch (IOException e)	{
            iErrorCode = -1006;
			strErromsg = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} catch (Exception e){
            iErrorCode = -1000;
			strErromsg  = e.toString();
		
		} finally {
			if (Math.abs(iErrorCode) < 1100 && Math.abs(iErrorCode) > 0){
    			throw new JtsException(iErrorCode, strErromsg);
    		}
		}        

    }
    
    /**
     * Fetches the global indexes of a document into globalIndexs. The vector is cleared and
     * refilled only on a 0 result. On any other outcome the caller's contents stay as they were.
     */
    public void NGOGetGlobalIndexFromDocument(String strServer, int iPort, int documentIndex, 
        JPDBInteger iResult, Vector globalIndexs) throws JtsException {
        
        String strMethodInvoked = new String("NGOGetGlobalIndexFromDocument");
                
        XMLFileProcessor xmlProcessor = new XMLFileProcessor();
        StringBuffer strBuffer = new StringBuffer();
        strBuffer.append(xmlProcessor.CreateInputFile(strMethodInvoked));
        int iErrorCode = 0;
        String strErromsg = new String();
        
        try {
            strBuffer.append(xmlProcessor.WriteConnectInfo(strServer, iPort));            
            strBuffer.append(xmlProcessor.WriteValueOf("DocumentIndex", String.valueOf(documentIndex)));
            strBuffer.append(xmlProcessor.CloseInputFile());
            xmlProcessor.WriteFile(strBuffer.toString());
            InputOutputStream ioStream = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());		
            //Send service request
            ioStream.writeObject(strBuffer.toString());
            ioStream.flush();
            //Get result
            String inputString = ioStream.readObject();
            //Parser result            
            XMLParser xmlParser = new XMLParser(inputString);
            iErrorCode = xmlParser.getErrorCode();
            strErromsg = xmlParser.getErrorMessage();
            if (iErrorCode == 0 || Math.abs(iErrorCode) >= 50000)
            {
                iResult.copy(new JPDBInteger(xmlParser.getErrorCode(), strErromsg)); 
                if (iResult.value == 0)
                {
                    JPDBShort iNoOfRecord = new JPDBShort();
                    // The record count comes from the reply text. If it is missing or does not
                    // parse as a short, the exception becomes code -1000 and is thrown, with the
                    // vector not yet cleared.
                    iNoOfRecord.copy(JPDBShort.parseShort(xmlParser.getValueOf("NoOfRecordsFetched")));
                    // Requests records from position 0 up to the count the server reported
                    // fetching. A count of 0 leaves the vector empty after the clear below.
                    Vector nodeList = xmlParser.getGlobalIndexList(0, iNoOfRecord.value);
                    Enumeration indexEnum = nodeList.elements();    	        
    			    // Clearing happens only after the list has been parsed, so a parse failure
    			    // leaves the earlier contents intact.
    			    globalIndexs.removeAllElements();
    			    while (indexEnum.hasMoreElements()) {
    			        // Each element is cast as it is added. A wrong type stops the loop part
    			        // way, leaving the vector partly filled, and is reported as -1000.
    			        globalIndexs.addElement((JPDBGlobalIndexProperty)indexEnum.nextElement());
    			    }                                    
    		    }
            }
		} catch (IOException e)	{
            iErrorCode = -1006;
			strErromsg = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} catch (Exception e){
            iErrorCode = -1000;
			strErromsg  = e.toString();
		
		} finally {
			if (Math.abs(iErrorCode) < 1100 && Math.abs(iErrorCode) > 0){
    			throw new JtsException(iErrorCode, strErromsg);
    		}
		}        

    }
    
                              
	}
