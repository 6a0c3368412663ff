/*
 * Reads a volume label as a two-byte length plus charset bytes, then a short type and an int
 * free-space value, in that fixed order.
 */
package NSMS;

import java.io.DataInputStream;
import java.io.IOException;

// The structure for getting Volume Information . 
public class SMSVolumeInfo {
	// Name of the Volume/disk.
	public String label = new String();
	public short volumeType = 0;
	public int freeSpace = 0;

	public void RecvVolInfo( DataInputStream dIn, String nCodePage ) throws IOException
	{
		short nStrLen = 0;
		byte pbMsgString[];
		
		nStrLen = dIn.readShort();
		// Negative lengths are rejected before the buffer is allocated.
		if (nStrLen < 0)
			throw new IOException("Invalid string length: " + nStrLen);
		pbMsgString = new byte[nStrLen];
		dIn.readFully(pbMsgString,0,nStrLen);
		label  = new String ( pbMsgString,nCodePage );
		
			
		volumeType = dIn.readShort();
		freeSpace = dIn.readInt();
	}
}
