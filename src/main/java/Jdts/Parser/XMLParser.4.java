package Jdts.Parser;
import Jdts.DataObject.JPDBDataDefProperty;
import Jdts.DataObject.JPDBFolderProperty;
import java.util.Vector;

public class XMLParser {

    private String    ParseString        = null;
    private String    CopyString         = null;

    // Putting XML values in to a vector of Folder Reference Objects
    public Vector getFolderList(short Count) {
        // Tags are upper-cased before use, so matching depends on ParseString already being in
        // upper case.
        String  SearchTag = "<Folder>".toUpperCase();
        String  tmpString = new String (SearchTag);

        String  EndTag    = "</Folder>".toUpperCase();
        String  tmpString2 = new String (EndTag);

        JPDBFolderProperty Folder_Reference = null;
        int     TagLoc   = 0;
        int     TagLoc2  = 0;
        int     FieldLoc = 0;
        int     FieldCount = 0;

        // Count is used as the initial capacity. A negative Count makes the Vector constructor
        // throw IllegalArgumentException, and zero returns an empty vector.
        Vector FolderReference = new Vector(Count);
        // The search begins at the first Folder start tag. Every later folder begins where the
        // previous end tag finished.
        TagLoc        = ParseString.indexOf(SearchTag,0);

        // The loop runs Count times whatever the text holds. Count comes from the caller and is
        // not checked against the number of Folder elements.
        for (int i=0;i<Count;i++) {
            Folder_Reference = new JPDBFolderProperty();
            // TagLoc2 marks the start of this folder, TagLoc the position just past its end tag
            TagLoc2 = TagLoc;
            // This folder spans from TagLoc2 up to just past its own end tag. Every field lookup
            // below starts at TagLoc2 and takes the first match after it.
            TagLoc  = ParseString.indexOf(tmpString2,TagLoc);
                TagLoc += tmpString2.length();

            // The try blocks are independent, so one missing field does not stop the others from
            // being read.
            try {
                SearchTag = "<FolderIndex>".toUpperCase();
               	tmpString = new String(SearchTag);
	            // There is no bound check against TagLoc here. The first FolderIndex at or after
	            // the folder start is used, even one that lies past this folder.
	            FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                // Each value is cut from CopyString at offsets found by searching ParseString, so
                // the two strings must line up character for character. Tags are matched only in
                // upper case, so ParseString has to hold upper-case text for any tag to be found.
                // A missing element or empty markup throws StringIndexOutOfBoundsException, which
                // is swallowed, and the field keeps its default. A value that is not a number
                // throws NumberFormatException, which is not caught and ends the whole call.
                Folder_Reference.m_nFolderIndex = Integer.parseInt(CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf("</FolderIndex>".toUpperCase(),TagLoc2)));
            }
            catch (StringIndexOutOfBoundsException sioob) { }

            SearchTag = "<ParentFolderIndex>".toUpperCase();
            tmpString = new String(SearchTag);
            FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
            // This lookup has no try block, so an out-of-range substring here leaves the method
            // with an exception instead of skipping the field.
            Folder_Reference.m_nParentFolderIndex = Integer.parseInt(CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf("</ParentFolderIndex>".toUpperCase(),TagLoc2)));

