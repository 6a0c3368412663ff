package unnamed;

/** What an editor allows its user to do with its nodes. */
public interface EditorPolicy {
    boolean allowsAdd();
    
    boolean allowsDelete();
    
    boolean allowsEdit(DesignerNode theNode);
    
    boolean allowsMove(DesignerNode theParent, DesignerNode theChild);
}
