package smsserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.stream.Stream;

/**
 * STAND-IN part of the SMS storage server (see SmsServer): its volumes (labels) and their files.
 * They are kept in memory and, when a folder is given, also written to it (one sub-folder per
 * label, the labels' locations in labels.properties) and read back from it at start. Labels are
 * matched without regard to case. Site-recovery policies are kept in memory only.
 * A write puts its bytes at the request's offset and keeps what lies beyond them.
 * Page images are not rendered: a document's pages are its parts between form feeds, page 1
 * first, and the format a request names is not applied.
 */
class SmsStore {

	static final int NO_FILE = -1, NO_VOLUME = -2, NO_PAGE = -3, EXISTS = -4, NO_POLICY = -5,
			BAD_RANGE = -6, IO_ERROR = -7;
	static final short DISK = 1;

	/** A failed request: its nonzero status and the text request 13 gets. */
	static class SmsError extends Exception {
		final int code;

		SmsError(int code, String text) {
			super(text);
			this.code = code;
		}
	}

	/** The file a request names, as CSMSFileStruct sends it. */
	record Fs(String name, String vol, int mode, int offset, int size) {
	}

	static class Volume {
		final String label;
		final String location;
		final Map<String, byte[]> files = new TreeMap<>();

		Volume(String label, String location) {
			this.label = label;
			this.location = location;
		}
	}

	private final Map<String, Volume> volumes = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
	private final Map<String, byte[]> policies = new HashMap<>();
	private final File folder;

	SmsStore(File folder) throws IOException {
		this.folder = folder;
		if (folder == null) {
			return;
		}
		Properties labels = new Properties();
		File list = new File(folder, "labels.properties");
		if (list.exists()) {
			try (InputStream in = new FileInputStream(list)) {
				labels.load(in);
			}
		}
		for (String label : labels.stringPropertyNames()) {
			Volume v = new Volume(label, labels.getProperty(label));
			volumes.put(label, v);
			Path dir = new File(folder, label).toPath();
			if (Files.isDirectory(dir)) {
				try (Stream<Path> all = Files.walk(dir)) {
					for (Path p : (Iterable<Path>) all.filter(Files::isRegularFile)::iterator) {
						v.files.put(dir.relativize(p).toString().replace(File.separatorChar, '/'), Files.readAllBytes(p));
					}
				}
			}
		}
	}

	synchronized Volume volume(String label) throws SmsError {
		Volume v = volumes.get(label);
		if (v == null) {
			throw new SmsError(NO_VOLUME, "Volume " + label + " not found");
		}
		return v;
	}

	synchronized List<Volume> volumes() {
		return new ArrayList<>(volumes.values());
	}

	synchronized void createLabel(String label, String location) throws SmsError {
		if (volumes.containsKey(label)) {
			throw new SmsError(EXISTS, "Label " + label + " already exists");
		}
		volumes.put(label, new Volume(label, location));
		if (folder != null) {
			Properties labels = new Properties();
			for (Volume v : volumes.values()) {
				labels.setProperty(v.label, v.location);
			}
			try (OutputStream out = new FileOutputStream(new File(folder, "labels.properties"))) {
				labels.store(out, "SMS labels and their locations");
			} catch (IOException e) {
				volumes.remove(label);
				throw new SmsError(IO_ERROR, "Cannot store label " + label + ": " + e.getMessage());
			}
		}
	}

	/** Free space in bytes where the files go (the folder's disk, or the heap), at most 2 GiB. */
	int freeSpace() {
		Runtime r = Runtime.getRuntime();
		long free = folder != null ? folder.getUsableSpace() : r.maxMemory() - r.totalMemory() + r.freeMemory();
		return (int) Math.min(free, Integer.MAX_VALUE);
	}

	synchronized byte[] file(Fs f) throws SmsError {
		byte[] b = volume(f.vol()).files.get(f.name());
		if (b == null) {
			throw new SmsError(NO_FILE, "File " + f.name() + " not found on volume " + f.vol());
		}
		return b;
	}

	/** The request's size bytes from its offset. */
	synchronized byte[] read(Fs f) throws SmsError {
		byte[] b = file(f);
		if (f.offset() < 0 || f.size() < 0 || (long) f.offset() + f.size() > b.length) {
			throw new SmsError(BAD_RANGE, "Bytes " + f.offset() + " to " + ((long) f.offset() + f.size())
					+ " are beyond the end of " + f.name() + " (" + b.length + " bytes)");
		}
		return Arrays.copyOfRange(b, f.offset(), f.offset() + f.size());
	}

