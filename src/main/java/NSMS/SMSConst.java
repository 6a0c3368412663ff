package NSMS;

/**
 * Constants shared by the SMS client classes. CSMSRqstr and CSMSFileStruct implement it; the
 * protocol values they use are written as literals, so it holds nothing yet.
 */
public interface SMSConst
{
}
