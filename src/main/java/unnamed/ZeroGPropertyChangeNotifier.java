package unnamed;

/** An editor that commits its edits (bean, property name, old and new value) to the project. */
public interface ZeroGPropertyChangeNotifier {
    /**
     * The bean is the object whose property theName changed.
     */
    void firePropertyChange(Object theBean, String theName, Object theOldValue, Object theNewValue);
}
