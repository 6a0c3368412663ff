package unnamed;

import javax.swing.JLabel;

/** A label showing HTML text. */
public class HtmlLabel extends JLabel {
    /**
     * JLabel renders the text as HTML only when it starts with <html>.
     */
    public HtmlLabel(String theHtml) {
        super(theHtml);
    }
}
