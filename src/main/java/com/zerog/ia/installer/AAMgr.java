package com.zerog.ia.installer;

import unnamed.FileUtil;

/** Looks up the installer resources a panel shows. */
public class AAMgr {
    /** The image beside the panels of the piece's installer, or null when it has none. */
    public static String getResourceString(InstallPiece thePiece) {
        Installer aInstaller = thePiece.getInstaller();
        String aName = aInstaller == null ? null : aInstaller.getPanelImageName();
        return aName == null || aName.isEmpty() ? null : FileUtil.joinPath(aInstaller.getPanelImagePath(), aName);
    }
    
    public static String getPanelLabel(InstallPiece thePiece) { return getResourceString(thePiece); }
}
