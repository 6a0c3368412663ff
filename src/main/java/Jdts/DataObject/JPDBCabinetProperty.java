/*
 * Holds a cabinet's settings as twelve public fields, covering its name, type and version flags,
 * security level, volume index, rights, privileges, lock flag and a login user index. The
 * no-argument constructor chains to the twelve-argument one with empty defaults. copy overwrites
 * all twelve fields from another instance and shares its String objects, which is harmless because
 * strings are immutable.
 */
package Jdts.DataObject;

public class JPDBCabinetProperty
{

  public String	m_strCabinetName;
  public char	m_cCabinetType;
  public int	m_nSecurityLevel;
  public char	m_cVersionFlag;
  public int	m_nImageVolumeIndex;
  public String	m_strCreatedDateTime;
  public String	m_strLoginUserRights;
  public String	m_strFTSDatabasePath;
  public char	m_cCabinetLockFlag;
  public String	m_strLockByUser;
  /**
   * Stored as a short, so values must fit in -32768..32767; the default constructor casts its zero
   * to short for that reason.
   */
  public short 	m_nLoginUserIndex;
  public String	m_strPrivileges;

  public JPDBCabinetProperty()
  {
	  // Argument order matters here: the chars, ints and strings must line up with the parameter
	  // list. A char literal placed in an int slot would still compile, because char widens to
	  // int, and would silently set the wrong field.
	  this( "",'\0',0,'\0',0,"","","",'\0',"",(short)0,"" );
  }

  /** constructor of structure JPDBCabinetProperty
  * @param strCabinetName
  * @param cCabinetType
  * @param nSecurityLevel
  * @param cVersionFlag
  * @param nImageVolumeIndex
  * @param strCreatedDateTime
  * @param strLoginUserRights
  * @param strFTSDatabasePath
  * @param cCabinetLockFlag
  * @param strLockByUser
  * @param nLoginUserIndex
  * @param strPrivileges
  */
  public JPDBCabinetProperty(String strCabinetName,
						     char cCabinetType,
						     int nSecurityLevel,
						     char cVersionFlag,
						     int nImageVolumeIndex,
						     String strCreatedDateTime,
						     String strLoginUserRights,
						     String strFTSDatabasePath,
						     char cCabinetLockFlag,
						     String strLockByUser,
						     short nLoginUserIndex,
						     String strPrivileges
							)
  {
	  this.m_strCabinetName=strCabinetName;
	  this.m_cCabinetType=cCabinetType;
	  this.m_nSecurityLevel=nSecurityLevel;
	  this.m_cVersionFlag=cVersionFlag;
	  this.m_nImageVolumeIndex=nImageVolumeIndex;
	  this.m_strCreatedDateTime=strCreatedDateTime;
	  this.m_strLoginUserRights=strLoginUserRights;
	  this.m_strFTSDatabasePath=strFTSDatabasePath;
	  this.m_cCabinetLockFlag=cCabinetLockFlag;
	  this.m_strLockByUser=strLockByUser;
	  this.m_nLoginUserIndex=nLoginUserIndex;
	  this.m_strPrivileges=strPrivileges;
  }

  /**
   * copies all fields of the argument JPDBCabinetProperty obj to the current obj
   * @param CopyJPDBCabinetProperty
   */
  public void copy( JPDBCabinetProperty CopyJPDBCabinetProperty )
  {
	 // A null argument throws NullPointerException here, before any field is written.
	 this.m_strCabinetName=CopyJPDBCabinetProperty.m_strCabinetName;
	 this.m_cCabinetType=CopyJPDBCabinetProperty.m_cCabinetType;
	 this.m_nSecurityLevel=CopyJPDBCabinetProperty.m_nSecurityLevel;
	 this.m_cVersionFlag=CopyJPDBCabinetProperty.m_cVersionFlag;
	 this.m_nImageVolumeIndex=CopyJPDBCabinetProperty.m_nImageVolumeIndex;
	 this.m_strCreatedDateTime=CopyJPDBCabinetProperty.m_strCreatedDateTime;
	 this.m_strLoginUserRights=CopyJPDBCabinetProperty.m_strLoginUserRights;
	 this.m_strFTSDatabasePath=CopyJPDBCabinetProperty.m_strFTSDatabasePath;
	 this.m_cCabinetLockFlag=CopyJPDBCabinetProperty.m_cCabinetLockFlag;
	 this.m_strLockByUser=CopyJPDBCabinetProperty.m_strLockByUser;
	 this.m_nLoginUserIndex=CopyJPDBCabinetProperty.m_nLoginUserIndex;
	 this.m_strPrivileges=CopyJPDBCabinetProperty.m_strPrivileges;
  }

}
