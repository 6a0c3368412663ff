package com.quavemex;

import com.zerog.ia.api.pub.InstallerProxy;

import java.net.Socket;

/**
 * Same two-minute wait and local port 7001 probe; success sets WL_START to "0" and a refused
 * connection sets it to "-4".
 */
public class createIPSocket4 extends com.zerog.ia.api.pub.CustomCodeAction {
	//	Implement this inherited method to perform an action during normal install execution

	public void install(InstallerProxy installerProxy) throws com.zerog.ia.api.pub.InstallException 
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
			// Only the exact refused-connection text is matched; any other failure leaves WL_START
			// as it was.
			sTemp = e.getMessage().toString();
			if (sTemp.equalsIgnoreCase("Connection refused: connect")) 
			{    
				installerProxy.setVariable("$WL_START$", "-4");  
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
