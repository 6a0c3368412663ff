package Jdts.Client;

import Jdts.DataObject.JPDBAlarm;
import Jdts.DataObject.JPDBDocumentProperty;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBReminder;
import Jdts.DataObject.JPDBShort;
import Jdts.DataObject.JPDBUserProperty;
import Jdts.Parser.XMLFileProcessor;
import Jdts.Parser.XMLParser;
import Jdts.excp.JtsException;

import java.io.IOException;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/**
	Jts provides a number of methods that clients can use in order to access the JTS. Each method builds an xml
	request, sends it over the connection held in <code>jtsConnect</code> and parses the xml reply.
	<p>
	
	Methods on Jts generally follow the Java Virtual Machine specification for parameter passing, i.e., all 
	&quot;simple&quot; (primitive) types are passed by value and &quot;Objects&quot; are passed by reference. 
	However, two specific kinds of objects, <code>Vector</code> and <code>JPDB</code> classes (such as 
	<code>JPDBShort</code>, etc.) are used explicitly to support "pass-by-reference". For example, a parameter of
	type <code>JPDBInteger</code> is expected to be passed an integer-like value that can then be modified by the
	method and which the client can retrieve after the method has completed. A more complex example is the 
	<code>Vector</code> type, which can contain instances of other Java objects, such as instances of 
	<code>JPDBDocumentProperty</code>.
	                             

	@see JtsConnection
	@see JPDBInteger
	@see Vector
**/
public class Jts
{ 
	/**
	 * Every request method writes to and reads from the streams of this connection, and clears its
	 * connectStatus flag when an IOException occurs during a call.
	 */
	public JtsConnection jtsConnect;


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
