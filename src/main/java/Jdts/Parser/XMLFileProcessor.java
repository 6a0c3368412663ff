package Jdts.Parser;

import Jdts.DataObject.JPDBAlarm;
import Jdts.DataObject.JPDBAnnotationGroupProperty;
import Jdts.DataObject.JPDBApplicationProperty;
import Jdts.DataObject.JPDBAttachment;
import Jdts.DataObject.JPDBAuditLog;
import Jdts.DataObject.JPDBCabinetProperty;
import Jdts.DataObject.JPDBCabinetStructure;
import Jdts.DataObject.JPDBDataDefFieldProperty;
import Jdts.DataObject.JPDBDataDefProperty;
import Jdts.DataObject.JPDBDocumentProperty;
import Jdts.DataObject.JPDBFTSDocument;
import Jdts.DataObject.JPDBFolderProperty;
import Jdts.DataObject.JPDBForm;
import Jdts.DataObject.JPDBFragment;
import Jdts.DataObject.JPDBGlobalIndexProperty;
import Jdts.DataObject.JPDBGroupProperty;
import Jdts.DataObject.JPDBISAddress;
import Jdts.DataObject.JPDBISDoc;
import Jdts.DataObject.JPDBISIdPath;
import Jdts.DataObject.JPDBISReplicate;
import Jdts.DataObject.JPDBISSite;
import Jdts.DataObject.JPDBISVolReplica;
import Jdts.DataObject.JPDBISVolume;
import Jdts.DataObject.JPDBIdValues;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBKeywordProperty;
import Jdts.DataObject.JPDBMessage;
import Jdts.DataObject.JPDBReference;
import Jdts.DataObject.JPDBReminder;
import Jdts.DataObject.JPDBSearchProperty;
import Jdts.DataObject.JPDBServiceProperty;
import Jdts.DataObject.JPDBUserGroupACL;
import Jdts.DataObject.JPDBUserProperty;
import Jdts.DataObject.JPDBVersionProperty;

import java.io.UnsupportedEncodingException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Holds one piece of state, the option name from the latest CreateInputFile call. If one instance
 * builds two requests at once, CloseInputFile closes with whichever option was set last. The
 * Write* methods return independent strings and can be called in any order, so the caller decides
 * the element order inside the root.
 */
public class XMLFileProcessor
{

	/**
	 * TransactionName starts as null. If CloseInputFile runs before CreateInputFile,
	 * StringBuffer.append turns the null into the text null, and the result is </null_Input>
	 * followed by a newline.
	 */
	public XMLFileProcessor()
	{
		TransactionName = null;
	}

	/**
	 * Example: option Foo returns the declaration line, then <Foo_Input>, then two spaces and
	 * <Option>Foo</Option>, each ending in a newline. The root element stays open until
	 * CloseInputFile, which reads the name stored here.
	 */
	public String CreateInputFile(String option)
	{
		// Stored before anything is written so that CloseInputFile can rebuild the matching end
		// tag; a later call overwrites it.
		TransactionName = option;
		StringBuffer buf = new StringBuffer();
		buf.append("<?xml version=\"1.0\"?>\n");
		buf.append((new StringBuffer("<")).append(option).append("_Input>\n").toString());
		buf.append((new StringBuffer("  <Option>")).append(option).append("</Option>\n").toString());
		return buf.toString();
	}

	/**
	 * Returns only the end tag of the root opened by the most recent CreateInputFile, e.g.
	 * </Foo_Input> plus a newline for option Foo. It does not reset TransactionName, so calling it
	 * twice yields the same tag twice.
	 */
	public String CloseInputFile()
	{
		StringBuffer buf = new StringBuffer();
		buf.append((new StringBuffer("</")).append(TransactionName).append("_Input>\n").toString());
		return buf.toString();
	}

	public void WriteFile(String fileName)
	{
		Object file = null;
	}

	/**
	 * Wraps one value in a two-space-indented element named strName. A null value yields an empty
	 * string, so optional values can be appended without a test of their own; an empty string
	 * still yields a pair such as <Name></Name>. strName is not checked, so a null name gives tags
	 * spelled null.
	 */
	public String WriteValueOf(String strName, String strValue)
	{
		StringBuffer strBuf = new StringBuffer();
		if(strValue != null)
		{
			strBuf.append("  <");
			strBuf.append(strName);
			strBuf.append(">");
			strBuf.append(strValue);
			strBuf.append("</");
			strBuf.append(strName);
			strBuf.append(">\n");
		}
		return strBuf.toString();
	}

	/**
	 * Writes the two connection elements. Neither argument is tested: a null cabinet name appears
	 * as the text null, and the user id is printed in decimal even when zero or negative. For
	 * example, cabinet Docs and id 7 give <CabinetName>Docs</CabinetName> and
	 * <UserDBId>7</UserDBId>, each on its own line.
	 */
	public String WriteConnectInfo(String szCabinetName, int nUserDbId)
	{
		StringBuffer strbuf = new StringBuffer();
		strbuf.append("  <CabinetName>");
		strbuf.append(szCabinetName);
		strbuf.append("</CabinetName>\n");
		strbuf.append("  <UserDBId>");
		strbuf.append(nUserDbId);
		strbuf.append("</UserDBId>\n");
		return strbuf.toString();
	}

	/**
	 * Serialises a single user as a <User> block with its children four spaces in. The tests
	 * differ by field: m_nUserIndex and m_nAccount appear when zero or above, so 0 is written,
	 * while the inbox, sent item and trash values appear only above zero, so 0 there is left out.
	 * Strings appear when non-null, including empty ones. A null objUserProperty throws
	 * NullPointerException at the first field read.
	 */
	public String WriteUserProperty(JPDBUserProperty objUserProperty)
	{
		StringBuffer strbuf = new StringBuffer();
		strbuf.append("  <User>\n");
		// Index 0 counts as a real value here; a negative index such as -1 keeps the element out.
		if(objUserProperty.m_nUserIndex >= 0)
		{
			strbuf.append("    <UserIndex>");
			strbuf.append(objUserProperty.m_nUserIndex);
			strbuf.append("</UserIndex>\n");
		}
		// String fields are tested only for null, so an empty name still produces <Name></Name>.
		if(objUserProperty.m_strUserName != null)
		{
			strbuf.append("    <Name>");
			strbuf.append(objUserProperty.m_strUserName);
			strbuf.append("</Name>\n");
		}
		if(objUserProperty.m_strPassword != null)
		{
			strbuf.append("    <Password>");
			strbuf.append(objUserProperty.m_strPassword);
			strbuf.append("</Password>\n");
		}
		if(objUserProperty.m_strPersonalName != null)
		{
			strbuf.append("    <PersonalName>");
			strbuf.append(objUserProperty.m_strPersonalName);
			strbuf.append("</PersonalName>\n");
		}
		if(objUserProperty.m_strFamilyName != null)
		{
			strbuf.append("    <FamilyName>");
			strbuf.append(objUserProperty.m_strFamilyName);
			strbuf.append("</FamilyName>\n");
		}
		if(objUserProperty.m_strCreatedDateTime != null)
		{
			strbuf.append("    <CreationDateTime>");
			strbuf.append(objUserProperty.m_strCreatedDateTime);
			strbuf.append("</CreationDateTime>\n");
		}
		if(objUserProperty.m_strExpiryDateTime != null)
		{
			strbuf.append("    <ExpiryDateTime>");
			strbuf.append(objUserProperty.m_strExpiryDateTime);
			strbuf.append("</ExpiryDateTime>\n");
		}
		if(objUserProperty.m_strPrivileges != null)
		{
			strbuf.append("    <Privileges>");
			strbuf.append(objUserProperty.m_strPrivileges);
			strbuf.append("</Privileges>\n");
		}
		if(objUserProperty.m_strComment != null)
		{
			strbuf.append("    <Comment>");
			strbuf.append(objUserProperty.m_strComment);
			strbuf.append("</Comment>\n");
		}
		// Account follows the same zero-or-above rule as UserIndex, so an account value of 0 is
		// written.
		if(objUserProperty.m_nAccount >= 0)
		{
			strbuf.append("    <Account>");
			strbuf.append(objUserProperty.m_nAccount);
			strbuf.append("</Account>\n");
		}
		if(objUserProperty.m_strDeletedDateTime != null)
		{
			strbuf.append("    <DeletedDateTime>");
			strbuf.append(objUserProperty.m_strDeletedDateTime);
			strbuf.append("</DeletedDateTime>\n");
		}
		// A zero UserAlive value is treated as unset and produces no element.
		if(objUserProperty.m_cUserAlive != 0)
		{
			strbuf.append("    <UserAlive>");
			strbuf.append(objUserProperty.m_cUserAlive);
			strbuf.append("</UserAlive>\n");
		}
		// These three use a strict above-zero test, so a user whose inbox value is 0 gets no
		// <UserInbox> element at all.
		if(objUserProperty.m_nUserInbox > 0)
		{
			strbuf.append("    <UserInbox>");
			strbuf.append(objUserProperty.m_nUserInbox);
			strbuf.append("</UserInbox>\n");
		}
		if(objUserProperty.m_nUserSentItem > 0)
		{
			strbuf.append("    <UserSentItem>");
			strbuf.append(objUserProperty.m_nUserSentItem);
			strbuf.append("</UserSentItem>\n");
		}
		if(objUserProperty.m_nUserTrash > 0)
		{
			strbuf.append("    <UserTrash>");
			strbuf.append(objUserProperty.m_nUserTrash);
			strbuf.append("</UserTrash>\n");
		}
		// The closing tag is unconditional, so a user with every field unset still yields a
		// balanced, empty <User> block.
		strbuf.append("  </User>\n");
		return strbuf.toString();
	}

	/**
	 * Serialises every user in the vector inside a <Users> container. The per-user block repeats
	 * WriteUserProperty's tests and tag order one for one, so a field added or changed in one
	 * method is not reflected in the other. An empty vector returns an empty string with no
	 * container; a null vector throws at size(), and an element of another class throws
	 * ClassCastException.
	 */
	public String WriteUserList(Vector objUserVector)
	{
		int nSize = objUserVector.size();
		JPDBUserProperty objUserProperty = null;
		StringBuffer strbuf = new StringBuffer();
		// The container is opened and closed under the same nSize > 0 test, keeping the tags
		// balanced. nSize is read once, so the vector must not shrink while this runs or elementAt
		// throws.
		if(nSize > 0)
			strbuf.append("<Users>\n");
		for(int i = 0; i < nSize; i++)
		{
			objUserProperty = (JPDBUserProperty)objUserVector.elementAt(i);
			strbuf.append("  <User>\n");
			if(objUserProperty.m_nUserIndex >= 0)
			{
				strbuf.append("    <UserIndex>");
				strbuf.append(objUserProperty.m_nUserIndex);
				strbuf.append("</UserIndex>\n");
			}
			if(objUserProperty.m_strUserName != null)
			{
				strbuf.append("    <Name>");
				strbuf.append(objUserProperty.m_strUserName);
				strbuf.append("</Name>\n");
			}
			if(objUserProperty.m_strPassword != null)
			{
				strbuf.append("    <Password>");
				strbuf.append(objUserProperty.m_strPassword);
				strbuf.append("</Password>\n");
			}
			if(objUserProperty.m_strPersonalName != null)
			{
				strbuf.append("    <PersonalName>");
				strbuf.append(objUserProperty.m_strPersonalName);
				strbuf.append("</PersonalName>\n");
			}
			if(objUserProperty.m_strFamilyName != null)
			{
				strbuf.append("    <FamilyName>");
				strbuf.append(objUserProperty.m_strFamilyName);
				strbuf.append("</FamilyName>\n");
			}
			if(objUserProperty.m_strCreatedDateTime != null)
			{
				strbuf.append("    <CreationDateTime>");
				strbuf.append(objUserProperty.m_strCreatedDateTime);
				strbuf.append("</CreationDateTime>\n");
			}
			if(objUserProperty.m_strExpiryDateTime != null)
			{
				strbuf.append("    <ExpiryDateTime>");
				strbuf.append(objUserProperty.m_strExpiryDateTime);
				strbuf.append("</ExpiryDateTime>\n");
			}
			if(objUserProperty.m_strPrivileges != null)
			{
				strbuf.append("    <Privileges>");
				strbuf.append(objUserProperty.m_strPrivileges);
				strbuf.append("</Privileges>\n");
			}
			if(objUserProperty.m_strComment != null)
			{
				strbuf.append("    <Comment>");
				strbuf.append(objUserProperty.m_strComment);
				strbuf.append("</Comment>\n");
			}
			if(objUserProperty.m_nAccount >= 0)
			{
				strbuf.append("    <Account>");
				strbuf.append(objUserProperty.m_nAccount);
				strbuf.append("</Account>\n");
			}
			if(objUserProperty.m_strDeletedDateTime != null)
			{
				strbuf.append("    <DeletedDateTime>");
				strbuf.append(objUserProperty.m_strDeletedDateTime);
				strbuf.append("</DeletedDateTime>\n");
			}
			if(objUserProperty.m_cUserAlive != 0)
			{
				strbuf.append("    <UserAlive>");
				strbuf.append(objUserProperty.m_cUserAlive);
				strbuf.append("</UserAlive>\n");
			}
			if(objUserProperty.m_nUserInbox > 0)
			{
				strbuf.append("    <UserInbox>");
				strbuf.append(objUserProperty.m_nUserInbox);
				strbuf.append("</UserInbox>\n");
			}
			if(objUserProperty.m_nUserSentItem > 0)
			{
				strbuf.append("    <UserSentItem>");
				strbuf.append(objUserProperty.m_nUserSentItem);
				strbuf.append("</UserSentItem>\n");
			}
			if(objUserProperty.m_nUserTrash > 0)
			{
				strbuf.append("    <UserTrash>");
				strbuf.append(objUserProperty.m_nUserTrash);
				strbuf.append("</UserTrash>\n");
			}
			strbuf.append("  </User>\n");
		}

		// Closed under the same test that opened it, so the result is either empty or one balanced
		// <Users> element.
		if(nSize > 0)
			strbuf.append("</Users>\n");
		return strbuf.toString();
	}

	/**
	 * Serialises one group. GroupIndex, MainGroupIndex and OwnerIndex each use a zero-or-above
	 * test, so 0 is written and a negative value suppresses the element; string fields appear when
	 * non-null. Example: a group with index 4, main group -1 and name Sales gives
	 * <GroupIndex>4</GroupIndex> and <GroupName>Sales</GroupName> but no MainGroupIndex.
	 */
	public String WriteGroupProperty(JPDBGroupProperty objGroupProperty)
	{
		StringBuffer strbuf = new StringBuffer();
		strbuf.append("  <Group>\n");
		if(objGroupProperty.m_nGroupIndex >= 0)
		{
			strbuf.append("    <GroupIndex>");
			strbuf.append(objGroupProperty.m_nGroupIndex);
			strbuf.append("</GroupIndex>\n");
		}
		if(objGroupProperty.m_nMainGroupIndex >= 0)
		{
			strbuf.append("    <MainGroupIndex>");
			strbuf.append(objGroupProperty.m_nMainGroupIndex);
			strbuf.append("</MainGroupIndex>\n");
		}
		if(objGroupProperty.m_strGroupName != null)
		{
			strbuf.append("    <GroupName>");
			strbuf.append(objGroupProperty.m_strGroupName);
			strbuf.append("</GroupName>\n");
		}
		if(objGroupProperty.m_strCreatedDateTime != null)
		{
			strbuf.append("    <CreationDateTime>");
			strbuf.append(objGroupProperty.m_strCreatedDateTime);
			strbuf.append("</CreationDateTime>\n");
		}
		if(objGroupProperty.m_strExpiryDateTime != null)
		{
			strbuf.append("    <ExpiryDateTime>");
			strbuf.append(objGroupProperty.m_strExpiryDateTime);
			strbuf.append("</ExpiryDateTime>\n");
		}
		if(objGroupProperty.m_strPrivileges != null)
		{
			strbuf.append("    <Privileges>");
			strbuf.append(objGroupProperty.m_strPrivileges);
			strbuf.append("</Privileges>\n");
		}
		if(objGroupProperty.m_nOwnerIndex >= 0)
		{
			strbuf.append("    <OwnerIndex>");
			strbuf.append(objGroupProperty.m_nOwnerIndex);
			strbuf.append("</OwnerIndex>\n");
		}
		if(objGroupProperty.m_strOwnerName != null)
		{
			strbuf.append("    <OwnerName>");
			strbuf.append(objGroupProperty.m_strOwnerName);
			strbuf.append("</OwnerName>\n");
		}
		if(objGroupProperty.m_strComment != null)
		{
			strbuf.append("    <Comment>");
			strbuf.append(objGroupProperty.m_strComment);
			strbuf.append("</Comment>\n");
		}
		strbuf.append("  </Group>\n");
		return strbuf.toString();
	}

	/**
	 * Wraps every group in <Groups>, with the per-group block copied from WriteGroupProperty field
	 * for field, so the two must be kept in step when either changes. Empty input gives an empty
	 * string rather than an empty container.
	 */
	public String WriteGroupList(Vector objGroupVector)
	{
		int nSize = objGroupVector.size();
		JPDBGroupProperty objGroupProperty = null;
		StringBuffer strbuf = new StringBuffer();
		if(nSize > 0)
			strbuf.append("<Groups>\n");
		for(int i = 0; i < nSize; i++)
		{
			objGroupProperty = (JPDBGroupProperty)objGroupVector.elementAt(i);
			strbuf.append("  <Group>\n");
			if(objGroupProperty.m_nGroupIndex >= 0)
			{
				strbuf.append("    <GroupIndex>");
				strbuf.append(objGroupProperty.m_nGroupIndex);
				strbuf.append("</GroupIndex>\n");
			}
			if(objGroupProperty.m_nMainGroupIndex >= 0)
			{
				strbuf.append("    <MainGroupIndex>");
				strbuf.append(objGroupProperty.m_nMainGroupIndex);
				strbuf.append("</MainGroupIndex>\n");
			}
			if(objGroupProperty.m_strGroupName != null)
			{
				strbuf.append("    <GroupName>");
				strbuf.append(objGroupProperty.m_strGroupName);
				strbuf.append("</GroupName>\n");
			}
			if(objGroupProperty.m_strCreatedDateTime != null)
			{
				strbuf.append("    <CreationDateTime>");
				strbuf.append(objGroupProperty.m_strCreatedDateTime);
				strbuf.append("</CreationDateTime>\n");
			}
			if(objGroupProperty.m_strExpiryDateTime != null)
			{
				strbuf.append("    <ExpiryDateTime>");
				strbuf.append(objGroupProperty.m_strExpiryDateTime);
				strbuf.append("</ExpiryDateTime>\n");
			}
			if(objGroupProperty.m_strPrivileges != null)
			{
				strbuf.append("    <Privileges>");
				strbuf.append(objGroupProperty.m_strPrivileges);
				strbuf.append("</Privileges>\n");
			}
			if(objGroupProperty.m_nOwnerIndex >= 0)
			{
				strbuf.append("    <OwnerIndex>");
				strbuf.append(objGroupProperty.m_nOwnerIndex);
				strbuf.append("</OwnerIndex>\n");
			}
			if(objGroupProperty.m_strOwnerName != null)
			{
				strbuf.append("    <OwnerName>");
				strbuf.append(objGroupProperty.m_strOwnerName);
				strbuf.append("</OwnerName>\n");
			}
			if(objGroupProperty.m_strComment != null)
			{
				strbuf.append("    <Comment>");
				strbuf.append(objGroupProperty.m_strComment);
				strbuf.append("</Comment>\n");
			}
			strbuf.append("  </Group>\n");
		}

		if(nSize > 0)
			strbuf.append("</Groups>\n");
		return strbuf.toString();
	}

