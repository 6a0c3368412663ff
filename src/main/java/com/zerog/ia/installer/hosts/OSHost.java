package com.zerog.ia.installer.hosts;

import com.zerog.ia.installer.GhostDirectory;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;

/** The target system's folders in the project's tree: one folder piece for each magic folder used. */
public class OSHost extends InstallPiece {
    /** The piece of theFolder, made the first time it is asked for. */
    public GhostDirectory a(MagicFolder theFolder) {
        // Every visual child must be a GhostDirectory; folders match by identity, so each
        // MagicFolder object gets one piece.
        for (Object aChild : getAllVisualChildren()) {
            if (((GhostDirectory) aChild).getDestinationFolder() == theFolder) {
                return (GhostDirectory) aChild;
            }
        }
        GhostDirectory aFolder = new GhostDirectory();
        aFolder.setDestinationFolder(theFolder);
        // Added to the tree so that later calls return it rather than make a second piece.
        addVisualChild(aFolder);
        return aFolder;
    }
}
