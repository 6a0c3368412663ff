/*
 * Holds an application's numeric id, name and icon string as public fields. It has an
 * empty-defaults constructor, a full constructor, and a copy method that overwrites all three
 * fields from another instance.
 */
package Jdts.DataObject;

public class JPDBApplicationProperty
{
	public int 		m_nCreatedByApp;
	public String 	m_strCreatedByAppName;
	public String 	m_strApplicationIcon;

	public JPDBApplicationProperty()
	{
		m_nCreatedByApp=0;
		m_strCreatedByAppName=new String();
		m_strApplicationIcon=new String();

	}

	public JPDBApplicationProperty(int nCreatedByApp,
									String strCreatedByAppName,
									String strApplicationIcon)
	{
		this.m_nCreatedByApp=nCreatedByApp;
		this.m_strCreatedByAppName=strCreatedByAppName;
		this.m_strApplicationIcon=strApplicationIcon;
	}

	public void copy(JPDBApplicationProperty CopyApplicationProperty)
	{
		this.m_nCreatedByApp=CopyApplicationProperty.m_nCreatedByApp;
		this.m_strCreatedByAppName=CopyApplicationProperty.m_strCreatedByAppName;
		this.m_strApplicationIcon=CopyApplicationProperty.m_strApplicationIcon;
	}
}