	/**
	 * Serialises a cabinet's settings. The flag-like fields (type, version flag, lock flag) appear
	 * only when they differ from zero, while SecurityLevel, ImageVolumeIndex and LoginUserIndex
	 * appear for zero and above. Example: security level 0 and lock flag 0 produce
	 * <SecurityLevel>0</SecurityLevel> and no CabinetLockFlag element.
	 */
	public String WriteCabinetProperty(JPDBCabinetProperty objCabinetProperty)
	{
		StringBuffer strbuf = new StringBuffer();
		strbuf.append("  <Cabinet>\n");
		// Leaving CabinetName null drops only that element; the surrounding <Cabinet> tags are
		// written regardless.
		if(objCabinetProperty.m_strCabinetName != null)
		{
			strbuf.append("    <CabinetName>");
			strbuf.append(objCabinetProperty.m_strCabinetName);
			strbuf.append("</CabinetName>\n");
		}
		if(objCabinetProperty.m_cCabinetType != 0)
		{
			strbuf.append("    <CabinetType>");
			strbuf.append(objCabinetProperty.m_cCabinetType);
			strbuf.append("</CabinetType>\n");
		}
		if(objCabinetProperty.m_nSecurityLevel >= 0)
		{
			strbuf.append("    <SecurityLevel>");
			strbuf.append(objCabinetProperty.m_nSecurityLevel);
			strbuf.append("</SecurityLevel>\n");
		}
		if(objCabinetProperty.m_cVersionFlag != 0)
		{
			strbuf.append("    <VersionFlag>");
			strbuf.append(objCabinetProperty.m_cVersionFlag);
			strbuf.append("</VersionFlag>\n");
		}
		if(objCabinetProperty.m_nImageVolumeIndex >= 0)
		{
			strbuf.append("    <ImageVolumeIndex>");
			strbuf.append(objCabinetProperty.m_nImageVolumeIndex);
			strbuf.append("</ImageVolumeIndex>\n");
		}
		if(objCabinetProperty.m_strCreatedDateTime != null)
		{
			strbuf.append("    <CreationDateTime>");
			strbuf.append(objCabinetProperty.m_strCreatedDateTime);
			strbuf.append("</CreationDateTime>\n");
		}
		if(objCabinetProperty.m_strLoginUserRights != null)
		{
			strbuf.append("    <LoginUserRights>");
			strbuf.append(objCabinetProperty.m_strLoginUserRights);
			strbuf.append("</LoginUserRights>\n");
		}
		if(objCabinetProperty.m_strFTSDatabasePath != null)
		{
			strbuf.append("    <FTSDatabasePath>");
			strbuf.append(objCabinetProperty.m_strFTSDatabasePath);
			strbuf.append("</FTSDatabasePath>\n");
		}
		if(objCabinetProperty.m_cCabinetLockFlag != 0)
		{
			strbuf.append("    <CabinetLockFlag>");
			strbuf.append(objCabinetProperty.m_cCabinetLockFlag);
			strbuf.append("</CabinetLockFlag>\n");
		}
		if(objCabinetProperty.m_strLockByUser != null)
		{
			strbuf.append("    <LockByUser>");
			strbuf.append(objCabinetProperty.m_strLockByUser);
			strbuf.append("</LockByUser>\n");
		}
		if(objCabinetProperty.m_nLoginUserIndex >= 0)
		{
			strbuf.append("    <LoginUserIndex>");
			strbuf.append(objCabinetProperty.m_nLoginUserIndex);
			strbuf.append("</LoginUserIndex>\n");
		}
		if(objCabinetProperty.m_strPrivileges != null)
		{
			strbuf.append("    <Privileges>");
			strbuf.append(objCabinetProperty.m_strPrivileges);
			strbuf.append("</Privileges>\n");
		}
		strbuf.append("  </Cabinet>\n");
		return strbuf.toString();
	}

	/**
	 * Serialises one folder, followed by its data definition and field values inside a nested
	 * <DataDefinition> block. That block is written even when the folder has no data definition,
	 * and m_vFolderData must be non-null because its size is read before any test. Each field's
	 * Value is not written whole but split into up to five parts, unlike WriteFolderList, which
	 * hands the raw values to WriteData.
	 */
	public String WriteFolderProperty(JPDBFolderProperty objFolderProperty)
	{
		StringBuffer strbuf = new StringBuffer();
		strbuf.append("  <Folder>\n");
		if(objFolderProperty.m_nFolderIndex >= 0)
		{
			strbuf.append("    <FolderIndex>");
			strbuf.append(objFolderProperty.m_nFolderIndex);
			strbuf.append("</FolderIndex>\n");
		}
		// ParentFolderIndex has no guard and is written for any value, including 0 and negatives,
		// so every folder block carries it.
		strbuf.append("    <ParentFolderIndex>");
		strbuf.append(objFolderProperty.m_nParentFolderIndex);
		strbuf.append("</ParentFolderIndex>\n");
		// Counts use zero-or-above, so an empty folder reports NoOfSubFolders 0 and NoOfDocuments
		// 0 rather than omitting them.
		if(objFolderProperty.m_nNoOfSubFolders >= 0)
		{
			strbuf.append("    <NoOfSubFolders>");
			strbuf.append(objFolderProperty.m_nNoOfSubFolders);
			strbuf.append("</NoOfSubFolders>\n");
		}
		if(objFolderProperty.m_nNoOfDocs >= 0)
		{
			strbuf.append("    <NoOfDocuments>");
			strbuf.append(objFolderProperty.m_nNoOfDocs);
			strbuf.append("</NoOfDocuments>\n");
		}
		if(objFolderProperty.m_strFolderName != null)
		{
			strbuf.append("    <FolderName>");
			strbuf.append(objFolderProperty.m_strFolderName);
			strbuf.append("</FolderName>\n");
		}
		if(objFolderProperty.m_strOwner != null)
		{
			strbuf.append("    <Owner>");
			strbuf.append(objFolderProperty.m_strOwner);
			strbuf.append("</Owner>\n");
		}
		// OwnerIndex uses a strict above-zero test here, unlike the zero-or-above tests on
		// FolderIndex and the counts, so an owner id of 0 is omitted.
		if(objFolderProperty.m_nOwnerId > 0)
		{
			strbuf.append("    <OwnerIndex>");
			strbuf.append(objFolderProperty.m_nOwnerId);
			strbuf.append("</OwnerIndex>\n");
		}
		if(objFolderProperty.m_strCreatedDateTime != null)
		{
			strbuf.append("    <CreationDateTime>");
			strbuf.append(objFolderProperty.m_strCreatedDateTime);
			strbuf.append("</CreationDateTime>\n");
		}
		if(objFolderProperty.m_strRevisedDateTime != null)
		{
			strbuf.append("    <RevisedDateTime>");
			strbuf.append(objFolderProperty.m_strRevisedDateTime);
			strbuf.append("</RevisedDateTime>\n");
		}
		if(objFolderProperty.m_strAccessDateTime != null)
		{
			strbuf.append("    <AccessDateTime>");
			strbuf.append(objFolderProperty.m_strAccessDateTime);
			strbuf.append("</AccessDateTime>\n");
		}
		if(objFolderProperty.m_strDeletedDateTime != null)
		{
			strbuf.append("    <DeletedDateTime>");
			strbuf.append(objFolderProperty.m_strDeletedDateTime);
			strbuf.append("</DeletedDateTime>\n");
		}
		// Flag fields from here on are treated as unset when equal to zero, and their elements are
		// then left out.
		if(objFolderProperty.m_cReferenceFlag != 0)
		{
			strbuf.append("    <ReferenceFlag>");
			strbuf.append(objFolderProperty.m_cReferenceFlag);
			strbuf.append("</ReferenceFlag>\n");
		}
		if(objFolderProperty.m_cAccessType != 0)
		{
			strbuf.append("    <AccessType>");
			strbuf.append(objFolderProperty.m_cAccessType);
			strbuf.append("</AccessType>\n");
		}
		if(objFolderProperty.m_nImageVolIndex >= 0)
		{
			strbuf.append("    <ImageVolumeIndex>");
			strbuf.append(objFolderProperty.m_nImageVolIndex);
			strbuf.append("</ImageVolumeIndex>\n");
		}
		if(objFolderProperty.m_cFolderType != 0)
		{
			strbuf.append("    <FolderType>");
			strbuf.append(objFolderProperty.m_cFolderType);
			strbuf.append("</FolderType>\n");
		}
		if(objFolderProperty.m_cFolderLock != 0)
		{
			strbuf.append("    <FolderLock>");
			strbuf.append(objFolderProperty.m_cFolderLock);
			strbuf.append("</FolderLock>\n");
		}
		if(objFolderProperty.m_strLockByUser != null)
		{
			strbuf.append("    <LockByUser>");
			strbuf.append(objFolderProperty.m_strLockByUser);
			strbuf.append("</LockByUser>\n");
		}
		if(objFolderProperty.m_strMappedDirectory != null)
		{
			strbuf.append("    <MappedDirectory>");
			strbuf.append(objFolderProperty.m_strMappedDirectory);
			strbuf.append("</MappedDirectory>\n");
		}
		if(objFolderProperty.m_cLocation != 0)
		{
			strbuf.append("    <Location>");
			strbuf.append(objFolderProperty.m_cLocation);
			strbuf.append("</Location>\n");
		}
		if(objFolderProperty.m_strExpiryDateTime != null)
		{
			strbuf.append("    <ExpiryDateTime>");
			strbuf.append(objFolderProperty.m_strExpiryDateTime);
			strbuf.append("</ExpiryDateTime>\n");
		}
		if(objFolderProperty.m_cVersionFlag != 0)
		{
			strbuf.append("    <VersionFlag>");
			strbuf.append(objFolderProperty.m_cVersionFlag);
			strbuf.append("</VersionFlag>\n");
		}
		if(objFolderProperty.m_strComment != null)
		{
			strbuf.append("    <Comment>");
			strbuf.append(objFolderProperty.m_strComment);
			strbuf.append("</Comment>\n");
		}
		if(objFolderProperty.m_cFinalizedFlag != 0)
		{
			strbuf.append("    <FinalizedFlag>");
			strbuf.append(objFolderProperty.m_cFinalizedFlag);
			strbuf.append("</FinalizedFlag>\n");
		}
		if(objFolderProperty.m_strFinalizedBy != null)
		{
			strbuf.append("    <FinalizedBy>");
			strbuf.append(objFolderProperty.m_strFinalizedBy);
			strbuf.append("</FinalizedBy>\n");
		}
		if(objFolderProperty.m_strFinalizedDateTime != null)
		{
			strbuf.append("    <FinalizedDateTime>");
			strbuf.append(objFolderProperty.m_strFinalizedDateTime);
			strbuf.append("</FinalizedDateTime>\n");
		}
		if(objFolderProperty.m_strLoginUserRights != null)
		{
			strbuf.append("    <LoginUserRights>");
			strbuf.append(objFolderProperty.m_strLoginUserRights);
			strbuf.append("</LoginUserRights>\n");
		}
		if(objFolderProperty.m_cFillDataAlsoFlag != 0)
		{
			strbuf.append("    <FillDataAlsoFlag>");
			strbuf.append(objFolderProperty.m_cFillDataAlsoFlag);
			strbuf.append("</FillDataAlsoFlag>\n");
		}
		if(objFolderProperty.m_strACL != null)
		{
			strbuf.append("    <ACL>");
			strbuf.append(objFolderProperty.m_strACL);
			strbuf.append("</ACL>\n");
		}
		if(objFolderProperty.m_cACLMoreFlag != 0)
		{
			strbuf.append("    <ACLMoreFlag>");
			strbuf.append(objFolderProperty.m_cACLMoreFlag);
			strbuf.append("</ACLMoreFlag>\n");
		}
		// The field count is taken up front only to decide whether to open <Fields>; the loop
		// below re-reads size() on each pass.
		int nSize = objFolderProperty.m_vFolderData.size();
		// Opened unconditionally, so a folder with no data definition still gets an empty
		// <DataDefinition> pair on two lines.
		strbuf.append("<DataDefinition>\n");
		if(objFolderProperty.m_nDataDefinitionIndex >= 0)
		{
			strbuf.append("    <DataDefIndex>");
			strbuf.append(objFolderProperty.m_nDataDefinitionIndex);
			strbuf.append("</DataDefIndex>\n");
		}
		if(objFolderProperty.m_strDataDefName != null)
		{
			strbuf.append("    <DataDefName>");
			strbuf.append(objFolderProperty.m_strDataDefName);
			strbuf.append("</DataDefName>\n");
		}
		// The <Fields> wrapper is written only when at least one value exists; otherwise the
		// DataDefinition block holds just its index and name.
		if(nSize > 0)
		{
			strbuf.append("<Fields>\n");
			for(int i = 0; i < objFolderProperty.m_vFolderData.size(); i++)
			{
				JPDBIdValues obj = (JPDBIdValues)objFolderProperty.m_vFolderData.elementAt(i);
				strbuf.append("<Field>\n");
				strbuf.append("    <IndexId>");
				// IndexId is written without a test, so negative ids also appear, unlike
				// WriteData, which skips ids below zero.
				strbuf.append(obj.Id);
				strbuf.append("</IndexId>\n");
				// The tokenizer splits Value on the single delimiter character into name, type,
				// length, attribute and value, in that order; a null Value throws
				// NullPointerException here. Example: parts Amount, N, 10, 0 and 250 produce
				// IndexName Amount, IndexType N, IndexLength 10, IndexAttribute 0 and IndexValue
				// 250. Adjacent delimiters count as one, so an empty part shifts the later parts
				// into earlier tags, and parts beyond the fifth are ignored.
				StringTokenizer st = new StringTokenizer(obj.Value, "ÿ");
				// Each hasMoreElements check lets a shorter Value stop early: a Value with two
				// parts yields only IndexName and IndexType.
				if(st.hasMoreElements())
				{
					String strIndexName = st.nextToken();
					strbuf.append("    <IndexName>");
					strbuf.append(strIndexName);
					strbuf.append("</IndexName>\n");
				}
				if(st.hasMoreElements())
				{
					String strIndexType = st.nextToken();
					strbuf.append("    <IndexType>");
					strbuf.append(strIndexType);
					strbuf.append("</IndexType>\n");
				}
				if(st.hasMoreElements())
				{
					String strIndexLength = st.nextToken();
					strbuf.append("    <IndexLength>");
					strbuf.append(strIndexLength);
					strbuf.append("</IndexLength>\n");
				}
				if(st.hasMoreElements())
				{
					String strIndexAttribute = st.nextToken();
					strbuf.append("    <IndexAttribute>");
					strbuf.append(strIndexAttribute);
					strbuf.append("</IndexAttribute>\n");
				}
				if(st.hasMoreElements())
				{
					String strIndexValue = st.nextToken();
					strbuf.append("    <IndexValue>");
					strbuf.append(strIndexValue);
					strbuf.append("</IndexValue>\n");
				}
				// Every field block is closed even when Value had no parts, so a value with no
				// tokens yields a <Field> holding only IndexId.
				strbuf.append("</Field>\n");
			}

			strbuf.append("</Fields>\n");
		}
		strbuf.append("</DataDefinition>\n");
		strbuf.append("  </Folder>\n");
		return strbuf.toString();
	}

