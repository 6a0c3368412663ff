/*
 * Checks the remote-install condition against the os.name property. It also checks three host
 * conditions against a system named through installer variables that the test expects to give no
 * answer.
 */
package com.zerog.ia.installer.iseries;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zerog.ia.installer.rules.i5OSCheckRemoteInstallCondition;
import com.zerog.ia.installer.rules.i5OSLicensedPgmInstalledCondition;
import com.zerog.ia.installer.rules.i5OSPrerequisitePTFAppliedCondition;
import com.zerog.ia.installer.rules.i5OSPrimaryLanguageInstallCondition;
import com.zerog.ia.installer.util.VariableFacade;

import org.junit.jupiter.api.Test;

/** The IBM i conditions. */
class i5OSConditionsTest {
    @Test
    void anInstallerAwayFromTheIBMiIsRemote() {
        i5OSCheckRemoteInstallCondition aCondition = new i5OSCheckRemoteInstallCondition();
        // Here os.name is not OS/400, so the installer counts as remote and the default condition
        // holds.
        assertTrue(aCondition.evaluateRule());
        aCondition.setTrueIfInstallerRemote(false);
        // With the flag off, the same remote installer makes the condition false.
        assertFalse(aCondition.evaluateRule());
        String anOs = System.getProperty("os.name");
        // On OS/400 the installer is local, so the condition with the flag off is true again;
        // finally restores os.name so later tests see the real value.
        System.setProperty("os.name", "OS/400");
        try {
            assertTrue(aCondition.evaluateRule());
        } finally {
            System.setProperty("os.name", anOs);
        }
    }
    
    @Test
    void aSystemThatCannotBeAskedFailsTheHostConditions() {
        // The loopback address is named as the system, and the user and password are set so that
        // each condition tries to ask it.
        VariableFacade.getInstance().setVariable("i5OS_SYSTEM", "127.0.0.1");
        VariableFacade.getInstance().setVariable("i5OS_USER", "INSTALLER");
        VariableFacade.getInstance().setVariable("i5OS_PASSWORD", "secret");
        i5OSLicensedPgmInstalledCondition aProgram = new i5OSLicensedPgmInstalledCondition();
        aProgram.setProductID("5770SS1");
        assertFalse(aProgram.evaluateRule());
        aProgram.setTrueIfFileExistsOnTarget(false);
        // Because the system cannot be asked, the condition is false whichever way the flag
        // points.
        assertFalse(aProgram.evaluateRule());
        assertFalse(new i5OSPrerequisitePTFAppliedCondition().evaluateRule());
        assertFalse(new i5OSPrimaryLanguageInstallCondition().evaluateRule());
    }
}
