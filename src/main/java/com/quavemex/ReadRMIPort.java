/*
 * Extracts the JNDI server port from ngdbini/NGOClientData.xml under $USER_MAGIC_FOLDER_2$ and
 * stores it in $RMI_PORT$. The file is read line by line as text, and each line ending with the
 * closing jndiServerPort tag replaces the candidate, so the last such line wins. An IOException,
 * including a missing file, is printed and leaves $RMI_PORT$ unchanged; other exceptions are not
 * caught.
 */
package com.quavemex;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class ReadRMIPort extends com.zerog.ia.api.pub.CustomCodeAction
{

public void install(com.zerog.ia.api.pub.InstallerProxy ipxy)
	throws com.zerog.ia.api.pub.InstallException
{
	try
	{
		String strFileSep=ipxy.substitute("$prop.file.separator$");
		String strMgkFolderPath=ipxy.substitute("$USER_MAGIC_FOLDER_2$");
		String strConfigFile=strMgkFolderPath+strFileSep+ "ngdbini" +strFileSep+"NGOClientData.xml";

		String strPort="";

		File file=new File(strConfigFile);
		FileInputStream fisConfigFile = new FileInputStream(file);
		DataInputStream disConfigFile = new DataInputStream(fisConfigFile);
		BufferedReader brConfigFile = new BufferedReader(new InputStreamReader(disConfigFile));
		String strGetLine = new String();

		StringBuffer readData = new StringBuffer();

		while ((strGetLine = brConfigFile.readLine()) != null)
		{	
			// endsWith is tested on the untrimmed line, so trailing spaces after the closing tag
			// stop a line from matching.
			if (strGetLine.endsWith("</jndiServerPort>"))
			{

				strPort=strGetLine.trim();
			
			}
		}	
			
			int intLen = strPort.length();

			// Assumes the trimmed line starts with the 16-character opening tag "<jndiServerPort>"
			// and ends with the 17-character closing tag. For "<jndiServerPort>1099</jndiServerPort>"
			// the port is characters 16 to 19. An absent line leaves
			// $RMI_PORT$ unset.
			if (intLen > 0)
			{
			String tmp=strPort.substring(0,16);

			String strTail=strPort.substring(intLen-17,intLen);
			
			// A trimmed line shorter than 33 characters (16 plus 17) makes these substrings throw
			// StringIndexOutOfBoundsException, which is not an IOException and so leaves this
			// method.
			strPort= strPort.substring(16,intLen-17);			


			// Set RMI port variable
			ipxy.setVariable("$RMI_PORT$",strPort);
			}

			
			brConfigFile.close();
			disConfigFile.close();
			fisConfigFile.close();

	}
	catch (IOException e)
	{
		e.printStackTrace();
	}
}	

public void uninstall(com.zerog.ia.api.pub.UninstallerProxy uipxy) throws com.zerog.ia.api.pub.InstallException {}

public String getUninstallStatusMessage()
{
	return "";
}  

public String getInstallStatusMessage()
	{
		return "";
	}  



}
