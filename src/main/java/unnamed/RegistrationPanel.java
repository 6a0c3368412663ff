/*
 * Collects a person's name, address, contact details and a serial number, prefills the contact
 * fields from stored RegistrationInfo, and tracks whether every required field is non-blank. The
 * constructor runs initialize, layoutFields, loadRegistrationInfo and addListeners in that order;
 * after that, each edit recomputes the registered flag and fires a property change for the owner.
 * Registration goes through validateSerial, which verifies and format-checks the key and then
 * calls performRegistration. performRegistration sends a request and branches on the result:
 * success refreshes updates and exits the host frame, failure deletes a stored key file, and a
 * pending retry offers a background retry or a save-to-file. Alerts and dialogs are shown through
 * invokeAndWait, and the shared progressDialog is replaced by showRegisteringDialog and disposed
 * by hideRegisteringDialog after a one-second pause.
 */
package unnamed;

import com.zerog.ia.designer.update.UpdateFacade;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.util.RegistrationInfo;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Implements FieldChangeListener so the required inputs report each edit back to onFieldChanged.
 */
public class RegistrationPanel extends GridBagPanel implements FieldChangeListener
{
  /**
   * Falls back to "\n" when the property is missing; it ends the header lines and every record
   * written by buildRegistrationData.
   */
  private final static String LINE_SEPARATOR = System.getProperty("line.separator", "\n");

  /**
   * Created in initialize and replaced by showRegisteringDialog; hideRegisteringDialog hides and
   * disposes whichever instance is current at that moment.
   */
  public ProgressDialog progressDialog;
  /**
   * Prepended to the text written by the save-to-file branch of performRegistration; the trailing
   * blank line separates it from the records that follow.
   */
  public static final String REGISTRATION_HEADER = 
      "/* IA REGISTRATION */"+LINE_SEPARATOR+
      "(send this file to register@registration.example)"+LINE_SEPARATOR+
      LINE_SEPARATOR;
  private MessageText messageLabel;
  private TextLabel firstNameLabel;
  private TextLabel lastNameLabel;
  private TextLabel companyNameLabel;
  private TextLabel addressLabel;
  private TextLabel suiteAptLabel;
  private TextLabel cityLabel;
  private TextLabel stateLabel;
  private TextLabel zipLabel;
  private TextLabel countryLabel;
  private TextLabel phoneLabel;
  private TextLabel emailLabel;
  
  private InputField firstName;
  private InputField lastName;
  private InputField companyName;
  private InputField address;
  private InputField suiteApt;
  private InputField city;
  private InputField state;
  private InputField zip;
  private InputField country;
  private InputField phone;
  private InputField email;
  private TextLabel serialNumberLabel;
  private InputField serialNumber;
  private TextLabel editionLabel;
  private MessageText connectionWarning;
  
  /**
   * True when every required field is non-blank, or from startup when a license is already
   * present; read by isRegistered and its aliases.
   */
  private boolean registered = false;
  /**
   * Required inputs checked by allFieldsFilled and watched by addListeners; suiteApt and state are
   * left out, so they may stay blank.
   */
  private Vector fields;
  
  /**
   * Only a designer frame is kept as the owner; any other frame is replaced by a new Frame, so the
   * dialogs that use parentFrame always get a non-null owner.
   */
  private Frame parentFrame;
  
  /**
   * Created on the first retry-pending result and reused afterwards, with its selection reset to
   * -1 before each showing.
   */
  public RegistrationChoiceDialog choiceDialog = null;

  public RegistrationPanel(final Frame f, boolean forceSerialEntry)
  {
    if (f instanceof ZeroGDesignerFrame)
    {
      parentFrame = f;
    }
    else
    {
      parentFrame = new Frame();
    }

    // Order matters: layoutFields places the widgets that initialize creates, and listeners are
    // attached only after loadRegistrationInfo has filled in the initial text.
    initialize(forceSerialEntry);
    
    layoutFields();

    loadRegistrationInfo();
    
    PanelSetup.apply(this);
    
    addListeners();
  }

