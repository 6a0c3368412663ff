/*
 * Drives the preferences dialog and the registration panel, then checks what they store and show.
 * start skips every test without a display, points ia.home and the preferences folder at the temp
 * dir, clears the cached preferences, and starts a daemon thread. Every 200 ms that thread answers
 * any dialog the code under test opens: it records alert and saved-note texts in shown, chooses
 * Save to File when asked, and approves or cancels the file chooser depending on saveTo. restart
 * stands for a new designer start. register is called away from the Swing thread, so the answerer
 * can deal with its dialogs while it waits.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;
import static org.junit.jupiter.api.Assumptions.assumeTrue;
import static unnamed.WizardTest.find;

import com.zerog.ia.installer.util.Preferences;

import java.awt.Container;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.Vector;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The preferences dialog's tabs kept for the next start, and the registration panel against the
 * registration service's stand-in (which refuses, or cannot be reached with registration.offline).
 * A helper answers the dialogs the panel opens and keeps their texts.
 */
class PreferencesRegistrationTest {
    @TempDir
    Path dir;

    /**
     * Texts read from closed dialogs; a Vector because the answerer thread adds to it while the
     * test thread reads it.
     */
    final Vector<String> shown = new Vector<>();

    /**
     * Volatile because the answerer thread reads it; null makes the answerer cancel the file
     * chooser.
     */
    volatile Path saveTo;

    Thread answerer;

    @BeforeEach
    void start() throws Exception {
        // Every test builds Swing windows, so without a display the tests are skipped rather than
        // failed.
        assumeFalse(GraphicsEnvironment.isHeadless());
        System.setProperty("ia.home", dir.toString());
        restart();
        // Daemon, so an answerer that is never interrupted cannot keep the JVM alive.
        answerer = new Thread(this::answer);
        answerer.setDaemon(true);
        answerer.start();
    }

    @AfterEach
    void stop() {
        if (answerer != null) {
            // The interrupt ends the loop at its next sleep or invokeAndWait.
            answerer.interrupt();
        }
        // registration.offline is cleared, so only the tests that set it run without the service.
        System.clearProperty("registration.offline");
    }

