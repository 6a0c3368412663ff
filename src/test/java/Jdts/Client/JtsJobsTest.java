/*
 * Runs one Jts session against a single DocServer shared by every test, started and logged into as
 * supervisor once. Because state carries over between tests, each test uses folder, user and
 * document names of its own, since a repeated name under the same parent is refused with -50005.
 * The helpers turn the holder-and-status style of Jts into return values: login, folder and user
 * return the new id on success or the status code on failure, while doc asserts success. Errors
 * are read from the status holder, except in the timeout test, which expects a thrown
 * JtsException.
 */
package Jdts.Client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Vector;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import Jdts.DataObject.*;
import Jdts.excp.JtsException;
import docserver.DocServer;

/** Each job of Jts, through its own calls, against the document-server stand-in on loopback. */
class JtsJobsTest {

	/**
	 * NOW is the fixed current time passed to calls that take one; a reminder set before it counts
	 * as pending.
	 */
	static final String CAB = "demo", NOW = "2030-01-01 10:00:00";
	static DocServer server;
	static Jts jts;
	/**
	 * Session id of the supervisor login, used by every test.
	 */
	static int id;

	@BeforeAll
	static void start() throws Exception {
		server = new DocServer();
		server.start(0);
		jts = new Jts();
		jts.NGOConnectToServer("127.0.0.1", server.getPort(), 10);
		id = login(jts, "supervisor", "supervisor");
	}

	@AfterAll
	static void stop() throws Exception {
		jts.NGOCloseConnection();
		server.stop();
	}

	static int login(Jts j, String user, String password) throws JtsException {
		JPDBInteger st = new JPDBInteger(), uid = new JPDBInteger();
		// Status 0 means success, and the session id then comes back through uid.
		j.NGOConnectCabinet(CAB, user, password, NOW, 'N', (short) 0, 'U', st, uid, new Vector(), new JPDBCabinetProperty(), new Vector());
		// A failed login returns the negative status, so callers can compare the result against
		// codes such as -50003.
		return st.value == 0 ? uid.value : st.value;
	}

	static JPDBInteger ok() {
		// Starts at -1, so a call that never writes the status cannot pass a check for 0.
		return new JPDBInteger(-1);
	}

	static int folder(String name, int parent) throws JtsException {
		JPDBFolderProperty f = new JPDBFolderProperty();
		f.m_strFolderName = name;
		f.m_nParentFolderIndex = parent;
		JPDBInteger st = ok();
		jts.NGOAddFolder(CAB, id, f, st);
		// On success the new index comes back in the property object passed in.
		return st.value == 0 ? f.m_nFolderIndex : st.value;
	}

	static JPDBDocumentProperty doc(String name, int folder) throws JtsException {
		JPDBDocumentProperty d = new JPDBDocumentProperty();
		d.m_strDocumentName = name;
		d.m_nFolderIndex = folder;
		d.m_strComment = "about " + name;
		JPDBInteger st = ok();
		jts.NGOAddDocument(CAB, id, (short) folder, st, d);
		// st.message is shown when the add fails.
		assertEquals(0, st.value, st.message);
		return d;
	}

	static int user(String name) throws JtsException {
		JPDBUserProperty u = new JPDBUserProperty();
		u.m_strUserName = name;
		u.m_strPassword = name + "pw";
		JPDBInteger st = ok();
		jts.NGOAddUser(CAB, id, st, u);
		// Follows the same convention: the new id on success, the status code on failure.
		return st.value == 0 ? u.m_nUserIndex : st.value;
	}

	@Test
	void connectAndDisconnect() throws Exception {
		assertTrue(jts.getConnectionStatus());
		// A wrong password gives -50003 and leaves the existing session as it was.
		assertEquals(-50003, login(jts, "supervisor", "wrong"));
		Jts other = client();
		int second = login(other, "supervisor", "supervisor");
		other.NGOCloseConnection();
		JPDBInteger st = ok();
		JPDBCabinetProperty cab = new JPDBCabinetProperty();
		jts.NGOGetCabinetProperty(CAB, second, st, cab); // the session outlives its socket
		assertEquals("demo", cab.m_strCabinetName);
		// Disconnecting ends the session; later calls with its id get -50002.
		jts.NGODisconnectCabinet(CAB, second, st);
		jts.NGOGetCabinetProperty(CAB, second, st, cab);
		assertEquals(-50002, st.value);
	}

