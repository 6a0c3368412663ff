/*
 * Passes a preview request unchanged to InstallFramePreview.show, with the same arguments in the
 * same order.
 */
package unnamed;

import com.zerog.ia.installer.util.InstallFrameConfigurator;

import java.awt.Component;
import java.util.Vector;

/** The name some of the designer's files give InstallFramePreview. */
public class ZeroGPreviewDialog {
    public static void showPreview(Component theOwner, String theTitle, InstallFrameConfigurator theFrame, Object thePanel, String theImageFile, Vector theLabels, int theLabelIndex) {
        InstallFramePreview.show(theOwner, theTitle, theFrame, thePanel, theImageFile, theLabels, theLabelIndex);
    }
}
