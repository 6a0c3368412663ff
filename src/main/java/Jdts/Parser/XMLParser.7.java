package Jdts.Parser;
import Jdts.DataObject.JPDBAnnotationGroupProperty;
import Jdts.DataObject.JPDBAttachment;
import Jdts.DataObject.JPDBServiceProperty;

import java.io.UnsupportedEncodingException;
import java.util.StringTokenizer;
import java.util.Vector;

public class XMLParser
{
	/**
	 * Values are read from CopyString at offsets found in ParseString, so the two must be the same
	 * length with every character in the same place. Tags are searched in upper case, so
	 * ParseString is matched against upper-case tags while CopyString keeps the case of the
	 * values.
	 */
	private String ParseString = null;
	private String CopyString  = null;
	/**
	 * Reads count services, each taken from the next "<SERVICE>" block after the previous one. The
	 * returned Vector always holds exactly count entries, even if fewer blocks exist; a field that
	 * cannot be located keeps the default that JPDBServiceProperty gives it.
	 */
	public Vector getServiceList(short count)
	{
		Vector serviceCollection = new Vector(count);
		JPDBServiceProperty property;
		int indexStart = 0;
		int indexStartData = 0;

		// Only the first opening tag is located; each later block is found by continuing from the
		// end of the one before.
		indexStartData = ParseString.indexOf("<Service>".toUpperCase(),indexStart);

		for(int i = 0; i < count; i++)
		{
			property = new JPDBServiceProperty();

			// The end of this block is the index just past its closing tag. For
			// "<SERVICE>...</SERVICE>" with the closing tag at 40, indexEnd is 40 + 10 = 50.
			int indexEnd = ParseString.indexOf("</Service>".toUpperCase(),indexStartData) + (new String("</Service>".toUpperCase()).length());

			try
			{
				// The value runs from just past the opening tag up to the closing tag. For
				// "<SERVICEINDEX>7</SERVICEINDEX>" at 0, the start is 14 and the end is 15, which
				// gives "7". If both tags are absent, the call becomes substring(13, -1), which
				// throws; the catch then leaves the field unset.
				property.m_nServiceIndex =Short.parseShort(CopyString.substring(
					ParseString.indexOf("<ServiceIndex>".toUpperCase(),indexStartData) + (new String("<ServiceIndex>".toUpperCase()).length()),
					ParseString.indexOf("</ServiceIndex>".toUpperCase(),indexStartData)
													));
			}
			catch(StringIndexOutOfBoundsException objE)
			{
			}
			try
			{
				// The opening tag must lie before this block's end. Without this check, a tag from
				// a later service would be read into this one when this block has none.
				if(ParseString.indexOf("<ServiceType>".toUpperCase(),indexStartData) < indexEnd)
				{
					property.m_strServiceType =new String(CopyString.substring(
						ParseString.indexOf("<ServiceType>".toUpperCase(),indexStartData) + (new String("<ServiceType>".toUpperCase()).length()),
						ParseString.indexOf("</ServiceType>".toUpperCase(),indexStartData)
																 ));
				}
			}
			catch(StringIndexOutOfBoundsException objE)
			{
			}
			try
			{
				if(ParseString.indexOf("<HostName>".toUpperCase(),indexStartData) < indexEnd)
				{
					property.m_strHostName =new String(CopyString.substring(
						ParseString.indexOf("<HostName>".toUpperCase(),indexStartData) + (new String("<HostName>".toUpperCase()).length()),
						ParseString.indexOf("</HostName>".toUpperCase(),indexStartData)
															));
				}
			}
			catch(StringIndexOutOfBoundsException objE)
			{
			}
			try
			{
				if(ParseString.indexOf("<DBName>".toUpperCase(),indexStartData) < indexEnd)
				{
					property.m_strDBName =new String(CopyString.substring(
						ParseString.indexOf("<DBName>".toUpperCase(),indexStartData) + (new String("<DBName>".toUpperCase()).length()),
						ParseString.indexOf("</DBName>".toUpperCase(),indexStartData)
														  ));

				}
			}
			catch(StringIndexOutOfBoundsException objE)
			{
			}
			try
			{
				if(ParseString.indexOf("<Comment>".toUpperCase(),indexStartData) < indexEnd)
				{
					property.m_strComment =new String(CopyString.substring(
						ParseString.indexOf("<Comment>".toUpperCase(),indexStartData) + (new String("<Comment>".toUpperCase()).length()),
						ParseString.indexOf("</Comment>".toUpperCase(),indexStartData)
																));
				}
			}
			catch(StringIndexOutOfBoundsException objE)
			{
			}
			// The next search starts just past this block's closing tag, so the next pass reads
			// the following block.
			indexStartData = indexEnd;
			serviceCollection.addElement(property);
		}
		return(serviceCollection);
	}

