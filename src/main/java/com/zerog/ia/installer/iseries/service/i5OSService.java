package com.zerog.ia.installer.iseries.service;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.IFSFile;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The IBM i system the installer installs on: one signed-on connection, whose CL commands all run
 * in the same host job (QTEMP is per job), and its integrated file system.
 */
public interface i5OSService {
    /** The connected system; the same object on every call. */
    AS400 geti5() throws Exception;
    
    /** True when the installer is not running on the IBM i itself. */
    boolean isInstallRemote();
    
    /**
     * Runs in the shared command job, so a library one command creates in QTEMP is still there for
     * the next.
     */
    AS400Message[] runCLCommand(String theCommand) throws Exception;
    
    /**
     * The non-blank parameters are trimmed and appended after the command, separated by spaces.
     */
    AS400Message[] runCLCommand(AS400 theSystem, String theCommand, String[] theParameters) throws Exception;
    
    /** The messages of the last command. */
    AS400Message[] getLastMessageArray();
    
    /** A new empty file under getIATempPath(). */
    IFSFile createIFSTempFile() throws Exception;
    
    String getIATempPath();
    
    /** The path as the IBM i writes it: '/' separators, no drive letter. */
    String normalizePathToi5(String thePath) throws IOException;
    
    /**
     * Never fails the install; a message that cannot be logged is dropped.
     */
    void logToQHST(String theMessage);
    
    boolean testIFSPathExists(String thePath) throws Exception;
    
    /**
     * Makes the folder and its missing parents; the result tells whether the folders were made.
     */
    boolean makeI5Dirs(IFSFile theFolder) throws Exception;
    
    /** Copies a local file to the path on the system, replacing it or appending to it. */
    void moveModule2Host(AS400 theSystem, File theFile, String thePath, boolean theReplace) throws Exception;
    
    /** The stream that writes the file at the path; one stream per path, appending. */
    OutputStream sendTextOutStream(AS400 theSystem, String thePath, int theCcsid) throws Exception;
    
    /** Creates the folder at the path, with its parents. */
    void createIFSFile(String thePath) throws Exception;
    
    /** Where files install: 2 is the integrated file system. */
    int installType();
}
