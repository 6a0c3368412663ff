/*
 * Holds one full-text-search document record in public fields. An instance is built empty by the
 * no-argument constructor, filled positionally by the nine-argument one, or overwritten from
 * another instance by copy. Every field is a primitive or String, so after copy the two objects
 * share nothing that can be changed.
 */
package Jdts.DataObject;

/**
 * It Contains the FTS Document Properties
 * 
 */
public class JPDBFTSDocument
{

	public int 		 	m_nFtsIndex;
	public int 		 	m_nDocIndex;
	public String 		 	m_strDocumentName;
	public char  		 	m_cDocType;
	public String 		 	m_strCreatedByAppName;
	public String 		 	m_strFtsDBPath;
	public char 		 	m_cFtsFlag;
	public int			  	m_nImageIndex;
	public int			  	m_nVolumeIndex;
	
	/**
	 * Strings default to "" rather than null, and the two char flags default to (char)0, not the
	 * digit '0'.
	 */
	public JPDBFTSDocument()
	{
		m_nFtsIndex			 = 0;
		m_nDocIndex					= 0;
		m_strDocumentName			= "";
		m_cDocType					= 0;
		m_strCreatedByAppName		= "";
		m_strFtsDBPath				= "";
		m_cFtsFlag					= 0;
		m_nImageIndex				= 0;
		m_nVolumeIndex				= 0;
		
	}
	public JPDBFTSDocument( int a_nFtsIndex,
									int a_nDocIndex,
									String		a_strDocumentName,
									char 				a_cDocType,
									String		a_strCreatedByAppName,
									String		a_strFtsDBPath,
									char 				a_cFtsFlag,
									int 			a_nImageIndex,
									int 			a_nVolumeIndex )
	{
		m_nFtsIndex			 = a_nFtsIndex;
		m_nDocIndex					= a_nDocIndex;
		m_strDocumentName			= a_strDocumentName;
		m_cDocType					= a_cDocType;
		m_strCreatedByAppName		= a_strCreatedByAppName;
		m_strFtsDBPath				= a_strFtsDBPath;
		m_cFtsFlag					= a_cFtsFlag;
		m_nImageIndex				= a_nImageIndex;
		m_nVolumeIndex				= a_nVolumeIndex;
		
	}
	
	/**
	 * Field-by-field overwrite; a null element throws NullPointerException on the first read,
	 * before any field changes.
	 */
	public void copy(JPDBFTSDocument element)
	{
		m_nFtsIndex			 =  element.m_nFtsIndex;
		m_nDocIndex					= element.m_nDocIndex;
		m_strDocumentName			= element.m_strDocumentName;
		m_cDocType					=  element.m_cDocType;
		m_strCreatedByAppName		=  element.m_strCreatedByAppName;
		m_strFtsDBPath				=  element.m_strFtsDBPath;
		m_cFtsFlag					=  element.m_cFtsFlag;
		m_nImageIndex				=  element.m_nImageIndex;
		m_nVolumeIndex				=  element.m_nVolumeIndex;
	}
}
