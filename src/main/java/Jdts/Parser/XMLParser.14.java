package Jdts.Parser;

import Jdts.DataObject.JPDBAlarm;
import Jdts.DataObject.JPDBReminder;
import java.util.Vector;

/**
 * Parses fields by searching for upper-cased tags in ParseString and then cutting the value out of
 * CopyString at the same indices. The two strings must therefore line up character for character,
 * with ParseString differing only in case, or the values come out shifted.
 */
public class XMLParser
{
	private String ParseString	=	null;
	private String CopyString	=	null;

	/**
	 * Fills one alarm from the first occurrence of each tag in the whole string. Any field whose
	 * tag is missing keeps the default JPDBAlarm gave it.
	 */
	public JPDBAlarm getAlarm()
	{
		JPDBAlarm alarm = new JPDBAlarm();
		try 
		{
			// Value start is the opening tag's index plus the tag length. For example,
			// "<ALARMINDEX>7</ALARMINDEX>" at index 0 gives substring(12, 13), which is "7". If
			// either tag is absent, indexOf returns -1, so substring throws
			// StringIndexOutOfBoundsException and the field is skipped. A non-numeric value throws
			// NumberFormatException instead, which this catch does not handle, so it leaves the
			// method.
			alarm.m_nAlarmIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf(new String("<AlarmIndex>").toUpperCase()) +  new String("<AlarmIndex>").toUpperCase().length(), ParseString.indexOf(new String("</AlarmIndex>").toUpperCase())));
		} 
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		
		try 
		{
			// Only the first character of the value is kept. An empty value makes charAt(0) throw
			// StringIndexOutOfBoundsException, so the field keeps its default.
			alarm.m_cAlarmType = CopyString.substring(ParseString.indexOf(new String("<AlarmType>").toUpperCase()) +  new String("<AlarmType>").toUpperCase().length(), ParseString.indexOf(new String("</AlarmType>").toUpperCase())).charAt(0);
		} 
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			alarm.m_cObjectType = CopyString.substring(ParseString.indexOf(new String("<ObjectType>").toUpperCase()) +  new String("<ObjectType>").toUpperCase().length(), ParseString.indexOf(new String("</ObjectType>").toUpperCase())).charAt(0);
		} 
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			alarm.m_nObjectId = Integer.parseInt(CopyString.substring(ParseString.indexOf(new String("<ObjectId>").toUpperCase()) +  new String("<ObjectId>").toUpperCase().length(), ParseString.indexOf(new String("</ObjectId>").toUpperCase())));
		} 
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			// Short.parseShort accepts only -32768..32767. Anything outside that range throws
			// NumberFormatException, which is not caught here.
			alarm.m_nUserIndex = Short.parseShort(CopyString.substring(ParseString.indexOf(new String("<UserIndex>").toUpperCase()) +  new String("<UserIndex>").toUpperCase().length(), ParseString.indexOf(new String("</UserIndex>").toUpperCase())));
		} 
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			alarm.m_nActionType = Integer.parseInt(CopyString.substring(ParseString.indexOf(new String("<ActionType>").toUpperCase()) +  new String("<ActionType>").toUpperCase().length(), ParseString.indexOf(new String("</ActionType>").toUpperCase())));
		} 
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}

		try 
		{
			alarm.m_cAlarmGenerated = CopyString.substring(ParseString.indexOf(new String("<AlarmGenerated>").toUpperCase()) +  new String("<AlarmGenerated>").toUpperCase().length(), ParseString.indexOf(new String("</AlarmGenerated>").toUpperCase())).charAt(0);
		} 
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}

		try 
		{
			// Text fields are taken exactly as they appear between the tags, with no trimming and
			// no entity decoding.
			alarm.m_strAlarmDateTime = CopyString.substring(ParseString.indexOf(new String("<AlarmDateTime>").toUpperCase()) +  new String("<AlarmDateTime>").toUpperCase().length(), ParseString.indexOf(new String("</AlarmDateTime>").toUpperCase()));
		} 
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			alarm.m_strUserName = CopyString.substring(ParseString.indexOf(new String("<UserName>").toUpperCase()) +  new String("<UserName>").toUpperCase().length(), ParseString.indexOf(new String("</UserName>").toUpperCase()));
		} 
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			alarm.m_strObjectName = CopyString.substring(ParseString.indexOf(new String("<ObjectName>").toUpperCase()) +  new String("<ObjectName>").toUpperCase().length(), ParseString.indexOf(new String("</ObjectName>").toUpperCase()));
		} 
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			alarm.m_nSetByUser = Short.parseShort(CopyString.substring(ParseString.indexOf(new String("<SetByUser>").toUpperCase()) +  new String("<SetByUser>").toUpperCase().length(), ParseString.indexOf(new String("</SetByUser>").toUpperCase())));
		} 
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			alarm.m_cDocumentType = CopyString.substring(ParseString.indexOf(new String("<DocumentType>").toUpperCase()) +  new String("<DocumentType>").toUpperCase().length(), ParseString.indexOf(new String("</DocumentType>").toUpperCase())).charAt(0);
		} 
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			alarm.m_nDocumentSize = Integer.parseInt(CopyString.substring(ParseString.indexOf(new String("<DocumentSize>").toUpperCase()) +  new String("<DocumentSize>").toUpperCase().length(), ParseString.indexOf(new String("</DocumentSize>").toUpperCase())));
		}  
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			alarm.m_nNoOfPages = Integer.parseInt(CopyString.substring(ParseString.indexOf(new String("<NoOfPages>").toUpperCase()) +  new String("<NoOfPages>").toUpperCase().length(), ParseString.indexOf(new String("</NoOfPages>").toUpperCase())));
		}  
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			alarm.m_strDocImageIndex = CopyString.substring(ParseString.indexOf(new String("<ISIndex>").toUpperCase()) +  new String("<ISIndex>").toUpperCase().length(), ParseString.indexOf(new String("</ISIndex>").toUpperCase()));
		}  
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			alarm.m_strCreatedByAppName = CopyString.substring(ParseString.indexOf(new String("<CreatedByAppName>").toUpperCase()) +  new String("<CreatedByAppName>").toUpperCase().length(), ParseString.indexOf(new String("</CreatedByAppName>").toUpperCase()));
		}  
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			alarm.m_cInformMode = CopyString.substring(ParseString.indexOf(new String("<InformMode>").toUpperCase()) +  new String("<InformMode>").toUpperCase().length(), ParseString.indexOf(new String("</InformMode>").toUpperCase())).charAt(0);
		}  
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			alarm.m_strComment = CopyString.substring(ParseString.indexOf(new String("<Comment>").toUpperCase()) +  new String("<Comment>").toUpperCase().length(), ParseString.indexOf(new String("</Comment>").toUpperCase()));
		}  
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}		
		// Never null; a string with no known tags yields a default alarm.
		return alarm;
	}
	
	// Reads recordCount consecutive <Alarm> records; each tag is only taken if it starts before the record's end.
	public Vector getAlarm(short recordCount)
	{
		// A negative recordCount makes the Vector constructor throw IllegalArgumentException. Zero
		// returns an empty Vector.
		Vector alarmCollection = new Vector(recordCount);
		int offsetBegin = 0, offsetEnd = 0, i = 0;
		int countBegin = 0, countEnd = 0;
		int itemCount = recordCount;
		JPDBAlarm alarm = null;		
		// The first record starts at the first "<ALARM>" tag. Every later record starts where the
		// previous one ended.
		offsetBegin = ParseString.indexOf(new String("<Alarm>").toUpperCase(), offsetEnd);  
		for(i = 0; i < itemCount; ++i)
		{
			alarm = new JPDBAlarm();			
			// offsetEnd points just past this record's closing tag. If no closing tag is found, it
			// becomes -1 + 8 = 7, so almost every tag check below fails and the alarm keeps its
			// defaults.
			offsetEnd = ParseString.indexOf(new String("</Alarm>").toUpperCase(), offsetBegin) + new String("</Alarm>").toUpperCase().length();
			
			try 
			{
				// A tag is used only if it begins before offsetEnd. This keeps a field that is
				// missing from this record from being read out of the next one.
				countBegin = ParseString.indexOf(new String("<AlarmIndex>").toUpperCase(), offsetBegin);  
				// A tag that is absent everywhere gives countBegin = -1, which still passes this
				// check. The closing search then also returns -1, and substring throws
				// StringIndexOutOfBoundsException, which the catch absorbs.
				if(countBegin < offsetEnd) 
				{
					// The closing tag is searched from the record start, not from countBegin. The
					// first closing tag after the record start is therefore taken to belong to
					// this opening tag.
					countEnd = ParseString.indexOf(new String("</AlarmIndex>").toUpperCase(), offsetBegin);
					// As in the single-record parser, a non-numeric value throws
					// NumberFormatException, which escapes the loop and discards the whole Vector.
					alarm.m_nAlarmIndex = Integer.parseInt(CopyString.substring(countBegin +  new String("<AlarmIndex>").toUpperCase().length(), countEnd));
				} 
			}
			catch (StringIndexOutOfBoundsException e) 
			{
			    // Do nothing, since it will throw an exception
			    // When the key is not found
			}
			try 
			{
				countBegin = ParseString.indexOf(new String("<AlarmType>").toUpperCase(), offsetBegin);  
				if(countBegin < offsetEnd) 
				{
					countEnd = ParseString.indexOf(new String("</AlarmType>").toUpperCase(), offsetBegin);
					// An empty value makes charAt(0) throw StringIndexOutOfBoundsException, so the
					// field keeps its default.
					alarm.m_cAlarmType = CopyString.substring(countBegin +  new String("<AlarmType>").toUpperCase().length(), countEnd).charAt(0);
				} 
			}
			catch (StringIndexOutOfBoundsException e) 
			{
			    // Do nothing, since it will throw an exception
			    // When the key is not found
			}
			try 
			{
				countBegin = ParseString.indexOf(new String("<ObjectType>").toUpperCase(), offsetBegin);  
				if(countBegin < offsetEnd) 
				{
					countEnd = ParseString.indexOf(new String("</ObjectType>").toUpperCase(), offsetBegin);
					alarm.m_cObjectType = CopyString.substring(countBegin + new String("<ObjectType>").toUpperCase().length(), countEnd).charAt(0); 
				} 
			}
			catch (StringIndexOutOfBoundsException e) 
			{
			    // Do nothing, since it will throw an exception
			    // When the key is not found
			}
			try 
			{				
				countBegin = ParseString.indexOf(new String("<ObjectId>").toUpperCase(), offsetBegin);  
				if(countBegin < offsetEnd) 
				{
					countEnd = ParseString.indexOf(new String("</ObjectId>").toUpperCase(), offsetBegin);
					alarm.m_nObjectId = Integer.parseInt(CopyString.substring(countBegin + new String("<ObjectId>").toUpperCase().length(), countEnd));
				} 
			}
			catch (StringIndexOutOfBoundsException e) 
			{
			    // Do nothing, since it will throw an exception
			    // When the key is not found
			}
			try 
			{
				countBegin = ParseString.indexOf(new String("<UserIndex>").toUpperCase(), offsetBegin);  
				if(countBegin < offsetEnd) 
				{
					countEnd = ParseString.indexOf(new String("</UserIndex>").toUpperCase(), offsetBegin);
					alarm.m_nUserIndex = Short.parseShort(CopyString.substring(countBegin + new String("<UserIndex>").toUpperCase().length(), countEnd));					
				} 
			}
			catch (StringIndexOutOfBoundsException e) 
			{
			    // Do nothing, since it will throw an exception
			    // When the key is not found
			}
			try 
			{
				countBegin = ParseString.indexOf(new String("<ActionType>").toUpperCase(), offsetBegin);  
				if(countBegin < offsetEnd) 
				{
					countEnd = ParseString.indexOf(new String("</ActionType>").toUpperCase(), offsetBegin);
					alarm.m_nActionType = Integer.parseInt(CopyString.substring(countBegin + new String("<ActionType>").toUpperCase().length(), countEnd));
				} 
			}
			catch (StringIndexOutOfBoundsException e) 
			{
			    // Do nothing, since it will throw an exception
			    // When the key is not found
			}
			try 
			{
				countBegin = ParseString.indexOf(new String("<AlarmGenerated>").toUpperCase(), offsetBegin);  
				if(countBegin < offsetEnd) 
				{
					countEnd = ParseString.indexOf(new String("</AlarmGenerated>").toUpperCase(), offsetBegin);
					alarm.m_cAlarmGenerated = CopyString.substring(countBegin + new String("<AlarmGenerated>").toUpperCase().length(), countEnd).charAt(0);
				} 
			}
			catch (StringIndexOutOfBoundsException e) 
			{
			    // Do nothing, since it will throw an exception
			    // When the key is not found
			}
			try 
			{
				countBegin = ParseString.indexOf(new String("<AlarmDateTime>").toUpperCase(), offsetBegin);  
				if(countBegin < offsetEnd) 
				{
					countEnd = ParseString.indexOf(new String("</AlarmDateTime>").toUpperCase(), offsetBegin);
					alarm.m_strAlarmDateTime = CopyString.substring(countBegin + new String("<AlarmDateTime>").toUpperCase().length(), countEnd);
				} 
			}
			catch (StringIndexOutOfBoundsException e) 
			{
			    // Do nothing, since it will throw an exception
			    // When the key is not found
			}
			try 
			{
				countBegin = ParseString.indexOf(new String("<UserName>").toUpperCase(), offsetBegin);  
				if(countBegin < offsetEnd) 
				{
					countEnd = ParseString.indexOf(new String("</UserName>").toUpperCase(), offsetBegin);
					alarm.m_strUserName = CopyString.substring(countBegin + new String("<UserName>").toUpperCase().length(), countEnd); 
				} 				
			}
			catch (StringIndexOutOfBoundsException e) 
			{
			    // Do nothing, since it will throw an exception
			    // When the key is not found
			}
			try 
			{
				countBegin = ParseString.indexOf(new String("<ObjectName>").toUpperCase(), offsetBegin);  
				if(countBegin < offsetEnd) 
				{
					countEnd = ParseString.indexOf(new String("</ObjectName>").toUpperCase(), offsetBegin);
					alarm.m_strObjectName = CopyString.substring(countBegin + new String("<ObjectName>").toUpperCase().length(), countEnd);
				} 
			}
			catch (StringIndexOutOfBoundsException e) 
			{
			    // Do nothing, since it will throw an exception
			    // When the key is not found
			}
			try 
			{
				countBegin = ParseString.indexOf(new String("<SetByUser>").toUpperCase(), offsetBegin);  
				if(countBegin < offsetEnd) 
				{
					countEnd = ParseString.indexOf(new String("</SetByUser>").toUpperCase(), offsetBegin);
					alarm.m_nSetByUser = Short.parseShort(CopyString.substring(countBegin + new String("<SetByUser>").toUpperCase().length(), countEnd));
				} 
			}
			catch (StringIndexOutOfBoundsException e) 
			{
			    // Do nothing, since it will throw an exception
			    // When the key is not found
			}
			try 
			{
				countBegin = ParseString.indexOf(new String("<DocumentType>").toUpperCase(), offsetBegin);  
				if(countBegin < offsetEnd) 
				{
					countEnd = ParseString.indexOf(new String("</DocumentType>").toUpperCase(), offsetBegin);
					alarm.m_cDocumentType = CopyString.substring(countBegin + new String("<DocumentType>").toUpperCase().length(), countEnd).charAt(0); 
				} 
			}
			catch (StringIndexOutOfBoundsException e) 
			{
			    // Do nothing, since it will throw an exception
			    // When the key is not found
			}
			try 
			{
				// NoOfPages is read before DocumentSize here. Each field searches independently
				// from offsetBegin, so the order does not affect the result.
				countBegin = ParseString.indexOf(new String("<NoOfPages>").toUpperCase(), offsetBegin);  
				if(countBegin < offsetEnd) 
				{
					countEnd = ParseString.indexOf(new String("</NoOfPages>").toUpperCase(), offsetBegin);
					alarm.m_nNoOfPages = Integer.parseInt(CopyString.substring(countBegin + new String("<NoOfPages>").toUpperCase().length(), countEnd)); 
				} 
			}  
			catch (StringIndexOutOfBoundsException e) 
			{
			    // Do nothing, since it will throw an exception
			    // When the key is not found
			}
			try 
			{
				countBegin = ParseString.indexOf(new String("<DocumentSize>").toUpperCase(), offsetBegin);  
				if(countBegin < offsetEnd) 
				{
					countEnd = ParseString.indexOf(new String("</DocumentSize>").toUpperCase(), offsetBegin);
					alarm.m_nDocumentSize = Integer.parseInt(CopyString.substring(countBegin + new String("<DocumentSize>").toUpperCase().length(), countEnd));
				} 
			}  
			catch (StringIndexOutOfBoundsException e) 
			{
			    // Do nothing, since it will throw an exception
			    // When the key is not found
			}
			try 
			{
				countBegin = ParseString.indexOf(new String("<ISIndex>").toUpperCase(), offsetBegin);  
				if(countBegin < offsetEnd) 
				{
					countEnd = ParseString.indexOf(new String("</ISIndex>").toUpperCase(), offsetBegin);
					alarm.m_strDocImageIndex = CopyString.substring(countBegin + new String("<ISIndex>").toUpperCase().length(), countEnd);
				} 
			}  
			catch (StringIndexOutOfBoundsException e) 
			{
			    // Do nothing, since it will throw an exception
			    // When the key is not found
			}
			try 
			{
				countBegin = ParseString.indexOf(new String("<CreatedByAppName>").toUpperCase(), offsetBegin);  
				if(countBegin < offsetEnd) 
				{
					countEnd = ParseString.indexOf(new String("</CreatedByAppName>").toUpperCase(), offsetBegin);
					alarm.m_strCreatedByAppName = CopyString.substring(countBegin + new String("<CreatedByAppName>").toUpperCase().length(), countEnd);
				} 
			}  
			catch (StringIndexOutOfBoundsException e) 
			{
			    // Do nothing, since it will throw an exception
			    // When the key is not found
			}
			try 
			{
				countBegin = ParseString.indexOf(new String("<InformMode>").toUpperCase(), offsetBegin);  
				if(countBegin < offsetEnd) 
				{
					countEnd = ParseString.indexOf(new String("</InformMode>").toUpperCase(), offsetBegin);					
					alarm.m_cInformMode = CopyString.substring(countBegin + new String("<InformMode>").toUpperCase().length(), countEnd).charAt(0); 
				} 
			}  
			catch (StringIndexOutOfBoundsException e) 
			{
			    // Do nothing, since it will throw an exception
			    // When the key is not found
			}			
			try 
			{
				countBegin = ParseString.indexOf(new String("<Comment>").toUpperCase(), offsetBegin);  
				if(countBegin < offsetEnd) 
				{
					countEnd = ParseString.indexOf(new String("</Comment>").toUpperCase(), offsetBegin);
					alarm.m_strComment = CopyString.substring(countBegin + new String("<Comment>").toUpperCase().length(), countEnd);
				} 
			}  
			catch (StringIndexOutOfBoundsException e) 
			{
			    // Do nothing, since it will throw an exception
			    // When the key is not found
			}
			// Advances to the end of this record so the next iteration searches only the following
			// text.
			offsetBegin = offsetEnd;
			// An alarm is added on every iteration, even if nothing was found. The result always
			// holds exactly recordCount elements, whatever the input contains.
			alarmCollection.addElement(alarm);
		}
		return alarmCollection;
	}
	
	/**
	 * Fills one reminder from the first occurrence of each tag, using the same index rules as
	 * getAlarm(). Any missing tag leaves that field at the default JPDBReminder gave it.
	 */
	public JPDBReminder getReminder()
	{
		JPDBReminder documentReminder = new JPDBReminder();
		
		try 
		{
			// A missing tag throws StringIndexOutOfBoundsException, which is caught. A non-numeric
			// value throws NumberFormatException, which is not caught here.
			documentReminder.m_nReminderIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf(new String("<ReminderIndex>").toUpperCase()) +  new String("<ReminderIndex>").toUpperCase().length(), ParseString.indexOf(new String("</ReminderIndex>").toUpperCase())));
		} 
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			// Short.parseShort limits the value to -32768..32767. Anything else throws
			// NumberFormatException, which leaves the method.
			documentReminder.m_nUserIndex = Short.parseShort(CopyString.substring(ParseString.indexOf(new String("<UserIndex>").toUpperCase()) +  new String("<UserIndex>").toUpperCase().length(), ParseString.indexOf(new String("</UserIndex>").toUpperCase())));
		} 
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			documentReminder.m_nDocIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf(new String("<DocumentIndex>").toUpperCase()) +  new String("<DocumentIndex>").toUpperCase().length(), ParseString.indexOf(new String("</DocumentIndex>").toUpperCase())));
		} 
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			documentReminder.m_strReminderDateTime = CopyString.substring(ParseString.indexOf(new String("<ReminderDateTime>").toUpperCase()) +  new String("<ReminderDateTime>").toUpperCase().length(), ParseString.indexOf(new String("</ReminderDateTime>").toUpperCase()));
		} 
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}

		try 
		{
			documentReminder.m_strComment = CopyString.substring(ParseString.indexOf(new String("<Comment>").toUpperCase()) +  new String("<Comment>").toUpperCase().length(), ParseString.indexOf(new String("</Comment>").toUpperCase()));
		} 
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			documentReminder.m_strDocName = CopyString.substring(ParseString.indexOf(new String("<DocumentName>").toUpperCase()) +  new String("<DocumentName>").toUpperCase().length(), ParseString.indexOf(new String("</DocumentName>").toUpperCase()));
		} 
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			documentReminder.m_nSetByUser = Short.parseShort(CopyString.substring(ParseString.indexOf(new String("<SetByUser>").toUpperCase()) +  new String("<SetByUser>").toUpperCase().length(), ParseString.indexOf(new String("</SetByUser>").toUpperCase())));
		} 
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			documentReminder.m_strUserName = CopyString.substring(ParseString.indexOf(new String("<UserName>").toUpperCase()) +  new String("<UserName>").toUpperCase().length(), ParseString.indexOf(new String("</UserName>").toUpperCase()));
		} 
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			// Only the first character is stored. An empty value throws inside charAt(0), and the
			// field keeps its default.
			documentReminder.m_cDocumentType = CopyString.substring(ParseString.indexOf(new String("<DocumentType>").toUpperCase()) +  new String("<DocumentType>").toUpperCase().length(), ParseString.indexOf(new String("</DocumentType>").toUpperCase())).charAt(0);
		} 
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			documentReminder.m_nDocumentSize = Integer.parseInt(CopyString.substring(ParseString.indexOf(new String("<DocumentSize>").toUpperCase()) +  new String("<DocumentSize>").toUpperCase().length(), ParseString.indexOf(new String("</DocumentSize>").toUpperCase())));
		}  
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			documentReminder.m_nNoOfPages = Integer.parseInt(CopyString.substring(ParseString.indexOf(new String("<NoOfPages>").toUpperCase()) +  new String("<NoOfPages>").toUpperCase().length(), ParseString.indexOf(new String("</NoOfPages>").toUpperCase())));
		}  
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			documentReminder.m_strDocImageIndex = CopyString.substring(ParseString.indexOf(new String("<ISIndex>").toUpperCase()) +  new String("<ISIndex>").toUpperCase().length(), ParseString.indexOf(new String("</ISIndex>").toUpperCase()));
		}  
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			documentReminder.m_strCreatedByAppName = CopyString.substring(ParseString.indexOf(new String("<CreatedByAppName>").toUpperCase()) +  new String("<CreatedByAppName>").toUpperCase().length(), ParseString.indexOf(new String("</CreatedByAppName>").toUpperCase()));
		}  
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		try 
		{
			documentReminder.m_cInformMode = CopyString.substring(ParseString.indexOf(new String("<InformMode>").toUpperCase()) +  new String("<InformMode>").toUpperCase().length(), ParseString.indexOf(new String("</InformMode>").toUpperCase())).charAt(0);
		}  
		catch (StringIndexOutOfBoundsException e) 
		{
		    // Do nothing, since it will throw an exception
		    // When the key is not found
		}
		
		// Never null; fields without tags keep their defaults.
		return documentReminder;
	}	
}
