package com.zerog.ia.installer.util.magicfolders;

/** The magic folder of the 64-bit system folder (Windows). */
public class System64MF extends MagicFolder {
    /**
     * Package-private; MagicFolder.get never makes one.
     */
    System64MF(int theId) {
        super(theId);
    }
}
