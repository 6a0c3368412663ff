/*
 * Runs the image-server calls of JtsImgSrvr against a DocServer that the base class starts anew
 * for each test, so site and volume ids begin at 1 in every test. Results come back through the
 * JPDB holder objects passed in, and the status comes back through the shared st. Most failures
 * are read from st, but deleting a volume that still holds documents throws a JtsException whose
 * code is checked. Each test builds its sites, volumes and documents with the base helpers, then
 * checks the ids, paths, offsets and codes the server reports.
 */
package Jdts.Client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Hashtable;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.junit.jupiter.api.Test;

import ISPack.CImageServer;
import Jdts.DataObject.JPDBChar;
import Jdts.DataObject.JPDBFragment;
import Jdts.DataObject.JPDBFragmentComp;
import Jdts.DataObject.JPDBISAddress;
import Jdts.DataObject.JPDBISDoc;
import Jdts.DataObject.JPDBISReplicate;
import Jdts.DataObject.JPDBISSite;
import Jdts.DataObject.JPDBISVolBlockList;
import Jdts.DataObject.JPDBISVolume;
import Jdts.DataObject.JPDBISVolumeForSite;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBShort;
import Jdts.DataObject.JPDBString;
import Jdts.excp.JtsException;
import jndistub.HandlerContextFactory;

/** Each image-server job through JtsImgSrvr against the document-server stand-in on loopback. */
class JtsImgSrvrJobsTest extends JtsImgSrvrTestBase {

	@Test
	void connectsOverASocketAndOverJndiToTheSameState() throws Exception {
		// Registered over the base's socket connection, so the connections made below can only see
		// it if they reach the same server state.
		short id = site("main");
		Hashtable<String, String> env = new Hashtable<>();
		env.put(Context.INITIAL_CONTEXT_FACTORY, HandlerContextFactory.class.getName());
		env.put(Context.PROVIDER_URL, "iiop://127.0.0.1:" + server.getPort());
		// Static and shared, so it is cleared before this connect and again at the end, keeping a
		// value from another test out of this one and this test's value out of later ones.
		JtsConnection.clientServiceHandlerHome = null;
		JtsImgSrvr bean = new JtsImgSrvr();
		// Connects by provider URL, context factory and bean name instead of by host and port.
		bean.NGOConnectToServer(env.get(Context.PROVIDER_URL), HandlerContextFactory.class.getName(), "ejb/NGOClientServiceHandler");
		JPDBString address = new JPDBString();
		// The site registered over the socket is seen here with its address 127.0.0.1.
		bean.NGOISCheckSite(CAB, id, address, new JPDBShort(), st);
		assertEquals("127.0.0.1", address.value);
		bean.NGOCloseConnection();

		// The one-argument connect below takes the server object from CImageServer.AppServers by
		// host, so the bean looked up through JNDI is put there first.
		CImageServer.AppServers.put("127.0.0.1", new InitialContext(env).lookup(HandlerContextFactory.BEAN));
		JtsImgSrvr registry = new JtsImgSrvr();
		registry.NGOConnectToServer("127.0.0.1");
		JPDBShort other = new JPDBShort();
		registry.NGOISRegisterSite(CAB, "127.0.0.2", (short) 901, "branch", other, st);
		// "main" already holds id 1, so the new site gets 2, which shows this connection shares
		// the server's state.
		assertEquals(2, other.value);
		registry.NGOCloseConnection();
		JtsConnection.clientServiceHandlerHome = null;
	}

	@Test
	void registersListsChangesAndUnregistersSites() throws Exception {
		// Sites are numbered from 1 in registration order.
		assertEquals(1, site("main"));
		assertEquals(2, site("Branch"));
		JPDBShort again = new JPDBShort();
		// Names match without regard to case: "BRANCH" collides with "Branch", the status is
		// -50102, and the existing id 2 comes back.
		is.NGOISRegisterSite(CAB, "10.0.0.9", (short) 1, "BRANCH", again, st);
		assertEquals(-50102, st.value);
		assertEquals(2, again.value);

		Vector<JPDBISAddress> now = new Vector<>();
		// The changed entry comes back in now.
		is.NGOISChangeSiteProperty(CAB, "127.0.0.3", (short) 902, "Branch2", (short) 2, st, now);
		assertEquals("Branch2", now.get(0).m_strPath);
		JPDBInteger n = new JPDBInteger();
		Vector<JPDBISAddress> list = new Vector<>();
		// This overload takes a trailing 0; it and the one below both fill n and list. The port is
		// kept as text, so 902 reads back as "902".
		is.NGOISGetSitesList(CAB, n, st, list, 0);
		assertEquals(2, n.value);
		assertEquals("902", list.get(1).m_strPort);
		assertEquals("Branch2", list.get(1).m_strPath);

		// After site 2 is unregistered, only site 1, "main", is left.
		is.NGOISUnRegisterSite(CAB, (short) 2, st);
		is.NGOISGetSitesList(CAB, n, st, list);
		assertEquals(1, n.value);
		assertEquals("main", list.get(0).m_strPath);
	}

