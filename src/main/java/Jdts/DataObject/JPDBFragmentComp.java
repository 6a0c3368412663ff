/*
 * Plain holder of one volume's block and space counts, all zero until filled; it has no methods
 * beyond the zeroing constructor.
 */
package Jdts.DataObject;

public class JPDBFragmentComp
{
	public short m_nVolumeId;
	public short m_nHomeSite;
	public int m_nAvBlocks;
	public int m_nCompBlocks;
	public long m_nAvSpace;
	public long m_nFreedSpace;

	public JPDBFragmentComp()
	{
		m_nVolumeId = 0;
		m_nHomeSite = 0;
		m_nAvBlocks = 0;
		m_nCompBlocks = 0;
		m_nAvSpace = 0;
		m_nFreedSpace = 0;
	}
}
