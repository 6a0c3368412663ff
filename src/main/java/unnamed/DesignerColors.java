package unnamed;

import java.awt.Color;

/** The colours under the names some of the designer's files use. */
public class DesignerColors extends Colors {
    /**
     * Copied when the class loads, so a later change to panelBackground does not reach it.
     */
    public static final Color BACKGROUND = panelBackground;
    
    /** A message shown in place of a value that must not be empty. */
    public static Color getErrorColor() {
        return ZeroGColors.getWarningColor();
    }
    
    /** A value as the user typed it. */
    public static Color getNormalColor() {
        return ZeroGColors.getTextColor();
    }
    
    /** A default shown in place of a value not set. */
    public static Color getDefaultValueColor() {
        return invalidColor();
    }
    
    /** A value as the user set it. */
    public static Color getValueColor() {
        return validColor();
    }
    
    /**
     * This and the two below give the same colour as getDefaultValueColor.
     */
    public static Color getUnspecifiedColor() { return invalidColor(); }
    
    public static Color getDefaultTextColor() {
        return invalidColor();
    }
    
    public static Color getHintColor() {
        return invalidColor();
    }
}
