/*
 * Makes one pass over the DIM's contents as DIMUtil.getDIMContents lists them and skips everything
 * that is not an InstallFile, so folders are not carried over. Each file whose source exists on
 * disk is added to the component and reported as a status line. A missing source is reported as an
 * error carrying a FileNotFoundException with that path. Files added before a failure stay added.
 */
package unnamed;

import com.zerog.ia.installer.InstallComponent;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.actions.InstallFile;
import com.zerog.ia.installer.dim.DIMReference;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Converts a DIM into a component of the project: the files the DIM installs become the
 * component's own. A file whose source is missing is reported and left out.
 */
public class DIMComponentConverter {
    private final Installer installer;
    
    private final InstallComponent component;
    
    private final DIMReference dim;
    
    private final ConversionListener listener;
    
    public DIMComponentConverter(Installer theInstaller, InstallComponent theComponent, DIMReference theDIM, ConversionListener theListener) {
        installer = theInstaller;
        component = theComponent;
        dim = theDIM;
        listener = theListener;
    }
    
    public void convert() {
        for (Object aPiece : DIMUtil.getDIMContents(dim)) {
            if (aPiece instanceof InstallFile) {
                InstallFile aFile = (InstallFile) aPiece;
                // Existence is checked at conversion time, not when the DIM was parsed.
                if (new File(aFile.getSourcePath()).exists()) {
                    // The file is bound to the target project before it joins the component.
                    aFile.setInstaller(installer);
                    component.addInstallChild(aFile);
                    listener.reportStatus(LocaleStrings.get("Designer.ProjectManifest.convertedFile") + " " + aFile.getDestinationPath());
                } else {
                    listener.reportError(LocaleStrings.get("Designer.ProjectManifest.FailedFile") + " " + aFile.getDestinationPath(), new FileNotFoundException(aFile.getSourcePath()));
                }
            }
        }
    }
}
