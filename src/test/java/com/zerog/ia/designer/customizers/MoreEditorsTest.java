/*
 * Drives designer editors the way the install-sequence task opens them. An action is added to the
 * task by class name, its editor is fetched with getEditor, and the EditorsTest helpers read
 * fields, type text and click controls found by their field names. Most tests then save the
 * installer and load it again through EditorsTest.saveAndLoad in the temporary folder. They check
 * the loaded actions by their position in the sequence, which follows the order they were added.
 * The remaining checks look at the live action, a validator or a zip file without saving.
 */
package com.zerog.ia.designer.customizers;

import static com.zerog.ia.designer.customizers.EditorsTest.button;
import static com.zerog.ia.designer.customizers.EditorsTest.click;
import static com.zerog.ia.designer.customizers.EditorsTest.field;
import static com.zerog.ia.designer.customizers.EditorsTest.sequence;
import static com.zerog.ia.designer.customizers.EditorsTest.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.installshield.dim.factory.DimParseException;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.dim.DIMReference;
import com.zerog.ia.script.ScriptIO;
import com.zerog.ia.installer.actions.ChooseFolder;
import com.zerog.ia.installer.actions.DeleteFileAction;
import com.zerog.ia.installer.actions.GetUserInput;
import com.zerog.ia.installer.actions.HTMLPanelAction;
import com.zerog.ia.installer.actions.InstallFile;
import com.zerog.ia.installer.actions.IsmpSoftwareInfo;
import com.zerog.ia.installer.actions.Subinstaller;
import com.zerog.ia.installer.actions.UpdateServiceClient;
import com.zerog.ia.installer.util.GUIGroupData;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;

import java.awt.Component;
import java.awt.HeadlessException;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.io.TempDir;

import unnamed.ComponentsEditor;
import unnamed.DIMUtil;
import unnamed.TextArea;

/** The file, system, input and DIM editors, as the install sequence task opens them, saved and loaded again. */
class MoreEditorsTest {
    /**
     * A fresh folder for each test; saveAndLoad writes the project there, and the merge-module zip
     * and DIM files are made there too.
     */
    @TempDir
    Path dir;

    /** A delete file action shows no destination and keeps the path typed; a merge module located at install time keeps its location and flags; a software search keeps its UUID, not the placeholders of empty fields. */
    @Test
    void fileAndSystemActionsEditedAndSaved() throws Exception {
        Installer installer = new Installer();
        TInstall task = sequence(installer);
        task.addAction(DeleteFileAction.class.getName());
        // getEditor gives the editor of the action added last, so it must be fetched after each
        // addAction.
        ADeleteFileAction editor = (ADeleteFileAction) task.getEditor();
        // A null parent means the destination field was never placed in the panel.
        assertNull(((Component) field(editor, "destinationField")).getParent());
        type(editor, "sourceField", "$USER_INSTALL_DIR$/old.txt");
        task.addAction(Subinstaller.class.getName());
        ASubinstaller module = (ASubinstaller) task.getEditor();
        // The location field stays disabled until the locate-at-install radio is chosen.
        assertFalse(((Component) field(module, "locationField")).isEnabled());
        click(module, "locateAtInstallRadio");
        JTextField location = field(module, "locationField");
        // No window holds the focus in a test, so the focus listeners are called directly, as if
        // the field had gained the focus. The saved path is exactly the text typed next, so
        // nothing the listeners leave in the field survives.
        for (FocusListener l : location.getFocusListeners()) {
            l.focusGained(new FocusEvent(location, FocusEvent.FOCUS_GAINED));
        }
        location.replaceSelection("$INSTALLER_DIR$/module.iam.zip");
        // Firing the field's action event makes its listeners take up the typed text, and the
        // loaded module keeps that path.
        location.postActionEvent();
        // One click on the pre-install box is followed by a saved value of false.
        click(module, "runPreBox");
        IsmpSoftwareInfo search = (IsmpSoftwareInfo) task.addAction(IsmpSoftwareInfo.class.getName());
        Object info = task.getEditor();
        // A new search has an empty UUID before its editor is used.
        assertEquals("", search.getUuid());
        // The trailing space is typed on purpose; the loaded UUID has no space, so the value is
        // trimmed. The untouched version field is saved as empty, not as a placeholder.
        type(info, "uuidField", "1234-abcd ");
        click(info, "compareVersionCheckBox");
        Vector<?> sequence = EditorsTest.saveAndLoad(installer, dir).getInstallSequence();
        IsmpSoftwareInfo loadedInfo = (IsmpSoftwareInfo) sequence.get(2);
        assertEquals("1234-abcd", loadedInfo.getUuid());
        assertEquals("", loadedInfo.getVersion());
        assertTrue(loadedInfo.getUseCompareVersion());
        Subinstaller loadedModule = (Subinstaller) sequence.get(1);
        assertTrue(loadedModule.getUsesInstallTimeSubInstaller());
        assertEquals("$INSTALLER_DIR$/module.iam.zip", loadedModule.getInstallTimeSubInstallerPath());
        assertFalse(loadedModule.getRunPreInstall());
        DeleteFileAction loaded = (DeleteFileAction) sequence.get(0);
        assertEquals("$USER_INSTALL_DIR$/old.txt", loaded.getSourcePath());
    }

