/*
 * Gives a JPanel a GridBagLayout and places each child through addComponent, which builds a fresh
 * GridBagConstraints from the cell, span, fill, insets, anchor and weights. The other placing
 * methods pass their arguments to addComponent unchanged. setCustomizerLayout swaps out the grid
 * bag layout itself.
 */
package unnamed;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * The designer's panel laid out by a grid bag: each component is added with its cell (x, y),
 * span, fill, insets, anchor and weights.
 */
public class GridBagPanel extends JPanel {
    public GridBagPanel() {
        super(new GridBagLayout());
    }
    
    public void addComponent(Component theComponent, int theX, int theY, int theWidth, int theHeight, int theFill, Insets theInsets, int theAnchor, double theWeightX, double theWeightY) {
        // GridBagConstraints takes weights before anchor and fill, and internal padding is 0, 0.
        // Example: (label, 0, 1, 1, 1, NONE, insets, WEST, 0, 0) puts the label in column 0, row
        // 1, at its left edge, taking no spare room.
        add(theComponent, new GridBagConstraints(theX, theY, theWidth, theHeight, theWeightX, theWeightY, theAnchor, theFill, theInsets, 0, 0));
    }
    
    /**
     * Overloads Container.add; same argument order as addComponent.
     */
    public void add(Component c, int x, int y, int w, int h, int fill, Insets i, int anchor, double wx, double wy) {
        addComponent(c, x, y, w, h, fill, i, anchor, wx, wy);
    }
    
    public void addConstrained(Component c, int x, int y, int w, int h, int fill, Insets i, int anchor, double wx, double wy) {
        addComponent(c, x, y, w, h, fill, i, anchor, wx, wy);
    }
    
    public void addGridComponent(Component c, int x, int y, int w, int h, int fill, Insets i, int anchor, double wx, double wy) {
        addComponent(c, x, y, w, h, fill, i, anchor, wx, wy);
    }
    
    public void addCell(Component c, int x, int y, int w, int h, int fill, Insets i, int anchor, double wx, double wy) {
        addComponent(c, x, y, w, h, fill, i, anchor, wx, wy);
    }
    
    public void placeComponent(Component c, int x, int y, int w, int h, int fill, Insets i, int anchor, double wx, double wy) {
        addComponent(c, x, y, w, h, fill, i, anchor, wx, wy);
    }
    
    public void addWithConstraints(Component c, int x, int y, int w, int h, int fill, Insets i, int anchor, double wx, double wy) {
        addComponent(c, x, y, w, h, fill, i, anchor, wx, wy);
    }
    
    /**
     * Components added after this still pass grid bag constraints, now to the new layout.
     */
    public void setCustomizerLayout(LayoutManager theLayout) {
        setLayout(theLayout);
    }
}
