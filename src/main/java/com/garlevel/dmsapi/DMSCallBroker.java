package com.garlevel.dmsapi;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.Socket;

/** This class is the interface between client and JTS */
public class DMSCallBroker
{
    /**
     * This method talks to JTS
     * @param inputXmlString request XML
     * @param jtsIP IP Address of the JTS
     * @param jtsPort Port Number of the JTS
     * @param strEncoding CodePage of the desired Encoding
     * @param trace trace option
     * @param isJ2EE not used
     * @return response XML
     * @throws IOException
     */
    
    public static String execute(String inputXmlString,String jtsIP,int jtsPort,String strEncoding,final int trace,boolean isJ2EE) throws IOException
    {
           // isJ2EE is ignored and the call goes to the encoding overload.
           return execute(inputXmlString, jtsIP, jtsPort, strEncoding, trace);
    }
    
    
	/**
	 * Uses 8859_1, a single-byte encoding, so each char below 256 maps to exactly one byte.
	 */
	public static String execute(String inputXmlString,String jtsIP,int jtsPort,final int trace) throws IOException
    {
          // The socket is not closed if readWriteObject throws.
          Socket sock = new Socket(jtsIP,jtsPort);
          
          String recieveBuffer = readWriteObject(inputXmlString,sock, "8859_1");
          sock.close();
          return recieveBuffer;
    }

	public static String execute(String inputXmlString,String jtsIP,int jtsPort,String strEncoding,final int trace) throws IOException
    {
          
          Socket sock = new Socket(jtsIP,jtsPort);
          String recieveBuffer = readWriteObject(inputXmlString,sock, strEncoding);
          sock.close();
          return recieveBuffer;
    }

	public static byte[] execute(byte[] inputXmlString,String jtsIP,int jtsPort,final int trace) throws IOException
    {
          byte[] recieveBuffer;
          Socket sock = new Socket(jtsIP,jtsPort);
          recieveBuffer = readWriteObject(inputXmlString,sock, "8859_1");
          sock.close();
          return recieveBuffer;
    }

	public static byte[] execute(byte[] inputXmlString,String jtsIP,int jtsPort,String strEncoding,final int trace) throws IOException
    {
          
          byte[] recieveBuffer;
          Socket sock = new Socket(jtsIP,jtsPort);
          recieveBuffer = readWriteObject(inputXmlString,sock, strEncoding);
          sock.close();
          return recieveBuffer;
    }
    
	/**
	 * The caller owns the socket; it stays open so it can be reused for further requests.
	 */
	public static byte[] execute(byte[] inputXmlString,Socket sock,final int trace) throws IOException
    {
          
          byte[] recieveBuffer;
          recieveBuffer = readWriteObject(inputXmlString,sock, "8859_1");
          return recieveBuffer;
    }
        
	public static byte[] execute(byte[] inputXmlString,Socket sock,String strEncoding,final int trace) throws IOException
    {
          
          byte[] recieveBuffer;
          recieveBuffer = readWriteObject(inputXmlString,sock, strEncoding);
          return recieveBuffer;
    }
    /** Overloaded method using an already opened socket
	 @param inputXmlString  request XML
	 @param sock   socket connected to the JTS
	 @param trace  trace option
	 */
	public static String execute(String inputXmlString,Socket sock,final int trace) throws IOException
    {
          String recieveBuffer;
          recieveBuffer = readWriteObject(inputXmlString,sock, "8859_1");
          return recieveBuffer;
	}
        
	public static String execute(String inputXmlString,Socket sock,String strEncoding,final int trace) throws IOException
    {
          String recieveBuffer;
          recieveBuffer = readWriteObject(inputXmlString,sock, strEncoding);
          return recieveBuffer;
	}    
    
