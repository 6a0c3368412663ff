/*
 * Builds and drives a designer panel that edits installer-wide settings: the ordered classpath
 * list, how a bundled virtual machine is installed and where, a runtime access method, and
 * encryption options. createUI creates the widgets, places them through buildLayout and makes this
 * object their listener; setup then copies the installer model's values into the widgets. User
 * actions reach actionPerformed, itemStateChanged or textChanged, which write each change back
 * through commitToModel. The classpath buttons edit the installer's classpath vector in place and
 * rebuild the list by calling setup again. The updatingFromModel flag is raised while setup fills
 * the classpath, chooser and virtual machine widgets, so the action and item handlers ignore the
 * events this causes.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.util.Preferences;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.border.TitledBorder;

import unnamed.ZeroGBorder;
import unnamed.ZeroGBoxPanel;
import unnamed.ZeroGButton;
import unnamed.ZeroGCheckBox;
import unnamed.ZeroGDesignerUI;
import unnamed.ZeroGFeatures;
import unnamed.ZeroGFonts;
import unnamed.ZeroGGridBagPanel;
import unnamed.ZeroGLabel;
import unnamed.ZeroGLayouts;
import unnamed.ZeroGList;
import unnamed.ZeroGMagicFolderChooser;
import unnamed.ZeroGPanel;
import unnamed.ZeroGRadioButton;
import unnamed.ZeroGStrings;
import unnamed.ZeroGTextEvent;
import unnamed.ZeroGTextField;
import unnamed.ZeroGTextListener;
import unnamed.ZeroGUITools;

/**
 * Customizer panel that is both the view and the controller for these settings: it listens to its
 * own widgets and reads and writes the installer model directly.
 */
public class TOperation extends TaskCustomizer implements ActionListener, ItemListener, ZeroGTextListener {
    private ZeroGLabel finetuneLabel;
    private ZeroGLabel classpathListLabel;
    private ZeroGList classpathList;
    private ZeroGButton removeButton;
    private ZeroGButton upButton;
    private ZeroGButton downButton;
    /**
     * Stays null unless the service support feature is enabled, so every use of it is guarded by a
     * null check.
     */
    private ZeroGCheckBox addServiceSupportBox = null;
    private ZeroGMagicFolderChooser jreChooser;
    private ButtonGroup bundledVmGroup;
    private ZeroGRadioButton alwaysRadio;
    private ZeroGRadioButton onlyWhenInstallingRadio;
    private ZeroGRadioButton neverRadio;
    private ZeroGCheckBox doNotRemoveBox;

    private ZeroGLabel bundledVmLabel;
    private ZeroGLabel vmInstallFolderLabel;
    private ZeroGLabel slashLabel;
    private ZeroGTextField jreDirectoryField;

    private ZeroGRadioButton offRadio;
    private ZeroGRadioButton classloadRadio;
    private ZeroGRadioButton classpathRadio;
    private ZeroGRadioButton remoteRadio;
    private ButtonGroup runtimeAccessGroup;

    /**
     * Reruns setup whenever a component it is attached to is shown, so the widgets are refreshed
     * from the model each time the panel becomes visible again.
     */
    public ComponentAdapter componentListener = new ComponentAdapter() {
        public void componentShown(ComponentEvent e) {
            setup();
        }
    };

    /**
     * Set by the first setup call so componentListener is attached only once, however often setup
     * runs.
     */
    public boolean listenersRegistered = false;
    /**
     * True only while setup pushes model values into widgets; actionPerformed and itemStateChanged
     * return early while it is set, so filling a widget is not written back as a user edit.
     */
    private boolean updatingFromModel = false;
    private ZeroGCheckBox useJceBox;
    private ZeroGLabel algorithmLabel;
    private ZeroGTextField algorithmField;

    /**
     * Only passes the button and host to the superclass; no widgets exist until createUI runs.
     */
    public TOperation(final ZGTaskButton taskButton, final DesignerHost designerHost) {
        super(taskButton, designerHost);
    }

