/*
 * Writes a one-line script into the install directory that copies the $JBOSS_INSTANCE_NAME$ folder
 * under $JBOSS_PATH$/server into a QuaveMex Backup folder under $PROGRAMS_DIR$. On Windows the
 * script is an xcopy command in takeBackup.bat; on other systems it is a cp -R command in
 * takeBackup.sh. The script is only written here, not run. The file is opened for appending, so an
 * existing script gains this command after its current content.
 */
package com.quavemex;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class JBOSSBkp extends com.zerog.ia.api.pub.CustomCodeAction 
{


	public void install(com.zerog.ia.api.pub.InstallerProxy ipxy)	throws com.zerog.ia.api.pub.InstallException
	{

		try
		{

			String strFileSep = ipxy.substitute("$prop.file.separator$");
			String strJbossPath = ipxy.substitute("$JBOSS_PATH$");
			String strServerProfile = ipxy.substitute("$JBOSS_INSTANCE_NAME$");		
			String strInstallDir = ipxy.substitute("$USER_INSTALL_DIR$");
			String strProgramsDir = ipxy.substitute("$PROGRAMS_DIR$");
			
			String strTakeBackupBatFile = strInstallDir + strFileSep + "takeBackup.bat";
			String strTakeBackupShFile = strInstallDir + strFileSep + "takeBackup.sh";
			
			String strJBOSSStartShFile = strJbossPath + strFileSep + "server" + strFileSep + strServerProfile; 
			String strTargetDir = strProgramsDir+ strFileSep +"QuaveMex Backup"+ strFileSep + strServerProfile; 
			
			File BatFile = new File(strTakeBackupBatFile);
			File ShFile = new File(strTakeBackupShFile);
			
			String strExecCmd="";
			String strOSName = ipxy.substitute("$prop.os.name$");
		
			if(strOSName.startsWith("Windows"))
			{
				
				// createNewFile returns false when the file already exists, and the append below
				// proceeds either way.
				boolean blnCreateFile = BatFile.createNewFile();
				
				FileWriter fwBatFile = new FileWriter(BatFile, true);
				
				// Example: JBoss path C:\jb, profile default and programs dir C:\Prog give xcopy
				// /E /Q "C:\jb\server\default" "C:\Prog\QuaveMex Backup\default", where /E also
				// copies subfolders.
				strExecCmd = "xcopy /E /Q" + " \""+ strJBOSSStartShFile + "\"" +  " " + "\"" + strTargetDir + "\"";							
				
				fwBatFile.write(strExecCmd, 0, strExecCmd.length());
				fwBatFile.flush();
				fwBatFile.close();
				
			}
			else
			{
				boolean blnCreateFile = ShFile.createNewFile();
				
				FileWriter fwShFile = new FileWriter(ShFile, true);
				
				// cp -R is the Unix equivalent of the xcopy command. Each path is quoted so that
				// spaces, for example in "QuaveMex Backup", survive.
				strExecCmd = "cp -R" + " \""+ strJBOSSStartShFile + "\"" +  " " + "\"" + strTargetDir + "\"";				
				
				fwShFile.write(strExecCmd, 0, strExecCmd.length());
				fwShFile.flush();
				fwShFile.close();			
			}
		}//  End of try
			
		catch (IOException e) 		
		{
			// Only IOException is caught; any other exception reaches the installer.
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
