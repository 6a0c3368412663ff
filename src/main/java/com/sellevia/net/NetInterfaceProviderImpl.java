/*
 * Collects every network interface the platform reports and wraps each one's address enumeration
 * in a ZeroGsx, returned in enumeration order.
 */
package com.sellevia.net;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import unnamed.ZeroGsw;
import unnamed.ZeroGsx;

public class NetInterfaceProviderImpl
  implements ZeroGsw
{
  public ZeroGsx[] getNetInterfaces()
    throws SocketException
  {
    Enumeration interfaces = NetworkInterface.getNetworkInterfaces();
    List interfaceList = new ArrayList();
    while (interfaces.hasMoreElements())
    {
      NetworkInterface networkInterface = (NetworkInterface)interfaces.nextElement();
      interfaceList.add(new ZeroGsx(networkInterface.getInetAddresses()));
    }
    // Passing a presized ZeroGsx array makes toArray fill it and return it, so the cast succeeds.
    return (ZeroGsx[])interfaceList.toArray(new ZeroGsx[interfaceList.size()]);
  }
}
