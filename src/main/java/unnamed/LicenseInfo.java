package unnamed;

/**
 * The designer's licence. A licence comes only from a serial number that validates, and the
 * validation is not in this build: no serial validates, so the designer always runs as an
 * evaluation and its edition gates read the evaluation's edition.
 */
public class LicenseInfo {
    /** Edition code of an evaluation. */
    public static final char EVALUATION = '0';
    
    /** Edition code of a build-only licence (command-line builds, no windows). */
    public static final char BUILD_ONLY = 'B';
    
    /** Edition code of a collaboration-only licence. */
    public static final char COLLABORATION_ONLY = 'C';
    
    /**
     * This always returns the evaluation code, so isLicensed, isBuildOnly and isCollaborationOnly
     * always return false.
     */
    public static char getEditionCode() {
        return EVALUATION;
    }
    
    /** Features of the evaluation's edition, one bit per feature number. */
    private static final long EVALUATION_FEATURES = 0L;
    
    public static boolean hasFeature(int theFeature) {
        // With no bits set, every feature reads false. A long shift uses only the low six bits of
        // its count, so feature numbers run 0 to 63.
        return (EVALUATION_FEATURES & (1L << theFeature)) != 0;
    }
    
    public static boolean isLicensed() {
        return getEditionCode() != EVALUATION;
    }
    
    public static boolean isBuildOnly() {
        return getEditionCode() == BUILD_ONLY;
    }
    
    public static boolean isCollaborationOnly() {
        return getEditionCode() == COLLABORATION_ONLY;
    }
}
