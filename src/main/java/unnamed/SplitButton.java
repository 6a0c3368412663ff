package unnamed;

/** A button of a row of task buttons, as wide as the widest of their labels. */
public class SplitButton extends DesignerButton {
    /**
     * False until setPopupEnabled is called; this class only stores it.
     */
    private boolean popupEnabled;
    
    public SplitButton(String theLabel) {
        super(theLabel);
    }
    
    public SplitButton(String theLabel, String[] theSizingLabels) {
        super(theLabel, theSizingLabels);
    }
    
    public void setPopupEnabled(boolean theEnabled) {
        popupEnabled = theEnabled;
    }
    
    public boolean isPopupEnabled() {
        return popupEnabled;
    }
}
