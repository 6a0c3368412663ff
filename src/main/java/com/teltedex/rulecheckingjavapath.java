/*
 * Installer action that looks for a java executable under $USER_JAVA_HOME$/bin and for ridl.jar
 * directly inside $OPEN_OFFICE_PATH$, recording each result as the string true or false in
 * $javapathflag$ and $openofficepathflag$. Uninstall does nothing, because install only sets
 * variables.
 */
package com.teltedex;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.NonfatalInstallException;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;

public class rulecheckingjavapath extends CustomCodeAction
{

    /**
     * Checks whether the java executable and the OpenOffice ridl.jar exist
     * and stores the results in the $javapathflag$ and $openofficepathflag$ variables.
     */
    @Override
    public void install(InstallerProxy ip) throws InstallException
    {
        try
        {
            // substitute turns each $...$ reference into its current installer value, for example
            // / for the separator on Unix-like systems.
            String strPathSep = (String)ip.substitute("$prop.file.separator$");
            String strJavaHomePath=(String)ip.substitute("$USER_JAVA_HOME$");
            String stropenofficepath=(String)ip.substitute("$OPEN_OFFICE_PATH$");
            // No bin folder here: an OpenOffice path of /opt/oo/program gives
            // /opt/oo/program/ridl.jar.
            String sabsolutepathopenoffice=stropenofficepath+strPathSep+"ridl.jar";
            File fopenoffice=new File(sabsolutepathopenoffice);
            String sabolutepathjava=null;
            // On Windows the executable is named java.exe; elsewhere it has no extension. It is
            // looked for in the bin folder of $USER_JAVA_HOME$, as the Java home panel checks it.
            if(((String)ip.substitute("$prop.os.name$")).startsWith("Windows"))
            {
            sabolutepathjava=strJavaHomePath+strPathSep+"bin"+strPathSep+"java.exe";
            }
            else
            {
               sabolutepathjava=strJavaHomePath+strPathSep+"bin"+strPathSep+"java";
            }
            File fobj = new File(sabolutepathjava);
            System.out.println(sabolutepathjava);
            if (fobj.exists())
            {
                // Flags are stored as the strings true and false, not as booleans.
                ip.setVariable("$javapathflag$", "true");
                System.out.println("setted  java path true");
            }
            else
            {
                ip.setVariable("$javapathflag$", "false");
                System.out.println("setted java path false");
            }
            if (fopenoffice.exists())
            {
                ip.setVariable("$openofficepathflag$", "true");
                System.out.println("setted open office path true");
            }
            else
            {
                ip.setVariable("$openofficepathflag$", "false");
                System.out.println("setted open office path false");
            }
        }

        catch (Exception e)
        {
            // Any exception becomes a NonfatalInstallException; a flag set before the failure
            // keeps its value.
            throw new NonfatalInstallException("Unable to start Oracle Server");

        }


    }



    @Override
    public void uninstall(UninstallerProxy uninstallerproxy)
    {
    }


    @Override
    public String getInstallStatusMessage()
    {
        return "Deriving Installer ID";
    }


    @Override
    public String getUninstallStatusMessage()
    {
        return "";
    }
}
