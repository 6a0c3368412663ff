/*
 * Wraps a given component in a scroll pane, with an optional title label above it and a
 * right-aligned Cancel/OK row below. Callers attach behaviour through addOkListener and
 * addCancelListener, since the buttons do nothing else.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/** A component to edit, scrolled, over OK and Cancel; with theShowTitle its title above it. */
public class OkCancelPanel extends JPanel {
    private final JButton ok = new JButton(LocaleStrings.get("Designer.Customizer.ok"));
    
    private final JButton cancel = new JButton(LocaleStrings.get("Designer.Customizer.cancel"));
    
    public OkCancelPanel(JComponent theComponent, String theTitle, boolean theShowTitle) {
        super(new BorderLayout(5, 5));
        if (theShowTitle) {
            add(new JLabel(theTitle), BorderLayout.NORTH);
        }
        // Scrolled so that a tall component cannot push the button row off the panel.
        add(new JScrollPane(theComponent), BorderLayout.CENTER);
        JPanel aButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        // Cancel goes in first so that OK ends up at the right edge.
        aButtons.add(cancel);
        aButtons.add(ok);
        add(aButtons, BorderLayout.SOUTH);
    }
    
    /**
     * Listeners accumulate, and each one added is called on every press.
     */
    public void addOkListener(ActionListener theListener) {
        ok.addActionListener(theListener);
    }
    
    public void addCancelListener(ActionListener theListener) {
        cancel.addActionListener(theListener);
    }
}