    /** The update service client's folder, launcher (with its icon), interval (digits only), version and language set in its editor are saved; a shortcut made there goes when the launcher is turned off. */
    @Test
    void updateServiceClientEditedAndSaved() throws Exception {
        Installer installer = new Installer();
        TInstall task = sequence(installer);
        UpdateServiceClient client = (UpdateServiceClient) task.addAction(UpdateServiceClient.class.getName());
        AUpdateServiceClient editor = (AUpdateServiceClient) task.getEditor();
        // The three launcher-type controls must sit inside the editor panel.
        for (String shown : new String[] {"launcherTypeLabel", "guiLauncherRadio", "cuiLauncherRadio"}) {
            assertTrue(javax.swing.SwingUtilities.isDescendingFrom(field(editor, shown), editor), shown);
        }
        type(editor, "destinationNameField", "usagent");
        // The folder and icon are set on the action itself, not through the editor, and still
        // survive the save.
        client.setDestinationFolder(MagicFolder.get(158));
        client.getMakeExecutableAction().setExecutableIcon(new com.zerog.ia.installer.util.BindingWin32("/icons", "big.png", null, null, null, null));
        click(editor, "cuiLauncherRadio");
        click(editor, "highestExecLevelRadio");
        // Only the digits of "7 days" are kept, so the saved interval is "7".
        type(editor, "scheduleIntervalField", "7 days");
        click(editor, "customVersionRadio");
        type(editor, "customVersionField", "2.5");
        click(editor, "customLanguageRadio");
        ((javax.swing.JComboBox<?>) field(editor, "languageCombo")).setSelectedIndex(1);
        UpdateServiceClient loaded = (UpdateServiceClient) EditorsTest.saveAndLoad(installer, dir).getInstallSequence().get(0);
        assertEquals("usagent", loaded.getDestinationName());
        assertSame(MagicFolder.get(158), loaded.getDestinationFolder());
        assertEquals("big.png", loaded.getMakeExecutableAction().getExecutableIcon().getLargeIconName());
        assertEquals("usagent", loaded.getMakeExecutableAction().getDestinationName());
        assertFalse(loaded.getMakeExecutableAction().getGuiLauncher());
        assertEquals(1, loaded.getMakeExecutableAction().getExecLevel());
        assertEquals("7", loaded.getScheduleInterval());
        assertTrue(loaded.getUseCustomVersion() && loaded.getUseCustomLanguage());
        assertEquals("2.5", loaded.getCustomVersion());
        assertEquals("de", loaded.getCustomLangage());
        // This runs on the live client after the save. The shortcut goes into both the client's
        // list and the installer's visual children.
        click(editor, "createShortcutButton");
        assertEquals(1, client.getShortcutV().size());
        assertTrue(installer.getAllVisualChildren().contains(client.getShortcutV().get(0)));
        // Turning off the launcher must remove the shortcut, which leaves the installer with no
        // visual children.
        click(editor, "useLauncherCheckBox");
        assertFalse(client.getIsAddLauncher());
        assertTrue(installer.getAllVisualChildren().isEmpty());
    }

