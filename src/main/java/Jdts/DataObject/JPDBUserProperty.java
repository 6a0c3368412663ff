package Jdts.DataObject;

public class JPDBUserProperty
{
	public short m_nUserIndex;
	public String m_strUserName;
	public String m_strPassword;
	public String m_strPersonalName;
	public String m_strFamilyName;
	public String m_strCreatedDateTime;
	public String m_strExpiryDateTime;
	public String m_strPrivileges;
	public String m_strComment;
	public int m_nAccount;
	public String m_strDeletedDateTime;
	public char m_cUserAlive;
	public int m_nUserInbox;
	public int m_nUserSentItem;
	public int m_nUserTrash;

	public JPDBUserProperty()
	{
		this((short) 0, "", "", "", "", "", "", "", "", 0, "", '\u0000', 0, 0, 0);
	}

	public JPDBUserProperty(short nUserIndex, String strUserName, String strPassword, String strPersonalName, String strFamilyName, String strCreatedDateTime, String strExpiryDateTime, String strPrivileges, String strComment, int nAccount, String strDeletedDateTime, char cUserAlive, int nUserInbox, int nUserSentItem, int nUserTrash)
	{
		m_nUserIndex = nUserIndex;
		m_strUserName = strUserName;
		m_strPassword = strPassword;
		m_strPersonalName = strPersonalName;
		m_strFamilyName = strFamilyName;
		m_strCreatedDateTime = strCreatedDateTime;
		m_strExpiryDateTime = strExpiryDateTime;
		m_strPrivileges = strPrivileges;
		m_strComment = strComment;
		m_nAccount = nAccount;
		m_strDeletedDateTime = strDeletedDateTime;
		m_cUserAlive = cUserAlive;
		m_nUserInbox = nUserInbox;
		m_nUserSentItem = nUserSentItem;
		m_nUserTrash = nUserTrash;
	}

	public void copy(JPDBUserProperty pdbUserProperty)
	{
		m_nUserIndex = pdbUserProperty.m_nUserIndex;
		m_strUserName = pdbUserProperty.m_strUserName;
		m_strPassword = pdbUserProperty.m_strPassword;
		m_strPersonalName = pdbUserProperty.m_strPersonalName;
		m_strFamilyName = pdbUserProperty.m_strFamilyName;
		m_strCreatedDateTime = pdbUserProperty.m_strCreatedDateTime;
		m_strExpiryDateTime = pdbUserProperty.m_strExpiryDateTime;
		m_strPrivileges = pdbUserProperty.m_strPrivileges;
		m_strComment = pdbUserProperty.m_strComment;
		m_nAccount = pdbUserProperty.m_nAccount;
		m_strDeletedDateTime = pdbUserProperty.m_strDeletedDateTime;
		m_cUserAlive = pdbUserProperty.m_cUserAlive;
		m_nUserInbox = pdbUserProperty.m_nUserInbox;
		m_nUserSentItem = pdbUserProperty.m_nUserSentItem;
		m_nUserTrash = pdbUserProperty.m_nUserTrash;
	}
}
