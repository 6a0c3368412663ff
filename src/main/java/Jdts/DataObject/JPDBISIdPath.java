/*
 * Holder of an int id and a path that starts empty, not null.
 */
package Jdts.DataObject;

public class JPDBISIdPath
{
	public int m_nId;
	public String m_strPath;

	public JPDBISIdPath()
	{
		m_nId = 0;
		m_strPath = "";
	}
}
