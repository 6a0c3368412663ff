package com.zerog.ia.installer.actions;

/** The installer's install progress panel, which shows the billboards while files are installed. */
public class InstallProgressAction extends InstallPanelAction {
}
