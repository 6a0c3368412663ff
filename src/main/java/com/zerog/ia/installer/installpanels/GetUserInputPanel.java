/*
 * Builds a Swing preview of a GetUserInput action as a vertical stack: the prompt first, then each
 * GUI group's caption and its widgets. getPanel walks the action's groups in order and picks the
 * widget kind from each group's integer component type. It then adds one entry per component to a
 * grid row, or gathers the labels into a list. The helper text gives every prompt, caption and
 * label the same read-only, wrapping, transparent look.
 */
package com.zerog.ia.installer.installpanels;

import com.zerog.ia.api.priv.ZGInstallPanelProxy;
import com.zerog.ia.installer.actions.GetUserInput;
import com.zerog.ia.installer.util.GUIComponentData;
import com.zerog.ia.installer.util.GUIGroupData;

import java.awt.Component;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

/** The Get User Input panel: the prompt, then each group's caption and components. */
public class GetUserInputPanel implements ZGInstallPanelProxy {
    private final GetUserInput action;
    
    public GetUserInputPanel(GetUserInput theAction) {
        action = theAction;
    }
    
    public Component getPanel() {
        JPanel aPanel = new JPanel();
        aPanel.setLayout(new BoxLayout(aPanel, BoxLayout.Y_AXIS));
        aPanel.add(text(action.getPrompt()));
        for (Object aObject : action.getGuiGroups()) {
            GUIGroupData aGroup = (GUIGroupData) aObject;
            if (aGroup.getCaption() != null && !aGroup.getCaption().isEmpty()) {
                aPanel.add(text(aGroup.getCaption()));
            }
            int aType = aGroup.getComponentType();
            // The labels gathered here are used only when type 5 or 6 turns the group into a combo
            // box or list.
            Vector aItems = new Vector();
            ButtonGroup aRadios = new ButtonGroup();
            // A grid of 0 rows and 1 column stacks entries vertically. Only types 3 and 4 with a
            // nonzero additional value get 1 row, so their buttons line up side by side.
            // Short-circuiting means the Integer cast runs for those two types alone.
            JPanel aRow = new JPanel(new GridLayout(aType < 3 || aType > 4 || ((Integer) aGroup.getAdditional()).intValue() == 0 ? 0 : 1, 1));
            for (Object aItem : aGroup.getComponents()) {
                GUIComponentData aData = (GUIComponentData) aItem;
                aItems.addElement(aData.getLabel());
                if (aType == 0 || aType == 9) {
                    aRow.add(text(aData.getLabel()));
                    aRow.add(aType == 0 ? new JTextField(aData.getDefaultValue()) : new JPasswordField(aData.getDefaultValue()));
                } else if (aType == 1 || aType == 2) {
                    aRow.add(text(aData.getLabel()));
                } else if (aType == 3 || aType == 4) {
                    JToggleButton aButton = aType == 3 ? new JCheckBox(aData.getLabel()) : new JRadioButton(aData.getLabel());
                    if (aType == 4) {
                        // Only radio buttons join the group, so at most one of them can be
                        // selected at a time.
                        aRadios.add(aButton);
                    }
                    aRow.add(aButton);
                } else if (aType == 7 || aType == 8) {
                    aRow.add(text(aData.getLabel()));
                    aRow.add(new JTextField(aData.getDefaultValue()));
                    aRow.add(new JButton("Choose..."));
                }
            }
            // For type 5 or 6 the row stays empty and is dropped in favour of a combo box or list
            // of the labels. Any other type, including one no branch handles, adds the row even if
            // it is empty.
            aPanel.add(aType == 5 ? new JComboBox(aItems) : aType == 6 ? new JList(aItems) : aRow);
        }
        return aPanel;
    }
    
    private static Component text(String theText) {
        JTextArea aText = new JTextArea(theText);
        aText.setEditable(false);
        aText.setLineWrap(true);
        aText.setWrapStyleWord(true);
        aText.setOpaque(false);
        return aText;
    }
}
