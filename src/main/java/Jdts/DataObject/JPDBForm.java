package Jdts.DataObject;

public class JPDBForm
{
	public int    	m_nFormIndex;
	public String 	m_strFormName;
	public char    	m_cFormType;
	public short   	m_nOwner;
	public String 	m_strCreatedDateTime;
	public String 	m_strRevisedDateTime;
	public String 	m_strAccessedDateTime;
	public int 	  	m_nDataDefIndex;
	public String 	m_strDataDefName;
	public String 	m_strComment;
	public String		m_strFormBuffer;
	
/**
	Description : Default constructor
*/
	public JPDBForm()
	{
		this(0,"",(char)0,(short)0,"","","",0,"","","");
	}
/**
	Description : Overloaded constructor
		       
	@param a_nFormIndex    			: Form index
	@param a_strFormName   			: Form name
	@param a_cFormType     			: Form type
	@param a_nOwner        			: Owner id
	@param a_strCreatedDateTime		: Date when form was created
	@param a_strRevisedDateTime		: Date when form was revised
	@param a_strAccessedDateTime	: Date when form was accessed
	@param a_nDataDefIndex			: Datadefinition index
	@param a_strDataDefName			: Datadefinition name
	@param a_strComment				: Form comment
	@param a_strFormBuffer			: Formbuffer string
*/
	public JPDBForm(int    		a_nFormIndex    	,
					String 		a_strFormName   	,
					char   		a_cFormType     	,
					short  		a_nOwner        	,
					String 		a_strCreatedDateTime	,
					String 		a_strRevisedDateTime	,
					String 		a_strAccessedDateTime,
					int    		a_nDataDefIndex			,
					String		a_strDataDefName		,
					String 		a_strComment			,
					String 		a_strFormBuffer)
	{

		m_nFormIndex    	 	= a_nFormIndex;
		m_strFormName   	 	= a_strFormName;
		m_cFormType     	 	= a_cFormType;
		m_nOwner        	 	= a_nOwner;
		m_strCreatedDateTime 	= a_strCreatedDateTime;
		m_strRevisedDateTime 	= a_strRevisedDateTime;
		m_strAccessedDateTime	= a_strAccessedDateTime;
		m_nDataDefIndex			= a_nDataDefIndex;
		m_strDataDefName		= a_strDataDefName;
		m_strComment			= a_strComment;
		m_strFormBuffer			= a_strFormBuffer;
	}

	/**
		Description : copies all values of the given form into this one
		@param element	: form to copy from
	*/
	public void copy(JPDBForm element)
	{
		m_nFormIndex    	 	= element.m_nFormIndex;
		m_strFormName   	 	= element.m_strFormName;
		m_cFormType     	 	= element.m_cFormType;
		m_nOwner        	 	= element.m_nOwner;
		m_strCreatedDateTime 	= element.m_strCreatedDateTime;
		m_strRevisedDateTime 	= element.m_strRevisedDateTime;
		m_strAccessedDateTime	= element.m_strAccessedDateTime;
		m_nDataDefIndex			= element.m_nDataDefIndex;
		m_strDataDefName		= element.m_strDataDefName;
		m_strComment			= element.m_strComment;
		m_strFormBuffer			= element.m_strFormBuffer;
	}
}
