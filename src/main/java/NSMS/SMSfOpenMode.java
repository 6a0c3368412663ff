package NSMS;

/**
 * Open modes of a file on an SMS volume (CSMSFileStruct.m_nOpenMode). The callers pass their own
 * values, so it holds nothing yet.
 */
public interface SMSfOpenMode
{
}
