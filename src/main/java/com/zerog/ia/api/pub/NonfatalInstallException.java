package com.zerog.ia.api.pub;

/**
 * Thrown by a custom-code action for a failure that is logged while the installation goes on.
 */
public class NonfatalInstallException extends InstallException {
    /**
     * A subclass, so a catch of InstallException also catches it.
     */
    public NonfatalInstallException(String message) {
        super(message);
    }
}
