package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Edits a list of items (ItemTemplate) in a table, one column per field, with Add (a copy of the
 * validator's template) and Remove. The items are copies until getComponents is asked for them;
 * the validator checks that each has a name (its first field) and that no two share one.
 */
public class ComponentsEditor {
    /** Checks the items' names; its messages are the ones an editor gives it. */
    public static class Validator {
        private ItemTemplate template;
        
        private String requiredNameMessage, uniqueNameMessage;
        
        public void setItemTemplate(ItemTemplate theTemplate) {
            template = theTemplate;
        }
        
        public void setRequiredNameMessage(String theMessage) {
            requiredNameMessage = theMessage;
        }
        
        public void setUniqueNameMessage(String theMessage) {
            uniqueNameMessage = theMessage;
        }
        
        /** The message for the first item without a name or with the name of one before it; null when all are right. */
        public String validate(Vector theItems) {
            Set<String> aNames = new HashSet<String>();
            for (Object aItem : theItems) {
                // Each element must be an ItemTemplate, or the cast throws. Names are trimmed
                // before they are compared, so " a" and "a" count as the same name.
                String aName = ((ItemTemplate) aItem).getFields()[0].trim();
                if (aName.isEmpty()) {
                    return requiredNameMessage;
                }
                // Set.add returns false for a name already seen, so the second holder of a name is
                // the one reported.
                if (!aNames.add(aName)) {
                    return uniqueNameMessage;
                }
            }
            return null;
        }
    }
    
    private final Validator validator = new Validator();
    
    private final Vector items = new Vector();
    
    private final String[] columns;
    
    public final JTable table = new JTable();
    
    public final JPanel panel = new JPanel(new BorderLayout());
    
    public ComponentsEditor(Class theItemClass) {
        // The column titles come from one comma-separated localized string, keyed by the item
        // class's simple name. Their count is the column count, so every item needs at least that
        // many fields. Otherwise getValueAt runs past getFields().
        columns = LocaleStrings.get("Designer.Customizer.ComponentsEditor." + theItemClass.getSimpleName()).split(",");
        table.setModel(new AbstractTableModel() {
            public int getRowCount() {
                return items.size();
            }
            
            public int getColumnCount() {
                return columns.length;
            }
            
            public String getColumnName(int theColumn) {
                return columns[theColumn];
            }
            
            public boolean isCellEditable(int theRow, int theColumn) {
                return true;
            }
            
            public Object getValueAt(int theRow, int theColumn) {
                return ((ItemTemplate) items.get(theRow)).getFields()[theColumn];
            }
            
            public void setValueAt(Object theValue, int theRow, int theColumn) {
                ((ItemTemplate) items.get(theRow)).setField(theColumn, (String) theValue);
            }
        });
        DialogButton aAdd = new DialogButton(LocaleStrings.get("Designer.Customizer.ComponentsEditor.add"));
        DialogButton aRemove = new DialogButton(LocaleStrings.get("Designer.Customizer.ComponentsEditor.remove"));
        aAdd.addActionListener(e -> {
            // Needs setItemTemplate to have been called first. The new row is a copy, so editing
            // it leaves the template alone.
            items.addElement(validator.template.copy());
            changed();
        });
        aRemove.addActionListener(e -> {
            // A cell still in its editor is committed before the rows shift. Its value then lands
            // on the row it was typed into.
            if (table.isEditing()) {
                table.getCellEditor().stopCellEditing();
            }
            // getSelectedRow is -1 when no row is selected, and then nothing is removed.
            if (table.getSelectedRow() > -1) {
                items.removeElementAt(table.getSelectedRow());
                changed();
            }
        });
        JPanel aButtons = new JPanel(new FlowLayout(FlowLayout.LEFT));
        aButtons.add(aAdd);
        aButtons.add(aRemove);
        panel.add(new JScrollPane(table), BorderLayout.CENTER);
        panel.add(aButtons, BorderLayout.SOUTH);
    }
    
    /**
     * Tells the table that rows were added, removed or replaced, so it reloads all of them.
     */
    private void changed() {
        ((AbstractTableModel) table.getModel()).fireTableDataChanged();
    }
    
    public Validator getValidator() {
        return validator;
    }
    
    public void setComponents(Vector theItems) {
        // The editor holds each item's copy(), not the caller's item, so the table edits only the
        // copies.
        items.clear();
        for (Object aItem : theItems) {
            items.addElement(((ItemTemplate) aItem).copy());
        }
        changed();
    }
    
    /** The edited items (a cell still being edited is taken first). */
    public Vector getComponents() {
        // Commits a pending cell edit, so the value being typed is part of the result.
        if (table.isEditing()) {
            table.getCellEditor().stopCellEditing();
        }
        // A new Vector, so adding to it or removing from it leaves the editor's list alone. The
        // items in it are the editor's own.
        return new Vector(items);
    }
    
    /**
     * A dialog holding the form and the editor, whose OK hands on to theOk only when the items
     * pass the validator, else shows its message.
     */
    public static ConfigDialog createDialog(Component theOwner, String theHeading, ComponentsEditor theEditor, Component theForm, java.awt.event.ActionListener theOk, java.awt.event.ActionListener theCancel) {
        // Modal, owned by the frame that holds theOwner.
        ConfigDialog aDialog = new ConfigDialog(WindowUtil.getFrame(theOwner), theHeading, true);
        DialogButton aOk = new DialogButton(LocaleStrings.get("Designer.Customizer.ok"));
        DialogButton aCancel = new DialogButton(LocaleStrings.get("Designer.Customizer.cancel"));
        aOk.addActionListener(e -> {
            // Goes through getComponents, so a cell still being edited is checked too.
            String aMessage = theEditor.validator.validate(theEditor.getComponents());
            if (aMessage != null) {
                // On a failed check only the alert shows. theOk is not called and the dialog stays
                // up.
                new AlertDialog(WindowUtil.getFrame(theOwner), theHeading, aMessage).setVisible(true);
            } else {
                theOk.actionPerformed(e);
            }
        });
        aCancel.addActionListener(theCancel);
        JPanel aButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        // In the right-aligned row Cancel comes before OK.
        aButtons.add(aCancel);
        aButtons.add(aOk);
        JPanel aContent = new JPanel(new BorderLayout(0, 10));
        aContent.add(theForm, BorderLayout.NORTH);
        aContent.add(theEditor.panel, BorderLayout.CENTER);
        aContent.add(aButtons, BorderLayout.SOUTH);
        aDialog.setContentPane(aContent);
        return aDialog;
    }
}
