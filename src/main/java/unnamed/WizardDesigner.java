package unnamed;

/**
 * The wizard designer window. Its windows are not in this build yet: opening one says so.
 */
public class WizardDesigner {
    public static void openProject(String theProjectFile) {
        AdvancedDesigner.openProject(theProjectFile);
    }
    
    public static void openNewProject() {
        AdvancedDesigner.openNewProject();
    }
}
