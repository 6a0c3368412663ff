package unnamed;

import com.zerog.ia.installer.util.Preferences;

/**
 * The designer's start: reads its preferences before anything else asks for them.
 */
public class StartupManager {
    private static final StartupManager instance = new StartupManager();
    
    public static StartupManager getInstance() {
        return instance;
    }
    
    public void start() {
        // Only creates the preferences; call this before anything reads them.
        Preferences.getInstance();
    }
}
