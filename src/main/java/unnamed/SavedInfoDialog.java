/*
 * Shows where a registration request was saved. The text is set by setSavedFile, which also sizes
 * and centers the dialog; the OK button only hides it.
 */
package unnamed;

import com.zerog.ia.installer.util.IAStatement;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;

/** Says where the registration request was saved, and where to send it. */
public class SavedInfoDialog extends BaseDialog {
    /**
     * Empty until setSavedFile fills it.
     */
    private final MessageText message = new MessageText("");
    
    public SavedInfoDialog(Frame theOwner, boolean theModal) {
        super(theOwner, LocaleStrings.getString("Designer.Preferences.RegistrationPanel.iaRegistrationManager"), theModal);
        message.setColumns(40);
        message.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        JButton aOk = new JButton(LocaleStrings.getString("Designer.Customizer.ok"));
        aOk.addActionListener(e -> setVisible(false));
        JPanel aButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        aButtons.add(aOk);
        getContentPane().add(message, BorderLayout.CENTER);
        getContentPane().add(aButtons, BorderLayout.SOUTH);
    }
    
    public void setSavedFile(String theDirectory, String theName) {
        IAStatement aMessage = new IAStatement(LocaleStrings.getString("Designer.Preferences.SavedInfoDialog.sendFile"));
        // Directory and name are joined with no separator, so the directory must end with one:
        // "C:\\temp\\" with "request.txt" gives "C:\\temp\\request.txt".
        aMessage.replaceToken("#FILE#", theDirectory + theName);
        message.setText(aMessage.toString());
        // The dialog is packed here, not in the constructor, because its size depends on the
        // message text.
        pack();
        setLocationRelativeTo(null);
    }
}