	synchronized void write(Fs f, byte[] data) throws SmsError {
		Volume v = volume(f.vol());
		if (f.offset() < 0) {
			throw new SmsError(BAD_RANGE, "Offset " + f.offset() + " is negative");
		}
		byte[] old = v.files.getOrDefault(f.name(), new byte[0]);
		byte[] b = Arrays.copyOf(old, Math.max(old.length, f.offset() + data.length));
		System.arraycopy(data, 0, b, f.offset(), data.length);
		put(v, f.name(), b);
	}

	synchronized void resize(Fs f, int size) throws SmsError {
		byte[] b = file(f);
		if (size < 0) {
			throw new SmsError(BAD_RANGE, "Size " + size + " is negative");
		}
		put(volume(f.vol()), f.name(), Arrays.copyOf(b, size));
	}

	synchronized void copy(Fs src, Fs dst) throws SmsError {
		write(dst, read(src));
	}

	synchronized void delete(Fs f) throws SmsError {
		file(f);
		remove(volume(f.vol()), f.name());
	}

	synchronized void move(Fs src, Fs dst) throws SmsError {
		byte[] b = file(src);
		Volume to = volume(dst.vol());
		remove(volume(src.vol()), src.name());
		put(to, dst.name(), b);
	}

	/** Pages start to end of the document the request names, joined by form feeds. */
	synchronized byte[] pages(Fs f, int start, int end) throws SmsError {
		byte[] b = file(f);
		int from = f.offset(), to = f.size() > 0 ? f.offset() + f.size() : b.length;
		if (from < 0 || from > to || to > b.length) {
			throw new SmsError(BAD_RANGE, "The document lies beyond the end of " + f.name());
		}
		int page = 1, first = -1;
		for (int i = from; i <= to; i++) {
			if (page == start && first < 0) {
				first = i;
			}
			if (i == to || b[i] == '\f') {
				if (page == end && first >= 0) {
					return Arrays.copyOfRange(b, first, i);
				}
				page++;
			}
		}
		throw new SmsError(NO_PAGE, "Pages " + start + " to " + end + " not found in " + f.name()
				+ " (" + (page - 1) + " pages)");
	}

	synchronized void setPolicy(String user, byte[] policy) {
		policies.put(user, policy);
	}

	synchronized byte[] policy(String user) throws SmsError {
		byte[] p = policies.get(user);
		if (p == null) {
			throw new SmsError(NO_POLICY, "No site-recovery policy for " + user);
		}
		return p;
	}

	/** Each name found on a volume, with its path: the volume's location, a slash, the name. */
	synchronized Map<String, String> paths(List<String> names) {
		Map<String, String> found = new LinkedHashMap<>();
		for (String name : names) {
			for (Volume v : volumes.values()) {
				if (v.files.containsKey(name)) {
					found.put(name, v.location + "/" + name);
					break;
				}
			}
		}
		return found;
	}

	/** The settings as INI text. */
	synchronized String ini(int port) {
		StringBuilder b = new StringBuilder("[SMS]\r\nPort=").append(port).append("\r\nStore=")
				.append(folder != null ? folder.getAbsolutePath() : "memory").append("\r\n[Labels]\r\n");
		for (Volume v : volumes.values()) {
			b.append(v.label).append('=').append(v.location).append("\r\n");
		}
		return b.toString();
	}

	private void put(Volume v, String name, byte[] b) throws SmsError {
		if (folder != null) {
			try {
				Path p = new File(new File(folder, v.label), name).toPath();
				Files.createDirectories(p.getParent());
				Files.write(p, b);
			} catch (IOException e) {
				throw new SmsError(IO_ERROR, "Cannot store " + name + ": " + e.getMessage());
			}
		}
		v.files.put(name, b);
	}

	private void remove(Volume v, String name) throws SmsError {
		if (folder != null) {
			try {
				Files.deleteIfExists(new File(new File(folder, v.label), name).toPath());
			} catch (IOException e) {
				throw new SmsError(IO_ERROR, "Cannot delete " + name + ": " + e.getMessage());
			}
		}
		v.files.remove(name);
	}
}
