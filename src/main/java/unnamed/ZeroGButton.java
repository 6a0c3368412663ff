/*
 * Forwards labels and sizing labels to DesignerButton, turning a Vector of sizing labels into an
 * array.
 */
package unnamed;

/** The name some of the designer's files give DesignerButton. */
public class ZeroGButton extends DesignerButton {
    public ZeroGButton() {
        // The cast picks the String constructor among the overloads.
        super((String) null);
    }
    
    public ZeroGButton(String theLabel) {
        super(theLabel);
    }
    
    public ZeroGButton(String theLabel, String[] theSizingLabels) {
        super(theLabel, theSizingLabels);
    }
    
    public ZeroGButton(String theLabel, java.util.Vector theSizingLabels) {
        this(theLabel, (String[]) theSizingLabels.toArray(new String[0]));
    }
}
