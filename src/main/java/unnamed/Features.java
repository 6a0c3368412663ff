package unnamed;

/** The name some of the designer's files give the edition's feature gates (FeatureSet). */
public class Features extends FeatureSet {
    /** Build settings and log tabs, media spanning. */
    public static final int FEATURE_ADVANCED_BUILD = 31;
    
    /** Several targets of one platform, each with its VM pack. */
    public static final int FEATURE_VM_PACKS = 32;
    
    /**
     * Aliases of FeatureSet's numbers, so both names test the same gate.
     */
    public static final int ISERIES = ISERIES_FEATURE;
    
    public static final int executionLevel = EXECUTION_LEVEL;
}
