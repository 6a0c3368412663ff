package com.zerog.ia.installer.actions;

/**
 * A panel of the installer showing HTML pages: an archive of pages packed with the installer
 * (source type 0; its initialPage shown first) or an existing URL (source type 1); it may read
 * the values of the page's form into variables.
 */
public class HTMLPanelAction extends ImportantNoteAction {
    public static final String DISPLAY_NAME = "HTML Panel";
    
    /**
     * Used only with source type 0, naming the page of the archive shown first.
     */
    private String initialPage = "";
    
    private boolean readVariablesFromForm;
    
    public String getInitialPage() {
        return initialPage;
    }
    
    public void setInitialPage(String thePage) {
        initialPage = thePage;
    }
    
    public boolean getReadVariablesFromForm() {
        return readVariablesFromForm;
    }
    
    /**
     * Same value under the is-prefix form, so both boolean getter styles find it.
     */
    public boolean isReadVariablesFromForm() { return getReadVariablesFromForm(); }
    
    public void setReadVariablesFromForm(boolean theRead) {
        readVariablesFromForm = theRead;
    }
}
