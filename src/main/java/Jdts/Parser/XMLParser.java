package Jdts.Parser;
import Jdts.DataObject.JPDBFolderProperty;
import Jdts.DataObject.JPDBIdValues;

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
	
}
