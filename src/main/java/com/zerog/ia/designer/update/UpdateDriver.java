/*
 * Runs a one-shot self-update of the install. It sets the update agent's proxy from stored
 * preferences, fetches the agent's messages and takes the first one whose media type is 10. Its
 * files are downloaded into a fresh timestamped folder under the user's updates directory, copied
 * over the resolved install location, and any newly created files are recorded in the uninstall
 * registry. A background worker runs synchronization, install, cleanup and the final status in
 * that fixed order while the progress dialog is shown. The cancelled, failed, warned and
 * sync-running flags are shared between threads, so every read and write goes through synchronized
 * methods.
 */
package com.zerog.ia.designer.update;

import com.zerog.ia.installer.util.IAStatement;
import com.zerog.ia.installer.util.Preferences;
import com.zerog.registry.UUID;

import isus.Agent;
import isus.IMessage;
import isus.IMessageProperties;
import isus.IMessages;

import java.beans.Beans;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import unnamed.ZeroGServices;
import unnamed.ZeroGLocale;
import unnamed.ZeroGFeatureFlags;
import unnamed.ZeroGVersionInfo;
import unnamed.ZeroGSystem;
import unnamed.ZeroGRegistry;
import unnamed.ZeroGRegistryComponent;
import unnamed.ZeroGRegistryStore;
import unnamed.ZeroGRegistryLoader;
import unnamed.ZeroGFileDeleter;
import unnamed.ZeroGStringUtil;
import unnamed.ZeroGFile;
import unnamed.ZeroGFileResource;
import unnamed.ZeroGProcess;
import unnamed.ZeroGResources;

/**
 * Downloads an update through the update service agent and installs it.
 */
public class UpdateDriver {
    /**
     * Holds the message last examined by the loop in startUpdate, which is the chosen
     * synchronization message once one is found; the sync thread downloads through it and
     * cancelUpdate cancels its download.
     */
    private IMessage message;
    /**
     * Becomes true through setComplete; FileSyncThread polls it to know when to stop waiting.
     */
    private boolean syncRunning = false;
    /**
     * Set by any startup, copy or registry error; once set, the worker skips installing and ends
     * with the error status unless a cancel or warning takes precedence.
     */
    private boolean failed = false;
    /**
     * Set when files were copied but could not be registered, which ends the run with the warning
     * status unless it was cancelled.
     */
    private boolean warned = false;
    /**
     * Checked between install steps and before each copied entry, so a cancel stops the copy at
     * the next file rather than in the middle of one.
     */
    private boolean cancelled = false;
    /**
     * Install location the downloaded files are copied into, taken from the message's local sync
     * directory with the target-dir token resolved.
     */
    private ZeroGFile localSyncDir;
    /**
     * Timestamped folder under getUpdatesDir that the download fills and cleanupAfterUpdate
     * deletes.
     */
    private ZeroGFile tempDir;
    private UpdateProgressUI progressUI;
    /**
     * Static, so each startUpdate call replaces the agent held from any earlier call.
     */
    private static Agent agent;
    
    /**
     * Class constructor
     */
    public UpdateDriver() {
        
    }

    public static void main(String[] args) {
    	// Design-time mode, resources, locale and services are set up before any resource string
    	// or dialog is used.
    	initDesignTime();
        // if args are present then execute non-critical update
    	boolean waitForCompletion = args.length == 0;
        new UpdateDriver().startUpdate(waitForCompletion);
    }
    
