/*
 * Wraps a single mutable char, defaulting to '\0', which copy overwrites from another holder.
 */
package Jdts.DataObject;

public class JPDBChar
{
	public char value;

	public JPDBChar()
	{
		this('\0');
	}

	public JPDBChar(char value)
	{
		this.value=value;
	}

	public void copy(JPDBChar jpdbc)
	{
		this.value=jpdbc.value;
	}

}
