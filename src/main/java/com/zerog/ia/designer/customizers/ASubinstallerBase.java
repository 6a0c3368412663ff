/*
 * Builds the editing panel for a subinstaller action and keeps it in step with the action object
 * returned by getCustomizee. The constructor creates, lays out and wires the widgets, in that
 * order. setup then copies the action's state into the widgets, and it runs again after each
 * change that alters which controls apply. User input flows back through actionPerformed and
 * onLocationEdited, which store each change with setCustomizeeProperty. Two grouped radio buttons
 * choose between bundling a chosen package at build time and locating one at install time, and a
 * lazily built dialog edits the outbound variables. Subclasses supply the extension, the chooser
 * setup and the package label.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.Subinstaller;
import com.zerog.ia.installer.util.IAStatement;
import com.zerog.ia.installer.util.SubinstallerPackageCustomizee;

import java.awt.Component;
import java.awt.FileDialog;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.util.Vector;

import unnamed.ColorScheme;
import unnamed.ComponentDecorator;
import unnamed.DesignerButton;
import unnamed.DesignerButtonGroup;
import unnamed.DesignerCheckBox;
import unnamed.DesignerDialog;
import unnamed.DesignerLabel;
import unnamed.DesignerRadioButton;
import unnamed.DesignerTextField;
import unnamed.EditorComponent;
import unnamed.EditorDialogPanel;
import unnamed.FontDefaults;
import unnamed.GridBagPanel;
import unnamed.LocalizedStrings;
import unnamed.PackageChooser;
import unnamed.PathUtil;
import unnamed.RowPanel;
import unnamed.TextEditEvent;
import unnamed.TextEditListener;
import unnamed.VariablesEditor;
import unnamed.WindowUtil;

/**
 * This customizer is used to set the attributes of a subinstaller action.
 * 
 */
public abstract class ASubinstallerBase extends ActionDashboard implements ActionListener, TextEditListener{

	/**
	 * Created on the first showVariablesDialog call and reused on later calls; it stays null until
	 * then.
	 */
	public DesignerDialog dialog;
	private PropertyChangeSupport propertyChangeSupport = null;
	private DesignerLabel sourceLabel;
	public DesignerButton chooseButton;
	private DesignerTextField resourcePathField;
	private DesignerLabel locationLabel;
	private DesignerTextField locationField;
	private DesignerLabel mergeModuleTypeLabel;
	private DesignerRadioButton bundleAtBuildRadio;
	private DesignerRadioButton locateAtInstallRadio;
	private DesignerButtonGroup radioGroup;
	private DesignerCheckBox inheritsInstallDirBox;
	private DesignerCheckBox showIndeterminateBox;
	

	private DesignerCheckBox runPreBox;
	private DesignerCheckBox runPostBox;

	// Open Variables Editor => for editing outbound variables
	private DesignerLabel variablesLabel;
	private DesignerButton editVariablesButton;
	private VariablesEditor variablesEditor = null;
	private DesignerDialog secondaryDialog = null;

	/**
	 * Filled by setup, or lazily by the event handlers. setup and the handlers cast it to
	 * Subinstaller, so the customized object must be a Subinstaller.
	 */
	public SubinstallerPackageCustomizee customizee;
	public DesignerTextField extraField;
	private static final String clickEditVariablesText = LocalizedStrings.get("Designer.Customizer.ASubinstaller.clickEditVariables");

	/**
	 * Creates the customizer with the given visual name
	 */
	public ASubinstallerBase(String action) {
		// The order matters: layoutComponents and addListeners use the fields that
		// createComponents assigns, so running them earlier would fail on null widgets.
		super(action);
		setFont(FontDefaults.defaultFont);
		createComponents();
		layoutComponents();
		addListeners();
		ComponentDecorator.decorate(super.dashboardPanel);
	}

