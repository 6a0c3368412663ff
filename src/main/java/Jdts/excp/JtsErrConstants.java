/*
 * Holds fixed message strings for server settings, database startup, socket handling, common
 * checks and client networking, grouped by area. Every member is a static final String, and the
 * private constructor stops other classes from creating instances.
 */
package Jdts.excp;

/** This is for bundling JTS Various Error Strings
 */
public class JtsErrConstants
{
	// Constants for the server
	public static final String FILENOTFOUND = "Server Property file not found ,Creating new file...";
	public static final String WRONGENTRY   = "Missing or wrong entry in the server property file.";
    public static final String WRONGDBINFO  ="Missing or wrong entry of Database Info.";
	public static final String WRONGPORT    = "Port No. could not be found in the Server Property.";
	// Database initialization
	public static final String ERRORDB         = "Unable to find DSN entry for Database ";
	public static final String INITIALIZE      = "Initializing the Database ...";
	public static final String DONE            = "Done.";
	public static final String RUNNING      = "Running...";
	/**
	 * Has the same text as BINDERROR in the networking group, so the two cannot be told apart by
	 * message alone.
	 */
	public static final String ERRORPORT    = "Port already in use.";
	public static final String CHANGEPORT   = "Change the port number and restart the server.";
	public static final String ERRORTCP     = "Error while socket handling : TCP/IP error.";
	public static final String ERRORSOCKET  = "Error while socket handling.";
	/**
	 * Ends with a space, like ERRORDB, so that further detail can follow directly.
	 */
	public static final String ERRORSTART   = "Unabale to start the server ";
	public static final String FREERES      = "Please wait while the server frees its resources...";
	public static final String ERRORWRITE   = "Error while writing the server property.";
	public static final String ERROROPEN    = "Error while opening the Server Property, File not found.";
	public static final String MAXUSER      = "Maximum number of users already connected to Server.";
	public static final String CLIENTCLOSED = "Client closed the Connection.";
	/**
	 * Starts with a space and ends with a colon and space, so it reads correctly between preceding
	 * text and an appended transaction detail.
	 */
	public static final String ERRORLOADTXN = " Error while loading the Transaction: ";
		
	// Constants for Common Functions
	public static final String NULLPOINTER   = "Null Pointer Assignment.";
	public static final String NOTCONNECTED  = "Server not connected to the Cabinet.";	
    
	// Constants for Networking
	public static final String NUMBERFORMAT  = "Number Format Exception.";
	/**
	 * Has the same text as ERRORPORT above.
	 */
	public static final String BINDERROR     = "Port already in use.";
	public static final String INVALIDPORT   = "Check the Port Number.";
	public static final String INVALIDIP     = "Server Not Found.";
	public static final String ERRORCONNECT  = "Server Down.";
	public static final String ERRORNETWORK  = "Network Down.";
	public static final String CONLOST		 = "Connection Lost.";
	public static final String TIMEOUT		 = "Connection timed out.";
	public static final String CHKCONNECT	= "No Route to the Server Found.";
	public static final String INVALIDXML	= "Incorrect format for data exchange.";

	/**
	 In order to make this class non instantiable, 
	 defaultConstructor should be made private  
	 */
	private JtsErrConstants() {}
}
