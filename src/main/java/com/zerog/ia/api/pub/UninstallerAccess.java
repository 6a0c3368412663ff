package com.zerog.ia.api.pub;

import java.io.DataInput;

/** What an uninstaller hands the code it runs: the uninstall log it reads back. */
public interface UninstallerAccess {
    /**
     * Values must be read back in the order they were written.
     */
    DataInput getLogInput();
}
