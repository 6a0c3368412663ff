/*
 * Holder of a site's id, port id, path and default volume path, zero or empty initially.
 */
package Jdts.DataObject;

public class JPDBISSite
{
	public short m_nId;
	public short m_nPortId;
	public String m_strPath;
	public String m_strDefaultVolPath;

	public JPDBISSite()
	{
		m_nId = 0;
		m_nPortId = 0;
		m_strPath = "";
		m_strDefaultVolPath = "";
	}
}
