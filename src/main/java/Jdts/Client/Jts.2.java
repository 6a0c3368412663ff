package Jdts.Client;
import Jdts.DataObject.JPDBDataDefProperty;
import Jdts.DataObject.JPDBGlobalIndexProperty;
import Jdts.DataObject.JPDBGroupProperty;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBKeywordProperty;
import Jdts.DataObject.JPDBShort;
import Jdts.DataObject.JPDBUserProperty;
import Jdts.Parser.XMLFileProcessor;
import Jdts.Parser.XMLParser;
import Jdts.excp.JtsException;

import java.io.IOException;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Client-side wrappers for server calls. Each method builds an XML request, sends it over
 * jtsConnect, parses the XML reply, and fills the caller's out-parameters in place. Results are
 * returned through these holders, not through a return value.
 */
public class Jts {

	/**
	 * Each call reads both of its streams when the call is made. This must be connected before any
	 * NGO method runs. If it is null, the NullPointerException is caught and becomes code -1000.
	 */
	public JtsConnection jtsConnect;
	
	/**
	 * Fetches one page of global indexes, starting at i_StartIndex, with at most i_MaxRecords per
	 * page. On code 0, globalIndexList is emptied and then refilled. On any other code, the list
	 * keeps its old contents.
	 */
	public void NGOGetGlobalIndexList(String sessionName, int sessionId,
			char ch_IndexType, char ch_IndexFlag, short i_StartIndex,
			short i_MaxRecords, JPDBShort jpdb_NoOfRecordsFetched,
			JPDBShort jpdb_TotalNoOfRecords, JPDBInteger retCode, 
			Vector globalIndexList) throws JtsException {
		String functionName = new String("NGOGetGlobalIndexList");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer inputToNgo = new StringBuffer();	

		inputToNgo.append(xmlFile.CreateInputFile(functionName));

		int iretCode = 0;
		String messageName = new String();
		try {	
			inputToNgo.append(xmlFile.WriteConnectInfo(sessionName, sessionId));
			inputToNgo.append(xmlFile.WriteValueOf("IndexType", String.valueOf(ch_IndexType)));
			inputToNgo.append(xmlFile.WriteValueOf("IndexFlag", String.valueOf(ch_IndexFlag)));
			inputToNgo.append(xmlFile.WriteValueOf("StartPos", String.valueOf(i_StartIndex)));
			inputToNgo.append(xmlFile.WriteValueOf("NoOfRecordsToFetch",String.valueOf(i_MaxRecords)));
			inputToNgo.append(xmlFile.CloseInputFile());
			// The request is written to a file before it is sent. An IOException from this step
			// ends up as "Connection Lost.", the same as a socket failure.
			xmlFile.WriteFile(inputToNgo.toString());
			InputOutputStream ioStream = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			ioStream.writeObject(inputToNgo.toString());
			ioStream.flush();

			String xmlOutput = ioStream.readObject();

			XMLParser parser = new XMLParser(xmlOutput);
			iretCode = parser.getErrorCode();
			messageName = parser.getErrorMessage();
			// A nonzero reply code with magnitude below 50000 returns here and leaves retCode and
			// the other outputs untouched. The finally block still runs, so codes with magnitude 1
			// to 1099 are thrown. For example, -1005 throws, while -2000 returns silently. A code
			// such as -50001 falls through and is stored in retCode.
			if(iretCode != 0 && Math.abs(iretCode) < 50000)
				return;
			
			//---  Assign the message for out variables ---//
			retCode.copy(new JPDBInteger(parser.getErrorCode(), messageName));
			
			// A nonzero code of 50000 or more in magnitude reaches here. It sets retCode but
			// leaves the page counts and the list unchanged.
			if(retCode.value == 0) {
				jpdb_NoOfRecordsFetched.copy(JPDBShort.parseShort(parser.getValueOf("NoOfRecordsFetched")));
				jpdb_TotalNoOfRecords.copy(JPDBShort.parseShort(parser.getValueOf("TotalNoOfRecords")));
				
				// The number of entries parsed is taken from NoOfRecordsFetched in the reply, not
				// from i_MaxRecords. If that field is not a short, the parse exception becomes
				// code -1000.
				Enumeration globalIndexEnum =
					parser.getGlobalIndexList(0, jpdb_NoOfRecordsFetched.value).elements();
				// The list is emptied only after the reply has parsed. A failure earlier in the
				// call leaves the caller's list as it was.
				globalIndexList.removeAllElements();
				while(globalIndexEnum.hasMoreElements()) {
					globalIndexList.addElement((JPDBGlobalIndexProperty)globalIndexEnum.nextElement());
				}
			}
		} catch (IOException ex) {
			// A stream failure also marks the connection as down, so later calls can tell the link
			// is gone. The finally block throws -1006, because its magnitude of 1006 lies between
			// 0 and 1100.
			iretCode = -1006;
			messageName = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} catch (Exception e) {
			// Any other exception, including a null argument or a malformed reply, becomes -1000.
			// That code is thrown by the finally blocks that test the magnitude range.
			iretCode = -1000;
			messageName = e.toString();
		} finally {
			// The range 1 to 1099 covers both sides of zero, so a positive reply code such as 5 is
			// thrown as well. Codes of 1100 and above are never thrown and reach the caller only
			// through retCode.
			if (Math.abs(iretCode) < 1100 && Math.abs(iretCode) > 0)
				throw new JtsException(iretCode, messageName);
		}
	}

