/*
 * Writes a Windows batch file into the Oracle bin directory that, when run later, calls opmnctl
 * stopproc for the configured instance and then removeinstance.bat for the same instance. Paths
 * and the instance name come from installer variables that the proxy resolves. The file is only
 * written here, never run. An I/O error is printed and swallowed, so this step never fails the
 * install, and uninstall does nothing.
 */
package com.quavemex;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class deleteORAinstance extends CustomCodeAction{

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
			String file_separator = proxy.substitute("$prop.file.separator$");
			String oracle_path = proxy.substitute("$ORACLE_PATH$");
			
			String fName = oracle_path+file_separator+"bin"+file_separator+"deleteORAinstance.bat";
			
			String instance_name=proxy.substitute("$ORACLE_INSTANCE_NAME$");
			String opmn_port=proxy.substitute("$HTTP_PORT_ORACLE3$");
			String user_name=proxy.substitute("$ORACLE_USER_NAME$");
			String user_pwd=proxy.substitute("$ORACLE_PASSWORD$");

			
			String bin_path = oracle_path+file_separator+"bin";
						
			File f=new File(fName);
			f.createNewFile();
			// The writer appends, so each run adds the two command lines again after any existing
			// content; a new file starts empty.
			FileWriter fileWritter=new FileWriter(f,true);
			
			String opmn_path = oracle_path+file_separator+"opmn"+file_separator+"bin"+file_separator+"opmnctl"+" stopproc process-type="+instance_name+"\n";
			String instance_path = oracle_path+file_separator+"bin"+file_separator+"removeinstance.bat"+" -instanceName "+instance_name+"\n";
			
			// the first command keeps its newline so the two commands stay on separate lines
			fileWritter.write(opmn_path);
			// The second command keeps its newline too, so the file ends with a line break
			// after the second command.
			fileWritter.write(instance_path);
			
			fileWritter.flush();
			fileWritter.close();
			
		}catch(IOException ioe)
		{
			ioe.printStackTrace();
		}
	}

	@Override
	public void uninstall(UninstallerProxy proxy) throws InstallException {
	}

}
