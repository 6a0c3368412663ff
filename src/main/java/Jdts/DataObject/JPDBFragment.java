/*
 * Extends the id-and-path holder with two int fields and sets or copies all four values, including
 * the inherited m_nId and m_strPath.
 */
package Jdts.DataObject;

/**
 * It Contains the Fragment Properties
 * 
 */
public class JPDBFragment extends JPDBISIdPath
{

	public int      m_nFragment;
	public int      m_nCurrentOffset;

	/**
	 * Sets only the two new fields to zero; m_nId and m_strPath keep whatever the superclass
	 * constructor gives them.
	 */
	public JPDBFragment()
	{
		m_nFragment		=  0;
		m_nCurrentOffset=  0;
	}

	public JPDBFragment(	int			a_nId,
							String 		a_strPath,
							int      	a_nFragment,
							int      	a_nCurrentOffset)
	{
		m_nId			=  a_nId;
		m_strPath		=  a_strPath;
		m_nFragment		=  a_nFragment;
		m_nCurrentOffset=  a_nCurrentOffset;
	}

	public void copy(JPDBFragment element)
	{
		m_nId			=element.m_nId;
		m_strPath		=element.m_strPath;
		m_nFragment		=element.m_nFragment;
		m_nCurrentOffset=element.m_nCurrentOffset;
	}
}
