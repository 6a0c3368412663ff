package Jdts.Client;
import Jdts.DataObject.JPDBCabinetProperty;
import Jdts.DataObject.JPDBDataDefProperty;
import Jdts.DataObject.JPDBFolderProperty;
import Jdts.DataObject.JPDBGroupProperty;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBKeywordProperty;
import Jdts.DataObject.JPDBShort;
import Jdts.DataObject.JPDBUserProperty;
import Jdts.Parser.XMLFileProcessor;
import Jdts.Parser.XMLParser;
import Jdts.excp.JtsException;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;
import Jdts.DataObject.JPDBGlobalIndexProperty;
import java.util.StringTokenizer;
import Jdts.DataObject.JPDBAnnotationGroupProperty;
import Jdts.DataObject.JPDBDocumentProperty;
import Jdts.DataObject.JPDBReference;
import Jdts.DataObject.JPDBServiceProperty;
import Jdts.DataObject.JPDBChar;
import Jdts.DataObject.JPDBString;
import Jdts.DataObject.JPDBUserGroupACL;
import Jdts.DataObject.JPDBCabinetStructure;
import Jdts.DataObject.JPDBSearchProperty;
import Jdts.DataObject.JPDBVersionProperty;
import java.math.BigDecimal;
import Jdts.DataObject.JPDBApplicationProperty;
import Jdts.DataObject.JPDBAuditLog;
import Jdts.DataObject.JPDBAttachment;
import Jdts.DataObject.JPDBForm;
import Jdts.DataObject.JPDBAlarm;
import Jdts.DataObject.JPDBMessage;
import Jdts.DataObject.JPDBReminder;

/**
 * The class <code>Jts</code> provides client methods to talk to the JDTS server.
 * <code>Jts</code> methods can be invoked to connect to the JDTS server, to access 
 * the cabinet stored at the server, to retrieve the cabinet properties, and to add data 
 * in the cabinet. Each request is packaged as XML, sent over the connection, and the
 * XML response of the server is parsed with <code>XMLParser</code>. <P>
 * Error handling of the request methods: the status object receives the error code and
 * error message of the response when the code is 0 or its magnitude is at least 50000.
 * A JtsException is thrown when the magnitude of the error code is between 1 and 1099;
 * this includes -1006 (connection lost) and -1000 (any other failure).
 */

public class Jts	{

	/**
	 * <code>jtsConnect</code> represents an object of the class JtsConnection which
	 * handles the low level connection with the JDTS server
	 */
	public JtsConnection jtsConnect;

	/**
	 * The function <code>getConnectionStatus</code> determines whether the current
	 * Jts instance is associated with an active connection. This function invokes
	 * getConnectionStatus function of JtsConnection class. <P>
	 * @return true- if connection is active; false- if connection has been lost 
	 * 				or no connection has been established.
	 * @see JtsConnection#getConnectionStatus
	 */
	public boolean getConnectionStatus()	{
		// A call before any NGOConnectToServer leaves jtsConnect null. The resulting exception is
		// caught here and reported as false.
		try	{
			return jtsConnect.getConnectionStatus();
		}
		catch (Exception ex)	{
			// Any failure, including no connection yet, reads as not connected.
			return false;
		}
	}

	/**
	 * The <code>NGOConnectToServer</code> attempts to establish a connection with 
	 * JDTS server; it takes three parameters - the IP address on which JDTS server 
	 * is running, the port on which JDTS server is executing, and the maximum time the 
	 * requesting client will wait for the reply.<P>
	 * <code>NGOConnectToServer</code> implicitly invokes JtsConnection class 
	 * constructor. <code>NGOConnectToServer</code> throws JTSException if the 
	 * connection initiation fails; other exceptions are wrapped with the error code -1000. <P>
	 * @param serverIP - The IP address of the JDTS server.
	 * @param serverPort - The port on which JDTS server is executing.
	 * @param timeOut - The maximum time the requesting client will wait for the 
	 * 					reply.
	 * @return 0 on success
	 * @throws JtsException - JTS error message, in response to the error code.
	 *  
	 */
	public int NGOConnectToServer (String serverIP, int serverPort, int timeOut) throws JtsException	{
		try	{
			// The field is replaced only when the constructor returns. A failed attempt keeps any
			// earlier connection object.
			jtsConnect = new JtsConnection(serverIP, serverPort, timeOut);
		}
		catch (JtsException ex)	{
			// JtsException is rethrown as is, so the caller sees the error code from the
			// connection.
			throw ex;
		}
		catch (Exception ex)	{
			// Any other exception is reported with the generic code -1000 and its text as the
			// message.
			throw new JtsException(-1000, ex.toString());
		}
		return 0;
	}

	/**
	 * <code>NGOConnectToServer</code> attempts to establish a connection with JDTS server, 
	 * it takes three parameters - the IP address on which JDTS server is running, the JDTS 
	 * user name, and the password for JDTS user.<P>
	 * <code>NGOConnectToServer</code> implicitly invokes JtsConnection class constructor 
	 * and throws JTSException if the connection initiation fails. <P>
	 * @param serverIP - The IP address of the JDTS server.
	 * @param userName - The JDTS user used for authentication.
	 * @param password - The password to connect with the JDTS server.
	 * @return 0 on success
	 * @throws JtsException - JTS error message, in response to the error code.
	 *  
	 */
	public int NGOConnectToServer(String serverIP, String userName, String password) throws JtsException	{
		try	{
			// Only JtsException is handled here. Unchecked exceptions from the constructor reach
			// the caller unwrapped, unlike in the overload that takes a port.
			jtsConnect = new JtsConnection(serverIP, userName, password);
		}
		catch (JtsException ex)	{
			throw ex;
		}
		return 0;
	}

	/**
	 * The function <code>setTimeOut</code> sets the maximum time the requesting client 
	 * will wait for the reply. This function invokes setTimeOut
	 * function of JtsConnection class; failures are ignored.
	 * @see JtsConnection#setTimeOut
	 * 
	 */
	public void setTimeOut(int timeOut)	{
		try	{
			// When jtsConnect is null or the call fails, the timeout is silently left unchanged.
			jtsConnect.setTimeOut(timeOut);
		}
		catch (Exception ex)	{
		}
	}

	/**
	 * The <code>NGODisconnectCabinet</code> sends a request to disconnect from the
	 * specified cabinet. This function packages the user 
	 * request in the format of XML file and 
	 * sends the request to JDTS server. The response of JDTS server to the user 
	 * request is received in XML format and parsed further. An object of the class
	 * JPDBInteger is used to record the error code and error message of the above 
	 * transaction. If the function does not succeed, an exception is thrown.<P>
	 * @param cabinetName - Name of the cabinet.
	 * @param connectType - Connection type sent with the cabinet name.    
	 * @param status - An object of JPDBInteger class which carries error code
	 * 				   and error message while returning from the function.
	 * @throws JtsException - JTS error message, in response to the error code.
	 */
	public void NGODisconnectCabinet (String cabinetName, int connectType, JPDBInteger status) throws JtsException	{
		String requestName = new String("NGODisconnectCabinet");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer MsgString = new StringBuffer();
		int errorCode = 0;
		String errorMessage = new String();

		// CreateInputFile runs outside the try block, so an exception from it escapes without
		// being mapped to a JTS code.
		MsgString.append(xmlFile.CreateInputFile(requestName));
		try	{
			MsgString.append(xmlFile.WriteConnectInfo(cabinetName, connectType));
			MsgString.append(xmlFile.CloseInputFile());
			// The message is handed to WriteFile before it is sent. A failure there becomes -1000,
			// and the request is then never sent.
			xmlFile.WriteFile(new String(MsgString));
			// The streams are wrapped anew for every request. A null jtsConnect throws here and is
			// mapped to -1000.
			InputOutputStream inputOutput = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			inputOutput.writeObject(new String(MsgString));	
			inputOutput.flush();
			// The reply is read on the same connection right after the flush, so requests and
			// replies stay paired one to one.
			String responseMsg = inputOutput.readObject();
			XMLParser xmlParser = new XMLParser(responseMsg);
			errorCode = xmlParser.getErrorCode();
			errorMessage = xmlParser.getErrorMessage();
			// Status is written only for success or server codes of magnitude 50000 or more, so
			// for the other codes the caller's status keeps whatever value it had before the call.
			if(errorCode == 0 || Math.abs(errorCode) >= 50000)
				status.copy(new JPDBInteger(xmlParser.getErrorCode(), errorMessage));

		}
		catch(IOException ex)	{
			// Any IOException while writing or reading is treated as a lost connection. The
			// connectStatus flag is cleared so that getConnectionStatus can report it, and -1006
			// falls in the range that the finally block throws.
			errorCode  = -1006;
			errorMessage = new String("Connection Lost.");
			// This line runs only after jtsConnect was used successfully to open the streams, so
			// jtsConnect is not null at this point in this path.
			jtsConnect.connectStatus = false;
		}
		catch (Exception ex)	{
			// Every other failure, including a parse error or a missing response value, becomes
			// -1000, which also falls in the thrown range. The text of the original exception is
			// kept as the message.
			errorCode = -1000; 
			errorMessage = ex.toString();
		}
		finally	{
			// The throw sits in finally so that codes set by the catch blocks and codes from the
			// response take the same path: a magnitude from 1 to 1099 becomes a JtsException, 0
			// and 50000 or more were already copied to status, and a magnitude from 1100 to 49999
			// leaves status unchanged and throws nothing. For example, -1006 throws, -50001 goes
			// to status, and -2000 returns quietly.
			if (Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)	{
				throw new JtsException(errorCode, errorMessage);
			}
		}
	}

	/**
	 * The NGOCloseConnection terminates the connection established by invoking the 
	 * function NGOConnectToServer. It sends an NGOCloseConnection request that
	 * carries no request data, ignoring any failure, and then invokes the
	 * disConnect function of JtsConnection class to close the connection. <P>
	 * @return - the result of disConnect
	 * @see JtsConnection#disConnect
	 */
	public boolean NGOCloseConnection ()	{
		String msgHead;
		StringBuffer sb = new StringBuffer();
		XMLFileProcessor xmlProcess;

		try	{

			// The close request carries only the header and closing parts, with no cabinet or
			// data. No reply is read before disconnecting.
			msgHead = new String("NGOCloseConnection");
			xmlProcess = new XMLFileProcessor();
			sb.append(xmlProcess.CreateInputFile(msgHead));
			sb.append(xmlProcess.CloseInputFile());
			xmlProcess.WriteFile(new String(sb));

			InputOutputStream ChannelStream = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			ChannelStream.writeObject(new String(sb));
			ChannelStream.flush();
		}
		catch (Exception ex)	{
		//Do nothing
		}
		// This line is outside the try block, so a null jtsConnect throws NullPointerException to
		// the caller.
		return(jtsConnect.disConnect());
	}

	/**
	 * The <code>NGOGetUserList</code> function retrieves a list of users defined in
	 * the specified cabinet. It packages the request in XML format and parses the
	 * response of the JDTS server with an object of the class XMLParser.<P>
	 * On success, noOfRecordsFetched and totalNoOfRecords are set from the response
	 * and hUserList is cleared and filled with JPDBUserProperty objects.
	 * @param cabinetName - Name of the cabinet.
	 * @param connectType - Connection type sent with the cabinet name.
	 * @param startPos - Index of the first record from the list of names to return next.
	 * @param noOfRecordsToFetch - Maximum number of user names to return in the list.
	 * @param noOfRecordsFetched - An object of JPDBShort class. This is set while returning 
	 * 							   from the function, to specify the number of records
	 * 							   fetched.
	 * @param totalNoOfRecords - An object of JPDBShort class. This is set while returning 
	 * 							 from the function, to specify the total number of 
	 * 							 records.
	 * @param status - An object of JPDBInteger class which carries error code and error
	 * 				   message while returning from the function.
	 * @param hUserList - A reference to Vector which accepts the list of users defined in
	 * 					  the specified cabinet.
	 * @throws JtsException - JTS error message,in response to the error code.
	 */
	public void NGOGetUserList(String cabinetName, int connectType,	short startPos, short noOfRecordsToFetch, JPDBShort noOfRecordsFetched, JPDBShort totalNoOfRecords, JPDBInteger status, Vector hUserList) throws JtsException	{	
		String requestName =  new String("NGOGetUserList");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer MsgString = new StringBuffer();
		int errorCode = 0;
		String errorMessage = new String();
		MsgString.append(xmlFile.CreateInputFile(requestName));
		try	{
			MsgString.append(xmlFile.WriteConnectInfo(cabinetName, connectType));
			// Both short values are written in decimal form, for example startPos 20 is sent as
			// "20".
			MsgString.append(xmlFile.WriteValueOf("StartPos", String.valueOf(startPos)));
			MsgString.append(xmlFile.WriteValueOf("NoOfRecordsToFetch", String.valueOf(noOfRecordsToFetch)));
			MsgString.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(new String(MsgString));
			InputOutputStream inputOutput = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			inputOutput.writeObject(new String(MsgString));	
			inputOutput.flush();
			String responseMsg = inputOutput.readObject();
			XMLParser xmlParser = new XMLParser(responseMsg);
			errorCode = xmlParser.getErrorCode();
			errorMessage = xmlParser.getErrorMessage();
			if(errorCode == 0 || Math.abs(errorCode) >= 50000)	{
				status.copy(new JPDBInteger(xmlParser.getErrorCode(), errorMessage));
				// The output parameters are filled only when the code is exactly 0. A server code
				// of magnitude 50000 or more still updates status but leaves the counts and the
				// list untouched.
				if (status.value == 0)	{
					// parseShort reads the text of the response, so a missing or non-numeric value
					// throws. That becomes -1000 and leaves the counts and the list unchanged.
					noOfRecordsFetched.copy(JPDBShort.parseShort(xmlParser.getValueOf(("NoOfRecordsFetched"))));
					totalNoOfRecords.copy(JPDBShort.parseShort(xmlParser.getValueOf(("TotalNoOfRecords"))));
					// The parser is given the fetched count from the response, so the list holds
					// at most as many entries as the server reported as fetched.
					Vector userList = xmlParser.getUserList(noOfRecordsFetched.value);
					Enumeration userElements = (Enumeration) userList.elements();
					// The caller's Vector is cleared only after parsing succeeded. A failure
					// earlier in the call leaves its previous contents in place.
					hUserList.removeAllElements(); 
					while(userElements.hasMoreElements())	{
						hUserList.addElement((JPDBUserProperty)userElements.nextElement());
					}
				}
			}
		}
		catch(IOException ex)	{
			errorCode  = -1006;
			errorMessage = new String("Connection Lost.");
			jtsConnect.connectStatus = false;
		}
		catch (Exception ex)	{
			errorCode = -1000; 
			errorMessage = ex.toString();
		}
		finally	{
			if (Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)
				throw new JtsException(errorCode, errorMessage);
		}
	}

	/**
	 * The function <code>NGOAddData</code> adds a set of data values to an object
	 * of the specified cabinet.
	 * The function works by packaging all necessary fields of the request 
	 * as well as responses from the JDTS server in XML format.
	 * An object of JPDBInteger class stores the error code and the error description 
	 * returned by the function.<P>
	 * @param cabinetName - Name of the cabinet.
	 * @param connectType - Connection type sent with the cabinet name.
	 * @param recordType - Type of the object, sent as ObjectType.
	 * @param recordIndex - Index of the object to add the data to.
	 * @param dataClassIndex - Data definition index of the data to add.
	 * @param hUserDataProperty - A Vector object with the data values to add.
	 * @param status - An object of JPDBInteger class which carries error code
	 * 				   and error message while returning from the function.
	 * @throws JtsException - JTS error message,in response to the error code.
	 */
	public void NGOAddData(String cabinetName, int connectType, char recordType, int recordIndex, int dataClassIndex, Vector hUserDataProperty, JPDBInteger status) throws JtsException	{
		String requestName =  new String("NGOAddData");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer MsgString = new StringBuffer();
		int errorCode = 0;
		String errorMessage = new String();
		MsgString.append(xmlFile.CreateInputFile(requestName));
		try	{
			MsgString.append(xmlFile.WriteConnectInfo(cabinetName, connectType));
			// The char is sent as a one-character string, for example 'F' becomes "F".
			MsgString.append(xmlFile.WriteValueOf("ObjectType", String.valueOf(recordType)));
			MsgString.append(xmlFile.WriteValueOf("ObjectIndex", String.valueOf(recordIndex)));
			MsgString.append(xmlFile.WriteValueOf("DataDefIndex", String.valueOf(dataClassIndex)));
			// The Vector of data values is serialized by WriteData after the three index fields
			// and before the closing part.
			MsgString.append(xmlFile.WriteData(hUserDataProperty));
			MsgString.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(new String(MsgString));
			InputOutputStream inputOutput = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			inputOutput.writeObject(new String(MsgString));	
			inputOutput.flush();
			String responseMsg = inputOutput.readObject();
			XMLParser xmlParser = new XMLParser(responseMsg);
			errorCode = xmlParser.getErrorCode();
			errorMessage = xmlParser.getErrorMessage();
			// NGOAddData returns no data, so status and the exception carry the whole result.
			if(errorCode == 0 || Math.abs(errorCode) >= 50000)
				status.copy(new JPDBInteger(xmlParser.getErrorCode(), errorMessage));
		}
		catch(IOException ex)	{
			errorCode  = -1006;
			errorMessage = new String("Connection Lost.");
			jtsConnect.connectStatus = false;
		}
		catch (Exception ex){
			errorCode = -1000; 
			errorMessage = ex.toString();
		}
		finally	{
			if (Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)
				throw new JtsException(errorCode,errorMessage);
		}
	}

	/**
	 * The function <code>NGOGetAllKeyWordFromDict</code> retrieves a list of 
	 * keywords of the specified group and cabinet.<P>
	 * On success, noOfRecordsFetched and TotalNoOfRecords are set from the response
	 * and the JPDBKeywordProperty objects of the response are appended to keyWordList;
	 * the Vector is not cleared first.<P>
	 * @param cabinetName - Name of the cabinet.
	 * @param connectType - Connection type sent with the cabinet name.
	 * @param groupIndex - Index of the group.
	 * @param namePrefix - Value sent to the server as QueryOnName.
	 * @param authorizationFlag - Value sent to the server as AuthorizationFlag.
	 * @param startPos - Index position of the record in the list to begin returning
	 * 					 records from.
	 * @param noOfRecordsToFetch - Maximum number of records to return.
	 * @param noOfRecordsFetched - An object of JPDBShort class. This object is set to 
	 * 							   indicate the actual number of records returned.
	 * @param TotalNoOfRecords - An object of JPDBShort class. This object is set to
	 * 							 indicate the total number of records.
	 * @param status - An object of JPDBInteger class which carries error code
	 * 				   and error message while returning from the function.
	 * @param keyWordList - Vector which stores objects of class JPDBKeywordProperty 
	 * 						while returning, containing the keyword information.
	 * @throws JtsException - JTS error message,in response to the error code.
	 */
	public void NGOGetAllKeyWordFromDict(String cabinetName,
										int connectType, 
										short groupIndex,
										String namePrefix, 
										char authorizationFlag, 
										short startPos, 
										short noOfRecordsToFetch, 
										JPDBShort noOfRecordsFetched,
										JPDBShort TotalNoOfRecords,
										JPDBInteger status, 
										Vector keyWordList) throws JtsException	{
		String requestName =  new String("NGOGetAllKeyWordFromDict");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer MsgString = new StringBuffer();
		int errorCode = 0;
		String errorMessage = new String();
		MsgString.append(xmlFile.CreateInputFile(requestName));
		try	{
			MsgString.append(xmlFile.WriteConnectInfo(cabinetName, connectType));
			MsgString.append(xmlFile.WriteValueOf("GroupIndex", String.valueOf(groupIndex)));
			// The flag is sent as a one-character string, and namePrefix is written unchanged as
			// QueryOnName.
			MsgString.append(xmlFile.WriteValueOf("AuthorizationFlag",String.valueOf(authorizationFlag)));
			MsgString.append(xmlFile.WriteValueOf("QueryOnName",namePrefix));
			MsgString.append(xmlFile.WriteValueOf("StartPos", String.valueOf(startPos)));
			MsgString.append(xmlFile.WriteValueOf("NoOfRecordsToFetch",String.valueOf(noOfRecordsToFetch)));
			MsgString.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(new String(MsgString));
			InputOutputStream inputOutput = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			inputOutput.writeObject(new String(MsgString));	
			inputOutput.flush();
			String responseMsg = inputOutput.readObject();
			XMLParser xmlParser = new XMLParser(responseMsg);
			errorCode = xmlParser.getErrorCode();
			errorMessage = xmlParser.getErrorMessage();
			if(errorCode == 0 || Math.abs(errorCode) >= 50000)	{
				status.copy(new JPDBInteger(xmlParser.getErrorCode(), errorMessage));
				if (status.value == 0)	{
					// The counts are read from the response before the list, because the fetched
					// count decides how many keywords are parsed.
					noOfRecordsFetched.copy(JPDBShort.parseShort(xmlParser.getValueOf(("NoOfRecordsFetched"))));
					TotalNoOfRecords.copy(JPDBShort.parseShort(xmlParser.getValueOf(("TotalNoOfRecords"))));
					// Unlike the other list methods, keyWordList is not cleared first. Repeated
					// calls, for example paging with startPos, append to whatever the Vector
					// already holds.
					Enumeration keywordList = xmlParser.getKeywordsList(noOfRecordsFetched.value).elements();
					while(keywordList.hasMoreElements())	{
						keyWordList.addElement((JPDBKeywordProperty)keywordList.nextElement());
					}
				}
			}
		}
		catch(IOException ex)	{
			errorCode   = -1006;
			errorMessage = new String("Connection Lost.");
			jtsConnect.connectStatus = false;
		}
		catch (Exception ex)	{
			errorCode = -1000; 
			errorMessage = ex.toString();
		}
		finally	{
			if (Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0){
				throw new JtsException(errorCode, errorMessage);
			}
		}
	}

	/**
	 * The function <code>NGOGetCabinetProperty</code> retrieves the properties of
	 * the specified cabinet and, on success, copies them into the given
	 * <code>JPDBCabinetProperty</code> object.
	 * <p>
	 * @param cabinetName - The cabinet to connect to.
	 * @param connectType - Connection type sent with the cabinet name. 
	 * @param status - Returns an error or success code.
	 * @param cabinetProperty - An object of JPDBCabinetProperty class which stores 
	 * 							property list of the cabinet.
 	 * @throws JtsException - JTS error message,in response to the error code.
	 */
	public void NGOGetCabinetProperty (String cabinetName, int connectType, JPDBInteger status, JPDBCabinetProperty cabinetProperty) throws JtsException	{
		String requestName =  new String("NGOGetCabinetProperty");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer MsgString = new StringBuffer();
		int errorCode = 0;
		String errorMessage = new String();
		MsgString.append(xmlFile.CreateInputFile(requestName));
		try	{
			// Only the connect information is sent. The properties come back in the response.
			MsgString.append(xmlFile.WriteConnectInfo(cabinetName, connectType));
			MsgString.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(new String(MsgString));
			InputOutputStream inputOutput = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			inputOutput.writeObject(new String(MsgString));	
			inputOutput.flush();
			String responseMsg = inputOutput.readObject();
			XMLParser xmlParser = new XMLParser(responseMsg);
			errorCode = xmlParser.getErrorCode();
			errorMessage = xmlParser.getErrorMessage();
			if(errorCode == 0 || Math.abs(errorCode) >= 50000)	{
				status.copy(new JPDBInteger(xmlParser.getErrorCode(), errorMessage));
				// The property object is overwritten only on a zero code. Otherwise it keeps the
				// values it held before the call.
				if (status.value == 0)
				cabinetProperty.copy(xmlParser.getCabinetProperty());
			}
		}
		catch(IOException ex)	{
			errorCode   = -1006;
			errorMessage = new String("Connection Lost.");
			jtsConnect.connectStatus = false;
		}
		catch (Exception ex)	{
			errorCode   = -1000;
			errorMessage = ex.toString();
		}
		finally	{
			if (Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)	{
				throw new JtsException (errorCode, errorMessage);
			}
		}
	}

	/**
	 * The function <code>NGOGetFolderList</code> retrieves the contents of the 
	 * specified folder. This function works by packaging the request parameters
	 * and the response returned by the JDTS server in XML format; the request is
	 * sent with FolderRefFlag 'N'. The parsing of 
	 * the response returned by the server is done with objects of XMLParser class. 
	 * After parsing, an object of JPDBInteger class receives the error code of the 
	 * transaction. On success, noOfRecordsFetched and totalNoOfRecords are set and
	 * folderList is cleared and filled with JPDBFolderProperty objects.<P>
	 * @param cabinetName - Name of the cabinet.
	 * @param connectType - Connection type sent with the cabinet name.
	 * @param currentDateTime - Date and time sent to the server as CurrentDateTime.
	 * @param folderIndex - Specific folder index from which folder contents are 
	 * 						requested.
	 * @param startPos - Record to begin returning information from. 
	 * @param noOfRecordsToFetch - Maximum number of records to return.
	 * @param noOfRecordsFetched - An object of JPDBShort class. This object is set to 
	 * 							   indicate the actual number of records returned.
	 * @param totalNoOfRecords - An object of JPDBShort class. This object is set to
	 * 							 indicate the total number of records.
	 * @param orderBy - Value sent to the server as OrderBy.
	 * @param dataAlso - Value sent to the server as DataAlsoFlag.
	 * @param recursiveFlag - Value sent to the server as RecursiveFlag.
	 * @param sortOrder - Value sent to the server as SortOrder.
	 * @param status - An object of JPDBInteger class which carries error code
	 * 				   and error message while returning from the function.
	 * @param folderList - A reference to Vector which accepts JPDBFolderProperty objects, 
	 * 					   containing information about the records in the folder.
 	 * @throws JtsException - JTS error message,in response to the error code.
	 */
	public void NGOGetFolderList(String cabinetName, int connectType,
									String currentDateTime, 
									int folderIndex,
									short startPos, 
									short noOfRecordsToFetch, 
									JPDBShort noOfRecordsFetched,
									JPDBShort totalNoOfRecords, 
									short orderBy,
									char dataAlso,
								    char recursiveFlag,
								    char sortOrder,
								    JPDBInteger status, 
								    Vector folderList	) throws JtsException	{
		String requestName =  new String("NGOGetFolderList");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer MsgString = new StringBuffer();
		int errorCode = 0;
		String errorMessage = new String();
		MsgString.append(xmlFile.CreateInputFile(requestName));
		try	{
			MsgString.append(xmlFile.WriteConnectInfo(cabinetName, connectType));
			MsgString.append(xmlFile.WriteValueOf("CurrentDateTime",currentDateTime));
			// 'N' is fixed here. The reference folder variant sends 'R' under the same request
			// name.
			MsgString.append(xmlFile.WriteValueOf("FolderRefFlag", String.valueOf('N')));
			MsgString.append(xmlFile.WriteValueOf("FolderIndex", String.valueOf(folderIndex)));
			MsgString.append(xmlFile.WriteValueOf("StartPos", String.valueOf(startPos)));
			MsgString.append(xmlFile.WriteValueOf("RecursiveFlag", String.valueOf(recursiveFlag)));
			MsgString.append(xmlFile.WriteValueOf("SortOrder", String.valueOf(sortOrder)));
			MsgString.append(xmlFile.WriteValueOf("NoOfRecordsToFetch", String.valueOf(noOfRecordsToFetch)));
			MsgString.append(xmlFile.WriteValueOf("OrderBy", String.valueOf(orderBy)));
			MsgString.append(xmlFile.WriteValueOf("DataAlsoFlag", String.valueOf(dataAlso)));
			MsgString.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(new String(MsgString));
			InputOutputStream inputOutput = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			inputOutput.writeObject(new String(MsgString));	
			inputOutput.flush();
			String responseMsg = inputOutput.readObject();
			XMLParser xmlParser = new XMLParser(responseMsg);
			errorCode = xmlParser.getErrorCode();
			errorMessage = xmlParser.getErrorMessage();
			if(errorCode == 0 || Math.abs(errorCode) >= 50000)	{
				status.copy(new JPDBInteger(xmlParser.getErrorCode(), errorMessage));
				if (status.value == 0)	{
					// The fetched count is copied first, because getFolderList is passed its
					// value.
					noOfRecordsFetched.copy(JPDBShort.parseShort(xmlParser.getValueOf(("NoOfRecordsFetched"))));
					totalNoOfRecords.copy(JPDBShort.parseShort(xmlParser.getValueOf(("TotalNoOfRecords"))));
					Vector FolderList = xmlParser.getFolderList(noOfRecordsFetched.value);
					Enumeration folders = (Enumeration)FolderList.elements();
					// The caller's list is cleared only after the response was parsed, so on any
					// error it keeps its old contents.
					folderList.removeAllElements();
					while(folders.hasMoreElements())	{
						folderList.addElement((JPDBFolderProperty)folders.nextElement());
					}
				}
			}
		}
		catch(IOException ex)	{
			errorCode   = -1006;
			errorMessage = new String("Connection Lost.");
			jtsConnect.connectStatus = false;
		}
		catch (Exception ex){
			errorCode = -1000; 
			errorMessage = ex.toString();
		}
		finally	{
			if (Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)	{
				throw new JtsException(errorCode, errorMessage);
			}
		}
	}

	/**
	 * The <code>NGOGetDataDefList</code> method returns a list of data definitions
	 * of the specified cabinet. <code>NGOGetDataDefList</code> stores information in 
	 * objects of type <code>JPDBDataDefProperty</code>.<P>
	 * On success, noOfRecordsFetched and TotalNoOfRecords are set from the response
	 * and dataClassList is cleared and filled with the returned definitions.<P>
	 * @param cabinetName - Name of the cabinet.
	 * @param connectType - Connection type sent with the cabinet name.
	 * @param startPos - Index of the first record from the list of definitions to 
	 * 					 return next.
	 * @param noOfRecordsToFetch - Maximum number of definitions to return.
	 * @param noOfRecordsFetched - An object of JPDBShort class. This object is set to 
	 * 							   indicate the actual number of records returned.
	 * @param TotalNoOfRecords - An object of JPDBShort class. This object is set to
	 * 							 indicate the total number of records.
	 * @param status - An object of JPDBInteger class which carries error code
	 * 				   and error message while returning from the function.
	 * @param dataClassList - An object of Vector class containing the definition 
	 * 						  list. Each record consists of objects of types, 
	 * 						  JPDBDataDefProperty.
 	 * @throws JtsException - JTS error message,in response to the error code.
	 */
	public void NGOGetDataDefList(String cabinetName, 
					  				int connectType,
									int startPos,
									short noOfRecordsToFetch,
									JPDBShort noOfRecordsFetched, 
									JPDBShort TotalNoOfRecords, 
									JPDBInteger status,
									Vector dataClassList)	throws JtsException	{
		String requestName =  new String("NGOGetDataDefList");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer MsgString = new StringBuffer();
		int errorCode = 0;
		String errorMessage = new String();
		MsgString.append(xmlFile.CreateInputFile(requestName));
		try	{
			MsgString.append(xmlFile.WriteConnectInfo(cabinetName, connectType));
			// startPos is an int here, while the other list methods take a short. It is sent in
			// decimal either way.
			MsgString.append(xmlFile.WriteValueOf("StartPos", String.valueOf(startPos)));
			MsgString.append(xmlFile.WriteValueOf("NoOfRecordsToFetch", String.valueOf(noOfRecordsToFetch)));
			MsgString.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(new String(MsgString));
			InputOutputStream inputOutput = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			inputOutput.writeObject(new String(MsgString));	
			inputOutput.flush();
			String responseMsg = inputOutput.readObject();
			XMLParser xmlParser = new XMLParser(responseMsg);
			errorCode = xmlParser.getErrorCode();
			errorMessage = xmlParser.getErrorMessage();
			if(errorCode == 0 || Math.abs(errorCode) >= 50000)	{
				status.copy(new JPDBInteger(xmlParser.getErrorCode(), errorMessage));
				if (status.value == 0)	{
					// The counts are copied before the list is built, because the fetched count
					// sets the number of definitions to parse.
					noOfRecordsFetched.copy(JPDBShort.parseShort(xmlParser.getValueOf(("NoOfRecordsFetched"))));
					TotalNoOfRecords.copy(JPDBShort.parseShort(xmlParser.getValueOf(("TotalNoOfRecords"))));
					// This Vector is replaced at once by the parser's result. Only the Vector
					// returned from getDataDefList is enumerated.
					Vector dataDefList = new Vector();
					dataDefList = xmlParser.getDataDefList(noOfRecordsFetched.value);
					Enumeration dataDefs = (Enumeration)dataDefList.elements();
					// The caller's list is cleared just before it is refilled, so an exception
					// while parsing leaves its previous entries in place.
					dataClassList.removeAllElements();
					while(dataDefs.hasMoreElements())	{
						dataClassList.addElement((JPDBDataDefProperty)dataDefs.nextElement());
					}
				}
			}
		}
		catch(IOException ex)	{
			errorCode  = -1006;
			errorMessage = new String("Connection Lost.");
			jtsConnect.connectStatus = false;
		}
		catch (Exception ex)	{
			errorCode = -1000; 
			errorMessage = ex.toString();
		}
		finally	{
			if ((Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0))	{
				throw new JtsException(errorCode, errorMessage);
			}
		}
	}

	/**
	 * The function <code>NGOGetReferenceFolderList</code> retrieves the reference 
	 * folders of the specified folder.<P>It works in the same 
	 * way as NGOGetFolderList does except that it sets FolderRefFlag to 'R' in the 
	 * XML request so as to point at the Reference folders.<P>
	 * @param cabinetName - Name of the cabinet.
	 * @param connectType - Connection type sent with the cabinet name.
	 * @param currentDateTime - Date and time sent to the server as CurrentDateTime.
	 * @param folderIndex - Specific folder index from which reference folder contents 
	 * 						are requested.
	 * @param startPos - Record to begin returning information from. 
	 * @param noOfRecordsToFetch - Maximum number of records to return.
	 * @param noOfRecordsFetched - An object of JPDBShort class. This object is set to 
	 * 							   indicate the actual number of records returned.  
	 * @param totalNoOfRecords - An object of JPDBShort class. This object is set to
	 * 							 indicate the total number of records.
	 * @param orderBy - Value sent to the server as OrderBy.
	 * @param dataAlso - Value sent to the server as DataAlsoFlag.
	 * @param recursiveFlag - Value sent to the server as RecursiveFlag.
	 * @param sortOrder - Value sent to the server as SortOrder.
	 * @param status - An object of JPDBInteger class which carries error code
	 * 				   and error message while returning from the function.
	 * @param folderList - A reference to Vector which accepts information 
	 * 					   about the reference folders of the specified folder.
	 * @throws JtsException - JTS error message,in response to the error code.
	 */
	public void NGOGetReferenceFolderList(String cabinetName,
											int connectType,
											String currentDateTime, 
											int folderIndex,
											short startPos, 
											short noOfRecordsToFetch, 
											JPDBShort noOfRecordsFetched,
											JPDBShort totalNoOfRecords, 
											short orderBy,
											char dataAlso,
											char recursiveFlag,
											char sortOrder,
											JPDBInteger status, 
											Vector folderList	
											) throws JtsException	{
		// The request name is NGOGetFolderList, the same as in NGOGetFolderList; only the
		// FolderRefFlag value 'R' below makes this a reference folder request.
		String requestName =  new String("NGOGetFolderList");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer MsgString = new StringBuffer();
		int errorCode = 0;
		String errorMessage = new String();
		MsgString.append(xmlFile.CreateInputFile(requestName));
		try	{
			MsgString.append(xmlFile.WriteConnectInfo(cabinetName, connectType));
			MsgString.append(xmlFile.WriteValueOf("CurrentDateTime",currentDateTime));
			// 'R' is the only field that differs in value from NGOGetFolderList, whose request
			// sends 'N'. The order of fields also differs, since RecursiveFlag comes before
			// StartPos here.
			MsgString.append(xmlFile.WriteValueOf("FolderRefFlag", String.valueOf('R')));
			MsgString.append(xmlFile.WriteValueOf("FolderIndex", String.valueOf(folderIndex)));
			MsgString.append(xmlFile.WriteValueOf("RecursiveFlag", String.valueOf(recursiveFlag)));
			MsgString.append(xmlFile.WriteValueOf("StartPos", String.valueOf(startPos)));
			MsgString.append(xmlFile.WriteValueOf("SortOrder", String.valueOf(sortOrder)));
			MsgString.append(xmlFile.WriteValueOf("NoOfRecordsToFetch", String.valueOf(noOfRecordsToFetch)));
			MsgString.append(xmlFile.WriteValueOf("OrderBy", String.valueOf(orderBy)));
			MsgString.append(xmlFile.WriteValueOf("DataAlsoFlag", String.valueOf(dataAlso)));
			MsgString.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(new String(MsgString));
			InputOutputStream inputOutput = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			inputOutput.writeObject(new String(MsgString));	
			inputOutput.flush();
			String responseMsg = inputOutput.readObject();
			XMLParser xmlParser = new XMLParser(responseMsg);
			errorCode = xmlParser.getErrorCode();
			errorMessage = xmlParser.getErrorMessage();
			if(errorCode == 0 || Math.abs(errorCode) >= 50000)	{
				status.copy(new JPDBInteger(xmlParser.getErrorCode(), errorMessage));
				if (status.value == 0)	{
					noOfRecordsFetched.copy(JPDBShort.parseShort(xmlParser.getValueOf(("NoOfRecordsFetched"))));
					totalNoOfRecords.copy(JPDBShort.parseShort(xmlParser.getValueOf(("TotalNoOfRecords"))));
					Vector FolderList = xmlParser.getFolderList(noOfRecordsFetched.value);
					Enumeration folders = (Enumeration)FolderList.elements();
					// The list is cleared only on a zero code, after parsing, just as in
					// NGOGetFolderList.
					folderList.removeAllElements();
					while(folders.hasMoreElements())	{
						folderList.addElement((JPDBFolderProperty)folders.nextElement());
					}
				}
			}
		}
		catch(IOException ex)	{
			errorCode  = -1006;
			errorMessage = new String("Connection Lost.");
			jtsConnect.connectStatus = false;
		}
		catch (Exception ex){
			errorCode = -1000; 
			errorMessage = ex.toString();
		}
		finally	{
			if (Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)	{
				throw new JtsException(errorCode, errorMessage);
			}
		}
	}

