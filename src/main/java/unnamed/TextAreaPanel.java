/*
 * Wraps a ZeroGTextArea in a scroll pane and passes rows and text through to it, so callers use
 * the panel as if it were the area.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/** A scrolled text area whose text changes are told to its TextChangeListeners as its own. */
public class TextAreaPanel extends JPanel {
    private final ZeroGTextArea area = new ZeroGTextArea("", 0, 0);
    
    public TextAreaPanel() {
        super(new BorderLayout());
        // In the centre of the border layout the scroll pane takes all of the panel's space.
        add(new JScrollPane(area), BorderLayout.CENTER);
    }
    
    public void setRows(int theRows) {
        area.setRows(theRows);
    }
    
    public void setText(String theText) {
        area.setText(theText);
    }
    
    public String getText() {
        return area.getText();
    }
    
    public void addTextChangeListener(TextChangeListener theListener) {
        // Each listener gets its own adapter on the area; the adapter makes a new event whose
        // source is this panel, so listeners never see the inner area.
        area.addTextChangeListener(new TextChangeListener() {
            public void textChanged(TextChangeEvent theEvent) {
                theListener.textChanged(new TextChangeEvent(TextAreaPanel.this));
            }
        });
    }
}
