package com.zerog.ia.installer.rules;

import com.zerog.ia.installer.Rule;

import java.util.Vector;

import unnamed.SystemInfo;

/**
 * Runs its action only on some platforms: those of the install-on list (all, when it is empty),
 * less those of the do-not-install-on list. Platforms are named as the system property os.name
 * names them.
 */
public class PlatformChk extends Rule {
    public static final String DISPLAY_NAME = "Check Platform";
    
    private Vector installOnPlatformList = new Vector();
    
    private Vector doNotInstallOnPlatformList = new Vector();
    
    public boolean evaluateRule() {
        return (installOnPlatformList.isEmpty() || installOnPlatformList.contains(SystemInfo.platformName)) && !doNotInstallOnPlatformList.contains(SystemInfo.platformName);
    }
    
    public Vector getInstallOnPlatformList() {
        return installOnPlatformList;
    }
    
    public void setInstallOnPlatformList(Vector thePlatforms) {
        installOnPlatformList = thePlatforms;
    }
    
    public Vector getDoNotInstallOnPlatformList() {
        return doNotInstallOnPlatformList;
    }
    
    public void setDoNotInstallOnPlatformList(Vector thePlatforms) {
        doNotInstallOnPlatformList = thePlatforms;
    }
    
    public void addInstallOnPlatform(String thePlatform) {
        add(installOnPlatformList, thePlatform);
    }
    
    public void removeInstallOnPlatform(String thePlatform) {
        installOnPlatformList.remove(thePlatform);
    }
    
    public void addDoNotInstallOnPlatform(String thePlatform) {
        add(doNotInstallOnPlatformList, thePlatform);
    }
    
    public void removeDoNotInstallOnPlatform(String thePlatform) {
        doNotInstallOnPlatformList.remove(thePlatform);
    }
    
    private static void add(Vector theList, String thePlatform) {
        if (!theList.contains(thePlatform)) {
            theList.addElement(thePlatform);
        }
    }
}
