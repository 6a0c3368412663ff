/*
 * Builds a dialog, modal or not as asked, with one image row per entry of KEYS, each showing the
 * binding's current folder and file joined into one path. A choice in a row only records its
 * folder and name in chosen, and nothing reaches the binding until OK sets confirmed, copies the
 * recorded choices through apply and hides the dialog. Cancel only hides it.
 */
package unnamed;

import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.util.BindingWin32;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Chooses the icons of a launcher of the project (BindingWin32): the large and small Windows icons
 * and the Mac OS X icon, each an image file. OK sets the chosen files on the binding and
 * isConfirmed is then true; Cancel leaves the binding as it was.
 */
public class IconDialog extends JDialog {
    private static final String[] KEYS = {"largeIcon", "smallIcon", "macOSXIcon"};
    
    /**
     * One slot per KEYS entry, in the same order; a slot stays null until its row's Choose...
     * picks a file, and then holds the folder and the name.
     */
    private final String[][] chosen = new String[3][];
    
    private boolean confirmed;
    
    public IconDialog(Frame theOwner, Installer theInstaller, BindingWin32 theBinding, boolean theModal) {
        super(theOwner, LocaleStrings.get("Designer.Customizer.IconDialog.title"), theModal);
        String[][] aCurrent = {{theBinding.getLargeIconPath(), theBinding.getLargeIconName()}, {theBinding.getSmallIconPath(), theBinding.getSmallIconName()}, {theBinding.getMacOSXIconPath(), theBinding.getMacOSXIconName()}};
        JPanel aRows = new JPanel(new GridLayout(0, 1, 0, 5));
        for (int i = 0; i < KEYS.length; i++) {
            // The loop index is copied into an effectively final local so the lambda can capture
            // which slot of chosen to fill.
            int aRow = i;
            // When the binding has no icon name, the row shows an empty path rather than joining
            // the folder with a null name.
            String aPath = aCurrent[i][1] == null ? "" : Env.joinPath(aCurrent[i][0], aCurrent[i][1]);
            aRows.add(IconChooserDialog.imageRow(this, theOwner, LocaleStrings.get("Designer.Customizer.IconDialog." + KEYS[i]), aPath, (theFolder, theName) -> chosen[aRow] = new String[] {theFolder, theName}));
        }
        JButton aOk = new JButton(LocaleStrings.get("Designer.Customizer.ok"));
        aOk.addActionListener(e -> {
            confirmed = true;
            apply(theBinding);
            setVisible(false);
        });
        JButton aCancel = new JButton(LocaleStrings.get("Designer.Customizer.cancel"));
        aCancel.addActionListener(e -> setVisible(false));
        JPanel aButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        aButtons.add(aOk);
        aButtons.add(aCancel);
        getContentPane().add(aRows, BorderLayout.CENTER);
        getContentPane().add(aButtons, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(theOwner);
    }
    
    /**
     * A row never chosen keeps its null slot and so leaves the binding's path and name as they
     * were; choosing only the small icon, for example, calls just the two small-icon setters.
     */
    private void apply(BindingWin32 theBinding) {
        if (chosen[0] != null) {
            theBinding.setLargeIconPath(chosen[0][0]);
            theBinding.setLargeIconName(chosen[0][1]);
        }
        if (chosen[1] != null) {
            theBinding.setSmallIconPath(chosen[1][0]);
            theBinding.setSmallIconName(chosen[1][1]);
        }
        if (chosen[2] != null) {
            theBinding.setMacOSXIconPath(chosen[2][0]);
            theBinding.setMacOSXIconName(chosen[2][1]);
        }
    }
    
    public boolean isConfirmed() {
        return confirmed;
    }
}
