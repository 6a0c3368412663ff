package unnamed;

import java.awt.Component;
import java.util.Vector;

/** The designer's strings (LocaleStrings) and the components showing them. */
public class Localizer extends LocaleStrings {
    private static final Vector registered = new Vector();
    
    public static void register(Component theComponent) {
        // Components are only ever added; the list keeps each one it is given.
        registered.addElement(theComponent);
    }
}
