/*
 * Builds the path profiles/<profile>/bin/undeployconear.jacl under WAS_PATH and writes the
 * uninstall script there. The script reads cell and node from AdminControl when it runs. The file
 * is opened in append mode, so running install again adds another full copy of the script to the
 * existing file.
 */
package com.quavemex;

import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;
import java.io.FileWriter;

/**
 * Writes a JACL script into the profile's bin directory that uninstalls the QuaveMex application
 * and saves the configuration.
 */
public class createEARJACL extends com.zerog.ia.api.pub.CustomCodeAction {

	public void install (com.zerog.ia.api.pub.InstallerProxy installerProxy) throws com.zerog.ia.api.pub.InstallException 
	{
		try 
		{
			String strWASTemplatePath = installerProxy.substitute("$WAS_PATH$");		
			String strFileSep = installerProxy.substitute("$prop.file.separator$");
			String sProfileName = installerProxy.substitute("$WAS_PROFILE_NAME$");
			String EarJaclFile = strWASTemplatePath + strFileSep + "profiles" + strFileSep + sProfileName + strFileSep + "bin" + strFileSep + "undeployconear.jacl";
			File EarJaclFileWrite =  new File(EarJaclFile);
			// Returns false without truncating when the file already exists.
			EarJaclFileWrite.createNewFile();
			
			FileWriter out = new FileWriter( EarJaclFileWrite,true );
			String VARBEGIN = "######\t\tBEGINNING OF SCRIPT\t######\n"; 
			String VAROPTION = "\n#\tQuaveMex R3SU3SP7 undeployment JACL script for IBM Websphere 6.1.\n";  
			String VARSETUP = "\n#1\tSetting up parameters for installation...\n";
			String VARSTRSERVERNAME= "\nset strServerName server1\n";	
			// Cell and node are resolved from AdminControl each time the script runs, not fixed at
			// install.
			String VARSTRCELLNAME= "\nset strCellName [$AdminControl getCell]\n";	
			String VARSTRNODENAME= "\nset strNodeName [$AdminControl getNode]\n";	
			// Server id lookup targets the quavemex_library entry on server1 in the current cell
			// and node.
			String VARSTRSERVERID= "\nset strServerId [$AdminConfig getid /Cell:$strCellName/Node:$strNodeName/Server:$strServerName/Library:quavemex_library/]\n";     
			// Both roots are read from the Tcl env array at script run time.
			String VARSTRAPPSVRROOT="\nset strAppSvrRoot  $env(was.install.root)\n";   
			String VARSTRPROFILEROOT="\nset strProfileRoot $env(user.install.root)\n"; 
			String VARPART="\n####\n";	
			String VARPART2="\n#\t3.2\tUnInstalling application quavemex:\n";
			
			String VAREAR32="\nputs stdout \"UnInstalling Application quavemex...\"\n";
			// Removes the application by its deployed name.
			String VAREAR42="\n$AdminApp uninstall QuaveMex\n";
			// Persists the uninstall to the configuration.
			String VARSAVE="\n$AdminConfig save\n";	
			String VAREND= "\n######\t\tEND OF SCRIPT\t######\n";
			String VAREMPTY= "\n\n";
			
			// Each write drops its string's last character, the trailing newline. So "\nset
			// strServerName server1\n" is written as "\nset strServerName server1", and the next
			// segment's leading newline ends that line. VAREMPTY "\n\n" therefore contributes a
			// single newline.
			out.write(VARBEGIN,0,VARBEGIN.length()-1);						
			out.write(VAROPTION,0,VAROPTION.length()-1);				
			out.write(VARSETUP,0,VARSETUP.length()-1);
			out.write(VAREMPTY,0,VAREMPTY.length()-1);
			out.write(VARSTRSERVERNAME,0,VARSTRSERVERNAME.length()-1);
			out.write(VARSTRCELLNAME,0,VARSTRCELLNAME.length()-1);
			out.write(VARSTRNODENAME,0,VARSTRNODENAME.length()-1);
			out.write(VARSTRSERVERID,0,VARSTRSERVERID.length()-1);
			out.write(VARSTRAPPSVRROOT,0,VARSTRAPPSVRROOT.length()-1);
			out.write(VARSTRPROFILEROOT,0,VARSTRPROFILEROOT.length()-1);
			out.write(VAREMPTY,0,VAREMPTY.length()-1);
			out.write(VARPART,0,VARPART.length()-1);
			out.write(VARPART2,0,VARPART2.length()-1);			
			out.write(VAREAR32,0,VAREAR32.length()-1);
			out.write(VAREAR42,0,VAREAR42.length()-1);
			out.write(VARSAVE,0,VARSAVE.length()-1);
			out.write(VAREMPTY,0,VAREMPTY.length()-1);		
			out.write(VAREND,0,VAREND.length()-1);
			out.flush();
			out.close();
		}
		catch (Exception e)
		{
			// Failures are only printed. The script may then be missing or only partly written.
			e.printStackTrace();
		}
	}
	public void uninstall(UninstallerProxy uninstallerProxy) throws InstallException
	{
	}
	public String getUninstallStatusMessage() 
	{ 
		return "";
	}
	public String getInstallStatusMessage() 
	{
		return "";
	}
}
