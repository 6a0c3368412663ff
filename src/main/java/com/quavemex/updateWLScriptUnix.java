/*
 * Rewrites bin/startWebLogic.sh of the configured domain so that its saved classpath also lists 13
 * jars under the folder held in $USER_MAGIC_FOLDER_2$, whatever OS the installer runs on. Each
 * line is copied into a buffer, except a SAVE_CLASSPATH line that is replaced by the generated
 * one. The buffer is written to a .sh1 sibling, the original is moved to .sh_old, and the copy
 * takes its name. An IOException, including a missing script, is printed and passed on as an
 * InstallException.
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

public class updateWLScriptUnix extends CustomCodeAction
{
	public void install(InstallerProxy installerProxy ) throws InstallException 
	{
		try {
			String fileSep = installerProxy.substitute("$prop.file.separator$");
			String weblogicHome = installerProxy.substitute("$WEBLOGIC_PATH$");
			String weblogicDomain = installerProxy.substitute("$WEBLOGIC_DOMAIN_NAME$");
			// Example: home /opt/wl and domain d1 give
			// /opt/wl/user_projects/domains/d1/bin/startWebLogic.sh, with startWebLogic.sh1 as the
			// scratch copy.
			String shell_filePath = weblogicHome+fileSep+"user_projects"+fileSep+"domains"+fileSep+weblogicDomain+fileSep+"bin"+fileSep+"startWebLogic.sh";
			String shell_filePath1 = weblogicHome+fileSep+"user_projects"+fileSep+"domains"+fileSep+weblogicDomain+fileSep+"bin"+fileSep+"startWebLogic.sh1";
			String shellFileLine;
			String magic_folder = installerProxy.substitute("$USER_MAGIC_FOLDER_2$");
			File shell_file = new File(shell_filePath);
			FileInputStream shellfstream = new FileInputStream(shell_file);
			DataInputStream shellin = new DataInputStream(shellfstream);
			BufferedReader shellbr = new BufferedReader(new InputStreamReader(shellin));
			StringBuffer shellbuf = new StringBuffer();
			// ${CLASSPATH} stays first, followed by the jars joined with ':', so the script keeps
			// any classpath it already set.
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
			while ((shellFileLine = shellbr.readLine()) != null) 
			{
				// The closing quote is part of the prefix, so only an untouched
				// SAVE_CLASSPATH="${CLASSPATH}" line matches. A line from an earlier run, which
				// has ':' after the brace, is copied unchanged, so a rerun leaves it alone.
				if(shellFileLine.startsWith("SAVE_CLASSPATH=\"${CLASSPATH}\""))
				{
					shellbuf.append(classPathShellLine);
					shellbuf.append(System.getProperty("line.separator"));
				}
				else
				{
					shellbuf.append(shellFileLine);
					shellbuf.append(System.getProperty("line.separator"));
				}
			}
			// The JVM's default charset and line.separator decide the bytes and line endings of
			// the new script.
			byte[] shbuf = shellbuf.toString().getBytes();
			// false overwrites any leftover .sh1. No permissions are copied, so the new file gets
			// the mode of a freshly created file.
			FileOutputStream shellFileStream = new FileOutputStream(shell_filePath1,false);  
			shellFileStream.write(shbuf);
			shellFileStream.flush();
			shellFileStream.close();
			shellbr.close();
			shellin.close();
			shellfstream.close();
			String shellFileOldName = weblogicHome+fileSep+"user_projects"+fileSep+"domains"+fileSep+weblogicDomain+fileSep+"bin"+fileSep+"startWebLogic.sh_old";
			// The original is kept as .sh_old, and then the new copy is moved under the original
			// name.
			shell_file.renameTo(new File(shellFileOldName));
			File shelldFile1 = new File(shell_filePath1);
			shelldFile1.renameTo(shell_file);

		} 
		catch (IOException e) {
			// Failure is printed and passed on, so the installer is told when the script was not
			// updated.
			e.printStackTrace();
			throw new InstallException(e.toString());
		}

		
	}
	/**
	 * The status messages are empty, and uninstall leaves both the rewritten script and the
	 * .sh_old copy in place.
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