    /**
     * Creates every widget before buildLayout and registerListeners run, since both dereference
     * these fields and would fail on a null one.
     */
    public void createUI() {
        setCustomizerLayout(ZeroGLayouts.create());

        this.setForeground(Color.black);
        this.setBackground(ZeroGDesignerUI.BACKGROUND);
        this.setFont(ZeroGFonts.PANEL);

        this.finetuneLabel = new ZeroGLabel(ZeroGStrings.get("Designer.Customizer.TOperation.finetuneClasspathSettings"));

        this.classpathListLabel = new ZeroGLabel(ZeroGStrings.get("Designer.Customizer.TOperation.classpathList"));
        this.classpathListLabel.setFont(ZeroGFonts.LABEL);

        // Never lets the list report a height under 110 pixels, so the classpath list keeps a
        // usable height when the layout is squeezed; for example a preferred height of 80 becomes
        // 110, while 150 is returned unchanged.
        this.classpathList = new ZeroGList() {
            public Dimension getPreferredSize() {
                final Dimension prefSize = super.getPreferredSize();
                if (prefSize != null && prefSize.height < 110)
                    prefSize.height = 110;
                return prefSize;
            }

            public Dimension getMinimumSize() {
                final Dimension minSize = super.getMinimumSize();
                if (minSize != null && minSize.height < 110)
                    minSize.height = 110;
                return minSize;
            }

            public Dimension getSize() {
                final Dimension size = super.getSize();
                if (size != null && size.height < 110)
                    size.height = 110;
                return size;
            }
        };
        // Asks the list to show seven rows; the overridden size methods below still raise any
        // reported height under 110.
        this.classpathList.setVisibleRows(7);

        this.removeButton = new ZeroGButton(ZeroGStrings.get("Designer.Customizer.remove"));
        // Keeps the button's font name and style but shrinks its size by the shared decrement;
        // with a 12-point font and a decrement of 2 the button text is drawn at 10 points.
        this.removeButton.setButtonFont(new Font(this.removeButton.getFont().getName(), this.removeButton.getFont().getStyle(), this.removeButton.getFont().getSize() - ZeroGFonts.getSizeDecrement()));
        this.upButton = new ZeroGButton(ZeroGStrings.get("Designer.Customizer.TOperation.up"));
        this.upButton.setButtonFont(new Font(this.upButton.getFont().getName(), this.upButton.getFont().getStyle(), this.upButton.getFont().getSize() - ZeroGFonts.getSizeDecrement()));
        this.downButton = new ZeroGButton(ZeroGStrings.get("Designer.Customizer.TOperation.down"));
        this.downButton.setButtonFont(new Font(this.downButton.getFont().getName(), this.downButton.getFont().getStyle(), this.downButton.getFont().getSize() - ZeroGFonts.getSizeDecrement()));

        // The service support box is created only when the feature is enabled, which is why
        // buildLayout, registerListeners, actionPerformed and setup all test it for null.
        if (ZeroGFeatures.isEnabled(ZeroGFeatures.SERVICE_SUPPORT)) {
            this.addServiceSupportBox = new ZeroGCheckBox(ZeroGStrings.get("Designer.Customizer.TOperation.addServiceSupport"), false);
        }

        this.vmInstallFolderLabel = new ZeroGLabel(ZeroGStrings.get("Designer.Customizer.TOperation.vmInstallFolder"));
        this.jreChooser = ZeroGDesignerUI.createMagicFolderChooser();
        this.slashLabel = new ZeroGLabel("/");
        // The field holds a single folder name shown after the folder chooser and the slash label,
        // so path separators are rejected in the check below.
        this.jreDirectoryField = new ZeroGTextField();
        this.jreDirectoryField.setInvalidCharacters("\\/:*?\"<>|"); // disallow forward and reverse slashes and other illegal characters

        this.bundledVmLabel = new ZeroGLabel(ZeroGStrings.get("Designer.Customizer.TOperation.installBundledVirtualMachine"));
        this.bundledVmGroup = new ButtonGroup();
        this.alwaysRadio = new ZeroGRadioButton(ZeroGStrings.get("Designer.Customizer.TOperation.always"), false);
        // Starts selected, but setup replaces this choice with whichever of the three the
        // installer's stored value selects.
        this.onlyWhenInstallingRadio = new ZeroGRadioButton(ZeroGStrings.get("Designer.Customizer.TOperation.onlyWhenInstallingLaunchAnywhere"), true);
        this.neverRadio = new ZeroGRadioButton(ZeroGStrings.get("Designer.Customizer.TOperation.never"), false);
        this.bundledVmGroup.add(alwaysRadio);
        this.bundledVmGroup.add(onlyWhenInstallingRadio);
        this.bundledVmGroup.add(neverRadio);

        // These labels are plain literals rather than looked-up strings; each matches the value it
        // stores except remoteRadio, which stores "axis".
        this.offRadio = new ZeroGRadioButton("off");
        this.classloadRadio = new ZeroGRadioButton("classload");
        this.classpathRadio = new ZeroGRadioButton("classpath");
        this.remoteRadio = new ZeroGRadioButton("remote");
        this.runtimeAccessGroup = new ButtonGroup();
        this.runtimeAccessGroup.add(offRadio);
        this.runtimeAccessGroup.add(classloadRadio);
        this.runtimeAccessGroup.add(classpathRadio);
        this.runtimeAccessGroup.add(remoteRadio);

        this.doNotRemoveBox = new ZeroGCheckBox(ZeroGStrings.get("Designer.Customizer.TOperation.doNotRemoveBundledVM"), false);

        // Seeds the chooser with one folder id and a fixed set of folders; setup selects the entry
        // that matches the installer's stored install directory id, and itemStateChanged stores
        // the chosen folder's id back.
        jreChooser.addFolderId(139023);
        jreChooser.addFolder(MagicFolder.get(7));
        jreChooser.addFolder(MagicFolder.get(158));
        jreChooser.addFolder(MagicFolder.get(16));
        jreChooser.addFolder(MagicFolder.get(996));
        jreChooser.addFolder(MagicFolder.get(11));
        jreChooser.addFolder(MagicFolder.get(2));
        jreChooser.addFolder(MagicFolder.get(22));
        jreChooser.addFolder(MagicFolder.get(23));
        jreChooser.addFolder(MagicFolder.get(25));
        jreChooser.addFolder(MagicFolder.get(24));
        jreChooser.addFolder(MagicFolder.get(999));
        jreChooser.addFolder(MagicFolder.get(998));
        jreChooser.addFolder(MagicFolder.get(997));
        jreChooser.addFolder(MagicFolder.get(981));
        jreChooser.addFolder(MagicFolder.get(983));
        jreChooser.addFolder(MagicFolder.get(1111));
        jreChooser.addFolder(MagicFolder.get(1112));
        jreChooser.addFolder(MagicFolder.get(993));

        // The chooser is the only widget that reports item events, so it is registered here rather
        // than in registerListeners.
        jreChooser.addItemListener(this);

        this.useJceBox = new ZeroGCheckBox(ZeroGStrings.get("Designer.Customizer.TOperation.useJCE"));

        this.algorithmLabel = new ZeroGLabel(ZeroGStrings.get("Designer.Customizer.TOperation.algorithm"));
        // The algorithm label and field start disabled; actionPerformed and setup enable them only
        // while the encryption box is checked.
        algorithmLabel.setEnabled(false);
        this.algorithmField = new ZeroGTextField();
        algorithmField.setEnabled(false);

        buildLayout();
        registerListeners();

        ZeroGUITools.initialize(this);
    }