	/**
	 * The function <code>NGOGetGroupList</code> retrieves a list of groups
	 * defined in the cabinet. This function 
	 * works by packaging the individual request in XML form and parsing the response 
	 * with objects of XMLParser class.<P>
	 * On success, noOfRecordsFetched and totalNoOfRecords are set from the response
	 * and userGroupList is cleared and filled with JPDBGroupProperty objects.<P>
	 * @param cabinetName - Name of the cabinet.
	 * @param connectType - Connection type sent with the cabinet name.
	 * @param startPos - Index of the first record from the list of group names 
	 * 					 to return next.
	 * @param noOfRecordsToFetch - Maximum number of group names to return.
	 * @param noOfRecordsFetched - An object of JPDBShort class. This object is set to 
	 * 							   indicate the actual number of records returned.
	 * @param totalNoOfRecords - An object of JPDBShort class. This object is set to
	 * 							 indicate the total number of records.
	 * @param status - An object of JPDBInteger class which carries error code
	 * 				   and error message while returning from the function.
	 * @param userGroupList - A reference to Vector which accepts information 
	 * 						  regarding the user groups of the specified cabinet.
	 * @throws JtsException - JTS error message,in response to the error code.
	 */
	public void NGOGetGroupList(String cabinetName, int connectType,
								short startPos, short noOfRecordsToFetch,
								JPDBShort noOfRecordsFetched, 
								JPDBShort totalNoOfRecords,	
								JPDBInteger status, Vector userGroupList) throws JtsException	{
		String requestName =  new String("NGOGetGroupList");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer MsgString = new StringBuffer();
		int errorCode = 0;
		String errorMessage = new String();
		MsgString.append(xmlFile.CreateInputFile(requestName));
		try	{
			MsgString.append(xmlFile.WriteConnectInfo(cabinetName, connectType));
			// The request has the same layout as NGOGetUserList: connect information, StartPos,
			// then NoOfRecordsToFetch.
			MsgString.append(xmlFile.WriteValueOf("StartPos", String.valueOf(startPos)));
			MsgString.append(xmlFile.WriteValueOf("NoOfRecordsToFetch", String.valueOf(noOfRecordsToFetch)));
			MsgString.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(new String(MsgString));
			InputOutputStream inputOutput = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			inputOutput.writeObject(new String(MsgString));	
			inputOutput.flush();
			String responseMsg = inputOutput.readObject();
			XMLParser xmlParser = new XMLParser(responseMsg);
			errorCode = xmlParser.getErrorCode();
			errorMessage = xmlParser.getErrorMessage();
			if(errorCode == 0 || Math.abs(errorCode) >= 50000)	{
				status.copy(new JPDBInteger(xmlParser.getErrorCode(), errorMessage));
				if (status.value == 0)	{
					noOfRecordsFetched.copy(JPDBShort.parseShort(xmlParser.getValueOf(("NoOfRecordsFetched"))));
					totalNoOfRecords.copy(JPDBShort.parseShort(xmlParser.getValueOf(("TotalNoOfRecords"))));
					Vector groupList = xmlParser.getGroupList(noOfRecordsFetched.value);
					Enumeration groups = (Enumeration)groupList.elements();
					// The list is cleared only after a successful parse, so a failed call leaves
					// the caller's groups intact.
					userGroupList.removeAllElements();	
					while(groups.hasMoreElements())	{
						userGroupList.addElement((JPDBGroupProperty)groups.nextElement());
					}
				}
			}
		}
		catch(IOException ex)	{
			errorCode  = -1006;
			errorMessage = new String("Connection Lost.");
			jtsConnect.connectStatus = false;
		}
		catch (Exception ex)	{
			errorCode = -1000; 
			errorMessage = ex.toString();
		}
		finally	{
			if (Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)	{
				throw new JtsException(errorCode, errorMessage);
			}
		}
	}


	
	/**
	 * Fetches one page of global indexes, starting at i_StartIndex, with at most i_MaxRecords per
	 * page. On code 0, globalIndexList is emptied and then refilled. On any other code, the list
	 * keeps its old contents.
	 */
	public void NGOGetGlobalIndexList(String sessionName, int sessionId,
			char ch_IndexType, char ch_IndexFlag, short i_StartIndex,
			short i_MaxRecords, JPDBShort jpdb_NoOfRecordsFetched,
			JPDBShort jpdb_TotalNoOfRecords, JPDBInteger retCode, 
			Vector globalIndexList) throws JtsException {
		String functionName = new String("NGOGetGlobalIndexList");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer inputToNgo = new StringBuffer();	

		inputToNgo.append(xmlFile.CreateInputFile(functionName));

		int iretCode = 0;
		String messageName = new String();
		try {	
			inputToNgo.append(xmlFile.WriteConnectInfo(sessionName, sessionId));
			inputToNgo.append(xmlFile.WriteValueOf("IndexType", String.valueOf(ch_IndexType)));
			inputToNgo.append(xmlFile.WriteValueOf("IndexFlag", String.valueOf(ch_IndexFlag)));
			inputToNgo.append(xmlFile.WriteValueOf("StartPos", String.valueOf(i_StartIndex)));
			inputToNgo.append(xmlFile.WriteValueOf("NoOfRecordsToFetch",String.valueOf(i_MaxRecords)));
			inputToNgo.append(xmlFile.CloseInputFile());
			// The request is written to a file before it is sent. An IOException from this step
			// ends up as "Connection Lost.", the same as a socket failure.
			xmlFile.WriteFile(inputToNgo.toString());
			InputOutputStream ioStream = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			ioStream.writeObject(inputToNgo.toString());
			ioStream.flush();

			String xmlOutput = ioStream.readObject();

			XMLParser parser = new XMLParser(xmlOutput);
			iretCode = parser.getErrorCode();
			messageName = parser.getErrorMessage();
			// A nonzero reply code with magnitude below 50000 returns here and leaves retCode and
			// the other outputs untouched. The finally block still runs, so codes with magnitude 1
			// to 1099 are thrown. For example, -1005 throws, while -2000 returns silently. A code
			// such as -50001 falls through and is stored in retCode.
			if(iretCode != 0 && Math.abs(iretCode) < 50000)
				return;
			
			//---  Assign the message for out variables ---//
			retCode.copy(new JPDBInteger(parser.getErrorCode(), messageName));
			
			// A nonzero code of 50000 or more in magnitude reaches here. It sets retCode but
			// leaves the page counts and the list unchanged.
			if(retCode.value == 0) {
				jpdb_NoOfRecordsFetched.copy(JPDBShort.parseShort(parser.getValueOf("NoOfRecordsFetched")));
				jpdb_TotalNoOfRecords.copy(JPDBShort.parseShort(parser.getValueOf("TotalNoOfRecords")));
				
				// The number of entries parsed is taken from NoOfRecordsFetched in the reply, not
				// from i_MaxRecords. If that field is not a short, the parse exception becomes
				// code -1000.
				Enumeration globalIndexEnum =
					parser.getGlobalIndexList(0, jpdb_NoOfRecordsFetched.value).elements();
				// The list is emptied only after the reply has parsed. A failure earlier in the
				// call leaves the caller's list as it was.
				globalIndexList.removeAllElements();
				while(globalIndexEnum.hasMoreElements()) {
					globalIndexList.addElement((JPDBGlobalIndexProperty)globalIndexEnum.nextElement());
				}
			}
		} catch (IOException ex) {
			// A stream failure also marks the connection as down, so later calls can tell the link
			// is gone. The finally block throws -1006, because its magnitude of 1006 lies between
			// 0 and 1100.
			iretCode = -1006;
			messageName = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} catch (Exception e) {
			// Any other exception, including a null argument or a malformed reply, becomes -1000.
			// That code is thrown by the finally blocks that test the magnitude range.
			iretCode = -1000;
			messageName = e.toString();
		} finally {
			// The range 1 to 1099 covers both sides of zero, so a positive reply code such as 5 is
			// thrown as well. Codes of 1100 and above are never thrown and reach the caller only
			// through retCode.
			if (Math.abs(iretCode) < 1100 && Math.abs(iretCode) > 0)
				throw new JtsException(iretCode, messageName);
		}
	}

	/**
	 * On a reply code of 0 or above, dataDefProperty is overwritten with the definition the server
	 * returns.
	 */
	public void NGOAddDataDefinition(String sessionName, int sessionId,
		    						JPDBInteger retCode, JPDBDataDefProperty dataDefProperty) throws JtsException {
		String functionName = new String("NGOAddDataDefinition");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer inputToNgo = new StringBuffer();	

		inputToNgo.append(xmlFile.CreateInputFile(functionName));
		int iretCode = 0;
		String messageName = new String();
		try {	
			inputToNgo.append(xmlFile.WriteConnectInfo(sessionName, sessionId));
			inputToNgo.append(xmlFile.WriteDataDefProperty(dataDefProperty));
			inputToNgo.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(inputToNgo.toString());
			InputOutputStream ioStream = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			ioStream.writeObject(inputToNgo.toString());
			ioStream.flush();

			String xmlOutput = ioStream.readObject();

			XMLParser parser = new XMLParser(xmlOutput);
			iretCode = parser.getErrorCode();
			messageName = parser.getErrorMessage();
			if(iretCode != 0 && Math.abs(iretCode) < 50000)
				return;
			
			retCode.copy(new JPDBInteger(parser.getErrorCode(), messageName));
			if(retCode.value >= 0)
				dataDefProperty.copy(parser.getDataDefProperty());
		} catch (IOException ex) {
			iretCode = -1006;
			messageName = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} catch (Exception e) {
			iretCode = -1000;
			messageName = e.toString();
		} finally {
			if (Math.abs(iretCode) < 1100 && Math.abs(iretCode) > 0)
				throw new JtsException(iretCode, messageName);
		}
	}

	/**
	 * Sends DataDefIndex together with the field list. On code 0, dataDefProperty is replaced by
	 * the definition the server sends back.
	 */
	public void NGOAddFieldToDataDefinition(String sessionName,
			int sessionId, int i_DataDefIndex, Vector fieldPropertyList, 
			JPDBInteger retCode, JPDBDataDefProperty dataDefProperty) throws JtsException {
		String functionName = new String("NGOAddFieldToDataDefinition");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer inputToNgo = new StringBuffer();	

		inputToNgo.append(xmlFile.CreateInputFile(functionName));

		int iretCode = 0;
		String messageName = new String();
		try {	
			inputToNgo.append(xmlFile.WriteConnectInfo(sessionName, sessionId));
			inputToNgo.append(xmlFile.WriteValueOf("DataDefIndex", String.valueOf(i_DataDefIndex)));
			inputToNgo.append(xmlFile.WriteDataDefFieldList(fieldPropertyList));
			inputToNgo.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(inputToNgo.toString());
			InputOutputStream ioStream = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			ioStream.writeObject(inputToNgo.toString());
			ioStream.flush();

			String xmlOutput = ioStream.readObject();

			XMLParser parser = new XMLParser(xmlOutput);
			iretCode = parser.getErrorCode();
			messageName = parser.getErrorMessage();
			
			if(iretCode != 0 && Math.abs(iretCode) < 50000)
				return;
			
			retCode.copy(new JPDBInteger(parser.getErrorCode(), messageName));
			if(retCode.value == 0)
				dataDefProperty.copy(parser.getDataDefProperty());
		} catch (IOException ex) {
			iretCode = -1006;
			messageName = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} catch (Exception e) {
			iretCode = -1000;
			messageName = e.toString();
		} finally {
			if (Math.abs(iretCode) < 1100 && Math.abs(iretCode) > 0)
				throw new JtsException(iretCode, messageName);
		}
	}

	/**
	 * The new index id from the reply is written into i_IndexId. The value is parsed from the
	 * IndexId field.
	 */
	public void NGOAddGlobalIndex(String sessionName,
			int sessionId, JPDBInteger i_IndexId, 
			JPDBGlobalIndexProperty globalIndexProperty, JPDBInteger retCode) throws JtsException {
		String functionName = new String("NGOAddGlobalIndex");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer inputToNgo = new StringBuffer();	

		inputToNgo.append(xmlFile.CreateInputFile(functionName));
		int iretCode = 0;
		String messageName = new String();
		try {	
			inputToNgo.append(xmlFile.WriteConnectInfo(sessionName, sessionId));
			inputToNgo.append(xmlFile.WriteGlobalIndexProperty(globalIndexProperty));
			inputToNgo.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(inputToNgo.toString());
			InputOutputStream ioStream = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			ioStream.writeObject(inputToNgo.toString());
			ioStream.flush();

			String xmlOutput = ioStream.readObject();
			
			XMLParser parser = new XMLParser(xmlOutput);
			iretCode = parser.getErrorCode();
			messageName = parser.getErrorMessage();
			if(iretCode != 0 && Math.abs(iretCode) < 50000)
				return;
			
			retCode.copy(new JPDBInteger(parser.getErrorCode(), messageName));
			if(retCode.value >= 0) {
				// If IndexId is missing or not numeric, the failure is caught as -1000.
				i_IndexId.copy(new JPDBInteger(parser.getValueOf("IndexId")));
			}
		} catch (IOException ex) {
			iretCode = -1006;
			messageName = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} catch (Exception e) {
			iretCode = -1000;
			messageName = e.toString();
		} finally {
			if (Math.abs(iretCode) < 1100 && Math.abs(iretCode) > 0)
				throw new JtsException(iretCode, messageName);
		}
	}

	/**
	 * On code 0, groupProperty is replaced with the group as the server stored it.
	 */
	public void NGOAddGroup(String sessionName, int sessionId, JPDBInteger retCode, JPDBGroupProperty groupProperty) throws JtsException {
		String functionName = new String("NGOAddGroup");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer inputToNgo = new StringBuffer();	

		inputToNgo.append(xmlFile.CreateInputFile(functionName));
		int iretCode = 0;
		String messageName = new String();
		try {	
			inputToNgo.append(xmlFile.WriteConnectInfo(sessionName, sessionId));
			inputToNgo.append(xmlFile.WriteGroupProperty(groupProperty));
			inputToNgo.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(inputToNgo.toString());
			InputOutputStream ioStream = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			ioStream.writeObject(inputToNgo.toString());
			ioStream.flush();

			String xmlOutput = ioStream.readObject();
			
			XMLParser parser = new XMLParser(xmlOutput);
			iretCode = parser.getErrorCode();
			messageName = parser.getErrorMessage();
			if(iretCode != 0 && Math.abs(iretCode) < 50000)
				return;
			
			retCode.copy(new JPDBInteger(parser.getErrorCode(), messageName));
			if(retCode.value == 0)
				groupProperty.copy(parser.getGroupProperty());
		} catch (IOException ex) {
			iretCode = -1006;
			messageName = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} catch (Exception e) {
			iretCode = -1000;
			messageName = e.toString();
		} finally {
			if (Math.abs(iretCode) < 1100 && Math.abs(iretCode) > 0)
				throw new JtsException(iretCode, messageName);
		}
	}

	public void NGOAddKeywords(String sessionName, int sessionId, short i_GroupIndex, String i_Keywords, char ch_AuthoriseToAll, JPDBInteger retCode, Vector keywordsList) throws JtsException {
		String functionName = new String("NGOAddKeywords");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer inputToNgo = new StringBuffer();	

		inputToNgo.append(xmlFile.CreateInputFile(functionName));

		int iretCode = 0;
		String messageName = new String();
		try {	
			inputToNgo.append(xmlFile.WriteConnectInfo(sessionName, sessionId));
			inputToNgo.append(xmlFile.WriteValueOf("AuthorizationFlag", String.valueOf(ch_AuthoriseToAll)));
			inputToNgo.append(xmlFile.WriteValueOf("GroupIndex", String.valueOf(i_GroupIndex)));

			// StringTokenizer drops empty tokens. A doubled or trailing separator therefore adds
			// no empty keyword, and an empty string sends no Keyword elements at all. A null
			// i_Keywords throws, which becomes code -1000.
			StringTokenizer strToken = new StringTokenizer(i_Keywords,"\u00ff");
			while(strToken.hasMoreTokens()) {
				String token = strToken.nextToken();
				inputToNgo.append(xmlFile.WriteValueOf("Keyword", token));
			}
			inputToNgo.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(inputToNgo.toString());
			InputOutputStream ioStream = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			ioStream.writeObject(inputToNgo.toString());
			ioStream.flush();

			String xmlOutput = ioStream.readObject();
			
			XMLParser parser = new XMLParser(xmlOutput);
			iretCode = parser.getErrorCode();
			messageName = parser.getErrorMessage();
			if(iretCode != 0 && Math.abs(iretCode) < 50000)
				return;

			retCode.copy(new JPDBInteger(parser.getErrorCode(), messageName));

			if(retCode.value == 0) {
				JPDBShort jpdbNoOfKeywords = new JPDBShort();
				// The keyword count comes from NoOfKeywords in the reply. It decides how many
				// entries are parsed into keywordsList.
				jpdbNoOfKeywords.copy(JPDBShort.parseShort(parser.getValueOf("NoOfKeywords")));

				Enumeration keywordEnum =
					parser.getKeywordsList(jpdbNoOfKeywords.value).elements();
				// keywordsList is emptied and refilled only on code 0. It then holds
				// JPDBKeywordProperty entries.
				keywordsList.removeAllElements();
				while(keywordEnum.hasMoreElements()) {
					keywordsList.addElement((JPDBKeywordProperty)keywordEnum.nextElement());
				}
			}
		} catch (IOException ex) {
			iretCode = -1006;
			messageName = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} catch (Exception e) {
			iretCode = -1000;
			messageName = e.toString();
		} finally {
			if (Math.abs(iretCode) < 1100 && Math.abs(iretCode) > 0)
				throw new JtsException(iretCode, messageName);
		}
	}

	public void NGOAddKeywordsToAlias(String sessionName, int sessionId, String i_Keywords, int i_AliasId, JPDBInteger retCode) throws JtsException {
		String functionName = new String("NGOAddKeywordsToAlias");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer inputToNgo = new StringBuffer();	

		inputToNgo.append(xmlFile.CreateInputFile(functionName));
		int iretCode = 0;
		String messageName = new String();
		try {	
			inputToNgo.append(xmlFile.WriteConnectInfo(sessionName, sessionId));
			inputToNgo.append(xmlFile.WriteValueOf("AliasIndex", String.valueOf(i_AliasId)));
			// Keywords are split the same way as in NGOAddKeywords, and empty tokens are skipped.
			StringTokenizer strToken = new StringTokenizer(i_Keywords,"\u00ff");
			while(strToken.hasMoreTokens()) {
				String token = strToken.nextToken();
				inputToNgo.append(xmlFile.WriteValueOf("Keyword", token));
			}
			inputToNgo.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(inputToNgo.toString());
			InputOutputStream ioStream = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			ioStream.writeObject(inputToNgo.toString());
			ioStream.flush();
			
			String xmlOutput = ioStream.readObject();
			
			XMLParser parser = new XMLParser(xmlOutput);
			iretCode = parser.getErrorCode();
			messageName = parser.getErrorMessage();
			if(iretCode != 0 && Math.abs(iretCode) < 50000)
				return;
			retCode.copy(new JPDBInteger(parser.getErrorCode(), messageName));
		} catch (IOException ex) {
			iretCode = -1006;
			messageName = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} catch (Exception e) {
			iretCode = -1000;
			messageName = e.toString();
		} finally {
			if (Math.abs(iretCode) < 1100 && Math.abs(iretCode) > 0)
				throw new JtsException(iretCode, messageName);
		}
	}
	public void NGOAddKeywordsToDoc(String sessionName, int sessionId,
									int i_DocId, short i_GroupId,String i_Keywords, 
									JPDBInteger retCode) throws JtsException {
		String functionName = new String("NGOAddKeywordsToDoc");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer inputToNgo = new StringBuffer();	

		inputToNgo.append(xmlFile.CreateInputFile(functionName));

		int iretCode = 0;
		String messageName = new String();
		try {	
			inputToNgo.append(xmlFile.WriteConnectInfo(sessionName, sessionId));
			inputToNgo.append(xmlFile.WriteValueOf("DocumentIndex", String.valueOf(i_DocId)));
			inputToNgo.append(xmlFile.WriteValueOf("GroupIndex", String.valueOf(i_GroupId)));
			StringTokenizer strToken = new StringTokenizer(i_Keywords,"\u00ff");
			while(strToken.hasMoreTokens()) {
				String token = strToken.nextToken();
				inputToNgo.append(xmlFile.WriteValueOf("Keyword", token));
			}
			inputToNgo.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(inputToNgo.toString());
			InputOutputStream ioStream = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			ioStream.writeObject(inputToNgo.toString());
			ioStream.flush();

			String xmlOutput = ioStream.readObject();

			XMLParser parser = new XMLParser(xmlOutput);
			iretCode = parser.getErrorCode();
			messageName = parser.getErrorMessage();
			if(iretCode != 0 && Math.abs(iretCode) < 50000)
				return;
			
			retCode.copy(new JPDBInteger(parser.getErrorCode(), messageName));
		} catch (IOException ex) {
			iretCode = -1006;
			messageName = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} catch (Exception e) {
			iretCode = -1000;
			messageName = e.toString();
		} finally {
			if (Math.abs(iretCode) < 1100 && Math.abs(iretCode) > 0)
				throw new JtsException(iretCode, messageName);
		}
	}

	/**
	 * Only retCode is written back, and only when the reply code passes the early-return check.
	 */
	public void NGOAddMemberToGroup(String sessionName, int sessionId,
									short i_GroupIndex, short i_UserIndex, JPDBInteger retCode) throws JtsException {
		String functionName = new String("NGOAddMemberToGroup");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer inputToNgo = new StringBuffer();	

		inputToNgo.append(xmlFile.CreateInputFile(functionName));

		int iretCode = 0;
		String messageName = new String();
		try {	
			inputToNgo.append(xmlFile.WriteConnectInfo(sessionName, sessionId));
			inputToNgo.append(xmlFile.WriteValueOf("GroupIndex", String.valueOf(i_GroupIndex)));
			inputToNgo.append(xmlFile.WriteValueOf("UserIndex", String.valueOf(i_UserIndex)));
			inputToNgo.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(inputToNgo.toString());
			InputOutputStream ioStream = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			ioStream.writeObject(inputToNgo.toString());
			ioStream.flush();

			String xmlOutput = ioStream.readObject();

			XMLParser parser = new XMLParser(xmlOutput);
			iretCode = parser.getErrorCode();
			messageName = parser.getErrorMessage();
			if(iretCode != 0 && Math.abs(iretCode) < 50000)
				return;

			retCode.copy(new JPDBInteger(parser.getErrorCode(), messageName));
		} catch (IOException ex) {
			iretCode = -1006;
			messageName = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} catch (Exception e) {
			iretCode = -1000;
			messageName = e.toString();
		} finally {
			if (Math.abs(iretCode) < 1100 && Math.abs(iretCode) > 0)
				throw new JtsException(iretCode, messageName);
		}
	}


	/**
	 * On code 0, groupList is replaced with the groups returned for i_UserIndex. The number of
	 * entries is taken from NoOfGroups in the reply.
	 */
	public void NGOGetGroupsOfUser(String sessionName, int sessionId,
								   short i_UserIndex, JPDBInteger retCode, 
								   Vector groupList) throws JtsException {
		String functionName = new String("NGOGetGroupsOfUser");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer inputToNgo = new StringBuffer();	

		inputToNgo.append(xmlFile.CreateInputFile(functionName));
		int iretCode = 0;
		String messageName = new String();
		try {	
			inputToNgo.append(xmlFile.WriteConnectInfo(sessionName, sessionId));
			inputToNgo.append(xmlFile.WriteValueOf("UserIndex", String.valueOf(i_UserIndex)));
			inputToNgo.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(inputToNgo.toString());

			InputOutputStream ioStream = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			ioStream.writeObject(inputToNgo.toString());
			ioStream.flush();

			String xmlOutput = ioStream.readObject();
			
			XMLParser parser = new XMLParser(xmlOutput);
			iretCode = parser.getErrorCode();
			messageName = parser.getErrorMessage();
			if(iretCode != 0 && Math.abs(iretCode) < 50000)
				return;

			retCode.copy(new JPDBInteger(parser.getErrorCode(), messageName));
			if(retCode.value == 0) {
				JPDBShort jpdbNoOfGroups = new JPDBShort();
				jpdbNoOfGroups.copy(JPDBShort.parseShort(parser.getValueOf("NoOfGroups")));
				Enumeration groupEnum =
					parser.getGroupList(jpdbNoOfGroups.value).elements();
				// The list is emptied only on success, so the caller's previous contents survive
				// any failed call.
				groupList.removeAllElements();
				while(groupEnum.hasMoreElements()) {
					groupList.addElement((JPDBGroupProperty)groupEnum.nextElement());
				}
			}
		} catch (IOException ex) {
			iretCode = -1006;
			messageName = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} catch (Exception e) {
			iretCode = -1000;
			messageName = e.toString();
		} finally {
			if (Math.abs(iretCode) < 1100 && Math.abs(iretCode) > 0)
				throw new JtsException(iretCode, messageName);
		}
	}

	/**
	 * On code 0, the caller's Vector is replaced with JPDBUserProperty entries. The number of
	 * entries is taken from NoOfUsers in the reply.
	 */
	public void NGOGetUsersOfGroup(String sessionName, int sessionId,
								   short i_GroupIndex, JPDBInteger retCode,
								   Vector userEnumeration) throws JtsException {
		String functionName = new String("NGOGetUsersOfGroup");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer inputToNgo = new StringBuffer();	

		inputToNgo.append(xmlFile.CreateInputFile(functionName));
		int iretCode = 0;
		String messageName = new String();
		try {	
			inputToNgo.append(xmlFile.WriteConnectInfo(sessionName, sessionId));
			inputToNgo.append(xmlFile.WriteValueOf("GroupIndex", String.valueOf(i_GroupIndex)));
			inputToNgo.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(inputToNgo.toString());

			InputOutputStream ioStream = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			ioStream.writeObject(inputToNgo.toString());
			ioStream.flush();

			String xmlOutput = ioStream.readObject();
			
			XMLParser parser = new XMLParser(xmlOutput);
			iretCode = parser.getErrorCode();
			messageName = parser.getErrorMessage();
			if(iretCode != 0 && Math.abs(iretCode) < 50000)
				return;
			retCode.copy(new JPDBInteger(parser.getErrorCode(), messageName));
			
			if(retCode.value == 0) {
				JPDBShort jpdbNoOfUsers = new JPDBShort();
				jpdbNoOfUsers.copy(JPDBShort.parseShort(parser.getValueOf("NoOfUsers")));
				Enumeration userList =
					parser.getUserList(jpdbNoOfUsers.value).elements();
				userEnumeration.removeAllElements();
				while(userList.hasMoreElements()) {
					userEnumeration.addElement((JPDBUserProperty)userList.nextElement());
				}
			}
		} catch (IOException ex) {
			iretCode = -1006;
			messageName = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} catch (Exception e) {
			iretCode = -1000;
			messageName = e.toString();
		} finally {
			if (Math.abs(iretCode) < 1100 && Math.abs(iretCode) > 0)
				throw new JtsException(iretCode, messageName);
		}
	}

	/**
	 * On code 0, userProperty is overwritten with the user record returned by the server.
	 */
	public void NGOAddUser(String sessionName, int sessionId, JPDBInteger retCode, 
						   JPDBUserProperty userProperty) throws JtsException {
		String functionName = new String("NGOAddUser");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer inputToNgo = new StringBuffer();	

		inputToNgo.append(xmlFile.CreateInputFile(functionName));
		int iretCode = 0;
		String messageName = new String();
		try {	
			inputToNgo.append(xmlFile.WriteConnectInfo(sessionName, sessionId));
			inputToNgo.append(xmlFile.WriteUserProperty(userProperty));
			inputToNgo.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(inputToNgo.toString());
			InputOutputStream ioStream = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			ioStream.writeObject(inputToNgo.toString());
			ioStream.flush();

			String xmlOutput = ioStream.readObject();

			XMLParser parser = new XMLParser(xmlOutput);
			iretCode = parser.getErrorCode();
			messageName = parser.getErrorMessage();
			if(iretCode != 0 && Math.abs(iretCode) < 50000)
				return;

			retCode.copy(new JPDBInteger(parser.getErrorCode(), messageName));
			if(retCode.value == 0)
				userProperty.copy(parser.getUserProperty());
		} catch (IOException ex) {
			iretCode = -1006;
			messageName = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} catch (Exception e) {
			iretCode = -1000;
			messageName = e.toString();
		} finally {
			if (Math.abs(iretCode) < 1100 && Math.abs(iretCode) > 0)
				throw new JtsException(iretCode, messageName);
		}
	}

    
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
     * Same request pattern as the other change calls. indexProp is overwritten with the server
     * copy whenever the stored result is not negative.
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
            if (errorcode == 0 || Math.abs(errorcode) >= 50000) {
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
    
                              
	
    public void NGOGetGroupProperty(String cabinetName,int sessionId,short sGroupIndex,
	JPDBInteger ptrErrorCode,JPDBGroupProperty GroupProperty) throws JtsException
{
	// Each call builds an XML request named after the method, sends it, and maps the reply's error
	// code either onto ptrErrorCode or into a thrown JtsException.
	String methodName=new String("NGOGetGroupProperty");
	XMLFileProcessor ipFile=new XMLFileProcessor();
	StringBuffer inputFileString=new StringBuffer();
	inputFileString.append(ipFile.CreateInputFile(methodName));
	int errorCode=0;
	String errorMssg=new String();
	try
	{
		inputFileString.append(ipFile.WriteConnectInfo(cabinetName,sessionId));
		inputFileString.append(ipFile.WriteValueOf("GroupIndex",String.valueOf(sGroupIndex)));
		inputFileString.append(ipFile.CloseInputFile());
		// The same request text that is sent is also written to file here.
		ipFile.WriteFile(inputFileString.toString());
		
		// The request is written and the reply read on the same connection streams. The call
		// blocks until the server answers.
		InputOutputStream  ios =new InputOutputStream(jtsConnect.getInputStream(),jtsConnect.getOutputStream());
		ios.writeObject(inputFileString.toString());
		ios.flush();
		String outFileString = ios.readObject();
		
		XMLParser XMLParserInstance=new XMLParser(outFileString);
		errorCode=XMLParserInstance.getErrorCode();
		errorMssg=XMLParserInstance.getErrorMessage();
		
		// Zero and codes of absolute value 50000 or more are passed back through ptrErrorCode
		// rather than thrown. Output objects are filled only when the code is zero.
		if(errorCode==0 || Math.abs(errorCode)>=50000)
		{
			ptrErrorCode.copy(new JPDBInteger(XMLParserInstance.getErrorCode(),errorMssg));
			if(ptrErrorCode.value==0)
			{
				// GroupProperty is overwritten only when the reply code is zero.
				GroupProperty.copy(XMLParserInstance.getGroupProperty());
			}
		}
	}
	catch(java.io.IOException e)
	{
		errorCode=-1006;
		errorMssg="Connection Lost.";
		jtsConnect.connectStatus=false;
	}
	catch(Exception e)
	{
		errorCode=-1000;
		errorMssg=e.toString();
	}
	finally
	{
		// Only codes with an absolute value from 1 to 1099 raise JtsException, and that range
		// includes the local -1000 and -1006. Server codes from 1100 to 49999 neither throw nor
		// reach ptrErrorCode, so the caller's ptrErrorCode keeps its prior value.
		if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0)
			throw new JtsException(errorCode,errorMssg);
	}
}

