package unnamed;

/**
 * The designer's handler of uncaught errors: prints them to the error log.
 */
public class DesignerHandler implements Thread.UncaughtExceptionHandler {
    public void uncaughtException(Thread theThread, Throwable theError) {
        System.err.println("Uncaught error in thread " + theThread.getName() + ":");
        // The stack trace follows the line naming the thread, both on System.err.
        theError.printStackTrace();
    }
}
