package unnamed;

/** Creates the layout of a task customizer. */
public class ZeroGLayouts {
    public static CustomizerLayout create() {
        // Builds nothing itself; returns what CustomizerLayout.getInstance() gives.
        return CustomizerLayout.getInstance();
    }
}
