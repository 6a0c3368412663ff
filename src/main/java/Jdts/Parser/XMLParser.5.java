package Jdts.Parser;
import Jdts.DataObject.JPDBDataDefFieldProperty;
import Jdts.DataObject.JPDBDataDefProperty;
import Jdts.DataObject.JPDBGlobalIndexProperty;
import java.util.Vector;

/**
 *
 * <b>이 클래스는 데이터 정의와 관련된 XML 데이터를 파싱하기 위한 클래스로서
 * XML 파서의 모든 기능이 구현되지는 않으며, 실제 데이터 정의 추가/수정/삭제에 필요한 XML 데이터에 한해서만
 * 구현된 단순한 파서이다.</b>
 * 이 클래스는 XML 원본 문자열을 현재 파싱 중인 문자열과 일치시켜 중첩된 태그의 파싱을 가능하게 구현되었고
 * 바로 위의 세대 태그를 기준으로 동일 레벨의 태그를 찾는 식으로 동작된다. 즉, 레벨이 내려갈수록 애플리케이션 코드가 복잡해질 수 있다.
 *
 */

public class XMLParser {
    /**
     * Holds the text with the tag names in upper case, since every tag is looked up here in upper
     * case. The shown code only ever searches this string, never slices it.
     */
    private String ParseString = null;										// 실제 파싱을 위한 문자열
    /**
     * Holds the text that values are cut from. It must line up with ParseString character for
     * character, because offsets found in ParseString are used directly as substring bounds here.
     */
    private String CopyString = null;										// 값을 잘라 내기 위한 원본 문자열

