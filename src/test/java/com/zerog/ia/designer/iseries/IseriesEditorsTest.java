/*
 * Checks the IBM i (iseries) action and condition editors that the install sequence task opens.
 * Actions and rules are added through TInstall as its Add Action choice adds them, and the editor
 * it then shows is filled through its own text fields and buttons. The project is saved with
 * ScriptIO and loaded again to compare the kept values. Helpers build the task in the project
 * window's order, find private fields up the class hierarchy, type into a field by replacing its
 * whole text, and read bean properties through their getters. Most typed values come back
 * upper-cased, which the expected columns of the edit tables record.
 */
package com.zerog.ia.designer.iseries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.designer.customizers.TInstall;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.iseries.SystemiProcessSubinstaller;
import com.zerog.ia.installer.iseries.i5OSLibrary;
import com.zerog.ia.installer.iseries.i5OSLicensedPgm;
import com.zerog.ia.installer.iseries.i5OSLoginCredential;
import com.zerog.ia.installer.rules.i5OSCheckRemoteInstallCondition;
import com.zerog.ia.installer.rules.i5OSPrimaryLanguageInstallCondition;
import com.zerog.ia.script.ScriptIO;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import unnamed.AdvancedDesigner;
import unnamed.ZeroGColors;

/**
 * The IBM i editors as the install sequence task opens them: each IBM i action added as Add
 * Action adds it, its editor found by the iseries naming rule and edited through its own fields,
 * the project saved and loaded again.
 */
class IseriesEditorsTest {
    static {
        // Headless only when no DISPLAY is set, and before any AWT use.
        if (System.getenv("DISPLAY") == null) {
            System.setProperty("java.awt.headless", "true");
        }
    }

    @TempDir
    Path dir;

    /**
     * The same four-step opening as the project window, fixed to the install sequence task.
     */
    static TInstall sequence(Installer installer) {
        TInstall task = (TInstall) TaskCustomizer.create("com.zerog.ia.designer.customizers.TInstall", null, null);
        task.createUI();
        task.setObject(installer);
        task.setup();
        return task;
    }

    /**
     * Walks up the superclasses until one declares the name, so fields inherited from a base
     * editor class are found. If no class declares it, the loop stops at the top class and
     * getDeclaredField throws NoSuchFieldException.
     */
    @SuppressWarnings("unchecked")
    static <T> T field(Object editor, String name) throws Exception {
        Class<?> c = editor.getClass();
        while (c.getSuperclass() != null && java.util.Arrays.stream(c.getDeclaredFields()).noneMatch(d -> d.getName().equals(name))) {
            c = c.getSuperclass();
        }
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(editor);
    }

    /**
     * Replaces whatever the field showed, including any message text such as an empty-value hint,
     * with the given text in one edit.
     */
    static void type(Object editor, String name, String text) throws Exception {
        JTextField f = field(editor, name);
        f.selectAll();
        f.replaceSelection(text);
    }

    /**
     * Calls the getter formed from the property name with its first letter upper-cased: ptfID
     * reads getPtfID, and iFSDirectory reads getIFSDirectory.
     */
    static Object get(Object bean, String property) throws Exception {
        return bean.getClass().getMethod("get" + Character.toUpperCase(property.charAt(0)) + property.substring(1)).invoke(bean);
    }