    private static String readWriteObject(String inputXmlString,Socket sock, String strEncoding) 
					throws IOException
    {
          int nOptionStartPos;
	  String strApp;
          // Throws UnsupportedEncodingException here before any I/O if the encoding name is
          // unknown.
          String stroutputXML = new String(new byte[0],strEncoding);
	  Throwable t;

          // The request must contain <Option>...</Option>. Offset 8 is the length of "<Option>".
          // If the tag is missing, substring throws.
          nOptionStartPos = inputXmlString.indexOf("<Option>");
	  strApp = inputXmlString.substring(nOptionStartPos+8,inputXmlString.indexOf("</Option>"));

          // New buffered wrappers are created on every call, so nothing may stay buffered between
          // calls on a reused socket.
          DataOutputStream oOut = new DataOutputStream(new BufferedOutputStream(sock.getOutputStream()));
          DataInputStream  oIn = new DataInputStream(new BufferedInputStream(sock.getInputStream()));
	  byte SendStream[] = inputXmlString.getBytes(strEncoding);

          int strLen = SendStream.length;

	  long logTime = System.currentTimeMillis();
	  // Framing: a 4-byte big-endian byte count followed by the encoded request.
	  oOut.writeInt(strLen);
          oOut.write(SendStream,0,strLen);
          // Without flush the request would stay in BufferedOutputStream and both sides would
          // wait.
          oOut.flush();
	  SendStream = null;
          int length=0;

		/* Reading the length of the XML to be returned */
		length= oIn.readInt();  
	
		// This overload expects only the length before the body; the logging overload also reads a
		// status int first.
		byte readStream[] = readResponse(oIn, length);
		stroutputXML = new String(readStream,strEncoding);
		readStream = null;
	t =new Throwable(); //create an exception without message
	// Passwords are removed from copies only; the returned XML is unchanged.
	String logInputXML = removePasswordTag(inputXmlString);
	String logOutputXML = removePasswordTag(stroutputXML);

	return stroutputXML; 
    }
    /** This method gives back desired response
	@param inputXmlString   request XML
	@param jtsIP   IP Address of the Jts
	@param jtsPort Port Number of the Jts
	@param trace        trace option
	@param strLogPath  path of the log file
	@param strEncoding CodePage of the desired Encoding
	*/
	public static String execute(String inputXmlString,String jtsIP,int jtsPort,final int trace,String strLogPath,String strEncoding) 
					throws IOException
    {
          Socket sock = new Socket(jtsIP,jtsPort);
          String recieveBuffer = readWriteObject(inputXmlString,sock,strEncoding,strLogPath);
          sock.close();
          return recieveBuffer;
    }
    /**
     This method send xml String to the Server and gets the xml response back
	@param inputXmlString request XML
	@param sock Desired Socket Object
	@param strEncoding CodePage of the desired Encoding
	@param _strLogPath  path of the log file
     @return        response from the server
     @exception    IOException 
     */

