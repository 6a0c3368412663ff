package Jdts.Parser;
import Jdts.DataObject.JPDBGroupProperty;
import Jdts.DataObject.JPDBUserProperty;
import java.util.Vector;

/**
 * The tag search runs on ParseString, but every value is cut from CopyString at the same offsets.
 * So both must have the same length and line up character for character, and ParseString must hold
 * the tags in upper case. For example, ParseString "<NAME>Ab</NAME>" with CopyString
 * "<Name>Ab</Name>" gives "Ab" with its case kept.
 */
public class XMLParser 
{
	private String ParseString = null;
	private String CopyString = null;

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

}
