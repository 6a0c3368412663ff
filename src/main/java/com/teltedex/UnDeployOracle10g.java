/*
 * Undeploys the application from an Oracle 10g server during uninstall, on Windows only; install
 * does nothing. The release in `$APP_SERVER$` picks the method. For ORACLE10GR2 a batch file is
 * started with the Oracle home and instance name. For ORACLE10GR3 the admin_client.jar is run with
 * an OPMN deployer URI, the user, the password and a script file. Other OS names or release values
 * launch nothing.
 */
package com.teltedex;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

public class UnDeployOracle10g extends CustomCodeAction {
	 public UnDeployOracle10g () {
	    }

	    public void install(InstallerProxy ip) throws InstallException 
	    {
	    	 	        	
	    }

	    /**
	     * UnInstall method to undeploy the application from Oracle 10g on Windows
	     * @param Uninstaller Proxy
	    */
	    public void uninstall(UninstallerProxy up) 
	    {
	    	try
	    	{
	    		if(up.substitute("$prop.os.name$").startsWith("Windows"))
	        	{	
	        		String strPathSep = up.substitute("$prop.file.separator$"); 		
	        		String strOracleHome = up.substitute("$ORACLE10G_PATH$");
	        		String strInstanceName = up.substitute("$ORACLE10G_INSTANCE_NAME$");
	        		// Working directory for both commands. For example, home C:\ora with separator
	        		// "\" gives C:\ora\j2ee\home.
	        		String strDirectory = strOracleHome+strPathSep+"j2ee"+strPathSep+"home";	        		
	        		String strOracleUserName = up.substitute("$ORACLE10G_USERNAME$");
	        		String strOraclePassword = up.substitute("$ORACLE10G_PASSWORD$");
	        		// Matching ignores case, so a lower-case release value also takes this branch.
	        		if(up.substitute("$APP_SERVER$").equalsIgnoreCase("ORACLE10GR2"))
	        		{
	        			String strBatchFileName = up.substitute("$ORACLE10GR2_UNDEPLOY_BATCH$");		        		
			        	Runtime Rt = Runtime.getRuntime();				   
			        	// The batch file receives the Oracle home and the instance name as its two
			        	// arguments, in that order.
			        	String strUndeployApp = "cmd /C start /D \""+strDirectory+"\"" +" "+ strBatchFileName+" "+strOracleHome+" "+strInstanceName;				   
			        	System.out.println("Going to execute  "+strUndeployApp);
							Rt.exec(strUndeployApp);
	        		}
				else if(up.substitute("$APP_SERVER$").equalsIgnoreCase("ORACLE10GR3"))
	        		{
	        			String strBatchFileName = up.substitute("$ORACLE10GR3_UNDEPLOY_BATCH$");		        		
			        	Runtime Rt = Runtime.getRuntime();				   
			        	// The java launcher is taken from the jdk folder under the Oracle home.
			        	// The deployer URI targets the named instance through OPMN on localhost.
			        	String strUndeployApp = "cmd /C start /D \""+strDirectory+"\" \"TelteDex 7.1 UnDeployment on Oracle10G\" " +"\""+strOracleHome+"\\jdk\\bin\\java"+"\"" +" -jar admin_client.jar "+"deployer:oc4j:opmn://localhost/"+ strInstanceName +" \""+strOracleUserName+"\" \""+strOraclePassword+"\" -script "+strBatchFileName;				   
			        	// same command with the password masked, for the log
			        	String strUndeployLog = "cmd /C start /D \""+strDirectory+"\" \"TelteDex 7.1 UnDeployment on Oracle10G\" " +"\""+strOracleHome+"\\jdk\\bin\\java"+"\"" +" -jar admin_client.jar "+"deployer:oc4j:opmn://localhost/"+ strInstanceName +" \""+strOracleUserName+"\" \"****\" -script "+strBatchFileName;
			        	System.out.println("Going to execute  "+strUndeployLog);
							Rt.exec(strUndeployApp);
	        		}
	        	}	    		
	    	}
	    	catch(Exception e)
	    	{
		    // Every exception from substitution or launch is replaced by an `UnsatisfiedLinkError`
		    // with a fixed message, so callers see an Error rather than an `InstallException`.
		    throw new UnsatisfiedLinkError("Unable to start Oracle Server");
	    	}
	    }

	    public String getInstallStatusMessage() {
	        return "Deriving Installer ID";
	    }

	    public String getUninstallStatusMessage() {
	        return "";
	    }
	}
