package Jdts.Parser;
import Jdts.DataObject.JPDBFragment;
import Jdts.DataObject.JPDBISReplicateDoc;
import Jdts.DataObject.JPDBISVolBlockList;
import Jdts.DataObject.JPDBISVolReplica;
import Jdts.DataObject.JPDBISVolume;
import Jdts.DataObject.JPDBReminder;
import java.util.Vector;

/**
 * Every getter searches ParseString for upper-cased tags but cuts values from CopyString at the
 * same offsets. So ParseString must be the upper-cased form of CopyString with identical length
 * and positions, and returned values keep their original case. Both fields must be non-null before
 * any getter runs, or indexOf throws NullPointerException.
 */
public class XMLParser {
	private String ParseString = null;
	private String CopyString = null;

	/**
	 * Builds exactly nNoRecFound JPDBReminder objects, one per <REMINDER> record, in document
	 * order. A record that is short or malformed still adds an object, with its unread fields left
	 * at their defaults. Zero or a negative count returns an empty Vector.
	 */
	public Vector getReminder(short nNoRecFound) {
		// Create Vector of required size now, to save time.
		Vector RemRecToRet = new Vector(nNoRecFound);

		int nStartReminder = 0; // Index of "<Reminder>"
		int nEndReminder = 0; // Index of "</Reminder>"
		int nStartIndex = 0; // To get the start of next record
		// "</REMINDER>" is 11 characters, so nEndReminder points just past the closing tag. If the
		// tag is absent, indexOf gives -1 and nEndReminder becomes 10.
		String strRemEnd = "</Reminder>".toUpperCase();
		int RemEndLen = strRemEnd.length();

		nStartIndex = ParseString.indexOf("<Reminder>".toUpperCase(), 0);

		for (int i = 0; i < nNoRecFound; i++)
		{
			JPDBReminder Info = new JPDBReminder();

			// The record's end is searched from the record start, so every field test below is
			// bounded by this record's closing tag rather than a later one.
			nEndReminder = ParseString.indexOf("</Reminder>".toUpperCase(), nStartIndex) + RemEndLen;

			String strStartReminderIndex = "<ReminderIndex>".toUpperCase(); // Start of Reminder Index
			String strEndReminderIndex = "</ReminderIndex>".toUpperCase(); // End of Reminder Index
			String strStartUserIndex = "<UserIndex>".toUpperCase(); // Start of User Index
			String strEndUserIndex = "</UserIndex>".toUpperCase(); // End of User Index
			String strStartDocIndex = "<DocumentIndex>".toUpperCase(); // Start of Document Index
			String strEndDocIndex = "</DocumentIndex>".toUpperCase(); // End of Document Index
			String strStartRemDateTime = "<ReminderDateTime>".toUpperCase(); // Start of Reminder Date Time
			String strEndRemDateTime = "</ReminderDateTime>".toUpperCase(); // End of Reminder Date Time
			
			String strStartComment = "<Comment>".toUpperCase(); // Start of Comment
			String strEndComment = "</Comment>".toUpperCase(); // End of Comment
			String strStartDocName = "<DocumentName>".toUpperCase(); // Start of Document Name
			String strEndDocName = "</DocumentName>".toUpperCase(); // End of Document Name
			
			String strStartSetByUser = "<SetByUser>".toUpperCase(); // Start of Set By User
			String strEndSetByUser = "</SetByUser>".toUpperCase(); // End of Set By User
			
			String strStartUserName = "<UserName>".toUpperCase(); // Start of UserName
			String strEndUserName = "</UserName>".toUpperCase(); // End of UserName
			String strStartDocType = "<DocumentType>".toUpperCase(); // Start of Document Type
			String strEndDocType = "</DocumentType>".toUpperCase(); // End of Document Type
			String strStartNoOfPages = "<NoOfPages>".toUpperCase(); // Start of No of Pages
			String strEndNoOfPages = "</NoOfPages>".toUpperCase(); // End of No of Pages
			String strStartDocSize = "<DocumentSize>".toUpperCase(); // Start of Document Size
			String strEndDocSize = "</DocumentSize>".toUpperCase(); // End of Document Size
			
			String strStartDocImageIndex = "<ISIndex>".toUpperCase(); // Start of Doc Image Index
			String strEndDocImageIndex = "</ISIndex>".toUpperCase(); // End of Doc Image Index
			
			String strStartCreatedByAppNm = "<CreatedByAppName>".toUpperCase(); 
			String strEndCreatedByAppNm = "</CreatedByAppName>".toUpperCase(); 
			
			String strStartInformMode = "<InformMode>".toUpperCase(); 
			String strEndInformMode = "</InformMode>".toUpperCase(); 
			
			// Each tag is read only if it lies within the current reminder record
			try
			{
				// Only StringIndexOutOfBoundsException is caught. A non-numeric value makes
				// Integer.parseInt throw NumberFormatException, which leaves the whole method and
				// discards every record already built.
				if (ParseString.indexOf(strStartReminderIndex, nStartIndex) < nEndReminder)
					Info.m_nReminderIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf(strStartReminderIndex, nStartIndex) + strStartReminderIndex.length(), ParseString.indexOf(strEndReminderIndex, nStartIndex)));
			}
			catch(StringIndexOutOfBoundsException e)
			{
			}
			try
			{
				// Short.parseShort accepts only -32768..32767. A larger user index throws
				// NumberFormatException out of the method.
				if(ParseString.indexOf(strStartUserIndex,nStartIndex)<nEndReminder)
					Info.m_nUserIndex = Short.parseShort(CopyString.substring(ParseString.indexOf(strStartUserIndex, nStartIndex) + strStartUserIndex.length(),ParseString.indexOf(strEndUserIndex, nStartIndex)));
			}
			catch(StringIndexOutOfBoundsException e)
			{
			}
			try
			{
				if(ParseString.indexOf(strStartDocIndex, nStartIndex)<nEndReminder)
					Info.m_nDocIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf(strStartDocIndex, nStartIndex) + strStartDocIndex.length(), ParseString.indexOf(strEndDocIndex, nStartIndex)));
			}
			catch(StringIndexOutOfBoundsException e)
			{
			}
			try
			{
				if (ParseString.indexOf(strStartRemDateTime, nStartIndex) < nEndReminder)
					Info.m_strReminderDateTime = CopyString.substring(ParseString.indexOf(strStartRemDateTime, nStartIndex) + strStartRemDateTime.length(), ParseString.indexOf(strEndRemDateTime, nStartIndex));
			}
			catch(StringIndexOutOfBoundsException e)
			{
			}
			
			try
			{
				if(ParseString.indexOf(strStartComment, nStartIndex)<nEndReminder)
					Info.m_strComment = CopyString.substring(ParseString.indexOf(strStartComment, nStartIndex) + strStartComment.length(), ParseString.indexOf(strEndComment, nStartIndex));
			}
			catch(StringIndexOutOfBoundsException e)
			{
			}
			try
			{
				if(ParseString.indexOf(strStartDocName, nStartIndex)<nEndReminder)
					Info.m_strDocName = CopyString.substring(ParseString.indexOf(strStartDocName, nStartIndex) + strStartDocName.length(), ParseString.indexOf(strEndDocName, nStartIndex));
			}
			catch(StringIndexOutOfBoundsException e)
			{
			}
			
			try
			{
				if(ParseString.indexOf(strStartSetByUser,nStartIndex)<nEndReminder)
					Info.m_nSetByUser = Short.parseShort(CopyString.substring(ParseString.indexOf(strStartSetByUser, nStartIndex) + strStartSetByUser.length(),ParseString.indexOf(strEndSetByUser, nStartIndex)));
			}
			catch (StringIndexOutOfBoundsException e)
			{
			}
			
			try
			{
				if (ParseString.indexOf(strStartUserName, nStartIndex) < nEndReminder)
					Info.m_strUserName = CopyString.substring(ParseString.indexOf(strStartUserName, nStartIndex) + strStartUserName.length(), ParseString.indexOf(strEndUserName, nStartIndex));
			}
			catch (StringIndexOutOfBoundsException e)
			{
			}
			// charAt(0) keeps only the first character. An empty <DocumentType></DocumentType>
			// throws StringIndexOutOfBoundsException here, which is caught, so the field stays at
			// its default.
			try
			{
				if (ParseString.indexOf(strStartDocType, nStartIndex) < nEndReminder)
					Info.m_cDocumentType = CopyString.substring(ParseString.indexOf(strStartDocType, nStartIndex) + strStartDocType.length(), ParseString.indexOf(strEndDocType, nStartIndex)).charAt(0);
			}
			catch (StringIndexOutOfBoundsException e)
			{
			}
			try
			{
				if (ParseString.indexOf(strStartNoOfPages, nStartIndex) < nEndReminder)
					Info.m_nNoOfPages = Integer.parseInt(CopyString.substring(ParseString.indexOf(strStartNoOfPages, nStartIndex) + strStartNoOfPages.length(), ParseString.indexOf(strEndNoOfPages, nStartIndex)));
			}
			catch (StringIndexOutOfBoundsException e)
			{
			}
			try
			{
				if (ParseString.indexOf(strStartDocSize, nStartIndex) < nEndReminder)
					Info.m_nDocumentSize = Integer.parseInt(CopyString.substring(ParseString.indexOf(strStartDocSize, nStartIndex) + strStartDocSize.length(), ParseString.indexOf(strEndDocSize, nStartIndex)));
			}
			catch (StringIndexOutOfBoundsException e)
			{
			}
			
			try
			{
				if (ParseString.indexOf(strStartDocImageIndex, nStartIndex) < nEndReminder)
					Info.m_strDocImageIndex = CopyString.substring(ParseString.indexOf(strStartDocImageIndex, nStartIndex) + strStartDocImageIndex.length(), ParseString.indexOf(strEndDocImageIndex, nStartIndex));
			}
			catch (StringIndexOutOfBoundsException e)
			{
			}
			
			try
			{
				if (ParseString.indexOf(strStartCreatedByAppNm, nStartIndex) < nEndReminder)
					Info.m_strCreatedByAppName = CopyString.substring(ParseString.indexOf(strStartCreatedByAppNm, nStartIndex) + strStartCreatedByAppNm.length(), ParseString.indexOf(strEndCreatedByAppNm, nStartIndex));
			}
			catch (StringIndexOutOfBoundsException e)
			{
			}
			
			try
			{
				// Same single-character rule as the document type: only the first character is
				// kept, and an empty value leaves the default.
				if (ParseString.indexOf(strStartInformMode, nStartIndex) < nEndReminder)
					Info.m_cInformMode= CopyString.substring(ParseString.indexOf(strStartInformMode, nStartIndex) + strStartInformMode.length(), ParseString.indexOf(strEndInformMode, nStartIndex)).charAt(0);
			}
			catch (StringIndexOutOfBoundsException e)
			{
			}
			
			// The next record search starts right after this record's closing tag. Without this
			// step every iteration would reread the first record.
			nStartIndex = nEndReminder;

			RemRecToRet.addElement(Info);
		}

		return RemRecToRet;
	}


	/**
	 * Each record yields one JPDBFragment whose m_nId comes from the first <ID>…</ID> found at or
	 * after the record start. The result always holds nNoRecFound entries.
	 */
	public Vector getRepBlockList(int nNoRecFound)
	{
		Vector RemRecToRet = new Vector(nNoRecFound);

		int nStartIndex = 0; // To get the start of next record
		String strVolBlkIdEnd = "</VolBlock>".toUpperCase();

		String strStartIdIndex = "<Id>".toUpperCase(); // Start of Id Index
		String strEndIdIndex = "</Id>".toUpperCase(); // End of Id Index

		nStartIndex = ParseString.indexOf("<VolBlock>".toUpperCase(), 0);

		for (int i = 0; i < nNoRecFound; i++)
		{
			JPDBFragment Info = new JPDBFragment();

			// The end tag is searched from the record start, not from the open tag. If a record
			// lacks <ID>, the value comes from a later record's tag, or the substring throws and
			// m_nId stays at its default.
			try
			{
				Info.m_nId = Integer.parseInt(CopyString.substring(ParseString.indexOf(strStartIdIndex, nStartIndex) + strStartIdIndex.length(), ParseString.indexOf(strEndIdIndex, nStartIndex)));
			}
			catch (StringIndexOutOfBoundsException e)
			{
			}
			// If </VOLBLOCK> is absent, indexOf gives -1, and the next start becomes -1 + 11 = 10.
			// The following iteration then rescans from near the top of the string.
			nStartIndex = ParseString.indexOf(strVolBlkIdEnd, nStartIndex) + strVolBlkIdEnd.length();

			RemRecToRet.addElement(Info);
		}

		return RemRecToRet;
	}
	
	/**
	 * One JPDBISReplicateDoc per <DOCSPERVOLUMEPERSITE> record. The four fields are read in order
	 * inside one try. The first out-of-range cut leaves that field and all later fields at their
	 * defaults.
	 */
	public Vector getDocListPerVolPerSite(int nNoRecFound)
	{
		Vector RemRecToRet = new Vector(nNoRecFound);

		int nStartIndex = 0; // To get the start of next record
		String strDocListEnd = "</DocsPerVolumePerSite>".toUpperCase();

		String strStartIdIndex = "<DocsExisting>".toUpperCase(); // Start of DocsExisting Index
		String strEndIdIndex = "</DocsExisting>".toUpperCase(); // End of DocsExisting Index

		String strSiteIdIndexStart = "<SiteId>".toUpperCase(); // Start of SiteId Index
		String strSiteIdIndexEnd = "</SiteId>".toUpperCase(); // End of SiteId Index

		String strVolIdIndexStart = "<VolumeId>".toUpperCase(); // Start of VolumeId Index
		String strVolIdIndexEnd = "</VolumeId>".toUpperCase(); // End of VolumeId Index
		
		String strDocSizeIndexStart = "<DocSizeSum>".toUpperCase(); //start of DocSizeSum index
		String strDocSizeIndexEnd = "</DocSizeSum>".toUpperCase(); //end of DocSizeSum index

		nStartIndex = ParseString.indexOf("<DocsPerVolumePerSite>".toUpperCase(), 0);

		for (int i = 0; i < nNoRecFound; i++)
		{
			JPDBISReplicateDoc Info = new JPDBISReplicateDoc();

			try
			{
				Info.m_nDocsReplicated = Integer.parseInt(CopyString.substring(ParseString.indexOf(strStartIdIndex, nStartIndex) + strStartIdIndex.length(), ParseString.indexOf(strEndIdIndex, nStartIndex)));
				Info.m_nSiteId = Short.parseShort(CopyString.substring(ParseString.indexOf(strSiteIdIndexStart, nStartIndex) + strSiteIdIndexStart.length(), ParseString.indexOf(strSiteIdIndexEnd, nStartIndex)));
				Info.m_nVolumeId = Short.parseShort(CopyString.substring(ParseString.indexOf(strVolIdIndexStart, nStartIndex) + strVolIdIndexStart.length(), ParseString.indexOf(strVolIdIndexEnd, nStartIndex)));
				// DocSizeSum is parsed as long, so sums above the int range are accepted here.
				// Only a non-numeric value throws NumberFormatException out of the method.
				Info.m_nSumDocSize = Long.parseLong(CopyString.substring(ParseString.indexOf(strDocSizeIndexStart, nStartIndex) + strDocSizeIndexStart.length(), ParseString.indexOf(strDocSizeIndexEnd, nStartIndex)));
			}
			catch (StringIndexOutOfBoundsException e)
			{
			}
			// The closing tag "</DOCSPERVOLUMEPERSITE>" is 23 characters. Adding its length moves
			// the start past the whole closing tag.
			nStartIndex = ParseString.indexOf(strDocListEnd, nStartIndex) + strDocListEnd.length();

			RemRecToRet.addElement(Info);
		}

		return RemRecToRet;
	}
	
	/**
	 * Same layout and field order as getDocListPerVolPerSite, but records are delimited by
	 * <DOCSPERVOLUMEPERSITEBTWDATES>. Tag searches are plain substring matches, so the shorter tag
	 * name used by the other method never matches inside this longer one at the same position by
	 * accident: the search here always uses the full longer name.
	 */
	public Vector getDocListPerVolPerSiteBtwDates(int nNoRecFound)
	{
		Vector RemRecToRet = new Vector(nNoRecFound);

		int nStartIndex = 0; // To get the start of next record
		String strDocListEnd = "</DocsPerVolumePerSiteBtwDates>".toUpperCase();

		String strStartIdIndex = "<DocsExisting>".toUpperCase(); // Start of DocsExisting Index
		String strEndIdIndex = "</DocsExisting>".toUpperCase(); // End of DocsExisting Index

		String strSiteIdIndexStart = "<SiteId>".toUpperCase(); // Start of SiteId Index
		String strSiteIdIndexEnd = "</SiteId>".toUpperCase(); // End of SiteId Index

		String strVolIdIndexStart = "<VolumeId>".toUpperCase(); // Start of VolumeId Index
		String strVolIdIndexEnd = "</VolumeId>".toUpperCase(); // End of VolumeId Index
		
		String strDocSizeIndexStart = "<DocSizeSum>".toUpperCase(); //start of DocSizeSum index
		String strDocSizeIndexEnd = "</DocSizeSum>".toUpperCase(); //end of DocSizeSum index

		nStartIndex = ParseString.indexOf("<DocsPerVolumePerSiteBtwDates>".toUpperCase(), 0);

		for (int i = 0; i < nNoRecFound; i++)
		{
			JPDBISReplicateDoc Info = new JPDBISReplicateDoc();

			try
			{
				Info.m_nDocsReplicated = Integer.parseInt(CopyString.substring(ParseString.indexOf(strStartIdIndex, nStartIndex) + strStartIdIndex.length(), ParseString.indexOf(strEndIdIndex, nStartIndex)));
				Info.m_nSiteId = Short.parseShort(CopyString.substring(ParseString.indexOf(strSiteIdIndexStart, nStartIndex) + strSiteIdIndexStart.length(), ParseString.indexOf(strSiteIdIndexEnd, nStartIndex)));
				Info.m_nVolumeId = Short.parseShort(CopyString.substring(ParseString.indexOf(strVolIdIndexStart, nStartIndex) + strVolIdIndexStart.length(), ParseString.indexOf(strVolIdIndexEnd, nStartIndex)));
				Info.m_nSumDocSize = Long.parseLong(CopyString.substring(ParseString.indexOf(strDocSizeIndexStart, nStartIndex) + strDocSizeIndexStart.length(), ParseString.indexOf(strDocSizeIndexEnd, nStartIndex)));
			}
			catch (StringIndexOutOfBoundsException e)
			{
			}
			nStartIndex = ParseString.indexOf(strDocListEnd, nStartIndex) + strDocListEnd.length();

			RemRecToRet.addElement(Info);
		}

		return RemRecToRet;
	}


	
	/**
	 * One JPDBISVolume per <VOLUMEINFO> record. The volume id is read before the home site, so a
	 * failure cutting the volume id leaves both fields at their defaults.
	 */
	public Vector getVolumeHomesite(int nNoRecFound)
	{
		Vector RemRecToRet = new Vector(nNoRecFound);

		int nStartIndex = 0; // To get the start of next record
		String strVolumeInfoEnd = "</VolumeInfo>".toUpperCase();

		String strVolumeIdStart = "<VolumeId>".toUpperCase(); // Start of VolumeId 
		String strVolumeIdEnd = "</VolumeId>".toUpperCase(); // End of VolumeId 

		String strHomeSiteStart = "<HomeSite>".toUpperCase(); // Start of HomeSite Index
		String strHomeSiteEnd = "</HomeSite>".toUpperCase(); // End of HomeSite Index

		nStartIndex = ParseString.indexOf("<VolumeInfo>".toUpperCase(), 0);

		for (int i = 0; i < nNoRecFound; i++)
		{
			JPDBISVolume Info = new JPDBISVolume();

			try
			{
				Info.m_nVolumeId = Short.parseShort(CopyString.substring(ParseString.indexOf(strVolumeIdStart, nStartIndex) + strVolumeIdStart.length(), ParseString.indexOf(strVolumeIdEnd, nStartIndex)));
				Info.m_nHomeSite = Short.parseShort(CopyString.substring(ParseString.indexOf(strHomeSiteStart, nStartIndex) + strHomeSiteStart.length(), ParseString.indexOf(strHomeSiteEnd, nStartIndex)));
			}
			catch (StringIndexOutOfBoundsException e)
			{
			}
			nStartIndex = ParseString.indexOf(strVolumeInfoEnd, nStartIndex) + strVolumeInfoEnd.length();

			RemRecToRet.addElement(Info);
		}

		return RemRecToRet;
	}

	//for returning volume and site ids.
	public Vector getVolRepList(int nNoRecFound)
	{
		Vector RemRecToRet = new Vector(nNoRecFound);

		int nStartIndex = 0; // To get the start of next record
		String strVolBlkIdEnd = "</VolumeRepsite>".toUpperCase();

		String strStartIdIndex = "<VolumeId>".toUpperCase(); // Start of Id Index
		String strEndIdIndex = "</VolumeId>".toUpperCase(); // End of Id Index

		String strStartSiteIdIndex = "<SiteId>".toUpperCase(); // Start of Id Index
		String strEndSiteIdIndex = "</SiteId>".toUpperCase(); // End of Id Index

		nStartIndex = ParseString.indexOf("<VolumeRepsite>".toUpperCase(), 0);

		for (int i = 0; i < nNoRecFound; i++)
		{
			JPDBISVolReplica Info = new JPDBISVolReplica();

			try
			{
				Info.m_nVolumeId = Short.parseShort(CopyString.substring(ParseString.indexOf(strStartIdIndex, nStartIndex) + strStartIdIndex.length(), ParseString.indexOf(strEndIdIndex, nStartIndex)));
				Info.m_nId = Short.parseShort(CopyString.substring(ParseString.indexOf(strStartSiteIdIndex, nStartIndex) + strStartSiteIdIndex.length(), ParseString.indexOf(strEndSiteIdIndex, nStartIndex))); //Site ID is to be stored in this field.
			}
			catch (StringIndexOutOfBoundsException e)
			{
			}
			nStartIndex = ParseString.indexOf(strVolBlkIdEnd, nStartIndex) + strVolBlkIdEnd.length();

			RemRecToRet.addElement(Info);
		}

		return RemRecToRet;
	}


	//for returning the site id, volume id, vol block id and locking user id.
	public Vector getlockVolBlockList(int nNoRecFound)
	{
		Vector RemRecToRet = new Vector(nNoRecFound);

		int nStartIndex = 0; // To get the start of next record
		String strVolBlkIdEnd = "</LockedVolumeBlock>".toUpperCase();

		String strNameCatSiteId = "<SiteId>".toUpperCase(); // Start of Id Index
		String strNameCatSiteIdEnd = "</SiteId>".toUpperCase(); // End of Id Index

		String strDocServerId = "<VolumeId>".toUpperCase(); // Start of Id Index
		String strDocServerIdEnd = "</VolumeId>".toUpperCase(); // End of Id Index

		
		String strUserId = "<LockByUser>".toUpperCase(); // Start of LockByUser
		String strUserIdEnd = "</LockByUser>".toUpperCase(); // End of LockByUser
		
		String strVolBlockId = "<VolBlockId>".toUpperCase(); // Start of VolBlockId
		String strVolBlockIdEnd = "</VolBlockId>".toUpperCase(); // End of VolBlockId

		String strForProcessId = "<ForProcessId>".toUpperCase(); // Start of ForProcessId
		String strForProcessIdEnd = "</ForProcessId>".toUpperCase(); // End of ForProcessId

		nStartIndex = ParseString.indexOf("<LockedVolumeBlock>".toUpperCase(), 0);

		for (int i = 0; i < nNoRecFound; i++)
		{
			JPDBISVolBlockList Info = new JPDBISVolBlockList();

			try
			{
				Info.m_nSiteId = Short.parseShort(CopyString.substring(ParseString.indexOf(strNameCatSiteId, nStartIndex) + strNameCatSiteId.length(), ParseString.indexOf(strNameCatSiteIdEnd, nStartIndex)));
				Info.m_nVolumeId = Short.parseShort(CopyString.substring(ParseString.indexOf(strDocServerId, nStartIndex) + strDocServerId.length(), ParseString.indexOf(strDocServerIdEnd, nStartIndex)));
				Info.m_nVolBlockId = Integer.parseInt(CopyString.substring(ParseString.indexOf(strVolBlockId, nStartIndex) + strVolBlockId.length(), ParseString.indexOf(strVolBlockIdEnd, nStartIndex)));
				// LockByUser and VolBlockId go through Integer.parseInt, while site, volume and
				// process ids must fit a short.
				Info.m_nUserId = Integer.parseInt(CopyString.substring(ParseString.indexOf(strUserId, nStartIndex) + strUserId.length(), ParseString.indexOf(strUserIdEnd, nStartIndex)));
				Info.m_nProcId = Short.parseShort(CopyString.substring(ParseString.indexOf(strForProcessId, nStartIndex) + strForProcessId.length(), ParseString.indexOf(strForProcessIdEnd, nStartIndex)));
			}
			catch (StringIndexOutOfBoundsException e)
			{
			}
			nStartIndex = ParseString.indexOf(strVolBlkIdEnd, nStartIndex) + strVolBlkIdEnd.length();

			RemRecToRet.addElement(Info);
		}

		return RemRecToRet;
	}

	/**
	 * nNumVol sets both the initial Vector capacity and the exact number of entries returned. The
	 * total size is stored in m_nSumDocSize of a JPDBISReplicateDoc.
	 */
	public Vector getSiteVolumeTotalSize(int nNumVol)
	{
		Vector RetVal = new Vector(nNumVol);

		int nStartIndexSPV = 0;
		String strEndPlusVol = "</VolTotalSizeInfo>".toUpperCase();

		String strSiteIdStartIndex = "<SiteId>".toUpperCase();
		String strSiteIdEndIndex = "</SiteId>".toUpperCase();

		String strVolIdStartIndex = "<VolumeId>".toUpperCase();
		String strVolIdEndIndex = "</VolumeId>".toUpperCase();

		String strVolTotalSizeStartIndex = "<TotalSize>".toUpperCase();
		String strVolTotalSizeEndIndex = "</TotalSize>".toUpperCase();

		nStartIndexSPV = ParseString.indexOf("<VolTotalSizeInfo>".toUpperCase(), 0);

		for (int i = 0; i < nNumVol; i++)
		{
			JPDBISReplicateDoc Info = new JPDBISReplicateDoc();
			try
			{
				Info.m_nSiteId = Short.parseShort(CopyString.substring(ParseString.indexOf(strSiteIdStartIndex, nStartIndexSPV) + strSiteIdStartIndex.length(), ParseString.indexOf(strSiteIdEndIndex, nStartIndexSPV)));
				Info.m_nVolumeId = Short.parseShort(CopyString.substring(ParseString.indexOf(strVolIdStartIndex, nStartIndexSPV) + strVolIdStartIndex.length(), ParseString.indexOf(strVolIdEndIndex, nStartIndexSPV)));
				Info.m_nSumDocSize = Long.parseLong(CopyString.substring(ParseString.indexOf(strVolTotalSizeStartIndex, nStartIndexSPV) + strVolTotalSizeStartIndex.length(), ParseString.indexOf(strVolTotalSizeEndIndex, nStartIndexSPV)));
			}
			catch (StringIndexOutOfBoundsException e)
			{
			}
			// "</VOLTOTALSIZEINFO>" is 19 characters. A missing closing tag makes the next start
			// 18, and scanning begins again near the top.
			nStartIndexSPV = ParseString.indexOf(strEndPlusVol, nStartIndexSPV) + strEndPlusVol.length();

			RetVal.addElement(Info);
		}

		return RetVal;
	}

	/**
	 * Mirrors getSiteVolumeTotalSize, but reads <FREESIZE> inside <VOLFREESIZEINFO> records, and
	 * the free size also lands in m_nSumDocSize.
	 */
	public Vector getSiteVolumeFreeSize(int nNumVol)
	{
		Vector RetVal = new Vector(nNumVol);

		int nStartIndexSPV = 0;
		String strEndPlusVol = "</VolFreeSizeInfo>".toUpperCase();

		String strSiteIdStartIndex = "<SiteId>".toUpperCase();
		String strSiteIdEndIndex = "</SiteId>".toUpperCase();

		String strVolIdStartIndex = "<VolumeId>".toUpperCase();
		String strVolIdEndIndex = "</VolumeId>".toUpperCase();

		String strVolFreeSizeStartIndex = "<FreeSize>".toUpperCase();
		String strVolFreeSizeEndIndex = "</FreeSize>".toUpperCase();

		nStartIndexSPV = ParseString.indexOf("<VolFreeSizeInfo>".toUpperCase(), 0);

		for (int i = 0; i < nNumVol; i++)
		{
			JPDBISReplicateDoc Info = new JPDBISReplicateDoc();
			try
			{
				Info.m_nSiteId = Short.parseShort(CopyString.substring(ParseString.indexOf(strSiteIdStartIndex, nStartIndexSPV) + strSiteIdStartIndex.length(), ParseString.indexOf(strSiteIdEndIndex, nStartIndexSPV)));
				Info.m_nVolumeId = Short.parseShort(CopyString.substring(ParseString.indexOf(strVolIdStartIndex, nStartIndexSPV) + strVolIdStartIndex.length(), ParseString.indexOf(strVolIdEndIndex, nStartIndexSPV)));
				Info.m_nSumDocSize = Long.parseLong(CopyString.substring(ParseString.indexOf(strVolFreeSizeStartIndex, nStartIndexSPV) + strVolFreeSizeStartIndex.length(), ParseString.indexOf(strVolFreeSizeEndIndex, nStartIndexSPV)));
			}
			catch (StringIndexOutOfBoundsException e)
			{
			}
			nStartIndexSPV = ParseString.indexOf(strEndPlusVol, nStartIndexSPV) + strEndPlusVol.length();

			RetVal.addElement(Info);
		}

		return RetVal;
	}
}
