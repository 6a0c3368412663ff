/*
 * Edits a table cell's text in a modal dialog instead of inside the cell. When the table asks for
 * an editor component, the editor records the table, row and column, fills a shared text area from
 * the model and shows the dialog. The OK listener writes the text back to the model. Both OK and
 * cancel hide the dialog, schedule the table's editor removal and fire a structure change on the
 * model. The component handed back to the table is an empty label. Registered cell-editor
 * listeners are not kept, so none are ever notified.
 */
package unnamed;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.CellEditorListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;

public class TextAreaTableCellEditor implements TableCellEditor {
    private static final GridBagConstraints emptyConstraints = null;
    
    public JLabel label;
    
    public JTable table;
    
    public int row;
    
    public int column;
    
    public Object value = null;
    
    /**
     * One text area serves every edit; showDialog overwrites its text each time, so nothing
     * carries over between cells.
     */
    public EditorTextArea textArea = new EditorTextArea("", 12, 36);
    
    public ModalDialog dialog = null;
    
    public ActionListener okListener = new ActionListener() {
        private final TextAreaTableCellEditor outer;
        
        {
            this.outer = TextAreaTableCellEditor.this;
        }
        
        // The table's model must extend AbstractTableModel, or the cast in the last step throws
        // ClassCastException.
        public void actionPerformed(ActionEvent ae) {
            // Writes to the recorded row and column, which must still be the cell that was opened
            // in showDialog.
            this.outer.table.getModel().setValueAt(this.outer.textArea.getText(), this.outer.row, this.outer.column);
            // The table installs the editor only after the dialog closes, so it is removed after that.
            SwingUtilities.invokeLater(this.outer.table::removeEditor);
            this.outer.dialog.setVisible(false);
            ((AbstractTableModel) this.outer.table.getModel()).fireTableStructureChanged();
        }
    };
    
    public ActionListener cancelListener = new ActionListener() {
        private final TextAreaTableCellEditor outer;
        
        {
            this.outer = TextAreaTableCellEditor.this;
        }
        
        public void actionPerformed(ActionEvent ae) {
            SwingUtilities.invokeLater(this.outer.table::removeEditor);
            this.outer.dialog.setVisible(false);
            ((AbstractTableModel) this.outer.table.getModel()).fireTableStructureChanged();
        }
    };
    
    private static JTable dummyTable = new JTable();
    
    public TextAreaTableCellEditor() {
        this.textArea.setFont(Fonts.textFont);
    }
    
    /**
     * Builds, packs and returns the dialog without showing it. The OK/cancel panel wraps the given
     * component and routes its buttons to the two listeners, and the dialog is owned by the frame
     * that encloses parent.
     */
    public static ModalDialog createDialog(Component parent, String title, JComponent component, ActionListener theOkListener, ActionListener theCancelListener) {
        GridBagPanel panel = new GridBagPanel();
        ModalDialog newDialog = new ModalDialog(GuiUtil.getFrame(parent), true);
        newDialog.setParentComponent(parent);
        OkCancelPanel buttonPanel = new OkCancelPanel(component, title, false);
        buttonPanel.addOkListener(theOkListener);
        buttonPanel.addCancelListener(theCancelListener);
        GridBagConstraints constraints = emptyConstraints;
        Insets insets = new Insets(5, 0, 5, 5);
        GridBagConstraints otherConstraints = emptyConstraints;
        panel.addComponent(buttonPanel, 0, 0, 1, 1, 1, insets, 10, 1.0d, 1.0d);
        newDialog.getContentPane().add(panel);
        newDialog.setTitle(title);
        newDialog.pack();
        return newDialog;
    }
    
    @Override
    public void addCellEditorListener(CellEditorListener l) {
    }
    
    @Override
    public void cancelCellEditing() {
        System.err.println("call to cancelCellEditing");
    }
    
    @Override
    public Object getCellEditorValue() {
        System.err.println("getCellEditorValue() ");
        return this.textArea.getText();
    }
    
    @Override
    public boolean isCellEditable(EventObject anEvent) {
        // A mouse event starts editing only on a double or later click; keyboard and other events
        // start it at once.
        if (anEvent instanceof MouseEvent) {
            return ((MouseEvent) anEvent).getClickCount() >= 2;
        }
        return true;
    }
    
    @Override
    public void removeCellEditorListener(CellEditorListener l) {
    }
    
    @Override
    public boolean shouldSelectCell(EventObject anEvent) {
        return true;
    }
    
    @Override
    public boolean stopCellEditing() {
        System.err.println("stopCellEditing()");
        // Hides the placeholder label returned to the table; the text itself is written by the OK
        // listener, not here.
        this.label.setVisible(false);
        return true;
    }
    
    public void showDialog() {
        this.dialog = createDialog(this.table, LocaleStrings.getString("Designer.Gui.TextAreaTableCellEditor.modifyText"), this.textArea, this.okListener, this.cancelListener);
        // The model value must be a String or null; any other type throws ClassCastException here.
        String text = (String) this.table.getModel().getValueAt(this.row, this.column);
        this.textArea.setText(text);
        GuiUtil.centerDialog(this.dialog);
        this.dialog.setVisible(true);
    }
    
    public Component getTableCellEditorComponent(JTable editedTable, Object cellValue, boolean isSelected, int rowIndex, int columnIndex) {
        // These fields are set before showDialog because it and both listeners read table, row and
        // column.
        this.table = editedTable;
        this.row = rowIndex;
        this.column = columnIndex;
        showDialog();
        this.label = new JLabel();
        return this.label;
    }
}
