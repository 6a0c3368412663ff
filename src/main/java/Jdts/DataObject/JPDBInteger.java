/*
 * Mutable int box through which a call returns a status code and, optionally, its message;
 * CPISVolumeTxn.check throws when value is nonzero.
 */
package Jdts.DataObject;

public class JPDBInteger
{
	public int value;
	public String message;

	public JPDBInteger()
	{
		this(0);
	}

	/**
	 * message stays null here; only the two-argument constructor and copy fill it.
	 */
	public JPDBInteger(int nValue)
	{
		value = nValue;
	}

	/**
	 * A status holder: the code a reply carried and its error text.
	 */
	public JPDBInteger(int nValue, String strMessage)
	{
		value = nValue;
		message = strMessage;
	}

	public JPDBInteger(String s) throws NumberFormatException
	{
		value = parseInt(s, 10);
	}

	public void copy(JPDBInteger jPDBInteger)
	{
		value = jPDBInteger.value;
		message = jPDBInteger.message;
	}

	public String toString()
	{
		return String.valueOf(value);
	}

	public static String toString(int nValue, int nRadix)
	{
		return Integer.toString(nValue, nRadix);
	}

	public static JPDBInteger parseInt(String s) throws NumberFormatException
	{
		return new JPDBInteger(parseInt(s, 10));
	}

	/**
	 * Trims before parsing, so " 42 " gives 42; null throws NumberFormatException rather than
	 * NullPointerException.
	 */
	public static int parseInt(String s, int nRadix) throws NumberFormatException
	{
		if (s == null)
		{
			throw new NumberFormatException("null");
		}
		return Integer.parseInt(s.trim(), nRadix);
	}
}
