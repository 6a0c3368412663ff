package Jdts.Client;

import Jdts.DataObject.JPDBAlarm;
import Jdts.DataObject.JPDBDocumentProperty;
import Jdts.DataObject.JPDBFolderProperty;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBKeywordProperty;
import Jdts.DataObject.JPDBMessage;
import Jdts.DataObject.JPDBReference;
import Jdts.DataObject.JPDBShort;
import Jdts.Parser.XMLFileProcessor;
import Jdts.Parser.XMLParser;
import Jdts.excp.JtsException;

import java.io.IOException;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/*
* Its methods will have following sequence of actions:
* 1. Create an InputFile Object.
* 2. Append ConnectInfo Object.
* 3. Append InputParameter Object.
* 4. Append any other object if required.
* 5. Close the InputFile Object.
* 6. Create InputOutputStream object passing connect
    objects inputStream and outputStream as parameters.
* 7. Pass the InputFile object in writeObject() method
    of InputOutputStream object.
* 8. Flush the inputOutputStream.
* 9. Call the readObject() method of InputOutputStream object
    and it will return the output file object in String format.
* 10.Extract the result and return the same.
* 11.If the connection is lost, set connectStatus to false and throw
    a JtsException.
* 12.Always check ErrorCode for range and throw exception or a value.
*/

public class Jts
{
	/**
	 * Every call reads and writes through this connection's streams and must be assigned before
	 * any method is used. Calls on the same instance share it, so their request and reply pairs
	 * must not interleave.
	 */
	public JtsConnection jtsConnect;
	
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

}
