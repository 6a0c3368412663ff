package unnamed;

import java.awt.Component;
import java.awt.event.ActionListener;

/** The name some of the designer's files give EditorPanel (Save is its OK). */
public class EditorDialogPanel extends EditorPanel {
    /**
     * The editor must also be a Component, or the cast throws.
     */
    public EditorDialogPanel(EditorComponent theEditor, String theTitle) {
        super((Component) theEditor, theTitle);
    }
    
    public void setEditor(EditorComponent e) { setEditor((Component) e); }
    
    public void setSaveAction(ActionListener l) { setOkListener(l); }
    
    public void setCancelAction(ActionListener l) { setCancelListener(l); }
    
    public void setResetAction(ActionListener l) { setResetListener(l); }
    
    /**
     * Runs the Cancel listeners (see EditorPanel.close).
     */
    public void cancel() { close(); }
}
