/*
 * Shows a message with Retry, Save to file and Cancel buttons. Each button stores its choice code
 * and hides the dialog, and the caller reads getSelection once a modal show returns.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Asks what to do with a registration that could not be sent: try again (0), save the request
 * to a file to send it by mail (1) or cancel (3); -1 while none was chosen.
 */
public class RegistrationChoiceDialog extends BaseDialog {
    /**
     * Stays -1 until a button is pressed; only the buttons and setSelection change it.
     */
    private int selection = -1;
    
    public RegistrationChoiceDialog(Frame theOwner, boolean theModal) {
        super(theOwner, LocaleStrings.getString("Designer.Preferences.RegistrationPanel.iaRegistrationManager"), theModal);
        MessageText aMessage = new MessageText(LocaleStrings.getString("Designer.Preferences.RegistrationChoiceDialog.message"));
        aMessage.setColumns(40);
        aMessage.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        JPanel aButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        // A key's index is its choice code; the null at index 2 gets no button, which keeps Cancel
        // at code 3.
        String[] aKeys = {"retry", "saveToFile", null, "cancel"};
        for (int i = 0; i < aKeys.length; i++) {
            if (aKeys[i] != null) {
                // A per-iteration copy of i, because the lambda needs an effectively final value.
                int aChoice = i;
                JButton aButton = new JButton(LocaleStrings.getString("Designer.Preferences.RegistrationChoiceDialog." + aKeys[i]));
                aButton.addActionListener(e -> {
                    selection = aChoice;
                    // Hiding the dialog returns control to a modal caller, which then reads the
                    // selection.
                    setVisible(false);
                });
                aButtons.add(aButton);
            }
        }
        getContentPane().add(aMessage, BorderLayout.CENTER);
        getContentPane().add(aButtons, BorderLayout.SOUTH);
        pack();
        // Centered on the screen, after pack has given the dialog its size.
        setLocationRelativeTo(null);
    }
    
    public int getSelection() {
        return selection;
    }
    
    /**
     * Lets a caller put the value back to -1 before showing the dialog again.
     */
    public void setSelection(int theSelection) {
        selection = theSelection;
    }
}
