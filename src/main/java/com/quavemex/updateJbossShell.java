/*
 * Appends a JAVA_HOME assignment and its export to run.conf in the folder named by an installer
 * variable. Nothing is written when run.conf is missing or not writable, and an I/O error is
 * printed and swallowed.
 */
package com.quavemex;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class updateJbossShell extends CustomCodeAction {

	@Override
	public String getInstallStatusMessage() {
		return "";
	}

	@Override
	public String getUninstallStatusMessage() {
		return "";
	}

	@Override
	public void install(InstallerProxy proxy) throws InstallException {
		try
		{
			String m_folder_loc = proxy.substitute("$USER_MAGIC_FOLDER_2$");
			String jboss_path = proxy.substitute("$JBOSS_PATH$");
			String java_home_loc = proxy.substitute("$USER_JAVA_HOME$");
			String jbossCMD = "\nJBOSS_HOME="+jboss_path+"\n";
			String javaHomeCMD = "\nJAVA_HOME="+java_home_loc+"\n";
			String fname = m_folder_loc+File.separator+"run.conf";
			
			File f=new File(fname);
			// The file is appended to only if it already exists and is writable, so a missing
			// run.conf is never created.
			if(f.exists() & f.canWrite())
			{
				FileWriter fw = new FileWriter(f,true);
				
				// The leading newline keeps the assignment off the file's last line even when that
				// line has no line break.
				fw.write(javaHomeCMD);
				fw.write("\nexport JAVA_HOME\n");
				fw.flush();
				fw.close();
			}
		}catch(IOException ioe)
		{
			ioe.printStackTrace();
		}
	}

	@Override
	public void uninstall(UninstallerProxy proxy) throws InstallException {

	}

}
