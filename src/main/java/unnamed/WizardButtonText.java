package unnamed;

/** The texts of the wizard's buttons; a step compares them to tell what its button does. */
public class WizardButtonText {
    /**
     * Read once, when the class is first used; the texts keep that value afterwards.
     */
    public static final String BACK = LocaleStrings.get("Designer.Wizard.back");
    
    public static final String NEXT = LocaleStrings.get("Designer.Wizard.next");
    
    public static final String BUILD = LocaleStrings.get("Designer.Wizard.build");
}
