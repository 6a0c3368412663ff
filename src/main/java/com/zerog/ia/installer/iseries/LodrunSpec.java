package com.zerog.ia.installer.iseries;

/**
 * The LODRUN program of an OS/400 installer: whether a LODRUN installer is made, for which
 * product, and the CL source that LODRUN runs from the installer's optical medium. The three
 * marker lines are where the build declares the archive name, the extra resources and the media
 * home; the target release, shared by all projects, is the one the program is compiled for.
 */
public class LodrunSpec {
    /**
     * Static, so setting it changes the release for every project in the running program.
     */
    private static String targetRelease = "V5R4M0";
    
    /**
     * The loop counts the characters of &QOPTPATH before its first blank: for "/QOPT/VOL1" it
     * stops with &X at 11, and &X then becomes 10. Keep the marker lines as written. The empty
     * last element ends the script with a newline.
     */
    private static final String DEFAULT_SCRIPT = String.join("\n",
            " PGM PARM(&DEVICE &QOPTPATH)",
            " DCL VAR(&DEVICE)    TYPE(*CHAR) LEN(10)",
            " DCL VAR(&QOPTPATH)  TYPE(*CHAR) LEN(50)",
            " DCL VAR(&X)         TYPE(*DEC)  LEN(3 0) VALUE(1)",
            " DCL VAR(&EXTRSC)    TYPE(*CHAR) LEN(64)",
            " DCL VAR(&MEDIAHOME) TYPE(*CHAR) LEN(64)",
            " < DO NOT CHANGE THIS LINE.  &ARCHIVE WILL BE DECLARED HERE > ",
            " LOOP: IF COND(%SST(&QOPTPATH &X 1) *NE ' ') THEN(DO)",
            "          CHGVAR VAR(&X) VALUE(&X + 1)",
            "          GOTO CMDLBL(LOOP)",
            "       ENDDO",
            " CHGVAR &X (&X - 1)",
            " < DO NOT CHANGE THIS LINE.  &EXTRSC WILL BE DECLARED HERE > ",
            " < DO NOT CHANGE THIS LINE. &MEDIAHOME WILL BE DECLARED HERE> ",
            " QSH CMD('java -cp ' *CAT %SST(&QOPTPATH 1 &X) *CAT '/' *CAT &ARCHIVE *CAT +",
            "     ' com.zerog.ia.installer.Main ' *CAT &MEDIAHOME *CAT ' ' *CAT &EXTRSC)",
            " ENDPGM",
            "");
    
    private boolean enabled;
    
    private String productName = "";
    
    /**
     * Each spec starts from the default script until setScript replaces it.
     */
    private String script = DEFAULT_SCRIPT;
    
    public boolean getEnabled() {
        return enabled;
    }
    
    public void setEnabled(boolean theEnabled) {
        enabled = theEnabled;
    }
    
    public String getProductName() {
        return productName;
    }
    
    public void setProductName(String theName) {
        productName = theName;
    }
    
    public String getScript() {
        return script;
    }
    
    public void setScript(String theScript) {
        script = theScript;
    }
    
    public static String getTargetRelease() {
        return targetRelease;
    }
    
    public static void setTargetRelease(String theRelease) {
        targetRelease = theRelease;
    }
}