    private static String readWriteObject(String inputXmlString,Socket sock, String strEncoding, String _strLogPath) 
											throws IOException
    {
          int nOptionStartPos;
	  String strApp;
          String stroutputXML = new String(new byte[0],strEncoding);
	  Throwable t;

          nOptionStartPos = inputXmlString.indexOf("<Option>");
	  strApp = inputXmlString.substring(nOptionStartPos+8,inputXmlString.indexOf("</Option>"));

          DataOutputStream oOut = new DataOutputStream(new BufferedOutputStream(sock.getOutputStream()));
          DataInputStream  oIn = new DataInputStream(new BufferedInputStream(sock.getInputStream()));

	  byte SendStream[] = inputXmlString.getBytes(strEncoding);

          int strLen = SendStream.length;

	  long logTime = System.currentTimeMillis();
	  oOut.writeInt(strLen);
          oOut.write(SendStream,0,strLen);
          oOut.flush();
	  SendStream = null;

          int length=0,status=0;

	  // The server sends a status int before the length in this mode; it must be consumed to stay
	  // in sync even though it is unused.
	  status= oIn.readInt();  /* Reading the status: Not used at present */
	  length= oIn.readInt();  /* Reading the length of the XML to be returned */
				
	  byte readStream[] = readResponse(oIn, length);
	  stroutputXML = new String(readStream,strEncoding);
	  readStream = null;
	t =new Throwable(); //create an exception without message
	String logInputXML = removePasswordTag(inputXmlString);
	String logOutputXML = removePasswordTag(stroutputXML);
	return stroutputXML;
    }
	/**
	 * Sends bytes as they are; strEncoding is not used for the payload.
	 */
	private static byte[] readWriteObject(byte[] inputXmlString,Socket sock, String strEncoding) throws IOException
    {
          byte[] recieveBuffer;

          DataOutputStream oOut = new DataOutputStream(new BufferedOutputStream(sock.getOutputStream()));
          DataInputStream  oIn = new DataInputStream(new BufferedInputStream(sock.getInputStream()));

          oOut.writeInt(inputXmlString.length);
          oOut.write(inputXmlString,0,inputXmlString.length);
          oOut.flush();
          int length=0;

		/* Reading the length of the response */
			length= oIn.readInt();  
	
			byte readStream[] = readResponse(oIn, length);
			recieveBuffer = readStream;

	return recieveBuffer;
	}

	/**
	 * Reads in pieces of at most 8192 bytes, so a huge claimed length fails at EOF rather than
	 * through one large allocation. For example, 20000 bytes are read as 8192, 8192 and 3616.
	 */
	private static byte[] readResponse(DataInputStream oIn, int length) throws IOException
	{
		// A negative length comes from a corrupt or misaligned stream.
		if (length < 0)
			throw new IOException("Invalid response length: " + length);
		ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, 8192));
		byte[] chunk = new byte[Math.min(length, 8192)];
		int remaining = length;
		while (remaining > 0)
		{
			int n = Math.min(remaining, chunk.length);
			oIn.readFully(chunk, 0, n);
			out.write(chunk, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}
    
    /**
     * Appends to the end of the file by seeking to its current length. It uses the platform
     * default charset and silently drops I/O errors.
     */
    private static void generateLog(String strPath,String strInputXML) 
    {
			long nLength=0;

			RandomAccessFile objRandomAccessFile = null;
			File objLogFile = null;		
			
			try
			{
				objLogFile = new File(strPath);
				objRandomAccessFile = new RandomAccessFile(objLogFile,"rw");
				nLength =  objRandomAccessFile.length();
				objRandomAccessFile.seek(nLength);
				objRandomAccessFile.write(strInputXML.getBytes());
				objRandomAccessFile.close();
			}
			catch(IOException ex)
			{
								  
			}
			finally
			{
				try
				{
					if(objRandomAccessFile!=null)
					{
						objRandomAccessFile.close();					
						objRandomAccessFile = null;
					}
					objLogFile = null;
				}
				catch(Exception ex){}
			}
	}    
    /** This method checks for the PasswordTag in the string supplied and 
	removes it. Typical tags it looks for are <OldPassword> and < Password >

	@param strXml   specified xml string from which the tags are to be removed
	@return logged XML without Password Tag
	*/
	private static String removePasswordTag(String strXml)
	{
		// The tags are matched case-sensitively, and each element is removed together with its
		// content.
		strXml = removeElement(strXml, "OldPassword");
		strXml = removeElement(strXml, "Password");
		return removeElement(strXml, "UserPassword");
	}

	/** Removes each <strTag>...</strTag> element; one whose closing tag is missing drops the rest. */
	private static String removeElement(String strXml, String strTag)
	{
		int nStart;
		while((nStart = strXml.indexOf("<" + strTag + ">")) != -1)
		{
			int nEnd = strXml.indexOf("</" + strTag + ">", nStart);
			strXml = strXml.substring(0, nStart) + (nEnd == -1 ? "" : strXml.substring(nEnd + strTag.length() + 3));
		}
		return strXml;
	}    

}
