package com.quavemex;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

//WLDomain is based on WL 9.2

public class createWLDomain extends CustomCodeAction
{
	 /* required */
	public void install(InstallerProxy paramInstallerProxy)
	  throws InstallException
	{
		try{
			
			String fileSeparator = paramInstallerProxy.substitute("$prop.file.separator$");
			String strWLPath = paramInstallerProxy.substitute("$WEBLOGIC_PATH$");
			String strWLDomainName = paramInstallerProxy.substitute("$WEBLOGIC_DOMAIN_NAME$");
			String strWLUName = paramInstallerProxy.substitute("$WEBLOGIC_UNAME$");
			String strWLPasword = paramInstallerProxy.substitute("$WEBLOGIC_PWD$");
			// Fixed server name that ends up in the servername attribute of the wlserver element.
			String strDomainAdminServer = "AdminServer";
			
			StringBuffer strBufDomainLocation = new StringBuffer(strWLPath);
			strBufDomainLocation.append(fileSeparator);
			strBufDomainLocation.append("user_projects");
			strBufDomainLocation.append(fileSeparator);
			strBufDomainLocation.append("domains");
			strBufDomainLocation.append(fileSeparator);
			strBufDomainLocation.append(strWLDomainName);
		
				
			// Create createWLDomain.bat files.
				
			StringBuffer strBufXMLLocation = new StringBuffer(strWLPath);
			strBufXMLLocation.append(fileSeparator);
			strBufXMLLocation.append("weblogic92");
			strBufXMLLocation.append(fileSeparator);
			strBufXMLLocation.append("server");
			strBufXMLLocation.append(fileSeparator);
			strBufXMLLocation.append("bin");
			strBufXMLLocation.append(fileSeparator);
			strBufXMLLocation.append("createWLDomain.xml");
			
			
			StringBuffer strBufBatchLocation = new StringBuffer(strWLPath);
			strBufBatchLocation.append(fileSeparator);
			strBufBatchLocation.append("weblogic92");
			strBufBatchLocation.append(fileSeparator);
			strBufBatchLocation.append("server");
			strBufBatchLocation.append(fileSeparator);
			strBufBatchLocation.append("bin");
			strBufBatchLocation.append(fileSeparator);
			strBufBatchLocation.append("createWLDomain.bat");
			
			
			StringBuffer strBufShellScriptLocation = new StringBuffer(strWLPath);
			strBufShellScriptLocation.append(fileSeparator);
			strBufShellScriptLocation.append("weblogic92");
			strBufShellScriptLocation.append(fileSeparator);
			strBufShellScriptLocation.append("server");
			strBufShellScriptLocation.append(fileSeparator);
			strBufShellScriptLocation.append("bin");
			strBufShellScriptLocation.append(fileSeparator);
			strBufShellScriptLocation.append("createWLDomain.sh");
			
			// Both script File objects are built up front, but only one of them is created,
			// depending on the operating system check further down.
			File strXMLLocation = new File(strBufXMLLocation.toString());
			File strBatchLocation = new File(strBufBatchLocation.toString());
			File strShellScriptLocation = new File(strBufShellScriptLocation.toString());
			
			//create XML file
			strXMLLocation.createNewFile();
			
			
			// Overwrite mode, so a rerun replaces any existing file.
			FileWriter xmlFile = new FileWriter(strXMLLocation, false);
			String strProjectTag=  "<project name=\"Domain Creation on Weblogic\" default=\"new-server\">\n";
			String strTarget =   "\n<target name=\"new-server\">\n";
			String strDelTemp=  "\n<delete dir=\"temp\"/>\n";
			String space=  " ";
			String strMkDir=  "<mkdir dir=";
			String STRSdoubleQuote = "\"";
			
			// The two quotes are added in separate steps: strBuff8 gets the closing one and is
			// reused inside the wlserver element, and strDomain adds the opening one for mkdir.
			StringBuffer strBuff8 = new StringBuffer(strBufDomainLocation.toString());
			strBuff8.append(STRSdoubleQuote);
			String strDomain=  STRSdoubleQuote+strBuff8.toString();
			
			StringBuffer strBufXML = new StringBuffer(strMkDir);
			strBufXML.append(strDomain);
			strBufXML.append("/>");
			
			String strServer=  "<wlserver dir=";
			// Classpath for wlserver: <path>/weblogic92/server/lib/weblogic.jar, in the same
			// weblogic92 tree that receives the generated files.
			StringBuffer strBufWLLib = new StringBuffer(strWLPath);
			strBufWLLib.append(fileSeparator);
			strBufWLLib.append("weblogic92");
			strBufWLLib.append(fileSeparator);
			strBufWLLib.append("server");
			strBufWLLib.append(fileSeparator);
			strBufWLLib.append("lib");
			strBufWLLib.append(fileSeparator);
			strBufWLLib.append("weblogic.jar");
			
			StringBuffer strBuf = new StringBuffer(STRSdoubleQuote);
			strBuf.append(strBuff8.toString());
			strBuf.append(space);
			strBuf.append("beahome=");
			strBuf.append(STRSdoubleQuote);
			strBuf.append(strWLPath);
			strBuf.append(STRSdoubleQuote);
			strBuf.append(space);
			strBuf.append("servername=");
			strBuf.append(STRSdoubleQuote);
			strBuf.append(strDomainAdminServer);
			strBuf.append(STRSdoubleQuote);
			strBuf.append(space);
			strBuf.append("host=");
			strBuf.append(STRSdoubleQuote);
			strBuf.append("127.0.0.1");
			strBuf.append(STRSdoubleQuote);
			strBuf.append(space);
			strBuf.append("port=");
			strBuf.append(STRSdoubleQuote);
			strBuf.append("7001");
			strBuf.append(STRSdoubleQuote);
			strBuf.append(space);
			strBuf.append("generateConfig=");
			strBuf.append(STRSdoubleQuote);
			strBuf.append("true");
			strBuf.append(STRSdoubleQuote);
			strBuf.append(space);
			strBuf.append("username=");
			strBuf.append(STRSdoubleQuote);
			// Credentials go through undeployAppxml.escapeXml before being wrapped in quotes as
			// attribute values.
			strBuf.append(undeployAppxml.escapeXml(strWLUName));
			strBuf.append(STRSdoubleQuote);
			strBuf.append(space);
			strBuf.append("password=");
			strBuf.append(STRSdoubleQuote);
			strBuf.append(undeployAppxml.escapeXml(strWLPasword));
			strBuf.append(STRSdoubleQuote);
			strBuf.append(space);
			strBuf.append("productionmodeenabled=");
			strBuf.append(STRSdoubleQuote);
			strBuf.append("true");
			strBuf.append(STRSdoubleQuote);
			strBuf.append(space);
			strBuf.append("classpath=");
			strBuf.append(STRSdoubleQuote);
			strBuf.append(strBufWLLib.toString());
			strBuf.append(STRSdoubleQuote);
			strBuf.append("/>\n");
			
			// mkdir and wlserver are joined without a separator, so both elements end up on one
			// line, and this buffer's final newline is dropped when it is written.
			StringBuffer strBufWL = new StringBuffer(strBufXML.toString());
			strBufWL.append(strServer);
			strBufWL.append(strBuf.toString());
			
			String strEndTarget=  "\n</target>\n";
			String strEndProject= "\n</project>\n";
			
			
			// Each write leaves out the last character of its string. Result: <project ...> on the
			// first line, <target name="new-server"> on the next, then the delete, mkdir and
			// wlserver elements on one line, then </target> and </project>, with no trailing
			// newline.
			xmlFile.write(strProjectTag, 0, strProjectTag.length() - 1);
			xmlFile.write(strTarget, 0, strTarget.length() - 1);
			xmlFile.write(strDelTemp, 0, strDelTemp.length() - 1);
			xmlFile.write(strBufWL.toString(), 0, strBufWL.length() - 1);
			xmlFile.write(strEndTarget, 0, strEndTarget.length() - 1);
			xmlFile.write(strEndProject, 0, strEndProject.length() - 1);
			
			xmlFile.flush();
			xmlFile.close();
			
			
			// $prop.os.name$ starting with Windows selects the batch file; every other value
			// selects the shell script.
			if(paramInstallerProxy.substitute("$prop.os.name$").startsWith("Windows"))
			{
				strBatchLocation.createNewFile();
				
				// Append mode: an existing batch file keeps its lines and these are added after
				// them, while the build file above is always overwritten.
				FileWriter batchFile = new FileWriter(strBatchLocation, true);
				
				// The batch file first stores the install path, for example set str=D:\bea.
				StringBuffer bat = new StringBuffer("set str=");
				bat.append(strWLPath);
				bat.append("\n");
				
				// %str:~0,2% keeps the first two characters, so D:\bea becomes D:. The next line
				// runs D: alone, which switches cmd to that drive; this is needed because plain cd
				// does not change the current drive.
				StringBuffer bat1 = new StringBuffer("\nset str=%str:~0,2%\n");
				
				StringBuffer bat2 = new StringBuffer("\n%str%\n");
				
				// The cd path uses the running JVM's File.separator, not the installer separator
				// used for the build file path.
				StringBuffer bat3 = new StringBuffer("\ncd \"");
				bat3.append(strWLPath);
				bat3.append(File.separator);
				bat3.append("weblogic92");
				bat3.append(File.separator);
				bat3.append("server");
				bat3.append(File.separator);
				bat3.append("bin");
				bat3.append("\"\n");
				
				// ant is given without a path, so cmd looks for it in the current folder and then
				// on PATH.
				StringBuffer bat4 = new StringBuffer("\nant -buildfile createWLDomain.xml\n");
				
				batchFile.write(bat.toString(), 0, bat.length() - 1);
				batchFile.write(bat1.toString(), 0, bat1.length() - 1);
				batchFile.write(bat2.toString(), 0, bat2.length() - 1);
				batchFile.write(bat3.toString(), 0, bat3.length() - 1);
				batchFile.write(bat4.toString(), 0, bat4.length() - 1);
				
				batchFile.flush();
				batchFile.close();
			}
			else 
			{
				strShellScriptLocation.createNewFile();
				
				FileWriter shellFile = new FileWriter(strShellScriptLocation, true);
				
				// The shell script enters the same bin folder so that the relative names in the
				// next two lines resolve there.
				StringBuffer sh = new StringBuffer("cd \"");
				sh.append(strWLPath);
				sh.append(File.separator);
				sh.append("weblogic92");
				sh.append(File.separator);
				sh.append("server");
				sh.append(File.separator);
				sh.append("bin");
				sh.append("\"\n");
				
				// chmod 600 makes the build file readable and writable by its owner only.
				StringBuffer sh1 = new StringBuffer("\nchmod 600 createWLDomain.xml\n");
				
				// ./ant means an ant executable in weblogic92/server/bin itself.
				StringBuffer sh2 = new StringBuffer("\n./ant -buildfile createWLDomain.xml\n");
				
				shellFile.write(sh.toString(), 0, sh.length() - 1);
				shellFile.write(sh1.toString(), 0, sh1.length() - 1);
				shellFile.write(sh2.toString(), 0, sh2.length() - 1);
				
				shellFile.flush();
				shellFile.close();
				
			}
			
		}
		catch(IOException e)
		{
			// An IOException is only printed; install still returns without reporting the failure
			// to the installer.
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
