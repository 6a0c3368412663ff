package docserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import Jdts.DataObject.JPDBAuditLog;
import Jdts.DataObject.JPDBCabinetProperty;
import Jdts.DataObject.JPDBCabinetStructure;
import Jdts.DataObject.JPDBFolderProperty;
import Jdts.DataObject.JPDBGroupProperty;
import Jdts.DataObject.JPDBUserGroupACL;
import Jdts.DataObject.JPDBUserProperty;
import Jdts.Parser.XMLFileProcessor;
import Jdts.Parser.XMLParser;

/**
 * STAND-IN part: the cabinet (document-management) requests of Jdts.Client.Jts. It keeps one
 * cabinet in memory: sessions, users, groups and membership, rights and the audit log here;
 * folders and documents in Folders, data definitions, indexes and keywords in Indexes, services,
 * forms, messages, alarms and reminders in Office. Requests are read with the project's XMLParser,
 * replies written with its XMLFileProcessor.
 */
class CabinetService {

	static final int NO_SESSION = -50002, BAD_LOGIN = -50003, NOT_FOUND = -50004, EXISTS = -50005,
			BAD_VALUE = -50006;

	private final DocServer server;
	final XMLFileProcessor w = new XMLFileProcessor();
	final String cabinetName;
	final String created = now();
	final Map<Integer, Integer> sessions = new HashMap<>();
	final Map<Short, JPDBUserProperty> users = new LinkedHashMap<>();
	final Map<Short, JPDBGroupProperty> groups = new LinkedHashMap<>();
	final Map<Short, Set<Short>> members = new HashMap<>();
	final Map<String, Map<String, JPDBUserGroupACL>> rights = new HashMap<>();
	final List<JPDBAuditLog> log = new ArrayList<>();
	/** patches applied: name, released date, application date, contents, description */
	final List<String[]> patches = new ArrayList<>();
	char versionFlag = 'N';
	String ftsPath = "";
	int securityLevel, imageVolumeIndex;
	private int nextSession = 1, nextId = 1;
	final Folders folders = new Folders(this);
	final Indexes indexes = new Indexes(this);
	final Office office = new Office(this);
	int user; // the user of the request being answered

	CabinetService(DocServer server, String cabinetName, String adminPassword) {
		this.server = server;
		this.cabinetName = cabinetName;
		JPDBUserProperty admin = new JPDBUserProperty();
		admin.m_nUserIndex = 1;
		admin.m_strUserName = "supervisor";
		admin.m_strPassword = adminPassword;
		admin.m_strPrivileges = "11111111";
		admin.m_strCreatedDateTime = created;
		users.put((short) 1, admin);
		JPDBGroupProperty everyone = new JPDBGroupProperty();
		everyone.m_nGroupIndex = 1;
		everyone.m_strGroupName = "Everyone";
		everyone.m_nOwnerIndex = 1;
		everyone.m_strOwnerName = "supervisor";
		everyone.m_strCreatedDateTime = created;
		groups.put((short) 1, everyone);
		members.put((short) 1, new TreeSet<>(Set.of((short) 1)));
		nextId = 2;
	}

	/** The reply to a cabinet request. */
	String answer(String op, XMLParser p) {
		if ("NGOCloseConnection".equals(op)) {
			return null;
		}
		if ("NGOConnectCabinet".equals(op)) {
			return connect(op, p);
		}
		if ("NGOGetListOfCabinets".equals(op)) {
			Vector<JPDBCabinetStructure> v = new Vector<>();
			for (CabinetService s : server.cabinets.values()) {
				JPDBCabinetStructure c = new JPDBCabinetStructure();
				c.m_strCabinetName = s.cabinetName;
				c.m_cCabinetType = 'N';
				c.m_strServerName = p.getValueOf("ServerName");
				v.add(c);
			}
			return ok(op, w.WriteCabinetList(v));
		}
		Integer u = sessions.get(num(p, "UserDBId", -1));
		if (u == null || !cabinetName.equalsIgnoreCase(p.getValueOf("CabinetName"))) {
			return DocServer.reply(op, NO_SESSION, "Invalid session or cabinet", null);
		}
		user = u;
		String r = people(op, p);
		if (r == null) {
			r = folders.answer(op, p);
		}
		if (r == null) {
			r = indexes.answer(op, p);
		}
		if (r == null) {
			r = office.answer(op, p);
		}
		return r != null ? r : DocServer.reply(op, -50001, "Unknown option " + op, null);
	}

