/*
 * Eight aliases, four bound to borderTitleFont and four to plainFont, each copied once when the
 * class loads, so a later reassignment of those Fonts fields is not seen here.
 */
package unnamed;

import java.awt.Font;

/** The fonts under the names some of the designer's files use. */
public class DesignerFonts extends Fonts {
    public static final Font BORDER_FONT = borderTitleFont;
    
    public static final Font DEFAULT_FONT = plainFont;
    
    public static final Font defaultFont = plainFont;
    
    public static final Font TITLE_FONT = borderTitleFont;
    
    public static final Font headingFont = borderTitleFont;
    
    public static final Font panelFont = plainFont;
    
    public static final Font TITLE = borderTitleFont;
    
    public static final Font TEXT_FONT = plainFont;
}