    public void NGOGetUserProperty(String cabinetName,int sessionId,short sUserIndex,
	JPDBInteger ptrErrorCode,JPDBUserProperty UserProperty) throws JtsException
{
	String methodName=new String("NGOGetUserProperty");
	XMLFileProcessor ipFile=new XMLFileProcessor();
	StringBuffer inputFileString=new StringBuffer();
	inputFileString.append(ipFile.CreateInputFile(methodName));
	int errorCode=0;
	String errorMssg=new String();
	try
	{
		inputFileString.append(ipFile.WriteConnectInfo(cabinetName,sessionId));
		inputFileString.append(ipFile.WriteValueOf("UserIndex",String.valueOf(sUserIndex)));
		inputFileString.append(ipFile.CloseInputFile());
		ipFile.WriteFile(inputFileString.toString());
		
		InputOutputStream  ios =new InputOutputStream(jtsConnect.getInputStream(),jtsConnect.getOutputStream());
		ios.writeObject(inputFileString.toString());
		ios.flush();
		String outFileString = ios.readObject();
		
		XMLParser XMLParserInstance=new XMLParser(outFileString);
		errorCode=XMLParserInstance.getErrorCode();
		errorMssg=XMLParserInstance.getErrorMessage();
		
		if(errorCode==0 || Math.abs(errorCode)>=50000)
		{
			ptrErrorCode.copy(new JPDBInteger(XMLParserInstance.getErrorCode(),errorMssg));
			if(ptrErrorCode.value==0)
			{
				// UserProperty is overwritten only when the reply code is zero.
				UserProperty.copy(XMLParserInstance.getUserProperty());
			}
		}
	}
	catch(java.io.IOException e)
	{
		errorCode=-1006;
		errorMssg="Connection Lost.";
		jtsConnect.connectStatus=false;
	}
	catch(Exception e)
	{
		errorCode=-1000;
		errorMssg=e.toString();
	}
	finally
	{
		if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0)
			throw new JtsException(errorCode,errorMssg);
	}
}

  
  
    public void NGOModifyFoldDocData(String cabinetName,int sessionId,char cObjectType,
	int iFolderDocIndex,Vector vObject,JPDBInteger ptrErrorCode) throws JtsException
{
	String methodName=new String("NGOModifyFoldDocData");
	XMLFileProcessor ipFile=new XMLFileProcessor();
	StringBuffer inputFileString=new StringBuffer();
	inputFileString.append(ipFile.CreateInputFile(methodName));
	int errorCode=0;
	String errorMssg=new String();
	try
	{
		inputFileString.append(ipFile.WriteConnectInfo(cabinetName,sessionId));
		inputFileString.append(ipFile.WriteValueOf("ObjectType",String.valueOf(cObjectType)));
		inputFileString.append(ipFile.WriteValueOf("ObjectIndex",String.valueOf(iFolderDocIndex)));
		// vObject is serialized as the data section of the request.
		inputFileString.append(ipFile.WriteData(vObject));
		inputFileString.append(ipFile.CloseInputFile());
		ipFile.WriteFile(inputFileString.toString());
		
		InputOutputStream  ios =new InputOutputStream(jtsConnect.getInputStream(),jtsConnect.getOutputStream());
		ios.writeObject(inputFileString.toString());
		ios.flush();
		String outFileString = ios.readObject();
		
		XMLParser XMLParserInstance=new XMLParser(outFileString);
		errorCode=XMLParserInstance.getErrorCode();
		errorMssg=XMLParserInstance.getErrorMessage();
		
		if(errorCode==0 || Math.abs(errorCode)>=50000)
		{
			// This method returns no data, so only the error code is copied back.
			ptrErrorCode.copy(new JPDBInteger(XMLParserInstance.getErrorCode(),errorMssg));
		}  		            
	}
	catch(java.io.IOException e)
	{
		errorCode=-1006;
		errorMssg="Connection Lost.";
		jtsConnect.connectStatus=false;
	}
	catch(Exception e)
	{
		errorCode=-1000;
		errorMssg=e.toString();
	}
	finally
	{
		if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0)
			throw new JtsException(errorCode,errorMssg);
	}
}

  
   public void NGOAddDocument(String cabinetName,int sessionId,short sFolderIndex,
	JPDBInteger ptrErrorCode,JPDBDocumentProperty DocumentProperty) throws JtsException
{
	String methodName=new String("NGOAddDocument");
	XMLFileProcessor ipFile=new XMLFileProcessor();
	StringBuffer inputFileString=new StringBuffer();
	inputFileString.append(ipFile.CreateInputFile(methodName));
	int errorCode=0;
	String errorMssg=new String();
	try
	{
		inputFileString.append(ipFile.WriteConnectInfo(cabinetName,sessionId));
		inputFileString.append(ipFile.WriteValueOf("GroupIndex",String.valueOf(sFolderIndex)));
		// The document property is sent in the request and, on success, replaced with the server's
		// version.
		inputFileString.append(ipFile.WriteDocumentProperty(DocumentProperty));
		inputFileString.append(ipFile.CloseInputFile());
		ipFile.WriteFile(inputFileString.toString());
		
		InputOutputStream  ios =new InputOutputStream(jtsConnect.getInputStream(),jtsConnect.getOutputStream());
		ios.writeObject(inputFileString.toString());
		ios.flush();
		String outFileString = ios.readObject();
		
		XMLParser XMLParserInstance=new XMLParser(outFileString);
		errorCode=XMLParserInstance.getErrorCode();
		errorMssg=XMLParserInstance.getErrorMessage();
		
		if(errorCode==0 || Math.abs(errorCode)>=50000)
		{
			ptrErrorCode.copy(new JPDBInteger(XMLParserInstance.getErrorCode(),errorMssg));
			if(ptrErrorCode.value==0)
			{
				// On success, DocumentProperty receives the values the server returned.
				DocumentProperty.copy(XMLParserInstance.getDocumentProperty());
			}
		}
	}
	catch(java.io.IOException e)
	{
		errorCode=-1006;
		errorMssg="Connection Lost.";
		jtsConnect.connectStatus=false;
	}
	catch(Exception e)
	{
		errorCode=-1000;
		errorMssg=e.toString();
	}
	finally
	{
		if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0)
			throw new JtsException(errorCode,errorMssg);
	}
}

  
    public void NGOAddFolder(String cabinetName,int sessionId,
	JPDBFolderProperty pFolderProperty,JPDBInteger ptrErrorCode) throws JtsException
{
	String methodName=new String("NGOAddFolder");
	XMLFileProcessor ipFile=new XMLFileProcessor();
	StringBuffer inputFileString=new StringBuffer();
	inputFileString.append(ipFile.CreateInputFile(methodName));
	int errorCode=0;
	String errorMssg=new String();
	try
	{
		inputFileString.append(ipFile.WriteConnectInfo(cabinetName,sessionId));
		inputFileString.append(ipFile.WriteFolderProperty(pFolderProperty));
		inputFileString.append(ipFile.CloseInputFile());
		ipFile.WriteFile(inputFileString.toString());
		
		InputOutputStream  ios =new InputOutputStream(jtsConnect.getInputStream(),jtsConnect.getOutputStream());
		ios.writeObject(inputFileString.toString());
		ios.flush();
		String outFileString = ios.readObject();
		
		XMLParser XMLParserInstance=new XMLParser(outFileString);
		errorCode=XMLParserInstance.getErrorCode();
		errorMssg=XMLParserInstance.getErrorMessage();
		
		if(errorCode==0 || Math.abs(errorCode)>=50000)
		{
			ptrErrorCode.copy(new JPDBInteger(XMLParserInstance.getErrorCode(),errorMssg));
			if(ptrErrorCode.value==0)
			{
				// On success, the folder property is refreshed in place with the server's values.
				pFolderProperty.copy(XMLParserInstance.getFolderProperty());
			}
		}
	}
	catch(java.io.IOException e)
	{
		errorCode=-1006;
		errorMssg="Connection Lost.";
		jtsConnect.connectStatus=false;
	}
	catch(Exception e)
	{
		errorCode=-1000;
		errorMssg=e.toString();
	}
	finally
	{
		if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0)
			throw new JtsException(errorCode,errorMssg);
	}
}

  
    public void NGOAddGlobalIndexToDocument(String cabinetName,int sessionId,
	int iDocumentIndex,Vector vObjectInfo,JPDBInteger ptrErrorCode) throws JtsException
{
	String methodName=new String("NGOAddGlobalIndexToDocument");
	XMLFileProcessor ipFile=new XMLFileProcessor();
	StringBuffer inputFileString=new StringBuffer();
	inputFileString.append(ipFile.CreateInputFile(methodName));
	int errorCode=0;
	String errorMssg=new String();
	try
	{
		inputFileString.append(ipFile.WriteConnectInfo(cabinetName,sessionId));
		inputFileString.append(ipFile.WriteValueOf("DocumentIndex",String.valueOf(iDocumentIndex)));
		// vObjectInfo supplies the index data attached to the document.
		inputFileString.append(ipFile.WriteData(vObjectInfo));
		inputFileString.append(ipFile.CloseInputFile());
		ipFile.WriteFile(inputFileString.toString());
		
		InputOutputStream  ios =new InputOutputStream(jtsConnect.getInputStream(),jtsConnect.getOutputStream());
		ios.writeObject(inputFileString.toString());
		ios.flush();
		String outFileString = ios.readObject();
		
		XMLParser XMLParserInstance=new XMLParser(outFileString);
		errorCode=XMLParserInstance.getErrorCode();
		errorMssg=XMLParserInstance.getErrorMessage();
		
		if(errorCode==0 || Math.abs(errorCode)>=50000)
		{
			// Only the status is copied back, and nothing else is read from the reply.
			ptrErrorCode.copy(new JPDBInteger(XMLParserInstance.getErrorCode(),errorMssg));
		}
	}
	catch(java.io.IOException e)
	{
		errorCode=-1006;
		errorMssg="Connection Lost.";
		jtsConnect.connectStatus=false;
	}
	catch(Exception e)
	{
		errorCode=-1000;
		errorMssg=e.toString();
	}
	finally
	{
		if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0)
			throw new JtsException(errorCode,errorMssg);
	}
}

  
 
    public void NGOCreateReferences(String cabinetName,int sessionId,String strCurrentDateTime,
	String strObjectIndex,char cObjectType,int iDestinationFolderIndex,JPDBInteger no,JPDBInteger ptrErrorCode,
	Vector vecObject) throws JtsException
{
	String methodName=new String("NGOCreateReferences");
	XMLFileProcessor ipFile=new XMLFileProcessor();
	StringBuffer inputFileString=new StringBuffer();
	inputFileString.append(ipFile.CreateInputFile(methodName));
	int errorCode=0;
	String errorMssg=new String();
	try
	{
		inputFileString.append(ipFile.WriteConnectInfo(cabinetName,sessionId));
		inputFileString.append(ipFile.WriteValueOf("CurrentDateTime",strCurrentDateTime));
		inputFileString.append(ipFile.WriteValueOf("DestinationFolder",String.valueOf(iDestinationFolderIndex)));
		inputFileString.append(ipFile.WriteValueOf("ObjectType",String.valueOf(cObjectType)));
		// Each '#'-separated token becomes its own ObjectIndex element. For example, "12#15#20"
		// yields three entries. An empty string yields none, and adjacent '#' characters produce
		// no empty entries.
		StringTokenizer st=new StringTokenizer(strObjectIndex,"#");
		while(st.hasMoreTokens())
		{
			inputFileString.append(ipFile.WriteValueOf("ObjectIndex",st.nextToken()));
		}
		inputFileString.append(ipFile.CloseInputFile());
		ipFile.WriteFile(inputFileString.toString());
		
		InputOutputStream  ios =new InputOutputStream(jtsConnect.getInputStream(),jtsConnect.getOutputStream());
		ios.writeObject(inputFileString.toString());
		ios.flush();
		String outFileString = ios.readObject();
		
		XMLParser XMLParserInstance=new XMLParser(outFileString);
		errorCode=XMLParserInstance.getErrorCode();
		errorMssg=XMLParserInstance.getErrorMessage();
		
		if(errorCode==0 || Math.abs(errorCode)>=50000)
		{
			ptrErrorCode.copy(new JPDBInteger(XMLParserInstance.getErrorCode(),errorMssg));
			if(ptrErrorCode.value==0)
			{
				// NoOfObjects must be present in a successful reply, or the parse fails and
				// surfaces as a -1000 exception.
				no.copy(JPDBInteger.parseInt(XMLParserInstance.getValueOf("NoOfObjects")));
				// Either case of 'F' returns references. Every other object type is read back as a
				// document list.
				if(cObjectType=='F' || cObjectType=='f')
				{
					// The field count is cast to short, so more than 32767 entries would wrap.
					Enumeration e=XMLParserInstance.getReferenceList((short)XMLParserInstance.getNoOfFields("Reference")).elements();
					// The caller's vector is cleared only on success. On any error it keeps its
					// previous contents.
					vecObject.removeAllElements();
					while(e.hasMoreElements())
					{
						vecObject.addElement((JPDBReference)e.nextElement());
					}
				}
				else
				{
					Enumeration e=XMLParserInstance.getDocumentList((short)XMLParserInstance.getNoOfFields("Document")).elements();
					vecObject.removeAllElements();
					while(e.hasMoreElements())
					{
						vecObject.addElement((JPDBDocumentProperty)e.nextElement());
					}
				}
			}
		}
	}
	catch(java.io.IOException e)
	{
		errorCode=-1006;
		errorMssg="Connection Lost.";
		jtsConnect.connectStatus=false;
	}
	catch(Exception e)
	{
		errorCode=-1000;
		errorMssg=e.toString();
	}
	finally
	{
		if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0)
			throw new JtsException(errorCode,errorMssg);
	}
}

  

    public void NGOMoveReferences(String cabinetName,int sessionId,String strCurrentDateTime,
	String strObjectIndex,char cObjectType,int iSourceFolderIndex,int iDestinationFolderIndex,
	JPDBInteger no,JPDBInteger ptrErrorCode,
	Vector vecObject) throws JtsException
{
	String methodName=new String("NGOMoveReferences");
	XMLFileProcessor ipFile=new XMLFileProcessor();
	StringBuffer inputFileString=new StringBuffer();
	inputFileString.append(ipFile.CreateInputFile(methodName));
	int errorCode=0;
	String errorMssg=new String();
	try
	{
		inputFileString.append(ipFile.WriteConnectInfo(cabinetName,sessionId));
		inputFileString.append(ipFile.WriteValueOf("CurrentDateTime",strCurrentDateTime));
		inputFileString.append(ipFile.WriteValueOf("SourceFolder",String.valueOf(iSourceFolderIndex)));
		inputFileString.append(ipFile.WriteValueOf("DestinationFolder",String.valueOf(iDestinationFolderIndex)));
		inputFileString.append(ipFile.WriteValueOf("ObjectType",String.valueOf(cObjectType)));
		// Each '#'-separated token becomes its own ObjectIndex element, as in NGOCreateReferences.
		// For example, "3#4" sends two indexes.
		StringTokenizer st=new StringTokenizer(strObjectIndex,"#");
		while(st.hasMoreTokens())
		{
			inputFileString.append(ipFile.WriteValueOf("ObjectIndex",st.nextToken()));
		}
		inputFileString.append(ipFile.CloseInputFile());
		ipFile.WriteFile(inputFileString.toString());
		
		InputOutputStream  ios =new InputOutputStream(jtsConnect.getInputStream(),jtsConnect.getOutputStream());
		ios.writeObject(inputFileString.toString());
		ios.flush();
		String outFileString = ios.readObject();
		
		XMLParser XMLParserInstance=new XMLParser(outFileString);
		errorCode=XMLParserInstance.getErrorCode();
		errorMssg=XMLParserInstance.getErrorMessage();
		
		if(errorCode==0 || Math.abs(errorCode)>=50000)
		{
			ptrErrorCode.copy(new JPDBInteger(XMLParserInstance.getErrorCode(),errorMssg));
			if(ptrErrorCode.value==0)
			{
				no.copy(JPDBInteger.parseInt(XMLParserInstance.getValueOf("NoOfObjects")));
				// Either case of 'F' returns references. Other types return document properties.
				if(cObjectType=='F' || cObjectType=='f')
				{
					Enumeration e=XMLParserInstance.getReferenceList((short)XMLParserInstance.getNoOfFields("Reference")).elements();
					vecObject.removeAllElements();
					while(e.hasMoreElements())
					{
						vecObject.addElement((JPDBReference)e.nextElement());
					}
				}
				else
				{
					// The caller's vector is replaced only when the reply code is zero.
					Enumeration e=XMLParserInstance.getDocumentList((short)XMLParserInstance.getNoOfFields("Document")).elements();
					vecObject.removeAllElements();
					while(e.hasMoreElements())
					{
						vecObject.addElement((JPDBDocumentProperty)e.nextElement());
					}
				}
			}
		}
	}
	catch(java.io.IOException e)
	{
		errorCode=-1006;
		errorMssg="Connection Lost.";
		jtsConnect.connectStatus=false;
	}
	catch(Exception e)
	{
		errorCode=-1000;
		errorMssg=e.toString();
	}
	finally
	{
		if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0)
			throw new JtsException(errorCode,errorMssg);
	}
}

    
    public void NGOChangeDocumentOrder(String cabinetName,int sessionId,int iFolderIndex,
	String strOrderList, JPDBInteger ptrErrorCode,Vector vecObject) throws JtsException
{
	String methodName=new String("NGOChangeDocumentOrder");
	XMLFileProcessor ipFile=new XMLFileProcessor();
	StringBuffer inputFileString=new StringBuffer();
	inputFileString.append(ipFile.CreateInputFile(methodName));
	int errorCode=0;
	String errorMssg=new String();
	try
	{
		inputFileString.append(ipFile.WriteConnectInfo(cabinetName,sessionId));
		inputFileString.append(ipFile.WriteValueOf("FolderIndex",String.valueOf(iFolderIndex)));
		// strOrderList holds comma-separated "index#order" pairs. For example, "101#1,102#2"
		// produces two Document blocks.
		StringTokenizer st1=new StringTokenizer(strOrderList,",");
		while(st1.hasMoreElements())
		{
			String strTemp=st1.nextToken();
			StringTokenizer st=new StringTokenizer(strTemp,"#");
			inputFileString.append(ipFile.StartTag("Document"));
			inputFileString.append(ipFile.WriteValueOf("DocumentIndex",st.nextToken()));
			// A pair without '#' has no second token, so nextToken throws. That is reported as a
			// -1000 JtsException.
			inputFileString.append(ipFile.WriteValueOf("DocOrderNo",st.nextToken()));
			inputFileString.append(ipFile.EndTag("Document"));
		}
		inputFileString.append(ipFile.CloseInputFile());
		ipFile.WriteFile(inputFileString.toString());
		
		InputOutputStream  ios =new InputOutputStream(jtsConnect.getInputStream(),jtsConnect.getOutputStream());
		ios.writeObject(inputFileString.toString());
		ios.flush();
		String outFileString = ios.readObject();
		
		XMLParser XMLParserInstance=new XMLParser(outFileString);
		errorCode=XMLParserInstance.getErrorCode();
		errorMssg=XMLParserInstance.getErrorMessage();
		
		if(errorCode==0 || Math.abs(errorCode)>=50000)
		{
			ptrErrorCode.copy(new JPDBInteger(XMLParserInstance.getErrorCode(),errorMssg));
			if(ptrErrorCode.value==0)
			{
					// The reply's document list replaces the caller's vector contents only on
					// success.
					Enumeration e=XMLParserInstance.getDocumentList((short)XMLParserInstance.getNoOfFields("Document")).elements();
					vecObject.removeAllElements();
					while(e.hasMoreElements())
					{
						vecObject.addElement((JPDBDocumentProperty)e.nextElement());
					}
				}
			}
	}
	catch(java.io.IOException e)
	{
		errorCode=-1006;
		errorMssg="Connection Lost.";
		jtsConnect.connectStatus=false;
	}
	catch(Exception e)
	{
		errorCode=-1000;
		errorMssg=e.toString();
	}
	finally
	{
		if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0)
			throw new JtsException(errorCode,errorMssg);
	}
}

    
    public void NGOChangeFolderProperty(String cabinetName,int sessionId,
	JPDBFolderProperty pFolderProperty,JPDBInteger ptrErrorCode) throws JtsException
{
	String methodName=new String("NGOChangeFolderProperty");
	XMLFileProcessor ipFile=new XMLFileProcessor();
	StringBuffer inputFileString=new StringBuffer();
	inputFileString.append(ipFile.CreateInputFile(methodName));
	int errorCode=0;
	String errorMssg=new String();
	try
	{
		inputFileString.append(ipFile.WriteConnectInfo(cabinetName,sessionId));
		inputFileString.append(ipFile.WriteFolderProperty(pFolderProperty));
		inputFileString.append(ipFile.CloseInputFile());
		ipFile.WriteFile(inputFileString.toString());
		
		InputOutputStream  ios =new InputOutputStream(jtsConnect.getInputStream(),jtsConnect.getOutputStream());
		ios.writeObject(inputFileString.toString());
		ios.flush();
		String outFileString = ios.readObject();
		
		XMLParser XMLParserInstance=new XMLParser(outFileString);
		errorCode=XMLParserInstance.getErrorCode();
		errorMssg=XMLParserInstance.getErrorMessage();
		
		if(errorCode==0 || Math.abs(errorCode)>=50000)
		{	
			ptrErrorCode.copy(new JPDBInteger(XMLParserInstance.getErrorCode(),errorMssg));
			if(ptrErrorCode.value==0)
			{
				// On success, pFolderProperty is updated in place from the reply.
				pFolderProperty.copy(XMLParserInstance.getFolderProperty());
			}
		}
	}
	catch(java.io.IOException e)
	{
		errorCode=-1006;
		errorMssg="Connection Lost.";
		jtsConnect.connectStatus=false;
	}
	catch(Exception e)
	{
		errorCode=-1000;
		errorMssg=e.toString();
	}
	finally
	{
		if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0)
			throw new JtsException(errorCode,errorMssg);
	}
}

    
     
    public void NGOConnectCabinet(String strCabinetName,String strUserName,String strPassword,String curDateTime,
	char cCheckUserExist,short sUserIndex,char cUserType,JPDBInteger ptrErrorCode,JPDBInteger iUserDbID,Vector vServices,
	JPDBCabinetProperty CabinetProperty,Vector vFolderList) throws JtsException
{
	String methodName=new String("NGOConnectCabinet");
	XMLFileProcessor ipFile=new XMLFileProcessor();
	StringBuffer inputFileString=new StringBuffer();
	inputFileString.append(ipFile.CreateInputFile(methodName));
	int errorCode=0;
	String errorMssg=new String();
	try
	{
		// The cabinet connect carries no session info, because the session is what this call
		// establishes.
		inputFileString.append(ipFile.WriteValueOf("CabinetName",strCabinetName));
		inputFileString.append(ipFile.WriteValueOf("UserName", strUserName));
		// These offsets must be read right before and right after the password element is
		// appended. Moving any other append between them would make the masking step replace the
		// wrong span.
		int passwordStart=inputFileString.length();
		inputFileString.append(ipFile.WriteValueOf("UserPassword", strPassword));
		int passwordEnd=inputFileString.length();
		inputFileString.append(ipFile.WriteValueOf("CurrentDateTime", curDateTime));
		inputFileString.append(ipFile.WriteValueOf("UserExist", String.valueOf(cCheckUserExist)));
		inputFileString.append(ipFile.WriteValueOf("UserType",String.valueOf(cUserType)));
		inputFileString.append(ipFile.WriteValueOf("MainGroupIndex",String.valueOf(sUserIndex)));
		inputFileString.append(ipFile.CloseInputFile());
		StringBuffer fileString=new StringBuffer(inputFileString.toString());
		// The log copy swaps in a masked password element using offsets taken from the real
		// request, so only the request sent over the stream carries the actual password.
		fileString.replace(passwordStart,passwordEnd,ipFile.WriteValueOf("UserPassword","****"));
		// Only the masked copy is written to file. The unmasked inputFileString is what goes to
		// the server below.
		ipFile.WriteFile(fileString.toString());
		
		InputOutputStream  ios =new InputOutputStream(jtsConnect.getInputStream(),jtsConnect.getOutputStream());
		ios.writeObject(inputFileString.toString());
		ios.flush();
		String outFileString = ios.readObject();
		
		XMLParser XMLParserInstance=new XMLParser(outFileString);
		errorCode=XMLParserInstance.getErrorCode();
		errorMssg=XMLParserInstance.getErrorMessage();
		
		if(errorCode==0 || Math.abs(errorCode)>=50000)
		{	
			ptrErrorCode.copy(new JPDBInteger(XMLParserInstance.getErrorCode(),errorMssg));
			if(ptrErrorCode.value==0)
			{
				// UserDBId must be in a successful reply. A missing or non-numeric value ends in a
				// -1000 exception after CabinetProperty and the lists may be left unfilled.
				iUserDbID.copy(JPDBInteger.parseInt(XMLParserInstance.getValueOf("UserDBId")));
				CabinetProperty.copy(XMLParserInstance.getCabinetProperty());
				// Services and folders are each read by their own element counts. Each output
				// vector is cleared before it is refilled.
				Enumeration e=XMLParserInstance.getServiceList((short)XMLParserInstance.getNoOfFields("Service")).elements();
				vServices.removeAllElements();
				while(e.hasMoreElements())
				{
					vServices.addElement((JPDBServiceProperty)e.nextElement());
				}
				e=XMLParserInstance.getFolderList((short)XMLParserInstance.getNoOfFields("Folder")).elements();
				vFolderList.removeAllElements();
				while(e.hasMoreElements())
				{
					vFolderList.addElement((JPDBFolderProperty)e.nextElement());
				}
			}
		}
	}
	catch(java.io.IOException e)
	{
		errorCode=-1006;
		errorMssg="Connection Lost.";
		jtsConnect.connectStatus=false;
	}
	catch(Exception e)
	{
		errorCode=-1000;
		errorMssg=e.toString();
	}
	finally
	{
		if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0)
			throw new JtsException(errorCode,errorMssg);
	}
}

  
    
    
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
        
	//--------------------------------------------------------------------------------------------------
	/**
	<FONT COLOR="#000099"SIZE=4>
	"NGODeleteFolder is used to delete a specified folder from a cabinet<br>
	depending upon the flag<br>
	FolderIndex = Index of the folder to be deleted<br>
	ReferenceFlag = 0 ,when you want to cut the reference from parent and not to add in the current folder<br>
	ReferenceFlag = not 0 ,when you want to add a reference of the folder to be deleted to the current folder"</FONT> 
	**/
	//--------------------------------------------------------------------------------------------------
	public void NGODeleteFolder(
						  String ServerIP,				//IP-Address of the DTS Server
						  int ServerPort,				//Connection-Port of the DTS Server
						  int FolderIndex, 				//index of the folder to be deleted
						  JPDBChar ReferenceFlag,		
						  JPDBInteger ErrorCode,
						  Vector IndexSet				//All indexes of deleted folder, subfolders & their documents
						  ) throws JtsException
	{
		String ServiceName=new String("NGODeleteFolder");
		XMLFileProcessor xmlProcessor = new XMLFileProcessor();
		StringBuffer requestBuffer = new StringBuffer();
		// CreateInputFile opens the request, and CloseInputFile must come last. Every field is
		// appended in between, in the order the server expects.
		requestBuffer.append(xmlProcessor.CreateInputFile(ServiceName));

		int nLocalErrorNo = 0;	//local error number;
		String sLocalErrorMessage=
			new String(); //local error message;

		try{
			requestBuffer.append(xmlProcessor.WriteConnectInfo(ServerIP,ServerPort));						//Writes the ConnectionInfo Node to the Input Buffer
			requestBuffer.append(xmlProcessor.WriteValueOf("FolderIndex",String.valueOf(FolderIndex)));		//Writes the FolderIndex to the Input-Stream
			// ReferenceFlag is used both ways. Its current value is sent, and on success it is
			// overwritten with the server's value.
			requestBuffer.append(xmlProcessor.WriteValueOf("ReferenceFlag",String.valueOf(ReferenceFlag.value)));//Writes the ReferenceFlag to the Input-Stream
			requestBuffer.append(xmlProcessor.CloseInputFile());												//Closes the Input-Stream by appending </SERVICENAME>

			// The request is saved to a file before it is sent. If that write throws, nothing goes
			// over the socket.
			xmlProcessor.WriteFile(requestBuffer.toString());																			//Writes the Input Buffer to an XML file
			
			InputOutputStream inpOutStream = new InputOutputStream(jtsConnect.getInputStream(),jtsConnect.getOutputStream());	//Gets an instance of the InputOutputStream that wraps the InputStream & OutputStream socket streams
			
			// The reply read below is taken to answer this request, so the write and the flush
			// must come before readObject.
			inpOutStream.writeObject(requestBuffer.toString());												//Writes the Input Buffer to the Socket OutputStream
			inpOutStream.flush();
			
			String outputStream = inpOutStream.readObject();												//Reads the Data from the Socket InputStream depending up on the size of the content.
			
			XMLParser xmlParser = new XMLParser(outputStream);
			nLocalErrorNo=xmlParser.getErrorCode();
			sLocalErrorMessage=xmlParser.getErrorMessage();
			// Only a zero code or a magnitude of 50000 or more is copied into ErrorCode. A code
			// whose magnitude is 1 to 1099 is thrown from the finally block. A code from 1100 to
			// 49999 either way leaves ErrorCode and every output untouched, and nothing is thrown.
			if(nLocalErrorNo==0 || Math.abs(nLocalErrorNo)>=50000){
				
				// The outputs are filled through copy, so the caller's objects are changed in
				// place rather than replaced.
				ErrorCode.copy(new JPDBInteger(xmlParser.getErrorCode(),sLocalErrorMessage));	//Gets the ErrorCode from the server output stream
			    // IndexSet and ReferenceFlag are read only when the code is exactly 0, not for
			    // codes of 50000 or more.
			    if(ErrorCode.value==0){//continue if there is no error
					// The server's echoed flag overwrites the caller's ReferenceFlag. If the
					// returned value is empty, charAt(0) throws, and the call ends with code
					// -1000.
					ReferenceFlag.copy(new JPDBChar(xmlParser.getValueOf("ReferenceFlag").charAt(0)));
					int count = xmlParser.getNoOfFields("ISIndex");	//Gets the number of ISIndex fields
					Object localFieldValue=null;
					if(count!=0){
						// IndexSet is appended to and never cleared, so entries already in the
						// caller's Vector stay in front of the new ones. The first value needs
						// getFirstValueOf; each later one comes from getNextValueOf, count-1 times
						// in all.
						IndexSet.addElement(xmlParser.getFirstValueOf("ISIndex"));
						for(int i=1;i<count;i++)
						IndexSet.addElement(xmlParser.getNextValueOf("ISIndex"));
					}
				}
			}
		}catch(IOException e){
			nLocalErrorNo=-1006;
			sLocalErrorMessage="Connection Lost.";
			// Marks the shared connection as lost. The next call still uses the same streams.
			jtsConnect.connectStatus=false;
		}catch(Exception e){
			nLocalErrorNo=-1000;//Unexpected Error
			// Any other failure, including parse errors and casts of the returned list items, is
			// reported as -1000 with the exception text.
			sLocalErrorMessage=e.toString();
		}finally{
			// Throwing from finally replaces any exception still in flight. The local codes -1006
			// and -1000 fall inside the 1..1099 band, so connection and unexpected failures always
			// reach the caller as JtsException and are never stored in ErrorCode.
			if(Math.abs(nLocalErrorNo)<1100 && Math.abs(nLocalErrorNo)>0)
				throw new JtsException(nLocalErrorNo,sLocalErrorMessage);
		}
	}//	NGODeleteFolder()
	
	
	//--------------------------------------------------------------------------------------------------
	/**
	<FONT COLOR="#000099"SIZE=4>
	This method is used to get all properties associated with a global index.<br>
	ServerIP = IP-Address of the DTS Server<br>
	ServerPort = Port of the DTS Server<br>
	IndexId = Index Id of the index on which operation is to be performed<br>
	ErrorData = Information related to error.<br>
	GlobalIndexProperty= instance of JPDBGlobalIndexProperty class to be populated with the properties of the global index<br>
	</FONT> 
	**/
	//--------------------------------------------------------------------------------------------------
	public void NGOGetGlobalIndexProperty(
						  String ServerIP,				//IP-Address of the DTS Server
						  int ServerPort, 				//Connection-Port of the DTS Server
						  int IndexId, 				//Id of the global index
						  JPDBInteger ErrorData,
						  JPDBGlobalIndexProperty GlobalIndexProperty
						  )throws JtsException
	{
		String ServiceName=new String("NGOGetGlobalIndexProperty");
		XMLFileProcessor xmlProcessor = new XMLFileProcessor();
		StringBuffer requestBuffer = new StringBuffer();
		requestBuffer.append(xmlProcessor.CreateInputFile(ServiceName));

		int nLocalErrorNo = 0;	//local error number;
		String sLocalErrorMessage=
			new String(); //local error message;

		try{
			requestBuffer.append(xmlProcessor.WriteConnectInfo(ServerIP,ServerPort));						//Writes the ConnectionInfo Node to the Input Buffer
			requestBuffer.append(xmlProcessor.WriteValueOf("IndexId",String.valueOf(IndexId)));				//Writes the IndexId to the Input-Stream
			requestBuffer.append(xmlProcessor.CloseInputFile());												//Closes the Input-Stream by appending </SERVICENAME>

			xmlProcessor.WriteFile(requestBuffer.toString());																			//Writes the Input Buffer to an XML file
			
			InputOutputStream inpOutStream = new InputOutputStream(jtsConnect.getInputStream(),jtsConnect.getOutputStream());	//Gets an instance of the InputOutputStream that wraps the InputStream & OutputStream socket streams
			
			inpOutStream.writeObject(requestBuffer.toString());												//Writes the Input Buffer to the Socket OutputStream
			inpOutStream.flush();
			
			String outputStream = inpOutStream.readObject();												//Reads the Data from the Socket InputStream depending up on the size of the content.
			
			XMLParser xmlParser = new XMLParser(outputStream);
			nLocalErrorNo=xmlParser.getErrorCode();
			sLocalErrorMessage=xmlParser.getErrorMessage();
			if(nLocalErrorNo==0 || Math.abs(nLocalErrorNo)>=50000){
				ErrorData.copy(new JPDBInteger(xmlParser.getErrorCode(),sLocalErrorMessage));	//Gets the ErrorCode from the server output stream
				// No check that ErrorData.value is 0 here. When the code is 50000 or more,
				// GlobalIndexProperty is still overwritten with whatever the parser returns.
				GlobalIndexProperty.copy(xmlParser.getGlobalIndexProperty());
			}
		}catch(IOException e){
			nLocalErrorNo=-1006;
			sLocalErrorMessage="Connection Lost.";
			jtsConnect.connectStatus=false;
		}catch(Exception e){
			nLocalErrorNo=-1000;//-1000=Unexpected Error
			sLocalErrorMessage=e.toString();
		}finally{
			if(Math.abs(nLocalErrorNo)<1100 && Math.abs(nLocalErrorNo)>0)
				throw new JtsException(nLocalErrorNo,sLocalErrorMessage);
		}
	}//NGOGetGlobalIndexProperty()


	//--------------------------------------------------------------------------------------------------
	/**
	<FONT COLOR="#000099"SIZE=4>
	This method is used to get the details of all the cabinets available on a DTS Server<br>
	ServerName = Name of the server whose cabinets are to be retrieved<br>
	ErrorCode = ErrorNo and ErrorMessage.<br>
	CabinetList = reference to Vector object containing list of JPDBCabinetStructure class objects<br>
	</FONT> 
	**/
	//--------------------------------------------------------------------------------------------------
	public void NGOGetListOfCabinets(
						  String ServerName,			//Server Name whose Cabinets are to be retreived
						  JPDBInteger ErrorCode,
						  Vector CabinetList) throws JtsException
	{
		String ServiceName=new String("NGOGetListOfCabinets");
		XMLFileProcessor xmlProcessor = new XMLFileProcessor();
		StringBuffer requestBuffer = new StringBuffer();
		requestBuffer.append(xmlProcessor.CreateInputFile(ServiceName));

		int nLocalErrorNo = 0;	//local error number;
		String sLocalErrorMessage=
			new String(); //local error message;

		try{
			// Unlike the other calls, no connection info node is written; only ServerName goes
			// into the request.
			requestBuffer.append(xmlProcessor.WriteValueOf("ServerName",ServerName));						//Writes the ServerName to the Input-Stream
			requestBuffer.append(xmlProcessor.CloseInputFile());												//Closes the Input-Stream by appending </SERVICENAME>

			xmlProcessor.WriteFile(requestBuffer.toString());																			//Writes the Input Buffer to an XML file
			
			InputOutputStream inpOutStream = new InputOutputStream(jtsConnect.getInputStream(),jtsConnect.getOutputStream());	//Gets an instance of the InputOutputStream that wraps the InputStream & OutputStream socket streams
			
			inpOutStream.writeObject(requestBuffer.toString());												//Writes the Input Buffer to the Socket OutputStream
			inpOutStream.flush();
			
			String outputStream = inpOutStream.readObject();												//Reads the Data from the Socket InputStream depending up on the size of the content.
			
			XMLParser xmlParser = new XMLParser(outputStream);
			nLocalErrorNo=xmlParser.getErrorCode();
			sLocalErrorMessage=xmlParser.getErrorMessage();
			if(nLocalErrorNo==0 || Math.abs(nLocalErrorNo)>=50000){
				ErrorCode.copy(new JPDBInteger(xmlParser.getErrorCode(),sLocalErrorMessage));	//Gets the ErrorCode from the server output stream
				// The list is read only when the code is exactly 0.
				if(ErrorCode.value==0){
					int noofCabinets = xmlParser.getNoOfFields("CabinetStructure");
					// With no cabinets returned, CabinetList is not cleared and keeps whatever the
					// caller put in it.
					if(noofCabinets!=0){
						// The count is cast to short, so a count above 32767 wraps to a negative
						// number.
						Enumeration enumCab = xmlParser.getCabinetList((short)noofCabinets).elements();
						CabinetList.removeAllElements();
						while(enumCab.hasMoreElements())
							CabinetList.addElement((JPDBCabinetStructure)enumCab.nextElement());
					}
				}
			}
		}catch(IOException e){
			nLocalErrorNo=-1006;
			sLocalErrorMessage="Connection Lost.";
			jtsConnect.connectStatus=false;
		}catch(Exception e){
			nLocalErrorNo=-1000;//-1000=Unexpected Error
			sLocalErrorMessage=e.toString();
		}finally{
			if(Math.abs(nLocalErrorNo)<1100 && Math.abs(nLocalErrorNo)>0)
				throw new JtsException(nLocalErrorNo,sLocalErrorMessage);
		}
	}//NGOGetListOfCabinets()


	//--------------------------------------------------------------------------------------------------
	/**
	<FONT COLOR="#000099"SIZE=4>
	This is a dynamic search method used to retrieve information regarding the documents<br>
	contained in a particular folder & within the folders referenced to it, that conform to the criteria<br>
	provided with the search parameters.<br>
	ServerIP = IP-Address of the DTS Server<br>
	ServerPort = Connection-Port of the DTS Server<br>
	SortOrder = Document information will be sorted on the basis of this parameter<br>
	GroupIndex = Index of Folder to be searched<br>
	DocumentType = Property of Documents to be searched<br>
	DocumentSizeCriteria = Size of Documents to be searched<br>
	NoOfPagesCriteria = No of Pages of Documents to be searched<br>
	CreatedByAppName = Name of Application that was used to create the Document<br>
	SearchProperty = JPDBSearchProperty object containing properties of Document in String form<br>
	ReferenceFlag = Flag to indicate whether to search only in specific folder or in its subfolder also<br>
	StartFrom = Number of first document required<br>
	NoOfRecordsToFetch = Number of documents required<br>
	TotalNoOfRecordsFetched = Actual number of documents that have been fetched<br>
	TotalNoOfRecords = total number of documents that satisfy the criteria<br>
	ErrorCode = a JPDBInteger object storing the error no & the error message corresponding to the error<br>
	DocumentList = a vector object containing list of JPDBDocumentProperty objects matching the criteria <br>
	</FONT> 
	**/
	//--------------------------------------------------------------------------------------------------
	public void NGOSearchDocument(
						  String ServerIP,
						  int ServerPort,
						  char SortOrder, // Order of Document
						  short GroupIndex, // Index of Folder to be searched
						  String DocumentType, // Type of Document to be searched
						  String DocumentSizeCriteria, // Size of search criteria
						  String NoOfPagesCriteria, // No. Of pages search criteria
						  String CreatedByAppName, // Application name search criteria
						  JPDBSearchProperty SearchProperty, // Object of JPDBSearchProperty contains search criteria
						  char ReferenceFlag, // Flag to indicate whether to search only in specific folder or in its subfolder also
						  short StartFrom, // The Start Point from where the search result is to be fetched
						  short NoOfRecordsToFetch, // Number of Records to be fetched
						  JPDBShort TotalNoOfRecordsFetched,
						  JPDBShort TotalNoOfRecords,
						  JPDBInteger ErrorCode,
						  Vector DocumentList
						  ) throws JtsException
	{
		String ServiceName=new String("NGOSearchDocument");
		XMLFileProcessor xmlProcessor = new XMLFileProcessor();
		StringBuffer requestBuffer = new StringBuffer();
		requestBuffer.append(xmlProcessor.CreateInputFile(ServiceName));

		int nLocalErrorNo = 0;	//local error number;
		String sLocalErrorMessage=
			new String(); //local error message;

		try{
			requestBuffer.append(xmlProcessor.WriteConnectInfo(ServerIP,ServerPort));							//Writes the ConnectionInfo Node to the Input Buffer
			// The search criteria node goes right after the connection info, ahead of the paging
			// and filter fields.
			requestBuffer.append(xmlProcessor.WriteSearchProperty(SearchProperty));								//Writes the Search information to the Input-Stream
			requestBuffer.append(xmlProcessor.WriteValueOf("ReferenceFlag",String.valueOf(ReferenceFlag)));		//Writes the Reference Flag
			requestBuffer.append(xmlProcessor.WriteValueOf("SortOrder",String.valueOf(SortOrder)));				//Writes the Sort Order
			requestBuffer.append(xmlProcessor.WriteValueOf("GroupIndex",String.valueOf(GroupIndex)));			//Writes the Folder Index
			requestBuffer.append(xmlProcessor.WriteValueOf("StartFrom",String.valueOf(StartFrom)));				//Writes the Start Point
			requestBuffer.append(xmlProcessor.WriteValueOf("NoOfRecordsToFetch",String.valueOf(NoOfRecordsToFetch)));	//Writes the Number Of Records to fetch
			requestBuffer.append(xmlProcessor.WriteValueOf("DocumentType",DocumentType));						//Writes the Type of Document
			requestBuffer.append(xmlProcessor.WriteValueOf("DocumentSizeCriteria",DocumentSizeCriteria));		//Writes the Document Size Criteria
			requestBuffer.append(xmlProcessor.WriteValueOf("NoOfPagesCriteria",NoOfPagesCriteria));				//Writes the Number of Pages Criteria
			requestBuffer.append(xmlProcessor.WriteValueOf("CreatedByAppName",CreatedByAppName));
			requestBuffer.append(xmlProcessor.CloseInputFile());												//Closes the Input-Stream by appending </SERVICENAME>

			xmlProcessor.WriteFile(requestBuffer.toString());																			//Writes the Input Buffer to an XML file
			
			InputOutputStream inpOutStream = new InputOutputStream(jtsConnect.getInputStream(),jtsConnect.getOutputStream());	//Gets an instance of the InputOutputStream that wraps the InputStream & OutputStream socket streams
			
			inpOutStream.writeObject(requestBuffer.toString());												//Writes the Input Buffer to the Socket OutputStream
			inpOutStream.flush();
			
			String outputStream = inpOutStream.readObject();												//Reads the Data from the Socket InputStream depending up on the size of the content.
			
			XMLParser xmlParser = new XMLParser(outputStream);
			nLocalErrorNo=xmlParser.getErrorCode();
			sLocalErrorMessage=xmlParser.getErrorMessage();
			if(nLocalErrorNo==0 || Math.abs(nLocalErrorNo)>=50000){
				ErrorCode.copy(new JPDBInteger(xmlParser.getErrorCode(),sLocalErrorMessage));	//Gets the ErrorCode from the server output stream
				if(ErrorCode.value==0)//continue if there is no error
				{
					// NoOfRecordsFetched drives how many entries getDocumentList reads, so it must
					// be set before the list is built.
					TotalNoOfRecordsFetched.copy(JPDBShort.parseShort(xmlParser.getValueOf("NoOfRecordsFetched")));
					TotalNoOfRecords.copy(JPDBShort.parseShort(xmlParser.getValueOf("TotalNoOfRecords")));
					// With zero records fetched, DocumentList is not cleared and keeps its earlier
					// contents. The two totals are still updated.
					if(TotalNoOfRecordsFetched.value!=0)
					{
						Enumeration enumDocument = xmlParser.getDocumentList(TotalNoOfRecordsFetched.value).elements();
						DocumentList.removeAllElements();
						while(enumDocument.hasMoreElements())
							DocumentList.addElement((JPDBDocumentProperty)enumDocument.nextElement());
					}
				}
			}
		}catch(IOException e){
			nLocalErrorNo=-1006;
			sLocalErrorMessage="Connection Lost.";
			jtsConnect.connectStatus=false;
		}catch(Exception e){
			nLocalErrorNo=-1000;//-1000=Unexpected Error
			sLocalErrorMessage=e.toString();
		}finally{
			if(Math.abs(nLocalErrorNo)<1100 && Math.abs(nLocalErrorNo)>0)
				throw new JtsException(nLocalErrorNo,sLocalErrorMessage);
		}
	}//NGOSearchDocument()


	//--------------------------------------------------------------------------------------------------
	/**
	<FONT COLOR="#000099"SIZE=4>
	This is a dynamic search method used to retrieve information regarding the folders contained in a<br>
	particular folder as well as the folders referenced to it that conform to the criteria provided with<br>
	the search paramters.<br>
	ServerIP = IP-Address of the DTS Server<br>
	ServerPort = Connection-Port of the DTS Server<br>
	ReferenceFlag = Flag to indicate whether to search only in specific folder or in its subfolder also<br>
	SortOrder = Folder information will be sorted on the basis of this parameter<br>
	StartFrom = Number of first folder required<br>
	NoOfRecordsToFetch = Number of folders required<br>
	TotalNoOfRecordsFetched = Actual number of folders that have been fetched<br>
	TotalNoOfRecords = total number of folders that satisfy the criteria<br>
	SearchProperty = JPDBSearchProperty object containing the search criteria<br>
	ErrorCode = a JPDBInteger object storing the error no & the error message corresponding to the error<br>
	FolderList = a vector object containing list of JPDBFolderProperty objects matching the criteria	<br>
	</FONT> 
	**/
	//--------------------------------------------------------------------------------------------------
	public void NGOSearchFolder(
						  String ServerIP,
						  int ServerPort,
						  char ReferenceFlag, // Flag to indicate whether to search only in specific folder or in its subfolder also
						  char SortOrder, // Order of Folder
						  short StartFrom, // The Start Point from where the search result is to be fetched
						  short NoOfRecordsToFetch, // Number of Records to be fetched
						  JPDBShort TotalNoOfRecordsFetched,
						  JPDBShort TotalNoOfRecords,
						  JPDBSearchProperty SearchProperty, // Object of JPDBSearchProperty contains search criteria
						  JPDBInteger ErrorCode,
						  Vector FolderList
 						  ) throws JtsException
	{
		String ServiceName=new String("NGOSearchFolder");
		XMLFileProcessor xmlProcessor = new XMLFileProcessor();
		StringBuffer requestBuffer = new StringBuffer();
		requestBuffer.append(xmlProcessor.CreateInputFile(ServiceName));

		int nLocalErrorNo = 0;	//local error number;
		String sLocalErrorMessage=
			new String(); //local error message;

		try{
			requestBuffer.append(xmlProcessor.WriteConnectInfo(ServerIP,ServerPort));							//Writes the ConnectionInfo Node to the Input Buffer
			// The search criteria node goes right after the connection info, ahead of the paging
			// fields.
			requestBuffer.append(xmlProcessor.WriteSearchProperty(SearchProperty));								//Writes the Search information to the Input-Stream
			requestBuffer.append(xmlProcessor.WriteValueOf("ReferenceFlag",String.valueOf(ReferenceFlag)));		//Writes the Reference Flag
			requestBuffer.append(xmlProcessor.WriteValueOf("SortOrder",String.valueOf(SortOrder)));				//Writes the Sort Order
			requestBuffer.append(xmlProcessor.WriteValueOf("StartFrom",String.valueOf(StartFrom)));				//Writes the Start Point
			requestBuffer.append(xmlProcessor.WriteValueOf("NoOfRecordsToFetch",String.valueOf(NoOfRecordsToFetch)));	//Writes the Number Of Records to fetch
			requestBuffer.append(xmlProcessor.CloseInputFile());												//Closes the Input-Stream by appending </SERVICENAME>

			xmlProcessor.WriteFile(requestBuffer.toString());																			//Writes the Input Buffer to an XML file
			
			InputOutputStream inpOutStream = new InputOutputStream(jtsConnect.getInputStream(),jtsConnect.getOutputStream());	//Gets an instance of the InputOutputStream that wraps the InputStream & OutputStream socket streams
			
			inpOutStream.writeObject(requestBuffer.toString());												//Writes the Input Buffer to the Socket OutputStream
			inpOutStream.flush();
			
			String outputStream = inpOutStream.readObject();												//Reads the Data from the Socket InputStream depending up on the size of the content.
			
			XMLParser xmlParser = new XMLParser(outputStream);
			nLocalErrorNo=xmlParser.getErrorCode();
			sLocalErrorMessage=xmlParser.getErrorMessage();
			if(nLocalErrorNo==0 || Math.abs(nLocalErrorNo)>=50000){
				ErrorCode.copy(new JPDBInteger(xmlParser.getErrorCode(),sLocalErrorMessage));	//Gets the ErrorCode from the server output stream
				if(ErrorCode.value==0)
				{
					// The fetched count set here sizes the folder list read below.
					TotalNoOfRecordsFetched.copy(JPDBShort.parseShort(xmlParser.getValueOf("NoOfRecordsFetched")));
					TotalNoOfRecords.copy(JPDBShort.parseShort(xmlParser.getValueOf("TotalNoOfRecords")));
					// Unlike NGOSearchDocument, the folder list is rebuilt even when zero records
					// are fetched, so FolderList is always emptied on success.
					Enumeration enumFolder = xmlParser.getFolderList(TotalNoOfRecordsFetched.value).elements();
					FolderList.removeAllElements();
					while(enumFolder.hasMoreElements())
						FolderList.addElement((JPDBFolderProperty)enumFolder.nextElement());
				}
			}
		}catch(IOException e){
			nLocalErrorNo=-1006;
			sLocalErrorMessage="Connection Lost.";
			jtsConnect.connectStatus=false;
		}catch(Exception e){
			nLocalErrorNo=-1000;//-1000=Unexpected Error
			sLocalErrorMessage=e.toString();
		}finally{
			if(Math.abs(nLocalErrorNo)<1100 && Math.abs(nLocalErrorNo)>0)
				throw new JtsException(nLocalErrorNo,sLocalErrorMessage);
		}
	}//NGOSearchFolder()


	//--------------------------------------------------------------------------------------------------
	/**
	<FONT COLOR="#000099"SIZE=4>
	This method is used to get the list of versions of the specified document from the server.<br>
	ServerIP = IP-Address of the DTS Server<br>
	ServerPort = Connection-Port of the DTS Server<br>
	DocumentIndex = Document for which versions are to be fetched<br>
	StartVersion = Start Version from where the versions are to be retrieved<br>
	NoOfRecordsToFetch = Number of versions to be retrieved<br>
	NoOfRecordsFetched = Number of versions actually retrieved from server<br>
	TotalNoOfVersions = Total number of versions available on the server<br>
	ErrorCode = a JPDBInteger object storing the error no & the error message corresponding to the error<br>
	VersionList = Vector object containing list of JPDBVersionProperty objects<br>
	</FONT> 
	**/
	//--------------------------------------------------------------------------------------------------
	public void NGOGetVersionList(
						  String ServerIP,
						  int ServerPort,
						  int DocumentIndex,
						  BigDecimal StartVersion,
						  short NoOfRecordsToFetch,
						  JPDBShort NoOfRecordsFetched,
						  JPDBShort TotalNoOfVersions,
						  JPDBInteger ErrorCode,
						  Vector VersionList
						  ) throws JtsException
	{
		String ServiceName=new String("NGOGetVersionList");
		XMLFileProcessor xmlProcessor = new XMLFileProcessor();
		StringBuffer requestBuffer = new StringBuffer();
		requestBuffer.append(xmlProcessor.CreateInputFile(ServiceName));

		int nLocalErrorNo = 0;	//local error number;
		String sLocalErrorMessage=
			new String(); //local error message;

		try{
			requestBuffer.append(xmlProcessor.WriteConnectInfo(ServerIP,ServerPort));												//Writes the ConnectionInfo Node to the Input Buffer
			requestBuffer.append(xmlProcessor.WriteValueOf("DocumentIndex",String.valueOf(DocumentIndex)));							//Writes the Document Index
			String sVersion = StartVersion.setScale(1, java.math.RoundingMode.DOWN).toString();
			// Keeps the integer part and exactly one digit after the point, so 1.25 is sent as
			// "1.2" and 3.0 as "3.0"; 12 is sent as "12.0".
			requestBuffer.append(xmlProcessor.WriteValueOf("StartVersion",sVersion.substring(0,sVersion.indexOf(".")+2)));			//Writes the Start Version
			requestBuffer.append(xmlProcessor.WriteValueOf("NoOfRecordsToFetch",String.valueOf(NoOfRecordsToFetch)));			//Writes the number of records to fetch
			requestBuffer.append(xmlProcessor.CloseInputFile());									//Closes the Input-Stream by appending </SERVICENAME>

			xmlProcessor.WriteFile(requestBuffer.toString());									//Writes the Input Buffer to an XML file
			
			InputOutputStream inpOutStream = new InputOutputStream(jtsConnect.getInputStream(),jtsConnect.getOutputStream());	//Gets an instance of the InputOutputStream that wraps the InputStream & OutputStream socket streams
			
			inpOutStream.writeObject(requestBuffer.toString());									//Writes the Input Buffer to the Socket OutputStream
			inpOutStream.flush();
			
			String outputStream = inpOutStream.readObject();									//Reads the Data from the Socket InputStream depending up on the size of the content.
			
			XMLParser xmlParser = new XMLParser(outputStream);
			nLocalErrorNo=xmlParser.getErrorCode();
			sLocalErrorMessage=xmlParser.getErrorMessage();
			if(nLocalErrorNo==0 || Math.abs(nLocalErrorNo)>=50000){
				ErrorCode.copy(new JPDBInteger(xmlParser.getErrorCode(),sLocalErrorMessage));	//Gets the ErrorCode from the server output stream
				if(ErrorCode.value==0)
				{
					// The fetched count must be set first, because it sizes getVersionList.
					NoOfRecordsFetched.copy(JPDBShort.parseShort(xmlParser.getValueOf("NoOfRecordsFetched")));
					TotalNoOfVersions.copy(JPDBShort.parseShort(xmlParser.getValueOf("TotalNoOfRecords")));
					// VersionList is always emptied and refilled on success, even when
					// NoOfRecordsFetched is 0.
					Enumeration enumVersion = xmlParser.getVersionList(NoOfRecordsFetched.value).elements();
					VersionList.removeAllElements();
					while(enumVersion.hasMoreElements())
						VersionList.addElement((JPDBVersionProperty)enumVersion.nextElement());
				}
			}
		}catch(IOException e){
			nLocalErrorNo=-1006;
			sLocalErrorMessage="Connection Lost.";
			jtsConnect.connectStatus=false;
		}catch(Exception e){
			nLocalErrorNo=-1000;//-1000=Unexpected Error
			sLocalErrorMessage=e.toString();
		}finally{
			if(Math.abs(nLocalErrorNo)<1100 && Math.abs(nLocalErrorNo)>0)
				throw new JtsException(nLocalErrorNo,sLocalErrorMessage);
		}
	}//NGOGetVersionList()


	//--------------------------------------------------------------------------------------------------
	/**
	<FONT COLOR="#000099"SIZE=4>
	This method is used to create new version of a document on server.<br>
	ServerIP = IP-Address of the DTS Server<br>
	ServerPort = Connection-Port of the DTS Server<br>
	CurrentDateTime = Current date & time at client side<br>
	DocumentIndex = Index of document for which new version is to be created<br>
	VersionNo = Version from which new version is to be created<br>
	VersionComment = Comment to be associated with new version<br>
	ErrorCode = a JPDBInteger object storing the error no & the error message corresponding to the error<br>
	DocumentProperty = JPDBDocumentProperty object containing information regarding the new version created<br>
	</FONT> 
	**/
	//--------------------------------------------------------------------------------------------------
	public void NGOCreateDocumentVersion(
						  String ServerIP,
						  int ServerPort,
						  String CurrentDateTime, 					  //Current Date and Time at client side
						  int DocumentIndex,
						  BigDecimal VersionNo,							  //Version from which the new version is to be created
						  String VersionComment,						  //Comment to be associated with the new version
						  JPDBInteger ErrorCode,
						  JPDBDocumentProperty DocumentProperty
						  ) throws JtsException
	{
		String ServiceName=new String("NGOCreateDocumentVersion");
		XMLFileProcessor xmlProcessor = new XMLFileProcessor();
		StringBuffer requestBuffer = new StringBuffer();
		requestBuffer.append(xmlProcessor.CreateInputFile(ServiceName));

		int nLocalErrorNo = 0;	//local error number;
		String sLocalErrorMessage=
			new String(); //local error message;

		try{
			requestBuffer.append(xmlProcessor.WriteConnectInfo(ServerIP,ServerPort));												//Writes the ConnectionInfo Node to the Input Buffer
			requestBuffer.append(xmlProcessor.WriteValueOf("CurrentDateTime",CurrentDateTime));										//Writes the current date and time of the user machine
			requestBuffer.append(xmlProcessor.WriteValueOf("DocumentIndex",String.valueOf(DocumentIndex)));							//Writes the Document Index
			String sVersion = VersionNo.setScale(1, java.math.RoundingMode.DOWN).toString();
			// Same one-decimal cut as the other version fields: 2.75 is sent as "2.7".
			requestBuffer.append(xmlProcessor.WriteValueOf("VersionNo",sVersion.substring(0,sVersion.indexOf(".")+2)));				//Writes the Version Number
			requestBuffer.append(xmlProcessor.WriteValueOf("VersionComment",VersionComment));										//Writes the Version Comment
			requestBuffer.append(xmlProcessor.CloseInputFile());									//Closes the Input-Stream by appending </SERVICENAME>

			xmlProcessor.WriteFile(requestBuffer.toString());									//Writes the Input Buffer to an XML file
			
			InputOutputStream inpOutStream = new InputOutputStream(jtsConnect.getInputStream(),jtsConnect.getOutputStream());	//Gets an instance of the InputOutputStream that wraps the InputStream & OutputStream socket streams
			
			inpOutStream.writeObject(requestBuffer.toString());									//Writes the Input Buffer to the Socket OutputStream
			inpOutStream.flush();
			
			String outputStream = inpOutStream.readObject();									//Reads the Data from the Socket InputStream depending up on the size of the content.
			
			XMLParser xmlParser = new XMLParser(outputStream);
			nLocalErrorNo=xmlParser.getErrorCode();
			sLocalErrorMessage=xmlParser.getErrorMessage();
			if(nLocalErrorNo==0 || Math.abs(nLocalErrorNo)>=50000){
				ErrorCode.copy(new JPDBInteger(xmlParser.getErrorCode(),sLocalErrorMessage));	//Gets the ErrorCode from the server output stream
				// DocumentProperty is changed only when the code is exactly 0.
				if(ErrorCode.value==0)
					DocumentProperty.copy(xmlParser.getDocumentProperty());
			}
		}catch(IOException e){
			nLocalErrorNo=-1006;
			sLocalErrorMessage="Connection Lost.";
			jtsConnect.connectStatus=false;
		}catch(Exception e){
			nLocalErrorNo=-1000;//-1000=Unexpected Error
			sLocalErrorMessage=e.toString();
		}finally{
			if(Math.abs(nLocalErrorNo)<1100 && Math.abs(nLocalErrorNo)>0)
				throw new JtsException(nLocalErrorNo,sLocalErrorMessage);
		}
	}//NGOCreateDocumentVersion()


	//--------------------------------------------------------------------------------------------------
	/**
	<FONT COLOR="#000099"SIZE=4>
	This method is used to set a version of a document on server as its latest version.<br>
	ServerIP = IP-Address of the DTS Server<br>
	ServerPort = Connection-Port of the DTS Server<br>
	CurrentDateTime = Current date & time at client side<br>
	DocumentIndex = Index of the document<br>
	VersionComment = Comment to be associated with the version<br>
	VersionNo = Version to be set as the latest version<br>
	ErrorCode = a JPDBInteger object storing the error no & the error message corresponding to the error<br>
	DocumentProperty = JPDBDocumentProperty object containing information regarding the resulting version<br>
	</FONT> 
	**/
	//--------------------------------------------------------------------------------------------------
	public void NGOSetAsLatestVersion(
	    String ServerIP,
		int ServerPort,
		String CurrentDateTime, 					  //Current Date and Time at client side
		int DocumentIndex,
		String VersionComment,						  	  	  	  //Comment to be associated with the version
		BigDecimal VersionNo,							  //Version to be set as the latest version
		JPDBInteger ErrorCode,
		JPDBDocumentProperty DocumentProperty
		) throws JtsException
	{
		String ServiceName=new String("NGOSetAsLatestVersion");
		XMLFileProcessor xmlProcessor = new XMLFileProcessor();
		StringBuffer requestBuffer = new StringBuffer();
		requestBuffer.append(xmlProcessor.CreateInputFile(ServiceName));

		int nLocalErrorNo = 0;	//local error number;
		String sLocalErrorMessage=
			new String(); //local error message;

		try{
			requestBuffer.append(xmlProcessor.WriteConnectInfo(ServerIP,ServerPort));												//Writes the ConnectionInfo Node to the Input Buffer
			requestBuffer.append(xmlProcessor.WriteValueOf("CurrentDateTime",CurrentDateTime));										//Writes the current date and time of the user machine
			requestBuffer.append(xmlProcessor.WriteValueOf("DocumentIndex",String.valueOf(DocumentIndex)));							//Writes the Document Index
			requestBuffer.append(xmlProcessor.WriteValueOf("VersionComment",VersionComment));										//Writes the Version Comment
			String sVersion = VersionNo.setScale(1, java.math.RoundingMode.DOWN).toString();
			// One-decimal cut again, so 1.05 is sent as "1.0". Keep this format in step with the
			// other version calls.
			requestBuffer.append(xmlProcessor.WriteValueOf("VersionNo",sVersion.substring(0,sVersion.indexOf(".")+2)));				//Writes the Version Number
			requestBuffer.append(xmlProcessor.CloseInputFile());									//Closes the Input-Stream by appending </SERVICENAME>

			xmlProcessor.WriteFile(requestBuffer.toString());									//Writes the Input Buffer to an XML file
			
			InputOutputStream inpOutStream = new InputOutputStream(jtsConnect.getInputStream(),jtsConnect.getOutputStream());	//Gets an instance of the InputOutputStream that wraps the InputStream & OutputStream socket streams
			
			inpOutStream.writeObject(requestBuffer.toString());									//Writes the Input Buffer to the Socket OutputStream
			inpOutStream.flush();
			
			String outputStream = inpOutStream.readObject();									//Reads the Data from the Socket InputStream depending up on the size of the content.
			
			XMLParser xmlParser = new XMLParser(outputStream);
			nLocalErrorNo=xmlParser.getErrorCode();
			sLocalErrorMessage=xmlParser.getErrorMessage();
			if(nLocalErrorNo==0 || Math.abs(nLocalErrorNo)>=50000){
				ErrorCode.copy(new JPDBInteger(xmlParser.getErrorCode(),sLocalErrorMessage));	//Gets the ErrorCode from the server output stream
				// DocumentProperty is changed only when the code is exactly 0.
				if(ErrorCode.value==0)
					DocumentProperty.copy(xmlParser.getDocumentProperty());
			}
		}catch(IOException e){
			nLocalErrorNo=-1006;
			sLocalErrorMessage="Connection Lost.";
			jtsConnect.connectStatus=false;
		}catch(Exception e){
			nLocalErrorNo=-1000;//-1000=Unexpected Error
			sLocalErrorMessage=e.toString();
		}finally{
			if(Math.abs(nLocalErrorNo)<1100 && Math.abs(nLocalErrorNo)>0)
				throw new JtsException(nLocalErrorNo,sLocalErrorMessage);
		}
	}//NGOSetAsLatestVersion()


	//--------------------------------------------------------------------------------------------------
	/**
	<FONT COLOR="#000099"SIZE=4>
	This method is used to delete a specified version of a document from a cabinet on a DTS server. If the<br>
	DeleteOlder flag is set then all the versions of the document earlier to the specified version are<br>
	deleted.<br>
	ServerIP = IP-Address of the DTS Server<br>
	ServerPort = Connection-Port of the DTS Server<br>
	DocumentIndex = Index of document from which version is to be deleted<br> 
	DeleteOlder = 0 if specified version is to be deleted<br>
	1 if specified version and all versions earliar to it are to be deleted<br>
	VersionNo = Version to be deleted<br>
	ImageVolumeIndex = list of comma separated image volume indices from which files are to be deleted<br>
	ISIndex = list of comma separated IS index of files which are to be deleted in the image server<br>
	ErrorCode = a JPDBInteger object storing the error no & the error message corresponding to the error<br>
	</FONT> 
	**/
	//--------------------------------------------------------------------------------------------------
	public void NGODeleteDocumentVersion(
						  String ServerIP,
						  int ServerPort,
						  int DocumentIndex, 							//Document Index whose versions has to be deleted.
						  char DeleteOlder,								//Flag set for deletion of all the version older than the new current version
						  BigDecimal VersionNo,							//Version no.of the document (Document Index) to be deleted
						  JPDBString ImageVolumeIndex,
						  JPDBString ISIndex,
						  JPDBInteger ErrorCode
						  ) throws JtsException
	{
		String ServiceName=new String("NGODeleteDocumentVersion");
		XMLFileProcessor xmlProcessor = new XMLFileProcessor();
		StringBuffer requestBuffer = new StringBuffer();
		requestBuffer.append(xmlProcessor.CreateInputFile(ServiceName));

		int nLocalErrorNo = 0;	//local error number;
		String sLocalErrorMessage=
			new String(); //local error message;

		try{
			requestBuffer.append(xmlProcessor.WriteConnectInfo(ServerIP,ServerPort));												//Writes the ConnectionInfo Node to the Input Buffer
			requestBuffer.append(xmlProcessor.WriteValueOf("DocumentIndex",String.valueOf(DocumentIndex)));							//Writes the Document Index
			requestBuffer.append(xmlProcessor.WriteValueOf("DeleteOlder",String.valueOf(DeleteOlder)));									//Writes the Delete Flag
			String sVersion = VersionNo.setScale(1, java.math.RoundingMode.DOWN).toString();
			// One-decimal cut again.
			requestBuffer.append(xmlProcessor.WriteValueOf("VersionNo",sVersion.substring(0,sVersion.indexOf(".")+2)));				//Writes the Version Number
			requestBuffer.append(xmlProcessor.CloseInputFile());									//Closes the Input-Stream by appending </SERVICENAME>

			xmlProcessor.WriteFile(requestBuffer.toString());									//Writes the Input Buffer to an XML file
			
			InputOutputStream inpOutStream = new InputOutputStream(jtsConnect.getInputStream(),jtsConnect.getOutputStream());	//Gets an instance of the InputOutputStream that wraps the InputStream & OutputStream socket streams
			
			inpOutStream.writeObject(requestBuffer.toString());									//Writes the Input Buffer to the Socket OutputStream
			inpOutStream.flush();
			
			String outputStream = inpOutStream.readObject();									//Reads the Data from the Socket InputStream depending up on the size of the content.
			
			XMLParser xmlParser = new XMLParser(outputStream);
			nLocalErrorNo=xmlParser.getErrorCode();
			sLocalErrorMessage=xmlParser.getErrorMessage();
			if(nLocalErrorNo==0 || Math.abs(nLocalErrorNo)>=50000){
				ErrorCode.copy(new JPDBInteger(xmlParser.getErrorCode(),sLocalErrorMessage));	//Gets the ErrorCode from the server output stream
				if(ErrorCode.value==0)
				{
					// ImageVolumeIndex and ISIndex are outputs only; they are not written to the
					// request and are filled from the reply.
					ImageVolumeIndex.copy(new JPDBString(xmlParser.getValueOf("ImageVolumeIndex")));
					ISIndex.copy(new JPDBString(xmlParser.getValueOf("ISIndex")));
				}
			}
		}catch(IOException e){
			nLocalErrorNo=-1006;
			sLocalErrorMessage="Connection Lost.";
			jtsConnect.connectStatus=false;
		}catch(Exception e){
			nLocalErrorNo=-1000;//-1000=Unexpected Error
			sLocalErrorMessage=e.toString();
		}finally{
			if(Math.abs(nLocalErrorNo)<1100 && Math.abs(nLocalErrorNo)>0)
				throw new JtsException(nLocalErrorNo,sLocalErrorMessage);
		}
	}//NGODeleteDocumentVersion


	//--------------------------------------------------------------------------------------------------
	/**
	<FONT COLOR="#000099"SIZE=4>
	This method is used to delete the annotations groups of a particular page on a specified document version.<br>
	ServerIP = IP-Address of the DTS Server<br>
	ServerPort = Connection-Port of the DTS Server<br>
	DocumentIndex = Index of document from which annotations are to be deleted<br>
	PageNo = Page from which annotations are to be deleted<br>
	VersionNo = Version from which annotations are to be deleted.<br>
	AnnotationGroupName = Only annotation groups containing the specified in name will be deleted<br>
	DeleteFlag = 0 for deleting all annotations irrespective of annotations groups<br>
	1 for deleting all annotations belonging to specified annotation groups<br>
	otherwise for deleting all annotations except that of specified annotation groups<br>
	AnnotationData = XML Document containing information of skeleton of the annotation groups to be retained<br>
	ErrorCode = a JPDBInteger object storing the error no & the error message corresponding to the error<br>
	</FONT> 
	**/
	//--------------------------------------------------------------------------------------------------
	public void NGODeleteAnnotation(
						  String ServerIP,
						  int ServerPort,
						  int DocumentIndex,					//Index of Document from which Annotation is to be deleted.
						  int PageNo,							//Page no. from which Annoation has to be deleted.
						  BigDecimal VersionNo,						    //Version No. of the document from which annotation has to be deleted.
						  String AnnotationGroupName,				    //Only Annotation GroupName containing the specified name will be deleted.
						  int DeleteFlag,						    //0=Delete all annotations,1=Delete only those annotation whose annotation group name is given in GroupNames,Otherwise Delete all Annotation Except those whose AnnotationGroup names is given in GroupNames  
						  String AnnotationData,
						  JPDBInteger ErrorCode

						  ) throws JtsException
	{
		String ServiceName=new String("NGODeleteAnnotation");
		XMLFileProcessor xmlProcessor = new XMLFileProcessor();
		StringBuffer requestBuffer = new StringBuffer();
		requestBuffer.append(xmlProcessor.CreateInputFile(ServiceName));

		int nLocalErrorNo = 0;	//local error number;
		String sLocalErrorMessage=
			new String(); //local error message;

		try{
			requestBuffer.append(xmlProcessor.WriteConnectInfo(ServerIP,ServerPort));												//Writes the ConnectionInfo Node to the Input Buffer
			requestBuffer.append(xmlProcessor.WriteValueOf("DocumentIndex",String.valueOf(DocumentIndex)));							//Writes the Document Index
			requestBuffer.append(xmlProcessor.WriteValueOf("PageNo",String.valueOf(PageNo)));									//Writes the Page No
			// Unlike the other version calls, VersionNo is written here in full with
			// String.valueOf, so 1.25 is sent as "1.25".
			requestBuffer.append(xmlProcessor.WriteValueOf("VersionNo",String.valueOf(VersionNo)));				//Writes the Version Number
			requestBuffer.append(xmlProcessor.WriteValueOf("AnnotationGroupName",AnnotationGroupName));				//Writes the Annotation Group Name
			requestBuffer.append(xmlProcessor.WriteValueOf("DeleteFlag",String.valueOf(DeleteFlag)));				//Writes the Delete flag
			requestBuffer.append(xmlProcessor.WriteValueOf("AnnotationData",AnnotationData));										//Writes the Annotation Data
			requestBuffer.append(xmlProcessor.CloseInputFile());									//Closes the Input-Stream by appending </SERVICENAME>

			xmlProcessor.WriteFile(requestBuffer.toString());									//Writes the Input Buffer to an XML file
			
			InputOutputStream inpOutStream = new InputOutputStream(jtsConnect.getInputStream(),jtsConnect.getOutputStream());	//Gets an instance of the InputOutputStream that wraps the InputStream & OutputStream socket streams
			
			inpOutStream.writeObject(requestBuffer.toString());									//Writes the Input Buffer to the Socket OutputStream
			inpOutStream.flush();
			
			String outputStream = inpOutStream.readObject();									//Reads the Data from the Socket InputStream depending up on the size of the content.
			
			XMLParser xmlParser = new XMLParser(outputStream);
			nLocalErrorNo=xmlParser.getErrorCode();
			sLocalErrorMessage=xmlParser.getErrorMessage();
			if(nLocalErrorNo==0 || Math.abs(nLocalErrorNo)>=50000){
				// Nothing but the error code comes back from this service.
				ErrorCode.copy(new JPDBInteger(xmlParser.getErrorCode(),sLocalErrorMessage));	//Gets the ErrorCode from the server output stream
			}
		}catch(IOException e){
			nLocalErrorNo=-1006;
			sLocalErrorMessage="Connection Lost.";
			jtsConnect.connectStatus=false;
		}catch(Exception e){
			nLocalErrorNo=-1000;//-1000=Unexpected Error
			sLocalErrorMessage=e.toString();
		}finally{
			if(Math.abs(nLocalErrorNo)<1100 && Math.abs(nLocalErrorNo)>0)
				throw new JtsException(nLocalErrorNo,sLocalErrorMessage);
		}
	}//NGODeleteAnnotation()

	
	/** Modifies an annotation group of a document
	 * 
	 * @param sEngineName String
	 * @param iSessionId int
	 * @param iDocIndex int
	 * @param dVersionNo BigDecimal
	 * @param sOwnerIndex short
	 * @param oResult <font color="#CC0000">JPDBInteger</font>
	 * @param oAnnotationGroup <font color="#CC0000">JPDBAnnotationGroupProperty</font>
	 * 
	 * 
	 * @exception JtsException
	 */
	public void NGOModifyAnnotation(String sEngineName, int iSessionId,
									int iDocIndex, BigDecimal dVersionNo, short sOwnerIndex,
                                    JPDBInteger oResult,
									JPDBAnnotationGroupProperty oAnnotationGroup)
		throws Jdts.excp.JtsException
	{

		// The request name must match the server's command name, because it opens the input file.
		String 				sName		= new String("NGOModifyAnnotation");
		XMLFileProcessor    oFileProcessor = new XMLFileProcessor();
		StringBuffer		oCommand    = new StringBuffer();

		oCommand.append(oFileProcessor.CreateInputFile(sName));

		int 	iErrorCode	= 0;
		String 	sErrorMsg	= new String();

		try
		{   
            oCommand.append ( oFileProcessor.WriteConnectInfo (sEngineName, iSessionId));
			
            oCommand.append( oFileProcessor.WriteValueOf("DocumentIndex",String.valueOf(iDocIndex)));
			oCommand.append( oFileProcessor.WriteValueOf("VersionNo",String.valueOf(dVersionNo)));
			oCommand.append( oFileProcessor.WriteValueOf("OwnerIndex",String.valueOf(sOwnerIndex)));
            oCommand.append( oFileProcessor.WriteAnnotationGroupProperty( oAnnotationGroup)  );
			
			oCommand.append( oFileProcessor.CloseInputFile()
			);
		

			// The request is written to a file before it is sent. Any failure here skips sending
			// and is reported as -1000, or as -1006 when it is an IOException.
			oFileProcessor.WriteFile( oCommand.toString() );

			InputOutputStream oData = new InputOutputStream
											(jtsConnect.getInputStream()
												, jtsConnect.getOutputStream());
			
			// The same text that went to the file is sent. The reply is read on the same streams,
			// so calls on one connection must not overlap.
			oData.writeObject(oCommand.toString());
			oData.flush();
			String sResponseFromServer = oData.readObject();

			XMLParser 	oParser = new XMLParser(sResponseFromServer);

			iErrorCode	= oParser.getErrorCode();
			sErrorMsg	= oParser.getErrorMessage();

			// Server codes of zero or with magnitude 50000 and above are copied into oResult for
			// the caller to inspect. For example, -50001 is reported through oResult, while -1100
			// through -49999 is neither thrown nor reported.
			if(iErrorCode == 0
			   || Math.abs(iErrorCode) >= 50000)
			{
				oResult.copy(new JPDBInteger(oParser.getErrorCode(),sErrorMsg));
                // Out-parameters are overwritten only on full success, so the caller's object
                // keeps its old content when the server returns a code of 50000 or more.
                if (oResult.value == 0){
                    oAnnotationGroup.copy( oParser.getAnnotationGroupProperty());
                } 
			}
		}
		catch(IOException ioException)
		{
			// On a broken stream the connection is marked down so that later calls can see it. The
			// code -1006 falls inside the band that the finally block throws.
			iErrorCode 	 = -1006;
			sErrorMsg 	 = "Connection Lost.";
			jtsConnect.connectStatus = false;
		}
		catch(Exception e)
		{
			// Any other failure, such as a parse error or a ClassCastException on a vector
			// element, is reported as -1000 with the exception text. The finally block always
			// throws for it.
			iErrorCode 	 	= -1000;
			sErrorMsg 	 	= e.toString();
		}
		finally
		{
			// Throwing from finally turns only codes with magnitude 1 to 1099 into a JtsException.
			// This covers the local -1006 and -1000 codes and any server code in that band. Codes
			// of 1100 to 49999 in magnitude return without throwing, and oResult is left as the
			// caller passed it, so callers must not read it as success in that case.
			if(( Math.abs(iErrorCode) < 1100 )  && ( Math.abs(iErrorCode) > 0))
				throw new JtsException( iErrorCode, sErrorMsg );
		}
	}
	
	/** NGOAuthorizeKeyword
	 * 
	 * @param sEngineName String
	 * @param iSessionId int
	 * @param sGroupIndex short
	 * @param oKeywords <font color="#CC0000">Vector JPDBKeywordProperty</font>
	 * @param cAuthorizeAllFlag <font color="#CC0000">char</font>
	 * @param oResult <font color="#CC0000">JPDBInteger</font>
	 * 
	 * 
	 * @exception JtsException
	 */
	public void NGOAuthorizeKeyword( String sEngineName,int iSessionId, 
									 short sGroupIndex, Vector oKeywords,
									 char cAuthorizeAllFlag,
									 JPDBInteger oResult )
	    throws Jdts.excp.JtsException
	{

		String 		sName 		= new String("NGOAuthorizeKeyword");
		XMLFileProcessor    oFileProcessor = new XMLFileProcessor();
		StringBuffer            oCommand    = new StringBuffer();
		
		oCommand.append(oFileProcessor.CreateInputFile(sName));

		int		iErrorCode	= 0;
		String 	sErrorMsg	= new String();

		try
		{   
			oCommand.append ( oFileProcessor.WriteConnectInfo (sEngineName, iSessionId));
			
			oCommand.append( oFileProcessor.WriteValueOf("GroupIndex",String.valueOf(sGroupIndex)));
			oCommand.append( oFileProcessor.WriteValueOf("AuthorizeAllFlag",String.valueOf(cAuthorizeAllFlag)));
			// Keywords are wrapped in a Keywords element so the server receives them as one list.
			oCommand.append( oFileProcessor.StartTag("Keywords"));
			// Every element must be a JPDBKeywordProperty, or the cast throws and the call fails
			// with -1000. An empty vector sends an empty Keywords element.
			for(int i=0; i<oKeywords.size();i++)
			{
               		oCommand.append( oFileProcessor.WriteKeywordProperty( (JPDBKeywordProperty ) oKeywords.elementAt(i)));
			}			
			oCommand.append( oFileProcessor.EndTag("Keywords"));
			oCommand.append( oFileProcessor.CloseInputFile()
			);
		
			oFileProcessor.WriteFile( oCommand.toString() );

			InputOutputStream oData = new InputOutputStream
												(jtsConnect.getInputStream()
												, jtsConnect.getOutputStream());
			oData.writeObject(oCommand.toString());
			oData.flush();
			String sResponseFromServer = oData.readObject();

			XMLParser 	oParser = new XMLParser(sResponseFromServer);

			iErrorCode	= oParser.getErrorCode();
			sErrorMsg	= oParser.getErrorMessage();

			if(iErrorCode == 0
			   || Math.abs(iErrorCode) >= 50000)
				oResult.copy(new JPDBInteger( oParser.getErrorCode(),sErrorMsg));
			
		}
		catch(IOException ioException)
		{
			iErrorCode 	 = -1006;
			sErrorMsg 	 = "Connection Lost.";
			jtsConnect.connectStatus = false;
		}
		catch(Exception e)
		{
			iErrorCode 	 = -1000;
			sErrorMsg 	 = e.toString();
		}
		finally
		{
			if(( Math.abs(iErrorCode) < 1100 )  && ( Math.abs(iErrorCode) > 0))
				throw new JtsException( iErrorCode, sErrorMsg );
		}
	}

		
	/** Fetches the list of documents of a folder
     * 
     * Input Params:
     * 
     * 1. iSessionId          - logical connection id
     * 2. sCurrentDateTime	- current date time
     * 3. iFolderIndex		- folder index for which Document List is Requested
     * 4. sStartPos 			- start position from where data needs to be fetched.
     * 5. sNoOfRecordsToFetch- No Of Records to be fetched.
     * 6. sOrderBy            - order by
     * 7. cSortOrder			- Sort Order
     * 8. cDataAlsoFlag	    - data also flag
     * 
     * Output Params:
     * 
     * 1. oNoOfRecordsFetched - no of records fetched
     * 2. oTotalNoOfRecords	- Total No of Documents
     * 3. oResult			- Result of the Function Call
     * 4. oDocuments			- Vector Containing the List of Documents of type JPDBDocumentProperty
	 * 
	 * @exception JtsException
	 */
	public void NGOGetDocumentList(String sEngineName, int iSessionId, 
									String sCurrentDateTime, int iFolderIndex,
			                        short sStartPos, short sNoOfRecordsToFetch, 
									JPDBShort oNoOfRecordsFetched, JPDBShort oTotalNoOfRecords,
									short sOrderBy, char cDataAlsoFlag, char cSortOrder, 
									JPDBInteger oResult, Vector oDocuments )
		throws JtsException
	{

      	String 				sName 		= new String("NGOGetDocumentList");
		XMLFileProcessor    oFileProcessor = new XMLFileProcessor();
		StringBuffer		oCommand    = new StringBuffer();		

		oCommand.append(oFileProcessor.CreateInputFile(sName));

		int 	iErrorCode	= 0;
		String 	sErrorMsg	= new String();

		try
		{   
			oCommand.append ( oFileProcessor.WriteConnectInfo (sEngineName, iSessionId));
			
			oCommand.append( oFileProcessor.WriteValueOf("CurrentDateTime",sCurrentDateTime));
			oCommand.append( oFileProcessor.WriteValueOf("FolderIndex",String.valueOf(iFolderIndex)));
			oCommand.append( oFileProcessor.WriteValueOf("StartPos",String.valueOf(sStartPos)));
			oCommand.append( oFileProcessor.WriteValueOf("NoOfRecordsToFetch",String.valueOf(sNoOfRecordsToFetch)));
			oCommand.append( oFileProcessor.WriteValueOf("OrderBy",String.valueOf(sOrderBy)));
			oCommand.append( oFileProcessor.WriteValueOf("SortOrder",String.valueOf(cSortOrder)));
			oCommand.append( oFileProcessor.WriteValueOf("DataAlsoFlag",String.valueOf(cDataAlsoFlag)));
			
			oCommand.append( oFileProcessor.CloseInputFile() );
		
			oFileProcessor.WriteFile( oCommand.toString() );
			InputOutputStream oData = new InputOutputStream( jtsConnect.getInputStream(), jtsConnect.getOutputStream());

			oData.writeObject(oCommand.toString());
			oData.flush();
			String sResponseFromServer = oData.readObject();

			XMLParser 	oParser = new XMLParser(sResponseFromServer);

			iErrorCode	= oParser.getErrorCode();
			sErrorMsg	= oParser.getErrorMessage();

			if(iErrorCode == 0
			   || Math.abs(iErrorCode) >= 50000)
			{
			    oResult.copy(new JPDBInteger(oParser.getErrorCode(), sErrorMsg));
			if(oResult.value == 0)
			{
				// A missing or non-numeric count makes the parse throw, which is reported as -1000
				// with nothing further copied.
				oNoOfRecordsFetched.copy(JPDBShort.parseShort(oParser.getValueOf("NoOfRecordsFetched")));
				oTotalNoOfRecords.copy(JPDBShort.parseShort(oParser.getValueOf("TotalNoOfRecords")));
				// The parser is asked for exactly the count the server reported as fetched, so the
				// list length follows NoOfRecordsFetched.
				Enumeration oEnum = oParser.getDocumentList(oNoOfRecordsFetched.value).elements();
				// The caller's vector is cleared only after the counts parse, so a bad reply
				// leaves the old list in place.
				oDocuments.removeAllElements();	
				
				while (oEnum.hasMoreElements())
				{
					oDocuments.addElement( (JPDBDocumentProperty)oEnum.nextElement());
				}	
			}
			}
		}
		catch(IOException ioException)
		{
			iErrorCode 	 = -1006;
			sErrorMsg 	 = "Connection Lost.";
			jtsConnect.connectStatus = false;
		}
		catch(Exception e)
		{
			iErrorCode 	 = -1000;
			sErrorMsg 	 = e.toString();
		}
		finally
		{
			if(( Math.abs(iErrorCode) < 1100 )  && ( Math.abs(iErrorCode) > 0))
				throw new JtsException( iErrorCode, sErrorMsg );
		}
		
		
	}


	/** NGOChangeDocumentProperty
	 * 
	 * @param sEngineName String
	 * @param iSessionId int
	 * @param sGroupIndex short
	 * @param oResult <font color="#CC0000">JPDBInteger</font>
	 * @param oDocuProp <font color="#CC0000">JPDBDocumentProperty</font>
	 * 
	 * 
	 * @exception JtsException
	 */
	public void NGOChangeDocumentProperty( String sEngineName,int iSessionId, 
									short sGroupIndex,JPDBInteger oResult,
									JPDBDocumentProperty oDocuProp )
	    throws Jdts.excp.JtsException
	{

		String 		sName 		= new String("NGOChangeDocumentProperty");
		XMLFileProcessor    oFileProcessor = new XMLFileProcessor();
		StringBuffer		oCommand    = new StringBuffer();

		oCommand.append(oFileProcessor.CreateInputFile(sName));

		int 	iErrorCode	= 0;
		String 	sErrorMsg	= new String();

		try
		{   
			oCommand.append ( oFileProcessor.WriteConnectInfo (sEngineName, iSessionId));
			
			oCommand.append( oFileProcessor.WriteValueOf("GroupIndex",String.valueOf(sGroupIndex)));			
			oCommand.append( oFileProcessor.WriteDocumentProperty( oDocuProp ));
			
			oCommand.append( oFileProcessor.CloseInputFile() );
		
			oFileProcessor.WriteFile( oCommand.toString() );
			
			InputOutputStream oData = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());

			oData.writeObject(oCommand.toString());
			oData.flush();
			String sResponseFromServer = oData.readObject();

			XMLParser 	oParser = new XMLParser(sResponseFromServer);

			iErrorCode	= oParser.getErrorCode();
			sErrorMsg	= oParser.getErrorMessage();

	    	if(iErrorCode == 0
	       		|| Math.abs(iErrorCode) >= 50000)
			{
				oResult.copy(new JPDBInteger(oParser.getErrorCode(),sErrorMsg));
				if(oResult.value == 0)
					oDocuProp.copy(oParser.getDocumentProperty());
			}
		}
		catch(IOException ioException)
		{
			iErrorCode 	 = -1006;
			sErrorMsg 	 = "Connection Lost.";
			jtsConnect.connectStatus = false;
		}
		catch(Exception e)
		{
			iErrorCode 	 = -1000;
			sErrorMsg 	 = e.toString();
		}
		finally
		{
			if(( Math.abs(iErrorCode) < 1100 )  && ( Math.abs(iErrorCode) > 0))
				throw new JtsException( iErrorCode, sErrorMsg );
		}

	}

	
	/** NGOChangeCabinetProperty
	 * 
	 * @param sEngineName String
	 * @param iSessionId int
	 * @param oResult <font color="#CC0000">JPDBInteger</font>
	 * @param oCabinetProp <font color="#CC0000">JPDBCabinetProperty</font>
	 * 
	 * 
	 * @exception JtsException
	 */
	public void NGOChangeCabinetProperty( String sEngineName,
											int iSessionId, JPDBInteger oResult,
											JPDBCabinetProperty oCabinetProp )
	    throws Jdts.excp.JtsException
	{

		String 		sName 		= new String("NGOChangeCabinetProperty");
		XMLFileProcessor    oFileProcessor = new XMLFileProcessor();
		StringBuffer		oCommand    = new StringBuffer();

		oCommand.append(oFileProcessor.CreateInputFile(sName));

		int 	iErrorCode	= 0;
		String 	sErrorMsg	= new String();

		try
		{   
			oCommand.append ( oFileProcessor.WriteConnectInfo (sEngineName, iSessionId));

			oCommand.append( oFileProcessor.WriteCabinetProperty ( oCabinetProp ));
			
			oCommand.append( oFileProcessor.CloseInputFile());
		
			oFileProcessor.WriteFile( oCommand.toString() );
			
			InputOutputStream oData = new InputOutputStream( jtsConnect.getInputStream(), jtsConnect.getOutputStream());

			oData.writeObject(oCommand.toString());
			oData.flush();
			String sResponseFromServer = oData.readObject();

			XMLParser 	oParser = new XMLParser(sResponseFromServer);

			iErrorCode	= oParser.getErrorCode();
			sErrorMsg	= oParser.getErrorMessage();

	    	if(iErrorCode == 0
	       		|| Math.abs(iErrorCode) >= 50000)
			{
				oResult.copy(new JPDBInteger(oParser.getErrorCode(),sErrorMsg));
				if(oResult.value == 0)
					oCabinetProp.copy(oParser.getCabinetProperty());
			}
		}
		catch(IOException ioException)
		{
			iErrorCode 	 = -1006;
			sErrorMsg 	 = "Connection Lost.";
			jtsConnect.connectStatus = false;
		}
		catch(Exception e)
		{
			iErrorCode 	 = -1000;
			sErrorMsg 	 = e.toString();
		}
		finally
		{
			if(( Math.abs(iErrorCode) < 1100 )  && ( Math.abs(iErrorCode) > 0))
				throw new JtsException( iErrorCode, sErrorMsg );
		}

	}

	
	/**
	 * Fetches one page of annotation groups. iLastPageNo and iLastNoteIndex are sent as PageNo and
	 * PreviousAnnotationIndex, so paging continues after the last group returned.
	 */
	public void NGOGetAnnotationGroupList(String sEngineName,int iSessionId,
						  int iDocIndex, int iLastPageNo, int iLastNoteIndex,
						  short sNoOfRecordsToFetch, BigDecimal dVersionNo,
						  JPDBShort oNoOfRecordsFetched, JPDBShort oTotalNoOfRecords,
						  JPDBInteger oResult, Vector oAnnotationGroup)
		throws Jdts.excp.JtsException
	{

    	String 				sName 		= new String("NGOGetAnnotationGroupList");
		XMLFileProcessor    oFileProcessor = new XMLFileProcessor();
		StringBuffer		oCommand    = new StringBuffer();

		oCommand.append(oFileProcessor.CreateInputFile(sName));

		int		iErrorCode	= 0;
		String 	sErrorMsg	= new String();

		try
		{   
            		oCommand.append ( oFileProcessor.WriteConnectInfo (sEngineName, iSessionId));                
            		oCommand.append( oFileProcessor.WriteValueOf("DocumentIndex",String.valueOf(iDocIndex)));            		
			oCommand.append( oFileProcessor.WriteValueOf("PageNo",String.valueOf(iLastPageNo)));            		
			
			// version number is sent with a single digit after the decimal point
			String sVersionNo = dVersionNo.setScale(1, java.math.RoundingMode.DOWN).toString();
            		// The string is cut one character after the first '.'. For example, 2.35
            		// becomes "2.3", and 12 is sent as "12.0". A null dVersionNo throws, giving -1000.
            		oCommand.append( oFileProcessor.WriteValueOf("VersionNo",sVersionNo.substring(0,sVersionNo.indexOf(".")+2)));            		
            		oCommand.append( oFileProcessor.WriteValueOf("PreviousAnnotationIndex",String.valueOf(iLastNoteIndex)));            		
			oCommand.append( oFileProcessor.WriteValueOf("NoOfRecordsToFetch",String.valueOf(sNoOfRecordsToFetch)));            		
			oCommand.append( oFileProcessor.CloseInputFile()); 		 
            	 
			oFileProcessor.WriteFile( oCommand.toString() );
			InputOutputStream oData = new InputOutputStream( jtsConnect.getInputStream()
												, jtsConnect.getOutputStream());

			oData.writeObject(oCommand.toString());
			oData.flush();
			String sResponseFromServer = oData.readObject();

			XMLParser 	oParser = new XMLParser(sResponseFromServer);

			iErrorCode	= oParser.getErrorCode();
			sErrorMsg	= oParser.getErrorMessage();

			if(iErrorCode == 0
			   || Math.abs(iErrorCode) >= 50000)
			{
			    oResult.copy(new JPDBInteger(oParser.getErrorCode(), sErrorMsg));
				if(oResult.value == 0)
				{
					oNoOfRecordsFetched.copy(JPDBShort.parseShort(oParser.getValueOf("NoOfRecordsFetched")));
					oTotalNoOfRecords.copy(JPDBShort.parseShort(oParser.getValueOf("TotalNoOfRecords")));
					// The second argument is passed as 0 here, in the same way as in
					// NGOSetAnnotations.
					Enumeration oEnum = oParser.getAnnotationGroupList(oNoOfRecordsFetched.value,0).elements();
					// Old entries are removed only on success, so the vector then holds just this
					// page.
					oAnnotationGroup.removeAllElements();	
					
					while (oEnum.hasMoreElements())
					{
						oAnnotationGroup.addElement( (JPDBAnnotationGroupProperty)oEnum.nextElement());
					}	
				}
			}
		}
		catch(IOException ioException)
		{
			iErrorCode 	 = -1006;
			sErrorMsg 	 = "Connection Lost.";
			jtsConnect.connectStatus = false;
		}
		catch(Exception e)
		{
			iErrorCode 	 = -1000;
			sErrorMsg 	 = e.toString();
		}
		finally
		{
			if(( Math.abs(iErrorCode) < 1100 )  && ( Math.abs(iErrorCode) > 0))
				throw new JtsException( iErrorCode, sErrorMsg );
		}
	}
	


    /**
     * Moves a document to another folder. Image indexes are given as a '#'-separated string, and
     * on success oDocuProp receives the moved document.
     */
    public void NGOMoveDocument(String sEngineName, int iSessionId,
                        String sCurrentDateTime, int iDocIndex, int iDestFolderIndex,
                        String sImageIndexes, JPDBInteger oResult, JPDBDocumentProperty oDocuProp)
		throws Jdts.excp.JtsException
	{

		String 		sName 		= new String("NGOMoveDocument");
		XMLFileProcessor    oFileProcessor = new XMLFileProcessor();
		StringBuffer		oCommand    = new StringBuffer();
        
		oCommand.append(oFileProcessor.CreateInputFile(sName));

		int 	iErrorCode	= 0;
		String 	sErrorMsg	= new String();

		try
		{   
            		oCommand.append ( oFileProcessor.WriteConnectInfo (sEngineName, iSessionId));
            
			oCommand.append( oFileProcessor.WriteValueOf("CurrentDateTime",sCurrentDateTime));
			oCommand.append( oFileProcessor.WriteValueOf("DocumentIndex",String.valueOf(iDocIndex)));
			oCommand.append( oFileProcessor.WriteValueOf("DestFolderIndex",String.valueOf(iDestFolderIndex)));
			
			// image indexes are separated by '#'
			StringTokenizer oImageInfo = new StringTokenizer(sImageIndexes,"#");
			// Each token becomes its own ImageIndex element, in the order given.
			while (oImageInfo.hasMoreTokens())
				oCommand.append( oFileProcessor.WriteValueOf("ImageIndex",oImageInfo.nextToken() ));

			oCommand.append( oFileProcessor.CloseInputFile() 
			);
		

			oFileProcessor.WriteFile( oCommand.toString() );
			InputOutputStream oData = new InputOutputStream
											(jtsConnect.getInputStream()
												, jtsConnect.getOutputStream());

			oData.writeObject(oCommand.toString());
			oData.flush();
			String sResponseFromServer = oData.readObject();

			XMLParser 	oParser = new XMLParser(sResponseFromServer);

			iErrorCode	= oParser.getErrorCode();
			sErrorMsg	= oParser.getErrorMessage();

			if(iErrorCode == 0
			   || Math.abs(iErrorCode) >= 50000)
                {
				oResult.copy(new JPDBInteger(oParser.getErrorCode(),sErrorMsg));
				if(oResult.value == 0)
					oDocuProp.copy(oParser.getDocumentProperty());
                }
		}
		catch(IOException ioException)
		{
			iErrorCode 	 = -1006;
			sErrorMsg 	 = "Connection Lost.";
			jtsConnect.connectStatus = false;
		}
		catch(Exception e)
		{
			iErrorCode 	 = -1000;
			sErrorMsg 	 = e.toString();
		}
		finally
		{
			if(( Math.abs(iErrorCode) < 1100 )  && ( Math.abs(iErrorCode) > 0))
				throw new JtsException( iErrorCode, sErrorMsg );
		}

	}


	
	/**
	 * Copies a document to another folder, with the same image index format as NGOMoveDocument. On
	 * success, oDocuProp holds the document the server returns.
	 */
	public void NGOCopyDocument( String sEngineName,int iSessionId,
	                        String sCurrentDateTime, int iDocIndex, int iDestFolderIndex,
                        	String sImageIndexes, JPDBInteger oResult, JPDBDocumentProperty oDocuProp)
		throws Jdts.excp.JtsException
	{

		String		sName 		= new String("NGOCopyDocument");
		XMLFileProcessor    oFileProcessor 	= new XMLFileProcessor();
		StringBuffer		oCommand    	= new StringBuffer();
		
		oCommand.append(oFileProcessor.CreateInputFile(sName));

		int		iErrorCode	= 0;
		String 	sErrorMsg	= new String();

		try
		{   
			oCommand.append ( oFileProcessor.WriteConnectInfo (sEngineName, iSessionId));
							
			oCommand.append( oFileProcessor.WriteValueOf("CurrentDateTime",sCurrentDateTime));
			oCommand.append( oFileProcessor.WriteValueOf("DocumentIndex",String.valueOf(iDocIndex)));
			oCommand.append( oFileProcessor.WriteValueOf("DestFolderIndex",String.valueOf(iDestFolderIndex)));
			
			// image indexes are separated by '#'
			StringTokenizer oImageInfo = new StringTokenizer(sImageIndexes,"#");
			while (oImageInfo.hasMoreTokens())
				oCommand.append( oFileProcessor.WriteValueOf("ImageIndex",oImageInfo.nextToken() ));
			
			oCommand.append( oFileProcessor.CloseInputFile() 
				);
		
			oFileProcessor.WriteFile( oCommand.toString() );

			InputOutputStream oData = new InputOutputStream
											(jtsConnect.getInputStream()
												, jtsConnect.getOutputStream());

			oData.writeObject(oCommand.toString());
			oData.flush();
			String sResponseFromServer = oData.readObject();

			XMLParser 	oParser = new XMLParser(sResponseFromServer);

			iErrorCode	= oParser.getErrorCode();
			sErrorMsg	= oParser.getErrorMessage();

			if(iErrorCode == 0
			   || Math.abs(iErrorCode) >= 50000)
                        {
				oResult.copy(new JPDBInteger(oParser.getErrorCode(),sErrorMsg));
				if(oResult.value == 0)
					oDocuProp.copy(oParser.getDocumentProperty());
                        }
		}
		catch(IOException ioException)
		{
			iErrorCode 	 = -1006;
			sErrorMsg 	 = "Connection Lost.";
			jtsConnect.connectStatus = false;
		}
		catch(Exception e)
		{
			iErrorCode 	 = -1000;
			sErrorMsg 	 = e.toString();
		}
		finally
		{
			if(( Math.abs(iErrorCode) < 1100 )  && ( Math.abs(iErrorCode) > 0))
				throw new JtsException( iErrorCode, sErrorMsg );
		}

	}



	/**
	 * Adds one annotation group to the document. On success, oAnnotationGroup is replaced by the
	 * server's copy, which may carry values the server assigned.
	 */
	public void NGOAddAnnotation(String sEngineName, int iSessionId,
								int iDocIndex, JPDBInteger oResult,
								JPDBAnnotationGroupProperty oAnnotationGroup)
		throws Jdts.excp.JtsException
	{

		String 			sName 		= new String("NGOAddAnnotation");
		XMLFileProcessor    	oFileProcessor 	= new XMLFileProcessor();
		StringBuffer		oCommand    	= new StringBuffer();

		oCommand.append(oFileProcessor.CreateInputFile(sName));

		int 	iErrorCode	= 0;
		String 	sErrorMsg	= new String();

		try
		{   
            		oCommand.append ( oFileProcessor.WriteConnectInfo (sEngineName, iSessionId));
            		oCommand.append( oFileProcessor.WriteValueOf("DocumentIndex",String.valueOf(iDocIndex)));
            		oCommand.append( oFileProcessor.WriteAnnotationGroupProperty( oAnnotationGroup));
            
			oCommand.append( oFileProcessor.CloseInputFile());
		
			oFileProcessor.WriteFile( oCommand.toString() );
            
			InputOutputStream oData = new InputOutputStream(jtsConnect.getInputStream()
												, jtsConnect.getOutputStream());

			oData.writeObject(oCommand.toString());
			oData.flush();
			String sResponseFromServer = oData.readObject();

			XMLParser 	oParser = new XMLParser(sResponseFromServer);

			iErrorCode	= oParser.getErrorCode();
			sErrorMsg	= oParser.getErrorMessage();

			if(iErrorCode == 0
			   || Math.abs(iErrorCode) >= 50000)
            			{
				oResult.copy(new JPDBInteger(oParser.getErrorCode(),sErrorMsg));
				if(oResult.value == 0)
				{
                			oAnnotationGroup.copy( oParser.getAnnotationGroupProperty());
				}
            			}
		}
		catch(IOException ioException)
		{
			iErrorCode 	 = -1006;
			sErrorMsg 	 = "Connection Lost.";
			jtsConnect.connectStatus = false;
		}
		catch(Exception e)
		{
			iErrorCode 	 = -1000;
			sErrorMsg 	 = e.toString();
		}
		finally
		{
			if(( Math.abs(iErrorCode) < 1100 )  && ( Math.abs(iErrorCode) > 0))
				throw new JtsException( iErrorCode, sErrorMsg );
		}
	}

	/**
	 * Sends the whole set of annotation groups for the document. On success, the vector is
	 * refilled with the groups the server returns.
	 */
	public void NGOSetAnnotations(String sEngineName, int iSessionId,
								int iDocIndex, JPDBInteger oResult,
								Vector oAnnotationGroup)
		throws Jdts.excp.JtsException
	{

		String 			sName 		= new String("NGOSetAnnotations");
		XMLFileProcessor    	oFileProcessor 	= new XMLFileProcessor();
		StringBuffer		oCommand    	= new StringBuffer();

		oCommand.append(oFileProcessor.CreateInputFile(sName));

		int 	iErrorCode	= 0;
		String 	sErrorMsg	= new String();

		try
		{   
            oCommand.append ( oFileProcessor.WriteConnectInfo (sEngineName, iSessionId));
            oCommand.append( oFileProcessor.WriteValueOf("DocumentIndex",String.valueOf(iDocIndex)));
            oCommand.append( oFileProcessor.StartTag("AnnotationGroups"));
			// Every element must be a JPDBAnnotationGroupProperty, or the cast fails with -1000.
			for(int i=0; i<oAnnotationGroup.size();i++)
			{
               	oCommand.append( oFileProcessor.WriteAnnotationGroupProperty( (JPDBAnnotationGroupProperty ) oAnnotationGroup.elementAt(i)));
			}     		
			oCommand.append( oFileProcessor.EndTag("AnnotationGroups"));
            oCommand.append( oFileProcessor.CloseInputFile());
		
			oFileProcessor.WriteFile( oCommand.toString() );
            
			InputOutputStream oData = new InputOutputStream(jtsConnect.getInputStream()
												, jtsConnect.getOutputStream());

			oData.writeObject(oCommand.toString());
			oData.flush();
			String sResponseFromServer = oData.readObject();

			XMLParser 	oParser = new XMLParser(sResponseFromServer);

			iErrorCode	= oParser.getErrorCode();
			sErrorMsg	= oParser.getErrorMessage();

			if(iErrorCode == 0
			   || Math.abs(iErrorCode) >= 50000)
            {
				oResult.copy(new JPDBInteger(oParser.getErrorCode(),sErrorMsg));
				if(oResult.value == 0)
				{
					// The count comes from the number of AnnotationGroup fields in the reply
					// rather than from a count value. It is cast to short, so more than 32767
					// groups would wrap.
					Enumeration oEnum = oParser.getAnnotationGroupList((short)oParser.getNoOfFields("AnnotationGroup"),0).elements();
					// The vector is cleared only once the reply list is built, so a failed call
					// leaves the caller's groups untouched.
					oAnnotationGroup.removeAllElements();	
					
					while (oEnum.hasMoreElements())
					{
						oAnnotationGroup.addElement( (JPDBAnnotationGroupProperty)oEnum.nextElement());
					}	
				}
            }
		}
		catch(IOException ioException)
		{
			iErrorCode 	 = -1006;
			sErrorMsg 	 = "Connection Lost.";
			jtsConnect.connectStatus = false;
		}
		catch(Exception e)
		{
			iErrorCode 	 = -1000;
			sErrorMsg 	 = e.toString();
		}
		finally
		{
			if(( Math.abs(iErrorCode) < 1100 )  && ( Math.abs(iErrorCode) > 0))
				throw new JtsException( iErrorCode, sErrorMsg );
		}
	}

	/**
	 * Moves a folder under another folder. On success, oFolderProp receives the server's folder
	 * properties.
	 */
	public void NGOMoveFolder( String sEngineName,int iSessionId,
	                        String sCurrentDateTime, int iFolderIndex, int iDestFolderIndex,
                        	JPDBInteger oResult, JPDBFolderProperty oFolderProp )
		throws Jdts.excp.JtsException
	{

		String		sName 		= new String("NGOMoveFolder");
		XMLFileProcessor    oFileProcessor 	= new XMLFileProcessor();
		StringBuffer		oCommand    	= new StringBuffer();
		
		oCommand.append(oFileProcessor.CreateInputFile(sName));

		int		iErrorCode	= 0;
		String 	sErrorMsg	= new String();

		try
		{   
			oCommand.append ( oFileProcessor.WriteConnectInfo (sEngineName, iSessionId));
			
			oCommand.append( oFileProcessor.WriteValueOf("CurrentDateTime",sCurrentDateTime));
			oCommand.append( oFileProcessor.WriteValueOf("FolderIndex",String.valueOf(iFolderIndex)));
			oCommand.append( oFileProcessor.WriteValueOf("DestFolderIndex",String.valueOf(iDestFolderIndex)));
			
			oCommand.append( oFileProcessor.CloseInputFile() );
		
			oFileProcessor.WriteFile( oCommand.toString() );
		
			InputOutputStream oData = new InputOutputStream( jtsConnect.getInputStream(), jtsConnect.getOutputStream());

			oData.writeObject(oCommand.toString());
			oData.flush();
			String sResponseFromServer = oData.readObject();

			XMLParser 	oParser = new XMLParser(sResponseFromServer);

			iErrorCode	= oParser.getErrorCode();
			sErrorMsg	= oParser.getErrorMessage();

			if(iErrorCode == 0
			   || Math.abs(iErrorCode) >= 50000)
			{
				oResult.copy(new JPDBInteger(oParser.getErrorCode(),sErrorMsg));
				if(oResult.value == 0)
					oFolderProp.copy( oParser.getFolderProperty());
			}
		}
		catch(IOException ioException)
		{
			iErrorCode 	 = -1006;
			sErrorMsg 	 = "Connection Lost.";
			jtsConnect.connectStatus = false;
		}
		catch(Exception e)
		{
			iErrorCode 	 = -1000;
			sErrorMsg 	 = e.toString();
		}
		finally
		{
			if(( Math.abs(iErrorCode) < 1100 )  && ( Math.abs(iErrorCode) > 0))
				throw new JtsException( iErrorCode, sErrorMsg );
		}

	}



	public void NGOCopyFolder(String ipAddress, int portNo, String currentDateTime, int folderIndex, int destFolderIndex, JPDBInteger result, JPDBFolderProperty folderProperty)
	throws JtsException
	{
		String funcName = new String("NGOCopyFolder");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer xmlString = new StringBuffer();
		xmlString.append(xmlFile.CreateInputFile(funcName));
		int errorCode=0;
		String errorMessage=new String();
		try 
		{
			xmlString.append(xmlFile.WriteConnectInfo(ipAddress, portNo));
			xmlString.append(xmlFile.WriteValueOf("CurrentDateTime", currentDateTime));
			xmlString.append(xmlFile.WriteValueOf("FolderIndex", String.valueOf(folderIndex)));
			xmlString.append(xmlFile.WriteValueOf("DestFolderIndex", String.valueOf(destFolderIndex)));
			xmlString.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(xmlString.toString());
			InputOutputStream cis = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			cis.writeObject(xmlString.toString());
			cis.flush();
			String ipXmlStr = (String) cis.readObject();
			XMLParser parser = new XMLParser(ipXmlStr);
			errorCode = parser.getErrorCode();
			errorMessage = parser.getErrorMessage();
			if (errorCode==0 || Math.abs(errorCode)>=50000)
			{
				result.copy(new JPDBInteger(parser.getErrorCode(), errorMessage));
				if(result.value==0)
					folderProperty.copy( parser.getFolderProperty() );
			}
		} 
		catch(java.io.IOException ex)
		{
			errorCode = -1006;
			errorMessage = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} 
		catch (Exception ex)
		{
			errorCode = -1000;
			errorMessage = ex.toString();
		} 
		finally
		{
			if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0) throw new JtsException(errorCode, errorMessage);
		}
	}

	public void NGOPurgeLog(String ipAddress, int portNo, String actionId, String actionLogId, String groupUserIndex, String objectIndex, char objectType, char groupUserFlag, String dateFrom, String dateTo, JPDBInteger result)
	throws JtsException
	{
		String funcName = new String("NGOPurgeLog");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer xmlString = new StringBuffer();
		xmlString.append(xmlFile.CreateInputFile(funcName));
		int errorCode=0;
		String errorMessage=new String();
		try 
		{
			xmlString.append(xmlFile.WriteConnectInfo(ipAddress, portNo));
			StringTokenizer st = new StringTokenizer(actionId, "#");
			xmlString.append( xmlFile.StartTag("ActionIds"));
			while ( st.hasMoreTokens() )
			{
				xmlString.append(xmlFile.WriteValueOf("ActionId", st.nextToken()));
			}
			xmlString.append( xmlFile.EndTag("ActionIds"));
			st = new StringTokenizer(actionLogId, "#");
			xmlString.append( xmlFile.StartTag("ActionLogIds"));
			while ( st.hasMoreTokens() )
			{
				xmlString.append(xmlFile.WriteValueOf("ActionLogId", st.nextToken()));
			}
			xmlString.append( xmlFile.EndTag("ActionLogIds"));
			st = new StringTokenizer(groupUserIndex, "#");
			xmlString.append( xmlFile.StartTag("GroupUserIds"));
			while ( st.hasMoreTokens() )
			{
				xmlString.append(xmlFile.WriteValueOf("GroupUserIndex", st.nextToken()));
			}
			xmlString.append( xmlFile.EndTag("GroupUserIds"));
			xmlString.append(xmlFile.WriteValueOf("GroupUserFlag", String.valueOf(groupUserFlag)));
			st = new StringTokenizer(objectIndex, "#");
			xmlString.append( xmlFile.StartTag("ObjectIds"));
			while ( st.hasMoreTokens() )
			{
				xmlString.append(xmlFile.WriteValueOf("ObjectIndex", st.nextToken()));
			}
			xmlString.append( xmlFile.EndTag("ObjectIds") );
			xmlString.append(xmlFile.WriteValueOf("ObjectType", String.valueOf(objectType)));
			xmlString.append(xmlFile.WriteValueOf("DateFrom", dateFrom));
			xmlString.append(xmlFile.WriteValueOf("DateTo", dateTo));
			xmlString.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(xmlString.toString());
			InputOutputStream cis = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			cis.writeObject(xmlString.toString());
			cis.flush();
			String ipXmlStr = (String) cis.readObject();
			XMLParser parser = new XMLParser(ipXmlStr);
			errorCode = parser.getErrorCode();
			errorMessage = parser.getErrorMessage();
			if (errorCode!=0 && Math.abs(errorCode)<50000)	return;
			result.copy(new JPDBInteger(parser.getErrorCode(), errorMessage));
		} 
		catch(java.io.IOException ex)
		{
			errorCode = -1006;
			errorMessage = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} 
		catch (Exception ex)
		{
			errorCode = -1000;
			errorMessage = ex.toString();
		} 
		finally
		{
			if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0) throw new JtsException(errorCode, errorMessage);
		}
	}

	public void NGOFetchLog(String ipAddress, int portNo, String actionLogId, String groupUserIndex, char groupUserFlag, String objectIndex, char objectType, JPDBInteger noOfEntries, JPDBInteger result, Vector auditList)
	throws JtsException
	{
		String funcName = new String("NGOFetchLog");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer xmlString = new StringBuffer();
		xmlString.append(xmlFile.CreateInputFile(funcName));
		int errorCode=0;
		String errorMessage=new String();
		try 
		{
			xmlString.append(xmlFile.WriteConnectInfo(ipAddress, portNo));
			StringTokenizer st = new StringTokenizer(actionLogId, "#");
			xmlString.append( xmlFile.StartTag("ActionLogIds"));
			while ( st.hasMoreTokens() )
			{
				   xmlString.append(xmlFile.WriteValueOf("ActionLogId", st.nextToken()));
			}
			xmlString.append( xmlFile.EndTag("ActionLogIds"));
			st = new StringTokenizer(groupUserIndex, "#");
			xmlString.append( xmlFile.StartTag("GroupUserIds"));
			while ( st.hasMoreTokens() )
			{
		     	xmlString.append(xmlFile.WriteValueOf("GroupUserIndex", st.nextToken()));
			}
			xmlString.append( xmlFile.EndTag("GroupUserIds"));
			xmlString.append(xmlFile.WriteValueOf("GroupUserFlag", String.valueOf(groupUserFlag)));
			st = new StringTokenizer(objectIndex, "#");
			xmlString.append( xmlFile.StartTag("ObjectIds"));
			while ( st.hasMoreTokens() )
			{
				xmlString.append(xmlFile.WriteValueOf("ObjectIndex", st.nextToken()));
			}
			xmlString.append( xmlFile.EndTag("ObjectIds") );
			xmlString.append(xmlFile.WriteValueOf("ObjectType", String.valueOf(objectType)));
			xmlString.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(xmlString.toString());
			InputOutputStream cis = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			cis.writeObject(xmlString.toString());
			cis.flush();
			String ipXmlStr = (String) cis.readObject();
			XMLParser parser = new XMLParser(ipXmlStr);
			errorCode = parser.getErrorCode();
			errorMessage = parser.getErrorMessage();
			if (errorCode!=0 && Math.abs(errorCode)<50000)	return;
			result.copy(new JPDBInteger(parser.getErrorCode(), errorMessage));
			if(result.value==0)
			{
				noOfEntries.copy(JPDBInteger.parseInt(parser.getValueOf("NoOfEntries")));
				Enumeration l = parser.getAuditLog((short) noOfEntries.value).elements();
				auditList.removeAllElements();
				while(l.hasMoreElements())	auditList.addElement((JPDBAuditLog) l.nextElement());
			}
		} 
		catch(java.io.IOException ex)
		{
			errorCode = -1006;
			errorMessage = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} 
		catch (Exception ex)
		{
			errorCode = -1000;
			errorMessage = ex.toString();
		} 
		finally
		{
			if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0) throw new JtsException(errorCode, errorMessage);
		}
	}

	public void NGODeleteReferences(String ipAddress, int portNo, String currentDateTime, int folderIndex, char objectType, char deleteAll, String objectIndexes, JPDBInteger result)
	throws JtsException
	{
		String funcName = new String("NGODeleteReferences");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer xmlString = new StringBuffer();
		xmlString.append(xmlFile.CreateInputFile(funcName));
		int errorCode=0;
		String errorMessage=new String();
		try 
		{
			xmlString.append(xmlFile.WriteConnectInfo(ipAddress, portNo));
			xmlString.append(xmlFile.WriteValueOf("CurrentDateTime", currentDateTime));
			xmlString.append(xmlFile.WriteValueOf("FolderIndex", String.valueOf(folderIndex)));
			xmlString.append(xmlFile.WriteValueOf("ObjectType", String.valueOf(objectType)));
			xmlString.append(xmlFile.WriteValueOf("DeleteAll", String.valueOf(deleteAll)));
			StringTokenizer st = new StringTokenizer(objectIndexes, "#");
			while(st.hasMoreTokens()) xmlString.append(xmlFile.WriteValueOf("ObjectIndex", st.nextToken()));
			xmlString.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(xmlString.toString());
			InputOutputStream cis = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			cis.writeObject(xmlString.toString());
			cis.flush();
			String ipXmlStr = (String) cis.readObject();
			XMLParser parser = new XMLParser(ipXmlStr);
			errorCode = parser.getErrorCode();
			errorMessage = parser.getErrorMessage();
			if (errorCode!=0 && Math.abs(errorCode)<50000)	return;
			result.copy(new JPDBInteger(parser.getErrorCode(), errorMessage));
		} 
		catch(java.io.IOException ex)
		{
			errorCode = -1006;
			errorMessage = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} 
		catch (Exception ex)
		{
			errorCode = -1000;
			errorMessage = ex.toString();
		} 
		finally
		{
			if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0) throw new JtsException(errorCode, errorMessage);
		}
	}

	public void NGORegisterServices(String ipAddress, int portNo, JPDBServiceProperty serviceProp, JPDBInteger result)
	throws JtsException
	{
		String funcName = new String("NGORegisterServices");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer xmlString = new StringBuffer();
		xmlString.append(xmlFile.CreateInputFile(funcName));
		int errorCode=0;
		String errorMessage=new String();
		try 
		{
			xmlString.append(xmlFile.WriteConnectInfo(ipAddress, portNo));
			xmlString.append(xmlFile.WriteServiceProperty(serviceProp));
			xmlString.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(xmlString.toString());
			InputOutputStream cis = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			cis.writeObject(xmlString.toString());
			cis.flush();
			String ipXmlStr = (String) cis.readObject();
			XMLParser parser = new XMLParser(ipXmlStr);
			errorCode = parser.getErrorCode();
			errorMessage = parser.getErrorMessage();
			if (errorCode==0 || Math.abs(errorCode)>=50000)
			{
				result.copy(new JPDBInteger(parser.getErrorCode(), errorMessage));
				serviceProp.copy( parser.getServiceProperty() );
			}
		} 
		catch(java.io.IOException ex)
		{
			errorCode = -1006;
			errorMessage = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} 
		catch (Exception ex)
		{
			errorCode = -1000;
			errorMessage = ex.toString();
		} 
		finally
		{
			if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0) throw new JtsException(errorCode, errorMessage);
		}
	}

	public void NGOGetServices(String ipAddress, int portNo, JPDBShort noOfEntries, JPDBInteger result, Vector serviceList)
	throws JtsException
	{
		String funcName = new String("NGOGetServices");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer xmlString = new StringBuffer();
		xmlString.append(xmlFile.CreateInputFile(funcName));
		int errorCode=0;
		String errorMessage=new String();
		try 
		{
			xmlString.append(xmlFile.WriteConnectInfo(ipAddress, portNo));
			xmlString.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(xmlString.toString());
			InputOutputStream cis = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			cis.writeObject(xmlString.toString());
			cis.flush();
			String ipXmlStr = (String) cis.readObject();
			XMLParser parser = new XMLParser(ipXmlStr);
			errorCode = parser.getErrorCode();
			errorMessage = parser.getErrorMessage();
			if (errorCode!=0 && Math.abs(errorCode)<50000)	return;
			result.copy(new JPDBInteger(parser.getErrorCode(), errorMessage));
			if(result.value==0)
			{
				noOfEntries.copy(JPDBShort.parseShort(parser.getValueOf("NoOfRecords")));
				Enumeration l = parser.getServiceList( noOfEntries.value ).elements();
				serviceList.removeAllElements();
				while(l.hasMoreElements())	serviceList.addElement((JPDBServiceProperty) l.nextElement());
			}
		} 
		catch(java.io.IOException ex)
		{
			errorCode = -1006;
			errorMessage = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} 
		catch (Exception ex)
		{
			errorCode = -1000;
			errorMessage = ex.toString();
		} 
		finally
		{
			if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0) throw new JtsException(errorCode, errorMessage);
		}
	}

	public void NGODeleteServices(String ipAddress, int portNo, short serviceIndex, JPDBInteger result)
	throws JtsException
	{
		String funcName = new String("NGODeleteServices");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer xmlString = new StringBuffer();
		xmlString.append(xmlFile.CreateInputFile(funcName));
		int errorCode=0;
		String errorMessage=new String();
		try 
		{
			xmlString.append(xmlFile.WriteConnectInfo(ipAddress, portNo));
			xmlString.append(xmlFile.WriteValueOf("ServiceIndex", String.valueOf(serviceIndex)));
			xmlString.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(xmlString.toString());
			InputOutputStream cis = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			cis.writeObject(xmlString.toString());
			cis.flush();
			String ipXmlStr = (String) cis.readObject();
			XMLParser parser = new XMLParser(ipXmlStr);
			errorCode = parser.getErrorCode();
			errorMessage = parser.getErrorMessage();
			if (errorCode==0 || Math.abs(errorCode)>=50000)	result.copy(new JPDBInteger(parser.getErrorCode(), errorMessage));
		} 
		catch(java.io.IOException ex)
		{
			errorCode = -1006;
			errorMessage = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} 
		catch (Exception ex)
		{
			errorCode = -1000;
			errorMessage = ex.toString();
		} 
		finally
		{
			if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0) throw new JtsException(errorCode, errorMessage);
		}
	}

	public void NGOModifyServices(String ipAddress, int portNo, JPDBServiceProperty serviceProp, JPDBInteger result)
	throws JtsException
	{
		String funcName = new String("NGOModifyServices");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer xmlString = new StringBuffer();
		xmlString.append(xmlFile.CreateInputFile(funcName));
		int errorCode=0;
		String errorMessage=new String();
		try 
		{
			xmlString.append(xmlFile.WriteConnectInfo(ipAddress, portNo));
			xmlString.append(xmlFile.WriteServiceProperty(serviceProp));
			xmlString.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(xmlString.toString());
			InputOutputStream cis = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			cis.writeObject(xmlString.toString());
			cis.flush();
			String ipXmlStr = (String) cis.readObject();
			XMLParser parser = new XMLParser(ipXmlStr);
			errorCode = parser.getErrorCode();
			errorMessage = parser.getErrorMessage();
			if (errorCode==0 || Math.abs(errorCode)>=50000)	result.copy(new JPDBInteger(parser.getErrorCode(), errorMessage));
		} 
		catch(java.io.IOException ex)
		{
			errorCode = -1006;
			errorMessage = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} 
		catch (Exception ex)
		{
			errorCode = -1000;
			errorMessage = ex.toString();
		} 
		finally
		{
			if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0) throw new JtsException(errorCode, errorMessage);
		}
	}

	public void NGOAddApplicationInfo(String ipAddress, int portNo, JPDBApplicationProperty applicationProperty, JPDBInteger result)
	throws JtsException
	{
		String funcName = new String("NGOAddApplicationInfo");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer xmlString = new StringBuffer();
		xmlString.append(xmlFile.CreateInputFile(funcName));
		int errorCode=0;
		String errorMessage=new String();
		try 
		{
			xmlString.append(xmlFile.WriteConnectInfo(ipAddress, portNo));
			xmlString.append(xmlFile.WriteApplicationProperty(applicationProperty));
			xmlString.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(xmlString.toString());
			InputOutputStream cis = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			cis.writeObject(xmlString.toString());
			cis.flush();
			String ipXmlStr = (String) cis.readObject();
			XMLParser parser = new XMLParser(ipXmlStr);
			errorCode = parser.getErrorCode();
			errorMessage = parser.getErrorMessage();
			if (errorCode==0 || Math.abs(errorCode)>=50000)
			{
				result.copy(new JPDBInteger(parser.getErrorCode(), errorMessage));
				if(result.value==0) applicationProperty.copy( parser.getApplicationProperty() );
			}
		} 
		catch(java.io.IOException ex)
		{
			errorCode = -1006;
			errorMessage = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} 
		catch (Exception ex)
		{
			errorCode = -1000;
			errorMessage = ex.toString();
		} 
		finally
		{
			if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0) throw new JtsException(errorCode, errorMessage);
		}
	}

	public void NGODeleteApplicationInfo(String ipAddress, int portNo, int applicationIndex, JPDBInteger result)
	throws JtsException
	{
		String funcName = new String("NGODeleteApplicationInfo");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer xmlString = new StringBuffer();
		xmlString.append(xmlFile.CreateInputFile(funcName));
		int errorCode=0;
		String errorMessage=new String();
		try 
		{
			xmlString.append(xmlFile.WriteConnectInfo(ipAddress, portNo));
			xmlString.append(xmlFile.WriteValueOf("ApplicationIndex", String.valueOf(applicationIndex)));
			xmlString.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(xmlString.toString());
			InputOutputStream cis = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			cis.writeObject(xmlString.toString());
			cis.flush();
			String ipXmlStr = (String) cis.readObject();
			XMLParser parser = new XMLParser(ipXmlStr);
			errorCode = parser.getErrorCode();
			errorMessage = parser.getErrorMessage();
			if (errorCode==0 || Math.abs(errorCode)>=50000)	result.copy(new JPDBInteger(parser.getErrorCode(), errorMessage));
		} 
		catch(java.io.IOException ex)
		{
			errorCode = -1006;
			errorMessage = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} 
		catch (Exception ex)
		{
			errorCode = -1000;
			errorMessage = ex.toString();
		} 
		finally
		{
			if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0) throw new JtsException(errorCode, errorMessage);
		}
	}

	public void NGOGetApplicationInfoList(String ipAddress, int portNo, char exclusiveFlag, int applicationIndex, JPDBInteger result, Vector applicationList)
	throws JtsException
	{
		String funcName = new String("NGOGetApplicationInfoList");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer xmlString = new StringBuffer();
		xmlString.append(xmlFile.CreateInputFile(funcName));
		int errorCode=0;
		String errorMessage=new String();
		try 
		{
			xmlString.append(xmlFile.WriteConnectInfo(ipAddress, portNo));
			xmlString.append(xmlFile.WriteValueOf("ExclusiveFlag", String.valueOf(exclusiveFlag)));
			xmlString.append(xmlFile.WriteValueOf("ApplicationIndex", String.valueOf(applicationIndex)));
			xmlString.append(xmlFile.WriteValueOf("IconFlag", String.valueOf('Y')));
			xmlString.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(xmlString.toString());
			InputOutputStream cis = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			cis.writeObject(xmlString.toString());
			cis.flush();
			String ipXmlStr = (String) cis.readObject();
			XMLParser parser = new XMLParser(ipXmlStr);
			errorCode = parser.getErrorCode();
			errorMessage = parser.getErrorMessage();
			if (errorCode!=0 && Math.abs(errorCode)<50000)	return;
			result.copy(new JPDBInteger(parser.getErrorCode(), errorMessage));
			if(result.value==0)
			{
				JPDBShort noOfEntries= new JPDBShort();
				noOfEntries.copy(JPDBShort.parseShort(parser.getValueOf("NoOfRecords")));
				Enumeration l = parser.getApplicationList(noOfEntries.value).elements();
				applicationList.removeAllElements();
				while(l.hasMoreElements())	applicationList.addElement((JPDBApplicationProperty) l.nextElement());
			}
		} 
		catch(java.io.IOException ex)
		{
			errorCode = -1006;
			errorMessage = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} 
		catch (Exception ex)
		{
			errorCode = -1000;
			errorMessage = ex.toString();
		} 
		finally
		{
			if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0) throw new JtsException(errorCode, errorMessage);
		}
	}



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
      String strValue = dVersionNo.setScale(1, java.math.RoundingMode.DOWN).toString();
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
      String strValue = dVersionNo.setScale(1, java.math.RoundingMode.DOWN).toString();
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
      String strValue = sVersionNo.setScale(1, java.math.RoundingMode.DOWN).toString();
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

