/*
 * Single-method listener, so a lambda can stand in for it.
 */
package unnamed;

import java.util.EventListener;

/** Listens to DesignerChangeEvents. */
public interface DesignerChangeListener extends EventListener {
    void onChange(DesignerChangeEvent theEvent);
}
