package Jdts.Client;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;

/**
 * This class provides methods to write and read strings sent over the
 * network as a length prefix followed by the encoded bytes. The
 * DataInputStream and DataOutputStream are used for reading and writing
 * to the socket respectively.
 */

public class InputOutputStream
{
    private DataInputStream oIn;
    private DataOutputStream oOut;
    public boolean interrupted = false;
    /**
     * Used only when the two-argument constructor is called; the three-argument one replaces it.
     */
    String JTSEncoding = "ISO8859_1";
    /**
     * This constructor is used to initialize oIn and oOut
     * with the passed parameters.
     *
     * @param    in        input stream .
     * @param    out       ouput stream .
     * @param    encodedBy character encoding of the transferred strings.
     */

    public InputOutputStream(DataInputStream  in, DataOutputStream out, String encodedBy  )
    {
        oIn = in;
        oOut = out;
        JTSEncoding = encodedBy; 
    }

    /**
     * This constructor is used to initialize oIn and oOut
     * with the passed parameters.
     *
     * @param    in        input stream .
     * @param    out       ouput stream .
     */

    public InputOutputStream(DataInputStream  in, DataOutputStream out)
    {
        oIn = in;
        oOut = out;
    }

    /**
     * This method is used to read a length-prefixed string from the stream.
     *
     * @return   The return value is the decoded string.
     */

    public String  readObject() throws IOException, UnsupportedEncodingException
    {
		StringBuffer sb = new StringBuffer();
		int i = 0;
        String encodedOResult=null;
		try
		{                        
                int count = oIn.readInt();
                // A negative prefix is rejected before any buffer is sized from it.
                if (count < 0) {
                    throw new IOException("Invalid length prefix: " + count);
                }
                // the buffer grows with the bytes actually received
                ByteArrayOutputStream received = new ByteArrayOutputStream(Math.min(count, 8192));
                // Each read asks for at most the remaining count and at most 8192 bytes, so a
                // large length prefix never allocates a large array before data arrives; with
                // count 20000 the reads take up to 8192, 8192, then 3616 bytes.
                byte[] chunk = new byte[Math.min(count, 8192)];
                if (count > 0) {
                    int readCount = -1;
                    do {
                        readCount = -1;
                        readCount = oIn.read(chunk, 0, Math.min(count, chunk.length));
			// A stream that ends early raises an end-of-stream error, so a short payload is
			// never returned as a shorter string.
			if (readCount == -1) throw new EOFException("Stream ended before the announced length was read");
                        received.write(chunk, 0, readCount);
                        count = count - readCount;
                    } while (count > 0);
                }
              return( new String(received.toByteArray(), JTSEncoding) );
                
		}
		catch (EOFException eofExp)
		{
            throw(eofExp);
		}
        catch (InterruptedIOException interruptedExp)
        {
            // A read timeout marks this wrapper as interrupted before rethrowing, so a caller
            // holding the object can tell a timeout from other failures.
            interrupted = true ;
             throw(interruptedExp);
        }
		catch (IOException ioExp)
		{
            throw(ioExp);
        }

    }

    /**
     * This method is used to encode the string and write it
     * with its length to the output stream.
     *
     * @param    writeObject    the string
     *                          to be written to the output stream.
     */

    public void writeObject(String writeObject) throws IOException, UnsupportedEncodingException
    {
		try
		{                        
                // The length written is the number of encoded bytes, not the number of characters,
                // and readObject must decode with the same encoding to get the string back.
                byte[] sresult = writeObject.getBytes(JTSEncoding);
                int wcount = sresult.length;
                oOut.writeInt(wcount);
                oOut.write(sresult,0,wcount);
           
        }
        catch(IOException ioExp)
            {
                throw(ioExp);
            }
    }

    /**
     * Nothing reaches the peer until this is called when the output stream is buffered, as in the
     * socket connection.
     */
    public void flush() throws IOException
    {
        try{
            oOut.flush();
            }
        catch(IOException ioExp)
            {
                throw(ioExp);
            }
    }

}