	/**
	 * Writes a <Folders> container holding one block per folder. Compared with
	 * WriteFolderProperty, DataDefIndex and DataDefName sit directly under <Folder> rather than in
	 * a <DataDefinition> block, and field values go through WriteData unsplit. An empty vector
	 * returns an empty string.
	 */
	public String WriteFolderList(Vector objFolderVector)
	{
		int nSize = objFolderVector.size();
		JPDBFolderProperty objFolderProperty = null;
		StringBuffer strbuf = new StringBuffer();
		if(nSize > 0)
			strbuf.append("<Folders>\n");
		for(int i = 0; i < nSize; i++)
		{
			objFolderProperty = (JPDBFolderProperty)objFolderVector.elementAt(i);
			strbuf.append("  <Folder>\n");
			// The per-folder scalar tests match WriteFolderProperty, including the unguarded
			// ParentFolderIndex and the above-zero OwnerIndex.
			if(objFolderProperty.m_nFolderIndex >= 0)
			{
				strbuf.append("    <FolderIndex>");
				strbuf.append(objFolderProperty.m_nFolderIndex);
				strbuf.append("</FolderIndex>\n");
			}
			strbuf.append("    <ParentFolderIndex>");
			strbuf.append(objFolderProperty.m_nParentFolderIndex);
			strbuf.append("</ParentFolderIndex>\n");
			if(objFolderProperty.m_nNoOfSubFolders >= 0)
			{
				strbuf.append("    <NoOfSubFolders>");
				strbuf.append(objFolderProperty.m_nNoOfSubFolders);
				strbuf.append("</NoOfSubFolders>\n");
			}
			if(objFolderProperty.m_nNoOfDocs >= 0)
			{
				strbuf.append("    <NoOfDocuments>");
				strbuf.append(objFolderProperty.m_nNoOfDocs);
				strbuf.append("</NoOfDocuments>\n");
			}
			if(objFolderProperty.m_strFolderName != null)
			{
				strbuf.append("    <FolderName>");
				strbuf.append(objFolderProperty.m_strFolderName);
				strbuf.append("</FolderName>\n");
			}
			if(objFolderProperty.m_strOwner != null)
			{
				strbuf.append("    <Owner>");
				strbuf.append(objFolderProperty.m_strOwner);
				strbuf.append("</Owner>\n");
			}
			if(objFolderProperty.m_nOwnerId > 0)
			{
				strbuf.append("    <OwnerIndex>");
				strbuf.append(objFolderProperty.m_nOwnerId);
				strbuf.append("</OwnerIndex>\n");
			}
			if(objFolderProperty.m_strCreatedDateTime != null)
			{
				strbuf.append("    <CreationDateTime>");
				strbuf.append(objFolderProperty.m_strCreatedDateTime);
				strbuf.append("</CreationDateTime>\n");
			}
			if(objFolderProperty.m_strRevisedDateTime != null)
			{
				strbuf.append("    <RevisedDateTime>");
				strbuf.append(objFolderProperty.m_strRevisedDateTime);
				strbuf.append("</RevisedDateTime>\n");
			}
			if(objFolderProperty.m_strAccessDateTime != null)
			{
				strbuf.append("    <AccessDateTime>");
				strbuf.append(objFolderProperty.m_strAccessDateTime);
				strbuf.append("</AccessDateTime>\n");
			}
			if(objFolderProperty.m_strDeletedDateTime != null)
			{
				strbuf.append("    <DeletedDateTime>");
				strbuf.append(objFolderProperty.m_strDeletedDateTime);
				strbuf.append("</DeletedDateTime>\n");
			}
			if(objFolderProperty.m_cReferenceFlag != 0)
			{
				strbuf.append("    <ReferenceFlag>");
				strbuf.append(objFolderProperty.m_cReferenceFlag);
				strbuf.append("</ReferenceFlag>\n");
			}
			// The data definition index and name are written inline here, between ReferenceFlag
			// and AccessType, instead of in a nested block.
			if(objFolderProperty.m_nDataDefinitionIndex >= 0)
			{
				strbuf.append("    <DataDefIndex>");
				strbuf.append(objFolderProperty.m_nDataDefinitionIndex);
				strbuf.append("</DataDefIndex>\n");
			}
			if(objFolderProperty.m_strDataDefName != null)
			{
				strbuf.append("    <DataDefName>");
				strbuf.append(objFolderProperty.m_strDataDefName);
				strbuf.append("</DataDefName>\n");
			}
			if(objFolderProperty.m_cAccessType != 0)
			{
				strbuf.append("    <AccessType>");
				strbuf.append(objFolderProperty.m_cAccessType);
				strbuf.append("</AccessType>\n");
			}
			if(objFolderProperty.m_nImageVolIndex >= 0)
			{
				strbuf.append("    <ImageVolumeIndex>");
				strbuf.append(objFolderProperty.m_nImageVolIndex);
				strbuf.append("</ImageVolumeIndex>\n");
			}
			if(objFolderProperty.m_cFolderType != 0)
			{
				strbuf.append("    <FolderType>");
				strbuf.append(objFolderProperty.m_cFolderType);
				strbuf.append("</FolderType>\n");
			}
			if(objFolderProperty.m_cFolderLock != 0)
			{
				strbuf.append("    <FolderLock>");
				strbuf.append(objFolderProperty.m_cFolderLock);
				strbuf.append("</FolderLock>\n");
			}
			if(objFolderProperty.m_strLockByUser != null)
			{
				strbuf.append("    <LockByUser>");
				strbuf.append(objFolderProperty.m_strLockByUser);
				strbuf.append("</LockByUser>\n");
			}
			if(objFolderProperty.m_strMappedDirectory != null)
			{
				strbuf.append("    <MappedDirectory>");
				strbuf.append(objFolderProperty.m_strMappedDirectory);
				strbuf.append("</MappedDirectory>\n");
			}
			if(objFolderProperty.m_cLocation != 0)
			{
				strbuf.append("    <Location>");
				strbuf.append(objFolderProperty.m_cLocation);
				strbuf.append("</Location>\n");
			}
			if(objFolderProperty.m_strExpiryDateTime != null)
			{
				strbuf.append("    <ExpiryDateTime>");
				strbuf.append(objFolderProperty.m_strExpiryDateTime);
				strbuf.append("</ExpiryDateTime>\n");
			}
			if(objFolderProperty.m_cVersionFlag != 0)
			{
				strbuf.append("    <VersionFlag>");
				strbuf.append(objFolderProperty.m_cVersionFlag);
				strbuf.append("</VersionFlag>\n");
			}
			if(objFolderProperty.m_strComment != null)
			{
				strbuf.append("    <Comment>");
				strbuf.append(objFolderProperty.m_strComment);
				strbuf.append("</Comment>\n");
			}
			if(objFolderProperty.m_cFinalizedFlag != 0)
			{
				strbuf.append("    <FinalizedFlag>");
				strbuf.append(objFolderProperty.m_cFinalizedFlag);
				strbuf.append("</FinalizedFlag>\n");
			}
			if(objFolderProperty.m_strFinalizedBy != null)
			{
				strbuf.append("    <FinalizedBy>");
				strbuf.append(objFolderProperty.m_strFinalizedBy);
				strbuf.append("</FinalizedBy>\n");
			}
			if(objFolderProperty.m_strFinalizedDateTime != null)
			{
				strbuf.append("    <FinalizedDateTime>");
				strbuf.append(objFolderProperty.m_strFinalizedDateTime);
				strbuf.append("</FinalizedDateTime>\n");
			}
			if(objFolderProperty.m_strLoginUserRights != null)
			{
				strbuf.append("    <LoginUserRights>");
				strbuf.append(objFolderProperty.m_strLoginUserRights);
				strbuf.append("</LoginUserRights>\n");
			}
			if(objFolderProperty.m_cFillDataAlsoFlag != 0)
			{
				strbuf.append("    <FillDataAlsoFlag>");
				strbuf.append(objFolderProperty.m_cFillDataAlsoFlag);
				strbuf.append("</FillDataAlsoFlag>\n");
			}
			if(objFolderProperty.m_strACL != null)
			{
				strbuf.append("    <ACL>");
				strbuf.append(objFolderProperty.m_strACL);
				strbuf.append("</ACL>\n");
			}
			if(objFolderProperty.m_cACLMoreFlag != 0)
			{
				strbuf.append("    <ACLMoreFlag>");
				strbuf.append(objFolderProperty.m_cACLMoreFlag);
				strbuf.append("</ACLMoreFlag>\n");
			}
			if(objFolderProperty.m_vFolderData.size() >= 0)
			{
				// trimToSize only shrinks the caller's vector capacity to its current size;
				// contents and order, and therefore the written fields, are unchanged.
				objFolderProperty.m_vFolderData.trimToSize();
				strbuf.append(WriteData(objFolderProperty.m_vFolderData));
			}
			strbuf.append("  </Folder>\n");
		}

		if(nSize > 0)
			strbuf.append("</Folders>\n");
		return strbuf.toString();
	}

	/**
	 * Writes id and value pairs as <Field> elements inside <Fields>, with children six spaces in.
	 * Ids below zero and null values are omitted, so a pair with id -1 and a null value still
	 * yields an empty <Field> block. Value is written as one string, so a value carrying
	 * delimiters keeps them in the output. Empty input gives an empty string.
	 */
	public String WriteData(Vector objDataVector)
	{
		int nSize = objDataVector.size();
		StringBuffer strbuf = new StringBuffer();
		if(nSize > 0)
			strbuf.append("  <Fields>\n");
		for(int i = 0; i < nSize; i++)
		{
			JPDBIdValues obj = (JPDBIdValues)objDataVector.elementAt(i);
			strbuf.append("    <Field>\n");
			// Id 0 is written; only negative ids are dropped.
			if(obj.Id >= 0)
			{
				strbuf.append("      <IndexId>");
				strbuf.append(obj.Id);
				strbuf.append("</IndexId>\n");
			}
			if(obj.Value != null)
			{
				strbuf.append("      <IndexValue>");
				strbuf.append(obj.Value);
				strbuf.append("</IndexValue>\n");
			}
			strbuf.append("    </Field>\n");
		}

		if(nSize > 0)
			strbuf.append("  </Fields>\n");
		return strbuf.toString();
	}

	/**
	 * Serialises a keyword and its aliases. Unlike most vectors here, m_vAliases is tested for
	 * null first, so a null or empty alias list just omits <Aliases>. Each element is cast to
	 * String, so a non-String element throws ClassCastException. Example: aliases car and auto
	 * give two <Alias> lines.
	 */
	public String WriteKeywordProperty(JPDBKeywordProperty objKeywordProperty)
	{
		StringBuffer strbuf = new StringBuffer();
		strbuf.append("  <KeywordProperty>\n");
		if(objKeywordProperty.m_nKeywordIndex >= 0)
		{
			strbuf.append("    <KeywordIndex>");
			strbuf.append(objKeywordProperty.m_nKeywordIndex);
			strbuf.append("</KeywordIndex>\n");
		}
		if(objKeywordProperty.m_nGroupId >= 0)
		{
			strbuf.append("    <GroupIndex>");
			strbuf.append(objKeywordProperty.m_nGroupId);
			strbuf.append("</GroupIndex>\n");
		}
		if(objKeywordProperty.m_strKeywordValue != null)
		{
			strbuf.append("    <Keyword>");
			strbuf.append(objKeywordProperty.m_strKeywordValue);
			strbuf.append("</Keyword>\n");
		}
		if(objKeywordProperty.m_cAuthorizationFlag != 0)
		{
			strbuf.append("    <AuthorizationFlag>");
			strbuf.append(objKeywordProperty.m_cAuthorizationFlag);
			strbuf.append("</AuthorizationFlag>\n");
		}
		if(objKeywordProperty.m_vAliases != null && objKeywordProperty.m_vAliases.size() > 0)
		{
			strbuf.append("  <Aliases>\n");
			for(int i = 0; i < objKeywordProperty.m_vAliases.size(); i++)
			{
				strbuf.append("    <Alias>");
				strbuf.append((String)objKeywordProperty.m_vAliases.elementAt(i));
				strbuf.append("</Alias>\n");
			}

			strbuf.append("  </Aliases>\n");
		}
		strbuf.append("  </KeywordProperty>\n");
		return strbuf.toString();
	}

	/**
	 * Serialises a data definition and its field list. DataDefIndex uses a not-zero test, so a
	 * negative index is written and only 0 is dropped, whereas GroupId uses zero-or-above. The
	 * field list comes from WriteDataDefFieldList, which adds nothing for an empty vector;
	 * m_vFieldList must be non-null.
	 */
	public String WriteDataDefProperty(JPDBDataDefProperty objDataDefProperty)
	{
		StringBuffer strbuf = new StringBuffer();
		strbuf.append("  <DataDefinition>\n");
		if(objDataDefProperty.m_nDataDefIndex != 0)
		{
			strbuf.append("    <DataDefIndex>");
			strbuf.append(objDataDefProperty.m_nDataDefIndex);
			strbuf.append("</DataDefIndex>\n");
		}
		if(objDataDefProperty.m_strDataDefName != null)
		{
			strbuf.append("    <DataDefName>");
			strbuf.append(objDataDefProperty.m_strDataDefName);
			strbuf.append("</DataDefName>\n");
		}
		if(objDataDefProperty.m_strLoginUserRights != null)
		{
			strbuf.append("    <LoginUserRights>");
			strbuf.append(objDataDefProperty.m_strLoginUserRights);
			strbuf.append("</LoginUserRights>\n");
		}
		if(objDataDefProperty.m_strComment != null)
		{
			strbuf.append("    <Comment>");
			strbuf.append(objDataDefProperty.m_strComment);
			strbuf.append("</Comment>\n");
		}
		if(objDataDefProperty.m_cEnableLogFlag != 0)
		{
			strbuf.append("    <EnableLogFlag>");
			strbuf.append(objDataDefProperty.m_cEnableLogFlag);
			strbuf.append("</EnableLogFlag>\n");
		}
		if(objDataDefProperty.m_strType != null)
		{
			strbuf.append("    <Type>");
			strbuf.append(objDataDefProperty.m_strType);
			strbuf.append("</Type>\n");
		}
		// GroupId follows the zero-or-above rule, so a definition in group 0 still shows it.
		if(objDataDefProperty.m_nGroupId >= 0)
		{
			strbuf.append("    <GroupId>");
			strbuf.append(objDataDefProperty.m_nGroupId);
			strbuf.append("</GroupId>\n");
		}
		if(objDataDefProperty.m_strExtra != null)
		{
			strbuf.append("    <Extra>");
			strbuf.append(objDataDefProperty.m_strExtra);
			strbuf.append("</Extra>\n");
		}
		// Appended last so the <Fields> block follows all the scalar elements and sits inside this
		// <DataDefinition>.
		strbuf.append(WriteDataDefFieldList(objDataDefProperty.m_vFieldList));
		strbuf.append("  </DataDefinition>\n");
		return strbuf.toString();
	}

	/**
	 * Builds <DataDefinitions> from a vector of JPDBDataDefProperty, repeating
	 * WriteDataDefProperty's per-field tests inline and reusing WriteDataDefFieldList for each
	 * definition's fields. Empty input yields an empty string with no container.
	 */
	public String WriteDataDefList(Vector objDataDefVector)
	{
		int nSize = objDataDefVector.size();
		JPDBDataDefProperty objDataDefProperty = null;
		StringBuffer strbuf = new StringBuffer();
		if(nSize > 0)
			strbuf.append("<DataDefinitions>\n");
		for(int i = 0; i < nSize; i++)
		{
			objDataDefProperty = (JPDBDataDefProperty)objDataDefVector.elementAt(i);
			strbuf.append("  <DataDefinition>\n");
			if(objDataDefProperty.m_nDataDefIndex != 0)
			{
				strbuf.append("    <DataDefIndex>");
				strbuf.append(objDataDefProperty.m_nDataDefIndex);
				strbuf.append("</DataDefIndex>\n");
			}
			if(objDataDefProperty.m_strDataDefName != null)
			{
				strbuf.append("    <DataDefName>");
				strbuf.append(objDataDefProperty.m_strDataDefName);
				strbuf.append("</DataDefName>\n");
			}
			if(objDataDefProperty.m_strLoginUserRights != null)
			{
				strbuf.append("    <LoginUserRights>");
				strbuf.append(objDataDefProperty.m_strLoginUserRights);
				strbuf.append("</LoginUserRights>\n");
			}
			if(objDataDefProperty.m_strComment != null)
			{
				strbuf.append("    <Comment>");
				strbuf.append(objDataDefProperty.m_strComment);
				strbuf.append("</Comment>\n");
			}
			if(objDataDefProperty.m_cEnableLogFlag != 0)
			{
				strbuf.append("    <EnableLogFlag>");
				strbuf.append(objDataDefProperty.m_cEnableLogFlag);
				strbuf.append("</EnableLogFlag>\n");
			}
			if(objDataDefProperty.m_strType != null)
			{
				strbuf.append("    <Type>");
				strbuf.append(objDataDefProperty.m_strType);
				strbuf.append("</Type>\n");
			}
			if(objDataDefProperty.m_nGroupId >= 0)
			{
				strbuf.append("    <GroupId>");
				strbuf.append(objDataDefProperty.m_nGroupId);
				strbuf.append("</GroupId>\n");
			}
			if(objDataDefProperty.m_strExtra != null)
			{
				strbuf.append("    <Extra>");
				strbuf.append(objDataDefProperty.m_strExtra);
				strbuf.append("</Extra>\n");
			}
			strbuf.append(WriteDataDefFieldList(objDataDefProperty.m_vFieldList));
			strbuf.append("  </DataDefinition>\n");
		}

		if(nSize > 0)
			strbuf.append("</DataDefinitions>\n");
		return strbuf.toString();
	}

	/**
	 * Writes one data-definition field. Its tests are not the same as WriteDataDefFieldList's:
	 * here IndexType and IndexFlag appear when zero or above, so a zero type still produces an
	 * IndexType element, while the list writer drops those two when zero. IndexId still needs a
	 * non-zero value in both.
	 */
	public String WriteDataFieldProperty(JPDBDataDefFieldProperty objDataFieldProperty)
	{
		StringBuffer strbuf = new StringBuffer();
		strbuf.append("    <Field>\n");
		if(objDataFieldProperty.m_nIndexId != 0)
		{
			strbuf.append("      <IndexId>");
			strbuf.append(objDataFieldProperty.m_nIndexId);
			strbuf.append("</IndexId>\n");
		}
		if(objDataFieldProperty.m_strIndexName != null)
		{
			strbuf.append("      <IndexName>");
			strbuf.append(objDataFieldProperty.m_strIndexName);
			strbuf.append("</IndexName>\n");
		}
		// This zero-or-above test on IndexType, and the one on IndexFlag below, differ from the
		// non-zero tests in WriteDataDefFieldList.
		if(objDataFieldProperty.m_cIndexType >= 0)
		{
			strbuf.append("      <IndexType>");
			strbuf.append(objDataFieldProperty.m_cIndexType);
			strbuf.append("</IndexType>\n");
		}
		if(objDataFieldProperty.m_nIndexLength >= 0)
		{
			strbuf.append("      <IndexLength>");
			strbuf.append(objDataFieldProperty.m_nIndexLength);
			strbuf.append("</IndexLength>\n");
		}
		if(objDataFieldProperty.m_nIndexAttribute >= 0)
		{
			strbuf.append("      <IndexAttribute>");
			strbuf.append(objDataFieldProperty.m_nIndexAttribute);
			strbuf.append("</IndexAttribute>\n");
		}
		if(objDataFieldProperty.m_cUsefulInfoFlag != 0)
		{
			strbuf.append("      <UsefulInfoFlag>");
			strbuf.append(objDataFieldProperty.m_cUsefulInfoFlag);
			strbuf.append("</UsefulInfoFlag>\n");
		}
		if(objDataFieldProperty.m_nUsefulInfoSize >= 0)
		{
			strbuf.append("      <UsefulInfoSize>");
			strbuf.append(objDataFieldProperty.m_nUsefulInfoSize);
			strbuf.append("</UsefulInfoSize>\n");
		}
		if(objDataFieldProperty.m_cGlobalOrDataFlag >= 0)
		{
			strbuf.append("      <IndexFlag>");
			strbuf.append(objDataFieldProperty.m_cGlobalOrDataFlag);
			strbuf.append("</IndexFlag>\n");
		}
		strbuf.append("    </Field>\n");
		return strbuf.toString();
	}

	/**
	 * Writes each JPDBDataDefFieldProperty of a definition inside <Fields>. IndexId, IndexType,
	 * UsefulInfoFlag and IndexFlag are omitted when zero; IndexLength, IndexAttribute and
	 * UsefulInfoSize are omitted only when negative. An empty vector adds nothing, which lets the
	 * definition writers call it without a size check.
	 */
	public String WriteDataDefFieldList(Vector objDataFieldVector)
	{
		int nSize = objDataFieldVector.size();
		StringBuffer strbuf = new StringBuffer();
		if(nSize > 0)
			strbuf.append("<Fields>\n");
		for(int i = 0; i < nSize; i++)
		{
			JPDBDataDefFieldProperty obj = (JPDBDataDefFieldProperty)objDataFieldVector.elementAt(i);
			strbuf.append("    <Field>\n");
			if(obj.m_nIndexId != 0)
			{
				strbuf.append("      <IndexId>");
				strbuf.append(obj.m_nIndexId);
				strbuf.append("</IndexId>\n");
			}
			if(obj.m_strIndexName != null)
			{
				strbuf.append("      <IndexName>");
				strbuf.append(obj.m_strIndexName);
				strbuf.append("</IndexName>\n");
			}
			// Non-zero test: a zero type is dropped here, though WriteDataFieldProperty would
			// write it.
			if(obj.m_cIndexType != 0)
			{
				strbuf.append("      <IndexType>");
				strbuf.append(obj.m_cIndexType);
				strbuf.append("</IndexType>\n");
			}
			if(obj.m_nIndexLength >= 0)
			{
				strbuf.append("      <IndexLength>");
				strbuf.append(obj.m_nIndexLength);
				strbuf.append("</IndexLength>\n");
			}
			if(obj.m_nIndexAttribute >= 0)
			{
				strbuf.append("      <IndexAttribute>");
				strbuf.append(obj.m_nIndexAttribute);
				strbuf.append("</IndexAttribute>\n");
			}
			if(obj.m_cUsefulInfoFlag != 0)
			{
				strbuf.append("      <UsefulInfoFlag>");
				strbuf.append(obj.m_cUsefulInfoFlag);
				strbuf.append("</UsefulInfoFlag>\n");
			}
			if(obj.m_nUsefulInfoSize >= 0)
			{
				strbuf.append("      <UsefulInfoSize>");
				strbuf.append(obj.m_nUsefulInfoSize);
				strbuf.append("</UsefulInfoSize>\n");
			}
			if(obj.m_cGlobalOrDataFlag != 0)
			{
				strbuf.append("      <IndexFlag>");
				strbuf.append(obj.m_cGlobalOrDataFlag);
				strbuf.append("</IndexFlag>\n");
			}
			strbuf.append("    </Field>\n");
		}

		if(nSize > 0)
			strbuf.append("</Fields>\n");
		return strbuf.toString();
	}

