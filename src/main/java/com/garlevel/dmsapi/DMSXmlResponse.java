package com.garlevel.dmsapi;

import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.Locale;

/** This class is a response handler class for DMS Object Transactions
	This class parses input XML and can extracts tag value and XMLs of the tags at 
	any level. This class basically does parsing of the XML for object and its list.
 */
public class DMSXmlResponse
{
	/**
	 * Public and mutable; the methods below throw NullPointerException while it is null.
	 */
	public String strXML;

	public DMSXmlResponse()
	{
		strXML = null;
	}

	public DMSXmlResponse(String strXml)
	{
		strXML = strXml;
	}
    /**
     Gets response XML String
     @return response xml string
     */

	public String getXmlString()
	{
		return strXML;
	}
    /** Sets the XML 
     @param _strXML   set the input xml 
     */
	public void setXmlString(String _strXML)
	{
		this.strXML = _strXML;
	}

    /**
     This method will return tag value for the XML String
     @param _strTag Tag name of which value is required
     @return value of the tag, empty string if tag is not found.
     */
	public String getVal(String _strTag)
	{
		int nEndPos;

		// Only the first occurrence is used, and it is matched case-insensitively.
		int nStartPos = strXML.toLowerCase(Locale.ENGLISH).indexOf(new StringBuffer().append("<").append(_strTag.toLowerCase(Locale.ENGLISH)).append(">")
										   .toString());
		if(nStartPos != -1)
		{
			nEndPos = strXML.toLowerCase(Locale.ENGLISH).indexOf(new StringBuffer().append("</").append(_strTag.toLowerCase(Locale.ENGLISH)).append(">")
										  .toString());
			// 2 plus the tag length skips "<tag>", for example 5 for "Doc". A missing closing tag
			// makes substring throw.
			return strXML.substring(nStartPos + 2 + _strTag.length(),nEndPos);
		}
		return "";
	}
    /** 
     This method creates list object of the record set provided inside the _strTag Tag
     @param _strTag Tag which encloses records for list
     @param ID object identifier which is to be called for the RecSet
     @return DMSXMLList Object
     */
	public DMSXmlList createList(String _strTag,String ID)
	{
		int nEndPos;

		int nStartPos = strXML.toLowerCase(Locale.ENGLISH).indexOf(new StringBuffer().append("<").append(_strTag.toLowerCase(Locale.ENGLISH)).append(">")
										   .toString());
		if(nStartPos == -1)
		{
			return new DMSXmlList("",ID);
		}
		// The search starts after the opening tag, so an empty element gives an empty list.
		nEndPos = strXML.toLowerCase(Locale.ENGLISH).indexOf(new StringBuffer().append("</").append(_strTag.toLowerCase(Locale.ENGLISH)).append(">").toString(),
										  nStartPos + 2 + _strTag.length());
		// Only the inner content of the first matching element is passed to the list.
		return new DMSXmlList(strXML.substring(nStartPos + 2 + _strTag.length(),nEndPos),ID);
	}
    /** 
	This method returns the whole xml string
     @return String
     */
	public java.lang.String toString()
	{
		return strXML;
	}
    
	static void dumpMemory(String strXml,String strTag)
	{
		try
		{
			// The path is fixed and the file is opened in append mode. Failures, including a
			// missing directory, are ignored.
			FileOutputStream fos = new FileOutputStream("C:/TEMP/ErrorLog.txt",true);
			PrintWriter pw = new PrintWriter(fos,true);
			pw.println("**********************************************");
			pw.println(new StringBuffer().append("Error in tag : ").append(strTag).toString());
			pw.println(new StringBuffer().append("Error in XML : ").append(strXml).toString());
			pw.close();
		}
		catch(Exception ex)
		{
		}
	}

	static void addJTSLog(String strInputXml,String strOutputXml)
	{
		try
		{
			// Writes input and output XML as they are, without removing password tags.
			FileOutputStream fos = new FileOutputStream("C:/TEMP/JTSLog.txt",true);
			PrintWriter pw = new PrintWriter(fos,true);
			pw.println("**********************************************");
			pw.println(new StringBuffer().append("Input XML: ").append(strInputXml).toString());
			pw.println(new StringBuffer().append("Output XML : ").append(strOutputXml).toString());
			pw.close();
		}
		catch(Exception ex)
		{
		}
	}

}
