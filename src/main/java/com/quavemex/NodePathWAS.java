/*
 * Publishes two profile paths for later installer steps: the applications folder of the first cell
 * under config/cells in $WASAPP_PATH$, and the first entry under installedApps in $WASEXP_PATH$.
 * Both first entries come from File.list, whose order is unspecified, so they are only well
 * defined when each folder holds one entry. A missing folder makes File.list return null, and the
 * resulting exception is printed before either variable is set.
 */
package com.quavemex;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;

public class NodePathWAS extends com.zerog.ia.api.pub.CustomCodeAction 
{
	
	private DocumentBuilderFactory documentBuilderFactory;
	private Document dom;

	public void install(com.zerog.ia.api.pub.InstallerProxy ipxy) throws com.zerog.ia.api.pub.InstallException
	{

		try
		{
			
			String strFileSep = ipxy.substitute("$prop.file.separator$");
			String strWasPath = ipxy.substitute("$WAS_PATH$");
			String strProfileId = ipxy.substitute("$WAS_PROFILE_NAME$");
			String strCellsPath =  strWasPath + strFileSep + "profiles" + strFileSep +strProfileId+
				                     strFileSep + "config" + strFileSep + "cells";

			String strAppPath = strWasPath + strFileSep + "profiles" + strFileSep +strProfileId +
					strFileSep + "installedApps";
			
			documentBuilderFactory = DocumentBuilderFactory.newInstance();
			documentBuilderFactory.newDocumentBuilder();
			File fileCellsDir = new File(strCellsPath);
			File fileAppPath = new File(strAppPath);

			String folders[] = fileCellsDir.list();
			String strCellName = folders[0];
			String folders1[]= fileAppPath.list();	
			String strFolder = folders1[0];

			// Example: cell Cell01 gives <cells>/Cell01/applications, and an installedApps entry
			// Cell01 gives <profile>/installedApps/Cell01.
			File fileEarName = new File(fileCellsDir.getAbsolutePath() + File.separator + strCellName + 
					File.separator + "applications");
		
			File fileExplodedName = new File(fileAppPath.getAbsolutePath() + File.separator + strFolder);

			// getAbsolutePath resolves a relative $WAS_PATH$ against the installer's working
			// directory before the paths are stored.
			String strAddTaskPath = fileEarName.getAbsolutePath();
			String strExplodedPath = fileExplodedName.getAbsolutePath();	

			ipxy.setVariable("$WASAPP_PATH$",strAddTaskPath);
			ipxy.setVariable("$WASEXP_PATH$",strExplodedPath);
									
		}
		catch (ParserConfigurationException e)
		{
			e.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

public void uninstall(com.zerog.ia.api.pub.UninstallerProxy uipxy) throws com.zerog.ia.api.pub.InstallException {}

public String getUninstallStatusMessage()
{
	return "";
}  

public String getInstallStatusMessage()
	{
		return "";
	}  


}
