/*
 * Holds a list of BuildTarget objects plus global build options: CD-ROM and web media,
 * per-platform optimization, output location and default UI modes. createFromLegacyBuildSettings
 * turns old BuildSettings into one target per platform, then copies the global options through
 * migrateBuildConfigureSettings. Most queries and bulk setters walk the target list and match
 * platforms by reference equality. A target counts as enabled when its no-VM flag, its with-VM
 * flag, or both are set.
 */
package com.zerog.ia.designer.build;

import com.zerog.ia.script.AbstractScriptObject;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

import unnamed.ZeroGFeatureFlags;

public class BuildConfiguration extends AbstractScriptObject {

	private Vector buildTargets = new Vector();
	private boolean wantCdRom;
	private boolean wantWeb;
	private boolean wantOptimizationByPlatformCdRom;
	private boolean wantOptimizationByPlatformWeb;
	private boolean wantOptimizationByPlatformMerge;
	private String buildOutputLocation;
	private String defaultWindowsUIMode = "GUI";
	private String defaultUnixUIMode = "GUI";

	/**
	 * Read once, when the object is created, from a feature flag; when it is false,
	 * getBuildTargets drops every later target whose platform type has already appeared in the
	 * list.
	 */
	private boolean allowDuplicateTargets = ZeroGFeatureFlags.isSet(ZeroGFeatureFlags.MULTIPLE_TARGETS_PER_PLATFORM);

	public BuildConfiguration() {
	}

	/**
	 * Prunes the stored Vector itself rather than a copy and returns that same Vector, so a
	 * caller's changes to it change this configuration. Example: the list [Windows A, Linux,
	 * Windows B] gives the seen types [Windows, Linux] and the indices to remove [2], so Windows B
	 * is dropped.
	 */
	public Vector getBuildTargets() {

		// Unless duplicates are allowed, keep only the first target of each platform type
		if (!allowDuplicateTargets) {

			Iterator iter = buildTargets.iterator();
			int i = 0;
			Vector removingBuildTargets = new Vector();
			Vector platformTypes = new Vector();

			// Indices are only collected during the walk, because removing elements from the
			// Vector while its iterator is live would make the iterator fail.
			while (iter.hasNext()) {
				BuildTarget currentBT = (BuildTarget) iter.next();

				if (platformTypes.contains(currentBT.getPlatformType())) {
					removingBuildTargets.add(new Integer(i));
				} else {
					platformTypes.add(currentBT.getPlatformType());
				}

				i++;
			}

			// Removes from the highest index down so that the indices still to be removed keep
			// pointing at the right elements. Example: with indices 1 and 3, removing 1 first
			// would shift the element at 3 down to 2.
			for (i = removingBuildTargets.size() - 1; i >= 0; i--) {
				Integer targetIndex = (Integer) removingBuildTargets.elementAt(i);
				buildTargets.remove(targetIndex.intValue());
			}
		}

		return buildTargets;
	}

	/**
	 * Keeps the caller's Vector reference as is, so later edits to that Vector show up here.
	 */
	public void setBuildTargets(Vector buildTargets_) {
		buildTargets = buildTargets_;
	}

