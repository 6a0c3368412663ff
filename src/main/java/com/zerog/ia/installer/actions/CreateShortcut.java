package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.util.BindingWin32;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;

import java.util.Vector;

/** Makes a shortcut to an installed file (its target action) in a folder of the target system. */
public class CreateShortcut extends InstallPiece {
    private String shortcutName = "";
    
    private String destinationName = "";
    
    private String args = "";
    
    private FileAction targetAction;
    
    private MagicFolder destinationFolder;
    
    private BindingWin32 shortcutIcon;
    
    /**
     * This holds InstallPiece objects. Adding the same parent twice is not prevented, so it would
     * appear twice.
     */
    private final Vector installParents = new Vector();
    
    /** The name of the target's file; null without a target file. */
    public String l() {
        // Only an InstallFile target has a source name; any other FileAction, or no target, gives
        // null.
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
    
    /** Installs the shortcut with the piece (a component); none is given for an action in no component. */
    public void addInstallParent(InstallPiece theParent) {
        // A null parent is ignored, so an action in no component adds nothing.
        if (theParent != null) {
            installParents.add(theParent);
            // The link is kept on both sides, and delete must undo both.
            theParent.addInstallChild(this);
        }
    }
    
    /** Takes the shortcut out of the project: from the piece it is shown below and the ones that install it. */
    public void delete() {
        // This needs a visual parent; when there is none it throws NullPointerException.
        getVisualParent().getAllVisualChildren().remove(this);
        for (Object aParent : installParents) {
            ((InstallPiece) aParent).removeInstallChild(this);
        }
        // Once it is cleared, the shortcut no longer refers to parents it has been taken out of.
        installParents.clear();
    }
}
