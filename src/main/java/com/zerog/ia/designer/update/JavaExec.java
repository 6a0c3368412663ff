package com.zerog.ia.designer.update;

import java.io.File;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.JavaVMLocator;
import unnamed.ZeroGProcess;

/**
 * Runs a class's main() in a new Java VM, from a jar, or from this VM's class path when none is
 * given. The new VM gets this VM's -D settings (the designer's home, preferences, update service).
 */
public class JavaExec {
    private final String className;
    
    private final String[] args;
    
    private final File jar;
    
    public JavaExec(String theClassName, String[] theArgs, File theJar) {
        className = theClassName;
        args = theArgs;
        jar = theJar;
    }
    
    /**
     * Starts the VM; with theHeadlessCheck the VM runs without windows, with theWait this waits
     * until it ends.
     */
    public ZeroGProcess execute(boolean theHeadlessCheck, boolean theWait) throws IOException {
        List<String> aCommand = new ArrayList<String>();
        aCommand.add(JavaVMLocator.getCurrentVMPath());
        // Only -D settings are copied. Other options of this VM, such as heap size, do not reach
        // the new one.
        for (String aArg : ManagementFactory.getRuntimeMXBean().getInputArguments()) {
            if (aArg.startsWith("-D")) {
                aCommand.add(aArg);
            }
        }
        if (theHeadlessCheck) {
            aCommand.add("-Djava.awt.headless=true");
        }
        aCommand.add("-cp");
        // Without a jar, the new VM uses this VM's class path.
        aCommand.add(jar != null ? jar.getPath() : System.getProperty("java.class.path"));
        aCommand.add(className);
        // args must not be null; pass an empty array for no arguments.
        aCommand.addAll(Arrays.asList(args));
        // The new VM's output and input are this process's own.
        ZeroGProcess aProcess = new ZeroGProcess(new ProcessBuilder(aCommand).inheritIO().start());
        if (theWait) {
            try {
                aProcess.waitFor();
            } catch (InterruptedException e) {
                // The interrupt flag is restored, and the process is returned even if it is still
                // running.
                Thread.currentThread().interrupt();
            }
        }
        return aProcess;
    }
}
