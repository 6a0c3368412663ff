/*
 * Opens a modal dialog sized from the frame settings, with a side column at the west and an empty
 * centre panel that takes the configured background colour, and an etched border when asked. show
 * returns only after the dialog is closed, because setVisible(true) blocks for a modal dialog.
 */
package unnamed;

import com.zerog.ia.installer.util.InstallFrameConfigurator;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Image;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A plain preview of an installer's frame (not the installer's own rendering): its size, panel
 * colour and border, beside the panel the image given or the list of install step labels with
 * the highlighted one in bold.
 */
public class InstallFramePreview {
    public static void show(Component theOwner, String theTitle, InstallFrameConfigurator theFrame, Object thePanel, String theImageFile, Vector theLabels, int theLabelIndex) {
        JDialog aDialog = new JDialog(WindowUtil.getFrame(theOwner), theTitle, true);
        JPanel aSide = new JPanel();
        aSide.setLayout(new BoxLayout(aSide, BoxLayout.Y_AXIS));
        // When no file is given or getImage returns null, the labels are shown instead, and with
        // no labels either the column holds only the glue.
        Image aImage = theImageFile == null ? null : GuiUtil.getImage(theImageFile);
        if (aImage != null) {
            aSide.add(new JLabel(new ImageIcon(aImage)));
        } else if (theLabels != null) {
            for (int i = 0; i < theLabels.size(); i++) {
                JLabel aLabel = new JLabel(String.valueOf(theLabels.elementAt(i)));
                // Only the label at theLabelIndex is bold; an index outside the list, such as -1,
                // leaves every label plain.
                aLabel.setFont(aLabel.getFont().deriveFont(i == theLabelIndex ? Font.BOLD : Font.PLAIN));
                aSide.add(aLabel);
            }
        }
        // The glue takes the spare height, keeping the image or the labels at the top of the
        // column.
        aSide.add(Box.createVerticalGlue());
        aSide.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        JPanel aPanel = new JPanel();
        if (!theFrame.getUseSystemInstallPanelBackgroundRGB()) {
            aPanel.setBackground(Color.decode(theFrame.getInstallPanelBackgroundAsHex()));
        }
        if (theFrame.getPanelBorder()) {
            aPanel.setBorder(BorderFactory.createEtchedBorder());
        }
        aDialog.getContentPane().add(aSide, BorderLayout.WEST);
        aDialog.getContentPane().add(aPanel, BorderLayout.CENTER);
        aDialog.setSize(theFrame.getInstallFrameWidth(), theFrame.getInstallFrameHeight());
        aDialog.setLocationRelativeTo(theOwner);
        aDialog.setVisible(true);
    }
}
