package com.zerog.ia.installer.util;

/** Tells the observers of the designer's preferences which preference was set. */
public class ObservablePreferenceChange {
    private final String name;
    
    /**
     * Carries only the preference's name, not its old or new value.
     */
    public ObservablePreferenceChange(String theName) {
        name = theName;
    }
    
    public String getName() {
        return name;
    }
}
