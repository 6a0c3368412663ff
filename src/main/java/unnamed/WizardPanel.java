package unnamed;

import com.zerog.ia.designer.build.BuildTarget;
import com.zerog.ia.installer.Installer;

import java.awt.Component;
import java.awt.Image;

import javax.swing.JComponent;

/**
 * A step of the wizard (BuildWizard): createComponents and layoutComponents build it once,
 * onEnter runs each time it is shown and onExit when Next leaves it; its heading and image show
 * above and beside it, a component's help text as its tool tip.
 */
public class WizardPanel extends GridBagPanel {
    /**
     * Set by setWizard; getButtonBar, getImageSource and getInstaller need it set first.
     */
    private BuildWizard wizard;
    
    private String heading = "";
    
    private Image image;
    
    void setWizard(BuildWizard theWizard) {
        wizard = theWizard;
    }
    
    public void createComponents() {
    }
    
    public void layoutComponents() {
    }
    
    public void onEnter() {
    }
    
    /** Whether Next may leave this step. */
    public boolean onExit() {
        // Returning false keeps the wizard on this step.
        return true;
    }
    
    public WizardButtonBar getButtonBar() {
        return wizard.getButtonBar();
    }
    
    public BuildWizard getImageSource() {
        return wizard;
    }
    
    public Installer getInstaller() {
        return wizard.getInstaller();
    }
    
    public String getHeading() {
        return heading;
    }
    
    public void setHeading(String theHeading) {
        heading = theHeading;
    }
    
    public Image getImage() {
        return image;
    }
    
    public void setImage(Image theImage) {
        image = theImage;
    }
    
    /**
     * theComponent must be a JComponent; any other Component fails with ClassCastException.
     */
    public void setHelpText(Component theComponent, String theText) {
        ((JComponent) theComponent).setToolTipText(theText);
    }
    
    /** Sets a property of a build target (setter "set" + theName) and marks the project changed. */
    public void setTargetProperty(BuildTarget theTarget, String theName, Object theIndex, Object theValue) {
        try {
            // Only the first public one-argument method named "set" + theName is called, e.g.
            // theName "Name" calls setName; getMethods gives no fixed order among overloads.
            for (java.lang.reflect.Method aSetter : theTarget.getClass().getMethods()) {
                if (aSetter.getName().equals("set" + theName) && aSetter.getParameterCount() == 1) {
                    aSetter.invoke(theTarget, theValue);
                    // The project is marked changed only after the setter returned normally.
                    getInstaller().setSaveDirty(true);
                    return;
                }
            }
            throw new NoSuchMethodException("set" + theName);
        } catch (Exception e) {
            // A missing setter, a refused value or the setter's own exception all come out as
            // IllegalArgumentException, with the cause kept.
            throw new IllegalArgumentException("Cannot set " + theName + " of the build target: " + e, e);
        }
    }
}
