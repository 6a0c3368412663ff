package Jdts.excp;

/**
 * This class bundles all the JTS Errors 
 */
public class JtsError
{
	
	
	/*Constant for connect success */
	public static final int JTSE_CONNECT 		= 0;
	/* Unknown / Miscellaneous error */
	public static final int JTSE_UNKNOWNERR 	= -1000;
	
	/* System error */
	public static final int JTSE_SYSERR 	= -1001;
	
	/**
	 * Error codes run downward from -1000 with no gaps; keep new codes unique because callers
	 * compare them as ints.
	 */
	public static final int JTSE_BINDERR 	= -1002;
	public static final int JTSE_SQLERR 	  = -1003;
	public static final int JTSE_LINKERR      = -1004;
	
	
	/**
	 * Network-level failures are grouped from -1005 to -1009.
	 */
	public static final int JTSE_CONCLOSED   = -1005;
	
	public static final int JTSE_NETDOWN     = -1006;
	public static final int JTSE_SRVRDOWN    = -1007;
	public static final int JTSE_TIMEDOUT    = -1008;

	public static final int JTSE_SRVRNOTFOUND    = -1009;
	/**
	 * Lookup failures for a transaction or cabinet.
	 */
	public static final int JTSE_TXNNOTFOUND    = -1010;
	public static final int JTSE_CABNOTFOUND    = -1011;

    
    /**
     * Codes after -1011 continue the same descending sequence.
     */
    public static final int JTSE_ILLEGALPARAM   =   -1012;
    public static final int JTSE_WAITOVER       =   -1013;
    public static final int JTSE_DB_CON_BUSY_ERR    =   -1014;

	
	/**
	 In order to make this class non instantiable, 
	 defaultConstructor should be made private  
	 */
	private JtsError() {}
}
