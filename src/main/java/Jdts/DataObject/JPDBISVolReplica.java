/*
 * Holder of one replica of a volume: its id, volume id, port id and two paths, which start empty
 * rather than null.
 */
package Jdts.DataObject;

public class JPDBISVolReplica
{
	public short m_nId;
	public short m_nVolumeId;
	public short m_nPortId;
	public String m_strPath;
	public String m_strDefaultVolPath;

	public JPDBISVolReplica()
	{
		m_nId = 0;
		m_nVolumeId = 0;
		m_nPortId = 0;
		m_strPath = "";
		m_strDefaultVolPath = "";
	}
}
