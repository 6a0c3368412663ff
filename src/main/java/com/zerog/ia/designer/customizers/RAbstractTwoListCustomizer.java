package com.zerog.ia.designer.customizers;

import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import unnamed.DesignerButton;
import unnamed.DesignerLabel;
import unnamed.Localizer;

/**
 * The editor of a rule holding two lists, what it installs on and what it does not: the
 * subclass's hooks read the lists and move, add or remove entries; each change is committed to
 * the project as a change of the rule in place and the lists are shown again.
 */
public abstract class RAbstractTwoListCustomizer extends RuleDashboard {
    private final JList includedList = new JList();
    
    private final JList excludedList = new JList();
    
    public RAbstractTwoListCustomizer(String theKind) {
        super(theKind);
        // Any number of rows in one column.
        JPanel aMove = new JPanel(new GridLayout(0, 1, 0, 5));
        // >> moves the selected install-on entries to the do-not-install-on list, and << moves
        // them back.
        aMove.add(button(">>", () -> removePlatforms(selected(includedList))));
        aMove.add(button("<<", () -> addPlatforms(selected(excludedList))));
        JPanel aButtons = new JPanel(new GridLayout(1, 0, 5, 0));
        // getAddLabel and getRemoveLabel run from this constructor, before the subclass's own
        // fields are set, so they must not depend on them.
        aButtons.add(button(getAddLabel(), () -> showPlatformDialog()));
        // Remove acts on the selections of both lists in one click.
        aButtons.add(button(getRemoveLabel(), () -> {
            removeFromInstallList(selected(includedList));
            removeFromExcludeList(selected(excludedList));
        }));
        // Equal weights of 0.5 split the width between the two lists.
        panel.addComponent(new DesignerLabel(Localizer.getString("Designer.Customizer.RAbstractTwoListCustomizer.installOn")), 0, 0, 1, 1, 0, new Insets(5, 10, 0, 0), GridBagConstraints.WEST, 0.5, 0.0);
        panel.addComponent(new DesignerLabel(Localizer.getString("Designer.Customizer.RAbstractTwoListCustomizer.doNotInstallOn")), 2, 0, 1, 1, 0, new Insets(5, 0, 0, 10), GridBagConstraints.WEST, 0.5, 0.0);
        panel.addComponent(new JScrollPane(includedList), 0, 1, 1, 1, GridBagConstraints.BOTH, new Insets(5, 10, 0, 0), GridBagConstraints.CENTER, 0.5, 1.0);
        panel.addComponent(aMove, 1, 1, 1, 1, 0, new Insets(5, 5, 0, 5), GridBagConstraints.CENTER, 0.0, 0.0);
        panel.addComponent(new JScrollPane(excludedList), 2, 1, 1, 1, GridBagConstraints.BOTH, new Insets(5, 0, 0, 10), GridBagConstraints.CENTER, 0.5, 1.0);
        panel.addComponent(aButtons, 0, 2, 3, 1, 0, new Insets(5, 10, 10, 10), GridBagConstraints.WEST, 0.0, 0.0);
    }
    
    private DesignerButton button(String theLabel, Runnable theAction) {
        DesignerButton aButton = new DesignerButton(theLabel);
        // Every button runs its hook, commits the rule as changed in place and shows both lists
        // again. A hook therefore needs no commit of its own.
        aButton.addActionListener(e -> {
            theAction.run();
            setProperty(getEditedObject(), null, null, null);
            setup();
        });
        return aButton;
    }
    
    /**
     * With nothing selected the hooks get an empty array, never null. The list data must be
     * Strings.
     */
    private static String[] selected(JList theList) {
        return (String[]) theList.getSelectedValuesList().toArray(new String[0]);
    }
    
    public void setup() {
        includedList.setListData(getIncludedPlatforms());
        excludedList.setListData(getExcludedPlatforms());
    }
    
    public abstract String getAddLabel();
    
    public abstract String getRemoveLabel();
    
    public abstract String[] getIncludedPlatforms();
    
    public abstract String[] getExcludedPlatforms();
    
    /** Moves the entries from the install-on list to the do-not-install-on list. */
    public abstract void removePlatforms(String[] theEntries);
    
    /** Moves the entries from the do-not-install-on list to the install-on list. */
    public abstract void addPlatforms(String[] theEntries);
    
    public abstract void removeFromInstallList(String[] theEntries);
    
    public abstract void removeFromExcludeList(String[] theEntries);
    
    /** Asks for an entry to add (the subclass commits it and calls setup). */
    public abstract void showPlatformDialog();
}
