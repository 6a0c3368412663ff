/*
 * Customizes a PlatformChk rule by giving the generic two-list customizer its captions, the rule's
 * install-on and do-not-install-on platform lists as arrays, and operations that move or drop
 * platform names between those lists. New names come from PlatformDialog, where a name is typed or
 * filled with the current platform's name. Confirming the dialog adds the name to the install list
 * and then calls setup on the enclosing customizer. All edits act directly on the edited
 * PlatformChk object.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.rules.PlatformChk;

import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.WindowUtils;
import unnamed.SystemInfo;
import unnamed.GridBagPanel;
import unnamed.ClassDescriptors;
import unnamed.PushButton;
import unnamed.DialogBase;
import unnamed.TextLabel;
import unnamed.TextChangeListener;
import unnamed.InputField;
import unnamed.ObjectCustomizer;
import unnamed.TextChangeEvent;
import unnamed.Localizer;

public class RPlatformChk extends RAbstractTwoListCustomizer
{
  public RPlatformChk()
  {
    // The PlatformChk descriptor tells the base customizer what class of object it edits, and the
    // methods below cast editedObject to PlatformChk on that basis.
    super(ClassDescriptors.forClass(PlatformChk.class));
  }

  public String getAddLabel()
  {
    return Localizer.getString("Designer.Customizer.RPlatformChk.morePlatforms");
  }

  public String getRemoveLabel()
  {
    return Localizer.getString("Designer.Customizer.RPlatformChk.removePlatforms");
  }

  public String[] getExcludedPlatforms()
  {
    // Copies the rule's list into a new String array on each call. Passing an empty array lets
    // toArray size the result, so an empty list gives a zero-length array.
    return (String[])((PlatformChk)((ObjectCustomizer)this).editedObject).getDoNotInstallOnPlatformList().toArray(new String[0]);
  }

  public String[] getIncludedPlatforms()
  {
    return (String[])((PlatformChk)((ObjectCustomizer)this).editedObject).getInstallOnPlatformList().toArray(new String[0]);
  }

  // moves the given platforms from the install list to the do-not-install list
  public void removePlatforms(String[] paramArrayOfString)
  {
    // Names are handled in array order, and each is added to the exclude list before it is removed
    // from the install list. An empty array changes nothing.
    for (int i = 0; i < paramArrayOfString.length; i++)
    {
      ((PlatformChk)((ObjectCustomizer)this).editedObject).addDoNotInstallOnPlatform(paramArrayOfString[i]);
      ((PlatformChk)((ObjectCustomizer)this).editedObject).removeInstallOnPlatform(paramArrayOfString[i]);
    }
  }

  // moves the given platforms from the do-not-install list to the install list
  public void addPlatforms(String[] paramArrayOfString)
  {
    for (int i = 0; i < paramArrayOfString.length; i++)
    {
      ((PlatformChk)((ObjectCustomizer)this).editedObject).addInstallOnPlatform(paramArrayOfString[i]);
      ((PlatformChk)((ObjectCustomizer)this).editedObject).removeDoNotInstallOnPlatform(paramArrayOfString[i]);
    }
  }

  /**
   * Unlike removePlatforms, this only drops the names from the install list and does not add them
   * to the exclude list.
   */
  public void removeFromInstallList(String[] paramArrayOfString)
  {
    for (int i = 0; i < paramArrayOfString.length; i++)
      ((PlatformChk)((ObjectCustomizer)this).editedObject).removeInstallOnPlatform(paramArrayOfString[i]);
  }

  public void removeFromExcludeList(String[] paramArrayOfString)
  {
    for (int i = 0; i < paramArrayOfString.length; i++)
      ((PlatformChk)((ObjectCustomizer)this).editedObject).removeDoNotInstallOnPlatform(paramArrayOfString[i]);
  }

  public void showPlatformDialog()
  {
    // The dialog shows itself from its own constructor, so no reference to it is kept here.
    new PlatformDialog(WindowUtils.getFrame(this));
  }

  /**
   * Collects one platform name. Its OK button is enabled only while the field holds text.
   */
  class PlatformDialog extends DialogBase
    implements ActionListener
  {
    public GridBagPanel contentPanel;
    public InputField platformField;
    public PushButton thisPlatformButton;
    public PushButton cancelButton;
    public PushButton okButton;

    public PlatformDialog(Frame paramFrame)
    {
      super(paramFrame, Localizer.getString("Designer.Customizer.RPlatformChk.addPlatforms"), true);
      this.contentPanel = new GridBagPanel();
      this.platformField = new InputField();
      this.thisPlatformButton = new PushButton(Localizer.getString("Designer.Customizer.RPlatformChk.thisPlatform"));
      this.thisPlatformButton.addActionListener(this);
      this.cancelButton = new PushButton(Localizer.getString("Designer.Customizer.cancel"));
      this.cancelButton.addActionListener(this);
      this.okButton = new PushButton(Localizer.getString("Designer.Customizer.ok"));
      // OK starts disabled because the field starts empty. The text-change listener below keeps it
      // in step as the user types.
      this.okButton.setEnabled(false);
      this.okButton.addActionListener(this);
      this.platformField.addTextChangeListener(new TextChangeListener()
      {
        public void textChanged(TextChangeEvent paramAnonymousTextChangeEvent) {
          updateOkButton();
        }
      });
      getContentPane().add(this.contentPanel);
      JPanel localJPanel = new JPanel();
      // One row of two equal cells with a 5-pixel gap, so Cancel and OK get the same width.
      localJPanel.setLayout(new GridLayout(1, 2, 5, 0));
      localJPanel.add(this.cancelButton);
      localJPanel.add(this.okButton);
      TextLabel localTextLabel = new TextLabel(Localizer.getString("Designer.Customizer.RPlatformChk.enterPlatformToAdd"));
      this.contentPanel.addComponent(localTextLabel, 0, 0, 0, 1, 2, new Insets(10, 10, 0, 10), 18, 1.0D, 0.0D);
      // An empty label fills row 1, between the prompt and the input row.
      this.contentPanel.addComponent(new JLabel(), 0, 1, 0, 1, 1, new Insets(0, 0, 0, 0), 17, 1.0D, 1.0D);
      this.contentPanel.addComponent(this.platformField, 0, 2, 1, 1, 2, new Insets(5, 10, 0, 0), 17, 1.0D, 0.0D);
      this.contentPanel.addComponent(this.thisPlatformButton, 1, 2, 1, 1, 0, new Insets(5, 5, 0, 10), 17, 0.0D, 0.0D);
      this.contentPanel.addComponent(localJPanel, 0, 3, 0, 1, 0, new Insets(10, 10, 10, 10), 14, 1.0D, 0.0D);
      setSize(400, 150);
      setResizable(false);
      setVisible(true);
    }

    private void updateOkButton() {
      // Checks the untrimmed text, so a field holding only spaces enables OK. On OK, such input
      // trims to "" and the dialog closes without adding anything.
      if (this.platformField.getText().equals(""))
        this.okButton.setEnabled(false);
      else
        this.okButton.setEnabled(true);
    }

    public void actionPerformed(ActionEvent paramActionEvent)
    {
      if (paramActionEvent.getSource() == this.thisPlatformButton)
      {
        // updateOkButton is called directly so the OK state follows the filled-in name without
        // depending on setText raising a text-change event.
        this.platformField.setText(SystemInfo.platformName);
        updateOkButton();
      }
      else if (paramActionEvent.getSource() == this.cancelButton)
      {
        setVisible(false);
        dispose(); } else {
        // Any source other than OK or the field is ignored here.
        if ((paramActionEvent.getSource() != this.okButton) && (paramActionEvent.getSource() != this.platformField))
          return;
        String str = this.platformField.getText().trim();
        if (!str.equals(""))
        {
          ((PlatformChk)RPlatformChk.this.getEditedObject()).addInstallOnPlatform(str);
          RPlatformChk.this.setup();
        }
        // Both OK paths, with or without a name added, hide the dialog and dispose of it.
        setVisible(false);
        dispose();
      }
    }
  }
}
