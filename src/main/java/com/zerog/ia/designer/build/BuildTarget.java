/*
 * Holds one build target's settings (output directory, build-with-VM and build-without-VM flags,
 * bundled VM id) and ties its int type to one of ten shared BuildPlatform instances. Each
 * BuildPlatform subclass supplies a default output directory, web and CD installer extensions, a
 * VM list taken from the shared VmRegistry or null, and four installer names. setType and
 * setPlatformType keep the int type and the platform object in step. A target made with the
 * no-argument constructor has a null platform, so setType or setPlatformType must run before any
 * method that reads it.
 */
package com.zerog.ia.designer.build;

import com.zerog.ia.script.AbstractScriptObject;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.Vector;

import unnamed.FeatureSet;
import unnamed.VmRegistry;
import unnamed.BundledVm;
import unnamed.LocaleStrings;

public class BuildTarget extends AbstractScriptObject {
    /**
     * Matches platformType.getTypeId() after setType, or after setPlatformType with one of the
     * shared platform instances.
     */
    private int type;
    private BuildPlatform platformType;
    private String outputDir;
    /**
     * Compared against BundledVm.getId() in findBundledVM; it is not a display string.
     */
    private String bundledVM;
    private boolean buildNoVM;
    private boolean buildWithVM;
    private String label = "";
    private String description = "";
    private String vmPath = "";
    private String vmArgs = "";

    /**
     * Each constant equals the typeId given to the shared platform of the same name below, so
     * setType(LINUX) selects LINUX_BUILD_PLATFORM.
     */
    public static final int WINDOWS = 0;
    public static final int LINUX = 1;
    public static final int MAC_OS_X = 2;
    public static final int AIX = 3;
    public static final int SOLARIS = 4;
    public static final int HPUX = 5;
    public static final int UNIX_ALL = 6;
    public static final int PURE_JAVA = 7;
    public static final int UNIX = 8;
    public static final int OS400 = 9;

    /**
     * Fetched once when the class loads; the platform subclasses reach it through getVmRegistry().
     */
    private static final VmRegistry vmRegistry = VmRegistry.getInstance();

    public static final BuildPlatform WINDOWS_BUILD_PLATFORM = new WindowsBuildPlatform(0);
    public static final BuildPlatform LINUX_BUILD_PLATFORM = new LinuxBuildPlatform(1);
    public static final BuildPlatform MAC_BUILD_PLATFORM = new MacBuildPlatform(2);
    public static final BuildPlatform AIX_BUILD_PLATFORM = new AixBuildPlatform(3);
    public static final BuildPlatform SOLARIS_BUILD_PLATFORM = new SolarisBuildPlatform(4);
    public static final BuildPlatform HPUX_BUILD_PLATFORM = new HpuxBuildPlatform(5);
    public static final BuildPlatform UNIX_ALL_BUILD_PLATFORM = new UnixAllBuildPlatform(6);
    public static final BuildPlatform PURE_JAVA_BUILD_PLATFORM = new PureJavaBuildPlatform(7);
    public static final BuildPlatform GENERIC_UNIX_BUILD_PLATFORM = new GenericUnixBuildPlatform(8);
    public static final BuildPlatform OS400_BUILD_PLATFORM = new Os400BuildPlatform(9);

    /**
     * Holds all ten platforms whatever the feature flags say, so setType accepts the generic Unix
     * and OS400 ids even when getAvailableBuildPlatforms leaves them out.
     */
    private static final BuildPlatform[] platforms = {WINDOWS_BUILD_PLATFORM, LINUX_BUILD_PLATFORM, MAC_BUILD_PLATFORM, AIX_BUILD_PLATFORM, SOLARIS_BUILD_PLATFORM, HPUX_BUILD_PLATFORM, UNIX_ALL_BUILD_PLATFORM, PURE_JAVA_BUILD_PLATFORM, GENERIC_UNIX_BUILD_PLATFORM, OS400_BUILD_PLATFORM};

