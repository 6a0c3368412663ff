/*
 * Carries out the i5OSService calls through the jt400 classes: CL commands, integrated file system
 * files and folders, and history-log messages. geti5() creates the connection lazily and stores
 * it, with a CommandCall bound to it, in static fields, so every instance in the JVM shares both.
 * A lock on the class object guards that setup and each command run on the shared connection. The
 * cache of output streams is also static, while the messages of the latest command are kept per
 * instance.
 */
package com.zerog.ia.installer.iseries.service;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.CommandCall;
import com.ibm.as400.access.IFSFile;
import com.ibm.as400.access.IFSFileOutputStream;
import com.ibm.as400.access.MessageQueue;
import com.zerog.ia.installer.util.VariableFacade;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The i5OSService on IBM Toolbox for Java. On the IBM i itself it signs on as the running job;
 * elsewhere it signs on to the system named by the installer variables i5OS_SYSTEM, i5OS_USER
 * and i5OS_PASSWORD (the sign-on panel sets them). Nothing connects before the first call of
 * geti5(); every service of one run then shares that connection and its command job.
 */
public class i5OSServiceImpl implements i5OSService {
    private static AS400 system;
    
    private static CommandCall command;
    
    private static final Map<String, OutputStream> streams = new HashMap<String, OutputStream>();
    
    private AS400Message[] lastMessages = new AS400Message[0];
    
    public AS400 geti5() throws Exception {
        synchronized (i5OSServiceImpl.class) {
            // The null check runs under the class lock, so two threads making the first call get
            // one connection. A failed connect throws before system is assigned, leaving it null,
            // so the next call tries again.
            if (system == null) {
                VariableFacade aVariables = VariableFacade.getInstance();
                // On the IBM i the host is "localhost" only so that it passes the emptiness check.
                // The no-argument AS400 below signs on as the running job.
                String aHost = isInstallRemote() ? aVariables.substitute("$i5OS_SYSTEM$").trim() : "localhost";
                if (aHost.length() == 0) {
                    throw new Exception("No IBM i system to install on: the variable i5OS_SYSTEM is not set.");
                }
                AS400 aSystem = isInstallRemote() ? new AS400(aHost, aVariables.substitute("$i5OS_USER$"),
                        aVariables.substitute("$i5OS_PASSWORD$").toCharArray()) : new AS400();
                try {
                    // With the GUI off, jt400 cannot prompt for a sign-on. Connecting the command
                    // service now makes a bad host or password fail here, with the host name added
                    // to the message.
                    aSystem.setGuiAvailable(false);
                    aSystem.connectService(AS400.COMMAND);
                } catch (Exception e) {
                    throw new Exception("Cannot connect to the IBM i system " + aHost + ": " + e.getMessage(), e);
                }
                // system is assigned only after a successful connect, and command is built from it
                // right away, so the two are set together.
                system = aSystem;
                command = new CommandCall(system);
            }
            return system;
        }
    }
    
    public boolean isInstallRemote() {
        return !"OS/400".equalsIgnoreCase(System.getProperty("os.name"));
    }
    
    public AS400Message[] runCLCommand(String theCommand) throws Exception {
        // geti5() first makes sure command exists. Running the command and reading its messages
        // under one lock keeps another thread's command from replacing the message list between
        // the two steps.
        geti5();
        synchronized (i5OSServiceImpl.class) {
            command.run(theCommand);
            lastMessages = command.getMessageList();
        }
        return lastMessages;
    }
    
    public AS400Message[] runCLCommand(AS400 theSystem, String theCommand, String[] theParameters) throws Exception {
        StringBuilder aLine = new StringBuilder(theCommand);
        for (int i = 0; theParameters != null && i < theParameters.length; i++) {
            // Blank parameters are dropped and the rest are trimmed, so "CRTLIB" with {"LIB(X)", "
            // "} becomes "CRTLIB LIB(X)". A null array adds nothing.
            if (theParameters[i].trim().length() > 0) {
                aLine.append(' ').append(theParameters[i].trim());
            }
        }
        // The check is by identity: only the shared connection uses the shared CommandCall and its
        // lock. Any other AS400 gets a one-off CommandCall.
        if (theSystem == geti5()) {
            return runCLCommand(aLine.toString());
        }
        CommandCall aCall = new CommandCall(theSystem);
        aCall.run(aLine.toString());
        lastMessages = aCall.getMessageList();
        return lastMessages;
    }
    
    public AS400Message[] getLastMessageArray() {
        return lastMessages;
    }
    
    public IFSFile createIFSTempFile() throws Exception {
        IFSFile aFolder = new IFSFile(geti5(), getIATempPath());
        if (!aFolder.exists()) {
            aFolder.mkdirs();
        }
        // The file name is "IA", System.nanoTime() in hex, then ".tmp", so names differ only as
        // far as nanoTime values differ.
        IFSFile aFile = new IFSFile(geti5(), getIATempPath() + "/IA" + Long.toHexString(System.nanoTime()) + ".tmp");
        aFile.createNewFile();
        return aFile;
    }
    
    public String getIATempPath() {
        return i5OSActionServiceImpl.IATempPath;
    }
    
    public String normalizePathToi5(String thePath) throws IOException {
        String aPath = thePath.replace('\\', '/');
        // "C:\inst\a.jar" becomes "/inst/a.jar": backslashes turn into slashes, then a colon in
        // the second place drops the first two characters.
        if (aPath.length() > 1 && aPath.charAt(1) == ':') {
            aPath = aPath.substring(2);
        }
        return aPath;
    }
    
    public void logToQHST(String theMessage) {
        try {
            new MessageQueue(geti5(), "/QSYS.LIB/QHST.MSGQ").sendInformational(theMessage);
        } catch (Exception e) {
            // The history log is informational; the install goes on without it.
        }
    }
    
    public boolean testIFSPathExists(String thePath) throws Exception {
        return new IFSFile(geti5(), thePath).exists();
    }
    
    public boolean makeI5Dirs(IFSFile theFolder) throws Exception {
        return theFolder.mkdirs();
    }
    
    public void moveModule2Host(AS400 theSystem, File theFile, String thePath, boolean theReplace) throws Exception {
        InputStream anIn = new FileInputStream(theFile);
        // The last argument means append, so theReplace true overwrites the file and false adds to
        // its end.
        OutputStream anOut = new IFSFileOutputStream(theSystem, thePath, IFSFileOutputStream.SHARE_ALL, !theReplace);
        try {
            byte[] aBuffer = new byte[10240];
            // Copies in 10240-byte chunks until read reports the end of the file.
            for (int aCount; (aCount = anIn.read(aBuffer)) > 0; ) {
                anOut.write(aBuffer, 0, aCount);
            }
        } finally {
            anIn.close();
            anOut.close();
        }
    }
    
    public OutputStream sendTextOutStream(AS400 theSystem, String thePath, int theCcsid) throws Exception {
        synchronized (streams) {
            // Streams are keyed by the exact path string, so "/a/b" and "/a//b" get separate
            // streams. A later call for a cached path returns the stream made with its first
            // system and CCSID and ignores the new ones.
            OutputStream aStream = streams.get(thePath);
            if (aStream == null) {
                aStream = new IFSFileOutputStream(theSystem, thePath, IFSFileOutputStream.SHARE_ALL, false, theCcsid);
                streams.put(thePath, aStream);
            }
            return aStream;
        }
    }
    
    public void createIFSFile(String thePath) throws Exception {
        new IFSFile(geti5(), thePath).mkdirs();
    }
    
    public int installType() {
        return 2;
    }
}
