/*
 * Builds projects written by ScriptIO into a temporary folder. The command-line build (-b) runs in
 * a child headless VM with that folder as its working folder. Each run leaves its exit code in
 * code and the text of ia_errlog.txt in err; the tests then open the installers as zips, reaching
 * through a script or launcher header to the installer data and the Resource1.zip of project
 * files. vmPack puts VM packs under resource/vms in the same folder. Tests that need other
 * settings load the saved project, change it and save it again before building.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zerog.ia.designer.build.BuildConfiguration;
import com.zerog.ia.designer.build.BuildTarget;
import com.zerog.ia.installer.InstallSet;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.actions.InstallFile;
import com.zerog.ia.script.ScriptIO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The command-line build (-b) through main(), each run in its own VM in a temporary folder (also
 * the designer's home folder); the build's messages are read from ia_errlog.txt. The projects
 * have two install sets of files.
 */
class CommandLineBuildTest {
    @TempDir
    Path dir;

    /**
     * Exit code of the last build run.
     */
    int code;

    /**
     * Text of ia_errlog.txt after the last build run.
     */
    String err;

    void build(String... args) throws Exception {
        List<String> cmd = new ArrayList<>(List.of(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-Djava.awt.headless=true", "-Ddesigner.preferences.dir=" + dir.resolve("prefs"), "-cp",
                System.getProperty("java.class.path"), "unnamed.InstallAnywhere", "-b"));
        cmd.addAll(Arrays.asList(args));
        // The working folder is dir, so relative project paths, ia_errlog.txt and the default
        // output all resolve there.
        Process p = new ProcessBuilder(cmd).directory(dir.toFile()).redirectErrorStream(true).start();
        // The output is drained only so that the child cannot block on a full pipe; the log file
        // is what the tests check.
        p.getInputStream().readAllBytes();
        // An exit of -1 reads back as 255 on POSIX systems, which is what the failure tests
        // expect.
        code = p.waitFor();
        // Every run has to leave ia_errlog.txt, or this read throws.
        err = Files.readString(dir.resolve("ia_errlog.txt"), StandardCharsets.UTF_8);
    }

    /** A project with two install sets of files, web installers and a target per platform given, saved by the designer's own writer. */
    Path project(BuildTarget.BuildPlatform... platforms) throws Exception {
        Installer installer = new Installer();
        installer.setProductName("Demo");
        for (String set : new String[] {"Typical", "Minimal"}) {
            InstallSet installSet = new InstallSet();
            installSet.setInstallSetName(set);
            // Each set gets readme.txt and its own jar, written into dir with its name as content.
            // Both sets install lib/readme.txt, and the expected lists hold it only once.
            for (String name : new String[] {"readme.txt", set + ".jar"}) {
                Files.writeString(dir.resolve(name), name);
                InstallFile file = new InstallFile();
                // A relative source path, found through the child's working folder, dir.
                file.setSourcePath(name);
                file.setDestinationPath("lib/" + name);
                installSet.getInstallChildren().add(file);
            }
            installer.getInstallSets().add(installSet);
        }
        BuildConfiguration config = new BuildConfiguration();
        for (BuildTarget.BuildPlatform platform : platforms) {
            BuildTarget target = new BuildTarget(platform);
            // Every target starts as no-VM only; the VM tests reload the project and switch the VM
            // build on.
            target.setBuildNoVM(true);
            config.addBuildTarget(target);
        }
        config.setWantWeb(true);
        installer.setBuildConfigurations(new Vector<>(List.of(config)));
        Path file = dir.resolve("Demo.iap_xml");
        ScriptIO.save(installer, file.toFile());
        return file;
    }

    Path web(String path) {
        // The default web output folder, Demo_Build_Output beside the project.
        return dir.resolve("Demo_Build_Output/Web_Installers/InstData").resolve(path);
    }

