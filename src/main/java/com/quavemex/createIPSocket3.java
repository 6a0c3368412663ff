package com.quavemex;

import java.net.Socket;

/**
 * Same two-minute wait and local port 7001 probe; success sets WL_START to "0" and a refused
 * connection sets it to "-3".
 */
public class createIPSocket3 extends com.zerog.ia.api.pub.CustomCodeAction {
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
			// Any other message, such as a timeout, leaves WL_START unchanged, and a null message
			// makes this line throw.
			sTemp = e.getMessage().toString();
			if (sTemp.equalsIgnoreCase("Connection refused: connect")) 
			{  				
				installerProxy.setVariable("$WL_START$", "-3"); 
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
