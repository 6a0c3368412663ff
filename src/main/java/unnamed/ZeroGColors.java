package unnamed;

import java.awt.Color;

/** The colours under the names some of the designer's files use. */
public class ZeroGColors extends Colors {
    public static final Color PANEL_BACKGROUND = panelBackground;
    
    public static Color warningColor() { return invalidColor(); }
    
    public static Color normalColor() { return validColor(); }
}
