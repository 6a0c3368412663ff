package docserver;

import static docserver.CabinetService.exists;
import static docserver.CabinetService.flag;
import static docserver.CabinetService.notFound;
import static docserver.CabinetService.num;
import static docserver.CabinetService.ok;
import static docserver.Folders.values;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

import Jdts.DataObject.JPDBDataDefFieldProperty;
import Jdts.DataObject.JPDBDataDefProperty;
import Jdts.DataObject.JPDBGlobalIndexProperty;
import Jdts.DataObject.JPDBIdValues;
import Jdts.DataObject.JPDBKeywordProperty;
import Jdts.Parser.XMLParser;

/**
 * STAND-IN part of the document server: data definitions and the data of folders and documents,
 * global indexes and their values on documents, keywords, their aliases and their use on documents.
 */
class Indexes {

	private final CabinetService c;
	private final Map<Integer, JPDBDataDefProperty> defs = new TreeMap<>();
	/** "F3"/"D5" to its data definition and its values by field */
	private final Map<String, Integer> defOf = new HashMap<>();
	private final Map<String, Map<Integer, String>> data = new HashMap<>();
	private final Map<Integer, JPDBGlobalIndexProperty> globals = new TreeMap<>();
	private final Map<Integer, Map<Integer, String>> globalValues = new HashMap<>();
	private final Map<Integer, JPDBKeywordProperty> keywords = new TreeMap<>();
	private final Map<Integer, Set<Integer>> docKeywords = new HashMap<>();
	private int nextDef = 1, nextField = 1, nextKeyword = 1;

	Indexes(CabinetService c) {
		this.c = c;
	}

	String report() {
		long auth = keywords.values().stream().filter(k -> k.m_cAuthorizationFlag == 'Y').count();
		return c.w.WriteValueOf("NoOfDataDefinitions", "" + defs.size()) + c.w.WriteValueOf("NoOfAuthorizedKeywords", "" + auth)
				+ c.w.WriteValueOf("NoOfUnauthorizedKeywords", "" + (keywords.size() - auth))
				+ c.w.WriteValueOf("NoOfGlobalIndexes", "" + globals.size())
				+ c.w.WriteValueOf("NoOfDataTypeIndexes", "" + defs.values().stream().mapToInt(d -> d.m_vFieldList.size()).sum());
	}

	/** The data of a folder or document as its property carries it: IndexName, type, length, attribute, value. */
	Vector<JPDBIdValues> data(char type, int index) {
		Vector<JPDBIdValues> v = new Vector<>();
		JPDBDataDefProperty d = defs.get(defOf.getOrDefault(type + "" + index, -1));
		if (d != null) {
			for (Object o : d.m_vFieldList) {
				JPDBDataDefFieldProperty f = (JPDBDataDefFieldProperty) o;
				String value = data.get(type + "" + index).get(f.m_nIndexId);
				v.add(new JPDBIdValues(f.m_nIndexId, String.join("\u00ff", f.m_strIndexName, "" + f.m_cIndexType,
						"" + f.m_nIndexLength, "" + f.m_nIndexAttribute, value == null || value.isEmpty() ? " " : value)));
			}
		}
		return v;
	}

	boolean hasKeyword(int doc, String quoted) {
		for (int k : docKeywords.getOrDefault(doc, Set.of())) {
			JPDBKeywordProperty p = keywords.get(k);
			if (p != null && (quoted.contains("'" + p.m_strKeywordValue + "'")
					|| p.m_vAliases.stream().anyMatch(a -> quoted.contains("'" + a + "'")))) {
				return true;
			}
		}
		return false;
	}

	/** The IndexId/IndexValue pairs a request carries (WriteData). */
	private static Map<Integer, String> pairs(XMLParser p) {
		String[] ids = values(p, "IndexId"), vals = values(p, "IndexValue");
		Map<Integer, String> m = new LinkedHashMap<>();
		for (int k = 0; k < ids.length && k < vals.length; k++) {
			String[] t = vals[k].split("\u00ff");
			m.put(Integer.parseInt(ids[k].trim()), t[t.length - 1]);
		}
		return m;
	}

