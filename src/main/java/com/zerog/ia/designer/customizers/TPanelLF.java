/*
 * Edits an installer project's look-and-feel settings in three tabs: global UI settings, panel
 * additions and the install-progress panel. Each tab is an inner panel that reads the Installer in
 * its refresh and writes changes back, either through setPropertyValue or by changing the install
 * frame configurator directly. The outer instance holds flags the tabs share. The global tab sets
 * guiEnabled and decorationsEnabled, the panel tab sets borderedDecoration, plainDecoration and
 * labels, and the progress tab only reads them. So refresh runs the global tab, then enables tabs
 * 1 and 2, then the panel tab, then the progress tab.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.designer.build.BuildSettings;
import com.zerog.ia.designer.gui.DialogAddToList;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.ia.designer.update.UpdateFacade;
import com.zerog.ia.designer.util.DesignerUtil;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.util.IAStatement;
import com.zerog.ia.installer.util.Preferences;
import com.zerog.ia.installer.util.ZGPathManager;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JTabbedPane;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import unnamed.PlainContainer;
import unnamed.GuiUtil;
import unnamed.TextColors;
import unnamed.MessageDialog;
import unnamed.FeatureFlags;
import unnamed.SplashPreviewFactory;
import unnamed.SplashPreview;
import unnamed.SplashPreviewWindow;
import unnamed.InnerGridBagPanel;
import unnamed.PlatformFlags;
import unnamed.DesignerFonts;
import unnamed.GridBagPanel;
import unnamed.DesignerButton;
import unnamed.MultiLineLabel;
import unnamed.DesignerCheckBox;
import unnamed.ComponentStyler;
import unnamed.DesignerRadioButton;
import unnamed.GroupBorder;
import unnamed.CustomizerStyle;
import unnamed.DesignerLabel;
import unnamed.TextChangeListener;
import unnamed.DesignerTextField;
import unnamed.FileChooserDialog;
import unnamed.DesignerColors;
import unnamed.SelectionList;
import unnamed.ListEditListener;
import unnamed.SimpleImageObserver;
import unnamed.TextChangeEvent;
import unnamed.ListEditEvent;
import unnamed.InstallFramePreview;
import unnamed.IconChooserDialog;
import unnamed.DesignerStrings;

/**
 * createUI must run before setup. setup's refresh dereferences tabbedPane and the three tab
 * panels, and only createUI creates them.
 */
public class TPanelLF extends TaskCustomizer {

	private JTabbedPane tabbedPane;
	/**
	 * The three tab panels are public and stay null until createUI builds them. refresh calls all
	 * three without null checks.
	 */
	public GlobalSettingsCustomizer globalSettings;
	public PanelSettingsCustomizer panelSettings;
	public InstallProgressSettingsCustomizer installProgressSettings;
    /**
     * Computed in createUI before any tab builds its buttons. Each tab reads it through
     * getDisplayFont while building, so it must be set first.
     */
    private Font displayFont = null;
    /**
     * The installer's ordered install labels, stored by the panel tab's refresh. It is null before
     * that first refresh, and the progress tab calls size() on it, so the panel tab must refresh
     * before the progress tab.
     */
    private Vector labels;
	/**
	 * Copied from the installer at the start of every refresh. It stays -1 until setup has run.
	 */
	private int labelIndex = -1;

	/**
	 * Mirrors the Swing UI check box, set in the global tab's refresh. It gates the splash and
	 * background controls, and together with decorationsEnabled it gates tabs 1 and 2.
	 */
	private boolean guiEnabled;
	/**
	 * True whenever the configurator's decoration type is anything other than 0. The add-steps
	 * check box stores 0 to turn panel additions off.
	 */
	private boolean decorationsEnabled;
	/**
	 * True when the decoration type is 1, which is the images mode chosen by imagesRadio. The
	 * progress tab enables its image options only in this mode.
	 */
	private boolean borderedDecoration;
	/**
	 * True when the decoration type is 2, which is the steps-list mode chosen by stepsRadio. The
	 * label list controls in both the panel and progress tabs depend on it.
	 */
	private boolean plainDecoration;
	
	/**
	 * Pixel sizes that the inner layouts pass into Insets. For example, horizontalGap * 4 = 40
	 * indents a file row under its radio buttons, and horizontalGap * 2 = 20 indents the radio
	 * buttons themselves.
	 */
	public int horizontalGap = 10, verticalGap = 5, borderGap = 10, rowHeight = 40;

	// setToolTipTextAt is looked up reflectively, since not every VM provides it.
	public static Class stringClass;
	/**
	 * Class objects are cached lazily with the "field == null ? (field = loadClass(...)) : field"
	 * idiom, so each class name is resolved only once.
	 */
	public static Class tabbedPaneClass;
	public static Class actionListenerClass;
	/**
	 * Stays null when the lookup below fails, and refresh then skips setting tool tips. This
	 * declaration with its null initializer must stay above the static block, because field
	 * initializers and static blocks run in source order and a later initializer would overwrite
	 * the lookup result.
	 */
	private static Method toolTipMethod = null;
	
	static{		
		// Catching Throwable covers both NoSuchMethodException from getMethod and the
		// NoClassDefFoundError that loadClass throws for a missing class.
		try {
            // Resolves setToolTipTextAt(int, String) on JTabbedPane. Integer.TYPE is the primitive
            // int parameter, not java.lang.Integer.
            toolTipMethod = (tabbedPaneClass == null ? (tabbedPaneClass = loadClass("javax.swing.JTabbedPane")) : tabbedPaneClass).getMethod("setToolTipTextAt",new Class[] {Integer.TYPE, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass});		
		} catch (Throwable e) {
			// Only logged; the customizer still works, just without tool tips on disabled tabs.
			System.err.println("**** PaneLF: setToolTipTextAt() not supported by VM");
			toolTipMethod = null;
		}
	}

	/**
	 * Only hands the task button and host to TaskCustomizer; no components exist until createUI
	 * runs.
	 */
	public TPanelLF(ZGTaskButton customizerTaskButton,
			DesignerHost host) {
		super(customizerTaskButton, host);
	}

	/**
	 * Builds the whole component tree. The order is fixed: colors and font first, then
	 * displayFont, then the tab pane, then each tab panel, then the tabs, and finally styling of
	 * the finished tree.
	 */
	public void createUI() {
		applyStyle(CustomizerStyle.getDefault());
		setForeground(Color.black);
		setBackground(DesignerColors.panelBackground);
		setFont(DesignerFonts.defaultFont);
		// Derive a smaller font for the customizer buttons from a button's default font.
		if (!PlatformFlags.nativeLookAndFeel) {
			DesignerButton temp = new DesignerButton(DesignerStrings.get("Designer.Customizer.TPanelLF.temp"));
			displayFont = new Font(temp.getFont().getName(),temp.getFont().getStyle(),temp.getFont().getSize() - DesignerFonts.getSizeReduction());
			// The temporary button is only measured and is never added to a container.
			temp = null;
        } else {
        	displayFont = DesignerFonts.smallFont;
        }
		// Tabbed Pane
		tabbedPane = new JTabbedPane();
		tabbedPane.setFont(DesignerFonts.defaultFont);
        // Under the native look and feel the tab pane is made transparent so the parent shows
        // through. Otherwise it copies this customizer's background.
        if(PlatformFlags.nativeLookAndFeel) {
			tabbedPane.setOpaque(false);
		} else {
			tabbedPane.setBackground(getBackground());
		}
		
		// Global Settings
		globalSettings = new GlobalSettingsCustomizer();
		// The background must be set before buildComponents, because each tab copies
		// getBackground() into its sub-panels while building them.
		globalSettings.setBackground(getBackground());
		globalSettings.setFont(DesignerFonts.defaultFont);
		globalSettings.buildComponents();

		// Panel Additions
		panelSettings = new PanelSettingsCustomizer();
		panelSettings.setBackground(getBackground());
		panelSettings.setFont(DesignerFonts.defaultFont);
		panelSettings.buildComponents();
		
		// Install Progress Panel Settings
		installProgressSettings = new InstallProgressSettingsCustomizer();
		installProgressSettings.setBackground(getBackground());
		installProgressSettings.setFont(DesignerFonts.defaultFont);
		installProgressSettings.buildComponents();

		// Runs only after all three panels exist, since it adds each of them as a tab.
		addTabs();
		
		// Applied last so the styling reaches every component built above, including those inside
		// the tabs.
		ComponentStyler.apply(this);
	}
	
