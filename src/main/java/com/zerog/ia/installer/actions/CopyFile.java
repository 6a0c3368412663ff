/*
 * Copies one file to another path, creating any missing parent folders and replacing a file
 * already there.
 */
package com.zerog.ia.installer.actions;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import unnamed.FileCopyException;
import unnamed.ZeroGej;

public class CopyFile {
    /** Copies a file, making the folders it goes into. */
    public static ZeroGej a(File theFrom, File theTo) throws FileCopyException {
        try {
            // A bare file name has no parent, so no folders are made for it.
            if (theTo.getParentFile() != null) {
                theTo.getParentFile().mkdirs();
            }
            Files.copy(theFrom.toPath(), theTo.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return new ZeroGej(theTo);
        } catch (IOException e) {
            // Any I/O failure, including a missing source, becomes a FileCopyException named by
            // the source file.
            throw new FileCopyException(theFrom.getName(), e);
        }
    }
    
    public static ZeroGej copyFile(File theFrom, File theTo) throws FileCopyException {
        return a(theFrom, theTo);
    }
}