	private String connect(String op, XMLParser p) {
		if (!cabinetName.equalsIgnoreCase(p.getValueOf("CabinetName"))) {
			return DocServer.reply(op, NOT_FOUND, "No cabinet " + p.getValueOf("CabinetName"), null);
		}
		JPDBUserProperty u = userNamed(p.getValueOf("UserName"));
		if (u == null || !u.m_strPassword.equals(p.getValueOf("UserPassword"))) {
			return DocServer.reply(op, BAD_LOGIN, "Invalid user name or password", null);
		}
		int id = nextSession++;
		sessions.put(id, (int) u.m_nUserIndex);
		user = u.m_nUserIndex;
		audit('C', 1, 0, cabinetName, null);
		return ok(op, w.WriteValueOf("UserDBId", String.valueOf(id)) + w.WriteCabinetProperty(cabinet())
				+ office.serviceList() + w.WriteFolderList(folders.children(0)));
	}

	JPDBCabinetProperty cabinet() {
		JPDBCabinetProperty c = new JPDBCabinetProperty();
		c.m_strCabinetName = cabinetName;
		c.m_cCabinetType = 'N';
		c.m_cVersionFlag = versionFlag;
		c.m_strCreatedDateTime = created;
		c.m_strFTSDatabasePath = ftsPath;
		c.m_nSecurityLevel = securityLevel;
		c.m_nImageVolumeIndex = imageVolumeIndex;
		c.m_nLoginUserIndex = (short) user;
		c.m_strLoginUserRights = isAdmin() ? "11111111" : "10000000";
		c.m_cCabinetLockFlag = 'N';
		c.m_strPrivileges = users.get((short) user).m_strPrivileges;
		return c;
	}

	boolean isAdmin() {
		return user == 1 || members.getOrDefault((short) 1, Set.of()).contains((short) user)
				&& users.get((short) user).m_strPrivileges.startsWith("1");
	}

