/*
 * Wizard page that shows a grid of platform check boxes, with and without a bundled VM, keeps a
 * PlatformSelectionModel in step with them, and starts an installer build. createComponents builds
 * the page, layoutComponents arranges it, and onEnter refreshes it from the model. Each check box
 * click goes through actionPerformed to the model's selectNoVM or selectWithVM. The model holds
 * this page as its view, so it can call back into the setBuild and setBundledVM methods near the
 * end of the class. loadBuildConfiguration binds the model to the installer's first build
 * configuration, and saveSelections stores it. Clicking Build starts a build only when at least
 * one box is ticked and validation passes; a new BuildTask then goes to the BuildManager, which
 * this page observes until update receives the task.
 */
package unnamed;

import com.zerog.ia.designer.build.BuildConfiguration;
import com.zerog.ia.designer.build.BuildSettings;
import com.zerog.ia.designer.build.BuildTarget;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.border.TitledBorder;

/**
 * WBuild is a wizard presentation (part of the Designer related wizards) which lets the user choose what platforms to build for and dispatches the
 * build process itself.
 */
public class WBuild extends WizardPanel implements ActionListener, Observer, PlatformSelectionView {

	/**
	 * Looked up once for the class; serves both as the Build button's "alternate" help text and as
	 * the detail line of the select-platform alert.
	 */
	private final static String mustSelectMessage = LocaleStrings.get("Designer.Wizard.WBuild.mustSelectAtLeastOnePlatform"); //$NON-NLS-1$

	/**
	 * Holds the selection state behind every check box; it is given this page as its view, so it
	 * can call back into the view methods declared near the end of the class.
	 */
	private PlatformSelectionModel platformModel = new PlatformSelectionModel(this);

	// buttons/boxes
	private WizardButton backButton;
	/**
	 * Taken from the button bar's Next button in createComponents and relabelled; actionPerformed
	 * treats a click as a build request only while its text equals the build label.
	 */
	private WizardButton buildButton;
	/**
	 * With-VM boxes exist for Windows, AIX, HP-UX, Linux and Solaris only; macOS X, generic Unix
	 * and other Java have a single box, placed in the without-VM column and routed to selectNoVM.
	 */
	private JCheckBox windowsWithVMBox;
	private JCheckBox macOSXBox;
	private JCheckBox hpuxWithVMBox;
	private JCheckBox hpuxNoVMBox;
	private JCheckBox aixWithVMBox;
	private JCheckBox aixNoVMBox;
	private JCheckBox solarisWithVMBox;
	private JCheckBox solarisNoVMBox;
	private JCheckBox linuxWithVMBox;
	private JCheckBox linuxNoVMBox;
	private JCheckBox unixNoVMBox;
	private JCheckBox windowsNoVMBox;
	private JCheckBox otherJavaBox;

	// Panel and labels
	private GridBagPanel platformPanel;
	/**
	 * Shown only when the model reports unavailable platforms; see updateCheckBoxes.
	 */
	private HtmlLabel hintLabel;

	/**
	 * Column headers; the panel's paintComponent reads their location and size to draw an
	 * underline beneath each.
	 */
	private JLabel withVMLabel;
	private JLabel withoutVMLabel;
	private JLabel windowsLabel;
	private JLabel macOSXLabel;
	private JLabel hpuxLabel;
	private JLabel aixLabel;
	private JLabel solarisLabel;
	private JLabel unixLabel;
	private JLabel otherJavaLabel;
	private JLabel linuxLabel;
	/**
	 * imageDir is only known once createComponents asks the image source for it; the page image
	 * path is imageDir followed directly by imageName.
	 */
	private String imageDir, imageName = "wBuild.png"; //$NON-NLS-1$

	/**
	 * Shared settings instance, fetched in the constructor and exposed as a public field.
	 */
	public DesignerSettings settings = null;
	
	/**
	 * Replaced with a fresh task on every accepted Build click.
	 */
	private BuildTask buildTask; // the task that does the building

	/**
	 * Owning wizard; update hands it the observed build task.
	 */
	private BuildWizard wizard;

	/**
	 * A new WBuild
	 */
	public WBuild(BuildWizard wiz) {
		// Only references are stored here; every widget field stays null until createComponents
		// runs.
		this.wizard = wiz;
		settings = DesignerSettings.getInstance();
	}

