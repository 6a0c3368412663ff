package Jdts.Parser;
import Jdts.DataObject.JPDBApplicationProperty;
import Jdts.DataObject.JPDBAuditLog;
import Jdts.DataObject.JPDBISAddress;
import Jdts.DataObject.JPDBISIdPath;
import Jdts.DataObject.JPDBISSite;
import Jdts.DataObject.JPDBIdValues;
import Jdts.DataObject.JPDBUserGroupACL;
import java.util.Vector;

/**
 * <p> This class parses an XML string into java objects using
 *  java.lang classes only, no third-party lib</p>
 */
public class XMLParser{
    /**
     * Tags are searched in ParseString, but text is cut from CopyString at the same indices, so
     * both strings must have identical length and character positions.
     */
    private String ParseString = null;
	private String CopyString = null;
	
	
	/** Return vector of JPDBIdValues, searching from nStartIndex
	 * The Structure is as follow:
	 * <Field> += (IndexId, IndexValue) 
	 **/
	public Vector getDataList(int nStartIndex, short len)
	{
		Vector vFieldList = new Vector(len);
		int nFieldStart = nStartIndex, nParentStart = 0;
		// Every tag literal is upper-cased before searching, so ParseString is expected to hold
		// its tags in upper case.
		nFieldStart = ParseString.indexOf("<Field>".toUpperCase(), nFieldStart);
		
		for( int i = 0; i < len; i++ )
		{		// Create Vector for Field Object
			JPDBIdValues val = new JPDBIdValues();
			
			// This is the index just past this Field's closing tag. It bounds the optional
			// IndexValue lookup and becomes the search start for the next Field.
			int nFieldEndAt = ParseString.indexOf("</Field>".toUpperCase(),
						nFieldStart) + 
						new String("</Field>".toUpperCase()).length();
			
			
			// id
			try
			{
				// A missing tag makes indexOf return -1, and substring then throws
				// StringIndexOutOfBoundsException. That exception is swallowed, so the field keeps
				// its default. A non-numeric body throws NumberFormatException, which is not
				// caught here and leaves the method.
				val.Id = Integer.parseInt(CopyString.substring(ParseString.indexOf("<IndexId>".toUpperCase(), nFieldStart ) + 
									new String("<IndexId>".toUpperCase()).length(),
									ParseString.indexOf("</IndexId>".toUpperCase(), nFieldStart ) ) );
			}catch(StringIndexOutOfBoundsException q){}
			
			// Value
			try
			{   // Check not overflow this Field object
				// The value tag is searched from the current Field onward. It is accepted only if
				// it starts before this Field's end, so a later Field's value is not taken.
				if( ParseString.indexOf( "<IndexValue>".toUpperCase(), 
										 nFieldStart ) < nFieldEndAt )
				{
					val.Value = new String( CopyString.substring( ParseString.indexOf("<IndexValue>".toUpperCase(), 
														nFieldStart) + 
														new String("<IndexValue>".toUpperCase()).length(),
														ParseString.indexOf("</IndexValue>".toUpperCase(), 
														nFieldStart )
												) );
                }
			}catch(StringIndexOutOfBoundsException q){}
			// An element is added on every pass, even when no tag could be read, so the result
			// always holds exactly len entries.
			vFieldList.addElement(val);
			// The next record is searched from just past this one's closing tag, which keeps
			// records in document order.
			nFieldStart = nFieldEndAt;
		} 
		
		return vFieldList;
	}


