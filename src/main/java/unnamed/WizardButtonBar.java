package unnamed;

import java.awt.FlowLayout;

import javax.swing.JPanel;

/** The wizard's Back and Next buttons; the last step relabels Next as Build. */
public class WizardButtonBar extends JPanel {
    private final WizardButton backButton = new WizardButton(WizardButtonText.BACK);
    
    private final WizardButton nextButton = new WizardButton(WizardButtonText.NEXT);
    
    public WizardButtonBar() {
        // Right-aligned, with Back to the left of Next.
        super(new FlowLayout(FlowLayout.RIGHT));
        add(backButton);
        add(nextButton);
    }
    
    public WizardButton getBackButton() {
        return backButton;
    }
    
    public WizardButton getNextButton() {
        return nextButton;
    }
}
