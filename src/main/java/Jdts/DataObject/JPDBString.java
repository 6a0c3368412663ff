/*
 * Mutable holder for one String, defaulting to empty; copy shares the other's reference.
 */
package Jdts.DataObject;

public class JPDBString
{
	public String value;

	public JPDBString()
	{
		this("");
	}

	public JPDBString(String strValue)
	{
		value = strValue;
	}

	public void copy(JPDBString JPDBString)
	{
		value = JPDBString.value;
	}
}
