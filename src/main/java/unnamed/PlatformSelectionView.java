package unnamed;

import com.zerog.ia.designer.build.BuildTarget;

/** The view of a PlatformSelectionModel: it writes the model's choices onto the build targets. */
public interface PlatformSelectionView {
    /**
     * Called for deselections too, possibly on a target the model just made.
     */
    void setBuildNoVM(BuildTarget theTarget, boolean theBuildNoVM);
    
    void setBuildWithVM(BuildTarget theTarget, boolean theBuildWithVM);
    
    void setBundledVM(BuildTarget theTarget, String theVmName);
    
    void showExtraTargetsWarning();
}
