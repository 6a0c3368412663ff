/*
 * Builds an AlertDialog from a title and message, and sets its alert level to 1.
 */
package unnamed;

/**
 * Makes error alerts.
 */
public class AlertFactory {
    public static AlertDialog createAlert(String theTitle, String theMessage) {
        AlertDialog aAlert = new AlertDialog(theTitle, theMessage);
        aAlert.setAlertLevel(1);
        return aAlert;
    }
}