    /**
     * Each IBM i action added, and each condition on the first, edited in its editor,
     * saved and loaded with the typed values.
     */
    @Test
    void actionsEditedSavedAndLoaded() throws Exception {
        // Each row gives the action class in the iseries package, the editor field, the text
        // typed, the property read after loading, and the expected value. Most values come back
        // upper-cased, for example mylib becomes MYLIB. The login credential's system and the IFS
        // prompt keep their case.
        String[][] edits = {
            {"i5OSLibrary", "sourceLibraryValue", "mylib", "sourceLibrary", "MYLIB"},
            {"i5OSIFS", "ifsDirectoryField", "/home/app", "iFSDirectory", "/HOME/APP"},
            {"i5OSPTF", "ptfIdField", "si12345", "ptfID", "SI12345"},
            {"i5OSCommand", "commandNameField", "crtlib", "commandName", "CRTLIB"},
            {"i5OSCrtJvaPgm", "userDirField", "/qibm/app", "userDir", "/QIBM/APP"},
            {"i5OSLicensedPgm", "productIdValue", "5733abc", "productID", "5733ABC"},
            {"i5OSObject", "sourceLibraryField", "objlib", "sourceLibrary", "OBJLIB"},
            {"i5OSProgram", "pgmNameField", "mypgm", "pgmName", "MYPGM"},
            {"i5OSLoginCredential", "systemField", "myi", "system", "myi"},
            {"InstallIFSAction", "promptField", "Folder:", "prompt", "Folder:"},
        };
        Installer installer = AdvancedDesigner.load(null);
        TInstall task = sequence(installer);
        for (String[] edit : edits) {
            // Each addAction leaves the new action's editor as the task's current editor, which
            // receives the typing.
            task.addAction("com.zerog.ia.installer.iseries." + edit[0]);
            type(task.getEditor(), edit[1], edit[2]);
        }
        // The rows give the condition class, editor field, text and property; these texts are
        // typed already in upper case and are checked unchanged.
        String[][] conditions = {
            {"i5OSLicensedPgmInstalledCondition", "productIdField", "5770SS1", "productID"},
            {"i5OSPrerequisitePTFAppliedCondition", "ptfIdField", "SI12345", "ptfID"},
        };
        // All conditions go on the first action, which is selected again before each addRule.
        InstallPiece first = (InstallPiece) installer.getInstallSequence().get(0);
        for (String[] edit : conditions) {
            task.select(first);
            task.addRule("com.zerog.ia.installer.rules." + edit[0]);
            type(task.getEditor(), edit[1], edit[2]);
        }
        task.select(first);
        // The remote-install condition is edited through its not-remote button and reads back with
        // getTrueIfInstallerRemote false.
        task.addRule("com.zerog.ia.installer.rules.i5OSCheckRemoteInstallCondition");
        ((AbstractButton) field(task.getEditor(), "notRemoteCaseButton")).doClick();
        task.select(first);
        task.addRule("com.zerog.ia.installer.rules.i5OSPrimaryLanguageInstallCondition");
        ((Ri5OSPrimaryLanguageInstallCondition) task.getEditor()).addPlatforms(new String[] {"2924"});
        assertTrue(installer.getSaveDirty());
        File file = dir.resolve("project.iap_xml").toFile();
        ScriptIO.save(installer, file);
        Vector loaded = AdvancedDesigner.load(file.getPath()).getInstallSequence();
        // Loaded actions are compared by index, so the sequence must keep the order of the edits
        // table.
        for (int i = 0; i < edits.length; i++) {
            assertEquals(edits[i][4], get(loaded.get(i), edits[i][3]), edits[i][0]);
        }
        Vector rules = ((InstallPiece) loaded.get(0)).getRules();
        for (int i = 0; i < conditions.length; i++) {
            assertEquals(conditions[i][2], get(rules.get(i), conditions[i][3]), conditions[i][0]);
        }
        // Rules 2 and 3 are the two conditions added after the table, in the order they were
        // added.
        assertEquals(false, ((i5OSCheckRemoteInstallCondition) rules.get(2)).getTrueIfInstallerRemote());
        assertEquals("[2924]", ((i5OSPrimaryLanguageInstallCondition) rules.get(3)).getInstallOnList().toString());
        // edits.length - 2 is the login credential row; its step title reads back empty.
        assertEquals("", ((i5OSLoginCredential) loaded.get(edits.length - 2)).getStepTitle());
    }

