package com.zerog.ia.installer.iseries.service;

/**
 * Creates the IBM i service by name, so the designer loads jt400 only when an action is run.
 */
public class i5OSServiceFactory {
    public static i5OSService newInstance() throws InstantiationException, IllegalAccessException, ClassNotFoundException {
        // Each call returns a new instance, but the connection and the open streams are static, so
        // all instances share them.
        return (i5OSService) Class.forName("com.zerog.ia.installer.iseries.service.i5OSServiceImpl").newInstance();
    }
}