	/**
	 * Reads one annotation group from the first occurrence of each tag anywhere in the text. If a
	 * tag repeats, the first occurrence wins. A missing tag leaves its field at its default.
	 */
	public JPDBAnnotationGroupProperty getAnnotationGroupProperty()
	{
		JPDBAnnotationGroupProperty property = new JPDBAnnotationGroupProperty();

		try
		{
			// Only the first character of the value is kept. An empty value makes charAt(0) throw,
			// and the catch leaves the field unset.
			property.m_cAccessType = (new String(CopyString.substring(
					ParseString.indexOf("<AccessType>".toUpperCase()) + (new String("<AccessType>".toUpperCase()).length()),
					ParseString.indexOf("</AccessType>".toUpperCase())
																  ))).charAt(0);
		}
		catch(StringIndexOutOfBoundsException objE)
		{
		}
		try
		{
			property.m_nAnnotGroupIndex = Integer.parseInt(CopyString.substring(
				ParseString.indexOf("<AnnotGroupIndex>".toUpperCase()) + (new String("<AnnotGroupIndex>".toUpperCase()).length()),
				ParseString.indexOf("</AnnotGroupIndex>".toUpperCase())
																	  ));
		}
		catch(StringIndexOutOfBoundsException objE)
		{
		}

		try
		{
			property.m_cAnnotationType = (new String(CopyString.substring(
					ParseString.indexOf("<AnnotationType>".toUpperCase()) + (new String("<AnnotationType>".toUpperCase()).length()),
					ParseString.indexOf("</AnnotationType>".toUpperCase())
																      ))).charAt(0);
		}
		catch(StringIndexOutOfBoundsException objE)
		{
		}

		try
		{
			property.m_nPageNo = Integer.parseInt(CopyString.substring(
				ParseString.indexOf("<PageNo>".toUpperCase()) + (new String("<PageNo>".toUpperCase()).length()),
				ParseString.indexOf("</PageNo>".toUpperCase())
															));
		}
		catch(StringIndexOutOfBoundsException objE)
		{
		}

		try
		{
			property.m_strAnnotGroupName = new String(CopyString.substring(
				ParseString.indexOf("<AnnotGroupName>".toUpperCase()) + (new String("<AnnotGroupName>".toUpperCase()).length()),
				ParseString.indexOf("</AnnotGroupName>".toUpperCase())
															   ));
		}
		catch(StringIndexOutOfBoundsException objE)
		{
		}

		try
		{
			property.m_strCreationDateTime = new String(CopyString.substring(
				ParseString.indexOf("<CreationDateTime>".toUpperCase()) + (new String("<CreationDateTime>".toUpperCase()).length()),
				ParseString.indexOf("</CreationDateTime>".toUpperCase())
															     ));
		}
		catch(StringIndexOutOfBoundsException objE)
		{
		}

		try
		{
			property.m_strAnnotationBuffer = new String(CopyString.substring(
				ParseString.indexOf("<AnnotationBuffer>".toUpperCase()) + (new String("<AnnotationBuffer>".toUpperCase()).length()),
				ParseString.indexOf("</AnnotationBuffer>".toUpperCase())
																  ));
		}
		catch(StringIndexOutOfBoundsException objE)
		{
		}

		try
		{
			property.m_strLoginUserRights = new String(CopyString.substring(
				ParseString.indexOf("<LoginUserRights>".toUpperCase()) + (new String("<LoginUserRights>".toUpperCase()).length()),
				ParseString.indexOf("</LoginUserRights>".toUpperCase())
																));
		}
		catch(StringIndexOutOfBoundsException objE)
		{
		}

		try
		{
			String temp = new String(CopyString.substring(
				ParseString.indexOf("<AnnotationData>".toUpperCase()) + (new String("<AnnotationData>".toUpperCase()).length()),
				ParseString.indexOf("</AnnotationData>".toUpperCase())
														    ));
			property.m_bAnnotationData = new byte[temp.length()];

			try
			{
				// ISO-8859-1 maps each char from 0 to 255 to exactly one byte, so the byte array
				// has one byte per character of the value. If that encoding is not available, the
				// platform default is used, and its length may differ.
				property.m_bAnnotationData = temp.getBytes("8859_1");
			}
			catch(java.io.UnsupportedEncodingException objUE)
			{
				property.m_bAnnotationData = temp.getBytes();
			}
		}
		catch(StringIndexOutOfBoundsException objE)
		{
			// A missing AnnotationData tag gives an empty array, so this field is not left null on
			// that path.
			property.m_bAnnotationData=new byte[0];
		}
		try
		{
			property.m_strOwner  = new String(CopyString.substring(
				ParseString.indexOf("<Owner>".toUpperCase()) + (new String("<Owner>".toUpperCase()).length()),
				ParseString.indexOf("</Owner>".toUpperCase())
														));

		}
		catch(StringIndexOutOfBoundsException objE)
		{
		}

		try
		{
			property.m_nOwnerId  = Short.parseShort(CopyString.substring(
				ParseString.indexOf("<OwnerIndex>".toUpperCase()) + (new String("<OwnerIndex>".toUpperCase()).length()),
				ParseString.indexOf("</OwnerIndex>".toUpperCase())
														));

		}
		catch(StringIndexOutOfBoundsException objE)
		{
		}
		return(property);
	}

