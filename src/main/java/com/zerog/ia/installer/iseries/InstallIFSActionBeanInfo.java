/*
 * Supplies JavaBeans metadata for the IFS install action. getBeanDescriptor always names
 * InstallIFSAction as the bean class. It adds the designer class as the customizer only when
 * ZeroGd.k() is false. getScriptProperties caches the property names that InstallIFSAction
 * reports. getActionAndPanelClassResources lists the action, service, utility and panel classes
 * that go with the action. Every class is loaded by name through classForName and kept in a public
 * static field, so each lookup runs at most once unless the field is reset to null.
 */
package com.zerog.ia.installer.iseries;

import com.zerog.ia.installer.util.SimpleScriptBeanInfo;

import java.beans.BeanDescriptor;
import java.util.Vector;

import unnamed.ZeroGd;

public class InstallIFSActionBeanInfo extends SimpleScriptBeanInfo
{
    /**
     * Filled by the first getScriptProperties call and shared by all instances. Later calls return
     * this same array object, not a copy.
     */
    private static String[] scriptProperties;
    // Classes are resolved by name on first use and cached here
    public static Class installIFSActionClass;
    public static Class designerInstallIFSActionClass;
    public static Class abstractIFSChooserClass;
    public static Class i5FileFolderClass;
    public static Class i5OSRegisteredAppClass;
    public static Class i5OSServiceClass;
    public static Class i5OSServiceImplClass;
    public static Class ibmi5OSProductServiceImplClass;
    public static Class i5OSInstallTypePropertyEditorClass;
    public static Class i5OSObjectCoordClass;
    public static Class i5OSActionServiceClass;
    public static Class i5OSActionServiceImplClass;
    public static Class i5AbstractIFSChooserPanelClass;
    public static Class i5LibraryOverrideBasePanelClass;
    public static Class i5LoginCredentialInstallPanelClass;
    public static Class libraryOverrideActionPanelClass;
    public static Class installIFSActionPanelClass;
    public static Class i5OSProductInfoServiceClass;
    public static Class i5OSProductInfoServiceFactoryClass;

    /**
     * The descriptor's second argument is the customizer class. It is null when ZeroGd.k() is true
     * and AInstallIFSAction otherwise. The bean class is the same in both branches.
     */
    public BeanDescriptor getBeanDescriptor()
    {
        if (ZeroGd.k())
        {
            // The assignment inside the conditional returns the loaded class. The class is
            // therefore cached and passed in one step, and later calls skip Class.forName.
            return new BeanDescriptor(installIFSActionClass == null ? (installIFSActionClass = classForName("com.zerog.ia.installer.iseries.InstallIFSAction")) : installIFSActionClass, null);

        }
        // Both classes are resolved here. If AInstallIFSAction cannot be loaded,
        // NoClassDefFoundError is thrown even though the bean class itself loaded.
        return new BeanDescriptor(installIFSActionClass == null ? (installIFSActionClass = classForName("com.zerog.ia.installer.iseries.InstallIFSAction")) : installIFSActionClass, designerInstallIFSActionClass == null ? (designerInstallIFSActionClass = classForName("com.zerog.ia.designer.iseries.AInstallIFSAction")) : designerInstallIFSActionClass);
    }

    /**
     * The first call asks InstallIFSAction for its serializable property names. Every later call
     * returns the cached array without asking again.
     */
    public String[] getScriptProperties()
    {
        if (scriptProperties == null)
        {
            scriptProperties = InstallIFSAction.getSerializableProperties();
        }
        return scriptProperties;
    }

