/*
 * The target path is built from $WAS_PATH$ and $WAS_PROFILE_NAME$. The script body is a fixed
 * sequence of Tcl lines written in order: first the server, cell, node, server id and root
 * variables, then the EJB application's uninstall with a configuration save, then the web
 * application's uninstall with another save. Uninstall and the status messages are empty.
 */
package com.quavemex;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;
import java.io.FileWriter;

/**
 * Install-time action that generates upgrade.jacl in the WebSphere profile's bin folder, a script
 * that uninstalls the quavemex_ejb and quavemex applications.
 */
public class createUndeployJACL extends CustomCodeAction
{
	 /* required */
	public void install(InstallerProxy paramInstallerProxy)
	  throws InstallException
	{
		try{
			
			String WAS_PATH = paramInstallerProxy.substitute("$WAS_PATH$");
			String PS = paramInstallerProxy.substitute("$prop.file.separator$");
			String WAS_PROFILE_NAME = paramInstallerProxy.substitute("$WAS_PROFILE_NAME$");
			
			// Example with WAS_PATH /was, separator / and profile p1:
			// /was/profiles/p1/bin/upgrade.jacl.
			StringBuffer sb = new StringBuffer(WAS_PATH);
			
			sb.append(PS);
			sb.append("profiles");
			sb.append(PS);
			sb.append(WAS_PROFILE_NAME);
			sb.append(PS);
			sb.append("bin");
			sb.append(PS);
			sb.append("upgrade.jacl");
			
			File jaclFile = new File(sb.toString());
			jaclFile.createNewFile();
			
			// Append mode: an existing upgrade.jacl keeps its content and this script is added
			// after it, so running the action twice yields every command twice.
			FileWriter jaclfw = new FileWriter(jaclFile, true);
			
			String strOpening = "######\t\tBEGINNING OF SCRIPT\t######\n";
			String strTitle=  	"\n#\tQuaveMex R3SU3SP7 undeployment JACL script for IBM Websphere 6.1.\n";
			String strNum1=	  	"\n#1\tSetting up parameters for installation...\n";
			String strServerName=  "\nset strServerName server1\n";
			// Cell and node are taken from $AdminControl when the script runs, not fixed here.
			String strCellName=  "\nset strCellName [$AdminControl getCell]\n";
			String strNodeName=  "\nset strNodeName [$AdminControl getNode]\n";
			// The getid path combines the cell and node variables with server1 and the library
			// quavemex_library, so the three set lines above must stay before it.
			String strServerId=  "\nset strServerId [$AdminConfig getid /Cell:$strCellName/Node:$strNodeName/Server:$strServerName/Library:quavemex_library/]\n";
			String strAppSvrRoot=  "\nset strAppSvrRoot  $env(was.install.root)\n";
			String strProfileRoot=  "\nset strProfileRoot $env(user.install.root)\n";
			String strEjb=  "\n#\t3.1\tUnInstalling application quavemex_ejb:\n";
			String strEjb1=  "\nputs stdout \"UnInstalling Application quavemex_ejb...\"\n";
			String strEjb2=  "\n$AdminApp uninstall quavemex_ejb\n";
			String strEjb3=  "\n$AdminConfig save\n";
			String strNwLine = "\n####\n";
			String strWeb=  "\n#\t3.2\tUnInstalling application quavemex:\n";
			String strWeb1=  "\nputs stdout \"UnInstalling Application quavemex...\"\n";
			String strWeb2=  "\n$AdminApp uninstall quavemex\n";
			String strWeb3=  "\n$AdminConfig save\n";
			String strClosing = "\n######\t\tEND OF SCRIPT\t######\n";
			String strNewLine = "\n\n";
			
			// Each write stops one character short, dropping the trailing newline of its string;
			// because every later string begins with a newline, each Tcl statement still starts on
			// its own line.
			jaclfw.write(strOpening, 0, strOpening.length() - 1);
			jaclfw.write(strTitle, 0, strTitle.length() - 1);
			jaclfw.write(strNum1, 0, strNum1.length() - 1);
			// Of the two newlines in strNewLine only one is written; together with the next
			// string's leading newline this leaves one blank line.
			jaclfw.write(strNewLine, 0, strNewLine.length() - 1);
			jaclfw.write(strServerName, 0, strServerName.length() - 1);
			jaclfw.write(strCellName, 0, strCellName.length() - 1);
			jaclfw.write(strNodeName, 0, strNodeName.length() - 1);
			jaclfw.write(strServerId, 0, strServerId.length() - 1);
			jaclfw.write(strAppSvrRoot, 0, strAppSvrRoot.length() - 1);
			jaclfw.write(strProfileRoot, 0, strProfileRoot.length() - 1);
			
			jaclfw.write(strNewLine, 0, strNewLine.length() - 1);
			
			
			
			jaclfw.write(strEjb, 0, strEjb.length() - 1);
			jaclfw.write(strEjb1, 0, strEjb1.length() - 1);
			// The EJB application is uninstalled before the web application, and each uninstall is
			// followed by its own $AdminConfig save.
			jaclfw.write(strEjb2, 0, strEjb2.length() - 1);
			jaclfw.write(strEjb3, 0, strEjb3.length() - 1);
			
			jaclfw.write(strNewLine, 0, strNewLine.length() - 1);
			jaclfw.write(strNwLine, 0, strNwLine.length() - 1);
			jaclfw.write(strWeb, 0, strWeb.length() - 1);
			jaclfw.write(strWeb1, 0, strWeb1.length() - 1);
			jaclfw.write(strWeb2, 0, strWeb2.length() - 1);
			jaclfw.write(strWeb3, 0, strWeb3.length() - 1);
			
			jaclfw.write(strNewLine, 0, strNewLine.length() - 1);
			jaclfw.write(strClosing, 0, strClosing.length() - 1);
			
			jaclfw.flush();
			jaclfw.close();
					
		}
		catch(Exception e)
		{
			// Any failure is printed and swallowed, so install finishes normally even if the
			// script was not written or is incomplete.
			e.printStackTrace();
		}
		
	}
	
	 /* required */
	public String getUninstallStatusMessage() {
	    return "";
	}
	 
	 
	/* required */
	public String getInstallStatusMessage() {
	    return "";
	}
	 
	/* required */
	public void uninstall(UninstallerProxy paramUninstallerProxy)
	  throws InstallException
	{
	}
}
