/*
 * Designer panel that edits a GUI Java VM choice action: a title, a prompt header, an offer-VM
 * flag and three VM search flags. The constructor builds the widgets, lays them out on the
 * inherited panel and registers this object as their listener. setup first runs the superclass
 * setup, then copies the action's values into the widgets. Text edits go to owner and check box
 * states go to getAction(), both through setProperty. The handlers do not re-run setup, because no
 * widget's enabled state depends on another.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.ChooseJavaVMAction;
import com.zerog.ia.installer.actions.InstallPanelAction;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;

import unnamed.ActionPanelBase;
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
 * A single listener serves both text fields and all four check boxes, and it dispatches on
 * reference identity of the event source.
 */
public class AChooseJavaVMAction extends InstallPanelActionDashboard implements ActionListener, ValueChangeListener {
    // window components
    private TextLabel titleLabel;
    private TextLabel searchLabel;
    private TextLabel promptLabel;

    private InputField titleField;
    private InputField headerField;
    /**
     * Each box maps to one boolean property: offerVmBox to userHasVMChoice, jreBox to canUseJRE,
     * jdkBox to canUseJDK, and jviewBox to canUseMicrosoft.
     */
    private CheckBox offerVmBox, jreBox, jdkBox, jviewBox;

    /**
     * Set in setup; the event handlers use getAction() directly.
     */
    private ChooseJavaVMAction action;

    /**
     * Constructor
     */
    public AChooseJavaVMAction() {
        // The panel is reached through a cast to ActionDashboard. Components are created before
        // they are laid out or listened to, and finish is called last.
        super( ChooseJavaVMAction.DISPLAY_NAME );
        setFont( Fonts.DEFAULT );
        createComponents();
        layoutComponents();
        registerListeners();
        PanelUtils.finish( ((ActionDashboard) this).panel );
    }

    private void createComponents(){
        titleLabel = new TextLabel( Messages.get("Designer.Customizer.title"));
        titleField = new InputField( 35 );

        promptLabel = new TextLabel( Messages.get("Designer.Customizer.prompt"));
        headerField = new InputField(35);

        offerVmBox = new CheckBox( Messages.get("Designer.Customizer.AChooseJavaVMAction.offerInstallVMoption"));
        searchLabel = new TextLabel( Messages.get("Designer.Customizer.AChooseJavaVMAction.searchForFollowingVMs"));
        jreBox = new CheckBox( Messages.get("Designer.Customizer.AChooseJavaVMAction.findJreExecutables"));
        jdkBox = new CheckBox( Messages.get("Designer.Customizer.AChooseJavaVMAction.findJavaExecutables"));
        jviewBox = new CheckBox( Messages.get("Designer.Customizer.AChooseJavaVMAction.findJviewExecutables"));

    }

    /**
     * Rows from the top are: title, prompt, the offer box, the search label, then three indented
     * VM boxes. No filler panel is added; instead the last box carries vertical weight 1.0 and a
     * north-west anchor, which keeps the rows packed at the top.
     */
    public void layoutComponents() {
        int y = 0;

        //row 1
        ((ActionDashboard) this).panel.add( titleLabel, 0, y, 1, 1, 0,
                new Insets( 10, 10, 0, 0), Constraints.DEFAULT.WEST, 0.0, 0.0);
        ((ActionDashboard) this).panel.add( titleField, 1, y, 0, 1, Constraints.DEFAULT.HORIZONTAL,
                new Insets( 10, 5, 0, 10), Constraints.DEFAULT.WEST, 1.0, 0.0);

        //row2
        y++;
        ((ActionDashboard) this).panel.add( promptLabel, 0, y, 1, 1, 0,
                new Insets( 5, 10, 0, 0), Constraints.DEFAULT.WEST, 0.0, 0.0);
        ((ActionDashboard) this).panel.add( headerField, 1, y, 0, 1, Constraints.DEFAULT.HORIZONTAL,
                new Insets( 5, 5, 0, 10), Constraints.DEFAULT.WEST, 1.0, 0.0);

        //row 3
        y++;
        ((ActionDashboard) this).panel.add( offerVmBox, 0, y, 0, 1, Constraints.DEFAULT.HORIZONTAL,
                new Insets( 10, 10, 0, 10), Constraints.DEFAULT.WEST, 1.0, 0.0);

        // row 4
        y++;
        ((ActionDashboard) this).panel.add( searchLabel, 0, y, 0, 1, Constraints.DEFAULT.HORIZONTAL,
                new Insets( 10, 10, 0, 10), Constraints.DEFAULT.WEST, 1.0, 0.0);

        // The three VM search boxes use a left inset of 30 so they sit indented under the search
        // label.
        y++;
        ((ActionDashboard) this).panel.add( jreBox, 0, y, 0, 1, Constraints.DEFAULT.HORIZONTAL,
                new Insets( 5, 30, 0, 10), Constraints.DEFAULT.WEST, 1.0, 0.0);

        y++;
        ((ActionDashboard) this).panel.add( jdkBox, 0, y, 0, 1, Constraints.DEFAULT.HORIZONTAL,
                new Insets( 5, 30, 0, 10), Constraints.DEFAULT.WEST, 1.0, 0.0);

        y++;
        ((ActionDashboard) this).panel.add( jviewBox, 0, y, 0, 1, Constraints.DEFAULT.HORIZONTAL,
                new Insets( 5, 30, 10, 10), Constraints.DEFAULT.NORTHWEST, 1.0, 1.0);
    }

    private void registerListeners() {
        titleField.addValueChangeListener( this );
        headerField.addValueChangeListener(this);
        offerVmBox.addActionListener( this );
        jreBox.addActionListener( this );
        jdkBox.addActionListener( this );
        jviewBox.addActionListener( this );
    }

    // ValueChangeListener Interface
    public void handleChange(ChangeEvent evt) {
        // owner is reached through a cast to ActionPanelBase. Title edits recolor the field to
        // valid and call refresh, while header edits only store the text.
        Component source = (Component)evt.getSource();
        if (source == titleField) {
            setProperty(((ActionPanelBase) this).owner, "title", null, titleField.getText());
            titleField.setForeground(Colors.validColor());
            refresh();
        } else if (source == headerField) {
            setProperty(((ActionPanelBase) this).owner, "header", null, headerField.getText());
        }
    }

    // ActionListener Interface
    public void actionPerformed(ActionEvent evt) {
        // Each click stores the box's new boolean state on the action. Nothing is refreshed here.
        Component source = (Component)evt.getSource();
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
     * The superclass setup runs before this panel reads the action.
     */
    public void setup() {
        super.setup();
        action = (ChooseJavaVMAction)this.getAction();

        String te = action.getTitle();
        if (te == null || te.trim().equals("")) {
            // A null or whitespace-only title shows InstallPanelAction.DEFAULT_TITLE in the
            // invalid color. A real title shows in the valid color.
            titleField.setText( InstallPanelAction.DEFAULT_TITLE );
            titleField.setForeground(Colors.invalidColor());
        } else {
            titleField.setText( te );
            titleField.setForeground(Colors.validColor());
        }

        // The header is copied as is, with no default substituted.
        headerField.setText(action.getHeader());
        offerVmBox.setSelected( action.getUserHasVMChoice());
        jreBox.setSelected( action.getCanUseJRE());
        jdkBox.setSelected(action.getCanUseJDK());
        jviewBox.setSelected(action.getCanUseMicrosoft());
    }

    /**
     * Property change events are ignored.
     */
    public void propertyChange(PropertyChangeEvent evt) {
    }
}
