package unnamed;

import com.installshield.dim.factory.DimParseException;
import com.zerog.ia.installer.dim.DIMReference;

/** Loads a DIM file as a reference (DIMUtil's format), remembering the file it came from. */
public class DIMReferenceLoader {
    public static DIMReference load(String thePath) throws DimParseException {
        DIMReference aDIM = DIMUtil.parseDIM(thePath);
        // parseDIM does not record where the DIM came from, so the path is stored here exactly as
        // given.
        aDIM.setSourcePath(thePath);
        return aDIM;
    }
}