    /** A new start of the designer: the preferences are read again from their folder. */
    void restart() throws Exception {
        System.setProperty("designer.preferences.dir", dir.resolve("prefs").toString());
        // The private static instance field is set to null through reflection, dropping the cached
        // preferences object.
        java.lang.reflect.Field instance = Preferences.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Closes the alerts and the saved-file note (keeping their texts), picks Save to File, and saves to saveTo or cancels. */
    void answer() {
        while (!Thread.currentThread().isInterrupted()) {
            try {
                // Polls every 200 ms; each pass runs on the Swing thread, so window state is read
                // and changed there.
                Thread.sleep(200);
                SwingUtilities.invokeAndWait(() -> {
                    for (Window w : Window.getWindows()) {
                        if (!w.isVisible()) {
                            continue;
                        }
                        if (w instanceof ZeroGAlertDialog || w instanceof SavedInfoDialog) {
                            // The texts of fields and labels are recorded before the window is
                            // hidden, so tests can check messages that no longer show.
                            find(w, JTextComponent.class).forEach(t -> shown.add(t.getText()));
                            find(w, javax.swing.JLabel.class).forEach(t -> shown.add(t.getText()));
                            w.setVisible(false);
                        } else if (w instanceof RegistrationChoiceDialog) {
                            // The choice dialog is answered with its Save to File button, found by
                            // its localized text.
                            button(w, LocaleStrings.get("Designer.Preferences.RegistrationChoiceDialog.saveToFile")).doClick();
                        } else if (!find(w, JFileChooser.class).isEmpty()) {
                            JFileChooser chooser = find(w, JFileChooser.class).get(0);
                            if (saveTo == null) {
                                chooser.cancelSelection();
                            } else {
                                chooser.setSelectedFile(saveTo.toFile());
                                chooser.approveSelection();
                            }
                        }
                    }
                });
            } catch (InterruptedException e) {
                return;
            } catch (Exception e) {
                // Other failures are printed and polling goes on, so one bad pass does not stop
                // the answerer.
                e.printStackTrace();
            }
        }
    }

    static AbstractButton button(Container c, String text) {
        // Matches the text exactly and takes the first hit; get() throws NoSuchElementException
        // when no button matches, which fails the test.
        return find(c, AbstractButton.class).stream().filter(b -> text.equals(b.getText())).findFirst().get();
    }

    /** Runs theBody on the window thread, as the dialogs' users do. */
    static void onEdt(Body theBody) throws Exception {
        // Checked exceptions are caught inside, kept in this one-element array and rethrown
        // unchanged on the caller's thread; errors such as failed assertions are not caught here
        // and reach the caller wrapped by invokeAndWait.
        Exception[] failure = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                theBody.run();
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        if (failure[0] != null) {
            throw failure[0];
        }
    }

    /**
     * Like Runnable, but allowed to throw checked exceptions.
     */
    interface Body {
        void run() throws Exception;
    }

    @Test
    void eachTabsValuesAreKeptForTheNextStart() throws Exception {
        // Toggles the wizard start and automatic update checks, turns on the HTTP proxy setting
        // with host and port, picks the forest colour scheme, and accepts with OK.
        onEdt(() -> {
        ZeroGPreferencesDialog dialog = new ZeroGPreferencesDialog(null, "Preferences");
        button(dialog, LocaleStrings.get("Designer.Preferences.GeneralSettings.startWithWizard")).doClick();
        button(dialog, LocaleStrings.get("Designer.Preferences.UpdatePanel.iaAutoChecksForUpdates")).doClick();
        button(dialog, LocaleStrings.get("Designer.Preferences.UpdatePanel.useHTTPsetting")).doClick();
        List<StyledTextField> proxy = find(dialog, StyledTextField.class);
        // The first two styled fields are taken as proxy host and port, in the order find returns
        // them.
        proxy.get(0).setText("proxy.example");
        proxy.get(1).setText("3128");
        button(dialog, LocaleStrings.get("Designer.Preferences.DesignerColorPickerPanel.forest")).doClick();
        ZeroGPreferencesDialog.getOkButton(dialog).doClick();
        // OK must dispose the dialog, not just hide it.
        assertFalse(dialog.isDisplayable());

        // After a restart a new dialog must show every toggled value, the proxy host, an enabled
        // port field and the forest choice, which is stored as scheme2.
        restart();
        ZeroGPreferencesDialog again = new ZeroGPreferencesDialog(null, "Preferences");
        assertFalse(button(again, LocaleStrings.get("Designer.Preferences.GeneralSettings.startWithWizard")).isSelected());
        assertFalse(button(again, LocaleStrings.get("Designer.Preferences.UpdatePanel.iaAutoChecksForUpdates")).isSelected());
        assertTrue(button(again, LocaleStrings.get("Designer.Preferences.UpdatePanel.useHTTPsetting")).isSelected());
        assertEquals("proxy.example", find(again, StyledTextField.class).get(0).getText());
        assertTrue(find(again, StyledTextField.class).get(1).isEnabled());
        assertTrue(button(again, LocaleStrings.get("Designer.Preferences.DesignerColorPickerPanel.forest")).isSelected());
        assertEquals("scheme2", Preferences.getInstance().getString("designer.color.currentScheme", null));
        ZeroGPreferencesDialog.getCancelButton(again).doClick();
        });
    }

    /** A panel with every field filled but the e-mail. */
    RegistrationPanel panelWithoutEmail() throws Exception {
        // One-element array, so the lambda run on the Swing thread can hand the panel back.
        RegistrationPanel[] panel = new RegistrationPanel[1];
        onEdt(() -> {
            panel[0] = new RegistrationPanel(null, true);
            List<InputField> fields = find(panel[0], InputField.class);
            // Twelve values fill the inputs in order, with the serial last; index 10, the e-mail
            // in the other test, is left empty here, as are indices 4 and 6.
            String[] values = {"Ada", "Lovelace", "Engines Ltd", "1 Main St", "", "London", "", "N1", "UK", "123", "", "ABC-123"};
            for (int i = 0; i < values.length; i++) {
                fields.get(i).setText(values[i]);
            }
        });
        return panel[0];
    }

    @Test
    void anEmptyRequiredFieldKeepsRegisterDisabledUnderTheCodesMessage() throws Exception {
        onEdt(() -> {
        ZeroGPreferencesDialog dialog = new ZeroGPreferencesDialog(null, "Preferences");
        JTabbedPane tabs = ZeroGPreferencesDialog.getTabs(dialog);
        // With the registration tab selected, OK is expected to read as the register button.
        tabs.setSelectedIndex(tabs.indexOfTab(ZeroGPreferencesDialog.getRegistrationTitle()));
        RegistrationPanel panel = ZeroGPreferencesDialog.getRegistrationPanel(dialog);
        List<InputField> fields = find(panel, InputField.class);
        String[] values = {"Ada", "Lovelace", "Engines Ltd", "1 Main St", "", "London", "", "N1", "UK", "123", "ada@example.org", "ABC-123"};
        for (int i = 0; i < values.length; i++) {
            fields.get(i).setText(values[i]);
        }
        JButton ok = ZeroGPreferencesDialog.getOkButton(dialog);
        assertTrue(ok.isEnabled());
        assertEquals(LocaleStrings.get("Designer.Preferences.PreferencesDialog.register"), ok.getText());
        // A blank-only e-mail counts as empty: OK turns off and the fill-out message shows.
        fields.get(10).setText(" ");
        assertFalse(ok.isEnabled());
        assertTrue(find(panel, MessageText.class).stream().anyMatch(m -> m.getText().equals(LocaleStrings.get("Designer.Preferences.RegistrationPanel.pleaseFilOutFieldsAccurately"))));
        // Index 6 may be empty: with it cleared and the e-mail restored, OK is enabled again.
        fields.get(6).setText("");
        fields.get(10).setText("ada@example.org");
        assertTrue(ok.isEnabled(), "state is optional");
        ZeroGPreferencesDialog.getCancelButton(dialog).doClick();
        });
    }

    @Test
    void theServiceRefusesWithTheCodesMessage() throws Exception {
        RegistrationPanel panel = panelWithoutEmail();
        // register runs on the timeout's own thread, not the Swing thread, and must return false
        // within 30 seconds; the no-service texts must then be among those the answerer collected.
        assertFalse(assertTimeoutPreemptively(Duration.ofSeconds(30), () -> panel.register("ABC-123")));
        assertTrue(shown.contains(LocaleStrings.get("Designer.Registration.noService")), shown.toString());
        assertTrue(shown.contains(LocaleStrings.get("Designer.Registration.noServiceDetail")), shown.toString());
    }

    @Test
    void cancellingTheSaveToFileChooserEndsTheRegistration() throws Exception {
        // Offline, the answerer picks Save to File and then cancels the chooser, because saveTo is
        // null, so register returns false.
        System.setProperty("registration.offline", "true");
        RegistrationPanel panel = panelWithoutEmail();
        assertFalse(assertTimeoutPreemptively(Duration.ofSeconds(30), () -> panel.register("ABC-123")));
    }

    @Test
    void aRegistrationThatCannotBeSentIsSavedToAFile() throws Exception {
        // Saving ends the registration by closing the frame that holds the panel, or the designer.
        assumeTrue(Stream.of(Frame.getFrames()).noneMatch(f -> f instanceof ZeroGDesignerFrame || f instanceof RegistrationFrame));
        RegistrationFrame frame = new RegistrationFrame();
        System.setProperty("registration.offline", "true");
        saveTo = dir.resolve("IAReg.txt");
        RegistrationPanel panel = panelWithoutEmail();
        // The panel is placed in the frame, so saving has a frame to close.
        onEdt(() -> frame.add(panel));
        // With saveTo set, the chooser approves that path and register must return true.
        assertTrue(assertTimeoutPreemptively(Duration.ofSeconds(30), () -> panel.register("ABC-123")));
        String request = Files.readString(saveTo);
        assertTrue(request.startsWith(RegistrationPanel.REGISTRATION_HEADER), request);
        // The file holds serial,reg,field,value lines, with blank in place of the empty e-mail.
        assertTrue(request.contains("ABC-123,reg,FIRST_NAME,Ada") && request.contains("ABC-123,reg,EMAIL,blank"), request);
        assertTrue(shown.contains(RegistrationResult.SAVED_MESSAGE[0]), shown.toString());
        // Saving disposed the frame holding the panel.
        assertFalse(frame.isDisplayable());
    }
}
