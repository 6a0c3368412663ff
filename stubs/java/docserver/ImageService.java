package docserver;

import static docserver.ImageState.in;
import static docserver.ImageState.sh;
import static docserver.ImageState.t;

import java.util.List;
import java.util.TreeMap;
import java.util.Vector;

import Jdts.DataObject.JPDBISIdPath;
import Jdts.DataObject.JPDBISReplicate;
import Jdts.DataObject.JPDBISSite;
import Jdts.DataObject.JPDBISVolReplica;
import Jdts.DataObject.JPDBISVolume;
import Jdts.Parser.XMLFileProcessor;
import Jdts.Parser.XMLParser;
import docserver.ImageState.Block;
import docserver.ImageState.Doc;
import docserver.ImageState.Fail;
import docserver.ImageState.Site;
import docserver.ImageState.Volume;

/**
 * STAND-IN part: the image-server requests of Jdts.Client.JtsImgSrvr (sites, volumes, replicas,
 * blocks and locks, document locations, replication, compaction and reports), answered from
 * ImageState. Block sizes are in MB; a document goes to its site's current block, or to a new
 * block when it does not fit. A refused request answers a status of -50000 or below (60053/60055
 * for a block locked by another user/process) and still carries the output fields the client
 * reads, zeroed, as a server's blank reply record would.
 */
class ImageService {

	/** The numeric output fields JtsImgSrvr parses even when a request is refused. */
	private static final String[] ZEROED = ("SiteId PortId NewVolumeId VolBlockId HomeSite OldVolBlockSize DiskId "
			+ "OldVolumeId VolBlockSize NewBlockId DocOnRemoteSite DocumentOffset DocumentSize RemoteSiteId "
			+ "RemotePortId RemoteVolBlockId DocumentIndex VolBlockCreated VolBlockIndex ReplicatePortId "
			+ "PreferredSiteId NoOfSites VolumeIndex VolPrefSite NoOfDocsOnPrefSite NoOfReplicationSite DocSum "
			+ "NoOfBlocks CurrentVolumeBlock LockByUser ProcessId ForProcessId NewVolumeBlockId DocsReplicated "
			+ "CreateVolBlock BuildVersion").split(" ");
	/** The build number this stand-in reports. */
	static final int BUILD = 1;

	private final DocServer server;
	private final ImageState s = new ImageState();
	private final XMLFileProcessor w = new XMLFileProcessor();

	ImageService(DocServer server) {
		this.server = server;
	}

	/** The reply to an image-server request, or null when the option is not one of these. */
	String answer(String op, XMLParser p) {
		if (op == null || !op.startsWith("NGOIS")) {
			return null;
		}
		StringBuilder o = new StringBuilder();
		try {
			int status = handle(op, p, o);
			return DocServer.reply(op, status, null, o.toString());
		} catch (RuntimeException e) {
			Fail f = e instanceof Fail ? (Fail) e : new Fail(-50001, "Bad request " + op + ": " + e);
			StringBuilder z = new StringBuilder(f.body);
			for (String tag : ZEROED) {
				t(z, tag, 0);
			}
			return DocServer.reply(op, f.code, f.getMessage(), z.toString());
		}
	}

	private static String v(XMLParser p, String tag) {
		return p.getValueOf(tag);
	}

