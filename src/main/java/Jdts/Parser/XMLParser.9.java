package Jdts.Parser;

import Jdts.DataObject.JPDBDocumentProperty;
import Jdts.DataObject.JPDBIdValues;

public class XMLParser
{
    private String  ParseString     = null;
    private String  CopyString      = null;

public JPDBDocumentProperty getDocumentProperty()
{
    JPDBDocumentProperty    docProperty = new JPDBDocumentProperty();

    try
    {
        docProperty.m_nDocumentIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf("<DocumentIndex>".toUpperCase())
                                                        + new String("<DocumentIndex>".toUpperCase()).length(),ParseString.indexOf("</DocumentIndex>".toUpperCase())));
    }
    catch(StringIndexOutOfBoundsException    exceptionobj){}

    try
    {
        docProperty.m_nFolderIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf("<ParentFolderIndex>".toUpperCase())
                                                        + new String("<ParentFolderIndex>".toUpperCase()).length(),ParseString.indexOf("</ParentFolderIndex>".toUpperCase())));
    }
    catch(StringIndexOutOfBoundsException   exceptionobj){}

    try
    {
        //Parse the Document Version No to the float value. It may throw the Number format exception.

        docProperty.m_fDocumentVersionNo = Float.valueOf(CopyString.substring(ParseString.indexOf("<DocumentVersionNo>".toUpperCase())
                                                        + new String("<DocumentVersionNo>".toUpperCase()).length(),ParseString.indexOf("</DocumentVersionNo>".toUpperCase())));
    }
    catch(StringIndexOutOfBoundsException exceptionobj){}

    try
    {
        docProperty.m_nNoOfPages = Integer.parseInt(CopyString.substring(ParseString.indexOf("<NoOfPages>".toUpperCase())
                                                        + new String("<NoOfPages>".toUpperCase()).length(),ParseString.indexOf("</NoOfPages>".toUpperCase())));
    }
    catch(StringIndexOutOfBoundsException exceptionobj){}

    try
    {
        docProperty.m_strDocumentName = CopyString.substring(ParseString.indexOf("<DocumentName>".toUpperCase())
                                                        + new String("<DocumentName>".toUpperCase()).length(),ParseString.indexOf("</DocumentName>".toUpperCase()));
    }
    catch(StringIndexOutOfBoundsException   exceptionobj){}

    try
    {
        docProperty.m_strOwner = CopyString.substring(ParseString.indexOf("<Owner>".toUpperCase())
                                                      + new String("<Owner>".toUpperCase()).length(),ParseString.indexOf("</Owner>".toUpperCase()));
    }
    catch(StringIndexOutOfBoundsException  exceptionobj){}

    try
    {
        docProperty.m_nOwnerId = Short.parseShort(CopyString.substring(ParseString.indexOf("<OwnerIndex>".toUpperCase())
                                                        + new String("<OwnerIndex>".toUpperCase()).length(),ParseString.indexOf("</OwnerIndex>".toUpperCase())));
    }
    catch(StringIndexOutOfBoundsException exceptionobj){}

    try
    {
        docProperty.m_strCreatedDateTime = CopyString.substring(ParseString.indexOf("<CreationDateTime>".toUpperCase())
                                                        + new String("<CreationDateTime>".toUpperCase()).length(),ParseString.indexOf("</CreationDateTime>".toUpperCase()));
    }
    catch(StringIndexOutOfBoundsException exceptionobj){}

    try
    {
        docProperty.m_strRevisedDateTime = CopyString.substring(ParseString.indexOf("<RevisedDateTime>".toUpperCase())
                                                        + new String("<RevisedDateTime>".toUpperCase()).length(),ParseString.indexOf("</RevisedDateTime>".toUpperCase()));
    }
    catch(StringIndexOutOfBoundsException exceptionobj){}

    try
    {
        docProperty.m_strAccessDateTime = CopyString.substring(ParseString.indexOf("<AccessDateTime>".toUpperCase())
                                                        + new String("<AccessDateTime>".toUpperCase()).length(),ParseString.indexOf("</AccessDateTime>".toUpperCase()));
    }
    catch(StringIndexOutOfBoundsException   exceptionobj){}

    try
    {
        docProperty.m_strDeletedDateTime = CopyString.substring(ParseString.indexOf("<DeletedDateTime>".toUpperCase())
                                                        + new String("<DeletedDateTime>".toUpperCase()).length(),ParseString.indexOf("</DeletedDateTime>".toUpperCase()));
    }
    catch(StringIndexOutOfBoundsException   exceptionobj){}

    try
    {
        docProperty.m_strExpiryDateTime = CopyString.substring(ParseString.indexOf("<ExpiryDateTime>".toUpperCase())
                                                        + new String("<ExpiryDateTime>".toUpperCase()).length(),ParseString.indexOf("</ExpiryDateTime>".toUpperCase()));
    }
    catch(StringIndexOutOfBoundsException   exceptionobj){}

    try
    {
        docProperty.m_cReferenceFlag = (new String(CopyString.substring(ParseString.indexOf("<ReferenceFlag>".toUpperCase())
                                                        + new String("<ReferenceFlag>".toUpperCase()).length(),ParseString.indexOf("</ReferenceFlag>".toUpperCase())))).charAt(0);
    }
    catch(StringIndexOutOfBoundsException   exceptionobj){}

    try
    {
        docProperty.m_nDataDefinitionIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf("<DataDefIndex>".toUpperCase())
                                                        + new String("<DataDefIndex>".toUpperCase()).length(),ParseString.indexOf("</DataDefIndex>".toUpperCase())));
    }
    catch(StringIndexOutOfBoundsException  exceptionobj){}

    try
    {
        docProperty.m_strDataDefName = CopyString.substring(ParseString.indexOf("<DataDefName>".toUpperCase())
                                                        + new String("<DataDefName>".toUpperCase()).length(),ParseString.indexOf("</DataDefName>".toUpperCase()));
    }
    catch(StringIndexOutOfBoundsException   exceptionobj){}

    try
    {
        docProperty.m_cVersionFlag = (new String(CopyString.substring(ParseString.indexOf("<VersionFlag>".toUpperCase())
                                                        + new String("<VersionFlag>".toUpperCase()).length(),ParseString.indexOf("</VersionFlag>".toUpperCase())))).charAt(0);
    }
    catch(StringIndexOutOfBoundsException   exceptionobj){}

    try
    {
        docProperty.m_cAccessType = (new String(CopyString.substring(ParseString.indexOf("<AccessType>".toUpperCase())
                                                        + new String("<AccessType>".toUpperCase()).length(),ParseString.indexOf("</AccessType>".toUpperCase())))).charAt(0);
    }
    catch(StringIndexOutOfBoundsException exceptionobj){}

    try
    {
        docProperty.m_cDocumentType = (new String(CopyString.substring(ParseString.indexOf("<DocumentType>".toUpperCase())
                                                        + new String("<DocumentType>".toUpperCase()).length(),ParseString.indexOf("</DocumentType>".toUpperCase())))).charAt(0);
    }
    catch(StringIndexOutOfBoundsException exceptionobj){}

    try
    {
        docProperty.m_nCreatedByApp = Integer.parseInt(CopyString.substring(ParseString.indexOf("<CreatedByApp>".toUpperCase())
                                                        + new String("<CreatedByApp>".toUpperCase()).length(),ParseString.indexOf("</CreatedByApp>".toUpperCase())));
    }
    catch(StringIndexOutOfBoundsException exceptionobj){}

    try
    {
        docProperty.m_strCreatedByAppName = CopyString.substring(ParseString.indexOf("<CreatedByAppName>".toUpperCase())
                                                        + new String("<CreatedByAppName>".toUpperCase()).length(),ParseString.indexOf("</CreatedByAppName>".toUpperCase()));
    }
    catch(StringIndexOutOfBoundsException   exceptionobj){}

    try
    {
        docProperty.m_strDocImageIndex = CopyString.substring(ParseString.indexOf("<ISIndex>".toUpperCase())
                                                        + new String("<ISIndex>".toUpperCase()).length(),ParseString.indexOf("</ISIndex>".toUpperCase()));
    }
    catch(StringIndexOutOfBoundsException   exceptionobj){}

    try
    {
        docProperty.m_strTextImageIndex = CopyString.substring(ParseString.indexOf("<TextISIndex>".toUpperCase())
                                                        + new String("<TextISIndex>".toUpperCase()).length(),ParseString.indexOf("</TextISIndex>".toUpperCase()));
    }
    catch(StringIndexOutOfBoundsException   exceptionobj){}

    try
    {
        docProperty.m_nDocumentSize = Integer.parseInt(CopyString.substring(ParseString.indexOf("<DocumentSize>".toUpperCase())
                                                        + new String("<DocumentSize>".toUpperCase()).length(),ParseString.indexOf("</DocumentSize>".toUpperCase())));
    }
    catch(StringIndexOutOfBoundsException exceptionobj){}

    try
    {
        docProperty.m_nDocOrderNo = Integer.parseInt(CopyString.substring(ParseString.indexOf("<DocOrderNo>".toUpperCase())
                                                        + new String("<DocOrderNo>".toUpperCase()).length(),ParseString.indexOf("</DocOrderNo>".toUpperCase())));
    }
    catch(StringIndexOutOfBoundsException exceptionobj){}

    try
    {
        docProperty.m_strFileDateTime = CopyString.substring(ParseString.indexOf("<FiledDateTime>".toUpperCase())
                                                        + new String("<FiledDateTime>".toUpperCase()).length(),ParseString.indexOf("</FiledDateTime>".toUpperCase()));
    }
    catch(StringIndexOutOfBoundsException   exceptionobj){}

    try
    {
        docProperty.m_nFTSDocumentIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf("<FTSDocumentIndex>".toUpperCase())
                                                        + new String("<FTSDocumentIndex>".toUpperCase()).length(),ParseString.indexOf("</FTSDocumentIndex>".toUpperCase())));
    }
    catch(StringIndexOutOfBoundsException  exceptionobj){}

    try
    {
        docProperty.m_strODMADocumentIndex = CopyString.substring(ParseString.indexOf("<ODMADocumentIndex>".toUpperCase())
                                                        + new String("<ODMADocumentIndex>".toUpperCase()).length(),ParseString.indexOf("</ODMADocumentIndex>".toUpperCase()));
    }
    catch(StringIndexOutOfBoundsException   exceptionobj){}

    try
    {
        docProperty.m_cEnableLog = (new String(CopyString.substring(ParseString.indexOf("<EnableLog>".toUpperCase())
                                                        + new String("<EnableLog>".toUpperCase()).length(),ParseString.indexOf("</EnableLog>".toUpperCase())))).charAt(0);
    }
    catch(StringIndexOutOfBoundsException exceptionobj){}

    try
    {
        docProperty.m_cDocumentLock = (new String(CopyString.substring(ParseString.indexOf("<DocumentLock>".toUpperCase())
                                                        + new String("<DocumentLock>".toUpperCase()).length(),ParseString.indexOf("</DocumentLock>".toUpperCase())))).charAt(0);
    }
    catch(StringIndexOutOfBoundsException exceptionobj){}

    try
    {
        docProperty.m_strLockByUser = CopyString.substring(ParseString.indexOf("<LockByUser>".toUpperCase())
                                                        + new String("<LockByUser>".toUpperCase()).length(),ParseString.indexOf("</LockByUser>".toUpperCase()));
    }
    catch(StringIndexOutOfBoundsException   exceptionobj){}

    try
    {
        docProperty.m_strComment= CopyString.substring(ParseString.indexOf("<Comment>".toUpperCase())
                                                        + new String("<Comment>".toUpperCase()).length(),ParseString.indexOf("</Comment>".toUpperCase()));
    }
    catch(StringIndexOutOfBoundsException exceptionobj){}

    try
    {
        //Document Author Name

        docProperty.m_strDocumentAuthor= CopyString.substring(ParseString.indexOf("<Author>".toUpperCase())
                                                        + new String("<Author>".toUpperCase()).length(),ParseString.indexOf("</Author>".toUpperCase()));
    }
    catch(StringIndexOutOfBoundsException exceptionobj){}

    try
    {
        //Full Text Search FLAG

        docProperty.m_cFTSFlag= (new String(CopyString.substring(ParseString.indexOf("<FTSFlag>".toUpperCase())
                                                        + new String("<FTSFlag>".toUpperCase()).length(),ParseString.indexOf("</FTSFlag>".toUpperCase())))).charAt(0);
    }
    catch(StringIndexOutOfBoundsException exceptionobj){}

    try
    {
        //Document Status

        docProperty.m_cDocStatus= (new String(CopyString.substring(ParseString.indexOf("<DocStatus>".toUpperCase())
                                                        + new String("<DocStatus>".toUpperCase()).length(),ParseString.indexOf("</DocStatus>".toUpperCase())))).charAt(0);
    }
    catch(StringIndexOutOfBoundsException exceptionobj){}

    try
    {
        //CheckOutBy Name

        docProperty.m_strCheckoutBy= CopyString.substring(ParseString.indexOf("<CheckoutBy>".toUpperCase())
                                                        + new String("<CheckoutBy>".toUpperCase()).length(),ParseString.indexOf("</CheckoutBy>".toUpperCase()));
    }
    catch(StringIndexOutOfBoundsException   exceptionobj){}

    try
    {
        //Finalized flag

        docProperty.m_cFinalizedFlag= (new String(CopyString.substring(ParseString.indexOf("<FinalizedFlag>".toUpperCase())
                                                        + new String("<FinalizedFlag>".toUpperCase()).length(),ParseString.indexOf("</FinalizedFlag>".toUpperCase())))).charAt(0);
    }
    catch(StringIndexOutOfBoundsException   exceptionobj){}

    try
    {
        //FinalizedBy Name

        docProperty.m_strFinalizedBy= CopyString.substring(ParseString.indexOf("<FinalizedBy>".toUpperCase())
                                                        + new String("<FinalizedBy>".toUpperCase()).length(),ParseString.indexOf("</FinalizedBy>".toUpperCase()));
    }
    catch(StringIndexOutOfBoundsException   exceptionobj){}

    try
    {
        //FinalizedDateTime

        docProperty.m_strFinalizedDateTime= CopyString.substring(ParseString.indexOf("<FinalizedDateTime>".toUpperCase())
                                                        + new String("<FinalizedDateTime>".toUpperCase()).length(),ParseString.indexOf("</FinalizedDateTime>".toUpperCase()));
    }
    catch(StringIndexOutOfBoundsException   exceptionobj){}

    try
    {
        //LoginUserRights

        docProperty.m_strLoginUserRights= CopyString.substring(ParseString.indexOf("<LoginUserRights>".toUpperCase())
                                                        + new String("<LoginUserRights>".toUpperCase()).length(),ParseString.indexOf("</LoginUserRights>".toUpperCase()));
    }
    catch(StringIndexOutOfBoundsException   exceptionobj){}

    try
    {
        //Keywords List, each keyword followed by '#'
        int noOfkeywords = getNoOfFields("Keyword");

        if (noOfkeywords >  0)
        {
            StringBuffer keywordsbuffer = new StringBuffer();

            keywordsbuffer.append(getFirstValueOf("Keyword"));

            keywordsbuffer.append("#");

            for (int i=1;i<noOfkeywords;i=i+1)
            {
                keywordsbuffer.append(getNextValueOf("Keyword"));

                keywordsbuffer.append("#");
            }

            docProperty.m_strKeywordsList= keywordsbuffer.toString();
        }
    }
    catch(StringIndexOutOfBoundsException   exceptionobj){}

    try
    {
        //Fill Data also flag

        docProperty.m_cFillDataAlsoFlag = (new String(CopyString.substring(ParseString.indexOf("<FillDataAlsoFlag>".toUpperCase())
                                                        + new String("<FillDataAlsoFlag>".toUpperCase()).length(),ParseString.indexOf("</FillDataAlsoFlag>".toUpperCase())))).charAt(0);
    }
    catch(StringIndexOutOfBoundsException exceptionobj){}

    try
    {
        // ACL More Flag

        docProperty.m_cACLMoreFlag = (new String(CopyString.substring(ParseString.indexOf("<ACLMoreFlag>".toUpperCase())
                                                        + new String("<ACLMoreFlag>".toUpperCase()).length(),ParseString.indexOf("</ACLMoreFlag>".toUpperCase())))).charAt(0);
    }
    catch(StringIndexOutOfBoundsException  exceptionobj){}

    try
    {
        //Checkout Status

        docProperty.m_cCheckOutStatus= (new String(CopyString.substring(ParseString.indexOf("<CheckoutStatus>".toUpperCase())
                                                        + new String("<CheckoutStatus>".toUpperCase()).length(),ParseString.indexOf("</CheckoutStatus>".toUpperCase())))).charAt(0);
    }
    catch(StringIndexOutOfBoundsException exceptionobj){}

    int startindex = ParseString.indexOf("<DataDefinition>".toUpperCase());

    int noofindexes = getNoOfFields("Field",startindex,ParseString.indexOf("</DataDefinition>".toUpperCase())
                                                                   + new String("</DataDefinition>".toUpperCase()).length());

    if (noofindexes > 0)
    {
        int startfieldindex = startindex;


        int endfieldindex   = 0;
        int indexid         = 0;


        // Each field becomes name, type, length, attribute and value, each followed by '\u00ff'
        for (int i=0;i<noofindexes;i=i+1)
        {
            StringBuffer fielddatabuffer = new StringBuffer();

            endfieldindex  = ParseString.indexOf("</Field>".toUpperCase(),startfieldindex) + new String("</Field>".toUpperCase()).length();

            indexid        = Integer.parseInt(CopyString.substring(ParseString.indexOf("<IndexId>".toUpperCase(),startfieldindex)
                             + new String("<IndexId>".toUpperCase()).length(),ParseString.indexOf("</IndexId>".toUpperCase(),startfieldindex)));

            try
            {
                if (ParseString.indexOf("<IndexName>".toUpperCase(),startfieldindex) < endfieldindex)
                {
                    fielddatabuffer.append(CopyString.substring(ParseString.indexOf("<IndexName>".toUpperCase(),startfieldindex)
                                             + new String("<IndexName>".toUpperCase()).length(),ParseString.indexOf("</IndexName>".toUpperCase(),startfieldindex)));
                }
            }
            catch(StringIndexOutOfBoundsException   exceptionobj)
            {
                fielddatabuffer.append(" ");
            }

            fielddatabuffer.append("\u00ff");

            try
            {
                if (ParseString.indexOf("<IndexType>".toUpperCase(),startfieldindex) < endfieldindex)
                {
                    String strindextype = CopyString.substring(ParseString.indexOf("<IndexType>".toUpperCase(),startfieldindex)
                                          + new String("<IndexType>".toUpperCase()).length(),ParseString.indexOf("</IndexType>".toUpperCase(),startfieldindex));

                    if (strindextype.equals(""))
                    {
                        fielddatabuffer.append(" ");
                    }
                    else
                    {
                        fielddatabuffer.append(strindextype);
                    }
                }
            }
            catch(StringIndexOutOfBoundsException   exceptionobj)
            {
                fielddatabuffer.append(" ");
            }

            fielddatabuffer.append("\u00ff");

            try
            {
                if (ParseString.indexOf("<IndexLength>".toUpperCase(),startfieldindex) < endfieldindex)
                {
                    fielddatabuffer.append(CopyString.substring(ParseString.indexOf("<IndexLength>".toUpperCase(),startfieldindex)
                                             + new String("<IndexLength>".toUpperCase()).length(),ParseString.indexOf("</IndexLength>".toUpperCase(),startfieldindex)));
                }
            }
            catch(StringIndexOutOfBoundsException   exceptionobj)
            {
                fielddatabuffer.append(0);
            }

            fielddatabuffer.append("\u00ff");

            try
            {
                if (ParseString.indexOf("<IndexAttribute>".toUpperCase(),startfieldindex) < endfieldindex)
                {
                    fielddatabuffer.append(CopyString.substring(ParseString.indexOf("<IndexAttribute>".toUpperCase(),startfieldindex)
                                             + new String("<IndexAttribute>".toUpperCase()).length(),ParseString.indexOf("</IndexAttribute>".toUpperCase(),startfieldindex)));
                }
            }
            catch(StringIndexOutOfBoundsException   exceptionobj)
            {
                fielddatabuffer.append(0);
            }

            fielddatabuffer.append("\u00ff");

            try
            {
                if (ParseString.indexOf("<IndexValue>".toUpperCase(),startfieldindex) < endfieldindex)
                {
                    fielddatabuffer.append(CopyString.substring(ParseString.indexOf("<IndexValue>".toUpperCase(),startfieldindex)
                                             + new String("<IndexValue>".toUpperCase()).length(),ParseString.indexOf("</IndexValue>".toUpperCase(),startfieldindex)));
                }
                else
                {
                    fielddatabuffer.append(" ");
                }
            }
            catch(StringIndexOutOfBoundsException   exceptionobj)
            {
                fielddatabuffer.append(" ");
            }

            fielddatabuffer.append("\u00ff");

            startfieldindex = endfieldindex;

            docProperty.m_vDocumentData.addElement(new JPDBIdValues(indexid,fielddatabuffer.toString()));
        }
    }

    startindex  = ParseString.indexOf("<GlobalIndexes>".toUpperCase());

    noofindexes = getNoOfFields("Field",startindex,ParseString.indexOf("</GlobalIndexes>".toUpperCase())
                                                               + new String("</GlobalIndexes>".toUpperCase()).length());

    if (noofindexes > 0)
    {
        docProperty.m_vGlobalIndexData = getGlobalIndexList(startindex,(short) noofindexes);
    }

    return docProperty;
}

}
