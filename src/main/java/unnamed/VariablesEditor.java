package unnamed;

import com.zerog.ia.installer.Installer;

import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/** Edits the installer's advertised variables, one name a line. */
public class VariablesEditor extends JScrollPane implements EditorComponent {
    /**
     * Twelve rows and thirty columns of text are shown before scrolling.
     */
    private final JTextArea area = new JTextArea(12, 30);
    
    private Installer installer;
    
    public VariablesEditor() {
        setViewportView(area);
    }
    
    /**
     * Initialized before either constructor body runs, though it is declared after the first one.
     * Never null.
     */
    private Vector shown = new Vector();
    
    /** An editor of a list of variables (the arguments name the kinds of list of the other forms; one here). */
    public VariablesEditor(int theKind, boolean a, boolean b, boolean c) {
        // The arguments are ignored; this gives the same editor as the no-argument form.
        this();
    }
    
    public void setVariables(Vector theVariables) {
        // Keeps the given vector itself, not a copy, so later changes to it show up on reset. Null
        // is shown as an empty list.
        shown = theVariables == null ? new Vector() : theVariables;
        area.setText(String.join("\n", shown));
    }
    
    /** Shows the variables last set again, dropping the edits. */
    public void resetVariables() {
        setVariables(shown);
    }
    
    public void prepareForDisplay() {
        area.requestFocusInWindow();
    }
    
    public void setInstaller(Installer theInstaller) {
        installer = theInstaller;
        reset();
    }
    
    /** Shows the installer's variables again, dropping the edits. */
    public void reset() {
        // Needs setInstaller first: with no installer this throws NullPointerException.
        area.setText(String.join("\n", installer.getAdvertisedVariables()));
    }
    
    public Vector getVariables() {
        Vector aVariables = new Vector();
        // Blank lines are dropped and the rest trimmed; duplicates stay. For example "a\n\n b \n"
        // gives [a, b].
        for (String aLine : area.getText().split("\n")) {
            if (!aLine.trim().isEmpty()) {
                aVariables.addElement(aLine.trim());
            }
        }
        return aVariables;
    }
}
