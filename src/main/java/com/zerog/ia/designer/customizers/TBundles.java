package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.ia.installer.InstallBundle;

import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import unnamed.LocaleStrings;

/**
 * The product features task: the list of the project's bundles (InstallBundle) with Add and
 * Remove, and the Bundle editor of the selected one.
 */
public class TBundles extends TaskCustomizer {
    public final JList list = new JList();
    
    public final Bundle editor = new Bundle();
    
    public TBundles(ZGTaskButton theButton, DesignerHost theHost) {
        super(theButton, theHost);
    }
    
    public void createUI() {
        list.addListSelectionListener(e -> editor.setObject(list.getSelectedValue()));
        JPanel aButtons = new JPanel(new GridLayout(1, 0, 5, 0));
        JButton aAdd = new JButton(LocaleStrings.get("Designer.Customizer.add"));
        aAdd.addActionListener(e -> addBundle());
        JButton aRemove = new JButton(LocaleStrings.get("Designer.Customizer.TInstall.remove"));
        aRemove.addActionListener(e -> removeSelected());
        aButtons.add(aAdd);
        aButtons.add(aRemove);
        addComponent(new JScrollPane(list), 0, 0, 1, 1, GridBagConstraints.BOTH, new Insets(10, 10, 5, 10), GridBagConstraints.CENTER, 1.0, 0.5);
        addComponent(aButtons, 0, 1, 1, 1, GridBagConstraints.NONE, new Insets(0, 10, 5, 10), GridBagConstraints.EAST, 0.0, 0.0);
        addComponent(editor, 0, 2, 1, 1, GridBagConstraints.BOTH, new Insets(5, 10, 10, 10), GridBagConstraints.CENTER, 1.0, 0.5);
    }
    
    public void setup() {
        list.setListData(getInstaller().getInstallBundles());
        editor.setObject(null);
    }
    
    /** Shows the bundles' new names. */
    public void refreshList() {
        list.repaint();
    }
    
    /** Adds a bundle named after its place in the list and selects it. */
    public InstallBundle addBundle() {
        InstallBundle aBundle = new InstallBundle();
        aBundle.setBundleName(LocaleStrings.get("Designer.Customizer.Bundle.productFeature") + " " + (getInstaller().getInstallBundles().size() + 1));
        aBundle.setInstaller(getInstaller());
        getInstaller().getInstallBundles().addElement(aBundle);
        setProperty(getInstaller(), null, null, null);
        setup();
        list.setSelectedValue(aBundle, true);
        return aBundle;
    }
    
    public void removeSelected() {
        if (getInstaller().getInstallBundles().remove(list.getSelectedValue())) {
            setProperty(getInstaller(), null, null, null);
            setup();
        }
    }
}
