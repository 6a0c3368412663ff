/*
 * Turns the list of features the user chose into five TRUE/FALSE installer variables that later
 * steps can test. All five flags are first reset to FALSE, then $CHOSEN_INSTALL_FEATURE_1$ through
 * $CHOSEN_INSTALL_FEATURE_n$ are read, with n taken from $CHOSEN_INSTALL_FEATURE_NUM$, and each
 * recognised feature name switches its flag to TRUE. Three of the flags are printed at the end.
 */
package com.teltedex;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

/*Description of Flags (to be used to control tasks performed by the installer on the basis of user selection in the features )
APP_SERVER_FLAG - identifies whether any or some Server Components are installed.
PROCESS_MODELER_FLAG - identifies whether any or some Admin Components (Process Modeler) are installed.
CONFIG_SERVER_FLAG - identifies whether the CONFIG Service is installed.
DASHBOARD_FLAG - identifies whether Dashboard component installed.
UTILITIES_FLAG - identifies whether any or some Utilities are installed.*/

public class SetFeaturesFlag extends CustomCodeAction {
    
    @Override
    public void install(InstallerProxy ip) throws InstallException {
        try {
            // Resetting first means a flag left TRUE from an earlier run of this action drops back
            // to FALSE when its feature is no longer chosen.
            Object objAppServerFlag = ip.setVariable("$APP_SERVER_FLAG$", "FALSE");
            Object objProcessModelerFlag = ip.setVariable("$PROCESS_MODELER_FLAG$", "FALSE");
            Object objUtilitiesFlag = ip.setVariable("$UTILITIES_FLAG$", "FALSE");
            ip.setVariable("$CONFIG_SERVER_FLAG$", "FALSE");
        	ip.setVariable("$DASHBOARD_FLAG$", "FALSE"); 
        	
            String strFeatureSelectionList=ip.substitute("$CHOSEN_INSTALL_FEATURE_LIST$");
            String strFeatureSelectionNum=ip.substitute("$CHOSEN_INSTALL_FEATURE_NUM$");
            // A count of 0 skips the loop and leaves every flag FALSE; text that is not a number
            // throws NumberFormatException out of install.
            int intFeaturesCount = Integer.valueOf(strFeatureSelectionNum);
            
            System.out.println("User Selection for Product features is: " + strFeatureSelectionList);
            System.out.println("User Selection for No. of features is: " + String.valueOf(intFeaturesCount));
            Object strFeatureName;
            String strFeatureVariableName;
            
            // Numbering starts at 1, so a count of 3 reads $CHOSEN_INSTALL_FEATURE_1$,
            // $CHOSEN_INSTALL_FEATURE_2$ and $CHOSEN_INSTALL_FEATURE_3$.
            for (int nCount = 1; nCount <= intFeaturesCount; nCount++) {
            	strFeatureVariableName = "$CHOSEN_INSTALL_FEATURE_" + String.valueOf(nCount) + "$";
            	System.out.println("Evaluating "+ strFeatureVariableName);
            	strFeatureName = ip.getVariable(strFeatureVariableName);
            	
            	// Names are compared ignoring case, and a feature that matches none of these names
            	// changes no flag.
            	if (strFeatureName.toString().equalsIgnoreCase("ConfigServer")) {
            	objProcessModelerFlag = ip.setVariable("$CONFIG_SERVER_FLAG$", "TRUE");
            }
            	if (strFeatureName.toString().equalsIgnoreCase("ProcessModeler")) {
                    objProcessModelerFlag = ip.setVariable("$PROCESS_MODELER_FLAG$", "TRUE");
            }
                // Two features share the server flag: choosing WebClient, ProcessManager or both
                // sets $APP_SERVER_FLAG$ to TRUE.
                if (strFeatureName.toString().equalsIgnoreCase("WebClient") || strFeatureName.toString().equalsIgnoreCase("ProcessManager")) {
                    objAppServerFlag = ip.setVariable("$APP_SERVER_FLAG$", "TRUE");
            }
                if (strFeatureName.toString().equalsIgnoreCase("Dashboard")) {
                	objUtilitiesFlag = ip.setVariable("$DASHBOARD_FLAG$", "TRUE");
            }
            	if (strFeatureName.toString().equalsIgnoreCase("Utilities")) {
            		objUtilitiesFlag = ip.setVariable("$UTILITIES_FLAG$", "TRUE");
            }
            }
        
        }
        catch (NullPointerException ex) {
        // If a numbered feature variable is missing, toString throws and the loop stops; flags
        // already set to TRUE keep that value.
        ex.printStackTrace();
        }
        
        // CONFIG_SERVER_FLAG and DASHBOARD_FLAG are set above but are not part of this printout.
        Object resAppServerFlag = ip.getVariable("$APP_SERVER_FLAG$");
        Object resProcessModelerFlag = ip.getVariable("$PROCESS_MODELER_FLAG$");
        Object resUtilitiesFlag = ip.getVariable("$UTILITIES_FLAG$");
        System.out.println("Any or Some Server Components are installed: " + resAppServerFlag.toString());
        System.out.println("Any or Some Admin Components (Process Modeler) are installed: " + resProcessModelerFlag.toString());
        System.out.println("Any or Some Utilities are installed: " + resUtilitiesFlag.toString());
    }

    @Override
    public void uninstall(UninstallerProxy up) throws InstallException {
    }

    @Override
    public String getInstallStatusMessage() {
        return "My Action";
    }

    @Override
    public String getUninstallStatusMessage() {
        return "My Action";
    }
}