	String answer(String op, XMLParser p) {
		switch (op) {
		case "NGOAddDataDefinition":
		case "NGOChangeDataDefinition": {
			JPDBDataDefProperty d = p.getDataDefProperty();
			boolean add = op.equals("NGOAddDataDefinition");
			if (!add && !defs.containsKey(d.m_nDataDefIndex)) {
				return notFound(op, "data definition", d.m_nDataDefIndex);
			}
			if (defs.values().stream().anyMatch(o -> o.m_strDataDefName.equalsIgnoreCase(d.m_strDataDefName) && (add || o.m_nDataDefIndex != d.m_nDataDefIndex))) {
				return exists(op, d.m_strDataDefName);
			}
			if (add) {
				d.m_nDataDefIndex = nextDef++;
				d.m_vFieldList.forEach(f -> ((JPDBDataDefFieldProperty) f).m_nIndexId = nextField++);
			} else {
				d.m_vFieldList = defs.get(d.m_nDataDefIndex).m_vFieldList;
			}
			d.m_strLoginUserRights = "11111111";
			defs.put(d.m_nDataDefIndex, d);
			c.audit('T', add ? 1 : 2, d.m_nDataDefIndex, d.m_strDataDefName, null);
			return ok(op, c.w.WriteDataDefProperty(d));
		}
		case "NGODeleteDataDefinition": {
			int i = num(p, "DataDefIndex", 0);
			if (defs.remove(i) == null) {
				return notFound(op, "data definition", i);
			}
			defOf.entrySet().removeIf(e -> e.getValue() == i && data.remove(e.getKey()) != null);
			return ok(op, null);
		}
		case "NGOGetDataDefProperty": {
			JPDBDataDefProperty d = defs.get(num(p, "DataDefIndex", 0));
			return d == null ? notFound(op, "data definition", num(p, "DataDefIndex", 0)) : ok(op, c.w.WriteDataDefProperty(d));
		}
		case "NGOGetDataDefList":
		case "NGOGetDataDefListExt":
			return c.page(op, p, new ArrayList<>(defs.values()), "PreviousIndex", v -> {
				StringBuilder b = new StringBuilder();
				v.forEach(d -> b.append(c.w.WriteDataDefProperty(d)));
				return b.toString();
			}, d -> d.m_nDataDefIndex);
		case "NGOAddFieldToDataDefinition": {
			JPDBDataDefProperty d = defs.get(num(p, "DataDefIndex", 0));
			if (d == null) {
				return notFound(op, "data definition", num(p, "DataDefIndex", 0));
			}
			Vector<?> fields = p.getDataDefFieldList(0, (short) p.getNoOfFields("Field"));
			for (Object o : fields) {
				JPDBDataDefFieldProperty f = (JPDBDataDefFieldProperty) o;
				if (d.m_vFieldList.stream().anyMatch(x -> ((JPDBDataDefFieldProperty) x).m_strIndexName.equalsIgnoreCase(f.m_strIndexName))) {
					return exists(op, f.m_strIndexName);
				}
				f.m_nIndexId = nextField++;
				d.m_vFieldList.add(f);
			}
			return ok(op, c.w.WriteDataDefProperty(d));
		}
		case "NGODelFieldFromDataDefinition": {
			JPDBDataDefProperty d = defs.get(num(p, "DataDefIndex", 0));
			int id = num(p, "IndexId", 0);
			if (d == null || !d.m_vFieldList.removeIf(x -> ((JPDBDataDefFieldProperty) x).m_nIndexId == id)) {
				return notFound(op, "field", id);
			}
			data.values().forEach(m -> m.remove(id));
			return ok(op, null);
		}
		case "NGOAddData":
		case "NGOModifyFoldDocData":
		case "NGODetachDDI": {
			char type = flag(p, "ObjectType", 'D');
			int index = num(p, "ObjectIndex", 0);
			String key = type + "" + index;
			int def = op.equals("NGOAddData") ? num(p, "DataDefIndex", 0) : defOf.getOrDefault(key, -1);
			if (!c.folders.has(type, index) || !defs.containsKey(def)) {
				return notFound(op, defs.containsKey(def) ? "object" : "data definition", defs.containsKey(def) ? key : def);
			}
			if (op.equals("NGODetachDDI")) {
				defOf.remove(key);
				data.remove(key);
				setDataDef(type, index, null);
				c.audit(type, 10, index, null, String.valueOf(data.get(key)));
				return ok(op, null);
			}
			String error = setData(op, type, index, def, p);
			return error != null ? error : ok(op, null);
		}
		case "NGOPickList": {
			int id = num(p, "FieldIndex", 0), def = num(p, "DataDefIndex", 0);
			String prefix = p.getValueOf("PrefixString").toLowerCase();
			Set<String> found = new LinkedHashSet<>();
			defOf.forEach((k, d) -> {
				String v = data.get(k).get(id);
				if (d == def && v != null && v.toLowerCase().startsWith(prefix)) {
					found.add(v);
				}
			});
			StringBuilder b = new StringBuilder();
			found.forEach(v -> b.append(c.w.WriteValueOf("FieldValue", v)));
			return ok(op, c.counts(found.size(), found.size()) + b);
		}
		default:
			return globals(op, p);
		}
	}

