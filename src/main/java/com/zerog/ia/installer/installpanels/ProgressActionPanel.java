package com.zerog.ia.installer.installpanels;

import com.zerog.ia.installer.actions.InstallPanelAction;

import java.awt.BorderLayout;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A plain sketch of the installer's progress panel, as the designer's previews show it: its title
 * above its image (the billboard), which is shown only while showProgressImage is true.
 */
public class ProgressActionPanel {
    /**
     * Shared by every panel and read only in setImage, so a change applies from the next image
     * set.
     */
    public static boolean showProgressImage = true;
    
    /**
     * Ten pixels between the title and the image.
     */
    private final JPanel panel = new JPanel(new BorderLayout(0, 10));
    
    private final JLabel title = new JLabel();
    
    private final JLabel image = new JLabel();
    
    public ProgressActionPanel(InstallPanelAction theAction) {
        title.setText(theAction.getTitle());
        panel.add(title, BorderLayout.NORTH);
        panel.add(image, BorderLayout.CENTER);
    }
    
    public void setTitleText(String theTitle) {
        title.setText(theTitle);
    }
    
    public void setImage(Image theImage) {
        image.setIcon(theImage == null || !showProgressImage ? null : new ImageIcon(theImage));
    }
    
    public JPanel getPanel() {
        return panel;
    }
    
    public void cleanUp() {
        // Removes the title and the image too; the panel stays empty afterwards, since nothing
        // adds them back.
        panel.removeAll();
    }
}
