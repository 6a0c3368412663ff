/*
 * Designer panel that edits a console Java VM choice action: a title, a prompt header, an offer-VM
 * flag and three VM search flags. The constructor builds the widgets, lays them out on the
 * inherited panel and registers this object as their listener. setup copies the action's values
 * into the widgets without calling any superclass setup. Text edits are written to owner and check
 * box states to getAction() through setProperty. Only a title edit triggers refresh.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.ChooseJavaVMActionConsole;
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
import unnamed.Fonts;
import unnamed.InputField;
import unnamed.Messages;
import unnamed.PanelUtils;
import unnamed.TextLabel;
import unnamed.ValueChangeListener;

/**
 * Dispatches both value-change and action events by comparing the event source against the widget
 * fields.
 */
public class AChooseJavaVMActionConsole extends ActionDashboard implements ActionListener, ValueChangeListener {

    // window components
    private TextLabel titleLabel;
    private TextLabel searchLabel;
    private TextLabel promptLabel;
    private InputField titleField;
    private InputField headerField;
    /**
     * The boxes back userHasVMChoice, canUseJRE, canUseJDK and canUseMicrosoft, in that order.
     */
    private CheckBox offerVmBox, jreBox, jdkBox, jviewBox;

    /**
     * The add and remove listener methods act only when this is non-null.
     */
    private PropertyChangeSupport changeSupport = null;

    /**
     * Assigned in setup and read only there.
     */
    private ChooseJavaVMActionConsole action;

    /**
     * Constructor
     */
    public AChooseJavaVMActionConsole(String name) {
        // Creation, layout and listener registration must run in this order, because each step
        // uses the components built by the one before. PanelUtils.finish comes last.
        super(name);
        setFont( Fonts.DEFAULT );
        createComponents();
        layoutComponents();
        registerListeners();
        PanelUtils.finish( super.panel );
    }

    /**
     * Names the dashboard with the console action's DISPLAY_NAME.
     */
    public AChooseJavaVMActionConsole() {
        this(ChooseJavaVMActionConsole.DISPLAY_NAME);
    }

    private void createComponents() {
        titleLabel = new TextLabel(Messages.get("Designer.Customizer.title"));
        titleField = new InputField( 35 );

        promptLabel = new TextLabel(Messages.get("Designer.Customizer.prompt"));
        headerField = new InputField(35);

        offerVmBox = new CheckBox( Messages.get("Designer.Customizer.AChooseJavaVMAction.offerInstallVMoption"));
        searchLabel = new TextLabel( Messages.get("Designer.Customizer.AChooseJavaVMAction.searchForFollowingVMs"));
        jreBox = new CheckBox( Messages.get("Designer.Customizer.AChooseJavaVMAction.findJreExecutables"));
        jdkBox = new CheckBox( Messages.get("Designer.Customizer.AChooseJavaVMAction.findJavaExecutables"));
        jviewBox = new CheckBox( Messages.get("Designer.Customizer.AChooseJavaVMAction.findJviewExecutables"));
    }

