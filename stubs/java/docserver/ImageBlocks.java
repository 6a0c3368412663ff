package docserver;

import static docserver.ImageState.in;
import static docserver.ImageState.sh;
import static docserver.ImageState.t;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import Jdts.DataObject.JPDBFragment;
import Jdts.DataObject.JPDBISDoc;
import Jdts.Parser.XMLFileProcessor;
import Jdts.Parser.XMLParser;
import docserver.ImageState.Block;
import docserver.ImageState.Compaction;
import docserver.ImageState.Doc;
import docserver.ImageState.Fail;
import docserver.ImageState.Site;
import docserver.ImageState.Volume;

/**
 * STAND-IN part of ImageService: volume blocks and their locks, compaction and the space reports.
 * A block's SpaceFragment is the space its deleted or removed documents left; compaction moves the
 * live documents together and frees it. Blocks carry format version 1, disk 0 and no headers.
 */
class ImageBlocks {

	static final String VERSION = "1";
	static final int HEADER = 0, DISK = 0;

	private final ImageState s;
	private final XMLFileProcessor w = new XMLFileProcessor();

	ImageBlocks(ImageState s) {
		this.s = s;
	}

	private static void format(StringBuilder o, Block b) {
		t(o, "Version", VERSION);
		t(o, "OldVolumeId", b.oldVolume);
		t(o, "DiskId", DISK);
		t(o, "VolBlockHeader", HEADER);
	}

	int answer(String op, XMLParser p, StringBuilder o) {
		switch (op) {
		case "NGOISCreateVolBlock": {
			Volume vol = s.volume(sh(p, "VolumeIndex"));
			Site site = s.site(sh(p, "SiteId"));
			Block b = s.newBlock(vol, site.id);
			t(o, "VolBlockPath", b.path);
			t(o, "VolumeName", vol.name);
			t(o, "VolBlockSize", vol.blockSize);
			t(o, "ReplicateType", vol.replicateType);
			t(o, "NewBlockId", b.id);
			t(o, "SiteAdd", site.address);
			t(o, "PortId", site.port);
			t(o, "HomeSite", vol.home);
			return 0;
		}
		case "NGOISDeleteVolBlock":
		case "NGOISDeleteCreatedVolBlock": {
			Volume vol = s.volume(sh(p, "VolumeIndex"));
			Block b = s.block(vol, in(p, "VolBlockIndex"));
			if (!s.docsIn(b).isEmpty()) {
				throw new Fail(-50302, "Volume block " + b.id + " still holds documents");
			}
			s.blocks.remove(b.id);
			vol.current.remove(b.site, b.id);
			if (op.equals("NGOISDeleteVolBlock")) {
				format(o, b);
			}
			return 0;
		}
		case "NGOISMoveVolumeBlock":
		case "NGOISGetMoveVolBlockInfo": {
			Volume vol = s.volume(sh(p, "VolumeIndex"));
			Block b = s.block(vol, in(p, "VolBlockId"));
			if (!p.getValueOf("UserId").isEmpty()) {
				s.checkLock(b, in(p, "UserId"), sh(p, "ProcessId"));
			}
			if (op.equals("NGOISMoveVolumeBlock")) {
				b.path = p.getValueOf("NewVolBlockPath");
				return 0;
			}
			t(o, "OldVolumeBlockPath", b.path);
			t(o, "SiteAddress", s.site(b.site).address);
			t(o, "PortId", s.site(b.site).port);
			format(o, b);
			return 0;
		}
		case "NGOISGetVolBlockInfo": {
			Volume vol = s.volume(sh(p, "VolumeIndex"));
			format(o, s.block(vol, in(p, "VolBlockId")));
			return 0;
		}
		case "NGOISGetVolBlocksList":
		case "NGOISGetVolBlockFragmentedList":
		case "NGOISGetVolBlockListForCompaction":
			return list(op, p, o);
		case "NGOISRecoverVolBlock":
			return recover(p);
		case "NGOISLockObject": {
			Volume vol = s.volume(sh(p, "VolumeId"));
			Block b = s.block(vol, in(p, "VolBlockId"));
			s.checkLock(b, in(p, "UserIndex"), sh(p, "ProcessId"));
			b.locked = true;
			b.lockUser = in(p, "UserIndex");
			b.lockProcess = sh(p, "ProcessId");
			t(o, "LockByUser", b.lockUser);
			t(o, "ForProcessId", b.lockProcess);
			return 0;
		}
		case "NGOISUNLockObject": {
			Block b = s.block(s.volume(sh(p, "VolumeId")), in(p, "VolBlockId"));
			if (!b.locked) {
				throw new Fail(-50601, "Volume block " + b.id + " is not locked");
			}
			b.locked = false;
			return 0;
		}
		case "NGOISGetLockedVolBlockList": {
			StringBuilder r = new StringBuilder();
			int n = 0;
			for (Block b : s.blocks.values()) {
				if (b.locked) {
					n++;
					r.append("  <LockedVolumeBlock>\n");
					t(r, "SiteId", b.site);
					t(r, "VolumeId", b.volume);
					t(r, "LockByUser", b.lockUser);
					t(r, "VolBlockId", b.id);
					t(r, "ForProcessId", b.lockProcess);
					r.append("  </LockedVolumeBlock>\n");
				}
			}
			t(o, "NoOfVolumeBlocks", n);
			o.append(r);
			return 0;
		}
		case "NGOISGetCompactionReport":
		case "NGOISCompactVolumeBlock":
			return compact(op, p, o);
		default:
			return reports(op, p, o);
		}
	}

