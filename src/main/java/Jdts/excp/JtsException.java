/*
 * An exception whose message is the decimal error code, with free-text detail kept separately in
 * errorMsg. getErrorCode parses the trimmed message back into an int.
 */
package Jdts.excp;

/**
 * Exception carrying a JTS error code as its message.
 */
public class JtsException extends Exception
{

	public String errorMsg;

	public JtsException()
	{
		errorMsg = new String();
	}
    
	public JtsException(int errCode)
	{
		super(String.valueOf(errCode));
		errorMsg = new String();
	}
    
	public JtsException(int errCode, String errMsg)
	{
		super(String.valueOf(errCode));
		errorMsg = errMsg;
	}
	
	public int getErrorCode()
	{
		return new Integer(this.getMessage().trim()).intValue();
	}
}
