package com.zerog.ia.installer.iseries;

import com.zerog.ia.installer.actions.InstallPanelAction;

import java.beans.BeanDescriptor;

import unnamed.FeatureSet;
import unnamed.LocalizedStrings;

/**
 * The panel that asks the user to sign on to the IBM i: its step title, prompt and text, the
 * system and user it proposes, whether the password may be blank and the character it echoes,
 * and the size of the connection pool (maximum and initial connections).
 */
public class i5OSLoginCredential extends InstallPanelAction implements OS400Action {
    /** Offered in the designer only in an edition with the IBM i features. */
    public static boolean canBeDisplayed() {
        return FeatureSet.isSupported(FeatureSet.ISERIES_FEATURE);
    }
    
    public static final String DISPLAY_NAME = LocalizedStrings.getString("Installer.iseries.i5OSLoginCredential.visualName");
    
    /**
     * One descriptor for the class, shared by every instance; the static block gives it the
     * localized name once, when the class loads.
     */
    public static final BeanDescriptor descriptor = new BeanDescriptor(i5OSLoginCredential.class);
    
    static {
        descriptor.setDisplayName(DISPLAY_NAME);
    }
    
    /**
     * Text properties start empty rather than null; a setter may still store null.
     */
    private String stepTitle = "";
    
    private String prompt = "";
    
    private String additionalText = "";
    
    private String system = "";
    
    private String user = "";
    
    /**
     * The pool sizes are kept as text, as entered; this class neither parses them nor checks the
     * initial count against the maximum.
     */
    private String connectMax = "";
    
    private String connectInit = "";
    
    private boolean allowBlankInput;
    
    /**
     * Echoing starts on, with '*' as the echo character.
     */
    private boolean useEchoCharacter = true;
    
    private char echoCharacter = '*';
    
    public static String[] getSerializableProperties() {
        // Each name must match a getter and setter pair below: "stepTitle" names getStepTitle and
        // setStepTitle. The bean info is built from this list, so a new property is kept in
        // project files only once its name is added here.
        return new String[] {"stepTitle", "prompt", "additionalText", "system", "user", "connectMax", "connectInit",
                "allowBlankInput", "useEchoCharacter", "echoCharacter"};
    }
    
    public String getStepTitle() { return stepTitle; }
    
    public void setStepTitle(String theValue) { stepTitle = theValue; }
    
    public String getPrompt() { return prompt; }
    
    public void setPrompt(String theValue) { prompt = theValue; }
    
    public String getAdditionalText() { return additionalText; }
    
    public void setAdditionalText(String theValue) { additionalText = theValue; }
    
    public String getSystem() { return system; }
    
    public void setSystem(String theValue) { system = theValue; }
    
    public String getUser() { return user; }
    
    public void setUser(String theValue) { user = theValue; }
    
    public String getConnectMax() { return connectMax; }
    
    public void setConnectMax(String theValue) { connectMax = theValue; }
    
    public String getConnectInit() { return connectInit; }
    
    public void setConnectInit(String theValue) { connectInit = theValue; }
    
    public boolean getAllowBlankInput() { return allowBlankInput; }
    
    public void setAllowBlankInput(boolean theValue) { allowBlankInput = theValue; }
    
    public boolean getUseEchoCharacter() { return useEchoCharacter; }
    
    public void setUseEchoCharacter(boolean theValue) { useEchoCharacter = theValue; }
    
    public char getEchoCharacter() { return echoCharacter; }
    
    public void setEchoCharacter(char theValue) { echoCharacter = theValue; }
}