	/**
	 * Runs inside the base constructor and calls the abstract getPackageName. A subclass's own
	 * field initializers have not yet run at that point, so its getPackageName must not depend on
	 * them.
	 */
	public void createComponents() {
		// Radio button to set build time mode
		IAStatement bundledLabelString = new IAStatement(LocalizedStrings.get("Designer.Customizer.ASubinstaller.mergeModuleType"));
		// The package label is inserted into the packageKind slot of each localized string before
		// resolve, so every caption names the subclass's package kind.
		bundledLabelString.setVariable("packageKind",getPackageName());
		mergeModuleTypeLabel = new DesignerLabel(bundledLabelString.resolve());

		IAStatement buildTimeString = new IAStatement(LocalizedStrings.get("Designer.Customizer.ASubinstaller.bundleAtBuildTime"));
		buildTimeString.setVariable("packageKind",getPackageName());
		bundleAtBuildRadio = new DesignerRadioButton(buildTimeString.resolve());

		// Source label and read-only textfield
		sourceLabel = new DesignerLabel(LocalizedStrings.get("Designer.Customizer.source") + " ");

		resourcePathField = new DesignerTextField("");
		// The source path can only be set through the chooser button. setup repeats this call each
		// time it enables the field.
		resourcePathField.setEditable(false);

		// Button used to choose a subinstaller package
		IAStatement browseStatement= new IAStatement(LocalizedStrings.get("Designer.Customizer.ASubinstaller.chooseMergeModule"));
		browseStatement.setVariable("packageKind",getPackageName());
		chooseButton = new DesignerButton(browseStatement.resolve());

		// Radio button to set install time mode
		IAStatement installTimeString = new IAStatement(LocalizedStrings.get("Designer.Customizer.ASubinstaller.locateAtInstallTime"));
		installTimeString.setVariable("packageKind",getPackageName());
		locateAtInstallRadio = new DesignerRadioButton(installTimeString.resolve());

		// Location label and editable textfield
		locationLabel = new DesignerLabel(LocalizedStrings.get("Designer.Customizer.ASubinstaller.location"));
		locationField = new DesignerTextField();

		// Grouping the two radio buttons makes them exclusive, which is why actionPerformed can
		// store locateAtInstallRadio.isSelected() alone as the mode.
		radioGroup = new DesignerButtonGroup();
		radioGroup.add(locateAtInstallRadio);
		radioGroup.add(bundleAtBuildRadio);

		IAStatement inheritsParentInstallDirString = new IAStatement(LocalizedStrings.get("Designer.Customizer.ASubinstaller.inheritsParentInstallDir"));
		inheritsParentInstallDirString.setVariable("packageKind",getPackageName());
		inheritsInstallDirBox = new DesignerCheckBox(inheritsParentInstallDirString.resolve());
		showIndeterminateBox = new DesignerCheckBox(LocalizedStrings.get("Designer.Customizer.ASubinstaller.showIndeterminateDialog"));
		
		runPreBox = new DesignerCheckBox(LocalizedStrings.get("Designer.Customizer.ASubinstaller.runPre"));
		runPostBox = new DesignerCheckBox(LocalizedStrings.get("Designer.Customizer.ASubinstaller.runPost"));

		// Open Variables Editor => for editing outbound variables
		IAStatement iaVariablesToPass = new IAStatement(LocalizedStrings.get("Designer.Customizer.ASubinstaller.iaVariablesToPass"));
		iaVariablesToPass.setVariable("packageKind",getPackageName());
		variablesLabel = new DesignerLabel(iaVariablesToPass.resolve());
		editVariablesButton = new DesignerButton(LocalizedStrings.get("Designer.Customizer.ASubinstaller.editVariables"));
	}

	public void layoutComponents() {

		RowPanel layout, gb2;
		int x;

		// variables panel
		layout = new RowPanel();
		layout.addComponent(variablesLabel, 0, 0, 1, 1, 0, new Insets(0, 0, 0, 0), 16, 0.0, 0.0);
		layout.addComponent(editVariablesButton, 1, 0, 0, 1, 0, new Insets(0, 5, 0, 0), 17, 1.0, 0.0);

		// row advances only on the last component of each visual line. For example, sourceLabel,
		// resourcePathField and chooseButton all share row 2 before it moves on to 3. The negative
		// top insets pull the detail rows up under their radio buttons.
		int row = 0;

		// Bundle at build time controls
		super.dashboardPanel.addComponent(mergeModuleTypeLabel, 0, row++, 0, 1, 2, new Insets(5, 10, 0, 10), 17, 1.0, 0.0);
		super.dashboardPanel.addComponent(bundleAtBuildRadio, 0, row++, 0, 1, 2, new Insets(0, 30, 0, 10), 17, 1.0, 0.0);
		super.dashboardPanel.addComponent(sourceLabel, 0, row, 1, 1, 0, new Insets(-2, 50, 0, 0), 17, 0.0, 0.0);
		super.dashboardPanel.addComponent(resourcePathField, 1, row, 1, 1, 2, new Insets(-2, 5, 0, 0), 17, 1.0, 0.0);
		super.dashboardPanel.addComponent(chooseButton, 2, row++, 0, 1, 0, new Insets(-2, 5, 0, 10), 17, 0.0, 0.0);

		// Locate at install time controls
		super.dashboardPanel.addComponent(locateAtInstallRadio, 0, row++, 0, 1, 2, new Insets(0, 30, 0, 10), 17, 1.0, 0.0);
		super.dashboardPanel.addComponent(locationLabel, 0, row, 1, 1, 2, new Insets(-2, 50, 0, 0), 17, 0.0, 0.0);
		super.dashboardPanel.addComponent(locationField, 1, row++, 0, 1, 2, new Insets(-2, 5, 0, 10), 17, 1.0, 0.0);

		// install settings buttons panel
		gb2 = new RowPanel();
		
		// Starting at -1 and pre-incrementing places the four check boxes in columns 0 through 3
		// of one row.
		x=-1;
		gb2.addComponent(runPreBox, ++x, 0, 1, 1, 2, new Insets(0, 0, 0, 0), 17, 0.0, 0.0);
		gb2.addComponent(runPostBox, ++x, 0, 1, 1, 2, new Insets(0, 0, 0, 0), 17, 0.0, 0.0);
		gb2.addComponent(inheritsInstallDirBox, ++x, 0, 1, 1, 2, new Insets(0, 0, 0, 0), 17, 0.0, 0.0);
		gb2.addComponent(showIndeterminateBox, ++x, 0, 0, 1, 2, new Insets(0, 5, 0, 0), 17, 1.0, 0.0);
		super.dashboardPanel.addComponent(gb2, 0, row++, 0, 1, 2, new Insets(5, 10, 0, 10), 17, 1.0, 0.0);
		
		super.dashboardPanel.addComponent(layout, 0, row++, 0, 1, 2, new Insets(3, 10, 0, 10), 18, 1.0, 1.0);
	}

