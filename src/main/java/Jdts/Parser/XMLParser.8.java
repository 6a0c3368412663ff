package Jdts.Parser;

import Jdts.DataObject.JPDBForm;
import java.util.Vector;

public class XMLParser
{
    /*
    get the Form and Field, it should be in this format:

    <?xml version="1.0">
    <JPDBForm>
        <FormIndex>
            0
        </FormIndex>

        <FormName>
        </FormName>

        <FormType>
            N
        </FormType>

        <Owner>
            0
        </Owner>

        <CreationDateTime>
        </CreationDateTime>

        <RevisedDateTime>
        </RevisedDateTime>

        <AccessedDateTime>
        </AccessedDateTime>

        <DataDefIndex>
        </DataDefIndex>

        <DataDefName>
        </DataDefName>

        <Comment>
        </Comment>

        <FormBuffer>
            Dim wndClient As JDataWindow
            Dim mzClient As JMazeControl
        
            Private Sub Form_Load()
            End Sub
        </FormBuffer>
    </JPDBForm>

    */

    private String ParseString = null;
    private String CopyString = null;

    // get the form from the string/byte array
    public JPDBForm getForm()
    {
        JPDBForm form = new JPDBForm();

        try
        {
            // Tags are searched for in ParseString in upper case, but each value is cut from
            // CopyString at the same offsets. ParseString must therefore be an upper-cased copy of
            // CopyString with the same length, so the returned text keeps its original case. If
            // either field is still null, this throws NullPointerException.
            form.m_nFormIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf("<FormIndex>".toUpperCase()) + new String("<FormIndex>".toUpperCase()).length(), ParseString.indexOf("</FormIndex>".toUpperCase()))); // <FormIndex>
        }
        catch (StringIndexOutOfBoundsException ex)
        {
        }
        try
        {
        form.m_strFormName = new String(CopyString.substring(ParseString.indexOf("<FormName>".toUpperCase()) + new String("<FormName>".toUpperCase()).length(), ParseString.indexOf("</FormName>".toUpperCase()))); // <FormName>
        }
        catch (StringIndexOutOfBoundsException ex)
        {
        }
        try
        {
        // An empty value between the tags makes charAt(0) throw StringIndexOutOfBoundsException,
        // which is caught, so m_cFormType keeps its default. Without trimming, the first character
        // is the whitespace after the opening tag, not the letter.
        form.m_cFormType = new String(CopyString.substring(ParseString.indexOf("<FormType>".toUpperCase()) + new String("<FormType>".toUpperCase()).length(), ParseString.indexOf("</FormType>".toUpperCase()))).charAt(0); // <FormType>
        }
        catch (StringIndexOutOfBoundsException ex)
        {
        }
        try
        {
        // Short.parseShort also rejects values outside -32768..32767, such as 40000, with
        // NumberFormatException, which is not caught here.
        form.m_nOwner = Short.parseShort(CopyString.substring(ParseString.indexOf("<Owner>".toUpperCase()) + new String("<Owner>".toUpperCase()).length(), ParseString.indexOf("</Owner>".toUpperCase()))); // <Owner>
        }
        catch (StringIndexOutOfBoundsException ex)
        {
        }
        try
        {
        form.m_strCreatedDateTime = new String(CopyString.substring(ParseString.indexOf("<CreationDateTime>".toUpperCase()) + new String("<CreationDateTime>".toUpperCase()).length(), ParseString.indexOf("</CreationDateTime>".toUpperCase()))); // <CreationDateTime>
        }
        catch (StringIndexOutOfBoundsException ex)
        {
        }
        try
        {
        form.m_strRevisedDateTime = new String(CopyString.substring(ParseString.indexOf("<RevisedDateTime>".toUpperCase()) + new String("<RevisedDateTime>".toUpperCase()).length(), ParseString.indexOf("</RevisedDateTime>".toUpperCase()))); // <RevisedDateTime>
        }
        catch (StringIndexOutOfBoundsException ex)
        {
        }
        try
        {
        form.m_strAccessedDateTime = new String(CopyString.substring(ParseString.indexOf("<AccessedDateTime>".toUpperCase()) + new String("<AccessedDateTime>".toUpperCase()).length(), ParseString.indexOf("</AccessedDateTime>".toUpperCase()))); // <AccessedDateTime>
        }
        catch (StringIndexOutOfBoundsException ex)
        {
        }
        try
        {
        // An empty DataDefIndex element, as in the layout above, makes Integer.parseInt throw
        // NumberFormatException, which is not caught here.
        form.m_nDataDefIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf("<DataDefIndex>".toUpperCase()) + new String("<DataDefIndex>".toUpperCase()).length(), ParseString.indexOf("</DataDefIndex>".toUpperCase()))); // <DataDefIndex>
        }
        catch (StringIndexOutOfBoundsException ex)
        {
        }
        try
        {
        form.m_strDataDefName = new String(CopyString.substring(ParseString.indexOf("<DataDefName>".toUpperCase()) + new String("<DataDefName>".toUpperCase()).length(), ParseString.indexOf("</DataDefName>".toUpperCase()))); // <DataDefName>
        }
        catch (StringIndexOutOfBoundsException ex)
        {
        }
        try
        {
        // The comment and the form buffer are stored as they stand between the tags, including the
        // surrounding line breaks and indentation.
        form.m_strComment = CopyString.substring(ParseString.indexOf("<Comment>".toUpperCase()) + new String("<Comment>".toUpperCase()).length(), ParseString.indexOf("</Comment>".toUpperCase())); // <Comment>
        }
        catch (StringIndexOutOfBoundsException ex)
        {
        }
        try
        {
        form.m_strFormBuffer = CopyString.substring(ParseString.indexOf("<FormBuffer>".toUpperCase()) + new String("<FormBuffer>".toUpperCase()).length(), ParseString.indexOf("</FormBuffer>".toUpperCase())); // <FormBuffer>
        }
        catch (StringIndexOutOfBoundsException ex)
        {
        }

        return(form);
    }

    // get a form list
    // the list should be parsed in the following form:
    // <FormList>
    //     <Form>
    //         <FormIndex>
    // 	         0
    //         </FormIndex>
    //         <FormName>
    // 	         Main Form
    //         </FormName>
    //         <FormType>
    // 	         N
    //         </FormType>
    //         <Owner>
    // 	         0
    //         </Owner>
    //         <CreationDateTime>
    //         </CreationDateTime>
    //         <RevisedDateTime>
    //         </RevisedDateTime>
    //         <AccessedDateTime>
    //         </AccessedDateTime>
    //         <DataDefIndex>
    //         </DataDefIndex>
    //         <DataDefName>
    //         </DataDefName>
    //         <Comment>
    //         </Comment>
    //     </Form>
    //     <Form>
    //         <FormIndex>
    // 	         1
    //         </FormIndex>
    //         <FormName>
    // 	         Options
    //         </FormName>
    //         <FormType>
    // 	         G
    //         </FormType>
    //         <Owner>
    // 	         32767
    //         </Owner>
    //         <CreationDateTime>
    //         </CreationDateTime>
    //         <RevisedDateTime>
    //         </RevisedDateTime>
    //         <AccessedDateTime>
    //         </AccessedDateTime>
    //         <DataDefIndex>
    //         </DataDefIndex>
    //         <DataDefName>
    //         </DataDefName>
    //         <Comment>
    //         </Comment>
    //     </Form>
    // </FormList>
    public Vector getFormList(int count)
    {
        // The count argument sets how many forms are read. It is not checked against how many Form
        // elements the text actually holds.
        Vector list = new Vector(count);
        int nParseStartPosition = 0;
        // "<FORM>" ends with '>', so it cannot match "<FORMINDEX>" or "<FORMLIST>". This is the
        // position just after the first opening Form tag, and each pass starts its search from
        // there.
        int nEndPosition = ParseString.indexOf("<Form>".toUpperCase()) + new String("<Form>".toUpperCase()).length();

        for (int i = 0; i < count; i++)
        {
            JPDBForm form = new JPDBForm();

	        // Every search below begins at this offset and runs to the end of the text. If a tag
	        // is missing in this form, the same tag in a later form is found instead. Start and
	        // end are searched separately, so values can then be cut across form boundaries.
	        nParseStartPosition = nEndPosition;

            try
            {
            // Each field is parsed as in getForm: a missing tag leaves the default value, and a
            // number surrounded by whitespace throws NumberFormatException out of this method.
            form.m_nFormIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf("<FormIndex>".toUpperCase(), nParseStartPosition) + new String("<FormIndex>".toUpperCase()).length(), ParseString.indexOf("</FormIndex>".toUpperCase(), nParseStartPosition))); // <FormIndex>
            }
            catch (StringIndexOutOfBoundsException ex)
            {
            }
            try
            {
            form.m_strFormName = new String(CopyString.substring(ParseString.indexOf("<FormName>".toUpperCase(), nParseStartPosition) + new String("<FormName>".toUpperCase()).length(), ParseString.indexOf("</FormName>".toUpperCase(), nParseStartPosition))); // <FormName>
            }
            catch (StringIndexOutOfBoundsException ex)
            {
            }
            try
            {
            form.m_cFormType = new String(CopyString.substring(ParseString.indexOf("<FormType>".toUpperCase(), nParseStartPosition) + new String("<FormType>".toUpperCase()).length(), ParseString.indexOf("</FormType>".toUpperCase(), nParseStartPosition))).charAt(0); // <FormType>
            }
            catch (StringIndexOutOfBoundsException ex)
            {
            }
            try
            {
            // Values outside the short range make Short.parseShort throw, and the exception is not
            // caught.
            form.m_nOwner = Short.parseShort(CopyString.substring(ParseString.indexOf("<Owner>".toUpperCase(), nParseStartPosition) + new String("<Owner>".toUpperCase()).length(), ParseString.indexOf("</Owner>".toUpperCase(), nParseStartPosition))); // <Owner>
            }
            catch (StringIndexOutOfBoundsException ex)
            {
            }
            try
            {
            form.m_strCreatedDateTime = new String(CopyString.substring(ParseString.indexOf("<CreationDateTime>".toUpperCase(), nParseStartPosition) + new String("<CreationDateTime>".toUpperCase()).length(), ParseString.indexOf("</CreationDateTime>".toUpperCase(), nParseStartPosition))); // <CreationDateTime>
            }
            catch (StringIndexOutOfBoundsException ex)
            {
            }
            try
            {
            form.m_strRevisedDateTime = new String(CopyString.substring(ParseString.indexOf("<RevisedDateTime>".toUpperCase(), nParseStartPosition) + new String("<RevisedDateTime>".toUpperCase()).length(), ParseString.indexOf("</RevisedDateTime>".toUpperCase(), nParseStartPosition))); // <RevisedDateTime>
            }
            catch (StringIndexOutOfBoundsException ex)
            {
            }
            try
            {
            form.m_strAccessedDateTime = new String(CopyString.substring(ParseString.indexOf("<AccessedDateTime>".toUpperCase(), nParseStartPosition) + new String("<AccessedDateTime>".toUpperCase()).length(), ParseString.indexOf("</AccessedDateTime>".toUpperCase(), nParseStartPosition))); // <AccessedDateTime>
            }
            catch (StringIndexOutOfBoundsException ex)
            {
            }
            try
            {
            form.m_nDataDefIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf("<DataDefIndex>".toUpperCase(), nParseStartPosition) + new String("<DataDefIndex>".toUpperCase()).length(), ParseString.indexOf("</DataDefIndex>".toUpperCase(), nParseStartPosition))); // <DataDefIndex>
            }
            catch (StringIndexOutOfBoundsException ex)
            {
            }
            try
            {
            form.m_strDataDefName = new String(CopyString.substring(ParseString.indexOf("<DataDefName>".toUpperCase(), nParseStartPosition) + new String("<DataDefName>".toUpperCase()).length(), ParseString.indexOf("</DataDefName>".toUpperCase(), nParseStartPosition))); // <DataDefName>
            }
            catch (StringIndexOutOfBoundsException ex)
            {
            }
            try
            {
            form.m_strComment = CopyString.substring(ParseString.indexOf("<Comment>".toUpperCase(), nParseStartPosition) + new String("<Comment>".toUpperCase()).length(), ParseString.indexOf("</Comment>".toUpperCase(), nParseStartPosition)); // <Comment>
            }
            catch (StringIndexOutOfBoundsException ex)
            {
            }
            try
            {
            // The list layout above shows no FormBuffer element. If it is absent, this search
            // reaches the first FormBuffer of a later form, or the field keeps its default when
            // there is none.
            form.m_strFormBuffer = CopyString.substring(ParseString.indexOf("<FormBuffer>".toUpperCase(), nParseStartPosition) + new String("<FormBuffer>".toUpperCase()).length(), ParseString.indexOf("</FormBuffer>".toUpperCase(), nParseStartPosition)); // <FormBuffer>
            }
            catch (StringIndexOutOfBoundsException ex)
            {
            }

            // set end position to get the next form
            nEndPosition = ParseString.indexOf("</Form>".toUpperCase(), nParseStartPosition) + new String("</Form>".toUpperCase()).length();

            // A form is added on every pass, even when every field failed, so the list always
            // holds exactly count elements.
            list.addElement(form);
        }

        // If a closing Form tag is missing, nEndPosition becomes -1 plus 7, which is 6. The next
        // pass then searches again near the start of the text and reads earlier forms a second
        // time.
        return(list);
    }
}
