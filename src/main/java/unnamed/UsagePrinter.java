/*
 * Writes localized usage text, headed by the product name, to the given stream: one form for the
 * designer and one for builds.
 */
package unnamed;

import java.io.PrintStream;

/**
 * Prints the command line's usage.
 */
public class UsagePrinter {
    public static void printUsage(PrintStream theOut) {
        theOut.println(LocaleStrings.getString("Designer.Usage.usage") + " " + ProductInfo.getProductName());
        theOut.println(LocaleStrings.getString("Designer.Usage.lines"));
    }
    
    public static void printBuildUsage(PrintStream theOut) {
        theOut.println(LocaleStrings.getString("Designer.Usage.usage") + " " + ProductInfo.getProductName());
        theOut.println(LocaleStrings.getString("Designer.Usage.buildLines"));
    }
    
    /**
     * A line of underscores followed by an empty line, the same closing that
     * SystemInfo.printSystemInfo writes.
     */
    public static void printSeparator(PrintStream theOut) {
        theOut.println("__________________________________________________________________________");
        theOut.println();
    }
}