    /** The IBM i merge module, found at install time, edited in its editor, saved and loaded. */
    @Test
    void mergeModuleEditedSavedAndLoaded() throws Exception {
        Installer installer = AdvancedDesigner.load(null);
        TInstall task = sequence(installer);
        task.addAction("com.zerog.ia.installer.iseries.SystemiProcessSubinstaller");
        // Adding the merge-module action leaves its editor as the current one.
        ASystemiProcessSubinstaller editor = (ASystemiProcessSubinstaller) task.getEditor();
        ((AbstractButton) field(editor, "locateAtInstallRadio")).doClick();
        // After typing the location, postActionEvent fires the field's action listeners as
        // pressing Enter would.
        type(editor, "locationField", "$INSTALLER_DIR$/Merge_Modules");
        ((JTextField) field(editor, "locationField")).postActionEvent();
        File file = dir.resolve("module.iap_xml").toFile();
        ScriptIO.save(installer, file);
        SystemiProcessSubinstaller loaded = (SystemiProcessSubinstaller) AdvancedDesigner.load(file.getPath()).getInstallSequence().get(0);
        // The install-time choice and its path must both survive saving.
        assertTrue(loaded.getUsesInstallTimeSubInstaller());
        assertEquals("$INSTALLER_DIR$/Merge_Modules", loaded.getInstallTimeSubInstallerPath());
    }

    /**
     * A library action without a source library shows the editor's message in the warning
     * colour, and the message is not taken as the library's name.
     */
    @Test
    void emptyLibraryNameShowsItsMessage() throws Exception {
        Installer installer = AdvancedDesigner.load(null);
        // addAction returns the added piece, and TInstall.createEditor then builds a separate
        // editor for it.
        i5OSLibrary library = (i5OSLibrary) sequence(installer).addAction("com.zerog.ia.installer.iseries.i5OSLibrary");
        i5OSLibraryDashboard editor = (i5OSLibraryDashboard) TInstall.createEditor(library);
        JTextField source = field(editor, "sourceLibraryValue");
        // With no source library the field shows the controller's empty message in the warning
        // colour, while the model's value stays empty.
        assertEquals(i5OSLibraryController.emptySourceLibraryMessage, source.getText());
        assertEquals(ZeroGColors.getWarningColor(), source.getForeground());
        assertEquals("", library.getSourceLibrary());
    }

    /** Each field of the licensed-program editor sets its own property. */
    @Test
    void licensedProgramFieldsSetTheirOwnProperties() throws Exception {
        Installer installer = AdvancedDesigner.load(null);
        InstallPiece action = sequence(installer).addAction("com.zerog.ia.installer.iseries.i5OSLicensedPgm");
        i5OSLicensedPgmDashboard editor = (i5OSLicensedPgmDashboard) TInstall.createEditor(action);
        // Each pair is an editor field and the property it should set. The field gets v plus the
        // property name and must read back as V plus the name upper-cased, for example vproductID
        // becomes VPRODUCTID. A field wired to the wrong property therefore shows up as a
        // mismatch.
        String[][] edits = {
            {"productIdValue", "productID"}, {"languageValue", "language"}, {"targetReleaseValue", "targetRelease"},
            {"additionalSaveValue", "additionalSaveParameters"}, {"additionalRestoreValue", "additionalRestoreParameters"},
            {"optionValue", "option"}, {"releaseLvlValue", "releaseLvl"}, {"objtypeValue", "objtype"},
        };
        for (String[] edit : edits) {
            type(editor, edit[0], "v" + edit[1]);
        }
        for (String[] edit : edits) {
            assertEquals("V" + edit[1].toUpperCase(), get((i5OSLicensedPgm) action, edit[1]), edit[0]);
        }
    }

    /**
     * The edition gate: an evaluation has the IBM i features off, so the Add Action dialog offers
     * none of the IBM i actions (the tests above add them as the dialog's choice does).
     */
    @Test
    void evaluationOffersNoIbmIActions() throws Exception {
        // canBeDisplayed is called as a static method on each iseries action in ACTIONS and must
        // return false for every one.
        for (String name : TInstall.ACTIONS) {
            if (name.contains(".iseries.")) {
                assertEquals(false, Class.forName(name).getMethod("canBeDisplayed").invoke(null), name);
            }
        }
    }
}
