package unnamed;

/** The name some of the designer's files give ZeroGTextArea; its listeners take each edit as an EditEvent. */
public class DesignerTextArea extends ZeroGTextArea {
    public DesignerTextArea() {
        super("", 0, 0);
    }
    
    /**
     * EditListener is a TextChangeListener, so it is added as one and told of each text change.
     */
    public void addEditListener(EditListener theListener) {
        addTextChangeListener(theListener);
    }
}
