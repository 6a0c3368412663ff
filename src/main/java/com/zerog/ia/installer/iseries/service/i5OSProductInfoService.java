package com.zerog.ia.installer.iseries.service;

/**
 * What the IBM i system knows of one PTF of a licensed program: whether it is loaded, can be
 * applied or removed, and the save file that holds it.
 */
public interface i5OSProductInfoService {
    /**
     * The product, release and PTF must be set before retrievePTFInfo(); together they identify
     * the PTF on the system.
     */
    void setProductID(String theProductId);
    
    void setRelease(String theRelease);
    
    void setPTFID(String thePtfId);
    
    void setFileName(String theFileName);
    
    void setLibName(String theLibName);
    
    /** Reads the PTF's status from the system. */
    void retrievePTFInfo();
    
    /** Names the save file a copy of the PTF goes to. */
    void retrieveGenInfo();
    
    /**
     * Meaningful only after retrievePTFInfo().
     */
    boolean isLoaded();
    
    boolean SavfExists();
    
    boolean CanbeApplied();
    
    boolean CanbeRemoved();
    
    /**
     * With getFileName(), names the save file set by a setter or by retrieveGenInfo().
     */
    String getLibName();
    
    String getFileName();
    
    /** Records in the system's history log that the PTF's save file was made by this install. */
    void LogPTF();
}