	/** Cabinet, sessions, users, groups, membership and rights. */
	private String people(String op, XMLParser p) {
		switch (op) {
		case "NGODisconnectCabinet":
			sessions.remove(num(p, "UserDBId", -1));
			return ok(op, null);
		case "NGOGetCabinetProperty":
			return ok(op, w.WriteCabinetProperty(cabinet()));
		case "NGOChangeCabinetProperty": {
			JPDBCabinetProperty c = p.getCabinetProperty();
			if (c.m_cVersionFlag != 0) {
				versionFlag = c.m_cVersionFlag;
			}
			ftsPath = c.m_strFTSDatabasePath != null ? c.m_strFTSDatabasePath : ftsPath;
			securityLevel = c.m_nSecurityLevel != 0 ? c.m_nSecurityLevel : securityLevel;
			imageVolumeIndex = c.m_nImageVolumeIndex != 0 ? c.m_nImageVolumeIndex : imageVolumeIndex;
			audit('C', 2, 0, cabinetName, null);
			return ok(op, w.WriteCabinetProperty(cabinet()));
		}
		case "NGOSetPatchDetails":
			if (p.getValueOf("PatchName").isEmpty()) {
				return DocServer.reply(op, BAD_VALUE, "No patch name", null);
			}
			patches.add(new String[] { p.getValueOf("PatchName"), p.getValueOf("PatchReleasedDate"),
					p.getValueOf("PatchApplicationDate"), p.getValueOf("PatchContents"), p.getValueOf("PatchDescription") });
			return ok(op, null);
		case "NGOIsAdmin":
			return ok(op, w.WriteValueOf("IsAdmin", isAdmin() ? "Y" : "N"));
		case "NGOGetCabinetReport":
			return ok(op, folders.report() + indexes.report() + w.WriteValueOf("NoOfUsers", "" + users.size())
					+ w.WriteValueOf("NoOfGroups", "" + groups.size()));
		case "NGOAddUser":
		case "NGOChangeUserProperty": {
			JPDBUserProperty u = p.getUserProperty();
			JPDBUserProperty same = userNamed(u.m_strUserName);
			boolean add = op.equals("NGOAddUser");
			if (!add && !users.containsKey(u.m_nUserIndex)) {
				return notFound(op, "user", u.m_nUserIndex);
			}
			if (same != null && (add || same.m_nUserIndex != u.m_nUserIndex)) {
				return exists(op, u.m_strUserName);
			}
			if (add) {
				u.m_nUserIndex = (short) nextId++;
				u.m_strCreatedDateTime = now();
				members.computeIfAbsent((short) 1, k -> new TreeSet<>()).add(u.m_nUserIndex);
			} else if (u.m_strPassword.isEmpty()) {
				u.m_strPassword = users.get(u.m_nUserIndex).m_strPassword;
			}
			users.put(u.m_nUserIndex, u);
			audit('U', add ? 1 : 2, u.m_nUserIndex, u.m_strUserName, null);
			return ok(op, w.WriteUserProperty(u));
		}
		case "NGODeleteUser": {
			short i = (short) num(p, "UserIndex", 0);
			if (i == 1 || users.remove(i) == null) {
				return notFound(op, "user", i);
			}
			members.values().forEach(m -> m.remove(i));
			sessions.values().removeIf(v -> v == i);
			audit('U', 3, i, null, null);
			return ok(op, null);
		}
		case "NGOGetUserProperty": {
			JPDBUserProperty u = users.get((short) num(p, "UserIndex", 0));
			return u == null ? notFound(op, "user", num(p, "UserIndex", 0)) : ok(op, w.WriteUserProperty(u));
		}
		case "NGOGetUserList":
		case "NGOGetUserListExt":
		case "NGOGetListOfLogInUser": {
			Collection<JPDBUserProperty> all = users.values();
			short g = (short) num(p, "GroupIndex", 0);
			if (g > 0) {
				all = usersOf(g);
			}
			if (op.equals("NGOGetListOfLogInUser")) {
				all = new ArrayList<>(all);
				all.removeIf(u -> !sessions.containsValue((int) u.m_nUserIndex));
			}
			return page(op, p, new ArrayList<>(all), "PreviousIndex", v -> w.WriteUserList(v),
					u -> u.m_nUserIndex);
		}
		case "NGOAddGroup":
		case "NGOChangeGroupProperty": {
			JPDBGroupProperty g = p.getGroupProperty();
			boolean add = op.equals("NGOAddGroup");
			if (!add && !groups.containsKey(g.m_nGroupIndex)) {
				return notFound(op, "group", g.m_nGroupIndex);
			}
			for (JPDBGroupProperty o : groups.values()) {
				if (o.m_strGroupName.equalsIgnoreCase(g.m_strGroupName) && (add || o.m_nGroupIndex != g.m_nGroupIndex)) {
					return exists(op, g.m_strGroupName);
				}
			}
			if (add) {
				g.m_nGroupIndex = (short) nextId++;
				g.m_strCreatedDateTime = now();
				g.m_nOwnerIndex = (short) user;
				g.m_strOwnerName = users.get((short) user).m_strUserName;
			}
			groups.put(g.m_nGroupIndex, g);
			audit('G', add ? 1 : 2, g.m_nGroupIndex, g.m_strGroupName, null);
			return ok(op, w.WriteGroupProperty(g));
		}
		case "NGODeleteGroup": {
			short g = (short) num(p, "GroupIndex", 0);
			if (g == 1 || groups.remove(g) == null) {
				return notFound(op, "group", g);
			}
			members.remove(g);
			audit('G', 3, g, null, null);
			return ok(op, null);
		}
		case "NGOGetGroupProperty": {
			JPDBGroupProperty g = groups.get((short) num(p, "GroupIndex", 0));
			return g == null ? notFound(op, "group", num(p, "GroupIndex", 0)) : ok(op, w.WriteGroupProperty(g));
		}
		case "NGOGetGroupList":
		case "NGOGetGroupListExt": {
			short u = (short) num(p, "UserIndex", 0);
			List<JPDBGroupProperty> all = new ArrayList<>(groups.values());
			if (u > 0) {
				all.removeIf(g -> !members.getOrDefault(g.m_nGroupIndex, Set.of()).contains(u));
			}
			return page(op, p, all, "PreviousIndex", v -> w.WriteGroupList(v), g -> g.m_nGroupIndex);
		}
		case "NGOAddMemberToGroup":
		case "NGODeleteMemberFromGroup": {
			short g = (short) num(p, "GroupIndex", 0), u = (short) num(p, "UserIndex", 0);
			if (!groups.containsKey(g) || !users.containsKey(u)) {
				return notFound(op, "group or user", g + "/" + u);
			}
			Set<Short> m = members.computeIfAbsent(g, k -> new TreeSet<>());
			if (op.equals("NGOAddMemberToGroup") ? !m.add(u) : !m.remove(u)) {
				return DocServer.reply(op, op.startsWith("NGOAdd") ? EXISTS : NOT_FOUND,
						"User " + u + (op.startsWith("NGOAdd") ? " is already" : " is not") + " in group " + g, null);
			}
			audit('G', op.startsWith("NGOAdd") ? 4 : 5, g, groups.get(g).m_strGroupName, String.valueOf(u));
			return ok(op, null);
		}
		case "NGOGetGroupsOfUser": {
			short u = (short) num(p, "UserIndex", 0);
			Vector<JPDBGroupProperty> v = new Vector<>();
			groups.values().stream().filter(g -> members.getOrDefault(g.m_nGroupIndex, Set.of()).contains(u)).forEach(v::add);
			return ok(op, w.WriteValueOf("NoOfGroups", "" + v.size()) + w.WriteGroupList(v));
		}
		case "NGOGetUsersOfGroup": {
			short g = (short) num(p, "GroupIndex", 0);
			if (!groups.containsKey(g)) {
				return notFound(op, "group", g);
			}
			Vector<JPDBUserProperty> v = usersOf(g);
			return ok(op, w.WriteValueOf("NoOfUsers", "" + v.size()) + w.WriteUserList(v));
		}
		case "NGOSetRights":
			return setRights(op, p);
		case "NGOSetACL":
			return setACL(op, p);
		case "NGOGetRights": {
			StringBuilder b = new StringBuilder();
			for (JPDBUserGroupACL a : rights.getOrDefault(p.getValueOf("ObjectType") + num(p, "ObjectIndex", 0), Map.of()).values()) {
				b.append(w.WriteUserGroupACLProperty(a));
			}
			return ok(op, b.toString());
		}
		default:
			return null;
		}
	}

