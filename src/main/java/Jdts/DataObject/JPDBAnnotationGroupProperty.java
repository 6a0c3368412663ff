/*
 * Carries the properties of one annotation group on a page as public fields, including a text
 * buffer and a raw byte payload. The no-argument constructor supplies zero, '\0', empty-string and
 * zero-length-array defaults, so no field starts null. copy refills an existing instance from
 * another one field by field.
 */
package Jdts.DataObject;

public class JPDBAnnotationGroupProperty
{
	public int		m_nPageNo;
	public int		m_nAnnotGroupIndex;
	public String 	m_strAnnotGroupName;
	public String 	m_strCreationDateTime;
	public char 	m_cAnnotationType;
	public char		m_cAccessType;
	public String 	m_strOwner;
	public short	m_nOwnerId;
	public String 	m_strAnnotationBuffer;
	public String 	m_strLoginUserRights;
	public byte[]   m_bAnnotationData;

	public JPDBAnnotationGroupProperty()
	{
		// Passing new byte[0] instead of null matters because the full constructor reads the
		// array's length.
		this( 0,0,"","",'\0','\0',"",(short)0,"","",new byte[0]);
	}

	public JPDBAnnotationGroupProperty(int 		nPageNo,
									   int 	nAnnotGroupIndex,
									   String  strAnnotGroupName,
									   String  strCreationDateTime,
									   char	   cAnnotationType,
									   char 	cAccessType,
									   String  strOwner,
									   short	nOwnerId,
									   String	strAnnotationBuffer,
									   String  strLoginUserRights,
									   byte[]  bAnnotationData)
	{
		this.m_nPageNo=nPageNo;
		this.m_nAnnotGroupIndex=nAnnotGroupIndex;
		this.m_strAnnotGroupName=strAnnotGroupName;
		this.m_strCreationDateTime=strCreationDateTime;
		this.m_cAnnotationType=cAnnotationType;
		this.m_cAccessType=cAccessType;
		this.m_strOwner=strOwner;
		this.m_nOwnerId=nOwnerId;
		this.m_strAnnotationBuffer=strAnnotationBuffer;
		this.m_strLoginUserRights=strLoginUserRights;
		this.m_bAnnotationData=new byte[bAnnotationData.length];
		// The field ends up pointing at the caller's own array, so later changes to those bytes
		// through either reference are seen by both.
		this.m_bAnnotationData=bAnnotationData;
	}

	public void copy ( JPDBAnnotationGroupProperty CopyJPDBAnnotationGroupProperty )
	{
		this.m_nPageNo=CopyJPDBAnnotationGroupProperty.m_nPageNo;
		this.m_nAnnotGroupIndex=CopyJPDBAnnotationGroupProperty.m_nAnnotGroupIndex;
		this.m_strAnnotGroupName=CopyJPDBAnnotationGroupProperty.m_strAnnotGroupName;
		this.m_strCreationDateTime=CopyJPDBAnnotationGroupProperty.m_strCreationDateTime;
		this.m_cAnnotationType=CopyJPDBAnnotationGroupProperty.m_cAnnotationType;
		this.m_cAccessType=CopyJPDBAnnotationGroupProperty.m_cAccessType;
		this.m_strOwner=CopyJPDBAnnotationGroupProperty.m_strOwner;
		this.m_nOwnerId=CopyJPDBAnnotationGroupProperty.m_nOwnerId;
		this.m_strAnnotationBuffer=CopyJPDBAnnotationGroupProperty.m_strAnnotationBuffer;
		this.m_strLoginUserRights=CopyJPDBAnnotationGroupProperty.m_strLoginUserRights;
		// This reads the source array's length, so a source whose byte field is null throws
		// NullPointerException. As in the constructor, the array itself ends up shared with the
		// source.
		this.m_bAnnotationData=new byte[CopyJPDBAnnotationGroupProperty.m_bAnnotationData.length];
		this.m_bAnnotationData=CopyJPDBAnnotationGroupProperty.m_bAnnotationData;
	}

}