    /**
     * Layout all the components
     */
    private void layoutComponents(){
        // Row counter, incremented before each row after the first.
        int y = 0;

        //row 1
        panel.add( titleLabel, 0, y, 1, 1, 0,
                new Insets( 10, 10, 0, 0), Constraints.DEFAULT.WEST, 0.0, 0.0);
        panel.add( titleField, 1, y, 0, 1, Constraints.DEFAULT.HORIZONTAL,
                new Insets( 10, 5, 0, 10), Constraints.DEFAULT.WEST, 1.0, 0.0);

        //row2
        y++;
        panel.add( promptLabel, 0, y, 1, 1, 0,
                new Insets( 5, 10, 0, 0), Constraints.DEFAULT.WEST, 0.0, 0.0);
        panel.add( headerField, 1, y, 0, 1, Constraints.DEFAULT.HORIZONTAL,
                new Insets( 5, 5, 0, 10), Constraints.DEFAULT.WEST, 1.0, 0.0);

        //row 3
        y++;
        panel.add( offerVmBox, 0, y, 0, 1, Constraints.DEFAULT.HORIZONTAL,
                new Insets( 10, 10, 0, 10), Constraints.DEFAULT.WEST, 1.0, 0.0);

        // row 4
        y++;
        panel.add( searchLabel, 0, y, 0, 1, Constraints.DEFAULT.HORIZONTAL,
                new Insets( 10, 10, 0, 10), Constraints.DEFAULT.WEST, 1.0, 0.0);

        // The three VM boxes below get a left inset of 30, indenting them under the search label.
        y++;
        panel.add( jreBox, 0, y, 0, 1, Constraints.DEFAULT.HORIZONTAL,
                new Insets( 5, 30, 0, 10), Constraints.DEFAULT.WEST, 1.0, 0.0);

        y++;
        panel.add( jdkBox, 0, y, 0, 1, Constraints.DEFAULT.HORIZONTAL,
                new Insets( 5, 30, 0, 10), Constraints.DEFAULT.WEST, 1.0, 0.0);

        y++;
        // With no filler panel, this last box takes vertical weight 1.0 and a north-west anchor so
        // the rows above stay at the top.
        panel.add( jviewBox, 0, y, 0, 1, Constraints.DEFAULT.HORIZONTAL,
                new Insets( 5, 30, 10, 10), Constraints.DEFAULT.NORTHWEST, 1.0, 1.0);
    }

    /**
     * Runs once from the constructor, so each widget reports to this object exactly once.
     */
    private void registerListeners() {
        titleField.addValueChangeListener( this );
        headerField.addValueChangeListener(this);
        offerVmBox.addActionListener( this );
        jreBox.addActionListener( this );
        jdkBox.addActionListener( this );
        jviewBox.addActionListener( this );
    }

    public void setup() {
        action = (ChooseJavaVMActionConsole)this.getAction();

        String te = action.getTitle();
        // A null or whitespace-only title is shown as InstallConsoleAction.DEFAULT_TITLE in the
        // invalid color. Any other title is shown in the valid color.
        if (te == null || te.trim().equals("")) {
            titleField.setText( InstallConsoleAction.DEFAULT_TITLE );
            titleField.setForeground(Colors.invalidColor());
        } else {
            titleField.setText( te );
            titleField.setForeground(Colors.validColor());
        }

        // The header text and all four flags are copied directly from the action, with no defaults
        // applied.
        headerField.setText(action.getHeader());
        offerVmBox.setSelected( action.getUserHasVMChoice());
        jreBox.setSelected( action.getCanUseJRE());
        jdkBox.setSelected(action.getCanUseJDK());
        jviewBox.setSelected(action.getCanUseMicrosoft());
    }

    /* ValueChangeListener interface */
    public void handleChange(ChangeEvent evt) {
        Component source = (Component)evt.getSource();
        if (source == titleField) {
            // The title goes to owner, its color is reset to valid after any edit, and the panel
            // is refreshed. A header edit only stores the text.
            setProperty(owner, "title", null, titleField.getText());
            titleField.setForeground(Colors.validColor());
            refresh();
        } else if (source == headerField) {
            setProperty(owner, "header", null, headerField.getText());
        }
    }

    /* ActionListener interface */
    public void actionPerformed(ActionEvent evt) {
        Component source = (Component)evt.getSource();
        // Each check box writes its own boolean property. No refresh or setup follows, since no
        // other widget depends on these flags.
        if (source == offerVmBox) {
            setProperty(getAction(), "userHasVMChoice", null, new Boolean(offerVmBox.isSelected()));
        } else if (source == jreBox) {
            setProperty(getAction(), "canUseJRE", null, new Boolean(jreBox.isSelected()));
        } else if (source == jdkBox) {
            setProperty(getAction(), "canUseJDK", null, new Boolean(jdkBox.isSelected()));
        } else if (source == jviewBox) {
            setProperty(getAction(), "canUseMicrosoft", null, new Boolean(jviewBox.isSelected()));
        }
    }

    /**
     * These calls do nothing while changeSupport is null.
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
     * Incoming property change events are ignored.
     */
    public void propertyChange(PropertyChangeEvent evt) {
    }
}
