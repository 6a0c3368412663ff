package unnamed;

import java.util.Vector;

/** Checks that serial numbers are groups of letters and digits joined by dashes; result 1 if one is not. */
public class SerialFormatChecker {
    private final Vector serials;
    
    private int result;
    
    public SerialFormatChecker(Vector theSerials) {
        serials = theSerials;
    }
    
    /**
     * Result starts at 0 on each call, and an empty list stays 0. Any mismatch sets it to 1
     * without stopping. For example "AB12-C3" passes, while "AB--C", "-AB" and a blank fail.
     */
    public void validate() {
        result = 0;
        // Entries need not be strings: each is checked through toString and trimmed, so blanks
        // around a serial are allowed.
        for (Object aSerial : serials) {
            if (!aSerial.toString().trim().matches("[A-Za-z0-9]+(-[A-Za-z0-9]+)*")) {
                result = 1;
            }
        }
    }
    
    public int getResult() {
        return result;
    }
}
