/*
 * Drives the designer's task customizers the way the project window opens them, and checks that
 * edits made through their Swing controls reach the Installer model and survive a save-and-load
 * round trip through a temporary project file. The helper open builds a customizer in the fixed
 * order create, createUI, setObject and setup. The helper field reads private controls by
 * reflection, and saveAndLoad writes the project with ScriptIO and reads it back with
 * AdvancedDesigner.load. Tests that open real windows or dialogs skip themselves when AWT is
 * headless. alertAfter and textOf let them click a button on the event thread and read the message
 * dialog it raises. Tests that build first set designer.preferences.dir to a folder inside the
 * temporary directory.
 */
package com.zerog.ia.designer.customizers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.designer.build.BuildConfiguration;
import com.zerog.ia.designer.build.BuildTarget;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;
import com.zerog.ia.script.ScriptIO;

import java.awt.GraphicsEnvironment;
import java.beans.PropertyChangeEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import unnamed.AdvancedDesigner;
import unnamed.BuildLogs;
import unnamed.BuildManager;
import unnamed.BuildStatus;
import unnamed.ProjectFrame;
import unnamed.ZeroGList;

/**
 * The task customizers built as the project window builds them (create, createUI, setObject,
 * setup), edited through their own controls, and the commit rules they rest on.
 */
class TaskCustomizersTest {
    static {
        // Headless mode is switched on only when no DISPLAY is set, and it is done in the static
        // initializer so it takes effect before any AWT use. The display-dependent tests then skip
        // through assumeFalse instead of failing.
        if (System.getenv("DISPLAY") == null) {
            System.setProperty("java.awt.headless", "true");
        }
    }

    /**
     * JUnit gives each test a fresh temporary directory here; the project files, preferences
     * folder and build output of these tests are all placed under it.
     */
    @TempDir
    Path dir;

    /**
     * Builds a customizer from its simple class name in the customizers package and runs the four
     * steps in the project window's order. Controls such as TOperation's classpathRadio therefore
     * reflect the installer as soon as this returns.
     */
    static TaskCustomizer open(String name, Installer installer) {
        TaskCustomizer c = TaskCustomizer.create("com.zerog.ia.designer.customizers." + name, null, null);
        c.createUI();
        c.setObject(installer);
        c.setup();
        return c;
    }

