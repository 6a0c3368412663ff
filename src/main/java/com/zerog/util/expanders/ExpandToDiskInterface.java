package com.zerog.util.expanders;

import java.io.InputStream;

import unnamed.CompressionType;
import unnamed.TargetCheck;

/**
 * An expander the installer runtime hands an archive entry's stream to: it writes the entry under
 * the parent path and tells its listener the file it wrote. The runtime asks isSupported for the
 * entry's compression type first.
 */
public interface ExpandToDiskInterface {
    /**
     * The runtime calls this only for entries whose compression type isSupported accepted.
     */
    void expand(InputStream theInputStream, String theParentPath, String theFileName, String theDefaultFileName);

    void cleanUp();

    void setTargetCheck(TargetCheck theTargetCheck);

    /**
     * Asked before expand; an entry whose type gets false here is not handed to this expander.
     */
    boolean isSupported(CompressionType theCompression);

    void addExpandListener(ExpandListener theListener);

    boolean wantsToKnowAboutInstallerEnding();
}
