package com.zerog.ia.installer;

/** A project the installer is made of: its own (Installer.getDefaultProject) or a merge module's. */
public class Project extends InstallPiece {
    /**
     * This starts empty, not null; setName stores whatever it is given, null included.
     */
    private String name = "";
    
    public String getName() {
        return name;
    }
    
    public void setName(String theName) {
        name = theName;
    }
}
