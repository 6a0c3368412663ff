package unnamed;

import com.zerog.ia.designer.build.BuildConfiguration;
import com.zerog.ia.designer.build.BuildSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * One build of one build configuration: BuildController makes a builder per target, this runs
 * them (first the installer data every target shares, then each target's steps: its common step,
 * without a VM, with a VM) and, when the project's settings ask for it, writes the merge module.
 * The status is 1 when everything was built.
 */
public class BuildTask {
    /**
     * Silent by default: the controller's messages are shown only after setSilent(false).
     */
    private boolean silent = true;
    
    private boolean active;
    
    private int status;
    
    public void setSilent(boolean theSilent) {
        silent = theSilent;
    }
    
    public void setActive(boolean theActive) {
        active = theActive;
    }
    
    public boolean isActive() {
        return active;
    }
    
    public int getStatus() {
        return status;
    }
    
    /**
     * Builds theConfiguration (a BuildConfiguration; the project's build settings for all its
     * configurations) of the project thePayload (a BuildContext); a thread that is interrupted, or
     * a BuildThread cancelled from its status dialog (theCallback), stops it between targets. The
     * dialog shows each target and its progress, and the messages in its details.
     */
    public void execute(Object thePayload, Object theConfiguration, Object theCallback, Thread theThread) {
        // A BuildSettings builds every configuration in turn. The status is 1 only if each one
        // gives 1, and no configurations give 1.
        if (theConfiguration instanceof BuildSettings) {
            boolean aBuilt = true;
            for (Object aConfiguration : ((BuildContext) thePayload).getInstaller().getBuildConfigurations()) {
                execute(thePayload, aConfiguration, theCallback, theThread);
                // The recursive call sets status, so it is read right after each call.
                aBuilt &= status == 1;
            }
            status = aBuilt ? 1 : 0;
            return;
        }
        active = true;
        // Reset first, so every early return below leaves status 0.
        status = 0;
        BuildContext aContext = (BuildContext) thePayload;
        BuildConfiguration aConfiguration = (BuildConfiguration) theConfiguration;
        // As in the build settings tab: at least one of web, CD-ROM or merge output; none gives web.
        if (!aConfiguration.getWantWeb() && !aConfiguration.getWantCdRom() && !aContext.getBuildSettings().getWantMerge()) {
            aConfiguration.setWantWeb(true);
        }
        BuildController aController = new BuildController(aContext, aConfiguration);
        aContext.setCdOutputDir(aController.getCdRomDir());
        // Any other callback gives no dialog; messages then go only to the errors output.
        BuildStatusDialog aDialog = theCallback instanceof BuildStatusDialog ? (BuildStatusDialog) theCallback : null;
        if (!silent) {
            aController.addListener(new BuildListener() {
                public void onMessage(String theMessage) {
                    report(aDialog, theMessage);
                }
                
                public void onError(Exception theError) {
                    report(aDialog, String.valueOf(theError));
                }
            });
        }
        aController.createBuilders();
        boolean aWantMerge = aContext.getBuildSettings().getWantMerge();
        // With no targets and no merge module there is nothing to build. This is reported even
        // when silent, and the status stays 0.
        if (aController.getNonBaseBuilders().isEmpty() && !aWantMerge) {
            report(aDialog, LocaleStrings.getString("Designer.Build.CommandLine.noTargets"));
            return;
        }
        // A configuration that is not buildable or not complete ends here without a message, with
        // status 0.
        if (!aController.isBuildable() || !aController.isComplete()) {
            return;
        }
        aController.startAll();
        aController.disposeAll();
        aController.resetAll();
        if (aConfiguration.getWantWeb()) {
            aContext.a(aContext.r(), 15, null, new ArchiveOptions(true, false));
        }
        if (aConfiguration.getWantCdRom()) {
            aContext.a(aContext.q(), 15, null, new ArchiveOptions(false, false));
        }
        // Each target starts from the state of the shared steps: its result is its own.
        boolean aShared = aContext.t();
        // aShared is read once, before any target runs, and aBuilt starts from it.
        boolean aBuilt = aShared;
        for (Object aBuilder : aController.getNonBaseBuilders()) {
            // The cancel and interrupt checks run before each target, so a running target is never
            // cut off part way.
            if (theThread instanceof BuildThread && ((BuildThread) theThread).isCancelled()) {
                ((BuildThread) theThread).abort();
            }
            // The loop ends; aBuilt keeps the results of the targets already built.
            if (theThread != null && theThread.isInterrupted()) {
                aContext.u();
                break;
            }
            aContext.b(aShared);
            ZeroGll aTarget = (ZeroGll) aBuilder;
            if (aDialog != null) {
                aDialog.setStatusText(LocaleStrings.getString("Designer.Gui.DialogBuildStatus.building") + " " + aTarget.getPlatformName());
            }
            // A failing target is recorded under its platform name, and the loop goes on to the
            // next target.
            try {
                aTarget.prepare();
                aTarget.ak();
                aTarget.an();
            } catch (Exception e) {
                aContext.a(e, aTarget.getPlatformName());
            }
            // ANDed, so a single failed target makes aBuilt false.
            aBuilt &= aContext.t();
            if (aDialog != null) {
                aDialog.updateProgress();
            }
        }
        aContext.b(aBuilt);
        if (aWantMerge && aContext.h()) {
            buildMergeModule(aContext, aController.getMergeDir());
        }
        aController.completeAll();
        // The artifact lines are reported whether or not the task is silent.
        for (String aLine : aContext.getArtifacts().getLines()) {
            report(aDialog, aLine);
        }
        status = aContext.h() ? 1 : 0;
    }
    
