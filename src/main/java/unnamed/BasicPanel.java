package unnamed;

/** The name some of the designer's files give FillerPanel. */
public class BasicPanel extends FillerPanel {
}
