/*
 * Writes a name and then a path, each as a two-byte signed length followed by its bytes in the
 * given charset. RecvFileInfo reads that same layout in the order SendFileInfo writes it.
 */
package NSMS;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class SMSFileInfo {
     // reqd for Read. 
    public String pnName = new String();
    public String pnPath = new String();

    public void SendFileInfo ( DataOutputStream dout, String nCodePage ) throws IOException
	{
		byte pbMsgString[];		
		short nStrLen ;

		pbMsgString =  pnName.getBytes(nCodePage);
		nStrLen = (short) pbMsgString.length;
		dout.writeShort(nStrLen);
		dout.write(pbMsgString,0,nStrLen );
		
		pbMsgString =  pnPath.getBytes(nCodePage);
		nStrLen = (short) pbMsgString.length;
		dout.writeShort(nStrLen);
		dout.write(pbMsgString,0,nStrLen );

		dout.flush();
	}

	public void RecvFileInfo(DataInputStream dIn, String nCodePage ) throws IOException
	{
		byte pbMsgString[];
		short nStrLen ;
              
		nStrLen = dIn.readShort(); 

		// A negative prefix is refused here, because new byte[] with a negative size would throw
		// NegativeArraySizeException.
		if (nStrLen < 0)
			throw new IOException("Invalid string length: " + nStrLen);
		pbMsgString = new byte[nStrLen];
		// readFully blocks until all nStrLen bytes arrive and throws EOFException if the stream
		// ends first.
		dIn.readFully(pbMsgString,0,nStrLen);
		pnName  =  new String ( pbMsgString,nCodePage );

		nStrLen = dIn.readShort();
		if (nStrLen < 0)
			throw new IOException("Invalid string length: " + nStrLen);
		pbMsgString = new byte[nStrLen];
		dIn.readFully(pbMsgString,0,nStrLen);
		pnPath  =  new String ( pbMsgString,nCodePage );

	}
}
