/*
 * A single-selection list that turns selection changes into ActionEvents named "select" and double
 * clicks into edit requests. The selecting flag is set around changes made from code, so only the
 * user's selections reach the action listeners.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.ListSelectionModel;

/**
 * A list of entries with one selected: a selection made by the user is told to its action
 * listeners, a double click to its edit listeners.
 */
public class SelectionList extends JList {
    private final Vector actionListeners = new Vector();
    
    private final Vector editListeners = new Vector();
    
    /**
     * True while setItems or selectIndex changes the list, so the selection listener stays silent.
     */
    private boolean selecting;
    
    public SelectionList() {
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        setVisibleRowCount(6);
        addListSelectionListener(e -> {
            // Adjusting events are skipped, so a drag over several entries is reported once, when
            // it ends.
            if (!selecting && !e.getValueIsAdjusting()) {
                ActionEvent aEvent = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "select");
                // The listeners are copied first, so one of them can add or remove listeners while
                // the event is being sent.
                for (Object aListener : new Vector(actionListeners)) {
                    ((ActionListener) aListener).actionPerformed(aEvent);
                }
            }
        });
        addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent theEvent) {
                // Only a second click is an edit request; a single click only changes the
                // selection.
                if (theEvent.getClickCount() == 2) {
                    for (Object aListener : new Vector(editListeners)) {
                        ((ListEditListener) aListener).onLabelEditRequested(new ListEditEvent(SelectionList.this));
                    }
                }
            }
        });
    }
    
    public void addActionListener(ActionListener theListener) {
        // Duplicates are allowed here, unlike edit listeners, so a listener added twice is called
        // twice.
        actionListeners.addElement(theListener);
    }
    
    public void addEditListener(ListEditListener theListener) {
        if (!editListeners.contains(theListener)) {
            editListeners.addElement(theListener);
        }
    }
    
    public void removeEditListener(ListEditListener theListener) {
        editListeners.removeElement(theListener);
    }
    
    public void setItems(Vector theItems) {
        selecting = true;
        // The list gets its own copy, so later changes to the caller's vector do not reach it; any
        // selection change this causes is not reported.
        setListData(new Vector(theItems));
        selecting = false;
    }
    
    public int getItemCount() {
        return getModel().getSize();
    }
    
    /** Selects an entry without telling the listeners. */
    public void selectIndex(int theIndex) {
        selecting = true;
        setSelectedIndex(theIndex);
        selecting = false;
    }
    
    public void scrollToIndex(int theIndex) {
        // Negative indexes, such as -1 for no selection, are ignored.
        if (theIndex >= 0) {
            ensureIndexIsVisible(theIndex);
        }
    }
}