/**
 * Asks the server to check the volume of ImageIndex and stores the returned one-character Flag.
 * Flag is changed only when the reply code is 0.
 */
public void NGOCheckVolume( String ConnectName, int ConnectIndex, int ImageIndex, JPDBChar Flag, JPDBInteger ErrorCode ) throws JtsException
	{
		String RequestMethod = new String( "NGOCheckVolume" );
		XMLFileProcessor FileProc = new XMLFileProcessor();

		StringBuffer RequestString = new StringBuffer();
		RequestString.append( FileProc.CreateInputFile( RequestMethod ) );
		int IErrorCode = 0;
		String SErrorMessage = new String();
		try
		{
			RequestString.append( FileProc.WriteConnectInfo( ConnectName, ConnectIndex ) );
			RequestString.append( FileProc.WriteValueOf( "ImageIndex", String.valueOf( ImageIndex ) ) );
			RequestString.append( FileProc.CloseInputFile() );
			// The request is also written out through the file processor before it is sent. A
			// failure there goes to the same catch blocks as a send failure.
			FileProc.WriteFile( RequestString.toString() );

			// A new stream wrapper is built per call over the shared connection streams. The
			// request is written and flushed before the blocking read, so the server sees the
			// whole request before the reply is awaited.
			InputOutputStream ios = new InputOutputStream( jtsConnect.getInputStream(), jtsConnect.getOutputStream() );
			ios.writeObject( RequestString.toString() );
			ios.flush();
			String ResponseString = ios.readObject();
			XMLParser Parser = new XMLParser( ResponseString );
			IErrorCode = Parser.getErrorCode();
			SErrorMessage = Parser.getErrorMessage();
			// Only a zero code or one whose magnitude is 50000 or more reaches the caller through
			// ErrorCode. Codes from 1 to 1099 are left to the finally block to throw. Codes from
			// 1100 to 49999 fall through with no output changed.
			if ( IErrorCode == 0 || Math.abs( IErrorCode ) >= 50000 )
			{
				ErrorCode.copy( new JPDBInteger( Parser.getErrorCode(), SErrorMessage ) );
				if ( ErrorCode.value == 0 )
				{
					// An empty Flag value makes charAt(0) throw. The generic catch turns that into
					// code -1000, which the finally block then throws.
					Flag.copy( new JPDBChar( Parser.getValueOf( "Flag" ).charAt( 0 ) ) );
					return;
				}
			}

		}
		catch ( IOException ioe )
		{
			// Sending or reading failed, so the connection is marked down before code -1006 is
			// raised from the finally block.
			IErrorCode = -1006;
			SErrorMessage = "Connection Lost.";
			jtsConnect.connectStatus = false;
			return;
		}
		catch ( Exception e )
		{
			// Any other failure, including a malformed reply or an empty value, becomes code -1000
			// carrying the exception text.
			IErrorCode = -1000;
			SErrorMessage = e.toString();
			return;
		}
		finally
		{
			// A nonzero code whose magnitude is below 1100 leaves the method as a JtsException.
			// That includes the local -1006 and -1000 codes, and the throw replaces the pending
			// return. For example, -1006 gives 1006, which is below 1100, so it is thrown. A reply
			// code of -50010 is not thrown here because it was already copied into ErrorCode. A
			// code such as -2000 is neither thrown nor copied, so the caller sees ErrorCode
			// unchanged.
			if ( Math.abs( IErrorCode ) < 1100 && Math.abs( IErrorCode ) > 0 )
			{
				throw new JtsException( IErrorCode, SErrorMessage );
			}
		}
	}

