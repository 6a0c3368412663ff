package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The installer actions the designer offers: each action class with its name and icon, registered
 * when the class loads.
 */
public class ActionRegistry {
    /**
     * LinkedHashMap keeps registration order. Registering a class again replaces its name and icon
     * but keeps its position.
     */
    private static final Map<Class, String[]> actions = new LinkedHashMap<Class, String[]>();
    
    public static synchronized void register(Class theAction, String theName, String theIcon) {
        actions.put(theAction, new String[] {theName, theIcon});
    }
    
    /**
     * Same as register.
     */
    public static void registerAction(Class theAction, String theName, String theIcon) {
        register(theAction, theName, theIcon);
    }
}
