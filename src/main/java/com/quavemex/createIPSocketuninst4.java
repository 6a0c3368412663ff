package com.quavemex;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.net.Socket;

public class createIPSocketuninst4 extends CustomCodeAction
{
	 /* required */
	public void install(InstallerProxy paramInstallerProxy)
	  throws InstallException
	{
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
		try{
			// give the server time to come up before probing its port
			Thread.sleep(120000);
			
			// Runs only after the 120000 ms (two-minute) sleep above; a failed connection throws
			// here and control jumps to the catch block.
			Socket socket = new Socket("127.0.0.1", 7001);
			
			// The Socket constructor either connects or throws, so this check is reached only with
			// an open connection, which sets $WL_STARTU$ to "0".
			if(socket.isConnected())
			{
				paramUninstallerProxy.setVariable("$WL_STARTU$","0");
			}
			
		}catch (Exception e)
		{
			String socketStatus = "";
			// Only an exception whose message equals this text, ignoring case, sets "-4"; any
			// other message leaves $WL_STARTU$ unchanged.
			if(e.getMessage().toString().equalsIgnoreCase("Connection refused: connect"))
			{
				paramUninstallerProxy.setVariable("$WL_STARTU$","-4");
			}
		}
	}
}
