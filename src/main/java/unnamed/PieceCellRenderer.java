package unnamed;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/** Shows a list's piece classes by their DISPLAY_NAME, else their simple name. */
public class PieceCellRenderer extends DefaultListCellRenderer {
    public Component getListCellRendererComponent(JList theList, Object theValue, int theIndex, boolean theSelected, boolean theFocus) {
        Object aText = theValue;
        if (theValue instanceof Class) {
            try {
                aText = ((Class) theValue).getField("DISPLAY_NAME").get(null);
            } catch (ReflectiveOperationException e) {
                aText = ((Class) theValue).getSimpleName();
            }
        }
        return super.getListCellRendererComponent(theList, aText, theIndex, theSelected, theFocus);
    }
}
