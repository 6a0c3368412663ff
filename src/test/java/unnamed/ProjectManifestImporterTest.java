/*
 * Tests ProjectManifestImporter on a manifest written into the temp dir beside two DIM files and
 * the four files they install. Each import calls openManifest and then run, either headless
 * through importHeadless or with a ProgressDialog, which importWithDialog finds by polling the
 * open windows. The tests then inspect the Installer model, or the saved project loaded with
 * ScriptIO. One test also builds installers in a separate VM and lists the entries of every zip
 * produced. Tests that need the dialog are skipped on a headless display through assumeFalse.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import com.zerog.ia.designer.build.BuildConfiguration;
import com.zerog.ia.designer.build.BuildTarget;
import com.zerog.ia.installer.InstallBundle;
import com.zerog.ia.installer.InstallSet;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.actions.CreateDIMFileShortcut;
import com.zerog.ia.installer.actions.CreateShortcut;
import com.zerog.ia.installer.actions.EditMultipleVariables;
import com.zerog.ia.installer.actions.InstallFile;
import com.zerog.ia.installer.actions.MakeExecutable;
import com.zerog.ia.installer.dim.DIMReference;
import com.zerog.ia.installer.rules.LocaleChk;
import com.zerog.ia.installer.rules.PlatformChk;
import com.zerog.ia.installer.util.VariablePropertyData;
import com.zerog.ia.installer.util.magicfolders.InstallDirMF;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;
import com.zerog.ia.script.ScriptIO;

import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Imports of project manifests (manifest.xml beside two DIMs, dims/core.dim and dims/docs.dim,
 * and the files they install), with the progress dialog as the designer's menu starts it, or
 * headless.
 */
class ProjectManifestImporterTest {
    /**
     * A fresh folder per test; the manifest, DIMs, project file, build output and error log all go
     * here.
     */
    @TempDir
    Path dir;

    /** A manifest with two features (a DIM each), two install types, two languages, a runtime variable, and the product's platforms and install location given. */
    Path manifest(String platforms, String installLocation) throws Exception {
        // Each file's content is its own name; createDirectories returns the folder even when it
        // already exists.
        for (String name : new String[] {"app.jar", "run.sh", "readme.txt", "guide.html"}) {
            Files.writeString(Files.createDirectories(dir.resolve("files")).resolve(name), name);
        }
        Files.createDirectories(dir.resolve("dims"));
        // Sources are relative to the dims folder, hence "../files/…"; the destinations are the
        // install paths that the destinations(...) checks expect.
        Files.writeString(dir.resolve("dims/core.dim"), "<dim name=\"Core\"><file source=\"../files/app.jar\" destination=\"lib/app.jar\"/>"
                + "<file source=\"../files/run.sh\" destination=\"bin/run.sh\"/></dim>");
        Files.writeString(dir.resolve("dims/docs.dim"), "<dim name=\"Docs\"><file source=\"../files/readme.txt\" destination=\"readme.txt\"/>"
                + "<file source=\"../files/guide.html\" destination=\"doc/guide.html\"/></dim>");
        Path manifest = dir.resolve("manifest.xml");
        // The displayName "&amp;Typical" decodes to "&Typical", yet the tests expect an install
        // set named Typical. Core carries a language condition (en) and docs a platform condition
        // (Linux); the shortcut targets /opt/App/run.sh.
        Files.writeString(manifest, "<projectManifest>\n<projectInfo><projectName>Demo</projectName></projectInfo>\n<product>\n"
                + "<productName>Demo Product</productName><vendorName>Example</vendorName>\n"
                + "<platforms>" + platforms + "</platforms>\n"
                + "<languages><language name=\"en\"/><language name=\"fr\"/></languages>\n"
                + "<installLocation>" + installLocation + "</installLocation>\n"
                + "<features>\n" + feature("core", "Core", "core", "<targetLanguage language=\"en\" evaluate=\"MUST_BE_MET\"/>")
                + feature("docs", "Documentation", "docs", "<targetPlatformComparison platform=\"Linux\" evaluate=\"MUST_BE_MET\"/>") + "</features>\n"
                + "<installTypes><installType><displayName>&amp;Typical</displayName><feature>core</feature><feature>docs</feature></installType>"
                + "<installType><displayName>Minimal</displayName><feature>core</feature></installType></installTypes>\n"
                + "</product>\n<shortCut><target>/opt/App/run.sh</target><name>Run</name><icon>/opt/App/run.ico</icon></shortCut>\n<installerLanguages><language>en</language><language>fr</language></installerLanguages>\n"
                + "<runtimeVariable><name>DEMO_PORT</name><value>8080</value></runtimeVariable>\n</projectManifest>\n");
        return manifest;
    }

