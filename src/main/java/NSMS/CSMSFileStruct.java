package NSMS;

import java.io.DataOutputStream;
import java.io.IOException;

/** Describes a file to be accessed through NSMS.
 */
public class CSMSFileStruct implements SMSConst
{
	// Name of the file to be accessed.
	public String    m_sFileName    ;
   /**
    * Volume holding the file; sent right after the file name.
    */
   public String 		m_sVolName;
    // mode in which the is to be opened
    public int       m_nOpenMode = 0;
    // offset and size from beginning of normal file 
    public int       m_nOffset = 0;
    /**
     * Offset and size are in the file's own units and are sent unchanged as 32-bit ints.
     */
    public int       m_nSize = 0;  
    /**
     Function to set information about the file
     @param sFileName Name of the file to be accessed
     @param sVolName Name of the volume
     @param nOpenMode Mode in which file is to be opened 
     */
public  void SetFileAttributes(String sFileName,String sVolName,  int nOpenMode)
	 {
		m_sFileName =  sFileName;
        m_sVolName = sVolName;
		m_nOpenMode =  nOpenMode;
	 }
	 /**
	  * Sets offset and size too; SetFileAttributes leaves them at their previous values.
	  */
	 public void SetAllAttributes( String sFileName,  String sVolName, int nOpenMode,
			int nOffset, int nSize )
		{
			
		    m_sFileName =  sFileName;
		    m_sVolName =  sVolName;
			m_nOpenMode =  nOpenMode;
			m_nOffset   =  nOffset;
			m_nSize     =  nSize;
		}
                      
	 	   /** Send File Structure
		 This method is used to send staic file structur information
		 @param dout DataOutputstream
		 @param nCodePage encoding used for the strings
		 @return 0
		 */
	 public int SendCSMSFileStruct(DataOutputStream dout,String nCodePage) throws IOException
	 {
	     // Wire layout is: 16-bit byte length and name bytes, then the same for the volume, then
	     // open mode, offset and size as 32-bit ints. The receiver depends on this order.
	     dout.writeShort(m_sFileName.getBytes(nCodePage).length);
	     // The length is counted in encoded bytes, not chars, so multibyte code pages still match
	     // the prefix.
	     dout.write(m_sFileName.getBytes(nCodePage),0,m_sFileName.getBytes(nCodePage).length);
	     dout.writeShort(m_sVolName.getBytes(nCodePage).length);
	     dout.write(m_sVolName.getBytes(nCodePage),0,m_sVolName.getBytes(nCodePage).length);
	     
	     // Nothing is flushed here; the caller must flush dout.
	     dout.writeInt(m_nOpenMode); 
	     dout.writeInt(m_nOffset); 
	     dout.writeInt(m_nSize);
	     
	     return 0;
	 }
}
