package unnamed;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/** Shows a list's piece classes by their DISPLAY_NAME, else their simple name. */
public class PieceCellRenderer extends DefaultListCellRenderer {
    public Component getListCellRendererComponent(JList theList, Object theValue, int theIndex, boolean theSelected, boolean theFocus) {
        // Only Class values are replaced by their descriptor; other values are shown as they are.
        return super.getListCellRendererComponent(theList, theValue instanceof Class ? ClassDescriptors.forClass((Class) theValue) : theValue, theIndex, theSelected, theFocus);
    }
}
