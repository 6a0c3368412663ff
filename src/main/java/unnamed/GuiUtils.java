package unnamed;

import java.awt.Frame;

/** The wizard's name for GuiUtil, with the frame a component is shown in. */
public class GuiUtils extends GuiUtil {
    /**
     * Same frame GuiUtil.getFrame returns, under the name the wizard calls.
     */
    public static Frame getWindow(java.awt.Component theComponent) {
        return getFrame(theComponent);
    }
}
