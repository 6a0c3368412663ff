package Jdts.Parser;
import Jdts.DataObject.JPDBFolderProperty;
import Jdts.DataObject.JPDBIdValues;
import Jdts.DataObject.JPDBGroupProperty;
import Jdts.DataObject.JPDBUserProperty;
import java.util.Vector;
import Jdts.DataObject.JPDBCabinetProperty;
import Jdts.DataObject.JPDBKeywordProperty;
import Jdts.DataObject.JPDBVersionProperty;
import java.math.BigDecimal;
import java.util.StringTokenizer;
import Jdts.DataObject.JPDBDataDefProperty;
import Jdts.DataObject.JPDBDataDefFieldProperty;
import Jdts.DataObject.JPDBGlobalIndexProperty;
import Jdts.DataObject.JPDBSearchProperty;
import Jdts.DataObject.JPDBServiceProperty;
import Jdts.DataObject.JPDBAnnotationGroupProperty;
import Jdts.DataObject.JPDBAttachment;
import java.io.UnsupportedEncodingException;
import Jdts.DataObject.JPDBForm;
import Jdts.DataObject.JPDBDocumentProperty;
import Jdts.DataObject.JPDBApplicationProperty;
import Jdts.DataObject.JPDBAuditLog;
import Jdts.DataObject.JPDBISAddress;
import Jdts.DataObject.JPDBISIdPath;
import Jdts.DataObject.JPDBISSite;
import Jdts.DataObject.JPDBUserGroupACL;
import Jdts.DataObject.JPDBFragment;
import Jdts.DataObject.JPDBISDoc;
import Jdts.DataObject.JPDBISReplicate;
import Jdts.DataObject.JPDBISVolReplica;
import Jdts.DataObject.JPDBISVolume;
import Jdts.DataObject.JPDBISVolumeForSite;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBCabinetStructure;
import Jdts.DataObject.JPDBFTSDocument;
import Jdts.DataObject.JPDBFragmentComp;
import Jdts.DataObject.JPDBMessage;
import Jdts.DataObject.JPDBReference;
import Jdts.DataObject.JPDBAlarm;
import Jdts.DataObject.JPDBReminder;
import Jdts.DataObject.JPDBISReplicateDoc;
import Jdts.DataObject.JPDBISVolBlockList;

/**
 * Reads values out of a tag-marked string by plain text search, not a real XML parse. CopyString
 * keeps the text as given and ParseString is the copy that gets searched. Index positions found in
 * ParseString are then cut from CopyString.
 */
public class  XMLParser
{
	private String ParseString=null;
	private String CopyString=null;
	private String TransactionName=null;
	private int IndexOfPrevSrch;
	
	//constructor
	public XMLParser (String str)
	{
		this.CopyString=new String( str );
		// Upper-casing makes tag lookup case-insensitive, so <status> and <Status> both match.
		// Cutting CopyString at ParseString positions assumes upper-casing leaves the length
		// unchanged, so returned values keep their original case.
		this.ParseString=CopyString.toUpperCase();
	}
	
	public XMLParser (String str,boolean NotTagBased) 
	{
	this.CopyString=new String( str );
	// With this constructor the search is case-sensitive, so tags must be written exactly as they
	// appear in the text.
	this.ParseString=CopyString;
  }

	public int getErrorCode()
	{
		// A missing tag makes indexOf return -1, so the substring bounds are wrong and it throws.
		// Nothing is caught here, and a non-numeric status also throws NumberFormatException to
		// the caller.
		int errorcode=Integer.parseInt(this.CopyString.substring(this.ParseString.indexOf("<Status>".toUpperCase()) + new String("<Status>".toUpperCase()).length(),this.ParseString.indexOf("</Status>".toUpperCase())));
		return errorcode;
	}
	
	public String getErrorMessage()
	{
		try
		{
			// Returns the text between the first <Error> and the first </Error>. A missing tag
			// gives an empty string.
			String errmsg=new String(this.CopyString.substring(this.ParseString.indexOf("<Error>".toUpperCase()) + new String("<Error>".toUpperCase()).length(),this.ParseString.indexOf("</Error>".toUpperCase())));
			return errmsg;
		}
		catch(Exception ex ){ return ""; }
	}

	public String getServiceName()
	{
		try
		{
			// Unlike the other getters, a missing <Option> rethrows the exception to the caller.
			String servname=new String(this.CopyString.substring(this.ParseString.indexOf("<Option>".toUpperCase()) + new String("<Option>".toUpperCase()).length(),this.ParseString.indexOf("</Option>".toUpperCase())));
			// Only set when the lookup succeeds, so a failed lookup keeps the earlier name.
			this.TransactionName=new String(servname);
			return servname;
		}
		catch( StringIndexOutOfBoundsException se)
		{
			throw se;
		}
	}
	
	//checks whether this is a xml string or not
	public boolean validateXML()
	{
		String str=null;
		try
		{
			str="<?xml version=\"1.0\"?>".toUpperCase();
			// Only an exact declaration of version 1.0 with double quotes and no other attributes
			// counts as XML.
			if(this.ParseString.indexOf(str)!=-1) return true;
			else return false;
		}
		catch( StringIndexOutOfBoundsException se) 
		{
			return false;
		}
	}
	
	public String getValueOf( String InputTag )
	{
		try
		{
			String tagval=null;
			InputTag=InputTag.toUpperCase();
			// The tag name is upper-cased to match ParseString. Text between the first opening tag
			// and the first closing tag is returned, so with nested or repeated tags of the same
			// name only the first pair is seen.
			tagval=new String(this.CopyString.substring(this.ParseString.indexOf("<"+InputTag+">") + new String("<"+InputTag+">").length(),this.ParseString.indexOf("</"+InputTag+">")));
			return tagval;
		}
		catch( StringIndexOutOfBoundsException se)
		{
			return "";
		}
	}

	public String getValueOf( String InputTag , boolean NotTagBased )
	{
		try
		{
			// The tag is not upper-cased here. On an instance built with the single-argument
			// constructor, the tag must already be upper-case to be found.
			String tagval=new String(this.CopyString.substring(this.ParseString.indexOf("<"+InputTag+">") + new String("<"+InputTag+">").length(),this.ParseString.indexOf("</"+InputTag+">")));
			return tagval;
		}
		catch( StringIndexOutOfBoundsException se)
		{
			return "";
		}
	}
	
	public String  getFirstValueOf( String InputTag )
	{
		try
		{
			String val=null;
			InputTag=InputTag.toUpperCase();
			// Remembers where the first opening tag starts so getNextValueOf can continue from it.
			// Call this before the first getNextValueOf.
			IndexOfPrevSrch=this.ParseString.indexOf(new String("<"+InputTag+">"));
			val=new String(this.CopyString.substring(IndexOfPrevSrch + new String("<"+InputTag+">").length(),this.ParseString.indexOf("</"+InputTag+">")));
			return val;
		}
		catch (StringIndexOutOfBoundsException se )
		{
			return "";
		}
	}

	public String  getNextValueOf( String InputTag )
	{
		try
		{
			String val=null;
			InputTag=InputTag.toUpperCase();
			// Searches past the previous opening tag. The closing tag is searched from the new
			// position, so each call returns the next pair in order. When no more tags remain, an
			// empty string is returned.
			IndexOfPrevSrch=this.ParseString.indexOf(new String("<"+InputTag+">"),IndexOfPrevSrch + new String("<"+InputTag+">").length());
			val=new String(this.CopyString.substring(IndexOfPrevSrch + new String("<"+InputTag+">").length(),this.ParseString.indexOf("</"+InputTag+">",IndexOfPrevSrch)));
			return val;
		}
		catch (StringIndexOutOfBoundsException se )
		{
			return "";
		}	
	}

	
	//folder property
	public JPDBFolderProperty getFolderProperty()
	{
		JPDBFolderProperty fprop=new JPDBFolderProperty();
		try
		{
			// Each field has its own try, so an absent tag only leaves that field at its default
			// and the rest still load. Only index errors are caught: a present but non-numeric
			// value throws NumberFormatException out of this method.
			fprop.m_nFolderIndex=Integer.parseInt(this.CopyString.substring(this.ParseString.indexOf("<FolderIndex>".toUpperCase()) + new String("<FolderIndex>".toUpperCase()).length(),this.ParseString.indexOf("</FolderIndex>".toUpperCase())));
		}catch( StringIndexOutOfBoundsException se) {}

		try
		{
			fprop.m_nParentFolderIndex=Integer.parseInt(this.CopyString.substring(this.ParseString.indexOf("<ParentFolderIndex>".toUpperCase()) + new String("<ParentFolderIndex>".toUpperCase()).length(),this.ParseString.indexOf("</ParentFolderIndex>".toUpperCase())));
		}catch( StringIndexOutOfBoundsException se) {}

		try
		{
			fprop.m_nNoOfSubFolders=Integer.parseInt(this.CopyString.substring(this.ParseString.indexOf("<NoOfSubFolders>".toUpperCase()) + new String("<NoOfSubFolders>".toUpperCase()).length(),this.ParseString.indexOf("</NoOfSubFolders>".toUpperCase())));
		}catch( StringIndexOutOfBoundsException se) {}

		try
		{
			fprop.m_nNoOfDocs=Integer.parseInt(this.CopyString.substring(this.ParseString.indexOf("<NoOfDocuments>".toUpperCase()) + new String("<NoOfDocuments>".toUpperCase()).length(),this.ParseString.indexOf("</NoOfDocuments>".toUpperCase())));
		}catch( StringIndexOutOfBoundsException se) {}

		try
		{
			fprop.m_strFolderName=this.CopyString.substring(this.ParseString.indexOf("<FolderName>".toUpperCase()) + new String("<FolderName>".toUpperCase()).length(),this.ParseString.indexOf("</FolderName>".toUpperCase()));
		}catch( StringIndexOutOfBoundsException se) {}

		try
		{
			fprop.m_strOwner=this.CopyString.substring(this.ParseString.indexOf("<Owner>".toUpperCase()) + new String("<Owner>".toUpperCase()).length(),this.ParseString.indexOf("</Owner>".toUpperCase()));
		}catch( StringIndexOutOfBoundsException se) {}

		try
		{
			// Parsed as a short, so a value outside -32768..32767 throws NumberFormatException.
			fprop.m_nOwnerId=Short.parseShort(this.CopyString.substring(this.ParseString.indexOf("<OwnerIndex>".toUpperCase()) + new String("<OwnerIndex>".toUpperCase()).length(),this.ParseString.indexOf("</OwnerIndex>".toUpperCase())));
		}catch( StringIndexOutOfBoundsException se) {}

		try
		{
			fprop.m_strCreatedDateTime=this.CopyString.substring(this.ParseString.indexOf("<CreationDateTime>".toUpperCase()) + new String("<CreationDateTime>".toUpperCase()).length(),this.ParseString.indexOf("</CreationDateTime>".toUpperCase()));
		}catch( StringIndexOutOfBoundsException se) {}

		try
		{
			fprop.m_strRevisedDateTime=this.CopyString.substring(this.ParseString.indexOf("<RevisedDateTime>".toUpperCase()) + new String("<RevisedDateTime>".toUpperCase()).length(),this.ParseString.indexOf("</RevisedDateTime>".toUpperCase()));
		}catch( StringIndexOutOfBoundsException se) {}

		try
		{
			fprop.m_strAccessDateTime=this.CopyString.substring(this.ParseString.indexOf("<AccessDateTime>".toUpperCase()) + new String("<AccessDateTime>".toUpperCase()).length(),this.ParseString.indexOf("</AccessDateTime>".toUpperCase()));
		}catch( StringIndexOutOfBoundsException se) {}

		try
		{
			fprop.m_strDeletedDateTime=this.CopyString.substring(this.ParseString.indexOf("<DeletedDateTime>".toUpperCase()) + new String("<DeletedDateTime>".toUpperCase()).length(),this.ParseString.indexOf("</DeletedDateTime>".toUpperCase()));
		}catch( StringIndexOutOfBoundsException se) {}

		try
		{
			// An empty or missing tag makes charAt(0) or substring throw, and the flag keeps its
			// default. Only the first character of a longer value is kept.
			fprop.m_cReferenceFlag=(new String(this.CopyString.substring(this.ParseString.indexOf("<ReferenceFlag>".toUpperCase()) + new String("<ReferenceFlag>".toUpperCase()).length(),this.ParseString.indexOf("</ReferenceFlag>".toUpperCase())))).charAt(0);
		}catch( StringIndexOutOfBoundsException se) {}

		try
		{
			fprop.m_nDataDefinitionIndex=Integer.parseInt(this.CopyString.substring(this.ParseString.indexOf("<DataDefIndex>".toUpperCase()) + new String("<DataDefIndex>".toUpperCase()).length(),this.ParseString.indexOf("</DataDefIndex>".toUpperCase())));
		}catch( StringIndexOutOfBoundsException se) {}

		try
		{
			fprop.m_strDataDefName=this.CopyString.substring(this.ParseString.indexOf("<DataDefName>".toUpperCase()) + new String("<DataDefName>".toUpperCase()).length(),this.ParseString.indexOf("</DataDefName>".toUpperCase()));
		}catch( StringIndexOutOfBoundsException se) {}
		
		try
		{
			fprop.m_cAccessType=(new String(this.CopyString.substring(this.ParseString.indexOf("<AccessType>".toUpperCase()) + new String("<AccessType>".toUpperCase()).length(),this.ParseString.indexOf("</AccessType>".toUpperCase())))).charAt(0);
		}catch( StringIndexOutOfBoundsException se) {}
		
		try
		{
			fprop.m_nImageVolIndex=Integer.parseInt(this.CopyString.substring(this.ParseString.indexOf("<ImageVolumeIndex>".toUpperCase()) + new String("<ImageVolumeIndex>".toUpperCase()).length(),this.ParseString.indexOf("</ImageVolumeIndex>".toUpperCase())));
		}catch( StringIndexOutOfBoundsException se) {}

		try
		{
			fprop.m_cFolderType=(new String(this.CopyString.substring(this.ParseString.indexOf("<FolderType>".toUpperCase()) + new String("<FolderType>".toUpperCase()).length(),this.ParseString.indexOf("</FolderType>".toUpperCase())))).charAt(0);
		}catch( StringIndexOutOfBoundsException se) {}

		try
		{
			fprop.m_cFolderLock=(new String(this.CopyString.substring(this.ParseString.indexOf("<FolderLock>".toUpperCase()) + new String("<FolderLock>".toUpperCase()).length(),this.ParseString.indexOf("</FolderLock>".toUpperCase())))).charAt(0);
		}catch( StringIndexOutOfBoundsException se) {}

		try
		{
			fprop.m_strLockByUser=this.CopyString.substring(this.ParseString.indexOf("<LockByUser>".toUpperCase()) + new String("<LockByUser>".toUpperCase()).length(),this.ParseString.indexOf("</LockByUser>".toUpperCase()));
		}catch( StringIndexOutOfBoundsException se) {}

		try
		{
			fprop.m_strMappedDirectory=this.CopyString.substring(this.ParseString.indexOf("<MappedDirectory>".toUpperCase()) + new String("<MappedDirectory>".toUpperCase()).length(),this.ParseString.indexOf("</MappedDirectory>".toUpperCase()));
		}catch( StringIndexOutOfBoundsException se) {}

		try
		{
			fprop.m_cLocation=(new String(this.CopyString.substring(this.ParseString.indexOf("<Location>".toUpperCase()) + new String("<Location>".toUpperCase()).length(),this.ParseString.indexOf("</Location>".toUpperCase())))).charAt(0);
		}catch( StringIndexOutOfBoundsException se) {}

		try
		{
			fprop.m_strExpiryDateTime=this.CopyString.substring(this.ParseString.indexOf("<ExpiryDateTime>".toUpperCase()) + new String("<ExpiryDateTime>".toUpperCase()).length(),this.ParseString.indexOf("</ExpiryDateTime>".toUpperCase()));
		}catch( StringIndexOutOfBoundsException se) {}

		try
		{
			fprop.m_cVersionFlag=(new String(this.CopyString.substring(this.ParseString.indexOf("<VersionFlag>".toUpperCase()) + new String("<VersionFlag>".toUpperCase()).length(),this.ParseString.indexOf("</VersionFlag>".toUpperCase())))).charAt(0);
		}catch( StringIndexOutOfBoundsException se) {}

		try
		{
			fprop.m_strComment=this.CopyString.substring(this.ParseString.indexOf("<Comment>".toUpperCase()) + new String("<Comment>".toUpperCase()).length(),this.ParseString.indexOf("</Comment>".toUpperCase()));
		}catch( StringIndexOutOfBoundsException se) {}

		try
		{
			fprop.m_cFinalizedFlag=(new String(this.CopyString.substring(this.ParseString.indexOf("<FinalizedFlag>".toUpperCase()) + new String("<FinalizedFlag>".toUpperCase()).length(),this.ParseString.indexOf("</FinalizedFlag>".toUpperCase())))).charAt(0);
		}catch( StringIndexOutOfBoundsException se) {}

		try
		{
			fprop.m_strFinalizedBy=this.CopyString.substring(this.ParseString.indexOf("<FinalizedBy>".toUpperCase()) + new String("<FinalizedBy>".toUpperCase()).length(),this.ParseString.indexOf("</FinalizedBy>".toUpperCase()));
		}catch( StringIndexOutOfBoundsException se) {}

		try
		{
			fprop.m_strFinalizedDateTime=this.CopyString.substring(this.ParseString.indexOf("<FinalizedDateTime>".toUpperCase()) + new String("<FinalizedDateTime>".toUpperCase()).length(),this.ParseString.indexOf("</FinalizedDateTime>".toUpperCase()));
		}catch( StringIndexOutOfBoundsException se) {}

		try
		{
			fprop.m_strLoginUserRights=this.CopyString.substring(this.ParseString.indexOf("<LoginUserRights>".toUpperCase()) + new String("<LoginUserRights>".toUpperCase()).length(),this.ParseString.indexOf("</LoginUserRights>".toUpperCase()));
		}catch( StringIndexOutOfBoundsException se) {}

		try
		{
			fprop.m_cFillDataAlsoFlag=(new String(this.CopyString.substring(this.ParseString.indexOf("<FillDataAlsoFlag>".toUpperCase()) + new String("<FillDataAlsoFlag>".toUpperCase()).length(),this.ParseString.indexOf("</FillDataAlsoFlag>".toUpperCase())))).charAt(0);
		}catch( StringIndexOutOfBoundsException se) {}

		try
		{
			fprop.m_strACL=this.CopyString.substring(this.ParseString.indexOf("<ACL>".toUpperCase()) + new String("<ACL>".toUpperCase()).length(),this.ParseString.indexOf("</ACL>".toUpperCase()));
		}catch( StringIndexOutOfBoundsException se) {}

		try
		{
			fprop.m_cACLMoreFlag=(new String(this.CopyString.substring(this.ParseString.indexOf("<ACLMoreFlag>".toUpperCase()) + new String("<ACLMoreFlag>".toUpperCase()).length(),this.ParseString.indexOf("</ACLMoreFlag>".toUpperCase())))).charAt(0);
		}catch( StringIndexOutOfBoundsException se) {}
	
		// Each <Field> block becomes one entry in m_vFolderData.
		int FieldCount=this.getNoOfFields("Field");	

		if(FieldCount>0){
			//folder data
			int preend=0,ChkPoint=0;
			for(int ind=0;ind<FieldCount;ind++){
				StringBuffer value=new StringBuffer();
				// Endtag is the position just past this field's </Field>. For example, with preend
				// 0 and </FIELD> at 40, Endtag is 48. Child tags found at or after Endtag belong
				// to a later field and are skipped.
				int Endtag=this.ParseString.indexOf("</Field>".toUpperCase(),preend) + new String("</Field>".toUpperCase()).length();
				// IndexId is required. It is outside any try, so a missing or non-numeric id
				// throws out of the whole method.
				int Indexid=Integer.parseInt(this.CopyString.substring(this.ParseString.indexOf("<IndexId>".toUpperCase(),preend) + new String("<IndexId>".toUpperCase()).length(),this.ParseString.indexOf("</IndexId>".toUpperCase(),preend)));
	
				//indexname
				 
				try
				{
					// A missing child tag gives -1, which is also below Endtag. The substring then
					// throws, and the catch supplies the default instead.
					if(ParseString.indexOf("<IndexName>".toUpperCase(),preend)<Endtag)
					 value.append(this.CopyString.substring(this.ParseString.indexOf("<IndexName>".toUpperCase(),preend) + new String("<IndexName>".toUpperCase()).length(),this.ParseString.indexOf("</IndexName>".toUpperCase(),preend)));
				}
				catch( StringIndexOutOfBoundsException se)
				{
					value.append(" ");				
				}
				// The value is five parts joined by char 255: name, type, length, attribute,
				// value. Consumers split on this character, so the separators are appended even
				// when a part is empty.
				value.append((char)255);//separator
	
				//indextype
				try{
					if( this.ParseString.indexOf("<IndexType>".toUpperCase(),preend)<Endtag ){
						String temp1 =this.CopyString.substring(this.ParseString.indexOf("<IndexType>".toUpperCase(),preend) + new String("<IndexType>".toUpperCase()).length(),this.ParseString.indexOf("</IndexType>".toUpperCase(),preend));
						// An empty type becomes a single space, and a missing one becomes char 0.
						if( temp1.equals("")) {value.append(" ");}
						else value.append(temp1);
					
					 }
				}catch(StringIndexOutOfBoundsException se){value.append((char)0);}
				value.append((char)255); //separator
	
				//indexlen
				 
				try
				{
					 if( ParseString.indexOf("<IndexLength>".toUpperCase(),preend)<Endtag )value.append(this.CopyString.substring(this.ParseString.indexOf("<IndexLength>".toUpperCase(),preend) + new String("<IndexLength>".toUpperCase()).length(),this.ParseString.indexOf("</IndexLength>".toUpperCase(),preend)));
				}
				catch( StringIndexOutOfBoundsException se) 	{	value.append(0);	}
				value.append((char)255);//separator
	
				//indexatt
				 try
				 {
				 	if( this.ParseString.indexOf("<IndexAttribute>".toUpperCase(),preend)<Endtag )value.append(this.CopyString.substring(this.ParseString.indexOf("<IndexAttribute>".toUpperCase(),preend) + new String("<IndexAttribute>".toUpperCase()).length(),this.ParseString.indexOf("</IndexAttribute>".toUpperCase(),preend)));
				 }
				 catch( StringIndexOutOfBoundsException se) {value.append(0);}
				 value.append((char)255);//separator
	
				//indexvalue
				 
				try
				{
					if( this.ParseString.indexOf("<IndexValue>".toUpperCase(),preend)<Endtag )value.append(this.CopyString.substring(this.ParseString.indexOf("<IndexValue>".toUpperCase(),preend) + new String("<IndexValue>".toUpperCase()).length(),this.ParseString.indexOf("</IndexValue>".toUpperCase(),preend)));
				    else value.append("");
				}
				catch(StringIndexOutOfBoundsException se) {value.append("");}
	
				
				preend=this.ParseString.indexOf("</Field>".toUpperCase(),preend) + new String("</Field>".toUpperCase()).length();

				// Moves the search start past this field so the next pass reads the following
				// <Field> block.
				preend=Endtag;

				fprop.m_vFolderData.addElement(new JPDBIdValues(Indexid,value.toString()));
			}
		}	
		return fprop;
	}
	

	/**
	 *유저에 대한 정보를 구조체로 가져온다.
	 *@return JPDBUserProperty of JPDBUserProperty Structure
	 */
	public JPDBUserProperty getUserProperty()
	{
		// Each field is read on its own from the first matching tag pair in the whole string. A
		// failed field does not stop the others, and the same object is returned however many
		// fields were filled.
		JPDBUserProperty jpdbUserProperty = new JPDBUserProperty();

		try 
		{
			// If an opening or closing tag is missing, indexOf returns -1. The end index becomes
			// -1 (or the start overshoots the end), substring throws
			// StringIndexOutOfBoundsException, and the field keeps its default. A non-numeric
			// value throws NumberFormatException instead, and that is not caught here, so it
			// leaves the method.
			jpdbUserProperty.m_nUserIndex = Short.parseShort(CopyString.substring(ParseString.indexOf(new String("<UserIndex>").toUpperCase())+(new String("<UserIndex>").toUpperCase()).length(), ParseString.indexOf(new String("</UserIndex>").toUpperCase())));
		}
		catch( StringIndexOutOfBoundsException err) {}

		try 
		{
		jpdbUserProperty.m_strUserName = new String(CopyString.substring(ParseString.indexOf(new String("<Name>").toUpperCase())+(new String("<Name>").toUpperCase()).length(), ParseString.indexOf(new String("</Name>").toUpperCase())));
		}
		catch( StringIndexOutOfBoundsException err) {}

		try 
		{
		jpdbUserProperty.m_strPassword = new String(CopyString.substring(ParseString.indexOf(new String("<Password>").toUpperCase())+(new String("<Password>").toUpperCase()).length(), ParseString.indexOf(new String("</Password>").toUpperCase())));
		}
		catch( StringIndexOutOfBoundsException err) {}

		try 
		{
		jpdbUserProperty.m_strPersonalName = new String(CopyString.substring(ParseString.indexOf(new String("<PersonalName>").toUpperCase())+(new String("<PersonalName>").toUpperCase()).length(), ParseString.indexOf(new String("</PersonalName>").toUpperCase())));
		}
		catch( StringIndexOutOfBoundsException err) {}

		try 
		{
		jpdbUserProperty.m_strFamilyName = new String(CopyString.substring(ParseString.indexOf(new String("<FamilyName>").toUpperCase())+(new String("<FamilyName>").toUpperCase()).length(), ParseString.indexOf(new String("</FamilyName>").toUpperCase())));
		}
		catch( StringIndexOutOfBoundsException err) {}		

		try 
		{
		jpdbUserProperty.m_strCreatedDateTime = new String(CopyString.substring(ParseString.indexOf(new String("<CreationDateTime>").toUpperCase())+(new String("<CreationDateTime>").toUpperCase()).length(), ParseString.indexOf(new String("</CreationDateTime>").toUpperCase())));
		}
		catch( StringIndexOutOfBoundsException err) {}

		try 
		{
		jpdbUserProperty.m_strExpiryDateTime = new String(CopyString.substring(ParseString.indexOf(new String("<ExpiryDateTime>").toUpperCase())+(new String("<ExpiryDateTime>").toUpperCase()).length(), ParseString.indexOf(new String("</ExpiryDateTime>").toUpperCase())));
		}
		catch( StringIndexOutOfBoundsException err) {}	

		try 
		{
		jpdbUserProperty.m_strPrivileges = new String(CopyString.substring(ParseString.indexOf(new String("<Privileges>").toUpperCase())+(new String("<Privileges>").toUpperCase()).length(), ParseString.indexOf(new String("</Privileges>").toUpperCase())));
		}
		catch( StringIndexOutOfBoundsException err) {}

		try 
		{
		jpdbUserProperty.m_strComment = new String(CopyString.substring(ParseString.indexOf(new String("<Comment>").toUpperCase())+(new String("<Comment>").toUpperCase()).length(), ParseString.indexOf(new String("</Comment>").toUpperCase())));
		}
		catch( StringIndexOutOfBoundsException err) {}

		try 
		{
		jpdbUserProperty.m_nAccount = Integer.parseInt(CopyString.substring(ParseString.indexOf(new String("<Account>").toUpperCase())+(new String("<Account>").toUpperCase()).length(), ParseString.indexOf(new String("</Account>").toUpperCase())));
		}
		catch( StringIndexOutOfBoundsException err) {}

		try 
		{
		jpdbUserProperty.m_strDeletedDateTime = new String(CopyString.substring(ParseString.indexOf(new String("<DeletedDateTime>").toUpperCase())+(new String("<DeletedDateTime>").toUpperCase()).length(), ParseString.indexOf(new String("</DeletedDateTime>").toUpperCase())));
		}
		catch( StringIndexOutOfBoundsException err) {}

		try 
		{
		// An empty value between the tags makes charAt(0) throw StringIndexOutOfBoundsException,
		// which is caught, so m_cUserAlive keeps its default. Only the first character of a longer
		// value is stored.
		jpdbUserProperty.m_cUserAlive = (new String(CopyString.substring(ParseString.indexOf(new String("<UserAlive>").toUpperCase())+(new String("<UserAlive>").toUpperCase()).length(), ParseString.indexOf(new String("</UserAlive>").toUpperCase())))).charAt(0);
		}
		catch( StringIndexOutOfBoundsException err) {}

		try 
		{
		jpdbUserProperty.m_nUserInbox = Integer.parseInt(CopyString.substring(ParseString.indexOf(new String("<UserInbox>").toUpperCase())+(new String("<UserInbox>").toUpperCase()).length(), ParseString.indexOf(new String("</UserInbox>").toUpperCase())));
		}
		catch( StringIndexOutOfBoundsException err) {}

		try 
		{
		jpdbUserProperty.m_nUserSentItem = Integer.parseInt(CopyString.substring(ParseString.indexOf(new String("<UserSentItem>").toUpperCase())+(new String("<UserSentItem>").toUpperCase()).length(), ParseString.indexOf(new String("</UserSentItem>").toUpperCase())));
		}
		catch( StringIndexOutOfBoundsException err) {}

		try 
		{
		jpdbUserProperty.m_nUserTrash = Integer.parseInt(CopyString.substring(ParseString.indexOf(new String("<UserTrash>").toUpperCase())+(new String("<UserTrash>").toUpperCase()).length(), ParseString.indexOf(new String("</UserTrash>").toUpperCase())));
		}
		catch( StringIndexOutOfBoundsException err) {}

		return jpdbUserProperty;	
	}

	/**
	 *사용자 목록에 대한 정보를 가져온다.
	 *@return Vector
	 */
	public Vector getUserList(short sLength)
	{
		// A negative sLength makes the Vector constructor throw IllegalArgumentException. Zero
		// gives an empty Vector without entering the loop.
		Vector vector = new Vector(sLength);
		int nForIndex = 0;
		int nIndex = 0;
		int nTmp = 0;
		int nEnd = 0;

		// nIndex starts at the first <USER>. Every tag lookup in a record searches from here, so
		// it finds the first match at or after this record's start.
		nIndex = ParseString.indexOf(new String("<User>").toUpperCase(), nIndex);
		for(nForIndex=0;nForIndex<sLength;nForIndex++)
		{
			JPDBUserProperty jpdbUserProperty = new JPDBUserProperty();
			// nEnd is the offset just past this record's </USER>. For example, a closing tag at
			// offset 40 gives 40 + 7 = 47. If </USER> is absent, indexOf gives -1 and nEnd becomes
			// 6.
			nEnd = ParseString.indexOf(new String("</User>").toUpperCase(), nIndex) + (new String("</User>").toUpperCase()).length();
			
			try 
			{
			// The numeric fields have no nEnd guard. If this record lacks the tag, the value is
			// read from the next record that has it.
			jpdbUserProperty.m_nUserIndex = Short.parseShort(CopyString.substring(ParseString.indexOf(new String("<UserIndex>").toUpperCase(), nIndex)+(new String("<UserIndex>").toUpperCase()).length(), ParseString.indexOf(new String("</UserIndex>").toUpperCase(), nIndex)));
			}
			catch( StringIndexOutOfBoundsException err) {}

			try 
			{
			// The guard keeps a text field empty when its tag appears only in a later record.
			// Without it, a record lacking <NAME> would take the next record's name.
			if(ParseString.indexOf(new String("<Name>").toUpperCase(), nIndex)<nEnd)
			jpdbUserProperty.m_strUserName = new String(CopyString.substring(ParseString.indexOf(new String("<Name>").toUpperCase(), nIndex)+(new String("<Name>").toUpperCase()).length(), ParseString.indexOf(new String("</Name>").toUpperCase(), nIndex)));
			}
			catch( StringIndexOutOfBoundsException err) {}

			try 
			{
			if(ParseString.indexOf(new String("<Password>").toUpperCase(), nIndex)<nEnd)
			jpdbUserProperty.m_strPassword = new String(CopyString.substring(ParseString.indexOf(new String("<Password>").toUpperCase(), nIndex)+(new String("<Password>").toUpperCase()).length(), ParseString.indexOf(new String("</Password>").toUpperCase(), nIndex)));
			}
			catch( StringIndexOutOfBoundsException err) {}

			try 
			{
			if(ParseString.indexOf(new String("<PersonalName>").toUpperCase(), nIndex)<nEnd)
			jpdbUserProperty.m_strPersonalName = new String(CopyString.substring(ParseString.indexOf(new String("<PersonalName>").toUpperCase(), nIndex)+(new String("<PersonalName>").toUpperCase()).length(), ParseString.indexOf(new String("</PersonalName>").toUpperCase(), nIndex)));
			}
			catch( StringIndexOutOfBoundsException err) {}

			try 
			{
			if(ParseString.indexOf(new String("<FamilyName>").toUpperCase(), nIndex)<nEnd)
			jpdbUserProperty.m_strFamilyName = new String(CopyString.substring(ParseString.indexOf(new String("<FamilyName>").toUpperCase(), nIndex)+(new String("<FamilyName>").toUpperCase()).length(), ParseString.indexOf(new String("</FamilyName>").toUpperCase(), nIndex)));
			}
			catch( StringIndexOutOfBoundsException err) {}

			try 
			{
			if(ParseString.indexOf(new String("<CreationDateTime>").toUpperCase(), nIndex)<nEnd)
			jpdbUserProperty.m_strCreatedDateTime = new String(CopyString.substring(ParseString.indexOf(new String("<CreationDateTime>").toUpperCase(), nIndex)+(new String("<CreationDateTime>").toUpperCase()).length(), ParseString.indexOf(new String("</CreationDateTime>").toUpperCase(), nIndex)));
			}
			catch( StringIndexOutOfBoundsException err) {}

			try 
			{
			if(ParseString.indexOf(new String("<ExpiryDateTime>").toUpperCase(), nIndex)<nEnd)
			jpdbUserProperty.m_strExpiryDateTime = new String(CopyString.substring(ParseString.indexOf(new String("<ExpiryDateTime>").toUpperCase(), nIndex)+(new String("<ExpiryDateTime>").toUpperCase()).length(), ParseString.indexOf(new String("</ExpiryDateTime>").toUpperCase(), nIndex)));
			}
			catch( StringIndexOutOfBoundsException err) {}

			try 
			{
			if(ParseString.indexOf(new String("<Privileges>").toUpperCase(), nIndex)<nEnd)
			jpdbUserProperty.m_strPrivileges = new String(CopyString.substring(ParseString.indexOf(new String("<Privileges>").toUpperCase(), nIndex)+(new String("<Privileges>").toUpperCase()).length(), ParseString.indexOf(new String("</Privileges>").toUpperCase(), nIndex)));
			}
			catch( StringIndexOutOfBoundsException err) {}

			try 
			{
			if(ParseString.indexOf(new String("<Comment>").toUpperCase(), nIndex)<nEnd)
			jpdbUserProperty.m_strComment = new String(CopyString.substring(ParseString.indexOf(new String("<Comment>").toUpperCase(), nIndex)+(new String("<Comment>").toUpperCase()).length(), ParseString.indexOf(new String("</Comment>").toUpperCase(), nIndex)));
			}
			catch( StringIndexOutOfBoundsException err) {}

			try 
			{
			// Same rule as the index field: no nEnd guard. A non-numeric value throws
			// NumberFormatException out of the method.
			jpdbUserProperty.m_nAccount = Integer.parseInt(CopyString.substring(ParseString.indexOf(new String("<Account>").toUpperCase(), nIndex)+(new String("<Account>").toUpperCase()).length(), ParseString.indexOf(new String("</Account>").toUpperCase(), nIndex)));
			}
			catch( StringIndexOutOfBoundsException err) {}

			try 
			{
			if(ParseString.indexOf(new String("<DeletedDateTime>").toUpperCase(), nIndex)<nEnd)
			jpdbUserProperty.m_strDeletedDateTime = new String(CopyString.substring(ParseString.indexOf(new String("<DeletedDateTime>").toUpperCase(), nIndex)+(new String("<DeletedDateTime>").toUpperCase()).length(), ParseString.indexOf(new String("</DeletedDateTime>").toUpperCase(), nIndex)));
			}
			catch( StringIndexOutOfBoundsException err) {}

			try 
			{
			if(ParseString.indexOf(new String("<UserAlive>").toUpperCase(), nIndex)<nEnd)
			jpdbUserProperty.m_cUserAlive = (new String(CopyString.substring(ParseString.indexOf(new String("<UserAlive>").toUpperCase(), nIndex)+(new String("<UserAlive>").toUpperCase()).length(), ParseString.indexOf(new String("</UserAlive>").toUpperCase(), nIndex)))).charAt(0);
			}
			catch( StringIndexOutOfBoundsException err) {}

			try 
			{
			jpdbUserProperty.m_nUserInbox = Integer.parseInt(CopyString.substring(ParseString.indexOf(new String("<UserInbox>").toUpperCase(), nIndex)+(new String("<UserInbox>").toUpperCase()).length(), ParseString.indexOf(new String("</UserInbox>").toUpperCase(), nIndex)));
			}
			catch( StringIndexOutOfBoundsException err) {}

			try 
			{
			jpdbUserProperty.m_nUserSentItem = Integer.parseInt(CopyString.substring(ParseString.indexOf(new String("<UserSentItem>").toUpperCase(), nIndex)+(new String("<UserSentItem>").toUpperCase()).length(), ParseString.indexOf(new String("</UserSentItem>").toUpperCase(), nIndex)));
			}
			catch( StringIndexOutOfBoundsException err) {}

			try 
			{
			jpdbUserProperty.m_nUserTrash = Integer.parseInt(CopyString.substring(ParseString.indexOf(new String("<UserTrash>").toUpperCase(), nIndex)+(new String("<UserTrash>").toUpperCase()).length(), ParseString.indexOf(new String("</UserTrash>").toUpperCase(), nIndex)));
			}
			catch( StringIndexOutOfBoundsException err) {}

			// The next record's search begins right after this record's closing tag. The loop runs
			// exactly sLength times even if fewer records exist. Once no closing tag remains, each
			// later entry gets the fields found after the last reached offset, or defaults.
			nIndex = nEnd; 
			// An entry is added on every pass, so the Vector always ends with sLength elements,
			// including any whose fields all failed.
			vector.addElement(jpdbUserProperty);
		}
		return vector;
	}

	/**
	 *그룹에 대한 정보를 구조체로 가져온다.
	 *@return jpdbGroupProperty of JPDBGroupProperty Structure
	 */
	public JPDBGroupProperty getGroupProperty()
	{
		// Group fields follow the same rules as getUserProperty: first match in the whole string,
		// per-field fallback to the default, and NumberFormatException not caught.
		JPDBGroupProperty jpdbGroupProperty = new JPDBGroupProperty();

		try 
		{
			jpdbGroupProperty.m_nGroupIndex = Short.parseShort(CopyString.substring(ParseString.indexOf(new String("<GroupIndex>").toUpperCase())+(new String("<GroupIndex>").toUpperCase()).length(), ParseString.indexOf(new String("</GroupIndex>").toUpperCase())));
		}
		catch( StringIndexOutOfBoundsException err) {}

		try 
		{
			jpdbGroupProperty.m_nMainGroupIndex = Short.parseShort(CopyString.substring(ParseString.indexOf(new String("<MainGroupIndex>").toUpperCase())+(new String("<MainGroupIndex>").toUpperCase()).length(), ParseString.indexOf(new String("</MainGroupIndex>").toUpperCase())));
		}
		catch( StringIndexOutOfBoundsException err) {}
		

		try 
		{
		jpdbGroupProperty.m_strGroupName = new String(CopyString.substring(ParseString.indexOf(new String("<GroupName>").toUpperCase())+(new String("<GroupName>").toUpperCase()).length(), ParseString.indexOf(new String("</GroupName>").toUpperCase())));
		}
		catch( StringIndexOutOfBoundsException err) {}

		try 
		{
		jpdbGroupProperty.m_strCreatedDateTime = new String(CopyString.substring(ParseString.indexOf(new String("<CreationDateTime>").toUpperCase())+(new String("<CreationDateTime>").toUpperCase()).length(), ParseString.indexOf(new String("</CreationDateTime>").toUpperCase())));
		}
		catch( StringIndexOutOfBoundsException err) {}

		try 
		{
		jpdbGroupProperty.m_strExpiryDateTime = new String(CopyString.substring(ParseString.indexOf(new String("<ExpiryDateTime>").toUpperCase())+(new String("<ExpiryDateTime>").toUpperCase()).length(), ParseString.indexOf(new String("</ExpiryDateTime>").toUpperCase())));
		}
		catch( StringIndexOutOfBoundsException err) {}

		try 
		{
		jpdbGroupProperty.m_strPrivileges = new String(CopyString.substring(ParseString.indexOf(new String("<Privileges>").toUpperCase())+(new String("<Privileges>").toUpperCase()).length(), ParseString.indexOf(new String("</Privileges>").toUpperCase())));
		}		
		catch( StringIndexOutOfBoundsException err) {}

		try 
		{
		jpdbGroupProperty.m_nOwnerIndex = Short.parseShort(CopyString.substring(ParseString.indexOf(new String("<OwnerIndex>").toUpperCase())+(new String("<OwnerIndex>").toUpperCase()).length(), ParseString.indexOf(new String("</OwnerIndex>").toUpperCase())));
		}
		catch( StringIndexOutOfBoundsException err) {}

		try 
		{
		jpdbGroupProperty.m_strOwnerName = new String(CopyString.substring(ParseString.indexOf(new String("<OwnerName>").toUpperCase())+(new String("<OwnerName>").toUpperCase()).length(), ParseString.indexOf(new String("</OwnerName>").toUpperCase())));
		}		
		catch( StringIndexOutOfBoundsException err) {}

		try 
		{
		jpdbGroupProperty.m_strComment = new String(CopyString.substring(ParseString.indexOf(new String("<Comment>").toUpperCase())+(new String("<Comment>").toUpperCase()).length(), ParseString.indexOf(new String("</Comment>").toUpperCase())));
		}
		catch( StringIndexOutOfBoundsException err) {}
		
		return jpdbGroupProperty;
	}

	/**
	 *그룹 목록에 대한 정보를 가져온다.
	 *@return Vector
	 */
	public Vector getGroupList(short sLength)
	{
		// A negative sLength throws IllegalArgumentException here. The result always holds sLength
		// entries.
		Vector vector = new Vector(sLength);
		int nForIndex = 0;
		int nIndex = 0;
		int nTmp = 0;
		int nBegin = 0; 
		int nEnd = 0;
		nIndex = ParseString.indexOf(new String("<Group>").toUpperCase(), nIndex);
		for(nForIndex=0;nForIndex<sLength;nForIndex++)
		{
			JPDBGroupProperty jpdbGroupProperty = new JPDBGroupProperty();
			// nEnd is the offset just past this group's </GROUP>. It bounds the guarded text
			// fields so they do not read from the next group.
			nEnd = ParseString.indexOf(new String("</Group>").toUpperCase(), nIndex) + (new String("</Group>").toUpperCase()).length();

			try 
			{
				// The index fields are not checked against nEnd, so a group lacking the tag takes
				// the value from a later group.
				jpdbGroupProperty.m_nGroupIndex = Short.parseShort(CopyString.substring(ParseString.indexOf(new String("<GroupIndex>").toUpperCase(), nIndex)+(new String("<GroupIndex>").toUpperCase()).length(), ParseString.indexOf(new String("</GroupIndex>").toUpperCase(),nIndex)));
			}
			catch( StringIndexOutOfBoundsException err) {}
			
			try 
			{
				jpdbGroupProperty.m_nMainGroupIndex = Short.parseShort(CopyString.substring(ParseString.indexOf(new String("<MainGroupIndex>").toUpperCase(), nIndex)+(new String("<MainGroupIndex>").toUpperCase()).length(), ParseString.indexOf(new String("</MainGroupIndex>").toUpperCase(),nIndex)));
			}
			catch( StringIndexOutOfBoundsException err) {}
			
			try 
			{
			// Text fields are filled only if their opening tag starts before nEnd, that is, inside
			// this group.
			if(ParseString.indexOf(new String("<GroupName>").toUpperCase(), nIndex)<nEnd)
			jpdbGroupProperty.m_strGroupName = new String(CopyString.substring(ParseString.indexOf(new String("<GroupName>").toUpperCase(), nIndex)+(new String("<GroupName>").toUpperCase()).length(), ParseString.indexOf(new String("</GroupName>").toUpperCase(), nIndex)));
			}
			catch( StringIndexOutOfBoundsException err) {}
		
			try 
			{
			if(ParseString.indexOf(new String("<CreationDateTime>").toUpperCase(), nIndex)<nEnd)
			jpdbGroupProperty.m_strCreatedDateTime = new String(CopyString.substring(ParseString.indexOf(new String("<CreationDateTime>").toUpperCase(), nIndex)+(new String("<CreationDateTime>").toUpperCase()).length(), ParseString.indexOf(new String("</CreationDateTime>").toUpperCase(), nIndex)));
			}
			catch( StringIndexOutOfBoundsException err) {}
			
			try 
			{
			if(ParseString.indexOf(new String("<ExpiryDateTime>").toUpperCase(), nIndex)<nEnd)
			jpdbGroupProperty.m_strExpiryDateTime = new String(CopyString.substring(ParseString.indexOf(new String("<ExpiryDateTime>").toUpperCase(), nIndex)+(new String("<ExpiryDateTime>").toUpperCase()).length(), ParseString.indexOf(new String("</ExpiryDateTime>").toUpperCase(), nIndex)));
			}
			catch( StringIndexOutOfBoundsException err) {}

			try 
			{
			if(ParseString.indexOf(new String("<Privileges>").toUpperCase(), nIndex)<nEnd)
			jpdbGroupProperty.m_strPrivileges = new String(CopyString.substring(ParseString.indexOf(new String("<Privileges>").toUpperCase(), nIndex)+(new String("<Privileges>").toUpperCase()).length(), ParseString.indexOf(new String("</Privileges>").toUpperCase(), nIndex)));
			}		
			catch( StringIndexOutOfBoundsException err) {}

			try 
			{
				jpdbGroupProperty.m_nOwnerIndex = Short.parseShort(CopyString.substring(ParseString.indexOf(new String("<OwnerIndex>").toUpperCase(), nIndex)+(new String("<OwnerIndex>").toUpperCase()).length(), ParseString.indexOf(new String("</OwnerIndex>").toUpperCase(),nIndex)));
			}
			catch( StringIndexOutOfBoundsException err) {}
			
			try 
			{
			if(ParseString.indexOf(new String("<OwnerName>").toUpperCase(), nIndex)<nEnd)
			jpdbGroupProperty.m_strOwnerName = new String(CopyString.substring(ParseString.indexOf(new String("<OwnerName>").toUpperCase(), nIndex)+(new String("<OwnerName>").toUpperCase()).length(), ParseString.indexOf(new String("</OwnerName>").toUpperCase(), nIndex)));
			}		
			catch( StringIndexOutOfBoundsException err) {}
			
			try 
			{
			if(ParseString.indexOf(new String("<Comment>").toUpperCase(), nIndex)<nEnd)
			jpdbGroupProperty.m_strComment = new String(CopyString.substring(ParseString.indexOf(new String("<Comment>").toUpperCase(), nIndex)+(new String("<Comment>").toUpperCase()).length(), ParseString.indexOf(new String("</Comment>").toUpperCase(), nIndex)));
			}
			catch( StringIndexOutOfBoundsException err) {}
			// The search continues after this group's closing tag. Records must appear in order,
			// each closed before the next one begins.
			nIndex = nEnd; 
			vector.addElement(jpdbGroupProperty);
		}
		return vector;
	}


	/**
	 * This Method parses the XML string for the Cabinet Property information.
	 * @return the JPDBCabinetProperty object of the parsed information.
	 */
	public JPDBCabinetProperty getCabinetProperty()
	{
		// Every tag lookup below finds the upper-cased tag in ParseString and cuts the value from
		// CopyString at the same positions, so both strings must hold the same text with equal
		// lengths and aligned characters. If they differ, the offsets point at the wrong
		// characters.
		JPDBCabinetProperty objCabinetProperty = new JPDBCabinetProperty();
		
		// When a tag is absent, indexOf gives -1, so the end offset is -1 and substring throws
		// StringIndexOutOfBoundsException. The catch leaves the field at whatever the new object
		// already holds. For example, with "<CABINETNAME>" missing, the start is -1 + 13 = 12 and
		// the end is -1, which throws.
		try
		{objCabinetProperty.m_strCabinetName   = new String(CopyString.substring(ParseString.indexOf(("<CabinetName>".toUpperCase())) + (new String("<CabinetName>".toUpperCase()).length() ), ParseString.indexOf(("</CabinetName>".toUpperCase())) ));}
		catch(StringIndexOutOfBoundsException e){}
		// charAt(0) on an empty value, as in "<CabinetType></CabinetType>", also throws
		// StringIndexOutOfBoundsException and is swallowed by the same catch. Only the first
		// character of a longer value is kept.
		try
		{objCabinetProperty.m_cCabinetType	   = (new String(CopyString.substring(ParseString.indexOf(("<CabinetType>".toUpperCase())) + (new String("<CabinetType>".toUpperCase()).length() ), ParseString.indexOf(("</CabinetType>".toUpperCase())) ))).charAt(0);}
		catch(StringIndexOutOfBoundsException e){}
		// Only index errors are caught here. A value that is present but not numeric throws
		// NumberFormatException out of this method, and the fields set so far are lost with the
		// object.
		try
		{objCabinetProperty.m_nSecurityLevel   = Integer.parseInt( CopyString.substring(ParseString.indexOf(("<SecurityLevel>".toUpperCase())) + (new String("<SecurityLevel>".toUpperCase()).length() ), ParseString.indexOf(("</SecurityLevel>".toUpperCase()))) );}
		catch(StringIndexOutOfBoundsException e){}
		try
		{objCabinetProperty.m_cVersionFlag     = (new String(CopyString.substring(ParseString.indexOf(("<VersionFlag>".toUpperCase())) + (new String("<VersionFlag>".toUpperCase()).length() ), ParseString.indexOf(("</VersionFlag>".toUpperCase())) ))).charAt(0);}
		catch(StringIndexOutOfBoundsException e){}
		// Integer.parseInt accepts only values in the int range. A longer number throws
		// NumberFormatException out of this method.
		try
		{objCabinetProperty.m_nImageVolumeIndex= Integer.parseInt( CopyString.substring(ParseString.indexOf(("<ImageVolumeIndex>".toUpperCase())) + (new String("<ImageVolumeIndex>".toUpperCase()).length() ), ParseString.indexOf(("</ImageVolumeIndex>".toUpperCase()))) );}
		catch(StringIndexOutOfBoundsException e){}
		try
		{objCabinetProperty.m_strCreatedDateTime= new String(CopyString.substring(ParseString.indexOf(("<CreationDateTime>".toUpperCase())) + (new String("<CreationDateTime>".toUpperCase()).length() ), ParseString.indexOf(("</CreationDateTime>".toUpperCase()))) );}
		catch(StringIndexOutOfBoundsException e){}
		try
		{objCabinetProperty.m_strLoginUserRights= new String(CopyString.substring(ParseString.indexOf(("<LoginUserRights>".toUpperCase())) + (new String("<LoginUserRights>".toUpperCase()).length() ), ParseString.indexOf(("</LoginUserRights>".toUpperCase())) ));}
		catch(StringIndexOutOfBoundsException e){}
		try
		{objCabinetProperty.m_strFTSDatabasePath= new String(CopyString.substring(ParseString.indexOf(("<FTSDatabasePath>".toUpperCase())) + (new String("<FTSDatabasePath>".toUpperCase()).length() ), ParseString.indexOf(("</FTSDatabasePath>".toUpperCase())) ));}
		catch(StringIndexOutOfBoundsException e){}
		try
		{objCabinetProperty.m_cCabinetLockFlag   = (new String(CopyString.substring(ParseString.indexOf(("<CabinetLockFlag>".toUpperCase())) + (new String("<CabinetLockFlag>".toUpperCase()).length() ), ParseString.indexOf(("</CabinetLockFlag>".toUpperCase())) ))).charAt(0); }
		catch(StringIndexOutOfBoundsException e){}
		try
		{objCabinetProperty.m_strLockByUser= new String(CopyString.substring(ParseString.indexOf(("<LockByUser>".toUpperCase())) + (new String("<LockByUser>".toUpperCase()).length() ), ParseString.indexOf(("</LockByUser>".toUpperCase())) ));}
		catch(StringIndexOutOfBoundsException e){}
		// Short.parseShort accepts only values from -32768 to 32767. A value outside that range,
		// or a non-number, throws NumberFormatException to the caller.
		try
		{objCabinetProperty.m_nLoginUserIndex= Short.parseShort( CopyString.substring(ParseString.indexOf(("<LoginUserIndex>".toUpperCase())) + (new String("<LoginUserIndex>".toUpperCase()).length() ), ParseString.indexOf(("</LoginUserIndex>".toUpperCase()))) );}
		catch(StringIndexOutOfBoundsException e){}
		try
		{objCabinetProperty.m_strPrivileges= new String(CopyString.substring(ParseString.indexOf(("<Privileges>".toUpperCase())) + (new String("<Privileges>".toUpperCase()).length() ), ParseString.indexOf(("</Privileges>".toUpperCase())) ));}
		catch(StringIndexOutOfBoundsException e){}
		
		// The object is returned even when no tag was found, so absent fields cannot be told apart
		// from fields whose value equals the object's starting value.
		return objCabinetProperty;		
	}

	/**
	 * This Method parses the XML string for the VersionProperty information.
	 * @return the JPDBVersionProperty object of the parsed information.
	 */
	public JPDBVersionProperty getVersionProperty()
	{
		// Only the first occurrence of each tag is read. If the text holds several versions, this
		// method reports the first one.
		JPDBVersionProperty objVersionProperty = new JPDBVersionProperty();

		// These two fields have no try block, so a missing DocumentIndex or ParentFolderIndex tag
		// throws StringIndexOutOfBoundsException out of this method.
		objVersionProperty.m_nDocIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf(("<DocumentIndex>".toUpperCase())) + (new String("<DocumentIndex>".toUpperCase()).length() ), ParseString.indexOf(("</DocumentIndex>".toUpperCase())))  );
		objVersionProperty.m_nParentFolderIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf(("<ParentFolderIndex>".toUpperCase())) + (new String("<ParentFolderIndex>".toUpperCase()).length() ), ParseString.indexOf(("</ParentFolderIndex>".toUpperCase())) ) );
		// A non-numeric VersionNo makes the BigDecimal constructor throw NumberFormatException,
		// which is not caught here.
		try
		{objVersionProperty.m_bdVersionNo = new BigDecimal(CopyString.substring(ParseString.indexOf(("<VersionNo>".toUpperCase())) + (new String("<VersionNo>".toUpperCase()).length() ), ParseString.indexOf(("</VersionNo>".toUpperCase()))) );}
		catch(StringIndexOutOfBoundsException e){}
		try
		{objVersionProperty.m_strVersionComment = new String(CopyString.substring(ParseString.indexOf(("<VersionComment>".toUpperCase())) + (new String("<VersionComment>".toUpperCase()).length() ), ParseString.indexOf(("</VersionComment>".toUpperCase())) ));}
		catch(StringIndexOutOfBoundsException e){}
		try
		{objVersionProperty.m_strCreationDateTime = new String(CopyString.substring(ParseString.indexOf(("<CreationDateTime>".toUpperCase())) + (new String("<CreationDateTime>".toUpperCase()).length() ), ParseString.indexOf(("</CreationDateTime>".toUpperCase())) ));}
		catch(StringIndexOutOfBoundsException e){}
		try
		{objVersionProperty.m_strName = new String(CopyString.substring(ParseString.indexOf(("<Name>".toUpperCase())) + (new String("<Name>".toUpperCase()).length() ), ParseString.indexOf(("</Name>".toUpperCase())) ));}
		catch(StringIndexOutOfBoundsException e){}
		try
		{objVersionProperty.m_strOwner = new String(CopyString.substring(ParseString.indexOf(("<Owner>".toUpperCase())) + (new String("<Owner>".toUpperCase()).length() ), ParseString.indexOf(("</Owner>".toUpperCase())) ));}
		catch(StringIndexOutOfBoundsException e){}
		try
		{objVersionProperty.m_strCreatedByUser = new String(CopyString.substring(ParseString.indexOf(("<CreatedByUser>".toUpperCase())) + (new String("<CreatedByUser>".toUpperCase()).length() ), ParseString.indexOf(("</CreatedByUser>".toUpperCase())) ));}
		catch(StringIndexOutOfBoundsException e){}
		
		// str stays empty when ISIndex is absent. The tokenizer then yields no tokens, and both
		// index fields keep their starting values.
		String str="";
		try{str = CopyString.substring(ParseString.indexOf(("<ISIndex>".toUpperCase())) + (new String("<ISIndex>".toUpperCase()).length() ), ParseString.indexOf(("</ISIndex>".toUpperCase())) );}
		catch(StringIndexOutOfBoundsException e){}		
		try                     
		{
			// ISIndex holds two numbers joined by '#'. For example, "12#3" gives image index 12
			// and volume index 3. "12" alone sets only the image index, and empty parts such as
			// "#3" are skipped by the tokenizer, so 3 would become the image index.
			StringTokenizer strToken = new StringTokenizer(str,"#");
			if(strToken.hasMoreTokens())
				objVersionProperty.m_nImageIndex = Integer.parseInt( strToken.nextToken() );					

			if(strToken.hasMoreTokens())
				objVersionProperty.m_nVolumeIndex= Integer.parseInt( strToken.nextToken() );
		}
		catch(NumberFormatException e){}
		
		try
		{objVersionProperty.m_strCreatedByAppName = new String(CopyString.substring(ParseString.indexOf(("<CreatedByAppName>".toUpperCase())) + (new String("<CreatedByAppName>".toUpperCase()).length() ), ParseString.indexOf(("</CreatedByAppName>".toUpperCase())) ));}
		catch(StringIndexOutOfBoundsException e){}
		try
		{objVersionProperty.m_nDocumentSize = Integer.parseInt(CopyString.substring(ParseString.indexOf(("<DocumentSize>".toUpperCase())) + (new String("<DocumentSize>".toUpperCase()).length() ), ParseString.indexOf(("</DocumentSize>".toUpperCase())) ) );		}
		catch(StringIndexOutOfBoundsException e){}
		try
		{objVersionProperty.m_nNoOfPages = Integer.parseInt(CopyString.substring(ParseString.indexOf(("<NoOfPages>".toUpperCase())) + (new String("<NoOfPages>".toUpperCase()).length() ), ParseString.indexOf(("</NoOfPages>".toUpperCase())) ) );		}
		catch(StringIndexOutOfBoundsException e){}
		try
		{objVersionProperty.m_nLockByUser = Short.parseShort(CopyString.substring(ParseString.indexOf(("<LockByUser>".toUpperCase())) + (new String("<LockByUser>".toUpperCase()).length() ), ParseString.indexOf(("</LockByUser>".toUpperCase())) ) );}
		catch(StringIndexOutOfBoundsException e){}
		try
		{objVersionProperty.m_cLockFlag   = (new String(CopyString.substring(ParseString.indexOf(("<LockFlag>".toUpperCase())) + (new String("<LockFlag>".toUpperCase()).length() ), ParseString.indexOf(("</LockFlag>".toUpperCase())) ))).charAt(0); }
		catch(StringIndexOutOfBoundsException e){}
		
		// Annotation groups and attachments are counted over the whole text and then parsed from
		// offset 0.
		objVersionProperty.m_vAnnotationList = getAnnotationGroupList( (short)getNoOfFields("AnnotationGroup") , 0 );		
		objVersionProperty.m_vAttachmentList = getAttachment( (short)getNoOfFields("Attachment") , 0 );

		return objVersionProperty;		
	}

	/**
	 * This Method parses the XML string for a list of VersionProperty information.
	 * @return a Vector of JPDBVersionProperty objects of the parsed information.
	 */
	public Vector getVersionList(short p_NoOFRecords)
	{
		// p_NoOFRecords sets both the initial Vector capacity and the number of <VERSION> blocks
		// read. Each block is parsed starting where the previous one ended.
		Vector VersionList = new Vector(p_NoOFRecords);
		int FirstIndexOfVersion,FirstIndexOfVersionEnd ,FirstIndexOfVersionEnd2;//indices for keeping track of Version & if it has any annotation.
		FirstIndexOfVersion = ParseString.indexOf(("<Version>".toUpperCase()),0);	//get the first index to version

		for(short index = 0; index < p_NoOFRecords; index++)
		{
			//indicates the end of selecting a version.
			FirstIndexOfVersionEnd = ParseString.indexOf( ("</Version>".toUpperCase()), FirstIndexOfVersion) + (new String("</Version>".toUpperCase()).length() );			

			JPDBVersionProperty objVersionProperty = new JPDBVersionProperty();
			// Each search starts at the current block's opening tag, so it finds the first such
			// tag at or after this version. A missing tag throws out of this method, because there
			// is no try block here.
			objVersionProperty.m_nDocIndex = Integer.parseInt( CopyString.substring(ParseString.indexOf(("<DocumentIndex>".toUpperCase()), FirstIndexOfVersion) + (new String("<DocumentIndex>".toUpperCase()).length() ), ParseString.indexOf(("</DocumentIndex>".toUpperCase()), FirstIndexOfVersion))  );
			objVersionProperty.m_nParentFolderIndex = Integer.parseInt( CopyString.substring(ParseString.indexOf(("<ParentFolderIndex>".toUpperCase()), FirstIndexOfVersion) + (new String("<ParentFolderIndex>".toUpperCase()).length() ), ParseString.indexOf(("</ParentFolderIndex>".toUpperCase()), FirstIndexOfVersion)) );

			try
			{objVersionProperty.m_bdVersionNo = new BigDecimal( CopyString.substring(ParseString.indexOf(("<VersionNo>".toUpperCase()), FirstIndexOfVersion) + (new String("<VersionNo>".toUpperCase()).length() ), ParseString.indexOf(("</VersionNo>".toUpperCase()), FirstIndexOfVersion)));}
			catch(StringIndexOutOfBoundsException e){}

			// Checking that the opening tag lies before the block end keeps a later version's
			// comment from being read into this one.
			try
			{if(ParseString.indexOf(("<VersionComment>".toUpperCase()), FirstIndexOfVersion) < FirstIndexOfVersionEnd)
				objVersionProperty.m_strVersionComment = new String(CopyString.substring(ParseString.indexOf(("<VersionComment>".toUpperCase()), FirstIndexOfVersion) + (new String("<VersionComment>".toUpperCase()).length() ), ParseString.indexOf(("</VersionComment>".toUpperCase()), FirstIndexOfVersion) ));}
			catch(StringIndexOutOfBoundsException e){}

			try
			{if(ParseString.indexOf(("<CreationDateTime>".toUpperCase()), FirstIndexOfVersion) < FirstIndexOfVersionEnd )
				objVersionProperty.m_strCreationDateTime = new String(CopyString.substring(ParseString.indexOf(("<CreationDateTime>".toUpperCase()), FirstIndexOfVersion) + (new String("<CreationDateTime>".toUpperCase()).length() ), ParseString.indexOf(("</CreationDateTime>".toUpperCase()), FirstIndexOfVersion) ));}
			catch(StringIndexOutOfBoundsException e){}

			try
			{if(ParseString.indexOf(("<Name>".toUpperCase()), FirstIndexOfVersion) < FirstIndexOfVersionEnd )
				objVersionProperty.m_strName = new String(CopyString.substring(ParseString.indexOf(("<Name>".toUpperCase()), FirstIndexOfVersion) + (new String("<Name>".toUpperCase()).length() ), ParseString.indexOf(("</Name>".toUpperCase()), FirstIndexOfVersion) ));}
			catch(StringIndexOutOfBoundsException e){}

			try
			{if(ParseString.indexOf(("<Owner>".toUpperCase()), FirstIndexOfVersion) < FirstIndexOfVersionEnd)
				objVersionProperty.m_strOwner = new String(CopyString.substring(ParseString.indexOf(("<Owner>".toUpperCase()), FirstIndexOfVersion) + (new String("<Owner>".toUpperCase()).length() ), ParseString.indexOf(("</Owner>".toUpperCase()), FirstIndexOfVersion) ));}
			catch(StringIndexOutOfBoundsException e){}

			try
			{if(ParseString.indexOf(("<CreatedByUser>".toUpperCase()), FirstIndexOfVersion) < FirstIndexOfVersionEnd)
				objVersionProperty.m_strCreatedByUser = new String(CopyString.substring(ParseString.indexOf(("<CreatedByUser>".toUpperCase()), FirstIndexOfVersion) + (new String("<CreatedByUser>".toUpperCase()).length() ), ParseString.indexOf(("</CreatedByUser>".toUpperCase()), FirstIndexOfVersion) ));}
			catch(StringIndexOutOfBoundsException e){}
			
			// The same '#'-separated pair as in getVersionProperty, read only when ISIndex lies
			// inside this block.
			String str="";
			try
			{if(ParseString.indexOf(("<ISIndex>".toUpperCase()), FirstIndexOfVersion) < FirstIndexOfVersionEnd)
				str = CopyString.substring(ParseString.indexOf(("<ISIndex>".toUpperCase()), FirstIndexOfVersion) + (new String("<ISIndex>".toUpperCase()).length() ), ParseString.indexOf(("</ISIndex>".toUpperCase()), FirstIndexOfVersion) );}
			catch(StringIndexOutOfBoundsException e){}
			
			try
			{
				StringTokenizer strToken = new StringTokenizer(str,"#");

				if(strToken.hasMoreTokens())
					objVersionProperty.m_nImageIndex = Integer.parseInt( strToken.nextToken() );
			
			
				if(strToken.hasMoreTokens())
					objVersionProperty.m_nVolumeIndex= Integer.parseInt( strToken.nextToken() );
			}
			catch(NumberFormatException e){}

			try
			{if(ParseString.indexOf(("<CreatedByAppName>".toUpperCase()), FirstIndexOfVersion) < FirstIndexOfVersionEnd)
				objVersionProperty.m_strCreatedByAppName = new String(CopyString.substring(ParseString.indexOf(("<CreatedByAppName>".toUpperCase()), FirstIndexOfVersion) + (new String("<CreatedByAppName>".toUpperCase()).length() ), ParseString.indexOf(("</CreatedByAppName>".toUpperCase()), FirstIndexOfVersion) ));}
			catch(StringIndexOutOfBoundsException e){}
			// DocumentSize, NoOfPages, LockByUser and LockFlag have no block-end check, so their
			// first occurrence at or after this version's start is used.
			try
			{objVersionProperty.m_nDocumentSize = Integer.parseInt(CopyString.substring(ParseString.indexOf(("<DocumentSize>".toUpperCase()), FirstIndexOfVersion) + (new String("<DocumentSize>".toUpperCase()).length() ), ParseString.indexOf(("</DocumentSize>".toUpperCase()), FirstIndexOfVersion) ) );		}
			catch(StringIndexOutOfBoundsException e){}
			try
			{objVersionProperty.m_nNoOfPages = Integer.parseInt(CopyString.substring(ParseString.indexOf(("<NoOfPages>".toUpperCase()), FirstIndexOfVersion) + (new String("<NoOfPages>".toUpperCase()).length() ), ParseString.indexOf(("</NoOfPages>".toUpperCase()), FirstIndexOfVersion) ) );		}
			catch(StringIndexOutOfBoundsException e){}
			try
			{objVersionProperty.m_nLockByUser = Short.parseShort(CopyString.substring(ParseString.indexOf(("<LockByUser>".toUpperCase()), FirstIndexOfVersion) + (new String("<LockByUser>".toUpperCase()).length() ), ParseString.indexOf(("</LockByUser>".toUpperCase()), FirstIndexOfVersion) ) );}
			catch(StringIndexOutOfBoundsException e){}
			try
			{objVersionProperty.m_cLockFlag   = (new String(CopyString.substring(ParseString.indexOf(("<LockFlag>".toUpperCase()), FirstIndexOfVersion) + (new String("<LockFlag>".toUpperCase()).length() ), ParseString.indexOf(("</LockFlag>".toUpperCase()), FirstIndexOfVersion) ))).charAt(0); }
			catch(StringIndexOutOfBoundsException e){}
		
			FirstIndexOfVersionEnd = FirstIndexOfVersionEnd2 = FirstIndexOfVersionEnd;
		
			// Annotation groups and attachments are counted only between this version's start and
			// the offset past its closing tag.
			objVersionProperty.m_vAnnotationList = getAnnotationGroupList( (short)getNoOfFields("AnnotationGroup", FirstIndexOfVersion, FirstIndexOfVersionEnd2) , FirstIndexOfVersionEnd); 
			objVersionProperty.m_vAttachmentList = getAttachment( (short)getNoOfFields("Attachment", FirstIndexOfVersion, FirstIndexOfVersionEnd2), FirstIndexOfVersionEnd );
			// The next search starts just past this version's closing tag, so each iteration moves
			// forward through the text.
			FirstIndexOfVersion = 	FirstIndexOfVersionEnd;
			VersionList.addElement(objVersionProperty);
		}			

		return VersionList;		
	}

	/**
	 * This Method parses the XML string for the KeywordProperty information.
	 * @return the JPDBKeywordProperty object of the parsed information.
	 */
	public JPDBKeywordProperty getKeywordProperty()
	{
		JPDBKeywordProperty objKeywordProperty = new JPDBKeywordProperty();
		// The same tag lookup as above: a missing tag keeps the starting value, while a
		// non-numeric value throws NumberFormatException to the caller.
		try
		{objKeywordProperty.m_nKeywordIndex = Integer.parseInt( CopyString.substring(ParseString.indexOf(("<KeywordIndex>".toUpperCase())) + (new String("<KeywordIndex>".toUpperCase()).length() ), ParseString.indexOf(("</KeywordIndex>".toUpperCase()))) );}
		catch(StringIndexOutOfBoundsException e){}
		try
		{objKeywordProperty.m_nGroupId = Short.parseShort( CopyString.substring(ParseString.indexOf(("<GroupIndex>".toUpperCase())) + (new String("<GroupIndex>".toUpperCase()).length() ), ParseString.indexOf(("</GroupIndex>".toUpperCase())) ) );}
		catch(StringIndexOutOfBoundsException e){}
		try
		{objKeywordProperty.m_strKeywordValue = new String(CopyString.substring(ParseString.indexOf(("<Keyword>".toUpperCase())) + (new String("<Keyword>".toUpperCase()).length() ), ParseString.indexOf(("</Keyword>".toUpperCase()))));}
		catch(StringIndexOutOfBoundsException e){}
		try
		{objKeywordProperty.m_cAuthorizationFlag   = (new String(CopyString.substring(ParseString.indexOf(("<AuthorizationFlag>".toUpperCase())) + (new String("<AuthorizationFlag>".toUpperCase()).length() ), ParseString.indexOf(("</AuthorizationFlag>".toUpperCase()))))).charAt(0); }
		catch(StringIndexOutOfBoundsException e){}

		// The Alias count decides how many values are read. The first value comes from
		// getFirstValueOf, and each further one from getNextValueOf, in document order.
		int intNo = getNoOfFields("Alias");
		// With zero aliases, m_vAliases is left as the new object created it.
		if( intNo > 0)				
		{
			objKeywordProperty.m_vAliases.addElement( getFirstValueOf("Alias") );
			for(int i=1; i<intNo; i++)
				objKeywordProperty.m_vAliases.addElement( getNextValueOf("Alias") );
		}

		return objKeywordProperty;		
	}


    // Putting XML values in to a vector of Folder Reference Objects
    public Vector getFolderList(short Count) {
        // Tags are upper-cased before use, so matching depends on ParseString already being in
        // upper case.
        String  SearchTag = "<Folder>".toUpperCase();
        String  tmpString = new String (SearchTag);

        String  EndTag    = "</Folder>".toUpperCase();
        String  tmpString2 = new String (EndTag);

        JPDBFolderProperty Folder_Reference = null;
        int     TagLoc   = 0;
        int     TagLoc2  = 0;
        int     FieldLoc = 0;
        int     FieldCount = 0;

        // Count is used as the initial capacity. A negative Count makes the Vector constructor
        // throw IllegalArgumentException, and zero returns an empty vector.
        Vector FolderReference = new Vector(Count);
        // The search begins at the first Folder start tag. Every later folder begins where the
        // previous end tag finished.
        TagLoc        = ParseString.indexOf(SearchTag,0);

        // The loop runs Count times whatever the text holds. Count comes from the caller and is
        // not checked against the number of Folder elements.
        for (int i=0;i<Count;i++) {
            Folder_Reference = new JPDBFolderProperty();
            // TagLoc2 marks the start of this folder, TagLoc the position just past its end tag
            TagLoc2 = TagLoc;
            // This folder spans from TagLoc2 up to just past its own end tag. Every field lookup
            // below starts at TagLoc2 and takes the first match after it.
            TagLoc  = ParseString.indexOf(tmpString2,TagLoc);
                TagLoc += tmpString2.length();

            // The try blocks are independent, so one missing field does not stop the others from
            // being read.
            try {
                SearchTag = "<FolderIndex>".toUpperCase();
               	tmpString = new String(SearchTag);
	            // There is no bound check against TagLoc here. The first FolderIndex at or after
	            // the folder start is used, even one that lies past this folder.
	            FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                // Each value is cut from CopyString at offsets found by searching ParseString, so
                // the two strings must line up character for character. Tags are matched only in
                // upper case, so ParseString has to hold upper-case text for any tag to be found.
                // A missing element or empty markup throws StringIndexOutOfBoundsException, which
                // is swallowed, and the field keeps its default. A value that is not a number
                // throws NumberFormatException, which is not caught and ends the whole call.
                Folder_Reference.m_nFolderIndex = Integer.parseInt(CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf("</FolderIndex>".toUpperCase(),TagLoc2)));
            }
            catch (StringIndexOutOfBoundsException sioob) { }

            SearchTag = "<ParentFolderIndex>".toUpperCase();
            tmpString = new String(SearchTag);
            FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
            // This lookup has no try block, so an out-of-range substring here leaves the method
            // with an exception instead of skipping the field.
            Folder_Reference.m_nParentFolderIndex = Integer.parseInt(CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf("</ParentFolderIndex>".toUpperCase(),TagLoc2)));

            try{
                SearchTag = "<NoOfSubFolders>".toUpperCase();
                tmpString = new String(SearchTag);
                FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                Folder_Reference.m_nNoOfSubFolders = Integer.parseInt(CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf("</NoOfSubFolders>".toUpperCase(),TagLoc2)));
            }
            catch (StringIndexOutOfBoundsException sioob) { }

            try{
                SearchTag = "<NoOfDocuments>".toUpperCase();
                tmpString = new String(SearchTag);
                FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                Folder_Reference.m_nNoOfDocs = Integer.parseInt(CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf("</NoOfDocuments>".toUpperCase(),TagLoc2)));
            }
            catch (StringIndexOutOfBoundsException sioob) { }

            try{
                SearchTag = "<FolderName>".toUpperCase();
                EndTag = "</FolderName>".toUpperCase();
                tmpString = new String(SearchTag);

                // The test against TagLoc means an optional element is read only when it starts
                // before this folder's end tag. Without it, a folder lacking the element would
                // take the value from a later folder.
                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    // The end tag is searched from the folder start, not from FieldLoc. Its first
                    // occurrence after TagLoc2 closes the value.
                    Folder_Reference.m_strFolderName = CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2));
                }
            }
            catch (StringIndexOutOfBoundsException sioob) { }

            try{
                SearchTag = "<Owner>".toUpperCase();
                EndTag = "</Owner>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    Folder_Reference.m_strOwner = CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2));
                }
            }
            catch (StringIndexOutOfBoundsException sioob) { }

            try {
                SearchTag = "<OwnerIndex>".toUpperCase();
                EndTag = "</OwnerIndex>".toUpperCase();
                tmpString = new String(SearchTag);

                // Like FolderIndex, this is read without the TagLoc bound. The value must fit a
                // short, or Short.parseShort throws NumberFormatException.
                FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                Folder_Reference.m_nOwnerId = Short.parseShort(CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2)));
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<CreationDateTime>".toUpperCase();
                EndTag = "</CreationDateTime>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    Folder_Reference.m_strCreatedDateTime = CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2));
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<RevisedDateTime>".toUpperCase();
                EndTag = "</RevisedDateTime>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    Folder_Reference.m_strRevisedDateTime = CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2));
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<AccessDateTime>".toUpperCase();
                EndTag = "</AccessDateTime>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    Folder_Reference.m_strAccessDateTime = CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2));
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<DeletedDateTime>".toUpperCase();
                EndTag = "</DeletedDateTime>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    Folder_Reference.m_strDeletedDateTime = CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2));
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<ReferenceFlag>".toUpperCase();
                EndTag = "</ReferenceFlag>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    // Flag fields keep only the first character of the element text. An empty
                    // element makes charAt(0) throw, which is caught, and the flag keeps its
                    // default.
                    Folder_Reference.m_cReferenceFlag = (new String(CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2)))).charAt(0);
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<DataDefIndex>".toUpperCase();
                EndTag = "</DataDefIndex>".toUpperCase();
                tmpString = new String(SearchTag);

                // This is read without the TagLoc bound, so the first DataDefIndex after the
                // folder start is taken.
                FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                Folder_Reference.m_nDataDefinitionIndex = Integer.parseInt(CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2)));
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<DataDefName>".toUpperCase();
                EndTag = "</DataDefName>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    Folder_Reference.m_strDataDefName = CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2));
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<AccessType>".toUpperCase();
                EndTag = "</AccessType>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    Folder_Reference.m_cAccessType = (new String(CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2)))).charAt(0);
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<ImageVolumeIndex>".toUpperCase();
                EndTag = "</ImageVolumeIndex>".toUpperCase();
                tmpString = new String(SearchTag);

                // This is read without the TagLoc bound, unlike the text and flag fields.
                FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                Folder_Reference.m_nImageVolIndex = Integer.parseInt(CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2)));
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<FolderType>".toUpperCase();
                EndTag = "</FolderType>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    Folder_Reference.m_cFolderType = (new String(CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2)))).charAt(0);
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<FolderLock>".toUpperCase();
                EndTag = "</FolderLock>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    Folder_Reference.m_cFolderLock = (new String(CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2)))).charAt(0);
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<LockByUser>".toUpperCase();
                EndTag = "</LockByUser>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    Folder_Reference.m_strLockByUser = CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2));
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<MappedDirectory>".toUpperCase();
                EndTag = "</MappedDirectory>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    Folder_Reference.m_strMappedDirectory = CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2));
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<Location>".toUpperCase();
                EndTag = "</Location>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    Folder_Reference.m_cLocation = (new String(CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2)))).charAt(0);
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<ExpiryDateTime>".toUpperCase();
                EndTag = "</ExpiryDateTime>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    Folder_Reference.m_strExpiryDateTime = CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2));
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<VersionFlag>".toUpperCase();
                EndTag = "</VersionFlag>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    Folder_Reference.m_cVersionFlag = (new String(CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2)))).charAt(0);
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<Comment>".toUpperCase();
                EndTag = "</Comment>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    Folder_Reference.m_strComment = CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2));
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<FinalizedFlag>".toUpperCase();
                EndTag = "</FinalizedFlag>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    Folder_Reference.m_cFinalizedFlag = (new String(CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2)))).charAt(0);
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<FinalizedBy>".toUpperCase();
                EndTag = "</FinalizedBy>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    Folder_Reference.m_strFinalizedBy = CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2));
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<FinalizedDateTime>".toUpperCase();
                EndTag = "</FinalizedDateTime>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    Folder_Reference.m_strFinalizedDateTime = CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2));
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<LoginUserRights>".toUpperCase();
                EndTag = "</LoginUserRights>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    Folder_Reference.m_strLoginUserRights = CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2));
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<FillDataAlsoFlag>".toUpperCase();
                EndTag = "</FillDataAlsoFlag>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    Folder_Reference.m_cFillDataAlsoFlag =  (new String(CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2)))).charAt(0);
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<ACL>".toUpperCase();
                EndTag = "</ACL>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    Folder_Reference.m_strACL = CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2));
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<ACLMoreFlag>".toUpperCase();
                EndTag = "</ACLMoreFlag>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    Folder_Reference.m_cACLMoreFlag = (new String(CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2)))).charAt(0);
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            // number of Field elements inside this folder
            FieldCount = (short)getNoOfFields("Field",TagLoc2,TagLoc);
            // When a folder has no Field elements, m_vFolderData is left as the constructor set it
            // and getDataList is not called.
            if (FieldCount > 0) {
                Folder_Reference.m_vFolderData = getDataList(TagLoc2,(short)FieldCount);
                // Trimming drops the spare capacity of the per-folder data vector.
                Folder_Reference.m_vFolderData.trimToSize();
            }

            // One object is added per loop pass, so the result always holds exactly Count entries,
            // including any whose fields fell back to defaults.
            FolderReference.addElement(Folder_Reference);

        } // For
        return FolderReference;

    }

    // Putting XML values in to a vector of Data Definition Reference Objects
    public Vector getDataDefList(short Count) {

        String  SearchTag = "<DataDefinition>".toUpperCase();
        String  tmpString = new String (SearchTag);
        String  EndTag = "</DataDefinition>".toUpperCase();
        String  tmpString2 = new String (EndTag);

        JPDBDataDefProperty DataDef_Reference = null;
        // The capacity is Count. A negative Count throws from the Vector constructor.
        Vector DataDefReference = new Vector(Count);

        int     TagLoc   = 0;
        int     TagLoc2  = 0;
        int     FieldLoc = 0;
        int     FieldCount = 0;

        TagLoc = ParseString.indexOf(SearchTag,0);
        // As in getFolderList, exactly Count entries are produced. Each data definition spans from
        // TagLoc2 to just past its own end tag.
        for (int i=0;i<Count;i++) {
            DataDef_Reference = new JPDBDataDefProperty();
            // TagLoc2 marks the start of this data definition, TagLoc the position just past its end tag
            TagLoc2 = TagLoc;
            // The next search starts at the previous definition's end, so definitions are read
            // strictly in document order.
            TagLoc  = ParseString.indexOf(tmpString2,TagLoc);
            TagLoc += tmpString2.length();

            try {
                SearchTag = "<DataDefIndex>".toUpperCase();
        	    EndTag = "</DataDefIndex>".toUpperCase();
        	    tmpString = new String(SearchTag);

                // The index is read without the TagLoc bound and comes from the first DataDefIndex
                // after the definition start.
                FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                DataDef_Reference.m_nDataDefIndex = Integer.parseInt(CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2)));
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<DataDefName>".toUpperCase();
                EndTag = "</DataDefName>".toUpperCase();
                tmpString = new String(SearchTag);

                // The bound check keeps an absent optional element from being read out of the next
                // definition.
                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    DataDef_Reference.m_strDataDefName = (new String(CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2))));
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<LoginUserRights>".toUpperCase();
                EndTag = "</LoginUserRights>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    DataDef_Reference.m_strLoginUserRights = (new String(CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2))));
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<Comment>".toUpperCase();
                EndTag = "</Comment>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    DataDef_Reference.m_strComment = (new String(CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2))));
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<EnableLogFlag>".toUpperCase();
                EndTag = "</EnableLogFlag>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    // Only the first character is kept. An empty value throws, is caught, and the
                    // flag keeps its default.
                    DataDef_Reference.m_cEnableLogFlag = (new String(CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2)))).charAt(0);
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<Type>".toUpperCase();
                EndTag = "</Type>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    DataDef_Reference.m_strType = (new String(CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2))));
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<GroupId>".toUpperCase();
                EndTag = "</GroupId>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    // GroupId must be a whole number inside int range, or NumberFormatException
                    // leaves the method.
                    DataDef_Reference.m_nGroupId = Integer.parseInt(CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2)));
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<Extra>".toUpperCase();
                EndTag = "</Extra>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    DataDef_Reference.m_strExtra = (new String(CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2))));
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            // Only Field elements inside this definition's span are counted.
            FieldCount = getNoOfFields("Field",TagLoc2,TagLoc);
            // Unlike getFolderList, the field list is always fetched, even when the count is zero.
            DataDef_Reference.m_vFieldList = getDataDefFieldList(TagLoc2,(short)FieldCount);

            TagLoc2 = TagLoc;

            DataDefReference.addElement(DataDef_Reference);

        } // For

        return DataDefReference;

    }


    /**
     * 문자열 데이터로부터 위에서 설정된 태그에 따라 데이터 정의 정보를 추출해 낸다.
     * 일반적인 원소 이름에 대한 값을 끄집어 내고 현재 레벨의 파싱이 끝나면 그 이하 레벨의 필드 리스트를 추출한다.
     * @return 파싱된 데이터 정의 정보 데이터 구조
     */
    public JPDBDataDefProperty getDataDefProperty() {
        JPDBDataDefProperty infoProperty = new JPDBDataDefProperty();

        try {
            // Example: if "<DATADEFINDEX>" (14 chars) starts at offset 10, the value is cut from
            // offset 24 up to the first "</DATADEFINDEX>". If the opening tag is missing, indexOf
            // gives -1, the start becomes 13, and the cut usually fails with the exception caught
            // below.
            infoProperty.m_nDataDefIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf((new String("<DataDefIndex>")).toUpperCase())+(new String("<DataDefIndex>")).toUpperCase().length(), ParseString.indexOf((new String("</DataDefIndex>")).toUpperCase())));
        }
        catch(StringIndexOutOfBoundsException e) {
        }

        try {
            infoProperty.m_strDataDefName = new String( CopyString.substring(ParseString.indexOf((new String("<DataDefName>")).toUpperCase())+(new String("<DataDefName>")).toUpperCase().length(), ParseString.indexOf((new String("</DataDefName>")).toUpperCase())) );
        }
        catch(StringIndexOutOfBoundsException e) {
        }

        try {
            infoProperty.m_strLoginUserRights = new String( CopyString.substring(ParseString.indexOf((new String("<LoginUserRights>")).toUpperCase())+(new String("<LoginUserRights>")).toUpperCase().length(), ParseString.indexOf((new String("</LoginUserRights>")).toUpperCase())) );
        }
        catch(StringIndexOutOfBoundsException e) {
        }

        try {
            infoProperty.m_strComment = new String( CopyString.substring(ParseString.indexOf((new String("<Comment>")).toUpperCase())+(new String("<Comment>")).toUpperCase().length(), ParseString.indexOf((new String("</Comment>")).toUpperCase())) );
        }
        catch(StringIndexOutOfBoundsException e) {
        }

        try {
            // charAt(0) keeps only the first character of the value. An empty element throws
            // StringIndexOutOfBoundsException, which is caught, so the flag keeps its default.
            infoProperty.m_cEnableLogFlag = (new String(CopyString.substring(ParseString.indexOf((new String("<EnableLogFlag>")).toUpperCase())+(new String("<EnableLogFlag>")).toUpperCase().length(), ParseString.indexOf((new String("</EnableLogFlag>")).toUpperCase())))).charAt(0);
        }
        catch(StringIndexOutOfBoundsException e) {
        }

        try {
            infoProperty.m_strType = new String( CopyString.substring(ParseString.indexOf((new String("<Type>")).toUpperCase())+(new String("<Type>")).toUpperCase().length(), ParseString.indexOf((new String("</Type>")).toUpperCase())) );
        }
        catch(StringIndexOutOfBoundsException e) {
        }

        try {
            infoProperty.m_nGroupId = Integer.parseInt(CopyString.substring(ParseString.indexOf((new String("<GroupId>")).toUpperCase())+(new String("<GroupId>")).toUpperCase().length(), ParseString.indexOf((new String("</GroupId>")).toUpperCase())));
        }
        catch(StringIndexOutOfBoundsException e) {
        }

        try {
            infoProperty.m_strExtra = new String( CopyString.substring(ParseString.indexOf((new String("<Extra>")).toUpperCase())+(new String("<Extra>")).toUpperCase().length(), ParseString.indexOf((new String("</Extra>")).toUpperCase())) );
        }
        catch(StringIndexOutOfBoundsException e) {
        }

        // This runs only after the top-level elements are read. The field list is searched from
        // offset 0, with the count of "Field" elements as the number of entries to build.
        infoProperty.m_vFieldList = getDataDefFieldList(0, (short)getNoOfFields("Field"));		// 필드 리스트 벡터 데이터 구조를 파싱해 낸다.

        return infoProperty;
    }

    /**
     * 문자열 데이터로부터 위에서 설정된 태그에 따라 데이터 정의 필드 정보를 추출해 낸다.
     * 필드 리스트를 구성하기 위한 개별 데이터 필드 정보를 끄집어 내어 JPDBDataDefFieldProperty 구조에 설정한다.
     * @return 파싱된 데이터 정의 필드 정보 데이터 구조
     */
    public JPDBDataDefFieldProperty getDataDefFieldProperty() {
        JPDBDataDefFieldProperty fieldProperty = new JPDBDataDefFieldProperty();

        try {
            fieldProperty.m_nIndexId = Integer.parseInt(CopyString.substring(ParseString.indexOf((new String("<IndexId>")).toUpperCase())+(new String("<IndexId>")).toUpperCase().length(), ParseString.indexOf((new String("</IndexId>")).toUpperCase())));
        }
        catch(StringIndexOutOfBoundsException e) {
        }

        try {
            fieldProperty.m_strIndexName = new String(CopyString.substring(ParseString.indexOf((new String("<IndexName>")).toUpperCase())+(new String("<IndexName>")).toUpperCase().length(), ParseString.indexOf((new String("</IndexName>")).toUpperCase())));
        }
        catch(StringIndexOutOfBoundsException e) {
        }

        try {
            fieldProperty.m_cIndexType = (new String(CopyString.substring(ParseString.indexOf((new String("<IndexType>")).toUpperCase())+(new String("<IndexType>")).toUpperCase().length(), ParseString.indexOf((new String("</IndexType>")).toUpperCase())))).charAt(0);
        }
        catch(StringIndexOutOfBoundsException e) {
        }

        try {
            fieldProperty.m_nIndexLength = Integer.parseInt(CopyString.substring(ParseString.indexOf((new String("<IndexLength>")).toUpperCase())+(new String("<IndexLength>")).toUpperCase().length(), ParseString.indexOf((new String("</IndexLength>")).toUpperCase())));
        }
        catch(StringIndexOutOfBoundsException e) {
        }

        try {
            fieldProperty.m_nIndexAttribute = Integer.parseInt(CopyString.substring(ParseString.indexOf((new String("<IndexAttribute>")).toUpperCase())+(new String("<IndexAttribute>")).toUpperCase().length(), ParseString.indexOf((new String("</IndexAttribute>")).toUpperCase())));
        }
        catch(StringIndexOutOfBoundsException e) {
        }

        try {
            fieldProperty.m_cUsefulInfoFlag = (new String(CopyString.substring(ParseString.indexOf((new String("<UsefulInfoFlag>")).toUpperCase())+(new String("<UsefulInfoFlag>")).toUpperCase().length(), ParseString.indexOf((new String("</UsefulInfoFlag>")).toUpperCase())))).charAt(0);
        }
        catch(StringIndexOutOfBoundsException e) {
        }

        try {
            // The value must fit in a short. Only a bad offset is caught here.
            fieldProperty.m_nUsefulInfoSize = Short.parseShort(CopyString.substring(ParseString.indexOf((new String("<UsefulInfoSize>")).toUpperCase())+(new String("<UsefulInfoSize>")).toUpperCase().length(), ParseString.indexOf((new String("</UsefulInfoSize>")).toUpperCase())));
        }
        catch(StringIndexOutOfBoundsException e) {
        }

        try {
            // This reads the IndexFlag element into the global-or-data flag.
            fieldProperty.m_cGlobalOrDataFlag = (new String(CopyString.substring(ParseString.indexOf((new String("<IndexFlag>")).toUpperCase())+(new String("<IndexFlag>")).toUpperCase().length(), ParseString.indexOf((new String("</IndexFlag>")).toUpperCase())))).charAt(0);
        }
        catch(StringIndexOutOfBoundsException e) {
        }

        return fieldProperty;
    }

    /**
     * 데이터 정의 필드들에 대한 정보를 나타내기 위한 리스트를 추출해 낸다.
     * @param nStartingPosition 필드 리스트의 시작 위치를 나타낸다.
     * @param nNoOfFields 필드 리스트가 나타내는 필드의 개수를 나타낸다.
     * @return 파싱된 데이터 정의 필드 정보 데이터 구조의 리스트 구조
     */
    public Vector getDataDefFieldList(int nStartingPosition, short nNoOfFields) {
        int nEofFieldTagPosition = 0;
        // The initial capacity is the expected count. A negative count would make the Vector
        // constructor throw.
        Vector fieldList = new Vector(nNoOfFields);
        JPDBDataDefFieldProperty fieldProperty;

        int nCurrentIndex = nStartingPosition;
        // The first block is located once. Every later block starts where the previous "</FIELD>"
        // ended.
        int nNextIndex = (ParseString.indexOf((new String("<Field>")).toUpperCase(), nCurrentIndex));

        for(int i = 0;i < nNoOfFields;i++) {
            fieldProperty = new JPDBDataDefFieldProperty();

            // This is the end of the current block, pointing just past its closing tag. Guarded
            // elements are read only if their opening tag lies before this offset, so they are not
            // taken from a later block.
            nEofFieldTagPosition = ParseString.indexOf((new String("</Field>")).toUpperCase(), nNextIndex);
            nEofFieldTagPosition += (new String("</Field>")).toUpperCase().length();

            try {
                if (ParseString.indexOf((new String("<IndexId>")).toUpperCase(), nNextIndex) < nEofFieldTagPosition) {
                    // The closing tag is searched from the block start, not from the opening tag.
                    // The first closing tag after the block start marks the end of the value.
                    fieldProperty.m_nIndexId = Integer.parseInt(CopyString.substring(ParseString.indexOf((new String("<IndexId>")).toUpperCase(), nNextIndex)+(new String("<IndexId>")).toUpperCase().length(), ParseString.indexOf((new String("</IndexId>")).toUpperCase(), nNextIndex)));
                }
            }
            catch(StringIndexOutOfBoundsException e) {
            }

            try {
                if (ParseString.indexOf((new String("<IndexName>")).toUpperCase(), nNextIndex) < nEofFieldTagPosition) {
                    fieldProperty.m_strIndexName = new String(CopyString.substring(ParseString.indexOf((new String("<IndexName>")).toUpperCase(), nNextIndex)+(new String("<IndexName>")).toUpperCase().length(), ParseString.indexOf((new String("</IndexName>")).toUpperCase(), nNextIndex)));
                }
            }
            catch(StringIndexOutOfBoundsException e) {
            }

            try {
                if (ParseString.indexOf((new String("<IndexType>")).toUpperCase(), nNextIndex) < nEofFieldTagPosition) {
                    fieldProperty.m_cIndexType = (new String(CopyString.substring(ParseString.indexOf((new String("<IndexType>")).toUpperCase(), nNextIndex)+(new String("<IndexType>")).toUpperCase().length(), ParseString.indexOf((new String("</IndexType>")).toUpperCase(), nNextIndex)))).charAt(0);
                }
            }
            catch(StringIndexOutOfBoundsException e) {
            }

            // This element has no end-of-block check, so the first IndexLength found at or after
            // the block start is used.
            try {
                fieldProperty.m_nIndexLength = Integer.parseInt(CopyString.substring(ParseString.indexOf((new String("<IndexLength>")).toUpperCase(), nNextIndex)+(new String("<IndexLength>")).toUpperCase().length(), ParseString.indexOf((new String("</IndexLength>")).toUpperCase(), nNextIndex)));
            }
            catch(NumberFormatException e) {
                // A non-numeric length, such as an empty element, is stored as 0 instead of
                // leaving the earlier value.
                fieldProperty.m_nIndexLength = 0;
            }
            catch(StringIndexOutOfBoundsException e) {
            }

            try {
                // Like IndexLength, this read has no end-of-block check.
                fieldProperty.m_nIndexAttribute = Integer.parseInt(CopyString.substring(ParseString.indexOf((new String("<IndexAttribute>")).toUpperCase(), nNextIndex)+(new String("<IndexAttribute>")).toUpperCase().length(), ParseString.indexOf((new String("</IndexAttribute>")).toUpperCase(), nNextIndex)));
            }
            catch(StringIndexOutOfBoundsException e) {
            }

            try {
                if (ParseString.indexOf((new String("<UsefulInfoFlag>")).toUpperCase(), nNextIndex) < nEofFieldTagPosition) {
                    fieldProperty.m_cUsefulInfoFlag = (new String(CopyString.substring(ParseString.indexOf((new String("<UsefulInfoFlag>")).toUpperCase(), nNextIndex)+(new String("<UsefulInfoFlag>")).toUpperCase().length(), ParseString.indexOf((new String("</UsefulInfoFlag>")).toUpperCase(), nNextIndex)))).charAt(0);
                }
            }
            catch(StringIndexOutOfBoundsException e) {
            }

            try {
                // This read has no end-of-block check either. The value must fit in a short.
                fieldProperty.m_nUsefulInfoSize = Short.parseShort(CopyString.substring(ParseString.indexOf((new String("<UsefulInfoSize>")).toUpperCase(), nNextIndex)+(new String("<UsefulInfoSize>")).toUpperCase().length(), ParseString.indexOf((new String("</UsefulInfoSize>")).toUpperCase(), nNextIndex)));
            }
            catch(StringIndexOutOfBoundsException e) {
            }

            try {
                if (ParseString.indexOf((new String("<IndexFlag>")).toUpperCase(), nNextIndex) < nEofFieldTagPosition) {
                    fieldProperty.m_cGlobalOrDataFlag = (new String(CopyString.substring(ParseString.indexOf((new String("<IndexFlag>")).toUpperCase(), nNextIndex)+(new String("<IndexFlag>")).toUpperCase().length(), ParseString.indexOf((new String("</IndexFlag>")).toUpperCase(), nNextIndex)))).charAt(0);
                }
            }
            catch(StringIndexOutOfBoundsException e) {
            }

            fieldList.addElement(fieldProperty);
            // The next block is searched from just past this block's closing tag. This keeps the
            // blocks in document order.
            nNextIndex = nEofFieldTagPosition;
        }

        return fieldList;
    }

    /**
     * 위에서 설정된 태그에 따라 전역 색인 정보를 추출해 낸다.
     * XML에서 전역 색인 정보를 끄집어 내어 JPDBGlobalIndexProperty 구조에 설정한다.
     * @return 파싱된 전역 색인 정보 데이터 구조... getGlobalIndexList 함수와는 다르게 한 건의 색인 정보를 나타낸다.
     */
    public JPDBGlobalIndexProperty getGlobalIndexProperty() {
        JPDBGlobalIndexProperty fieldProperty = new JPDBGlobalIndexProperty();

        try {
            fieldProperty.m_nIndexId = Integer.parseInt(CopyString.substring(ParseString.indexOf((new String("<IndexId>")).toUpperCase())+(new String("<IndexId>")).toUpperCase().length(), ParseString.indexOf((new String("</IndexId>")).toUpperCase())));
        }
        catch(StringIndexOutOfBoundsException e) {
        }

        try {
            fieldProperty.m_strIndexName = new String(CopyString.substring(ParseString.indexOf((new String("<IndexName>")).toUpperCase())+(new String("<IndexName>")).toUpperCase().length(), ParseString.indexOf((new String("</IndexName>")).toUpperCase())));
        }
        catch(StringIndexOutOfBoundsException e) {
        }

        try {
            fieldProperty.m_cIndexType = (new String(CopyString.substring(ParseString.indexOf((new String("<IndexType>")).toUpperCase())+(new String("<IndexType>")).toUpperCase().length(), ParseString.indexOf((new String("</IndexType>")).toUpperCase())))).charAt(0);
        }
        catch(StringIndexOutOfBoundsException e) {
        }

        try {
            fieldProperty.m_nIndexLength = Integer.parseInt(CopyString.substring(ParseString.indexOf((new String("<IndexLength>")).toUpperCase())+(new String("<IndexLength>")).toUpperCase().length(), ParseString.indexOf((new String("</IndexLength>")).toUpperCase())));
        }
        catch(StringIndexOutOfBoundsException e) {
        }

        try {
            fieldProperty.m_strIndexValue = new String(CopyString.substring(ParseString.indexOf((new String("<IndexValue>")).toUpperCase())+(new String("<IndexValue>")).toUpperCase().length(), ParseString.indexOf((new String("</IndexValue>")).toUpperCase())));
        }
        catch(StringIndexOutOfBoundsException e) {
        }

        try {
            fieldProperty.m_cGlobalOrDataFlag = (new String(CopyString.substring(ParseString.indexOf((new String("<IndexFlag>")).toUpperCase())+(new String("<IndexFlag>")).toUpperCase().length(), ParseString.indexOf((new String("</IndexFlag>")).toUpperCase())))).charAt(0);
        }
        catch(StringIndexOutOfBoundsException e) {
        }

        return fieldProperty;
    }

    /**
     * 위에서 설정된 태그에 따라 전역 색인 정보를 추출해 낸다.
     * 전역색인 리스트를 구성하기 위한 개별 전역색인 정보를 끄집어 내어 JPDBGlobalIndexProperty 데이터 구조에 설정한다.
     * @param nStartingPosition 전역색인 리스트의 시작 위치를 나타낸다.
     * @param nNoOfFields 전역색인 리스트가 나타내는 전역색인의 개수를 나타낸다.
     * @return 파싱된 전역색인 정보 데이터 구조의 리스트 구조
     */
    public Vector getGlobalIndexList(int nStartingPosition, short nNoOfFields) {
        int nEofFieldTagPosition = 0;
        Vector globalIndexList = new Vector(nNoOfFields);
        JPDBGlobalIndexProperty globalIndexProperty;

        int nCurrentIndex = nStartingPosition;
        int nNextIndex = (ParseString.indexOf((new String("<Field>")).toUpperCase(), nCurrentIndex));

        for(int i = 0;i < nNoOfFields;i++) {
            globalIndexProperty = new JPDBGlobalIndexProperty();

            // Elements read under a check against this offset are limited to the current block.
            nEofFieldTagPosition = ParseString.indexOf((new String("</Field>")).toUpperCase(), nNextIndex);
            nEofFieldTagPosition += (new String("</Field>")).toUpperCase().length();

            try {
                // IndexId has no end-of-block check in this list, so the first one at or after the
                // block start is used.
                globalIndexProperty.m_nIndexId = Integer.parseInt(CopyString.substring(ParseString.indexOf((new String("<IndexId>")).toUpperCase(), nNextIndex)+(new String("<IndexId>")).toUpperCase().length(), ParseString.indexOf((new String("</IndexId>")).toUpperCase(), nNextIndex)));
            }
            catch(StringIndexOutOfBoundsException e) {
            }

            try {
                if (ParseString.indexOf((new String("<IndexName>")).toUpperCase(), nNextIndex) < nEofFieldTagPosition) {
                    globalIndexProperty.m_strIndexName = new String(CopyString.substring(ParseString.indexOf((new String("<IndexName>")).toUpperCase(), nNextIndex)+(new String("<IndexName>")).toUpperCase().length(), ParseString.indexOf((new String("</IndexName>")).toUpperCase(), nNextIndex)));
                }
            }
            catch(StringIndexOutOfBoundsException e) {
            }

            try {
                if (ParseString.indexOf((new String("<IndexType>")).toUpperCase(), nNextIndex) < nEofFieldTagPosition) {
                    globalIndexProperty.m_cIndexType = (new String(CopyString.substring(ParseString.indexOf((new String("<IndexType>")).toUpperCase(), nNextIndex)+(new String("<IndexType>")).toUpperCase().length(), ParseString.indexOf((new String("</IndexType>")).toUpperCase(), nNextIndex)))).charAt(0);
                }
            }
            catch(StringIndexOutOfBoundsException e) {
            }

            try {
                // IndexLength has no end-of-block check here. Unlike the field list, a non-numeric
                // value is not caught.
                globalIndexProperty.m_nIndexLength = Integer.parseInt(CopyString.substring(ParseString.indexOf((new String("<IndexLength>")).toUpperCase(), nNextIndex)+(new String("<IndexLength>")).toUpperCase().length(), ParseString.indexOf((new String("</IndexLength>")).toUpperCase(), nNextIndex)));
            }
            catch(StringIndexOutOfBoundsException e) {
            }

            try {
                if (ParseString.indexOf((new String("<IndexValue>")).toUpperCase(), nNextIndex) < nEofFieldTagPosition) {
                    globalIndexProperty.m_strIndexValue = new String(CopyString.substring(ParseString.indexOf((new String("<IndexValue>")).toUpperCase(), nNextIndex)+(new String("<IndexValue>")).toUpperCase().length(), ParseString.indexOf((new String("</IndexValue>")).toUpperCase(), nNextIndex)));
                }
            }
            catch(StringIndexOutOfBoundsException e) {
            }

            try {
                if (ParseString.indexOf((new String("<IndexFlag>")).toUpperCase(), nNextIndex) < nEofFieldTagPosition) {
                    globalIndexProperty.m_cGlobalOrDataFlag = (new String(CopyString.substring(ParseString.indexOf((new String("<IndexFlag>")).toUpperCase(), nNextIndex)+(new String("<IndexFlag>")).toUpperCase().length(), ParseString.indexOf((new String("</IndexFlag>")).toUpperCase(), nNextIndex)))).charAt(0);
                }
            }
            catch(StringIndexOutOfBoundsException e) {
            }

            // The next offset is advanced before the entry is added. The order does not matter,
            // because the entry is already filled.
            nNextIndex = nEofFieldTagPosition;
            globalIndexList.addElement(globalIndexProperty);
        }

        return globalIndexList;
    }
	//Attributes
	
	
	/***********************************************************************************************
	Function getSearchProperty()
	 ***********************************************************************************************/
	public JPDBSearchProperty getSearchProperty()
	{
		JPDBSearchProperty searchProperty = new JPDBSearchProperty();
		try
		{
			int noOfFolders = getNoOfFields("LookInFolder");
			
			if(noOfFolders != 0)
			{
				StringBuffer folderList = new StringBuffer();
				
				folderList.append(getFirstValueOf("LookInFolder"));
				folderList.append("#");
				
				for(int i = 1; i < noOfFolders; i++)
				{
					folderList.append(getNextValueOf("LookInFolder"));
					folderList.append("#");
				}
			
				searchProperty.m_strFolderIdList = folderList.toString();
			}
			else
			{
				searchProperty.m_strFolderIdList = "";
			}
			
		}
		catch(StringIndexOutOfBoundsException sie){}

	
		try{
			searchProperty.m_cAddSubFolderFlag
			 = (new String(this.CopyString.substring(this.ParseString.indexOf("<IncludeSubFolder>".toUpperCase())+new String("<IncludeSubFolder>".toUpperCase()).length(),this.ParseString.indexOf("</IncludeSubFolder>".toUpperCase())))).charAt(0);
		}
		catch(StringIndexOutOfBoundsException sie){}
	
		try{
			searchProperty.m_strName
			 = convertToSQLString(new String(this.CopyString.substring(this.ParseString.indexOf("<Name>".toUpperCase())+new String("<Name>".toUpperCase()).length(),this.ParseString.indexOf("</Name>".toUpperCase()))));
		}
		catch(StringIndexOutOfBoundsException sie){}
	
		try{
			searchProperty.m_strOwner
			 = convertToSQLString(new String(this.CopyString.substring(this.ParseString.indexOf("<Owner>".toUpperCase())+new String("<Owner>".toUpperCase()).length(),this.ParseString.indexOf("</Owner>".toUpperCase()))));
		}
		catch(StringIndexOutOfBoundsException sie){}
	
		try{
			searchProperty.m_strCreatedDateTimeCriteria
			 = new String(this.CopyString.substring(this.ParseString.indexOf("<CreationDateRange>".toUpperCase())+new String("<CreationDateRange>".toUpperCase()).length(),this.ParseString.indexOf("</CreationDateRange>".toUpperCase())));
		}
		catch(StringIndexOutOfBoundsException sie){}
	
		try{
			searchProperty.m_strExpiryDateTimeCriteria
			 = new String(this.CopyString.substring(this.ParseString.indexOf("<ExpiryDateRange>".toUpperCase())+new String("<ExpiryDateRange>".toUpperCase()).length(),this.ParseString.indexOf("</ExpiryDateRange>".toUpperCase())));
		}
		catch(StringIndexOutOfBoundsException sie){}
	
		try{
			searchProperty.m_strAccessDateTimeCriteria
			 = new String(this.CopyString.substring(this.ParseString.indexOf("<AccessDateRange>".toUpperCase())+new String("<AccessDateRange>".toUpperCase()).length(),this.ParseString.indexOf("</AccessDateRange>".toUpperCase())));
		}
		catch(StringIndexOutOfBoundsException sie){}
	
		try{
			searchProperty.m_strRevisedDateTimeCriteria
			 = new String(this.CopyString.substring(this.ParseString.indexOf("<RevisedDateRange>".toUpperCase())+new String("<RevisedDateRange>".toUpperCase()).length(),this.ParseString.indexOf("</RevisedDateRange>".toUpperCase())));
		}
		catch(StringIndexOutOfBoundsException sie){}

		try
		{
			int noOfddi = getNoOfFields("DataDefIndex",ParseString.indexOf("<DataDefinitions>".toUpperCase()),ParseString.indexOf("</DataDefinitions>".toUpperCase()));
			
			if(noOfddi != 0)
			{
				StringBuffer ddiList = new StringBuffer();
				
				ddiList.append(getFirstValueOf("DataDefIndex"));
				ddiList.append(",");
				
				for(int i = 1; i < noOfddi; i++)
				{
					ddiList.append(getNextValueOf("DataDefIndex"));
					ddiList.append(",");
				}
				
				searchProperty.m_strDDIList = ddiList.toString();
			}
			else
			{
				searchProperty.m_strDDIList = "";
			}
			
		}
		catch(StringIndexOutOfBoundsException sie){}

		try
		{
			int noOfCriteria = getNoOfFields("DataDefCriteria");
			int tempCurrentPos = ParseString.indexOf("<DataDefCriterion>".toUpperCase())+new String("<DataDefCriterion>".toUpperCase()).length();
		
		
			searchProperty.m_nSearchOnDDI = Integer.parseInt(CopyString.substring(ParseString.indexOf("<DataDefIndex>".toUpperCase(),tempCurrentPos)+new String("<DataDefIndex>".toUpperCase()).length(),ParseString.indexOf("</DataDefIndex>".toUpperCase(),tempCurrentPos)));
			
			if(noOfCriteria > 0)
			{
				StringBuffer sb = new StringBuffer();
				for(int i = 0; i<noOfCriteria; i++)
				{
					sb.append(searchProperty.m_nSearchOnDDI);
					sb.append("ÿ");
					sb.append(Integer.parseInt(CopyString.substring(ParseString.indexOf("<IndexId>".toUpperCase(),tempCurrentPos)+new String("<IndexId>".toUpperCase()).length(),ParseString.indexOf("</IndexId>".toUpperCase(),tempCurrentPos))));
					sb.append("ÿ");
					sb.append(CopyString.substring(ParseString.indexOf("<Operator>".toUpperCase(),tempCurrentPos)+new String("<Operator>".toUpperCase()).length(),ParseString.indexOf("</Operator>".toUpperCase(),tempCurrentPos)));
					sb.append("ÿ");
					sb.append(CopyString.substring(ParseString.indexOf("<IndexValue>".toUpperCase(),tempCurrentPos)+new String("<IndexValue>".toUpperCase()).length(),ParseString.indexOf("</IndexValue>".toUpperCase(),tempCurrentPos)).replace('*','%'));
					sb.append("ÿ");
					sb.append(CopyString.substring(ParseString.indexOf("<JoinCondition>".toUpperCase(),tempCurrentPos)+new String("<JoinCondition>".toUpperCase()).length(),ParseString.indexOf("</JoinCondition>".toUpperCase(),tempCurrentPos)));
					sb.append(",");
					tempCurrentPos = ParseString.indexOf("</DataDefCriteria>".toUpperCase(),tempCurrentPos) + new String("</DataDefCriteria>".toUpperCase()).length();
				}
				
				searchProperty.m_strDDSearchCriteria = sb.toString();
			}
			else
			{
				searchProperty.m_strDDSearchCriteria = "";
			}
		}
		catch(StringIndexOutOfBoundsException sie){}
	
		try{
			searchProperty.m_nSearchScope
			 = Short.parseShort(this.CopyString.substring(this.ParseString.indexOf("<SearchScope>".toUpperCase())+new String("<SearchScope>".toUpperCase()).length(),this.ParseString.indexOf("</SearchScope>".toUpperCase())));
		}
		catch(StringIndexOutOfBoundsException sie){}
	
		//Search may contain previous list already prepeared
		
		try
		{
			int startPos = ParseString.indexOf("<PreviousList>".toUpperCase());
			int noOfPreviousDocs = getNoOfFields("Document",startPos,ParseString.indexOf("</PreviousList>".toUpperCase()));
			
			if(noOfPreviousDocs >0)
			{
				StringBuffer sb = new StringBuffer();

				for(int i=0;i<noOfPreviousDocs;i++)
				{
					int nextStartPos = ParseString.indexOf("</Document>".toUpperCase(),startPos)+new String("</Document>".toUpperCase()).length();
					
					sb.append(CopyString.substring(ParseString.indexOf("<Index>".toUpperCase(),startPos)+new String("<Index>".toUpperCase()).length(),ParseString.indexOf("</Index>".toUpperCase(),startPos)));
					sb.append("#");

					sb.append(CopyString.substring(ParseString.indexOf("<ParentFolderIndex>".toUpperCase(),startPos)+new String("<ParentFolderIndex>".toUpperCase()).length(),ParseString.indexOf("</ParentFolderIndex>".toUpperCase(),startPos)));
					sb.append("#");

					sb.append(CopyString.substring(ParseString.indexOf("<ReferenceFlag>".toUpperCase(),startPos)+new String("<ReferenceFlag>".toUpperCase()).length(),ParseString.indexOf("</ReferenceFlag>".toUpperCase(),startPos)));
					sb.append(",");

					startPos = nextStartPos;
				}
				
				searchProperty.m_strPrevFolderList = sb.toString();
			}
			else
			{
				searchProperty.m_strPrevFolderList="";
			}
		}
		catch(StringIndexOutOfBoundsException sie){}
	
		try{
			searchProperty.m_nOrderBy
			 = Integer.parseInt(this.CopyString.substring(this.ParseString.indexOf("<OrderBy>".toUpperCase())+new String("<OrderBy>".toUpperCase()).length(),this.ParseString.indexOf("</OrderBy>".toUpperCase())));
		}
		catch(StringIndexOutOfBoundsException sie){}
	
		try{
			searchProperty.m_cAliasFlag
			 = (new String(this.CopyString.substring(this.ParseString.indexOf("<SearchOnAlias>".toUpperCase())+new String("<SearchOnAlias>".toUpperCase()).length(),this.ParseString.indexOf("</SearchOnAlias>".toUpperCase())))).charAt(0);
		}
		catch(StringIndexOutOfBoundsException sie){}

		try
		{
			StringBuffer sb= new StringBuffer();
			int noOfKeyword = getNoOfFields("Keyword");
			
			if(noOfKeyword != 0)
			{
				sb.append("(");
				sb.append("'"+convertToSQLString(getFirstValueOf("Keyword"))+"'");
			
				for(int i = 1; i < noOfKeyword; i++)
				{
					sb.append(",");
					sb.append("'"+convertToSQLString(getNextValueOf("Keyword"))+"'");
				}
				sb.append(")");
				searchProperty.m_strKeywordList = sb.toString();	
			}
			else
			{
				searchProperty.m_strKeywordList = "";			
			}

		}
		catch(StringIndexOutOfBoundsException sie){}
	
		try
		{
			StringBuffer sb = new StringBuffer();
			int noOfCriteria = getNoOfFields("GlobalIndexCriteria");
			
			int tempCurrentPos = ParseString.indexOf("<GlobalIndexCriteria>".toUpperCase())+new String("<GlobalIndexCriteria>".toUpperCase()).length();

			sb.append ((CopyString.substring(ParseString.indexOf("<IndexType>".toUpperCase(),tempCurrentPos)+new String("<IndexType>".toUpperCase()).length(),ParseString.indexOf("</IndexType>".toUpperCase(),tempCurrentPos))).charAt(0));
			sb.append("=");
			sb.append(Integer.parseInt(CopyString.substring(ParseString.indexOf("<IndexId>".toUpperCase(),tempCurrentPos)+new String("<IndexId>".toUpperCase()).length(),ParseString.indexOf("</IndexId>".toUpperCase(),tempCurrentPos))));
			sb.append("ÿ");
			sb.append(CopyString.substring(ParseString.indexOf("<Operator>".toUpperCase(),tempCurrentPos)+new String("<Operator>".toUpperCase()).length(),ParseString.indexOf("</Operator>".toUpperCase(),tempCurrentPos)));
			sb.append("ÿ");
			sb.append(convertToSQLString(CopyString.substring(ParseString.indexOf("<IndexValue>".toUpperCase(),tempCurrentPos)+new String("<IndexValue>".toUpperCase()).length(),ParseString.indexOf("</IndexValue>".toUpperCase(),tempCurrentPos))).replace('*','%'));
			try
			{
				sb.append("ø");
				String jc = CopyString.substring(ParseString.indexOf("<JoinCondition>".toUpperCase(),tempCurrentPos)+new String("<JoinCondition>".toUpperCase()).length(),ParseString.indexOf("</JoinCondition>".toUpperCase(),tempCurrentPos));
				if (jc.equals(""))
				{
					jc = "OR";
				}
				sb.append(jc);
			}
			catch	(StringIndexOutOfBoundsException sige)
			{
				sb.append("OR");	
			}
			sb.append("ü");
			
			for(int i = 1; i < noOfCriteria; i++)
			{
				tempCurrentPos = ParseString.indexOf("</GlobalIndexCriteria>".toUpperCase(),tempCurrentPos)+new String("</GlobalIndexCriteria>".toUpperCase()).length();

				sb.append(CopyString.substring(ParseString.indexOf("<IndexType>".toUpperCase(),tempCurrentPos)+new String("<IndexType>".toUpperCase()).length(),ParseString.indexOf("</IndexType>".toUpperCase(),tempCurrentPos)).charAt(0));
				sb.append("=");
				sb.append(Integer.parseInt(CopyString.substring(ParseString.indexOf("<IndexId>".toUpperCase(),tempCurrentPos)+new String("<IndexId>".toUpperCase()).length(),ParseString.indexOf("</IndexId>".toUpperCase(),tempCurrentPos))));
				sb.append("ÿ");
				sb.append(CopyString.substring(ParseString.indexOf("<Operator>".toUpperCase(),tempCurrentPos)+new String("<Operator>".toUpperCase()).length(),ParseString.indexOf("</Operator>".toUpperCase(),tempCurrentPos)));
				sb.append("ÿ");
				sb.append(convertToSQLString(CopyString.substring(ParseString.indexOf("<IndexValue>".toUpperCase(),tempCurrentPos)+new String("<IndexValue>".toUpperCase()).length(),ParseString.indexOf("</IndexValue>".toUpperCase(),tempCurrentPos))).replace('*','%'));
				
				try
				{
					sb.append("ø");
					String jc = CopyString.substring(ParseString.indexOf("<JoinCondition>".toUpperCase(),tempCurrentPos)+new String("<JoinCondition>".toUpperCase()).length(),ParseString.indexOf("</JoinCondition>".toUpperCase(),tempCurrentPos));
					if (jc.equals(""))
					{
						jc = "OR";
					}
					sb.append(jc);
				}
				catch	(StringIndexOutOfBoundsException sige)
				{
					sb.append("OR");	
				}
				
				sb.append("ü");	
			}
			
			searchProperty.m_strGlobalIndexList = sb.toString();
		}
		catch(StringIndexOutOfBoundsException sie){}

		return searchProperty;
	}
	
	
	
	/************************************************************************************************************************************
	Function getKeywordsList()
	*************************************************************************************************************************************/
	public Vector getKeywordsList(short numOfKeywords)
	{
		Vector vKeywordsList = new Vector(numOfKeywords);
		int endPos = 0;
		int currentPos = ParseString.indexOf("<KeywordProperty>".toUpperCase(),endPos);		
		
		for(int i=0 ; i<numOfKeywords; i++)
		{
			JPDBKeywordProperty keywordProperty = new JPDBKeywordProperty();
			
			endPos   = ParseString.indexOf("</KeywordProperty>".toUpperCase(),currentPos)+new String("</KeywordProperty>".toUpperCase()).length();
		
			try
			{
				keywordProperty.m_nKeywordIndex
				 = Integer.parseInt(this.CopyString.substring(this.ParseString.indexOf("<KeywordIndex>".toUpperCase(),currentPos)+new String("<KeywordIndex>".toUpperCase()).length(),this.ParseString.indexOf("</KeywordIndex>".toUpperCase(),currentPos)));
			}
			catch(StringIndexOutOfBoundsException sie){}
			
			try
			{
				keywordProperty.m_nGroupId
				 = Short.parseShort(this.CopyString.substring(this.ParseString.indexOf("<GroupIndex>".toUpperCase())+new String("<GroupIndex>".toUpperCase()).length(),this.ParseString.indexOf("</GroupIndex>".toUpperCase())));
			}
			catch(StringIndexOutOfBoundsException sie){}
			
			try
			{
				if(ParseString.indexOf("<Keyword>".toUpperCase(),currentPos) < endPos)
				{
					keywordProperty.m_strKeywordValue
					 = new String(this.CopyString.substring(this.ParseString.indexOf("<Keyword>".toUpperCase(),currentPos)+new String("<Keyword>".toUpperCase()).length(),this.ParseString.indexOf("</Keyword>".toUpperCase(),currentPos)));
				}
			}
			catch(StringIndexOutOfBoundsException sie){}

			try
			{
				if(ParseString.indexOf("<AuthorizationFlag>".toUpperCase(),currentPos) < endPos)
				{
					keywordProperty.m_cAuthorizationFlag
					 = (new String(this.CopyString.substring(this.ParseString.indexOf("<AuthorizationFlag>".toUpperCase(),currentPos)+new String("<AuthorizationFlag>".toUpperCase()).length(),this.ParseString.indexOf("</AuthorizationFlag>".toUpperCase(),currentPos)))).charAt(0);
				}
			}
			catch(StringIndexOutOfBoundsException sie){}
			
			int noOfAliases = getNoOfFields("Alias",currentPos,endPos);
				
			if(noOfAliases > 0)
			{
				keywordProperty.m_vAliases.addElement(getFirstValueOf("Alias"));
						
				for(int j=1; j < noOfAliases; j++)
				{
					keywordProperty.m_vAliases.addElement(getNextValueOf("Alias"));
				}
			}
			currentPos = endPos;
			vKeywordsList.addElement(keywordProperty);	
		}
		return vKeywordsList;
	}
	
	
	/******************************************************************************************************************************************
	Function getAliasListForAllKeywordsInDict()
	*******************************************************************************************************************************************/
	public Vector getAliasListForAllKeywordsInDict(short nameCount)
	{
		Vector vAliasList = new Vector(nameCount);
		int currentPos	= ParseString.indexOf("<Aliases>".toUpperCase(),0);
		
		for(int i=0;i<nameCount;i++)
		{
			String tempString = new String(this.CopyString.substring(this.ParseString.indexOf("<Aliases>".toUpperCase(),currentPos)+new String("<Aliases>".toUpperCase()).length(),this.ParseString.indexOf("</Aliases>".toUpperCase(),currentPos)));
			currentPos = this.ParseString.indexOf("</Aliases>".toUpperCase(),currentPos)+new String("</Aliases>".toUpperCase()).length();
			vAliasList.addElement(tempString);
		}

		return vAliasList;
	}
	
	
	/***************************************************************************************************************************************
	Function getServiceProperty()
	***************************************************************************************************************************************/
	public JPDBServiceProperty getServiceProperty()
	{
		JPDBServiceProperty serviceProperty = new JPDBServiceProperty();
		
		try
		{
			serviceProperty.m_nServiceIndex
			 = Short.parseShort(this.CopyString.substring(this.ParseString.indexOf("<ServiceIndex>".toUpperCase())+new String("<ServiceIndex>".toUpperCase()).length(),this.ParseString.indexOf("</ServiceIndex>".toUpperCase())));
		}
		catch(StringIndexOutOfBoundsException sie){}
		
		try
		{
			serviceProperty.m_strServiceType
			 = new String(this.CopyString.substring(this.ParseString.indexOf("<ServiceType>".toUpperCase())+new String("<ServiceType>".toUpperCase()).length(),this.ParseString.indexOf("</ServiceType>".toUpperCase())));
		}
		catch(StringIndexOutOfBoundsException sie){}
		
		try
		{
			serviceProperty.m_strHostName
			 = new String(this.CopyString.substring(this.ParseString.indexOf("<HostName>".toUpperCase())+new String("<HostName>".toUpperCase()).length(),this.ParseString.indexOf("</HostName>".toUpperCase())));
		}
		catch(StringIndexOutOfBoundsException sie){}

		try
		{
			serviceProperty.m_strDBName
			 = new String(this.CopyString.substring(this.ParseString.indexOf("<DBName>".toUpperCase())+new String("<DBName>".toUpperCase()).length(),this.ParseString.indexOf("</DBName>".toUpperCase())));	
		}
		catch(StringIndexOutOfBoundsException sie){}
		
		try
		{
			serviceProperty.m_strComment
			 = new String(this.CopyString.substring(this.ParseString.indexOf("<Comment>".toUpperCase())+new String("<Comment>".toUpperCase()).length(),this.ParseString.indexOf("</Comment>".toUpperCase())));
		}
		catch(StringIndexOutOfBoundsException sie){}
		
		return serviceProperty;
	}


	/**
	 * Reads count services, each taken from the next "<SERVICE>" block after the previous one. The
	 * returned Vector always holds exactly count entries, even if fewer blocks exist; a field that
	 * cannot be located keeps the default that JPDBServiceProperty gives it.
	 */
	public Vector getServiceList(short count)
	{
		Vector serviceCollection = new Vector(count);
		JPDBServiceProperty property;
		int indexStart = 0;
		int indexStartData = 0;

		// Only the first opening tag is located; each later block is found by continuing from the
		// end of the one before.
		indexStartData = ParseString.indexOf("<Service>".toUpperCase(),indexStart);

		for(int i = 0; i < count; i++)
		{
			property = new JPDBServiceProperty();

			// The end of this block is the index just past its closing tag. For
			// "<SERVICE>...</SERVICE>" with the closing tag at 40, indexEnd is 40 + 10 = 50.
			int indexEnd = ParseString.indexOf("</Service>".toUpperCase(),indexStartData) + (new String("</Service>".toUpperCase()).length());

			try
			{
				// The value runs from just past the opening tag up to the closing tag. For
				// "<SERVICEINDEX>7</SERVICEINDEX>" at 0, the start is 14 and the end is 15, which
				// gives "7". If both tags are absent, the call becomes substring(13, -1), which
				// throws; the catch then leaves the field unset.
				property.m_nServiceIndex =Short.parseShort(CopyString.substring(
					ParseString.indexOf("<ServiceIndex>".toUpperCase(),indexStartData) + (new String("<ServiceIndex>".toUpperCase()).length()),
					ParseString.indexOf("</ServiceIndex>".toUpperCase(),indexStartData)
													));
			}
			catch(StringIndexOutOfBoundsException objE)
			{
			}
			try
			{
				// The opening tag must lie before this block's end. Without this check, a tag from
				// a later service would be read into this one when this block has none.
				if(ParseString.indexOf("<ServiceType>".toUpperCase(),indexStartData) < indexEnd)
				{
					property.m_strServiceType =new String(CopyString.substring(
						ParseString.indexOf("<ServiceType>".toUpperCase(),indexStartData) + (new String("<ServiceType>".toUpperCase()).length()),
						ParseString.indexOf("</ServiceType>".toUpperCase(),indexStartData)
																 ));
				}
			}
			catch(StringIndexOutOfBoundsException objE)
			{
			}
			try
			{
				if(ParseString.indexOf("<HostName>".toUpperCase(),indexStartData) < indexEnd)
				{
					property.m_strHostName =new String(CopyString.substring(
						ParseString.indexOf("<HostName>".toUpperCase(),indexStartData) + (new String("<HostName>".toUpperCase()).length()),
						ParseString.indexOf("</HostName>".toUpperCase(),indexStartData)
															));
				}
			}
			catch(StringIndexOutOfBoundsException objE)
			{
			}
			try
			{
				if(ParseString.indexOf("<DBName>".toUpperCase(),indexStartData) < indexEnd)
				{
					property.m_strDBName =new String(CopyString.substring(
						ParseString.indexOf("<DBName>".toUpperCase(),indexStartData) + (new String("<DBName>".toUpperCase()).length()),
						ParseString.indexOf("</DBName>".toUpperCase(),indexStartData)
														  ));

				}
			}
			catch(StringIndexOutOfBoundsException objE)
			{
			}
			try
			{
				if(ParseString.indexOf("<Comment>".toUpperCase(),indexStartData) < indexEnd)
				{
					property.m_strComment =new String(CopyString.substring(
						ParseString.indexOf("<Comment>".toUpperCase(),indexStartData) + (new String("<Comment>".toUpperCase()).length()),
						ParseString.indexOf("</Comment>".toUpperCase(),indexStartData)
																));
				}
			}
			catch(StringIndexOutOfBoundsException objE)
			{
			}
			// The next search starts just past this block's closing tag, so the next pass reads
			// the following block.
			indexStartData = indexEnd;
			serviceCollection.addElement(property);
		}
		return(serviceCollection);
	}

	/**
	 * Reads one annotation group from the first occurrence of each tag anywhere in the text. If a
	 * tag repeats, the first occurrence wins. A missing tag leaves its field at its default.
	 */
	public JPDBAnnotationGroupProperty getAnnotationGroupProperty()
	{
		JPDBAnnotationGroupProperty property = new JPDBAnnotationGroupProperty();

		try
		{
			// Only the first character of the value is kept. An empty value makes charAt(0) throw,
			// and the catch leaves the field unset.
			property.m_cAccessType = (new String(CopyString.substring(
					ParseString.indexOf("<AccessType>".toUpperCase()) + (new String("<AccessType>".toUpperCase()).length()),
					ParseString.indexOf("</AccessType>".toUpperCase())
																  ))).charAt(0);
		}
		catch(StringIndexOutOfBoundsException objE)
		{
		}
		try
		{
			property.m_nAnnotGroupIndex = Integer.parseInt(CopyString.substring(
				ParseString.indexOf("<AnnotGroupIndex>".toUpperCase()) + (new String("<AnnotGroupIndex>".toUpperCase()).length()),
				ParseString.indexOf("</AnnotGroupIndex>".toUpperCase())
																	  ));
		}
		catch(StringIndexOutOfBoundsException objE)
		{
		}

		try
		{
			property.m_cAnnotationType = (new String(CopyString.substring(
					ParseString.indexOf("<AnnotationType>".toUpperCase()) + (new String("<AnnotationType>".toUpperCase()).length()),
					ParseString.indexOf("</AnnotationType>".toUpperCase())
																      ))).charAt(0);
		}
		catch(StringIndexOutOfBoundsException objE)
		{
		}

		try
		{
			property.m_nPageNo = Integer.parseInt(CopyString.substring(
				ParseString.indexOf("<PageNo>".toUpperCase()) + (new String("<PageNo>".toUpperCase()).length()),
				ParseString.indexOf("</PageNo>".toUpperCase())
															));
		}
		catch(StringIndexOutOfBoundsException objE)
		{
		}

		try
		{
			property.m_strAnnotGroupName = new String(CopyString.substring(
				ParseString.indexOf("<AnnotGroupName>".toUpperCase()) + (new String("<AnnotGroupName>".toUpperCase()).length()),
				ParseString.indexOf("</AnnotGroupName>".toUpperCase())
															   ));
		}
		catch(StringIndexOutOfBoundsException objE)
		{
		}

		try
		{
			property.m_strCreationDateTime = new String(CopyString.substring(
				ParseString.indexOf("<CreationDateTime>".toUpperCase()) + (new String("<CreationDateTime>".toUpperCase()).length()),
				ParseString.indexOf("</CreationDateTime>".toUpperCase())
															     ));
		}
		catch(StringIndexOutOfBoundsException objE)
		{
		}

		try
		{
			property.m_strAnnotationBuffer = new String(CopyString.substring(
				ParseString.indexOf("<AnnotationBuffer>".toUpperCase()) + (new String("<AnnotationBuffer>".toUpperCase()).length()),
				ParseString.indexOf("</AnnotationBuffer>".toUpperCase())
																  ));
		}
		catch(StringIndexOutOfBoundsException objE)
		{
		}

		try
		{
			property.m_strLoginUserRights = new String(CopyString.substring(
				ParseString.indexOf("<LoginUserRights>".toUpperCase()) + (new String("<LoginUserRights>".toUpperCase()).length()),
				ParseString.indexOf("</LoginUserRights>".toUpperCase())
																));
		}
		catch(StringIndexOutOfBoundsException objE)
		{
		}

		try
		{
			String temp = new String(CopyString.substring(
				ParseString.indexOf("<AnnotationData>".toUpperCase()) + (new String("<AnnotationData>".toUpperCase()).length()),
				ParseString.indexOf("</AnnotationData>".toUpperCase())
														    ));
			property.m_bAnnotationData = new byte[temp.length()];

			try
			{
				// ISO-8859-1 maps each char from 0 to 255 to exactly one byte, so the byte array
				// has one byte per character of the value. If that encoding is not available, the
				// platform default is used, and its length may differ.
				property.m_bAnnotationData = temp.getBytes("8859_1");
			}
			catch(java.io.UnsupportedEncodingException objUE)
			{
				property.m_bAnnotationData = temp.getBytes();
			}
		}
		catch(StringIndexOutOfBoundsException objE)
		{
			// A missing AnnotationData tag gives an empty array, so this field is not left null on
			// that path.
			property.m_bAnnotationData=new byte[0];
		}
		try
		{
			property.m_strOwner  = new String(CopyString.substring(
				ParseString.indexOf("<Owner>".toUpperCase()) + (new String("<Owner>".toUpperCase()).length()),
				ParseString.indexOf("</Owner>".toUpperCase())
														));

		}
		catch(StringIndexOutOfBoundsException objE)
		{
		}

		try
		{
			property.m_nOwnerId  = Short.parseShort(CopyString.substring(
				ParseString.indexOf("<OwnerIndex>".toUpperCase()) + (new String("<OwnerIndex>".toUpperCase()).length()),
				ParseString.indexOf("</OwnerIndex>".toUpperCase())
														));

		}
		catch(StringIndexOutOfBoundsException objE)
		{
		}
		return(property);
	}

	/**
	 * Like getServiceList, but the search for the first "<ANNOTATIONGROUP>" starts at preindexEnd.
	 * This lets a caller skip text that it has already consumed.
	 */
	public Vector getAnnotationGroupList(short count,int preindexEnd)
	{
		JPDBAnnotationGroupProperty property;
		Vector annotationGroupCollection = new Vector(count);
		int indexStart = preindexEnd;
		int indexStartData = 0;

		indexStartData = ParseString.indexOf("<AnnotationGroup>".toUpperCase(),indexStart);

		for(int i = 0; i < count; i++)
		{
			property = new JPDBAnnotationGroupProperty();
			int indexEnd =  ParseString.indexOf("</AnnotationGroup>".toUpperCase(),indexStartData) + (new String("</AnnotationGroup>".toUpperCase()).length());

			try
			{
				property.m_nAnnotGroupIndex = Integer.parseInt(CopyString.substring(
					ParseString.indexOf("<AnnotGroupIndex>".toUpperCase(),indexStartData) + (new String("<AnnotGroupIndex>".toUpperCase()).length()),
					ParseString.indexOf("</AnnotGroupIndex>".toUpperCase(),indexStartData)
																		  ));
			}
			catch(StringIndexOutOfBoundsException objE)
			{
			}

			try
			{
				// The bounds check keeps this field from taking a tag that belongs to a later
				// group.
				if(ParseString.indexOf("<AccessType>".toUpperCase(),indexStartData) < indexEnd)
				{
					property.m_cAccessType = (new String(CopyString.substring(
							ParseString.indexOf("<AccessType>".toUpperCase(),indexStartData) + (new String("<AccessType>".toUpperCase()).length()),
							ParseString.indexOf("</AccessType>".toUpperCase(),indexStartData)
																      ))).charAt(0);

				}
			}
			catch(StringIndexOutOfBoundsException objE)
			{
			}

			try
			{
				property.m_nPageNo  = Integer.parseInt(CopyString.substring(
					ParseString.indexOf("<PageNo>".toUpperCase(),indexStartData) + (new String("<PageNo>".toUpperCase()).length()),
					ParseString.indexOf("</PageNo>".toUpperCase(),indexStartData)
															 ));
			}
			catch(StringIndexOutOfBoundsException objE)
			{
			}

			try
			{
				if(ParseString.indexOf("<AnnotationType>".toUpperCase(),indexStartData) < indexEnd)
				{
					property.m_cAnnotationType = (new String(CopyString.substring(
							ParseString.indexOf("<AnnotationType>".toUpperCase(),indexStartData) + (new String("<AnnotationType>".toUpperCase()).length()),
							ParseString.indexOf("</AnnotationType>".toUpperCase(),indexStartData)
																      ))).charAt(0);

				}
			}
			catch(StringIndexOutOfBoundsException objE)
			{
			}
			try
			{
				if(ParseString.indexOf("<AnnotGroupName>".toUpperCase(),indexStartData) < indexEnd)
				{
					property.m_strAnnotGroupName = new String(CopyString.substring(
							ParseString.indexOf("<AnnotGroupName>".toUpperCase(),indexStartData) + (new String("<AnnotGroupName>".toUpperCase()).length()),
							ParseString.indexOf("</AnnotGroupName>".toUpperCase(),indexStartData)
																		   ));
				}
			}
			catch(StringIndexOutOfBoundsException objE)
			{
			}
			try
			{
				if(ParseString.indexOf("<CreationDateTime>".toUpperCase(),indexStartData) < indexEnd)
				{
					property.m_strCreationDateTime = new String(CopyString.substring(
							ParseString.indexOf("<CreationDateTime>".toUpperCase(),indexStartData) + (new String("<CreationDateTime>".toUpperCase()).length()),
							ParseString.indexOf("</CreationDateTime>".toUpperCase(),indexStartData)
																			 ));
				}
			}
			catch(StringIndexOutOfBoundsException objE)
			{
			}
			try
			{
				if(ParseString.indexOf("<AnnotationBuffer>".toUpperCase(),indexStartData) < indexEnd)
				{
					property.m_strAnnotationBuffer = new String(CopyString.substring(
							ParseString.indexOf("<AnnotationBuffer>".toUpperCase(),indexStartData) + (new String("<AnnotationBuffer>".toUpperCase()).length()),
							ParseString.indexOf("</AnnotationBuffer>".toUpperCase(),indexStartData)
																				  ));
				}
			}
			catch(StringIndexOutOfBoundsException objE)
			{
			}
			try
			{
				if(ParseString.indexOf("<LoginUserRights>".toUpperCase(),indexStartData) < indexEnd)
				{
					property.m_strLoginUserRights = new String(CopyString.substring(
							ParseString.indexOf("<LoginUserRights>".toUpperCase(),indexStartData) + (new String("<LoginUserRights>".toUpperCase()).length()),
							ParseString.indexOf("</LoginUserRights>".toUpperCase(),indexStartData)
																			));
				}
			}
			catch(StringIndexOutOfBoundsException objE)
			{
			}
			try
			{
				if(ParseString.indexOf("<ObjectInfo>".toUpperCase(),indexStartData) < indexEnd)
				{
					String temp = new String(CopyString.substring(
						ParseString.indexOf("<AnnotationData>".toUpperCase(),indexStartData) + (new String("<AnnotationData>".toUpperCase()).length()),
						ParseString.indexOf("</AnnotationData>".toUpperCase(),indexStartData)
															    ));
					property.m_bAnnotationData = new byte[temp.length()];

					try
					{
						// The value is trimmed before encoding, so leading and trailing whitespace
						// inside the tag is dropped.
						property.m_bAnnotationData = temp.trim().getBytes("8859_1");
					}
					catch(java.io.UnsupportedEncodingException objUE)
					{
						property.m_bAnnotationData = temp.trim().getBytes();
					}
				}
			}
			catch(StringIndexOutOfBoundsException objE)
			{
			}
			try
			{
				if(ParseString.indexOf("<Owner>".toUpperCase(),indexStartData) < indexEnd)
				{
					property.m_strOwner  = new String(CopyString.substring(
							ParseString.indexOf("<Owner>".toUpperCase(),indexStartData) + (new String("<Owner>".toUpperCase()).length()),
							ParseString.indexOf("</Owner>".toUpperCase(),indexStartData)
																	));
				}
			}
			catch(StringIndexOutOfBoundsException objE)
			{
			}
			try
			{
				property.m_nOwnerId  = Short.parseShort(CopyString.substring(
					ParseString.indexOf("<OwnerIndex>".toUpperCase(),indexStartData) + (new String("<OwnerIndex>".toUpperCase()).length()),
					ParseString.indexOf("</OwnerIndex>".toUpperCase(),indexStartData)
																));
			}
			catch(StringIndexOutOfBoundsException objE)
			{
			}
			annotationGroupCollection.addElement(property);

			// The next group is searched for from this block's computed end.
			indexStartData = indexEnd;
		}
		return(annotationGroupCollection);
	}
	/**
	 * Reads a single attachment from the first occurrence of each tag. A field whose tags cannot
	 * be located stays at the JPDBAttachment default.
	 */
	public JPDBAttachment getAttachment()
	{
		JPDBAttachment attachmentProperty = new JPDBAttachment();
		try
		{
			attachmentProperty.m_nObjectId = Integer.parseInt(CopyString.substring(
				ParseString.indexOf("<ObjectIndex>".toUpperCase()) + (new String("<ObjectIndex>".toUpperCase()).length()),
				ParseString.indexOf("</ObjectIndex>".toUpperCase())
																));
		}
		catch(StringIndexOutOfBoundsException objE)
		{
		}
		try
		{
			attachmentProperty.m_cObjectType = (new String(CopyString.substring(
					ParseString.indexOf("<ObjectType>".toUpperCase()) + (new String("<ObjectType>".toUpperCase()).length()),
					ParseString.indexOf("</ObjectType>".toUpperCase())
																   ))).charAt(0);
		}
		catch(StringIndexOutOfBoundsException objE)
		{
		}
		try
		{
			attachmentProperty.m_nPageNo = Integer.parseInt(CopyString.substring(
				ParseString.indexOf("<PageNo>".toUpperCase()) + (new String("<PageNo>".toUpperCase()).length()),
				ParseString.indexOf("</PageNo>".toUpperCase())
															));
		}
		catch(StringIndexOutOfBoundsException objE)
		{
		}

		// This starts empty so that the tokenizer below sees no tokens when ISIndex is absent. In
		// that case both indexes are left unset.
		String temp = "";

		try
		{
			temp = CopyString.substring(
				ParseString.indexOf("<ISIndex>".toUpperCase()) + (new String("<ISIndex>".toUpperCase()).length()),
				ParseString.indexOf("</ISIndex>".toUpperCase())
										   );
		}
		catch(StringIndexOutOfBoundsException objE)
		{
		}
		try
		{
			// ISIndex has the form image#volume. "5#3" sets image 5 and volume 3, while "5" alone
			// sets only the image. A non-numeric token stops parsing at that point; anything
			// already assigned is kept.
			StringTokenizer stoken = new StringTokenizer(temp,"#");

			if(stoken.hasMoreTokens())
			{
				attachmentProperty.m_nImageIndex = Integer.parseInt(stoken.nextToken());
			}
			if(stoken.hasMoreTokens())
			{
				attachmentProperty.m_nVolumeIndex = Integer.parseInt(stoken.nextToken());
			}
		}
		catch(NumberFormatException objNE)
		{
		}

		try
		{
			// The AttachmentName value is stored as the notes.
			attachmentProperty.m_strNotes = CopyString.substring(
				ParseString.indexOf("<AttachmentName>".toUpperCase()) + (new String("<AttachmentName>".toUpperCase()).length()),
				ParseString.indexOf("</AttachmentName>".toUpperCase())
															);
		}
		catch(StringIndexOutOfBoundsException objE)
		{
		}
		try
		{
			attachmentProperty.m_strOwner = CopyString.substring(
				ParseString.indexOf("<Owner>".toUpperCase()) + (new String("<Owner>".toUpperCase()).length()),
				ParseString.indexOf("</Owner>".toUpperCase())
														);
		}
		catch(StringIndexOutOfBoundsException objE)
		{
		}

		try
		{
			attachmentProperty.m_nNoOfObjects	 = Integer.parseInt(CopyString.substring(
					ParseString.indexOf("<NoOfObjects>".toUpperCase()) + (new String("<NoOfObjects>".toUpperCase()).length()),
					ParseString.indexOf("</NoOfObjects>".toUpperCase())
																));
		}
		catch(StringIndexOutOfBoundsException objE)
		{
		}



		try
		{
			attachmentProperty.m_strLoginUserRights = CopyString.substring(
				ParseString.indexOf("<LoginUserRights>".toUpperCase()) + (new String("<LoginUserRights>".toUpperCase()).length()),
				ParseString.indexOf("</LoginUserRights>".toUpperCase())
																  );
		}
		catch(StringIndexOutOfBoundsException objE)
		{
		}
		return(attachmentProperty);
	}

	/**
	 * Reads count attachments in sequence, starting just past the first "<ATTACHMENT>" tag. Each
	 * field is searched from the current position, so each one reads the next occurrence of its
	 * tag.
	 */
	public Vector getAttachment(short count,int preindexEnd)
	{
		Vector annotationGroupCollection = new Vector(count);
		JPDBAttachment property;
		// Search begins after the opening tag's length. For "<ATTACHMENT>" at 0, that is index 12.
		int indexStart = ParseString.indexOf("<Attachment>".toUpperCase(),0) + (new String("<Attachment>".toUpperCase()).length());

		for(int i = 0; i < count; i++)
		{
			property = new JPDBAttachment();


			try
			{
				property.m_nObjectId = Integer.parseInt(CopyString.substring(
					ParseString.indexOf("<ObjectIndex>".toUpperCase(),indexStart) + (new String("<ObjectIndex>".toUpperCase()).length()),
					ParseString.indexOf("</ObjectIndex>".toUpperCase(),indexStart)
																	));

			}
			catch(StringIndexOutOfBoundsException objE)
			{
			}

			try
			{
				property.m_cObjectType = (new String(CopyString.substring(
						ParseString.indexOf("<ObjectType>".toUpperCase(),indexStart) + (new String("<ObjectType>".toUpperCase()).length()),
						ParseString.indexOf("</ObjectType>".toUpperCase(),indexStart)
																   ))).charAt(0);

			}
			catch(StringIndexOutOfBoundsException objE)
			{
			}
			try
			{
				property.m_nPageNo  = Integer.parseInt(CopyString.substring(
					ParseString.indexOf("<PageNo>".toUpperCase(),indexStart) + (new String("<PageNo>".toUpperCase()).length()),
					ParseString.indexOf("</PageNo>".toUpperCase(),indexStart)
															));

			}
			catch(StringIndexOutOfBoundsException objE)
			{
			}

			String temp = "";

			try
			{
				temp = CopyString.substring(
					ParseString.indexOf("<ISIndex>".toUpperCase(),indexStart) + (new String("<ISIndex>".toUpperCase()).length()),
					ParseString.indexOf("</ISIndex>".toUpperCase(),indexStart)
											   );
			}
			catch(StringIndexOutOfBoundsException objE)
			{
			}
			try
			{
				StringTokenizer stoken = new StringTokenizer(temp,"#");

				if(stoken.hasMoreTokens())
				{
					property.m_nImageIndex = Integer.parseInt(stoken.nextToken());
				}
				if(stoken.hasMoreTokens())
				{
					property.m_nVolumeIndex = Integer.parseInt(stoken.nextToken());
				}
			}
			catch(NumberFormatException objNE)
			{
			}

			try
			{
				property.m_strNotes = CopyString.substring(
					ParseString.indexOf("<AttachmentName>".toUpperCase(),indexStart) + (new String("<AttachmentName>".toUpperCase()).length()),
					ParseString.indexOf("</AttachmentName>".toUpperCase(),indexStart)
																);
			}
			catch(StringIndexOutOfBoundsException objE)
			{
			}


			try
			{
				property.m_strOwner  = CopyString.substring(
					ParseString.indexOf("<Owner>".toUpperCase(),indexStart) + (new String("<Owner>".toUpperCase()).length()),
					ParseString.indexOf("</Owner>".toUpperCase(),indexStart)
														);


			}
			catch(StringIndexOutOfBoundsException objE)
			{
			}

			try
			{
				property.m_nNoOfObjects  = Integer.parseInt(CopyString.substring(
					ParseString.indexOf("<NoOfObjects>".toUpperCase(),indexStart) + (new String("<NoOfObjects>".toUpperCase()).length()),
					ParseString.indexOf("</NoOfObjects>".toUpperCase(),indexStart)
																	));
			}
			catch(StringIndexOutOfBoundsException objE)
			{
			}


			try
			{
				property.m_strLoginUserRights = CopyString.substring(
					ParseString.indexOf("<LoginUserRights>".toUpperCase(),indexStart) + (new String("<LoginUserRights>".toUpperCase()).length()),
					ParseString.indexOf("</LoginUserRights>".toUpperCase(),indexStart)
																  );
			}
			catch(StringIndexOutOfBoundsException objE)
			{
			}
			// This moves past this attachment's closing tag, so the next pass starts reading
			// inside the following attachment.
			indexStart = ParseString.indexOf("</Attachment>".toUpperCase(),indexStart) + (new String("</Attachment>".toUpperCase()).length());

			annotationGroupCollection.addElement(property);
		}
		return(annotationGroupCollection);
	}
	/**
	 * Same as getAttachment(count, 0).
	 */
	public Vector getAttachment(short count)
	{
		return(getAttachment(count, 0));
	}

    /*
    get the Form and Field, it should be in this format:

    <?xml version="1.0">
    <JPDBForm>
        <FormIndex>
            0
        </FormIndex>

        <FormName>
        </FormName>

        <FormType>
            N
        </FormType>

        <Owner>
            0
        </Owner>

        <CreationDateTime>
        </CreationDateTime>

        <RevisedDateTime>
        </RevisedDateTime>

        <AccessedDateTime>
        </AccessedDateTime>

        <DataDefIndex>
        </DataDefIndex>

        <DataDefName>
        </DataDefName>

        <Comment>
        </Comment>

        <FormBuffer>
            Dim wndClient As JDataWindow
            Dim mzClient As JMazeControl
        
            Private Sub Form_Load()
            End Sub
        </FormBuffer>
    </JPDBForm>

    */

    // get the form from the string/byte array
    public JPDBForm getForm()
    {
        JPDBForm form = new JPDBForm();

        try
        {
            // Tags are searched for in ParseString in upper case, but each value is cut from
            // CopyString at the same offsets. ParseString must therefore be an upper-cased copy of
            // CopyString with the same length, so the returned text keeps its original case. If
            // either field is still null, this throws NullPointerException.
            form.m_nFormIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf("<FormIndex>".toUpperCase()) + new String("<FormIndex>".toUpperCase()).length(), ParseString.indexOf("</FormIndex>".toUpperCase()))); // <FormIndex>
        }
        catch (StringIndexOutOfBoundsException ex)
        {
        }
        try
        {
        form.m_strFormName = new String(CopyString.substring(ParseString.indexOf("<FormName>".toUpperCase()) + new String("<FormName>".toUpperCase()).length(), ParseString.indexOf("</FormName>".toUpperCase()))); // <FormName>
        }
        catch (StringIndexOutOfBoundsException ex)
        {
        }
        try
        {
        // An empty value between the tags makes charAt(0) throw StringIndexOutOfBoundsException,
        // which is caught, so m_cFormType keeps its default. Without trimming, the first character
        // is the whitespace after the opening tag, not the letter.
        form.m_cFormType = new String(CopyString.substring(ParseString.indexOf("<FormType>".toUpperCase()) + new String("<FormType>".toUpperCase()).length(), ParseString.indexOf("</FormType>".toUpperCase()))).charAt(0); // <FormType>
        }
        catch (StringIndexOutOfBoundsException ex)
        {
        }
        try
        {
        // Short.parseShort also rejects values outside -32768..32767, such as 40000, with
        // NumberFormatException, which is not caught here.
        form.m_nOwner = Short.parseShort(CopyString.substring(ParseString.indexOf("<Owner>".toUpperCase()) + new String("<Owner>".toUpperCase()).length(), ParseString.indexOf("</Owner>".toUpperCase()))); // <Owner>
        }
        catch (StringIndexOutOfBoundsException ex)
        {
        }
        try
        {
        form.m_strCreatedDateTime = new String(CopyString.substring(ParseString.indexOf("<CreationDateTime>".toUpperCase()) + new String("<CreationDateTime>".toUpperCase()).length(), ParseString.indexOf("</CreationDateTime>".toUpperCase()))); // <CreationDateTime>
        }
        catch (StringIndexOutOfBoundsException ex)
        {
        }
        try
        {
        form.m_strRevisedDateTime = new String(CopyString.substring(ParseString.indexOf("<RevisedDateTime>".toUpperCase()) + new String("<RevisedDateTime>".toUpperCase()).length(), ParseString.indexOf("</RevisedDateTime>".toUpperCase()))); // <RevisedDateTime>
        }
        catch (StringIndexOutOfBoundsException ex)
        {
        }
        try
        {
        form.m_strAccessedDateTime = new String(CopyString.substring(ParseString.indexOf("<AccessedDateTime>".toUpperCase()) + new String("<AccessedDateTime>".toUpperCase()).length(), ParseString.indexOf("</AccessedDateTime>".toUpperCase()))); // <AccessedDateTime>
        }
        catch (StringIndexOutOfBoundsException ex)
        {
        }
        try
        {
        // An empty DataDefIndex element, as in the layout above, makes Integer.parseInt throw
        // NumberFormatException, which is not caught here.
        form.m_nDataDefIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf("<DataDefIndex>".toUpperCase()) + new String("<DataDefIndex>".toUpperCase()).length(), ParseString.indexOf("</DataDefIndex>".toUpperCase()))); // <DataDefIndex>
        }
        catch (StringIndexOutOfBoundsException ex)
        {
        }
        try
        {
        form.m_strDataDefName = new String(CopyString.substring(ParseString.indexOf("<DataDefName>".toUpperCase()) + new String("<DataDefName>".toUpperCase()).length(), ParseString.indexOf("</DataDefName>".toUpperCase()))); // <DataDefName>
        }
        catch (StringIndexOutOfBoundsException ex)
        {
        }
        try
        {
        // The comment and the form buffer are stored as they stand between the tags, including the
        // surrounding line breaks and indentation.
        form.m_strComment = CopyString.substring(ParseString.indexOf("<Comment>".toUpperCase()) + new String("<Comment>".toUpperCase()).length(), ParseString.indexOf("</Comment>".toUpperCase())); // <Comment>
        }
        catch (StringIndexOutOfBoundsException ex)
        {
        }
        try
        {
        form.m_strFormBuffer = CopyString.substring(ParseString.indexOf("<FormBuffer>".toUpperCase()) + new String("<FormBuffer>".toUpperCase()).length(), ParseString.indexOf("</FormBuffer>".toUpperCase())); // <FormBuffer>
        }
        catch (StringIndexOutOfBoundsException ex)
        {
        }

        return(form);
    }

    // get a form list
    // the list should be parsed in the following form:
    // <FormList>
    //     <Form>
    //         <FormIndex>
    // 	         0
    //         </FormIndex>
    //         <FormName>
    // 	         Main Form
    //         </FormName>
    //         <FormType>
    // 	         N
    //         </FormType>
    //         <Owner>
    // 	         0
    //         </Owner>
    //         <CreationDateTime>
    //         </CreationDateTime>
    //         <RevisedDateTime>
    //         </RevisedDateTime>
    //         <AccessedDateTime>
    //         </AccessedDateTime>
    //         <DataDefIndex>
    //         </DataDefIndex>
    //         <DataDefName>
    //         </DataDefName>
    //         <Comment>
    //         </Comment>
    //     </Form>
    //     <Form>
    //         <FormIndex>
    // 	         1
    //         </FormIndex>
    //         <FormName>
    // 	         Options
    //         </FormName>
    //         <FormType>
    // 	         G
    //         </FormType>
    //         <Owner>
    // 	         32767
    //         </Owner>
    //         <CreationDateTime>
    //         </CreationDateTime>
    //         <RevisedDateTime>
    //         </RevisedDateTime>
    //         <AccessedDateTime>
    //         </AccessedDateTime>
    //         <DataDefIndex>
    //         </DataDefIndex>
    //         <DataDefName>
    //         </DataDefName>
    //         <Comment>
    //         </Comment>
    //     </Form>
    // </FormList>
    public Vector getFormList(int count)
    {
        // The count argument sets how many forms are read. It is not checked against how many Form
        // elements the text actually holds.
        Vector list = new Vector(count);
        int nParseStartPosition = 0;
        // "<FORM>" ends with '>', so it cannot match "<FORMINDEX>" or "<FORMLIST>". This is the
        // position just after the first opening Form tag, and each pass starts its search from
        // there.
        int nEndPosition = ParseString.indexOf("<Form>".toUpperCase()) + new String("<Form>".toUpperCase()).length();

        for (int i = 0; i < count; i++)
        {
            JPDBForm form = new JPDBForm();

	        // Every search below begins at this offset and runs to the end of the text. If a tag
	        // is missing in this form, the same tag in a later form is found instead. Start and
	        // end are searched separately, so values can then be cut across form boundaries.
	        nParseStartPosition = nEndPosition;

            try
            {
            // Each field is parsed as in getForm: a missing tag leaves the default value, and a
            // number surrounded by whitespace throws NumberFormatException out of this method.
            form.m_nFormIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf("<FormIndex>".toUpperCase(), nParseStartPosition) + new String("<FormIndex>".toUpperCase()).length(), ParseString.indexOf("</FormIndex>".toUpperCase(), nParseStartPosition))); // <FormIndex>
            }
            catch (StringIndexOutOfBoundsException ex)
            {
            }
            try
            {
            form.m_strFormName = new String(CopyString.substring(ParseString.indexOf("<FormName>".toUpperCase(), nParseStartPosition) + new String("<FormName>".toUpperCase()).length(), ParseString.indexOf("</FormName>".toUpperCase(), nParseStartPosition))); // <FormName>
            }
            catch (StringIndexOutOfBoundsException ex)
            {
            }
            try
            {
            form.m_cFormType = new String(CopyString.substring(ParseString.indexOf("<FormType>".toUpperCase(), nParseStartPosition) + new String("<FormType>".toUpperCase()).length(), ParseString.indexOf("</FormType>".toUpperCase(), nParseStartPosition))).charAt(0); // <FormType>
            }
            catch (StringIndexOutOfBoundsException ex)
            {
            }
            try
            {
            // Values outside the short range make Short.parseShort throw, and the exception is not
            // caught.
            form.m_nOwner = Short.parseShort(CopyString.substring(ParseString.indexOf("<Owner>".toUpperCase(), nParseStartPosition) + new String("<Owner>".toUpperCase()).length(), ParseString.indexOf("</Owner>".toUpperCase(), nParseStartPosition))); // <Owner>
            }
            catch (StringIndexOutOfBoundsException ex)
            {
            }
            try
            {
            form.m_strCreatedDateTime = new String(CopyString.substring(ParseString.indexOf("<CreationDateTime>".toUpperCase(), nParseStartPosition) + new String("<CreationDateTime>".toUpperCase()).length(), ParseString.indexOf("</CreationDateTime>".toUpperCase(), nParseStartPosition))); // <CreationDateTime>
            }
            catch (StringIndexOutOfBoundsException ex)
            {
            }
            try
            {
            form.m_strRevisedDateTime = new String(CopyString.substring(ParseString.indexOf("<RevisedDateTime>".toUpperCase(), nParseStartPosition) + new String("<RevisedDateTime>".toUpperCase()).length(), ParseString.indexOf("</RevisedDateTime>".toUpperCase(), nParseStartPosition))); // <RevisedDateTime>
            }
            catch (StringIndexOutOfBoundsException ex)
            {
            }
            try
            {
            form.m_strAccessedDateTime = new String(CopyString.substring(ParseString.indexOf("<AccessedDateTime>".toUpperCase(), nParseStartPosition) + new String("<AccessedDateTime>".toUpperCase()).length(), ParseString.indexOf("</AccessedDateTime>".toUpperCase(), nParseStartPosition))); // <AccessedDateTime>
            }
            catch (StringIndexOutOfBoundsException ex)
            {
            }
            try
            {
            form.m_nDataDefIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf("<DataDefIndex>".toUpperCase(), nParseStartPosition) + new String("<DataDefIndex>".toUpperCase()).length(), ParseString.indexOf("</DataDefIndex>".toUpperCase(), nParseStartPosition))); // <DataDefIndex>
            }
            catch (StringIndexOutOfBoundsException ex)
            {
            }
            try
            {
            form.m_strDataDefName = new String(CopyString.substring(ParseString.indexOf("<DataDefName>".toUpperCase(), nParseStartPosition) + new String("<DataDefName>".toUpperCase()).length(), ParseString.indexOf("</DataDefName>".toUpperCase(), nParseStartPosition))); // <DataDefName>
            }
            catch (StringIndexOutOfBoundsException ex)
            {
            }
            try
            {
            form.m_strComment = CopyString.substring(ParseString.indexOf("<Comment>".toUpperCase(), nParseStartPosition) + new String("<Comment>".toUpperCase()).length(), ParseString.indexOf("</Comment>".toUpperCase(), nParseStartPosition)); // <Comment>
            }
            catch (StringIndexOutOfBoundsException ex)
            {
            }
            try
            {
            // The list layout above shows no FormBuffer element. If it is absent, this search
            // reaches the first FormBuffer of a later form, or the field keeps its default when
            // there is none.
            form.m_strFormBuffer = CopyString.substring(ParseString.indexOf("<FormBuffer>".toUpperCase(), nParseStartPosition) + new String("<FormBuffer>".toUpperCase()).length(), ParseString.indexOf("</FormBuffer>".toUpperCase(), nParseStartPosition)); // <FormBuffer>
            }
            catch (StringIndexOutOfBoundsException ex)
            {
            }

            // set end position to get the next form
            nEndPosition = ParseString.indexOf("</Form>".toUpperCase(), nParseStartPosition) + new String("</Form>".toUpperCase()).length();

            // A form is added on every pass, even when every field failed, so the list always
            // holds exactly count elements.
            list.addElement(form);
        }

        // If a closing Form tag is missing, nEndPosition becomes -1 plus 7, which is 6. The next
        // pass then searches again near the start of the text and reads earlier forms a second
        // time.
        return(list);
    }

public JPDBDocumentProperty getDocumentProperty()
{
    JPDBDocumentProperty    docProperty = new JPDBDocumentProperty();

    try
    {
        docProperty.m_nDocumentIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf("<DocumentIndex>".toUpperCase())
                                                        + new String("<DocumentIndex>".toUpperCase()).length(),ParseString.indexOf("</DocumentIndex>".toUpperCase())));
    }
    catch(StringIndexOutOfBoundsException    exceptionobj){}

    try
    {
        docProperty.m_nFolderIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf("<ParentFolderIndex>".toUpperCase())
                                                        + new String("<ParentFolderIndex>".toUpperCase()).length(),ParseString.indexOf("</ParentFolderIndex>".toUpperCase())));
    }
    catch(StringIndexOutOfBoundsException   exceptionobj){}

    try
    {
        //Parse the Document Version No to the float value. It may throw the Number format exception.

        docProperty.m_fDocumentVersionNo = Float.valueOf(CopyString.substring(ParseString.indexOf("<DocumentVersionNo>".toUpperCase())
                                                        + new String("<DocumentVersionNo>".toUpperCase()).length(),ParseString.indexOf("</DocumentVersionNo>".toUpperCase())));
    }
    catch(StringIndexOutOfBoundsException exceptionobj){}

    try
    {
        docProperty.m_nNoOfPages = Integer.parseInt(CopyString.substring(ParseString.indexOf("<NoOfPages>".toUpperCase())
                                                        + new String("<NoOfPages>".toUpperCase()).length(),ParseString.indexOf("</NoOfPages>".toUpperCase())));
    }
    catch(StringIndexOutOfBoundsException exceptionobj){}

    try
    {
        docProperty.m_strDocumentName = CopyString.substring(ParseString.indexOf("<DocumentName>".toUpperCase())
                                                        + new String("<DocumentName>".toUpperCase()).length(),ParseString.indexOf("</DocumentName>".toUpperCase()));
    }
    catch(StringIndexOutOfBoundsException   exceptionobj){}

    try
    {
        docProperty.m_strOwner = CopyString.substring(ParseString.indexOf("<Owner>".toUpperCase())
                                                      + new String("<Owner>".toUpperCase()).length(),ParseString.indexOf("</Owner>".toUpperCase()));
    }
    catch(StringIndexOutOfBoundsException  exceptionobj){}

    try
    {
        docProperty.m_nOwnerId = Short.parseShort(CopyString.substring(ParseString.indexOf("<OwnerIndex>".toUpperCase())
                                                        + new String("<OwnerIndex>".toUpperCase()).length(),ParseString.indexOf("</OwnerIndex>".toUpperCase())));
    }
    catch(StringIndexOutOfBoundsException exceptionobj){}

    try
    {
        docProperty.m_strCreatedDateTime = CopyString.substring(ParseString.indexOf("<CreationDateTime>".toUpperCase())
                                                        + new String("<CreationDateTime>".toUpperCase()).length(),ParseString.indexOf("</CreationDateTime>".toUpperCase()));
    }
    catch(StringIndexOutOfBoundsException exceptionobj){}

    try
    {
        docProperty.m_strRevisedDateTime = CopyString.substring(ParseString.indexOf("<RevisedDateTime>".toUpperCase())
                                                        + new String("<RevisedDateTime>".toUpperCase()).length(),ParseString.indexOf("</RevisedDateTime>".toUpperCase()));
    }
    catch(StringIndexOutOfBoundsException exceptionobj){}

    try
    {
        docProperty.m_strAccessDateTime = CopyString.substring(ParseString.indexOf("<AccessDateTime>".toUpperCase())
                                                        + new String("<AccessDateTime>".toUpperCase()).length(),ParseString.indexOf("</AccessDateTime>".toUpperCase()));
    }
    catch(StringIndexOutOfBoundsException   exceptionobj){}

    try
    {
        docProperty.m_strDeletedDateTime = CopyString.substring(ParseString.indexOf("<DeletedDateTime>".toUpperCase())
                                                        + new String("<DeletedDateTime>".toUpperCase()).length(),ParseString.indexOf("</DeletedDateTime>".toUpperCase()));
    }
    catch(StringIndexOutOfBoundsException   exceptionobj){}

    try
    {
        docProperty.m_strExpiryDateTime = CopyString.substring(ParseString.indexOf("<ExpiryDateTime>".toUpperCase())
                                                        + new String("<ExpiryDateTime>".toUpperCase()).length(),ParseString.indexOf("</ExpiryDateTime>".toUpperCase()));
    }
    catch(StringIndexOutOfBoundsException   exceptionobj){}

    try
    {
        docProperty.m_cReferenceFlag = (new String(CopyString.substring(ParseString.indexOf("<ReferenceFlag>".toUpperCase())
                                                        + new String("<ReferenceFlag>".toUpperCase()).length(),ParseString.indexOf("</ReferenceFlag>".toUpperCase())))).charAt(0);
    }
    catch(StringIndexOutOfBoundsException   exceptionobj){}

    try
    {
        docProperty.m_nDataDefinitionIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf("<DataDefIndex>".toUpperCase())
                                                        + new String("<DataDefIndex>".toUpperCase()).length(),ParseString.indexOf("</DataDefIndex>".toUpperCase())));
    }
    catch(StringIndexOutOfBoundsException  exceptionobj){}

    try
    {
        docProperty.m_strDataDefName = CopyString.substring(ParseString.indexOf("<DataDefName>".toUpperCase())
                                                        + new String("<DataDefName>".toUpperCase()).length(),ParseString.indexOf("</DataDefName>".toUpperCase()));
    }
    catch(StringIndexOutOfBoundsException   exceptionobj){}

    try
    {
        docProperty.m_cVersionFlag = (new String(CopyString.substring(ParseString.indexOf("<VersionFlag>".toUpperCase())
                                                        + new String("<VersionFlag>".toUpperCase()).length(),ParseString.indexOf("</VersionFlag>".toUpperCase())))).charAt(0);
    }
    catch(StringIndexOutOfBoundsException   exceptionobj){}

    try
    {
        docProperty.m_cAccessType = (new String(CopyString.substring(ParseString.indexOf("<AccessType>".toUpperCase())
                                                        + new String("<AccessType>".toUpperCase()).length(),ParseString.indexOf("</AccessType>".toUpperCase())))).charAt(0);
    }
    catch(StringIndexOutOfBoundsException exceptionobj){}

    try
    {
        docProperty.m_cDocumentType = (new String(CopyString.substring(ParseString.indexOf("<DocumentType>".toUpperCase())
                                                        + new String("<DocumentType>".toUpperCase()).length(),ParseString.indexOf("</DocumentType>".toUpperCase())))).charAt(0);
    }
    catch(StringIndexOutOfBoundsException exceptionobj){}

    try
    {
        docProperty.m_nCreatedByApp = Integer.parseInt(CopyString.substring(ParseString.indexOf("<CreatedByApp>".toUpperCase())
                                                        + new String("<CreatedByApp>".toUpperCase()).length(),ParseString.indexOf("</CreatedByApp>".toUpperCase())));
    }
    catch(StringIndexOutOfBoundsException exceptionobj){}

    try
    {
        docProperty.m_strCreatedByAppName = CopyString.substring(ParseString.indexOf("<CreatedByAppName>".toUpperCase())
                                                        + new String("<CreatedByAppName>".toUpperCase()).length(),ParseString.indexOf("</CreatedByAppName>".toUpperCase()));
    }
    catch(StringIndexOutOfBoundsException   exceptionobj){}

    try
    {
        docProperty.m_strDocImageIndex = CopyString.substring(ParseString.indexOf("<ISIndex>".toUpperCase())
                                                        + new String("<ISIndex>".toUpperCase()).length(),ParseString.indexOf("</ISIndex>".toUpperCase()));
    }
    catch(StringIndexOutOfBoundsException   exceptionobj){}

    try
    {
        docProperty.m_strTextImageIndex = CopyString.substring(ParseString.indexOf("<TextISIndex>".toUpperCase())
                                                        + new String("<TextISIndex>".toUpperCase()).length(),ParseString.indexOf("</TextISIndex>".toUpperCase()));
    }
    catch(StringIndexOutOfBoundsException   exceptionobj){}

    try
    {
        docProperty.m_nDocumentSize = Integer.parseInt(CopyString.substring(ParseString.indexOf("<DocumentSize>".toUpperCase())
                                                        + new String("<DocumentSize>".toUpperCase()).length(),ParseString.indexOf("</DocumentSize>".toUpperCase())));
    }
    catch(StringIndexOutOfBoundsException exceptionobj){}

    try
    {
        docProperty.m_nDocOrderNo = Integer.parseInt(CopyString.substring(ParseString.indexOf("<DocOrderNo>".toUpperCase())
                                                        + new String("<DocOrderNo>".toUpperCase()).length(),ParseString.indexOf("</DocOrderNo>".toUpperCase())));
    }
    catch(StringIndexOutOfBoundsException exceptionobj){}

    try
    {
        docProperty.m_strFileDateTime = CopyString.substring(ParseString.indexOf("<FiledDateTime>".toUpperCase())
                                                        + new String("<FiledDateTime>".toUpperCase()).length(),ParseString.indexOf("</FiledDateTime>".toUpperCase()));
    }
    catch(StringIndexOutOfBoundsException   exceptionobj){}

    try
    {
        docProperty.m_nFTSDocumentIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf("<FTSDocumentIndex>".toUpperCase())
                                                        + new String("<FTSDocumentIndex>".toUpperCase()).length(),ParseString.indexOf("</FTSDocumentIndex>".toUpperCase())));
    }
    catch(StringIndexOutOfBoundsException  exceptionobj){}

    try
    {
        docProperty.m_strODMADocumentIndex = CopyString.substring(ParseString.indexOf("<ODMADocumentIndex>".toUpperCase())
                                                        + new String("<ODMADocumentIndex>".toUpperCase()).length(),ParseString.indexOf("</ODMADocumentIndex>".toUpperCase()));
    }
    catch(StringIndexOutOfBoundsException   exceptionobj){}

    try
    {
        docProperty.m_cEnableLog = (new String(CopyString.substring(ParseString.indexOf("<EnableLog>".toUpperCase())
                                                        + new String("<EnableLog>".toUpperCase()).length(),ParseString.indexOf("</EnableLog>".toUpperCase())))).charAt(0);
    }
    catch(StringIndexOutOfBoundsException exceptionobj){}

    try
    {
        docProperty.m_cDocumentLock = (new String(CopyString.substring(ParseString.indexOf("<DocumentLock>".toUpperCase())
                                                        + new String("<DocumentLock>".toUpperCase()).length(),ParseString.indexOf("</DocumentLock>".toUpperCase())))).charAt(0);
    }
    catch(StringIndexOutOfBoundsException exceptionobj){}

    try
    {
        docProperty.m_strLockByUser = CopyString.substring(ParseString.indexOf("<LockByUser>".toUpperCase())
                                                        + new String("<LockByUser>".toUpperCase()).length(),ParseString.indexOf("</LockByUser>".toUpperCase()));
    }
    catch(StringIndexOutOfBoundsException   exceptionobj){}

    try
    {
        docProperty.m_strComment= CopyString.substring(ParseString.indexOf("<Comment>".toUpperCase())
                                                        + new String("<Comment>".toUpperCase()).length(),ParseString.indexOf("</Comment>".toUpperCase()));
    }
    catch(StringIndexOutOfBoundsException exceptionobj){}

    try
    {
        //Document Author Name

        docProperty.m_strDocumentAuthor= CopyString.substring(ParseString.indexOf("<Author>".toUpperCase())
                                                        + new String("<Author>".toUpperCase()).length(),ParseString.indexOf("</Author>".toUpperCase()));
    }
    catch(StringIndexOutOfBoundsException exceptionobj){}

    try
    {
        //Full Text Search FLAG

        docProperty.m_cFTSFlag= (new String(CopyString.substring(ParseString.indexOf("<FTSFlag>".toUpperCase())
                                                        + new String("<FTSFlag>".toUpperCase()).length(),ParseString.indexOf("</FTSFlag>".toUpperCase())))).charAt(0);
    }
    catch(StringIndexOutOfBoundsException exceptionobj){}

    try
    {
        //Document Status

        docProperty.m_cDocStatus= (new String(CopyString.substring(ParseString.indexOf("<DocStatus>".toUpperCase())
                                                        + new String("<DocStatus>".toUpperCase()).length(),ParseString.indexOf("</DocStatus>".toUpperCase())))).charAt(0);
    }
    catch(StringIndexOutOfBoundsException exceptionobj){}

    try
    {
        //CheckOutBy Name

        docProperty.m_strCheckoutBy= CopyString.substring(ParseString.indexOf("<CheckoutBy>".toUpperCase())
                                                        + new String("<CheckoutBy>".toUpperCase()).length(),ParseString.indexOf("</CheckoutBy>".toUpperCase()));
    }
    catch(StringIndexOutOfBoundsException   exceptionobj){}

    try
    {
        //Finalized flag

        docProperty.m_cFinalizedFlag= (new String(CopyString.substring(ParseString.indexOf("<FinalizedFlag>".toUpperCase())
                                                        + new String("<FinalizedFlag>".toUpperCase()).length(),ParseString.indexOf("</FinalizedFlag>".toUpperCase())))).charAt(0);
    }
    catch(StringIndexOutOfBoundsException   exceptionobj){}

    try
    {
        //FinalizedBy Name

        docProperty.m_strFinalizedBy= CopyString.substring(ParseString.indexOf("<FinalizedBy>".toUpperCase())
                                                        + new String("<FinalizedBy>".toUpperCase()).length(),ParseString.indexOf("</FinalizedBy>".toUpperCase()));
    }
    catch(StringIndexOutOfBoundsException   exceptionobj){}

    try
    {
        //FinalizedDateTime

        docProperty.m_strFinalizedDateTime= CopyString.substring(ParseString.indexOf("<FinalizedDateTime>".toUpperCase())
                                                        + new String("<FinalizedDateTime>".toUpperCase()).length(),ParseString.indexOf("</FinalizedDateTime>".toUpperCase()));
    }
    catch(StringIndexOutOfBoundsException   exceptionobj){}

    try
    {
        //LoginUserRights

        docProperty.m_strLoginUserRights= CopyString.substring(ParseString.indexOf("<LoginUserRights>".toUpperCase())
                                                        + new String("<LoginUserRights>".toUpperCase()).length(),ParseString.indexOf("</LoginUserRights>".toUpperCase()));
    }
    catch(StringIndexOutOfBoundsException   exceptionobj){}

    try
    {
        //Keywords List, each keyword followed by '#'
        int noOfkeywords = getNoOfFields("Keyword");

        if (noOfkeywords >  0)
        {
            StringBuffer keywordsbuffer = new StringBuffer();

            keywordsbuffer.append(getFirstValueOf("Keyword"));

            keywordsbuffer.append("#");

            for (int i=1;i<noOfkeywords;i=i+1)
            {
                keywordsbuffer.append(getNextValueOf("Keyword"));

                keywordsbuffer.append("#");
            }

            docProperty.m_strKeywordsList= keywordsbuffer.toString();
        }
    }
    catch(StringIndexOutOfBoundsException   exceptionobj){}

    try
    {
        //Fill Data also flag

        docProperty.m_cFillDataAlsoFlag = (new String(CopyString.substring(ParseString.indexOf("<FillDataAlsoFlag>".toUpperCase())
                                                        + new String("<FillDataAlsoFlag>".toUpperCase()).length(),ParseString.indexOf("</FillDataAlsoFlag>".toUpperCase())))).charAt(0);
    }
    catch(StringIndexOutOfBoundsException exceptionobj){}

    try
    {
        // ACL More Flag

        docProperty.m_cACLMoreFlag = (new String(CopyString.substring(ParseString.indexOf("<ACLMoreFlag>".toUpperCase())
                                                        + new String("<ACLMoreFlag>".toUpperCase()).length(),ParseString.indexOf("</ACLMoreFlag>".toUpperCase())))).charAt(0);
    }
    catch(StringIndexOutOfBoundsException  exceptionobj){}

    try
    {
        //Checkout Status

        docProperty.m_cCheckOutStatus= (new String(CopyString.substring(ParseString.indexOf("<CheckoutStatus>".toUpperCase())
                                                        + new String("<CheckoutStatus>".toUpperCase()).length(),ParseString.indexOf("</CheckoutStatus>".toUpperCase())))).charAt(0);
    }
    catch(StringIndexOutOfBoundsException exceptionobj){}

    int startindex = ParseString.indexOf("<DataDefinition>".toUpperCase());

    int noofindexes = getNoOfFields("Field",startindex,ParseString.indexOf("</DataDefinition>".toUpperCase())
                                                                   + new String("</DataDefinition>".toUpperCase()).length());

    if (noofindexes > 0)
    {
        int startfieldindex = startindex;


        int endfieldindex   = 0;
        int indexid         = 0;


        // Each field becomes name, type, length, attribute and value, each followed by '\u00ff'
        for (int i=0;i<noofindexes;i=i+1)
        {
            StringBuffer fielddatabuffer = new StringBuffer();

            endfieldindex  = ParseString.indexOf("</Field>".toUpperCase(),startfieldindex) + new String("</Field>".toUpperCase()).length();

            indexid        = Integer.parseInt(CopyString.substring(ParseString.indexOf("<IndexId>".toUpperCase(),startfieldindex)
                             + new String("<IndexId>".toUpperCase()).length(),ParseString.indexOf("</IndexId>".toUpperCase(),startfieldindex)));

            try
            {
                if (ParseString.indexOf("<IndexName>".toUpperCase(),startfieldindex) < endfieldindex)
                {
                    fielddatabuffer.append(CopyString.substring(ParseString.indexOf("<IndexName>".toUpperCase(),startfieldindex)
                                             + new String("<IndexName>".toUpperCase()).length(),ParseString.indexOf("</IndexName>".toUpperCase(),startfieldindex)));
                }
            }
            catch(StringIndexOutOfBoundsException   exceptionobj)
            {
                fielddatabuffer.append(" ");
            }

            fielddatabuffer.append("\u00ff");

            try
            {
                if (ParseString.indexOf("<IndexType>".toUpperCase(),startfieldindex) < endfieldindex)
                {
                    String strindextype = CopyString.substring(ParseString.indexOf("<IndexType>".toUpperCase(),startfieldindex)
                                          + new String("<IndexType>".toUpperCase()).length(),ParseString.indexOf("</IndexType>".toUpperCase(),startfieldindex));

                    if (strindextype.equals(""))
                    {
                        fielddatabuffer.append(" ");
                    }
                    else
                    {
                        fielddatabuffer.append(strindextype);
                    }
                }
            }
            catch(StringIndexOutOfBoundsException   exceptionobj)
            {
                fielddatabuffer.append(" ");
            }

            fielddatabuffer.append("\u00ff");

            try
            {
                if (ParseString.indexOf("<IndexLength>".toUpperCase(),startfieldindex) < endfieldindex)
                {
                    fielddatabuffer.append(CopyString.substring(ParseString.indexOf("<IndexLength>".toUpperCase(),startfieldindex)
                                             + new String("<IndexLength>".toUpperCase()).length(),ParseString.indexOf("</IndexLength>".toUpperCase(),startfieldindex)));
                }
            }
            catch(StringIndexOutOfBoundsException   exceptionobj)
            {
                fielddatabuffer.append(0);
            }

            fielddatabuffer.append("\u00ff");

            try
            {
                if (ParseString.indexOf("<IndexAttribute>".toUpperCase(),startfieldindex) < endfieldindex)
                {
                    fielddatabuffer.append(CopyString.substring(ParseString.indexOf("<IndexAttribute>".toUpperCase(),startfieldindex)
                                             + new String("<IndexAttribute>".toUpperCase()).length(),ParseString.indexOf("</IndexAttribute>".toUpperCase(),startfieldindex)));
                }
            }
            catch(StringIndexOutOfBoundsException   exceptionobj)
            {
                fielddatabuffer.append(0);
            }

            fielddatabuffer.append("\u00ff");

            try
            {
                if (ParseString.indexOf("<IndexValue>".toUpperCase(),startfieldindex) < endfieldindex)
                {
                    fielddatabuffer.append(CopyString.substring(ParseString.indexOf("<IndexValue>".toUpperCase(),startfieldindex)
                                             + new String("<IndexValue>".toUpperCase()).length(),ParseString.indexOf("</IndexValue>".toUpperCase(),startfieldindex)));
                }
                else
                {
                    fielddatabuffer.append(" ");
                }
            }
            catch(StringIndexOutOfBoundsException   exceptionobj)
            {
                fielddatabuffer.append(" ");
            }

            fielddatabuffer.append("\u00ff");

            startfieldindex = endfieldindex;

            docProperty.m_vDocumentData.addElement(new JPDBIdValues(indexid,fielddatabuffer.toString()));
        }
    }

    startindex  = ParseString.indexOf("<GlobalIndexes>".toUpperCase());

    noofindexes = getNoOfFields("Field",startindex,ParseString.indexOf("</GlobalIndexes>".toUpperCase())
                                                               + new String("</GlobalIndexes>".toUpperCase()).length());

    if (noofindexes > 0)
    {
        docProperty.m_vGlobalIndexData = getGlobalIndexList(startindex,(short) noofindexes);
    }

    return docProperty;
}


  /**
       * Parses the documents of the response into JPDBDocumentProperty objects.
       *@param NoOfDocuments number of documents to read.
       *@return Vector of the parsed documents.
   */
       public Vector getDocumentList( short  NoOfDocuments )
       {int StartSearchIndex = 0;
       int EndSearchIndex = 0;
       // The initial capacity is the requested count; a negative NoOfDocuments makes the Vector
       // constructor throw IllegalArgumentException.
       Vector v = new Vector(NoOfDocuments);
       // Tags are searched in the upper-cased ParseString but values are cut from CopyString at
       // the same offsets, so both strings must have equal length and matching positions.
       StartSearchIndex= ParseString.indexOf( "<Document>".toUpperCase() , 0 );
       // The loop runs exactly NoOfDocuments times and does not check how many document blocks the
       // response holds.
       for ( int i = 0; i < NoOfDocuments; i++ )
       { JPDBDocumentProperty document = new JPDBDocumentProperty();
         // Holds the position of the opening tag just found, so it can be compared with the end of
         // the current document.
         int beginIndexOfProperty= 0;
         // end of the current document, just past its closing tag
         EndSearchIndex= ParseString.indexOf( "</Document>".toUpperCase() , StartSearchIndex)
                         + "</Document>".toUpperCase().length() ;

         // Every block cuts out the text between an opening tag and the first matching closing tag
         // at or after StartSearchIndex.
         try
         { StringBuffer OrderNo = new StringBuffer(CopyString.substring( ParseString.indexOf("<DocumentIndex>".toUpperCase(),StartSearchIndex ) +
                                                                         "<DocumentIndex>".toUpperCase().length(),
                                                   ParseString.indexOf( "</DocumentIndex>".toUpperCase() ,StartSearchIndex ) ).toString());
           // Integer.parseInt throws NumberFormatException on an empty or non-numeric value; no
           // catch here handles it, so it leaves getDocumentList.
           document.m_nDocumentIndex = Integer.parseInt(OrderNo.toString());
         }
         catch(StringIndexOutOfBoundsException e)
         {
         }
         // Like the other numeric fields, this value is read without comparing the tag position
         // with EndSearchIndex.
         try
         { StringBuffer OrderNo = new StringBuffer(CopyString.substring( ParseString.indexOf("<ParentFolderIndex>".toUpperCase(),StartSearchIndex ) +
                                                                         "<ParentFolderIndex>".toUpperCase().length(),
                                                   ParseString.indexOf( "</ParentFolderIndex>".toUpperCase() ,StartSearchIndex ) ).toString());
           document.m_nFolderIndex = Integer.parseInt(OrderNo.toString());
         }
         catch(StringIndexOutOfBoundsException e)
         {
         }
         try
       { StringBuffer docVersion = new StringBuffer(CopyString.substring( ParseString.indexOf("<DocumentVersionNo>".toUpperCase(),StartSearchIndex ) +
                                                                      "<DocumentVersionNo>".toUpperCase().length(),
                                                ParseString.indexOf( "</DocumentVersionNo>".toUpperCase() ,StartSearchIndex ) ).toString());
         {
             // new Float throws NumberFormatException for text that is not a number, and that
             // exception also leaves the method.
             document.m_fDocumentVersionNo = new Float(docVersion.toString()).floatValue();
         }
       }
       catch(StringIndexOutOfBoundsException e)
       {
       }
        try
        { StringBuffer pageNumber = new StringBuffer(CopyString.substring( ParseString.indexOf("<NoOfPages>".toUpperCase(),StartSearchIndex ) +
                                                                      "<NoOfPages>".toUpperCase().length(),
                                                  ParseString.indexOf( "</NoOfPages>".toUpperCase() ,StartSearchIndex ) ).toString());
            document.m_nNoOfPages = Integer.parseInt(pageNumber.toString());
        }
        catch(StringIndexOutOfBoundsException e)
        {
        }


         // A string field is taken only when its opening tag is found before EndSearchIndex, the
         // end of the current document.
         try
      { if( ( beginIndexOfProperty =ParseString.indexOf("<DocumentName>".toUpperCase(),StartSearchIndex ))
            <  EndSearchIndex )
        {
        document.m_strDocumentName =CopyString.substring( ParseString.indexOf("<DocumentName>".toUpperCase(),StartSearchIndex ) +
                                                             "<DocumentName>".toUpperCase().length(),
                                                      ParseString.indexOf( "</DocumentName>".toUpperCase() ,StartSearchIndex ) ) ;
      }
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
      try
      { if( ( beginIndexOfProperty =ParseString.indexOf("<Owner>".toUpperCase(),StartSearchIndex ))
            <  EndSearchIndex )
        { document.m_strOwner =CopyString.substring( ParseString.indexOf("<Owner>".toUpperCase(),StartSearchIndex ) +
                                                      "<Owner>".toUpperCase().length(),
                                                      ParseString.indexOf( "</Owner>".toUpperCase() ,StartSearchIndex ) ) ;
	  }
       }
      catch(StringIndexOutOfBoundsException e)
      {
      }
      try
      { StringBuffer OrderNo =new StringBuffer(CopyString.substring( ParseString.indexOf("<OwnerIndex>".toUpperCase(),StartSearchIndex ) +
                                                                      "<OwnerIndex>".toUpperCase().length(),
                                                                      ParseString.indexOf( "</OwnerIndex>".toUpperCase() ,StartSearchIndex )).toString()) ;
          // Short.parseShort accepts only -32768 to 32767; any value outside that range throws
          // NumberFormatException.
          document.m_nOwnerId= Short.parseShort((OrderNo.toString()));
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
      // The tag position is stored first and then compared with EndSearchIndex; the substring
      // search repeats the same indexOf.
      try
      {  beginIndexOfProperty =ParseString.indexOf("<CreationDateTime>".toUpperCase(),StartSearchIndex ) ;
         if(beginIndexOfProperty < EndSearchIndex)
         document.m_strCreatedDateTime =CopyString.substring( ParseString.indexOf("<CreationDateTime>".toUpperCase(),StartSearchIndex ) +
                                                             "<CreationDateTime>".toUpperCase().length(),
                                                      ParseString.indexOf( "</CreationDateTime>".toUpperCase() ,StartSearchIndex ) ) ;
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
     try
      {  beginIndexOfProperty = ParseString.indexOf("<RevisedDateTime>".toUpperCase(),StartSearchIndex );
        if(beginIndexOfProperty < EndSearchIndex)
         document.m_strRevisedDateTime =CopyString.substring( ParseString.indexOf("<RevisedDateTime>".toUpperCase(),StartSearchIndex ) +
                                                             "<RevisedDateTime>".toUpperCase().length(),
                                                      ParseString.indexOf( "</RevisedDateTime>".toUpperCase() ,StartSearchIndex ) ) ;
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
     try
      {  beginIndexOfProperty =ParseString.indexOf("<AccessDateTime>".toUpperCase(),StartSearchIndex ) ;
         if( beginIndexOfProperty < EndSearchIndex )
         document.m_strAccessDateTime =CopyString.substring( ParseString.indexOf("<AccessDateTime>".toUpperCase(),StartSearchIndex ) +
                                                             "<AccessDateTime>".toUpperCase().length(),
                                                      ParseString.indexOf( "</AccessDateTime>".toUpperCase() ,StartSearchIndex ) ) ;
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
     try
      {  beginIndexOfProperty =ParseString.indexOf("<DeletedDateTime>".toUpperCase(),StartSearchIndex );
         if(beginIndexOfProperty < EndSearchIndex)
         document.m_strDeletedDateTime =CopyString.substring( ParseString.indexOf("<DeletedDateTime>".toUpperCase(),StartSearchIndex ) +
                                                             "<DeletedDateTime>".toUpperCase().length(),
                                                      ParseString.indexOf( "</DeletedDateTime>".toUpperCase() ,StartSearchIndex ) ) ;
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
     try
      {  beginIndexOfProperty = ParseString.indexOf("<ExpiryDateTime>".toUpperCase(),StartSearchIndex );
        if( beginIndexOfProperty < EndSearchIndex)
         document.m_strExpiryDateTime =CopyString.substring( ParseString.indexOf("<ExpiryDateTime>".toUpperCase(),StartSearchIndex ) +
                                                             "<ExpiryDateTime>".toUpperCase().length(),
                                                      ParseString.indexOf( "</ExpiryDateTime>".toUpperCase() ,StartSearchIndex ) ) ;
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
        // Only the first character of the value is kept. An empty value makes charAt(0) throw
        // StringIndexOutOfBoundsException, so the field keeps its default.
        try
      {  beginIndexOfProperty = ParseString.indexOf("<ReferenceFlag>".toUpperCase(),StartSearchIndex );
         if( beginIndexOfProperty <  EndSearchIndex)
         document.m_cReferenceFlag =(new  StringBuffer (CopyString.substring( ParseString.indexOf("<ReferenceFlag>".toUpperCase(),StartSearchIndex ) +
                                                        "<ReferenceFlag>".toUpperCase().length(),
                                                        ParseString.indexOf( "</ReferenceFlag>".toUpperCase() ,StartSearchIndex )).toString())).charAt(0);
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }

      try
      {StringBuffer OrderNo =new StringBuffer(CopyString.substring( ParseString.indexOf("<DataDefIndex>".toUpperCase(),StartSearchIndex ) +
                                                                     "<DataDefIndex>".toUpperCase().length(),
                                                                     ParseString.indexOf( "</DataDefIndex>".toUpperCase() ,StartSearchIndex )).toString()) ;
          // Parsed the same way as the other numeric fields, with no bound check against the end
          // of the document.
          document.m_nDataDefinitionIndex= Integer.parseInt(OrderNo.toString());
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
      try
      { if((beginIndexOfProperty =ParseString.indexOf("<DataDefName>".toUpperCase(),StartSearchIndex ))
            <  EndSearchIndex )
        document.m_strDataDefName =CopyString.substring( ParseString.indexOf("<DataDefName>".toUpperCase(),StartSearchIndex ) +
                                                             "<DataDefName>".toUpperCase().length(),
                                                      ParseString.indexOf( "</DataDefName>".toUpperCase() ,StartSearchIndex ) ) ;
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
        // As with the other flags, only the first character is stored, and longer text is ignored.
        try
      { if((beginIndexOfProperty = ParseString.indexOf("<VersionFlag>".toUpperCase(),StartSearchIndex ))
              < EndSearchIndex)
         document.m_cVersionFlag =(new  StringBuffer (CopyString.substring( ParseString.indexOf("<VersionFlag>".toUpperCase(),StartSearchIndex ) +
                                                        "<VersionFlag>".toUpperCase().length(),
                                                        ParseString.indexOf( "</VersionFlag>".toUpperCase() ,StartSearchIndex )).toString())).charAt(0);
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
        try
      { if( (beginIndexOfProperty =ParseString.indexOf("<AccessType>".toUpperCase(),StartSearchIndex ))
            < EndSearchIndex)
         document.m_cAccessType =(new  StringBuffer (CopyString.substring( ParseString.indexOf("<AccessType>".toUpperCase(),StartSearchIndex ) +
                                                        "<AccessType>".toUpperCase().length(),
                                                        ParseString.indexOf( "</AccessType>".toUpperCase() ,StartSearchIndex )).toString())).charAt(0);
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
       try
      { if((beginIndexOfProperty = ParseString.indexOf("<DocumentType>".toUpperCase(),StartSearchIndex )) <
           EndSearchIndex )
         document.m_cDocumentType =(new  StringBuffer (CopyString.substring( ParseString.indexOf("<DocumentType>".toUpperCase(),StartSearchIndex ) +
                                                        "<DocumentType>".toUpperCase().length(),
                                                        ParseString.indexOf( "</DocumentType>".toUpperCase() ,StartSearchIndex )).toString())).charAt(0);
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
        try
         { StringBuffer OrderNo =new StringBuffer(CopyString.substring( ParseString.indexOf("<CreatedByApp>".toUpperCase(),StartSearchIndex ) +
                                                                        "<CreatedByApp>".toUpperCase().length(),
                                                                        ParseString.indexOf( "</CreatedByApp>".toUpperCase() ,StartSearchIndex ) ).toString()) ;
             document.m_nCreatedByApp = Integer.parseInt(OrderNo.toString());
         }
         catch(StringIndexOutOfBoundsException e)
         {
         }
       try
      { if((beginIndexOfProperty = ParseString.indexOf("<CreatedByAppName>".toUpperCase(),StartSearchIndex ))
              < EndSearchIndex)
         document.m_strCreatedByAppName =CopyString.substring( ParseString.indexOf("<CreatedByAppName>".toUpperCase(),StartSearchIndex ) +
                                                             "<CreatedByAppName>".toUpperCase().length(),
                                                      ParseString.indexOf( "</CreatedByAppName>".toUpperCase() ,StartSearchIndex ) ) ;
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
       try
      { if((beginIndexOfProperty = ParseString.indexOf("<ISIndex>".toUpperCase(),StartSearchIndex )) <
            EndSearchIndex )
         document.m_strDocImageIndex =CopyString.substring( ParseString.indexOf("<ISIndex>".toUpperCase(),StartSearchIndex ) +
                                                             "<ISIndex>".toUpperCase().length(),
                                                      ParseString.indexOf( "</ISIndex>".toUpperCase() ,StartSearchIndex ) ) ;
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
       try
      {  if((beginIndexOfProperty = ParseString.indexOf("<TextISIndex>".toUpperCase(),StartSearchIndex )) <
            EndSearchIndex)
         document.m_strTextImageIndex =CopyString.substring( ParseString.indexOf("<TextISIndex>".toUpperCase(),StartSearchIndex ) +
                                                             "<TextISIndex>".toUpperCase().length(),
                                                      ParseString.indexOf( "</TextISIndex>".toUpperCase() ,StartSearchIndex ) ) ;
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
        try
      {StringBuffer OrderNo =new StringBuffer(CopyString.substring( ParseString.indexOf("<DocumentSize>".toUpperCase(),StartSearchIndex ) +
                                                                      "<DocumentSize>".toUpperCase().length(),
                                                                      ParseString.indexOf( "</DocumentSize>".toUpperCase() ,StartSearchIndex )).toString()) ;
          document.m_nDocumentSize= Integer.parseInt(OrderNo.toString());
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
        try
        { StringBuffer OrderNo =new StringBuffer(CopyString.substring( ParseString.indexOf("<DocOrderNo>".toUpperCase(),StartSearchIndex ) +
                                                                      "<DocOrderNo>".toUpperCase().length(),
                                                                      ParseString.indexOf( "</DocOrderNo>".toUpperCase() ,StartSearchIndex )).toString()) ;
            document.m_nDocOrderNo= Integer.parseInt(OrderNo.toString());
        }
     catch(StringIndexOutOfBoundsException e)
     {
     }
    try
      {  beginIndexOfProperty = ParseString.indexOf("<FiledDateTime>".toUpperCase(),StartSearchIndex );
        if( beginIndexOfProperty < EndSearchIndex)
         document.m_strFileDateTime =CopyString.substring( ParseString.indexOf("<FiledDateTime>".toUpperCase(),StartSearchIndex ) +
                                                             "<FiledDateTime>".toUpperCase().length(),
                                                      ParseString.indexOf( "</FiledDateTime>".toUpperCase() ,StartSearchIndex ) ) ;
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
        try
        {  StringBuffer OrderNo =new StringBuffer(CopyString.substring( ParseString.indexOf("<FTSDocumentIndex>".toUpperCase(),StartSearchIndex ) +
                                                                      "<FTSDocumentIndex>".toUpperCase().length(),
                                                                      ParseString.indexOf( "</FTSDocumentIndex>".toUpperCase() ,StartSearchIndex )).toString()) ;
            document.m_nFTSDocumentIndex= Integer.parseInt(OrderNo.toString());
        }
        catch(StringIndexOutOfBoundsException e)
        {
        }
      try
      { if((beginIndexOfProperty = ParseString.indexOf("<ODMADocumentIndex>".toUpperCase(),StartSearchIndex ))
              < EndSearchIndex )
         document.m_strODMADocumentIndex =CopyString.substring( ParseString.indexOf("<ODMADocumentIndex>".toUpperCase(),StartSearchIndex ) +
                                                             "<ODMADocumentIndex>".toUpperCase().length(),
                                                      ParseString.indexOf( "</ODMADocumentIndex>".toUpperCase() ,StartSearchIndex ) ) ;
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
       try
      { if((beginIndexOfProperty = ParseString.indexOf("<EnableLog>".toUpperCase(),StartSearchIndex )) <
            EndSearchIndex)
         document.m_cEnableLog =(new  StringBuffer (CopyString.substring( ParseString.indexOf("<EnableLog>".toUpperCase(),StartSearchIndex ) +
                                                        "<EnableLog>".toUpperCase().length(),
                                                        ParseString.indexOf( "</EnableLog>".toUpperCase() ,StartSearchIndex )).toString())).charAt(0);
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
      try
      { if((beginIndexOfProperty = ParseString.indexOf("<DocumentLock>".toUpperCase(),StartSearchIndex )) <
             EndSearchIndex)
         document.m_cDocumentLock =(new  StringBuffer (CopyString.substring( ParseString.indexOf("<DocumentLock>".toUpperCase(),StartSearchIndex ) +
                                                        "<DocumentLock>".toUpperCase().length(),
                                                        ParseString.indexOf( "</DocumentLock>".toUpperCase() ,StartSearchIndex )).toString())).charAt(0);
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
        try
      { if( (beginIndexOfProperty =ParseString.indexOf("<LockByUser>".toUpperCase(),StartSearchIndex ))
            < EndSearchIndex )
         document.m_strLockByUser =CopyString.substring( ParseString.indexOf("<LockByUser>".toUpperCase(),StartSearchIndex ) +
                                                             "<LockByUser>".toUpperCase().length(),
                                                      ParseString.indexOf( "</LockByUser>".toUpperCase() ,StartSearchIndex ) ) ;
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
       try
      {  if((beginIndexOfProperty = ParseString.indexOf("<Comment>".toUpperCase(),StartSearchIndex )) <
              EndSearchIndex )
         document.m_strComment =CopyString.substring( ParseString.indexOf("<Comment>".toUpperCase(),StartSearchIndex ) +
                                                             "<Comment>".toUpperCase().length(),
                                                      ParseString.indexOf( "</Comment>".toUpperCase() ,StartSearchIndex ) ) ;
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
       try
      { if((beginIndexOfProperty = ParseString.indexOf("<Author>".toUpperCase(),StartSearchIndex )) <
              EndSearchIndex )
         document.m_strDocumentAuthor =CopyString.substring( ParseString.indexOf("<Author>".toUpperCase(),StartSearchIndex ) +
                                                             "<Author>".toUpperCase().length(),
                                                      ParseString.indexOf( "</Author>".toUpperCase() ,StartSearchIndex ) ) ;
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }

        try
         {if( (beginIndexOfProperty =ParseString.indexOf("<FTSFlag>".toUpperCase(),StartSearchIndex )) <
              EndSearchIndex)
         document.m_cFTSFlag =(new  StringBuffer (CopyString.substring( ParseString.indexOf("<FTSFlag>".toUpperCase(),StartSearchIndex ) +
                                                        "<FTSFlag>".toUpperCase().length(),
                                                        ParseString.indexOf( "</FTSFlag>".toUpperCase() ,StartSearchIndex )).toString())).charAt(0);
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }

       try
      { if((beginIndexOfProperty = ParseString.indexOf("<DocStatus>".toUpperCase(),StartSearchIndex )) <
             EndSearchIndex)
         document.m_cDocStatus =(new  StringBuffer (CopyString.substring( ParseString.indexOf("<DocStatus>".toUpperCase(),StartSearchIndex ) +
                                                        "<DocStatus>".toUpperCase().length(),
                                                        ParseString.indexOf( "</DocStatus>".toUpperCase() ,StartSearchIndex )).toString())).charAt(0);
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
       try
      { if((beginIndexOfProperty = ParseString.indexOf("<CheckoutBy>".toUpperCase(),StartSearchIndex )) <
              EndSearchIndex )
         document.m_strCheckoutBy =CopyString.substring( ParseString.indexOf("<CheckoutBy>".toUpperCase(),StartSearchIndex ) +
                                                             "<CheckoutBy>".toUpperCase().length(),
                                                      ParseString.indexOf( "</CheckoutBy>".toUpperCase() ,StartSearchIndex ) ) ;
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }

       try
      {  if((beginIndexOfProperty = ParseString.indexOf("<FinalizedFlag>".toUpperCase(),StartSearchIndex )) <
              EndSearchIndex )
        document.m_cFinalizedFlag =(new  StringBuffer (CopyString.substring( ParseString.indexOf("<FinalizedFlag>".toUpperCase(),StartSearchIndex ) +
                                                        "<FinalizedFlag>".toUpperCase().length(),
                                                        ParseString.indexOf( "</FinalizedFlag>".toUpperCase() ,StartSearchIndex )).toString())).charAt(0);
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }


        try
      {  if((beginIndexOfProperty = ParseString.indexOf("<FinalizedBy>".toUpperCase(),StartSearchIndex)) <
              EndSearchIndex )
        document.m_strFinalizedBy =CopyString.substring( ParseString.indexOf("<FinalizedBy>".toUpperCase(),StartSearchIndex ) +
                                                             "<FinalizedBy>".toUpperCase().length(),
                                                      ParseString.indexOf( "</FinalizedBy>".toUpperCase() ,StartSearchIndex ) ) ;
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
      try
      {  if((beginIndexOfProperty = ParseString.indexOf("<FinalizedDateTime>".toUpperCase(),StartSearchIndex )) <
              EndSearchIndex )
         document.m_strFinalizedDateTime =CopyString.substring( ParseString.indexOf("<FinalizedDateTime>".toUpperCase(),StartSearchIndex ) +
                                                             "<FinalizedDateTime>".toUpperCase().length(),
                                                      ParseString.indexOf( "</FinalizedDateTime>".toUpperCase() ,StartSearchIndex ) ) ;
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }

      try
      {  if((beginIndexOfProperty = ParseString.indexOf("<LoginUserRights>".toUpperCase(),StartSearchIndex )) <
              EndSearchIndex )
         document.m_strLoginUserRights =CopyString.substring( ParseString.indexOf("<LoginUserRights>".toUpperCase(),StartSearchIndex ) +
                                                             "<LoginUserRights>".toUpperCase().length(),
                                                      ParseString.indexOf( "</LoginUserRights>".toUpperCase() ,StartSearchIndex ) ) ;
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }

      // Keywords are counted only between the start and end of the current document.
      try
      { int length = 0;
         length = getNoOfFields("Keyword", StartSearchIndex, EndSearchIndex);
        // With no keywords, m_strKeywordsList is left unchanged.
        if (length > 0)
        {StringBuffer keywordsList = new StringBuffer();
       // Each keyword is followed by "#", so three keywords a, b, c give "a#b#c#".
       keywordsList.append(getFirstValueOf("Keyword"));
                  keywordsList.append("#");
       // The first value comes from getFirstValueOf and the rest from getNextValueOf, so this
       // order must be kept.
       for (int k = 1; k < length; k++)
                  {
                  keywordsList.append(getNextValueOf("Keyword"));
                  keywordsList.append("#");
                  }
                     document.m_strKeywordsList = keywordsList.toString();
          }
      }

      catch(StringIndexOutOfBoundsException e)
      {
      }
     try
      { if((beginIndexOfProperty  = ParseString.indexOf("<FillDataAlsoFlag>".toUpperCase(),StartSearchIndex)) <
           EndSearchIndex )
        document.m_cFillDataAlsoFlag =(new  StringBuffer (CopyString.substring( ParseString.indexOf("<FillDataAlsoFlag>".toUpperCase(),StartSearchIndex ) +
                                                        "<FillDataAlsoFlag>".toUpperCase().length(),
                                                        ParseString.indexOf( "</FillDataAlsoFlag>".toUpperCase() ,StartSearchIndex )).toString())).charAt(0);
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
     try
      { if((beginIndexOfProperty = ParseString.indexOf("<ACLMoreFlag>".toUpperCase(),StartSearchIndex )) < EndSearchIndex)
         document.m_cACLMoreFlag =(new  StringBuffer (CopyString.substring( ParseString.indexOf("<ACLMoreFlag>".toUpperCase(),StartSearchIndex ) +
                                                        "<ACLMoreFlag>".toUpperCase().length(),
                                                        ParseString.indexOf( "</ACLMoreFlag>".toUpperCase() ,StartSearchIndex )).toString())).charAt(0);
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
      try
      { if((beginIndexOfProperty  = ParseString.indexOf("<CheckoutStatus>".toUpperCase(),StartSearchIndex)) < EndSearchIndex)
         document.m_cCheckOutStatus =(new  StringBuffer (CopyString.substring( ParseString.indexOf("<CheckoutStatus>".toUpperCase(),StartSearchIndex ) +
                                                        "<CheckoutStatus>".toUpperCase().length(),
                                                        ParseString.indexOf( "</CheckoutStatus>".toUpperCase() ,StartSearchIndex )).toString())).charAt(0);
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }

      // Field definitions are read only when the closing DataDefinition tag lies before the end of
      // this document; otherwise the count is zero.
      int beginIndexOfFields = 0 ;
      int  EndIndexOfFields =  0 ;
      short fieldCount =0;
      beginIndexOfFields= ParseString.indexOf("<DataDefinition>".toUpperCase(),StartSearchIndex );
      EndIndexOfFields = ParseString.indexOf("</DataDefinition>".toUpperCase(),StartSearchIndex );
      if(EndIndexOfFields < EndSearchIndex )
      {fieldCount= (short) getNoOfFields("Field",beginIndexOfFields,EndIndexOfFields );
      }
      else
      { fieldCount= 0 ;
      }
              // With no fields, m_vDocumentData keeps its default.
              if( fieldCount > 0 )
              { document.m_vDocumentData = getDataList(beginIndexOfFields,fieldCount ) ;
            }
        // The document is added before its global indexes are filled in. Since the Vector holds
        // the same object, values assigned later can still be seen through v.
        v.addElement(document );

        // Global indexes follow the same rule as the data definition, bounded by the closing
        // GlobalIndexes tag.
        beginIndexOfFields= ParseString.indexOf("<GlobalIndexes>".toUpperCase(),StartSearchIndex );
      EndIndexOfFields = ParseString.indexOf("</GlobalIndexes>".toUpperCase(),StartSearchIndex );
      if(EndIndexOfFields < EndSearchIndex )
      {fieldCount= (short) getNoOfFields("Field",beginIndexOfFields,EndIndexOfFields );
      }
      else
      { fieldCount= 0 ;
      }
              // With no global index fields, m_vGlobalIndexData keeps its default.
              if( fieldCount > 0 )
              { document.m_vGlobalIndexData = getGlobalIndexList(beginIndexOfFields,fieldCount ) ;
              }
	    // The next document's search starts just past this document's closing tag, so earlier tags
	    // cannot be matched again.
	    StartSearchIndex = EndSearchIndex ;
      }
         // The Vector holds one entry for each pass of the loop, including documents whose fields
         // were all left at their defaults.
         return v;
       }
	
	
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
					log.m_cObjectType = CopyString.substring(ParseString.indexOf("<ObjectType>".toUpperCase(), nAuditLogStart) + 
							new String("<ObjectType>".toUpperCase()).length(),
							ParseString.indexOf("</ObjectType>".toUpperCase(), nAuditLogStart)).charAt(0);
				}
			}catch(StringIndexOutOfBoundsException q){}
			
			//Action Id
			try
			{
				log.m_nActionId = Integer.parseInt(CopyString.substring(ParseString.indexOf("<ActionId>".toUpperCase(), nAuditLogStart) + 
									new String("<ActionId>".toUpperCase()).length(),
									ParseString.indexOf("</ActionId>".toUpperCase(), nAuditLogStart)));				
			}catch(StringIndexOutOfBoundsException q){}
			
			//Action Log Id
			try
			{
				log.m_nActionLogId = Integer.parseInt(CopyString.substring(ParseString.indexOf("<ActionLogId>".toUpperCase(), nAuditLogStart) + 
									new String("<ActionLogId>".toUpperCase()).length(),
									ParseString.indexOf("</ActionLogId>".toUpperCase(), nAuditLogStart)));				
			}catch(StringIndexOutOfBoundsException q){}
			
			//Object Index
			try
			{
				log.m_nObjectIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf("<ObjectIndex>".toUpperCase(), nAuditLogStart) + 
									new String("<ObjectIndex>".toUpperCase()).length(),
									ParseString.indexOf("</ObjectIndex>".toUpperCase(), nAuditLogStart)));				
			}catch(StringIndexOutOfBoundsException q){}

			// Date Time
			try
			{
				if( ParseString.indexOf("<ActionDateTime>".toUpperCase(), nAuditLogStart) < nAuditLogEndAt )
				{
					log.m_strActionDateTime = CopyString.substring(ParseString.indexOf("<ActionDateTime>".toUpperCase(), nAuditLogStart) + 
						new String("<ActionDateTime>".toUpperCase()).length(),
											       ParseString.indexOf("</ActionDateTime>".toUpperCase(), nAuditLogStart));
				}
			}catch(StringIndexOutOfBoundsException q){}
			
			// New Value
			try
			{
				if( ParseString.indexOf("<NewValue>".toUpperCase(), nAuditLogStart) < nAuditLogEndAt )
				{
					log.m_strNewValue = CopyString.substring(ParseString.indexOf("<NewValue>".toUpperCase(), nAuditLogStart) + 
									new String("<NewValue>".toUpperCase()).length(),
									ParseString.indexOf("</NewValue>".toUpperCase(), nAuditLogStart));
				}
			}catch(StringIndexOutOfBoundsException q){}

			// object name
			try
			{
				if( ParseString.indexOf("<ObjectName>".toUpperCase(), nAuditLogStart) < nAuditLogEndAt )
				{
					log.m_strObjectName = CopyString.substring(ParseString.indexOf("<ObjectName>".toUpperCase(), nAuditLogStart) + 
									new String("<ObjectName>".toUpperCase()).length(),
									ParseString.indexOf("</ObjectName>".toUpperCase(), nAuditLogStart));
				}
			}catch(StringIndexOutOfBoundsException q){}
			
			// Old value
			try
			{
				if( ParseString.indexOf("<OldValue>".toUpperCase(), nAuditLogStart) < nAuditLogEndAt )
				{
					log.m_strOldValue = CopyString.substring(ParseString.indexOf("<OldValue>".toUpperCase(), nAuditLogStart) + 
									new String("<OldValue>".toUpperCase()).length(),
									ParseString.indexOf("</OldValue>".toUpperCase(), nAuditLogStart));
				}
			}catch(StringIndexOutOfBoundsException q){}
			
			// User index
			try
			{
				// Short.parseShort fails with NumberFormatException for values outside
				// -32768..32767. That exception is not caught here.
				log.m_nUserIndex = Short.parseShort(CopyString.substring(ParseString.indexOf("<UserIndex>".toUpperCase(), nAuditLogStart) + 
									new String("<UserIndex>".toUpperCase()).length(),
									ParseString.indexOf("</UserIndex>".toUpperCase(), nAuditLogStart)));
			}catch(StringIndexOutOfBoundsException q){}
			
			// Username
			try
			{
				if( ParseString.indexOf("<UserName>".toUpperCase(), nAuditLogStart) < nAuditLogEndAt )
				{
					log.m_strUserName = CopyString.substring(ParseString.indexOf("<UserName>".toUpperCase(), nAuditLogStart) + 
									new String("<UserName>".toUpperCase()).length(),
									ParseString.indexOf("</UserName>".toUpperCase(), nAuditLogStart));
				}
			}catch(StringIndexOutOfBoundsException q){}
			
			// object Name
			try
			{
				if( ParseString.indexOf("<ObjectName>".toUpperCase(), nAuditLogStart) < nAuditLogEndAt )
				{
					log.m_strObjectName = CopyString.substring(ParseString.indexOf("<ObjectName>".toUpperCase(), nAuditLogStart) + 
									new String("<ObjectName>".toUpperCase()).length(),
									ParseString.indexOf("</ObjectName>".toUpperCase(), nAuditLogStart));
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

    
	/**
	* This API parses the List of JPDBISAddress from the received string.
	* Path, Address and PortId are only taken when they lie inside the current ISAddress record.
	* @param noOfISAddresses the number of elements to be parsed.
	* @return Vector[JPDBISAddress]
	*/
	public Vector getISAddressList( short noOfISAddresses, int startOffset, int endOffset)
	{
		// The initial capacity comes from the requested count. A negative count makes the Vector
		// constructor throw IllegalArgumentException.
		Vector arrISAddress = new Vector(noOfISAddresses);
		//To find the <startTag> and <endTag> strings
		String startTag = null;
		String endTag = null;
		
        //index of the current <ISAddress> record in the ParseString
		int iStartTagPos = 0; 
		//index just after the </ISAddress> of the current record
		int iEndTagPos = 0;        
		//index of the <startTag> of the current field
		int iValuePos = 0;
		//index of the <endTag> of the current field
		int iValueEndPos = 0;
		int counter = 0;

		//search just for the starting <ISAddress> tag
		startTag = new String("<ISAddress>".toUpperCase());
		
		// If no <ISADDRESS> exists this is -1, and the following searches then start from the
		// beginning of the string.
		iStartTagPos = ParseString.indexOf(startTag, 0);
		
		// Exactly noOfISAddresses records are added, even when fewer exist, and fields that are
		// not found keep the record's default values.
		for( counter = 0; counter < noOfISAddresses; counter++)
		{
			JPDBISAddress recISAddress = new JPDBISAddress();
			//search for the <startTag>\</endTag> pairs from the start of the record and set values in the ISAddress Record

			endTag = new String("</ISAddress>".toUpperCase());
			// This is the index just past the closing tag, which bounds Path, Address and PortId
			// below. For example, "</ISADDRESS>" is 12 characters, so a closing tag at 200 gives
			// 212.
			iEndTagPos = ParseString.indexOf(endTag, iStartTagPos) + endTag.length();

			try
			{
				startTag = new String("<Id>".toUpperCase());
				endTag = new String("</Id>".toUpperCase());
				// A missing <ID> gives -1 + 4 = 3 here. The substring then either throws and is
				// ignored, or yields text that fails to parse.
				iValuePos = ParseString.indexOf(startTag, iStartTagPos) + startTag.length();
				// The search starts at the record start, not at the value start, so the first
				// </ID> after the record start is used.
				iValueEndPos = ParseString.indexOf(endTag, iStartTagPos);
				// Only StringIndexOutOfBoundsException is caught, so a non-numeric or out-of-range
				// value raises NumberFormatException and ends the whole call.
				recISAddress.m_nId = Short.parseShort( CopyString.substring( iValuePos, iValueEndPos));
			}
			catch(StringIndexOutOfBoundsException siobe)
			{
			}

			try
			{
				startTag = new String("<Path>".toUpperCase());
				endTag = new String("</Path>".toUpperCase());
				// The raw position is kept here rather than the value start, so the bound test
				// below compares the tag itself against the record end.
				iValuePos = ParseString.indexOf(startTag, iStartTagPos);
				
				//take the value only if the tag lies before the end of the current record
				if( iValuePos < iEndTagPos)
				{
					// The closing tag is searched from the record start, so the substring is only
					// correct when </PATH> follows <PATH> within this record.
					iValueEndPos = ParseString.indexOf(endTag, iStartTagPos);
					recISAddress.m_strPath = new String( CopyString.substring( iValuePos + startTag.length(), iValueEndPos));
				}
			}
			catch(StringIndexOutOfBoundsException siobe)
			{
			}
			
			try
			{
				startTag = new String("<Address>".toUpperCase());
				endTag = new String("</Address>".toUpperCase());
				iValuePos = ParseString.indexOf(startTag, iStartTagPos);
				
				//take the value only if the tag lies before the end of the current record
				if( iValuePos < iEndTagPos)
				{
					iValueEndPos = ParseString.indexOf(endTag, iStartTagPos);
					recISAddress.m_strAddress = new String( CopyString.substring( iValuePos + startTag.length(), iValueEndPos));
				}
			}
			catch(StringIndexOutOfBoundsException siobe)
			{
			}
			
			try
			{
				startTag = new String("<PortId>".toUpperCase());
				endTag = new String("</PortId>".toUpperCase());
				iValuePos = ParseString.indexOf(startTag, iStartTagPos);
				
				//take the value only if the tag lies before the end of the current record
				if( iValuePos < iEndTagPos)
				{
					iValueEndPos = ParseString.indexOf(endTag, iStartTagPos);
					recISAddress.m_strPort = new String( CopyString.substring( iValuePos + startTag.length(), iValueEndPos));
				}
			}
			catch(StringIndexOutOfBoundsException siobe)
			{
			}
			
			// The next record's fields are searched from just past this record's closing tag.
			iStartTagPos = iEndTagPos;
			
			//add the filled address in the vector
			arrISAddress.addElement( recISAddress);
				
		} //End of for loop for No. of ISaddressRecord
            
		return arrISAddress;
	}
	
	/**
	* This API parses one ISAddress from the SITEID, SITEADDRESS, PORTID and SITENAME tags
	* of the received string. The tags are found in a lower-cased copy; the values keep their case.
	* <br>
	* Note: Only one site is parsed and hence no loop is provided.
	*/

	public Vector getISAddressList( short noOfISAddresses, int startOffset)
	{
		Vector arrISAddress = new Vector();
		//To find the <startTag> and <endTag> strings
		String startTag = null;
		String endTag = null;
		String LooseString = null;		
		// Values are cut from this lower-cased copy, so the address, port and site name are
		// returned in lower case.
		LooseString = ParseString.toLowerCase();
		
		//to find the index of the occurrance of the <startTag> in the ParseString
		int iStartTagPos = 0; 
		//to find the index of the occurrance of the <endTag> in the ParseString
		int iEndTagPos = 0; 


		JPDBISAddress recISAddress = new JPDBISAddress();
		
		startTag = new String("siteid");
		endTag = new String("siteid");
		LooseString = ParseString.toLowerCase();
		// Adding the name length + 2 skips the angle brackets. For "siteid" (6 characters), an
		// opening tag at 40 gives a value start of 48.
		iStartTagPos = LooseString.indexOf("<" + startTag + ">", 0) + startTag.length() + 2;
		// Every search starts at 0, so only the first occurrence of each tag is read.
		iEndTagPos = LooseString.indexOf( "</" + endTag + ">", 0);
		// Nothing is caught in this method, so a missing tag or a non-numeric id throws to the
		// caller.
		recISAddress.m_nId = Short.parseShort( LooseString.substring(iStartTagPos, iEndTagPos));
							
		startTag = new String("siteaddress");
		endTag = new String("siteaddress");		
		LooseString = ParseString.toLowerCase();
		iStartTagPos = LooseString.indexOf("<" + startTag + ">", 0) + startTag.length() + 2;
		iEndTagPos = LooseString.indexOf( "</" + endTag + ">", 0);
		recISAddress.m_strAddress = CopyString.substring( iStartTagPos, iEndTagPos);

		startTag = new String("portid");
		endTag = new String("portid");
		LooseString = ParseString.toLowerCase();
		iStartTagPos = LooseString.indexOf("<" + startTag + ">", 0) + startTag.length() + 2;
		iEndTagPos = LooseString.indexOf("</" + endTag +">", 0);
		recISAddress.m_strPort = CopyString.substring( iStartTagPos, iEndTagPos);

		startTag = new String("sitename");
		endTag = new String("sitename");
		LooseString = ParseString.toLowerCase();
		iStartTagPos = LooseString.indexOf("<" + startTag + ">", 0) + startTag.length() + 2;
		iEndTagPos = LooseString.indexOf("</" + endTag + ">", 0);
		// The site name is stored in the path field of the record.
		recISAddress.m_strPath = CopyString.substring(iStartTagPos, iEndTagPos);

		//add the filled address in the vector
		arrISAddress.add( recISAddress);

		// This always returns a Vector holding exactly one record, whatever count is passed.
		return arrISAddress;
	}
	
	/**
	* This API parses the List of ISDocType from the received string.
	* @param noOfISDocType the number of elements to be parsed.
	* @return Vector[JPDBISDoc]
	*/
	
	public Vector getISDocList( int noOfISDocType)
	{
		Vector arrISDoc = new Vector(noOfISDocType);
		
		//To find the <startTag> and <endTag> strings
		String startTag = null;
		String endTag = null;
		
        //index of the current record in the ParseString
		int iStartTagPos = 0; 
		//to find the index of the occurrance of the <endTag> in the ParseString
		int iEndTagPos = 0;        
		//start of the value inside the current <startTag>
		int iValuePos = 0;
		int iCounter = 0;

		//search just for the starting <ISDoc> tag
		startTag = new String("<ISDoc>".toUpperCase());
		iStartTagPos = ParseString.indexOf( startTag, 0);
		
		for( iCounter = 0; iCounter < noOfISDocType; iCounter++)
		{
			JPDBISDoc recISDoc = new JPDBISDoc();
			//search for the <startTag>\</endTag> pairs from the start of the record and set values in the ISDoc Record
			
			try
			{
				startTag = new String("<DocIndex>".toUpperCase());
				endTag = new String("</DocIndex>".toUpperCase());
				// The fields are not bounded by </ISDOC>, so a field missing from this record is
				// read from a later record instead.
				iValuePos = ParseString.indexOf(startTag, iStartTagPos) + startTag.length();
				iEndTagPos = ParseString.indexOf(endTag, iStartTagPos);
				// Only index errors are caught, so a non-numeric DocIndex throws
				// NumberFormatException out of the method.
				recISDoc.m_nDocIndex = Integer.parseInt( CopyString.substring( iValuePos, iEndTagPos));
			}
			catch(StringIndexOutOfBoundsException siobe)
			{
			}

			try
			{
				startTag = new String("<DocSize>".toUpperCase());
				endTag = new String("</DocSize>".toUpperCase());
				iValuePos = ParseString.indexOf(startTag, iStartTagPos) + startTag.length();
				iEndTagPos = ParseString.indexOf(endTag, iStartTagPos);
				recISDoc.m_nDocSize = Integer.parseInt( CopyString.substring( iValuePos, iEndTagPos));
			}
			catch(StringIndexOutOfBoundsException siobe)
			{
			}
			
			try
			{
				startTag = new String("<VolBlockOffset>".toUpperCase());
				endTag = new String("</VolBlockOffset>".toUpperCase());
				iValuePos = ParseString.indexOf(startTag, iStartTagPos) + startTag.length();
				
				iEndTagPos = ParseString.indexOf(endTag, iStartTagPos);
				recISDoc.m_nVolBlockOffset = Integer.parseInt( CopyString.substring( iValuePos, iEndTagPos));
			}
			catch(StringIndexOutOfBoundsException siobe)
			{
			}
			
			endTag = new String("</ISDoc>".toUpperCase());
			// If no closing tag follows, this gives -1 + 8 = 7, and later records are then
			// searched from near the start of the string.
			iEndTagPos = ParseString.indexOf( endTag, iStartTagPos) + endTag.length();
			iStartTagPos = iEndTagPos;
			
			arrISDoc.addElement( recISDoc);
			
		}//End of Forloop	
			
		return arrISDoc;
	}
	
	/**
	* This API parses the List of JPDBISReplicate from the received string.
	* @param noOfISReplicate the number of elements to be parsed.
	* @return Vector[JPDBISReplicate]
	*/
	
	public Vector getISReplicateList( short noOfISReplicate )
	{
		Vector arrISReplicate = new Vector( noOfISReplicate );
		
		//To find the <startTag> and <endTag> strings
		String startTag = null;
		String endTag = null;
		
        //index of the current record in the ParseString
		int iStartTagPos = 0; 
		//to find the index of the occurrance of the <endTag> in the ParseString
		int iEndTagPos = 0;        
		//start of the value inside the current <startTag>
		int iValuePos = 0;
		int iCounter = 0;

		
		//search just for the starting <ISReplicate> tag
		startTag = new String("<ISReplicate>".toUpperCase());
		iStartTagPos = ParseString.indexOf( startTag, 0);
		
		for( iCounter = 0; iCounter < noOfISReplicate; iCounter++)
		{
			JPDBISReplicate recISReplicate = new JPDBISReplicate();
		
			//search for the <startTag>\</endTag> pairs from the start of the record and set values in the ISReplicate Record

			try
			{
				startTag = new String("<DocsReplicated>".toUpperCase());
				endTag = new String("</DocsReplicated>".toUpperCase());
				iValuePos = ParseString.indexOf( startTag, iStartTagPos) + startTag.length();
				iEndTagPos = ParseString.indexOf( endTag, iStartTagPos);
				// Only index errors are caught, so a non-numeric value stops the parse with
				// NumberFormatException.
				recISReplicate.m_nDocsReplicated = Integer.parseInt( CopyString.substring( iValuePos, iEndTagPos));
			}
			catch(StringIndexOutOfBoundsException siobe)
			{
			}

			
			try
			{
				startTag = new String("<SiteId>".toUpperCase());
				endTag = new String("</SiteId>".toUpperCase());
				iValuePos = ParseString.indexOf( startTag, iStartTagPos) + startTag.length() ;
				iEndTagPos = ParseString.indexOf( endTag, iStartTagPos);
				// The value must fit in a short (-32768 to 32767), or Short.parseShort throws.
				recISReplicate.m_nSiteId = Short.parseShort( CopyString.substring( iValuePos, iEndTagPos));
			}
			catch(StringIndexOutOfBoundsException siobe)
			{
			}
			
			endTag = new String("</ISReplicate>".toUpperCase());
			// Searching from the current record start finds this record's own closing tag, which
			// keeps the records in step.
			iEndTagPos = ParseString.indexOf( endTag, iStartTagPos) + endTag.length();
			iStartTagPos = iEndTagPos;
			
			arrISReplicate.addElement( recISReplicate );		
		}//End of Forloop	

		return arrISReplicate;	
	}
	
	/**
	* This API parses the List of JPDBISVolume from the received string.
	* @param noOfVolumeRecords the number of elements to be parsed.
	* @return Vector[JPDBISVolume]
	*/
	
	public Vector getVolumeList( int noOfVolumeRecords)
	{
		Vector arrVolume = new Vector( noOfVolumeRecords);
		
		//To find the <startTag> and <endTag> strings
		String startTag = null;
		String endTag = null;
		
        //index of the current record in the ParseString
		int iStartTagPos = 0; 
		//to find the index of the occurrance of the <endTag> in the ParseString
		int iEndTagPos = 0;        
		//start of the value inside the current <startTag>
		int iValuePos = 0;
		int iCounter = 0;

		//search just for the starting <Volume> tag
		startTag = new String("<Volume>".toUpperCase());
		iStartTagPos = ParseString.indexOf( startTag, 0);
		
		for( iCounter = 0; iCounter < noOfVolumeRecords; iCounter++)
		{
			JPDBISVolume recVolume = new JPDBISVolume();
		
			//search for the <startTag>\</endTag> pairs from the start of the record and set values in the Volume Record
			
			try
			{
				startTag = new String("<VolumeIndex>".toUpperCase());
				endTag = new String("</VolumeIndex>".toUpperCase());
				iValuePos = ParseString.indexOf( startTag, iStartTagPos) + startTag.length();
				iEndTagPos = ParseString.indexOf( endTag, iStartTagPos);
				// The VolumeIndex value is stored as the volume id.
				recVolume.m_nVolumeId = Short.parseShort( CopyString.substring( iValuePos, iEndTagPos ));
			}
			catch(StringIndexOutOfBoundsException siobe)
			{
			}

			try
			{
				startTag = new String("<HomeSite>".toUpperCase());
				endTag = new String("</HomeSite>".toUpperCase());
				iValuePos = ParseString.indexOf( startTag, iStartTagPos) + startTag.length();
				iEndTagPos = ParseString.indexOf( endTag, iStartTagPos);
				recVolume.m_nHomeSite = Short.parseShort( CopyString.substring( iValuePos, iEndTagPos));
			}
			catch(StringIndexOutOfBoundsException siobe)
			{
			}
			
			try
			{
				startTag = new String("<VolumeName>".toUpperCase());
				endTag = new String("</VolumeName>".toUpperCase());
				iValuePos = ParseString.indexOf( startTag, iStartTagPos) + startTag.length();
				iEndTagPos = ParseString.indexOf( endTag, iStartTagPos);
				recVolume.m_strVolumeName = new String( CopyString.substring( iValuePos, iEndTagPos));
			}
			catch(StringIndexOutOfBoundsException siobe)
			{
			}
			
			try
			{
				startTag = new String("<ReplicateType>".toUpperCase());
				endTag = new String("</ReplicateType>".toUpperCase());
				iValuePos = ParseString.indexOf( startTag, iStartTagPos) + startTag.length();
				iEndTagPos = ParseString.indexOf( endTag, iStartTagPos);
				// Only the first character of the value is kept. An empty value makes charAt throw
				// StringIndexOutOfBoundsException, which is caught, so the default value stays.
				recVolume.m_cReplicateType = (new String( CopyString.substring( iValuePos, iEndTagPos))).charAt( 0);
			}
			catch(StringIndexOutOfBoundsException siobe)
			{
			}

			
			try
			{
				startTag = new String("<VolumeBlockSize>".toUpperCase());
				endTag = new String("</VolumeBlockSize>".toUpperCase());
				iValuePos = ParseString.indexOf( startTag, iStartTagPos) + startTag.length();
				iEndTagPos = ParseString.indexOf( endTag, iStartTagPos);
				// The block size must fit in a short, or NumberFormatException leaves the method.
				recVolume.m_nVolBlockSize = Short.parseShort( CopyString.substring( iValuePos , iEndTagPos));
			}
			catch(StringIndexOutOfBoundsException siobe)
			{
			}

			try
			{
				startTag = new String("<DefaultVolumePath>".toUpperCase());
				endTag = new String("</DefaultVolumePath>".toUpperCase());
				iValuePos = ParseString.indexOf( startTag, iStartTagPos) + startTag.length();
				iEndTagPos = ParseString.indexOf( endTag, iStartTagPos);
				recVolume.m_strDefVolumePath = new String( CopyString.substring( iValuePos, iEndTagPos));
			}
			catch(StringIndexOutOfBoundsException siobe)
			{
			}


			try
			{
				startTag = new String("<SiteName>".toUpperCase());
				endTag = new String("</SiteName>".toUpperCase());
				iValuePos = ParseString.indexOf( startTag, iStartTagPos) + startTag.length();
				iEndTagPos = ParseString.indexOf( endTag, iStartTagPos);
				recVolume.m_strSiteName = new String( CopyString.substring( iValuePos, iEndTagPos));
			}
			catch(StringIndexOutOfBoundsException siobe)
			{
			}

			endTag = new String("</Volume>".toUpperCase());
			// This advances past </VOLUME>. The fields of the next volume are searched only after
			// this point.
			iEndTagPos = ParseString.indexOf( endTag, iStartTagPos) + endTag.length();
			iStartTagPos = iEndTagPos;
			
			arrVolume.addElement( recVolume );		
		}//End of Forloop	

		return arrVolume;			
	}
	
	/**
	* This API parses the List of JPDBISVolumeForSite from the Fragment records of the received string.
	* @param noOfISVolumeforSiteRecords the number of elements to be parsed.
	* @return Vector[JPDBISVolumeForSite]
	*/

	public Vector getVolumesListforSite( int noOfISVolumeforSiteRecords)
	{
		Vector arrFragment = new Vector( noOfISVolumeforSiteRecords);
		
		//To find the <startTag> and <endTag> strings
		String startTag = null;
		String endTag = null;
		
        //index of the current record in the ParseString
		int iStartTagPos = 0; 
		//to find the index of the occurrance of the <endTag> in the ParseString
		int iEndTagPos = 0;        
		//start of the value inside the current <startTag>
		int iValuePos = 0;
		int iCounter = 0;

		//search just for the starting <Fragment> tag
		startTag = new String("<Fragment>".toUpperCase());
		// This searches for the same <FRAGMENT> records as getFragmentList, but reads volume
		// fields from them.
		iStartTagPos = ParseString.indexOf( startTag, 0);
		
		for( iCounter = 0; iCounter < noOfISVolumeforSiteRecords; iCounter++)
		{
			JPDBISVolumeForSite recFragment = new JPDBISVolumeForSite();
		
			//search for the <startTag>\</endTag> pairs from the start of the record and set values in the VolumeForSite Record

			try
			{
				startTag = new String("<VolumeIndex>".toUpperCase());
				endTag = new String("</VolumeIndex>".toUpperCase());
				iValuePos = ParseString.indexOf( startTag, iStartTagPos) + startTag.length();
				iEndTagPos = ParseString.indexOf( endTag, iStartTagPos);
				recFragment.m_nVolumeId = Short.parseShort( CopyString.substring( iValuePos, iEndTagPos));
			}
			catch(StringIndexOutOfBoundsException siobe)
			{
			}

			try
			{
				startTag = new String("<VolumeName>".toUpperCase());
				endTag = new String("</VolumeName>".toUpperCase());
				iValuePos = ParseString.indexOf( startTag, iStartTagPos) + startTag.length();
				iEndTagPos = ParseString.indexOf( endTag, iStartTagPos);
				recFragment.m_strVolumeName = new String( CopyString.substring( iValuePos, iEndTagPos));
			}
			catch(StringIndexOutOfBoundsException siobe)
			{
			}
			
			try
			{
				startTag = new String("<VolumeBlockSize>".toUpperCase());
				endTag = new String("</VolumeBlockSize>".toUpperCase());
				iValuePos = ParseString.indexOf( startTag, iStartTagPos) + startTag.length();
				iEndTagPos = ParseString.indexOf( endTag, iStartTagPos);
				recFragment.m_nVolBlockSize = Short.parseShort( CopyString.substring( iValuePos, iEndTagPos));
			}
			catch(StringIndexOutOfBoundsException siobe)
			{
			}
			
			try
			{
				startTag = new String("<CurrVolBlock>".toUpperCase());
				endTag = new String("</CurrVolBlock>".toUpperCase());
				iValuePos = ParseString.indexOf( startTag, iStartTagPos) + startTag.length();
				iEndTagPos = ParseString.indexOf( endTag, iStartTagPos);
				// CurrVolBlock is parsed as an int, unlike the short volume fields.
				recFragment.m_nCurrentVolBlock = Integer.parseInt( CopyString.substring( iValuePos, iEndTagPos));
			}
			catch(StringIndexOutOfBoundsException siobe)
			{
			}

			try
			{
				startTag = new String("<DefaultVolumePath>".toUpperCase());
				endTag = new String("</DefaultVolumePath>".toUpperCase());
				iValuePos = ParseString.indexOf( startTag, iStartTagPos) + startTag.length();
				iEndTagPos = ParseString.indexOf( endTag, iStartTagPos);
				recFragment.m_strDefVolumePath = new String( CopyString.substring( iValuePos, iEndTagPos));
			}
			catch(StringIndexOutOfBoundsException siobe)
			{
			}

			endTag = new String("</Fragment>".toUpperCase());
			iEndTagPos = ParseString.indexOf( endTag, iStartTagPos) + endTag.length();
			iStartTagPos = iEndTagPos;			
			
			arrFragment.addElement( recFragment);				
		}//End of Forloop	
			
		return arrFragment;
	}


/**
* This API parses the JPDBInteger objects from the DocumentISIndex tags of the
* ReplicatedDoc records of the received string.
*/	
	public Vector getReplicatedDocsList( int noOfReplicatedDocuments)
	{
	
		Vector arrReplicatedDoc = new Vector( noOfReplicatedDocuments);
		
		//To find the <startTag> and <endTag> strings
		String startTag = null;
		String endTag = null;
		
        //index of the current record in the ParseString
		int iStartTagPos = 0; 
		//to find the index of the occurrance of the <endTag> in the ParseString
		int iEndTagPos = 0;        
		//start of the value inside the current <startTag>
		int iValuePos = 0;
		int iCounter = 0;

		//search just for the starting <ReplicatedDoc> tag
		startTag = new String("<ReplicatedDoc>".toUpperCase());
		iStartTagPos = ParseString.indexOf( startTag, 0);
		
		for( iCounter = 0; iCounter < noOfReplicatedDocuments; iCounter++)
		{
			// This stays null when the index tag cannot be cut out, and the null is still added to
			// the Vector.
			JPDBInteger recDoc = null;
			
			try
			{
				startTag = new String("<DocumentISIndex>".toUpperCase());
				endTag = new String("</DocumentISIndex>".toUpperCase());
				iValuePos = ParseString.indexOf( startTag, iStartTagPos) + startTag.length();
				iEndTagPos = ParseString.indexOf( endTag, iStartTagPos);
				// The text is passed to the JPDBInteger constructor unparsed.
				recDoc = new JPDBInteger(CopyString.substring( iValuePos, iEndTagPos));
			}
			catch(StringIndexOutOfBoundsException siobe)
			{
			}

			endTag = new String("</ReplicatedDoc>".toUpperCase());
			iEndTagPos = ParseString.indexOf( endTag, iStartTagPos) + endTag.length();
			iStartTagPos = iEndTagPos;
			
			arrReplicatedDoc.addElement( recDoc);		
		}//End of Forloop	
		return arrReplicatedDoc;
	}	
	
	/**
	* This method returns the Number of Fields present in the XML String.
	* @param startTag The name of the field to be counted.
	* @return int No of Fields present.
	*/
	public int getNoOfFields( String startTag)
	{
		    int iNoOfFields = 0;
			int iStartTagPos = 0;
			int iEndTagPos = 0;
			
			String endTag = null;
			
			try
			{
				startTag = startTag.toUpperCase();
				endTag = new String( "</" + startTag + ">");
				startTag = new String( "<" + startTag + ">");				
					
				// Every count reads the whole string from the start. Nested or repeated tag names
				// are counted wherever they occur.
				while( ParseString.indexOf( startTag, iStartTagPos) != -1 )
				{
					//divide the whole string into a value-greater-than-zero number of 
					//subsets bounded by the startTag and endTag strings 
					//and increment the counter of the number of these subsets
					iNoOfFields += 1;
					
					// The counter advances past the matching closing tag, so the next search
					// begins after this field.
					iEndTagPos = ParseString.indexOf( endTag, iStartTagPos);
					
					//update the StartTagPos to the value of current iEndTagPos + the length of the endTag
					iStartTagPos = iEndTagPos + endTag.length();
						//continue the process unless no more occurrances of startTag are there
				} //end of while
			}
			catch(StringIndexOutOfBoundsException siobe)
			{
			}
			
			// Returns 0 when the tag does not occur. An index error part-way through keeps the
			// count reached so far.
			return iNoOfFields;
	}

	/**
	* This method returns the Number of Fields present in the XML String between the range of the two positions.
	* @param startTag The name of the field to be counted.
	* @param startOffSet The position where the LookUp should be started.
	* @param endOffSet Till position should the LookUp be carried.
	* @return int No of Fields present.
	*/
	public int getNoOfFields( String startTag, int startOffSet, int endOffSet)
	{
		    int iNoOfFields = 0;
			// Counting starts at startOffSet instead of at the start of the string.
			int iStartTagPos = startOffSet;
			int iEndTagPos = 0;
			String endTag = null;

			try
			{
				startTag = startTag.toUpperCase();
				endTag = new String( "</" + startTag + ">");
				startTag = new String( "<" + startTag + ">");
					
					// The test uses the current position, not the position of the found tag, so a
					// tag beyond endOffSet can still be visited once.
					while( (ParseString.indexOf( startTag, iStartTagPos) != -1 ) && ( iStartTagPos < endOffSet ) )
					{
						//divide the whole string into a value-greater-than-zero number of 
						//subsets bounded by the startTag and endTag strings 
						//and increment the counter of the number of these subsets
						
						iEndTagPos = ParseString.indexOf( endTag, iStartTagPos);
						iStartTagPos = iEndTagPos + endTag.length();
						
						// A field is counted only when the end of its closing tag is before
						// endOffSet. For example, with endOffSet 100 and "</ID>" ending at 105,
						// the field is not counted.
						if( iStartTagPos < endOffSet)
							iNoOfFields += 1;
						
					} //end of while
			}
			catch(StringIndexOutOfBoundsException siobe)
			{
			}

			return iNoOfFields;
	}
	/**
	* This API parses the VolReplica Objects 
	* and returns a Vector of JPDBISVolReplica
	* @param noOfISVolReplicas the number of elements to be parsed.
	* @return Vector[JPDBISVolReplica]
	*/
	
	public Vector getISVolReplicaList(int noOfISVolReplicas)
	{

		//construct a vector of size of no of VolReplicas
		Vector arrISVolReplica = new Vector(noOfISVolReplicas);
	
		//To find the <startTag> and <endTag> strings
		String startTag = null;
		String endTag   = null;
        //index of the current record in the ParseString
		int iStartTagPos = 0; 
		//to find the index of the occurrance of the <endTag> in the ParseString
		int iEndTagPos = 0;        
		//start of the value inside the current <startTag>
		int iValuePos = 0;
		int iCounter = 0;

		//search just for the starting <ISVolReplica> tag
		startTag = new String("<ISVolReplica>".toUpperCase());
		iStartTagPos = ParseString.indexOf( startTag, 0);
		
		for( iCounter = 0; iCounter < noOfISVolReplicas; iCounter++)
		{
			JPDBISVolReplica recISVolReplica = new JPDBISVolReplica();
		
			//search for the <startTag>\</endTag> pairs from the start of the record and set values in the VolReplica Record

			try
			{
				startTag = new String("<VolumeIndex>".toUpperCase());
				endTag = new String("</VolumeIndex>".toUpperCase());
				iValuePos = ParseString.indexOf( startTag, iStartTagPos) + startTag.length();
				iEndTagPos = ParseString.indexOf( endTag, iStartTagPos);
				recISVolReplica.m_nVolumeId = Short.parseShort( CopyString.substring( iValuePos, iEndTagPos ));
			}
			catch(StringIndexOutOfBoundsException siobe)
			{
			}

			try
			{
				startTag = new String("<SiteId>".toUpperCase());
				endTag = new String("</SiteId>".toUpperCase());
				iValuePos = ParseString.indexOf( startTag, iStartTagPos) + startTag.length();
				iEndTagPos = ParseString.indexOf( endTag, iStartTagPos);
				// The SiteId value is stored as the id of the replica.
				recISVolReplica.m_nId = Short.parseShort( CopyString.substring( iValuePos, iEndTagPos));
			}
			catch(StringIndexOutOfBoundsException siobe)
			{
			}
			
			try
			{
				startTag = new String("<SiteAddress>".toUpperCase());
				endTag = new String("</SiteAddress>".toUpperCase());
				iValuePos = ParseString.indexOf( startTag, iStartTagPos) + startTag.length();
				iEndTagPos = ParseString.indexOf( endTag, iStartTagPos);
				// SiteAddress is stored in the path field of the replica record.
				recISVolReplica.m_strPath = new String( CopyString.substring( iValuePos, iEndTagPos));
			}
			catch(StringIndexOutOfBoundsException siobe)
			{
			}
			
			try
			{
				startTag = new String("<PortId>".toUpperCase());
				endTag = new String("</PortId>".toUpperCase());
				iValuePos = ParseString.indexOf( startTag, iStartTagPos) + startTag.length();
				iEndTagPos = ParseString.indexOf( endTag, iStartTagPos);
				// PortId is parsed as a short here, while getISAddressList keeps it as a string.
				recISVolReplica.m_nPortId = Short.parseShort( CopyString.substring( iValuePos, iEndTagPos));
			}
			catch(StringIndexOutOfBoundsException siobe)
			{
			}

			try
			{
				startTag = new String("<DefaultVolumePath>".toUpperCase());
				endTag = new String("</DefaultVolumePath>".toUpperCase());
				iValuePos = ParseString.indexOf( startTag, iStartTagPos) + startTag.length();
				iEndTagPos = ParseString.indexOf( endTag, iStartTagPos);
				recISVolReplica.m_strDefaultVolPath = new String( CopyString.substring( iValuePos, iEndTagPos));
			}
			catch(StringIndexOutOfBoundsException siobe)
			{
			}
			
			endTag = new String("</ISVolReplica>".toUpperCase());
			// This moves past </ISVOLREPLICA> so that the next replica's fields are read from the
			// following record.
			iEndTagPos = ParseString.indexOf( endTag, iStartTagPos) + endTag.length();
			iStartTagPos = iEndTagPos;
			
			//add the filled VolReplica in the vector
			arrISVolReplica.addElement( recISVolReplica);
				
		} //End of for loop for no of VOlReplica Records

		return arrISVolReplica;	}
	
	/**
	* This API parses the Fragment Objects and returns a Vector of JPDBFragment.
	* @param noOfFragments the number of elements to be parsed.
	* @return Vector[JPDBFragment]
	*/
	public Vector getFragmentList(int noOfFragments)
	{
		Vector arrFragment = new Vector(noOfFragments);
		
		//To find the <startTag> and <endTag> strings
		String startTag = null;
		String endTag = null;
		
        //index of the current record in the ParseString
		int iStartTagPos = 0; 
		//to find the index of the occurrance of the <endTag> in the ParseString
		int iEndTagPos = 0;        
		//start of the value inside the current <startTag>
		int iValuePos = 0;
		int iCounter = 0;

		//search just for the starting <Fragment> tag
		startTag = new String("<Fragment>".toUpperCase());
		iStartTagPos = ParseString.indexOf( startTag, 0);
		
		for( iCounter = 0; iCounter < noOfFragments; iCounter++)
		{
			JPDBFragment recFragment = new JPDBFragment();
		
			//search for the <startTag>\</endTag> pairs from the start of the record and set values in the Fragment Record

			try
			{
				startTag = new String("<Id>".toUpperCase());
				endTag = new String("</Id>".toUpperCase());
				iValuePos = ParseString.indexOf( startTag, iStartTagPos) + startTag.length();
				iEndTagPos = ParseString.indexOf( endTag, iStartTagPos);
				// The fragment Id is parsed as an int, while the ISAddress Id is parsed as a
				// short.
				recFragment.m_nId = Integer.parseInt( CopyString.substring( iValuePos, iEndTagPos ));
			}
			catch(StringIndexOutOfBoundsException siobe)
			{
			}

			try
			{
				startTag = new String("<Path>".toUpperCase());
				endTag = new String("</Path>".toUpperCase());
				iValuePos = ParseString.indexOf( startTag, iStartTagPos) + startTag.length();
				iEndTagPos = ParseString.indexOf( endTag, iStartTagPos);
				recFragment.m_strPath = new String( CopyString.substring( iValuePos, iEndTagPos));
			}
			catch(StringIndexOutOfBoundsException siobe)
			{
			}
			
			try
			{
				startTag = new String("<SpaceFragment>".toUpperCase());
				endTag = new String("</SpaceFragment>".toUpperCase());
				iValuePos = ParseString.indexOf( startTag, iStartTagPos) + startTag.length();
				iEndTagPos = ParseString.indexOf( endTag, iStartTagPos);
				recFragment.m_nFragment = Integer.parseInt( CopyString.substring( iValuePos, iEndTagPos));
			}
			catch(StringIndexOutOfBoundsException siobe)
			{
			}

			try
			{
				startTag = new String("<CurrentOffset>".toUpperCase());
				endTag = new String("</CurrentOffset>".toUpperCase());
				iValuePos = ParseString.indexOf( startTag, iStartTagPos) + startTag.length();
				iEndTagPos = ParseString.indexOf( endTag, iStartTagPos);
				recFragment.m_nCurrentOffset = Integer.parseInt( CopyString.substring( iValuePos, iEndTagPos));
			}
			catch(StringIndexOutOfBoundsException siobe)
			{
			}
			
			endTag = new String("</Fragment>".toUpperCase());
			// This advances past </FRAGMENT>. A missing closing tag resets the position to near
			// the start of the string.
			iEndTagPos = ParseString.indexOf( endTag, iStartTagPos) + endTag.length();
			iStartTagPos = iEndTagPos;
					
			arrFragment.addElement( recFragment);				
		}//End of Forloop	
		return arrFragment;
	}

	/**
	 * Reads TotalFragments consecutive FRAGMENT blocks in document order and returns one
	 * JPDBFragmentComp per block. The count comes from the caller and is not checked against the
	 * text.
	 */
	public Vector getCompFragmentList(int TotalFragments) {
		int FragStartIdx = 0, FragEndIdx = 0, NodeStartIdx = 0, NodeEndIdx = 0;
		Vector vFragmentData = new Vector(TotalFragments);

		FragStartIdx = ParseString.indexOf("<Fragment>".toUpperCase(), 0);

		// Each child-tag search starts at the current fragment's start offset, so it finds the
		// first matching tag at or after that fragment's opening.
		for (int nIndex = 0; nIndex < TotalFragments; nIndex++) {
			JPDBFragmentComp objFragment = new JPDBFragmentComp();
			try {
				NodeStartIdx = ParseString.indexOf("<VolumeId>".toUpperCase(), FragStartIdx);
				NodeEndIdx = ParseString.indexOf("</VolumeId>".toUpperCase(), FragStartIdx);
				// A missing open or close tag makes indexOf return -1, so substring throws
				// StringIndexOutOfBoundsException and the field keeps its default. Only that
				// exception is caught, so a non-numeric value still throws NumberFormatException
				// out of this method.
				objFragment.m_nVolumeId = Short.parseShort(CopyString.substring(NodeStartIdx + (new String("<VolumeId>".toUpperCase())).length(),
						NodeEndIdx));
			} catch (StringIndexOutOfBoundsException Seio) {
			}

			try {
				NodeStartIdx = ParseString.indexOf("<SiteId>".toUpperCase(), FragStartIdx);
				NodeEndIdx = ParseString.indexOf("</SiteId>".toUpperCase(), FragStartIdx);
				objFragment.m_nHomeSite = Short.parseShort(CopyString.substring(NodeStartIdx + (new String("<SiteId>".toUpperCase())).length(),
						NodeEndIdx));
			} catch (StringIndexOutOfBoundsException Seio) {
			}

			try {
				NodeStartIdx = ParseString.indexOf("<AvBlocks>".toUpperCase(), FragStartIdx);
				NodeEndIdx = ParseString.indexOf("</AvBlocks>".toUpperCase(), FragStartIdx);
				objFragment.m_nAvBlocks = Integer.parseInt(CopyString.substring(NodeStartIdx + (new String("<AvBlocks>".toUpperCase())).length(),
						NodeEndIdx));
			} catch (StringIndexOutOfBoundsException Seio) {
			}

			try {
				NodeStartIdx = ParseString.indexOf("<FreeSpace>".toUpperCase(), FragStartIdx);
				NodeEndIdx = ParseString.indexOf("</FreeSpace>".toUpperCase(), FragStartIdx);
				objFragment.m_nAvSpace = Long.parseLong(CopyString.substring(NodeStartIdx + (new String("<FreeSpace>".toUpperCase())).length(),
						NodeEndIdx));
			} catch (StringIndexOutOfBoundsException Seio) {
			}

			try {
				NodeStartIdx = ParseString.indexOf("<CompBlocks>".toUpperCase(), FragStartIdx);
				NodeEndIdx = ParseString.indexOf("</CompBlocks>".toUpperCase(), FragStartIdx);
				objFragment.m_nCompBlocks = Integer.parseInt(CopyString.substring(NodeStartIdx + (new String("<CompBlocks>".toUpperCase())).length(),
						NodeEndIdx));
			} catch (StringIndexOutOfBoundsException Seio) {
			}

			try {
				NodeStartIdx = ParseString.indexOf("<FreedSpace>".toUpperCase(), FragStartIdx);
				NodeEndIdx = ParseString.indexOf("</FreedSpace>".toUpperCase(), FragStartIdx);
				objFragment
						.m_nFreedSpace = Long.parseLong(CopyString.substring(NodeStartIdx + (new String("<FreedSpace>".toUpperCase())).length(), NodeEndIdx));
			} catch (StringIndexOutOfBoundsException Seio) {
			}

			// Advances past the closing tag, whose upper-cased form is 11 characters long. For a
			// close tag found at index 200, the next fragment is searched from index 211.
			FragEndIdx = ParseString.indexOf("</Fragment>".toUpperCase(), FragStartIdx);
			FragEndIdx += (new String("</Fragment>".toUpperCase())).length();
			FragStartIdx = FragEndIdx;

			vFragmentData.addElement(objFragment);
		}
		return vFragmentData;
	}

	/**
	 * Each tag is searched from index 0, so only the first occurrence of each tag in the text is
	 * used.
	 */
	public JPDBFTSDocument getFTSDocument() {
		JPDBFTSDocument m_objFtsData = new JPDBFTSDocument();
		int NodeStartIdx = 0, NodeEndIdx = 0;

		try {
			NodeStartIdx = ParseString.indexOf("<FTSIndex>".toUpperCase());
			NodeEndIdx = ParseString.indexOf("</FTSIndex>".toUpperCase());
			m_objFtsData.m_nFtsIndex = Integer.parseInt(CopyString.substring(NodeStartIdx + (new String("<FTSIndex>".toUpperCase())).length(), NodeEndIdx));
		} catch (StringIndexOutOfBoundsException Seio) {
		}

		try {
			NodeStartIdx = ParseString.indexOf("<DocumentIndex>".toUpperCase());
			NodeEndIdx = ParseString.indexOf("</DocumentIndex>".toUpperCase());
			m_objFtsData.m_nDocIndex = Integer
					.parseInt(CopyString.substring(NodeStartIdx + (new String("<DocumentIndex>".toUpperCase())).length(), NodeEndIdx));
		} catch (StringIndexOutOfBoundsException Seio) {
		}

		try {
			NodeStartIdx = ParseString.indexOf("<DocumentName>".toUpperCase());
			NodeEndIdx = ParseString.indexOf("</DocumentName>".toUpperCase());
			m_objFtsData.m_strDocumentName = new String(
					CopyString.substring(NodeStartIdx + (new String("<DocumentName>".toUpperCase())).length(), NodeEndIdx));
		} catch (StringIndexOutOfBoundsException Seio) {
		}

		try {
			NodeStartIdx = ParseString.indexOf("<DocumentType>".toUpperCase());
			NodeEndIdx = ParseString.indexOf("</DocumentType>".toUpperCase());
			// An empty value makes charAt(0) throw StringIndexOutOfBoundsException, which is
			// caught and leaves m_cDocType at its default.
			m_objFtsData.m_cDocType = (new String(CopyString.substring(NodeStartIdx + (new String("<DocumentType>".toUpperCase())).length(), NodeEndIdx)))
					.charAt(0);
		} catch (StringIndexOutOfBoundsException Seio) {
		}

		try {
			NodeStartIdx = ParseString.indexOf("<CreatedByAppName>".toUpperCase());
			NodeEndIdx = ParseString.indexOf("</CreatedByAppName>".toUpperCase());
			m_objFtsData.m_strCreatedByAppName = new String(
					CopyString.substring(NodeStartIdx + (new String("<CreatedByAppName>".toUpperCase())).length(), NodeEndIdx));
		} catch (StringIndexOutOfBoundsException Seio) {
		}

		try {
			NodeStartIdx = ParseString.indexOf("<FTSDatabasePath>".toUpperCase());
			NodeEndIdx = ParseString.indexOf("</FTSDatabasePath>".toUpperCase());
			m_objFtsData.m_strFtsDBPath = new String(
					CopyString.substring(NodeStartIdx + (new String("<FTSDatabasePath>".toUpperCase())).length(), NodeEndIdx));
		} catch (StringIndexOutOfBoundsException Seio) {
		}

		try {
			NodeStartIdx = ParseString.indexOf("<FTSFlag>".toUpperCase());
			NodeEndIdx = ParseString.indexOf("</FTSFlag>".toUpperCase());
			m_objFtsData.m_cFtsFlag = (new String(CopyString.substring(NodeStartIdx + (new String("<FTSFlag>".toUpperCase())).length(), NodeEndIdx)))
					.charAt(0);
		} catch (StringIndexOutOfBoundsException Seio) {
		}

		// Starts empty so that a missing ISINDEX tag yields no tokens and leaves both indexes
		// unchanged.
		String strIndex = "";
		try {
			NodeStartIdx = ParseString.indexOf("<ISIndex>".toUpperCase());
			NodeEndIdx = ParseString.indexOf("</ISIndex>".toUpperCase());
			strIndex = CopyString.substring(NodeStartIdx + (new String("<ISIndex>".toUpperCase())).length(), NodeEndIdx);
		} catch (StringIndexOutOfBoundsException Seio) {
		}
		try {
			// ISINDEX holds two numbers separated by '#'. For "12#3", m_nImageIndex becomes 12 and
			// m_nVolumeIndex becomes 3. Because StringTokenizer skips empty tokens, "#3" sets only
			// m_nImageIndex, to 3.
			StringTokenizer Stok = new StringTokenizer(strIndex, "#");
			if (Stok.hasMoreTokens()) {
				m_objFtsData.m_nImageIndex = Integer.parseInt(Stok.nextToken());
			}

			if (Stok.hasMoreTokens()) {
				m_objFtsData.m_nVolumeIndex = Integer.parseInt(Stok.nextToken());
			}
		} catch (StringIndexOutOfBoundsException Seio) {
		}
		return m_objFtsData;
	}

	// Escapes the LIKE wildcards '[', '_' and '%' in brackets and maps '?' to '_'.
	private String convertToSQLString(String str) {
		try {
			int idx = str.indexOf("[");
			while (idx != -1) {
				str = str.substring(0, idx) + "[[]" + str.substring(idx + 1, str.length());
				// Resumes at idx + 2 to skip both '[' characters of the inserted "[[]", which
				// keeps the loop from matching its own output. For "x[y", the result is "x[[]y".
				idx = str.indexOf("[", idx + 2);
			}
		} catch (Exception ex) {
		}
		try {
			int idx = str.indexOf("_");
			while (idx != -1) {
				str = str.substring(0, idx) + "[_]" + str.substring(idx + 1, str.length());
				// The '_' inside "[_]" sits at idx + 1, so searching from idx + 2 moves past it.
				idx = str.indexOf("_", idx + 2);
			}
		} catch (Exception ex) {
		}
		try {
			int idx = str.indexOf("%");
			while (idx != -1) {
				str = str.substring(0, idx) + "[%]" + str.substring(idx + 1, str.length());
				// The '%' inside "[%]" sits at idx + 1, so searching from idx + 2 moves past it.
				idx = str.indexOf("%", idx + 2);
			}
		} catch (Exception ex) {
		}
		// Every '?' becomes '_', including any that were in the input, so no literal '?' survives
		// the conversion.
		str = str.replace('?', '_');
		return str;
	}

	/**
	 * Reads usRefCount consecutive REFERENCE blocks, searching each child tag from the start of
	 * the current block. The initial Vector capacity equals the expected count.
	 */
	public Vector getReferenceList(short usRefCount) {
		int StartIdx = 0, EndIdx = 0;
		Vector vRefList = new Vector(usRefCount);
		StartIdx = ParseString.indexOf("<Reference>".toUpperCase(), 0);

		for (int nIndex = 0; nIndex < usRefCount; nIndex++) {
			JPDBReference objReference = new JPDBReference();
			try {
				int nFolderIndex = ParseString.indexOf("<FolderIndex>".toUpperCase(), StartIdx);
				int nFolderIndexLen = (new String("<FolderIndex>".toUpperCase())).length();
				int nFolderIndexEnd = ParseString.indexOf("</FolderIndex>".toUpperCase(), StartIdx);
				// Short.parseShort throws NumberFormatException for a value outside -32768..32767
				// or a non-numeric value, and that exception is not caught here.
				objReference.m_nFolderIndex = Short.parseShort(CopyString.substring(nFolderIndex + nFolderIndexLen, nFolderIndexEnd));
			} catch (StringIndexOutOfBoundsException Seio) {
			}

			try {
				int nFolderName = ParseString.indexOf("<FolderName>".toUpperCase(), StartIdx);
				int nFolderNameLen = (new String("<FolderName>".toUpperCase())).length();
				int nFolderNameEnd = ParseString.indexOf("</FolderName>".toUpperCase(), StartIdx);
				objReference.m_strFolderName = new String(CopyString.substring(nFolderName + nFolderNameLen, nFolderNameEnd));
			} catch (StringIndexOutOfBoundsException Seio) {
			}

			try {
				int nRights = ParseString.indexOf("<Rights>".toUpperCase(), StartIdx);
				int nRightsLen = (new String("<Rights>".toUpperCase())).length();
				int nRightsEnd = ParseString.indexOf("</Rights>".toUpperCase(), StartIdx);
				objReference.m_strRights = new String(CopyString.substring(nRights + nRightsLen, nRightsEnd));
			} catch (StringIndexOutOfBoundsException Seio) {
			}

			try {
				int nFileDateTime = ParseString.indexOf("<FileDatetime>".toUpperCase(), StartIdx);
				int nFileDateTimeLen = (new String("<FileDatetime>".toUpperCase())).length();
				int nFileDateTimeEnd = ParseString.indexOf("</FileDatetime>".toUpperCase(), StartIdx);
				objReference.m_strFiledDatetime = new String(CopyString.substring(nFileDateTime + nFileDateTimeLen, nFileDateTimeEnd));
			} catch (StringIndexOutOfBoundsException Seio) {
			}

			try {
				int nFiledByUser = ParseString.indexOf("<FiledByUser>".toUpperCase(), StartIdx);
				int nFiledByUserLen = (new String("<FiledByUser>".toUpperCase())).length();
				int nFiledByUserEnd = ParseString.indexOf("</FiledByUser>".toUpperCase(), StartIdx);
				objReference.m_strFiledByUser = new String(CopyString.substring(nFiledByUser + nFiledByUserLen, nFiledByUserEnd));
			} catch (StringIndexOutOfBoundsException Seio) {
			}

			// Moves past the closing tag, 12 characters in upper case, so the next REFERENCE block
			// is searched after this one.
			EndIdx = ParseString.indexOf("</Reference>".toUpperCase(), StartIdx);
			EndIdx += (new String("</Reference>".toUpperCase())).length();
			StartIdx = EndIdx;
			vRefList.addElement(objReference);
		}
		return vRefList;
	}

	/**
	 * Reads usCabCount consecutive CABINETSTRUCTURE blocks using the same forward-advancing scheme
	 * as the reference list.
	 */
	public Vector getCabinetList(short usCabCount) {
		int StartIdx = 0, EndIdx = 0;
		Vector vRefList = new Vector(usCabCount);
		StartIdx = ParseString.indexOf("<CabinetStructure>".toUpperCase(), 0);

		for (int nIndex = 0; nIndex < usCabCount; nIndex++) {
			JPDBCabinetStructure objCab = new JPDBCabinetStructure();
			try {
				int nCabName = ParseString.indexOf("<CabinetName>".toUpperCase(), StartIdx);
				int nCabNameLen = (new String("<CabinetName>".toUpperCase())).length();
				int nCabNameEnd = ParseString.indexOf("</CabinetName>".toUpperCase(), StartIdx);
				objCab.m_strCabinetName = new String(CopyString.substring(nCabName + nCabNameLen, nCabNameEnd));
			} catch (StringIndexOutOfBoundsException Seio) {
			}

			try {
				int nDSNName = ParseString.indexOf("<DSNName>".toUpperCase(), StartIdx);
				int nDSNNameLen = (new String("<DSNName>".toUpperCase())).length();
				int nDSNNameEnd = ParseString.indexOf("</DSNName>".toUpperCase(), StartIdx);
				objCab.m_strDSNName = new String(CopyString.substring(nDSNName + nDSNNameLen, nDSNNameEnd));
			} catch (StringIndexOutOfBoundsException Seio) {
			}

			try {
				int nCabinetType = ParseString.indexOf("<CabinetType>".toUpperCase(), StartIdx);
				int nCabinetTypeLen = (new String("<CabinetType>".toUpperCase())).length();
				int nCabinetTypeEnd = ParseString.indexOf("</CabinetType>".toUpperCase(), StartIdx);
				// An empty CABINETTYPE value makes charAt(0) throw
				// StringIndexOutOfBoundsException, which is caught and leaves the type at its
				// default.
				objCab.m_cCabinetType = (CopyString.substring(nCabinetType + nCabinetTypeLen, nCabinetTypeEnd)).charAt(0);
			} catch (StringIndexOutOfBoundsException Seio) {
			}

			try {
				int nServerName = ParseString.indexOf("<ServerName>".toUpperCase(), StartIdx);
				int nServerNameLen = (new String("<ServerName>".toUpperCase())).length();
				int nServerNameEnd = ParseString.indexOf("</ServerName>".toUpperCase(), StartIdx);
				objCab.m_strServerName = new String(CopyString.substring(nServerName + nServerNameLen, nServerNameEnd));
			} catch (StringIndexOutOfBoundsException Seio) {
			}

			try {
				int nDatabaseType = ParseString.indexOf("<DatabaseType>".toUpperCase(), StartIdx);
				int nDatabaseTypeLen = (new String("<DatabaseType>".toUpperCase())).length();
				int nDatabaseTypeEnd = ParseString.indexOf("</DatabaseType>".toUpperCase(), StartIdx);
				objCab.m_strDatabaseType = new String(CopyString.substring(nDatabaseType + nDatabaseTypeLen, nDatabaseTypeEnd));
			} catch (StringIndexOutOfBoundsException Seio) {
			}

			// Moves past the closing tag, 19 characters in upper case, before reading the next
			// cabinet.
			EndIdx = ParseString.indexOf("</CabinetStructure>".toUpperCase(), StartIdx);
			EndIdx += (new String("</CabinetStructure>".toUpperCase())).length();
			StartIdx = EndIdx;
			vRefList.addElement(objCab);
		}
		return vRefList;
	}

	/**
	 * Each tag is searched from index 0, so only the first occurrence of each tag is read. Fields
	 * whose tags are missing keep their defaults.
	 */
	public JPDBMessage getMessage() {
		JPDBMessage objMessage = new JPDBMessage();
		int nNode, nNodeLen, nNodeEnd;

		try {
			nNode = ParseString.indexOf("<Importance>".toUpperCase());
			nNodeLen = (new String("<Importance>".toUpperCase())).length();
			nNodeEnd = ParseString.indexOf("</Importance>".toUpperCase());
			objMessage.m_strImportance = CopyString.substring(nNode + nNodeLen, nNodeEnd);
		} catch (StringIndexOutOfBoundsException Seio) {
		}

		try {
			nNode = ParseString.indexOf("<Senstivity>".toUpperCase());
			nNodeLen = (new String("<Senstivity>".toUpperCase())).length();
			nNodeEnd = ParseString.indexOf("</Senstivity>".toUpperCase());
			objMessage.m_strSenstivity = CopyString.substring(nNode + nNodeLen, nNodeEnd);
		} catch (StringIndexOutOfBoundsException Seio) {
		}

		try {
			nNode = ParseString.indexOf("<Size>".toUpperCase());
			nNodeLen = (new String("<Size>".toUpperCase())).length();
			nNodeEnd = ParseString.indexOf("</Size>".toUpperCase());
			// Only StringIndexOutOfBoundsException is caught, so a non-numeric SIZE throws
			// NumberFormatException out of this method.
			objMessage.m_nSize = Integer.parseInt(CopyString.substring(nNode + nNodeLen, nNodeEnd));
		} catch (StringIndexOutOfBoundsException Seio) {
		}

		try {
			nNode = ParseString.indexOf("<ReplyDateTime>".toUpperCase());
			nNodeLen = (new String("<ReplyDateTime>".toUpperCase())).length();
			nNodeEnd = ParseString.indexOf("</ReplyDateTime>".toUpperCase());
			objMessage.m_strReplyDatetime = CopyString.substring(nNode + nNodeLen, nNodeEnd);
		} catch (StringIndexOutOfBoundsException Seio) {
		}

		try {
			nNode = ParseString.indexOf("<SentOn>".toUpperCase());
			nNodeLen = (new String("<SentOn>".toUpperCase())).length();
			nNodeEnd = ParseString.indexOf("</SentOn>".toUpperCase());
			objMessage.m_strSentOn = CopyString.substring(nNode + nNodeLen, nNodeEnd);
		} catch (StringIndexOutOfBoundsException Seio) {
		}

		try {
			nNode = ParseString.indexOf("<DeferredUntil>".toUpperCase());
			nNodeLen = (new String("<DeferredUntil>".toUpperCase())).length();
			nNodeEnd = ParseString.indexOf("</DeferredUntil>".toUpperCase());
			objMessage.m_strDeferredDatetime = CopyString.substring(nNode + nNodeLen, nNodeEnd);
		} catch (StringIndexOutOfBoundsException Seio) {
		}

		try {
			nNode = ParseString.indexOf("<ExpiryDateTime>".toUpperCase());
			nNodeLen = (new String("<ExpiryDateTime>".toUpperCase())).length();
			nNodeEnd = ParseString.indexOf("</ExpiryDateTime>".toUpperCase());
			objMessage.m_strExpiryDatetime = CopyString.substring(nNode + nNodeLen, nNodeEnd);
		} catch (StringIndexOutOfBoundsException Seio) {
		}

		try {
			nNode = ParseString.indexOf("<FromUser>".toUpperCase());
			nNodeLen = (new String("<FromUser>".toUpperCase())).length();
			nNodeEnd = ParseString.indexOf("</FromUser>".toUpperCase());
			objMessage.m_strFromUser = CopyString.substring(nNode + nNodeLen, nNodeEnd);
		} catch (StringIndexOutOfBoundsException Seio) {
		}

		try {
			nNode = ParseString.indexOf("<ToUser>".toUpperCase());
			nNodeLen = (new String("<ToUser>".toUpperCase())).length();
			nNodeEnd = ParseString.indexOf("</ToUser>".toUpperCase());
			objMessage.m_strToUser = CopyString.substring(nNode + nNodeLen, nNodeEnd);
		} catch (StringIndexOutOfBoundsException Seio) {
		}

		try {
			nNode = ParseString.indexOf("<RepliesSentTo>".toUpperCase());
			nNodeLen = (new String("<RepliesSentTo>".toUpperCase())).length();
			nNodeEnd = ParseString.indexOf("</RepliesSentTo>".toUpperCase());
			objMessage.m_strRepliesSentTo = CopyString.substring(nNode + nNodeLen, nNodeEnd);
		} catch (StringIndexOutOfBoundsException Seio) {
		}

		try {
			nNode = ParseString.indexOf("<Subject>".toUpperCase());
			nNodeLen = (new String("<Subject>".toUpperCase())).length();
			nNodeEnd = ParseString.indexOf("</Subject>".toUpperCase());
			objMessage.m_strSubject = CopyString.substring(nNode + nNodeLen, nNodeEnd);
		} catch (StringIndexOutOfBoundsException Seio) {
		}

		try {
			nNode = ParseString.indexOf("<Cc>".toUpperCase());
			nNodeLen = (new String("<Cc>".toUpperCase())).length();
			nNodeEnd = ParseString.indexOf("</Cc>".toUpperCase());
			objMessage.m_strCC = CopyString.substring(nNode + nNodeLen, nNodeEnd);
		} catch (StringIndexOutOfBoundsException Seio) {
		}

		try {
			nNode = ParseString.indexOf("<ReplyAwaited>".toUpperCase());
			nNodeLen = (new String("<ReplyAwaited>".toUpperCase())).length();
			nNodeEnd = ParseString.indexOf("</ReplyAwaited>".toUpperCase());
			// An empty REPLYAWAITED value throws StringIndexOutOfBoundsException at charAt(0),
			// which is caught and leaves the default.
			objMessage.m_cReplyAwaited = (CopyString.substring(nNode + nNodeLen, nNodeEnd)).charAt(0);
		} catch (StringIndexOutOfBoundsException Seio) {
		}

		try {
			nNode = ParseString.indexOf("<MessageFolderId>".toUpperCase());
			nNodeLen = (new String("<MessageFolderId>".toUpperCase())).length();
			nNodeEnd = ParseString.indexOf("</MessageFolderId>".toUpperCase());
			objMessage.m_nMessageFolderId = Integer.parseInt(CopyString.substring(nNode + nNodeLen, nNodeEnd));
		} catch (StringIndexOutOfBoundsException Seio) {
		}

		try {
			nNode = ParseString.indexOf("<RelationFolderId>".toUpperCase());
			nNodeLen = (new String("<RelationFolderId>".toUpperCase())).length();
			nNodeEnd = ParseString.indexOf("</RelationFolderId>".toUpperCase());
			objMessage.m_nRelationFolderId = Integer.parseInt(CopyString.substring(nNode + nNodeLen, nNodeEnd));
		} catch (StringIndexOutOfBoundsException Seio) {
		}

		try {
			// Appends directly to the message's own vector rather than to a new one.
			Vector vSysAttachData = objMessage.m_vSysAttachment;
			int nAttribDataCount = getNoOfFields("SystemAttachment");
			// The first value is read with getFirstValueOf and the remaining nAttribDataCount - 1
			// values with getNextValueOf, so this ordering must be kept.
			vSysAttachData.addElement(getFirstValueOf("SystemAttachment"));

			for (int i = 1; i < nAttribDataCount; i++) {
				String strAttribData = getNextValueOf("SystemAttachment");
				vSysAttachData.addElement(strAttribData);
			}
		} catch (Exception Ex) {
		}
		return objMessage;
	}

	/**
	 * Fills one alarm from the first occurrence of each tag in the whole string. Any field whose
	 * tag is missing keeps the default JPDBAlarm gave it.
	 */
	public JPDBAlarm getAlarm()
	{
		JPDBAlarm alarm = new JPDBAlarm();
		try 
		{
			// Value start is the opening tag's index plus the tag length. For example,
			// "<ALARMINDEX>7</ALARMINDEX>" at index 0 gives substring(12, 13), which is "7". If
			// either tag is absent, indexOf returns -1, so substring throws
			// StringIndexOutOfBoundsException and the field is skipped. A non-numeric value throws
			// NumberFormatException instead, which this catch does not handle, so it leaves the
			// method.
			alarm.m_nAlarmIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf(new String("<AlarmIndex>").toUpperCase()) +  new String("<AlarmIndex>").toUpperCase().length(), ParseString.indexOf(new String("</AlarmIndex>").toUpperCase())));
		} 
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		
		try 
		{
			// Only the first character of the value is kept. An empty value makes charAt(0) throw
			// StringIndexOutOfBoundsException, so the field keeps its default.
			alarm.m_cAlarmType = CopyString.substring(ParseString.indexOf(new String("<AlarmType>").toUpperCase()) +  new String("<AlarmType>").toUpperCase().length(), ParseString.indexOf(new String("</AlarmType>").toUpperCase())).charAt(0);
		} 
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			alarm.m_cObjectType = CopyString.substring(ParseString.indexOf(new String("<ObjectType>").toUpperCase()) +  new String("<ObjectType>").toUpperCase().length(), ParseString.indexOf(new String("</ObjectType>").toUpperCase())).charAt(0);
		} 
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			alarm.m_nObjectId = Integer.parseInt(CopyString.substring(ParseString.indexOf(new String("<ObjectId>").toUpperCase()) +  new String("<ObjectId>").toUpperCase().length(), ParseString.indexOf(new String("</ObjectId>").toUpperCase())));
		} 
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			// Short.parseShort accepts only -32768..32767. Anything outside that range throws
			// NumberFormatException, which is not caught here.
			alarm.m_nUserIndex = Short.parseShort(CopyString.substring(ParseString.indexOf(new String("<UserIndex>").toUpperCase()) +  new String("<UserIndex>").toUpperCase().length(), ParseString.indexOf(new String("</UserIndex>").toUpperCase())));
		} 
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			alarm.m_nActionType = Integer.parseInt(CopyString.substring(ParseString.indexOf(new String("<ActionType>").toUpperCase()) +  new String("<ActionType>").toUpperCase().length(), ParseString.indexOf(new String("</ActionType>").toUpperCase())));
		} 
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}

		try 
		{
			alarm.m_cAlarmGenerated = CopyString.substring(ParseString.indexOf(new String("<AlarmGenerated>").toUpperCase()) +  new String("<AlarmGenerated>").toUpperCase().length(), ParseString.indexOf(new String("</AlarmGenerated>").toUpperCase())).charAt(0);
		} 
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}

		try 
		{
			// Text fields are taken exactly as they appear between the tags, with no trimming and
			// no entity decoding.
			alarm.m_strAlarmDateTime = CopyString.substring(ParseString.indexOf(new String("<AlarmDateTime>").toUpperCase()) +  new String("<AlarmDateTime>").toUpperCase().length(), ParseString.indexOf(new String("</AlarmDateTime>").toUpperCase()));
		} 
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			alarm.m_strUserName = CopyString.substring(ParseString.indexOf(new String("<UserName>").toUpperCase()) +  new String("<UserName>").toUpperCase().length(), ParseString.indexOf(new String("</UserName>").toUpperCase()));
		} 
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			alarm.m_strObjectName = CopyString.substring(ParseString.indexOf(new String("<ObjectName>").toUpperCase()) +  new String("<ObjectName>").toUpperCase().length(), ParseString.indexOf(new String("</ObjectName>").toUpperCase()));
		} 
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			alarm.m_nSetByUser = Short.parseShort(CopyString.substring(ParseString.indexOf(new String("<SetByUser>").toUpperCase()) +  new String("<SetByUser>").toUpperCase().length(), ParseString.indexOf(new String("</SetByUser>").toUpperCase())));
		} 
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			alarm.m_cDocumentType = CopyString.substring(ParseString.indexOf(new String("<DocumentType>").toUpperCase()) +  new String("<DocumentType>").toUpperCase().length(), ParseString.indexOf(new String("</DocumentType>").toUpperCase())).charAt(0);
		} 
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			alarm.m_nDocumentSize = Integer.parseInt(CopyString.substring(ParseString.indexOf(new String("<DocumentSize>").toUpperCase()) +  new String("<DocumentSize>").toUpperCase().length(), ParseString.indexOf(new String("</DocumentSize>").toUpperCase())));
		}  
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			alarm.m_nNoOfPages = Integer.parseInt(CopyString.substring(ParseString.indexOf(new String("<NoOfPages>").toUpperCase()) +  new String("<NoOfPages>").toUpperCase().length(), ParseString.indexOf(new String("</NoOfPages>").toUpperCase())));
		}  
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			alarm.m_strDocImageIndex = CopyString.substring(ParseString.indexOf(new String("<ISIndex>").toUpperCase()) +  new String("<ISIndex>").toUpperCase().length(), ParseString.indexOf(new String("</ISIndex>").toUpperCase()));
		}  
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			alarm.m_strCreatedByAppName = CopyString.substring(ParseString.indexOf(new String("<CreatedByAppName>").toUpperCase()) +  new String("<CreatedByAppName>").toUpperCase().length(), ParseString.indexOf(new String("</CreatedByAppName>").toUpperCase()));
		}  
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			alarm.m_cInformMode = CopyString.substring(ParseString.indexOf(new String("<InformMode>").toUpperCase()) +  new String("<InformMode>").toUpperCase().length(), ParseString.indexOf(new String("</InformMode>").toUpperCase())).charAt(0);
		}  
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			alarm.m_strComment = CopyString.substring(ParseString.indexOf(new String("<Comment>").toUpperCase()) +  new String("<Comment>").toUpperCase().length(), ParseString.indexOf(new String("</Comment>").toUpperCase()));
		}  
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}		
		// Never null; a string with no known tags yields a default alarm.
		return alarm;
	}
	
	// Reads recordCount consecutive <Alarm> records; each tag is only taken if it starts before the record's end.
	public Vector getAlarm(short recordCount)
	{
		// A negative recordCount makes the Vector constructor throw IllegalArgumentException. Zero
		// returns an empty Vector.
		Vector alarmCollection = new Vector(recordCount);
		int offsetBegin = 0, offsetEnd = 0, i = 0;
		int countBegin = 0, countEnd = 0;
		int itemCount = recordCount;
		JPDBAlarm alarm = null;		
		// The first record starts at the first "<ALARM>" tag. Every later record starts where the
		// previous one ended.
		offsetBegin = ParseString.indexOf(new String("<Alarm>").toUpperCase(), offsetEnd);  
		for(i = 0; i < itemCount; ++i)
		{
			alarm = new JPDBAlarm();			
			// offsetEnd points just past this record's closing tag. If no closing tag is found, it
			// becomes -1 + 8 = 7, so almost every tag check below fails and the alarm keeps its
			// defaults.
			offsetEnd = ParseString.indexOf(new String("</Alarm>").toUpperCase(), offsetBegin) + new String("</Alarm>").toUpperCase().length();
			
			try 
			{
				// A tag is used only if it begins before offsetEnd. This keeps a field that is
				// missing from this record from being read out of the next one.
				countBegin = ParseString.indexOf(new String("<AlarmIndex>").toUpperCase(), offsetBegin);  
				// A tag that is absent everywhere gives countBegin = -1, which still passes this
				// check. The closing search then also returns -1, and substring throws
				// StringIndexOutOfBoundsException, which the catch absorbs.
				if(countBegin < offsetEnd) 
				{
					// The closing tag is searched from the record start, not from countBegin. The
					// first closing tag after the record start is therefore taken to belong to
					// this opening tag.
					countEnd = ParseString.indexOf(new String("</AlarmIndex>").toUpperCase(), offsetBegin);
					// As in the single-record parser, a non-numeric value throws
					// NumberFormatException, which escapes the loop and discards the whole Vector.
					alarm.m_nAlarmIndex = Integer.parseInt(CopyString.substring(countBegin +  new String("<AlarmIndex>").toUpperCase().length(), countEnd));
				} 
			}
			catch (StringIndexOutOfBoundsException e) 
			{
			    // Do nothing, since it will throw an exception
			    // When the key is not found
			}
			try 
			{
				countBegin = ParseString.indexOf(new String("<AlarmType>").toUpperCase(), offsetBegin);  
				if(countBegin < offsetEnd) 
				{
					countEnd = ParseString.indexOf(new String("</AlarmType>").toUpperCase(), offsetBegin);
					// An empty value makes charAt(0) throw StringIndexOutOfBoundsException, so the
					// field keeps its default.
					alarm.m_cAlarmType = CopyString.substring(countBegin +  new String("<AlarmType>").toUpperCase().length(), countEnd).charAt(0);
				} 
			}
			catch (StringIndexOutOfBoundsException e) 
			{
			    // Do nothing, since it will throw an exception
			    // When the key is not found
			}
			try 
			{
				countBegin = ParseString.indexOf(new String("<ObjectType>").toUpperCase(), offsetBegin);  
				if(countBegin < offsetEnd) 
				{
					countEnd = ParseString.indexOf(new String("</ObjectType>").toUpperCase(), offsetBegin);
					alarm.m_cObjectType = CopyString.substring(countBegin + new String("<ObjectType>").toUpperCase().length(), countEnd).charAt(0); 
				} 
			}
			catch (StringIndexOutOfBoundsException e) 
			{
			    // Do nothing, since it will throw an exception
			    // When the key is not found
			}
			try 
			{				
				countBegin = ParseString.indexOf(new String("<ObjectId>").toUpperCase(), offsetBegin);  
				if(countBegin < offsetEnd) 
				{
					countEnd = ParseString.indexOf(new String("</ObjectId>").toUpperCase(), offsetBegin);
					alarm.m_nObjectId = Integer.parseInt(CopyString.substring(countBegin + new String("<ObjectId>").toUpperCase().length(), countEnd));
				} 
			}
			catch (StringIndexOutOfBoundsException e) 
			{
			    // Do nothing, since it will throw an exception
			    // When the key is not found
			}
			try 
			{
				countBegin = ParseString.indexOf(new String("<UserIndex>").toUpperCase(), offsetBegin);  
				if(countBegin < offsetEnd) 
				{
					countEnd = ParseString.indexOf(new String("</UserIndex>").toUpperCase(), offsetBegin);
					alarm.m_nUserIndex = Short.parseShort(CopyString.substring(countBegin + new String("<UserIndex>").toUpperCase().length(), countEnd));					
				} 
			}
			catch (StringIndexOutOfBoundsException e) 
			{
			    // Do nothing, since it will throw an exception
			    // When the key is not found
			}
			try 
			{
				countBegin = ParseString.indexOf(new String("<ActionType>").toUpperCase(), offsetBegin);  
				if(countBegin < offsetEnd) 
				{
					countEnd = ParseString.indexOf(new String("</ActionType>").toUpperCase(), offsetBegin);
					alarm.m_nActionType = Integer.parseInt(CopyString.substring(countBegin + new String("<ActionType>").toUpperCase().length(), countEnd));
				} 
			}
			catch (StringIndexOutOfBoundsException e) 
			{
			    // Do nothing, since it will throw an exception
			    // When the key is not found
			}
			try 
			{
				countBegin = ParseString.indexOf(new String("<AlarmGenerated>").toUpperCase(), offsetBegin);  
				if(countBegin < offsetEnd) 
				{
					countEnd = ParseString.indexOf(new String("</AlarmGenerated>").toUpperCase(), offsetBegin);
					alarm.m_cAlarmGenerated = CopyString.substring(countBegin + new String("<AlarmGenerated>").toUpperCase().length(), countEnd).charAt(0);
				} 
			}
			catch (StringIndexOutOfBoundsException e) 
			{
			    // Do nothing, since it will throw an exception
			    // When the key is not found
			}
			try 
			{
				countBegin = ParseString.indexOf(new String("<AlarmDateTime>").toUpperCase(), offsetBegin);  
				if(countBegin < offsetEnd) 
				{
					countEnd = ParseString.indexOf(new String("</AlarmDateTime>").toUpperCase(), offsetBegin);
					alarm.m_strAlarmDateTime = CopyString.substring(countBegin + new String("<AlarmDateTime>").toUpperCase().length(), countEnd);
				} 
			}
			catch (StringIndexOutOfBoundsException e) 
			{
			    // Do nothing, since it will throw an exception
			    // When the key is not found
			}
			try 
			{
				countBegin = ParseString.indexOf(new String("<UserName>").toUpperCase(), offsetBegin);  
				if(countBegin < offsetEnd) 
				{
					countEnd = ParseString.indexOf(new String("</UserName>").toUpperCase(), offsetBegin);
					alarm.m_strUserName = CopyString.substring(countBegin + new String("<UserName>").toUpperCase().length(), countEnd); 
				} 				
			}
			catch (StringIndexOutOfBoundsException e) 
			{
			    // Do nothing, since it will throw an exception
			    // When the key is not found
			}
			try 
			{
				countBegin = ParseString.indexOf(new String("<ObjectName>").toUpperCase(), offsetBegin);  
				if(countBegin < offsetEnd) 
				{
					countEnd = ParseString.indexOf(new String("</ObjectName>").toUpperCase(), offsetBegin);
					alarm.m_strObjectName = CopyString.substring(countBegin + new String("<ObjectName>").toUpperCase().length(), countEnd);
				} 
			}
			catch (StringIndexOutOfBoundsException e) 
			{
			    // Do nothing, since it will throw an exception
			    // When the key is not found
			}
			try 
			{
				countBegin = ParseString.indexOf(new String("<SetByUser>").toUpperCase(), offsetBegin);  
				if(countBegin < offsetEnd) 
				{
					countEnd = ParseString.indexOf(new String("</SetByUser>").toUpperCase(), offsetBegin);
					alarm.m_nSetByUser = Short.parseShort(CopyString.substring(countBegin + new String("<SetByUser>").toUpperCase().length(), countEnd));
				} 
			}
			catch (StringIndexOutOfBoundsException e) 
			{
			    // Do nothing, since it will throw an exception
			    // When the key is not found
			}
			try 
			{
				countBegin = ParseString.indexOf(new String("<DocumentType>").toUpperCase(), offsetBegin);  
				if(countBegin < offsetEnd) 
				{
					countEnd = ParseString.indexOf(new String("</DocumentType>").toUpperCase(), offsetBegin);
					alarm.m_cDocumentType = CopyString.substring(countBegin + new String("<DocumentType>").toUpperCase().length(), countEnd).charAt(0); 
				} 
			}
			catch (StringIndexOutOfBoundsException e) 
			{
			    // Do nothing, since it will throw an exception
			    // When the key is not found
			}
			try 
			{
				// NoOfPages is read before DocumentSize here. Each field searches independently
				// from offsetBegin, so the order does not affect the result.
				countBegin = ParseString.indexOf(new String("<NoOfPages>").toUpperCase(), offsetBegin);  
				if(countBegin < offsetEnd) 
				{
					countEnd = ParseString.indexOf(new String("</NoOfPages>").toUpperCase(), offsetBegin);
					alarm.m_nNoOfPages = Integer.parseInt(CopyString.substring(countBegin + new String("<NoOfPages>").toUpperCase().length(), countEnd)); 
				} 
			}  
			catch (StringIndexOutOfBoundsException e) 
			{
			    // Do nothing, since it will throw an exception
			    // When the key is not found
			}
			try 
			{
				countBegin = ParseString.indexOf(new String("<DocumentSize>").toUpperCase(), offsetBegin);  
				if(countBegin < offsetEnd) 
				{
					countEnd = ParseString.indexOf(new String("</DocumentSize>").toUpperCase(), offsetBegin);
					alarm.m_nDocumentSize = Integer.parseInt(CopyString.substring(countBegin + new String("<DocumentSize>").toUpperCase().length(), countEnd));
				} 
			}  
			catch (StringIndexOutOfBoundsException e) 
			{
			    // Do nothing, since it will throw an exception
			    // When the key is not found
			}
			try 
			{
				countBegin = ParseString.indexOf(new String("<ISIndex>").toUpperCase(), offsetBegin);  
				if(countBegin < offsetEnd) 
				{
					countEnd = ParseString.indexOf(new String("</ISIndex>").toUpperCase(), offsetBegin);
					alarm.m_strDocImageIndex = CopyString.substring(countBegin + new String("<ISIndex>").toUpperCase().length(), countEnd);
				} 
			}  
			catch (StringIndexOutOfBoundsException e) 
			{
			    // Do nothing, since it will throw an exception
			    // When the key is not found
			}
			try 
			{
				countBegin = ParseString.indexOf(new String("<CreatedByAppName>").toUpperCase(), offsetBegin);  
				if(countBegin < offsetEnd) 
				{
					countEnd = ParseString.indexOf(new String("</CreatedByAppName>").toUpperCase(), offsetBegin);
					alarm.m_strCreatedByAppName = CopyString.substring(countBegin + new String("<CreatedByAppName>").toUpperCase().length(), countEnd);
				} 
			}  
			catch (StringIndexOutOfBoundsException e) 
			{
			    // Do nothing, since it will throw an exception
			    // When the key is not found
			}
			try 
			{
				countBegin = ParseString.indexOf(new String("<InformMode>").toUpperCase(), offsetBegin);  
				if(countBegin < offsetEnd) 
				{
					countEnd = ParseString.indexOf(new String("</InformMode>").toUpperCase(), offsetBegin);					
					alarm.m_cInformMode = CopyString.substring(countBegin + new String("<InformMode>").toUpperCase().length(), countEnd).charAt(0); 
				} 
			}  
			catch (StringIndexOutOfBoundsException e) 
			{
			    // Do nothing, since it will throw an exception
			    // When the key is not found
			}			
			try 
			{
				countBegin = ParseString.indexOf(new String("<Comment>").toUpperCase(), offsetBegin);  
				if(countBegin < offsetEnd) 
				{
					countEnd = ParseString.indexOf(new String("</Comment>").toUpperCase(), offsetBegin);
					alarm.m_strComment = CopyString.substring(countBegin + new String("<Comment>").toUpperCase().length(), countEnd);
				} 
			}  
			catch (StringIndexOutOfBoundsException e) 
			{
			    // Do nothing, since it will throw an exception
			    // When the key is not found
			}
			// Advances to the end of this record so the next iteration searches only the following
			// text.
			offsetBegin = offsetEnd;
			// An alarm is added on every iteration, even if nothing was found. The result always
			// holds exactly recordCount elements, whatever the input contains.
			alarmCollection.addElement(alarm);
		}
		return alarmCollection;
	}
	
	/**
	 * Fills one reminder from the first occurrence of each tag, using the same index rules as
	 * getAlarm(). Any missing tag leaves that field at the default JPDBReminder gave it.
	 */
	public JPDBReminder getReminder()
	{
		JPDBReminder documentReminder = new JPDBReminder();
		
		try 
		{
			// A missing tag throws StringIndexOutOfBoundsException, which is caught. A non-numeric
			// value throws NumberFormatException, which is not caught here.
			documentReminder.m_nReminderIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf(new String("<ReminderIndex>").toUpperCase()) +  new String("<ReminderIndex>").toUpperCase().length(), ParseString.indexOf(new String("</ReminderIndex>").toUpperCase())));
		} 
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			// Short.parseShort limits the value to -32768..32767. Anything else throws
			// NumberFormatException, which leaves the method.
			documentReminder.m_nUserIndex = Short.parseShort(CopyString.substring(ParseString.indexOf(new String("<UserIndex>").toUpperCase()) +  new String("<UserIndex>").toUpperCase().length(), ParseString.indexOf(new String("</UserIndex>").toUpperCase())));
		} 
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			documentReminder.m_nDocIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf(new String("<DocumentIndex>").toUpperCase()) +  new String("<DocumentIndex>").toUpperCase().length(), ParseString.indexOf(new String("</DocumentIndex>").toUpperCase())));
		} 
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			documentReminder.m_strReminderDateTime = CopyString.substring(ParseString.indexOf(new String("<ReminderDateTime>").toUpperCase()) +  new String("<ReminderDateTime>").toUpperCase().length(), ParseString.indexOf(new String("</ReminderDateTime>").toUpperCase()));
		} 
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}

		try 
		{
			documentReminder.m_strComment = CopyString.substring(ParseString.indexOf(new String("<Comment>").toUpperCase()) +  new String("<Comment>").toUpperCase().length(), ParseString.indexOf(new String("</Comment>").toUpperCase()));
		} 
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			documentReminder.m_strDocName = CopyString.substring(ParseString.indexOf(new String("<DocumentName>").toUpperCase()) +  new String("<DocumentName>").toUpperCase().length(), ParseString.indexOf(new String("</DocumentName>").toUpperCase()));
		} 
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			documentReminder.m_nSetByUser = Short.parseShort(CopyString.substring(ParseString.indexOf(new String("<SetByUser>").toUpperCase()) +  new String("<SetByUser>").toUpperCase().length(), ParseString.indexOf(new String("</SetByUser>").toUpperCase())));
		} 
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			documentReminder.m_strUserName = CopyString.substring(ParseString.indexOf(new String("<UserName>").toUpperCase()) +  new String("<UserName>").toUpperCase().length(), ParseString.indexOf(new String("</UserName>").toUpperCase()));
		} 
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			// Only the first character is stored. An empty value throws inside charAt(0), and the
			// field keeps its default.
			documentReminder.m_cDocumentType = CopyString.substring(ParseString.indexOf(new String("<DocumentType>").toUpperCase()) +  new String("<DocumentType>").toUpperCase().length(), ParseString.indexOf(new String("</DocumentType>").toUpperCase())).charAt(0);
		} 
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			documentReminder.m_nDocumentSize = Integer.parseInt(CopyString.substring(ParseString.indexOf(new String("<DocumentSize>").toUpperCase()) +  new String("<DocumentSize>").toUpperCase().length(), ParseString.indexOf(new String("</DocumentSize>").toUpperCase())));
		}  
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			documentReminder.m_nNoOfPages = Integer.parseInt(CopyString.substring(ParseString.indexOf(new String("<NoOfPages>").toUpperCase()) +  new String("<NoOfPages>").toUpperCase().length(), ParseString.indexOf(new String("</NoOfPages>").toUpperCase())));
		}  
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			documentReminder.m_strDocImageIndex = CopyString.substring(ParseString.indexOf(new String("<ISIndex>").toUpperCase()) +  new String("<ISIndex>").toUpperCase().length(), ParseString.indexOf(new String("</ISIndex>").toUpperCase()));
		}  
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			documentReminder.m_strCreatedByAppName = CopyString.substring(ParseString.indexOf(new String("<CreatedByAppName>").toUpperCase()) +  new String("<CreatedByAppName>").toUpperCase().length(), ParseString.indexOf(new String("</CreatedByAppName>").toUpperCase()));
		}  
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			documentReminder.m_cInformMode = CopyString.substring(ParseString.indexOf(new String("<InformMode>").toUpperCase()) +  new String("<InformMode>").toUpperCase().length(), ParseString.indexOf(new String("</InformMode>").toUpperCase())).charAt(0);
		}  
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		
		// Never null; fields without tags keep their defaults.
		return documentReminder;
	}	

	/**
	 * Builds exactly nNoRecFound JPDBReminder objects, one per <REMINDER> record, in document
	 * order. A record that is short or malformed still adds an object, with its unread fields left
	 * at their defaults. Zero or a negative count returns an empty Vector.
	 */
	public Vector getReminder(short nNoRecFound) {
		// Create Vector of required size now, to save time.
		Vector RemRecToRet = new Vector(nNoRecFound);

		int nStartReminder = 0; // Index of "<Reminder>"
		int nEndReminder = 0; // Index of "</Reminder>"
		int nStartIndex = 0; // To get the start of next record
		// "</REMINDER>" is 11 characters, so nEndReminder points just past the closing tag. If the
		// tag is absent, indexOf gives -1 and nEndReminder becomes 10.
		String strRemEnd = "</Reminder>".toUpperCase();
		int RemEndLen = strRemEnd.length();

		nStartIndex = ParseString.indexOf("<Reminder>".toUpperCase(), 0);

		for (int i = 0; i < nNoRecFound; i++)
		{
			JPDBReminder Info = new JPDBReminder();

			// The record's end is searched from the record start, so every field test below is
			// bounded by this record's closing tag rather than a later one.
			nEndReminder = ParseString.indexOf("</Reminder>".toUpperCase(), nStartIndex) + RemEndLen;

			String strStartReminderIndex = "<ReminderIndex>".toUpperCase(); // Start of Reminder Index
			String strEndReminderIndex = "</ReminderIndex>".toUpperCase(); // End of Reminder Index
			String strStartUserIndex = "<UserIndex>".toUpperCase(); // Start of User Index
			String strEndUserIndex = "</UserIndex>".toUpperCase(); // End of User Index
			String strStartDocIndex = "<DocumentIndex>".toUpperCase(); // Start of Document Index
			String strEndDocIndex = "</DocumentIndex>".toUpperCase(); // End of Document Index
			String strStartRemDateTime = "<ReminderDateTime>".toUpperCase(); // Start of Reminder Date Time
			String strEndRemDateTime = "</ReminderDateTime>".toUpperCase(); // End of Reminder Date Time
			
			String strStartComment = "<Comment>".toUpperCase(); // Start of Comment
			String strEndComment = "</Comment>".toUpperCase(); // End of Comment
			String strStartDocName = "<DocumentName>".toUpperCase(); // Start of Document Name
			String strEndDocName = "</DocumentName>".toUpperCase(); // End of Document Name
			
			String strStartSetByUser = "<SetByUser>".toUpperCase(); // Start of Set By User
			String strEndSetByUser = "</SetByUser>".toUpperCase(); // End of Set By User
			
			String strStartUserName = "<UserName>".toUpperCase(); // Start of UserName
			String strEndUserName = "</UserName>".toUpperCase(); // End of UserName
			String strStartDocType = "<DocumentType>".toUpperCase(); // Start of Document Type
			String strEndDocType = "</DocumentType>".toUpperCase(); // End of Document Type
			String strStartNoOfPages = "<NoOfPages>".toUpperCase(); // Start of No of Pages
			String strEndNoOfPages = "</NoOfPages>".toUpperCase(); // End of No of Pages
			String strStartDocSize = "<DocumentSize>".toUpperCase(); // Start of Document Size
			String strEndDocSize = "</DocumentSize>".toUpperCase(); // End of Document Size
			
			String strStartDocImageIndex = "<ISIndex>".toUpperCase(); // Start of Doc Image Index
			String strEndDocImageIndex = "</ISIndex>".toUpperCase(); // End of Doc Image Index
			
			String strStartCreatedByAppNm = "<CreatedByAppName>".toUpperCase(); 
			String strEndCreatedByAppNm = "</CreatedByAppName>".toUpperCase(); 
			
			String strStartInformMode = "<InformMode>".toUpperCase(); 
			String strEndInformMode = "</InformMode>".toUpperCase(); 
			
			// Each tag is read only if it lies within the current reminder record
			try
			{
				// Only StringIndexOutOfBoundsException is caught. A non-numeric value makes
				// Integer.parseInt throw NumberFormatException, which leaves the whole method and
				// discards every record already built.
				if (ParseString.indexOf(strStartReminderIndex, nStartIndex) < nEndReminder)
					Info.m_nReminderIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf(strStartReminderIndex, nStartIndex) + strStartReminderIndex.length(), ParseString.indexOf(strEndReminderIndex, nStartIndex)));
			}
			catch(StringIndexOutOfBoundsException e)
			{
			}
			try
			{
				// Short.parseShort accepts only -32768..32767. A larger user index throws
				// NumberFormatException out of the method.
				if(ParseString.indexOf(strStartUserIndex,nStartIndex)<nEndReminder)
					Info.m_nUserIndex = Short.parseShort(CopyString.substring(ParseString.indexOf(strStartUserIndex, nStartIndex) + strStartUserIndex.length(),ParseString.indexOf(strEndUserIndex, nStartIndex)));
			}
			catch(StringIndexOutOfBoundsException e)
			{
			}
			try
			{
				if(ParseString.indexOf(strStartDocIndex, nStartIndex)<nEndReminder)
					Info.m_nDocIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf(strStartDocIndex, nStartIndex) + strStartDocIndex.length(), ParseString.indexOf(strEndDocIndex, nStartIndex)));
			}
			catch(StringIndexOutOfBoundsException e)
			{
			}
			try
			{
				if (ParseString.indexOf(strStartRemDateTime, nStartIndex) < nEndReminder)
					Info.m_strReminderDateTime = CopyString.substring(ParseString.indexOf(strStartRemDateTime, nStartIndex) + strStartRemDateTime.length(), ParseString.indexOf(strEndRemDateTime, nStartIndex));
			}
			catch(StringIndexOutOfBoundsException e)
			{
			}
			
			try
			{
				if(ParseString.indexOf(strStartComment, nStartIndex)<nEndReminder)
					Info.m_strComment = CopyString.substring(ParseString.indexOf(strStartComment, nStartIndex) + strStartComment.length(), ParseString.indexOf(strEndComment, nStartIndex));
			}
			catch(StringIndexOutOfBoundsException e)
			{
			}
			try
			{
				if(ParseString.indexOf(strStartDocName, nStartIndex)<nEndReminder)
					Info.m_strDocName = CopyString.substring(ParseString.indexOf(strStartDocName, nStartIndex) + strStartDocName.length(), ParseString.indexOf(strEndDocName, nStartIndex));
			}
			catch(StringIndexOutOfBoundsException e)
			{
			}
			
			try
			{
				if(ParseString.indexOf(strStartSetByUser,nStartIndex)<nEndReminder)
					Info.m_nSetByUser = Short.parseShort(CopyString.substring(ParseString.indexOf(strStartSetByUser, nStartIndex) + strStartSetByUser.length(),ParseString.indexOf(strEndSetByUser, nStartIndex)));
			}
			catch (StringIndexOutOfBoundsException e)
			{
			}
			
			try
			{
				if (ParseString.indexOf(strStartUserName, nStartIndex) < nEndReminder)
					Info.m_strUserName = CopyString.substring(ParseString.indexOf(strStartUserName, nStartIndex) + strStartUserName.length(), ParseString.indexOf(strEndUserName, nStartIndex));
			}
			catch (StringIndexOutOfBoundsException e)
			{
			}
			// charAt(0) keeps only the first character. An empty <DocumentType></DocumentType>
			// throws StringIndexOutOfBoundsException here, which is caught, so the field stays at
			// its default.
			try
			{
				if (ParseString.indexOf(strStartDocType, nStartIndex) < nEndReminder)
					Info.m_cDocumentType = CopyString.substring(ParseString.indexOf(strStartDocType, nStartIndex) + strStartDocType.length(), ParseString.indexOf(strEndDocType, nStartIndex)).charAt(0);
			}
			catch (StringIndexOutOfBoundsException e)
			{
			}
			try
			{
				if (ParseString.indexOf(strStartNoOfPages, nStartIndex) < nEndReminder)
					Info.m_nNoOfPages = Integer.parseInt(CopyString.substring(ParseString.indexOf(strStartNoOfPages, nStartIndex) + strStartNoOfPages.length(), ParseString.indexOf(strEndNoOfPages, nStartIndex)));
			}
			catch (StringIndexOutOfBoundsException e)
			{
			}
			try
			{
				if (ParseString.indexOf(strStartDocSize, nStartIndex) < nEndReminder)
					Info.m_nDocumentSize = Integer.parseInt(CopyString.substring(ParseString.indexOf(strStartDocSize, nStartIndex) + strStartDocSize.length(), ParseString.indexOf(strEndDocSize, nStartIndex)));
			}
			catch (StringIndexOutOfBoundsException e)
			{
			}
			
			try
			{
				if (ParseString.indexOf(strStartDocImageIndex, nStartIndex) < nEndReminder)
					Info.m_strDocImageIndex = CopyString.substring(ParseString.indexOf(strStartDocImageIndex, nStartIndex) + strStartDocImageIndex.length(), ParseString.indexOf(strEndDocImageIndex, nStartIndex));
			}
			catch (StringIndexOutOfBoundsException e)
			{
			}
			
			try
			{
				if (ParseString.indexOf(strStartCreatedByAppNm, nStartIndex) < nEndReminder)
					Info.m_strCreatedByAppName = CopyString.substring(ParseString.indexOf(strStartCreatedByAppNm, nStartIndex) + strStartCreatedByAppNm.length(), ParseString.indexOf(strEndCreatedByAppNm, nStartIndex));
			}
			catch (StringIndexOutOfBoundsException e)
			{
			}
			
			try
			{
				// Same single-character rule as the document type: only the first character is
				// kept, and an empty value leaves the default.
				if (ParseString.indexOf(strStartInformMode, nStartIndex) < nEndReminder)
					Info.m_cInformMode= CopyString.substring(ParseString.indexOf(strStartInformMode, nStartIndex) + strStartInformMode.length(), ParseString.indexOf(strEndInformMode, nStartIndex)).charAt(0);
			}
			catch (StringIndexOutOfBoundsException e)
			{
			}
			
			// The next record search starts right after this record's closing tag. Without this
			// step every iteration would reread the first record.
			nStartIndex = nEndReminder;

			RemRecToRet.addElement(Info);
		}

		return RemRecToRet;
	}


	/**
	 * Each record yields one JPDBFragment whose m_nId comes from the first <ID>…</ID> found at or
	 * after the record start. The result always holds nNoRecFound entries.
	 */
	public Vector getRepBlockList(int nNoRecFound)
	{
		Vector RemRecToRet = new Vector(nNoRecFound);

		int nStartIndex = 0; // To get the start of next record
		String strVolBlkIdEnd = "</VolBlock>".toUpperCase();

		String strStartIdIndex = "<Id>".toUpperCase(); // Start of Id Index
		String strEndIdIndex = "</Id>".toUpperCase(); // End of Id Index

		nStartIndex = ParseString.indexOf("<VolBlock>".toUpperCase(), 0);

		for (int i = 0; i < nNoRecFound; i++)
		{
			JPDBFragment Info = new JPDBFragment();

			// The end tag is searched from the record start, not from the open tag. If a record
			// lacks <ID>, the value comes from a later record's tag, or the substring throws and
			// m_nId stays at its default.
			try
			{
				Info.m_nId = Integer.parseInt(CopyString.substring(ParseString.indexOf(strStartIdIndex, nStartIndex) + strStartIdIndex.length(), ParseString.indexOf(strEndIdIndex, nStartIndex)));
			}
			catch (StringIndexOutOfBoundsException e)
			{
			}
			// If </VOLBLOCK> is absent, indexOf gives -1, and the next start becomes -1 + 11 = 10.
			// The following iteration then rescans from near the top of the string.
			nStartIndex = ParseString.indexOf(strVolBlkIdEnd, nStartIndex) + strVolBlkIdEnd.length();

			RemRecToRet.addElement(Info);
		}

		return RemRecToRet;
	}
	
	/**
	 * One JPDBISReplicateDoc per <DOCSPERVOLUMEPERSITE> record. The four fields are read in order
	 * inside one try. The first out-of-range cut leaves that field and all later fields at their
	 * defaults.
	 */
	public Vector getDocListPerVolPerSite(int nNoRecFound)
	{
		Vector RemRecToRet = new Vector(nNoRecFound);

		int nStartIndex = 0; // To get the start of next record
		String strDocListEnd = "</DocsPerVolumePerSite>".toUpperCase();

		String strStartIdIndex = "<DocsExisting>".toUpperCase(); // Start of DocsExisting Index
		String strEndIdIndex = "</DocsExisting>".toUpperCase(); // End of DocsExisting Index

		String strSiteIdIndexStart = "<SiteId>".toUpperCase(); // Start of SiteId Index
		String strSiteIdIndexEnd = "</SiteId>".toUpperCase(); // End of SiteId Index

		String strVolIdIndexStart = "<VolumeId>".toUpperCase(); // Start of VolumeId Index
		String strVolIdIndexEnd = "</VolumeId>".toUpperCase(); // End of VolumeId Index
		
		String strDocSizeIndexStart = "<DocSizeSum>".toUpperCase(); //start of DocSizeSum index
		String strDocSizeIndexEnd = "</DocSizeSum>".toUpperCase(); //end of DocSizeSum index

		nStartIndex = ParseString.indexOf("<DocsPerVolumePerSite>".toUpperCase(), 0);

		for (int i = 0; i < nNoRecFound; i++)
		{
			JPDBISReplicateDoc Info = new JPDBISReplicateDoc();

			try
			{
				Info.m_nDocsReplicated = Integer.parseInt(CopyString.substring(ParseString.indexOf(strStartIdIndex, nStartIndex) + strStartIdIndex.length(), ParseString.indexOf(strEndIdIndex, nStartIndex)));
				Info.m_nSiteId = Short.parseShort(CopyString.substring(ParseString.indexOf(strSiteIdIndexStart, nStartIndex) + strSiteIdIndexStart.length(), ParseString.indexOf(strSiteIdIndexEnd, nStartIndex)));
				Info.m_nVolumeId = Short.parseShort(CopyString.substring(ParseString.indexOf(strVolIdIndexStart, nStartIndex) + strVolIdIndexStart.length(), ParseString.indexOf(strVolIdIndexEnd, nStartIndex)));
				// DocSizeSum is parsed as long, so sums above the int range are accepted here.
				// Only a non-numeric value throws NumberFormatException out of the method.
				Info.m_nSumDocSize = Long.parseLong(CopyString.substring(ParseString.indexOf(strDocSizeIndexStart, nStartIndex) + strDocSizeIndexStart.length(), ParseString.indexOf(strDocSizeIndexEnd, nStartIndex)));
			}
			catch (StringIndexOutOfBoundsException e)
			{
			}
			// The closing tag "</DOCSPERVOLUMEPERSITE>" is 23 characters. Adding its length moves
			// the start past the whole closing tag.
			nStartIndex = ParseString.indexOf(strDocListEnd, nStartIndex) + strDocListEnd.length();

			RemRecToRet.addElement(Info);
		}

		return RemRecToRet;
	}
	
	/**
	 * Same layout and field order as getDocListPerVolPerSite, but records are delimited by
	 * <DOCSPERVOLUMEPERSITEBTWDATES>. Tag searches are plain substring matches, so the shorter tag
	 * name used by the other method never matches inside this longer one at the same position by
	 * accident: the search here always uses the full longer name.
	 */
	public Vector getDocListPerVolPerSiteBtwDates(int nNoRecFound)
	{
		Vector RemRecToRet = new Vector(nNoRecFound);

		int nStartIndex = 0; // To get the start of next record
		String strDocListEnd = "</DocsPerVolumePerSiteBtwDates>".toUpperCase();

		String strStartIdIndex = "<DocsExisting>".toUpperCase(); // Start of DocsExisting Index
		String strEndIdIndex = "</DocsExisting>".toUpperCase(); // End of DocsExisting Index

		String strSiteIdIndexStart = "<SiteId>".toUpperCase(); // Start of SiteId Index
		String strSiteIdIndexEnd = "</SiteId>".toUpperCase(); // End of SiteId Index

		String strVolIdIndexStart = "<VolumeId>".toUpperCase(); // Start of VolumeId Index
		String strVolIdIndexEnd = "</VolumeId>".toUpperCase(); // End of VolumeId Index
		
		String strDocSizeIndexStart = "<DocSizeSum>".toUpperCase(); //start of DocSizeSum index
		String strDocSizeIndexEnd = "</DocSizeSum>".toUpperCase(); //end of DocSizeSum index

		nStartIndex = ParseString.indexOf("<DocsPerVolumePerSiteBtwDates>".toUpperCase(), 0);

		for (int i = 0; i < nNoRecFound; i++)
		{
			JPDBISReplicateDoc Info = new JPDBISReplicateDoc();

			try
			{
				Info.m_nDocsReplicated = Integer.parseInt(CopyString.substring(ParseString.indexOf(strStartIdIndex, nStartIndex) + strStartIdIndex.length(), ParseString.indexOf(strEndIdIndex, nStartIndex)));
				Info.m_nSiteId = Short.parseShort(CopyString.substring(ParseString.indexOf(strSiteIdIndexStart, nStartIndex) + strSiteIdIndexStart.length(), ParseString.indexOf(strSiteIdIndexEnd, nStartIndex)));
				Info.m_nVolumeId = Short.parseShort(CopyString.substring(ParseString.indexOf(strVolIdIndexStart, nStartIndex) + strVolIdIndexStart.length(), ParseString.indexOf(strVolIdIndexEnd, nStartIndex)));
				Info.m_nSumDocSize = Long.parseLong(CopyString.substring(ParseString.indexOf(strDocSizeIndexStart, nStartIndex) + strDocSizeIndexStart.length(), ParseString.indexOf(strDocSizeIndexEnd, nStartIndex)));
			}
			catch (StringIndexOutOfBoundsException e)
			{
			}
			nStartIndex = ParseString.indexOf(strDocListEnd, nStartIndex) + strDocListEnd.length();

			RemRecToRet.addElement(Info);
		}

		return RemRecToRet;
	}


	
	/**
	 * One JPDBISVolume per <VOLUMEINFO> record. The volume id is read before the home site, so a
	 * failure cutting the volume id leaves both fields at their defaults.
	 */
	public Vector getVolumeHomesite(int nNoRecFound)
	{
		Vector RemRecToRet = new Vector(nNoRecFound);

		int nStartIndex = 0; // To get the start of next record
		String strVolumeInfoEnd = "</VolumeInfo>".toUpperCase();

		String strVolumeIdStart = "<VolumeId>".toUpperCase(); // Start of VolumeId 
		String strVolumeIdEnd = "</VolumeId>".toUpperCase(); // End of VolumeId 

		String strHomeSiteStart = "<HomeSite>".toUpperCase(); // Start of HomeSite Index
		String strHomeSiteEnd = "</HomeSite>".toUpperCase(); // End of HomeSite Index

		nStartIndex = ParseString.indexOf("<VolumeInfo>".toUpperCase(), 0);

		for (int i = 0; i < nNoRecFound; i++)
		{
			JPDBISVolume Info = new JPDBISVolume();

			try
			{
				Info.m_nVolumeId = Short.parseShort(CopyString.substring(ParseString.indexOf(strVolumeIdStart, nStartIndex) + strVolumeIdStart.length(), ParseString.indexOf(strVolumeIdEnd, nStartIndex)));
				Info.m_nHomeSite = Short.parseShort(CopyString.substring(ParseString.indexOf(strHomeSiteStart, nStartIndex) + strHomeSiteStart.length(), ParseString.indexOf(strHomeSiteEnd, nStartIndex)));
			}
			catch (StringIndexOutOfBoundsException e)
			{
			}
			nStartIndex = ParseString.indexOf(strVolumeInfoEnd, nStartIndex) + strVolumeInfoEnd.length();

			RemRecToRet.addElement(Info);
		}

		return RemRecToRet;
	}

	//for returning volume and site ids.
	public Vector getVolRepList(int nNoRecFound)
	{
		Vector RemRecToRet = new Vector(nNoRecFound);

		int nStartIndex = 0; // To get the start of next record
		String strVolBlkIdEnd = "</VolumeRepsite>".toUpperCase();

		String strStartIdIndex = "<VolumeId>".toUpperCase(); // Start of Id Index
		String strEndIdIndex = "</VolumeId>".toUpperCase(); // End of Id Index

		String strStartSiteIdIndex = "<SiteId>".toUpperCase(); // Start of Id Index
		String strEndSiteIdIndex = "</SiteId>".toUpperCase(); // End of Id Index

		nStartIndex = ParseString.indexOf("<VolumeRepsite>".toUpperCase(), 0);

		for (int i = 0; i < nNoRecFound; i++)
		{
			JPDBISVolReplica Info = new JPDBISVolReplica();

			try
			{
				Info.m_nVolumeId = Short.parseShort(CopyString.substring(ParseString.indexOf(strStartIdIndex, nStartIndex) + strStartIdIndex.length(), ParseString.indexOf(strEndIdIndex, nStartIndex)));
				Info.m_nId = Short.parseShort(CopyString.substring(ParseString.indexOf(strStartSiteIdIndex, nStartIndex) + strStartSiteIdIndex.length(), ParseString.indexOf(strEndSiteIdIndex, nStartIndex))); //Site ID is to be stored in this field.
			}
			catch (StringIndexOutOfBoundsException e)
			{
			}
			nStartIndex = ParseString.indexOf(strVolBlkIdEnd, nStartIndex) + strVolBlkIdEnd.length();

			RemRecToRet.addElement(Info);
		}

		return RemRecToRet;
	}


	//for returning the site id, volume id, vol block id and locking user id.
	public Vector getlockVolBlockList(int nNoRecFound)
	{
		Vector RemRecToRet = new Vector(nNoRecFound);

		int nStartIndex = 0; // To get the start of next record
		String strVolBlkIdEnd = "</LockedVolumeBlock>".toUpperCase();

		String strNameCatSiteId = "<SiteId>".toUpperCase(); // Start of Id Index
		String strNameCatSiteIdEnd = "</SiteId>".toUpperCase(); // End of Id Index

		String strDocServerId = "<VolumeId>".toUpperCase(); // Start of Id Index
		String strDocServerIdEnd = "</VolumeId>".toUpperCase(); // End of Id Index

		
		String strUserId = "<LockByUser>".toUpperCase(); // Start of LockByUser
		String strUserIdEnd = "</LockByUser>".toUpperCase(); // End of LockByUser
		
		String strVolBlockId = "<VolBlockId>".toUpperCase(); // Start of VolBlockId
		String strVolBlockIdEnd = "</VolBlockId>".toUpperCase(); // End of VolBlockId

		String strForProcessId = "<ForProcessId>".toUpperCase(); // Start of ForProcessId
		String strForProcessIdEnd = "</ForProcessId>".toUpperCase(); // End of ForProcessId

		nStartIndex = ParseString.indexOf("<LockedVolumeBlock>".toUpperCase(), 0);

		for (int i = 0; i < nNoRecFound; i++)
		{
			JPDBISVolBlockList Info = new JPDBISVolBlockList();

			try
			{
				Info.m_nSiteId = Short.parseShort(CopyString.substring(ParseString.indexOf(strNameCatSiteId, nStartIndex) + strNameCatSiteId.length(), ParseString.indexOf(strNameCatSiteIdEnd, nStartIndex)));
				Info.m_nVolumeId = Short.parseShort(CopyString.substring(ParseString.indexOf(strDocServerId, nStartIndex) + strDocServerId.length(), ParseString.indexOf(strDocServerIdEnd, nStartIndex)));
				Info.m_nVolBlockId = Integer.parseInt(CopyString.substring(ParseString.indexOf(strVolBlockId, nStartIndex) + strVolBlockId.length(), ParseString.indexOf(strVolBlockIdEnd, nStartIndex)));
				// LockByUser and VolBlockId go through Integer.parseInt, while site, volume and
				// process ids must fit a short.
				Info.m_nUserId = Integer.parseInt(CopyString.substring(ParseString.indexOf(strUserId, nStartIndex) + strUserId.length(), ParseString.indexOf(strUserIdEnd, nStartIndex)));
				Info.m_nProcId = Short.parseShort(CopyString.substring(ParseString.indexOf(strForProcessId, nStartIndex) + strForProcessId.length(), ParseString.indexOf(strForProcessIdEnd, nStartIndex)));
			}
			catch (StringIndexOutOfBoundsException e)
			{
			}
			nStartIndex = ParseString.indexOf(strVolBlkIdEnd, nStartIndex) + strVolBlkIdEnd.length();

			RemRecToRet.addElement(Info);
		}

		return RemRecToRet;
	}

	/**
	 * nNumVol sets both the initial Vector capacity and the exact number of entries returned. The
	 * total size is stored in m_nSumDocSize of a JPDBISReplicateDoc.
	 */
	public Vector getSiteVolumeTotalSize(int nNumVol)
	{
		Vector RetVal = new Vector(nNumVol);

		int nStartIndexSPV = 0;
		String strEndPlusVol = "</VolTotalSizeInfo>".toUpperCase();

		String strSiteIdStartIndex = "<SiteId>".toUpperCase();
		String strSiteIdEndIndex = "</SiteId>".toUpperCase();

		String strVolIdStartIndex = "<VolumeId>".toUpperCase();
		String strVolIdEndIndex = "</VolumeId>".toUpperCase();

		String strVolTotalSizeStartIndex = "<TotalSize>".toUpperCase();
		String strVolTotalSizeEndIndex = "</TotalSize>".toUpperCase();

		nStartIndexSPV = ParseString.indexOf("<VolTotalSizeInfo>".toUpperCase(), 0);

		for (int i = 0; i < nNumVol; i++)
		{
			JPDBISReplicateDoc Info = new JPDBISReplicateDoc();
			try
			{
				Info.m_nSiteId = Short.parseShort(CopyString.substring(ParseString.indexOf(strSiteIdStartIndex, nStartIndexSPV) + strSiteIdStartIndex.length(), ParseString.indexOf(strSiteIdEndIndex, nStartIndexSPV)));
				Info.m_nVolumeId = Short.parseShort(CopyString.substring(ParseString.indexOf(strVolIdStartIndex, nStartIndexSPV) + strVolIdStartIndex.length(), ParseString.indexOf(strVolIdEndIndex, nStartIndexSPV)));
				Info.m_nSumDocSize = Long.parseLong(CopyString.substring(ParseString.indexOf(strVolTotalSizeStartIndex, nStartIndexSPV) + strVolTotalSizeStartIndex.length(), ParseString.indexOf(strVolTotalSizeEndIndex, nStartIndexSPV)));
			}
			catch (StringIndexOutOfBoundsException e)
			{
			}
			// "</VOLTOTALSIZEINFO>" is 19 characters. A missing closing tag makes the next start
			// 18, and scanning begins again near the top.
			nStartIndexSPV = ParseString.indexOf(strEndPlusVol, nStartIndexSPV) + strEndPlusVol.length();

			RetVal.addElement(Info);
		}

		return RetVal;
	}

	/**
	 * Mirrors getSiteVolumeTotalSize, but reads <FREESIZE> inside <VOLFREESIZEINFO> records, and
	 * the free size also lands in m_nSumDocSize.
	 */
	public Vector getSiteVolumeFreeSize(int nNumVol)
	{
		Vector RetVal = new Vector(nNumVol);

		int nStartIndexSPV = 0;
		String strEndPlusVol = "</VolFreeSizeInfo>".toUpperCase();

		String strSiteIdStartIndex = "<SiteId>".toUpperCase();
		String strSiteIdEndIndex = "</SiteId>".toUpperCase();

		String strVolIdStartIndex = "<VolumeId>".toUpperCase();
		String strVolIdEndIndex = "</VolumeId>".toUpperCase();

		String strVolFreeSizeStartIndex = "<FreeSize>".toUpperCase();
		String strVolFreeSizeEndIndex = "</FreeSize>".toUpperCase();

		nStartIndexSPV = ParseString.indexOf("<VolFreeSizeInfo>".toUpperCase(), 0);

		for (int i = 0; i < nNumVol; i++)
		{
			JPDBISReplicateDoc Info = new JPDBISReplicateDoc();
			try
			{
				Info.m_nSiteId = Short.parseShort(CopyString.substring(ParseString.indexOf(strSiteIdStartIndex, nStartIndexSPV) + strSiteIdStartIndex.length(), ParseString.indexOf(strSiteIdEndIndex, nStartIndexSPV)));
				Info.m_nVolumeId = Short.parseShort(CopyString.substring(ParseString.indexOf(strVolIdStartIndex, nStartIndexSPV) + strVolIdStartIndex.length(), ParseString.indexOf(strVolIdEndIndex, nStartIndexSPV)));
				Info.m_nSumDocSize = Long.parseLong(CopyString.substring(ParseString.indexOf(strVolFreeSizeStartIndex, nStartIndexSPV) + strVolFreeSizeStartIndex.length(), ParseString.indexOf(strVolFreeSizeEndIndex, nStartIndexSPV)));
			}
			catch (StringIndexOutOfBoundsException e)
			{
			}
			nStartIndexSPV = ParseString.indexOf(strEndPlusVol, nStartIndexSPV) + strEndPlusVol.length();

			RetVal.addElement(Info);
		}

		return RetVal;
	}
}
