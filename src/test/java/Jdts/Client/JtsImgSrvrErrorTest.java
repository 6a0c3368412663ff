/*
 * Checks how JtsImgSrvr fails: transport failures throw a JtsException carrying a negative code,
 * while server refusals are reported in the status holder st, with the other outputs either
 * untouched or carrying the refusal's details.
 */
package Jdts.Client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.ServerSocket;

import org.junit.jupiter.api.Test;

import Jdts.DataObject.JPDBChar;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBShort;
import Jdts.DataObject.JPDBString;
import Jdts.excp.JtsException;
import jndistub.HandlerContextFactory;

/** The refusals and failures the image-server jobs rest on. */
class JtsImgSrvrErrorTest extends JtsImgSrvrTestBase {

	@Test
	void transportFailuresThrowWithTheirCodes() throws Exception {
		int closed;
		// Binding port 0 and then closing the socket yields a port with no listener, so connecting
		// to it fails with -1007.
		try (ServerSocket s = new ServerSocket(0)) {
			closed = s.getLocalPort();
		}
		assertEquals(-1007, assertThrows(JtsException.class,
				() -> new JtsImgSrvr().NGOConnectToServer("127.0.0.1", closed, 1)).getErrorCode());
		// Clears the static handler home so that this connection does not reuse one from an
		// earlier connect.
		JtsConnection.clientServiceHandlerHome = null;
		String url = "iiop://127.0.0.1:" + server.getPort(), factory = HandlerContextFactory.class.getName();
		assertEquals(-1012, assertThrows(JtsException.class,
				() -> new JtsImgSrvr().NGOConnectToServer(url, factory, "NoSuchBean")).getErrorCode());
		// The address-only overload fails with the same code -1012 as a missing bean.
		assertEquals(-1012, assertThrows(JtsException.class,
				() -> new JtsImgSrvr().NGOConnectToServer("127.0.0.99")).getErrorCode());

		JtsImgSrvr gone = new JtsImgSrvr(new JtsConnection("127.0.0.1", server.getPort(), 1));
		// Disconnecting before the call makes the next request fail with -1006.
		gone.jtsConnect.disConnect();
		assertEquals(-1006, assertThrows(JtsException.class,
				() -> gone.NGOISCheckSite(CAB, (short) 1, new JPDBString(), new JPDBShort(), st)).getErrorCode());
	}

	@Test
	void refusalsFillTheStatusAndLeaveTheOutputs() throws Exception {
		JPDBShort volumeId = new JPDBShort((short) 5);
		is.NGOISCreateVolume(CAB, (short) 4, "images", (short) 1, "/vol", 'N', volumeId, new JPDBString(), new JPDBShort(), st);
		// A refused create leaves volumeId at its input value of 5.
		assertEquals(-50101, st.value);
		assertEquals(5, volumeId.value);

		short vol = volume(site("main"), "images", (short) 1);
		add(vol, 1000);
		JPDBInteger index = new JPDBInteger(), block = new JPDBInteger();
		is.NGOISAddDocument(CAB, vol, 1048576, "7", index, block, new JPDBString(), new JPDBInteger(), new JPDBString(),
				new JPDBShort(), new JPDBChar(), new JPDBShort(), new JPDBString(), new JPDBShort(), st);
		// Status 60040 still fills index and block, both 2 here.
		assertEquals(60040, st.value);
		assertEquals(2, index.value);
		assertEquals(2, block.value);

		is.NGOISFinaliseVolume(CAB, vol, st);
		// Once a volume is finalised, adding to it fails with -50203.
		add(vol, 10);
		assertEquals(-50203, st.value);
	}

	@Test
	void aBlockLockedByAnotherUserRefusesCompactionAndReplication() throws Exception {
		short home = site("main"), remote = site("branch");
		short vol = volume(home, "images", (short) 4);
		is.NGOISAddSiteForVolReplication(CAB, vol, remote, "/replica", st);
		int[] doc = add(vol, 100);
		// User 7, process 1, locks the document's block, doc[1].
		is.NGOISLockObject(CAB, home, vol, doc[1], 7, (short) 1, new JPDBInteger(), new JPDBShort(), st);

		JPDBInteger byUser = new JPDBInteger();
		is.NGOISCompactVolumeBlock(CAB, vol, home, doc[1], 8, (short) 1, st, byUser, new JPDBShort());
		// User 8 is refused with 60053, and byUser names the holder, 7.
		assertEquals(60053, st.value);
		assertEquals(7, byUser.value);

		// Reset, so that the status checked next comes from the replication call alone.
		st.value = 0;
		JPDBShort byProcess = new JPDBShort();
		is.NGOISReplicateDocWithVolBlockCreation(CAB, vol, doc[0], remote, 0, (short) 1, 7, (short) 2, new JPDBInteger(),
				new JPDBString(), new JPDBInteger(), new JPDBInteger(), new JPDBChar(), new JPDBString(), new JPDBShort(),
				new JPDBString(), new JPDBShort(), new JPDBChar(), new JPDBString(), st, new JPDBInteger(), byProcess);
		assertEquals(60055, st.value);
		// The refusal reports the lock's process, 1, in byProcess.
		assertEquals(1, byProcess.value);
	}
}
