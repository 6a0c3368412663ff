package com.zerog.ia.installer.util.magicfolders;

/** The default shortcuts folder (id 158). */
public class ShortcutsMF extends MagicFolder {
    /**
     * Package-private; only MagicFolder.get(158) makes it, once.
     */
    ShortcutsMF() {
        super(158);
    }
}
