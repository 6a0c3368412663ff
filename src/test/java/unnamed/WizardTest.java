/*
 * Drives the installer build wizard through its Swing components instead of by hand. Each test
 * points ia.home at its own temporary directory and uses newProjectAtBuild to fill in the first
 * step and press Next. It then checks the Build step, or ticks platform boxes, which box finds by
 * their localized tooltip. The build is either run through the Build button, waiting on a
 * BuildManager observer, or run on a BuildThread that is cancelled before it starts. find walks
 * the component tree for every lookup.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import com.zerog.ia.designer.build.BuildConfiguration;
import com.zerog.ia.designer.build.BuildTarget;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.util.ZGPathManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The wizard (BuildWizard) stepping to its Build step, its build with a status dialog, and stopping a build. */
class WizardTest {
    /**
     * JUnit makes a new empty directory for each test, so project files and home settings never
     * carry over from one test to the next.
     */
    @TempDir
    Path dir;

    @BeforeEach
    void home() {
        // The property is set before the path manager is initialized, and this happens again
        // before every test, so each test starts from its own directory.
        System.setProperty("ia.home", dir.toString());
        ZGPathManager.getInstance().initialize();
    }

    /**
     * Depth-first in getComponents order: a match is added before its own descendants, so get(0)
     * is the first match in that order. A matching Container is still searched. With no match the
     * list is empty, and a caller's get(0) throws.
     */
    static <T extends Component> List<T> find(Container c, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                found.addAll(find((Container) child, type));
            }
        }
        return found;
    }

    /** A new project named and saved on the first step, then stepped to Build. */
    BuildWizard newProjectAtBuild(Path file) throws Exception {
        BuildWizard wizard = new BuildWizard(AdvancedDesigner.load(null), null);
        // Relies on the field order of the first step: the first text field takes the project name
        // and the second takes the project file path.
        List<JTextField> fields = find(wizard.getCurrentPanel(), JTextField.class);
        fields.get(0).setText("Demo");
        fields.get(1).setText(file.toString());
        // Next saves the project file (the first test checks it exists) and moves the wizard to
        // the Build step.
        wizard.getButtonBar().getNextButton().doClick();
        return wizard;
    }

    @Test
    void newAndExistingProjectsStepToBuild() throws Exception {
        Path file = dir.resolve("demo.iap_xml");
        BuildWizard wizard = newProjectAtBuild(file);
        assertTrue(wizard.getCurrentPanel() instanceof WBuild);
        assertEquals(WizardButtonText.BUILD, wizard.getButtonBar().getNextButton().getText());
        assertTrue(Files.isRegularFile(file));

        // Reopening the saved file must show the saved name "Demo" in the first field, which shows
        // the name survived the save.
        BuildWizard opened = new BuildWizard(AdvancedDesigner.load(file.toString()), file.toFile());
        assertEquals("Demo", find(opened.getCurrentPanel(), JTextField.class).get(0).getText());
        opened.getButtonBar().getNextButton().doClick();
        assertTrue(opened.getCurrentPanel() instanceof WBuild);
        // Going back must return to WProject and change the button label from BUILD back to NEXT.
        opened.getButtonBar().getBackButton().doClick();
        assertTrue(opened.getCurrentPanel() instanceof WProject);
        assertEquals(WizardButtonText.NEXT, opened.getButtonBar().getNextButton().getText());
    }

    @Test
    void aPlatformTickedOnTheBuildStepIsATargetOfTheProject() throws Exception {
        BuildWizard wizard = newProjectAtBuild(dir.resolve("demo.iap_xml"));
        // One click must add exactly one Linux target, with its no-VM flag set, to the first build
        // configuration, and must mark the installer as unsaved.
        box(wizard, "Designer.Wizard.WBuild.selectToBuildLinuxNoVM").doClick();
        BuildConfiguration config = (BuildConfiguration) wizard.getInstaller().getBuildConfigurations().firstElement();
        BuildTarget[] linux = config.getBuildTargets(BuildTarget.LINUX_BUILD_PLATFORM);
        assertTrue(linux.length == 1 && linux[0].getBuildNoVM());
        assertTrue(wizard.getInstaller().getSaveDirty());
        assertFalse(box(wizard, "Designer.Wizard.WBuild.selectToBuildUNIXnoVM").isEnabled(), "generic Unix needs another edition");
    }

    static JCheckBox box(BuildWizard wizard, String helpKey) {
        // A box is matched when its tooltip equals the localized text for the key. If no box
        // matches, get() throws NoSuchElementException and the test fails.
        return find(wizard, JCheckBox.class).stream().filter(b -> LocaleStrings.get(helpKey).equals(b.getToolTipText())).findFirst().get();
    }

    @Test
    void theBuildShowsProgressAndTheCommandLinesOutput() throws Exception {
        // Skipped without a display, because the wizard is shown in a real frame.
        assumeFalse(GraphicsEnvironment.isHeadless());
        BuildWizard wizard = newProjectAtBuild(dir.resolve("demo.iap_xml"));
        JFrame frame = new JFrame();
        frame.add(wizard);
        BlockingQueue<Object> done = new ArrayBlockingQueue<>(1);
        // The observer puts the finished task into a one-slot queue. On timeout poll returns null,
        // so the getStatus call below fails.
        BuildManager.get(wizard.getInstaller()).addObserver((o, task) -> done.add(task));
        // Showing the frame, ticking the boxes and pressing Build all run on the event thread.
        // invokeAndWait returns once they are done, and the build reports back later through the
        // observer.
        SwingUtilities.invokeAndWait(() -> {
            frame.setVisible(true);
            box(wizard, "Designer.Wizard.WBuild.selectToBuildLinuxNoVM").doClick();
            box(wizard, "Designer.Wizard.WBuild.selectToBuildOther").doClick();
            wizard.getButtonBar().getNextButton().doClick();
        });
        BuildTask task = (BuildTask) done.poll(120, TimeUnit.SECONDS);
        assertEquals(1, task.getStatus());
        // The status dialog is taken as the first visible BuildStatusDialog among all open
        // windows.
        BuildStatusDialog dialog = Stream.of(Window.getWindows()).filter(w -> w instanceof BuildStatusDialog && w.isVisible()).map(w -> (BuildStatusDialog) w).findFirst().get();
        String details = find(dialog, javax.swing.JTextArea.class).get(0).getText();
        assertTrue(details.contains("Building Linux Web Installer") && details.contains("is located at") && details.contains("install.bin") && details.contains("install.jar"), details);
        assertEquals(100, find(dialog, javax.swing.JProgressBar.class).get(0).getValue());
        Path output = Path.of(((BuildConfiguration) wizard.getInstaller().getBuildConfigurations().firstElement()).getBuildOutputLocation());
        try (Stream<Path> files = Files.walk(output)) {
            // Exactly two files named install.bin or install.jar must be under the build output
            // folder. The folder path is the failure message.
            assertEquals(2, files.filter(p -> p.toString().endsWith("install.bin") || p.toString().endsWith("install.jar")).count(), output.toString());
        }
        // The action button must close the dialog, after which it is no longer displayable.
        SwingUtilities.invokeAndWait(() -> dialog.getActionButton().doClick());
        assertFalse(dialog.isDisplayable());
        frame.dispose();
    }

    @Test
    void aCancelledBuildThreadStopsBeforeTheNextTarget() throws Exception {
        BuildWizard wizard = newProjectAtBuild(dir.resolve("demo.iap_xml"));
        box(wizard, "Designer.Wizard.WBuild.selectToBuildLinuxNoVM").doClick();
        box(wizard, "Designer.Wizard.WBuild.selectToBuildOther").doClick();
        Installer installer = wizard.getInstaller();
        BuildTask task = new BuildTask();
        BuildContext context = new BuildContext(installer, installer.getProjectFile());
        BuildThread thread = new BuildThread(installer.getBuildSettings(), context, task, null);
        // Cancel is requested before start, so the thread sees it before its first target. It must
        // end with status 0 and no install.* files.
        thread.requestCancel();
        thread.start();
        // Waits at most 120000 ms. If the thread is still running, the assertions run anyway.
        thread.join(120000);
        assertEquals(0, task.getStatus());
        Path output = Path.of(((BuildConfiguration) installer.getBuildConfigurations().firstElement()).getBuildOutputLocation());
        // The output folder may not exist when nothing was built, so an empty stream stands in for
        // the walk.
        try (Stream<Path> files = Files.exists(output) ? Files.walk(output) : Stream.empty()) {
            assertEquals(List.of(), files.filter(p -> p.getFileName().toString().startsWith("install.")).toList());
        }
        context.dispose();
    }
}
