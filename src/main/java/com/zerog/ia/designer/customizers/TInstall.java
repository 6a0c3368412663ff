package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Rule;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.beans.Customizer;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import unnamed.AddActionDialog;
import unnamed.ClassDescriptors;
import unnamed.CustomizerBase;
import unnamed.DesignerLabel;
import unnamed.WindowUtil;
import unnamed.LocaleStrings;

/**
 * The install sequence task: a tree of the project's actions (the installer's install children,
 * in order) with their rules under them. Add Action opens the Add Action dialog, Add Rule adds a
 * rule to the selected action, Remove takes the selected action or rule out. The editor of the
 * selected action or rule, found by the naming rule (this package, "A" + the action class's
 * simple name, "R" + the rule class's; made with no argument, or with the kind's name), fills
 * the slot beside the tree.
 */
public class TInstall extends TaskCustomizer implements PropertyChangeListener {
    /** The actions the Add Action dialog offers. */
    public static final String[] ACTIONS = {
        "com.zerog.ia.installer.actions.ChooseJavaVMAction",
        "com.zerog.ia.installer.actions.ImportantNoteAction",
        "com.zerog.ia.installer.actions.ChooseInstallSetAction",
        "com.zerog.ia.installer.actions.ChooseJavaVMActionConsole",
        "com.zerog.ia.installer.actions.ChooseInstallSetActionConsole",
        "com.zerog.ia.installer.actions.ImportantNoteActionConsole",
        "com.zerog.ia.installer.actions.CustomizeBundles",
        "com.zerog.ia.installer.GhostDirectory",
        "com.zerog.ia.installer.iseries.i5OSLibrary", "com.zerog.ia.installer.iseries.i5OSIFS", "com.zerog.ia.installer.iseries.i5OSFiles",
        "com.zerog.ia.installer.iseries.i5OSPTF", "com.zerog.ia.installer.iseries.i5OSCommand", "com.zerog.ia.installer.iseries.i5OSCrtJvaPgm",
        "com.zerog.ia.installer.iseries.i5OSLicensedPgm", "com.zerog.ia.installer.iseries.i5OSObject", "com.zerog.ia.installer.iseries.i5OSProgram",
        "com.zerog.ia.installer.iseries.i5OSLoginCredential", "com.zerog.ia.installer.iseries.InstallIFSAction",
        "com.zerog.ia.installer.iseries.SystemiProcessSubinstaller",
        "com.zerog.ia.installer.actions.DeleteFileAction",
        "com.zerog.ia.installer.actions.GetUserInput",
        "com.zerog.ia.installer.actions.ChooseFolder",
        "com.zerog.ia.installer.actions.HTMLPanelAction",
        "com.zerog.ia.installer.actions.Subinstaller",
        "com.zerog.ia.installer.actions.IsmpSoftwareInfo",
        "com.zerog.ia.installer.actions.UpdateServiceClient",
    };
    
    /** The rules Add Rule offers. */
    public static final String[] RULES = {
        "com.zerog.ia.installer.rules.PlatformChk",
        "com.zerog.ia.installer.rules.i5OSCheckRemoteInstallCondition", "com.zerog.ia.installer.rules.i5OSLicensedPgmInstalledCondition",
        "com.zerog.ia.installer.rules.i5OSPrerequisitePTFAppliedCondition", "com.zerog.ia.installer.rules.i5OSPrimaryLanguageInstallCondition",
    };
    
    private final DefaultMutableTreeNode root = new DefaultMutableTreeNode(LocaleStrings.get("Designer.ProjectFrame.task.install"));
    
    public final JTree tree = new JTree(new DefaultTreeModel(root));
    
    private final JPanel slot = new JPanel(new BorderLayout());
    
    public TInstall(ZGTaskButton theButton, DesignerHost theHost) {
        super(theButton, theHost);
    }
    
