/*
 * Declares the calls TargetPlatformsController makes on the Build task's view. The setters change
 * one target or configuration through the view, which commits them. The rest refresh the target
 * controls, gate the try button or launch a built executable.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.build.BuildConfiguration;
import com.zerog.ia.designer.build.BuildTarget;

import java.io.File;

/**
 * The Build task's view (TBuild) as TargetPlatformsController sees it: edits of targets and
 * configurations, committed by the view, and what the view shows.
 */
public interface TBuildView {
    void setBuildTargetNoVM(BuildTarget target, boolean b);
    
    void setBuildTargetWithVM(BuildTarget target, boolean b);
    
    void setBuildTargetBundledVM(BuildTarget target, String bundledVM);
    
    void setBuildTargetOutputDirectory(BuildTarget target, String outputDir);
    
    /**
     * Overloaded with the next method: a target's type can be set by number or by platform name,
     * chosen by the argument's type.
     */
    void setBuildTargetType(BuildTarget target, int targetNum);
    
    void setBuildTargetType(BuildTarget target, String platformName);
    
    void setBuildConfigurationWantWeb(BuildConfiguration config, boolean b);
    
    void setBuildConfigurationWantCdrom(BuildConfiguration config, boolean b);
    
    void setBuildConfigurationWantOptimizationByPlatformWeb(BuildConfiguration config, boolean b);
    
    void setBuildConfigurationWantOptimizationByPlatformCdRom(BuildConfiguration config, boolean b);
    
    void setBuildConfigurationWantOptimizationByPlatformMerge(BuildConfiguration config, boolean b);
    
    void checkFor64BitFolderWarning();
    
    void updateBuildTargetUI();
    
    void setTryButtonEnabled(boolean enabled);
    
    void launchExe(File exe);
}
