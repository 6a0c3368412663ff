package com.zerog.ia.installer.util;

/** An install piece that may show a please-wait panel while it runs. */
public interface PleaseWaitPanelUser {
    boolean getShowPleaseWaitPanel();
}