    /**
     * Builds a new array on each call: the first eight platforms are always present, in the order
     * of the int constants, and the last two are appended only when their feature is enabled.
     */
    public static BuildPlatform[] getAvailableBuildPlatforms() {
        Vector vector = new Vector();
        vector.add(WINDOWS_BUILD_PLATFORM);
        vector.add(LINUX_BUILD_PLATFORM);
        vector.add(MAC_BUILD_PLATFORM);
        vector.add(AIX_BUILD_PLATFORM);
        vector.add(SOLARIS_BUILD_PLATFORM);
        vector.add(HPUX_BUILD_PLATFORM);
        vector.add(UNIX_ALL_BUILD_PLATFORM);
        vector.add(PURE_JAVA_BUILD_PLATFORM);
        // With both flags off the result has eight entries; with both on it has ten, OS400 last.
        if (FeatureSet.isEnabled(FeatureSet.GENERIC_UNIX_TARGET)) {
            vector.add(GENERIC_UNIX_BUILD_PLATFORM);
        }

        if (FeatureSet.isEnabled(FeatureSet.OS400_TARGET)) {
            vector.add(OS400_BUILD_PLATFORM);
        }

        return (BuildPlatform[])(BuildPlatform[])vector.toArray(new BuildPlatform[0]);
    }

    /**
     * Leaves type at 0, platformType and outputDir null; the methods that read platformType throw
     * NullPointerException until a type or platform is set.
     */
    public BuildTarget() {
    }

    /**
     * The platform must be non-null because its default directory is read here; new
     * BuildTarget(LINUX_BUILD_PLATFORM) gives type 1 and outputDir "Linux".
     */
    public BuildTarget(BuildPlatform platform) {
        this.setPlatformType(platform);
        this.setOutputDir(platform.getDefaultOutputDir());
    }

    /**
     * Gives the same answer as canBundleVM: true for Windows, Linux, Solaris, AIX, HP-UX and
     * Unix-with-VM, whose getBundledVms reads the registry, and false for the others, which return
     * null.
     */
    public boolean canModifyWithVMSettings() {
        return this.platformType.hasBundledVms();
    }

    public String getOutputDir() {
        return this.outputDir;
    }

    public void setOutputDir(String outputDir) {
        this.outputDir = outputDir;
    }

    public boolean isBuildNoVM() {
        return this.buildNoVM;
    }

    /**
     * The get-prefixed form returns the same field as isBuildNoVM, so both boolean getter styles
     * work.
     */
    public boolean getBuildNoVM() {
        return this.isBuildNoVM();
    }

    public void setBuildNoVM(boolean buildNoVM) {
        this.buildNoVM = buildNoVM;
    }

    public boolean isBuildWithVM() {
        return this.buildWithVM;
    }

    public boolean getBuildWithVM() {
        return this.isBuildWithVM();
    }

    public void setBuildWithVM(boolean buildWithVM) {
        this.buildWithVM = buildWithVM;
    }

    public void setBundledVM(String bundledVM) {
        this.bundledVM = bundledVM;
    }

    public String getBundledVM() {
        return this.bundledVM;
    }

    public BuildPlatform getPlatformType() {
        return this.platformType;
    }

    public int getType() {
        return this.type;
    }

    /**
     * Stores the raw int even when no platform matches, so type and platformType can then differ.
     */
    public void setType(int type) {
        this.type = type;

        int index;
        // Searches by typeId rather than by index, though each platform's typeId equals its index.
        for(index = 0; index < platforms.length; ++index) {
            if (type == platforms[index].getTypeId()) {
                this.platformType = platforms[index];
                break;
            }
        }

        // Reached only if no platform matched and none was set earlier; for example setType(42) on
        // a new target leaves type 42 with the Windows platform, while the same call on a Linux
        // target keeps Linux.
        if (this.platformType == null) {
            this.platformType = platforms[0];
        }

    }

    /**
     * Accepts any platform, including null, but updates type only when the argument is the same
     * object as one of the shared instances, because the test uses == and not equals.
     */
    public void setPlatformType(BuildPlatform platform) {
        this.platformType = platform;

        for(int index = 0; index < platforms.length; ++index) {
            if (platform == platforms[index]) {
                this.type = platform.getTypeId();
                break;
            }
        }

    }

    public String getWebInstallerExtension() {
        return this.platformType.getWebExtension();
    }

    public String getCdInstallerExtension() {
        return this.platformType.getCdExtension();
    }

    public boolean canBundleVM() {
        return this.platformType.hasBundledVms();
    }

