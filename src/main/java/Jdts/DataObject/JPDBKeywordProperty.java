package Jdts.DataObject;

import java.util.Vector;

public class JPDBKeywordProperty
{
	public int m_nKeywordIndex;
	public short m_nGroupId;
	public String m_strKeywordValue;
	public char m_cAuthorizationFlag;
	public Vector m_vAliases;

	public JPDBKeywordProperty()
	{
		m_nKeywordIndex = 0;
		m_nGroupId = 0;
		m_strKeywordValue = "";
		m_cAuthorizationFlag = '\u0000';
		m_vAliases = new Vector();
	}
}
