package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.util.BindingWin32;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;

/** Makes a shortcut to an installed file (its target action) in a folder of the target system. */
public class CreateShortcut extends InstallPiece {
    private String shortcutName = "";
    
    private String destinationName = "";
    
    private String args = "";
    
    private FileAction targetAction;
    
    private MagicFolder destinationFolder;
    
    private BindingWin32 shortcutIcon;
    
    /** The name of the target's file; null without a target file. */
    public String l() {
        return targetAction instanceof InstallFile ? ((InstallFile) targetAction).getSourceName() : null;
    }
    
    /** The name the shortcut shows. */
    public void b(String theName) {
        shortcutName = theName;
    }
    
    public String getDestinationName() {
        return destinationName;
    }
    
    public void setDestinationName(String theName) {
        destinationName = theName;
    }
    
    public void setArgs(String theArgs) {
        args = theArgs;
    }
    
    public FileAction getTargetAction() {
        return targetAction;
    }
    
    public void setTargetAction(FileAction theAction) {
        targetAction = theAction;
    }
    
    public MagicFolder getDestinationFolder() {
        return destinationFolder;
    }
    
    public void setDestinationFolder(MagicFolder theFolder) {
        destinationFolder = theFolder;
    }
    
    public BindingWin32 getShortcutIcon() {
        return shortcutIcon;
    }
    
    public void setShortcutIcon(BindingWin32 theIcon) {
        shortcutIcon = theIcon;
    }
}