	@Test
	void createsFindsRenamesAndDeletesVolumes() throws Exception {
		short home = site("main");
		// The last argument becomes the volume's block size, read back below as m_nVolBlockSize 8.
		short a = volume(home, "images", (short) 4), b = volume(home, "faxes", (short) 8);
		JPDBShort id = new JPDBShort();
		// Volume names also match without regard to case.
		is.NGOISGetVolumeId(CAB, "FAXES", id, st);
		assertEquals(b, id.value);
		JPDBString old = new JPDBString();
		// The old name comes back through the third holder.
		is.NGOISRenameVolume(CAB, a, "scans", new JPDBInteger(), new JPDBString(), old, new JPDBShort(), new JPDBString(),
				new JPDBShort(), st);
		assertEquals("images", old.value);
		JPDBInteger n = new JPDBInteger();
		Vector<JPDBISVolume> list = new Vector<>();
		is.NGOISGetVolumesList(CAB, n, st, list);
		assertEquals(2, n.value);
		assertEquals("scans", list.get(0).m_strVolumeName);
		assertEquals(8, list.get(1).m_nVolBlockSize);
		Vector<JPDBISVolumeForSite> onSite = new Vector<>();
		is.NGOISGetVolumesInfoForSite(CAB, home, st, n, onSite);
		// The base helper sets each volume's default path to "/vol/" plus its name.
		assertEquals("/vol/faxes", onSite.get(1).m_strDefVolumePath);
		JPDBString path = new JPDBString();
		JPDBInteger block = new JPDBInteger();
		// The path returned for the block is the new folder plus "/VB" and the block number
		// returned in block.
		is.NGOISChangeDefVolumePathExt(CAB, b, home, "/disk2/faxes", path, new JPDBShort(), new JPDBChar(), block,
				new JPDBString(), new JPDBShort(), new JPDBShort(), st);
		assertEquals("/disk2/faxes/VB" + block.value, path.value);

		// A document in volume a makes its delete throw -50204. The empty volume b deletes, and
		// looking up its name afterwards reports -50201 through st, not through an exception.
		add(a, 10);
		assertEquals(-50204, assertThrows(JtsException.class, () -> is.NGOISDeleteVolume(CAB, a, st)).getErrorCode());
		is.NGOISDeleteVolume(CAB, b, st);
		is.NGOISGetVolumeId(CAB, "faxes", id, st);
		assertEquals(-50201, st.value);
	}

	@Test
	void keepsVolumeReplicasPerSite() throws Exception {
		short home = site("main"), remote = site("branch");
		short vol = volume(home, "images", (short) 4);
		JPDBString address = new JPDBString();
		// Status 0 means the replica was made; adding the same site again is refused with -50501.
		is.NGOISCreateVolumeReplica(CAB, vol, remote, "/replica", address, new JPDBShort(), st);
		assertEquals(0, st.value);
		is.NGOISAddSiteForVolReplication(CAB, vol, remote, "/again", st);
		assertEquals(-50501, st.value);
		JPDBInteger n = new JPDBInteger();
		Vector<JPDBISSite> sites = new Vector<>();
		// The home site and the replica site are both listed, the replica second with its own
		// path.
		is.NGOISGetSitesForVolume(CAB, vol, n, st, sites);
		assertEquals(2, n.value);
		assertEquals("/replica", sites.get(1).m_strDefaultVolPath);

		// Deleting the replica record leaves only the home site.
		is.NGOISDeleteVolumeReplicaFromDB(CAB, vol, remote, st);
		is.NGOISGetSitesForVolume(CAB, vol, n, st, sites);
		assertEquals(1, n.value);
	}

