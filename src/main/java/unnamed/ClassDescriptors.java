package unnamed;

/** The names the designer shows for the project's piece classes. */
public class ClassDescriptors {
    /** The class's DISPLAY_NAME, else its simple name. */
    public static String forClass(Class theClass) {
        try {
            // Needs a public static field. If the field is missing or cannot be read, the simple
            // name is used instead.
            return (String) theClass.getField("DISPLAY_NAME").get(null);
        } catch (ReflectiveOperationException e) {
            return theClass.getSimpleName();
        }
    }
}
