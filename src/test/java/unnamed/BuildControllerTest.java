/*
 * Tests BuildController against a BuildContext made from an empty Installer and a project path
 * inside a temporary folder that is also ia.home. Each test builds its controller through
 * controller, and the context is disposed afterwards. The tests cover builder naming, where the
 * output goes, and two builder helpers.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zerog.ia.designer.build.BuildConfiguration;
import com.zerog.ia.designer.build.BuildTarget;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.util.ZGPathManager;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The rules the command-line build rests on: which targets get a builder and under which name,
 * where the output goes, and the builders' slips; the designer's home folder is a temporary one.
 */
class BuildControllerTest {
    @TempDir
    Path dir;

    /**
     * Set by controller(). Every test must call controller at least once, or dispose fails on
     * null.
     */
    BuildContext context;

    @BeforeEach
    void home() {
        System.setProperty("ia.home", dir.toString());
        // Called after ia.home is set, so that the path manager picks up the temporary home.
        ZGPathManager.getInstance().initialize();
    }

    @AfterEach
    void dispose() {
        context.dispose();
        System.clearProperty("ia.home");
    }

    BuildController controller(String projectName, BuildConfiguration config) throws Exception {
        // The project file is only named; only its name and folder are used.
        context = new BuildContext(new Installer(), dir.resolve(projectName).toFile());
        return new BuildController(context, config);
    }

    static BuildTarget target(BuildTarget.BuildPlatform platform, String outputDir, boolean noVm) {
        BuildTarget target = new BuildTarget(platform);
        target.setOutputDir(outputDir);
        target.setBuildNoVM(noVm);
        return target;
    }

    @Test
    void targetsGetABuilderEachUnderAUniqueNameAndUnknownPlatformsAreSkipped() throws Exception {
        // Platform id 42 is none of the known platforms; the anonymous subclass only fills in the
        // abstract methods.
        BuildTarget.BuildPlatform unknown = new BuildTarget.BuildPlatform(42, 0, "x", "X", null, 0, null, "bin") {
            public Vector getBundledVms() { return null; }
            public String getCdNoVmName() { return "X"; }
            public String getCdVmName() { return "X"; }
            public String getWebNoVmName() { return "X"; }
            public String getWebVmName() { return "X"; }
        };
        BuildConfiguration config = new BuildConfiguration();
        // Five targets: Windows with a VM, the unknown platform, Linux as "Unix", Solaris as
        // "unix", and generic Unix with a blank name.
        config.setBuildTargets(new Vector<>(List.of(target(BuildTarget.WINDOWS_BUILD_PLATFORM, "Windows", false),
                target(unknown, "X", true), target(BuildTarget.LINUX_BUILD_PLATFORM, "Unix", true),
                target(BuildTarget.SOLARIS_BUILD_PLATFORM, "unix", true), target(BuildTarget.GENERIC_UNIX_BUILD_PLATFORM, " ", true))));
        BuildController controller = controller("Demo.iap_xml", config);
        controller.createBuilders();
        Object[] names = ((List<?>) controller.getNonBaseBuilders()).stream().map(b -> ((ZeroGll) b).getOutputName()).toArray();
        // Worked through: the Windows and unknown targets yield no non-base builder, Linux keeps
        // "Unix", Solaris's "unix" clashes with it regardless of case and becomes "unix_1", and
        // the blank name falls back to "GenericUnix".
        assertArrayEquals(new Object[] {"Unix", "unix_1", "GenericUnix"}, names);
        assertEquals(ZeroGlr.class, controller.getNonBaseBuilders().get(0).getClass());
        assertEquals(ZeroGlp.class, controller.getNonBaseBuilders().get(2).getClass());
    }

    @Test
    void theOutputGoesBesideTheProjectUnderItsNameCutTo36CharactersUnlessAFolderIsSet() throws Exception {
        BuildConfiguration config = new BuildConfiguration();
        // The name before .iap_xml has 37 characters. It is cut to 36, which drops the final "s",
        // its spaces become underscores, and _Build_Output is appended.
        BuildController controller = controller("A project name that has 37 characters.iap_xml", config);
        File expected = dir.resolve("A_project_name_that_has_37_character_Build_Output").toFile();
        assertEquals(expected.getPath(), config.getBuildOutputLocation());
        assertEquals(new File(expected, "Web_Installers/InstData"), controller.getInstDataDir());
        assertEquals(new File(expected, "CDROM_Installers"), controller.getCdRomDir());
        assertEquals(new File(expected, "Merge_Modules"), controller.getMergeDir());
        context.dispose();

        // $IA_HOME$ expands to the temporary home, so the output goes to dir/out.
        config.setBuildOutputLocation("$IA_HOME$/out");
        assertEquals(dir.resolve("out/Merge_Modules").toFile(), controller("Demo.iap_xml", config).getMergeDir());
        context.dispose();

        // A location that names an existing regular file is not used; the output falls back to
        // Demo_Build_Output beside the project.
        Files.writeString(dir.resolve("file"), "");
        config.setBuildOutputLocation(dir.resolve("file").toString());
        assertEquals(dir.resolve("Demo_Build_Output/Merge_Modules").toFile(), controller("Demo.iap_xml", config).getMergeDir());
    }

    @Test
    void slips() throws Exception {
        controller("Demo.iap_xml", new BuildConfiguration());
        // The property has to be in the build settings before the builder is made, because the
        // builder reads it from the context.
        context.getInstaller().getBuildSettings().setProperty("com.zerog.ia.build.windows.vista.execlevel", "5");
        Win32InstallerBuilder windows = new Win32InstallerBuilder(new BuildTarget(BuildTarget.WINDOWS_BUILD_PLATFORM), "Windows", context, context.getInstallDir());
        assertEquals("iase_gui_invoker.exe", windows.isSafeOutputName().getName());

        OS400InstallerBuilder os400 = new OS400InstallerBuilder(new BuildTarget(BuildTarget.OS400_BUILD_PLATFORM), "OS400", context, context.getInstallDir());
        // splitLines keeps the empty middle line and the leading spaces of each line.
        assertArrayEquals(new String[] {" PGM", "", " ENDPGM"}, os400.splitLines(" PGM\n\n ENDPGM"));
    }
}
