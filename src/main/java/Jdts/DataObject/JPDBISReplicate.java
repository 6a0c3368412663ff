/*
 * Holder pairing a site id with a count of replicated documents.
 */
package Jdts.DataObject;

public class JPDBISReplicate
{
	public int m_nDocsReplicated;
	public short m_nSiteId;

	public JPDBISReplicate()
	{
		m_nDocsReplicated = 0;
		m_nSiteId = 0;
	}
}
