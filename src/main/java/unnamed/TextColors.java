package unnamed;

import java.awt.Color;

import javax.swing.UIManager;

/** Colours of text: enabled, disabled, and a placeholder shown in place of a missing value. */
public class TextColors {
    public static Color getEnabledColor() {
        // Black when the look and feel defines no TextField.foreground.
        return UIManager.getColor("TextField.foreground") != null ? UIManager.getColor("TextField.foreground") : Color.black;
    }
    
    public static Color getDisabledColor() {
        return Color.gray;
    }
    
    public static Color getPlaceholderColor() {
        // The same grey as disabled text, so a placeholder reads as disabled.
        return getDisabledColor();
    }
}
