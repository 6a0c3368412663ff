/*
 * Builds a dialog with a heading whose icon follows the alert level, a wrapping message, a
 * checkbox, and cancel, details and default buttons in that order from left to right. Only the
 * default button shows until the setters reveal the others. A press on any button records its
 * number, hides the dialog and then tells each listener in the order they were added. In console
 * mode show() prints the heading and message and takes the default button without opening a
 * window; otherwise it sizes the dialog and centres it on its owner.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * An alert: a heading, a message, an optional checkbox and up to three buttons (default, details,
 * cancel). The default button is number 1, cancel 2 and details 3; getLastButtonPressed() tells
 * which one closed the dialog, and action listeners hear each press with the dialog as source.
 */
public class ZeroGAlertDialog extends JDialog {
    /**
     * Indexed by alert level: 0 information, 1 error, 2 warning, 3 question.
     */
    private static final String[] ICONS = {"OptionPane.informationIcon", "OptionPane.errorIcon", "OptionPane.warningIcon", "OptionPane.questionIcon"};
    
    private final JLabel heading = new JLabel();
    
    private final JButton defaultButton = new JButton(LocaleStrings.getString("Designer.Customizer.ok"));
    
    private final JButton detailsButton = new JButton();
    
    private final JButton cancelButton = new JButton(LocaleStrings.getString("Designer.Customizer.cancel"));
    
    private final JCheckBox checkbox = new JCheckBox();
    
    private final List<ActionListener> listeners = new ArrayList<ActionListener>();
    
    private final String message;
    
    private final JTextArea messageArea;
    
    /**
     * Stays 0 until a button is pressed or show() runs in console mode.
     */
    private int lastButtonPressed = 0;
    
    public ZeroGAlertDialog(Frame theOwner, String theTitle, String theHeading, String theMessage, int theAlertLevel) {
        this(theOwner, theTitle, theHeading, theMessage, theAlertLevel, true);
    }
    
    public ZeroGAlertDialog(Frame theOwner, String theTitle, String theHeading, String theMessage, int theAlertLevel, boolean theModal) {
        super(theOwner, theTitle, theModal);
        // Only the console path of show() prints this.
        message = theHeading + ": " + theMessage;
        JPanel aText = new JPanel();
        aText.setLayout(new BoxLayout(aText, BoxLayout.Y_AXIS));
        heading.setText(theHeading);
        aText.add(heading);
        JTextArea aMessage = messageArea = new JTextArea(theMessage);
        aMessage.setEditable(false);
        aMessage.setLineWrap(true);
        aMessage.setWrapStyleWord(true);
        aMessage.setOpaque(false);
        // Fixes the preferred width at 36 columns; show() derives the wrapped height from it.
        aMessage.setColumns(36);
        aMessage.setAlignmentX(LEFT_ALIGNMENT);
        aText.add(aMessage);
        aText.add(checkbox);
        JPanel aButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        // FlowLayout keeps the order of adding, so the default button sits rightmost and cancel
        // leftmost.
        aButtons.add(cancelButton);
        aButtons.add(detailsButton);
        aButtons.add(defaultButton);
        for (JButton aButton : new JButton[] {defaultButton, detailsButton, cancelButton}) {
            aButton.addActionListener(e -> buttonPressed((JButton) e.getSource()));
        }
        JPanel aContent = new JPanel(new BorderLayout(12, 12));
        aContent.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        aContent.add(aText, BorderLayout.CENTER);
        aContent.add(aButtons, BorderLayout.SOUTH);
        setContentPane(aContent);
        setAlertLevel(theAlertLevel);
        detailsButton.setVisible(false);
        cancelButton.setVisible(false);
        checkbox.setVisible(false);
        // Enter presses the default button.
        getRootPane().setDefaultButton(defaultButton);
    }
    
    private void buttonPressed(JButton theButton) {
        // Any button other than default and cancel is the details button, so it counts as 3.
        lastButtonPressed = theButton == defaultButton ? 1 : theButton == cancelButton ? 2 : 3;
        // The dialog is hidden and getLastButtonPressed() already set before any listener runs.
        setVisible(false);
        // The command string is the button's label at the time of the press, so a relabelled
        // button gives its new text.
        ActionEvent aEvent = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, theButton.getText());
        for (ActionListener aListener : listeners) {
            aListener.actionPerformed(aEvent);
        }
    }
    
    /** In console mode the alert is printed on the console and its default button taken. */
    public void show() {
        if (SystemInfo.isConsoleMode()) {
            ConsoleOutput.err.println(message);
            lastButtonPressed = 1;
            return;
        }
        // Sized first, the message's preferred height counts the lines it wraps into.
        messageArea.setSize(messageArea.getPreferredSize());
        pack();
        setLocationRelativeTo(getOwner());
        // For a modal dialog this blocks until a button press hides it.
        super.show();
    }
    
    public void addActionListener(ActionListener theListener) {
        listeners.add(theListener);
    }
    
    public int getLastButtonPressed() {
        return lastButtonPressed;
    }
    
    public void setAlertLevel(int theLevel) {
        // Levels out of range are clamped to the table: -2 gives the information icon, 9 the
        // question icon.
        heading.setIcon(UIManager.getIcon(ICONS[Math.max(0, Math.min(theLevel, ICONS.length - 1))]));
    }
    
    public void setDefaultButtonLabel(String theLabel) {
        defaultButton.setText(theLabel);
    }
    
    public void setDetailsButtonLabel(String theLabel) {
        detailsButton.setText(theLabel);
    }
    
    public void setDetailsButtonVisible(boolean theVisible) {
        detailsButton.setVisible(theVisible);
    }
    
    public void setCancelButtonLabel(String theLabel) {
        cancelButton.setText(theLabel);
    }
    
    public void setCancelButtonVisible(boolean theVisible) {
        cancelButton.setVisible(theVisible);
    }
    
    public void setCheckboxLabel(String theLabel) {
        checkbox.setText(theLabel);
    }
    
    public void setCheckboxVisible(boolean theVisible) {
        checkbox.setVisible(theVisible);
    }
    
    public void setCheckboxSelected(boolean theSelected) {
        checkbox.setSelected(theSelected);
    }
    
    public boolean isCheckboxSelected() {
        return checkbox.isSelected();
    }
    
    public boolean isChecked() {
        // Gives the same result as isCheckboxSelected().
        return isCheckboxSelected();
    }
    
    /** Whether the message text can be selected and copied. */
    public void setCopyDetailsEnabled(boolean theEnabled) {
        messageArea.setEnabled(theEnabled);
        // The disabled area keeps the normal text colour, read from the foreground at this call,
        // instead of the greyed disabled colour.
        messageArea.setDisabledTextColor(messageArea.getForeground());
    }
    
    public void setCheckboxEnabled(boolean theEnabled) {
        checkbox.setEnabled(theEnabled);
    }
}
