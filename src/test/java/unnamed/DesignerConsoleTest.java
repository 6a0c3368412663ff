/*
 * Checks the designer's command-line modes by launching the main class in a fresh JVM for each
 * case, then inspecting its exit code, its merged console output and the two log files it writes
 * into the working folder. runWith builds the command from the current JVM's java binary and class
 * path, points the preferences at dir/prefs, deletes stale logs first and reads whatever the child
 * left behind. run is the shortcut with no extra VM options. firstRun seeds the stored first-run
 * date before a launch, so the trial limit can be tested from either side. One test calls
 * removeArgument directly, without a child process.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The designer's console modes, each run through main() in its own VM, in a temporary working
 * folder (where ia_outlog.txt and ia_errlog.txt go) with its preferences in a temporary folder.
 */
class DesignerConsoleTest {
    /**
     * Within one test this is both the child's working directory and the parent of its prefs
     * folder, so preferences written by one launch are seen by the next.
     */
    @TempDir
    Path dir;

    /** What one run left: exit code, console text, and the two log files. */
    static class Run {
        int code;
        /**
         * Holds stdout and stderr together, because runWith merges the error stream into the input
         * stream.
         */
        String console;
        /**
         * out and err read as empty text when the run wrote no such file; see read.
         */
        String out;
        String err;
    }

    Run run(String... args) throws Exception {
        return runWith(new String[0], args);
    }

