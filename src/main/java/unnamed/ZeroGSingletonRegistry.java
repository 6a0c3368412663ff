package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the designer's singletons for the life of the program.
 */
public class ZeroGSingletonRegistry {
    private static final List<Object> singletons = new ArrayList<Object>();
    
    /**
     * Each singleton stays referenced for the program's life. Adding one twice adds it twice.
     */
    public static synchronized void register(Object theSingleton) {
        singletons.add(theSingleton);
    }
}
