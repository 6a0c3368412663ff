package docserver;

import static docserver.CabinetService.exists;
import static docserver.CabinetService.flag;
import static docserver.CabinetService.notFound;
import static docserver.CabinetService.now;
import static docserver.CabinetService.num;
import static docserver.CabinetService.ok;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;
import java.util.regex.Pattern;

import Jdts.DataObject.JPDBAnnotationGroupProperty;
import Jdts.DataObject.JPDBAttachment;
import Jdts.DataObject.JPDBDocumentProperty;
import Jdts.DataObject.JPDBFolderProperty;
import Jdts.DataObject.JPDBReference;
import Jdts.DataObject.JPDBSearchProperty;
import Jdts.DataObject.JPDBUserProperty;
import Jdts.DataObject.JPDBVersionProperty;
import Jdts.Parser.XMLParser;

/**
 * STAND-IN part of the document server: folders, documents, references, versions, annotation
 * groups, attachments and search, kept in memory.
 */
class Folders {

	private final CabinetService c;
	final Map<Integer, JPDBFolderProperty> folders = new TreeMap<>();
	final Map<Integer, JPDBDocumentProperty> docs = new TreeMap<>();
	/** folder index to the documents ("D12") and folders ("F7") referenced in it */
	private final Map<Integer, Set<String>> refs = new LinkedHashMap<>();
	private final Map<Integer, List<JPDBVersionProperty>> versions = new LinkedHashMap<>();
	private final Map<Integer, List<JPDBAnnotationGroupProperty>> notes = new LinkedHashMap<>();
	private final Map<Integer, List<JPDBAttachment>> attachments = new LinkedHashMap<>();
	private int nextFolder = 1, nextDoc = 1, nextNote = 1;

	Folders(CabinetService c) {
		this.c = c;
		JPDBFolderProperty root = new JPDBFolderProperty();
		root.m_strFolderName = "Root";
		root.m_nParentFolderIndex = 0;
		put(root);
	}

	private JPDBFolderProperty put(JPDBFolderProperty f) {
		f.m_nFolderIndex = nextFolder++;
		f.m_strCreatedDateTime = now();
		f.m_strRevisedDateTime = f.m_strCreatedDateTime;
		f.m_strOwner = c.users.isEmpty() ? "supervisor" : c.userName();
		f.m_nOwnerId = (short) Math.max(c.user, 1);
		f.m_cReferenceFlag = 'O';
		folders.put(f.m_nFolderIndex, f);
		return f;
	}

	boolean has(char type, int index) {
		return type == 'F' ? folders.containsKey(index) : type == 'D' ? docs.containsKey(index) : type == 'C';
	}

	Vector<JPDBFolderProperty> children(int parent) {
		Vector<JPDBFolderProperty> v = new Vector<>();
		for (JPDBFolderProperty f : folders.values()) {
			if (f.m_nParentFolderIndex == parent) {
				f.m_nNoOfSubFolders = (int) folders.values().stream().filter(s -> s.m_nParentFolderIndex == f.m_nFolderIndex).count();
				f.m_nNoOfDocs = docsIn(f.m_nFolderIndex).size();
				v.add(f);
			}
		}
		return v;
	}

	private List<JPDBDocumentProperty> docsIn(int folder) {
		List<JPDBDocumentProperty> v = new ArrayList<>();
		docs.values().stream().filter(d -> d.m_nFolderIndex == folder).forEach(v::add);
		for (String r : refs.getOrDefault(folder, Set.of())) {
			if (r.startsWith("D") && docs.containsKey(Integer.parseInt(r.substring(1)))) {
				JPDBDocumentProperty d = new JPDBDocumentProperty();
				d.copy(docs.get(Integer.parseInt(r.substring(1))));
				d.m_cReferenceFlag = 'R';
				v.add(d);
			}
		}
		v.sort((a, b) -> a.m_nDocOrderNo - b.m_nDocOrderNo);
		return v;
	}

	private boolean nameTaken(int parent, String name, int self) {
		return children(parent).stream().anyMatch(f -> f.m_strFolderName.equalsIgnoreCase(name) && f.m_nFolderIndex != self);
	}

	String report() {
		return c.w.WriteValueOf("NoOfFolders", "" + folders.size()) + c.w.WriteValueOf("NoOfDocuments", "" + docs.size())
				+ c.w.WriteValueOf("DataSize", "" + docs.values().stream().mapToLong(d -> d.m_nDocumentSize).sum());
	}

