/*
 * Chooses the database name written to $DATABASE$ from the user's selection and prints the result.
 * In graphical mode each of six per-database flag variables is checked for the value 1; in console
 * or silent mode the single $DATABASE_SUPPORT$ text is searched for each product name. The checks
 * in both branches run in the same fixed order without else, so when several match, the last one
 * overwrites the rest.
 */
package com.teltedex;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.util.regex.Pattern;

public class SetDatabase extends CustomCodeAction 
{
	/* (non-Javadoc)
	 * @see com.zerog.ia.api.pub.CustomCodeAction#install(com.zerog.ia.api.pub.InstallerProxy)
	 */
	@Override
	public void install(InstallerProxy proxy) throws InstallException
	{
		try
		{
			if (!proxy.substitute("$INSTALLER_UI$").equalsIgnoreCase("CONSOLE")&&!proxy.substitute("$INSTALLER_UI$").equalsIgnoreCase("SILENT"))
			{
				Object oObj1 = proxy.getVariable("$DATABASE_SUPPORT_MSSQL2000$");
				Object oObj2 = proxy.getVariable("$DATABASE_SUPPORT_MSSQL2005$");
				Object oObj7 = proxy.getVariable("$DATABASE_SUPPORT_MSSQL2008$");
				Object oObj8 = proxy.getVariable("$DATABASE_SUPPORT_ORACLE9I$");
				Object oObj9 = proxy.getVariable("$DATABASE_SUPPORT_ORACLE10G$");
				Object oObj10 = proxy.getVariable("$DATABASE_SUPPORT_POSTGRESQL73$");
				
				// A flag variable that comes back null is skipped rather than causing an
				// exception.
				if(oObj1 != null)
				{
					if (oObj1.toString().equalsIgnoreCase("1"))
					{
						proxy.setVariable("$DATABASE$", "MSSQL2000");
					}
				}
			
				if(oObj2 != null)
				{
					if (oObj2.toString().equalsIgnoreCase("1"))
					{
						proxy.setVariable("$DATABASE$", "MSSQL2005");
					}
				}
				
				if(oObj7 != null)
				{
					if (oObj7.toString().equalsIgnoreCase("1"))
					{
						proxy.setVariable("$DATABASE$", "MSSQL2008");
					}
				}

				if(oObj8 != null)
				{
					if (oObj8.toString().equalsIgnoreCase("1"))
					{
						proxy.setVariable("$DATABASE$", "ORACLE9I");
					}
				}
				
				if(oObj9 != null)
				{
					if (oObj9.toString().equalsIgnoreCase("1"))
					{
						proxy.setVariable("$DATABASE$", "ORACLE10G");
					}
				}
				
				if(oObj10 != null)
				{
					if (oObj10.toString().equalsIgnoreCase("1"))
					{
						// With both MSSQL2005 and POSTGRESQL73 flagged as 1, the value ends as
						// POSTGRESQL73 because this check runs last.
						proxy.setVariable("$DATABASE$", "POSTGRESQL73");
					}
				}				
			}
			else
			{
				Object oObj4 = proxy.getVariable("$DATABASE_SUPPORT$");
				if (oObj4 != null)
				{
					// These patterns are case-sensitive regular expressions found anywhere in the
					// text, so MsSQL2005 matches but MSSQL2005 does not.
					if (Pattern.compile("MsSQL2000").matcher(oObj4.toString()).find())
					{
						proxy.setVariable("$DATABASE$", "MSSQL2000");
					}

					if (Pattern.compile("MsSQL2005").matcher(oObj4.toString()).find())
					{
						proxy.setVariable("$DATABASE$", "MSSQL2005");
					}
					
					if (Pattern.compile("MsSQL2008").matcher(oObj4.toString()).find())
					{
						proxy.setVariable("$DATABASE$", "MSSQL2008");
					}
					
					if (Pattern.compile("Oracle9i").matcher(oObj4.toString()).find())
					{
						proxy.setVariable("$DATABASE$", "ORACLE9I");
					}
					
					if (Pattern.compile("Oracle10g").matcher(oObj4.toString()).find())
					{
						proxy.setVariable("$DATABASE$", "ORACLE10G");
					}
					
					// The dot here matches any character, so both PostgreSQL7.3 and PostgreSQL7x3
					// match.
					if (Pattern.compile("PostgreSQL7.3").matcher(oObj4.toString()).find())
					{
						proxy.setVariable("$DATABASE$", "POSTGRESQL73");
					}
				}
			}
		} 
		catch(NullPointerException e)
		{
			// A NullPointerException inside the selection is printed and the method goes on to the
			// printout, keeping any value already set.
			e.printStackTrace();
		}
				
		// Reads the variable back so the printout shows the value left after every override above.
		Object oObj5 = proxy.getVariable("$DATABASE$");
		System.out.println("Database Server is " + oObj5.toString());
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
