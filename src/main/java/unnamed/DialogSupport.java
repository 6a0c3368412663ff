package unnamed;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;

/** Places dialogs: centred on the screen, owned by the frame of a component. */
public class DialogSupport {
    public static void center(Window theWindow) {
        // A null component centres the window on the screen.
        theWindow.setLocationRelativeTo(null);
    }
    
    public static Frame findOwnerFrame(Component theComponent) {
        return WindowUtil.getFrame(theComponent);
    }
}
