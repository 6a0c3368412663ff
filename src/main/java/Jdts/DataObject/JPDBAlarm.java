/*
 * Holds one alarm record as nineteen public fields that callers read and write directly, with no
 * validation and no derived values. The no-argument constructor chains to the full constructor
 * with zero, '\0' and empty-string defaults, so a freshly built instance has no null fields. copy
 * overwrites every field of this instance from another instance, so an existing object can be
 * refilled in place instead of being replaced.
 */
package Jdts.DataObject;

public class JPDBAlarm 
{
		public int		m_nAlarmIndex;
		public char 	m_cAlarmType;
		public char		m_cObjectType;
		public int		m_nObjectId;
		public short	m_nUserIndex;
		public String 	m_strSetForUser;
		public int 		m_nActionType;
		public char 	m_cAlarmGenerated;
		public String 	m_strAlarmDateTime;
		public String 	m_strUserName;
		public String 	m_strObjectName;
		public short	m_nSetByUser;
		public char 	m_cDocumentType;
		public int		m_nDocumentSize;
		public int      m_nNoOfPages;
        public String	m_strDocImageIndex;
		public String	m_strCreatedByAppName;
		public char		m_cInformMode;
		public String 	m_strComment;

		public JPDBAlarm()
		{
			// Arguments follow the full constructor's parameter order exactly. The two (short)
			// casts are required because an int literal is not narrowed automatically when passed
			// as a method argument. String fields start as empty strings rather than null.
			this( 0,'\0','\0',0,(short)0,"",0,'\0',"","","",(short)0, '\0',0,0,"","",'\0',"");
		}

		/**
		 *
		 * @param nAlarmIndex
		 * @param cAlarmType
		 * @param cObjectType
		 * @param nObjectId
		 * @param nUserIndex
		 * @param strSetForUser
		 * @param nActionType
		 * @param cAlarmGenerated
		 * @param strAlarmDateTime
		 * @param strUserName
		 * @param strObjectName
		 * @param nSetByUser
		 * @param cDocumentType
		 * @param nDocumentSize
		 * @param nNoOfPages
		 * @param strDocImageIndex
		 * @param strCreatedByAppName
		 * @param cInformMode
		 * @param strComment
		 */
		public JPDBAlarm(int 	nAlarmIndex,
				         char 	cAlarmType,
				         char	cObjectType,
				         int 	nObjectId,
				         short	nUserIndex,
				         String strSetForUser,
				         int 	nActionType,
				         char 	cAlarmGenerated,
				         String strAlarmDateTime,
				         String strUserName,
				         String strObjectName,
				         short  nSetByUser,
				         char 	cDocumentType,
				         int    nDocumentSize,
				         int    nNoOfPages,
				         String strDocImageIndex,
				         String strCreatedByAppName,
				         char   cInformMode,
				         String strComment )
		{
			// Strings are stored by reference without any check, so a null argument leaves a null
			// field that later readers must tolerate.
			m_nAlarmIndex=nAlarmIndex;
			m_cAlarmType=cAlarmType;
			m_cObjectType=cObjectType;
			m_nObjectId=nObjectId;
			m_nUserIndex=nUserIndex;
			m_strSetForUser=strSetForUser;
			m_nActionType=nActionType;
			m_cAlarmGenerated=cAlarmGenerated;
			m_strAlarmDateTime=strAlarmDateTime;
			m_strUserName=strUserName;
			m_strObjectName=strObjectName;
			m_nSetByUser=nSetByUser;
			m_cDocumentType=cDocumentType;
			m_nDocumentSize=nDocumentSize;
			m_nNoOfPages=nNoOfPages;
			m_strDocImageIndex=strDocImageIndex;
			m_strCreatedByAppName=strCreatedByAppName;
			m_cInformMode=cInformMode;
			m_strComment=strComment;
		}

		/**
		 *
		 * @param CopyJPDBAlarm
		 */
		public void copy( JPDBAlarm CopyJPDBAlarm )
		{
			// A null argument throws NullPointerException on this first read, before any field
			// changes. String fields end up sharing the source's String objects, which is harmless
			// because strings are immutable.
			m_nAlarmIndex=CopyJPDBAlarm.m_nAlarmIndex;
			m_cAlarmType=CopyJPDBAlarm.m_cAlarmType;
			m_cObjectType=CopyJPDBAlarm.m_cObjectType;
			m_nObjectId=CopyJPDBAlarm.m_nObjectId;
			m_nUserIndex=CopyJPDBAlarm.m_nUserIndex;
			m_strSetForUser=CopyJPDBAlarm.m_strSetForUser;
			m_strSetForUser=CopyJPDBAlarm.m_strSetForUser;
			m_nActionType=CopyJPDBAlarm.m_nActionType;
			m_cAlarmGenerated=CopyJPDBAlarm.m_cAlarmGenerated;
			m_strAlarmDateTime=CopyJPDBAlarm.m_strAlarmDateTime;
			m_strUserName=CopyJPDBAlarm.m_strUserName;
			m_strObjectName=CopyJPDBAlarm.m_strObjectName;
			m_nSetByUser=CopyJPDBAlarm.m_nSetByUser;
			m_cDocumentType=CopyJPDBAlarm.m_cDocumentType;
			m_nDocumentSize=CopyJPDBAlarm.m_nDocumentSize;
			m_nNoOfPages=CopyJPDBAlarm.m_nNoOfPages;
			m_strDocImageIndex=CopyJPDBAlarm.m_strDocImageIndex;
			m_strCreatedByAppName=CopyJPDBAlarm.m_strCreatedByAppName;
			m_cInformMode=CopyJPDBAlarm.m_cInformMode;
			m_strComment=CopyJPDBAlarm.m_strComment;
		}

}
