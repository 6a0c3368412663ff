package com.zerog.ia.installer;

import java.util.Enumeration;

/** A merge module the project takes, read again from its file before a build. */
public abstract class DynamicMergeModule extends InstallPiece {
    public abstract void refresh();
    
    public static void refreshAll(Installer theInstaller) {
        for (Enumeration e = theInstaller.getVisualDescendance(); e.hasMoreElements(); ) {
            Object aPiece = e.nextElement();
            if (aPiece instanceof DynamicMergeModule) {
                ((DynamicMergeModule) aPiece).refresh();
            }
        }
    }
}