	/**
	 * On a reply code of 0 or above, dataDefProperty is overwritten with the definition the server
	 * returns.
	 */
	public void NGOAddDataDefinition(String sessionName, int sessionId,
		    						JPDBInteger retCode, JPDBDataDefProperty dataDefProperty) throws JtsException {
		String functionName = new String("NGOAddDataDefinition");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer inputToNgo = new StringBuffer();	

		inputToNgo.append(xmlFile.CreateInputFile(functionName));
		int iretCode = 0;
		String messageName = new String();
		try {	
			inputToNgo.append(xmlFile.WriteConnectInfo(sessionName, sessionId));
			inputToNgo.append(xmlFile.WriteDataDefProperty(dataDefProperty));
			inputToNgo.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(inputToNgo.toString());
			InputOutputStream ioStream = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			ioStream.writeObject(inputToNgo.toString());
			ioStream.flush();

			String xmlOutput = ioStream.readObject();

			XMLParser parser = new XMLParser(xmlOutput);
			iretCode = parser.getErrorCode();
			messageName = parser.getErrorMessage();
			// This method uses a different rule from the magnitude check. Only codes of -50000 or
			// below return early. Every other code, including positive codes and those between -1
			// and -49999, is stored in retCode.
			if(iretCode != 0 && iretCode <= -50000)
				return;
			
			retCode.copy(new JPDBInteger(parser.getErrorCode(), messageName));
			// Positive codes count as success here as well, so the definition is copied back for
			// them.
			if(retCode.value >= 0)
				dataDefProperty.copy(parser.getDataDefProperty());
		} catch (IOException ex) {
			iretCode = -1006;
			messageName = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} catch (Exception e) {
			iretCode = -1000;
			messageName = e.toString();
		} finally {
			// Only codes strictly between -1100 and -1000 are thrown. The -1000 from the general
			// catch is outside this range, so it is not thrown here, and retCode stays unset on
			// that path.
			if (iretCode > -1100 && iretCode < -1000)
				throw new JtsException(iretCode, messageName);
		}
	}

