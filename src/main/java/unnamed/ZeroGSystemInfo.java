package unnamed;

/** Dialog sizes of the platform: dialogs may be resized, at their full height. */
public class ZeroGSystemInfo extends SystemInfo {
    /**
     * Always false: dialogs keep their full height on every platform.
     */
    public static final boolean reducedDialogHeight = false;
    
    public static final boolean resizableDialogs = supportsResizing;
}
