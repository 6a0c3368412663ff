package com.zerog.ia.installer.iseries;

import com.zerog.ia.installer.actions.SubinstallerBeanInfo;

/** Names the SystemiProcessSubinstaller properties kept in project files: the merge module's. */
public class SystemiProcessSubinstallerBeanInfo extends SubinstallerBeanInfo {
}