    /** A get user input panel's title typed over its greyed default, its prompt (kept when a group is added before the area loses the focus) and groups added in its editor (a file chooser with its starting folder), a choose folder panel's title and permission check, are saved. */
    @Test
    void inputPanelsEditedAndSaved() throws Exception {
        Installer installer = new Installer();
        TInstall task = sequence(installer);
        task.addAction(GetUserInput.class.getName());
        AGetUserInput editor = (AGetUserInput) task.getEditor();
        JTextField title = field(editor, "titleField");
        // The listeners are called as if the title had gained the focus. The saved title is then
        // only the typed text, with the greyed default gone.
        for (FocusListener l : title.getFocusListeners()) {
            l.focusGained(new FocusEvent(title, FocusEvent.FOCUS_GAINED));
        }
        title.replaceSelection("Your details");
        // Group order matters: the text field is at index 0, the choice group at 1 and the file
        // chooser at 2, as the loaded groups are read below.
        click(editor, "addTextFieldButton");
        click(editor, "addChoiceGroupButton");
        // The prompt is typed and a group is added before the area loses the focus. The area must
        // still show the prompt afterwards.
        type(editor, "promptArea", "Your name?");
        click(editor, "addFileChooserButton");
        assertEquals("Your name?", ((TextArea) field(editor, "promptArea")).getText());
        task.addAction(ChooseFolder.class.getName());
        AChooseFolder folder = (AChooseFolder) task.getEditor();
        type(folder, "pathField", "Where?");
        click(folder, "checkPermissionsCheckBox");
        HTMLPanelAction html = (HTMLPanelAction) task.addAction(HTMLPanelAction.class.getName());
        assertEquals("", html.getInitialPage());
        type(task.getEditor(), "initialPageField", "index.html");
        // The initial page reaches the action as soon as it is typed, before any save.
        assertEquals("index.html", html.getInitialPage());
        Vector<?> sequence = EditorsTest.saveAndLoad(installer, dir).getInstallSequence();
        ChooseFolder loadedFolder = (ChooseFolder) sequence.get(1);
        assertEquals("Where?", loadedFolder.getTitle());
        assertTrue(loadedFolder.getCheckPermissions());
        GetUserInput loaded = (GetUserInput) sequence.get(0);
        assertEquals("Your name?", loaded.getPrompt());
        assertEquals("Your details", loaded.getTitle());
        GUIGroupData choice = (GUIGroupData) loaded.getGuiGroups().get(1);
        // The choice group is expected to load with type 2, an extra value of 0 and one component.
        assertEquals(2, choice.getGroupType());
        assertEquals(Integer.valueOf(0), choice.getAdditional());
        assertEquals(1, choice.getComponents().size());
        // The file chooser group keeps its starting folder as the same MagicFolder instance.
        assertSame(MagicFolder.get(157), ((GUIGroupData) loaded.getGuiGroups().get(2)).getAdditional());
    }

    /** Two components of a choice group with one variable name give the duplicate-name message. */
    @Test
    void duplicateVariableNameIsRefused() throws Exception {
        TInstall task = sequence(new Installer());
        task.addAction(GetUserInput.class.getName());
        AGetUserInput editor = (AGetUserInput) task.getEditor();
        click(editor, "addChoiceGroupButton");
        // The editor of the group's components is made before its dialog, which needs a display
        // (with one, the dialog is closed again as soon as it shows).
        if (java.awt.GraphicsEnvironment.isHeadless()) {
            assertThrows(HeadlessException.class, () -> click(editor, "configureSelectionButton"));
        } else {
            javax.swing.Timer close = new javax.swing.Timer(300, e -> {
                for (java.awt.Window w : java.awt.Window.getWindows()) {
                    if (w instanceof java.awt.Dialog && w.isShowing()) {
                        w.dispose();
                    }
                }
            });
            close.setRepeats(false);
            close.start();
            click(editor, "configureSelectionButton");
        }
        // The components editor exists in both branches, because it is made before the dialog that
        // may fail.
        ComponentsEditor components = AGetUserInput.getComponentsEditor(editor);
        // Add gives a second row. Naming only row 0 leaves row 1 empty, which gives the
        // missing-name message before the duplicate case is tried.
        button(components.panel, "Add").doClick();
        components.table.setValueAt("$CHOICE$", 0, 0);
        assertEquals("Each component must have a variable name.", components.getValidator().validate(components.getComponents()));
        components.table.setValueAt("$CHOICE$", 1, 0);
        assertEquals("Each component must have a unique variable name.", components.getValidator().validate(components.getComponents()));
        components.table.setValueAt("$OTHER$", 1, 0);
        // Distinct names give a null message, which means the components are accepted.
        assertNull(components.getValidator().validate(components.getComponents()));
    }

