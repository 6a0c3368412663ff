package com.zerog.ia.installer.context;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * An entry of the installer archive.
 */
public class FileActionResource {
    private final URL entry;
    
    public FileActionResource(URL theEntry) {
        entry = theEntry;
    }
    
    /** The entry's length in bytes, -1 when unknown. */
    public long getSize() throws IOException {
        // Opens a new connection on every call; nothing is cached between calls.
        return entry.openConnection().getContentLengthLong();
    }
    
    public InputStream getInputStream() throws IOException {
        // Each call opens a new stream, and the caller must close it.
        return entry.openStream();
    }
}
