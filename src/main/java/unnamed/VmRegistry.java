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
        // A missing folder, or one that cannot be listed, yields an empty list.
        File aDir = new File(ZGPathManager.getInstance().getSubstitutedFilePath("$IA_HOME$/resource/vms/" + thePlatform));
        // Subfolders are skipped; only files count as packs.
        File[] aPacks = aDir.listFiles(File::isFile);
        Vector<BundledVm> aVms = new Vector<BundledVm>();
        if (aPacks != null) {
            // Sorted by path, so every call returns the same order.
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
    
    /**
     * The VM executable a pack names: the pack (a zip under $IA_HOME$/resource/vms) holds
     * vm.properties with the key vm.executable, the path of java in the unpacked VM. Null when
     * no pack of that name, or no such key. The platform id is not needed to find it.
     */
    public String getExecutable(String thePackName, int thePlatformId) {
        // Platform folders are tried in the order listFiles returns them. The first that holds a
        // file of the pack's name containing vm.properties decides the result.
        File[] aPlatforms = new File(ZGPathManager.getInstance().getSubstitutedFilePath("$IA_HOME$/resource/vms")).listFiles();
        for (File aPlatform : aPlatforms == null ? new File[0] : aPlatforms) {
            File aPack = new File(aPlatform, thePackName);
            if (aPack.isFile()) {
                try (java.util.zip.ZipFile aZip = new java.util.zip.ZipFile(aPack)) {
                    java.util.zip.ZipEntry aEntry = aZip.getEntry("vm.properties");
                    // A pack without vm.properties is passed over, and the next platform folder is
                    // tried.
                    if (aEntry != null) {
                        java.util.Properties aProperties = new java.util.Properties();
                        aProperties.load(aZip.getInputStream(aEntry));
                        // Null when the key is absent; the entry's stream is closed along with the
                        // zip.
                        return aProperties.getProperty("vm.executable");
                    }
                } catch (java.io.IOException e) {
                    // A pack that cannot be read ends the search at once, even if another folder
                    // holds a pack of that name.
                    return null;
                }
            }
        }
        return null;
    }
}
