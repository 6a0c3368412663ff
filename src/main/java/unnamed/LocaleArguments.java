package unnamed;

import java.util.Locale;

/**
 * The command line's locale option: "-l de" or "-l de_DE" runs the designer in that language.
 */
public class LocaleArguments {
    public static final String localeOption = "-l";
    
    /** Returns the locale given after the option, or the system's default locale. */
    public static Locale parseLocale(String[] theArgs) {
        // If the option is the last argument, with nothing after it, it is ignored.
        for (int aI = 0; aI + 1 < theArgs.length; aI++) {
            if (localeOption.equals(theArgs[aI])) {
                // Splits into at most three parts, so de_DE_x_y gives the variant x_y.
                String[] aParts = theArgs[aI + 1].split("_", 3);
                return new Locale(aParts[0], aParts.length > 1 ? aParts[1] : "", aParts.length > 2 ? aParts[2] : "");
            }
        }
        return Locale.getDefault();
    }
}
