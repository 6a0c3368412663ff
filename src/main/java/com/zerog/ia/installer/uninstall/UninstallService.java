package com.zerog.ia.installer.uninstall;

/**
 * A piece the uninstaller calls back with the data it recorded at install time.
 */
public interface UninstallService {
    String[] uninstall(String theData);
}
