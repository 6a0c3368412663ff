/*
 * Builds and runs the designer panel that edits an UpdateServiceClient action: a General tab for
 * the launcher, its shortcuts and its icon, and an Advanced tab for language, version, check
 * interval, server URL and client library. The constructor loads the language table, creates the
 * widgets, lays them out and then wires listeners, in that order. setup() copies the action's
 * state into the widgets. The listener methods (actionPerformed, itemStateChanged, onFieldEdited
 * and the focus handlers) write edits back through setActionProperty or direct setters and then
 * refresh the dashboard. Several text fields share one placeholder pattern: the update*State
 * methods show hint-coloured text while the model value is empty, focus gain clears it, and focus
 * loss or a later refresh can restore it.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.actions.CreateShortcut;
import com.zerog.ia.installer.actions.MakeExecutable;
import com.zerog.ia.installer.actions.UpdateServiceClient;
import com.zerog.ia.installer.util.BindingWin32;
import com.zerog.ia.installer.util.IAStatement;
import com.zerog.ia.installer.util.InstallerInfoData;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;

import edu.stanford.cs.ejalbert.BrowserLauncher;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JTabbedPane;
import javax.swing.filechooser.FileFilter;

import unnamed.Panel;
import unnamed.IconDialog;
import unnamed.ImageUtils;
import unnamed.Colors;
import unnamed.MessageDialog;
import unnamed.Features;
import unnamed.GridBagHelper;
import unnamed.Env;
import unnamed.StringUtils;
import unnamed.FileUtils;
import unnamed.Fonts;
import unnamed.GridPanel;
import unnamed.Button;
import unnamed.CheckBox;
import unnamed.LayoutUtils;
import unnamed.RadioButton;
import unnamed.TextField;
import unnamed.Label;
import unnamed.FieldListener;
import unnamed.FileChooser;
import unnamed.Resources;
import unnamed.ComboBox;
import unnamed.FolderChooser;
import unnamed.FieldEvent;
import unnamed.Strings;

/**
 * One instance acts as the action listener, item listener and field listener for almost all of its
 * own widgets, so each handler tells the widgets apart by comparing the event source against the
 * fields.
 */
public class AUpdateServiceClient extends ActionDashboard implements ItemListener, ActionListener, FieldListener {

  /**
   * These three are public, unlike the other widgets; layoutComponents puts generalPanel and
   * advancedPanel into settingsTabs as its two tabs.
   */
  public JTabbedPane settingsTabs;
  public GridPanel generalPanel;
  public GridPanel advancedPanel;

  private Label registerLabel;
  private Button registerButton;

  private Label destinationLabel, pathLabel;
  private Label launcherNameLabel, launcherTypeLabel;
  private FolderChooser destinationFolderChooser;
  private TextField destinationPathField;
  private TextField destinationNameField;
  private Button createShortcutButton;
  private Label launcherIconLabel;
  private CheckBox useLauncherCheckBox;
  private RadioButton guiLauncherRadio, cuiLauncherRadio;
  private Label aliasShortcutIconLabel;

  private Label updateIntervalLabel;
  private TextField scheduleIntervalField;

  private Label languageLabel;
  private ButtonGroup languageButtonGroup;
  private RadioButton runtimeLanguageRadio;
  private RadioButton customLanguageRadio;
  private ComboBox languageCombo;

  private Label serverSettingLabel;
  private Label libraryPathLabel;
  private RadioButton defaultLibraryRadio;
  private RadioButton customLibraryRadio;
  private ButtonGroup libraryButtonGroup;
  private TextField customIsusLibField;

  private TextField customIsusUrlField;
  private RadioButton defaultServerRadio;
  private RadioButton customServerRadio;
  private ButtonGroup serverButtonGroup;

  private Label customVersionLabel;
  private RadioButton defaultVersionRadio;
  private RadioButton customVersionRadio;
  private TextField customVersionField;

  private Button chooseLibraryButton;

  /**
   * Parallel arrays filled by loadLanguages: languageNames[i] is the text shown in languageCombo
   * at index i, and languageCodes[i] is the code stored on the action when that index is chosen.
   */
  private String[] languageNames;
  private String[] languageCodes;

  /**
   * Built once in initComponents and reused by each chooseLibraryFile call, so only its start path
   * is reset per use.
   */
  private FileChooser libraryFileChooser;

  /**
   * Exactly one of these three is selected at a time through execLevelButtonGroup; their handlers
   * store 0, 1 and 2 as "execLevel", and setup maps the stored value back the same way.
   */
  private RadioButton invokerExecLevelRadio, highestExecLevelRadio, adminExecLevelRadio;
  private ButtonGroup execLevelButtonGroup;
  private Label execLevelLabel;

  /**
   * Pixel sizes that updateIconPreview passes to ImageUtils.loadImage, so custom and fallback
   * preview images come out at the same size.
   */
  private final static Dimension largeIconSize = new Dimension(32,32);
  private final static Dimension smallIconSize = new Dimension(16,16);
  /**
   * Set once by the static initializer below and shared by every instance; loadIcons and
   * updateIconPreview load the default preview images from these paths.
   */
  private static String smallIconPath;
  private static String largeIconPath;
  /**
   * updateIconPreview reuses these ImageIcon objects by calling setImage on them instead of
   * creating new icons.
   */
  private ImageIcon largeIcon;
  private ImageIcon smallIcon;
  private Label largeIconLabel;
  private Label smallIconLabel;
  private Button changeIconButton;
  private Button defaultIconButton;
  private Label iconLabel;

  static {
    // Picks the default launcher icon images by platform: one pair of resources when Env.isMac is
    // true, another pair otherwise.
    if (Env.isMac) {
      smallIconPath = "com/zerog/ia/designer/images/macIconSmall.png";
      largeIconPath = "com/zerog/ia/designer/images/macIconLarge.png";
    } else {
      smallIconPath = "com/zerog/ia/designer/images/winExeSmall.png";
      largeIconPath = "com/zerog/ia/designer/images/winExeLarge.png";
    }
  }

  /**
   * The superclass receives the localized visual name before any widget exists.
   */
  public AUpdateServiceClient() {

    super(UpdateServiceClient.localize("Designer.Action.AUpdateServiceClient.visualName"));
    setFont(Fonts.defaultFont);

    // This must run before initComponents, because languageCombo is built from the languageNames
    // array this call fills; with the calls reversed the combo would be created from a null array.
    loadLanguages();

    // addListeners runs last so that nothing fires a handler into a half-built panel, and so that
    // every field it touches already exists.
    initComponents();
    layoutComponents();
    addListeners();
  }

