package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;

/** Installs the update service's agent, which checks the update service for the product. */
public class UpdateServiceClient extends InstallPiece {
    private String customVersion;
    
    private boolean useCustomVersion;
    
    private String customIsusUrl;
    
    private boolean useCustomIsusUrl;
    
    private String scheduleInterval;
    
    private String destinationName;
    
    private MagicFolder destinationFolder;
    
    public String getCustomVersion() {
        return customVersion;
    }
    
    public void setCustomVersion(String theVersion) {
        customVersion = theVersion;
    }
    
    public void setUseCustomVersion(boolean theUse) {
        useCustomVersion = theUse;
    }
    
    public String getCustomIsusUrl() {
        return customIsusUrl;
    }
    
    public void setCustomIsusUrl(String theUrl) {
        customIsusUrl = theUrl;
    }
    
    public boolean getUseCustomIsusUrl() {
        return useCustomIsusUrl;
    }
    
    public void setUseCustomIsusUrl(boolean theUse) {
        useCustomIsusUrl = theUse;
    }
    
    public void setScheduleInterval(String theInterval) {
        scheduleInterval = theInterval;
    }
    
    public void setDestinationName(String theName) {
        destinationName = theName;
    }
    
    public void setDestinationFolder(MagicFolder theFolder) {
        destinationFolder = theFolder;
    }
}
