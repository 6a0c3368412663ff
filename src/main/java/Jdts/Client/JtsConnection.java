/*
 * Opens a session with the transaction server in one of three ways: a home looked up through a
 * naming context and cached in a static field, a home taken from CImageServer.AppServers by
 * address, or a raw socket. The path used is recorded in IsJndi. execute then sends a request
 * either through the handler bean's execute or as a length-prefixed encoded string through
 * InputOutputStream, and turns failures into a Status/Error reply string. A successful constructor
 * sets connectStatus true. Socket-side I/O errors in execute and disConnect set it false, and
 * disConnect releases the bean or closes the streams and socket.
 */
package Jdts.Client;

import ISPack.CImageServer;

import Jdts.excp.JtsException;

import com.garlevel.omni.jts.txn.NGOClientServiceHandler;
import com.garlevel.omni.jts.txn.NGOClientServiceHandlerHome;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * Connection to the transaction server, either through a client service
 * handler bean or over a plain socket.
 */
public class JtsConnection
{
        /**
         * The socket and its streams are set only by the address, port and timeout constructor,
         * and stay null on both bean paths.
         */
        protected Socket           jtsSocket;
        protected DataOutputStream jtsOut;
        protected DataInputStream  jtsIn;
        /**
         * Public and read directly by callers as well as through getConnectionStatus; it also
         * gates whether disConnect does any cleanup.
         */
        public    boolean   connectStatus  ;
        /**
         * Set true by both bean constructors, including the one that uses AppServers; it selects
         * the bean branch in execute and disConnect.
         */
        private boolean IsJndi = false;
        private NGOClientServiceHandler clientServiceHandler;
        /**
         * Static, so one successful lookup serves every later instance built by the naming-context
         * constructor. Any failure there resets it to null so the next instance looks up again.
         */
        public static NGOClientServiceHandlerHome clientServiceHandlerHome;



