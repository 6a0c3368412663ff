/*
 * Runs the CSMSRqstr client end to end against an SmsServer started in this JVM on a loopback
 * port. One server is started for the whole class and given a VOL1 label, and all tests share it.
 * Each test opens its own client through connect(), sends requests and disconnects. Every call
 * returns an int status, 0 on success, and leaves the text of a failure in m_errStr, which the
 * assertions print as their message. The last test instead talks to a bare socket that never sends
 * a final status, to check how the client times out and how many connections it makes.
 */
package NSMS;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.net.BindException;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Vector;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBShort;
import Jdts.DataObject.JPDBString;
import smsserver.SmsServer;

/** The client's jobs against the storage-server stand-in, started here in memory. */
class CSMSRqstrTest {

	static SmsServer server;

	@BeforeAll
	static void start() throws Exception {
		server = new SmsServer(null);
		// the client takes the port as a short, so the port must lie below 32768
		for (int p = 20000 + (int) (Math.random() * 10000);; p++) {
			try {
				// A BindException means the port is taken; it is swallowed and the loop tries the
				// next port, while any other exception fails the setup.
				server.start(p);
				break;
			} catch (BindException taken) {
			}
		}
		// VOL1 is created once here because most tests write to it. If the label cannot be made,
		// setup fails and no test runs.
		CSMSRqstr sms = connect();
		assertEquals(0, sms.CreateLabel("VOL1", "SMS:VOL1"), sms.m_errStr);
		sms.Disconnect();
	}

	@AfterAll
	static void stop() throws Exception {
		server.stop();
	}

	/**
	 * The port is cast to short, which is why start picks ports below 32768. Each call gives a
	 * fresh connected client that the caller must Disconnect.
	 */
	static CSMSRqstr connect() {
		CSMSRqstr sms = new CSMSRqstr();
		assertEquals(0, sms.Connect(InetAddress.getLoopbackAddress().getHostAddress(), (short) server.getPort(),
				"ISO8859_1", 60000, 30000, 3, false), sms.m_errStr);
		return sms;
	}

	/**
	 * Builds a file descriptor whose third attribute is always 0. Offset and size give the byte
	 * range a read or copy uses, and calls that address the whole file pass 0 and 0.
	 */
	static CSMSFileStruct file(String name, String vol, int offset, int size) {
		CSMSFileStruct fs = new CSMSFileStruct();
		fs.SetAllAttributes(name, vol, 0, offset, size);
		return fs;
	}

	static void write(CSMSRqstr sms, String name, String text) throws Exception {
		// ISO-8859-1 gives one byte per character, so the size sent equals the text length, for
		// example 5 for "hello", and the write always starts at offset 0.
		byte[] b = text.getBytes("ISO-8859-1");
		assertEquals(0, sms.WriteFile(file(name, "VOL1", 0, b.length), b), sms.m_errStr);
	}

	@Test
	void connectDisconnectAndReconnectOnNextCall() {
		CSMSRqstr sms = connect();
		assertEquals("", sms.m_errStr);
		assertEquals(0, sms.Disconnect());
		// This call comes after Disconnect, yet a 0 status is expected, so the client must open a
		// new connection when the next request is made.
		assertEquals(0, sms.GetVolumeList(new JPDBShort(), new Vector()), sms.m_errStr);
		assertEquals(0, sms.Disconnect());
	}

