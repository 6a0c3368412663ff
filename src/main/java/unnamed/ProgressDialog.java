package unnamed;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

/** A dialog with a message over a bar that shows that work is going on. */
public class ProgressDialog extends BaseDialog {
    public ProgressDialog(Frame theOwner, String theTitle, String theMessage, boolean theModal) {
        super(theOwner, theTitle, theModal);
        JProgressBar aBar = new JProgressBar();
        aBar.setIndeterminate(true);
        JLabel aMessage = new JLabel(theMessage);
        aMessage.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        getContentPane().add(aMessage, BorderLayout.NORTH);
        getContentPane().add(aBar, BorderLayout.CENTER);
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        pack();
    }
}