	/**
	 * Serialises a service record; ServiceIndex appears for zero and above, and the type, host,
	 * database name and comment strings when non-null.
	 */
	public String WriteServiceProperty(JPDBServiceProperty objServiceProperty)
	{
		StringBuffer strbuf = new StringBuffer();
		strbuf.append("  <Service>\n");
		if(objServiceProperty.m_nServiceIndex >= 0)
		{
			strbuf.append("    <ServiceIndex>");
			strbuf.append(objServiceProperty.m_nServiceIndex);
			strbuf.append("</ServiceIndex>\n");
		}
		if(objServiceProperty.m_strServiceType != null)
		{
			strbuf.append("    <ServiceType>");
			strbuf.append(objServiceProperty.m_strServiceType);
			strbuf.append("</ServiceType>\n");
		}
		if(objServiceProperty.m_strHostName != null)
		{
			strbuf.append("    <HostName>");
			strbuf.append(objServiceProperty.m_strHostName);
			strbuf.append("</HostName>\n");
		}
		if(objServiceProperty.m_strDBName != null)
		{
			strbuf.append("    <DBName>");
			strbuf.append(objServiceProperty.m_strDBName);
			strbuf.append("</DBName>\n");
		}
		if(objServiceProperty.m_strComment != null)
		{
			strbuf.append("    <Comment>");
			strbuf.append(objServiceProperty.m_strComment);
			strbuf.append("</Comment>\n");
		}
		strbuf.append("  </Service>\n");
		return strbuf.toString();
	}

	/**
	 * Serialises one document version with its annotation groups and attachments. DocumentIndex
	 * and ParentFolderIndex are written for any value. The <AnnotationGroups> and <Attachments>
	 * containers are written even when their vectors are empty, and both vectors must be non-null;
	 * their items come from WriteAnnotationGroupProperty and WriteAttachment.
	 */
	public String WriteVersionProperty(JPDBVersionProperty objVersionProperty)
	{
		StringBuffer strbuf = new StringBuffer();
		strbuf.append("  <Version>\n");
		strbuf.append("    <DocumentIndex>");
		strbuf.append(objVersionProperty.m_nDocIndex);
		strbuf.append("</DocumentIndex>\n");
		strbuf.append("    <ParentFolderIndex>");
		strbuf.append(objVersionProperty.m_nParentFolderIndex);
		strbuf.append("</ParentFolderIndex>\n");
		// VersionNo is appended through its object string form when non-null.
		if(objVersionProperty.m_bdVersionNo != null)
		{
			strbuf.append("    <VersionNo>");
			strbuf.append(objVersionProperty.m_bdVersionNo);
			strbuf.append("</VersionNo>\n");
		}
		if(objVersionProperty.m_strVersionComment != null)
		{
			strbuf.append("    <VersionComment>");
			strbuf.append(objVersionProperty.m_strVersionComment);
			strbuf.append("</VersionComment>\n");
		}
		if(objVersionProperty.m_strCreationDateTime != null)
		{
			strbuf.append("    <CreationDateTime>");
			strbuf.append(objVersionProperty.m_strCreationDateTime);
			strbuf.append("</CreationDateTime>\n");
		}
		if(objVersionProperty.m_strName != null)
		{
			strbuf.append("    <Name>");
			strbuf.append(objVersionProperty.m_strName);
			strbuf.append("</Name>\n");
		}
		if(objVersionProperty.m_strOwner != null)
		{
			strbuf.append("    <Owner>");
			strbuf.append(objVersionProperty.m_strOwner);
			strbuf.append("</Owner>\n");
		}
		if(objVersionProperty.m_strCreatedByUser != null)
		{
			strbuf.append("    <CreatedByUser>");
			strbuf.append(objVersionProperty.m_strCreatedByUser);
			strbuf.append("</CreatedByUser>\n");
		}
		// ISIndex joins the image index and the volume index with #; for example, image 57 on
		// volume 3 gives 57#3. Only the image index is tested, so a negative volume index is still
		// written after the #.
		if(objVersionProperty.m_nImageIndex >= 0)
		{
			strbuf.append("    <ISIndex>");
			strbuf.append((new StringBuffer()).append(objVersionProperty.m_nImageIndex).append("#").append(objVersionProperty.m_nVolumeIndex).toString());
			strbuf.append("</ISIndex>\n");
		}
		if(objVersionProperty.m_strCreatedByAppName != null)
		{
			strbuf.append("    <CreatedByAppName>");
			strbuf.append(objVersionProperty.m_strCreatedByAppName);
			strbuf.append("</CreatedByAppName>\n");
		}
		if(objVersionProperty.m_nDocumentSize >= 0)
		{
			strbuf.append("    <DocumentSize>");
			strbuf.append(objVersionProperty.m_nDocumentSize);
			strbuf.append("</DocumentSize>\n");
		}
		if(objVersionProperty.m_nNoOfPages >= 0)
		{
			strbuf.append("    <NoOfPages>");
			strbuf.append(objVersionProperty.m_nNoOfPages);
			strbuf.append("</NoOfPages>\n");
		}
		// The value passes a numeric zero-or-above test here, while WriteFolderProperty and
		// WriteDocumentProperty fill a tag of the same name from m_strLockByUser after a null
		// test.
		if(objVersionProperty.m_nLockByUser >= 0)
		{
			strbuf.append("    <LockByUser>");
			strbuf.append(objVersionProperty.m_nLockByUser);
			strbuf.append("</LockByUser>\n");
		}
		if(objVersionProperty.m_cLockFlag != 0)
		{
			strbuf.append("    <LockFlag>");
			strbuf.append(objVersionProperty.m_cLockFlag);
			strbuf.append("</LockFlag>\n");
		}
		// Annotation groups are written in vector order; each element must be a
		// JPDBAnnotationGroupProperty or the cast throws.
		int nAnnotationSize = objVersionProperty.m_vAnnotationList.size();
		JPDBAnnotationGroupProperty objAnnotation = null;
		strbuf.append("<AnnotationGroups>\n");
		for(int i = 0; i < nAnnotationSize; i++)
		{
			objAnnotation = (JPDBAnnotationGroupProperty)objVersionProperty.m_vAnnotationList.elementAt(i);
			strbuf.append(WriteAnnotationGroupProperty(objAnnotation));
		}

		strbuf.append("</AnnotationGroups>\n");
		// The counter is reassigned from the attachment vector before the second loop, so the
		// annotation count does not carry over into it.
		nAnnotationSize = objVersionProperty.m_vAttachmentList.size();
		JPDBAttachment objAttachmentProperty = null;
		strbuf.append("<Attachments>\n");
		for(int i = 0; i < nAnnotationSize; i++)
		{
			objAttachmentProperty = (JPDBAttachment)objVersionProperty.m_vAttachmentList.elementAt(i);
			strbuf.append(WriteAttachment(objAttachmentProperty));
		}

		strbuf.append("</Attachments>\n");
		strbuf.append("  </Version>\n");
		return strbuf.toString();
	}

	/**
	 * Serialises one annotation group. AnnotationData is turned from bytes into text.
	 * m_bAnnotationData must be non-null, since its length is read before any null test, and an
	 * empty array omits the element.
	 */
	public String WriteAnnotationGroupProperty(JPDBAnnotationGroupProperty objAnnotationProperty)
	{
		StringBuffer strbuf = new StringBuffer();
		strbuf.append("  <AnnotationGroup>\n");
		if(objAnnotationProperty.m_cAccessType != 0)
		{
			strbuf.append("    <AccessType>");
			strbuf.append(objAnnotationProperty.m_cAccessType);
			strbuf.append("</AccessType>\n");
		}
		if(objAnnotationProperty.m_nAnnotGroupIndex >= 0)
		{
			strbuf.append("    <AnnotGroupIndex>");
			strbuf.append(objAnnotationProperty.m_nAnnotGroupIndex);
			strbuf.append("</AnnotGroupIndex>\n");
		}
		if(objAnnotationProperty.m_cAnnotationType != 0)
		{
			strbuf.append("    <AnnotationType>");
			strbuf.append(objAnnotationProperty.m_cAnnotationType);
			strbuf.append("</AnnotationType>\n");
		}
		if(objAnnotationProperty.m_nPageNo >= 0)
		{
			strbuf.append("    <PageNo>");
			strbuf.append(objAnnotationProperty.m_nPageNo);
			strbuf.append("</PageNo>\n");
		}
		if(objAnnotationProperty.m_strAnnotGroupName != null)
		{
			strbuf.append("    <AnnotGroupName>");
			strbuf.append(objAnnotationProperty.m_strAnnotGroupName);
			strbuf.append("</AnnotGroupName>\n");
		}
		if(objAnnotationProperty.m_strCreationDateTime != null)
		{
			strbuf.append("    <CreationDateTime>");
			strbuf.append(objAnnotationProperty.m_strCreationDateTime);
			strbuf.append("</CreationDateTime>\n");
		}
		if(objAnnotationProperty.m_strAnnotationBuffer != null)
		{
			strbuf.append("    <AnnotationBuffer>");
			strbuf.append(objAnnotationProperty.m_strAnnotationBuffer);
			strbuf.append("</AnnotationBuffer>\n");
		}
		if(objAnnotationProperty.m_strLoginUserRights != null)
		{
			strbuf.append("    <LoginUserRights>");
			strbuf.append(objAnnotationProperty.m_strLoginUserRights);
			strbuf.append("</LoginUserRights>\n");
		}
		if(objAnnotationProperty.m_bAnnotationData.length != 0)
		{
			strbuf.append("    <AnnotationData>");
			try
			{
				// Decoding with the 8859_1 charset alias (ISO-8859-1) maps each byte to the char
				// of the same code, so any byte sequence converts without loss. trim() then drops
				// leading and trailing chars at or below the space, so zero bytes padding the end
				// vanish: bytes for AB followed by two zero bytes become AB.
				strbuf.append((new String(objAnnotationProperty.m_bAnnotationData, "8859_1")).trim());
			}
			catch(UnsupportedEncodingException e)
			{
				// Runs only if the JVM rejects that charset name; it falls back to the platform
				// default charset, which may map bytes differently.
				strbuf.append((new String(objAnnotationProperty.m_bAnnotationData)).trim());
			}
			strbuf.append("</AnnotationData>\n");
		}
		if(objAnnotationProperty.m_strOwner != null)
		{
			strbuf.append("    <Owner>");
			strbuf.append(objAnnotationProperty.m_strOwner);
			strbuf.append("</Owner>\n");
		}
		if(objAnnotationProperty.m_nOwnerId >= 0)
		{
			strbuf.append("    <OwnerIndex>");
			strbuf.append(objAnnotationProperty.m_nOwnerId);
			strbuf.append("</OwnerIndex>\n");
		}
		if(objAnnotationProperty.m_nOwnerId >= 0)
		{
			strbuf.append("    <OwnerIndex>");
			strbuf.append(objAnnotationProperty.m_nOwnerId);
			strbuf.append("</OwnerIndex>\n");
		}
		strbuf.append("  </AnnotationGroup>\n");
		return strbuf.toString();
	}

	/**
	 * Serialises application data. m_strApplicationIcon must be non-null because its length is
	 * read without a null test. NoOfBytesInIcon is written for any such string and holds its char
	 * count, e.g. 0 for an empty icon, while ApplicationIcon itself appears only when that count
	 * is above zero. CreatedByApp needs a value above zero.
	 */
	public String WriteApplicationProperty(JPDBApplicationProperty objApplicationProperty)
	{
		StringBuffer strbuf = new StringBuffer();
		strbuf.append("  <Application>\n");
		if(objApplicationProperty.m_strApplicationIcon.length() >= 0)
		{
			strbuf.append("    <NoOfBytesInIcon>");
			strbuf.append(objApplicationProperty.m_strApplicationIcon.length());
			strbuf.append("</NoOfBytesInIcon>\n");
		}
		if(objApplicationProperty.m_strApplicationIcon.length() > 0)
		{
			strbuf.append("    <ApplicationIcon>");
			strbuf.append(objApplicationProperty.m_strApplicationIcon);
			strbuf.append("</ApplicationIcon>\n");
		}
		if(objApplicationProperty.m_nCreatedByApp > 0)
		{
			strbuf.append("    <CreatedByApp>");
			strbuf.append(objApplicationProperty.m_nCreatedByApp);
			strbuf.append("</CreatedByApp>\n");
		}
		if(objApplicationProperty.m_strCreatedByAppName != null)
		{
			strbuf.append("    <CreatedByAppName>");
			strbuf.append(objApplicationProperty.m_strCreatedByAppName);
			strbuf.append("</CreatedByAppName>\n");
		}
		strbuf.append("  </Application>\n");
		return strbuf.toString();
	}

	/**
	 * Serialises one audit entry. ActionId, ActionLogId and ObjectIndex appear for zero and above,
	 * UserIndex only above zero, and the name, date and value strings when non-null.
	 */
	public String WriteAuditLogProperty(JPDBAuditLog objAuditLogProperty)
	{
		StringBuffer strbuf = new StringBuffer();
		strbuf.append("  <AuditLog>\n");
		if(objAuditLogProperty.m_nActionId >= 0)
		{
			strbuf.append("    <ActionId>");
			strbuf.append(objAuditLogProperty.m_nActionId);
			strbuf.append("</ActionId>\n");
		}
		if(objAuditLogProperty.m_nActionLogId >= 0)
		{
			strbuf.append("    <ActionLogId>");
			strbuf.append(objAuditLogProperty.m_nActionLogId);
			strbuf.append("</ActionLogId>\n");
		}
		if(objAuditLogProperty.m_nObjectIndex >= 0)
		{
			strbuf.append("    <ObjectIndex>");
			strbuf.append(objAuditLogProperty.m_nObjectIndex);
			strbuf.append("</ObjectIndex>\n");
		}
		if(objAuditLogProperty.m_strObjectName != null)
		{
			strbuf.append("    <ObjectName>");
			strbuf.append(objAuditLogProperty.m_strObjectName);
			strbuf.append("</ObjectName>\n");
		}
		if(objAuditLogProperty.m_cObjectType != 0)
		{
			strbuf.append("    <ObjectType>");
			strbuf.append(objAuditLogProperty.m_cObjectType);
			strbuf.append("</ObjectType>\n");
		}
		// UserIndex is the one index here that needs a value above zero, so an entry for user 0
		// can carry UserName with no UserIndex.
		if(objAuditLogProperty.m_nUserIndex > 0)
		{
			strbuf.append("    <UserIndex>");
			strbuf.append(objAuditLogProperty.m_nUserIndex);
			strbuf.append("</UserIndex>\n");
		}
		if(objAuditLogProperty.m_strUserName != null)
		{
			strbuf.append("    <UserName>");
			strbuf.append(objAuditLogProperty.m_strUserName);
			strbuf.append("</UserName>\n");
		}
		if(objAuditLogProperty.m_strActionDateTime != null)
		{
			strbuf.append("    <ActionDateTime>");
			strbuf.append(objAuditLogProperty.m_strActionDateTime);
			strbuf.append("</ActionDateTime>\n");
		}
		if(objAuditLogProperty.m_strNewValue != null)
		{
			strbuf.append("    <NewValue>");
			strbuf.append(objAuditLogProperty.m_strNewValue);
			strbuf.append("</NewValue>\n");
		}
		if(objAuditLogProperty.m_strOldValue != null)
		{
			strbuf.append("    <OldValue>");
			strbuf.append(objAuditLogProperty.m_strOldValue);
			strbuf.append("</OldValue>\n");
		}
		strbuf.append("  </AuditLog>\n");
		return strbuf.toString();
	}

