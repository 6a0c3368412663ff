package unnamed;

/** The name some of the designer's files give the edition's feature gates (FeatureSet). */
public class Features extends FeatureSet {
    public static final int ISERIES = ISERIES_FEATURE;
}
