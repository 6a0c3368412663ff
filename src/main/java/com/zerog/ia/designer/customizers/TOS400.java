/*
 * Builds a designer panel for iSeries installer options: an optional default installer UI mode,
 * RAIR registration with a version comparison rule, and a LODRUN specification edited in a modal
 * dialog. createUI creates the widgets, lays them out and registers this object as their listener.
 * setup creates the dialog on its first call and copies the installer's RAIRSpec, LodrunSpec and
 * UI mode into the controls while ignoreEvents is set. actionPerformed sends each control's change
 * through changeProperty to the matching spec, creating the spec the first time it is enabled.
 * setup must run before the configure button is used, because the dialog and lodrunCustomizer are
 * created there.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.iseries.LodrunSpec;
import com.zerog.ia.installer.iseries.RAIRSpec;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;

import unnamed.WindowUtil;
import unnamed.FeatureSet;
import unnamed.GridBagPanel;
import unnamed.SystemInfo;
import unnamed.Fonts;
import unnamed.SectionPanel;
import unnamed.StandardButton;
import unnamed.StandardCheckBox;
import unnamed.StandardDialog;
import unnamed.ComponentDecorator;
import unnamed.GroupBorder;
import unnamed.DesignerContext;
import unnamed.StandardLabel;
import unnamed.DesignerChangeListener;
import unnamed.Colors;
import unnamed.StandardComboBox;
import unnamed.DesignerChangeEvent;
import unnamed.LocaleStrings;

/**
 * Acts as the listener for its own controls, so actionPerformed tells them apart by comparing the
 * event source against each field.
 */
public class TOS400 extends TaskCustomizer implements ActionListener, ItemListener, DesignerChangeListener {
   private StandardLabel uiModeLabel;
   private StandardLabel whenToRegisterLabel;
   private StandardCheckBox enableLodrunCheckBox;
   private StandardButton configureButton;
   private StandardDialog dialog;
   private StandardCheckBox enableRairCheckBox;
   private LodRunSourceCustomizer lodrunCustomizer;
   private StandardComboBox uiModeCombo;
   /**
    * Holds the mode list last built by populateUiModes, so the saved default can be checked
    * against what the installer currently offers.
    */
   private Vector availableUiModes = new Vector();
   /**
    * These strings are both the combo entries and the value stored as defaultUnixUIMode: index 0
    * is offered for AWT or Swing support, 1 for console, 2 for silent.
    */
   private String[] uiModeNames = new String[]{"GUI", "Console", "Silent"};
   private StandardComboBox whenToRegisterCombo;
   /**
    * Shared by all instances and filled once in the static initializer; each entry shows a
    * localized label and carries a fixed constant value.
    */
   private static Vector localizedRegisterPairs;
   /**
    * Default comparison selected in a fresh panel before any RAIRSpec exists.
    */
   private static final String lowerThanOrEqualToKey;
   /**
    * Set by setup while it writes the model into the controls, so that the events this raises are
    * not written back to the model.
    */
   private boolean ignoreEvents = false;
   /**
    * Ensures createDialog runs only once per instance, however often setup is called.
    */
   private boolean dialogCreated = false;

   public TOS400(ZGTaskButton button, DesignerHost host) {
      super(button, host);
   }