    /**
     * Stacks titled panels down one grid column: classpath settings, then the bundled virtual
     * machine panel when that feature is enabled, the runtime access panel only in developer mode,
     * the security panel, and a blank filler; curY holds the next free row, so a skipped optional
     * panel leaves no empty row.
     */
    private void buildLayout() {
        // Classpaths Panel
        ZeroGPanel classpathButtonPanel = new ZeroGPanel();
        classpathButtonPanel.setLayout(new GridLayout(1, 3, 5, 0));
        classpathButtonPanel.add(upButton);
        classpathButtonPanel.add(downButton);
        classpathButtonPanel.add(removeButton);

        ZeroGBoxPanel classpathBox = new ZeroGBoxPanel();
        classpathBox.setBackground(this.getBackground());
        classpathBox.setBorder(BorderFactory.createTitledBorder(new ZeroGBorder(), " " + ZeroGStrings.get("Designer.Customizer.TOperation.classpathSettings") + " ", TitledBorder.LEFT, TitledBorder.TOP, ZeroGFonts.TITLE));
        new ZeroGGridBagPanel();
        // Next free row of the outer grid; it is bumped before each panel added after the
        // classpath box.
        int curY = 0;

        // Classpath Settings label [grid y 0]
        classpathBox.addConstrained(this.finetuneLabel, 0, 0, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 10), GridBagConstraints.WEST, 1.0D, 0.0D);

