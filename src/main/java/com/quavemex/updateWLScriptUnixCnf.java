/*
 * Rewrites bin/startWebLogic.sh of the configured domain, adding 13 jars to its saved classpath.
 * The jar folder is read from $USER_MAGIC_FOLDER_9$. The file is read line by line, and only a
 * line beginning exactly SAVE_CLASSPATH="${CLASSPATH}" is replaced. The result is written to a
 * .sh1 sibling, the original is moved to .sh_old, and the copy is renamed to the original name. An
 * IOException, including a missing script, is passed on as an InstallException carrying only the
 * exception message.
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

public class updateWLScriptUnixCnf extends CustomCodeAction
{
	public void install(InstallerProxy installerProxy ) throws InstallException 
	{
		try {
			String fileSep = installerProxy.substitute("$prop.file.separator$");
			String weblogicHome = installerProxy.substitute("$WEBLOGIC_PATH$");
			String weblogicDomain = installerProxy.substitute("$WEBLOGIC_DOMAIN_NAME$");
			// Example: home /opt/wl and domain d1 give
			// /opt/wl/user_projects/domains/d1/bin/startWebLogic.sh.
			String shell_filePath = weblogicHome+fileSep+"user_projects"+fileSep+"domains"+fileSep+weblogicDomain+fileSep+"bin"+fileSep+"startWebLogic.sh";
			String shell_filePath1 = weblogicHome+fileSep+"user_projects"+fileSep+"domains"+fileSep+weblogicDomain+fileSep+"bin"+fileSep+"startWebLogic.sh1";
			String shellFileLine;
			String magic_folder = installerProxy.substitute("$USER_MAGIC_FOLDER_9$");
			File shell_file = new File(shell_filePath);
			FileInputStream shellfstream = new FileInputStream(shell_file);
			DataInputStream shellin = new DataInputStream(shellfstream);
			BufferedReader shellbr = new BufferedReader(new InputStreamReader(shellin));
			StringBuffer shellbuf = new StringBuffer();
			// Example: folder /srv/x gives
			// SAVE_CLASSPATH="${CLASSPATH}:/srv/x/Jars/ejbclient.jar:...:/srv/x/Jars/msbase.jar".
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
				// A line already rewritten has ':' after the brace instead of a quote, so running
				// this action again leaves that line as it is.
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
			// The default charset and the JVM's line.separator decide the bytes and line endings
			// that are written.
			byte[] shbuf = shellbuf.toString().getBytes();
			// false truncates any .sh1 left from an earlier run.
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
			// IO errors are printed and reported to the installer.
			e.printStackTrace();
			// getMessage carries only the text, without the exception class name that toString
			// would add.
			throw new InstallException(e.getMessage());
		}

		
	}
	/**
	 * The status texts are empty, and uninstall does nothing, so the rewritten script stays after
	 * removal.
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
