package examples;

import java.util.Vector;

import Jdts.Client.JtsImgSrvr;
import Jdts.DataObject.JPDBChar;
import Jdts.DataObject.JPDBFragment;
import Jdts.DataObject.JPDBISAddress;
import Jdts.DataObject.JPDBISDoc;
import Jdts.DataObject.JPDBISReplicate;
import Jdts.DataObject.JPDBISSite;
import Jdts.DataObject.JPDBISVolume;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBShort;
import Jdts.DataObject.JPDBString;

/**
 * Uses the image-server calls of JtsImgSrvr against a document server: one client over a socket,
 * one through JNDI (the naming factory and the server's host and port come from the arguments),
 * both on the same server state. Arguments: host port [contextFactory [beanName]].
 */
public class JtsImgSrvrExample {

	static final String CAB = "demo";

	public static void main(String[] args) throws Exception {
		String host = args.length > 0 ? args[0] : "127.0.0.1";
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 3333;
		String factory = args.length > 2 ? args[2] : "jndistub.HandlerContextFactory";
		String bean = args.length > 3 ? args[3] : "NGOClientServiceHandler";

		JtsImgSrvr sock = new JtsImgSrvr();
		sock.NGOConnectToServer(host, port, 10);
		JtsImgSrvr ejb = new JtsImgSrvr();
		ejb.NGOConnectToServer("iiop://" + host + ":" + port, factory, bean);
		System.out.println("connected: socket " + sock.getConnectionStatus() + ", JNDI " + ejb.getConnectionStatus());
		JPDBInteger st = new JPDBInteger();

		// sites: two registered over the socket, listed through JNDI
		JPDBShort main = new JPDBShort(), branch = new JPDBShort();
		// The new site ids come back in main and branch and are used for every later call.
		sock.NGOISRegisterSite(CAB, host, (short) 900, "Main", main, st);
		sock.NGOISRegisterSite(CAB, host, (short) 901, "Branch", branch, st);
		JPDBInteger n = new JPDBInteger();
		Vector<JPDBISAddress> sites = new Vector<>();
		ejb.NGOISGetSitesList(CAB, n, st, sites, 0);
		for (JPDBISAddress a : sites) {
			System.out.println("site " + a.m_nId + " " + a.m_strPath + " at " + a.m_strAddress + ":" + a.m_strPort);
		}
		// the harmless mistake: a site that was never registered
		JPDBString address = new JPDBString();
		// Site 99 was never registered, so the status shows the failure.
		sock.NGOISCheckSite(CAB, (short) 99, address, new JPDBShort(), st);
		System.out.println("check site 99: status " + st.value + " " + st.message);

		// volumes: two on the main site, then their list
		short images = volume(sock, main.value, "images", st), faxes = volume(sock, main.value, "faxes", st);
		Vector<JPDBISVolume> volumes = new Vector<>();
		ejb.NGOISGetVolumesList(CAB, n, st, volumes);
		for (JPDBISVolume v : volumes) {
			System.out.println("volume " + v.m_nVolumeId + " " + v.m_strVolumeName + " at " + v.m_strDefVolumePath + ", "
					+ v.m_nVolBlockSize + " MB blocks, home " + v.m_strSiteName);
		}

		// volume replicas: both volumes also kept on the branch site
		sock.NGOISAddSiteForVolReplication(CAB, images, branch.value, "/replica/images", st);
		sock.NGOISAddSiteForVolReplication(CAB, faxes, branch.value, "/replica/faxes", st);
		Vector<JPDBISSite> kept = new Vector<>();
		ejb.NGOISGetSitesForVolume(CAB, images, n, st, kept);
		for (JPDBISSite s : kept) {
			System.out.println("images on site " + s.m_nId + " under " + s.m_strDefaultVolPath);
		}

		// document locations: three added, found, one block moved, one document deleted
		int[] docs = new int[3];
		for (int i = 0; i < docs.length; i++) {
			JPDBInteger index = new JPDBInteger(), block = new JPDBInteger(), offset = new JPDBInteger();
			JPDBString path = new JPDBString();
			// The size argument grows by 100000 for each document: 300000, 400000 and 500000 for i
			// = 0, 1 and 2.
			sock.NGOISAddDoc(CAB, images, 300000 + 100000 * i, "1", index, new JPDBInteger(), block, path, offset,
					new JPDBString(), new JPDBShort(), new JPDBChar(), new JPDBShort(), new JPDBString(), new JPDBShort(), st);
			docs[i] = index.value;
			System.out.println("added document " + index.value + " in block " + block.value + " " + path.value + " at " + offset.value);
		}
		JPDBInteger block = new JPDBInteger();
		// docs[2] is located before and after its block moves, so the printed path changes. The
		// block number comes from this first call.
		locate(ejb, images, main.value, docs[2], block, st);
		sock.NGOISMoveVolumeBlock(CAB, images, main.value, block.value, "/disk2/images/VB" + block.value, st);
		locate(ejb, images, main.value, docs[2], block, st);
		// Locating the deleted document afterwards prints the status instead of a path.
		sock.NGOISDeleteDoc(CAB, images, docs[0], st);
		locate(ejb, images, main.value, docs[0], block, st);

		// volume blocks and locks: the first block locked by user 1, then refused to user 2
		locate(ejb, images, main.value, docs[1], block, st);
		// Keeps docs[1]'s block for the compaction report and compaction below, since block is
		// overwritten by later calls.
		int first = block.value;
		JPDBInteger byUser = new JPDBInteger();
		JPDBShort byProcess = new JPDBShort();
		// User 1 locks over the socket, and user 2 tries over JNDI. byUser then holds the user who
		// has the lock.
		sock.NGOISLockObject(CAB, main.value, images, block.value, 1, (short) 1, byUser, byProcess, st);
		ejb.NGOISLockObject(CAB, main.value, images, block.value, 2, (short) 1, byUser, byProcess, st);
		System.out.println("lock block " + block.value + " for user 2: status " + st.value + ", held by user " + byUser.value);
		// The block is unlocked before the blocks are listed and compacted.
		sock.NGOISUNLockObject(CAB, main.value, images, block.value, st);
		Vector<JPDBFragment> blocks = new Vector<>();
		ejb.NGOISGetVolBlocksList(CAB, images, main.value, n, st, blocks);
		for (JPDBFragment f : blocks) {
			System.out.println("block " + f.m_nId + " " + f.m_strPath + ": " + f.m_nCurrentOffset + " bytes used, "
					+ f.m_nFragment + " free");
		}

		// replication: the volume copied to the branch site
		JPDBInteger copied = new JPDBInteger();
		Vector<JPDBInteger> replicated = new Vector<>();
		sock.NGOISReplicateVolume(CAB, images, branch.value, 1, (short) 1, new JPDBString(), new JPDBShort(), new JPDBChar(),
				new JPDBInteger(), copied, new JPDBInteger(), new JPDBString(), new JPDBString(), new JPDBShort(),
				new JPDBShort(), st, replicated, new JPDBInteger(), new JPDBShort(), new JPDBShort());
		System.out.println("replicated " + copied.value + " documents to site " + branch.value + ": " + replicated);
		Vector<JPDBISReplicate> status = new Vector<>();
		// n receives the document count that each site's replicated count is printed against.
		ejb.NGOISGetVolumeReplicationStatus(CAB, images, new JPDBShort(), n, new JPDBInteger(), st, status);
		for (JPDBISReplicate r : status) {
			System.out.println("site " + r.m_nSiteId + " holds " + r.m_nDocsReplicated + " of " + n.value + " documents");
		}
		// docs[2] is located as seen from the branch site after replication.
		locate(ejb, images, branch.value, docs[2], block, st);

		// compaction and reports: the block with the deleted document compacted
		Vector<JPDBISDoc> live = new Vector<>();
		// n is overwritten here, and again in the data report loop.
		ejb.NGOISGetCompactionReport(CAB, images, main.value, first, 1, (short) 1, new JPDBString(), n,
				new JPDBString(), new JPDBShort(), new JPDBString(), new JPDBShort(), new JPDBShort(), new JPDBShort(),
				new JPDBShort(), st, live, new JPDBInteger(), new JPDBShort());
		for (JPDBISDoc d : live) {
			System.out.println("before compaction: document " + d.m_nDocIndex + " at " + d.m_nVolBlockOffset);
		}
		// Compacts the block noted in first, then shows where docs[1] lies afterwards.
		ejb.NGOISCompactVolumeBlock(CAB, images, main.value, first, 1, (short) 1, st, new JPDBInteger(), new JPDBShort());
		locate(ejb, images, main.value, docs[1], block, st);
		for (short volume : new short[] {images, faxes}) {
			sock.NGOISGetDataReport(CAB, volume, main.value, n, st);
			System.out.println("volume " + volume + " holds " + n.value + " bytes on site " + main.value);
		}

		sock.NGOCloseConnection();
		ejb.NGOCloseConnection();
	}

	/** Creates a volume, or finds it when the name is already taken. */
	static short volume(JtsImgSrvr is, short site, String name, JPDBInteger st) throws Exception {
		is.NGOISCreateVolume(CAB, site, name, (short) 1, "/vol/" + name, 'N', new JPDBShort(), new JPDBString(),
				new JPDBShort(), st);
		JPDBShort id = new JPDBShort();
		is.NGOISGetVolumeId(CAB, name, id, st);
		return id.value;
	}

	/** Prints where a document lies as seen from a site, and leaves its block in block. */
	static void locate(JtsImgSrvr is, short volume, short site, int doc, JPDBInteger block, JPDBInteger st) throws Exception {
		JPDBInteger remote = new JPDBInteger(), offset = new JPDBInteger(), size = new JPDBInteger();
		JPDBString path = new JPDBString(), from = new JPDBString();
		is.NGOISGetDocForAccess(CAB, volume, site, doc, "1", remote, block, path, offset, size, from, st);
		System.out.println("document " + doc + " from site " + site + ": "
				+ (st.value != 0 ? "status " + st.value + " " + st.message
						: path.value + " at " + offset.value + ", " + size.value + " bytes, on " + from.value));
	}
}
