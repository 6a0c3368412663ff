/*
 * Edits the image of one billboard in a panel of fixed height. The panel shows the image's path in
 * a read-only field, lets the user pick a new image file, and previews the billboard inside a
 * temporary install-progress panel. setObject binds the billboard. It must run before
 * updateDisplay or either button handler, since they all use the billboard. Edits skip the bean
 * listeners: firePropertyChange builds each event and passes it to the property-change manager of
 * the billboard's installer. After that the field and the enclosing TBillboards list are
 * refreshed. Preferred, minimum and maximum size all report one height, chosen once from platform
 * flags.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.PropertyChangeManager;
import com.zerog.ia.designer.util.DesignerUtil;
import com.zerog.ia.installer.Billboard;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.actions.InstallPanelAction;
import com.zerog.ia.installer.actions.InstallProgressAction;
import com.zerog.ia.installer.installpanels.InstallProgressActionPanel;
import com.zerog.ia.installer.installpanels.ProgressActionPanel;
import com.zerog.ia.installer.util.ZGPathManager;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.Customizer;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;

import unnamed.ZeroGWindowUtil;
import unnamed.ZeroGPropertyChangeNotifier;
import unnamed.ZeroGSystemUtil;
import unnamed.ZeroGFonts;
import unnamed.ZeroGGridBagPanel;
import unnamed.ZeroGButton;
import unnamed.ZeroGEnvironment;
import unnamed.ZeroGMultiLineLabel;
import unnamed.ZeroGComponentStyler;
import unnamed.ZeroGBorder;
import unnamed.ZeroGLabel;
import unnamed.ZeroGTextField;
import unnamed.ZeroGFileChooser;
import unnamed.ZeroGPreviewDialog;
import unnamed.ZeroGResources;

public class BillboardCust extends ZeroGGridBagPanel implements Customizer, ActionListener, ZeroGPropertyChangeNotifier {
	public ZeroGTextField pathField;
	public ZeroGButton chooseButton;
	public ZeroGButton previewButton;
	public ZeroGLabel imageSourceLabel;
	public ZeroGLabel pathLabel;
	public ZeroGMultiLineLabel noteLabel;
	public Billboard billboard;
	/**
	 * Set once, when the class loads. All of the size queries pair it with the panel's current
	 * width.
	 */
	private static int preferredHeight;

	// The panel height depends on the platform flags.
	static {
		// If any one of the three compact-dialog flags is true, the panel is 275 high. Otherwise
		// it is 385.
		if (ZeroGSystemUtil.compactDialogPlatform || ZeroGSystemUtil.compactDialogVendor || ZeroGSystemUtil.compactDialogToolkit) {
			BillboardCust.preferredHeight = 275;
		}
		else {
			BillboardCust.preferredHeight = 385;
		}
	}

	public BillboardCust() {
		super();
		setFont(ZeroGFonts.defaultFont);
		// The components must exist before layoutComponents places them. Styling is applied last
		// so it reaches every child.
		initComponents();
		layoutComponents();
		ZeroGComponentStyler.applyStyle(this);
	}

	public void syncBackground() {
		// Needs a parent. If getParent() returns null, this throws a NullPointerException.
		setBackground(getParent().getBackground());
	}

	public void initComponents() {
		imageSourceLabel = new ZeroGLabel(ZeroGResources.getString("Designer.Customizer.TBillboards.imageSource"));
		pathLabel = new ZeroGLabel(ZeroGResources.getString("Designer.Customizer.path"));
		String newText = ZeroGResources.getString("Designer.Customizer.BillboardCust.noteMaxPreferSize");
		newText = new StringBuffer().append(newText).append(ZeroGResources.getString("Designer.Customizer.BillboardCust.awtPreferred")).toString();
		noteLabel = new ZeroGMultiLineLabel(newText);
		String[] array = { ZeroGResources.getString("Designer.Customizer.choose"), ZeroGResources.getString("Designer.Customizer.preview") };
		// Each button gets its own caption plus the array holding both captions.
		chooseButton = new ZeroGButton(array[0], array);
		previewButton = new ZeroGButton(array[1], array);
		// This panel handles both buttons. actionPerformed tells them apart by the event source.
		chooseButton.addActionListener(this);
		previewButton.addActionListener(this);
		pathField = new ZeroGTextField();
		// The user can't type a path. It changes only through the choose button and updateDisplay.
		pathField.setEditable(false);
	}

	/**
	 * Wraps the arguments as a PropertyChangeEvent (source o, name s, old o2, new o3) and passes
	 * it to the installer's manager. If no billboard is bound, it prints to stderr and the change
	 * is dropped.
	 */
	public void firePropertyChange(final Object o, final String s, final Object o2, final Object o3) {
		if (billboard != null) {
			((PropertyChangeManager) billboard.getInstaller().getPropertyChangeManager()).propertyChange(new PropertyChangeEvent(o, s,
				o2, o3));
		}
		else {
			System.err.println("BillboardCust has no Billoard with which to get the installer!!");
		}
	}

	public void layoutComponents() {
		setBorder(BorderFactory.createTitledBorder(new ZeroGBorder(),
			new StringBuffer().append(" ").append(ZeroGResources.getString("Designer.Customizer.BillboardCust.billBoard")).append(" ").toString(),
			1, 2, ZeroGFonts.titleFont));
		// n counts grid rows: 0 holds the heading label, 1 the path row, 2 the note.
		int n = 0;
		addComponent(imageSourceLabel, 0, n, 0, 1, 2, new Insets(0, 10, 0, 10), 17, 1.0, 0.0);
		++n;
		addComponent(pathLabel, 0, n, 1, 1, 0, new Insets(5, 30, 0, 0), 17, 0.0, 0.0);
		addComponent(pathField, 1, n, 1, 1, 2, new Insets(5, 5, 0, 0), 17, 1.0, 0.0);
		addComponent(chooseButton, 2, n, 1, 1, 0, new Insets(5, 5, 0, 0), 17, 0.0, 0.0);
		addComponent(previewButton, 3, n, 0, 1, 0, new Insets(5, 5, 0, 10), 17, 0.0, 0.0);
		++n;
		// The note is the only component with vertical weight 1.0, so it takes any extra height.
		addComponent(noteLabel, 1, n, 0, 1, 2, new Insets(0, 5, 0, 10), 18, 1.0, 1.0);
	}

	public void actionPerformed(final ActionEvent actionEvent) {
		final Component component = (Component) actionEvent.getSource();
		if (component == previewButton) {
			final Installer installer = billboard.getInstaller();
			// True only when the mode is 1 and the installer's progress-image option is 0. It
			// hides the image in the panel and also drops the progress-image path sent to the
			// preview.
			final boolean hideProgressImage = ZeroGEnvironment.getMode() == 1 && installer.getInstallProgressImageOption() == 0;
			final InstallPanelAction action = new InstallProgressAction();
			action.setInstaller(installer);
			final InstallProgressActionPanel installProgressActionPanel = new InstallProgressActionPanel(action);
			// This is a static flag, so it is shared by every progress panel. It stays set after
			// the preview closes.
			ProgressActionPanel.showProgressImage = !hideProgressImage;
			installProgressActionPanel.setTitleText(ZeroGResources.getString("Designer.Customizer.BillboardCust.previewBillboard"));
			installProgressActionPanel.setImage(ZeroGSystemUtil.loadImage(billboard.getImagePath(), billboard.getImageName()));
			// The substituted directory and the file name are joined with no separator. For
			// example, "images/" and "p.png" give "images/p.png". Substitution applies only to the
			// directory part.
			final String s = (installer == null || hideProgressImage) ? null : new StringBuffer().append(
				ZGPathManager.getInstance().getSubstitutedFilePath(installer.getInstallProgressImagePath())).append(
				installer.getInstallProgressImageName()).toString();
			ZeroGPreviewDialog.showPreview(this, ZeroGResources.getString("Designer.Customizer.BillboardCust.billboardImagePreview"),
				installer.getInstallFrameConfigurator(), installProgressActionPanel.getPanel(), s, installer.getOrderedInstallLabels(),
				installer.getInstallProgressLabelIndex());
			// Releases the temporary panel after showPreview returns.
			installProgressActionPanel.cleanUp();
		}
		else if (component == chooseButton) {
			final ZeroGFileChooser chooser = new ZeroGFileChooser(ZeroGResources.getString("Designer.Customizer.BillboardCust.selectAnImageFile"), 0);
			chooser.setImagesOnly(true);
			chooser.showDialog(ZeroGWindowUtil.getFrame(this));
			final String fileName = chooser.getFileName();
			// A null or empty file name means nothing was chosen, and the billboard is left as it
			// was.
			if (fileName != null && !"".equals(fileName)) {
				final String directory = chooser.getDirectory();
				// A file that isn't an image is ignored without any message.
				if (DesignerUtil.isImage(fileName)) {
					// The name event is sent before the path event. Both events carry null as the
					// old value.
					this.firePropertyChange(billboard, "imageName", null, fileName);
					this.firePropertyChange(billboard, "imagePath", null, directory);
					// Re-reads the path from the billboard, not from the chooser, so the field
					// shows what the billboard now holds.
					updateDisplay();
					// Find the enclosing TBillboards view and refresh it.
					Component parent;
					// Walks up the ancestors to the nearest TBillboards. If there is none, parent
					// ends as null and no list is refreshed.
					for (parent = getParent(); parent != null && !(parent instanceof TBillboards); parent = parent.getParent()) {
					}
					if (parent != null) {
						((TBillboards) parent).refreshList();
					}
				}
			}
		}
	}

	public void setObject(final Object o) {
		// Throws ClassCastException for anything that isn't a Billboard. A null object makes
		// updateDisplay throw a NullPointerException.
		billboard = (Billboard) o;
		updateDisplay();
	}

	public void updateDisplay() {
		// Joins path and name the same way the preview does, with no separator added.
		pathField.setText(new StringBuffer().append(billboard.getImagePath()).append(billboard.getImageName()).toString());
		// Only the choose button is disabled for the "(default)" billboard; preview stays usable.
		// The comparison is exact and case-sensitive.
		if (billboard.getVisualName().equals("(default)")) {
			chooseButton.setEnabled(false);
		}
		else {
			chooseButton.setEnabled(true);
		}
	}

	public Dimension getSize() {
		return new Dimension(super.getSize().width, BillboardCust.preferredHeight);
	}

	/**
	 * Maximum, minimum and preferred size all equal getSize, so a layout manager can't change the
	 * height.
	 */
	public Dimension getMaximumSize() {
		return getSize();
	}

	public Dimension getMinimumSize() {
		return getSize();
	}

	public Dimension getPreferredSize() {
		return getSize();
	}

	/**
	 * Does nothing. Changes reach the installer's manager directly through firePropertyChange.
	 */
	public void addPropertyChangeListener(final PropertyChangeListener propertyChangeListener) {
	}

	public void removePropertyChangeListener(final PropertyChangeListener propertyChangeListener) {
	}
}
