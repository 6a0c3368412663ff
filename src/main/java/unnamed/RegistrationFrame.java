package unnamed;

import javax.swing.JFrame;

/** A window that holds a registration panel; once the registration is done it closes. */
public class RegistrationFrame extends JFrame {
    public void shutdown() {
        // Disposes rather than hides, releasing the window's resources.
        dispose();
    }
}
