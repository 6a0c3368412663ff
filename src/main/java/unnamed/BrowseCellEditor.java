package unnamed;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

/** A table cell editor for a path: typed, or chosen with a double click in a file chooser of the mode. */
public class BrowseCellEditor extends DefaultCellEditor {
    public BrowseCellEditor(String theTitle, int theMode) {
        // The field is the editor's component, so the listener and the editor share it.
        super(new JTextField());
        JTextField aField = (JTextField) getComponent();
        aField.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent theEvent) {
                DesignerFileChooser aChooser = new DesignerFileChooser(theTitle, theMode);
                // Only a double click opens the chooser; cancelling it leaves the typed path as it
                // was.
                if (theEvent.getClickCount() == 2 && aChooser.showOpenDialog(aField) == DesignerFileChooser.APPROVE_OPTION) {
                    aField.setText(aChooser.getSelectedFile().getPath());
                }
            }
        });
    }
}
