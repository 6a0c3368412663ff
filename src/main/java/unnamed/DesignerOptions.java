package unnamed;

import com.zerog.ia.installer.util.Preferences;

/**
 * Options of the designer kept in its preferences: each lets the Add Action dialog offer again
 * a kind of action the project already has.
 */
public class DesignerOptions {
    public static final String REBOOT_OPTION = "designer.options.allowMultipleReboot";
    
    public static final String MAKE_EXECUTABLE_OPTION = "designer.options.allowMultipleMakeExecutable";
    
    public static final String PANEL_ACTIONS_OPTION = "designer.options.allowMultiplePanelActions";
    
    public static boolean isSet(String theOption) {
        // Asks the preferences on every call. Nothing is cached here.
        return Preferences.getInstance().getBoolean(theOption);
    }
}