	/** Fills the reply body and returns its status. */
	private int handle(String op, XMLParser p, StringBuilder o) {
		switch (op) {
		case "NGOISRegisterSite":
		case "NGOISRecoverSite":
			return registerSite(op, p, o);
		case "NGOISChangeSiteProperty": {
			Site site = s.site(sh(p, "SiteId"));
			for (Site x : s.sites.values()) {
				if (x != site && x.name.equalsIgnoreCase(v(p, "SiteName"))) {
					throw new Fail(-50102, "Site name " + x.name + " is taken");
				}
			}
			site.address = v(p, "SiteAddress");
			site.port = sh(p, "PortId");
			site.name = v(p, "SiteName");
			t(o, "SiteId", site.id);
			t(o, "SiteAddress", site.address);
			t(o, "PortId", site.port);
			t(o, "SiteName", site.name);
			return 0;
		}
		case "NGOISCheckSite": {
			Site site = s.site(sh(p, "SiteId"));
			t(o, "SiteAddress", site.address);
			t(o, "PortId", site.port);
			return 0;
		}
		case "NGOISUnRegisterSite": {
			Site site = s.site(sh(p, "SiteId"));
			for (Volume x : s.volumes.values()) {
				if (x.paths.containsKey(site.id)) {
					throw new Fail(-50103, "Site " + site.id + " still keeps volume " + x.id);
				}
			}
			s.sites.remove(site.id);
			return 0;
		}
		case "NGOISGetSitesList":
			t(o, "NoOfSites", s.sites.size());
			for (Site x : s.sites.values()) {
				o.append("  <ISAddress>\n    <Id>").append(x.id).append("</Id>\n    <Path>").append(x.name)
						.append("</Path>\n    <Address>").append(x.address).append("</Address>\n    <PortId>")
						.append(x.port).append("</PortId>\n  </ISAddress>\n");
			}
			return 0;
		case "NGOISWebProcessForSite": {
			Site site = s.site(sh(p, "Siteid"));
			if (!v(p, "WebAddress").isEmpty()) {
				site.webAddress = v(p, "WebAddress");
				site.webPort = sh(p, "WebPort");
			}
			t(o, "WebAddress", site.webAddress);
			t(o, "WebPort", site.webPort < 0 ? "" : String.valueOf(site.webPort));
			return 0;
		}
		case "NGOISGetVersion":
			t(o, "BuildVersion", BUILD);
			return 0;
		default:
			return volumes(op, p, o);
		}
	}

	private int registerSite(String op, XMLParser p, StringBuilder o) {
		String name = v(p, "SiteName");
		for (Site x : s.sites.values()) {
			if (x.name.equalsIgnoreCase(name)) {
				t(o, "SiteId", x.id);
				throw new Fail(-50102, "Site name " + name + " is registered as site " + x.id, o.toString());
			}
		}
		Site site = new Site();
		if (op.equals("NGOISRecoverSite")) {
			site.id = sh(p, "SiteId");
			if (s.sites.containsKey(site.id)) {
				throw new Fail(-50102, "Site " + site.id + " is registered");
			}
		} else {
			site.id = (short) (s.sites.isEmpty() ? 1 : ((TreeMap<Short, Site>) s.sites).lastKey() + 1);
		}
		site.name = name;
		site.address = v(p, "SiteAddress");
		site.port = sh(p, "PortId");
		s.sites.put(site.id, site);
		t(o, "SiteId", site.id);
		return 0;
	}

	private static void home(StringBuilder o, ImageState s, Volume vol, String addressTag) {
		Site home = s.site(vol.home);
		t(o, "HomeSite", home.id);
		t(o, addressTag, home.address);
		t(o, "PortId", home.port);
	}

