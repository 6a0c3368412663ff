package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zerog.ia.designer.build.BuildConfiguration;
import com.zerog.ia.designer.build.BuildTarget;
import com.zerog.ia.installer.InstallSet;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.actions.InstallFile;
import com.zerog.ia.script.ScriptIO;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The command-line build (-b) through main(), each run in its own VM in a temporary folder; the
 * build's messages are read from ia_errlog.txt.
 */
class CommandLineBuildTest {
    @TempDir
    Path dir;

    int code;

    String err;

    void build(String... args) throws Exception {
        List<String> cmd = new ArrayList<>(List.of(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-Djava.awt.headless=true", "-Ddesigner.preferences.dir=" + dir.resolve("prefs"), "-cp",
                System.getProperty("java.class.path"), "unnamed.InstallAnywhere", "-b"));
        cmd.addAll(Arrays.asList(args));
        Process p = new ProcessBuilder(cmd).directory(dir.toFile()).redirectErrorStream(true).start();
        p.getInputStream().readAllBytes();
        code = p.waitFor();
        err = Files.readString(dir.resolve("ia_errlog.txt"), StandardCharsets.UTF_8);
    }

    /** A project with two install sets of files and one generic Unix target, saved by the designer's own writer. */
    Path project() throws Exception {
        Installer installer = new Installer();
        installer.setProductName("Demo");
        for (String set : new String[] {"Typical", "Minimal"}) {
            InstallSet installSet = new InstallSet();
            installSet.setInstallSetName(set);
            for (String name : new String[] {"readme.txt", set + ".jar"}) {
                Files.writeString(dir.resolve(name), name);
                InstallFile file = new InstallFile();
                file.setSourcePath(name);
                file.setDestinationPath("lib/" + name);
                installSet.getInstallChildren().add(file);
            }
            installer.getInstallSets().add(installSet);
        }
        BuildConfiguration config = new BuildConfiguration();
        BuildTarget target = new BuildTarget(BuildTarget.GENERIC_UNIX_BUILD_PLATFORM);
        target.setBuildNoVM(true);
        config.addBuildTarget(target);
        config.setWantWeb(true);
        installer.setBuildConfigurations(new Vector<>(List.of(config)));
        Path file = dir.resolve("Demo.iap_xml");
        ScriptIO.save(installer, file.toFile());
        return file;
    }

    @Test
    void aMissingOrUnreadableProjectEndsTheBuild() throws Exception {
        build("nothing.iap_xml");
        assertEquals(255, code);
        assertTrue(err.contains("The project file nothing.iap_xml does not exist."), err);

        Files.writeString(dir.resolve("broken.iap_xml"), "<project><object class=\"java.io.File\"/></project>");
        build("broken.iap_xml");
        assertEquals(255, code);
        assertTrue(err.contains("The project file broken.iap_xml cannot be read: java.lang.Exception: not a script object: java.io.File"), err);

        Files.writeString(dir.resolve("text.iap_xml"), "not a project");
        build("text.iap_xml");
        assertEquals(255, code);
        assertTrue(err.contains("The project file text.iap_xml cannot be read"), err);
    }

    @Test
    void aBuildPropertiesFileMayStartWithAComment() throws Exception {
        Path props = dir.resolve("build.xml");
        Files.writeString(props, "<!-- override -->\n<BuildProperties BuildOutputLocation=\"out\" BuildLinuxWithoutVM=\"true\"/>\n");
        build(project().toString(), props.toString());
        assertTrue(err.contains("is not in this build yet"), err);
        assertTrue(!err.contains("cannot be read"), err);

        Files.delete(props);
        build(project().toString(), props.toString());
        assertEquals(255, code);
        assertTrue(err.contains("The build properties file " + props + " cannot be read"), err);
    }
}
