/*
 * Holds the stored attributes of one folder as public fields with no validation, in the same
 * pattern as the document property class. The no-argument constructor sets neutral non-null
 * values, the 32-argument constructor assigns positional arguments in field order, and copy
 * overwrites this instance from another. Both the full constructor and copy share the
 * m_vFolderData Vector by reference instead of duplicating it, so list changes made through one
 * holder are visible through the other.
 */
package Jdts.DataObject;

import java.util.Vector;

/**
 * It Contains the Folder Properties
 * 
 */
public class JPDBFolderProperty
{
	public int    m_nFolderIndex;
	public int    m_nParentFolderIndex;
	/**
	 * These counts are plain ints set by callers; nothing in this class keeps them in step with
	 * any actual subfolders or documents, and both default to zero.
	 */
	public int    m_nNoOfSubFolders;
	public int    m_nNoOfDocs;
	public String m_strFolderName;
	public String m_strOwner;
	/**
	 * A short, limited to -32768 through 32767, the same type the document property class uses for
	 * its owner id.
	 */
	public short  m_nOwnerId;
	public String m_strCreatedDateTime;
	public String m_strRevisedDateTime;
	public String m_strAccessDateTime;
	public String m_strDeletedDateTime;
	public char   m_cReferenceFlag;
	public int    m_nDataDefinitionIndex;
	public String m_strDataDefName;
	public char   m_cAccessType;
	public int 	  m_nImageVolIndex;
	public char   m_cFolderType;
	public char   m_cFolderLock;
	public String m_strLockByUser;
	public String m_strMappedDirectory;
	public char	  m_cLocation;
	public String m_strExpiryDateTime;
	/**
	 * Declared after m_strExpiryDateTime here, so it is the twenty-third constructor argument, a
	 * different position from the one it has in the document property constructor; argument order
	 * must be checked for each class separately.
	 */
	public char m_cVersionFlag;
	public String m_strComment;
	public char 	  m_cFinalizedFlag;
	public String m_strFinalizedBy;
	public String m_strFinalizedDateTime;
	public String m_strLoginUserRights;
	public char   m_cFillDataAlsoFlag;
	public String m_strACL;
	public char   m_cACLMoreFlag;
	/**
	 * Raw untyped Vector; its elements come out as Object and must be cast by the reader.
	 */
	public Vector m_vFolderData;

	/**
	 * Numbers become zero, char flags (char)0 rather than '0', Strings new empty Strings, and the
	 * Vector a new empty one that belongs to this instance alone.
	 */
	public JPDBFolderProperty()
	{	m_nFolderIndex         =  0;
		m_nParentFolderIndex   =  0;
		m_nNoOfSubFolders      =  0;
		m_nNoOfDocs            =  0;
		m_strFolderName        =  new String();
		m_strOwner             =  new String();
		m_nOwnerId             =  0;
		m_strCreatedDateTime   =  new String();
		m_strRevisedDateTime   =  new String();
		m_strAccessDateTime    =  new String();
		m_strDeletedDateTime   =  new String();
		m_cReferenceFlag       =  0;
		m_nDataDefinitionIndex =  0;
		m_strDataDefName       =  new String();
		m_cAccessType          =  0;
		m_nImageVolIndex	      = 0;
		m_cFolderType          =  0;
		m_cFolderLock          =  0;
		m_strLockByUser        =  new String();
		m_strMappedDirectory   =  new String();
		m_cLocation		 			=  0;
		m_strExpiryDateTime		=  new String();
		m_cVersionFlag          =  0;
		m_strComment			= new String();
		m_cFinalizedFlag     	 		 = 0;
		m_strFinalizedBy     	 		 = new String();
		m_strFinalizedDateTime     	 = new String();
		m_strLoginUserRights   			 = new String();
		m_cFillDataAlsoFlag				 = 0;
		m_strACL						 = new String();
		m_cACLMoreFlag					 = 0;
		m_vFolderData          =  new Vector();
	}

