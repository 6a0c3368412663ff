package unnamed;

/** The name some of the designer's files give WindowUtil. */
public class WindowUtils extends WindowUtil {
}
