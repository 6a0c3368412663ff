/*
 * Runs install code against an in-process DocServer. InstallOD.main runs once in this VM, to get
 * its text for too few arguments, and once in a child VM against the server. The host helper
 * writes a variables file, runs CustomCodeHost.main, and returns what it printed. Each server a
 * test starts is stopped in finally, so the next test can bind the same ports.
 */
package docserver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.garlevel.omni.jts.install.InstallOD;

import Jdts.DataObject.JPDBFolderProperty;
import customcodehost.CustomCodeHost;

/**
 * The jobs that reach the fixed ports the code names (document server 3333, wrapper admin 9999,
 * storage admin 10000), one after the other in this one class: InstallOD's main (with its fixed
 * waits, once), its installer panel through the host runner, and the patch-details action.
 */
class InstallPortsTest {

    @TempDir
    Path dir;

    /**
     * Swaps System.out for an auto-flushing buffer and puts the old stream back in finally, even
     * when r throws.
     */
    private static String out(Runnable r) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        PrintStream old = System.out;
        System.setOut(new PrintStream(b, true));
        try {
            r.run();
        } finally {
            System.setOut(old);
        }
        return b.toString();
    }

    /** Runs the host runner's main on the variables given, as the README does. */
    private String host(String mode, String className, String vars) throws Exception {
        // Every call overwrites the same vars.properties in the per-test folder.
        Path file = Files.writeString(dir.resolve("vars.properties"), vars);
        return out(() -> {
            try {
                CustomCodeHost.main(new String[] { mode, className, file.toString() });
            } catch (Exception e) {
                // Runnable cannot throw checked exceptions, so they are wrapped.
                throw new IllegalStateException(e);
            }
        });
    }

    @Test
    void installODMainConfiguresTheCabinetThroughEveryStep() throws Exception {
        // Eight null arguments, fewer than the nine the full run below passes, make main print
        // text naming <DataBaseType>.
        assertTrue(out(() -> InstallOD.main(new String[8])).contains("<DataBaseType>"));

        // The folders InstallOD writes into: bin/ngdbini/odwebini for the .ini files and
        // server/default/deploy for the data source file.
        Path jboss = dir.resolve("jboss-5.0.1");
        Files.createDirectories(jboss.resolve("bin/ngdbini/odwebini"));
        Files.createDirectories(jboss.resolve("server/default/deploy"));
        DocServer s = new DocServer("<SUPERVISOR_PASSWORD>");
        s.start(3333);
        s.startAdmin(9999, 10000);
        try {
            ProcessBuilder pb = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), InstallOD.class.getName(),
                "mycab", "127.0.0.1", "5432", "pg", "secret", jboss.toString(), "cdkey", "default", "POSTGRES")
                .directory(dir.toFile()).redirectErrorStream(true);
            // stubs/bin, resolved against this VM's working folder, goes first on PATH so that its
            // programs are found before the system's. The service calls they log are written to
            // service.log in the child's working folder, dir.
            pb.environment().put("PATH", Path.of("stubs/bin").toAbsolutePath() + File.pathSeparator + System.getenv("PATH"));
            Process p = pb.start();
            String out = new String(p.getInputStream().readAllBytes());
            // The timed waitFor returns false if the child is still running, and the generous
            // limit covers InstallOD's fixed waits.
            assertTrue(p.waitFor(15, TimeUnit.MINUTES));
            assertTrue(out.contains("Installtion Completed"), out);
            assertEquals("service jboss stop\nservice jboss start\n", Files.readString(dir.resolve("service.log")));

            // The cabinet list pairs the cabinet with the server's address and port 3333 and names
            // the PostgreSQL type. admin.ini is the same list followed by site and Provision
            // lines.
            String cabList = "mycab$JTS=127.0.0.1$3333$1$mycabSite$,\nmycab=postgres\n";
            assertEquals(cabList, Files.readString(jboss.resolve("bin/ngdbini/odwebini/odcablist.ini")));
            assertEquals(cabList + "mycab$Site=1$mycabSite,\nProvision=00\n", Files.readString(jboss.resolve("bin/ngdbini/odwebini/admin.ini")));
            assertTrue(Files.readString(jboss.resolve("server/default/deploy/postgres-ds.xml"))
                .contains("<connection-url>jdbc:postgresql://127.0.0.1:5432/mycab</connection-url>"));

            // The server's own state shows what the install created: the folders listed in the
            // order they were made.
            CabinetService c = s.cabinets.get("mycab");
            assertEquals(List.of("Root", "System_Criteria", "Document Search", "Folder Tree", "Tab Configuration",
                "Advanced Document Search", "Folder Search", "Advanced Folder Search", "Process File"),
                c.folders.folders.values().stream().map(f -> f.m_strFolderName).toList());
            assertTrue(c.indexes.has(3) && !c.indexes.has(4)); // Location_Tracker, Log_Report, System_Config
            JPDBFolderProperty tree = c.folders.folders.get(4);
            // The folder under key 4 must point at data definition 3.
            assertEquals(3, tree.m_nDataDefinitionIndex);
            assertEquals("mycabLabel", s.storage.labels.get("mycabLabel"));
            String volumes = s.image.answer("NGOISGetVolumesList", new Jdts.Parser.XMLParser("<Option>NGOISGetVolumesList</Option>"));
            assertTrue(volumes.contains("<VolumeName>mycabVolume</VolumeName>") && volumes.contains("<SiteName>mycabSite</SiteName>"), volumes);
            assertEquals(1, c.sessions.size()); // the first of its two logins stays open
        } finally {
            s.stop();
        }
    }

    @Test
    void installPanelShowsTheErrorWhenTheWrapperDoesNotAnswer() throws Exception {
        // No server runs in this test, so the wrapper port gets no answer. The panel shows the
        // error but still lets the installer continue.
        String out = host("panel", "com.garlevel.omni.jts.install.CustomCodeInstallODPanel",
            "USER_INPUT_SQL_DBNAME=mycab\nUSER_INPUT_SQL_IP=127.0.0.1\nUSER_INPUT_SQL_PORT=5432\nUSER_INPUT_SQL_USER=pg\n"
            + "USER_INPUT_SQL_PASSWORD=secret\nUSER_INSTALL_DIR=" + dir + "\nJBOSS_INSTANCE_NAME=default\nUSER_INPUT_DATABASE_TYPE=Postgres\n");
        assertTrue(out.contains("CustomCodeInstallODPanel: okToContinue true, next enabled true | There is some error while "
            + "connecting to Wrapper Kindly Check installation.log at " + dir + "\n"), out);
    }

    @Test
    void patchDetailsAreStoredInTheCabinet() throws Exception {
        // Only the document server port is needed for the patch action.
        DocServer s = new DocServer("");
        s.start(3333);
        try {
            String out = host("install", "com.quavemex.SetPatchDetailsInputXml",
                "USER_CAB_NAME=demo\nPRODUCT_NAME=Patch 7\nRELEASE_DATE=2026/12/01\n");
            assertTrue(out.contains("Patch Details updated successfully..."), out);
            // The first stored row holds the product name and the release date, in that order.
            String[] patch = s.cabinets.get("demo").patches.get(0);
            assertEquals(List.of("Patch 7", "2026/12/01"), List.of(patch[0], patch[1]));
        } finally {
            s.stop();
        }
    }
}