	/**
	 * Sends DataDefIndex together with the field list. On code 0, dataDefProperty is replaced by
	 * the definition the server sends back.
	 */
	public void NGOAddFieldToDataDefinition(String sessionName,
			int sessionId, int i_DataDefIndex, Vector fieldPropertyList, 
			JPDBInteger retCode, JPDBDataDefProperty dataDefProperty) throws JtsException {
		String functionName = new String("NGOAddFieldToDataDefinition");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer inputToNgo = new StringBuffer();	

		inputToNgo.append(xmlFile.CreateInputFile(functionName));

		int iretCode = 0;
		String messageName = new String();
		try {	
			inputToNgo.append(xmlFile.WriteConnectInfo(sessionName, sessionId));
			inputToNgo.append(xmlFile.WriteValueOf("DataDefIndex", String.valueOf(i_DataDefIndex)));
			inputToNgo.append(xmlFile.WriteDataDefFieldList(fieldPropertyList));
			inputToNgo.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(inputToNgo.toString());
			InputOutputStream ioStream = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			ioStream.writeObject(inputToNgo.toString());
			ioStream.flush();

			String xmlOutput = ioStream.readObject();

			XMLParser parser = new XMLParser(xmlOutput);
			iretCode = parser.getErrorCode();
			messageName = parser.getErrorMessage();
			
			if(iretCode != 0 && Math.abs(iretCode) < 50000)
				return;
			
			retCode.copy(new JPDBInteger(parser.getErrorCode(), messageName));
			if(retCode.value == 0)
				dataDefProperty.copy(parser.getDataDefProperty());
		} catch (IOException ex) {
			iretCode = -1006;
			messageName = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} catch (Exception e) {
			iretCode = -1000;
			messageName = e.toString();
		} finally {
			if (Math.abs(iretCode) < 1100 && Math.abs(iretCode) > 0)
				throw new JtsException(iretCode, messageName);
		}
	}

	/**
	 * The new index id from the reply is written into i_DocGroupId, despite that parameter's name.
	 * The value is parsed from the IndexId field.
	 */
	public void NGOAddGlobalIndex(String sessionName,
			int sessionId, JPDBInteger i_DocGroupId, 
			JPDBGlobalIndexProperty globalIndexProperty, JPDBInteger retCode) throws JtsException {
		String functionName = new String("NGOAddGlobalIndex");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer inputToNgo = new StringBuffer();	

		inputToNgo.append(xmlFile.CreateInputFile(functionName));
		int iretCode = 0;
		String messageName = new String();
		try {	
			inputToNgo.append(xmlFile.WriteConnectInfo(sessionName, sessionId));
			inputToNgo.append(xmlFile.WriteGlobalIndexProperty(globalIndexProperty));
			inputToNgo.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(inputToNgo.toString());
			InputOutputStream ioStream = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			ioStream.writeObject(inputToNgo.toString());
			ioStream.flush();

			String xmlOutput = ioStream.readObject();
			
			XMLParser parser = new XMLParser(xmlOutput);
			iretCode = parser.getErrorCode();
			messageName = parser.getErrorMessage();
			// This uses the same early-return rule as NGOAddDataDefinition: only codes of -50000
			// or below skip filling retCode.
			if(iretCode != 0 && iretCode <= -50000)
				return;
			
			retCode.copy(new JPDBInteger(parser.getErrorCode(), messageName));
			if(retCode.value >= 0) {
				// If IndexId is missing or not numeric, the failure is caught as -1000. That code
				// is not thrown by this method's finally block.
				i_DocGroupId.copy(new JPDBInteger(parser.getValueOf("IndexId")));
			}
		} catch (IOException ex) {
			iretCode = -1006;
			messageName = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} catch (Exception e) {
			iretCode = -1000;
			messageName = e.toString();
		} finally {
			// The thrown range is -1099 to -1001, so in practice only -1006 from a lost connection
			// is thrown.
			if (iretCode > -1100 && iretCode < -1000)
				throw new JtsException(iretCode, messageName);
		}
	}

