package unnamed;

/** The installer classes' name for the edition's feature gates (FeatureSet). */
public class ZeroGbf {
    /** The IBM i actions' feature. */
    public static final int au = FeatureSet.ISERIES_FEATURE;
    
    /** The serial-version stamp of the installer classes. */
    public static final long l = 1L;
    
    /**
     * Passes the feature number, such as au, unchanged to FeatureSet.isEnabled.
     */
    public static boolean c(int theFeature) {
        return FeatureSet.isEnabled(theFeature);
    }
}
