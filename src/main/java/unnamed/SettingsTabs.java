package unnamed;

import javax.swing.JTabbedPane;

/** The tabs of a task's settings. */
public class SettingsTabs extends JTabbedPane {
}
