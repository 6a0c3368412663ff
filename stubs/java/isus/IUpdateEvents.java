package isus;

/**
 * STAND-IN (update service): the events of a download and install.
 */
public interface IUpdateEvents {
    boolean OnInstallStart();
    
    boolean OnInstallEnd(int theExitCode);
    
    boolean OnDownloadBegin();
    
    boolean OnDownloadProgress(int theCurrent, int theSize, int theKbPerSecond);
    
    boolean OnDownloadComplete();
    
    boolean OnDownloadError(String theMessage);
}
