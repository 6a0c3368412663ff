package unnamed;

/** The name some of the designer's files give the edition's feature gates (FeatureSet). */
public class ZeroGFeatures extends FeatureSet {
    /** Choosing the platform of each build target. */
    public static final int buildPlatformChoice = 30;
}
