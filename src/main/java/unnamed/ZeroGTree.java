package unnamed;

import javax.swing.JTree;

/** A tree of a task customizer's pieces. */
public class ZeroGTree extends JTree {
    public ZeroGTree(ZeroGTreeModel theModel) {
        super(theModel);
    }
    
    public Object getSelectedNode() {
        return getLastSelectedPathComponent();
    }
    
    /** After a node is removed from the model, nothing stays selected. */
    public void nodeRemoved(Object theNode) {
        // theNode is not used; any removal clears the whole selection.
        clearSelection();
    }
}