	private int volumes(String op, XMLParser p, StringBuilder o) {
		switch (op) {
		case "NGOISCreateVolume": {
			Site site = s.site(sh(p, "ClientSite"));
			String name = v(p, "VolumeName");
			for (Volume x : s.volumes.values()) {
				if (x.name.equalsIgnoreCase(name)) {
					throw new Fail(-50202, "Volume " + name + " exists");
				}
			}
			Volume vol = new Volume();
			vol.id = (short) (s.volumes.isEmpty() ? 1 : ((TreeMap<Short, Volume>) s.volumes).lastKey() + 1);
			vol.name = name;
			vol.home = site.id;
			vol.blockSize = sh(p, "VolBlockSize");
			vol.replicateType = v(p, "ReplicationType").isEmpty() ? 'N' : v(p, "ReplicationType").charAt(0);
			vol.paths.put(site.id, v(p, "VolBlockPath"));
			s.volumes.put(vol.id, vol);
			t(o, "NewVolumeId", vol.id);
			t(o, "SiteAddress", site.address);
			t(o, "PortId", site.port);
			return 0;
		}
		case "NGOISDeleteVolume":
		case "NGOISDeleteVolumeFromDB": {
			Volume vol = s.volume(sh(p, "VolumeIndex"));
			for (Doc d : s.docs.values()) {
				if (d.volume == vol.id && !d.deleted && op.equals("NGOISDeleteVolume")) {
					throw new Fail(-50204, "Volume " + vol.id + " still holds documents");
				}
			}
			s.volumes.remove(vol.id);
			s.blocks.values().removeIf(b -> b.volume == vol.id);
			s.docs.values().removeIf(d -> d.volume == vol.id);
			return 0;
		}
		case "NGOISFinaliseVolume":
			s.volume(sh(p, "VolumeIndex")).finalised = true;
			return 0;
		case "NGOISGetVolumeId":
			for (Volume x : s.volumes.values()) {
				if (x.name.equalsIgnoreCase(v(p, "VolumeName"))) {
					t(o, "VolumeIndex", x.id);
					return 0;
				}
			}
			throw new Fail(-50201, "No such volume " + v(p, "VolumeName"));
		case "NGOISGetVolumesList": {
			Vector<JPDBISVolume> list = new Vector<>();
			for (Volume x : s.volumes.values()) {
				list.add(info(x));
			}
			o.append(w.WriteVolumeList(list));
			return 0;
		}
		case "NGOISGetVolumeAttributes": {
			Volume vol = s.volume(sh(p, "VolumeIndex"));
			t(o, "PreferredSiteId", vol.home);
			t(o, "SiteName", s.site(vol.home).name);
			t(o, "VolumeName", vol.name);
			t(o, "VolBlockSize", vol.blockSize);
			t(o, "ReplicationType", vol.replicateType);
			t(o, "DefaultVolumePath", vol.paths.get(vol.home));
			return 0;
		}
		case "NGOISRenameVolume":
		case "NGOISChangeReplicateType":
		case "NGOISChangeVolBlockSize":
			return change(op, p, o);
		case "NGOISChangeCommitType": {
			Volume vol = s.volume(sh(p, "VolumeId"));
			Block b = s.current(vol, sh(p, "ClientSite"));
			t(o, "VolBlockPath", b.path);
			t(o, "OldCommitType", vol.commitType);
			vol.commitType = v(p, "NewCommitType").charAt(0);
			return 0;
		}
		case "NGOISGetVolumeInfo": {
			Volume vol = s.volume(sh(p, "VolumeIndex"));
			Site site = s.site(sh(p, "SiteIndex"));
			t(o, "DefVolumePath", s.path(vol, site.id));
			t(o, "CurrentVolumeBlock", s.current(vol, site.id).id);
			t(o, "SiteAddress", site.address);
			t(o, "PortId", site.port);
			return 0;
		}
		case "NGOISGetVolumesInfoForSite": {
			Site site = s.site(sh(p, "ClientSite"));
			StringBuilder r = new StringBuilder();
			int n = 0;
			for (Volume x : s.volumes.values()) {
				if (x.paths.containsKey(site.id)) {
					n++;
					r.append("  <Fragment>\n");
					t(r, "VolumeIndex", x.id);
					t(r, "VolumeName", x.name);
					t(r, "VolumeBlockSize", x.blockSize);
					t(r, "CurrVolBlock", s.current(x, site.id).id);
					t(r, "DefaultVolumePath", x.paths.get(site.id));
					r.append("  </Fragment>\n");
				}
			}
			t(o, "TotalNoOfRecords", n);
			o.append(r);
			return 0;
		}
		case "NGOISChangeDefVolumePath": {
			Volume vol = s.volume(sh(p, "VolumeIndex"));
			short site = sh(p, "SiteIndex");
			s.path(vol, site);
			Block b = s.block(vol, in(p, "CurrentVolumeBlock"));
			if (b.site != site) {
				throw new Fail(-50301, "Volume block " + b.id + " is not on site " + site);
			}
			vol.paths.put(site, v(p, "NewDefVolumePath"));
			vol.current.put(site, b.id);
			return 0;
		}
		case "NGOISChangeDefVolumePathExt": {
			Volume vol = s.volume(sh(p, "VolumeIndex"));
			short site = sh(p, "SiteId");
			s.path(vol, site);
			vol.paths.put(site, v(p, "NewBlockPath"));
			Block b = s.newBlock(vol, site);
			t(o, "VolBlockPath", b.path);
			t(o, "VolumeName", vol.name);
			t(o, "VolBlockSize", vol.blockSize);
			t(o, "ReplicateType", vol.replicateType);
			t(o, "NewBlockId", b.id);
			t(o, "SiteAdd", s.site(site).address);
			t(o, "PortId", s.site(site).port);
			t(o, "HomeSite", vol.home);
			return 0;
		}
		case "NGOISGetDeleteVolumeInfo": {
			Volume vol = s.volume(sh(p, "VolumeIndex"));
			home(o, s, vol, "SiteAddress");
			idPaths(o, s.blocksOf(vol, vol.home));
			return 0;
		}
		default:
			return replicas(op, p, o);
		}
	}