	String answer(String op, XMLParser p) {
		switch (op) {
		case "NGOAddFolder":
		case "NGOChangeFolderProperty": {
			JPDBFolderProperty f = p.getFolderProperty();
			boolean add = op.equals("NGOAddFolder");
			JPDBFolderProperty old = folders.get(f.m_nFolderIndex);
			if (add ? f.m_nParentFolderIndex != 0 && !folders.containsKey(f.m_nParentFolderIndex) : old == null) {
				return notFound(op, "folder", add ? f.m_nParentFolderIndex : f.m_nFolderIndex);
			}
			int parent = add ? f.m_nParentFolderIndex : old.m_nParentFolderIndex;
			if (!add && p.getValueOf("FolderName").isEmpty()) {
				f.m_strFolderName = old.m_strFolderName;
			}
			if (nameTaken(parent, f.m_strFolderName, add ? -1 : f.m_nFolderIndex)) {
				return exists(op, f.m_strFolderName);
			}
			if (add) {
				put(f);
			} else {
				f.m_nParentFolderIndex = parent;
				f.m_strCreatedDateTime = old.m_strCreatedDateTime;
				f.m_strOwner = old.m_strOwner;
				f.m_nOwnerId = old.m_nOwnerId;
				f.m_strRevisedDateTime = now();
				folders.put(f.m_nFolderIndex, f);
				if (p.getNoOfFields("DataDefinition") > 0) {
					String error = c.indexes.setData(op, 'F', f.m_nFolderIndex, f.m_nDataDefinitionIndex, p);
					if (error != null) {
						return error;
					}
				}
			}
			c.audit('F', add ? 1 : 2, f.m_nFolderIndex, f.m_strFolderName, null);
			return ok(op, c.w.WriteFolderProperty(f));
		}
		case "NGODeleteFolder": {
			int i = num(p, "FolderIndex", 0);
			if (i <= 1 || !folders.containsKey(i)) {
				return notFound(op, "folder", i);
			}
			StringBuilder b = new StringBuilder(c.w.WriteValueOf("ReferenceFlag", "O"));
			for (int f : subtree(i)) {
				for (JPDBDocumentProperty d : docsIn(f)) {
					if (d.m_cReferenceFlag != 'R') {
						b.append(c.w.WriteValueOf("ISIndex", d.m_strDocImageIndex));
						dropDoc(d.m_nDocumentIndex);
					}
				}
				folders.remove(f);
				refs.remove(f);
			}
			c.audit('F', 3, i, null, null);
			return ok(op, b.toString());
		}
		case "NGOGetFolderProperty": {
			JPDBFolderProperty f = folders.get(num(p, "FolderIndex", 0));
			return f == null ? notFound(op, "folder", num(p, "FolderIndex", 0)) : ok(op, c.w.WriteFolderProperty(withData(f)));
		}
		case "NGOGetFolderList":
		case "NGOGetFolderListExt": {
			int i = num(p, "FolderIndex", 0);
			if (i != 0 && !folders.containsKey(i)) {
				return notFound(op, "folder", i);
			}
			List<JPDBFolderProperty> all = new ArrayList<>();
			if (flag(p, "FolderRefFlag", 'N') == 'R') {
				for (String r : refs.getOrDefault(i, Set.of())) {
					if (r.startsWith("F") && folders.containsKey(Integer.parseInt(r.substring(1)))) {
						all.add(folders.get(Integer.parseInt(r.substring(1))));
					}
				}
			} else if (flag(p, "RecursiveFlag", 'N') == 'Y') {
				subtree(i).stream().filter(f -> f != i).forEach(f -> all.add(folders.get(f)));
			} else {
				all.addAll(children(i));
			}
			return c.page(op, p, all, "PreviousIndex", v -> c.w.WriteFolderList(v), f -> f.m_nFolderIndex);
		}
		case "NGOMoveFolder":
		case "NGOCopyFolder": {
			int i = num(p, "FolderIndex", 0), dest = num(p, "DestFolderIndex", 0);
			JPDBFolderProperty f = folders.get(i);
			if (f == null || !folders.containsKey(dest)) {
				return notFound(op, "folder", f == null ? i : dest);
			}
			if (subtree(i).contains(dest)) {
				return DocServer.reply(op, CabinetService.BAD_VALUE, "A folder cannot go into itself", null);
			}
			if (nameTaken(dest, f.m_strFolderName, -1)) {
				return exists(op, f.m_strFolderName);
			}
			if (op.equals("NGOMoveFolder")) {
				f.m_nParentFolderIndex = dest;
			} else {
				f = copyFolder(f, dest);
			}
			c.audit('F', op.equals("NGOMoveFolder") ? 4 : 5, f.m_nFolderIndex, f.m_strFolderName, "" + dest);
			return ok(op, c.w.WriteFolderProperty(f));
		}
		case "NGOGetAncestorList": {
			JPDBFolderProperty f = folders.get(num(p, "FolderIndex", 0));
			if (f == null) {
				return notFound(op, "folder", num(p, "FolderIndex", 0));
			}
			Vector<JPDBFolderProperty> v = new Vector<>();
			while ((f = folders.get(f.m_nParentFolderIndex)) != null) {
				v.add(0, f);
			}
			return ok(op, c.w.WriteFolderList(v));
		}
		default:
			return documents(op, p);
		}
	}

