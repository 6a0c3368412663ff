package unnamed;

import com.zerog.ia.installer.InstallPiece;

/** An editor of one action of the project, which it also holds as owner. */
public class ActionPanelBase extends ObjectCustomizer {
    public InstallPiece owner;
    
    public ActionPanelBase(String theKind) {
        super(theKind);
    }
    
    public void setObject(Object theObject) {
        // Throws ClassCastException unless the object is an InstallPiece; owner is set before
        // super gets the object.
        owner = (InstallPiece) theObject;
        super.setObject(theObject);
    }
}
