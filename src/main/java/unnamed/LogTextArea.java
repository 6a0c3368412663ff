/*
 * Wraps a single text area in a scroll pane and passes text, wrapping, editability, font and
 * background calls on to it.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/** A scrolled text area showing a log. */
public class LogTextArea extends JScrollPane {
    private final JTextArea area = new JTextArea();
    
    public LogTextArea() {
        setViewportView(area);
    }
    
    public void setWrap(boolean theWrap) {
        area.setLineWrap(theWrap);
    }
    
    public void setEditable(boolean theEditable) {
        area.setEditable(theEditable);
    }
    
    public void setText(String theText) {
        area.setText(theText);
    }
    
    public void append(String theText) {
        area.append(theText);
    }
    
    public String getText() {
        return area.getText();
    }
    
    public void setFont(Font theFont) {
        super.setFont(theFont);
        // The scroll pane's constructor can call setFont before the area field is set, so this
        // null check keeps that early call from failing; setBackground needs the same check.
        if (area != null) {
            area.setFont(theFont);
        }
    }
    
    public void setBackground(Color theColor) {
        super.setBackground(theColor);
        if (area != null) {
            area.setBackground(theColor);
        }
    }
}
