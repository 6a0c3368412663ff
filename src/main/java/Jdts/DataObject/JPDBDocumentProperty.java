/*
 * Holds the stored attributes of one document as public fields that callers read and write
 * directly, with no validation or behavior beyond construction and copying. The no-argument
 * constructor gives every field a non-null neutral value, the 46-argument constructor fills the
 * fields from positional arguments in declaration order, and copy overwrites this instance from
 * another one. Both the full constructor and copy assign by reference, so the two Vector fields
 * end up shared with the caller's or source object's Vector rather than duplicated.
 */
package Jdts.DataObject;

import java.util.Vector;

/**
 * It Contains the Document Properties
 * 
 */
public class JPDBDocumentProperty
{
	public int    m_nDocumentIndex;
	public int    m_nFolderIndex;	
	/**
	 * Stored as a float, so a version number keeps only about seven significant digits; the
	 * default is 0.0f.
	 */
	public float  m_fDocumentVersionNo;
	public int    m_nNoOfPages;
	public String m_strDocumentName;
	public String m_strOwner;
	/**
	 * A short, so owner ids outside -32768 to 32767 cannot be held, and an int id must be cast by
	 * the caller before it is passed in.
	 */
	public short  m_nOwnerId;
	public String m_strCreatedDateTime;
	public String m_strRevisedDateTime;
	public String m_strAccessDateTime;
	public String m_strDeletedDateTime;
	public String m_strExpiryDateTime;
	/**
	 * Like the other char flag fields, this defaults to (char)0, the NUL character with code 0,
	 * which differs from the digit '0' with code 48, so a test against '0' is false for a freshly
	 * built instance.
	 */
	public char   m_cReferenceFlag;
	public int    m_nDataDefinitionIndex;
	public String m_strDataDefName;
	public char   m_cVersionFlag;
	public char   m_cAccessType;
	public char   m_cDocumentType;
	public int    m_nCreatedByApp;
	public String m_strCreatedByAppName;
	public String m_strDocImageIndex;
	public int    m_nDocumentSize;
	public int    m_nDocOrderNo;
	public String m_strFileDateTime;
	public int    m_nFTSDocumentIndex;
	public String m_strODMADocumentIndex;
	public char   m_cEnableLog;
	public char   m_cDocumentLock;
	public String m_strLockByUser;
	public String m_strComment;
	public String m_strDocumentAuthor;
	public String m_strTextImageIndex;
	public char   m_cFTSFlag;
	public char   m_cDocStatus;
	public String m_strCheckoutBy;
	public char   m_cFinalizedFlag;
	public String m_strFinalizedBy;
	public String m_strFinalizedDateTime;
	public String m_strLoginUserRights;
	public String m_strKeywordsList;
	public char   m_cFillDataAlsoFlag;
	public String m_strACL;
	public char   m_cACLMoreFlag;
	public char   m_cCheckOutStatus;
	/**
	 * Raw Vector with no element type, so readers cast what they take out; this class never reads
	 * or checks its contents.
	 */
	public Vector m_vDocumentData;
	public Vector m_vGlobalIndexData;
	

	/**
	 * Numbers become zero, each char flag (char)0, each String a new empty non-null String and
	 * each Vector a new empty Vector, so a freshly built instance can be read or appended to
	 * without null checks.
	 */
	public JPDBDocumentProperty()
	{
		m_nDocumentIndex         = 0;
		m_nFolderIndex           = 0;
		m_fDocumentVersionNo     = (float)0.0;
		m_nNoOfPages             = 0;
		m_strDocumentName        = new String();
		m_strOwner               = new String();
		m_nOwnerId               = 0;
		m_strCreatedDateTime     = new String();
		m_strRevisedDateTime     = new String();
		m_strAccessDateTime      = new String();
		m_strDeletedDateTime     = new String();
		m_strExpiryDateTime      = new String();
		m_cReferenceFlag         = 0;
		m_nDataDefinitionIndex   =  0;
		m_strDataDefName         = new String();
		m_cVersionFlag			 = 0;
		m_cAccessType			 = 0;
		m_cDocumentType			 = 0;
		m_nCreatedByApp			 = 0;
		m_strCreatedByAppName	 = new String();
		m_strDocImageIndex	 	 = new String();
		m_nDocumentSize			 = 0;
		m_nDocOrderNo		 	= 0;
		m_strFileDateTime		= new String();
		m_nFTSDocumentIndex		= 0;
		m_strODMADocumentIndex	= new String();
		m_cEnableLog			= 0;
		m_cDocumentLock			= 0;
		m_strLockByUser			= new String();
		m_strComment			= new String();
		m_strDocumentAuthor	= new String();
		m_strTextImageIndex= new String();
		m_cFTSFlag= 0;
		m_cDocStatus = 0;
		m_strCheckoutBy = new String();
		m_cFinalizedFlag     	 		 = 0;
		m_strFinalizedBy     	 		 = new String();
		m_strFinalizedDateTime     	 = new String();
		m_strLoginUserRights   			 = new String();
		m_strKeywordsList        		 = new String();
		m_cFillDataAlsoFlag				 = 0;
		m_strACL						 = new String();
		m_cACLMoreFlag					 = 0;
		m_cCheckOutStatus					 = 0;
		// Each instance built this way gets its own pair of empty Vectors, unlike the other
		// constructor and copy, which share another object's Vectors.
		m_vDocumentData          		 = new Vector();
		m_vGlobalIndexData				 = new Vector();

	}