  /**
   * Builds the labels and fields and chooses the starting state. With forceSerialEntry the serial
   * field is cleared and everything stays editable, even when a license exists. Otherwise, if a
   * license is present, every input is disabled, the serial field shows a localized licensed text,
   * and the panel marks itself registered.
   */
  public void initialize(boolean forceSerialEntry)
  {
    // Text is product name, a space, the edition short string, and a space plus devStatus only
    // when devStatus is non-null.
    editionLabel = new TextLabel(ProductInfo.getProductName()+" "+Installer.getEditionShortString()+(Installer.devStatus != null ? (" "+Installer.devStatus) : ""));

    progressDialog = new ProgressDialog(parentFrame, LocaleStrings.getString("Designer.Preferences.RegistrationPanel.registering"), LocaleStrings.getString("Designer.Preferences.RegistrationPanel.registeringIA"), true);
    messageLabel = new MessageText(LocaleStrings.getString("Designer.Preferences.RegistrationPanel.pleaseFilOutFieldsAccurately"));
    messageLabel.setFont(DesignerFonts.TEXT_FONT);
    fields = new Vector();
    
    connectionWarning = new MessageText(LocaleStrings.getString("Designer.Preferences.RegistrationPanel.pleaseMaleSureYouAreConnected"));
    connectionWarning.setFont(DesignerFonts.TEXT_FONT);
    
    firstNameLabel = new TextLabel(LocaleStrings.getString("Designer.Preferences.RegistrationPanel.firstName"));
    lastNameLabel = new TextLabel(LocaleStrings.getString("Designer.Preferences.RegistrationPanel.lastName"));
    companyNameLabel = new TextLabel(LocaleStrings.getString("Designer.Preferences.RegistrationPanel.companyName"));
    addressLabel = new TextLabel(LocaleStrings.getString("Designer.Preferences.RegistrationPanel.address"));
    suiteAptLabel = new TextLabel(LocaleStrings.getString("Designer.Preferences.RegistrationPanel.suiteApt"));
    cityLabel = new TextLabel(LocaleStrings.getString("Designer.Preferences.RegistrationPanel.city"));
    stateLabel = new TextLabel(LocaleStrings.getString("Designer.Preferences.RegistrationPanel.state"));
    zipLabel = new TextLabel(LocaleStrings.getString("Designer.Preferences.RegistrationPanel.zip"));
    countryLabel = new TextLabel(LocaleStrings.getString("Designer.Preferences.RegistrationPanel.country"));
    phoneLabel = new TextLabel(LocaleStrings.getString("Designer.Preferences.RegistrationPanel.phone"));
    emailLabel = new TextLabel(LocaleStrings.getString("Designer.Preferences.RegistrationPanel.email"));
    serialNumberLabel = new TextLabel(LocaleStrings.getString("Designer.Preferences.RegistrationPanel.serailNumber"));
  
    // Width for the plain fields; suiteApt, zip and phone use ColumnField with fixed widths of 5,
    // 10 and 10 characters instead.
    int columns = 20;

    firstName = new InputField(columns);
    lastName = new InputField(columns);
    companyName = new InputField(columns);
    address = new InputField(columns);
    suiteApt = new ColumnField(5);
    city = new InputField(columns);
    state = new InputField(columns);
    zip = new ColumnField(10);
    country = new InputField(columns);
    phone = new ColumnField(10);
    email = new InputField(columns);
    serialNumber = new InputField(columns);

    // Required fields (suite/apt and state are optional)
    fields.addElement(firstName);
    fields.addElement(lastName);
    fields.addElement(companyName);
    fields.addElement(address);
    fields.addElement(city);
    fields.addElement(zip);
    fields.addElement(country);
    fields.addElement(phone);
    fields.addElement(email);
    fields.addElement(serialNumber);

    // forceSerialEntry is tested first, so it takes precedence over an existing license.
    if (forceSerialEntry)
    {
      // Serial entry is forced: start with an empty serial number
      serialNumber.setText("");
    }
    else if (LicenseState.isLicensed())
    {
      firstName.setEnabled(false);
      lastName.setEnabled(false);
      companyName.setEnabled(false);
      address.setEnabled(false);
      suiteApt.setEnabled(false);
      city.setEnabled(false);
      state.setEnabled(false);
      zip.setEnabled(false);
      country.setEnabled(false);
      phone.setEnabled(false);
      email.setEnabled(false);
      serialNumber.setText(LocaleStrings.getString("Designer.Preferences.RegistrationPanel.licensed"));
      serialNumber.setEnabled(false);
      
      setRegistered(true);
      // Fires at once, so property listeners see the registered state without waiting for any
      // field edit.
      firePropertyChange("", null, null);
    }
  }
  
