package docserver;

import static docserver.CabinetService.exists;
import static docserver.CabinetService.flag;
import static docserver.CabinetService.notFound;
import static docserver.CabinetService.now;
import static docserver.CabinetService.num;
import static docserver.CabinetService.ok;
import static docserver.Folders.values;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import Jdts.DataObject.JPDBAlarm;
import Jdts.DataObject.JPDBApplicationProperty;
import Jdts.DataObject.JPDBAuditLog;
import Jdts.DataObject.JPDBForm;
import Jdts.DataObject.JPDBMessage;
import Jdts.DataObject.JPDBReminder;
import Jdts.DataObject.JPDBServiceProperty;
import Jdts.Parser.XMLParser;

/**
 * STAND-IN part of the document server: services, applications, forms, the audit log, messages,
 * alarms (raised when a watched object changes) and reminders.
 */
class Office {

	private final CabinetService c;
	private final Map<Short, JPDBServiceProperty> services = new TreeMap<>();
	private final Map<Integer, JPDBApplicationProperty> apps = new TreeMap<>();
	private final Map<Integer, JPDBForm> forms = new TreeMap<>();
	final List<JPDBMessage> messages = new ArrayList<>();
	private final Map<Integer, JPDBAlarm> alarms = new TreeMap<>();
	private final Map<Integer, JPDBReminder> reminders = new TreeMap<>();
	private int nextId = 1;

	Office(CabinetService c) {
		this.c = c;
	}

	String serviceList() {
		StringBuilder b = new StringBuilder();
		services.values().forEach(s -> b.append(c.w.WriteServiceProperty(s)));
		return b.toString();
	}

	/** Raises the alarms set on an object when an action is logged on it. */
	void raise(JPDBAuditLog a) {
		for (JPDBAlarm al : alarms.values()) {
			if (al.m_cObjectType == a.m_cObjectType && al.m_nObjectId == a.m_nObjectIndex
					&& (al.m_nActionType == 0 || al.m_nActionType == a.m_nActionId)) {
				al.m_cAlarmGenerated = 'Y';
				al.m_strAlarmDateTime = a.m_strActionDateTime;
			}
		}
	}

