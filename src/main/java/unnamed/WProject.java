/*
 * Lays out two labelled text fields, fills them from the installer when the step is entered and
 * writes the edits back when it is left. onExit returns true once the project is saved or needs no
 * saving, and false after showing an alert when saving fails.
 */
package unnamed;

import com.zerog.ia.script.ScriptIO;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.io.File;

import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * The wizard's first step: the product's name and the project file; Next sets the name and saves
 * the project to the file, so the Build step builds it.
 */
public class WProject extends WizardPanel {
    private final JTextField productName = new JTextField(30);
    
    private final JTextField projectFile = new JTextField(30);
    
    public void createComponents() {
        setHeading(LocaleStrings.get("Designer.Wizard.WProject.heading"));
    }
    
    public void layoutComponents() {
        // Column 0 holds the labels at their natural width; column 1 holds the fields, which take
        // all extra width through weightx 1.
        addComponent(new JLabel(LocaleStrings.get("Designer.Wizard.WProject.productName")), 0, 0, 1, 1, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), GridBagConstraints.WEST, 0, 0);
        addComponent(productName, 1, 0, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), GridBagConstraints.WEST, 1, 0);
        addComponent(new JLabel(LocaleStrings.get("Designer.Wizard.WProject.projectFile")), 0, 1, 1, 1, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), GridBagConstraints.WEST, 0, 0);
        addComponent(projectFile, 1, 1, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), GridBagConstraints.WEST, 1, 0);
        // An empty label across both columns with both weights 1 takes the spare height, so the
        // two rows stay at the top.
        addComponent(new JLabel(), 0, 2, 2, 1, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), GridBagConstraints.CENTER, 1, 1);
    }
    
    public void onEnter() {
        productName.setText(getInstaller().getProductName());
        File aFile = getInstaller().getProjectFile();
        // With no project file yet, the field suggests project.iap_xml in the working directory.
        projectFile.setText(aFile == null ? new File(System.getProperty("user.dir"), "project.iap_xml").getPath() : aFile.getPath());
    }
    
    public boolean onExit() {
        String aName = productName.getText().trim();
        // The installer is marked dirty only when the name differs, so leaving the step without
        // edits forces no save.
        if (!aName.equals(getInstaller().getProductName())) {
            getInstaller().setProductName(aName);
            getInstaller().setSaveDirty(true);
        }
        File aFile = new File(projectFile.getText().trim());
        try {
            // A save happens when the path differs from the installer's file or changes are
            // unsaved; File.equals compares paths as written, so a relative path to the same file
            // counts as a different one.
            if (!aFile.equals(getInstaller().getProjectFile()) || getInstaller().getSaveDirty()) {
                ScriptIO.save(getInstaller(), aFile);
                // The file and the dirty flag change only after save returns, so a failed save
                // leaves the old file and the dirty flag set.
                getInstaller().setProjectFile(aFile);
                getInstaller().setSaveDirty(false);
            }
            return true;
        } catch (Exception e) {
            new AlertDialog(GuiUtil.getFrame(this), LocaleStrings.get("Designer.Wizard.WProject.heading"), LocaleStrings.get("Designer.Wizard.WProject.cannotSave") + " " + e).setVisible(true);
            return false;
        }
    }
}