    // Runnable that calls FileSynchronization()
    private class FileSyncThread implements Runnable {
        public void run() {
            // Starts the download into tempDir; the loop below then polls every 20 ms, so this
            // thread, and with it the worker's join, ends only once completion, cancel or failure
            // has been flagged.
            message.FileSynchronization(tempDir.getAbsolutePath(), true);
            while (!isSyncRunning() && !isCancelled() && !isFailed()) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException ie) {
                }
            }
        }
    }
    
    public void startUpdate(final boolean waitForCompletion) {
        try {
        	// Only a path is chosen here; it is handed to the download as its destination.
        	tempDir = createUpdateDir();
            agent = new Agent();

            // Proxy Settings
            Preferences prefs = Preferences.getInstance();
			// When the proxy preference is off, the agent is given "0" and empty server and port
			// values, so it never keeps proxy settings while the preference is disabled.
			boolean useProxy = prefs.getBoolean("designer.update.proxy.enabled", false);
			String proxyAddress = prefs.getString("designer.update.proxy.address", "");
			String proxyPort = prefs.getString("designer.update.proxy.port", "");

			if(useProxy){
				agent.setProperty("{b3d1f45b-1ee4-11b2-98d7-df7342858e90}", "UseProxy", "1");
				agent.setProperty("{b3d1f45b-1ee4-11b2-98d7-df7342858e90}", "ProxyServer", proxyAddress);
				agent.setProperty("{b3d1f45b-1ee4-11b2-98d7-df7342858e90}", "ProxyPort", proxyPort);
			}else {
				agent.setProperty("{b3d1f45b-1ee4-11b2-98d7-df7342858e90}", "UseProxy", "0");
				agent.setProperty("{b3d1f45b-1ee4-11b2-98d7-df7342858e90}", "ProxyServer", "");
				agent.setProperty("{b3d1f45b-1ee4-11b2-98d7-df7342858e90}", "ProxyPort", "");
			}
			// Request all messages
            agent.setMsgCategoryFilter(new String[0]);
            // Retrieve the messages
            IMessages messageArray = agent.GetMessages("{b3d1f45b-1ee4-11b2-98d7-df7342858e90}");

            // Use the first synchronization message
            boolean found = false;
            // The loop stops at the first message of media type 10; if there is none, no dialog or
            // worker is created and the method returns after configuring the agent.
            for (int i = 0; i < messageArray.getlength() && !found; i++) {
                message = messageArray.item(i);

                if (message.getMediaType() == 10) {
                    found = true;
                    // Create the progress dialog
                    progressUI = new UpdateProgressUI(message.getTitle(), this);
                    message.addUpdateListener(new UpdateListener(this, progressUI));

                    // Determine target dir to synch to
                    localSyncDir = new ZeroGFile(resolveLocalPath(((IMessageProperties)message).getLocalSyncDir()));

                    // The worker runs the whole update off the calling thread, so the dialog shown
                    // below can display progress while it runs.
                    new Thread() {
                        public void run() {
                        	// Start file synchronization thread
                            Thread syncThread = new Thread(new FileSyncThread());
                            syncThread.start();
                            
                            // Block till it's finished syncing
                        	try {
                        		// Returns once FileSyncThread's wait loop ends, that is, once
                        		// completion, cancel or failure is flagged.
                        		syncThread.join();
                        	} catch (InterruptedException ie) {
                        	}
                        	getProgressUI(UpdateDriver.this).setSyncRunning(false);
                        	
                        	// Pause briefly after a cancel
	                        try {
	                    		// After a cancel, the worker waits two seconds before cleaning up.
	                    		if (isCancelled()) {
		                            Thread.sleep(2000);
	                    		}
                            } catch (InterruptedException ie) {
                            }

                            // Install the update
	                        if (!isFailed() && !isCancelled()) {
	                        	// Installs only when the download neither failed nor was
	                        	// cancelled; the cleanup below runs either way.
	                        	installUpdate(getProgressUI(UpdateDriver.this));
	                        }
	                        // Clean up the temp files
	                        cleanupAfterUpdate();
	                        getProgressUI(UpdateDriver.this).setSyncRunning(true);
	                        
	                        // Show end-of-update status
	                        if (isCancelled()) {
	                        	// Status precedence: cancelled beats warned, warned beats failed,
	                        	// and only a run with none of the three flags reports completion;
	                        	// for example, a run that both warned and failed shows the warning
	                        	// status.
	                        	showStatus(UpdateDriver.this, "updateCanceled");
	                        }
	                        else if (isWarned()) {
	                        	showStatus(UpdateDriver.this, "updateWithWarning");
	                        }
	                        else if (isFailed()) {
	                        	showStatus(UpdateDriver.this, "error");
	                        }
	                        else {
	                        	showStatus(UpdateDriver.this, "updateComplete");
	                        }
                            getProgressUI(UpdateDriver.this).markFailed();
                            getProgressUI(UpdateDriver.this).setProgress(100);

                            // Exit if necessary
	                        if (!waitForCompletion) {
	                            // A non-critical run exits here, which also deletes the whole
	                            // updates directory.
	                            exitApplication();
	                        }
                        }
                    }.start();
                    // Called right after the worker is started, so the dialog exists before the
                    // worker's later status and progress calls reach it.
                    progressUI.show();
                }
            }
        } catch (Exception e) {        	
        	// Any setup exception, including one from the agent, marks the run failed; details and
        	// status reach the dialog only if it was already created, and the text always goes to
        	// standard output.
        	String errorString = ZeroGResources.getString("Designer.Update.UpdateProgressDialog.error") + ZeroGSystem.lineSeparator 
            + e.getMessage() + ZeroGSystem.lineSeparator;
            if (progressUI != null) {
            	progressUI.appendDetails(errorString);
            	progressUI.setStatus(ZeroGResources.getString("Designer.Update.UpdateProgressDialog.error"));
            }
            markFailed();            
            System.out.println(errorString);
        }
    }
    
    /**
     * Exit the application.
     */
    public void exitApplication() {
        progressUI.setVisible(false);
        progressUI.dispose();
        // Deletes the whole updates directory, not just this run's tempDir, before ending the JVM
        // with status 0.
        deleteUpdateFiles();
        System.exit(0);
    }
    
    private void showProgressStatus(String key) {
        // The key is appended to the dialog's resource prefix, e.g. "updateComplete" reads the
        // ...UpdateProgressDialog.updateComplete string; the text goes to the status line, the
        // details log and standard output.
        String statusMsg = ZeroGResources.getString("Designer.Update.UpdateProgressDialog." + key);
        progressUI.setStatus(statusMsg);
        progressUI.appendDetails(new StringBuffer().append(statusMsg).append(ZeroGSystem.lineSeparator).toString());
        System.out.println(statusMsg);
    }

    public void cleanupAfterUpdate() {
        // The cleanup line is logged only while the dialog is visible; the temp folder is deleted
        // regardless.
        if (progressUI != null && progressUI.isVisible()) {
            progressUI.appendDetails(new StringBuffer().append(ZeroGResources.getString("Designer.Update.UpdateProgressDialog.cleanup")).append(ZeroGSystem.lineSeparator).toString());
        }
        ZeroGFile.deleteRecursively(tempDir);
    }
    
    private String resolveLocalPath(String localSyncDir) {
        // Null gives null; otherwise the "<TARGETDIR>" token is replaced by the install directory
        // path, so with an install dir of /opt/app, "<TARGETDIR>/lib" becomes /opt/app/lib, and
        // that path is then canonicalized.
        if (localSyncDir != null) {
            String resolvedDir = ZeroGStringUtil.replace(localSyncDir, "<TARGETDIR>", ZeroGFile.toPathString(ZeroGSystem.getInstallDir()));
            try {
                return new File(resolvedDir).getCanonicalPath();
            }
            catch (IOException e) {
                // Fall back to the absolute path
                return new File(resolvedDir).getAbsolutePath();
            }
        }
        else {
            return null;
        }
    }

    /**
     * Install the update.
     */
    public void installUpdate(UpdateProgressUI progressUI) {
        try {
            Vector newFiles = new Vector();

            // Progress is set to 50 before copying and to 80 after, with copyFiles spreading ticks
            // between them; the cancel checks between steps skip whatever remains.
            progressUI.setProgress(50);
            showProgressStatus("installStart");
            if (isCancelled()) return;
            copyFiles(tempDir, localSyncDir, newFiles, progressUI);
            progressUI.setProgress(80);
            showProgressStatus("installEnd");
            if (isCancelled()) return;
            // Registration runs only when the copy created files that did not exist before;
            // overwritten files are not passed on.
            if (newFiles.size() > 0) {
                showProgressStatus("updateRegistry");
                registerUpdates(newFiles, progressUI);
            }
        } catch (Throwable t) {
        	// Catches any Throwable, not only exceptions, and marks the run failed, logging the
        	// message followed by the throwable's class name in parentheses.
        	String errorString = ZeroGResources.getString("Designer.Update.UpdateProgressDialog.error") 
        		+ ZeroGSystem.lineSeparator 
                + t.getMessage() + " (" + t.getClass().getName() + ")"  
                + ZeroGSystem.lineSeparator;
        	progressUI.appendDetails(errorString);
        	markFailed();
            System.out.println(errorString);
        }
    }

    /**
     * Delete the updates directory and everything in it.
     */
    private static void deleteUpdateFiles() {
        // Paths are collected with each folder before its contents and passed to the deleter as
        // one array.
        List pathsList = new LinkedList();
        collectPaths(pathsList, getUpdatesDir());
        String[] pathsArray = new String[pathsList.size()];
        pathsList.toArray(pathsArray);
        ZeroGFileDeleter.delete(pathsArray, false);
    }
    
    /**
     * Collects the absolute paths of dir and of all files and dirs under it.
     */
    private static void collectPaths(List paths, ZeroGFile dir) {
        // A missing or non-folder path adds nothing, so a missing updates directory leads to an
        // empty deletion list.
        if (dir.exists() && dir.isFolder()) {
            paths.add(dir.getAbsolutePath());
            ZeroGFile[] files = dir.listChildren();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    collectPaths(paths, files[i]);
                }
                else {
                    paths.add(files[i].getAbsolutePath());
                }
            }
        }
    }

    /**
     * Execute a critical update automatically
     */
    public static void executeCriticalUpdateNewProcess() {
        try {
	        // Launches as critical, not check-only, not headless and without waiting for creation;
	        // errors are printed to standard error instead of being thrown, so the caller carries
	        // on.
	        launchUpdateProcess(false, true, false, false);
        } catch (Exception error) {
            System.err.println(new StringBuffer().append("Error checking for update: ").append(error).toString());
            error.printStackTrace(System.err);
        }
    }
    
    /**
     * Filled on first use by launchUpdateProcess through class$ and reused afterwards.
     */
    public static Class driverClass;
    /**
     * Launches a process to do the update.
     */
    public static ZeroGProcess launchUpdateProcess(boolean checkOnly, boolean critical, boolean headless, boolean waitForCreation) throws IOException {
        // Copy updater jar file into place with IA jar files.
        ZeroGFile sourceJar = new ZeroGFile("IAClasses.zip");
        // createUpdateDir returns a new timestamped path; mkdirs is true only when the folder had
        // to be created, so the class archive is copied only into a freshly created folder, and a
        // failed copy throws.
        File updatesDir = createUpdateDir();
        ZeroGFile destJar = new ZeroGFile(updatesDir, "IAClasses.zip");
        if (updatesDir.mkdirs() && !ZeroGFile.copyFile(sourceJar, destJar)) {
            throw new IOException("Unable to copy jar file to: " + destJar);
        }
        // The new process runs this class by name; critical runs get no arguments so main does not
        // exit on its own, others get one argument so main exits after updating, and headless runs
        // pass a null jar instead of the copied one.
        return new JavaExec((driverClass == null ? (driverClass = class$("com.zerog.ia.designer.update.UpdateDriver")) : driverClass).getName(), critical ? new String[0] : 
            new String[] {"AnyArg"}, 
                headless ? null : destJar).execute(checkOnly, waitForCreation);
    }
    
    /**
     * Cancel the update in progress.
     */
    public synchronized void cancelUpdate() {
        // The flag is set first, so the wait loop and the copy checks see the cancel as soon as
        // the download is told to stop.
        this.cancelled = true;
        message.CancelDownload();
    }
    
    /**
     * Returns true if the current download has been cancelled.
     * 
     * @return True if the current download has been cancelled.
     */
    public synchronized boolean isCancelled() {
        return cancelled;
    }
    
    /**
     * Returns true if the sync is running and completing initialization.
     */
    public synchronized boolean isSyncRunning() {
        return syncRunning;
    }
    
    /**
     * Set the sync is running.
     */
    public synchronized void setSyncRunning(boolean _syncRunning) {
        this.syncRunning = _syncRunning;
    }
    
    /** The download has ended (true) or begun (false); the synchronization waits for its end. */
    public void setComplete(boolean theComplete) {
        // Passing true releases FileSyncThread's wait loop; passing false leaves it waiting.
        setSyncRunning(theComplete);
    }
    
    /** A failed download: nothing gets installed. */
    public void reset() {
        // Marking failed also ends FileSyncThread's wait loop, so the worker skips installing and
        // reports the error status.
        markFailed();
    }
    
    /**
     * Set the class to a 'failed' state.
     */
    public synchronized void markFailed() {
    	this.failed = true;
    }
    
    /**
     * Returns true if the class is in a 'failed' state.
     */
    public synchronized boolean isFailed() {
    	return this.failed;    	
    }
    
    /**
     * Warn the user something happened during the update.
     */
    public synchronized void markWarned() {
    	this.warned = true;
    }
    
    /**
     * Returns true if something happened during the update that the user should be warned about.
     */
    public synchronized boolean isWarned() {
    	return this.warned;    	
    }
    
    /**
     * Switches to design-time mode and initializes resources and services.
     */
    private static void initDesignTime() {
    	Beans.setDesignTime(true);
        ZeroGResources.loadResources();
        ZeroGLocale.setLocale(ZeroGResources.getLocale());
        ZeroGServices.getInstance().initialize();
    }
    
    /**
     * Determines a new, timestamped update directory, deleting any existing one at that path.
     * 
     * @return Directory to be used for the update files.
     */
    private static ZeroGFile createUpdateDir() throws IOException {
    	// The folder is named by the current millisecond count; it is only a path and is not
    	// created here, and any leftover folder with the same name is deleted first.
    	ZeroGFile tempDir = new ZeroGFile(getUpdatesDir(), Long.toString(System.currentTimeMillis()));
    	if (tempDir.exists()) {
    		ZeroGFile.deleteRecursively(tempDir);
    	}
    	return tempDir;
    }
    
    /**
     * Root directory where update info should be stored.
     */
    public static ZeroGFile getUpdatesDir() {
        // Fixed folder "updates" under the user data directory; each run's timestamped folder
        // lives inside it, and exitApplication deletes all of it.
        ZeroGFile userDatDir = new ZeroGFile(ZeroGSystem.getUserDataDir(), "updates");
        return userDatDir;
    }
    
    /**
     * Find the IA component in the provided registry.	 
     */
    private ZeroGRegistryComponent findIAComponent(ZeroGRegistry registry) {
        ZeroGRegistryComponent mainComp = null;
        // The component id searched for depends on feature flag 20; the first component whose
        // version begins with the current short version is used, e.g. a short version "9.0"
        // matches "9.0.1", and null is returned if none matches.
        Enumeration components = registry.getComponents(UUID.fromString(ZeroGFeatureFlags.isSet(20) ? "1f139383-1ed8-11b2-bf3e-f87e86adb9e4" : "1f1210ad-1ed8-11b2-bf19-f87e86adb9e4"));
        while(components.hasMoreElements()) {
    	    ZeroGRegistryComponent tempComp = (ZeroGRegistryComponent)components.nextElement();
            String version = tempComp.getVersion();
            if (version.startsWith(ZeroGVersionInfo.getShortVersion())) {
                mainComp = tempComp;
                break;
            }
        }
        return mainComp;
    }
    
    /**
     * Add files to registry and set the associated component.
     */
    private boolean registerFiles(ZeroGRegistry uninstallRegistry, ZeroGRegistryComponent mainComp, Vector newFiles, UpdateProgressUI progressUI) {
	    boolean modified = false;
	    Enumeration newFilesEnum = newFiles.elements();
	    // Each path becomes an installed file resource named by its last path element and attached
	    // to the main component; the result is true if at least one was added and false for an
	    // empty list.
	    while (newFilesEnum.hasMoreElements()) {
		    String newFileName = (String)newFilesEnum.nextElement();
		    progressUI.appendDetails(new StringBuffer().append(ZeroGResources.getString("Designer.Update.UpdateProgressDialog.registering")).append(" ").append(newFileName).append(ZeroGSystem.lineSeparator).toString());
		    ZeroGFileResource newFileResource = uninstallRegistry.createFileResource();
		    newFileResource.setInstalled(true);
		    newFileResource.setType("file");
		    newFileResource.setInstallationPath(newFileName);
		    newFileResource.setName(ZeroGFile.getFileName(new File(newFileName)));
		    uninstallRegistry.addResource(newFileResource, mainComp, false);
		    modified = true;
	    }
	    return modified;
    }
    
    /**
     * Saves the registry.
     */
    private void registerComponents(ZeroGRegistry uninstallRegistry, UpdateProgressUI progressUI) {
        try {
            // Only an IO error is caught here; it marks the run failed rather than warned.
            ZeroGRegistryStore.getInstance().save(uninstallRegistry, false);
        } catch (IOException ioe) {
            String errorString = ZeroGResources.getString("Designer.Update.UpdateProgressDialog.error") + ZeroGSystem.lineSeparator 
            + ioe.getMessage() + ZeroGSystem.lineSeparator;
        	progressUI.appendDetails(errorString);
        	markFailed();
            System.out.println(errorString);
        }
    }
    
    /**
     * Get the uninstaller data directory.
     */
    public ZeroGFile getUninstallerDir() {
        // Built from localSyncDir, so that must be set first; on macOS the registry sits deeper,
        // inside the uninstaller app bundle.
        ZeroGFile uninstDir = new ZeroGFile(localSyncDir, "UninstallerData");
    	
        // If running on macOS, add the additional path information.
        if (ZeroGSystem.isMacOs || ZeroGSystem.isMacOsX) {
            uninstDir = new ZeroGFile(uninstDir, "Uninstall.app/Contents/Resources/Java");
        }
        return uninstDir;
    }
    
    /**
     * Loads the registry file and adds newFiles to it.
     */
    public void registerUpdates(Vector newFiles, UpdateProgressUI progressUI) {
        boolean modified = false;
        
        // Determine where the UninstallerData directory lives!!!
        ZeroGFile uninstallDataDir = getUninstallerDir();
        // A missing uninstall data folder only warns, since the files are already copied; the
        // logged message names the expected path.
        if (uninstallDataDir != null && uninstallDataDir.exists()) {
            // Load the uninstall registry file
            ZeroGRegistryLoader fileChooser = new ZeroGRegistryLoader();
            try {
                ZeroGRegistry uninstallRegistry = fileChooser.load(uninstallDataDir.getAbsolutePath());
                
                // Find the IA component to assign to new files
                ZeroGRegistryComponent mainComp = findIAComponent(uninstallRegistry);
                if (mainComp != null) {
                    modified = registerFiles(uninstallRegistry, mainComp, newFiles, progressUI);
                }
                // modified stays false when no matching component is found, which logs the
                // missing-component message and warns instead of saving.
                if (modified == true) {
                    registerComponents(uninstallRegistry, progressUI);
                }
                else {
                    String noMainCompString = ZeroGResources.getString("Designer.Update.UpdateProgressDialog.noIAComp");
                    progressUI.appendDetails(noMainCompString);
                    markWarned();
                    System.out.println(noMainCompString);
                }
            } catch (Exception fnfe) {
                // Load or registration errors mark the run failed, not merely warned.
                String errorString = ZeroGResources.getString("Designer.Update.UpdateProgressDialog.error") + ZeroGSystem.lineSeparator 
                + fnfe.getMessage() + ZeroGSystem.lineSeparator;
            	progressUI.appendDetails(errorString);
            	markFailed();
                System.out.println(errorString);
            }
        }
        else {
            IAStatement statement = new IAStatement(ZeroGResources.getString("Designer.Update.UpdateProgressDialog.registryNoExist"));
            statement.replaceToken("#FILEPATH#", (uninstallDataDir != null ? uninstallDataDir.getAbsolutePath() : ""));
            progressUI.appendDetails(new StringBuffer().append(statement.toString()).append(ZeroGSystem.lineSeparator).toString());
            markWarned();
            System.out.println(statement.toString());
        }
    }
    
    /**
     * Copies the files from tempDir to targetDir, collecting the paths of newly created files in newFiles.
     */
    public void copyFiles(ZeroGFile tempDir, ZeroGFile targetDir, Vector newFiles, UpdateProgressUI progressUI) throws IOException, FileNotFoundException {
        ZeroGFile[] files = tempDir.listChildren();
        int additionalTicks = 80; // 80 ticks after sync and before finish
        // Ticks per entry are the remaining distance to 80 divided by the entry count with integer
        // division, e.g. at progress 50 with 4 entries each adds 7, ending at 78; a subfolder
        // computes its own share from the current progress, and its parent then adds its allotment
        // as well.
        int allotment = files.length > 0 ? (additionalTicks - progressUI.getProgress()) / files.length : 1;
        // The target is created when missing, so copies into new subfolders have somewhere to go.
        if (!targetDir.exists()) {
            targetDir.mkdirs();
        }
        for (int i = 0; i < files.length; i++) {
        	// Checked per entry, so a cancel takes effect before the next file or subfolder.
        	if (isCancelled()) {
        		return;
        	}
            if(files[i].isFolder()) {
                copyFiles(files[i], new ZeroGFile(targetDir, files[i].getName()), newFiles, progressUI);
            }
            else {
                ZeroGFile targetFile = new ZeroGFile(targetDir, files[i].getName());
                // Existence is checked before copying, because afterwards every copied file exists
                // and new ones could no longer be told apart.
                boolean newFile = !targetFile.exists(); // Determine if file is new
                progressUI.appendDetails(new StringBuffer().append(ZeroGResources.getString("Designer.Update.UpdateProgressDialog.copying")).append(" ").append(targetFile.getAbsolutePath()).append(ZeroGSystem.lineSeparator).toString());
                // A failed copy marks the run failed, but the loop continues with the remaining
                // files.
                if (!ZeroGFile.copyFile(files[i], targetFile)) {
                    IAStatement statement = new IAStatement(ZeroGResources.getString("Designer.Update.UpdateProgressDialog.errorCopy"));
                    statement.replaceToken("#FILENAME#", targetFile.getAbsolutePath());
                    progressUI.appendDetails(new StringBuffer().append(statement.toString()).append(ZeroGSystem.lineSeparator).toString());
                    markFailed();
                    System.out.println(statement.toString());
                }
                else {
                    if (newFile == true) {
                        newFiles.addElement(targetFile.getAbsolutePath());
                    }
                }
            }
            progressUI.setProgress(progressUI.getProgress() + allotment);
        }
    }

    /**
     * These static accessors expose a driver's private fields to any code holding an instance.
     */
    public static UpdateProgressUI getProgressUI(UpdateDriver me){
    	return me.progressUI;
    }
    
    public static void showStatus(UpdateDriver me, String key){
    	me.showProgressStatus(key);
    }
    
	/**
	 * Loads a class by name, turning ClassNotFoundException into NoClassDefFoundError so callers
	 * need not handle a checked exception.
	 */
	public static Class class$(String className) {
		Class c = null;
		try {
			c = Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return c;
	}

     public static ZeroGFile getTempDir(UpdateDriver me){
    	return me.tempDir;    	
    }
    
    public static IMessage getMessage(UpdateDriver me){
    	return me.message;
    }
    
}
