/*
 * Connects a build-target editing UI to a Vector of BuildConfiguration objects, addressing every
 * target by a configuration index and a target index within it. Reads go straight to the
 * BuildConfiguration and BuildTarget getters, while every change is handed to the TBuildView,
 * which applies it and redraws through updateBuildTargetUI. The constructors pick a host platform
 * type, which is used only to ask the launcher finder for executables to try. setConfigurations,
 * setLauncherFinder and a view must be supplied before the methods that use them are called. The
 * short methods at the end map the table's row/column calls onto the methods above.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.build.BuildConfiguration;
import com.zerog.ia.designer.build.BuildTarget;

import java.util.Iterator;
import java.util.Vector;

import unnamed.ZeroGExecutable;
import unnamed.ZeroGFeatures;
import unnamed.ZeroGLauncherFinder;
import unnamed.ZeroGPlatform;
import unnamed.ZeroGSelectionItem;
import unnamed.ZeroGVMInfo;

public class TargetPlatformsController {


    /* Fields **********************/


    private ZeroGLauncherFinder launcherFinder;
    /**
     * Host platform chosen by the constructors; it stays null when none of the checked flags is
     * set, and it is used only as the key for launcherFinder.findExecutables.
     */
    private BuildTarget.ZeroGPlatformType platformType;
    /**
     * Vector of BuildConfiguration; index 0 is the only configuration read by getTargetCount and
     * hasWebConfiguration.
     */
    private Vector configurations = new Vector();
    /**
     * When true, hasExecutables and hasMultipleExecutables report false whatever the finder
     * returns.
     */
    private boolean suppressed;
    private TBuildView view;
    /**
     * Read once when the object is built; it gates hasMultipleExecutables and isTargetAllowed.
     */
    private boolean multiPlatformEnabled = ZeroGFeatures.isEnabled(ZeroGFeatures.MULTI_PLATFORM);
    /**
     * Same text as the literal that setBundledVM treats as the separator entry.
     */
    public final String separatorText = "------";

    /**
     * The flags are tested in order and the first true one wins; Solaris SPARC and Solaris x86
     * both map to the one Solaris platform. This constructor sets no view, so methods that write
     * through the view need the other constructor.
     */
    public TargetPlatformsController() {
        if (ZeroGPlatform.IS_WINDOWS) {
            platformType = BuildTarget.WINDOWS_BUILD_PLATFORM;
        } else if (ZeroGPlatform.IS_AIX) {
            platformType = BuildTarget.AIX_BUILD_PLATFORM;
        } else if (ZeroGPlatform.IS_MAC) {
            platformType = BuildTarget.MAC_BUILD_PLATFORM;
        } else if (ZeroGPlatform.IS_LINUX) {
            platformType = BuildTarget.LINUX_BUILD_PLATFORM;
        } else if (ZeroGPlatform.IS_HPUX) {
            platformType = BuildTarget.HPUX_BUILD_PLATFORM;
        } else if (ZeroGPlatform.IS_SOLARIS_SPARC || ZeroGPlatform.IS_SOLARIS_X86) {
            platformType = BuildTarget.SOLARIS_BUILD_PLATFORM;
        } else if (ZeroGPlatform.IS_GENERIC_UNIX) {
            platformType = BuildTarget.GENERIC_UNIX_BUILD_PLATFORM;
        } else if (ZeroGPlatform.IS_OS400) {
            platformType = BuildTarget.OS400_BUILD_PLATFORM;
        }


        // Seeds one empty configuration so that index 0 exists before setConfigurations is called.
        configurations.add(new BuildConfiguration());
    }

    /**
     * Same host detection as the no-argument constructor, but the configuration list starts empty
     * until setConfigurations supplies one.
     */
    public TargetPlatformsController(TBuildView view) {
        if (ZeroGPlatform.IS_WINDOWS) {
            platformType = BuildTarget.WINDOWS_BUILD_PLATFORM;
        } else if (ZeroGPlatform.IS_AIX) {
            platformType = BuildTarget.AIX_BUILD_PLATFORM;
        } else if (ZeroGPlatform.IS_MAC) {
            platformType = BuildTarget.MAC_BUILD_PLATFORM;
        } else if (ZeroGPlatform.IS_LINUX) {
            platformType = BuildTarget.LINUX_BUILD_PLATFORM;
        } else if (ZeroGPlatform.IS_HPUX) {
            platformType = BuildTarget.HPUX_BUILD_PLATFORM;
        } else if (ZeroGPlatform.IS_SOLARIS_SPARC || ZeroGPlatform.IS_SOLARIS_X86) {
            platformType = BuildTarget.SOLARIS_BUILD_PLATFORM;
        } else if (ZeroGPlatform.IS_GENERIC_UNIX) {
            platformType = BuildTarget.GENERIC_UNIX_BUILD_PLATFORM;
        } else if (ZeroGPlatform.IS_OS400) {
            platformType = BuildTarget.OS400_BUILD_PLATFORM;
        }


        this.view = view;
    }


    /* Public methods **********************/


    public void setConfigurations(Vector value) {
        // Stores the caller's Vector itself, so later changes to it are seen here.
        this.configurations = value;
    }

    /**
     * Returns null when the index is at or past the end, for example index 1 with one
     * configuration; a negative index passes the size test, and elementAt then throws.
     */
    public Vector getTargetsForConfiguration(int configurationIndex) {
        if (configurations != null && configurations.size() > configurationIndex) {
            return ((BuildConfiguration)configurations.elementAt(configurationIndex)).getBuildTargets();
        }
        return null;
    }

    public void setLauncherFinder(ZeroGLauncherFinder value) {
        launcherFinder = value;
    }

    public void setSuppressed(boolean value) {
        suppressed = value;
    }

    public boolean isSuppressed() {
        return suppressed;
    }

    /**
     * Counts only the targets of configuration 0.
     */
    public int getTargetCount() {
        return getTargetsForConfiguration(0).size();
    }

    /**
     * Updates the no-VM flag through the view; turning it on for a pure-Java target also asks the
     * view to check for the 64-bit folder warning.
     */
    public void setBuildWithoutVM(int configIndex, int targetIndex, boolean selected) {

        BuildTarget target = getBuildTarget(configIndex, targetIndex);

        view.setBuildTargetNoVM(target, selected);


        if (target.getPlatformType() == BuildTarget.PURE_JAVA_BUILD_PLATFORM && selected) {
            view.checkFor64BitFolderWarning();
        }
    }

    public void setTargetWithVM(int configIndex, int targetIndex, boolean selected) {
        view.setBuildTargetWithVM(getBuildTarget(configIndex, targetIndex), selected);
    }


    /**
     * No bounds check here: a bad configuration index makes getTargetsForConfiguration return
     * null, and a bad target index makes elementAt throw.
     */
    public BuildTarget getBuildTarget(int configIndex, int targetIndex) {
        return (BuildTarget)getTargetsForConfiguration(configIndex).elementAt(targetIndex);
    }


    /**
     * Stores the VM's clean name on the target through the view; a null VM clears it to an empty
     * string.
     */
    public void setBundledVM(int configIndex, int targetIndex, ZeroGVMInfo vm) {
        Vector targets = getTargetsForConfiguration(configIndex);

        if (vm != null) {
            if (vm.getDisplayName().equals("------")) {   // the separator entry selects nothing
                return;
            }
            String cleanName = vm.getCleanName();
            view.setBuildTargetBundledVM(getBuildTarget(configIndex, targetIndex), cleanName);
        } else {
            view.setBuildTargetBundledVM(getBuildTarget(configIndex, targetIndex), "");
        }
    }

    /**
     * Acts only when the type id actually changes. After the view sets the new type, the VM list
     * is read again from the target, so it comes from the new type. A list like [A, B] bundles A.
     * An empty list clears the bundled VM and turns off building with a VM. A null list does the
     * same two steps in the reverse order.
     */
    public void setPlatformType(int configIndex, int targetIndex, BuildTarget.ZeroGPlatformType typeID) {
        BuildTarget target = getBuildTarget(configIndex, targetIndex);

        if (target.getPlatformType().getTypeId() != typeID.getTypeId()) {
            view.setBuildTargetType(target, typeID.getTypeId());

            // target.getPlatformType() is read again here on purpose, after setBuildTargetType, so
            // the VM choice follows the new type.
            if (target.getPlatformType().getVmList() != null) {

                if (target.getPlatformType().getVmList().size() > 0) {
                    setBundledVM(configIndex, targetIndex, (ZeroGVMInfo)target.getPlatformType().getVmList().elementAt(0));
                } else {
                    setBundledVM(configIndex, targetIndex, (ZeroGVMInfo)null);
                    setTargetWithVM(configIndex, targetIndex, false);
                }
            } else {
                setTargetWithVM(configIndex, targetIndex, false);
                setBundledVM(configIndex, targetIndex, (ZeroGVMInfo)null);
            }

        }
    }

    /**
     * Hands the name straight to the view, without the type-id comparison or the bundled-VM reset
     * done by setPlatformType.
     */
    public void setPlatformTypeByName(int configIndex, int targetIndex, String platformName) {
        BuildTarget target = getBuildTarget(configIndex, targetIndex);
        view.setBuildTargetType(target, platformName);
    }

    /**
     * This setter and the four below it look up the configuration and pass it to the view; an
     * index past the end does nothing.
     */
    public void setOptimizationWeb(int configIndex, boolean selected) {
        if (configurations != null && configurations.size() > configIndex) {
            if (configurations.size() > 0) {
                BuildConfiguration otherConfiguration = (BuildConfiguration)configurations.elementAt(configIndex);
                view.setBuildConfigurationWantOptimizationByPlatformWeb( otherConfiguration, selected);
            }
        }
    }

    public void setOptimizationCdRom(int configIndex, boolean selected) {
        if (configurations != null && configurations.size() > configIndex) {
            if (configurations.size() > 0) {
                BuildConfiguration otherConfiguration = (BuildConfiguration)configurations.elementAt(configIndex);
                view.setBuildConfigurationWantOptimizationByPlatformCdRom(otherConfiguration, selected);
            }
        }
    }

    public void setOptimizationMerge(int configIndex, boolean selected) {
        if (configurations != null && configurations.size() > configIndex) {
            if (configurations.size() > 0) {
                BuildConfiguration otherConfiguration = (BuildConfiguration)configurations.elementAt(configIndex);
                view.setBuildConfigurationWantOptimizationByPlatformMerge(otherConfiguration, selected);
            }
        }
    }

    public void setWantWeb(int configIndex, boolean selected) {
        if (configurations != null && configurations.size() > configIndex) {
            if (configurations.size() > 0) {
                BuildConfiguration otherConfiguration = (BuildConfiguration)configurations.elementAt(configIndex);
                view.setBuildConfigurationWantWeb(otherConfiguration, selected);
            }
        }
    }

    public void setWantCdrom(int configIndex, boolean selected) {
        if (configurations != null && configurations.size() > configIndex) {
            if (configurations.size() > 0) {
                BuildConfiguration otherConfiguration = (BuildConfiguration)configurations.elementAt(configIndex);
                view.setBuildConfigurationWantCdrom(otherConfiguration, selected);
            }
        }
    }

    /**
     * These three getters read the configuration directly and return false for an index past the
     * end.
     */
    public boolean getOptimizationWeb(int configIndex) {
        if (configurations != null && configurations.size() > configIndex) {
            if (configurations.size() > 0) {
                BuildConfiguration otherConfiguration = (BuildConfiguration)configurations.elementAt(configIndex);
                return otherConfiguration.getWantOptimizationByPlatformWeb();
            }
        }
        return false;
    }

    public boolean getOptimizationCdRom(int configIndex) {
        if (configurations != null && configurations.size() > configIndex) {
            if (configurations.size() > 0) {
                BuildConfiguration otherConfiguration = (BuildConfiguration)configurations.elementAt(configIndex);
                return otherConfiguration.getWantOptimizationByPlatformCdRom();
            }
        }
        return false;
    }

    public boolean getOptimizationMerge(int configIndex) {
        if (configurations != null && configurations.size() > configIndex) {
            if (configurations.size() > 0) {
                BuildConfiguration otherConfiguration = (BuildConfiguration)configurations.elementAt(configIndex);
                return otherConfiguration.getWantOptimizationByPlatformMerge();
            }
        }
        return false;
    }




    /**
     * Sets the no-VM flag on every target, but sets the with-VM flag only on targets whose
     * platform type lists at least one VM. The UI is refreshed once, after the loop.
     */
    public void setAllTargetsBuild(int configIndex, boolean selected) {
        if (configurations != null && configurations.size() > configIndex) {
            if (configurations.size() > 0) {
                Iterator targets = ((BuildConfiguration)configurations.elementAt(configIndex)).getBuildTargets().iterator();

                while (targets.hasNext()) {
                    BuildTarget otherTarget = (BuildTarget)targets.next();
                    view.setBuildTargetNoVM(otherTarget, selected);
                    if (otherTarget.getPlatformType().getVmList() != null && otherTarget.getPlatformType().getVmList().size() > 0) {
                        view.setBuildTargetWithVM(otherTarget, selected);
                    }
                }
                view.updateBuildTargetUI();
            }
        }

    }

    public BuildTarget.ZeroGPlatformType getPlatformType2(int configIndex, int targetIndex) {
        return getBuildTarget(configIndex, targetIndex).getPlatformType();
    }

    public boolean getBuildWithoutVM(int configIndex, int targetIndex) {
        return getBuildTarget(configIndex, targetIndex).getBuildNoVM();
    }

    public boolean getBuildWithVM2(int configIndex, int targetIndex) {
        return getBuildTarget(configIndex, targetIndex).getBuildWithVM();
    }

    public String getOutputDir2(int configIndex, int targetIndex) {
        return getBuildTarget(configIndex, targetIndex).getOutputDir();
    }

    /**
     * canUseVMs and hasVMs are true whenever the type has a VM list, even an empty one.
     */
    public boolean canUseVMs(int configIndex, int targetIndex) {
        return hasVMList(configIndex, targetIndex);
    }

    private boolean hasVMList(int configIndex, int targetIndex) {
        return (getBuildTarget(configIndex,targetIndex).getPlatformType().getVmList() != null);
    }
    
    /**
     * A null list counts as zero VMs.
     */
    private int countVMs(int configIndex, int targetIndex) {
        Vector vmList = getBuildTarget(configIndex,targetIndex).getPlatformType().getVmList();
        
        
        return (vmList == null ? 0 : vmList.size());
    }

    public boolean hasVMs(int configIndex, int targetIndex) {
        return hasVMList(configIndex, targetIndex);
    }


    public Vector getVMList(int configIndex, int targetIndex) {
        if (hasVMList(configIndex, targetIndex)) {
            return getBuildTarget(configIndex, targetIndex).getPlatformType().getVmList();
        }
        return null;
    }

    /**
     * Finds the VM whose clean name equals the target's bundled VM. For list [A, B], bundled "B"
     * gives 1, and bundled "C" falls back to 0. It returns -1 when the list is null or empty.
     */
    public int getBundledVMIndex(int configIndex, int targetIndex) {
        if (hasVMList(configIndex, targetIndex)) {
            BuildTarget target = getBuildTarget(configIndex, targetIndex);
            Vector vmList = target.getPlatformType().getVmList();
            if (vmList.size() > 0) {
                for (int i = 0; i < vmList.size(); i++) {
                    if (((ZeroGVMInfo)vmList.elementAt(i)).getCleanName().equals(target.getBundledVM())) {
                        return i;
                    }
                }
                return 0;
            }
            return -1;
        }
        return -1;
    }

    /**
     * Unlike hasVMList, an empty list gives false here, so only types with at least one VM count.
     */
    private boolean hasAnyVMs(int configIndex, int targetIndex) {
        int vmWithSeparatorCount = countVMs(configIndex, targetIndex);
        return (vmWithSeparatorCount > 0);
    
    }

    public boolean hasVMsAvailable(int configIndex, int targetIndex) {
        return hasAnyVMs(configIndex, targetIndex);
    }

    public boolean hasVMsAttached(int configIndex, int targetIndex) {
        return hasAnyVMs(configIndex, targetIndex);
    }

    /**
     * Makes the target's output directory unique among the other targets of the same
     * configuration, and leaves it untouched if it already is. Otherwise it tries suffixes _1, _2
     * and so on and keeps the first one that is free. For example, if "out" and "out_1" are taken
     * and "out_2" is free, the result is "out_2". The loop stops at 1000 and uses "_1000" even if
     * that name is taken.
     */
    public void ensureUniqueOutputDir(int configIndex, int targetIndex) {

        if (configurations != null && configurations.size() > configIndex) {
            // Bounds the target index against the count of the configuration being
            // edited.
            if (configurations.size() > 0 && targetIndex < getTargetsForConfiguration(configIndex).size()) {
                BuildConfiguration configuration = (BuildConfiguration)configurations.elementAt(configIndex);
                BuildTarget outputDirTarget = getBuildTarget(configIndex, targetIndex);
                String outputDir = outputDirTarget.getOutputDir();
                Vector bTargets = configuration.getBuildTargets();

                boolean taken = isOutputDirTaken(outputDirTarget, outputDir, bTargets);

                if (!taken) {   //It is unique
                    return;
                }
                int directoryIterator = 0;
                while (true) {
                    directoryIterator += 1;

                    if (!isOutputDirTaken(outputDirTarget, outputDir + "_" + directoryIterator, bTargets) || directoryIterator >= 1000) {
                        break;
                    }
                }

                String newOutputDir = outputDir + "_" + directoryIterator;
                view.setBuildTargetOutputDirectory(outputDirTarget, newOutputDir);
                view.updateBuildTargetUI();
            }
        }
    }

    /**
     * Skips the target itself by reference, so its own directory never counts as taken. The
     * comparison ignores case, so "Out" and "out" collide.
     */
    private boolean isOutputDirTaken(BuildTarget target, String outputDirectory, Vector bTargets) {
        Iterator targets = bTargets.iterator();
        boolean taken = false;
        while (targets.hasNext()) {

            BuildTarget otherTarget = (BuildTarget)targets.next();

            if (otherTarget != target) {
                if (outputDirectory.equalsIgnoreCase(otherTarget.getOutputDir())) {
                    taken = true;
                    break;
                }
            }
        }
        return taken;
    }

    /**
     * Adds a Windows target at the index returned by addBuildTarget, then makes its output
     * directory unique before redrawing. Returns -1 when the configuration index is past the end.
     */
    public int addTarget(int configIndex) {
        int addedTargetIndex = -1;
        if (configurations != null && configurations.size() > configIndex) {
            BuildConfiguration configuration = (BuildConfiguration)configurations.elementAt(configIndex);
            addedTargetIndex = configuration.addBuildTarget(new BuildTarget(BuildTarget.WINDOWS_BUILD_PLATFORM));
            ensureUniqueOutputDir(configIndex, addedTargetIndex);
            view.updateBuildTargetUI();
        }

        return addedTargetIndex;
    }

    /**
     * Vector.remove throws when the target index is out of range.
     */
    public void removeTarget(int configIndex, int targetIndex) {
        if (configurations != null && configurations.size() > configIndex) {
            BuildConfiguration configuration = (BuildConfiguration)configurations.elementAt(configIndex);
            configuration.getBuildTargets().remove(targetIndex);
            int count = configuration.getBuildTargets().size();
            view.updateBuildTargetUI();
        }
    }

    /**
     * Queries the finder again on every call; launcherFinder must already be set.
     */
    public Vector getExecutables() {
        return launcherFinder.findExecutables(platformType);
    }

    public ZeroGExecutable getFirstExecutable() {
        Vector exeList = getExecutables();
        if (exeList != null && exeList.size() > 0) {
            return (ZeroGExecutable)exeList.elementAt(0);
        } else {
            return null;
        }
    }

    public void launchExecutable(Object seletedExecutable) {
        if (seletedExecutable instanceof ZeroGExecutable) {
            ZeroGExecutable exe = (ZeroGExecutable)seletedExecutable;
            view.launchExe(exe.getFile());
        }
    }


    /**
     * True only when the multi-platform feature is on, a finder is set, the controller is not
     * suppressed, and more than one executable is found; findExecutables is called twice.
     */
    public boolean hasMultipleExecutables() {
        if (multiPlatformEnabled && launcherFinder != null && !isSuppressed() && launcherFinder.findExecutables(platformType) != null && launcherFinder.findExecutables(platformType).size() > 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same checks as hasMultipleExecutables, except that the feature flag is ignored and a single
     * executable is enough.
     */
    public boolean hasExecutables() {
        if (launcherFinder != null && !isSuppressed() && launcherFinder.findExecutables(platformType) != null && launcherFinder.findExecutables(platformType).size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Enables the try button only when the executable's file exists; any other kind of object
     * leaves the button unchanged.
     */
    public void updateTryButton(Object seletedExecutable) {
        if (seletedExecutable instanceof ZeroGExecutable) {
            ZeroGExecutable exe = (ZeroGExecutable)seletedExecutable;
            if (exe.getFile() != null && exe.getFile().exists()) {
                view.setTryButtonEnabled(true);
            } else {
                view.setTryButtonEnabled(false);
            }
        }
    }

    /**
     * Turns off building with a VM when the target has it on but its type lists no VMs, whether
     * the list is null or empty.
     */
    public void clearVMWhenNone(int configIndex, int targetIndex) {
        BuildTarget targ = getBuildTarget(configIndex, targetIndex);
        if (targ.getBuildWithVM() && !hasAnyVMs(configIndex, targetIndex)) {
            view.setBuildTargetWithVM(targ, false);
        }
    }

    /**
     * With the multi-platform feature off, only targets whose type is the UNIX_ALL constant
     * (compared by reference) are allowed.
     */
    public boolean isTargetAllowed(int configIndex, int targetIndex) {
        BuildTarget targ = getBuildTarget(configIndex, targetIndex);
        if (multiPlatformEnabled || targ.getPlatformType() == BuildTarget.UNIX_ALL_BUILD_PLATFORM) {
            return true;
        } else {
            return false;
        }
    }

    public String getPlatformName(int configIndex, int targetIndex) {
        return getBuildTarget(configIndex, targetIndex).getPlatformType().toString();
    }

    /**
     * Looks only at configuration 0: true when it wants a web build and has at least one
     * installer.
     */
    public boolean hasWebConfiguration() {

        if (configurations != null && configurations.size() > 0) {
            BuildConfiguration configuration = (BuildConfiguration)configurations.elementAt(0);
            if(configuration.getWantWeb() && configuration.getNumberOfInstallers() > 0) {
                return true;
            }
        }
        return false;
    }

    /* The names BuildTargetUI calls: row = configuration, column = target. */
    public void loadTarget(int c, int t) { clearVMWhenNone(c, t); }
    /**
     * Reset does the same as load: it only clears the with-VM flag when no VMs exist.
     */
    public void resetTarget(int c, int t) { loadTarget(c, t); }
    public void deleteTarget(int c, int t) { removeTarget(c, t); }
    public String getTargetName(int c, int t) { return getOutputDir2(c, t); }
    /**
     * Sets the name as typed, with no uniqueness check; commitName then runs
     * ensureUniqueOutputDir, so a name that clashes gets a suffix only on commit.
     */
    public void setTargetName(int c, int t, String name) { view.setBuildTargetOutputDirectory(getBuildTarget(c, t), name); }
    public void commitName(int c, int t) { ensureUniqueOutputDir(c, t); }
    public boolean isNameEditable(int c, int t) { return isTargetAllowed(c, t); }
    public boolean isEnabled(int c, int t) { return getBuildWithoutVM(c, t); }
    public void setEnabled(int c, int t, boolean selected) { setBuildWithoutVM(c, t, selected); }
    public boolean isDefault(int c, int t) { return getBuildWithVM2(c, t); }
    public void setDefault(int c, int t, boolean selected) { setTargetWithVM(c, t, selected); }
    public boolean isDefaultVisible(int c, int t) { return canUseVMs(c, t); }
    /**
     * The default control is shown whenever a VM list exists, but it is enabled only when that
     * list has at least one entry.
     */
    public boolean isDefaultEnabled(int c, int t) { return hasVMsAvailable(c, t); }
    public boolean isSelectVisible(int c, int t) { return hasVMs(c, t); }
    public boolean isSelectEnabled(int c, int t) { return hasVMsAttached(c, t); }
    public Vector getSelectItems(int c, int t) { return getVMList(c, t); }
    public int getSelectIndex(int c, int t) { return getBundledVMIndex(c, t); }
    /**
     * The selection item is cast to ZeroGVMInfo, so an item of any other type throws
     * ClassCastException.
     */
    public void setSelectItem(int c, int t, ZeroGSelectionItem vm) { setBundledVM(c, t, (ZeroGVMInfo) vm); }
    public BuildTarget.ZeroGPlatformType getBuildPlatform(int c, int t) { return getPlatformType2(c, t); }
    public void setBuildPlatform(int c, int t, BuildTarget.ZeroGBuildPlatform platform) { setPlatformType(c, t, platform); }
    public String getUnavailableText(int c, int t) { return getPlatformName(c, t); }
}