	private int list(String op, XMLParser p, StringBuilder o) {
		Volume vol = s.volume(sh(p, op.equals("NGOISGetVolBlockFragmentedList") ? "VolumeId" : "VolumeIndex"));
		Site site = s.site(sh(p, op.equals("NGOISGetVolBlockFragmentedList") ? "SiteId" : "ClientSite"));
		String start = p.getValueOf("StartDate"), end = p.getValueOf("EndDate");
		List<Block> list = new ArrayList<>();
		for (Block b : s.blocksOf(vol, site.id)) {
			if ((b.freed > 0 || op.equals("NGOISGetVolBlocksList")) && ImageState.between(b.created, start, end)) {
				list.add(b);
			}
		}
		Comparator<Block> by = "2".equals(p.getValueOf("SortOrder")) ? Comparator.comparingLong(b -> b.freed)
				: Comparator.comparingInt(b -> b.id);
		String order = p.getValueOf("OrderType");
		boolean down = order.isEmpty() ? "1".equals(p.getValueOf("SortOrder")) : order.startsWith("D");
		list.sort(down ? by.reversed() : by);
		int total = list.size();
		if (!p.getValueOf("NoOfRecordsToFetch").isEmpty()) {
			int from = Math.min(in(p, "StartIndex"), total);
			list = list.subList(from, Math.min(total, from + in(p, "NoOfRecordsToFetch")));
		}
		t(o, "NoOfBlocks", list.size());
		t(o, "NoOfRecordsFetched", list.size());
		t(o, "TotalNoOfRecords", total);
		for (Block b : list) {
			JPDBFragment f = new JPDBFragment();
			f.m_nId = b.id;
			f.m_strPath = b.path;
			f.m_nFragment = (int) b.freed;
			f.m_nCurrentOffset = (int) b.used;
			o.append(w.WriteFragmentProperty(f));
		}
		return 0;
	}

	private int recover(XMLParser p) {
		short id = sh(p, "VolumeIndex"), site = s.site(sh(p, "SiteId")).id;
		Volume vol = s.volumes.get(id);
		if (vol == null) {
			vol = new Volume();
			vol.id = id;
			vol.name = p.getValueOf("VolumeName");
			vol.home = s.site(sh(p, "PreferredSiteId")).id;
			vol.paths.put(vol.home, p.getValueOf("VolumePath"));
			vol.replicateType = p.getValueOf("ReplicateType").charAt(0);
			vol.blockSize = sh(p, "VolBlockSize");
			s.volumes.put(id, vol);
		}
		int blockId = in(p, "VolBlockIndex");
		if (s.blocks.containsKey(blockId)) {
			throw new Fail(-50303, "Volume block " + blockId + " exists");
		}
		vol.paths.putIfAbsent(site, p.getValueOf("VolumePath"));
		Block b = s.newBlock(vol, site);
		s.blocks.remove(b.id);
		s.nextBlock = Math.max(s.nextBlock - 1, blockId + 1);
		b.id = blockId;
		b.path = p.getValueOf("VolBlockPath");
		b.used = in(p, "CurrentOffset");
		s.blocks.put(b.id, b);
		vol.current.put(site, b.id);
		return 0;
	}

