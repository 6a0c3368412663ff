package Jdts.Parser;
import Jdts.DataObject.JPDBDocumentProperty;
import java.util.Vector;

/**
 * The <code> XMLParser </code> parses a XML response string.
 */
public class XMLParser
{
  /**
     * Upper-cased form of the response, used to locate the tags.
     */
    private String ParseString ;
    /**
     * Response in its original case, from which the values are taken.
     */
    private String CopyString ;

  /**
       * Parses the documents of the response into JPDBDocumentProperty objects.
       *@param NoOfDocuments number of documents to read.
       *@return Vector of the parsed documents.
   */
       public Vector getDocumentList( short  NoOfDocuments )
       {int StartSearchIndex = 0;
       int EndSearchIndex = 0;
       // The initial capacity is the requested count; a negative NoOfDocuments makes the Vector
       // constructor throw IllegalArgumentException.
       Vector v = new Vector(NoOfDocuments);
       // Tags are searched in the upper-cased ParseString but values are cut from CopyString at
       // the same offsets, so both strings must have equal length and matching positions.
       StartSearchIndex= ParseString.indexOf( "<Document>".toUpperCase() , 0 );
       // The loop runs exactly NoOfDocuments times and does not check how many document blocks the
       // response holds.
       for ( int i = 0; i < NoOfDocuments; i++ )
       { JPDBDocumentProperty document = new JPDBDocumentProperty();
         // Holds the position of the opening tag just found, so it can be compared with the end of
         // the current document.
         int beginIndexOfProperty= 0;
         // end of the current document, just past its closing tag
         EndSearchIndex= ParseString.indexOf( "</Document>".toUpperCase() , StartSearchIndex)
                         + "</Document>".toUpperCase().length() ;

         // Every block cuts out the text between an opening tag and the first matching closing tag
         // at or after StartSearchIndex.
         try
         { StringBuffer OrderNo = new StringBuffer(CopyString.substring( ParseString.indexOf("<DocumentIndex>".toUpperCase(),StartSearchIndex ) +
                                                                         "<DocumentIndex>".toUpperCase().length(),
                                                   ParseString.indexOf( "</DocumentIndex>".toUpperCase() ,StartSearchIndex ) ).toString());
           // Integer.parseInt throws NumberFormatException on an empty or non-numeric value; no
           // catch here handles it, so it leaves getDocumentList.
           document.m_nDocumentIndex = Integer.parseInt(OrderNo.toString());
         }
         catch(StringIndexOutOfBoundsException e)
         {
         }
         // Like the other numeric fields, this value is read without comparing the tag position
         // with EndSearchIndex.
         try
         { StringBuffer OrderNo = new StringBuffer(CopyString.substring( ParseString.indexOf("<ParentFolderIndex>".toUpperCase(),StartSearchIndex ) +
                                                                         "<ParentFolderIndex>".toUpperCase().length(),
                                                   ParseString.indexOf( "</ParentFolderIndex>".toUpperCase() ,StartSearchIndex ) ).toString());
           document.m_nFolderIndex = Integer.parseInt(OrderNo.toString());
         }
         catch(StringIndexOutOfBoundsException e)
         {
         }
         try
       { StringBuffer docVersion = new StringBuffer(CopyString.substring( ParseString.indexOf("<DocumentVersionNo>".toUpperCase(),StartSearchIndex ) +
                                                                      "<DocumentVersionNo>".toUpperCase().length(),
                                                ParseString.indexOf( "</DocumentVersionNo>".toUpperCase() ,StartSearchIndex ) ).toString());
         {
             // new Float throws NumberFormatException for text that is not a number, and that
             // exception also leaves the method.
             document.m_fDocumentVersionNo = new Float(docVersion.toString()).floatValue();
         }
       }
       catch(StringIndexOutOfBoundsException e)
       {
       }
        try
        { StringBuffer pageNumber = new StringBuffer(CopyString.substring( ParseString.indexOf("<NoOfPages>".toUpperCase(),StartSearchIndex ) +
                                                                      "<NoOfPages>".toUpperCase().length(),
                                                  ParseString.indexOf( "</NoOfPages>".toUpperCase() ,StartSearchIndex ) ).toString());
            document.m_nNoOfPages = Integer.parseInt(pageNumber.toString());
        }
        catch(StringIndexOutOfBoundsException e)
        {
        }


         // A string field is taken only when its opening tag is found before EndSearchIndex, the
         // end of the current document.
         try
      { if( ( beginIndexOfProperty =ParseString.indexOf("<DocumentName>".toUpperCase(),StartSearchIndex ))
            <  EndSearchIndex )
        {
        document.m_strDocumentName =CopyString.substring( ParseString.indexOf("<DocumentName>".toUpperCase(),StartSearchIndex ) +
                                                             "<DocumentName>".toUpperCase().length(),
                                                      ParseString.indexOf( "</DocumentName>".toUpperCase() ,StartSearchIndex ) ) ;
      }
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
      try
      { if( ( beginIndexOfProperty =ParseString.indexOf("<Owner>".toUpperCase(),StartSearchIndex ))
            <  EndSearchIndex )
        { document.m_strOwner =CopyString.substring( ParseString.indexOf("<Owner>".toUpperCase(),StartSearchIndex ) +
                                                      "<Owner>".toUpperCase().length(),
                                                      ParseString.indexOf( "</Owner>".toUpperCase() ,StartSearchIndex ) ) ;
	  }
       }
      catch(StringIndexOutOfBoundsException e)
      {
      }
      try
      { StringBuffer OrderNo =new StringBuffer(CopyString.substring( ParseString.indexOf("<OwnerIndex>".toUpperCase(),StartSearchIndex ) +
                                                                      "<OwnerIndex>".toUpperCase().length(),
                                                                      ParseString.indexOf( "</OwnerIndex>".toUpperCase() ,StartSearchIndex )).toString()) ;
          // Short.parseShort accepts only -32768 to 32767; any value outside that range throws
          // NumberFormatException.
          document.m_nOwnerId= Short.parseShort((OrderNo.toString()));
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
      // The tag position is stored first and then compared with EndSearchIndex; the substring
      // search repeats the same indexOf.
      try
      {  beginIndexOfProperty =ParseString.indexOf("<CreationDateTime>".toUpperCase(),StartSearchIndex ) ;
         if(beginIndexOfProperty < EndSearchIndex)
         document.m_strCreatedDateTime =CopyString.substring( ParseString.indexOf("<CreationDateTime>".toUpperCase(),StartSearchIndex ) +
                                                             "<CreationDateTime>".toUpperCase().length(),
                                                      ParseString.indexOf( "</CreationDateTime>".toUpperCase() ,StartSearchIndex ) ) ;
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
     try
      {  beginIndexOfProperty = ParseString.indexOf("<RevisedDateTime>".toUpperCase(),StartSearchIndex );
        if(beginIndexOfProperty < EndSearchIndex)
         document.m_strRevisedDateTime =CopyString.substring( ParseString.indexOf("<RevisedDateTime>".toUpperCase(),StartSearchIndex ) +
                                                             "<RevisedDateTime>".toUpperCase().length(),
                                                      ParseString.indexOf( "</RevisedDateTime>".toUpperCase() ,StartSearchIndex ) ) ;
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
     try
      {  beginIndexOfProperty =ParseString.indexOf("<AccessDateTime>".toUpperCase(),StartSearchIndex ) ;
         if( beginIndexOfProperty < EndSearchIndex )
         document.m_strAccessDateTime =CopyString.substring( ParseString.indexOf("<AccessDateTime>".toUpperCase(),StartSearchIndex ) +
                                                             "<AccessDateTime>".toUpperCase().length(),
                                                      ParseString.indexOf( "</AccessDateTime>".toUpperCase() ,StartSearchIndex ) ) ;
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
     try
      {  beginIndexOfProperty =ParseString.indexOf("<DeletedDateTime>".toUpperCase(),StartSearchIndex );
         if(beginIndexOfProperty < EndSearchIndex)
         document.m_strDeletedDateTime =CopyString.substring( ParseString.indexOf("<DeletedDateTime>".toUpperCase(),StartSearchIndex ) +
                                                             "<DeletedDateTime>".toUpperCase().length(),
                                                      ParseString.indexOf( "</DeletedDateTime>".toUpperCase() ,StartSearchIndex ) ) ;
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
     try
      {  beginIndexOfProperty = ParseString.indexOf("<ExpiryDateTime>".toUpperCase(),StartSearchIndex );
        if( beginIndexOfProperty < EndSearchIndex)
         document.m_strExpiryDateTime =CopyString.substring( ParseString.indexOf("<ExpiryDateTime>".toUpperCase(),StartSearchIndex ) +
                                                             "<ExpiryDateTime>".toUpperCase().length(),
                                                      ParseString.indexOf( "</ExpiryDateTime>".toUpperCase() ,StartSearchIndex ) ) ;
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
        // Only the first character of the value is kept. An empty value makes charAt(0) throw
        // StringIndexOutOfBoundsException, so the field keeps its default.
        try
      {  beginIndexOfProperty = ParseString.indexOf("<ReferenceFlag>".toUpperCase(),StartSearchIndex );
         if( beginIndexOfProperty <  EndSearchIndex)
         document.m_cReferenceFlag =(new  StringBuffer (CopyString.substring( ParseString.indexOf("<ReferenceFlag>".toUpperCase(),StartSearchIndex ) +
                                                        "<ReferenceFlag>".toUpperCase().length(),
                                                        ParseString.indexOf( "</ReferenceFlag>".toUpperCase() ,StartSearchIndex )).toString())).charAt(0);
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }

      try
      {StringBuffer OrderNo =new StringBuffer(CopyString.substring( ParseString.indexOf("<DataDefIndex>".toUpperCase(),StartSearchIndex ) +
                                                                     "<DataDefIndex>".toUpperCase().length(),
                                                                     ParseString.indexOf( "</DataDefIndex>".toUpperCase() ,StartSearchIndex )).toString()) ;
          // Parsed the same way as the other numeric fields, with no bound check against the end
          // of the document.
          document.m_nDataDefinitionIndex= Integer.parseInt(OrderNo.toString());
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
      try
      { if((beginIndexOfProperty =ParseString.indexOf("<DataDefName>".toUpperCase(),StartSearchIndex ))
            <  EndSearchIndex )
        document.m_strDataDefName =CopyString.substring( ParseString.indexOf("<DataDefName>".toUpperCase(),StartSearchIndex ) +
                                                             "<DataDefName>".toUpperCase().length(),
                                                      ParseString.indexOf( "</DataDefName>".toUpperCase() ,StartSearchIndex ) ) ;
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
        // As with the other flags, only the first character is stored, and longer text is ignored.
        try
      { if((beginIndexOfProperty = ParseString.indexOf("<VersionFlag>".toUpperCase(),StartSearchIndex ))
              < EndSearchIndex)
         document.m_cVersionFlag =(new  StringBuffer (CopyString.substring( ParseString.indexOf("<VersionFlag>".toUpperCase(),StartSearchIndex ) +
                                                        "<VersionFlag>".toUpperCase().length(),
                                                        ParseString.indexOf( "</VersionFlag>".toUpperCase() ,StartSearchIndex )).toString())).charAt(0);
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
        try
      { if( (beginIndexOfProperty =ParseString.indexOf("<AccessType>".toUpperCase(),StartSearchIndex ))
            < EndSearchIndex)
         document.m_cAccessType =(new  StringBuffer (CopyString.substring( ParseString.indexOf("<AccessType>".toUpperCase(),StartSearchIndex ) +
                                                        "<AccessType>".toUpperCase().length(),
                                                        ParseString.indexOf( "</AccessType>".toUpperCase() ,StartSearchIndex )).toString())).charAt(0);
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
       try
      { if((beginIndexOfProperty = ParseString.indexOf("<DocumentType>".toUpperCase(),StartSearchIndex )) <
           EndSearchIndex )
         document.m_cDocumentType =(new  StringBuffer (CopyString.substring( ParseString.indexOf("<DocumentType>".toUpperCase(),StartSearchIndex ) +
                                                        "<DocumentType>".toUpperCase().length(),
                                                        ParseString.indexOf( "</DocumentType>".toUpperCase() ,StartSearchIndex )).toString())).charAt(0);
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
        try
         { StringBuffer OrderNo =new StringBuffer(CopyString.substring( ParseString.indexOf("<CreatedByApp>".toUpperCase(),StartSearchIndex ) +
                                                                        "<CreatedByApp>".toUpperCase().length(),
                                                                        ParseString.indexOf( "</CreatedByApp>".toUpperCase() ,StartSearchIndex ) ).toString()) ;
             document.m_nCreatedByApp = Integer.parseInt(OrderNo.toString());
         }
         catch(StringIndexOutOfBoundsException e)
         {
         }
       try
      { if((beginIndexOfProperty = ParseString.indexOf("<CreatedByAppName>".toUpperCase(),StartSearchIndex ))
              < EndSearchIndex)
         document.m_strCreatedByAppName =CopyString.substring( ParseString.indexOf("<CreatedByAppName>".toUpperCase(),StartSearchIndex ) +
                                                             "<CreatedByAppName>".toUpperCase().length(),
                                                      ParseString.indexOf( "</CreatedByAppName>".toUpperCase() ,StartSearchIndex ) ) ;
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
       try
      { if((beginIndexOfProperty = ParseString.indexOf("<ISIndex>".toUpperCase(),StartSearchIndex )) <
            EndSearchIndex )
         document.m_strDocImageIndex =CopyString.substring( ParseString.indexOf("<ISIndex>".toUpperCase(),StartSearchIndex ) +
                                                             "<ISIndex>".toUpperCase().length(),
                                                      ParseString.indexOf( "</ISIndex>".toUpperCase() ,StartSearchIndex ) ) ;
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
       try
      {  if((beginIndexOfProperty = ParseString.indexOf("<TextISIndex>".toUpperCase(),StartSearchIndex )) <
            EndSearchIndex)
         document.m_strTextImageIndex =CopyString.substring( ParseString.indexOf("<TextISIndex>".toUpperCase(),StartSearchIndex ) +
                                                             "<TextISIndex>".toUpperCase().length(),
                                                      ParseString.indexOf( "</TextISIndex>".toUpperCase() ,StartSearchIndex ) ) ;
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
        try
      {StringBuffer OrderNo =new StringBuffer(CopyString.substring( ParseString.indexOf("<DocumentSize>".toUpperCase(),StartSearchIndex ) +
                                                                      "<DocumentSize>".toUpperCase().length(),
                                                                      ParseString.indexOf( "</DocumentSize>".toUpperCase() ,StartSearchIndex )).toString()) ;
          document.m_nDocumentSize= Integer.parseInt(OrderNo.toString());
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
        try
        { StringBuffer OrderNo =new StringBuffer(CopyString.substring( ParseString.indexOf("<DocOrderNo>".toUpperCase(),StartSearchIndex ) +
                                                                      "<DocOrderNo>".toUpperCase().length(),
                                                                      ParseString.indexOf( "</DocOrderNo>".toUpperCase() ,StartSearchIndex )).toString()) ;
            document.m_nDocOrderNo= Integer.parseInt(OrderNo.toString());
        }
     catch(StringIndexOutOfBoundsException e)
     {
     }
    try
      {  beginIndexOfProperty = ParseString.indexOf("<FiledDateTime>".toUpperCase(),StartSearchIndex );
        if( beginIndexOfProperty < EndSearchIndex)
         document.m_strFileDateTime =CopyString.substring( ParseString.indexOf("<FiledDateTime>".toUpperCase(),StartSearchIndex ) +
                                                             "<FiledDateTime>".toUpperCase().length(),
                                                      ParseString.indexOf( "</FiledDateTime>".toUpperCase() ,StartSearchIndex ) ) ;
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
        try
        {  StringBuffer OrderNo =new StringBuffer(CopyString.substring( ParseString.indexOf("<FTSDocumentIndex>".toUpperCase(),StartSearchIndex ) +
                                                                      "<FTSDocumentIndex>".toUpperCase().length(),
                                                                      ParseString.indexOf( "</FTSDocumentIndex>".toUpperCase() ,StartSearchIndex )).toString()) ;
            document.m_nFTSDocumentIndex= Integer.parseInt(OrderNo.toString());
        }
        catch(StringIndexOutOfBoundsException e)
        {
        }
      try
      { if((beginIndexOfProperty = ParseString.indexOf("<ODMADocumentIndex>".toUpperCase(),StartSearchIndex ))
              < EndSearchIndex )
         document.m_strODMADocumentIndex =CopyString.substring( ParseString.indexOf("<ODMADocumentIndex>".toUpperCase(),StartSearchIndex ) +
                                                             "<ODMADocumentIndex>".toUpperCase().length(),
                                                      ParseString.indexOf( "</ODMADocumentIndex>".toUpperCase() ,StartSearchIndex ) ) ;
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
       try
      { if((beginIndexOfProperty = ParseString.indexOf("<EnableLog>".toUpperCase(),StartSearchIndex )) <
            EndSearchIndex)
         document.m_cEnableLog =(new  StringBuffer (CopyString.substring( ParseString.indexOf("<EnableLog>".toUpperCase(),StartSearchIndex ) +
                                                        "<EnableLog>".toUpperCase().length(),
                                                        ParseString.indexOf( "</EnableLog>".toUpperCase() ,StartSearchIndex )).toString())).charAt(0);
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
      try
      { if((beginIndexOfProperty = ParseString.indexOf("<DocumentLock>".toUpperCase(),StartSearchIndex )) <
             EndSearchIndex)
         document.m_cDocumentLock =(new  StringBuffer (CopyString.substring( ParseString.indexOf("<DocumentLock>".toUpperCase(),StartSearchIndex ) +
                                                        "<DocumentLock>".toUpperCase().length(),
                                                        ParseString.indexOf( "</DocumentLock>".toUpperCase() ,StartSearchIndex )).toString())).charAt(0);
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
        try
      { if( (beginIndexOfProperty =ParseString.indexOf("<LockByUser>".toUpperCase(),StartSearchIndex ))
            < EndSearchIndex )
         document.m_strLockByUser =CopyString.substring( ParseString.indexOf("<LockByUser>".toUpperCase(),StartSearchIndex ) +
                                                             "<LockByUser>".toUpperCase().length(),
                                                      ParseString.indexOf( "</LockByUser>".toUpperCase() ,StartSearchIndex ) ) ;
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
       try
      {  if((beginIndexOfProperty = ParseString.indexOf("<Comment>".toUpperCase(),StartSearchIndex )) <
              EndSearchIndex )
         document.m_strComment =CopyString.substring( ParseString.indexOf("<Comment>".toUpperCase(),StartSearchIndex ) +
                                                             "<Comment>".toUpperCase().length(),
                                                      ParseString.indexOf( "</Comment>".toUpperCase() ,StartSearchIndex ) ) ;
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
       try
      { if((beginIndexOfProperty = ParseString.indexOf("<Author>".toUpperCase(),StartSearchIndex )) <
              EndSearchIndex )
         document.m_strDocumentAuthor =CopyString.substring( ParseString.indexOf("<Author>".toUpperCase(),StartSearchIndex ) +
                                                             "<Author>".toUpperCase().length(),
                                                      ParseString.indexOf( "</Author>".toUpperCase() ,StartSearchIndex ) ) ;
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }

        try
         {if( (beginIndexOfProperty =ParseString.indexOf("<FTSFlag>".toUpperCase(),StartSearchIndex )) <
              EndSearchIndex)
         document.m_cFTSFlag =(new  StringBuffer (CopyString.substring( ParseString.indexOf("<FTSFlag>".toUpperCase(),StartSearchIndex ) +
                                                        "<FTSFlag>".toUpperCase().length(),
                                                        ParseString.indexOf( "</FTSFlag>".toUpperCase() ,StartSearchIndex )).toString())).charAt(0);
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }

       try
      { if((beginIndexOfProperty = ParseString.indexOf("<DocStatus>".toUpperCase(),StartSearchIndex )) <
             EndSearchIndex)
         document.m_cDocStatus =(new  StringBuffer (CopyString.substring( ParseString.indexOf("<DocStatus>".toUpperCase(),StartSearchIndex ) +
                                                        "<DocStatus>".toUpperCase().length(),
                                                        ParseString.indexOf( "</DocStatus>".toUpperCase() ,StartSearchIndex )).toString())).charAt(0);
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
       try
      { if((beginIndexOfProperty = ParseString.indexOf("<CheckoutBy>".toUpperCase(),StartSearchIndex )) <
              EndSearchIndex )
         document.m_strCheckoutBy =CopyString.substring( ParseString.indexOf("<CheckoutBy>".toUpperCase(),StartSearchIndex ) +
                                                             "<CheckoutBy>".toUpperCase().length(),
                                                      ParseString.indexOf( "</CheckoutBy>".toUpperCase() ,StartSearchIndex ) ) ;
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }

       try
      {  if((beginIndexOfProperty = ParseString.indexOf("<FinalizedFlag>".toUpperCase(),StartSearchIndex )) <
              EndSearchIndex )
        document.m_cFinalizedFlag =(new  StringBuffer (CopyString.substring( ParseString.indexOf("<FinalizedFlag>".toUpperCase(),StartSearchIndex ) +
                                                        "<FinalizedFlag>".toUpperCase().length(),
                                                        ParseString.indexOf( "</FinalizedFlag>".toUpperCase() ,StartSearchIndex )).toString())).charAt(0);
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }


        try
      {  if((beginIndexOfProperty = ParseString.indexOf("<FinalizedBy>".toUpperCase(),StartSearchIndex)) <
              EndSearchIndex )
        document.m_strFinalizedBy =CopyString.substring( ParseString.indexOf("<FinalizedBy>".toUpperCase(),StartSearchIndex ) +
                                                             "<FinalizedBy>".toUpperCase().length(),
                                                      ParseString.indexOf( "</FinalizedBy>".toUpperCase() ,StartSearchIndex ) ) ;
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
      try
      {  if((beginIndexOfProperty = ParseString.indexOf("<FinalizedDateTime>".toUpperCase(),StartSearchIndex )) <
              EndSearchIndex )
         document.m_strFinalizedDateTime =CopyString.substring( ParseString.indexOf("<FinalizedDateTime>".toUpperCase(),StartSearchIndex ) +
                                                             "<FinalizedDateTime>".toUpperCase().length(),
                                                      ParseString.indexOf( "</FinalizedDateTime>".toUpperCase() ,StartSearchIndex ) ) ;
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }

      try
      {  if((beginIndexOfProperty = ParseString.indexOf("<LoginUserRights>".toUpperCase(),StartSearchIndex )) <
              EndSearchIndex )
         document.m_strLoginUserRights =CopyString.substring( ParseString.indexOf("<LoginUserRights>".toUpperCase(),StartSearchIndex ) +
                                                             "<LoginUserRights>".toUpperCase().length(),
                                                      ParseString.indexOf( "</LoginUserRights>".toUpperCase() ,StartSearchIndex ) ) ;
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }

      // Keywords are counted only between the start and end of the current document.
      try
      { int length = 0;
         length = getNoOfFields("Keyword", StartSearchIndex, EndSearchIndex);
        // With no keywords, m_strKeywordsList is left unchanged.
        if (length > 0)
        {StringBuffer keywordsList = new StringBuffer();
       // Each keyword is followed by "#", so three keywords a, b, c give "a#b#c#".
       keywordsList.append(getFirstValueOf("Keyword"));
                  keywordsList.append("#");
       // The first value comes from getFirstValueOf and the rest from getNextValueOf, so this
       // order must be kept.
       for (int k = 1; k < length; k++)
                  {
                  keywordsList.append(getNextValueOf("Keyword"));
                  keywordsList.append("#");
                  }
                     document.m_strKeywordsList = keywordsList.toString();
          }
      }

      catch(StringIndexOutOfBoundsException e)
      {
      }
     try
      { if((beginIndexOfProperty  = ParseString.indexOf("<FillDataAlsoFlag>".toUpperCase(),StartSearchIndex)) <
           EndSearchIndex )
        document.m_cFillDataAlsoFlag =(new  StringBuffer (CopyString.substring( ParseString.indexOf("<FillDataAlsoFlag>".toUpperCase(),StartSearchIndex ) +
                                                        "<FillDataAlsoFlag>".toUpperCase().length(),
                                                        ParseString.indexOf( "</FillDataAlsoFlag>".toUpperCase() ,StartSearchIndex )).toString())).charAt(0);
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
     try
      { if((beginIndexOfProperty = ParseString.indexOf("<ACLMoreFlag>".toUpperCase(),StartSearchIndex )) < EndSearchIndex)
         document.m_cACLMoreFlag =(new  StringBuffer (CopyString.substring( ParseString.indexOf("<ACLMoreFlag>".toUpperCase(),StartSearchIndex ) +
                                                        "<ACLMoreFlag>".toUpperCase().length(),
                                                        ParseString.indexOf( "</ACLMoreFlag>".toUpperCase() ,StartSearchIndex )).toString())).charAt(0);
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }
      try
      { if((beginIndexOfProperty  = ParseString.indexOf("<CheckoutStatus>".toUpperCase(),StartSearchIndex)) < EndSearchIndex)
         document.m_cCheckOutStatus =(new  StringBuffer (CopyString.substring( ParseString.indexOf("<CheckoutStatus>".toUpperCase(),StartSearchIndex ) +
                                                        "<CheckoutStatus>".toUpperCase().length(),
                                                        ParseString.indexOf( "</CheckoutStatus>".toUpperCase() ,StartSearchIndex )).toString())).charAt(0);
      }
      catch(StringIndexOutOfBoundsException e)
      {
      }

      // Field definitions are read only when the closing DataDefinition tag lies before the end of
      // this document; otherwise the count is zero.
      int beginIndexOfFields = 0 ;
      int  EndIndexOfFields =  0 ;
      short fieldCount =0;
      beginIndexOfFields= ParseString.indexOf("<DataDefinition>".toUpperCase(),StartSearchIndex );
      EndIndexOfFields = ParseString.indexOf("</DataDefinition>".toUpperCase(),StartSearchIndex );
      if(EndIndexOfFields < EndSearchIndex )
      {fieldCount= (short) getNoOfFields("Field",beginIndexOfFields,EndIndexOfFields );
      }
      else
      { fieldCount= 0 ;
      }
              // With no fields, m_vDocumentData keeps its default.
              if( fieldCount > 0 )
              { document.m_vDocumentData = getDataList(beginIndexOfFields,fieldCount ) ;
            }
        // The document is added before its global indexes are filled in. Since the Vector holds
        // the same object, values assigned later can still be seen through v.
        v.addElement(document );

        // Global indexes follow the same rule as the data definition, bounded by the closing
        // GlobalIndexes tag.
        beginIndexOfFields= ParseString.indexOf("<GlobalIndexes>".toUpperCase(),StartSearchIndex );
      EndIndexOfFields = ParseString.indexOf("</GlobalIndexes>".toUpperCase(),StartSearchIndex );
      if(EndIndexOfFields < EndSearchIndex )
      {fieldCount= (short) getNoOfFields("Field",beginIndexOfFields,EndIndexOfFields );
      }
      else
      { fieldCount= 0 ;
      }
              // With no global index fields, m_vGlobalIndexData keeps its default.
              if( fieldCount > 0 )
              { document.m_vGlobalIndexData = getGlobalIndexList(beginIndexOfFields,fieldCount ) ;
              }
	    // The next document's search starts just past this document's closing tag, so earlier tags
	    // cannot be matched again.
	    StartSearchIndex = EndSearchIndex ;
      }
         // The Vector holds one entry for each pass of the loop, including documents whose fields
         // were all left at their defaults.
         return v;
       }
    }
