package unnamed;

import java.util.Observable;
import java.util.Observer;

/** Tells its observers when the designer's VM packs change. */
public class VMManager extends Observable {
    private static final VMManager instance = new VMManager();
    
    public static VMManager getInstance() {
        return instance;
    }
    
    /** Marks the change, so that the observers are told of it. */
    public void notifyObservers(Object theChange) {
        setChanged();
        super.notifyObservers(theChange);
    }
    
    public void removeObserver(Observer theObserver) {
        deleteObserver(theObserver);
    }
    
    public boolean isLocalChange(Observable theObservable) {
        return theObservable == this;
    }
}
