package Jdts.DataObject;

public class JPDBUserGroupACL
{
	public short m_nObjectIndex;
	public char m_cObjectType;
	public String m_strObjectName;
	public String m_strRights;

	public JPDBUserGroupACL()
	{
		this((short) 0, '\u0000', "", "");
	}

	public JPDBUserGroupACL(short nObjectIndex, char cObjectType, String strObjectName, String strRights)
	{
		m_nObjectIndex = nObjectIndex;
		m_cObjectType = cObjectType;
		m_strObjectName = strObjectName;
		m_strRights = strRights;
	}

	public void copy(JPDBUserGroupACL jPDBUserGroupACL)
	{
		m_nObjectIndex = jPDBUserGroupACL.m_nObjectIndex;
		m_cObjectType = jPDBUserGroupACL.m_cObjectType;
		m_strObjectName = jPDBUserGroupACL.m_strObjectName;
		m_strRights = jPDBUserGroupACL.m_strRights;
	}
}