    /**
     * Builds one feature with an empty AND conditions element, the given condition, and a single
     * DIM reference to /dims/<dim>.dim.
     */
    static String feature(String name, String displayName, String dim, String condition) {
        return "<feature><name>" + name + "</name><displayName>" + displayName + "</displayName><conditions operator=\"AND\"/><condition>" + condition + "</condition>"
                + "<DIMreferences><DIMreference><sourcePath>/dims/" + dim + ".dim</sourcePath><fromProductTree>true</fromProductTree></DIMreference></DIMreferences></feature>\n";
    }

    /**
     * Linux and Mac OS X platforms, installed under "$D(install)/Demo".
     */
    Path demo() throws Exception {
        return manifest("<platform name=\"linux\"/><platform name=\"macosx\"/>", "$D(install)/Demo");
    }

    /**
     * setHeadless(true) comes before run, so no dialog is shown and the import finishes before
     * this returns.
     */
    Installer importHeadless(Path manifest) {
        Installer installer = Installer.newInstaller(dir.resolve("Demo.iap_xml").toFile(), "Demo");
        ProjectManifestImporter importer = new ProjectManifestImporter(null, installer);
        importer.setHeadless(true);
        importer.openManifest(manifest.toString());
        importer.run();
        return installer;
    }

    /** The progress dialog of an import with it, once it shows. */
    ProgressDialog importWithDialog(Path manifest) throws Exception {
        ProjectManifestImporter importer = new ProjectManifestImporter(null, Installer.newInstaller(dir.resolve("Demo.iap_xml").toFile(), "Demo"));
        importer.openManifest(manifest.toString());
        importer.run();
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof ProgressDialog && w.isShowing()) {
                    return (ProgressDialog) w;
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    /**
     * The same reference that feature() writes, so tests can find it in the manifest text with
     * replace and add more next to it.
     */
    static String dimReference(String dim) {
        return "<DIMreference><sourcePath>/dims/" + dim + ".dim</sourcePath><fromProductTree>true</fromProductTree></DIMreference>";
    }

    /**
     * Keeps the order of the install children; any child that is not an InstallFile makes the cast
     * throw.
     */
    static List<String> destinations(InstallSet set) {
        List<String> names = new ArrayList<>();
        for (Object file : set.getInstallChildren()) {
            names.add(((InstallFile) file).getDestinationPath());
        }
        return names;
    }

    /** The command-line build (-b) of a project file in its own VM; its exit code. */
    int build(Path project) throws Exception {
        // Preferences go to a folder inside the temp dir; output is drained before waitFor so the
        // child cannot block on a full pipe.
        Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-Djava.awt.headless=true",
                "-Ddesigner.preferences.dir=" + dir.resolve("prefs"), "-cp", System.getProperty("java.class.path"), "unnamed.InstallAnywhere", "-b",
                project.toString()).directory(dir.toFile()).redirectErrorStream(true).start();
        p.getInputStream().readAllBytes();
        return p.waitFor();
    }

