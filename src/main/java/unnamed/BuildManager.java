package unnamed;

import com.zerog.ia.designer.build.BuildConfiguration;
import com.zerog.ia.installer.Installer;

import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.WeakHashMap;

import javax.swing.SwingUtilities;

/**
 * Builds a project from the designer's windows: the command-line build (-b) of the project file
 * runs in a new VM of this one, and the observers get the build's BuildStatus when it ends.
 */
public class BuildManager extends Observable {
    /**
     * Weak keys, and each manager holds its installer only weakly, so the value never keeps the
     * key alive.
     */
    private static final Map<Installer, BuildManager> managers = new WeakHashMap<Installer, BuildManager>();
    
    private final WeakReference<Installer> installer;
    
    private boolean quiet;
    
    private BuildManager(Installer theInstaller) {
        installer = new WeakReference<Installer>(theInstaller);
    }
    
    /**
     * Synchronized because WeakHashMap is not thread-safe; there is one manager per installer.
     */
    public static synchronized BuildManager forInstaller(Installer theInstaller) {
        return managers.computeIfAbsent(theInstaller, BuildManager::new);
    }
    
    public static BuildManager get(Installer theInstaller) {
        return forInstaller(theInstaller);
    }
    
    public void register(Observer theObserver) {
        addObserver(theObserver);
    }
    
    public void unregister(Observer theObserver) {
        deleteObserver(theObserver);
    }
    
    public void removeObserver(Observer theObserver) {
        deleteObserver(theObserver);
    }
    
    /** Whether the running or last build was asked not to stop for messages. */
    public boolean isQuiet() {
        return quiet;
    }
    
    /** Builds the project in the background; the observers are told on the window thread. */
    public void build(Frame theFrame, BuildStatus theStatus, boolean theQuiet) {
        // Set before the thread starts, so isQuiet answers for this build at once.
        quiet = theQuiet;
        // Read once, on the caller's thread.
        Installer anInstaller = installer.get();
        new Thread(() -> {
            theStatus.run(anInstaller);
            // Observers are notified on the event thread, so they may touch Swing.
            SwingUtilities.invokeLater(() -> {
                setChanged();
                notifyObservers(theStatus);
            });
        }, "Build").start();
    }
    
    /**
     * Builds the project with theTask: with a status dialog on theWindow, in a BuildThread that the
     * dialog's Cancel stops between targets; else in this thread. The observers get theTask when it
     * ends.
     */
    public void startBuild(Object theWindow, BuildTask theTask, boolean theShowStatus) {
        // With no window or no status dialog, the build runs here and blocks the caller.
        if (theWindow instanceof Window && theShowStatus) {
            startBuild((Window) theWindow, theTask);
            return;
        }
        BuildContext aContext = null;
        Installer anInstaller = installer.get();
        try {
            aContext = new BuildContext(anInstaller, anInstaller.getProjectFile());
            // All configurations share one context.
            for (Object aConfiguration : anInstaller.getBuildConfigurations()) {
                theTask.execute(aContext, aConfiguration, null, Thread.currentThread());
            }
        } catch (Exception e) {
            System.err.println("The build failed: " + e);
        } finally {
            // In finally, so the task goes inactive and staging is deleted even on failure.
            theTask.setActive(false);
            if (aContext != null) {
                aContext.dispose();
            }
        }
        // Observers are told on the calling thread, which need not be the event thread.
        setChanged();
        notifyObservers(theTask);
    }
    
    private void startBuild(Window theWindow, BuildTask theTask) {
        // The total targets of all configurations are passed to the dialog.
        int aTargets = 0;
        Installer anInstaller = installer.get();
        for (Object aConfiguration : anInstaller.getBuildConfigurations()) {
            aTargets += ((BuildConfiguration) aConfiguration).getBuildTargets().size();
        }
        BuildStatusDialog aDialog = new BuildStatusDialog(WindowUtil.getFrame(theWindow), LocaleStrings.get("Designer.Gui.DialogBuildStatus.title"), false, true, true, aTargets);
        BuildContext aContext;
        try {
            aContext = new BuildContext(anInstaller, anInstaller.getProjectFile());
        } catch (Exception e) {
            aDialog.dispose();
            new AlertDialog(WindowUtil.getFrame(theWindow), LocaleStrings.get("Designer.Gui.DialogBuildStatus.title"), String.valueOf(e)).setVisible(true);
            return;
        }
        new BuildThread(anInstaller.getBuildSettings(), aContext, theTask, aDialog) {
            public void run() {
                try {
                    super.run();
                } catch (RuntimeException e) {
                    aDialog.appendDetail(e + "\n");
                } finally {
                    // The finally step deactivates the task, deletes staging and finishes the
                    // dialog, even after a failure.
                    theTask.setActive(false);
                    aContext.dispose();
                    SwingUtilities.invokeLater(() -> finish(aDialog, theTask));
                }
            }
        }.start();
        // The dialog is a Runnable shown on the event thread after the build thread has started.
        SwingUtilities.invokeLater(aDialog);
    }
    
    /** The dialog says how the build ended and its button becomes OK, which closes it. */
    private void finish(BuildStatusDialog theDialog, BuildTask theTask) {
        theDialog.completeProgress();
        theDialog.removeProgressBar();
        // Status 1 reads as built; any other status reads as failed.
        theDialog.setStatusText(LocaleStrings.get(theTask.getStatus() == 1 ? "Designer.Gui.DialogBuildStatus.built" : "Designer.Gui.DialogBuildStatus.failed"));
        theDialog.getActionButton().setText(LocaleStrings.get("Designer.Customizer.ok"));
        theDialog.getActionButton().setEnabled(true);
        // OK only closes the dialog.
        theDialog.getActionButton().addActionListener(e -> theDialog.dispose());
        setChanged();
        notifyObservers(theTask);
    }
    
    /** The command line of the command-line build of a project file, in a new VM of this one. */
    public static List<String> buildCommand(File theProjectFile) {
        List<String> aCommand = new ArrayList<String>();
        // The same Java as this VM, with its class path.
        aCommand.add(JavaVMLocator.getCurrentVMPath());
        aCommand.add("-cp");
        aCommand.add(System.getProperty("java.class.path"));
        aCommand.add("-Dlax.debug.all=true");
        // Only these properties are passed on, and only when set in this VM.
        for (String aKey : new String[] {"designer.preferences.dir", "ia.home", "ia.build.release"}) {
            if (System.getProperty(aKey) != null) {
                aCommand.add("-D" + aKey + "=" + System.getProperty(aKey));
            }
        }
        aCommand.add(InstallAnywhere.class.getName());
        aCommand.add("-b");
        aCommand.add(theProjectFile.getPath());
        return aCommand;
    }
}
