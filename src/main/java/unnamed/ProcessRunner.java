/*
 * Starts a program with a fixed argument list through ProcessBuilder. Its output either goes to
 * this VM's console or is captured into buffers, which are read afterwards with getStdout and
 * getStderr. The setters must be called before run, which reads their flags. When capturing, run
 * blocks until both streams end, so it effectively waits even when waitForExit is false.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Runs a program with its arguments, waiting for it and keeping its output when asked. */
public class ProcessRunner {
    private final List<String> command = new ArrayList<String>();
    
    private boolean waitForExit, captureOutput;
    
    /**
     * Filled by the reader threads, plus the error text when starting or waiting fails. Neither is
     * cleared, so repeated runs append to them.
     */
    private final ByteArrayOutputStream stdout = new ByteArrayOutputStream(), stderr = new ByteArrayOutputStream();
    
    public ProcessRunner(String theProgram, String[] theArguments) {
        command.add(theProgram);
        command.addAll(Arrays.asList(theArguments));
    }
    
    public void setWaitForExit(boolean theWait) {
        waitForExit = theWait;
    }
    
    /** A program started here opens no console window of its own. */
    public void setShowWindow(boolean theShow) {
    }
    
    public void setCaptureOutput(boolean theCapture) {
        captureOutput = theCapture;
    }
    
    public void run() {
        try {
            ProcessBuilder aBuilder = new ProcessBuilder(command);
            if (!captureOutput) {
                aBuilder.redirectOutput(ProcessBuilder.Redirect.INHERIT).redirectError(ProcessBuilder.Redirect.INHERIT);
            }
            Process aProcess = aBuilder.start();
            if (captureOutput) {
                // Both streams are drained at the same time on their own threads, so a program
                // that fills one pipe cannot stall while the other is being read.
                Thread anErr = copy(aProcess.getErrorStream(), stderr);
                copy(aProcess.getInputStream(), stdout).join();
                anErr.join();
            }
            if (waitForExit) {
                aProcess.waitFor();
            }
        } catch (IOException | InterruptedException e) {
            // A failure is written into the stderr buffer instead of being thrown, so callers find
            // it through getStderr.
            stderr.writeBytes(("Cannot run " + command.get(0) + ": " + e).getBytes());
        }
    }
    
    private static Thread copy(InputStream theIn, ByteArrayOutputStream theOut) {
        Thread aThread = new Thread(() -> {
            try {
                // Copies until the program closes the stream.
                theIn.transferTo(theOut);
            } catch (IOException e) {
            }
        });
        aThread.start();
        return aThread;
    }
    
    public StringBuffer getStdout() {
        return new StringBuffer(stdout.toString());
    }
    
    public StringBuffer getStderr() {
        return new StringBuffer(stderr.toString());
    }
}