	private String globals(String op, XMLParser p) {
		switch (op) {
		case "NGOAddGlobalIndex":
		case "NGOChangeGlobalIndex": {
			JPDBGlobalIndexProperty g = p.getGlobalIndexProperty();
			boolean add = op.equals("NGOAddGlobalIndex");
			if (!add && !globals.containsKey(g.m_nIndexId)) {
				return notFound(op, "global index", g.m_nIndexId);
			}
			if (globals.values().stream().anyMatch(o -> o.m_strIndexName.equalsIgnoreCase(g.m_strIndexName) && (add || o.m_nIndexId != g.m_nIndexId))) {
				return exists(op, g.m_strIndexName);
			}
			if (add) {
				g.m_nIndexId = nextField++;
			}
			g.m_cGlobalOrDataFlag = 'G';
			globals.put(g.m_nIndexId, g);
			c.audit('G', add ? 1 : 2, g.m_nIndexId, g.m_strIndexName, null);
			return ok(op, add ? c.w.WriteValueOf("IndexId", "" + g.m_nIndexId) : c.w.WriteGlobalIndexProperty(g));
		}
		case "NGODeleteGlobalIndex": {
			int id = num(p, "IndexId", 0);
			if (globals.remove(id) == null) {
				return notFound(op, "global index", id);
			}
			globalValues.values().forEach(m -> m.remove(id));
			return ok(op, null);
		}
		case "NGOGetGlobalIndexProperty": {
			JPDBGlobalIndexProperty g = globals.get(num(p, "IndexId", 0));
			return g == null ? notFound(op, "global index", num(p, "IndexId", 0)) : ok(op, c.w.WriteGlobalIndexProperty(g));
		}
		case "NGOGetGlobalIndexList": {
			char type = flag(p, "IndexType", '*');
			List<JPDBGlobalIndexProperty> all = new ArrayList<>(globals.values());
			all.removeIf(g -> type != '*' && type != ' ' && type != '\0' && g.m_cIndexType != type);
			return c.page(op, p, all, "-", v -> c.w.WriteGlobalIndexList(v), g -> g.m_nIndexId);
		}
		case "NGOAddGlobalIndexToDocument":
		case "NGOGetGlobalIndexFromDocument":
		case "NGODeleteGlobalIndexFromDocument":
		case "NGOModifyGlobalIndexToDocument": {
			int doc = num(p, "DocumentIndex", 0);
			if (!c.folders.has('D', doc)) {
				return notFound(op, "document", doc);
			}
			Map<Integer, String> m = globalValues.computeIfAbsent(doc, k -> new TreeMap<>());
			if (op.equals("NGOGetGlobalIndexFromDocument")) {
				Vector<JPDBGlobalIndexProperty> v = new Vector<>();
				m.forEach((id, value) -> {
					JPDBGlobalIndexProperty g = new JPDBGlobalIndexProperty();
					g.copy(globals.get(id));
					g.m_strIndexValue = value;
					v.add(g);
				});
				return ok(op, c.w.WriteValueOf("NoOfRecordsFetched", "" + v.size()) + c.w.WriteGlobalIndexList(v));
			}
			Map<Integer, String> given = op.equals("NGODeleteGlobalIndexFromDocument")
					? Map.of(num(p, "IndexId", 0), p.getValueOf("IndexValue")) : pairs(p);
			for (int id : given.keySet()) {
				if (!globals.containsKey(id) || !op.startsWith("NGOAdd") && !m.containsKey(id)) {
					return notFound(op, "global index", id);
				}
			}
			if (op.equals("NGODeleteGlobalIndexFromDocument")) {
				m.keySet().removeAll(given.keySet());
			} else {
				m.putAll(given);
			}
			c.audit('D', 11, doc, null, given.toString());
			return ok(op, null);
		}
		default:
			return keywords(op, p);
		}
	}

