package unnamed;

import com.zerog.ia.installer.InstallComponent;

/** An installed file, as the uninstaller's record of a component keeps it. */
public class ZeroGhj {
    private final InstallComponent component;
    
    private final String path;
    
    private final boolean uninstall;
    
    public ZeroGhj(InstallComponent theComponent, String thePath, boolean theUninstall) {
        component = theComponent;
        path = thePath;
        uninstall = theUninstall;
    }
    
    public String toString() {
        // Files removed at uninstall show the bare path; kept files carry a marker.
        return path + (uninstall ? "" : " (kept at uninstall)");
    }
}
