package Jdts.Client;
import Jdts.DataObject.JPDBCabinetStructure;
import Jdts.DataObject.JPDBChar;
import Jdts.DataObject.JPDBDocumentProperty;
import Jdts.DataObject.JPDBFolderProperty;
import Jdts.DataObject.JPDBGlobalIndexProperty;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBSearchProperty;
import Jdts.DataObject.JPDBShort;
import Jdts.DataObject.JPDBString;
import Jdts.DataObject.JPDBVersionProperty;
import Jdts.Parser.XMLFileProcessor;
import Jdts.Parser.XMLParser;
import Jdts.excp.JtsException;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Enumeration;
import java.util.Vector;

/**
 * JTS is the interface class for JDTS Client Application Program.
 * It implements all the API which are required to
 * interact with a DTS Server.
 * JTS API can be subdivided across - 
 * 1. Folder related methods, 2. Document and Document Version related methods,
 * 3. Annotation related methods, 4. Global Index related methods,
 * 5. Search related method, 6. Cabinet related method
 * Follows a detailed description of each of the method.
 **/
//--------------------------------------------------------------------------------------------------
public class Jts
{
	/**
	 * Shared connection used by every call; each call reads and writes its streams directly, so
	 * calls on one Jts must not overlap. An IOException in any call sets its connectStatus to
	 * false.
	 */
	public JtsConnection jtsConnect;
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
			String sVersion = StartVersion.toString();
			// Keeps the integer part and exactly one digit after the point, so 1.25 is sent as
			// "1.2" and 3.0 as "3.0". StartVersion must carry at least one decimal place: 2.0
			// works, but a value with scale 0 gives an index of -1 and keeps only the first
			// character, so 12 is sent as "1".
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
			String sVersion = VersionNo.toString();
			// Same one-decimal cut as the other version fields: 2.75 is sent as "2.7". VersionNo
			// needs a scale of at least one.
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
			String sVersion = VersionNo.toString();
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
			String sVersion = VersionNo.toString();
			// One-decimal cut again. VersionNo must have at least one decimal place, or only its
			// first character is sent.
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
}//End Of Jts Class
