package unnamed;

import javax.swing.JTabbedPane;

/** The name some of the designer's files give JTabbedPane. */
public class DesignerTabbedPane extends JTabbedPane {
}
