package unnamed;

/** A tab of the preferences dialog. */
public class PreferencesPanel extends GridBagPanel {
}