	private List<Integer> subtree(int i) {
		List<Integer> l = new ArrayList<>(List.of(i));
		for (int k = 0; k < l.size(); k++) {
			for (JPDBFolderProperty f : folders.values()) {
				if (f.m_nParentFolderIndex == l.get(k)) {
					l.add(f.m_nFolderIndex);
				}
			}
		}
		return l;
	}

	private JPDBFolderProperty copyFolder(JPDBFolderProperty f, int dest) {
		JPDBFolderProperty n = new JPDBFolderProperty();
		n.copy(f);
		n.m_nParentFolderIndex = dest;
		put(n);
		for (JPDBDocumentProperty d : docsIn(f.m_nFolderIndex)) {
			if (d.m_cReferenceFlag != 'R') {
				copyDoc(d, n.m_nFolderIndex);
			}
		}
		for (JPDBFolderProperty s : children(f.m_nFolderIndex)) {
			if (s.m_nFolderIndex != n.m_nFolderIndex) {
				copyFolder(s, n.m_nFolderIndex);
			}
		}
		return n;
	}

	private JPDBFolderProperty withData(JPDBFolderProperty f) {
		f.m_vFolderData = c.indexes.data('F', f.m_nFolderIndex);
		f.m_strLoginUserRights = c.rightsOn('F', f.m_nFolderIndex);
		return f;
	}

	private JPDBDocumentProperty withData(JPDBDocumentProperty d) {
		d.m_vDocumentData = c.indexes.data('D', d.m_nDocumentIndex);
		d.m_strLoginUserRights = c.rightsOn('D', d.m_nDocumentIndex);
		return d;
	}

	private JPDBDocumentProperty addDoc(JPDBDocumentProperty d, int folder) {
		d.m_nDocumentIndex = nextDoc++;
		d.m_nFolderIndex = folder;
		d.m_strCreatedDateTime = now();
		d.m_strRevisedDateTime = d.m_strCreatedDateTime;
		d.m_strOwner = c.userName();
		d.m_nOwnerId = (short) c.user;
		d.m_cReferenceFlag = 'O';
		d.m_nDocOrderNo = d.m_nDocumentIndex;
		d.m_fDocumentVersionNo = 1.0f;
		docs.put(d.m_nDocumentIndex, d);
		versions.put(d.m_nDocumentIndex, new ArrayList<>(List.of(version(d, new BigDecimal("1.0"), "Original"))));
		return d;
	}

	private JPDBDocumentProperty copyDoc(JPDBDocumentProperty d, int folder) {
		JPDBDocumentProperty n = new JPDBDocumentProperty();
		n.copy(d);
		return addDoc(n, folder);
	}

	private void dropDoc(int i) {
		docs.remove(i);
		versions.remove(i);
		notes.remove(i);
		attachments.remove(i);
		refs.values().forEach(s -> s.remove("D" + i));
	}

	private JPDBVersionProperty version(JPDBDocumentProperty d, BigDecimal no, String comment) {
		JPDBVersionProperty v = new JPDBVersionProperty();
		v.m_nDocIndex = d.m_nDocumentIndex;
		v.m_nParentFolderIndex = d.m_nFolderIndex;
		v.m_bdVersionNo = no;
		v.m_strVersionComment = comment;
		v.m_strCreationDateTime = now();
		v.m_strName = d.m_strDocumentName;
		v.m_strOwner = d.m_strOwner;
		v.m_strCreatedByUser = c.userName();
		v.m_nNoOfPages = d.m_nNoOfPages;
		v.m_nDocumentSize = d.m_nDocumentSize;
		v.m_strCreatedByAppName = d.m_strCreatedByAppName;
		return v;
	}

