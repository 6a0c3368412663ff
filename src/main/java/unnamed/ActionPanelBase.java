package unnamed;

import com.zerog.ia.installer.InstallPiece;

/** An editor of one action of the project, which it also holds as owner. */
public class ActionPanelBase extends ObjectCustomizer {
    public InstallPiece owner;
    
    public void setObject(Object theObject) {
        super.setObject(theObject);
        owner = (InstallPiece) theObject;
    }
}
