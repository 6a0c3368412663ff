/*
 * Drives the designer's update jobs against a service folder on disk. Each test writes update
 * subfolders and a registered.properties file under its own temporary folder, points isus.server
 * at that folder, and then calls UpdateFacade, InstrumentationNagDialog or UpdateDriver. The
 * preferences folder is set once for the whole class, so preference values written by one test are
 * still there in the next, while the service folder is made again before every test. The driver
 * tests run UpdateDriver in a child headless VM and check its combined output. The dialog tests
 * need a display; they find each alert by its title and press its buttons by label.
 */
package com.zerog.ia.designer.update;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import com.zerog.ia.installer.util.Preferences;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import unnamed.ZeroGAlertDialog;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The update jobs against the update service's stand-in: a folder named by isus.server holding
 * one subfolder per update. The preferences go to a temporary folder.
 */
class UpdateTest {
    /**
     * Written into every update.properties and used as the key prefix of the registered version,
     * so an update and a registration only match through this value.
     */
    static final String PRODUCT = "{b3d1f45b-1ee4-11b2-98d7-df7342858e90}";

    @TempDir
    static Path prefs;

    @TempDir
    Path dir;

    /**
     * Made again under the per-test dir by serviceFolder, so every test starts with an empty
     * service folder.
     */
    Path service;

    final UpdateFacade facade = UpdateFacade.getInstance();

    @BeforeAll
    static void preferencesFolder() {
        // Set before any test runs, so every Preferences read and write in this class, and the
        // check of preferences.properties at the end, use the temporary folder.
        System.setProperty("designer.preferences.dir", prefs.toString());
    }

    @BeforeEach
    void serviceFolder() throws Exception {
        service = Files.createDirectories(dir.resolve("service"));
        // Reset before each test, because two tests point isus.server at a missing folder; without
        // this reset that folder would carry into the next test.
        System.setProperty("isus.server", service.toString());
    }

    /** An update of the designer in the service folder: its version, media type and files. */
    void update(String name, String version, int mediaType, String... files) throws Exception {
        // For name "fix" this makes service/fix/files, and resolveSibling puts update.properties
        // beside it at service/fix/update.properties.
        Path folder = Files.createDirectories(service.resolve(name + "/files"));
        Files.writeString(folder.resolveSibling("update.properties"),
                "product=" + PRODUCT + "\ntitle=" + name + "\nversion=" + version + "\nmediaType=" + mediaType + "\n");
        // The files arguments come in pairs of relative path and content; for example "lib/a.txt",
        // "new" becomes service/fix/files/lib/a.txt holding "new". An odd count fails on the last
        // path with an index out of bounds.
        for (int i = 0; i < files.length; i += 2) {
            // Nested paths such as lib/a.txt need their parent folders before the write.
            Files.createDirectories(folder.resolve(files[i]).getParent());
            Files.writeString(folder.resolve(files[i]), files[i + 1]);
        }
    }

    void registered(String version) throws Exception {
        // Overwrites the whole file with a single key; for example, registered("1.1") makes the
        // 1.1 updates count as installed in the checks that follow.
        Files.writeString(service.resolve("registered.properties"), PRODUCT + ".Version=" + version + "\n");
    }

    String registered() throws Exception {
        return Files.readString(service.resolve("registered.properties"));
    }

    /**
     * The last argument is true here. In the first test, true finds only the mediaType 10 update,
     * while false also finds the mediaType 0 one.
     */
    boolean criticalUpdate() throws Exception {
        return facade.checkForMessages(new String[0], false, true);
    }

    @Test
    void aCheckFindsTheCriticalUpdateOfTheFolderAndNoneOnceItIsRegistered() throws Exception {
        assertFalse(criticalUpdate());
        update("notice", "1.1", 0);
        // The notice (mediaType 0) is missed when the last argument is true but found when it is
        // false.
        assertFalse(criticalUpdate());
        assertTrue(facade.checkForMessages(new String[0], false, false));
        update("fix", "1.1", 10);
        assertTrue(criticalUpdate());
        // Once 1.1 is registered, neither form of the check reports the 1.1 updates.
        registered("1.1");
        assertFalse(criticalUpdate());
        assertFalse(facade.checkForMessages(new String[0], false, false));
    }

