package com.zerog.ia.api.pub;

/**
 * Thrown by a custom-code action to stop the installation.
 */
public class InstallException extends Exception {
    /**
     * The message describes why the action stopped the installation.
     */
    public InstallException(String message) {
        super(message);
    }
}
