package jndistub;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.URI;
import java.rmi.RemoteException;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.Name;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

import Jdts.Client.InputOutputStream;

import com.garlevel.omni.jts.txn.NGOClientServiceHandler;
import com.garlevel.omni.jts.txn.NGOClientServiceHandlerHome;

/**
 * STAND-IN for the EJB container's naming service. Its context looks up BEAN (also under a path
 * such as ejb/NGOClientServiceHandler) and returns a home whose handlers each hold one connection
 * to the document server named by the provider URL (scheme://host:port, e.g.
 * iiop://127.0.0.1:3333) and pass every request to it in the server's own framing, so bean and
 * socket clients share the server's state.
 */
public class HandlerContextFactory implements InitialContextFactory {

	public static final String BEAN = "NGOClientServiceHandler";

	public Context getInitialContext(Hashtable<?, ?> environment) throws NamingException {
		URI url = URI.create(String.valueOf(environment.get(Context.PROVIDER_URL)));
		return new InitialContext(true) {
			public Object lookup(String name) throws NamingException {
				if (!name.equals(BEAN) && !name.endsWith("/" + BEAN)) {
					throw new NameNotFoundException(name);
				}
				return new Home(url.getHost(), url.getPort());
			}

			public Object lookup(Name name) throws NamingException {
				return lookup(name.toString());
			}
		};
	}

	static class Home implements NGOClientServiceHandlerHome {
		private final String host;
		private final int port;

		Home(String host, int port) {
			this.host = host;
			this.port = port;
		}

		public NGOClientServiceHandler create() throws RemoteException {
			try {
				return new Handler(new Socket(host, port));
			} catch (IOException e) {
				throw new RemoteException("No document server at " + host + ":" + port, e);
			}
		}
	}

	static class Handler implements NGOClientServiceHandler {
		private final Socket socket;
		private final InputOutputStream io;

		Handler(Socket socket) throws IOException {
			this.socket = socket;
			io = new InputOutputStream(new DataInputStream(new BufferedInputStream(socket.getInputStream())),
					new DataOutputStream(new BufferedOutputStream(socket.getOutputStream())));
		}

		public synchronized String execute(String request) throws RemoteException {
			try {
				io.writeObject(request);
				io.flush();
				return io.readObject();
			} catch (IOException e) {
				throw new RemoteException("execute", e);
			}
		}

		public void remove() throws RemoteException {
			try {
				socket.close();
			} catch (IOException e) {
				throw new RemoteException("remove", e);
			}
		}
	}
}
