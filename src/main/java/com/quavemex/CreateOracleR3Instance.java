/*
 * Starts the script that creates an application server instance under $ORACLE_PATH$/bin, building
 * the command line from the operating system name. On Windows it uses cmd /C start to run
 * createinstance.bat with the instance name, http protocol and $HTTP_PORT_ORACLE3$; on any other
 * system it opens createinstance.sh in gnome-terminal. The process is started and not waited for,
 * so success here means only that it launched. Any exception becomes a NonfatalInstallException.
 */
package com.quavemex;

public class CreateOracleR3Instance extends com.zerog.ia.api.pub.CustomCodeAction 
{


	public void install(com.zerog.ia.api.pub.InstallerProxy ipxy)	throws com.zerog.ia.api.pub.InstallException
	{
		try
		{

			String 	strFileSep = ipxy.substitute("$prop.file.separator$");
			String 	strOraclePath = ipxy.substitute("$ORACLE_PATH$");
			String 	strOracleInstance = ipxy.substitute("$ORACLE_INSTANCE_NAME$");
			String	strHTTPPort = ipxy.substitute("$HTTP_PORT_ORACLE3$");
			String 	strExecStr = "";
			String 	strBinPath = strOraclePath+ strFileSep + "bin";
			String 	strOSName = ipxy.substitute("$prop.os.name$");
		
			if(strOSName.startsWith("Windows"))
			{
				String[] strArgs = new String[5];
				strArgs[0] = strBinPath;
				strArgs[1] = "createinstance.bat";
				strArgs[2] = " -instanceName " + strOracleInstance;
				strArgs[3] = " -protocol http";
				strArgs[4] = " -httpPort " + strHTTPPort;
				// Example: bin path C:\ora\bin, instance inst1 and port 7777 give cmd /C start
				// "Starting Oracle10G R3 Server" "C:\ora\bin\createinstance.bat" -instanceName
				// inst1 -protocol http -httpPort 7777; the leading spaces in strArgs[2] to [4]
				// separate the arguments.
				strExecStr = "cmd /C start \"Starting Oracle10G R3 Server\" \"" + strArgs[0] + "\\" + strArgs[1]
					+ "\"" + strArgs[2] + strArgs[3] + strArgs[4];
			}
			else
			{
				// On systems other than Windows, the script and its arguments run in a
				// gnome-terminal, and no HTTP port is passed.
				strExecStr = "gnome-terminal"+ " --working-directory="+ strBinPath +
					" --execute ./createinstance.sh"+" -instanceName"+ " "+ strOracleInstance;
			}

			Runtime rt = Runtime.getRuntime();
			System.out.println("Going to execute  "+ strExecStr);
			// The returned Process is not kept, so the install moves on while the script is still
			// running.
			rt.exec(strExecStr);

		}
		catch (Exception e) 
		{ 
			throw new com.zerog.ia.api.pub.NonfatalInstallException("Unable to create Oracle10g R3 App Server Instance"); 
		}
	}

	public void uninstall(com.zerog.ia.api.pub.UninstallerProxy uipxy)	{}
	

	public String getInstallStatusMessage()
	{
		return "Deriving Installer ID";
	}

	public String getUninstallStatusMessage()
	{
	        return "";
	}  
}
