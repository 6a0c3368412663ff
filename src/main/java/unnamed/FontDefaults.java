package unnamed;

import java.awt.Font;

/** The name some of the designer's files give DesignerFonts. */
public class FontDefaults {
    /**
     * Read once, when this class loads.
     */
    public static final Font defaultFont = DesignerFonts.defaultFont;
}
