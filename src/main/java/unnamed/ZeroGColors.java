package unnamed;

import java.awt.Color;

/** The colours under the names some of the designer's files use. */
public class ZeroGColors extends Colors {
    /**
     * Holds panelBackground as it is when this class loads.
     */
    public static final Color PANEL_BACKGROUND = panelBackground;
    
    /** A value as the user typed it. */
    public static Color getTextColor() {
        return TextColors.getEnabledColor();
    }
    
    /** A placeholder or hint shown in place of a missing value. */
    public static Color getHintTextColor() {
        return TextColors.getPlaceholderColor();
    }
    
    public static Color getPlaceholderColor() {
        // Same colour as getHintTextColor.
        return getHintTextColor();
    }
    
    /** A message shown in place of a value that must not be empty. */
    public static Color getWarningColor() {
        return Color.red;
    }
    
    /**
     * Follows invalidColor, unlike getWarningColor, which is always red.
     */
    public static Color warningColor() { return invalidColor(); }
    
    public static Color normalColor() { return validColor(); }
}
