package unnamed;

import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Installer;

import java.beans.Customizer;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Base of the designer's editors: setObject gives the edited object (the project, or one of its
 * pieces), setup loads the controls from it, and each edit is committed through the project's
 * PropertyChangeManager, which sets the bean's property and marks the project changed. A null
 * property name says the bean changed in place; a null bean is ignored.
 */
public class CustomizerBase extends ZeroGPanel implements Customizer, PropertyChangeListener {
    public Object target;
    
    /**
     * Only stores the target. Call setup afterwards to load the controls from it.
     */
    public void setObject(Object theTarget) {
        target = theTarget;
    }
    
    public Object getTarget() {
        return target;
    }
    
    /** The project: the edited object itself, or the project the edited piece belongs to. */
    public Installer getInstaller() {
        // A null target gives null. A target that is neither an InstallPiece nor an Installer
        // throws ClassCastException.
        return target instanceof InstallPiece ? ((InstallPiece) target).getInstaller() : (Installer) target;
    }
    
    /** Loads the controls from the edited object. */
    public void setup() {
    }
    
    public void propertyChange(PropertyChangeEvent theEvent) {
    }
    
    public void setProperty(Object theBean, String theName, Object theOldValue, Object theNewValue) {
        // A null bean is dropped here. A null name is passed on, meaning the bean changed in
        // place.
        if (theBean != null) {
            // Needs a target whose project is not null, because the project supplies the
            // PropertyChangeManager.
            getInstaller().getPropertyChangeManager().propertyChange(new PropertyChangeEvent(theBean, theName, theOldValue, theNewValue));
        }
    }
    
    /**
     * This method and the ones below all do exactly what setProperty does; the designer's files
     * call it by each of these names.
     */
    public void setBeanProperty(Object b, String n, Object o, Object v) { setProperty(b, n, o, v); }
    
    public void setPropertyValue(Object b, String n, Object o, Object v) { setProperty(b, n, o, v); }
    
    public void changeProperty(Object b, String n, Object o, Object v) { setProperty(b, n, o, v); }
    
    public void commitToModel(Object b, String n, Object o, Object v) { setProperty(b, n, o, v); }
    
    public void setActionProperty(Object b, String n, Object o, Object v) { setProperty(b, n, o, v); }
    
    public void notifyChange(Object b, String n, Object o, Object v) { setProperty(b, n, o, v); }
    
    public void setAttribute(Object b, String n, Object o, Object v) { setProperty(b, n, o, v); }
    
    public void updateField(Object b, String n, Object o, Object v) { setProperty(b, n, o, v); }
    
    public void setCustomizeeProperty(Object b, String n, Object o, Object v) { setProperty(b, n, o, v); }
}
