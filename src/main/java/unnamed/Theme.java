package unnamed;

import java.awt.Font;

/** The fonts under the names some of the designer's files use; titleColor is the group titles' font. */
public class Theme extends Fonts {
    public static final Font defaultFont = plainFont;
    
    public static final Font labelFont = plainFont;
    
    /**
     * This is a Font, whatever its name suggests.
     */
    public static final Font titleColor = borderTitleFont;
    
    public static int getFontSizeDelta() {
        // Only passes on Fonts.getSizeReduction.
        return getSizeReduction();
    }
}
