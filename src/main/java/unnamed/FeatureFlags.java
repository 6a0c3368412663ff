package unnamed;

/** The name some of the designer's files give the edition's feature gates (FeatureSet). */
public class FeatureFlags extends FeatureSet {
    /** Console and silent installers. */
    public static final int CONSOLE_AND_SILENT_UI = 33;
    
    /**
     * Same answer as FeatureSet.isEnabled, as is isSet.
     */
    public static boolean isAvailable(int theFeature) {
        return isEnabled(theFeature);
    }
    
    public static boolean isSet(int theFeature) {
        return isEnabled(theFeature);
    }
}
