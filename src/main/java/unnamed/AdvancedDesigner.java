package unnamed;

import com.zerog.ia.designer.build.BuildConfiguration;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.util.IAStatement;
import com.zerog.ia.script.AbstractScriptObject;
import com.zerog.ia.script.ScriptIO;

import java.awt.GraphicsEnvironment;
import java.io.File;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * The advanced designer: opens a project, new or from its file, in a project window. An expired
 * or damaged evaluation opens none and ends the designer with -1, as the console modes do.
 */
public class AdvancedDesigner {
    public static String getBuildNumber() {
        return ProductInfo.get("build");
    }
    
    public static void openProject(String theProjectFile) {
        // With no display, the message goes to the console and nothing opens; the evaluation is
        // not checked.
        if (GraphicsEnvironment.isHeadless()) {
            ConsoleOutput.err.println(LocaleStrings.getString("Designer.AdvancedDesigner.noDisplay"));
            return;
        }
        // May end the JVM with -1 before any project loads.
        checkEvaluation();
        Installer aInstaller;
        try {
            aInstaller = load(theProjectFile);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, loadMessage(theProjectFile, e), ProductInfo.getProductName(), JOptionPane.ERROR_MESSAGE);
            return;
        }
        File aFile = theProjectFile == null ? null : new File(theProjectFile);
        // The frame is created and shown on the Swing event thread; aFile is null for a new
        // project.
        SwingUtilities.invokeLater(() -> new ProjectFrame(aInstaller, aFile).setVisible(true));
    }
    
    public static void openNewProject() {
        openProject(null);
    }
    
    /**
     * A new project for no file, else the project the file holds; as in the command-line build, a
     * project without build configurations gets one from its legacy build settings.
     */
    public static Installer load(String theProjectFile) throws Exception {
        AbstractScriptObject aProject = theProjectFile == null ? new Installer() : ScriptIO.load(new File(theProjectFile));
        // A file may hold another kind of script object, which is refused here.
        if (!(aProject instanceof Installer)) {
            throw new Exception("no installer project: " + aProject.getClass().getName());
        }
        Installer aInstaller = (Installer) aProject;
        // The legacy settings are used only when the project has no build configuration at all.
        if (aInstaller.getBuildConfigurations().isEmpty()) {
            aInstaller.getBuildConfigurations().add(BuildConfiguration.createFromLegacyBuildSettings(aInstaller.getBuildSettings()));
        }
        return aInstaller;
    }
    
    /** The message of a project file that does not load: the command-line build's. */
    public static String loadMessage(String theProjectFile, Exception theError) {
        IAStatement aMessage = new IAStatement(LocaleStrings.getString("Designer.Build.CommandLine.badProject"));
        aMessage.replaceToken("#FILE#", theProjectFile);
        // String.valueOf keeps a null error from throwing and prints it as "null".
        aMessage.replaceToken("#ERROR#", String.valueOf(theError));
        return aMessage.toString();
    }
    
    static void checkEvaluation() {
        String aMessage = null;
        try {
            RegistrationManager aRegMan = RegistrationManager.getInstance();
            aRegMan.save();
            // A licensed copy never counts as expired; an unlicensed one does at 0 days remaining
            // or fewer.
            if (!LicenseInfo.isLicensed() && aRegMan.getDaysRemaining() <= 0) {
                aMessage = LocaleStrings.getString("Designer.EvaluationNotice.Expired") + ".";
            }
        } catch (CorruptedRegistrationException aCorrupted) {
            aMessage = LocaleStrings.getString("Designer.EvaluationNotice.IncompleteInstall") + " " + ProductInfo.getProductName() + " " + LocaleStrings.getString("Designer.EvaluationNotice.Evaluation") + ".";
        }
        if (aMessage != null) {
            ConsoleOutput.out.println(aMessage);
            JOptionPane.showMessageDialog(null, aMessage, ProductInfo.getProductName(), JOptionPane.ERROR_MESSAGE);
            // Reached only after the message has gone to the console and the dialog has been
            // dismissed.
            System.exit(-1);
        }
    }
}
