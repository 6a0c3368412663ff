package com.garlevel.omni.jts.txn;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote client-service bean: takes one XML request and answers the XML reply.
 */
public interface NGOClientServiceHandler extends Remote
{
	/**
	 * One XML request in, its XML reply out; transport failures surface as RemoteException.
	 */
	String execute(String request) throws RemoteException;

	void remove() throws RemoteException;
}