	@Test
	void aServerThatDoesNotAnswerTimesOut() throws Exception {
		// Backlog 1 on loopback: the system queues the connect, but nothing ever reads or answers
		// the request.
		try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			Jts j = new Jts();
			j.NGOConnectToServer("127.0.0.1", silent.getLocalPort(), 10);
			// With this timeout the request fails with -1006, and the client then reports itself
			// disconnected.
			j.setTimeOut(1);
			JtsException e = assertThrows(JtsException.class, () -> j.NGOIsAdmin(CAB, id, new JPDBChar(' '), ok()));
			assertEquals(-1006, e.getErrorCode());
			assertFalse(j.getConnectionStatus());
		}
	}

	@Test
	void usersGroupsAndMembership() throws Exception {
		short ann = (short) user("ann"), bob = (short) user("bob");
		// A duplicate user name gives -50005.
		assertEquals(-50005, user("ann"));
		JPDBGroupProperty g = new JPDBGroupProperty();
		g.m_strGroupName = "clerks";
		JPDBInteger st = ok();
		jts.NGOAddGroup(CAB, id, st, g);
		jts.NGOAddMemberToGroup(CAB, id, g.m_nGroupIndex, ann, st);
		jts.NGOAddMemberToGroup(CAB, id, g.m_nGroupIndex, bob, st);
		// ann is removed again, so bob is the group's only member.
		jts.NGODeleteMemberFromGroup(CAB, id, g.m_nGroupIndex, ann, st);
		Vector users = new Vector(), groups = new Vector();
		jts.NGOGetUsersOfGroup(CAB, id, g.m_nGroupIndex, st, users);
		jts.NGOGetGroupsOfUser(CAB, id, bob, st, groups);
		assertEquals("bob", ((JPDBUserProperty) users.get(0)).m_strUserName);
		assertEquals(1, users.size());
		// bob belongs to two groups in all, clerks among them.
		assertEquals(2, groups.size());
		// New users log in with the password set by user(): the name plus "pw".
		assertTrue(login(client(), "bob", "bobpw") > 0);
	}

	/** A second client on the same stand-in. */
	static Jts client() throws JtsException {
		// A separate socket to the same server; a session id from a login on any client works on
		// the others, as connectAndDisconnect shows.
		Jts other = new Jts();
		other.NGOConnectToServer("127.0.0.1", server.getPort(), 10);
		return other;
	}

	@Test
	void rights() throws Exception {
		int f = folder("Ledger", 1);
		short u = (short) user("carl");
		JPDBInteger st = ok();
		// carl gets a user entry with rights "1100" on folder f, and group 1 gets "1000"; the list
		// returns the user entry first and the group second.
		jts.NGOSetRights(CAB, id, u, 'U', 'F', f, 'A', "1100", st);
		jts.NGOSetRights(CAB, id, (short) 1, 'G', 'F', f, 'A', "1000", st);
		Vector acl = new Vector();
		jts.NGOGetRights(CAB, id, 'F', f, st, acl);
		assertEquals(2, acl.size());
		assertEquals("carl", ((JPDBUserGroupACL) acl.get(0)).m_strObjectName);
		assertEquals("1000", ((JPDBUserGroupACL) acl.get(1)).m_strRights);
		Jts carl = client();
		JPDBFolderProperty seen = new JPDBFolderProperty();
		// carl sees the rights of his own user entry, "1100", rather than the group's.
		carl.NGOGetFolderProperty(CAB, login(carl, "carl", "carlpw"), NOW, f, 'N', seen, st);
		assertEquals("1100", seen.m_strLoginUserRights);
		// Rights on folder 9999, which does not exist, give -50004.
		jts.NGOSetRights(CAB, id, u, 'U', 'F', 9999, 'A', "1", st);
		assertEquals(-50004, st.value);
	}

	@Test
	void folders() throws Exception {
		int a = folder("A", 1), b = folder("B", 1);
		assertEquals(-50005, folder("A", 1));
		JPDBInteger st = ok();
		JPDBFolderProperty f = new JPDBFolderProperty();
		// B moves into A.
		jts.NGOMoveFolder(CAB, id, NOW, b, a, st, f);
		jts.NGOCopyFolder(CAB, id, NOW, a, 1, st, f);
		assertEquals(-50005, st.value); // "A" is already in the root
		jts.NGOGetFolderProperty(CAB, id, NOW, a, 'N', f, st);
		f.m_strFolderName = "A2";
		jts.NGOChangeFolderProperty(CAB, id, f, st);
		// The copy into the new folder C keeps the name A2 and is returned in f; copying takes
		// subfolders along, as the list below shows.
		jts.NGOCopyFolder(CAB, id, NOW, a, folder("C", 1), st, f);
		assertEquals("A2", f.m_strFolderName);
		Vector list = new Vector();
		JPDBShort got = new JPDBShort(), total = new JPDBShort();
		// Lists the children of the copy, whose first entry is the copied B.
		jts.NGOGetFolderList(CAB, id, NOW, f.m_nFolderIndex, (short) 0, (short) 10, got, total, (short) 1, 'N', 'N', 'A', st, list);
		assertEquals("B", ((JPDBFolderProperty) list.get(0)).m_strFolderName);
		Vector ancestors = new Vector();
		jts.NGOGetAncestorList(CAB, id, ((JPDBFolderProperty) list.get(0)).m_nFolderIndex, st, ancestors);
		assertEquals(3, ancestors.size()); // Root, C, A2
		// Deleting A takes the moved B with it, so B's index then gives -50004.
		jts.NGODeleteFolder(CAB, id, a, new JPDBChar('O'), st, new Vector());
		jts.NGOGetFolderProperty(CAB, id, NOW, b, 'N', f, st);
		assertEquals(-50004, st.value);
	}

	@Test
	void documentsAndReferences() throws Exception {
		int src = folder("Docs", 1), dst = folder("Refs", 1);
		JPDBDocumentProperty one = doc("one", src), two = doc("two", src);
		JPDBInteger st = ok(), n = new JPDBInteger();
		JPDBDocumentProperty copy = new JPDBDocumentProperty();
		// A copy of two goes into Refs, and one is added there as a reference, so Refs holds two
		// entries.
		jts.NGOCopyDocument(CAB, id, NOW, two.m_nDocumentIndex, dst, "0#0", st, copy);
		Vector refs = new Vector(), docs = new Vector();
		jts.NGOCreateReferences(CAB, id, NOW, one.m_nDocumentIndex + "", 'D', dst, n, st, refs);
		JPDBShort got = new JPDBShort(), total = new JPDBShort();
		jts.NGOGetDocumentList(CAB, id, NOW, dst, (short) 0, (short) 10, got, total, (short) 1, 'N', 'A', st, docs);
		assertEquals(2, got.value);
		// The first listed entry is the reference, flagged 'R'.
		assertEquals('R', ((JPDBDocumentProperty) docs.get(0)).m_cReferenceFlag);
		// Deleting the original one also removes its reference, leaving only the copy of two.
		jts.NGODeleteDocument(CAB, id, one.m_nDocumentIndex, new JPDBChar('O'), new JPDBString(), st);
		jts.NGOGetDocumentList(CAB, id, NOW, dst, (short) 0, (short) 10, got, total, (short) 1, 'N', 'A', st, docs);
		assertEquals("two", ((JPDBDocumentProperty) docs.get(0)).m_strDocumentName);
		assertEquals(1, got.value);
	}

	@Test
	void versions() throws Exception {
		JPDBDocumentProperty d = doc("versioned", folder("V", 1));
		JPDBInteger st = ok();
		// Creates version 1.5 with comment "second"; the modify call then sets comment "first" on
		// version 1.0.
		jts.NGOCreateDocumentVersion(CAB, id, NOW, d.m_nDocumentIndex, new BigDecimal("1.5"), "second", st, d);
		jts.NGOModifyDocumentVersion(CAB, id, d.m_nDocumentIndex, new BigDecimal("1.0"), "first", st);
		Vector list = new Vector();
		JPDBShort got = new JPDBShort(), total = new JPDBShort();
		// Listing from 1.0 returns both versions, 1.0 first.
		jts.NGOGetVersionList(CAB, id, d.m_nDocumentIndex, new BigDecimal("1.0"), (short) 10, got, total, st, list);
		assertEquals(2, got.value);
		assertEquals("first", ((JPDBVersionProperty) list.get(0)).m_strVersionComment);
		assertEquals(0, new BigDecimal("1.5").compareTo(((JPDBVersionProperty) list.get(1)).m_bdVersionNo));
		// After version 12, d reports 12.0 as its version; a lower number, 1.2, is then refused
		// with -50006.
		jts.NGOCreateDocumentVersion(CAB, id, NOW, d.m_nDocumentIndex, new BigDecimal("12"), "third", st, d);
		assertEquals(12.0f, d.m_fDocumentVersionNo);
		jts.NGOCreateDocumentVersion(CAB, id, NOW, d.m_nDocumentIndex, new BigDecimal("1.2"), "older", st, d);
		assertEquals(-50006, st.value);
	}

	@Test
	void annotationsAndGroups() throws Exception {
		JPDBDocumentProperty d = doc("noted", folder("N", 1));
		Vector groups = new Vector();
		for (String name : new String[] {"red", "blue", "green"}) {
			JPDBAnnotationGroupProperty a = new JPDBAnnotationGroupProperty();
			a.m_nPageNo = 1;
			a.m_strAnnotGroupName = name;
			a.m_strAnnotationBuffer = "mark " + name;
			a.m_cAccessType = 'S';
			groups.add(a);
		}
		JPDBInteger st = ok();
		// The three groups are stored in order; adding "red" again gives -50005.
		jts.NGOSetAnnotations(CAB, id, d.m_nDocumentIndex, st, groups);
		jts.NGOAddAnnotation(CAB, id, d.m_nDocumentIndex, st, (JPDBAnnotationGroupProperty) groups.get(0));
		assertEquals(-50005, st.value);
		Vector list = new Vector();
		JPDBShort got = new JPDBShort(), total = new JPDBShort();
		// Page 1 lists the groups in the order they were set.
		jts.NGOGetAnnotationGroupList(CAB, id, d.m_nDocumentIndex, 1, 0, (short) 10, new BigDecimal("1.0"), got, total, st, list);
		assertEquals(3, list.size());
		assertEquals("mark blue", ((JPDBAnnotationGroupProperty) list.get(1)).m_strAnnotationBuffer);
		assertEquals('S', ((JPDBAnnotationGroupProperty) list.get(2)).m_cAccessType);
	}

	@Test
	void attachments() throws Exception {
		JPDBDocumentProperty d = doc("attached", folder("At", 1));
		JPDBInteger st = ok();
		for (String name : new String[] {"memo", "photo"}) {
			JPDBAttachment a = new JPDBAttachment();
			a.m_nPageNo = 1;
			a.m_strNotes = name;
			a.m_cObjectType = 'A';
			// Two attachments on page 1, told apart by their notes.
			jts.NGOAddAttachment(CAB, id, d.m_nDocumentIndex, st, a);
		}
		// Deletion finds the attachment by page and notes; deleting "memo" a second time gives
		// -50004.
		jts.NGODeleteAttachment(CAB, id, d.m_nDocumentIndex, 1, "memo", st);
		Vector list = new Vector();
		jts.NGOGetAttachment(CAB, id, d.m_nDocumentIndex, 1, "", new BigDecimal("1.0"), st, list);
		assertEquals(1, list.size());
		assertEquals("photo", ((JPDBAttachment) list.get(0)).m_strNotes);
		jts.NGODeleteAttachment(CAB, id, d.m_nDocumentIndex, 1, "memo", st);
		assertEquals(-50004, st.value);
	}

	@Test
	void dataDefinitionsAndData() throws Exception {
		JPDBDataDefProperty dd = new JPDBDataDefProperty();
		dd.m_strDataDefName = "Invoice";
		JPDBInteger st = ok();
		jts.NGOAddDataDefinition(CAB, id, st, dd);
		Vector fields = new Vector();
		for (String name : new String[] {"Number", "Amount"}) {
			JPDBDataDefFieldProperty f = new JPDBDataDefFieldProperty();
			f.m_strIndexName = name;
			f.m_cIndexType = 'S';
			f.m_nIndexLength = 20;
			fields.add(f);
		}
		// The field ids the server assigns come back in dd.m_vFieldList, and the values below are
		// addressed by them.
		jts.NGOAddFieldToDataDefinition(CAB, id, dd.m_nDataDefIndex, fields, st, dd);
		assertEquals(2, dd.m_vFieldList.size());
		JPDBDocumentProperty d = doc("inv-7", folder("Inv", 1));
		Vector values = new Vector();
		values.add(new JPDBIdValues(((JPDBDataDefFieldProperty) dd.m_vFieldList.get(0)).m_nIndexId, "INV-7"));
		values.add(new JPDBIdValues(((JPDBDataDefFieldProperty) dd.m_vFieldList.get(1)).m_nIndexId, "120"));
		jts.NGOAddData(CAB, id, 'D', d.m_nDocumentIndex, dd.m_nDataDefIndex, values, st);
		// 'Y' asks for the document's data as well, which fills in the data definition's name and
		// values.
		jts.NGOGetDocumentProperty(CAB, id, NOW, d.m_nDocumentIndex, st, 'Y', d);
		assertEquals("Invoice", d.m_strDataDefName);
		assertEquals(2, d.m_vDocumentData.size());
		// Only containment is checked for the stored value.
		assertTrue(((JPDBIdValues) d.m_vDocumentData.get(1)).Value.contains("120"));
		// An unknown definition, 999, gives -50004, and adding the definition named "Invoice"
		// again gives -50005.
		jts.NGOAddData(CAB, id, 'D', d.m_nDocumentIndex, 999, values, st);
		assertEquals(-50004, st.value);
		jts.NGOAddDataDefinition(CAB, id, st, dd);
		assertEquals(-50005, st.value);
	}

	@Test
	void globalIndexes() throws Exception {
		JPDBInteger st = ok(), gid = new JPDBInteger();
		int[] ids = new int[2];
		for (int k = 0; k < 2; k++) {
			JPDBGlobalIndexProperty g = new JPDBGlobalIndexProperty();
			g.m_strIndexName = "Region" + k;
			g.m_cIndexType = 'S';
			g.m_nIndexLength = 10;
			// Each new index id comes back through gid.
			jts.NGOAddGlobalIndex(CAB, id, gid, g, st);
			ids[k] = gid.value;
		}
		JPDBDocumentProperty d = doc("indexed", folder("GI", 1));
		Vector values = new Vector();
		values.add(new JPDBIdValues(ids[0], "north"));
		values.add(new JPDBIdValues(ids[1], "east"));
		jts.NGOAddGlobalIndexToDocument(CAB, id, d.m_nDocumentIndex, values, st);
		// Changes Region1's value from "east" to "west"; the next call removes Region0's "north",
		// leaving one value.
		jts.NGOModifyGlobalIndexToDocument(CAB, id, d.m_nDocumentIndex, "" + ids[1], "west", "east", st);
		jts.NGODeleteGlobalIndexFromDocument(CAB, id, d.m_nDocumentIndex, ids[0], "north", st);
		Vector got = new Vector();
		jts.NGOGetGlobalIndexFromDocument(CAB, id, d.m_nDocumentIndex, st, got);
		assertEquals(1, got.size());
		assertEquals("west", ((JPDBGlobalIndexProperty) got.get(0)).m_strIndexValue);
		assertEquals("Region1", ((JPDBGlobalIndexProperty) got.get(0)).m_strIndexName);
		JPDBGlobalIndexProperty again = (JPDBGlobalIndexProperty) got.get(0);
		// This would give Region0 the name Region1, which is already in use, so the change is
		// refused with -50005.
		again.m_nIndexId = ids[0];
		jts.NGOChangeGlobalIndex(CAB, id, st, again);
		assertEquals(-50005, st.value);
	}

	@Test
	void keywordsAndAliases() throws Exception {
		JPDBInteger st = ok();
		Vector added = new Vector();
		jts.NGOAddKeywords(CAB, id, (short) 1, "tax\u00ffaudit\u00ffbudget", 'N', st, added);
		assertEquals(3, added.size());
		Vector toAuthorize = new Vector();
		// The second added keyword, "audit", is authorized.
		toAuthorize.add(added.get(1));
		jts.NGOAuthorizeKeyword(CAB, id, (short) 1, toAuthorize, 'N', st);
		// Aliases use the same separator: "levy" and "duty" for "tax".
		jts.NGODefineAliasForKeywords(CAB, id, (short) 1, "tax", "levy\u00ffduty", st);
		Vector dict = new Vector(), aliases = new Vector();
		JPDBShort got = new JPDBShort(), total = new JPDBShort();
		// With prefix "a" and flag 'Y', only "audit" comes back.
		jts.NGOGetAllKeyWordFromDict(CAB, id, (short) 1, "a", 'Y', (short) 0, (short) 10, got, total, st, dict);
		assertEquals("audit", ((JPDBKeywordProperty) dict.get(0)).m_strKeywordValue);
		assertEquals(1, dict.size());
		jts.NGOGetAliasList(CAB, id, (short) 1, "tax", (short) 0, (short) 10, got, total, st, aliases);
		// The first entry of the alias list for "tax" holds its two aliases.
		assertEquals(2, ((JPDBKeywordProperty) aliases.get(0)).m_vAliases.size());
		// Adding a keyword that already exists gives -50005.
		jts.NGOAddKeywords(CAB, id, (short) 1, "tax", 'N', st, added);
		assertEquals(-50005, st.value);
	}

	@Test
	void search() throws Exception {
		int f = folder("Archive", 1);
		doc("report-2029", f);
		doc("report-2030", f);
		doc("letter", f);
		JPDBInteger st = ok();
		jts.NGOAddKeywords(CAB, id, (short) 1, "yearly", 'Y', st, new Vector());
		// list(f).get(1) is report-2030, as the keyword search below confirms.
		jts.NGOAddKeywordsToDoc(CAB, id, ((JPDBDocumentProperty) list(f).get(1)).m_nDocumentIndex, (short) 1, "yearly", st);
		JPDBSearchProperty s = new JPDBSearchProperty();
		// "*" matches any run of characters, so both reports match and letter does not.
		s.m_strName = "report*";
		s.m_strFolderIdList = "" + f;
		Vector docs = new Vector(), folders = new Vector(), text = new Vector();
		JPDBShort got = new JPDBShort(), total = new JPDBShort();
		jts.NGOSearchDocument(CAB, id, 'A', (short) f, null, null, null, null, s, 'N', (short) 0, (short) 10, got, total, st, docs);
		assertEquals(2, got.value);
		// The name is cleared so the keyword alone selects.
		s.m_strName = "";
		s.m_strKeywordList = "yearly";
		jts.NGOSearchDocument(CAB, id, 'A', (short) f, null, null, null, null, s, 'N', (short) 0, (short) 10, got, total, st, docs);
		assertEquals("report-2030", ((JPDBDocumentProperty) docs.get(0)).m_strDocumentName);
		s = new JPDBSearchProperty();
		// "?" matches a single character.
		s.m_strName = "Arch?ve";
		jts.NGOSearchFolder(CAB, id, 'N', 'A', (short) 0, (short) 10, got, total, s, st, folders);
		assertEquals(f, ((JPDBFolderProperty) folders.get(0)).m_nFolderIndex);
		// The full-text search finds the comment "about letter" that doc() stored.
		jts.NGOSearchText(CAB, id, "about letter", f, 'N', got, total, st, text);
		assertEquals(1, got.value);
	}

	static Vector list(int folder) throws JtsException {
		Vector docs = new Vector();
		// The status is dropped; callers rely only on the list's contents.
		jts.NGOGetDocumentList(CAB, id, NOW, folder, (short) 0, (short) 10, new JPDBShort(), new JPDBShort(), (short) 1, 'N', 'A', ok(), docs);
		return docs;
	}

	@Test
	void servicesApplicationsAndForms() throws Exception {
		JPDBInteger st = ok();
		jts.NGORegisterServices(CAB, id, new JPDBServiceProperty((short) 0, "FTS", "host-a", "db", ""), st);
		jts.NGORegisterServices(CAB, id, new JPDBServiceProperty((short) 0, "OCR", "host-b", "db", ""), st);
		// Registering the same OCR service twice gives -50005, so two services are listed.
		jts.NGORegisterServices(CAB, id, new JPDBServiceProperty((short) 0, "OCR", "host-b", "db", ""), st);
		assertEquals(-50005, st.value);
		Vector services = new Vector(), apps = new Vector(), forms = new Vector();
		jts.NGOGetServices(CAB, id, new JPDBShort(), st, services);
		assertEquals(2, services.size());
		JPDBApplicationProperty app = new JPDBApplicationProperty();
		app.m_strCreatedByAppName = "Scanner";
		app.m_strApplicationIcon = "";
		jts.NGOAddApplicationInfo(CAB, id, app, st);
		jts.NGOGetApplicationInfoList(CAB, id, 'N', 0, st, apps);
		assertEquals("Scanner", ((JPDBApplicationProperty) apps.get(0)).m_strCreatedByAppName);
		for (String name : new String[] {"Entry", "Review"}) {
			JPDBForm f = new JPDBForm();
			f.m_strFormName = name;
			f.m_cFormType = 'N';
			f.m_strFormBuffer = "Sub " + name + "()";
			// Forms are listed in the order they were registered.
			jts.NGORegisterForm(CAB, id, st, f);
		}
		JPDBShort got = new JPDBShort();
		jts.NGOGetFormList(CAB, id, 0, (short) 0, (short) 10, got, new JPDBShort(), st, forms);
		assertEquals("Review", ((JPDBForm) forms.get(1)).m_strFormName);
	}

	@Test
	void auditLog() throws Exception {
		JPDBDocumentProperty d = doc("logged", folder("Log", 1));
		d.m_strComment = "changed";
		JPDBInteger st = ok(), n = new JPDBInteger();
		// Adding and then changing the document log two actions, ids 1 and 2, both by supervisor.
		jts.NGOChangeDocumentProperty(CAB, id, (short) 0, st, d);
		Vector log = new Vector();
		jts.NGOFetchLog(CAB, id, "", "", 'U', "" + d.m_nDocumentIndex, 'D', n, st, log);
		assertEquals(2, n.value);
		assertEquals(1, ((JPDBAuditLog) log.get(0)).m_nActionId);
		assertEquals(2, ((JPDBAuditLog) log.get(1)).m_nActionId);
		assertEquals("supervisor", ((JPDBAuditLog) log.get(1)).m_strUserName);
		// The purge leaves one of the two entries.
		jts.NGOPurgeLog(CAB, id, "1", "", "", "" + d.m_nDocumentIndex, 'D', 'U', "", "", st);
		jts.NGOFetchLog(CAB, id, "", "", 'U', "" + d.m_nDocumentIndex, 'D', n, st, log);
		assertEquals(1, n.value);
	}

	@Test
	void messagesAlarmsAndReminders() throws Exception {
		short dan = (short) user("dan");
		JPDBDocumentProperty d = doc("watched", folder("W", 1));
		JPDBInteger st = ok();
		JPDBMessage m = new JPDBMessage();
		m.m_strSubject = "hello";
		// Recipients are separated by '#'; the unknown "nobody" makes the post fail with -50004.
		jts.NGOPostMessage(CAB, id, NOW, m, "dan#nobody", 0, 0, 0, st);
		assertEquals(-50004, st.value);
		Vector alarms = new Vector(), reminders = new Vector(), indexes = new Vector();
		JPDBAlarm a = new JPDBAlarm();
		a.m_cObjectType = 'D';
		a.m_nObjectId = d.m_nDocumentIndex;
		a.m_nUserIndex = dan;
		alarms.add(a);
		// Sets an alarm on d for dan; changing d afterwards marks the alarm as generated, 'Y'.
		jts.NGOSetAlarms(CAB, id, st, alarms);
		d.m_strComment = "edited";
		jts.NGOChangeDocumentProperty(CAB, id, (short) 0, st, d);
		jts.NGOGetAlarmsForMail(CAB, id, d.m_nDocumentIndex, 'D', 0, st, alarms);
		assertEquals(1, alarms.size());
		assertEquals('Y', ((JPDBAlarm) alarms.get(0)).m_cAlarmGenerated);
		for (String when : new String[] {"2029-01-01 09:00:00", "2031-01-01 09:00:00"}) {
			// One reminder falls before NOW and one after. Only the earlier one is pending, and
			// the list is refilled with it alone, carrying the document's name.
			reminders.add(new JPDBReminder((short) 1, d.m_nDocumentIndex, 0, "check", when, "", (short) 1, "", 'N', 0, 0, "", "", 'M'));
		}
		jts.NGOSetReminder(CAB, id, st, reminders, indexes);
		assertEquals(2, indexes.size());
		JPDBShort got = new JPDBShort();
		jts.NGOGetPendingReminders(CAB, id, NOW, 0, 'A', (short) 10, got, new JPDBShort(), st, reminders);
		assertEquals(1, reminders.size());
		assertEquals("watched", ((JPDBReminder) reminders.get(0)).m_strDocName);
	}

	@Test
	void requestsOutsideASessionFail() throws Exception {
		JPDBInteger st = ok();
		// An unknown session id, and a valid one used in another cabinet, both give -50002.
		jts.NGODeleteUser(CAB, 424242, (short) 2, st);
		assertEquals(-50002, st.value);
		jts.NGODeleteUser("other", id, (short) 2, st);
		assertEquals(-50002, st.value);
		// An unknown user gives -50003; a Jts that never connected reports no connection.
		assertEquals(-50003, login(jts, "nobody", "x"));
		assertFalse(new Jts().getConnectionStatus());
	}
}
