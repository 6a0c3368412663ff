/*
 * Maps a license key, read from `$USER_LISENCE_KEY$`, to "1" or "0" flags in eleven installer
 * variables that switch features on or off. Four key patterns are tested one after another with
 * `Matcher.find`, so a key only needs to contain a pattern, not equal it. The last two patterns
 * also branch on the file separator, giving one flag set for "\" platforms and another for "/"
 * platforms. All eleven flags are then printed to standard output.
 */
package com.teltedex;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SetInstallFeatureValues extends CustomCodeAction {
	 public SetInstallFeatureValues () {
	    }

	    /**
	     * The result is written only into installer variables. The four checks are independent
	     * ifs. If a key contained more than one pattern, each matching block would run in turn and
	     * the last one would decide each flag.
	     */
	    public void install(InstallerProxy ip) throws InstallException {
	    	// The cast assumes the variable holds a String. `Pattern.matcher` throws
	    	// `NullPointerException` if this value is null.
	    	String strKey = (String)(ip.getVariable("$USER_LISENCE_KEY$"));
	    	System.out.println("Key before setting  is   "+(String)ip.getVariable("$USER_LISENCE_KEY$"));
	    	// Read once and reused by the two platform-dependent blocks below.
	    	String strPathSep = (String)ip.getVariable("$prop.file.separator$");
	    	// Each license key enables its own set of features; some depend on the platform's path separator
	    	Matcher m = Pattern.compile("NGOF\\-701\\-21052007\\-21").matcher(strKey);
			if (m.find()) {		
		    	ip.setVariable("$ADMIN$","1");
		    	ip.setVariable("$CONFIGSERVER$","1");
		    	ip.setVariable("$PROCESSMODELER$","1");
		    	ip.setVariable("$SERVER$","1");
		    	ip.setVariable("$PROCESSMANAGER$","1");
		    	ip.setVariable("$PROCESSCLIENT$","1");
		    	ip.setVariable("$CLIENT$","1");
		    	ip.setVariable("$DASHBOARD$","1");
		    	ip.setVariable("$UTILITIES$","1");
		    	ip.setVariable("$MANUALS$","1");
		    	ip.setVariable("$OFSDK$","1");
			}
			// Second pattern, same on every platform: everything is on except CLIENT, DASHBOARD,
			// MANUALS and OFSDK.
			m = Pattern.compile("NGOF\\-701\\-41052007\\-21").matcher(strKey);
			if (m.find()) {			
				ip.setVariable("$ADMIN$","1");
				ip.setVariable("$CONFIGSERVER$","1");
				ip.setVariable("$PROCESSMODELER$","1");
				ip.setVariable("$SERVER$","1");
				ip.setVariable("$PROCESSMANAGER$","1");
				ip.setVariable("$PROCESSCLIENT$","1");
				ip.setVariable("$CLIENT$","0");
				ip.setVariable("$DASHBOARD$","0");
		    	ip.setVariable("$UTILITIES$","1");
		    	ip.setVariable("$MANUALS$","0");
		    	ip.setVariable("$OFSDK$","0");
			}	   
			// Third pattern: only the separators "\" and "/" are handled. With any other separator
			// a match changes no flag.
			m = Pattern.compile("NGOF\\-701\\-51052007\\-21").matcher(strKey);
			if (m.find()) {		
				// With "\" only ADMIN and PROCESSMODELER become "1". With "/" PROCESSMODELER is
				// "0" while ADMIN, CONFIGSERVER, SERVER, PROCESSMANAGER, PROCESSCLIENT and
				// UTILITIES are "1".
				if (strPathSep.equals("\\")) {
					ip.setVariable("$ADMIN$","1");
					ip.setVariable("$CONFIGSERVER$","0");
					ip.setVariable("$PROCESSMODELER$","1");
					ip.setVariable("$SERVER$","0");
					ip.setVariable("$PROCESSMANAGER$","0");
					ip.setVariable("$PROCESSCLIENT$","0");
					ip.setVariable("$CLIENT$","0");
					ip.setVariable("$DASHBOARD$","0");
			    	ip.setVariable("$UTILITIES$","0");
			    	ip.setVariable("$MANUALS$","0");
			    	ip.setVariable("$OFSDK$","0");			
				}				
				if (strPathSep.equals("/")) {			
					ip.setVariable("$ADMIN$","1");
					ip.setVariable("$CONFIGSERVER$","1");
					ip.setVariable("$PROCESSMODELER$","0");
					ip.setVariable("$SERVER$","1");
					ip.setVariable("$PROCESSMANAGER$","1");
					ip.setVariable("$PROCESSCLIENT$","1");
					ip.setVariable("$CLIENT$","0");
					ip.setVariable("$DASHBOARD$","0");
			    	ip.setVariable("$UTILITIES$","1");
			    	ip.setVariable("$MANUALS$","0");
			    	ip.setVariable("$OFSDK$","0");			
				}
			}	
			// Fourth pattern: on "\" ADMIN, PROCESSMODELER, CLIENT, DASHBOARD, MANUALS and OFSDK
			// are "1". On "/" every flag except PROCESSMODELER is "1".
			m = Pattern.compile("NGOF\\-701\\-31052007\\-21").matcher(strKey);
			if (m.find()) {		
				if (strPathSep.equals("\\")) {
					ip.setVariable("$ADMIN$","1");
					ip.setVariable("$CONFIGSERVER$","0");
					ip.setVariable("$PROCESSMODELER$","1");
					ip.setVariable("$SERVER$","0");
					ip.setVariable("$PROCESSMANAGER$","0");
					ip.setVariable("$PROCESSCLIENT$","0");
					ip.setVariable("$CLIENT$","1");
					ip.setVariable("$DASHBOARD$","1");
			    	ip.setVariable("$UTILITIES$","0");
			    	ip.setVariable("$MANUALS$","1");
			    	ip.setVariable("$OFSDK$","1");
				}
				if (strPathSep.equals("/")) {	
					ip.setVariable("$ADMIN$","1");
					ip.setVariable("$CONFIGSERVER$","1");
					ip.setVariable("$PROCESSMODELER$","0");
					ip.setVariable("$SERVER$","1");
					ip.setVariable("$PROCESSMANAGER$","1");
					ip.setVariable("$PROCESSCLIENT$","1");
					ip.setVariable("$CLIENT$","1");
					ip.setVariable("$DASHBOARD$","1");
					ip.setVariable("$UTILITIES$","1");
					ip.setVariable("$MANUALS$","1");
					ip.setVariable("$OFSDK$","1");
				}
			}	
			// When no pattern matched, these lines print whatever values the variables already
			// held, because nothing above resets them.
			System.out.println("Admin is  "+(String)ip.getVariable("$ADMIN$"));
			System.out.println("CONFIGSERVER is  "+(String)ip.getVariable("$CONFIGSERVER$"));
			System.out.println("PROCESSMODELER is  "+(String)ip.getVariable("$PROCESSMODELER$"));
			System.out.println("SERVER is  "+(String)ip.getVariable("$SERVER$"));
			System.out.println("PROCESSMANAGER is  "+(String)ip.getVariable("$PROCESSMANAGER$"));
			System.out.println("PROCESSCLIENT is  "+(String)ip.getVariable("$PROCESSCLIENT$"));
			System.out.println("CLIENT is  "+(String)ip.getVariable("$CLIENT$"));
			System.out.println("DASHBOARD is  "+(String)ip.getVariable("$DASHBOARD$"));
			System.out.println("UTILITIES is  "+(String)ip.getVariable("$UTILITIES$"));
			System.out.println("MANUALS is  "+(String)ip.getVariable("$MANUALS$"));
			System.out.println("OFSDK is  "+(String)ip.getVariable("$OFSDK$"));
	
	     }  

	    public void uninstall(UninstallerProxy up) throws InstallException {
	     
	    }
	    /**
	     * Both status messages are empty strings.
	     */
	    public String getInstallStatusMessage() {
	        return "";
	    }

	    public String getUninstallStatusMessage() {
	        return "";
	    }
	}
