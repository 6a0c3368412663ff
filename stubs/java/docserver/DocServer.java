package docserver;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import Jdts.Client.InputOutputStream;
import Jdts.Parser.XMLParser;

/**
 * STAND-IN for the document (JTS transaction) server, which cannot be had here. It listens on
 * loopback, reads each length-framed XML request the way Jdts.Client.JtsConnection writes it,
 * and answers from state kept in memory: cabinet requests through CabinetService, image-server
 * requests through ImageService. One reply per request, on a socket that stays open for a login
 * or carries a single request; sessions (UserDBId) live in the server, not in the socket.
 */
public class DocServer {

	final CabinetService cabinet = new CabinetService(this);
	final ImageService image = new ImageService(this);
	private ServerSocket server;

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 3333;
		DocServer s = new DocServer();
		s.start(port);
		System.out.println("document-server stand-in on 127.0.0.1:" + s.getPort());
	}

	/** Listens on loopback (port 0 takes a free one) and serves each connection in its own thread. */
	public void start(int port) throws IOException {
		server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		Thread t = new Thread(this::acceptLoop, "docserver-accept");
		t.start();
	}

	public int getPort() {
		return server.getLocalPort();
	}

	public void stop() throws IOException {
		server.close();
	}

	private void acceptLoop() {
		while (!server.isClosed()) {
			try {
				Socket c = server.accept();
				Thread t = new Thread(() -> serve(c), "docserver-conn");
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				return;
			}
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
				reply = cabinet.answer(op, p);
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
