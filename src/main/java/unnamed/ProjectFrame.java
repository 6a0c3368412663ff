/*
 * Builds the project window: a column of task buttons on the left and a card panel in the center,
 * where each button shows its task's customizer through showTask. Customizers are created on first
 * use, cached by class name and bound to the one Installer this frame edits. The frame listens to
 * that project's property changes, so the title always shows the file name and an unsaved mark.
 * Save, build and close share save(false): build and close stop when it returns false. Closing the
 * last displayable ProjectFrame requests exit.
 */
package unnamed;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.ia.designer.update.UpdateFacade;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.script.ScriptIO;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import javax.swing.ButtonGroup;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;

/**
 * The advanced designer's project window: a column of tasks beside the task shown, each task a
 * TaskCustomizer editing the project. The File menu opens, saves and builds the project
 * (BuildManager: the command-line build, -b, run on the saved project file); the title marks
 * unsaved changes.
 */
public class ProjectFrame extends ZeroGDesignerFrame implements DesignerHost, PropertyChangeListener {
    /** The tasks of the column: the key of their label and their customizer class. */
    private static final String[][] TASKS = {
        {"Designer.ProjectFrame.task.operation", "com.zerog.ia.designer.customizers.TOperation"},
        {"Designer.ProjectFrame.task.lookAndFeel", "com.zerog.ia.designer.customizers.TPanelLF"},
        {"Designer.ProjectFrame.task.install", "com.zerog.ia.designer.customizers.TInstall"},
        {"Designer.ProjectFrame.task.bundles", "com.zerog.ia.designer.customizers.TBundles"},
        {"Designer.ProjectFrame.task.billboards", "com.zerog.ia.designer.customizers.TBillboards"},
        {"Designer.ProjectFrame.task.rpm", "com.zerog.ia.designer.customizers.TRPMSpec"},
        {"Designer.ProjectFrame.task.dim", "com.zerog.ia.designer.customizers.TDIMReferences"},
        {"Designer.ProjectFrame.task.win32", "com.zerog.ia.designer.customizers.TWin32"},
        {"Designer.ProjectFrame.task.os400", "com.zerog.ia.designer.customizers.TOS400"},
        {"Designer.ProjectFrame.task.build", "com.zerog.ia.designer.customizers.TBuild"},
    };
    
    /**
     * The project that every task edits; the constructor registers this frame as a listener on its
     * property change manager.
     */
    private final Installer installer;
    
    /**
     * Holds one card per customizer created so far; each card's name is the customizer class name.
     */
    private final JPanel taskPanel = new JPanel(new CardLayout());
    
    /**
     * Keyed by customizer class name, so each task's customizer is created and added to taskPanel
     * once, and later clicks reuse it.
     */
    private final Map<String, TaskCustomizer> customizers = new HashMap<String, TaskCustomizer>();
    
