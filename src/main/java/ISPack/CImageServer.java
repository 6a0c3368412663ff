package ISPack;

import java.util.Hashtable;

import org.apache.log4j.Logger;

/**
 * The image-server side's shared state: its two loggers and the registry of application-server
 * homes, keyed by IP address, that JtsConnection(String) looks up.
 */
public class CImageServer
{
	public static Logger DebugLog = Logger.getLogger("ISPack.Debug");
	public static Logger JerrLog = Logger.getLogger("ISPack.Error");
	/**
	 * Hashtable is synchronized, so homes can be added and looked up from several threads; it
	 * rejects null keys and values.
	 */
	public static Hashtable AppServers = new Hashtable();
}
