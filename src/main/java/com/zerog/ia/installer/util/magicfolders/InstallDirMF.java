package com.zerog.ia.installer.util.magicfolders;

/** The default install folder (id 155). */
public class InstallDirMF extends MagicFolder {
    InstallDirMF() {
        super(155);
    }
}
