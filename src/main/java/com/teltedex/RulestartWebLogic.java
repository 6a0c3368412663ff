/*
 * Decides from the WebLogic domain's startWebLogic.sh whether the classpath still has to be added:
 * the rule is true when the script lacks the OFWEBLOGIC_CLASSPATH marker. On Windows the script is
 * not read and the rule is true; if the script cannot be opened or read, the rule is false.
 */
package com.teltedex;

import com.zerog.ia.api.pub.CustomCodeRule;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/*
 * This class determines whether the Teltedex Application Classpath was already added to startWebLogic.sh file, or not.
 */
public class RulestartWebLogic extends CustomCodeRule
{

	/* (non-Javadoc)
	 * @see com.zerog.ia.api.pub.CustomCodeRule#evaluateRule()
	 */
	@Override
	public boolean evaluateRule()
	{
		String strDomainDirectory = null;
		String strPathSep = null;
		boolean bClassPathAdded = false;
	    strDomainDirectory = ruleProxy.substitute("$WEBLOGIC_DOMAIN_PATH$");    
	    strPathSep = ruleProxy.substitute("$prop.file.separator$");
	      	
		try
		{
			if(!ruleProxy.substitute("$prop.os.name$").startsWith("Windows"))
			{
				File fStartWebLogicScript = new File(strDomainDirectory + strPathSep + "startWebLogic.sh");
				FileReader fWebLogicScriptReader = new FileReader(fStartWebLogicScript);
				
				// The buffer length comes from File.length, which counts bytes, and the whole text
				// is then searched as a single string.
				char[] charBuffer = new char[(int) fStartWebLogicScript.length()];
				fWebLogicScriptReader.read(charBuffer);
				String strFileToBeSearched = new String(charBuffer);
				
				if(strFileToBeSearched.contains("OFWEBLOGIC_CLASSPATH"))
					bClassPathAdded = true;
				else
					bClassPathAdded = false;
			}
		}
		catch (IOException ioe) 
		{
			System.err.println("Unable to identify the startWebLogic.sh file for TelteDex Application ClassPath...");
			ioe.printStackTrace();
			return false;
		}
        return !bClassPathAdded;
	}
}