	public void createComponents() {
		super.createComponents();
		// The directory is requested before the image is loaded because the image path is built
		// from it.
		imageDir = getImageSource().getImageDirectory();
		setImage(GuiUtils.loadImage(imageDir + imageName, this));

		setHeading(LocaleStrings.get("Designer.Wizard.WBuild.buildToCreateInstaller")); //$NON-NLS-1$

		windowsLabel = new JLabel(LocaleStrings.get("Designer.Customizer.windows")); //$NON-NLS-1$
		windowsNoVMBox = new JCheckBox();

		macOSXLabel = new JLabel(LocaleStrings.get("Designer.Customizer.macOSX")); //$NON-NLS-1$
		macOSXBox = new JCheckBox();

		hpuxLabel = new JLabel("HP-UX"); //$NON-NLS-1$
		aixLabel = new JLabel("AIX"); //$NON-NLS-1$
		solarisLabel = new JLabel("Solaris"); //$NON-NLS-1$
		linuxLabel = new JLabel("Linux"); //$NON-NLS-1$
		unixLabel = new JLabel("Unix (" + LocaleStrings.get("Designer.Customizer.DesignerGUI.all") //$NON-NLS-1$ //$NON-NLS-2$
				+ ")"); //$NON-NLS-1$

		unixNoVMBox = new JCheckBox();

		otherJavaLabel = new JLabel(LocaleStrings.get("Designer.Wizard.WAddFiles.otherJavaPlatforms")); //$NON-NLS-1$
		otherJavaBox = new JCheckBox();
		// Both buttons are fetched here, before setComponentTexts runs at the end of this method
		// and stores help texts on them.
		backButton = getButtonBar().getBackButton();
		buildButton =getButtonBar().getNextButton();

		hpuxNoVMBox = new JCheckBox();
		aixNoVMBox = new JCheckBox();
		linuxNoVMBox = new JCheckBox();
		solarisNoVMBox = new JCheckBox();

		// One all-zero Insets instance is reused for every box's margin, so only the grid insets
		// set in layoutComponents space the boxes.
		Insets checkBoxMargin = new Insets(0, 0, 0, 0);
		windowsNoVMBox.setMargin(checkBoxMargin);
		aixNoVMBox.setMargin(checkBoxMargin);
		solarisNoVMBox.setMargin(checkBoxMargin);
		unixNoVMBox.setMargin(checkBoxMargin);
		linuxNoVMBox.setMargin(checkBoxMargin);
		hpuxNoVMBox.setMargin(checkBoxMargin);
		macOSXBox.setMargin(checkBoxMargin);
		otherJavaBox.setMargin(checkBoxMargin);

		// The localized hint is wrapped in html tags before being handed to the label.
		hintLabel = new HtmlLabel("<html>" //$NON-NLS-1$
				+ LocaleStrings.get("Designer.Wizard.WTryInstaller.disabledCheckBoxesHint") //$NON-NLS-1$
				+ "</html>"); //$NON-NLS-1$

		withVMLabel = new JLabel(LocaleStrings.get("Designer.Wizard.WBuild.withVM")); //$NON-NLS-1$
		withoutVMLabel = new JLabel(LocaleStrings.get("Designer.Wizard.WBuild.withoutVM")); //$NON-NLS-1$

		windowsWithVMBox = new JCheckBox();
		hpuxWithVMBox = new JCheckBox();
		aixWithVMBox = new JCheckBox();
		solarisWithVMBox = new JCheckBox();
		linuxWithVMBox = new JCheckBox();

		windowsWithVMBox.setMargin(checkBoxMargin);
		macOSXBox.setMargin(checkBoxMargin);
		hpuxWithVMBox.setMargin(checkBoxMargin);
		aixWithVMBox.setMargin(checkBoxMargin);
		solarisWithVMBox.setMargin(checkBoxMargin);
		otherJavaBox.setMargin(checkBoxMargin);
		linuxWithVMBox.setMargin(checkBoxMargin);

		// Set up "Build for" panel
		platformPanel = new GridBagPanel() {
			// underline the "with VM" and "without VM" column headers
			public void paintComponent(Graphics g) {
				// The normal paint runs first so the underlines are drawn on top of the background
				// rather than under it.
				super.paintComponent(g);
				// Child locations are relative to this panel, so each line runs along the bottom
				// pixel row of a header's bounds; a header at (20, 0) sized 60 by 16 gets a line
				// from (20, 15) to (79, 15).
				Point origin = withVMLabel.getLocation();
				int xOrigin = origin.x, yOrigin = origin.y;
				int w = withVMLabel.getSize().width, h = withVMLabel.getSize().height;
				g.setColor(Color.black);
				g.drawLine(xOrigin, yOrigin + h - 1, xOrigin + w - 1, yOrigin + h - 1);

				Point origin1 = withoutVMLabel.getLocation();
				int xOrigin1 = origin1.x, yOrigin1 = origin1.y;
				int w1 = withoutVMLabel.getSize().width, h1 = withoutVMLabel.getSize().height;
				g.drawLine(xOrigin1, yOrigin1 + h1 - 1, xOrigin1 + w1 - 1, yOrigin1 + h1 - 1);

			}
		};
		// Titled border with a space on each side of the localized title, aligned left at the top,
		// in the designer title font.
		platformPanel.setBorder(BorderFactory.createTitledBorder(new PanelBorder(), " " //$NON-NLS-1$
				+ LocaleStrings.get("Designer.Wizard.WBuild.buildInstallerFor") + " ", TitledBorder.LEFT, //$NON-NLS-1$ //$NON-NLS-2$
				TitledBorder.TOP, DesignerFonts.TITLE));
		getFont();

		// Relabels the shared Next button; actionPerformed compares against this same text to
		// recognise a build click.
		buildButton.setText(WizardButtonText.BUILD);

		// Listeners and texts are attached only after every widget above exists, since both
		// methods touch the boxes and buttons directly.
		addListeners();
		setComponentTexts();
	}