    @Test
    void anEvaluationRegistersItsVersionWithTheSuffixOnce() throws Exception {
        registered("1.0");
        // refresh turns the registered 1.0 into 1.0_eval.
        facade.refresh();
        assertTrue(registered().contains(".Version=1.0_eval"), registered());
        // A registration rewrites the file without this comment line.
        Files.writeString(service.resolve("registered.properties"), PRODUCT + ".Version=1.0_eval\n# kept\n");
        // With the suffix already present, registerVersion has to leave the file exactly as
        // written here.
        facade.registerVersion();
        assertTrue(registered().contains("# kept"), registered());
    }

    @Test
    void anUnreachableUpdateFolderGivesTheCodesMessage() {
        String missing = dir.resolve("nowhere").toString();
        // This folder is never created, so the check cannot reach it.
        System.setProperty("isus.server", missing);
        Exception e = assertThrows(Exception.class, this::criticalUpdate);
        // The message carries the path exactly as it was set in isus.server.
        assertEquals("The update server " + missing + " cannot be reached.", e.getMessage());
    }

    @Test
    void theUsageDataQuestionIsDueEveryTwoWeeksUntilOptedInOrDeclined() {
        Preferences p = Preferences.getInstance();
        p.setBoolean("designer.show.instrumentation.nag", true);
        p.setBoolean("designer.update.ceipoptin", false);
        // A timestamp of 0 milliseconds is far in the past, so the question is due.
        p.setString("designer.last.instrumentation.nag", "0");
        assertTrue(InstrumentationNagDialog.shouldShowNag());
        // Thirteen days ago is 1,123,200,000 ms, less than two weeks, so the question is not due
        // yet. The product is computed in long.
        p.setString("designer.last.instrumentation.nag", String.valueOf(System.currentTimeMillis() - 13L * 24 * 3600 * 1000));
        assertFalse(InstrumentationNagDialog.shouldShowNag());
        p.setString("designer.last.instrumentation.nag", "0");
        // An opt-in suppresses the question even when the timestamp says it is due.
        p.setBoolean("designer.update.ceipoptin", true);
        assertFalse(InstrumentationNagDialog.shouldShowNag());
        p.setBoolean("designer.update.ceipoptin", false);
        // Turning the show flag off suppresses the question as well.
        p.setBoolean("designer.show.instrumentation.nag", false);
        assertFalse(InstrumentationNagDialog.shouldShowNag());
    }

    /** UpdateDriver's main() in its own headless VM, as the designer starts it for an update. */
    String runDriver(Path home) throws Exception {
        // Uses the same java and class path as this VM. The child gets its own preferences folder,
        // apart from the class's prefs folder, and reads the service folder through isus.server.
        List<String> cmd = List.of(new File(System.getProperty("java.home"), "bin/java").getPath(), "-Djava.awt.headless=true",
                "-Dia.home=" + home, "-Ddesigner.preferences.dir=" + dir.resolve("prefs"), "-Disus.server=" + service,
                "-cp", System.getProperty("java.class.path"), UpdateDriver.class.getName(), "AnyArg");
        // Merging stderr into stdout and reading to the end before waitFor keeps the child from
        // blocking on a full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The whole output becomes the failure message if the exit code is not 0.
        assertEquals(0, p.waitFor(), out);
        return out;
    }

    Path home(String componentVersion) throws Exception {
        // Creates home/UninstallerData and returns home itself through getParent.
        Path home = Files.createDirectories(dir.resolve("home/UninstallerData")).getParent();
        // Registers one component at the given version. With 1.0.0 the driver completes; with 2.0
        // it warns that the component is missing.
        Files.writeString(home.resolve("UninstallerData/registry.properties"),
                "component.0.id=1f1210ad-1ed8-11b2-bf19-f87e86adb9e4\ncomponent.0.version=" + componentVersion + "\n");
        Files.createDirectories(home.resolve("lib"));
        // An existing file, which the update must replace.
        Files.writeString(home.resolve("lib/a.txt"), "old");
        return home;
    }

