/*
 * Builds the billboard list, its Add and Remove buttons, and a card slot in createUI. setup
 * reloads the list from the installer's billboards and shows the card that matches the selection.
 * Adding and removing change the installer's billboard vector directly, then mark the installer
 * changed through setProperty with null arguments, then call setup. The list's selection listener
 * feeds the selected billboard into the editor and switches the card.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.ia.installer.Billboard;

import java.awt.CardLayout;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import unnamed.LocaleStrings;

/**
 * The billboards task: the list of the images the installer shows while it installs, with Add
 * and Remove, and the BillboardCust editor of the selected one (noBillboard when none is).
 */
public class TBillboards extends TaskCustomizer {
    public final JList list = new JList();
    
    public final BillboardCust editor = new BillboardCust();
    
    /**
     * Holds the "none" and "billboard" cards. These names must match the ones showSelected
     * switches between.
     */
    private final JPanel slot = new JPanel(new CardLayout());
    
    public TBillboards(ZGTaskButton theButton, DesignerHost theHost) {
        super(theButton, theHost);
    }
    
    public void createUI() {
        slot.add(new noBillboard(), "none");
        slot.add(editor, "billboard");
        list.addListSelectionListener(e -> showSelected());
        JPanel aButtons = new JPanel(new GridLayout(1, 0, 5, 0));
        JButton aAdd = new JButton(LocaleStrings.get("Designer.Customizer.add"));
        aAdd.addActionListener(e -> addBillboard());
        JButton aRemove = new JButton(LocaleStrings.get("Designer.Customizer.TInstall.remove"));
        aRemove.addActionListener(e -> removeSelected());
        aButtons.add(aAdd);
        aButtons.add(aRemove);
        addComponent(new JScrollPane(list), 0, 0, 1, 1, GridBagConstraints.BOTH, new Insets(10, 10, 5, 10), GridBagConstraints.CENTER, 1.0, 1.0);
        addComponent(aButtons, 0, 1, 1, 1, GridBagConstraints.NONE, new Insets(0, 10, 5, 10), GridBagConstraints.EAST, 0.0, 0.0);
        addComponent(slot, 0, 2, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 10, 10), GridBagConstraints.CENTER, 1.0, 0.0);
    }
    
    public void setup() {
        list.setListData(getInstaller().getBillboards());
        showSelected();
    }
    
    private void showSelected() {
        // The editor gets an object only when one is selected. With no selection it keeps its last
        // object but stays hidden behind the "none" card.
        if (list.getSelectedValue() != null) {
            editor.setObject(list.getSelectedValue());
        }
        ((CardLayout) slot.getLayout()).show(slot, list.getSelectedValue() == null ? "none" : "billboard");
    }
    
    /** Shows the billboards' new names. */
    public void refreshList() {
        list.repaint();
    }
    
    /** Adds a billboard without an image and selects it; its editor chooses the image. */
    public Billboard addBillboard() {
        Billboard aBillboard = new Billboard();
        aBillboard.setInstaller(getInstaller());
        getInstaller().getBillboards().addElement(aBillboard);
        setProperty(getInstaller(), null, null, null);
        // setup runs before the selection, because the new billboard must be in the list's data
        // for setSelectedValue to find it. Selecting it fires the listener, which shows the
        // editor.
        setup();
        list.setSelectedValue(aBillboard, true);
        return aBillboard;
    }
    
    public void removeSelected() {
        // With nothing selected, or a value not in the vector, remove returns false and nothing is
        // committed or reloaded.
        if (getInstaller().getBillboards().remove(list.getSelectedValue())) {
            setProperty(getInstaller(), null, null, null);
            setup();
        }
    }
}
