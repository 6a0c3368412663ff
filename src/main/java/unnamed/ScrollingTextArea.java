package unnamed;

import java.awt.Color;

import javax.swing.JTextArea;

/** A scrolled text area whose lines may wrap; see LogTextArea. */
public class ScrollingTextArea extends LogTextArea {
    public void setWrapping(boolean theWrapping) {
        setWrap(theWrapping);
    }
    
    public void setForeground(Color theColor) {
        super.setForeground(theColor);
        // Also passed on to the text area inside, while there is a viewport with a view.
        if (getViewport() != null && getViewport().getView() != null) {
            ((JTextArea) getViewport().getView()).setForeground(theColor);
        }
    }
}
