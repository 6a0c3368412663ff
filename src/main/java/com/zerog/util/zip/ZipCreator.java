package com.zerog.util.zip;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Writes the zip of the installer's classes and the files its actions need.
 */
public class ZipCreator {
    private final ZipOutputStream zip;
    
    public ZipCreator(OutputStream theOut) {
        zip = new ZipOutputStream(theOut);
    }
    
    /** Adds the file under its own name. */
    public void addFile(File theFile) throws IOException {
        zip.putNextEntry(new ZipEntry(theFile.getName()));
        Files.copy(theFile.toPath(), zip);
        zip.closeEntry();
    }
    
    /** Writes the zip's directory after the last file; the caller still closes its own stream. */
    public void finish() throws IOException {
        zip.finish();
    }
}
