/*
 * Mutable record of a group: three short indexes and six strings, all zero or empty after
 * construction, so a fresh instance has no null fields. copy overwrites every field from another
 * instance; the strings are shared between the two, which is harmless since String is immutable.
 */
package Jdts.DataObject;

public class JPDBGroupProperty
{
	public short m_nGroupIndex;
	public short m_nMainGroupIndex;
	public short m_nOwnerIndex;
	public String m_strGroupName;
	public String m_strCreatedDateTime;
	public String m_strExpiryDateTime;
	public String m_strPrivileges;
	public String m_strOwnerName;
	public String m_strComment;

	public JPDBGroupProperty()
	{
		m_nGroupIndex = 0;
		m_nMainGroupIndex = 0;
		m_nOwnerIndex = 0;
		m_strGroupName = "";
		m_strCreatedDateTime = "";
		m_strExpiryDateTime = "";
		m_strPrivileges = "";
		m_strOwnerName = "";
		m_strComment = "";
	}

	public void copy(JPDBGroupProperty element)
	{
		m_nGroupIndex = element.m_nGroupIndex;
		m_nMainGroupIndex = element.m_nMainGroupIndex;
		m_nOwnerIndex = element.m_nOwnerIndex;
		m_strGroupName = element.m_strGroupName;
		m_strCreatedDateTime = element.m_strCreatedDateTime;
		m_strExpiryDateTime = element.m_strExpiryDateTime;
		m_strPrivileges = element.m_strPrivileges;
		m_strOwnerName = element.m_strOwnerName;
		m_strComment = element.m_strComment;
	}
}
