/*
 * Rewrites a domain's start scripts so that the saved classpath also lists a fixed set of jars
 * under a folder the installer supplies. install resolves installer variables into paths under
 * <WEBLOGIC_PATH>/user_projects/domains/<domain>/bin. It then reads the Windows .cmd script line
 * by line, swaps the SAVE_CLASSPATH line for a generated one, and writes the result to a .cmd1
 * sibling before moving it into place. On Linux it makes the same pass over the .sh script. Both
 * scripts are opened before either is rewritten, so both must exist; a missing one raises an
 * IOException, which is reported as an InstallException.
 */
package com.quavemex;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class updateWLBatch extends CustomCodeAction
{
	public void install(InstallerProxy installerProxy ) throws InstallException 
	{
		try {
			// substitute resolves installer variables; the separator comes from the installer, so
			// the paths built below match the machine being installed on.
			String fileSep = installerProxy.substitute("$prop.file.separator$");
			String weblogicHome = installerProxy.substitute("$WEBLOGIC_PATH$");
			String weblogicDomain = installerProxy.substitute("$WEBLOGIC_DOMAIN_NAME$");
			// Example: home /opt/wl and domain d1 give
			// /opt/wl/user_projects/domains/d1/bin/startWebLogic.cmd. The "1" paths name scratch
			// copies that are written in full before anything is renamed.
			String command_filePath = weblogicHome+fileSep+"user_projects"+fileSep+"domains"+fileSep+weblogicDomain+fileSep+"bin"+fileSep+"startWebLogic.cmd";
			String command_filePath1 = weblogicHome+fileSep+"user_projects"+fileSep+"domains"+fileSep+weblogicDomain+fileSep+"bin"+fileSep+"startWebLogic.cmd1";
			String shell_filePath = weblogicHome+fileSep+"user_projects"+fileSep+"domains"+fileSep+weblogicDomain+fileSep+"bin"+fileSep+"startWebLogic.sh";
			String shell_filePath1 = weblogicHome+fileSep+"user_projects"+fileSep+"domains"+fileSep+weblogicDomain+fileSep+"bin"+fileSep+"startWebLogic.sh1";
			String commandFileLine;
			String shellFileLine;
			String magic_folder = installerProxy.substitute("$USER_MAGIC_FOLDER_2$");
			File command_file = new File(command_filePath);
			File shell_file = new File(shell_filePath);
			FileInputStream fstream = new FileInputStream(command_file);
			FileInputStream fstream2 = new FileInputStream(shell_file);
			DataInputStream in = new DataInputStream(fstream);
			BufferedReader commandbr = new BufferedReader(new InputStreamReader(in));
			StringBuffer buf = new StringBuffer();
			DataInputStream in2 = new DataInputStream(fstream2);
			BufferedReader shellbr = new BufferedReader(new InputStreamReader(in2));
			StringBuffer shbuf = new StringBuffer();
			// Windows form: %CLASSPATH% stays first, then 13 jars joined with ';' and backslashes,
			// all in one pair of quotes. Example: folder C:\app gives set
			// SAVE_CLASSPATH="%CLASSPATH%;C:\app\Jars\ejbclient.jar;...;C:\app\Jars\msbase.jar".
			String classPathCommandLine = "set SAVE_CLASSPATH=\""+"%CLASSPATH%"+";"+
										   magic_folder+"\\Jars\\ejbclient.jar;"+
										   magic_folder+"\\Jars\\ISPack.jar;"+
										   magic_folder+"\\Jars\\jce1_2_2.jar;"+
										   magic_folder+"\\Jars\\jdts.jar;"+
										   magic_folder+"\\Jars\\log4j-1.2.14.jar;"+
										   magic_folder+"\\Jars\\mssqlserver.jar;"+
										   magic_folder+"\\Jars\\msutil.jar;"+
										   magic_folder+"\\Jars\\nsms.jar;"+
										   magic_folder+"\\Jars\\quavemex_hook.jar;"+
										   magic_folder+"\\Jars\\omnishared.jar;"+
										   magic_folder+"\\Jars\\SecurityAPI.jar;"+
										   magic_folder+"\\Jars\\sqljdbc.jar;"+
										   magic_folder+"\\Jars\\msbase.jar" +"\"";												
			// Unix form of the same 13 jars, joined with ':' and forward slashes after
			// ${CLASSPATH}.
			String classPathShellLine = "SAVE_CLASSPATH=\"" + "${CLASSPATH}:" + magic_folder+"/Jars/ejbclient.jar:"+
																				magic_folder+"/Jars/ISPack.jar:"+
																				magic_folder+"/Jars/jce1_2_2.jar:"+
																				magic_folder+"/Jars/jdts.jar:"+
																				magic_folder+"/Jars/log4j-1.2.14.jar:"+
																				magic_folder+"/Jars/mssqlserver.jar:"+
																				magic_folder+"/Jars/msutil.jar:"+
																				magic_folder+"/Jars/nsms.jar:"+
																				magic_folder+"/Jars/quavemex_hook.jar:"+
																				magic_folder+"/Jars/omnishared.jar:"+
																				magic_folder+"/Jars/SecurityAPI.jar:"+
																				magic_folder+"/Jars/sqljdbc.jar:"+
																				magic_folder+"/Jars/msbase.jar" +"\"";
			// Every line is copied except those starting with the prefix, and each of those is
			// replaced whole, so several matches yield several identical lines. With no match, the
			// content is copied unchanged. readLine drops the line terminators, and line.separator
			// of the running JVM is appended instead.
			while ((commandFileLine = commandbr.readLine()) != null) 
			{
				if(commandFileLine.startsWith("set SAVE_CLASSPATH"))
				{
					buf.append(classPathCommandLine);
					buf.append(System.getProperty("line.separator"));
				}
				else
				{
					buf.append(commandFileLine);
					buf.append(System.getProperty("line.separator"));
				}
			}
			// getBytes uses the platform's default charset, so the script is re-encoded with it.
			byte[] buffer = buf.toString().getBytes();
			
			// false truncates any .cmd1 left from an earlier run rather than appending to it.
			FileOutputStream outStream = new FileOutputStream(command_filePath1,false);  
			outStream.write(buffer);
			outStream.flush();
			outStream.close();
			commandbr.close();
			in.close();
			fstream.close();

			// keep the original script as *_old and move the rewritten one into its place
			String command_filePath_old = weblogicHome+fileSep+"user_projects"+fileSep+"domains"+fileSep+weblogicDomain+fileSep+"bin"+fileSep+"startWebLogic.cmd_old";
			// An existing *_old copy is replaced; if the original cannot be moved aside the .cmd1
			// copy is removed and an IOException is raised.
			File command_file_old = new File(command_filePath_old);
			command_file_old.delete();
			File commandFile1 = new File(command_filePath1);
			if(!command_file.renameTo(command_file_old))
			{
				commandFile1.delete();
				throw new IOException("Could not rename " + command_filePath + " to " + command_filePath_old);
			}
			// From here on, the unmodified script exists only as startWebLogic.cmd_old.
			commandFile1.renameTo(command_file);
			// The shell script is rewritten only when the installer reports a Linux os.name; on
			// other systems the .sh file keeps its content.
			if(installerProxy.substitute("$prop.os.name$").startsWith("Linux"))
			{

				while ((shellFileLine = shellbr.readLine()) != null) 
				{
					// This prefix has no closing quote, so SAVE_CLASSPATH="${CLASSPATH}" is
					// replaced, and so is a line that already carries extra entries, such as one
					// generated by an earlier run.
					if(shellFileLine.startsWith("SAVE_CLASSPATH=\"${CLASSPATH}"))
					{
						shbuf.append(classPathShellLine);
						shbuf.append(System.getProperty("line.separator"));
					}
					else
					{
						shbuf.append(shellFileLine);
						shbuf.append(System.getProperty("line.separator"));

					}
				}
			 byte[] shbuffer = shbuf.toString().getBytes();
			
			 FileOutputStream shoutStream = new FileOutputStream(shell_filePath1,false);  
			 shoutStream.write(shbuffer);
			 shoutStream.flush();
			 shoutStream.close();
			 // A newly written file has no execute bit. This gives the copy execute permission for
			 // all users when this process can execute the original, and clears it otherwise.
			 new File(shell_filePath1).setExecutable(shell_file.canExecute(), false);
			 shellbr.close();
			 in2.close();
			 fstream2.close();
			 String shell_filePath_old = weblogicHome+fileSep+"user_projects"+fileSep+"domains"+fileSep+weblogicDomain+fileSep+"bin"+fileSep+"startWebLogic.sh_old";
			 // The original is kept as .sh_old, and then the .sh1 copy takes the original name.
			 shell_file.renameTo(new File(shell_filePath_old));
			 File shelldFile1 = new File(shell_filePath1);
			 shelldFile1.renameTo(shell_file);
			}

		} 
		catch (IOException e) {
			// Any IOException is printed and reported to the installer.
			e.printStackTrace();
			throw new InstallException(e.toString());
		}

		
	}
	/**
	 * The status messages are empty and uninstall does nothing, so the rewritten scripts and the
	 * *_old copies stay in place after an uninstall.
	 */
	public String getInstallStatusMessage() {
		return "";
	}
	public void uninstall(UninstallerProxy arg0) throws InstallException {
		
	}
	public String getUninstallStatusMessage() {
		return "";
	}
}
