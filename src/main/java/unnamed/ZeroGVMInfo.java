package unnamed;

/** A VM a with-VM target can bundle: its clean name is what the target keeps. */
public interface ZeroGVMInfo extends ZeroGSelectionItem {
    /**
     * The name the target keeps, as opposed to the display name that is shown.
     */
    String getCleanName();
    
    String getDisplayName();
}
