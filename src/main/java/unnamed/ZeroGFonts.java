package unnamed;

import java.awt.Font;

/** The fonts under the names some of the designer's files use. */
public class ZeroGFonts extends Fonts {
    /**
     * These names share the very Font objects of plainFont and borderTitleFont, taken when this
     * class loads.
     */
    public static final Font defaultFont = plainFont;
    
    public static final Font PANEL = plainFont;
    
    public static final Font LABEL = plainFont;
    
    public static final Font TITLE = borderTitleFont;
    
    public static final Font titleFont = borderTitleFont;
    
    public static final Font TITLE_FONT = borderTitleFont;
    
    public static int getSizeDecrement() {
        return getSizeReduction();
    }
}
