/*
 * Records one audited action on an object as public fields: who performed it, when, and the old
 * and new values. The no-argument constructor chains to the full one with zero, '\0' and
 * empty-string defaults. copy refills an instance from another, so a single object can be reused.
 */
package Jdts.DataObject;

public class JPDBAuditLog
{
	public int		m_nActionId;
	public int 		m_nActionLogId;
	public int 		m_nObjectIndex;
	public String 	m_strObjectName;
	public char 	m_cObjectType;
	public short	m_nUserIndex;
	public String 	m_strUserName;
	public String 	m_strActionDateTime;
	public String 	m_strOldValue;
	public String 	m_strNewValue;


	public JPDBAuditLog()
	{
		// The (short) cast is needed so the zero literal matches the short parameter; without it,
		// no constructor overload applies.
		this(0,0,0,"",'\0',(short)0,"","","","");
	}


	/**
	 *
	 * @param nActionId
	 * @param nActionLogId
	 * @param nObjectIndex
	 * @param strObjectName
	 * @param cObjectType
	 * @param nUserIndex
	 * @param strUserName
	 * @param strActionDateTime
	 * @param strOldValue
	 * @param strNewValue
	 */
	public JPDBAuditLog(int			nActionId,
						int 		nActionLogId,
						int 		nObjectIndex,
						String 		strObjectName,
						char 		cObjectType,
						short		nUserIndex,
						String 		strUserName,
						String 		strActionDateTime,
						String 		strOldValue,
						String 		strNewValue)
	{
		m_nActionId=nActionId;
		m_nActionLogId=nActionLogId;
		m_nObjectIndex=nObjectIndex;
		m_strObjectName=strObjectName;
		m_cObjectType=cObjectType;
		m_nUserIndex=nUserIndex;
		m_strUserName=strUserName;
		m_strActionDateTime=strActionDateTime;
		m_strOldValue=strOldValue;
		m_strNewValue=strNewValue;
	}

	/**
	 *
	 * @param CopyJPDBAuditLog
	 */
	public void copy( JPDBAuditLog CopyJPDBAuditLog )
	{
		// Copies field by field. A null source throws NullPointerException at this first read,
		// leaving this object unchanged.
		m_nActionId=CopyJPDBAuditLog.m_nActionId;
		m_nActionLogId=CopyJPDBAuditLog.m_nActionLogId;
		m_nObjectIndex=CopyJPDBAuditLog.m_nObjectIndex;
		m_strObjectName=CopyJPDBAuditLog.m_strObjectName;
		m_cObjectType=CopyJPDBAuditLog.m_cObjectType;
		m_nUserIndex=CopyJPDBAuditLog.m_nUserIndex;
		m_strUserName=CopyJPDBAuditLog.m_strUserName;
		m_strActionDateTime=CopyJPDBAuditLog.m_strActionDateTime;
		m_strOldValue=CopyJPDBAuditLog.m_strOldValue;
		m_strNewValue=CopyJPDBAuditLog.m_strNewValue;
	}

}
