package ISPack;

import ISPack.ISUtil.JPISException;
import Jdts.Client.JtsConnection;
import Jdts.Client.JtsImgSrvr;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBShort;
import Jdts.excp.JtsException;

/**
 * Site registration on the image server, as one transaction over the transaction server's port.
 */
public class CPISRegisterTxn
{
	/**
	 * Registers the site siteName at siteAddress:sitePort in cabinetName and returns its id in
	 * siteId. Uses jtsConnection when given, else connects to jtsIp:jtsPort for this call only.
	 */
	public static void RegisterSite_MT(JtsConnection jtsConnection, String jtsIp, short jtsPort,
			String cabinetName, String siteAddress, short sitePort, String siteName, JPDBShort siteId)
			throws JPISException
	{
		// Called before the try because a failed connect has opened nothing, so no release is
		// needed.
		JtsImgSrvr imgSrvr = CPISVolumeTxn.connect(jtsConnection, jtsIp, jtsPort);
		JPDBInteger status = new JPDBInteger();
		try
		{
			imgSrvr.NGOISRegisterSite(cabinetName, siteAddress, sitePort, siteName, siteId, status);
		}
		catch (JtsException e)
		{
			// Keeps the transport's code and text, so callers catch one exception type.
			throw new JPISException(e.getErrorCode(), e.errorMsg);
		}
		finally
		{
			CPISVolumeTxn.release(jtsConnection, imgSrvr);
		}
		// Runs after release, so a failing status still closes a connection opened just for this
		// call.
		CPISVolumeTxn.check(status);
	}
}
