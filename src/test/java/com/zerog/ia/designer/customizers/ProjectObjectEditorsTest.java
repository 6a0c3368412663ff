package com.zerog.ia.designer.customizers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.zerog.ia.installer.InstallBundle;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.RPMSpec;
import com.zerog.ia.script.ScriptIO;

import java.io.File;
import java.nio.file.Path;

import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import unnamed.AdvancedDesigner;
import unnamed.TextAreaPanel;

/** The project-object editors in their tasks (bundles, RPM spec) and the target check chooser. */
class ProjectObjectEditorsTest {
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

    static void type(Object editor, String field, String text) throws Exception {
        JTextComponent f = TaskCustomizersTest.field(editor, field);
        f.selectAll();
        f.replaceSelection(text);
    }

    /** Job 5: a bundle added and named in the product features task gets its short name cut to 7; the RPM spec task writes the spec; both are saved. */
    @Test
    void bundlesAndRpmSpecSaved() throws Exception {
        Installer installer = new Installer();
        TBundles bundles = (TBundles) TaskCustomizersTest.open("TBundles", installer);
        bundles.addBundle();
        type(bundles.editor, "nameField", "Documentation");
        type(bundles.editor, "descriptionArea", "The manuals");
        TRPMSpec rpm = (TRPMSpec) TaskCustomizersTest.open("TRPMSpec", installer);
        type(rpm.editor, "nameField", "demo");
        type(rpm.editor, "groupField", "Applications/System");
        ((TextAreaPanel) TaskCustomizersTest.field(rpm.editor, "descriptionArea")).setText("A demo");
        Installer loaded = saveAndLoad(installer);
        InstallBundle bundle = (InstallBundle) loaded.getInstallBundles().get(0);
        assertEquals("Documentation", bundle.getBundleName());
        assertEquals("Documen", bundle.getShortName());
        assertEquals("The manuals", bundle.getDescription());
        RPMSpec spec = loaded.getRPMSpec();
        assertEquals("demo", spec.getName());
        assertEquals("Applications/System", spec.getGroup());
        assertEquals("A demo", spec.getDescription());
    }

    /** The target check chooser's values on both of its lists; the separator is no value. */
    @Test
    void targetCheckValues() {
        TargetCheckChooser installerLevel = new TargetCheckChooser(true);
        installerLevel.setTargetCheckValue(6);
        assertEquals(5, installerLevel.getSelectedIndex());
        assertEquals(6, installerLevel.getTargetCheckValue());
        TargetCheckChooser perFile = new TargetCheckChooser(false);
        perFile.setTargetCheckValue(0);
        assertEquals(0, perFile.getTargetCheckValue());
        perFile.setTargetCheckValue(1);
        assertEquals(TargetCheckChooser.dontCheckOption, perFile.getSelectedItem());
        perFile.setSelectedIndex(1);
        assertThrows(UnsupportedOperationException.class, perFile::getTargetCheckValue);
    }
}