	/**
	 * Stores each argument in the field of matching name. Parameters follow the field declaration
	 * order exactly, and many neighbors share a type (String, char, int), so a swapped pair still
	 * compiles; callers must keep that order. Nothing is checked, so null Strings or Vectors are
	 * stored as given.
	 */
	public JPDBDocumentProperty( int    a_nDocumentIndex  ,
									int    a_nFolderIndex,
									float  a_fDocumentVersionNo,
									int    a_nNoOfPages,
									String a_strDocumentName,
									String a_strOwner,
									short  a_nOwnerId,
									String a_strCreatedDateTime,
									String a_strRevisedDateTime,
									String a_strAccessDateTime,
									String a_strDeletedDateTime,
									String a_strExpiryDateTime,
									char   a_cReferenceFlag,
									int    a_nDataDefinitionIndex,
									String a_strDataDefName,
									char   a_cVersionFlag,
									char   a_cAccessType,
									char   a_cDocumentType,
									int    a_nCreatedByApp,
									String a_strCreatedByAppName,
									String a_strDocImageIndex,
									int    a_nDocumentSize,
									int    a_nDocOrderNo,
									String a_strFileDateTime,
									int    a_nFTSDocumentIndex,
									String a_strODMADocumentIndex,
									char   a_cEnableLog,
									char   a_cDocumentLock,
									String a_strLockByUser,
									String a_strComment,
									String a_strDocumentAuthor,
									String a_strTextImageIndex,
									char   a_cFTSFlag,
									char   a_cDocStatus,
									String a_strCheckoutBy,
									char   a_cFinalizedFlag,
									String a_strFinalizedBy,
									String a_strFinalizedDateTime,
									String a_strLoginUserRights,
									String a_strKeywordsList,
									char   a_cFillDataAlsoFlag,
									String a_strACL,
									char   a_cACLMoreFlag,
									char   a_cCheckOutStatus,
									Vector a_vDocumentData,
									Vector a_vGlobalIndexData )
	{
		m_nDocumentIndex    = a_nDocumentIndex    ;
		m_nFolderIndex      = a_nFolderIndex;
		m_fDocumentVersionNo= a_fDocumentVersionNo;
		m_nNoOfPages        = a_nNoOfPages;
		m_strDocumentName   = a_strDocumentName;
		m_strOwner          = a_strOwner;
		m_nOwnerId          = a_nOwnerId;
		m_strCreatedDateTime= a_strCreatedDateTime;
		m_strRevisedDateTime= a_strRevisedDateTime;
		m_strAccessDateTime = a_strAccessDateTime;
		m_strDeletedDateTime= a_strDeletedDateTime;
		m_strExpiryDateTime = a_strExpiryDateTime;
		m_cReferenceFlag	 	= a_cReferenceFlag;
		m_nDataDefinitionIndex	 = a_nDataDefinitionIndex;
		m_strDataDefName		 = a_strDataDefName;
		m_cVersionFlag 			 = a_cVersionFlag;
		m_cAccessType			= a_cAccessType;
		m_cDocumentType			= a_cDocumentType;
		m_nCreatedByApp			= a_nCreatedByApp;
		m_strCreatedByAppName	= a_strCreatedByAppName;
		m_strDocImageIndex	 	= a_strDocImageIndex;
		m_nDocumentSize			 = a_nDocumentSize;
		m_nDocOrderNo		 	= a_nDocOrderNo;
		m_strFileDateTime		= a_strFileDateTime;
		m_nFTSDocumentIndex		= a_nFTSDocumentIndex;
		m_strODMADocumentIndex	= a_strODMADocumentIndex;
		m_cEnableLog			= a_cEnableLog;
		m_cDocumentLock			= a_cDocumentLock;
		m_strLockByUser			= a_strLockByUser;
		m_strComment				= a_strComment;
		m_strDocumentAuthor	= a_strDocumentAuthor;
		m_strTextImageIndex= a_strTextImageIndex;
		m_cFTSFlag				= a_cFTSFlag;
		m_cDocStatus 				= a_cDocStatus;
		m_strCheckoutBy 		= a_strCheckoutBy;
		m_cFinalizedFlag     	 		= a_cFinalizedFlag;
		m_strFinalizedBy     	 		= a_strFinalizedBy ;
		m_strFinalizedDateTime     = a_strFinalizedDateTime;
		m_strLoginUserRights    	= a_strLoginUserRights;
		m_strKeywordsList        = a_strKeywordsList;
		m_cFillDataAlsoFlag			= a_cFillDataAlsoFlag;
		m_strACL				 		= a_strACL;
		m_cACLMoreFlag			 		= a_cACLMoreFlag;
		m_cCheckOutStatus			 		= a_cCheckOutStatus	;
		// Keeps the caller's Vector reference itself, so later adds or removes through either
		// reference are seen by both this object and the caller.
		m_vDocumentData          = a_vDocumentData;  
		m_vGlobalIndexData      	= a_vGlobalIndexData;
	}
	
