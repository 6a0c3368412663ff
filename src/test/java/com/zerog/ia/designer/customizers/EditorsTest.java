/*
 * Edits installer pieces through their designer editors and checks what survives a save and
 * reload. Tests open the install sequence task, TInstall, add an action or rule by class name, and
 * take the editor of the selected piece; the helpers reach an editor's private controls by field
 * name, type into them and click them. saveAndLoad writes the project with ScriptIO.save and reads
 * it back with AdvancedDesigner.load, and assertions pick pieces by their position in the reloaded
 * sequence. The last two tests cover the features, billboards and RPM tasks and the target check
 * chooser.
 */
package com.zerog.ia.designer.customizers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.installer.InstallBundle;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.RPMSpec;
import com.zerog.ia.installer.Billboard;
import com.zerog.ia.installer.GhostDirectory;
import com.zerog.ia.installer.actions.ChooseInstallSetAction;
import com.zerog.ia.installer.actions.ChooseInstallSetActionConsole;
import com.zerog.ia.installer.actions.CustomizeBundles;
import com.zerog.ia.installer.actions.ImportantNoteAction;
import com.zerog.ia.installer.actions.ImportantNoteActionConsole;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;
import com.zerog.ia.installer.actions.ChooseJavaVMAction;
import com.zerog.ia.installer.actions.InstallPanelAction;
import com.zerog.ia.installer.actions.RebootAction;
import com.zerog.ia.installer.rules.PlatformChk;
import com.zerog.ia.script.ScriptIO;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Path;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import unnamed.AdvancedDesigner;
import unnamed.Colors;
import unnamed.DesignerLabel;
import unnamed.SystemInfo;
import unnamed.TextAreaPanel;

/**
 * The editors as the project window opens them: actions and rules added in the install sequence
 * task as its Add Action dialog and Add Rule add them, their editors found by the naming rule;
 * the product features and RPM tasks; each edited through its own controls, the project saved
 * and loaded again.
 */
class EditorsTest {
    static {
        // Without a display the tests run headless so editors can be built without showing a
        // window.
        if (System.getenv("DISPLAY") == null) {
            System.setProperty("java.awt.headless", "true");
        }
    }

    /**
     * JUnit gives each test a fresh directory for the saved project.
     */
    @TempDir
    Path dir;

    Installer saveAndLoad(Installer installer) throws Exception {
        return saveAndLoad(installer, dir);
    }

    /**
     * The reloaded Installer is a new object built from the file, so assertions on it show only
     * what the save wrote.
     */
    static Installer saveAndLoad(Installer installer, Path dir) throws Exception {
        File file = dir.resolve("project.iap_xml").toFile();
        ScriptIO.save(installer, file);
        return AdvancedDesigner.load(file.getPath());
    }

    static TInstall sequence(Installer installer) {
        TInstall task = (TInstall) TaskCustomizersTest.open("TInstall", installer);
        return task;
    }

