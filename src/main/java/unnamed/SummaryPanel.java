package unnamed;

/** The space under a build's progress where its details are not shown. */
public class SummaryPanel extends GridBagPanel {
}
