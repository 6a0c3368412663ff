package docserver;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.TreeMap;

import Jdts.Client.InputOutputStream;
import Jdts.Parser.XMLParser;

/**
 * STAND-IN part: an admin port, with the document server's length framing and requests named by
 * AdminOption. The wrapper's port creates cabinets (CreateCabinet) and associates them
 * (AssociateCabinet), after which DocServer serves them; the storage server's port keeps its labels
 * (GetServerProperty lists them, SetServerProperty adds "A" or deletes "D" them). Each connection
 * must first send ConnectToServer. No database is created: the cabinet lives in memory.
 */
class AdminPort {

	private final DocServer docs;
	private final boolean storage;
	/** cabinets created and not yet associated */
	private final Map<String, CabinetService> created = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
	/** the storage server's labels and their paths */
	final Map<String, String> labels = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
	private ServerSocket server;

	AdminPort(DocServer docs, boolean storage) {
		this.docs = docs;
		this.storage = storage;
	}

	void start(int port) throws IOException {
		server = DocServer.listen(port, this::serve);
	}

	void stop() throws IOException {
		server.close();
	}

	private void serve(Socket c) {
		try (Socket s = c) {
			InputOutputStream io = new InputOutputStream(new DataInputStream(new BufferedInputStream(s.getInputStream())),
					new DataOutputStream(new BufferedOutputStream(s.getOutputStream())), "UTF-8");
			boolean connected = false;
			for (String request = io.readObject(); request != null && !request.isEmpty(); request = io.readObject()) {
				XMLParser p = new XMLParser(request);
				String op = p.getValueOf("AdminOption");
				String reply;
				if (op.equals("ConnectToServer")) {
					connected = true;
					reply = CabinetService.ok(op, null);
				} else if (!connected) {
					reply = DocServer.reply(op, CabinetService.NO_SESSION, "Not connected to the server", null);
				} else {
					reply = answer(op, p);
				}
				io.writeObject(reply);
				io.flush();
			}
		} catch (IOException e) {
			// the client went away
		}
	}

	private String answer(String op, XMLParser p) {
		synchronized (docs) {
			String cabinet = p.getValueOf("CabinetName");
			switch (storage ? "S" + op : op) {
			case "CreateCabinet":
				if (cabinet.isEmpty() || created.containsKey(cabinet) || docs.cabinets.containsKey(cabinet)) {
					return CabinetService.exists(op, cabinet);
				}
				created.put(cabinet, new CabinetService(docs, cabinet, docs.password));
				return CabinetService.ok(op, null);
			case "AssociateCabinet":
				if (!created.containsKey(cabinet)) {
					return CabinetService.notFound(op, "cabinet", cabinet);
				}
				docs.cabinets.put(cabinet, created.remove(cabinet));
				return CabinetService.ok(op, null);
			case "SGetServerProperty": {
				StringBuilder b = new StringBuilder("  <LabelList>\n");
				labels.forEach((name, path) -> b.append("    <Label><LabelName>").append(name).append("</LabelName><LabelPath>")
						.append(path).append("</LabelPath></Label>\n"));
				return CabinetService.ok(op, b.append("  </LabelList>\n").toString());
			}
			case "SSetServerProperty":
				for (String label : Folders.values(p, "Label")) {
					XMLParser l = new XMLParser(label);
					String name = l.getValueOf("LabelName");
					boolean add = l.getValueOf("Operation").equals("A");
					if (add == labels.containsKey(name)) {
						return add ? CabinetService.exists(op, name) : CabinetService.notFound(op, "label", name);
					}
					if (add) {
						labels.put(name, l.getValueOf("LabelPath"));
					} else {
						labels.remove(name);
					}
				}
				return CabinetService.ok(op, null);
			default:
				return DocServer.reply(op, -50001, "Unknown option " + op, null);
			}
		}
	}
}
