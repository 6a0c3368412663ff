package com.zerog.ia.designer.customizers;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import unnamed.ChangeEvent;
import unnamed.Colors;
import unnamed.DesignerLabel;
import unnamed.FillerPanel;
import unnamed.InputField;
import unnamed.ResourceStrings;
import unnamed.ValueChangeListener;

/**
 * The editor of a console step that shows a text (the installer's licence agreement, an
 * important note): its title, the text file packed with the installer or one on the target
 * system, and the step's prompt. The subclass names the source and loads the fields in setup;
 * edits of the title, the existing file and the prompt are committed to the action.
 */
public class ALicenseAgrActionConsole extends ActionDashboard implements ValueChangeListener {
    public InputField titleText;
    
    public DesignerLabel sourceFileHeading;
    
    public DesignerLabel resourceText;
    
    public InputField existingFileText;
    
    public InputField stepPromptText;
    
    public ALicenseAgrActionConsole(String theKind) {
        super(theKind);
        // The components must exist before the arrays below read these fields, or null entries
        // would be laid out.
        createComponents();
        // The labels pair with the fields by index. A null label, used for the source heading,
        // leaves column 0 free, so that field starts there with a 10 px left inset instead of 5.
        String[] aLabels = {"Designer.Customizer.title", null, "Designer.Customizer.ALicenseAgrActionConsole.archive", "Designer.Customizer.ALicenseAgrActionConsole.existingFile", "Designer.Customizer.prompt"};
        Component[] aFields = {titleText, sourceFileHeading, resourceText, existingFileText, stepPromptText};
        for (int i = 0; i < aFields.length; i++) {
            if (aLabels[i] != null) {
                panel.addComponent(new DesignerLabel(ResourceStrings.getString(aLabels[i])), 0, i, 1, 1, 0, new Insets(10, 10, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
            }
            panel.addComponent(aFields[i], aLabels[i] == null ? 0 : 1, i, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(10, aLabels[i] == null ? 10 : 5, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);
        }
        // The filler on the row after the last field takes all spare height, which keeps the
        // fields at the top.
        panel.addComponent(new FillerPanel(), 0, aFields.length, 0, 0, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 1.0, 1.0);
        titleText.addValueChangeListener(this);
        existingFileText.addValueChangeListener(this);
        stepPromptText.addValueChangeListener(this);
    }
    
    public void createComponents() {
        titleText = new InputField(35);
        sourceFileHeading = new DesignerLabel();
        resourceText = new DesignerLabel();
        existingFileText = new InputField(35);
        stepPromptText = new InputField(35);
    }
    
    public void handleChange(ChangeEvent theEvent) {
        Object aSource = theEvent.getSource();
        // Any source that is neither the title nor the existing file counts as the prompt. This
        // holds only while these three fields are the only ones listened to.
        String aName = aSource == titleText ? "title" : aSource == existingFileText ? "existingFilePath" : "stepPrompt";
        // The property is committed before the field is coloured valid and the editor refreshed.
        setProperty(getTarget(), aName, null, ((InputField) aSource).getText());
        ((InputField) aSource).setForeground(Colors.validColor());
        refresh();
    }
}
