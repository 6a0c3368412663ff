package com.zerog.ia.installer.util;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Path variables of the designer: $IA_HOME$ (the designer's home folder: the system property
 * ia.home, else the working folder) and $USER_HOME$; substitutes them in paths.
 */
public class ZGPathManager {
    private static ZGPathManager instance;
    
    /**
     * Insertion order is substitution order: $IA_HOME$ is replaced before $USER_HOME$.
     */
    private final Map<String, String> variables = new LinkedHashMap<String, String>();
    
    public static synchronized ZGPathManager getInstance() {
        if (instance == null) {
            instance = new ZGPathManager();
        }
        return instance;
    }
    
    public void initialize() {
        initialize(true);
    }
    
    /**
     * Sets the path variables; theDesignTime is false for a command-line build, whose variables
     * are the same.
     */
    public void initialize(boolean theDesignTime) {
        // ia.home wins, else the working folder at the time of this call, made absolute; calling
        // again overwrites both values.
        variables.put("$IA_HOME$", new File(System.getProperty("ia.home", System.getProperty("user.dir"))).getAbsolutePath());
        variables.put("$USER_HOME$", System.getProperty("user.home"));
    }
    
    public String getSubstitutedFilePath(String thePath) {
        // Sets the variables up on first use if initialize was never called.
        if (variables.isEmpty()) {
            initialize();
        }
        String aPath = thePath;
        for (Map.Entry<String, String> aVar : variables.entrySet()) {
            // Replaces every occurrence as plain text; a null path throws NullPointerException.
            aPath = aPath.replace(aVar.getKey(), aVar.getValue());
        }
        return aPath;
    }
    
    private File projectFile;
    
    public static ZGPathManager a() {
        return getInstance();
    }
    
    /** The project file whose folder relative paths are resolved against. */
    public void setProjectFile(File theFile) {
        projectFile = theFile;
    }
}
