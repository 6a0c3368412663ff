package unnamed;

import com.installshield.dim.factory.DimParseException;
import com.zerog.ia.installer.GhostDirectory;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.actions.InstallFile;
import com.zerog.ia.installer.dim.DIMReference;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Vector;

/**
 * Reads DIM files: &lt;dim name="..."&gt; with &lt;file source="..." destination="..."/&gt;
 * elements, each source absolute or relative to the DIM file's folder, each destination relative
 * to the install folder.
 */
public class DIMUtil {
    /** The DIM of the file: a DIMReference holding the install folder, which holds the files. */
    public static DIMReference parseDIM(String thePath) throws DimParseException {
        XmlElement aRoot;
        try {
            aRoot = new XmlFileParser(new File(thePath)).parse();
        } catch (IOException | XmlParseException e) {
            // I/O and XML failures both become DimParseException, keeping only their message.
            throw new DimParseException(e.getMessage());
        }
        // The root must be <dim> and carry a name. Anything else is rejected before any piece is
        // built.
        if (!aRoot.getName().equals("dim") || aRoot.getAttribute("name") == null) {
            throw new DimParseException(thePath + ": not a DIM (<dim name=\"...\">)");
        }
        DIMReference aDIM = new DIMReference();
        aDIM.setDimName(aRoot.getAttribute("name"));
        // All files go into this one folder, the DIM's only child.
        GhostDirectory aFolder = new GhostDirectory();
        aFolder.setDestinationFolder(MagicFolder.get(155));
        aDIM.addInstallChild(aFolder);
        Vector aFiles = XmlSearch.findElements(aRoot, "file");
        for (Object aElement : aFiles == null ? new Vector() : aFiles) {
            String aSource = ((XmlElement) aElement).getAttribute("source");
            String aDestination = ((XmlElement) aElement).getAttribute("destination");
            if (aSource == null || aDestination == null) {
                throw new DimParseException(thePath + ": a <file> needs source and destination");
            }
            InstallFile aFile = new InstallFile();
            // A relative source resolves against the DIM file's folder: "lib/a.jar" in /p/x.dim
            // becomes /p/lib/a.jar.
            aFile.setSourcePath(new File(aSource).isAbsolute() ? aSource : new File(new File(thePath).getAbsoluteFile().getParentFile(), aSource).getPath());
            aFile.setDestinationPath(aDestination);
            aFolder.addInstallChild(aFile);
        }
        return aDIM;
    }
    
    /** What the DIM installs: its folders and, after each, the files it holds. */
    public static Vector getDIMContents(DIMReference theDIM) {
        Vector aContents = new Vector();
        // Lists each top-level child, then that child's own children. Pieces nested deeper are not
        // listed.
        for (Object aFolder : Collections.list(theDIM.getInstallChildren())) {
            aContents.add(aFolder);
            aContents.addAll(Collections.list(((InstallPiece) aFolder).getInstallChildren()));
        }
        return aContents;
    }
}