	@Test
	void filesWriteReadSizeResizeCopyMoveDelete() throws Exception {
		CSMSRqstr sms = connect();
		write(sms, "f1", "hello");
		JPDBInteger size = new JPDBInteger();
		assertEquals(0, sms.GetFileSize(file("f1", "VOL1", 0, 0), size));
		assertEquals(5, size.value);
		byte[] b = new byte[5];
		assertEquals(0, sms.ReadFile(file("f1", "VOL1", 0, 5), b), sms.m_errStr);
		assertArrayEquals("hello".getBytes("ISO-8859-1"), b);

		// Cuts f1 from "hello" to its first 4 bytes, "hell".
		assertEquals(0, sms.ChangeFileSize(file("f1", "VOL1", 0, 0), 4), sms.m_errStr);
		// Copies 3 bytes from offset 1 of "hell", that is 'e', 'l', 'l', into a new f2 at offset
		// 0, giving "ell".
		assertEquals(0, sms.CopyFileChunk(file("f1", "VOL1", 1, 3), file("f2", "VOL1", 0, 0)), sms.m_errStr);
		JPDBString text = new JPDBString();
		// The JPDBString overload of ReadFile hands back the bytes as text instead of filling an
		// array.
		assertEquals(0, sms.ReadFile(file("f2", "VOL1", 0, 3), text), sms.m_errStr);
		assertEquals("ell", text.value);
		// The ten characters are all outside ASCII or spaces but inside ISO-8859-1, so they are
		// written as ten bytes. A read of size 10 must give back the same text.
		write(sms, "f4", "Troms\u00f8 \u00e6\u00f8\u00e5");
		sms.ReadFile(file("f4", "VOL1", 0, 10), text);
		assertEquals("Troms\u00f8 \u00e6\u00f8\u00e5", text.value);

		// After the move, the old name must fail a size lookup, and the new name must have the 3
		// bytes copied earlier.
		assertEquals(0, sms.MoveFile(file("f2", "VOL1", 0, 0), file("f3", "VOL1", 0, 0)), sms.m_errStr);
		assertTrue(sms.GetFileSize(file("f2", "VOL1", 0, 0), size) != 0);
		assertEquals(0, sms.GetFileSize(file("f3", "VOL1", 0, 0), size));
		assertEquals(3, size.value);
		assertEquals(0, sms.DeleteFile(file("f3", "VOL1", 0, 0)), sms.m_errStr);
		assertTrue(sms.GetFileSize(file("f3", "VOL1", 0, 0), size) != 0);
		sms.Disconnect();
	}

	@Test
	void pagesOneRangePdfAndCheckRangeKeepTheStreamInStep() throws Exception {
		CSMSRqstr sms = connect();
		// Form feeds split the file into pages: 1 is "one", 2 is "two" and 3 is "three".
		write(sms, "doc", "one\ftwo\fthree");
		CSMSFileStruct doc = file("doc", "VOL1", 0, 0);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		assertEquals(0, sms.FetchPage(doc, (short) 2, (short) 0, out), sms.m_errStr);
		assertEquals("two", out.toString("ISO-8859-1"));
		out.reset();
		// A range of pages 1 to 2 keeps the form feed between them, but none after the last page.
		assertEquals(0, sms.FetchPageRange(doc, (short) 1, (short) 2, out), sms.m_errStr);
		assertEquals("one\ftwo", out.toString("ISO-8859-1"));
		out.reset();
		assertEquals(0, sms.FetchPdfPage(doc, (short) 3, (short) 0, out), sms.m_errStr);
		assertEquals("three", out.toString("ISO-8859-1"));
		JPDBString chk = new JPDBString();
		// The check range for pages 2 to 3 comes back as the pages' text joined by the form feed.
		assertEquals(0, sms.GetPageChkRange(doc, (short) 2, (short) 3, (short) 0, chk), sms.m_errStr);
		assertEquals("two\fthree", chk.value);
		out.reset();
		// Page 1 is fetched last so that bytes left unread on the connection by any earlier page
		// call would show up here as wrong text.
		assertEquals(0, sms.FetchPage(doc, (short) 1, (short) 0, out), sms.m_errStr);
		assertEquals("one", out.toString("ISO-8859-1"));
		sms.Disconnect();
	}

	@Test
	void volumesListInfoAndLabel() {
		CSMSRqstr sms = connect();
		assertEquals(0, sms.CreateLabel("Archive", "SMS:ARCHIVE"), sms.m_errStr);
		JPDBShort count = new JPDBShort();
		Vector list = new Vector();
		assertEquals(0, sms.GetVolumeList(count, list), sms.m_errStr);
		// The count the server reports must equal the number of entries put in the list.
		assertEquals(list.size(), count.value);
		assertTrue(list.stream().anyMatch(v -> ((SMSVolumeInfo) v).label.equals("Archive")));

		SMSVolumeInfo info = new SMSVolumeInfo();
		// The lookup uses the upper-case "ARCHIVE", and the info comes back with the stored
		// spelling "Archive", so the label is matched without regard to case and then replaced.
		info.label = "ARCHIVE";
		assertEquals(0, sms.GetVolumeInfo(info), sms.m_errStr);
		assertEquals("Archive", info.label);
		JPDBString location = new JPDBString();
		assertEquals(0, sms.GetCompleteVolumeInfo(info, location), sms.m_errStr);
		assertEquals("SMS:ARCHIVE", location.value);
		sms.Disconnect();
	}