        /**
         * Each argument is checked for null before any lookup, and each null gives error -1012
         * with a message naming that argument.
         */
        public JtsConnection( String providerUrl,
                            String jndiContextFactory,
                            String lookupBean )
                        throws JtsException
	{

                if ( CImageServer.DebugLog.isDebugEnabled() )
                {
                        CImageServer.DebugLog.debug("JtsConnection = After entering JtsConnection:\r\n\t" +
                                "<ProviderURL>" + providerUrl + "</ProviderURL> " +
                                "<JndiContextFactory>" + jndiContextFactory + "</JndiContextFactory> " +
                                "<LookupBean>" + lookupBean + "</LookupBean>");
                }

            Properties properties = null;
            int  errorCode          = 0;
            String errorMessage		= new String();
            if( providerUrl == null)
            {
                errorCode          = -1012;
                errorMessage       ="Invalid Provider URL Specified For Transaction Server.";
				throw new JtsException(errorCode, errorMessage);
            }
            if( jndiContextFactory == null)
            {
                errorCode          = -1012;
                errorMessage       ="Invalid JndiContextFactory Specified For Transaction Server.";
				throw new JtsException(errorCode, errorMessage);
            }
            if( lookupBean == null)
            {
                errorCode          = -1012;
                errorMessage       ="Invalid Lookup Bean Specified For Transaction Server.";
				throw new JtsException(errorCode, errorMessage);
            }
			try
			{
                // the home is looked up once and cached for later connections
                if(clientServiceHandlerHome == null)
                {
                    if ( CImageServer.DebugLog.isDebugEnabled() )
                    {
                        CImageServer.DebugLog.debug("JtsConnection = ClientServiceHandlerHome = null:\r\n\t" +
                            "<ProviderURL>" + providerUrl + "</ProviderURL> " +
                            "<JndiContextFactory>" + jndiContextFactory + "</JndiContextFactory> " +
                            "<LookupBean>" + lookupBean + "</LookupBean>");
                    }

                    properties = new Properties();
                    // The factory and URL are used only when the cache is empty, so later calls
                    // with different values reuse the cached home until a failure clears it.
                    properties.put(Context.INITIAL_CONTEXT_FACTORY,jndiContextFactory);
                    properties.put(Context.PROVIDER_URL,providerUrl);
                    Context jndiContext = new InitialContext(properties);
                    Object ref = jndiContext.lookup(lookupBean);
                    // The looked-up reference must be narrowed to the home interface before it can
                    // be cast and used as a remote object.
                    clientServiceHandlerHome   = (NGOClientServiceHandlerHome )
                                            PortableRemoteObject.narrow(ref, com.garlevel.omni.jts.txn.NGOClientServiceHandlerHome.class);
                    if ( CImageServer.DebugLog.isDebugEnabled() )
                    {
                        CImageServer.DebugLog.debug("JtsConnection = After lookup:\r\n\t" +
                            "<ProviderURL>" + providerUrl + "</ProviderURL> " +
                            "<JndiContextFactory>" + jndiContextFactory + "</JndiContextFactory> " +
                            "<LookupBean>" + lookupBean + "</LookupBean>");
                    }
                }    
				// Each instance creates its own handler from the shared home, so the home is
				// shared but sessions are not.
				clientServiceHandler = (NGOClientServiceHandler) PortableRemoteObject.narrow(clientServiceHandlerHome.create(), com.garlevel.omni.jts.txn.NGOClientServiceHandler.class);
                // These flags are set only after create succeeds, so any exception leaves both
                // false.
                IsJndi = true ;
                connectStatus = true ;
                if ( CImageServer.DebugLog.isDebugEnabled() )
                {
                    CImageServer.DebugLog.debug("JtsConnection = After narrowing home already cached:\r\n\t" +
                        "<ProviderURL>" + providerUrl + "</ProviderURL> " +
                        "<JndiContextFactory>" + jndiContextFactory + "</JndiContextFactory> " +
                        "<LookupBean>" + lookupBean + "</LookupBean>");
                }
            }
			catch(NamingException namExp )
			{
                CImageServer.JerrLog.debug("Exception in making JTS connection",namExp);
                try
                {
                    // Clearing the static cache forces a fresh lookup next time. Errors from
                    // remove are ignored so that the JtsException below is what the caller sees.
                    clientServiceHandlerHome = null ;
                    if ( clientServiceHandler != null ) {
                        clientServiceHandler.remove();
                        clientServiceHandler = null  ;
                    }

                }catch(Exception e)
                {
                }
                errorCode		= -1012;
                // All three catches use -1012; only the message prefix differs: "Lookup Fail." for
                // naming errors, "Lookup Exception." for other exceptions and "Lookup Error." for
                // Errors.
                errorMessage	= "Lookup Fail."+namExp.getMessage();
			    throw new JtsException(errorCode, errorMessage);
			}
            catch (Exception exp)
            {
                CImageServer.JerrLog.debug("Exception in making JTS connection",exp);
                try
                {
                    clientServiceHandlerHome = null ;
                    if ( clientServiceHandler != null ){
                        clientServiceHandler.remove();
                        clientServiceHandler = null  ;
                    }
                }catch(Exception e)
                {
                }
                errorCode		= -1012;
                errorMessage	= "Lookup Exception."+exp.getMessage();
                throw new JtsException(errorCode, errorMessage);
            }
            catch (Error exp )
            {
		// Errors are caught as well, so that they reach the caller as a JtsException instead of
		// propagating unchanged.
		System.out.println(exp);
                CImageServer.JerrLog.debug("Exception in making JTS connection",exp);
                try
                {
                    clientServiceHandlerHome = null ;
                    if ( clientServiceHandler != null ){
                        clientServiceHandler.remove();
                        clientServiceHandler = null  ;
                    }
                }catch(Exception e)
                {
                }
                errorCode		= -1012;
                errorMessage	= "Lookup Error."+exp.getMessage();
                throw new JtsException(errorCode, errorMessage);
            }

       }


        /**
         * Uses a home stored earlier in CImageServer.AppServers under this address; it does no
         * naming lookup and neither reads nor clears the static cached home.
         */
        public JtsConnection( String ipAddress)
            throws JtsException
	{

                if ( CImageServer.DebugLog.isDebugEnabled() )
                {
                    CImageServer.DebugLog.debug("JtsConnection = After entering JtsConnection:\r\n\t" +
                        "<IPAddress>" + ipAddress + "</IPAddress>");
                }

                int errorCode = 0;
                String errorMessage = new String();
                Properties properties = null;

                if (ipAddress == null) {
                    errorCode = -1012;
                    errorMessage ="Invalid IP Address Specified For Transaction Server.";
                    throw new JtsException(errorCode, errorMessage);
                }
                try {

                    NGOClientServiceHandlerHome ClientServiceHandlerHome =(NGOClientServiceHandlerHome) CImageServer.AppServers.get(ipAddress)          ;
                    if ( CImageServer.DebugLog.isDebugEnabled() ) {
                        CImageServer.DebugLog.debug("JtsConnection = After checking in AppServers:\r\n\t" +
                            "<IPAddress>" + ipAddress + "</IPAddress>");
                    }
                    // Any exception or Error from the lookup, cast, create or narrow lands in the
                    // catches below and is reported as -1012 with a "Lookup Error." message.
                    clientServiceHandler = (NGOClientServiceHandler) PortableRemoteObject.narrow(ClientServiceHandlerHome.create(), com.garlevel.omni.jts.txn.NGOClientServiceHandler.class);
                    IsJndi = true ;
                    connectStatus = true ;
                } catch (Exception exp) {
                    CImageServer.JerrLog.debug("Exception in making JTS connection",exp);
                    try  {
                    if ( clientServiceHandler != null ){
                        clientServiceHandler.remove();
                        clientServiceHandler = null  ;
                    }
                } catch(Exception e) {
                }
                    errorCode		= -1012;
                    errorMessage	= "Lookup Error."+exp.getMessage();
                    throw new JtsException(errorCode, errorMessage);
                } catch (Error exp ) {
                    System.out.println(exp);
                    CImageServer.JerrLog.debug("Exception in making JTS connection",exp);
                    try
                    {
                            if ( clientServiceHandler != null ){
                                clientServiceHandler.remove();
                                clientServiceHandler = null  ;
                            }
                    }catch(Exception e)
                    {
                    }
                        errorCode		= -1012;
                        errorMessage	= "Lookup Error."+exp.getMessage();
                        throw new JtsException(errorCode, errorMessage);
                } 

        }

