/*
 * Builds the designer panel for a folder-chooser action by adding a check-write-permissions box to
 * the base file-chooser dashboard. The constructor sets the two label texts, createComponents adds
 * the checkbox, and layoutComponents places the widgets row by row. setup copies the action's
 * checkPermissions flag into the box, and addListeners routes box clicks to actionPerformed.
 * Clicks on the box are written back to the action as the checkPermissions property, and other
 * events go to the superclass handler.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.ChooseFolder;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.DesignerCheckBox;
import unnamed.DesignerStrings;
import unnamed.LayoutPanel;

public class AChooseFolder extends AAbstractFileChooser implements ActionListener
{
  public String defaultFolderText = DesignerStrings.getString("Designer.Customizer.defaultFolder");
  public String selectedFolderText = DesignerStrings.getString("Designer.Customizer.selectedFolder");
  public DesignerCheckBox checkPermissionsCheckBox;
  
  public AChooseFolder()
  {
    super(ChooseFolder.CUSTOMIZER_ID);
    // Field initializers such as selectedFolderText run only after super(...) returns, so the
    // label texts are applied here rather than earlier.
    this.selectedLabel.setText(this.selectedFolderText);
    this.defaultLabel.setText(this.defaultFolderText);
  }
  
  public void createComponents()
  {
    super.createComponents();
    // setup and addListeners both dereference this box, so they need createComponents to have run
    // first.
    this.checkPermissionsCheckBox = new DesignerCheckBox(DesignerStrings.getString("Designer.Customizer.AChooseFolder.checkWritePermOnFolder"));
  }
  
  public void layoutComponents()
  {
    LayoutPanel folderPanel = new LayoutPanel();
    folderPanel.addComponent(this.folderIcon, 0, 0, 1, 1, 0, new Insets(0, 0, 0, 0), 17, 0.0D, 0.0D);
    folderPanel.addComponent(this.folderField, 1, 0, 1, 1, 0, new Insets(0, 3, 0, 0), 17, 0.0D, 0.0D);
    folderPanel.addComponent(this.folderTextField, 2, 0, 0, 1, 2, new Insets(0, 3, 0, 0), 17, 1.0D, 0.0D);
    this.buttonPanel = new LayoutPanel();
    this.buttonPanel.addComponent(this.selectedLabel, 0, 0, 1, 1, 0, new Insets(0, 0, 0, 0), 17, 0.0D, 0.0D);
    this.buttonPanel.addComponent(this.selectedField, 1, 0, 0, 1, 2, new Insets(0, 5, 0, 0), 17, 1.0D, 0.0D);
    
    // i is the grid row; each i++ moves to the next row, so inserting a row shifts every row below
    // it.
    int i = 0;
    this.dashboardPanel.addComponent(this.pathLabel, 0, i, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0.0D, 0.0D);
    this.dashboardPanel.addComponent(this.pathField, 1, i, 0, 1, 2, new Insets(10, 5, 0, 10), 17, 1.0D, 0.0D);
    i++;
    this.dashboardPanel.addComponent(this.listLabel, 0, i, 1, 1, 0, new Insets(2, 10, 0, 0), 18, 0.0D, 0.0D);
    this.dashboardPanel.addComponent(this.folderList, 1, i, 0, 1, 1, new Insets(2, 5, 0, 10), 17, 1.0D, 1.0D);
    i++;
    this.dashboardPanel.addComponent(this.filterLabel, 1, i, 0, 1, 2, new Insets(-1, 5, 0, 10), 17, 1.0D, 0.0D);
    i++;
    this.dashboardPanel.addComponent(this.filterFieldLabel, 0, i, 1, 1, 0, new Insets(2, 10, 0, 0), 17, 0.0D, 0.0D);
    this.dashboardPanel.addComponent(this.filterTextField, 1, i, 0, 1, 2, new Insets(2, 5, 0, 10), 17, 1.0D, 0.0D);
    i++;
    this.dashboardPanel.addComponent(this.defaultLabel, 0, i, 1, 1, 0, new Insets(2, 10, 0, 0), 17, 0.0D, 0.0D);
    this.dashboardPanel.addComponent(folderPanel, 1, i, 0, 1, 2, new Insets(2, 5, 0, 10), 17, 1.0D, 0.0D);
    i++;
    this.dashboardPanel.addComponent(this.extraCheckBox, 0, i, 0, 1, 2, new Insets(2, 10, 0, 10), 17, 1.0D, 0.0D);
    i++;
    // The permission checkbox gets its own row, between the extra checkbox and the folder label
    // option.
    this.dashboardPanel.addComponent(this.checkPermissionsCheckBox, 0, i, 0, 1, 2, new Insets(2, 10, 0, 10), 17, 1.0D, 0.0D);
    i++;
    this.dashboardPanel.addComponent(this.folderLabelOption, 0, i, 0, 1, 2, new Insets(2, 10, 0, 10), 17, 1.0D, 0.0D);
    i++;
    this.dashboardPanel.addComponent(this.buttonPanel, 0, i, 0, 0, 2, new Insets(-2, 30, 10, 10), 17, 1.0D, 0.0D);
  }
  
  public void setup()
  {
    super.setup();
    // The box starts out mirroring the action's stored flag, so reopening the panel shows the
    // saved choice.
    this.checkPermissionsCheckBox.setSelected(this.chooserAction.getCheckPermissions());
  }
  
  public void addListeners()
  {
    super.addListeners();
    this.checkPermissionsCheckBox.addActionListener(this);
  }
  
  public void actionPerformed(ActionEvent event)
  {
    if ((Component)event.getSource() == this.checkPermissionsCheckBox) {
      // The checkbox state is boxed as a Boolean and stored on the action under the
      // checkPermissions property name.
      setBeanProperty(this.chooserAction, "checkPermissions", null, new Boolean(this.checkPermissionsCheckBox.isSelected()));
    } else {
      // Events from any other component are left to the superclass handler so that its own
      // controls keep working.
      super.actionPerformed(event);
    }
  }
}
