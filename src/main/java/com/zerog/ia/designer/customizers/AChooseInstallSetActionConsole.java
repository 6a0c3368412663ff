/*
 * Designer panel that edits a console install-set choice action: a title, a product-features title
 * and two boolean flags. The constructor builds the widgets, places them row by row on the
 * inherited panel, and registers this object as the listener for all four inputs. setup copies the
 * action's current values into the widgets and derives which widgets are enabled. Text edits are
 * written to owner through setProperty, and check box clicks are written to getAction(). Each
 * check box handler then calls setup again, so the enabled states follow the new flag values.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.ChooseInstallSetActionConsole;
import com.zerog.ia.installer.actions.InstallConsoleAction;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import unnamed.ChangeEvent;
import unnamed.CheckBox;
import unnamed.Colors;
import unnamed.Constraints;
import unnamed.FillerPanel;
import unnamed.Fonts;
import unnamed.InputField;
import unnamed.Messages;
import unnamed.PanelUtils;
import unnamed.TextLabel;
import unnamed.ValueChangeListener;

/**
 * One object listens to both text fields and both check boxes, and the handlers tell the sources
 * apart by reference identity.
 */
public class AChooseInstallSetActionConsole extends ActionDashboard implements ActionListener, ValueChangeListener {
    private TextLabel titleLabel;
    private TextLabel productFeaturesTitleLabel;

    private InputField titleField;
    private InputField bundlesTitleField;
    private CheckBox allowCustomizationBox;
    private CheckBox showFeaturesWithoutSetsBox;

    /**
     * The add and remove listener methods below only delegate while this is non-null.
     */
    private PropertyChangeSupport changeSupport = null;

    /**
     * Assigned in setup; the event handlers read the action through getAction() instead of this
     * field.
     */
    private ChooseInstallSetActionConsole action;

    /**
     * Constructor
     */
    public AChooseInstallSetActionConsole(String name) {
        // The order matters: components must exist before layout adds them and before listeners
        // attach to them, and PanelUtils.finish runs once every component is on the panel.
        super(name);
        setFont( Fonts.DEFAULT );
        createComponents();
        layoutComponents();
        registerListeners();
        PanelUtils.finish( super.panel );
    }

    /**
     * Uses the action class's DISPLAY_NAME as the dashboard name.
     */
    public AChooseInstallSetActionConsole() {
        this(ChooseInstallSetActionConsole.DISPLAY_NAME);
    }

    private void createComponents() {
        titleLabel = new TextLabel( Messages.get("Designer.Customizer.title"));
        titleField = new InputField( 35 );

        productFeaturesTitleLabel = new TextLabel(Messages.get("Designer.Customizer.ChooseInstallSetActionConsole.productFeaturesPanelTitle"));
        bundlesTitleField = new InputField(35);

        allowCustomizationBox = new CheckBox(Messages.get("Designer.Customizer.ChooseInstallSetActionConsole.allowEndUserCustomization"));
        showFeaturesWithoutSetsBox = new CheckBox(Messages.get("Designer.Customizer.ChooseInstallSetActionConsole.showChooseProductFeaturesWithoutChooseInstallSets"));
    }

    /**
     * Layout all the components
     */
    private void layoutComponents(){
        // Row index, bumped once before each later block so every group lands on its own row.
        int y = 0;

        // row 1
        panel.add( titleLabel, 0, y, 1, 1, 0,
                new Insets( 10, 10, 0, 0), Constraints.DEFAULT.WEST, 0.0, 0.0);
        panel.add( titleField, 1, y, 0, 1, Constraints.DEFAULT.HORIZONTAL,
                new Insets( 10, 5, 0, 10), Constraints.DEFAULT.WEST, 1.0, 0.0);

        // row 2
        y++;
        panel.add( allowCustomizationBox, 0, y, 0, 1, Constraints.DEFAULT.HORIZONTAL,
                new Insets( 20, 10, 0, 10), Constraints.DEFAULT.WEST, 1.0, 0.0);

        // row 3
        y++;
        // A left inset of 30 instead of 10 indents this row and the next under the customization
        // check box they depend on.
        panel.add( productFeaturesTitleLabel, 0, y, 2, 1, 0,
                new Insets( 5, 30, 0, 0), Constraints.DEFAULT.WEST, 0.0, 0.0);
        panel.add( bundlesTitleField, 2, y, 0, 1, Constraints.DEFAULT.HORIZONTAL,
                new Insets( 5, 5, 0, 10), Constraints.DEFAULT.WEST, 1.0, 0.0);

        // row 4
        y++;
        panel.add( showFeaturesWithoutSetsBox, 0, y, 0, 1, Constraints.DEFAULT.HORIZONTAL,
                new Insets( 5, 30, 0, 10), Constraints.DEFAULT.WEST, 1.0, 0.0);

        // filler panel takes up the remaining space
        y++;
        panel.add( new FillerPanel(), 0, y, 0, 0,
                Constraints.DEFAULT.BOTH, new Insets(10, 0,0,0), Constraints.DEFAULT.WEST, 1.0, 1.0);
    }

