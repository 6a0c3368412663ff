package docserver;

import static docserver.ImageState.in;
import static docserver.ImageState.sh;
import static docserver.ImageState.t;

import java.util.ArrayList;
import java.util.List;

import Jdts.DataObject.JPDBInteger;
import Jdts.Parser.XMLFileProcessor;
import Jdts.Parser.XMLParser;
import docserver.ImageState.Block;
import docserver.ImageState.Doc;
import docserver.ImageState.Fail;
import docserver.ImageState.Site;
import docserver.ImageState.Volume;

/**
 * STAND-IN part of ImageService: document locations (add, find, move, delete) and replication. A
 * document added goes to its volume's home site; a replica is a second location of the same
 * document on another site that keeps the volume. NGOISAddDocument answers 60040 with the
 * location when the document opened a new block. NGOISRecoverDoc takes DocumentString1 and
 * DocumentString2 as "index,offset,size" records separated by '#'.
 */
class ImageDocs {

	private final ImageState s;

	ImageDocs(ImageState s) {
		this.s = s;
	}

	/** Where the document lies on a site: block, path, offset, size. */
	private void at(StringBuilder o, Doc d, short site, String blockTag, String pathTag) {
		Block b = s.blocks.get(d.at.get(site)[0]);
		t(o, blockTag, b.id);
		t(o, pathTag, b.path);
		t(o, "DocumentOffset", d.at.get(site)[1]);
		t(o, "DocumentSize", d.size);
	}

	private Doc live(Volume vol, int index) {
		Doc d = s.doc(vol, index);
		if (d.deleted) {
			throw new Fail(-50402, "Document " + index + " is deleted");
		}
		return d;
	}

	/** The site to read a document from when it is not on the asking site: home first. */
	private short source(Volume vol, Doc d) {
		if (d.at.containsKey(vol.home)) {
			return vol.home;
		}
		if (d.at.isEmpty()) {
			throw new Fail(-50404, "Document " + d.index + " has no copy");
		}
		return d.at.keySet().iterator().next();
	}

