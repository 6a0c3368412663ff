package unnamed;

/**
 * The update and build classes' name for FeatureSet.
 */
public class ZeroGFeatureFlags {
    public static final int MULTIPLE_TARGETS_PER_PLATFORM = FeatureSet.MULTIPLE_TARGETS_PER_PLATFORM;
    
    public static boolean isSet(int theFeature) {
        // Same answer as FeatureSet.isEnabled for the same feature number.
        return FeatureSet.isEnabled(theFeature);
    }
}
