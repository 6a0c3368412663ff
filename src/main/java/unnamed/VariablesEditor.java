package unnamed;

import com.zerog.ia.installer.Installer;

import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/** Edits the installer's advertised variables, one name a line. */
public class VariablesEditor extends JScrollPane {
    private final JTextArea area = new JTextArea(12, 30);
    
    private Installer installer;
    
    public VariablesEditor() {
        setViewportView(area);
    }
    
    public void setInstaller(Installer theInstaller) {
        installer = theInstaller;
        reset();
    }
    
    /** Shows the installer's variables again, dropping the edits. */
    public void reset() {
        area.setText(String.join("\n", installer.getAdvertisedVariables()));
    }
    
    public Vector getVariables() {
        Vector aVariables = new Vector();
        for (String aLine : area.getText().split("\n")) {
            if (!aLine.trim().isEmpty()) {
                aVariables.addElement(aLine.trim());
            }
        }
        return aVariables;
    }
}
