/*
 * Rewrites the start script of a domain whose scripts sit directly in the domain folder, with no
 * bin subfolder. Only startWebLogic.sh is rewritten, on any OS. The line starting
 * CLASSPATH="${WEBLOGIC_CLASSPATH} is replaced by one that keeps the server, PointBase, rt.jar and
 * webservices entries and ${CLASSPATH}, then adds 13 jars. The result goes to .sh1, the original
 * is moved to .sh_old, and the copy takes the original name. Progress and failure are reported by
 * setting installer variables to "1" instead of throwing, so the install continues and later steps
 * can test them.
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

public class updateWLBatch81 extends CustomCodeAction
{
	@Override
	public void install(InstallerProxy installerProxy ) throws InstallException 
	{
		try {
			String fileSep = installerProxy.substitute("$prop.file.separator$");
			String weblogicHome = installerProxy.substitute("$WEBLOGIC_PATH$");
			String weblogicDomain = installerProxy.substitute("$WEBLOGIC_DOMAIN_NAME$");
			// The .cmd paths are built but only the shell script is read and rewritten.
			String commandFilePath = weblogicHome+fileSep+"user_projects"+fileSep+"domains"+fileSep+weblogicDomain+fileSep+"startWebLogic.cmd";
			String commandFilePath1 = weblogicHome+fileSep+"user_projects"+fileSep+"domains"+fileSep+weblogicDomain+fileSep+"startWebLogic.cmd1";
			String shellFilePath = weblogicHome+fileSep+"user_projects"+fileSep+"domains"+fileSep+weblogicDomain+fileSep+"startWebLogic.sh";
			String shellFilePath1 = weblogicHome+fileSep+"user_projects"+fileSep+"domains"+fileSep+weblogicDomain+fileSep+"startWebLogic.sh1";
			String shellFileLine;
			String magicFolder = installerProxy.substitute("$USER_MAGIC_FOLDER_2$");
			File shellFile = new File(shellFilePath);
			FileInputStream shellfstream = new FileInputStream(shellFile);
			DataInputStream shellin = new DataInputStream(shellfstream);
			BufferedReader shellbr = new BufferedReader(new InputStreamReader(shellin));
			StringBuffer shellbuf = new StringBuffer();
			// This is set only after the script has been opened, so "1" means the file existed and
			// could be read.
			installerProxy.setVariable("$UNIX_STATUS$", "1");
			// Example: folder /opt/app adds :/opt/app/Jars/ejbclient.jar through
			// :/opt/app/Jars/msbase.jar after ${CLASSPATH}, all inside one pair of quotes.
			String weblogicClassPath = "CLASSPATH=\"${WEBLOGIC_CLASSPATH}:${POINTBASE_CLASSPATH}:${JAVA_HOME}/jre/lib/rt.jar:${WL_HOME}/server/lib/webservices.jar:${CLASSPATH}"+
				":"+	magicFolder+"/Jars/ejbclient.jar:"+
				magicFolder+"/Jars/ISPack.jar:"+
				magicFolder+"/Jars/jce1_2_2.jar:"+
				magicFolder+"/Jars/jdts.jar:"+
				magicFolder+"/Jars/log4j-1.2.14.jar:"+
				magicFolder+"/Jars/mssqlserver.jar:"+
				magicFolder+"/Jars/msutil.jar:"+
				magicFolder+"/Jars/nsms.jar:"+
				magicFolder+"/Jars/quavemex_hook.jar:"+
				magicFolder+"/Jars/omnishared.jar:"+
				magicFolder+"/Jars/SecurityAPI.jar:"+
				magicFolder+"/Jars/sqljdbc.jar:"+
				magicFolder+"/Jars/msbase.jar" +"\"";
			while ((shellFileLine = shellbr.readLine()) != null) 
			{
				// $FOUND_STATUS$ is set on each match and never cleared here, so it stays unset
				// when the script has no such line.
				if(shellFileLine.startsWith("CLASSPATH=\"${WEBLOGIC_CLASSPATH}"))
				{
					installerProxy.setVariable("$FOUND_STATUS$", "1");
					shellbuf.append(weblogicClassPath);
					shellbuf.append(System.getProperty("line.separator"));
				}
				else
				{
					shellbuf.append(shellFileLine);
					shellbuf.append(System.getProperty("line.separator"));
				}
			}
			byte[] shbuf = shellbuf.toString().getBytes();
			
			FileOutputStream shellFileStream = new FileOutputStream(shellFilePath1,false);  
			shellFileStream.write(shbuf);
			shellFileStream.flush();
			shellFileStream.close();
			// setExecutable(true) grants execute permission to the owner only, because the copy is
			// about to replace the original script.
			new File(shellFilePath1).setExecutable(true);
			shellbr.close();
			shellin.close();
			shellfstream.close();

			String shellFileOldName = weblogicHome+fileSep+"user_projects"+fileSep+"domains"+fileSep+weblogicDomain+fileSep+"startWebLogic.sh_old";
			// $BOOL_STATUS$ is set only when the original was moved aside; otherwise it keeps
			// whatever value it had.
			boolean isFileRenamed = shellFile.renameTo(new File(shellFileOldName));
			if(isFileRenamed == true){installerProxy.setVariable("$BOOL_STATUS$", "1");}
			File shellNewFile = new File(shellFilePath1);
			shellNewFile.renameTo(shellFile);


		} 
		catch (IOException e) {
			// None of these handlers rethrows. IOException and SecurityException are caught before
			// the general case, so each failure sets exactly one of $IOE_EXC$, $SEC_EXC$ or
			// $OTH_EXC$.
			installerProxy.setVariable("$IOE_EXC$", "1");
			e.printStackTrace();
		}
		catch (SecurityException e) {
			installerProxy.setVariable("$SEC_EXC$", "1");
			e.printStackTrace();
		}
		catch(Exception e){
			installerProxy.setVariable("$OTH_EXC$", "1");
			e.printStackTrace();
		}
		
	}
	/**
	 * The status texts are empty, and uninstall leaves the rewritten script and the .sh_old copy
	 * as they are.
	 */
	@Override
	public String getInstallStatusMessage() {
		return "";
	}
	@Override
	public void uninstall(UninstallerProxy arg0) throws InstallException {
		
	}
	@Override
	public String getUninstallStatusMessage() {
		return "";
	}
}
