/*
 * Describes one attachment on an object's page through public fields, set directly or through the
 * two constructors. copy overwrites every field from another instance.
 */
package Jdts.DataObject;

public class JPDBAttachment
{
  public int	m_nObjectId;
  public char 	m_cObjectType;
  public int	m_nPageNo;

  public int 	m_nImageIndex;
  public int 	m_nVolumeIndex;
  public String	m_strNotes;
  public String	m_strOwner;
  public int	m_nNoOfObjects;
  public String	m_strLoginUserRights;

  public JPDBAttachment()
  {
	  // Strings start empty rather than null, and the numbers and the char start at zero, matching
	  // the defaults used by the other data objects here.
	  m_nObjectId=0;
	  m_cObjectType='\0';
	  m_nPageNo=0;
	  m_nImageIndex=0;
	  m_nVolumeIndex=0;
	  m_strNotes=new String();
	  m_strOwner=new String();
	  m_nNoOfObjects=0;
	  m_strLoginUserRights=new String();
  }

  /**
   * The parameters shadow the fields of the same names, so the body must write this.field = param.
   * Dropping this. would assign each parameter to itself and leave the field at its default.
   */
  public JPDBAttachment(int m_nObjectId,
					    char 	m_cObjectType,
						int		m_nPageNo,
						int 	m_nImageIndex,
						int 	m_nVolumeIndex,
						String	m_strRefType,
						String    m_strNotes,
						String	m_strOwner,
						int	m_nNoOfObjects,
						String	m_strLoginUserRights
						)
  {
	  this.m_nObjectId=m_nObjectId;
	  this.m_cObjectType=m_cObjectType;
	  this.m_nPageNo=m_nPageNo;
	  this.m_nImageIndex=m_nImageIndex;
	  this.m_nVolumeIndex=m_nVolumeIndex;
	  this.m_strNotes=m_strNotes;
	  this.m_strOwner=m_strOwner;
	  this.m_nNoOfObjects=m_nNoOfObjects;
	  this.m_strLoginUserRights=m_strLoginUserRights;
  }

  public void copy(JPDBAttachment CopyJPDBAttachment)
  {
	  this.m_nObjectId=CopyJPDBAttachment.m_nObjectId;
	  this.m_cObjectType=CopyJPDBAttachment.m_cObjectType;
	  this.m_nPageNo=CopyJPDBAttachment.m_nPageNo;
	  this.m_nImageIndex=CopyJPDBAttachment.m_nImageIndex;
	  this.m_nVolumeIndex=CopyJPDBAttachment.m_nVolumeIndex;
	  this.m_strNotes=CopyJPDBAttachment.m_strNotes;
	  this.m_strOwner=CopyJPDBAttachment.m_strOwner;
	  this.m_nNoOfObjects=CopyJPDBAttachment.m_nNoOfObjects;
	  this.m_strLoginUserRights=CopyJPDBAttachment.m_strLoginUserRights;
  }

}