	/**
	 * Overwrites every field of this instance with the value in element, giving a shallow copy:
	 * primitives are duplicated, Strings are shared (harmless because String is immutable), and
	 * the two Vectors become the same objects as element's. A null element throws
	 * NullPointerException at the first field read, before any field has changed.
	 */
	public void copy(JPDBDocumentProperty element)
	{
		m_nDocumentIndex    = element.m_nDocumentIndex    ;
		m_nFolderIndex      	= element.m_nFolderIndex;
		m_fDocumentVersionNo		= element.m_fDocumentVersionNo;
		m_nNoOfPages        	= element.m_nNoOfPages;
		m_strDocumentName   	= element.m_strDocumentName;
		m_strOwner          	= element.m_strOwner;
		m_nOwnerId          	= element.m_nOwnerId;
		m_strCreatedDateTime		= element.m_strCreatedDateTime;
		m_strRevisedDateTime		= element.m_strRevisedDateTime;
		m_strAccessDateTime 		= element.m_strAccessDateTime;
		m_strDeletedDateTime		= element.m_strDeletedDateTime;
		m_strExpiryDateTime 		= element.m_strExpiryDateTime;
		m_cReferenceFlag	 	= element.m_cReferenceFlag;
		m_nDataDefinitionIndex	 = element.m_nDataDefinitionIndex;
		m_strDataDefName		 = element.m_strDataDefName;
		m_cVersionFlag 			 = element.m_cVersionFlag;
		m_cAccessType			= element.m_cAccessType;
		m_cDocumentType			= element.m_cDocumentType;
		m_nCreatedByApp			= element.m_nCreatedByApp;
		m_strCreatedByAppName	= element.m_strCreatedByAppName;
		m_strDocImageIndex	 	= element.m_strDocImageIndex;
		m_nDocumentSize			 = element.m_nDocumentSize;
		m_nDocOrderNo		 	= element.m_nDocOrderNo;
		m_strFileDateTime		= element.m_strFileDateTime;
		m_nFTSDocumentIndex		= element.m_nFTSDocumentIndex;
		m_strODMADocumentIndex	= element.m_strODMADocumentIndex;
		m_cEnableLog			= element.m_cEnableLog;
		m_cDocumentLock			= element.m_cDocumentLock;
		m_strLockByUser			= element.m_strLockByUser;
		m_strComment				= element.m_strComment;
		m_strDocumentAuthor	= element.m_strDocumentAuthor;
		m_strTextImageIndex= element.m_strTextImageIndex;
		m_cFTSFlag				= element.m_cFTSFlag;
		m_cDocStatus 				= element.m_cDocStatus;
		m_strCheckoutBy 		= element.m_strCheckoutBy;
		m_cFinalizedFlag     	 		= element.m_cFinalizedFlag;
		m_strFinalizedBy     	 		= element.m_strFinalizedBy ;
		m_strFinalizedDateTime     = element.m_strFinalizedDateTime;
		m_strLoginUserRights    	= element.m_strLoginUserRights;
		m_strKeywordsList        = element.m_strKeywordsList;
		m_cFillDataAlsoFlag			= element.m_cFillDataAlsoFlag;
		m_strACL				 		= element.m_strACL;
		m_cACLMoreFlag			 		= element.m_cACLMoreFlag;
		m_cCheckOutStatus			 		= element.m_cCheckOutStatus	;
		// After this line and the next, this instance and element point at the same Vectors, so
		// changing one's document or global index data changes the other's; new Vectors must be
		// built afterward if the copy has to be independent.
		m_vDocumentData          = element.m_vDocumentData;	
		m_vGlobalIndexData      	= element.m_vGlobalIndexData;
	}
}