    /**
     * Each log name is the target's output directory plus a fixed suffix, for example "Linux"
     * gives "LinuxNoVmCD"; these read the target's outputDir, not the platform's name methods.
     */
    public String getBuildLogCdNoVmName() {
        return this.getOutputDir() + "NoVmCD";
    }

    public String getBuildLogCdVmName() {
        return this.getOutputDir() + "VmCD";
    }

    public String getBuildLogWebNoVmName() {
        return this.getOutputDir() + "NoVm";
    }

    public String getBuildLogWebVmName() {
        return this.getOutputDir() + "Vm";
    }

    // Returns the display text of the matching bundled VM, or the stored value when none matches.
    public String findBundledVM() {
        // Null for Mac OS X, pure Java, generic Unix and OS400, whose getBundledVms returns null;
        // then the stored id comes back unchanged.
        AbstractList vms = this.getPlatformType().getBundledVms();
        String bundled = this.getBundledVM();
        if (vms != null && bundled != null && !bundled.equals("")) {
            Iterator iterator = vms.iterator();

            while (iterator.hasNext()) {
                BundledVm vm = (BundledVm) iterator.next();
                // Compares by id, so a stored id missing from the registry's current list falls
                // through and is returned as is.
                if (vm.getId().equals(bundled)) {
                    return vm.toString();
                }
            }

            return bundled;
        } else {
            return bundled;
        }
    }

    /**
     * Delegates to findBundledVM with no other work.
     */
    public String a() {
        return findBundledVM();
    }

    public static VmRegistry getVmRegistry() {
        return vmRegistry;
    }

    /**
     * Draws VMs from the registry's Unix list, and its four installer names all begin with
     * "Other".
     */
    private static class UnixAllBuildPlatform extends BuildPlatform {
        public UnixAllBuildPlatform(int typeId) {
            super(typeId, 7, "Designer.Customizer.TBuild.unixWithVM", "UNIX_with_VM", (String)null, 1, (String)null, "bin");
        }

        public Vector getBundledVms() {
            return BuildTarget.getVmRegistry().getUnixVms();
        }

        public String getCdNoVmName() {
            return "OtherNoVMCD";
        }

        public String getCdVmName() {
            return "OtherVMCD";
        }

        public String getWebNoVmName() {
            return "OtherNoVM";
        }

        public String getWebVmName() {
            return "OtherVM";
        }
    }

    /**
     * Returns null from getBundledVms, so hasBundledVms and canBundleVM are false; the VM and
     * no-VM names are identical, and the single "jar" extension serves both web and CD.
     */
    private static class PureJavaBuildPlatform extends BuildPlatform {
        public PureJavaBuildPlatform(int typeId) {
            super(typeId, 15, "Designer.Customizer.TBuild.otherJavaPlatforms", "Java", (String)null, -1, (String)null, "jar");
        }

        public Vector getBundledVms() {
            return null;
        }

        public String getCdNoVmName() {
            return "PureJavaCD";
        }

        public String getCdVmName() {
            return "PureJavaCD";
        }

        public String getWebNoVmName() {
            return "PureJava";
        }

        public String getWebVmName() {
            return "PureJava";
        }
    }

    private static class GenericUnixBuildPlatform extends BuildPlatform {
        public GenericUnixBuildPlatform(int typeId) {
            // Unlike the pure Java platform it passes a platform key, "unix", and uses the "bin"
            // extension.
            super(typeId, 15, "Designer.Customizer.TBuild.unixAll", "GenericUnix", "unix", -1, (String)null, "bin");
        }

        public Vector getBundledVms() {
            return null;
        }

        public String getCdNoVmName() {
            return "UnixCD";
        }

        public String getCdVmName() {
            return "UnixCD";
        }

        public String getWebNoVmName() {
            return "Unix";
        }

        public String getWebVmName() {
            return "Unix";
        }
    }

    private static class Os400BuildPlatform extends BuildPlatform {
        public Os400BuildPlatform(int typeId) {
            // Its installer names still differ by VM and no-VM, although getBundledVms returns
            // null.
            super(typeId, 27, "Designer.Customizer.TBuild.systemi", "OS400", "os400", -1, (String)null, "jar");
        }

        public Vector getBundledVms() {
            return null;
        }

