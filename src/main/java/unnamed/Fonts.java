package unnamed;

import java.awt.Font;

import javax.swing.UIManager;

/**
 * The designer's fonts: the panels' plain font (the look and feel's label font) and the bold
 * titles of group borders; smaller fonts are this many points smaller.
 */
public class Fonts {
    /**
     * Read when the class loads, so the look and feel must be set (GuiUtil.initialize) before
     * Fonts is first used. Falls back to 12-point Dialog when the look and feel has no label font.
     */
    public static final Font plainFont = UIManager.getFont("Label.font") != null ? UIManager.getFont("Label.font") : new Font("Dialog", Font.PLAIN, 12);
    
    public static final Font DEFAULT = plainFont;
    
    public static final Font defaultFont = plainFont;
    
    public static final Font DEFAULT_FONT = plainFont;
    
    public static final Font panelFont = plainFont;
    
    /**
     * Declared after plainFont because static fields start in text order. Moved above it, this
     * would read null.
     */
    public static final Font borderTitleFont = plainFont.deriveFont(Font.BOLD);
    
    /**
     * Example: a 12-point plain font gives an 11-point small font.
     */
    public static final Font smallFont = plainFont.deriveFont(plainFont.getSize2D() - 1);
    
    public static final Font hintFont = smallFont;
    
    public static final Font DIALOG = plainFont;
    
    public static final Font LABEL = smallFont;
    
    public static final Font labelFont = plainFont;
    
    public static final Font textFont = plainFont;
    
    public static final Font titleFont = borderTitleFont;
    
    /**
     * Keep in step with the one point taken off in smallFont.
     */
    public static int getSizeReduction() {
        return 1;
    }
}
