package unnamed;

/** The name the manifest importer gives the edition's feature gates (FeatureSet). */
public class EditionInfo extends FeatureSet {
    /**
     * Same answer as FeatureSet.isEnabled.
     */
    public static boolean isEdition(int theFeature) {
        return isEnabled(theFeature);
    }
}
