package unnamed;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * A dialog that shows a long task: a status line, a progress bar advanced step by step, the
 * task's messages and a button, which is enabled when the task is complete. run() shows it, so a
 * modal one can be shown on a thread of its own.
 */
public class ProgressDialog extends JDialog implements Runnable {
    /** Display mode bits: the status line, the progress bar, the messages. */
    public static final int STATUS = 1, BAR = 2, MESSAGES = 4;
    
    /**
     * Four steps: each advance fills a quarter, e.g. value 2 shows half.
     */
    private static final int STEPS = 4;
    
    /**
     * A space rather than empty text, so the label has a line's height when packed.
     */
    private final JLabel status = new JLabel(" ");
    
    private final JProgressBar bar = new JProgressBar(0, STEPS);
    
    private final JTextArea messages = new JTextArea(12, 50);
    
    private final JScrollPane messagePane = new JScrollPane(messages);
    
    /**
     * Starts disabled; this class never relabels it.
     */
    private final JButton button = new JButton(LocaleStrings.get("Designer.ProgressDialog.working"));
    
    public ProgressDialog(Frame theParent, String theTitle, boolean theModal) {
        super(theParent, theTitle, theModal);
        messages.setEditable(false);
        button.setEnabled(false);
        JPanel aTop = new JPanel(new BorderLayout(0, 6));
        aTop.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        aTop.add(status, BorderLayout.NORTH);
        aTop.add(bar, BorderLayout.CENTER);
        getContentPane().add(aTop, BorderLayout.NORTH);
        getContentPane().add(messagePane, BorderLayout.CENTER);
        JPanel aButtons = new JPanel();
        aButtons.add(button);
        getContentPane().add(aButtons, BorderLayout.SOUTH);
        // The wait cursor stays for the dialog's whole life; nothing here resets it.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        // Packed with every part visible; the second constructor packs again after hiding parts.
        pack();
        setLocationRelativeTo(theParent);
    }
    
    /** A dialog with a message over a bar that shows that work is going on. */
    public ProgressDialog(Frame theParent, String theTitle, String theMessage, boolean theModal) {
        this(theParent, theTitle, theModal);
        setStatusText(theMessage);
        // Indeterminate, so values set by advance are not shown.
        bar.setIndeterminate(true);
        setDisplayMode(STATUS | BAR);
        button.setVisible(false);
        // The close box does nothing; the caller must hide or dispose the dialog when the work
        // ends.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        pack();
    }
    
    public void setDisplayMode(int theMode) {
        // Each bit shows one part; e.g. STATUS | MESSAGES (5) hides the bar.
        status.setVisible((theMode & STATUS) != 0);
        bar.setVisible((theMode & BAR) != 0);
        messagePane.setVisible((theMode & MESSAGES) != 0);
    }
    
    public void run() {
        // For a modal dialog this blocks until the dialog is hidden.
        setVisible(true);
    }
    
    public void setStatusText(String theText) {
        // Trimmed, so surrounding blanks and line breaks are dropped.
        status.setText(theText.trim());
    }
    
    public void appendMessage(String theMessage) {
        // Appended as given; callers add their own line breaks.
        messages.append(theMessage);
    }
    
    public String getMessages() {
        return messages.getText();
    }
    
    public void advance() {
        // Stops at the last step; extra calls leave the bar full.
        bar.setValue(Math.min(STEPS, bar.getValue() + 1));
    }
    
    /** Fills the progress bar and enables the button. */
    public void complete() {
        // The bar is filled even if fewer advances came.
        bar.setValue(STEPS);
        button.setEnabled(true);
    }
    
    public JButton getButton() {
        return button;
    }
}
