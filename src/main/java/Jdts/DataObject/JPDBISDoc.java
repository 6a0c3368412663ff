/*
 * Holder of a document's index, size and volume block offset, all zero.
 */
package Jdts.DataObject;

public class JPDBISDoc
{
	public int m_nDocIndex;
	public int m_nDocSize;
	public int m_nVolBlockOffset;

	public JPDBISDoc()
	{
		m_nDocIndex = 0;
		m_nDocSize = 0;
		m_nVolBlockOffset = 0;
	}
}
