package com.zerog.ia.installer;

import com.zerog.ia.installer.util.magicfolders.MagicFolder;

/** A folder the installer makes, in a magic folder of the target system. */
public class GhostDirectory extends InstallPiece {
    private MagicFolder destinationFolder;
    
    public MagicFolder getDestinationFolder() {
        return destinationFolder;
    }
    
    public void setDestinationFolder(MagicFolder theFolder) {
        destinationFolder = theFolder;
    }
}
