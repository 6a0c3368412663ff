/*
 * Maps the user's application-server choice onto $APP_SERVER$ and $APP_SERVER_STRING$, reading a
 * GUI result variable in graphical mode and the $USER_APPSERVER$ text in console or silent mode.
 * Only the JBoss 4.0.2 choice sets anything here; otherwise both variables keep their earlier
 * values, and install finally prints $APP_SERVER$.
 */
package com.teltedex;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.util.regex.Pattern;

public class SetApplicationServer extends CustomCodeAction
{
	/* (non-Javadoc)
	 * @see com.zerog.ia.api.pub.CustomCodeAction#install(com.zerog.ia.api.pub.InstallerProxy)
	 */
	@Override
	public void install(InstallerProxy proxy) throws InstallException
	{
		try
		{
			// The UI mode is compared ignoring case, so console or Silent also take the text
			// branch below.
			if (!proxy.substitute("$INSTALLER_UI$").equalsIgnoreCase("CONSOLE")&&!proxy.substitute("$INSTALLER_UI$").equalsIgnoreCase("SILENT"))
			{
				Object oObj1 = proxy.getVariable("$USER_INPUT_RESULT_JBOSS402$");
				if (oObj1.toString().equalsIgnoreCase("1"))
				{
					proxy.setVariable("$APP_SERVER$", "JBOSS402");
					proxy.setVariable("$APP_SERVER_STRING$", "jboss-4.0.2");
				}
			}
			else
			{
				Object oObj4 = proxy.getVariable("$USER_APPSERVER$");
				if (oObj4 != null)
				{
					// find searches anywhere in the value, and the dots in the pattern match any
					// character, so a value such as JBOSS-4.0.2 Server also matches.
					if (Pattern.compile("JBOSS-4.0.2").matcher(oObj4.toString()).find())
					{
						proxy.setVariable("$APP_SERVER$", "JBOSS402");
						proxy.setVariable("$APP_SERVER_STRING$", "jboss-4.0.2");
					}	
				}
			}
		} 
		catch(NullPointerException e)
		{
			
		}
		 		
		Object oObj5 = proxy.getVariable("$APP_SERVER$");
		System.out.println("Application Server is " + oObj5.toString());
	}
		
	
	/* (non-Javadoc)
	 * @see com.zerog.ia.api.pub.CustomCodeAction#uninstall(com.zerog.ia.api.pub.UninstallerProxy)
	 */
	@Override
	public void uninstall(UninstallerProxy proxy) throws InstallException 
	{
	}
	
	/* (non-Javadoc)
	 * @see com.zerog.ia.api.pub.CustomCodeAction#getInstallStatusMessage()
	 */
	@Override
	public String getInstallStatusMessage()
    {
        return "My Action";
    }
	
	/* (non-Javadoc)
	 * @see com.zerog.ia.api.pub.CustomCodeAction#getUninstallStatusMessage()
	 */
	@Override
	public String getUninstallStatusMessage() 
	{
		return "My Action";
	}
}
