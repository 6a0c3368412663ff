/*
 * Lays out an editor in the centre of a BorderLayout panel with a right-aligned Reset, Cancel, OK
 * row below it. The set...Listener methods add listeners to those buttons, and close runs every
 * cancel listener as if Cancel had been pressed.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

/** An editor with OK, Cancel and Reset buttons; closing it is cancelling it. */
public class EditorPanel extends JPanel {
    /**
     * Labels are looked up once, when the panel is made.
     */
    private final JButton ok = new JButton(LocaleStrings.get("Designer.Customizer.ok"));
    
    private final JButton cancel = new JButton(LocaleStrings.get("Designer.Customizer.cancel"));
    
    private final JButton reset = new JButton(LocaleStrings.get("Designer.Customizer.reset"));
    
    private Component editor;
    
    public EditorPanel(Component theEditor, String theTitle) {
        super(new BorderLayout());
        setName(theTitle);
        JPanel aButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        aButtons.add(reset);
        aButtons.add(cancel);
        aButtons.add(ok);
        add(aButtons, BorderLayout.SOUTH);
        setEditor(theEditor);
    }
    
    public void setEditor(Component theEditor) {
        // Removing the old editor first keeps a single component in the centre.
        if (editor != null) {
            remove(editor);
        }
        editor = theEditor;
        add(editor, BorderLayout.CENTER);
    }
    
    /**
     * Adds rather than replaces: each call adds one more listener, and all of them run on a click.
     */
    public void setOkListener(ActionListener theListener) {
        ok.addActionListener(theListener);
    }
    
    public void setCancelListener(ActionListener theListener) {
        cancel.addActionListener(theListener);
    }
    
    public void setResetListener(ActionListener theListener) {
        reset.addActionListener(theListener);
    }
    
    public void close() {
        for (ActionListener aListener : cancel.getActionListeners()) {
            // The command is "close", not the button's text, so a listener can tell close from a
            // click; with no cancel listeners close does nothing.
            aListener.actionPerformed(new ActionEvent(cancel, ActionEvent.ACTION_PERFORMED, "close"));
        }
    }
}