    /** The field of the editor or of one of its bases. */
    @SuppressWarnings("unchecked")
    static <T> T field(Object editor, String name) throws Exception {
        // Walks from the editor's own class up through its bases; the first class declaring the
        // name wins, and when Object is reached without it, Object's NoSuchFieldException is
        // thrown.
        for (Class<?> c = editor.getClass(); ; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                // The cast is unchecked, so a wrong type shows as a ClassCastException where the
                // caller assigns the result.
                return (T) f.get(editor);
            } catch (NoSuchFieldException e) {
                if (c.getSuperclass() == null) {
                    throw e;
                }
            }
        }
    }

    /** Types the text into the editor's field as the user does, and ends the edit with Enter. */
    static void type(Object editor, String field, String text) throws Exception {
        JTextComponent f = field(editor, field);
        // Selecting all first makes replaceSelection replace the whole old text through the
        // document, as typing over it would.
        f.selectAll();
        f.replaceSelection(text);
        // Only a text field gets the Enter action; other text components get only the document
        // edit.
        if (f instanceof JTextField) {
            ((JTextField) f).postActionEvent();
        }
    }

    static AbstractButton button(Container panel, String text) {
        for (Component c : panel.getComponents()) {
            // Checks each child itself before searching inside it, depth first; a button is a
            // Container too, so a non-matching button is also searched. The first exact text match
            // is returned, or null.
            AbstractButton b = c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()) ? (AbstractButton) c : c instanceof Container ? button((Container) c, text) : null;
            if (b != null) {
                return b;
            }
        }
        return null;
    }

    static void click(Object editor, String box) throws Exception {
        ((AbstractButton) field(editor, box)).doClick();
    }

    /** Install-panel actions added in the install sequence, edited in their editors and saved. */
    @Test
    void panelActionEditedAndSaved() throws Exception {
        Installer installer = AdvancedDesigner.load(null);
        TInstall task = sequence(installer);
        // addAction creates the action from its class name, adds it to the sequence and selects
        // it, so getEditor then returns its editor.
        ChooseJavaVMAction action = (ChooseJavaVMAction) task.addAction("com.zerog.ia.installer.actions.ChooseJavaVMAction");
        assertSame(action, task.getSelectedPiece());
        AChooseJavaVMAction editor = (AChooseJavaVMAction) task.getEditor();
        type(editor, "titleField", "Pick a VM");
        type(editor, "headerField", "Which VM?");
        // Each click toggles a box: the reload expects JDK use off and Microsoft VM use on, while
        // JRE use, whose box is untouched, stays on.
        click(editor, "jdkBox");
        click(editor, "jviewBox");
        task.addAction("com.zerog.ia.installer.actions.ImportantNoteAction");
        AImportantNoteAction note = (AImportantNoteAction) task.getEditor();
        // Choosing the existing-file option enables the path field, which is checked before it is
        // typed into.
        click(note, "existingFileOption");
        assertTrue(((Component) field(note, "existingFileField")).isEnabled());
        type(note, "existingFileField", "/opt/readme.txt");
        type(note, "titleField", "Read me");
        // The custom install set is renamed on the model directly; only its saved name is checked.
        installer.getCustomInstallSet().setInstallSetName("Mine");
        task.addAction("com.zerog.ia.installer.actions.ChooseInstallSetAction");
        AChooseInstallSetAction sets = (AChooseInstallSetAction) task.getEditor();
        JTextField setsTitle = field(sets, "titleField");
        setsTitle.setText("Pick a set");
        // Here the title is committed by focus loss rather than by Enter.
        for (FocusListener l : setsTitle.getFocusListeners()) {
            l.focusLost(new FocusEvent(setsTitle, FocusEvent.FOCUS_LOST));
        }
        // Turning bundles-only on disables the title field.
        click(sets, "bundlesOnlyCheckBox");
        assertFalse(setsTitle.isEnabled());
        assertTrue(installer.getSaveDirty());
        Installer reloaded = saveAndLoad(installer);
        // Positions follow the order of addAction: 0 the VM chooser, 1 the note, 2 the install
        // sets.
        Vector<?> children = reloaded.getInstallSequence();
        ChooseInstallSetAction loadedSets = (ChooseInstallSetAction) children.get(2);
        assertEquals("Pick a set", loadedSets.getTitle());
        assertTrue(loadedSets.getBundlesOnly());
        assertEquals("Mine", reloaded.getCustomInstallSet().getInstallSetName());
        ImportantNoteAction loadedNote = (ImportantNoteAction) children.get(1);
        // 1 is the source type stored after choosing existingFileOption.
        assertEquals(1, loadedNote.getSourceFileType());
        assertEquals("/opt/readme.txt", loadedNote.getExistingFilePath());
        assertEquals("Read me", loadedNote.getTitle());
        ChooseJavaVMAction loaded = (ChooseJavaVMAction) children.get(0);
        assertEquals("Pick a VM", loaded.getTitle());
        assertEquals("Which VM?", loaded.getHeader());
        assertFalse(loaded.getCanUseJDK());
        assertTrue(loaded.getCanUseMicrosoft());
        assertTrue(loaded.getCanUseJRE());
    }

    /** Console actions' editors write their titles, flags, note file and prompt. */
    @Test
    void consoleActionEditedAndSaved() throws Exception {
        Installer installer = new Installer();
        TInstall task = sequence(installer);
        task.addAction("com.zerog.ia.installer.actions.ChooseInstallSetActionConsole");
        Object editor = task.getEditor();
        // The editor class is A plus the action's simple name; rules use R, as RPlatformChk shows.
        assertEquals(AChooseInstallSetActionConsole.class, editor.getClass());
        type(editor, "bundlesTitleField", "Features");
        // After both clicks the reload shows customizing off and bundles-only on, and
        // showFeaturesWithoutSetsBox is then disabled.
        click(editor, "showFeaturesWithoutSetsBox");
        click(editor, "allowCustomizationBox");
        assertFalse(((AbstractButton) field(editor, "showFeaturesWithoutSetsBox")).isEnabled());
        task.addAction("com.zerog.ia.installer.actions.ImportantNoteActionConsole");
        AImportantNoteActionConsole note = (AImportantNoteActionConsole) task.getEditor();
        type(note, "existingFileText", "/etc/motd");
        type(note, "stepPromptText", "Press Enter");
        Vector<?> loaded = saveAndLoad(installer).getInstallSequence();
        ChooseInstallSetActionConsole sets = (ChooseInstallSetActionConsole) loaded.get(0);
        assertEquals("Features", sets.getBundlesTitle());
        assertFalse(sets.getCustomize());
        assertTrue(sets.getBundlesOnly());
        ImportantNoteActionConsole loadedNote = (ImportantNoteActionConsole) loaded.get(1);
        assertEquals("/etc/motd", loadedNote.getExistingFilePath());
        assertEquals("Press Enter", loadedNote.getStepPrompt());
    }

    /** The customize-features panel's title and meaning of a check; a magic folder's destination, Unix permissions and classpath membership. */
    @Test
    void fileAndSystemActionsEditedAndSaved() throws Exception {
        Installer installer = new Installer();
        TInstall task = sequence(installer);
        task.addAction("com.zerog.ia.installer.actions.CustomizeBundles");
        Object bundles = task.getEditor();
        type(bundles, "titleField", "Modify");
        // Choosing uncheckedRadio makes a check mean uninstall, as the reload shows.
        click(bundles, "uncheckedRadio");
        // The folder is added to the installer directly, not through the task, so setup runs
        // before select looks for it.
        GhostDirectory folder = new GhostDirectory();
        folder.setDestinationFolder(MagicFolder.get(155));
        installer.addInstallChild(folder);
        task.setup();
        task.select(folder);
        AGhostDirectory ghost = (AGhostDirectory) task.getEditor();
        // The Unix permissions panel is visible for this folder before any change.
        assertTrue(((Component) field(ghost, "unixPermsPanel")).isVisible());
        click(ghost, "overrideUnixPermsCheckBox");
        type(ghost, "unixPermsField", "755");
        // The classpath box adds the folder object itself to the installer's classpath.
        click(ghost, "inClasspathCheckBox");
        assertTrue(installer.getClasspath().contains(folder));
        Vector<?> loaded = saveAndLoad(installer).getInstallSequence();
        CustomizeBundles loadedBundles = (CustomizeBundles) loaded.get(0);
        assertEquals("Modify", loadedBundles.getTitle());
        assertTrue(loadedBundles.getCheckMeansUninstall());
        GhostDirectory loadedFolder = (GhostDirectory) loaded.get(1);
        assertTrue(loadedFolder.getOverrideUnixPermissions());
        assertEquals("755", loadedFolder.getUnixPermissions());
        // assertSame shows that loading maps the saved folder back to the same instance
        // MagicFolder.get returns.
        assertSame(MagicFolder.get(155), loadedFolder.getDestinationFolder());
    }

    /** An action without a title shows the default title greyed, and opening its editor changes nothing. */
    @Test
    void emptyTitleShowsTheDefault() throws Exception {
        Installer installer = new Installer();
        installer.addInstallChild(new ChooseJavaVMAction());
        TInstall task = sequence(installer);
        // Row 1 holds the only action, so selecting it opens the VM chooser's editor.
        task.tree.setSelectionRow(1);
        JTextField title = field(task.getEditor(), "titleField");
        // An empty title is shown as the default in the invalid colour without being written to
        // the action: the title stays empty and the project clean.
        assertEquals(InstallPanelAction.DEFAULT_TITLE, title.getText());
        assertEquals(Colors.invalidColor(), title.getForeground());
        assertFalse(installer.getSaveDirty());
        assertEquals("", ((ChooseJavaVMAction) installer.getInstallSequence().get(0)).getTitle());
    }

    /** The naming rule: a piece without an editor gets a label; Remove takes the action out. */
    @Test
    void namingRuleAndRemove() throws Exception {
        Installer installer = new Installer();
        TInstall task = sequence(installer);
        task.addAction(RebootAction.class.getName());
        // RebootAction has no editor under the naming rule, so a DesignerLabel is shown instead.
        assertTrue(task.getEditor() instanceof DesignerLabel);
        // removeSelected takes the action out of the sequence and leaves no editor.
        task.removeSelected();
        assertTrue(installer.getInstallSequence().isEmpty());
        assertEquals(null, task.getEditor());
    }

    /** A platform check added to an action; its editor moves a platform to the do-not-install list; the rule is saved and evaluated. */
    @Test
    void platformRuleEditedAndSaved() throws Exception {
        Installer installer = new Installer();
        TInstall task = sequence(installer);
        task.addAction("com.zerog.ia.installer.actions.ChooseJavaVMActionConsole");
        // RULES[0] adds a platform check to the selected action.
        PlatformChk rule = (PlatformChk) task.addRule(TInstall.RULES[0]);
        rule.addInstallOnPlatform("Windows 95");
        rule.addInstallOnPlatform(SystemInfo.platformName);
        // Clearing the dirty flag lets the later assertion show that the editor's move set it.
        installer.setSaveDirty(false);
        // Row 1 is the action and row 2 its rule; the editor is taken after the second selection.
        task.tree.setSelectionRow(1);
        task.tree.setSelectionRow(2);
        RPlatformChk editor = (RPlatformChk) task.getEditor();
        JList<?> included = field(editor, "includedList");
        // Index 1 is the running platform, the second one added; >> moves it to the do-not-install
        // list.
        included.setSelectedIndex(1);
        button(editor, ">>").doClick();
        assertTrue(installer.getSaveDirty());
        // With the running platform excluded, the rule is false.
        assertFalse(rule.evaluateRule());
        PlatformChk loaded = (PlatformChk) ((InstallPiece) saveAndLoad(installer).getInstallSequence().get(0)).getRules().get(0);
        assertEquals(List.of("Windows 95"), loaded.getInstallOnPlatformList());
        assertEquals(List.of(SystemInfo.platformName), loaded.getDoNotInstallOnPlatformList());
        loaded.removeDoNotInstallOnPlatform(SystemInfo.platformName);
        // Still false after the exclusion is removed, since the install list names only Windows 95
        // here.
        assertFalse(loaded.evaluateRule());
        loaded.getInstallOnPlatformList().clear();
        // With the install list empty, the rule holds.
        assertTrue(loaded.evaluateRule());
    }

    /** A bundle added and named in the product features task gets its short name cut to 7; a billboard gets its image; the RPM spec task writes the spec; all are saved. */
    @Test
    void bundlesAndRpmSpecSaved() throws Exception {
        Installer installer = new Installer();
        TBundles bundles = (TBundles) TaskCustomizersTest.open("TBundles", installer);
        bundles.addBundle();
        // The 13-letter name Documentation is cut to Documen, its first 7 letters, for the short
        // name checked after reload.
        type(bundles.editor, "nameField", "Documentation");
        type(bundles.editor, "descriptionArea", "The manuals");
        TBillboards billboards = (TBillboards) TaskCustomizersTest.open("TBillboards", installer);
        Billboard billboard = billboards.addBillboard();
        // The image is set by firing the editor's property changes rather than through its
        // controls; updateDisplay then shows path and name joined in pathField.
        billboards.editor.firePropertyChange(billboard, "imageName", null, "splash.png");
        billboards.editor.firePropertyChange(billboard, "imagePath", null, "/img/");
        billboards.editor.updateDisplay();
        assertEquals("/img/splash.png", billboards.editor.pathField.getText());
        TRPMSpec rpm = (TRPMSpec) TaskCustomizersTest.open("TRPMSpec", installer);
        type(rpm.editor, "nameField", "demo");
        type(rpm.editor, "groupField", "Applications/System");
        ((TextAreaPanel) field(rpm.editor, "descriptionArea")).setText("A demo");
        Installer loaded = saveAndLoad(installer);
        InstallBundle bundle = (InstallBundle) loaded.getBundles().get(0);
        assertEquals("Documentation", bundle.getBundleName());
        assertEquals("Documen", bundle.getShortName());
        assertEquals("The manuals", bundle.getDescription());
        RPMSpec spec = loaded.getRPMSpec();
        // Path and name are saved apart; joined, they give the path shown in the editor.
        assertEquals("/img/splash.png", ((Billboard) loaded.getBillboards().get(0)).getImagePath() + ((Billboard) loaded.getBillboards().get(0)).getImageName());
        assertEquals("demo", spec.getName());
        assertEquals("Applications/System", spec.getGroup());
        assertEquals("A demo", spec.getDescription());
    }

    /** The target check chooser's values on both of its lists; the separator is no value. */
    @Test
    void targetCheckValues() {
        // true selects the installer-level list, where value 6 sits at index 5.
        TargetCheckChooser installerLevel = new TargetCheckChooser(true);
        installerLevel.setTargetCheckValue(6);
        assertEquals(5, installerLevel.getSelectedIndex());
        assertEquals(6, installerLevel.getTargetCheckValue());
        TargetCheckChooser perFile = new TargetCheckChooser(false);
        perFile.setTargetCheckValue(0);
        assertEquals(0, perFile.getTargetCheckValue());
        // On the per-file list, value 1 is the do-not-check option.
        perFile.setTargetCheckValue(1);
        assertEquals(TargetCheckChooser.dontCheckOption, perFile.getSelectedItem());
        // Index 1 on that list is the separator, which has no value, so reading it throws.
        perFile.setSelectedIndex(1);
        assertThrows(UnsupportedOperationException.class, perFile::getTargetCheckValue);
    }
}