	private JPDBKeywordProperty keyword(String value) {
		return keywords.values().stream().filter(k -> k.m_strKeywordValue.equalsIgnoreCase(value)).findFirst().orElse(null);
	}

	private String keywords(String op, XMLParser p) {
		short group = (short) num(p, "GroupIndex", 0);
		String[] given = values(p, "Keyword");
		switch (op) {
		case "NGOAddKeywords": {
			StringBuilder b = new StringBuilder();
			for (String s : given) {
				if (keyword(s) != null) {
					return exists(op, s);
				}
			}
			for (String s : given) {
				JPDBKeywordProperty k = new JPDBKeywordProperty();
				k.m_nKeywordIndex = nextKeyword++;
				k.m_nGroupId = group;
				k.m_strKeywordValue = s;
				k.m_cAuthorizationFlag = flag(p, "AuthorizationFlag", 'N');
				keywords.put(k.m_nKeywordIndex, k);
				b.append(c.w.WriteKeywordProperty(k));
			}
			return ok(op, c.w.WriteValueOf("NoOfKeywords", "" + given.length) + b);
		}
		case "NGOAuthorizeKeyword": {
			String text = p.getValueOf("Keywords");
			List<JPDBKeywordProperty> l = new ArrayList<>();
			for (int at = text.indexOf("<KeywordProperty>"); at >= 0; at = text.indexOf("<KeywordProperty>", at + 1)) {
				JPDBKeywordProperty k = new XMLParser(text.substring(at, text.indexOf("</KeywordProperty>", at))).getKeywordProperty();
				if (keyword(k.m_strKeywordValue) == null) {
					return notFound(op, "keyword", k.m_strKeywordValue);
				}
				l.add(keyword(k.m_strKeywordValue));
			}
			if (flag(p, "AuthorizeAllFlag", 'N') == 'Y') {
				l = new ArrayList<>(keywords.values());
			}
			l.forEach(k -> k.m_cAuthorizationFlag = 'Y');
			return ok(op, null);
		}
		case "NGOGetAllKeyWordFromDict":
		case "NGOGetAllKeyWordFromDictExt": {
			String prefix = p.getValueOf("QueryOnName").toLowerCase();
			char auth = flag(p, "AuthorizationFlag", 'B');
			List<JPDBKeywordProperty> all = new ArrayList<>(keywords.values());
			all.removeIf(k -> !k.m_strKeywordValue.toLowerCase().startsWith(prefix) || (auth == 'Y' || auth == 'N') && k.m_cAuthorizationFlag != auth);
			return c.page(op, p, all, "PreviousIndex", v -> {
				StringBuilder b = new StringBuilder();
				v.forEach(k -> b.append(c.w.WriteKeywordProperty(k)));
				return b.toString();
			}, k -> k.m_nKeywordIndex);
		}
		case "NGOGetAliasList": {
			JPDBKeywordProperty k = keyword(given.length > 0 ? given[0] : "");
			if (k == null) {
				return notFound(op, "keyword", given.length > 0 ? given[0] : "");
			}
			return ok(op, c.counts(1, 1) + c.w.WriteKeywordProperty(k));
		}
		case "NGODefineAliasForKeywords":
		case "NGODeleteAliasesFromKeyword":
		case "NGOAddKeywordsToAlias": {
			boolean toAlias = op.equals("NGOAddKeywordsToAlias");
			JPDBKeywordProperty k = toAlias ? keywords.get(num(p, "AliasIndex", 0)) : keyword(given.length > 0 ? given[0] : "");
			if (k == null) {
				return notFound(op, "keyword", toAlias ? p.getValueOf("AliasIndex") : p.getValueOf("Keyword"));
			}
			for (String a : toAlias ? given : values(p, "Alias")) {
				if (op.equals("NGODeleteAliasesFromKeyword") ? !k.m_vAliases.remove(a) : k.m_vAliases.contains(a)) {
					return op.startsWith("NGODelete") ? notFound(op, "alias", a) : exists(op, a);
				}
				if (!op.startsWith("NGODelete")) {
					k.m_vAliases.add(a);
				}
			}
			return ok(op, null);
		}
		case "NGODeleteKeywords":
		case "NGOAddKeywordsToDoc":
		case "NGODeleteKeywordsFromDoc": {
			int doc = num(p, "DocumentIndex", 0);
			if (!op.equals("NGODeleteKeywords") && !c.folders.has('D', doc)) {
				return notFound(op, "document", doc);
			}
			Set<Integer> on = docKeywords.computeIfAbsent(doc, x -> new LinkedHashSet<>());
			for (String s : given) {
				JPDBKeywordProperty k = keyword(s);
				if (k == null || op.equals("NGODeleteKeywordsFromDoc") && !on.contains(k.m_nKeywordIndex)) {
					return notFound(op, "keyword", s);
				}
			}
			for (String s : given) {
				int k = keyword(s).m_nKeywordIndex;
				if (op.equals("NGODeleteKeywords")) {
					keywords.remove(k);
					docKeywords.values().forEach(x -> x.remove(k));
				} else if (op.equals("NGOAddKeywordsToDoc")) {
					on.add(k);
				} else {
					on.remove(k);
				}
			}
			if (c.folders.docs.containsKey(doc)) {
				c.folders.docs.get(doc).m_strKeywordsList = keywordsOf(doc);
			}
			return ok(op, null);
		}
		case "NGOChangeKeywords": {
			String to = p.getValueOf("FinalKeyword");
			JPDBKeywordProperty k = keyword(given.length > 0 ? given[0] : "");
			if (k == null) {
				return notFound(op, "keyword", given.length > 0 ? given[0] : "");
			}
			if (keyword(to) != null && keyword(to) != k) {
				return exists(op, to);
			}
			k.m_strKeywordValue = to;
			k.m_cAuthorizationFlag = flag(p, "AuthorizationFlag", k.m_cAuthorizationFlag);
			return ok(op, c.w.WriteValueOf("KeywordIndex", "" + k.m_nKeywordIndex));
		}
		default:
			return null;
		}
	}

