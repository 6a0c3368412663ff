package Jdts.DataObject;

public class JPDBGlobalIndexProperty
{
	public int m_nIndexId;
	public int m_nIndexLength;
	public String m_strIndexName;
	public String m_strIndexValue;
	public char m_cIndexType;
	public char m_cGlobalOrDataFlag;

	public JPDBGlobalIndexProperty()
	{
		m_nIndexId = 0;
		m_nIndexLength = 0;
		m_strIndexName = "";
		m_strIndexValue = "";
		m_cIndexType = '\u0000';
		m_cGlobalOrDataFlag = '\u0000';
	}

	public void copy(JPDBGlobalIndexProperty element)
	{
		m_nIndexId = element.m_nIndexId;
		m_nIndexLength = element.m_nIndexLength;
		m_strIndexName = element.m_strIndexName;
		m_strIndexValue = element.m_strIndexValue;
		m_cIndexType = element.m_cIndexType;
		m_cGlobalOrDataFlag = element.m_cGlobalOrDataFlag;
	}
}
