/*
 * Models the install-folder magic folder, which always has id 155 and also keeps per-platform path
 * strings that start as "".
 */
package com.zerog.ia.installer.util.magicfolders;

/** The default install folder (id 155). */
public class InstallDirMF extends MagicFolder {
    /**
     * The constructor is package-private, so code outside the package gets this folder through
     * MagicFolder.get(155), which returns one shared instance.
     */
    InstallDirMF() {
        super(155);
    }
    
    private String macMagicFolderPath = "";
    
    private String macXMagicFolderPath = "";
    
    private String solarisMagicFolderPath = "";
    
    public String getMacXMagicFolderPath() {
        return macXMagicFolderPath;
    }
    
    public void setMacMagicFolderPath(String thePath) {
        macMagicFolderPath = thePath;
    }
    
    public void setMacXMagicFolderPath(String thePath) {
        macXMagicFolderPath = thePath;
    }
    
    public void setSolarisMagicFolderPath(String thePath) {
        solarisMagicFolderPath = thePath;
    }
}
