package com.zerog.ia.installer;

import unnamed.FileUtil;

/** Looks up the installer resources a panel shows. */
public class AAMgr {
    /** The image beside the panels of the piece's installer, or null when it has none. */
    public static String getResourceString(InstallPiece thePiece) {
        // A piece with no installer has no panel image, so it gets null.
        Installer aInstaller = thePiece.getInstaller();
        String aName = aInstaller == null ? null : aInstaller.getPanelImageName();
        // An empty image name counts as none. aInstaller cannot be null here, because a null
        // installer already gave a null name.
        return aName == null || aName.isEmpty() ? null : FileUtil.joinPath(aInstaller.getPanelImagePath(), aName);
    }
    
    /**
     * The panel label is the same string as the panel image's path.
     */
    public static String getPanelLabel(InstallPiece thePiece) { return getResourceString(thePiece); }
    
    private static final AAMgr instance = new AAMgr();
    
    public static AAMgr getInstance() {
        return instance;
    }
    
    /** The installer's window: the first frame shown, null when there is none. */
    public java.awt.Frame getAAFrame() {
        // The first showing frame in the order Frame.getFrames lists them wins; hidden or disposed
        // frames are skipped.
        for (java.awt.Frame aFrame : java.awt.Frame.getFrames()) {
            if (aFrame.isShowing()) {
                return aFrame;
            }
        }
        return null;
    }
    
    /** Shows the wait cursor on the installer's window while it is busy. */
    public void setBusy(boolean theBusy) {
        java.awt.Frame aFrame = getAAFrame();
        // With no showing frame, the busy state is not shown anywhere.
        if (aFrame != null) {
            aFrame.setCursor(java.awt.Cursor.getPredefinedCursor(theBusy ? java.awt.Cursor.WAIT_CURSOR : java.awt.Cursor.DEFAULT_CURSOR));
        }
    }
}
