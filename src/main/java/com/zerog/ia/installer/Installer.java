package com.zerog.ia.installer;

/**
 * The installer project model.
 */
public class Installer {
    private static boolean evaluation = true;
    
    /**
     * Tells the model whether the designer is licensed; installers built by an evaluation are
     * evaluation installers.
     */
    public static void getKeyInfo(boolean theLicensed) {
        evaluation = !theLicensed;
    }
}
