package unnamed;

import javax.swing.tree.DefaultMutableTreeNode;

/** A tree model of objects; objectChanged shows an object's new name. */
public class DesignerTreeModel extends ZeroGTreeModel {
    public DesignerTreeModel(DefaultMutableTreeNode theRoot) {
        super(theRoot);
    }
    
    /**
     * Only the object's own node is refreshed. Nothing happens if the object is not in the tree.
     */
    public void objectChanged(Object theObject) {
        DefaultMutableTreeNode aNode = DesignerTree.find((DefaultMutableTreeNode) getRoot(), theObject);
        if (aNode != null) {
            nodeChanged(aNode);
        }
    }
}