	/**
	 * Serialises one document in full, then its data-definition block and its global indexes.
	 * Numbers are converted with String.valueOf, which gives the same text as a direct append.
	 * Compared with WriteDocumentList, CreatedByApp and DocOrderNo appear here for zero and above,
	 * field values are split by the delimiter character as in WriteFolderProperty, and global
	 * indexes get no extra wrapper. m_vDocumentData and m_vGlobalIndexData must be non-null.
	 */
	public String WriteDocumentProperty(JPDBDocumentProperty objDocumentProperty)
	{
		StringBuffer strbuf = new StringBuffer();
		strbuf.append("  <Document>\n");
		if(objDocumentProperty.m_nDocumentIndex >= 0)
		{
			strbuf.append("    <DocumentIndex>");
			strbuf.append(String.valueOf(objDocumentProperty.m_nDocumentIndex));
			strbuf.append("</DocumentIndex>\n");
		}
		// ParentFolderIndex is unconditional, so even a negative folder index is written.
		strbuf.append("    <ParentFolderIndex>");
		strbuf.append(String.valueOf(objDocumentProperty.m_nFolderIndex));
		strbuf.append("</ParentFolderIndex>\n");
		// A version number of exactly 0.0 is taken as unset; any other float, such as 1.5, is
		// written through String.valueOf as 1.5.
		if(objDocumentProperty.m_fDocumentVersionNo != 0.0F)
		{
			strbuf.append("    <DocumentVersionNo>");
			strbuf.append(String.valueOf(objDocumentProperty.m_fDocumentVersionNo));
			strbuf.append("</DocumentVersionNo>\n");
		}
		if(objDocumentProperty.m_nNoOfPages >= 0)
		{
			strbuf.append("    <NoOfPages>");
			strbuf.append(String.valueOf(objDocumentProperty.m_nNoOfPages));
			strbuf.append("</NoOfPages>\n");
		}
		if(objDocumentProperty.m_strDocumentName != null)
		{
			strbuf.append("    <DocumentName>");
			strbuf.append(objDocumentProperty.m_strDocumentName);
			strbuf.append("</DocumentName>\n");
		}
		if(objDocumentProperty.m_strOwner != null)
		{
			strbuf.append("    <Owner>");
			strbuf.append(objDocumentProperty.m_strOwner);
			strbuf.append("</Owner>\n");
		}
		if(objDocumentProperty.m_nOwnerId >= 0)
		{
			strbuf.append("    <OwnerIndex>");
			strbuf.append(String.valueOf(objDocumentProperty.m_nOwnerId));
			strbuf.append("</OwnerIndex>\n");
		}
		if(objDocumentProperty.m_strCreatedDateTime != null)
		{
			strbuf.append("    <CreationDateTime>");
			strbuf.append(objDocumentProperty.m_strCreatedDateTime);
			strbuf.append("</CreationDateTime>\n");
		}
		if(objDocumentProperty.m_strRevisedDateTime != null)
		{
			strbuf.append("    <RevisedDateTime>");
			strbuf.append(objDocumentProperty.m_strRevisedDateTime);
			strbuf.append("</RevisedDateTime>\n");
		}
		if(objDocumentProperty.m_strAccessDateTime != null)
		{
			strbuf.append("    <AccessDateTime>");
			strbuf.append(objDocumentProperty.m_strAccessDateTime);
			strbuf.append("</AccessDateTime>\n");
		}
		if(objDocumentProperty.m_strDeletedDateTime != null)
		{
			strbuf.append("    <DeletedDateTime>");
			strbuf.append(objDocumentProperty.m_strDeletedDateTime);
			strbuf.append("</DeletedDateTime>\n");
		}
		if(objDocumentProperty.m_strExpiryDateTime != null)
		{
			strbuf.append("    <ExpiryDateTime>");
			strbuf.append(objDocumentProperty.m_strExpiryDateTime);
			strbuf.append("</ExpiryDateTime>\n");
		}
		if(objDocumentProperty.m_cReferenceFlag != 0)
		{
			strbuf.append("    <ReferenceFlag>");
			strbuf.append(String.valueOf(objDocumentProperty.m_cReferenceFlag));
			strbuf.append("</ReferenceFlag>\n");
		}
		if(objDocumentProperty.m_cVersionFlag != 0)
		{
			strbuf.append("    <VersionFlag>");
			strbuf.append(String.valueOf(objDocumentProperty.m_cVersionFlag));
			strbuf.append("</VersionFlag>\n");
		}
		if(objDocumentProperty.m_cAccessType != 0)
		{
			strbuf.append("    <AccessType>");
			strbuf.append(String.valueOf(objDocumentProperty.m_cAccessType));
			strbuf.append("</AccessType>\n");
		}
		if(objDocumentProperty.m_cDocumentType != 0)
		{
			strbuf.append("    <DocumentType>");
			strbuf.append(String.valueOf(objDocumentProperty.m_cDocumentType));
			strbuf.append("</DocumentType>\n");
		}
		// CreatedByApp is written from zero here, whereas WriteDocumentList needs it above zero.
		if(objDocumentProperty.m_nCreatedByApp >= 0)
		{
			strbuf.append("    <CreatedByApp>");
			strbuf.append(String.valueOf(objDocumentProperty.m_nCreatedByApp));
			strbuf.append("</CreatedByApp>\n");
		}
		if(objDocumentProperty.m_strCreatedByAppName != null)
		{
			strbuf.append("    <CreatedByAppName>");
			strbuf.append(objDocumentProperty.m_strCreatedByAppName);
			strbuf.append("</CreatedByAppName>\n");
		}
		// ISIndex is copied as a ready-made string, unlike WriteVersionProperty, which joins two
		// numbers with #.
		if(objDocumentProperty.m_strDocImageIndex != null)
		{
			strbuf.append("    <ISIndex>");
			strbuf.append(objDocumentProperty.m_strDocImageIndex);
			strbuf.append("</ISIndex>\n");
		}
		if(objDocumentProperty.m_strTextImageIndex != null)
		{
			strbuf.append("    <TextISIndex>");
			strbuf.append(objDocumentProperty.m_strTextImageIndex);
			strbuf.append("</TextISIndex>\n");
		}
		if(objDocumentProperty.m_nDocumentSize >= 0)
		{
			strbuf.append("    <DocumentSize>");
			strbuf.append(String.valueOf(objDocumentProperty.m_nDocumentSize));
			strbuf.append("</DocumentSize>\n");
		}
		if(objDocumentProperty.m_nDocOrderNo >= 0)
		{
			strbuf.append("    <DocOrderNo>");
			strbuf.append(String.valueOf(objDocumentProperty.m_nDocOrderNo));
			strbuf.append("</DocOrderNo>\n");
		}
		if(objDocumentProperty.m_strFileDateTime != null)
		{
			strbuf.append("    <FiledDateTime>");
			strbuf.append(objDocumentProperty.m_strFileDateTime);
			strbuf.append("</FiledDateTime>\n");
		}
		// FTSDocumentIndex needs a value above zero in both document writers.
		if(objDocumentProperty.m_nFTSDocumentIndex > 0)
		{
			strbuf.append("    <FTSDocumentIndex>");
			strbuf.append(String.valueOf(objDocumentProperty.m_nFTSDocumentIndex));
			strbuf.append("</FTSDocumentIndex>\n");
		}
		if(objDocumentProperty.m_strODMADocumentIndex != null)
		{
			strbuf.append("    <ODMADocumentIndex>");
			strbuf.append(objDocumentProperty.m_strODMADocumentIndex);
			strbuf.append("</ODMADocumentIndex>\n");
		}
		if(objDocumentProperty.m_cEnableLog != 0)
		{
			strbuf.append("    <EnableLog>");
			strbuf.append(String.valueOf(objDocumentProperty.m_cEnableLog));
			strbuf.append("</EnableLog>\n");
		}
		if(objDocumentProperty.m_cDocumentLock != 0)
		{
			strbuf.append("    <DocumentLock>");
			strbuf.append(String.valueOf(objDocumentProperty.m_cDocumentLock));
			strbuf.append("</DocumentLock>\n");
		}
		if(objDocumentProperty.m_strLockByUser != null)
		{
			strbuf.append("    <LockByUser>");
			strbuf.append(objDocumentProperty.m_strLockByUser);
			strbuf.append("</LockByUser>\n");
		}
		if(objDocumentProperty.m_strComment != null)
		{
			strbuf.append("    <Comment>");
			strbuf.append(objDocumentProperty.m_strComment);
			strbuf.append("</Comment>\n");
		}
		if(objDocumentProperty.m_strDocumentAuthor != null)
		{
			strbuf.append("    <Author>");
			strbuf.append(objDocumentProperty.m_strDocumentAuthor);
			strbuf.append("</Author>\n");
		}
		if(objDocumentProperty.m_cFTSFlag != 0)
		{
			strbuf.append("    <FTSFlag>");
			strbuf.append(String.valueOf(objDocumentProperty.m_cFTSFlag));
			strbuf.append("</FTSFlag>\n");
		}
		if(objDocumentProperty.m_cDocStatus != 0)
		{
			strbuf.append("    <DocStatus>");
			strbuf.append(String.valueOf(objDocumentProperty.m_cDocStatus));
			strbuf.append("</DocStatus>\n");
		}
		if(objDocumentProperty.m_strCheckoutBy != null)
		{
			strbuf.append("    <CheckoutBy>");
			strbuf.append(objDocumentProperty.m_strCheckoutBy);
			strbuf.append("</CheckoutBy>\n");
		}
		if(objDocumentProperty.m_cFinalizedFlag != 0)
		{
			strbuf.append("    <FinalizedFlag>");
			strbuf.append(String.valueOf(objDocumentProperty.m_cFinalizedFlag));
			strbuf.append("</FinalizedFlag>\n");
		}
		if(objDocumentProperty.m_strFinalizedBy != null)
		{
			strbuf.append("    <FinalizedBy>");
			strbuf.append(objDocumentProperty.m_strFinalizedBy);
			strbuf.append("</FinalizedBy>\n");
		}
		if(objDocumentProperty.m_strFinalizedDateTime != null)
		{
			strbuf.append("    <FinalizedDateTime>");
			strbuf.append(objDocumentProperty.m_strFinalizedDateTime);
			strbuf.append("</FinalizedDateTime>\n");
		}
		if(objDocumentProperty.m_strLoginUserRights != null)
		{
			strbuf.append("    <LoginUserRights>");
			strbuf.append(objDocumentProperty.m_strLoginUserRights);
			strbuf.append("</LoginUserRights>\n");
		}
		// m_strKeywordsList holds keywords separated by #, and each token becomes its own
		// <KeywordProperty> with one <Keyword>. Example: red#blue gives two KeywordProperty blocks
		// inside <Keywords>. The wrapper depends on the raw string's length, not on the token
		// count, so a list made only of # characters gets an empty <Keywords> pair.
		if(objDocumentProperty.m_strKeywordsList != null)
		{
			StringTokenizer strTokenizer = new StringTokenizer(objDocumentProperty.m_strKeywordsList, "#");
			if(objDocumentProperty.m_strKeywordsList.length() != 0)
				strbuf.append("    <Keywords>\n");
			// The for-update clause appends the closing </KeywordProperty> after each body, so
			// every opened block is closed before the next token is read.
			for(; strTokenizer.hasMoreElements(); strbuf.append("    </KeywordProperty>\n"))
			{
				strbuf.append("    <KeywordProperty>\n");
				strbuf.append("      <Keyword>");
				strbuf.append(strTokenizer.nextToken());
				strbuf.append("</Keyword>\n");
			}

			if(objDocumentProperty.m_strKeywordsList.length() != 0)
				strbuf.append("    </Keywords>\n");
		}
		if(objDocumentProperty.m_cFillDataAlsoFlag != 0)
		{
			strbuf.append("    <FillDataAlsoFlag>");
			strbuf.append(String.valueOf(objDocumentProperty.m_cFillDataAlsoFlag));
			strbuf.append("</FillDataAlsoFlag>\n");
		}
		if(objDocumentProperty.m_strACL != null)
		{
			strbuf.append("    <ACL>");
			strbuf.append(objDocumentProperty.m_strACL);
			strbuf.append("</ACL>\n");
		}
		if(objDocumentProperty.m_cACLMoreFlag != 0)
		{
			strbuf.append("    <ACLMoreFlag>");
			strbuf.append(String.valueOf(objDocumentProperty.m_cACLMoreFlag));
			strbuf.append("</ACLMoreFlag>\n");
		}
		if(objDocumentProperty.m_cCheckOutStatus != 0)
		{
			strbuf.append("    <CheckoutStatus>");
			strbuf.append(String.valueOf(objDocumentProperty.m_cCheckOutStatus));
			strbuf.append("</CheckoutStatus>\n");
		}
		int nSize = objDocumentProperty.m_vDocumentData.size();
		strbuf.append("<DataDefinition>\n");
		// DataDefIndex needs a value above zero here, while WriteFolderProperty writes it for zero
		// too.
		if(objDocumentProperty.m_nDataDefinitionIndex > 0)
		{
			strbuf.append("    <DataDefIndex>");
			strbuf.append(String.valueOf(objDocumentProperty.m_nDataDefinitionIndex));
			strbuf.append("</DataDefIndex>\n");
		}
		if(objDocumentProperty.m_strDataDefName != null)
		{
			strbuf.append("    <DataDefName>");
			strbuf.append(objDocumentProperty.m_strDataDefName);
			strbuf.append("</DataDefName>\n");
		}
		// As in WriteFolderProperty, <Fields> is written only when the document has data values.
		if(nSize > 0)
		{
			strbuf.append("<Fields>\n");
			for(int i = 0; i < objDocumentProperty.m_vDocumentData.size(); i++)
			{
				JPDBIdValues obj = (JPDBIdValues)objDocumentProperty.m_vDocumentData.elementAt(i);
				strbuf.append("<Field>\n");
				strbuf.append("    <IndexId>");
				strbuf.append(obj.Id);
				strbuf.append("</IndexId>\n");
				// Same five-part split as in WriteFolderProperty: name, type, length, attribute
				// and value, with empty parts collapsed and extra parts dropped. A null Value
				// throws NullPointerException.
				StringTokenizer st = new StringTokenizer(obj.Value, "ÿ");
				if(st.hasMoreElements())
				{
					String strIndexName = st.nextToken();
					strbuf.append("    <IndexName>");
					strbuf.append(strIndexName);
					strbuf.append("</IndexName>\n");
				}
				if(st.hasMoreElements())
				{
					String strIndexType = st.nextToken();
					strbuf.append("    <IndexType>");
					strbuf.append(strIndexType);
					strbuf.append("</IndexType>\n");
				}
				if(st.hasMoreElements())
				{
					String strIndexLength = st.nextToken();
					strbuf.append("    <IndexLength>");
					strbuf.append(strIndexLength);
					strbuf.append("</IndexLength>\n");
				}
				if(st.hasMoreElements())
				{
					String strIndexAttribute = st.nextToken();
					strbuf.append("    <IndexAttribute>");
					strbuf.append(strIndexAttribute);
					strbuf.append("</IndexAttribute>\n");
				}
				if(st.hasMoreElements())
				{
					String strIndexValue = st.nextToken();
					strbuf.append("    <IndexValue>");
					strbuf.append(strIndexValue);
					strbuf.append("</IndexValue>\n");
				}
				strbuf.append("</Field>\n");
			}

			strbuf.append("</Fields>\n");
		}
		strbuf.append("</DataDefinition>\n");
		// WriteGlobalIndexList returns an empty string for an empty vector, so a document without
		// global indexes gets no GlobalIndexes element here.
		if(objDocumentProperty.m_vGlobalIndexData.size() >= 0)
			strbuf.append(WriteGlobalIndexList(objDocumentProperty.m_vGlobalIndexData));
		strbuf.append("  </Document>\n");
		return strbuf.toString();
	}

	/**
	 * Writes <Documents> with one block per document; an empty vector yields an empty string.
	 * Unlike WriteDocumentProperty, field values go through WriteData unsplit inside
	 * <DataDefinition>, Author follows Keywords, and the global index list is placed inside a
	 * <GlobalIndexes> element written here. CreatedByApp and DocOrderNo need values above zero.
	 */
	public String WriteDocumentList(Vector objDocumentVector)
	{
		int nSize = objDocumentVector.size();
		JPDBDocumentProperty objDocumentProperty = null;
		StringBuffer strbuf = new StringBuffer();
		if(nSize > 0)
			strbuf.append("<Documents>\n");
		for(int i = 0; i < nSize; i++)
		{
			objDocumentProperty = (JPDBDocumentProperty)objDocumentVector.elementAt(i);
			strbuf.append("  <Document>\n");
			if(objDocumentProperty.m_nDocumentIndex >= 0)
			{
				strbuf.append("    <DocumentIndex>");
				strbuf.append(String.valueOf(objDocumentProperty.m_nDocumentIndex));
				strbuf.append("</DocumentIndex>\n");
			}
			// ParentFolderIndex is unconditional, as in WriteDocumentProperty.
			strbuf.append("    <ParentFolderIndex>");
			strbuf.append(String.valueOf(objDocumentProperty.m_nFolderIndex));
			strbuf.append("</ParentFolderIndex>\n");
			if(objDocumentProperty.m_fDocumentVersionNo != 0.0F)
			{
				strbuf.append("    <DocumentVersionNo>");
				strbuf.append(String.valueOf(objDocumentProperty.m_fDocumentVersionNo));
				strbuf.append("</DocumentVersionNo>\n");
			}
			if(objDocumentProperty.m_nNoOfPages >= 0)
			{
				strbuf.append("    <NoOfPages>");
				strbuf.append(String.valueOf(objDocumentProperty.m_nNoOfPages));
				strbuf.append("</NoOfPages>\n");
			}
			if(objDocumentProperty.m_strDocumentName != null)
			{
				strbuf.append("    <DocumentName>");
				strbuf.append(objDocumentProperty.m_strDocumentName);
				strbuf.append("</DocumentName>\n");
			}
			if(objDocumentProperty.m_strOwner != null)
			{
				strbuf.append("    <Owner>");
				strbuf.append(objDocumentProperty.m_strOwner);
				strbuf.append("</Owner>\n");
			}
			if(objDocumentProperty.m_nOwnerId >= 0)
			{
				strbuf.append("    <OwnerIndex>");
				strbuf.append(String.valueOf(objDocumentProperty.m_nOwnerId));
				strbuf.append("</OwnerIndex>\n");
			}
			if(objDocumentProperty.m_strCreatedDateTime != null)
			{
				strbuf.append("    <CreationDateTime>");
				strbuf.append(objDocumentProperty.m_strCreatedDateTime);
				strbuf.append("</CreationDateTime>\n");
			}
			if(objDocumentProperty.m_strRevisedDateTime != null)
			{
				strbuf.append("    <RevisedDateTime>");
				strbuf.append(objDocumentProperty.m_strRevisedDateTime);
				strbuf.append("</RevisedDateTime>\n");
			}
			if(objDocumentProperty.m_strAccessDateTime != null)
			{
				strbuf.append("    <AccessDateTime>");
				strbuf.append(objDocumentProperty.m_strAccessDateTime);
				strbuf.append("</AccessDateTime>\n");
			}
			if(objDocumentProperty.m_strDeletedDateTime != null)
			{
				strbuf.append("    <DeletedDateTime>");
				strbuf.append(objDocumentProperty.m_strDeletedDateTime);
				strbuf.append("</DeletedDateTime>\n");
			}
			if(objDocumentProperty.m_strExpiryDateTime != null)
			{
				strbuf.append("    <ExpiryDateTime>");
				strbuf.append(objDocumentProperty.m_strExpiryDateTime);
				strbuf.append("</ExpiryDateTime>\n");
			}
			if(objDocumentProperty.m_cReferenceFlag != 0)
			{
				strbuf.append("    <ReferenceFlag>");
				strbuf.append(String.valueOf(objDocumentProperty.m_cReferenceFlag));
				strbuf.append("</ReferenceFlag>\n");
			}
			if(objDocumentProperty.m_cVersionFlag != 0)
			{
				strbuf.append("    <VersionFlag>");
				strbuf.append(String.valueOf(objDocumentProperty.m_cVersionFlag));
				strbuf.append("</VersionFlag>\n");
			}
			if(objDocumentProperty.m_cAccessType != 0)
			{
				strbuf.append("    <AccessType>");
				strbuf.append(String.valueOf(objDocumentProperty.m_cAccessType));
				strbuf.append("</AccessType>\n");
			}
			if(objDocumentProperty.m_cDocumentType != 0)
			{
				strbuf.append("    <DocumentType>");
				strbuf.append(String.valueOf(objDocumentProperty.m_cDocumentType));
				strbuf.append("</DocumentType>\n");
			}
			// Above-zero test where WriteDocumentProperty uses zero-or-above, so an application
			// value of 0 shows in one writer and not in the other.
			if(objDocumentProperty.m_nCreatedByApp > 0)
			{
				strbuf.append("    <CreatedByApp>");
				strbuf.append(String.valueOf(objDocumentProperty.m_nCreatedByApp));
				strbuf.append("</CreatedByApp>\n");
			}
			if(objDocumentProperty.m_strCreatedByAppName != null)
			{
				strbuf.append("    <CreatedByAppName>");
				strbuf.append(objDocumentProperty.m_strCreatedByAppName);
				strbuf.append("</CreatedByAppName>\n");
			}
			if(objDocumentProperty.m_strDocImageIndex != null)
			{
				strbuf.append("    <ISIndex>");
				strbuf.append(objDocumentProperty.m_strDocImageIndex);
				strbuf.append("</ISIndex>\n");
			}
			if(objDocumentProperty.m_strTextImageIndex != null)
			{
				strbuf.append("    <TextISIndex>");
				strbuf.append(objDocumentProperty.m_strTextImageIndex);
				strbuf.append("</TextISIndex>\n");
			}
			if(objDocumentProperty.m_nDocumentSize >= 0)
			{
				strbuf.append("    <DocumentSize>");
				strbuf.append(String.valueOf(objDocumentProperty.m_nDocumentSize));
				strbuf.append("</DocumentSize>\n");
			}
			// Same split as CreatedByApp: DocOrderNo 0 is dropped here but written by
			// WriteDocumentProperty.
			if(objDocumentProperty.m_nDocOrderNo > 0)
			{
				strbuf.append("    <DocOrderNo>");
				strbuf.append(String.valueOf(objDocumentProperty.m_nDocOrderNo));
				strbuf.append("</DocOrderNo>\n");
			}
			if(objDocumentProperty.m_strFileDateTime != null)
			{
				strbuf.append("    <FiledDateTime>");
				strbuf.append(objDocumentProperty.m_strFileDateTime);
				strbuf.append("</FiledDateTime>\n");
			}
			if(objDocumentProperty.m_nFTSDocumentIndex > 0)
			{
				strbuf.append("    <FTSDocumentIndex>");
				strbuf.append(String.valueOf(objDocumentProperty.m_nFTSDocumentIndex));
				strbuf.append("</FTSDocumentIndex>\n");
			}
			if(objDocumentProperty.m_strODMADocumentIndex != null)
			{
				strbuf.append("    <ODMADocumentIndex>");
				strbuf.append(objDocumentProperty.m_strODMADocumentIndex);
				strbuf.append("</ODMADocumentIndex>\n");
			}
			if(objDocumentProperty.m_cEnableLog != 0)
			{
				strbuf.append("    <EnableLog>");
				strbuf.append(String.valueOf(objDocumentProperty.m_cEnableLog));
				strbuf.append("</EnableLog>\n");
			}
			if(objDocumentProperty.m_cDocumentLock != 0)
			{
				strbuf.append("    <DocumentLock>");
				strbuf.append(String.valueOf(objDocumentProperty.m_cDocumentLock));
				strbuf.append("</DocumentLock>\n");
			}
			if(objDocumentProperty.m_strLockByUser != null)
			{
				strbuf.append("    <LockByUser>");
				strbuf.append(objDocumentProperty.m_strLockByUser);
				strbuf.append("</LockByUser>\n");
			}
			if(objDocumentProperty.m_strComment != null)
			{
				strbuf.append("    <Comment>");
				strbuf.append(objDocumentProperty.m_strComment);
				strbuf.append("</Comment>\n");
			}
			if(objDocumentProperty.m_cFTSFlag != 0)
			{
				strbuf.append("    <FTSFlag>");
				strbuf.append(String.valueOf(objDocumentProperty.m_cFTSFlag));
				strbuf.append("</FTSFlag>\n");
			}
			if(objDocumentProperty.m_cDocStatus != 0)
			{
				strbuf.append("    <DocStatus>");
				strbuf.append(String.valueOf(objDocumentProperty.m_cDocStatus));
				strbuf.append("</DocStatus>\n");
			}
			if(objDocumentProperty.m_strCheckoutBy != null)
			{
				strbuf.append("    <CheckoutBy>");
				strbuf.append(objDocumentProperty.m_strCheckoutBy);
				strbuf.append("</CheckoutBy>\n");
			}
			if(objDocumentProperty.m_cFinalizedFlag != 0)
			{
				strbuf.append("    <FinalizedFlag>");
				strbuf.append(String.valueOf(objDocumentProperty.m_cFinalizedFlag));
				strbuf.append("</FinalizedFlag>\n");
			}
			if(objDocumentProperty.m_strFinalizedBy != null)
			{
				strbuf.append("    <FinalizedBy>");
				strbuf.append(objDocumentProperty.m_strFinalizedBy);
				strbuf.append("</FinalizedBy>\n");
			}
			if(objDocumentProperty.m_strFinalizedDateTime != null)
			{
				strbuf.append("    <FinalizedDateTime>");
				strbuf.append(objDocumentProperty.m_strFinalizedDateTime);
				strbuf.append("</FinalizedDateTime>\n");
			}
			if(objDocumentProperty.m_strLoginUserRights != null)
			{
				strbuf.append("    <LoginUserRights>");
				strbuf.append(objDocumentProperty.m_strLoginUserRights);
				strbuf.append("</LoginUserRights>\n");
			}
			// Keyword tokens are split on # exactly as in WriteDocumentProperty; an empty string
			// emits neither the wrapper nor any keyword.
			if(objDocumentProperty.m_strKeywordsList != null)
			{
				StringTokenizer strTokenizer = new StringTokenizer(objDocumentProperty.m_strKeywordsList, "#");
				if(objDocumentProperty.m_strKeywordsList.length() != 0)
					strbuf.append("    <Keywords>\n");
				for(; strTokenizer.hasMoreElements(); strbuf.append("    </KeywordProperty>\n"))
				{
					strbuf.append("    <KeywordProperty>\n");
					strbuf.append("      <Keyword>");
					strbuf.append(strTokenizer.nextToken());
					strbuf.append("</Keyword>\n");
				}

				if(objDocumentProperty.m_strKeywordsList.length() != 0)
					strbuf.append("    </Keywords>\n");
			}
			// Author comes after Keywords here but before FTSFlag in WriteDocumentProperty, so
			// element order differs between the two shapes.
			if(objDocumentProperty.m_strDocumentAuthor != null)
			{
				strbuf.append("    <Author>");
				strbuf.append(objDocumentProperty.m_strDocumentAuthor);
				strbuf.append("</Author>\n");
			}
			if(objDocumentProperty.m_cFillDataAlsoFlag != 0)
			{
				strbuf.append("    <FillDataAlsoFlag>");
				strbuf.append(String.valueOf(objDocumentProperty.m_cFillDataAlsoFlag));
				strbuf.append("</FillDataAlsoFlag>\n");
			}
			if(objDocumentProperty.m_cACLMoreFlag != 0)
			{
				strbuf.append("    <ACLMoreFlag>");
				strbuf.append(String.valueOf(objDocumentProperty.m_cACLMoreFlag));
				strbuf.append("</ACLMoreFlag>\n");
			}
			if(objDocumentProperty.m_cCheckOutStatus != 0)
			{
				strbuf.append("    <CheckoutStatus>");
				strbuf.append(String.valueOf(objDocumentProperty.m_cCheckOutStatus));
				strbuf.append("</CheckoutStatus>\n");
			}
			strbuf.append("<DataDefinition>\n");
			if(objDocumentProperty.m_nDataDefinitionIndex > 0)
			{
				strbuf.append("    <DataDefIndex>");
				strbuf.append(String.valueOf(objDocumentProperty.m_nDataDefinitionIndex));
				strbuf.append("</DataDefIndex>\n");
			}
			if(objDocumentProperty.m_strDataDefName != null)
			{
				strbuf.append("    <DataDefName>");
				strbuf.append(objDocumentProperty.m_strDataDefName);
				strbuf.append("</DataDefName>\n");
			}
			// WriteData supplies the <Fields> block, or nothing when the document has no data
			// values, which leaves an empty <DataDefinition> pair.
			if(objDocumentProperty.m_vDocumentData.size() >= 0)
				strbuf.append(WriteData(objDocumentProperty.m_vDocumentData));
			strbuf.append("</DataDefinition>\n");
			strbuf.append("<GlobalIndexes>\n");
			if(objDocumentProperty.m_vGlobalIndexData.size() >= 0)
				strbuf.append(WriteGlobalIndexList(objDocumentProperty.m_vGlobalIndexData));
			strbuf.append("</GlobalIndexes>\n");
			strbuf.append("  </Document>\n");
		}

		if(nSize > 0)
			strbuf.append("</Documents>\n");
		return strbuf.toString();
	}

