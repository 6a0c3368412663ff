/*
 * Keeps its rows in its own DefaultListModel and offers add, clear, count and select calls over
 * it.
 */
package unnamed;

import javax.swing.DefaultListModel;
import javax.swing.JList;

/** A list of text rows in the designer's panels. */
public class ZeroGList extends JList {
    private final DefaultListModel rows = new DefaultListModel();
    
    public ZeroGList() {
        setModel(rows);
    }
    
    public void addItem(Object theRow) {
        rows.addElement(theRow);
    }
    
    public void clear() {
        rows.removeAllElements();
    }
    
    public int getItemCount() {
        return rows.getSize();
    }
    
    public void select(int theIndex) {
        // An index at or past the row count leaves the selection unchanged.
        setSelectedIndex(theIndex);
    }
    
    public void setVisibleRows(int theRows) {
        setVisibleRowCount(theRows);
    }
}