	/**
	 * Assigns each of the 32 arguments to the matching field without checks, so nulls are kept.
	 * Neighboring parameters of the same type, such as the four leading ints or the date-time
	 * Strings, can be swapped without a compile error, so callers must follow declaration order.
	 */
	public JPDBFolderProperty ( int    a_nFolderIndex        ,
						int    a_nParentFolderIndex  ,
						int    a_nNoOfSubFolders      ,
						int    a_nNoOfDocs            ,
						String a_strFolderName        ,
						String a_strOwner             ,
						short  a_nOwnerId             ,
						String a_strCreatedDateTime   ,
						String a_strRevisedDateTime   ,
						String a_strAccessDateTime    ,
						String a_strDeletedDateTime   ,
						char a_cReferenceFlag       ,
						int    a_nDataDefinitionIndex ,
						String a_strDataDefName       ,
						char a_cAccessType          ,
						int 		a_nImageVolIndex	      ,
						char a_cFolderType          ,
						char a_cFolderLock          ,
						String a_strLockByUser        ,
						String a_strMappedDirectory   ,
						char	a_cLocation		 			,
						String a_strExpiryDateTime		,
						char a_cVersionFlag          , 
						String a_strComment,
						char 	a_cFinalizedFlag     	 		,
						String a_strFinalizedBy     	 		,
						String a_strFinalizedDateTime     ,
						String a_strLoginUserRights   			,
						char 	a_cFillDataAlsoFlag				 ,
						String a_strACL						 ,
						char 	a_cACLMoreFlag					 ,
						Vector a_vFolderData)
	{
		m_nFolderIndex         =  a_nFolderIndex       ;
		m_nParentFolderIndex   =  a_nParentFolderIndex ;
		m_nNoOfSubFolders      =  a_nNoOfSubFolders    ;
		m_nNoOfDocs            =  a_nNoOfDocs          ;
		m_strFolderName        =  a_strFolderName      ;
		m_strOwner             =  a_strOwner           ;
		m_nOwnerId             =  a_nOwnerId           ;
		m_strCreatedDateTime   =  a_strCreatedDateTime ;
		m_strRevisedDateTime   =  a_strRevisedDateTime ;
		m_strAccessDateTime    =  a_strAccessDateTime  ;
		m_strDeletedDateTime   =  a_strDeletedDateTime ;
		m_cReferenceFlag       =  a_cReferenceFlag     ;
		m_nDataDefinitionIndex =  a_nDataDefinitionIndex  ;
		m_strDataDefName       =  a_strDataDefName    ;
		m_cAccessType          =  a_cAccessType        ; 
		m_nImageVolIndex			=  a_nImageVolIndex		    ;
		m_cFolderType          =  a_cFolderType        ;
		m_cFolderLock          =  a_cFolderLock        ;
		m_strLockByUser        =  a_strLockByUser       ;
		m_strMappedDirectory   =  a_strMappedDirectory   ;
		m_cLocation		 			=  a_cLocation		 ;
		m_strExpiryDateTime		=  a_strExpiryDateTime	;
		m_cVersionFlag          = a_cVersionFlag;
		m_strComment				= a_strComment ;
		m_cFinalizedFlag     	 		= a_cFinalizedFlag	;
		m_strFinalizedBy     	 		= a_strFinalizedBy ;
		m_strFinalizedDateTime     = a_strFinalizedDateTime;
		m_strLoginUserRights    	= a_strLoginUserRights;
		m_cFillDataAlsoFlag			= a_cFillDataAlsoFlag;
		m_strACL				 		= a_strACL;
		m_cACLMoreFlag			 		= a_cACLMoreFlag	;
		// Keeps the caller's Vector rather than a copy, so later changes the caller makes to it
		// show up in this folder's data.
		m_vFolderData          =  a_vFolderData        ;
	}
	
	/**
	 * Shallow overwrite from element: primitives are duplicated, Strings are shared (harmless
	 * since they are immutable), and m_vFolderData becomes the same Vector as element's. A null
	 * element throws NullPointerException on the first read, leaving this instance unchanged.
	 */
	public void copy(JPDBFolderProperty element)
	{
		m_nFolderIndex         =  element.m_nFolderIndex       ;
		m_nParentFolderIndex   =  element.m_nParentFolderIndex ;
		m_nNoOfSubFolders      =  element.m_nNoOfSubFolders    ;
		m_nNoOfDocs            =  element.m_nNoOfDocs          ;
		m_strFolderName        =  element.m_strFolderName      ;
		m_strOwner             =  element.m_strOwner           ;
		m_nOwnerId             =  element.m_nOwnerId           ;
		m_strCreatedDateTime   =  element.m_strCreatedDateTime ;
		m_strRevisedDateTime   =  element.m_strRevisedDateTime ;
		m_strAccessDateTime    =  element.m_strAccessDateTime  ;
		m_strDeletedDateTime   =  element.m_strDeletedDateTime ;
		m_cReferenceFlag       =  element.m_cReferenceFlag     ;
		m_nDataDefinitionIndex =  element.m_nDataDefinitionIndex  ;
		m_strDataDefName       =  element.m_strDataDefName    ;
		m_cAccessType          =  element.m_cAccessType        ; 
		m_nImageVolIndex			=  element.m_nImageVolIndex		    ;
		m_cFolderType          =  element.m_cFolderType        ;
		m_cFolderLock          =  element.m_cFolderLock        ;
		m_strLockByUser        =  element.m_strLockByUser       ;
		m_strMappedDirectory   =  element.m_strMappedDirectory   ;
		m_cLocation		 			=  element.m_cLocation		 ;
		m_strExpiryDateTime		=  element.m_strExpiryDateTime	;
		m_cVersionFlag          = element.m_cVersionFlag		;
		m_strComment= element.m_strComment;
		m_cFinalizedFlag     	 		= element.m_cFinalizedFlag	;
		m_strFinalizedBy     	 		= element.m_strFinalizedBy ;
		m_strFinalizedDateTime     = element.m_strFinalizedDateTime;
		m_strLoginUserRights    	= element.m_strLoginUserRights;
		m_cFillDataAlsoFlag			= element.m_cFillDataAlsoFlag;
		m_strACL				 		= element.m_strACL;
		m_cACLMoreFlag			 		= element.m_cACLMoreFlag	;
		m_vFolderData          =  element.m_vFolderData        ;
	}
}