	/** The data definition a folder or document property names. */
	boolean has(int def) {
		return defs.containsKey(def);
	}

	/** Attaches data definition def to an object with the request's field values; the error reply, or null. */
	String setData(String op, char type, int index, int def, XMLParser p) {
		String key = type + "" + index;
		if (!defs.containsKey(def)) {
			return notFound(op, "data definition", def);
		}
		Map<Integer, String> values = pairs(p);
		for (int id : values.keySet()) {
			if (defs.get(def).m_vFieldList.stream().noneMatch(x -> ((JPDBDataDefFieldProperty) x).m_nIndexId == id)) {
				return notFound(op, "field", id);
			}
		}
		defOf.put(key, def);
		data.computeIfAbsent(key, k -> new HashMap<>()).putAll(values);
		setDataDef(type, index, defs.get(def));
		c.audit(type, 10, index, null, String.valueOf(data.get(key)));
		return null;
	}

	private void setDataDef(char type, int index, JPDBDataDefProperty d) {
		if (type == 'F') {
			c.folders.folders.get(index).m_nDataDefinitionIndex = d == null ? 0 : d.m_nDataDefIndex;
			c.folders.folders.get(index).m_strDataDefName = d == null ? "" : d.m_strDataDefName;
		} else {
			c.folders.docs.get(index).m_nDataDefinitionIndex = d == null ? 0 : d.m_nDataDefIndex;
			c.folders.docs.get(index).m_strDataDefName = d == null ? "" : d.m_strDataDefName;
		}
	}

	private String keywordsOf(int doc) {
		List<String> l = new ArrayList<>();
		docKeywords.getOrDefault(doc, Set.of()).forEach(k -> l.add(keywords.get(k).m_strKeywordValue));
		return String.join("#", l);
	}
}
