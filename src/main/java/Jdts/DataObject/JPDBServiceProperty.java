/*
 * Carries a service record as public fields: a short index plus type, host, database name and
 * comment strings. The no-argument constructor delegates to the full one with zero and empty
 * strings, and copy overwrites every field from another instance, sharing its string references.
 */
package Jdts.DataObject;

public class JPDBServiceProperty
{
	public short m_nServiceIndex;
	public String m_strServiceType;
	public String m_strHostName;
	public String m_strDBName;
	public String m_strComment;

	public JPDBServiceProperty()
	{
		this((short) 0, "", "", "", "");
	}

	public JPDBServiceProperty(short nServiceIndex, String strServiceType, String strHostName, String strDBName, String strComment)
	{
		m_nServiceIndex = nServiceIndex;
		m_strServiceType = strServiceType;
		m_strHostName = strHostName;
		m_strDBName = strDBName;
		m_strComment = strComment;
	}

	public void copy(JPDBServiceProperty jPDBServiceProperty)
	{
		m_nServiceIndex = jPDBServiceProperty.m_nServiceIndex;
		m_strServiceType = jPDBServiceProperty.m_strServiceType;
		m_strHostName = jPDBServiceProperty.m_strHostName;
		m_strDBName = jPDBServiceProperty.m_strDBName;
		m_strComment = jPDBServiceProperty.m_strComment;
	}
}