    Run runWith(String[] vmOptions, String... args) throws Exception {
        // Logs from an earlier launch in the same test are removed first, so an empty out or err
        // means this run wrote nothing rather than leftovers being found.
        Files.deleteIfExists(dir.resolve("ia_outlog.txt"));
        Files.deleteIfExists(dir.resolve("ia_errlog.txt"));
        // Uses the same Java installation and class path as the test JVM; headless mode lets the
        // child run without a display.
        List<String> cmd = new ArrayList<>(List.of(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-Djava.awt.headless=true", "-Ddesigner.preferences.dir=" + dir.resolve("prefs")));
        // Extra VM options come after the defaults, so a repeated -D property such as the
        // preferences folder is given again later on the command line.
        cmd.addAll(Arrays.asList(vmOptions));
        cmd.addAll(List.of("-cp", System.getProperty("java.class.path"), "unnamed.InstallAnywhere"));
        cmd.addAll(Arrays.asList(args));
        Process p = new ProcessBuilder(cmd).directory(dir.toFile()).redirectErrorStream(true).start();
        Run r = new Run();
        // The output is read to its end before waitFor, so the child cannot block on a full pipe;
        // the bytes are decoded as UTF-8.
        r.console = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        r.code = p.waitFor();
        r.out = read("ia_outlog.txt");
        r.err = read("ia_errlog.txt");
        return r;
    }

    String read(String name) throws Exception {
        Path f = dir.resolve(name);
        // A missing log reads as empty text, so the assertions can expect nothing written.
        return Files.exists(f) ? Files.readString(f) : "";
    }

    void firstRun(String date) throws Exception {
        Files.createDirectories(dir.resolve("prefs"));
        // Replaces the whole preferences file with the single first-run key, written exactly as
        // given, so malformed or future dates can be tried.
        Files.writeString(dir.resolve("prefs/preferences.properties"), "designer.evaluation.firstRun=" + date + "\n");
    }

    @Test
    void versionGoesToTheOutputLog() throws Exception {
        // Each form of the version option, alone or after -b or a -l language pair, must exit 0
        // and put the same three lines in the output log; carriage returns are stripped so Windows
        // line endings still compare equal.
        for (String[] args : new String[][] {{"-v"}, {"-version"}, {"-b", "-v"}, {"-l", "de", "-v"}}) {
            Run r = run(args);
            assertEquals(0, r.code);
            assertEquals("Installer Designer\nVersion: 1.0\nBuild: 1\n", r.out.replace("\r", ""));
        }
        // With lax.debug.all set, the version text goes to the console instead, and the output log
        // stays empty.
        Run r = runWith(new String[] {"-Dlax.debug.all=true"}, "-v");
        assertTrue(r.console.contains("Version: 1.0"), r.console);
        assertEquals("", r.out);
    }

    @Test
    void usageAndBuildUsageGoToTheErrorLog() throws Exception {
        Run r = run("-?");
        assertEquals(0, r.code);
        assertTrue(r.err.contains("-register <serial>"), r.err);
        // Under -b the usage is the build usage: it mentions the build properties file and leaves
        // out the register option.
        r = run("-b", "-?");
        assertEquals(0, r.code);
        assertTrue(r.err.contains("build properties file"), r.err);
        assertFalse(r.err.contains("-register"), r.err);
    }

    @Test
    void aBadOptionGivesTheErrorLineAndTheUsage() throws Exception {
        Run r = run("-x");
        assertEquals(0, r.code);
        // The error line comes first, then the full usage, and the exit code is still 0.
        assertTrue(r.err.startsWith("InstallAnywhere: -x is not a valid option or project file."), r.err);
        assertTrue(r.err.contains("-register <serial>"), r.err);
    }

    @Test
    void serialRegistrationIsRefused() throws Exception {
        // With or without -b, the serial is sent and refused, and both refusal lines appear on the
        // console with exit code 0.
        for (String[] args : new String[][] {{"-register", "ABC-123"}, {"-b", "-register", "ABC-123"}}) {
            Run r = run(args);
            assertEquals(0, r.code);
            assertTrue(r.console.contains("The serial number was not accepted: ABC-123"), r.console);
            assertTrue(r.console.contains("The registration service refused the request."), r.console);
        }
        // Without a serial the run ends with code 255 and asks for one.
        Run r = run("-register");
        assertEquals(255, r.code);
        assertTrue(r.console.contains("Must specify serial number"), r.console);
        // With ia.build.release=b, registration stops before any request, and one line is the
        // whole console output.
        r = runWith(new String[] {"-Dia.build.release=b"}, "-register", "ABC-123");
        assertEquals(0, r.code);
        assertEquals("Cannot register beta build.", r.console.trim());
    }

    @Test
    void theTrialCountsFromTheStoredFirstRunAndEndsConsoleRuns() throws Exception {
        // A first launch with no preferences stores today as the first-run date.
        assertEquals(0, run("-v").code);
        String prefs = Files.readString(dir.resolve("prefs/preferences.properties"));
        assertTrue(prefs.contains("designer.evaluation.firstRun=" + LocalDate.now()), prefs);

        // Worked boundary: a first run TRIAL_DAYS - 1 days ago still exits 0, while one exactly
        // TRIAL_DAYS days ago expires with code 255 and writes no version output.
        firstRun(LocalDate.now().minusDays(RegistrationManager.TRIAL_DAYS - 1).toString());
        assertEquals(0, run("-v").code);
        firstRun(LocalDate.now().minusDays(RegistrationManager.TRIAL_DAYS).toString());
        Run r = run("-v");
        assertEquals(255, r.code);
        assertEquals("This evaluation has expired.", r.console.trim());
        assertEquals("", r.out);

        // An unparsable date ends even a build usage request with 255 and the damaged-evaluation
        // message.
        firstRun("not a date");
        r = run("-b", "-?");
        assertEquals(255, r.code);
        assertTrue(r.console.contains("evaluation is incomplete or damaged"), r.console);
        // A first run dated tomorrow is rejected as well.
        firstRun(LocalDate.now().plusDays(1).toString());
        assertEquals(255, run("-v").code);
        // A regular file named notAFolder makes the preferences folder beneath it impossible to
        // create, and that also counts as damaged evaluation data.
        Files.writeString(dir.resolve("notAFolder"), "");
        r = runWith(new String[] {"-Ddesigner.preferences.dir=" + dir.resolve("notAFolder/prefs")}, "-v");
        assertTrue(r.code == 255 && r.console.contains("evaluation is incomplete or damaged"), r.console);
    }

    @Test
    void consoleModeIsTheFirstOrSecondArgument() throws Exception {
        // With the trial long expired, both runs exit 255, whether -b stands first or -? follows
        // -w as the second argument.
        firstRun(LocalDate.now().minusDays(RegistrationManager.TRIAL_DAYS + 5).toString());
        assertEquals(255, run("-w", "-?").code);
        assertEquals(255, run("-b", "project.iap_xml").code);
    }

    @Test
    void removeArgumentDropsTheOptionAndItsValue() {
        // With true, removeArgument drops the option and the element after it; with false, it
        // drops only the option.
        String[] args = {"-l", "de", "-v"};
        assertArrayEquals(new String[] {"-v"}, InstallAnywhere.removeArgument(args, "-l", true));
        assertArrayEquals(new String[] {"de", "-v"}, InstallAnywhere.removeArgument(args, "-l", false));
        // An option in last place has no value, so it is dropped alone; in the middle, it takes
        // the next element with it.
        assertArrayEquals(new String[] {"-v", "x"}, InstallAnywhere.removeArgument(new String[] {"-v", "x", "-l"}, "-l", true));
        assertArrayEquals(new String[] {"a", "d"}, InstallAnywhere.removeArgument(new String[] {"a", "-l", "c", "d"}, "-l", true));
        // When the option is absent, the same array instance comes back, not a copy.
        assertSame(args, InstallAnywhere.removeArgument(args, "-q", true));
    }
}
