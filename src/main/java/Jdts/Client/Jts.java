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

}
