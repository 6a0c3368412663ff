package unnamed;

import java.awt.Color;

/** The designer's colours: the background of its panels. */
public class Colors {
    /**
     * A light grey with 236 in each of red, green and blue.
     */
    public static final Color panelBackground = new Color(236, 236, 236);
    
    /** A value as the user set it. */
    public static Color validColor() {
        return TextColors.getEnabledColor();
    }
    
    public static Color getTextColor() {
        return validColor();
    }
    
    /**
     * Defaults and hints share the placeholder colour, which sets them apart from values the user
     * set.
     */
    public static Color getDefaultValueColor() {
        return invalidColor();
    }
    
    public static Color getHintColor() { return invalidColor(); }
    
    /** A default shown in place of a missing value. */
    public static Color invalidColor() {
        return TextColors.getPlaceholderColor();
    }
    
    public static Color getBackground() {
        return panelBackground;
    }
}
