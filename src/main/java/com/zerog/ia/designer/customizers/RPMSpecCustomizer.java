/*
 * Edits an RPMSpec's eleven text properties in a Swing form of labelled input fields and one
 * multi-line description area. The constructor builds the widgets, places them row by row on the
 * grid panel and registers the form as text-change listener on every editable field. setObject, or
 * setInstaller, which also records the installer, copies the spec's values into the fields. After
 * that, textChanged turns each edit into a PropertyChangeEvent naming the matching property, and
 * notifyPropertyChange hands it to the installer's PropertyChangeManager. The form never calls the
 * spec's setters itself, so edits reach the model only through that manager.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.PropertyChangeManager;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.RPMSpec;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.beans.Customizer;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import unnamed.ComponentInitializer;
import unnamed.Fonts;
import unnamed.GridBagPanel;
import unnamed.TextAreaPanel;
import unnamed.TextLabel;
import unnamed.TextChangeListener;
import unnamed.InputField;
import unnamed.TextChangeEvent;
import unnamed.Localizer;

/**
 * Serves both as a bean Customizer, which receives the spec through setObject, and as the
 * TextChangeListener for its own fields, so one textChanged method handles all eleven of them.
 */
public class RPMSpecCustomizer extends GridBagPanel
  implements Customizer, TextChangeListener
{
  private InputField nameField;
  private InputField versionField;
  private InputField releaseField;
  private TextAreaPanel descriptionArea;
  private InputField summaryField;
  private InputField copyrightField;
  private InputField urlField;
  private InputField distributionField;
  private InputField vendorField;
  private InputField groupField;
  private InputField packagerField;
  private TextLabel nameLabel;
  private TextLabel versionLabel;
  private TextLabel releaseLabel;
  private TextLabel descriptionLabel;
  private TextLabel summaryLabel;
  private TextLabel copyrightLabel;
  private TextLabel urlLabel;
  private TextLabel distributionLabel;
  private TextLabel vendorLabel;
  private TextLabel groupLabel;
  private TextLabel packagerLabel;
  private TextLabel exampleLabel;
  private TextLabel urlExampleLabel;
  private TextLabel exampleLabel2;
  private TextLabel exampleLabel3;
  /**
   * Source of the PropertyChangeManager. It stays null until setInstaller runs, and while it is
   * null every change notice is dropped.
   */
  private Installer installer;
  /**
   * The spec shown in the form and the source of every event sent. It is null when the form has
   * been cleared, and edits are then not reported.
   */
  private RPMSpec rpmSpec;

  /**
   * The order matters: layoutComponents and registerListeners read the fields that initComponents
   * creates, so running either of them first would fail with a NullPointerException.
   */
  public RPMSpecCustomizer()
  {
    initComponents();
    layoutComponents();
    registerListeners();
    ComponentInitializer.initialize(this);
  }

  /**
   * Stores the installer before calling setObject, so the manager is reachable by the time the
   * fields are filled. A null argument throws a NullPointerException at getRPMSpec, after the
   * installer field has already been set to null.
   */
  public void setInstaller(Installer paramInstaller)
  {
    this.installer = paramInstaller;
    setObject(paramInstaller.getRPMSpec());
  }

  private void initComponents()
  {
    setFont(Fonts.panelFont);
    this.nameField = new InputField();
    this.versionField = new InputField();
    this.releaseField = new InputField();
    // keeps the description area at least 90 pixels tall
    this.descriptionArea = new TextAreaPanel()
    {
      public Dimension getPreferredSize()
      {
        // Only the height is raised, and the Dimension returned by the superclass is changed in
        // place. A preferred size of 300x40 comes back as 300x90, while 300x120 is returned
        // unchanged.
        Dimension localDimension = super.getPreferredSize();
        if ((localDimension != null) && (localDimension.height < 90))
          localDimension.height = 90;
        return localDimension;
      }

      public Dimension getMinimumSize()
      {
        Dimension localDimension = super.getMinimumSize();
        if ((localDimension != null) && (localDimension.height < 90))
          localDimension.height = 90;
        return localDimension;
      }

      // getSize is floored as well, so code asking for the current size also sees at least 90
      // pixels even when the area was laid out shorter.
      public Dimension getSize()
      {
        Dimension localDimension = super.getSize();
        if ((localDimension != null) && (localDimension.height < 90))
          localDimension.height = 90;
        return localDimension;
      }
    };
    // The four-row request feeds the superclass's size calculation, and the overrides above still
    // floor the resulting height at 90.
    this.descriptionArea.setRows(4);
    this.summaryField = new InputField();
    this.copyrightField = new InputField();
    this.urlField = new InputField();
    this.distributionField = new InputField();
    this.vendorField = new InputField();
    this.groupField = new InputField();
    this.packagerField = new InputField();
    this.nameLabel = new TextLabel(Localizer.getString("Designer.Customizer.name"));
    this.versionLabel = new TextLabel(Localizer.getString("Designer.Customizer.RPMSpecCustomizer.version"));
    this.releaseLabel = new TextLabel(Localizer.getString("Designer.Customizer.RPMSpecCustomizer.release"));
    this.descriptionLabel = new TextLabel(Localizer.getString("Designer.Customizer.description"));
    this.summaryLabel = new TextLabel(Localizer.getString("Designer.Customizer.RPMSpecCustomizer.summary"));
    this.copyrightLabel = new TextLabel(Localizer.getString("Designer.Customizer.RPMSpecCustomizer.copyright"));
    this.urlLabel = new TextLabel(Localizer.getString("Designer.Customizer.url"));
    this.distributionLabel = new TextLabel(Localizer.getString("Designer.Customizer.RPMSpecCustomizer.distribution"));
    this.vendorLabel = new TextLabel(Localizer.getString("Designer.Customizer.RPMSpecCustomizer.vendor"));
    this.groupLabel = new TextLabel(Localizer.getString("Designer.Customizer.RPMSpecCustomizer.group"));
    this.packagerLabel = new TextLabel(Localizer.getString("Designer.Customizer.RPMSpecCustomizer.packager"));
    // These four labels are hints shown under fields in the smaller hint font, not field captions.
    // Their text comes only from the localizer.
    this.exampleLabel = new TextLabel(Localizer.getString("Designer.Customizer.RPMSpecCustomizer.exACME"));
    this.urlExampleLabel = new TextLabel(Localizer.getString("Designer.Customizer.RPMSpecCustomizer.wwwACMEcom"));
    this.exampleLabel2 = new TextLabel(Localizer.getString("Designer.Customizer.RPMSpecCustomizer.exACME2"));
    this.exampleLabel3 = new TextLabel(Localizer.getString("Designer.Customizer.RPMSpecCustomizer.exACME3"));
    this.exampleLabel.setFont(Fonts.hintFont);
    this.urlExampleLabel.setFont(Fonts.hintFont);
    this.exampleLabel2.setFont(Fonts.hintFont);
    this.exampleLabel3.setFont(Fonts.hintFont);
  }

  private void layoutComponents()
  {
    // i is the grid row. Each caption sits in column 0 and its field starts at column 1. The two
    // rows that pair fields, version with release and group with packager, put the second caption
    // in column 2 and its field in column 3.
    int i = 0;
    addComponent(this.nameLabel, 0, i, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0.0D, 0.0D);
    addComponent(this.nameField, 1, i, 0, 1, 2, new Insets(10, 5, 0, 10), 17, 1.0D, 0.0D);
    i++;
    addComponent(this.versionLabel, 0, i, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0.0D, 0.0D);
    addComponent(this.versionField, 1, i, 1, 1, 2, new Insets(10, 5, 0, 0), 17, 1.0D, 0.0D);
    addComponent(this.releaseLabel, 2, i, 1, 1, 0, new Insets(10, 20, 0, 0), 17, 0.0D, 0.0D);
    addComponent(this.releaseField, 3, i, 0, 1, 2, new Insets(10, 5, 0, 10), 17, 1.0D, 0.0D);
    i++;
    addComponent(this.descriptionLabel, 0, i, 1, 1, 0, new Insets(10, 10, 0, 0), 18, 0.0D, 1.0D);
    addComponent(this.descriptionArea, 1, i, 0, 1, 1, new Insets(10, 5, 0, 10), 18, 1.0D, 1.0D);
    i++;
    addComponent(this.summaryLabel, 0, i, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0.0D, 0.0D);
    addComponent(this.summaryField, 1, i, 0, 1, 2, new Insets(10, 5, 0, 10), 17, 1.0D, 0.0D);
    i++;
    addComponent(this.copyrightLabel, 0, i, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0.0D, 0.0D);
    addComponent(this.copyrightField, 1, i, 0, 1, 2, new Insets(10, 5, 0, 10), 17, 1.0D, 0.0D);
    i++;
    addComponent(this.urlLabel, 0, i, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0.0D, 0.0D);
    addComponent(this.urlField, 1, i, 0, 1, 2, new Insets(10, 5, 0, 10), 17, 1.0D, 0.0D);
    i++;
    // Hint rows hold only a label starting in column 1, directly under the field it illustrates.
    // Its top inset is 0, so it sits close to that field.
    addComponent(this.urlExampleLabel, 1, i, 0, 1, 2, new Insets(0, 10, 0, 10), 17, 1.0D, 0.0D);
    i++;
    addComponent(this.distributionLabel, 0, i, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0.0D, 0.0D);
    addComponent(this.distributionField, 1, i, 0, 1, 2, new Insets(10, 5, 0, 10), 17, 1.0D, 0.0D);
    i++;
    addComponent(this.exampleLabel3, 1, i, 0, 1, 2, new Insets(0, 10, 0, 10), 17, 1.0D, 0.0D);
    i++;
    addComponent(this.vendorLabel, 0, i, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0.0D, 0.0D);
    addComponent(this.vendorField, 1, i, 0, 1, 2, new Insets(10, 5, 0, 10), 17, 1.0D, 0.0D);
    i++;
    addComponent(this.exampleLabel2, 1, i, 0, 1, 2, new Insets(0, 10, 0, 10), 17, 1.0D, 0.0D);
    i++;
    addComponent(this.groupLabel, 0, i, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0.0D, 0.0D);
    addComponent(this.groupField, 1, i, 1, 1, 2, new Insets(10, 5, 0, 0), 17, 1.0D, 0.0D);
    addComponent(this.packagerLabel, 2, i, 1, 1, 0, new Insets(10, 20, 0, 0), 17, 0.0D, 0.0D);
    addComponent(this.packagerField, 3, i, 0, 1, 2, new Insets(10, 5, 0, 10), 17, 1.0D, 0.0D);
    i++;
    // The last hint goes in column 3, under the packager field rather than the group field. It is
    // the only component with a bottom inset, which leaves a margin below the form.
    addComponent(this.exampleLabel, 3, i, 0, 1, 2, new Insets(0, 10, 10, 10), 18, 1.0D, 0.0D);
  }

  /**
   * Only the eleven editable fields are registered, and the labels never produce events.
   */
  private void registerListeners()
  {
    this.nameField.addTextChangeListener(this);
    this.versionField.addTextChangeListener(this);
    this.releaseField.addTextChangeListener(this);
    this.descriptionArea.addTextChangeListener(this);
    this.summaryField.addTextChangeListener(this);
    this.copyrightField.addTextChangeListener(this);
    this.urlField.addTextChangeListener(this);
    this.distributionField.addTextChangeListener(this);
    this.vendorField.addTextChangeListener(this);
    this.groupField.addTextChangeListener(this);
    this.packagerField.addTextChangeListener(this);
  }

  /**
   * Matches the event source by identity against each field. It reports the field's whole current
   * text as the new value, with null as the old one, so receivers see only the result. For
   * example, typing '2' after '1.' in the version field sends property "version" with value "1.2".
   * A source that is none of the eleven fields is ignored.
   */
  public void textChanged(TextChangeEvent paramTextChangeEvent)
  {
    Component localComponent = (Component)paramTextChangeEvent.getSource();
    if (localComponent == this.nameField)
      notifyPropertyChange(this.rpmSpec, "name", null, this.nameField.getText());
    else if (localComponent == this.versionField)
      notifyPropertyChange(this.rpmSpec, "version", null, this.versionField.getText());
    else if (localComponent == this.releaseField)
      notifyPropertyChange(this.rpmSpec, "release", null, this.releaseField.getText());
    else if (localComponent == this.descriptionArea)
      notifyPropertyChange(this.rpmSpec, "description", null, this.descriptionArea.getText());
    else if (localComponent == this.summaryField)
      notifyPropertyChange(this.rpmSpec, "summary", null, this.summaryField.getText());
    else if (localComponent == this.copyrightField)
      notifyPropertyChange(this.rpmSpec, "copyright", null, this.copyrightField.getText());
    else if (localComponent == this.urlField)
      notifyPropertyChange(this.rpmSpec, "url", null, this.urlField.getText());
    else if (localComponent == this.distributionField)
      notifyPropertyChange(this.rpmSpec, "distribution", null, this.distributionField.getText());
    else if (localComponent == this.vendorField)
      notifyPropertyChange(this.rpmSpec, "vendor", null, this.vendorField.getText());
    else if (localComponent == this.groupField)
      notifyPropertyChange(this.rpmSpec, "group", null, this.groupField.getText());
    else if (localComponent == this.packagerField)
      notifyPropertyChange(this.rpmSpec, "packager", null, this.packagerField.getText());
  }

  /**
   * Listeners passed here are not kept. Change notices go only to the installer's
   * PropertyChangeManager through notifyPropertyChange.
   */
  public void addPropertyChangeListener(PropertyChangeListener paramPropertyChangeListener)
  {
  }

  public void removePropertyChangeListener(PropertyChangeListener paramPropertyChangeListener)
  {
  }

  /**
   * Throws ClassCastException for anything that is not an RPMSpec. rpmSpec is assigned before the
   * fields are filled, so any notice raised during filling names the new spec. A null spec blanks
   * every field, and edits are then dropped until a spec is set again.
   */
  public void setObject(Object paramObject)
  {
    this.rpmSpec = ((RPMSpec)paramObject);
    if (this.rpmSpec != null)
    {
      this.nameField.setText(this.rpmSpec.getName());
      this.versionField.setText(this.rpmSpec.getVersion());
      this.releaseField.setText(this.rpmSpec.getRelease());
      this.descriptionArea.setText(this.rpmSpec.getDescription());
      this.summaryField.setText(this.rpmSpec.getSummary());
      this.copyrightField.setText(this.rpmSpec.getCopyright());
      this.urlField.setText(this.rpmSpec.getUrl());
      this.distributionField.setText(this.rpmSpec.getDistribution());
      this.vendorField.setText(this.rpmSpec.getVendor());
      this.groupField.setText(this.rpmSpec.getGroup());
      this.packagerField.setText(this.rpmSpec.getPackager());
    }
    else
    {
      this.nameField.setText("");
      this.versionField.setText("");
      this.releaseField.setText("");
      this.descriptionArea.setText("");
      this.summaryField.setText("");
      this.copyrightField.setText("");
      this.urlField.setText("");
      this.distributionField.setText("");
      this.vendorField.setText("");
      this.groupField.setText("");
      this.packagerField.setText("");
    }
  }

  /**
   * Sends nothing unless both the changed object and the installer are set. The manager returned
   * by the installer is cast to PropertyChangeManager, so any other type there would throw
   * ClassCastException.
   */
  public void notifyPropertyChange(Object paramObject1, String paramString, Object paramObject2, Object paramObject3)
  {
    if ((paramObject1 != null) && (this.installer != null))
      ((PropertyChangeManager)this.installer.getPropertyChangeManager()).propertyChange(new PropertyChangeEvent(paramObject1, paramString, paramObject2, paramObject3));
  }
}
