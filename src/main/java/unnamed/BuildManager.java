package unnamed;

import com.zerog.ia.installer.Installer;

import java.util.Map;
import java.util.Observable;
import java.util.WeakHashMap;

/**
 * Builds a project, one manager per project: each of its build configurations in turn through
 * a BuildTask; observers hear of the task when it is done.
 */
public class BuildManager extends Observable {
    private static final Map<Installer, BuildManager> managers = new WeakHashMap<Installer, BuildManager>();
    
    private final Installer installer;
    
    private BuildManager(Installer theInstaller) {
        installer = theInstaller;
    }
    
    public static synchronized BuildManager get(Installer theInstaller) {
        return managers.computeIfAbsent(theInstaller, BuildManager::new);
    }
    
    /**
     * Builds the project with theTask in this thread; the windows' build (with a status dialog
     * on theWindow) is not in this build.
     */
    public void startBuild(Object theWindow, BuildTask theTask, boolean theShowStatus) {
        BuildContext aContext = null;
        try {
            aContext = new BuildContext(installer, installer.getProjectFile());
            for (Object aConfiguration : installer.getBuildConfigurations()) {
                theTask.execute(aContext, aConfiguration, null, Thread.currentThread());
            }
        } catch (Exception e) {
            System.err.println("The build failed: " + e);
        } finally {
            theTask.setActive(false);
            if (aContext != null) {
                aContext.dispose();
            }
        }
        setChanged();
        notifyObservers(theTask);
    }
}
