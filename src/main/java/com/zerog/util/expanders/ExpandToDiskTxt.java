/*
 * Writes the bytes of one stream to a file under a parent path and reports the file's path to an
 * optional listener before writing. The file is named by the given name, or by the default name
 * when that name is null or empty. Unlike the general expander, it claims support only for the
 * compression type whose string form is "txt". Target checks and clean-up do nothing.
 */
package com.zerog.util.expanders;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.CompressionType;
import unnamed.PlatformFile;
import unnamed.SystemInfo;
import unnamed.TargetCheck;

public class ExpandToDiskTxt implements ExpandToDiskInterface {
    /**
     * isSupported compares against this value, and it is public and non-final, so reassigning it
     * changes which compression types this expander accepts.
     */
    public static String THE_TYPE = "txt";
    private ExpandListener listener;
    
    public void expand(InputStream theInputStream, String theParentPath, String theFileName, String theDefaultFileName) {
        PlatformFile aFile;
        try {
            if (theFileName != null && !theFileName.equals("")) {
                aFile = new PlatformFile(theParentPath, theFileName);
            } else {
                aFile = new PlatformFile(theParentPath, theDefaultFileName);
            }
            if (this.listener != null) {
                this.listener.writeFilePathToInstallerLog(SystemInfo.formatPath(aFile.getAbsolutePath()), false, true);
            }
            OutputStream aWriter = new FileOutputStream(aFile);
            while (true) {
                // Reads byte by byte and stops at the first negative value, which is the stream's
                // end marker.
                int aNumByte = theInputStream.read();
                if (aNumByte <= -1) {
                    break;
                }
                aWriter.write(aNumByte);
            }
            aWriter.flush();
            aWriter.close();
        } catch (IOException e) {
            // No stack trace is printed here; the cause travels only inside the RuntimeException.
            throw new RuntimeException(e);
        }
    }
    
    public void cleanUp() {
    }
    
    public void setTargetCheck(TargetCheck theTargetCheck) {
    }
    
    public boolean isSupported(CompressionType theCompression) {
        // Matches only when toString() equals "txt" exactly, case included; a null compression
        // throws NullPointerException.
        return THE_TYPE.equals(theCompression.toString());
    }
    
    public void addExpandListener(ExpandListener theListener) {
        this.listener = theListener;
    }
    
    public boolean wantsToKnowAboutInstallerEnding() {
        return false;
    }
}
