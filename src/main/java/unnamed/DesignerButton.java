package unnamed;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JButton;

/**
 * A button of the designer's panels; given the labels of its neighbours, it is as wide as the
 * widest of them, so a row of buttons has one width.
 */
public class DesignerButton extends JButton {
    private String[] sizingLabels;
    
    public DesignerButton(String theLabel) {
        super(theLabel);
    }
    
    public DesignerButton(javax.swing.Icon theIcon) {
        super(theIcon);
    }
    
    public DesignerButton(String theLabel, String[] theSizingLabels) {
        super(theLabel);
        sizingLabels = theSizingLabels;
    }
    
    public void setButtonFont(Font theFont) {
        setFont(theFont);
    }
    
    public Dimension getPreferredSize() {
        Dimension aSize = super.getPreferredSize();
        // Without sizing labels the button keeps its usual size.
        if (sizingLabels != null) {
            int aText = getFontMetrics(getFont()).stringWidth(getText());
            for (String aLabel : sizingLabels) {
                // Swaps this label's text width for each other label's and keeps the largest. A
                // 70-pixel button with 40 pixels of text and a 55-pixel neighbour becomes 85 wide.
                aSize.width = Math.max(aSize.width, aSize.width - aText + getFontMetrics(getFont()).stringWidth(aLabel));
            }
        }
        return aSize;
    }
}