	/**
	 * On code 0, groupProperty is replaced with the group as the server stored it.
	 */
	public void NGOAddGroup(String sessionName, int sessionId, JPDBInteger retCode, JPDBGroupProperty groupProperty) throws JtsException {
		String functionName = new String("NGOAddGroup");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer inputToNgo = new StringBuffer();	

		inputToNgo.append(xmlFile.CreateInputFile(functionName));
		int iretCode = 0;
		String messageName = new String();
		try {	
			inputToNgo.append(xmlFile.WriteConnectInfo(sessionName, sessionId));
			inputToNgo.append(xmlFile.WriteGroupProperty(groupProperty));
			inputToNgo.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(inputToNgo.toString());
			InputOutputStream ioStream = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			ioStream.writeObject(inputToNgo.toString());
			ioStream.flush();

			String xmlOutput = ioStream.readObject();
			
			XMLParser parser = new XMLParser(xmlOutput);
			iretCode = parser.getErrorCode();
			messageName = parser.getErrorMessage();
			if(iretCode != 0 && Math.abs(iretCode) < 50000)
				return;
			
			retCode.copy(new JPDBInteger(parser.getErrorCode(), messageName));
			if(retCode.value == 0)
				groupProperty.copy(parser.getGroupProperty());
		} catch (IOException ex) {
			iretCode = -1006;
			messageName = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} catch (Exception e) {
			iretCode = -1000;
			messageName = e.toString();
		} finally {
			if (Math.abs(iretCode) < 1100 && Math.abs(iretCode) > 0)
				throw new JtsException(iretCode, messageName);
		}
	}

	public void NGOAddKeywords(String sessionName, int sessionId, short i_GroupIndex, String i_Keywords, char ch_AuthoriseToAll, JPDBInteger retCode, Vector keywordsList) throws JtsException {
		String functionName = new String("NGOAddKeywords");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer inputToNgo = new StringBuffer();	

		inputToNgo.append(xmlFile.CreateInputFile(functionName));

		int iretCode = 0;
		String messageName = new String();
		try {	
			inputToNgo.append(xmlFile.WriteConnectInfo(sessionName, sessionId));
			inputToNgo.append(xmlFile.WriteValueOf("AuthorizationFlag", String.valueOf(ch_AuthoriseToAll)));
			inputToNgo.append(xmlFile.WriteValueOf("GroupIndex", String.valueOf(i_GroupIndex)));

			// StringTokenizer drops empty tokens. A doubled or trailing separator therefore adds
			// no empty keyword, and an empty string sends no Keyword elements at all. A null
			// i_Keywords throws, which becomes code -1000.
			StringTokenizer strToken = new StringTokenizer(i_Keywords,"\u00ff");
			while(strToken.hasMoreTokens()) {
				String token = strToken.nextToken();
				inputToNgo.append(xmlFile.WriteValueOf("Keyword", token));
			}
			inputToNgo.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(inputToNgo.toString());
			InputOutputStream ioStream = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			ioStream.writeObject(inputToNgo.toString());
			ioStream.flush();

			String xmlOutput = ioStream.readObject();
			
			XMLParser parser = new XMLParser(xmlOutput);
			iretCode = parser.getErrorCode();
			messageName = parser.getErrorMessage();
			if(iretCode != 0 && Math.abs(iretCode) < 50000)
				return;

			retCode.copy(new JPDBInteger(parser.getErrorCode(), messageName));

			if(retCode.value == 0) {
				JPDBShort jpdbNoOfKeywords = new JPDBShort();
				// The keyword count comes from NoOfKeywords in the reply. It decides how many
				// entries are parsed into keywordsList.
				jpdbNoOfKeywords.copy(JPDBShort.parseShort(parser.getValueOf("NoOfKeywords")));

				Enumeration keywordEnum =
					parser.getKeywordsList(jpdbNoOfKeywords.value).elements();
				// keywordsList is emptied and refilled only on code 0. It then holds
				// JPDBKeywordProperty entries.
				keywordsList.removeAllElements();
				while(keywordEnum.hasMoreElements()) {
					keywordsList.addElement((JPDBKeywordProperty)keywordEnum.nextElement());
				}
			}
		} catch (IOException ex) {
			iretCode = -1006;
			messageName = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} catch (Exception e) {
			iretCode = -1000;
			messageName = e.toString();
		} finally {
			if (Math.abs(iretCode) < 1100 && Math.abs(iretCode) > 0)
				throw new JtsException(iretCode, messageName);
		}
	}