	String answer(String op, XMLParser p) {
		switch (op) {
		case "NGORegisterServices":
		case "NGOModifyServices": {
			JPDBServiceProperty s = p.getServiceProperty();
			boolean add = op.equals("NGORegisterServices");
			if (!add && !services.containsKey(s.m_nServiceIndex)) {
				return notFound(op, "service", s.m_nServiceIndex);
			}
			if (services.values().stream().anyMatch(o -> o.m_strServiceType.equals(s.m_strServiceType)
					&& o.m_strHostName.equalsIgnoreCase(s.m_strHostName) && (add || o.m_nServiceIndex != s.m_nServiceIndex))) {
				return exists(op, s.m_strServiceType + "@" + s.m_strHostName);
			}
			if (add) {
				s.m_nServiceIndex = (short) nextId++;
			}
			services.put(s.m_nServiceIndex, s);
			return ok(op, add ? c.w.WriteServiceProperty(s) : null);
		}
		case "NGODeleteServices":
			return services.remove((short) num(p, "ServiceIndex", 0)) == null ? notFound(op, "service", num(p, "ServiceIndex", 0)) : ok(op, null);
		case "NGOGetServices":
			return ok(op, c.w.WriteValueOf("NoOfRecords", "" + services.size()) + serviceList());
		case "NGOAddApplicationInfo": {
			JPDBApplicationProperty a = p.getApplicationProperty();
			if (apps.values().stream().anyMatch(o -> o.m_strCreatedByAppName.equalsIgnoreCase(a.m_strCreatedByAppName))) {
				return exists(op, a.m_strCreatedByAppName);
			}
			a.m_nCreatedByApp = nextId++;
			apps.put(a.m_nCreatedByApp, a);
			return ok(op, c.w.WriteApplicationProperty(a));
		}
		case "NGODeleteApplicationInfo":
			return apps.remove(num(p, "ApplicationIndex", 0)) == null ? notFound(op, "application", num(p, "ApplicationIndex", 0)) : ok(op, null);
		case "NGOGetApplicationInfoList": {
			int i = num(p, "ApplicationIndex", 0);
			boolean exclusive = flag(p, "ExclusiveFlag", 'N') == 'Y';
			StringBuilder b = new StringBuilder();
			int n = 0;
			for (JPDBApplicationProperty a : apps.values()) {
				if (i <= 0 || (a.m_nCreatedByApp == i) != exclusive) {
					b.append(c.w.WriteApplicationProperty(a));
					n++;
				}
			}
			return ok(op, c.w.WriteValueOf("NoOfRecords", "" + n) + b);
		}
		case "NGORegisterForm":
		case "NGOChangeFormProperty": {
			JPDBForm f = p.getForm();
			boolean add = op.equals("NGORegisterForm");
			if (!add && !forms.containsKey(f.m_nFormIndex)) {
				return notFound(op, "form", f.m_nFormIndex);
			}
			if (forms.values().stream().anyMatch(o -> o.m_strFormName.equalsIgnoreCase(f.m_strFormName) && (add || o.m_nFormIndex != f.m_nFormIndex))) {
				return exists(op, f.m_strFormName);
			}
			if (add) {
				f.m_nFormIndex = nextId++;
				f.m_nOwner = (short) c.user;
				f.m_strCreatedDateTime = now();
			} else {
				f.m_strCreatedDateTime = forms.get(f.m_nFormIndex).m_strCreatedDateTime;
				f.m_nOwner = forms.get(f.m_nFormIndex).m_nOwner;
			}
			f.m_strRevisedDateTime = now();
			forms.put(f.m_nFormIndex, f);
			return ok(op, c.w.WriteForm(f));
		}
		case "NGODeleteForm":
			return forms.remove(num(p, "ObjectIndex", 0)) == null ? notFound(op, "form", num(p, "ObjectIndex", 0)) : ok(op, null);
		case "NGOGetForm": {
			JPDBForm f = forms.get(num(p, "FormIndex", 0));
			if (f == null) {
				return notFound(op, "form", num(p, "FormIndex", 0));
			}
			f.m_strAccessedDateTime = now();
			return ok(op, c.w.WriteForm(f));
		}
		case "NGOGetFormList": {
			int dd = num(p, "DataDefIndex", 0);
			List<JPDBForm> all = new ArrayList<>(forms.values());
			all.removeIf(f -> dd > 0 && f.m_nDataDefIndex != dd);
			return c.page(op, p, all, "-", v -> {
				StringBuilder b = new StringBuilder();
				v.forEach(f -> b.append(c.w.WriteForm(f)));
				return b.toString();
			}, f -> f.m_nFormIndex);
		}
		case "NGOFetchLog":
		case "NGOPurgeLog": {
			List<JPDBAuditLog> hit = new ArrayList<>();
			for (JPDBAuditLog a : c.log) {
				if (matches(p, a)) {
					hit.add(a);
				}
			}
			if (op.equals("NGOPurgeLog")) {
				c.log.removeAll(hit);
				return ok(op, null);
			}
			StringBuilder b = new StringBuilder();
			hit.forEach(a -> b.append(c.w.WriteAuditLogProperty(a)));
			return ok(op, c.w.WriteValueOf("NoOfEntries", "" + hit.size()) + b);
		}
		default:
			return notices(op, p);
		}
	}

	/** Whether a log entry passes the filters of NGOFetchLog/NGOPurgeLog; an empty list passes all. */
	private boolean matches(XMLParser p, JPDBAuditLog a) {
		char type = flag(p, "ObjectType", ' ');
		String from = p.getValueOf("DateFrom"), to = p.getValueOf("DateTo");
		return in(values(p, "ActionLogId"), a.m_nActionLogId) && in(values(p, "ActionId"), a.m_nActionId)
				&& in(values(p, "GroupUserIndex"), a.m_nUserIndex) && in(values(p, "ObjectIndex"), a.m_nObjectIndex)
				&& (type == ' ' || type == '\0' || type == a.m_cObjectType)
				&& (from.isEmpty() || a.m_strActionDateTime.compareTo(from) >= 0)
				&& (to.isEmpty() || a.m_strActionDateTime.compareTo(to) <= 0);
	}

	private static boolean in(String[] ids, int id) {
		return ids.length == 0 || Arrays.asList(ids).contains(String.valueOf(id));
	}

