/*
 * Talks to an SMS server over one TCP socket, using big-endian request and reply frames. Connect
 * stores the address, port and settings and opens the socket. Each other operation reconnects from
 * those stored values when the socket is null, sets the read timeout, writes a short request code
 * and its arguments, flushes, and reads an int status in which 0 means success. A nonzero status
 * is turned into text by getSMSLastErrMsg and left in m_errStr for the caller. Any exception
 * during an exchange disconnects, so the next call starts on a fresh connection. ReadFile into a
 * byte array and WriteFile retry after timeouts, bounded by a shared counter.
 */
package NSMS;

import ISPack.CImageServer;

import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBShort;
import Jdts.DataObject.JPDBString;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.net.BindException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.NoRouteToHostException;
import java.net.ProtocolException;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;

/**
 * Holds one connection and its two streams as instance state, with no synchronization, so calls
 * made on one instance from several threads at once would interleave their requests and replies on
 * the same socket.
 */
public class CSMSRqstr implements SMSConst, SMSfOpenMode, SMSFunctionId
{
	/**
	 * Server port, and below it the host, saved by Connect. ConnectToSMS reads them again each
	 * time an operation finds no socket, so a reconnect goes to the last address passed to
	 * Connect.
	 */
	private short m_nPortId;
	private String m_sIpAddress;
	/**
	 * Null means not connected. Every failure path in the exchanges sets it back to null, which is
	 * what makes the next operation call ConnectToSMS.
	 */
	private java.net.Socket m_Socket;
	private String m_ClientName;
	/**
	 * Both streams wrap the current socket and are replaced on each successful ConnectToSMS.
	 * Multi-byte values go over the wire big-endian, as DataInputStream and DataOutputStream read
	 * and write them.
	 */
	private DataInputStream m_recvStream;
	private DataOutputStream m_sendStream;
	/**
	 * Prefix for m_errStr, set only by Connect and Disconnect; the other operations build their
	 * prefixes inline.
	 */
	private String m_curOp;
	/**
	 * Public so callers can read the failure text after a nonzero return. InitStrings empties it
	 * at the start of most operations, so it describes only the latest call.
	 */
	public String m_errStr;
	/**
	 * Used for every string sent or received.
	 */
	private String SMSEncoding = "ISO8859_1";	
	/**
	 * Read timeout in milliseconds, applied only by ReadFile into a byte array and by WriteFile.
	 * Every other operation sets 0, which makes reads wait with no limit.
	 */
	private int WAIT_TIME = 60000;
	/**
	 * Milliseconds that ReadFile into a byte array sleeps after a timeout before retrying;
	 * WriteFile retries at once without this pause.
	 */
	private int READ_SLEEP_TIME = 30000;
	/**
	 * Attempt limit checked against NoOfAttemptsSoFar. With the default of 3, the first call
	 * counts 1 and timeouts re-enter with 2 and 3. The re-entry that counts 4 returns -1 without
	 * sending, so three attempts are made in all.
	 */
	private int NO_OF_RETRYS = 3;
	/**
	 * When false, writeToFile returns at once, so neither log lines nor the stack traces passed
	 * through getStackTrace are recorded.
	 */
	private boolean GENERATE_LOG = true;
	/**
	 * Shared by ReadFile into a byte array and WriteFile. It is incremented on entry and set back
	 * to 0 on each path that ends a retry sequence; the timeout path leaves it raised for the
	 * nested call.
	 */
	private int NoOfAttemptsSoFar = 0;
	
	
	/**
	 * Opens nothing. The socket is created by Connect or, once an address has been stored, by the
	 * first operation.
	 */
	public CSMSRqstr()
	{

		Init();
	}

	/**
	 * Only drops the references; an existing socket is not closed here. Address, port, encoding
	 * and timing settings are kept.
	 */
	void Init()
	{
		m_Socket = null;
		m_recvStream = null;
		m_sendStream = null;
		InitStrings();
	}
	
	/**
	 * Called at the start of each operation so that a message left by an earlier call is not taken
	 * for this call's failure.
	 */
	void InitStrings()
	{
		m_errStr = "";
		m_curOp = "";
	}

	/**
	 * Asks the server, on the same connection, for the text behind a nonzero status code. It sends
	 * request 13 with the code, then reads a short length and that many bytes, decoded with
	 * SMSEncoding. It never throws: on any failure it disconnects and returns a description
	 * instead, so callers can always store the result in m_errStr.
	 */
	String getSMSLastErrMsg(int errCode)
	{		
		try
		{
			// Clears any WAIT_TIME left by ReadFile or WriteFile, so the error reply is awaited
			// without a limit.
			m_Socket.setSoTimeout(0);
		}
		catch(SocketException e)
		{
			getStackTrace(e);
		}		
		try
		{						
			// request the server's message for the error code
			m_sendStream.writeShort(13);
			m_sendStream.writeInt(errCode);
			m_sendStream.flush();

			short readLength = 0;
			String sErrMsg = "";

			// readShort is signed, so a length of 32768 or more arrives negative and, like 0,
			// takes the fallback text below.
			readLength = m_recvStream.readShort();
			if( readLength > 0 )
			{
				byte[] str = new byte[readLength];
				// readFully blocks until all readLength bytes arrive and throws EOFException if
				// the stream ends first.
				m_recvStream.readFully( str , 0 , readLength);
				sErrMsg = new String(str, SMSEncoding);
			}
			else
				sErrMsg = new String("Error Message not found");			
						
			return sErrMsg;
		}
		catch (IOException x)
		{
			//try to disconnect from sms
			DisconnectToSMS();
			getStackTrace(x);
			// The caller still returns its own status code, but the connection is now closed and
			// the next operation will reconnect.
			return ( new String("SMSGetErrorMsg Failed due to an internal i/o error " + x.getMessage()));
		}
		catch (Exception x)
		{
			//try to disconnect from sms
			DisconnectToSMS();
			getStackTrace(x);
			return ( new String("SMSGetErrorMsg Failed due to an Exception " + x.getMessage()));
		}
		catch (Error x)
		{
			//try to disconnect from sms
			DisconnectToSMS();
			getStackTrace(x);
			return ( new String("SMSGetErrorMsg Failed due to an Error " + x.getMessage()));
		}
	}

   /**
    * Opens the socket to the stored address and port and wraps it in buffered data streams. It
    * returns 0 on success, or -1 with m_errStr set and the socket null. It does not prefix
    * m_errStr; its callers do that.
    */
   int ConnectToSMS()
   {
	   int nRet = 0;
	   
	   try
	   {
		   	try
			{
				// Each catch below maps one failure to its own message. BindException,
				// NoRouteToHostException and ConnectException are subclasses of SocketException
				// and must stay above it or the code would not compile.
				m_Socket = new java.net.Socket(m_sIpAddress, m_nPortId);
				//Connected Successfully
				if(CImageServer.DebugLog.isDebugEnabled())				
					CImageServer.DebugLog.debug("ConnectToSMS = Connected with SMS:\r\n" + "\t" + "<IPAddress>" + InetAddress.getLocalHost().getHostAddress() + "</IPAddress> <LocalPort>" + m_Socket.getLocalPort() + "</LocalPort>");  
			}
			catch (BindException e) 
			{
				m_Socket = null;
				m_errStr = new String("Internal socket error - Binding to server failed ["+e.getMessage()+"]");						
				getStackTrace(e);
				 return -1;
			}
			catch (NoRouteToHostException e) 
			{
				m_Socket = null;
				m_errStr = new String("Host unreachable, either the server does not exist on network or network is down ["+e.getMessage()+"]");						
				getStackTrace(e);
				 return -1;			
			}
			catch (ConnectException e) 
			{
				m_Socket = null;
				m_errStr = new String("Connection refused, SMS server may not be running or the port number may be incorrect ["+e.getMessage()+"]");						
				getStackTrace(e);
				 return -1;			
			}
			catch (SocketException e) 
			{
				m_Socket = null;
				m_errStr = new String("Internal socket error on your machine ["+e.getMessage()+"]");						
				getStackTrace(e);
				 return -1;			
			}
			catch (MalformedURLException e) 
			{
				m_Socket = null;
				m_errStr = new String("Malformed URL, check your URL ["+e.getMessage()+"]");						
				getStackTrace(e);
				 return -1;			
			}
			catch (ProtocolException e) 
			{
				m_Socket = null;
				m_errStr = new String("Internal protocol error on your machine ["+e.getMessage()+"]");						
				getStackTrace(e);
				 return -1;			
			}
			catch (UnknownHostException e) 
			{
				m_Socket = null;
				m_errStr = new String("Unknown host , Incorrect format of IP address ["+e.getMessage()+"]");						
				getStackTrace(e);
				 return -1;			
			}
			catch (UnknownServiceException e) 
			{
				m_Socket = null;
				m_errStr = new String("Internal i/o error - Service unknown ["+e.getMessage()+"]");						
				getStackTrace(e);
				 return -1;			
			}
			catch (IOException e) 
			{
				// Any other IOException goes to the outer handler, which reports a generic i/o
				// error.
				throw e;			
			}

			try
			{
				// Input and output are each buffered with 634880 bytes, the same figure used as
				// the chunk size in WriteFile and readBytes.
				m_recvStream =  new DataInputStream(new BufferedInputStream(m_Socket.getInputStream(), 634880));
			}
			catch (IOException e)
			{
				// If a stream cannot be created, the socket just opened is closed and cleared
				// before rethrowing, so no half-built connection is left behind.
				m_Socket.close();
				m_Socket=null;
				throw e;			
			}
			try
			{
				m_sendStream =  new DataOutputStream(new BufferedOutputStream(m_Socket.getOutputStream(), 634880));
			}
			catch (IOException e)
			{
				m_Socket.close();
				m_Socket=null;
				 throw e;			
			}
			
			nRet = 0;
	   }
	   catch(IOException e)
	   {
		   // Each outer handler also clears the socket, so any failure in this method leaves the
		   // instance disconnected.
		   nRet = -1;
		   m_Socket = null;
		   m_errStr = new String("Internal i/o error on your machine. ["+e.getMessage()+"]");						
		   getStackTrace(e);
	   }
	   catch(Exception e)
	   {
		   nRet = -1;
		   m_Socket = null;
		   m_errStr = new String("Exception in Connecting to socket. ["+e.getMessage()+"]");						
		   getStackTrace(e);
	   }
	   catch(Error e)
	   {
		   nRet = -1;
		   m_Socket = null;
		   m_errStr = new String("Exception in Connecting to socket. ["+e.getMessage()+"]");						
		   getStackTrace(e);
	   }

		return nRet;
	}
	
