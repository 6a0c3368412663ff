package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

/**
 * An instance of this class represents a ZIP-based merge module file.
 *
*/
public class MergeModule {
    private File file;
    private ZipFile archive;
    private boolean valid = true; // Assume valid until we can prove otherwise

    /**
     * Cached answer for hasReadLoc: null means the archive has not been checked yet; setReadLoc
     * overrides whatever the archive says.
     */
    private Boolean readLocFlag = null;

    /**
     * 	Basic constructor - the module is marked as not valid.
     */
    public MergeModule() {
        valid = false;
    }

    public MergeModule(String filename) {
        this(new File(filename));
    }

    /**
     * 	Simple constructor that sets up some basics to verify the file.
     * <p>We try to open the archive to verify that there is in fact a zip in there.</p>
     */
    public MergeModule(final File file) {
        // If the file does not exist, archive stays null and the module is marked not valid.
        try {
            this.file = file;
            if (this.file.exists()) {
                archive = new ZipFile(file);
                verifyFile();
            } else {
                valid = false;
            }
        } catch (ZipException ze) {
            // A file that exists but is not a readable zip marks the module invalid; other I/O
            // errors are only logged and leave valid as true.
            valid = false;
        } catch (java.io.IOException ioe) {
            logError("MergeModule::(String)- IOException: " + ioe.getMessage());
        }
    }

    /**
     * @return the File object for the archive we are examining.
     */
    public File getFile() {
        return file;
    }

    /**
     * @return the archive object for this merge module.
     */
    public ZipFile getArchive() {
        return archive;
    }

    public boolean isValid() {
        return valid;
    }

    public boolean hasReadLoc() {
        if (readLocFlag == null) {
            // Only the presence of an entry named exactly "readLoc" counts; its contents are never
            // read.
            ZipEntry mmFile = getArchive().getEntry("readLoc");

            readLocFlag = mmFile != null ? Boolean.TRUE : Boolean.FALSE;
        }

        return readLocFlag.booleanValue();
    }

    public void setReadLoc(boolean readLoc) {
        readLocFlag = readLoc ? Boolean.TRUE : Boolean.FALSE;
    }

    /**
     * 	Marks the module as not valid if its file no longer exists.
     */
    public void verifyFile() {
        if (!file.exists()) {
            valid = false;
            return;
        }
    }

    private static void readLines(InputStream is, List readIn) throws IOException {
        // Decodes with the platform default charset, and the reader is not closed here.
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        String line = br.readLine();
        while (line != null) {
            readIn.add(line);
            line = br.readLine();
        }
    }

    /**
     * 	Read and return the lines of all the entries ending in .ccm from the merge module
     */
    public List readCcmLines() throws IOException {
        // Lines from every .ccm entry are appended in the archive's entry order into one list,
        // with no marker between entries; an archive with no .ccm entries gives an empty list.
        ArrayList toReturn = new ArrayList();

        ZipFile zipFile = getArchive();
        Enumeration entries = zipFile.entries();
        while (entries.hasMoreElements()) {
            ZipEntry entry = (ZipEntry) entries.nextElement();
            if (entry.getName().endsWith(".ccm")) {
                InputStream is = zipFile.getInputStream(entry);
                readLines(is, toReturn);
            }
        }
        return toReturn;
    }

    public void logError(String msg) {
        System.err.println(msg);
    }
}
