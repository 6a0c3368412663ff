package com.zerog.ia.installer.util.magicfolders;

/** The magic folder of the 64-bit program files folder (Windows). */
public class ProgramsDir64MF extends MagicFolder {
    /**
     * Package-private; MagicFolder.get never makes one.
     */
    ProgramsDir64MF(int theId) {
        super(theId);
    }
}