        public String getCdNoVmName() {
            return "OS400NoVMCD";
        }

        public String getCdVmName() {
            return "OS400VMCD";
        }

        public String getWebNoVmName() {
            return "OS400NoVM";
        }

        public String getWebVmName() {
            return "OS400VM";
        }
    }

    private static class HpuxBuildPlatform extends BuildPlatform {
        public HpuxBuildPlatform(int typeId) {
            // Its web names use "HP-UX" while its CD names use "HPUX".
            super(typeId, 9, "Designer.Customizer.TBuild.hpux", "HPUX", (String)null, 5, "HP-UX", "bin");
        }

        public Vector getBundledVms() {
            return BuildTarget.getVmRegistry().getHpuxVms();
        }

        public String getCdNoVmName() {
            return "HPUXCDNoVM";
        }

        public String getCdVmName() {
            return "HPUXCDVM";
        }

        public String getWebNoVmName() {
            return "HP-UXNoVM";
        }

        public String getWebVmName() {
            return "HP-UXVM";
        }
    }

    private static class SolarisBuildPlatform extends BuildPlatform {
        public SolarisBuildPlatform(int typeId) {
            super(typeId, 4, "Designer.Customizer.TBuild.solaris", "Solaris", (String)null, 2, "solaris", "bin");
        }

        public Vector getBundledVms() {
            return BuildTarget.getVmRegistry().getSolarisVms();
        }

        public String getCdNoVmName() {
            return "SolarisCDNoVM";
        }

        public String getCdVmName() {
            return "SolarisCDVM";
        }

        public String getWebNoVmName() {
            return "SolarisNoVM";
        }

        public String getWebVmName() {
            return "SolarisVM";
        }
    }

    private static class AixBuildPlatform extends BuildPlatform {
        public AixBuildPlatform(int typeId) {
            super(typeId, 11, "Designer.Customizer.TBuild.aix", "AIX", (String)null, 6, "AIX", "bin");
        }

        public Vector getBundledVms() {
            return BuildTarget.getVmRegistry().getAixVms();
        }

        public String getCdNoVmName() {
            return "AIXCDNoVM";
        }

        public String getCdVmName() {
            return "AIXCDVM";
        }

        public String getWebNoVmName() {
            return "AIXNoVM";
        }

        public String getWebVmName() {
            return "AIXVM";
        }
    }

    private static class MacBuildPlatform extends BuildPlatform {
        public MacBuildPlatform(int typeId) {
            // The only platform built with the nine-argument constructor, so its web extension is
            // "zip" and its CD extension "app".
            super(typeId, 20, "Designer.Customizer.macOSX", "MacOSX", "macosx", -1, (String)null, "zip", "app");
        }

        public Vector getBundledVms() {
            return null;
        }

        public String getCdNoVmName() {
            return "MacOSNoVMcD";
        }

        public String getCdVmName() {
            return "MacOSVMCD";
        }

        public String getWebNoVmName() {
            return "MacOSNoVM";
        }

        public String getWebVmName() {
            return "MacOSVM";
        }
    }

    private static class LinuxBuildPlatform extends BuildPlatform {
        public LinuxBuildPlatform(int typeId) {
            super(typeId, 10, "Designer.Customizer.TBuild.linux", "Linux", "linux", 3, "Linux", "bin");
        }

        public Vector getBundledVms() {
            return BuildTarget.getVmRegistry().getLinuxVms();
        }

        public String getCdNoVmName() {
            return "LinuxCDNoVM";
        }

        public String getCdVmName() {
            return "LinuxCDVM";
        }

        public String getWebNoVmName() {
            return "LinuxNoVM";
        }

        public String getWebVmName() {
            return "LinuxVM";
        }
    }

    private static class WindowsBuildPlatform extends BuildPlatform {
        public WindowsBuildPlatform(int typeId) {
            // Its one extension, "exe", serves both web and CD installers.
            super(typeId, 6, "Designer.Customizer.windows", "Windows", "windows", 0, "win32", "exe");
        }

        public Vector getBundledVms() {
            return BuildTarget.getVmRegistry().getWindowsVms();
        }

        public String getCdNoVmName() {
            return "Win32NoVMCD";
        }

        public String getCdVmName() {
            return "Win32VMCD";
        }

