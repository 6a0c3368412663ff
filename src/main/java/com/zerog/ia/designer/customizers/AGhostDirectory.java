/*
 * Builds and drives the designer dashboard for a file action that sits in one of the special
 * destination folders. The constructor lays out a note label, a classpath checkbox and a hidden
 * UNIX-permissions row. setup then reads the target FileAction, decides which of those controls
 * are visible and fills them from the action. Checkbox clicks and text edits flow back into the
 * action through actionPerformed and textValueChanged. Toggling the permissions override re-runs
 * setup so the field follows the new state.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.InstallPiece;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import unnamed.BasicPanel;
import unnamed.DesignerCheckBox;
import unnamed.DesignerFonts;
import unnamed.DesignerTextField;
import unnamed.GridBagPanel;
import unnamed.InfoLabel;
import unnamed.PanelUtil;
import unnamed.ResourceStrings;
import unnamed.TextChangeEvent;
import unnamed.TextChangeListener;

/**
 * Acts as its own listener for both checkboxes and the permissions text field, so each handler
 * dispatches on the event source.
 */
public class AGhostDirectory extends ActionDashboard implements ActionListener, TextChangeListener
{
    private InfoLabel noteLabel;
    private DesignerCheckBox inClasspathCheckBox;
    private DesignerCheckBox overrideUnixPermsCheckBox;
    private DesignerTextField unixPermsField;
    private GridBagPanel unixPermsPanel;
    
    public AGhostDirectory() {
        super(ResourceStrings.getString("Designer.Customizer.GhostDirectory.magicFolder"));
        this.setFont(DesignerFonts.defaultFont);
        // The override checkbox and the permissions field share one panel row, which starts hidden
        // and is revealed only by setup.
        this.overrideUnixPermsCheckBox = new DesignerCheckBox(ResourceStrings.getString("Designer.Customizer.overrideUNIXPerms"));
        this.overrideUnixPermsCheckBox.addActionListener(this);
        (this.unixPermsField = new DesignerTextField(4)).addTextChangeListener(this);
        (this.unixPermsPanel = new GridBagPanel()).addWithConstraints((Component) this.overrideUnixPermsCheckBox, 0, 0, 1, 1, 0, new Insets(0, 0, 0, 0), 17, 0.0, 0.0);
        this.unixPermsPanel.addWithConstraints((Component)this.unixPermsField, 1, 0, 1, 1, 0, new Insets(0, 0, 0, 0), 17, 1.0, 0.0);
        this.noteLabel = new InfoLabel();
        this.inClasspathCheckBox = new DesignerCheckBox(ResourceStrings.getString("Designer.Customizer.inClasspath"));
        this.inClasspathCheckBox.addActionListener(this);
        int row = 0;
        this.displaySpace.addGridComponent(this.noteLabel, 0, row, 0, 1, 2, new Insets(10, 10, 0, 10), 17, 1.0, 0.0);
        ++row;
        this.displaySpace.addGridComponent(this.inClasspathCheckBox, 0, row, 0, 1, 2, new Insets(10, 30, 0, 10), 17, 1.0, 0.0);
        ++row;
        this.displaySpace.addGridComponent(this.unixPermsPanel, 0, row, 0, 1, 2, new Insets(10, 30, 0, 10), 17, 1.0, 0.0);
        // Kept hidden until setup learns the destination folder, so the row never shows before the
        // folder is known.
        this.unixPermsPanel.setVisible(false);
        ++row;
        // An empty panel in the last row takes no part in editing; it only fills the rest of the
        // grid below the real controls.
        this.displaySpace.addGridComponent(new BasicPanel(), 0, row, 0, 0, 1, new Insets(0, 0, 0, 0), 17, 1.0, 1.0);
        PanelUtil.finishLayout(this.displaySpace);
    }
    
    /**
     * Only the field's editability changes here; its text is set separately by setup.
     */
    private void setPermsEditable(final boolean editable) {
        this.unixPermsField.setEditable(editable);
    }
    
    @Override
    public void setObject(final Object object) {
        super.setObject(object);
        // Casts without checking, so an object that is not an InstallPiece throws
        // ClassCastException. The title joins the folder label with the piece's own visual name.
        this.setDashboardTitle(ResourceStrings.getString("Designer.Customizer.GhostDirectory.magicFolder") + ": " + ((InstallPiece)object).getVisualNameSelf());
    }
    