	private JPDBISVolume info(Volume x) {
		JPDBISVolume r = new JPDBISVolume();
		r.m_nVolumeId = x.id;
		r.m_nHomeSite = x.home;
		r.m_strVolumeName = x.name;
		r.m_cReplicateType = x.replicateType;
		r.m_nVolBlockSize = x.blockSize;
		r.m_strDefVolumePath = x.paths.get(x.home);
		r.m_strSiteName = s.sites.containsKey(x.home) ? s.sites.get(x.home).name : "";
		return r;
	}

	private int change(String op, XMLParser p, StringBuilder o) {
		Volume vol = s.volume(sh(p, "VolumeIndex"));
		Block b = s.current(vol, vol.home);
		if (op.equals("NGOISRenameVolume")) {
			String name = v(p, "NewVolumeName");
			for (Volume x : s.volumes.values()) {
				if (x != vol && x.name.equalsIgnoreCase(name)) {
					throw new Fail(-50202, "Volume " + name + " exists");
				}
			}
			t(o, "OldVolumeName", vol.name);
			vol.name = name;
		} else if (op.equals("NGOISChangeReplicateType")) {
			t(o, "OldReplicateType", vol.replicateType);
			vol.replicateType = v(p, "NewReplicateType").charAt(0);
		} else {
			short size = sh(p, "NewVolumeBlockSize");
			if (in(p, "CompareFlag") != 0 && size * ImageState.MB < b.used) {
				throw new Fail(-50205, "Block " + b.id + " already holds more than " + size + " MB");
			}
			t(o, "OldVolBlockSize", vol.blockSize);
			vol.blockSize = size;
		}
		t(o, "VolBlockId", b.id);
		t(o, "VolBlockPath", b.path);
		home(o, s, vol, "SiteAddress");
		return 0;
	}

	private static void idPaths(StringBuilder o, List<Block> list) {
		XMLFileProcessor w = new XMLFileProcessor();
		t(o, "NoOfBlocks", list.size());
		for (Block b : list) {
			JPDBISIdPath r = new JPDBISIdPath();
			r.m_nId = b.id;
			r.m_strPath = b.path;
			o.append(w.WriteISIdPathProperty(r));
		}
	}

