package unnamed;

import com.zerog.ia.installer.Installer;

/**
 * The designer's start window of the wizard, which is not in this build; a project it opens goes
 * to a project window.
 */
public class StartupFrame extends ZeroGDesignerFrame {
    /**
     * Only hands the installer to the inherited loadInstaller.
     */
    public void openInstaller(Installer theInstaller) {
        loadInstaller(theInstaller);
    }
}