	/**
	 * The order of the add calls fixes the tab indices: 0 is general settings, 1 is panel
	 * additions and 2 is the progress panel. refresh enables and sets tool tips on indices 1 and
	 * 2, so reordering these lines would gate the wrong tabs.
	 */
	private void addTabs() {
		tabbedPane.add(globalSettings, DesignerStrings.get("Designer.Customizer.TPanelLF.generalUIsettings"));
		tabbedPane.add(panelSettings,DesignerStrings.get("Designer.Customizer.TPanelLF.installerPanelAdditions"));
		tabbedPane.add(installProgressSettings, DesignerStrings.get("Designer.Customizer.TPanelLF.installProgressPanel"));
		// Every tab switch is logged through UpdateFacade, with the class name of the newly
		// selected tab panel as the detail.
		tabbedPane.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent e) {
				UpdateFacade.getInstance().logTransaction("Task Customizer","Tab Changed",new Integer(1),getTabbedPane(TPanelLF.this).getSelectedComponent().getClass().getName());
			}
		});
		// The tab pane is the only component this customizer adds directly; everything else sits
		// inside the tabs.
		addComponent(tabbedPane, 0, 0, 0, 0, 1, new Insets(10,10,10,10), 10, 1, 1);
	}
	
	// ********** Task Customizer Interface Methods **********
    public void addPropertyChangeListener(PropertyChangeListener listener) {
	    return;
    }

	public void removePropertyChangeListener(PropertyChangeListener listener){
	    return;
	}
    
	/**
	 * Passes true so the path text fields are loaded from the installer, not only the enabled
	 * states.
	 */
	public void setup() {
		refresh(true);
	}

	/**
	 * Resyncs all three tabs with the installer. init is true when the read-only path fields
	 * should be reloaded, for example after a new image is chosen, and false when only selections
	 * and enabled states need updating.
	 */
	private void refresh(boolean init){
		labelIndex = getInstaller().getInstallProgressLabelIndex();
		// Must come first: it sets guiEnabled and decorationsEnabled, which the next two lines
		// read.
		globalSettings.refresh(init);
		// Enable appropriate tabs
		tabbedPane.setEnabledAt(1,guiEnabled && decorationsEnabled);
		tabbedPane.setEnabledAt(2,guiEnabled && decorationsEnabled);
		// Set tool tips on disabled tabs
		if(toolTipMethod != null) {
			String ttt;
			try {
			    if (guiEnabled) {
				    if (decorationsEnabled) {
					    ttt = null;
				    } else {
					    ttt = DesignerStrings.get("Designer.Customizer.TPanelLF.dsiabledBecausePaelDecorationsNotEnabled");
				    }
			    } else {
			    ttt = DesignerStrings.get("Designer.Customizer.TPanelLF.disabledBecauseNoGUIinstallerEnabled");
			    }
				// Method.invoke needs boxed arguments, so the tab index is wrapped in an Integer
				// and passed with the text in an Object array.
				toolTipMethod.invoke(tabbedPane,new Object[] {new Integer(1), ttt});
				toolTipMethod.invoke(tabbedPane,new Object[] {new Integer(2), ttt});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The panel tab must run before the progress tab. It sets borderedDecoration,
		// plainDecoration and labels, and the progress tab's refresh reads all three.
		panelSettings.refresh(init);
		installProgressSettings.refresh(init);
    }
    
	/**
	 * Asks for confirmation before an image is reset to its default. The message dialog's title
	 * doubles as its first message line.
	 */
	private boolean askUseDefaultImage(){
		boolean useDefaultImage = false;
		String title = DesignerStrings.get("Designer.Customizer.TPanelLF.qUseDefaultImage");
		String s0 = title;
		String s1 = DesignerStrings.get("Designer.Customizer.TPanelLF.qWantToUseDefaultImage");
		MessageDialog dialog = new MessageDialog(GuiUtil.getFrame(this),title,s0,s1);
		dialog.setCancelButtonVisible(true);
	    dialog.setVisible(true);
	    // Only button index 1 counts as yes. Cancel or any other button leaves the result false,
	    // and the callers then change nothing.
	    if (dialog.getLastButtonPressed()==1) {
			useDefaultImage = true;
	    }
	    return useDefaultImage;	
	}

    /**
     * Returns {directory, fileName} for a chosen image file. Callers use element 0 as the path
     * property and element 1 as the name property.
     */
    private String[] pickImageFile() {
		// Allow user to pick image file from file chooser
        FileChooserDialog chooser = new FileChooserDialog(DesignerStrings.get("Designer.Customizer.TPanelLF.selectAnImageFile"), 0);
        chooser.setFileFilterEnabled(true);
        chooser.showDialog(GuiUtil.getFrame(this));
        String fileName = chooser.getFileName();
        String path = chooser.getDirectory();
	    // A null file name, which the callers treat as a cancelled dialog, or a file that
	    // DesignerUtil.isImage rejects, both give null, and every caller then leaves the installer
	    // unchanged.
	    if (fileName != null && DesignerUtil.isImage(fileName)) {
	    	return new String[] {path,fileName};
		}
	    return null;
	}
    
    // Loads a class by name, turning a missing class into an error
    public static Class loadClass(String className) {
    	try {
    		return Class.forName(className);
    	} catch (ClassNotFoundException e) {
    		throw new NoClassDefFoundError(e.getMessage());
    	}
    }

	/**
	 * The static helpers from here down take the outer instance explicitly. The inner tab panels
	 * use them to read and write the shared flags, the font and the label vector.
	 */
	public static JTabbedPane getTabbedPane(TPanelLF lf) {
		return lf.tabbedPane;
	}

	public static Font getDisplayFont(TPanelLF lf) {
		return lf.displayFont;
	}

	/**
	 * Setters in this group return the value they stored, so a call can be used inside an
	 * expression.
	 */
	public static boolean setGuiEnabled(TPanelLF lf,boolean enabled) {
		lf.guiEnabled = enabled;
		return enabled;
	}

	public static boolean isGuiEnabled(TPanelLF lf) {
		return lf.guiEnabled;
	}

	public static boolean setDecorationsEnabled(TPanelLF lf,boolean enabled) {
		lf.decorationsEnabled = enabled;
		return enabled;
	}

	public static boolean isDecorationsEnabled(TPanelLF lf) {
		return lf.decorationsEnabled;
	}

	/**
	 * Runs the full three-tab refresh. refreshText is passed on as init, so true also reloads the
	 * path text fields.
	 */
	public static void refreshState(TPanelLF lf, boolean refreshText) {
		lf.refresh(refreshText);
	}

	public static String[] runPickImageFile(TPanelLF lf) {
		return lf.pickImageFile();
	}

	public static boolean runAskUseDefaultImage(TPanelLF lf) {
		return lf.askUseDefaultImage();
	}

	public static boolean setBorderedDecoration(TPanelLF lf,boolean b) {
		lf.borderedDecoration = b;
		return b;
	}

	public static boolean setPlainDecoration(TPanelLF lf,boolean b) {
		lf.plainDecoration = b;
		return b;
	}

	public static boolean isBorderedDecoration(TPanelLF lf) {
		return lf.borderedDecoration;
	}

	public static boolean isPlainDecoration(TPanelLF lf) {
		return lf.plainDecoration;
	}

	/**
	 * Stores the caller's vector reference as it is, so the panel and progress tabs both see the
	 * same Vector instance.
	 */
	public static Vector setLabels(TPanelLF lf,Vector vector) {
		lf.labels = vector;
		return vector;
	}

	public static Vector getLabels(TPanelLF lf) {
		return lf.labels;
	}


	/**
	 * The progress tab chooses the image (none, the installer default, the same as the previous
	 * panel, or a chosen file) and the step label shown on the install-progress panel. It only
	 * reads the shared decoration flags and labels; it never sets them.
	 */
	class InstallProgressSettingsCustomizer extends GridBagPanel implements ActionListener
	{
		private MultiLineLabel noteLabel;

		// Image settings
		private DesignerLabel imageSettingsLabel, fileLabel;
		/**
		 * Read-only display of the chosen image's path plus name. Only refresh(true) changes its
		 * text.
		 */
		private DesignerTextField imagePathField;
		private DesignerRadioButton specifyImageRadio, defaultImageRadio, previousImageRadio, noImageRadio;
		/**
		 * The image radio group maps to installer image option codes: 0 no image, 1 installer
		 * default, 2 specified file, 3 same as the previous panel.
		 */
		private ButtonGroup imageOptionGroup;
		private DesignerButton chooseImageButton, previewImageButton;
		
		// Label settings
		private DesignerLabel stepLabelSettingsLabel;
		private DesignerRadioButton chooseLabelRadio, highlightSameLabelRadio;
		private ButtonGroup labelOptionGroup;
		private DesignerButton previewLabelButton;
		private SelectionList labelList;

		
		/**
		 * Creates the controls, then lays them out, then adds listeners, then applies styling.
		 * layoutComponents and addListeners both dereference these fields, so the creation calls
		 * must come first.
		 */
		public void buildComponents()
		{
			
		noteLabel = new MultiLineLabel(DesignerStrings.get("Designer.Customizer.TPanelLF.settingUsedOnProgressPanel"));
	
		imageSettingsLabel = new DesignerLabel(DesignerStrings.get("Designer.Customizer.TPanelLF.imageSettings"));

		imageOptionGroup = new ButtonGroup();
		fileLabel = new DesignerLabel(DesignerStrings.get("Designer.Customizer.TPanelLF.file"));
		imagePathField = new DesignerTextField();
		// Under the native look and feel the path field uses the small font, to match the other
		// path fields.
		if(PlatformFlags.nativeLookAndFeel) imagePathField.setFont(DesignerFonts.smallFont);

		imagePathField.setEditable(false);
		
		// These initial selections are only placeholders. refresh selects the radio button that
		// matches the installer's stored option code.
		defaultImageRadio = new DesignerRadioButton(DesignerStrings.get("Designer.Customizer.TPanelLF.useInstallersDefaultImage"), true);
		previousImageRadio = new DesignerRadioButton(DesignerStrings.get("Designer.Customizer.TPanelLF.useSaneImageAsPreviousPanel"), false);
		noImageRadio = new DesignerRadioButton(DesignerStrings.get("Designer.Customizer.TPanelLF.doNotDisplayImage"), false);
		specifyImageRadio = new DesignerRadioButton(DesignerStrings.get("Designer.Customizer.TPanelLF.specifyImage"), false);
		imageOptionGroup.add(defaultImageRadio);
		imageOptionGroup.add(previousImageRadio);
		imageOptionGroup.add(noImageRadio);
		imageOptionGroup.add(specifyImageRadio);			

		chooseImageButton = new DesignerButton(DesignerStrings.get("Designer.Customizer.choose"));
		// The choose and preview buttons start disabled. updateImageControls enables them only for
		// the specify-image option in bordered mode.
		chooseImageButton.setEnabled(false);
		chooseImageButton.setButtonFont(TPanelLF.getDisplayFont(TPanelLF.this));
		previewImageButton = new DesignerButton(DesignerStrings.get("Designer.Customizer.preview"));
		previewImageButton.setEnabled(false);
		previewImageButton.setButtonFont(TPanelLF.getDisplayFont(TPanelLF.this));

		stepLabelSettingsLabel = new DesignerLabel(DesignerStrings.get("Designer.Customizer.TPanelLF.installStepLabelSettings"));
		labelOptionGroup = new ButtonGroup();
		highlightSameLabelRadio = new DesignerRadioButton(DesignerStrings.get("Designer.Customizer.TPanelLF.highlightSameLabelAsPrevious"), false);
		// Label radios map to installer label option codes: 2 means choose a label from the list,
		// 3 means highlight the same label as the previous panel.
		chooseLabelRadio = new DesignerRadioButton(DesignerStrings.get("Designer.Customizer.TPanelLF.chooseLabelFRomList"), true);
		labelOptionGroup.add(highlightSameLabelRadio);
		labelOptionGroup.add(chooseLabelRadio);

		labelList = new SelectionList();
		previewLabelButton = new DesignerButton(DesignerStrings.get("Designer.Customizer.preview"));
		previewLabelButton.setEnabled(false);
		previewLabelButton.setButtonFont(TPanelLF.getDisplayFont(TPanelLF.this));
		
		layoutComponents();
		addListeners();
		
		ComponentStyler.apply(this);
		}

		/**
		 * Builds two titled groups, image and label, and stacks them below the note label.
		 */
		public void layoutComponents() {
			GridBagPanel imagePanel = new GridBagPanel();
				imagePanel.setBackground(getBackground());
				imagePanel.setBorder(BorderFactory.createTitledBorder(new GroupBorder(), " " + DesignerStrings.get("Designer.Customizer.TPanelLF.installProgressPanelImage") + " ",1,2,DesignerFonts.borderTitleFont));
					// The choose and preview buttons are grouped in a nested InnerGridBagPanel, so
					// together they take one cell at the end of the file row.
					InnerGridBagPanel layout = new InnerGridBagPanel();
						layout.addComponent(chooseImageButton, 0, 0, 1, 1, 0, new Insets(0, 0, 0, 0), 13, 1, 0);
						layout.addComponent(previewImageButton, 1, 0, 1, 1, 0, new Insets(0, borderGap, 0, 0), 13, 1, 0);
					// ypos is passed as the row argument and incremented after each control, so
					// the label and the four radio buttons take consecutive rows. The file row
					// then reuses the final ypos for its label, field and button group at columns
					// 0, 1 and 2.
					int ypos =0;
						imagePanel.addComponent(imageSettingsLabel, 0, ypos, 0, 1, 0, new Insets(0, horizontalGap, 0, 0), 17, 0, 0);
						ypos++;
						imagePanel.addComponent(defaultImageRadio, 0, ypos, 0, 1, 0, new Insets(0, horizontalGap * 2, 0, horizontalGap), 17, 0, 0);
						ypos++;
						imagePanel.addComponent(previousImageRadio, 0, ypos, 0, 1, 0, new Insets(0, horizontalGap * 2, 0, horizontalGap), 17, 0, 0);
						ypos++;
						imagePanel.addComponent(noImageRadio, 0, ypos, 0, 1, 0, new Insets(0, horizontalGap * 2, 0, horizontalGap), 17, 0, 0);
						ypos++;
						imagePanel.addComponent(specifyImageRadio, 0, ypos, 0, 1, 0, new Insets(0, horizontalGap * 2, 0, horizontalGap), 17, 0, 0);
						ypos++;
						imagePanel.addComponent(fileLabel,0,ypos, 1, 1, 0, new Insets(borderGap,horizontalGap * 4,horizontalGap,borderGap),17,0,0);
						imagePanel.addComponent(imagePathField,1,ypos, 1, 1, 2, new Insets(borderGap,0,horizontalGap,borderGap),17,1,0);
						imagePanel.addComponent(layout,2,ypos, 0, 1, 0, new Insets(borderGap,0,horizontalGap,horizontalGap),13,0,0);
		
			GridBagPanel labelPanel = new GridBagPanel();
				labelPanel.setBackground(getBackground());
				labelPanel.setBorder(BorderFactory.createTitledBorder(new GroupBorder(), " " + DesignerStrings.get("Designer.Customizer.TPanelLF.installProgressLabel") + " ",1,2,DesignerFonts.borderTitleFont));
					// The layout variable is reused for a new inner panel holding only the label
					// preview button. The image panel keeps the earlier instance.
					layout = new InnerGridBagPanel();
						layout.addComponent(previewLabelButton, 0, 0, 1, 1, 0, new Insets(0, 0, 0, 0), 13, 1, 0);
					ypos =0;
					labelPanel.addComponent(stepLabelSettingsLabel, 0, ypos, 0, 1, 0, new Insets(0, horizontalGap, 0, 0), 17, 0, 0);
						ypos++;
						labelPanel.addComponent(highlightSameLabelRadio, 0, ypos, 0, 1, 0, new Insets(0, horizontalGap*2, 0, horizontalGap), 17, 0, 0);
						ypos++;
						labelPanel.addComponent(chooseLabelRadio, 0, ypos, 0, 1, 0, new Insets(0, horizontalGap*2, 0, horizontalGap), 17, 0, 0);
						ypos++;
						labelPanel.addComponent(labelList,0, ypos, 1, 0, 1, new Insets(0, horizontalGap*4, horizontalGap, 0), 17, 1, 1);
						labelPanel.addComponent(layout,1, ypos, 0, 1, 0, new Insets(borderGap, horizontalGap, horizontalGap, horizontalGap), 14, 0, 0);

			// The note, image group and label group go in rows 0, 1 and 2 of this tab.
			addComponent(noteLabel, 0, 0, 0, 1, 2, new Insets(verticalGap, horizontalGap, horizontalGap, horizontalGap), 18, 1, 0);
			addComponent(imagePanel, 0, 1, 0, 1, 2, new Insets(verticalGap, horizontalGap, horizontalGap, horizontalGap), 18,1,0);
			addComponent(labelPanel, 0, 2, 0, 1, 1, new Insets(2,horizontalGap,8,horizontalGap), 18, 1, 1);
		}

		/**
		 * Every control here is routed to this panel's actionPerformed, which tells them apart by
		 * comparing the event source.
		 */
		public void addListeners() {
			defaultImageRadio.addActionListener(this);
			previousImageRadio.addActionListener(this);
			noImageRadio.addActionListener(this);
			specifyImageRadio.addActionListener(this);
			chooseImageButton.addActionListener(this);
			previewImageButton.addActionListener(this);
			highlightSameLabelRadio.addActionListener(this);
			chooseLabelRadio.addActionListener(this);
			previewLabelButton.addActionListener(this);
			labelList.addActionListener(this);
		}

		/**
		 * Syncs the controls with the installer's progress-panel settings. The image controls are
		 * usable only in bordered mode and the label controls only in plain mode. Both modes come
		 * from flags the panel tab set earlier in the same outer refresh.
		 */
		public void refresh(boolean init) {
		Installer installer = getInstaller();
		String path = installer.getInstallProgressImagePath();
			String name =  installer.getInstallProgressImageName();
		// The path text is reloaded only when init is true. A null stored path shows the "no image
		// file selected" text instead of a concatenation.
		if(init) imagePathField.setText(path!=null?path+name:DesignerStrings.get("Designer.Customizer.TPanelLF.noImageFileSelected"));
		// All four image radios and their heading follow borderedDecoration. In plain mode or with
		// decorations off they are all disabled.
		imageSettingsLabel.setEnabled(TPanelLF.isBorderedDecoration(TPanelLF.this));
		defaultImageRadio.setEnabled(TPanelLF.isBorderedDecoration(TPanelLF.this));
		previousImageRadio.setEnabled(TPanelLF.isBorderedDecoration(TPanelLF.this));
		noImageRadio.setEnabled(TPanelLF.isBorderedDecoration(TPanelLF.this));
		specifyImageRadio.setEnabled(TPanelLF.isBorderedDecoration(TPanelLF.this));
		// Outside bordered mode the file controls are forced off here, because updateImageControls
		// leaves the enabled states alone when its isBode argument is false.
		if (!TPanelLF.isBorderedDecoration(TPanelLF.this)) {
			chooseImageButton.setEnabled(false);
			previewImageButton.setEnabled(false);
			fileLabel.setEnabled(false);
			}
		// Select the appropriate radio button
		if (imageOptionGroup != null) {
			// Selects the radio button for the stored option code. Only code 2 (specify image)
			// passes true, enabling the file controls. An unknown code is logged and leaves the
			// previous radio selection in place.
			switch (installer.getInstallProgressImageOption()) {
				case 0:
					noImageRadio.setSelected(true);
						updateImageControls(false,TPanelLF.isBorderedDecoration(TPanelLF.this),path);
					break;
				case 1:
					defaultImageRadio.setSelected(true);
						updateImageControls(false,TPanelLF.isBorderedDecoration(TPanelLF.this),path);
					break;
				case 2:
					specifyImageRadio.setSelected(true);
					updateImageControls(true,TPanelLF.isBorderedDecoration(TPanelLF.this),path);
					break;
				case 3:
					previousImageRadio.setSelected(true);
						updateImageControls(false,TPanelLF.isBorderedDecoration(TPanelLF.this),path);
					break;
				default:
					System.err.println("InstallPanelActionDashboard (ERROR): unrecognized image options directive");
					break;
				}
			}
		// The list is refilled from the installer on each refresh, so labels added or reordered in
		// the panel tab appear here.
		labelList.setItems(installer.getOrderedInstallLabels());
		// Reads the outer labels vector, not the list just filled. This depends on the panel tab's
		// refresh having stored it earlier in the same outer refresh.
		boolean hasLabels = TPanelLF.getLabels(TPanelLF.this).size()>0;
		if (hasLabels) {
			highlightSameLabelRadio.setEnabled(true);
			chooseLabelRadio.setEnabled(true);
			// The stored label index is both selected and scrolled into view, so a long list shows
			// the chosen label.
			int labelIndex = installer.getInstallProgressLabelIndex();
			labelList.selectIndex(labelIndex);
			labelList.scrollToIndex(labelIndex);
			if (labelOptionGroup != null) {
				// Code 2 enables the list and the preview, so a label can be picked. Code 3
				// disables both, since the previous panel's label is reused. Any other code is
				// logged and leaves the controls as they are.
				switch (installer.getInstallProgressLabelOption()) {
					case 2:
					chooseLabelRadio.setSelected(true);
						setLabelControlsEnabled(true);
						if (!hasLabels) {
							previewLabelButton.setEnabled(false);
						}
						break;
					case 3:
					highlightSameLabelRadio.setSelected(true);
						setLabelControlsEnabled(false);
						break;
					default:
						System.err.println("InstallPanelActionDashboard (ERROR): unrecognized label options directive");
						break;
					}
				}
			} else {
			// With no labels every label control is disabled, whatever the stored option.
			labelList.setEnabled(false);
			highlightSameLabelRadio.setEnabled(false);
			chooseLabelRadio.setEnabled(false);
			previewLabelButton.setEnabled(false);
			}
		// These lines run after the label block, so in the end plain mode alone decides whether
		// the heading and the two label radios are enabled. Outside plain mode they also switch
		// off the list and the preview.
		stepLabelSettingsLabel.setEnabled(TPanelLF.isPlainDecoration(TPanelLF.this));
		highlightSameLabelRadio.setEnabled(TPanelLF.isPlainDecoration(TPanelLF.this));
		chooseLabelRadio.setEnabled(TPanelLF.isPlainDecoration(TPanelLF.this));
		if (!TPanelLF.isPlainDecoration(TPanelLF.this)) {
			labelList.setEnabled(false);
			previewLabelButton.setEnabled(false);
			}
		}

		/**
		 * Sets the file controls for the current image option. selectedImageOption is true only
		 * for the specify-image option, and isBode carries borderedDecoration. When isBode is
		 * false the enabled states are left untouched.
		 */
		private void updateImageControls(boolean selectedImageOption, boolean isBode, String path) {
			if (isBode) {
				chooseImageButton.setEnabled(selectedImageOption);
				previewImageButton.setEnabled(selectedImageOption);
				fileLabel.setEnabled(selectedImageOption);
			}
			// Chooses the path text color. Specify option in bordered mode with a stored path
			// gives the enabled color; the same with a null path gives the placeholder color. In
			// every other case the text is drawn in the field's own background color, so it does
			// not show.
			imagePathField.setForeground(selectedImageOption && isBode ? (path != null ? TextColors.getEnabledColor() : TextColors.getPlaceholderColor()) : imagePathField.getBackground());
		}
		
		/**
		 * Toggles only the preview button and the list. The two label radios are handled by
		 * refresh.
		 */
		private void setLabelControlsEnabled(boolean enable){
			previewLabelButton.setEnabled(enable);
			labelList.setEnabled(enable);
		}

		/**
		 * Handles every control in this tab. Image radios store an option code and call
		 * refresh(false), which keeps the displayed path. A newly chosen image calls refresh(true)
		 * to show the new path.
		 */
		public void actionPerformed(ActionEvent evt) {
		Component source = (Component) evt.getSource();
		Installer installer = getInstaller();
		// Image
		if (source == chooseImageButton) {
			// Same chooser flow as pickImageFile: a cancelled dialog or a non-image file leaves
			// the installer unchanged and skips the refresh.
			FileChooserDialog chooser = new FileChooserDialog(DesignerStrings.get("Designer.Customizer.TPanelLF.selectAnImageFile"),0);
			chooser.setFileFilterEnabled(true);
			chooser.showDialog(GuiUtil.getFrame(this));
			String fileName = chooser.getFileName();
			String path = chooser.getDirectory();
			if (fileName != null && DesignerUtil.isImage(fileName)) {
				// Path and name are stored as two separate installer properties, and refresh later
				// concatenates them for display.
				TPanelLF.this.setPropertyValue(installer, "installProgressImagePath", null, path);
				TPanelLF.this.setPropertyValue(installer, "installProgressImageName", null, fileName);
				refresh(true);
				}
			} else if (source == previewImageButton) {
			// Previews whatever the path field shows, after ZGPathManager substitutes any path
			// variables in it.
			String file = imagePathField.getText();
			InstallFramePreview.show(
				this,
				DesignerStrings.get("Designer.Customizer.TPanelLF.installProgressPanelImagePreview"),
				    TPanelLF.this.getInstaller().getInstallFrameConfigurator(),
					null,
					ZGPathManager.getInstance().getSubstitutedFilePath(file),
					null,
					-1);
			} else if (source == defaultImageRadio) {
				// Each image radio stores its option code (default 1, none 0, specify 2, previous
				// 3) and then re-runs this tab's refresh, so the file controls follow the new
				// choice.
				TPanelLF.this.setPropertyValue(installer, "installProgressImageOption", null, new Integer(1));
				refresh(false);
		} else if (source == noImageRadio) {
				TPanelLF.this.setPropertyValue(installer, "installProgressImageOption", null, new Integer(0));
				refresh(false);
		} else if (source == specifyImageRadio) {
				TPanelLF.this.setPropertyValue(installer, "installProgressImageOption", null, new Integer(2));
				refresh(false);
			} else if (source == previousImageRadio) {
				TPanelLF.this.setPropertyValue(installer, "installProgressImageOption", null, new Integer(3));
				refresh(false);
			}
			// Label
		else if (source == previewLabelButton) {
			// Previews the frame with the installer's ordered labels and the stored label index,
			// so the highlighted step matches what will be built.
			InstallFramePreview.show(
				this,
				DesignerStrings.get("Designer.Customizer.TPanelLF.installProgressLabelPreview"),
				TPanelLF.this.getInstaller().getInstallFrameConfigurator(),
				null,
				null,
				getInstaller().getOrderedInstallLabels(),
				installer.getInstallProgressLabelIndex());
			} else if (source == chooseLabelRadio) {
			// With nothing selected getSelectedIndex gives -1, which is stored as 0. For example,
			// choosing "choose from list" on an unselected list highlights the first label.
			int index = labelList.getSelectedIndex();
			if (index < 0){
				index = 0;
			}
			// The index is written before the option code, so the installer never holds option 2
			// with a stale index.
			TPanelLF.this.setPropertyValue(installer, "installProgressLabelIndex", null, new Integer(index));
			TPanelLF.this.setPropertyValue(installer, "installProgressLabelOption", null, new Integer(2));
			refresh(false);
			} else if (source == highlightSameLabelRadio) {
				TPanelLF.this.setPropertyValue(installer, "installProgressLabelOption", null, new Integer(3));
				refresh(false);
			} else if (source == labelList) {
				// A click in the list only stores the clamped index. There is no refresh, so the
				// controls keep their current state.
				int labelIndex = labelList.getSelectedIndex();
				if (labelIndex < 0){
					labelIndex = 0;
				}
				TPanelLF.this.setPropertyValue(installer, "installProgressLabelIndex", null, new Integer(labelIndex));
			}
		}
	}

	/**
	 * The panel tab picks the kind of panel additions (images or a list of install steps), the
	 * bevel border and the panel or label background image, and manages the install-step label
	 * list. The label list operations and their button states are delegated to
	 * PanelSettingsController, which drives this panel through the view methods near the end of
	 * the class.
	 */
	class PanelSettingsCustomizer extends GridBagPanel implements ActionListener, ListEditListener, PanelSettingsCustomizerView
	{
		private DesignerRadioButton imagesRadio, stepsRadio;
		private DesignerLabel additionTypeLabel;
		private ButtonGroup additionTypeGroup;
		private DesignerCheckBox beveledBorderCheck;
		private SelectionList labelList;
		private DesignerButton addLabelButton;
		private DesignerButton editLabelButton;
		private DesignerButton removeLabelButton;
		private DesignerButton moveLabelUpButton;
		private DesignerButton moveLabelDownButton;
		private DesignerButton autoPopulateButton;
		private DesignerButton chooseIconsButton;
		private DesignerButton stepPreviewButton;
		private DesignerCheckBox autoPopulateCheck;
		private MultiLineLabel highlightLabel;

		// Image settings
		private GridBagPanel defaultImagePanel;
		/**
		 * The titled border of the image group is swapped by refresh: defaultBorder in bordered
		 * mode, stepsBorder otherwise.
		 */
		private TitledBorder stepsBorder; 
		private TitledBorder defaultBorder; 
		private DesignerLabel fileLabel;
		private DesignerButton chooseImageButton;
		private DesignerButton previewImageButton;
		private DesignerButton defaultImageButton;
		private DesignerTextField imagePathField;
		private DesignerCheckBox useLabelBackgroundCheck;
	    /**
	     * These three texts are loaded in the constructor because the fields are final. refresh
	     * switches the background check box between the first two, and setDoubleClickHintEnabled
	     * shows the third.
	     */
	    private final String useBackgroundText, useWhenNoneText, doubleClickText;
	    // Index of the most recently selected item in the label list
	    private int selectedLabelIndex = -1;
	    
	    /**
	     * Created first thing in buildComponents and rebound to the current installer on every
	     * refresh.
	     */
	    private PanelSettingsController controller;

		public PanelSettingsCustomizer(){
			super();
			useBackgroundText = DesignerStrings.get("Designer.Customizer.TPanelLF.useThisImageForBackground");
			useWhenNoneText = DesignerStrings.get("Designer.Customizer.TPanelLF.useThisImageWhenNoneOther");
			doubleClickText = DesignerStrings.get("Designer.Customizer.TPanelLF.doubleClickToEdit");
		}
	
		public void buildComponents()
		{
			// The controller must exist before the listeners are added, since the list and
			// auto-populate handlers call into it.
			controller = new PanelSettingsController(this);
			additionTypeLabel = new DesignerLabel(DesignerStrings.get("Designer.Customizer.TPanelLF.additionType"));
			additionTypeGroup = new ButtonGroup();
			imagesRadio = new DesignerRadioButton(DesignerStrings.get("Designer.Customizer.TPanelLF.images"));
			stepsRadio = new DesignerRadioButton(DesignerStrings.get("Designer.Customizer.TPanelLF.listInstallerSteps"));
			additionTypeGroup.add(imagesRadio);
			additionTypeGroup.add(stepsRadio);
			beveledBorderCheck = new DesignerCheckBox(DesignerStrings.get("Designer.Customizer.TPanelLF.createBeveledBorder"));
			labelList = new SelectionList();
			addLabelButton = new DesignerButton(DesignerStrings.get("Designer.Customizer.TPanelLF.addLabel"));
			addLabelButton.setButtonFont(TPanelLF.getDisplayFont(TPanelLF.this));
			editLabelButton = new DesignerButton(DesignerStrings.get("Designer.Customizer.TPanelLF.editLabel"));
			editLabelButton.setButtonFont(TPanelLF.getDisplayFont(TPanelLF.this));
			removeLabelButton = new DesignerButton(DesignerStrings.get("Designer.Customizer.TPanelLF.removeLabel"));
			removeLabelButton.setButtonFont(TPanelLF.getDisplayFont(TPanelLF.this));
			autoPopulateButton = new DesignerButton(DesignerStrings.get("Designer.Customizer.TPanelLF.autoPopulate"));	
			autoPopulateButton.setButtonFont(TPanelLF.getDisplayFont(TPanelLF.this));
			// The move buttons carry only arrow icons, so their tool tips are the only text
			// describing them.
			moveLabelUpButton = new DesignerButton(new ImageIcon(GuiUtil.getImage("com/zerog/ia/designer/images/arrow_up.gif")));
			moveLabelUpButton.setToolTipText(DesignerStrings.get("Designer.Customizer.TPanelLF.moveLabelUp"));
			moveLabelDownButton = new DesignerButton(new ImageIcon(GuiUtil.getImage("com/zerog/ia/designer/images/arrow_down.gif")));
			moveLabelDownButton.setToolTipText(DesignerStrings.get("Designer.Customizer.TPanelLF.moveLabelDown"));
			chooseIconsButton = new DesignerButton(DesignerStrings.get("Designer.Customizer.TPanelLF.chooseIcons"));
			chooseIconsButton.setButtonFont(TPanelLF.getDisplayFont(TPanelLF.this));
			stepPreviewButton = new DesignerButton(DesignerStrings.get("Designer.Customizer.preview"));
			stepPreviewButton.setButtonFont(TPanelLF.getDisplayFont(TPanelLF.this));			
			autoPopulateCheck = new DesignerCheckBox(DesignerStrings.get("Designer.Customizer.TPanelLF.autoPopulateLabels"));
			autoPopulateCheck.setFont(DesignerFonts.smallFont);
			highlightLabel = new MultiLineLabel(DesignerStrings.get("Designer.Customizer.TPanelLF.noeLabelToHighlight"));
			highlightLabel.setFont(DesignerFonts.smallFont);
			// panel image stuff
			defaultImagePanel = new GridBagPanel();
			defaultImagePanel.setBackground(getBackground());
			defaultBorder = BorderFactory.createTitledBorder(new GroupBorder()," " + DesignerStrings.get("Designer.Customizer.TPanelLF.defaultPanelImage") + " ",1,2,DesignerFonts.borderTitleFont);
			stepsBorder = BorderFactory.createTitledBorder(new GroupBorder(),
				" " + DesignerStrings.get("Designer.Customizer.TPanelLF.installerStepsBackgroundImage") + " ",1,2,DesignerFonts.borderTitleFont);
			defaultImagePanel.setBorder(defaultBorder);
			fileLabel = new DesignerLabel(DesignerStrings.get("Designer.Customizer.TPanelLF.file"));
			imagePathField = new DesignerTextField();
			if(PlatformFlags.nativeLookAndFeel) imagePathField.setFont(DesignerFonts.smallFont);
			chooseImageButton = new DesignerButton(DesignerStrings.get("Designer.Customizer.choose"));
			chooseImageButton.setButtonFont(TPanelLF.getDisplayFont(TPanelLF.this));
			previewImageButton = new DesignerButton(DesignerStrings.get("Designer.Customizer.preview"));
			previewImageButton.setButtonFont(TPanelLF.getDisplayFont(TPanelLF.this));
			defaultImageButton = new DesignerButton(DesignerStrings.get("Designer.Customizer.default"));
			defaultImageButton.setButtonFont(TPanelLF.getDisplayFont(TPanelLF.this));
			// Starts with the background text. refresh switches it to the "use when none" text in
			// bordered mode.
			useLabelBackgroundCheck = new DesignerCheckBox(useBackgroundText);
							
			layoutComponents();	
			addListeners();

			ComponentStyler.apply(TPanelLF.PanelSettingsCustomizer.this);
		}

		/**
		 * Stacks four titled groups in rows 0 to 3: addition type, the bevel option, the default
		 * or background image, and the label list with its buttons.
		 */
		public void layoutComponents() {
				// Additions
				GridBagPanel decorationTypePanel = new GridBagPanel();
					decorationTypePanel.setBackground(getBackground());
					decorationTypePanel.setBorder(BorderFactory.createTitledBorder(new GroupBorder()," " + DesignerStrings.get("Designer.Customizer.TPanelLF.typeOfAdditionsToPanels") + " ",1,2,DesignerFonts.borderTitleFont));

					decorationTypePanel.addComponent(additionTypeLabel,1,0,1,1,0,new Insets(0,10,8,0),17,0,0);
					decorationTypePanel.addComponent(imagesRadio,2,0,1,1,0,new Insets(0,10,8,0),17,0,0);
					decorationTypePanel.addComponent(stepsRadio,3,0,1,1,2,new Insets(0,10,8,10),17,1,0);
				
				// Additions
				GridBagPanel panelOptionsPanel = new GridBagPanel();
					panelOptionsPanel.setBackground(getBackground());
					panelOptionsPanel.setBorder(BorderFactory.createTitledBorder(new GroupBorder()," " + DesignerStrings.get("Designer.Customizer.TPanelLF.additionsBorder") + " ",1,2,DesignerFonts.borderTitleFont));

					panelOptionsPanel.addComponent(beveledBorderCheck,0,0,1,1,2,new Insets(0,10,8,10),17,1,0);

				// List of steps
				GridBagPanel labelListPanel = new GridBagPanel();
					labelListPanel.setBackground(getBackground());
					labelListPanel.setBorder(BorderFactory.createTitledBorder(new GroupBorder()," " + DesignerStrings.get("Designer.Customizer.TPanelLF.listOfLabelsForInstallSteps") + " ",1,2,DesignerFonts.borderTitleFont));
						// The eight list buttons are paired in four one-row, two-column grids with
						// a 5-pixel gap, placed down one side of the list.
						Container addRemoveButtonPanel = new PlainContainer();
						addRemoveButtonPanel.setLayout(new GridLayout(1,2,5,0));
						addRemoveButtonPanel.add(addLabelButton);
						addRemoveButtonPanel.add(moveLabelUpButton);
					Container editUpDownButtonPanel = new PlainContainer();
						editUpDownButtonPanel.setLayout(new GridLayout(1,2,5,0));
						editUpDownButtonPanel.add(editLabelButton);
						editUpDownButtonPanel.add(moveLabelDownButton);
					Container moveIconButtonPanel = new PlainContainer();
						moveIconButtonPanel.setLayout(new GridLayout(1,2,5,0));
						moveIconButtonPanel.add(removeLabelButton);
						moveIconButtonPanel.add(chooseIconsButton);
					Container populatePreviewButtonPanel = new PlainContainer();
						populatePreviewButtonPanel.setLayout(new GridLayout(1,2,5,0));
						populatePreviewButtonPanel.add(autoPopulateButton);
						populatePreviewButtonPanel.add(stepPreviewButton);
					labelListPanel.addComponent(labelList, 0, 0,1,6, 1,new Insets(-2,10,5,0),17,1,1);
						labelListPanel.addComponent(addRemoveButtonPanel, 2, 0,0,1, 2,new Insets(0,10,5,10),17,0,0);
						labelListPanel.addComponent(editUpDownButtonPanel,2,1,0,1,2,new Insets(0,10,5,10),17,0,0);
						labelListPanel.addComponent(moveIconButtonPanel,2,2,0,1,2,new Insets(0,10,5,10),17,0,0);
						labelListPanel.addComponent(populatePreviewButtonPanel,2,3,0,1,2,new Insets(0,10,5,10),17,0,0);						
						labelListPanel.addComponent(autoPopulateCheck,2,4,0,1, 2, new Insets(5,10,0,10),18,0,1);								
					labelListPanel.addComponent(highlightLabel,0,6,0,0,2,new Insets(0,10,0,10),18,0,1);																					

				// The choose, default and preview image buttons share a one-row grid at the end of
				// the file row.
				Container imageButtonPanel = new PlainContainer();
					imageButtonPanel.setLayout(new GridLayout(1,3,5,0));
					imageButtonPanel.add(chooseImageButton);
					imageButtonPanel.add(defaultImageButton);
					imageButtonPanel.add(previewImageButton);
					defaultImagePanel.addComponent(useLabelBackgroundCheck, 0,0,0,1, 2,new Insets(-2,10,0,0),17,1,0);						
					defaultImagePanel.addComponent(fileLabel,0,1,1,1, 0,new Insets(5,10,5,0),17,0,0);
				defaultImagePanel.addComponent(imagePathField,1,1,1,1, 2,new Insets(5,10,5,0),17,1,0);
				defaultImagePanel.addComponent(imageButtonPanel,2,1,1,1, 0,new Insets(5,10,5,10),17,0,0);
			
		// Add all to this panel
		addComponent(decorationTypePanel,	0, 0, 0, 1, 2, new Insets(verticalGap, horizontalGap, 0, horizontalGap), 18, 1, 0);
		addComponent(panelOptionsPanel, 	0, 1, 0, 1, 2, new Insets(verticalGap, horizontalGap, 0, horizontalGap), 18,1,0);
		addComponent(defaultImagePanel, 	0, 2, 0, 1, 2, new Insets(verticalGap, horizontalGap, 0, horizontalGap), 18,1,0);
		addComponent(labelListPanel,		0, 3, 0, 0, 1, new Insets(verticalGap, horizontalGap, horizontalGap, horizontalGap), 18, 1, 1);
		}

		/**
		 * Routes everything to actionPerformed except two paths: list edit requests go to
		 * onLabelEditRequested, and the auto-populate check box calls the controller directly.
		 */
		public void addListeners() {
			imagesRadio.addActionListener(this);
			stepsRadio.addActionListener(this);
			beveledBorderCheck.addActionListener(this);
			labelList.addEditListener((ListEditListener)this);
			labelList.addActionListener((ActionListener)this);
			addLabelButton.addActionListener(this);
			editLabelButton.addActionListener(this);
			removeLabelButton.addActionListener(this);
			moveLabelUpButton.addActionListener(this);
			moveLabelDownButton.addActionListener(this);
			autoPopulateButton.addActionListener(this);
			chooseIconsButton.addActionListener(this);
			stepPreviewButton.addActionListener(this);
			// Fetched through getController on each event, so the controller current at click time
			// is used.
			autoPopulateCheck.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e) {
					getController(PanelSettingsCustomizer.this).autoPopulateToggled();
				}
			});
			// panel image stuff
			useLabelBackgroundCheck.addActionListener(this);			
			chooseImageButton.addActionListener(this);
			previewImageButton.addActionListener(this);
			defaultImageButton.addActionListener(this);
		}

		/**
		 * Syncs this tab with the installer and sets the shared borderedDecoration,
		 * plainDecoration and labels that the progress tab reads. It ends with the controller so
		 * the label button states match the refreshed list.
		 */
		public void refresh(boolean init) {
			Installer inst = getInstaller();
			// The controller is given the current installer before any of its methods run in this
			// pass.
			controller.setInstaller(inst);
			// If no specific decoration type is set, use the style the user has chosen
			if (TPanelLF.isDecorationsEnabled(TPanelLF.this) && (inst.getInstallFrameConfigurator().getDecorationType()==0 || inst.getInstallFrameConfigurator().getDecorationType()==3)){
				if (imagesRadio.isSelected()) {
					inst.getInstallFrameConfigurator().setDecorationType(1);
				} else {
					inst.getInstallFrameConfigurator().setDecorationType(2);
				}
			}
			// Exactly one flag is true for types 1 and 2. For type 0 both are false, and the
			// progress tab then disables both its image and label controls.
			TPanelLF.setBorderedDecoration(TPanelLF.this,inst.getInstallFrameConfigurator().getDecorationType()==1);
			TPanelLF.setPlainDecoration(TPanelLF.this,inst.getInstallFrameConfigurator().getDecorationType()==2);
			defaultImagePanel.setBorder(TPanelLF.isBorderedDecoration(TPanelLF.this)?defaultBorder:stepsBorder);
			if (init) {
				// In plain mode the field shows the label background image; in other modes it
				// shows the panel image. Each is built from its path plus its name.
				if (TPanelLF.isPlainDecoration(TPanelLF.this)){
					imagePathField.setText(inst.getInstallFrameConfigurator().getLabelBackgroundImagePath() + inst.getInstallFrameConfigurator().getLabelBackgroundImageName());				
				} else {
					imagePathField.setText(inst.getPanelImagePath() + inst.getPanelImageName());
				}
			}
			// The radios follow the stored type. With type 0 neither is selected, and the next
			// refresh's normalization then picks steps.
			imagesRadio.setSelected(TPanelLF.isBorderedDecoration(TPanelLF.this));
			stepsRadio.setSelected(TPanelLF.isPlainDecoration(TPanelLF.this));
			beveledBorderCheck.setSelected(inst.getInstallFrameConfigurator().getBevelDecoration());
			// The installer's label vector is published to the outer instance before the list is
			// filled, so the progress tab sees the same labels.
			TPanelLF.setLabels(TPanelLF.this,inst.getOrderedInstallLabels());
			labelList.setItems(TPanelLF.getLabels(TPanelLF.this));
			boolean hasLabels = TPanelLF.getLabels(TPanelLF.this).size()>0;
			// A selection is restored only in plain mode. For example, with 4 labels and
			// selectedLabelIndex 6, row 0 is selected; with selectedLabelIndex 2, row 2 is
			// selected.
			if (hasLabels && TPanelLF.isPlainDecoration(TPanelLF.this)) {
				int listIndex = 0;
				if (selectedLabelIndex>=0 && selectedLabelIndex<TPanelLF.getLabels(TPanelLF.this).size()){
					listIndex = selectedLabelIndex;
				}
				labelList.selectIndex(listIndex);
			}
			if (TPanelLF.isBorderedDecoration(TPanelLF.this)) {
				useLabelBackgroundCheck.setText(useWhenNoneText);
			} else {
				useLabelBackgroundCheck.setText(useBackgroundText);
			}
			// Bordered mode always shows the box as checked. It is enabled only in plain mode, so
			// in bordered mode the user cannot clear it.
			useLabelBackgroundCheck.setSelected(TPanelLF.isBorderedDecoration(TPanelLF.this) || inst.getInstallFrameConfigurator().getUseLabelBackgroundImage());
			useLabelBackgroundCheck.setEnabled(TPanelLF.isPlainDecoration(TPanelLF.this));
			boolean useBackgroundImage = useLabelBackgroundCheck.isSelected();
			// File controls are usable in bordered mode, or when the background image is turned
			// on. For example, in plain mode with the box cleared the choose, preview and default
			// buttons are disabled and the path is drawn in the disabled color.
			fileLabel.setEnabled(TPanelLF.isBorderedDecoration(TPanelLF.this) || useBackgroundImage);
			imagePathField.setEditable(false);
			imagePathField.setForeground(useBackgroundImage?TextColors.getEnabledColor():TextColors.getDisabledColor());
			chooseImageButton.setEnabled(TPanelLF.isBorderedDecoration(TPanelLF.this) || useBackgroundImage);
			previewImageButton.setEnabled(TPanelLF.isBorderedDecoration(TPanelLF.this) || useBackgroundImage);
			defaultImageButton.setEnabled(TPanelLF.isBorderedDecoration(TPanelLF.this) || useBackgroundImage);
			boolean haveLfItem = labelList.getSelectedIndex() != -1;
			// The label list and its controls are only available in steps list mode
			labelList.setEnabled(TPanelLF.isPlainDecoration(TPanelLF.this));
			autoPopulateButton.setEnabled(TPanelLF.isPlainDecoration(TPanelLF.this));
			chooseIconsButton.setEnabled(TPanelLF.isPlainDecoration(TPanelLF.this));
			stepPreviewButton.setEnabled(TPanelLF.isPlainDecoration(TPanelLF.this));
			highlightLabel.setEnabled(TPanelLF.isPlainDecoration(TPanelLF.this));
			autoPopulateCheck.setEnabled(TPanelLF.isPlainDecoration(TPanelLF.this));
	  		// getBuildSettings is read through an Object and cast to BuildSettings before the
	  		// auto-populate flag is taken from it.
	  		Object settings = inst.getBuildSettings();
	  		boolean autoPopulate = ((BuildSettings)settings).getAutoPopulateLabelsOnSave();
	  		autoPopulateCheck.setSelected(autoPopulate);
	  		// Runs last so the controller's button decisions see the refilled list and the
	  		// restored selection.
	  		controller.refreshControls();
		}

		/**
		 * Handles every control in this tab except the auto-populate check box. Configurator
		 * changes are made directly and then reported with setPropertyValue(inst, null, null,
		 * null). Named installer properties go through setPropertyValue with a name.
		 */
		public void actionPerformed(ActionEvent evt) {
			Component source = (Component) evt.getSource();
			Installer inst = getInstaller();
			// Both radios share one branch that reads imagesRadio. The refresh with true that
			// follows reloads the path field, since each mode shows a different image.
			if (source == imagesRadio || source == stepsRadio) {
				if (imagesRadio.isSelected()) {
					inst.getInstallFrameConfigurator().setDecorationType(1);
					TPanelLF.this.setPropertyValue(inst, null, null, null);
				} else {
					inst.getInstallFrameConfigurator().setDecorationType(2);
					TPanelLF.this.setPropertyValue(inst, null, null, null);
				}
				TPanelLF.refreshState(TPanelLF.this,true);
			} else if (source == beveledBorderCheck) {
				// Only the bevel flag changes, so no refresh follows.
				inst.getInstallFrameConfigurator().setBevelDecoration(beveledBorderCheck.isSelected());
				TPanelLF.this.setPropertyValue(inst, null, null, null);
			} else if (source == labelList) {
				// The selection is remembered before the controller reacts, so a refresh the
				// controller triggers can restore the same row.
				selectedLabelIndex = labelList.getSelectedIndex();
				controller.selectionChanged();
			} else if (source == addLabelButton) {
				DialogAddToList dialog = new DialogAddToList(GuiUtil.getFrame(this),
					DesignerStrings.get("Designer.Customizer.TPanelLF.specifyNewInstallLabel"),
					DesignerStrings.get("Designer.Customizer.TPanelLF.specifiyInstallLabel"));

				dialog.setVisible(true);
				String testString = dialog.getText();
				// A null text means nothing was entered, and the list is left unchanged. Otherwise
				// the text goes to the controller with the current selected index, which is -1
				// when nothing is selected.
				if (testString != null){
					int newIndex = labelList.getSelectedIndex();
					controller.addLabel(newIndex,testString);
					}
			} else if (source == editLabelButton) {
				editSelectedLabel();
			} else if (source == removeLabelButton) {
				// Removal is attempted only when the list has items, and the current selected
				// index is passed on to the controller.
				if (labelList.getItemCount() > 0) {
					int index = labelList.getSelectedIndex();
					controller.removeLabel(index);
					}
			} else if (source == autoPopulateButton) {
				MessageDialog dialog = new MessageDialog(GuiUtil.getFrame(TPanelLF.this),
					DesignerStrings.get("Designer.Customizer.iaDesigner"),
					DesignerStrings.get("Designer.Customizer.TPanelLF.confirmAutoPopulation"),
					DesignerStrings.get("Designer.Customizer.TPanelLF.autoPopulateLabelsMessage"));
				dialog.setCancelButtonVisible(true);
				dialog.setVisible(true);
				// Labels are auto-populated only when the confirm dialog's button 1 was pressed.
				if (dialog.getLastButtonPressed() == 1) {
					controller.autoPopulateLabels();
				}
			} else if (source == chooseIconsButton) {
				// The icon dialog works directly on the configurator. The installer is marked
				// changed only if the dialog reports a modification, and the dialog is hidden and
				// disposed either way.
				IconChooserDialog dialog = new IconChooserDialog(GuiUtil.getFrame(this), inst.getInstallFrameConfigurator());
				dialog.setVisible(true);
				if (dialog.wasModified()) {
					// Update the installer
					TPanelLF.this.setPropertyValue(inst, null, null, null);
				}
				dialog.setVisible(false);
				dialog.dispose();
			} else if (source == moveLabelUpButton) {
				// The move buttons pass the selected index to the controller unchecked, so -1
				// reaches it when nothing is selected.
				int currentIndex = labelList.getSelectedIndex();
				controller.moveLabelUp(currentIndex);
				} else if (source == moveLabelDownButton) {
				int currentIndex = labelList.getSelectedIndex();
				controller.moveLabelDown(currentIndex);
				} else if (source == stepPreviewButton){
				// Previews the frame with the current ordered labels and the stored progress label
				// index.
				InstallFramePreview.show(
					this,
					DesignerStrings.get("Designer.Customizer.TPanelLF.installerStepLabelPreview"),
					inst.getInstallFrameConfigurator(),
					null,
					null,
					inst.getOrderedInstallLabels(),
					inst.getInstallProgressLabelIndex());
			} else if (source == useLabelBackgroundCheck) {
				// The refresh with false recomputes which file controls are enabled without
				// reloading the path text.
				inst.getInstallFrameConfigurator().setUseLabelBackgroundImage(useLabelBackgroundCheck.isSelected());
				TPanelLF.this.setPropertyValue(inst,null,null,null);
				TPanelLF.refreshState(TPanelLF.this,false);
			} else if (source == chooseImageButton) {
				// Plain mode stores the chosen file as the configurator's label background image.
				// Other modes store it as the installer's panelImagePath and panelImageName
				// properties. Either way the refresh with true then shows the new path.
				String[] strings = TPanelLF.runPickImageFile(TPanelLF.this);
				if (strings != null) {
					if (TPanelLF.isPlainDecoration(TPanelLF.this)){
						inst.getInstallFrameConfigurator().setLabelBackgroundImagePath(strings[0]);
						inst.getInstallFrameConfigurator().setLabelBackgroundImageName(strings[1]);
						TPanelLF.this.setPropertyValue(inst,null,null,null);
					} else {
						TPanelLF.this.setPropertyValue(inst, "panelImagePath", null, strings[0]);
						TPanelLF.this.setPropertyValue(inst, "panelImageName", null, strings[1]);
					}
					TPanelLF.refreshState(TPanelLF.this,true);
				}
			} else if (source == defaultImageButton) {
				// After confirmation, plain mode resets the label background image and other modes
				// restore the Installer default panel image path and name.
				boolean useDefaultImage = TPanelLF.runAskUseDefaultImage(TPanelLF.this);
				if (useDefaultImage) {
					if (TPanelLF.isPlainDecoration(TPanelLF.this)){
						inst.getInstallFrameConfigurator().resetLabelBackgroundImage();
						TPanelLF.this.setPropertyValue(inst,null,null,null);
					} else {
						TPanelLF.this.setPropertyValue(inst, "panelImagePath", null, Installer.defaultPanelImagePath);
						TPanelLF.this.setPropertyValue(inst, "panelImageName", null, Installer.defaultPanelImageName);
					}
				TPanelLF.refreshState(TPanelLF.this,true);
				}
			} else if (source == previewImageButton) {
				// An image file is passed to the preview only in bordered mode. In plain mode it
				// gets null, and the title switches to the label background preview text.
				String file = null;
				if (TPanelLF.isBorderedDecoration(TPanelLF.this)){
					file = ZGPathManager.getInstance().getSubstitutedFilePath(imagePathField.getText());	
				}
				InstallFramePreview.show(
					this,
					TPanelLF.isPlainDecoration(TPanelLF.this)?DesignerStrings.get("Designer.Customizer.TPanelLF.installLabelBackgroundImagePreview"):DesignerStrings.get("Designer.Customizer.TPanelLF.defaultPanelImagePreview"),
					inst.getInstallFrameConfigurator(),
						null,
						file,
						inst.getOrderedInstallLabels(),
						inst.getInstallProgressLabelIndex()
					);
			}
		}

	    /**
	     * Renames the selected label through a dialog prefilled with its current text. The index
	     * must be inside the labels vector, so -1 or a stale index past its end does nothing.
	     */
	    private void editSelectedLabel(){
		int currentIndex = labelList.getSelectedIndex();
		if (currentIndex < TPanelLF.getLabels(TPanelLF.this).size()&& currentIndex > -1) {
			DialogAddToList renameDialog = new DialogAddToList(GuiUtil.getFrame(TPanelLF.PanelSettingsCustomizer.this),
				DesignerStrings.get("Designer.Customizer.TPanelLF.editExistingInstallLabel"),
				DesignerStrings.get("Designer.Customizer.TPanelLF.modigyInstallLabel"));
				renameDialog.setTextField((String) TPanelLF.getLabels(TPanelLF.this).elementAt(currentIndex));
				renameDialog.setVisible(true);
			String newName = renameDialog.getText();
				// A null result from the dialog leaves the label unchanged; any other text goes to
				// the controller as the new name.
				if (newName != null) {
				controller.renameLabel(currentIndex,newName);
				}
			}
	    }

		/**
		 * An edit request from the list, such as a double-click, is handled exactly like the edit
		 * button.
		 */
		public void onLabelEditRequested(ListEditEvent ev) {
			editSelectedLabel();
		}
		
		/**
		 * The set...Enabled methods are the view side used by the controller; each toggles one
		 * button and nothing else.
		 */
		public void setAddEnabled(boolean enabled){
			addLabelButton.setEnabled(enabled);
		}
		
		public void setEditEnabled(boolean enabled){
			editLabelButton.setEnabled(enabled);
		}

		public void setMoveUpEnabled(boolean enabled){
			moveLabelUpButton.setEnabled(enabled);
		}

		public void setMoveDownEnabled(boolean enabled){
			moveLabelDownButton.setEnabled(enabled);
		}

		public void setRemoveEnabled(boolean enabled){
			removeLabelButton.setEnabled(enabled);
		}
		
		/**
		 * Writes the auto-populate-on-save flag into the installer's build settings and then
		 * reports the installer as changed.
		 */
		public void setAutoPopulateOnSave(boolean enabled){
			Installer currentInstaller = getInstaller();
				currentInstaller.getBuildSettings().setAutoPopulateLabelsOnSave(enabled);
				TPanelLF.this.setPropertyValue(currentInstaller,null,null,null);
		}
	
		/**
		 * List mode means steps-list (plain) decoration.
		 */
		public boolean isListMode(){
			return TPanelLF.isPlainDecoration(TPanelLF.this);
		}
	
		public boolean hasSelectedLabel(){
			return labelList.getSelectedIndex() != -1;
		}
		
		/**
		 * Reads the shared labels vector, so it reflects the installer's labels as of the last
		 * refresh.
		 */
		public boolean isLabelListEmpty(){
			return TPanelLF.getLabels(TPanelLF.this).size() <= 0;
		}
	
		public boolean isAutoPopulateSelected(){
			return autoPopulateCheck.isSelected();
		}
	
		/**
		 * Adds or removes only the edit listener. Action events from the list still reach
		 * actionPerformed either way.
		 */
		public void setSelectionListening(boolean enabled){
			if (enabled){
				labelList.addEditListener((ListEditListener)this);
			} else {
				labelList.removeEditListener(this);
			}
		}
	
		public void setDoubleClickHintEnabled(boolean enabled){
			if (enabled){
				labelList.setToolTipText(doubleClickText);
			} else {
				labelList.setToolTipText(null);			
			}
		}
		
		/**
		 * Keeps the remembered index and the list selection in step, so the next refresh restores
		 * the row the controller chose.
		 */
		public void setSelectedLabelIndex(int selectedIndex) {
			selectedLabelIndex = selectedIndex;
			labelList.selectIndex(selectedLabelIndex);
		}
	
		/**
		 * Runs the full outer refresh without reloading path text.
		 */
		public void resetRefreshFlag(){
			TPanelLF.refreshState(TPanelLF.this,false);		
		}

		/**
		 * Reports the current installer as changed, with no property name.
		 */
		public void refreshInstaller(){
			TPanelLF.this.setPropertyValue(getInstaller(),null,null,null);			
		}

		/**
		 * Static accessor so the anonymous auto-populate listener can reach the controller through
		 * the customizer instance.
		 */
		public static PanelSettingsController getController(PanelSettingsCustomizer customizer) {
			return customizer.controller;
		}

	}
	/**
	 * The global tab covers the allowed UI modes, the splash image, the add-steps switch, the
	 * Swing background image and, when feature flag 15 is not set, title and panel colors, logo
	 * text, panel border and frame size. Its refresh sets guiEnabled and decorationsEnabled, so it
	 * must run before the other two tabs.
	 */
	class GlobalSettingsCustomizer extends GridBagPanel implements ActionListener, TextChangeListener {
			
			// Background image update
			private DesignerButton chooseBackgroundButton, previewBackgroundButton, defaultBackgroundButton;
			private DesignerLabel backgroundFileLabel, scaleImageLabel;
			private DesignerTextField backgroundPathField;
			
			// Background scaling options
			private DesignerCheckBox fitHorizontallyCheck, fitVerticallyCheck;
			
			// Splash screen update
			private DesignerButton chooseSplashButton, previewSplashButton, defaultSplashButton;
			private DesignerLabel splashFileLabel;
			private DesignerTextField splashPathField;
			
			// user interface modes
			private DesignerLabel allowUIModesLabel;
			private DesignerCheckBox swingCheck, consoleCheck, silentCheck;

			// add steps images check box
			private DesignerCheckBox useBackgroundCheck;
			private DesignerCheckBox addStepsImagesCheck;
			
			// border options
			private DesignerLabel borderLabel;
			private DesignerRadioButton borderedPanelRadio, noBorderRadio;
			private ButtonGroup borderGroup;
			
			// Title Color fields
			private DesignerTextField titleColorField, panelColorField;
			private DesignerLabel titleColorsLabel, titleColorExampleLabel, sampleLabel, panelBackgroundLabel;
			private DesignerCheckBox systemPanelColorCheck, systemTitleColorCheck;
			
			// Banner UI options
			private DesignerLabel logoTextLabel;
			private DesignerRadioButton grayBeveledRadio, blackTextRadio;
			private ButtonGroup logoGroup;
			
			// Frame size fields
			private DesignerLabel frameSizeLabel, frameWidthLabel, frameHeightLabel;
			private DesignerLabel frameSizePixelsLabel;
			private DesignerTextField frameWidthField, frameHeightField;
			private DesignerButton previewFrameButton, defaultFrameButton;

			/**
			 * Created already selected, and refresh never resets its selection. Only its enabled
			 * state follows the background image setting.
			 */
			private DesignerCheckBox mirrorImageCheck;
		
			public GlobalSettingsCustomizer(){
				super();
			}
			
		/**
		 * Creates the controls, then removes one action listener from the mirror check box, then
		 * lays out and adds listeners. The removal must come before addListeners so this panel's
		 * own listener cannot be the one removed.
		 */
		public void buildComponents() {
				// Background Image fields & buttons
				useBackgroundCheck = new DesignerCheckBox(DesignerStrings.get("Designer.Customizer.TPanelLF.useBackgroundImagOnSwingInstallers"));
				backgroundFileLabel = new DesignerLabel(DesignerStrings.get("Designer.Customizer.TPanelLF.file"));
				backgroundPathField = new DesignerTextField();
				if(PlatformFlags.nativeLookAndFeel) backgroundPathField.setFont(DesignerFonts.smallFont);

				chooseBackgroundButton = new DesignerButton(DesignerStrings.get("Designer.Customizer.choose"));
				chooseBackgroundButton.setButtonFont(TPanelLF.getDisplayFont(TPanelLF.this));
				previewBackgroundButton = new DesignerButton(DesignerStrings.get("Designer.Customizer.preview"));
				previewBackgroundButton.setButtonFont(TPanelLF.getDisplayFont(TPanelLF.this));
				defaultBackgroundButton = new DesignerButton(DesignerStrings.get("Designer.Customizer.default"));
				defaultBackgroundButton.setButtonFont(TPanelLF.getDisplayFont(TPanelLF.this));
				scaleImageLabel = new DesignerLabel(DesignerStrings.get("Designer.Customizer.TPanelLF.scaleImageToFit"));
				fitHorizontallyCheck = new DesignerCheckBox(DesignerStrings.get("Designer.Customizer.TPanelLF.installersWidth"));
				fitVerticallyCheck = new DesignerCheckBox(DesignerStrings.get("Designer.Customizer.TPanelLF.installersHeight"));
				// Splash screen
				splashFileLabel = new DesignerLabel(DesignerStrings.get("Designer.Customizer.TPanelLF.file"));
				splashPathField = new DesignerTextField();
				if(PlatformFlags.nativeLookAndFeel) splashPathField.setFont(DesignerFonts.smallFont);
				chooseSplashButton = new DesignerButton(DesignerStrings.get("Designer.Customizer.choose"));
				chooseSplashButton.setButtonFont(TPanelLF.getDisplayFont(TPanelLF.this));
				previewSplashButton = new DesignerButton(DesignerStrings.get("Designer.Customizer.preview"));
				previewSplashButton.setButtonFont(TPanelLF.getDisplayFont(TPanelLF.this));
				defaultSplashButton = new DesignerButton(DesignerStrings.get("Designer.Customizer.default"));
				defaultSplashButton.setButtonFont(TPanelLF.getDisplayFont(TPanelLF.this));
						
				// .bannerUI
				logoGroup = new ButtonGroup();	
				logoTextLabel = new DesignerLabel(DesignerStrings.get("Designer.Customizer.TPanelLF.displayLogoTextUsing"));
				
					grayBeveledRadio = new DesignerRadioButton(DesignerStrings.get("Designer.Customizer.TPanelLF.grayBeveledText"));
					blackTextRadio = new DesignerRadioButton(DesignerStrings.get("Designer.Customizer.TPanelLF.blackNonbeveledText"));
					borderLabel = new DesignerLabel(DesignerStrings.get("Designer.Customizer.TPanelLF.installerPanelBorder"));
				titleColorsLabel = new DesignerLabel(DesignerStrings.get("Designer.Customizer.TPanelLF.installerTitleLabelColors"));
				sampleLabel = new DesignerLabel(DesignerStrings.get("Designer.Customizer.TPanelLF.installerTitleLabelColorsExample"));
				titleColorField = new DesignerTextField(10);
			// The border radios share their own button group, separate from the logo text group
			// set up below, so each pair is selected independently.
			borderLabel = new DesignerLabel(DesignerStrings.get("Designer.Customizer.TPanelLF.installerPanelBorder"));
				borderedPanelRadio = new DesignerRadioButton(DesignerStrings.get("Designer.Customizer.TPanelLF.borderedPanel"));
				noBorderRadio = new DesignerRadioButton(DesignerStrings.get("Designer.Customizer.TPanelLF.noPanelBorder"));
			borderGroup = new ButtonGroup();
			borderGroup.add(borderedPanelRadio);
			borderGroup.add(noBorderRadio);
			// Frame size
				frameSizeLabel = new DesignerLabel(DesignerStrings.get("Designer.Customizer.TPanelLF.frameSizeLabel"));
				frameHeightLabel = new DesignerLabel(DesignerStrings.get("Designer.Customizer.TPanelLF.frameHeightLabel"));
				frameWidthLabel = new DesignerLabel(DesignerStrings.get("Designer.Customizer.TPanelLF.frameWidthLabel"));
				frameSizePixelsLabel = new DesignerLabel(DesignerStrings.get("Designer.Customizer.TPanelLF.frameSizePixelsLabel"));
				frameWidthField = new DesignerTextField(5);
				frameHeightField = new DesignerTextField(5);
				previewFrameButton = new DesignerButton(DesignerStrings.get("Designer.Customizer.preview"));
				defaultFrameButton = new DesignerButton(DesignerStrings.get("Designer.Customizer.default"));
			panelBackgroundLabel = new DesignerLabel(DesignerStrings.get("Designer.Customizer.TPanelLF.panelBackgroundColor"));
			panelColorField = new DesignerTextField(10);
			titleColorExampleLabel = new DesignerLabel(DesignerStrings.get("Designer.Customizer.TPanelLF.installerTitleLabelColorsExample"));
			logoGroup.add(grayBeveledRadio);
			logoGroup.add(blackTextRadio);
			allowUIModesLabel = new DesignerLabel(DesignerStrings.get("Designer.Customizer.TPanelLF.allowInstallerToSupportUImodes"));
				swingCheck = new DesignerCheckBox(DesignerStrings.get("Designer.Customizer.TPanelLF.swing"));
				consoleCheck = new DesignerCheckBox(DesignerStrings.get("Designer.Customizer.TPanelLF.console"));
				silentCheck = new DesignerCheckBox(DesignerStrings.get("Designer.Customizer.TPanelLF.silent"));
			addStepsImagesCheck = new DesignerCheckBox(DesignerStrings.get("Designer.Customizer.TPanelLF.addStepsImagesToPanels"));
			backgroundPathField.setEditable(false);
			splashPathField.setEditable(false);
			systemPanelColorCheck = new DesignerCheckBox(DesignerStrings.get("Designer.Customizer.TPanelLF.useSystemDefault"));
				systemTitleColorCheck = new DesignerCheckBox(DesignerStrings.get("Designer.Customizer.TPanelLF.useSystemDefault"));
				mirrorImageCheck = new DesignerCheckBox(DesignerStrings.get("Designer.Customizer.TPanelLF.mirrorImageLbl"),true);

			// getListeners returns every registered ActionListener, and element 0 is removed on
			// the next line. This requires at least one listener to be registered at construction,
			// or indexing the array fails.
			ActionListener[] itemListeners = (ActionListener[]) mirrorImageCheck.getListeners(actionListenerClass==null?(actionListenerClass=loadClass("java.awt.event.ActionListener")):actionListenerClass);

			// Remove the first action listener registered on the check box
			mirrorImageCheck.removeActionListener(itemListeners[0]);
						
			layoutComponents();
			addListeners();

			ComponentStyler.apply(this);
			}

		/**
		 * Stacks the UI modes, splash, add-steps and Swing background groups, plus the logo group
		 * when feature flag 15 is not set, then a trailing empty label.
		 */
		public void layoutComponents()
		{
		GridBagPanel logoPanel = null;
			// With feature flag 15 set, the color, logo text, border and frame size controls are
			// never added. logoPanel stays null, and the final stacking skips it.
			if(!FeatureFlags.isSet(15)){
				logoPanel= new GridBagPanel();
			logoPanel.setBackground(getBackground());
				logoPanel.setBorder(BorderFactory.createTitledBorder(new GroupBorder(), DesignerStrings.get("Designer.Customizer.TPanelLF.iaLogoDisplay"), 1, 2,DesignerFonts.borderTitleFont));

				int ypos = 0;

				GridBagPanel panelColorPanel = new GridBagPanel();
					panelColorPanel.addComponent(titleColorsLabel, 0, 0, 1, 1, 0, new Insets(0, 10, 5, 5), 17, 0.05, 0);
					panelColorPanel.addComponent(systemTitleColorCheck, 1, 0, 1, 1, 0, new Insets(0, 8, 5, 5), 17, 0.2, 0);
					panelColorPanel.addComponent(titleColorField, 2, 0, 1, 1, 0, new Insets(0, 8, 5, 5), 17, 0.25, 0);
					panelColorPanel.addComponent(sampleLabel, 3, 0, 0, 1, 0, new Insets(0, 8, 5, 5), 17, 0.75, 0);
					panelColorPanel.addComponent(panelBackgroundLabel, 0, 1, 1, 1, 0, new Insets(0, 10, 5, 5), 17, 0.05, 0);
					panelColorPanel.addComponent(systemPanelColorCheck, 1, 1, 1, 1, 0, new Insets(0, 8, 5, 5), 17, 0.2, 0);
					panelColorPanel.addComponent(panelColorField, 2, 1, 1, 1, 0, new Insets(0, 8, 5, 5), 17, 0.25, 0);
					panelColorPanel.addComponent(titleColorExampleLabel, 3, 1, 0, 1, 0, new Insets(0, 8, 5, 5), 17, 0.75, 0);
				logoPanel.addComponent(panelColorPanel, 0, ypos, 0, 1, 2, new Insets(0, 0, 0, 0), 17, 1, 0);	
				// getParent() is non-null only after the panel has been added, so the background
				// copy must stay below the addComponent call.
				panelColorPanel.setBackground(panelColorPanel.getParent().getBackground());
				ypos++;

				panelColorPanel = new GridBagPanel();
				panelColorPanel.addComponent(logoTextLabel, 0, 0, 1, 1, 0, new Insets(0, 10, 5, 10), 17, 0, 0);
				panelColorPanel.addComponent(grayBeveledRadio, 1, 0, 1, 1, 0, new Insets(0, 5, 5, 5), 17, 0, 0);
				panelColorPanel.addComponent(blackTextRadio, 2, 0, 1, 1, 0, new Insets(0, 5, 5, 5), 17, 1, 0);
					panelColorPanel.addComponent(borderLabel, 0, 1, 1, 1, 0, new Insets(0, 10, 5, 5), 17, 0, 0);
					panelColorPanel.addComponent(borderedPanelRadio, 1, 1, 1, 1, 0, new Insets(0, 5, 5, 5), 17, 0, 0);
					panelColorPanel.addComponent(noBorderRadio, 2, 1, 0, 1, 0, new Insets(0, 5, 5, 5), 17, 1, 0);
				logoPanel.addComponent(panelColorPanel, 0, ypos, 0, 1, 2, new Insets(0, 0, 0, 0), 17, 1, 0);
				panelColorPanel.setBackground(panelColorPanel.getParent().getBackground());
				ypos++;
				
			// Width, height, pixel label and the default and preview buttons form one row of seven
			// cells.
			GridBagPanel frameSizePanel = new GridBagPanel();
				Container frameSizeButtonPanel = new PlainContainer();
					frameSizeButtonPanel.setLayout(new GridLayout(1,2,5,0));
					frameSizeButtonPanel.add(defaultFrameButton);
					frameSizeButtonPanel.add(previewFrameButton);			
					frameSizePanel.addComponent(frameSizeLabel, 0, 0,1,1, 0, new Insets(0, 10, 5, 10), 17, 0, 0);
					frameSizePanel.addComponent(frameWidthLabel, 1, 0, 1, 1, 0, new Insets(0, 5, 5, 5), 17, 0, 0);
				frameSizePanel.addComponent(frameWidthField, 2, 0, 1, 1, 0, new Insets(0, 8, 5, 5), 17, 0, 0);
				frameSizePanel.addComponent(frameHeightLabel, 3, 0, 1, 1, 0, new Insets(0, 5, 5, 5), 17, 0, 0);
				frameSizePanel.addComponent(frameHeightField, 4, 0, 1, 1, 0, new Insets(0, 8, 5, 5), 17, 0, 0);
				frameSizePanel.addComponent(frameSizePixelsLabel, 5, 0, 1, 1, 0, new Insets(0, 5, 5, 5), 17, 0, 0);
					frameSizePanel.addComponent(frameSizeButtonPanel, 6, 0, 1, 1, 0, new Insets(0, 8, 5, 5), 17, 1, 0);
				logoPanel.addComponent(frameSizePanel, 0, ypos, 0, 1, 2, new Insets(0, 0, 0, 0), 17, 1, 0);
				frameSizePanel.setBackground(frameSizePanel.getParent().getBackground());
		}

		GridBagPanel uiModesPanel = new GridBagPanel();
			uiModesPanel.setBackground(getBackground());
			uiModesPanel.setBorder(BorderFactory.createTitledBorder(new GroupBorder(), DesignerStrings.get("Designer.Customizer.TPanelLF.allowableUImodes"), 1, 2,DesignerFonts.borderTitleFont));

				Container uiModesCheckPanel = new PlainContainer();
					uiModesCheckPanel.setLayout(new GridLayout(1,3,5,0));
					uiModesCheckPanel.add(swingCheck);
				// The console and silent check boxes are shown only when that feature is
				// available, but they are still wired and refreshed either way.
				if (FeatureFlags.isAvailable(FeatureFlags.CONSOLE_AND_SILENT_UI)) {
					uiModesCheckPanel.add(consoleCheck);
					uiModesCheckPanel.add(silentCheck);
				}
		uiModesPanel.addComponent(allowUIModesLabel, 0, 0, 1, 1, 2, new Insets(0, 10, 0, 10), 17, 1, 0);
			uiModesPanel.addComponent(uiModesCheckPanel, 0, 1, 1, 1, 0, new Insets(0, 10, 0, 10), 17, 1, 0);

				// Splash image
		GridBagPanel backgroundPanel = new GridBagPanel();
			backgroundPanel.setBackground(getBackground());
			backgroundPanel.setBorder(BorderFactory.createTitledBorder(new GroupBorder(), DesignerStrings.get("Designer.Customizer.TPanelLF.startupSplashScreenImage"), 1, 2,DesignerFonts.borderTitleFont));
				Container splashButtonPanel = new PlainContainer();
					splashButtonPanel.setLayout(new GridLayout(1,3,5,0));
					splashButtonPanel.add(chooseSplashButton);
					splashButtonPanel.add(defaultSplashButton);
					splashButtonPanel.add(previewSplashButton);
					backgroundPanel.addComponent(splashFileLabel, 0, 0, 1, 1, 0, new Insets(0, 10, 8, 0), 10, 0, 0);
				backgroundPanel.addComponent(splashPathField, 1, 0, 1, 1, 2, new Insets(0, 10, 8, 0), 10, 1, 0);
					backgroundPanel.addComponent(splashButtonPanel, 2, 0, 1, 1, 0, new Insets(0, 10, 8, 10), 10, 0, 0);
			
				// Swing Background image
				GridBagPanel swingBackgroundPanel = new GridBagPanel();
			swingBackgroundPanel.setBackground(getBackground());
			swingBackgroundPanel.setBorder(BorderFactory.createTitledBorder(new GroupBorder(), DesignerStrings.get("Designer.Customizer.TPanelLF.installerBackgroundImageSwing"), 1, 2,DesignerFonts.borderTitleFont));
				Container backgroundButtonPanel = new PlainContainer();
					backgroundButtonPanel.setLayout(new GridLayout(1,3,5,0));
					backgroundButtonPanel.add(chooseBackgroundButton);
					backgroundButtonPanel.add(defaultBackgroundButton);
					backgroundButtonPanel.add(previewBackgroundButton);
					GridBagPanel fitImagePanel = new GridBagPanel();
						fitImagePanel.setBackground(getBackground());
						fitImagePanel.addComponent(scaleImageLabel, 0, 0, 1, 1, 0, new Insets(0, 0, 0, 0), 17, 0, 0);
						fitImagePanel.addComponent(fitHorizontallyCheck, 1, 0, 1, 1, 0, new Insets(0, 10, 0, 0), 17, 0, 0);
				fitImagePanel.addComponent(fitVerticallyCheck, 2, 0, 1, 1, 0, new Insets(0, 10, 0, 0), 17, 1, 0);
			swingBackgroundPanel.addComponent(useBackgroundCheck, 0, 0,0, 1,1, new Insets(0, 10, 8, 0), 17, 0, 0);			
					swingBackgroundPanel.addComponent(backgroundFileLabel, 0, 1, 1, 1, 0, new Insets(0, 10, 8, 0), 17,0,0);
				swingBackgroundPanel.addComponent(backgroundPathField, 1, 1, 1, 1, 2, new Insets(0, 10, 8, 0), 17, 1, 0);
					swingBackgroundPanel.addComponent(backgroundButtonPanel, 2, 1, 1, 1, 0, new Insets(0, 10, 8, 10), 17, 0, 0);
					swingBackgroundPanel.addComponent(fitImagePanel, 0, 2, 0, 1, 2, new Insets(0, 10, 5, 10), 17, 1, 0);
				// The mirror image option follows the same flag 15 gating as the logo group.
				if (!FeatureFlags.isSet(15)){
					swingBackgroundPanel.addComponent(mirrorImageCheck, 0, 3,0, 1,1, new Insets(0, 10, 8, 0), 17, 0, 0);
				}		
				GridBagPanel addStepsPanel = new GridBagPanel();
			addStepsPanel.setBackground(getBackground());
			addStepsPanel.setBorder(BorderFactory.createTitledBorder(new GroupBorder(), DesignerStrings.get("Designer.Customizer.TPanelLF.additonsToGUIinstallerPanels"), 1, 2,DesignerFonts.borderTitleFont));
					addStepsPanel.addComponent(addStepsImagesCheck, 0, 0,0, 1,0, new Insets(0, 10, 8, 0), 17, 1, 0);			

				// Add all to this panel
				int ypos = 0;
				if (uiModesPanel != null) {
					addComponent(uiModesPanel, 0, ypos, 0, 1, 2, new Insets(verticalGap, horizontalGap, 0, horizontalGap), 18, 1, 0);
				} else {
						ypos--;
				}
				ypos++;
				addComponent(backgroundPanel, 0, ypos, 0, 1, 2, new Insets(verticalGap, horizontalGap, 0, horizontalGap), 18, 1, 0);
				ypos++;
			addComponent(addStepsPanel, 0, ypos, 0, 1, 2, new Insets(verticalGap, horizontalGap, 0, horizontalGap), 18, 1, 0);
				ypos++;
				addComponent(swingBackgroundPanel, 0, ypos, 0, 1, 2, new Insets(verticalGap, horizontalGap, 0, horizontalGap), 18, 1, 0);
				if(logoPanel != null){
					ypos++;
					addComponent(logoPanel, 0, ypos, 0, 1, 2, new Insets(verticalGap, horizontalGap, 0, horizontalGap), 18, 1, 0);
			}
			ypos++;
			DesignerLabel dummy = new DesignerLabel();
			addComponent(dummy, 0, ypos, 0, 0, 1, new Insets(verticalGap, horizontalGap, 0, horizontalGap), 18, 1, 1);
		}

		/**
		 * Buttons and check boxes go to actionPerformed. The two color fields and the two frame
		 * size fields go to onTextChanged through TextChangeListener.
		 */
		public void addListeners() {
			// Background image update
			mirrorImageCheck.addActionListener(this);
			chooseBackgroundButton.addActionListener(this);
			previewBackgroundButton.addActionListener(this);
			defaultBackgroundButton.addActionListener(this);
			fitHorizontallyCheck.addActionListener(this);
			fitVerticallyCheck.addActionListener(this);
			chooseSplashButton.addActionListener(this);
			previewSplashButton.addActionListener(this);
			defaultSplashButton.addActionListener(this);
			swingCheck.addActionListener(this);
			consoleCheck.addActionListener(this);
			silentCheck.addActionListener(this);
			grayBeveledRadio.addActionListener(this);
			blackTextRadio.addActionListener(this);
			addStepsImagesCheck.addActionListener(this);
			borderedPanelRadio.addActionListener(this);
			noBorderRadio.addActionListener(this);
			titleColorField.addTextChangeListener(this);
			panelColorField.addTextChangeListener(this);
			systemPanelColorCheck.addActionListener(this);
			systemTitleColorCheck.addActionListener(this);
			frameHeightField.addTextChangeListener(this);
			frameWidthField.addTextChangeListener(this);
			previewFrameButton.addActionListener(this);
			defaultFrameButton.addActionListener(this);
			useBackgroundCheck.addActionListener(this);
		}

		/**
		 * Syncs this tab with the installer and sets guiEnabled and decorationsEnabled for the
		 * other tabs. Path text is reloaded only when init is true; the color and frame size
		 * fields are rewritten on every call.
		 */
		public void refresh(boolean init) {
			Installer installer = getInstaller();

			// Both logo text radios come from one boolean, so exactly one of them is selected.
			grayBeveledRadio . setSelected (TPanelLF.this.getInstaller().getInstallFrameConfigurator().getZerogBannerUI());
			blackTextRadio . setSelected (!TPanelLF.this.getInstaller().getInstallFrameConfigurator().getZerogBannerUI());

				// Global settings
				if (init) {
				// Each field shows its stored path and name joined without a separator.
				backgroundPathField.setText(installer.getInstallFrameConfigurator().getBackgroundImagePath() + installer.getInstallFrameConfigurator().getBackgroundImageName());
				splashPathField.setText(installer.getUserSplashPath() + installer.getUserSplashName());
				}
		// Check all appropriate UI mode check boxes
		swingCheck.setSelected(installer.getSupportsSwingUI());
				consoleCheck.setSelected(installer.getSupportsConsoleUI());
				silentCheck.setSelected(installer.getSupportsSilentUI());
			useBackgroundCheck.setSelected(installer.getInstallFrameConfigurator().getUseBackgroundImage());
			fitHorizontallyCheck.setSelected(installer.getInstallFrameConfigurator().getFitBackgroundImageHorizontally());
			fitVerticallyCheck.setSelected(installer.getInstallFrameConfigurator().getFitBackgroundImageVertically());
			// guiEnabled follows the Swing check box just set from the installer. The splash
			// controls below, and the outer tab gating, read it.
			TPanelLF.setGuiEnabled(TPanelLF.this,swingCheck.isSelected());
				splashFileLabel.setEnabled(TPanelLF.isGuiEnabled(TPanelLF.this));
				splashPathField.setForeground(TPanelLF.isGuiEnabled(TPanelLF.this)?TextColors.getEnabledColor():TextColors.getDisabledColor());
				chooseSplashButton.setEnabled(TPanelLF.isGuiEnabled(TPanelLF.this));
				previewSplashButton.setEnabled(TPanelLF.isGuiEnabled(TPanelLF.this));
				defaultSplashButton.setEnabled(TPanelLF.isGuiEnabled(TPanelLF.this));
			// With the GUI on, each background control follows the use-background box. For
			// example, GUI on with the box cleared leaves the box enabled but disables the mirror,
			// file, choose, preview, default and scaling controls.
			if (TPanelLF.isGuiEnabled(TPanelLF.this)) {
				useBackgroundCheck.setEnabled(true);
				boolean useBackgroundImage = useBackgroundCheck.isSelected();
				mirrorImageCheck.setEnabled(useBackgroundImage);
				backgroundFileLabel.setEnabled(useBackgroundImage);
				backgroundPathField.setForeground(useBackgroundImage?TextColors.getEnabledColor():TextColors.getDisabledColor());
				chooseBackgroundButton.setEnabled(useBackgroundImage);
				previewBackgroundButton.setEnabled(useBackgroundImage);
				defaultBackgroundButton.setEnabled(useBackgroundImage);
				scaleImageLabel.setEnabled(useBackgroundImage);
				fitHorizontallyCheck.setEnabled(useBackgroundImage);
				fitVerticallyCheck.setEnabled(useBackgroundImage);
			} else{
				useBackgroundCheck.setEnabled(TPanelLF.isGuiEnabled(TPanelLF.this));
				mirrorImageCheck.setEnabled(TPanelLF.isGuiEnabled(TPanelLF.this));
				backgroundFileLabel.setEnabled(TPanelLF.isGuiEnabled(TPanelLF.this));
				backgroundPathField.setForeground(TPanelLF.isGuiEnabled(TPanelLF.this)?TextColors.getEnabledColor():TextColors.getDisabledColor());
				chooseBackgroundButton.setEnabled(TPanelLF.isGuiEnabled(TPanelLF.this));
				previewBackgroundButton.setEnabled(TPanelLF.isGuiEnabled(TPanelLF.this));
				defaultBackgroundButton.setEnabled(TPanelLF.isGuiEnabled(TPanelLF.this));
				scaleImageLabel.setEnabled(TPanelLF.isGuiEnabled(TPanelLF.this));
				fitHorizontallyCheck.setEnabled(TPanelLF.isGuiEnabled(TPanelLF.this));
				fitVerticallyCheck.setEnabled(TPanelLF.isGuiEnabled(TPanelLF.this));
			}
			// Any decoration type other than 0 counts as enabled, including type 3 before the
			// panel tab converts it to 1 or 2. The add-steps box is usable only with the GUI on.
			TPanelLF.setDecorationsEnabled(TPanelLF.this,installer.getInstallFrameConfigurator().getDecorationType()!=0);
			addStepsImagesCheck.setSelected(TPanelLF.isDecorationsEnabled(TPanelLF.this));
			addStepsImagesCheck.setEnabled(TPanelLF.isGuiEnabled(TPanelLF.this));
			borderedPanelRadio.setSelected(TPanelLF.this.getInstaller().getInstallFrameConfigurator().getPanelBorder());
			noBorderRadio.setSelected(!TPanelLF.this.getInstaller().getInstallFrameConfigurator().getPanelBorder());
			systemTitleColorCheck.setSelected(TPanelLF.this.getInstaller().getInstallFrameConfigurator().getUseSystemTitleTextColorRGB());
			// Each color field is editable only when the system default color is not in use, and
			// it shows the stored color as hex text.
			titleColorField.setEnabled(!TPanelLF.this.getInstaller().getInstallFrameConfigurator().getUseSystemTitleTextColorRGB());
			titleColorField.setText(TPanelLF.this.getInstaller().getInstallFrameConfigurator().getTitleTextColorAsHex());
			systemPanelColorCheck.setSelected(TPanelLF.this.getInstaller().getInstallFrameConfigurator().getUseSystemInstallPanelBackgroundRGB());
			panelColorField.setEnabled(!TPanelLF.this.getInstaller().getInstallFrameConfigurator().getUseSystemInstallPanelBackgroundRGB());
			panelColorField.setText(TPanelLF.this.getInstaller().getInstallFrameConfigurator().getInstallPanelBackgroundAsHex());
			// Frame Size			
			frameHeightField.setText(String.valueOf(TPanelLF.this.getInstaller().getInstallFrameConfigurator().getInstallFrameHeight()));
			frameWidthField.setText(String.valueOf(TPanelLF.this.getInstaller().getInstallFrameConfigurator().getInstallFrameWidth()));
		}

		/**
		 * Handles every button and check box in this tab. Mode and image changes end with
		 * refreshState, because other controls and tabs depend on them. Simple value changes such
		 * as fit, mirror, logo text and border only write the property.
		 */
		public void actionPerformed(ActionEvent evt) {
			Component source = (Component) evt.getSource();
			Installer installer = getInstaller();

			if( source == useBackgroundCheck){
				installer.getInstallFrameConfigurator().setUseBackgroundImage(useBackgroundCheck.isSelected());
				TPanelLF.this.setPropertyValue(installer,null,null,null);
				TPanelLF.refreshState(TPanelLF.this,false);

			} else if (source == mirrorImageCheck) {
				// The mirror setting is stored as one of two string codes chosen by the check box
				// state. No refresh follows, since no other control depends on it.
				if (mirrorImageCheck.isSelected()){
					installer.getInstallFrameConfigurator().setMirrorBidiImage("2");
				} else {
					installer.getInstallFrameConfigurator().setMirrorBidiImage("1");
				}
				TPanelLF.this.setPropertyValue(installer,null,null,null);
			} else if (source == fitHorizontallyCheck) {
				installer.getInstallFrameConfigurator().setFitBackgroundImageHorizontally(fitHorizontallyCheck.isSelected());
				TPanelLF.this.setPropertyValue(installer,null,null,null);
			} else if (source == fitVerticallyCheck) {
				installer.getInstallFrameConfigurator().setFitBackgroundImageVertically(fitVerticallyCheck.isSelected());
				TPanelLF.this.setPropertyValue(installer,null,null,null);
			} else if (source == chooseBackgroundButton) {
				// The chosen file becomes the configurator's background image, and the refresh
				// with true shows the new path.
				String[] strings = TPanelLF.runPickImageFile(TPanelLF.this);
				if (strings != null) {
					installer.getInstallFrameConfigurator().setBackgroundImagePath(strings[0]);
					installer.getInstallFrameConfigurator().setBackgroundImageName(strings[1]);
					TPanelLF.this.setPropertyValue(installer,null,null,null);
					TPanelLF.refreshState(TPanelLF.this,true);
				}
			} else if (source == defaultBackgroundButton) {
				boolean useDefaultImage = TPanelLF.runAskUseDefaultImage(TPanelLF.this);
				if (useDefaultImage) {
					// After confirmation the configurator resets its own background image, and the
					// refresh then displays the reset path.
					installer.getInstallFrameConfigurator().resetBackgroundImage();
					TPanelLF.this.setPropertyValue(installer,null,null,null);
				TPanelLF.refreshState(TPanelLF.this,true);
				}
			} else if (source == previewBackgroundButton || source == previewFrameButton) {
				InstallFramePreview.show(
					this,
				DesignerStrings.get("Designer.Customizer.TPanelLF.installerBackgroundImagePreview"),
					installer.getInstallFrameConfigurator(),
					null,
					null,
						null,
						-1
						);
		} else if (source == chooseSplashButton) {
				String[] strings = TPanelLF.runPickImageFile(TPanelLF.this);
				if (strings != null) {
					// Path and name are stored first, then the image is loaded to record its size,
					// then the refresh shows the new path.
					TPanelLF.this.setPropertyValue(installer, "userSplashPath", null, strings[0]);
					TPanelLF.this.setPropertyValue(installer, "userSplashName", null, strings[1]);

					//set the splash screen size
					updateSplashSize(installer, strings[0], strings[1]);

					TPanelLF.refreshState(TPanelLF.this,true);
				}
			} else if (source == defaultSplashButton) {
				boolean useDefaultImage = TPanelLF.runAskUseDefaultImage(TPanelLF.this);
				if (useDefaultImage) {
					// After confirmation the Installer default splash path and name are stored and
					// measured just like a chosen file.
					TPanelLF.this.setPropertyValue(installer, "userSplashPath", null, Installer.getDefaultUserSplashPath());
					TPanelLF.this.setPropertyValue(installer, "userSplashName", null, Installer.getDefaultUserSplashName());

					//set the splash screen size
					updateSplashSize(installer, Installer.getDefaultUserSplashPath(), Installer.getDefaultUserSplashName());

					TPanelLF.refreshState(TPanelLF.this,true);
				}
			} else if (source == previewSplashButton) {
				// Loads the stored splash image with path variables substituted and a file
				// separator between path and name, then shows it in a preview with English and
				// French locales.
				Image splash = GuiUtil.loadImage(ZGPathManager.getInstance().getSubstitutedFilePath(installer.getUserSplashPath()+File.separator+installer.getUserSplashName()),this);
				Frame frame = GuiUtil.getFrame(this);
				SplashPreview splashPreview = SplashPreviewFactory.create(splash,new Locale[] {Locale.ENGLISH, Locale.FRENCH}, frame);
				// The parent frame is disabled while the preview is open, which keeps the designer
				// from taking input until the thread below re-enables it.
				frame.setEnabled(false);
				splashPreview.setVisible(true);
                // Re-enable the frame once the splash preview is closed
                new Thread() {
                    // The preview from SplashPreviewFactory must be a SplashPreviewWindow, or this
                    // cast fails when the thread object is created.
                    SplashPreviewWindow dialog = (SplashPreviewWindow) splashPreview;
                    Frame parentFrame = frame;
                    public void run(){
                        // Polls visibility every 250 milliseconds, ignoring interrupts. Once the
                        // preview is hidden the frame is re-enabled and brought to the front.
                        while(dialog.isVisible()) {
                            try {
                                Thread.sleep(250);
                            } catch(Exception e) {}
                        }
                        parentFrame.setEnabled(true);
                        parentFrame.toFront();
                    }
                }.start();
			} else if (source == swingCheck) {
				// Validation runs before the value is stored, so an attempt to clear the last UI
				// mode is turned back and the stored value stays true. The refresh with false then
				// updates guiEnabled and the tab gating.
				validateUiModeSelection(swingCheck);
				TPanelLF.this.setPropertyValue(installer, "supportsSwingUI", null, new Boolean(swingCheck.isSelected()));
				TPanelLF.refreshState(TPanelLF.this,false);
			} else if (source == consoleCheck) {
				validateUiModeSelection(consoleCheck);
				TPanelLF.this.setPropertyValue(installer, "supportsConsoleUI", null, new Boolean(consoleCheck.isSelected()));
				TPanelLF.refreshState(TPanelLF.this,false);
			} else if (source == silentCheck) {
				validateUiModeSelection(silentCheck);
				TPanelLF.this.setPropertyValue(installer, "supportsSilentUI", null, new Boolean(silentCheck.isSelected()));
				TPanelLF.refreshState(TPanelLF.this,false);
			} else if (source == addStepsImagesCheck) {
				// Clearing the box stores type 0, which turns decorations off and disables tabs 1
				// and 2. Checking it stores 3. In the refresh that follows, the global tab sees 3
				// as enabled and the panel tab turns it into 1 or 2.
				if(!addStepsImagesCheck.isSelected()){
					installer.getInstallFrameConfigurator().setDecorationType(0);
				} else {
					installer.getInstallFrameConfigurator().setDecorationType(3);
				}
				TPanelLF.this.setPropertyValue(installer,null,null,null);
				TPanelLF.refreshState(TPanelLF.this,false);
			} else if (source == grayBeveledRadio || source == blackTextRadio) {
				// Both logo radios share a group, so storing grayBeveledRadio's state covers
				// either click.
				TPanelLF.this.setPropertyValue(TPanelLF.this.getInstaller().getInstallFrameConfigurator(), "zerogBannerUI", null, new Boolean(grayBeveledRadio.isSelected()));
			} else if (source == borderedPanelRadio || source == noBorderRadio) {
				TPanelLF.this.setPropertyValue(TPanelLF.this.getInstaller().getInstallFrameConfigurator(), "panelBorder", null, new Boolean(borderedPanelRadio.isSelected()));
			} else if (source == defaultFrameButton) {
				// Restores a 600 by 400 frame size and refreshes so the fields show it.
				TPanelLF.this.setPropertyValue(TPanelLF.this.getInstaller().getInstallFrameConfigurator(), "installFrameWidth", null, new Integer (600));	
				TPanelLF.this.setPropertyValue(TPanelLF.this.getInstaller().getInstallFrameConfigurator(), "installFrameHeight", null, new Integer(400));
				TPanelLF.refreshState(TPanelLF.this,true);
					}
				else if (source == systemPanelColorCheck){
				// The matching color field is enabled or disabled right here, without a full
				// refresh.
				TPanelLF.this.setPropertyValue(TPanelLF.this.getInstaller().getInstallFrameConfigurator(), "useSystemInstallPanelBackgroundRGB", null, new Boolean(systemPanelColorCheck.isSelected()));
				panelColorField.setEnabled(!systemPanelColorCheck.isSelected());
			} else if (source == systemTitleColorCheck) {
				TPanelLF.this.setPropertyValue(TPanelLF.this.getInstaller().getInstallFrameConfigurator(), "useSystemTitleTextColorRGB", null, new Boolean(systemTitleColorCheck.isSelected()));
				titleColorField.setEnabled(!systemTitleColorCheck.isSelected());
				}
			}
			
	/**
	 * Keeps at least one UI mode checked, then makes sure the default Windows and Unix UI modes
	 * are still among the allowed modes. It runs on every UI mode toggle, whether or not the check
	 * box had to be reset.
	 */
	private void validateUiModeSelection(DesignerCheckBox uiModeEnableCheck){
			// At least one UI mode must stay selected
			if(!swingCheck.isSelected() && !consoleCheck.isSelected() && !silentCheck.isSelected()){
				// The box the user just cleared is checked again before the warning appears. For
				// example, unchecking Swing when it was the only mode leaves Swing checked.
				uiModeEnableCheck.setSelected(true);
				MessageDialog dialog = new MessageDialog(GuiUtil.getFrame(this),
		        DesignerStrings.get("Designer.Customizer.TPanelLF.iaWarning"),
				DesignerStrings.get("Designer.Customizer.TPanelLF.installerUIerror"),
				DesignerStrings.get("Designer.Customizer.TPanelLF.mustSelectUI"));
				dialog.setVisible(true);
			}
	// check to see if we should replace the default user interface modes
	boolean desireSwing = swingCheck.isSelected();
	boolean desireConsole = consoleCheck.isSelected();
	boolean desireSilent = silentCheck.isSelected();
	// The defaults are checked against the final check box states, after any reset above.
	BuildSettings settings = getInstaller().getBuildSettings();
	applyUiModes(settings,desireSwing,desireConsole,desireSilent);
			}
		/**
		 * Each platform default is replaced only when checkUiMode reports that it names a mode
		 * that is no longer allowed. Windows is handled before Unix, so at most two warnings can
		 * appear, in that order.
		 */
		private void applyUiModes(BuildSettings settings,boolean isSwing,boolean isConsole,boolean isSilent){
			String currentWindowsUIMode = settings.getDefaultWindowsUIMode();
			boolean isWindowsUiProblematic = checkUiMode(currentWindowsUIMode,isSwing,isConsole,isSilent,"Unrecognized Default Windows UI Mode");
			if (isWindowsUiProblematic) {
				applyWindowsUiMode(settings,isSwing,isConsole,isSilent);
				}

				String currentUnixUIMode = settings.getDefaultUnixUIMode();
				boolean isUnixUIProblematic = checkUiMode(currentUnixUIMode,isSwing,isConsole,isSilent,"Unrecognized Default Unix UI Mode");
				if (isUnixUIProblematic) {
					applyUnixUiMode(settings,isSwing,isConsole,isSilent);
				}
		}

		/**
		 * Returns true when the current default is GUI, Console or Silent but that mode's check
		 * box is cleared. For example, "Console" with console cleared gives true. Any other string
		 * is logged and gives false, so an unrecognized default is left as it is.
		 */
		private boolean checkUiMode(String currentUIMode,boolean isSwing,boolean isConsole,boolean isSilent,String errorString){
				boolean isUiProblematic = false;
					if ("GUI".equals(currentUIMode)) {
						if(!isSwing) {
							isUiProblematic = true;
							}
				} else if ("Console".equals(currentUIMode)) {
					if(!isConsole) {
							isUiProblematic = true;
							}
				} else if ("Silent".equals(currentUIMode)) {
					if(!isSilent) {
							isUiProblematic = true;
							}
					}
				else {
					System.err.println("TPanelLF: Error: " + errorString  + ": \'" + currentUIMode + "\'");
				}
				return isUiProblematic;
			}

		/**
		 * Supplies the Unix build settings key, preference key and message keys, then hands the
		 * old default to applyNewUIMode.
		 */
		private void applyUnixUiMode(BuildSettings settings,boolean isSwing,boolean isConsole,boolean isSilent) {
				String oldUnixUIMode = settings.getDefaultUnixUIMode();

		String buildConfigKey = "defaultUnixUIMode";
		String uiModePref = "designer.unix-ui-mode.onswitch.ask";
		String uiSwitchedMessage = "Designer.Customizer.TPanelLF.uiDlgStatement";
		String uiChangedTitle = "Designer.Customizer.TPanelLF.defaultUnixUIChanged";

		applyNewUIMode(settings,isSwing,isConsole,isSilent,oldUnixUIMode,buildConfigKey,uiModePref,uiSwitchedMessage,uiChangedTitle);
				}

		/**
		 * The Windows counterpart, with the Windows build settings key, preference key and message
		 * keys.
		 */
		private void applyWindowsUiMode(BuildSettings settings,boolean isSwing,boolean isConsole,boolean isSilent) {
				String oldWindowsUIMode = settings.getDefaultWindowsUIMode();

		String buildConfigKey = "defaultWindowsUIMode";
		String uiModePref = "designer.windows-ui-mode.onswitch.ask";
		String uiSwitchedMessage = "Designer.Customizer.TPanelLF.uiWindowsDlgStatement";
		String uiChangedTitle = "Designer.Customizer.TPanelLF.defaultWindowsUIChanged";

		applyNewUIMode(settings,isSwing,isConsole,isSilent,oldWindowsUIMode,buildConfigKey,uiModePref,uiSwitchedMessage,uiChangedTitle);

				}

		/**
		 * Picks the replacement default in the order Console, Silent, GUI. For example, with Swing
		 * and console allowed the new default is Console, not GUI. With only Swing allowed it is
		 * GUI. GUI with Swing not allowed is logged, since validation should always leave at least
		 * one mode checked.
		 */
		private void applyNewUIMode(BuildSettings settings,boolean isSwing,boolean isConsole,boolean isSilent,String oldUIMode,String buildConfigKey,String uiModePref,String uiSwitchedMessage,String uiChangedTitle) {
			String newUIMode = "GUI";
			if (isConsole) {
				newUIMode = "Console";
			} else if (isSilent) {
				newUIMode = "Silent";
			} else {
				if(!isSwing) {
						System.err.println("TPanelLF: Error: No UI Mode Available (Unexpected)!!");
				}
			}
			// The new default is written into the build settings under the platform's key through
			// setPropertyValue.
			TPanelLF.this.setPropertyValue(settings, buildConfigKey, null, newUIMode);
	// Warn about the changed default UI mode unless the user turned the warning off
			Preferences prefs = Preferences.getInstance();
	// The warning is shown only while the platform's preference is true. Checking "do not warn
	// again" stores false, and the preferences are saved at once, so the choice survives a
	// restart.
	boolean doWarnWhenDefaultOSWindowsUISwitched = prefs.getBoolean(uiModePref);
	if (doWarnWhenDefaultOSWindowsUISwitched) {
		// The message text is looked up by key, and its #ORIGINAL_UI# and #NEW_UI# tokens are
		// replaced with the old and new mode names.
		IAStatement statement = new IAStatement(DesignerStrings.get(uiSwitchedMessage));
		statement.replaceToken("#ORIGINAL_UI#",oldUIMode);
		statement.replaceToken("#NEW_UI#",newUIMode);

		MessageDialog dialog = new MessageDialog(GuiUtil.getFrame(this),
		DesignerStrings.get("Designer.Customizer.TPanelLF.iaWarning"),
		DesignerStrings.get(uiChangedTitle),
		statement.toString());
		dialog.setCheckBoxVisible(true);
		dialog.setCheckBoxText(DesignerStrings.get("Designer.Customizer.TPanelLF.doNoWarnAgain"));
		dialog.setVisible(true);
		boolean doWarnAgain = !dialog.isCheckBoxSelected();
		prefs.setBoolean(uiModePref,doWarnAgain);
		prefs.save();
		}
			}

	/**
	 * Records the splash image's pixel height and width as installer properties. The file is
	 * loaded from path and name joined without a separator.
	 */
	private void updateSplashSize(Installer installer, String path, String name) {
		try {
			Image im = GuiUtil.getImage(path+name);
			SimpleImageObserver ob = new SimpleImageObserver();
			// Image.getHeight and getWidth return -1 while the size is not yet known, and that
			// value would be stored as it is.
			TPanelLF.this.setPropertyValue(installer, "splashHeight", null, new Integer(im.getHeight(ob)));
			TPanelLF.this.setPropertyValue(installer, "splashWidth", null, new Integer(im.getWidth(ob)));
			} catch (Exception e) {
			System.err.println("Couldn't get size of splash screen.");
			e.printStackTrace();
			}
	}

			/**
			 * Writes the edited field to the configurator on every text change. Color fields are
			 * passed on as raw text. Frame sizes must parse as integers: an empty field is
			 * skipped, and a value such as "60a" throws NumberFormatException, which the catch
			 * ignores, so the last valid size stays stored.
			 */
			public void onTextChanged(TextChangeEvent evt) {
				try {
				if (evt.getSource() == titleColorField ){
					TPanelLF.this.setPropertyValue(TPanelLF.this.getInstaller().getInstallFrameConfigurator(), "titleTextColorAsHex", null, titleColorField.getText());
				} else if (evt.getSource() == panelColorField){
					TPanelLF.this.setPropertyValue(TPanelLF.this.getInstaller().getInstallFrameConfigurator(), "installPanelBackgroundAsHex", null, panelColorField.getText());
				} else if (evt.getSource() == frameHeightField && (frameHeightField.getText() != null && frameHeightField.getText().length() > 0)){
					TPanelLF.this.setPropertyValue(TPanelLF.this.getInstaller().getInstallFrameConfigurator(), "installFrameHeight", null, new Integer(frameHeightField.getText()));
				} else if (evt.getSource() == frameWidthField && (frameWidthField.getText() != null && frameWidthField.getText().length() > 0)){
					TPanelLF.this.setPropertyValue(TPanelLF.this.getInstaller().getInstallFrameConfigurator(), "installFrameWidth", null, new Integer(frameWidthField.getText()));
				}
				} catch (NumberFormatException e) {
					// Ignore frame sizes that are not (yet) valid numbers
				}
			}
	}
}