    public void createUI() {
        // Mode 1 is single-tree selection, so getSelectionPath is the whole selection.
        tree.getSelectionModel().setSelectionMode(1);
        tree.addTreeSelectionListener(e -> showEditor());
        JPanel aButtons = new JPanel(new GridLayout(1, 0, 5, 0));
        button(aButtons, "Designer.Customizer.TInstall.addAction", () -> openAddActionDialog());
        button(aButtons, "Designer.Customizer.TInstall.addRule", () -> chooseRule());
        button(aButtons, "Designer.Customizer.TInstall.remove", () -> removeSelected());
        JPanel aLeft = new JPanel(new BorderLayout(0, 5));
        aLeft.add(new JScrollPane(tree), BorderLayout.CENTER);
        aLeft.add(aButtons, BorderLayout.SOUTH);
        JSplitPane aSplit = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, aLeft, slot);
        // The tree side starts 330 pixels wide.
        aSplit.setDividerLocation(330);
        addComponent(aSplit, 0, 0, 1, 1, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), GridBagConstraints.CENTER, 1.0, 1.0);
    }
    
    private static void button(JPanel thePanel, String theKey, Runnable theAction) {
        JButton aButton = new JButton(LocaleStrings.get(theKey));
        aButton.addActionListener(e -> theAction.run());
        thePanel.add(aButton);
    }
    
    public void setObject(Object theInstaller) {
        super.setObject(theInstaller);
        // Project property changes from the editors reach propertyChange, which repaints the tree.
        getInstaller().getPropertyChangeManager().addPropertyChangeListener(this);
    }
    
    /** Builds the tree again from the project's install sequence. */
    public void setup() {
        root.removeAllChildren();
        // Each install child becomes a node with its rules as child nodes; every child must be an
        // InstallPiece.
        for (Object aAction : getInstaller().getInstallSequence()) {
            DefaultMutableTreeNode aNode = new DefaultMutableTreeNode(aAction);
            for (Object aRule : ((InstallPiece) aAction).getRules()) {
                aNode.add(new DefaultMutableTreeNode(aRule));
            }
            root.add(aNode);
        }
        ((DefaultTreeModel) tree.getModel()).reload();
        // getRowCount grows as rows open, so the loop also reaches the rows it just revealed and
        // the whole tree ends up expanded.
        for (int i = 0; i < tree.getRowCount(); i++) {
            tree.expandRow(i);
        }
    }
    
    /** An edit in an editor: the tree shows the new names. */
    public void propertyChange(PropertyChangeEvent theEvent) {
        // Only a repaint is needed: node labels come from the pieces themselves, and the structure
        // is unchanged.
        tree.repaint();
    }
    
    /** The selected action or rule; null for none. */
    public InstallPiece getSelectedPiece() {
        TreePath aPath = tree.getSelectionPath();
        // The root's user object is its label string, so selecting the root yields null.
        Object aValue = aPath == null ? null : ((DefaultMutableTreeNode) aPath.getLastPathComponent()).getUserObject();
        return aValue instanceof InstallPiece ? (InstallPiece) aValue : null;
    }
    
    public void select(InstallPiece thePiece) {
        for (int i = 0; i < tree.getRowCount(); i++) {
            // Matching is by identity. A null piece matches no row, which leaves the tree
            // unselected.
            if (((DefaultMutableTreeNode) tree.getPathForRow(i).getLastPathComponent()).getUserObject() == thePiece) {
                tree.setSelectionRow(i);
            }
        }
    }
    
    /** The editor in the slot; null when nothing or the root is selected. */
    public Component getEditor() {
        return slot.getComponentCount() == 0 ? null : slot.getComponent(0);
    }
    
    private void showEditor() {
        slot.removeAll();
        InstallPiece aPiece = getSelectedPiece();
        if (aPiece != null) {
            slot.add(createEditor(aPiece), BorderLayout.CENTER);
        }
        slot.revalidate();
        slot.repaint();
    }
    
    /**
     * The editor of a piece by the naming rule: "R" + the class's simple name for a rule, else
     * "A" + it, in this package; given the piece and loaded from it. A piece without an editor
     * gets a label saying so.
     */
    public static Component createEditor(Object thePiece) {
        // Examples: PlatformChk maps to customizers.RPlatformChk, and DeleteFileAction maps to
        // customizers.ADeleteFileAction.
        String aName = "com.zerog.ia.designer.customizers." + (thePiece instanceof Rule ? "R" : "A") + thePiece.getClass().getSimpleName();
        try {
            Class aClass = editorClass(aName, thePiece.getClass().getSimpleName());
            Customizer aEditor;
            try {
                // The no-argument constructor is tried first. Otherwise a constructor taking a
                // String gets the piece class's descriptor.
                aEditor = (Customizer) aClass.getDeclaredConstructor().newInstance();
            } catch (NoSuchMethodException e) {
                aEditor = (Customizer) aClass.getDeclaredConstructor(String.class).newInstance(ClassDescriptors.forClass(thePiece.getClass()));
            }
            // The piece is set before setup so that setup reads from it.
            aEditor.setObject(thePiece);
            if (aEditor instanceof CustomizerBase) {
                ((CustomizerBase) aEditor).setup();
            }
            return (Component) aEditor;
        } catch (ClassNotFoundException e) {
            // Only a class missing under all three names gets the label. Any other reflection
            // failure is an IllegalStateException naming the first candidate.
            return new DesignerLabel(LocaleStrings.get("Designer.Customizer.TInstall.noEditor"));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(aName, e);
        }
    }
    
    /**
     * The editor class of the naming rule; the IBM i editors are in the iseries package, by the
     * same rule or as the action's simple name + "Dashboard".
     */
    private static Class editorClass(String theName, String theSimpleName) throws ClassNotFoundException {
        String aIseries = "com.zerog.ia.designer.iseries.";
        // Candidates are tried in order and the first that loads wins. For i5OSProgram:
        // customizers.Ai5OSProgram, then iseries.Ai5OSProgram, then iseries.i5OSProgramDashboard.
        for (String aName : new String[] {theName, aIseries + theName.substring(theName.lastIndexOf('.') + 1), aIseries + theSimpleName + "Dashboard"}) {
            try {
                return Class.forName(aName);
            } catch (ClassNotFoundException e) {
            }
        }
        // The exception names only the first candidate.
        throw new ClassNotFoundException(theName);
    }
    
    private void openAddActionDialog() {
        Vector aClasses = new Vector();
        for (String aName : ACTIONS) {
            aClasses.addElement(AddActionDialog.classForName(aName));
        }
        AddActionDialog aDialog = new AddActionDialog(WindowUtil.getFrame(this), LocaleStrings.get("Designer.Customizer.TInstall.addAction"), aClasses, null, getInstaller(), null, theType -> new Vector(), false);
        aDialog.addActionListener(e -> {
            // Closing the dialog without choosing adds nothing.
            if (aDialog.isSelectionMade()) {
                addAction(aDialog.getSelectedClassName());
            }
        });
        aDialog.setVisible(true);
    }
    
    /** Adds a new action of the class at the end of the install sequence and selects it. */
    public InstallPiece addAction(String theClassName) {
        // The class needs a no-argument constructor. A failure becomes an IllegalArgumentException
        // naming the class.
        InstallPiece aAction = newPiece(theClassName);
        getInstaller().addInstallChild(aAction);
        changed(aAction);
        return aAction;
    }
    
    private void chooseRule() {
        // Rules go only on actions, so Add Rule does nothing when nothing, the root or a rule is
        // selected.
        if (getSelectedPiece() != null && !(getSelectedPiece() instanceof Rule)) {
            // The first rule is preselected. A cancelled dialog returns null and adds nothing.
            Object aName = JOptionPane.showInputDialog(this, null, LocaleStrings.get("Designer.Customizer.TInstall.addRule"), JOptionPane.PLAIN_MESSAGE, null, RULES, RULES.length == 0 ? null : RULES[0]);
            if (aName != null) {
                addRule((String) aName);
            }
        }
    }
    
    /** Adds a new rule of the class to the selected action and selects the rule. */
    public Rule addRule(String theClassName) {
        Rule aRule = (Rule) newPiece(theClassName);
        // The selected piece receives the rule, so an action must be selected before calling this.
        getSelectedPiece().addRule(aRule);
        changed(aRule);
        return aRule;
    }
    
    /** Takes the selected action out of the sequence, or the selected rule off its action. */
    public void removeSelected() {
        InstallPiece aPiece = getSelectedPiece();
        if (aPiece != null) {
            // A child of the root is an action and leaves the install sequence. Any other node is
            // a rule and leaves its parent action's rules.
            DefaultMutableTreeNode aParent = (DefaultMutableTreeNode) ((DefaultMutableTreeNode) tree.getSelectionPath().getLastPathComponent()).getParent();
            (aParent == root ? getInstaller().getInstallSequence() : ((InstallPiece) aParent.getUserObject()).getRules()).remove(aPiece);
            // Nothing is selected afterwards, so the editor slot ends up empty.
            changed(null);
        }
    }
    
    private static InstallPiece newPiece(String theClassName) {
        try {
            return (InstallPiece) Class.forName(theClassName).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(theClassName, e);
        }
    }
    
    /** The project changed in place: marked changed, the tree built again with the piece selected. */
    private void changed(InstallPiece theSelected) {
        // The order matters: mark the project changed, rebuild the tree, select, then fill the
        // slot. The explicit showEditor covers a null selection, where select fires no selection
        // event.
        setProperty(getInstaller(), null, null, null);
        setup();
        select(theSelected);
        showEditor();
    }
}
