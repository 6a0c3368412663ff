/*
 * Describes one field of a data definition through eight public fields: an id, a name, a type
 * flag, a length, an attribute, a flag and size pair, and a further flag. The no-argument
 * constructor chains to the full one with zero, '\0' and empty-string defaults. copy overwrites
 * all eight fields from another instance.
 */
package Jdts.DataObject;

public class JPDBDataDefFieldProperty
{
  public int m_nIndexId;
  public String	m_strIndexName;
  public char m_cIndexType;
  public int m_nIndexLength;
  public int m_nIndexAttribute;
  public char m_cUsefulInfoFlag;
  /**
   * Held as a short, so sizes above 32767 do not fit; the default constructor casts its zero
   * literal to short to match this parameter.
   */
  public short m_nUsefulInfoSize;
  public char m_cGlobalOrDataFlag;

  public JPDBDataDefFieldProperty()
  {
	  this(0,"",'\0',0,0,'\0',(short)0,'\0');
  }

  /** constructor for JPDBDataDefFieldProperty structure
  * @param nIndexId
  * @param strIndexName
  * @param cIndexType
  * @param nIndexLength
  * @param nIndexAttribute
  * @param cUsefulInfoFlag
  * @param nUsefulInfoSize
  * @param cGlobalOrDataFlag
  */
  public JPDBDataDefFieldProperty(
									int 	nIndexId,
									String  strIndexName,
									char	cIndexType,
									int		nIndexLength,
									int		nIndexAttribute,
									char	cUsefulInfoFlag,
									short	nUsefulInfoSize,
									char 	cGlobalOrDataFlag)
  {
	  this.m_nIndexId=nIndexId;
	  this.m_strIndexName=strIndexName;
	  this.m_cIndexType=cIndexType;
	  this.m_nIndexLength=nIndexLength;
	  this.m_nIndexAttribute=nIndexAttribute;
	  this.m_cUsefulInfoFlag=cUsefulInfoFlag;
	  this.m_nUsefulInfoSize=nUsefulInfoSize;
	  this.m_cGlobalOrDataFlag=cGlobalOrDataFlag;
  }

  /**
   * copies all fields of the argument JPDBDataDefFieldProperty structure obj to the current obj
   * @param CopyJPDBDataDefFieldProperty
   */
  public void copy( JPDBDataDefFieldProperty CopyJPDBDataDefFieldProperty )
  {
	  // A null argument throws NullPointerException here, before any field changes.
	  this.m_nIndexId=CopyJPDBDataDefFieldProperty.m_nIndexId;
	  this.m_strIndexName=CopyJPDBDataDefFieldProperty.m_strIndexName;
	  this.m_cIndexType=CopyJPDBDataDefFieldProperty.m_cIndexType;
	  this.m_nIndexLength=CopyJPDBDataDefFieldProperty.m_nIndexLength;
	  this.m_nIndexAttribute=CopyJPDBDataDefFieldProperty.m_nIndexAttribute;
	  this.m_cUsefulInfoFlag=CopyJPDBDataDefFieldProperty.m_cUsefulInfoFlag;
	  this.m_nUsefulInfoSize=CopyJPDBDataDefFieldProperty.m_nUsefulInfoSize;
	  this.m_cGlobalOrDataFlag=CopyJPDBDataDefFieldProperty.m_cGlobalOrDataFlag;
  }

}
