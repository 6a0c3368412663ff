/*
 * Sets $SERVER_LIB$ to "1" when ejbclient.jar or omnishared.jar exists in the lib folder under
 * $WAS_PATH$, and to "0" when neither does; either file alone is enough. Any exception is printed
 * and leaves the variable unchanged. CheckLibRef also writes $SERVER_LIB$, based on whether the
 * server libraries.xml exists, so whichever action runs later decides the value.
 */
package com.quavemex;

import java.io.File;

public class ServerLib extends com.zerog.ia.api.pub.CustomCodeAction {
    public void install(com.zerog.ia.api.pub.InstallerProxy ipxy)
                                    throws com.zerog.ia.api.pub.InstallException {
        try {


		String strWasPath = ipxy.substitute("$WAS_PATH$");
		String strFileSep = ipxy.substitute("$prop.file.separator$");

		// Example: WAS_PATH /opt/was gives /opt/was/lib/ejbclient.jar and
		// /opt/was/lib/omnishared.jar.
		String strEjbClientPath = strWasPath + strFileSep + "lib" + strFileSep + "ejbclient.jar";
		String strOmniSharedPath = strWasPath + strFileSep + "lib" + strFileSep + "omnishared.jar";
		File fileEjbClient = new File(strEjbClientPath);
		File fileOmniShared= new File(strOmniSharedPath);

		if(fileEjbClient.exists() || fileOmniShared.exists())
		{
			ipxy.setVariable("$SERVER_LIB$","1");		
		}
		else
		{
			ipxy.setVariable("$SERVER_LIB$","0");
		}
	}
	catch(Exception e)
	{
		e.printStackTrace();		
	}

    }
    public void uninstall(com.zerog.ia.api.pub.UninstallerProxy uipxy)
                                    throws com.zerog.ia.api.pub.InstallException
                                                            {}

    public String getUninstallStatusMessage()
    {
        return "";
    }

    public String getInstallStatusMessage()
    {
        return "";
    }
}
