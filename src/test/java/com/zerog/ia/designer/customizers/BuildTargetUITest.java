/*
 * Binds a BuildTargetUI row to the Linux target of a two-target configuration through a
 * TargetPlatformsController, then drives its check box and name field. The View passes each target
 * setter straight to the target, so the assertions read the target itself. The row's position is
 * set before loadData fills the fields.
 */
package com.zerog.ia.designer.customizers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zerog.ia.designer.build.BuildConfiguration;
import com.zerog.ia.designer.build.BuildTarget;

import java.awt.event.FocusEvent;
import java.io.File;
import java.util.Vector;

import org.junit.jupiter.api.Test;

/**
 * A target row (BuildTargetUI) edits its target through TargetPlatformsController under the
 * names the row calls; the view commits as the Build task does.
 */
class BuildTargetUITest {
    static {
        // Without a display the test switches to headless mode so Swing components can still be
        // built.
        if (System.getenv("DISPLAY") == null) {
            System.setProperty("java.awt.headless", "true");
        }
    }

    /** Commits each edit on the target, as TBuild's setProperty calls do. */
    static class View implements TBuildView {
        /**
         * Only the five target setters act; the String type setter, the configuration setters and
         * the UI hooks do nothing.
         */
        public void setBuildTargetNoVM(BuildTarget t, boolean b) { t.setBuildNoVM(b); }
        public void setBuildTargetWithVM(BuildTarget t, boolean b) { t.setBuildWithVM(b); }
        public void setBuildTargetBundledVM(BuildTarget t, String vm) { t.setBundledVM(vm); }
        public void setBuildTargetOutputDirectory(BuildTarget t, String dir) { t.setOutputDir(dir); }
        public void setBuildTargetType(BuildTarget t, int type) { t.setType(type); }
        public void setBuildTargetType(BuildTarget t, String name) { }
        public void setBuildConfigurationWantWeb(BuildConfiguration c, boolean b) { }
        public void setBuildConfigurationWantCdrom(BuildConfiguration c, boolean b) { }
        public void setBuildConfigurationWantOptimizationByPlatformWeb(BuildConfiguration c, boolean b) { }
        public void setBuildConfigurationWantOptimizationByPlatformCdRom(BuildConfiguration c, boolean b) { }
        public void setBuildConfigurationWantOptimizationByPlatformMerge(BuildConfiguration c, boolean b) { }
        public void checkFor64BitFolderWarning() { }
        public void updateBuildTargetUI() { }
        public void setTryButtonEnabled(boolean b) { }
        public void launchExe(File f) { }
    }

    @Test
    void rowEditsItsTarget() {
        BuildConfiguration configuration = new BuildConfiguration();
        configuration.addBuildTarget(new BuildTarget(BuildTarget.WINDOWS_BUILD_PLATFORM));
        BuildTarget linux = new BuildTarget(BuildTarget.LINUX_BUILD_PLATFORM);
        configuration.addBuildTarget(linux);
        TargetPlatformsController controller = new TargetPlatformsController(new View());
        controller.setConfigurations(new Vector<>(java.util.List.of(configuration)));
        BuildTargetUI row = new BuildTargetUI(controller);
        row.initComponents();
        row.addListeners();
        row.setRow(0);
        // Column 1 is the second target added, Linux, so loadData shows its output directory and
        // platform.
        row.setColumn(1);
        row.loadData();
        assertEquals(linux.getOutputDir(), row.getNameField().getText());
        assertEquals(BuildTarget.LINUX_BUILD_PLATFORM.toString(), row.getFallbackLabel().getText());
        assertFalse(linux.getBuildNoVM());
        // doClick fires the box's listeners; the checked box turns build-without-VM on.
        row.getEnabledBox().doClick();
        assertTrue(linux.getBuildNoVM());
        row.getNameField().setText("windows");
        // setText alone does not commit; each focus listener's focusLost is called to act as
        // leaving the field.
        for (java.awt.event.FocusListener l : row.getNameField().getFocusListeners()) {
            l.focusLost(new FocusEvent(row.getNameField(), FocusEvent.FOCUS_LOST));
        }
        // The committed name is not the typed text verbatim: windows is stored as windows_1.
        assertEquals("windows_1", linux.getOutputDir());
    }
}
