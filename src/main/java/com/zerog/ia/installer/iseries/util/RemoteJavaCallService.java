package com.zerog.ia.installer.iseries.util;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.JavaApplicationCall;

/**
 * Runs a Java program in a JVM on the IBM i (jt400's JavaApplicationCall): the arguments are
 * "-classpath" and its path, the class, then the program's own arguments.
 */
public class RemoteJavaCallService {
    private JavaApplicationCall call;
    
    private AS400 system;
    
    private boolean wait = true, captureOutput;
    
    private String jobName;
    
    /** Whether run() waits for the program to end; otherwise it runs on a thread of its own. */
    public void setWait(boolean theWait) {
        wait = theWait;
    }
    
    public void setCaptureOutputEnabled(boolean theCapture) {
        captureOutput = theCapture;
    }
    
    /** Signs on and sets up the call; the program runs in the remote temp folder. */
    public void setParametersAndExec(String[] theArguments, String theLocalDir, String theRemoteTemp, String theJobName) throws Exception {
        // Takes a pooled connection with the command service connected. runCall() returns it to
        // the pool, so each setup needs one run().
        system = new i5OSObjectCoord().i5OSCoordPoolGet(true);
        jobName = theJobName;
        call = new JavaApplicationCall(system);
        int i = 0;
        // A leading -classpath takes the next argument as the class path. {"-classpath", "/a",
        // "Main", "x"} calls Main with the parameters {"x"}.
        if (theArguments.length > 1 && theArguments[0].equals("-classpath")) {
            call.setClassPath(theArguments[1]);
            i = 2;
        }
        call.setJavaApplication(theArguments[i]);
        // Everything after the class is the program's own argument list, empty when the class
        // comes last.
        String[] aParameters = new String[theArguments.length - i - 1];
        System.arraycopy(theArguments, i + 1, aParameters, 0, aParameters.length);
        call.setParameters(aParameters);
        java.util.Properties aProperties = new java.util.Properties();
        // The program's user.dir is the remote temp folder.
        aProperties.setProperty("user.dir", theRemoteTemp);
        call.setProperties(aProperties);
    }
    
    public void run() throws Exception {
        // Without wait, a failure can reach no caller, so it is printed to stderr with the job
        // name.
        if (!wait) {
            new Thread(() -> {
                try {
                    runCall();
                } catch (Exception e) {
                    System.err.println(jobName + ": " + e.getMessage());
                }
            }).start();
            return;
        }
        runCall();
    }
    
    private void runCall() throws Exception {
        try {
            call.run();
            if (captureOutput) {
                // After the program ends, prints what it wrote, standard output before standard
                // error, reading each until null.
                for (String aLine; (aLine = call.getStandardOutString()) != null; ) {
                    System.out.println(aLine);
                }
                for (String aLine; (aLine = call.getStandardErrorString()) != null; ) {
                    System.err.println(aLine);
                }
            }
        } finally {
            // The connection goes back to the pool even when the call fails.
            new i5OSObjectCoord().i5OSCoordPoolReturn(system);
        }
    }
    
    /** Ends the program: its connection is closed. */
    public void stop() {
        if (system != null) {
            // Disconnecting ends the remote program's connection to the system.
            system.disconnectAllServices();
        }
    }
}
