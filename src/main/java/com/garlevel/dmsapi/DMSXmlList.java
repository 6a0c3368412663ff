package com.garlevel.dmsapi;

import java.util.Locale;
import java.util.Vector;

/** This class is used to make a list of elements paerse a XML.
	This class allows to make a list of the XMLs enclosed within  _strTag 
	and can travel forward as well as backward one record at a time.
*/
public class DMSXmlList
{
	/**
	 * Each entry is one full <tag>...</tag> element, with the original case kept.
	 */
	Vector vctXMLList = null;
	/**
	 * Cursor position; it can go past either end, and the hasMoreElements checks test for that.
	 */
	int nCurrentPos = 0;
    /**
     This construtor gets XMLs for the list element
     @param  strXml string Xml holding xml records 
     @param  _strTag Tag for the desired list elements
     */
	DMSXmlList(String strXml,String _strTag)
	{
		vctXMLList = new Vector();
		int i = 0;
		int nStartPos, nEndPos;

		// An empty input gives an empty list; a null input throws.
		if (strXml.equals(""))
		{
			return;
		}
		String strStartTag = new StringBuffer().append("<").append(_strTag.toLowerCase(Locale.ENGLISH)).append(">").toString();
		String strEndTag = new StringBuffer().append("</").append(_strTag.toLowerCase(Locale.ENGLISH)).append(">").toString();
		// Tags are matched case-insensitively by searching a lowercased copy, while substrings are
		// cut from the original. This assumes lowercasing keeps the length the same.
		String strLCaseXML = strXml.toLowerCase(Locale.ENGLISH);
		while(i < strXml.length())
		{
			nStartPos = strLCaseXML.indexOf(strStartTag,i);
			if(nStartPos != -1)
			{
				nEndPos = strLCaseXML.indexOf(strEndTag,nStartPos);
				if(nEndPos != -1)
				{
					// 3 is the extra characters of "</" and ">". For tag "Doc", the end is
					// nEndPos+6, which includes "</Doc>".
					vctXMLList.add(strXml.substring(nStartPos,nEndPos + 3 + _strTag.length()));
				}
				else
				{
					break;
				}
			}
			else
				break;

			// Continues after the closing tag. Elements of the same tag nested inside are not
			// handled separately.
			i = nEndPos + _strTag.length() + 3;
		}
	}
		
    /**
     initializes the list to 0th position
     */
	public void reInitialize()
	{
		// On an empty list the position is left unchanged.
		if(vctXMLList.size() > 0)
			nCurrentPos = 0;
	}


	/**
     initializes the list depending on value
	 @param flag	true for Asc false for Desc
     */
	public void reInitialize(boolean flag)
	{
		if(flag == true)
			reInitialize();
		else
			 reInitializeDesc();
	}

    /**
     initializes the list to last position
     */
	public void reInitializeDesc()
	{
		// Always true; on an empty list the position becomes -1.
		if(vctXMLList.size() > -1)
			nCurrentPos = vctXMLList.size() -1;
	}

    /**
     creates and returns XML of the param tag to list object
     @param _strTag Tag name of which XML is required
     @param ID Tag for the list elements
     @return returns DMSXMLList object of the provided tag
     */
	public DMSXmlList createList(String _strTag,String ID)
	{
		// Throws if the cursor is out of range, for example after the last skip.
		String strCurXMLToParse = (String)vctXMLList.get(nCurrentPos);
		// This uses the default-locale toLowerCase, unlike the other calls, which use ENGLISH.
		int nStartPos = strCurXMLToParse.toLowerCase(Locale.ENGLISH).indexOf(new StringBuffer().append("<").append(_strTag.toLowerCase()).append(">").toString());
		if(nStartPos == -1)
		{
			return new DMSXmlList("",ID);
		}

		int nEndPos = strCurXMLToParse.toLowerCase(Locale.ENGLISH).indexOf(new StringBuffer().append("</").append(_strTag.toLowerCase(Locale.ENGLISH))
											.append(">").toString(),nStartPos + 2 + _strTag.length());
		// 2 plus the tag length skips "<tag>". A missing closing tag gives -1 and substring
		// throws.
		return new DMSXmlList(strCurXMLToParse.substring(nStartPos + 2 + _strTag.length(),nEndPos),ID);
	}

    /**
     returns XML of the current pointer in the list
     @return returns whole XML of the current position in the list
     */
	public java.lang.String toString()
	{		if(vctXMLList.size() > 0)
			return(String)vctXMLList.get(nCurrentPos);
		else
			return "";
	}

    /**
     checks if list has any more elements
	@param flag	true for Asc false for Desc
     @return         true/false if more elements exists/ not 
     */
	public boolean hasMoreElements(boolean flag)
	{
		if(flag == true)
			 return hasMoreElements();
		else
			return hasMoreElementsDesc();
	}

    /**
     checks if list has any more elements
     @return         true/false if more elements exists/ not 
     */
	public boolean hasMoreElements()
	{
		// The ascending loop runs until the position reaches size; the descending loop runs until
		// it reaches -1.
		if(nCurrentPos < vctXMLList.size())
			return true;
		else
			return false;
	}

    /**
     checks if list has any more elements
     @return         true/false if more elements exists/ not
     */
	public boolean hasMoreElementsDesc()
	{
		if(nCurrentPos > -1)
			return true;
		else
			return false;
	}

    /** 	 This function takes pointer to the next position in forward direction
	  */

	public void skip()
	{
		if(vctXMLList.size() > 0)
		{
			// Stops at size, one step past the last element.
			if(nCurrentPos < vctXMLList.size())
				nCurrentPos ++;
		}
	}

    /**	This function moves the pointer one position in either direction.
     @param flag	true for forward, false for backward
    */
	public void skip(boolean flag)
	{
		if(flag == true)
			 skip();
		else
			skipDesc();
	}

    /**
     This function takes pointer to the next position in backward direction
     */
	public void skipDesc()
	{	if(vctXMLList.size() > 0)
			nCurrentPos --;
	}

    /**
     returns the values of the specified tag from the list
     @param _strTag desired Tag whose value is required
     @return returns String value of the specified tag if found else returns an empty string
     */
	public java.lang.String getVal(String _strTag)
	{
		// Throws if the cursor is out of range; empty lists are not checked before get.
		String strCurXMLToParse = (String)vctXMLList.get(nCurrentPos);
		String strTagVal = "";

		if(strCurXMLToParse.equals(""))
			return "";

		int nStartPos = strCurXMLToParse.toLowerCase(Locale.ENGLISH).indexOf(new StringBuffer().append("<").append(_strTag.toLowerCase(Locale.ENGLISH)).append(">")
							.toString());
		if(nStartPos == -1)
		{
			return strTagVal;
		}

		// Searches from the start of the element, not from after the opening tag, so the first
		// closing tag found may belong to an earlier element.
		int nEndPos = strCurXMLToParse.toLowerCase(Locale.ENGLISH).indexOf(new StringBuffer().append("</").append(_strTag.toLowerCase(Locale.ENGLISH))
										  .append(">").toString());
		if(nEndPos == -1)
		{
			return strTagVal;
		}

		// Returns the raw inner text, which may contain nested markup.
		strTagVal = strCurXMLToParse.substring(nStartPos + 2 + _strTag.length(),nEndPos);

		return strTagVal;
	}

    /** 	
	gets the number of records of the List.
	@return size of the List
    */
	public int getSize()
	{
		// Always non-null after construction; the check only guards the case where it is not.
		if(vctXMLList != null)
			return vctXMLList.size();
		else
			return 0;
	}
}
