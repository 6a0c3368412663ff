package com.zerog.ia.installer.iseries.service;

/**
 * Creates the PTF information service by name, like i5OSServiceFactory.
 */
public class i5OSProductInfoServiceFactory {
    public static i5OSProductInfoService newInstance() throws InstantiationException, IllegalAccessException, ClassNotFoundException {
        // Loaded by name so jt400 is needed only when the service is made; each call returns a new
        // instance.
        return (i5OSProductInfoService) Class.forName("com.zerog.ia.installer.iseries.service.IBMi5OSProductServiceImpl").newInstance();
    }
}