	/**
	 * Adds listeners to components
	 */
	public void addListeners() {
		bundleAtBuildRadio.addActionListener(this);
		locateAtInstallRadio.addActionListener(this);
		resourcePathField.addTextEditListener(this);
		chooseButton.addActionListener(this);
		inheritsInstallDirBox.addActionListener(this);
		showIndeterminateBox.addActionListener(this);
		
		runPreBox.addActionListener(this);
		runPostBox.addActionListener(this);

		locationField.addTextEditListener(this);
		// The placeholder is cleared when the field is entered, so what is typed is not added to it.
		locationField.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent fe) {
				if (locationField.getForeground().equals(ColorScheme.getPlaceholderTextColor()))
					locationField.setText("");
			}
		});
		editVariablesButton.addActionListener(this);
		// created but never registered with a component
		MouseAdapter adapter = new MouseAdapter() {
			public void mouseClicked(MouseEvent me) {
				if (me.getClickCount() >= 2)
					openVariablesDialog(ASubinstallerBase.this);
			}
		};
		// The constructor calls this method before any assignment to extraField, so the field is
		// registered only if it is already set when addListeners runs.
		if (extraField != null) {
			extraField.addTextEditListener(this);
		}
	}


	/**
	 * Rebuilds the whole panel from the customizee. The handlers call it after each mode or
	 * package change, so the enabled states and texts always follow the stored values rather than
	 * the widgets.
	 */
	public void setup() {
		customizee = (SubinstallerPackageCustomizee)getCustomizee();
		boolean installTime = customizee.getUsesInstallTimeSubInstaller();

		bundleAtBuildRadio.setSelected(!installTime);
		locateAtInstallRadio.setSelected(installTime);
		inheritsInstallDirBox.setSelected(customizee.getInheritsParentInstallDir());
		showIndeterminateBox.setSelected(customizee.getShowIndeterminateDialog());
		
		runPreBox.setSelected(((Subinstaller)customizee).getRunPreInstall());
		runPostBox.setSelected(((Subinstaller)customizee).getRunPostInstall());


		// Only the controls of the selected mode are enabled: the location label and field for
		// install time, and the source label, path field and chooser button for build time.
		locationLabel.setEnabled(installTime);
		locationField.setEnabled(installTime);
		sourceLabel.setEnabled(!installTime);
		resourcePathField.setEnabled(!installTime);
		resourcePathField.setEditable(false);
		chooseButton.setEnabled(!installTime);
		// Variables can be edited in install-time mode, or in build-time mode once the action has
		// a resource.
		editVariablesButton.setEnabled(installTime || ((Subinstaller)customizee).hasResource());

		String resourceName = customizee.getResourceName();
		// A null or blank name shows a placeholder in the placeholder colour. The location field's
		// focus listener uses the same colour to tell a placeholder from real text.
		if (resourceName == null || resourceName.trim().equals("")) {
			IAStatement noSelectedStatement = new IAStatement(LocalizedStrings.get("Designer.Customizer.ASubinstaller.noMergeModuleSelected"));
			noSelectedStatement.setVariable("packageKind",getPackageName());
			resourcePathField.setText(noSelectedStatement.resolve());
			resourcePathField.setForeground(ColorScheme.getPlaceholderTextColor());
		} else{
		    // The path is the stored directory joined to the name with the platform separator; for
		    // example, dir and a.iam.zip become dir/a.iam.zip on Unix. It then passes through
		    // PathUtil.toDisplayPath.
		    resourcePathField.setText(PathUtil.toDisplayPath(customizee.getResourcePath() + File.separator + resourceName));
			resourcePathField.setForeground(ColorScheme.getNormalTextColor());
		}

		// A blank or null install-time path gets its own placeholder. Any other value is shown as
		// stored, in the normal colour.
		String locationName = customizee.getInstallTimeSubInstallerPath();
		if (locationName == null || locationName.trim().equals("")) {
			IAStatement noInstallLocationStatement = new IAStatement(LocalizedStrings.get("Designer.Customizer.ASubinstaller.noInstallTimeMergeModuleLocation"));
			noInstallLocationStatement.setVariable("packageKind",getPackageName());
			locationField.setText(noInstallLocationStatement.resolve());
			locationField.setForeground(ColorScheme.getPlaceholderTextColor());
		} else{
			locationField.setText(locationName);
			locationField.setForeground(ColorScheme.getNormalTextColor());
		}
	}

	public void propertyChange(PropertyChangeEvent pce) {
	}

	/**
	 * Defines action for custom gui components
	 */
	public void actionPerformed(ActionEvent e) {
		Component sourceComp = (Component) e.getSource();

		// Falls back to getCustomizee when an event arrives before setup has assigned the field.
		if(customizee == null)
			customizee = (Subinstaller)getCustomizee();
		if (sourceComp == chooseButton) {
			IAStatement chooseDialogStatement = new IAStatement(LocalizedStrings.get("Designer.Customizer.ASubinstaller.chooseMergeModule"));
			chooseDialogStatement.setVariable("packageKind",getPackageName());
			PackageChooser chooser = new PackageChooser(chooseDialogStatement.resolve(), FileDialog.LOAD);
			configureChooser(chooser);
			// After the chooser is shown, the selection is read back and the subclass's
			// isValidFile hook decides whether to keep it. A null file name from a cancelled
			// choice fails the extension check.
			chooser.showChooser(WindowUtil.getParentFrame(this));

			String fileName = chooser.getSelectedFileName();
			boolean valid = isValidFile(chooser.getSelectedDirectory(), fileName);

			if (valid) {
				// The directory is stored before the name, and then the package info is refreshed,
				// so setup afterwards shows the new path and the new enablement of the variables
				// button.
				setCustomizeeProperty(customizee, "resourcePath", null, chooser.getSelectedDirectory());
				setCustomizeeProperty(customizee, "resourceName", null, fileName);
				((Subinstaller)customizee).refreshPackageInfo();
				sourceLabel_reset();
				setup();
			}
	 		// The chooser is disposed whether or not the selection was accepted.
	 		chooser.disposeChooser();
		} else if (sourceComp == editVariablesButton) {
			((Subinstaller)customizee).refreshPackageInfo();	
			showVariablesDialog();
		}

		// Track if we should bundle at build time or run at install time.
		if (sourceComp == bundleAtBuildRadio || sourceComp == locateAtInstallRadio) {
			// Because the buttons are grouped, whether the install-time button is selected fully
			// describes the mode. setup then swaps which controls are enabled.
			setCustomizeeProperty(customizee, "usesInstallTimeSubInstaller", null, new Boolean(locateAtInstallRadio.isSelected()));
			sourceLabel_reset();
			setup();
		}
		
		// If true, the sub installer inherits the parent install location 
		if (sourceComp == inheritsInstallDirBox) {
			setCustomizeeProperty(customizee, "inheritsParentInstallDir", null, new Boolean(inheritsInstallDirBox.isSelected()));
		}
		
		if (sourceComp == showIndeterminateBox) {
			setCustomizeeProperty(customizee, "showIndeterminateDialog", null, new Boolean(showIndeterminateBox.isSelected()));
		}

		if (sourceComp == runPreBox) {
			setCustomizeeProperty(customizee, "runPreInstall", null, new Boolean(runPreBox.isSelected()));
		}

		if (sourceComp == runPostBox) {
			setCustomizeeProperty(customizee, "runPostInstall", null, new Boolean(runPostBox.isSelected()));
		}
}

	/**
	 * This is a hook for when an object is selected from the chooser. You can decide
	 * to make it invalid for some reason. If so, put a notice up and return false.
	 */
	public boolean isValidFile(String parent, String child){
		// The name is lowercased before the suffix test. So Module.IAM.ZIP passes against
		// .iam.zip, but a subclass extension containing capitals would never match.
		return (child != null && child.toLowerCase().endsWith(getExtension()));
	}

  	/**
  	 * Every edit of the location field is stored as typed and switches the text to the normal
  	 * colour; entering the field has cleared the placeholder.
  	 */
  	public void onLocationEdited(TextEditEvent e) {
	  	Component sourceComp = (Component) e.getSource();

		if(customizee == null)
			customizee = (Subinstaller)getCustomizee();
		// The text is stored exactly as typed, and then the colour is switched to normal. This
		// stops the focus listener from later treating real input as a placeholder and clearing
		// it.
		if (sourceComp == locationField) {
			setCustomizeeProperty(customizee, "installTimeSubInstallerPath", null, locationField.getText());
			locationField.setForeground(ColorScheme.getNormalTextColor());
			sourceLabel_reset();
		}
  	}

	private void showVariablesDialog() {
		// The dialog and the editor are built together once. Later calls reuse them and only
		// reload the variables.
		if (dialog == null) {
			dialog = new DesignerDialog(WindowUtil.getParentFrame(this),true);
			variablesEditor = new VariablesEditor(1,true,false,true);
		}

		variablesEditor.setVariables(customizee.getOutboundVariables());

		ActionListener save = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dialog.setVisible(false);
				// A null result from the editor is stored as an empty Vector, so this save path
				// never stores null. setup then refreshes the panel.
				Vector v = variablesEditor.getVariables();
				if (v == null) {
					setCustomizeeProperty(customizee, "outboundVariables", null, new Vector());
				} else {
					setCustomizeeProperty(customizee, "outboundVariables", null, v);
				}
				setup();
			}
		};

		ActionListener cancel = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dialog.setVisible(false);
			}
		};

		final EditorDialogPanel advertisedEditor = new EditorDialogPanel(variablesEditor , LocalizedStrings.get("Designer.Customizer.TBuild.editAdvertisedVariables"));
		advertisedEditor.setSaveAction(save);
		advertisedEditor.setCancelAction(cancel);
		// Closing the window goes through the editor panel's cancel, the same path as the cancel
		// button, rather than saving.
		dialog.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				advertisedEditor.cancel();
			}
		});

		ActionListener reset = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				variablesEditor.resetVariables();
			}
		};

		advertisedEditor.setEditor((EditorComponent) variablesEditor);
		advertisedEditor.setResetAction(reset);

		GridBagPanel containerPanel = new GridBagPanel();
		containerPanel.addComponent(advertisedEditor, 0, 0, 0, 0, 1, new Insets(10, 10, 10, 10), 10, 1.0, 1.0);
		dialog.setContentPane(containerPanel);

		dialog.setTitle(LocalizedStrings.get("Designer.Customizer.TBuild.editAdvertisedVariables"));
		dialog.setSize(500, 600);
		dialog.addComponentListener(new ComponentAdapter() {
			public void componentShown(ComponentEvent ce) {
				variablesEditor.prepareForDisplay();
			}
			// While the dialog is visible, each resize is held to at least 500 by 600. For
			// example, 450 by 650 becomes 500 by 650, and 600 by 400 becomes 600 by 600.
			public void componentResized(ComponentEvent ce) {
				if (dialog.isVisible()) {
					if (dialog.getSize().width < 500) {
						if (dialog.getSize().height < 600) {
							dialog.setSize(500, 600);
						} else {
							dialog.setSize(500, dialog.getSize().height);
						}
					} else {
						if (dialog.getSize().height < 600) {
							dialog.setSize(dialog.getSize().width, 600);
						}
					}
				}
			}
		});
		// This 700 by 500 size replaces the earlier 500 by 600 one set before the listener was
		// added.
		dialog.setSize(700, 500);
		dialog.setVisible(true);

	}

	public abstract String getExtension();
	public abstract void configureChooser(PackageChooser chooser);
	public abstract String getPackageName();

	/**
	 * A static entry point for opening another customizer's variables dialog.
	 */
	public static void openVariablesDialog(ASubinstallerBase a){
		a.showVariablesDialog();
	}

	/**
	 * Returns null until showVariablesDialog has run once on the given customizer.
	 */
	public static VariablesEditor getVariablesEditor(ASubinstallerBase a){
		return a.variablesEditor;
	}

}
