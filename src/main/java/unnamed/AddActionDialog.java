/*
 * Shows the designer's chooser for installer actions. The piece classes passed in are sorted into
 * tabbed category lists by calling static capability methods through reflection, and the user
 * picks one class or plug-in to add. The constructor snapshots the pieces, fills the category
 * vectors through resetLists, and builds one tab per non-empty category. It then calls
 * refreshLists, which also drops single-use actions the installer already holds. Add, a
 * double-click, or closing runs updateSelection, which records the pick in fields, fires an
 * ACTION_PERFORMED event to the registered listeners, and then refreshes the lists again. Dialog
 * size and location live in static fields shared by every instance and are written to the
 * preferences whenever the window deactivates or closes.
 */
package unnamed;

import com.zerog.ia.designer.gui.PlugInCellRenderer;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.hosts.InstallHost;
import com.zerog.ia.installer.util.AvailabilityType;
import com.zerog.ia.installer.util.ObservablePreferenceChange;
import com.zerog.ia.installer.util.PlugIn;
import com.zerog.ia.installer.util.Preferences;

import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

/**
 * Acts as its own listener for both buttons, every list's mouse clicks, window events and
 * preference changes, so all user input ends up in the methods below.
 */
public class AddActionDialog
  extends DesignerDialog
  implements ActionListener, MouseListener, WindowListener, Observer
{
  private static final GridBagConstraints noConstraints = null;
  private JList os400List;
  private JList installList;
  private JList panelList;
  private JList consoleList;
  private JList generalList;
  private JList pluginList;
  private JList hostList;
  /**
   * Each category vector holds Class objects, and a class lands in at most one of them. Every
   * resetLists call replaces these vectors with new objects, so a reference kept by outside code
   * goes stale after any refresh.
   */
  public Vector installActions;
  public Vector panelActions;
  public Vector consoleActions;
  /**
   * Unfiltered copy of the constructor's piece classes, taken once. resetLists rebuilds pieces
   * from it, so changing the install host and refreshing can widen the list again.
   */
  public Vector allPieces;
  public Vector generalActions;
  public Vector hostActions;
  public Vector plugins;
  public Vector os400Actions;
  private DesignerButton addButton;
  private DesignerButton closeButton;
  public JScrollPane os400Scroll;
  public JScrollPane installScroll;
  public JScrollPane consoleScroll;
  public JScrollPane panelScroll;
  public JScrollPane generalScroll;
  public JScrollPane pluginScroll;
  public JScrollPane hostScroll;
  private JTabbedPane tabbedPane;
  private GridBagPanel mainPanel;
  /**
   * Becomes true only when Add or a double-click picked a real entry. The close paths and the
   * placeholder row leave it false.
   */
  public boolean selectionMade = false;
  /**
   * Kept from an earlier pick when a later one fails, so these two fields are meaningful only
   * while isSelectionMade returns true.
   */
  public String selectedClassName;
  public Class selectedClass;
  private PlugIn selectedPlugIn = null;
  /**
   * Chain built with AWTEventMulticaster, so one event reaches every listener added.
   */
  public transient ActionListener actionListener;
  /**
   * Titles carry a space on each side. updateSelection finds the active list by comparing against
   * these exact padded strings, so a tab added under any other text would match no list.
   */
  private static final String actionsTabTitle = " " + LocaleStrings.getString("Designer.Customizer.DialogAddDynamic.actions") + " ";
  private static final String generalTabTitle = " " + LocaleStrings.getString("Designer.Customizer.DialogAddDynamic.general") + " ";
  private static final String os400TabTitle = " " + LocaleStrings.getString("Designer.Customizer.DialogAddDynamic.os400Actions") + " ";
  private static final String installTabTitle = " " + LocaleStrings.getString("Designer.Customizer.DialogAddDynamic.install") + " ";
  private static final String panelsTabTitle = " " + LocaleStrings.getString("Designer.Customizer.DialogAddDynamic.panels") + " ";
  private static final String consolesTabTitle = " " + LocaleStrings.getString("Designer.Customizer.DialogAddDynamic.consoles") + " ";
  private static final String pluginsTabTitle = " " + LocaleStrings.getString("Designer.Customizer.DialogAddDynamic.plugins") + " ";
  private static final String hostsTabTitle = " " + LocaleStrings.getString("Designer.Customizer.DialogAddDynamic.hosts") + " ";
  /**
   * Used both as the first-run size and as a floor: saveDialogState never stores a width below 325
   * or a height below 575.
   */
  private static Dimension defaultDialogSize = new Dimension(325, 575);
  /**
   * Static, so every dialog in the JVM reuses the size and location loaded first. placeDialog
   * fills these once and saveDialogState updates them in place.
   */
  private static Dimension dialogSize = null;
  private static Point dialogLocation = null;
  /**
   * The caller's own vector. Each resetLists empties and refills it, so after construction it
   * holds the host-filtered set rather than what was passed in.
   */
  private Vector pieces;
  private static Preferences preferences = Preferences.b();
  private Installer installer = null;
  /**
   * Handed to the plug-in type when a plug-in is picked, to choose which class that pick yields.
   */
  private boolean uninstallFlag = false;
  /**
   * Null until setInstallHost is called; while it is null, no piece is filtered out.
   */
  private InstallHost installHost;
  private PlugInProvider actionSource;
  private AvailabilityType availabilityType;
  private GridBagPanel pluginPanel;
  /**
   * Lazy caches, each filled on first use by the "field == null ? (field = classForName(...)) :
   * field" idiom used throughout. Being static, one lookup serves all instances.
   */
  public static Class noMoreActionsClass;
  public static Class installPieceClass;
  public static Class installPanelActionClass;
  public static Class os400ActionClass;
  public static Class installConsoleActionClass;
  public static Class installHostClass;
  public static Class installUninstallerClass;
  public static Class rebootActionClass;
  public static Class makeExecutableClass;
  public static Class introActionClass;
  public static Class shortcutLocActionClass;
  public static Class installDirActionClass;
  public static Class installSummaryClass;
  public static Class chooseJavaVMActionClass;
  public static Class importantNoteActionClass;
  public static Class installFinishActionClass;
  public static Class installCompleteActionClass;
  public static Class speedRegistryClass;
  public static Class installNTServiceClass;
  
  /**
   * Assignment order matters. pieces, actionSource and availabilityType must be set before
   * snapshotPieces, because resetLists reads all three. placeDialog must run before any save,
   * since saveDialogState writes into the static size it creates.
   */
  public AddActionDialog(Frame paramFrame, String paramString, Vector paramVector, InstallPiece paramInstallPiece, Installer paramInstaller, AvailabilityType paramAvailabilityType, PlugInProvider paramPlugInProvider, boolean paramBoolean)
  {
    super(paramFrame, paramString, false);
    this.uninstallFlag = paramBoolean;
    initDialog(true);
    this.installer = paramInstaller;
    this.pieces = paramVector;
    this.actionSource = paramPlugInProvider;
    this.availabilityType = paramAvailabilityType;
    placeDialog(paramFrame);
    setForeground(Color.black);
    addWindowListener(this);
    // Fills the category vectors, which decide which tabs are created below.
    snapshotPieces();
    int i = 10;
    this.tabbedPane = new JTabbedPane();
    // A tab and list are created only for a category that is non-empty now. A category empty at
    // construction never gets a list, and refreshLists skips it because its list field stays null.
    if ((this.installActions != null) && (this.installActions.size() != 0))
    {
      this.installList = new JList(this.installActions);
      this.installList.setCellRenderer(new PieceCellRenderer());
      // 0 is ListSelectionModel.SINGLE_SELECTION. Below, 31 is JScrollPane's never-show horizontal
      // policy and 20 its as-needed vertical policy; every list repeats these three settings.
      this.installList.setSelectionMode(0);
      this.installList.addMouseListener(this);
      this.installList.setVisibleRowCount(16);
      this.installScroll = new JScrollPane(this.installList);
      this.installScroll.setHorizontalScrollBarPolicy(31);
      this.installScroll.setVerticalScrollBarPolicy(20);
      GridBagPanel localObject1 = new GridBagPanel();
      ((GridBagPanel)localObject1).addComponent(this.installScroll, 0, 0, 0, 0, 1, new Insets(5, 5, 5, 5), 10, 1.0D, 1.0D);
      this.tabbedPane.add(installTabTitle, (Component)localObject1);
    }
    if ((generalActions != null) && (generalActions.size() != 0))
    {
      this.generalList = new JList(generalActions);
      this.generalList.setCellRenderer(new PieceCellRenderer());
      this.generalList.setSelectionMode(0);
      this.generalList.addMouseListener(this);
      this.generalList.setVisibleRowCount(16);
      this.generalScroll = new JScrollPane(this.generalList);
      this.generalScroll.setHorizontalScrollBarPolicy(31);
      this.generalScroll.setVerticalScrollBarPolicy(20);
      GridBagPanel localObject2 = new GridBagPanel();
      ((GridBagPanel)localObject2).addComponent(this.generalScroll, 0, 0, 0, 0, 1, new Insets(5, 5, 5, 5), 10, 1.0D, 1.0D);
      this.tabbedPane.add(generalTabTitle, (Component)localObject2);
    }
    if ((panelActions != null) && (panelActions.size() != 0))
    {
      this.panelList = new JList(panelActions);
      this.panelList.setCellRenderer(new PieceCellRenderer());
      this.panelList.setSelectionMode(0);
      this.panelList.addMouseListener(this);
      this.panelList.setVisibleRowCount(16);
      this.panelScroll = new JScrollPane(this.panelList);
      this.panelScroll.setHorizontalScrollBarPolicy(31);
      this.panelScroll.setVerticalScrollBarPolicy(20);
      GridBagPanel localObject3 = new GridBagPanel();
      ((GridBagPanel)localObject3).addComponent(this.panelScroll, 0, 0, 0, 0, 1, new Insets(5, 5, 5, 5), 10, 1.0D, 1.0D);
      this.tabbedPane.add(panelsTabTitle, (Component)localObject3);
    }
    if ((consoleActions != null) && (consoleActions.size() != 0))
    {
      this.consoleList = new JList(consoleActions);
      this.consoleList.setCellRenderer(new PieceCellRenderer());
      this.consoleList.setSelectionMode(0);
      this.consoleList.addMouseListener(this);
      this.consoleList.setVisibleRowCount(16);
      this.consoleScroll = new JScrollPane(this.consoleList);
      this.consoleScroll.setHorizontalScrollBarPolicy(31);
      this.consoleScroll.setVerticalScrollBarPolicy(20);
      GridBagPanel localObject4 = new GridBagPanel();
      ((GridBagPanel)localObject4).addComponent(this.consoleScroll, 0, 0, 0, 0, 1, new Insets(5, 5, 5, 5), 10, 1.0D, 1.0D);
      this.tabbedPane.add(consolesTabTitle, (Component)localObject4);
    }
    if ((os400Actions != null) && (os400Actions.size() != 0))
    {
      this.os400List = new JList(os400Actions);
      this.os400List.setCellRenderer(new PieceCellRenderer());
      this.os400List.setSelectionMode(0);
      this.os400List.addMouseListener(this);
      this.os400List.setVisibleRowCount(16);
      this.os400Scroll = new JScrollPane(this.os400List);
      this.os400Scroll.setHorizontalScrollBarPolicy(31);
      this.os400Scroll.setVerticalScrollBarPolicy(20);
      GridBagPanel localObject5 = new GridBagPanel();
      ((GridBagPanel)localObject5).addComponent(this.os400Scroll, 0, 0, 0, 0, 1, new Insets(5, 5, 5, 5), 10, 1.0D, 1.0D);
      this.tabbedPane.add(os400TabTitle, (Component)localObject5);
    }
    // The plug-in list is always built, even when empty, so refreshLists can add or remove its tab
    // later as the plug-in set changes.
    this.pluginList = new JList(plugins);
    // Plug-in entries are PlugIn objects rather than Class objects, hence a different renderer
    // from the other lists.
    this.pluginList.setCellRenderer(new PlugInCellRenderer());
    this.pluginList.setSelectionMode(0);
    this.pluginList.addMouseListener(this);
    this.pluginList.setVisibleRowCount(16);
    this.pluginScroll = new JScrollPane(this.pluginList);
    this.pluginScroll.setHorizontalScrollBarPolicy(31);
    this.pluginScroll.setVerticalScrollBarPolicy(20);
    this.pluginPanel = new GridBagPanel();
    this.pluginPanel.addComponent(this.pluginScroll, 0, 0, 0, 0, 1, new Insets(5, 5, 5, 5), 10, 1.0D, 1.0D);
    // The tab is attached only when plug-ins exist; the panel is kept either way for later
    // refreshes.
    if (plugins.size() != 0) {
      this.tabbedPane.add(pluginsTabTitle, this.pluginPanel);
    }
    if ((hostActions != null) && (hostActions.size() != 0))
    {
      this.hostList = new JList(plugins);
      this.hostList.setCellRenderer(new PieceCellRenderer());
      this.hostList.setSelectionMode(0);
      this.hostList.addMouseListener(this);
      this.hostList.setVisibleRowCount(16);
      this.hostScroll = new JScrollPane(this.hostList);
      this.hostScroll.setHorizontalScrollBarPolicy(31);
      this.hostScroll.setVerticalScrollBarPolicy(20);
      GridBagPanel localObject6 = new GridBagPanel();
      ((GridBagPanel)localObject6).addComponent(this.hostScroll, 0, 0, 0, 0, 1, new Insets(5, 5, 5, 5), 10, 1.0D, 1.0D);
      this.tabbedPane.add(hostsTabTitle, (Component)localObject6);
    }
    this.closeButton = new DesignerButton(LocaleStrings.getString("Designer.Customizer.close"));
    this.closeButton.addActionListener(this);
    this.addButton = new DesignerButton(LocaleStrings.getString("Designer.Customizer.add"));
    this.addButton.addActionListener(this);
    this.mainPanel = new GridBagPanel();
    JPanel localObject7 = new JPanel();
    ((JPanel)localObject7).setLayout(new GridLayout(1, 2, 10, 0));
    ((JPanel)localObject7).add(this.closeButton);
    ((JPanel)localObject7).add(this.addButton);
    // The tabs take the growing area. Close and Add sit below them in a one-row, two-column grid
    // with a 10-pixel gap.
    this.mainPanel.addComponent(this.tabbedPane, 0, 1, 1, 3, 1, new Insets(5, 5, 0, 5), 10, 1.0D, 1.0D);
    this.mainPanel.addComponent((Component)localObject7, 0, 4, 1, 1, 0, new Insets(5, 0, 5, 5), 13, 0.0D, 0.0D);
    setContentPane(this.mainPanel);
    // 1 is WindowConstants.HIDE_ON_CLOSE, so the window system only hides the dialog;
    // windowClosing does the saving, notifying and disposing.
    setDefaultCloseOperation(1);
    // The first refresh already strips single-use actions the installer contains and puts the
    // placeholder into any list whose category came out empty.
    refreshLists();
  }
  
  /**
   * Reloads the lists only for a change to the plug-in resource path preference. Any other
   * observable, a null or non-ObservablePreferenceChange argument, or another preference name is
   * ignored.
   */
  public void update(Observable paramObservable, Object paramObject)
  {
    if ((Preferences.b().a(paramObservable)) && (paramObject != null) && ((paramObject instanceof ObservablePreferenceChange)))
    {
      String str = ((ObservablePreferenceChange)paramObject).getName();
      if ((str != null) && (str.equals("designer.resource.paths.plugin"))) {
        refreshLists();
      }
    }
  }
  
  /**
   * Copies the piece classes before resetLists empties and refills the caller's vector; without
   * this copy the first reset would clear them for good.
   */
  private void snapshotPieces()
  {
    this.allPieces = new Vector(this.pieces.size());
    for (int i = 0; i < this.pieces.size(); i++) {
      this.allPieces.addElement(this.pieces.elementAt(i));
    }
    resetLists();
  }
  
  /**
   * Rebuilds every category from the snapshot, removes single-use actions already in the
   * installer, then reloads each existing list while trying to keep its current selection. The two
   * calls on the shared preferences object bracket the whole rebuild.
   */
  public void refreshLists()
  {
    Preferences.b().b(this);
    resetLists();
    addDefaultActions();
    Object localObject = null;
    Vector localVector = new Vector();
    // One-row fallback shown by any list whose category came out empty. updateSelection rejects
    // this class as a pick. The same vector is shared by all lists in one pass.
    localVector.addElement(noMoreActionsClass == null ? (noMoreActionsClass = classForName("com.zerog.ia.designer.util.NoMoreActionsPiece")) : noMoreActionsClass);
    if (this.installList != null)
    {
      // setListData clears the selection, so the old value is saved first and reselected
      // afterwards. If that value is no longer in the data, setSelectedValue leaves nothing
      // selected.
      localObject = this.installList.getSelectedValue();
      if (this.installActions.size() != 0) {
        this.installList.setListData(this.installActions);
      } else {
        this.installList.setListData(localVector);
      }
      this.installScroll.setViewportView(this.installList);
      this.installList.setSelectedValue(localObject, true);
    }
    if (this.os400List != null)
    {
      localObject = this.os400List.getSelectedValue();
      if (os400Actions.size() != 0) {
        this.os400List.setListData(os400Actions);
      } else {
        this.os400List.setListData(localVector);
      }
      this.os400Scroll.setViewportView(this.os400List);
      this.os400List.setSelectedValue(localObject, true);
    }
    if (this.panelList != null)
    {
      localObject = this.panelList.getSelectedValue();
      if (panelActions.size() != 0) {
        this.panelList.setListData(panelActions);
      } else {
        this.panelList.setListData(localVector);
      }
      this.panelScroll.setViewportView(this.panelList);
      this.panelList.setSelectedValue(localObject, true);
    }
    if (this.consoleList != null)
    {
      localObject = this.consoleList.getSelectedValue();
      if (consoleActions.size() != 0) {
        this.consoleList.setListData(consoleActions);
      } else {
        this.consoleList.setListData(localVector);
      }
      this.consoleScroll.setViewportView(this.consoleList);
      this.consoleList.setSelectedValue(localObject, true);
    }
    if (this.generalList != null)
    {
      localObject = this.generalList.getSelectedValue();
      if (generalActions.size() != 0) {
        this.generalList.setListData(generalActions);
      } else {
        this.generalList.setListData(localVector);
      }
      this.generalScroll.setViewportView(this.generalList);
      this.generalList.setSelectedValue(localObject, true);
    }
    if (this.pluginList != null)
    {
      // The plug-in tab follows the current plug-in count: it is added when plug-ins appear and
      // removed when none remain. indexOfComponent keeps it from being added twice.
      int i = this.plugins.size();
      if (i != 0)
      {
        if (this.tabbedPane.indexOfComponent(this.pluginPanel) < 0) {
          this.tabbedPane.add(pluginsTabTitle, this.pluginPanel);
        }
      }
      else if ((i == 0) && (this.tabbedPane.indexOfComponent(this.pluginPanel) >= 0)) {
        this.tabbedPane.remove(this.pluginPanel);
      }
      localObject = this.pluginList.getSelectedValue();
      this.pluginList.setListData(this.plugins);
      this.pluginScroll.setViewportView(this.pluginList);
      // Unlike the other lists, the plug-in list restores the old pick only when it is still
      // offered.
      if (this.plugins.contains(localObject)) {
        this.pluginList.setSelectedValue(localObject, true);
      }
    }
    if (this.hostList != null)
    {
      localObject = this.hostList.getSelectedValue();
      if (hostActions.size() != 0) {
        this.hostList.setListData(hostActions);
      } else {
        this.hostList.setListData(localVector);
      }
      this.hostScroll.setViewportView(this.hostList);
      this.hostList.setSelectedValue(localObject, true);
    }
    Preferences.b().a(this);
  }
  
  /**
   * Rebuilds all category vectors from scratch. Each class needs a public static canBeDisplayed():
   * a class without it is reported on stderr and left out, and one whose method returns anything
   * but Boolean.TRUE is left out silently. OS400Action membership is tested inside every branch,
   * so an OS400 class always lands in os400Actions whatever else it is.
   */
  private void resetLists()
  {
    this.panelActions = new Vector();
    this.installActions = new Vector();
    this.os400Actions = new Vector();
    this.consoleActions = new Vector();
    this.generalActions = new Vector();
    this.hostActions = new Vector();
    // Plug-ins are fetched again on every reset, filtered by the availability type given to the
    // constructor.
    this.plugins = this.actionSource.getPlugIns(this.availabilityType);
    this.pieces.removeAllElements();
    for (int i = 0; i < this.allPieces.size(); i++) {
      // With a host set, a class for which canHostClass returns false is dropped from pieces but
      // stays in allPieces. Calling setInstallHost(null) and refreshing brings it back.
      if ((this.installHost == null) || (this.installHost.canHostClass((Class)this.allPieces.elementAt(i)))) {
        this.pieces.addElement(this.allPieces.elementAt(i));
      }
    }
    Enumeration localObject = this.pieces.elements();
    Class[] arrayOfClass1 = { installPieceClass == null ? (installPieceClass = classForName("com.zerog.ia.installer.InstallPiece")) : installPieceClass };
    while (((Enumeration)localObject).hasMoreElements())
    {
      Class localClass2 = (Class)((Enumeration)localObject).nextElement();
      Method localMethod2 = null;
      try
      {
        // getMethod finds only public methods, inherited ones included.
        localMethod2 = localClass2.getMethod("canBeDisplayed");
      }
      catch (Exception localException3)
      {
        localMethod2 = null;
        System.err.println(localClass2 + " does not implement canBeDisplayed");
      }
      try
      {
        // invoke gets a null target, so the capability methods are called as static methods. An
        // exception from any invoke in this block jumps to the outer catch, which prints it and
        // skips only this class.
        if ((localMethod2 != null) && (Boolean.TRUE.equals(localMethod2.invoke(null))))
        {
          Class localClass3 = installPanelActionClass == null ? (installPanelActionClass = classForName("com.zerog.ia.installer.actions.InstallPanelAction")) : installPanelActionClass;
          // Test order: panel actions first, then console actions, then hosts; only the remaining
          // classes are split between general and install. For example, a class that is both an
          // InstallConsoleAction and an OS400Action goes to os400Actions, never to consoleActions.
          if (localClass3.isAssignableFrom(localClass2))
          {
            Class localClass4 = os400ActionClass == null ? (os400ActionClass = classForName("com.zerog.ia.installer.iseries.OS400Action")) : os400ActionClass;
            if (localClass4.isAssignableFrom(localClass2))
            {
              this.os400Actions.addElement(localClass2);
            }
            else
            {
              if (this.panelActions == null) {
                this.panelActions = new Vector();
              }
              this.panelActions.addElement(localClass2);
            }
          }
          else
          {
            Class localClass4 = installConsoleActionClass == null ? (installConsoleActionClass = classForName("com.zerog.ia.installer.actions.InstallConsoleAction")) : installConsoleActionClass;
            if (localClass4.isAssignableFrom(localClass2))
            {
              Class localClass5 = os400ActionClass == null ? (os400ActionClass = classForName("com.zerog.ia.installer.iseries.OS400Action")) : os400ActionClass;
              if (localClass5.isAssignableFrom(localClass2))
              {
                this.os400Actions.addElement(localClass2);
              }
              else
              {
                if (this.consoleActions == null) {
                  this.consoleActions = new Vector();
                }
                this.consoleActions.addElement(localClass2);
              }
            }
            else
            {
              Class localClass5 = installHostClass == null ? (installHostClass = classForName("com.zerog.ia.installer.hosts.InstallHost")) : installHostClass;
              if (localClass5.isAssignableFrom(localClass2))
              {
                if (this.hostActions == null) {
                  this.hostActions = new Vector();
                }
                this.hostActions.addElement(localClass2);
              }
              else
              {
                Method localMethod3 = null;
                Method localMethod4 = null;
                Method localMethod1 = null;
                Method localMethod5 = null;
                try
                {
                  // getMethod throws at the first missing name, so the lookups after it are never
                  // made and their variables stay null.
                  localMethod3 = localClass2.getMethod("canBePreAction");
                  localMethod4 = localClass2.getMethod("canBePostAction");
                  localMethod1 = localClass2.getMethod("canBePreUninstallAction");
                  localMethod5 = localClass2.getMethod("canBePostUninstallAction");
                }
                catch (Exception localException2)
                {
                  localMethod3 = null;
                  localMethod4 = null;
                  System.err.println(localClass2 + " does not implement canBePreAction() or canBePostAction()");
                }
                // A class goes to the general group if it can run as a pre- or post-install action
                // (both methods must exist), as a pre- or post-uninstall action, or is one of the
                // two service classes. For example, canBePreAction FALSE with canBePostAction TRUE
                // makes it general. If all four return FALSE and it is not a service class, it
                // falls through to installActions.
                if (((localMethod3 != null) && (localMethod4 != null) && ((Boolean.TRUE.equals(localMethod3.invoke(null))) || (Boolean.TRUE.equals(localMethod4.invoke(null))))) || ((localMethod1 != null) && (Boolean.TRUE.equals(localMethod1.invoke(null)))) || ((localMethod5 != null) && (Boolean.TRUE.equals(localMethod5.invoke(null)))) || (isServiceAction(localClass2)))
                {
                  Class localClass6 = os400ActionClass == null ? (os400ActionClass = classForName("com.zerog.ia.installer.iseries.OS400Action")) : os400ActionClass;
                  if (localClass6.isAssignableFrom(localClass2))
                  {
                    this.os400Actions.addElement(localClass2);
                  }
                  else
                  {
                    if (this.generalActions == null) {
                      this.generalActions = new Vector();
                    }
                    this.generalActions.addElement(localClass2);
                  }
                }
                else
                {
                  Class localClass6 = os400ActionClass == null ? (os400ActionClass = classForName("com.zerog.ia.installer.iseries.OS400Action")) : os400ActionClass;
                  if (localClass6.isAssignableFrom(localClass2))
                  {
                    this.os400Actions.addElement(localClass2);
                  }
                  else
                  {
                    if (this.installActions == null) {
                      this.installActions = new Vector();
                    }
                    this.installActions.addElement(localClass2);
                  }
                }
              }
            }
          }
        }
      }
      catch (Exception localException1)
      {
        System.err.println(localException1);
        localException1.printStackTrace();
      }
    }
  }
  
  /**
   * Removes actions the installer already holds from the category vectors. The uninstaller is
   * looked for among the installer's children of its type; the others in the pre- or post-install
   * action lists. Reboot, MakeExecutable and the panel actions are handled only while their
   * DesignerOptions flag is unset; with a flag set, they stay offered even when present.
   */
  private void addDefaultActions()
  {
    removeInstalledType(this.installActions, installUninstallerClass == null ? (installUninstallerClass = classForName("com.zerog.ia.installer.actions.InstallUninstaller")) : installUninstallerClass, 1);
    if (!DesignerOptions.isSet(DesignerOptions.REBOOT_OPTION)) {
      removeInstalledType(this.installActions, rebootActionClass == null ? (rebootActionClass = classForName("com.zerog.ia.installer.actions.RebootAction")) : rebootActionClass, 2);
    }
    if (!DesignerOptions.isSet(DesignerOptions.MAKE_EXECUTABLE_OPTION)) {
      removeInstalledType(this.installActions, makeExecutableClass == null ? (makeExecutableClass = classForName("com.zerog.ia.installer.actions.MakeExecutable")) : makeExecutableClass, 1);
    }
    if (!DesignerOptions.isSet(DesignerOptions.PANEL_ACTIONS_OPTION))
    {
      removeInstalledType(this.panelActions, introActionClass == null ? (introActionClass = classForName("com.zerog.ia.installer.actions.IntroAction")) : introActionClass, 0);
      removeInstalledType(this.panelActions, shortcutLocActionClass == null ? (shortcutLocActionClass = classForName("com.zerog.ia.installer.actions.ShortcutLocAction")) : shortcutLocActionClass, 0);
      removeInstalledType(this.panelActions, installDirActionClass == null ? (installDirActionClass = classForName("com.zerog.ia.installer.actions.InstallDirAction")) : installDirActionClass, 0);
      removeInstalledType(this.panelActions, installSummaryClass == null ? (installSummaryClass = classForName("com.zerog.ia.installer.actions.InstallSummary")) : installSummaryClass, 0);
      removeInstalledType(this.panelActions, chooseJavaVMActionClass == null ? (chooseJavaVMActionClass = classForName("com.zerog.ia.installer.actions.ChooseJavaVMAction")) : chooseJavaVMActionClass, 0);
      removeInstalledType(this.panelActions, importantNoteActionClass == null ? (importantNoteActionClass = classForName("com.zerog.ia.installer.actions.ImportantNoteAction")) : importantNoteActionClass, 0);
      // ImportantNoteAction is checked in both the pre- and post-install lists, so one found in
      // either removes it from panelActions.
      removeInstalledType(this.panelActions, importantNoteActionClass == null ? (importantNoteActionClass = classForName("com.zerog.ia.installer.actions.ImportantNoteAction")) : importantNoteActionClass, 2);
      removeInstalledType(this.panelActions, installFinishActionClass == null ? (installFinishActionClass = classForName("com.zerog.ia.installer.actions.InstallFinishAction")) : installFinishActionClass, 2);
      removeInstalledType(this.panelActions, installCompleteActionClass == null ? (installCompleteActionClass = classForName("com.zerog.ia.installer.actions.InstallCompleteAction")) : installCompleteActionClass, 2);
    }
  }
  
  /**
   * Uses an exact class match, so subclasses of SpeedRegistry or InstallNTService do not count as
   * service actions.
   */
  private boolean isServiceAction(Class paramClass)
  {
    return (paramClass.equals(speedRegistryClass == null ? (speedRegistryClass = classForName("com.zerog.ia.installer.actions.SpeedRegistry")) : speedRegistryClass)) || (paramClass.equals(installNTServiceClass == null ? (installNTServiceClass = classForName("com.zerog.ia.installer.actions.InstallNTService")) : installNTServiceClass));
  }
  
  // Where: 0 = pre-install actions, 1 = children of the given type, 2 = post-install actions.
  private void removeInstalledType(Vector paramVector, Class paramClass, int paramInt)
  {
    // With no installer or no target vector, nothing is removed. Matching uses getClass().equals,
    // so an installed subclass instance does not remove its parent class. For example, mode 2 with
    // RebootAction scans the post-install actions, and one RebootAction instance there strips
    // RebootAction from the vector.
    if ((this.installer != null) && (paramVector != null))
    {
      Enumeration localObject = null;
      switch (paramInt)
      {
      case 0: 
        localObject = this.installer.getPreInstallActions().elements();
        break;
      case 1: 
        localObject = this.installer.getChildrenOfType(paramClass);
        break;
      case 2: 
        localObject = this.installer.getPostInstallActions().elements();
        break;
      // Any mode other than 0, 1 or 2 leaves the vector untouched.
      default: 
        return;
      }
      while ((localObject != null) && (((Enumeration)localObject).hasMoreElements())) {
        if (paramClass.equals(((Enumeration)localObject).nextElement().getClass())) {
          for (int i = 0; i < paramVector.size(); i++) {
            if (((Class)paramVector.elementAt(i)).equals(paramClass)) {
              paramVector.removeElementAt(i);
            }
          }
        }
      }
    }
  }
  
  /**
   * Loads size and location from the preferences only on the first call in the JVM; later dialogs
   * reuse the static values. By default the dialog sits 10 pixels right of the frame, level with
   * its top, and is then clamped to fit the screen.
   */
  public void placeDialog(Frame paramFrame)
  {
    if (dialogSize == null)
    {
      int i = preferences.b("designer.dialog.action.size.width", defaultDialogSize.width);
      int j = preferences.b("designer.dialog.action.size.height", defaultDialogSize.height);
      dialogSize = new Dimension(i, j);
    }
    if (dialogLocation == null)
    {
      Point localPoint1 = paramFrame.getLocation();
      Dimension localDimension2 = paramFrame.getSize();
      int m = preferences.b("designer.dialog.action.location.x", localPoint1.x + localDimension2.width + 10);
      int n = preferences.b("designer.dialog.action.location.y", localPoint1.y);
      // Bottom margin: 35 pixels where the platform flag asks for a large screen margin, else 10.
      int i1 = DesignerPlatform.useLargeScreenMargin ? 35 : 10;
      Dimension localDimension3 = Toolkit.getDefaultToolkit().getScreenSize();
      // For example, on a 1024x768 screen with the 325x575 default and a frame at 0,0 that is 800
      // wide: x = min(810, 689) = 689 and y = min(0, 183) = 0.
      m = Math.min(m, localDimension3.width - dialogSize.width - 10);
      n = Math.min(n, localDimension3.height - dialogSize.height - i1);
      // A dialog larger than the screen yields a negative coordinate, which falls back to 20
      // pixels.
      if (m < 0) {
        m = 20;
      }
      if (n < 0) {
        n = 20;
      }
      dialogLocation = WindowLocations.toLocation(this, m, n);
    }
    setLocation(dialogLocation);
    setSize(dialogSize);
  }
  
  /**
   * Synchronized because the multicaster chain is rebuilt by reading and replacing the field.
   */
  public synchronized void addActionListener(ActionListener paramActionListener)
  {
    this.actionListener = AWTEventMulticaster.add(this.actionListener, paramActionListener);
  }
  
  /**
   * 1001 is ActionEvent.ACTION_PERFORMED. The empty command string carries nothing, so listeners
   * read the outcome through isSelectionMade and the getters. The lists refresh afterwards, so a
   * single-use action a listener has just added to the installer drops out of its list.
   */
  public void notifyListeners()
  {
    if (this.actionListener != null) {
      this.actionListener.actionPerformed(new ActionEvent(this, 1001, ""));
    } else {
      System.err.println("Listeners == null");
      System.err.flush();
    }
    refreshLists();
  }
  
  /**
   * Picks the list and its backing vector from the title of the selected tab, sets the selection
   * fields, and always ends in notifyListeners. Close paths call it with false so listeners still
   * get an event, with selectionMade false.
   */
  private void updateSelection(boolean paramBoolean)
  {
    JList localJList2 = null;
    Vector localObject1 = null;
    if ((this.tabbedPane.getTitleAt(this.tabbedPane.getSelectedIndex()).equals(installTabTitle)) || (this.tabbedPane.getTitleAt(this.tabbedPane.getSelectedIndex()).equals(actionsTabTitle)))
    {
      localJList2 = this.installList;
      localObject1 = this.installActions;
    }
    else if (this.tabbedPane.getTitleAt(this.tabbedPane.getSelectedIndex()).equals(os400TabTitle))
    {
      localJList2 = this.os400List;
      localObject1 = this.os400Actions;
    }
    else if (this.tabbedPane.getTitleAt(this.tabbedPane.getSelectedIndex()).equals(panelsTabTitle))
    {
      localJList2 = this.panelList;
      localObject1 = this.panelActions;
    }
    else if (this.tabbedPane.getTitleAt(this.tabbedPane.getSelectedIndex()).equals(consolesTabTitle))
    {
      localJList2 = this.consoleList;
      localObject1 = this.consoleActions;
    }
    else if (this.tabbedPane.getTitleAt(this.tabbedPane.getSelectedIndex()).equals(generalTabTitle))
    {
      localJList2 = this.generalList;
      localObject1 = this.generalActions;
    }
    else if (this.tabbedPane.getTitleAt(this.tabbedPane.getSelectedIndex()).equals(pluginsTabTitle))
    {
      localJList2 = this.pluginList;
      localObject1 = this.plugins;
    }
    else if (this.tabbedPane.getTitleAt(this.tabbedPane.getSelectedIndex()).equals(hostsTabTitle))
    {
      localJList2 = this.hostList;
      localObject1 = this.hostActions;
    }
    // A pick counts only when the argument is true, the list exists, a row is selected, and that
    // row is not the placeholder class.
    this.selectionMade = ((paramBoolean) && (localJList2 != null) && (localJList2.getSelectedIndex() >= 0) && (!localJList2.getSelectedValue().equals(noMoreActionsClass == null ? (noMoreActionsClass = classForName("com.zerog.ia.designer.util.NoMoreActionsPiece")) : noMoreActionsClass)));
    if (this.selectionMade) {
      if (localJList2 == this.pluginList)
      {
        int localObject2 = localJList2.getSelectedIndex();
        this.selectedPlugIn = ((PlugIn)this.pluginList.getModel().getElementAt(localObject2));
        // The class offered for a plug-in comes from its type and depends on the uninstall flag
        // given to the constructor.
        this.selectedClass = this.selectedPlugIn.getType().a(this.uninstallFlag);
        this.selectedClassName = this.selectedClass.getName();
      }
      else
      {
        int localObject2 = localJList2.getSelectedIndex();
        if (localObject2 >= 0)
        {
          // Indexing the category vector works because each list's data is that same vector
          // whenever it is non-empty; an empty one shows the placeholder, which is already
          // rejected above.
          this.selectedClass = ((Class)localObject1.elementAt(localObject2));
          this.selectedClassName = this.selectedClass.getName();
        }
        else
        {
          this.selectionMade = false;
        }
      }
    }
    notifyListeners();
  }
  
  /**
   * Add leaves the dialog open for more picks. Close saves state, notifies with no pick, then
   * hides and disposes.
   */
  public void actionPerformed(ActionEvent paramActionEvent)
  {
    Component localComponent = (Component)paramActionEvent.getSource();
    if (localComponent == this.addButton) {
      updateSelection(true);
    } else if (localComponent == this.closeButton) {
      saveDialogState();
      updateSelection(false);
      setVisible(false);
      dispose();
    }
  }
  
  /**
   * Hides and disposes without firing an event, unlike the Close button and window closing.
   */
  public void close()
  {
    saveDialogState();
    super.setVisible(false);
    dispose();
  }
  
  /**
   * Only a click count of exactly 2 adds; a third rapid click does nothing.
   */
  public void mouseClicked(MouseEvent paramMouseEvent)
  {
    if (paramMouseEvent.getClickCount() == 2) {
      updateSelection(true);
    }
  }
  
  public void mouseEntered(MouseEvent paramMouseEvent) {}
  
  public void mouseExited(MouseEvent paramMouseEvent) {}
  
  public void mousePressed(MouseEvent paramMouseEvent) {}
  
  public void mouseReleased(MouseEvent paramMouseEvent) {}
  
  /**
   * Reapplies the shared size and location, so this dialog matches wherever another instance was
   * last moved or resized.
   */
  public void windowActivated(WindowEvent paramWindowEvent)
  {
    setSize(dialogSize);
    setLocation(dialogLocation);
    invalidate();
    validate();
  }
  
  /**
   * Saving on every focus loss keeps the preferences current even if the dialog is never closed
   * normally.
   */
  public void windowDeactivated(WindowEvent paramWindowEvent)
  {
    saveDialogState();
  }
  
  /**
   * Same steps as the Close button except setVisible, since HIDE_ON_CLOSE already hides the
   * window.
   */
  public void windowClosing(WindowEvent paramWindowEvent)
  {
    saveDialogState();
    updateSelection(false);
    dispose();
  }
  
  public void windowClosed(WindowEvent paramWindowEvent) {}
  
  public void windowDeiconified(WindowEvent paramWindowEvent) {}
  
  public void windowIconified(WindowEvent paramWindowEvent) {}
  
  public void windowOpened(WindowEvent paramWindowEvent) {}
  
  /**
   * Writes into the shared static Dimension in place, so other dialogs pick up the new size on
   * their next activation. For example, a dialog shrunk to 300x600 is stored as 325x600. It needs
   * placeDialog to have run first, because dialogSize starts null.
   */
  public void saveDialogState()
  {
    dialogSize.width = Math.max(getSize().width, defaultDialogSize.width);
    dialogSize.height = Math.max(getSize().height, defaultDialogSize.height);
    this.preferences.a("designer.dialog.action.size.width", dialogSize.width);
    this.preferences.a("designer.dialog.action.size.height", dialogSize.height);
    dialogLocation = WindowLocations.normalizeLocation(this, getLocation());
    this.preferences.a("designer.dialog.action.location.x", dialogLocation.x);
    this.preferences.a("designer.dialog.action.location.y", dialogLocation.y);
    this.preferences.a();
  }
  
  public boolean isSelectionMade()
  {
    return this.selectionMade;
  }
  
  public String getSelectedClassName()
  {
    return this.selectedClassName;
  }
  
  public PlugIn getSelectedPlugIn()
  {
    return this.selectedPlugIn;
  }
  
  /**
   * Takes effect only on the next resetLists, which refreshLists triggers.
   */
  public void setInstallHost(InstallHost paramInstallHost)
  {
    this.installHost = paramInstallHost;
  }
  
  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the same
   * message. This lets the static class caches be filled inside expressions without try blocks.
   */
  public static Class classForName(String paramString)
  {
    try
    {
      return Class.forName(paramString);
    }
    catch (ClassNotFoundException localClassNotFoundException)
    {
      throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
    }
  }
}