  /**
   * Every widget must already exist when this runs; it is only called from the constructor, after
   * initComponents and layoutComponents.
   */
  private void addListeners() {

    registerButton.addActionListener(this);

    //Link the RadioButtons to the ActionListeners.
    guiLauncherRadio.addActionListener(this);
    cuiLauncherRadio.addActionListener(this);

    //Link the controls to their FieldListeners.
    destinationNameField.addFieldListener(this);
    // Losing focus only refreshes the dashboard; the name itself is saved on each edit by
    // onFieldEdited.
    destinationNameField.addFocusListener(new FocusAdapter() {
      public void focusLost(FocusEvent Focusevent) {
        refreshDashboard(null);
      }
      // If the action has no destination name, the field is showing placeholder text, so it is
      // blanked and set to the normal text colour before the user starts typing.
      public void focusGained(FocusEvent Focusevent) {
        UpdateServiceClient usc = (UpdateServiceClient)getAction();
        if(usc!=null) {
          if((usc.getDestinationName()==null) || usc.getDestinationName().equals("")) {
            destinationNameField.setText("");
            destinationNameField.setForeground(Colors.getTextColor());
          }
        }
      }
    });

    //Link the "create shortcut" buttons to the create shortcut code.
    createShortcutButton.addActionListener(this);

    //Link the "useLauncher" check box to its code.
    useLauncherCheckBox.addActionListener(this);

    //Listen for edits of the update interval field.
    scheduleIntervalField.addFieldListener(this);

    customLanguageRadio.addActionListener(this);
    runtimeLanguageRadio.addActionListener(this);
    languageCombo.addActionListener(this);

    defaultVersionRadio.addActionListener(this);
    customVersionRadio.addActionListener(this);
    customVersionField.addFieldListener(this);
    // Losing focus calls updateVersionState, which puts the hint text back if the action's custom
    // version is still empty, and then refreshes the dashboard.
    customVersionField.addFocusListener(new FocusAdapter(){
      public void focusLost(FocusEvent Focusevent) {
        updateVersionState();
        refreshDashboard(null);
      }
      public void focusGained(FocusEvent Focusevent) {
        UpdateServiceClient usc = (UpdateServiceClient)getAction();
        if(usc!=null) {
          if((usc.getCustomVersion()==null) || usc.getCustomVersion().equals("")) {
            customVersionField.setText("");
            customVersionField.setForeground(Colors.getTextColor());
          }
        }
      }
    });

    defaultServerRadio.addActionListener(this);
    customServerRadio.addActionListener(this);
    customIsusUrlField.addFieldListener(this);
    // The server URL field has no onFieldEdited branch; its value reaches the action only in the
    // focusLost handler below, after normalization.
    customIsusUrlField.addFocusListener(new FocusAdapter() {
      public void focusGained(FocusEvent Focusevent) {
        UpdateServiceClient usc = (UpdateServiceClient)getAction();
        if(usc!=null) {
          if((usc.getCustomIsusUrl()==null) || usc.getCustomIsusUrl().equals("")) {
            customIsusUrlField.setText("");
            customIsusUrlField.setForeground(Colors.getTextColor());
          }
        }
      }
      public void focusLost(FocusEvent Focusevent) {
        UpdateServiceClient usc = (UpdateServiceClient)getAction();
        String url = customIsusUrlField.getText().trim();
        if(url.equals("")) {
          customIsusUrlField.setText(Strings.get("Designer.Customizer.ACreateShortcut.noNameSpecified"));
          customIsusUrlField.setForeground(Colors.getHintColor());
        } else {
          // Text containing "$" is left as typed, so the slash and scheme rules below never
          // rewrite it.
          if(url.indexOf("$")<0) {
            if(!url.endsWith("/")) {
              url += "/";
            }
            if(!url.startsWith("http://") && !url.startsWith("https://")) {
              url = "http://"+url;
            }
          }
          customIsusUrlField.setText(url);
        }
        // The trimmed value is stored even when it is empty, so clearing the field stores "" on
        // the action while the field keeps showing the placeholder.
        setActionProperty(usc,"customIsusUrl", null, url);
        refreshDashboard(null);
      }
    });

    defaultLibraryRadio.addActionListener(this);
    customLibraryRadio.addActionListener(this);
    customIsusLibField.addFieldListener(this);
    customIsusLibField.addFocusListener(new FocusAdapter() {
      public void focusGained(FocusEvent Focusevent) {
        UpdateServiceClient usc = (UpdateServiceClient)getAction();
        if(usc!=null) {
          if((usc.getCustomIsusLib()==null) || usc.getCustomIsusLib().equals("")) {
            customIsusLibField.setText("");
            customIsusLibField.setForeground(Colors.getTextColor());
          }
        }
      }
      // Unlike the URL handler, this one writes nothing to the action; the library path is saved
      // on each edit by onFieldEdited. A blank field only gets its placeholder back.
      public void focusLost(FocusEvent Focusevent) {
        UpdateServiceClient usc = (UpdateServiceClient)getAction();
        String lib = customIsusLibField.getText().trim();
        if(lib.equals("")) {
          customIsusLibField.setText(Strings.get("Designer.Customizer.ACreateShortcut.noNameSpecified"));
          customIsusLibField.setForeground(Colors.getHintColor());
        }
        refreshDashboard(null);
      }
    });
    chooseLibraryButton.addActionListener(this);

    // Both icon buttons go to onIconButtonClicked. Each also has this panel as an action listener,
    // added in loadIcons, but actionPerformed has no branch for either button.
    changeIconButton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        onIconButtonClicked((Component)e.getSource());
      }
    });
    defaultIconButton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        onIconButtonClicked((Component)e.getSource());
      }
    });

  }//addListeners

  /**
   * Builds every widget and the library chooser but places nothing; layoutComponents arranges them
   * later. Radio buttons are put into ButtonGroups here, so selecting one clears the others in its
   * group.
   */
  public void initComponents() {

    settingsTabs = new JTabbedPane();
    // The tab pane is either made transparent or given this panel's background colour, depending
    // on the Env.useOpaqueTabs flag.
    if(Env.useOpaqueTabs) {
      settingsTabs.setOpaque(false);
    } else {
      settingsTabs.setBackground(getBackground());
    }
    settingsTabs.setFont(Resources.tabFont);
    generalPanel = new GridPanel();
    advancedPanel = new GridPanel();

    registerLabel = new Label(UpdateServiceClient.localize("Designer.Customizer.AUpdateServiceClient.updateServiceRegLbl"));
    registerButton = new Button(Strings.get("Designer.Customizer.AUpdateServiceClient.updateServiceRegBttn"));

    destinationLabel = new Label(UpdateServiceClient.localize("Designer.Customizer.AUpdateServiceClient.destLbl"));
    pathLabel = new Label(Strings.get("Designer.Customizer.path"));
    useLauncherCheckBox = new CheckBox(Strings.get("Designer.Customizer.AUpdateServiceClient.useLauncherCheckbox"));
    launcherNameLabel = new Label(Strings.get("Designer.Customizer.AUpdateServiceClient.laucnherName"));
    launcherTypeLabel = new Label(Strings.get("Designer.Customizer.AUpdateServiceClient.laxTypeLbl"));
    guiLauncherRadio = new RadioButton(Strings.get("Designer.Customizer.AUpdateServiceClient.guiLauncherRb"));
    cuiLauncherRadio = new RadioButton(Strings.get("Designer.Customizer.AUpdateServiceClient.cuiLauncherRb"));
    // The launcher-type group is only held in a local variable; the two radios keep each other
    // exclusive through it.
    ButtonGroup launcherTypeBG = new ButtonGroup();
    launcherTypeBG.add(guiLauncherRadio);
    launcherTypeBG.add(cuiLauncherRadio);
    // The destination chooser starts with two fixed folder entries. Folder changes arrive in
    // itemStateChanged, because this panel is registered as its item listener.
    destinationFolderChooser = Resources.createFolderChooser();
    destinationFolderChooser.addFolderById(139023);
    destinationFolderChooser.addFolder(MagicFolder.get(1111));
    destinationFolderChooser.addItemListener(this);
    destinationPathField = new TextField();
    // The path field only shows action.getDestinationPath(), filled in by setup; the user cannot
    // edit it.
    destinationPathField.setEditable(false);
    destinationNameField = new TextField();
    // These characters are refused in the launcher name, so file-name separators and wildcard
    // characters never reach the action's destination name.
    destinationNameField.setInvalidCharacters("\\/:*?\"<>|");
    createShortcutButton = new Button(Strings.get("Designer.Action.CreateShortcut.visualNameMacOSX"));
    launcherIconLabel = new Label(Strings.get("Designer.Customizer.AUpdateServiceClient.launcherIconLbl"));

    aliasShortcutIconLabel = new Label(Strings.get("Designer.Customizer.ACreateShortcut.aliasShortcutIcon"));

    updateIntervalLabel = new Label(Strings.get("Designer.Customizer.AUpdateServiceClient.updateCheckInterval") + " ");
    scheduleIntervalField = new TextField();
    // The interval field accepts only numeric input, and onFieldEdited stores its text as
    // "scheduleInterval".
    scheduleIntervalField.setNumeric(true);

    customIsusUrlField = new TextField();

    languageLabel = new Label(UpdateServiceClient.localize("Designer.Customizer.AUpdateServiceClient.languageLbl"));
    languageButtonGroup = new ButtonGroup();
    runtimeLanguageRadio = new RadioButton(Strings.get("Designer.Customizer.AUpdateServiceClient.runtimeLangRb") + " ");
    customLanguageRadio = new RadioButton(Strings.get("Designer.Customizer.AUpdateServiceClient.customRb") + " ");
    languageButtonGroup.add(runtimeLanguageRadio);
    languageButtonGroup.add(customLanguageRadio);
    // languageNames must already be filled by loadLanguages; combo index i matches
    // languageCodes[i].
    languageCombo = new ComboBox(languageNames);

    serverSettingLabel = new Label(UpdateServiceClient.localize("Designer.Customizer.AUpdateServiceClient.serverSettingLabel"));
    defaultServerRadio = new RadioButton(UpdateServiceClient.localize("Designer.Customizer.AUpdateServiceClient.defaultUSServerRb") + " ");
    customServerRadio = new RadioButton(Strings.get("Designer.Customizer.AUpdateServiceClient.customUSServerRb") + " ");
    serverButtonGroup = new ButtonGroup();
    serverButtonGroup.add(defaultServerRadio);
    serverButtonGroup.add(customServerRadio);
    customIsusUrlField = new TextField();

    libraryPathLabel = new Label(UpdateServiceClient.localize("Designer.Customizer.AUpdateServiceClient.libraryPathSettingLabel"));
    defaultLibraryRadio = new RadioButton(UpdateServiceClient.localize("Designer.Customizer.AUpdateServiceClient.defaultUSLibraryRb") + " ");
    customLibraryRadio = new RadioButton(Strings.get("Designer.Customizer.AUpdateServiceClient.customUSLibraryRb") + " ");
    customIsusLibField = new TextField();
    libraryButtonGroup = new ButtonGroup();
    libraryButtonGroup.add(defaultLibraryRadio);
    libraryButtonGroup.add(customLibraryRadio);
    customIsusUrlField = new TextField();

    customVersionLabel = new Label(UpdateServiceClient.localize("Designer.Customizer.AUpdateServiceClient.customVersionLabel"));
    defaultVersionRadio = new RadioButton(Strings.get("Designer.Customizer.AUpdateServiceClient.defaultVersionRb") + " ");
    customVersionRadio = new RadioButton(Strings.get("Designer.Customizer.AUpdateServiceClient.customRb") + " ");
    ButtonGroup versionButtonGroup = new ButtonGroup();
    versionButtonGroup.add(defaultVersionRadio);
    versionButtonGroup.add(customVersionRadio);
    customVersionField = new TextField();
    chooseLibraryButton = new Button(Strings.get("Designer.Customizer.AUpdateServiceClient.chooseLibBttn"));

    execLevelLabel = new Label(Strings.get("Designer.Customizer.AExecutableGeneral.execLevelStatement"));

    invokerExecLevelRadio = new RadioButton(Strings.get("Designer.Customizer.AExecutableGeneral.invokerExecLevel"),false);
    invokerExecLevelRadio.addActionListener(this);
    highestExecLevelRadio = new RadioButton(Strings.get("Designer.Customizer.AExecutableGeneral.highestExecLevel"),false);
    highestExecLevelRadio.addActionListener(this);
    // The admin radio is created selected, so it is the default until setup applies the action's
    // stored level.
    adminExecLevelRadio = new RadioButton(Strings.get("Designer.Customizer.AExecutableGeneral.admExecLevel"),true);
    adminExecLevelRadio.addActionListener(this);
    execLevelButtonGroup = new ButtonGroup();
    execLevelButtonGroup.add(invokerExecLevelRadio);
    execLevelButtonGroup.add(highestExecLevelRadio);
    execLevelButtonGroup.add(adminExecLevelRadio);

    // Icon widgets and both icon buttons are made here, before layoutComponents places them and
    // before addListeners attaches the icon click handlers.
    loadIcons();

    String title = UpdateServiceClient.localize("Designer.Customizer.AUpdateServiceClient.usLibChooser");
    // The chooser opens in the last directory the designer remembered; chooseLibraryFile resets
    // this start path each time it opens.
    libraryFileChooser = new FileChooser(Env.getLastDirectory());
    libraryFileChooser.setDialogTitle(title);
    libraryFileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
    libraryFileChooser.setApproveButtonToolTipText(Strings.get("Designer.Customizer.AUpdateServiceClient.chooseLibBttn"));
    libraryFileChooser.setApproveButtonText(Strings.get("Designer.Gui.DFolderSelectDialog.select"));
    libraryFileChooser.setMultiSelectionEnabled(false);
    // With the accept-all filter turned off, the only filter is the one below, which lists folders
    // (so the user can browse) and files whose names end in ".jar" in any letter case.
    libraryFileChooser.setAcceptAllFileFilterUsed(false);
    libraryFileChooser.addChoosableFileFilter(new FileFilter(){
      public boolean accept(File f) {
        if(f.isDirectory() || f.getName().toLowerCase().endsWith(".jar")) {
          return true;
        }
        return false;
      }
      public String getDescription() {
        return Strings.get("Designer.Customizer.AUpdateServiceClient.jarFiles");
      }
    });
  }//initComponents

  /**
   * Returns a two-cell row: the folder chooser at its natural size, and the path field taking the
   * remaining width.
   */
  public GridBagHelper buildDestinationRow() {

    GridBagHelper destinationRow = new GridBagHelper();
    destinationRow.addComponent(
      destinationFolderChooser,
      0, //GridBagX
      0, //GridBagY
      1, //GridBagWidth
      1, //GridBagHeight
      GridBagConstraints.NONE, //fill
      new Insets(0,5,0,0), //insets
      GridBagConstraints.NORTHWEST, //anchor
      0.0f, //weightx
      0.0f //weighty
    );
    destinationRow.addComponent(
      destinationPathField,
      1, //GridBagX
      0, //GridBagY
      GridBagConstraints.REMAINDER, //GridBagWidth
      1, //GridBagHeight
      GridBagConstraints.HORIZONTAL, //fill
      new Insets(0,5,0,0), //insets
      GridBagConstraints.EAST, //anchor
      0.5f, //weightx
      0.0f //weighty
    );
    return destinationRow;
  }

  /**
   * Builds a two-row block: the 32- and 16-pixel previews side by side, with the Change and
   * Default buttons below them spanning the width. It is then wrapped in a row with the icon
   * caption on the left.
   */
  public GridBagHelper buildLauncherIconLayout() {

    GridBagHelper iconPreview = new GridBagHelper();
    iconPreview.addComponent(
      largeIconLabel,
      0, //GridBagX
      0, //GridBagY
      1, //GridBagWidth
      1, //GridBagHeight
      GridBagConstraints.NONE, //fill
      new Insets(0,0,0,0), //insets
      GridBagConstraints.NORTHWEST, //anchor
      0.0f, //weightx
      0.0f //weighty
    );
    iconPreview.addComponent(
      smallIconLabel,
      1, //GridBagX
      0, //GridBagY
      1, //GridBagWidth
      1, //GridBagHeight
      GridBagConstraints.NONE, //fill
      new Insets(0,5,0,0), //insets
      GridBagConstraints.NORTHWEST, //anchor
      0.0f, //weightx
      0.0f //weighty
    );
    // A 1x2 GridLayout gives the two icon buttons equal widths with a 5-pixel gap.
    Container iconButtons = new Panel();
    iconButtons.setLayout(new GridLayout(1,2,5,0));
    iconButtons.add(changeIconButton);
    iconButtons.add(defaultIconButton);
    iconPreview.addComponent(
      iconButtons,
      0, //GridBagX
      1, //GridBagY
      GridBagConstraints.REMAINDER, //GridBagWidth
      1, //GridBagHeight
      GridBagConstraints.HORIZONTAL, //fill
      new Insets(5,0,0,0), //insets
      GridBagConstraints.NORTHWEST, //anchor
      1.0f, //weightx
      0.0f //weighty
    );

    // The caption is inset 3 pixels from the top so it lines up with the top of the previews
    // beside it.
    GridBagHelper previewRow = new GridBagHelper();
    previewRow.addComponent(
      iconLabel,
      0, //GridBagX
      0, //GridBagY
      1, //GridBagWidth
      1, //GridBagHeight
      GridBagConstraints.NONE, //fill
      new Insets(3,5,0,5), //insets
      GridBagConstraints.NORTHWEST, //anchor
      0.0f, //weightx
      0.0f //weighty
    );
    previewRow.addComponent(
      iconPreview,
      1, //GridBagX
      0, //GridBagY
      GridBagConstraints.REMAINDER, //GridBagWidth
      1, //GridBagHeight
      GridBagConstraints.HORIZONTAL, //fill
      new Insets(0,5,0,0), //insets
      GridBagConstraints.EAST, //anchor
      0.5f, //weightx
      0.0f //weighty
    );

    return previewRow;
  }

  /**
   * Fills the icon preview fields and creates the Change and Default buttons, each with this panel
   * as an action listener. The icon fields are assigned twice, so they end up holding the second
   * set of ImageIcon and Label objects, and those are the ones the layout shows and
   * updateIconPreview updates.
   */
  public void loadIcons() {

    //Create the icons, their labels and the change button.
    largeIcon = new ImageIcon(ImageUtils.loadImage(largeIconPath,null,32,32));
    largeIconLabel = new Label(largeIcon);
    smallIcon = new ImageIcon(ImageUtils.loadImage(smallIconPath,null,16,16));
    smallIconLabel = new Label(smallIcon);
    changeIconButton = new Button(Strings.get("Designer.Customizer.change"));
    changeIconButton.addActionListener(this);

    //Recreate the icons and their labels, then the default button.
    largeIcon = new ImageIcon(ImageUtils.loadImage(largeIconPath,null,32,32));
    largeIconLabel = new Label(largeIcon);
    smallIcon = new ImageIcon(ImageUtils.loadImage(smallIconPath,null,16,16));
    smallIconLabel = new Label(smallIcon);
    defaultIconButton = new Button(Strings.get("Designer.Customizer.default"));
    defaultIconButton.addActionListener(this);

    //Create a label to display above the icon chooser panel
    iconLabel = new Label(Strings.get("Designer.Customizer.AUpdateServiceClient.launcherIconLbl"));
  }

  /**
   * One row: caption, Default radio, Custom radio, then the version text field, which takes all
   * extra width (weightx 1.0).
   */
  public GridBagHelper buildVersionLayout() {
    GridBagHelper pane = new GridBagHelper();
    pane.addComponent(
      customVersionLabel,
      0, //GridBagX
      0, //GridBagY
      1, //GridBagWidth
      1, //GridBagHeight
      GridBagConstraints.NONE, //fill
      new Insets(0, 0, 0, 0), //insets
      GridBagConstraints.WEST, //anchor
      0.0f, //weightx
      0.0f //weighty
    );
    pane.addComponent(
      defaultVersionRadio,
      1, //GridBagX
      0, //GridBagY
      1, //GridBagWidth
      1, //GridBagHeight
      GridBagConstraints.NONE, //fill
      new Insets(0, 5, 0, 0), //insets
      GridBagConstraints.WEST, //anchor
      0.0f, //weightx
      0.0f //weighty
    );
    pane.addComponent(
      customVersionRadio,
      2, //GridBagX
      0, //GridBagY
      1, //GridBagWidth
      1, //GridBagHeight
      GridBagConstraints.NONE, //fill
      new Insets(0, 5, 0, 0), //insets
      GridBagConstraints.WEST, //anchor
      0.0f, //weightx
      0.0f //weighty
    );
    pane.addComponent(
      customVersionField,
      3, //GridBagX
      0, //GridBagY
      GridBagConstraints.REMAINDER, //GridBagWidth
      1, //GridBagHeight
      GridBagConstraints.HORIZONTAL, //fill
      new Insets(0, 0, 0, 0), //insets
      GridBagConstraints.WEST, //anchor
      1.0f, //weightx
      0.0f //weighty
    );
    return pane;
  }

  /**
   * One row: the interval caption, then the numeric field stretched across the rest of the row.
   */
  public GridBagHelper buildIntervalLayout() {
    GridBagHelper pane = new GridBagHelper();
    pane.addComponent(
      updateIntervalLabel,
      0, //GridBagX
      0, //GridBagY
      1, //GridBagWidth
      1, //GridBagHeight
      GridBagConstraints.NONE, //fill
      new Insets(0, 0, 0, 0), //insets
      GridBagConstraints.WEST, //anchor
      0.0f, //weightx
      0.0f //weighty
    );
    pane.addComponent(
      scheduleIntervalField,
      1, //GridBagX
      0, //GridBagY
      GridBagConstraints.REMAINDER, //GridBagWidth
      1, //GridBagHeight
      GridBagConstraints.HORIZONTAL, //fill
      new Insets(0, 5, 0, 0), //insets
      GridBagConstraints.WEST, //anchor
      1.0f, //weightx
      0.0f //weighty
    );
    return pane;
  }

  /**
   * One row: caption, the runtime and custom radios, then the language combo stretched to fill the
   * rest. The requestPane helper built here is never placed.
   */
  public GridBagHelper buildLanguageLayout() {
    GridBagHelper pane = new GridBagHelper();
    GridBagHelper requestPane = new GridBagHelper();

    pane.addComponent(
      languageLabel,
      0, //GridBagX
      0, //GridBagY
      1, //GridBagWidth
      1, //GridBagHeight
      GridBagConstraints.NONE, //fill
      new Insets(0, 0, 0, 0), //insets
      GridBagConstraints.WEST, //anchor
      0.0f, //weightx
      0.0f //weighty
    );
    pane.addComponent(
      runtimeLanguageRadio,
      1, //GridBagX
      0, //GridBagY
      1, //GridBagWidth
      1, //GridBagHeight
      GridBagConstraints.NONE, //fill
      new Insets(0, 5, 0, 0), //insets
      GridBagConstraints.WEST, //anchor
      0.0f, //weightx
      0.0f //weighty
    );
    pane.addComponent(
      customLanguageRadio,
      2, //GridBagX
      0, //GridBagY
      1, //GridBagWidth
      1, //GridBagHeight
      GridBagConstraints.NONE, //fill
      new Insets(0, 5, 0, 0), //insets
      GridBagConstraints.EAST, //anchor
      0.0f, //weightx
      0.0f //weighty
    );

    pane.addComponent(
      languageCombo,
      3, //GridBagX
      0, //GridBagY
      GridBagConstraints.REMAINDER, //GridBagWidth
      1, //GridBagHeight
      GridBagConstraints.HORIZONTAL, //fill
      new Insets(0, 0, 0, 0), //insets
      GridBagConstraints.WEST, //anchor
      1.0f, //weightx
      0.0f //weighty
    );

    return pane;
  }

  /**
   * Two rows: the default-library radio alone on row 0, then the custom radio followed by a text
   * field with the browse button beside it on row 1.
   */
  public GridBagHelper buildLibraryLayout() {
    GridBagHelper pane = new GridBagHelper();
    GridBagHelper wrapperPane = new GridBagHelper();

    wrapperPane.addComponent(
      customIsusLibField,
      0, //GridBagX
      0, //GridBagY
      1, //GridBagWidth
      1, //GridBagHeight
      GridBagConstraints.HORIZONTAL, //fill
      new Insets(0, 0, 0, 0), //insets
      GridBagConstraints.WEST, //anchor
      1.0f, //weightx
      0.0f //weighty
    );
    wrapperPane.addComponent(
      chooseLibraryButton,
      1, //GridBagX
      0, //GridBagY
      GridBagConstraints.REMAINDER, //GridBagWidth
      1, //GridBagHeight
      GridBagConstraints.NONE, //fill
      new Insets(0, 5, 0, 0), //insets
      GridBagConstraints.EAST, //anchor
      0.0f, //weightx
      0.0f //weighty
    );

    // row++ places the default radio on row 0 and leaves row at 1, so the next two components
    // share row 1.
    int row=0;
    pane.addComponent(
      defaultLibraryRadio,
      0, //GridBagX
      row++, //GridBagY
      GridBagConstraints.REMAINDER, //GridBagWidth
      1, //GridBagHeight
      GridBagConstraints.HORIZONTAL, //fill
      new Insets(0, 0, 0, 0), //insets
      GridBagConstraints.WEST, //anchor
      1.0f, //weightx
      0.0f //weighty
    );
    pane.addComponent(
      customLibraryRadio,
      0, //GridBagX
      row, //GridBagY
      1, //GridBagWidth
      1, //GridBagHeight
      GridBagConstraints.NONE, //fill
      new Insets(0, 0, 0, 0), //insets
      GridBagConstraints.WEST, //anchor
      0.0f, //weightx
      0.0f //weighty
    );
    pane.addComponent(
      wrapperPane,
      1, //GridBagX
      row, //GridBagY
      GridBagConstraints.REMAINDER, //GridBagWidth
      1, //GridBagHeight
      GridBagConstraints.HORIZONTAL, //fill
      new Insets(0, 5, 0, 0), //insets
      GridBagConstraints.WEST, //anchor
      1.0f, //weightx
      0.0f //weighty
    );
    return pane;
  }

  /**
   * Same two-row shape as buildLibraryLayout, but for the server radios and the URL field; it also
   * adds chooseLibraryButton to its inner pane.
   */
  public GridBagHelper buildServerLayout() {
    GridBagHelper pane = new GridBagHelper();
    GridBagHelper wrapperPane = new GridBagHelper();

    wrapperPane.addComponent(
      customIsusUrlField,
      0, //GridBagX
      0, //GridBagY
      1, //GridBagWidth
      1, //GridBagHeight
      GridBagConstraints.HORIZONTAL, //fill
      new Insets(0, 0, 0, 0), //insets
      GridBagConstraints.WEST, //anchor
      1.0f, //weightx
      0.0f //weighty
    );
    wrapperPane.addComponent(
      chooseLibraryButton,
      1, //GridBagX
      0, //GridBagY
      GridBagConstraints.REMAINDER, //GridBagWidth
      1, //GridBagHeight
      GridBagConstraints.NONE, //fill
      new Insets(0, 5, 0, 0), //insets
      GridBagConstraints.EAST, //anchor
      0.0f, //weightx
      0.0f //weighty
    );

    int row=0;
    pane.addComponent(
      defaultServerRadio,
      0, //GridBagX
      row++, //GridBagY
      GridBagConstraints.REMAINDER, //GridBagWidth
      1, //GridBagHeight
      GridBagConstraints.HORIZONTAL, //fill
      new Insets(0, 0, 0, 0), //insets
      GridBagConstraints.WEST, //anchor
      1.0f, //weightx
      0.0f //weighty
    );
    pane.addComponent(
      customServerRadio,
      0, //GridBagX
      row, //GridBagY
      1, //GridBagWidth
      1, //GridBagHeight
      GridBagConstraints.NONE, //fill
      new Insets(0, 0, 0, 0), //insets
      GridBagConstraints.WEST, //anchor
      0.0f, //weightx
      0.0f //weighty
    );
    pane.addComponent(
      wrapperPane,
      1, //GridBagX
      row, //GridBagY
      GridBagConstraints.REMAINDER, //GridBagWidth
      1, //GridBagHeight
      GridBagConstraints.HORIZONTAL, //fill
      new Insets(0, 5, 0, 0), //insets
      GridBagConstraints.WEST, //anchor
      1.0f, //weightx
      0.0f //weighty
    );
    return pane;
  }


  /**
   * Swaps the superclass's main panel for the tab pane, then fills both tabs row by row with
   * running counters. Each build* helper it calls expects the widgets from initComponents.
   */
  public void layoutComponents() {

    // The tab pane takes the slot the removed main panel held and fills it in both directions; the
    // -3 top inset pulls the tabs up 3 pixels.
    remove(super.mainPanel);
    addComponent(
      settingsTabs,
      0,
      0,
      GridBagConstraints.REMAINDER,
      GridBagConstraints.REMAINDER,
      GridBagConstraints.BOTH,
      new Insets(-3, 5, 5, 5),
      GridBagConstraints.CENTER,
      1.0f,
      1.0f
    );

    settingsTabs.add(generalPanel,Strings.get("Designer.Customizer.InstallPanelActionDashboard.generalSettings"));
    settingsTabs.add(advancedPanel,Strings.get("Designer.Customizer.AUpdateServiceClient.advancedSettingTab"));

    GridBagHelper emptyPane = new GridBagHelper();
    // The General tab uses a caption column (leftColumn) and a value column (leftColumn + 1).
    // justSidesInset pads the tab edges, and indentInset indents rows that belong under a heading.
    int generalRowCounter=0;
    final int leftColumn = 0;
    final int justSidesInset = 10;
    final int indentInset = 30;

    GridBagHelper registerRow = new GridBagHelper();
    registerRow.addComponent(
      registerLabel,
      0, //GridBagX
      0, //GridBagY
      1, //GridBagWidth
      1, //GridBagHeight
      GridBagConstraints.NONE, //fill
      new Insets(0, 0, 0, 0), //insets
      GridBagConstraints.NORTHWEST, //anchor
      0.0f, //weightx
      0.0f //weighty
    );
    registerRow.addComponent(
      registerButton,
      1, //GridBagX
      0, //GridBagY
      1, //GridBagWidth
      1, //GridBagHeight
      GridBagConstraints.NONE, //fill
      new Insets(0, 5, 0, 0), //insets
      GridBagConstraints.EAST, //anchor
      0.0f, //weightx
      0.0f //weighty
    );
    generalPanel.addComponent(
      registerRow,
      0, //GridBagX
      generalRowCounter++, //GridBagY
      GridBagConstraints.REMAINDER, //GridBagWidth
      1, //GridBagHeight
      GridBagConstraints.NONE, //fill
      new Insets(5, justSidesInset, 0, justSidesInset), //insets
      GridBagConstraints.WEST, //anchor
      1.0f, //weightx
      0.0f //weighty
    );

    generalPanel.addComponent(
      destinationLabel,
      0, //GridBagX
      generalRowCounter++, //GridBagY
      GridBagConstraints.REMAINDER, //GridBagWidth
      1, //GridBagHeight
      GridBagConstraints.NONE, //fill
      new Insets(5, justSidesInset, 0, justSidesInset), //insets
      GridBagConstraints.WEST, //anchor
      1.0f, //weightx
      0.0f //weighty
    );

    // Caption and value share one row: the caption reads generalRowCounter without incrementing
    // it, and the component that follows does the ++, so the next row starts below both.
    generalPanel.addComponent(
      pathLabel,
      leftColumn,
      generalRowCounter,
      1, //GridBagWidth
      1, //GridBagHeight
      GridBagConstraints.NONE, //fill
      new Insets(3, indentInset, 0, 0), //insets
      GridBagConstraints.WEST, //anchor
      0.0f, //weightx
      0.0f //weighty
    );
    generalPanel.addComponent(
      buildDestinationRow(),
      leftColumn + 1,
      generalRowCounter++,
      GridBagConstraints.REMAINDER, //GridBagWidth
      1, //GridBagHeight
      GridBagConstraints.HORIZONTAL, //fill
      new Insets(3, 0, 0, justSidesInset), //insets
      GridBagConstraints.WEST, //anchor
      1.0f, //weightx
      0.0f //weighty
    );

    generalPanel.addComponent(
      useLauncherCheckBox,
      leftColumn,
      generalRowCounter++,
      GridBagConstraints.REMAINDER, //GridBagWidth
      1, //GridBagHeight
      GridBagConstraints.NONE, //fill
      new Insets(5, justSidesInset, 0, justSidesInset), //insets
      GridBagConstraints.WEST, //anchor
      1.0f, //weightx
      0.0f //weighty
    );

    generalPanel.addComponent(
      launcherNameLabel,
      leftColumn,
      generalRowCounter,
      1, //GridBagWidth
      1, //GridBagHeight
      GridBagConstraints.NONE, //fill
      new Insets(5, indentInset, 0, 0), //insets
      GridBagConstraints.WEST, //anchor
      0.0f, //weightx
      0.0f //weighty
    );
    generalPanel.addComponent(
      destinationNameField,
      leftColumn + 1,
      generalRowCounter++,
      GridBagConstraints.REMAINDER, //GridBagWidth
      1, //GridBagHeight
      GridBagConstraints.HORIZONTAL, //fill
      new Insets(5, 5, 0, justSidesInset), //insets
      GridBagConstraints.WEST, //anchor
      1.0f, //weightx
      0.0f //weighty
    );

    // The execution-level row exists only when this feature is on. With it on, the launcher-type
    // row moves from row 5 to row 6, and the create-shortcut button and filler move down by one
    // row too.
    if(Features.isEnabled(Features.executionLevel)) {
      generalPanel.addComponent(
        execLevelLabel,
        leftColumn,
        generalRowCounter,
        1, //GridBagWidth
        1, //GridBagHeight
        GridBagConstraints.NONE, //fill
        new Insets(5, indentInset, 5, 0), //insets
        GridBagConstraints.WEST, //anchor
        0.0f, //weightx
        0.0f //weighty
      );
      GridBagHelper optionPanel = new GridBagHelper();
      optionPanel.addComponent(
        invokerExecLevelRadio,
        leftColumn + 1,
        0,
        1, //GridBagWidth
        1, //GridBagHeight
        GridBagConstraints.VERTICAL, //fill
        new Insets(0, 0, 0, 0), //insets
        GridBagConstraints.WEST, //anchor
        0.0f, //weightx
        0.0f //weighty
      );
      optionPanel.addComponent(
        highestExecLevelRadio,
        leftColumn + 2,
        0,
        1, //GridBagWidth
        1, //GridBagHeight
        GridBagConstraints.VERTICAL, //fill
        new Insets(0, 0, 0, 0), //insets
        GridBagConstraints.WEST, //anchor
        0.0f, //weightx
        0.0f //weighty
      );
      optionPanel.addComponent(
        adminExecLevelRadio,
        leftColumn + 3,
        0,
        1, //GridBagWidth
        1, //GridBagHeight
        GridBagConstraints.VERTICAL, //fill
        new Insets(0, 0, 0, 0), //insets
        GridBagConstraints.WEST, //anchor
        1.0f, //weightx
        0.0f //weighty
      );
      generalPanel.addComponent(
        optionPanel,
        leftColumn + 1,
        generalRowCounter++,
        GridBagConstraints.REMAINDER, //GridBagWidth
        1, //GridBagHeight
        GridBagConstraints.HORIZONTAL, //fill
        new Insets(5, 0, 5, justSidesInset), //insets
        GridBagConstraints.EAST, //anchor
        1.0f, //weightx
        0.0f //weighty
      );
    }

    // The two launcher-type radios share a 1x2 GridLayout panel, so they line up at equal widths.
    Container launcherTypePanel = new Panel();
    launcherTypePanel.setLayout(new GridLayout(1,2,5,0));
    launcherTypePanel.add(guiLauncherRadio);
    launcherTypePanel.add(cuiLauncherRadio);

    generalPanel.addComponent(
      launcherTypeLabel,
      leftColumn,
      generalRowCounter,
      1, //GridBagWidth
      1, //GridBagHeight
      GridBagConstraints.NONE, //fill
      new Insets(5, indentInset, 0, 0), //insets
      GridBagConstraints.WEST, //anchor
      0.0f, //weightx
      0.0f //weighty
    );
    generalPanel.addComponent(
      launcherTypePanel,
      leftColumn + 1,
      generalRowCounter,
      2, //GridBagWidth
      1, //GridBagHeight
      GridBagConstraints.NONE, //fill
      new Insets(5, 5, 0, 0), //insets
      GridBagConstraints.WEST, //anchor
      0.0f, //weightx
      0.0f //weighty
    );

    // The icon block starts on the launcher-type row at column 3 and spans two rows, so it sits
    // beside both the launcher-type row and the create-shortcut row below it.
    generalPanel.addComponent(
      buildLauncherIconLayout(),
      leftColumn + 3,
      generalRowCounter,
      GridBagConstraints.REMAINDER, //GridBagWidth
      2, //GridBagHeight
      GridBagConstraints.HORIZONTAL, //fill
      new Insets(5, indentInset, 0, justSidesInset), //insets
      GridBagConstraints.WEST, //anchor
      1.0f, //weightx
      0.0f //weighty
    );
    // This increment ends the shared launcher-type and icon row; the create-shortcut button then
    // takes the next row, which is also the second row of the icon block.
    generalRowCounter++;

    generalPanel.addComponent(
      createShortcutButton,
      leftColumn,
      generalRowCounter++,
      1, //GridBagWidth
      1, //GridBagHeight
      GridBagConstraints.NONE, //fill
      new Insets(3, indentInset, 0, 0), //insets
      GridBagConstraints.WEST, //anchor
      0.0f, //weightx
      0.0f //weighty
    );

    //Filler for general panel
    generalPanel.addComponent(
      new Label(""),
      0,
      generalRowCounter,
      GridBagConstraints.REMAINDER,
      GridBagConstraints.REMAINDER,
      GridBagConstraints.BOTH,
      new Insets(0, 0, 0, 0),
      GridBagConstraints.SOUTHEAST,
      1.0f,
      1.0f
    );
    LayoutUtils.configure(emptyPane);

    // The Advanced tab keeps its own row counter starting at 0. Each block takes one full-width
    // row: language, version, interval, server heading, server block, library heading, library
    // block, then a filler.
    int advancedRowCounter = 0;

    advancedPanel.addComponent(
      buildLanguageLayout(),
      0, //GridBagX
      advancedRowCounter++, //GridBagY
      GridBagConstraints.REMAINDER, //GridBagWidth
      1, //GridBagHeight
      GridBagConstraints.HORIZONTAL, //fill
      new Insets(5, justSidesInset, 0, justSidesInset), //insets
      GridBagConstraints.WEST, //anchor
      1.0f, //weightx
      0.0f //weighty
    );

    advancedPanel.addComponent(
      buildVersionLayout(),
      0, //GridBagX
      advancedRowCounter++, //GridBagY
      GridBagConstraints.REMAINDER, //GridBagWidth
      1, //GridBagHeight
      GridBagConstraints.HORIZONTAL, //fill
      new Insets(5, justSidesInset, 0, justSidesInset), //insets
      GridBagConstraints.WEST, //anchor
      1.0f, //weightx
      0.0f //weighty
    );

    advancedPanel.addComponent(
      buildIntervalLayout(),
      0, //GridBagX
      advancedRowCounter++, //GridBagY
      GridBagConstraints.REMAINDER, //GridBagWidth
      1, //GridBagHeight
      GridBagConstraints.HORIZONTAL, //fill
      new Insets(5, justSidesInset, 0, justSidesInset), //insets
      GridBagConstraints.WEST, //anchor
      1.0f, //weightx
      0.0f //weighty
    );

    // The server heading has a 10-pixel top inset instead of 5, which separates the server and
    // library settings from the rows above.
    advancedPanel.addComponent(
      serverSettingLabel,
      0, //GridBagX
      advancedRowCounter++, //GridBagY
      GridBagConstraints.REMAINDER, //GridBagWidth
      1, //GridBagHeight
      GridBagConstraints.NONE, //fill
      new Insets(10, justSidesInset, 0, justSidesInset), //insets
      GridBagConstraints.WEST, //anchor
      1.0f, //weightx
      0.0f //weighty
    );

    advancedPanel.addComponent(
      buildServerLayout(),
      0, //GridBagX
      advancedRowCounter++, //GridBagY
      GridBagConstraints.REMAINDER, //GridBagWidth
      1, //GridBagHeight
      GridBagConstraints.HORIZONTAL, //fill
      new Insets(0, indentInset, 0, justSidesInset), //insets
      GridBagConstraints.WEST, //anchor
      1.0f, //weightx
      0.0f //weighty
    );

    advancedPanel.addComponent(
      libraryPathLabel,
      0, //GridBagX
      advancedRowCounter++, //GridBagY
      GridBagConstraints.REMAINDER, //GridBagWidth
      1, //GridBagHeight
      GridBagConstraints.NONE, //fill
      new Insets(5, justSidesInset, 0, justSidesInset), //insets
      GridBagConstraints.WEST, //anchor
      1.0f, //weightx
      0.0f //weighty
    );

    advancedPanel.addComponent(
      buildLibraryLayout(),
      0, //GridBagX
      advancedRowCounter++, //GridBagY
      GridBagConstraints.REMAINDER, //GridBagWidth
      1, //GridBagHeight
      GridBagConstraints.HORIZONTAL, //fill
      new Insets(0, indentInset, 0, justSidesInset), //insets
      GridBagConstraints.WEST, //anchor
      1.0f, //weightx
      0.0f //weighty
    );

    //Filler for advanced panel
    advancedPanel.addComponent(
      new Label(),
      0,
      advancedRowCounter,
      GridBagConstraints.REMAINDER,
      GridBagConstraints.REMAINDER,
      GridBagConstraints.BOTH,
      new Insets(0, indentInset, 0, justSidesInset),
      GridBagConstraints.WEST,
      1.0f,
      1.0f
    );

    // The tabs take this panel's background and default font so they match the rest of the
    // dashboard.
    generalPanel.setBackground(getBackground());
    advancedPanel.setBackground(getBackground());
    generalPanel.setFont(Fonts.defaultFont);
    advancedPanel.setFont(Fonts.defaultFont);

    LayoutUtils.configure(generalPanel);
    LayoutUtils.configure(advancedPanel);
  }

  /**
   * Copies the action's state into every widget. Within each group it selects the checkbox or
   * radios first and then calls the matching update*State method, because those methods read the
   * widget selection to decide what to show. onIconButtonClicked calls this again to redraw
   * everything after an icon change.
   */
  public void setup() {

    //Get a reference to the action.
    UpdateServiceClient action = (UpdateServiceClient)getAction();

    //Configure the folder chooser and destination path fields.
    destinationFolderChooser.setSelectedFolder(action.getDestinationFolder());
    // The destination path is shown read-only; only the folder and the name are editable here.
    destinationPathField.setText(action.getDestinationPath());

    //Set the appropriate launcher executable level.
    int execLevel = action.getMakeExecutableAction().getExecLevel();
    // A stored level other than 0, 1 or 2 selects none of the three radios.
    invokerExecLevelRadio.setSelected(execLevel==0);
    highestExecLevelRadio.setSelected(execLevel==1);
    adminExecLevelRadio.setSelected(execLevel==2);

    //Configure the launcher components.
    useLauncherCheckBox.setSelected(action.getIsAddLauncher());
    // The checkbox must be set before these two calls, since both read
    // useLauncherCheckBox.isSelected().
    setControlsEnabled(useLauncherCheckBox.isSelected());
    updateLauncherState();

    //Set the update interval field.
    scheduleIntervalField.setText(action.getScheduleInterval());

    //Set up the Version components.
    customVersionRadio.setSelected(action.getUseCustomVersion());
    defaultVersionRadio.setSelected(!action.getUseCustomVersion());
    // The radios are set before updateVersionState, which uses customVersionRadio to decide
    // between the stored version, the hint text or a blank field.
    updateVersionState();

    //Set up the Library components.
    if(action.getUseCustomIsuslib()==true) {
      // Selecting a radio through setSelected does not fire its ActionListener, so loading the
      // panel does not run the handlers in actionPerformed; the update*State call after it
      // refreshes the field by hand.
      customLibraryRadio.setSelected(true);
    } else {
      defaultLibraryRadio.setSelected(true);
    }
    updateLibraryState();

    //Set up the Server components.
    if(action.getUseCustomIsusUrl()==true) {
      customServerRadio.setSelected(true);
    } else {
      defaultServerRadio.setSelected(true);
    }
    updateServerState();

    //Set up the xerces and xml api folders.
    String xerceJar = action.getXercesSourcePath();
    // Both XML install sub-actions get the same source path, the one the action reports for
    // Xerces; this writes to the action itself, not just to the widgets.
    action.getInstallXercesImpl().setSourcePath(xerceJar);
    action.getInstallXmlApis().setSourcePath(xerceJar);

    //Set up the language components.
    if(action.getUseCustomLanguage()==true) {
      customLanguageRadio.setSelected(true);
    } else {
      runtimeLanguageRadio.setSelected(true);
    }
    // updateLanguageState also moves the combo to the action's stored language, or to
    // UpdateServiceClient.defaultLanguage when none is set.
    updateLanguageState();

    //Update the preview in the file/shortcut settings.
    updateIconPreview(action.getMakeExecutableAction());

    //Set the launcher type radiobutton
    if(action.getMakeExecutableAction().getGuiLauncher()) {
      // Selection goes through the ButtonGroup, so choosing one launcher-type radio clears the
      // other.
      guiLauncherRadio.setSelected(true);
    } else {
      cuiLauncherRadio.setSelected(true);
    }
  }//setup

  /**
   * Loads the launcher icon previews for the given MakeExecutable. Custom images are tried only
   * when the binding exists and has both a large and a small icon name. The large and small images
   * each fall back separately: if the custom large image loads but the small one comes back null,
   * only the small preview shows the platform default.
   */
  public void updateIconPreview(MakeExecutable makeAction) {
    BindingWin32 icon = makeAction.getExecutableIcon();
    Image tempLargeIcon = null;
    Image tempSmallIcon = null;

    //Retrieve the user's icon image.
    if((icon!=null) && (icon.getLargeIconName()!=null) && (icon.getSmallIconName()!=null)) {
      // Each full icon path joins the binding's stored directory and file name through
      // Env.joinPath.
      String largeIconFullPathName = Env.joinPath(icon.getLargeIconPath(), icon.getLargeIconName());
      String smallIconFullPathName = Env.joinPath(icon.getSmallIconPath(), icon.getSmallIconName());
      tempLargeIcon = ImageUtils.loadImage(largeIconFullPathName,null, largeIconSize.width, largeIconSize.height);
      tempSmallIcon = ImageUtils.loadImage(smallIconFullPathName,null, smallIconSize.width, smallIconSize.height);
    }

    //Use application icons if user didn't specify custom
    if(tempLargeIcon==null) {
      // loadImage returning null, whether from no custom icon or an unreadable one, is what
      // triggers the platform default here.
      tempLargeIcon = ImageUtils.loadImage(largeIconPath,null, largeIconSize.width, largeIconSize.height);
    }
    if(tempSmallIcon==null) {
      tempSmallIcon = ImageUtils.loadImage(smallIconPath,null, smallIconSize.width, smallIconSize.height);
    }

    //Update the icon preview in the file/shortcut panel
    largeIcon.setImage(tempLargeIcon);
    // The ImageIcon objects from loadIcons are updated in place and set on the labels again; the
    // repaint calls make the labels redraw the new images right away.
    smallIcon.setImage(tempSmallIcon);
    largeIconLabel.setIcon(largeIcon);
    smallIconLabel.setIcon(smallIcon);
    largeIconLabel.repaint();
    smallIconLabel.repaint();
  }//updateIconPreview

  /**
   * Sends each click to one branch by comparing the event source with the widget fields; sources
   * with no branch, such as the two icon buttons, fall through and do nothing. Most branches write
   * to the action through setActionProperty and then update the matching widgets.
   */
  public void actionPerformed(ActionEvent e) {

    // The source is cast to Component; every widget that registers this listener is one.
    Component comp = (Component)e.getSource();
    UpdateServiceClient uc = (UpdateServiceClient)getAction();

    // Creates a new shortcut that points at this action and sits next to it in the designer tree.
    // It is also added to the action's shortcut vector, which lets the launcher checkbox branch
    // find and delete it later.
    if(comp==createShortcutButton) {
      CreateShortcut cs = new CreateShortcut();
      uc.getVisualParent().addVisualChild(cs);

      // getShortVisualName's return value is not used; the folder returned by MagicFolder.get(158)
      // becomes the shortcut's destination.
      MagicFolder startMenu = MagicFolder.get(158);
      startMenu.getShortVisualName();
      cs.setDestinationFolder(startMenu);
      cs.setTargetAction(uc);
      // The shortcut is installed as part of the same install piece as this action's resource
      // component.
      cs.addInstallParent((InstallPiece)uc.getResourceComponent());
      cs.setDestinationName(Strings.get("Designer.Customizer.AUpdateServiceClient.defaultShortcutLabel"));
      uc.getShortcutV().add(cs);
      refreshDashboard(null);
    } else if((comp==runtimeLanguageRadio) || (comp==customLanguageRadio)) {
      // Both language radios write the same boolean, read from the custom radio, so whichever
      // radio was clicked the stored flag matches the new selection.
      setActionProperty(uc,"useCustomLanguage",null,new Boolean(customLanguageRadio.isSelected()));
      updateLanguageState();
    } else if((comp==guiLauncherRadio) || (comp==cuiLauncherRadio)) {
      // The launcher type is set directly on the MakeExecutable sub-action, not through
      // setActionProperty.
      uc.getMakeExecutableAction().setGuiLauncher(guiLauncherRadio.isSelected());
    } else if((comp==defaultLibraryRadio) || (comp==customLibraryRadio)) {
      setActionProperty(uc,"useCustomIsuslib",null,new Boolean(customLibraryRadio.isSelected()));
      // Picking the custom library while none is stored fills in a default path right away, so the
      // field never starts out empty or showing the hint.
      if(comp==customLibraryRadio) {
        //Check to see that a value has been specified for library settings
        if((uc.getCustomIsusLib()==null) || uc.getCustomIsusLib().equals("")) {

          //Set the default us library name
          String defaultLibraryPath = uc.getDefaultLibraryPath();
          String defaultLibraryName = "us.jar";
          // For example, if getDefaultLibraryPath returns "/opt/tool/lib" on a system where the
          // separator is "/", the field and the stored "customIsusLib" become
          // "/opt/tool/lib/us.jar".
          String libString = defaultLibraryPath + File.separator + defaultLibraryName;
          customIsusLibField.setText(libString);
          // The us.jar install sub-action is pointed at the same default directory and file name,
          // and installs under that same name.
          uc.getInstallUsJar().setSourcePath(defaultLibraryPath);
          uc.getInstallUsJar().setSourceName(defaultLibraryName);
          uc.getInstallUsJar().setDestinationName(defaultLibraryName);
          setActionProperty(uc,"customIsusLib",null,libString);
        }
      }
      updateLibraryState();
      refreshDashboard(null);
    } else if((comp==defaultServerRadio) || (comp==customServerRadio)) {
      // As with the other radio pairs, the boolean comes from the custom radio, so it is correct
      // no matter which radio fired.
      setActionProperty(uc,"useCustomIsusUrl",null,new Boolean(customServerRadio.isSelected()));
      updateServerState();
      refreshDashboard(null);
    } else if(comp==registerButton) {
      String isusUrl = "http://services.vendor.example/tooluser/toollogin.asp";
      // Builds a GET query string by simple concatenation. For product "My Tool" at version "2.0",
      // the parts are pname=My+Tool, vname=2.0 and vdispname=My+Tool+2.0, joined by "&". The
      // product ID is wrapped in %7B and %7D, the percent-encoded curly braces.
      String url = isusUrl+"?";
      InstallerInfoData installerData = uc.getInstaller().getInstallerInfoData();

      //Append product guid
      url += "pguid=%7B"+installerData.getProductID()+"%7D";
      url += "&";

      //Append product name
      String productName = replaceSpacesWithPlus(installerData.getProductName());
      // Only spaces in the product name are changed to "+"; no other characters are
      // percent-encoded.
      url += "pname="+productName;
      url += "&";

      //Append version name
      String versionName = null;
      // The version in the query follows the same choice as the Advanced tab: the custom version
      // when that flag is set, otherwise the installer's version string.
      if(uc.getUseCustomVersion()) {
        versionName = uc.getCustomVersion();
      } else {
        versionName = installerData.getVersionString();
      }
      url += "vname="+versionName;
      url += "&";

      //Append version's display name
      url += "vdispname="+productName+"+"+versionName;
      url += "&";

      //Append tool's name
      url += "tool=tool";
      url += "&";

      //Append the finishing 'visibility' switch
      url += "startervisible=false";

      // If the browser cannot be opened, the error is printed to standard error and a dialog shows
      // the base address, put in place of #URL# in a localized message, so the user can visit it
      // by hand.
      try {
        BrowserLauncher.openURL(url);
      } catch(IOException ioe) {
        System.err.println(ioe);
        IAStatement msg = new IAStatement(Strings.get("Designer.Customizer.AUpdateServiceClient.errorOpeningISUrl"));
        msg.replaceVariable("#URL#", isusUrl);
        MessageDialog md = new MessageDialog(
          ImageUtils.getFrame(this),
          Strings.get("Designer.Customizer.DesignerGUI.iaAdvancedDesigner"),
          Strings.get("Designer.Customizer.AUpdateServiceClient.errorOpeningISUpdate"),
          msg.toString()
        );
        md.show();
      }
    } else if(comp==languageCombo) {
      // The property name "customLangage" matches the action's getCustomLangage getter. The stored
      // value is the code at the combo's index, not the displayed name.
      setActionProperty(uc,"customLangage",null, languageCodes[languageCombo.getSelectedIndex()]);
    } else if((comp==defaultVersionRadio) || (comp==customVersionRadio)) {
      // After the flag is written, updateVersionState switches the field between editable (showing
      // the stored version or the hint) and read-only blank.
      setActionProperty(uc,"useCustomVersion", null, new Boolean(customVersionRadio.isSelected()));
      updateVersionState();
      refreshDashboard(null);
    } else if(comp==chooseLibraryButton) {
      // chooseLibraryFile opens the .jar chooser and stores the chosen path itself.
      chooseLibraryFile();
    } else if(comp==useLauncherCheckBox) {

      //Update the model
      setActionProperty(uc,"isAddLauncher",null, new Boolean(useLauncherCheckBox.isSelected()));

      //Update the UI
      setControlsEnabled(useLauncherCheckBox.isSelected());
      // setControlsEnabled blanks the name field when the launcher is turned off;
      // updateLauncherState then shows either the stored name or the hint when it is turned on.
      updateLauncherState();

      //If not using a launcher delete any custom shortcuts that the customizer may have created.
      if(useLauncherCheckBox.isSelected()==false) {
        // Turning the launcher off deletes each shortcut in the vector whose target is this
        // action.
        Enumeration shortcuts = uc.getShortcutV().elements();
        while(shortcuts.hasMoreElements()) {
          CreateShortcut cs = (CreateShortcut)shortcuts.nextElement();
          if(cs.getTargetAction()==uc) {
            cs.delete();
          }
        }
        //Clear out the shortcut vector
        uc.getShortcutV().clear();
        // The vector is cleared in full after the loop, including any entries whose target was a
        // different action, and the dashboard is then refreshed so the deleted shortcuts disappear
        // from view.
        refreshDashboard(null);
      }
    } else if(comp==invokerExecLevelRadio) {
      // The three execution-level radios store fixed integers: invoker 0, highest 1, admin 2.
      // setup reads the same three values back.
      setActionProperty(uc,"execLevel",null,new Integer(0));
    } else if(comp==highestExecLevelRadio) {
      setActionProperty(uc,"execLevel",null,new Integer(1));
    } else if(comp==adminExecLevelRadio) {
      setActionProperty(uc,"execLevel",null,new Integer(2));
    }

  }//actionPerformed

  /**
   * Turns every launcher-related control on or off together. Disabling also blanks the name
   * field's text, though not the action's stored destination name.
   */
  private void setControlsEnabled(boolean enabled) {
    destinationNameField.setEditable(enabled);
    guiLauncherRadio.setEnabled(enabled);
    cuiLauncherRadio.setEnabled(enabled);
    invokerExecLevelRadio.setEnabled(enabled);
    highestExecLevelRadio.setEnabled(enabled);
    adminExecLevelRadio.setEnabled(enabled);
    launcherIconLabel.setEnabled(enabled);
    createShortcutButton.setEnabled(enabled);
    changeIconButton.setEnabled(enabled);
    defaultIconButton.setEnabled(enabled);
    if(!enabled) {
      destinationNameField.setText("");
    }
  }

  /**
   * Only the destination folder chooser is handled here; this panel registers as an item listener
   * nowhere else.
   */
  public void itemStateChanged(ItemEvent ie) {

    Component comp = (Component)ie.getSource();
    FileAction fa = (UpdateServiceClient)getAction();

    if(comp == destinationFolderChooser) {
      MagicFolder mFolder = destinationFolderChooser.getSelectedFolder();
      // A null selection or the folder the action already has is ignored, so re-selecting the
      // current folder leaves the action and dashboard untouched. The check compares object
      // identity, not equality.
      if((mFolder!=null) && (mFolder!=fa.getDestinationFolder())) {
        setActionProperty(fa,"destinationFolder",null,mFolder);
        refreshDashboard(null);
      }
    }
  }//itemStateChanged

  /**
   * Called on each edit in the fields that registered this panel as a field listener; each branch
   * copies the raw field text into one action property.
   */
  public void onFieldEdited(FieldEvent fe) {
    Component comp = (Component)fe.getSource();
    UpdateServiceClient fa = (UpdateServiceClient)getAction();

    // The launcher name is written in two places, the action's "destinationName" property and the
    // MakeExecutable sub-action's destination name, so the two stay the same.
    if(comp==destinationNameField) {
      setActionProperty(fa,"destinationName",null,destinationNameField.getText());
      destinationNameField.setForeground(Colors.getTextColor());
      fa.getMakeExecutableAction().setDestinationName(destinationNameField.getText());
      // Only the name branch calls notifyActionChanged; the other branches rely on
      // setActionProperty alone.
      notifyActionChanged();
    } else if(comp==customVersionField) {
      setActionProperty(fa,"customVersion",null,customVersionField.getText());
    } else if(comp==customIsusLibField) {
      setActionProperty(fa,"customIsusLib",null,customIsusLibField.getText());
    } else if(comp==scheduleIntervalField) {
      setActionProperty(fa,"scheduleInterval",null,scheduleIntervalField.getText());
    }
  }

  /**
   * The combo is usable only while the custom radio is selected. Its selection is always reset
   * from the model: the stored language, or defaultLanguage when none is stored.
   */
  private void updateLanguageState() {
    UpdateServiceClient usc = (UpdateServiceClient)getAction();
    languageCombo.setEnabled(customLanguageRadio.isSelected());
    // findLanguageIndex returns 0 for a code not in languageCodes, so an unknown stored code shows
    // the first listed language.
    if(usc.getCustomLangage()!=null) {
      languageCombo.setSelectedIndex(findLanguageIndex(usc.getCustomLangage()));
    } else {
      languageCombo.setSelectedIndex(findLanguageIndex(UpdateServiceClient.defaultLanguage));
    }
  }

  /**
   * Makes the library field editable only for the custom choice. With custom selected it shows the
   * stored path, or hint-coloured placeholder text when none is stored; with default selected it
   * blanks the text.
   */
  private void updateLibraryState() {
    UpdateServiceClient usc = (UpdateServiceClient)getAction();
    customIsusLibField.setEditable(customLibraryRadio.isSelected());
    String lib = usc.getCustomIsusLib();
    if(customLibraryRadio.isSelected()) {
      if((lib==null) || lib.equals("")) {
        customIsusLibField.setForeground(Colors.getHintColor());
        customIsusLibField.setText(Strings.get("Designer.Customizer.AUpdateServiceClient.noTextSpecified"));
      } else {
        customIsusLibField.setForeground(Colors.getTextColor());
        customIsusLibField.setText(lib);
      }
    } else {
      // Only the displayed text is cleared; the action's stored custom library is kept, so
      // switching back to custom shows it again.
      customIsusLibField.setText("");
    }
  }

  /**
   * Same pattern as updateLibraryState, applied to the custom server URL field and the server
   * radios.
   */
  private void updateServerState() {
    UpdateServiceClient usc = (UpdateServiceClient)getAction();
    customIsusUrlField.setEditable(customServerRadio.isSelected());
    String url = usc.getCustomIsusUrl();
    if(customServerRadio.isSelected()) {
      if((url==null) || url.equals("")) {
        customIsusUrlField.setForeground(Colors.getHintColor());
        customIsusUrlField.setText(Strings.get("Designer.Customizer.AUpdateServiceClient.noTextSpecified"));
      } else {
        customIsusUrlField.setForeground(Colors.getTextColor());
        customIsusUrlField.setText(url);
      }
    } else {
      customIsusUrlField.setText("");
    }
  }

  /**
   * Shows the stored launcher name, or hint text when it is empty, while the launcher checkbox is
   * on; with it off the field is blank. Unlike the other update methods, editability here is
   * handled by setControlsEnabled.
   */
  private void updateLauncherState() {
    UpdateServiceClient usc = (UpdateServiceClient)getAction();
    String destName = usc.getDestinationName();
    if(useLauncherCheckBox.isSelected()) {
      if((destName==null) || destName.equals("")) {
        destinationNameField.setForeground(Colors.getHintColor());
        destinationNameField.setText(Strings.get("Designer.Customizer.AUpdateServiceClient.noTextSpecified"));
      } else {
        destinationNameField.setForeground(Colors.getTextColor());
        destinationNameField.setText(destName);
      }
    } else {
      destinationNameField.setText("");
    }
  }

  /**
   * Same pattern as updateLibraryState, applied to the custom version field and radios;
   * onFieldEdited and the focus handler keep it in step with the action.
   */
  private void updateVersionState() {
    UpdateServiceClient usc = (UpdateServiceClient)getAction();
    customVersionField.setEditable(customVersionRadio.isSelected());
    String version = usc.getCustomVersion();
    if(customVersionRadio.isSelected()) {
      if((version==null) || version.equals("")) {
        customVersionField.setForeground(Colors.getHintColor());
        customVersionField.setText(Strings.get("Designer.Customizer.AUpdateServiceClient.noTextSpecified"));
      } else {
        customVersionField.setForeground(Colors.getTextColor());
        customVersionField.setText(version);
      }
    } else {
      customVersionField.setText("");
    }
  }

  /**
   * For example, "My Product" becomes "My+Product". Only spaces are changed, which is enough for
   * the product name in the registration query.
   */
  private String replaceSpacesWithPlus(String in) {
    return StringUtils.replace(in," ","+");
  }

  /**
   * Walks the key row and code row of UpdateServiceClient.languages together. It keeps only the
   * entries that have a non-empty localized name, so languageNames and languageCodes stay
   * index-aligned even when entries are dropped.
   */
  private void loadLanguages() {
    Vector locales = new Vector();
    Vector codes = new Vector();
    Vector desc = new Vector();

    String[] localeKeys = UpdateServiceClient.languages[0];
    for(int i=0;i<localeKeys.length;i++) {
      String key = "Designer.ZGLocales."+localeKeys[i];
      String languageDesc = Strings.get(key);
      // For example, if there are three keys and the middle one has no string, both arrays get two
      // entries, and combo index 1 maps to the third code.
      if((languageDesc!=null) && !languageDesc.equals("")) {
        locales.add(localeKeys[i]);
        codes.add(UpdateServiceClient.languages[1][i]);
        desc.add(languageDesc);
      }
    }

    //Convert the local vectors to arrays
    this.languageCodes = (String[])codes.toArray(new String[0]);
    // Both arrays are assigned here; languageCombo, built later in initComponents, reads
    // languageNames.
    languageNames = (String[])desc.toArray(new String[0]);
  }

  /**
   * Linear search over languageCodes by exact string match; it returns 0 for null, for codes that
   * are not present, and for codes that were dropped by loadLanguages.
   */
  private int findLanguageIndex(String value) {
    for(int i=0;i<languageCodes.length;i++) {
      if(languageCodes[i].equals(value)) {
        return i;
      }
    }
    return 0;
  }

  /**
   * Shows the .jar chooser starting in the last used directory. On approval it writes the trimmed
   * path to the field and to "customIsusLib"; on cancel or with no selection, the field and the
   * action are left unchanged.
   */
  private void chooseLibraryFile() {

    //Look up the parent
    Frame parent = ImageUtils.getFrame(this);

    //Compute default file path
    String defaultPath = Env.getLastDirectory();
    libraryFileChooser.setStartPath(defaultPath);

    //Display the library chooser and process the response
    int result = libraryFileChooser.showDialog(parent, null);
    // The remembered directory is updated from any selected file, even when the dialog is then
    // cancelled.
    File selectedFile = libraryFileChooser.getSelectedFile();
    String libPath = null;
    if(selectedFile != null) {
      libPath = FileUtils.getPath(selectedFile);
      Env.setLastDirectory(libPath);
      // Cancelling drops the selection, so the blank-path check below skips the update.
      if(result == JFileChooser.CANCEL_OPTION) {
        //If they clicked cancel, there is no chosen path
        libPath = null;
      }
    }

    //Make sure we got a lib path.
    boolean error=false;
    if((libPath==null) || libPath.trim().equals("")) {
      error=true;
    } else {
      customIsusLibField.setText(libPath.trim());
      setActionProperty((UpdateServiceClient)getAction(),"customIsusLib",null, libPath.trim());
    }
  }

  /**
   * Handles both icon buttons. Default removes the custom icon binding, and Change edits it in a
   * modal dialog. Both paths end by re-running setup, which redraws the preview, and notifying
   * listeners that the action changed.
   */
  public void onIconButtonClicked(Component comp) {

    UpdateServiceClient ua = (UpdateServiceClient)getAction();
    MakeExecutable makeAction = ua.getMakeExecutableAction();

    if(comp == defaultIconButton) {
      makeAction.setExecutableIcon(null);
    } else if(comp == changeIconButton) {
      BindingWin32 bindingWin32 = makeAction.getExecutableIcon();
      if(bindingWin32==null){
        // With no existing binding, an empty one is given to the dialog so it has an object to
        // fill in.
        bindingWin32 = new BindingWin32(null, null, null, null, null, null);
      }

      IconDialog iconDialog = new IconDialog(
        ImageUtils.getFrame(this),
        makeAction.getInstaller(),
        bindingWin32,
        true
      );

      iconDialog.setVisible(true);

      // The binding is attached only when the action had none before and the user confirmed with
      // at least one large, small or Mac icon name set. An existing binding, which is what the
      // dialog received, is not set again here.
      if(iconDialog.isConfirmed()){
        if((makeAction.getExecutableIcon()==null) &&
          ((bindingWin32.getLargeIconName()!=null) || 
          (bindingWin32.getSmallIconName()!=null) ||
          (bindingWin32.getMacOSXIconName()!=null))) {
          makeAction.setExecutableIcon(bindingWin32);
        }
      }

      // The dialog is hidden and disposed whether or not the user confirmed.
      iconDialog.setVisible(false);
      iconDialog.dispose();

    }
    // setup re-reads the whole action, which includes calling updateIconPreview, so the previews
    // show the new or default icon.
    setup();
    notifyActionChanged();
  }//onIconButtonClicked

}//AUpdateServiceClient
