/*
 * Runs one document-cabinet session from start to finish through a single shared Jts client. It
 * connects, logs into a cabinet, and builds up users, folders, documents and their metadata, then
 * searches, posts messages and reads the audit log before disconnecting. Each call fills holder
 * objects passed to it, and later steps read indexes from those objects, so the steps depend on
 * running in this order. Several steps repeat an add or pass an unknown index and then print the
 * status that results.
 */
package examples;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import Jdts.Client.Jts;
import Jdts.DataObject.*;

/**
 * Example: the caller's part of the cabinet jobs of Jdts.Client.Jts, against a document server
 * (the stand-in: java docserver.DocServer 3333). Arguments: host port [cabinet user password].
 */
public class JtsExample {

	/**
	 * One client object serves every call, so the connection opened in main carries through to the
	 * final close.
	 */
	static Jts jts = new Jts();
	/**
	 * The cabinet name and the session id are set once in main and passed to every cabinet call
	 * after login.
	 */
	static String cab;
	static int id;
	/**
	 * Formatted once at startup with the pattern year-month-day hours:minutes:seconds, so every
	 * call that takes a time receives the same string.
	 */
	static final String NOW = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

	static void show(String what, JPDBInteger status) {
		// Prints "ok" when the status value is 0; otherwise it prints the value followed by the
		// message. Because one holder is reused, this reports only the most recent call that wrote
		// to it.
		System.out.println(what + ": " + (status.value == 0 ? "ok" : status.value + " " + status.message));
	}

