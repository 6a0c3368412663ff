/*
 * Wraps a mutable short and adds parsing, formatting and widening conversions. Parsing goes
 * through JPDBInteger.parseInt in a chosen radix, then range-checks the int against the short
 * bounds.
 */
package Jdts.DataObject;

public class JPDBShort
{
	public short value;
	public static final short MIN_VALUE = -32768;
	public static final short MAX_VALUE = 32767;

	public JPDBShort()
	{
		this((short) 0);
	}

	public JPDBShort(short nValue)
	{
		value = nValue;
	}

	/**
	 * Reads the text as decimal through parseShort(String).
	 */
	public JPDBShort(String s) throws NumberFormatException
	{
		value = parseShort(s).shortValue();
	}

	public void copy(JPDBShort jPDBShort)
	{
		value = jPDBShort.value;
	}

	public String toString()
	{
		return String.valueOf(value);
	}

	public static String toString(short nValue)
	{
		return JPDBInteger.toString(nValue, 10);
	}

	public static JPDBShort parseShort(String s) throws NumberFormatException
	{
		return new JPDBShort(parseShort(s, 10));
	}

	/**
	 * Out-of-range input throws rather than wrapping: a parsed int of 40000 exceeds 32767, so
	 * NumberFormatException is raised instead of returning a negative short.
	 */
	public static short parseShort(String s, int nRadix) throws NumberFormatException
	{
		int nValue = JPDBInteger.parseInt(s, nRadix);
		if (nValue < -32768 || nValue > 32767)
		{
			throw new NumberFormatException();
		}
		return (short) nValue;
	}

	public static JPDBShort valueOf(String s, int nRadix) throws NumberFormatException
	{
		return new JPDBShort(parseShort(s, nRadix));
	}

	public static JPDBShort valueOf(String s) throws NumberFormatException
	{
		return valueOf(s, 10);
	}

	/**
	 * Prefixes are tested in order: "0x" and "#" choose hex, and a leading 0 with more characters
	 * chooses octal, so "010" is read as octal 10 while a lone "0" falls through to decimal.
	 */
	public static JPDBShort decode(String s) throws NumberFormatException
	{
		if (s.startsWith("0x"))
		{
			return valueOf(s.substring(2), 16);
		}
		if (s.startsWith("#"))
		{
			return valueOf(s.substring(1), 16);
		}
		if (s.startsWith("0") && s.length() > 1)
		{
			return valueOf(s.substring(1), 8);
		}
		return valueOf(s);
	}

	/**
	 * Narrowing keeps only the low 8 bits, so 300 becomes 44.
	 */
	public byte byteValue()
	{
		return (byte) value;
	}

	public short shortValue()
	{
		return value;
	}

	public int intValue()
	{
		return value;
	}

	public long longValue()
	{
		return value;
	}

	public float floatValue()
	{
		return value;
	}

	public double doubleValue()
	{
		return value;
	}

	/**
	 * Matches only another JPDBShort holding the same number.
	 */
	public boolean equals(Object obj)
	{
		if (obj != null && obj instanceof JPDBShort)
		{
			return value == ((JPDBShort) obj).shortValue();
		}
		return false;
	}
}
