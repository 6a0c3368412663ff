/*
 * Lets text, field and document listeners be added to a DesignerTextField. Each one goes through
 * addTextChangeListener, so all are told of changes the same way.
 */
package unnamed;

/** The name some of the designer's files give DesignerTextField. */
public class ZeroGTextField extends DesignerTextField {
    public ZeroGTextField() {
    }
    
    public ZeroGTextField(int theColumns) {
        super(theColumns);
    }
    
    public void addTextListener(ZeroGTextListener theListener) {
        addTextChangeListener(theListener);
    }
    
    public void addFieldListener(ZeroGFieldListener theListener) {
        addTextChangeListener(theListener);
    }
    
    public void addDocumentListener(ZeroGDocumentListener theListener) {
        addTextChangeListener(theListener);
    }
}
