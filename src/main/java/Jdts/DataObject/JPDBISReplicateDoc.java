/*
 * Holder of a replicated-document count, site, volume and size sum; the sum is a long, so it holds
 * totals past int range.
 */
package Jdts.DataObject;

public class JPDBISReplicateDoc
{
	public int m_nDocsReplicated;
	public short m_nSiteId;
	public short m_nVolumeId;
	public long m_nSumDocSize;

	public JPDBISReplicateDoc()
	{
		m_nDocsReplicated = 0;
		m_nSiteId = 0;
		m_nVolumeId = 0;
		m_nSumDocSize = 0;
	}
}
