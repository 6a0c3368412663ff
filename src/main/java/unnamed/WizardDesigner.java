/*
 * Checks for a display, runs the evaluation check and loads the project, then builds and shows, on
 * the event thread, a frame with a File menu and the BuildWizard. A load error is shown in a
 * message dialog and ends the opening; without a display only a console message is printed.
 */
package unnamed;

import com.zerog.ia.installer.Installer;

import java.awt.GraphicsEnvironment;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * The wizard designer: opens a project, new or from its file, in the wizard's window
 * (BuildWizard), behind the same evaluation check as the advanced designer.
 */
public class WizardDesigner {
    public static void openProject(String theProjectFile) {
        // The check comes before any Swing call, since a headless environment cannot show the
        // dialogs below.
        if (GraphicsEnvironment.isHeadless()) {
            ConsoleOutput.err.println(LocaleStrings.getString("Designer.AdvancedDesigner.noDisplay"));
            return;
        }
        AdvancedDesigner.checkEvaluation();
        Installer aInstaller;
        try {
            // openNewProject reaches this call with a null path.
            aInstaller = AdvancedDesigner.load(theProjectFile);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, AdvancedDesigner.loadMessage(theProjectFile, e), ProductInfo.getProductName(), JOptionPane.ERROR_MESSAGE);
            return;
        }
        // A new project gets no file here, so the wizard is given null.
        File aFile = theProjectFile == null ? null : new File(theProjectFile);
        // The frame is built and shown through invokeLater, so its Swing components are created on
        // the event dispatch thread rather than the caller's.
        SwingUtilities.invokeLater(() -> open(aInstaller, aFile).setVisible(true));
    }
    
    public static void openNewProject() {
        openProject(null);
    }
    
    /** The wizard's window on a project; File > Preferences opens the preferences. */
    public static JFrame open(Installer theInstaller, File theFile) {
        JFrame aFrame = new ZeroGDesignerFrame();
        aFrame.setTitle(ProductInfo.getProductName() + " - " + LocaleStrings.get("Designer.Wizard.title"));
        JMenu aFile = new JMenu(LocaleStrings.get("Designer.ProjectFrame.file"));
        JMenuItem aPreferences = new JMenuItem(LocaleStrings.get("Designer.ProjectFrame.preferences"));
        aPreferences.addActionListener(e -> ZeroGPreferencesDialog.showPreferences(aFrame, null));
        aFile.add(aPreferences);
        aFrame.setJMenuBar(new JMenuBar());
        aFrame.getJMenuBar().add(aFile);
        aFrame.getContentPane().add(new BuildWizard(theInstaller, theFile));
        // Closing disposes only this window; nothing here exits the JVM.
        aFrame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // A fixed size is set in place of pack, so the window does not follow its contents'
        // preferred size.
        aFrame.setSize(720, 520);
        return aFrame;
    }
}
