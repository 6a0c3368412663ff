package Jdts.DataObject;

import java.util.Date;

/**
 * Holds one client session; the client id and the times are trimmed strings.
 */
public class JPDBClientProperty
{

	private String strClientId;
	private String strConnectedDateTime;
	private String strDisconnectedDateTime;
	private char cDisconnectionType;

/**
 * constructor
 */

	public JPDBClientProperty()
	{
		this("","","",'\0');
	}

/**
 * constructor
 * @param strClientId
 * @param strConnectedDateTime
 * @param strDisconnectedDateTime
 * @param cDisconnectionType
 */

	public JPDBClientProperty(String strClientId, String strConnectedDateTime, String strDisconnectedDateTime, char cDisconnectionType)
	{
		// trim() throws NullPointerException if any of the three strings is null; the fields are
		// assigned in order, so the ones before that null are already set.
		this.strClientId=strClientId.trim();
		this.strConnectedDateTime=strConnectedDateTime.trim();
		this.strDisconnectedDateTime=strDisconnectedDateTime.trim();
		this.cDisconnectionType=cDisconnectionType;
	}

/**
 * get the client id
 */

	public String getClientId ()
	{
		return (strClientId);
	}

/**
 * get connected date and time
 */

	public String getConnectedDateTime()
	{
		return (strConnectedDateTime);
	}

/**
 * get disconnected date and time
 */

    public String getDisonnectedDateTime()
    {
	return (strDisconnectedDateTime);
    }

/**
 * get disconnection type as character
 */

    public char getDisconnectType ()
    {
	return (cDisconnectionType);
    }

/**
 * set disconnected date and time
 */

    public void setDisConnectedDateTime()
    {
	// The stored time comes from Date.toString() in the local time zone, so it may not share the
	// format of the connected time given to the constructor.
	this.strDisconnectedDateTime = new Date().toString();
    }

/**
 * set disconnection type as character
 */

    public void setDisConnectType( char cDisconnectionType)
    {
	this.cDisconnectionType = cDisconnectionType;
    }

    public String toString ()
    {
	// Fields are joined with ';' in a fixed order, for example "c1;t1;t2;X". A ';' inside a value
	// makes the output ambiguous.
	return new StringBuffer().append(strClientId).append(";").append(strConnectedDateTime).append(";").append(strDisconnectedDateTime).append(";").append(cDisconnectionType).toString();
    }
}
