package com.zerog.ia.installer;

import java.io.File;
import java.util.Vector;

import unnamed.ZeroGbm;

/**
 * An action that installs a file: its destination folder and name, and the listeners told when
 * the file goes away.
 */
public class FileAction extends InstallPiece {
    private String destinationPath = "";
    
    private String destinationName = "";
    
    private final Vector targetListeners = new Vector();
    
    public void addTargetListener(ZeroGbm theListener) {
        targetListeners.addElement(theListener);
    }
    
    public void removeTargetListener(ZeroGbm theListener) {
        targetListeners.removeElement(theListener);
    }
    
    /** The destination folder, ending in a separator. */
    public String getDestinationPath() {
        String aPath = InstallPiece.a.substitute(destinationPath);
        return aPath.endsWith(File.separator) ? aPath : aPath + File.separator;
    }
    
    public void setDestinationPath(String thePath) {
        destinationPath = thePath;
    }
    
    public String getDestinationName() {
        return destinationName;
    }
    
    public void setDestinationName(String theName) {
        destinationName = theName;
    }
    }
