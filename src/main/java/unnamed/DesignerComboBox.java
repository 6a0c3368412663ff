package unnamed;

import java.util.Vector;

import javax.swing.JComboBox;

/**
 * A combo box of the designer's panels. An item may stand for a value (its getValue()), as the
 * translated choices that keep a fixed value do; selectByValue selects the item of that value.
 */
public class DesignerComboBox extends JComboBox {
    public DesignerComboBox() {
    }
    
    public DesignerComboBox(Vector theItems) {
        super(theItems);
    }
    
    public DesignerComboBox(Object[] theItems) {
        super(theItems);
    }
    
    public void selectItem(Object theItem) {
        setSelectedItem(theItem);
    }
    
    public void selectByValue(Object theValue) {
        for (int i = 0; i < getItemCount(); i++) {
            // A null item makes getClass throw inside the try. Its value is then null, so the item
            // is skipped.
            Object aItem = getItemAt(i);
            Object aValue = aItem;
            try {
                // An item with a public no-argument getValue is matched by what it returns. For
                // any other item the lookup fails and the item itself is compared.
                aValue = aItem.getClass().getMethod("getValue").invoke(aItem);
            } catch (Exception e) {
            }
            // The first match is selected. When nothing matches, the selection stays as it was.
            if (aValue != null && aValue.equals(theValue)) {
                setSelectedIndex(i);
                return;
            }
        }
    }
    
    public void setItems(Vector theItems) {
        removeAllItems();
        for (Object aItem : theItems) {
            addItem(aItem);
        }
    }
}