	private String documents(String op, XMLParser p) {
		int i = num(p, "DocumentIndex", 0);
		JPDBDocumentProperty d = docs.get(i);
		switch (op) {
		case "NGOAddDocument": {
			JPDBDocumentProperty n = p.getDocumentProperty();
			int folder = n.m_nFolderIndex > 0 ? n.m_nFolderIndex : num(p, "GroupIndex", 0);
			if (!folders.containsKey(folder)) {
				return notFound(op, "folder", folder);
			}
			if (docsIn(folder).stream().anyMatch(o -> o.m_strDocumentName.equalsIgnoreCase(n.m_strDocumentName))) {
				return exists(op, n.m_strDocumentName);
			}
			addDoc(n, folder);
			c.audit('D', 1, n.m_nDocumentIndex, n.m_strDocumentName, null);
			return ok(op, c.w.WriteDocumentProperty(n));
		}
		case "NGOChangeDocumentProperty": {
			JPDBDocumentProperty n = p.getDocumentProperty();
			JPDBDocumentProperty old = docs.get(n.m_nDocumentIndex);
			if (old == null) {
				return notFound(op, "document", n.m_nDocumentIndex);
			}
			old.m_strDocumentName = n.m_strDocumentName.isEmpty() ? old.m_strDocumentName : n.m_strDocumentName;
			old.m_strComment = n.m_strComment;
			old.m_strDocumentAuthor = n.m_strDocumentAuthor;
			old.m_strExpiryDateTime = n.m_strExpiryDateTime;
			old.m_strRevisedDateTime = now();
			c.audit('D', 2, old.m_nDocumentIndex, old.m_strDocumentName, null);
			return ok(op, c.w.WriteDocumentProperty(old));
		}
		case "NGODeleteDocument":
			if (d == null) {
				return notFound(op, "document", i);
			}
			dropDoc(i);
			c.audit('D', 3, i, d.m_strDocumentName, null);
			return ok(op, c.w.WriteValueOf("ISIndex", d.m_strDocImageIndex) + c.w.WriteValueOf("ReferenceFlag", "O"));
		case "NGOGetDocumentProperty":
			return d == null ? notFound(op, "document", i) : ok(op, c.w.WriteDocumentProperty(withData(d)));
		case "NGOGetDocumentList":
		case "NGOGetDocumentListExt": {
			int f = num(p, "FolderIndex", 0);
			if (!folders.containsKey(f)) {
				return notFound(op, "folder", f);
			}
			List<JPDBDocumentProperty> all = docsIn(f);
			String r = c.page(op, p, all, "PreviousIndex", v -> c.w.WriteDocumentList(v), x -> x.m_nDocOrderNo);
			return op.endsWith("Ext") ? r.replace("</" + op + "_Output>", c.w.WriteValueOf("NoOfReferenceFetched", "0")
					+ c.w.WriteValueOf("TotalNoOfReference", "0") + "</" + op + "_Output>") : r;
		}
		case "NGOMoveDocument":
		case "NGOCopyDocument":
		case "NGOFileDocument": {
			if (op.equals("NGOFileDocument")) {
				i = num(p, "MoveDocumentIndex", 0);
				d = docs.get(i);
			}
			int dest = num(p, op.equals("NGOFileDocument") ? "FolderIndex" : "DestFolderIndex", 0);
			if (d == null || !folders.containsKey(dest)) {
				return notFound(op, d == null ? "document" : "folder", d == null ? i : dest);
			}
			if (op.equals("NGOCopyDocument")) {
				d = copyDoc(d, dest);
			} else {
				d.m_nFolderIndex = dest;
				d.m_strFileDateTime = now();
			}
			c.audit('D', 4, d.m_nDocumentIndex, d.m_strDocumentName, "" + dest);
			return ok(op, c.w.WriteDocumentProperty(d));
		}
		case "NGOChangeDocumentOrder": {
			int f = num(p, "FolderIndex", 0);
			String[] ids = values(p, "DocumentIndex"), orders = values(p, "DocOrderNo");
			for (int k = 0; k < ids.length; k++) {
				JPDBDocumentProperty x = docs.get(Integer.parseInt(ids[k]));
				if (x == null || x.m_nFolderIndex != f) {
					return notFound(op, "document in folder " + f, ids[k]);
				}
				x.m_nDocOrderNo = Integer.parseInt(orders[k]);
			}
			return ok(op, c.w.WriteDocumentList(new Vector<>(docsIn(f))));
		}
		case "NGOProcessLocks": {
			char type = flag(p, "ObjectType", 'D');
			int o = num(p, "ObjectIndex", 0);
			if (!has(type, o)) {
				return notFound(op, "object", type + "" + o);
			}
			char lock = flag(p, "Type", 'L');
			if (type == 'D') {
				docs.get(o).m_cDocumentLock = lock == 'L' ? 'Y' : 'N';
				docs.get(o).m_strLockByUser = lock == 'L' ? c.userName() : "";
			} else {
				folders.get(o).m_cFolderLock = lock == 'L' ? 'Y' : 'N';
				folders.get(o).m_strLockByUser = lock == 'L' ? c.userName() : "";
			}
			return ok(op, c.w.WriteValueOf("Type", String.valueOf(lock)));
		}
		case "NGOPostDocument": {
			JPDBUserProperty u = c.users.get((short) num(p, "UserIndex", 0));
			String[] ids = values(p, "DocumentIndex");
			for (String id : ids) {
				if (u == null || !docs.containsKey(Integer.parseInt(id.trim()))) {
					return notFound(op, u == null ? "user" : "document", u == null ? p.getValueOf("UserIndex") : id);
				}
			}
			if (!folders.containsKey(u.m_nUserInbox)) {
				JPDBFolderProperty inbox = new JPDBFolderProperty();
				inbox.m_strFolderName = "Inbox of " + u.m_strUserName;
				inbox.m_nParentFolderIndex = 1;
				inbox.m_cFolderType = 'I';
				u.m_nUserInbox = put(inbox).m_nFolderIndex;
			}
			for (String id : ids) {
				refs.computeIfAbsent(u.m_nUserInbox, k -> new LinkedHashSet<>()).add("D" + id.trim());
			}
			return ok(op, null);
		}
		case "NGOGetDocListForFts": {
			List<String> ids = List.of(values(p, "FtsIndex"));
			Vector<JPDBDocumentProperty> v = new Vector<>();
			docs.values().stream().filter(x -> ids.contains(String.valueOf(x.m_nFTSDocumentIndex))).forEach(v::add);
			return ok(op, c.w.WriteDocumentList(v));
		}
		case "NGOCheckVolume": {
			String volume = "#" + num(p, "ImageIndex", 0);
			return ok(op, c.w.WriteValueOf("Flag", docs.values().stream().anyMatch(x -> x.m_strDocImageIndex.endsWith(volume)) ? "Y" : "N"));
		}
		case "NGOCreateReferences":
		case "NGOMoveReferences": {
			int dest = num(p, "DestinationFolder", 0), src = num(p, "SourceFolder", 0);
			char type = flag(p, "ObjectType", 'D');
			if (!folders.containsKey(dest)) {
				return notFound(op, "folder", dest);
			}
			StringBuilder b = new StringBuilder();
			Vector<JPDBDocumentProperty> dv = new Vector<>();
			String[] ids = values(p, "ObjectIndex");
			for (String id : ids) {
				int o = Integer.parseInt(id.trim());
				if (!has(type, o)) {
					return notFound(op, "object", type + id);
				}
				if (op.equals("NGOMoveReferences") && !refs.getOrDefault(src, Set.of()).remove(type + "" + o)) {
					return notFound(op, "reference in folder " + src, o);
				}
				refs.computeIfAbsent(dest, k -> new LinkedHashSet<>()).add(type + "" + o);
				if (type == 'F') {
					Vector<JPDBReference> rv = new Vector<>();
					rv.add(new JPDBReference(o, folders.get(o).m_strFolderName, now(), "11111111", c.userName()));
					b.append(c.w.WriteReferenceList(rv));
				} else {
					dv.add(docs.get(o));
				}
			}
			c.audit(type, 7, dest, null, String.join(",", ids));
			return ok(op, c.w.WriteValueOf("NoOfObjects", "" + ids.length) + b + c.w.WriteDocumentList(dv));
		}
		case "NGODeleteReferences": {
			Set<String> s = refs.getOrDefault(num(p, "FolderIndex", 0), new LinkedHashSet<>());
			char type = flag(p, "ObjectType", 'D');
			if (flag(p, "DeleteAll", 'N') == 'Y') {
				s.removeIf(r -> r.charAt(0) == type);
			} else {
				for (String id : values(p, "ObjectIndex")) {
					if (!s.remove(type + id.trim())) {
						return notFound(op, "reference", type + id);
					}
				}
			}
			return ok(op, null);
		}
		default:
			return d == null && needsDoc(op) ? notFound(op, "document", i) : versions(op, p, d);
		}
	}

