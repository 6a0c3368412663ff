/*
 * Holds one folder-filing record as public mutable fields: a folder index with folder name, filed
 * date-time, rights and filing-user strings. The no-argument constructor gives zero and empty
 * strings, and copy overwrites every field from another instance.
 */
package Jdts.DataObject;

public class JPDBReference{
public int m_nFolderIndex;
public String m_strFolderName;
public String m_strFiledDatetime;
public String m_strRights;
public String m_strFiledByUser;

public JPDBReference()
{
	m_nFolderIndex = 0;
	m_strFolderName = new String();
	m_strFiledDatetime = new String();
	m_strFiledByUser = new String();
	m_strRights = new String();
}

/**
 * Arguments come user before rights, unlike the field declaration order.
 */
public JPDBReference( int nFolderIndex,
		      String strFolderName,
	 	      String strFiledDatetime,
	 	      String strFiledByUser,
	   	      String strRights)
{
	m_nFolderIndex = nFolderIndex;
	m_strFolderName = strFolderName;
	m_strFiledDatetime = strFiledDatetime;
	m_strFiledByUser = strFiledByUser;
	m_strRights = strRights;
}

/**
 * Shares the source's string references rather than duplicating them; a null ref throws
 * NullPointerException.
 */
public void copy( JPDBReference ref )
{
	this.m_nFolderIndex = ref.m_nFolderIndex;
	this.m_strFolderName = ref.m_strFolderName;
	this.m_strFiledDatetime = ref.m_strFiledDatetime;
	this.m_strFiledByUser = ref.m_strFiledByUser;
	this.m_strRights = ref.m_strRights;
}
}
