/*
 * Accepts connections one at a time on a daemon thread and turns each trimmed line into a call on
 * every registered listener. The port reported by getPath() is what a client connects to, so
 * startProgressServer() must run first. Once disconnect() closes the socket, accept fails and the
 * loop ends.
 */
package com.zerog.ia.installer.iseries.util;

import com.zerog.ia.installer.events.iseries.SystemiMMProgressListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

/**
 * Listens on a loopback port for what a running merge module asks, one word a line
 * ("enableWait", "disableWait", "cancelSubinstaller"), and tells its listeners.
 */
public class SystemiMMProgressServer {
    private final Vector listeners = new Vector();
    
    private ServerSocket server;
    
    private String path;
    
    /** The folder the merge module's progress is kept in. */
    public void setPath(String thePath) {
        path = thePath;
    }
    
    /** The port the server listens on, 0 before it is started. */
    public int getPath() {
        return server == null ? 0 : server.getLocalPort();
    }
    
    public void startProgressServer() throws BindException {
        try {
            // Port 0 lets the system pick a free port, and the backlog is 5. Only the loopback
            // address is bound, so only processes on this machine can connect.
            server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        } catch (BindException e) {
            throw e;
        } catch (IOException e) {
            // Any other I/O error is rethrown as a BindException with its cause kept, to fit the
            // declared throws clause.
            throw (BindException) new BindException(e.getMessage()).initCause(e);
        }
        Thread aThread = new Thread(this::serve, "merge module progress " + path);
        // The thread is a daemon, so a server that is never disconnected does not keep the JVM
        // running.
        aThread.setDaemon(true);
        aThread.start();
    }
    
    private void serve() {
        try {
            while (true) {
                // One client is served until it closes its stream, and only then does accept run
                // again, so a second client waits in the backlog.
                try (Socket aSocket = server.accept();
                     BufferedReader aReader = new BufferedReader(new InputStreamReader(aSocket.getInputStream(), "UTF-8"))) {
                    for (String aLine; (aLine = aReader.readLine()) != null; ) {
                        // The loop walks a copy of the list, so a listener added from another
                        // thread during a read does not disturb it.
                        for (Object aListener : new Vector(listeners)) {
                            tell((SystemiMMProgressListener) aListener, aLine.trim());
                        }
                    }
                }
            }
        } catch (IOException e) {
            // The server was disconnected.
        }
    }
    
    private static void tell(SystemiMMProgressListener theListener, String theRequest) {
        // Matching is case-sensitive; any other word, including an empty line, is ignored.
        if (theRequest.equals("enableWait")) {
            theListener.enableWait();
        } else if (theRequest.equals("disableWait")) {
            theListener.disableWait();
        } else if (theRequest.equals("cancelSubinstaller")) {
            theListener.cancelSubinstaller();
        }
    }
    
    public void addProgressListener(SystemiMMProgressListener theListener) {
        listeners.addElement(theListener);
    }
    
    public void disconnect() {
        try {
            if (server != null) {
                server.close();
            }
        } catch (IOException e) {
        }
    }
}
