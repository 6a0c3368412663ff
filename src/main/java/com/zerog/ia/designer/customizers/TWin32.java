/*
 * Builds and drives a designer panel for Windows-specific installer settings: the default install
 * and shortcut folders (each a folder choice plus a relative path), the launcher type and, when
 * their features are enabled, the default installer UI mode and an execution level. createUI lays
 * out the widgets and registers this object as their listener. setup then copies current values
 * into the widgets from two folder objects fetched by fixed ids and from the installer's
 * BuildSettings. User edits flow back through onPathChanged, itemStateChanged and actionPerformed,
 * each of which writes the change with setBeanProperty. The updatingUI flag stays raised while
 * setup fills the widgets, so any item or action events raised by that filling are not written
 * back.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.designer.build.BuildSettings;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.ia.installer.util.magicfolders.InstallDirMF;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;
import com.zerog.ia.installer.util.magicfolders.ShortcutsMF;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;

import unnamed.ChoiceComboBox;
import unnamed.ComponentStyler;
import unnamed.CustomizerLayout;
import unnamed.DesignerColors;
import unnamed.DesignerFonts;
import unnamed.Features;
import unnamed.Filler;
import unnamed.FilteredTextField;
import unnamed.GridBagPanel;
import unnamed.GroupBorder;
import unnamed.LocalizedStrings;
import unnamed.MagicFolderChooser;
import unnamed.RadioButton;
import unnamed.TextChangeEvent;
import unnamed.TextChangeListener;
import unnamed.TextLabel;

public class TWin32 extends TaskCustomizer implements ItemListener, ActionListener, TextChangeListener {

	private MagicFolderChooser shortcutFolderChoice;
	private MagicFolderChooser installFolderChoice;
	private RadioButton consoleLauncherButton;
	private RadioButton graphicalLauncherButton;
	private ButtonGroup launcherGroup;
	private ChoiceComboBox windowsUIModeCombo;
	private TextLabel shortcutSeparator;
	private TextLabel installSeparator;
	private FilteredTextField shortcutPathField;
	private FilteredTextField installPathField;
	/**
	 * Modes last offered in the UI mode combo. updateUIModes replaces this only when the combo
	 * exists, then checks the saved default against it.
	 */
	private Vector availableUIModes = new Vector();
	/**
	 * This order is the order the modes appear in the combo. Index 0 is also the last-resort
	 * selection.
	 */
	private String[] uiModeNames = new String[] { "GUI", "Console", "Silent" };
	/**
	 * True only while setup runs. itemStateChanged and actionPerformed return at once while it is
	 * set, so widget refreshes are not saved as user edits.
	 */
	private boolean updatingUI = false;
	private RadioButton invokerExecLevelButton;
	private RadioButton highestExecLevelButton;
	private RadioButton admExecLevelButton;
	private ButtonGroup execLevelGroup;
	private TextLabel windowsUIModeLabel;

	public TWin32(ZGTaskButton taskButton, DesignerHost host) {
		super(taskButton, host);
	}

	/**
	 * Must run before setup, which dereferences the choosers and fields built here without null
	 * checks.
	 */
	public void createUI() {
		CustomizerLayout manager = CustomizerLayout.getInstance();
		this.setCustomizerLayout(manager);
		setForeground(Color.black);
		setBackground(DesignerColors.BACKGROUND);
		setFont(DesignerFonts.DEFAULT_FONT);
		buildComponents();
		ComponentStyler.applyStyle(this);
	}

	private void buildComponents() {
		shortcutFolderChoice = new MagicFolderChooser();
		installFolderChoice = new MagicFolderChooser();
		shortcutSeparator = new TextLabel("\\");
		installSeparator = new TextLabel("\\");
		shortcutPathField = new FilteredTextField(20);
		// Backslash is not in this set, so a nested path can be typed. The backslash label placed
		// before the field separates it from the chosen folder.
		shortcutPathField.setIllegalCharacters("/:*?\"<>|");
		installPathField = new FilteredTextField(20);
		installPathField.setIllegalCharacters("/:*?\"<>|");
		shortcutFolderChoice.addFolders(132609);
		shortcutFolderChoice.addFolder(MagicFolder.get(158));
		installFolderChoice.addFolders(139023);
		installFolderChoice.addFolder(MagicFolder.get(155));
		installFolderChoice.addFolder(MagicFolder.get(996));
		installFolderChoice.addFolder(MagicFolder.get(156));
		installFolderChoice.addFolder(MagicFolder.get(158));
		installFolderChoice.addFolder(MagicFolder.get(993));
		installFolderChoice.addFolder(MagicFolder.get(1111));
		installFolderChoice.addFolder(MagicFolder.get(1112));
		installFolderChoice.addFolder(MagicFolder.get(995));
		installFolderChoice.addFolder(MagicFolder.get(987));
		installFolderChoice.addFolder(MagicFolder.get(986));
		installFolderChoice.addFolder(MagicFolder.get(983));
		installFolderChoice.addFolder(MagicFolder.get(998));
		installFolderChoice.addFolder(MagicFolder.get(997));
		installFolderChoice.addFolder(MagicFolder.get(999));
		installFolderChoice.addFolder(MagicFolder.get(981));

		shortcutFolderChoice.addFolder(MagicFolder.get(1111));
		shortcutFolderChoice.addFolder(MagicFolder.get(1112));

		shortcutFolderChoice.addFolder(MagicFolder.get(983));
		shortcutFolderChoice.addFolder(MagicFolder.get(998));
		shortcutFolderChoice.addFolder(MagicFolder.get(997));
		shortcutFolderChoice.addFolder(MagicFolder.get(999));
		shortcutFolderChoice.addFolder(MagicFolder.get(981));

		launcherGroup = new ButtonGroup();

		// Graphical starts selected only until setup applies the stored launcher setting.
		graphicalLauncherButton = new RadioButton(LocalizedStrings.get("Designer.Customizer.AExecutableGeneral.graphicalLauncher"), true);
		consoleLauncherButton = new RadioButton(LocalizedStrings.get("Designer.Customizer.AExecutableGeneral.consoleLauncher"), false);
		launcherGroup.add(graphicalLauncherButton);
		launcherGroup.add(consoleLauncherButton);

		invokerExecLevelButton = new RadioButton(LocalizedStrings.get("Designer.Customizer.AExecutableGeneral.invokerExecLevel"), false);
		invokerExecLevelButton.addActionListener(this);
		// Highest starts selected until setup applies the stored level.
		highestExecLevelButton = new RadioButton(LocalizedStrings.get("Designer.Customizer.AExecutableGeneral.highestExecLevel"), true);
		highestExecLevelButton.addActionListener(this);
		admExecLevelButton = new RadioButton(LocalizedStrings.get("Designer.Customizer.AExecutableGeneral.admExecLevel"), false);
		admExecLevelButton.addActionListener(this);
		execLevelGroup = new ButtonGroup();
		execLevelGroup.add(invokerExecLevelButton);
		execLevelGroup.add(highestExecLevelButton);
		execLevelGroup.add(admExecLevelButton);

		// The label and combo exist only with this feature on. Otherwise windowsUIModeCombo stays
		// null, and every later use of it checks for that.
		if (Features.isEnabled(Features.WINDOWS_UI_MODE)) {
			windowsUIModeLabel = new TextLabel(LocalizedStrings.get("Designer.Customizer.TSolaris.installerUIMode"));
			windowsUIModeCombo = new ChoiceComboBox();
		}

		// Text fields report to onPathChanged, folder choosers to itemStateChanged, and all
		// buttons and the combo to actionPerformed.
		shortcutPathField.addTextChangeListener(this);
		installPathField.addTextChangeListener(this);
		shortcutFolderChoice.addItemListener(this);
		installFolderChoice.addItemListener(this);
		graphicalLauncherButton.addActionListener(this);
		consoleLauncherButton.addActionListener(this);
		if (windowsUIModeCombo != null) {
			windowsUIModeCombo.addActionListener(this);
		}

		int indent = 10;

		GridBagPanel shortcutFolderPanel = new GridBagPanel();
		shortcutFolderPanel.setBackground(getBackground());
		shortcutFolderPanel.setBorder(BorderFactory.createTitledBorder(new GroupBorder(), " " + LocalizedStrings.get("Designer.Customizer.TWin32.defaultShortcutFolder") + " ", 1, 2, DesignerFonts.TITLE_FONT));
		shortcutFolderPanel.addComponent(shortcutFolderChoice, 0, 0, 1, 1, 0, new Insets(0, indent, indent - 2, 0), 10, 0.0D, 0.0D);
		shortcutFolderPanel.addComponent(shortcutSeparator, 1, 0, 1, 1, 0, new Insets(0, indent, indent - 2, 0), 10, 0.0D, 0.0D);
		shortcutFolderPanel.addComponent(shortcutPathField, 2, 0, 0, 1, 2, new Insets(0, indent, indent - 2, indent), 10, 1.0D, 0.0D);

		GridBagPanel installFolderPanel = new GridBagPanel();
		installFolderPanel.setBackground(getBackground());
		installFolderPanel.setBorder(BorderFactory.createTitledBorder(new GroupBorder(), " " + LocalizedStrings.get("Designer.Customizer.defaultInstallFolder") + " ", 1, 2, DesignerFonts.TITLE_FONT));
		installFolderPanel.addComponent(installFolderChoice, 0, 0, 1, 1, 0, new Insets(0, indent, indent - 2, 0), 10, 0.0D, 0.0D);
		installFolderPanel.addComponent(installSeparator, 1, 0, 1, 1, 0, new Insets(0, indent, indent - 2, 0), 10, 0.0D, 0.0D);
		installFolderPanel.addComponent(installPathField, 2, 0, 0, 1, 2, new Insets(0, indent, indent - 2, indent), 10, 1.0D, 0.0D);

		GridBagPanel winxpPanel = new GridBagPanel();
		winxpPanel.setBackground(getBackground());
		winxpPanel.setBorder(BorderFactory.createTitledBorder(new GroupBorder(), " " + LocalizedStrings.get("Designer.Customizer.TWin32.installLauncherType") + " ", 1, 2, DesignerFonts.TITLE_FONT));
		winxpPanel.addComponent(graphicalLauncherButton, 0, 0, 1, 1, 0, new Insets(5, 0, 0, 0), 17, 0.0D, 0.0D);
		winxpPanel.addComponent(consoleLauncherButton, 1, 0, 0, 1, 0, new Insets(5, 0, 0, 0), 17, 1.0D, 0.0D);

		// Built even with the feature off, so execLevelGroup is non-null after this method. The
		// panel joins the layout only when EXECUTION_LEVEL is enabled.
		GridBagPanel execLevelPanel = new GridBagPanel();
		execLevelPanel.setBackground(getBackground());
		String sTitle = LocalizedStrings.get("Designer.Customizer.TWin32.executionLevel");
		execLevelPanel.setBorder(BorderFactory.createTitledBorder(new GroupBorder(), " " + sTitle + " ", 1, 2, DesignerFonts.TITLE_FONT));
		execLevelPanel.addComponent(invokerExecLevelButton, 0, 0, 1, 1, 3, new Insets(5, 0, 0, 0), 17, 0.0D, 0.0D);
		execLevelPanel.addComponent(highestExecLevelButton, 1, 0, 1, 1, 3, new Insets(5, 0, 0, 0), 17, 0.0D, 0.0D);
		execLevelPanel.addComponent(admExecLevelButton, 2, 0, 1, 1, 3, new Insets(5, 0, 0, 0), 17, 1.0D, 0.0D);

		GridBagPanel windowsUIPanel = null;
		if (Features.isEnabled(Features.WINDOWS_UI_MODE)) {
			windowsUIPanel = new GridBagPanel();
			windowsUIPanel.setBackground(getBackground());
			windowsUIPanel.setBorder(BorderFactory.createTitledBorder(new GroupBorder(), " " + LocalizedStrings.get("Designer.Customizer.TWin32.defaultWindowsInstallerUI") + " ", 1, 2, DesignerFonts.TITLE_FONT));
			windowsUIPanel.addComponent(windowsUIModeLabel, 0, 0, 1, 1, 0, new Insets(0, indent, indent, 0), 17, 0.0D, 0.0D);
			windowsUIPanel.addComponent(windowsUIModeCombo, 1, 0, 1, 1, 2, new Insets(0, indent, indent, indent), 17, 1.0D, 0.0D);
		}

		// row advances only when a panel is added, so the panels get consecutive values: 1 to 3
		// with neither optional feature, 1 to 5 with both.
		int row = 1;
		addComponent(installFolderPanel, 0, row, 1, 1, 2, new Insets(indent, indent, 0, indent), 11, 1.0D, 0.0D);

		row++;
		addComponent(shortcutFolderPanel, 0, row, 1, 1, 2, new Insets(indent, indent, 0, indent), 11, 1.0D, 0.0D);

		row++;
		addComponent(winxpPanel, 0, row, 1, 1, 2, new Insets(indent, indent, 0, indent), 11, 1.0D, 0.0D);

		if (windowsUIPanel != null) {
			row++;
			addComponent(windowsUIPanel, 0, row, 1, 1, 2, new Insets(indent, indent, 0, indent), 11, 1.0D, 0.0D);
		}

		if (Features.isEnabled(Features.EXECUTION_LEVEL)) {
			row++;
			addComponent(execLevelPanel, 0, row, 1, 1, 2, new Insets(indent, indent, 0, indent), 11, 1.0D, 0.0D);
		}

		Filler spacer = new Filler();
		addComponent(spacer, 0, 3, 0, 0, 1, new Insets(0, 0, 0, 0), 10, 1.0D, 1.0D);
	}

	/**
	 * Finds the changed field by comparing the event source by reference, then stores that field's
	 * whole text as the path of the matching folder object. Other sources are ignored.
	 */
	public void onPathChanged(TextChangeEvent event) {
		Component c = (Component) event.getSource();
		if (c == shortcutPathField) {
			setBeanProperty(getShortcutFolderMF(), "win32MagicFolderPath", null, shortcutPathField.getText());

		} else if (c == installPathField) {
			setBeanProperty(getInstallFolderMF(), "win32MagicFolderPath", null, installPathField.getText());

		}
	}

	/**
	 * Both choosers share this listener, so the event source decides which folder object receives
	 * the newly selected folder.
	 */
	public void itemStateChanged(ItemEvent event) {
		if (updatingUI == true)
			return;

		Component c = (Component) event.getSource();

		if (c == shortcutFolderChoice) {
			setBeanProperty(getShortcutFolderMF(), "win32MagicFolder", null, shortcutFolderChoice.getSelectedFolder());
		} else if (c == installFolderChoice) {
			setBeanProperty(getInstallFolderMF(), "win32MagicFolder", null, installFolderChoice.getSelectedFolder());
		}

	}

	/**
	 * Maps each control to one BuildSettings property: the launcher buttons to a boolean, the
	 * exec-level buttons to 0, 1 or 2, and the combo to the selected mode name.
	 */
	public void actionPerformed(ActionEvent event) {
		if (updatingUI == true)
			return;

		Component c = (Component) event.getSource();
		BuildSettings buildSettings = getInstaller().getBuildSettings();

		if (c == graphicalLauncherButton) {
			setBeanProperty(buildSettings, "useWindowsConsoleLauncher", null, new Boolean(false));
		} else if (c == consoleLauncherButton) {
			setBeanProperty(buildSettings, "useWindowsConsoleLauncher", null, new Boolean(true));
		} else if (windowsUIModeCombo != null && c == windowsUIModeCombo) {
			// A null selection, as with an empty combo, leaves the stored mode unchanged but still
			// triggers the refresh below.
			if (windowsUIModeCombo.getSelectedItem() != null) {
				setBeanProperty(buildSettings, "defaultWindowsUIMode", null, (String) windowsUIModeCombo.getSelectedItem());
			}
			// Re-reads all state and rebuilds the combo list. setup raises updatingUI, so events
			// from repopulating the combo do not re-enter this branch.
			setup();
		} else if (c == invokerExecLevelButton) {
			setBeanProperty(buildSettings, "windowsVistaExecLevel", null, new Integer(0));
		} else if (c == highestExecLevelButton) {
			setBeanProperty(buildSettings, "windowsVistaExecLevel", null, new Integer(1));
		} else if (c == admExecLevelButton) {
			setBeanProperty(buildSettings, "windowsVistaExecLevel", null, new Integer(2));
		}
	}

	/**
	 * Empty bodies, so listeners passed to these methods are not stored.
	 */
	public void addPropertyChangeListener(PropertyChangeListener l) {
	}

	public void removePropertyChangeListener(PropertyChangeListener l) {
	}

	/**
	 * Pushes stored values into every widget, finishing with the UI mode list.
	 */
	public synchronized void setup() {
		updatingUI = true;
		shortcutFolderChoice.setSelectedFolder(getShortcutFolderMF().getWin32MagicFolder());
		shortcutPathField.setText(getShortcutFolderMF().getWin32MagicFolderPath());
		installFolderChoice.setSelectedFolder(getInstallFolderMF().getWin32MagicFolder());
		installPathField.setText(getInstallFolderMF().getWin32MagicFolderPath());
		BuildSettings buildSettings = getInstaller().getBuildSettings();
		if (launcherGroup != null) {
			if (buildSettings.getUseWindowsConsoleLauncher()) {
				consoleLauncherButton.setSelected(true);
			} else {
				graphicalLauncherButton.setSelected(true);
			}
		}
		if (execLevelGroup != null) {
			// Each button is set from its own equality test, so for a stored level of 0, 1 or 2
			// exactly one is turned on.
			int level = buildSettings.getWindowsVistaExecLevel();
			invokerExecLevelButton.setSelected(level == 0);
			highestExecLevelButton.setSelected(level == 1);
			admExecLevelButton.setSelected(level == 2);
		}
		updateUIModes();
		updatingUI = false;
	}

	/**
	 * Offers only the modes the installer supports, in the order GUI, Console, Silent; GUI is
	 * offered if either AWT or Swing UI is supported. The selection is the saved default if it is
	 * offered, otherwise the first offered mode. Example: with only console and silent supported
	 * and a saved default of GUI, the list is Console, Silent and Console is selected.
	 */
	private void updateUIModes() {
		Vector tempUIModes = new Vector();
		if (getInstaller().getSupportsAWTUI() || getInstaller().getSupportsSwingUI()) {
			tempUIModes.addElement(uiModeNames[0]);
		}
		if (getInstaller().getSupportsConsoleUI()) {
			tempUIModes.addElement(uiModeNames[1]);
		}
		if (getInstaller().getSupportsSilentUI()) {
			tempUIModes.addElement(uiModeNames[2]);
		}
		// With the feature off, the support checks still run, but the result is dropped and
		// availableUIModes keeps its old value.
		if (windowsUIModeCombo != null) {
			availableUIModes = tempUIModes;
			windowsUIModeCombo.removeAllItems();
			for (int i = 0; i < tempUIModes.size(); i++) {
				windowsUIModeCombo.insertItemAt(tempUIModes.elementAt(i), i);
			}
			String defaultWindowsUIMode = getInstaller().getBuildSettings().getDefaultWindowsUIMode();
			if (defaultWindowsUIMode != null && availableUIModes.contains(defaultWindowsUIMode)) {
				windowsUIModeCombo.selectItem(defaultWindowsUIMode);
			} else {
				if (availableUIModes.size() > 0) {
					windowsUIModeCombo.setSelectedItem(availableUIModes.elementAt(0));
				} else {
					// Reached only when no mode is supported, so the combo is empty when this name
					// is selected.
					windowsUIModeCombo.selectItem(uiModeNames[0]);
				}
			}
		}
	}

	/**
	 * Fetches the shared folder object by id on each call. setup and the handlers read and write
	 * through it, and both choosers also offer this same id. The cast fails if that id holds
	 * another folder type.
	 */
	private static ShortcutsMF getShortcutFolderMF() {
		return (ShortcutsMF) MagicFolder.get(158);
	}

	private static InstallDirMF getInstallFolderMF() {
		return (InstallDirMF) MagicFolder.get(155);
	}

}
