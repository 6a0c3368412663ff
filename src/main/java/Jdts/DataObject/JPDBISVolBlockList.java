/*
 * Holder identifying a volume block by site, volume, process and user ids; every field starts at
 * zero.
 */
package Jdts.DataObject;

public class JPDBISVolBlockList
{
	public short m_nSiteId;
	public short m_nVolumeId;
	public short m_nProcId;
	public int m_nUserId;
	public int m_nVolBlockId;

	public JPDBISVolBlockList()
	{
		m_nSiteId = 0;
		m_nVolumeId = 0;
		m_nProcId = 0;
		m_nUserId = 0;
		m_nVolBlockId = 0;
	}
}
