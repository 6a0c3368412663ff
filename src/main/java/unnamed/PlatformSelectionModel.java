package unnamed;

import com.zerog.ia.designer.build.BuildConfiguration;
import com.zerog.ia.designer.build.BuildTarget;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * The platforms a build configuration builds for, one choice with and one without a VM per
 * platform; each choice is written onto the platform's first target (made when there is none)
 * through the view.
 */
public class PlatformSelectionModel {
    /** The platforms the wizard shows. */
    private static final List<BuildTarget.BuildPlatform> SHOWN = Arrays.asList(BuildTarget.WINDOWS_BUILD_PLATFORM, BuildTarget.MAC_BUILD_PLATFORM, BuildTarget.AIX_BUILD_PLATFORM, BuildTarget.HPUX_BUILD_PLATFORM, BuildTarget.LINUX_BUILD_PLATFORM, BuildTarget.SOLARIS_BUILD_PLATFORM, BuildTarget.GENERIC_UNIX_BUILD_PLATFORM, BuildTarget.PURE_JAVA_BUILD_PLATFORM);
    
    private final PlatformSelectionView view;
    
    private BuildConfiguration configuration;
    
    /**
     * Per platform: true when any of its targets builds that way; platforms without targets have
     * no entry.
     */
    private final Map<BuildTarget.BuildPlatform, Boolean> noVM = new HashMap<BuildTarget.BuildPlatform, Boolean>();
    
    private final Map<BuildTarget.BuildPlatform, Boolean> withVM = new HashMap<BuildTarget.BuildPlatform, Boolean>();
    
    public PlatformSelectionModel(PlatformSelectionView theView) {
        view = theView;
    }
    
    public void setConfiguration(BuildConfiguration theConfiguration) {
        configuration = theConfiguration;
    }
    
    /** Reads the choices from the targets; warns when targets build that the choices do not show. */
    public void loadSettings() {
        // Cleared first so choices of an earlier configuration do not linger.
        noVM.clear();
        withVM.clear();
        boolean aExtra = false;
        Map<BuildTarget.BuildPlatform, Integer> aCount = new HashMap<BuildTarget.BuildPlatform, Integer>();
        // setConfiguration must have been called first.
        for (Object aItem : configuration.getBuildTargets()) {
            BuildTarget aTarget = (BuildTarget) aItem;
            BuildTarget.BuildPlatform aPlatform = aTarget.getPlatformType();
            // Counting per platform catches a second target of the same platform.
            aCount.merge(aPlatform, 1, Integer::sum);
            // Extra when a platform has more than one target, or a platform outside SHOWN actually
            // builds; unshown targets that build nothing raise no warning.
            aExtra |= aCount.get(aPlatform) > 1 || !SHOWN.contains(aPlatform) && (aTarget.getBuildNoVM() || aTarget.getBuildWithVM());
            // OR over the platform's targets: one building target shows the choice as on.
            noVM.merge(aPlatform, aTarget.getBuildNoVM(), Boolean::logicalOr);
            withVM.merge(aPlatform, aTarget.getBuildWithVM(), Boolean::logicalOr);
        }
        if (aExtra) {
            // At most one warning per load, however many extra targets.
            view.showExtraTargetsWarning();
        }
    }
    
    /** Writes every choice onto the targets. */
    public void storeSettings() {
        // Only platforms loaded or selected since are written, each to its first target.
        for (BuildTarget.BuildPlatform aPlatform : noVM.keySet()) {
            selectNoVM(aPlatform, noVM.get(aPlatform));
        }
        for (BuildTarget.BuildPlatform aPlatform : withVM.keySet()) {
            selectWithVM(aPlatform, withVM.get(aPlatform));
        }
    }
    
    public boolean canBuildNoVM(BuildTarget.BuildPlatform thePlatform) {
        return Arrays.asList(BuildTarget.getAvailableBuildPlatforms()).contains(thePlatform);
    }
    
    public boolean canBuildWithVM(BuildTarget.BuildPlatform thePlatform) {
        // With a VM also needs VMs bundled for the platform.
        return canBuildNoVM(thePlatform) && thePlatform.hasBundledVms();
    }
    
    /** Whether a platform of the wizard's list cannot be built in this edition. */
    public boolean hasUnavailablePlatforms() {
        // True as soon as one shown platform is missing from the available ones.
        return !Arrays.asList(BuildTarget.getAvailableBuildPlatforms()).containsAll(SHOWN);
    }
    
    public boolean isNoVMSelected(BuildTarget.BuildPlatform thePlatform) {
        // Platforms never loaded or selected read as not chosen.
        return noVM.getOrDefault(thePlatform, false);
    }
    
    public boolean isWithVMSelected(BuildTarget.BuildPlatform thePlatform) {
        return withVM.getOrDefault(thePlatform, false);
    }
    
    public void selectNoVM(BuildTarget.BuildPlatform thePlatform, boolean theSelected) {
        noVM.put(thePlatform, theSelected);
        // Deselecting also goes through target(): a platform without targets gets one, set not to
        // build.
        view.setBuildNoVM(target(thePlatform), theSelected);
    }
    
    /** A target built with a VM that names none gets the platform's first VM. */
    public void selectWithVM(BuildTarget.BuildPlatform thePlatform, boolean theSelected) {
        withVM.put(thePlatform, theSelected);
        BuildTarget aTarget = target(thePlatform);
        view.setBuildWithVM(aTarget, theSelected);
        Vector aVms = thePlatform.getVmList();
        // A deselection, an already named VM, or an empty or missing VM list leaves the bundled VM
        // as it is.
        if (theSelected && aTarget.getBundledVM() == null && aVms != null && !aVms.isEmpty()) {
            // The name is the toString of the list's first VM.
            view.setBundledVM(aTarget, aVms.firstElement().toString());
        }
    }
    
    private BuildTarget target(BuildTarget.BuildPlatform thePlatform) {
        // Only a platform's first target is ever changed; later ones keep their settings, which
        // loadSettings warns about.
        BuildTarget[] aTargets = configuration.getBuildTargets(thePlatform);
        if (aTargets.length > 0) {
            return aTargets[0];
        }
        BuildTarget aTarget = new BuildTarget(thePlatform);
        configuration.getBuildTargets().addElement(aTarget);
        return aTarget;
    }
}