  /**
   * Rows are built in a nested GridBagPanel, one label and field pair per row, with ROW advanced
   * after each pair; adding a row needs a new pair followed by ROW++.
   */
  public void layoutFields()
  {
    int INSET = 10;
    int ROW = 0;
    int FIELD_INSET = 3;
    GridBagPanel layout = new GridBagPanel();
    
    layout.addWithConstraints(messageLabel, 0, ROW, 0, 1, 2, new Insets(0,0,INSET,0), GridBagConstraints.CENTER, 1.0, 0.0);
    ROW++;
    layout.addWithConstraints(firstNameLabel, 0, ROW, 1, 1, 0, new Insets(FIELD_INSET,0,0,0), GridBagConstraints.WEST, 0.0, 0.0);
    layout.addWithConstraints(firstName, 1, ROW, 0, 1, 2, new Insets(FIELD_INSET,INSET,0,0), GridBagConstraints.WEST, 1.0, 0.0);
    ROW++;
    layout.addWithConstraints(lastNameLabel, 0, ROW, 1, 1, 0, new Insets(FIELD_INSET,0,0,0), GridBagConstraints.WEST, 0.0, 0.0);    
    layout.addWithConstraints(lastName, 1, ROW, 0, 1, 2, new Insets(FIELD_INSET,INSET,0,0), GridBagConstraints.WEST, 1.0, 0.0);
    ROW++;
    layout.addWithConstraints(companyNameLabel, 0, ROW, 1, 1, 0, new Insets(FIELD_INSET,0,0,0), GridBagConstraints.WEST, 0.0, 0.0);
    layout.addWithConstraints(companyName, 1, ROW, 0, 1, 2, new Insets(FIELD_INSET,INSET,0,0), GridBagConstraints.WEST, 1.0, 0.0);
    ROW++;
    layout.addWithConstraints(addressLabel, 0, ROW, 1, 1, 0, new Insets(FIELD_INSET,0,0,0), GridBagConstraints.WEST, 0.0, 0.0);    
    layout.addWithConstraints(address, 1, ROW, 0, 1, 2, new Insets(FIELD_INSET,INSET,0,0), GridBagConstraints.WEST, 1.0, 0.0);
    ROW++;
    layout.addWithConstraints(suiteAptLabel, 0, ROW, 1, 1, 0, new Insets(FIELD_INSET,0,0,0), GridBagConstraints.WEST, 0.0, 0.0);
    // Passes 0 where the neighbouring rows pass 2; the zip and phone rows do the same, and
    // suiteApt, zip and phone are the three ColumnField inputs.
    layout.addWithConstraints(suiteApt, 1, ROW, 0, 1, 0, new Insets(FIELD_INSET,INSET,0,0), GridBagConstraints.WEST, 1.0, 0.0);
    ROW++;
    layout.addWithConstraints(cityLabel, 0, ROW, 1, 1, 0, new Insets(FIELD_INSET,0,0,0), GridBagConstraints.WEST, 0.0, 0.0);    
    layout.addWithConstraints(city, 1, ROW, 0, 1, 2, new Insets(FIELD_INSET,INSET,0,0), GridBagConstraints.WEST, 1.0, 0.0);
    ROW++;
    layout.addWithConstraints(stateLabel, 0, ROW, 1, 1, 0, new Insets(FIELD_INSET,0,0,0), GridBagConstraints.WEST, 0.0, 0.0);    
    layout.addWithConstraints(state, 1, ROW, 0, 1, 2, new Insets(FIELD_INSET,INSET,0,0), GridBagConstraints.WEST, 1.0, 0.0);
    ROW++;
    layout.addWithConstraints(zipLabel, 0, ROW, 1, 1, 0, new Insets(FIELD_INSET,0,0,0), GridBagConstraints.WEST, 0.0, 0.0);    
    layout.addWithConstraints(zip, 1, ROW, 0, 1, 0, new Insets(FIELD_INSET,INSET,0,0), GridBagConstraints.WEST, 1.0, 0.0);
    ROW++;
    layout.addWithConstraints(countryLabel, 0, ROW, 1, 1, 0, new Insets(FIELD_INSET,0,0,0), GridBagConstraints.WEST, 0.0, 0.0);    
    layout.addWithConstraints(country, 1, ROW, 0, 1, 2, new Insets(FIELD_INSET,INSET,0,0), GridBagConstraints.WEST, 1.0, 0.0);
    ROW++;
    layout.addWithConstraints(phoneLabel, 0, ROW, 1, 1, 0, new Insets(FIELD_INSET,0,0,0), GridBagConstraints.WEST, 0.0, 0.0);
    layout.addWithConstraints(phone, 1, ROW, 0, 1, 0, new Insets(FIELD_INSET,INSET,0,0), GridBagConstraints.WEST, 1.0, 0.0);
    ROW++;
    layout.addWithConstraints(emailLabel, 0, ROW, 1, 1, 0, new Insets(FIELD_INSET,0,0,0), GridBagConstraints.WEST, 0.0, 0.0);    
    layout.addWithConstraints(email, 1, ROW, 0, 1, 2, new Insets(FIELD_INSET,INSET,0,0), GridBagConstraints.WEST, 1.0, 0.0);
    ROW++;
    // The serial row gets a doubled top inset, which sets it apart from the contact rows above it.
    layout.addWithConstraints(serialNumberLabel, 0, ROW, 1, 1, 0, new Insets(2*INSET,0,FIELD_INSET,0), GridBagConstraints.WEST, 0.0, 0.0);
    layout.addWithConstraints(serialNumber, 1, ROW, 0, 1, 2, new Insets(2*INSET,INSET,FIELD_INSET,0), GridBagConstraints.WEST, 1.0, 0.0);
    ROW++;
    layout.addWithConstraints(connectionWarning, 0, ROW, 0, 1, 2, new Insets(2*INSET,0,0,0), GridBagConstraints.WEST, 1.0, 0.0);
    ROW++;
    // The Filler has both weights at 1.0, so it takes up the spare vertical space below the last
    // row of the nested panel.
    layout.addWithConstraints(new Filler(), 0, ROW, 0, 0, 1, new Insets(2*INSET,0,0,0), GridBagConstraints.CENTER, 1.0, 1.0);
        
    // The nested panel is anchored NORTH in row 0 of this panel, and the edition label sits below
    // it in row 1, anchored SOUTHWEST.
    addWithConstraints(layout, 0, 0, 2, 1, 1, new Insets(INSET,INSET,0,INSET), GridBagConstraints.NORTH, 1.0, 1.0);
    addWithConstraints(editionLabel, 0, 1, 0, 1, 0, new Insets(INSET/2,INSET,INSET,INSET/2), GridBagConstraints.SOUTHWEST, 0.0, 0.0);
  }