	/**
	 * Serialises an access entry for one user or group: the object index and name become
	 * UserGroupIndex and UserGroupName, the object type becomes UserGroupType, and the rights
	 * string becomes Rights. Index 0 is written; a negative index is omitted.
	 */
	public String WriteUserGroupACLProperty(JPDBUserGroupACL objUserGroupACLProperty)
	{
		StringBuffer strbuf = new StringBuffer();
		strbuf.append("  <UserGroupACL>\n");
		if(objUserGroupACLProperty.m_nObjectIndex >= 0)
		{
			strbuf.append("    <UserGroupIndex>");
			strbuf.append(objUserGroupACLProperty.m_nObjectIndex);
			strbuf.append("</UserGroupIndex>\n");
		}
		if(objUserGroupACLProperty.m_strObjectName != null)
		{
			strbuf.append("    <UserGroupName>");
			strbuf.append(objUserGroupACLProperty.m_strObjectName);
			strbuf.append("</UserGroupName>\n");
		}
		if(objUserGroupACLProperty.m_cObjectType != 0)
		{
			strbuf.append("    <UserGroupType>");
			strbuf.append(objUserGroupACLProperty.m_cObjectType);
			strbuf.append("</UserGroupType>\n");
		}
		if(objUserGroupACLProperty.m_strRights != null)
		{
			strbuf.append("    <Rights>");
			strbuf.append(objUserGroupACLProperty.m_strRights);
			strbuf.append("</Rights>\n");
		}
		strbuf.append("  </UserGroupACL>\n");
		return strbuf.toString();
	}

	/**
	 * Writes one global index as a <Field>. IndexId and IndexType are skipped when zero,
	 * IndexLength when negative, and IndexValue when null, so a field with id 0 still produces a
	 * block, just without IndexId.
	 */
	public String WriteGlobalIndexProperty(JPDBGlobalIndexProperty objGlobalIndexProperty)
	{
		StringBuffer strbuf = new StringBuffer();
		strbuf.append("  <Field>\n");
		if(objGlobalIndexProperty.m_nIndexId != 0)
		{
			strbuf.append("    <IndexId>");
			strbuf.append(objGlobalIndexProperty.m_nIndexId);
			strbuf.append("</IndexId>\n");
		}
		if(objGlobalIndexProperty.m_strIndexName != null)
		{
			strbuf.append("    <IndexName>");
			strbuf.append(objGlobalIndexProperty.m_strIndexName);
			strbuf.append("</IndexName>\n");
		}
		if(objGlobalIndexProperty.m_cIndexType != 0)
		{
			strbuf.append("    <IndexType>");
			strbuf.append(objGlobalIndexProperty.m_cIndexType);
			strbuf.append("</IndexType>\n");
		}
		if(objGlobalIndexProperty.m_nIndexLength >= 0)
		{
			strbuf.append("    <IndexLength>");
			strbuf.append(objGlobalIndexProperty.m_nIndexLength);
			strbuf.append("</IndexLength>\n");
		}
		if(objGlobalIndexProperty.m_strIndexValue != null)
		{
			strbuf.append("    <IndexValue>");
			strbuf.append(objGlobalIndexProperty.m_strIndexValue);
			strbuf.append("</IndexValue>\n");
		}
		if(objGlobalIndexProperty.m_cGlobalOrDataFlag != 0)
		{
			strbuf.append("    <IndexFlag>");
			strbuf.append(objGlobalIndexProperty.m_cGlobalOrDataFlag);
			strbuf.append("</IndexFlag>\n");
		}
		strbuf.append("  </Field>\n");
		return strbuf.toString();
	}

	/**
	 * Writes every JPDBGlobalIndexProperty inside <GlobalIndexes>, repeating
	 * WriteGlobalIndexProperty's tests for each item. An empty vector returns an empty string, so
	 * callers can append the result without their own check.
	 */
	public String WriteGlobalIndexList(Vector objGlobalIndexVector)
	{
		StringBuffer strbuf = new StringBuffer();
		if(objGlobalIndexVector.size() > 0)
		{
			strbuf.append("<GlobalIndexes>\n");
			JPDBGlobalIndexProperty objGlobalIndexProperty = null;
			for(int i = 0; i < objGlobalIndexVector.size(); i++)
			{
				objGlobalIndexProperty = (JPDBGlobalIndexProperty)objGlobalIndexVector.elementAt(i);
				strbuf.append("  <Field>\n");
				// The tests match WriteGlobalIndexProperty field for field.
				if(objGlobalIndexProperty.m_nIndexId != 0)
				{
					strbuf.append("    <IndexId>");
					strbuf.append(objGlobalIndexProperty.m_nIndexId);
					strbuf.append("</IndexId>\n");
				}
				if(objGlobalIndexProperty.m_strIndexName != null)
				{
					strbuf.append("    <IndexName>");
					strbuf.append(objGlobalIndexProperty.m_strIndexName);
					strbuf.append("</IndexName>\n");
				}
				if(objGlobalIndexProperty.m_cIndexType != 0)
				{
					strbuf.append("    <IndexType>");
					strbuf.append(objGlobalIndexProperty.m_cIndexType);
					strbuf.append("</IndexType>\n");
				}
				if(objGlobalIndexProperty.m_nIndexLength >= 0)
				{
					strbuf.append("    <IndexLength>");
					strbuf.append(objGlobalIndexProperty.m_nIndexLength);
					strbuf.append("</IndexLength>\n");
				}
				if(objGlobalIndexProperty.m_strIndexValue != null)
				{
					strbuf.append("    <IndexValue>");
					strbuf.append(objGlobalIndexProperty.m_strIndexValue);
					strbuf.append("</IndexValue>\n");
				}
				if(objGlobalIndexProperty.m_cGlobalOrDataFlag != 0)
				{
					strbuf.append("    <IndexFlag>");
					strbuf.append(objGlobalIndexProperty.m_cGlobalOrDataFlag);
					strbuf.append("</IndexFlag>\n");
				}
				strbuf.append("  </Field>\n");
			}

			strbuf.append("</GlobalIndexes>\n");
		}
		return strbuf.toString();
	}

	/**
	 * Turns a search request into flat elements, most of them built from #- or comma-separated
	 * strings. Lists split on # give one element per token; criteria strings are first split on
	 * commas into entries, then each entry on # into its parts. m_strFolderIdList must be non-null
	 * because equals is called on it. StringTokenizer skips empty tokens, so consecutive
	 * separators produce no empty elements.
	 */
	public String WriteSearchProperty(JPDBSearchProperty obj)
	{
		StringBuffer strbuf = new StringBuffer();
		// An empty folder id list writes no LookInFolder; 12#15 writes two, for folders 12 and 15.
		if(!obj.m_strFolderIdList.equals(""))
		{
			StringTokenizer st = new StringTokenizer(obj.m_strFolderIdList, "#");
			while(st.hasMoreElements()) 
			{
				strbuf.append("  <LookInFolder>");
				strbuf.append(st.nextToken());
				strbuf.append("</LookInFolder>\n");
			}
		}
		// IncludeSubFolder appears only for a non-zero flag.
		if(obj.m_cAddSubFolderFlag != 0)
		{
			strbuf.append("  <IncludeSubFolder>");
			strbuf.append(obj.m_cAddSubFolderFlag);
			strbuf.append("</IncludeSubFolder>\n");
		}
		if(obj.m_strName != null)
		{
			strbuf.append("  <Name>");
			strbuf.append(obj.m_strName);
			strbuf.append("</Name>\n");
		}
		if(obj.m_strOwner != null)
		{
			strbuf.append("  <Owner>");
			strbuf.append(obj.m_strOwner);
			strbuf.append("</Owner>\n");
		}
		// The date range criteria are copied as given, with no parsing or checking of their
		// contents.
		if(obj.m_strCreatedDateTimeCriteria != null)
		{
			strbuf.append("  <CreationDateRange>");
			strbuf.append(obj.m_strCreatedDateTimeCriteria);
			strbuf.append("</CreationDateRange>\n");
		}
		if(obj.m_strExpiryDateTimeCriteria != null)
		{
			strbuf.append("  <ExpiryDateRange>");
			strbuf.append(obj.m_strExpiryDateTimeCriteria);
			strbuf.append("</ExpiryDateRange>\n");
		}
		if(obj.m_strAccessDateTimeCriteria != null)
		{
			strbuf.append("  <AccessDateRange>");
			strbuf.append(obj.m_strAccessDateTimeCriteria);
			strbuf.append("</AccessDateRange>\n");
		}
		if(obj.m_strRevisedDateTimeCriteria != null)
		{
			strbuf.append("  <RevisedDateRange>");
			strbuf.append(obj.m_strRevisedDateTimeCriteria);
			strbuf.append("</RevisedDateRange>\n");
		}
		// The DataDefinitions wrapper depends only on the string being non-null, so an empty
		// string yields an empty wrapper with no DataDefIndex lines.
		if(obj.m_strDDIList != null)
		{
			strbuf.append("  <DataDefinitions>\n");
			StringTokenizer st = new StringTokenizer(obj.m_strDDIList, "#");
			while(st.hasMoreTokens()) 
			{
				strbuf.append("    <DataDefIndex>");
				strbuf.append(st.nextToken());
				strbuf.append("</DataDefIndex>\n");
			}
			strbuf.append("  </DataDefinitions>\n");
		}
		// The criterion block is driven by m_nSearchOnDDI: 0 means no data definition criteria are
		// written, even if m_strDDSearchCriteria has text.
		if(obj.m_nSearchOnDDI != 0)
		{
			strbuf.append("  <DataDefCriterion>\n");
			if(obj.m_nSearchOnDDI != 0)
			{
				strbuf.append("  <DataDefIndex>");
				strbuf.append(obj.m_nSearchOnDDI);
				strbuf.append("</DataDefIndex>\n");
			}
			// Each comma-separated entry must hold four #-separated parts, IndexId, Operator,
			// IndexValue and JoinCondition. Fewer parts make nextToken throw
			// NoSuchElementException, and parts past the fourth are ignored. Example:
			// 5#=#100#AND,6#>#20#OR yields two DataDefCriteria blocks. m_strDDSearchCriteria must
			// be non-null whenever m_nSearchOnDDI is non-zero.
			StringTokenizer st = new StringTokenizer(obj.m_strDDSearchCriteria, ",");
			StringTokenizer st1 = null;
			while(st.hasMoreElements()) 
			{
				String strToken = st.nextToken();
				st1 = new StringTokenizer(strToken, "#");
				strbuf.append("  <DataDefCriteria>\n");
				strbuf.append("    <IndexId>");
				strbuf.append(st1.nextToken());
				strbuf.append("</IndexId>\n");
				strbuf.append("    <Operator>");
				strbuf.append(st1.nextToken());
				strbuf.append("</Operator>\n");
				strbuf.append("    <IndexValue>");
				strbuf.append(st1.nextToken());
				strbuf.append("</IndexValue>\n");
				strbuf.append("    <JoinCondition>");
				strbuf.append(st1.nextToken());
				strbuf.append("</JoinCondition>\n");
				strbuf.append("  </DataDefCriteria>\n");
			}
			strbuf.append("  </DataDefCriterion>\n");
		}
		// SearchScope has no guard, so every search fragment carries it, including a scope of 0.
		strbuf.append("  <SearchScope>");
		strbuf.append(obj.m_nSearchScope);
		strbuf.append("</SearchScope>\n");
		if(obj.m_strPrevFolderList != null)
		{
			strbuf.append("  <PreviousList>\n");
			// Previous-list entries are comma-separated, each with three #-separated parts: Index,
			// ParentFolderIndex and ReferenceFlag. A shorter entry throws NoSuchElementException.
			// Example: 40#7#N gives one <Document> with those three values.
			StringTokenizer st2 = new StringTokenizer(obj.m_strPrevFolderList, ",");
			StringTokenizer st3 = null;
			while(st2.hasMoreElements()) 
			{
				String strToken1 = st2.nextToken();
				st3 = new StringTokenizer(strToken1, "#");
				strbuf.append("  <Document>\n");
				strbuf.append("    <Index>");
				strbuf.append(st3.nextToken());
				strbuf.append("</Index>\n");
				strbuf.append("    <ParentFolderIndex>");
				strbuf.append(st3.nextToken());
				strbuf.append("</ParentFolderIndex>\n");
				strbuf.append("    <ReferenceFlag>");
				strbuf.append(st3.nextToken());
				strbuf.append("</ReferenceFlag>\n");
				strbuf.append("  </Document>\n");
			}
			strbuf.append("  </PreviousList>");
		}
		// OrderBy values of 0 or below are omitted.
		if(obj.m_nOrderBy > 0)
		{
			strbuf.append("  <OrderBy>");
			strbuf.append(obj.m_nOrderBy);
			strbuf.append("</OrderBy>\n");
		}
		if(obj.m_cAliasFlag != 0)
		{
			strbuf.append("  <SearchOnAlias>");
			strbuf.append(obj.m_cAliasFlag);
			strbuf.append("</SearchOnAlias>\n");
		}
		// Keywords are split on #, one <Keyword> per token; a non-null empty string still writes
		// the empty <Keywords> wrapper.
		if(obj.m_strKeywordList != null)
		{
			strbuf.append("  <Keywords>\n");
			StringTokenizer st4 = new StringTokenizer(obj.m_strKeywordList, "#");
			while(st4.hasMoreElements()) 
			{
				strbuf.append("    <Keyword>");
				strbuf.append(st4.nextToken());
				strbuf.append("</Keyword>\n");
			}
			strbuf.append("  </Keywords>\n");
		}
		if(obj.m_strGlobalIndexList != null)
		{
			strbuf.append("  <GlobalIndexCriterion>\n");
			// Global index criteria are comma-separated entries whose #-separated parts are read
			// in the order IndexType, IndexId, Operator, IndexValue, JoinCondition. Each part is
			// guarded, so a short entry writes fewer elements instead of throwing: D#3#=#x gives
			// IndexType D, IndexId 3, Operator = and IndexValue x with no JoinCondition. The
			// leading IndexType has no counterpart in the data definition criteria above.
			StringTokenizer st5 = new StringTokenizer(obj.m_strGlobalIndexList, ",");
			StringTokenizer st6 = null;
			while(st5.hasMoreElements()) 
			{
				strbuf.append("  <GlobalIndexCriteria>\n");
				st6 = new StringTokenizer(st5.nextToken(), "#");
				if(st6.hasMoreElements())
				{
					strbuf.append("    <IndexType>");
					strbuf.append(st6.nextToken());
					strbuf.append("</IndexType>\n");
				}
				if(st6.hasMoreElements())
				{
					strbuf.append("    <IndexId>");
					strbuf.append(st6.nextToken());
					strbuf.append("</IndexId>\n");
				}
				if(st6.hasMoreElements())
				{
					strbuf.append("    <Operator>");
					strbuf.append(st6.nextToken());
					strbuf.append("</Operator>\n");
				}
				if(st6.hasMoreElements())
				{
					strbuf.append("    <IndexValue>");
					strbuf.append(st6.nextToken());
					strbuf.append("</IndexValue>\n");
				}
				if(st6.hasMoreElements())
				{
					strbuf.append("    <JoinCondition>");
					strbuf.append(st6.nextToken());
					strbuf.append("</JoinCondition>\n");
				}
				strbuf.append("  </GlobalIndexCriteria>\n");
			}
			strbuf.append("  </GlobalIndexCriterion>\n");
		}
		return strbuf.toString();
	}

