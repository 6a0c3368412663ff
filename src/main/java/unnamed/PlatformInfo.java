package unnamed;

/** The name ThemedEtchedBorder gives Platform: Windows draws etched borders with deep shadows. */
public class PlatformInfo extends Platform {
    public static final boolean useDeepShadows = isWindows;
}