  private void addListeners()
  {
    // The serial field is also an element of fields, so the loop below registers this panel on it
    // a second time.
    serialNumber.addFieldChangeListener(this);
    
    // Revalidate the form whenever a required field changes
    for (Enumeration e = fields.elements(); e != null && e.hasMoreElements(); )
    {
      InputField field = (InputField) e.nextElement();
      field.addFieldChangeListener(this);
    }    
  }
  
  /**
   * Recomputes the registered flag from allFieldsFilled on every edit, whichever field fired, then
   * fires a property change with an empty name and null values as a bare signal that the state may
   * have changed.
   */
  public void onFieldChanged(FieldChangeEvent evt)
  {
    Component c = (Component) evt.getSource();
    
    if (allFieldsFilled())
    {
      setRegistered(true);
    }
    else
    {
      setRegistered(false);
    }
    
    // Fire property change
    firePropertyChange("", null, null);
  }
  
  public void setRegistered(boolean flag)
  {
    registered = flag;
  }
 
  public boolean isRegistered()
  {
    return registered;
  }
  
  /**
   * Copies the stored values into the fields, with address0 going to address and address1 to
   * suiteApt; the serial number is not loaded.
   */
  private void loadRegistrationInfo()
  {
    RegistrationInfo info = new RegistrationInfo();
    
    firstName.setText(info.getFirstName());
    lastName.setText(info.getLastName());
    companyName.setText(info.getCompanyName());
    address.setText(info.getAddress0());
    suiteApt.setText(info.getAddress1());
    city.setText(info.getCity());
    state.setText(info.getState());
    zip.setText(info.getZipCode());
    country.setText(info.getCountry());
    phone.setText(info.getPhone());
    email.setText(info.getEMail());
  }
  
  /**
   * Builds a fresh progress dialog each time, because hideRegisteringDialog disposes the previous
   * one, then centres it and makes it visible.
   */
  public void showRegisteringDialog()
  {
    progressDialog = new ProgressDialog(parentFrame, LocaleStrings.getString("Designer.Preferences.RegistrationPanel.registering"), LocaleStrings.getString("Designer.Preferences.RegistrationPanel.registeringIA"), true);
    DialogSupport.center(progressDialog);
    progressDialog.setVisible(true);
  }
  
  /**
   * Trims each required field and clears the result on any blank one; the loop keeps going but
   * cannot set it back. For example, a first name of "  " gives false even when every other field
   * is filled. suiteApt and state are never examined.
   */
  public boolean allFieldsFilled()
  {
    String s;
    Enumeration fieldEnum = fields.elements();
    boolean allFieldsFilled = true;
    
    if (fieldEnum == null)
    {
      allFieldsFilled = false;
    }
    else
    {
      for (; fieldEnum.hasMoreElements();)
      {
        s = new String(((InputField)fieldEnum.nextElement()).getText());
        
        // Do not accept blank values
        if (s == null || s.trim().equals(""))
        {
          allFieldsFilled = false;
        }
      }
    }
    
    return allFieldsFilled;
  }

  /**
   * Writes the current text of the contact fields into a new RegistrationInfo and saves it,
   * mirroring loadRegistrationInfo; the serial number is not stored.
   */
  public void saveRegistrationInfo()
  {
    RegistrationInfo info = new RegistrationInfo();
    
    info.setFirstName(firstName.getText());
    info.setLastName(lastName.getText());
    info.setCompanyName(companyName.getText());
    info.setAddress0(address.getText());
    info.setAddress1(suiteApt.getText());
    info.setCity(city.getText());
    info.setState(state.getText());
    info.setZipCode(zip.getText());
    info.setCountry(country.getText());
    info.setPhone(phone.getText());
    info.setEMail(email.getText());
    info.save();
  }
 
