package unnamed;

/** The etched border around a group of a wizard step's settings. */
public class PanelBorder extends ThemedEtchedBorder {
}
