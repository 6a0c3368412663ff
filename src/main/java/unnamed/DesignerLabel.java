package unnamed;

import java.awt.Component;

import javax.swing.JLabel;

/** A label of the designer's panels. */
public class DesignerLabel extends JLabel {
    public DesignerLabel() {
    }
    
    public DesignerLabel(String theText) {
        super(theText);
    }
    
    /** The field this label names (its mnemonic moves the focus there); the files use three names. */
    public void setField(Component theField) {
        // The label's mnemonic and its accessible label go to theField.
        setLabelFor(theField);
    }
    
    /**
     * Same as setField.
     */
    public void setLabelledField(Component theField) { setField(theField); }
    
    public void attachField(Component theField) { setField(theField); }
}