	@Test
	void siteRecoveryNameListAndServerIni() throws Exception {
		CSMSRqstr sms = connect();
		// The policy goes up as ISO-8859-1 bytes and is read back two ways. One overload fills a
		// JPDBString. The other returns the bytes and puts its status in the JPDBInteger.
		assertEquals(0, sms.SetSiterecoveryInfo("alice", "<Policy>copy</Policy>".getBytes("ISO-8859-1")), sms.m_errStr);
		JPDBString policy = new JPDBString();
		assertEquals(0, sms.GetSiterecoveryInfo("alice", policy), sms.m_errStr);
		assertEquals("<Policy>copy</Policy>", policy.value);
		JPDBInteger result = new JPDBInteger();
		assertEquals("<Policy>copy</Policy>", new String(sms.GetSiterecoveryInfo("alice", result), "ISO-8859-1"));
		assertEquals(0, result.value);

		write(sms, "named", "x");
		Vector names = new Vector();
		// One name exists on VOL1 and one does not, so only one path is expected back.
		for (String n : new String[] { "named", "unknown" }) {
			SMSFileInfo fi = new SMSFileInfo();
			fi.pnName = n;
			names.add(fi);
		}
		JPDBShort count = new JPDBShort();
		HashMap paths = new HashMap();
		assertEquals(0, sms.GetPNList(names, count, paths), sms.m_errStr);
		assertEquals(1, count.value);
		// The path is the volume location, "SMS:VOL1", joined with the file name by a slash.
		assertEquals("SMS:VOL1/named", paths.get("named"));

		JPDBString ini = new JPDBString();
		assertEquals(0, sms.GetServerIni(ini), sms.m_errStr);
		assertTrue(ini.value.contains("Port=" + server.getPort()) && ini.value.contains("VOL1=SMS:VOL1"), ini.value);
		sms.Disconnect();
	}

	@Test
	void errorsComeBackAsStatusAndTextAndTheConnectionStaysInStep() {
		CSMSRqstr sms = connect();
		// A server-side failure gives -1, with the server's message after "SMS[ReadFile] Err Msg:
		// ".
		assertEquals(-1, sms.ReadFile(file("missing", "VOL1", 0, 4), new byte[4]));
		assertEquals("SMS[ReadFile] Err Msg: File missing not found on volume VOL1", sms.m_errStr);
		// An unknown volume gives -2, with a message of a different form.
		assertEquals(-2, sms.WriteFile(file("f", "NOVOL", 0, 2), new byte[2]));
		assertEquals("SMS[WriteFile] : Volume NOVOL not found", sms.m_errStr);
		assertTrue(sms.GetSiterecoveryInfo("nobody", new JPDBString()) != 0);
		assertTrue(sms.m_errStr.endsWith("No site-recovery policy for nobody"), sms.m_errStr);
		// After three failed requests on the same connection, a normal request must still succeed,
		// so no failure may leave unread bytes on the stream.
		assertEquals(0, sms.GetVolumeList(new JPDBShort(), new Vector()), sms.m_errStr);
		sms.Disconnect();
	}

	@Test
	void aWriteWhoseFinalStatusNeverComesGivesUpAfterItsRetries() throws Exception {
		// Listens on the port after the server's. The try-with-resources close makes accept throw,
		// which ends the accept thread.
		try (ServerSocket silent = new ServerSocket(server.getPort() + 1)) {
			AtomicInteger connections = new AtomicInteger();
			Thread t = new Thread(() -> {
				try {
					while (true) {
						Socket s = silent.accept();
						connections.incrementAndGet();
						// answers the request with 0, then takes the data and never sends the final status
						new DataOutputStream(s.getOutputStream()).writeInt(0);
						// The request data is drained on its own thread so the client's writes do
						// not block. The accept loop stays free to count reconnects.
						new Thread(() -> { try { s.getInputStream().transferTo(OutputStream.nullOutputStream()); } catch (Exception e) { } }).start();
					}
				} catch (Exception closed) {
				}
			});
			t.start();
			CSMSRqstr sms = new CSMSRqstr();
			// The small numbers 200 and 100 make the client give up within milliseconds instead of
			// the 60000 and 30000 that connect() uses.
			assertEquals(0, sms.Connect("127.0.0.1", (short) silent.getLocalPort(), "ISO8859_1", 200, 100, 3, false), sms.m_errStr);
			// WriteFile gets 20 seconds in all before the test is aborted, and it must end with
			// -1.
			assertEquals(-1, assertTimeoutPreemptively(Duration.ofSeconds(20), () -> sms.WriteFile(file("f", "VOL1", 0, 4), new byte[4])));
			assertEquals("SMS[WriteFile - Operation timed out]", sms.m_errStr);
			// Three accepted connections are expected in all, the same count as the 3 passed to
			// Connect.
			assertEquals(3, connections.get());
		}
	}
}
