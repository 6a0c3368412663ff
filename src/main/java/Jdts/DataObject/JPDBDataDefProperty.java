/*
 * Holds a data definition's header fields plus a raw Vector of its field entries, all public. The
 * no-argument constructor builds a fresh empty Vector and empty strings. The full constructor and
 * copy store the given Vector reference itself, so both objects then add to and remove from the
 * same list.
 */
package Jdts.DataObject;

import java.util.Vector;

public class JPDBDataDefProperty
{
  	public int m_nDataDefIndex;
  	public String m_strDataDefName;
  	public String m_strComment;
  	public String m_strLoginUserRights;
  	public char m_cEnableLogFlag;
  	public String m_strType;
  	public int m_nGroupId;
  	public String m_strExtra;
  	/**
  	 * This is a raw, untyped Vector with no element type, so callers must cast whatever they read
  	 * out of it.
  	 */
  	public Vector m_vFieldList;

	/**
	 * constructor
	 */
	  public JPDBDataDefProperty()
	  {
		  m_nDataDefIndex=0;
		  m_strDataDefName=new String();
		  m_strComment=new String();
		  m_strLoginUserRights=new String();
		  m_cEnableLogFlag='\0';
		  // Each instance gets a new Vector, so default-built objects never share a list and
		  // callers can add entries without a null check.
		  m_vFieldList=new Vector();
		  m_strType=new String();
		  m_nGroupId=0;
		  m_strExtra=new String();
	  }

      /** constructor of JPDBDataDefProperty structure
       * @param nDataDefIndex
       * @param strDataDefName
       * @param strComment
       * @param strLoginUserRights
       * @param cEnableLogFlag
       * @param vFieldList
       * @param strType
       * @param nGroupId
       * @param strExtra
       */
	  public JPDBDataDefProperty(int 	nDataDefIndex,
       							String  strDataDefName,
       							String strComment,
       							String strLoginUserRights,
       							char	cEnableLogFlag,
       							Vector	vFieldList,
								String strType,
								int nGroupId,
								String strExtra)
	  {
		  this.m_nDataDefIndex=nDataDefIndex;
		  this.m_strDataDefName=strDataDefName;
		  this.m_strComment=strComment;
		  this.m_strLoginUserRights=strLoginUserRights;
		  this.m_cEnableLogFlag=cEnableLogFlag;
		  this.m_vFieldList=vFieldList;
		  this.m_strType=strType;
		  this.m_nGroupId=nGroupId;
		  this.m_strExtra=strExtra;
	  }

	  /**
	   * copies all fields of the argument JPDBDataDefProperty structure obj to the current obj
	   * @param CopyDataDefProperty
	   */
	  public void copy( JPDBDataDefProperty CopyDataDefProperty )
	  {
		  // A null source throws NullPointerException at this first line, before any field is
		  // written; no element of the list is touched here.
		  this.m_nDataDefIndex=CopyDataDefProperty.m_nDataDefIndex;
		  this.m_strDataDefName=CopyDataDefProperty.m_strDataDefName;
		  this.m_strComment=CopyDataDefProperty.m_strComment;
		  this.m_strLoginUserRights=CopyDataDefProperty.m_strLoginUserRights;
		  this.m_cEnableLogFlag=CopyDataDefProperty.m_cEnableLogFlag;
		  this.m_vFieldList=CopyDataDefProperty.m_vFieldList;
		  this.m_strType=CopyDataDefProperty.m_strType;
		  this.m_nGroupId=CopyDataDefProperty.m_nGroupId;
		  this.m_strExtra=CopyDataDefProperty.m_strExtra;
	  }
}