	/**
	 * Like getServiceList, but the search for the first "<ANNOTATIONGROUP>" starts at preindexEnd.
	 * This lets a caller skip text that it has already consumed.
	 */
	public Vector getAnnotationGroupList(short count,int preindexEnd)
	{
		JPDBAnnotationGroupProperty property;
		Vector annotationGroupCollection = new Vector(count);
		int indexStart = preindexEnd;
		int indexStartData = 0;

		indexStartData = ParseString.indexOf("<AnnotationGroup>".toUpperCase(),indexStart);

		for(int i = 0; i < count; i++)
		{
			property = new JPDBAnnotationGroupProperty();
			int indexEnd =  ParseString.indexOf("</AnnotationGroup>".toUpperCase(),indexStartData) + (new String("</AnnotatioGroup>".toUpperCase()).length());

			try
			{
				property.m_nAnnotGroupIndex = Integer.parseInt(CopyString.substring(
					ParseString.indexOf("<AnnotGroupIndex>".toUpperCase(),indexStartData) + (new String("<AnnotGroupIndex>".toUpperCase()).length()),
					ParseString.indexOf("</AnnotGroupIndex>".toUpperCase(),indexStartData)
																		  ));
			}
			catch(StringIndexOutOfBoundsException objE)
			{
			}

			try
			{
				// The bounds check keeps this field from taking a tag that belongs to a later
				// group.
				if(ParseString.indexOf("<AccessType>".toUpperCase(),indexStartData) < indexEnd)
				{
					property.m_cAccessType = (new String(CopyString.substring(
							ParseString.indexOf("<AccessType>".toUpperCase(),indexStartData) + (new String("<AccessType>".toUpperCase()).length()),
							ParseString.indexOf("</AccessType>".toUpperCase(),indexStartData)
																      ))).charAt(0);

				}
			}
			catch(StringIndexOutOfBoundsException objE)
			{
			}

			try
			{
				property.m_nPageNo  = Integer.parseInt(CopyString.substring(
					ParseString.indexOf("<PageNo>".toUpperCase(),indexStartData) + (new String("<PageNo>".toUpperCase()).length()),
					ParseString.indexOf("</PageNo>".toUpperCase(),indexStartData)
															 ));
			}
			catch(StringIndexOutOfBoundsException objE)
			{
			}

			try
			{
				if(ParseString.indexOf("<AnnotationType>".toUpperCase(),indexStartData) < indexEnd)
				{
					property.m_cAnnotationType = (new String(CopyString.substring(
							ParseString.indexOf("<AnnotationType>".toUpperCase(),indexStartData) + (new String("<AnnotationType>".toUpperCase()).length()),
							ParseString.indexOf("</AnnotationType>".toUpperCase(),indexStartData)
																      ))).charAt(0);

				}
			}
			catch(StringIndexOutOfBoundsException objE)
			{
			}
			try
			{
				if(ParseString.indexOf("<AnnotGroupName>".toUpperCase(),indexStartData) < indexEnd)
				{
					property.m_strAnnotGroupName = new String(CopyString.substring(
							ParseString.indexOf("<AnnotGroupName>".toUpperCase(),indexStartData) + (new String("<AnnotGroupName>".toUpperCase()).length()),
							ParseString.indexOf("</AnnotGroupName>".toUpperCase(),indexStartData)
																		   ));
				}
			}
			catch(StringIndexOutOfBoundsException objE)
			{
			}
			try
			{
				if(ParseString.indexOf("<CreationDateTime>".toUpperCase(),indexStartData) < indexEnd)
				{
					property.m_strCreationDateTime = new String(CopyString.substring(
							ParseString.indexOf("<CreationDateTime>".toUpperCase(),indexStartData) + (new String("<CreationDateTime>".toUpperCase()).length()),
							ParseString.indexOf("</CreationDateTime>".toUpperCase(),indexStartData)
																			 ));
				}
			}
			catch(StringIndexOutOfBoundsException objE)
			{
			}
			try
			{
				if(ParseString.indexOf("<AnnotationBuffer>".toUpperCase(),indexStartData) < indexEnd)
				{
					property.m_strAnnotationBuffer = new String(CopyString.substring(
							ParseString.indexOf("<AnnotationBuffer>".toUpperCase(),indexStartData) + (new String("<AnnotationBuffer>".toUpperCase()).length()),
							ParseString.indexOf("</AnnotationBuffer>".toUpperCase(),indexStartData)
																				  ));
				}
			}
			catch(StringIndexOutOfBoundsException objE)
			{
			}
			try
			{
				if(ParseString.indexOf("<LoginUserRights>".toUpperCase(),indexStartData) < indexEnd)
				{
					property.m_strLoginUserRights = new String(CopyString.substring(
							ParseString.indexOf("<LoginUserRights>".toUpperCase(),indexStartData) + (new String("<LoginUserRights>".toUpperCase()).length()),
							ParseString.indexOf("</LoginUserRights>".toUpperCase(),indexStartData)
																			));
				}
			}
			catch(StringIndexOutOfBoundsException objE)
			{
			}
			try
			{
				if(ParseString.indexOf("<ObjectInfo>".toUpperCase(),indexStartData) < indexEnd)
				{
					String temp = new String(CopyString.substring(
						ParseString.indexOf("<AnnotationData>".toUpperCase(),indexStartData) + (new String("<AnnotationData>".toUpperCase()).length()),
						ParseString.indexOf("</AnnotationData>".toUpperCase(),indexStartData)
															    ));
					property.m_bAnnotationData = new byte[temp.length()];

					try
					{
						// The value is trimmed before encoding, so leading and trailing whitespace
						// inside the tag is dropped.
						property.m_bAnnotationData = temp.trim().getBytes("8859_1");
					}
					catch(java.io.UnsupportedEncodingException objUE)
					{
						property.m_bAnnotationData = temp.trim().getBytes();
					}
				}
			}
			catch(StringIndexOutOfBoundsException objE)
			{
			}
			try
			{
				if(ParseString.indexOf("<Owner>".toUpperCase(),indexStartData) < indexEnd)
				{
					property.m_strOwner  = new String(CopyString.substring(
							ParseString.indexOf("<Owner>".toUpperCase(),indexStartData) + (new String("<Owner>".toUpperCase()).length()),
							ParseString.indexOf("</Owner>".toUpperCase(),indexStartData)
																	));
				}
			}
			catch(StringIndexOutOfBoundsException objE)
			{
			}
			try
			{
				property.m_nOwnerId  = Short.parseShort(CopyString.substring(
					ParseString.indexOf("<OwnerIndex>".toUpperCase(),indexStartData) + (new String("<OwnerIndex>".toUpperCase()).length()),
					ParseString.indexOf("</OwnerIndex>".toUpperCase(),indexStartData)
																));
			}
			catch(StringIndexOutOfBoundsException objE)
			{
			}
			annotationGroupCollection.addElement(property);

			// The next group is searched for from this block's computed end.
			indexStartData = indexEnd;
		}
		return(annotationGroupCollection);
	}
	/**
	 * Reads a single attachment from the first occurrence of each tag. A field whose tags cannot
	 * be located stays at the JPDBAttachment default.
	 */
	public JPDBAttachment getAttachment()
	{
		JPDBAttachment attachmentProperty = new JPDBAttachment();
		try
		{
			attachmentProperty.m_nObjectId = Integer.parseInt(CopyString.substring(
				ParseString.indexOf("<ObjectIndex>".toUpperCase()) + (new String("<ObjectIndex>".toUpperCase()).length()),
				ParseString.indexOf("</ObjectIndex>".toUpperCase())
																));
		}
		catch(StringIndexOutOfBoundsException objE)
		{
		}
		try
		{
			attachmentProperty.m_cObjectType = (new String(CopyString.substring(
					ParseString.indexOf("<ObjectType>".toUpperCase()) + (new String("<ObjectType>".toUpperCase()).length()),
					ParseString.indexOf("</ObjectType>".toUpperCase())
																   ))).charAt(0);
		}
		catch(StringIndexOutOfBoundsException objE)
		{
		}
		try
		{
			attachmentProperty.m_nPageNo = Integer.parseInt(CopyString.substring(
				ParseString.indexOf("<PageNo>".toUpperCase()) + (new String("<PageNo>".toUpperCase()).length()),
				ParseString.indexOf("</PageNo>".toUpperCase())
															));
		}
		catch(StringIndexOutOfBoundsException objE)
		{
		}

		// This starts empty so that the tokenizer below sees no tokens when ISIndex is absent. In
		// that case both indexes are left unset.
		String temp = "";

		try
		{
			temp = CopyString.substring(
				ParseString.indexOf("<ISIndex>".toUpperCase()) + (new String("<ISIndex>".toUpperCase()).length()),
				ParseString.indexOf("</ISIndex>".toUpperCase())
										   );
		}
		catch(StringIndexOutOfBoundsException objE)
		{
		}
		try
		{
			// ISIndex has the form image#volume. "5#3" sets image 5 and volume 3, while "5" alone
			// sets only the image. A non-numeric token stops parsing at that point; anything
			// already assigned is kept.
			StringTokenizer stoken = new StringTokenizer(temp,"#");

			if(stoken.hasMoreTokens())
			{
				attachmentProperty.m_nImageIndex = Integer.parseInt(stoken.nextToken());
			}
			if(stoken.hasMoreTokens())
			{
				attachmentProperty.m_nVolumeIndex = Integer.parseInt(stoken.nextToken());
			}
		}
		catch(NumberFormatException objNE)
		{
		}

		try
		{
			// The AttachmentName value is stored as the notes.
			attachmentProperty.m_strNotes = CopyString.substring(
				ParseString.indexOf("<AttachmentName>".toUpperCase()) + (new String("<AttachmentName>".toUpperCase()).length()),
				ParseString.indexOf("</AttachmentName>".toUpperCase())
															);
		}
		catch(StringIndexOutOfBoundsException objE)
		{
		}
		try
		{
			attachmentProperty.m_strOwner = CopyString.substring(
				ParseString.indexOf("<Owner>".toUpperCase()) + (new String("<Owner>".toUpperCase()).length()),
				ParseString.indexOf("</Owner>".toUpperCase())
														);
		}
		catch(StringIndexOutOfBoundsException objE)
		{
		}

		try
		{
			attachmentProperty.m_nNoOfObjects	 = Integer.parseInt(CopyString.substring(
					ParseString.indexOf("<NoOfObjects>".toUpperCase()) + (new String("<NoOfObjects>".toUpperCase()).length()),
					ParseString.indexOf("</NoOfObjects>".toUpperCase())
																));
		}
		catch(StringIndexOutOfBoundsException objE)
		{
		}



		try
		{
			attachmentProperty.m_strLoginUserRights = CopyString.substring(
				ParseString.indexOf("<LoginUserRights>".toUpperCase()) + (new String("<LoginUserRights>".toUpperCase()).length()),
				ParseString.indexOf("</LoginUserRights>".toUpperCase())
																  );
		}
		catch(StringIndexOutOfBoundsException objE)
		{
		}
		return(attachmentProperty);
	}