	private String notices(String op, XMLParser p) {
		switch (op) {
		case "NGOPostMessage": {
			String[] to = values(p, "UserName");
			for (String u : to) {
				if (c.userNamed(u) == null) {
					return notFound(op, "user", u);
				}
			}
			JPDBMessage m = p.getMessage();
			m.m_strFromUser = c.userName();
			m.m_strToUser = String.join(",", to);
			m.m_strSentOn = p.getValueOf("CurrentDateTime");
			messages.add(m);
			c.audit('M', 12, messages.size(), m.m_strSubject, m.m_strToUser);
			return ok(op, null);
		}
		case "NGOSetAlarms": {
			Vector<JPDBAlarm> got = p.getAlarm((short) p.getNoOfFields("Alarm"));
			for (JPDBAlarm a : got) {
				if (!c.folders.has(a.m_cObjectType, a.m_nObjectId) || !c.users.containsKey(a.m_nUserIndex)) {
					return notFound(op, "object or user", a.m_cObjectType + "" + a.m_nObjectId + "/" + a.m_nUserIndex);
				}
			}
			StringBuilder b = new StringBuilder();
			for (JPDBAlarm a : got) {
				a.m_nAlarmIndex = nextId++;
				a.m_nSetByUser = (short) c.user;
				a.m_strUserName = c.users.get(a.m_nUserIndex).m_strUserName;
				a.m_cAlarmGenerated = 'N';
				alarms.put(a.m_nAlarmIndex, a);
				b.append(c.w.WriteAlarm(a));
			}
			return ok(op, b.toString());
		}
		case "NGODeleteAlarms":
		case "NGOAcknowledgeAlarms": {
			String[] ids = values(p, "AlarmIndex");
			for (String id : ids) {
				if (!alarms.containsKey(Integer.parseInt(id.trim()))) {
					return notFound(op, "alarm", id);
				}
			}
			StringBuilder b = new StringBuilder();
			for (String id : ids) {
				JPDBAlarm a = op.equals("NGODeleteAlarms") ? alarms.remove(Integer.parseInt(id.trim())) : alarms.get(Integer.parseInt(id.trim()));
				a.m_cAlarmGenerated = op.equals("NGODeleteAlarms") ? a.m_cAlarmGenerated : 'A';
				b.append(c.w.WriteAlarm(a));
			}
			return ok(op, op.equals("NGODeleteAlarms") ? null : b.toString());
		}
		case "NGOGetAlarms":
		case "NGOGetAlarmsForMail": {
			short u = (short) num(p, "UserIndex", 0);
			int o = num(p, "ObjectIndex", 0);
			char t = flag(p, "ObjectType", ' ');
			StringBuilder b = new StringBuilder();
			for (JPDBAlarm a : alarms.values()) {
				if (op.equals("NGOGetAlarms") ? a.m_nUserIndex == u : a.m_nObjectId == o && a.m_cObjectType == t && a.m_cAlarmGenerated == 'Y') {
					b.append(c.w.WriteAlarm(a));
				}
			}
			return ok(op, b.toString());
		}
		default:
			return reminders(op, p);
		}
	}

	private String reminders(String op, XMLParser p) {
		switch (op) {
		case "NGOSetReminder":
		case "NGOModifyReminder": {
			Vector<JPDBReminder> got = p.getReminder((short) p.getNoOfFields("Reminder"));
			boolean set = op.equals("NGOSetReminder");
			for (JPDBReminder r : got) {
				if (!c.folders.has('D', r.m_nDocIndex) || !c.users.containsKey(r.m_nUserIndex)
						|| !set && !reminders.containsKey(r.m_nReminderIndex)) {
					return notFound(op, set ? "document or user" : "reminder", set ? r.m_nDocIndex + "/" + r.m_nUserIndex : r.m_nReminderIndex);
				}
			}
			StringBuilder b = new StringBuilder();
			for (JPDBReminder r : got) {
				if (set) {
					r.m_nReminderIndex = nextId++;
				}
				r.m_nSetByUser = (short) c.user;
				r.m_strUserName = c.users.get(r.m_nUserIndex).m_strUserName;
				r.m_strDocName = c.folders.docs.get(r.m_nDocIndex).m_strDocumentName;
				reminders.put(r.m_nReminderIndex, r);
				b.append(set ? c.w.WriteValueOf("ReminderIndex", "" + r.m_nReminderIndex) : c.w.WriteReminder(r));
			}
			return ok(op, b.toString());
		}
		case "NGODeleteReminder":
		case "NGOGetRemindersForMail": {
			String[] ids = values(p, "ReminderIndex");
			for (String id : ids) {
				if (!reminders.containsKey(Integer.parseInt(id.trim()))) {
					return notFound(op, "reminder", id);
				}
			}
			StringBuilder b = new StringBuilder();
			for (String id : ids) {
				JPDBReminder r = op.equals("NGODeleteReminder") ? reminders.remove(Integer.parseInt(id.trim())) : reminders.get(Integer.parseInt(id.trim()));
				b.append(c.w.WriteReminder(r));
			}
			return ok(op, op.equals("NGODeleteReminder") ? null : b.toString());
		}
		case "NGOGetPendingReminders": {
			String at = p.getValueOf("CurrentDateTime");
			int last = num(p, "LastReminderIndex", 0);
			List<JPDBReminder> all = new ArrayList<>(reminders.values());
			all.removeIf(r -> r.m_nUserIndex != c.user || r.m_nReminderIndex <= last || r.m_strReminderDateTime.compareTo(at) > 0);
			return c.page(op, p, all, "-", v -> {
				StringBuilder b = new StringBuilder();
				v.forEach(r -> b.append(c.w.WriteReminder(r)));
				return b.toString();
			}, r -> r.m_nReminderIndex);
		}
		default:
			return null;
		}
	}
}
