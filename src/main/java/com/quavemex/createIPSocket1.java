package com.quavemex;

import java.net.Socket;

/**
 * Waits two minutes, then probes local port 7001; sets WL_START to "0" when it connects and "-1"
 * when the connection is refused.
 */
public class createIPSocket1 extends com.zerog.ia.api.pub.CustomCodeAction {
	//	Implement this inherited method to perform an action during normal install execution

	public void install (com.zerog.ia.api.pub.InstallerProxy installerProxy) throws com.zerog.ia.api.pub.InstallException
	{
		try
		{  
			Thread.sleep(120000);  			
			Socket skt = new Socket("127.0.0.1", 7001);
			if (skt.isConnected())     
			{  
				installerProxy.setVariable("$WL_START$", "0");  
			}      

		}  
		catch (Exception e)    
		{
			String sTemp = "";
			// Only the exact message text "Connection refused: connect" is matched; other failures
			// leave WL_START unchanged, and a null message throws out of this catch.
			sTemp = e.getMessage().toString();    
			if (sTemp.equalsIgnoreCase("Connection refused: connect")) 
			{  				
				installerProxy.setVariable("$WL_START$", "-1");  						
			}  	
		}
	}  
	//	Implement this inherited method to perform an action during uninstall.

	public void uninstall (com.zerog.ia.api.pub.UninstallerProxy uninstallerProxy) throws com.zerog.ia.api.pub.InstallException
	{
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
