package unnamed;

/** The name some of the designer's files give the edition's feature gates (FeatureSet). */
public class ZeroGFeatures extends FeatureSet {
    /** Choosing the platform of each build target. */
    public static final int buildPlatformChoice = 30;
    
    /** Source paths of the project's files (the preferences' Source Paths tab). */
    public static final int SOURCE_PATHS = 31;
    
    public static boolean isEnabled(long theFeature) {
        // Only the low 32 bits count, e.g. 31L checks feature 31, as does (1L << 32) + 31.
        return isEnabled((int) theFeature);
    }
}