    /** A merge module is taken only when it holds its project; one without is of an older version. */
    @Test
    void mergeModuleWithoutProjectIsOld() throws Exception {
        File module = dir.resolve("m.iam.zip").toFile();
        // The zip holds only a text file, so no project is found and the module is taken as old.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(module))) {
            zip.putNextEntry(new ZipEntry("readme.txt"));
        }
        assertTrue(Subinstaller.isOldVersion(module));
        Installer project = new Installer();
        ScriptIO.save(project, dir.resolve("InstallScript.iap_xml").toFile());
        // The same file is written again, now holding a saved empty project under
        // InstallScript.iap_xml, and it is then no longer old.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(module))) {
            zip.putNextEntry(new ZipEntry("InstallScript.iap_xml"));
            zip.write(Files.readAllBytes(dir.resolve("InstallScript.iap_xml")));
        }
        assertFalse(Subinstaller.isOldVersion(module));
        // The .iam.zip file is accepted. "m.zip" is refused; it does not exist in the folder and
        // lacks that ending.
        assertTrue(new ASubinstaller().isValidFile(module.getParent(), "m.iam.zip") && !new ASubinstaller().isValidFile(module.getParent(), "m.zip"));
    }

    /** A DIM file added in the DIM references task is shown in its editor, whose destination edit reaches the reference and is saved with it; a file that is not a DIM is refused. */
    @Test
    void dimReferenceAddedAndEdited() throws Exception {
        Installer installer = new Installer();
        TDIMReferences task = (TDIMReferences) TaskCustomizersTest.open("TDIMReferences", installer);
        // A minimal DIM with one file entry.
        Path dim = Files.writeString(dir.resolve("docs.dim"), "<dim name=\"Docs\"><file source=\"a.txt\" destination=\"docs/a.txt\"/></dim>");
        DIMReference reference = task.addReference(dim.toString());
        assertSame(reference, installer.getDIMReferences().get(0));
        // The contents hold one entry besides the file, and the file itself is read back at index
        // 1 after loading.
        assertEquals(1, DIMUtil.getDIMContents(reference).size() - 1);
        ADIMReference editor = task.getEditor();
        Object general = field(editor, "generalInfoEditor");
        assertEquals("Docs", ((JTextComponent) field(general, "nameField")).getText());
        assertEquals(dim.toString(), ((JTextComponent) field(general, "srcPathField")).getText());
        // Typing the destination changes the reference at once, before the save.
        type(general, "destPathField", "docs");
        assertEquals("docs", reference.getDestinationPath());
        DIMReference loaded = (DIMReference) EditorsTest.saveAndLoad(installer, dir).getDIMReferences().get(0);
        assertEquals("Docs", loaded.getDimName());
        assertEquals("docs", loaded.getDestinationPath());
        // The relative source "a.txt" comes back resolved against the folder that held the DIM
        // file.
        assertEquals(dir.resolve("a.txt").toString(), ((InstallFile) DIMUtil.getDIMContents(loaded).get(1)).getSourcePath());
        Path bad = Files.writeString(dir.resolve("bad.dim"), "<project/>");
        // A file that is not a DIM throws, and the reference count stays at 1, so nothing is added
        // on failure.
        assertThrows(DimParseException.class, () -> task.addReference(bad.toString()));
        assertEquals(1, installer.getDIMReferences().size());
    }
}