  /**
   * Three checks run in order: SerialValidator.verify may rewrite the key or throw, the result
   * must pass checkSerialFormat, and a SerialValidator status of 2 stops with a registration
   * error. Only when all three pass does it call performRegistration. Each early exit hides the
   * progress dialog before its alert, so callers are expected to have shown it first.
   */
  public boolean validateSerial(String registeredTo)
  {
    boolean succeeded = false;
    
    try
    {
      // The rewritten value is used only by checkSerialFormat below; performRegistration reads the
      // serial from the field, not from this argument.
      registeredTo = SerialValidator.verify(registeredTo);
    }
    catch (ValidationException ve)
    {
      hideRegisteringDialog();
      showErrorAlert();
      return succeeded;
    }
    
    // check format
    if (!checkSerialFormat(registeredTo))
    {
      hideRegisteringDialog();
      showSerialIssue();      
      return succeeded;
    }
    
    switch (SerialValidator.getStatus())
    {
      case 2:
        hideRegisteringDialog();
        showRegistrationError();
        break;
      default:
        succeeded = performRegistration();
        break;
    }    
    
    return succeeded;
  }

  public String getSerialNumber()
  {
    return serialNumber.getText();
  }

  // The preferences dialog's names for the members above
  public boolean isReadyToRegister() { return isRegistered(); }

  public boolean isInputComplete() { return isRegistered(); }

  public String getLicenseKey() { return getSerialNumber(); }

  /**
   * The key passes through validateSerial, so it reaches only the verify and format checks.
   */
  public boolean register(String licenseKey) { return validateSerial(licenseKey); }

  public void showInvalidKeyMessage() { showSerialIssue(); }

  /**
   * Shows the wrong-edition serial message by way of showInvalidSerialNumber.
   */
  public void showRestrictedKeyMessage() { showInvalidSerialNumber(); }
  
  public void showInvalidSerialNumber()
  {
    showAlert(LocaleStrings.getString("Designer.Preferences.RegistrationPanel.invalidSerialNumber"), LocaleStrings.getString("Designer.Preferences.RegistrationPanel.serialNumberForWrongEdition"), 1);
  }

  /**
   * Returns the first RegistrationFrame or designer frame (ZeroGDesignerFrame) in Frame.getFrames() order, or null when
   * neither is open.
   */
  private Frame findRegistrationFrame()
  {
    Frame parent = null;

    Frame[] frames = Frame.getFrames();
    for (int i = 0; i < frames.length && parent == null; i++)
    {
      if (frames[i] instanceof RegistrationFrame || frames[i] instanceof ZeroGDesignerFrame)
      {
        parent = frames[i];
      }
    }

    return parent;
  }

  /**
   * Closes a registration frame, asks a designer frame to exit, or ends the JVM with status 0 when
   * neither kind of frame is open.
   */
  private void exitAfterRegistration()
  {
    Frame parent = findRegistrationFrame();
           
    if (parent instanceof RegistrationFrame)
    {
      ((RegistrationFrame) parent).shutdown();
    }
    else if (parent instanceof ZeroGDesignerFrame)
    {
      ((ZeroGDesignerFrame) parent).requestExit();
    }
    else
    {
      System.exit(0);
    }    
  }

