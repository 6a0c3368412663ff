package com.zerog.ia.installer.iseries.service;

import com.ibm.as400.access.PTF;

/**
 * The i5OSProductInfoService on IBM Toolbox for Java: reads a PTF's status and save file from
 * the system the i5OSService is signed on to. A PTF without a save file on the system is copied
 * to the save file QGPL/Q<ptf id>, where the system keeps PTF save files.
 */
public class IBMi5OSProductServiceImpl implements i5OSProductInfoService {
    private String productId = "";
    
    private String release = "";
    
    private String ptfId = "";
    
    private String fileName;
    
    private String libName;
    
    /**
     * Until retrievePTFInfo() reads the status, the PTF counts as not loaded: isLoaded(),
     * CanbeApplied() and CanbeRemoved() all return false.
     */
    private String loadedStatus = PTF.STATUS_NOT_LOADED;
    
    private String saveFile;
    
    public void setProductID(String theProductId) {
        productId = theProductId;
    }
    
    public void setRelease(String theRelease) {
        release = theRelease;
    }
    
    public void setPTFID(String thePtfId) {
        ptfId = thePtfId;
    }
    
    public void setFileName(String theFileName) {
        fileName = theFileName;
    }
    
    public void setLibName(String theLibName) {
        libName = theLibName;
    }
    
    public void retrievePTFInfo() {
        try {
            // Uses the connection shared by every service of the run; the first call signs on.
            PTF aPtf = new PTF(i5OSServiceFactory.newInstance().geti5(), ptfId, productId, release);
            loadedStatus = aPtf.getLoadedStatus();
            saveFile = aPtf.getSaveFile();
        } catch (Exception e) {
            // Every failure, sign-on included, becomes unchecked with the cause kept, so callers
            // of the interface need not declare it.
            throw new IllegalStateException("Cannot read PTF " + ptfId + " of " + productId + ": " + e.getMessage(), e);
        }
    }
    
    public void retrieveGenInfo() {
        libName = "QGPL";
        // For the PTF SI12345 the save file is QGPL/QSI12345.
        fileName = "Q" + ptfId;
    }
    
    public boolean isLoaded() {
        // Every status except not loaded and permanently removed counts as loaded, applied PTFs
        // included.
        return !PTF.STATUS_NOT_LOADED.equals(loadedStatus) && !PTF.STATUS_REMOVED_PERMANENT.equals(loadedStatus);
    }
    
    public boolean SavfExists() {
        // A null or blank save file name counts as no save file.
        return saveFile != null && saveFile.trim().length() > 0;
    }
    
    public boolean CanbeApplied() {
        // Only a loaded PTF that is not yet applied can be applied.
        return PTF.STATUS_LOADED.equals(loadedStatus);
    }
    
    public boolean CanbeRemoved() {
        // A PTF can be removed while it is loaded or applied.
        return PTF.STATUS_LOADED.equals(loadedStatus) || PTF.STATUS_APPLIED.equals(loadedStatus);
    }
    
    public String getLibName() {
        return libName;
    }
    
    public String getFileName() {
        return fileName;
    }
    
    public void LogPTF() {
        try {
            // A failure here is dropped, so logging never stops the install.
            i5OSServiceFactory.newInstance().logToQHST("PTF " + ptfId + " of " + productId + " " + release
                    + " saved in " + libName + "/" + fileName);
        } catch (Exception e) {
            // The history log is informational.
        }
    }
}
