package unnamed;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

/**
 * Finishes a panel: its children that are not text fields or lists take the panel's background
 * and font, so a customizer looks like one surface.
 */
public class ComponentStyler {
    public static void apply(Container thePanel) {
        applyStyle(thePanel);
    }
    
    /**
     * Walks every nested container. A text component, list or combo box is skipped along with all
     * it holds, so it keeps its own look.
     */
    public static void applyStyle(Container thePanel) {
        for (Component aChild : thePanel.getComponents()) {
            if (aChild instanceof JTextComponent || aChild instanceof javax.swing.JList || aChild instanceof javax.swing.JComboBox) {
                continue;
            }
            aChild.setBackground(thePanel.getBackground());
            // Buttons keep their own font. Other Swing components take the panel's font.
            if (aChild instanceof JComponent && !(aChild instanceof javax.swing.AbstractButton)) {
                aChild.setFont(thePanel.getFont());
            }
            // The child gets its new background before the recursion, so grandchildren take that
            // same colour.
            if (aChild instanceof Container) {
                applyStyle((Container) aChild);
            }
        }
    }
}