	private static boolean needsDoc(String op) {
		return op.matches("NGO(GetVersionList|CreateDocumentVersion|SetAsLatestVersion|DeleteDocumentVersion|ModifyDocumentVersion"
				+ "|AddAnnotation|ModifyAnnotation|DeleteAnnotation|GetAnnotationGroupProperty|GetAnnotationGroupList|SetAnnotations"
				+ "|AddAttachment|DeleteAttachment|GetAttachment)");
	}

	/** Every value of a repeated tag, in order. */
	static String[] values(XMLParser p, String tag) {
		int n = p.getNoOfFields(tag);
		String[] v = new String[n];
		for (int k = 0; k < n; k++) {
			v[k] = k == 0 ? p.getFirstValueOf(tag) : p.getNextValueOf(tag);
		}
		return v;
	}

	private BigDecimal versionNo(XMLParser p) {
		try {
			return new BigDecimal(p.getValueOf("VersionNo").trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private JPDBVersionProperty find(List<JPDBVersionProperty> l, BigDecimal no) {
		return no == null ? null : l.stream().filter(v -> v.m_bdVersionNo.compareTo(no) == 0).findFirst().orElse(null);
	}

	private String versions(String op, XMLParser p, JPDBDocumentProperty d) {
		List<JPDBVersionProperty> l = d == null ? null : versions.get(d.m_nDocumentIndex);
		switch (op) {
		case "NGOGetVersionList": {
			BigDecimal from = new BigDecimal(p.getValueOf("StartVersion").isEmpty() ? "0" : p.getValueOf("StartVersion").trim());
			List<JPDBVersionProperty> all = new ArrayList<>(l);
			all.removeIf(v -> v.m_bdVersionNo.compareTo(from) < 0);
			StringBuilder b = new StringBuilder();
			int n = Math.min(all.size(), Math.max(1, num(p, "NoOfRecordsToFetch", 100)));
			all.subList(0, n).forEach(v -> b.append(c.w.WriteVersionProperty(v)));
			return ok(op, c.counts(n, l.size()) + b);
		}
		case "NGOCreateDocumentVersion":
		case "NGOSetAsLatestVersion": {
			BigDecimal last = l.get(l.size() - 1).m_bdVersionNo, no = versionNo(p);
			boolean create = op.equals("NGOCreateDocumentVersion");
			if (create ? no == null || no.compareTo(last) <= 0 : find(l, no) == null) {
				return DocServer.reply(op, CabinetService.BAD_VALUE, "Invalid version number " + p.getValueOf("VersionNo"), null);
			}
			BigDecimal made = create ? no : last.add(new BigDecimal("0.1"));
			l.add(version(d, made, p.getValueOf("VersionComment")));
			d.m_fDocumentVersionNo = made.floatValue();
			d.m_strRevisedDateTime = now();
			c.audit('D', 8, d.m_nDocumentIndex, d.m_strDocumentName, made.toPlainString());
			return ok(op, c.w.WriteDocumentProperty(d));
		}
		case "NGODeleteDocumentVersion": {
			JPDBVersionProperty v = find(l, versionNo(p));
			if (v == null || v == l.get(l.size() - 1)) {
				return DocServer.reply(op, CabinetService.BAD_VALUE, "No deletable version " + p.getValueOf("VersionNo"), null);
			}
			boolean older = flag(p, "DeleteOlder", 'N') == 'Y';
			l.removeIf(x -> x == v || older && x.m_bdVersionNo.compareTo(v.m_bdVersionNo) < 0);
			return ok(op, c.w.WriteValueOf("ImageVolumeIndex", "0") + c.w.WriteValueOf("ISIndex", d.m_strDocImageIndex));
		}
		case "NGOModifyDocumentVersion": {
			JPDBVersionProperty v = find(l, versionNo(p));
			if (v == null) {
				return notFound(op, "version", p.getValueOf("VersionNo"));
			}
			v.m_strVersionComment = p.getValueOf("VersionComment");
			return ok(op, null);
		}
		default:
			return annotations(op, p, d);
		}
	}

	private String annotations(String op, XMLParser p, JPDBDocumentProperty d) {
		List<JPDBAnnotationGroupProperty> l = d == null ? null : notes.computeIfAbsent(d.m_nDocumentIndex, k -> new ArrayList<>());
		switch (op) {
		case "NGOAddAnnotation":
		case "NGOModifyAnnotation":
		case "NGOSetAnnotations": {
			int n = op.equals("NGOSetAnnotations") ? p.getNoOfFields("AnnotationGroup") : 1;
			Vector<JPDBAnnotationGroupProperty> got = p.getAnnotationGroupList((short) n, 0);
			Vector<JPDBAnnotationGroupProperty> done = new Vector<>();
			for (JPDBAnnotationGroupProperty a : got) {
				JPDBAnnotationGroupProperty old = l.stream().filter(x -> x.m_nPageNo == a.m_nPageNo
						&& x.m_strAnnotGroupName.equalsIgnoreCase(a.m_strAnnotGroupName)).findFirst().orElse(null);
				if (op.equals("NGOAddAnnotation") && old != null) {
					return exists(op, a.m_strAnnotGroupName);
				}
				if (op.equals("NGOModifyAnnotation") && old == null) {
					return notFound(op, "annotation group", a.m_strAnnotGroupName);
				}
				if (old == null) {
					a.m_nAnnotGroupIndex = nextNote++;
					a.m_strCreationDateTime = now();
					a.m_strOwner = c.userName();
					a.m_nOwnerId = (short) c.user;
					a.m_strLoginUserRights = "11111111";
					l.add(a);
					old = a;
				} else {
					old.m_strAnnotationBuffer = a.m_strAnnotationBuffer;
					old.m_cAccessType = a.m_cAccessType;
				}
				done.add(old);
			}
			c.audit('D', 9, d.m_nDocumentIndex, d.m_strDocumentName, "" + done.size());
			StringBuilder b = new StringBuilder();
			done.forEach(a -> b.append(c.w.WriteAnnotationGroupProperty(a)));
			return ok(op, b.toString());
		}
		case "NGODeleteAnnotation": {
			int page = num(p, "PageNo", 0);
			String name = p.getValueOf("AnnotationGroupName");
			if (!l.removeIf(a -> a.m_nPageNo == page && a.m_strAnnotGroupName.equalsIgnoreCase(name))) {
				return notFound(op, "annotation group", name);
			}
			return ok(op, null);
		}
		case "NGOGetAnnotationGroupProperty": {
			int page = num(p, "PageNo", 0);
			return l.stream().filter(a -> a.m_nPageNo == page).findFirst()
					.map(a -> ok(op, c.w.WriteAnnotationGroupProperty(a))).orElse(notFound(op, "annotation on page", page));
		}
		case "NGOGetAnnotationGroupList": {
			int previous = num(p, "PreviousAnnotationIndex", 0), n = Math.max(1, num(p, "NoOfRecordsToFetch", 100));
			StringBuilder b = new StringBuilder();
			List<JPDBAnnotationGroupProperty> all = l.stream().filter(a -> a.m_nAnnotGroupIndex > previous).toList();
			all.stream().limit(n).forEach(a -> b.append(c.w.WriteAnnotationGroupProperty(a)));
			return ok(op, c.counts(Math.min(n, all.size()), l.size()) + b);
		}
		default:
			return attachments(op, p, d);
		}
	}

	private String attachments(String op, XMLParser p, JPDBDocumentProperty d) {
		if (op.equals("NGOModifyAttachment")) {
			JPDBAttachment a = p.getAttachment();
			d = docs.get(a.m_nObjectId);
			if (d == null) {
				return notFound(op, "document", a.m_nObjectId);
			}
		}
		List<JPDBAttachment> l = d == null ? null : attachments.computeIfAbsent(d.m_nDocumentIndex, k -> new ArrayList<>());
		switch (op) {
		case "NGOAddAttachment":
		case "NGOModifyAttachment": {
			JPDBAttachment a = p.getAttachment();
			a.m_nObjectId = d.m_nDocumentIndex;
			JPDBAttachment old = l.stream().filter(x -> x.m_nPageNo == a.m_nPageNo && x.m_strNotes.equalsIgnoreCase(a.m_strNotes))
					.findFirst().orElse(null);
			if (op.equals("NGOAddAttachment") ? old != null : old == null) {
				return old != null ? exists(op, a.m_strNotes) : notFound(op, "attachment", a.m_strNotes);
			}
			a.m_strOwner = old != null ? old.m_strOwner : c.userName();
			a.m_strLoginUserRights = "11111111";
			l.remove(old);
			l.add(a);
			return ok(op, c.w.WriteAttachment(a));
		}
		case "NGODeleteAttachment": {
			int page = num(p, "PageNo", 0);
			String name = p.getValueOf("AttachmentName");
			return l.removeIf(a -> a.m_nPageNo == page && a.m_strNotes.equalsIgnoreCase(name)) ? ok(op, null)
					: notFound(op, "attachment", name);
		}
		case "NGOGetAttachment": {
			int page = num(p, "PageNo", 0);
			String name = p.getValueOf("AttachmentName");
			StringBuilder b = new StringBuilder();
			l.stream().filter(a -> a.m_nPageNo == page && (name.isEmpty() || a.m_strNotes.equalsIgnoreCase(name)))
					.forEach(a -> b.append(c.w.WriteAttachment(a)));
			return ok(op, b.toString());
		}
		default:
			return search(op, p);
		}
	}

	private String search(String op, XMLParser p) {
		switch (op) {
		case "NGOSearchFolder":
		case "NGOSearchDocument": {
			JPDBSearchProperty s = p.getSearchProperty();
			Pattern name = like(s.m_strName), owner = like(s.m_strOwner);
			List<Integer> in = new ArrayList<>();
			for (String f : s.m_strFolderIdList.split("[^0-9]+")) {
				if (!f.isEmpty()) {
					in.addAll(s.m_cAddSubFolderFlag == 'Y' ? subtree(Integer.parseInt(f)) : List.of(Integer.parseInt(f)));
				}
			}
			if (op.equals("NGOSearchFolder")) {
				List<JPDBFolderProperty> all = new ArrayList<>(folders.values());
				all.removeIf(f -> !name.matcher(f.m_strFolderName).matches() || !owner.matcher(f.m_strOwner).matches()
						|| !in.isEmpty() && !in.contains(f.m_nParentFolderIndex));
				return c.page(op, p, all, "-", v -> c.w.WriteFolderList(v), f -> f.m_nFolderIndex);
			}
			String kw = s.m_strKeywordList;
			List<JPDBDocumentProperty> all = new ArrayList<>(docs.values());
			all.removeIf(d -> !name.matcher(d.m_strDocumentName).matches() || !owner.matcher(d.m_strOwner).matches()
					|| !in.isEmpty() && !in.contains(d.m_nFolderIndex)
					|| !kw.isEmpty() && !c.indexes.hasKeyword(d.m_nDocumentIndex, kw));
			return c.page(op, p, all, "-", v -> c.w.WriteDocumentList(v), d -> d.m_nDocumentIndex);
		}
		case "NGOSearchText": {
			String text = p.getValueOf("SearchText").toLowerCase();
			int in = num(p, "LookInFolder", 0);
			List<JPDBDocumentProperty> all = new ArrayList<>(docs.values());
			all.removeIf(d -> in > 0 && d.m_nFolderIndex != in || !(d.m_strDocumentName + " " + d.m_strComment).toLowerCase().contains(text));
			return c.page(op, p, all, "-", v -> c.w.WriteDocumentList(v), d -> d.m_nDocumentIndex);
		}
		default:
			return null;
		}
	}

	/** A pattern as getSearchProperty leaves it (LIKE: [x] literal, _ one character, % and * any). */
	static Pattern like(String s) {
		if (s == null || s.isEmpty()) {
			return Pattern.compile("(?s).*");
		}
		StringBuilder b = new StringBuilder("(?is)");
		for (int k = 0; k < s.length(); k++) {
			char ch = s.charAt(k);
			if (ch == '[' && k + 2 < s.length() && s.charAt(k + 2) == ']') {
				b.append(Pattern.quote(String.valueOf(s.charAt(k + 1))));
				k += 2;
			} else {
				b.append(ch == '_' ? "." : ch == '%' || ch == '*' ? ".*" : Pattern.quote(String.valueOf(ch)));
			}
		}
		return Pattern.compile(b.toString());
	}
}