	public void NGOAddKeywordsToAlias(String sessionName, int sessionId, String i_Keywords, int i_AliasId, JPDBInteger retCode) throws JtsException {
		String functionName = new String("NGOAddKeywordsToAlias");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer inputToNgo = new StringBuffer();	

		inputToNgo.append(xmlFile.CreateInputFile(functionName));
		int iretCode = 0;
		String messageName = new String();
		try {	
			inputToNgo.append(xmlFile.WriteConnectInfo(sessionName, sessionId));
			inputToNgo.append(xmlFile.WriteValueOf("AliasIndex", String.valueOf(i_AliasId)));
			// Keywords are split the same way as in NGOAddKeywords, and empty tokens are skipped.
			StringTokenizer strToken = new StringTokenizer(i_Keywords,"\u00ff");
			while(strToken.hasMoreTokens()) {
				String token = strToken.nextToken();
				inputToNgo.append(xmlFile.WriteValueOf("Keyword", token));
			}
			inputToNgo.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(inputToNgo.toString());
			InputOutputStream ioStream = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			ioStream.writeObject(inputToNgo.toString());
			ioStream.flush();
			
			String xmlOutput = ioStream.readObject();
			
			XMLParser parser = new XMLParser(xmlOutput);
			iretCode = parser.getErrorCode();
			messageName = parser.getErrorMessage();
			if(iretCode != 0 && Math.abs(iretCode) < 50000)
				return;
			retCode.copy(new JPDBInteger(parser.getErrorCode(), messageName));
		} catch (IOException ex) {
			iretCode = -1006;
			messageName = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} catch (Exception e) {
			iretCode = -1000;
			messageName = e.toString();
		} finally {
			if (Math.abs(iretCode) < 1100 && Math.abs(iretCode) > 0)
				throw new JtsException(iretCode, messageName);
		}
	}
	public void NGOAddKeywordsToDoc(String sessionName, int sessionId,
									int i_DocId, short i_GroupId,String i_Keywords, 
									JPDBInteger retCode) throws JtsException {
		String functionName = new String("NGOAddKeywordsToDoc");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer inputToNgo = new StringBuffer();	

		inputToNgo.append(xmlFile.CreateInputFile(functionName));

		int iretCode = 0;
		String messageName = new String();
		try {	
			inputToNgo.append(xmlFile.WriteConnectInfo(sessionName, sessionId));
			inputToNgo.append(xmlFile.WriteValueOf("DocumentIndex", String.valueOf(i_DocId)));
			inputToNgo.append(xmlFile.WriteValueOf("GroupIndex", String.valueOf(i_GroupId)));
			StringTokenizer strToken = new StringTokenizer(i_Keywords,"\u00ff");
			while(strToken.hasMoreTokens()) {
				String token = strToken.nextToken();
				inputToNgo.append(xmlFile.WriteValueOf("Keyword", token));
			}
			inputToNgo.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(inputToNgo.toString());
			InputOutputStream ioStream = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			ioStream.writeObject(inputToNgo.toString());
			ioStream.flush();

			String xmlOutput = ioStream.readObject();

			XMLParser parser = new XMLParser(xmlOutput);
			iretCode = parser.getErrorCode();
			messageName = parser.getErrorMessage();
			if(iretCode != 0 && Math.abs(iretCode) < 50000)
				return;
			
			retCode.copy(new JPDBInteger(parser.getErrorCode(), messageName));
		} catch (IOException ex) {
			iretCode = -1006;
			messageName = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} catch (Exception e) {
			iretCode = -1000;
			messageName = e.toString();
		} finally {
			if (Math.abs(iretCode) < 1100 && Math.abs(iretCode) > 0)
				throw new JtsException(iretCode, messageName);
		}
	}

