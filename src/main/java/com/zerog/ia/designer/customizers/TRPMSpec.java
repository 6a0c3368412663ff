/*
 * Places the RPM spec editor as the task's only component, filling the panel, and hands it the
 * current installer in setup, so the editor has a project only once setup has run.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;

import java.awt.GridBagConstraints;
import java.awt.Insets;

/** The Linux (RPM) task: the project's RPM spec in the RPMSpecCustomizer. */
public class TRPMSpec extends TaskCustomizer {
    public final RPMSpecCustomizer editor = new RPMSpecCustomizer();
    
    public TRPMSpec(ZGTaskButton theButton, DesignerHost theHost) {
        super(theButton, theHost);
    }
    
    public void createUI() {
        addComponent(editor, 0, 0, 1, 1, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), GridBagConstraints.NORTHWEST, 1.0, 1.0);
    }
    
    public void setup() {
        editor.setInstaller(getInstaller());
    }
}
