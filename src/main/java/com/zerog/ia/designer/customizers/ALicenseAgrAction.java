/*
 * Builds and drives the text-panel editor: the constructor makes the controls, lays them out in a
 * grid and registers listeners; setup runs the dashboard's setup and then refreshFields, which
 * reads the action through reflective getters and sets the radio buttons, enabled states and texts
 * from it. User actions go back by property name through setProperty, and a change of source type
 * or archive file calls refreshFields again so the controls follow the action. The title and
 * existing-file fields report through value-change lambdas that reuse textValueChanged.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.InstallPanelAction;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import unnamed.BasicPanel;
import unnamed.DesignerButton;
import unnamed.DesignerColors;
import unnamed.DesignerLabel;
import unnamed.DesignerRadioButton;
import unnamed.DesignerTextField;
import unnamed.FileChooserDialog;
import unnamed.InputField;
import unnamed.PathUtil;
import unnamed.ResourceStrings;
import unnamed.TextChangeEvent;
import unnamed.TextChangeListener;
import unnamed.WindowUtil;

/**
 * The editor of an install panel that shows a text (the installer's licence agreement panel, an
 * important note): its title and the source of the text, a file packed with the installer (the
 * archive: chosen, previewed) or one on the target system (source type 1), or an alternate
 * source that subclasses may offer or take away. The action's title, sourceFileType,
 * resourcePath/resourceName and existingFilePath are committed; subclasses load the fields with
 * refreshFields after baseSetup.
 */
public class ALicenseAgrAction extends InstallPanelActionDashboard implements ActionListener, ItemListener, TextChangeListener {
    public DesignerLabel titleLabel;
    
    public InputField titleField;
    
    public DesignerLabel sourceFileLabel;
    
    public DesignerRadioButton archiveOption, existingFileOption, alternateSourceOption;
    
    public DesignerTextField archiveField;
    
    public InputField existingFileField;
    
    public DesignerButton chooseArchiveButton, previewButton, alternateChooseButton, alternatePreviewButton;
    
    public BasicPanel alternateButtonPanel;
    
    public ALicenseAgrAction(String theKind) {
        super(theKind);
        createComponents();
        layoutComponents();
        addListeners();
    }
    
    public void createComponents() {
        titleLabel = new DesignerLabel(ResourceStrings.getString("Designer.Customizer.title"));
        titleField = new InputField(35);
        sourceFileLabel = new DesignerLabel();
        archiveOption = new DesignerRadioButton(ResourceStrings.getString("Designer.Customizer.ALicenseAgrAction.archive"));
        existingFileOption = new DesignerRadioButton(ResourceStrings.getString("Designer.Customizer.ALicenseAgrActionConsole.existingFile"));
        alternateSourceOption = new DesignerRadioButton(ResourceStrings.getString("Designer.Customizer.ALicenseAgrAction.alternate"));
        // One group, so selecting one source option clears the other two.
        ButtonGroup aGroup = new ButtonGroup();
        aGroup.add(archiveOption);
        aGroup.add(existingFileOption);
        aGroup.add(alternateSourceOption);
        archiveField = new DesignerTextField(12);
        existingFileField = new InputField(30);
        chooseArchiveButton = new DesignerButton(ResourceStrings.getString("Designer.Customizer.choose"));
        previewButton = new DesignerButton(ResourceStrings.getString("Designer.Customizer.preview"));
        alternateChooseButton = new DesignerButton(ResourceStrings.getString("Designer.Customizer.choose"));
        alternatePreviewButton = new DesignerButton(ResourceStrings.getString("Designer.Customizer.preview"));
        alternateButtonPanel = new BasicPanel();
        // The alternate buttons sit side by side with 5 pixels between, as the archive buttons do
        // in layoutComponents.
        alternateButtonPanel.setLayout(new GridLayout(1, 2, 5, 0));
        alternateButtonPanel.add(alternateChooseButton);
        alternateButtonPanel.add(alternatePreviewButton);
    }
    
