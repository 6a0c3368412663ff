/*
 * Shows a DesignerTreeModel and selects nodes by the user object they hold rather than by tree
 * path. find walks every node from the root and matches by identity; selectObject and
 * DesignerTreeModel.objectChanged both use it.
 */
package unnamed;

import java.util.Collections;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/** A ZeroGTree of objects (DesignerTreeModel) that selects by object. */
public class DesignerTree extends ZeroGTree {
    public DesignerTree(DesignerTreeModel theModel) {
        super(theModel);
    }
    
    public Object getSelectedObject() {
        // Null when nothing is selected.
        return getSelectionPath() == null ? null : ((DefaultMutableTreeNode) getSelectionPath().getLastPathComponent()).getUserObject();
    }
    
    public void selectObject(Object theObject) {
        DefaultMutableTreeNode aNode = find((DefaultMutableTreeNode) getModel().getRoot(), theObject);
        // An object not in the tree leaves the selection as it was.
        if (aNode != null) {
            setSelectionPath(new TreePath(aNode.getPath()));
        }
    }
    
    static DefaultMutableTreeNode find(DefaultMutableTreeNode theRoot, Object theObject) {
        for (Object aNode : Collections.list(theRoot.depthFirstEnumeration())) {
            // Compares with ==, so an equal but distinct object is not found;
            // depthFirstEnumeration is postorder, so a match in a child is found before its
            // parent.
            if (((DefaultMutableTreeNode) aNode).getUserObject() == theObject) {
                return (DefaultMutableTreeNode) aNode;
            }
        }
        return null;
    }
}
