package unnamed;

/** What the designer's windows allow for on this platform: Mac OS X keeps room for its dock. */
public class DesignerPlatform {
    /**
     * Fixed when the class loads.
     */
    public static final boolean useLargeScreenMargin = ZeroGPlatform.IS_MAC;
}
