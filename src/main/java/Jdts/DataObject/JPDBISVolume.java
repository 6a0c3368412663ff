package Jdts.DataObject;

public class JPDBISVolume
{
	public short m_nVolumeId;
	public short m_nHomeSite;
	public short m_nVolBlockSize;
	public char m_cReplicateType;
	public String m_strVolumeName;
	public String m_strDefVolumePath;
	public String m_strSiteName;

	public JPDBISVolume()
	{
		m_nVolumeId = 0;
		m_nHomeSite = 0;
		m_nVolBlockSize = 0;
		m_cReplicateType = '\u0000';
		m_strVolumeName = "";
		m_strDefVolumePath = "";
		m_strSiteName = "";
	}
}
