package unnamed;

/** A DesignerComboBox that may select a text direction (setBidiData); each choice repaints it. */
public class ChoiceBox extends DesignerComboBox {
    public ChoiceBox() {
        // The repaint runs on every action, so a new choice is drawn at once.
        addActionListener(e -> repaint());
    }
    
    public ChoiceBox(Object[] theItems) {
        super(theItems);
        addActionListener(e -> repaint());
    }
    
    public void setBidiData(String theOption) {
        setSelectedItem(theOption);
    }
}
