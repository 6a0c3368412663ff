/*
 * Edits a ChooseInstallSetAction in the designer: its panel title, its product-features title, the
 * customize and bundlesOnly flags, and the installer's custom install set. The constructor builds,
 * lays out and wires the widgets once; setup then copies the action's values into them and enables
 * or disables the dependent controls. Checkbox clicks and focus changes write values back through
 * setBeanProperty and call notifyChanged, and checkbox clicks also call setup again to resync. The
 * configure button opens a dialog on the custom install set, and refreshPreview rebuilds the
 * preview from the set the installer holds, replacing the cached installSet each time.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.InstallSet;
import com.zerog.ia.installer.actions.ChooseInstallSetAction;
import com.zerog.ia.installer.actions.InstallPanelAction;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;

import javax.swing.BorderFactory;

import unnamed.AwtUtil;
import unnamed.ComponentUtil;
import unnamed.DesignerBorder;
import unnamed.DesignerButton;
import unnamed.DesignerCheckBox;
import unnamed.DesignerColors;
import unnamed.DesignerDialog;
import unnamed.DesignerFonts;
import unnamed.DesignerLabel;
import unnamed.DesignerStrings;
import unnamed.DesignerTextField;
import unnamed.FocusChangeEvent;
import unnamed.FocusChangeListener;
import unnamed.GridBagPanel;
import unnamed.IconDescriptionLabel;
import unnamed.ImageIconComponent;
import unnamed.ImageIconFactory;
import unnamed.LayoutPanel;
import unnamed.ResourceLoader;

public class AChooseInstallSetAction extends InstallPanelActionDashboard implements ActionListener, FocusChangeListener
{
  private DesignerLabel titleLabel;
  private DesignerLabel productFeaturesTitleLabel;
  private DesignerTextField titleField;
  private DesignerTextField bundlesTitleField;
  private DesignerCheckBox customizeCheckBox;
  private DesignerCheckBox bundlesOnlyCheckBox;
  private DesignerButton configureButton;
  /**
   * Cached custom install set. refreshPreview overwrites it from the installer on every call, and
   * it is the object handed to the dialog editor.
   */
  private InstallSet installSet;
  private ChooseInstallSetAction chooseAction;
  private GridBagPanel previewPanel;
  /**
   * installSetLabel and installIcon are created anew by every refreshPreview, so they are null
   * until the first call.
   */
  private IconDescriptionLabel installSetLabel;
  private ImageIconComponent installIcon;
  /**
   * Guards the one-time read of the custom install set in setup.
   */
  private boolean initialized = false;
  
  public AChooseInstallSetAction()
  {
    super(ChooseInstallSetAction.CUSTOMIZER_ID);
    setFont(DesignerFonts.DEFAULT_FONT);
    createComponents();
    layoutPanel();
    addListeners();
    // Comes after layoutPanel, when dashboardPanel already holds every widget.
    ComponentUtil.applyDefaults(this.dashboardPanel);
  }
  
  private void createComponents()
  {
    this.titleLabel = new DesignerLabel(DesignerStrings.getString("Designer.Customizer.title"));
    this.titleField = new DesignerTextField(35);
    this.productFeaturesTitleLabel = new DesignerLabel(DesignerStrings.getString("Designer.Customizer.ChooseInstallSetAction.productFeaturesPanelTitle"));
    this.bundlesTitleField = new DesignerTextField(35);
    this.customizeCheckBox = new DesignerCheckBox(DesignerStrings.getString("Designer.Customizer.ChooseInstallSetAction.allowEndUserCustomization"));
    this.bundlesOnlyCheckBox = new DesignerCheckBox(DesignerStrings.getString("Designer.Customizer.ChooseInstallSetAction.showChooseProductFeaturesWithoutChooseInstallSets"));
    this.configureButton = new DesignerButton(DesignerStrings.getString("Designer.Customizer.ChooseInstallSetAction.configureCustomInstallset"));
  }
  
  public void layoutPanel()
  {
    this.previewPanel = new GridBagPanel();
    this.previewPanel.setBackground(getBackground());
    this.previewPanel.setBorder(BorderFactory.createTitledBorder(new DesignerBorder(), DesignerStrings.getString("Designer.Customizer.ChooseInstallSetAction.customInstallset") + " ", 1, 2, DesignerFonts.BORDER_FONT));
    
    int i = 0;
    this.dashboardPanel.addComponent(this.titleLabel, 0, i, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0.0D, 0.0D);
    this.dashboardPanel.addComponent(this.titleField, 1, i, 0, 1, 2, new Insets(10, 5, 0, 10), 17, 1.0D, 0.0D);
    i++;
    this.dashboardPanel.addComponent(this.customizeCheckBox, 0, i, 0, 1, 2, new Insets(20, 10, 0, 10), 17, 1.0D, 0.0D);
    i++;
    // The configure button spans two columns, so the preview panel and the product-features title
    // field below it both start in column 2 and line up.
    this.dashboardPanel.addComponent(this.configureButton, 0, i, 2, 1, 2, new Insets(10, 30, 0, 0), 18, 0.0D, 1.0D);
    this.dashboardPanel.addComponent(this.previewPanel, 2, i, 0, 1, 1, new Insets(3, 5, 0, 10), 18, 1.0D, 1.0D);
    
    i++;
    this.dashboardPanel.addComponent(this.productFeaturesTitleLabel, 0, i, 2, 1, 0, new Insets(10, 30, 0, 0), 17, 0.0D, 0.0D);
    this.dashboardPanel.addComponent(this.bundlesTitleField, 2, i, 0, 1, 2, new Insets(10, 5, 0, 10), 17, 1.0D, 0.0D);
    i++;
    this.dashboardPanel.addComponent(this.bundlesOnlyCheckBox, 0, i, 0, 0, 2, new Insets(5, 30, 10, 10), 17, 1.0D, 0.0D);
  }
  
  private void addListeners()
  {
    this.titleField.addFocusChangeListener(this);
    this.bundlesTitleField.addFocusChangeListener(this);
    this.customizeCheckBox.addActionListener(this);
    this.bundlesOnlyCheckBox.addActionListener(this);
    this.configureButton.addActionListener(this);
  }
  
  public void handleFocusChange(FocusChangeEvent event)
  {
    Component source = (Component)event.getSource();
    if (source == this.titleField)
    {
      setBeanProperty(this.editedObject, "title", null, this.titleField.getText());
      this.titleField.setForeground(DesignerColors.getTextColor());
    }
    else if (source == this.bundlesTitleField)
    {
      setBeanProperty(this.editedObject, "bundlesTitle", null, this.bundlesTitleField.getText());
      this.bundlesTitleField.setForeground(DesignerColors.getTextColor());
    }
    // Called for any focus change source, not only the two title fields.
    notifyChanged();
  }
  
  public void actionPerformed(ActionEvent event)
  {
    Component source = (Component)event.getSource();
    if (source == this.customizeCheckBox)
    {
      setBeanProperty(getAction(), "customize", null, new Boolean(this.customizeCheckBox.isSelected()));
      if (!this.customizeCheckBox.isSelected()) {
        // Turning customization off drops the installer's custom install set as well as clearing
        // the flag.
        getInstaller().setCustomInstallSet(null);
      }
      refreshPreview();
      notifyChanged();
      // setup re-reads the flags so that the dependent controls are enabled or disabled to match
      // the new customize value.
      setup();
    }
    else if (source == this.bundlesOnlyCheckBox)
    {
      setBeanProperty(getAction(), "bundlesOnly", null, new Boolean(this.bundlesOnlyCheckBox.isSelected()));
      
      notifyChanged();
      // setup re-evaluates titleField, which is disabled only when both customize and bundlesOnly
      // are on.
      setup();
    }
    else if (source == this.configureButton)
    {
      showCustomInstallSetDialog();
      // Runs once showCustomInstallSetDialog returns, to show the set as it now stands on the
      // installer.
      refreshPreview();
    }
  }
  
  public void showCustomInstallSetDialog()
  {
    final DesignerDialog dialog = new DesignerDialog(AwtUtil.getFrame(this), true);
    
    LayoutPanel panel = new LayoutPanel();
    
    DesignerButton okButton = new DesignerButton(DesignerStrings.getString("Designer.Customizer.ok"), new String[] { DesignerStrings.getString("Designer.Customizer.ok"), DesignerStrings.getString("Designer.Customizer.cancel") });
    
    final InstallSetCust installSetCust = new InstallSetCust(" " + DesignerStrings.getString("Designer.Customizer.ChooseInstallSetAction.customInstallset") + " ", DesignerStrings.getString("InstallSet.custom.ImagePath"), DesignerStrings.getString("InstallSet.custom.ImageName"));
    
    // The editor receives the cached installSet, and the OK handler below writes that same
    // reference back to the installer.
    installSetCust.setObject(this.installSet);
    // Closes the dialog and stores the edited custom install set on the installer
    okButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent event)
      {
        dialog.setVisible(false);
        dialog.dispose();
        // Stores the set only when the installer holds a different reference, then notifies,
        // resyncs the widgets and rebuilds the preview.
        if (AChooseInstallSetAction.this.getInstaller().getCustomInstallSet() != AChooseInstallSetAction.this.installSet) {
          AChooseInstallSetAction.this.getInstaller().setCustomInstallSet(AChooseInstallSetAction.this.installSet);
        }
        AChooseInstallSetAction.this.notifyChanged();
        AChooseInstallSetAction.this.setup();
        AChooseInstallSetAction.this.refreshPreview();
      }
    });
    panel.addComponent(installSetCust, 0, 0, 0, 1, 1, new Insets(5, 10, 0, 10), 18, 1.0D, 1.0D);
    panel.addComponent(okButton, 0, 1, 0, 0, 0, new Insets(10, 10, 10, 10), 14, 1.0D, 0.0D);
    
    panel.setBackground(installSetCust.getBackground());
    dialog.getContentPane().setBackground(installSetCust.getBackground());
    dialog.getContentPane().add(panel);
    dialog.pack();
    // The fixed 575 by 350 size replaces the size that pack just computed.
    dialog.setSize(575, 350);
    dialog.setResizable(false);
    dialog.setVisible(true);
  }
  
  public void setup()
  {
    super.setup();
    this.chooseAction = ((ChooseInstallSetAction)getAction());
    
    if (!this.initialized)
    {
      this.initialized = true;
      this.installSet = this.chooseAction.getInstaller().getCustomInstallSet();
    }
    // Must run before the setEnabled calls below, since installSetLabel and installIcon are
    // created by refreshPreview and would otherwise be null on the first setup.
    refreshPreview();
    
    boolean customize = this.chooseAction.getCustomize();
    boolean bundlesOnly = this.chooseAction.getBundlesOnly();
    
    // Example: customize true and bundlesOnly true disables the title field; any other combination
    // leaves it enabled.
    this.titleField.setEnabled((!bundlesOnly) || (!customize));
    // The bundles-only checkbox, the features title, the configure button and the preview only
    // apply while customize is on.
    this.bundlesOnlyCheckBox.setEnabled(customize);
    this.bundlesTitleField.setEnabled(customize);
    this.productFeaturesTitleLabel.setEnabled(customize);
    this.configureButton.setEnabled(customize);
    this.installSetLabel.setEnabled(customize);
    this.installIcon.setEnabled(customize);
    
    this.customizeCheckBox.setSelected(customize);
    this.bundlesOnlyCheckBox.setSelected(bundlesOnly);
    
    String str = this.chooseAction.getTitle();
    // A null or blank title is shown as the default title in the default text color, so it reads
    // as a placeholder rather than a saved value.
    if ((str == null) || (str.trim().equals("")))
    {
      this.titleField.setText(InstallPanelAction.DEFAULT_TITLE);
      this.titleField.setForeground(DesignerColors.getDefaultTextColor());
    }
    else
    {
      this.titleField.setText(str);
      this.titleField.setForeground(DesignerColors.getTextColor());
    }
    // The same placeholder rule applies to the product-features title.
    str = this.chooseAction.getBundlesTitle();
    if ((str == null) || (str.trim().equals("")))
    {
      this.bundlesTitleField.setText(InstallPanelAction.DEFAULT_TITLE);
      this.bundlesTitleField.setForeground(DesignerColors.getDefaultTextColor());
    }
    else
    {
      this.bundlesTitleField.setText(str);
      this.bundlesTitleField.setForeground(DesignerColors.getTextColor());
    }
  }
  
  private void refreshPreview()
  {
    this.installSet = getInstaller().getCustomInstallSet();
    // The set's image is loaded from its path and name and scaled to 32 by 32 pixels for the
    // preview icon.
    this.installIcon = ImageIconFactory.createIcon(AwtUtil.scaleImage(ResourceLoader.loadImage(this.installSet.getImagePath(), this.installSet.getImageName()), 32, 32));
    
    this.installSetLabel = new IconDescriptionLabel(this.installIcon, this.installSet.getVisualName(), this.installSet.getDescription());
    
    // The old label is removed before the new one is added, and invalidate, validate and repaint
    // make the panel lay out and draw the replacement.
    this.previewPanel.removeAll();
    this.previewPanel.addComponent(this.installSetLabel, 1, 0, 0, 0, 1, new Insets(0, 5, 5, 5), 18, 1.0D, 1.0D);
    this.previewPanel.invalidate();
    this.previewPanel.validate();
    this.previewPanel.repaint();
  }
  
  /**
   * This dashboard ignores property change events.
   */
  public void propertyChange(PropertyChangeEvent event)
  {
  }
}
