package com.zerog.util.expanders;

/**
 * What the installer runtime gives an expander to record in the installer log each file it writes.
 */
public interface ExpandListener {
    /**
     * Called by an expander for each path it writes, with the path's directory and installed
     * flags.
     */
    void writeFilePathToInstallerLog(String thePath, boolean isDirectory, boolean isInstalled);
}