    /**
     * Used as the failure message of a build; when the log is missing, the exception text is shown
     * instead.
     */
    String errlog() {
        try {
            return Files.readString(dir.resolve("ia_errlog.txt"));
        } catch (Exception e) {
            return e.toString();
        }
    }

    /** The entries of each installer built (a zip, or a script followed by one), and those of the media it carries. */
    Map<String, List<String>> built() throws Exception {
        // A TreeMap keeps the installers sorted by relative path. Every regular file is tried as a
        // zip; a script followed by a zip still opens because ZipFile reads the directory at the
        // end of the file. Entries of a nested Resource1.zip are listed with a "media:" prefix,
        // and only ZipException marks a file as not an installer.
        Map<String, List<String>> found = new TreeMap<>();
        try (Stream<Path> files = Files.walk(dir)) {
            for (Path file : files.filter(Files::isRegularFile).toList()) {
                try (ZipFile zip = new ZipFile(file.toFile())) {
                    List<String> names = new ArrayList<>();
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        names.add(e.getName());
                        if (e.getName().endsWith("Resource1.zip")) {
                            try (ZipInputStream media = new ZipInputStream(zip.getInputStream(e))) {
                                for (ZipEntry m = media.getNextEntry(); m != null; m = media.getNextEntry()) {
                                    names.add("media:" + m.getName());
                                }
                            }
                        }
                    }
                    found.put(dir.relativize(file).toString(), names);
                } catch (java.util.zip.ZipException notAnInstaller) {
                    continue;
                }
            }
        }
        return found;
    }

    @Test
    void importWithTheProgressDialogSavesTheProjectWithItsVariablesAndDIMFilesAndItBuilds() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        Installer installer = Installer.newInstaller(dir.resolve("Demo.iap_xml").toFile(), "Demo");
        ProjectManifestImporter importer = new ProjectManifestImporter(null, installer);
        importer.openManifest(demo().toString());
        importer.run();
        ProgressDialog dialog = null;
        // Keeps the last showing ProgressDialog; if none is showing, the next line fails with a
        // NullPointerException.
        for (Window w : Window.getWindows()) {
            if (w instanceof ProgressDialog && w.isShowing()) {
                dialog = (ProgressDialog) w;
            }
        }
        assertTrue(dialog.getMessages().contains("Adding feature core") && dialog.getMessages().contains("Import finished"), dialog.getMessages());
        assertTrue(dialog.getButton().isEnabled());
        // The project file is loaded right after the click, and the test expects it to hold the
        // import.
        dialog.getButton().doClick();
        Installer saved = (Installer) ScriptIO.load(dir.resolve("Demo.iap_xml").toFile());
        assertEquals("Demo Product", saved.getProductName());
        assertEquals("Example", saved.getInstallerInfoData().getVendorName());
        assertEquals(List.of("en", "fr"), saved.getLocalesToBuild());
        // The runtime variable is expected as the first property of the first
        // EditMultipleVariables child.
        VariablePropertyData port = (VariablePropertyData) ((EditMultipleVariables) saved.getChildrenOfType(EditMultipleVariables.class).nextElement()).getPropertyList().get(0);
        assertEquals(List.of("DEMO_PORT", "8080"), List.of(port.getKey(), port.getValue()));
        // DIM source paths are expected as absolute paths under the temp dir, in manifest order.
        assertEquals(List.of(dir.resolve("dims/core.dim").toString(), dir.resolve("dims/docs.dim").toString()),
                saved.getDIMReferences().stream().map(d -> ((DIMReference) d).getSourcePath()).toList());
        // One configuration with Linux and Mac targets, both without a bundled VM, plus web
        // installers; it is saved back into the project before the build.
        BuildConfiguration config = new BuildConfiguration();
        for (BuildTarget.BuildPlatform platform : List.of(BuildTarget.LINUX_BUILD_PLATFORM, BuildTarget.MAC_BUILD_PLATFORM)) {
            BuildTarget target = new BuildTarget(platform);
            target.setBuildNoVM(true);
            config.addBuildTarget(target);
        }
        config.setWantWeb(true);
        saved.setBuildConfigurations(new Vector<>(List.of(config)));
        ScriptIO.save(saved, dir.resolve("Demo.iap_xml").toFile());
        assertEquals(0, build(dir.resolve("Demo.iap_xml")), () -> errlog());
        Map<String, List<String>> built = built();
        List<String> files = List.of("media:lib/app.jar", "media:bin/run.sh", "media:readme.txt", "media:doc/guide.html");
        // The Linux web installer's media must hold all four DIM files at their destination paths.
        assertTrue(built.get("Demo_Build_Output/Web_Installers/InstData/Linux/NoVM/install.bin").containsAll(files), built.toString());
        List<String> mac = built.get("Demo_Build_Output/Web_Installers/InstData/MacOSX/install.zip");
        // The Mac zip must also carry an .lproj folder for each of the two languages.
        assertTrue(mac.containsAll(files) && mac.containsAll(List.of("install.app/Contents/Resources/en.lproj/", "install.app/Contents/Resources/fr.lproj/")), built.toString());
    }

    @Test
    void headlessImportMakesFeaturesInstallSetsAndLanguages() throws Exception {
        Installer installer = importHeadless(demo());
        assertEquals("Demo", installer.getDefaultProject().getName());
        assertEquals("Demo Product", installer.getProductName());
        assertEquals("Documentation", ((InstallBundle) installer.getFeature("docs")).getBundleName());
        // Typical lists both features and Minimal only core, so Minimal is expected to hold just
        // core's two files.
        assertEquals(List.of("Typical", "Minimal"), installer.getInstallSets().stream().map(s -> ((InstallSet) s).getInstallSetName()).toList());
        assertEquals(List.of("lib/app.jar", "bin/run.sh", "readme.txt", "doc/guide.html"), destinations(installer.getInstallSet("Typical")));
        assertEquals(List.of("lib/app.jar", "bin/run.sh"), destinations(installer.getInstallSet("Minimal")));
        assertEquals(installer.getInstallSet("Typical"), installer.getDefaultInstallSet());
        assertEquals(List.of("en", "fr"), installer.getLocalesToBuild());
        assertEquals(2, installer.getDIMReferences().size());
        CreateDIMFileShortcut shortcut = (CreateDIMFileShortcut) installer.getChildrenOfType(CreateShortcut.class).nextElement();
        assertEquals("Run", shortcut.getDestinationName());
        // The shortcut target /opt/App/run.sh is expected to become run.sh under USER_INSTALL_DIR,
        // with no icon set.
        assertEquals("$USER_INSTALL_DIR$$/$run.sh", shortcut.getFilePath());
        assertNull(shortcut.getShortcutIcon());
    }

    /** The product's platforms become one PlatformChk (AND), its languages one LocaleChk; a feature's conditions become its rules. */
    @Test
    void productAndFeatureConditionsBecomeRules() throws Exception {
        // Linux appears twice and one entry is win32; the expected rule has three platforms, so
        // the duplicate is dropped and the win32 entry with these attributes is expected as
        // Windows 98.
        Installer installer = importHeadless(manifest("<platform name=\"linux\"/><platform name=\"macosx\"/><platform name=\"linux\"/>"
                + "<platform name=\"win32\" osMajorVersion=\"4\\\" osMinorVersion=\"1\" osBuildVersion=\"0\"/>", "$D(install)/Demo/app"));
        PlatformChk platforms = (PlatformChk) installer.getRules().get(0);
        assertEquals(List.of("Linux", "Mac OS X", "Windows 98"), platforms.getPlatforms());
        assertTrue(platforms.getLogically_AND_Rules());
        assertEquals(List.of(new Locale("en"), new Locale("fr")), ((LocaleChk) installer.getRules().get(1)).getLocales());
        InstallBundle core = (InstallBundle) installer.getFeature("core");
        assertTrue(core.getLogically_AND_Rules());
        assertEquals(List.of("en"), ((LocaleChk) core.getRules().get(0)).getLocales());
        InstallBundle docs = (InstallBundle) installer.getFeature("docs");
        assertEquals(List.of("Linux"), ((PlatformChk) docs.getRules().get(0)).getPlatforms());
        // The folder is fetched by id and cast; with "$D(install)/Demo/app" the $D(install) part
        // is dropped and the rest is kept, with / on Mac and \ on Windows.
        InstallDirMF installDir = (InstallDirMF) MagicFolder.get(155);
        assertEquals("/Demo/app", installDir.getMacXMagicFolderPath());
        assertEquals("\\Demo\\app", installDir.getWin32MagicFolderPath());
    }

    @Test
    void shortInstallLocationGivesNoInstallRoot() throws Exception {
        // A location of "/opt" is expected to leave the Mac install path empty.
        importHeadless(manifest("<platform name=\"linux\"/>", "/opt"));
        assertEquals("", ((InstallDirMF) MagicFolder.get(155)).getMacXMagicFolderPath());
    }

    @Test
    void unknownPlatformIsLeftOutOfThePlatformRule() throws Exception {
        // An unknown platform is dropped from the rule, and the features' files are still
        // imported.
        Installer installer = importHeadless(manifest("<platform name=\"beos\"/><platform name=\"linux\"/>", "$D(install)/Demo"));
        assertEquals(List.of("Linux"), ((PlatformChk) installer.getRules().get(0)).getPlatforms());
        assertEquals(List.of("lib/app.jar", "bin/run.sh", "readme.txt", "doc/guide.html"), destinations(installer.getInstallSet("Typical")));
    }

    @Test
    void manifestThatDoesNotParseIsReportedWithItsLine() throws Exception {
        Path manifest = dir.resolve("broken.xml");
        Files.writeString(manifest, "<projectManifest>\n<product>\n</projectManifest>\n");
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        PrintStream old = System.err;
        // stderr is captured only around openManifest and restored in finally; the message must
        // start with the exception class, the file name and the line.
        System.setErr(new PrintStream(err, true, StandardCharsets.UTF_8));
        ProjectManifestImporter importer = new ProjectManifestImporter(null, new Installer());
        try {
            importer.openManifest(manifest.toString());
        } finally {
            System.setErr(old);
        }
        String message = err.toString(StandardCharsets.UTF_8);
        assertTrue(message.startsWith("unnamed.XmlParseException: broken.xml, line 3: "), message);
        // run after a failed open is still called, and must return without throwing.
        importer.setHeadless(true);
        importer.run();
    }

    /** With the dialog, a manifest that does not parse is shown and the dialog can be closed; one without DIMs is imported. */
    @Test
    void dialogShowsAManifestThatDoesNotParseAndImportsOneWithoutDIMs() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        Path broken = dir.resolve("broken.xml");
        Files.writeString(broken, "<projectManifest>\n<product>\n</projectManifest>\n");
        ProgressDialog dialog = importWithDialog(broken);
        assertTrue(dialog.getMessages().contains("broken.xml, line 3: "), dialog.getMessages());
        dialog.getButton().doClick();
        assertFalse(dialog.isShowing());
        Path manifest = demo();
        // The lazy pattern removes each DIMreferences block separately, leaving the features
        // without DIMs.
        Files.writeString(manifest, Files.readString(manifest).replaceAll("<DIMreferences>.*?</DIMreferences>", ""));
        dialog = importWithDialog(manifest);
        assertTrue(dialog.getMessages().contains("Import finished"), dialog.getMessages());
        dialog.getButton().doClick();
    }

    /** With the dialog, a feature that fails and DIMs that cannot be read are shown, and the rest is imported once. */
    @Test
    void dialogShowsFailedFeaturesAndDIMs() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        Path manifest = demo();
        // Adds references to core and to a missing gone.dim before <features>, a feature "bad"
        // with only an empty conditions element, and a missing.dim after docs; the saved project
        // is expected to keep core twice and docs once.
        Files.writeString(manifest, Files.readString(manifest).replace("<features>", dimReference("core") + dimReference("gone") + "<features><feature><name>bad</name><conditions/></feature>")
                .replace(dimReference("docs"), dimReference("docs") + dimReference("missing")));
        ProgressDialog dialog = importWithDialog(manifest);
        String messages = dialog.getMessages();
        dialog.getButton().doClick();
        assertTrue(messages.contains("Adding feature:") && messages.contains("Import finished"), messages);
        assertTrue(messages.contains("Could not read the DIM   /dims/gone.dim") && messages.contains("Could not read the DIM   /dims/missing.dim"), messages);
        Installer saved = (Installer) ScriptIO.load(dir.resolve("Demo.iap_xml").toFile());
        assertEquals(List.of("core.dim", "core.dim", "docs.dim"), saved.getDIMReferences().stream().map(d -> new File(((DIMReference) d).getSourcePath()).getName()).toList());
    }

    /** A feature without DIMs keeps its nested feature, whose platforms stay its own; each launcher and each DIM that loads is imported once. */
    @Test
    void nestedFeatureLaunchersAndDIMsAreEachImportedOnce() throws Exception {
        Path manifest = demo();
        String launcher = "<launcher><fileName>%s</fileName><mainClass>Main</mainClass></launcher>";
        // The outer feature has a Mac platform and two launchers but no DIMs; the inner feature
        // has a Linux platform, the docs DIM and a missing DIM.
        Files.writeString(manifest, Files.readString(manifest).replace("</features>", "<feature><name>outer</name><platforms><platform name=\"macosx\"/></platforms>"
                + "<launchers>" + launcher.formatted("a") + launcher.formatted("b") + "</launchers><feature><name>inner</name><platforms><platform name=\"linux\"/></platforms>"
                + "<DIMreferences>" + dimReference("docs") + dimReference("missing") + "</DIMreferences></feature></feature>\n</features>"));
        Installer installer = importHeadless(manifest);
        assertEquals(List.of("Mac OS X"), ((PlatformChk) ((InstallBundle) installer.getFeature("outer")).getRules().get(0)).getPlatforms());
        assertEquals(List.of("Linux"), ((PlatformChk) ((InstallBundle) installer.getFeature("inner")).getRules().get(0)).getPlatforms());
        // Docs is expected twice, once from its own feature and once from the inner feature; the
        // missing DIM adds nothing.
        assertEquals(List.of("Core", "Docs", "Docs"), installer.getDIMReferences().stream().map(d -> ((DIMReference) d).getDimName()).toList());
        assertEquals(List.of("a", "b"), Collections.list(installer.getChildrenOfType(MakeExecutable.class)).stream().map(l -> ((MakeExecutable) l).getDestinationName()).sorted().toList());
    }

    @Test
    void shortcutToTheTargetOfAnExistingShortcutIsNotAddedAgain() throws Exception {
        Installer installer = Installer.newInstaller(dir.resolve("Demo.iap_xml").toFile(), "Demo");
        CreateShortcut existing = new CreateShortcut();
        InstallFile target = new InstallFile();
        // The existing shortcut's target has the same source path as the manifest's shortcut
        // target, so the import is expected to add no second shortcut.
        target.setSourcePath("/opt/App/run.sh");
        existing.setTargetAction(target);
        installer.addVisualChild(existing);
        ProjectManifestImporter importer = new ProjectManifestImporter(null, installer);
        importer.setHeadless(true);
        importer.openManifest(demo().toString());
        importer.run();
        assertEquals(List.of(existing), Collections.list(installer.getChildrenOfType(CreateShortcut.class)));
    }
}