	/**
	 * Reads count attachments in sequence, starting just past the first "<ATTACHMENT>" tag. Each
	 * field is searched from the current position, so each one reads the next occurrence of its
	 * tag.
	 */
	public Vector getAttachment(short count,int preindexEnd)
	{
		Vector annotationGroupCollection = new Vector(count);
		JPDBAttachment property;
		// Search begins after the opening tag's length. For "<ATTACHMENT>" at 0, that is index 12.
		int indexStart = ParseString.indexOf("<Attachment>".toUpperCase(),0) + (new String("<Attachment>".toUpperCase()).length());

		for(int i = 0; i < count; i++)
		{
			property = new JPDBAttachment();


			try
			{
				property.m_nObjectId = Integer.parseInt(CopyString.substring(
					ParseString.indexOf("<ObjectIndex>".toUpperCase(),indexStart) + (new String("<ObjectIndex>".toUpperCase()).length()),
					ParseString.indexOf("</ObjectIndex>".toUpperCase(),indexStart)
																	));

			}
			catch(StringIndexOutOfBoundsException objE)
			{
			}

			try
			{
				property.m_cObjectType = (new String(CopyString.substring(
						ParseString.indexOf("<ObjectType>".toUpperCase(),indexStart) + (new String("<ObjectType>".toUpperCase()).length()),
						ParseString.indexOf("</ObjectType>".toUpperCase(),indexStart)
																   ))).charAt(0);

			}
			catch(StringIndexOutOfBoundsException objE)
			{
			}
			try
			{
				property.m_nPageNo  = Integer.parseInt(CopyString.substring(
					ParseString.indexOf("<PageNo>".toUpperCase(),indexStart) + (new String("<PageNo>".toUpperCase()).length()),
					ParseString.indexOf("</PageNo>".toUpperCase(),indexStart)
															));

			}
			catch(StringIndexOutOfBoundsException objE)
			{
			}

			String temp = "";

			try
			{
				temp = CopyString.substring(
					ParseString.indexOf("<ISIndex>".toUpperCase(),indexStart) + (new String("<ISIndex>".toUpperCase()).length()),
					ParseString.indexOf("</ISIndex>".toUpperCase(),indexStart)
											   );
			}
			catch(StringIndexOutOfBoundsException objE)
			{
			}
			try
			{
				StringTokenizer stoken = new StringTokenizer(temp,"#");

				if(stoken.hasMoreTokens())
				{
					property.m_nImageIndex = Integer.parseInt(stoken.nextToken());
				}
				if(stoken.hasMoreTokens())
				{
					property.m_nVolumeIndex = Integer.parseInt(stoken.nextToken());
				}
			}
			catch(NumberFormatException objNE)
			{
			}

			try
			{
				property.m_strNotes = CopyString.substring(
					ParseString.indexOf("<AttachmentName>".toUpperCase(),indexStart) + (new String("<AttachmentName>".toUpperCase()).length()),
					ParseString.indexOf("</AttachmentName>".toUpperCase(),indexStart)
																);
			}
			catch(StringIndexOutOfBoundsException objE)
			{
			}


			try
			{
				property.m_strOwner  = CopyString.substring(
					ParseString.indexOf("<Owner>".toUpperCase(),indexStart) + (new String("<Owner>".toUpperCase()).length()),
					ParseString.indexOf("</Owner>".toUpperCase(),indexStart)
														);


			}
			catch(StringIndexOutOfBoundsException objE)
			{
			}

			try
			{
				property.m_nNoOfObjects  = Integer.parseInt(CopyString.substring(
					ParseString.indexOf("<NoOfObjects>".toUpperCase(),indexStart) + (new String("<NoOfObjects>".toUpperCase()).length()),
					ParseString.indexOf("</NoOfObjects>".toUpperCase(),indexStart)
																	));
			}
			catch(StringIndexOutOfBoundsException objE)
			{
			}


			try
			{
				property.m_strLoginUserRights = CopyString.substring(
					ParseString.indexOf("<LoginUserRights>".toUpperCase(),indexStart) + (new String("<LoginUserRights>".toUpperCase()).length()),
					ParseString.indexOf("</LoginUserRights>".toUpperCase(),indexStart)
																  );
			}
			catch(StringIndexOutOfBoundsException objE)
			{
			}
			// This moves past this attachment's closing tag, so the next pass starts reading
			// inside the following attachment.
			indexStart = ParseString.indexOf("</Attachment>".toUpperCase(),indexStart) + (new String("</Attachment>".toUpperCase()).length());

			annotationGroupCollection.addElement(property);
		}
		return(annotationGroupCollection);
	}
	/**
	 * Same as getAttachment(count, 0).
	 */
	public Vector getAttachment(short count)
	{
		return(getAttachment(count, 0));
	}

}
