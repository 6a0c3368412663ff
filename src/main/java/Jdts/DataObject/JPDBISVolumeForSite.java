/*
 * Holder of a volume as seen from one site: ids, block size, current block number, and name and
 * path strings, zeroed or empty.
 */
package Jdts.DataObject;

public class JPDBISVolumeForSite
{
	public short m_nVolumeId;
	public short m_nVolBlockSize;
	public int m_nCurrentVolBlock;
	public String m_strVolumeName;
	public String m_strDefVolumePath;

	public JPDBISVolumeForSite()
	{
		m_nVolumeId = 0;
		m_nVolBlockSize = 0;
		m_nCurrentVolBlock = 0;
		m_strVolumeName = "";
		m_strDefVolumePath = "";
	}
}
