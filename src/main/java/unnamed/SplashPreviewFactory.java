package unnamed;

import java.awt.Frame;
import java.awt.Image;
import java.util.Locale;

/** Makes the preview of a splash screen; the locales are those the installer is shown in. */
public class SplashPreviewFactory {
    public static SplashPreview create(Image theSplash, Locale[] theLocales, Frame theOwner) {
        // The locales are not passed on; every locale gets the same preview.
        return new SplashPreviewWindow(theSplash, theOwner);
    }
}
