package docserver;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.TreeMap;

import Jdts.Client.InputOutputStream;
import Jdts.Parser.XMLParser;

/**
 * STAND-IN for the document (JTS transaction) server, which cannot be had here. It listens on
 * loopback, reads each length-framed XML request the way Jdts.Client.JtsConnection writes it,
 * and answers from state kept in memory: cabinet requests through CabinetService, image-server
 * requests through ImageService. One reply per request, on a socket that stays open for a login
 * or carries a single request; sessions (UserDBId) live in the server, not in the socket. It holds
 * the cabinet "demo" and those created and associated through its admin port (AdminPort); the
 * supervisor of each has the password given to the constructor.
 */
public class DocServer {

	/** The cabinets served, by name: "demo" and the associated ones. */
	final Map<String, CabinetService> cabinets = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
	final String password;
	final ImageService image = new ImageService(this);
	private ServerSocket server;
	AdminPort wrapper, storage;

	public DocServer() {
		this("supervisor");
	}

	public DocServer(String supervisorPassword) {
		password = supervisorPassword;
		cabinets.put("demo", new CabinetService(this, "demo", password));
	}

	/** Usage: DocServer [port [wrapper-admin-port storage-admin-port [supervisor-password]]] */
	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 3333;
		DocServer s = args.length > 3 ? new DocServer(args[3]) : new DocServer();
		s.start(port);
		System.out.println("document-server stand-in on 127.0.0.1:" + s.getPort());
		if (args.length > 2) {
			s.startAdmin(Integer.parseInt(args[1]), Integer.parseInt(args[2]));
			System.out.println("admin ports on 127.0.0.1:" + args[1] + " (cabinets) and " + args[2] + " (labels)");
		}
	}

	/** Opens the wrapper's admin port (cabinets) and the storage server's admin port (labels). */
	public void startAdmin(int wrapperPort, int storagePort) throws IOException {
		wrapper = new AdminPort(this, false);
		wrapper.start(wrapperPort);
		storage = new AdminPort(this, true);
		storage.start(storagePort);
	}

	/** Listens on loopback (port 0 takes a free one) and serves each connection in its own thread. */
	public void start(int port) throws IOException {
		server = listen(port, this::serve);
	}

	/** A loopback listener that hands each connection to serve in its own thread. */
	public static ServerSocket listen(int port, java.util.function.Consumer<Socket> serve) throws IOException {
		ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		new Thread(() -> {
			while (!server.isClosed()) {
				try {
					Socket c = server.accept();
					Thread t = new Thread(() -> serve.accept(c), "docserver-conn");
					t.setDaemon(true);
					t.start();
				} catch (IOException e) {
					return;
				}
			}
		}, "docserver-accept").start();
		return server;
	}

	public int getPort() {
		return server.getLocalPort();
	}

	public void stop() throws IOException {
		server.close();
		if (wrapper != null) {
			wrapper.stop();
			storage.stop();
		}
	}

	private void serve(Socket c) {
		try (Socket s = c) {
			InputOutputStream io = new InputOutputStream(
					new DataInputStream(new BufferedInputStream(s.getInputStream())),
					new DataOutputStream(new BufferedOutputStream(s.getOutputStream())));
			while (true) {
				String request = io.readObject();
				if (request == null || request.isEmpty()) {
					return;
				}
				String reply = answer(request);
				if (reply == null) {
					return; // NGOCloseConnection: the client reads no reply
				}
				io.writeObject(reply);
				io.flush();
			}
		} catch (IOException e) {
			// the client went away
		}
	}

	/** Answers one request; null where the client expects no reply. */
	public synchronized String answer(String request) {
		XMLParser p = new XMLParser(request);
		String op = p.getValueOf("Option");
		try {
			op = p.getServiceName();
			String reply = image.answer(op, p);
			if (reply == null) {
				CabinetService c = cabinets.get(p.getValueOf("CabinetName"));
				reply = (c != null ? c : cabinets.get("demo")).answer(op, p);
			}
			return reply;
		} catch (RuntimeException e) { // a request this server cannot read
			return reply(op.isEmpty() ? "Request" : op, -50006, "Bad request: " + e, null);
		}
	}

	/** A reply: root named after the option, Status and Error first, then the body. */
	public static String reply(String op, int status, String error, String body) {
		StringBuilder b = new StringBuilder("<?xml version=\"1.0\"?>\n<").append(op).append("_Output>\n");
		b.append("  <Option>").append(op).append("</Option>\n");
		b.append("  <Status>").append(status).append("</Status>\n");
		if (error != null) {
			b.append("  <Error>").append(error).append("</Error>\n");
		}
		if (body != null) {
			b.append(body);
		}
		return b.append("</").append(op).append("_Output>\n").toString();
	}
}
