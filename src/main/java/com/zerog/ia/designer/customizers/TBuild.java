/*
 * Drives the build task of a designer: a tabbed area of target platforms (plus build settings and
 * a build log when the advanced-build feature is on), an output-location box and a row of
 * build/try buttons. Pressing build validates the project, registers this panel with the
 * installer's BuildManager and starts a build with a fresh BuildStatus. The result returns through
 * update, which records success, unregisters and re-runs setup to enable the try and open-folder
 * controls. The inner panels share the outer controller, buttons and size labels, and always work
 * on build configuration 0. Most edits are written through the inherited setProperty on the
 * installer, its settings, configurations or targets.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.designer.build.BuildConfiguration;
import com.zerog.ia.designer.build.BuildSettings;
import com.zerog.ia.designer.build.BuildTarget;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.ia.designer.update.UpdateFacade;
import com.zerog.ia.installer.DynamicMergeModule;
import com.zerog.ia.installer.GhostDirectory;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.util.IAStatement;
import com.zerog.ia.installer.util.Preferences;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;
import com.zerog.ia.installer.util.magicfolders.ProgramsDir64MF;
import com.zerog.ia.installer.util.magicfolders.System64MF;
import com.zerog.resources.Media;
import com.zerog.resources.Medias;

import edu.stanford.cs.ejalbert.BrowserLauncher;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import unnamed.AlertDialog;
import unnamed.BuildLogs;
import unnamed.BuildManager;
import unnamed.BuildStatus;
import unnamed.BuildValidator;
import unnamed.ColorScheme;
import unnamed.ConfigProperties;
import unnamed.DesignerComboBox;
import unnamed.DesignerNode;
import unnamed.EditorPanel;
import unnamed.EditorPolicy;
import unnamed.Features;
import unnamed.FrameUtil;
import unnamed.GridPanel;
import unnamed.Launcher;
import unnamed.LocaleEntry;
import unnamed.LocaleRegistry;
import unnamed.Localizer;
import unnamed.LogTextArea;
import unnamed.MediaEditor;
import unnamed.Messages;
import unnamed.ModalDialog;
import unnamed.OptionBox;
import unnamed.PathField;
import unnamed.PathUtil;
import unnamed.Platform;
import unnamed.ProjectFrame;
import unnamed.SectionBorder;
import unnamed.SettingsTabs;
import unnamed.SplitButton;
import unnamed.TextLabel;
import unnamed.Theme;
import unnamed.VMManager;
import unnamed.VariablesEditor;
import unnamed.WrappedLabel;

public class TBuild extends TaskCustomizer
	implements ActionListener, Observer, TBuildView {
	/**
	 * Index of the only build configuration this panel edits; every lookup uses elementAt with it,
	 * so the installer's configuration list must hold at least one entry.
	 */
	public static final int DEFAULT_BUILD_CONFIGURATION_ID = 0;
	public static final int DEFAULT_BUILD_TARGET_NUM = 9;
	private SettingsTabs targetJTP;
	/**
	 * Always created by createUI, unlike settingsCust and logCust, which stay null unless the
	 * advanced-build feature is enabled; setup checks each for null before refreshing it.
	 */
	public TargetPlatformsCustomizer targetCust;
	public BuildSettingsCustomizer settingsCust;
	public BuildLogCustomizer logCust;
	private TextLabel installerFolderLbl;
	private PathField installerFolderTF;
	/**
	 * These three size labels are built and laid out by BuildSettingsCustomizer.initialize, not by
	 * this class, so they exist only when that panel was created.
	 */
	private TextLabel preMediaSizeTF;
	private TextLabel mediaSizeTF;
	private TextLabel postMediaSizeTF;
	private SplitButton buildBttn;
	private SplitButton tryItBttn;
	private SplitButton tryWebBttn;
	private SplitButton openFolderBttn;
	/**
	 * Also created inside BuildSettingsCustomizer.initialize; it is used here only under
	 * isCDSpanningEnabled, which checks the same feature flag.
	 */
	private SplitButton showMediaBttn;
	/**
	 * Hidden at start and shown by setup only after a successful build that produced more than one
	 * executable.
	 */
	private DesignerComboBox launcherSelectionComboBox;
	/**
	 * Holds the media editor dialog so the ok and cancel listeners built in showMediaEditor can
	 * hide it.
	 */
	private ModalDialog dialog = null;
	private Font bttnFont = null;
	private boolean platformIsSelected = false;
	/**
	 * Cleared by setObject, by show when the project is dirty, and set from the result code in
	 * update; setup reads it to decide which controls are enabled.
	 */
	private boolean buildSuccessful = false;
	/**
	 * Null until the first build, then replaced with a new instance on every build; setup skips
	 * all output details while it is null.
	 */
	private BuildStatus buildInstallerStatus = null;
	private String sizeOfMedia = null;
	private MediaEditor mediaEditor = null;

	/**
	 * Built in the field initializer with this view, so the inner customizers, which read the
	 * outer field, all share one controller.
	 */
	private TargetPlatformsController controller = new TargetPlatformsController(this);

	/**
	 * CD spanning rides on the advanced-build flag, the same flag that decides whether the
	 * settings panel (and with it showMediaBttn) is built.
	 */
	private boolean isCDSpanningEnabled() {
		return Features.isEnabled(Features.FEATURE_ADVANCED_BUILD);
	}

	public void addPropertyChangeListener(PropertyChangeListener l) {
	}

	public boolean getBuildSuccessful() {
		return buildSuccessful;
	}

	/**
	 * Returns the first non-null of the standard, app-bundle and legacy Mac executables, or null
	 * if the build produced none; buildInstallerStatus must already be set.
	 */
	private File getMacOSExe() {
		File mac = buildInstallerStatus.getMacExecutable();
		if (mac == null)
			mac = buildInstallerStatus.getMacAppExecutable();
		if (mac == null)
			mac = buildInstallerStatus.getMacLegacyExecutable();
		return mac;
	}

	/**
	 * Same fallback pattern: the primary executable first, the fallback one only when the first is
	 * null.
	 */
	private File getMacOSXExe() {
		File mac = buildInstallerStatus.getMacXExecutable();
		if (mac == null)
			mac = buildInstallerStatus.getMacXFallbackExecutable();
		return mac;
	}

	public TBuild(ZGTaskButton button, DesignerHost host) {
		super(button, host);
	}

	public void removePropertyChangeListener(PropertyChangeListener l) {
	}

	public void setBuildSuccessful(boolean b) {
		buildSuccessful = b;
	}

	/**
	 * These setters push one value through the inherited setProperty under a fixed property name,
	 * always with null as the third argument; boolean and int values are boxed first.
	 */
	public void setBuildTargetBundledVM(BuildTarget buildTarget, String bundledVM) {
		setProperty(buildTarget, "bundledVM", null, bundledVM);
	}

	public void setBuildTargetNoVM(BuildTarget target, boolean b) {
		setProperty(target, "buildNoVM", null, new Boolean(b));
	}

	public void setBuildTargetOutputDirectory(BuildTarget target, String outputDir) {
		setProperty(target, "outputDir", null, outputDir);
	}

	public void setBuildTargetType(BuildTarget target, int targetNum) {
		setProperty(target, "type", null, new Integer(targetNum));
	}

	/**
	 * Matches by the platform's display string and calls the int overload with its type id; no
	 * match changes nothing, and if several matched each would be applied in turn, leaving the
	 * last.
	 */
	public void setBuildTargetType(BuildTarget target, String platformName) {
		BuildTarget.BuildPlatform[] platforms = BuildTarget.getAvailableBuildPlatforms();
		for (int i = 0; i < platforms.length; i++) {
			if (platforms[i].toString().equals(platformName)) {
				setBuildTargetType(target, platforms[i].getTypeId());
			}
		}
	}

	public void setBuildTargetWithVM(BuildTarget target, boolean b) {
		setProperty(target, "buildWithVM", null, new Boolean(b));
	}

	public void setBuildConfigurationWantCdrom(BuildConfiguration config, boolean b) {
		setProperty(config, "wantCdRom", null, new Boolean(b));
	}

	public void setBuildConfigurationWantOptimizationByPlatformCdRom(BuildConfiguration config, boolean b) {
		setProperty(config, "wantOptimizationByPlatformCdRom", null, new Boolean(b));
	}

	public void setBuildConfigurationWantOptimizationByPlatformMerge(BuildConfiguration config, boolean b) {
		setProperty(config, "wantOptimizationByPlatformMerge", null, new Boolean(b));
	}

	public void setBuildConfigurationWantOptimizationByPlatformWeb(BuildConfiguration config, boolean b) {
		setProperty(config, "wantOptimizationByPlatformWeb", null, new Boolean(b));
	}

	public void setBuildConfigurationWantWeb(BuildConfiguration config, boolean b) {
		setProperty(config, "wantWeb", null, new Boolean(b));
	}

	/**
	 * Called once from createUI after layout; the media button is wired only when the feature that
	 * creates it is on.
	 */
	public void addListeners() {
		buildBttn.addActionListener(this);
		tryItBttn.addActionListener(this);
		tryWebBttn.addActionListener(this);
		openFolderBttn.addActionListener(this);
		if (isCDSpanningEnabled())
			showMediaBttn.addActionListener(this);
	}

	/**
	 * Dispatches on the identity of the event source, so each branch fires only for its own
	 * component.
	 */
	public void actionPerformed(ActionEvent e) {
		Component target = (Component) e.getSource();
		Installer gi = getInstaller();

		if (target == buildBttn) {

			// can't perform build if no platforms have been selected
			BuildSettings gbs = gi.getBuildSettings();
			// The check reads both the global build settings and configuration 0 before anything
			// is started.
			BuildConfiguration gbc = (BuildConfiguration) gi.getBuildConfigurations().elementAt(DEFAULT_BUILD_CONFIGURATION_ID);
			// A build with zero selected targets is refused unless a merge module is wanted
			// without per-platform merge optimization; e.g. 0 targets, wantMerge true and
			// optimization false passes, while 0 targets with wantMerge false shows the alert and
			// returns.
			if (gbc.getNumberOfBuildTargetsToBeBuild() <= 0
				&& (!gbs.getWantMerge() || gbc.getWantOptimizationByPlatformMerge())) {
				showAlert(
					Messages.get("Designer.Customizer.TBuild.selectPlatform"), //$NON-NLS-1$
					Messages.get("Designer.Customizer.TBuild.mustSelectPlatform")); //$NON-NLS-1$
				return;
			}

			//validate the installer
			BuildValidator validator = new BuildValidator(FrameUtil.getFrame(this));
			// Validation failure stops here, before the cursor changes or the panel registers with
			// the build manager.
			if (!validator.validate(getInstaller())) {
				return;
			}

			final Frame frame = FrameUtil.getFrame(this);
			// Wait cursor stays until update receives a notification that is not a local VM
			// change.
			frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));

			((BuildManager) BuildManager.forInstaller(gi)).register(this);
			final Frame parent = FrameUtil.getFrame(this);
			if (parent instanceof ProjectFrame) {
				((ProjectFrame) parent).setProjectFile(gi.getProjectFile());
			}
			// Merge modules are refreshed before the build only when this designer preference is
			// true.
			if (Preferences.getInstance().getBoolean("designer.btmm.refresh.build")) {
				DynamicMergeModule.refreshAll(gi);
			}
			// A fresh status per build; the controller's launcher finder is pointed at it so the
			// executable list and try button reflect only this build.
			buildInstallerStatus = new BuildStatus();
			controller.setLauncherFinder(buildInstallerStatus);
			((BuildManager) BuildManager.forInstaller(gi)).build(frame, buildInstallerStatus, true);
		}

		else if (target == tryItBttn) {
			// Hands the launcher picked in the combo to the controller, which decides what to run.
			controller.launchExecutable(launcherSelectionComboBox.getSelectedItem());

		} else if (target == launcherSelectionComboBox) {
			// Re-evaluates the try button for the newly selected launcher.
			controller.updateTryButton(launcherSelectionComboBox.getSelectedItem());

		} else if (target == tryWebBttn) {
			String webUrl = "file://"//$NON-NLS-1$
			+ buildInstallerStatus.getWebFolder().getAbsolutePath() + File.separator + "install.htm"; //$NON-NLS-1$

			try {
				BrowserLauncher.openURL(webUrl);
			} catch (IOException ex) {
				System.err.println(ex);
				// The localized statement carries a #URL@ token that is replaced by the URL so the
				// user can open it by hand.
				IAStatement statement = new IAStatement(Messages.get("Designer.Customizer.unableToOpenWebpageSt"));
				statement.replaceToken("#URL@", webUrl);
				showAlert(Messages.get("Designer.Customizer.TBuild.errorOpeningInstallWebPage"), statement.toString());
			}
		}

		else if (target == openFolderBttn) {
			// Uses Explorer by default and the open command on Mac; the path is wrapped in quotes
			// so folders with spaces stay one argument.
			String command = "explorer.exe "; //$NON-NLS-1$
			if (Platform.isMac) {
				command = "open ";
			}
			Platform.exec(command + "\"" + buildInstallerStatus.getOutputFolder().getAbsolutePath() + "\"", //$NON-NLS-1$ //$NON-NLS-2$
				false, "", false); //$NON-NLS-1$
		}

		else if (target == showMediaBttn) {
			showMediaEditor();
		}

	}

	/**
	 * Walks every visual descendant of the installer and shows one alert for the first ghost
	 * directory whose destination is a 64-bit programs or system magic folder; the break keeps it
	 * to a single alert however many such folders exist.
	 */
	public void checkFor64BitFolderWarning() {
		Enumeration enumer = getInstaller().getVisualDescendance();
		while (enumer.hasMoreElements()) {
			InstallPiece ip = (InstallPiece) enumer.nextElement();
			if (ip instanceof GhostDirectory) {
				GhostDirectory gd = (GhostDirectory) ip;
				MagicFolder mf = gd.getDestinationFolder();
				if (((mf instanceof ProgramsDir64MF) || (mf instanceof System64MF))) {
					showAlert(
						Messages.get("Designer.Customizer.TBuild.64bitFolders"), //$NON-NLS-1$
						Messages.get("Designer.Customizer.TBuild.64bitfoldersPureJavaBuildWarning")); //$NON-NLS-1$
					break;
				}
			}
		}
	}

	/**
	 * All alerts from this panel share the same localized build-warning string as their first
	 * text; only the title and message vary.
	 */
	private void showAlert(String title, String message) {
		new AlertDialog(
			FrameUtil.getFrame(this),
			Messages.get("Designer.Customizer.TBuild.iaBuildWarning"), //$NON-NLS-1$
			title,
			message)
			.setVisible(true);
	}

	/**
	 * Lets the user edit the suggested media list, starting from the defaults when none is set; ok
	 * writes the list back and re-runs setup, cancel just hides the dialog and drops the edits.
	 */
	private void showMediaEditor() {

		Medias medias = getInstaller().getSuggestedMediasWithDefault();
		System.err.println("showing media editor"); //$NON-NLS-1$
		mediaEditor = new MediaEditor(Media.class);
		mediaEditor.setMedias(medias);

		// The policy limits the editor to changing existing entries: adding, deleting and moving
		// nodes are all refused.
		mediaEditor.getFilter().setPolicy(new EditorPolicy() {
			public boolean allowsAdd() {
				return false;
			}
			public boolean allowsDelete() {
				return false;
			}
			public boolean allowsEdit(DesignerNode node) {
				return true;
			}
			public boolean allowsMove(DesignerNode parent, DesignerNode child) {
				return false;
			}
		});

		ActionListener okListener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dialog.setVisible(false);

				Medias newMedia = (Medias) mediaEditor.getMedias();
				// Stored as the installer's suggestedMedias; the following setup refreshes the
				// settings panel, which redraws the media size label from it.
				setProperty(getInstaller(), "suggestedMedias", null, newMedia);
				setup();
			}
		};

		ActionListener cancelListener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dialog.setVisible(false);
			}
		};

		GridPanel msgP = new GridPanel();
		msgP.setBorder(
			BorderFactory.createTitledBorder(
				new SectionBorder(),
				" " + Messages.get("Designer.Resources.Media.title") + " ", //$NON-NLS-1$ //$NON-NLS-2$
				TitledBorder.LEFT,
				TitledBorder.TOP,
				Theme.titleColor));

		WrappedLabel label = new WrappedLabel(Messages.get("Designer.Resources.Media.explanation"));//$NON-NLS-1$
		label.setFont(Theme.defaultFont);
		msgP.addComponent(label, 0, 0, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 10), GridBagConstraints.WEST, 1, 0);

		// Assigned to the field before the dialog is shown, since both listeners reach the dialog
		// through this field.
		dialog = MediaEditor.createDialog(this, Messages.get("Designer.Customizer.TBuild.editMedia"), mediaEditor, msgP, okListener, cancelListener); //$NON-NLS-1$

		dialog.setSize(700, 500);
		dialog.setVisible(true);

	}
	/**
	 * Runs a built installer with the platform's launcher; a null file becomes the text "null"
	 * only for the error message, and a missing or null file is logged instead of run.
	 */
	public void launchExe(File exe) {
		String absPathExe;
		if (exe == null)
			absPathExe = "null"; //$NON-NLS-1$
		else
			absPathExe = PathUtil.getPath(exe);

		if (exe != null && exe.exists()) {
			// Branch order matters: the msi, NT and plain-exec cases are reached only when none of
			// isWindows, isMac and isUnix is true.
			if (Platform.isWindows)
				Launcher.launchWindows(exe);
			else if (Platform.isMac)
				Launcher.launchMac(exe);
			else if (Platform.isUnix)
				Platform.exec(new String[] { "/bin/sh", absPathExe }, false, "", true, false); //$NON-NLS-1$ //$NON-NLS-2$
			else if (absPathExe.endsWith(".msi")) //$NON-NLS-1$
				Platform.exec(new String[] { "msiexec", "/i", //$NON-NLS-1$ //$NON-NLS-2$
								absPathExe,
								"REINSTALLMODE=vomus" }, false, "", true, false); //$NON-NLS-1$ //$NON-NLS-2$
			else if (Platform.isWindowsNT)
				Platform.exec(new String[] { "cmd.exe", "/C", //$NON-NLS-1$ //$NON-NLS-2$
								absPathExe }, false, "", true, false); //$NON-NLS-1$
			else
				Platform.exec(new String[] { absPathExe }, false, "", true, false); //$NON-NLS-1$
		} else {
			System.err.println("Cannot execute desired installer: " + absPathExe); //$NON-NLS-1$
		}
	}

	/**
	 * Builds every component, then lays them out, then wires listeners; that order matters because
	 * layout and addListeners both use the buttons created here.
	 */
	public void createUI() {
		this.setForeground(Color.black);
		this.setBackground(ColorScheme.background);
		this.setFont(Theme.defaultFont);

		// A throwaway button supplies the default button font, which is then shrunk by the theme's
		// size delta; e.g. a 12-point font with delta 1 gives 11 points for every split button
		// here.
		SplitButton temp = new SplitButton(Messages.get("Designer.Customizer.TBuild.temp"));//$NON-NLS-1$
		this.bttnFont =
			new Font(
				temp.getFont().getName(),
				temp.getFont().getStyle(),
				temp.getFont().getSize() - Theme.getFontSizeDelta());

		Object icon = null;
		targetJTP = new SettingsTabs();
		targetJTP.setFont(Theme.defaultFont);
		// On Mac the tab pane is made transparent instead of taking the panel background.
		if (Platform.isMac) {
			targetJTP.setOpaque(false);
		} else {
			targetJTP.setBackground(getBackground());
		}

		// The targets panel always exists; the settings and log panels exist only with the
		// advanced-build feature.
		targetCust = new TargetPlatformsCustomizer();
		targetCust.setBackground(getBackground());
		targetCust.initialize();
		if (Features.isEnabled(Features.FEATURE_ADVANCED_BUILD)) {
			settingsCust = new BuildSettingsCustomizer();
			settingsCust.setBackground(getBackground());
			settingsCust.initialize();
			logCust = new BuildLogCustomizer();
			logCust.setBackground(getBackground());
			logCust.initialize();
		}

		installerFolderLbl = new TextLabel(Messages.get("Designer.Customizer.TBuild.buildProductsLocatedAt")); //$NON-NLS-1$
		installerFolderTF = new PathField();
		// Read-only; setup fills it with the output folder after a successful build and clears it
		// otherwise.
		installerFolderTF.setEditable(false);

		// All three action buttons share the same three popup options.
		String[] buildOptions =
			new String[] {
				Messages.get("Designer.Customizer.TBuild.buildProject"), //$NON-NLS-1$
				Messages.get("Designer.Customizer.TBuild.tryInstaller"), //$NON-NLS-1$
				Messages.get("Designer.Customizer.TBuild.tryWebInstaller")}; //$NON-NLS-1$

		buildBttn = new SplitButton(Messages.get("Designer.Customizer.TBuild.buildProject"), buildOptions); //$NON-NLS-1$
		buildBttn.setButtonFont(bttnFont);
		buildBttn.setPopupEnabled(true);

		tryItBttn = new SplitButton(Messages.get("Designer.Customizer.TBuild.tryInstaller"), buildOptions); //$NON-NLS-1$
		tryItBttn.setButtonFont(bttnFont);
		tryItBttn.setPopupEnabled(true);

		tryWebBttn = new SplitButton(Messages.get("Designer.Customizer.TBuild.tryWebInstaller"), buildOptions); //$NON-NLS-1$
		tryWebBttn.setButtonFont(bttnFont);
		tryWebBttn.setPopupEnabled(true);

		// Hidden until setup finds more than one executable.
		launcherSelectionComboBox = new DesignerComboBox();
		launcherSelectionComboBox.setVisible(false);

		String openButtonName = Messages.get("Designer.Customizer.TBuild.openInExplorer"); //$NON-NLS-1$
		if (Platform.isMac) {
			openButtonName = Messages.get("Designer.Customizer.TBuild.openInFinder"); //$NON-NLS-1$
		}
		// The open-folder label names Finder on Mac and Explorer elsewhere, matching the command
		// actionPerformed runs.
		openFolderBttn = new SplitButton(openButtonName);
		openFolderBttn.setButtonFont(bttnFont);

		// By now settingsCust.initialize has created showMediaBttn, since both conditions test the
		// same feature flag.
		if (isCDSpanningEnabled()) {
			showMediaBttn.setButtonFont(bttnFont);
		}
		majorLayout();
		addListeners();
		Localizer.register(this);
	}

	/**
	 * Places the tab pane in grid row 0, the output-location box in row 1 and the action buttons
	 * in row 2.
	 */
	private void majorLayout() {
		boolean advancedBuild = Features.isEnabled(Features.FEATURE_ADVANCED_BUILD);
		int extraY = 0;
		// tighter top insets on small screens
		if (Toolkit.getDefaultToolkit().getScreenSize().height <= 600) {
			extraY = 5;
		}
		targetJTP.add(targetCust, Messages.get("Designer.Customizer.TBuild.buildTargets")); //$NON-NLS-1$
		if (Features.isEnabled(Features.FEATURE_ADVANCED_BUILD)) {
			targetJTP.add(settingsCust, Messages.get("Designer.Customizer.TBuild.buildSettings")); //$NON-NLS-1$
		}
		if (Features.isEnabled(Features.FEATURE_ADVANCED_BUILD)) {
			// The extra spaces pad the log tab's title so the tab is wider.
			targetJTP.add(logCust, "    " + Messages.get("Designer.Customizer.TBuild.buildLog") + "     "); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// Each tab switch is recorded through UpdateFacade with the class name of the newly
		// selected panel.
		targetJTP.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				UpdateFacade.getInstance().logTransaction(
					"Task Customizer",
					"Tab Changed",
					new Integer(1),
					targetJTP.getSelectedComponent().getClass().getName());
			}
		});

		int yPos = 0;
		int xPos = 0;

		GridPanel installerBttnPanel = new GridPanel();
		installerBttnPanel.setBackground(getBackground());
		installerBttnPanel.setBorder(BorderFactory.createTitledBorder(new SectionBorder(), " " + Messages.get("Designer.Customizer.TBuild.outputLocation") + " ", TitledBorder.LEFT, TitledBorder.TOP, Theme.titleColor));//$NON-NLS-1$ //$NON-NLS-2$
		installerBttnPanel.addComponent(installerFolderLbl, xPos, 0, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(3, 10, 0, 10), GridBagConstraints.WEST, 1, 0);

		// The open-folder button is placed only on Mac or embedded platforms; elsewhere the path
		// field takes the rest of the row.
		if (!Platform.isMac && !Platform.isEmbedded) {
			installerBttnPanel.addComponent(installerFolderTF, xPos, 1, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 10, 10), GridBagConstraints.WEST, 1, 0);
		} else {
			installerBttnPanel.addComponent(installerFolderTF, xPos, 1, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 10, 5), GridBagConstraints.WEST, 1, 0);
			installerBttnPanel.addComponent(openFolderBttn, 1, 1, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 10, 10), GridBagConstraints.WEST, 0, 0);
		}

		yPos = 0;
		// With advanced build the tabs fill both ways and take the vertical weight; without it
		// they fill only horizontally and the button row gets the slack instead.
		if (Features.isEnabled(Features.FEATURE_ADVANCED_BUILD)) {
			addComponent(targetJTP, xPos, yPos, 0, 1, GridBagConstraints.BOTH, new Insets(5 - extraY, 10, 0, 10), GridBagConstraints.NORTHWEST, 1, 1);
		} else {
			addComponent(targetJTP, xPos, yPos, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(5 - extraY, 10, 0, 10), GridBagConstraints.NORTHWEST, 1, 0);
		}
		++yPos;
		addComponent(installerBttnPanel, xPos, yPos, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(15 - extraY, 10, 0, 10), GridBagConstraints.NORTHWEST, 1, 0);
		// Vertical weight for the button row: 1 without advanced build so the buttons sink to the
		// bottom, 0 with it because the tabs already stretch.
		int stretchY = 1;
		if (advancedBuild) {
			stretchY = 0;
		}
		++yPos;
		addComponent(buildBttn, xPos, yPos, 1, 1, GridBagConstraints.NONE, new Insets(30 - extraY, 12, 10, 0), GridBagConstraints.SOUTHWEST, 0, stretchY);

		// Try-web sits in column 3 and try in column 2, both anchored south-east; the empty label
		// in column 1 has horizontal weight 1 and pushes them right.
		addComponent(tryWebBttn, 3, yPos, 1, 1, GridBagConstraints.NONE, new Insets(30 - extraY, 0, 10, 10), GridBagConstraints.SOUTHEAST, 0, stretchY);
		addComponent(tryItBttn, 2, yPos, 1, 1, GridBagConstraints.NONE, new Insets(30 - extraY, 0, 10, 12), GridBagConstraints.SOUTHEAST, 0, stretchY);
		addComponent(new TextLabel(), 1, yPos, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(30 - extraY, 0, 10, 5), GridBagConstraints.SOUTHEAST, 1, stretchY);
		// The launcher combo shares column 1 with the empty label and is visible only when there
		// is more than one executable.
		addComponent(launcherSelectionComboBox, 1, yPos, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(30 - extraY, 5, 12, 5), GridBagConstraints.SOUTHEAST, 1, stretchY);
	} // majorLayout()

	public void updateBuildTargetUI() {
		targetCust.syncTargetRows();
	}

	public void setTryButtonEnabled(boolean enabled) {
		tryItBttn.setEnabled(enabled);
	}

	/**
	 * Re-reads the model into every panel and sets button state from the last build; it observes
	 * VMManager only for the length of this refresh and removes itself at the end.
	 */
	public void setup() {
		VMManager.getInstance().addObserver(this);

		Installer gi = getInstaller();
		// Controller suppression follows the project's dirty flag on every refresh.
		this.controller.setSuppressed(gi.getSaveDirty());
		if (targetCust != null) {
			targetCust.refreshFromBuild();
		}

		if (settingsCust != null) {
			settingsCust.refreshFromBuild();
		}

		if (logCust != null) {
			logCust.displayLog();
		}

		// Without a successful build every output control is disabled or cleared, whatever an
		// earlier build left behind.
		if (!getBuildSuccessful()) {
			tryItBttn.setEnabled(false);
			tryWebBttn.setEnabled(false);
			installerFolderTF.setText(""); //$NON-NLS-1$
			openFolderBttn.setEnabled(false);
			launcherSelectionComboBox.setVisible(false);
		} else {
			// A success flag with no status object leaves the output controls as they were.
			if (buildInstallerStatus != null) {
				openFolderBttn.setEnabled(true);
				// The combo shows only for more than one executable, while try needs just one.
				launcherSelectionComboBox.setVisible(this.controller.hasMultipleExecutables());
				launcherSelectionComboBox.setItems(this.controller.getExecutables());
				tryItBttn.setEnabled(this.controller.hasExecutables());

				File outputFolder = buildInstallerStatus.getOutputFolder();

				if (outputFolder != null) {
					installerFolderTF.setText(outputFolder.getAbsolutePath());
					installerFolderTF.setToolTipText(outputFolder.getAbsolutePath());
					// Try-web is enabled only when the output folder is known and the controller
					// reports a web configuration; with no folder it keeps its previous state.
					tryWebBttn.setEnabled(this.controller.hasWebConfiguration());
				} else {
					installerFolderTF.setText(""); //$NON-NLS-1$
					installerFolderTF.setToolTipText(null);
				}
			}
		}

		VMManager.getInstance().removeObserver(this);

	}

	/**
	 * A new target object invalidates the previous build result before the inherited code loads
	 * it.
	 */
	public void setObject(Object target) {
		setBuildSuccessful(false);
		super.setObject(target);
	}

	/**
	@deprecated
	*/
	public void show() {
		super.show();
		Installer gi = getInstaller();
		if (gi.getSaveDirty()) {
			setBuildSuccessful(false);
			this.setup();
		}
	}

	/**
	 * Handles two sources: a local VMManager change just refreshes, anything else is treated as a
	 * build notification that restores the cursor and, when the argument is a BuildStatus, records
	 * success (result code 1), unregisters, refreshes the project frame and re-runs setup.
	 */
	public void update(Observable observable, Object arg) {
		if (VMManager.getInstance().isLocalChange(observable)) {
			this.setup();
		} else {
			FrameUtil.getFrame(this).setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			if (arg instanceof BuildStatus) {
				setBuildSuccessful((((BuildStatus) arg).getResultCode() == 1));
				((BuildManager) BuildManager.forInstaller(getInstaller())).unregister(this);
				final Frame parent = FrameUtil.getFrame(this);
				if (parent instanceof ProjectFrame)
					((ProjectFrame) parent).refresh();
				this.setup();
			}
		}
	}

	/**
	 * Shows one row of controls per build target of configuration 0 inside a scroll pane, under
	 * underlined column headers, with a row of buttons kept below the last target; syncTargetRows
	 * grows or shrinks the rows to match the model.
	 */
	class TargetPlatformsCustomizer extends GridPanel implements ActionListener {
		private final String addLabel = Messages.get("Designer.Customizer.add"); //$NON-NLS-1$
		private final Font buttonFont = Theme.labelFont;
		/**
		 * Opened in the default browser by the download button.
		 */
		private final String vmPacksUrl = "http://downloads.example/vmpacks";
		private final String noVMPacksName = Messages.get("Designer.Customizer.TBuild.noVMpacksInstalled"); //$NON-NLS-1$
		private final String unixWithVMLabel = Messages.get("Designer.Customizer.TBuild.unixWithVM"); //$NON-NLS-1$
		/**
		 * BuildTargetUI rows in display order; after syncTargetRows its size equals the number of
		 * targets in configuration 0.
		 */
		private Vector targetRows;
		private GridPanel targetsPanel;
		private SplitButton addButton;
		private SplitButton deselectAllButton;
		private SplitButton downloadVMPacksButton;
		private TextLabel outputDirLabel;
		private TextLabel withoutVMLabel;
		private TextLabel withVMLabel;
		private TextLabel bundleVMLabel;
		/**
		 * Grid columns of the three right-hand headers, set by layoutOptions and reused by
		 * layoutButtons so the buttons line up under them.
		 */
		private int withoutVMColumn;
		private int withVMColumn;
		private int bundleVMColumn;
		private VMManager vmManager = null;
		public ConfigProperties vmProperties = null;
		public boolean updating = false;
		public Vector unresolvedVMs = null;
		public Vector unresolvedResources = null;
		public int rowOffset = 0;
		public int columnOffset = 0;
		/**
		 * Grid row of the first target; layoutOptions sets it to 1 because the headers occupy row
		 * 0.
		 */
		private int firstTargetRow;

		public TargetPlatformsCustomizer() {
		}

		/**
		 * Builds the labels, buttons and underlined target grid, lays them out and then registers
		 * listeners.
		 */
		public void initialize() {
			try {
				this.vmManager = VMManager.getInstance();
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Default VM properties hold an empty executable path and the localized no-VM-packs
			// name.
			this.vmProperties = new ConfigProperties("", "", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			this.vmProperties.put("vm.exe.path", ""); //$NON-NLS-1$ //$NON-NLS-2$
			this.vmProperties.put("vm.name", this.noVMPacksName); //$NON-NLS-1$
			this.setFont(Theme.defaultFont);
			this.targetRows = new Vector();
			this.updating = true;
			Thread.yield();
			this.updating = false;
			String selAll = Messages.get("Designer.Customizer.selectAll");//$NON-NLS-1$
			String deselAll = Messages.get("Designer.Customizer.deselectAll");//$NON-NLS-1$
			// The padded labels widen the split button; its popup offers select-all and
			// deselect-all.
			this.deselectAllButton =
				new SplitButton(" " + deselAll + " ", new String[] { " " + selAll + " ", " " + deselAll + " " }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			this.downloadVMPacksButton = new SplitButton(Messages.get("Designer.Customizer.TBuild.downloadAdditonalVMpacks")); //$NON-NLS-1$
			this.outputDirLabel = new TextLabel(Messages.get("Designer.Customizer.TBuild.outputDir")); //$NON-NLS-1$
			this.withoutVMLabel = new TextLabel(Messages.get("Designer.Customizer.TBuild.withoutVM")); //$NON-NLS-1$
			this.withVMLabel = new TextLabel(Messages.get("Designer.Customizer.TBuild.withVM")); //$NON-NLS-1$
			this.bundleVMLabel = new TextLabel(Messages.get("Designer.Customizer.TBuild.vmToBundleWithInstaller")); //$NON-NLS-1$
			this.deselectAllButton.setButtonFont(this.buttonFont);
			this.downloadVMPacksButton.setButtonFont(this.buttonFont);
			this.addButton = new SplitButton(this.addLabel);
			this.addButton.setButtonFont(this.buttonFont);
			// The target grid paints normally and then draws a black underline under each of the
			// four header labels, fetched through the static accessors.
			this.targetsPanel = new GridPanel() {
				public void paintComponent(Graphics g) {
					super.paintComponent(g);
					g.setColor(Color.black);
					drawUnderline(g, TargetPlatformsCustomizer.getOutputDirLabel(TargetPlatformsCustomizer.this));
					drawUnderline(g, TargetPlatformsCustomizer.getWithVMLabel(TargetPlatformsCustomizer.this));
					drawUnderline(g, TargetPlatformsCustomizer.getWithoutVMLabel(TargetPlatformsCustomizer.this));
					drawUnderline(g, TargetPlatformsCustomizer.getBundleVMLabel(TargetPlatformsCustomizer.this));
				}

				// Draws along the label's bottom pixel row; e.g. a label at (10,0) sized 80x16
				// gets a line from (10,15) to (89,15).
				private void drawUnderline(Graphics g, TextLabel label) {
					int xLoc = label.getLocation().x;
					int yLoc = label.getLocation().y;
					int w = label.getSize().width;
					int h = label.getSize().height;
					g.drawLine(xLoc, yLoc + h - 1, xLoc + w - 1, yLoc + h - 1);
				}
			};
			this.targetsPanel.setBackground(this.getBackground());
			this.targetsPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			// targetRows is still empty here, so registerListeners only wires the three buttons;
			// rows added later by appendTargetRow wire themselves.
			this.layoutOptions();
			this.registerListeners();
			Localizer.register(this);
		}

		/**
		 * With VM packs the output-dir header takes column 2 and the three others columns 3, 4 and
		 * 5; without, the three headers take columns 1, 2 and 3, matching the columns addTargetRow
		 * fills.
		 */
		public void layoutOptions() {
			int row = 0;
			int column;

			if (Features.isEnabled(Features.FEATURE_VM_PACKS)) {
				column = 2;
				this.targetsPanel.addComponent(
					this.outputDirLabel,
					column++,
					row,
					1,
					1,
					GridBagConstraints.NONE,
					new Insets(-3, 10, 5, 20),
					GridBagConstraints.CENTER,
					1,
					0);
				this.withoutVMColumn = column++;
				this.withVMColumn = column++;
				this.bundleVMColumn = column++;
			} else {
				column = 1;
				this.withoutVMColumn = column++;
				this.withVMColumn = column++;
				this.bundleVMColumn = column++;
			}

			this.targetsPanel.addComponent(
				this.withoutVMLabel,
				this.withoutVMColumn,
				row,
				1,
				1,
				GridBagConstraints.NONE,
				new Insets(-3, 0, 5, 0),
				GridBagConstraints.CENTER,
				0,
				0);
			this.targetsPanel.addComponent(
				this.withVMLabel,
				this.withVMColumn,
				row,
				1,
				1,
				GridBagConstraints.NONE,
				new Insets(-3, 10, 5, 0),
				GridBagConstraints.CENTER,
				0,
				0);
			this.targetsPanel.addComponent(
				this.bundleVMLabel,
				this.bundleVMColumn,
				row,
				1,
				1,
				GridBagConstraints.NONE,
				new Insets(-3, 20, 5, 10),
				GridBagConstraints.CENTER,
				1,
				0);
			// Vertical scrolling only, so the target grid must fit the panel's width.
			JScrollPane sp = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			sp.setBackground(this.getBackground());
			sp.setBorder(
				BorderFactory.createTitledBorder(
					new SectionBorder(),
					Features.isEnabled(Features.FEATURE_ADVANCED_BUILD)
						? " " + Messages.get("Designer.Customizer.TBuild.buildModuleFor") + " " //$NON-NLS-1$ //$NON-NLS-2$
						: " " + Messages.get("Designer.Customizer.TBuild.platforms") + " ", //$NON-NLS-1$ //$NON-NLS-2$
					TitledBorder.LEFT,
					TitledBorder.TOP,
					Theme.titleColor));
			sp.setViewportView(this.targetsPanel);
			// The scroll pane fills the whole customizer in both directions.
			this.addComponent(
				sp,
				0,
				0,
				0,
				0,
				GridBagConstraints.BOTH,
				new Insets(2, 7, 7, 7),
				GridBagConstraints.CENTER,
				1,
				1);
			// Target rows start just below the header row.
			++row;
			this.firstTargetRow = row;
			this.layoutButtons();
		}

		/**
		 * Puts the buttons one grid row below the last target; e.g. with firstTargetRow 1 and
		 * three targets on rows 1 to 3, the buttons go on row 4.
		 */
		private void layoutButtons() {
			int row = this.firstTargetRow + this.targetRows.size();
			if (Features.isEnabled(Features.FEATURE_VM_PACKS)) {
				this.targetsPanel.addComponent(this.addButton, 1, row, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 10, 20), GridBagConstraints.NORTHWEST, 1, 1);
			}
			// The select/deselect button spans the without-VM and with-VM columns.
			this.targetsPanel.addComponent(this.deselectAllButton, this.withoutVMColumn, row, 2, 1, GridBagConstraints.NONE, new Insets(10, 0, 10, 0), GridBagConstraints.NORTH, 0, 1);
			this.targetsPanel.addComponent(this.downloadVMPacksButton, this.bundleVMColumn, row, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(10, 20, 10, 10), GridBagConstraints.NORTH, 1, 1);
		}

		/**
		 * Called before the row count changes so the buttons can be placed again below the new
		 * last row.
		 */
		private void removeButtons() {
			this.targetsPanel.remove(this.addButton);
			this.targetsPanel.remove(this.deselectAllButton);
			this.targetsPanel.remove(this.downloadVMPacksButton);
		}
		/**
		 * Fills grid row k from column 0: with VM packs the delete button and platform combo come
		 * first, then the editor, enabled box, default box and select combo, which line up with
		 * the header columns set in layoutOptions.
		 */
		private void addTargetRow(final int k, final GridPanel gp, BuildTargetUI ui) {
			int n = 3;
			int currentGrid = 0;
			if (Features.isEnabled(Features.FEATURE_VM_PACKS)) {
				final Component deleteButton = ui.getDeleteButton();
				gp.addComponent(
					deleteButton,
					currentGrid++,
					k,
					1,
					1,
					GridBagConstraints.NONE,
					new Insets(3, 5, 0, 0),
					GridBagConstraints.WEST,
					0,
					0);
				final Component outputFolder = ui.getPlatformCombo();
				gp.addComponent(
					outputFolder,
					currentGrid++,
					k,
					1,
					1,
					GridBagConstraints.HORIZONTAL,
					new Insets(1, 5, 0, 20),
					GridBagConstraints.WEST,
					1,
					0);
			}

			final Component textF = ui.getEditor();
			gp.addComponent(
				textF,
				currentGrid++,
				k,
				1,
				1,
				GridBagConstraints.HORIZONTAL,
				new Insets(1, 3, 0, 3),
				GridBagConstraints.WEST,
				1,
				0);
			final Component buildChkBttn = ui.getEnabledBox();
			gp.addComponent(
				buildChkBttn,
				currentGrid++,
				k,
				1,
				1,
				GridBagConstraints.NONE,
				new Insets(3, 0, 0, 0),
				GridBagConstraints.CENTER,
				0,
				0);
			final Component outputTextF = ui.getDefaultBox();

			gp.addComponent(
				outputTextF,
				currentGrid++,
				k,
				1,
				1,
				GridBagConstraints.NONE,
				new Insets(3, 10, 0, 0),
				GridBagConstraints.CENTER,
				0,
				0);
			final Component withVMBttn = ui.getSelectCombo();
			gp.addComponent(
				withVMBttn,
				currentGrid++,
				k,
				1,
				1,
				GridBagConstraints.HORIZONTAL,
				new Insets(3, 20, 0, 10),
				GridBagConstraints.CENTER,
				1,
				0);
		} // end addTargetRow()

		/**
		 * Wires every existing row and the three buttons; at initialize the row list is empty.
		 */
		public void registerListeners() {
			for (Iterator iter = this.targetRows.iterator(); iter.hasNext();) {
				((BuildTargetUI) iter.next()).addListeners();
			}

			this.deselectAllButton.addActionListener(this);
			this.downloadVMPacksButton.addActionListener(this);
			this.addButton.addActionListener(this);
		}

		/**
		 * Hands the configurations to the controller, rebuilds the target rows to match them and
		 * refreshes the outer try button.
		 */
		public void refreshFromBuild() {

			Installer gi = getInstaller();
			BuildSettings gbs = gi.getBuildSettings();

			controller.setConfigurations(gi.getBuildConfigurations());
			this.syncTargetRows();
			this.updating = true;
			Vector unboundvms = new Vector();

			updateTryButton();

			this.updating = false;
			if (unboundvms.size() > 0) {
				showMissingVMsAlert(unboundvms);
			}

		} // end refreshFromBuild()

		/**
		 * Lists each missing VM pack as an indented "- name" line in place of the #VM_PACKS#
		 * token; the alert is made non-modal when the build manager runs quietly.
		 */
		private void showMissingVMsAlert(Vector unboundvms) {
			IAStatement statement = new IAStatement(Messages.get("Designer.Customizer.TBuild.vmSt")); //$NON-NLS-1$
			StringBuffer buffer = new StringBuffer();
			int size = unboundvms.size();
			for (int i = 0; i < size; ++i) {
				buffer.append("    - " + unboundvms.elementAt(i) + "\n"); //$NON-NLS-2$ //$NON-NLS-1$
			}
			statement.replaceToken("#VM_PACKS#", buffer.toString()); //$NON-NLS-1$

			AlertDialog alert =
				new AlertDialog(
					FrameUtil.getFrame(this),
					Messages.get("Designer.Customizer.TBuild.vmResourcesNotFound"),
					statement.toString());
			if (((BuildManager) BuildManager.forInstaller(getInstaller())).isQuiet()) {
				alert.setModal(false);
			}
			alert.setVisible(true);

		} // end showMissingVMsAlert()

		public void actionPerformed(ActionEvent e) {
			Component target = (Component) e.getSource();
			Installer gi = getInstaller();
			BuildSettings gbs = gi.getBuildSettings();

			if (target == this.deselectAllButton) {
				// Marks every target of configuration 0 as not to be built, then re-evaluates the
				// try button.
				this.setAllTargetsSelected(false);
				this.updateTryButton();
			} else if (target == this.downloadVMPacksButton) {
				// If the browser cannot be opened, the alert text carries the address so the user
				// can visit it by hand.
				String webUrl = this.vmPacksUrl;
				try {
					BrowserLauncher.openURL(webUrl);
				} catch (IOException ex) {
					System.err.println(ex);
					StringBuffer message = new StringBuffer();
					message.append("InstallAnywhere was unable to open the Example Corp VMPack web page in your "); //$NON-NLS-1$
					message.append("system's default browser.  To view the web page, please visit the Example Corp "); //$NON-NLS-1$
					message.append("VMPack web site at: <"); //$NON-NLS-1$
					message.append(webUrl);
					message.append(">."); //$NON-NLS-1$
					showAlert(Messages.get("Designer.Customizer.TBuild.errorOpeningVMwebPage"), message.toString()); //$NON-NLS-1$
				}
			} else if (target == this.addButton) {
				// Adds the target to the model only; the new row appears when syncTargetRows next
				// runs.
				controller.addTarget(DEFAULT_BUILD_CONFIGURATION_ID);
			}
		}

		/**
		 * Enables the outer try button exactly when the controller reports at least one
		 * executable.
		 */
		private void updateTryButton() {
			int index = 0;
			tryItBttn.setEnabled(controller.hasExecutables());

		} // end updateTryButton()

		private void setAllTargetsSelected(boolean selected) {
			controller.setAllTargetsBuild(DEFAULT_BUILD_CONFIGURATION_ID, selected);
		} // end setAllTargetsSelected()

		/**
		 * Grows or shrinks the rows to the target count of configuration 0; e.g. 5 targets and 3
		 * rows appends 2 rows, 2 targets and 3 rows removes the last one. Buttons are lifted first
		 * and placed again below the new last row, then every row is renumbered and reset from the
		 * model.
		 */
		public void syncTargetRows() {
			BuildConfiguration config =
				(BuildConfiguration) getInstaller().getBuildConfigurations().elementAt(DEFAULT_BUILD_CONFIGURATION_ID);
			int missingTargetRows = config.getBuildTargets().size() - this.targetRows.size();
			if (missingTargetRows != 0) {
				removeButtons();
				if (missingTargetRows > 0) {
					for (int l = 0; l < missingTargetRows; ++l) {
						this.appendTargetRow();
					}
				} else {
					for (int l = 0; l > missingTargetRows; --l) {
						this.removeLastTargetRow();
					}
				}
				// Writing the configurations back through setProperty happens only when the row
				// count changed.
				setProperty(getInstaller(), "buildConfigurations", null, getInstaller().getBuildConfigurations());
				this.layoutButtons();
			}

			int l = 0;
			for (Iterator iter = this.targetRows.iterator(); iter.hasNext(); ++l) {
				BuildTargetUI ui = (BuildTargetUI) iter.next();
				// Each row gets its list position and the configuration id, so rows stay bound to
				// targets by index after adds and removals.
				ui.setColumn(l);
				ui.setRow(DEFAULT_BUILD_CONFIGURATION_ID);
				ui.resetTarget();
			}
		} // end syncTargetRows()

		/**
		 * The row's index is its position before adding, while its grid row is the size after
		 * adding, so target i lands on grid row i+1 just below the headers.
		 */
		private BuildTargetUI appendTargetRow() {
			BuildTargetUI ui = new BuildTargetUI(controller);
			ui.initComponents();
			ui.addListeners();
			ui.setColumn(this.targetRows.size());
			this.targetRows.add(ui);
			this.addTargetRow(this.targetRows.size(), this.targetsPanel, ui);
			this.targetsPanel.updateUI();
			return ui;
		} // end appendTargetRow()

		/**
		 * Drops the last row from the list and takes its components off the grid; the buttons must
		 * already have been removed by the caller.
		 */
		private void removeLastTargetRow() {
			BuildTargetUI ui = (BuildTargetUI) this.targetRows.lastElement();
			this.targetRows.remove(ui);
			this.targetsPanel.remove(ui.getDeleteButton());
			this.targetsPanel.remove(ui.getEnabledBox());
			this.targetsPanel.remove(ui.getDefaultBox());
			this.targetsPanel.remove(ui.getPlatformCombo());
			this.targetsPanel.remove(ui.getNameField());
			this.targetsPanel.remove(ui.getSelectCombo());
			this.targetsPanel.updateUI();
		}

		/**
		 * Static accessors let the anonymous painting panel read the header labels of a given
		 * customizer.
		 */
		public static TextLabel getOutputDirLabel(TargetPlatformsCustomizer customizer) {
			return customizer.outputDirLabel;
		}

		public static TextLabel getWithVMLabel(TargetPlatformsCustomizer customizer) {
			return customizer.withVMLabel;
		}

		public static TextLabel getWithoutVMLabel(TargetPlatformsCustomizer customizer) {
			return customizer.withoutVMLabel;
		}

		public static TextLabel getBundleVMLabel(TargetPlatformsCustomizer customizer) {
			return customizer.bundleVMLabel;
		}

	}

	/**
	 * Shows the build log file in a read-only text area; the file is read on a background thread,
	 * refresh reloads it and clear deletes and recreates it after confirmation.
	 */
	class BuildLogCustomizer extends GridPanel implements ActionListener {
		private LogTextArea logArea;
		private SplitButton clearButton;
		private SplitButton refreshButton;
		/**
		 * Ensures displayLog reads the file only the first time; later calls just scroll to the
		 * end.
		 */
		private boolean logLoaded = false;

		public BuildLogCustomizer() {
		}

		public void initialize() {

			logArea = new LogTextArea();
			logArea.setWrap(false);
			logArea.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			logArea.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			logArea.setFont(Theme.defaultFont);
			logArea.setEditable(false);
			logArea.setBackground(Color.white);

			String[] buildLogOptions =
				new String[] {
					Messages.get("Designer.Customizer.TBuild.clearLog"), //$NON-NLS-1$
					Messages.get("Designer.Customizer.TBuild.refreshLog")};//$NON-NLS-1$

			// Both split buttons offer the same two popup options; clear shows option 0 and
			// refresh option 1.
			clearButton = new SplitButton(buildLogOptions[0], buildLogOptions); //$NON-NLS-1$ //$NON-NLS-2$
			refreshButton = new SplitButton(buildLogOptions[1], buildLogOptions);

			this.layoutComponents();
			this.registerListeners();

			Localizer.register(this);
		}

		public void layoutComponents() {

			GridPanel panel = new GridPanel();
			panel.setBackground(this.getBackground());
			panel.setBorder(
				BorderFactory.createTitledBorder(
					new SectionBorder(),
					" " + Messages.get("Designer.Customizer.TBuild.buildLog") + " ", //$NON-NLS-1$ //$NON-NLS-2$
					TitledBorder.LEFT,
					TitledBorder.TOP,
					Theme.titleColor));

			panel.addComponent(
				logArea,
				0,
				0,
				0,
				1,
				GridBagConstraints.BOTH,
				new Insets(3, 10, 0, 10),
				GridBagConstraints.WEST,
				1,
				1);
			panel.addComponent(
				refreshButton,
				0,
				1,
				1,
				1,
				GridBagConstraints.NONE,
				new Insets(10, 10, 10, 0),
				GridBagConstraints.EAST,
				1,
				0);
			panel.addComponent(
				clearButton,
				1,
				1,
				0,
				1,
				GridBagConstraints.NONE,
				new Insets(10, 10, 10, 10),
				GridBagConstraints.EAST,
				0,
				0);

			this.addComponent(
				panel,
				0,
				0,
				0,
				0,
				GridBagConstraints.BOTH,
				new Insets(5, 10, 10, 10),
				GridBagConstraints.WEST,
				1,
				1);
		}

		public void registerListeners() {
			clearButton.addActionListener(this);
			refreshButton.addActionListener(this);
		}

		/**
		 * Passing Integer.MAX_VALUE moves the scroll bar to its end, so the newest log lines are
		 * visible.
		 */
		public synchronized void displayLog() {
			if (!logLoaded) {
				logLoaded = true;
				this.loadLogFile();
			}
			this.logArea.getVerticalScrollBar().setValue(Integer.MAX_VALUE);
		}

		/**
		 * When the log exists, a new thread clears the area and appends it line by line as UTF-8
		 * with the platform line separator, then scrolls to the end; read errors are only printed.
		 * A missing file shows a localized notice instead.
		 */
		public void loadLogFile() {
			File buildLog = BuildLogs.getLogFile();
			if (buildLog.exists()) {
				// Each call starts its own reader thread, which fetches the log file again from
				// BuildLogs.
				new Thread() {
					public void run() {
						try {
							BuildLogCustomizer.getLogArea(BuildLogCustomizer.this).setText(""); //$NON-NLS-1$
							BufferedReader br =
								new BufferedReader(
									new InputStreamReader(new FileInputStream(BuildLogs.getLogFile()), "UTF-8")); //$NON-NLS-1$
							String line = br.readLine();
							while (line != null) {
								BuildLogCustomizer.getLogArea(BuildLogCustomizer.this).append(line);
								BuildLogCustomizer.getLogArea(BuildLogCustomizer.this).append(System.getProperty("line.separator")); //$NON-NLS-1$
								line = br.readLine();
							}
							br.close();
							BuildLogCustomizer.getLogArea(BuildLogCustomizer.this).getVerticalScrollBar().setValue(Integer.MAX_VALUE);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}.start();
			} else {
				logArea.setText(Messages.get("Designer.Customizer.TBuild.logDoesNotYetExist")); //$NON-NLS-1$
			}
		}

		public void actionPerformed(ActionEvent e) {
			Component target = (Component) e.getSource();

			// Clearing asks for confirmation only when a log exists; otherwise nothing happens.
			if (target == clearButton) {
				if (BuildLogs.getLogFile().exists()) {
					AlertDialog alert =
						new AlertDialog(
							FrameUtil.getFrame(TBuild.this),
							Messages.get("Designer.Customizer.iaDesigner"), //$NON-NLS-1$
							Messages.get("Designer.Customizer.TBuild.deleteExistingLog"), //$NON-NLS-1$
							Messages.get("Designer.Customizer.TBuild.qReallyReplaceLog")); //$NON-NLS-1$
					alert.setDefaultButtonLabel(Messages.get("Designer.Customizer.delete")); //$NON-NLS-1$
					alert.setCancelButtonVisible(true);
					alert.setVisible(true);
					int answer = alert.getLastButtonPressed();

					// Deletes and recreates the file as empty, then reloads, so the area ends up
					// blank; if creation fails an error text is shown before the reload.
					if (answer == 1) {
						BuildLogs.getLogFile().delete();
						try {
							BuildLogs.getLogFile().createNewFile();
						} catch (IOException ioe) {
							logArea.setText("BuildLog cannot be created");
						}
						this.loadLogFile();
					}
				}
			} else if (target == refreshButton) {
				this.loadLogFile();
			}
		}

		/**
		 * Static accessor used by the reader thread to reach this customizer's text area.
		 */
		public static LogTextArea getLogArea(BuildLogCustomizer customizer) {
			return customizer.logArea;
		}

	}

	/**
	 * Edits the distribution options in three groups (web, CD-ROM, merge module); each toggle is
	 * written to BuildSettings through setProperty and most are mirrored into configuration 0 via
	 * the controller, and at least one of the three distribution boxes must stay checked.
	 */
	class BuildSettingsCustomizer extends GridPanel implements ActionListener, ItemListener {
		private OptionBox optimizeWebBox;
		private OptionBox optimizeCdRomBox;
		private OptionBox optimizeMergeBox;
		private OptionBox webBox;
		private OptionBox cdRomBox;
		private OptionBox mergeBox;
		private OptionBox readOnlyBox;
		private SplitButton advertisedVarsButton;
		private VariablesEditor variablesEditor = null;
		private DesignerComboBox localeCombo;
		private TextLabel webPageLanguageLabel;

		public BuildSettingsCustomizer() {
		}

		public void initialize() {
			optimizeWebBox = new OptionBox(Messages.get("Designer.Customizer.TBuild.optimizeInstallerSizeRecommended")); //$NON-NLS-1$
			optimizeCdRomBox = new OptionBox(Messages.get("Designer.Customizer.TBuild.optimizeInstallerSize")); //$NON-NLS-1$
			optimizeMergeBox = new OptionBox(Messages.get("Designer.Customizer.TBuild.optimizeModuleSize")); //$NON-NLS-1$
			webBox = new OptionBox(Messages.get("Designer.Customizer.TBuild.buildWebInstallers")); //$NON-NLS-1$
			cdRomBox = new OptionBox(Messages.get("Designer.Customizer.TBuild.buildCDROMinstallers")); //$NON-NLS-1$
			mergeBox = new OptionBox(Messages.get("Designer.Customizer.TBuild.buildTemplateModule")); //$NON-NLS-1$
			readOnlyBox = new OptionBox("Read Only (Usable only in an 'Install Merge Module' action)");
			readOnlyBox = new OptionBox(Messages.get("Designer.Customizer.TBuild.readOnlyModule")); //$NON-NLS-1$
			preMediaSizeTF = new TextLabel(Messages.get("Designer.Customizer.TBuild.splitToFit")); //$NON-NLS-1$
			// Shows 650 MB until refreshFromBuild reads the installer's suggested media.
			mediaSizeTF = new TextLabel(new Long(650).toString() + " MB "); //$NON-NLS-1$
			mediaSizeTF.setForeground(Color.darkGray);
			postMediaSizeTF = new TextLabel(Messages.get("Designer.Customizer.TBuild.media")); //$NON-NLS-1$
			// Creates the outer panel's media button, which TBuild wires and enables from here on.
			showMediaBttn = new SplitButton(Messages.get("Designer.Customizer.TBuild.editMedia")); //$NON-NLS-1$

			this.advertisedVarsButton = new SplitButton(Messages.get("Designer.Customizer.TBuild.editAdvertisedVariablesButton")); //$NON-NLS-1$
			this.advertisedVarsButton.setButtonFont(bttnFont);
			this.webPageLanguageLabel = new TextLabel(Messages.get("Designer.Customizer.TBuild.webPageDisplayedIn")); //$NON-NLS-1$
			this.localeCombo = new DesignerComboBox();
			this.localeCombo.setEditable(false);
			// One combo entry per registered locale, wrapped so the combo displays the locale's
			// display name.
			LocaleEntry[] locales = LocaleRegistry.getLocales();
			for (int i = 0; i < locales.length; ++i) {
				this.localeCombo.addItem(new ComboLocale(locales[i]));
			}

			this.layoutComponents();
			this.registerListeners();

			Localizer.register(this);
		}

		/**
		 * Stacks the web, CD-ROM and merge groups in rows 0 to 2; the empty label in row 3 takes
		 * all vertical weight and keeps the groups at the top.
		 */
		public void layoutComponents() {

			GridPanel optimizeBy = new GridPanel();
			optimizeBy.setBackground(this.getBackground());
			optimizeBy.setBorder(
				BorderFactory.createTitledBorder(
					new SectionBorder(),
					Messages.get("Designer.Customizer.TBuild.webInstallerOptions"),//$NON-NLS-1$
					TitledBorder.LEFT,
					TitledBorder.TOP,
					Theme.titleColor));

			// Counts rows within the web group: web box on 0, optimize box on 1, then label and
			// combo share row 2 because the counter moves on only after the combo.
			int comboIndex = 0;
			optimizeBy.addComponent(
				this.webBox,
				0,
				comboIndex++,
				2,
				1,
				GridBagConstraints.HORIZONTAL,
				new Insets(0, 10, 0, 10),
				GridBagConstraints.WEST,
				1,
				0);
			optimizeBy.addComponent(
				this.optimizeWebBox,
				0,
				comboIndex++,
				2,
				1,
				GridBagConstraints.HORIZONTAL,
				new Insets(0, 30, 0, 10),
				GridBagConstraints.WEST,
				1,
				0);
			optimizeBy.addComponent(
				this.webPageLanguageLabel,
				0,
				comboIndex,
				1,
				1,
				GridBagConstraints.NONE,
				new Insets(3, 30, 10, 0),
				GridBagConstraints.WEST,
				0,
				0);
			optimizeBy.addComponent(
				this.localeCombo,
				1,
				comboIndex++,
				1,
				1,
				GridBagConstraints.NONE,
				new Insets(3, 10, 10, 10),
				GridBagConstraints.WEST,
				0,
				0);

			GridPanel mediaSize = new GridPanel();
			mediaSize.setBackground(this.getBackground());
			mediaSize.setBorder(
				BorderFactory.createTitledBorder(
					new SectionBorder(),
					Messages.get("Designer.Customizer.TBuild.cdromInstallerOptions"), //$NON-NLS-1$
					TitledBorder.LEFT,
					TitledBorder.TOP,
					Theme.titleColor));

			mediaSize.addComponent(
				this.cdRomBox,
				0,
				0,
				0,
				1,
				GridBagConstraints.HORIZONTAL,
				new Insets(0, 10, 0, 10),
				GridBagConstraints.WEST,
				1,
				0);

			mediaSize.addComponent(
				this.optimizeCdRomBox,
				0,
				1,
				0,
				1,
				GridBagConstraints.HORIZONTAL,
				new Insets(0, 30, 2, 10),
				GridBagConstraints.WEST,
				1,
				0);

			// The CD-ROM size row reads label, size, label, edit button across columns 0 to 3 of
			// row 2.
			mediaSize.addComponent(
				preMediaSizeTF,
				0,
				2,
				1,
				1,
				GridBagConstraints.NONE,
				new Insets(3, 30, 10, 0),
				GridBagConstraints.WEST,
				0,
				0);

			mediaSize.addComponent(
				mediaSizeTF,
				1,
				2,
				1,
				1,
				GridBagConstraints.NONE,
				new Insets(3, 0, 10, 0),
				GridBagConstraints.WEST,
				0,
				0);

			mediaSize.addComponent(
				postMediaSizeTF,
				2,
				2,
				1,
				1,
				GridBagConstraints.NONE,
				new Insets(3, 0, 10, 0),
				GridBagConstraints.WEST,
				0,
				0);

			mediaSize.addComponent(
				showMediaBttn,
				3,
				2,
				0,
				1,
				GridBagConstraints.NONE,
				new Insets(0, 30, 10, 10),
				GridBagConstraints.WEST,
				1,
				0);

			GridPanel mergeSettings = new GridPanel();
			mergeSettings.setBackground(this.getBackground());
			mergeSettings.setBorder(
				BorderFactory.createTitledBorder(
					new SectionBorder(),
					" " + Messages.get("Designer.Customizer.TBuild.mergeModuleOptions") + " ", //$NON-NLS-1$ //$NON-NLS-2$
					TitledBorder.LEFT,
					TitledBorder.TOP,
					Theme.titleColor));

			mergeSettings.addComponent(
				this.mergeBox,
				0,
				0,
				0,
				1,
				GridBagConstraints.HORIZONTAL,
				new Insets(0, 10, 0, 10),
				GridBagConstraints.WEST,
				1,
				0);

			mergeSettings.addComponent(
				this.optimizeMergeBox,
				0,
				1,
				0,
				1,
				GridBagConstraints.HORIZONTAL,
				new Insets(0, 30, 0, 10),
				GridBagConstraints.WEST,
				1,
				0);
			mergeSettings.addComponent(
				this.readOnlyBox,
				0,
				2,
				1,
				1,
				GridBagConstraints.HORIZONTAL,
				new Insets(0, 30, 0, 10),
				GridBagConstraints.WEST,
				1,
				0);
			mergeSettings.addComponent(
				this.advertisedVarsButton,
				0,
				3,
				1,
				1,
				GridBagConstraints.NONE,
				new Insets(7, 30, 10, 10),
				GridBagConstraints.WEST,
				1,
				0);

			this.addComponent(
				optimizeBy,
				0,
				0,
				1,
				1,
				GridBagConstraints.HORIZONTAL,
				new Insets(5, 10, 0, 10),
				GridBagConstraints.WEST,
				1,
				0);
			this.addComponent(
				mediaSize,
				0,
				1,
				1,
				1,
				GridBagConstraints.HORIZONTAL,
				new Insets(10, 10, 0, 10),
				GridBagConstraints.WEST,
				1,
				0);
			this.addComponent(
				mergeSettings,
				0,
				2,
				1,
				1,
				GridBagConstraints.HORIZONTAL,
				new Insets(10, 10, 10, 10),
				GridBagConstraints.WEST,
				1,
				0);
			this.addComponent(
				new TextLabel(),
				0,
				3,
				0,
				0,
				GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0),
				GridBagConstraints.CENTER,
				1,
				1);

		}

		public void registerListeners() {
			optimizeWebBox.addActionListener(this);
			optimizeCdRomBox.addActionListener(this);
			optimizeMergeBox.addActionListener(this);
			webBox.addActionListener(this);
			cdRomBox.addActionListener(this);
			mergeBox.addActionListener(this);
			readOnlyBox.addActionListener(this);
			advertisedVarsButton.addActionListener(this);
			localeCombo.addItemListener(this);
		}

		/**
		 * Wraps a locale entry so the combo shows its display name while the entry stays
		 * reachable.
		 */
		class ComboLocale {
			public LocaleEntry locale;

			public ComboLocale(LocaleEntry locale) {
				this.locale = locale;
			}

			public String toString() {
				return locale.getDisplayName();
			}
		}

		/**
		 * Optimization boxes come from the controller's configuration 0, the distribution boxes
		 * from BuildSettings; each child control is enabled only when its parent box is checked.
		 */
		public void refreshFromBuild() {
			Installer gi = getInstaller();
			BuildSettings gbs = gi.getBuildSettings();

			controller.setConfigurations(gi.getBuildConfigurations());
			optimizeWebBox.setSelected(controller.getOptimizationWeb(DEFAULT_BUILD_CONFIGURATION_ID));
			optimizeCdRomBox.setSelected(controller.getOptimizationCdRom(DEFAULT_BUILD_CONFIGURATION_ID));
			optimizeMergeBox.setSelected(controller.getOptimizationMerge(DEFAULT_BUILD_CONFIGURATION_ID));
			webBox.setSelected(gbs.getWantWeb());
			optimizeWebBox.setEnabled(gbs.getWantWeb());
			cdRomBox.setSelected(gbs.getWantCdRom());
			optimizeCdRomBox.setEnabled(gbs.getWantCdRom());

			showMediaBttn.setEnabled(gbs.getWantCdRom());
			preMediaSizeTF.setEnabled(gbs.getWantCdRom());
			mediaSizeTF.setEnabled(gbs.getWantCdRom());
			postMediaSizeTF.setEnabled(gbs.getWantCdRom());

			Medias medias = gi.getSuggestedMedias();
			// Without suggested media the label falls back to the same 650 MB default used at
			// start.
			if (medias == null) {
				mediaSizeTF.setText(new Long(650).toString() + " MB "); //$NON-NLS-1$
			} else {
				mediaSizeTF.setText(medias.getSizeLabel());
			}

			mergeBox.setSelected(gbs.getWantMerge());
			optimizeMergeBox.setEnabled(gbs.getWantMerge());

			readOnlyBox.setSelected(gbs.getMergeReadOnly());
			readOnlyBox.setEnabled(mergeBox.isSelected());

			advertisedVarsButton.setEnabled(mergeBox.isSelected());

			// If all three distribution boxes are off, web is forced on and written back, so the
			// settings never keep the empty choice.
			if (!webBox.isSelected() && !cdRomBox.isSelected() && !mergeBox.isSelected()) {
				webBox.setSelected(true);
				setProperty(gbs, "wantWeb", null, new Boolean(true));
			}

			// Selects the first locale whose language code equals the stored web page language;
			// with no match the selection is left unchanged.
			for (int i = 0; i < localeCombo.getItemCount(); i++) {
				if (((ComboLocale) localeCombo.getItemAt(i)).locale.getLocale().getLanguage().equals(gbs.getWebPageLanguage())) {
					localeCombo.setSelectedIndex(i);
					break;
				}
			}

			// Read after the forced selection above, so the language controls follow the final web
			// box state.
			webPageLanguageLabel.setEnabled(webBox.isSelected());
			localeCombo.setEnabled(webBox.isSelected());

		}

		public void actionPerformed(ActionEvent e) {
			Component target = (Component) e.getSource();
			Installer gi = getInstaller();
			BuildSettings gbs = gi.getBuildSettings();
			if (target == optimizeWebBox) {
				setProperty(gbs, "wantOptimizationByPlatformWeb", null, new Boolean(optimizeWebBox.isSelected()));
				controller.setOptimizationWeb(DEFAULT_BUILD_CONFIGURATION_ID, optimizeWebBox.isSelected());
			} else if (target == optimizeCdRomBox) {
				setProperty(gbs, "wantOptimizationByPlatformCdRom", null, new Boolean(optimizeCdRomBox.isSelected()));
				controller.setOptimizationCdRom(DEFAULT_BUILD_CONFIGURATION_ID, optimizeCdRomBox.isSelected());
			} else if (target == optimizeMergeBox) {
				setProperty(gbs, "wantOptimizationByPlatformMerge", null, new Boolean(optimizeMergeBox.isSelected()));
				controller.setOptimizationMerge(DEFAULT_BUILD_CONFIGURATION_ID, optimizeMergeBox.isSelected());
			} else if (target == webBox) {

				// The click has already toggled the box; e.g. unchecking web while CD-ROM and
				// merge are off re-checks it and alerts, so true is what gets written below.
				requireBuildOption(webBox);

				setProperty(gbs, "wantWeb", null, new Boolean(webBox.isSelected()));
				controller.setWantWeb(DEFAULT_BUILD_CONFIGURATION_ID, webBox.isSelected());
				optimizeWebBox.setEnabled(webBox.isSelected());
				localeCombo.setEnabled(webBox.isSelected());
				webPageLanguageLabel.setEnabled(webBox.isSelected());
			} else if (target == cdRomBox) {

				requireBuildOption(cdRomBox);

				setProperty(gbs, "wantCdRom", null, new Boolean(cdRomBox.isSelected()));
				controller.setWantCdrom(DEFAULT_BUILD_CONFIGURATION_ID, cdRomBox.isSelected());
				optimizeCdRomBox.setEnabled(cdRomBox.isSelected());
				TBuild.this.showMediaBttn.setEnabled(cdRomBox.isSelected());
				preMediaSizeTF.setEnabled(cdRomBox.isSelected());
				Medias medias = getInstaller().getSuggestedMedias();
				if (medias == null) {
					mediaSizeTF.setText(new Long(650).toString() + " MB "); //$NON-NLS-1$
				} else {
					mediaSizeTF.setText(medias.getSizeLabel());
				}
				mediaSizeTF.setEnabled(cdRomBox.isSelected());
				postMediaSizeTF.setEnabled(cdRomBox.isSelected());
			} else if (target == mergeBox) {

				requireBuildOption(mergeBox);

				setProperty(gbs, "wantMerge", null, new Boolean(mergeBox.isSelected()));
				advertisedVarsButton.setEnabled(mergeBox.isSelected());
				readOnlyBox.setEnabled(mergeBox.isSelected());
				optimizeMergeBox.setEnabled(mergeBox.isSelected());
			} else if (target == readOnlyBox) {
				setProperty(gbs, "mergeReadOnly", null, new Boolean(readOnlyBox.isSelected()));

			} else if (target == advertisedVarsButton) {
				showAdvertisedVariablesEditor();
			}

		} // end actionPerformed()

		/**
		 * Opens the advertised-variables editor for the installer; ok stores the edited list and
		 * refreshes the panel, cancel hides the dialog, closing the window closes the editor panel
		 * and reset reverts the editor.
		 */
		private void showAdvertisedVariablesEditor() {
			final ModalDialog editorDialog = new ModalDialog(FrameUtil.getFrame(this), true);

			// Kept in a field so the listeners can reach it through the static accessor.
			variablesEditor = new VariablesEditor();
			final ActionListener cancelListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					editorDialog.setVisible(false);
				}
			};

			variablesEditor.setInstaller(getInstaller());
			final ActionListener okListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					editorDialog.setVisible(false);
					Vector advVars = getVariablesEditor(BuildSettingsCustomizer.this).getVariables();
					if (advVars == null) {
						// A null result is stored as an empty Vector, so the property is never set
						// to null here.
						setProperty(getInstaller(), "advertisedVariables", null, new Vector());
					} else {
						setProperty(getInstaller(), "advertisedVariables", null, advVars);
					}
					refreshFromBuild();
				}
			};
			final EditorPanel editorPanel = new EditorPanel(variablesEditor, Messages.get("Designer.Customizer.TBuild.editAdvertisedVariables")); //$NON-NLS-1$
			editorPanel.setOkListener(okListener);
			editorPanel.setCancelListener(cancelListener);
			editorDialog.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					editorPanel.close();
				}
			});
			ActionListener resetListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					getVariablesEditor(BuildSettingsCustomizer.this).reset();
				}
			};
			editorPanel.setEditor(variablesEditor);
			editorPanel.setResetListener(resetListener);

			GridPanel mainPanel = new GridPanel();
			mainPanel.addComponent(
				editorPanel,
				0,
				0,
				0,
				0,
				GridBagConstraints.BOTH,
				new Insets(10, 10, 10, 10),
				GridBagConstraints.CENTER,
				1,
				1);

			editorDialog.setContentPane(mainPanel);
			editorDialog.setTitle(Messages.get("Designer.Customizer.TBuild.editAdvertisedVariables")); //$NON-NLS-1$
			editorDialog.setSize(500, 600);
			editorDialog.addComponentListener(new ComponentAdapter() {
				public void componentShown(ComponentEvent e) {
				}
				// Enforces a minimum of 500x600 while the dialog is visible; e.g. 450x700 becomes
				// 500x700, 600x550 becomes 600x600 and 400x300 becomes 500x600.
				public void componentResized(ComponentEvent e) {
					// keep the dialog at least 500 x 600
					int ww = 500;
					int hh = 600;
					if (editorDialog.isVisible()) {
						if (editorDialog.getSize().width < ww) {
							if (editorDialog.getSize().height < hh) {
								editorDialog.setSize(ww, hh);
							} else {
								editorDialog.setSize(ww, editorDialog.getSize().height);
							}
						} else if (editorDialog.getSize().height < hh) {
							editorDialog.setSize(editorDialog.getSize().width, hh);
						}
					}
				}
			});

			editorDialog.setSize(700, 500);
			editorDialog.setVisible(true);

		} // end showAdvertisedVariablesEditor()

		/**
		 * Runs after the click has toggled the box: if that left web, CD-ROM and merge all
		 * unchecked, the clicked box is checked again and an alert explains why.
		 */
		private void requireBuildOption(OptionBox bb) {
			if (!webBox.isSelected() && !cdRomBox.isSelected() && !mergeBox.isSelected()) {
				bb.setSelected(true);
				showAlert(
					Messages.get("Designer.Customizer.TBuild.distributionOptionsError"), //$NON-NLS-1$
					Messages.get("Designer.Customizer.TBuild.mustSelectBuildOption")); //$NON-NLS-1$
			}
		}

		/**
		 * Static accessor used by the ok and reset listeners to reach the current variables
		 * editor.
		 */
		public static VariablesEditor getVariablesEditor(BuildSettingsCustomizer customizer) {
			return customizer.variablesEditor;
		}

		/**
		 * Stores the language code of the chosen locale as webPageLanguage, passing the current
		 * value of the language property as the old value; the setSelectedIndex call in
		 * refreshFromBuild also lands here and writes back the language it just read.
		 */
		public void itemStateChanged(ItemEvent evt) {
			if (evt.getSource() == localeCombo) {
				ComboLocale loc = (ComboLocale) localeCombo.getSelectedItem();
				setProperty(
					getInstaller().getBuildSettings(),
					"webPageLanguage",
					getInstaller().getBuildSettings().getProperty("com.zerog.ia.build.options.webpage.language"),
					loc.locale.getLocale().getLanguage());
			}
		}

	}
}
