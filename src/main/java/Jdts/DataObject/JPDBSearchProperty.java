package Jdts.DataObject;

public class JPDBSearchProperty
{
	public String m_strFolderIdList;
	public char m_cAddSubFolderFlag;
	public String m_strName;
	public String m_strOwner;
	public String m_strCreatedDateTimeCriteria;
	public String m_strExpiryDateTimeCriteria;
	public String m_strAccessDateTimeCriteria;
	public String m_strRevisedDateTimeCriteria;
	public String m_strDDIList;
	public int m_nSearchOnDDI;
	public String m_strDDSearchCriteria;
	public short m_nSearchScope;
	public String m_strPrevFolderList;
	public int m_nOrderBy;
	public char m_cAliasFlag;
	public String m_strKeywordList;
	public String m_strGlobalIndexList;

	public JPDBSearchProperty()
	{
		this("", '\u0000', "", "", "", "", "", "", "", 0, "", (short) 0, "", 0, '\u0000', null, null);
	}

	public JPDBSearchProperty(String strFolderIdList, char cAddSubFolderFlag, String strName, String strOwner, String strCreatedDateTimeCriteria, String strExpiryDateTimeCriteria, String strAccessDateTimeCriteria, String strRevisedDateTimeCriteria, String strDDIList, int nSearchOnDDI, String strDDSearchCriteria, short nSearchScope, String strPrevFolderList, int nOrderBy, char cAliasFlag, String strKeywordList, String strGlobalIndexList)
	{
		m_strFolderIdList = strFolderIdList;
		m_cAddSubFolderFlag = cAddSubFolderFlag;
		m_strName = strName;
		m_strOwner = strOwner;
		m_strCreatedDateTimeCriteria = strCreatedDateTimeCriteria;
		m_strExpiryDateTimeCriteria = strExpiryDateTimeCriteria;
		m_strAccessDateTimeCriteria = strAccessDateTimeCriteria;
		m_strRevisedDateTimeCriteria = strRevisedDateTimeCriteria;
		m_strDDIList = strDDIList;
		m_nSearchOnDDI = nSearchOnDDI;
		m_strDDSearchCriteria = strDDSearchCriteria;
		m_nSearchScope = nSearchScope;
		m_strPrevFolderList = strPrevFolderList;
		m_nOrderBy = nOrderBy;
		m_cAliasFlag = cAliasFlag;
		m_strKeywordList = strKeywordList;
		m_strGlobalIndexList = strGlobalIndexList;
	}

	public void copy(JPDBSearchProperty pdbSearchProperty)
	{
		m_strFolderIdList = pdbSearchProperty.m_strFolderIdList;
		m_cAddSubFolderFlag = pdbSearchProperty.m_cAddSubFolderFlag;
		m_strName = pdbSearchProperty.m_strName;
		m_strOwner = pdbSearchProperty.m_strOwner;
		m_strCreatedDateTimeCriteria = pdbSearchProperty.m_strCreatedDateTimeCriteria;
		m_strExpiryDateTimeCriteria = pdbSearchProperty.m_strExpiryDateTimeCriteria;
		m_strAccessDateTimeCriteria = pdbSearchProperty.m_strAccessDateTimeCriteria;
		m_strRevisedDateTimeCriteria = pdbSearchProperty.m_strRevisedDateTimeCriteria;
		m_strDDIList = pdbSearchProperty.m_strDDIList;
		m_nSearchOnDDI = pdbSearchProperty.m_nSearchOnDDI;
		m_strDDSearchCriteria = pdbSearchProperty.m_strDDSearchCriteria;
		m_nSearchScope = pdbSearchProperty.m_nSearchScope;
		m_strPrevFolderList = pdbSearchProperty.m_strPrevFolderList;
		m_nOrderBy = pdbSearchProperty.m_nOrderBy;
		m_cAliasFlag = pdbSearchProperty.m_cAliasFlag;
		m_strKeywordList = pdbSearchProperty.m_strKeywordList;
		m_strGlobalIndexList = pdbSearchProperty.m_strGlobalIndexList;
	}
}
