package unnamed;

import com.zerog.ia.installer.InstallPiece;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.beans.PropertyChangeListener;

/**
 * An editor of one project object (an action, a rule), which it also holds as editedObject and
 * customizedObject: a title naming the edited one (else the kind of object), above the content
 * grid the subclasses fill (panel).
 */
public class ObjectCustomizer extends CustomizerBase {
    public Object editedObject;
    
    public Object customizedObject;
    
    /**
     * The aliases below copy this field when the object is made; assigning panel later leaves them
     * on the old grid.
     */
    public GridBagPanel panel = new GridBagPanel();
    
    /** The content grid under the names some editors use. */
    public GridBagPanel panelLayout = panel, displaySpace = panel, dashboardPanel = panel, contentPanel = panel, layoutPanel = panel, mainPanel = panel, form = panel;
    
    /** The one listener an editor may keep. */
    public PropertyChangeListener propertyChangeListener;
    
    private String kind;
    
    private final DesignerLabel heading = new DesignerLabel();
    
    public ObjectCustomizer(String theKind) {
        kind = theKind;
        heading.setFont(Fonts.borderTitleFont);
        heading.setText(theKind);
        // Row 0: the title stretches across but not down; row 1: the content grid takes all extra
        // height.
        addComponent(heading, 0, 0, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 5, 10), GridBagConstraints.WEST, 1.0, 0.0);
        addComponent(panel, 0, 1, 1, 1, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), GridBagConstraints.NORTHWEST, 1.0, 1.0);
    }
    
    public void setObject(Object theObject) {
        // Both fields are set before refresh so the title shows the new object.
        super.setObject(theObject);
        editedObject = theObject;
        customizedObject = theObject;
        refresh();
    }
    
    public Object getEditedObject() {
        return editedObject;
    }
    
    public Object getCustomizedObject() {
        return customizedObject;
    }
    
    public void setDashboardTitle(String theTitle) {
        // Kept in kind as well, so a later refresh keeps this title for objects that are not
        // InstallPiece.
        kind = theTitle;
        heading.setText(theTitle);
    }
    
    public void refreshDisplay() {
        refresh();
    }
    
    public void refreshView() { refresh(); }
    
    public void sourceLabel_reset() { refresh(); }
    
    public void fireChange(Object o) { refresh(); }
    
    public Object getCustomizee() { return editedObject; }
    
    /** Shows the edited object's name in the title after an edit. */
    public void refresh() {
        // A null object or one that is not an InstallPiece shows the kind or the last dashboard
        // title.
        heading.setText(editedObject instanceof InstallPiece ? ((InstallPiece) editedObject).getVisualName() : kind);
    }
}
