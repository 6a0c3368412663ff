package com.zerog.ia.installer;

import java.util.ArrayDeque;
import java.util.Deque;

/** The installers whose code runs now, the innermost last: their meta data pushed and popped. */
public class LifeCycleManager {
    /**
     * push and pop both work at the head, so the last pushed is popped first.
     */
    private static final Deque<InstallerMetaData> current = new ArrayDeque<InstallerMetaData>();
    
    public static synchronized void pushMetaData(InstallerMetaData theMetaData) {
        current.push(theMetaData);
    }
    
    public static synchronized InstallerMetaData popMetaData() {
        // This throws NoSuchElementException when the stack is empty, so every pop needs an
        // earlier push.
        return current.pop();
    }
}