/**
 * Asks whether the connected user is an administrator. IsAdmin receives the first character of the
 * reply value, and only on a zero code.
 */
public void NGOIsAdmin( String ConnectName, int ConnectIndex, JPDBChar IsAdmin, JPDBInteger ErrorCode )
			throws JtsException {
			String RequestMethod = new String( "NGOIsAdmin" );
			XMLFileProcessor FileProc = new XMLFileProcessor();
	
			StringBuffer RequestString = new StringBuffer();
			RequestString.append( FileProc.CreateInputFile( RequestMethod ) );
			int IErrorCode = 0;
			String SErrorMessage = new String();
			try
			{
				RequestString.append( FileProc.WriteConnectInfo( ConnectName, ConnectIndex ) );
				
				RequestString.append( FileProc.CloseInputFile() );
				FileProc.WriteFile( RequestString.toString() );
	
				
				InputOutputStream ios = new InputOutputStream( jtsConnect.getInputStream(), jtsConnect.getOutputStream() );
				ios.writeObject( RequestString.toString() );
				ios.flush();
				String ResponseString = ios.readObject(); 
				XMLParser Parser = new XMLParser( ResponseString );
				IErrorCode = Parser.getErrorCode();
				SErrorMessage = Parser.getErrorMessage();
				if ( IErrorCode == 0 || Math.abs( IErrorCode ) >= 50000 )
				{
					ErrorCode.copy( new JPDBInteger( Parser.getErrorCode(), SErrorMessage ) );
					if ( ErrorCode.value == 0 )
					{
						// As with Flag, an empty IsAdmin value ends in a thrown -1000.
						IsAdmin.copy( new JPDBChar( Parser.getValueOf( "IsAdmin" ).charAt( 0 ) ) );
						return;
					}
				}
	
			}
			catch ( IOException ioe )
			{
				IErrorCode = -1006;
				SErrorMessage = "Connection Lost.";
				jtsConnect.connectStatus = false;
				return;
			}
			catch ( Exception e )
			{
				IErrorCode = -1000;
				SErrorMessage = e.toString();
				return;
			}
			finally
			{
				if ( Math.abs( IErrorCode ) < 1100 && Math.abs( IErrorCode ) > 0 )
				{
					throw new JtsException( IErrorCode, SErrorMessage );
				}
			}
		}

