package unnamed;

import com.zerog.ia.designer.build.BuildSettings;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.script.ScriptIO;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.JFrame;

/** An installer project in the designer: saving it to its file and building it. */
public class DesignerProject {
    /**
     * Keys are weak, so an entry goes once its installer is unreachable. Values are weak too, so a
     * project nobody holds may be created anew.
     */
    private static final Map<Installer, WeakReference<DesignerProject>> projects = new WeakHashMap<Installer, WeakReference<DesignerProject>>();
    
    private final Installer installer;
    
    private DesignerProject(Installer theInstaller) {
        installer = theInstaller;
    }
    
    /**
     * Synchronized, so threads asking at once for one installer get the same project.
     */
    public static synchronized DesignerProject forInstaller(Installer theInstaller) {
        WeakReference<DesignerProject> aRef = projects.get(theInstaller);
        DesignerProject aProject = aRef != null ? aRef.get() : null;
        if (aProject == null) {
            aProject = new DesignerProject(theInstaller);
            projects.put(theInstaller, new WeakReference<DesignerProject>(aProject));
        }
        return aProject;
    }
    
    /**
     * Saves the project to theFile, or to its own file when theFile is null; a project that does
     * not save reports it and keeps its changes.
     */
    public boolean save(File theFile, boolean theAskForFile) {
        File aFile = theFile != null ? theFile : installer.getProjectFile();
        try {
            ScriptIO.save(installer, aFile);
            // The file is recorded and the changed flag cleared only after ScriptIO.save returns.
            installer.setProjectFile(aFile);
            installer.setSaveDirty(false);
            return true;
        } catch (Exception e) {
            // Any failure is printed and false is returned. The project file and changed flag stay
            // as they were.
            System.err.println(LocaleStrings.get("Designer.ProjectFrame.saveFailed") + ": " + e);
            return false;
        }
    }
    
    public BuildSettings getBuildSettings() {
        return installer.getBuildSettings();
    }
    
    /** Builds the project as -b does on a thread of its own; theStatus's status is then 1 when it built. */
    public Thread startBuild(JFrame theFrame, BuildStatus theStatus, boolean theQuiet) {
        // The thread is started before it is returned, so a caller may join it to wait for the
        // build.
        Thread aBuild = new Thread(() -> {
            theStatus.run(installer);
            // Set on the build thread once run returns.
            theStatus.setStatus(theStatus.getResultCode());
        }, "Build");
        aBuild.start();
        return aBuild;
    }
}
