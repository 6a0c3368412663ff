package ISPack.ISUtil;

/**
 * An image-server transaction that failed: the status code the server or the client gave, and its
 * text.
 */
public class JPISException extends Exception
{
	/**
	 * The status code; the text travels as the exception message.
	 */
	public int errorCode;

	public JPISException(int nErrorCode, String strMessage)
	{
		super(strMessage);
		errorCode = nErrorCode;
	}
}