    /**
     * Failures are logged and never thrown; on error the caller gets a reply holding the error
     * code and message set below as its Status and Error.
     */
    public String execute(String requestString, String JTSEncoding){

        // This method never throws; errorCode stays 0 on success and becomes nonzero in a catch,
        // which decides whether the reply is replaced at the end.
        if ( CImageServer.DebugLog.isDebugEnabled() ) {
            CImageServer.DebugLog.debug("execute = After entering execute:\r\n\t" +
                "<JTSEncoding>" + JTSEncoding + "</JTSEncoding> " +
                "<IsJndi>" + IsJndi + "</IsJndi>");
        }

        String resultString = new String();
        int  errorCode		= 0;
        String errorMessage	= new String();
        if ( IsJndi ) {
           	try {
				// On the bean path the handler does the whole exchange, and the encoding argument
				// is not used.
				resultString = clientServiceHandler.execute(requestString);
			} catch(java.io.IOException ex) {
                                CImageServer.JerrLog.debug("Exception in execute",ex);
                    			// In both branches IOExceptions map to -1006 and any other
                    			// exception to -1000.
                    			errorCode		= -1006;
					errorMessage	= ex.getMessage();
			} catch(Exception ex) {
                                CImageServer.JerrLog.debug("Exception in execute",ex);
                    			errorCode		= -1000;
					errorMessage	= ex.getMessage();
			}
        } else {
            try {
                // A new wrapper is built around the shared streams on each call with the caller's
                // encoding, so its state, such as its interrupted flag, does not outlive the call.
                InputOutputStream oInputOutputStream = new InputOutputStream(jtsIn, jtsOut, JTSEncoding);
                oInputOutputStream.writeObject(requestString.toString());
                // jtsOut is buffered, so without this flush the request could stay in the buffer
                // while readObject waits for a reply until the socket timeout.
                oInputOutputStream.flush();
                 // The read blocks for at most the socket timeout; a timeout surfaces as an
                 // IOException, giving -1006 and marking the connection down.
                 resultString = oInputOutputStream.readObject();
			} catch(java.io.IOException ex) {
                                CImageServer.JerrLog.debug("Exception in execute",ex);
                    			errorCode		= -1006;
					errorMessage	= ex.getMessage();
				// Only the socket branch marks the connection down; bean failures leave
				// connectStatus unchanged.
				connectStatus = false;
			} catch(Exception ex) {
                            CImageServer.JerrLog.debug("Exception in execute",ex);
                    	errorCode		= -1000;
                        // Here the message is the exception's toString, which includes the class
                        // name, while the other branches use getMessage alone.
                        StringBuffer buffer=new StringBuffer();
                        buffer.append(ex);
                        errorMessage= buffer.toString();
                        System.out.println("registerSite : "+ex);

			}
        }
        if (errorCode != 0) {
            // For example, an IOException with message "Read timed out" yields
            // "<Status>-1006</Status><Error>Read timed out</Error>". The message is inserted as
            // is, and a null message appears as "null".
            resultString = "<Status>" + errorCode + "</Status><Error>" + errorMessage + "</Error>";
        }
        return resultString; 
    }




