/*
 * Starts a new DocServer on a free loopback port before each test and connects one JtsImgSrvr to
 * it, closing both afterwards. The helpers register sites, create volumes, add documents and look
 * up a document's location, each returning the ids or values the server wrote into holder objects.
 * Every call shares the one status holder st.
 */
package Jdts.Client;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import Jdts.DataObject.JPDBChar;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBShort;
import Jdts.DataObject.JPDBString;
import docserver.DocServer;

/** Starts the document-server stand-in on loopback and connects a JtsImgSrvr to it over a socket. */
abstract class JtsImgSrvrTestBase {

	static final String CAB = "demo";
	DocServer server;
	JtsImgSrvr is;
	/**
	 * Reused by every call, so a test must read it right after the call it checks.
	 */
	JPDBInteger st = new JPDBInteger();

	@BeforeEach
	void start() throws Exception {
		server = new DocServer();
		// Port 0 lets the server pick a free port, which getPort() then reports.
		server.start(0);
		is = new JtsImgSrvr();
		is.NGOConnectToServer("127.0.0.1", server.getPort(), 5);
	}

	@AfterEach
	void stop() throws Exception {
		is.NGOCloseConnection();
		server.stop();
	}

	short site(String name) throws Exception {
		JPDBShort id = new JPDBShort();
		is.NGOISRegisterSite(CAB, "127.0.0.1", (short) 900, name, id, st);
		return id.value;
	}

	short volume(short site, String name, short mb) throws Exception {
		JPDBShort id = new JPDBShort();
		// The default path is "/vol/" plus the name, which the tests check in the paths the server
		// returns.
		is.NGOISCreateVolume(CAB, site, name, mb, "/vol/" + name, 'N', id, new JPDBString(), new JPDBShort(), st);
		return id.value;
	}

	/** Adds a document; returns {index, block, offset}. */
	int[] add(short vol, int size) throws Exception {
		JPDBInteger index = new JPDBInteger(), block = new JPDBInteger(), offset = new JPDBInteger();
		is.NGOISAddDoc(CAB, vol, size, "7", index, new JPDBInteger(), block, new JPDBString(), offset, new JPDBString(),
				new JPDBShort(), new JPDBChar(), new JPDBShort(), new JPDBString(), new JPDBShort(), st);
		return new int[] {index.value, block.value, offset.value};
	}

	JPDBString[] where(short vol, short site, int doc) throws Exception {
		JPDBInteger remote = new JPDBInteger(), block = new JPDBInteger(), offset = new JPDBInteger();
		JPDBString path = new JPDBString(), siteName = new JPDBString();
		is.NGOISGetDocForAccess(CAB, vol, site, doc, "7", remote, block, path, offset, new JPDBInteger(), siteName, st);
		// Packs the remote flag, block and offset into one string, such as "0/3/600000", so a test
		// can compare a whole location in one assertion; the status stays in st.
		return new JPDBString[] {new JPDBString(remote.value + "/" + block.value + "/" + offset.value), path, siteName};
	}
}