	int answer(String op, XMLParser p, StringBuilder o) {
		switch (op) {
		case "NGOISAddDoc":
		case "NGOISAddDocument":
		case "NGOISAddDocWithVolBlockCreation":
			return add(op, p, o);
		case "NGOISGetDocument":
		case "NGOISGetDocForAccess": {
			Volume vol = s.volume(sh(p, "VolumeIndex"));
			short client = s.site(sh(p, "ClientSite")).id;
			Doc d = live(vol, in(p, "DocumentIndex"));
			short from = d.at.containsKey(client) ? client : source(vol, d);
			Site site = s.site(from);
			t(o, "DocOnRemoteSite", from == client ? 0 : 1);
			at(o, d, from, "VolBlockId", "VolBlockPath");
			t(o, "SiteName", site.name);
			if (op.equals("NGOISGetDocument")) {
				t(o, "RemoteSiteId", site.id);
				t(o, "RemoteSiteAddress", site.address);
				t(o, "RemotePortId", site.port);
				t(o, "Version", ImageBlocks.VERSION);
				t(o, "OldVolumeId", s.blocks.get(d.at.get(from)[0]).oldVolume);
				t(o, "DiskId", ImageBlocks.DISK);
				t(o, "DocHeader", ImageBlocks.HEADER);
				t(o, "VolBlockHeader", ImageBlocks.HEADER);
			}
			return 0;
		}
		case "NGOISGetDocForRemoteAccess": {
			Volume vol = s.volume(sh(p, "VolumeIndex"));
			Doc d = live(vol, in(p, "DocumentIndex"));
			Site site = s.site(source(vol, d));
			t(o, "RemoteSiteId", site.id);
			t(o, "RemoteSiteAddress", site.address);
			t(o, "RemoteSiteName", site.name);
			t(o, "RemotePortId", site.port);
			at(o, d, site.id, "RemoteVolBlockId", "RemoteVolBlockPath");
			return 0;
		}
		case "NGOISGetDocSize":
			t(o, "DocumentSize", live(s.volume(sh(p, "VolumeIndex")), in(p, "DocumentIndex")).size);
			return 0;
		case "NGOISDeleteDoc":
			delete(s.volume(sh(p, "VolumeIndex")), in(p, "DocumentIndex"));
			return 0;
		case "NGOISDeleteDocumentList": {
			int n = p.getNoOfFields("Document");
			List<String> vols = new ArrayList<>(), indexes = new ArrayList<>();
			for (int i = 0; i < n; i++) {
				vols.add(i == 0 ? p.getFirstValueOf("VolumeIndex") : p.getNextValueOf("VolumeIndex"));
			}
			for (int i = 0; i < n; i++) {
				indexes.add(i == 0 ? p.getFirstValueOf("DocumentIndex") : p.getNextValueOf("DocumentIndex"));
			}
			for (int i = 0; i < n; i++) {
				delete(s.volume(Short.parseShort(vols.get(i))), Integer.parseInt(indexes.get(i)));
			}
			return 0;
		}
		case "NGOISDeleteDocFromRemoteSite": {
			Volume vol = s.volume(sh(p, "VolumeIndex"));
			Doc d = s.doc(vol, in(p, "DocumentIndex"));
			short site = s.site(sh(p, "ClientSite")).id;
			if (!d.at.containsKey(site)) {
				throw new Fail(-50404, "Document " + d.index + " has no copy on site " + site);
			}
			s.unplace(d, site);
			return 0;
		}
		case "NGOISSalvageDoc": {
			Doc d = s.doc(s.volume(sh(p, "VolumeIndex")), in(p, "DocumentIndex"));
			if (!d.deleted || d.at.isEmpty()) {
				throw new Fail(-50402, "Document " + d.index + (d.deleted ? " was compacted away" : " is not deleted"));
			}
			d.deleted = false;
			for (int[] at : d.at.values()) {
				s.blocks.get(at[0]).docs++;
				s.blocks.get(at[0]).freed -= d.size;
			}
			return 0;
		}
		case "NGOISRemoveDoc": {
			Volume vol = s.volume(sh(p, "VolumeIndex"));
			Doc d = s.doc(vol, in(p, "DocumentIndex"));
			short site = s.site(sh(p, "ClientSite")).id;
			Block b = s.block(vol, in(p, "VolBlockId"));
			if (!d.at.containsKey(site) || d.at.get(site)[0] != b.id) {
				throw new Fail(-50404, "Document " + d.index + " is not in volume block " + b.id);
			}
			boolean last = d.at.get(site)[1] + d.size == b.used;
			s.unplace(d, site);
			if (last) {
				b.used -= d.size;
				b.freed -= d.size;
			}
			if (d.at.isEmpty()) {
				s.docs.remove(d.index);
			}
			if (in(p, "VolBlockCreated") != 0 && b.docs == 0) {
				s.blocks.remove(b.id);
				vol.current.remove(site, b.id);
			}
			return 0;
		}
		case "NGOISFinaliseDoc": {
			Volume vol = s.volume(sh(p, "VolumeIndex"));
			Doc d = live(vol, in(p, "DocumentIndex"));
			if (in(p, "CheckLock") != 0) {
				short site = d.at.containsKey(sh(p, "ClientSite")) ? sh(p, "ClientSite") : source(vol, d);
				s.checkLock(s.blocks.get(d.at.get(site)[0]), in(p, "UserId"), sh(p, "ProcessId"));
			}
			d.flag = p.getValueOf("DocumentFlag").charAt(0);
			return 0;
		}
		case "NGOISRecoverDoc":
			return recover(p);
		case "NGOISGetVolBlockListForReplication":
		case "NGOISReplicationReport":
			return report(op, p, o);
		default:
			if (!op.startsWith("NGOISReplicate")) {
				throw new Fail(-50001, "Unknown option " + op);
			}
			return replicate(op, p, o);
		}
	}

	private void delete(Volume vol, int index) {
		Doc d = live(vol, index);
		d.deleted = true;
		for (int[] at : d.at.values()) {
			s.blocks.get(at[0]).docs--;
			s.blocks.get(at[0]).freed += d.size;
		}
	}

