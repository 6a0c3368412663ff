/*
 * Lets the user edit source path variables in a two-column table. The table is filled at
 * construction from the preference as key=folder lines. getPathData and validatePaths read the
 * table's current rows. storePaths does not read the table: it writes whatever array was last
 * given to setSourcePaths, then saves the preferences.
 */
package unnamed;

import com.zerog.ia.installer.util.AccessPathData;
import com.zerog.ia.installer.util.Preferences;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * The source paths: variables (such as SOURCE_DIR) standing for folders, so a project names its
 * files relative to them; kept in the preference designer.source.paths as key=folder lines.
 */
public class ZeroGSourcePathsPanel extends GridBagPanel {
    private static final String KEY = "designer.source.paths";
    
    private final DefaultTableModel model = new DefaultTableModel(new Object[] {LocaleStrings.get("Designer.Preferences.SourcePaths.variable"), LocaleStrings.get("Designer.Preferences.SourcePaths.path")}, 0);
    
    /**
     * Starts empty, so calling storePaths before setSourcePaths stores an empty value.
     */
    private String[][] sourcePaths = new String[0][2];
    
    public ZeroGSourcePathsPanel() {
        // Lines without '=' are skipped. Splitting at the first '=' only keeps later ones in the
        // path, so "A=b=c" gives variable A and path b=c.
        for (String aLine : Preferences.getInstance().getString(KEY, "").split("\n")) {
            if (aLine.contains("=")) {
                model.addRow(aLine.split("=", 2));
            }
        }
        // A blank last row gives the user a place to type a new entry.
        model.addRow(new Object[] {"", ""});
        addComponent(new JScrollPane(new JTable(model)), 0, 0, 1, 1, GridBagConstraints.BOTH, new Insets(10, 10, 10, 10), GridBagConstraints.CENTER, 1, 1);
    }
    
    /**
     * Every row goes in, the blank last row included, with both cells trimmed.
     */
    public Vector getPathData() {
        Vector aData = new Vector();
        for (int i = 0; i < model.getRowCount(); i++) {
            aData.addElement(new AccessPathData(String.valueOf(model.getValueAt(i, 0)).trim(), String.valueOf(model.getValueAt(i, 1)).trim()));
        }
        return aData;
    }
    
    /** A path needs a variable made of letters, digits and underscores. */
    public boolean validatePaths() {
        for (Object aItem : getPathData()) {
            AccessPathData aPath = (AccessPathData) aItem;
            // A row passes when getValue(0) is empty. Otherwise its key must be one or more
            // letters, digits or underscores: SOURCE_DIR passes, SOURCE DIR fails. The first
            // failing row returns false.
            if (!aPath.getValue(0).equals("") && !aPath.getKey().matches("\\w+")) {
                return false;
            }
        }
        return true;
    }
    
    public void setSourcePaths(String[][] thePaths) {
        sourcePaths = thePaths;
    }
    
    public void storePaths() {
        StringBuilder aValue = new StringBuilder();
        // Entries with a null variable are skipped. Each other entry adds one "variable=path\n"
        // line, the same format the constructor reads.
        for (String[] aPath : sourcePaths) {
            if (aPath[0] != null) {
                aValue.append(aPath[0]).append('=').append(aPath[1]).append('\n');
            }
        }
        Preferences.getInstance().setString(KEY, aValue.toString());
        // Saves at once, so the change is written without a separate save call.
        Preferences.getInstance().save();
    }
}