/**
 * Fetches one page of pick-list values for a field, filtered by PrefixString and starting at
 * StartFrom. On success FieldValue is replaced by the returned strings. On any error it keeps its
 * previous contents.
 */
public void NGOPickList( String ConnectName, int ConnectIndex, int DataDefIndex, char ObjectType, int FieldIndex, String PrefixString, short StartFrom, short NoOfRecordsToFetch, JPDBShort NoOfRecordsFetched, JPDBShort TotalNoOfRecords, JPDBInteger ErrorCode, Vector FieldValue )
			throws JtsException {
			String RequestMethod = new String( "NGOPickList" );
			XMLFileProcessor FileProc = new XMLFileProcessor();
	
			StringBuffer RequestString = new StringBuffer();
			RequestString.append( FileProc.CreateInputFile( RequestMethod ) );
			int IErrorCode = 0;
			String SErrorMessage = new String();
			try
			{
				RequestString.append( FileProc.WriteConnectInfo( ConnectName, ConnectIndex ) );
				RequestString.append( FileProc.WriteValueOf( "DataDefIndex", String.valueOf( DataDefIndex ) ) );
				RequestString.append( FileProc.WriteValueOf( "ObjectType", String.valueOf( ObjectType ) ) );
				RequestString.append( FileProc.WriteValueOf( "FieldIndex", String.valueOf( FieldIndex ) ) );
				RequestString.append( FileProc.WriteValueOf( "PrefixString", PrefixString ) );
				RequestString.append( FileProc.WriteValueOf( "StartFrom", String.valueOf( StartFrom ) ) );
				RequestString.append( FileProc.WriteValueOf( "NoOfRecordsToFetch", String.valueOf( NoOfRecordsToFetch ) ) );
				RequestString.append( FileProc.CloseInputFile() );
				FileProc.WriteFile( RequestString.toString() );
	
				
				InputOutputStream ios = new InputOutputStream( jtsConnect.getInputStream(), jtsConnect.getOutputStream() );
				ios.writeObject( RequestString.toString() );
				ios.flush();
				String ResponseString = ios.readObject(); 
				XMLParser Parser = new XMLParser( ResponseString );
				IErrorCode = Parser.getErrorCode();
				SErrorMessage = Parser.getErrorMessage();
				if ( IErrorCode == 0 || Math.abs( IErrorCode ) >= 50000 )
				{
					ErrorCode.copy( new JPDBInteger( Parser.getErrorCode(), SErrorMessage ) );
					if ( ErrorCode.value == 0 )
					{
						// A count that does not fit a short makes the JPDBShort construction fail,
						// which ends in a thrown -1000.
						NoOfRecordsFetched.copy( new JPDBShort( Parser.getValueOf( "NoOfRecordsFetched" ) ) );
						TotalNoOfRecords.copy( new JPDBShort( Parser.getValueOf( "TotalNoOfRecords" ) ) );
						FieldValue.removeAllElements();
						// The parser walks repeated FieldValue elements with a cursor. The first
						// element must be read with getFirstValueOf before the loop calls
						// getNextValueOf. For example, a count of 3 means one first read plus two
						// next reads.
						int length = Parser.getNoOfFields( "FieldValue" );
						// A count of 0 leaves FieldValue empty, since it was cleared just above.
						if ( length != 0 )
						{
							String value = null;
							value = Parser.getFirstValueOf( "FieldValue" );
							FieldValue.addElement( value );
							for ( int i = 1; i < length; i++ )
							{
								value = Parser.getNextValueOf( "FieldValue" );
								FieldValue.addElement( value );
							}
	
						}
						return;
					}
				}
	
			}
			catch ( IOException ioe )
			{
				IErrorCode = -1006;
				SErrorMessage = "Connection Lost.";
				jtsConnect.connectStatus = false;
				return;
			}
			catch ( Exception e )
			{
				IErrorCode = -1000;
				SErrorMessage = e.toString();
				return;
			}
			finally
			{
				if ( Math.abs( IErrorCode ) < 1100 && Math.abs( IErrorCode ) > 0 )
				{
					throw new JtsException( IErrorCode, SErrorMessage );
				}
			}
		}

/**
 * Sends the whole form for registration. On a zero code the caller's Form is overwritten with the
 * form the server returns, so any values it assigns are picked up.
 */
public void NGORegisterForm( String ConnectName, int ConnectIndex, JPDBInteger ErrorCode, JPDBForm Form )
			throws JtsException {
			String RequestMethod = new String( "NGORegisterForm" );
			XMLFileProcessor FileProc = new XMLFileProcessor();
	
			StringBuffer RequestString = new StringBuffer();
			RequestString.append( FileProc.CreateInputFile( RequestMethod ) );
			int IErrorCode = 0;
			String SErrorMessage = new String();
			try
			{
				RequestString.append( FileProc.WriteConnectInfo( ConnectName, ConnectIndex ) );
				// The same Form object supplies the request and later receives the reply.
				RequestString.append( FileProc.WriteForm( Form ) );
				RequestString.append( FileProc.CloseInputFile() );
				FileProc.WriteFile( RequestString.toString() );
	
				
				InputOutputStream ios = new InputOutputStream( jtsConnect.getInputStream(), jtsConnect.getOutputStream() );
				ios.writeObject( RequestString.toString() );
				ios.flush();
				String ResponseString = ios.readObject(); 
				XMLParser Parser = new XMLParser( ResponseString );
				IErrorCode = Parser.getErrorCode();
				SErrorMessage = Parser.getErrorMessage();
				if ( IErrorCode == 0 || Math.abs( IErrorCode ) >= 50000 )
				{
					ErrorCode.copy( new JPDBInteger( Parser.getErrorCode(), SErrorMessage ) );
					if ( ErrorCode.value == 0 )
					{
						Form.copy( Parser.getForm() );
						return;
					}
				}
	
			}
			catch ( IOException ioe )
			{
				IErrorCode = -1006;
				SErrorMessage = "Connection Lost.";
				jtsConnect.connectStatus = false;
				return;
			}
			catch ( Exception e )
			{
				IErrorCode = -1000;
				SErrorMessage = e.toString();
				return;
			}
			finally
			{
				if ( Math.abs( IErrorCode ) < 1100 && Math.abs( IErrorCode ) > 0 )
				{
					throw new JtsException( IErrorCode, SErrorMessage );
				}
			}
		}

/**
 * Deletes the object given by ObjectIndex. There are no output values, so ErrorCode is set
 * whenever the code is 0 or at least 50000 in magnitude.
 */
public void NGODeleteForm( String ConnectName, int ConnectIndex, String CurrentDateTime, char Flag, int ObjectIndex, JPDBInteger ErrorCode )
			throws JtsException {
			String RequestMethod = new String( "NGODeleteForm" );
			XMLFileProcessor FileProc = new XMLFileProcessor();
	
			StringBuffer RequestString = new StringBuffer();
			RequestString.append( FileProc.CreateInputFile( RequestMethod ) );
			int IErrorCode = 0;
			String SErrorMessage = new String();
			try
			{
				RequestString.append( FileProc.WriteConnectInfo( ConnectName, ConnectIndex ) );
				RequestString.append( FileProc.WriteValueOf( "CurrentDateTime", CurrentDateTime ) );
				RequestString.append( FileProc.WriteValueOf( "Flag", String.valueOf( Flag ) ) );
				RequestString.append( FileProc.WriteValueOf( "ObjectIndex", String.valueOf( ObjectIndex ) ) );
				RequestString.append( FileProc.CloseInputFile() );
				FileProc.WriteFile( RequestString.toString() );
	
				
				InputOutputStream ios = new InputOutputStream( jtsConnect.getInputStream(), jtsConnect.getOutputStream() );
				ios.writeObject( RequestString.toString() );
				ios.flush();
				String ResponseString = ios.readObject(); 
				XMLParser Parser = new XMLParser( ResponseString );
				IErrorCode = Parser.getErrorCode();
				SErrorMessage = Parser.getErrorMessage();
				if ( IErrorCode == 0 || Math.abs( IErrorCode ) >= 50000 )
				{
					ErrorCode.copy( new JPDBInteger( Parser.getErrorCode(), SErrorMessage ) );
	
					return;
				}
	
			}
			catch ( IOException ioe )
			{
				IErrorCode = -1006;
				SErrorMessage = "Connection Lost.";
				jtsConnect.connectStatus = false;
				return;
			}
			catch ( Exception e )
			{
				IErrorCode = -1000;
				SErrorMessage = e.toString();
				return;
			}
			finally
			{
				if ( Math.abs( IErrorCode ) < 1100 && Math.abs( IErrorCode ) > 0 )
				{
					throw new JtsException( IErrorCode, SErrorMessage );
				}
			}
		}

/**
 * Sends changed form properties. Like registration, Form is refreshed from the reply only on a
 * zero code.
 */
public void NGOChangeFormProperty( String ConnectName, int ConnectIndex, JPDBInteger ErrorCode, JPDBForm Form )
			throws JtsException {
			String RequestMethod = new String( "NGOChangeFormProperty" );
			XMLFileProcessor FileProc = new XMLFileProcessor();
	
			StringBuffer RequestString = new StringBuffer();
			RequestString.append( FileProc.CreateInputFile( RequestMethod ) );
			int IErrorCode = 0;
			String SErrorMessage = new String();
			try
			{
				RequestString.append( FileProc.WriteConnectInfo( ConnectName, ConnectIndex ) );
				RequestString.append( FileProc.WriteForm( Form ) );
				RequestString.append( FileProc.CloseInputFile() );
				FileProc.WriteFile( RequestString.toString() );
	
				
				InputOutputStream ios = new InputOutputStream( jtsConnect.getInputStream(), jtsConnect.getOutputStream() );
				ios.writeObject( RequestString.toString() );
				ios.flush();
				String ResponseString = ios.readObject(); 
				XMLParser Parser = new XMLParser( ResponseString );
				IErrorCode = Parser.getErrorCode();
				SErrorMessage = Parser.getErrorMessage();
				if ( IErrorCode == 0 || Math.abs( IErrorCode ) >= 50000 )
				{
					ErrorCode.copy( new JPDBInteger( Parser.getErrorCode(), SErrorMessage ) );
					if ( ErrorCode.value == 0 )
					{
						Form.copy( Parser.getForm() );
						return;
					}
				}
	
			}
			catch ( IOException ioe )
			{
				IErrorCode = -1006;
				SErrorMessage = "Connection Lost.";
				jtsConnect.connectStatus = false;
				return;
			}
			catch ( Exception e )
			{
				IErrorCode = -1000;
				SErrorMessage = e.toString();
				return;
			}
			finally
			{
				if ( Math.abs( IErrorCode ) < 1100 && Math.abs( IErrorCode ) > 0 )
				{
					throw new JtsException( IErrorCode, SErrorMessage );
				}
			}
		}

/**
 * Reads form FormIndex into Form. Form is left untouched when the server reports an error.
 */
public void NGOGetForm( String ConnectName, int ConnectIndex, String CurrentDateTime, int FormIndex, JPDBInteger ErrorCode, JPDBForm Form )
			throws JtsException {
			String RequestMethod = new String( "NGOGetForm" );
			XMLFileProcessor FileProc = new XMLFileProcessor();
	
			StringBuffer RequestString = new StringBuffer();
			RequestString.append( FileProc.CreateInputFile( RequestMethod ) );
			int IErrorCode = 0;
			String SErrorMessage = new String();
			try
			{
				RequestString.append( FileProc.WriteConnectInfo( ConnectName, ConnectIndex ) );
				RequestString.append( FileProc.WriteValueOf( "CurrentDateTime", CurrentDateTime ) );
				RequestString.append( FileProc.WriteValueOf( "FormIndex", String.valueOf( FormIndex ) ) );
				RequestString.append( FileProc.CloseInputFile() );
				FileProc.WriteFile( RequestString.toString() );
	
				
				InputOutputStream ios = new InputOutputStream( jtsConnect.getInputStream(), jtsConnect.getOutputStream() );
				ios.writeObject( RequestString.toString() );
				ios.flush();
				String ResponseString = ios.readObject(); 
				XMLParser Parser = new XMLParser( ResponseString );
				IErrorCode = Parser.getErrorCode();
				SErrorMessage = Parser.getErrorMessage();
				if ( IErrorCode == 0 || Math.abs( IErrorCode ) >= 50000 )
				{
					ErrorCode.copy( new JPDBInteger( Parser.getErrorCode(), SErrorMessage ) );
					if ( ErrorCode.value == 0 )
					{
						Form.copy( Parser.getForm() );
						return;
					}
				}
	
			}
			catch ( IOException ioe )
			{
				IErrorCode = -1006;
				SErrorMessage = "Connection Lost.";
				jtsConnect.connectStatus = false;
				return;
			}
			catch ( Exception e )
			{
				IErrorCode = -1000;
				SErrorMessage = e.toString();
				return;
			}
			finally
			{
				if ( Math.abs( IErrorCode ) < 1100 && Math.abs( IErrorCode ) > 0 )
				{
					throw new JtsException( IErrorCode, SErrorMessage );
				}
			}
		}

/**
 * Fetches one page of forms for DataDefIndex. FormList is replaced only on a zero code.
 */
