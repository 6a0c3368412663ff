/*
 * Reports, through installer variables, which of three libraries.xml files exist in a profile and
 * whether they name ejbclient.jar or omnishared.jar. It takes the first cell and the first node
 * under the profile's config/cells folder, then checks the cell, node and server1 files in that
 * order. For each level, the *_LIB$ variable records whether the file exists, and the *_ODLIB$
 * variable becomes "1" if any line, once its last 12 characters are cut off, ends with one of the
 * two jar names. The files are scanned as plain text lines, not parsed as XML. An exception stops
 * the remaining checks and is printed, not rethrown.
 */
package com.quavemex;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class CheckLibRef extends com.zerog.ia.api.pub.CustomCodeAction {

    public void install(com.zerog.ia.api.pub.InstallerProxy ipxy) throws com.zerog.ia.api.pub.InstallException {

        try {

            String strWasPath = ipxy.substitute("$WAS_PATH$");
            String strFileSep = ipxy.substitute("$prop.file.separator$");
		String strProfileId = ipxy.substitute("$WAS_PROFILE_NAME$");
            String strCellsPath = strWasPath + strFileSep + "profiles" + strFileSep +strProfileId+
			 strFileSep + "config" + strFileSep + "cells";
		
            File fileCellsDir = new File(strCellsPath);
            // Cell and node are each the first entry of File.list, whose order is unspecified; a
            // missing folder yields null and jumps to the catch.
            String folders[] = fileCellsDir.list();
            String strCellName = folders[0];
            File fileCellConfig = new File(fileCellsDir.getAbsolutePath() + strFileSep + strCellName + strFileSep + "libraries.xml");
            File fileNodeName = new File(fileCellsDir.getAbsolutePath() + strFileSep + strCellName + strFileSep
                                    + "nodes");

            folders = fileNodeName.list();
            String strNodeName = folders[0];
            File fileNodeConfig = new File(fileNodeName.getAbsolutePath() + strFileSep + strNodeName + strFileSep
                                    + "libraries.xml");
            // The server folder name server1 is fixed, so other servers on the node are not
            // examined.
            File fileServerConfig = new File(fileNodeName.getAbsolutePath() + strFileSep + strNodeName + strFileSep
                                    + "servers" + strFileSep + "server1" + strFileSep + "libraries.xml");
            //initialise the var
            ipxy.setVariable("$SERVER_ODLIB$","0");
            ipxy.setVariable("$CELL_ODLIB$","0");
            ipxy.setVariable("$NODE_ODLIB$","0");
            // The three ODLIB flags are set to "0" before any file is read, so a missing file or
            // one with no match leaves them "0".
            if (fileCellConfig.exists()) {
                // InputStreamReader decodes the file with the platform default charset.
                FileInputStream fisCellConfig = new FileInputStream(fileCellConfig);
                DataInputStream disCellConfig = new DataInputStream(fisCellConfig);
                BufferedReader brCellConfig = new BufferedReader(new InputStreamReader(disCellConfig));
                ipxy.setVariable("$CELL_LIB$", "1");

                String strGetLine = null;

                // The flag is only raised and never reset, so one matching line anywhere in the
                // file is enough.
                while ((strGetLine = brCellConfig.readLine()) != null) 
	    	{
                    	strGetLine.trim();
	    		// Drops the last 12 characters of each line (the closing </classPath>) before the
	    		// name test. For a line of 20 characters, len is 8; a shorter line becomes empty.
	    		int len = Math.max(0, strGetLine.length()-12);
			strGetLine = strGetLine.substring(0,len);

			// Example: "<classPath>/opt/lib/ejbclient.jar</classPath>" without its 12-character
			// tail ends with "ejbclient.jar" and matches; a name such as myejbclient.jar also
			// matches, because only the ending is tested.
			if(strGetLine.endsWith("ejbclient.jar") ||strGetLine.endsWith("omnishared.jar")) 
			{
				ipxy.setVariable("$CELL_ODLIB$","1");
                    	}
                }
		
                brCellConfig.close();
                disCellConfig.close();
                fisCellConfig.close();
            }
	    else
	    {
                // "0" marks the cell file as absent; $CELL_ODLIB$ keeps the "0" set above.
                ipxy.setVariable("$CELL_LIB$", "0");
            }

            // The node check repeats the cell check against the node's own file and variables.
            if (fileNodeConfig.exists()) {
                FileInputStream fisNodeConfig = new FileInputStream(fileNodeConfig);
                DataInputStream disNodeConfig = new DataInputStream(fisNodeConfig);
                BufferedReader brNodeConfig = new BufferedReader(new InputStreamReader(disNodeConfig));
                ipxy.setVariable("$NODE_LIB$", "1");

                String strGetLine = null;

                while ((strGetLine = brNodeConfig.readLine()) != null) 
		{
                    		strGetLine.trim();		
                    		// The same 12-character cut as for the cell file applies, so a line
                    		// shorter than 12 characters becomes empty and cannot match.
                    		int len = Math.max(0, strGetLine.length()-12);				   
				strGetLine = strGetLine.substring(0,len);                    	

				if(strGetLine.endsWith("ejbclient.jar") ||strGetLine.endsWith("omnishared.jar")) 
				{
					ipxy.setVariable("$NODE_ODLIB$","1");
                    		}	
				
                }
                brNodeConfig.close();
                disNodeConfig.close();
                fisNodeConfig.close();
            }
	    else
	    {
                ipxy.setVariable("$NODE_LIB$", "0");
            }



            // The server file is read from nodes/<node>/servers/server1, using the same steps and
            // cut as the other two levels.
            if (fileServerConfig.exists()) {
                FileInputStream fisServerConfig = new FileInputStream(fileServerConfig);
                DataInputStream disServerConfig = new DataInputStream(fisServerConfig);
                BufferedReader brServerConfig = new BufferedReader(new InputStreamReader(disServerConfig));
                ipxy.setVariable("$SERVER_LIB$", "1");

                String strGetLine = null;

                while ((strGetLine = brServerConfig.readLine()) != null) 
		{
                    		strGetLine.trim();
                    		int len = Math.max(0, strGetLine.length()-12);
				strGetLine = strGetLine.substring(0,len);
				
				if(strGetLine.endsWith("ejbclient.jar") ||strGetLine.endsWith("omnishared.jar")) 
				{
					ipxy.setVariable("$SERVER_ODLIB$","1");
                    		}
                }
                brServerConfig.close();
                disServerConfig.close();
                fisServerConfig.close();
            }
	    else
	    {
                ipxy.setVariable("$SERVER_LIB$", "0");
            }
        }	//End of try
        catch (Exception e) {
            // A failure here leaves any $CELL_LIB$, $NODE_LIB$ or $SERVER_LIB$ not yet reached
            // unchanged by this action.
            e.printStackTrace();
        }

    }           //End of install

    public void uninstall(com.zerog.ia.api.pub.UninstallerProxy uipxy) throws com.zerog.ia.api.pub.InstallException {
    }

    public String getUninstallStatusMessage() {
        return "";
    }

    public String getInstallStatusMessage() {
        return "";
    }
}
