package unnamed;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.SwingUtilities;

/** Finds the frame a component is shown in (null when it is in none). */
public class WindowUtil {
    public static Frame getFrame(Component theComponent) {
        // A Frame is its own frame; a null component, or one in no frame, gives null.
        return theComponent instanceof Frame ? (Frame) theComponent : (Frame) SwingUtilities.getAncestorOfClass(Frame.class, theComponent);
    }
    
    public static Frame getParentFrame(Component c) { return getFrame(c); }
    
    public static Frame findFrame(Component theComponent) {
        return getFrame(theComponent);
    }
}
