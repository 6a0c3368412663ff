package unnamed;

import javax.swing.JButton;

/** A button of the wizard's button bar. */
public class WizardButton extends JButton {
    public WizardButton(String theText) {
        super(theText);
    }
}