        public String getWebNoVmName() {
            return "Win32NoVM";
        }

        public String getWebVmName() {
            return "Win32VM";
        }
    }

    /** The customizers' names for BuildPlatform. */
    public interface ZeroGPlatformType {
        /**
         * Gives the id that BuildTarget.setType matches against.
         */
        int getTypeId();
        
        Vector getVmList();
    }
    
    public interface ZeroGBuildPlatform extends ZeroGPlatformType {
    }
    
    /**
     * Fields are set only in the constructors and have no setters; subclasses add only the VM list
     * and the four installer names.
     */
    public abstract static class BuildPlatform implements ZeroGBuildPlatform {
        private String defaultOutputDir;
        private String displayName;
        private String webExtension;
        private String cdExtension;
        private String platformKey;
        private String nativeName;
        private int modelCode;
        private int altPlatformId;
        private int typeId;

        /**
         * Passes the single extension as both the web and the CD extension.
         */
        public BuildPlatform(int typeId, int modelCode, String displayName, String defaultOutputDir, String platformKey, int altPlatformId, String nativeName, String extension) {
            this(typeId, modelCode, displayName, defaultOutputDir, platformKey, altPlatformId, nativeName, extension, extension);
        }

        /**
         * displayName is stored as a key and turned into text only in toString, through
         * LocaleStrings.
         */
        public BuildPlatform(int typeId, int modelCode, String displayName, String defaultOutputDir, String platformKey, int altPlatformId, String nativeName, String webExtension, String cdExtension) {
            this.typeId = typeId;
            this.modelCode = modelCode;
            this.defaultOutputDir = defaultOutputDir;
            this.displayName = displayName;
            this.nativeName = nativeName;
            this.webExtension = webExtension;
            this.cdExtension = cdExtension;
            this.platformKey = platformKey;
            this.altPlatformId = altPlatformId;
        }

        /**
         * Calls getBundledVms on every check, so the answer follows the registry's current list
         * rather than a cached value.
         */
        public boolean hasBundledVms() {
            return this.getBundledVms() != null;
        }

        public String getDisplayNameKey() {
            return this.displayName;
        }

        /**
         * getVms, getVmList and d() all end in getBundledVms, so overriding that one method
         * changes all of them.
         */
        public Vector getVms() {
            return this.getBundledVms();
        }
        
        public Vector getVmList() {
            return getVms();
        }

        public abstract Vector getBundledVms();

        public String getDefaultOutputDir() {
            return this.defaultOutputDir;
        }

        public String getOutputDirName() {
            return this.getDefaultOutputDir();
        }

        public Vector d() {
            return this.getBundledVms();
        }

        public String getWebExtension() {
            return this.webExtension;
        }

        public String getCdExtension() {
            return this.cdExtension;
        }

        public String getPlatformKey() {
            return this.platformKey;
        }

        public String getNativeName() {
            return this.nativeName;
        }

        public int getModelCode() {
            return this.modelCode;
        }

        public int getAltPlatformId() {
            return this.altPlatformId;
        }

        public int getTypeId() {
            return this.typeId;
        }

        /**
         * Looks up the display text from the stored key on each call rather than caching it.
         */
        public String toString() {
            return LocaleStrings.getString(this.displayName);
        }

        public abstract String getCdNoVmName();

        public abstract String getCdVmName();

        public abstract String getWebNoVmName();

        public abstract String getWebVmName();

        // The builders call these members by letter or by other names; each is a member above.
        public Vector c() { return getVms(); }
        public String e() { return getDefaultOutputDir(); }
        /**
         * Returns the platform's default directory, not any target's chosen outputDir.
         */
        public String getDirectoryName() { return getDefaultOutputDir(); }
        public String h() { return getPlatformKey(); }
        public String i() { return getNativeName(); }
        public int j() { return getModelCode(); }
        public int k() { return getAltPlatformId(); }
        public String m() { return getCdNoVmName(); }
        /**
         * getCdKey and getWebKey return the no-VM names, never the VM names.
         */
        public String getCdKey() { return getCdNoVmName(); }
        public String n() { return getCdVmName(); }
        public String o() { return getWebNoVmName(); }
        public String getWebKey() { return getWebNoVmName(); }
        public String p() { return getWebVmName(); }
    }
}
