package unnamed;

import java.awt.Image;
import java.io.File;

/**
 * What the designer knows of the system it runs on: whether dialogs are compact (Windows and
 * Mac OS X), and images loaded from a folder and a file name.
 */
public class ZeroGSystemUtil {
    public static final boolean compactDialogPlatform = ZeroGPlatform.IS_WINDOWS || ZeroGPlatform.IS_MAC_OS_X;
    
    public static final boolean compactDialogVendor = false;
    
    public static final boolean compactDialogToolkit = false;
    
    public static Image loadImage(String theFolder, String theName) {
        // A null or empty name gives null without loading anything. A null folder is treated as an
        // empty parent.
        return theName == null || theName.isEmpty() ? null : GuiUtil.getImage(new File(theFolder == null ? "" : theFolder, theName).getPath());
    }
}
