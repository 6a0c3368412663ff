package com.zerog.ia.builder;

/**
 * Creates the build service: the class the system property ia.i5.buildService names.
 */
public class I5BuildServiceFactory {
    public static I5BuildService newInstance() throws InstantiationException, IllegalAccessException, ClassNotFoundException {
        String aClass = System.getProperty("ia.i5.buildService");
        if (aClass == null) {
            throw new InstantiationException("No IBM i build service: set the system property ia.i5.buildService");
        }
        return (I5BuildService) Class.forName(aClass).newInstance();
    }
    
    public static I5BuildService createBuildService() throws InstantiationException, IllegalAccessException, ClassNotFoundException {
        return newInstance();
    }
    
    public static I5BuildService a() throws InstantiationException, IllegalAccessException, ClassNotFoundException {
        return newInstance();
    }
}