  /**
   * Sets a wait cursor and builds a RegistrationRequest from the current field text, with two
   * empty license-suite strings and the current environment. It sends the request and branches on
   * success, plain failure or retry pending; each branch restores the cursor and hides the
   * progress dialog. Only a true result leads to exitAfterRegistration. LicenseState.refresh runs
   * on every path before returning.
   */
  public boolean performRegistration()
  {
    boolean succeeded = false;
    
    parentFrame.setCursor(Cursor.WAIT_CURSOR);

    // Collect the form values for the registration request
    String firstName = this.firstName.getText();
    String lastName = this.lastName.getText();
    String companyName = this.companyName.getText();
    String line = this.address.getText();
    String suiteApt = this.suiteApt.getText();
    String city = this.city.getText();
    String state = this.state.getText();
    String zip = this.zip.getText();
    String country = this.country.getText();
    String phone = this.phone.getText();
    String email = this.email.getText();
    String serialNumber = this.serialNumber.getText();
    String licenseSuiteClient = "";
    String licenseSuiteServer = "";

    // The environment is initialized before current() is read for the request below.
    RegistrationEnvironment.initialize();
    RegistrationRequest en = new RegistrationRequest(firstName, lastName, companyName, line, suiteApt, city, state, zip, country, phone, email, serialNumber, licenseSuiteClient, licenseSuiteServer, RegistrationEnvironment.current());
    
    RegistrationResult returnCode = en.send();
    
    if (returnCode.isSuccessful())
    {
      parentFrame.setCursor(Cursor.DEFAULT_CURSOR);
      hideRegisteringDialog();
      succeeded = true;

      UpdateFacade.getInstance().refresh();
      
      // The first message is the alert's text and the second its detail; isNotice selects alert
      // level 0 instead of 2.
      String[] messages = returnCode.getMessages();
      if (returnCode.isNotice())
      {
        showAlert(messages[0], messages[1], 0);
      }
      else
      {
        showAlert(messages[0], messages[1], 2);
      }
    }
    else if (!returnCode.isSuccessful() && !returnCode.isRetryPending())
    {
      // status: failed
      parentFrame.setCursor(Cursor.DEFAULT_CURSOR);
      hideRegisteringDialog();

      // Remove the stored IAKey
      File f = new File(InstallPaths.getInstallDirectory(), File.separator + "info" + File.separator + "IAKey.class");      
      try
      {
        f.delete();
      }
      catch (Exception ex) { }
      
      succeeded = false;

      // error dialog
      String[] messages = returnCode.getMessages();
      showAlert(messages[0], messages[1], 1);
    }
    else if (returnCode.isRetryPending())
    {
      // status: retry pending
      parentFrame.setCursor(Cursor.DEFAULT_CURSOR);
      hideRegisteringDialog();

      if (choiceDialog == null)
      {
        choiceDialog = new RegistrationChoiceDialog(parentFrame, true);
      }
      else
      {
        // Reset the previous selection
        choiceDialog.setSelection(-1);
      }
      
      // showChoiceDialog waits until the Runnable that calls setVisible(true) has finished; the
      // short sleep follows before the selection is read.
      showChoiceDialog();

      try
      {
        Thread.currentThread().sleep(100);
      } catch (Exception ex) {}

      // Selection 0 retries and 1 saves to a file; 3, and any value not listed, leaves succeeded
      // false.
      switch (choiceDialog.getSelection())
      {
        case 0:
          // Try it all over again in the background while the progress dialog is shown
          RegistrationRetryThread rrt = new RegistrationRetryThread(this);
          rrt.start();
          showRegisteringDialog();
          break;
        case 1:
          // Keep asking for a file until the registration data is written or the chooser is cancelled
          while (!succeeded)
          {
            try
            {
              final FileChooser fileChooser = new FileChooser(LocaleStrings.getString("Designer.Preferences.RegistrationPanel.saveRegistragionInfo"), FileDialog.SAVE);
              fileChooser.setFileName("IAReg.txt");
              showFileChooser(fileChooser, this);
              // The data is built before the cancel check; the header comes first, followed by one
              // record per contact field.
              String registrationInfo = REGISTRATION_HEADER + buildRegistrationData();
              if (fileChooser.getDirectory() != null && fileChooser.getFileName() != null)
              {
                // The path is the directory and the file name joined by plain concatenation, with
                // no separator added.
                FileOutputStream out = new FileOutputStream(fileChooser.getDirectory()+fileChooser.getFileName());
                // getBytes uses the platform's default charset.
                out.write(registrationInfo.getBytes());
                out.flush();
                out.close();
          
                // Successfully wrote file - we are done here
                succeeded = true;
                showInfoDialog(fileChooser.getDirectory(), fileChooser.getFileName());
                showAlert(RegistrationResult.SAVED_MESSAGE[0], RegistrationResult.SAVED_MESSAGE[1], 2);
              }
              else
              {
                // The chooser was cancelled
                break;
              }
            }
            catch (Exception ex)
            {
              ex.printStackTrace();
            }
          }
          break;
        case 3:
          succeeded = false;
          break;
        default:
          break;
      }
    }
    
    // Reached with true after a successful send or a successful save to file; the retry thread's
    // own call can also end up here.
    if (succeeded)
    {
      exitAfterRegistration();
    }

    LicenseState.refresh();
    
    return succeeded;
  }

  /**
   * Shows the saved-file dialog on the event thread and waits for it; exceptions are printed, not
   * rethrown. invokeAndWait throws an Error when called from the event dispatch thread, so this
   * and the similar helpers expect a caller on another thread.
   */
  private void showInfoDialog(final String filePath, final String fileName)
  {
    final SavedInfoDialog infoDialog = new SavedInfoDialog(parentFrame, true);
    infoDialog.setSavedFile(filePath,fileName);

    Runnable r = new Runnable()
    {
      public void run()
      {          
        infoDialog.setVisible(true);
      }
    };
    
    try
    {
      javax.swing.SwingUtilities.invokeAndWait(r);
    } catch (Exception ex) { ex.printStackTrace(); }
  }
 
