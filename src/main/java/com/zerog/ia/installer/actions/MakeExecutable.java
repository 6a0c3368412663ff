package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.util.BindingWin32;
import com.zerog.ia.installer.util.LAXPropertyData;

import java.util.Vector;

/**
 * The action that makes a launcher (an executable that starts the product's main class); z is
 * the name of its Unix helper, taken from the designer's home folder into the Unix installers.
 */
public class MakeExecutable extends InstallPiece {
    public static final String z = "MakeExecutable";
    
    /** The comment of the launcher's class path property (lax.class.path). */
    public static final String n = "the class path the launcher's VM is started with";
    
    private String destinationName = "";
    
    private String mainClass = "";
    
    /**
     * Launchers are GUI ones unless turned off.
     */
    private boolean guiLauncher = true;
    
    /**
     * Defaults to 2, administrator.
     */
    private int execLevel = 2;
    
    private BindingWin32 executableIcon;
    
    /**
     * Final and handed out live by getPropertyList; adding to that vector directly skips the
     * one-per-key rule below.
     */
    private final Vector propertyList = new Vector();
    
    public String getDestinationName() {
        return destinationName;
    }
    
    public void setDestinationName(String theName) {
        destinationName = theName;
    }
    
    public String getMainClass() {
        return mainClass;
    }
    
    public void setMainClass(String theClass) {
        mainClass = theClass;
    }
    
    public boolean getGuiLauncher() {
        return guiLauncher;
    }
    
    public void setGuiLauncher(boolean theGui) {
        guiLauncher = theGui;
    }
    
    /** The Windows execution level the launcher asks for: 0 as invoker, 1 highest available, 2 administrator. */
    public int getExecLevel() {
        return execLevel;
    }
    
    public void setExecLevel(int theLevel) {
        execLevel = theLevel;
    }
    
    /** The launcher's icons; null for the default ones. */
    public BindingWin32 getExecutableIcon() {
        return executableIcon;
    }
    
    public void setExecutableIcon(BindingWin32 theIcon) {
        executableIcon = theIcon;
    }
    
    /** Sets a property of the launcher's properties file, in place of one of the same name. */
    public void setPropertyList(LAXPropertyData theProperty) {
        // Drops any property with the same key first, so keys stay unique and the newest one ends
        // up last.
        propertyList.removeIf(p -> ((LAXPropertyData) p).getKey().equals(theProperty.getKey()));
        propertyList.add(theProperty);
    }
    
    public Vector getPropertyList() {
        return propertyList;
    }
}