	public void layoutComponents() {
		super.layoutComponents();

		// Build For panel
		int k = 0;
		// Headers go on row 0 and each platform gets its own row counted by k: labels in the first
		// column, without-VM boxes in the second, with-VM boxes in the third. Boxes get 4 more
		// pixels of left inset than labels (20 + 4 = 24), and every platform row gets xDelta, 2
		// pixels, as its top inset.
		int leftIndent = 20, xDelta = 2, xHalfDelta = 4;

		// "Build For" label placement
		platformPanel.addComponent(withVMLabel, 2, 0, 1, 1, 0, new Insets(0, leftIndent, 0, 0),
				GridBagConstraints.CENTER, 0, 0);
		// withoutVMLabel in column 1 and withVMLabel in column 2 match the columns the no-VM and
		// with-VM boxes use below.
		platformPanel.addComponent(withoutVMLabel, 1, 0, 1, 1, 0, new Insets(0, leftIndent, 0, 0),
				GridBagConstraints.CENTER, 0, 0);
		++k;
		// macOS X has only one box, placed in the without-VM column.
		platformPanel.addComponent(macOSXLabel, 0, k, 1, 1, 0,
				new Insets(xDelta, leftIndent, 0, 0), GridBagConstraints.WEST, 0, 0);
		platformPanel.addComponent(macOSXBox, 1, k, 1, 1, 0, new Insets(xDelta, leftIndent + xHalfDelta,
				0, 0), GridBagConstraints.CENTER, 0, 0);
		++k;
		platformPanel.addComponent(windowsLabel, 0, k, 1, 1, 0, new Insets(xDelta, leftIndent, 0, 0),
				GridBagConstraints.WEST, 0, 0);
		platformPanel.addComponent(windowsNoVMBox, 1, k, 1, 1, 0, new Insets(xDelta, leftIndent
				+ xHalfDelta, 0, 0), GridBagConstraints.CENTER, 0, 0);
		platformPanel.addComponent(windowsWithVMBox, 2, k, 1, 1, 0, new Insets(xDelta, leftIndent
				+ xHalfDelta, 0, 0), GridBagConstraints.CENTER, 0, 0);
		++k;
		platformPanel.addComponent(aixLabel, 0, k, 1, 1, 0, new Insets(xDelta, leftIndent, 0, 0),
				GridBagConstraints.WEST, 0, 0);
		platformPanel.addComponent(aixNoVMBox, 1, k, 1, 1, 0, new Insets(xDelta, leftIndent + xHalfDelta,
				0, 0), GridBagConstraints.CENTER, 0, 0);
		platformPanel.addComponent(aixWithVMBox, 2, k, 1, 1, 0, new Insets(xDelta, leftIndent
				+ xHalfDelta, 0, 0), GridBagConstraints.CENTER, 0, 0);
		++k;
		platformPanel.addComponent(hpuxLabel, 0, k, 1, 1, 0, new Insets(xDelta, leftIndent, 0, 0),
				GridBagConstraints.WEST, 0, 0);
		platformPanel.addComponent(hpuxNoVMBox, 1, k, 1, 1, 0, new Insets(xDelta, leftIndent + xHalfDelta, 0,
				0), GridBagConstraints.CENTER, 0, 0);
		platformPanel.addComponent(hpuxWithVMBox, 2, k, 1, 1, 0, new Insets(xDelta, leftIndent
				+ xHalfDelta, 0, 0), GridBagConstraints.CENTER, 0, 0);
		++k;
		platformPanel.addComponent(linuxLabel, 0, k, 1, 1, 0, new Insets(xDelta, leftIndent, 0, 0),
				GridBagConstraints.WEST, 0, 0);
		platformPanel.addComponent(linuxNoVMBox, 1, k, 1, 1, 0, new Insets(xDelta, leftIndent
				+ xHalfDelta, 0, 0), GridBagConstraints.CENTER, 0, 0);
		platformPanel.addComponent(linuxWithVMBox, 2, k, 1, 1, 0, new Insets(xDelta, leftIndent
				+ xHalfDelta, 0, 0), GridBagConstraints.CENTER, 0, 0);
		++k;
		platformPanel.addComponent(solarisLabel, 0, k, 1, 1, 0, new Insets(xDelta, leftIndent, 0, 0),
				GridBagConstraints.WEST, 0, 0);
		platformPanel.addComponent(solarisNoVMBox, 1, k, 1, 1, 0, new Insets(xDelta, leftIndent
				+ xHalfDelta, 0, 0), GridBagConstraints.CENTER, 0, 0);
		platformPanel.addComponent(solarisWithVMBox, 2, k, 1, 1, 0, new Insets(xDelta, leftIndent
				+ xHalfDelta, 0, 0), GridBagConstraints.CENTER, 0, 0);
		++k;
		platformPanel.addComponent(unixLabel, 0, k, 1, 1, 0, new Insets(xDelta, leftIndent, 0, 0),
				GridBagConstraints.WEST, 0, 0);
		platformPanel.addComponent(unixNoVMBox, 1, k, 1, 1, 0, new Insets(xDelta, leftIndent
				+ xHalfDelta, 0, 0), GridBagConstraints.CENTER, 0, 0);
		++k;
		platformPanel.addComponent(otherJavaLabel, 0, k, 1, 1, 0, new Insets(xDelta, leftIndent, 0, 0),
				GridBagConstraints.WEST, 0, 0);
		platformPanel.addComponent(otherJavaBox, 1, k, 1, 1, 0, new Insets(xDelta, leftIndent
				+ xHalfDelta, 0, 0), GridBagConstraints.CENTER, 0, 0);
		++k;
		// After the eight platform rows k is 9 here, so the hint sits below the last platform and
		// the empty label on row 10 closes the grid.
		platformPanel.addComponent(hintLabel, 0, k, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(
				xDelta, leftIndent, 0, 0), GridBagConstraints.WEST, 1, 1);
		++k;
		platformPanel.addComponent(new JLabel(), 0, k, 0, 0, 1, new Insets(0, 0, 0, 0),
				GridBagConstraints.CENTER, 1, 1);

		// Set up WBuild.
		addComponent(platformPanel, 0, 0, 1, 1, 1, new Insets(0, 0, 0, 0), GridBagConstraints.CENTER,
				1, 1);
	}