	private int compact(String op, XMLParser p, StringBuilder o) {
		Volume vol = s.volume(sh(p, "VolumeIndex"));
		Block b = s.block(vol, in(p, op.equals("NGOISCompactVolumeBlock") ? "VolBlockIndex" : "VolBlockId"));
		int user = in(p, "UserId");
		short process = sh(p, "ProcessId");
		s.checkLock(b, user, process);
		List<Doc> live = s.docsIn(b);
		if (op.equals("NGOISGetCompactionReport")) {
			b.locked = true; // held for the compaction that follows
			b.lockUser = user;
			b.lockProcess = process;
			Site site = s.site(b.site);
			t(o, "VolBlockPath", b.path);
			t(o, "TotalDocs", live.size());
			t(o, "SiteAddress", site.address);
			t(o, "PortId", site.port);
			format(o, b);
			t(o, "DocHeader", HEADER);
			for (Doc d : live) {
				JPDBISDoc r = new JPDBISDoc();
				r.m_nDocIndex = d.index;
				r.m_nDocSize = d.size;
				r.m_nVolBlockOffset = d.at.get(b.site)[1];
				o.append(w.WriteISDocProperty(r));
			}
			return 0;
		}
		Compaction c = new Compaction();
		c.volume = vol.id;
		c.site = b.site;
		c.blocks = s.blocksOf(vol, b.site).size();
		c.compacted = 1;
		c.freed = b.freed;
		for (Doc d : s.docs.values()) {
			int[] at = d.at.get(b.site);
			if (d.deleted && at != null && at[0] == b.id) {
				d.at.remove(b.site);
			}
		}
		b.used = 0;
		for (Doc d : live) {
			d.at.get(b.site)[1] = (int) b.used;
			b.used += d.size;
		}
		b.freed = 0;
		b.locked = false;
		c.free = vol.blockSize * ImageState.MB - b.used;
		c.date = ImageState.now();
		s.compactions.add(c);
		return 0;
	}

	private int reports(String op, XMLParser p, StringBuilder o) {
		switch (op) {
		case "NGOISGetPreCompactionInfo": {
			StringBuilder total = new StringBuilder(), free = new StringBuilder();
			int n = 0;
			for (Volume vol : s.volumes.values()) {
				for (short site : vol.paths.keySet()) {
					long used = 0, freed = 0;
					for (Block b : s.blocksOf(vol, site)) {
						used += b.used;
						freed += b.freed;
					}
					n++;
					total.append("  <VolTotalSizeInfo>\n");
					t(total, "SiteId", site);
					t(total, "VolumeId", vol.id);
					t(total, "TotalSize", used);
					total.append("  </VolTotalSizeInfo>\n");
					free.append("  <VolFreeSizeInfo>\n");
					t(free, "SiteId", site);
					t(free, "VolumeId", vol.id);
					t(free, "FreeSize", freed);
					free.append("  </VolFreeSizeInfo>\n");
				}
			}
			t(o, "NoOfRecordsforTotalSize", n);
			t(o, "NoOfRecordsforFreeSize", n);
			o.append(total).append(free);
			return 0;
		}
		case "NGOISFetchAuditReport": {
			short vol = sh(p, "VolumeIndex"), site = sh(p, "ClientSite");
			StringBuilder r = new StringBuilder();
			int n = 0;
			for (Compaction c : s.compactions) {
				if ((vol == 0 || c.volume == vol) && (site == 0 || c.site == site)
						&& ImageState.between(c.date, p.getValueOf("StartDate"), p.getValueOf("EndDate"))) {
					n++;
					r.append("  <Fragment>\n");
					t(r, "VolumeId", c.volume);
					t(r, "SiteId", c.site);
					t(r, "AvBlocks", c.blocks);
					t(r, "FreeSpace", c.free);
					t(r, "CompBlocks", c.compacted);
					t(r, "FreedSpace", c.freed);
					r.append("  </Fragment>\n");
				}
			}
			t(o, "countFragment", n);
			o.append(r);
			return 0;
		}
		case "NGOISGetDataReport":
		case "NGOISGetPeriodicDataReport": {
			Volume vol = s.volume(sh(p, "VolumeIndex"));
			short site = s.site(sh(p, "ClientSite")).id;
			long sum = 0;
			for (Doc d : s.docs.values()) {
				if (d.volume == vol.id && !d.deleted && d.at.containsKey(site)
						&& ImageState.between(d.created, p.getValueOf("StartDate"), p.getValueOf("EndDate"))) {
					sum += d.size;
				}
			}
			t(o, "DocSum", sum);
			return 0;
		}
		default:
			return new ImageDocs(s).answer(op, p, o);
		}
	}
}
