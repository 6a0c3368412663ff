package Jdts.Parser;

import Jdts.DataObject.JPDBCabinetProperty;
import Jdts.DataObject.JPDBKeywordProperty;
import Jdts.DataObject.JPDBVersionProperty;
import java.math.BigDecimal;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class is used for parsing XML output.
 * This class works without the help of a real parser.
 */

public class XMLParser 
{
	/**
	 * ParseString is searched for the upper-cased tags; the values are cut out of CopyString.
	 */
	private String ParseString = null, CopyString = null;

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
		{objKeywordProperty.m_strKeywordValue = new String(CopyString.substring(ParseString.indexOf(("<KeywordValue>".toUpperCase())) + (new String("<KeywordValue>".toUpperCase()).length() ), ParseString.indexOf(("</KeywordValue>".toUpperCase()))));}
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

}