	@Test
	void createsBlocksAndLocksThemPerUserAndProcess() throws Exception {
		short home = site("main");
		short vol = volume(home, "images", (short) 4);
		JPDBInteger block = new JPDBInteger();
		JPDBString path = new JPDBString();
		// The block path is the volume's default path plus "/VB" and the block number.
		is.NGOISCreateVolBlock(CAB, vol, home, path, new JPDBString(), new JPDBShort(), new JPDBChar(), block,
				new JPDBString(), new JPDBShort(), new JPDBShort(), st);
		assertEquals("/vol/images/VB" + block.value, path.value);

		JPDBInteger byUser = new JPDBInteger();
		JPDBShort byProcess = new JPDBShort();
		// User 7 from process 1 takes the lock. A different user then gets 60053 with the holder's
		// user in byUser, and the same user from process 2 gets 60055 with the holder's process in
		// byProcess. These lock codes are positive, unlike the negative error codes elsewhere.
		is.NGOISLockObject(CAB, home, vol, block.value, 7, (short) 1, byUser, byProcess, st);
		assertEquals(0, st.value);
		is.NGOISLockObject(CAB, home, vol, block.value, 8, (short) 1, byUser, byProcess, st);
		assertEquals(60053, st.value);
		assertEquals(7, byUser.value);
		is.NGOISLockObject(CAB, home, vol, block.value, 7, (short) 2, byUser, byProcess, st);
		assertEquals(60055, st.value);
		assertEquals(1, byProcess.value);

		JPDBInteger n = new JPDBInteger();
		Vector<JPDBISVolBlockList> locked = new Vector<>();
		// Lists every locked block; the one held by user 7 stays listed until the unlock below
		// empties the list.
		is.NGOISGetLockedVolBlockList(CAB, n, locked);
		assertEquals(1, n.value);
		assertEquals(7, locked.get(0).m_nUserId);
		is.NGOISUNLockObject(CAB, home, vol, block.value, st);
		is.NGOISGetLockedVolBlockList(CAB, n, locked);
		assertEquals(0, n.value);
	}

	@Test
	void addsFindsMovesAndDeletesDocumentLocations() throws Exception {
		short home = site("main");
		// Block size 1 here: two 600000-byte documents do not share a block, so b gets a new block
		// while a starts at offset 0.
		short vol = volume(home, "images", (short) 1);
		int[] a = add(vol, 600000), b = add(vol, 600000), c = add(vol, 1000);
		assertEquals(0, a[2]);
		assertNotEquals(a[1], b[1]);
		// c, 1000 bytes, lands after b at offset 600000 in b's block, as its location below shows.
		assertEquals(600000, c[2]);

		// Moving b's block changes the path reported for c, which lives in that block, while c's
		// remote flag, block and offset stay the same.
		is.NGOISMoveVolumeBlock(CAB, vol, home, b[1], "/disk2/VB" + b[1], st);
		// where() gives {"remote/block/offset", path, site name}; the remote flag reads 0 for the
		// home site.
		JPDBString[] at = where(vol, home, c[0]);
		assertEquals("0/" + b[1] + "/600000", at[0].value);
		assertEquals("/disk2/VB" + b[1], at[1].value);

		JPDBInteger size = new JPDBInteger();
		is.NGOISGetDocSize(CAB, vol, a[0], size, st);
		assertEquals(600000, size.value);
		// A deleted document has no location (-50402) until it is salvaged; it then comes back at
		// its old block, offset 0.
		is.NGOISDeleteDoc(CAB, vol, a[0], st);
		where(vol, home, a[0]);
		assertEquals(-50402, st.value);
		is.NGOISSalvageDoc(CAB, vol, a[0], st);
		assertEquals("0/" + a[1] + "/0", where(vol, home, a[0])[0].value);
	}

