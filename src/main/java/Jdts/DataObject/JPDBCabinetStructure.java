/*
 * Groups a cabinet's name, DSN name, type flag, server name and database type as five public
 * fields. It has an empty-defaults constructor, a full constructor, and a copy method that
 * overwrites all five fields from another instance.
 */
package Jdts.DataObject;

public class JPDBCabinetStructure
{
  public String	m_strCabinetName;
  public String	m_strDSNName;
  public char	m_cCabinetType;
  public String	m_strServerName;
  public String	m_strDatabaseType;

  public JPDBCabinetStructure()
  {
	  this( "","",'\0',"","" );
  }

  /** constructor for JPDBCabinetStructure
  * @param  strCabinetName
  * @param  strDSNName
  * @param  cCabinetType
  * @param  strServerName
  * @param  strDatabaseType
  */
  public JPDBCabinetStructure(String strCabinetName,
							  String strDSNName,
							  char	 cCabinetType,
							  String strServerName,
							  String strDatabaseType)
  {
	  this.m_strCabinetName=strCabinetName;
	  this.m_strDSNName=strDSNName;
	  this.m_cCabinetType=cCabinetType;
	  this.m_strServerName=strServerName;
	  this.m_strDatabaseType=strDatabaseType;
  }

  public void copy( JPDBCabinetStructure CopyJPDBCabinetStructure )
  {
	  // Fields are copied by reference; a null source throws NullPointerException before anything
	  // changes.
	  this.m_strCabinetName=CopyJPDBCabinetStructure.m_strCabinetName;
	  this.m_strDSNName=CopyJPDBCabinetStructure.m_strDSNName;
	  this.m_cCabinetType=CopyJPDBCabinetStructure.m_cCabinetType;
	  this.m_strServerName=CopyJPDBCabinetStructure.m_strServerName;
	  this.m_strDatabaseType=CopyJPDBCabinetStructure.m_strDatabaseType;
  }
}
