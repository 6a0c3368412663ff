package ISPack;

import ISPack.ISUtil.JPISException;
import Jdts.Client.JtsConnection;
import Jdts.Client.JtsImgSrvr;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBShort;
import Jdts.DataObject.JPDBString;
import Jdts.excp.JtsException;

/**
 * Volume creation on the image server, as one transaction over the transaction server's port.
 */
public class CPISVolumeTxn
{
	/**
	 * Creates the volume volumeName on site siteId of cabinetName, its blocks of blockSize under
	 * blockPath, and returns its id in volumeId. Uses jtsConnection when given, else connects to
	 * jtsIp:jtsPort for this call only.
	 */
	public static void CreateVolume_MT(JtsConnection jtsConnection, String jtsIp, short jtsPort,
			String cabinetName, short siteId, String volumeName, short blockSize, String blockPath,
			char replicationType, JPDBShort volumeId) throws JPISException
	{
		JtsImgSrvr imgSrvr = connect(jtsConnection, jtsIp, jtsPort);
		JPDBInteger status = new JPDBInteger();
		try
		{
			// The JPDBString and JPDBShort outputs are not read after the call.
			imgSrvr.NGOISCreateVolume(cabinetName, siteId, volumeName, blockSize, blockPath,
					replicationType, volumeId, new JPDBString(), new JPDBShort(), status);
		}
		catch (JtsException e)
		{
			throw new JPISException(e.getErrorCode(), e.errorMsg);
		}
		finally
		{
			release(jtsConnection, imgSrvr);
		}
		// Runs after release, so a nonzero status never leaves a per-call connection open.
		check(status);
	}

	/**
	 * Wraps the caller's connection without opening anything, or opens a new one to jtsIp:jtsPort
	 * that release must later close.
	 */
	static JtsImgSrvr connect(JtsConnection jtsConnection, String jtsIp, short jtsPort)
			throws JPISException
	{
		if (jtsConnection != null)
		{
			return new JtsImgSrvr(jtsConnection);
		}
		JtsImgSrvr imgSrvr = new JtsImgSrvr();
		try
		{
			imgSrvr.NGOConnectToServer(jtsIp, jtsPort, 60);
		}
		catch (JtsException e)
		{
			throw new JPISException(e.getErrorCode(), e.errorMsg);
		}
		return imgSrvr;
	}

	/**
	 * Closes only what connect opened itself; a given jtsConnection stays open for its owner.
	 */
	static void release(JtsConnection jtsConnection, JtsImgSrvr imgSrvr)
	{
		if (jtsConnection == null)
		{
			imgSrvr.NGOCloseConnection();
		}
	}

	/**
	 * Zero is success; any other code becomes a JPISException with the status message.
	 */
	static void check(JPDBInteger status) throws JPISException
	{
		if (status.value != 0)
		{
			throw new JPISException(status.value, status.message);
		}
	}
}