	/**
	 * Only retCode is written back, and only when the reply code passes the early-return check.
	 */
	public void NGOAddMemberToGroup(String sessionName, int sessionId,
									short i_GroupIndex, short i_UserIndex, JPDBInteger retCode) throws JtsException {
		String functionName = new String("NGOAddMemberToGroup");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer inputToNgo = new StringBuffer();	

		inputToNgo.append(xmlFile.CreateInputFile(functionName));

		int iretCode = 0;
		String messageName = new String();
		try {	
			inputToNgo.append(xmlFile.WriteConnectInfo(sessionName, sessionId));
			inputToNgo.append(xmlFile.WriteValueOf("GroupIndex", String.valueOf(i_GroupIndex)));
			inputToNgo.append(xmlFile.WriteValueOf("UserIndex", String.valueOf(i_UserIndex)));
			inputToNgo.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(inputToNgo.toString());
			InputOutputStream ioStream = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			ioStream.writeObject(inputToNgo.toString());
			ioStream.flush();

			String xmlOutput = ioStream.readObject();

			XMLParser parser = new XMLParser(xmlOutput);
			iretCode = parser.getErrorCode();
			messageName = parser.getErrorMessage();
			if(iretCode != 0 && Math.abs(iretCode) < 50000)
				return;

			retCode.copy(new JPDBInteger(parser.getErrorCode(), messageName));
		} catch (IOException ex) {
			iretCode = -1006;
			messageName = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} catch (Exception e) {
			iretCode = -1000;
			messageName = e.toString();
		} finally {
			if (Math.abs(iretCode) < 1100 && Math.abs(iretCode) > 0)
				throw new JtsException(iretCode, messageName);
		}
	}


	/**
	 * On code 0, groupList is replaced with the groups returned for i_UserIndex. The number of
	 * entries is taken from NoOfGroups in the reply.
	 */
	public void NGOGetGroupsOfUser(String sessionName, int sessionId,
								   short i_UserIndex, JPDBInteger retCode, 
								   Vector groupList) throws JtsException {
		String functionName = new String("NGOGetGroupsOfUser");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer inputToNgo = new StringBuffer();	

		inputToNgo.append(xmlFile.CreateInputFile(functionName));
		int iretCode = 0;
		String messageName = new String();
		try {	
			inputToNgo.append(xmlFile.WriteConnectInfo(sessionName, sessionId));
			inputToNgo.append(xmlFile.WriteValueOf("UserIndex", String.valueOf(i_UserIndex)));
			inputToNgo.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(inputToNgo.toString());

			InputOutputStream ioStream = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			ioStream.writeObject(inputToNgo.toString());
			ioStream.flush();

			String xmlOutput = ioStream.readObject();
			
			XMLParser parser = new XMLParser(xmlOutput);
			iretCode = parser.getErrorCode();
			messageName = parser.getErrorMessage();
			if(iretCode != 0 && Math.abs(iretCode) < 50000)
				return;

			retCode.copy(new JPDBInteger(parser.getErrorCode(), messageName));
			if(retCode.value == 0) {
				JPDBShort jpdbNoOfGroups = new JPDBShort();
				jpdbNoOfGroups.copy(JPDBShort.parseShort(parser.getValueOf("NoOfGroups")));
				Enumeration groupEnum =
					parser.getGroupList(jpdbNoOfGroups.value).elements();
				// The list is emptied only on success, so the caller's previous contents survive
				// any failed call.
				groupList.removeAllElements();
				while(groupEnum.hasMoreElements()) {
					groupList.addElement((JPDBGroupProperty)groupEnum.nextElement());
				}
			}
		} catch (IOException ex) {
			iretCode = -1006;
			messageName = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} catch (Exception e) {
			iretCode = -1000;
			messageName = e.toString();
		} finally {
			if (Math.abs(iretCode) < 1100 && Math.abs(iretCode) > 0)
				throw new JtsException(iretCode, messageName);
		}
	}

