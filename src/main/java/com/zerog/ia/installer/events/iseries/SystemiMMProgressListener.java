package com.zerog.ia.installer.events.iseries;

/** Told by the merge-module progress server what a merge module running on the IBM i asks. */
public interface SystemiMMProgressListener {
    void enableWait();
    
    void disableWait();
    
    /**
     * Called when the merge module asks that the subinstaller be cancelled.
     */
    void cancelSubinstaller();
}
