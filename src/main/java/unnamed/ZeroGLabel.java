package unnamed;

/** The name some of the designer's files give DesignerLabel. */
public class ZeroGLabel extends DesignerLabel {
    public ZeroGLabel() {
    }
    
    public ZeroGLabel(String theText) {
        super(theText);
    }
    
    public ZeroGLabel(String theText, int theAlignment) {
        super(theText);
        // theAlignment is a SwingConstants value such as LEFT or CENTER.
        setHorizontalAlignment(theAlignment);
    }
}
