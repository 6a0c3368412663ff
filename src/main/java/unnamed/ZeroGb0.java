package unnamed;

/** The order in which the uninstaller runs the uninstall services. */
public class ZeroGb0 {
}
