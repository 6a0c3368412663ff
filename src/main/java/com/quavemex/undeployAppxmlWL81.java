/*
 * Generates undeploy scripts for WebLogic 8.1 under the weblogic81 server bin directory. The first
 * is an Ant build file that undeploys quavemex_ejb and then quavemex from the server named
 * myserver at the local admin URL. The second is a batch file that sets WL_HOME, moves to that
 * directory and runs Ant. On Linux an equivalent shell script is also written. Paths and
 * credentials come from installer variables, nothing is executed, and an I/O error is printed and
 * swallowed.
 */
package com.quavemex;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class undeployAppxmlWL81 extends CustomCodeAction {

	@Override
	public String getInstallStatusMessage() {
		return "";
	}

	@Override
	public String getUninstallStatusMessage() {
		return "";
	}

	/**
	 * Ampersand goes first so entities added by the later replaces are not escaped again, e.g. <&>
	 * becomes &lt;&amp;&gt;.
	 */
	private static String escapeXml(String value) {
		if(value == null)
			return null;
		return value.replace("&","&amp;").replace("\"","&quot;").replace("<","&lt;").replace(">","&gt;");
	}

	@Override
	public void install(InstallerProxy proxy) throws InstallException {
		try
		{
			String file_separator = proxy.substitute("$prop.file.separator$");
			String weblogic_path = proxy.substitute("$WEBLOGIC_PATH$");
			String wl_domain_name = proxy.substitute("$WEBLOGIC_DOMAIN_NAME$");
			String user_name = proxy.substitute("$WEBLOGIC_UNAME$");
			String user_pwd = proxy.substitute("$WEBLOGIC_PWD$");
			
			String oracle_path = weblogic_path+file_separator+"user_projects"+file_separator+"domains"+file_separator+wl_domain_name;
			
			String fName = weblogic_path+file_separator+"weblogic81"+file_separator+"server"+file_separator+"bin"+file_separator+"undeployAppold.xml";
			
			String fName2 = weblogic_path+file_separator+"weblogic81"+file_separator+"server"+file_separator+"bin"+file_separator+"undeployAppold.bat";
			
			File f=new File(fName);
			File f2=new File(fName2);
			// If a file already exists, createNewFile just returns false, and the writer below
			// then truncates it.
			f.createNewFile();
			f2.createNewFile();
			
			// The files are overwritten, so a repeated run replaces the earlier content instead of
			// adding to it.
			FileWriter fileWritter=new FileWriter(f,false);
			FileWriter fileWritter2=new FileWriter(f2,false);
			
			String ustr1 = "<project name=\"UnDeployment on Weblogic\" default=\"undeploy war files\">\n";
			
			String ustr2 = "\n<target name=\"undeploy jar files\">\n";
			
			// User name and password are escaped before going into the quoted attributes, so
			// characters such as & or a double quote keep the XML parseable.
			String ustr3 = "\n<wldeploy action=\"undeploy\" name=\"quavemex_ejb\" user=\""+escapeXml(user_name)+"\" PASSWORD=\""
								+escapeXml(user_pwd)+"\" verbose=\"true\" adminurl=\"t3://127.0.0.1:7001\" debug=\"true\" targets=\"myserver\">\n";
			
			String ustr4 = "\n</wldeploy>\n";
			
			String ustr5 = "\n</target>\n";
			
			// The default target depends on the jar target, so quavemex_ejb is undeployed before
			// quavemex.
			String ustr6 = "\n<target name=\"undeploy war files\" depends=\"undeploy jar files\">\n";
						
			String ustr7 = "\n<wldeploy action=\"undeploy\" name=\"quavemex\" user=\""+escapeXml(user_name)+"\" PASSWORD=\""
								+escapeXml(user_pwd)+"\" verbose=\"true\" adminurl=\"t3://127.0.0.1:7001\" debug=\"true\" targets=\"myserver\">\n";
			
			String ustr8 = "\n</wldeploy>\n";
			
			String ustr9 = "\n</target>\n";
			
			String ustr10 = "\n</project>\n";
			
			String wl_home_path = weblogic_path+file_separator+"weblogic81";
			
			String wl_undeploy_path = weblogic_path+file_separator+"weblogic81"+file_separator+"server"+file_separator+"bin";
			
			String ustr11 = "set WL_HOME=\""+wl_home_path+"\"\n";
			
			String ustr12 = "\nset str="+weblogic_path+"\n";
			
			// %str:~0,2% keeps the drive part of the WebLogic path, e.g. D:\wl becomes D:. Running
			// that alone on the next line makes the drive current before the cd.
			String ustr13 = "\nset str=%str:~0,2%\n";

			String ustr14 = "\n%str%\n";
			
			String ustr15 = "\ncd \""+wl_undeploy_path+"\"\n";

			String ustr16 = "\nant -buildfile undeployAppold.xml\n"; 
			
			// each fragment is written without its trailing newline; the next one starts with its own
			fileWritter.write(ustr1,0,ustr1.length()-1);
			fileWritter.write(ustr2,0,ustr2.length()-1);
			fileWritter.write(ustr3,0,ustr3.length()-1);
			fileWritter.write(ustr4,0,ustr4.length()-1);
			fileWritter.write(ustr5,0,ustr5.length()-1);
			fileWritter.write(ustr6,0,ustr6.length()-1);
			fileWritter.write(ustr7,0,ustr7.length()-1);
			fileWritter.write(ustr8,0,ustr8.length()-1);
			fileWritter.write(ustr9,0,ustr9.length()-1);
			// With the trailing newline dropped, the build file ends on </project> with no final
			// line break.
			fileWritter.write(ustr10,0,ustr10.length()-1);
			
			fileWritter.flush();
			fileWritter.close();
			
			fileWritter2.write(ustr11,0,ustr11.length()-1);
			fileWritter2.write(ustr12,0,ustr12.length()-1);
			fileWritter2.write(ustr13,0,ustr13.length()-1);
			fileWritter2.write(ustr14,0,ustr14.length()-1);
			fileWritter2.write(ustr15,0,ustr15.length()-1);
			fileWritter2.write(ustr16,0,ustr16.length()-1);
			
			fileWritter2.flush();
			fileWritter2.close();
		
			
			// Only an OS name starting with Linux adds the shell script; the build and batch files
			// are written whatever the platform.
			if(proxy.substitute("$prop.os.name$").startsWith("Linux"))
			{
				String fName6 = weblogic_path+file_separator+"weblogic81"+file_separator+"server"+file_separator+"bin"+file_separator+"undeployAppold.sh";
				
				File f6=new File(fName6);
				f6.createNewFile();
				
				// This writer appends rather than overwrites, so a repeated run leaves the earlier
				// lines in place and adds new ones after them.
				FileWriter fileWritter6=new FileWriter(f6,true);
				String ustr66 = "WL_HOME=\""+wl_home_path+"\"\n";
				
				String ustr77 = "\nexport WL_HOME\n";
				
				String ustr88 = "\ncd \""+wl_undeploy_path+"\"\n";

				// The build file carries the password in plain text, so the script limits it to
				// owner read and write before Ant runs.
				String ustr99 = "\nchmod 600 undeployAppold.xml\n"; 
				
				// ./ant runs from the current directory, which the cd above set to the server bin
				// directory.
				String ustr100 = "\n./ant -buildfile undeployAppold.xml\n"; 

				fileWritter6.write(ustr66,0,ustr66.length()-1);
				fileWritter6.write(ustr77,0,ustr77.length()-1);
				fileWritter6.write(ustr88,0,ustr88.length()-1);
				fileWritter6.write(ustr99,0,ustr99.length()-1);
				fileWritter6.write(ustr100,0,ustr100.length()-1);

				fileWritter6.flush();
				fileWritter6.close();
			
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
