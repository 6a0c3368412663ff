/*
 * Binds a ChooseFolder action to its editing controls: the constructor makes the controls, has the
 * subclass place them, then registers this object on each of them; setup copies the action's
 * values into them, and each later edit is written straight back to the action by property name
 * through setBeanProperty. Text edits go through onFieldChanged, which also refreshes the
 * dashboard, while the folder choice and the two check boxes go through actionPerformed.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.ChooseFolder;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;

import unnamed.DesignerCheckBox;
import unnamed.DesignerLabel;
import unnamed.EditField;
import unnamed.FieldEvent;
import unnamed.FieldListener;
import unnamed.FileChooserField;
import unnamed.InfoLabel;
import unnamed.LayoutPanel;
import unnamed.LocaleStrings;
import unnamed.Resources;
import unnamed.TextArea;

/**
 * Base of the editors of the panels that ask for a file or folder: title (pathField), prompt
 * (folderList), filter, the default folder (a magic folder and a path below it), the Restore
 * Default button (extraCheckBox), and a label before the chosen one. The subclass lays the
 * controls out (layoutComponents) and may add its own.
 */
public abstract class AAbstractFileChooser extends ActionDashboard implements ActionListener, FieldListener {
    public ChooseFolder chooserAction;
    
    public LayoutPanel buttonPanel;
    
    public DesignerLabel pathLabel, listLabel, filterFieldLabel, defaultLabel, selectedLabel, folderIcon;
    
    public InfoLabel filterLabel;
    
    public EditField pathField, filterTextField, folderTextField, selectedField;
    
    public TextArea folderList;
    
    public FileChooserField folderField;
    
    public DesignerCheckBox extraCheckBox, folderLabelOption;
    
    /**
     * True only while setup copies the action into the controls; actionPerformed drops any events
     * that arrive then, so loading the check boxes and folder does not write values back to the
     * action.
     */
    private boolean loading;
    
    public AAbstractFileChooser(String theKind) {
        // The three steps run in this order because layoutComponents places what createComponents
        // made and addListeners needs it too; called from this constructor, a subclass's
        // layoutComponents runs before that subclass's own field initializers.
        super(theKind);
        createComponents();
        layoutComponents();
        addListeners();
    }
    
    public void createComponents() {
        pathLabel = new DesignerLabel(LocaleStrings.get("Designer.Customizer.title"));
        listLabel = new DesignerLabel(LocaleStrings.get("Designer.Customizer.prompt"));
        filterFieldLabel = new DesignerLabel(LocaleStrings.get("Designer.Customizer.AAbstractFileChooser.filter"));
        filterLabel = new InfoLabel();
        filterLabel.setText(LocaleStrings.get("Designer.Customizer.AAbstractFileChooser.filterHint"));
        defaultLabel = new DesignerLabel();
        selectedLabel = new DesignerLabel();
        folderIcon = new DesignerLabel();
        folderIcon.setIcon(new ImageIcon(Resources.loadIcon("com/zerog/ia/designer/images/folder.png")));
        pathField = new EditField();
        filterTextField = new EditField();
        folderTextField = new EditField();
        selectedField = new EditField();
        folderList = new TextArea("", 3, 20);
        folderField = new FileChooserField();
        folderField.addFolders(155);
        folderField.addFolders(2);
        extraCheckBox = new DesignerCheckBox(LocaleStrings.get("Designer.Customizer.AAbstractFileChooser.restoreButton"));
        folderLabelOption = new DesignerCheckBox(LocaleStrings.get("Designer.Customizer.AAbstractFileChooser.useLabel"));
    }
    
    public abstract void layoutComponents();
    
    public void addListeners() {
        for (EditField aField : new EditField[] {pathField, filterTextField, folderTextField, selectedField}) {
            aField.addFieldListener(this);
        }
        folderList.addFieldListener(this);
        folderField.addActionListener(this);
        extraCheckBox.addActionListener(this);
        folderLabelOption.addActionListener(this);
    }
    
    public void setup() {
        loading = true;
        // The dashboard's action must be a ChooseFolder, or this cast throws ClassCastException.
        chooserAction = (ChooseFolder) getAction();
        pathField.setText(chooserAction.getTitle());
        folderList.setText(chooserAction.getPrompt());
        filterTextField.setText(chooserAction.getFilter());
        folderField.setFolder(MagicFolder.get(chooserAction.getDefaultFolderId()));
        folderTextField.setText(chooserAction.getDefaultPath());
        extraCheckBox.setSelected(chooserAction.getShowRestoreButton());
        folderLabelOption.setSelected(chooserAction.getUseSelectedLabel());
        selectedField.setText(chooserAction.getSelectedLabel());
        // The label text can be edited only while the action uses it.
        selectedField.setEnabled(chooserAction.getUseSelectedLabel());
        loading = false;
    }
    
    public void onFieldChanged(FieldEvent theEvent) {
        Object aSource = theEvent.getSource();
        // Maps the control to the action's property; any source not among the first four is taken
        // to be selectedField. An edit of filterTextField, for example, writes "filter".
        String aName = aSource == pathField ? "title" : aSource == folderList ? "prompt" : aSource == filterTextField ? "filter" : aSource == folderTextField ? "defaultPath" : "selectedLabel";
        // folderList is a TextArea, not an EditField, so its text is read apart from the cast the
        // other sources take.
        setBeanProperty(chooserAction, aName, null, aSource == folderList ? folderList.getText() : ((EditField) aSource).getText());
        refresh();
    }
    
    public void actionPerformed(ActionEvent theEvent) {
        Component aSource = (Component) theEvent.getSource();
        if (loading) {
            return;
        }
        // A folder chooser with no folder chosen writes nothing.
        if (aSource == folderField && folderField.getFolder() != null) {
            // The magic folder is kept by id, the same id setup turns back into a folder with
            // MagicFolder.get.
            setBeanProperty(chooserAction, "defaultFolderId", null, Integer.valueOf(folderField.getFolder().getId()));
        } else if (aSource == extraCheckBox) {
            setBeanProperty(chooserAction, "showRestoreButton", null, Boolean.valueOf(extraCheckBox.isSelected()));
        } else if (aSource == folderLabelOption) {
            setBeanProperty(chooserAction, "useSelectedLabel", null, Boolean.valueOf(folderLabelOption.isSelected()));
            // Keeps the label field's enabled state in step with the option, as setup does; no
            // refresh follows these three writes, unlike onFieldChanged.
            selectedField.setEnabled(folderLabelOption.isSelected());
        }
    }
}
