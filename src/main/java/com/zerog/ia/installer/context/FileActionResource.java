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
    
    public InputStream getInputStream() throws IOException {
        return entry.openStream();
    }
}
