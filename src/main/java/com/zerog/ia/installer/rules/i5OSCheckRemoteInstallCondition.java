package com.zerog.ia.installer.rules;

import com.zerog.ia.installer.Rule;
import com.zerog.ia.installer.iseries.service.i5OSServiceFactory;

/**
 * True when the installer runs away from the IBM i it installs on (or, with
 * trueIfInstallerRemote false, when it runs on that IBM i).
 */
public class i5OSCheckRemoteInstallCondition extends Rule {
    private boolean trueIfInstallerRemote = true;
    
    public static String[] getSerializableProperties() {
        return new String[] {"trueIfInstallerRemote"};
    }
    
    public boolean getTrueIfInstallerRemote() {
        return trueIfInstallerRemote;
    }
    
    public void setTrueIfInstallerRemote(boolean theRemote) {
        trueIfInstallerRemote = theRemote;
    }
    
    /**
     * The service's answer is compared with the wanted one, so false flips the rule. A service
     * that cannot be made reflectively throws IllegalStateException, where the other IBM i
     * conditions return false.
     */
    public boolean evaluateRule() {
        try {
            return i5OSServiceFactory.newInstance().isInstallRemote() == trueIfInstallerRemote;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
