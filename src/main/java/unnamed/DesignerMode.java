package unnamed;

import java.beans.Beans;

/**
 * Whether the model classes run inside the designer (design time) or inside an installer.
 */
public class DesignerMode {
    public static void setEnabled(boolean theEnabled) {
        // Beans.setDesignTime applies to the whole JVM, so every model class sees the change.
        Beans.setDesignTime(theEnabled);
    }
}
