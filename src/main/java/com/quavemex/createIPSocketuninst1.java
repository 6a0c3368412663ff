package com.quavemex;

import java.net.Socket;

/**
 * Uninstall-time probe: waits two minutes, then tries local port 7001; WL_STARTU becomes "0" on
 * connect and "-1" when refused.
 */
public class createIPSocketuninst1 extends com.zerog.ia.api.pub.CustomCodeAction {
	//	Implement this inherited method to perform an action during normal install execution
	public void install (com.zerog.ia.api.pub.InstallerProxy installerProxy) throws com.zerog.ia.api.pub.InstallException
	{
	}

	//	Implement this inherited method to perform an action during uninstall.
	public void uninstall (com.zerog.ia.api.pub.UninstallerProxy uninstallerProxy) throws com.zerog.ia.api.pub.InstallException
	{
		try    
		{  			
			Thread.sleep(120000);  			
			Socket skt = new Socket("127.0.0.1", 7001);
			if (skt.isConnected())     
			{  
				uninstallerProxy.setVariable("$WL_STARTU$", "0");  
			}      
		}  
		catch (Exception e)    
		{
			String sTemp = "";
			// Other failures leave WL_STARTU unchanged, and a null exception message makes this
			// line throw.
			sTemp = e.getMessage().toString();
			if (sTemp.equalsIgnoreCase("Connection refused: connect")) 
			{  
				uninstallerProxy.setVariable("$WL_STARTU$", "-1");  
			}  			
		}
	}

	//	Implement this inherited method to specify the status message that is
	//	shown in the GUI during uninstallation.
	public String getUninstallStatusMessage ()
	{
		return "";
	}

	//	Implement this inherited method to specify the status message that is
	//	shown in the GUI during installation.
	public String getInstallStatusMessage ()
	{
		return "";
	}  
}
