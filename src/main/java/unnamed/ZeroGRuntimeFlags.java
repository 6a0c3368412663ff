package unnamed;

import com.zerog.ia.installer.util.Preferences;
import com.zerog.ia.installer.util.ZGPathManager;

import java.io.File;

/**
 * How the designer is installed: a home folder it cannot write to is a read-only install, and the
 * preferences may be unwritable. A managed install (updates handed out by an administrator) is
 * set by the system property designer.managed.install.
 */
public class ZeroGRuntimeFlags {
    /**
     * Computed once at class load, so later permission changes are not seen.
     */
    public static final boolean readOnlyInstall = !new File(ZGPathManager.getInstance().getSubstitutedFilePath("$IA_HOME$")).canWrite();
    
    public static final boolean managedInstall = Boolean.getBoolean("designer.managed.install");
    
    public static final boolean preferencesWritable = isWritable(Preferences.getDirectory());
    
    private static boolean isWritable(File theDir) {
        // A folder that does not exist yet counts as writable when its nearest existing parent is.
        // Reaching the root without finding one counts as writable.
        return theDir.isDirectory() ? theDir.canWrite() : theDir.getParentFile() == null || isWritable(theDir.getParentFile());
    }
}