            try{
                SearchTag = "<NoOfSubFolders>".toUpperCase();
                tmpString = new String(SearchTag);
                FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                Folder_Reference.m_nNoOfSubFolders = Integer.parseInt(CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf("</NoOfSubFolders>".toUpperCase(),TagLoc2)));
            }
            catch (StringIndexOutOfBoundsException sioob) { }

            try{
                SearchTag = "<NoOfDocuments>".toUpperCase();
                tmpString = new String(SearchTag);
                FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                Folder_Reference.m_nNoOfDocs = Integer.parseInt(CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf("</NoOfDocuments>".toUpperCase(),TagLoc2)));
            }
            catch (StringIndexOutOfBoundsException sioob) { }

            try{
                SearchTag = "<FolderName>".toUpperCase();
                EndTag = "</FolderName>".toUpperCase();
                tmpString = new String(SearchTag);

                // The test against TagLoc means an optional element is read only when it starts
                // before this folder's end tag. Without it, a folder lacking the element would
                // take the value from a later folder.
                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    // The end tag is searched from the folder start, not from FieldLoc. Its first
                    // occurrence after TagLoc2 closes the value.
                    Folder_Reference.m_strFolderName = CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2));
                }
            }
            catch (StringIndexOutOfBoundsException sioob) { }

            try{
                SearchTag = "<Owner>".toUpperCase();
                EndTag = "</Owner>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    Folder_Reference.m_strOwner = CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2));
                }
            }
            catch (StringIndexOutOfBoundsException sioob) { }

            try {
                SearchTag = "<OwnerIndex>".toUpperCase();
                EndTag = "</OwnerIndex>".toUpperCase();
                tmpString = new String(SearchTag);

                // Like FolderIndex, this is read without the TagLoc bound. The value must fit a
                // short, or Short.parseShort throws NumberFormatException.
                FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                Folder_Reference.m_nOwnerId = Short.parseShort(CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2)));
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<CreationDateTime>".toUpperCase();
                EndTag = "</CreationDateTime>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    Folder_Reference.m_strCreatedDateTime = CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2));
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<RevisedDateTime>".toUpperCase();
                EndTag = "</RevisedDateTime>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    Folder_Reference.m_strRevisedDateTime = CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2));
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<AccessDateTime>".toUpperCase();
                EndTag = "</AccessDateTime>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    Folder_Reference.m_strAccessDateTime = CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2));
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<DeletedDateTime>".toUpperCase();
                EndTag = "</DeletedDateTime>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    Folder_Reference.m_strDeletedDateTime = CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2));
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<ReferenceFlag>".toUpperCase();
                EndTag = "</ReferenceFlag>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    // Flag fields keep only the first character of the element text. An empty
                    // element makes charAt(0) throw, which is caught, and the flag keeps its
                    // default.
                    Folder_Reference.m_cReferenceFlag = (new String(CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2)))).charAt(0);
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<DataDefIndex>".toUpperCase();
                EndTag = "</DataDefIndex>".toUpperCase();
                tmpString = new String(SearchTag);

                // This is read without the TagLoc bound, so the first DataDefIndex after the
                // folder start is taken.
                FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                Folder_Reference.m_nDataDefinitionIndex = Integer.parseInt(CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2)));
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<DataDefName>".toUpperCase();
                EndTag = "</DataDefName>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    Folder_Reference.m_strDataDefName = CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2));
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<AccessType>".toUpperCase();
                EndTag = "</AccessType>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    Folder_Reference.m_cAccessType = (new String(CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2)))).charAt(0);
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<ImageVolumeIndex>".toUpperCase();
                EndTag = "</ImageVolumeIndex>".toUpperCase();
                tmpString = new String(SearchTag);

                // This is read without the TagLoc bound, unlike the text and flag fields.
                FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                Folder_Reference.m_nImageVolIndex = Integer.parseInt(CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2)));
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<FolderType>".toUpperCase();
                EndTag = "</FolderType>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    Folder_Reference.m_cFolderType = (new String(CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2)))).charAt(0);
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<FolderLock>".toUpperCase();
                EndTag = "</FolderLock>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    Folder_Reference.m_cFolderLock = (new String(CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2)))).charAt(0);
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<LockByUser>".toUpperCase();
                EndTag = "</LockByUser>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    Folder_Reference.m_strLockByUser = CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2));
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<MappedDirectory>".toUpperCase();
                EndTag = "</MappedDirectory>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    Folder_Reference.m_strMappedDirectory = CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2));
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<Location>".toUpperCase();
                EndTag = "</Location>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    Folder_Reference.m_cLocation = (new String(CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2)))).charAt(0);
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<ExpiryDateTime>".toUpperCase();
                EndTag = "</ExpiryDateTime>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    Folder_Reference.m_strExpiryDateTime = CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2));
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<VersionFlag>".toUpperCase();
                EndTag = "</VersionFlag>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    Folder_Reference.m_cVersionFlag = (new String(CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2)))).charAt(0);
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<Comment>".toUpperCase();
                EndTag = "</Comment>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    Folder_Reference.m_strComment = CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2));
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<FinalizedFlag>".toUpperCase();
                EndTag = "</FinalizedFlag>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    Folder_Reference.m_cFinalizedFlag = (new String(CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2)))).charAt(0);
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<FinalizedBy>".toUpperCase();
                EndTag = "</FinalizedBy>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    Folder_Reference.m_strFinalizedBy = CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2));
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<FinalizedDateTime>".toUpperCase();
                EndTag = "</FinalizedDateTime>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    Folder_Reference.m_strFinalizedDateTime = CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2));
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<LoginUserRights>".toUpperCase();
                EndTag = "</LoginUserRights>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    Folder_Reference.m_strLoginUserRights = CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2));
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<FillDataAlsoFlag>".toUpperCase();
                EndTag = "</FillDataAlsoFlag>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    Folder_Reference.m_cFillDataAlsoFlag =  (new String(CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2)))).charAt(0);
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<ACL>".toUpperCase();
                EndTag = "</ACL>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    Folder_Reference.m_strACL = CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2));
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<ACLMoreFlag>".toUpperCase();
                EndTag = "</ACLMoreFlag>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    Folder_Reference.m_cACLMoreFlag = (new String(CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2)))).charAt(0);
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            // number of Field elements inside this folder
            FieldCount = (short)getNoOfFields("Field",TagLoc2,TagLoc);
            // When a folder has no Field elements, m_vFolderData is left as the constructor set it
            // and getDataList is not called.
            if (FieldCount > 0) {
                Folder_Reference.m_vFolderData = getDataList(TagLoc2,(short)FieldCount);
                // Trimming drops the spare capacity of the per-folder data vector.
                Folder_Reference.m_vFolderData.trimToSize();
            }

            // One object is added per loop pass, so the result always holds exactly Count entries,
            // including any whose fields fell back to defaults.
            FolderReference.addElement(Folder_Reference);

        } // For
        return FolderReference;

    }

    // Putting XML values in to a vector of Data Definition Reference Objects
    public Vector getDataDefList(short Count) {

        String  SearchTag = "<DataDefinition>".toUpperCase();
        String  tmpString = new String (SearchTag);
        String  EndTag = "</DataDefinition>".toUpperCase();
        String  tmpString2 = new String (EndTag);

        JPDBDataDefProperty DataDef_Reference = null;
        // The capacity is Count. A negative Count throws from the Vector constructor.
        Vector DataDefReference = new Vector(Count);

        int     TagLoc   = 0;
        int     TagLoc2  = 0;
        int     FieldLoc = 0;
        int     FieldCount = 0;

        TagLoc = ParseString.indexOf(SearchTag,0);
        // As in getFolderList, exactly Count entries are produced. Each data definition spans from
        // TagLoc2 to just past its own end tag.
        for (int i=0;i<Count;i++) {
            DataDef_Reference = new JPDBDataDefProperty();
            // TagLoc2 marks the start of this data definition, TagLoc the position just past its end tag
            TagLoc2 = TagLoc;
            // The next search starts at the previous definition's end, so definitions are read
            // strictly in document order.
            TagLoc  = ParseString.indexOf(tmpString2,TagLoc);
            TagLoc += tmpString2.length();

            try {
                SearchTag = "<DataDefIndex>".toUpperCase();
        	    EndTag = "</DataDefIndex>".toUpperCase();
        	    tmpString = new String(SearchTag);

                // The index is read without the TagLoc bound and comes from the first DataDefIndex
                // after the definition start.
                FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                DataDef_Reference.m_nDataDefIndex = Integer.parseInt(CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2)));
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<DataDefName>".toUpperCase();
                EndTag = "</DataDefName>".toUpperCase();
                tmpString = new String(SearchTag);

                // The bound check keeps an absent optional element from being read out of the next
                // definition.
                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    DataDef_Reference.m_strDataDefName = (new String(CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2))));
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<LoginUserRights>".toUpperCase();
                EndTag = "</LoginUserRights>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    DataDef_Reference.m_strLoginUserRights = (new String(CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2))));
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<Comment>".toUpperCase();
                EndTag = "</Comment>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    DataDef_Reference.m_strComment = (new String(CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2))));
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<EnableLogFlag>".toUpperCase();
                EndTag = "</EnableLogFlag>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    // Only the first character is kept. An empty value throws, is caught, and the
                    // flag keeps its default.
                    DataDef_Reference.m_cEnableLogFlag = (new String(CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2)))).charAt(0);
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<Type>".toUpperCase();
                EndTag = "</Type>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    DataDef_Reference.m_strType = (new String(CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2))));
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<GroupId>".toUpperCase();
                EndTag = "</GroupId>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    // GroupId must be a whole number inside int range, or NumberFormatException
                    // leaves the method.
                    DataDef_Reference.m_nGroupId = Integer.parseInt(CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2)));
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            try {
                SearchTag = "<Extra>".toUpperCase();
                EndTag = "</Extra>".toUpperCase();
                tmpString = new String(SearchTag);

                if (ParseString.indexOf(SearchTag,TagLoc2) < TagLoc) {
                    FieldLoc = ParseString.indexOf(SearchTag,TagLoc2);
                    DataDef_Reference.m_strExtra = (new String(CopyString.substring(FieldLoc+tmpString.length(),ParseString.indexOf(EndTag,TagLoc2))));
                }
            }
            catch (StringIndexOutOfBoundsException sioob) {}

            // Only Field elements inside this definition's span are counted.
            FieldCount = getNoOfFields("Field",TagLoc2,TagLoc);
            // Unlike getFolderList, the field list is always fetched, even when the count is zero.
            DataDef_Reference.m_vFieldList = getDataDefFieldList(TagLoc2,(short)FieldCount);

            TagLoc2 = TagLoc;

            DataDefReference.addElement(DataDef_Reference);

        } // For

        return DataDefReference;

    }

}
