package isus;

/**
 * STAND-IN (update service): one message of the agent; media type 10 is a critical update.
 */
public interface IMessage {
    int getMediaType();
    
    String getTitle();
    
    void addUpdateListener(IUpdateEvents theListener);
    
    void FileSynchronization(String theFolder, boolean theAsync);
    
    void CancelDownload();
}
