/*
 * Decides which merge entry names are kept: a name is dropped if it exactly matches an entry in
 * the exclusion list (the caller's list plus five defaults) or matches a fixed suffix or prefix
 * rule.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter used to exclude installer internal files from a merge.
 *
*/
public class MergeEntryFilter implements EntryFilter {
    private List excludedFiles;

    public MergeEntryFilter(final List exclusions) {
        // The extra capacity of 5 holds the defaults added next.
        excludedFiles = new ArrayList(exclusions.size() + 5);
        excludedFiles.addAll(exclusions);
        addDefaultExclusions();
    }

    private void addDefaultExclusions() {
        excludedFiles.add("MakeExecutableAction");
        excludedFiles.add("InstallScript.iap_xml");
        excludedFiles.add("MakeExecutableAction_zg_ia_sf.jar");
        excludedFiles.add("preinstaller.properties");

        excludedFiles.add("uninstallerCustomCode.jar");
    }

    public void removeExclusion(final String toRemove) {
        // Only the first match is removed, so a name listed twice still stays excluded.
        int idx = excludedFiles.indexOf(toRemove);
        if (idx > -1) {
            excludedFiles.remove(idx);
        }
    }

    public boolean shouldInclude(final String entryName) {
        boolean include = true; // included unless one of the checks below excludes it
        include &= excludedFiles.indexOf(entryName) == -1;
        include &= !entryName.endsWith(".ccm"); // exclude CCM files
        include &= !entryName.startsWith("META-INF"); // exclude META-INF files
        // This is a plain prefix test, so a name such as "ccTool.jar" is excluded too.
        include &= !entryName.startsWith("cc"); // exclude cc directory
        include &= !entryName.startsWith("iaclassesList.txt");
        include &= !entryName.startsWith("MM_manifest.properties");
        include &= !entryName.startsWith("advertise.properties");
        return include;
    }
}
