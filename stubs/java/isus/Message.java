/*
 * Copies each regular file under files/ into the given folder in Files.walk order, on a new thread
 * when asked. Progress is copied bytes times 100 over the total size plus one, so an empty tree
 * never divides by zero. A cancel seen before a file ends the run with no further event and no
 * registration.
 */
package isus;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * STAND-IN (update service): one message of the update folder, an update.properties and the
 * files/ folder beside it. A synchronization copies those files into the folder it is given,
 * telling the listeners of its begin, progress (percent), end or error; a completed one
 * registers the message's version for the product.
 */
class Message implements IMessage, IMessageProperties {
    private final Agent agent;
    
    private final String product;
    
    private final File folder;
    
    private final Properties update;
    
    private final List<IUpdateEvents> listeners = new ArrayList<IUpdateEvents>();
    
    private volatile boolean cancelled;
    
    Message(Agent theAgent, String theProduct, File theFolder, Properties theUpdate) {
        agent = theAgent;
        product = theProduct;
        folder = theFolder;
        update = theUpdate;
    }
    
    public int getMediaType() {
        return Integer.parseInt(update.getProperty("mediaType", "0").trim());
    }
    
    public String getTitle() {
        return update.getProperty("title", folder.getName());
    }
    
    public String getLocalSyncDir() {
        return update.getProperty("localSyncDir", "<TARGETDIR>");
    }
    
    public void addUpdateListener(IUpdateEvents theListener) {
        listeners.add(theListener);
    }
    
    public void FileSynchronization(final String theFolder, boolean theAsync) {
        if (theAsync) {
            new Thread(() -> synchronize(theFolder), "Update download").start();
        } else {
            synchronize(theFolder);
        }
    }
    
    public void CancelDownload() {
        cancelled = true;
    }
    
    private void synchronize(String theFolder) {
        listeners.forEach(IUpdateEvents::OnDownloadBegin);
        Path aSource = new File(folder, "files").toPath();
        long aStart = System.currentTimeMillis();
        try (Stream<Path> aWalk = Files.walk(aSource)) {
            List<Path> aFiles = aWalk.filter(Files::isRegularFile).collect(Collectors.toList());
            long aTotal = 1;
            for (Path aFile : aFiles) {
                aTotal += Files.size(aFile);
            }
            long aDone = 0;
            for (Path aFile : aFiles) {
                if (cancelled) {
                    return;
                }
                Path aTarget = new File(theFolder).toPath().resolve(aSource.relativize(aFile).toString());
                Files.createDirectories(aTarget.getParent());
                Files.copy(aFile, aTarget, StandardCopyOption.REPLACE_EXISTING);
                aDone += Files.size(aFile);
                int aKbs = (int) (aDone / Math.max(1, System.currentTimeMillis() - aStart));
                for (IUpdateEvents aListener : listeners) {
                    aListener.OnDownloadProgress((int) (aDone * 100 / aTotal), 100, aKbs);
                }
            }
            agent.Register(product, update.getProperty("version", ""), agent.getProperty(product, "Language"));
            listeners.forEach(IUpdateEvents::OnDownloadComplete);
        } catch (IOException e) {
            for (IUpdateEvents aListener : listeners) {
                aListener.OnDownloadError(e.toString());
            }
        }
    }
}
