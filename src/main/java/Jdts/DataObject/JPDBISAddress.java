/*
 * Holder of an id with address, path and port strings; the strings start empty rather than null.
 */
package Jdts.DataObject;

public class JPDBISAddress
{
	public short m_nId;
	public String m_strAddress;
	public String m_strPath;
	public String m_strPort;

	public JPDBISAddress()
	{
		m_nId = 0;
		m_strAddress = "";
		m_strPath = "";
		m_strPort = "";
	}
}
