/*
 * Checks for an application archive in a profile's first cell and records the result in
 * $NORMAL_INST$ for later installer steps. The path is built from $WAS_PATH$, $WAS_PROFILE_NAME$
 * and the separator variable. Any exception, such as a missing cells folder, is printed and leaves
 * $NORMAL_INST$ unchanged.
 */
package com.quavemex;

import java.io.File;

/**
 * Sets $NORMAL_INST$ to "1" when quavemex_ejb.ear already sits under the first cell's applications
 * folder, else "0".
 */
public class CheckCaseEarExist extends com.zerog.ia.api.pub.CustomCodeAction
{

    public void install(com.zerog.ia.api.pub.InstallerProxy ipxy)
                                    throws com.zerog.ia.api.pub.InstallException
    {

        try {

		String strWasPath = ipxy.substitute("$WAS_PATH$");
		String strFileSep = ipxy.substitute("$prop.file.separator$");
		String strProfileId = ipxy.substitute("$WAS_PROFILE_NAME$");
		String strCellsPath = strWasPath + strFileSep + "profiles" + strFileSep
			+strProfileId + strFileSep + "config" + strFileSep + "cells";	

		File fileCellsDir = new File(strCellsPath);
		// folders[0] depends on File.list order, which is unspecified; with one cell folder it is
		// that cell, and a missing folder gives null and lands in the catch below.
		String folders[] = fileCellsDir.list();

		String strCellName = folders[0];
		// Example: cell Cell01 gives <cells>/Cell01/applications/quavemex_ejb.ear.
		String strEarPath = fileCellsDir.getAbsolutePath() + strFileSep
			+strCellName + strFileSep + "applications" + strFileSep + "quavemex_ejb.ear";
		File fileEar = new File(strEarPath);

		if(fileEar.exists())
		{
			ipxy.setVariable("$NORMAL_INST$","1");
		}
		else
		{
			ipxy.setVariable("$NORMAL_INST$","0");
		}
	}
	catch(Exception e)
	{
		e.printStackTrace();		
	}

    }

    public void uninstall(com.zerog.ia.api.pub.UninstallerProxy uipxy)
                                    throws com.zerog.ia.api.pub.InstallException
                                                            {}

    public String getUninstallStatusMessage()
    {
        return "";
    }

    public String getInstallStatusMessage()
    {
        return "";
    }
}
