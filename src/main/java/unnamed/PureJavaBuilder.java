package unnamed;

import com.zerog.ia.designer.build.BuildTarget;

import java.io.IOException;

/**
 * Builds the pure Java installer (install.jar): the shared installer data with the installer
 * runtime in one archive; on a CD-ROM its media are copied beside it.
 */
public class PureJavaBuilder extends ZeroGll {
    public PureJavaBuilder(BuildTarget theTarget, String theName, BuildContext theContext, ZeroGe theDir) {
        super(theTarget, theName, theContext, theDir);
    }
    
    public void buildNoVmStep() throws IOException, ZeroGsp {
        // The web and CD outputs are independent: either, both or neither may be made.
        if (isWebEnabled()) {
            ensureWebArtifact();
            getContext().createZip(getContext().r(), getWebVmArtifact(), true);
        }
        if (isCdEnabled()) {
            ensureCdArtifact();
            getContext().createZip(getContext().q(), getCdNoVmArtifact(), false);
            // Copied only after the CD archive is written, into the CD output folder.
            getContext().copyMedia(getContext().q().getParentFile(), getContext().q(), getCdOutputDir());
        }
        // Reported once, after every enabled output.
        reportResult();
    }
}
