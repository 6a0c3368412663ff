/*
 * Edits one product feature (InstallBundle) through name, short-name and description fields. Every
 * text change becomes a property-change event. The event goes to the property-change manager of
 * the bundle's installer, not to bean listeners. Editing the name also derives a short name from
 * the bundle's visual name, shows it, and refreshes the enclosing TBundles list. setObject binds
 * the bundle and fills the fields; when no bundle is bound, the fields are read-only.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.PropertyChangeManager;
import com.zerog.ia.installer.InstallBundle;

import java.awt.Component;
import java.awt.Insets;
import java.beans.Customizer;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;

import unnamed.ZeroGFonts;
import unnamed.ZeroGGridBagPanel;
import unnamed.ZeroGTextArea;
import unnamed.ZeroGComponentStyler;
import unnamed.ZeroGBorder;
import unnamed.ZeroGLabel;
import unnamed.ZeroGTextChangeListener;
import unnamed.ZeroGTextField;
import unnamed.ZeroGColors;
import unnamed.ZeroGBundleEditor;
import unnamed.ZeroGTextEvent;
import unnamed.ZeroGResources;

public class Bundle extends ZeroGGridBagPanel implements Customizer, ZeroGTextChangeListener {
	public InstallBundle bundle;
	private ZeroGTextField nameField;
	private ZeroGTextField shortNameField;
	private ZeroGLabel nameLabel;
	private ZeroGLabel shortNameLabel;
	private ZeroGLabel descriptionLabel;
	private ZeroGTextArea descriptionArea;
	public ZeroGBundleEditor bundleEditor;

	public Bundle() {
		super();
		setFont(ZeroGFonts.defaultFont);
		setBackground(ZeroGColors.panelBackground);
		initComponents();
		ZeroGComponentStyler.applyStyle(this);
	}

	public void initComponents() {
		setBorder(BorderFactory.createTitledBorder(new ZeroGBorder(),
			new StringBuffer().append(" ").append(ZeroGResources.getString("Designer.Customizer.Bundle.productFeature")).append(" ").toString(), 1, 2,
			ZeroGFonts.titleFont));
		nameLabel = new ZeroGLabel(ZeroGResources.getString("Designer.Customizer.name"));
		nameField = new ZeroGTextField(20);
		shortNameLabel = new ZeroGLabel(ZeroGResources.getString("Designer.Customizer.Bundle.shortName"));
		shortNameField = new ZeroGTextField(10);
		descriptionLabel = new ZeroGLabel(ZeroGResources.getString("Designer.Customizer.description"));
		descriptionArea = new ZeroGTextArea("", 2, 20);
		nameField.addTextChangeListener(this);
		shortNameField.addTextChangeListener(this);
		descriptionArea.addTextChangeListener(this);
		// n is the outer margin and the gap before the description row. n2 is the smaller gap
		// before the short-name row.
		final int n = 10;
		final int n2 = 5;
		addComponent(nameLabel, 0, 0, 1, 1, 0, new Insets(0, n, 0, 0), 17, 0.0, 0.0);
		addComponent(nameField, 1, 0, 0, 1, 2, new Insets(0, n, 0, n), 10, 1.0, 0.0);
		addComponent(shortNameLabel, 0, 1, 1, 1, 0, new Insets(n2, n, 0, 0), 17, 0.0, 0.0);
		addComponent(shortNameField, 1, 1, 0, 1, 0, new Insets(n2, n, 0, n), 17, 0.0, 0.0);
		addComponent(descriptionLabel, 0, 2, 1, 0, 0, new Insets(n, n, 0, 0), 18, 0.0, 1.0);
		// The description area is the only component with vertical weight, so it takes any extra
		// height.
		addComponent(descriptionArea, 1, 2, 0, 0, 1, new Insets(n, n, n, n), 10, 1.0, 1.0);
	}

	/**
	 * Writes to the bundle directly, not through an event. For example, "Installer" (9 chars)
	 * becomes "Install", its first 7 characters. An 8-character name is kept whole. Null leaves
	 * the short name unchanged.
	 */
	private void setTruncatedShortName(final String s) {
		if (s != null) {
			if (s.length() > 8) {
				bundle.setShortName(s.substring(0, 7));
			}
			else {
				bundle.setShortName(s);
			}
		}
	}

	/**
	 * Passes the event to the installer's manager. If no bundle is bound, it prints to stderr and
	 * the change is dropped.
	 */
	public void firePropertyChange(final Object o, final String s, final Object o2, final Object o3) {
		if (bundle != null) {
			((PropertyChangeManager) bundle.getInstaller().getPropertyChangeManager()).propertyChange(new PropertyChangeEvent(o, s,
				o2, o3));
		}
		else {
			System.err.println("BillboardCust has no Billoard with which to get the installer!!");
		}
	}

	public void textChanged(final ZeroGTextEvent textEvent) {
		// Works out which field changed by the event source.
		final Component component = (Component) textEvent.getSource();
		if (component == nameField) {
			this.firePropertyChange(bundle, "bundleName", null, nameField.getText());
			// Derives the short name from the bundle's visual name as it stands after the event,
			// not from the field text.
			setTruncatedShortName(bundle.getVisualName());
			shortNameField.setText(bundle.getShortName());
			// Find the enclosing TBundles view and refresh it.
			Component parent;
			// Walks up the ancestors to the nearest TBundles. If there is none, no list is
			// refreshed.
			for (parent = getParent(); parent != null && !(parent instanceof TBundles); parent = parent.getParent()) {
			}
			if (parent != null) {
				((TBundles) parent).refreshList();
			}
		}
		else if (component == shortNameField) {
			this.firePropertyChange(bundle, "shortName", null, shortNameField.getText());
		}
		else if (component == descriptionArea) {
			this.firePropertyChange(bundle, "description", null, descriptionArea.getText());
		}
	}

	/**
	 * Does nothing. Changes go straight to the installer's manager through firePropertyChange.
	 */
	public void addPropertyChangeListener(final PropertyChangeListener propertyChangeListener) {
	}

	public void removePropertyChangeListener(final PropertyChangeListener propertyChangeListener) {
	}

	public void setObject(final Object o) {
		// Throws ClassCastException for anything that isn't an InstallBundle. Null is accepted and
		// makes the fields read-only.
		bundle = (InstallBundle) o;
		updateFields();
	}

	public void updateFields() {
		// With no bundle, the fields become read-only but keep their current text.
		if (bundle == null) {
			setFieldsEditable(false);
		}
		else {
			setFieldsEditable(true);
			nameField.setText(bundle.getVisualName());
			shortNameField.setText(bundle.getShortName());
			descriptionArea.setText(bundle.getDescription());
		}
	}

	public void setFieldsEditable(final boolean editable) {
		nameField.setEditable(editable);
		shortNameField.setEditable(editable);
		descriptionArea.setEditable(editable);
	}
}
