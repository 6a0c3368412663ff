package com.zerog.ia.installer.util;

/**
 * A variable a merge module is given: type 0 passes its value in, type 1 names a variable the
 * module hands back; phase 1 is the module's install.
 */
public class SubInstallerVariableAtom {
    private final String name;
    
    /** An outbound variable: its value is passed in at install. */
    public SubInstallerVariableAtom(String theName) {
        name = theName;
    }
    
    public String getName() {
        return name;
    }
    
    public int getType() {
        return 0;
    }
    
    public int getPhase() {
        return 1;
    }
    
    /** The variable's value, substituted when it is passed. */
    public String getValue() {
        // Exactly one $ is wrapped around the bare name: "A" and "$A$" both give "$A$".
        return "$" + VariableFacade.stripDelimiters(name) + "$";
    }
}
