package docserver;

import Jdts.Parser.XMLParser;

/** STAND-IN part: the cabinet (document-management) requests of Jdts.Client.Jts. */
class CabinetService {

	private final DocServer server;

	CabinetService(DocServer server) {
		this.server = server;
	}

	/** The reply to a cabinet request. */
	String answer(String op, XMLParser p) {
		if ("NGOCloseConnection".equals(op)) {
			return null;
		}
		return DocServer.reply(op, -50001, "Unknown option " + op, null);
	}
}
