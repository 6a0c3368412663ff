/*
 * Supplies the IBM i build service. createService returns the built-in jt400 service unless
 * ia.i5.buildService names another class, which it loads and builds through that class's
 * no-argument constructor; newInstance, createBuildService and a only forward to it. The jt400
 * service opens a fresh connection to its host on each getSystem call and makes empty temporary
 * files in that host's /tmp.
 */
package com.zerog.ia.builder;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.IFSFile;

/**
 * Creates the build service: the class the system property ia.i5.buildService names, else the
 * jt400 one, which signs on to the host the system properties ia.i5.host, ia.i5.user and
 * ia.i5.password name. Without ia.i5.host there is no host, and getSystem() fails.
 */
public class I5BuildServiceFactory {
    public static I5BuildService createService() throws InstantiationException, IllegalAccessException, ClassNotFoundException {
        String aClass = System.getProperty("ia.i5.buildService");
        if (aClass == null) {
            return new Jt400BuildService();
        }
        try {
            // Every reflective failure, a class not found included, becomes the
            // InstantiationException below; a class that does not implement I5BuildService fails
            // the cast with ClassCastException instead.
            return (I5BuildService) Class.forName(aClass).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new InstantiationException(aClass + ": " + e);
        }
    }
    
    public static I5BuildService newInstance() throws InstantiationException, IllegalAccessException, ClassNotFoundException {
        return createService();
    }
    
    public static I5BuildService createBuildService() throws InstantiationException, IllegalAccessException, ClassNotFoundException {
        return createService();
    }
    
    public static I5BuildService a() throws InstantiationException, IllegalAccessException, ClassNotFoundException {
        return createService();
    }
    
    static class Jt400BuildService implements I5BuildService {
        public AS400 getSystem() throws Exception {
            String aHost = System.getProperty("ia.i5.host");
            if (aHost == null || aHost.trim().isEmpty()) {
                throw new Exception("No IBM i build host: set the system property ia.i5.host");
            }
            AS400 aSystem = new AS400(aHost, System.getProperty("ia.i5.user", ""), System.getProperty("ia.i5.password", ""));
            // With no sign-on dialog, missing or wrong credentials make the connection fail rather
            // than prompt.
            aSystem.setGuiAvailable(false);
            // Connecting here makes a sign-on failure surface from getSystem itself, and each call
            // opens a new connection.
            aSystem.connectService(AS400.COMMAND);
            return aSystem;
        }
        
        public IFSFile createTempFile(AS400 theSystem) throws Exception {
            // The name comes from the hex of System.nanoTime: a reading of 255 gives
            // /tmp/iaff.tmp.
            IFSFile aFile = new IFSFile(theSystem, "/tmp/ia" + Long.toHexString(System.nanoTime()) + ".tmp");
            aFile.createNewFile();
            return aFile;
        }
    }
}