    public ProjectFrame(Installer theInstaller, File theProjectFile) {
        installer = theInstaller;
        // The file is set before updateTitle runs at the end of the constructor, so the first
        // title already shows its name.
        installer.setProjectFile(theProjectFile);
        // Each property change the project reports reruns updateTitle, keeping the file name and
        // the " *" mark current.
        installer.getPropertyChangeManager().addPropertyChangeListener(this);
        DesignerContext.setCurrent(this);
        // Zero rows means any number of rows in one column, with a 2-pixel gap; placed at NORTH of
        // aColumn, the buttons keep their own height instead of stretching over the whole column.
        JPanel aTasks = new JPanel(new GridLayout(0, 1, 0, 2));
        // The group keeps at most one task button selected at a time.
        ButtonGroup aGroup = new ButtonGroup();
        for (String[] aTask : TASKS) {
            ZGTaskButton aButton = new ZGTaskButton(LocaleStrings.get(aTask[0]), aTask[1]);
            // Each lambda captures that iteration's button, so the click shows the button's own
            // customizer class.
            aButton.addActionListener(e -> showTask(aButton));
            aGroup.add(aButton);
            aTasks.add(aButton);
        }
        JPanel aColumn = new JPanel(new BorderLayout());
        aColumn.add(aTasks, BorderLayout.NORTH);
        getContentPane().add(aColumn, BorderLayout.WEST);
        getContentPane().add(taskPanel, BorderLayout.CENTER);
        JMenuBar aBar = new JMenuBar();
        JMenu aFile = new JMenu(LocaleStrings.get("Designer.ProjectFrame.file"));
        item(aFile, "Designer.ProjectFrame.new", e -> AdvancedDesigner.openNewProject());
        item(aFile, "Designer.ProjectFrame.open", e -> open());
        item(aFile, "Designer.ProjectFrame.save", e -> save(false));
        item(aFile, "Designer.ProjectFrame.saveAs", e -> save(true));
        item(aFile, "Designer.ProjectFrame.importManifest", e -> ProjectManifestImporter.importManifest(this));
        item(aFile, "Designer.ProjectFrame.build", e -> build());
        item(aFile, "Designer.ProjectFrame.preferences", e -> ZeroGPreferencesDialog.showPreferences(this, null));
        item(aFile, "Designer.ProjectFrame.exit", e -> close());
        aBar.add(aFile);
        JMenu aHelp = new JMenu(LocaleStrings.get("Designer.ProjectFrame.help"));
        item(aHelp, "Designer.ProjectFrame.checkForUpdates", e -> UpdateFacade.getInstance().checkForUpdatesInteractively());
        aBar.add(aHelp);
        setJMenuBar(aBar);
        // The window manager's close goes through close() instead, which can ask to save and can
        // cancel the close.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent theEvent) {
                close();
            }
        });
        setSize(860, 640);
        updateTitle();
        ((ZGTaskButton) aTasks.getComponent(0)).doClick();
    }
    
    /**
     * Adds a menu item whose label is the localized text of theKey.
     */
    private static void item(JMenu theMenu, String theKey, ActionListener theAction) {
        JMenuItem aItem = new JMenuItem(LocaleStrings.get(theKey));
        aItem.addActionListener(theAction);
        theMenu.add(aItem);
    }
    
    public Installer getInstaller() {
        return installer;
    }
    
    /**
     * The title is updated here directly so it follows the new file name.
     */
    public void setProjectFile(File theFile) {
        installer.setProjectFile(theFile);
        updateTitle();
    }
    
    /** Shows the task of the button, its customizer loaded again from the project. */
    public TaskCustomizer showTask(ZGTaskButton theButton) {
        // The class name is both the cache key and the CardLayout card name.
        String aClass = theButton.getCustomizerClassName();
        TaskCustomizer aCustomizer = customizers.get(aClass);
        if (aCustomizer == null) {
            // A new customizer is built, given its UI and bound to the project, in that order,
            // before it is cached and added as a card.
            aCustomizer = TaskCustomizer.create(aClass, theButton, this);
            aCustomizer.createUI();
            aCustomizer.setObject(installer);
            customizers.put(aClass, aCustomizer);
            taskPanel.add(aCustomizer, aClass);
        }
        // Selecting here keeps the button group in step when showTask is called directly rather
        // than by a click.
        theButton.setSelected(true);
        // Runs on every showing, cached or new, so the customizer reloads what it shows from the
        // project.
        aCustomizer.setup();
        ((CardLayout) taskPanel.getLayout()).show(taskPanel, aClass);
        return aCustomizer;
    }
    
    public void propertyChange(PropertyChangeEvent theEvent) {
        updateTitle();
    }
    
    public void refresh() {
        updateTitle();
    }
    
    private void updateTitle() {
        // With no project file the localized untitled text is used instead of a name.
        String aName = installer.getProjectFile() == null ? LocaleStrings.get("Designer.ProjectFrame.untitled") : installer.getProjectFile().getName();
        // With product name P, file setup.iap and unsaved changes, the title is "P - setup.iap *";
        // once saved it is "P - setup.iap".
        setTitle(ProductInfo.getProductName() + " - " + aName + (installer.getSaveDirty() ? " *" : ""));
    }
    
    private void open() {
        // The chooser starts in the current project file's folder; with no file, null gives the
        // chooser's default directory.
        JFileChooser aChooser = new JFileChooser(installer.getProjectFile() == null ? null : installer.getProjectFile().getParentFile());
        if (aChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            AdvancedDesigner.openProject(aChooser.getSelectedFile().getPath());
        }
    }
    
    /** Saves the project, asking for a file when it has none or when asked to; false if not saved. */
    public boolean save(boolean theChooseFile) {
        File aFile = installer.getProjectFile();
        // A chooser is needed for Save As, or when the project has never had a file.
        if (aFile == null || theChooseFile) {
            JFileChooser aChooser = new JFileChooser(installer.getProjectFile() == null ? null : installer.getProjectFile().getParentFile());
            // Cancelling the chooser returns false, so a build or close that called this stops.
            if (aChooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
                return false;
            }
            aFile = aChooser.getSelectedFile();
        }
        try {
            saveTo(aFile);
            return true;
        } catch (Exception e) {
            // Any failure is shown with the exception's text, and false tells the caller the
            // project was not saved.
            JOptionPane.showMessageDialog(this, String.valueOf(e), LocaleStrings.get("Designer.ProjectFrame.saveFailed"), JOptionPane.ERROR_MESSAGE);
            return false;
        }
    }
    
    public void saveTo(File theFile) throws Exception {
        // The dirty flag is cleared only after the write returns without an exception.
        ScriptIO.save(installer, theFile);
        installer.setSaveDirty(false);
        // Done last, so the new title shows the new name with the unsaved mark already gone.
        setProjectFile(theFile);
    }
    
    /**
     * Checks the project as the Build task does, saves it if it has changes or no file, then builds
     * it as -b does and shows the messages.
     */
    private void build() {
        // Validation comes first, so an invalid project is neither saved nor built.
        if (!new BuildValidator(this).validate(installer)) {
            return;
        }
        // The build reads the saved project file, so a project with no file or with unsaved
        // changes is saved first; if that save is declined or fails, nothing is built.
        if ((installer.getProjectFile() == null || installer.getSaveDirty()) && !save(false)) {
            return;
        }
        BuildManager aManager = BuildManager.forInstaller(installer);
        // A new observer is added for each build and removes itself on its first update, so each
        // build shows its messages once.
        aManager.register(new Observer() {
            public void update(Observable theManager, Object theStatus) {
                aManager.unregister(this);
                JOptionPane.showMessageDialog(ProjectFrame.this, new JScrollPane(new JTextArea(((BuildStatus) theStatus).getMessages(), 12, 60)), LocaleStrings.get("Designer.ProjectFrame.build"), JOptionPane.INFORMATION_MESSAGE);
            }
        });
        aManager.build(this, new BuildStatus(), false);
    }
    
    private void close() {
        // The user is asked only when there are unsaved changes.
        if (installer.getSaveDirty()) {
            int aAnswer = JOptionPane.showConfirmDialog(this, LocaleStrings.get("Designer.ProjectFrame.saveChanges"), getTitle(), JOptionPane.YES_NO_CANCEL_OPTION);
            // Cancel, closing the dialog, or Yes followed by a failed save keeps the window open;
            // No closes it without saving.
            if (aAnswer == JOptionPane.CANCEL_OPTION || aAnswer == JOptionPane.CLOSED_OPTION || (aAnswer == JOptionPane.YES_OPTION && !save(false))) {
                return;
            }
        }
        dispose();
        // After dispose this frame is no longer displayable, so the check sees only other project
        // windows; exit is requested only when none is left.
        if (Arrays.stream(Frame.getFrames()).noneMatch(f -> f instanceof ProjectFrame && f.isDisplayable())) {
            requestExit();
        }
    }
}