    /** A message of the build: on the errors output, as on the command line, and in the dialog's details. */
    private static void report(BuildStatusDialog theDialog, String theMessage) {
        // Always printed, as on the command line; the dialog gets a copy when there is one.
        System.err.println(theMessage);
        if (theDialog != null) {
            theDialog.appendDetail(theMessage + "\n");
        }
    }
    
    /**
     * Writes Merge_Modules/&lt;installer name&gt;.iam.zip: the project and the files it installs
     * (read-only: with a readLoc entry), then reads it back as a MergeModule and counts the
     * entries a merge would take.
     */
    private void buildMergeModule(BuildContext theContext, File theDir) {
        // Taken before the Execute archive is written, so the timing covers that step as well.
        Calendar aStart = Calendar.getInstance();
        File aExecute = new File(theContext.getTempDir(), "Merge/InstallerData/Execute.zip");
        // The archive's folders are made before it is written.
        aExecute.getParentFile().mkdirs();
        theContext.a(aExecute, 15, null, new ArchiveOptions(false, true, "Merge"));
        // The name passes through FileNames.toSafeName before .iam.zip is added.
        File aFile = new File(theDir, FileNames.toSafeName(theContext.getInstaller().getInstallerName()) + ".iam.zip");
        try {
            theDir.mkdirs();
            try (ZipOutputStream aZip = new ZipOutputStream(new FileOutputStream(aFile))) {
                // The Execute archive's entries keep their names. The second archive's entries go
                // under files/, and a name that occurs twice makes putNextEntry throw.
                copyEntries(aExecute, "", aZip);
                copyEntries(theContext.a(aExecute, 1), "files/", aZip);
                if (theContext.getBuildSettings().getMergeReadOnly()) {
                    // An empty entry: its presence alone marks the module read-only.
                    aZip.putNextEntry(new ZipEntry("readLoc"));
                }
            }
            MergeModule aModule = new MergeModule(aFile);
            // An invalid module is reported as a failure through the catch below.
            if (!aModule.isValid()) {
                throw new IOException("not a merge module: " + aFile);
            }
            MergeEntryFilter aFilter = new MergeEntryFilter(new ArrayList());
            List<String> aMerged = new ArrayList<String>();
            for (Enumeration<? extends ZipEntry> e = aModule.getArchive().entries(); e.hasMoreElements();) {
                String aName = e.nextElement().getName();
                if (aFilter.shouldInclude(aName)) {
                    aMerged.add(aName);
                }
            }
            System.err.println("Merge module" + (aModule.hasReadLoc() ? " (read-only)" : "") + ": " + aFile.getPath() + ", " + aMerged.size() + " entries to merge");
            // Closed only after the entries are counted, since the enumeration reads from it.
            aModule.getArchive().close();
            ZeroGln.e().a("MergeModule", aFile.getName(), "SUCCESS", null);
            theContext.a(BuildStatus.formatStepName("Merge Module"), aStart);
        } catch (IOException e) {
            theContext.a(e, "Cannot write the merge module " + aFile);
            ZeroGln.e().a("MergeModule", aFile.getName(), "FAILURE", theContext.ac());
        }
    }
    
    private static void copyEntries(File theZip, String thePrefix, ZipOutputStream theOut) throws IOException {
        try (ZipInputStream aIn = new ZipInputStream(new java.io.FileInputStream(theZip))) {
            for (ZipEntry aEntry = aIn.getNextEntry(); aEntry != null; aEntry = aIn.getNextEntry()) {
                // Only the name is kept; each entry gets the output stream's default method and a
                // new time.
                theOut.putNextEntry(new ZipEntry(thePrefix + aEntry.getName()));
                // Copies the current entry to its end; getNextEntry then moves on to the next.
                aIn.transferTo(theOut);
                theOut.closeEntry();
            }
        }
    }
}
