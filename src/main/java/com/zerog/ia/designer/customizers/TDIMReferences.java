/*
 * Shows the installer's DIM references as children of one tree root, and puts an editor for the
 * selected one into the slot below the buttons. Add loads a chosen .dim file, attaches it to the
 * installer and appends it; Remove takes the selected object out of the installer's list. Each
 * change marks the project and rebuilds the tree from that list through setup, so the installer's
 * list, not the tree, holds the state.
 */
package com.zerog.ia.designer.customizers;

import com.installshield.dim.factory.DimParseException;
import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.ia.installer.dim.DIMReference;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.tree.DefaultMutableTreeNode;

import unnamed.DIMReferenceLoader;
import unnamed.DesignerFileChooser;
import unnamed.DesignerTree;
import unnamed.DesignerTreeModel;
import unnamed.LocaleStrings;
import unnamed.WindowUtil;

/**
 * The DIM references task: the tree of the project's DIM references (files of the other
 * installer format, read by DIMUtil), Add (a .dim file), Remove, and the ADIMReference editor of
 * the selected one.
 */
public class TDIMReferences extends TaskCustomizer {
    private final DefaultMutableTreeNode root = new DefaultMutableTreeNode(LocaleStrings.get("Designer.ProjectFrame.task.dim"));
    
    /**
     * The tree's model wraps root, so setup's changes to root only show after the model's reload.
     */
    private final DesignerTree tree = new DesignerTree(new DesignerTreeModel(root));
    
    private final JPanel slot = new JPanel(new BorderLayout());
    
    public TDIMReferences(ZGTaskButton theButton, DesignerHost theHost) {
        super(theButton, theHost);
    }
    
    public DesignerTree getTree() {
        return tree;
    }
    
    public void createUI() {
        tree.addTreeSelectionListener(e -> showEditor());
        JPanel aButtons = new JPanel(new GridLayout(1, 0, 5, 0));
        JButton aAdd = new JButton(LocaleStrings.get("Designer.Customizer.add"));
        aAdd.addActionListener(e -> chooseReference());
        JButton aRemove = new JButton(LocaleStrings.get("Designer.Customizer.TInstall.remove"));
        aRemove.addActionListener(e -> removeSelected());
        aButtons.add(aAdd);
        aButtons.add(aRemove);
        // Tree, buttons and slot take grid rows 0 to 2; the buttons' zero weight keeps their row
        // at its natural height, and the rest of the height is split 0.4 to the tree and 0.6 to
        // the editor.
        addComponent(new JScrollPane(tree), 0, 0, 1, 1, GridBagConstraints.BOTH, new Insets(10, 10, 5, 10), GridBagConstraints.CENTER, 1.0, 0.4);
        addComponent(aButtons, 0, 1, 1, 1, GridBagConstraints.NONE, new Insets(0, 10, 5, 10), GridBagConstraints.EAST, 0.0, 0.0);
        addComponent(slot, 0, 2, 1, 1, GridBagConstraints.BOTH, new Insets(5, 10, 10, 10), GridBagConstraints.CENTER, 1.0, 0.6);
    }
    
    public void setup() {
        root.removeAllChildren();
        for (Object aDIM : getInstaller().getDIMReferences()) {
            root.add(new DefaultMutableTreeNode(aDIM));
        }
        ((DesignerTreeModel) tree.getModel()).reload();
        // The reload may change or drop the selection, so the slot is matched to whatever remains
        // selected.
        showEditor();
    }
    
    private void showEditor() {
        // Clearing first keeps at most one editor in the slot, which getEditor relies on when it
        // reads component 0.
        slot.removeAll();
        if (tree.getSelectedObject() instanceof DIMReference) {
            slot.add(TInstall.createEditor(tree.getSelectedObject()), BorderLayout.CENTER);
        }
        // Components added or removed after the window is shown need a new layout and a paint to
        // appear.
        slot.revalidate();
        slot.repaint();
    }
    
    /** The editor of the selected reference; null when none is selected. */
    public ADIMReference getEditor() {
        return slot.getComponentCount() == 0 ? null : (ADIMReference) slot.getComponent(0);
    }
    
    private void chooseReference() {
        DesignerFileChooser aChooser = new DesignerFileChooser(LocaleStrings.get("Designer.Customizer.TDIMReferences.addDIMRefTitle"), JFileChooser.FILES_ONLY);
        aChooser.addExtensionFilter(".dim", LocaleStrings.get("Designer.Customizer.TDIMReferences.dimExtFilter"));
        if (aChooser.showOpenDialog(WindowUtil.getFrame(this)) == JFileChooser.APPROVE_OPTION) {
            try {
                addReference(aChooser.getSelectedDirectory() + aChooser.getSelectedFileName());
            } catch (DimParseException e) {
                JOptionPane.showMessageDialog(this, e.getMessage(), LocaleStrings.get("Designer.Customizer.TDIMReferences.dimParseErrDlg.title"), JOptionPane.ERROR_MESSAGE);
            }
        }
    }
    
    /** Adds the DIM of the file to the project and selects it. */
    public DIMReference addReference(String thePath) throws DimParseException {
        // Loading comes first, so a file that fails to parse throws before the installer is
        // touched.
        DIMReference aDIM = DIMReferenceLoader.load(thePath);
        aDIM.setInstaller(getInstaller());
        getInstaller().addDIMReference(aDIM);
        setProperty(getInstaller(), null, null, null);
        // The tree is rebuilt before selectObject, since the new reference has no node until then.
        setup();
        tree.selectObject(aDIM);
        return aDIM;
    }
    
    public void removeSelected() {
        // Only a successful removal marks the project and rebuilds; when the list does not hold
        // the selection, nothing changes.
        if (getInstaller().getDIMReferences().remove(tree.getSelectedObject())) {
            setProperty(getInstaller(), null, null, null);
            setup();
        }
    }
}