   public void createUI() {
      this.findCustomizer(DesignerContext.getCurrent());
      this.setForeground(Color.black);
      this.setBackground(Colors.panelBackground);
      this.setFont(Fonts.plainFont);
      // With the feature off, uiModeLabel and uiModeCombo stay null; layoutMainPanel,
      // registerListeners, actionPerformed and populateUiModes all check for this.
      if(FeatureSet.isEnabled(FeatureSet.INSTALLER_UI_MODE)) {
         this.uiModeLabel = new StandardLabel(LocaleStrings.get("Designer.Customizer.TSystemi.installerUIMode"));
         this.uiModeCombo = new StandardComboBox();
      }

      this.whenToRegisterLabel = new StandardLabel(LocaleStrings.get("Designer.Customizer.TSystemi.whenToRegister"));
      this.enableLodrunCheckBox = new StandardCheckBox(LocaleStrings.get("Designer.Customizer.TSystemi.enableLODRUN"));
      this.configureButton = new StandardButton(LocaleStrings.get("Designer.Customizer.configure"));
      this.enableRairCheckBox = new StandardCheckBox(LocaleStrings.get("Designer.Customizer.TSystemi.enableRAIR"));
      this.whenToRegisterCombo = new StandardComboBox(localizedRegisterPairs);
      // Keeps the combo's font name and style but reduces its size by Fonts.getSizeReduction.
      this.whenToRegisterCombo.setFont(new Font(this.whenToRegisterCombo.getFont().getName(), this.whenToRegisterCombo.getFont().getStyle(), this.whenToRegisterCombo.getFont().getSize() - Fonts.getSizeReduction()));
      // setup overrides this preselection when the installer already has a RAIRSpec.
      this.whenToRegisterCombo.selectByValue(lowerThanOrEqualToKey);
      this.layoutMainPanel();
      this.registerListeners();
      ComponentDecorator.decorate(this);
   }

   private void layoutMainPanel() {
      int gap = 10;
      SectionPanel rairPanel = new SectionPanel();
      rairPanel.setBackground(this.getBackground());
      rairPanel.setBorder(BorderFactory.createTitledBorder(new GroupBorder(), new StringBuffer().append(" ").append(LocaleStrings.get("Designer.Customizer.TSystemi.enableRAIRregistration")).append(" ").toString(), 1, 2, Fonts.borderTitleFont));
      // The checkbox sits on row 1, below the when-to-register label and combo on row 0, although
      // it is placed first.
      rairPanel.placeComponent(this.enableRairCheckBox, 0, 1, 1, 1, 0, new Insets(0, gap, gap, 0), 17, 1.0D, 1.0D);
      rairPanel.placeComponent(this.whenToRegisterLabel, 0, 0, 1, 1, 0, new Insets(0, gap, gap, 0), 17, 0.0D, 0.0D);
      rairPanel.placeComponent(this.whenToRegisterCombo, 1, 0, 1, 1, 2, new Insets(5, 10, 5, 10), 17, 1.0D, 0.0D);
      SectionPanel uiModePanel = null;
      if(FeatureSet.isEnabled(FeatureSet.INSTALLER_UI_MODE)) {
         uiModePanel = new SectionPanel();
         uiModePanel.setBackground(this.getBackground());
         uiModePanel.setBorder(BorderFactory.createTitledBorder(new GroupBorder(), new StringBuffer().append(" ").append(LocaleStrings.get("Designer.Customizer.TSystemi.defaultSystemiInstallerUI")).append(" ").toString(), 1, 2, Fonts.borderTitleFont));
         uiModePanel.placeComponent(this.uiModeLabel, 0, 0, 1, 1, 0, new Insets(0, gap, gap, 0), 17, 0.0D, 0.0D);
         uiModePanel.placeComponent(this.uiModeCombo, 1, 0, 1, 1, 2, new Insets(0, gap, gap, gap), 17, 1.0D, 0.0D);
      }

      SectionPanel lodrunPanel = new SectionPanel();
      lodrunPanel.setBackground(this.getBackground());
      lodrunPanel.setBorder(BorderFactory.createTitledBorder(new GroupBorder(), new StringBuffer().append(" ").append(LocaleStrings.get("Designer.Customizer.TSystemi.LODRUNSpecification")).append(" ").toString(), 1, 2, Fonts.borderTitleFont));
      lodrunPanel.placeComponent(this.enableLodrunCheckBox, 0, 0, 1, 1, 0, new Insets(0, gap, gap, 0), 17, 0.0D, 0.0D);
      lodrunPanel.placeComponent(this.configureButton, 1, 0, 0, 1, 0, new Insets(0, gap, gap, gap), 17, 1.0D, 0.0D);
      // row is incremented before each addition, so the first section goes on row 1; the UI mode
      // section takes a row only when it exists, which moves the RAIR and LODRUN sections down by
      // one.
      int row = 0;
      if(uiModePanel != null) {
         ++row;
         this.addComponent(uiModePanel, 0, row, 1, 1, 2, new Insets(gap, gap, 0, gap), 11, 1.0D, 0.0D);
      }

      ++row;
      this.addComponent(rairPanel, 0, row, 1, 1, 2, new Insets(gap, gap, 0, gap), 11, 1.0D, 0.0D);
      ++row;
      this.addComponent(lodrunPanel, 0, row, 1, 1, 2, new Insets(gap, gap, 0, gap), 11, 1.0D, 0.0D);
      ++row;
      // An empty label with both weights at 1.0 takes up the leftover space below the last
      // section.
      this.addComponent(new StandardLabel(), 0, row, 0, 0, 1, new Insets(0, 0, 0, 0), 11, 1.0D, 1.0D);
   }

