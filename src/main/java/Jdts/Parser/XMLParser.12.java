package Jdts.Parser;
import Jdts.DataObject.JPDBFragment;
import Jdts.DataObject.JPDBISAddress;
import Jdts.DataObject.JPDBISDoc;
import Jdts.DataObject.JPDBISReplicate;
import Jdts.DataObject.JPDBISVolReplica;
import Jdts.DataObject.JPDBISVolume;
import Jdts.DataObject.JPDBISVolumeForSite;
import Jdts.DataObject.JPDBInteger;
import java.util.Vector;

/**
* Stores an XML string and on request retrieves a Vector of data objects
* parsed from it.
*/
public class XMLParser
{
	/**
	 * Tags are searched in this string with upper-case tag text, so it is expected to hold the
	 * upper-cased form of CopyString.
	 */
	private String ParseString = null;
	/**
	 * Values are cut from this string at indices found in ParseString, so both strings need the
	 * same length and character positions.
	 */
	private String CopyString = null;
    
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
	* of the received string. The values are taken from the lower-cased string.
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
		recISAddress.m_strAddress = LooseString.substring( iStartTagPos, iEndTagPos);

		startTag = new String("portid");
		endTag = new String("portid");
		LooseString = ParseString.toLowerCase();
		iStartTagPos = LooseString.indexOf("<" + startTag + ">", 0) + startTag.length() + 2;
		iEndTagPos = LooseString.indexOf("</" + endTag +">", 0);
		recISAddress.m_strPort = LooseString.substring( iStartTagPos, iEndTagPos);

		startTag = new String("sitename");
		endTag = new String("sitename");
		LooseString = ParseString.toLowerCase();
		iStartTagPos = LooseString.indexOf("<" + startTag + ">", 0) + startTag.length() + 2;
		iEndTagPos = LooseString.indexOf("</" + endTag + ">", 0);
		// The site name is stored in the path field of the record.
		recISAddress.m_strPath = LooseString.substring(iStartTagPos, iEndTagPos);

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
}