	/**
	 * The argument must really be a BuildSettings instance, or the cast throws ClassCastException.
	 * Nine targets are added in a fixed order: Mac, Windows, AIX, HP-UX, Linux, Solaris, generic
	 * Unix, named Unix and pure Java. The method also changes its input by marking those settings
	 * as imported.
	 */
	public static BuildConfiguration createFromLegacyBuildSettings(Properties props) {
		BuildSettings buildSettings = (BuildSettings) props;
		BuildConfiguration config = new BuildConfiguration();
		
		// The legacy settings give Mac only a no-VM choice, so with-VM is forced to false and no
		// bundled VM path is set.
		BuildTarget macOSXTarget = new BuildTarget(BuildTarget.MAC_BUILD_PLATFORM);
		macOSXTarget.setBuildNoVM(buildSettings.getWantMacOSXNoVM());
		macOSXTarget.setBuildWithVM(false);
		macOSXTarget.setOutputDir(BuildTarget.MAC_BUILD_PLATFORM.getOutputDirName());
		config.addBuildTarget(macOSXTarget);
		
		//Want WIN
		BuildTarget windowsTarget = new BuildTarget(BuildTarget.WINDOWS_BUILD_PLATFORM);
		windowsTarget.setBuildNoVM(buildSettings.getWantWindowsNoVM());
		windowsTarget.setBuildWithVM(buildSettings.getWantWindows());
		windowsTarget.setOutputDir(BuildTarget.WINDOWS_BUILD_PLATFORM.getOutputDirName());
		windowsTarget.setBundledVM(buildSettings.getPathToWin32VMPack());
		config.addBuildTarget(windowsTarget);
	
		//Want AIX
		BuildTarget aixTarget = new BuildTarget(BuildTarget.AIX_BUILD_PLATFORM);
		aixTarget.setBuildNoVM(buildSettings.getWantAIXNoVM());
		aixTarget.setBuildWithVM(buildSettings.getWantAIX());
		aixTarget.setOutputDir(BuildTarget.AIX_BUILD_PLATFORM.getOutputDirName());
		aixTarget.setBundledVM(buildSettings.getPathToAIXVMPack());
		config.addBuildTarget(aixTarget);

		//Want HPUX
		BuildTarget hpTarget = new BuildTarget(BuildTarget.HPUX_BUILD_PLATFORM);
		hpTarget.setBuildNoVM(buildSettings.getWantHpUxNoVM());
		hpTarget.setBuildWithVM(buildSettings.getWantHpUx());
		hpTarget.setOutputDir(BuildTarget.HPUX_BUILD_PLATFORM.getOutputDirName());
		hpTarget.setBundledVM(buildSettings.getPathToHpUxVMPack());
		config.addBuildTarget(hpTarget);

		//Want Linux
		BuildTarget linuxTarget = new BuildTarget(BuildTarget.LINUX_BUILD_PLATFORM);
		linuxTarget.setBuildNoVM(buildSettings.getWantLinuxNoVM());
		linuxTarget.setBuildWithVM(buildSettings.getWantLinux());
		linuxTarget.setOutputDir(BuildTarget.LINUX_BUILD_PLATFORM.getOutputDirName());
		linuxTarget.setBundledVM(buildSettings.getPathToLinuxVMPack());
		config.addBuildTarget(linuxTarget);

		//Want Solaris
		BuildTarget solTarget = new BuildTarget(BuildTarget.SOLARIS_BUILD_PLATFORM);
		solTarget.setBuildNoVM(buildSettings.getWantSolarisNoVM());
		solTarget.setBuildWithVM(buildSettings.getWantSolaris());
		solTarget.setOutputDir(BuildTarget.SOLARIS_BUILD_PLATFORM.getOutputDirName());
		solTarget.setBundledVM(buildSettings.getPathToSolarisVMPack());
		config.addBuildTarget(solTarget);

		//A Generic UNIX target is only built with No VM
		BuildTarget genericUnixTarget = new BuildTarget(BuildTarget.GENERIC_UNIX_BUILD_PLATFORM);
		genericUnixTarget.setBuildNoVM(buildSettings.getWantUnixNoVM());
		genericUnixTarget.setBuildWithVM(false);
		genericUnixTarget.setOutputDir(BuildTarget.GENERIC_UNIX_BUILD_PLATFORM.getOutputDirName());
		config.addBuildTarget(genericUnixTarget);
		
		//A named unix
		BuildTarget namedUnixTarget = new BuildTarget(BuildTarget.UNIX_ALL_BUILD_PLATFORM);
		namedUnixTarget.setBuildNoVM(buildSettings.getWantNamedUnixNoVM());
		namedUnixTarget.setBuildWithVM(buildSettings.getWantNamedUnixVM());
		namedUnixTarget.setBundledVM(buildSettings.getPathToUnixVMPack());
		
		String unixName = buildSettings.getNamedUnixPlatformName();
		// if name is "" or null, use the platform's default output folder name
        String outputName =  (unixName == null || unixName.equals(""))
            ? BuildTarget.UNIX_ALL_BUILD_PLATFORM.getOutputDirName() : unixName;
		namedUnixTarget.setOutputDir(outputName);
		config.addBuildTarget(namedUnixTarget);
		
		//Want Pure Java

		BuildTarget pureJavaTarget = new BuildTarget(BuildTarget.PURE_JAVA_BUILD_PLATFORM);
		// Pure Java has a single legacy flag, and it maps onto the no-VM option; with-VM stays
		// false.
		pureJavaTarget.setBuildNoVM(buildSettings.getWantPureJava());
		pureJavaTarget.setBuildWithVM(false);
		pureJavaTarget.setOutputDir(BuildTarget.PURE_JAVA_BUILD_PLATFORM.getOutputDirName());
		config.addBuildTarget(pureJavaTarget);
		
		// The global options are copied after all targets are added; none of them depends on the
		// targets.
		migrateBuildConfigureSettings (buildSettings, config);

	
        // mark the legacy settings as imported
        buildSettings.setProjectHasImportedToBuildConfiguration(true);

		return config;
	}