	/**
	 * Writes one address record: Id appears for zero and above, Path and Address when non-null.
	 */
	public String WriteISAddressProperty(JPDBISAddress objISAddressProperty)
	{
		StringBuffer strbuf = new StringBuffer();
		strbuf.append("  <ISAddress>\n");
		if(objISAddressProperty.m_nId >= 0)
		{
			strbuf.append("    <Id>");
			strbuf.append(objISAddressProperty.m_nId);
			strbuf.append("</Id>\n");
		}
		if(objISAddressProperty.m_strPath != null)
		{
			strbuf.append("    <Path>");
			strbuf.append(objISAddressProperty.m_strPath);
			strbuf.append("</Path>\n");
		}
		if(objISAddressProperty.m_strAddress != null)
		{
			strbuf.append("    <Address>");
			strbuf.append(objISAddressProperty.m_strAddress);
			strbuf.append("</Address>\n");
		}
		strbuf.append("  </ISAddress>\n");
		return strbuf.toString();
	}

	/**
	 * Id is written unconditionally and Path only when non-null, so a record with a null path is
	 * just its id.
	 */
	public String WriteISIdPathProperty(JPDBISIdPath objISIdPathProperty)
	{
		StringBuffer strbuf = new StringBuffer();
		strbuf.append("  <ISIdPath>\n");
		strbuf.append("    <Id>");
		strbuf.append(objISIdPathProperty.m_nId);
		strbuf.append("</Id>\n");
		if(objISIdPathProperty.m_strPath != null)
		{
			strbuf.append("    <Path>");
			strbuf.append(objISIdPathProperty.m_strPath);
			strbuf.append("</Path>\n");
		}
		strbuf.append("  </ISIdPath>\n");
		return strbuf.toString();
	}

	/**
	 * DocsReplicated is written for any value, SiteId only at zero or above.
	 */
	public String WriteISReplicateProperty(JPDBISReplicate objISReplicateProperty)
	{
		StringBuffer strbuf = new StringBuffer();
		strbuf.append("  <ISReplicate>\n");
		strbuf.append("    <DocsReplicated>");
		strbuf.append(objISReplicateProperty.m_nDocsReplicated);
		strbuf.append("</DocsReplicated>\n");
		if(objISReplicateProperty.m_nSiteId >= 0)
		{
			strbuf.append("    <SiteId>");
			strbuf.append(objISReplicateProperty.m_nSiteId);
			strbuf.append("</SiteId>\n");
		}
		strbuf.append("  </ISReplicate>\n");
		return strbuf.toString();
	}

	/**
	 * Site Id needs a value above zero while PortId is written from zero, so site 0 on port 0
	 * gives a block with PortId but no Id.
	 */
	public String WriteISSiteProperty(JPDBISSite objISSiteProperty)
	{
		StringBuffer strbuf = new StringBuffer();
		strbuf.append("  <ISSite>\n");
		if(objISSiteProperty.m_nId > 0)
		{
			strbuf.append("    <Id>");
			strbuf.append(objISSiteProperty.m_nId);
			strbuf.append("</Id>\n");
		}
		if(objISSiteProperty.m_strPath != null)
		{
			strbuf.append("    <Path>");
			strbuf.append(objISSiteProperty.m_strPath);
			strbuf.append("</Path>\n");
		}
		if(objISSiteProperty.m_nPortId >= 0)
		{
			strbuf.append("    <PortId>");
			strbuf.append(objISSiteProperty.m_nPortId);
			strbuf.append("</PortId>\n");
		}
		if(objISSiteProperty.m_strDefaultVolPath != null)
		{
			strbuf.append("    <DefaultVolPath>");
			strbuf.append(objISSiteProperty.m_strDefaultVolPath);
			strbuf.append("</DefaultVolPath>\n");
		}
		strbuf.append("  </ISSite>\n");
		return strbuf.toString();
	}

	/**
	 * DocIndex is unconditional; DocSize and VolBlockOffset are written for zero and above, so an
	 * offset of 0 still appears.
	 */
	public String WriteISDocProperty(JPDBISDoc objISDocProperty)
	{
		StringBuffer strbuf = new StringBuffer();
		strbuf.append("  <ISDoc>\n");
		strbuf.append("    <DocIndex>");
		strbuf.append(objISDocProperty.m_nDocIndex);
		strbuf.append("</DocIndex>\n");
		if(objISDocProperty.m_nDocSize >= 0)
		{
			strbuf.append("    <DocSize>");
			strbuf.append(objISDocProperty.m_nDocSize);
			strbuf.append("</DocSize>\n");
		}
		if(objISDocProperty.m_nVolBlockOffset >= 0)
		{
			strbuf.append("    <VolBlockOffset>");
			strbuf.append(objISDocProperty.m_nVolBlockOffset);
			strbuf.append("</VolBlockOffset>\n");
		}
		strbuf.append("  </ISDoc>\n");
		return strbuf.toString();
	}

	/**
	 * Writes a <Volumes> container with one <Volume> per JPDBISVolume, using zero-or-above tests
	 * on the ids and block size and a non-zero test on ReplicateType. An empty vector gives an
	 * empty string. Its buffer and counter carry a local suffix but behave like those of the other
	 * list writers.
	 */
	public String WriteVolumeList(Vector volumeVector)
	{
		StringBuffer strbuflocal = new StringBuffer();
		int nSizelocal = volumeVector.size();
		if(nSizelocal > 0)
			strbuflocal.append("<Volumes>\n");
		for(int j = 0; j < nSizelocal; j++)
		{
			JPDBISVolume objVolume = (JPDBISVolume)volumeVector.elementAt(j);
			strbuflocal.append("  <Volume>\n");
			if(objVolume.m_nVolumeId >= 0)
			{
				strbuflocal.append("    <VolumeIndex>");
				strbuflocal.append(objVolume.m_nVolumeId);
				strbuflocal.append("</VolumeIndex>\n");
			}
			if(objVolume.m_nHomeSite >= 0)
			{
				strbuflocal.append("    <HomeSite>");
				strbuflocal.append(objVolume.m_nHomeSite);
				strbuflocal.append("</HomeSite>\n");
			}
			if(objVolume.m_strVolumeName != null)
			{
				strbuflocal.append("    <VolumeName>");
				strbuflocal.append(objVolume.m_strVolumeName);
				strbuflocal.append("</VolumeName>\n");
			}
			if(objVolume.m_cReplicateType != 0)
			{
				strbuflocal.append("    <ReplicateType>");
				strbuflocal.append(objVolume.m_cReplicateType);
				strbuflocal.append("</ReplicateType>\n");
			}
			if(objVolume.m_nVolBlockSize >= 0)
			{
				strbuflocal.append("    <VolumeBlockSize>");
				strbuflocal.append(objVolume.m_nVolBlockSize);
				strbuflocal.append("</VolumeBlockSize>\n");
			}
			if(objVolume.m_strDefVolumePath != null)
			{
				strbuflocal.append("    <DefaultVolumePath>");
				strbuflocal.append(objVolume.m_strDefVolumePath);
				strbuflocal.append("</DefaultVolumePath>\n");
			}
			if(objVolume.m_strSiteName != null)
			{
				strbuflocal.append("    <SiteName>");
				strbuflocal.append(objVolume.m_strSiteName);
				strbuflocal.append("</SiteName>\n");
			}
			strbuflocal.append("  </Volume>\n");
		}

		if(nSizelocal > 0)
			strbuflocal.append("</Volumes>\n");
		return strbuflocal.toString();
	}

	/**
	 * Wraps one integer, read from obj.value, as DocumentISIndex inside <ReplicatedDoc>. No test
	 * is applied, so any value including 0 is written, and a null obj throws NullPointerException.
	 */
	public String WriteReplicatedDoc(JPDBInteger obj)
	{
		StringBuffer strbuf = new StringBuffer();
		strbuf.append("  <ReplicatedDoc>\n");
		strbuf.append("    <DocumentISIndex>");
		strbuf.append(obj.value);
		strbuf.append("</DocumentISIndex>\n");
		strbuf.append("  </ReplicatedDoc>\n");
		return strbuf.toString();
	}

	/**
	 * Writes every field without a test: the site id becomes SiteId, m_strPath becomes
	 * SiteAddress, and null strings appear as the text null. Example: volume 2 at site 5 on port 0
	 * gives VolumeIndex 2, SiteId 5 and PortId 0.
	 */
	public String WriteISVolReplica(JPDBISVolReplica obj)
	{
		StringBuffer strbuf = new StringBuffer();
		strbuf.append("  <ISVolReplica>\n");
		strbuf.append("    <VolumeIndex>");
		strbuf.append(obj.m_nVolumeId);
		strbuf.append("</VolumeIndex>\n");
		strbuf.append("    <SiteId>");
		strbuf.append(obj.m_nId);
		strbuf.append("</SiteId>\n");
		strbuf.append("    <SiteAddress>");
		strbuf.append(obj.m_strPath);
		strbuf.append("</SiteAddress>\n");
		strbuf.append("    <PortId>");
		strbuf.append(obj.m_nPortId);
		strbuf.append("</PortId>\n");
		strbuf.append("    <DefaultVolumePath>");
		strbuf.append(obj.m_strDefaultVolPath);
		strbuf.append("</DefaultVolumePath>\n");
		strbuf.append("  </ISVolReplica>\n");
		return strbuf.toString();
	}

	/**
	 * Id, SpaceFragment and CurrentOffset are written for any value; only Path is skipped when
	 * null.
	 */
	public String WriteFragmentProperty(JPDBFragment objFragmentProperty)
	{
		StringBuffer strbuf = new StringBuffer();
		strbuf.append("  <Fragment>\n");
		strbuf.append("    <Id>");
		strbuf.append(objFragmentProperty.m_nId);
		strbuf.append("</Id>\n");
		if(objFragmentProperty.m_strPath != null)
		{
			strbuf.append("    <Path>");
			strbuf.append(objFragmentProperty.m_strPath);
			strbuf.append("</Path>\n");
		}
		strbuf.append("    <SpaceFragment>");
		strbuf.append(objFragmentProperty.m_nFragment);
		strbuf.append("</SpaceFragment>\n");
		strbuf.append("    <CurrentOffset>");
		strbuf.append(objFragmentProperty.m_nCurrentOffset);
		strbuf.append("</CurrentOffset>\n");
		strbuf.append("  </Fragment>\n");
		return strbuf.toString();
	}

	/**
	 * Writes every attachment field without a test, so null strings show as the text null. ISIndex
	 * joins the image and volume indexes with #, e.g. 12 and 1 give 12#1, and the attachment name
	 * comes from m_strNotes. WriteVersionProperty calls this for each attachment of a version.
	 */
	public String WriteAttachment(JPDBAttachment objAttachmentProperty)
	{
		StringBuffer strbuf = new StringBuffer();
		strbuf.append("  <Attachment>\n");
		strbuf.append("    <ObjectIndex>");
		strbuf.append(objAttachmentProperty.m_nObjectId);
		strbuf.append("</ObjectIndex>\n");
		strbuf.append("    <ObjectType>");
		strbuf.append(objAttachmentProperty.m_cObjectType);
		strbuf.append("</ObjectType>\n");
		strbuf.append("    <PageNo>");
		strbuf.append(objAttachmentProperty.m_nPageNo);
		strbuf.append("</PageNo>\n");
		strbuf.append("    <ISIndex>");
		strbuf.append((new StringBuffer()).append(objAttachmentProperty.m_nImageIndex).append("#").append(objAttachmentProperty.m_nVolumeIndex).toString());
		strbuf.append("</ISIndex>\n");
		strbuf.append("    <AttachmentName>");
		strbuf.append(objAttachmentProperty.m_strNotes);
		strbuf.append("</AttachmentName>\n");
		strbuf.append("    <Owner>");
		strbuf.append(objAttachmentProperty.m_strOwner);
		strbuf.append("</Owner>\n");
		strbuf.append("    <NoOfObjects>");
		strbuf.append(objAttachmentProperty.m_nNoOfObjects);
		strbuf.append("</NoOfObjects>\n");
		strbuf.append("    <LoginUserRights>");
		strbuf.append(objAttachmentProperty.m_strLoginUserRights);
		strbuf.append("</LoginUserRights>\n");
		strbuf.append("  </Attachment>\n");
		return strbuf.toString();
	}

	/**
	 * FormIndex and DataDefIndex need values above zero, Owner is a number written from zero up,
	 * and strings must be non-null to appear. FormBuffer is written as stored, so any markup
	 * inside the buffer becomes part of the output unchanged.
	 */
	public String WriteForm(JPDBForm objFormItem)
	{
		StringBuffer strbuf = new StringBuffer();
		strbuf.append("  <Form>\n");
		if(objFormItem.m_nFormIndex > 0)
		{
			strbuf.append("    <FormIndex>");
			strbuf.append(objFormItem.m_nFormIndex);
			strbuf.append("</FormIndex>\n");
		}
		if(objFormItem.m_strFormName != null)
		{
			strbuf.append("    <FormName>");
			strbuf.append(objFormItem.m_strFormName);
			strbuf.append("</FormName>\n");
		}
		if(objFormItem.m_cFormType != 0)
		{
			strbuf.append("    <FormType>");
			strbuf.append(objFormItem.m_cFormType);
			strbuf.append("</FormType>\n");
		}
		if(objFormItem.m_nOwner >= 0)
		{
			strbuf.append("    <Owner>");
			strbuf.append(objFormItem.m_nOwner);
			strbuf.append("</Owner>\n");
		}
		if(objFormItem.m_strCreatedDateTime != null)
		{
			strbuf.append("    <CreationDateTime>");
			strbuf.append(objFormItem.m_strCreatedDateTime);
			strbuf.append("</CreationDateTime>\n");
		}
		if(objFormItem.m_strRevisedDateTime != null)
		{
			strbuf.append("    <RevisedDateTime>");
			strbuf.append(objFormItem.m_strRevisedDateTime);
			strbuf.append("</RevisedDateTime>\n");
		}
		if(objFormItem.m_strAccessedDateTime != null)
		{
			strbuf.append("    <AccessedDateTime>");
			strbuf.append(objFormItem.m_strAccessedDateTime);
			strbuf.append("</AccessedDateTime>\n");
		}
		if(objFormItem.m_nDataDefIndex > 0)
		{
			strbuf.append("    <DataDefIndex>");
			strbuf.append(objFormItem.m_nDataDefIndex);
			strbuf.append("</DataDefIndex>\n");
		}
		if(objFormItem.m_strDataDefName != null)
		{
			strbuf.append("    <DataDefName>");
			strbuf.append(objFormItem.m_strDataDefName);
			strbuf.append("</DataDefName>\n");
		}
		if(objFormItem.m_strComment != null)
		{
			strbuf.append("    <Comment>");
			strbuf.append(objFormItem.m_strComment);
			strbuf.append("</Comment>\n");
		}
		if(objFormItem.m_strFormBuffer != null)
		{
			strbuf.append("    <FormBuffer>");
			strbuf.append(objFormItem.m_strFormBuffer);
			strbuf.append("</FormBuffer>\n");
		}
		strbuf.append("  </Form>\n");
		return strbuf.toString();
	}

	/**
	 * FTSIndex and DocumentIndex need values above zero. ISIndex is gated on the image index alone
	 * and joins it to the volume index with #, e.g. 9#2; an image index of 0 is still written.
	 */
	public String WriteFTSDocument(JPDBFTSDocument objFTSDocument)
	{
		StringBuffer strbuf = new StringBuffer();
		strbuf.append("  <FTSDocument>\n");
		if(objFTSDocument.m_nFtsIndex > 0)
		{
			strbuf.append("    <FTSIndex>");
			strbuf.append(objFTSDocument.m_nFtsIndex);
			strbuf.append("</FTSIndex>\n");
		}
		if(objFTSDocument.m_nDocIndex > 0)
		{
			strbuf.append("    <DocumentIndex>");
			strbuf.append(objFTSDocument.m_nDocIndex);
			strbuf.append("</DocumentIndex>\n");
		}
		if(objFTSDocument.m_strDocumentName != null)
		{
			strbuf.append("    <DocumentName>");
			strbuf.append(objFTSDocument.m_strDocumentName);
			strbuf.append("</DocumentName>\n");
		}
		if(objFTSDocument.m_cDocType != 0)
		{
			strbuf.append("    <DocumentType>");
			strbuf.append(objFTSDocument.m_cDocType);
			strbuf.append("</DocumentType>\n");
		}
		if(objFTSDocument.m_strCreatedByAppName != null)
		{
			strbuf.append("    <CreatedByAppName>");
			strbuf.append(objFTSDocument.m_strCreatedByAppName);
			strbuf.append("</CreatedByAppName>\n");
		}
		if(objFTSDocument.m_strFtsDBPath != null)
		{
			strbuf.append("    <FTSDatabasePath>");
			strbuf.append(objFTSDocument.m_strFtsDBPath);
			strbuf.append("</FTSDatabasePath>\n");
		}
		if(objFTSDocument.m_cFtsFlag != 0)
		{
			strbuf.append("    <FTSFlag>");
			strbuf.append(objFTSDocument.m_cFtsFlag);
			strbuf.append("</FTSFlag>\n");
		}
		if(objFTSDocument.m_nImageIndex >= 0)
		{
			strbuf.append("    <ISIndex>");
			strbuf.append((new StringBuffer()).append(objFTSDocument.m_nImageIndex).append("#").append(objFTSDocument.m_nVolumeIndex).toString());
			strbuf.append("</ISIndex>\n");
		}
		strbuf.append("  </FTSDocument>\n");
		return strbuf.toString();
	}