	private int add(String op, XMLParser p, StringBuilder o) {
		Volume vol = s.volume(sh(p, "VolumeIndex"));
		if (vol.finalised) {
			throw new Fail(-50203, "Volume " + vol.id + " is finalised");
		}
		Block into = null;
		if (op.equals("NGOISAddDocWithVolBlockCreation")) {
			int id = in(p, "VolBlockId");
			into = id == 0 ? s.newBlock(vol, vol.home) : s.block(vol, id);
			if (into.site != vol.home) {
				throw new Fail(-50301, "Volume block " + id + " is not on the home site");
			}
		}
		int before = s.nextBlock;
		Doc d = new Doc();
		d.index = s.nextDoc++;
		d.volume = vol.id;
		d.size = in(p, "DocumentSize");
		d.user = p.getValueOf("UserIndex");
		d.created = ImageState.now();
		Block b = s.place(vol, vol.home, d, into);
		s.docs.put(d.index, d);
		boolean created = s.nextBlock != before;
		Site home = s.site(vol.home);
		t(o, "DocumentIndex", d.index);
		t(o, "VolBlockCreated", created ? 1 : 0);
		t(o, "VolBlockIndex", b.id);
		t(o, "VolBlockPath", b.path);
		t(o, "DocumentOffset", d.at.get(vol.home)[1]);
		t(o, "VolumeName", vol.name);
		t(o, "VolBlockSize", vol.blockSize);
		t(o, "ReplicateType", vol.replicateType);
		t(o, "SiteId", home.id);
		t(o, "SiteAddress", home.address);
		t(o, "PortId", home.port);
		return created && op.equals("NGOISAddDocument") ? 60040 : 0;
	}

	private int recover(XMLParser p) {
		Volume vol = s.volume(sh(p, "VolumeIndex"));
		short site = s.site(sh(p, "SiteId")).id;
		Block b = s.block(vol, in(p, "VolBlockId"));
		String all = p.getValueOf("DocumentString1") + "#" + p.getValueOf("DocumentString2");
		for (String record : all.split("#")) {
			if (record.trim().isEmpty()) {
				continue;
			}
			String[] f = record.trim().split(",");
			int index = Integer.parseInt(f[0].trim());
			Doc d = s.docs.get(index);
			if (d == null) {
				d = new Doc();
				d.index = index;
				d.volume = vol.id;
				d.size = Integer.parseInt(f[2].trim());
				d.created = ImageState.now();
				s.docs.put(index, d);
				s.nextDoc = Math.max(s.nextDoc, index + 1);
			} else if (d.volume != vol.id || d.at.containsKey(site)) {
				throw new Fail(-50403, "Document " + index + " is already placed");
			}
			int offset = Integer.parseInt(f[1].trim());
			d.at.put(site, new int[] {b.id, offset});
			b.docs++;
			b.used = Math.max(b.used, offset + d.size);
		}
		return 0;
	}

	private int replicate(String op, XMLParser p, StringBuilder o) {
		Volume vol = s.volume(sh(p, "VolumeIndex"));
		Site to = s.site(sh(p, "ReplicationSite"));
		s.path(vol, to.id);
		int user = p.getValueOf("UserId").isEmpty() ? 0 : in(p, "UserId");
		short process = p.getValueOf("ProcessId").isEmpty() ? 0 : sh(p, "ProcessId");
		switch (op) {
		case "NGOISReplicateDoc":
		case "NGOISReplicateDocument":
		case "NGOISReplicateDocWithVolBlockCreation": {
			Doc d = live(vol, in(p, "DocumentIndex"));
			if (d.at.containsKey(to.id)) {
				throw new Fail(-50403, "Document " + d.index + " is already on site " + to.id);
			}
			short from = source(vol, d);
			if (!p.getValueOf("CheckLock").isEmpty() && in(p, "CheckLock") != 0) {
				s.checkLock(s.blocks.get(d.at.get(from)[0]), user, process);
			}
			Block into = null;
			if (op.equals("NGOISReplicateDocWithVolBlockCreation")) {
				int id = in(p, "VolBlockId");
				into = id == 0 ? s.newBlock(vol, to.id) : s.block(vol, id);
			}
			int before = s.nextBlock;
			s.place(vol, to.id, d, into);
			t(o, "VolBlockCreated", s.nextBlock != before ? 1 : 0);
			at(o, d, to.id, "VolBlockIndex", "VolBlockPath");
			t(o, "DocumentFlag", d.flag);
			String prefix = op.equals("NGOISReplicateDocument") ? "" : "Replicate";
			t(o, prefix + "SiteAddress", to.address);
			t(o, prefix + "PortId", to.port);
			t(o, "VolumeName", vol.name);
			t(o, "VolBlockSize", vol.blockSize);
			t(o, "ReplicateType", vol.replicateType);
			t(o, "UserIndex", d.user);
			t(o, "HomeSite", vol.home);
			return 0;
		}
		case "NGOISReplicateVolBlock":
		case "NGOISReplicateVolume": {
			List<Block> from = new ArrayList<>();
			if (op.equals("NGOISReplicateVolBlock")) {
				from.add(s.block(vol, in(p, "VolBlockIndex")));
			} else {
				from.addAll(s.blocksOf(vol, vol.home));
			}
			for (Block b : from) {
				s.checkLock(b, user, process);
			}
			int before = s.nextBlock;
			StringBuilder r = new StringBuilder();
			XMLFileProcessor w = new XMLFileProcessor();
			int n = 0;
			Block last = null;
			for (Block b : from) {
				for (Doc d : s.docsIn(b)) {
					if (!d.at.containsKey(to.id)) {
						last = s.place(vol, to.id, d, null);
						n++;
						r.append(w.WriteReplicatedDoc(new JPDBInteger(d.index)));
					}
				}
			}
			if (last == null) {
				last = s.current(vol, to.id);
			}
			t(o, "VolumeName", vol.name);
			t(o, "VolBlockSize", vol.blockSize);
			t(o, "ReplicateType", vol.replicateType);
			t(o, "NewVolumeBlockId", last.id);
			t(o, "DocsReplicated", n);
			t(o, "ReplicatePath", last.path);
			t(o, "ReplicateSiteAddress", to.address);
			t(o, "ReplicatePortId", to.port);
			t(o, "HomeSite", vol.home);
			t(o, "LockByUser", user);
			t(o, "ProcessId", process);
			t(o, "NoOfDocuments", n);
			t(o, "CreateVolBlock", s.nextBlock != before ? 1 : 0);
			o.append(r);
			return 0;
		}
		default:
			throw new Fail(-50001, "Unknown option " + op);
		}
	}