	/**
	 * Each optimization flag stays true only when its media or merge option is also wanted.
	 * Example: web optimization true with web false gives false. The merge flag itself is only
	 * read here to gate the optimization; this class has no field for it.
	 */
	public static void migrateBuildConfigureSettings (BuildSettings setting, BuildConfiguration config) {

		config.setWantCdRom(setting.getWantCdRom());
		config.setWantWeb(setting.getWantWeb());
		
		config.setWantOptimizationByPlatformCdRom (setting.getWantOptimizationByPlatformCdRom() && setting.getWantCdRom());
		config.setWantOptimizationByPlatformWeb (setting.getWantOptimizationByPlatformWeb() && setting.getWantWeb());
		
		config.setWantOptimizationByPlatformMerge (setting.getWantOptimizationByPlatformMerge() && setting.getWantMerge());
		
		config.setBuildOutputLocation(setting.getBuildOutputLocation());
		
		config.setDefaultWindowsUIMode(setting.getDefaultWindowsUIMode());
		config.setDefaultUnixUIMode(setting.getDefaultUnixUIMode());
	}
	
	public void clearBuildTargets() {
		buildTargets.clear();
	}
	
	/**
	 * Reads the field directly, so duplicates that getBuildTargets() would prune are still
	 * returned. Matching uses ==, and the result is a new array, empty when nothing matches.
	 */
	public BuildTarget[] getBuildTargets(BuildTarget.BuildPlatform platformType_) {
		Vector targets = new Vector();

		for (Enumeration targetEnum = buildTargets.elements(); targetEnum.hasMoreElements();) {
			BuildTarget currentTarget = (BuildTarget) targetEnum.nextElement();
			if (currentTarget.getPlatformType() == platformType_) {

				targets.add(currentTarget);
			}
		}

		return (BuildTarget[]) targets.toArray(new BuildTarget[0]);
	}

	/**
	 * Same filter as getBuildTargets(platform), but it keeps only targets with at least one of the
	 * two VM flags set.
	 */
	public BuildTarget[] getEnabledBuildTargets(BuildTarget.BuildPlatform platformType_) {
		Vector targets = new Vector();
		for (Enumeration targetEnum = buildTargets.elements(); targetEnum.hasMoreElements();) {
			BuildTarget currentTarget = (BuildTarget) targetEnum.nextElement();
			if (currentTarget.getPlatformType() == platformType_) {
				if (currentTarget.getBuildNoVM() || currentTarget.getBuildWithVM()) {
					targets.add(currentTarget);
				}
			}
		}
		return (BuildTarget[]) targets.toArray(new BuildTarget[0]);
	}

	public boolean getWantCdRom() {
		return wantCdRom;
	}

	public void setWantCdRom(boolean wantCdRom_) {
		wantCdRom = wantCdRom_;
	}

	public boolean getWantOptimizationByPlatformMerge() {
		return wantOptimizationByPlatformMerge;
	}

	public void setWantOptimizationByPlatformMerge(boolean wantOptimizationByPlatformMerge_) {
		wantOptimizationByPlatformMerge = wantOptimizationByPlatformMerge_;
	}

	public boolean getWantOptimizationByPlatformWeb() {
		return wantOptimizationByPlatformWeb;
	}

	public void setWantOptimizationByPlatformWeb(boolean wantOptimizationByPlatformWeb_) {
		wantOptimizationByPlatformWeb = wantOptimizationByPlatformWeb_;
	}

	public boolean getWantOptimizationByPlatformCdRom() {
		return wantOptimizationByPlatformCdRom;
	}

	public void setWantOptimizationByPlatformCdRom(boolean wantOptimizationByPlatformCdRom_) {
		wantOptimizationByPlatformCdRom = wantOptimizationByPlatformCdRom_;
	}

	public String getBuildOutputLocation() {
		return buildOutputLocation;
	}

	public void setBuildOutputLocation(String buildOutputLocation_) {
		buildOutputLocation = buildOutputLocation_;
	}

	public boolean getWantWeb() {
		return wantWeb;
	}

	public void setWantWeb(boolean wantWeb) {
		this.wantWeb = wantWeb;
	}

	/**
	 * Returns the index of the new target. Duplicate platforms are accepted here and only pruned
	 * later by getBuildTargets().
	 */
	public int addBuildTarget(BuildTarget buildTarget) {
		buildTargets.add(buildTarget);
		return buildTargets.size() - 1;
	}

	public String getDefaultUnixUIMode() {
		return defaultUnixUIMode;
	}
	
	public String getDefaultWindowsUIMode() {
		return defaultWindowsUIMode;
	}
	
	public void setDefaultUnixUIMode(String defaultUnixUIMode_) {
		defaultUnixUIMode = defaultUnixUIMode_;
	}
	
