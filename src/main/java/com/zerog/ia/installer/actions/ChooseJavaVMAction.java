package com.zerog.ia.installer.actions;

/**
 * The installer's choice of Java VM: the prompt above the choice, whether the user may
 * choose a VM to install with, and which kinds of VM are searched for.
 */
public class ChooseJavaVMAction extends InstallPanelAction {
    /**
     * ChooseJavaVMActionConsoleBeanInfo reuses this class's property list, so property names must
     * stay the same as those of ChooseJavaVMActionConsole.
     */
    public static final String DISPLAY_NAME = "Choose Java VM";
    
    private String header = "";
    
    private boolean userHasVMChoice = true;
    
    /**
     * By default JREs and JDKs are searched for, and Microsoft VMs are not.
     */
    private boolean canUseJRE = true;
    
    private boolean canUseJDK = true;
    
    private boolean canUseMicrosoft;
    
    public String getHeader() {
        return header;
    }
    
    public void setHeader(String theHeader) {
        header = theHeader;
    }
    
    public boolean getUserHasVMChoice() {
        return userHasVMChoice;
    }
    
    public void setUserHasVMChoice(boolean theChoice) {
        userHasVMChoice = theChoice;
    }
    
    public boolean getCanUseJRE() {
        return canUseJRE;
    }
    
    public void setCanUseJRE(boolean theCan) {
        canUseJRE = theCan;
    }
    
    public boolean getCanUseJDK() {
        return canUseJDK;
    }
    
    public void setCanUseJDK(boolean theCan) {
        canUseJDK = theCan;
    }
    
    public boolean getCanUseMicrosoft() {
        return canUseMicrosoft;
    }
    
    public void setCanUseMicrosoft(boolean theCan) {
        canUseMicrosoft = theCan;
    }
}
