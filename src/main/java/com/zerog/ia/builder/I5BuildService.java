package com.zerog.ia.builder;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.IFSFile;

/**
 * The IBM i build host an OS/400 build makes its save files on.
 */
public interface I5BuildService {
    AS400 getSystem() throws Exception;
    
    /**
     * The temporary file is made on theSystem, not on the local disk.
     */
    IFSFile createTempFile(AS400 theSystem) throws Exception;
}
