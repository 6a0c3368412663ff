package com.zerog.ia.installer.iseries;

/**
 * The install panel that asks for the IBM i folder to install into.
 */
public class InstallIFSAction extends AbstractIFSChooser {
}
