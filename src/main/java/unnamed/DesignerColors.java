package unnamed;

import java.awt.Color;

/** The colours under the names some of the designer's files use. */
public class DesignerColors extends Colors {
    public static final Color BACKGROUND = panelBackground;
    
    public static Color getValueColor() { return validColor(); }
    
    public static Color getUnspecifiedColor() { return invalidColor(); }
    
    public static Color getDefaultTextColor() {
        return invalidColor();
    }
    
    public static Color getHintColor() {
        return invalidColor();
    }
}
