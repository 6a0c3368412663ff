package unnamed;

import java.awt.Color;

/** The colours under the names some of the designer's files use. */
public class ColorScheme extends Colors {
    /**
     * The same colour object as Colors.panelBackground.
     */
    public static final Color background = panelBackground;
    
    public static Color getNormalTextColor() { return getTextColor(); }
    
    /**
     * The same as invalidColor, the colour of defaults and hints.
     */
    public static Color getPlaceholderTextColor() { return invalidColor(); }
}
