package unnamed;

import com.zerog.ia.designer.build.BuildConfiguration;
import com.zerog.ia.installer.Installer;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Font;
import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The wizard designer's window content: its steps one at a time (the project, then WBuild), with
 * the step's heading and image, and Back and Next; on the last step Next is WBuild's Build button.
 */
public class BuildWizard extends JPanel {
    private final Installer installer;
    
    private final WizardButtonBar buttonBar = new WizardButtonBar();
    
    private final JLabel heading = new JLabel();
    
    private final JLabel image = new JLabel();
    
    private final JLabel result = new JLabel(" ");
    
    private final JPanel steps = new JPanel(new CardLayout());
    
    private final List<WizardPanel> panels;
    
    private int current;
    
    /** The wizard on a project, new (theFile null) or loaded from theFile. */
    public BuildWizard(Installer theInstaller, File theFile) {
        super(new BorderLayout());
        installer = theInstaller;
        // With no file, the installer keeps whatever project file it already has.
        if (theFile != null) {
            installer.setProjectFile(theFile);
        }
        // Registered before the steps' own listeners, so it hears a click after them: WBuild sees
        // Next, not the Build it becomes.
        buttonBar.getBackButton().addActionListener(e -> showStep(current - 1));
        buttonBar.getNextButton().addActionListener(e -> {
            // On the last step the label reads Build, so this listener does nothing there and
            // WBuild's own listener builds. Elsewhere, a step's onExit can refuse the move.
            if (WizardButtonText.NEXT.equals(buttonBar.getNextButton().getText()) && getCurrentPanel().onExit()) {
                showStep(current + 1);
            }
        });
        WBuild aBuild = new WBuild(this);
        // The order is fixed: the project step first, the build step last.
        panels = Arrays.asList(new WProject(), aBuild);
        for (int i = 0; i < panels.size(); i++) {
            panels.get(i).setWizard(this);
            panels.get(i).createComponents();
            panels.get(i).layoutComponents();
            // Each card is named by its index, "0" or "1", which showStep uses.
            steps.add(panels.get(i), String.valueOf(i));
        }
        // The wizard offers no choice of media: a project that wants none gets web installers.
        BuildConfiguration aConfiguration = (BuildConfiguration) installer.getBuildConfigurations().firstElement();
        if (!aConfiguration.getWantWeb() && !aConfiguration.getWantCdRom()) {
            aConfiguration.setWantWeb(true);
        }
        // Loaded after the media fix, so WBuild shows web turned on.
        aBuild.loadBuildConfiguration();
        // The heading is bold and two points larger than the label's default font.
        heading.setFont(heading.getFont().deriveFont(Font.BOLD, heading.getFont().getSize2D() + 2));
        heading.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        JPanel aSouth = new JPanel(new BorderLayout());
        aSouth.add(result, BorderLayout.CENTER);
        aSouth.add(buttonBar, BorderLayout.EAST);
        add(heading, BorderLayout.NORTH);
        add(image, BorderLayout.WEST);
        add(steps, BorderLayout.CENTER);
        add(aSouth, BorderLayout.SOUTH);
        showStep(0);
    }
    
    public Installer getInstaller() {
        return installer;
    }
    
    public WizardButtonBar getButtonBar() {
        return buttonBar;
    }
    
    public String getImageDirectory() {
        return "com/zerog/ia/designer/images/wizard/";
    }
    
    public WizardPanel getCurrentPanel() {
        return panels.get(current);
    }
    
    /** Shows step theIndex; the last step's Next reads Build. */
    public void showStep(int theIndex) {
        // The index is clamped, e.g. -1 becomes 0 and 2 becomes 1, so Back on the first step stays
        // there.
        current = Math.max(0, Math.min(theIndex, panels.size() - 1));
        WizardPanel aPanel = panels.get(current);
        buttonBar.getBackButton().setEnabled(current > 0);
        buttonBar.getNextButton().setText(current == panels.size() - 1 ? WizardButtonText.BUILD : WizardButtonText.NEXT);
        heading.setText(aPanel.getHeading());
        image.setIcon(aPanel.getImage() == null ? null : new ImageIcon(aPanel.getImage()));
        // Any earlier build message is cleared on every change of step.
        result.setText(" ");
        ((CardLayout) steps.getLayout()).show(steps, String.valueOf(current));
        // Called after the card is shown.
        aPanel.onEnter();
    }
    
    /** A build that succeeded: says where the installers are. */
    public void handleBuildTask(BuildTask theTask) {
        // The task is not read; the message shows the first configuration's output location.
        result.setText(LocaleStrings.get("Designer.Wizard.built") + " " + ((BuildConfiguration) installer.getBuildConfigurations().firstElement()).getBuildOutputLocation());
    }
}
