package unnamed;

/**
 * The command-line build (-b project file [build properties file]).
 */
public class CommandLineBuilder {
    /** Builds the project; returns whether the build succeeded. */
    public static boolean build(String[] theArgs) {
        ConsoleOutput.err.println("The command-line build is not in this build yet.");
        return false;
    }
}
