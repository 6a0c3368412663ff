/*
 * Runs each plug-in action class through CustomCodeHost and checks the variables, files, registry
 * values and program launches it leaves behind. Most tests call host().run(mode, class, argument)
 * in-process, after putting variables straight into h.variables. runHost instead starts
 * CustomCodeHost's main in a separate JVM with a properties file of variables, and returns its
 * merged output. Every host built by host() reads and writes the same registry.properties file in
 * the temp dir. Programs the actions start are copies of appserver-program; each run is expected
 * to add a line naming the program to ran.log in its folder, which ranLog polls.
 */
package customcodehost;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * One test per job: the real plug-in classes run through the host stand-in, on folders made
 * here. Programs the actions launch are the stand-ins in stubs/java/customcodehost/bin.
 */
class CustomCodeJobsTest {
    /**
     * Relative, so it resolves against the test JVM's working directory; runHost puts its absolute
     * form on PATH because the child process runs in the temp dir.
     */
    private static final Path BIN = Path.of("stubs/java/customcodehost/bin");

    /**
     * A fresh folder for each test, holding every file, log and registry file the test makes.
     */
    @TempDir
    Path dir;

    /**
     * Each call builds a new host, but all of them share registry.properties, so values one host
     * saves can be read back through another FileRegistry on the same file.
     */
    private CustomCodeHost host() throws IOException {
        return new CustomCodeHost(new FileRegistry(dir.resolve("registry.properties").toFile()));
    }

    /**
     * Creates missing parent folders first, so nested paths such as "mf4/oracle/docdb/Post.sql"
     * work; an existing file is overwritten.
     */
    private Path write(String path, String text) throws IOException {
        Path p = dir.resolve(path);
        Files.createDirectories(p.getParent());
        return Files.writeString(p, text);
    }

    /**
     * Takes alternating names and values; an odd count throws ArrayIndexOutOfBoundsException at
     * the last name, and a repeated name keeps its last value.
     */
    private static void put(CustomCodeHost h, String... nameValues) {
        for (int i = 0; i < nameValues.length; i += 2) {
            h.variables.put(nameValues[i], nameValues[i + 1]);
        }
    }

    private String read(String path) throws IOException {
        return Files.readString(dir.resolve(path));
    }

    /**
     * Replaces any existing file and marks the copy executable, so an action that runs this path
     * starts appserver-program under the name it expects.
     */
    private void standIn(String path) throws IOException {
        Path p = dir.resolve(path);
        Files.createDirectories(p.getParent());
        Files.copy(BIN.resolve("appserver-program"), p, StandardCopyOption.REPLACE_EXISTING);
        p.toFile().setExecutable(true);
    }

    /** Waits (up to 10 s) for launched stand-ins to write the expected log, and returns the log. */
    private String ranLog(String folder, String expected) throws Exception {
        // Polls at most 100 times, 100 ms apart, and stops as soon as the whole log equals the
        // expected text. It returns whatever the log holds at the end, or "" when there is none,
        // so a mismatch shows up as the assertEquals difference rather than a timeout.
        Path log = dir.resolve(folder).resolve("ran.log");
        for (int i = 0; i < 100 && !(Files.exists(log) && Files.readString(log).equals(expected)); i++) {
            Thread.sleep(100);
        }
        return Files.exists(log) ? Files.readString(log) : "";
    }

