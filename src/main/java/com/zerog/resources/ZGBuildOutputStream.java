package com.zerog.resources;

import java.io.OutputStream;
import java.util.zip.ZipOutputStream;

/**
 * The installer archive a build writes; each action writes its resources into it.
 */
public class ZGBuildOutputStream extends ZipOutputStream {
    public ZGBuildOutputStream(OutputStream theOut) {
        // Closing this finishes the archive and also closes theOut.
        super(theOut);
    }
}
