package com.zerog.ia.designer.customizers;

import static com.zerog.ia.designer.customizers.EditorsTest.field;
import static com.zerog.ia.designer.customizers.EditorsTest.sequence;
import static com.zerog.ia.designer.customizers.EditorsTest.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.actions.DeleteFileAction;

import java.awt.Component;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The file, system, input and DIM editors, as the install sequence task opens them, saved and loaded again. */
class MoreEditorsTest {
    @TempDir
    Path dir;

    /** Job 3: a delete file action, added with Add Action, shows no destination and keeps the path typed. */
    @Test
    void deleteFileEditedAndSaved() throws Exception {
        Installer installer = new Installer();
        TInstall task = sequence(installer);
        task.addAction(DeleteFileAction.class.getName());
        ADeleteFileAction editor = (ADeleteFileAction) task.getEditor();
        assertNull(((Component) field(editor, "destinationField")).getParent());
        type(editor, "sourceField", "$USER_INSTALL_DIR$/old.txt");
        DeleteFileAction loaded = (DeleteFileAction) EditorsTest.saveAndLoad(installer, dir).getInstallSequence().get(0);
        assertEquals("$USER_INSTALL_DIR$/old.txt", loaded.getSourcePath());
    }
}
