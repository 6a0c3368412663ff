package unnamed;

import javax.swing.JProgressBar;

/** Makes a progress display: 1 a bar from 0 to 100, 0 an indicator that only shows activity. */
public class ProgressDisplayFactory {
    public static ProgressDisplay create(int theMode) {
        ProgressBar aBar = new ProgressBar();
        // Only mode 0 gives the activity indicator; any other mode gives a bar, not just 1.
        aBar.setIndeterminate(theMode == 0);
        return aBar;
    }
    
    private static class ProgressBar extends JProgressBar implements ProgressDisplay {
        public void setValue(int theValue) {
            // Otherwise an indicator made with mode 0 would go on showing activity and hide the
            // value.
            setIndeterminate(false);
            super.setValue(theValue);
        }
    }
}