    public void layoutComponents() {
        BasicPanel aButtons = new BasicPanel();
        aButtons.setLayout(new GridLayout(1, 2, 5, 0));
        aButtons.add(chooseArchiveButton);
        aButtons.add(previewButton);
        // Each inner array is one grid row, and its index within the row is the column.
        Component[][] aRows = {{titleLabel, titleField}, {sourceFileLabel}, {archiveOption, archiveField, aButtons}, {existingFileOption, existingFileField}, {alternateSourceOption, alternateButtonPanel}};
        for (int y = 0; y < aRows.length; y++) {
            for (int x = 0; x < aRows[y].length; x++) {
                boolean aLast = x == aRows[y].length - 1;
                // A gridwidth of 0 is GridBagConstraints.REMAINDER and a fill of 0 is NONE, so the
                // last control in a row takes the rest of it and only column 1 stretches. Row 2
                // traced: archiveOption gets insets (3,30,0,0), archiveField (3,5,0,0) with weight
                // 1.0, and the button panel width REMAINDER with (3,5,0,10); the lone
                // sourceFileLabel in row 1 gets (10,10,0,10).
                displaySpace.addGridComponent(aRows[y][x], x, y, aLast ? 0 : 1, 1, x == 1 ? GridBagConstraints.HORIZONTAL : 0, new Insets(y < 2 ? 10 : 3, x == 0 ? (y < 2 ? 10 : 30) : 5, 0, aLast ? 10 : 0), GridBagConstraints.WEST, x == 1 ? 1.0 : 0.0, 0.0);
            }
        }
        // Width and height of 0 (REMAINDER) with weights of 1.0 make this filler take the spare
        // space below the rows.
        displaySpace.addGridComponent(new BasicPanel(), 0, aRows.length, 0, 0, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 1.0, 1.0);
    }
    
    public void addListeners() {
        titleField.addValueChangeListener(e -> textValueChanged(new TextChangeEvent(titleField)));
        existingFileField.addValueChangeListener(e -> textValueChanged(new TextChangeEvent(existingFileField)));
        alternateSourceOption.addItemListener(this);
        // Events of alternateChooseButton and alternatePreviewButton reach actionPerformed but
        // match none of its branches there.
        for (AbstractButton aButton : new AbstractButton[] {archiveOption, existingFileOption, chooseArchiveButton, previewButton, alternateChooseButton, alternatePreviewButton}) {
            aButton.addActionListener(this);
        }
    }
    
    /** The dashboard's own setup, before a subclass loads its fields. */
    public void baseSetup() {
        // super.setup here is the dashboard's; a subclass that overrides setup can reach it past
        // this class only through this method.
        super.setup();
    }
    
    public void setup() {
        baseSetup();
        refreshFields();
    }
    
    /** Loads the fields from the action: an empty title or source shows its default greyed. */
    public void refreshFields() {
        InstallPanelAction aAction = (InstallPanelAction) getTarget();
        // Unboxed from the action's getter, so a null type throws NullPointerException.
        int aType = (Integer) get("getSourceFileType");
        boolean aExisting = aType == 1;
        // Type 1 selects the existing file, 2 the alternate source and any other value the
        // archive; for type 2 the archive field and preview stay enabled, since only type 1
        // disables them.
        archiveOption.setSelected(!aExisting && aType != 2);
        existingFileOption.setSelected(aExisting);
        alternateSourceOption.setSelected(aType == 2);
        // The archive text is never typed; it changes only through Choose.
        archiveField.setEditable(false);
        archiveField.setEnabled(!aExisting);
        previewButton.setEnabled(!aExisting);
        existingFileField.setEnabled(aExisting);
        show(titleField, aAction.getTitle(), InstallPanelAction.DEFAULT_TITLE);
        show(existingFileField, (String) get("getExistingFilePath"), ResourceStrings.getString("Designer.Customizer.AImportantNoteActionConsole.notTextFileSelected"));
        String aName = (String) get("getResourceName");
        // A blank resource name shows the hint; otherwise path, separator and name are joined
        // before toDisplayPath, so path lib and name license.txt give lib/license.txt where
        // File.separator is /.
        show(archiveField, aName == null || aName.trim().isEmpty() ? null : PathUtil.toDisplayPath(get("getResourcePath") + File.separator + aName), ResourceStrings.getString("Designer.Customizer.AImportantNoteActionConsole.notTextFileSelected"));
    }
    