	/** Return vector of JPDBAuditLog objects
	 *	The Structure is as follow:
	 * <AuditLog> += (ObjectType, ActionId, ActionLogId, ObjectIndex, ActionDateTime,
	 *                NewValue, ObjectName, OldValue, UserIndex, UserName)
	 **/
	public Vector getAuditLog(short len)
	{
		Vector vAuditLogList = new Vector(len);
		int nAuditLogStart = 0, nParentStart = 0;
		nAuditLogStart = ParseString.indexOf("<AuditLog>".toUpperCase(), nParentStart);
		
		for( int i = 0; i < len; i++ )
		{
			JPDBAuditLog log = new JPDBAuditLog();
			
			// This is the index just past this record's closing tag. It bounds the optional-field
			// checks and becomes the next search start.
			int nAuditLogEndAt = ParseString.indexOf("</AuditLog>".toUpperCase(),
									 nAuditLogStart)+ 
										new String("</AuditLog>".toUpperCase()).length();
			// Object Type
			try
			{
				if( ParseString.indexOf("<ObjectType>".toUpperCase(), nAuditLogStart) < nAuditLogEndAt )
				{
					// Only the first character of the ObjectType body is kept.
					log.m_cObjectType = CopyString.substring(ParseString.indexOf("<ObjectType>".toUpperCase()) + 
							new String("<ObjectType>".toUpperCase()).length(),
							ParseString.indexOf("</ObjectType>".toUpperCase())).charAt(0);
				}
			}catch(StringIndexOutOfBoundsException q){}
			
			//Action Id
			try
			{
				// Unlike the guarded fields, this lookup searches from the start of ParseString
				// rather than from nAuditLogStart.
				log.m_nActionId = Integer.parseInt(CopyString.substring(ParseString.indexOf("<ActionId>".toUpperCase()) + 
									new String("<ActionId>".toUpperCase()).length(),
									ParseString.indexOf("</ActionId>".toUpperCase())));				
			}catch(StringIndexOutOfBoundsException q){}
			
			//Action Log Id
			try
			{
				log.m_nActionLogId = Integer.parseInt(CopyString.substring(ParseString.indexOf("<ActionLogId>".toUpperCase()) + 
									new String("<ActionLogId>".toUpperCase()).length(),
									ParseString.indexOf("</ActionLogId>".toUpperCase())));				
			}catch(StringIndexOutOfBoundsException q){}
			
			//Object Index
			try
			{
				log.m_nObjectIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf("<ObjectIndex>".toUpperCase()) + 
									new String("<ObjectIndex>".toUpperCase()).length(),
									ParseString.indexOf("</ObjectIndex>".toUpperCase())));				
			}catch(StringIndexOutOfBoundsException q){}

			// Date Time
			try
			{
				if( ParseString.indexOf("<ActionDateTime>".toUpperCase(), nAuditLogStart) < nAuditLogEndAt )
				{
					log.m_strActionDateTime = CopyString.substring(ParseString.indexOf("<ActionDateTime>".toUpperCase()) + 
						new String("<ActionDateTime>".toUpperCase()).length(),
											       ParseString.indexOf("</ActionDateTime>".toUpperCase()));
				}
			}catch(StringIndexOutOfBoundsException q){}
			
			// New Value
			try
			{
				if( ParseString.indexOf("<NewValue>".toUpperCase(), nAuditLogStart) < nAuditLogEndAt )
				{
					log.m_strNewValue = CopyString.substring(ParseString.indexOf("<NewValue>".toUpperCase()) + 
									new String("<NewValue>".toUpperCase()).length(),
									ParseString.indexOf("</NewValue>".toUpperCase()));
				}
			}catch(StringIndexOutOfBoundsException q){}

			// object name
			try
			{
				if( ParseString.indexOf("<ObjectName>".toUpperCase(), nAuditLogStart) < nAuditLogEndAt )
				{
					log.m_strObjectName = CopyString.substring(ParseString.indexOf("<ObjectName>".toUpperCase()) + 
									new String("<ObjectName>".toUpperCase()).length(),
									ParseString.indexOf("</ObjectName>".toUpperCase()));
				}
			}catch(StringIndexOutOfBoundsException q){}
			
			// Old value
			try
			{
				if( ParseString.indexOf("<OldValue>".toUpperCase(), nAuditLogStart) < nAuditLogEndAt )
				{
					log.m_strOldValue = CopyString.substring(ParseString.indexOf("<OldValue>".toUpperCase()) + 
									new String("<OldValue>".toUpperCase()).length(),
									ParseString.indexOf("</OldValue>".toUpperCase()));
				}
			}catch(StringIndexOutOfBoundsException q){}
			
			// User index
			try
			{
				// Short.parseShort fails with NumberFormatException for values outside
				// -32768..32767. That exception is not caught here.
				log.m_nUserIndex = Short.parseShort(CopyString.substring(ParseString.indexOf("<UserIndex>".toUpperCase()) + 
									new String("<UserIndex>".toUpperCase()).length(),
									ParseString.indexOf("</UserIndex>".toUpperCase())));
			}catch(StringIndexOutOfBoundsException q){}
			