        // The list label takes row 1, between the fine-tune label on row 0 and the list on row 2.
        classpathBox.addConstrained(this.classpathListLabel, 0, 1, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 10), GridBagConstraints.WEST, 1.0D, 0.0D);

        // Classpath List [grid y 2]
        classpathBox.addConstrained(this.classpathList, 0, 2, 0, 1, GridBagConstraints.BOTH, new Insets(0, 10, 0, 10), GridBagConstraints.WEST, 1.0D, 1.0D);

        // Classpath buttons [grid y 3]
        classpathBox.addConstrained(classpathButtonPanel, 0, 3, 0, 1, GridBagConstraints.NONE, new Insets(5, 10, 10, 10), GridBagConstraints.CENTER, 0.0D, 0.0D);

        // If ServiceSupport box is requested, add it.
        if (this.addServiceSupportBox != null) {
            // Row 4 is used only when the service support box exists; otherwise the classpath box
            // ends at the button row.
            classpathBox.addConstrained(this.addServiceSupportBox, 0, 4, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 10), GridBagConstraints.WEST, 1.0D, 0.0D);
        }


        // Finally, add classpathBox at top of panel. [grid y 0]
        addConstrained(classpathBox, 0, curY, 0, 1, GridBagConstraints.BOTH, new Insets(10, 10, 0, 10), GridBagConstraints.NORTHWEST, 1.0D, 0.0D);

        // The bundled virtual machine panel and its widgets are placed only when that feature is
        // enabled; they are still created and wired to listeners either way.
        if (ZeroGFeatures.isEnabled(ZeroGFeatures.BUNDLED_VM)) {
            // Bundled VM Panel //
            ZeroGGridBagPanel miniVMpanel = new ZeroGGridBagPanel();
            // Four single-column rows hold the three install radios and, below them, the
            // keep-on-uninstall checkbox.
            miniVMpanel.setLayout(new GridLayout(4, 1, 0, 0));
            miniVMpanel.add(alwaysRadio);
            miniVMpanel.add(onlyWhenInstallingRadio);
            miniVMpanel.add(neverRadio);
            miniVMpanel.add(doNotRemoveBox);

            ZeroGGridBagPanel bundledVmPanel = new ZeroGGridBagPanel();
            bundledVmPanel.setBorder(BorderFactory.createTitledBorder(new ZeroGBorder(), " Bundled Virtual Machine ", TitledBorder.LEFT, TitledBorder.TOP, ZeroGFonts.TITLE));

            bundledVmPanel.addConstrained(bundledVmLabel, 0, 0, 1, 1, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), GridBagConstraints.NORTHWEST, 0.0, 0.0);
            bundledVmPanel.addConstrained(vmInstallFolderLabel, 1, 0, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(0, -5, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);

            bundledVmPanel.addConstrained(miniVMpanel, 0, 1, 1, 0, GridBagConstraints.NONE, new Insets(3, 30, 10, 0), GridBagConstraints.WEST, 0.0, 1.0);
            // The chooser, slash label and name field sit side by side on row 1, so the install
            // path reads as folder, slash, then folder name.
            bundledVmPanel.addConstrained(jreChooser, 1, 1, 1, 1, GridBagConstraints.NONE, new Insets(3, 15, 10, 0), GridBagConstraints.WEST, 0.0, 0.0);
            bundledVmPanel.addConstrained(slashLabel, 2, 1, 1, 1, GridBagConstraints.NONE, new Insets(3, 3, 10, 0), GridBagConstraints.WEST, 0.0, 0.0);
            bundledVmPanel.addConstrained(jreDirectoryField, 3, 1, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(3, 3, 10, 10), GridBagConstraints.WEST, 1.0, 0.0);

            ZeroGLabel spacer = new ZeroGLabel();
            // This spacer has full weight on both axes, so extra space in the panel collects below
            // the controls instead of spreading them apart.
            bundledVmPanel.addConstrained(spacer, 1, 2, 0, 0, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 1.0, 1.0);

            curY++;
            addConstrained(bundledVmPanel, 0, curY, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 10, 10), GridBagConstraints.NORTHWEST, 1.0D, 0.0D);
        }

        // The runtime access radios are grouped here in every mode, but the group is added to the
        // panel only in developer mode; registerListeners and setup still handle the radios when
        // they are not shown.
        ZeroGGridBagPanel miniRuntimeAccess = new ZeroGGridBagPanel();
        miniRuntimeAccess.setLayout(new GridLayout(4, 1, 0, 0));
        miniRuntimeAccess.add(offRadio);
        miniRuntimeAccess.add(classloadRadio);
        miniRuntimeAccess.add(classpathRadio);
        miniRuntimeAccess.add(remoteRadio);

        // Outside developer mode no runtime access panel is added and curY is not advanced, so the
        // security panel moves up a row.
        if (Preferences.isDeveloperMode()) {
            // Runtime access panel //
            ZeroGGridBagPanel runtimeAccessPanel = new ZeroGGridBagPanel();
            runtimeAccessPanel.setBorder(BorderFactory.createTitledBorder(new ZeroGBorder(), " Runtime Access Method ", TitledBorder.LEFT, TitledBorder.TOP, ZeroGFonts.TITLE));

            runtimeAccessPanel.addConstrained(miniRuntimeAccess, 0, 1, 1, 0, GridBagConstraints.NONE, new Insets(3, 30, 10, 0), GridBagConstraints.WEST, 0.0, 1.0);

            curY++;
            addConstrained(runtimeAccessPanel, 0, curY, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 10, 10), GridBagConstraints.NORTHWEST, 1.0D, 0.0D);
        }

        // Security Panel //
        ZeroGGridBagPanel securityPanel = new ZeroGGridBagPanel();
        // Unlike the other two optional panels, the security panel's title is a looked-up string
        // and the panel is always added.
        securityPanel.setBorder(BorderFactory.createTitledBorder(new ZeroGBorder(), ZeroGStrings.get("Designer.Customizer.TOperation.security"), TitledBorder.LEFT, TitledBorder.TOP, ZeroGFonts.TITLE));

        securityPanel.addConstrained(useJceBox, 0, 0, 0, 1, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), GridBagConstraints.NORTHWEST, 0.0D, 0.0D);
        securityPanel.addConstrained(algorithmLabel, 0, 1, 1, 1, GridBagConstraints.NONE, new Insets(5, 10, 0, 0), GridBagConstraints.NORTHWEST, 0.0D, 0.0D);
        securityPanel.addConstrained(algorithmField, 1, 1, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 5, 5), GridBagConstraints.NORTHWEST, 1.0D, 0.0D);

        // The security panel takes the row after the last panel actually placed, which with both
        // optional panels present is row 3.
        curY += 1;
        addConstrained(securityPanel, 0, curY, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 10, 10), GridBagConstraints.NORTHWEST, 1.0D, 0.0D);

        // Add a blank panel to take up extra space.
        curY += 1;
        ZeroGPanel blankPanel = new ZeroGPanel();
        addConstrained(blankPanel, 0, curY, 0, 0, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), GridBagConstraints.NORTHWEST, 1.0D, 1.0D);


    }

    /**
     * Button, checkbox and radio clicks go to actionPerformed and both text fields go to
     * textChanged; the folder chooser was registered separately in createUI.
     */
    private void registerListeners() {
        removeButton.addActionListener(this);
        upButton.addActionListener(this);
        downButton.addActionListener(this);
        if (addServiceSupportBox != null) {
            addServiceSupportBox.addActionListener(this);
        }
        jreDirectoryField.addTextListener(this);
        alwaysRadio.addActionListener(this);
        onlyWhenInstallingRadio.addActionListener(this);
        neverRadio.addActionListener(this);
        doNotRemoveBox.addActionListener(this);

        offRadio.addActionListener(this);
        classpathRadio.addActionListener(this);
        classloadRadio.addActionListener(this);
        remoteRadio.addActionListener(this);

        useJceBox.addActionListener(this);
        algorithmField.addTextListener(this);
    }

    /**
     * Writes the chosen folder's numeric id to the installer as "JREInstallDirectory"; events
     * raised while setup selects a folder are skipped by the flag check.
     */
    public void itemStateChanged(ItemEvent itemEvent) {
        if (updatingFromModel) {
            return;
        }
        Component c = (Component) itemEvent.getSource();
        if (c == jreChooser) {
            commitToModel(getInstaller(), "JREInstallDirectory", null, new Integer(jreChooser.getSelectedFolder().getId()));
        }
    }

    /**
     * Dispatches on the source component's identity; each branch writes one setting to the model
     * or, for the three classpath buttons, rewrites the installer's classpath vector.
     */
    public void actionPerformed(ActionEvent actionEvent) {
        if (updatingFromModel) {
            return;
        }
        Component c = (Component) actionEvent.getSource();
        // The list row index can index the classpath vector directly because setup adds exactly
        // one row per classpath element, in order.
        if (c == removeButton) {
            int selectedIndex = classpathList.getSelectedIndex();
            if (selectedIndex >= 0) {
                Object selectedItem = getInstaller().getClasspath().elementAt(selectedIndex);
                // A file action entry takes itself off the classpath; any other entry is removed
                // from the vector here and the target is then committed.
                if (selectedItem instanceof FileAction) {
                    ((FileAction) selectedItem).removeFromClasspath();
                } else {
                    getInstaller().getClasspath().removeElementAt(selectedIndex);
                    commitToModel(getTarget(), null, null, null);
                }
                // The list is rebuilt from the changed vector before a new selection is made, so
                // the selected index refers to the new rows.
                setup();

                // Moves the selection to the row above the removed one: removing row 3 selects row
                // 2, and removing row 0 gives -1, so the first remaining row is selected if there
                // is one.
                selectedIndex--;

                if (selectedIndex >= 0) {
                    classpathList.select(selectedIndex);
                } else if (classpathList.getItemCount() > 0) {
                    classpathList.select(0);
                }
            }
        } else if (c == upButton) {
            int selectedIndex = classpathList.getSelectedIndex();
            // The first row cannot move up, so an index of 0, or -1 when nothing is selected, does
            // nothing.
            if (selectedIndex > 0) {
                Vector classpath = getInstaller().getClasspath();
                Object selectedItem = classpath.elementAt(selectedIndex);
                classpath.removeElementAt(selectedIndex);
                // For index 2, the element is taken out and reinserted at 1, the list is rebuilt,
                // and row 1 is selected so the moved entry stays highlighted.
                classpath.insertElementAt(selectedItem, selectedIndex - 1);
                commitToModel(getTarget(), null, null, null);
                setup();
                classpathList.select(selectedIndex - 1);
            }
        } else if (c == downButton) {
            int selectedIndex = classpathList.getSelectedIndex();
            Vector classpath = getInstaller().getClasspath();
            // Requires a selection that is not the last row; with four entries, index 3 fails the
            // test 3 < 3 and nothing moves.
            if (selectedIndex > -1 && selectedIndex < classpath.size() - 1) {
                Object selectedItem = classpath.elementAt(selectedIndex);
                classpath.removeElementAt(selectedIndex);
                classpath.insertElementAt(selectedItem, selectedIndex + 1);
                commitToModel(getTarget(), null, null, null);
                setup();
                classpathList.select(selectedIndex + 1);
            }
        } else if (addServiceSupportBox != null && c == addServiceSupportBox) {
            // This flag is stored on the installer's build settings rather than on the installer
            // itself, matching where setup reads it from.
            commitToModel(getInstaller().getBuildSettings(), "requiresServiceSupport", null, new Boolean(addServiceSupportBox.isSelected()));
        } else if (c == alwaysRadio) {
            // The three install radios store 1, 2 and 4, the same values setup maps back to the
            // radios; always and only-when-installing enable the keep checkbox, the folder field
            // and the chooser.
            commitToModel(getInstaller(), "bundledJREInstall", null, new Integer(1));
            doNotRemoveBox.setEnabled(true);
            jreDirectoryField.setEnabled(true);
            jreChooser.setEnabled(true);
        } else if (c == onlyWhenInstallingRadio) {
            commitToModel(getInstaller(), "bundledJREInstall", null, new Integer(2));
            doNotRemoveBox.setEnabled(true);
            jreDirectoryField.setEnabled(true);
            jreChooser.setEnabled(true);
        } else if (c == neverRadio) {
            // Choosing never stores 4 and disables the keep checkbox, the folder name field and
            // the chooser.
            commitToModel(getInstaller(), "bundledJREInstall", null, new Integer(4));
            doNotRemoveBox.setEnabled(false);
            jreDirectoryField.setEnabled(false);
            jreChooser.setEnabled(false);
        } else if (c == doNotRemoveBox) {
            // The checkbox is worded as keeping the bundled machine, so its state is stored
            // inverted: checked writes uninstallJRE as false.
            commitToModel(getInstaller(), "uninstallJRE", null, new Boolean(!doNotRemoveBox.isSelected()));
        } else if (c == offRadio) {
            commitToModel(getInstaller(), "runtimeAccessType", null, "off");
        } else if (c == classloadRadio) {
            commitToModel(getInstaller(), "runtimeAccessType", null, "classload");
        } else if (c == classpathRadio) {
            commitToModel(getInstaller(), "runtimeAccessType", null, "classpath");
        } else if (c == remoteRadio) {
            // The remote choice is stored as "axis", which setup maps back to remoteRadio.
            commitToModel(getInstaller(), "runtimeAccessType", null, "axis");
        } else if (c == useJceBox) {
            // Stores the checkbox state and enables or disables the algorithm label and field to
            // match it.
            commitToModel(getInstaller(), "useJCEEncryption", null, new Boolean(useJceBox.isSelected()));
            algorithmLabel.setEnabled(useJceBox.isSelected());
            algorithmField.setEnabled(useJceBox.isSelected());
        }
    }

    /**
     * Each text change writes the field's full current text to the installer, under the property
     * that matches the field.
     */
    public void textChanged(ZeroGTextEvent textEvent) {
        Component c = (Component) textEvent.getSource();
        if (c == jreDirectoryField) {
            commitToModel(getInstaller(), "JREDirectoryName", null, jreDirectoryField.getText());
        } else if (c == algorithmField) {
            commitToModel(getInstaller(), "EncryptionAlgorithm", null, algorithmField.getText());
        }
    }

    /**
     * Listeners passed here are not stored, so no property change events are sent from this class.
     */
    public void addPropertyChangeListener(final PropertyChangeListener l) {
    }

    public void removePropertyChangeListener(final PropertyChangeListener l) {
    }

    /**
     * Attaches the show listener on the first call, then rebuilds every widget from the installer
     * model; the classpath buttons call it after each edit, and componentListener calls it each
     * time the panel is shown.
     */
    public synchronized void setup() {
        if (!listenersRegistered) {
            // Walks from this component up through its parents, attaching componentListener to
            // every task customizer on the way, this one included, so showing any of them
            // refreshes these widgets.
            Component c = (Component) this;
            while (c != null) {
                if (c instanceof TaskCustomizer) {
                    c.addComponentListener(componentListener);
                }
                c = c.getParent();
            }
            listenersRegistered = true;
        }

        // The target is cast to an installer here only to read the build settings for the service
        // support box; every other value comes from getInstaller.
        Installer i = (Installer) getTarget();
        updatingFromModel = true;
        // The list is cleared before refilling, since setup runs many times and would otherwise
        // duplicate every row.
        classpathList.clear();
        String portion1 = "";
        String portion2 = "";
        int slashPos = 0;
        for (Enumeration e = getInstaller().getClasspath().elements(); e.hasMoreElements(); ) {
            Object classpathElement = e.nextElement();
            if (classpathElement instanceof String) {
                // Get the codeBase without the fully qualified filename,
                // so find the folder separator, if any
                slashPos = ((String) classpathElement).indexOf('/');
                if (slashPos == -1) {
                    slashPos = ((String) classpathElement).indexOf('\\');
                }
                // A String entry is shown only if it holds a '/' or, failing that, a '\\'. For
                // example "A/lib/x.jar" splits at the first slash and shows "<A>/lib/x.jar". An
                // entry with no separator is shown as it is, so it still takes exactly one row.
                if (slashPos != -1) {
                    portion1 = ((String) classpathElement).substring(0, slashPos);
                    portion2 = ((String) classpathElement).substring(slashPos + 1);
                    String classpathShort = "<" + portion1 + ">" + "/" + portion2;
                    classpathList.addItem(classpathShort);
                } else {
                    classpathList.addItem((String) classpathElement);
                }
            } else if (classpathElement instanceof FileAction) {
                classpathList.addItem(((FileAction) classpathElement).getClasspath());
            } else {
                // An entry of any other type is reported on the error stream but still given a
                // row, so row indexes keep matching the classpath vector that the buttons edit.
                System.err.println(classpathElement + " is not a valid element for the classpath variable");
                classpathList.addItem(String.valueOf(classpathElement));
            }
        }
        if (addServiceSupportBox != null) {
            addServiceSupportBox.setSelected(i.getBuildSettings().getRequiresServiceSupport());
        }
        // Selects the chooser entry for the stored folder id; item events this raises are ignored
        // because the flag is set.
        jreChooser.setSelectedFolder(MagicFolder.get(getInstaller().getJREInstallDirectory()));
        jreDirectoryField.setText(getInstaller().getJREDirectoryName());
        // Maps the stored value 1, 2 or 4 to the matching radio and enables the keep checkbox
        // except for 4; any other value leaves the radios and that checkbox as they were.
        if (getInstaller().getBundledJREInstall() == 1) {
            alwaysRadio.setSelected(true);
            doNotRemoveBox.setEnabled(true);
        } else if (getInstaller().getBundledJREInstall() == 2) {
            onlyWhenInstallingRadio.setSelected(true);
            doNotRemoveBox.setEnabled(true);
        } else if (getInstaller().getBundledJREInstall() == 4) {
            neverRadio.setSelected(true);
            doNotRemoveBox.setEnabled(false);
        }
        // Inverse of the mapping in actionPerformed: a stored uninstallJRE of true leaves the keep
        // checkbox unchecked.
        doNotRemoveBox.setSelected(!getInstaller().getUninstallJRE());
        // The flag is lowered here, so the runtime access and security widgets below are set with
        // the action and item handlers active again.
        updatingFromModel = false;
        // A stored value that matches none of the four strings leaves the runtime access group's
        // selection as it was.
        final String runtimeAccessType = getInstaller().getRuntimeAccessType();
        if ("off".equals(runtimeAccessType)) {
            offRadio.setSelected(true);
        } else if ("classpath".equals(runtimeAccessType)) {
            classpathRadio.setSelected(true);
        } else if ("classload".equals(runtimeAccessType)) {
            classloadRadio.setSelected(true);
        } else if ("axis".equals(runtimeAccessType)) {
            remoteRadio.setSelected(true);
        }
        // The encryption checkbox and the enabled state of the algorithm label and field all
        // follow the stored encryption flag, while the field's text is filled whether or not it is
        // enabled.
        useJceBox.setSelected(getInstaller().getUseJCEEncryption());
        algorithmLabel.setEnabled(getInstaller().getUseJCEEncryption());
        algorithmField.setText(getInstaller().getEncryptionAlgorithm());
        algorithmField.setEnabled(getInstaller().getUseJCEEncryption());
    }
}
