package com.zerog.ia.designer.util;

/** The entry an action list of the Add Action dialog shows when it offers nothing more. */
public class NoMoreActionsPiece {
    /**
     * The text the Add Action dialog's list shows in place of an action when none is left to
     * offer.
     */
    public static final String DISPLAY_NAME = "(no more actions)";
}
