package unnamed;

import java.awt.Color;

/** The designer's colours: the background of its panels. */
public class Colors {
    public static final Color panelBackground = new Color(236, 236, 236);
    
    public static Color getBackground() {
        return panelBackground;
    }
}
