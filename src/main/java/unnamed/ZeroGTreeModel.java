package unnamed;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

/** The model of a ZeroGTree. */
public class ZeroGTreeModel extends DefaultTreeModel {
    public ZeroGTreeModel(TreeNode theRoot) {
        super(theRoot);
    }
    
    /**
     * The node must be a MutableTreeNode with a parent. DefaultTreeModel rejects a node without
     * one, such as the root.
     */
    public void removeNode(Object theNode) {
        removeNodeFromParent((MutableTreeNode) theNode);
    }
}