    public void setup() {
        final FileAction fileAction = (FileAction)super.target;
        // Without a target or a display area there is nothing to fill, so the call logs to stderr
        // and leaves every control as it was.
        if (fileAction == null || this.displaySpace == null) {
            System.err.println("AGhostDirectory: action or displaySpace was null");
            return;
        }
        // A missing destination folder yields -1, which matches neither special id. In that case
        // both flags stay false, the permissions row stays hidden and the classpath checkbox
        // shows.
        final int id = (fileAction.getDestinationFolder() == null) ? -1 : fileAction.getDestinationFolder().getId();
        // Folder 155 allows overriding UNIX permissions; items in folder 993 are not installed
        final boolean magicUnix = id == 155;
        final boolean magicNotInstalled = id == 993;
        this.unixPermsPanel.setVisible(magicUnix);
        this.inClasspathCheckBox.setVisible(!magicNotInstalled);
        if (!magicNotInstalled) {
            this.noteLabel.setText(ResourceStrings.getString("Designer.Customizer.AGhostDirectory.magicFoldersRepresentSpecialLocations"));
        }
        else {
            this.noteLabel.setText(ResourceStrings.getString("Designer.Customizer.AGhostDirectory.noteItemsNotInstalled"));
        }
        // The row visibility changed above, so the layout is invalidated and revalidated before
        // repainting; otherwise shown or hidden rows would keep their old space.
        this.noteLabel.invalidate();
        this.displaySpace.invalidate();
        this.displaySpace.validate();
        this.displaySpace.repaint();
        if (magicUnix) {
            final boolean override = fileAction.getOverrideUnixPermissions();
            if (this.overrideUnixPermsCheckBox != null) {
                this.overrideUnixPermsCheckBox.setSelected(override);
            }
            if (this.overrideUnixPermsCheckBox != null && this.unixPermsField != null) {
                // With override off, the field is cleared rather than showing the stored
                // permissions, and it becomes non-editable because the checkbox is unselected.
                this.unixPermsField.setText(override ? fileAction.getUnixPermissions() : "");
                this.setPermsEditable(this.overrideUnixPermsCheckBox.isSelected());
            }
        }
        // Runs for every folder, so the checkbox state stays in step with the action even while
        // the checkbox is hidden.
        this.inClasspathCheckBox.setSelected(fileAction.isInClasspath());
    }
    
    public void textValueChanged(final TextChangeEvent event) {
        final Component component = (Component)event.getSource();
        final FileAction fileAction = (FileAction)this.getTarget();
        if (component == this.unixPermsField) {
            // Every text change is written straight to the action's unixPermissions property, with
            // no format check in this class.
            this.setProperty(fileAction, "unixPermissions", null, this.unixPermsField.getText());
        }
    }
    
    @Override
    public void actionPerformed(final ActionEvent actionEvent) {
        final Component component = (Component)actionEvent.getSource();
        final FileAction fileAction = (FileAction)this.getTarget();
        if (component == this.inClasspathCheckBox) {
            if (this.inClasspathCheckBox.isSelected()) {
                // Classpath membership is changed through the action's own methods rather than
                // setProperty; refreshDisplay then redraws the dashboard.
                fileAction.addToClasspath();
            }
            else {
                fileAction.removeFromClasspath();
            }
            this.refreshDisplay();
        }
        else if (component == this.overrideUnixPermsCheckBox) {
            final boolean boolValue = this.overrideUnixPermsCheckBox.isSelected();
            // Stores the new flag, then setup re-reads it so the field follows. Checking the box
            // fills the field from getUnixPermissions and makes it editable; unchecking empties
            // and locks it.
            this.setProperty(fileAction, "overrideUnixPermissions", null, new Boolean(boolValue));
            this.setup();
        }
    }
    
    @Override
    public void addPropertyChangeListener(final PropertyChangeListener listener) {
        // Only one listener is held, so a second add replaces the first.
        super.propertyChangeListener = listener;
    }
    
    @Override
    public void removePropertyChangeListener(final PropertyChangeListener listener) {
        // Clears the stored listener whatever argument is passed.
        super.propertyChangeListener = null;
    }
    
    /**
     * Incoming property changes are ignored; the controls refresh only through setup and this
     * class's own handlers.
     */
    @Override
    public void propertyChange(final PropertyChangeEvent propertyChangeEvent) {
    }
}