	@Test
	void replicatesDocumentsAndVolumesToAnotherSite() throws Exception {
		short home = site("main"), remote = site("branch");
		short vol = volume(home, "images", (short) 4);
		// Replication is set up before the documents are added, so both are due for the remote
		// site.
		is.NGOISAddSiteForVolReplication(CAB, vol, remote, "/replica", st);
		int a = add(vol, 100)[0], b = add(vol, 200)[0];
		// Before any copy is made, the remote site reports a with remote flag 1.
		assertEquals("1", where(vol, remote, a)[0].value.substring(0, 1));

		JPDBString path = new JPDBString();
		JPDBInteger offset = new JPDBInteger();
		// Copying b places it at offset 0 of a block under the replica path, and the remote site
		// then names itself "branch" for b.
		is.NGOISReplicateDoc(CAB, vol, b, remote, new JPDBInteger(), new JPDBInteger(), path, offset, new JPDBInteger(),
				new JPDBChar(), new JPDBString(), new JPDBShort(), new JPDBString(), new JPDBShort(), new JPDBChar(),
				new JPDBString(), st);
		assertTrue(path.value.startsWith("/replica/VB"));
		assertEquals(0, offset.value);
		assertEquals("branch", where(vol, remote, b)[2].value);

		JPDBInteger done = new JPDBInteger();
		Vector<JPDBInteger> docs = new Vector<>();
		// Only a still needs copying, so the volume replication handles one document, a.
		is.NGOISReplicateVolume(CAB, vol, remote, 7, (short) 1, new JPDBString(), new JPDBShort(), new JPDBChar(),
				new JPDBInteger(), done, new JPDBInteger(), new JPDBString(), new JPDBString(), new JPDBShort(),
				new JPDBShort(), st, docs, new JPDBInteger(), new JPDBShort(), new JPDBShort());
		assertEquals(1, done.value);
		assertEquals(a, docs.get(0).value);

		Vector<JPDBISReplicate> status = new Vector<>();
		JPDBInteger onHome = new JPDBInteger();
		// Both documents now count as replicated.
		is.NGOISGetVolumeReplicationStatus(CAB, vol, new JPDBShort(), onHome, new JPDBInteger(), st, status);
		assertEquals(2, onHome.value);
		assertEquals(2, status.get(0).m_nDocsReplicated);
	}

	@Test
	void compactsBlocksAndReportsTheSpace() throws Exception {
		short home = site("main");
		short vol = volume(home, "images", (short) 4);
		// Offsets 0, 100 and 300 in one block; deleting b leaves a 200-byte gap between a and c.
		int[] a = add(vol, 100), b = add(vol, 200), c = add(vol, 300);
		is.NGOISDeleteDoc(CAB, vol, b[0], st);

		JPDBInteger blocks = new JPDBInteger();
		Vector<JPDBFragment> frags = new Vector<>();
		// One block has space to reclaim: the 200-byte fragment left by b.
		is.NGOISGetVolBlockListForCompaction(CAB, vol, home, "", "", 0, 10, blocks, st, new JPDBInteger(), new JPDBInteger(),
				frags);
		assertEquals(1, blocks.value);
		assertEquals(200, frags.get(0).m_nFragment);

		JPDBInteger count = new JPDBInteger();
		Vector<JPDBISDoc> live = new Vector<>();
		// The report lists the two live documents, a and c, with c still at offset 300.
		is.NGOISGetCompactionReport(CAB, vol, home, a[1], 7, (short) 1, new JPDBString(), count, new JPDBString(),
				new JPDBShort(), new JPDBString(), new JPDBShort(), new JPDBShort(), new JPDBShort(), new JPDBShort(), st,
				live, new JPDBInteger(), new JPDBShort());
		assertEquals(2, count.value);
		assertEquals(300, live.get(1).m_nVolBlockOffset);
		// Compaction shifts c down to offset 100, right after a's 100 bytes.
		is.NGOISCompactVolumeBlock(CAB, vol, home, a[1], 7, (short) 1, st, new JPDBInteger(), new JPDBShort());
		assertEquals("0/" + a[1] + "/100", where(vol, home, c[0])[0].value);

		JPDBInteger n = new JPDBInteger();
		Vector<JPDBFragmentComp> audit = new Vector<>();
		// The audit records one compaction, which freed the 200 bytes.
		is.NGOISFetchAuditReport(CAB, vol, home, "", "", st, n, audit);
		assertEquals(1, n.value);
		assertEquals(200, audit.get(0).m_nFreedSpace);
		JPDBInteger sum = new JPDBInteger();
		// The data total counts the live bytes, 100 + 300 = 400.
		is.NGOISGetDataReport(CAB, vol, home, sum, st);
		assertEquals(400, sum.value);
	}
}
