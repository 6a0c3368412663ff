package unnamed;

import com.zerog.ia.installer.util.InstallFrameConfigurator;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/** Chooses the icon shown beside each install step label; wasModified tells whether it changed. */
public class IconChooserDialog extends JDialog {
    private final JTextField path = new JTextField(30);
    
    private boolean modified;
    
    public IconChooserDialog(Frame theOwner, InstallFrameConfigurator theFrame) {
        super(theOwner, LocaleStrings.get("Designer.Customizer.TPanelLF.chooseIcons"), true);
        path.setText(theFrame.getLabelIconPath() + theFrame.getLabelIconName());
        path.setEditable(false);
        JButton aChoose = new JButton(LocaleStrings.get("Designer.Customizer.choose"));
        aChoose.addActionListener(e -> {
            FileChooserDialog aChooser = new FileChooserDialog(getTitle(), 0);
            aChooser.setFileFilterEnabled(true);
            aChooser.showDialog(theOwner);
            if (aChooser.getFileName() != null) {
                theFrame.setLabelIconPath(aChooser.getDirectory());
                theFrame.setLabelIconName(aChooser.getFileName());
                path.setText(aChooser.getDirectory() + aChooser.getFileName());
                modified = true;
            }
        });
        JButton aClose = new JButton(LocaleStrings.get("Designer.Customizer.ok"));
        aClose.addActionListener(e -> setVisible(false));
        JPanel aRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
        aRow.add(new JLabel(LocaleStrings.get("Designer.Customizer.TPanelLF.file")));
        aRow.add(path);
        aRow.add(aChoose);
        getContentPane().add(aRow, BorderLayout.CENTER);
        getContentPane().add(aClose, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(theOwner);
    }
    
    public boolean wasModified() {
        return modified;
    }
}
