package unnamed;

/** The designer's settings as the wizard's steps hold them. */
public class DesignerSettings {
    /**
     * Made when the class loads, so getInstance never returns null.
     */
    private static final DesignerSettings instance = new DesignerSettings();
    
    public static DesignerSettings getInstance() {
        return instance;
    }
}