	public static void main(String[] args) throws Exception {
		// Missing arguments fall back to defaults from left to right. With two arguments, for
		// example, the host and port are used as given and the cabinet, user and password take
		// their defaults.
		String host = args.length > 0 ? args[0] : "127.0.0.1";
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 3333;
		cab = args.length > 2 ? args[2] : "demo";
		String user = args.length > 3 ? args[3] : "supervisor", password = args.length > 4 ? args[4] : "supervisor";
		JPDBInteger st = new JPDBInteger(), uid = new JPDBInteger();
		JPDBShort got = new JPDBShort(), total = new JPDBShort();

		// 1. connect and disconnect
		jts.NGOConnectToServer(host, port, 30);
		jts.setTimeOut(30);
		JPDBCabinetProperty cabinet = new JPDBCabinetProperty();
		Vector roots = new Vector();
		// The first login uses the password with "not-" in front of it. The same st, uid, cabinet
		// and roots objects then go to the real login, which overwrites them.
		jts.NGOConnectCabinet(cab, user, "not-" + password, NOW, 'N', (short) 0, 'U', st, uid, new Vector(), cabinet, roots);
		show("connect with a wrong password", st);
		jts.NGOConnectCabinet(cab, user, password, NOW, 'N', (short) 0, 'U', st, uid, new Vector(), cabinet, roots);
		// The session id comes from the second login, and every later call uses it.
		id = uid.value;
		show("connect cabinet " + cabinet.m_strCabinetName + " as " + user + ", session " + id + ", connected " + jts.getConnectionStatus(), st);
		// Without a successful login there is no session or root folder, so the program closes the
		// connection and stops.
		if (st.value != 0) {
			jts.NGOCloseConnection();
			return;
		}
		// Assumes the login returned at least one root folder; with an empty roots vector this
		// line throws.
		int root = ((JPDBFolderProperty) roots.get(0)).m_nFolderIndex;

		// 2. users, groups and membership
		short[] users = new short[2];
		String[] names = {"alice", "bert"};
		for (int k = 0; k < 2; k++) {
			JPDBUserProperty u = new JPDBUserProperty();
			u.m_strUserName = names[k];
			u.m_strPassword = names[k] + "-pw";
			jts.NGOAddUser(cab, id, st, u);
			// The user index is read from the property object after the add, and the group
			// membership below relies on it.
			users[k] = u.m_nUserIndex;
			show("add user " + u.m_strUserName + " (" + u.m_nUserIndex + ")", st);
		}
		JPDBUserProperty twice = new JPDBUserProperty();
		twice.m_strUserName = "alice";
		jts.NGOAddUser(cab, id, st, twice);
		show("add user alice again", st);
		JPDBGroupProperty group = new JPDBGroupProperty();
		group.m_strGroupName = "accounts";
		jts.NGOAddGroup(cab, id, st, group);
		// The status of each membership add is overwritten; only the list call at 105 gets
		// printed.
		for (short u : users) {
			jts.NGOAddMemberToGroup(cab, id, group.m_nGroupIndex, u, st);
		}
		Vector members = new Vector();
		jts.NGOGetUsersOfGroup(cab, id, group.m_nGroupIndex, st, members);
		show("group accounts has " + members.size() + " members", st);

		// 4. folders
		int[] folders = new int[2];
		for (int k = 0; k < 2; k++) {
			JPDBFolderProperty f = new JPDBFolderProperty();
			f.m_strFolderName = k == 0 ? "Invoices" : "Contracts";
			f.m_nParentFolderIndex = root;
			jts.NGOAddFolder(cab, id, f, st);
			folders[k] = f.m_nFolderIndex;
			show("add folder " + f.m_strFolderName + " (" + f.m_nFolderIndex + ")", st);
		}
		JPDBFolderProperty same = new JPDBFolderProperty();
		same.m_strFolderName = "Invoices";
		same.m_nParentFolderIndex = root;
		jts.NGOAddFolder(cab, id, same, st);
		show("add folder Invoices again", st);
		JPDBFolderProperty moved = new JPDBFolderProperty();
		// moved receives the output of both the move and the copy, so the folder index printed is
		// what the copy leaves there. Only the copy's status reaches show.
		jts.NGOMoveFolder(cab, id, NOW, folders[1], folders[0], st, moved);
		jts.NGOCopyFolder(cab, id, NOW, folders[1], root, st, moved);
		show("move Contracts into Invoices, copy it back to the root as folder " + moved.m_nFolderIndex, st);
		Vector list = new Vector();
		// Asks for at most 10 entries starting at position 0; got and total receive counts that
		// later list calls overwrite.
		jts.NGOGetFolderList(cab, id, NOW, root, (short) 0, (short) 10, got, total, (short) 1, 'N', 'N', 'A', st, list);
		for (Object o : list) {
			System.out.println("  folder " + ((JPDBFolderProperty) o).m_strFolderName + " with " + ((JPDBFolderProperty) o).m_nNoOfSubFolders + " subfolders");
		}

		// 3. rights
		jts.NGOSetRights(cab, id, users[0], 'U', 'F', folders[0], 'A', "1111", st);
		jts.NGOSetRights(cab, id, group.m_nGroupIndex, 'G', 'F', folders[0], 'A', "1000", st);
		Vector acl = new Vector();
		jts.NGOGetRights(cab, id, 'F', folders[0], st, acl);
		for (Object o : acl) {
			System.out.println("  right on Invoices: " + ((JPDBUserGroupACL) o).m_strObjectName + " " + ((JPDBUserGroupACL) o).m_strRights);
		}

		// 5. documents and references
		JPDBDocumentProperty[] docs = new JPDBDocumentProperty[3];
		for (int k = 0; k < 3; k++) {
			docs[k] = new JPDBDocumentProperty();
			docs[k].m_strDocumentName = "invoice-" + (k + 1);
			docs[k].m_strComment = k == 2 ? "overdue reminder" : "paid";
			docs[k].m_nFolderIndex = folders[0];
			// Each document's index is read after its add and identifies it in every later step.
			jts.NGOAddDocument(cab, id, (short) folders[0], st, docs[k]);
			show("add document " + docs[k].m_strDocumentName + " (" + docs[k].m_nDocumentIndex + ")", st);
		}
		Vector refs = new Vector();
		// The document indexes are joined with '#'. With indexes 5 and 6, for example, the string
		// is "5#6". The references are placed in the Contracts folder, which is then listed.
		jts.NGOCreateReferences(cab, id, NOW, docs[0].m_nDocumentIndex + "#" + docs[1].m_nDocumentIndex, 'D', folders[1], new JPDBInteger(), st, refs);
		jts.NGOGetDocumentList(cab, id, NOW, folders[1], (short) 0, (short) 10, got, total, (short) 1, 'N', 'A', st, list);
		show("Contracts lists " + got.value + " documents by reference", st);

		// 6. versions
		jts.NGOCreateDocumentVersion(cab, id, NOW, docs[0].m_nDocumentIndex, new BigDecimal("1.1"), "corrected", st, docs[0]);
		jts.NGOCreateDocumentVersion(cab, id, NOW, docs[0].m_nDocumentIndex, new BigDecimal("2"), "reissued", st, docs[0]);
		jts.NGOCreateDocumentVersion(cab, id, NOW, docs[0].m_nDocumentIndex, new BigDecimal("1.5"), "older", st, docs[0]);
		show("create a version older than the latest", st);
		// Lists up to 10 versions starting from 1.0, reusing the list vector.
		jts.NGOGetVersionList(cab, id, docs[0].m_nDocumentIndex, new BigDecimal("1.0"), (short) 10, got, total, st, list);
		for (Object o : list) {
			System.out.println("  version " + ((JPDBVersionProperty) o).m_bdVersionNo + " " + ((JPDBVersionProperty) o).m_strVersionComment);
		}

		// 7. annotations and annotation groups
		Vector notes = new Vector();
		// Both annotation groups are built on page 1 and sent in one set call. The add at 177 then
		// sends the first group a second time.
		for (String name : new String[] {"approval", "query"}) {
			JPDBAnnotationGroupProperty a = new JPDBAnnotationGroupProperty();
			a.m_nPageNo = 1;
			a.m_strAnnotGroupName = name;
			a.m_strAnnotationBuffer = "stamp:" + name;
			notes.add(a);
		}
		jts.NGOSetAnnotations(cab, id, docs[0].m_nDocumentIndex, st, notes);
		jts.NGOAddAnnotation(cab, id, docs[0].m_nDocumentIndex, st, (JPDBAnnotationGroupProperty) notes.get(0));
		show("add annotation group approval again", st);
		jts.NGOGetAnnotationGroupList(cab, id, docs[0].m_nDocumentIndex, 1, 0, (short) 10, new BigDecimal("2.0"), got, total, st, list);
		for (Object o : list) {
			System.out.println("  annotation group " + ((JPDBAnnotationGroupProperty) o).m_strAnnotGroupName + ": " + ((JPDBAnnotationGroupProperty) o).m_strAnnotationBuffer);
		}

		// 8. attachments
		for (String name : new String[] {"receipt", "delivery-note"}) {
			JPDBAttachment a = new JPDBAttachment();
			a.m_nPageNo = 1;
			a.m_strNotes = name;
			a.m_cObjectType = 'A';
			jts.NGOAddAttachment(cab, id, docs[1].m_nDocumentIndex, st, a);
		}
		// Tries to delete an attachment name that was never added to invoice-2.
		jts.NGODeleteAttachment(cab, id, docs[1].m_nDocumentIndex, 1, "no-such-attachment", st);
		show("delete an attachment that is not there", st);
		jts.NGOGetAttachment(cab, id, docs[1].m_nDocumentIndex, 1, "", new BigDecimal("1.0"), st, list);
		show("invoice-2 has " + list.size() + " attachments", st);

		// 9. data definitions and object data
		JPDBDataDefProperty dd = new JPDBDataDefProperty();
		dd.m_strDataDefName = "Invoice data";
		jts.NGOAddDataDefinition(cab, id, st, dd);
		Vector fields = new Vector();
		for (String name : new String[] {"Customer", "Total"}) {
			JPDBDataDefFieldProperty f = new JPDBDataDefFieldProperty();
			f.m_strIndexName = name;
			f.m_cIndexType = 'S';
			f.m_nIndexLength = 30;
			fields.add(f);
		}
		jts.NGOAddFieldToDataDefinition(cab, id, dd.m_nDataDefIndex, fields, st, dd);
		Vector data = new Vector();
		// The field ids are taken from the definition's field list after the add at 209; this
		// needs both fields to be present there.
		data.add(new JPDBIdValues(((JPDBDataDefFieldProperty) dd.m_vFieldList.get(0)).m_nIndexId, "Acme"));
		data.add(new JPDBIdValues(((JPDBDataDefFieldProperty) dd.m_vFieldList.get(1)).m_nIndexId, "250.00"));
		jts.NGOAddData(cab, id, 'D', docs[0].m_nDocumentIndex, dd.m_nDataDefIndex, data, st);
		// Sends the same values again, this time with data definition index 9999.
		jts.NGOAddData(cab, id, 'D', docs[0].m_nDocumentIndex, 9999, data, st);
		show("add data with an unknown data definition", st);
		jts.NGOGetDocumentProperty(cab, id, NOW, docs[0].m_nDocumentIndex, st, 'Y', docs[0]);
		for (Object o : docs[0].m_vDocumentData) {
			System.out.println("  " + docs[0].m_strDataDefName + " field " + ((JPDBIdValues) o).Value.replace('\u00ff', '|'));
		}

		// 10. global indexes
		JPDBInteger gid = new JPDBInteger();
		Vector gvalues = new Vector();
		for (String name : new String[] {"Region", "Year"}) {
			JPDBGlobalIndexProperty g = new JPDBGlobalIndexProperty();
			g.m_strIndexName = name;
			g.m_cIndexType = 'S';
			g.m_nIndexLength = 10;
			// gid is reused across the loop, but its value is read right after each add, so each
			// value is paired with the id of its own index: Region with "north", Year with "2030".
			jts.NGOAddGlobalIndex(cab, id, gid, g, st);
			gvalues.add(new JPDBIdValues(gid.value, name.equals("Region") ? "north" : "2030"));
		}
		jts.NGOAddGlobalIndexToDocument(cab, id, docs[2].m_nDocumentIndex, gvalues, st);
		jts.NGOGetGlobalIndexFromDocument(cab, id, docs[2].m_nDocumentIndex, st, list);
		for (Object o : list) {
			System.out.println("  invoice-3 " + ((JPDBGlobalIndexProperty) o).m_strIndexName + " = " + ((JPDBGlobalIndexProperty) o).m_strIndexValue);
		}

		// 11. keywords and aliases
		Vector keywords = new Vector();
		jts.NGOAddKeywords(cab, id, (short) 1, "urgent\u00ffexport", 'Y', st, keywords);
		jts.NGOAddKeywords(cab, id, (short) 1, "urgent", 'Y', st, new Vector());
		show("add keyword urgent again", st);
		jts.NGODefineAliasForKeywords(cab, id, (short) 1, "urgent", "rush\u00ffasap", st);
		jts.NGOAddKeywordsToDoc(cab, id, docs[2].m_nDocumentIndex, (short) 1, "urgent\u00ffexport", st);
		jts.NGOGetAliasList(cab, id, (short) 1, "urgent", (short) 0, (short) 10, got, total, st, list);
		// Assumes the alias list came back with at least one entry.
		System.out.println("  aliases of urgent: " + ((JPDBKeywordProperty) list.get(0)).m_vAliases);

		// 12. search
		JPDBSearchProperty s = new JPDBSearchProperty();
		s.m_strName = "invoice-*";
		// The folder index is turned into a string by concatenation.
		s.m_strFolderIdList = "" + folders[0];
		jts.NGOSearchDocument(cab, id, 'A', (short) folders[0], null, null, null, null, s, 'N', (short) 0, (short) 10, got, total, st, list);
		show("documents named invoice-*: " + got.value, st);
		// Reuses the search object with the name reset, so the second search is set up by its
		// keyword list.
		s.m_strName = "";
		s.m_strKeywordList = "rush";
		jts.NGOSearchDocument(cab, id, 'A', (short) folders[0], null, null, null, null, s, 'N', (short) 0, (short) 10, got, total, st, list);
		show("documents with keyword rush (an alias of urgent): " + got.value, st);
		jts.NGOSearchText(cab, id, "overdue", folders[0], 'N', got, total, st, list);
		show("documents whose text has overdue: " + got.value, st);
		// A fresh search object, so the folder and keyword settings from the earlier searches do
		// not carry over into the folder search.
		s = new JPDBSearchProperty();
		s.m_strName = "Contract?";
		jts.NGOSearchFolder(cab, id, 'N', 'A', (short) 0, (short) 10, got, total, s, st, list);
		show("folders named Contract?: " + got.value, st);

		// 13. services, applications and forms
		jts.NGORegisterServices(cab, id, new JPDBServiceProperty((short) 0, "FTS", "fts-host", "ftsdb", "full text"), st);
		jts.NGORegisterServices(cab, id, new JPDBServiceProperty((short) 0, "OCR", "ocr-host", "ocrdb", "recognition"), st);
		JPDBApplicationProperty app = new JPDBApplicationProperty();
		app.m_strCreatedByAppName = "Scanner";
		app.m_strApplicationIcon = "";
		jts.NGOAddApplicationInfo(cab, id, app, st);
		for (String name : new String[] {"Invoice entry", "Invoice review"}) {
			JPDBForm f = new JPDBForm();
			f.m_strFormName = name;
			f.m_cFormType = 'N';
			f.m_nDataDefIndex = dd.m_nDataDefIndex;
			f.m_strFormBuffer = "Sub Form_Load()";
			jts.NGORegisterForm(cab, id, st, f);
		}
		// The count holder is discarded; the number printed is the size of the list.
		jts.NGOGetServices(cab, id, new JPDBShort(), st, list);
		show(list.size() + " services", st);
		jts.NGOGetFormList(cab, id, dd.m_nDataDefIndex, (short) 0, (short) 10, got, total, st, list);
		show(got.value + " forms on " + dd.m_strDataDefName, st);
		// Asks for form index 9999, which none of the registrations above produced.
		jts.NGOGetForm(cab, id, NOW, 9999, st, new JPDBForm());
		show("get an unknown form", st);

		// 15. messages, alarms and reminders
		JPDBMessage m = new JPDBMessage();
		m.m_strSubject = "invoices are in";
		// The recipients are joined with '#', the same separator used for the references at 153.
		jts.NGOPostMessage(cab, id, NOW, m, "alice#bert", 0, 0, 0, st);
		show("message to alice and bert", st);
		Vector alarms = new Vector();
		// One alarm per added user, on invoice-2. The comment change at 302 is the change whose
		// alarms are then fetched into the same vector.
		for (short u : users) {
			JPDBAlarm a = new JPDBAlarm();
			a.m_cObjectType = 'D';
			a.m_nObjectId = docs[1].m_nDocumentIndex;
			a.m_nUserIndex = u;
			alarms.add(a);
		}
		jts.NGOSetAlarms(cab, id, st, alarms);
		docs[1].m_strComment = "disputed";
		jts.NGOChangeDocumentProperty(cab, id, (short) folders[0], st, docs[1]);
		jts.NGOGetAlarmsForMail(cab, id, docs[1].m_nDocumentIndex, 'D', 0, st, alarms);
		show(alarms.size() + " alarms raised by the change of invoice-2", st);
		Vector reminders = new Vector(), indexes = new Vector();
		// The two reminders differ only in their time: one is before NOW and one is after it.
		for (String when : new String[] {"2000-01-01 09:00:00", "2999-01-01 09:00:00"}) {
			reminders.add(new JPDBReminder((short) 1, docs[2].m_nDocumentIndex, 0, "chase payment", when, "", (short) 1, "", 'N', 0, 0, "", "", 'M'));
		}
		// indexes receives output from the set call, and reminders is reused as the output of the
		// pending query. The printed line compares the two sizes.
		jts.NGOSetReminder(cab, id, st, reminders, indexes);
		jts.NGOGetPendingReminders(cab, id, NOW, 0, 'A', (short) 10, got, total, st, reminders);
		show(reminders.size() + " of " + indexes.size() + " reminders due now", st);

		// 14. audit log
		JPDBInteger entries = new JPDBInteger();
		// Fetches the log entries for invoice-2's index; the entry count goes into entries.
		jts.NGOFetchLog(cab, id, "", "", 'U', "" + docs[1].m_nDocumentIndex, 'D', entries, st, list);
		for (Object o : list) {
			JPDBAuditLog a = (JPDBAuditLog) o;
			System.out.println("  log " + a.m_nActionLogId + ": action " + a.m_nActionId + " on " + a.m_strObjectName + " by " + a.m_strUserName);
		}

		// 1. disconnect
		jts.NGODisconnectCabinet(cab, id, st);
		show("disconnect cabinet", st);
		// Uses the session id after disconnecting from the cabinet, then closes the server
		// connection.
		jts.NGOGetCabinetProperty(cab, id, st, cabinet);
		show("a call after disconnecting", st);
		jts.NGOCloseConnection();
	}
}