	private int report(String op, XMLParser p, StringBuilder o) {
		if (op.equals("NGOISGetVolBlockListForReplication")) {
			Volume vol = s.volume(sh(p, "VolumeIndex"));
			short home = s.site(sh(p, "HomeSite")).id, replica = s.site(sh(p, "ReplicaSite")).id;
			StringBuilder r = new StringBuilder();
			int n = 0;
			for (Block b : s.blocksOf(vol, home)) {
				if (s.docsIn(b).stream().anyMatch(d -> !d.at.containsKey(replica))) {
					n++;
					r.append("  <VolBlock>\n");
					t(r, "Id", b.id);
					r.append("  </VolBlock>\n");
				}
			}
			t(o, "NoOfBlocks", n);
			o.append(r);
			return 0;
		}
		StringBuilder homes = new StringBuilder(), reps = new StringBuilder(), all = new StringBuilder(),
				dated = new StringBuilder();
		int nReps = 0, nAll = 0, nDated = 0;
		for (Volume vol : s.volumes.values()) {
			homes.append("  <VolumeInfo>\n");
			t(homes, "VolumeId", vol.id);
			t(homes, "HomeSite", vol.home);
			homes.append("  </VolumeInfo>\n");
			for (short site : vol.paths.keySet()) {
				if (site != vol.home) {
					nReps++;
					reps.append("  <VolumeRepsite>\n");
					t(reps, "VolumeId", vol.id);
					t(reps, "SiteId", site);
					reps.append("  </VolumeRepsite>\n");
				}
				nAll += docsPer(all, "DocsPerVolumePerSite", vol, site, "", "");
				nDated += docsPer(dated, "DocsPerVolumePerSiteBtwDates", vol, site, p.getValueOf("StartDate"),
						p.getValueOf("EndDate"));
			}
		}
		t(o, "NoOfVolumes", s.volumes.size());
		t(o, "NoOfVolRepSites", nReps);
		t(o, "NoOfDocsPerVol", nAll);
		t(o, "NoOfDocsPerVolBtwDates", nDated);
		o.append(homes).append(reps).append(all).append(dated);
		return 0;
	}

	/** One record of the live documents of a volume on a site added between two dates. */
	private int docsPer(StringBuilder r, String tag, Volume vol, short site, String start, String end) {
		int n = 0;
		long sum = 0;
		for (Doc d : s.docs.values()) {
			if (d.volume == vol.id && !d.deleted && d.at.containsKey(site) && ImageState.between(d.created, start, end)) {
				n++;
				sum += d.size;
			}
		}
		r.append("  <").append(tag).append(">\n");
		t(r, "DocsExisting", n);
		t(r, "SiteId", site);
		t(r, "VolumeId", vol.id);
		t(r, "DocSizeSum", sum);
		r.append("  </").append(tag).append(">\n");
		return 1;
	}
}
