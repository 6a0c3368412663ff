package unnamed;

import com.ibm.as400.access.IFSFile;
import com.zerog.ia.installer.IAStatus;
import com.zerog.ia.installer.iseries.service.i5OSService;

/**
 * Whether a file may be installed over the file already at its target on the IBM i system.
 * Kinds: 1 replaces an older file, 2 always replaces, 3 never replaces.
 */
public class ZeroGaa7 {
    private final i5OSService service;
    
    private String target;
    
    private final int kind;
    
    private long sourceTime;
    
    private long installTime;
    
    public ZeroGaa7(i5OSService theService, String theTarget, int theKind) {
        service = theService;
        target = theTarget;
        kind = theKind;
    }
    
    public void a(String theTarget) {
        target = theTarget;
    }
    
    /** The time the installed file is given. */
    public void a(long theTime) {
        installTime = theTime;
    }
    
    /** The time of the file to install. */
    public void b(long theTime) {
        sourceTime = theTime;
    }
    
    /** True when the file may be installed. */
    public boolean a() throws Exception {
        // The target is looked up afresh on each call, on the service's system.
        IFSFile aTarget = new IFSFile(service.geti5(), target);
        // A missing target is always installed, whatever the kind.
        if (!aTarget.exists() || kind == 2) {
            return true;
        }
        // Kind 1 installs only when the target is strictly older than sourceTime, so equal times
        // keep it. Kind 3 and any other kind keep it.
        return kind == 1 && aTarget.lastModified() < sourceTime;
    }
    
    /** The status of a file that was not installed because its target was kept. */
    public IAStatus c() {
        return new IAStatus(this, "Kept the file already at " + target, 95);
    }
}