	/**
	 * Buttons keep two help texts as client properties named "default" and "alternate";
	 * updateBuildButton and updateBackButton later pick one, and both buttons start on "default"
	 * here.
	 */
	public void setComponentTexts() {
		setHelpText(windowsNoVMBox, LocaleStrings.get("Designer.Wizard.WBuild.selectToBuildWinNoVM")); //$NON-NLS-1$
		setHelpText(macOSXBox, LocaleStrings.get("Designer.Wizard.WBuild.selectToBuildMacOSX")); //$NON-NLS-1$
		setHelpText(hpuxNoVMBox, LocaleStrings.get("Designer.Wizard.WBuild.selectToBuildHPUXnoVM")); //$NON-NLS-1$
		setHelpText(aixNoVMBox, LocaleStrings.get("Designer.Wizard.WBuild.selectToBuildAIXnoVM")); //$NON-NLS-1$
		setHelpText(unixNoVMBox, LocaleStrings.get("Designer.Wizard.WBuild.selectToBuildUNIXnoVM")); //$NON-NLS-1$
		setHelpText(otherJavaBox, LocaleStrings.get("Designer.Wizard.WBuild.selectToBuildOther")); //$NON-NLS-1$
		setHelpText(linuxNoVMBox, LocaleStrings.get("Designer.Wizard.WBuild.selectToBuildLinuxNoVM")); //$NON-NLS-1$
		setHelpText(solarisNoVMBox, LocaleStrings.get("Designer.Wizard.WBuild.selectToBuildSolarisNoVM")); //$NON-NLS-1$

		setHelpText(windowsWithVMBox, LocaleStrings.get("Designer.Wizard.WBuild.selectToBuildWindowsNoVM")); //$NON-NLS-1$
		setHelpText(solarisWithVMBox, LocaleStrings.get("Designer.Wizard.WBuild.selectToBuildSolarisWithVM")); //$NON-NLS-1$
		setHelpText(linuxWithVMBox, LocaleStrings.get("Designer.Wizard.WBuild.selectToBuildLinuxWithVM")); //$NON-NLS-1$
		setHelpText(aixWithVMBox, LocaleStrings.get("Designer.Wizard.WBuild.selectToBuildAIXwithVM")); //$NON-NLS-1$
		setHelpText(hpuxWithVMBox, LocaleStrings.get("Designer.Wizard.WBuild.selectToBuildHPUSwithVM")); //$NON-NLS-1$

		// The back button's text depends on whether a main class is set; updateBackButton chooses
		// "alternate" when it is.
		backButton.putClientProperty("default", LocaleStrings.get("Designer.Wizard.WBuild.clickToGoBackToChooseMain")); //$NON-NLS-1$ //$NON-NLS-2$
		backButton.putClientProperty("alternate", LocaleStrings.get("Designer.Wizard.WBuild.clickToGoBackToSetClasspath")); //$NON-NLS-1$ //$NON-NLS-2$

		buildButton.putClientProperty("default", LocaleStrings.get("Designer.Wizard.WBuild.clickToBuildInstallers")); //$NON-NLS-1$ //$NON-NLS-2$
		// Used when no platform box is ticked.
		buildButton.putClientProperty("alternate", mustSelectMessage); //$NON-NLS-1$

		setHelpText(backButton, (String) backButton.getClientProperty("default")); //$NON-NLS-1$
		setHelpText(buildButton, (String) buildButton.getClientProperty("default")); //$NON-NLS-1$
	}

