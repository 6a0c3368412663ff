package com.zerog.ia.designer;

import com.zerog.ia.installer.Installer;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.Method;
import java.util.Vector;

/**
 * Commits the designer's edits to the project: an event (bean, property name, old value, new
 * value) is applied through the bean's setter "set" + the capitalised name, then the project is
 * marked changed and the listeners (the project's windows) are told. An event with no property
 * name says the bean was changed in place.
 */
public class PropertyChangeManager implements PropertyChangeListener {
    private final Installer installer;
    
    private final Vector listeners = new Vector();
    
    public PropertyChangeManager(Installer theInstaller) {
        installer = theInstaller;
    }
    
    public void addPropertyChangeListener(PropertyChangeListener theListener) {
        listeners.addElement(theListener);
    }
    
    public void propertyChange(PropertyChangeEvent theEvent) {
        String aName = theEvent.getPropertyName();
        if (aName != null) {
            Object aBean = theEvent.getSource();
            // For example "defaultFolderId" gives "setDefaultFolderId". An empty name throws
            // StringIndexOutOfBoundsException.
            String aSetter = "set" + Character.toUpperCase(aName.charAt(0)) + aName.substring(1);
            Method aMethod = null;
            // With several one-argument overloads of the setter, the last one getMethods returns
            // wins, and that order is not fixed.
            for (Method aCandidate : aBean.getClass().getMethods()) {
                if (aCandidate.getName().equals(aSetter) && aCandidate.getParameterCount() == 1) {
                    aMethod = aCandidate;
                }
            }
            if (aMethod == null) {
                throw new IllegalArgumentException("no property " + aName + " on " + aBean.getClass().getName());
            }
            try {
                aMethod.invoke(aBean, theEvent.getNewValue());
            } catch (Exception e) {
                // A failing setter leaves the project unmarked and the listeners untold.
                throw new IllegalArgumentException("cannot set " + aName + " on " + aBean.getClass().getName() + ": " + e, e);
            }
        }
        installer.setSaveDirty(true);
        // A copy is iterated so a listener may add listeners during notification without a
        // ConcurrentModificationException.
        for (Object aListener : new Vector(listeners)) {
            ((PropertyChangeListener) aListener).propertyChange(theEvent);
        }
    }
}
