package unnamed;

import com.zerog.ia.installer.util.ZGPathManager;

/**
 * The services a designer program starts with: its path variables.
 */
public class ZeroGServices {
    private static final ZeroGServices instance = new ZeroGServices();
    
    public static ZeroGServices getInstance() {
        return instance;
    }
    
    public void initialize() {
        // Sets up ZGPathManager, whose variables (such as $IA_HOME$) other classes substitute.
        ZGPathManager.getInstance().initialize();
    }
}