        /**
         * timeOut is in seconds and is converted to milliseconds for setSoTimeout, where 0 means
         * no timeout. The port must lie in 0 to 65535.
         */
        public JtsConnection(String ipAddress,int portNo, int timeOut )
                throws JtsException
	{

                if ( CImageServer.DebugLog.isDebugEnabled() )
                {
                        CImageServer.DebugLog.debug("JtsConnection = After entering JtsConnection:\r\n\t" +
                                "<IPAddress>" + ipAddress + "</IPAddress> " +
                                "<Port>" + portNo + "</Port> " +
                                "<TimeOut>" + timeOut + "</TimeOut>");
                }

            int  errorCode          = 0;
            String errorMessage		= new String();
            if( ipAddress == null)
            {
                errorCode          = -1012;
                errorMessage       ="Invalid IPaddress Specified For Transaction Server.";
				throw new JtsException(errorCode, errorMessage);
            }
            if(portNo < 0 || portNo > 65535)
            {
                errorCode          = -1012;
                errorMessage       ="Invalid PortNo specified for Transaction Server.";
				throw new JtsException(errorCode, errorMessage);
            }
			try
			{
                                // The Socket constructor connects at once, so every connect
                                // failure is raised here and classified by the catches below.
                                jtsSocket = new Socket(ipAddress,portNo);
                                jtsSocket.setSoTimeout(timeOut * 1000);
				jtsOut = new DataOutputStream(new BufferedOutputStream( jtsSocket.getOutputStream()));
				jtsIn = new DataInputStream(new BufferedInputStream(jtsSocket.getInputStream()));
				connectStatus = true ;
                if ( CImageServer.DebugLog.isDebugEnabled() )
                {
                        CImageServer.DebugLog.debug("JtsConnection = After connecting with JTS:\r\n\t" +
                                "<IPAddress>" + ipAddress + "</IPAddress> " +
                                "<Port>" + portNo + "</Port> " +
                                "<TimeOut>" + timeOut + "</TimeOut>");
                }

			}
			catch (UnknownHostException extp)
			{
					// The three specific exceptions are subclasses of IOException, so they must
					// come before its catch to keep their own codes -1009, -1008 and -1007 instead
					// of -1006.
					errorCode		= -1009;
					errorMessage	= "Server Not Found.";
			}
			catch (NoRouteToHostException utp)
			{
					errorCode		= -1008;
					errorMessage	= "No Route to the Server Found.";
			}
			catch(ConnectException ctp)
			{
					errorCode		= -1007;
					errorMessage	= "Server Down.";
			}
			catch (java.io.IOException ioexp)
			{
					errorCode		= -1006;
					errorMessage	= "Network Down.";
			}
			catch(Exception ex) {
                    errorCode		= -1000;
			        errorMessage	= ex.getMessage();
			}
			finally
			{
					// Each catch only records a code, and this finally block throws. For example,
					// a refused connection gives ConnectException, then -1007 "Server Down.",
					// thrown as a JtsException with connectStatus false.
					if (errorCode != 0)
					{
							connectStatus = false;
							throw new JtsException(errorCode, errorMessage);
					}
			}
	}


	/**
	 * Cleanup runs only while connectStatus is true, and the method always returns false.
	 */
	public boolean disConnect() {

                if ( CImageServer.DebugLog.isDebugEnabled() ) {
                    CImageServer.DebugLog.debug("disConnect = After entering disConnect:");
                }

            if (connectStatus) {
                // On the bean path it removes the handler and ignores any error; the static cached
                // home is kept for later connections.
                if ( IsJndi ) {
                    try {
                    if ( clientServiceHandler != null ) {
                        clientServiceHandler.remove();
                        clientServiceHandler = null  ;
                    }
                    } catch(Exception e)
                    {
                    }
                } else {
            		try
            		{
                    		// The streams are closed before the socket. An IOException from any
                    		// close skips the remaining closes and nulls jtsSocket.
                    		jtsIn.close();
                	    	jtsOut.close();
                        	jtsSocket.close();
            		}
            		catch(java.io.IOException ioexp)
            		{
                    	jtsSocket = null;
            		}
                }
            }
            connectStatus = false;
            return connectStatus;	
	}

	public boolean getConnectionStatus()
	{
			// Reports the flag as last set by a constructor, by a socket I/O failure in execute or
			// by disConnect.
			return connectStatus;
	}
	/**
	 * Returns null for connections opened through either bean constructor.
	 */
	public DataOutputStream getOutputStream()
	{
			return jtsOut;
	}
	/**
	 * Returns null for connections opened through either bean constructor.
	 */
	public DataInputStream getInputStream()
	{
			return jtsIn;
	}
	/**
	 * timeOut is in seconds, as in the socket constructor. Any failure, such as having no socket
	 * on a bean connection, is caught here and not passed to the caller.
	 */
	public void setTimeOut(int timeOut)
	{
			int errorCode = 0; 
			String errorMessage = new String();
			try
			{
                jtsSocket.setSoTimeout(timeOut * 1000);
			}
			catch(Exception ex)
			{
					errorCode = -1000;	
					errorMessage = ex.toString();
			}
	}
/**
 * Loads a class by its fully qualified name and rethrows ClassNotFoundException as
 * NoClassDefFoundError carrying the same message.
 */
static Class
  class$(String className )
    {
      try
        {
	  return Class.forName(className);
        } catch(ClassNotFoundException exp )
          {
            throw new NoClassDefFoundError(exp.getMessage());
          }
    }
}