	private void addListeners() {
		// The Build button and every check box report to actionPerformed, which tells them apart
		// by comparing the event source.
		buildButton.addActionListener(this);

		windowsNoVMBox.addActionListener(this);
		unixNoVMBox.addActionListener(this);
		macOSXBox.addActionListener(this);
		otherJavaBox.addActionListener(this);
		solarisNoVMBox.addActionListener(this);
		linuxNoVMBox.addActionListener(this);
		hpuxNoVMBox.addActionListener(this);
		aixNoVMBox.addActionListener(this);

		windowsWithVMBox.addActionListener(this);
		solarisWithVMBox.addActionListener(this);
		linuxWithVMBox.addActionListener(this);
		hpuxWithVMBox.addActionListener(this);
		aixWithVMBox.addActionListener(this);
	}

	public void loadBuildConfiguration() {
		// Uses the first configuration in the installer's list; Vector.elementAt throws
		// ArrayIndexOutOfBoundsException if that list is empty.
		BuildConfiguration config = (BuildConfiguration) getInstaller().getBuildConfigurations().elementAt(0);
		// The configuration is set before loadSettings so the model loads from this configuration.
		platformModel.setConfiguration(config);
		platformModel.loadSettings();
	}

	/**
	 * Rebuilds every box state from the model; onEnter calls it so the page matches the model each
	 * time it is shown.
	 */
	private void updateCheckBoxes() {
		updateNoVMCheckBox(windowsNoVMBox, BuildTarget.WINDOWS_BUILD_PLATFORM);
		updateNoVMCheckBox(unixNoVMBox, BuildTarget.GENERIC_UNIX_BUILD_PLATFORM);
		updateNoVMCheckBox(solarisNoVMBox, BuildTarget.SOLARIS_BUILD_PLATFORM);
		updateNoVMCheckBox(linuxNoVMBox, BuildTarget.LINUX_BUILD_PLATFORM);
		updateNoVMCheckBox(hpuxNoVMBox, BuildTarget.HPUX_BUILD_PLATFORM);
		updateNoVMCheckBox(aixNoVMBox, BuildTarget.AIX_BUILD_PLATFORM);
		updateNoVMCheckBox(macOSXBox, BuildTarget.MAC_BUILD_PLATFORM);
		updateNoVMCheckBox(otherJavaBox, BuildTarget.PURE_JAVA_BUILD_PLATFORM);

		updateWithVMCheckBox(windowsWithVMBox, BuildTarget.WINDOWS_BUILD_PLATFORM);
		updateWithVMCheckBox(solarisWithVMBox, BuildTarget.SOLARIS_BUILD_PLATFORM);
		updateWithVMCheckBox(linuxWithVMBox, BuildTarget.LINUX_BUILD_PLATFORM);
		updateWithVMCheckBox(hpuxWithVMBox, BuildTarget.HPUX_BUILD_PLATFORM);
		updateWithVMCheckBox(aixWithVMBox, BuildTarget.AIX_BUILD_PLATFORM);

		// Visibility follows the model on every refresh, so the hint hides again once no platform
		// is unavailable.
		hintLabel.setVisible(platformModel.hasUnavailablePlatforms());
	}