    private Object get(String theGetter) {
        try {
            // Looks up a public no-argument getter by name on the target's runtime class; a
            // missing getter, or one that throws, becomes IllegalStateException carrying the
            // getter name.
            return getTarget().getClass().getMethod(theGetter).invoke(getTarget());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(theGetter, e);
        }
    }
    
    private static void show(DesignerTextField theField, String theValue, String theDefault) {
        // Null, empty and all-blank values count as unset: "  " shows theDefault in the hint
        // colour, while "Terms" shows itself in the text colour.
        boolean aSet = theValue != null && !theValue.trim().isEmpty();
        theField.setText(aSet ? theValue : theDefault);
        theField.setForeground(aSet ? DesignerColors.getTextColor() : DesignerColors.getHintColor());
    }
    
    /** The title or the existing file edited by the user. */
    public void textValueChanged(TextChangeEvent theEvent) {
        if (theEvent.getSource() == titleField) {
            setProperty(getTarget(), "title", null, titleField.getText());
            // Once edited, the text is a real value, so the hint colour that show may have set is
            // dropped.
            titleField.setForeground(DesignerColors.getTextColor());
            refresh();
        } else if (theEvent.getSource() == existingFileField) {
            setProperty(getTarget(), "existingFilePath", null, existingFileField.getText());
            // Unlike a title change, this one does not call refresh.
            existingFileField.setForeground(DesignerColors.getTextColor());
        }
    }
    
    /** The alternate source chosen: the action's source type 2. */
    public void itemStateChanged(ItemEvent theEvent) {
        // Only selection is acted on; the deselection that follows when another option is picked
        // is left to actionPerformed.
        if (theEvent.getStateChange() == ItemEvent.SELECTED) {
            setProperty(getTarget(), "sourceFileType", null, Integer.valueOf(2));
        }
    }
    
    /**
     * A source option chosen sets the action's source type (0 the archive, 1 an existing file);
     * Choose puts the chosen file in the archive; Preview shows the archive's text.
     */
    public void actionPerformed(ActionEvent theEvent) {
        if (theEvent.getSource() == archiveOption || theEvent.getSource() == existingFileOption) {
            setProperty(getTarget(), "sourceFileType", null, Integer.valueOf(theEvent.getSource() == existingFileOption ? 1 : 0));
            // Re-reads the action so the enabled fields follow the new type.
            refreshFields();
        } else if (theEvent.getSource() == chooseArchiveButton) {
            FileChooserDialog aChooser = new FileChooserDialog(ResourceStrings.getString("Designer.Customizer.choose"), 0);
            aChooser.showDialog(WindowUtil.getFrame(this));
            // A null file name means the dialog closed without a choice, and nothing is written.
            if (aChooser.getFileName() != null) {
                // Directory and name are stored apart, the pair that refreshFields and Preview
                // join again.
                setProperty(getTarget(), "resourcePath", null, new File(aChooser.getDirectory()).getPath());
                setProperty(getTarget(), "resourceName", null, aChooser.getFileName());
                refreshFields();
            }
        } else if (theEvent.getSource() == previewButton) {
            if (get("getResourceName") == null) {
                JOptionPane.showMessageDialog(this, ResourceStrings.getString("Designer.Customizer.AImportantNoteActionConsole.notTextFileSelected"), ((InstallPanelAction) getTarget()).getVisualName(), JOptionPane.ERROR_MESSAGE);
                return;
            }
            try {
                // Files.readString decodes as UTF-8; a file that is missing, unreadable or not
                // valid UTF-8 lands in the IOException branch below.
                String aText = Files.readString(new File((String) get("getResourcePath"), (String) get("getResourceName")).toPath());
                // The whole text goes into a scrollable 20-row, 60-column area, titled with the
                // action's visual name.
                JOptionPane.showMessageDialog(this, new JScrollPane(new JTextArea(aText, 20, 60)), ((InstallPanelAction) getTarget()).getVisualName(), JOptionPane.PLAIN_MESSAGE);
            } catch (java.io.IOException e) {
                JOptionPane.showMessageDialog(this, String.valueOf(e), ((InstallPanelAction) getTarget()).getVisualName(), JOptionPane.ERROR_MESSAGE);
            }
        }
    }
}
