package unnamed;

import com.zerog.ia.designer.update.UpdateFacade;
import com.zerog.ia.installer.Installer;

import javax.swing.JFrame;

/**
 * The designer's main window. On exit it runs an update that was asked for on exit.
 */
public class ZeroGDesignerFrame extends JFrame {
    public void requestExit() {
        // Closed before the update starts; System.exit then ends the program, whatever windows are
        // still open.
        dispose();
        UpdateFacade.getInstance().launchCriticalUpdate();
        System.exit(0);
    }
    
    /** Opens theInstaller, as saved to its project file, in a project window. */
    public void loadInstaller(Installer theInstaller) {
        // This window stays open beside the new one.
        new ProjectFrame(theInstaller, theInstaller.getProjectFile()).setVisible(true);
    }
}