	private void updateNoVMCheckBox(JCheckBox cb, BuildTarget.BuildPlatform target) {
		// A box is enabled only when the model says the target can be built without a VM. A
		// disabled box keeps whatever selection it already had, and updateBuildButton and
		// actionPerformed read isSelected without looking at enabled state.
		boolean canSelectCB = platformModel.canBuildNoVM(target);
		cb.setEnabled(canSelectCB);
		if (canSelectCB)
			cb.setSelected(platformModel.isNoVMSelected(target));
	}

	private void updateWithVMCheckBox(JCheckBox cb, BuildTarget.BuildPlatform target) {
		// Same rule as updateNoVMCheckBox, applied to the with-VM capability and selection.
		boolean canSelectCB = platformModel.canBuildWithVM(target);
		cb.setEnabled(canSelectCB);
		if (canSelectCB)
			cb.setSelected(platformModel.isWithVMSelected(target));
	}

	public void showMissingVmPacks(Vector missingVmPacks) {
		// Builds one message: the not-found heading, a blank line, one indented dash line per
		// entry, then the altered-settings note. With entries A and B the middle reads "    - A\n
		// - B\n"; with an empty vector the note follows the blank line directly. Entries join by
		// string concatenation, so a null entry shows as the text null.
		StringBuffer detailsBuf = new StringBuffer();
		detailsBuf.append(LocaleStrings.get("Designer.Wizard.WBuild.vmPacksNotFound")); //$NON-NLS-1$
		detailsBuf.append("\n\n"); //$NON-NLS-1$
		int num = missingVmPacks.size();
		for (int x = 0; x < num; ++x) {
			detailsBuf.append("    - " + missingVmPacks.elementAt(x) + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		detailsBuf
				.append(LocaleStrings
						.get("Designer.Wizard.WBuild.buildSettingsAlterred")); //$NON-NLS-1$

		AlertDialog dialog = new AlertDialog(
				GuiUtils.getWindow(this),
				LocaleStrings
						.get("Designer.Wizard.WBuild.vmPackResourcesNotFound"), detailsBuf.toString()); //$NON-NLS-1$
		dialog.setVisible(true);
	}

	public void updateBuildButton() {
		// Swaps the Build button's help text between "default" and "alternate" depending on
		// whether any box is ticked. The no-VM boxes are read without null checks, so this must
		// not run before createComponents; && binds tighter than ||, so each null check guards
		// only its own box.
		if (windowsWithVMBox != null && windowsWithVMBox.isSelected() || windowsNoVMBox.isSelected()
				|| (solarisWithVMBox != null && solarisWithVMBox.isSelected()) || solarisNoVMBox.isSelected()
				|| unixNoVMBox.isSelected() || (linuxWithVMBox != null && linuxWithVMBox.isSelected())
				|| linuxNoVMBox.isSelected() || (hpuxWithVMBox != null && hpuxWithVMBox.isSelected())
				|| hpuxNoVMBox.isSelected() || (aixWithVMBox != null && aixWithVMBox.isSelected())
				|| (aixNoVMBox.isSelected() || otherJavaBox.isSelected())
				|| (macOSXBox != null && macOSXBox.isSelected())) {
			setHelpText(buildButton, (String) buildButton.getClientProperty("default")); //$NON-NLS-1$
		} else {
			setHelpText(buildButton, (String) buildButton.getClientProperty("alternate")); //$NON-NLS-1$
		}
	}

	public void onEnter() {
		// Box states are refreshed before super.onEnter runs, and the back button text after it.
		updateCheckBoxes();
		super.onEnter();

		// pick the back button's help text
		updateBackButton();
	}

	public void saveSelections() {
		// Writes the model's current selections back; the check boxes themselves are not read
		// here.
		platformModel.storeSettings();
	}

	/**
	 * Updates the back button's help text based on whether a main class is set or not.
	 */
	private void updateBackButton() {
		String mainClass = getInstaller().getWizardME().getMainClass();

		// A main class that is null or only whitespace counts as unset and yields the "default"
		// back text.
		if (mainClass != null && !mainClass.trim().equals("")) { //$NON-NLS-1$
			setHelpText(backButton, (String) backButton.getClientProperty("alternate")); //$NON-NLS-1$
		} else {
			setHelpText(backButton, (String) backButton.getClientProperty("default")); //$NON-NLS-1$
		}
	}

	public void update(Observable o, Object arg) {
		// Only BuildTask arguments are handled; other notifications are ignored.
		if (arg instanceof BuildTask) {
			BuildTask task = (BuildTask) arg;
			int taskStatus = task.getStatus();

			// The task goes to the wizard only when getStatus returns 1. The observer is removed
			// after any BuildTask notification, so the page stops listening until the next Build
			// click adds it again.
			if (taskStatus == 1) {
				wizard.handleBuildTask(task);
			}

			// stop observing the build
			((BuildManager) BuildManager.get(getInstaller())).removeObserver(this);

		}
	}

	public void actionPerformed(ActionEvent e) {
		// Dispatches on the event source: the Build button starts a build, and each check box
		// pushes its new state to the model, with-VM boxes through selectWithVM and the rest
		// through selectNoVM.
		Component c = (Component) e.getSource();
		BuildSettings setting = getInstaller().getBuildSettings();

		// A click counts as a build only while the button carries the build text and the page is
		// visible.
		if (c == buildButton && buildButton.getText().equals(WizardButtonText.BUILD)) {
			if (isVisible()) {
				// Same any-box-ticked test as updateBuildButton; with nothing ticked, the user
				// gets the select-platform alert instead of a build.
				if (windowsWithVMBox != null && windowsWithVMBox.isSelected() || windowsNoVMBox.isSelected()
						|| (solarisWithVMBox != null && solarisWithVMBox.isSelected())
						|| solarisNoVMBox.isSelected() || unixNoVMBox.isSelected()
						|| (linuxWithVMBox != null && linuxWithVMBox.isSelected())
						|| linuxNoVMBox.isSelected() || (macOSXBox != null && macOSXBox.isSelected())
						|| (hpuxWithVMBox != null && hpuxWithVMBox.isSelected())
						|| hpuxNoVMBox.isSelected() || (aixWithVMBox != null && aixWithVMBox.isSelected())
						|| (aixNoVMBox.isSelected() || otherJavaBox.isSelected())) {

					Window parentWindow = GuiUtils.getWindow(this);
					// Wait cursor covers validation and build start; it is reset on the
					// validation-failure return and again after startBuild returns.
					parentWindow.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

					// before building, perform a validation
					BuildValidator validationDialog = new BuildValidator(parentWindow);
					// A failed validation ends the click without creating a task or observing the
					// manager.
					if (!validationDialog.validate(getInstaller())) {
						parentWindow.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
						return;
					}

					// A fresh task for each build. The observer is added before startBuild, so
					// update already receives notifications the manager sends from inside that
					// call.
					buildTask = new BuildTask();
					buildTask.setSilent(false);
					((BuildManager) BuildManager.get(getInstaller())).addObserver(this);
					((BuildManager) BuildManager.get(getInstaller())).startBuild(parentWindow, buildTask, true);

					parentWindow.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				} else {
					showSelectPlatformAlert();
				}
			}
		} else if (c == windowsWithVMBox) {
			platformModel.selectWithVM(BuildTarget.WINDOWS_BUILD_PLATFORM, windowsWithVMBox.isSelected());
		} else if (c == this.windowsNoVMBox) {
			platformModel.selectNoVM(BuildTarget.WINDOWS_BUILD_PLATFORM, windowsNoVMBox.isSelected());
		} else if (c == macOSXBox) {
			platformModel.selectNoVM(BuildTarget.MAC_BUILD_PLATFORM, macOSXBox.isSelected());
		} else if (c == hpuxWithVMBox) {
			platformModel.selectWithVM(BuildTarget.HPUX_BUILD_PLATFORM, hpuxWithVMBox.isSelected());
		} else if (c == hpuxNoVMBox) {
			platformModel.selectNoVM(BuildTarget.HPUX_BUILD_PLATFORM, hpuxNoVMBox.isSelected());
		} else if (c == solarisWithVMBox) {
			platformModel.selectWithVM(BuildTarget.SOLARIS_BUILD_PLATFORM, solarisWithVMBox.isSelected());
		} else if (c == solarisNoVMBox) {
			platformModel.selectNoVM(BuildTarget.SOLARIS_BUILD_PLATFORM, solarisNoVMBox.isSelected());
		} else if (c == unixNoVMBox) {
			platformModel.selectNoVM(BuildTarget.GENERIC_UNIX_BUILD_PLATFORM, unixNoVMBox.isSelected());
		} else if (c == linuxWithVMBox) {
			platformModel.selectWithVM(BuildTarget.LINUX_BUILD_PLATFORM, linuxWithVMBox.isSelected());
		} else if (c == linuxNoVMBox) {
			platformModel.selectNoVM(BuildTarget.LINUX_BUILD_PLATFORM, linuxNoVMBox.isSelected());
		} else if (c == aixWithVMBox) {
			platformModel.selectWithVM(BuildTarget.AIX_BUILD_PLATFORM, aixWithVMBox.isSelected());
		} else if (c == aixNoVMBox) {
			platformModel.selectNoVM(BuildTarget.AIX_BUILD_PLATFORM, aixNoVMBox.isSelected());
		} else if (c == otherJavaBox) {
			platformModel.selectNoVM(BuildTarget.PURE_JAVA_BUILD_PLATFORM, otherJavaBox.isSelected());
		}
	}

	private void showSelectPlatformAlert() {
		String title = LocaleStrings.get("Designer.Customizer.installAnywhere"); //$NON-NLS-1$
		String body = LocaleStrings.get("Designer.Wizard.WChooseMain.pleaseSelectPlatform"); //$NON-NLS-1$
		// Title, localized body, and mustSelectMessage as the detail text.
		AlertDialog dialog = new AlertDialog(GuiUtils.getWindow(this), title, body, mustSelectMessage);
		dialog.setAlertLevel(0);
		dialog.setVisible(true);
	}

	public void setBuildWithVM(BuildTarget target, boolean buildWithVM) {
		// Each of these three setters writes one named property of the target through
		// setTargetProperty, passing null as its third argument; the boolean flags are boxed with
		// new Boolean.
		setTargetProperty(target, "BuildWithVM", null, new Boolean(buildWithVM)); //$NON-NLS-1$
	}

	public void setBundledVM(BuildTarget target, String vmName) {
		setTargetProperty(target, "BundledVM", null, vmName); //$NON-NLS-1$
	}

	public void setBuildNoVM(BuildTarget target, boolean buildNoVM) {
		setTargetProperty(target, "BuildNoVM", null, new Boolean(buildNoVM)); //$NON-NLS-1$
	}

	public void showExtraTargetsWarning() {
		// Plain alert built from a localized title and description, shown with no other handling.
		AlertDialog dialog = new AlertDialog(GuiUtils.getWindow(this), LocaleStrings.get("Designer.Wizard.WBuild.extraBuildTargetsNotPresented"), LocaleStrings.get("Designer.Wizard.WBuild.extraBuildTargetsNotPresentedDescription")); //$NON-NLS-1$ //$NON-NLS-2$
		dialog.setVisible(true);
	}
}