	/**
	 * On code 0, the caller's Vector is replaced with JPDBUserProperty entries. The number of
	 * entries is taken from NoOfUsers in the reply.
	 */
	public void NGOGetUsersOfGroup(String sessionName, int sessionId,
								   short i_GroupIndex, JPDBInteger retCode,
								   Vector userEnumeration) throws JtsException {
		String functionName = new String("NGOGetUsersOfGroup");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer inputToNgo = new StringBuffer();	

		inputToNgo.append(xmlFile.CreateInputFile(functionName));
		int iretCode = 0;
		String messageName = new String();
		try {	
			inputToNgo.append(xmlFile.WriteConnectInfo(sessionName, sessionId));
			inputToNgo.append(xmlFile.WriteValueOf("GroupIndex", String.valueOf(i_GroupIndex)));
			inputToNgo.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(inputToNgo.toString());

			InputOutputStream ioStream = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			ioStream.writeObject(inputToNgo.toString());
			ioStream.flush();

			String xmlOutput = ioStream.readObject();
			
			XMLParser parser = new XMLParser(xmlOutput);
			iretCode = parser.getErrorCode();
			messageName = parser.getErrorMessage();
			if(iretCode != 0 && Math.abs(iretCode) < 50000)
				return;
			retCode.copy(new JPDBInteger(parser.getErrorCode(), messageName));
			
			if(retCode.value == 0) {
				JPDBShort jpdbNoOfUsers = new JPDBShort();
				jpdbNoOfUsers.copy(JPDBShort.parseShort(parser.getValueOf("NoOfUsers")));
				Enumeration userList =
					parser.getUserList(jpdbNoOfUsers.value).elements();
				userEnumeration.removeAllElements();
				while(userList.hasMoreElements()) {
					userEnumeration.addElement((JPDBUserProperty)userList.nextElement());
				}
			}
		} catch (IOException ex) {
			iretCode = -1006;
			messageName = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} catch (Exception e) {
			iretCode = -1000;
			messageName = e.toString();
		} finally {
			if (Math.abs(iretCode) < 1100 && Math.abs(iretCode) > 0)
				throw new JtsException(iretCode, messageName);
		}
	}

	/**
	 * On code 0, userProperty is overwritten with the user record returned by the server.
	 */
	public void NGOAddUser(String sessionName, int sessionId, JPDBInteger retCode, 
						   JPDBUserProperty userProperty) throws JtsException {
		String functionName = new String("NGOAddUser");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer inputToNgo = new StringBuffer();	

		inputToNgo.append(xmlFile.CreateInputFile(functionName));
		int iretCode = 0;
		String messageName = new String();
		try {	
			inputToNgo.append(xmlFile.WriteConnectInfo(sessionName, sessionId));
			inputToNgo.append(xmlFile.WriteUserProperty(userProperty));
			inputToNgo.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(inputToNgo.toString());
			InputOutputStream ioStream = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			ioStream.writeObject(inputToNgo.toString());
			ioStream.flush();

			String xmlOutput = ioStream.readObject();

			XMLParser parser = new XMLParser(xmlOutput);
			iretCode = parser.getErrorCode();
			messageName = parser.getErrorMessage();
			if(iretCode != 0 && Math.abs(iretCode) < 50000)
				return;

			retCode.copy(new JPDBInteger(parser.getErrorCode(), messageName));
			if(retCode.value == 0)
				userProperty.copy(parser.getUserProperty());
		} catch (IOException ex) {
			iretCode = -1006;
			messageName = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} catch (Exception e) {
			iretCode = -1000;
			messageName = e.toString();
		} finally {
			if (Math.abs(iretCode) < 1100 && Math.abs(iretCode) > 0)
				throw new JtsException(iretCode, messageName);
		}
	}

}