    /**
     * Called once from the constructor, so each widget has this object registered a single time.
     */
    private void registerListeners() {
        titleField.addValueChangeListener( this );
        bundlesTitleField.addValueChangeListener(this);
        allowCustomizationBox.addActionListener(this);
        showFeaturesWithoutSetsBox.addActionListener(this);
    }

    public void setup() {
        action = (ChooseInstallSetActionConsole)this.getAction();

        boolean allowCustomization = action.getCustomize();
        // The show-features-without-sets check box is backed by the action's bundlesOnly property.
        boolean showFeaturesWithoutSets = action.getBundlesOnly();

        // The title field is disabled only when both flags are true, for example customize true
        // and bundlesOnly true gives false, while customize true and bundlesOnly false gives true.
        // The three widgets after it simply follow allowCustomization.
        titleField.setEnabled(showFeaturesWithoutSets ? !allowCustomization : true);
        showFeaturesWithoutSetsBox.setEnabled(allowCustomization);
        bundlesTitleField.setEnabled(allowCustomization);
        productFeaturesTitleLabel.setEnabled(allowCustomization);

        allowCustomizationBox.setSelected(allowCustomization);
        showFeaturesWithoutSetsBox.setSelected(showFeaturesWithoutSets);

        String te = action.getTitle();
        // A null or whitespace-only title shows DEFAULT_TITLE in the invalid color, so the shown
        // text is marked as not coming from the action.
        if (te == null || te.trim().equals("")) {
            titleField.setText( InstallConsoleAction.DEFAULT_TITLE);
            titleField.setForeground(Colors.invalidColor());
        } else {
            titleField.setText( te );
            titleField.setForeground(Colors.validColor());
        }

        String bundlesTitle = action.getBundlesTitle();
        // The bundles title follows the same rule: blank or null shows DEFAULT_TITLE in the
        // invalid color.
        if (bundlesTitle == null || bundlesTitle.trim().equals("")) {
            bundlesTitleField.setText(InstallConsoleAction.DEFAULT_TITLE);
            bundlesTitleField.setForeground(Colors.invalidColor());
        } else {
            bundlesTitleField.setText(bundlesTitle);
            bundlesTitleField.setForeground(Colors.validColor());
        }
    }

    /* ValueChangeListener interface */
    public void handleChange(ChangeEvent evt) {
        Component source = (Component)evt.getSource();
        if (source == titleField) {
            // The title is set on owner, not on getAction(), and its color is reset to valid after
            // every edit. Only the title edit triggers refresh.
            setProperty(owner, "title", null, titleField.getText());
            titleField.setForeground(Colors.validColor());
            refresh();
        } else if (source == bundlesTitleField) {
            setProperty(owner, "bundlesTitle", null, bundlesTitleField.getText());
            bundlesTitleField.setForeground(Colors.validColor());
        }
    }

    /* ActionListener interface */
    public void actionPerformed(ActionEvent evt) {
        Component source = (Component)evt.getSource();
        if (source == allowCustomizationBox) {
            // After the flag is stored, refresh runs and then setup re-reads the action, which
            // recomputes the enabled state of the title, the bundles field, its label and the
            // second box.
            setProperty(getAction(), "customize", null, new Boolean(allowCustomizationBox.isSelected()));
            refresh();
            setup();
        } else if (source == showFeaturesWithoutSetsBox) {
            setProperty(getAction(), "bundlesOnly", null, new Boolean(showFeaturesWithoutSetsBox.isSelected()));
            refresh();
            setup();
        }
    }

    /**
     * Without a PropertyChangeSupport these calls do nothing.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        if ( changeSupport != null){
            changeSupport.addPropertyChangeListener( listener );
        }
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        if ( changeSupport != null) {
            changeSupport.removePropertyChangeListener( listener );
        }
    }

    /**
     * Property change events are accepted and ignored.
     */
    public void propertyChange(PropertyChangeEvent evt) {
    }
}