   private void registerListeners() {
      // The combo exists only when the installer UI mode feature is enabled.
      if(this.uiModeCombo != null) {
         this.uiModeCombo.addActionListener(this);
      }

      this.enableLodrunCheckBox.addActionListener(this);
      this.configureButton.addActionListener(this);
      this.whenToRegisterCombo.addActionListener(this);
      this.enableRairCheckBox.addActionListener(this);
   }

   private void createDialog() {
      // The dialog is owned by whatever frame contains this panel, and being modal,
      // setVisible(true) in actionPerformed blocks until it is hidden.
      this.dialog = new StandardDialog(WindowUtil.findFrame(this));
      this.dialog.setModal(true);
      this.lodrunCustomizer = new LodRunSourceCustomizer();
      AbstractButton okButton = new StandardButton(LocaleStrings.get("Designer.Customizer.ok"), new String[]{LocaleStrings.get("Designer.Customizer.ok"), LocaleStrings.get("Designer.Customizer.cancel")});
      okButton.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent event) {
            // Hides the dialog and then saves the LODRUN settings; only this OK path calls
            // saveSettings, so closing the dialog any other way leaves the spec unchanged.
            TOS400.getDialog(TOS400.this).setVisible(false);
            TOS400.getLodrunCustomizer(TOS400.this).saveSettings();
         }
      });
      GridBagPanel settingsPanel = new GridBagPanel();
      settingsPanel.setBorder(BorderFactory.createTitledBorder(new GroupBorder(), new StringBuffer().append(" ").append(LocaleStrings.get("Designer.Customizer.TSystemi.LODRUNSpecificationSettings")).append(" ").toString(), 1, 2, Fonts.borderTitleFont));
      settingsPanel.addCell(this.lodrunCustomizer, 0, 0, 0, 0, 1, new Insets(0, 10, 10, 10), 10, 1.0D, 1.0D);
      GridBagPanel contentPanel = new GridBagPanel();
      contentPanel.addCell(settingsPanel, 0, 0, 0, 1, 1, new Insets(5, 10, 0, 10), 10, 1.0D, 1.0D);
      contentPanel.addCell(okButton, 0, 1, 0, 0, 0, new Insets(10, 10, 10, 10), 13, 1.0D, 0.0D);
      this.dialog.getContentPane().add(contentPanel);
      this.dialog.pack();
      // Height is 680 when resizing is supported and not disabled, otherwise 580, capped at screen
      // height minus 20; on a 600-pixel screen both cases give 580.
      this.dialog.setSize(530, Math.min(Toolkit.getDefaultToolkit().getScreenSize().height - 20, SystemInfo.supportsResizing && !SystemInfo.disablesResizing?680:580));
      this.dialog.setResizable(SystemInfo.supportsResizing && !SystemInfo.disablesResizing);
   }

   public void onChange(DesignerChangeEvent event) {
      Component source = (Component)event.getSource();
   }

   public void actionPerformed(ActionEvent event) {
      // All model writes are skipped while setup is refreshing the controls.
      if(!this.ignoreEvents) {
         Installer installer = this.getInstaller();
         RAIRSpec rairSpec = installer.getRAIRSpec();
         LodrunSpec lodrunSpec = installer.getLodrunSpec();
         Component source = (Component)event.getSource();
         if(this.uiModeCombo != null && source == this.uiModeCombo) {
            if(this.uiModeCombo.getSelectedItem() != null) {
               // A null selection, which can occur while the combo is being emptied, is not
               // stored; setup then rebuilds the whole panel from the installer.
               this.changeProperty(this.getInstaller().getBuildSettings(), "defaultUnixUIMode", null, this.uiModeCombo.getSelectedItem());
            }

            this.setup();
         } else if(source == this.enableLodrunCheckBox) {
            // The first enable creates the LodrunSpec, seeds it with the installer's product name
            // and attaches it to the installer.
            if(lodrunSpec == null) {
               lodrunSpec = new LodrunSpec();
               lodrunSpec.setProductName(installer.getInstallerInfoData().getProductName());
               String targetRelease = LodrunSpec.getTargetRelease();
               LodrunSpec.setTargetRelease(targetRelease);
               installer.setLodrunSpec(lodrunSpec);
            }

            lodrunSpec.getScript();
            this.changeProperty(lodrunSpec, "enabled", null, new Boolean(this.enableLodrunCheckBox.isSelected()));
            // The configure button is usable only while LODRUN is enabled.
            this.configureButton.setEnabled(this.enableLodrunCheckBox.isSelected());
         } else if(source == this.configureButton) {
            // Relies on setup having created lodrunCustomizer and the dialog; the customizer is
            // reloaded from the installer each time, so earlier unsaved edits are discarded.
            this.lodrunCustomizer.loadFrom(installer);
            this.dialog.setVisible(true);
         } else if(source == this.enableRairCheckBox) {
            // The first enable creates a RAIRSpec, adds it as both a visual and an install child
            // of the installer and marks it for uninstall; later toggles reuse it.
            if(rairSpec == null) {
               rairSpec = new RAIRSpec();
               installer.setRAIRSpec(rairSpec);
               installer.addVisualChild(rairSpec);
               installer.addInstallChild(rairSpec);
               rairSpec.setShouldUninstall(true);
            }

            rairSpec.setInstaller(installer);
            this.changeProperty(rairSpec, "enabled", null, new Boolean(this.enableRairCheckBox.isSelected()));
            this.whenToRegisterCombo.setEnabled(this.enableRairCheckBox.isSelected());
         } else if(source == this.whenToRegisterCombo && rairSpec != null) {
            this.changeProperty(rairSpec, "whenToReg", null, ((TOS400.LocalizedStaticStringPair)this.whenToRegisterCombo.getSelectedItem()).getValue());
         }

      }
   }

   public void itemStateChanged(ItemEvent event) {
      if(!this.ignoreEvents) {
         Component source = (Component)event.getSource();
      }
   }

   public void addPropertyChangeListener(PropertyChangeListener listener) {
   }

   public void removePropertyChangeListener(PropertyChangeListener listener) {
   }

   /**
    * Programmatic combo selections raise action events, so ignoreEvents stays true until every
    * control has been updated and is cleared only at the end.
    */
   public synchronized void setup() {
      this.ignoreEvents = true;
      if(!this.dialogCreated) {
         this.dialogCreated = true;
         this.createDialog();
      }

      this.populateUiModes();
      RAIRSpec rairSpec = this.getInstaller().getRAIRSpec();
      // A missing spec counts as disabled for both RAIR and LODRUN.
      boolean rairEnabled = rairSpec != null && rairSpec.getEnabled();
      LodrunSpec lodrunSpec = this.getInstaller().getLodrunSpec();
      boolean lodrunEnabled = lodrunSpec != null && lodrunSpec.getEnabled();
      this.enableLodrunCheckBox.setSelected(lodrunEnabled);
      this.configureButton.setEnabled(lodrunEnabled);
      this.enableRairCheckBox.setSelected(rairEnabled);
      // Without a RAIRSpec the combo keeps its earlier selection, at first LOWER_THAN_OR_EQUAL_TO.
      if(rairSpec != null) {
         this.whenToRegisterCombo.selectByValue(rairSpec.getWhenToReg());
      }
      this.whenToRegisterCombo.setEnabled(rairEnabled);
      this.ignoreEvents = false;
   }

   /**
    * For example, an installer supporting Swing and silent yields GUI and Silent; a saved default
    * of Console is not in that list, so GUI, the first entry, is selected.
    */
   private void populateUiModes() {
      Vector modes = new Vector();
      if(this.getInstaller().getSupportsAWTUI() || this.getInstaller().getSupportsSwingUI()) {
         modes.addElement(this.uiModeNames[0]);
      }

      if(this.getInstaller().getSupportsConsoleUI()) {
         modes.addElement(this.uiModeNames[1]);
      }

      if(this.getInstaller().getSupportsSilentUI()) {
         modes.addElement(this.uiModeNames[2]);
      }

      if(this.uiModeCombo != null) {
         this.availableUiModes = modes;
         // The list is rebuilt from scratch on every call, so modes the installer no longer
         // supports disappear.
         this.uiModeCombo.removeAllItems();

         for(int index = 0; index < modes.size(); ++index) {
            this.uiModeCombo.insertItemAt(modes.elementAt(index), index);
         }

         String defaultUiMode = this.getInstaller().getBuildSettings().getDefaultUnixUIMode();
         if(defaultUiMode != null && this.availableUiModes.contains(defaultUiMode)) {
            this.uiModeCombo.selectByValue(defaultUiMode);
         } else if(this.availableUiModes.size() > 0) {
            this.uiModeCombo.setSelectedItem(this.availableUiModes.elementAt(0));
         } else {
            // Reached only when no mode is supported and the combo is empty.
            this.uiModeCombo.selectByValue(this.uiModeNames[0]);
         }
      }

   }

   /**
    * Static accessors used by the OK button's anonymous listener to reach this instance's dialog
    * and customizer.
    */
   public static StandardDialog getDialog(TOS400 customizer) {
      return customizer.dialog;
   }

   public static LodRunSourceCustomizer getLodrunCustomizer(TOS400 customizer) {
      return customizer.lodrunCustomizer;
   }

   static {
      localizedRegisterPairs = new Vector();
      localizedRegisterPairs.add(new TOS400.LocalizedStaticStringPair(LocaleStrings.get("Designer.Customizer.TSystemi.lowerThan"), "LOWER_THAN"));
      localizedRegisterPairs.add(new TOS400.LocalizedStaticStringPair(LocaleStrings.get("Designer.Customizer.TSystemi.lowerThanOrEqualTo"), "LOWER_THAN_OR_EQUAL_TO"));
      localizedRegisterPairs.add(new TOS400.LocalizedStaticStringPair(LocaleStrings.get("Designer.Customizer.TSystemi.higherThanOrEqualTo"), "HIGHER_THAN_OR_EQUAL_TO"));
      localizedRegisterPairs.add(new TOS400.LocalizedStaticStringPair(LocaleStrings.get("Designer.Customizer.TSystemi.higherThan"), "HIGHER_THAN"));
      localizedRegisterPairs.add(new TOS400.LocalizedStaticStringPair(LocaleStrings.get("Designer.Customizer.TSystemi.equalTo"), "EQUAL_TO"));
      // The final static key is assigned here, after the five pairs are built, and the combo in
      // createUI preselects it.
      lowerThanOrEqualToKey = new String("LOWER_THAN_OR_EQUAL_TO");
   }

   /**
    * The combo displays an entry through toString, which gives the localized label, and getValue
    * gives the constant stored in the RAIRSpec.
    */
   public static class LocalizedStaticStringPair {
      private String label;
      private String value;

      public LocalizedStaticStringPair(String label, String value) {
         this.label = label;
         this.value = value;
      }

      public String toString() {
         return this.label;
      }

      public String getValue() {
         return this.value;
      }
   }
}