	/**
	 * Returns an opening tag indented two spaces; StartTag with Folders gives two spaces,
	 * <Folders> and a newline. Pair it with EndTag using the same name to keep elements balanced.
	 */
	public String StartTag(String str)
	{
		StringBuffer strbuf = new StringBuffer();
		strbuf.append("  ");
		strbuf.append("<");
		strbuf.append(str);
		strbuf.append(">\n");
		return strbuf.toString();
	}

	/**
	 * Returns the closing counterpart of StartTag with the same two-space indent, e.g. two spaces,
	 * </Folders> and a newline.
	 */
	public String EndTag(String str)
	{
		StringBuffer strbuf = new StringBuffer();
		strbuf.append("  ");
		strbuf.append("</");
		strbuf.append(str);
		strbuf.append(">\n");
		return strbuf.toString();
	}

	/**
	 * Writes a <FolderReferences> container even for an empty vector, with one <Reference> per
	 * JPDBReference. FolderName, Rights and FiledDatetime are tested with equals and must be
	 * non-null, while FiledByUser is null-checked; written strings are trimmed, so a padded name
	 * appears without its spaces. FolderIndex needs a value above zero, and the date element is
	 * spelled FileDatetime in the output.
	 */
	public String WriteReferenceList(Vector objReferenceVector)
	{
		StringBuffer strbuf = new StringBuffer();
		strbuf.append("  <FolderReferences>\n");
		// size() is read on each pass rather than cached, unlike the other list writers.
		for(int i = 0; i < objReferenceVector.size(); i++)
		{
			JPDBReference objReference = (JPDBReference)objReferenceVector.elementAt(i);
			strbuf.append("  <Reference>\n");
			if(objReference.m_nFolderIndex > 0)
			{
				strbuf.append("    <FolderIndex>");
				strbuf.append(objReference.m_nFolderIndex);
				strbuf.append("</FolderIndex>\n");
			}
			// A string of only spaces passes the empty test but trims to nothing, producing an
			// empty <FolderName></FolderName>.
			if(!objReference.m_strFolderName.equals(""))
			{
				strbuf.append("    <FolderName>");
				strbuf.append(objReference.m_strFolderName.trim());
				strbuf.append("</FolderName>\n");
			}
			if(!objReference.m_strRights.equals(""))
			{
				strbuf.append("    <Rights>");
				strbuf.append(objReference.m_strRights.trim());
				strbuf.append("</Rights>\n");
			}
			if(!objReference.m_strFiledDatetime.equals(""))
			{
				strbuf.append("    <FileDatetime>");
				strbuf.append(objReference.m_strFiledDatetime.trim());
				strbuf.append("</FileDatetime>\n");
			}
			if(objReference.m_strFiledByUser != null)
			{
				strbuf.append("    <FiledByUser>");
				strbuf.append(objReference.m_strFiledByUser.trim());
				strbuf.append("</FiledByUser>\n");
			}
			strbuf.append("  </Reference>\n");
		}

		strbuf.append("  </FolderReferences>\n");
		return strbuf.toString();
	}

	/**
	 * Writes <Cabinets> even when empty, with one <CabinetStructure> per JPDBCabinetStructure. The
	 * four string fields are compared with equals and so must be non-null; non-empty ones are
	 * trimmed before writing, and CabinetType appears when non-zero.
	 */
	public String WriteCabinetList(Vector objCabinetVector)
	{
		StringBuffer strbuf = new StringBuffer();
		strbuf.append("  <Cabinets>\n");
		for(int i = 0; i < objCabinetVector.size(); i++)
		{
			JPDBCabinetStructure objCabinet = (JPDBCabinetStructure)objCabinetVector.elementAt(i);
			strbuf.append("  <CabinetStructure>\n");
			if(!objCabinet.m_strCabinetName.equals(""))
			{
				strbuf.append("    <CabinetName>");
				strbuf.append(objCabinet.m_strCabinetName.trim());
				strbuf.append("</CabinetName>\n");
			}
			if(!objCabinet.m_strDSNName.equals(""))
			{
				strbuf.append("    <DSNName>");
				strbuf.append(objCabinet.m_strDSNName.trim());
				strbuf.append("</DSNName>\n");
			}
			if(objCabinet.m_cCabinetType != 0)
			{
				strbuf.append("    <CabinetType>");
				strbuf.append(objCabinet.m_cCabinetType);
				strbuf.append("</CabinetType>\n");
			}
			if(!objCabinet.m_strServerName.equals(""))
			{
				strbuf.append("    <ServerName>");
				strbuf.append(objCabinet.m_strServerName.trim());
				strbuf.append("</ServerName>\n");
			}
			if(!objCabinet.m_strDatabaseType.equals(""))
			{
				strbuf.append("    <DatabaseType>");
				strbuf.append(objCabinet.m_strDatabaseType.trim());
				strbuf.append("</DatabaseType>\n");
			}
			strbuf.append("  </CabinetStructure>\n");
		}

		strbuf.append("  </Cabinets>\n");
		return strbuf.toString();
	}

	/**
	 * Serialises one message. Size and the folder ids need values above zero, and strings must be
	 * non-null. m_vSysAttachment is null-checked and its elements are appended through their
	 * string form, one SystemAttachment each. The tag is spelled Senstivity, so readers must match
	 * that spelling as written.
	 */
	public String WriteMessage(JPDBMessage objMessageProperty)
	{
		StringBuffer strbuf = new StringBuffer();
		strbuf.append("  <Message>\n");
		if(objMessageProperty.m_strImportance != null)
		{
			strbuf.append("    <Importance>");
			strbuf.append(objMessageProperty.m_strImportance);
			strbuf.append("</Importance>\n");
		}
		if(objMessageProperty.m_strSenstivity != null)
		{
			strbuf.append("    <Senstivity>");
			strbuf.append(objMessageProperty.m_strSenstivity);
			strbuf.append("</Senstivity>\n");
		}
		// Size needs a value above zero, so a message of size 0 carries no Size element.
		if(objMessageProperty.m_nSize > 0)
		{
			strbuf.append("    <Size>");
			strbuf.append(objMessageProperty.m_nSize);
			strbuf.append("</Size>\n");
		}
		if(objMessageProperty.m_strReplyDatetime != null)
		{
			strbuf.append("    <ReplyDateTime>");
			strbuf.append(objMessageProperty.m_strReplyDatetime);
			strbuf.append("</ReplyDateTime>\n");
		}
		if(objMessageProperty.m_strSentOn != null)
		{
			strbuf.append("    <SentOn>");
			strbuf.append(objMessageProperty.m_strSentOn);
			strbuf.append("</SentOn>\n");
		}
		if(objMessageProperty.m_strDeferredDatetime != null)
		{
			strbuf.append("    <DeferredUntil>");
			strbuf.append(objMessageProperty.m_strDeferredDatetime);
			strbuf.append("</DeferredUntil>\n");
		}
		if(objMessageProperty.m_strExpiryDatetime != null)
		{
			strbuf.append("    <ExpiryDateTime>");
			strbuf.append(objMessageProperty.m_strExpiryDatetime);
			strbuf.append("</ExpiryDateTime>\n");
		}
		if(objMessageProperty.m_strFromUser != null)
		{
			strbuf.append("    <FromUser>");
			strbuf.append(objMessageProperty.m_strFromUser);
			strbuf.append("</FromUser>\n");
		}
		if(objMessageProperty.m_strToUser != null)
		{
			strbuf.append("    <ToUser>");
			strbuf.append(objMessageProperty.m_strToUser);
			strbuf.append("</ToUser>\n");
		}
		if(objMessageProperty.m_strSubject != null)
		{
			strbuf.append("    <Subject>");
			strbuf.append(objMessageProperty.m_strSubject);
			strbuf.append("</Subject>\n");
		}
		if(objMessageProperty.m_strRepliesSentTo != null)
		{
			strbuf.append("    <RepliesSentTo>");
			strbuf.append(objMessageProperty.m_strRepliesSentTo);
			strbuf.append("</RepliesSentTo>\n");
		}
		if(objMessageProperty.m_strCC != null)
		{
			strbuf.append("    <Cc>");
			strbuf.append(objMessageProperty.m_strCC);
			strbuf.append("</Cc>\n");
		}
		if(objMessageProperty.m_nMessageFolderId > 0)
		{
			strbuf.append("    <MessageFolderId>");
			strbuf.append(objMessageProperty.m_nMessageFolderId);
			strbuf.append("</MessageFolderId>\n");
		}
		if(objMessageProperty.m_nRelationFolderId > 0)
		{
			strbuf.append("    <RelationFolderId>");
			strbuf.append(objMessageProperty.m_nRelationFolderId);
			strbuf.append("</RelationFolderId>\n");
		}
		if(objMessageProperty.m_cReplyAwaited != 0)
		{
			strbuf.append("    <ReplyAwaited>");
			strbuf.append(objMessageProperty.m_cReplyAwaited);
			strbuf.append("</ReplyAwaited>\n");
		}
		if(objMessageProperty.m_vSysAttachment != null && objMessageProperty.m_vSysAttachment.size() > 0)
		{
			strbuf.append("<Attachments>");
			for(int i = 0; i < objMessageProperty.m_vSysAttachment.size(); i++)
			{
				strbuf.append("    <SystemAttachment>");
				strbuf.append(objMessageProperty.m_vSysAttachment.elementAt(i));
				strbuf.append("</SystemAttachment>\n");
			}

			strbuf.append("</Attachments>");
		}
		strbuf.append("  </Message>\n");
		return strbuf.toString();
	}

	/**
	 * Serialises one alarm. AlarmIndex, ObjectId, UserIndex, DocumentSize and NoOfPages appear for
	 * zero and above; ActionType and SetByUser need values above zero; the type, generated and
	 * inform-mode fields appear when non-zero. Example: SetByUser 0 is omitted while UserIndex 0
	 * is written.
	 */
	public String WriteAlarm(JPDBAlarm objAlarmProperty)
	{
		StringBuffer strbuf = new StringBuffer();
		strbuf.append("  <Alarm>\n");
		if(objAlarmProperty.m_nAlarmIndex >= 0)
		{
			strbuf.append("    <AlarmIndex>");
			strbuf.append(objAlarmProperty.m_nAlarmIndex);
			strbuf.append("</AlarmIndex>\n");
		}
		if(objAlarmProperty.m_cAlarmType != 0)
		{
			strbuf.append("    <AlarmType>");
			strbuf.append(objAlarmProperty.m_cAlarmType);
			strbuf.append("</AlarmType>\n");
		}
		if(objAlarmProperty.m_cObjectType != 0)
		{
			strbuf.append("    <ObjectType>");
			strbuf.append(objAlarmProperty.m_cObjectType);
			strbuf.append("</ObjectType>\n");
		}
		if(objAlarmProperty.m_nObjectId >= 0)
		{
			strbuf.append("    <ObjectId>");
			strbuf.append(objAlarmProperty.m_nObjectId);
			strbuf.append("</ObjectId>\n");
		}
		if(objAlarmProperty.m_nUserIndex >= 0)
		{
			strbuf.append("    <UserIndex>");
			strbuf.append(objAlarmProperty.m_nUserIndex);
			strbuf.append("</UserIndex>\n");
		}
		if(objAlarmProperty.m_strSetForUser != null)
		{
			strbuf.append("    <SetForUser>");
			strbuf.append(objAlarmProperty.m_strSetForUser);
			strbuf.append("</SetForUser>\n");
		}
		if(objAlarmProperty.m_nActionType > 0)
		{
			strbuf.append("    <ActionType>");
			strbuf.append(objAlarmProperty.m_nActionType);
			strbuf.append("</ActionType>\n");
		}
		if(objAlarmProperty.m_cAlarmGenerated != 0)
		{
			strbuf.append("    <AlarmGenerated>");
			strbuf.append(objAlarmProperty.m_cAlarmGenerated);
			strbuf.append("</AlarmGenerated>\n");
		}
		if(objAlarmProperty.m_strAlarmDateTime != null)
		{
			strbuf.append("    <AlarmDateTime>");
			strbuf.append(objAlarmProperty.m_strAlarmDateTime);
			strbuf.append("</AlarmDateTime>\n");
		}
		if(objAlarmProperty.m_strUserName != null)
		{
			strbuf.append("    <UserName>");
			strbuf.append(objAlarmProperty.m_strUserName);
			strbuf.append("</UserName>\n");
		}
		if(objAlarmProperty.m_strObjectName != null)
		{
			strbuf.append("    <ObjectName>");
			strbuf.append(objAlarmProperty.m_strObjectName);
			strbuf.append("</ObjectName>\n");
		}
		if(objAlarmProperty.m_nSetByUser > 0)
		{
			strbuf.append("    <SetByUser>");
			strbuf.append(objAlarmProperty.m_nSetByUser);
			strbuf.append("</SetByUser>\n");
		}
		if(objAlarmProperty.m_cDocumentType != 0)
		{
			strbuf.append("    <DocumentType>");
			strbuf.append(objAlarmProperty.m_cDocumentType);
			strbuf.append("</DocumentType>\n");
		}
		if(objAlarmProperty.m_nDocumentSize >= 0)
		{
			strbuf.append("    <DocumentSize>");
			strbuf.append(objAlarmProperty.m_nDocumentSize);
			strbuf.append("</DocumentSize>\n");
		}
		if(objAlarmProperty.m_nNoOfPages >= 0)
		{
			strbuf.append("    <NoOfPages>");
			strbuf.append(objAlarmProperty.m_nNoOfPages);
			strbuf.append("</NoOfPages>\n");
		}
		if(objAlarmProperty.m_strDocImageIndex != null)
		{
			strbuf.append("    <ISIndex>");
			strbuf.append(objAlarmProperty.m_strDocImageIndex);
			strbuf.append("</ISIndex>\n");
		}
		if(objAlarmProperty.m_strCreatedByAppName != null)
		{
			strbuf.append("    <CreatedByAppName>");
			strbuf.append(objAlarmProperty.m_strCreatedByAppName);
			strbuf.append("</CreatedByAppName>\n");
		}
		if(objAlarmProperty.m_cInformMode != 0)
		{
			strbuf.append("    <InformMode>");
			strbuf.append(objAlarmProperty.m_cInformMode);
			strbuf.append("</InformMode>\n");
		}
		if(objAlarmProperty.m_strComment != null)
		{
			strbuf.append("    <Comment>");
			strbuf.append(objAlarmProperty.m_strComment);
			strbuf.append("</Comment>\n");
		}
		strbuf.append("  </Alarm>\n");
		return strbuf.toString();
	}

	/**
	 * Serialises one reminder. Unlike WriteAlarm, SetByUser is written here from zero up. The
	 * document-related fields (type, size, pages, ISIndex, application name) follow the same tests
	 * as in the alarm writer.
	 */
	public String WriteReminder(JPDBReminder objReminderProperty)
	{
		StringBuffer strbuf = new StringBuffer();
		strbuf.append("  <Reminder>\n");
		if(objReminderProperty.m_nReminderIndex >= 0)
		{
			strbuf.append("    <ReminderIndex>");
			strbuf.append(objReminderProperty.m_nReminderIndex);
			strbuf.append("</ReminderIndex>\n");
		}
		if(objReminderProperty.m_nUserIndex >= 0)
		{
			strbuf.append("    <UserIndex>");
			strbuf.append(objReminderProperty.m_nUserIndex);
			strbuf.append("</UserIndex>\n");
		}
		if(objReminderProperty.m_nDocIndex >= 0)
		{
			strbuf.append("    <DocumentIndex>");
			strbuf.append(objReminderProperty.m_nDocIndex);
			strbuf.append("</DocumentIndex>\n");
		}
		if(objReminderProperty.m_strReminderDateTime != null)
		{
			strbuf.append("    <ReminderDateTime>");
			strbuf.append(objReminderProperty.m_strReminderDateTime);
			strbuf.append("</ReminderDateTime>\n");
		}
		if(objReminderProperty.m_strComment != null)
		{
			strbuf.append("    <Comment>");
			strbuf.append(objReminderProperty.m_strComment);
			strbuf.append("</Comment>\n");
		}
		if(objReminderProperty.m_strDocName != null)
		{
			strbuf.append("    <DocumentName>");
			strbuf.append(objReminderProperty.m_strDocName);
			strbuf.append("</DocumentName>\n");
		}
		if(objReminderProperty.m_nSetByUser >= 0)
		{
			strbuf.append("    <SetByUser>");
			strbuf.append(objReminderProperty.m_nSetByUser);
			strbuf.append("</SetByUser>\n");
		}
		if(objReminderProperty.m_strUserName != null)
		{
			strbuf.append("    <UserName>");
			strbuf.append(objReminderProperty.m_strUserName);
			strbuf.append("</UserName>\n");
		}
		if(objReminderProperty.m_cDocumentType != 0)
		{
			strbuf.append("    <DocumentType>");
			strbuf.append(objReminderProperty.m_cDocumentType);
			strbuf.append("</DocumentType>\n");
		}
		if(objReminderProperty.m_nDocumentSize >= 0)
		{
			strbuf.append("    <DocumentSize>");
			strbuf.append(objReminderProperty.m_nDocumentSize);
			strbuf.append("</DocumentSize>\n");
		}
		if(objReminderProperty.m_nNoOfPages >= 0)
		{
			strbuf.append("    <NoOfPages>");
			strbuf.append(objReminderProperty.m_nNoOfPages);
			strbuf.append("</NoOfPages>\n");
		}
		if(objReminderProperty.m_strDocImageIndex != null)
		{
			strbuf.append("    <ISIndex>");
			strbuf.append(objReminderProperty.m_strDocImageIndex);
			strbuf.append("</ISIndex>\n");
		}
		if(objReminderProperty.m_strCreatedByAppName != null)
		{
			strbuf.append("    <CreatedByAppName>");
			strbuf.append(objReminderProperty.m_strCreatedByAppName);
			strbuf.append("</CreatedByAppName>\n");
		}
		if(objReminderProperty.m_cInformMode != 0)
		{
			strbuf.append("    <InformMode>");
			strbuf.append(objReminderProperty.m_cInformMode);
			strbuf.append("</InformMode>\n");
		}
		strbuf.append("  </Reminder>\n");
		return strbuf.toString();
	}

	/**
	 * Option name recorded by CreateInputFile and read by CloseInputFile to build the root end
	 * tag; it is null until CreateInputFile runs.
	 */
	private String TransactionName;
}
