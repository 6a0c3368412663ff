/*
 * A Swing panel that shows a Medias list as a two-column table of name and size, and writes edits
 * straight back into the Media objects. The table model reads the medias field afresh on every
 * call. That is why setMedias swaps the list and then tells the table to refresh. Whether a row
 * can be edited is asked of the Filter's policy at each check, and with no policy set every cell
 * is editable. createDialog puts a given editor between a message and Cancel/OK buttons in a modal
 * dialog.
 */
package unnamed;

import com.zerog.resources.Media;
import com.zerog.resources.Medias;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Edits the media an installer is split onto: a table of name and size (MB). Its filter's policy
 * says whether an entry may be edited.
 */
public class MediaEditor extends JPanel {
    /** What the editor lets its user do. */
    public static class Filter {
        /**
         * Null until setPolicy is called, and the model treats null as allowing every edit.
         */
        private EditorPolicy policy;
        
        public void setPolicy(EditorPolicy thePolicy) {
            policy = thePolicy;
        }
        
        public EditorPolicy getPolicy() {
            return policy;
        }
    }
    
    /**
     * Final and read by the table model, so a policy set through getFilter() applies at the next
     * editability check without rebuilding the table.
     */
    private final Filter filter = new Filter();
    
    /**
     * Not final: setMedias replaces it, and the model looks it up on each call, so the table
     * follows whichever list is current.
     */
    private Medias medias = new Medias();
    
    private final AbstractTableModel model = new AbstractTableModel() {
        public int getRowCount() {
            return medias.size();
        }
        
        public int getColumnCount() {
            return 2;
        }
        
        public Object getValueAt(int theRow, int theColumn) {
            Media aMedia = (Media) medias.elementAt(theRow);
            // Column 0 gives the name, and any other column (here only column 1) gives the size.
            return theColumn == 0 ? aMedia.getName() : (Object) aMedia.getSize();
        }
        
        public boolean isCellEditable(int theRow, int theColumn) {
            // The policy is asked per row, so both columns of a row are editable or locked
            // together.
            return filter.getPolicy() == null || filter.getPolicy().allowsEdit((Media) medias.elementAt(theRow));
        }
        
        public Class getColumnClass(int theColumn) {
            // Integer makes JTable use its number editor, so an edited column 1 reaches setValueAt
            // as an Integer, which the cast there relies on.
            return theColumn == 0 ? String.class : Integer.class;
        }
        
        // Changes the Media object held in the list itself, so the caller's Medias sees the edit
        // at once.
        public void setValueAt(Object theValue, int theRow, int theColumn) {
            Media aMedia = (Media) medias.elementAt(theRow);
            if (theColumn == 0) {
                aMedia.setName((String) theValue);
            } else {
                aMedia.setSize((Integer) theValue);
            }
        }
    };
    
    public MediaEditor(Class theItemClass) {
        super(new BorderLayout());
        add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);
    }
    
    public Filter getFilter() {
        return filter;
    }
    
    public void setMedias(Medias theMedias) {
        medias = theMedias;
        // Without this the JTable keeps the old row count and cached cells of the previous list.
        model.fireTableDataChanged();
    }
    
    public Medias getMedias() {
        return medias;
    }
    
    /** A dialog holding a message, the editor and OK and Cancel buttons. */
    public static ModalDialog createDialog(Component theOwner, String theTitle, MediaEditor theEditor, Component theMessage, ActionListener theOk, ActionListener theCancel) {
        ModalDialog aDialog = new ModalDialog(WindowUtil.getFrame(theOwner), true);
        aDialog.setTitle(theTitle);
        JPanel aButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton aCancel = new JButton(LocaleStrings.get("Designer.Customizer.cancel"));
        aCancel.addActionListener(theCancel);
        JButton aOk = new JButton(LocaleStrings.get("Designer.Customizer.ok"));
        aOk.addActionListener(theOk);
        // Cancel is added first so that, with right alignment, OK sits at the far right.
        aButtons.add(aCancel);
        aButtons.add(aOk);
        aDialog.getContentPane().add(theMessage, BorderLayout.NORTH);
        aDialog.getContentPane().add(theEditor, BorderLayout.CENTER);
        aDialog.getContentPane().add(aButtons, BorderLayout.SOUTH);
        // Returned neither packed nor shown, and the buttons only call the given listeners, so
        // closing the dialog is up to those listeners.
        return aDialog;
    }
}