	private int replicas(String op, XMLParser p, StringBuilder o) {
		switch (op) {
		case "NGOISCreateVolumeReplica":
		case "NGOISAddSiteForVolReplication": {
			Volume vol = s.volume(sh(p, "VolumeIndex"));
			Site site = s.site(sh(p, "RemoteSite"));
			if (vol.paths.containsKey(site.id)) {
				throw new Fail(-50501, "Volume " + vol.id + " is already kept on site " + site.id);
			}
			vol.paths.put(site.id, v(p, op.equals("NGOISCreateVolumeReplica") ? "RemotePath" : "ReplicatePath"));
			t(o, "RemoteSiteAddress", site.address);
			t(o, "PortId", site.port);
			return 0;
		}
		case "NGOISDeleteVolumeReplicaFromDB":
		case "NGOISDeleteSiteForVolReplication": {
			Volume vol = s.volume(sh(p, "VolumeIndex"));
			short site = sh(p, "RemoteSite");
			s.path(vol, site);
			if (site == vol.home) {
				throw new Fail(-50503, "Site " + site + " is the home site of volume " + vol.id);
			}
			vol.paths.remove(site);
			vol.current.remove(site);
			s.blocks.values().removeIf(b -> b.volume == vol.id && b.site == site);
			for (Doc d : s.docs.values()) {
				if (d.volume == vol.id) {
					d.at.remove(site);
				}
			}
			return 0;
		}
		case "NGOISGetSitesForVolume": {
			Volume vol = s.volume(sh(p, "VolumeIndex"));
			t(o, "NoOfSites", vol.paths.size());
			for (short id : vol.paths.keySet()) {
				JPDBISSite r = new JPDBISSite();
				r.m_nId = id;
				r.m_strPath = s.site(id).address;
				r.m_nPortId = s.site(id).port;
				r.m_strDefaultVolPath = vol.paths.get(id);
				o.append(w.WriteISSiteProperty(r));
			}
			return 0;
		}
		case "NGOISGetSitesForAllVolumes":
			for (Volume x : s.volumes.values()) {
				for (short id : x.paths.keySet()) {
					JPDBISVolReplica r = new JPDBISVolReplica();
					r.m_nVolumeId = x.id;
					r.m_nId = id;
					r.m_strPath = s.site(id).address;
					r.m_nPortId = s.site(id).port;
					r.m_strDefaultVolPath = x.paths.get(id);
					o.append(w.WriteISVolReplica(r));
				}
			}
			return 0;
		case "NGOISGetVolumeReplicationStatus": {
			Volume vol = s.volume(sh(p, "VolumeIndex"));
			t(o, "VolPrefSite", vol.home);
			t(o, "NoOfDocsOnPrefSite", count(vol, vol.home));
			t(o, "NoOfReplicationSite", vol.paths.size() - 1);
			for (short id : vol.paths.keySet()) {
				if (id != vol.home) {
					JPDBISReplicate r = new JPDBISReplicate();
					r.m_nSiteId = id;
					r.m_nDocsReplicated = count(vol, id);
					o.append(w.WriteISReplicateProperty(r));
				}
			}
			return 0;
		}
		case "NGOISGetDeleteVolumeReplicaInfo": {
			Volume vol = s.volume(sh(p, "VolumeIndex"));
			short site = sh(p, "ReplicationSite");
			s.path(vol, site);
			StringBuilder r = new StringBuilder();
			idPaths(r, s.blocksOf(vol, site));
			t(o, "RemoteSiteAddress", s.site(site).address);
			t(o, "PortId", s.site(site).port);
			o.append(r);
			return 0;
		}
		default:
			return new ImageBlocks(s).answer(op, p, o);
		}
	}

	/** Live documents of the volume with a copy on the site. */
	private int count(Volume vol, short site) {
		int n = 0;
		for (Doc d : s.docs.values()) {
			if (d.volume == vol.id && !d.deleted && d.at.containsKey(site)) {
				n++;
			}
		}
		return n;
	}
}
