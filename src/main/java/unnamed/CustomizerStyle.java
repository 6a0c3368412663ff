/*
 * An immutable pair set by the constructor and read through two getters; nothing here changes it
 * afterwards.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;

/** The look of a customizer: its background and font. */
public class CustomizerStyle {
    private final Color background;
    
    private final Font font;
    
    public CustomizerStyle(Color theBackground, Font theFont) {
        background = theBackground;
        font = theFont;
    }
    
    /**
     * Each call builds a new instance from the shared panel colour and plain font.
     */
    public static CustomizerStyle getDefault() {
        return new CustomizerStyle(Colors.panelBackground, Fonts.plainFont);
    }
    
    public Color getBackground() {
        return background;
    }
    
    public Font getFont() {
        return font;
    }
}