    /**
     * Reads a private field declared on the owner's own class; getDeclaredField does not search
     * superclasses, so the name must be declared by that exact class. The cast is unchecked, so a
     * wrong target type fails with ClassCastException at the call site.
     */
    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }

    /**
     * Writes the project to project.iap_xml in the temporary directory and loads it back, so
     * assertions on the result see only what the file kept. Calling it twice in one test
     * overwrites the same file.
     */
    Installer saveAndLoad(Installer installer) throws Exception {
        File file = dir.resolve("project.iap_xml").toFile();
        ScriptIO.save(installer, file);
        return AdvancedDesigner.load(file.getPath());
    }

    /** A new project and a saved one open with the same values. */
    @Test
    void openNewAndSavedProject() throws Exception {
        // A null path gives a new, unsaved project.
        Installer installer = AdvancedDesigner.load(null);
        installer.setProductName("Demo");
        installer.setUseJCEEncryption(true);
        Installer loaded = saveAndLoad(installer);
        assertEquals("Demo", loaded.getProductName());
        assertTrue(loaded.getUseJCEEncryption());
        // A project just loaded from disk starts with no unsaved changes.
        assertFalse(loaded.getSaveDirty());
    }

    /** Each action that Add Action offers, added new, saves and loads back in its place. */
    @Test
    void everyActionAddActionOffersSavesAndLoadsBack() throws Exception {
        Installer installer = AdvancedDesigner.load(null);
        // addAction on the install task appends each new action to the installer's install
        // sequence.
        TInstall task = (TInstall) open("TInstall", installer);
        // ACTIONS is the list Add Action offers; one instance of each is added, in list order.
        for (String name : TInstall.ACTIONS) {
            task.addAction(name);
        }
        // Comparing class names by index checks that every action survived and that the sequence
        // order is kept.
        Vector loaded = saveAndLoad(installer).getInstallSequence();
        assertEquals(TInstall.ACTIONS.length, loaded.size());
        for (int i = 0; i < TInstall.ACTIONS.length; i++) {
            assertEquals(TInstall.ACTIONS[i], loaded.get(i).getClass().getName());
        }
    }

    /** Classpath order, JCE and algorithm edited in TOperation are saved; the access type read from a file selects its button. */
    @Test
    void operationSettingsAreSaved() throws Exception {
        // The classpath and access type are set before the customizer opens, so setup must select
        // the matching radio button from the model.
        Installer installer = new Installer();
        installer.getClasspath().add("A/x.jar");
        installer.getClasspath().add("B/y.jar");
        // new String makes a distinct instance, so the radio choice has to come from comparing the
        // text by value, not by identity with a constant.
        installer.setRuntimeAccessType(new String("classpath"));
        TaskCustomizer c = open("TOperation", installer);
        assertTrue(((AbstractButton) field(c, "classpathRadio")).isSelected());
        ((ZeroGList) field(c, "classpathList")).select(1);
        ((AbstractButton) field(c, "upButton")).doClick();
        ((AbstractButton) field(c, "useJceBox")).doClick();
        ((JTextComponent) field(c, "algorithmField")).setText("AES");
        ((AbstractButton) field(c, "neverRadio")).doClick();
        // The controls are driven with doClick and setText so their own listeners commit the
        // values, and any such commit marks the project changed.
        assertTrue(installer.getSaveDirty());
        Installer loaded = saveAndLoad(installer);
        // Selecting index 1 and clicking up moves B/y.jar above A/x.jar, giving [B/y.jar,
        // A/x.jar].
        assertEquals(List.of("B/y.jar", "A/x.jar"), new ArrayList<>(loaded.getClasspath()));
        assertTrue(loaded.getUseJCEEncryption());
        assertEquals("AES", loaded.getEncryptionAlgorithm());
        // 4 is the value the never radio writes for the bundled JRE install setting.
        assertEquals(4, loaded.getBundledJREInstall());
    }

    /** TPanelLF writes the frame size (a bad number is not taken) and edits the list of install step labels; both are saved. */
    @Test
    void lookAndFeelSettings() throws Exception {
        Installer installer = AdvancedDesigner.load(null);
        TaskCustomizer c = open("TPanelLF", installer);
        // The width field sits in TPanelLF's nested globalSettings panel, hence the two field
        // reads.
        JTextComponent width = field(field(c, "globalSettings"), "frameWidthField");
        width.setText("800");
        // 8x0 is not a number, so the width stays at the 800 committed by the previous setText.
        width.setText("8x0");
        assertEquals(800, installer.getInstallFrameConfigurator().getInstallFrameWidth());
        // The label edits go through the panelSettings controller rather than its widgets; the
        // resulting order is asserted only after save and load, so the saved file must keep it.
        PanelSettingsController labels = field(field(c, "panelSettings"), "controller");
        labels.addLabel(-1, "Prepare");
        labels.addLabel(-1, "Install");
        labels.addLabel(0, "Choose");
        labels.moveLabelDown(0);
        labels.renameLabel(2, "Copy");
        assertTrue(installer.getSaveDirty());
        Installer loaded = saveAndLoad(installer);
        assertEquals(List.of("Choose", "Prepare", "Copy"), new ArrayList<>(loaded.getOrderedInstallLabels()));
        assertEquals(800, loaded.getInstallFrameConfigurator().getInstallFrameWidth());
    }

    /** TWin32 writes the launcher type, execution level and default folders. */
    @Test
    void windowsSettings() throws Exception {
        Installer installer = new Installer();
        // The edits are written both into the installer's build settings and into the shared
        // static MagicFolder objects. Choosing an install folder sets folder 155's Windows folder
        // and path, as the asserts below check.
        TaskCustomizer c = open("TWin32", installer);
        ((AbstractButton) field(c, "consoleLauncherButton")).doClick();
        ((AbstractButton) field(c, "admExecLevelButton")).doClick();
        ((JComboBox<?>) field(c, "installFolderChoice")).setSelectedItem(MagicFolder.get(996));
        ((JTextComponent) field(c, "installPathField")).setText("Acme\\Demo");
        assertTrue(installer.getBuildSettings().getUseWindowsConsoleLauncher());
        // The admin execution-level button stores 2.
        assertEquals(2, installer.getBuildSettings().getWindowsVistaExecLevel());
        assertEquals(MagicFolder.get(996), MagicFolder.get(155).getWin32MagicFolder());
        assertEquals("Acme\\Demo", MagicFolder.get(155).getWin32MagicFolderPath());
        // Only the build-settings values are checked after loading here; the folder values are
        // checked through a saved project in windowsFoldersAreKeptInTheProjectFile.
        Installer loaded = saveAndLoad(installer);
        assertTrue(loaded.getBuildSettings().getUseWindowsConsoleLauncher());
        assertEquals(2, loaded.getBuildSettings().getWindowsVistaExecLevel());
    }

    /** TOS400 creates and enables the registration spec; its time to register is saved and shown again (needs a display for its dialog). */
    @Test
    void ibmISettings() throws Exception {
        // TOS400 raises a dialog, so this test needs a display and is skipped when headless.
        assumeFalse(GraphicsEnvironment.isHeadless());
        Installer installer = new Installer();
        TaskCustomizer c = open("TOS400", installer);
        JComboBox<?> when = field(c, "whenToRegisterCombo");
        when.setSelectedIndex(3);
        // Choosing a time to register while registration is off does not enable the spec.
        assertFalse(installer.getRAIRSpec().getEnabled());
        ((AbstractButton) field(c, "enableRairCheckBox")).doClick();
        // The later choice, index 4, is the one saved; it reads back as EQUAL_TO.
        when.setSelectedIndex(4);
        Installer loaded = saveAndLoad(installer);
        assertTrue(loaded.getRAIRSpec().getEnabled());
        assertEquals("EQUAL_TO", loaded.getRAIRSpec().getWhenToReg());
        // Reopening TOS400 on the loaded installer must select the same index and leave the combo
        // enabled, since registration is now on.
        JComboBox<?> shown = field(open("TOS400", loaded), "whenToRegisterCombo");
        assertEquals(4, shown.getSelectedIndex());
        assertTrue(shown.isEnabled());
    }

    /** A build from the window is the command-line build of the saved project, with its messages and exit code, in the build log. */
    @Test
    void buildFromTheWindowRunsTheCommandLineBuild() throws Exception {
        System.setProperty("designer.preferences.dir", dir.resolve("prefs").toString());
        Installer installer = AdvancedDesigner.load(null);
        File file = dir.resolve("p.iap_xml").toFile();
        installer.setProjectFile(file);
        installer.setSaveDirty(true);
        // The checks right after run read its final messages and exit code, so run does not return
        // before the build ends, and no window is involved.
        BuildStatus status = new BuildStatus();
        status.run(installer);
        // Building a dirty project saves it to its project file first, which is why the file
        // exists and the dirty flag is cleared.
        assertTrue(file.isFile());
        assertFalse(installer.getSaveDirty());
        // The messages hold the command line, which passes the saved file after -b. The (?s) flag
        // lets the dot span line breaks, and $ requires the exit-code sentence at the very end.
        assertTrue(status.getMessages().contains("-b " + file.getPath()), status.getMessages());
        assertTrue(status.getMessages().matches("(?s).*The build ended with exit code (\\d+)\\.$"), status.getMessages());
        // The whole message text must also appear in the build log file.
        assertTrue(Files.readString(BuildLogs.getLogFile().toPath()).contains(status.getMessages()));
    }

    /** In the window (needs a display): a target ticked in the Build task is set, and its Build button builds through the build manager. */
    @Test
    void buildTask() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        System.setProperty("designer.preferences.dir", dir.resolve("prefs").toString());
        Installer installer = AdvancedDesigner.load(null);
        installer.setProductName("Demo");
        File file = dir.resolve("b.iap_xml").toFile();
        ProjectFrame frame = new ProjectFrame(installer, file);
        try {
            frame.setVisible(true);
            // showTask opens the task as clicking its task button would and returns its
            // customizer.
            TaskCustomizer build = frame.showTask(new ZGTaskButton("Build", "com.zerog.ia.designer.customizers.TBuild"));
            BuildConfiguration configuration = (BuildConfiguration) installer.getBuildConfigurations().firstElement();
            BuildTarget windows = configuration.getBuildTargets(BuildTarget.WINDOWS_BUILD_PLATFORM)[0];
            Vector rows = field(field(build, "targetCust"), "targetRows");
            // The row is found by the target's index among all the configuration's targets, so
            // targetRows must stay in the same order as getBuildTargets().
            BuildTargetUI row = (BuildTargetUI) rows.elementAt(configuration.getBuildTargets().indexOf(windows));
            row.getEnabledBox().doClick();
            // Ticking the Windows row's box sets the target's build-without-VM flag.
            assertTrue(windows.getBuildNoVM());
            List<Object> told = new ArrayList<>();
            // The listener is registered before the click so the status reported at the end is
            // caught. The build finishes off this thread, so the loop below polls up to 300 times
            // at 100 ms, about 30 seconds.
            BuildManager.forInstaller(installer).register((o, status) -> told.add(status));
            ((AbstractButton) field(build, "buildBttn")).doClick();
            for (int i = 0; i < 300 && told.isEmpty(); i++) {
                Thread.sleep(100);
            }
            // If no status arrived within the wait, told.get(0) throws and the test fails.
            assertTrue(((BuildStatus) told.get(0)).getMessages().contains("-b " + file.getPath()));
            assertTrue(file.isFile());
        } finally {
            frame.dispose();
        }
    }

    /** The Windows task's default install and shortcut folders edited in the window are saved with the project and shown again when it is opened (needs a display). */
    @Test
    void windowsFoldersAreKeptInTheProjectFile() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        Installer installer = AdvancedDesigner.load(null);
        File file = dir.resolve("f.iap_xml").toFile();
        ProjectFrame frame = new ProjectFrame(installer, file);
        try {
            TaskCustomizer windows = frame.showTask(new ZGTaskButton("Windows", "com.zerog.ia.designer.customizers.TWin32"));
            ((JComboBox<?>) field(windows, "installFolderChoice")).setSelectedItem(MagicFolder.get(996));
            ((JTextComponent) field(windows, "installPathField")).setText("Acme\\Demo");
            ((JComboBox<?>) field(windows, "shortcutFolderChoice")).setSelectedItem(MagicFolder.get(983));
            ((JTextComponent) field(windows, "shortcutPathField")).setText("Acme");
            // saveTo writes the project, including the folder choices held in the shared
            // MagicFolder objects.
            frame.saveTo(file);
        } finally {
            frame.dispose();
        }
        // Clearing the Windows folder and path on these shared MagicFolder entries, whose state
        // outlives the frame, means the values shown after reopening can only come from the saved
        // file.
        for (int id : new int[] {155, 158}) {
            MagicFolder.get(id).setWin32MagicFolder(null);
            MagicFolder.get(id).setWin32MagicFolderPath("");
        }
        frame = new ProjectFrame(AdvancedDesigner.load(file.getPath()), file);
        try {
            TaskCustomizer windows = frame.showTask(new ZGTaskButton("Windows", "com.zerog.ia.designer.customizers.TWin32"));
            assertEquals(MagicFolder.get(996), ((JComboBox<?>) field(windows, "installFolderChoice")).getSelectedItem());
            assertEquals("Acme\\Demo", ((JTextComponent) field(windows, "installPathField")).getText());
            assertEquals(MagicFolder.get(983), ((JComboBox<?>) field(windows, "shortcutFolderChoice")).getSelectedItem());
            assertEquals("Acme", ((JTextComponent) field(windows, "shortcutPathField")).getText());
        } finally {
            frame.dispose();
        }
    }

    /** After Build Project the Build task shows the folder the build wrote to, the default one beside the project and a relative output location below the project's folder, and offers Try Installer (needs a display). */
    @Test
    void buildTaskShowsTheOutputFolderTheBuildWroteTo() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        System.setProperty("designer.preferences.dir", dir.resolve("prefs").toString());
        // ia.home points into the temporary directory for the build. It is cleared in finally,
        // where the path manager is initialized again so later tests do not keep paths derived
        // from it.
        System.setProperty("ia.home", dir.resolve("home").toString());
        Installer installer = AdvancedDesigner.load(null);
        installer.setProductName("Demo");
        BuildConfiguration configuration = (BuildConfiguration) installer.getBuildConfigurations().firstElement();
        // Web installers are wanted, which is why the expected installer lies under
        // Web_Installers.
        configuration.setWantWeb(true);
        File file = dir.resolve("r.iap_xml").toFile();
        ProjectFrame frame = new ProjectFrame(installer, file);
        try {
            frame.setVisible(true);
            TaskCustomizer build = frame.showTask(new ZGTaskButton("Build", "com.zerog.ia.designer.customizers.TBuild"));
            BuildTarget linux = configuration.getBuildTargets(BuildTarget.LINUX_BUILD_PLATFORM)[0];
            Vector rows = field(field(build, "targetCust"), "targetRows");
            ((BuildTargetUI) rows.elementAt(configuration.getBuildTargets().indexOf(linux))).getEnabledBox().doClick();
            // Two builds: null uses the default folder beside the project, named from it, and a
            // relative location resolves below the project's folder. For r.iap_xml in dir these
            // are dir/r_Build_Output and dir/out_here.
            for (String location : new String[] {null, "out_here"}) {
                configuration.setBuildOutputLocation(location);
                // The previous build saved the project and cleared the flag, so it is marked dirty
                // again for the next one.
                installer.setSaveDirty(true);
                List<Object> told = new ArrayList<>();
                BuildManager.forInstaller(installer).register((o, status) -> told.add(status));
                ((AbstractButton) field(build, "buildBttn")).doClick();
                // Up to 600 polls of 100 ms, about a minute, per build.
                for (int i = 0; i < 600 && told.isEmpty(); i++) {
                    Thread.sleep(100);
                }
                Path output = dir.resolve(location == null ? "r_Build_Output" : location);
                // The assertion message is the build's own output, so a failed build shows why.
                assertTrue(Files.isRegularFile(output.resolve("Web_Installers/InstData/Linux/NoVM/install.bin")), ((BuildStatus) told.get(0)).getMessages());
                // The Build task's folder field must show the folder actually written to, and Try
                // Installer must be enabled.
                assertEquals(output.toString(), ((JTextComponent) field(build, "installerFolderTF")).getText());
                assertTrue(((AbstractButton) field(build, "tryItBttn")).isEnabled());
            }
        } finally {
            frame.dispose();
            System.clearProperty("ia.home");
            com.zerog.ia.installer.util.ZGPathManager.getInstance().initialize();
        }
    }

    /** File > Build checks the project as the Build task does: a project without a product name is refused and neither saved nor built (needs a display). */
    @Test
    void fileBuildRefusesAProjectWithoutProductName() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        System.setProperty("designer.preferences.dir", dir.resolve("prefs").toString());
        Installer installer = AdvancedDesigner.load(null);
        installer.setSaveDirty(true);
        File file = dir.resolve("u.iap_xml").toFile();
        ProjectFrame frame = new ProjectFrame(installer, file);
        try {
            frame.setVisible(true);
            javax.swing.JMenu menu = frame.getJMenuBar().getMenu(0);
            AbstractButton build = null;
            // Every item of the first menu is checked; the last one labelled Build is kept, and
            // build stays null if there is none.
            for (int i = 0; i < menu.getItemCount(); i++) {
                build = "Build".equals(menu.getItem(i).getText()) ? menu.getItem(i) : build;
            }
            // The product name was never set, so Build is refused before anything is saved and the
            // project file must not exist.
            assertTrue(alertAfter(build).contains("The project has no product name"));
            assertFalse(file.exists());
        } finally {
            frame.dispose();
        }
    }

    /** A folder name refuses separators; a file that is no project gives the build's message. */
    @Test
    void invalidEntries() throws Exception {
        Installer installer = new Installer();
        TaskCustomizer c = open("TOperation", installer);
        ((JTextComponent) field(c, "jreDirectoryField")).setText("a/b:c");
        assertEquals("abc", installer.getJREDirectoryName());
        // A well-formed XML file that is not a project.
        Path bad = Files.writeString(dir.resolve("bad.iap_xml"), "<notes/>");
        Exception e = assertThrows(Exception.class, () -> AdvancedDesigner.load(bad.toString()));
        // loadMessage turns the load failure into the text reported for that file, starting with
        // its path.
        assertTrue(AdvancedDesigner.loadMessage(bad.toString(), e).startsWith("The project file " + bad + " cannot be read"));
    }

    /** In the window (needs a display): the code's messages for building with no target ticked and for unticking the only UI mode; neither is taken. */
    @Test
    void invalidChoicesShowMessages() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        Installer installer = AdvancedDesigner.load(null);
        installer.setProductName("Demo");
        ProjectFrame frame = new ProjectFrame(installer, dir.resolve("n.iap_xml").toFile());
        try {
            frame.setVisible(true);
            TaskCustomizer build = frame.showTask(new ZGTaskButton("Build", "com.zerog.ia.designer.customizers.TBuild"));
            // With no platform ticked, Build shows its message and the project is not saved.
            assertTrue(alertAfter((AbstractButton) uncheckedField(build, "buildBttn")).contains("Select at least one platform to build for."));
            assertFalse(dir.resolve("n.iap_xml").toFile().exists());
            TaskCustomizer lookAndFeel = frame.showTask(new ZGTaskButton("LF", "com.zerog.ia.designer.customizers.TPanelLF"));
            AbstractButton swing = field(field(lookAndFeel, "globalSettings"), "swingCheck");
            // Unticking Swing, the only UI mode, shows the message, and both the box and the
            // installer setting stay on.
            assertTrue(alertAfter(swing).contains("The installer must support at least one UI mode."));
            assertTrue(swing.isSelected());
            assertTrue(installer.getSupportsSwingUI());
        } finally {
            frame.dispose();
        }
    }

    /** Clicks the button on the window thread and returns the text of the message it shows, closing it. */
    static String alertAfter(AbstractButton button) throws Exception {
        // The click runs through invokeLater so a modal dialog it opens blocks only the event
        // thread. This thread polls every 100 ms, up to 100 times, for any showing JDialog.
        javax.swing.SwingUtilities.invokeLater(button::doClick);
        for (int i = 0; i < 100; i++) {
            Thread.sleep(100);
            for (java.awt.Window w : java.awt.Window.getWindows()) {
                if (w instanceof javax.swing.JDialog && w.isShowing()) {
                    String text = textOf((javax.swing.JDialog) w);
                    // Disposing closes the dialog and lets the click's event-thread call return;
                    // the pause lets the events after it finish before the caller checks state.
                    w.dispose();
                    Thread.sleep(300);
                    return text;
                }
            }
        }
        // An empty string when no dialog appeared, so the callers' contains checks fail.
        return "";
    }

    /**
     * Rethrows the reflective exceptions unchecked so the read can be used inside an expression.
     */
    static Object uncheckedField(Object owner, String name) {
        try {
            return field(owner, name);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Concatenates depth first, with no separators, the text of every text component and label
     * under the container. Swing components are containers too, so their children are also
     * visited.
     */
    static String textOf(java.awt.Container c) {
        StringBuilder text = new StringBuilder();
        for (java.awt.Component child : c.getComponents()) {
            if (child instanceof JTextComponent) {
                text.append(((JTextComponent) child).getText());
            } else if (child instanceof javax.swing.JLabel) {
                text.append(((javax.swing.JLabel) child).getText());
            }
            if (child instanceof java.awt.Container) {
                text.append(textOf((java.awt.Container) child));
            }
        }
        return text.toString();
    }

    /** The commit rules: the setter is applied (unboxed), the project marked changed and listeners told; no name only marks it; an unknown property or a null bean commits nothing. */
    @Test
    void propertyCommitRules() throws Exception {
        Installer installer = new Installer();
        List<PropertyChangeEvent> told = new ArrayList<>();
        installer.getPropertyChangeManager().addPropertyChangeListener(told::add);
        TaskCustomizer c = open("TWin32", installer);
        // With a null bean nothing is committed and the project stays clean.
        c.setProperty(null, "enabled", null, Boolean.TRUE);
        assertFalse(installer.getSaveDirty());
        // The value is passed as an Integer and the setter receives it unboxed.
        c.commitToModel(installer, "JREInstallDirectory", null, Integer.valueOf(7));
        assertEquals(7, installer.getJREInstallDirectory());
        assertTrue(installer.getSaveDirty());
        installer.setSaveDirty(false);
        // Without a property name the call only marks the project changed.
        c.changeProperty(installer, null, null, null);
        assertTrue(installer.getSaveDirty());
        // One event comes from commitToModel and one from changeProperty; the null-bean
        // setProperty sent none.
        assertEquals(2, told.size());
        assertThrows(IllegalArgumentException.class, () -> c.setBeanProperty(installer, "noSuchThing", null, "x"));
    }

    /** From main() (needs a display): -a opens the saved project in the window, each task opens, the edited project is saved and opens again. */
    @Test
    void projectWindowFromMain() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        System.setProperty("lax.debug.all", "true");
        System.setProperty("designer.preferences.dir", dir.resolve("prefs").toString());
        Installer saved = AdvancedDesigner.load(null);
        saved.setProductName("Saved");
        File file = dir.resolve("w.iap_xml").toFile();
        ScriptIO.save(saved, file);
        // main with -a and a path opens the project window by itself. The loop below polls
        // Frame.getFrames every 100 ms, up to 100 times, until a showing ProjectFrame is found.
        unnamed.InstallAnywhere.main(new String[] {"-a", file.getPath()});
        ProjectFrame frame = null;
        for (int i = 0; i < 100 && frame == null; i++) {
            Thread.sleep(100);
            for (java.awt.Frame f : java.awt.Frame.getFrames()) {
                if (f instanceof ProjectFrame && f.isShowing()) {
                    frame = (ProjectFrame) f;
                }
            }
        }
        try {
            assertTrue(frame.getTitle().endsWith(" - w.iap_xml"), frame.getTitle());
            Installer installer = frame.getInstaller();
            assertEquals("Saved", installer.getProductName());
            // The task buttons are the children of the first component in the content pane's WEST
            // region; each one is opened through showTask and must be showing.
            for (java.awt.Component b : ((java.awt.Container) ((java.awt.Container) ((java.awt.BorderLayout) frame.getContentPane().getLayout()).getLayoutComponent(java.awt.BorderLayout.WEST)).getComponent(0)).getComponents()) {
                assertTrue(frame.showTask((ZGTaskButton) b).isShowing());
            }
            // A change event sent straight to the property change manager adds a trailing asterisk
            // to the title. saveTo removes it, and the new name is read back from the file.
            installer.getPropertyChangeManager().propertyChange(new PropertyChangeEvent(installer, "productName", null, "Shown"));
            assertTrue(frame.getTitle().endsWith(" *"));
            frame.saveTo(file);
            assertFalse(frame.getTitle().endsWith(" *"));
            assertEquals("Shown", AdvancedDesigner.load(file.getPath()).getProductName());
        } finally {
            frame.dispose();
        }
    }
}
