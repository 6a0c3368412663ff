package Jdts.DataObject;

import java.util.Vector;

public class JPDBMessage
{
	public int m_nSize;
	public int m_nMessageFolderId;
	public int m_nRelationFolderId;
	public char m_cReplyAwaited;
	public String m_strImportance;
	public String m_strSenstivity;
	public String m_strReplyDatetime;
	public String m_strSentOn;
	public String m_strDeferredDatetime;
	public String m_strExpiryDatetime;
	public String m_strFromUser;
	public String m_strToUser;
	public String m_strRepliesSentTo;
	public String m_strSubject;
	public String m_strCC;
	public Vector m_vSysAttachment;

	public JPDBMessage()
	{
		m_nSize = 0;
		m_nMessageFolderId = 0;
		m_nRelationFolderId = 0;
		m_cReplyAwaited = '\u0000';
		m_strImportance = "";
		m_strSenstivity = "";
		m_strReplyDatetime = "";
		m_strSentOn = "";
		m_strDeferredDatetime = "";
		m_strExpiryDatetime = "";
		m_strFromUser = "";
		m_strToUser = "";
		m_strRepliesSentTo = "";
		m_strSubject = "";
		m_strCC = "";
		m_vSysAttachment = new Vector();
	}
}
