package unnamed;

/** The editor of a bundle's contents; the Bundle customizer declares one but does not use it. */
public class ZeroGBundleEditor {
}
