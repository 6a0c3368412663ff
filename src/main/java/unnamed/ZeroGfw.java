package unnamed;

/** A change of a file action that others copy from; code 1: it was removed. */
public class ZeroGfw {
    private final int code;
    
    public ZeroGfw(int theCode) {
        code = theCode;
    }
    
    /**
     * The code given at construction; 1 means the action was removed.
     */
    public int a() {
        return code;
    }
}
