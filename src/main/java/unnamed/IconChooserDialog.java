package unnamed;

import com.zerog.ia.installer.util.InstallFrameConfigurator;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.util.function.BiConsumer;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/** Chooses the icon shown beside each install step label; wasModified tells whether it changed. */
public class IconChooserDialog extends JDialog {
    private boolean modified;
    
    public IconChooserDialog(Frame theOwner, InstallFrameConfigurator theFrame) {
        // Modal, so setVisible(true) returns only once OK hides it; read wasModified after that.
        super(theOwner, LocaleStrings.get("Designer.Customizer.TPanelLF.chooseIcons"), true);
        // The folder keeps its trailing separator, so folder and name are joined as they are.
        JPanel aRow = imageRow(this, theOwner, LocaleStrings.get("Designer.Customizer.TPanelLF.file"), theFrame.getLabelIconPath() + theFrame.getLabelIconName(), (theFolder, theName) -> {
            theFrame.setLabelIconPath(theFolder);
            theFrame.setLabelIconName(theName);
            // Set only when a file is chosen; closing without choosing leaves it false.
            modified = true;
        });
        JButton aClose = new JButton(LocaleStrings.get("Designer.Customizer.ok"));
        // Only hides the dialog. The frame was already changed when the file was chosen, so there
        // is nothing to undo here.
        aClose.addActionListener(e -> setVisible(false));
        getContentPane().add(aRow, BorderLayout.CENTER);
        getContentPane().add(aClose, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(theOwner);
    }
    
    /**
     * A row of the label, the path of an image file (not editable) and Choose..., which chooses an
     * image file, shows its path and hands its folder (with a trailing separator) and name on.
     */
    static JPanel imageRow(JDialog theDialog, Frame theOwner, String theLabel, String thePath, BiConsumer<String, String> theChosen) {
        JTextField aPath = new JTextField(thePath, 30);
        aPath.setEditable(false);
        JButton aChoose = new JButton(LocaleStrings.get("Designer.Customizer.choose"));
        aChoose.addActionListener(e -> {
            FileChooserDialog aChooser = new FileChooserDialog(theDialog.getTitle(), 0);
            aChooser.setFileFilterEnabled(true);
            aChooser.showDialog(theOwner);
            // With no file name, neither the caller nor the field is touched.
            if (aChooser.getFileName() != null) {
                theChosen.accept(aChooser.getDirectory(), aChooser.getFileName());
                // The folder ends in a separator, so plain joining gives the full path.
                aPath.setText(aChooser.getDirectory() + aChooser.getFileName());
            }
        });
        JPanel aRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
        aRow.add(new JLabel(theLabel));
        aRow.add(aPath);
        aRow.add(aChoose);
        return aRow;
    }
    
    public boolean wasModified() {
        return modified;
    }
}