			// Username
			try
			{
				if( ParseString.indexOf("<UserName>".toUpperCase(), nAuditLogStart) < nAuditLogEndAt )
				{
					log.m_strUserName = CopyString.substring(ParseString.indexOf("<UserName>".toUpperCase()) + 
									new String("<Name>".toUpperCase()).length(),
									ParseString.indexOf("</Name>".toUpperCase()));
				}
			}catch(StringIndexOutOfBoundsException q){}
			
			// object Name
			try
			{
				if( ParseString.indexOf("<ObjectName>".toUpperCase(), nAuditLogStart) < nAuditLogEndAt )
				{
					log.m_strObjectName = CopyString.substring(ParseString.indexOf("<ObjectName>".toUpperCase()) + 
									new String("<ObjectName>".toUpperCase()).length(),
									ParseString.indexOf("</ObjectName>".toUpperCase()));
				}
			}catch(StringIndexOutOfBoundsException q){}
			
			// This advance happens before the record is stored, and the next iteration searches
			// from here.
			nAuditLogStart = nAuditLogEndAt;
			vAuditLogList.addElement( log );
		}			
		return vAuditLogList;
	}

	/** Get application property value
	 *	from the tags NoOfBytesInIcon, ApplicationIcon,
	 *	CreatedByApp and CreatedByAppName
	 */
	public JPDBApplicationProperty getApplicationProperty()
	{
		JPDBApplicationProperty prop = new JPDBApplicationProperty();
		
		try
		{
			// The parsed count is not stored in prop. Only its parse failure on a non-numeric body
			// would surface, as NumberFormatException.
			Integer.parseInt(CopyString.substring(ParseString.indexOf("<NoOfBytesInIcon>".toUpperCase()) + 
												 new String("<NoOfBytesInIcon>".toUpperCase()).length(),
												ParseString.indexOf("</NoOfBytesInIcon>".toUpperCase())));
		}catch(StringIndexOutOfBoundsException q)
		{
			int No = 0;
		}
			
		try
		{
			// If a tag is absent, the matching field keeps whatever JPDBApplicationProperty sets
			// by default.
			prop.m_strApplicationIcon = new String( CopyString.substring(ParseString.indexOf("<ApplicationIcon>".toUpperCase()) + 
													new String("<ApplicationIcon>".toUpperCase()).length(),
													ParseString.indexOf("</ApplicationIcon>".toUpperCase())));
		}catch(StringIndexOutOfBoundsException q){}
		
		
		try
		{
			prop.m_nCreatedByApp = Integer.parseInt(CopyString.substring(ParseString.indexOf("<CreatedByApp>".toUpperCase()) +
													new String("<CreatedByApp>".toUpperCase()).length(),
													ParseString.indexOf("</CreatedByApp>".toUpperCase())));
		}catch(StringIndexOutOfBoundsException q){}
		
		
		try
		{
			prop.m_strCreatedByAppName = new String( CopyString.substring(ParseString.indexOf("<CreatedByAppName>".toUpperCase()) + 
													 new String("<CreatedByAppName>".toUpperCase()).length(),
													ParseString.indexOf("</CreatedByAppName>".toUpperCase())));
		}catch(StringIndexOutOfBoundsException q){}
		
		return prop;
	}
	
	/** Get application list
	 * The structure is as follow:
	 * 	<Application> += (NoOfBytesInIcon, ApplicationIcon, CreatedByApp, CreatedByAppName)
	 **/
	public Vector getApplicationList(short len)
	{
		Vector vApplicationList = new Vector(len);
		int nApplicationStart = 0, nParentStart = 0;
		nApplicationStart = ParseString.indexOf("<Application>".toUpperCase(), nParentStart);
		
		for( int i = 0; i < len; i++ )
		{
		
			JPDBApplicationProperty prop = new JPDBApplicationProperty();

			// This is the index just past this Application's closing tag, used as the next
			// record's start.
			int nApplicationEndAt = ParseString.indexOf("</Application>".toUpperCase(),
										 nApplicationStart) + 
											new String("</Application>".toUpperCase()).length();

			try
			{
				// The icon byte count is parsed but not kept in prop.
				Integer.parseInt(CopyString.substring(ParseString.indexOf("<NoOfBytesInIcon>".toUpperCase(), nApplicationStart) + 
													 new String("<NoOfBytesInIcon>".toUpperCase()).length(),
													ParseString.indexOf("</NoOfBytesInIcon>".toUpperCase(), nApplicationStart)));
			}catch(StringIndexOutOfBoundsException q)
			{
				int No = 0;
			}
			
			try
			{
				prop.m_strApplicationIcon = new String( CopyString.substring(ParseString.indexOf("<ApplicationIcon>".toUpperCase(), nApplicationStart ) + 
														new String("<ApplicationIcon>".toUpperCase()).length(),
														ParseString.indexOf("</ApplicationIcon>".toUpperCase(), nApplicationStart )
													));
			}catch(StringIndexOutOfBoundsException q){}
			
			try
			{
				prop.m_nCreatedByApp = Integer.parseInt(CopyString.substring(ParseString.indexOf("<CreatedByApp>".toUpperCase(), nApplicationStart) +
														new String("<CreatedByApp>".toUpperCase()).length(),
														ParseString.indexOf("</CreatedByApp>".toUpperCase(), nApplicationStart )
													   ));
			}catch(StringIndexOutOfBoundsException q){}
			
			try
			{
				// CreatedByAppName is optional. It is accepted only if it starts inside the
				// current Application.
				if( ParseString.indexOf("<CreatedByAppName>".toUpperCase(), nApplicationStart) < nApplicationEndAt )
				{
					prop.m_strCreatedByAppName = new String( CopyString.substring(ParseString.indexOf("<CreatedByAppName>".toUpperCase(), nApplicationStart) + 
													 new String("<CreatedByAppName>".toUpperCase()).length(),
													ParseString.indexOf("</CreatedByAppName>".toUpperCase(), nApplicationStart) 
													));
				}
			}catch(StringIndexOutOfBoundsException q){}
			
			nApplicationStart = nApplicationEndAt;
			vApplicationList.addElement( prop );
		}		
		return vApplicationList;
	}
	
	/** Get vector for UserGroupACL
	 * The structure is as follow:
	 * 	<UserGroupACL> += (UserGroupIndex, UserGroupName, UserGroupType, Rights)
	 **/
	public Vector getUserGroupACLList(short len)
	{
 		Vector vUserGroupACLList = new Vector( len );
		int nUserGroupACLListStart = 0, nParentStart = 0;
		nUserGroupACLListStart = ParseString.indexOf("<UserGroupACL>".toUpperCase(), nParentStart);

		for( int i = 0; i < len; ++i )
		{
			JPDBUserGroupACL acl = new JPDBUserGroupACL();
			// This is the index just past this ACL's closing tag. It bounds the optional tags and
			// becomes the next start.
			int nEndAt = ParseString.indexOf("</UserGroupACL>".toUpperCase(), nUserGroupACLListStart) + 
										new String("</UserGroupACL>".toUpperCase()).length();
			
			try			// get Object Index
			{
				// UserGroupIndex must fit in a short. Out-of-range or non-numeric text throws
				// NumberFormatException, which is not caught.
				acl.m_nObjectIndex = Short.parseShort(CopyString.substring(ParseString.indexOf("<UserGroupIndex>".toUpperCase(), nUserGroupACLListStart) +
											new String("<UserGroupIndex>".toUpperCase()).length(),
											ParseString.indexOf("</UserGroupIndex>".toUpperCase(), nUserGroupACLListStart)));
			}catch(StringIndexOutOfBoundsException q){}
			
			try		// get Object Name
			{
				if( ParseString.indexOf("<UserGroupName>".toUpperCase(), nUserGroupACLListStart) < nEndAt )
				{
					acl.m_strObjectName = new String(CopyString.substring(ParseString.indexOf("<UserGroupName>".toUpperCase(), nUserGroupACLListStart) + 
									new String("<UserGroupName>".toUpperCase()).length(),
									ParseString.indexOf("</UserGroupName>".toUpperCase(), nUserGroupACLListStart)));
				}
			}catch(StringIndexOutOfBoundsException q){}
			
			try
			{
				if( ParseString.indexOf("<UserGroupType>".toUpperCase(), nUserGroupACLListStart) < nEndAt )
				{
					// Only the first character of UserGroupType is kept. An empty body throws
					// StringIndexOutOfBoundsException from charAt, which is swallowed, so the
					// field keeps its default.
					acl.m_cObjectType = new String( CopyString.substring(ParseString.indexOf("<UserGroupType>".toUpperCase(), nUserGroupACLListStart) + 
									             new String("<UserGroupType>".toUpperCase()).length(),
									             ParseString.indexOf("</UserGroupType>".toUpperCase(), nUserGroupACLListStart) ) ).charAt( 0 );
				}
			}catch(StringIndexOutOfBoundsException q){}
			
			try		// Get Right
			{
				// Rights is optional and is taken only when it starts before this ACL ends.
				if( ParseString.indexOf("<Rights>".toUpperCase(), nUserGroupACLListStart) < nEndAt )
				{
					acl.m_strRights = new String( CopyString.substring(ParseString.indexOf("<Rights>".toUpperCase(), nUserGroupACLListStart) + 
										new String("<Rights>".toUpperCase()).length(),
									ParseString.indexOf("</Rights>".toUpperCase(), nUserGroupACLListStart) 
									) );
				}
			}catch(StringIndexOutOfBoundsException q){}
			vUserGroupACLList.addElement( acl );
			nUserGroupACLListStart = nEndAt;
		}
			
		return vUserGroupACLList;
	}
	
	
	/** Get vector of ISSite objects
	 * The Structure is as follow:
	 * 	<ISSite> += (Id, Path, PortId, DefaultVolPath)
	 **/
	public Vector getISSiteList( short len )
	{
		Vector vISList = new Vector(len);
		int nISSiteStart = 0, nParentStart = 0;
		nISSiteStart = ParseString.indexOf("<ISSite>".toUpperCase(), nParentStart);
		
		for( int i = 0; i < len; i++ )
		{
			JPDBISSite site = new JPDBISSite();
			// This is the index just past this site's closing tag, used to bound Path and
			// DefaultVolPath.
			int nISSiteEndAt = ParseString.indexOf("</ISSite>".toUpperCase(), nISSiteStart) + 
										new String("</ISSite>".toUpperCase()).length();
			
			try   // get object index
			{
				site.m_nId = Short.parseShort( CopyString.substring( ParseString.indexOf("<Id>".toUpperCase(), nISSiteStart) + 
										new String("<Id>".toUpperCase()).length(),
									ParseString.indexOf("</Id>".toUpperCase(), nISSiteStart) ) );
			}catch(StringIndexOutOfBoundsException q){}
		
			
			try
			{    // Get Path
				// The Path tag is accepted only if it starts inside the current ISSite.
				if( ParseString.indexOf("<Path>".toUpperCase(), nISSiteStart) < nISSiteEndAt )
				{
					site.m_strPath = new String( CopyString.substring( ParseString.indexOf("<Path>".toUpperCase(), nISSiteStart) + 
										new String("<Path>".toUpperCase( )).length(),
									ParseString.indexOf("</Path>".toUpperCase(), nISSiteStart) ) );
				}
			}catch(StringIndexOutOfBoundsException q){}
			
			
			try	 // Get port id
			{
				// PortId is read without a bounds check, so it may come from a later tag if this
				// site has none.
				site.m_nPortId = Short.parseShort( CopyString.substring( ParseString.indexOf("<PortId>".toUpperCase(), nISSiteStart) + 
												new String("<PortId>".toUpperCase()).length(),
												ParseString.indexOf("</PortId>".toUpperCase(), nISSiteStart ))
											);
			}catch(StringIndexOutOfBoundsException q){}
			
			try		// Get Volume Path
			{
				if( ParseString.indexOf("<DefaultVolPath>".toUpperCase(), nISSiteStart) < nISSiteEndAt )
				{
					site.m_strDefaultVolPath = new String( CopyString.substring( ParseString.indexOf("<DefaultVolPath>".toUpperCase(), nISSiteStart) + 
									new String("<DefaultVolPath>".toUpperCase()).length(),
									ParseString.indexOf("</DefaultVolPath>".toUpperCase(), nISSiteStart)
									) );
				}
			}catch(StringIndexOutOfBoundsException q){}
			
			// Searching resumes after this site's closing tag.
			nISSiteStart = nISSiteEndAt;
			vISList.addElement( site );
		}
		return vISList;
	}
	
	/** Get ISIdPath list
	The Strucuture is as follow:
	<ISIdPath> += (m_nId, m_strPath)
	*/
	public Vector getISIdPathList(int len)
	{		
		Vector vISIdPathList = new Vector( len );
		int nISIdPathListStart = 0, nParentStart = 0;
		nISIdPathListStart = ParseString.indexOf("<ISIdPath>".toUpperCase(), nParentStart);
		
		for( int i = 0; i < len; i++ )
		{
			JPDBISIdPath prp = new JPDBISIdPath();
			// This is the index just past this record's closing tag, used for the Path check and
			// the next start.
			int nISIdPathListEndAt = ParseString.indexOf("</ISIdPath>".toUpperCase(), nISIdPathListStart) +
													new String("</ISIdPath>".toUpperCase()).length();
			
			try		// get id
			{
				// Id is searched from the record start, so the first Id tag at or after that point
				// is used.
				prp.m_nId = Integer.parseInt( CopyString.substring( ParseString.indexOf("<Id>".toUpperCase(), nISIdPathListStart)+
											new String("<Id>".toUpperCase()).length(),
											ParseString.indexOf("</Id>".toUpperCase(), nISIdPathListStart) ) );
											
			}catch(StringIndexOutOfBoundsException q){}
			
			try		// get path if present
			{
				// Path is optional and is taken only when it begins before this record ends.
				if( ParseString.indexOf("<Path>".toUpperCase(), nISIdPathListStart) < nISIdPathListEndAt )
				{
					prp.m_strPath = new String(CopyString.substring( ParseString.indexOf("<Path>".toUpperCase(), nISIdPathListStart) + 
										new String("<Path>".toUpperCase()).length(),
									ParseString.indexOf("</Path>".toUpperCase(), nISIdPathListStart) ) );
				}
			}catch(StringIndexOutOfBoundsException q){}
			
			// add in vector
			nISIdPathListStart = nISIdPathListEndAt;
			vISIdPathList.addElement( prp );
		}
		
		return vISIdPathList;
	}

	/** Return vector of ISAddress objects
	<ISAddress> += (m_nId, m_strPath, m_strAddress)
	*/
	public Vector getISAddressList(short len)
	{
		Vector vISAddrList = new Vector(len);
		int nISAddressStart = 0, nParentStart = 0;
		nISAddressStart = ParseString.indexOf("<ISAddress>".toUpperCase(), nParentStart);

		for( int i = 0; i < len; i++ )
		{
			JPDBISAddress addr = new JPDBISAddress();
			// This is the index just past this record's closing tag. It bounds Path and Address
			// and becomes the next start.
			int nISAddressEndAt = ParseString.indexOf("</ISAddress>".toUpperCase(), nISAddressStart) + 
										new String("</ISAddress>".toUpperCase()).length();
			
			try
			{	// Get id
				// Id must fit in a short. Otherwise NumberFormatException propagates to the
				// caller.
				addr.m_nId = Short.parseShort( CopyString.substring( ParseString.indexOf("<Id>".toUpperCase(), 
															nISAddressStart ) + 
																	new String("<Id>".toUpperCase()).length(),
														ParseString.indexOf("</Id>".toUpperCase(),
														nISAddressStart ) 
													)	
									);
			}catch(StringIndexOutOfBoundsException q){}
			
			try
			{	// path
				if( ParseString.indexOf("<Path>".toUpperCase(), nISAddressStart ) 
											< nISAddressEndAt	)
				{
					addr.m_strPath =new  String( CopyString.substring( ParseString.indexOf("<Path>".toUpperCase(),
											nISAddressStart) + 
								new String("<Path>".toUpperCase()).length(),
								ParseString.indexOf("</Path>".toUpperCase(), nISAddressStart)
											)
									);
				}
			}catch(StringIndexOutOfBoundsException q){}
	
			try
			{	// address
				// Address is accepted only when its opening tag lies before this record's end.
				if( ParseString.indexOf("<Address>".toUpperCase(), nISAddressStart ) 
											< nISAddressEndAt	)
				{
					addr.m_strAddress =new  String( CopyString.substring( 
							ParseString.indexOf("<Address>".toUpperCase(), nISAddressStart) + 
								new String("<Address>".toUpperCase()).length(),
								ParseString.indexOf("</Address>".toUpperCase(), nISAddressStart)
											)
									);
				}
			}catch(StringIndexOutOfBoundsException q){}
			
			// The next ISAddress search begins after this record's closing tag.
			nISAddressStart = nISAddressEndAt;
			vISAddrList.addElement( addr );
		}

		return vISAddrList;
	}

}
