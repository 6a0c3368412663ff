package com.zerog.ia.designer.customizers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.actions.ChooseInstallSetActionConsole;
import com.zerog.ia.installer.actions.ChooseJavaVMAction;
import com.zerog.ia.installer.actions.InstallPanelAction;
import com.zerog.ia.installer.actions.RebootAction;
import com.zerog.ia.script.ScriptIO;

import java.io.File;
import java.nio.file.Path;

import javax.swing.AbstractButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import unnamed.AdvancedDesigner;
import unnamed.Colors;
import unnamed.DesignerLabel;

/**
 * The install sequence task as the project window opens it: actions added as the Add Action
 * dialog adds them, their editors found by the naming rule and edited through their own
 * controls, the project saved and loaded again.
 */
class ActionEditorsTest {
    static {
        if (System.getenv("DISPLAY") == null) {
            System.setProperty("java.awt.headless", "true");
        }
    }

    @TempDir
    Path dir;

    Installer saveAndLoad(Installer installer) throws Exception {
        File file = dir.resolve("project.iap_xml").toFile();
        ScriptIO.save(installer, file);
        return AdvancedDesigner.load(file.getPath());
    }

    static TInstall sequence(Installer installer) {
        TInstall task = (TInstall) TaskCustomizersTest.open("TInstall", installer);
        return task;
    }

    static void type(Object editor, String field, String text) throws Exception {
        JTextField f = TaskCustomizersTest.field(editor, field);
        f.selectAll();
        f.replaceSelection(text);
        f.postActionEvent();
    }

    static void click(Object editor, String box) throws Exception {
        ((AbstractButton) TaskCustomizersTest.field(editor, box)).doClick();
    }

    /** Job 1: an install-panel action added in the install sequence, edited in its editor and saved. */
    @Test
    void panelActionEditedAndSaved() throws Exception {
        Installer installer = AdvancedDesigner.load(null);
        TInstall task = sequence(installer);
        ChooseJavaVMAction action = (ChooseJavaVMAction) task.addAction("com.zerog.ia.installer.actions.ChooseJavaVMAction");
        assertSame(action, task.getSelectedPiece());
        AChooseJavaVMAction editor = (AChooseJavaVMAction) task.getEditor();
        type(editor, "titleField", "Pick a VM");
        type(editor, "headerField", "Which VM?");
        click(editor, "jdkBox");
        click(editor, "jviewBox");
        assertTrue(installer.getSaveDirty());
        ChooseJavaVMAction loaded = (ChooseJavaVMAction) saveAndLoad(installer).getInstallChildren().get(0);
        assertEquals("Pick a VM", loaded.getTitle());
        assertEquals("Which VM?", loaded.getHeader());
        assertFalse(loaded.getCanUseJDK());
        assertTrue(loaded.getCanUseMicrosoft());
        assertTrue(loaded.getCanUseJRE());
    }

    /** Job 2: a console action's editor writes its titles and flags. */
    @Test
    void consoleActionEditedAndSaved() throws Exception {
        Installer installer = new Installer();
        TInstall task = sequence(installer);
        task.addAction("com.zerog.ia.installer.actions.ChooseInstallSetActionConsole");
        Object editor = task.getEditor();
        assertEquals(AChooseInstallSetActionConsole.class, editor.getClass());
        type(editor, "bundlesTitleField", "Features");
        click(editor, "showFeaturesWithoutSetsBox");
        click(editor, "allowCustomizationBox");
        assertFalse(((AbstractButton) TaskCustomizersTest.field(editor, "showFeaturesWithoutSetsBox")).isEnabled());
        ChooseInstallSetActionConsole loaded = (ChooseInstallSetActionConsole) saveAndLoad(installer).getInstallChildren().get(0);
        assertEquals("Features", loaded.getBundlesTitle());
        assertFalse(loaded.getCustomize());
        assertTrue(loaded.getBundlesOnly());
    }

    /** Job 6: an action without a title shows the default title greyed, and opening its editor changes nothing. */
    @Test
    void emptyTitleShowsTheDefault() throws Exception {
        Installer installer = new Installer();
        installer.addInstallChild(new ChooseJavaVMAction());
        TInstall task = sequence(installer);
        task.tree.setSelectionRow(1);
        JTextField title = TaskCustomizersTest.field(task.getEditor(), "titleField");
        assertEquals(InstallPanelAction.DEFAULT_TITLE, title.getText());
        assertEquals(Colors.invalidColor(), title.getForeground());
        assertFalse(installer.getSaveDirty());
        assertEquals("", ((ChooseJavaVMAction) installer.getInstallChildren().get(0)).getTitle());
    }

    /** The naming rule: a piece without an editor gets a label; Remove takes the action out. */
    @Test
    void namingRuleAndRemove() throws Exception {
        Installer installer = new Installer();
        TInstall task = sequence(installer);
        task.addAction(RebootAction.class.getName());
        assertTrue(task.getEditor() instanceof DesignerLabel);
        task.removeSelected();
        assertTrue(installer.getInstallChildren().isEmpty());
        assertEquals(null, task.getEditor());
    }
}
