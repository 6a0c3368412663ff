package Jdts.DataObject;

import java.math.BigDecimal;
import java.util.Vector;

public class JPDBVersionProperty
{
	public int m_nDocIndex;
	public int m_nParentFolderIndex;
	public BigDecimal m_bdVersionNo;
	public String m_strVersionComment;
	public String m_strCreationDateTime;
	public String m_strName;
	public String m_strOwner;
	public String m_strCreatedByUser;
	public int m_nImageIndex;
	public int m_nVolumeIndex;
	public int m_nNoOfPages;
	public char m_cLockFlag;
	public short m_nLockByUser;
	public String m_strCreatedByAppName;
	public int m_nDocumentSize;
	public Vector m_vAnnotationList;
	public Vector m_vAttachmentList;

	public JPDBVersionProperty()
	{
		m_nDocIndex = 0;
		m_nParentFolderIndex = 0;
		m_bdVersionNo = new BigDecimal(0.0d);
		m_strVersionComment = new String();
		m_strCreationDateTime = new String();
		m_strName = new String();
		m_strOwner = new String();
		m_strCreatedByUser = new String();
		m_nImageIndex = 0;
		m_nVolumeIndex = 0;
		m_nNoOfPages = 0;
		m_cLockFlag = '\u0000';
		m_nLockByUser = (short) 0;
		m_strCreatedByAppName = "";
		m_nDocumentSize = 0;
		m_vAnnotationList = new Vector();
		m_vAttachmentList = new Vector();
	}

	public JPDBVersionProperty(int nDocIndex, int nParentFolderIndex, BigDecimal bdVersionNo, String strVersionComment, String strCreationDateTime, String strName, String strOwner, String strCreatedByUser, int nImageIndex, int nVolumeIndex, int nNoOfPages, char cLockFlag, short nLockByUser, String strCreatedByAppName, int nDocumentSize, Vector vAnnotationList, Vector vAttachmentList)
	{
		m_nDocIndex = nDocIndex;
		m_nParentFolderIndex = nParentFolderIndex;
		m_bdVersionNo = bdVersionNo;
		m_strVersionComment = strVersionComment;
		m_strCreationDateTime = strCreationDateTime;
		m_strName = strName;
		m_strOwner = strOwner;
		m_strCreatedByUser = strCreatedByUser;
		m_nImageIndex = nImageIndex;
		m_nVolumeIndex = nVolumeIndex;
		m_nNoOfPages = nNoOfPages;
		m_cLockFlag = cLockFlag;
		m_nLockByUser = nLockByUser;
		m_strCreatedByAppName = strCreatedByAppName;
		m_nDocumentSize = nDocumentSize;
		m_vAnnotationList = vAnnotationList;
		m_vAttachmentList = vAttachmentList;
	}

	public void copy(JPDBVersionProperty pdbVersionProperty)
	{
		m_nDocIndex = pdbVersionProperty.m_nDocIndex;
		m_nParentFolderIndex = pdbVersionProperty.m_nParentFolderIndex;
		m_bdVersionNo = pdbVersionProperty.m_bdVersionNo;
		m_strVersionComment = pdbVersionProperty.m_strVersionComment;
		m_strCreationDateTime = pdbVersionProperty.m_strCreationDateTime;
		m_strName = pdbVersionProperty.m_strName;
		m_strOwner = pdbVersionProperty.m_strOwner;
		m_strCreatedByUser = pdbVersionProperty.m_strCreatedByUser;
		m_nImageIndex = pdbVersionProperty.m_nImageIndex;
		m_nVolumeIndex = pdbVersionProperty.m_nVolumeIndex;
		m_nNoOfPages = pdbVersionProperty.m_nNoOfPages;
		m_nLockByUser = pdbVersionProperty.m_nLockByUser;
		m_cLockFlag = pdbVersionProperty.m_cLockFlag;
		m_strCreatedByAppName = pdbVersionProperty.m_strCreatedByAppName;
		m_nDocumentSize = pdbVersionProperty.m_nDocumentSize;
		m_vAnnotationList = pdbVersionProperty.m_vAnnotationList;
		m_vAttachmentList = pdbVersionProperty.m_vAttachmentList;
	}
}
