package unnamed;

import com.zerog.ia.installer.Installer;

import java.awt.Frame;

/** Checks a project before it is built; a project that cannot be built is told in an alert. */
public class BuildValidator {
    private final Frame frame;
    
    public BuildValidator(Frame theFrame) {
        frame = theFrame;
    }
    
    public BuildValidator(java.awt.Window theWindow) {
        // A window is built on its frame, which is the owner of the alert.
        this(WindowUtil.getFrame(theWindow));
    }
    
    /** A project needs a product name: the installers are named after it. */
    public boolean validate(Installer theInstaller) {
        // A null name, or one made only of blanks, fails; the alert is shown before false is
        // returned.
        if (theInstaller.getProductName() == null || theInstaller.getProductName().trim().isEmpty()) {
            new AlertDialog(frame, LocaleStrings.get("Designer.BuildValidator.title"), LocaleStrings.get("Designer.BuildValidator.noProductName")).setVisible(true);
            return false;
        }
        return true;
    }
}
