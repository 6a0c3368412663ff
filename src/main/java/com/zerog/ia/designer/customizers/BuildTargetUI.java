/*
 * Holds the editing widgets for one build target, a cell addressed by row and column. It forwards
 * each user edit to a TargetPlatformsController along with those coordinates; the controller owns
 * the data and this class mirrors it. initComponents must run before addListeners, because the
 * listeners are attached to widgets it creates. setRow, setColumn and loadData then point the
 * widgets at a cell. Listeners read row and column when an event fires, so a cell can be moved by
 * calling the setters again and reloading. A feature flag read in the constructor picks the
 * widgets: with platform choice on, a platform combo and a delete button; otherwise an
 * unavailable-text label.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.build.BuildTarget;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;

import unnamed.ZeroGFeatures;
import unnamed.ZeroGFonts;
import unnamed.ZeroGButton;
import unnamed.ZeroGCheckBox;
import unnamed.ZeroGLabel;
import unnamed.ZeroGTextChangeListener;
import unnamed.ZeroGTextField;
import unnamed.ZeroGComboBox;
import unnamed.ZeroGSelectionItem;
import unnamed.ZeroGTextEvent;

public class BuildTargetUI {
	private final Font font;
	/**
	 * Both default to 0 until set. Every controller call passes them.
	 */
	private int row;
	private int column;
	private ZeroGLabel unavailableLabel;
	private ZeroGButton deleteButton;
	private ZeroGComboBox platformCombo;
	private ZeroGTextField nameField;
	private ZeroGCheckBox enabledBox;
	private ZeroGCheckBox defaultBox;
	private ZeroGComboBox selectCombo;
	private TargetPlatformsController controller;
	private ImageIcon rolloverIcon;
	/**
	 * Fixed at construction. It decides whether platformCombo and deleteButton or unavailableLabel
	 * are created; the getters return null for the ones that weren't.
	 */
	private boolean platformsEnabled;

	public BuildTargetUI(final TargetPlatformsController controller) {
		super();
		this.font = ZeroGFonts.defaultFont;
		this.controller = controller;
		this.platformsEnabled = ZeroGFeatures.isEnabled(ZeroGFeatures.buildPlatformChoice);
	}

	public void initComponents() {
		enabledBox = new ZeroGCheckBox();
		defaultBox = new ZeroGCheckBox();
		selectCombo = new ZeroGComboBox();
		selectCombo.setFont(font);
		(nameField = new ZeroGTextField()).setColumns(10);
		nameField.setFont(font);
		// A target name can't contain any of these characters, including the space.
		nameField.setInvalidChars("//!@#$%^&*()+=~`'::,<>|\\\"?/ ");
		if (platformsEnabled) {
			platformCombo = new ZeroGComboBox(BuildTarget.getAvailableBuildPlatforms());
			platformCombo.setFont(font);
			(deleteButton = new ZeroGButton()).setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			deleteButton.setFont(font);
			deleteButton.setContentAreaFilled(false);
			deleteButton.setFocusable(false);
			final URL resource = this.getClass().getClassLoader().getResource(
				"com/zerog/ia/designer/images/deleteBuildTargetIconRollOver.png");
			// Icons are set only if the rollover image resource is found. Otherwise the button has
			// neither icon nor text.
			if (resource != null) {
				rolloverIcon = new ImageIcon(resource);
				deleteButton.setIcon(new ImageIcon(this.getClass().getClassLoader().getResource(
					"com/zerog/ia/designer/images/deleteBuildTargetIcon.png")));
				deleteButton.setRolloverIcon(rolloverIcon);
				deleteButton.setPressedIcon(rolloverIcon);
			}
		}
		else {
			unavailableLabel = new ZeroGLabel();
		}
	}

	public void addListeners() {
		if (platformsEnabled) {
			deleteButton.addActionListener(new ActionListener() {
				public void actionPerformed(final ActionEvent actionEvent) {
					// Deletion is handled entirely by the controller, using the cell's current row
					// and column.
					BuildTargetUI.this.controller.deleteTarget(BuildTargetUI.this.row, BuildTargetUI.this.column);
				}
			});
			platformCombo.addActionListener(new ActionListener() {
				public void actionPerformed(final ActionEvent actionEvent) {
					final BuildTarget.ZeroGBuildPlatform platform = (BuildTarget.ZeroGBuildPlatform) BuildTargetUI.this.platformCombo
						.getSelectedItem();
					// A null selection is ignored. After the platform changes, refresh re-reads
					// every other widget from the controller.
					if (platform != null) {
						BuildTargetUI.this.controller.setBuildPlatform(BuildTargetUI.this.row, BuildTargetUI.this.column, platform);
						BuildTargetUI.this.refresh();
					}
				}
			});
		}
		// Checkbox changes go to the controller at once, with no separate commit.
		enabledBox.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent actionEvent) {
				BuildTargetUI.this.controller.setEnabled(BuildTargetUI.this.row, BuildTargetUI.this.column, BuildTargetUI.this.enabledBox
					.isSelected());
			}
		});
		defaultBox.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent actionEvent) {
				BuildTargetUI.this.controller.setDefault(BuildTargetUI.this.row, BuildTargetUI.this.column, BuildTargetUI.this.defaultBox
					.isSelected());
			}
		});
		selectCombo.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent actionEvent) {
				final ZeroGSelectionItem selectedItem = (ZeroGSelectionItem) BuildTargetUI.this.selectCombo.getSelectedItem();
				BuildTargetUI.this.controller.setSelectItem(BuildTargetUI.this.row, BuildTargetUI.this.column, selectedItem);
			}
		});
		// setTargetName reports every text change. commitName runs only when the field loses
		// focus.
		nameField.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(final FocusEvent focusEvent) {
				BuildTargetUI.this.controller.commitName(BuildTargetUI.this.row, BuildTargetUI.this.column);
			}
		});
		nameField.addTextChangeListener(new ZeroGTextChangeListener() {
			public void textChanged(final ZeroGTextEvent textEvent) {
				BuildTargetUI.this.controller.setTargetName(BuildTargetUI.this.row, BuildTargetUI.this.column, BuildTargetUI.this.nameField
					.getText());
			}
		});
	}

	private void refresh() {
		// Copies controller state into the widgets. It leaves platformCombo alone; loadData sets
		// that.
		enabledBox.setSelected(controller.isEnabled(row, column));
		nameField.setText(controller.getTargetName(row, column));
		defaultBox.setVisible(controller.isDefaultVisible(row, column));
		defaultBox.setEnabled(controller.isDefaultEnabled(row, column));
		defaultBox.setSelected(controller.isDefault(row, column));
		selectCombo.setVisible(controller.isSelectVisible(row, column));
		selectCombo.setEnabled(controller.isSelectEnabled(row, column));
		if (controller.isSelectEnabled(row, column)) {
			controller.isSelectEnabled(row, column);
			// Items are replaced only when the controller returns a list. The index is applied
			// only when the list isn't empty and the index isn't -1, so -1 keeps the current
			// selection.
			final Vector items = controller.getSelectItems(row, column);
			if (items != null) {
				selectCombo.setItems(items);
			}
			final int index = controller.getSelectIndex(row, column);
			if (items != null && items.size() > 0 && index != -1) {
				selectCombo.setSelectedIndex(index);
			}
		}
		// The label exists only when platform choice is off, so its text is updated only then.
		if (!platformsEnabled) {
			unavailableLabel.setText(controller.getUnavailableText(row, column));
		}
	}

	public void loadData() {
		// The controller loads the target first, so every later query reads the loaded state. The
		// platform is set before refresh.
		controller.loadTarget(row, column);
		if (platformsEnabled) {
			platformCombo.setSelectedItem(controller.getBuildPlatform(row, column));
		}
		refresh();
	}

	public ZeroGCheckBox getEnabledBox() {
		return enabledBox;
	}

	public ZeroGComboBox getPlatformCombo() {
		return platformCombo;
	}

	public ZeroGCheckBox getDefaultBox() {
		return defaultBox;
	}

	public ZeroGComboBox getSelectCombo() {
		return selectCombo;
	}

	public void setRow(final int row) {
		this.row = row;
	}

	public void setColumn(final int column) {
		this.column = column;
	}

	public void resetTarget() {
		// The controller resets the target first; loadData then shows the reset values.
		controller.resetTarget(row, column);
		loadData();
	}

	public ZeroGTextField getNameField() {
		return nameField;
	}

	public ZeroGButton getDeleteButton() {
		return deleteButton;
	}

	public Component getEditor() {
		// Returns the name field when the controller allows editing, else unavailableLabel. That
		// label is null when platform choice is on.
		if (controller.isNameEditable(row, column)) {
			return this.getNameField();
		}
		return getFallbackLabel();
	}

	public ZeroGLabel getFallbackLabel() {
		return unavailableLabel;
	}
}
