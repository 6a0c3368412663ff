/*
 * Returns a list of twelve i5/OS service, factory, utility and action classes. Each class is
 * loaded by name on first request and cached in its own public static field. These fields are
 * separate from the like-named fields in InstallIFSActionBeanInfo, so the two classes each load
 * and cache their own Class references.
 */
package com.zerog.ia.installer.iseries;

import java.util.Vector;

/**
 * Collects the i5/OS support classes. The classes are resolved by name,
 * so no compile-time reference to them is needed here.
 **/

public class i5OSClassResourcesInfo
{
    public static Class registeredAppClass;
    public static Class i5OSServiceClass;
    public static Class i5OSServiceImplClass;
    public static Class i5OSServiceFactoryClass;

    public static Class IBMi5OSProductServiceImplClass;

    public static Class i5OSInstallTypePropertyEditorClass;
    public static Class i5OSObjectCoordClass;
    public static Class i5OSActionServiceClass;
    public static Class i5OSActionServiceImplClass;

    public static Class i5OSProductInfoServiceClass;
    public static Class i5OSProductInfoServiceFactoryClass;

    public static Class OS400ActionClass;

    /**
     * Holds no state; every member is static, so an instance is never needed to call
     * getClassResources.
     */
    public i5OSClassResourcesInfo()
    {
    }
    
    /**
     * Creates a new Vector on every call, with entries in this fixed order. A class name that
     * cannot be resolved throws NoClassDefFoundError out of this method. Fields assigned before
     * that point keep their loaded classes.
     */
    public static Vector getClassResources()
    {
        Vector classResources = new Vector();
        // The assignment yields the loaded class, so it is cached and added in one expression.
        // Once the field is non-null the cached class is reused.
        classResources.addElement(registeredAppClass == null ? i5OSClassResourcesInfo.registeredAppClass = classForName("com.zerog.ia.installer.util.i5OSRegisteredApp") : i5OSClassResourcesInfo.registeredAppClass);
        classResources.addElement(i5OSServiceClass == null ? i5OSClassResourcesInfo.i5OSServiceClass = classForName("com.zerog.ia.installer.iseries.service.i5OSService") : i5OSClassResourcesInfo.i5OSServiceClass);
        classResources.addElement(i5OSServiceImplClass == null ? i5OSClassResourcesInfo.i5OSServiceImplClass = classForName("com.zerog.ia.installer.iseries.service.i5OSServiceImpl") : i5OSClassResourcesInfo.i5OSServiceImplClass);
        // The service factory appears here but not in InstallIFSActionBeanInfo's list.
        classResources.addElement(i5OSServiceFactoryClass == null ? i5OSClassResourcesInfo.i5OSServiceFactoryClass = classForName("com.zerog.ia.installer.iseries.service.i5OSServiceFactory") : i5OSClassResourcesInfo.i5OSServiceFactoryClass);
        classResources.addElement(IBMi5OSProductServiceImplClass == null ? i5OSClassResourcesInfo.IBMi5OSProductServiceImplClass = classForName("com.zerog.ia.installer.iseries.service.IBMi5OSProductServiceImpl") : i5OSClassResourcesInfo.IBMi5OSProductServiceImplClass);
        classResources.addElement(i5OSInstallTypePropertyEditorClass == null ? i5OSClassResourcesInfo.i5OSInstallTypePropertyEditorClass = classForName("com.zerog.ia.installer.iseries.util.i5OSInstallTypePropertyEditor") : i5OSClassResourcesInfo.i5OSInstallTypePropertyEditorClass);
        classResources.addElement(i5OSObjectCoordClass == null ? i5OSClassResourcesInfo.i5OSObjectCoordClass = classForName("com.zerog.ia.installer.iseries.util.i5OSObjectCoord") : i5OSClassResourcesInfo.i5OSObjectCoordClass);
        classResources.addElement(i5OSActionServiceClass == null ? i5OSClassResourcesInfo.i5OSActionServiceClass = classForName("com.zerog.ia.installer.iseries.service.i5OSActionService") : i5OSClassResourcesInfo.i5OSActionServiceClass);
        classResources.addElement(i5OSActionServiceImplClass == null ? i5OSClassResourcesInfo.i5OSActionServiceImplClass = classForName("com.zerog.ia.installer.iseries.service.i5OSActionServiceImpl") : i5OSClassResourcesInfo.i5OSActionServiceImplClass);
        classResources.addElement(i5OSProductInfoServiceClass == null ? i5OSClassResourcesInfo.i5OSProductInfoServiceClass = classForName("com.zerog.ia.installer.iseries.service.i5OSProductInfoService") : i5OSClassResourcesInfo.i5OSProductInfoServiceClass);
        classResources.addElement(i5OSProductInfoServiceFactoryClass == null ? i5OSClassResourcesInfo.i5OSProductInfoServiceFactoryClass = classForName("com.zerog.ia.installer.iseries.service.i5OSProductInfoServiceFactory") : i5OSClassResourcesInfo.i5OSProductInfoServiceFactoryClass);
        // OS400Action is the interface that i5OSCommand implements. It is added last.
        classResources.addElement(OS400ActionClass == null ? i5OSClassResourcesInfo.OS400ActionClass = classForName("com.zerog.ia.installer.iseries.OS400Action") : i5OSClassResourcesInfo.OS400ActionClass);
        return classResources;
    }

    // Loads a class by name, reporting a missing class as NoClassDefFoundError
    public static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            // initCause keeps the ClassNotFoundException as the cause. The cast is required
            // because initCause returns Throwable.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