    /**
     * Builds a new Vector on every call, holding 17 classes in this fixed order. If any name fails
     * to load, the NoClassDefFoundError propagates and no Vector is returned. Classes resolved
     * before the failure stay cached in their fields.
     */
    public static Vector getActionAndPanelClassResources()
    {
        Vector vector = new Vector();
        vector.addElement(abstractIFSChooserClass == null ? (abstractIFSChooserClass = classForName("com.zerog.ia.installer.iseries.AbstractIFSChooser")) : abstractIFSChooserClass);
        vector.addElement(i5FileFolderClass == null ? (i5FileFolderClass = classForName("com.zerog.ia.installer.fileservices.I5FileFolder")) : i5FileFolderClass);
        vector.addElement(i5OSRegisteredAppClass == null ? (i5OSRegisteredAppClass = classForName("com.zerog.ia.installer.util.i5OSRegisteredApp")) : i5OSRegisteredAppClass);
        vector.addElement(i5OSServiceClass == null ? (i5OSServiceClass = classForName("com.zerog.ia.installer.iseries.service.i5OSService")) : i5OSServiceClass);
        vector.addElement(i5OSServiceImplClass == null ? (i5OSServiceImplClass = classForName("com.zerog.ia.installer.iseries.service.i5OSServiceImpl")) : i5OSServiceImplClass);
        vector.addElement(ibmi5OSProductServiceImplClass == null ? (ibmi5OSProductServiceImplClass = classForName("com.zerog.ia.installer.iseries.service.IBMi5OSProductServiceImpl")) : ibmi5OSProductServiceImplClass);
        vector.addElement(i5OSInstallTypePropertyEditorClass == null ? (i5OSInstallTypePropertyEditorClass = classForName("com.zerog.ia.installer.iseries.util.i5OSInstallTypePropertyEditor")) : i5OSInstallTypePropertyEditorClass);
        vector.addElement(i5OSObjectCoordClass == null ? (i5OSObjectCoordClass = classForName("com.zerog.ia.installer.iseries.util.i5OSObjectCoord")) : i5OSObjectCoordClass);
        vector.addElement(i5OSActionServiceClass == null ? (i5OSActionServiceClass = classForName("com.zerog.ia.installer.iseries.service.i5OSActionService")) : i5OSActionServiceClass);
        vector.addElement(i5OSActionServiceImplClass == null ? (i5OSActionServiceImplClass = classForName("com.zerog.ia.installer.iseries.service.i5OSActionServiceImpl")) : i5OSActionServiceImplClass);
        vector.addElement(i5AbstractIFSChooserPanelClass == null ? (i5AbstractIFSChooserPanelClass = classForName("com.zerog.ia.installer.installpanels.I5AbstractIFSChooserPanel")) : i5AbstractIFSChooserPanelClass);
        vector.addElement(i5LibraryOverrideBasePanelClass == null ? (i5LibraryOverrideBasePanelClass = classForName("com.zerog.ia.installer.installpanels.I5LibraryOverrideBasePanel")) : i5LibraryOverrideBasePanelClass);
        vector.addElement(i5LoginCredentialInstallPanelClass == null ? (i5LoginCredentialInstallPanelClass = classForName("com.zerog.ia.installer.installpanels.I5LoginCredentialInstallPanel")) : i5LoginCredentialInstallPanelClass);
        vector.addElement(libraryOverrideActionPanelClass == null ? (libraryOverrideActionPanelClass = classForName("com.zerog.ia.installer.installpanels.Installi5OSLibraryOverrideActionPanel")) : libraryOverrideActionPanelClass);
        vector.addElement(installIFSActionPanelClass == null ? (installIFSActionPanelClass = classForName("com.zerog.ia.installer.installpanels.InstallIFSActionPanel")) : installIFSActionPanelClass);
        vector.addElement(i5OSProductInfoServiceClass == null ? (i5OSProductInfoServiceClass = classForName("com.zerog.ia.installer.iseries.service.i5OSProductInfoService")) : i5OSProductInfoServiceClass);
        // The last two entries are the product-info service and its factory. They are added in the
        // same lazy, cached way as the rest.
        vector.addElement(i5OSProductInfoServiceFactoryClass == null ? (i5OSProductInfoServiceFactoryClass = classForName("com.zerog.ia.installer.iseries.service.i5OSProductInfoServiceFactory")) : i5OSProductInfoServiceFactoryClass);
        return vector;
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
            // initCause keeps the original ClassNotFoundException as the cause so the missing name
            // stays visible. The cast is needed because initCause is declared to return Throwable.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
