/*
 * Builds and runs a modal preferences dialog whose tabs edit general, resource, source-path,
 * update, color and registration settings, with an OK/Cancel button row underneath. A static block
 * sizes the dialog from the screen height once per class load. The constructor builds the tabs,
 * then the layout, then the listeners, in that order, because each later step uses components made
 * by the earlier one. Listeners on the tabs and panels keep the OK button's label and enabled
 * state in step with the selected tab. On OK, each panel writes into the shared Preferences
 * instance before the dialog closes or starts registration.
 */
package unnamed;

import com.zerog.ia.installer.util.AccessPathData;
import com.zerog.ia.installer.util.Preferences;
import com.zerog.util.LicenseEdition;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ZeroGPreferencesDialog extends ZeroGModalDialog implements ActionListener, WindowListener
{

	//Panels
	private ZeroGSourcePathsPanel sourcePathsPanel;
    private RegistrationPanel registrationPanel;
    private ZeroGColorSchemePanel colorPanel;
    private ZeroGGeneralSettingsPanel generalPanel;
    private ZeroGResourcesPanel resourcesPanel;
    private UpdatePreferencesPanel updatePanel;

    private ZeroGButton cancelButton;
    private ZeroGButton okButton;
    private JTabbedPane tabs;
    private ZeroGPanel buttonPanel;
    private ZeroGGridBagPanel contentPanel;

    //Preferences files
    private Preferences preferences = Preferences.getInstance();

    //Window stuff
    private Window parentWindow = null;
    /**
     * Read once, when the dialog is built, and not updated while it is open, so a registration
     * that succeeds here does not change this flag for this instance.
     */
    private boolean registered = ZeroGRegistrationStatus.isRegistered();

    //Tab titles
    private static final String colorsTitle = ZeroGResources.getString("Designer.Preferences.PrefererencesDialog.designerColors");
    /**
     * Titles are matched by exact string equality in getTitleAt and indexOfTab checks throughout
     * the class, so the padding spaces are part of each tab's identity and must be kept identical
     * everywhere.
     */
    private static final String registrationTitle = "   " + ZeroGResources.getString("Designer.Preferences.PreferencesDialog.registration") + "   ";
    private static final String sourcePathsTitle = "   " + ZeroGResources.getString("Designer.Preferences.PreferencesDialog.sourcePaths") + "   ";
    private static final String generalTitle = ZeroGResources.getString("Designer.Preferences.PreferencesDialog.generalSettings");
    private static final String resourcesTitle = "    " + ZeroGResources.getString("Designer.Preferences.PreferencesDialog.resources") + "    ";
    private static final String updateTitle = "       " + ZeroGResources.getString("Designer.Preferences.PreferencesDialog.update") + "       ";

    //Parent frame
    private Frame parentFrame; 
    
    private boolean registrationMode;
    private static int defaultWidth = 850;
	private static int defaultHeight;
    private static boolean compactScreen = false; 
    private static int minWidth;
	private static int minHeight;
	private static final GridBagConstraints emptyConstraints = null;

    static
    {
    	//Set dimensions
    	Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    	// Example: on a 768-pixel screen, 768 - 20 = 748 > 650, so the height is 650 and the
    	// screen is not compact; on a 600-pixel screen, 580 is not above 650, so the height
    	// becomes 580 and compactScreen is set.
    	int standardHeight = ZeroGSystemInfo.reducedDialogHeight ? 630 : 650;
    	if (screenSize.height - 20 > standardHeight)
    	{
    		defaultHeight = standardHeight;
    	}
    	else
    	{
    		compactScreen = true;
    		defaultHeight = screenSize.height - 20;    		
    	}
    	
    	//Minimum size equals the default size
    	minWidth = defaultWidth;
    	// The minimum width and height are set equal to the default size, so the resize listener
    	// never lets the dialog shrink below the size it opened at.
    	minHeight = defaultHeight;	
    }

    //Constructor
    public ZeroGPreferencesDialog(Frame parentFrame, String title, Window parentWindow, boolean mode) 
    {
        super(null, true);
        this.parentFrame = parentFrame;
        registrationMode = mode;

        setTitle(title);

        initTabs();
        initLayout();
        addListeners();

        this.parentWindow = parentWindow;

        // Only when the parent is neither a designer frame nor a host frame are all tabs
        // explicitly enabled and the dialog registered with ZeroGWindows.
        if (!(this.parentFrame instanceof ZeroGDesignerFrame) && !(this.parentFrame instanceof ZeroGHostFrame))
        {
			setTabsEnabled(true);
			ZeroGWindows.register(this);
        }
    }

    public ZeroGPreferencesDialog(Frame parentFrame, String title) 
    {
        this(parentFrame, title, null, false);
    }

    /**
     * Creates every panel, even those whose tab is later left out, so the listeners and save
     * methods can call them without null checks.
     */
    public void initTabs() 
    {
        //Labels the OK button can show
        Vector temp = new Vector(3);
        // Both labels the OK button can switch between are passed to its constructor.
        temp.addElement(ZeroGResources.getString("Designer.Customizer.ok"));
        temp.addElement(ZeroGResources.getString("Designer.Preferences.PreferencesDialog.register"));
         
        //Tab panels
        sourcePathsPanel = new ZeroGSourcePathsPanel();
        colorPanel       = new ZeroGColorSchemePanel();
        registrationPanel= new RegistrationPanel(parentFrame, registrationMode);
        generalPanel     = new ZeroGGeneralSettingsPanel();
        resourcesPanel   = new ZeroGResourcesPanel();
        updatePanel      = new UpdatePreferencesPanel();
        
        //Buttons
        okButton     = new ZeroGButton(ZeroGResources.getString("Designer.Customizer.ok"), temp);
        cancelButton = new ZeroGButton(ZeroGResources.getString("Designer.Customizer.cancel"));
        
        //Tabs
        tabs = new JTabbedPane();
        // Tab order is general, then resources if feature 20 is on, source paths if enabled,
        // update, colors, and registration only for edition code '0'; colors therefore sits last
        // whenever registration is absent.
        tabs.addTab(generalTitle, null, generalPanel);
        if (ZeroGFeatures.isEnabled(20L)) 
        {
        	tabs.addTab(resourcesTitle, null, resourcesPanel);            
        }
        if (ZeroGFeatures.isEnabled(ZeroGFeatures.SOURCE_PATHS)) 
        {
        	tabs.addTab(sourcePathsTitle, null, sourcePathsPanel);
        }
        tabs.addTab(updateTitle, null, updatePanel);
        tabs.addTab(colorsTitle, null, colorPanel);
        if (LicenseEdition.getEditionCode() == '0')         
        {
        	tabs.addTab(registrationTitle, null, registrationPanel);
        }

        tabs.addChangeListener(new ChangeListener() 
        {
                               public void stateChanged(ChangeEvent e) 
                               {
                                 // On the registration tab, a ready panel shows Register if not
                                 // yet registered and OK otherwise, both enabled; a panel that is
                                 // not ready shows a disabled Register. Every other tab resets the
                                 // button to an enabled OK.
                                 if (tabs.getTitleAt(tabs.getSelectedIndex()).equals(registrationTitle)) 
                                 {
                                   if (registrationPanel.isReadyToRegister()) 
                                   {
                                     if (!registered) 
                                     {
                                       okButton.setLabel(ZeroGResources.getString("Designer.Preferences.PreferencesDialog.register"));

                                     } 
                                     else 
                                     {
                                       okButton.setLabel(ZeroGResources.getString("Designer.Customizer.ok"));
                                     }
                                     okButton.setEnabled(true);
                                   } 
                                   else
                                   {
                                     okButton.setLabel(ZeroGResources.getString("Designer.Preferences.PreferencesDialog.register"));
                                     okButton.setEnabled(false);
                                   }
                                 } 
                                 else 
                                 {
                                   okButton.setLabel(ZeroGResources.getString("Designer.Customizer.ok"));
                                   okButton.setEnabled(true);
                                 }

                               }
                               });
    }

    public void initLayout() 
    {
        //Layout
        contentPanel = new ZeroGGridBagPanel();
        buttonPanel = new ZeroGPanel();
        buttonPanel.setLayout(new GridLayout(1, 2, 10, 0));

        //Populate button panel
        buttonPanel.add(cancelButton);
        buttonPanel.add(okButton);

        //Populate content pane
        contentPanel.addComponent(tabs, 0, 0, 0, 1, 1, new Insets(10, 10, 0, 10), 10, 1.0, 1.0);
        contentPanel.addComponent(buttonPanel, 0, 1, 0, 0, 0, new Insets(10, 10, 10, 10), 13, 1.0, 0.0);
        setContentPane(contentPanel);
        pack();
        setSize(defaultWidth, defaultHeight);

        //Can the dialog be resized?
        setResizable(compactScreen || (ZeroGSystemInfo.resizableDialogs && !ZeroGSystemInfo.reducedDialogHeight));
    }

    public void addListeners() 
    {
        //Add window listener
        addWindowListener(this);

        //Buttons...
        cancelButton.addActionListener(this);
        okButton.addActionListener(this);

        //Update the OK button when the registration input changes
        registrationPanel.addPropertyChangeListener(new PropertyChangeListener() 
        {
                                                    public void propertyChange(PropertyChangeEvent e) 
                                                    {
                                                      // Input changes affect the button only while the
                                                      // registration tab is shown, and here the test is
                                                      // isInputComplete rather than the isReadyToRegister
                                                      // check used when switching tabs.
                                                      if (tabs.getTitleAt(tabs.getSelectedIndex()).equals(registrationTitle)) 
                                                      {
                                                        okButton.setEnabled(registrationPanel.isInputComplete());
                                                      }

                                                    }
                                                    });

        colorPanel.addPropertyChangeListener(new PropertyChangeListener() 
        {
                                             public void propertyChange(PropertyChangeEvent e) 
                                             {
                                               if (tabs.getTitleAt(tabs.getSelectedIndex()).equals(colorsTitle)) 
                                               {
                                                 // A color change re-enables OK only while the colors
                                                 // tab is selected.
                                                 okButton.setEnabled(true);
                                               }
                                             }
                                             });
        
        //Keep the minimum size when the dialog can be resized
        if (compactScreen || (ZeroGSystemInfo.resizableDialogs && !ZeroGSystemInfo.reducedDialogHeight))
        {
			// The listener is added under the same condition that made the dialog resizable in
			// initLayout; each axis is clamped on its own. Example: resizing to 700x500 with
			// minimums 850x650 snaps back to 850x650, while 900x500 becomes 900x650.
			addComponentListener(new ComponentAdapter()
				{
					public void componentResized(ComponentEvent e)
					{
						if (getSize().width < minWidth)
						{
							if (getSize().height < minHeight)
							{
								setSize(minWidth, minHeight);
							}
							else
							{
								setSize(minWidth, getSize().height);
							}
						}
						else
						{
							if (getSize().height < minHeight)
							{
								setSize(getSize().width, minHeight);
							}
						}
					}
				}
			);
        }	
    }

    public void actionPerformed(ActionEvent e) 
    {
		Component source = (Component)e.getSource();
	
		// The registration path runs only on the registration tab and only if the dialog was
		// unregistered at construction or opened in registration mode; otherwise the plain OK
		// branch below handles that tab. It saves every other panel first, and the dialog is not
		// closed here: startRegistration closes it only after a successful registration.
		if ((source == okButton) && tabs.getTitleAt(tabs.getSelectedIndex()).equals(registrationTitle) && (!registered || registrationMode))
		{
			generalPanel.storeSettings(preferences);
			saveResources();			
			savePreferences();
			saveUpdateSettings();
			
			startRegistration();			
		}
		else if ((source == okButton) && tabs.getTitleAt(tabs.getSelectedIndex()).equals(sourcePathsTitle))
		{
			//try to save source paths - only save other stuff if this works
			if (saveSourcePaths()) 
			{
				generalPanel.storeSettings(preferences);
				saveResources();				
				savePreferences();
				saveUpdateSettings();
				
				
				preferences.save();
				dismiss();
			}
		}
		else if (source == okButton) 
		{
			// Source paths are saved only from the branch above, so pressing OK on any other tab
			// leaves them as they were.
			generalPanel.storeSettings(preferences);
			saveResources();			
			savePreferences();
			saveUpdateSettings();		
					
			preferences.save();
			dismiss();
		}
		else if (source == cancelButton) 
		{
			dismiss();
		}
    }

    //Window-related methods
    public void dismiss() 
    {
        // showPreferences hides the calling window before opening this dialog, so that window is
        // made visible again before this one is disposed.
        if (parentWindow != null) 
        {
            parentWindow.setVisible(true);
        }
        setVisible(false);
        dispose();
    }

    public void windowClosing(WindowEvent e) 
    {
        dismiss();
    }

    public void windowOpened(WindowEvent e) 
    {
    }

    public void windowActivated(WindowEvent e) 
    {
    }

    public void windowDeactivated(WindowEvent e) 
    {
    }

    public void windowDeiconified(WindowEvent e) 
    {
    }

    public void windowIconified(WindowEvent e) 
    {
    }

    public void windowClosed(WindowEvent e) 
    {
    }

   
    private void savePreferences() 
    {
        //Save data
        preferences.setString("designer.color.currentScheme", colorPanel.getCurrentScheme());
        // Each scheme title is written back as its stored value, or the localized default when
        // none is stored, so missing titles become persisted after any OK.
        preferences.setString("designer.color.scheme1.title", preferences.getString("designer.color.scheme1.title", ZeroGResources.getString("Designer.Preferences.DesignerColorPickerPanel.grape")));
        preferences.setString("designer.color.scheme2.title", preferences.getString("designer.color.scheme2.title", ZeroGResources.getString("Designer.Preferences.DesignerColorPickerPanel.forest")));
        preferences.setString("designer.color.scheme3.title", preferences.getString("designer.color.scheme3.title", ZeroGResources.getString("Designer.Preferences.DesignerColorPickerPanel.tangerine")));
        preferences.setString("designer.color.scheme4.title", preferences.getString("designer.color.scheme4.title", ZeroGResources.getString("Designer.Preferences.DesignerColorPickerPanel.graphite")));
        preferences.save();
    }

    /**
     * Returns false without storing anything when the panel rejects its paths; otherwise it
     * converts each AccessPathData row into a key/value pair, hands the array to the panel and
     * stores it.
     */
    private boolean saveSourcePaths() 
    {
        if (sourcePathsPanel.validatePaths()) 
        {
           String[][] sourcePaths = null;

           Vector data = sourcePathsPanel.getPathData();

           if (data != null) 
           {
              // One row per entry; rows whose first value is null or empty keep both cells null,
              // so the array length always equals the data size.
              sourcePaths = new String[data.size()][2];
              AccessPathData apData = null;
              for (int i = 0; i < data.size(); i++) 
              {
                  apData = (AccessPathData)(data.elementAt(i));
                  if ((apData.getValue(0) != null) && (!apData.getValue(0).equals("")))
                      {
                        sourcePaths[i][0] = apData.getKey();
                        sourcePaths[i][1] = (String)(apData.getValue(0));
                      }
              } //end for
            } else
              sourcePaths = new String[0][2];
            sourcePathsPanel.setSourcePaths(sourcePaths);
           sourcePathsPanel.storePaths();

           return true;
        } 
        else
          return false;
    }

    private void saveUpdateSettings() 
    {
        updatePanel.savePreferences(preferences);
        preferences.save();
    }

	private void saveResources() 
	{
		resourcesPanel.storeSettings(preferences);
		preferences.save();
	}

	/**
	 * Locks both buttons and all tabs so nothing can be changed while a registration is in
	 * progress; they are unlocked again at the end of the queued work for every key type.
	 */
	private void startRegistration()
	{
		//Disable
		okButton.setEnabled(false);      
		cancelButton.setEnabled(false);
		setTabsEnabled(false);

		// save info
		registrationPanel.saveRegistrationInfo();

		ZeroGRegistrationService.prepare();

		//Register.... once the registering dialog is up: its modal show runs this from its event loop
		javax.swing.SwingUtilities.invokeLater(new Thread() 
		{
			public void run() 
			{
				String licenseKey = registrationPanel.getLicenseKey().trim();
				// Key types 1 and 3 close the registering dialog and show the invalid-key and
				// restricted-key messages respectively without calling register; any other type
				// calls register and closes this dialog when it returns true.
				switch (ZeroGLicenseKey.getKeyType(licenseKey)) 
				{
		  			case 1: 
		  				registrationPanel.hideRegisteringDialog();
		  				registrationPanel.showInvalidKeyMessage();
		  				break;
		  			case 3: 
		  				registrationPanel.hideRegisteringDialog();
		  			 	registrationPanel.showRestrictedKeyMessage();
		  			 	break;
		  			default : 
		  			 	if (registrationPanel.register(licenseKey)) dismiss();
		  			 	break;
				}
	     
				// Reached after every branch, including a successful registration that has already
				// disposed the dialog.
				setTabsEnabledFor(ZeroGPreferencesDialog.this, true);
				okButton.setEnabled(true);
				cancelButton.setEnabled(true);

          }
        }::start);
        
        // The thread starts once this shows, so its hide for rejected key types comes after it.
        registrationPanel.showRegisteringDialog();
    }

    private void setTabsEnabled(boolean enabled) 
	{
		//Enable or disable every tab that is present
		if (tabs.indexOfTab(sourcePathsTitle) != -1) 
		{
			tabs.setEnabledAt(tabs.indexOfTab(sourcePathsTitle), enabled);
		}
		if (tabs.indexOfTab(generalTitle) != -1) 
		{
			tabs.setEnabledAt(tabs.indexOfTab(generalTitle), enabled);
		}
		if (tabs.indexOfTab(resourcesTitle) != -1) 
		{
			tabs.setEnabledAt(tabs.indexOfTab(resourcesTitle), enabled);
		}		
		if (tabs.indexOfTab(registrationTitle) != -1) 
		{
			tabs.setEnabledAt(tabs.indexOfTab(registrationTitle), enabled);
		}
		if (tabs.indexOfTab(colorsTitle) != -1) 
		{
			tabs.setEnabledAt(tabs.indexOfTab(colorsTitle), enabled);
		}
		if (tabs.indexOfTab(updateTitle) != -1) 
		{
			tabs.setEnabledAt(tabs.indexOfTab(updateTitle), enabled);
		}
	}

    public void showDialog() 
    {
		// Opens on the registration tab when it exists, otherwise on the last tab, which is the
		// colors tab.
		if (tabs.indexOfTab(registrationTitle) != -1)
		{
			tabs.setSelectedIndex(tabs.indexOfTab(registrationTitle));
		}
		else
		{
			tabs.setSelectedIndex(tabs.getTabCount() - 1);
		}
		setVisible(true);		
    }

    /**
     * Hides the calling window before opening the dialog in registration mode; dismiss shows the
     * window again.
     */
    public static void showPreferences(Frame frame, Window window)
    {
      	ZeroGPreferencesDialog preferencesDialog = new ZeroGPreferencesDialog(frame, ZeroGResources.getString("Designer.Customizer.DesignerGUI.iaPreferences"), window, true);

      	if (window != null) 
      	{
      		window.setVisible(false);
      	}

    	preferencesDialog.showDialog();     
		// Returns only once the dialog is no longer visible, checking every half second.
		waitUntilHidden(preferencesDialog);
    }
 
	private static void waitUntilHidden(JDialog preferencesDialog)
	{
		// An interrupt is logged and the loop keeps waiting, so interruption does not end the wait
		// early.
		while (preferencesDialog.isVisible())
		{
			try
			{
				Thread.sleep(500);
			}
			catch (InterruptedException e1)
			{
				ZeroGLog.error(e1.getMessage());
			}
		}			
	}	
	
	/**
	 * These static accessors give other code access to this dialog's private fields and titles by
	 * passing in the instance.
	 */
	public static String getRegistrationTitle()
	{
		return registrationTitle;
	}

	public static JTabbedPane getTabs(ZeroGPreferencesDialog preferencesDialog)
	{
		return preferencesDialog.tabs;
	}

	public static RegistrationPanel getRegistrationPanel(ZeroGPreferencesDialog preferencesDialog)
	{
		return preferencesDialog.registrationPanel;
	}

	public static boolean isRegistered(ZeroGPreferencesDialog preferencesDialog)
	{
		return preferencesDialog.registered;
	}

	public static ZeroGButton getOkButton(ZeroGPreferencesDialog preferencesDialog)
	{
		return preferencesDialog.okButton;
	}
	
	public static String getColorsTitle()
	{
		return colorsTitle;
	}
	
	public static int getMinWidth()
	{
		return minWidth;
	}

	public static int getMinHeight()
	{
		return minHeight;
	}	

	/**
	 * Gives the anonymous registration thread access to the private setTabsEnabled method through
	 * the outer instance.
	 */
	public static void setTabsEnabledFor(ZeroGPreferencesDialog preferencesDialog, boolean enabled)         
	{
		preferencesDialog.setTabsEnabled(enabled);
	}

	public static ZeroGButton getCancelButton(ZeroGPreferencesDialog preferencesDialog)
	{
		return preferencesDialog.cancelButton;
	}
}
