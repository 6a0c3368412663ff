package unnamed;

/**
 * Installs the handler of uncaught errors for every thread.
 */
public class HandlerRegistry {
    /**
     * Replaces any earlier default; a thread with its own handler still uses that one.
     */
    public static void setHandler(Thread.UncaughtExceptionHandler theHandler) {
        Thread.setDefaultUncaughtExceptionHandler(theHandler);
    }
}
