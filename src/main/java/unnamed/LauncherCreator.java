package unnamed;

import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.actions.MakeExecutable;

/**
 * Makes launchers for the installer: start() begins a new one, finish() places it below the
 * parent given, if any (else the caller places it).
 */
public class LauncherCreator {
    private final Installer installer;
    
    private final InstallPiece parent;
    
    private MakeExecutable launcher;
    
    public LauncherCreator(Installer theInstaller, InstallPiece theParent) {
        installer = theInstaller;
        parent = theParent;
    }
    
    /**
     * Call this before getLauncher or finish. Each call drops the launcher made before.
     */
    public void start() {
        launcher = new MakeExecutable();
        launcher.setInstaller(installer);
    }
    
    public MakeExecutable getLauncher() {
        return launcher;
    }
    
    /**
     * With no parent nothing is added, and the caller places getLauncher's result. Otherwise the
     * launcher becomes a visual child before it joins the install tree.
     */
    public void finish() {
        if (parent != null) {
            parent.addVisualChild(launcher);
            launcher.addToInstallTree();
        }
    }
}
