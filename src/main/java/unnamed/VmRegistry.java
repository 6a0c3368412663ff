package unnamed;

import com.zerog.ia.installer.util.ZGPathManager;

import java.io.File;
import java.util.Arrays;
import java.util.Vector;

/**
 * The VM packs the designer has, per platform: the files in $IA_HOME$/resource/vms/&lt;platform&gt;.
 */
public class VmRegistry {
    private static final VmRegistry instance = new VmRegistry();
    
    public static VmRegistry getInstance() {
        return instance;
    }
    
    private Vector getVms(String thePlatform) {
        File aDir = new File(ZGPathManager.getInstance().getSubstitutedFilePath("$IA_HOME$/resource/vms/" + thePlatform));
        File[] aPacks = aDir.listFiles(File::isFile);
        Vector<BundledVm> aVms = new Vector<BundledVm>();
        if (aPacks != null) {
            Arrays.sort(aPacks);
            for (File aPack : aPacks) {
                aVms.add(new BundledVm(aPack));
            }
        }
        return aVms;
    }
    
    public Vector getWindowsVms() {
        return getVms("windows");
    }
    
    public Vector getLinuxVms() {
        return getVms("linux");
    }
    
    public Vector getAixVms() {
        return getVms("aix");
    }
    
    public Vector getSolarisVms() {
        return getVms("solaris");
    }
    
    public Vector getHpuxVms() {
        return getVms("hpux");
    }
    
    public Vector getUnixVms() {
        return getVms("unix");
    }
}
