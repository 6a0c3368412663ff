package com.zerog.ia.installer.hosts;

/** A piece that holds actions of its own; the Add Action dialog offers only those it can hold. */
public interface InstallHost {
    /**
     * Takes a class, not an action, so one answer covers every instance of it.
     */
    boolean canHostClass(Class theClass);
}