	private String setRights(String op, XMLParser p) {
		String type = p.getValueOf("ObjectType");
		int index = num(p, "ObjectIndex", 0);
		if (!folders.has(type.isEmpty() ? ' ' : type.charAt(0), index)) {
			return notFound(op, "object", type + index);
		}
		short ug = (short) num(p, "UserGroupIndex", 0);
		char ugType = p.getValueOf("UserGroupType").isEmpty() ? 'U' : p.getValueOf("UserGroupType").charAt(0);
		Object named = ugType == 'G' ? groups.get(ug) : users.get(ug);
		if (named == null) {
			return notFound(op, ugType == 'G' ? "group" : "user", ug);
		}
		Map<String, JPDBUserGroupACL> acl = rights.computeIfAbsent(type + index, k -> new LinkedHashMap<>());
		String process = p.getValueOf("TypeOfProcess");
		if (process.equals("D")) {
			if (acl.remove(ugType + "" + ug) == null) {
				return notFound(op, "right for", ugType + "" + ug);
			}
		} else {
			String name = ugType == 'G' ? ((JPDBGroupProperty) named).m_strGroupName : ((JPDBUserProperty) named).m_strUserName;
			acl.put(ugType + "" + ug, new JPDBUserGroupACL(ug, ugType, name, p.getValueOf("Rights")));
		}
		audit(type.isEmpty() ? ' ' : type.charAt(0), 6, index, null, p.getValueOf("Rights"));
		return ok(op, null);
	}

	/** Sets the rights of each UserGroupACL on an object (a data definition "T" too), first dropping the others unless RetainPrevious. */
	private String setACL(String op, XMLParser p) {
		String type = p.getValueOf("ObjectType");
		int index = num(p, "ObjectIndex", 0);
		if (!folders.has(type.isEmpty() ? ' ' : type.charAt(0), index) && !(type.equals("T") && indexes.has(index))) {
			return notFound(op, "object", type + index);
		}
		Map<String, JPDBUserGroupACL> acl = new LinkedHashMap<>();
		if (!p.getValueOf("RetainPrevious").equals("N")) {
			acl.putAll(rights.getOrDefault(type + index, Map.of()));
		}
		for (Object o : p.getUserGroupACLList((short) p.getNoOfFields("UserGroupACL"))) {
			JPDBUserGroupACL a = (JPDBUserGroupACL) o;
			Object named = a.m_cObjectType == 'G' ? groups.get(a.m_nObjectIndex) : users.get(a.m_nObjectIndex);
			if (named == null) {
				return notFound(op, a.m_cObjectType == 'G' ? "group" : "user", a.m_nObjectIndex);
			}
			a.m_strObjectName = a.m_cObjectType == 'G' ? ((JPDBGroupProperty) named).m_strGroupName : ((JPDBUserProperty) named).m_strUserName;
			acl.put(a.m_cObjectType + "" + a.m_nObjectIndex, a);
		}
		rights.put(type + index, acl);
		audit(type.isEmpty() ? ' ' : type.charAt(0), 6, index, null, String.valueOf(acl.keySet()));
		return ok(op, null);
	}

