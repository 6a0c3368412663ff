package com.zerog.ia.installer;

/** A folder the installer makes, in a magic folder of the target system. */
public class GhostDirectory extends FileAction {
    /**
     * The name the designer shows for this kind of piece, as getVisualName finds it.
     */
    public static final String DISPLAY_NAME = "Magic Folder";
}
