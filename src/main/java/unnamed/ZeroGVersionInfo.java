package unnamed;

/**
 * The update driver's name for the designer's version; see ProductInfo.
 */
public class ZeroGVersionInfo {
    public static String getShortVersion() {
        // The short version is the whole ProductInfo version; nothing is cut off.
        return ProductInfo.getVersion();
    }
}
