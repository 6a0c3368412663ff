package smsserver;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import docserver.DocServer;
import smsserver.SmsStore.Fs;
import smsserver.SmsStore.SmsError;
import smsserver.SmsStore.Volume;

/**
 * STAND-IN for the SMS storage server, which cannot be had here. It listens on loopback and
 * speaks NSMS.CSMSRqstr's binary protocol as the client writes and reads it: a 2-byte request
 * code and its fields, then an int status, 0 followed by the reply, or nonzero, after which the
 * client asks for the text with request 13 and gets it with no status before it. Strings are a
 * 2-byte byte count and ISO-8859-1 bytes. The volumes and files live in SmsStore.
 * Usage: SmsServer [port [folder]]; without a folder everything is kept in memory.
 */
public class SmsServer {

	private static final String ENC = "ISO-8859-1";

	private final SmsStore store;
	private ServerSocket server;

	public SmsServer(File folder) throws IOException {
		if (folder != null) {
			folder.mkdirs();
		}
		store = new SmsStore(folder);
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 900;
		SmsServer s = new SmsServer(args.length > 1 ? new File(args[1]) : null);
		s.start(port);
		System.out.println("storage-server stand-in on 127.0.0.1:" + s.getPort()
				+ (args.length > 1 ? ", files in " + args[1] : ", files in memory"));
	}

	/** Listens on loopback and serves each connection in its own thread. */
	public void start(int port) throws IOException {
		server = DocServer.listen(port, this::serve);
	}

	public int getPort() {
		return server.getLocalPort();
	}

	public void stop() throws IOException {
		server.close();
	}

	private void serve(Socket c) {
		try (Socket s = c) {
			DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
			DataOutputStream out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
			String lastError = "";
			while (true) {
				short op;
				try {
					op = in.readShort();
				} catch (EOFException e) {
					return; // the client disconnected
				}
				if (op == 13) {
					in.readInt(); // the status whose text is asked for: the last one sent
					writeStr(out, lastError);
				} else {
					try {
						answer(op, in, out);
					} catch (SmsError e) {
						lastError = e.getMessage();
						out.writeInt(e.code);
					}
				}
				out.flush();
			}
		} catch (IOException e) {
			// the client went away, or sent a request code this server does not know
		}
	}

	/** Reads one request to its end, then writes status 0 and the reply; a failure throws. */
	private void answer(short op, DataInputStream in, DataOutputStream out) throws IOException, SmsError {
		switch (op) {
		case 1: {
			byte[] b = store.read(fs(in));
			out.writeInt(0);
			out.write(b);
			break;
		}
		case 2: {
			Fs f = fs(in);
			store.volume(f.vol());
			out.writeInt(0);
			out.flush();
			byte[] b = new byte[f.size()];
			in.readFully(b);
			store.write(f, b);
			out.writeInt(0);
			break;
		}
		case 3: {
			Fs f = fs(in);
			store.resize(f, in.readInt());
			out.writeInt(0);
			break;
		}
		case 4: {
			int size = store.file(fs(in)).length;
			out.writeInt(0);
			out.writeInt(size);
			break;
		}
		case 5:
		case 7: {
			Fs src = fs(in), dst = fs(in);
			if (op == 5) {
				store.copy(src, dst);
			} else {
				store.move(src, dst);
			}
			out.writeInt(0);
			break;
		}
		case 6:
			store.delete(fs(in));
			out.writeInt(0);
			break;
		case 8:
		case 14:
		case 19: {
			Fs f = fs(in);
			short start = in.readShort(), end = in.readShort(); // FetchPage and FetchPdfPage: page, format
			byte[] b = store.pages(f, start, op == 14 ? end : start);
			out.writeInt(0);
			out.writeInt(b.length);
			out.write(b);
			break;
		}
		case 9: {
			List<Volume> all = store.volumes();
			out.writeInt(0);
			out.writeShort(all.size());
			for (Volume v : all) {
				writeVolInfo(out, v);
			}
			break;
		}
		case 10:
		case 16: {
			Volume v = store.volume(readStr(in));
			out.writeInt(0);
			writeVolInfo(out, v);
			if (op == 16) {
				writeStr(out, v.location);
			}
			break;
		}
		case 11: {
			String user = readStr(in);
			byte[] policy = new byte[in.readUnsignedShort()];
			in.readFully(policy);
			store.setPolicy(user, policy);
			out.writeInt(0);
			break;
		}
		case 12: {
			byte[] policy = store.policy(readStr(in));
			out.writeInt(0);
			out.writeShort(policy.length);
			out.write(policy);
			break;
		}
		case 15: {
			String label = readStr(in);
			store.createLabel(label, readStr(in));
			out.writeInt(0);
			break;
		}
		case 17: {
			int n = in.readShort();
			List<String> names = new ArrayList<>();
			for (int i = 0; i < n; i++) {
				names.add(readStr(in));
				readStr(in); // the path, which the reply fills in
			}
			Map<String, String> paths = store.paths(names);
			out.writeInt(0);
			out.writeShort(paths.size());
			for (Map.Entry<String, String> e : paths.entrySet()) {
				writeStr(out, e.getKey());
				writeStr(out, e.getValue());
			}
			break;
		}
		case 18:
			out.writeInt(0);
			writeStr(out, store.ini(getPort()));
			break;
		default:
			throw new IOException("unknown request " + op);
		}
	}

	private static Fs fs(DataInputStream in) throws IOException {
		return new Fs(readStr(in), readStr(in), in.readInt(), in.readInt(), in.readInt());
	}

	private void writeVolInfo(DataOutputStream out, Volume v) throws IOException {
		writeStr(out, v.label);
		out.writeShort(SmsStore.DISK);
		out.writeInt(store.freeSpace());
	}

	private static String readStr(DataInputStream in) throws IOException {
		byte[] b = new byte[in.readUnsignedShort()];
		in.readFully(b);
		return new String(b, ENC);
	}

	private static void writeStr(DataOutputStream out, String s) throws IOException {
		byte[] b = s.getBytes(ENC);
		out.writeShort(b.length);
		out.write(b);
	}
}