	public void setDefaultWindowsUIMode(String defaultWindowsUIMode_) {
		defaultWindowsUIMode = defaultWindowsUIMode_;
	}

	/**
	 * Applies to every target whatever its platform; the overload below limits the change to one
	 * platform.
	 */
	public void setBuildNoVM(boolean b) {
		Iterator iter = buildTargets.iterator();
		while (iter.hasNext()) {
			BuildTarget currentBT = (BuildTarget) iter.next();
			currentBT.setBuildNoVM(b);
		}
	}
	
	public void setBuildWithVM(boolean b) {
		Iterator iter = buildTargets.iterator();
		while (iter.hasNext()) {
			BuildTarget currentBT = (BuildTarget) iter.next();
			currentBT.setBuildWithVM(b);
		}
	}
	
	public void setBuildNoVM(BuildTarget.BuildPlatform platform_, boolean b) {
		Iterator iter = buildTargets.iterator();
		while (iter.hasNext()) {
			BuildTarget currentBT = (BuildTarget) iter.next();
			if (currentBT.getPlatformType() == platform_) {
				currentBT.setBuildNoVM(b);
			}
		}
	}
	
	public void setBuildWithVM(BuildTarget.BuildPlatform platform_, boolean b) {
		Iterator iter = buildTargets.iterator();
		while (iter.hasNext()) {
			BuildTarget currentBT = (BuildTarget) iter.next();
			if (currentBT.getPlatformType() == platform_) {
				currentBT.setBuildWithVM(b);
			}
		}
	}
	
	/**
	 * Returns how many targets were updated, so 0 means no target has that platform.
	 */
	public int setBundledVM(BuildTarget.BuildPlatform platform_, String vmPath) {
		int result = 0;
		Iterator iter = buildTargets.iterator();
		while (iter.hasNext()) {
			BuildTarget currentBT = (BuildTarget) iter.next();
			if (currentBT.getPlatformType() == platform_) {
				currentBT.setBundledVM(vmPath);
				result++;
			}
		}
		
		return result;
	}
	
	/**
	 * Counts one installer for each enabled VM variant on each wanted medium. Example: one target
	 * with both flags and one with only no-VM, with web and CD-ROM both on, gives (2 + 1) × 2 = 6.
	 * With neither medium wanted the result is 0.
	 */
	public int getNumberOfInstallers() {
		int result = 0;
		
		Iterator iter = buildTargets.iterator();
		while (iter.hasNext()) {
			BuildTarget currentBT = (BuildTarget) iter.next();
			
			if (currentBT.getBuildNoVM()) {
				if (this.getWantWeb()) {
					result++;
				}
				if (this.getWantCdRom()) {
					result++;
				}
			}

			if (currentBT.getBuildWithVM()) {
				if (this.getWantWeb()) {
					result++;
				}
				if (this.getWantCdRom()) {
					result++;
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Unlike getNumberOfInstallers, this ignores the media choices and counts each enabled target
	 * once.
	 */
	public int getNumberOfBuildTargetsToBeBuild() {
		int result = 0;
		
		Iterator iter = buildTargets.iterator();
		while (iter.hasNext()) {
			BuildTarget currentBT = (BuildTarget) iter.next();
			
			if (currentBT.getBuildNoVM() || currentBT.getBuildWithVM()) {
				result++;
			}
		}
		
		return result;
	}
	
	/**
	 * Mac, Windows and pure Java targets are not counted as Unix here. The method returns at the
	 * first enabled Unix target it finds.
	 */
	public boolean hasUnixBuildTargets() {
		// loop through all of the build targets
		Iterator iter = buildTargets.iterator();
		while (iter.hasNext()) {
			BuildTarget currentBT = (BuildTarget) iter.next();
			
			// if this is a Unix type and it is enabled, returns true
			if (currentBT.getPlatformType() == BuildTarget.AIX_BUILD_PLATFORM 
					|| currentBT.getPlatformType() == BuildTarget.HPUX_BUILD_PLATFORM
					|| currentBT.getPlatformType() == BuildTarget.SOLARIS_BUILD_PLATFORM
					|| currentBT.getPlatformType() == BuildTarget.UNIX_ALL_BUILD_PLATFORM
					|| currentBT.getPlatformType() == BuildTarget.GENERIC_UNIX_BUILD_PLATFORM
					|| currentBT.getPlatformType() == BuildTarget.LINUX_BUILD_PLATFORM) {
				if (currentBT.getBuildNoVM() || currentBT.getBuildWithVM()) {
					return true;
				}
			}
		}
		
		// if we get here, we didn't find one, so return false
		return false;
	}
}
