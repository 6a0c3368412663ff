/*
 * Installer action that makes sure a Post.sql file exists in the docdb folder for the chosen
 * database under $USER_MAGIC_FOLDER_4$, creating an empty one if it is absent. It then reads the
 * file and sets BR_SUMMARY_FLAG_EXIST to true or false, depending on whether the text contains
 * BRSummaryTable. Errors inside the try block are logged rather than rethrown, which leaves the
 * flag unset.
 */
package com.teltedex;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class rulepostsql extends CustomCodeAction
{

    /**
     * Ensures Post.sql exists for the selected database and sets
     * BR_SUMMARY_FLAG_EXIST depending on whether it mentions BRSummaryTable.
     */
    @Override
    public void install(InstallerProxy ip) throws InstallException
    {
        String strASBinPath = (String) ip.substitute("$USER_MAGIC_FOLDER_4$");
        String strPathSeparator = (String) ip.substitute("$prop.file.separator$");
        String strDatabaseName;
        // Only the prefix matters: MSSQL2012 maps to mssql, ORACLE11g to oracle.
        if (((String) ip.substitute("$DATABASE$")).startsWith("MSSQL"))
        {
            strDatabaseName = new String("mssql");
        } else if (((String) ip.substitute("$DATABASE$")).startsWith("ORACLE"))
        {
            strDatabaseName = new String("oracle");
        } else
        {
            strDatabaseName = null;
        }

        // For example, folder /app, separator / and ORACLE give /app/oracle/docdb/, so the file is
        // /app/oracle/docdb/Post.sql.
        String strPostFilePath = strASBinPath + strPathSeparator + strDatabaseName + strPathSeparator + "docdb" + strPathSeparator;
        File fpost=new File(strPostFilePath+"Post.sql");
        boolean bpost_sql;
        try{
             if(fpost.exists())
             {
                 System.out.println("post.sql exist");
             }
             else
             {
                // createNewFile makes an empty file but no missing parent folders; if docdb is
                // absent it throws IOException, handled below.
                bpost_sql=fpost.createNewFile();

                System.out.println("post.sql created flag value    "+bpost_sql);
             }
        String searchText = "BRSummaryTable";
        StringBuilder sb = new StringBuilder();

        // Reads chunks sized by available() until it reports zero, decoding each with the platform
        // default charset.
        BufferedInputStream bIn = new BufferedInputStream(new FileInputStream(fpost));
        int pos = 0;
        for (int avl = bIn.available(); avl != 0; avl = bIn.available())
        {
          byte[] buffer = new byte[avl];
          bIn.read(buffer, pos, avl);
          pos += avl;
          String strTemp = new String(buffer);
          sb.append(strTemp);
        }
        bIn.close();

        String fileText = sb.toString();
        
        // A freshly created, empty Post.sql never contains the text, so it yields false.
        if (fileText.indexOf(searchText) == -1)
        {
        ip.setVariable("BR_SUMMARY_FLAG_EXIST", "false");
        }
        else
        {
        ip.setVariable("BR_SUMMARY_FLAG_EXIST", "true");
        }
        }
        
        
        catch(IOException ex)
        {
            // On I/O failure only the trace is printed, and BR_SUMMARY_FLAG_EXIST keeps whatever
            // value it had.
            ex.printStackTrace();
        }
        catch(Exception ex)
        {
            // Any other exception is reduced to this message, again without setting the flag.
            System.out.println("problem in post.sql creating");
        }

   }

    @Override
    public void uninstall(UninstallerProxy up) throws InstallException
    {
    }

    @Override
    public String getInstallStatusMessage()
    {
        return "My Action";
    }


    @Override
    public String getUninstallStatusMessage()
    {
        return "My Action";
    }
}