    @Test
    void theDriverInstallsTheUpdateIntoTheDesignersFolderAndRegistersNewFiles() throws Exception {
        update("fix", "1.0.1", 10, "lib/a.txt", "new", "lib/b.txt", "added");
        Path home = home("1.0.0");
        String out = runDriver(home);
        assertTrue(out.contains("The update is complete."), out);
        assertEquals("new", Files.readString(home.resolve("lib/a.txt")));
        assertEquals("added", Files.readString(home.resolve("lib/b.txt")));
        String registry = Files.readString(home.resolve("UninstallerData/registry.properties"));
        // The registry gains a resource entry for the added b.txt but none for the replaced a.txt.
        assertTrue(registry.contains("resource.0.name=b.txt"), registry);
        assertFalse(registry.contains("a.txt"), registry);
        // The child used the same service folder, and after its run the check finds no critical
        // update.
        assertFalse(criticalUpdate());
    }

    @Test
    void anUninstallRegistryWithoutThisVersionsComponentEndsWithAWarning() throws Exception {
        update("fix", "1.0.1", 10, "lib/b.txt", "added");
        Path home = home("2.0");
        String out = runDriver(home);
        assertTrue(out.contains("The designer's component is not in the uninstall registry."), out);
        assertTrue(out.contains("The update finished with warnings."), out);
        // The file is still installed even though the run ends with warnings.
        assertEquals("added", Files.readString(home.resolve("lib/b.txt")));
    }

    /** The alert with this title once it shows (a display is needed). */
    static ZeroGAlertDialog showing(String title) throws Exception {
        // Polls up to 100 times at 50 ms, about five seconds, before giving up.
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                // Only a visible alert with exactly this title matches.
                if (w instanceof ZeroGAlertDialog && w.isShowing() && title.equals(((ZeroGAlertDialog) w).getTitle())) {
                    return (ZeroGAlertDialog) w;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("No dialog " + title);
    }

    /**
     * Searches the component tree depth first for a visible button with this label. invokeAndWait
     * runs doClick on the event dispatch thread and waits for it to finish.
     */
    static void press(Container c, String label) throws Exception {
        for (Component child : c.getComponents()) {
            if (child instanceof AbstractButton && label.equals(((AbstractButton) child).getText()) && child.isVisible()) {
                SwingUtilities.invokeAndWait(((AbstractButton) child)::doClick);
                return;
            } else if (child instanceof Container) {
                press((Container) child, label);
            }
        }
    }

    @Test
    void theCheckAtStartOffersTheUpdateAndTheMenusCheckSaysWhenThereIsNone() throws Exception {
        // Skipped rather than failed on a headless machine.
        assumeFalse(GraphicsEnvironment.isHeadless());
        update("fix", "1.1", 10);
        facade.startBackgroundCheck();
        ZeroGAlertDialog offer = showing("Update available");
        assertTrue(offer instanceof UpdateFoundDialog);
        press(offer, "Later");
        // The Later button is reported as button 3.
        assertEquals(3, offer.getLastButtonPressed());
        registered("1.1");
        // After 1.1 is registered, the check from the menu reports that no updates are available.
        facade.checkForUpdatesInteractively();
        press(showing("No updates available"), "OK");
        // A missing service folder makes the menu check fail with a dialog.
        System.setProperty("isus.server", dir.resolve("nowhere").toString());
        facade.checkForUpdatesInteractively();
        press(showing("Update check failed"), "OK");
    }

    @Test
    void theUsageDataQuestionKeepsTheAnswer() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        Preferences p = Preferences.getInstance();
        InstrumentationNagDialog nag = new InstrumentationNagDialog(null);
        // Run through invokeLater so that this thread stays free to find the dialog and press its
        // button.
        SwingUtilities.invokeLater(nag::show);
        press(showing("Usage data"), "Yes");
        assertTrue(p.getBoolean("designer.update.ceipoptin", false));
        // Yes sets the opt-in and leaves the show flag on.
        assertTrue(p.getBoolean("designer.show.instrumentation.nag", false));
        // With the checkbox selected, No clears both the opt-in and the show flag.
        nag.setCheckboxSelected(true);
        SwingUtilities.invokeLater(nag::show);
        press(showing("Usage data"), "No");
        assertFalse(p.getBoolean("designer.update.ceipoptin", true));
        assertFalse(p.getBoolean("designer.show.instrumentation.nag", true));
        // The answer is written to preferences.properties in the class's prefs folder.
        assertTrue(Files.readString(prefs.resolve("preferences.properties")).contains("designer.update.ceipoptin=false"));
    }
}