    static List<String> entries(ZipInputStream zip) throws Exception {
        List<String> names = new ArrayList<>();
        for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
            names.add(e.getName());
        }
        return names;
    }

    /** The entries of a zip that follows a header (a script or a launcher) in a file. */
    static List<String> payload(Path file) throws Exception {
        // ZipFile reads the central directory at the end of the file, so a zip behind a shell
        // script or executable header still opens.
        try (ZipFile zip = new ZipFile(file.toFile())) {
            return Collections.list(zip.entries()).stream().map(ZipEntry::getName).sorted().toList();
        }
    }

    /** The files to install, as the installer data in a payload carries them. */
    static List<String> projectFiles(Path installer) throws Exception {
        try (ZipFile zip = new ZipFile(installer.toFile())) {
            ZipEntry resources = zip.getEntry("InstallerData/Disk1/InstData/Resource1.zip");
            try (InputStream in = zip.getInputStream(resources)) {
                // The nested zip is read as a stream, since ZipFile needs a file of its own.
                return entries(new ZipInputStream(in)).stream().sorted().toList();
            }
        }
    }

    /** A VM pack in the home folder: vm.properties names the VM's java, vm.tar.Z is the VM. */
    void vmPack(String platform, String name) throws Exception {
        // Lands under dir/resource/vms/<platform>/<name>, which is where the tests' bundled VM
        // names point.
        Path pack = dir.resolve("resource/vms/" + platform + "/" + name);
        Files.createDirectories(pack.getParent());
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(pack.toFile()))) {
            zip.putNextEntry(new ZipEntry("vm.properties"));
            zip.write("vm.executable=bin/java\n".getBytes(StandardCharsets.ISO_8859_1));
            zip.putNextEntry(new ZipEntry("vm.tar.Z"));
            zip.write(new byte[] {31, -99, 0});
            zip.putNextEntry(new ZipEntry("vm.zip"));
            zip.write(new byte[] {1, 2, 3});
        }
    }

    @Test
    void genericUnixInstallerHoldsItsScriptAndTheProjectsFiles() throws Exception {
        Path file = project(BuildTarget.GENERIC_UNIX_BUILD_PLATFORM);
        // The product name is changed after saving; the percent sign must come through unchanged
        // into the script's header comment.
        Installer installer = (Installer) ScriptIO.load(file.toFile());
        installer.setProductName("Demo 100%");
        ScriptIO.save(installer, file.toFile());
        build(file.toString());
        assertEquals(0, code, err);
        Path bin = web("GenericUnix/install.bin");
        String script = new String(Files.readAllBytes(bin), StandardCharsets.ISO_8859_1);
        assertTrue(script.startsWith("#!/bin/sh\n# Demo 100% installer for Unix"), script.substring(0, 60));
        // PAYLOAD_OFFSET must equal the byte index of the first zip local-header signature,
        // PK\3\4, which is why the script is read as ISO-8859-1, one char per byte.
        assertTrue(script.contains("\nPAYLOAD_OFFSET=" + script.indexOf("PK\3\4") + "\n"), script.substring(0, 200));
        assertTrue(payload(bin).containsAll(List.of("InstallerData/Execute.zip", "InstallerData/IAClasses.zip", "InstallerData/MediaFiles.properties", "MakeExecutable")), payload(bin).toString());
        assertEquals(List.of("lib/Minimal.jar", "lib/Typical.jar", "lib/readme.txt"), projectFiles(bin));
        assertTrue(err.contains("Unix (GenericUnix): SUCCESS"), err);
    }

    @Test
    void aMissingOrUnreadableProjectEndsTheBuild() throws Exception {
        build("nothing.iap_xml");
        assertEquals(255, code);
        assertTrue(err.contains("The project file nothing.iap_xml does not exist."), err);

        // Well-formed XML whose object is java.io.File, which is not a script object.
        Files.writeString(dir.resolve("broken.iap_xml"), "<project><object class=\"java.io.File\"/></project>");
        build("broken.iap_xml");
        assertEquals(255, code);
        assertTrue(err.contains("The project file broken.iap_xml cannot be read: java.lang.Exception: not a script object: java.io.File"), err);

        // Not XML at all; only the start of the message is checked.
        Files.writeString(dir.resolve("text.iap_xml"), "not a project");
        build("text.iap_xml");
        assertEquals(255, code);
        assertTrue(err.contains("The project file text.iap_xml cannot be read"), err);
    }

    /** The override file turns on the project's Linux target and moves the output; it may start with a comment and hold an empty property. */
    @Test
    void aBuildPropertiesFileOverridesTargetsAndOutputLocation() throws Exception {
        Path file = project(BuildTarget.GENERIC_UNIX_BUILD_PLATFORM, BuildTarget.LINUX_BUILD_PLATFORM);
        Installer installer = (Installer) ScriptIO.load(file.toFile());
        ((BuildTarget) ((BuildConfiguration) installer.getBuildConfigurations().get(0)).getBuildTargets().get(1)).setBuildNoVM(false);
        ScriptIO.save(installer, file.toFile());
        Path props = dir.resolve("build.xml");
        // Starts with a comment and holds a property with no value, both of which must be
        // accepted. The relative output location "out" resolves against dir.
        Files.writeString(props, "<!-- override -->\n<BuildProperties BuildOutputLocation=\"out\" BuildLinuxWithoutVM=\"true\">"
                + "<properties><property name=\"note\"/></properties></BuildProperties>\n");
        build(file.toString(), props.toString());
        assertEquals(0, code, err);
        assertTrue(Files.isRegularFile(dir.resolve("out/Web_Installers/InstData/Linux/NoVM/install.bin")), err);
        assertTrue(Files.isRegularFile(dir.resolve("out/Web_Installers/InstData/GenericUnix/install.bin")), err);
        // With the output moved, the default folder is never created.
        assertFalse(Files.exists(dir.resolve("Demo_Build_Output")));

        Files.delete(props);
        // The deleted override file ends the run with 255.
        build(file.toString(), props.toString());
        assertEquals(255, code);
        assertTrue(err.contains("The build properties file " + props + " cannot be read"), err);
    }

    @Test
    void linuxInstallersWithAndWithoutTheBundledVm() throws Exception {
        vmPack("linux", "linux-vm.zip");
        Path file = project(BuildTarget.LINUX_BUILD_PLATFORM);
        Installer installer = (Installer) ScriptIO.load(file.toFile());
        BuildTarget target = (BuildTarget) ((BuildConfiguration) installer.getBuildConfigurations().get(0)).getBuildTargets().get(0);
        // VM and no-VM builds together, since project() already turned no-VM on.
        target.setBuildWithVM(true);
        target.setBundledVM("linux-vm.zip");
        ScriptIO.save(installer, file.toFile());
        build(file.toString());
        assertEquals(0, code, err);
        String withVm = Files.readString(web("Linux/VM/install.bin"), StandardCharsets.ISO_8859_1);
        // JAVA points at jre/bin/java: the pack's vm.executable, bin/java, under the jre folder of
        // the unpacked installer.
        assertTrue(withVm.contains("JAVA=\"$D/jre/bin/java\""), withVm.substring(0, 600));
        // The pack's vm.tar.Z goes into the VM installer only, under jre/.
        assertTrue(payload(web("Linux/VM/install.bin")).contains("jre/vm.tar.Z"));
        assertFalse(payload(web("Linux/NoVM/install.bin")).contains("jre/vm.tar.Z"));
        assertEquals(List.of("lib/Minimal.jar", "lib/Typical.jar", "lib/readme.txt"), projectFiles(web("Linux/NoVM/install.bin")));
        assertTrue(err.contains("LinuxVM (Linux): SUCCESS") && err.contains("LinuxNoVM (Linux): SUCCESS"), err);
    }

    /** The Linux target's VM pack is missing: it fails on its own, the Unix target is built, and the run ends with -1. */
    @Test
    void aMissingVmPackFailsItsTargetAndTheBuild() throws Exception {
        Path file = project(BuildTarget.LINUX_BUILD_PLATFORM, BuildTarget.GENERIC_UNIX_BUILD_PLATFORM);
        Installer installer = (Installer) ScriptIO.load(file.toFile());
        BuildTarget target = (BuildTarget) ((BuildConfiguration) installer.getBuildConfigurations().get(0)).getBuildTargets().get(0);
        // Only the VM variant is asked for, and vmPack is never called, so the pack is missing.
        target.setBuildNoVM(false);
        target.setBuildWithVM(true);
        target.setBundledVM("linux-vm.zip");
        ScriptIO.save(installer, file.toFile());
        build(file.toString());
        assertEquals(255, code, err);
        assertTrue(err.contains("LinuxVM (Linux): FAILURE - VM pack missing") && err.contains("Unix (GenericUnix): SUCCESS"), err);
        assertTrue(Files.isRegularFile(web("GenericUnix/install.bin")), err);
    }

    /** Neither web, CD-ROM nor merge output asked for, in the project or in a build properties file that does not name them: web installers. */
    @Test
    void aProjectWithoutMediaBuildsWebInstallers() throws Exception {
        Path file = project(BuildTarget.GENERIC_UNIX_BUILD_PLATFORM);
        Installer installer = (Installer) ScriptIO.load(file.toFile());
        ((BuildConfiguration) installer.getBuildConfigurations().get(0)).setWantWeb(false);
        ScriptIO.save(installer, file.toFile());
        build(file.toString());
        assertEquals(0, code, err);
        assertEquals(List.of("lib/Minimal.jar", "lib/Typical.jar", "lib/readme.txt"), projectFiles(web("GenericUnix/install.bin")));

        // Deleted so that the second build has to make the file again.
        Files.delete(web("GenericUnix/install.bin"));
        Path props = dir.resolve("build.properties");
        // The file names a target but no media option, so web is still the default.
        Files.writeString(props, "com.zerog.ia.build.platform.unix.novm=true\n");
        // project() writes Demo.iap_xml and its source files again, undoing the earlier change to
        // web output.
        build(project(BuildTarget.GENERIC_UNIX_BUILD_PLATFORM).toString(), props.toString());
        assertEquals(0, code, err);
        assertTrue(Files.isRegularFile(web("GenericUnix/install.bin")), err);
    }

    @Test
    void unixInstallersOfSeveralTargetsComeFromTheUnixArchive() throws Exception {
        build(project(BuildTarget.GENERIC_UNIX_BUILD_PLATFORM, BuildTarget.LINUX_BUILD_PLATFORM).toString());
        assertEquals(0, code, err);
        // Both Unix targets come from one shared Unix archive build.
        assertTrue(err.contains("Building Unix Archive Web Installer without VM...\nUnix Archive    : Web Installer"), err);
        for (String bin : new String[] {"GenericUnix/install.bin", "Linux/NoVM/install.bin"}) {
            try (ZipFile zip = new ZipFile(web(bin).toFile()); ZipInputStream execute = new ZipInputStream(zip.getInputStream(zip.getEntry("InstallerData/Execute.zip")))) {
                // The second getNextEntry leaves the stream on the second entry, whose properties
                // load reads up to the end of that entry.
                execute.getNextEntry();
                execute.getNextEntry();
                java.util.Properties info = new java.util.Properties();
                info.load(execute);
                // With two targets neither installer is a single file.
                assertEquals("false", info.getProperty("single.file"), bin);
            }
        }
    }

    @Test
    void aReadOnlyMergeModuleIsBuiltWhenTheSettingsAskForIt() throws Exception {
        Path props = dir.resolve("build.properties");
        // Merge output together with web output, asked for through the settings file alone.
        Files.writeString(props, "com.zerog.ia.build.options.output.merge=true\ncom.zerog.ia.build.options.output.web=true\n");
        build(project(BuildTarget.GENERIC_UNIX_BUILD_PLATFORM).toString(), props.toString());
        assertEquals(0, code, err);
        assertTrue(err.contains("Unix (GenericUnix): SUCCESS"), err);
        Path module = dir.resolve("Demo_Build_Output/Merge_Modules/install.iam.zip");
        assertTrue(payload(module).containsAll(List.of("InstallScript.iap_xml", "files/lib/Minimal.jar", "files/lib/Typical.jar", "files/lib/readme.txt")), err);
        // Four entries: the install script and the three project files under files/.
        assertTrue(err.contains("Merge module: " + module + ", 4 entries to merge"), err);
    }

    @Test
    void windowsInstallersWithAndWithoutTheBundledVm() throws Exception {
        vmPack("windows", "win-vm.zip");
        Path file = project(BuildTarget.WINDOWS_BUILD_PLATFORM);
        Installer installer = (Installer) ScriptIO.load(file.toFile());
        BuildTarget target = (BuildTarget) ((BuildConfiguration) installer.getBuildConfigurations().get(0)).getBuildTargets().get(0);
        target.setBuildWithVM(true);
        target.setBundledVM("win-vm.zip");
        ScriptIO.save(installer, file.toFile());
        build(file.toString());
        assertEquals(0, code, err);
        List<String> noVm = payload(web("Windows/NoVM/install.exe"));
        assertTrue(noVm.containsAll(List.of("IAClasses.zip", "Windows/install.lax", "Windows/resource/iawin32.dll", "InstallerData/Execute.zip")), noVm.toString());
        // The pack's vm.zip goes into the VM installer only.
        assertFalse(noVm.contains("vm.zip"));
        assertTrue(payload(web("Windows/VM/install.exe")).contains("vm.zip"));
        try (ZipFile zip = new ZipFile(web("Windows/VM/install.exe").toFile())) {
            java.util.Properties lax = new java.util.Properties();
            lax.load(zip.getInputStream(zip.getEntry("Windows/install.lax")));
            // lax.nl.current.vm comes from the pack's vm.executable.
            assertEquals("bin/java", lax.getProperty("lax.nl.current.vm"));
            assertEquals("com.zerog.ia.installer.Main", lax.getProperty("lax.main.class"));
        }
        assertEquals(List.of("lib/Minimal.jar", "lib/Typical.jar", "lib/readme.txt"), projectFiles(web("Windows/NoVM/install.exe")));
        assertTrue(err.contains("Win32VM (Windows): SUCCESS") && err.contains("Win32NoVM (Windows): SUCCESS"), err);

        // With a second target the web installers are not single files: the shared web installer data goes in.
        BuildTarget unix = new BuildTarget(BuildTarget.GENERIC_UNIX_BUILD_PLATFORM);
        unix.setBuildNoVM(true);
        ((BuildConfiguration) installer.getBuildConfigurations().get(0)).addBuildTarget(unix);
        ScriptIO.save(installer, file.toFile());
        build(file.toString());
        assertEquals(0, code, err);
        // The project files are still carried in the installer data after the second target is
        // added.
        assertEquals(List.of("lib/Minimal.jar", "lib/Typical.jar", "lib/readme.txt"), projectFiles(web("Windows/NoVM/install.exe")));
    }

    @Test
    void macOsXInstallerIsAZippedAppWithItsInfoPlist() throws Exception {
        build(project(BuildTarget.MAC_BUILD_PLATFORM).toString());
        assertEquals(0, code, err);
        Path zip = web("MacOSX/install.zip");
        assertTrue(payload(zip).containsAll(List.of("install.app/Contents/PkgInfo", "install.app/Contents/MacOS/install",
                "install.app/Contents/Resources/Java/Execute.zip", "install.app/Contents/Resources/Java/IAClasses.zip",
                "install.app/Contents/Resources/Java/Disk1/InstData/Resource1.zip", "install.app/Contents/Resources/en.lproj/")), payload(zip).toString());
        try (ZipFile app = new ZipFile(zip.toFile())) {
            String plist = new String(app.getInputStream(app.getEntry("install.app/Contents/Info.plist")).readAllBytes(), StandardCharsets.UTF_8);
            // The plist names the product as the bundle name, starts com.zerog.lax.LAX with
            // Execute.zip on the class path, and sets -Xms16m -Xmx48m.
            assertTrue(plist.contains("<key>CFBundleName</key>\n\t<string>Demo</string>") && plist.contains("<string>com.zerog.lax.LAX</string>")
                    && plist.contains("<string>$JAVAROOT/Execute.zip</string>") && plist.contains("<string>-Xms16m -Xmx48m</string>"), plist);
        }
        assertTrue(err.contains("MacOSNoVM (MacOSX): SUCCESS"), err);
    }

    @Test
    void os400InstallerZipsAndLodrunScriptWithoutABuildHost() throws Exception {
        Path file = project(BuildTarget.OS400_BUILD_PLATFORM);
        Installer installer = (Installer) ScriptIO.load(file.toFile());
        ((BuildConfiguration) installer.getBuildConfigurations().get(0)).setWantCdRom(true);
        ScriptIO.save(installer, file.toFile());
        build(file.toString());
        assertEquals(0, code, err);
        assertEquals(List.of("lib/Minimal.jar", "lib/Typical.jar", "lib/readme.txt"), projectFiles(web("OS400/install.jar")));
        // The OS/400 CD output has its own folder under CDROM_Installers.
        Path cd = dir.resolve("Demo_Build_Output/CDROM_Installers/OS400/Disk1/InstData");
        assertEquals(List.of("lib/Minimal.jar", "lib/Typical.jar", "lib/readme.txt"), projectFiles(cd.resolve("install.jar")));
        assertTrue(Files.isRegularFile(cd.resolve("QTEMP")), "LODRUN stub copied");
        assertFalse(Files.exists(cd.resolve("QTEMP2")), "no save file without a host");
        assertTrue(err.contains("QTEMP2 not made: No IBM i build host"), err);
        assertTrue(err.contains("applicationArchiveName  : INSTALL.JAR\nMedia Home              : INSTALL"), err);
        assertTrue(err.contains("OS400NoVM (OS400): SUCCESS") && err.contains("OS400NoVMCD (OS400): SUCCESS"), err);
    }

    @Test
    void oneProjectWithAllTargetsFillsEachOutputFolder() throws Exception {
        // Ten platforms, with the CD-ROM output turned on below.
        Path file = project(BuildTarget.WINDOWS_BUILD_PLATFORM, BuildTarget.LINUX_BUILD_PLATFORM, BuildTarget.MAC_BUILD_PLATFORM, BuildTarget.AIX_BUILD_PLATFORM,
                BuildTarget.SOLARIS_BUILD_PLATFORM, BuildTarget.HPUX_BUILD_PLATFORM, BuildTarget.UNIX_ALL_BUILD_PLATFORM, BuildTarget.PURE_JAVA_BUILD_PLATFORM,
                BuildTarget.GENERIC_UNIX_BUILD_PLATFORM, BuildTarget.OS400_BUILD_PLATFORM);
        Installer installer = (Installer) ScriptIO.load(file.toFile());
        ((BuildConfiguration) installer.getBuildConfigurations().get(0)).setWantCdRom(true);
        ScriptIO.save(installer, file.toFile());
        build(file.toString());
        assertEquals(0, code, err);
        // With several targets the CD-ROM output shares one Disk1/InstData, unlike the OS/400-only
        // build.
        Path cd = dir.resolve("Demo_Build_Output/CDROM_Installers/Disk1/InstData");
        for (String out : new String[] {"Windows/NoVM/install.exe", "Linux/NoVM/install.bin", "MacOSX/install.zip", "AIX/NoVM/install.bin",
                "Solaris/NoVM/install.bin", "HPUX/NoVM/install.bin", "UNIX_with_VM/NoVM/install.bin", "Java/install.jar", "GenericUnix/install.bin", "OS400/install.jar"}) {
            assertTrue(Files.isRegularFile(web(out)), out + "\n" + err);
            // The folder before the first slash, for example UNIX_with_VM; the Java target logs
            // its own message instead.
            String name = out.substring(0, out.indexOf('/'));
            assertTrue(err.contains("Building " + name + " Web Installer without VM") || err.contains("Building Java Archive Web"), name + "\n" + err);
        }
        assertTrue(Files.isDirectory(cd.resolve("MacOSX/install.app/Contents/MacOS")), err);
        assertTrue(Files.isRegularFile(cd.resolve("Windows/NoVM/install.exe")) && Files.isRegularFile(cd.resolve("Resource1.zip")), err);
        // Ten no-VM targets, each built once for the web and once for CD-ROM, give 20 success
        // lines.
        assertEquals(20, err.lines().filter(l -> l.endsWith("): SUCCESS")).count(), err);
        assertTrue(err.contains("Linux CD-ROM Installer without VM is located at: \n" + cd.resolve("Linux/NoVM/install.bin")), err);
    }
}
