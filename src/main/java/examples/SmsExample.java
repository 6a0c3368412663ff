/*
 * Exercises a storage-server client against a server on this machine's loopback address. It
 * creates a volume, writes two files, reads them back by their reported sizes, lists volumes,
 * fetches pages, then moves, deletes and re-reads a file. Each call returns a status that print
 * shows together with the client's error text. Every file is addressed through the EXAMPLE volume
 * built by file.
 */
package examples;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.util.Vector;

import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBShort;
import Jdts.DataObject.JPDBString;
import NSMS.CSMSFileStruct;
import NSMS.CSMSRqstr;
import NSMS.SMSVolumeInfo;

/**
 * The caller's part of the storage-server client: connects to an SMS server on this machine,
 * creates a label (a volume) to hold the files, writes two files, reads them back, lists the
 * volumes, fetches pages, moves and deletes a file, and reads a file that does not exist.
 * Usage: SmsExample [port]
 */
public class SmsExample {

	static final String VOLUME = "EXAMPLE";

	public static void main(String[] args) throws Exception {
		// The port defaults to 900 and is parsed as a short, so a value above 32767 fails here.
		short port = args.length > 0 ? Short.parseShort(args[0]) : 900;
		CSMSRqstr sms = new CSMSRqstr();
		print("Connect", sms.Connect(InetAddress.getLoopbackAddress().getHostAddress(), port), sms, "");
		print("CreateLabel " + VOLUME, sms.CreateLabel(VOLUME, "SMS:" + VOLUME), sms, "");

		String[] names = { "letter.txt", "memo.txt" };
		// Form feeds split the letter into three pages, which are the pages fetched later; the
		// memo has one page.
		String[] texts = { "page one\fpage two\fpage three", "a memo of one page" };
		for (int i = 0; i < 2; i++) {
			// ISO-8859-1 gives one byte per character, so the byte length is exactly what is
			// written.
			byte[] data = texts[i].getBytes("ISO-8859-1");
			print("WriteFile " + names[i], sms.WriteFile(file(names[i], data.length), data), sms, data.length + " bytes");
		}
		for (String name : names) {
			JPDBInteger size = new JPDBInteger();
			print("GetFileSize " + name, sms.GetFileSize(file(name, 0), size), sms, size.value + " bytes");
			// The read buffer is sized from the reported file size, so it matches what was
			// written.
			byte[] data = new byte[size.value];
			print("ReadFile " + name, sms.ReadFile(file(name, size.value), data), sms, show(data));
		}

		JPDBShort count = new JPDBShort();
		Vector volumes = new Vector();
		print("GetVolumeList", sms.GetVolumeList(count, volumes), sms, count.value + " volume(s)");
		for (Object o : volumes) {
			SMSVolumeInfo v = (SMSVolumeInfo) o;
			System.out.println("  " + v.label + ": type " + v.volumeType + ", " + v.freeSpace + " bytes free");
		}

		ByteArrayOutputStream page = new ByteArrayOutputStream();
		print("FetchPage letter.txt page 2", sms.FetchPage(file(names[0], 0), (short) 2, (short) 0, page), sms, show(page.toByteArray()));
		page.reset();
		print("FetchPageRange letter.txt pages 2-3", sms.FetchPageRange(file(names[0], 0), (short) 2, (short) 3, page), sms, show(page.toByteArray()));

		print("MoveFile letter.txt to moved.txt", sms.MoveFile(file(names[0], 0), file("moved.txt", 0)), sms, "");
		print("DeleteFile moved.txt", sms.DeleteFile(file("moved.txt", 0)), sms, "");
		JPDBString text = new JPDBString();
		// Reads the file that was just deleted, after the move, into a string holder.
		print("ReadFile moved.txt", sms.ReadFile(file("moved.txt", 1), text), sms, text.value);
		print("Disconnect", sms.Disconnect(), sms, "");
	}

	static CSMSFileStruct file(String name, int size) {
		CSMSFileStruct fs = new CSMSFileStruct();
		fs.SetAllAttributes(name, VOLUME, 0, 0, size);
		return fs;
	}

	static void print(String what, int status, CSMSRqstr sms, String result) {
		// A zero status prints "0" followed by the result; trim drops the trailing space when the
		// result is empty. Any other status prints the status and the client's error text.
		System.out.println(what + ": " + (status == 0 ? "0 " + result : status + " " + sms.m_errStr).trim());
	}

	static String show(byte[] b) {
		// Decodes the bytes one per character, puts them in quotes, and shows each form feed as \f
		// so page breaks stay visible.
		return "\"" + new String(b, java.nio.charset.StandardCharsets.ISO_8859_1).replace("\f", "\\f") + "\"";
	}
}