public void NGOGetFormList(String ConnectName,int ConnectIndex,int DataDefIndex,short StartFrom,short NoOfRecordsToFetch, JPDBShort NoOfRecordsFetched,JPDBShort TotalNoOfRecords, JPDBInteger ErrorCode, Vector FormList)throws JtsException
	{
	
		String RequestMethod = new String("NGOGetFormList");
		XMLFileProcessor FileProc = new XMLFileProcessor();

		StringBuffer RequestString = new StringBuffer();
		RequestString.append(FileProc.CreateInputFile(RequestMethod));
		int IErrorCode = 0;
		String SErrorMessage = new String();
		try
		{
			RequestString.append(FileProc.WriteConnectInfo(ConnectName,ConnectIndex));
			RequestString.append(FileProc.WriteValueOf("DataDefIndex", String.valueOf(DataDefIndex)));
			RequestString.append(FileProc.WriteValueOf("StartFrom", String.valueOf(StartFrom)));
			RequestString.append(FileProc.WriteValueOf("NoOfRecordsToFetch", String.valueOf(NoOfRecordsToFetch)));
			RequestString.append(FileProc.CloseInputFile());
			FileProc.WriteFile(RequestString.toString());

			InputOutputStream ios = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			ios.writeObject(RequestString.toString());
			ios.flush();
			String ResponseString = ios.readObject();
			XMLParser Parser = new XMLParser(ResponseString);
			IErrorCode = Parser.getErrorCode();
			SErrorMessage = Parser.getErrorMessage();
			if (IErrorCode == 0 || Math.abs(IErrorCode) >= 50000)
			{
				ErrorCode.copy(new JPDBInteger(Parser.getErrorCode(),SErrorMessage));
				if (ErrorCode.value == 0)
				{
					NoOfRecordsFetched.copy(new JPDBShort(Parser.getValueOf("NoOfRecordsFetched")));
					TotalNoOfRecords.copy(new JPDBShort(Parser.getValueOf("TotalNoOfRecords")));
					FormList.removeAllElements();
					// The fetched count from the reply decides how many forms the parser reads. It
					// must be copied before this call.
					Vector vctFormList = Parser.getFormList(NoOfRecordsFetched.value);
					Enumeration enum1 = vctFormList.elements();	
					FormList.removeAllElements();
					while(enum1.hasMoreElements())
						FormList.addElement((JPDBForm)enum1.nextElement());					
					
					return;
				}
			}
			
		}
		catch (IOException ioe)
		{
			IErrorCode = -1006;
			SErrorMessage = "Connection Lost.";
			jtsConnect.connectStatus = false;
			return;
		}
		catch (Exception e)
		{
			IErrorCode = -1000;
			SErrorMessage = e.toString();
			return;
		}
		finally
		{
			if (Math.abs(IErrorCode) < 1100 && Math.abs(IErrorCode) > 0)
			{
				throw new JtsException(IErrorCode,SErrorMessage);
			}
		}
	}
	
	/**
	 * Pages through users of GroupIndex, going on from PreviousIndex and LastSortField. The
	 * request goes under the extended method name.
	 */
	public void NGOGetUserList(String ConnectName,int ConnectIndex,short GroupIndex,short OrderBy,char SortOrder,int PreviousIndex, String LastSortField,short NoOfRecordsToFetch, JPDBShort NoOfRecordsFetched, JPDBShort TotalNoOfRecords,JPDBInteger ErrorCode, Vector UserList)
		throws JtsException{
	
			String RequestMethod = new String("NGOGetUserListExt");
			XMLFileProcessor FileProc = new XMLFileProcessor();
	
			StringBuffer RequestString = new StringBuffer();
			RequestString.append(FileProc.CreateInputFile(RequestMethod));
			int IErrorCode = 0;
			String SErrorMessage = new String();
			try
			{
				RequestString.append(FileProc.WriteConnectInfo(ConnectName,ConnectIndex));
				RequestString.append(FileProc.WriteValueOf("GroupIndex",String.valueOf(GroupIndex)));
				RequestString.append(FileProc.WriteValueOf("OrderBy",String.valueOf(OrderBy)));
				RequestString.append(FileProc.WriteValueOf("SortOrder",String.valueOf(SortOrder)));
				RequestString.append(FileProc.WriteValueOf("PreviousIndex",String.valueOf(PreviousIndex)));
				// String.valueOf sends a null LastSortField as the text "null" rather than
				// failing.
				RequestString.append(FileProc.WriteValueOf("LastSortField",String.valueOf(LastSortField)));
				RequestString.append(FileProc.WriteValueOf("NoOfRecordsToFetch",String.valueOf(NoOfRecordsToFetch)));
				RequestString.append(FileProc.CloseInputFile());
				FileProc.WriteFile(RequestString.toString());

				InputOutputStream ios = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
				ios.writeObject(RequestString.toString());
				ios.flush();
				String ResponseString = ios.readObject();
				XMLParser Parser = new XMLParser(ResponseString);
				IErrorCode = Parser.getErrorCode();
				SErrorMessage = Parser.getErrorMessage();
				if ( IErrorCode == 0 || Math.abs(IErrorCode) >= 50000)
				{
					ErrorCode.copy(new JPDBInteger(Parser.getErrorCode(),SErrorMessage));
					if (ErrorCode.value == 0)
					{
						// Counts are parsed through JPDBShort.parseShort. A value out of range or
						// not numeric ends in a thrown -1000.
						NoOfRecordsFetched.copy(JPDBShort.parseShort(Parser.getValueOf("NoOfRecordsFetched")));
						TotalNoOfRecords.copy(JPDBShort.parseShort(Parser.getValueOf("TotalNoOfRecords")));
						// As with forms, the parser reads as many users as the fetched count says.
						Vector vctUserList = Parser.getUserList(NoOfRecordsFetched.value);
						Enumeration enum1=vctUserList.elements();	
						// UserList is cleared only after the parser has produced the new page. A
						// parse failure therefore leaves the caller's list as it was.
						UserList.removeAllElements();
						while(enum1.hasMoreElements())
							UserList.addElement((JPDBUserProperty)enum1.nextElement());
						return;
					
					}
				}
				
			}
			catch (IOException ioe)
			{
				IErrorCode = -1006;
				SErrorMessage = "Connection Lost.";
				jtsConnect.connectStatus = false;
				return;
			}
			catch (Exception e)
			{
				IErrorCode = -1000;
				SErrorMessage = e.toString();
				return;
			}
			finally
			{
				if (Math.abs(IErrorCode) < 1100 && Math.abs(IErrorCode) > 0)
				{
					throw new JtsException(IErrorCode,SErrorMessage);
				}
			}
	}
	/**
	 * Pages through groups, filtered by UserIndex and MainGroupIndex, using the extended method
	 * name. The paging fields work as in the user list.
	 */
	public void NGOGetGroupList(String ConnectName,int ConnectIndex,short UserIndex,short OrderBy,char SortOrder,int PreviousIndex,String LastSortField,short NoOfRecordsToFetch, short MainGroupIndex, JPDBShort NoOfRecordsFetched,JPDBShort TotalNoOfRecords,
							  JPDBInteger ErrorCode, Vector GroupList) throws JtsException{
							
			String RequestMethod = new String("NGOGetGroupListExt");
			XMLFileProcessor FileProc = new XMLFileProcessor();

			StringBuffer RequestString = new StringBuffer();
			RequestString.append(FileProc.CreateInputFile(RequestMethod));
			int IErrorCode = 0;
			String SErrorMessage = new String();
			try
			{
				RequestString.append(FileProc.WriteConnectInfo(ConnectName,ConnectIndex));
				RequestString.append(FileProc.WriteValueOf("UserIndex",String.valueOf(UserIndex)));
				RequestString.append(FileProc.WriteValueOf("OrderBy",String.valueOf(OrderBy)));
				RequestString.append(FileProc.WriteValueOf("SortOrder",String.valueOf(SortOrder)));
				RequestString.append(FileProc.WriteValueOf("PreviousIndex",String.valueOf(PreviousIndex)));
				RequestString.append(FileProc.WriteValueOf("LastSortField",String.valueOf(LastSortField)));
				RequestString.append(FileProc.WriteValueOf("NoOfRecordsToFetch",String.valueOf(NoOfRecordsToFetch)));
				RequestString.append(FileProc.WriteValueOf("MainGroupIndex",String.valueOf(MainGroupIndex)));
				RequestString.append(FileProc.CloseInputFile());
				FileProc.WriteFile(RequestString.toString());

				InputOutputStream ios = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
				ios.writeObject(RequestString.toString());
				ios.flush();
				String ResponseString = ios.readObject();
				XMLParser Parser = new XMLParser(ResponseString);
				IErrorCode = Parser.getErrorCode();
				SErrorMessage = Parser.getErrorMessage();
				if ( IErrorCode == 0 || Math.abs(IErrorCode) >= 50000)
				{
					ErrorCode.copy(new JPDBInteger(Parser.getErrorCode(),SErrorMessage));
					if (ErrorCode.value == 0)
					{
						NoOfRecordsFetched.copy(JPDBShort.parseShort(Parser.getValueOf("NoOfRecordsFetched")));
						TotalNoOfRecords.copy(JPDBShort.parseShort(Parser.getValueOf("TotalNoOfRecords")));
						// The fetched count, copied just above, sets how many groups are parsed.
						Vector vctGroupList = Parser.getGroupList(NoOfRecordsFetched.value);
						Enumeration enum1=vctGroupList.elements();
						GroupList.removeAllElements();
					   	while(enum1.hasMoreElements())
							GroupList.addElement((JPDBGroupProperty)enum1.nextElement());
						return;
					
					}
				}
				
			}
			catch (IOException ioe)
			{
				IErrorCode = -1006;
				SErrorMessage = "Connection Lost.";
				jtsConnect.connectStatus = false;
				return;
			}
			catch (Exception e)
			{
				IErrorCode = -1000;
				SErrorMessage = e.toString();
				return;
			}
			finally
			{
				if (Math.abs(IErrorCode) < 1100 && Math.abs(IErrorCode) > 0)
				{
					throw new JtsException(IErrorCode,SErrorMessage);
				}
			}
	}
	
	/**
	 * Pages through data definitions in OrderBy and SortOrder order, continuing after
	 * PreviousIndex and LastSortField.
	 */
	public void NGOGetDataDefList(String ConnectName,int ConnectIndex,short OrderBy,char SortOrder,int PreviousIndex,String LastSortField,short NoOfRecordsToFetch,JPDBShort NoOfRecordsFetched,JPDBShort TotalNoOfRecords, JPDBInteger ErrorCode,Vector DataDefList)
	throws JtsException{
	
			String RequestMethod = new String("NGOGetDataDefListExt");
			XMLFileProcessor FileProc = new XMLFileProcessor();
	
			StringBuffer RequestString = new StringBuffer();
			RequestString.append(FileProc.CreateInputFile(RequestMethod));
			int IErrorCode = 0;
			String SErrorMessage = new String();
			try
			{
				RequestString.append(FileProc.WriteConnectInfo(ConnectName,ConnectIndex));
				RequestString.append(FileProc.WriteValueOf("OrderBy",String.valueOf(OrderBy)));
				RequestString.append(FileProc.WriteValueOf("SortOrder",String.valueOf(SortOrder)));
				RequestString.append(FileProc.WriteValueOf("PreviousIndex",String.valueOf(PreviousIndex)));
				RequestString.append(FileProc.WriteValueOf("LastSortField",String.valueOf(LastSortField)));
				RequestString.append(FileProc.WriteValueOf("NoOfRecordsToFetch",String.valueOf(NoOfRecordsToFetch)));
				RequestString.append(FileProc.CloseInputFile());
				FileProc.WriteFile(RequestString.toString());

				InputOutputStream ios = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
				ios.writeObject(RequestString.toString());
				ios.flush();
				String ResponseString = ios.readObject();
				XMLParser Parser = new XMLParser(ResponseString);
				IErrorCode = Parser.getErrorCode();
				SErrorMessage = Parser.getErrorMessage();
				if ( IErrorCode == 0 || Math.abs(IErrorCode) >= 50000)
				{
					ErrorCode.copy(new JPDBInteger(Parser.getErrorCode(),SErrorMessage));
					if (ErrorCode.value == 0)
					{
						NoOfRecordsFetched.copy(JPDBShort.parseShort(Parser.getValueOf("NoOfRecordsFetched")));
						TotalNoOfRecords.copy(JPDBShort.parseShort(Parser.getValueOf("TotalNoOfRecords")));
						Vector vctDataDefList = new Vector();
						// The fetched count sets how many definitions are parsed. DataDefList is
						// replaced only after parsing succeeds.
						vctDataDefList = Parser.getDataDefList(NoOfRecordsFetched.value);
						Enumeration enum1=vctDataDefList.elements();
						DataDefList.removeAllElements();
						while(enum1.hasMoreElements())
							DataDefList.addElement((JPDBDataDefProperty)enum1.nextElement());
						return;
					
					}
				}
				
			}
			catch (IOException ioe)
			{
				IErrorCode = -1006;
				SErrorMessage = "Connection Lost.";
				jtsConnect.connectStatus = false;
				return;
			}
			catch (Exception e)
			{
				IErrorCode = -1000;
				SErrorMessage = e.toString();
				return;
			}
			finally
			{
				if (Math.abs(IErrorCode) < 1100 && Math.abs(IErrorCode) > 0)
				{
					throw new JtsException(IErrorCode,SErrorMessage);
				}
			}
	}

	
	public void  NGOGetAllKeyWordFromDict(		String user,
								   				int connectIndex,
								   				short groupIndex,
								   				String queryOnName,
								   				char authorizationFlag,
								   				short orderBy,
								   				char sortOrder,
								   				int previousIndex,
								   				String lastSortValue,
								   				short noOfRecordsToFetch,
								   				JPDBShort noOfRecordsFetched,
								   				JPDBShort totalNoOfRecords,
								   				JPDBInteger res,
								   				Vector keywordPropertyList )	throws JtsException
	{
		int errorCode = 0;
		String errorMessage = new String();

		// The request is sent under the extended function name rather than the method's own name.
		String funcName = "NGOGetAllKeyWordFromDictExt" ;
		XMLFileProcessor xmlProcessor = new XMLFileProcessor() ;
		StringBuffer xmlInputFileStr = new StringBuffer() ;

		xmlInputFileStr.append ( xmlProcessor.CreateInputFile(funcName)) ;

		try
		{
			xmlInputFileStr.append ( xmlProcessor.WriteConnectInfo( user, connectIndex)) ;
			xmlInputFileStr.append ( xmlProcessor.WriteValueOf("GroupIndex",
															  String.valueOf(groupIndex) ) )	;
			xmlInputFileStr.append ( xmlProcessor.WriteValueOf("AuthorizationFlag",
															  String.valueOf(authorizationFlag ) ) )	;
			xmlInputFileStr.append ( xmlProcessor.WriteValueOf("QueryOnName",queryOnName));
			xmlInputFileStr.append ( xmlProcessor.WriteValueOf("OrderBy",
															  String.valueOf(orderBy ) ) )	;
			xmlInputFileStr.append ( xmlProcessor.WriteValueOf("SortOrder",
															  String.valueOf(sortOrder ) ) )	;
			xmlInputFileStr.append ( xmlProcessor.WriteValueOf("PreviousIndex",
															  String.valueOf(previousIndex ) ) )	;
			// String.valueOf turns a null lastSortValue into the text "null", while the other list
			// calls pass the value through unchanged.
			xmlInputFileStr.append ( xmlProcessor.WriteValueOf("LastSortField",
															  String.valueOf(lastSortValue ) ) )	;
			xmlInputFileStr.append ( xmlProcessor.WriteValueOf("NoOfRecordsToFetch",
															  String.valueOf(noOfRecordsToFetch ) ) )	;
			xmlInputFileStr.append ( xmlProcessor.CloseInputFile()) ;
			// The finished request is handed to WriteFile before it is sent. Any exception there
			// aborts the call as -1000 before anything reaches the server.
			xmlProcessor.WriteFile(xmlInputFileStr.toString() );

			// A new stream wrapper is built over the shared connection streams for every call. The
			// write, flush and read must happen in this order, so that the request is fully sent
			// before the reply is awaited.
			InputOutputStream ioStrm = new InputOutputStream( jtsConnect.getInputStream(), jtsConnect.getOutputStream()) ;
			ioStrm.writeObject( xmlInputFileStr.toString() ) ;
			ioStrm.flush() ;

			String xmlOutputFileStr = ioStrm.readObject() ;
			XMLParser xmlParser = new XMLParser(xmlOutputFileStr) ;
			errorCode = xmlParser.getErrorCode() ;
			errorMessage = xmlParser.getErrorMessage();
			// Only a zero code or one whose magnitude is 50000 or more is copied into res. For a
			// code such as 2000 or -2000, the branch is skipped, res keeps its previous contents,
			// and the finally block does not throw either, so the caller sees neither a result nor
			// an exception.
			if((errorCode == 0) || (Math.abs(errorCode) >= 50000))
			{
				res.copy(new JPDBInteger(xmlParser.getErrorCode(),errorMessage));
				// Counts and list rows are read only when the call fully succeeded. With a code of
				// 50000 or more, res carries the code but the output holders are left unchanged.
				if(res.value==0)
				{
					noOfRecordsFetched.copy(JPDBShort.parseShort(xmlParser.getValueOf("NoOfRecordsFetched"))) ;
					totalNoOfRecords.copy(JPDBShort.parseShort(xmlParser.getValueOf("TotalNoOfRecords"))) ;
					// The parser is told how many rows to read from the fetched count, not from
					// the total. With 10 fetched out of 250, only 10 rows are returned.
					Vector retList = xmlParser.getKeywordsList(noOfRecordsFetched.value) ;
					// Rows are appended to the caller's vector without clearing it first. Paging
					// through results in the same vector therefore accumulates every page.
					Enumeration e = retList.elements() ;
					while(e.hasMoreElements()) keywordPropertyList.addElement((JPDBKeywordProperty)e.nextElement()) ;
				}
			}
		}
		catch(IOException ediExcp)
		{
			// Any IOException on the socket is treated as a dropped link. connectStatus is cleared
			// so later calls on this connection can tell it is no longer usable.
			errorCode  = -1006;
			errorMessage = "Connection Lost.";
			jtsConnect.connectStatus=false;
		}
		catch(Exception ediExcp)
		{
			// Any other failure, including a parse error on the reply or a ClassCastException from
			// the list casts below, is reported as -1000 with the exception text as the message.
			errorCode  = -1000;
			errorMessage = ediExcp.toString();
		}
		finally
		{
			// This runs after the catch blocks, so the -1006 and -1000 codes they set are thrown
			// from here. Server codes with a magnitude from 1 to 1099 are thrown the same way.
			// Zero, codes from 1100 to 49999, and codes of 50000 or more never throw. They reach
			// the caller only through res, or not at all for the middle range.
			if(Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)
			{
				throw new JtsException(errorCode,errorMessage);
			}
		}
	}

   	public void  NGOGetFolderList(  String user,
								   int connectIndex,
								   String currentDateTime,
								   int folderIndex,
								   int previousIndex,
								   short noOfRecordsToFetch,
								   JPDBShort noOfRecordsFetched,
								   JPDBShort totalNoOfRecords,
								   short orderBy,
								   char dataAlso,
								   char recursive,
								   char sortOrder,
								   String lastSortValue,
								   JPDBInteger res,
								   Vector folderPropertyList )	throws JtsException
	{

		int errorCode = 0;
		String errorMessage = new String();

		// The request is sent under the extended function name.
		String funcName = "NGOGetFolderListExt" ;
		XMLFileProcessor xmlProcessor = new XMLFileProcessor() ;
		StringBuffer xmlInputFileStr = new StringBuffer() ;

		xmlInputFileStr.append ( xmlProcessor.CreateInputFile(funcName)) ;

		try
		{
			xmlInputFileStr.append ( xmlProcessor.WriteConnectInfo( user, connectIndex)) ;
			xmlInputFileStr.append ( xmlProcessor.WriteValueOf("CurrentDateTime",currentDateTime));			
			xmlInputFileStr.append ( xmlProcessor.WriteValueOf("FolderIndex",
														                     String.valueOf(folderIndex ) ) ) ;
			xmlInputFileStr.append ( xmlProcessor.WriteValueOf("RecursiveFlag",
															   String.valueOf(recursive ) ) )	;
			xmlInputFileStr.append ( xmlProcessor.WriteValueOf("PreviousIndex",
															  String.valueOf(previousIndex ) ) )	;
			xmlInputFileStr.append ( xmlProcessor.WriteValueOf("LastSortField",
															  lastSortValue))	;
			xmlInputFileStr.append ( xmlProcessor.WriteValueOf("NoOfRecordsToFetch",
															  String.valueOf(noOfRecordsToFetch ) ) )	;
			xmlInputFileStr.append ( xmlProcessor.WriteValueOf("OrderBy",
															  String.valueOf(orderBy ) ) )	;
			xmlInputFileStr.append ( xmlProcessor.WriteValueOf("SortOrder",
															  String.valueOf(sortOrder ) ) )	;
			xmlInputFileStr.append ( xmlProcessor.WriteValueOf("DataAlsoFlag",
															  String.valueOf(dataAlso ) ) )	;
			
			
			xmlInputFileStr.append ( xmlProcessor.CloseInputFile()) ;
			xmlProcessor.WriteFile(xmlInputFileStr.toString() );

			InputOutputStream ioStrm = new InputOutputStream( jtsConnect.getInputStream(), jtsConnect.getOutputStream()) ;
			ioStrm.writeObject( xmlInputFileStr.toString() ) ;
			ioStrm.flush() ;

			String xmlOutputFileStr = ioStrm.readObject() ;
			XMLParser xmlParser = new XMLParser(xmlOutputFileStr) ;
			errorCode = xmlParser.getErrorCode() ;
			errorMessage = xmlParser.getErrorMessage();
			if((errorCode == 0) || (Math.abs(errorCode) >= 50000))
			{
				res.copy(new JPDBInteger(xmlParser.getErrorCode(),errorMessage));
				if(res.value==0)
				{
					noOfRecordsFetched.copy(JPDBShort.parseShort(xmlParser.getValueOf("NoOfRecordsFetched"))) ;
					totalNoOfRecords.copy(JPDBShort.parseShort(xmlParser.getValueOf("TotalNoOfRecords"))) ;
					Vector retList = xmlParser.getFolderList(noOfRecordsFetched.value) ;
					Enumeration e = retList.elements() ;
					// The caller's vector is emptied only on success, so on any failure it keeps
					// its earlier contents.
					folderPropertyList.removeAllElements() ;
					while(e.hasMoreElements())
					{  	
						folderPropertyList.addElement((JPDBFolderProperty)e.nextElement()) ;
					}
				}	
			}
		}
		catch(IOException ediExcp)
		{
			errorCode  = -1006;
			errorMessage = "Connection Lost.";
			jtsConnect.connectStatus=false;
		}
		catch(Exception ediExcp)
		{
			errorCode  = -1000;
			errorMessage = ediExcp.toString();
		}
		finally
		{
			if(Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)
			{
				throw new JtsException(errorCode,errorMessage);
			}
		}
	}

   	public void  NGOGetDocumentList(String user,
								   int connectIndex,
								   String currentDateTime,
								   int folderIndex,
								   int pDocIndex,
								   int previousIndex,
								   String lastSortValue,
								   short startPos,
								   short noOfRecordsToFetch,
								   short orderBy,
								   char sortOrder,
								   char dataAlso,
								   int pRefIndex,
								   String lastRefValue,
								   short refOrderBy,
								   char refSortOrder,
								   short noOfReferenceToFetch,
								   JPDBShort noOfRecordsFetched,
								   JPDBShort totalNoOfRecords,
								   JPDBShort noOfReferenceFetched,
								   JPDBShort totalNoOfReference,
								   char recursiveFlag,
								   char documentType,
								   JPDBInteger res,
								   Vector docPropertyList,
								   Vector refPropertyList )throws JtsException
	{

		int errorCode = 0;
		String errorMessage = new String();

		// The request is sent under the extended function name.
		String funcName = "NGOGetDocumentListExt" ;
		XMLFileProcessor xmlProcessor = new XMLFileProcessor() ;
		StringBuffer xmlInputFileStr = new StringBuffer() ;

		xmlInputFileStr.append ( xmlProcessor.CreateInputFile(funcName)) ;

		try
		{
			xmlInputFileStr.append ( xmlProcessor.WriteConnectInfo( user, connectIndex)) ;
			xmlInputFileStr.append ( xmlProcessor.WriteValueOf("CurrentDateTime",currentDateTime));			
			xmlInputFileStr.append ( xmlProcessor.WriteValueOf("FolderIndex",
															  String.valueOf(folderIndex ) ) )	;
			xmlInputFileStr.append ( xmlProcessor.WriteValueOf("DocumentIndex",
															  String.valueOf(pDocIndex ) ) )	;
			xmlInputFileStr.append ( xmlProcessor.WriteValueOf("PreviousIndex",
															  String.valueOf(previousIndex ) ) )	;
			xmlInputFileStr.append ( xmlProcessor.WriteValueOf("LastSortField",
															  lastSortValue))	;
			xmlInputFileStr.append ( xmlProcessor.WriteValueOf("StartPos",
															  String.valueOf(startPos ) ) )	;
			xmlInputFileStr.append ( xmlProcessor.WriteValueOf("NoOfRecordsToFetch",
															  String.valueOf(noOfRecordsToFetch ) ) )	;
			xmlInputFileStr.append ( xmlProcessor.WriteValueOf("OrderBy",
															  String.valueOf(orderBy ) ) )	;
			xmlInputFileStr.append ( xmlProcessor.WriteValueOf("SortOrder",
															  String.valueOf(sortOrder ) ) )	;
			xmlInputFileStr.append ( xmlProcessor.WriteValueOf("DataAlsoFlag",
															  String.valueOf(dataAlso ) ) )	;
			xmlInputFileStr.append ( xmlProcessor.WriteValueOf("PreviousRefIndex",
															  String.valueOf(pRefIndex ) ) )	;
			xmlInputFileStr.append ( xmlProcessor.WriteValueOf("LastRefField",
															  lastRefValue))	;
			xmlInputFileStr.append ( xmlProcessor.WriteValueOf("RefOrderBy",
															  String.valueOf(refOrderBy ) ) )	;
			xmlInputFileStr.append ( xmlProcessor.WriteValueOf("RefSortOrder",
															  String.valueOf(refSortOrder ) ) )	;
			xmlInputFileStr.append ( xmlProcessor.WriteValueOf("NoOfReferenceToFetch",
															  String.valueOf(noOfReferenceToFetch ) ) )	;
			xmlInputFileStr.append ( xmlProcessor.WriteValueOf("RecursiveFlag",
															   String.valueOf(recursiveFlag ) ) )	;
			xmlInputFileStr.append ( xmlProcessor.WriteValueOf("DocumentType",
															   String.valueOf(documentType ) ) )	;
			
			xmlInputFileStr.append ( xmlProcessor.CloseInputFile()) ;
			xmlProcessor.WriteFile(xmlInputFileStr.toString() );

			InputOutputStream ioStrm = new InputOutputStream( jtsConnect.getInputStream(), jtsConnect.getOutputStream()) ;
			ioStrm.writeObject( xmlInputFileStr.toString() ) ;
			ioStrm.flush() ;

			String xmlOutputFileStr = ioStrm.readObject() ;
			XMLParser xmlParser = new XMLParser(xmlOutputFileStr) ;
			errorCode = xmlParser.getErrorCode() ;
			errorMessage = xmlParser.getErrorMessage();
			if((errorCode == 0) || (Math.abs(errorCode) >= 50000))
			{
				res.copy(new JPDBInteger(xmlParser.getErrorCode(),errorMessage));
				if(res.value==0)
				{
					Vector retList ;
					Enumeration e ;
					noOfRecordsFetched.copy(JPDBShort.parseShort(xmlParser.getValueOf("NoOfRecordsFetched"))) ;
					totalNoOfRecords.copy(JPDBShort.parseShort(xmlParser.getValueOf("TotalNoOfRecords"))) ;
					noOfReferenceFetched.copy(JPDBShort.parseShort(xmlParser.getValueOf("NoOfReferenceFetched"))) ;
					totalNoOfReference.copy(JPDBShort.parseShort(xmlParser.getValueOf("TotalNoOfReference"))) ;
					
					Vector retDocList = xmlParser.getDocumentList(noOfRecordsFetched.value);
					e = retDocList.elements();
					// The document vector is cleared before refilling. The reference vector is
					// cleared separately below, so each holds only this reply's rows.
					docPropertyList.removeAllElements();
					while(e.hasMoreElements()) docPropertyList.addElement((JPDBDocumentProperty)e.nextElement());	
					
					
					// The parser's own vector is emptied only after every element has been copied
					// into docPropertyList, so the caller's list is unaffected.
					retDocList.removeAllElements();

					// References are read using their own fetched count, independent of the
					// document count.
					retList = xmlParser.getReferenceList(noOfReferenceFetched.value);
					e = retList.elements() ;
					refPropertyList.removeAllElements()	;
					while(e.hasMoreElements())
					{  	
						refPropertyList.addElement((JPDBReference)e.nextElement()) ;
					}
				}	
			}
		}
		catch(IOException ediExcp)
		{
			errorCode  = -1006;
			errorMessage = "Connection Lost.";
			jtsConnect.connectStatus=false;
		}
		catch(Exception ediExcp)
		{
			errorCode  = -1000;
			errorMessage = ediExcp.toString();
		}
		finally
		{
			if(Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)
			{
				throw new JtsException(errorCode,errorMessage);
			}
		}
	}
	public void  NGOFileDocument(String user,
												  int connectIndex,
												  int docIndex,
												  int folderIndex,
												  JPDBInteger res,
												  JPDBDocumentProperty docProperty)throws JtsException
	{

		int errorCode = 0;
		String errorMessage = new String();

		String funcName = "NGOFileDocument" ;
		XMLFileProcessor xmlProcessor = new XMLFileProcessor() ;
		StringBuffer xmlInputFileStr = new StringBuffer() ;

		xmlInputFileStr.append ( xmlProcessor.CreateInputFile(funcName)) ;

		try
		{
			xmlInputFileStr.append ( xmlProcessor.WriteConnectInfo( user, connectIndex)) ;
			// The document index is sent under the MoveDocumentIndex tag. The property object that
			// follows is sent along with it.
			xmlInputFileStr.append ( xmlProcessor.WriteValueOf("MoveDocumentIndex",
															  String.valueOf(docIndex ) ) )	;
			xmlInputFileStr.append ( xmlProcessor.WriteValueOf("FolderIndex",
															  String.valueOf(folderIndex ) ) )	;
			xmlInputFileStr.append ( xmlProcessor.WriteDocumentProperty( docProperty) )	;

			xmlInputFileStr.append ( xmlProcessor.CloseInputFile()) ;
			xmlProcessor.WriteFile(xmlInputFileStr.toString() );

			InputOutputStream ioStrm = new InputOutputStream( jtsConnect.getInputStream(), jtsConnect.getOutputStream()) ;
			ioStrm.writeObject( xmlInputFileStr.toString() ) ;
			ioStrm.flush() ;

			String xmlOutputFileStr = ioStrm.readObject() ;
			XMLParser xmlParser = new XMLParser(xmlOutputFileStr) ;
			errorCode = xmlParser.getErrorCode() ;
			errorMessage = xmlParser.getErrorMessage();
			if((errorCode == 0) || (Math.abs(errorCode) >= 50000))
			{
				res.copy(new JPDBInteger(xmlParser.getErrorCode(),errorMessage));
				if(res.value==0)
				{
					// On success, the caller's property object is overwritten with the server's
					// view of the filed document.
					docProperty.copy(xmlParser.getDocumentProperty())	;
				}
			}
		}
		catch(IOException ediExcp)
		{
			errorCode  = -1006;
			errorMessage = "Connection Lost.";
			jtsConnect.connectStatus=false;
		}
		catch(Exception ediExcp)
		{
			errorCode  = -1000;
			errorMessage = ediExcp.toString();
		}
		finally
		{
			if(Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)
			{
				throw new JtsException(errorCode,errorMessage);
			}
		}
	}

   	public void  NGOPostDocument(	String user,
								   	int connectIndex,
								   	String currentDateTime,
								   	short userType,
								   	String documentIndex,
								   	JPDBInteger res )throws JtsException
	{

		int errorCode = 0;
		String errorMessage = new String();

		String funcName = "NGOPostDocument" ;
		XMLFileProcessor xmlProcessor = new XMLFileProcessor() ;
		StringBuffer xmlInputFileStr = new StringBuffer() ;

		xmlInputFileStr.append ( xmlProcessor.CreateInputFile(funcName)) ;

		try
		{
			xmlInputFileStr.append ( xmlProcessor.WriteConnectInfo( user, connectIndex)) ;
			xmlInputFileStr.append ( xmlProcessor.WriteValueOf("CurrentDateTime",currentDateTime));			
			// The userType argument is written under the UserIndex tag.
			xmlInputFileStr.append ( xmlProcessor.WriteValueOf("UserIndex",
															  String.valueOf(userType ) ) )	;
			
			// Several document indexes may be passed in one string separated by '#'. For example,
			// "12#40#7" writes three DocumentIndex entries in that order. StringTokenizer skips
			// empty pieces, so "12##7" writes two, and an empty string writes none.
			String Token,documentIndexVector = documentIndex;

			StringTokenizer mainToken = new StringTokenizer(documentIndexVector,"#");

			while (mainToken.hasMoreTokens())
			{	  
				Token = mainToken.nextToken() ;
				xmlInputFileStr.append ( xmlProcessor.WriteValueOf("DocumentIndex",Token ) )	;
			}
			
			xmlInputFileStr.append ( xmlProcessor.CloseInputFile()) ;
			xmlProcessor.WriteFile(xmlInputFileStr.toString() );

			InputOutputStream ioStrm = new InputOutputStream( jtsConnect.getInputStream(), jtsConnect.getOutputStream()) ;
			ioStrm.writeObject( xmlInputFileStr.toString() ) ;
			ioStrm.flush() ;

			String xmlOutputFileStr = ioStrm.readObject() ;
			XMLParser xmlParser = new XMLParser(xmlOutputFileStr) ;
			errorCode = xmlParser.getErrorCode() ;
			errorMessage = xmlParser.getErrorMessage();
			// Unlike the list calls, this returns early on an ordinary error code. The finally
			// block still runs on that path and throws if the magnitude is below 1100.
			if((errorCode != 0) && (Math.abs(errorCode) < 50000))
			{
				return;
			}
			else res.copy(new JPDBInteger(xmlParser.getErrorCode(),errorMessage));
		}
		catch(IOException ediExcp)
		{
			errorCode  = -1006;
			errorMessage = "Connection Lost.";
			jtsConnect.connectStatus=false;
		}
		catch(Exception ediExcp)
		{
			errorCode  = -1000;
			errorMessage = ediExcp.toString();
		}
		finally
		{
			if(Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)
			{
				throw new JtsException(errorCode,errorMessage);
			}
		}
	}

   	public void  NGOPostMessage(String user,
								int connectIndex,
								String currentDateTime,
								JPDBMessage msgProperty,
								String userIndex,
								int fromSlot,
								int toSlot,
								int documentSize,
								JPDBInteger res)throws JtsException
	{

		int errorCode = 0;
		String errorMessage = new String();

		String funcName = "NGOPostMessage" ;
		XMLFileProcessor xmlProcessor = new XMLFileProcessor() ;
		StringBuffer xmlInputFileStr = new StringBuffer() ;

		xmlInputFileStr.append ( xmlProcessor.CreateInputFile(funcName)) ;

		try
		{
			xmlInputFileStr.append ( xmlProcessor.WriteConnectInfo( user, connectIndex)) ;
			xmlInputFileStr.append ( xmlProcessor.WriteValueOf("CurrentDateTime",currentDateTime));			
			xmlInputFileStr.append ( xmlProcessor.WriteMessage( msgProperty)) ;
			
			// Recipients are given as one '#'-separated string, and each non-empty piece becomes a
			// separate UserName entry.
			String Token,userIndexVector = userIndex ;

			StringTokenizer mainToken = new StringTokenizer(userIndexVector,"#");

			while (mainToken.hasMoreTokens())
			{	  
				Token = mainToken.nextToken();
				xmlInputFileStr.append ( xmlProcessor.WriteValueOf("UserName",Token ) )	;
			}			
			// Both slot numbers travel in a single value joined by '#'. With fromSlot 3 and toSlot
			// 7, the text sent is "3#7".
			xmlInputFileStr.append ( xmlProcessor.WriteValueOf("ISIndex",
															  String.valueOf(fromSlot) + "#"+String.valueOf(toSlot) ) )	;
			xmlInputFileStr.append ( xmlProcessor.WriteValueOf("DocumentSize",
															  String.valueOf(documentSize ) ) )	;
			
			xmlInputFileStr.append ( xmlProcessor.CloseInputFile()) ;
			xmlProcessor.WriteFile(xmlInputFileStr.toString() );

			InputOutputStream ioStrm = new InputOutputStream( jtsConnect.getInputStream(), jtsConnect.getOutputStream()) ;
			ioStrm.writeObject( xmlInputFileStr.toString() ) ;
			ioStrm.flush() ;

			String xmlOutputFileStr = ioStrm.readObject() ;
			XMLParser xmlParser = new XMLParser(xmlOutputFileStr) ;
			errorCode = xmlParser.getErrorCode() ;
			errorMessage = xmlParser.getErrorMessage();
			if((errorCode != 0) && (Math.abs(errorCode) < 50000))
			{
				return;
			}
			else res.copy(new JPDBInteger(xmlParser.getErrorCode(),errorMessage));
		}
		catch(IOException ediExcp)
		{
			errorCode  = -1006;
			errorMessage = "Connection Lost.";
			jtsConnect.connectStatus=false;
		}
		catch(Exception ediExcp)
		{
			errorCode  = -1000;
			errorMessage = ediExcp.toString();
		}
		finally
		{
			if(Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)
			{
				throw new JtsException(errorCode,errorMessage);
			}
		}
	}
	
	public void  NGOGetDocListForFts(String user,
								   int connectIndex,
								   String docIndex,
								   JPDBInteger res,
								   Vector docPropertyList )	throws JtsException
	{
		int errorCode = 0;
		String errorMessage = new String();

		String funcName = "NGOGetDocListForFts" ;
		XMLFileProcessor xmlProcessor = new XMLFileProcessor() ;
		StringBuffer xmlInputFileStr = new StringBuffer() ;

		xmlInputFileStr.append ( xmlProcessor.CreateInputFile(funcName)) ;

		try
		{
			xmlInputFileStr.append ( xmlProcessor.WriteConnectInfo( user, connectIndex)) ;
			// Each '#'-separated piece of docIndex becomes one FtsIndex entry. Empty pieces are
			// dropped by the tokenizer.
			String Token,documentIndexVector = docIndex ;

			StringTokenizer mainToken = new StringTokenizer(documentIndexVector,"#");

			while (mainToken.hasMoreTokens())
			{	  
				Token = mainToken.nextToken();
				xmlInputFileStr.append ( xmlProcessor.WriteValueOf("FtsIndex",Token ) )	;
			}

			xmlInputFileStr.append ( xmlProcessor.CloseInputFile()) ;
			xmlProcessor.WriteFile(xmlInputFileStr.toString() );

			InputOutputStream ioStrm = new InputOutputStream( jtsConnect.getInputStream(), jtsConnect.getOutputStream()) ;
			ioStrm.writeObject( xmlInputFileStr.toString() ) ;
			ioStrm.flush() ;

			String xmlOutputFileStr = ioStrm.readObject() ;
			XMLParser xmlParser = new XMLParser(xmlOutputFileStr) ;
			errorCode = xmlParser.getErrorCode() ;
			errorMessage = xmlParser.getErrorMessage();
			if((errorCode == 0) || (Math.abs(errorCode) >= 50000))
			{
				res.copy(new JPDBInteger(xmlParser.getErrorCode(),errorMessage));
				// The row count comes from how many Document elements the reply contains, cast to
				// short. A count above 32767 would wrap: 40000 becomes -25536.
				short noOfDocuments = (short)xmlParser.getNoOfFields("Document");
				
				if(res.value==0)
				{
					Vector retList = xmlParser.getDocumentList(noOfDocuments);
					Enumeration e = retList.elements();
					docPropertyList.removeAllElements();
					while(e.hasMoreElements()) docPropertyList.addElement((JPDBDocumentProperty)e.nextElement());				
				}	
			}
			else return;
		}
		catch(IOException ediExcp)
		{
			errorCode  = -1006;
			errorMessage = "Connection Lost.";
			jtsConnect.connectStatus=false;
		}
		catch(Exception ediExcp)
		{
			errorCode  = -1000;
			errorMessage = ediExcp.toString();
		}
		finally
		{
			if(Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)
			{
				throw new JtsException(errorCode,errorMessage);
			}
		}
	}
	
	
	public void  NGOSetAlarms(String user,
								   int connectIndex,
		                             JPDBInteger res,
		                             Vector alarmList )	throws JtsException
	{

		int errorCode = 0;
		String errorMessage = new String();

		String funcName = "NGOSetAlarms" ;
		XMLFileProcessor xmlProcessor = new XMLFileProcessor() ;
		StringBuffer xmlInputFileStr = new StringBuffer() ;

		xmlInputFileStr.append ( xmlProcessor.CreateInputFile(funcName)) ;

		try
		{
			xmlInputFileStr.append ( xmlProcessor.WriteConnectInfo( user, connectIndex)) ;
			// Every alarm in the caller's vector is written inside a single Alarms element. An
			// empty vector still sends an empty Alarms element.
			xmlInputFileStr.append ( xmlProcessor.StartTag("Alarms") );
			for(int i=0;i<alarmList.size() ; i++)
			{		
				// Each element must be a JPDBAlarm, or the cast fails and the call ends with -1000
				// before anything is sent.
				xmlInputFileStr.append ( xmlProcessor.WriteAlarm((JPDBAlarm)alarmList.elementAt(i))) ;				
			}
			xmlInputFileStr.append ( xmlProcessor.EndTag("Alarms") );

			
			xmlInputFileStr.append ( xmlProcessor.CloseInputFile()) ;
			xmlProcessor.WriteFile(xmlInputFileStr.toString() );

			InputOutputStream ioStrm = new InputOutputStream( jtsConnect.getInputStream(), jtsConnect.getOutputStream()) ;
			ioStrm.writeObject( xmlInputFileStr.toString() ) ;
			ioStrm.flush() ;

			String xmlOutputFileStr = ioStrm.readObject() ;
			XMLParser xmlParser = new XMLParser(xmlOutputFileStr) ;
			errorCode = xmlParser.getErrorCode() ;
			errorMessage = xmlParser.getErrorMessage();
			if((errorCode == 0) || (Math.abs(errorCode) >= 50000))
			{
				res.copy(new JPDBInteger(xmlParser.getErrorCode(),errorMessage));
				if(res.value==0)
				{
					// The count comes from the Alarm elements present in the reply, not from the
					// size of the list that was sent.
					short noOfAlarms = (short)xmlParser.getNoOfFields("Alarm");
					Vector retList = xmlParser.getAlarm(noOfAlarms);
					Enumeration e = retList.elements();
					// On success, the caller's vector is replaced by the alarms the server
					// returned. On failure, it keeps the alarms that were sent.
					alarmList.removeAllElements();
					while(e.hasMoreElements()) alarmList.addElement((JPDBAlarm)e.nextElement());
				}	
			}
			else return;
		}
		catch(IOException ediExcp)
		{
			errorCode  = -1006;
			errorMessage = "Connection Lost.";
			jtsConnect.connectStatus=false;
		}
		catch(Exception ediExcp)
		{
			errorCode  = -1000;
			errorMessage = ediExcp.toString();
		}
		finally
		{
			if(Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)
			{
				throw new JtsException(errorCode,errorMessage);
			}		
		}
	}
	
	
	
	
	
	
	public void  NGODeleteAlarms(String user,
								   int connectIndex,
		                             JPDBInteger res,
		                             Vector alarmList )	throws JtsException
	{

		int errorCode = 0;
		String errorMessage = new String();

		String funcName = "NGODeleteAlarms" ;
		XMLFileProcessor xmlProcessor = new XMLFileProcessor() ;
		StringBuffer xmlInputFileStr = new StringBuffer() ;

		xmlInputFileStr.append ( xmlProcessor.CreateInputFile(funcName)) ;

		try
		{
			xmlInputFileStr.append ( xmlProcessor.WriteConnectInfo( user, connectIndex)) ;
			// The same Alarms envelope as NGOSetAlarms is used. Only the function name differs.
			xmlInputFileStr.append ( xmlProcessor.StartTag("Alarms") );
			for(int i=0;i<alarmList.size() ; i++)
			{		
				xmlInputFileStr.append ( xmlProcessor.WriteAlarm((JPDBAlarm)alarmList.elementAt(i))) ;				
			}
			xmlInputFileStr.append ( xmlProcessor.EndTag("Alarms") );

			
			xmlInputFileStr.append ( xmlProcessor.CloseInputFile()) ;
			xmlProcessor.WriteFile(xmlInputFileStr.toString() );

			InputOutputStream ioStrm = new InputOutputStream( jtsConnect.getInputStream(), jtsConnect.getOutputStream()) ;
			ioStrm.writeObject( xmlInputFileStr.toString() ) ;
			ioStrm.flush() ;

			String xmlOutputFileStr = ioStrm.readObject() ;
			XMLParser xmlParser = new XMLParser(xmlOutputFileStr) ;
			errorCode = xmlParser.getErrorCode() ;
			errorMessage = xmlParser.getErrorMessage();
			// Only res is updated here. The caller's alarm vector is sent but never modified by
			// this call.
			if((errorCode != 0) && (Math.abs(errorCode) < 50000))
			{
				return;
			}
			else res.copy(new JPDBInteger(xmlParser.getErrorCode(),errorMessage));
		}
		catch(IOException ediExcp)
		{
			errorCode  = -1006;
			errorMessage = "Connection Lost.";
			jtsConnect.connectStatus=false;
		}
		catch(Exception ediExcp)
		{
			errorCode  = -1000;
			errorMessage = ediExcp.toString();
		}
		finally
		{
			if(Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)
			{
				throw new JtsException(errorCode,errorMessage);
			}		
		}
	}



	/** **************************************************************************************************************
	@brief Acknowledges the single or multiple alarms sent to the user.
	
	@param alarmIndexes Indexes of Alarm objects to be Acknowledged, separated by #'s (A String i.e., 3#4#5).
	@param status JPDBInteger value passed by reference that indicates the success or failure status of the call.
	@param alarms Vector value passed by reference of alarms raised.
	
	@exception JtsException JTS exception thrown if the connection has been lost.
	***************************************************************************************************************/
	public void NGOAcknowledgeAlarms( String userName, int userIndex, String alarmIndexes, JPDBInteger status, Vector alarms )
			throws JtsException 
	{
		String				requestName = new String( "NGOAcknowledgeAlarms" );
		StringBuffer		inputFileBuffer = new StringBuffer();
		XMLFileProcessor	xml = new XMLFileProcessor();
		InputOutputStream	dataConnection;
		XMLParser			outputFileParser;
		String				outputXML = new String();
		int					errorNumber;
		String				errorMessage = new String();
		StringTokenizer 	tok;

		// This call sits outside the try, so anything it throws reaches the caller directly and is
		// not converted into a JtsException.
		inputFileBuffer.append( xml.CreateInputFile(requestName) );
		errorNumber = 0;
		errorMessage = "";

		try
		{
			// The connect information must come directly after the header and before the request
			// fields. CloseInputFile must be appended last, after all the fields.
			inputFileBuffer.append( xml.WriteConnectInfo(userName, userIndex) );
			inputFileBuffer.append( xml.StartTag( "Alarms" ) );
			// Indexes are split on '#', not on commas as in the reminder methods. StringTokenizer
			// skips empty tokens, so "3##5" sends 3 and 5. An empty string sends an Alarms element
			// with no AlarmIndex entries.
			tok = new StringTokenizer( alarmIndexes, "#" );
			while ( tok.hasMoreElements() )
				inputFileBuffer.append( xml.WriteValueOf( "AlarmIndex", tok.nextToken() ) );
			inputFileBuffer.append( xml.EndTag( "Alarms" ) );
			// The xml string is complete
			inputFileBuffer.append( xml.CloseInputFile() );
			// Write the String to inputFile
			xml.WriteFile( inputFileBuffer.toString() );

			// Send the xml file string to the server
			dataConnection = new InputOutputStream( jtsConnect.getInputStream(), jtsConnect.getOutputStream() );
			// A fresh stream wrapper is built on each call over the connection's shared streams.
			// Exactly one request is written and one reply is read.
			dataConnection.writeObject( inputFileBuffer.toString() );
			// Flushing pushes the request out before readObject blocks waiting for the reply.
			dataConnection.flush();
	
			// Read the output, which is also a xml encoded String
			outputXML = dataConnection.readObject();
	
			// Parse the output xml String from the server
	
			outputFileParser = new XMLParser( outputXML );
			// Process the return status
			errorNumber = outputFileParser.getErrorCode();
			errorMessage = outputFileParser.getErrorMessage();
			// A nonzero code below 50000 in magnitude returns at once, so status and alarms keep
			// their previous contents. The finally block still runs, so a code such as -1006
			// (magnitude 1006, below 1100) is thrown as a JtsException. A code such as 2000
			// returns silently.
			if ( errorNumber != 0 && (Math.abs( errorNumber ) < 50000) )
			{
				return;
			}
			// Only a code of 0, or one of magnitude 50000 or more, reaches this point. Such a code
			// is copied into the caller's status object, and the alarm list is filled only when it
			// is 0.
			status.copy(new JPDBInteger(outputFileParser.getErrorCode(), errorMessage ) );
			if ( status.value == 0 )
			{
				// Process the Vector of alarms
				Enumeration e = outputFileParser.getAlarm( (short) outputFileParser.getNoOfFields( "Alarm" ) ).elements();
	
				// The caller's vector is emptied before the reply is copied in, so its previous
				// contents are replaced rather than extended.
				alarms.removeAllElements();
				while ( e.hasMoreElements() )
					alarms.addElement( (JPDBAlarm) e.nextElement() );
			}
		}
		catch( IOException ioException )
		{
			// An IOException on the stream marks the connection as down. Its code, -1006, has a
			// magnitude below 1100, so the finally block rethrows it as a JtsException.
			errorNumber = -1006;
			errorMessage = "Connection Lost.";
			jtsConnect.connectStatus = false;
		}
		catch( Exception indianaexception )
		{
			// Any other exception, including a parse failure or a ClassCastException on the reply,
			// maps to -1000. Because 1000 is below 1100, the caller receives it as a JtsException.
			errorNumber = -1000;
			errorMessage = indianaexception.toString();
		}
		finally
		{
			// Codes below 1100 in magnitude are reported as exceptions
			if ( Math.abs( errorNumber ) < 1100 && Math.abs( errorNumber ) > 0 )
				throw new JtsException( errorNumber, errorMessage );
		}
	}
	

	/** **************************************************************************************************************
	@brief Returns a list of Alarms corresponding to a user and document type.

	@param userName User id of the current user
	@param alarmUserIndex Index of the user whose alarms are requested.
	@param docType Document type property (i.e., 'D')
	@param status JPDBInteger value passed by reference indicating success or failure of the call.
	@param alarms Vector value passed by reference of Alarm objects.
	***************************************************************************************************************/
	public void NGOGetAlarms( String userName, int userIndex, short alarmUserIndex, char docType, JPDBInteger status, Vector alarms )
						throws JtsException
	{
		String				requestName = new String( "NGOGetAlarms" );
		InputOutputStream	dataConnection;
		XMLParser			outputFileParser;
		String				outputXML = new String();
		int					errorNumber;
		String				errorMessage = new String();
		XMLFileProcessor	xml = new XMLFileProcessor();
		StringBuffer		inputFileBuffer = new StringBuffer();

		// Construct the xml input file
	
		inputFileBuffer.append( xml.CreateInputFile( requestName ) );
		errorNumber = 0;
		errorMessage = "";
		try
		{
			inputFileBuffer.append( xml.WriteConnectInfo( userName, userIndex ) );
			// The user whose alarms are fetched, alarmUserIndex, is sent separately from
			// userIndex, which identifies the connected user.
			inputFileBuffer.append(	xml.WriteValueOf( "UserIndex", String.valueOf( alarmUserIndex ) ) );
			inputFileBuffer.append( xml.WriteValueOf( "DocumentType", String.valueOf(docType) ) );
			// The xml string is complete
			inputFileBuffer.append( xml.CloseInputFile() );
			// Write the String to inputFile
			xml.WriteFile( inputFileBuffer.toString() );
	
			// Send the xml file string to the server
			dataConnection = new InputOutputStream( jtsConnect.getInputStream(), jtsConnect.getOutputStream() );
			dataConnection.writeObject( inputFileBuffer.toString() );
			dataConnection.flush();

			// Read the output, which is also a xml encoded String
			outputXML = dataConnection.readObject();

			// Parse the output xml String from the server

			outputFileParser = new XMLParser( outputXML );
			// Process the return status
			errorNumber = outputFileParser.getErrorCode();
			errorMessage = outputFileParser.getErrorMessage();
			// The same early-return rule applies here: for nonzero codes below 50000 in magnitude,
			// status and alarms are left untouched. Codes in the range 1 to 1099 are still thrown
			// by the finally block.
			if ( errorNumber != 0 && (Math.abs( errorNumber ) < 50000) )
			{
				return;
			}

			status.copy(new JPDBInteger(outputFileParser.getErrorCode(), errorMessage ) );
			if ( status.value == 0 )
			{
				// Process the Vector of alarms
				Enumeration e = outputFileParser.getAlarm( (short) outputFileParser.getNoOfFields( "Alarm" ) ).elements();

				// Any earlier contents of alarms are discarded before the reply is copied in.
				alarms.removeAllElements();
				while ( e.hasMoreElements() )
					alarms.addElement( (JPDBAlarm) e.nextElement() );
			}
		}
		catch( IOException ioException )
		{
			errorNumber = -1006;
			errorMessage = "Connection Lost.";
			jtsConnect.connectStatus = false;
		}
		catch( Exception indianaexception )
		{
			errorNumber = -1000;
			errorMessage = indianaexception.toString();
		}
		finally
		{
			// Codes whose magnitude is between 1 and 1099 are thrown. The value 0 and magnitudes
			// of 1100 or more pass through silently.
			if ( Math.abs( errorNumber ) < 1100 && Math.abs( errorNumber ) > 0 )
				throw new JtsException( errorNumber, errorMessage );
		}
	}

	/*****************************************************************************************************************
	@brief Sets single or multiple reminders.

	@param userName User id of the current user
	@param status JPDBInteger value passed by reference that indicates the success or failure for the call.
	@param reminders A Vector of reminders.
	@param reminderIndexes Vector that receives the indexes of the reminders set.
	@throws JtsException JTS exception thrown on connection loss.
	@see JPDBReminder
	*****************************************************************************************************************/
	public void NGOSetReminder(	String userName, int userIndex, JPDBInteger status, Vector reminders,
											Vector reminderIndexes ) throws JtsException 
	{
		String				requestName = new String( "NGOSetReminder" );
		XMLFileProcessor	xml					 = new XMLFileProcessor();
		StringBuffer		inputFileBuffer	 = new StringBuffer();
		InputOutputStream	dataConnection;
		XMLParser outputFileParser;
		int errorNumber;
		String	 errorMessace = new String();
		String outputXML = new String();
		String value;
		int noOfFields;

		// Construct the xml input file
		inputFileBuffer.append( xml.CreateInputFile( requestName ) );

		errorMessace = "";
		errorNumber = 0;

		try
		{
			inputFileBuffer.append( xml.WriteConnectInfo( userName, userIndex ) );
			inputFileBuffer.append( xml.StartTag( "Reminders" ) );
			// The reminders are written in vector order. An empty vector sends an empty Reminders
			// element.
			for( int index = 0; index < reminders.size(); ++index )
				inputFileBuffer.append( xml.WriteReminder( (JPDBReminder) reminders.elementAt( index ) ) );
			inputFileBuffer.append( xml.EndTag( "Reminders" ) );

			// The xml string is complete
			inputFileBuffer.append( xml.CloseInputFile() );

			// Write the String to inputFile
			xml.WriteFile( inputFileBuffer.toString() );
			// Send the xml file string to the server
			dataConnection = new InputOutputStream( jtsConnect.getInputStream(), jtsConnect.getOutputStream() );
			dataConnection.writeObject( inputFileBuffer.toString() );
			dataConnection.flush();
	

			// Read the output, which is also a xml encoded String
			outputXML = dataConnection.readObject();
			// Parse the output xml String from the server
			outputFileParser = new XMLParser( outputXML );
			// Process the return status
			errorNumber = outputFileParser.getErrorCode();
			errorMessace = outputFileParser.getErrorMessage();
			// A nonzero code below 50000 in magnitude returns before either status or
			// reminderIndexes is touched.
			if ( errorNumber != 0 && (Math.abs( errorNumber ) < 50000) )
			{
				return;
			}

			status.copy(new JPDBInteger(outputFileParser.getErrorCode(), errorMessace ) );
			if ( status.value == 0 )
			{
				// Only one lookup is made per index field the server reports, so the number of
				// entries added equals this count.
				noOfFields = outputFileParser.getNoOfFields( "ReminderIndex" );
			
				for ( int index = 0; index < noOfFields; ++index )
				{
					value = outputFileParser.getNextValueOf( "ReminderIndex" );
					// reminderIndexes is appended to and never cleared, so a reused vector keeps
					// older entries. A value that does not parse as an int raises
					// NumberFormatException, which becomes code -1000 and is thrown.
					reminderIndexes.addElement( new Integer(value) );
				}
			}
		}
		catch( IOException ioException )
		{
			errorNumber = -1006;
			errorMessace = "Connection Lost.";
			jtsConnect.connectStatus = false;
		}
		catch( Exception indianaexception )
		{
			errorNumber = -1000;
			errorMessace = indianaexception.toString();
		}
		finally
		{
			// Codes whose magnitude is between 1 and 1099 become a JtsException, including the
			// -1006 and -1000 set by the catch blocks.
			if ( Math.abs( errorNumber ) < 1100 && Math.abs( errorNumber ) > 0)
				throw new JtsException( errorNumber, errorMessace );
		}
	}


	/** **************************************************************************************************************
	@brief Deletes single or multiple reminders.
	
	@param reminderIndexes Indexes of reminders to be deleted, separated by commas (A String i.e., "3,4,5").
	@param status JPDBInteger value passed by reference that indicates the success or failure status of the call.
	@exception JtsException JTS exception thrown if the connection has been lost.
	***************************************************************************************************************/
	public void NGODeleteReminder( String userName, int userIndex, String reminderIndexes, JPDBInteger status 	)
						throws JtsException 
	{
		String				requestName = new String( "NGODeleteReminder" );
		XMLFileProcessor	xml	= new XMLFileProcessor();
		StringBuffer		inputFileBuffer = new StringBuffer();
		InputOutputStream	dataConnection;
		XMLParser			outputFileParser;
		String				outputXML = new String();
		int					errorNumber;
		String				errorMessage = new String();

		StringTokenizer tok;
	
		// Construct the xml input file
		
		inputFileBuffer.append( xml.CreateInputFile( requestName ) );
		errorNumber = 0;
		errorMessage = "";			
		
		try
		{
			
			inputFileBuffer.append( xml.WriteConnectInfo( userName, userIndex) );
		
			// Indexes are split on commas. Empty tokens are skipped, so "3,,5" deletes 3 and 5,
			// and an empty string sends no ReminderIndex at all.
			tok = new StringTokenizer( reminderIndexes, "," );
			while ( tok.hasMoreTokens() )
				inputFileBuffer.append( xml.WriteValueOf( "ReminderIndex", tok.nextToken() ) );
		
			// The xml string is complete
			inputFileBuffer.append( xml.CloseInputFile() );
			// Write the String to inputFile
			xml.WriteFile( inputFileBuffer.toString() );
		
			// Send the xml file string to the server
			dataConnection = new InputOutputStream( jtsConnect.getInputStream(), jtsConnect.getOutputStream() );
			dataConnection.writeObject( inputFileBuffer.toString() );
			dataConnection.flush();
		
			// Read the output, which is also a xml encoded String
			outputXML = dataConnection.readObject();
			
			// Parse the output xml String from the server
			outputFileParser = new XMLParser( outputXML );
			// Process the return status
			errorNumber = outputFileParser.getErrorCode();
			errorMessage = outputFileParser.getErrorMessage();
			if ( errorNumber != 0 && (Math.abs( errorNumber ) < 50000) )
			{
				return;
			}

			// No reply data is read beyond the status code, so the status object is the only
			// result of a delete.
			status.copy(new JPDBInteger(outputFileParser.getErrorCode(), errorMessage ) );
		}
		catch( IOException ioException )
		{
			errorNumber = -1006;
			errorMessage = "Connection Lost.";
			jtsConnect.connectStatus = false;
		}
		catch( Exception indianaexception )
		{
			errorNumber = -1000;
			errorMessage = indianaexception.toString();
		}
		finally
		{
			if ( Math.abs( errorNumber ) < 1100 && Math.abs( errorNumber ) > 0 )
				throw new JtsException( errorNumber, errorMessage );
		}
	}

	/*****************************************************************************************************************
	Alter attributes of one or more reminders.
	@brief Modifies reminders.
	
	@param status JPDBInteger value passed by reference indicating the success or failure of the operation.
	@param reminders Reminder objects to be modified, as a Vector.
	@throws JtsException Thrown if the connection is lost.
	@see JPDBReminder
	*****************************************************************************************************************/
	public void NGOModifyReminder(	String userName, int userIndex, JPDBInteger status, Vector reminders ) throws JtsException 
	{
		String				requestName = new String( "NGOModifyReminder" );
		InputOutputStream	dataConnection;
		XMLParser			outputFileParser;
		String				outputXML = new String();
		int					errorNumber;
		String				errorMessage = new String();
		XMLFileProcessor	xml = new XMLFileProcessor();
		StringBuffer		inputFileBuffer = new StringBuffer();
	
		// Construct the xml input file
		inputFileBuffer.append( xml.CreateInputFile( requestName ) );
		errorNumber = 0;
		errorMessage = "";

		try
		{
			inputFileBuffer.append( xml.WriteConnectInfo( userName, userIndex) );
			inputFileBuffer.append( xml.StartTag( "Reminders" ) );
			// Each element must be a JPDBReminder. Any other type causes a ClassCastException,
			// which is reported as code -1000.
			for( int index = 0; index < reminders.size(); ++index )
				inputFileBuffer.append( xml.WriteReminder( (JPDBReminder) reminders.elementAt( index ) ) );
			inputFileBuffer.append( xml.EndTag( "Reminders" ) );

			// The xml string is complete
			inputFileBuffer.append( xml.CloseInputFile() );
			// Write the String to inputFile
			xml.WriteFile( inputFileBuffer.toString() );
			// Send the xml file string to the server
			dataConnection = new InputOutputStream( jtsConnect.getInputStream(), jtsConnect.getOutputStream() );
			dataConnection.writeObject( inputFileBuffer.toString() );
			// Flushing is needed before readObject, otherwise the server might not receive the
			// request.
			dataConnection.flush();
		
			// Read the output, which is also a xml encoded String
			outputXML = dataConnection.readObject();
			// Parse the output xml String from the server
			outputFileParser = new XMLParser( outputXML );

			// Process the return status
			errorNumber = outputFileParser.getErrorCode();
			errorMessage = outputFileParser.getErrorMessage();
			// A nonzero code below 50000 in magnitude leaves both status and the caller's
			// reminders vector as they were.
			if ( errorNumber != 0 && (Math.abs( errorNumber ) < 50000) )
			{

				return;
			}
		
			status.copy(new JPDBInteger(outputFileParser.getErrorCode(), errorMessage ) );
		
			if ( status.value == 0 )
			{
				// Process the Vector of reminders
				Enumeration e = outputFileParser.getReminder( (short) outputFileParser.getNoOfFields( "Reminder" ) ).elements();
			
				// The vector passed in serves as both input and output. On success, the reminders
				// that were sent are replaced by the reminders the server returns.
				reminders.removeAllElements();
				while ( e.hasMoreElements() )
					reminders.addElement( (JPDBReminder) e.nextElement() );
			}
		}
		catch( IOException ioException )
		{
			// A stream failure marks the connection as down before the exception is thrown.
			errorNumber = -1006;
			errorMessage = "Connection Lost.";
			jtsConnect.connectStatus = false;
		}
		catch( Exception indianaexception )
		{
			errorNumber = -1000;
			errorMessage = indianaexception.toString();
		}
		finally
		{
			if ( Math.abs( errorNumber ) < 1100 && Math.abs( errorNumber ) > 0 )
				throw new JtsException( errorNumber, errorMessage );
		}
	}

	/*****************************************************************************************************************
	@brief Gets a list of pending reminders.
	
	@param userName String indicating the name of the user.
	@param currentDateTime String indicating the current date and time.
	@param startCount int indicating the index of the last reminder already fetched.
	@param sortOrder char indicating the sorting order for results for reminders.
	@param numberOfReminders short indicating the maximum number of reminders to return.
	@param fetched JPDBShort value passed by reference that indicates the actual number of reminders returned by the call.
	@param total JPDBShort value passed by reference that indicates the total number of reminders.
	@param status JPDBInteger value passed by reference that indicates the success or failure of the call.
	@param reminders Vector passed by reference of Reminder objects.
	@throws JtsException Thrown if the connection is lost.
	@see JPDBReminder
	@see JPDBShort
	*****************************************************************************************************************/
	public void NGOGetPendingReminders(	String userName, int userIndex, String currentDateTime, int startCount, char sortOrder,
													short numberOfReminders, JPDBShort fetched, JPDBShort total, JPDBInteger status, 
													Vector reminders ) throws JtsException
	{
		String				requestName = new String( "NGOGetPendingReminders" );
		InputOutputStream	dataConnection;
		XMLParser			outputFileParser;
		String				outputXML = new String();
		int					errorNumber;
		String				errorMessage = new String();
		XMLFileProcessor	xml = new XMLFileProcessor();
		StringBuffer		inputFileBuffer = new StringBuffer();

	
		// Construct the xml input file
	
		inputFileBuffer.append( xml.CreateInputFile( requestName ) );

		errorNumber = 0;

		try
		{
			inputFileBuffer.append( xml.WriteConnectInfo( userName, userIndex) );
			inputFileBuffer.append( xml.WriteValueOf( "CurrentDateTime", currentDateTime ) );
			// startCount is sent as the last index already fetched. The server continues after it,
			// and at most numberOfReminders entries are returned per call.
			inputFileBuffer.append( xml.WriteValueOf( "LastReminderIndex", String.valueOf( startCount ) ) );
			inputFileBuffer.append( xml.WriteValueOf( "SortOrder", String.valueOf(sortOrder) ) );
			inputFileBuffer.append( xml.WriteValueOf( "NoOfRecordsToFetch", String.valueOf( numberOfReminders ) ) );
			// The xml string is complete
			inputFileBuffer.append( xml.CloseInputFile() );
			// Write the String to inputFile
			xml.WriteFile( inputFileBuffer.toString() );
			// Send the xml file string to the server
			dataConnection = new InputOutputStream( jtsConnect.getInputStream(), jtsConnect.getOutputStream() );
			dataConnection.writeObject( inputFileBuffer.toString() );
			dataConnection.flush();
		
			// Read the output, which is also a xml encoded String
			outputXML = dataConnection.readObject();
			// Parse the output xml String from the server
			outputFileParser = new XMLParser( outputXML );
		
			// Process the return status
			errorNumber = outputFileParser.getErrorCode();
			errorMessage = outputFileParser.getErrorMessage();
			// On an early return, fetched, total, status and reminders all keep their previous
			// values.
			if ( errorNumber != 0 && (Math.abs( errorNumber ) < 50000 ) )
			{
				return;
			}
			status.copy(new JPDBInteger(outputFileParser.getErrorCode(), errorMessage ) );
			if ( status.value == 0 )
			{
				// Process the return data
				
				fetched.copy(JPDBShort.parseShort(outputFileParser.getValueOf( "NoOfRecordsFetched" ))) ;
				total.copy(JPDBShort.parseShort(outputFileParser.getValueOf( "TotalNoOfRecords" ) )) ;
	
				// Process the Vector of reminders
				Enumeration e = outputFileParser.getReminder( (short) outputFileParser.getNoOfFields( "Reminder" ) ).elements();
				// The reminder list is replaced, not appended to, so callers paging through
				// results must keep each page before making the next call.
				reminders.removeAllElements();
				while( e.hasMoreElements() )
					reminders.addElement( (JPDBReminder) e.nextElement() );
			}
		}
		catch( IOException ioException )
		{
			errorNumber = -1006;
			errorMessage = "Connection Lost.";
			// A stream failure here also marks the shared connection as down.
			jtsConnect.connectStatus = false;
		}
		catch( Exception indianaexception )
		{
			errorMessage = indianaexception.toString();
		}
		finally
		{
			if ( Math.abs( errorNumber ) < 1100 && Math.abs( errorNumber ) > 0 )
				throw new JtsException( errorNumber, errorMessage );
		}
	}

	/**********************************************************************************************************************
	@brief Searches for document information objects that match the given search text.

	@param searchText String containing the search text.
	@param docsInFolder int indicating the index of the folder where the search should be done.
	@param  rank char indicating whether the returned documents should be sorted on relevance of the search.
	@param fetched JPDBShort value passed by reference that indicates the actual number of document objects returned.
	@param total JPDBShort value passed by reference that provides the total number of applicable documents.
	@param status JPDBInteger value passed by reference that indicates the success or failure status of the call.
	@param documents Vector of DocumentProperty objects.
	
	@throws JtsException Thrown if the connection is lost.
	@see JPDBDocumentProperty
	@see JPDBShort
	**********************************************************************************************************************/
	public void NGOSearchText( String userName, int userIndex, String searchText, int docsInFolder, char rank,  
										JPDBShort fetched, JPDBShort total, JPDBInteger status, Vector documents )
										throws JtsException 
	{
		String				requestName = new String( "NGOSearchText" );
		XMLFileProcessor	xml = new XMLFileProcessor();
		StringBuffer		inputFileBuffer = new StringBuffer();
		InputOutputStream	dataConnection;
		XMLParser			outputFileParser;
		String				outputXML = new String();
		int					errorNumber;
		String				errorMessage = new String();

	
		// Construct the xml file

		inputFileBuffer.append( xml.CreateInputFile( requestName ) );
		
		errorNumber = 0;
		
		try
		{
			inputFileBuffer.append( xml.WriteConnectInfo( userName, userIndex ) );

			inputFileBuffer.append(xml.WriteValueOf(  "SearchText", searchText ));
			// docsInFolder is sent under the field name LookInFolder.
			inputFileBuffer.append(xml.WriteValueOf(  "LookInFolder", 
													String.valueOf( docsInFolder ) ));
			inputFileBuffer.append(xml.WriteValueOf(  "Rank", String.valueOf( rank ) ));
			// The xml string is complete
			inputFileBuffer.append( xml.CloseInputFile() );
			// Write the String to inputFile
			xml.WriteFile( inputFileBuffer.toString() );
		
			// send the xml file string to the server
			dataConnection = new InputOutputStream( jtsConnect.getInputStream(), jtsConnect.getOutputStream() );
			dataConnection.writeObject( inputFileBuffer.toString() );
			dataConnection.flush();
		
			// Read the output, which is also a xml encoded String
			outputXML = dataConnection.readObject();
			// Parse the output xml String from the server
			outputFileParser = new XMLParser( outputXML );
			
			// Process the return status
			errorNumber = outputFileParser.getErrorCode();
			errorMessage = outputFileParser.getErrorMessage();
			// A nonzero code below 50000 in magnitude returns before fetched, total, status or
			// documents change.
			if ( errorNumber != 0 && (Math.abs( errorNumber ) < 50000 ) )
			{
			
				return;
			}
		
			status.copy(new JPDBInteger(outputFileParser.getErrorCode(), errorMessage ) );
			if ( status.value == 0 )
			{
				// Process the return data
				
				fetched.copy(JPDBShort.parseShort(outputFileParser.getValueOf( "NoOfRecordsFetched" ))) ;
				// total can exceed fetched when the search matches more documents than were
				// returned.
				total.copy(JPDBShort.parseShort(outputFileParser.getValueOf( "TotalNoOfRecords" ) )) ;
				// When nothing is fetched, the documents vector is not cleared and keeps whatever
				// the caller put in it.
				if( fetched.value != 0 )
				{
					// Process the Vector of document info
					Enumeration e = outputFileParser.getDocumentList( fetched.value ).elements();
					documents.removeAllElements();
					while( e.hasMoreElements() )
						documents.addElement( (JPDBDocumentProperty) e.nextElement() );
				}
			}
		}
		catch( IOException ioException )
		{
			errorNumber = -1006;
			errorMessage = "Connection Lost.";
			// The shared connection is flagged as lost, so other calls can check connectStatus.
			jtsConnect.connectStatus = false;
		}
		catch( Exception indianaexception )
		{
			errorNumber = -1000;
			errorMessage = indianaexception.toString() ;
		}
		finally
		{
			if ( Math.abs( errorNumber ) < 1100 && Math.abs( errorNumber ) > 0 )
				throw new JtsException( errorNumber, errorMessage );
		}
	}

	/**********************************************************************************************************************
	@brief Returns a list of users logged in to the system at that moment.
	
	@param userName String indicating the name of the user.
	@param orderBy Indicates the order in which user names are to be displayed.
	@param groupIndex Index of user group.
	@param sortOrder char indicating the sorting order for returned users.
	@param lastUserIndex short indicating the index of the last fetched user
	@param lastSortField String holding the last value of the sort field
	@param numberOfUsers short indicating the maximum number of users to return.
	@param fetched JPDBShort value passed by reference that indicates the actual number of users returned by the call.
	@param total JPDBShort value passed by reference that indicates the total number of users.
	@param status JPDBInteger value passed by reference that indicates the success or failure of the call.
	@param users Vector of UserProperty objects that have been found.
	
	@throws JtsException Thrown if the connection is lost.
	@see JPDBUserProperty
	@see JPDBShort
	**********************************************************************************************************************/
	public void NGOGetListOfLogInUser( String userName, int userIndex, short orderBy, short groupIndex, char sortOrder,
												  short lastUserIndex, String lastSortField, short numberOfUsers, JPDBShort fetched, 
												  JPDBShort total, JPDBInteger status, Vector users  )
												  throws JtsException 
	{
		String				requestName = new String( "NGOGetListOfLogInUser" );
		XMLFileProcessor	xml = new XMLFileProcessor();
		StringBuffer		inputFileBuffer = new StringBuffer();
		InputOutputStream	dataConnection;
		XMLParser			outputFileParser;
		String				outputXML = new String();
		int					errorNumber;
		String				errorMessage = new String();

		// Construct the xml input file
		inputFileBuffer.append( xml.CreateInputFile( requestName ) );
		errorNumber = 0;
		try
		{
			inputFileBuffer.append( xml.WriteConnectInfo( userName,  userIndex ) );
			
			inputFileBuffer.append(xml.WriteValueOf(  "OrderBy", String.valueOf( orderBy ) ) );
			inputFileBuffer.append(xml.WriteValueOf(  "GroupIndex", String.valueOf( groupIndex ) ) );
			inputFileBuffer.append(xml.WriteValueOf(  "SortOrder", String.valueOf( sortOrder ) ) );
			// lastUserIndex and lastSortField together mark where the previous page ended, so the
			// next page follows on from them.
			inputFileBuffer.append(xml.WriteValueOf(  "PreviousUserIndex", String.valueOf( lastUserIndex ) ) );
			// lastSortField is sent as given, with no conversion.
			inputFileBuffer.append(xml.WriteValueOf(  "LastSortField", lastSortField ) );
			inputFileBuffer.append(xml.WriteValueOf(  "NoOfRecordsToFetch", String.valueOf( numberOfUsers ) ) );
			// The xml string is complete
			inputFileBuffer.append( xml.CloseInputFile() );
			// Write the String to inputFile
			xml.WriteFile( inputFileBuffer.toString() );
			// Send the xml file string to the server

			dataConnection = new InputOutputStream( jtsConnect.getInputStream(), jtsConnect.getOutputStream() );
			dataConnection.writeObject( inputFileBuffer.toString() );
			dataConnection.flush();
		
			// Read the output, which is also a xml encoded String
			outputXML = dataConnection.readObject();
			// Parse the output xml String from the server
			outputFileParser = new XMLParser( outputXML );	

			// Process the return status
			errorNumber = outputFileParser.getErrorCode();
			errorMessage = outputFileParser.getErrorMessage();
			// A nonzero code below 50000 in magnitude returns before any output argument is
			// touched.
			if ( errorNumber != 0 && (Math.abs( errorNumber ) < 50000 ) )
			{
				return;
			}
			status.copy(new JPDBInteger(outputFileParser.getErrorCode(), errorMessage ) );
			if ( status.value == 0 )
			{
				// Process the return data
				
				fetched.copy(JPDBShort.parseShort(outputFileParser.getValueOf( "NoOfRecordsFetched" ))) ;
				total.copy(JPDBShort.parseShort(outputFileParser.getValueOf( "TotalNoOfRecords" ) )) ;

				// Process the Vector of user info

				Enumeration e = outputFileParser.getUserList( fetched.value ).elements();
				// The users vector is emptied only on success, just before it is refilled.
				users.removeAllElements();
				while( e.hasMoreElements() )
					users.addElement( (JPDBUserProperty) e.nextElement() );
			}
		}
		catch( IOException ioException )
		{
			errorNumber = -1006;
			errorMessage = "Connection Lost.";
			jtsConnect.connectStatus = false;
		}
		catch( Exception indianaexception )
		{
			// A failure while parsing the user list arrives here after fetched and total may
			// already have been set.
			errorNumber = -1000;
			errorMessage = indianaexception.toString() ;
		}
		finally
		{
			if ( Math.abs( errorNumber ) < 1100 && Math.abs( errorNumber ) > 0 )
				throw new JtsException( errorNumber, errorMessage );
		}
	}

	/**********************************************************************************************************************
	@brief Fetches the alarms of a document or folder, to be used for mailing.
	
	@param objectIndex A Document index or a folder index.
	@param objectType Specifies the type of the object.
	@param queryLevel Value sent as the action type of the request.
	@param status JPDBInteger value passed by reference that indicates the success or failure status of the call.
	@param alarms Vector of Alarm objects.
	
	@throws JtsException Thrown if the connection is lost.
	@see JPDBAlarm
	**********************************************************************************************************************/
	public void NGOGetAlarmsForMail( String userName, int userIndex, int objectIndex, char objectType, int queryLevel,
											  JPDBInteger status, Vector alarms ) throws JtsException
	{
		String				requestName = new String( "NGOGetAlarmsForMail" );
		XMLFileProcessor	xml = new XMLFileProcessor();
		StringBuffer		inputFileBuffer = new StringBuffer();
		InputOutputStream	dataConnection;
		XMLParser			outputFileParser;
		String				outputXML = new String();
		int					errorNumber ;
		String				errorMessage = new String();
	

		// Construct the xml file

		inputFileBuffer.append( xml.CreateInputFile( requestName ) );
		errorNumber = 0;
		try
		{
			inputFileBuffer.append( xml.WriteConnectInfo( userName,  userIndex ) );
			inputFileBuffer.append(xml.WriteValueOf(  "ObjectIndex", String.valueOf( objectIndex ) ));
			inputFileBuffer.append(xml.WriteValueOf(  "ObjectType", String.valueOf( objectType ) ));
			// queryLevel is sent under the field name ActionType.
			inputFileBuffer.append(xml.WriteValueOf(  "ActionType", String.valueOf( queryLevel ) ));
			// The xml string is complete
			inputFileBuffer.append( xml.CloseInputFile() );
			// Write the String to inputFile
			xml.WriteFile( inputFileBuffer.toString() );
		
			// Send the xml file string to the server
		
			dataConnection = new InputOutputStream( jtsConnect.getInputStream(), jtsConnect.getOutputStream() );
			dataConnection.writeObject( inputFileBuffer.toString() );
			dataConnection.flush();
		
			// Read the output, which is also a xml encoded String
			outputXML = dataConnection.readObject();
			// Parse the output xml String from the server
			outputFileParser = new XMLParser( outputXML );
		
			// Process the return status
			errorNumber = outputFileParser.getErrorCode();
			errorMessage = outputFileParser.getErrorMessage();
			// A nonzero code below 50000 in magnitude leaves status and alarms unchanged.
			if ( errorNumber != 0 && (Math.abs( errorNumber ) < 50000 ) )
			{
				return;
			}

			status.copy(new JPDBInteger(outputFileParser.getErrorCode(), errorMessage ) );
			if ( status.value == 0 )
			{
				// Process the Vector of alarms
	
				Enumeration e = outputFileParser.getAlarm( (short) outputFileParser.getNoOfFields( "Alarm" ) ).elements();
	
				// On success, any alarms the caller left in the vector are replaced by those in
				// the reply.
				alarms.removeAllElements();
				while ( e.hasMoreElements() )
					alarms.addElement( (JPDBAlarm) e.nextElement() );
			}
		}
		catch( IOException ioException )
		{
			errorNumber = -1006;
			errorMessage = "Connection Lost.";
			jtsConnect.connectStatus = false;
		}
		catch( Exception indianaexception )
		{
			// Any non-I/O failure during building, sending or parsing becomes code -1000 and is
			// thrown.
			errorNumber = -1000;
			errorMessage = indianaexception.toString () ;
		}
		finally
		{
			if ( Math.abs( errorNumber ) < 1100 && Math.abs( errorNumber ) > 0 )
				throw new JtsException( errorNumber, errorMessage );
		}
	}

	/** **************************************************************************************************************
	@brief Returns a list of reminder objects for use in mailing.
	
	@param reminderIndexes String of reminder indexes separated by commas (i.e., "2,3,4")
	@param status JPDBInteger value passed by reference that indicates the success or failure status of the call.
	@param reminders Vector of Reminder objects.
	
	@exception JtsException Thrown if the connection is lost.
	@see JPDBReminder
	***************************************************************************************************************/
	public void NGOGetRemindersForMail(	String userName, int userIndex, String reminderIndexes, JPDBInteger status,
													Vector reminders ) throws JtsException
	{
		String				requestName = new String( "NGOGetRemindersForMail" );
		InputOutputStream	dataConnection;
		XMLParser			outputFileParser;
		String				outputXML = new String();
		int					errorNumber;
		String				errorMessage = new String();
		XMLFileProcessor	xml = new XMLFileProcessor();
		StringBuffer		inputFileBuffer = new StringBuffer();

		StringTokenizer 	tok;
	
		// Construct the xml input file
		inputFileBuffer.append( xml.CreateInputFile( requestName ) );
		errorNumber = 0;
	
		try
		{
			inputFileBuffer.append( xml.WriteConnectInfo( userName, userIndex ) );
			// Indexes are comma separated here, unlike the '#' separated alarm indexes. Empty
			// tokens are skipped.
			tok = new StringTokenizer( reminderIndexes, "," );
			while ( tok.hasMoreElements() )
				inputFileBuffer.append( xml.WriteValueOf( "ReminderIndex", tok.nextToken() ) );

			// The xml string is complete
			inputFileBuffer.append( xml.CloseInputFile() );
			// Write the String to inputFile
			xml.WriteFile( inputFileBuffer.toString() );
		
			// Send the xml file string to the server
		
			dataConnection = new InputOutputStream( jtsConnect.getInputStream(), jtsConnect.getOutputStream() );
			dataConnection.writeObject( inputFileBuffer.toString() );
			dataConnection.flush();
		
			// Read the output, which is also a xml encoded String
			outputXML = dataConnection.readObject();
			// Parse the output xml String from the server
			outputFileParser = new XMLParser( outputXML );
			// Process the return status

			errorNumber = outputFileParser.getErrorCode();
			errorMessage = outputFileParser.getErrorMessage();
			// A nonzero code below 50000 in magnitude leaves status and reminders as they were.
			if ( errorNumber != 0 && (Math.abs( errorNumber ) < 50000 ) )
			{
				return;
			}
			
			status.copy(new JPDBInteger(outputFileParser.getErrorCode(), errorMessage ) );

			if ( status.value == 0 )
			{
				// Process the Vector of reminders

				Enumeration e = outputFileParser.getReminder( (short) outputFileParser.getNoOfFields( "Reminder" ) ).elements();

				// On success, the reply replaces any reminders already in the vector.
				reminders.removeAllElements();
				while ( e.hasMoreElements() )
					reminders.addElement( (JPDBReminder) e.nextElement() );
			}
		}
		catch( IOException ioException )
		{
			errorNumber = -1006;
			errorMessage = "Connection Lost.";
			// A stream failure while requesting mail reminders marks the connection as down.
			jtsConnect.connectStatus = false;
		}
		catch( Exception indianaexception )
		{
			errorMessage = indianaexception.toString() ;
		}
		finally
		{
			// Only codes whose magnitude is between 1 and 1099 are thrown. Zero and larger
			// magnitudes return normally.
			if ( Math.abs( errorNumber ) < 1100 && Math.abs( errorNumber ) > 0 )
				throw new JtsException( errorNumber, errorMessage );
		}
	}
}