    /** Runs the host's main in its own JVM, with the stand-in programs first on PATH. */
    private String runHost(Properties vars, String mode, String classes, String... typed) throws Exception {
        // Overwritten on every call, so each child JVM sees only the variables passed in this
        // time.
        File file = dir.resolve("vars.properties").toFile();
        try (var out = new java.io.FileWriter(file)) {
            vars.store(out, null);
        }
        // The same java binary and class path as the test JVM, headless, with mode, the
        // comma-separated class list and the variables file as the first three arguments; typed
        // values are appended after them.
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
            "-Djava.awt.headless=true", "-cp", System.getProperty("java.class.path"),
            CustomCodeHost.class.getName(), mode, classes, file.getPath()));
        command.addAll(List.of(typed));
        // The child runs in the temp dir, and stderr is merged into stdout so error text reaches
        // the returned string.
        ProcessBuilder pb = new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true);
        // Prepending BIN lets commands run by bare name resolve to the copied programs before any
        // system program of the same name.
        pb.environment().put("PATH", BIN.toAbsolutePath() + File.pathSeparator + System.getenv("PATH"));
        Process p = pb.start();
        // Reading to end of stream before waitFor keeps the child from blocking on a full output
        // pipe.
        String out = new String(p.getInputStream().readAllBytes());
        // Asserts only that the child finished within 60 s; its exit code is not checked.
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        return out;
    }

    @Test
    void initialActionsSetLocaleVersionInstallSetFeaturesServerAndDatabase() throws Exception {
        CustomCodeHost h = host();
        // Free space (400) is below the required space (500), and the test expects
        // NO_REQUIRED_DISK_SPACE to become TRUE from that; the licence-panel test below uses 1 and
        // 1 and expects FALSE.
        put(h, "INSTALLER_LOCALE", "en",
            "REQUIRED_DISK_SPACE_BYTES", "500",
            "FREE_DISK_SPACE_BYTES", "400",
            "USER_LISENCE_KEY", "refused-key",
            "USER_INPUT_RESULT_KEY", "refused-key",
            "USER_INPUT_KEY", "\"refused-key\"",
            "CHOSEN_INSTALL_SET", "Typical",
            "CHOSEN_INSTALL_FEATURE_NUM", "2",
            "CHOSEN_INSTALL_FEATURE_1", "ProcessModeler",
            "CHOSEN_INSTALL_FEATURE_2", "WebClient",
            "INSTALLER_UI", "SILENT",
            "USER_APPSERVER", "JBOSS-4.0.2",
            "DATABASE_SUPPORT", "Oracle10g");
        // All ten classes run in list order on one host, so each sees the variables set by those
        // before it.
        for (String c : List.of("com.teltedex.SetInitialForCode", "com.garlevel.omni.jts.gui.SetInitialForCode",
            "com.teltedex.DetectVersion", "com.teltedex.DisableExit", "com.teltedex.SetInstallFeatureValues",
            "com.teltedex.SetInstallsetOnKey", "com.teltedex.SetInstallsetOnKeyConsole", "com.teltedex.SetFeaturesFlag",
            "com.teltedex.SetApplicationServer", "com.teltedex.SetDatabase")) {
            h.run("install", c, null);
        }
        // Both SetInitialForCode classes are expected to keep the locale in a static field.
        assertEquals("en", com.teltedex.SetInitialForCode.locale.getLanguage());
        assertEquals("en", com.garlevel.omni.jts.gui.SetInitialForCode.locale.getLanguage());
        assertEquals("0", h.variables.get("OLD_VERSION"));
        assertEquals("TRUE", h.variables.get("NO_REQUIRED_DISK_SPACE"));
        assertNull(h.variables.get("ADMIN"));
        assertEquals("Typical", h.variables.get("CHOSEN_INSTALL_SET"));
        assertEquals("TRUE", h.variables.get("PROCESS_MODELER_FLAG"));
        assertEquals("TRUE", h.variables.get("APP_SERVER_FLAG"));
        assertEquals("FALSE", h.variables.get("UTILITIES_FLAG"));
        // Expected mappings: "JBOSS-4.0.2" becomes "JBOSS402" and "Oracle10g" becomes "ORACLE10G".
        assertEquals("JBOSS402", h.variables.get("APP_SERVER"));
        assertEquals("ORACLE10G", h.variables.get("DATABASE"));

        Properties vars = new Properties();
        vars.setProperty("INSTALLER_UI", "SILENT");
        vars.setProperty("INSTALLER_LOCALE", "en");
        // Only two variables are passed, so the child's variables come from this file alone and
        // not from the in-process host above.
        String out = runHost(vars, "install", "com.teltedex.SetInitialForCode,com.teltedex.AbortSilentInstallation");
        assertTrue(out.contains("An earlier version is installed"), out);
        // The output must hold the abort message and no INSTALLER_UI=SILENT line of the NAME=value
        // form that the licence test expects from a completed run.
        assertFalse(out.contains("INSTALLER_UI=SILENT"), out);
    }

    @Test
    void pathPanelsRulesAndChecksSetTheFolderAndFileFlags() throws Exception {
        // Empty files are enough for these checks: only the presence of jdk/bin/java and
        // pg/bin/postgres.exe is under test.
        write("jdk/bin/java", "");
        write("pg/bin/postgres.exe", "");
        write("domain/startWebLogic.sh", "CLASSPATH=x\n");
        Files.createDirectories(dir.resolve("jboss/server/inst1"));
        write("mf3/Transaction.xml", "<T><CategoryName>NCM</CategoryName></T>");
        // The configuration file points at mf4, and the test expects ReadingConfigrationFile to
        // copy that path into USER_MAGIC_FOLDER_4.
        write("mf3/Omni_Configurations.xml", "<C><Location><Path>" + dir.resolve("mf4") + "</Path></Location></C>");
        write("mf4/oracle/docdb/Post.sql", "create table BRSummaryTable (id int);");
        CustomCodeHost h = host();
        String jdk = dir.resolve("jdk").toString();
        // Panel results read "okToContinue …, next enabled … | prompt".
        String shown = "okToContinue true, next enabled true | Choose the folder of the Java installation to use (the folder that holds bin).";
        assertEquals(shown, h.run("panel", "com.teltedex.sapjavapath", jdk));
        assertEquals(jdk, h.variables.get("USER_JAVA_HOME"));
        // Removed so that the second panel class has to set USER_JAVA_HOME itself for the check at
        // 159 to pass.
        h.variables.remove("USER_JAVA_HOME");
        assertEquals(shown, h.run("panel", "com.garlevel.omni.jts.gui.sapjavapath", jdk));
        assertEquals("okToContinue true, next enabled true | Choose the folder of the PostgreSQL installation (the folder that holds bin).", h.run("panel", "com.teltedex.postgrespath", dir.resolve("pg").toString()));
        put(h, "WEBLOGIC_DOMAIN_PATH", dir.resolve("domain").toString(),
            "JBOSS_PATH", dir.resolve("jboss").toString(),
            "JBOSS_INSTANCE_NAME", "inst1",
            "APP_SERVER", "JBOSS402",
            "USER_MAGIC_FOLDER_3", dir.resolve("mf3").toString(),
            "DATABASE", "ORACLE10G");
        // Rule mode returns the rule's boolean result as text.
        assertEquals("true", h.run("rule", "com.teltedex.RulestartWebLogic", null));
        for (String c : List.of("rulecheckingjavapath", "checkingJbossInstance", "CheckingTransactionxml",
            "ReadingConfigrationFile", "rulepostsql")) {
            h.run("install", "com.teltedex." + c, null);
        }
        assertEquals(jdk, h.variables.get("USER_JAVA_HOME"));
        assertEquals(dir.resolve("pg").toString(), h.variables.get("strPostgresHomeFolderVariable"));
        assertEquals("true", h.variables.get("javapathflag"));
        // Expected "false" because no folder for it was made or given.
        assertEquals("false", h.variables.get("openofficepathflag"));
        assertEquals("false", h.variables.get("instanceblank"));
        // Expected "true" because jboss/server/inst1 was created above and JBOSS_INSTANCE_NAME is
        // inst1.
        assertEquals("true", h.variables.get("InstanceAlreadyExist"));
        assertEquals("true", h.variables.get("ncmentry"));
        assertEquals("true", h.variables.get("Transactionxml"));
        assertEquals(dir.resolve("mf4").toString(), h.variables.get("USER_MAGIC_FOLDER_4"));
        // Expected "true" because Post.sql under mf4 contains BRSummaryTable.
        assertEquals("true", h.variables.get("BR_SUMMARY_FLAG_EXIST"));
    }

    @Test
    void webSphereLibraryChecksDeployScriptsAndWsadmin() throws Exception {
        String profile = "was/profiles/p1/";
        String cell = profile + "config/cells/c1/";
        String node = cell + "nodes/n1/";
        write("was/lib/omnishared.jar", "");
        // The cell's libraries.xml holds a classPath entry, the node's holds none and the server's
        // holds a library element; the flags at 200–204 are expected to follow from that.
        write(cell + "libraries.xml", "<xmi:XMI>\n  <classPath>${LIB}/ejbclient.jar</classPath>\n</xmi:XMI>\n");
        write(node + "libraries.xml", "<xmi:XMI>\n</xmi:XMI>\n");
        write(node + "servers/server1/libraries.xml", "<xmi:XMI xmlns:xmi=\"x\" xmlns:libraries=\"l\">\n"
            + "<libraries:Library name=\"quavemex_library\"/>\n</xmi:XMI>\n");
        // Two endPoint ports; the test expects BOOTSTRAP_PORT to be the second one, 2809.
        write(node + "serverindex.xml", "<s><endPoint port=\"9060\"/><endPoint port=\"2809\"/></s>");
        write(cell + "applications/quavemex_ejb.ear", "");
        Files.createDirectories(dir.resolve(profile + "installableApps"));
        Files.createDirectories(dir.resolve(profile + "installedApps/c1"));
        Files.createDirectories(dir.resolve(profile + "bin"));
        // The copy in was/bin is the wsadmin.sh the deploy actions launch; its runs are counted
        // through ran.log there.
        standIn("was/bin/wsadmin.sh");
        CustomCodeHost h = host();
        put(h, "WAS_PATH", dir.resolve("was").toString(),
            "WAS_PROFILE_NAME", "p1",
            "WEBSPHERE_DEPLOY_BATCH", "deploy.jacl",
            "WEBSPHERE_UNDEPLOY_BATCH", "undeploy.jacl",
            "USER_WAS_UNAME", "admin",
            "USER_WAS_PASSWORD", "secret");
        // Run alone first so SERVER_LIB is checked before the other actions run.
        h.run("install", "com.quavemex.ServerLib", null);
        assertEquals("1", h.variables.get("SERVER_LIB"));
        for (String c : List.of("CheckLibRef", "SharedLib", "CheckCaseEarExist", "WASDeplLinux", "NodePathWAS",
            "BootStrapPortIA", "createEARJACL", "createUndeployJACL", "deploywaslnx")) {
            h.run("install", "com.quavemex." + c, null);
        }
        assertEquals("1", h.variables.get("CELL_LIB"));
        assertEquals("1", h.variables.get("CELL_ODLIB"));
        assertEquals("1", h.variables.get("NODE_LIB"));
        // The node file exists but has no classPath entry, so NODE_LIB is expected to be 1 and
        // NODE_ODLIB 0.
        assertEquals("0", h.variables.get("NODE_ODLIB"));
        assertEquals("1", h.variables.get("SERVER_LIB"));
        assertEquals("1", h.variables.get("LIB_EXISTS"));
        assertEquals("1", h.variables.get("NORMAL_INST"));
        assertEquals("1", h.variables.get("CASE_WAS"));
        assertEquals(dir.resolve(cell + "applications").toString(), h.variables.get("WASAPP_PATH"));
        assertEquals(dir.resolve(profile + "installedApps/c1").toString(), h.variables.get("WASEXP_PATH"));
        assertEquals("2809", h.variables.get("BOOTSTRAP_PORT"));
        // The written undeploy scripts are checked only for their uninstall commands.
        assertTrue(read(profile + "bin/undeployconear.jacl").contains("uninstall QuaveMex"));
        assertTrue(read(profile + "bin/upgrade.jacl").contains("uninstall quavemex_ejb"));
        // After the nine actions above, exactly one wsadmin.sh run is expected.
        assertEquals("wsadmin.sh 8\n", ranLog("was/bin", "wsadmin.sh 8\n"));
        // The Windows-only deploy actions stop with a nonfatal error elsewhere.
        for (String c : List.of("com.teltedex.DeployWebsphere", "com.quavemex.deploywas")) {
            assertTrue(h.run("install", c, null).startsWith("nonfatal"), c);
        }
        h.run("install", "com.teltedex.UnDeployWebsphere", null);
        h.run("install", "com.quavemex.undeploywas", null);
        h.run("install", "com.quavemex.undeploywaslnx", null);
        // The three undeploy actions together are expected to add exactly one more run.
        String twice = "wsadmin.sh 8\nwsadmin.sh 8\n";
        assertEquals(twice, ranLog("was/bin", twice));
        // With the node file gone, rerunning CheckLibRef is expected to reset NODE_LIB to "0", so
        // the flag follows the file's presence.
        Files.delete(dir.resolve(node + "libraries.xml"));
        h.run("install", "com.quavemex.CheckLibRef", null);
        assertEquals("0", h.variables.get("NODE_LIB"));
    }

    @Test
    void webLogicDomainBuildStartAndDeployScripts() throws Exception {
        String domain = "wl/user_projects/domains/D/";
        // Both server/bin folders exist so that the build files written at 282 and 287 have
        // somewhere to go.
        Files.createDirectories(dir.resolve("wl/weblogic92/server/bin"));
        Files.createDirectories(dir.resolve("wl/weblogic81/server/bin"));
        // Four launchable copies: one for the domain path, one inside the named domain D, and the
        // two deploy scripts under mf8.
        standIn("tdomain/startWebLogic.sh");
        standIn(domain + "startWebLogic.sh");
        standIn("mf8/ncmdeployApp.sh");
        standIn("mf8/undeployApp.sh");
        Properties vars = new Properties();
        vars.setProperty("WEBLOGIC_DOMAIN_PATH", dir.resolve("tdomain").toString());
        vars.setProperty("WEBLOGIC_PATH", dir.resolve("wl").toString());
        vars.setProperty("WEBLOGIC_DOMAIN_NAME", "D");
        vars.setProperty("USER_MAGIC_FOLDER_8", dir.resolve("mf8").toString());
        vars.setProperty("APP_SERVER_STRING", "server");
        vars.setProperty("WEBLOGIC_USER_NAME", "weblogic");
        // A password with a space in it.
        vars.setProperty("WEBLOGIC_PASSWORD", "sec ret");
        // The three start and deploy classes run in one child JVM; each of the three folders is
        // then expected to hold one run.
        runHost(vars, "install", "com.teltedex.BuildWeblogicAntFile,com.teltedex.StartWeblogicServer,com.quavemex.StartWeblogicServer");
        assertEquals("ncmdeployApp.sh 4\n", ranLog("mf8", "ncmdeployApp.sh 4\n"));
        assertEquals("startWebLogic.sh 0\n", ranLog("tdomain", "startWebLogic.sh 0\n"));
        assertEquals("startWebLogic.sh 0\n", ranLog(domain, "startWebLogic.sh 0\n"));
        // The uninstall pair is expected to add one undeployApp.sh run under mf8 and a second
        // start under domain D.
        runHost(vars, "uninstall", "com.teltedex.UnDeployWeblogic,com.quavemex.StartWeblogicServerUninst");
        assertEquals("ncmdeployApp.sh 4\nundeployApp.sh 4\n", ranLog("mf8", "ncmdeployApp.sh 4\nundeployApp.sh 4\n"));
        assertEquals("startWebLogic.sh 0\nstartWebLogic.sh 0\n", ranLog(domain, "startWebLogic.sh 0\nstartWebLogic.sh 0\n"));

        // The launched copy is overwritten with script text, because from here on the actions edit
        // these scripts as text.
        write(domain + "startWebLogic.sh", "CLASSPATH=\"${WEBLOGIC_CLASSPATH}:${CLASSPATH}\"\n");
        write(domain + "bin/startWebLogic.sh", "SAVE_CLASSPATH=\"${CLASSPATH}\"\n");
        write(domain + "bin/startWebLogic.cmd", "set SAVE_CLASSPATH=%CLASSPATH%\r\n");
        CustomCodeHost h = host();
        String mf2 = dir.resolve("mf2").toString();
        String mf9 = dir.resolve("mf9").toString();
        Files.createDirectories(dir.resolve("mf2/ngdbini"));
        Files.createDirectories(dir.resolve("mf9/ngdbini"));
        put(h, "WEBLOGIC_PATH", dir.resolve("wl").toString(),
            "WEBLOGIC_DOMAIN_NAME", "D",
            "WEBLOGIC_UNAME", "weblogic",
            "WEBLOGIC_PWD", "a<b",
            "USER_MAGIC_FOLDER_2", mf2,
            "USER_MAGIC_FOLDER_9", mf9,
            "PRODUCT_NAME", "Patch7",
            "RELEASE_DATE", "2008/01/31");
        // Run alone first: it is expected to add the mf9 jar path, while the actions after it add
        // mf2 paths.
        h.run("install", "com.quavemex.updateWLScriptUnixCnf", null);
        assertTrue(read(domain + "bin/startWebLogic.sh").contains(mf9 + "/Jars/ejbclient.jar"));
        for (String c : List.of("updateWLScriptUnix", "updateWLBatch", "updateWLBatch81", "createXML", "createXMLConfig",
            "createWLDomain", "createWL10Domain", "undeployAppxml", "undeployAppxmlWL81")) {
            h.run("install", "com.quavemex." + c, null);
        }
        assertTrue(read(domain + "bin/startWebLogic.sh").contains(mf2 + "/Jars/quavemex_hook.jar"));
        // The .cmd file is expected to get backslash separators and a trailing ';' classpath
        // separator.
        assertTrue(read(domain + "bin/startWebLogic.cmd").contains(mf2 + "\\Jars\\quavemex_hook.jar;"));
        assertTrue(read(domain + "startWebLogic.sh").contains(mf2 + "/Jars/nsms.jar"));
        assertEquals("1", h.variables.get("FOUND_STATUS"));
        assertEquals("1", h.variables.get("BOOL_STATUS"));
        assertTrue(read("mf2/ngdbini/PatchDetails.xml").contains("<PatchName>Patch7</PatchName>"));
        assertTrue(read("mf9/ngdbini/PatchDetails.xml").contains("2008/01/31"));
        String build = read("wl/weblogic92/server/bin/createWLDomain.xml");
        assertTrue(build.contains(dir.resolve(domain).toString()) && build.contains("wlserver_10.3"), build);
        // A single "<project" means the build file holds one project element after both domain
        // actions ran.
        assertTrue(build.contains("password=\"a&lt;b\"") && build.indexOf("<project") == build.lastIndexOf("<project"), build);
        assertTrue(Files.exists(dir.resolve("wl/weblogic92/server/bin/createWLDomain.sh")));
        assertTrue(read("wl/weblogic92/server/bin/undeployAppold.xml").contains("AdminServer"));
        assertTrue(read("wl/weblogic81/server/bin/undeployAppold.xml").contains("a&lt;b"));
    }

    @Test
    void oracleApplicationServerPortsDeployStatusAndInstanceScripts() throws Exception {
        // Two port ranges; the test expects RMI_RANGE to hold the rmi one.
        write("ora/opmn/conf/opmn.xml", "<opmn><port id=\"ajp\" range=\"12501-12600\"/><port id=\"rmi\" range=\"12401-12500\"/></opmn>");
        write("mf2/ngdbini/NGOClientData.xml", "<c>\n  <jndiServerPort>1099</jndiServerPort>\n</c>\n");
        write("ora/j2ee/inst1/applications/quavemex.ear", "");
        standIn("ora/bin/createinstance.sh");
        CustomCodeHost h = host();
        // PINGORACLE10G_STDOUT carries ping output that reports failure, and
        // ORACLE10GR3_DEPLOY_STATUS is expected to read "PING FAILED".
        put(h, "ORACLE_PATH", dir.resolve("ora").toString(),
            "ORACLE_INSTANCE_NAME", "inst1",
            "HTTP_PORT_ORACLE3", "7780",
            "USER_MAGIC_FOLDER_2", dir.resolve("mf2").toString(),
            "INSTALLER_LOCALE", "en",
            "APP_SERVER", "ORACLE10GR3",
            "PINGORACLE10G_STDOUT", "opmnctl: ping failed");
        for (String c : List.of("com.teltedex.SetInitialForCode", "com.quavemex.ChkPortRange", "com.quavemex.ReadRMIPort",
            "com.quavemex.CheckORCLDeploy", "com.quavemex.createOracle10GR3", "com.quavemex.deleteORAinstance")) {
            h.run("install", c, null);
        }
        h.run("uninstall", "com.quavemex.CheckORCLDeployU", null);
        h.run("uninstall", "com.teltedex.UnDeployOracle10g", null);
        // os.name is replaced only around DeployOracle10g and restored in finally, so the rest of
        // the test and later tests see the real value.
        String os = System.getProperty("os.name");
        try {
            System.setProperty("os.name", "Windows XP");
            h.run("install", "com.teltedex.DeployOracle10g", null);
        } finally {
            System.setProperty("os.name", os);
        }
        assertEquals("12401-12500", h.variables.get("RMI_RANGE"));
        assertEquals("1099", h.variables.get("RMI_PORT"));
        // Expected 1 because the .ear file exists under inst1/applications; WAR_STATUSU comes from
        // the uninstall check at 308.
        assertEquals("1", h.variables.get("WAR_STATUS"));
        assertEquals("1", h.variables.get("WAR_STATUSU"));
        assertEquals("PING FAILED", h.variables.get("ORACLE10GR3_DEPLOY_STATUS"));
        assertTrue(read("ora/bin/createORAinstance.bat").contains("-instanceName inst1 -groupName default_group -httpport 7780"));
        assertTrue(read("ora/bin/deleteORAinstance.bat").contains("removeinstance.bat -instanceName inst1"));
        Properties vars = new Properties();
        vars.setProperty("ORACLE_PATH", dir.resolve("ora").toString());
        vars.setProperty("ORACLE_INSTANCE_NAME", "inst1");
        // Run in a child JVM; the launch of createinstance.sh shows up once in ora/bin/ran.log.
        runHost(vars, "install", "com.quavemex.CreateOracleR3Instance");
        assertEquals("createinstance.sh 2\n", ranLog("ora/bin", "createinstance.sh 2\n"));
    }

    @Test
    void jbossBackupScriptAndRunConf() throws Exception {
        Files.createDirectories(dir.resolve("install"));
        write("mf2/run.conf", "#!/bin/sh\n");
        CustomCodeHost h = host();
        put(h, "JBOSS_PATH", dir.resolve("jboss").toString(),
            "JBOSS_INSTANCE_NAME", "inst1",
            "USER_INSTALL_DIR", dir.resolve("install").toString(),
            "PROGRAMS_DIR", "/opt",
            "USER_MAGIC_FOLDER_2", dir.resolve("mf2").toString(),
            "USER_JAVA_HOME", "/opt/jdk");
        h.run("install", "com.quavemex.JBOSSBkp", null);
        h.run("install", "com.quavemex.updateJbossShell", null);
        // The backup script is expected to copy the whole instance folder recursively.
        assertTrue(read("install/takeBackup.sh").startsWith("cp -R \"" + dir.resolve("jboss/server/inst1") + "\""));
        // run.conf is expected to gain a JAVA_HOME line, a blank line and an export.
        assertTrue(read("mf2/run.conf").contains("JAVA_HOME=/opt/jdk\n\nexport JAVA_HOME"));
    }

    @Test
    void windowsRegistryValuesWrittenAndDeleted() throws Exception {
        // A format template; the %s slot takes the control set name.
        String services = "HKEY_LOCAL_MACHINE\\SYSTEM\\%s\\Services\\TelteDexListener";
        String current = String.format(services, "CurrentControlSet");
        String second = String.format(services, "ControlSet002");
        CustomCodeHost h = host();
        // The host's services map is keyed by the registry interface and holds the FileRegistry
        // built in host().
        FileRegistry reg = (FileRegistry) h.services.get(com.zerog.ia.api.pub.SimpleRegistryManager.class);
        // Both control-set keys exist before the actions run; the Parameters values at 364 and 365
        // are expected under them.
        reg.createRegistryKey(current);
        reg.createRegistryKey(second);
        h.variables.put("USER_INSTALL_DIR", "C:\\TelteDex");
        for (String c : List.of("DetectWindowsRegValues", "ProcessModelerRegValues", "TelteDexListenerRegValues")) {
            h.run("install", "com.teltedex." + c, null);
        }
        assertEquals("FALSE", h.variables.get("DOTNET_INSTALLED"));
        // Read again from the file, so the checks see only values that were saved, not state kept
        // in the first FileRegistry.
        reg = new FileRegistry(dir.resolve("registry.properties").toFile());
        assertEquals("Y", reg.getRegistryKeyValue("HKEY_LOCAL_MACHINE\\SOFTWARE\\Newgen\\Workflow\\Route Designer\\CustomizeGUI", "Enable"));
        assertEquals("C:\\TelteDex\\release\\Utilities\\Listener", reg.getRegistryKeyValue(second + "\\Parameters", "AppDirectory"));
        assertEquals("C:\\TelteDex\\release\\Utilities\\Listener\\ListenerW.exe", reg.getRegistryKeyValue(current + "\\Parameters", "Application"));
        assertNull(reg.getRegistryKeyValue(current, "ZGKeyTestEntry199x"));
        h.run("install", "com.teltedex.DeleteRegValues", null);
        reg = new FileRegistry(dir.resolve("registry.properties").toFile());
        // A set on the deleted key returns false, which shows the key itself is gone after
        // DeleteRegValues, not just its values.
        assertFalse(reg.setRegistryKeyValue(current, "x", "y"));
        assertNull(reg.getRegistryKeyValue(second + "\\Parameters", "AppDirectory"));
    }

    /** The only test that waits out a fixed sleep: all probes wait their two minutes at once. */
    @Test
    void serverProbesAndSleepsWait() throws Exception {
        List<Thread> probes = new ArrayList<>();
        List<CustomCodeHost> hosts = new ArrayList<>();
        // A listener on loopback port 7001 with a backlog of 50; try-with-resources closes it only
        // after every probe thread has been joined.
        try (ServerSocket server = new ServerSocket(7001, 50, InetAddress.getLoopbackAddress())) {
            // Eight hosts: i = 1..4 run createIPSocket1..4 in install mode, i = 5..8 the uninst
            // classes; for i = 6 the name is createIPSocketuninst2, since (6 − 1) % 4 + 1 = 2.
            for (int i = 1; i <= 8; i++) {
                CustomCodeHost h = host();
                hosts.add(h);
                String mode = i <= 4 ? "install" : "uninstall";
                String c = "com.quavemex.createIPSocket" + (i <= 4 ? "" : "uninst") + ((i - 1) % 4 + 1);
                probes.add(start(h, mode, c));
            }
            // Both Sleep classes start on their own threads and are expected to still be sleeping
            // once every probe has finished.
            Thread sleep = start(host(), "install", "com.quavemex.Sleep");
            Thread sleepUninst = start(host(), "uninstall", "com.quavemex.Sleepuninst");
            CustomCodeHost h = host();
            // SLEEP_TIME is set here, and the two Sleep runs below run inline on the test thread.
            h.variables.put("SLEEP_TIME", "10");
            h.run("install", "com.teltedex.Sleep", null);
            h.run("uninstall", "com.teltedex.Sleep", null);
            for (Thread t : probes) {
                // Each join waits at most 180 s and does not fail on timeout; a probe that never
                // finished is caught by the variable checks at 403.
                t.join(180000);
            }
            assertTrue(sleep.isAlive() && sleepUninst.isAlive());
            // Interrupting is expected to end both sleeps within the 5 s joins that follow.
            sleep.interrupt();
            sleepUninst.interrupt();
            sleep.join(5000);
            sleepUninst.join(5000);
            assertFalse(sleep.isAlive() || sleepUninst.isAlive());
        }
        for (int i = 0; i < 8; i++) {
            // Install probes are expected to set WL_START and uninstall probes WL_STARTU, each to
            // "0".
            assertEquals("0", hosts.get(i).variables.get(i < 4 ? "WL_START" : "WL_STARTU"), "probe " + (i + 1));
        }
    }

    /**
     * An exception inside the thread is wrapped and ends only that thread; it does not fail the
     * test by itself, so callers must check results.
     */
    private static Thread start(CustomCodeHost h, String mode, String className) {
        Thread t = new Thread(() -> {
            try {
                h.run(mode, className, null);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        t.start();
        return t;
    }

    @Test
    void netInterfaceProviderListsTheLoopbackAddress() throws Exception {
        assertTrue(host().run("interfaces", "com.sellevia.net.NetInterfaceProviderImpl", null).contains(" 127.0.0.1"));
    }

    @Test
    void expandersWriteTheStreamToTheInstallFolder() throws Exception {
        // A zero byte and high-bit bytes among the ASCII, so the byte-for-byte compare at 433
        // catches any text re-encoding during the copy.
        byte[] bytes = { 'a', (byte) 0xe9, 0, (byte) 0xff, '\n' };
        Path source = Files.write(dir.resolve("notes.txt"), bytes);
        CustomCodeHost h = host();
        put(h, "USER_INSTALL_DIR", dir.resolve("install").toString());
        Files.createDirectories(dir.resolve("install"));
        Path target = dir.resolve("install/notes.txt");
        // The result names the target: the source file name under USER_INSTALL_DIR.
        assertEquals("installed " + target, h.run("expand", "com.zerog.util.expanders.ExpandToDiskTxt", source.toString()));
        assertArrayEquals(bytes, Files.readAllBytes(target));
        Path other = Files.write(dir.resolve("notes.bin"), bytes);
        // ExpandToDiskTxt is expected to refuse a .bin file, while ExpandToDisk writes it.
        assertEquals("not supported", h.run("expand", "com.zerog.util.expanders.ExpandToDiskTxt", other.toString()));
        assertEquals("installed " + dir.resolve("install/notes.bin"), h.run("expand", "com.zerog.util.expanders.ExpandToDisk", other.toString()));
    }

    @Test
    void getLicenseKeyPanelStoresTheKeyAndItsGuiForDisableExit() throws Exception {
        CustomCodeHost h = host();
        String shown = "next enabled true | Enter the licence key of the product.";
        // An empty key is expected to give okToContinue false and leave USER_LISENCE_KEY unset.
        assertEquals("okToContinue false, " + shown, h.run("panel", "com.teltedex.GetLicenseKey", ""));
        assertNull(h.variables.get("USER_LISENCE_KEY"));
        Properties vars = new Properties();
        vars.setProperty("REQUIRED_DISK_SPACE_BYTES", "1");
        vars.setProperty("FREE_DISK_SPACE_BYTES", "1");
        // The "panel:" prefix runs GetLicenseKey as a panel; "typed-key" is appended after the
        // variables file and is expected to become the key.
        String out = runHost(vars, "install", "panel:com.teltedex.GetLicenseKey,com.teltedex.DisableExit", "typed-key");
        assertTrue(out.contains("panel:com.teltedex.GetLicenseKey: okToContinue true, " + shown + "\nDisabled\n"), out);
        // Free and required space are both 1, and the test expects NO_REQUIRED_DISK_SPACE=FALSE.
        assertTrue(out.contains("NO_REQUIRED_DISK_SPACE=FALSE") && out.contains("USER_LISENCE_KEY=typed-key"), out);
    }
}
