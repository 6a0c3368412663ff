package Jdts.DataObject;

/**
 * One index field of a folder, document or data record: its index id and its value. Value holds
 * IndexName, IndexType, IndexLength, IndexAttribute and IndexValue joined with '\u00ff'.
 */
public class JPDBIdValues
{
	public int Id;
	public String Value;

	public JPDBIdValues()
	{
		// A zero id with an empty, not null, value.
		this(0, "");
	}

	public JPDBIdValues(int nId, String strValue)
	{
		Id = nId;
		Value = strValue;
	}
}
