package Jdts.Parser;
import Jdts.DataObject.JPDBCabinetStructure;
import Jdts.DataObject.JPDBFTSDocument;
import Jdts.DataObject.JPDBFragmentComp;
import Jdts.DataObject.JPDBMessage;
import Jdts.DataObject.JPDBReference;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Tags are located in ParseString and values are cut from CopyString at the same offsets, so both
 * strings must be index-aligned: the same length, with every tag at the same position. The tag
 * literals are upper-cased before searching, so ParseString is expected to hold the tags in upper
 * case, while CopyString supplies the value text.
 */
public class XMLParser {
	private String ParseString = null;
	private String CopyString = null;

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
}
