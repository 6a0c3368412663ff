/*
 * Checks how Jts reports a reply's Status: zero and business codes such as -50012 go into the
 * JPDBInteger holder, a code such as -1003 throws JtsException, and a reply cut short throws
 * before the holder is touched. A local server thread reads each length-prefixed request and
 * answers with the next canned reply, in order.
 */
package Jdts.Client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.jupiter.api.Test;

import Jdts.DataObject.JPDBInteger;
import Jdts.excp.JtsException;

/** How a reply's Status and Error reach the caller: the status holder, or a JtsException. */
class JtsStatusRuleTest {

	private static int serve(String... replies) throws Exception {
		return serve(0, replies);
	}

	/**
	 * Answers each framed request on one socket with the next of the given replies, each announced
	 * as missing bytes longer than it is.
	 */
	private static int serve(int missing, String... replies) throws Exception {
		// Port 0 makes the system choose a free port, which serve returns for the client to
		// connect to.
		ServerSocket server = new ServerSocket(0);
		Thread t = new Thread(() -> {
			try (ServerSocket s = server; Socket c = s.accept()) {
				DataInputStream in = new DataInputStream(c.getInputStream());
				DataOutputStream out = new DataOutputStream(c.getOutputStream());
				for (String reply : replies) {
					// The request's 4-byte length is read first, then its body is read and
					// dropped; its content is not checked.
					in.readFully(new byte[in.readInt()]);
					byte[] b = reply.getBytes("ISO-8859-1");
					// The prefix overstates the body by missing bytes: with 71, the client is told
					// to expect 71 bytes that never come, and the socket then closes.
					out.writeInt(b.length + missing);
					out.write(b);
					out.flush();
				}
			} catch (Exception ignored) {
			}
		});
		t.setDaemon(true);
		t.start();
		return server.getLocalPort();
	}

	@Test
	void statusZeroAndBusinessErrorsFillTheHolderWhileClientErrorsThrow() throws Exception {
		int port = serve("<Out><Status>0</Status></Out>",
				"<Out><Status>-50012</Status><Error>No such user</Error></Out>",
				"<Out><Status>-1003</Status><Error>Bad session</Error></Out>");
		Jts jts = new Jts();
		jts.NGOConnectToServer("127.0.0.1", port, 5);
		// 7 is a value no reply carries, so it shows whether a call wrote the holder.
		JPDBInteger status = new JPDBInteger(7);

		jts.NGODeleteUser("cab", 1, (short) 2, status);
		assertEquals(0, status.value);

		jts.NGODeleteUser("cab", 1, (short) 2, status);
		assertEquals(-50012, status.value);
		assertEquals("No such user", status.message);

		JtsException e = assertThrows(JtsException.class, () -> jts.NGODeleteUser("cab", 1, (short) 2, status));
		assertEquals(-1003, e.getErrorCode());
		assertEquals("Bad session", e.errorMsg);
		// A thrown status is not written to the holder, which keeps -50012 from the call before.
		assertEquals(-50012, status.value);
	}

	@Test
	void aReplyShorterThanItsLengthThrows() throws Exception {
		Jts jts = new Jts();
		jts.NGOConnectToServer("127.0.0.1", serve(71, "<Out><Status>0</Status></Out>"), 5);
		JPDBInteger status = new JPDBInteger(7);
		assertThrows(JtsException.class, () -> jts.NGODeleteUser("cab", 1, (short) 2, status));
		assertEquals(7, status.value);
	}
}
