package unnamed;

/**
 * The advanced designer window. Its windows are not in this build yet: opening one says so.
 */
public class AdvancedDesigner {
    public static String getBuildNumber() {
        return ProductInfo.get("build");
    }
    
    public static void openProject(String theProjectFile) {
        ConsoleOutput.err.println(LocaleStrings.getString("Designer.InstallAnywhere.noWindows"));
    }
    
    public static void openNewProject() {
        openProject(null);
    }
}
