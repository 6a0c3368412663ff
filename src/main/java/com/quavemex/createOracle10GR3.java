/*
 * Install-time action that writes one command line into createORAinstance.bat in the Oracle home's
 * bin folder. The line calls createinstance.bat in that same folder with the instance name and
 * HTTP port read from installer variables and the fixed group default_group. Uninstall and the
 * status messages are empty.
 */
package com.quavemex;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class createOracle10GR3 extends CustomCodeAction
{
	 /* required */
	public void install(InstallerProxy paramInstallerProxy)
	  throws InstallException
	{
		try{
			
			String PS = paramInstallerProxy.substitute("$prop.file.separator$");
			String strOracleHomePath = paramInstallerProxy.substitute("$ORACLE_PATH$");
			String strOracleInstanceName = paramInstallerProxy.substitute("$ORACLE_INSTANCE_NAME$");
			String strOraclePortNo = paramInstallerProxy.substitute("$HTTP_PORT_ORACLE3$");
			String strUserName = paramInstallerProxy.substitute("$ORACLE_USER_NAME$");
			String strPassword = paramInstallerProxy.substitute("$ORACLE_PASSWORD$");
			
			StringBuffer strBuf = new StringBuffer(strOracleHomePath);
			strBuf.append(PS);
			strBuf.append("bin");
			
			StringBuffer strBuffOracleBatch = new StringBuffer(strOracleHomePath);
			strBuffOracleBatch.append(PS);
			strBuffOracleBatch.append("bin");
			strBuffOracleBatch.append(PS);
			strBuffOracleBatch.append("createORAinstance.bat");
			
			File configDefaultPropFile = new File(strBuffOracleBatch.toString());
			
			configDefaultPropFile.createNewFile();
			// Append mode keeps whatever the batch file already holds, and the new command is
			// added after it.
			FileWriter configFile = new FileWriter(configDefaultPropFile, true);
			
			
			// Example with home /ora, separator /, instance i1 and port 7777:
			// /ora/bin/createinstance.bat -instanceName i1 -groupName default_group -httpport
			// 7777, followed by a newline.
			StringBuffer strBuffer = new StringBuffer(strOracleHomePath);
			strBuffer.append(PS);
			strBuffer.append("bin");
			strBuffer.append(PS);
			strBuffer.append("createinstance.bat -instanceName ");
			strBuffer.append(strOracleInstanceName);
			strBuffer.append(" -groupName default_group -httpport ");
			strBuffer.append(strOraclePortNo);
			strBuffer.append("\n");
			
			
			// Writing length() - 1 characters leaves out the trailing newline, so the file ends
			// right after the port number and a later append would continue on the same line.
			configFile.write(strBuffer.toString(), 0, strBuffer.length() - 1);
			configFile.flush();
			configFile.close();
		}
		catch(IOException e)
		{
					// An IOException is only printed; install returns normally and the installer
					// is not told of the failure.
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
