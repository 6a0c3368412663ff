package NSMS;

/**
 * Request codes of the SMS protocol. CSMSRqstr writes them as literals, so it holds nothing yet.
 */
public interface SMSFunctionId
{
}