	/**
	 * Closes the send stream, the receive stream and the socket, each in its own try so that a
	 * failure in one does not skip the rest. Closing the buffered send stream first flushes bytes
	 * still held in its buffer. Only the socket step decides the result: -1 with m_errStr set if
	 * closing it fails, otherwise 0.
	 */
	int DisconnectToSMS()
	{
		int nRet = 0;

		// close the send stream
		try
		{
			m_sendStream.close();
			m_sendStream = null;
			// Logs the local host's address and the socket's local port, read before the socket
			// itself is closed below.
			if(CImageServer.DebugLog.isDebugEnabled())				
				CImageServer.DebugLog.debug("DisconnectToSMS = Disconnected with SMS:\r\n" + "\t" + "<IPAddress>" + InetAddress.getLocalHost().getHostAddress() + "</IPAddress> <LocalPort>" + m_Socket.getLocalPort() + "</LocalPort>");  

		}
		catch (IOException e)
		{
			getStackTrace(e);
			m_sendStream = null;
		}
		// close the recv stream
		try
		{
			m_recvStream.close();
			m_recvStream = null;
		}
		catch (IOException e)
		{
			getStackTrace(e);
			m_recvStream = null;
		}
		// Close the socket
		try
		{
			m_Socket.close();
			m_Socket = null;
			nRet = 0;
		}
		catch (IOException e)
		{
			// The reference is dropped even when close fails, so the next operation reconnects
			// instead of reusing this socket.
			m_Socket = null;
			nRet = -1;
			m_errStr = new String("Disconnecting from the server failed due to an internal i/o error on your machine ["+e.getMessage()+"]");						
			getStackTrace(e);
		}
		catch (Exception e)
		{
			m_Socket = null;
			nRet = -1;
			m_errStr = new String("Disconnecting from the server failed due to an Exception on your machine ["+e.getMessage()+"]");						
			getStackTrace(e);
		}
		catch (Error e)
		{
			m_Socket = null;
			nRet = -1;
			m_errStr = new String("Disconnecting from the server failed due to Error on your machine ["+e.getMessage()+"]");						
			getStackTrace(e);
		}
		return nRet;
	}


	
	/**
	 * Stores the server address and port, discards any previous connection references, and opens a
	 * new connection. It returns ConnectToSMS's result. On failure m_errStr gets the Connect
	 * prefix, for example "SMS[Connect] Err Msg: Connection refused, ..." when nothing listens on
	 * the port.
	 */
	public int Connect(String IpAddr , short nPortId)
	{
		int nRet = 0;

		if(CImageServer.DebugLog.isDebugEnabled())				
			CImageServer.DebugLog.debug("Connect = After entering Connect SMS:\r\n" + "\t" + "<IPAddress>" + IpAddr + "</IPAddress> <PortId>" + nPortId + "</PortId>");

		m_nPortId = nPortId;
		m_sIpAddress = IpAddr;
        // Init runs after the address is stored and does not touch it, so ConnectToSMS below uses
        // the new values.
        Init();

		m_curOp = new String("SMS[Connect] Err Msg: ");

		// Initialize the variables and setup socket connection
		nRet = ConnectToSMS();
		if( nRet != 0 )
		{
			if(CImageServer.DebugLog.isDebugEnabled())				
				CImageServer.DebugLog.debug("Connect = Error in Connecting SMS:\r\n" + "\t" + "<IPAddress>" + IpAddr + "</IPAddress> <PortId>" + nPortId + "</PortId> <Status>" + nRet + "</Status>");
	        	 m_errStr = new StringBuffer().append(m_curOp).append(m_errStr).toString();
		}
		else
			m_errStr = "";

		if(CImageServer.DebugLog.isDebugEnabled())				
			CImageServer.DebugLog.debug("Connect = Before returning from Connect SMS:\r\n" + "\t" + "<IPAddress>" + IpAddr + "</IPAddress> <PortId>" + nPortId + "</PortId>");
		return nRet;
	}

	/**
	 * Same as the two-argument Connect, but first replaces SMSEncoding, which every later request
	 * uses to encode and decode strings.
	 */
	public int Connect(String IpAddr , short nPortId,String encoding)
	{
		int nRet = 0;

		if(CImageServer.DebugLog.isDebugEnabled())				
			CImageServer.DebugLog.debug("Connect = After entering Connect SMS:\r\n" + "\t" + "<IPAddress>" + IpAddr + "</IPAddress> <PortId>" + nPortId + "</PortId>");

		m_nPortId = nPortId;
		m_sIpAddress = IpAddr;
	        SMSEncoding = encoding;
        Init();

		m_curOp = new String("SMS[Connect] Err Msg: ");

		// Initialize the variables and setup socket connection
		nRet = ConnectToSMS();
		if( nRet != 0 )
		{
			if(CImageServer.DebugLog.isDebugEnabled())				
				CImageServer.DebugLog.debug("Connect = Error in Connecting SMS:\r\n" + "\t" + "<IPAddress>" + IpAddr + "</IPAddress> <PortId>" + nPortId + "</PortId> <Status>" + nRet + "</Status>");
	        	 m_errStr = new StringBuffer().append(m_curOp).append(m_errStr).toString();
		}
		else
			m_errStr = "";

		if(CImageServer.DebugLog.isDebugEnabled())				
			CImageServer.DebugLog.debug("Connect = Before returning from Connect SMS:\r\n" + "\t" + "<IPAddress>" + IpAddr + "</IPAddress> <PortId>" + nPortId + "</PortId>");
		return nRet;
	}

	/**
	 * Also replaces the timeout, sleep, retry and logging settings. The parameters shadow the
	 * fields of the same names, hence the this. qualifiers. The values last for the life of the
	 * instance or until this overload is called again.
	 */
	public int Connect(String IpAddr , short nPortId,String encoding, int WAIT_TIME, int READ_SLEEP_TIME, int NO_OF_RETRYS, boolean GENERATE_LOG)
	{
		int nRet = 0;

		if(CImageServer.DebugLog.isDebugEnabled())				
			CImageServer.DebugLog.debug("Connect = After entering Connect SMS:\r\n" + "\t" + "<IPAddress>" + IpAddr + "</IPAddress> <PortId>" + nPortId + "</PortId>");

		m_nPortId = nPortId;
		m_sIpAddress = IpAddr;
	        SMSEncoding = encoding;
		this.WAIT_TIME = WAIT_TIME;
		this.READ_SLEEP_TIME = READ_SLEEP_TIME;
		this.NO_OF_RETRYS = NO_OF_RETRYS;
		this.GENERATE_LOG = GENERATE_LOG;
        Init();

		m_curOp = new String("SMS[Connect] Err Msg: ");

		// Initialize the variables and setup socket connection
		nRet = ConnectToSMS();
		if( nRet != 0 )
		{
			if(CImageServer.DebugLog.isDebugEnabled())				
				CImageServer.DebugLog.debug("Connect = Error in Connecting SMS:\r\n" + "\t" + "<IPAddress>" + IpAddr + "</IPAddress> <PortId>" + nPortId + "</PortId> <Status>" + nRet + "</Status>");
	        	 m_errStr = new StringBuffer().append(m_curOp).append(m_errStr).toString();
		}
		else
			m_errStr = "";

		if(CImageServer.DebugLog.isDebugEnabled())				
			CImageServer.DebugLog.debug("Connect = Before returning from Connect SMS:\r\n" + "\t" + "<IPAddress>" + IpAddr + "</IPAddress> <PortId>" + nPortId + "</PortId>");
		return nRet;
	}

	/**
	 * Returns 0 without touching m_errStr when there is no socket, so a message from an earlier
	 * failure can still be read afterwards.
	 */
	public int Disconnect()
	{
		int nRet = 0;

		if(CImageServer.DebugLog.isDebugEnabled())				
			CImageServer.DebugLog.debug("Disconnect = After entering Disconnect:");

		if( m_Socket == null )
			return 0;
			
		m_curOp = new String("SMS[Disconnect] Err Msg: ");

		// Terminate the current connection gracefully
		nRet = DisconnectToSMS();
		if( nRet != 0 )
		{
			if(CImageServer.DebugLog.isDebugEnabled())				
				CImageServer.DebugLog.debug("Disconnect = Error in Disconnecting SMS:\r\n" + "\t" + "<Status>" + nRet + "</Status>");
	        	 m_errStr = new StringBuffer().append(m_curOp).append(m_errStr).toString();
		}
		else
			m_errStr = "";

		if(CImageServer.DebugLog.isDebugEnabled())				
			CImageServer.DebugLog.debug("Disconnect = Before returning from Disconnect:");
		return nRet;
	}


	/**
	 * Sends request 6 with the file description and reads only a status. A nonzero status is
	 * returned unchanged while its text goes to m_errStr.
	 */
	public int DeleteFile(CSMSFileStruct FileStruct)
	{
		int nRet = 0;

		InitStrings();

		if( m_Socket == null)
		{
			// A failed reconnect returns ConnectToSMS's -1 without sending anything.
			nRet = ConnectToSMS();
			if(nRet != 0)
			{
				m_errStr = new String("SMS[DeleteFile - Reconnecting to SMS Failed] Err Msg: " + m_errStr);
				return nRet;
			}
		}
		try
		{
			// A timeout of 0 means no read limit; it clears a WAIT_TIME left on the shared socket
			// by ReadFile or WriteFile. A failure here is only logged, and the request still goes
			// ahead.
			m_Socket.setSoTimeout(0);
		}
		catch(SocketException e)
		{
			String exception ="SMS[DeleteFile] Err Msg : Socket Timeout not set : " + e.getMessage();
			writeToFile(exception);
			getStackTrace(e);
		}		
		try
		{
			// delete file request
			m_sendStream.writeShort(6);
			// SendCSMSFileStruct writes the description into the buffered stream; nothing reaches
			// the server until the flush that follows.
			FileStruct.SendCSMSFileStruct(m_sendStream, SMSEncoding);
			m_sendStream.flush();
			
			nRet = m_recvStream.readInt();
			if(nRet != 0)
			{
				// getSMSLastErrMsg uses the same connection and closes it if it fails itself; nRet
				// still holds the server's code.
				m_errStr = new String("SMS[DeleteFile] Err Msg: " + getSMSLastErrMsg(nRet));
			}
		}
		catch(IOException e)
		{
			String exception = new String("SMS[DeleteFile] Err Msg : IOException " + e.getMessage());
			// Closing here discards any part of a reply still unread, so the next call does not
			// read stale bytes as its status. The cleared socket makes that call reconnect.
			DisconnectToSMS();
			m_errStr = exception;
			nRet = -1;
			getStackTrace(e);
		}
		catch(Exception e)
		{			
			String exception = new String("SMS[DeleteFile] Err Msg: Exception" + e.getMessage());
			DisconnectToSMS();
			m_errStr =exception;
			nRet = -1;
			getStackTrace(e);
		}
		catch(Error e)
		{			
			String exception = new String("SMS[DeleteFile] Err Msg: Error " + e.getMessage());
			DisconnectToSMS();
			m_errStr = exception;
			nRet = -1;
			getStackTrace(e);
		}
		return nRet;
	}	

