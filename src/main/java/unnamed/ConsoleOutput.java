package unnamed;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.PrintStream;

/**
 * The console itself: messages for the user of a console run, which stay on the terminal after
 * System.out and System.err are sent to the log files.
 */
public class ConsoleOutput {
    /**
     * Bound to the process's own stdout descriptor, so System.setOut does not move it. Autoflush
     * is on, so each println shows at once.
     */
    public static final PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true);
    
    public static final PrintStream err = new PrintStream(new FileOutputStream(FileDescriptor.err), true);
}
