/*
 * Builds an undecorated dialog that holds one label, either the splash image or a localized
 * no-image text, sizes itself to that label and centres on its owner.
 */
package unnamed;

import java.awt.Frame;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;

/** Shows a splash screen image in a window of its size; a click closes it. */
public class SplashPreviewWindow extends JDialog implements SplashPreview {
    public SplashPreviewWindow(Image theSplash, Frame theOwner) {
        super(theOwner);
        setUndecorated(true);
        // With a null image the label shows text, so the window is only as large as that message.
        JLabel aImage = theSplash == null ? new JLabel(LocaleStrings.get("Designer.Customizer.TPanelLF.noImageFileSelected")) : new JLabel(new ImageIcon(theSplash));
        // The listener sits on the label, which fills the content pane, so a click anywhere on the
        // preview disposes the dialog.
        aImage.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent theEvent) {
                dispose();
            }
        });
        getContentPane().add(aImage);
        pack();
        setLocationRelativeTo(theOwner);
    }
}
