package unnamed;

import javax.swing.JFrame;

/** A frame that hosts the designer's panels inside another program. */
public class ZeroGHostFrame extends JFrame {
}
