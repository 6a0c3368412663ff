package com.garlevel.omni.jts.txn;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote home of the transaction server's client-service bean: creates a handler per connection.
 */
public interface NGOClientServiceHandlerHome extends Remote
{
	/**
	 * Returns a new remote handler; the caller ends it with remove.
	 */
	NGOClientServiceHandler create() throws RemoteException;
}
