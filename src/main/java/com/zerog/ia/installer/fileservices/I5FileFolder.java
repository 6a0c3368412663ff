package com.zerog.ia.installer.fileservices;

import com.ibm.as400.access.IFSFile;
import com.zerog.ia.installer.iseries.service.i5OSService;

/**
 * A folder or file of the IBM i integrated file system, reached through the i5OSService.
 */
public class I5FileFolder {
    private final i5OSService service;
    
    private final String path;
    
    /**
     * A new folder object starts at the root, "/".
     */
    public I5FileFolder(i5OSService theService) {
        this(theService, "/");
    }
    
    private I5FileFolder(i5OSService theService, String thePath) {
        service = theService;
        path = thePath;
    }
    
    /** Creates the folder and its parents. */
    public I5FileFolder createDirectoryReturnNew(String thePath) throws Exception {
        // The result of mkdirs is not checked, so a folder that already exists still gives a new
        // object.
        new IFSFile(service.geti5(), thePath).mkdirs();
        return new I5FileFolder(service, thePath);
    }
    
    /** The same service's file at the path. */
    public I5FileFolder renameTo(String thePath) {
        // Changes nothing on the system; only the returned object's path differs.
        return new I5FileFolder(service, thePath);
    }
    
    /** Whether the file exists. */
    public boolean i() throws Exception {
        return new IFSFile(service.geti5(), path).exists();
    }
    
    public String getParent(String thePath) throws Exception {
        // Uses thePath, not this folder's path.
        return new IFSFile(service.geti5(), thePath).getParent();
    }
}