  /**
   * Uses the same invokeAndWait pattern and expects choiceDialog to be non-null, which
   * performRegistration ensures just before calling it.
   */
  private void showChoiceDialog()
  {
    Runnable r = new Runnable()
    {
      public void run()
      {    
        choiceDialog.setVisible(true);
      }
    };
    
    try
    {
      javax.swing.SwingUtilities.invokeAndWait(r);
    } catch (Exception ex) { ex.printStackTrace(); }
  }

  /**
   * Shows the chooser on the event thread with the given parent and returns once showDialog does,
   * so the caller can then read the chosen directory and file name.
   */
  private void showFileChooser(final FileChooser gmp, final Component parent)
  {
    Runnable r = new Runnable()
    {
      public void run()
      {    
        gmp.showDialog(parent);
      }
    };
    
    try
    {
      javax.swing.SwingUtilities.invokeAndWait(r);
    } catch (Exception ex) { ex.printStackTrace(); }
  }
  
  /**
   * Null or blank input returns true, so an empty serial passes this check. Otherwise the serial
   * is wrapped in a one-element Vector for SerialFormatChecker, and only a result of 1 marks it
   * invalid; any other result counts as valid.
   */
  public static boolean checkSerialFormat(String serialNumber)
  {
    // An empty serial number is not rejected here
    boolean valid = true;
    if (serialNumber == null || serialNumber.trim().equals(""))
      return valid;
    
    Vector v = new Vector(1);
    v.addElement(serialNumber);
    SerialFormatChecker sv = new SerialFormatChecker(v);
    sv.validate();

    if (sv.getResult() == 1)
    {
      valid = false;
    }

    return valid;
  }

  /**
   * Shows a fixed localized error at alert level 1, built the same way as showAlert, and waits on
   * the event thread until the Runnable finishes.
   */
  private void showRegistrationError()
  {
    AlertDialog alert = new AlertDialog(DialogSupport.findOwnerFrame(this), LocaleStrings.getString("Designer.Preferences.RegistrationPanel.iaRegistrationManager"), LocaleStrings.getString("Designer.Preferences.RegistrationPanel.registrationError"), LocaleStrings.getString("Designer.Preferences.RegistrationPanel.iaUnableToCompleteProcessError2"));
    alert.setAlertLevel(1);
    
    Runnable r = new Runnable()
    {
      public void run()
      {
        alert.setVisible(true);
      }
    };
    
    try
    {
      javax.swing.SwingUtilities.invokeAndWait(r);
    } catch (Exception ex) { ex.printStackTrace(); }
  }

  /**
   * Input with a fixed width: its preferred width is the width of 'W' in the current font times
   * columns, so 10 columns with a 7-pixel 'W' gives 70. The height comes from the superclass.
   */
  private class ColumnField extends InputField
  {
    public int columns = 0;
    public Dimension cachedSize;
  
    public ColumnField(int columns)
    {
      super();
      this.columns = columns;
    }
  
    // Width is derived from the column count once a usable size is known
    public Dimension getPreferredSize()
    {
      // A cached width below 30 is measured again on every call, replacing an early, too-small
      // result; once it reaches 30 the first value stays, and later font changes are not picked
      // up.
      if (cachedSize == null || cachedSize.width < 30)
      {
        cachedSize = super.getPreferredSize();
        cachedSize.width = getFontMetrics(getFont()).charWidth('W') * columns;
      }
      
      return cachedSize;
    }
  
    /**
     * Returns the cached size once getPreferredSize has filled it; before that it falls back to
     * the superclass size.
     */
    public Dimension getSize()
    {
      if (cachedSize == null)
      {
        return super.getSize();
      }
    
      return cachedSize;
    }
  
    /**
     * Like getMaximumSize below, this falls back to super.getSize() rather than the superclass
     * minimum until a size is cached.
     */
    public Dimension getMinimumSize()
    {
      if (cachedSize == null)
      {
        return super.getSize();
      }
      
      return cachedSize;
    }
  
    public Dimension getMaximumSize()
    {
      if (cachedSize == null)
      {
        return super.getSize();
      }
      
      return cachedSize;
    }
  }
  
