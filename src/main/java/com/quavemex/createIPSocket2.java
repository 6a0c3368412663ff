package com.quavemex;

import com.zerog.ia.api.pub.InstallerProxy;

import java.net.Socket;

/**
 * Same probe as createIPSocket1 with a two-minute wait on local port 7001, but a refused
 * connection sets WL_START to "-2", so the value shows which probe failed.
 */
public class createIPSocket2 extends com.zerog.ia.api.pub.CustomCodeAction {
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
			// Any other error message leaves WL_START as it was, and a null message makes this
			// line throw.
			sTemp = e.getMessage().toString();
			if (sTemp.equalsIgnoreCase("Connection refused: connect")) 
			{  
				installerProxy.setVariable("$WL_START$", "-2");  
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
