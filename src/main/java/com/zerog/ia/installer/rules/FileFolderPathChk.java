package com.zerog.ia.installer.rules;

import com.zerog.ia.installer.Rule;

/** Holds when a file or folder exists on the target system. */
public class FileFolderPathChk extends Rule {
    private String path = "";
    
    public String getPath() {
        return path;
    }
    
    public void setPath(String thePath) {
        path = thePath;
    }
    
    public boolean evaluateRule() {
        // Checked with java.io.File, so a file and a folder both count, and a relative path is
        // resolved against the working directory.
        return new java.io.File(a.substitute(path)).exists();
    }
}