  /**
   * Produces one record per contact field in the form serial,reg,key,value, each ended by
   * LINE_SEPARATOR. For example, serial ABC and first name Ann give "ABC,reg," followed by the
   * FIRST_NAME key and ",Ann". Field values are passed through convertToEscapedUnicode first,
   * while the serial is used as typed.
   */
  public String buildRegistrationData()
  {
    String DELIMITER = ",";
    String serialNumber = this.serialNumber.getText();
    String platform = "";
    String licenseType = "";
    String buildID = "";
    String authentication = "";
    String licenseString = "";
    String comment = "reg";
    
    // One line per field:
    //   serialNumber,reg,fieldKey,value
    String firstName = com.zerog.common.java.lang.StringUtil.convertToEscapedUnicode(this.firstName.getText());
    String lastName = com.zerog.common.java.lang.StringUtil.convertToEscapedUnicode(this.lastName.getText());
    String companyName = com.zerog.common.java.lang.StringUtil.convertToEscapedUnicode(this.companyName.getText());
    String line = com.zerog.common.java.lang.StringUtil.convertToEscapedUnicode(this.address.getText());
    String suiteApt = com.zerog.common.java.lang.StringUtil.convertToEscapedUnicode(this.suiteApt.getText());
    String city = com.zerog.common.java.lang.StringUtil.convertToEscapedUnicode(this.city.getText());
    String state = com.zerog.common.java.lang.StringUtil.convertToEscapedUnicode(this.state.getText());
    String zip = com.zerog.common.java.lang.StringUtil.convertToEscapedUnicode(this.zip.getText());
    String country = com.zerog.common.java.lang.StringUtil.convertToEscapedUnicode(this.country.getText());
    String phone = com.zerog.common.java.lang.StringUtil.convertToEscapedUnicode(this.phone.getText());
    String email = com.zerog.common.java.lang.StringUtil.convertToEscapedUnicode(this.email.getText());
    
    // Row order here sets the record order in the output; each key comes from
    // RegistrationFields.KEYS at that field's index.
    String[][] attributes = {
      {RegistrationFields.KEYS[RegistrationFields.FIRST_NAME], firstName},
      {RegistrationFields.KEYS[RegistrationFields.LAST_NAME], lastName},
      {RegistrationFields.KEYS[RegistrationFields.COMPANY_NAME], companyName},
      {RegistrationFields.KEYS[RegistrationFields.ADDRESS], line},
      {RegistrationFields.KEYS[RegistrationFields.SUITE_APT], suiteApt},
      {RegistrationFields.KEYS[RegistrationFields.CITY], city},
      {RegistrationFields.KEYS[RegistrationFields.STATE], state},
      {RegistrationFields.KEYS[RegistrationFields.ZIP], zip},
      {RegistrationFields.KEYS[RegistrationFields.COUNTRY], country},
      {RegistrationFields.KEYS[RegistrationFields.PHONE], phone},
      {RegistrationFields.KEYS[RegistrationFields.EMAIL], email},
    };
    
    // Replace empty values with "blank"
    for (int i = 0; i < attributes.length; i++)
    {
      // A null value counts as empty, and whitespace-only values become "blank", so every record
      // ends with a non-empty value.
      String value = attributes[i][1];
      
      if (value == null)
      {
        value = ""; // Shortcut to empty string
      }

      if (value.trim().equals(""))
      {
        attributes[i][1] = "blank";
      }
      
      value = null;
    }
    
    String regData = "";
    
    // Appends the eleven records by string concatenation, sharing one serial and one comment value
    // across all of them.
    for (int i = 0; i < attributes.length; i++)
    {
      regData = regData + serialNumber + DELIMITER + comment + DELIMITER + attributes[i][0] +
                DELIMITER + attributes[i][1] + LINE_SEPARATOR;
    }

    return regData;
  }

  /**
   * Waits one second on the calling thread before hiding and disposing the dialog, with any
   * interruption ignored; every path through validateSerial and performRegistration that calls
   * this pays that delay.
   */
  public void hideRegisteringDialog()
  {
    try
    {
      Thread.currentThread().sleep(1000);
    }
    catch (Exception e)
    {
    }
    progressDialog.setVisible(false);
    progressDialog.dispose();
  }
  
  /**
   * Uses alert level 0, unlike the wrong-edition message, which uses 1.
   */
  private void showSerialIssue()
  {
    showAlert(LocaleStrings.getString("Designer.Preferences.RegistrationPanel.invalidSerialNumber"), LocaleStrings.getString("Designer.Preferences.RegistrationPanel.iaDetectedSerialNumberIssue"), 0);
  }
  
  /**
   * The owner frame is found from this panel and the title is a fixed localized string; the caller
   * waits until the Runnable that shows the alert on the event thread has finished.
   */
  public void showAlert(String message, String info, int alertIcon)
  {
    AlertDialog alert = new AlertDialog(DialogSupport.findOwnerFrame(this), LocaleStrings.getString("Designer.Preferences.RegistrationPanel.iaRegistrationManager"), message, info);
    alert.setAlertLevel(alertIcon);
    
    Runnable r = new Runnable()
    {
      public void run()
      {
        alert.setVisible(true);
      }
    };
    
    try
    {
      javax.swing.SwingUtilities.invokeAndWait(r);
    } catch (Exception ex) { ex.printStackTrace(); }
  }

  /**
   * Shows RegistrationResult's failure message pair at level 1; validateSerial uses it when verify
   * throws.
   */
  public void showErrorAlert()
  {
    showAlert(RegistrationResult.FAILURE_MESSAGE[0], RegistrationResult.FAILURE_MESSAGE[1], 1);
  }
}
