package Jdts.Client;
import Jdts.DataObject.JPDBChar;
import Jdts.DataObject.JPDBDataDefProperty;
import Jdts.DataObject.JPDBForm;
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
 * Remote request methods: each builds an XML request, sends it over the
 * connection and copies the parsed reply into the caller's objects.
 */
public class Jts
{
/**
 * Every request shares this connection. It must be open before any call, and on a lost connection
 * its connectStatus is set to false.
 */
public JtsConnection jtsConnect;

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

}