    /**
     * 문자열 데이터로부터 위에서 설정된 태그에 따라 데이터 정의 정보를 추출해 낸다.
     * 일반적인 원소 이름에 대한 값을 끄집어 내고 현재 레벨의 파싱이 끝나면 그 이하 레벨의 필드 리스트를 추출한다.
     * @return 파싱된 데이터 정의 정보 데이터 구조
     */
    public JPDBDataDefProperty getDataDefProperty() {
        JPDBDataDefProperty infoProperty = new JPDBDataDefProperty();

        try {
            // Example: if "<DATADEFINDEX>" (14 chars) starts at offset 10, the value is cut from
            // offset 24 up to the first "</DATADEFINDEX>". If the opening tag is missing, indexOf
            // gives -1, the start becomes 13, and the cut usually fails with the exception caught
            // below.
            infoProperty.m_nDataDefIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf((new String("<DataDefIndex>")).toUpperCase())+(new String("<DataDefIndex>")).toUpperCase().length(), ParseString.indexOf((new String("</DataDefIndex>")).toUpperCase())));
        }
        catch(StringIndexOutOfBoundsException e) {
        }

        try {
            infoProperty.m_strDataDefName = new String( CopyString.substring(ParseString.indexOf((new String("<DataDefName>")).toUpperCase())+(new String("<DataDefName>")).toUpperCase().length(), ParseString.indexOf((new String("</DataDefName>")).toUpperCase())) );
        }
        catch(StringIndexOutOfBoundsException e) {
        }

        try {
            infoProperty.m_strLoginUserRights = new String( CopyString.substring(ParseString.indexOf((new String("<LoginUserRights>")).toUpperCase())+(new String("<LoginUserRights>")).toUpperCase().length(), ParseString.indexOf((new String("</LoginUserRights>")).toUpperCase())) );
        }
        catch(StringIndexOutOfBoundsException e) {
        }

        try {
            infoProperty.m_strComment = new String( CopyString.substring(ParseString.indexOf((new String("<Comment>")).toUpperCase())+(new String("<Comment>")).toUpperCase().length(), ParseString.indexOf((new String("</Comment>")).toUpperCase())) );
        }
        catch(StringIndexOutOfBoundsException e) {
        }

        try {
            // charAt(0) keeps only the first character of the value. An empty element throws
            // StringIndexOutOfBoundsException, which is caught, so the flag keeps its default.
            infoProperty.m_cEnableLogFlag = (new String(CopyString.substring(ParseString.indexOf((new String("<EnableLogFlag>")).toUpperCase())+(new String("<EnableLogFlag>")).toUpperCase().length(), ParseString.indexOf((new String("</EnableLogFlag>")).toUpperCase())))).charAt(0);
        }
        catch(StringIndexOutOfBoundsException e) {
        }

        try {
            infoProperty.m_strType = new String( CopyString.substring(ParseString.indexOf((new String("<Type>")).toUpperCase())+(new String("<Type>")).toUpperCase().length(), ParseString.indexOf((new String("</Type>")).toUpperCase())) );
        }
        catch(StringIndexOutOfBoundsException e) {
        }

        try {
            infoProperty.m_nGroupId = Integer.parseInt(CopyString.substring(ParseString.indexOf((new String("<GroupId>")).toUpperCase())+(new String("<GroupId>")).toUpperCase().length(), ParseString.indexOf((new String("</GroupId>")).toUpperCase())));
        }
        catch(StringIndexOutOfBoundsException e) {
        }

        try {
            infoProperty.m_strExtra = new String( CopyString.substring(ParseString.indexOf((new String("<Extra>")).toUpperCase())+(new String("<Extra>")).toUpperCase().length(), ParseString.indexOf((new String("</Extra>")).toUpperCase())) );
        }
        catch(StringIndexOutOfBoundsException e) {
        }

        // This runs only after the top-level elements are read. The field list is searched from
        // offset 0, with the count of "Field" elements as the number of entries to build.
        infoProperty.m_vFieldList = getDataDefFieldList(0, (short)getNoOfFields("Field"));		// 필드 리스트 벡터 데이터 구조를 파싱해 낸다.

        return infoProperty;
    }

    /**
     * 문자열 데이터로부터 위에서 설정된 태그에 따라 데이터 정의 필드 정보를 추출해 낸다.
     * 필드 리스트를 구성하기 위한 개별 데이터 필드 정보를 끄집어 내어 JPDBDataDefFieldProperty 구조에 설정한다.
     * @return 파싱된 데이터 정의 필드 정보 데이터 구조
     */
    public JPDBDataDefFieldProperty getDataDefFieldProperty() {
        JPDBDataDefFieldProperty fieldProperty = new JPDBDataDefFieldProperty();

        try {
            fieldProperty.m_nIndexId = Integer.parseInt(CopyString.substring(ParseString.indexOf((new String("<IndexId>")).toUpperCase())+(new String("<IndexId>")).toUpperCase().length(), ParseString.indexOf((new String("</IndexId>")).toUpperCase())));
        }
        catch(StringIndexOutOfBoundsException e) {
        }

        try {
            fieldProperty.m_strIndexName = new String(CopyString.substring(ParseString.indexOf((new String("<IndexName>")).toUpperCase())+(new String("<IndexName>")).toUpperCase().length(), ParseString.indexOf((new String("</IndexName>")).toUpperCase())));
        }
        catch(StringIndexOutOfBoundsException e) {
        }

        try {
            fieldProperty.m_cIndexType = (new String(CopyString.substring(ParseString.indexOf((new String("<IndexType>")).toUpperCase())+(new String("<IndexType>")).toUpperCase().length(), ParseString.indexOf((new String("</IndexType>")).toUpperCase())))).charAt(0);
        }
        catch(StringIndexOutOfBoundsException e) {
        }

        try {
            fieldProperty.m_nIndexLength = Integer.parseInt(CopyString.substring(ParseString.indexOf((new String("<IndexLength>")).toUpperCase())+(new String("<IndexLength>")).toUpperCase().length(), ParseString.indexOf((new String("</IndexLength>")).toUpperCase())));
        }
        catch(StringIndexOutOfBoundsException e) {
        }

        try {
            fieldProperty.m_nIndexAttribute = Integer.parseInt(CopyString.substring(ParseString.indexOf((new String("<IndexAttribute>")).toUpperCase())+(new String("<IndexAttribute>")).toUpperCase().length(), ParseString.indexOf((new String("</IndexAttribute>")).toUpperCase())));
        }
        catch(StringIndexOutOfBoundsException e) {
        }

        try {
            fieldProperty.m_cUsefulInfoFlag = (new String(CopyString.substring(ParseString.indexOf((new String("<UsefulInfoFlag>")).toUpperCase())+(new String("<UsefulInfoFlag>")).toUpperCase().length(), ParseString.indexOf((new String("</UsefulInfoFlag>")).toUpperCase())))).charAt(0);
        }
        catch(StringIndexOutOfBoundsException e) {
        }

        try {
            // The value must fit in a short. Only a bad offset is caught here.
            fieldProperty.m_nUsefulInfoSize = Short.parseShort(CopyString.substring(ParseString.indexOf((new String("<UsefulInfoSize>")).toUpperCase())+(new String("<UsefulInfoSize>")).toUpperCase().length(), ParseString.indexOf((new String("</UsefulInfoSize>")).toUpperCase())));
        }
        catch(StringIndexOutOfBoundsException e) {
        }

        try {
            // This reads the IndexFlag element into the global-or-data flag.
            fieldProperty.m_cGlobalOrDataFlag = (new String(CopyString.substring(ParseString.indexOf((new String("<IndexFlag>")).toUpperCase())+(new String("<IndexFlag>")).toUpperCase().length(), ParseString.indexOf((new String("</IndexFlag>")).toUpperCase())))).charAt(0);
        }
        catch(StringIndexOutOfBoundsException e) {
        }

        return fieldProperty;
    }

    /**
     * 데이터 정의 필드들에 대한 정보를 나타내기 위한 리스트를 추출해 낸다.
     * @param nStartingPosition 필드 리스트의 시작 위치를 나타낸다.
     * @param nNoOfFields 필드 리스트가 나타내는 필드의 개수를 나타낸다.
     * @return 파싱된 데이터 정의 필드 정보 데이터 구조의 리스트 구조
     */
    public Vector getDataDefFieldList(int nStartingPosition, short nNoOfFields) {
        int nEofFieldTagPosition = 0;
        // The initial capacity is the expected count. A negative count would make the Vector
        // constructor throw.
        Vector fieldList = new Vector(nNoOfFields);
        JPDBDataDefFieldProperty fieldProperty;

        int nCurrentIndex = nStartingPosition;
        // The first block is located once. Every later block starts where the previous "</FIELD>"
        // ended.
        int nNextIndex = (ParseString.indexOf((new String("<Field>")).toUpperCase(), nCurrentIndex));

        for(int i = 0;i < nNoOfFields;i++) {
            fieldProperty = new JPDBDataDefFieldProperty();

            // This is the end of the current block, pointing just past its closing tag. Guarded
            // elements are read only if their opening tag lies before this offset, so they are not
            // taken from a later block.
            nEofFieldTagPosition = ParseString.indexOf((new String("</Field>")).toUpperCase(), nNextIndex);
            nEofFieldTagPosition += (new String("</Field>")).toUpperCase().length();

            try {
                if (ParseString.indexOf((new String("<IndexId>")).toUpperCase(), nNextIndex) < nEofFieldTagPosition) {
                    // The closing tag is searched from the block start, not from the opening tag.
                    // The first closing tag after the block start marks the end of the value.
                    fieldProperty.m_nIndexId = Integer.parseInt(CopyString.substring(ParseString.indexOf((new String("<IndexId>")).toUpperCase(), nNextIndex)+(new String("<IndexId>")).toUpperCase().length(), ParseString.indexOf((new String("</IndexId>")).toUpperCase(), nNextIndex)));
                }
            }
            catch(StringIndexOutOfBoundsException e) {
            }

            try {
                if (ParseString.indexOf((new String("<IndexName>")).toUpperCase(), nNextIndex) < nEofFieldTagPosition) {
                    fieldProperty.m_strIndexName = new String(CopyString.substring(ParseString.indexOf((new String("<IndexName>")).toUpperCase(), nNextIndex)+(new String("<IndexName>")).toUpperCase().length(), ParseString.indexOf((new String("</IndexName>")).toUpperCase(), nNextIndex)));
                }
            }
            catch(StringIndexOutOfBoundsException e) {
            }

            try {
                if (ParseString.indexOf((new String("<IndexType>")).toUpperCase(), nNextIndex) < nEofFieldTagPosition) {
                    fieldProperty.m_cIndexType = (new String(CopyString.substring(ParseString.indexOf((new String("<IndexType>")).toUpperCase(), nNextIndex)+(new String("<IndexType>")).toUpperCase().length(), ParseString.indexOf((new String("</IndexType>")).toUpperCase(), nNextIndex)))).charAt(0);
                }
            }
            catch(StringIndexOutOfBoundsException e) {
            }

            // This element has no end-of-block check, so the first IndexLength found at or after
            // the block start is used.
            try {
                fieldProperty.m_nIndexLength = Integer.parseInt(CopyString.substring(ParseString.indexOf((new String("<IndexLength>")).toUpperCase(), nNextIndex)+(new String("<IndexLength>")).toUpperCase().length(), ParseString.indexOf((new String("</IndexLength>")).toUpperCase(), nNextIndex)));
            }
            catch(NumberFormatException e) {
                // A non-numeric length, such as an empty element, is stored as 0 instead of
                // leaving the earlier value.
                fieldProperty.m_nIndexLength = 0;
            }
            catch(StringIndexOutOfBoundsException e) {
            }

            try {
                // Like IndexLength, this read has no end-of-block check.
                fieldProperty.m_nIndexAttribute = Integer.parseInt(CopyString.substring(ParseString.indexOf((new String("<IndexAttribute>")).toUpperCase(), nNextIndex)+(new String("<IndexAttribute>")).toUpperCase().length(), ParseString.indexOf((new String("</IndexAttribute>")).toUpperCase(), nNextIndex)));
            }
            catch(StringIndexOutOfBoundsException e) {
            }

            try {
                if (ParseString.indexOf((new String("<UsefulInfoFlag>")).toUpperCase(), nNextIndex) < nEofFieldTagPosition) {
                    fieldProperty.m_cUsefulInfoFlag = (new String(CopyString.substring(ParseString.indexOf((new String("<UsefulInfoFlag>")).toUpperCase(), nNextIndex)+(new String("<UsefulInfoFlag>")).toUpperCase().length(), ParseString.indexOf((new String("</UsefulInfoFlag>")).toUpperCase(), nNextIndex)))).charAt(0);
                }
            }
            catch(StringIndexOutOfBoundsException e) {
            }

            try {
                // This read has no end-of-block check either. The value must fit in a short.
                fieldProperty.m_nUsefulInfoSize = Short.parseShort(CopyString.substring(ParseString.indexOf((new String("<UsefulInfoSize>")).toUpperCase(), nNextIndex)+(new String("<UsefulInfoSize>")).toUpperCase().length(), ParseString.indexOf((new String("</UsefulInfoSize>")).toUpperCase(), nNextIndex)));
            }
            catch(StringIndexOutOfBoundsException e) {
            }

            try {
                if (ParseString.indexOf((new String("<IndexFlag>")).toUpperCase(), nNextIndex) < nEofFieldTagPosition) {
                    fieldProperty.m_cGlobalOrDataFlag = (new String(CopyString.substring(ParseString.indexOf((new String("<IndexFlag>")).toUpperCase(), nNextIndex)+(new String("<IndexFlag>")).toUpperCase().length(), ParseString.indexOf((new String("</IndexFlag>")).toUpperCase(), nNextIndex)))).charAt(0);
                }
            }
            catch(StringIndexOutOfBoundsException e) {
            }

            fieldList.addElement(fieldProperty);
            // The next block is searched from just past this block's closing tag. This keeps the
            // blocks in document order.
            nNextIndex = nEofFieldTagPosition;
        }

        return fieldList;
    }

    /**
     * 위에서 설정된 태그에 따라 전역 색인 정보를 추출해 낸다.
     * XML에서 전역 색인 정보를 끄집어 내어 JPDBGlobalIndexProperty 구조에 설정한다.
     * @return 파싱된 전역 색인 정보 데이터 구조... getGlobalIndexList 함수와는 다르게 한 건의 색인 정보를 나타낸다.
     */
    public JPDBGlobalIndexProperty getGlobalIndexProperty() {
        JPDBGlobalIndexProperty fieldProperty = new JPDBGlobalIndexProperty();

        try {
            fieldProperty.m_nIndexId = Integer.parseInt(CopyString.substring(ParseString.indexOf((new String("<IndexId>")).toUpperCase())+(new String("<IndexId>")).toUpperCase().length(), ParseString.indexOf((new String("</IndexId>")).toUpperCase())));
        }
        catch(StringIndexOutOfBoundsException e) {
        }

        try {
            fieldProperty.m_strIndexName = new String(CopyString.substring(ParseString.indexOf((new String("<IndexName>")).toUpperCase())+(new String("<IndexName>")).toUpperCase().length(), ParseString.indexOf((new String("</IndexName>")).toUpperCase())));
        }
        catch(StringIndexOutOfBoundsException e) {
        }

        try {
            fieldProperty.m_cIndexType = (new String(CopyString.substring(ParseString.indexOf((new String("<IndexType>")).toUpperCase())+(new String("<IndexType>")).toUpperCase().length(), ParseString.indexOf((new String("</IndexType>")).toUpperCase())))).charAt(0);
        }
        catch(StringIndexOutOfBoundsException e) {
        }

        try {
            fieldProperty.m_nIndexLength = Integer.parseInt(CopyString.substring(ParseString.indexOf((new String("<IndexLength>")).toUpperCase())+(new String("<IndexLength>")).toUpperCase().length(), ParseString.indexOf((new String("</IndexLength>")).toUpperCase())));
        }
        catch(StringIndexOutOfBoundsException e) {
        }

        try {
            fieldProperty.m_strIndexValue = new String(CopyString.substring(ParseString.indexOf((new String("<IndexValue>")).toUpperCase())+(new String("<IndexValue>")).toUpperCase().length(), ParseString.indexOf((new String("</IndexValue>")).toUpperCase())));
        }
        catch(StringIndexOutOfBoundsException e) {
        }

        try {
            fieldProperty.m_cGlobalOrDataFlag = (new String(CopyString.substring(ParseString.indexOf((new String("<IndexFlag>")).toUpperCase())+(new String("<IndexFlag>")).toUpperCase().length(), ParseString.indexOf((new String("</IndexFlag>")).toUpperCase())))).charAt(0);
        }
        catch(StringIndexOutOfBoundsException e) {
        }

        return fieldProperty;
    }

    /**
     * 위에서 설정된 태그에 따라 전역 색인 정보를 추출해 낸다.
     * 전역색인 리스트를 구성하기 위한 개별 전역색인 정보를 끄집어 내어 JPDBGlobalIndexProperty 데이터 구조에 설정한다.
     * @param nStartingPosition 전역색인 리스트의 시작 위치를 나타낸다.
     * @param nNoOfFields 전역색인 리스트가 나타내는 전역색인의 개수를 나타낸다.
     * @return 파싱된 전역색인 정보 데이터 구조의 리스트 구조
     */
    public Vector getGlobalIndexList(int nStartingPosition, short nNoOfFields) {
        int nEofFieldTagPosition = 0;
        Vector globalIndexList = new Vector(nNoOfFields);
        JPDBGlobalIndexProperty globalIndexProperty;

        int nCurrentIndex = nStartingPosition;
        int nNextIndex = (ParseString.indexOf((new String("<Field>")).toUpperCase(), nCurrentIndex));

        for(int i = 0;i < nNoOfFields;i++) {
            globalIndexProperty = new JPDBGlobalIndexProperty();

            // Elements read under a check against this offset are limited to the current block.
            nEofFieldTagPosition = ParseString.indexOf((new String("</Field>")).toUpperCase(), nNextIndex);
            nEofFieldTagPosition += (new String("</Field>")).toUpperCase().length();

            try {
                // IndexId has no end-of-block check in this list, so the first one at or after the
                // block start is used.
                globalIndexProperty.m_nIndexId = Integer.parseInt(CopyString.substring(ParseString.indexOf((new String("<IndexId>")).toUpperCase(), nNextIndex)+(new String("<IndexId>")).toUpperCase().length(), ParseString.indexOf((new String("</IndexId>")).toUpperCase(), nNextIndex)));
            }
            catch(StringIndexOutOfBoundsException e) {
            }

            try {
                if (ParseString.indexOf((new String("<IndexName>")).toUpperCase(), nNextIndex) < nEofFieldTagPosition) {
                    globalIndexProperty.m_strIndexName = new String(CopyString.substring(ParseString.indexOf((new String("<IndexName>")).toUpperCase(), nNextIndex)+(new String("<IndexName>")).toUpperCase().length(), ParseString.indexOf((new String("</IndexName>")).toUpperCase(), nNextIndex)));
                }
            }
            catch(StringIndexOutOfBoundsException e) {
            }

            try {
                if (ParseString.indexOf((new String("<IndexType>")).toUpperCase(), nNextIndex) < nEofFieldTagPosition) {
                    globalIndexProperty.m_cIndexType = (new String(CopyString.substring(ParseString.indexOf((new String("<IndexType>")).toUpperCase(), nNextIndex)+(new String("<IndexType>")).toUpperCase().length(), ParseString.indexOf((new String("</IndexType>")).toUpperCase(), nNextIndex)))).charAt(0);
                }
            }
            catch(StringIndexOutOfBoundsException e) {
            }

            try {
                // IndexLength has no end-of-block check here. Unlike the field list, a non-numeric
                // value is not caught.
                globalIndexProperty.m_nIndexLength = Integer.parseInt(CopyString.substring(ParseString.indexOf((new String("<IndexLength>")).toUpperCase(), nNextIndex)+(new String("<IndexLength>")).toUpperCase().length(), ParseString.indexOf((new String("</IndexLength>")).toUpperCase(), nNextIndex)));
            }
            catch(StringIndexOutOfBoundsException e) {
            }

            try {
                if (ParseString.indexOf((new String("<IndexValue>")).toUpperCase(), nNextIndex) < nEofFieldTagPosition) {
                    globalIndexProperty.m_strIndexValue = new String(CopyString.substring(ParseString.indexOf((new String("<IndexValue>")).toUpperCase(), nNextIndex)+(new String("<IndexValue>")).toUpperCase().length(), ParseString.indexOf((new String("</IndexValue>")).toUpperCase(), nNextIndex)));
                }
            }
            catch(StringIndexOutOfBoundsException e) {
            }

            try {
                if (ParseString.indexOf((new String("<IndexFlag>")).toUpperCase(), nNextIndex) < nEofFieldTagPosition) {
                    globalIndexProperty.m_cGlobalOrDataFlag = (new String(CopyString.substring(ParseString.indexOf((new String("<IndexFlag>")).toUpperCase(), nNextIndex)+(new String("<IndexFlag>")).toUpperCase().length(), ParseString.indexOf((new String("</IndexFlag>")).toUpperCase(), nNextIndex)))).charAt(0);
                }
            }
            catch(StringIndexOutOfBoundsException e) {
            }

            // The next offset is advanced before the entry is added. The order does not matter,
            // because the entry is already filled.
            nNextIndex = nEofFieldTagPosition;
            globalIndexList.addElement(globalIndexProperty);
        }

        return globalIndexList;
    }
}
