package com.zerog.ia.installer.iseries.util;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400ConnectionPool;
import com.zerog.ia.installer.util.VariableFacade;

/**
 * Connections to the IBM i from a pool shared by the run, signed on as the installer variables
 * i5OS_SYSTEM, i5OS_USER and i5OS_PASSWORD name (as i5OSServiceImpl is).
 */
public class i5OSObjectCoord {
    /**
     * Static, so every instance and caller in the run draws from one pool.
     */
    private static final AS400ConnectionPool pool = new AS400ConnectionPool();
    
    /** A connection; with theCommand its command service is connected. */
    public AS400 i5OSCoordPoolGet(boolean theCommand) throws Exception {
        VariableFacade aVariables = VariableFacade.getInstance();
        // The variables are read on every call, so a change takes effect with the next connection.
        // Unlike i5OSServiceImpl, this always signs on to i5OS_SYSTEM, even on the IBM i itself.
        String aHost = aVariables.substitute("$i5OS_SYSTEM$").trim();
        String aUser = aVariables.substitute("$i5OS_USER$");
        char[] aPassword = aVariables.substitute("$i5OS_PASSWORD$").toCharArray();
        try {
            return theCommand ? pool.getConnection(aHost, aUser, aPassword, AS400.COMMAND) : pool.getConnection(aHost, aUser, aPassword);
        } catch (Exception e) {
            throw new Exception("Cannot connect to the IBM i system " + aHost + ": " + e.getMessage(), e);
        }
    }
    
    public void i5OSCoordPoolReturn(AS400 theSystem) {
        // Every connection taken must come back here, or the pool keeps it as in use.
        pool.returnConnectionToPool(theSystem);
    }
}