	/** The rights of the request's user on an object: the administrator's, the user's own, or those of the user's groups. */
	String rightsOn(char type, int index) {
		Map<String, JPDBUserGroupACL> acl = rights.getOrDefault(type + "" + index, Map.of());
		if (isAdmin() || acl.containsKey("U" + user)) {
			return isAdmin() ? "11111111" : acl.get("U" + user).m_strRights;
		}
		char[] r = new char[0];
		for (JPDBUserGroupACL a : acl.values()) {
			if (a.m_cObjectType == 'G' && members.getOrDefault(a.m_nObjectIndex, Set.of()).contains((short) user)) {
				r = java.util.Arrays.copyOf(r, Math.max(r.length, a.m_strRights.length()));
				for (int k = 0; k < a.m_strRights.length(); k++) {
					r[k] = a.m_strRights.charAt(k) == '1' || r[k] == '1' ? '1' : '0';
				}
			}
		}
		return new String(r);
	}

	private Vector<JPDBUserProperty> usersOf(short g) {
		Vector<JPDBUserProperty> v = new Vector<>();
		for (short u : members.getOrDefault(g, Set.of())) {
			if (users.containsKey(u)) {
				v.add(users.get(u));
			}
		}
		return v;
	}

	JPDBUserProperty userNamed(String name) {
		for (JPDBUserProperty u : users.values()) {
			if (u.m_strUserName.equalsIgnoreCase(name)) {
				return u;
			}
		}
		return null;
	}

	String userName() {
		return users.get((short) user).m_strUserName;
	}

	/** Records one change in the audit log. */
	void audit(char type, int action, int index, String name, String value) {
		JPDBAuditLog a = new JPDBAuditLog();
		a.m_nActionLogId = log.size() + 1;
		a.m_nActionId = action;
		a.m_cObjectType = type;
		a.m_nObjectIndex = index;
		a.m_strObjectName = name;
		a.m_nUserIndex = (short) user;
		a.m_strUserName = users.containsKey((short) user) ? userName() : null;
		a.m_strActionDateTime = now();
		a.m_strNewValue = value;
		log.add(a);
		office.raise(a);
	}

	/** A page of a list: StartPos (or PreviousIndex, the last key already seen) and NoOfRecordsToFetch. */
	<T> String page(String op, XMLParser p, List<T> all, String previousTag, java.util.function.Function<Vector<T>, String> writer,
			java.util.function.ToIntFunction<T> key) {
		int start = Math.max(0, num(p, "StartPos", num(p, "StartFrom", 0)));
		int previous = num(p, previousTag, 0);
		int n = num(p, "NoOfRecordsToFetch", 100);
		Vector<T> v = new Vector<>();
		for (int i = 0; i < all.size() && v.size() < (n > 0 ? n : 100); i++) {
			if (i >= start && (previous <= 0 || key.applyAsInt(all.get(i)) > previous)) {
				v.add(all.get(i));
			}
		}
		return ok(op, counts(v.size(), all.size()) + writer.apply(v));
	}

	String counts(int fetched, int total) {
		return w.WriteValueOf("NoOfRecordsFetched", "" + fetched) + w.WriteValueOf("TotalNoOfRecords", "" + total);
	}

	static int num(XMLParser p, String tag, int dflt) {
		try {
			return Integer.parseInt(p.getValueOf(tag).trim());
		} catch (NumberFormatException e) {
			return dflt;
		}
	}

	static char flag(XMLParser p, String tag, char dflt) {
		String s = p.getValueOf(tag);
		return s.isEmpty() ? dflt : s.charAt(0);
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	static String ok(String op, String body) {
		return DocServer.reply(op, 0, null, body);
	}

	static String notFound(String op, String what, Object index) {
		return DocServer.reply(op, NOT_FOUND, "No such " + what + " " + index, null);
	}

	static String exists(String op, String name) {
		return DocServer.reply(op, EXISTS, "The name " + name + " already exists", null);
	}

	JPDBFolderProperty folder(int index) {
		return folders.folders.get(index);
	}
}
