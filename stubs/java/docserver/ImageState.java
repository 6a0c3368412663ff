package docserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import Jdts.Parser.XMLParser;

/**
 * STAND-IN part: the image-server bookkeeping kept in memory for ImageService. Sites, volumes with
 * a default path per site (the home site first, then the replica sites), volume blocks with their
 * fill and locks, and where each document's bytes lie (block, offset, size) on each site. The
 * bytes themselves are kept by the storage server, not here.
 */
class ImageState {

	static final long MB = 1024L * 1024L;

	static class Site {
		short id, port, webPort = -1;
		String name, address, webAddress = "";
	}

	static class Volume {
		short id, home, blockSize;
		String name;
		char replicateType, commitType = 'N';
		boolean finalised;
		final Map<Short, String> paths = new LinkedHashMap<>();
		final Map<Short, Integer> current = new LinkedHashMap<>();
	}

	static class Block {
		int id, docs, lockUser;
		short volume, site, oldVolume, lockProcess;
		String path, created;
		long used, freed;
		boolean locked;
	}

	static class Doc {
		int index, size;
		short volume;
		char flag = 'N';
		String user, created;
		boolean deleted;
		/** site id to {block id, offset} */
		final Map<Short, int[]> at = new LinkedHashMap<>();
	}

	/** A compaction done: volume, site, blocks looked at, space left free, blocks compacted, space freed. */
	static class Compaction {
		short volume, site;
		int blocks, compacted;
		long free, freed;
		String date;
	}

	/** A request refused: the status, its text and any reply fields that come with it. */
	static class Fail extends RuntimeException {
		final int code;
		final String body;

		Fail(int code, String message, String body) {
			super(message);
			this.code = code;
			this.body = body;
		}

		Fail(int code, String message) {
			this(code, message, "");
		}
	}

	final Map<Short, Site> sites = new TreeMap<>();
	final Map<Short, Volume> volumes = new TreeMap<>();
	final Map<Integer, Block> blocks = new TreeMap<>();
	final Map<Integer, Doc> docs = new TreeMap<>();
	final List<Compaction> compactions = new ArrayList<>();
	int nextBlock = 1, nextDoc = 1;

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/** Whether a date lies between two bounds; an empty bound is open, the end bound is inclusive. */
	static boolean between(String date, String start, String end) {
		return (start.isEmpty() || date.compareTo(start) >= 0)
				&& (end.isEmpty() || date.substring(0, Math.min(end.length(), date.length())).compareTo(end) <= 0);
	}

	/** One reply field. */
	static void t(StringBuilder o, String tag, Object value) {
		o.append("  <").append(tag).append('>').append(value).append("</").append(tag).append(">\n");
	}

	static short sh(XMLParser p, String tag) {
		return Short.parseShort(p.getValueOf(tag).trim());
	}

	static int in(XMLParser p, String tag) {
		return Integer.parseInt(p.getValueOf(tag).trim());
	}

	Site site(short id) {
		Site s = sites.get(id);
		if (s == null) {
			throw new Fail(-50101, "No such site " + id);
		}
		return s;
	}

	Volume volume(short id) {
		Volume v = volumes.get(id);
		if (v == null) {
			throw new Fail(-50201, "No such volume " + id);
		}
		return v;
	}

	Block block(Volume v, int id) {
		Block b = blocks.get(id);
		if (b == null || b.volume != v.id) {
			throw new Fail(-50301, "No such volume block " + id + " in volume " + v.id);
		}
		return b;
	}

	Doc doc(Volume v, int index) {
		Doc d = docs.get(index);
		if (d == null || d.volume != v.id) {
			throw new Fail(-50401, "No such document " + index + " in volume " + v.id);
		}
		return d;
	}

	/** The volume's default path on a site where it is kept. */
	String path(Volume v, short site) {
		site(site);
		String path = v.paths.get(site);
		if (path == null) {
			throw new Fail(-50502, "Volume " + v.id + " is not kept on site " + site);
		}
		return path;
	}

	Block newBlock(Volume v, short site) {
		Block b = new Block();
		b.id = nextBlock++;
		b.volume = v.id;
		b.oldVolume = v.id;
		b.site = site;
		b.path = path(v, site) + "/VB" + b.id;
		b.created = now();
		blocks.put(b.id, b);
		v.current.put(site, b.id);
		return b;
	}

	/** The block new documents go to on a site; created when there is none. */
	Block current(Volume v, short site) {
		Integer id = v.current.get(site);
		return id != null && blocks.containsKey(id) ? blocks.get(id) : newBlock(v, site);
	}

	/** Places size bytes in the site's current block, or in a new one when they do not fit. */
	Block place(Volume v, short site, Doc d, Block into) {
		Block b = into != null ? into : current(v, site);
		if (into == null && b.used > 0 && b.used + d.size > v.blockSize * MB) {
			b = newBlock(v, site);
		}
		d.at.put(site, new int[] {b.id, (int) b.used});
		b.used += d.size;
		b.docs++;
		return b;
	}

	/** Takes a document's copy off a site; its space in the block becomes free space. */
	void unplace(Doc d, short site) {
		int[] at = d.at.remove(site);
		Block b = blocks.get(at[0]);
		if (b != null && !d.deleted) {
			b.docs--;
			b.freed += d.size;
		}
	}

	/** Refuses when another user (60053) or another process of the user (60055) holds the block. */
	void checkLock(Block b, int user, short process) {
		if (b.locked && (b.lockUser != user || b.lockProcess != process)) {
			throw new Fail(b.lockUser != user ? 60053 : 60055, "Volume block " + b.id + " is locked",
					"  <LockByUser>" + b.lockUser + "</LockByUser>\n  <ProcessId>" + b.lockProcess
							+ "</ProcessId>\n  <ForProcessId>" + b.lockProcess + "</ForProcessId>\n");
		}
	}

	/** Live documents with a copy in the block, in offset order. */
	List<Doc> docsIn(Block b) {
		List<Doc> list = new ArrayList<>();
		for (Doc d : docs.values()) {
			int[] at = d.at.get(b.site);
			if (at != null && at[0] == b.id && !d.deleted) {
				list.add(d);
			}
		}
		list.sort((x, y) -> x.at.get(b.site)[1] - y.at.get(b.site)[1]);
		return list;
	}

	List<Block> blocksOf(Volume v, short site) {
		List<Block> list = new ArrayList<>();
		for (Block b : blocks.values()) {
			if (b.volume == v.id && b.site == site) {
				list.add(b);
			}
		}
		return list;
	}
}
