package com.zerog.ia.installer;

/**
 * An image the installer shows while it installs (on its install progress panel): the image's
 * folder (with a trailing separator) and file name. It is named by its image.
 */
public class Billboard extends InstallPiece {
    /**
     * Both fields start empty rather than null, so a new billboard shows "" in the tree.
     */
    private String imagePath = "";
    
    private String imageName = "";
    
    public String getImagePath() {
        return imagePath;
    }
    
    public void setImagePath(String thePath) {
        imagePath = thePath;
    }
    
    public String getImageName() {
        return imageName;
    }
    
    public void setImageName(String theName) {
        imageName = theName;
    }
    
    /**
     * The tree names a billboard by its image's file name, not by its folder.
     */
    public String getVisualName() {
        return imageName;
    }
}
