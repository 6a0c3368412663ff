package unnamed;

/**
 * A program started by the designer.
 */
public class ZeroGProcess {
    private final Process process;
    
    public ZeroGProcess(Process theProcess) {
        process = theProcess;
    }
    
    /**
     * Blocks until the program ends, then returns its exit value.
     */
    public int waitFor() throws InterruptedException {
        return process.waitFor();
    }
}
