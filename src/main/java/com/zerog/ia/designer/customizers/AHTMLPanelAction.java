/*
 * Edits an HTML panel action in the designer by reusing the license-agreement dashboard's
 * source-file controls. createComponents relabels the inherited widgets and adds an initial-page
 * field and a read-form checkbox. layoutComponents places everything in its own grid, and
 * addListeners wires the controls to this class. setup and each successful archive choice end in
 * refreshFields, which copies the action's title, source type, archive, existing path, initial
 * page and read-form flag back into the widgets, using hint text and colour when a value is blank.
 * Edits go back to the action through setProperty.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.api.priv.ZGInstallPanelProxy;
import com.zerog.ia.installer.AAMgr;
import com.zerog.ia.installer.actions.HTMLPanelAction;
import com.zerog.ia.installer.actions.InstallPanelAction;
import com.zerog.ia.installer.installpanels.HTMLInstallPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.File;

import unnamed.BasicPanel;
import unnamed.CustomizerBase;
import unnamed.DesignerCheckBox;
import unnamed.DesignerColors;
import unnamed.DesignerFileDialog;
import unnamed.DesignerLabel;
import unnamed.DesignerTextField;
import unnamed.InputField;
import unnamed.PanelPreview;
import unnamed.PathUtil;
import unnamed.ResourceStrings;
import unnamed.TextChangeEvent;
import unnamed.WindowUtil;

public class AHTMLPanelAction extends ALicenseAgrAction
{
    public DesignerLabel initialPageLabel;
    public DesignerTextField initialPageField;
    public DesignerCheckBox readFormCheckBox;
    
    public AHTMLPanelAction() {
        super(HTMLPanelAction.DISPLAY_NAME);
    }
    
    public void createComponents() {
        // The parent call must come first, because the label and option relabelled below are
        // created there.
        super.createComponents();
        this.initialPageLabel = new DesignerLabel(ResourceStrings.getString("Designer.Customizer.AHTMLPanelAction.initialPage"));
        this.initialPageField = new InputField();
        this.readFormCheckBox = new DesignerCheckBox(ResourceStrings.getString("Designer.Customizer.AHTMLPanelAction.readForm"));
        this.sourceFileLabel.setText(ResourceStrings.getString("Designer.Customizer.AHTMLPanelAction.sourceFile"));
        this.existingFileOption.setText(ResourceStrings.getString("Designer.Customizer.AHTMLPanelAction.existingURL"));
    }
    
    public void layoutComponents() {
        // The archive chooser and preview buttons sit side by side in one grid cell next to the
        // archive field.
        final Container buttonPanel = new BasicPanel();
        buttonPanel.setLayout(new GridLayout(1, 2, 5, 0));
        buttonPanel.add(super.chooseArchiveButton);
        buttonPanel.add(super.previewButton);
        (super.alternateButtonPanel = new BasicPanel()).setLayout(new GridLayout(1, 2, 5, 0));
        super.alternateButtonPanel.add(super.alternateChooseButton);
        super.alternateButtonPanel.add(super.alternatePreviewButton);
        // Rows from the top: title, source heading, archive choice with its buttons, initial page,
        // existing URL, read-form checkbox, then a filler panel. This layout replaces the parent's
        // instead of extending it.
        int row = 0;
        ((ActionDashboard) this).displaySpace.addGridComponent(this.titleLabel, 0, row, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0.0, 0.0);
        ((ActionDashboard) this).displaySpace.addGridComponent((Component)this.titleField, 1, row, 0, 1, 2, new Insets(10, 5, 0, 10), 17, 1.0, 0.0);
        ++row;
        ((ActionDashboard) this).displaySpace.addGridComponent((Component)this.sourceFileLabel, 0, row, 0, 1, 2, new Insets(10, 10, 0, 10), 17, 1.0, 0.0);
        ++row;
        ((ActionDashboard) this).displaySpace.addGridComponent((Component)this.archiveOption, 0, row, 1, 1, 0, new Insets(3, 30, 0, 0), 17, 0.0, 0.0);
        ((ActionDashboard) this).displaySpace.addGridComponent((Component)this.archiveField, 1, row, 1, 1, 2, new Insets(3, 5, 0, 0), 17, 1.0, 0.0);
        ((ActionDashboard) this).displaySpace.addGridComponent((Component)buttonPanel, 2, row, 0, 1, 2, new Insets(3, 5, 0, 5), 17, 0.0, 0.0);
        ++row;
        ((ActionDashboard) this).displaySpace.addGridComponent(this.initialPageLabel, 0, row, 1, 1, 0, new Insets(10, 30, 10, 0), 13, 0.0, 0.0);
        ((ActionDashboard) this).displaySpace.addGridComponent((Component)this.initialPageField, 1, row, 0, 1, 2, new Insets(5, 5, 10, 10), 17, 1.0, 0.0);
        ++row;
        ((ActionDashboard) this).displaySpace.addGridComponent((Component)this.existingFileOption, 0, row, 1, 1, 0, new Insets(3, 30, 10, 0), 17, 0.0, 0.0);
        ((ActionDashboard) this).displaySpace.addGridComponent((Component)this.existingFileField, 1, row, 0, 1, 2, new Insets(3, 5, 10, 10), 17, 1.0, 0.0);
        ++row;
        ((ActionDashboard) this).displaySpace.addGridComponent(this.readFormCheckBox, 0, row, 0, 1, 2, new Insets(1, 10, 0, 10), 17, 1.0, 0.0);
        ++row;
        ((ActionDashboard) this).displaySpace.addGridComponent(new BasicPanel(), 0, row, 0, 0, 1, new Insets(10, 0, 0, 0), 17, 1.0, 1.0);
    }
    
    @Override
    public void addListeners() {
        super.addListeners();
        // The parent wires the alternate buttons to this object, so those clicks are detached here
        // and never reach actionPerformed.
        super.alternateChooseButton.removeActionListener(this);
        super.alternatePreviewButton.removeActionListener(this);
        // The read-form checkbox joins the action listeners. Value changes in the initial-page
        // field are wrapped in a TextChangeEvent so they reach textValueChanged like other text
        // edits.
        this.readFormCheckBox.addActionListener(this);
        ((InputField) this.initialPageField).addValueChangeListener(e -> textValueChanged(new TextChangeEvent(initialPageField)));
    }
    
    @Override
    public void setup() {
        // Runs the parent's baseSetup rather than its setup, then refreshFields fills every widget
        // from the action.
        super.baseSetup();
        this.refreshFields();
    }
    
    @Override
    public void actionPerformed(final ActionEvent actionEvent) {
        if (actionEvent.getSource() == super.chooseArchiveButton) {
            final DesignerFileDialog fileDialog = new DesignerFileDialog(ResourceStrings.getString("Designer.Customizer.AHTMLPanelAction.selectArchive"), 0);
            // Only .jar and .zip files are offered in the chooser.
            fileDialog.setFileFilter(new String[] { ".jar", ".zip" }, ResourceStrings.getString("Archive Formats"));
            fileDialog.setParentFrame(WindowUtil.getParentFrame(this));
            final String fileName = fileDialog.chooseFile();
            // A null or empty name means the dialog was dismissed, so nothing is stored. Otherwise
            // the directory and the file name are stored as two separate properties, and
            // refreshFields rebuilds the archive path from them.
            if (fileName != null && !fileName.equals("")) {
                this.setProperty(((CustomizerBase) this).target, "resourcePath", null, fileDialog.getDirectory());
                this.setProperty(((CustomizerBase) this).target, "resourceName", null, fileName);
                this.refreshFields();
            }
        }
        else if (actionEvent.getSource() == super.previewButton) {
            // The preview renders the current target through HTMLInstallPanel inside the
            // installer's frame configuration, passing the installer's ordered labels and this
            // action's label index.
            final ZGInstallPanelProxy proxy = new HTMLInstallPanel((HTMLPanelAction)((CustomizerBase) this).target);
            final String previewTitle = ResourceStrings.getString("Designer.Customizer.AHTMLPanelAction.previewTitle");
            final String panelLabel = AAMgr.getPanelLabel((HTMLPanelAction)((CustomizerBase) this).target);
            PanelPreview.show(this, previewTitle, this.getInstaller().getInstallFrameConfigurator(), proxy.getPanel(), panelLabel, this.getInstaller().getOrderedInstallLabels(), ((HTMLPanelAction)((CustomizerBase) this).target).getLabelIndex());
        }
        else if (actionEvent.getSource() == this.readFormCheckBox) {
            // The checkbox state is stored in readVariablesFromForm as a Boolean.
            this.setProperty(this.getTarget(), "readVariablesFromForm", null, new Boolean(this.readFormCheckBox.isSelected()));
        }
        else {
            // Every other source is handled by the parent.
            super.actionPerformed(actionEvent);
        }
    }
    
    public void textValueChanged(final TextChangeEvent event) {
        if ((Component)event.getSource() == this.initialPageField) {
            // Each change is stored immediately as initialPage.
            this.setProperty(this.getTarget(), "initialPage", null, this.initialPageField.getText());
            this.titleField.setForeground(DesignerColors.getTextColor());
        }
        else {
            // Other text sources fall through to the parent.
            super.textValueChanged(event);
        }
    }
    
    public void refreshFields() {
        final HTMLPanelAction htmlPanelAction = (HTMLPanelAction)this.getTarget();
        // Source type 1 selects the existing-file option and any other value selects the archive
        // option. The two options therefore always disagree, and the archive controls are enabled
        // exactly when the existing-file field is not.
        final boolean useExistingFile = htmlPanelAction.getSourceFileType() == 1;
        this.archiveOption.setSelected(!useExistingFile);
        this.archiveField.setEnabled(!useExistingFile);
        // The archive field is never typed into; its text comes only from the chooser, through
        // resourcePath and resourceName.
        this.archiveField.setEditable(false);
        this.chooseArchiveButton.setEnabled(!useExistingFile);
        this.previewButton.setEnabled(!useExistingFile);
        this.existingFileOption.setSelected(useExistingFile);
        this.existingFileField.setEnabled(useExistingFile);
        final String title = htmlPanelAction.getTitle();
        // A blank title such as "   " trims to empty. The field then shows the default panel title
        // in hint colour instead of the stored value.
        if (title != null && !title.trim().equals("")) {
            this.titleField.setText(title);
            this.titleField.setForeground(DesignerColors.getTextColor());
        }
        else {
            this.titleField.setText(InstallPanelAction.DEFAULT_TITLE);
            this.titleField.setForeground(DesignerColors.getHintColor());
        }
        final String existingFilePath = htmlPanelAction.getExistingFilePath();
        if (existingFilePath != null && !"".equals(existingFilePath.trim())) {
            this.existingFileField.setText(existingFilePath);
            this.existingFileField.setForeground(DesignerColors.getTextColor());
        }
        else {
            this.existingFileField.setText(ResourceStrings.getString("Designer.Customizer.AHTMLPanelAction.noURLSelected"));
            this.existingFileField.setForeground(DesignerColors.getHintColor());
        }
        final String resourceName = htmlPanelAction.getResourceName();
        if (resourceName != null && !"".equals(resourceName.trim())) {
            // The shown path joins resourcePath, the platform separator and resourceName, then
            // passes through toDisplayPath. For example, path "docs" and name "help.zip" become
            // docs, separator, help.zip before that conversion.
            this.archiveField.setText(PathUtil.toDisplayPath(htmlPanelAction.getResourcePath() + File.separator + resourceName));
            this.archiveField.setForeground(DesignerColors.getTextColor());
        }
        else {
            this.archiveField.setText(ResourceStrings.getString("Designer.Customizer.AHTMLPanelAction.noArchiveSelected"));
            this.archiveField.setForeground(DesignerColors.getHintColor());
        }
        // Like the archive controls, the initial-page field is enabled only when the archive
        // option is selected.
        this.initialPageField.setEnabled(!useExistingFile);
        final String initialPage = htmlPanelAction.getInitialPage();
        // A blank initial page shows a prompt string in hint colour instead of the stored value.
        if (initialPage != null && !"".equals(initialPage.trim())) {
            this.initialPageField.setText(initialPage);
            this.initialPageField.setForeground(DesignerColors.getTextColor());
        }
        else {
            this.initialPageField.setText(ResourceStrings.getString("Designer.Customizer.AHTMLPanelAction.selectInitialPage"));
            this.initialPageField.setForeground(DesignerColors.getHintColor());
        }
        this.readFormCheckBox.setSelected(htmlPanelAction.isReadVariablesFromForm());
    }
}
