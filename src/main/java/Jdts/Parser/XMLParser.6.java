package Jdts.Parser;
import Jdts.DataObject.JPDBKeywordProperty;
import Jdts.DataObject.JPDBSearchProperty;
import Jdts.DataObject.JPDBServiceProperty;
import java.util.Vector;

public class XMLParser
{
	//Attributes
	private String ParseString 	= null;
	private String CopyString 	= null;
	
	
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


}
