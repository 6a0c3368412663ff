package Jdts.DataObject;

public class JPDBReminder
{
	/**
	 * User index.
	 */
	public short m_nUserIndex;
	public int m_nDocIndex;
	public int m_nReminderIndex;
	public String m_strComment;
	public String m_strReminderDateTime;
	public String m_strDocName;
	public short m_nSetByUser;
	public String m_strUserName;
	public char m_cDocumentType;
	public int m_nDocumentSize;
	public int m_nNoOfPages;
	public String m_strDocImageIndex;
	public String m_strCreatedByAppName;
	public char m_cInformMode;

	public JPDBReminder()
	{
		this.m_nUserIndex=0;
		this.m_nDocIndex=0;
		this.m_nReminderIndex=0;
		this.m_strComment = "";
		this.m_strReminderDateTime = "";
		this.m_strDocName="";
		this.m_nSetByUser=0;
		this.m_strUserName="";
		this.m_cDocumentType='\u0000';
		this.m_nDocumentSize=0;
		this.m_nNoOfPages=0;
		this.m_strDocImageIndex="";
		this.m_strCreatedByAppName="";
		this.m_cInformMode='\u0000';
	}

	public JPDBReminder(short nUserIndex,int nDocIndex,int nReminderIndex,String strComment,String strReminderDateTime,String strDocName,short nSetByUser,String strUserName,char cDocumentType,int nDocumentSize,int nNoOfPages,String strDocImageIndex,String strCreatedByAppName,char cInformMode)
	{
		this.m_nUserIndex=nUserIndex;
		this.m_nDocIndex=nDocIndex;
		this.m_nReminderIndex=nReminderIndex;
		this.m_strComment = strComment;
		this.m_strReminderDateTime = strReminderDateTime;
		this.m_strDocName=strDocName;
		this.m_nSetByUser=nSetByUser;
		this.m_strUserName=strUserName;
		this.m_cDocumentType=cDocumentType;
		this.m_nDocumentSize=nDocumentSize;
		this.m_nNoOfPages=nNoOfPages;
		this.m_strDocImageIndex=strDocImageIndex;
		this.m_strCreatedByAppName=strCreatedByAppName;
		this.m_cInformMode=cInformMode;
	}

	public void copy( JPDBReminder ref )
	{
		this.m_nUserIndex=ref.m_nUserIndex;
		this.m_nDocIndex=ref.m_nDocIndex;
		this.m_nReminderIndex=ref.m_nReminderIndex;
		this.m_strComment = ref.m_strComment;
		this.m_strReminderDateTime = ref.m_strReminderDateTime;
		this.m_strDocName=ref.m_strDocName;
		this.m_nSetByUser=ref.m_nSetByUser;
		this.m_strUserName=ref.m_strUserName;
		this.m_cDocumentType=ref.m_cDocumentType;
		this.m_nDocumentSize=ref.m_nDocumentSize;
		this.m_nNoOfPages=ref.m_nNoOfPages;
		this.m_strDocImageIndex=ref.m_strDocImageIndex;
		this.m_strCreatedByAppName=ref.m_strCreatedByAppName;
		this.m_cInformMode=ref.m_cInformMode;
	}
}