 	/**
 	 * Reads FileStruct.m_nSize bytes of a file and decodes them with SMSEncoding into Buff.value,
 	 * with no read timeout and no retry. It returns 0, the server's nonzero status, or -1 when the
 	 * stream ends early or an exception occurs.
 	 */
 	public int ReadFile(CSMSFileStruct FileStruct , JPDBString Buff)
	{
		int nRet = 0;
		if(CImageServer.DebugLog.isDebugEnabled())				
			CImageServer.DebugLog.debug("ReadFile = After entering ReadFile:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <VolumeName>" + FileStruct.m_sVolName + "</Volumename> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize>");
		InitStrings();

		if( m_Socket == null)
		{
			if(CImageServer.DebugLog.isDebugEnabled())				
				CImageServer.DebugLog.debug("ReadFile = m_Socket is null connecting to SMS:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <VolumeName>" + FileStruct.m_sVolName + "</Volumename> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize>");		
			nRet = ConnectToSMS();
			if(nRet != 0)
			{
				m_errStr = new String("SMS[ReadFile - Reconnecting to SMS Failed] Err Msg: " + m_errStr);
				return nRet;
			}
		}
		try
		{
			m_Socket.setSoTimeout(0);
		}
		catch(SocketException e)
		{
			String exception ="SMS[ReadFile] Err Msg : Socket Timeout not set : " + e.getMessage();
			writeToFile(exception);
			getStackTrace(e);
		}		
		
		try
		{
			if(CImageServer.DebugLog.isDebugEnabled())				
				CImageServer.DebugLog.debug("ReadFile = Before sending FileStruct:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize>");		
			// read file request
			m_sendStream.writeShort(1);
			FileStruct.SendCSMSFileStruct(m_sendStream, SMSEncoding);
			m_sendStream.flush();
			if(CImageServer.DebugLog.isDebugEnabled())				
				CImageServer.DebugLog.debug("ReadFile = After sending FileStruct:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize>");		
			
			// Status 0 means the file bytes follow directly; any other value means no data
			// follows.
			nRet = m_recvStream.readInt();

			if(nRet == 0)
			{
				// The size comes from the request, not from anything the server sends, so exactly
				// m_nSize bytes are expected. A size of 0 skips the loop and yields an empty
				// string. A negative size throws NegativeArraySizeException, which the Exception
				// handler turns into -1 and a disconnect.
				byte []readbuf = new byte[FileStruct.m_nSize];
				int bytesRead = 0;
				int bytesToBeRead = FileStruct.m_nSize;
				int offset=0;

				//Read till you get bytes asked for
				while( bytesToBeRead > 0 )
				{
					if(CImageServer.DebugLog.isDebugEnabled())				
						CImageServer.DebugLog.debug("ReadFile = Before receving data from socket:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize>");		
					// read may return fewer bytes than asked, so the loop adds them up. For
					// m_nSize 1000, reads of 600 and then 400 move offset to 1000 and
					// bytesToBeRead to 0.
					bytesRead = m_recvStream.read(readbuf , offset , bytesToBeRead );
					// A return of -1 marks end of stream; 0 cannot come back here, since at least
					// one byte is always asked for.
					if( bytesRead <= 0 )
						break;
					if(CImageServer.DebugLog.isDebugEnabled())				
						CImageServer.DebugLog.debug("ReadFile = After receving data from socket:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize> <nBytesRead>" + bytesRead + "</nBytesRead>");		

					offset += bytesRead;
					bytesToBeRead -= bytesRead;
				}
				
				// A stream that ended early leaves bytes outstanding. This path returns -1 but
				// keeps the connection open.
				if( bytesToBeRead != 0 )
				{
					if(CImageServer.DebugLog.isDebugEnabled())				
						CImageServer.DebugLog.debug("ReadFile = nBytesToBeRead!=0 error :\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize> <nBytesToBeRead>" + bytesToBeRead + "</nBytesToBeRead>");		
					m_errStr = new String("SMS[ReadFile] Err Msg: Read not completed");
					writeToFile(m_errStr);
					nRet = -1;
				}
				else
				{
					// With the default ISO8859_1, each byte becomes one char, so the string has
					// exactly m_nSize characters.
					Buff.value = new String(readbuf, SMSEncoding);
				}			
			}
			else
			{
				if(CImageServer.DebugLog.isDebugEnabled())				
					CImageServer.DebugLog.debug("ReadFile = readInt failed:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize> <ReturnValue>" + nRet + "</ReturnValue>");		
	        	 m_errStr = new String("SMS[ReadFile] Err Msg: " + getSMSLastErrMsg(nRet));
	        	 // Returns the server's code directly, skipping the closing debug line.
	        	 return nRet;
			}
			if(CImageServer.DebugLog.isDebugEnabled())				
				CImageServer.DebugLog.debug("ReadFile = Before returning from ReadFile:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize>");		
			return nRet;
		}
		catch(IOException e)
		{
			String exception = new String("SMS[ReadFile - IOException while marshalling] Err Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr = exception;
			nRet = -1;
			getStackTrace(e);
		}
		catch(Exception e)
		{			
			String exception = new String("SMS[ReadFile - Exception while marshalling] Err Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr =exception;
			nRet = -1;
			getStackTrace(e);
		}
		catch(Error e)
		{			
			String exception = new String("SMS[ReadFile - Error while marshalling] Err Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr = exception;
			nRet = -1;
			getStackTrace(e);
		}

		return nRet;
	}
  /**
   * Reads FileStruct.m_nSize bytes into outBuff like the JPDBString overload, but with a WAIT_TIME
   * read timeout and a retry on timeout. outBuff must hold at least m_nSize bytes. A shorter array
   * makes System.arraycopy throw, and the Exception handler turns that into -1 and a disconnect.
   */
  public int ReadFile(CSMSFileStruct FileStruct , byte[] outBuff)
	{
		int nRet = 0;
		// Counted before the check, so the nested call made after a timeout sees the raised value.
		NoOfAttemptsSoFar++;
		if(CImageServer.DebugLog.isDebugEnabled())				
			CImageServer.DebugLog.debug("ReadFile = After entering ReadFile:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <VolumeName>" + FileStruct.m_sVolName + "</Volumename> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize> <NoOfAttemptsSoFar>" + NoOfAttemptsSoFar + "</NoOfAttemptsSoFar>");
		// Ends a retry sequence that has used up its attempts. It resets the counter for the next
		// independent call and returns -1 without sending.
		if(NoOfAttemptsSoFar  > NO_OF_RETRYS){
			if(CImageServer.DebugLog.isDebugEnabled())				
				CImageServer.DebugLog.debug("ReadFile = No of attempts exceeded:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <VolumeName>" + FileStruct.m_sVolName + "</Volumename> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize> <NoOfAttemptsSoFar>" + NoOfAttemptsSoFar + "</NoOfAttemptsSoFar>");
			m_errStr = new String("SMS[ReadFile - Operation timed out]");
            NoOfAttemptsSoFar = 0;
			writeToFile("SMS[ReadFile - Operation timed out]. " + NO_OF_RETRYS + " number of retry's were carried out Unsuccessfully.");
			return -1;
		}
		InitStrings();

		if( m_Socket == null)
		{
			if(CImageServer.DebugLog.isDebugEnabled())				
				CImageServer.DebugLog.debug("ReadFile = m_Socket is null connecting to SMS:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <VolumeName>" + FileStruct.m_sVolName + "</Volumename> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize> <NoOfAttemptsSoFar>" + NoOfAttemptsSoFar + "</NoOfAttemptsSoFar>");
			nRet = ConnectToSMS();
			if(nRet != 0)
			{
				m_errStr = new String("SMS[ReadFile - Reconnecting to SMS Failed] Err Msg: " + m_errStr);
				writeToFile("SMS[ReadFile - Reconnecting to SMS Failed] Err Msg: " + m_errStr);
                 // Reset because this call ends the sequence; otherwise a later, unrelated call
                 // would start with a raised count.
                 NoOfAttemptsSoFar = 0;
				return nRet;
			}
		}
		try
		{
			// A read that waits longer than WAIT_TIME milliseconds throws SocketTimeoutException,
			// a subclass of InterruptedIOException, which is caught below.
			m_Socket.setSoTimeout(WAIT_TIME);
		}
		catch(SocketException e)
		{
			String exception ="SMS[ReadFile] Err Msg : Socket Timeout not set : " + e.getMessage();
			writeToFile(exception);
			getStackTrace(e);
		}		
		try
		{
			if(CImageServer.DebugLog.isDebugEnabled())				
				CImageServer.DebugLog.debug("ReadFile = Before sending FileStruct:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <VolumeName>" + FileStruct.m_sVolName + "</Volumename> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize> <NoOfAttemptsSoFar>" + NoOfAttemptsSoFar + "</NoOfAttemptsSoFar>");		
			// read file request
			m_sendStream.writeShort(1);
			FileStruct.SendCSMSFileStruct(m_sendStream, SMSEncoding);
			m_sendStream.flush();
			if(CImageServer.DebugLog.isDebugEnabled())				
				CImageServer.DebugLog.debug("ReadFile = After sending FileStruct:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <VolumeName>" + FileStruct.m_sVolName + "</Volumename> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize> <NoOfAttemptsSoFar>" + NoOfAttemptsSoFar + "</NoOfAttemptsSoFar>");		
			
			nRet = m_recvStream.readInt();

			if(nRet == 0)
			{
				byte []readbuf = new byte[FileStruct.m_nSize];
				int bytesRead = 0;
				int bytesToBeRead = FileStruct.m_nSize;
				int offset=0;

				//Read till you get bytes asked for
				while( bytesToBeRead > 0 )
				{
					if(CImageServer.DebugLog.isDebugEnabled())				
						CImageServer.DebugLog.debug("ReadFile =Before receving data from socket:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <VolumeName>" + FileStruct.m_sVolName + "</Volumename> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize> <NoOfAttemptsSoFar>" + NoOfAttemptsSoFar + "</NoOfAttemptsSoFar>");		
					bytesRead = m_recvStream.read(readbuf , offset , bytesToBeRead );
					if( bytesRead <= 0 )
						break;
					offset += bytesRead;
					bytesToBeRead -= bytesRead;
                    
					if(CImageServer.DebugLog.isDebugEnabled())				
						CImageServer.DebugLog.debug("ReadFile =After receving data from socket:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <VolumeName>" + FileStruct.m_sVolName + "</Volumename> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize> <NoOfAttemptsSoFar>" + NoOfAttemptsSoFar + "</NoOfAttemptsSoFar> <nBytesRead>" + bytesRead + "</nBytesRead>");		
				}
				
				// An early end of stream gives -1 here, and the counter is still reset below,
				// since the server did answer.
				if( bytesToBeRead != 0 )
				{
					if(CImageServer.DebugLog.isDebugEnabled())				
						CImageServer.DebugLog.debug("ReadFile =nBytesToBeRead!=0 error:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <VolumeName>" + FileStruct.m_sVolName + "</Volumename> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize> <NoOfAttemptsSoFar>" + NoOfAttemptsSoFar + "</NoOfAttemptsSoFar> <nBytesToBeRead>" + bytesToBeRead + "</nBytesToBeRead>");		
					m_errStr = new String("SMS[ReadFile] Err Msg: Read not completed");
					writeToFile(m_errStr);
					nRet = -1;
				}
				else
				{
					
                    // Only the first m_nSize bytes of outBuff are written; anything past them is
                    // left as it was.
                    System.arraycopy(readbuf,0,outBuff,0,FileStruct.m_nSize);
                }	
                // Reset on both the complete and the short read, since neither leads to a retry.
                NoOfAttemptsSoFar = 0;		
			}
			else
			{
				if(CImageServer.DebugLog.isDebugEnabled())				
					CImageServer.DebugLog.debug("ReadFile = readInt failed:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <VolumeName>" + FileStruct.m_sVolName + "</Volumename> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize> <NoOfAttemptsSoFar>" + NoOfAttemptsSoFar + "</NoOfAttemptsSoFar> <ReturnValue>" + nRet + "</ReturnValue>");		
	        	 // A nonzero status is a server answer, not a timeout, so it ends the sequence
	        	 // without retrying.
	        	 m_errStr = new String("SMS[ReadFile] Err Msg: " + getSMSLastErrMsg(nRet));
                 NoOfAttemptsSoFar = 0;
                 writeToFile("SMS[ReadFile] Err Msg: " + m_errStr );
                 return nRet;
			}
			if(CImageServer.DebugLog.isDebugEnabled())				
				CImageServer.DebugLog.debug("ReadFile =Before returning from ReadFile:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <VolumeName>" + FileStruct.m_sVolName + "</Volumename> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize> <NoOfAttemptsSoFar>" + NoOfAttemptsSoFar + "</NoOfAttemptsSoFar>");		
			return nRet;
		}
		catch(InterruptedIOException e)
		{
            String exception = "SMS[ReadFile] : The operation has been Timed Out. " + e.getMessage();
            // Disconnecting drops any half-read reply. The retry then starts on a new connection,
            // which ConnectToSMS opens because the socket is now null.
            DisconnectToSMS();
            writeToFile(exception);
            try{
                // Waits READ_SLEEP_TIME milliseconds, 30000 by default, before retrying. If the
                // sleep is interrupted, the retry starts at once.
                Thread.sleep(READ_SLEEP_TIME);
            }catch(InterruptedException e1){
				writeToFile("SMS[ReadFile] : Wait Time not set.");
                getStackTrace(e1);
            }	
            // The nested call's result, and the m_errStr it leaves, become this call's result.
            // With the defaults, the chain stops after three attempts.
            nRet = ReadFile(FileStruct,outBuff);
            getStackTrace(e);
		}
		catch(IOException e)
		{
			String exception = new String("SMS[ReadFile - IOException while marshalling] Err Msg: " + e.getMessage());
            writeToFile(exception);
            DisconnectToSMS();
            // Failures other than timeouts are not retried, so the count is reset here.
            NoOfAttemptsSoFar = 0;
			m_errStr = exception;
			nRet = -1;
			getStackTrace(e);
		}
		catch(Exception e)
		{			
			String exception = new String("SMS[ReadFile - Exception while marshalling] Err Msg: " + e.getMessage());
            writeToFile(exception);
            DisconnectToSMS();
            NoOfAttemptsSoFar = 0;
			m_errStr =exception;
			nRet = -1;
			getStackTrace(e);
		}
		catch(Error e)
		{			
			String exception = new String("SMS[ReadFile - Error while marshalling] Err Msg: " + e.getMessage());
            writeToFile(exception);
            DisconnectToSMS();
            NoOfAttemptsSoFar = 0;
			m_errStr = exception;
			nRet = -1;
			getStackTrace(e);
		}

		return nRet;
	}

	/**
	 * Sends request 4 and, when the status is 0, reads a second int as the size into
	 * FileSize.value. On a nonzero status, FileSize is left unchanged.
	 */
	public int GetFileSize(CSMSFileStruct FileStruct , JPDBInteger FileSize)
	{
		int nRet = 0;
		InitStrings();
		if( m_Socket == null)
		{
			nRet = ConnectToSMS();
			if(nRet != 0)
			{
				m_errStr = new String("SMS[GetFileSize - Reconnecting to SMS Failed] Err Msg: " + m_errStr);
				return nRet;
			}
		}
		try
		{
			m_Socket.setSoTimeout(0);
		}
		catch(SocketException e)
		{
			String exception ="SMS[GetFileSize] Err Msg : Socket Timeout not set : " + e.getMessage();
			writeToFile(exception);
			getStackTrace(e);
		}		
		try
		{
			// get file size request
			m_sendStream.writeShort(4);
			FileStruct.SendCSMSFileStruct(m_sendStream, SMSEncoding);
			m_sendStream.flush();
			
			nRet = m_recvStream.readInt();
			if(nRet == 0)
			{
				FileSize.value = m_recvStream.readInt();
			}
			else
			{
	        	 m_errStr = new String("SMS[GetFileSize] Err Msg: " + getSMSLastErrMsg(nRet));
			}
		}
		catch(IOException e)
		{
			String exception = new String("SMS[GetFileSize - IOException while marshalling] Err Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr = exception;
			nRet = -1;
			getStackTrace(e);
		}
		catch(Exception e)
		{			
			String exception = new String("SMS[GetFileSize - Exception while marshalling] Err Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr =exception;
			nRet = -1;
			getStackTrace(e);
		}
		catch(Error e)
		{			
			String exception = new String("SMS[GetFileSize - Error while marshalling] Err Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr = exception;
			nRet = -1;
			getStackTrace(e);
		}
		return nRet;
	}

	/**
	 * Sends FileStruct and waits for a first status that accepts the request; only on 0 does it
	 * stream m_nSize bytes of Buff and then read a second status for the write itself. It uses
	 * WAIT_TIME and retries on timeout like ReadFile into a byte array, but each retry resends the
	 * whole request and data without sleeping. Buff must hold at least m_nSize bytes.
	 */
	public int WriteFile(CSMSFileStruct FileStruct , byte[] Buff)
	{
        int nRet = 0;
		// Shares NoOfAttemptsSoFar with ReadFile into a byte array; each path that ends a write
		// resets it.
		NoOfAttemptsSoFar++;
		if(CImageServer.DebugLog.isDebugEnabled())				
			CImageServer.DebugLog.debug("WriteFile = After entering WriteFile:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <VolumeName>" + FileStruct.m_sVolName + "</Volumename> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize> <NoOfAttemptsSoFar>" + NoOfAttemptsSoFar + "</NoOfAttemptsSoFar>");
		if(NoOfAttemptsSoFar  > NO_OF_RETRYS){
            if(CImageServer.DebugLog.isDebugEnabled())				
                CImageServer.DebugLog.debug("WriteFile = No of attempts exceeded:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <VolumeName>" + FileStruct.m_sVolName + "</Volumename> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize> <NoOfAttemptsSoFar>" + NoOfAttemptsSoFar + "</NoOfAttemptsSoFar>");
			m_errStr = new String("SMS[WriteFile - Operation timed out]");
            NoOfAttemptsSoFar = 0;
			writeToFile("SMS[WriteFile - Operation timed out]. " + NO_OF_RETRYS + " number of retry's were carried out Unsuccessfully.");
			return -1;
		}

		InitStrings();
		if( m_Socket == null)
		{
			if(CImageServer.DebugLog.isDebugEnabled())				
				CImageServer.DebugLog.debug("WriteFile = m_Socket is null connecting to SMS:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <VolumeName>" + FileStruct.m_sVolName + "</Volumename> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize> <NoOfAttemptsSoFar>" + NoOfAttemptsSoFar + "</NoOfAttemptsSoFar>");
			nRet = ConnectToSMS();
			if(nRet != 0)
			{
				m_errStr = new String("SMS[WriteFile - Reconnecting to SMS Failed] Err Msg: " + m_errStr);
				writeToFile("SMS[WriteFile - Reconnecting to SMS Failed] Err Msg: " + m_errStr);
                 NoOfAttemptsSoFar = 0;
				return nRet;
			}
		}
		try
		{
			m_Socket.setSoTimeout(WAIT_TIME);
		}
		catch(SocketException e)
		{
			String exception ="SMS[WriteFile] Err Msg : Socket Timeout not set : " + e.getMessage();
			writeToFile(exception);
			getStackTrace(e);
		}		
		try
		{
			if(CImageServer.DebugLog.isDebugEnabled())				
				CImageServer.DebugLog.debug("WriteFile = Before sending FileStruct:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <VolumeName>" + FileStruct.m_sVolName + "</Volumename> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize> <NoOfAttemptsSoFar>" + NoOfAttemptsSoFar + "</NoOfAttemptsSoFar>");		
			// write file request
			m_sendStream.writeShort(2);
			FileStruct.SendCSMSFileStruct(m_sendStream, SMSEncoding);
			m_sendStream.flush();
			if(CImageServer.DebugLog.isDebugEnabled())				
				CImageServer.DebugLog.debug("WriteFile = After sending FileStruct:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <VolumeName>" + FileStruct.m_sVolName + "</Volumename> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize> <NoOfAttemptsSoFar>" + NoOfAttemptsSoFar + "</NoOfAttemptsSoFar>");		
			
			// First status: 0 means the server is ready for the data; any other value means no
			// data is sent.
			nRet = m_recvStream.readInt();

			if(nRet == 0)
			{
				int bytesToBeWritten = FileStruct.m_nSize;
				// Chunk cap. For m_nSize 1000000, the first write sends 634880 bytes, maxSize then
				// shrinks to the remaining 365120 for the second write, and the loop ends. A size
				// of 0 sends no data but still reads the second status.
				int maxSize = 634880;
                int offset=0;
				
                //Write till you get bytes asked for
				while( bytesToBeWritten > 0 )
				{
					if(CImageServer.DebugLog.isDebugEnabled())
						CImageServer.DebugLog.debug("WriteFile = Before receving data from socket:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <VolumeName>" + FileStruct.m_sVolName + "</Volumename> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize> <NoOfAttemptsSoFar>" + NoOfAttemptsSoFar + "</NoOfAttemptsSoFar>");		
                    
                    if( maxSize > bytesToBeWritten )
                        maxSize = bytesToBeWritten;

                    // Writes go into the buffered stream, which passes them to the socket as its
                    // buffer fills; the flush after the loop sends the rest.
                    m_sendStream.write(Buff,offset,maxSize);
					offset += maxSize;
                    bytesToBeWritten -= maxSize;
					
					if(CImageServer.DebugLog.isDebugEnabled())				
						CImageServer.DebugLog.debug("WriteFile = After receving data from socket:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <VolumeName>" + FileStruct.m_sVolName + "</Volumename> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize> <NoOfAttemptsSoFar>" + NoOfAttemptsSoFar + "</NoOfAttemptsSoFar> <nBytesToBeWritten>" + bytesToBeWritten + "</nBytesToBeWritten>");		
				}
				m_sendStream.flush();
				nRet = m_recvStream.readInt();
                // Reset once the final status is read, so a timeout while waiting for it still
                // counts toward the attempt limit.
                NoOfAttemptsSoFar = 0;
				// Second status, for the write itself; its text is fetched the same way as for the
				// first.
				if( nRet != 0 )
				{
					if(CImageServer.DebugLog.isDebugEnabled())				
						CImageServer.DebugLog.debug("WriteFile = raedInt last failed:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <VolumeName>" + FileStruct.m_sVolName + "</Volumename> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize> <NoOfAttemptsSoFar>" + NoOfAttemptsSoFar + "</NoOfAttemptsSoFar> <Status>" + nRet + "</Status>");		
	        		m_errStr = new String("SMS[WriteFile] Err Msg: " + getSMSLastErrMsg(nRet));
				}
			}
			else
			{
				if(CImageServer.DebugLog.isDebugEnabled())				
					CImageServer.DebugLog.debug("WriteFile = readInt failed:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <VolumeName>" + FileStruct.m_sVolName + "</Volumename> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize> <NoOfAttemptsSoFar>" + NoOfAttemptsSoFar + "</NoOfAttemptsSoFar> <ReturnValue>" + nRet + "</ReturnValue>");		
	        	 m_errStr = new String("SMS[WriteFile] : " + getSMSLastErrMsg(nRet));
                 NoOfAttemptsSoFar = 0;
                 writeToFile("SMS[WriteFile] : " + m_errStr);
                 return nRet;
			}
			if(CImageServer.DebugLog.isDebugEnabled())				
				CImageServer.DebugLog.debug("WriteFile = Before returning from WriteFile:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <VolumeName>" + FileStruct.m_sVolName + "</Volumename> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize> <NoOfAttemptsSoFar>" + NoOfAttemptsSoFar + "</NoOfAttemptsSoFar>");		
			return nRet;
		}
		catch(InterruptedIOException e)
		{
            try{
                m_Socket.close();
            }catch(IOException e1){
                getStackTrace(e1);
            }    
            m_Socket = null;
            String exception = "SMS[WriteFile] : The operation has been Timed Out. " + e.getMessage();
            writeToFile(exception);
            // No pause before retrying, unlike ReadFile. The nested call sends the request and all
            // of Buff again from the start, and its result is returned.
            nRet =  WriteFile(FileStruct,Buff);
            getStackTrace(e);
		}
		catch(IOException e)
		{
			String exception = new String("SMS[WriteFile] IOException Msg: " + e.getMessage());
			writeToFile(exception);
			DisconnectToSMS();
            NoOfAttemptsSoFar = 0;
			m_errStr = exception;
			nRet = -1;
			getStackTrace(e);
		}
		catch(Exception e)
		{			
			String exception = new String("SMS[WriteFile] Exception Msg: " + e.getMessage());
			writeToFile(exception);
			DisconnectToSMS();
            NoOfAttemptsSoFar = 0;
			m_errStr =exception;
			nRet = -1;
			getStackTrace(e);
		}
		catch(Error e)
		{			
			String exception = new String("SMS[WriteFile] Error Msg: " + e.getMessage());
			writeToFile(exception);
			DisconnectToSMS();
            NoOfAttemptsSoFar = 0;
			m_errStr = exception;
			nRet = -1;
			getStackTrace(e);
		}

		return nRet;
	}

	/**
	 * Sends request 3: the file description followed by NewSize as an int. It returns the server's
	 * status.
	 */
	public int ChangeFileSize(CSMSFileStruct FileStruct , int NewSize)
	{
		int nRet = 0;
		InitStrings();
		if( m_Socket == null)
		{
			nRet = ConnectToSMS();
			if(nRet != 0)
			{
				m_errStr = new String("SMS[ChangeFileSize - Reconnecting to SMS Failed] Err Msg: " + m_errStr);
				return nRet;
			}
		}
		try
		{
			m_Socket.setSoTimeout(0);
		}
		catch(SocketException e)
		{
			String exception ="SMS[ChangeFileSize] Err Msg : Socket Timeout not set : " + e.getMessage();
			writeToFile(exception);
			getStackTrace(e);
		}		
		try
		{
			// set file size request
			m_sendStream.writeShort(3);
			FileStruct.SendCSMSFileStruct(m_sendStream, SMSEncoding);
			// NewSize goes after the description as a four-byte int.
			m_sendStream.writeInt(NewSize);
			m_sendStream.flush();
			
			nRet = m_recvStream.readInt();
			if(nRet != 0)
			{
	        	 m_errStr = new String("SMS[ChangeFileSize] Err Msg: " + getSMSLastErrMsg(nRet));
			}
		}
		catch(IOException e)
		{
			String exception = new String("SMS[ChangeFileSize] IOException Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr = exception;
			nRet = -1;
			getStackTrace(e);
		}
		catch(Exception e)
		{			
			String exception = new String("SMS[ChangeFileSize] Exception Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr =exception;
			nRet = -1;
			getStackTrace(e);
		}
		catch(Error e)
		{			
			String exception = new String("SMS[ChangeFileSize] Error Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr = exception;
			nRet = -1;
			getStackTrace(e);
		}

		return nRet;
	}

	/**
	 * Sends request 8 with the page number and format as shorts. On status 0, the reply is an int
	 * length followed by that many bytes, which are appended to Buff. A caller that reuses Buff
	 * gets the new page after whatever it already held.
	 */
	public int FetchPage(CSMSFileStruct FileStruct , short PageNo,short Format, ByteArrayOutputStream Buff)
	{
		int nRet = 0;

		if(CImageServer.DebugLog.isDebugEnabled())				
			CImageServer.DebugLog.debug("FetchPage = After entering FetchPage:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <VolumeName>" + FileStruct.m_sVolName + "</Volumename> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize> <PageNo>" + PageNo + "</PageNo>");
		InitStrings();

		if( m_Socket == null)
		{
			if(CImageServer.DebugLog.isDebugEnabled())				
				CImageServer.DebugLog.debug("FetchPage = m_Socket is null connecting to SMS:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <VolumeName>" + FileStruct.m_sVolName + "</Volumename> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize> <PageNo>" + PageNo + "</PageNo>");
			nRet = ConnectToSMS();
			if(nRet != 0)
			{
				m_errStr = new String("SMS[FetchPage - Reconnecting to SMS Failed] Err Msg: " + m_errStr);
				return nRet;
			}
		}
		try
		{
			m_Socket.setSoTimeout(0);
		}
		catch(SocketException e)
		{
			String exception ="SMS[FetchPage] Err Msg : Socket Timeout not set : " + e.getMessage();
			writeToFile(exception);
			getStackTrace(e);
		}		
		try
		{
			if(CImageServer.DebugLog.isDebugEnabled())				
				CImageServer.DebugLog.debug("FetchPage = Before sending FileStruct:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <VolumeName>" + FileStruct.m_sVolName + "</Volumename> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize> <PageNo>" + PageNo + "</PageNo>");		
	
			// fetch page request
			m_sendStream.writeShort(8);
			FileStruct.SendCSMSFileStruct(m_sendStream, SMSEncoding);
			// The page number and format follow the file description, in that order, as two-byte
			// shorts.
			m_sendStream.writeShort(PageNo);
			m_sendStream.writeShort(Format);
			m_sendStream.flush();
			if(CImageServer.DebugLog.isDebugEnabled())				
				CImageServer.DebugLog.debug("FetchPage = After sending FileStruct:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <VolumeName>" + FileStruct.m_sVolName + "</Volumename> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize> <PageNo>" + PageNo + "</PageNo>");		
			
			nRet = m_recvStream.readInt();

			if(nRet == 0)
			{
				int readLength = 0;
				// A negative length makes readBytes throw IOException, which disconnects and
				// returns -1.
				readLength = m_recvStream.readInt();
				if(CImageServer.DebugLog.isDebugEnabled())				
					CImageServer.DebugLog.debug("FetchPage = Before reading data from socket:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <VolumeName>" + FileStruct.m_sVolName + "</Volumename> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize> <PageNo>" + PageNo + "</PageNo>");		
				// readBytes reads the full length or throws EOFException, so on return readbuf
				// holds exactly readLength bytes.
				byte[] readbuf = readBytes(readLength);
				if(CImageServer.DebugLog.isDebugEnabled())				
					CImageServer.DebugLog.debug("FetchPage = After reading data from socket:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <VolumeName>" + FileStruct.m_sVolName + "</Volumename> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize> <PageNo>" + PageNo + "</PageNo>");		
				
				Buff.write(readbuf, 0,readLength);
				
			}
			else if(nRet != 0)
			{
				if(CImageServer.DebugLog.isDebugEnabled())				
					CImageServer.DebugLog.debug("FetchPage = readInt failed:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <VolumeName>" + FileStruct.m_sVolName + "</Volumename> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize> <PageNo>" + PageNo + "</PageNo> <ReturnValue>" + nRet + "</ReturnValue>");		
	        	 m_errStr = new String("SMS[FetchPage] Err Msg: " + getSMSLastErrMsg(nRet));
			}
			if(CImageServer.DebugLog.isDebugEnabled())				
				CImageServer.DebugLog.debug("FetchPage = Before returning from FetchPage:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <VolumeName>" + FileStruct.m_sVolName + "</Volumename> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize> <PageNo>" + PageNo + "</PageNo>");		
			return nRet;
		}
		catch(IOException e)
		{
			String exception = new String("SMS[FetchPage] IOException Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr = exception;
			nRet = -1;
			getStackTrace(e);
		}
		catch(Exception e)
		{			
			String exception = new String("SMS[FetchPage] Exception Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr =exception;
			nRet = -1;
			getStackTrace(e);
		}
		catch(Error e)
		{			
			String exception = new String("SMS[FetchPage] Error Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr = exception;
			nRet = -1;
			getStackTrace(e);
		}

		return nRet;
	}

	/**
	 * Sends request 14 with the first and last page numbers as shorts. The reply has the same
	 * length-and-bytes layout as FetchPage and is appended to Buff.
	 */
	public int FetchPageRange(CSMSFileStruct FileStruct , short StartPageNo,short EndPageNo, ByteArrayOutputStream Buff)
	{
		int nRet = 0;

		if(CImageServer.DebugLog.isDebugEnabled())				
			CImageServer.DebugLog.debug("FetchPageRange = After entering FetchPageRange:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <VolumeName>" + FileStruct.m_sVolName + "</Volumename> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize> <StartPageNo>" + StartPageNo + "</StartPageNo> <EndPageNo>" + EndPageNo + "</EndPageNo>");
		InitStrings();

		if( m_Socket == null)
		{
			if(CImageServer.DebugLog.isDebugEnabled())				
				CImageServer.DebugLog.debug("FetchPageRange = m_Socket is null connecting to SMS:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <VolumeName>" + FileStruct.m_sVolName + "</Volumename> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize> <StartPageNo>" + StartPageNo + "</StartPageNo> <EndPageNo>" + EndPageNo + "</EndPageNo>");
			nRet = ConnectToSMS();
			if(nRet != 0)
			{
				m_errStr = new String("SMS[FetchPageRange - Reconnecting to SMS Failed] Err Msg: " + m_errStr);
				return nRet;
			}
		}
		try
		{
			m_Socket.setSoTimeout(0);
		}
		catch(SocketException e)
		{
			String exception ="SMS[FetchPageRange] Err Msg : Socket Timeout not set : " + e.getMessage();
			writeToFile(exception);
			getStackTrace(e);
		}		
		try
		{
			if(CImageServer.DebugLog.isDebugEnabled())				
				CImageServer.DebugLog.debug("FetchPageRange = Before sending FileStruct:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <VolumeName>" + FileStruct.m_sVolName + "</Volumename> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize> <StartPageNo>" + StartPageNo + "</StartPageNo> <EndPageNo>" + EndPageNo + "</EndPageNo>");		
	
			// fetch page range request
			m_sendStream.writeShort(14);
			FileStruct.SendCSMSFileStruct(m_sendStream, SMSEncoding);
			m_sendStream.writeShort(StartPageNo);
			m_sendStream.writeShort(EndPageNo);
			m_sendStream.flush();
			if(CImageServer.DebugLog.isDebugEnabled())				
				CImageServer.DebugLog.debug("FetchPageRange = After sending FileStruct:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <VolumeName>" + FileStruct.m_sVolName + "</Volumename> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize> <StartPageNo>" + StartPageNo + "</StartPageNo> <EndPageNo>" + EndPageNo + "</EndPageNo>");		
			
			nRet = m_recvStream.readInt();

			if(nRet == 0)
			{
				int readLength = 0;
				readLength = m_recvStream.readInt();
				if(CImageServer.DebugLog.isDebugEnabled())				
					CImageServer.DebugLog.debug("FetchPageRange = Before reading data from socket:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <VolumeName>" + FileStruct.m_sVolName + "</Volumename> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize> <StartPageNo>" + StartPageNo + "</StartPageNo> <EndPageNo>" + EndPageNo + "</EndPageNo>");		
				byte[] readbuf = readBytes(readLength);
				if(CImageServer.DebugLog.isDebugEnabled())				
						CImageServer.DebugLog.debug("FetchPageRange = After reading data from socket:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <VolumeName>" + FileStruct.m_sVolName + "</Volumename> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize> <StartPageNo>" + StartPageNo + "</StartPageNo> <EndPageNo>" + EndPageNo + "</EndPageNo>");		
				
				Buff.write(readbuf, 0,readLength);
				
			}
			else if(nRet != 0)
			{
				if(CImageServer.DebugLog.isDebugEnabled())				
					CImageServer.DebugLog.debug("FetchPageRange = readInt failed:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <VolumeName>" + FileStruct.m_sVolName + "</Volumename> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize> <StartPageNo>" + StartPageNo + "</StartPageNo> <EndPageNo>" + EndPageNo + "</EndPageNo> <ReturnValue>" + nRet + "</ReturnValue>");		
	        	 m_errStr = new String("SMS[FetchPageRange] Err Msg: " + getSMSLastErrMsg(nRet));
			}
			if(CImageServer.DebugLog.isDebugEnabled())				
				CImageServer.DebugLog.debug("FetchPageRange = Before returning from FetchPageRange:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <VolumeName>" + FileStruct.m_sVolName + "</Volumename> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize> <StartPageNo>" + StartPageNo + "</StartPageNo> <EndPageNo>" + EndPageNo + "</EndPageNo>");		
			return nRet;
		}
		catch(IOException e)
		{
			String exception = new String("SMS[FetchPageRange] IOException Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr = exception;
			nRet = -1;
			getStackTrace(e);
		}
		catch(Exception e)
		{			
			String exception = new String("SMS[FetchPageRange] Exception Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr =exception;
			nRet = -1;
			getStackTrace(e);
		}
		catch(Error e)
		{			
			String exception = new String("SMS[FetchPageRange] Error Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr = exception;
			nRet = -1;
			getStackTrace(e);
		}

		return nRet;
	}

	/**
	 * Sends request 19 with the same arguments as FetchPage and reads the reply the same way,
	 * appending it to Buff.
	 */
	public int FetchPdfPage(CSMSFileStruct FileStruct , short PageNo,short Format, ByteArrayOutputStream Buff)
	{
		int nRet = 0;

		if(CImageServer.DebugLog.isDebugEnabled())				
			CImageServer.DebugLog.debug("FetchPdfPage = After entering FetchPdfPage:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <VolumeName>" + FileStruct.m_sVolName + "</Volumename> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize> <PageNo>" + PageNo + "</PageNo>");
		InitStrings();

		if( m_Socket == null)
		{
			if(CImageServer.DebugLog.isDebugEnabled())				
				CImageServer.DebugLog.debug("FetchPdfPage = m_Socket is null connecting to SMS:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <VolumeName>" + FileStruct.m_sVolName + "</Volumename> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize> <PageNo>" + PageNo + "</PageNo>");
			nRet = ConnectToSMS();
			if(nRet != 0)
			{
				m_errStr = new String("SMS[FetchPdfPage - Reconnecting to SMS Failed] Err Msg: " + m_errStr);
				return nRet;
			}
		}
		try
		{
			m_Socket.setSoTimeout(0);
		}
		catch(SocketException e)
		{
			String exception ="SMS[FetchPdfPage] Err Msg : Socket Timeout not set : " + e.getMessage();
			writeToFile(exception);
			getStackTrace(e);
		}		
		try
		{
			if(CImageServer.DebugLog.isDebugEnabled())				
				CImageServer.DebugLog.debug("FetchPdfPage = Before sending FileStruct:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <VolumeName>" + FileStruct.m_sVolName + "</Volumename> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize> <PageNo>" + PageNo + "</PageNo>");		
	
			// fetch pdf page request
			m_sendStream.writeShort(19);
			FileStruct.SendCSMSFileStruct(m_sendStream, SMSEncoding);
			m_sendStream.writeShort(PageNo);
			m_sendStream.writeShort(Format);
			m_sendStream.flush();
			if(CImageServer.DebugLog.isDebugEnabled())				
				CImageServer.DebugLog.debug("FetchPdfPage = After sending FileStruct:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <VolumeName>" + FileStruct.m_sVolName + "</Volumename> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize> <PageNo>" + PageNo + "</PageNo>");		
			
			nRet = m_recvStream.readInt();

			if(nRet == 0)
			{
				int readLength = 0;
				readLength = m_recvStream.readInt();
				
				if(CImageServer.DebugLog.isDebugEnabled())				
					CImageServer.DebugLog.debug("FetchPdfPage = Before reading data from socket:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <VolumeName>" + FileStruct.m_sVolName + "</Volumename> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize> <PageNo>" + PageNo + "</PageNo>");		
				byte[] readbuf = readBytes(readLength);
				
				if(CImageServer.DebugLog.isDebugEnabled())				
					CImageServer.DebugLog.debug("FetchPdfPage = After reading data from socket:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <VolumeName>" + FileStruct.m_sVolName + "</Volumename> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize> <PageNo>" + PageNo + "</PageNo>");		
				
				Buff.write(readbuf, 0,readLength);
				
			}
			else if(nRet != 0)
			{
				if(CImageServer.DebugLog.isDebugEnabled())				
					CImageServer.DebugLog.debug("FetchPdfPage = readInt failed:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <VolumeName>" + FileStruct.m_sVolName + "</Volumename> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize> <PageNo>" + PageNo + "</PageNo> <ReturnValue>" + nRet + "</ReturnValue>");		
	        	 m_errStr = new String("SMS[FetchPdfPage] Err Msg: " + getSMSLastErrMsg(nRet));
			}
			if(CImageServer.DebugLog.isDebugEnabled())				
				CImageServer.DebugLog.debug("FetchPdfPage = Before returning from FetchPdfPage:\r\n" + "\t" + "<PNFile>" + FileStruct.m_sFileName + "</PNFile> <VolumeName>" + FileStruct.m_sVolName + "</Volumename> <DocOffset>" + FileStruct.m_nOffset + "</DocOffset> <DocSize>" + FileStruct.m_nSize + "</DocSize> <PageNo>" + PageNo + "</PageNo>");		
			return nRet;
		}
		catch(IOException e)
		{
			String exception = new String("SMS[FetchPdfPage] IOException Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr = exception;
			nRet = -1;
			getStackTrace(e);
		}
		catch(Exception e)
		{			
			String exception = new String("SMS[FetchPdfPage] Exception Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr =exception;
			nRet = -1;
			getStackTrace(e);
		}
		catch(Error e)
		{			
			String exception = new String("SMS[FetchPdfPage] Error Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr = exception;
			nRet = -1;
			getStackTrace(e);
		}

		return nRet;
	}

	/**
	 * Also uses request 14, laid out as FetchPageRange's (the format is not sent). The reply bytes
	 * are decoded with SMSEncoding into Buff.value.
	 */
	public int GetPageChkRange( CSMSFileStruct FileStruct , short StartPageNo , short EndPageNo , short Format , JPDBString Buff )
	{
		int nRet = 0;
		InitStrings();

		if( m_Socket == null)
		{
			nRet = ConnectToSMS();
			if(nRet != 0)
			{
				m_errStr = new String("SMS[GetPageChk - Reconnecting to SMS Failed] Err Msg: " + m_errStr);
				return nRet;
			}
		}
		try
		{
			m_Socket.setSoTimeout(0);
		}
		catch(SocketException e)
		{
			String exception ="SMS[GetPageChk] Err Msg : Socket Timeout not set : " + e.getMessage();
			writeToFile(exception);
			getStackTrace(e);
		}
		try
		{
			// same request as FetchPageRange
			m_sendStream.writeShort(14);
			FileStruct.SendCSMSFileStruct(m_sendStream, SMSEncoding);
			m_sendStream.writeShort(StartPageNo);
			m_sendStream.writeShort(EndPageNo);
			m_sendStream.flush();
			
			nRet = m_recvStream.readInt();
			if(nRet == 0)
			{
				// The int length is followed by that many bytes, which readBytes reads in full
				// before decoding.
				int readLength = m_recvStream.readInt();
				byte readbuf[] = readBytes(readLength);
				// Replaces any previous Buff.value. On a nonzero status, Buff is left unchanged.
				Buff.value = new String(readbuf, SMSEncoding);
			}
			else 
			{
	        	 m_errStr = new String("SMS[GetPageChkRange] Err Msg: " + getSMSLastErrMsg(nRet));
			}
		}
		catch(IOException e)
		{
			String exception = new String("SMS[GetPageChkRange] IOException Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr = exception;
			nRet = -1;
			getStackTrace(e);
		}
		catch(Exception e)
		{			
			String exception = new String("SMS[GetPageChkRange] Exception Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr =exception;
			nRet = -1;
			getStackTrace(e);
		}
		catch(Error e)
		{			
			String exception = new String("SMS[GetPageChkRange] Error Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr = exception;
			nRet = -1;
			getStackTrace(e);
		}

		return nRet;
	}
	
	/**
	 * Sends request 7 with the source description first and the destination second; the server's
	 * status is the only reply.
	 */
	public int MoveFile(CSMSFileStruct SrcFileStruct , CSMSFileStruct DestFileStruct)
	{
		int nRet = 0;
		InitStrings();

		if( m_Socket == null)
		{
			nRet = ConnectToSMS();
			if(nRet != 0)
			{
				m_errStr = new String("SMS[MoveFile - Reconnecting to SMS Failed] Err Msg: " + m_errStr);
				return nRet;
			}
		}
		try
		{
			m_Socket.setSoTimeout(0);
		}
		catch(SocketException e)
		{
			String exception ="SMS[MoveFile] Err Msg : Socket Timeout not set : " + e.getMessage();
			writeToFile(exception);
			getStackTrace(e);
		}
		try
		{
			// move file request
			m_sendStream.writeShort(7);
			SrcFileStruct.SendCSMSFileStruct(m_sendStream,SMSEncoding);
			DestFileStruct.SendCSMSFileStruct(m_sendStream,SMSEncoding);
			m_sendStream.flush();
			
			nRet = m_recvStream.readInt();
			if(nRet != 0)
			{
	        	 m_errStr = new String("SMS[MoveFile] Err Msg: " + getSMSLastErrMsg(nRet));
			}
		}
		catch(IOException e)
		{
			String exception = new String("SMS[MoveFile] IOException Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr = exception;
			nRet = -1;
			getStackTrace(e);
		}
		catch(Exception e)
		{			
			String exception = new String("SMS[MoveFile] Exception Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr =exception;
			nRet = -1;
			getStackTrace(e);
		}
		catch(Error e)
		{			
			String exception = new String("SMS[MoveFile] Error Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr = exception;
			nRet = -1;
			getStackTrace(e);
		}
		return nRet;
	}

	/**
	 * Sends request 5 with the source and then the destination description, the same layout as
	 * MoveFile, and reads only a status.
	 */
	public int CopyFileChunk(CSMSFileStruct SrcFileStruct , CSMSFileStruct DestFileStruct)
	{
		int nRet = 0;
		InitStrings();

		if( m_Socket == null)
		{
			nRet = ConnectToSMS();
			if(nRet != 0)
			{
				m_errStr = new String("SMS[CopyFileChunk - Reconnecting to SMS Failed] Err Msg: " + m_errStr);
				return nRet;
			}
		}
		try
		{
			m_Socket.setSoTimeout(0);
		}
		catch(SocketException e)
		{
			String exception ="SMS[CopyFileChunk] Err Msg : Socket Timeout not set : " + e.getMessage();
			writeToFile(exception);
			getStackTrace(e);
		}		
		try
		{
			// copy file chunk request
			m_sendStream.writeShort(5);
			SrcFileStruct.SendCSMSFileStruct(m_sendStream, SMSEncoding);
			DestFileStruct.SendCSMSFileStruct(m_sendStream, SMSEncoding);
			m_sendStream.flush();
			
			nRet = m_recvStream.readInt();
			if(nRet != 0)
			{
	        	 m_errStr = new String("SMS[CopyFileChunk] Err Msg: " + getSMSLastErrMsg(nRet));
			}
		}
		catch(IOException e)
		{
			String exception = new String("SMS[CopyFileChunk] IOException Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr = exception;
			nRet = -1;
			getStackTrace(e);
		}
		catch(Exception e)
		{			
			String exception = new String("SMS[CopyFileChunk] Exception Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr =exception;
			nRet = -1;
			getStackTrace(e);
		}
		catch(Error e)
		{			
			String exception = new String("SMS[CopyFileChunk] Error Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr = exception;
			nRet = -1;
			getStackTrace(e);
		}
		return nRet;
	}

	/**
	 * Sends request 10 with pVolInfo.label as a short byte count followed by its bytes in
	 * SMSEncoding; the label must not be null. On status 0, RecvVolInfo reads the reply into
	 * pVolInfo itself, so the same object carries both the request and the result.
	 */
	public int GetVolumeInfo(SMSVolumeInfo pVolInfo)
	{
		int nRet = 0;
		InitStrings();

		if( m_Socket == null)
		{
			nRet = ConnectToSMS();
			if(nRet != 0)
			{
				m_errStr = new String("SMS[GetVolumeInfo - Reconnecting to SMS Failed] Err Msg: " + m_errStr);
				return nRet;
			}
		}
		try
		{
			m_Socket.setSoTimeout(0);
		}
		catch(SocketException e)
		{
			String exception ="SMS[GetVolumeInfo] Err Msg : Socket Timeout not set : " + e.getMessage();
			writeToFile(exception);
			getStackTrace(e);
		}		
		try
		{
			// get volume info request
			m_sendStream.writeShort(10);
			m_sendStream.writeShort((short)pVolInfo.label.getBytes(SMSEncoding).length);
			// The label is encoded again for the bytes; the same string and encoding give the same
			// bytes as the count above.
			m_sendStream.write(pVolInfo.label.getBytes(SMSEncoding),0,((short)pVolInfo.label.getBytes(SMSEncoding).length));
			m_sendStream.flush();
			
			nRet = m_recvStream.readInt();
			if(nRet == 0)
			{
				pVolInfo.RecvVolInfo(m_recvStream, SMSEncoding);
			}
			else
			{
	        	 m_errStr = new String("SMS[GetVolumeInfo] Err Msg: " + getSMSLastErrMsg(nRet));
			}
		}
		catch(IOException e)
		{
			String exception = new String("SMS[GetVolumeInfo] IOException Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr = exception;
			nRet = -1;
			getStackTrace(e);
		}
		catch(Exception e)
		{			
			String exception = new String("SMS[GetVolumeInfo] Exception Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr =exception;
			nRet = -1;
			getStackTrace(e);
		}
		catch(Error e)
		{			
			String exception = new String("SMS[GetVolumeInfo] Error Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr = exception;
			nRet = -1;
			getStackTrace(e);
		}


		return nRet;
	}
	/**
	 * Sends request 16 with the label, as GetVolumeInfo does. On status 0, the volume record is
	 * followed by a short length and that many bytes, decoded into pVolumelocation.value.
	 */
	public int GetCompleteVolumeInfo(SMSVolumeInfo pVolInfo ,JPDBString pVolumelocation)
	{
		int nRet = 0;
		InitStrings();

		if( m_Socket == null)
		{
			nRet = ConnectToSMS();
			if(nRet != 0)
			{
				m_errStr = new String("SMS[GetVolumeInfo - Reconnecting to SMS Failed] Err Msg: " + m_errStr);
				return nRet;
			}
		}
		try
		{
			m_Socket.setSoTimeout(0);
		}
		catch(SocketException e)
		{
			String exception ="SMS[CopyFileChunk] Err Msg : Socket Timeout not set : " + e.getMessage();
			writeToFile(exception);
			getStackTrace(e);
		}		
		try
		{
			// get complete volume info request
			m_sendStream.writeShort(16);
			m_sendStream.writeShort((short)pVolInfo.label.getBytes(SMSEncoding).length);
			m_sendStream.write(pVolInfo.label.getBytes(SMSEncoding),0,((short)pVolInfo.label.getBytes(SMSEncoding).length));
			m_sendStream.flush();
			
			nRet = m_recvStream.readInt();
			if(nRet == 0)
			{
				pVolInfo.RecvVolInfo(m_recvStream, SMSEncoding);
				short readLength = m_recvStream.readShort();
				// A negative length throws NegativeArraySizeException, which the Exception handler
				// turns into -1 and a disconnect; a length of 0 gives an empty string.
				byte readbuf[] = new byte[readLength];
				m_recvStream.readFully(readbuf,0,readLength);
				pVolumelocation.value = new String(readbuf,SMSEncoding);
			}
			else
			{
	        	 m_errStr = new String("SMS[GetVolumeInfo] Err Msg: " + getSMSLastErrMsg(nRet));
			}
		}
		catch(IOException e)
		{
			String exception = new String("SMS[GetVolumeInfo] IOException Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr = exception;
			nRet = -1;
			getStackTrace(e);
		}
		catch(Exception e)
		{			
			String exception = new String("SMS[GetVolumeInfo] Exception Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr =exception;
			nRet = -1;
			getStackTrace(e);
		}
		catch(Error e)
		{			
			String exception = new String("SMS[GetVolumeInfo] Error Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr = exception;
			nRet = -1;
			getStackTrace(e);
		}


		return nRet;
	}

	/**
	 * Sends request 9 with no arguments. On status 0, the reply is a short count followed by that
	 * many volume records. Each record is read into a new SMSVolumeInfo and appended to vVolList,
	 * which is not cleared first.
	 */
	public int GetVolumeList(JPDBShort VolCount , Vector vVolList)
	{
		int nRet = 0;
		InitStrings();

		if( m_Socket == null)
		{
			nRet = ConnectToSMS();
			if(nRet != 0)
			{
				m_errStr = new String("SMS[GetVolumeList - Reconnecting to SMS Failed] Err Msg: " + m_errStr);
				return nRet;
			}
		}
		try
		{
			m_Socket.setSoTimeout(0);
		}
		catch(SocketException e)
		{
			String exception ="SMS[GetVolumeList] Err Msg : Socket Timeout not set : " + e.getMessage();
			writeToFile(exception);
			getStackTrace(e);
		}		
		try
		{
			// get volume list request
			m_sendStream.writeShort(9);
			m_sendStream.flush();
			
			nRet = m_recvStream.readInt();
			if(nRet == 0)
			{
				short volCount = 0;
				volCount = m_recvStream.readShort();
				// VolCount receives the count even when it is 0 or negative; in those cases no
				// records are read.
				VolCount.value = volCount;
				if( volCount > 0 )
				{
					for( short i = 0 ; i < volCount ; i++ )
					{
						SMSVolumeInfo pSMSVolumeInfo = new SMSVolumeInfo();
						pSMSVolumeInfo.RecvVolInfo(m_recvStream, SMSEncoding);
						vVolList.addElement(pSMSVolumeInfo);
					}
				}
			}
			else
			{
	        		 m_errStr = new String("SMS[GetVolumeList] Err Msg: " + getSMSLastErrMsg(nRet));
			}
		}
		catch(IOException e)
		{
			String exception = new String("SMS[GetVolumeList] IOException Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr = exception;
			nRet = -1;
			getStackTrace(e);
		}
		catch(Exception e)
		{			
			String exception = new String("SMS[GetVolumeList] Exception Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr =exception;
			nRet = -1;
			getStackTrace(e);
		}
		catch(Error e)
		{			
			String exception = new String("SMS[GetVolumeList] Error Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr = exception;
			nRet = -1;
			getStackTrace(e);
		}
		return nRet;
	}

	/**
	 * Sends request 17 with a short count and each SMSFileInfo from vFileInfoIn. It then reads a
	 * short count and that many records, storing each record's pnName mapped to its pnPath in
	 * vFileInfoOut.
	 */
	public int GetPNList(Vector vFileInfoIn, JPDBShort fileCnt , HashMap vFileInfoOut)
	{
		int nRet = 0;
		InitStrings();

		if( m_Socket == null)
		{
			nRet = ConnectToSMS();
			if(nRet != 0)
			{
				m_errStr = new String("SMS[GetPNList - Reconnecting to SMS Failed] Err Msg: " + m_errStr);
				return nRet;
			}
		}
		try
		{
			m_Socket.setSoTimeout(0);
		}
		catch(SocketException e)
		{
			String exception ="SMS[GetPNList] Err Msg : Socket Timeout not set : " + e.getMessage();
			writeToFile(exception);
			getStackTrace(e);
		}		
		try
		{
			// get PN list request
			m_sendStream.writeShort(17);
			int size_of_vector = vFileInfoIn.size();
			// writeShort keeps only the low 16 bits of the int size.
			m_sendStream.writeShort(size_of_vector);
			
			for( short i = 0 ; i < size_of_vector ; i++ )
			{
				// Every element must be an SMSFileInfo; any other type throws ClassCastException,
				// which the Exception handler turns into -1 and a disconnect.
				SMSFileInfo pTempFileInfo = (SMSFileInfo) vFileInfoIn.elementAt(i);
				pTempFileInfo.SendFileInfo(m_sendStream, SMSEncoding);
			}
			
			m_sendStream.flush();
			
			nRet = m_recvStream.readInt();
			if(nRet != 0)
			{
				m_errStr = new String("SMS[GetPNList] Err Msg: " + getSMSLastErrMsg(nRet));
				// Returns here with the server's code; the reply records are read only on success.
				return nRet;
			}
			
			{
				short fcount = m_recvStream.readShort();
				// fileCnt receives the server's count even when no records follow.
				fileCnt.value = fcount;
				if(fcount > 0)
				{
					for(int j = 0 ; j < fcount; j++)
					{
						SMSFileInfo pRFileInfo = new SMSFileInfo();
						pRFileInfo.RecvFileInfo(m_recvStream,SMSEncoding);
						// Keyed by pnName, so a repeated name keeps only its last path. With three
						// records of which two share a name, fileCnt is 3 but the map gains two
						// entries.
						vFileInfoOut.put(pRFileInfo.pnName,pRFileInfo.pnPath);							 
					}
				}
			}
		}
		catch(IOException e)
		{
			String exception = new String("SMS[GetPNList] IOException Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr = exception;
			nRet = -1;
			getStackTrace(e);
		}
		catch(Exception e)
		{			
			String exception = new String("SMS[GetPNList] Exception Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr =exception;
			nRet = -1;
			getStackTrace(e);
		}
		catch(Error e)
		{			
			String exception = new String("SMS[GetPNList] Error Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr = exception;
			nRet = -1;
			getStackTrace(e);
		}
		return nRet;
	}
	
	/**
	 * Sends request 11: the user name as a short byte count and its bytes in SMSEncoding, then the
	 * policy document as a short count and its raw bytes. Only a status comes back.
	 */
	public int SetSiterecoveryInfo(String userName ,byte[] policyDoc)
	{
		int nRet = 0;
		InitStrings();

		if( m_Socket == null)
		{
			nRet = ConnectToSMS();
			if(nRet != 0)
			{
				m_errStr = new String("SMS[SetSiterecoveryInfo - Reconnecting to SMS Failed] Err Msg: " + m_errStr);
				return nRet;
			}
		}
		try
		{
			m_Socket.setSoTimeout(0);
		}
		catch(SocketException e)
		{
			String exception ="SMS[SetSiterecoveryInfo] Err Msg : Socket Timeout not set : " + e.getMessage();
			writeToFile(exception);
			getStackTrace(e);
		}		
		try
		{
			// set site recovery info request
			m_sendStream.writeShort(11);

			//Send Name
			m_sendStream.writeShort(userName.getBytes(SMSEncoding).length);
			m_sendStream.write(userName.getBytes(SMSEncoding),0,((short)userName.getBytes(SMSEncoding).length));
			
			//Send Policy document
			m_sendStream.writeShort(policyDoc.length);
			// policyDoc is sent as given, with no encoding step.
			m_sendStream.write(policyDoc,0,policyDoc.length);

			m_sendStream.flush();
			
			nRet = m_recvStream.readInt();
			if(nRet != 0)
			{
				m_errStr = new String("SMS[SetSiterecoveryInfo] Err Msg: " + getSMSLastErrMsg(nRet));
			}
		}
		catch(IOException e)
		{
			String exception = new String("SMS[SetSiterecoveryInfo] IOException Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr = exception;
			nRet = -1;
			getStackTrace(e);
		}
		catch(Exception e)
		{			
			String exception = new String("SMS[SetSiterecoveryInfo] Exception Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr =exception;
			nRet = -1;
			getStackTrace(e);
		}
		catch(Error e)
		{			
			String exception = new String("SMS[SetSiterecoveryInfo] Error Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr =exception;
			nRet = -1;
			getStackTrace(e);
		}
		return nRet;
	}

	/**
	 * Sends request 12 with the user name as a short count and its bytes. On status 0, the reply
	 * is a short length and that many bytes, decoded with SMSEncoding into policyinfo.value.
	 */
	public int GetSiterecoveryInfo(String userName ,	JPDBString policyinfo)
	{
		int nRet = 0;
		InitStrings();

		if( m_Socket == null)
		{
			nRet = ConnectToSMS();
			if(nRet != 0)
			{
				m_errStr = new String("SMS[GetSiterecoveryInfo - Reconnecting to SMS Failed] Err Msg: " + m_errStr);
				return nRet;
			}
		}
		try
		{
			m_Socket.setSoTimeout(0);
		}
		catch(SocketException e)
		{
			String exception ="SMS[GetSiterecoveryInfo] Err Msg : Socket Timeout not set : " + e.getMessage();
			writeToFile(exception);
			getStackTrace(e);
		}		
		try
		{
			// get site recovery info request
			m_sendStream.writeShort(12);
			//Send Name
			m_sendStream.writeShort(userName.getBytes(SMSEncoding).length);
			m_sendStream.write(userName.getBytes(SMSEncoding),0,((short)userName.getBytes(SMSEncoding).length));

			m_sendStream.flush();
			
			nRet = m_recvStream.readInt();
			if(nRet == 0)
			{
				short readLength = m_recvStream.readShort();
				// A negative length throws NegativeArraySizeException, which the Exception handler
				// below turns into -1 and a disconnect.
				byte[] str = new byte[readLength];
				m_recvStream.readFully(str, 0, readLength);
				policyinfo.value = new String(str,SMSEncoding);
			}
			else
			{
	        	 m_errStr = new String("SMS[GetSiterecoveryInfo] Err Msg: " + getSMSLastErrMsg(nRet));
			}
		}
		catch(IOException e)
		{e.printStackTrace();
			// Besides writing to the log file, these handlers also print the stack trace to
			// standard error.
			String exception = new String("SMS[GetSiterecoveryInfo] IOException Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr = exception;
			nRet = -1;
			getStackTrace(e);
		}
		catch(Exception e)
		{e.printStackTrace();
			String exception = new String("SMS[GetSiterecoveryInfo] Exception Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr =exception;
			nRet = -1;
			getStackTrace(e);
		}
		catch(Error e)
		{e.printStackTrace();
			String exception = new String("SMS[GetSiterecoveryInfo] Error Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr =exception;
			nRet = -1;
			getStackTrace(e);
		}
		return nRet;
	}

	/**
	 * When GENERATE_LOG is true, appends one timestamped line to SMSClient.Log, a relative path
	 * resolved against the process's working directory. The file is opened and closed on each
	 * call.
	 */
	public void writeToFile(String text)
	{

		if(GENERATE_LOG){
			File sampleFile = new File("SMSClient.Log");
			RandomAccessFile file = null;
			// Create or open a file
		   	try{
				// Mode rw creates the file if it is missing and positions at its start, so the
				// seek below is what makes each call append.
				file = new RandomAccessFile(sampleFile, "rw");
			}
			catch(IOException e){
                                e.printStackTrace();
				getStackTrace(e);
                        	return;
			}
  			
			GregorianCalendar now = new GregorianCalendar(); 
			// Day, abbreviated month name and four-digit year, then a 24-hour time followed by the
			// AM/PM marker.
			String outputFormat = "dd/MMM/yyyy HH:mm:ss a";
			SimpleDateFormat dateFormat = new SimpleDateFormat(outputFormat); 
			String currTime = dateFormat.format(now.getTime());
			String messageFormat = currTime + " " + text + "\r\n";

			try{
				file.seek(file.length());
				// writeBytes writes only the low eight bits of each char, so characters above 255
				// are not kept as they were.
				file.writeBytes(messageFormat);
		   		file.close();
			}
			catch(IOException e){
				e.printStackTrace();
				getStackTrace(e);
                        	return;
			}
		}
	}
	/**
	 * Sends request 15, then the label and the URL, each as a short byte count and its bytes in
	 * SMSEncoding, and reads only a status. Each part is flushed as soon as it is written.
	 */
	public int CreateLabel(String szLabel,String szSMSUrl)
	{
		int nRet = 0;
		InitStrings();

		if( m_Socket == null)
		{
			nRet = ConnectToSMS();
			if(nRet != 0)
			{
				m_errStr = new String("SMS[CreateLabel - Reconnecting to SMS Failed] Err Msg: " + m_errStr);
				return nRet;
			}
		}
		try
		{
			// A failure to set the timeout goes only to getStackTrace, without the extra log line
			// that other operations write.
			m_Socket.setSoTimeout(0);
		}
		catch(SocketException e)
		{
			getStackTrace(e);
		}		
		try
		{
			// create label request
			m_sendStream.writeShort(15);
			m_sendStream.flush();
						
			//Send label
			m_sendStream.writeShort((short)szLabel.getBytes(SMSEncoding).length);
			m_sendStream.write(szLabel.getBytes(SMSEncoding),0,((short)szLabel.getBytes(SMSEncoding).length));
			m_sendStream.flush();
			
			//Send SMS url
			m_sendStream.writeShort((short)szSMSUrl.getBytes(SMSEncoding).length);
			m_sendStream.write(szSMSUrl.getBytes(SMSEncoding),0,((short)szSMSUrl.getBytes(SMSEncoding).length));
			m_sendStream.flush();
			
			nRet = m_recvStream.readInt();
			if(nRet != 0)
			{
				m_errStr = new String("SMS[CreateLabel] Err Msg: " + getSMSLastErrMsg(nRet));
			}
		}
		catch(IOException e)
		{
			String exception = new String("SMS[CreateLabel - IOException while marshalling] Err Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr = exception;
			nRet = -1;
			getStackTrace(e);
		}
		catch(Exception e)
		{			
			String exception = new String("SMS[CreateLabel - Exception while marshalling] Err Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr =exception;
			nRet = -1;
			getStackTrace(e);
		}
		catch(Error e)
		{			
			String exception = new String("SMS[CreateLabel - Error while marshalling] Err Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr = exception;
			nRet = -1;
			getStackTrace(e);
		}
		return nRet;
	}
	/**
	 * Runs the same request 12 exchange as the JPDBString overload but returns the raw policy
	 * bytes, undecoded. The status goes to result.value: 0 with the bytes, the server's nonzero
	 * code with null, or -1 with null when the reconnect or the exchange fails.
	 */
	public byte[] GetSiterecoveryInfo(String UserName,JPDBInteger result)
	{
		int nRet = 0;
		byte[] policyinfo= null;
		InitStrings();

		if( m_Socket == null)
		{
			nRet = ConnectToSMS();
			if(nRet != 0)
			{
				m_errStr = new String("SMS[GetSiterecoveryInfo - Reconnecting to SMS Failed] Err Msg: " + m_errStr);
				result.value=nRet;
				return policyinfo;
			}
		}
		try
		{
			m_Socket.setSoTimeout(0);
		}
		catch(SocketException e)
		{
			getStackTrace(e);
		}		
		try
		{
			// get site recovery info request
			m_sendStream.writeShort(12);
			//Send Name
			m_sendStream.writeShort(UserName.getBytes(SMSEncoding).length);
			m_sendStream.write(UserName.getBytes(SMSEncoding),0,((short)UserName.getBytes(SMSEncoding).length));
			m_sendStream.flush();
			
			nRet = m_recvStream.readInt();
			if(nRet == 0)
			{
				short readLength = m_recvStream.readShort();
				policyinfo= new byte[readLength];
				m_recvStream.readFully(policyinfo,0,readLength);
			}
			else
			{
	        	 m_errStr = new String("SMS[GetSiterecoveryInfo] Err Msg: " + getSMSLastErrMsg(nRet));
			}
		}
		catch(IOException e)
		{e.printStackTrace();
			String exception = new String("SMS[GetSiterecoveryInfo] IOException Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr = exception;
			nRet = -1;
			getStackTrace(e);
		}
		catch(Exception e)
		{e.printStackTrace();
			String exception = new String("SMS[GetSiterecoveryInfo] Exception Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr =exception;
			nRet = -1;
			getStackTrace(e);
		}
		catch(Error e)
		{e.printStackTrace();
			String exception = new String("SMS[GetSiterecoveryInfo] Error Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr =exception;
			nRet = -1;
			getStackTrace(e);
		}
		// result.value is written on both return paths, so it matches whatever the exchange
		// produced.
		result.value=nRet;
		return policyinfo;
	}
	/**
	 * Sends request 18 with no arguments. On status 0, a short length follows. A positive length
	 * is followed by that many bytes, decoded into pIniFileContent.value; 0 or a negative value
	 * leaves it unchanged.
	 */
	public int GetServerIni(JPDBString pIniFileContent)
	{
		int nRet = 0;
		InitStrings();

		if( m_Socket == null)
		{
			nRet = ConnectToSMS();
			if(nRet != 0)
			{
				m_errStr = new String("SMS[GetServerIni - Reconnecting to SMS Failed] Err Msg: " + m_errStr);
				return nRet;
			}
		}
		try
		{
			m_Socket.setSoTimeout(0);
		}
		catch(SocketException e)
		{
			String exception ="SMS[GetServerIni] Err Msg : Socket Timeout not set : " + e.getMessage();
			writeToFile(exception);
			getStackTrace(e);
		}		
		try
		{
			// get server ini request
			m_sendStream.writeShort(18);
			m_sendStream.flush();
			//Receive status, then the file length and content
			nRet = m_recvStream.readInt();
			if(nRet == 0)
			{
				short iniFileLength = m_recvStream.readShort();
				if(iniFileLength > 0 )
				{
					byte[] str = new byte[iniFileLength];
					m_recvStream.readFully( str , 0 , iniFileLength);
					pIniFileContent.value = new String(str, SMSEncoding);		
				}
			}
			else
			{
	        	 m_errStr = new String("SMS[GetServerIni] Err Msg: " + getSMSLastErrMsg(nRet));
			}
		}
		catch(IOException e)
		{
			String exception = new String("SMS[GetServerIni] IOException Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr = exception;
			nRet = -1;
			getStackTrace(e);
		}
		catch(Exception e)
		{			
			String exception = new String("SMS[GetServerIni] Exception Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr =exception;
			nRet = -1;
			getStackTrace(e);
		}
		catch(Error e)
		{			
			String exception = new String("SMS[GetServerIni] Error Msg: " + e.getMessage());
			DisconnectToSMS();
			m_errStr = exception;
			nRet = -1;
			getStackTrace(e);
		}
		return nRet;
	}
	/**
	 * Reads exactly length bytes from m_recvStream in chunks of at most 634880 and returns them as
	 * one array. The output buffer grows with what actually arrives instead of being sized to
	 * length up front.
	 */
	private byte[] readBytes(int length) throws IOException
	{
		// Rejecting a negative length with IOException sends callers through their I/O handler,
		// which disconnects and returns -1.
		if( length < 0 )
			throw new IOException("Invalid data length " + length);
		// For length 0, both sizes are 0, the loop is skipped and an empty array is returned.
		ByteArrayOutputStream data = new ByteArrayOutputStream(Math.min(length, 634880));
		byte[] chunk = new byte[Math.min(length, 634880)];
		int remaining = length;
		while( remaining > 0 )
		{
			// For length 1000000, the first pass reads 634880 bytes and the second reads the
			// remaining 365120.
			int n = Math.min(remaining, chunk.length);
			// readFully throws EOFException if the stream ends before n bytes, so a short reply
			// never returns partial data.
			m_recvStream.readFully(chunk, 0, n);
			data.write(chunk, 0, n);
			remaining -= n;
		}
		return data.toByteArray();
	}
	/**
	 * Renders the throwable's stack trace into a string and appends it through writeToFile, so it
	 * is dropped when GENERATE_LOG is false.
	 */
	public void getStackTrace(Throwable aThrowable)
	   {
		    final StringWriter result = new StringWriter();
			final PrintWriter printWriter = new PrintWriter(result,true);
			aThrowable.printStackTrace(printWriter);
			printWriter.flush();
			result.flush();
			writeToFile("NSMS Exception : Stack Trace : "+ result.toString());
			}
	}
