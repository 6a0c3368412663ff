package Jdts.Client;
import Jdts.DataObject.JPDBAnnotationGroupProperty;
import Jdts.DataObject.JPDBCabinetProperty;
import Jdts.DataObject.JPDBDocumentProperty;
import Jdts.DataObject.JPDBFolderProperty;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBKeywordProperty;
import Jdts.DataObject.JPDBShort;
import Jdts.Parser.XMLFileProcessor;
import Jdts.Parser.XMLParser;
import Jdts.excp.JtsException;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Client for a document server. Each method builds an XML request, writes it to a file, sends it
 * over jtsConnect, then parses the single reply. jtsConnect must be set and connected before any
 * call.
 */
public class Jts 
{
	public JtsConnection	jtsConnect;

	
	/** Modifies an annotation group of a document
	 * 
	 * @param sEngineName String
	 * @param iSessionId int
	 * @param iDocIndex int
	 * @param dVersionNo BigDecimal
	 * @param sOwnerIndex short
	 * @param oResult <font color="#CC0000">JPDBInteger</font>
	 * @param oAnnotationGroup <font color="#CC0000">JPDBAnnotationGroupProperty</font>
	 * 
	 * 
	 * @exception JtsException
	 */
	public void NGOModifyAnnotation(String sEngineName, int iSessionId,
									int iDocIndex, BigDecimal dVersionNo, short sOwnerIndex,
                                    JPDBInteger oResult,
									JPDBAnnotationGroupProperty oAnnotationGroup)
		throws Jdts.excp.JtsException
	{

		// The request name must match the server's command name, because it opens the input file.
		String 				sName		= new String("NGOModifyAnnotation");
		XMLFileProcessor    oFileProcessor = new XMLFileProcessor();
		StringBuffer		oCommand    = new StringBuffer();

		oCommand.append(oFileProcessor.CreateInputFile(sName));

		int 	iErrorCode	= 0;
		String 	sErrorMsg	= new String();

		try
		{   
            oCommand.append ( oFileProcessor.WriteConnectInfo (sEngineName, iSessionId));
			
            oCommand.append( oFileProcessor.WriteValueOf("DocumentIndex",String.valueOf(iDocIndex)));
			oCommand.append( oFileProcessor.WriteValueOf("VersionNo",String.valueOf(dVersionNo)));
			oCommand.append( oFileProcessor.WriteValueOf("OwnerIndex",String.valueOf(sOwnerIndex)));
            oCommand.append( oFileProcessor.WriteAnnotationGroupProperty( oAnnotationGroup)  );
			
			oCommand.append( oFileProcessor.CloseInputFile()
			);
		

			// The request is written to a file before it is sent. Any failure here skips sending
			// and is reported as -1000, or as -1006 when it is an IOException.
			oFileProcessor.WriteFile( oCommand.toString() );

			InputOutputStream oData = new InputOutputStream
											(jtsConnect.getInputStream()
												, jtsConnect.getOutputStream());
			
			// The same text that went to the file is sent. The reply is read on the same streams,
			// so calls on one connection must not overlap.
			oData.writeObject(oCommand.toString());
			oData.flush();
			String sResponseFromServer = oData.readObject();

			XMLParser 	oParser = new XMLParser(sResponseFromServer);

			iErrorCode	= oParser.getErrorCode();
			sErrorMsg	= oParser.getErrorMessage();

			// Server codes of zero or with magnitude 50000 and above are copied into oResult for
			// the caller to inspect. For example, -50001 is reported through oResult, while -1100
			// through -49999 is neither thrown nor reported.
			if(iErrorCode == 0
			   || Math.abs(iErrorCode) >= 50000)
			{
				oResult.copy(new JPDBInteger(oParser.getErrorCode(),sErrorMsg));
                // Out-parameters are overwritten only on full success, so the caller's object
                // keeps its old content when the server returns a code of 50000 or more.
                if (oResult.value == 0){
                    oAnnotationGroup.copy( oParser.getAnnotationGroupProperty());
                } 
			}
		}
		catch(IOException ioException)
		{
			// On a broken stream the connection is marked down so that later calls can see it. The
			// code -1006 falls inside the band that the finally block throws.
			iErrorCode 	 = -1006;
			sErrorMsg 	 = "Connection Lost.";
			jtsConnect.connectStatus = false;
		}
		catch(Exception e)
		{
			// Any other failure, such as a parse error or a ClassCastException on a vector
			// element, is reported as -1000 with the exception text. The finally block always
			// throws for it.
			iErrorCode 	 	= -1000;
			sErrorMsg 	 	= e.toString();
		}
		finally
		{
			// Throwing from finally turns only codes with magnitude 1 to 1099 into a JtsException.
			// This covers the local -1006 and -1000 codes and any server code in that band. Codes
			// of 1100 to 49999 in magnitude return without throwing, and oResult is left as the
			// caller passed it, so callers must not read it as success in that case.
			if(( Math.abs(iErrorCode) < 1100 )  && ( Math.abs(iErrorCode) > 0))
				throw new JtsException( iErrorCode, sErrorMsg );
		}
	}
	
	/** NGOAuthorizeKeyword
	 * 
	 * @param sEngineName String
	 * @param iSessionId int
	 * @param sGroupIndex short
	 * @param oKeywords <font color="#CC0000">Vector JPDBKeywordProperty</font>
	 * @param cAuthorizeAllFlag <font color="#CC0000">char</font>
	 * @param oResult <font color="#CC0000">JPDBInteger</font>
	 * 
	 * 
	 * @exception JtsException
	 */
	public void NGOAuthorizeKeyword( String sEngineName,int iSessionId, 
									 short sGroupIndex, Vector oKeywords,
									 char cAuthorizeAllFlag,
									 JPDBInteger oResult )
	    throws Jdts.excp.JtsException
	{

		String 		sName 		= new String("NGOAuthorizeKeyword");
		XMLFileProcessor    oFileProcessor = new XMLFileProcessor();
		StringBuffer            oCommand    = new StringBuffer();
		
		oCommand.append(oFileProcessor.CreateInputFile(sName));

		int		iErrorCode	= 0;
		String 	sErrorMsg	= new String();

		try
		{   
			oCommand.append ( oFileProcessor.WriteConnectInfo (sEngineName, iSessionId));
			
			oCommand.append( oFileProcessor.WriteValueOf("GroupIndex",String.valueOf(sGroupIndex)));
			oCommand.append( oFileProcessor.WriteValueOf("AuthorizeAllFlag",String.valueOf(cAuthorizeAllFlag)));
			// Keywords are wrapped in a Keywords element so the server receives them as one list.
			oCommand.append( oFileProcessor.StartTag("Keywords"));
			// Every element must be a JPDBKeywordProperty, or the cast throws and the call fails
			// with -1000. An empty vector sends an empty Keywords element.
			for(int i=0; i<oKeywords.size();i++)
			{
               		oCommand.append( oFileProcessor.WriteKeywordProperty( (JPDBKeywordProperty ) oKeywords.elementAt(i)));
			}			
			oCommand.append( oFileProcessor.EndTag("Keywords"));
			oCommand.append( oFileProcessor.CloseInputFile()
			);
		
			oFileProcessor.WriteFile( oCommand.toString() );

			InputOutputStream oData = new InputOutputStream
												(jtsConnect.getInputStream()
												, jtsConnect.getOutputStream());
			oData.writeObject(oCommand.toString());
			oData.flush();
			String sResponseFromServer = oData.readObject();

			XMLParser 	oParser = new XMLParser(sResponseFromServer);

			iErrorCode	= oParser.getErrorCode();
			sErrorMsg	= oParser.getErrorMessage();

			if(iErrorCode == 0
			   || Math.abs(iErrorCode) >= 50000)
				oResult.copy(new JPDBInteger( oParser.getErrorCode(),sErrorMsg));
			
		}
		catch(IOException ioException)
		{
			iErrorCode 	 = -1006;
			sErrorMsg 	 = "Connection Lost.";
			jtsConnect.connectStatus = false;
		}
		catch(Exception e)
		{
			iErrorCode 	 = -1000;
			sErrorMsg 	 = e.toString();
		}
		finally
		{
			if(( Math.abs(iErrorCode) < 1100 )  && ( Math.abs(iErrorCode) > 0))
				throw new JtsException( iErrorCode, sErrorMsg );
		}
	}

		
	/** Fetches the list of documents of a folder
     * 
     * Input Params:
     * 
     * 1. iSessionId          - logical connection id
     * 2. sCurrentDateTime	- current date time
     * 3. iFolderIndex		- folder index for which Document List is Requested
     * 4. sStartPos 			- start position from where data needs to be fetched.
     * 5. sNoOfRecordsToFetch- No Of Records to be fetched.
     * 6. sOrderBy            - order by
     * 7. cSortOrder			- Sort Order
     * 8. cDataAlsoFlag	    - data also flag
     * 
     * Output Params:
     * 
     * 1. oNoOfRecordsFetched - no of records fetched
     * 2. oTotalNoOfRecords	- Total No of Documents
     * 3. oResult			- Result of the Function Call
     * 4. oDocuments			- Vector Containing the List of Documents of type JPDBDocumentProperty
	 * 
	 * @exception JtsException
	 */
	public void NGOGetDocumentList(String sEngineName, int iSessionId, 
									String sCurrentDateTime, int iFolderIndex,
			                        short sStartPos, short sNoOfRecordsToFetch, 
									JPDBShort oNoOfRecordsFetched, JPDBShort oTotalNoOfRecords,
									short sOrderBy, char cDataAlsoFlag, char cSortOrder, 
									JPDBInteger oResult, Vector oDocuments )
		throws JtsException
	{

      	String 				sName 		= new String("NGOGetDocumentList");
		XMLFileProcessor    oFileProcessor = new XMLFileProcessor();
		StringBuffer		oCommand    = new StringBuffer();		

		oCommand.append(oFileProcessor.CreateInputFile(sName));

		int 	iErrorCode	= 0;
		String 	sErrorMsg	= new String();

		try
		{   
			oCommand.append ( oFileProcessor.WriteConnectInfo (sEngineName, iSessionId));
			
			oCommand.append( oFileProcessor.WriteValueOf("CurrentDateTime",sCurrentDateTime));
			oCommand.append( oFileProcessor.WriteValueOf("FolderIndex",String.valueOf(iFolderIndex)));
			oCommand.append( oFileProcessor.WriteValueOf("StartPos",String.valueOf(sStartPos)));
			oCommand.append( oFileProcessor.WriteValueOf("NoOfRecordsToFetch",String.valueOf(sNoOfRecordsToFetch)));
			oCommand.append( oFileProcessor.WriteValueOf("OrderBy",String.valueOf(sOrderBy)));
			oCommand.append( oFileProcessor.WriteValueOf("SortOrder",String.valueOf(cSortOrder)));
			oCommand.append( oFileProcessor.WriteValueOf("DataAlsoFlag",String.valueOf(cDataAlsoFlag)));
			
			oCommand.append( oFileProcessor.CloseInputFile() );
		
			oFileProcessor.WriteFile( oCommand.toString() );
			InputOutputStream oData = new InputOutputStream( jtsConnect.getInputStream(), jtsConnect.getOutputStream());

			oData.writeObject(oCommand.toString());
			oData.flush();
			String sResponseFromServer = oData.readObject();

			XMLParser 	oParser = new XMLParser(sResponseFromServer);

			iErrorCode	= oParser.getErrorCode();
			sErrorMsg	= oParser.getErrorMessage();

			if(iErrorCode == 0
			   || Math.abs(iErrorCode) >= 50000)
			{
			    oResult.copy(new JPDBInteger(oParser.getErrorCode(), sErrorMsg));
			if(oResult.value == 0)
			{
				// A missing or non-numeric count makes the parse throw, which is reported as -1000
				// with nothing further copied.
				oNoOfRecordsFetched.copy(JPDBShort.parseShort(oParser.getValueOf("NoOfRecordsFetched")));
				oTotalNoOfRecords.copy(JPDBShort.parseShort(oParser.getValueOf("TotalNoOfRecords")));
				// The parser is asked for exactly the count the server reported as fetched, so the
				// list length follows NoOfRecordsFetched.
				Enumeration oEnum = oParser.getDocumentList(oNoOfRecordsFetched.value).elements();
				// The caller's vector is cleared only after the counts parse, so a bad reply
				// leaves the old list in place.
				oDocuments.removeAllElements();	
				
				while (oEnum.hasMoreElements())
				{
					oDocuments.addElement( (JPDBDocumentProperty)oEnum.nextElement());
				}	
			}
			}
		}
		catch(IOException ioException)
		{
			iErrorCode 	 = -1006;
			sErrorMsg 	 = "Connection Lost.";
			jtsConnect.connectStatus = false;
		}
		catch(Exception e)
		{
			iErrorCode 	 = -1000;
			sErrorMsg 	 = e.toString();
		}
		finally
		{
			if(( Math.abs(iErrorCode) < 1100 )  && ( Math.abs(iErrorCode) > 0))
				throw new JtsException( iErrorCode, sErrorMsg );
		}
		
		
	}


	/** NGOChangeDocumentProperty
	 * 
	 * @param sEngineName String
	 * @param iSessionId int
	 * @param sGroupIndex short
	 * @param oResult <font color="#CC0000">JPDBInteger</font>
	 * @param oDocuProp <font color="#CC0000">JPDBDocumentProperty</font>
	 * 
	 * 
	 * @exception JtsException
	 */
	public void NGOChangeDocumentProperty( String sEngineName,int iSessionId, 
									short sGroupIndex,JPDBInteger oResult,
									JPDBDocumentProperty oDocuProp )
	    throws Jdts.excp.JtsException
	{

		String 		sName 		= new String("NGOChangeDocumentProperty");
		XMLFileProcessor    oFileProcessor = new XMLFileProcessor();
		StringBuffer		oCommand    = new StringBuffer();

		oCommand.append(oFileProcessor.CreateInputFile(sName));

		int 	iErrorCode	= 0;
		String 	sErrorMsg	= new String();

		try
		{   
			oCommand.append ( oFileProcessor.WriteConnectInfo (sEngineName, iSessionId));
			
			oCommand.append( oFileProcessor.WriteValueOf("GroupIndex",String.valueOf(sGroupIndex)));			
			oCommand.append( oFileProcessor.WriteDocumentProperty( oDocuProp ));
			
			oCommand.append( oFileProcessor.CloseInputFile() );
		
			oFileProcessor.WriteFile( oCommand.toString() );
			
			InputOutputStream oData = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());

			oData.writeObject(oCommand.toString());
			oData.flush();
			String sResponseFromServer = oData.readObject();

			XMLParser 	oParser = new XMLParser(sResponseFromServer);

			iErrorCode	= oParser.getErrorCode();
			sErrorMsg	= oParser.getErrorMessage();

	    	if(iErrorCode == 0
	       		|| Math.abs(iErrorCode) >= 50000)
			{
				oResult.copy(new JPDBInteger(oParser.getErrorCode(),sErrorMsg));
				if(oResult.value == 0)
					oDocuProp.copy(oParser.getDocumentProperty());
			}
		}
		catch(IOException ioException)
		{
			iErrorCode 	 = -1006;
			sErrorMsg 	 = "Connection Lost.";
			jtsConnect.connectStatus = false;
		}
		catch(Exception e)
		{
			iErrorCode 	 = -1000;
			sErrorMsg 	 = e.toString();
		}
		finally
		{
			if(( Math.abs(iErrorCode) < 1100 )  && ( Math.abs(iErrorCode) > 0))
				throw new JtsException( iErrorCode, sErrorMsg );
		}

	}

	
	/** NGOChangeCabinetProperty
	 * 
	 * @param sEngineName String
	 * @param iSessionId int
	 * @param oResult <font color="#CC0000">JPDBInteger</font>
	 * @param oCabinetProp <font color="#CC0000">JPDBCabinetProperty</font>
	 * 
	 * 
	 * @exception JtsException
	 */
	public void NGOChangeCabinetProperty( String sEngineName,
											int iSessionId, JPDBInteger oResult,
											JPDBCabinetProperty oCabinetProp )
	    throws Jdts.excp.JtsException
	{

		String 		sName 		= new String("NGOChangeCabinetProperty");
		XMLFileProcessor    oFileProcessor = new XMLFileProcessor();
		StringBuffer		oCommand    = new StringBuffer();

		oCommand.append(oFileProcessor.CreateInputFile(sName));

		int 	iErrorCode	= 0;
		String 	sErrorMsg	= new String();

		try
		{   
			oCommand.append ( oFileProcessor.WriteConnectInfo (sEngineName, iSessionId));

			oCommand.append( oFileProcessor.WriteCabinetProperty ( oCabinetProp ));
			
			oCommand.append( oFileProcessor.CloseInputFile());
		
			oFileProcessor.WriteFile( oCommand.toString() );
			
			InputOutputStream oData = new InputOutputStream( jtsConnect.getInputStream(), jtsConnect.getOutputStream());

			oData.writeObject(oCommand.toString());
			oData.flush();
			String sResponseFromServer = oData.readObject();

			XMLParser 	oParser = new XMLParser(sResponseFromServer);

			iErrorCode	= oParser.getErrorCode();
			sErrorMsg	= oParser.getErrorMessage();

	    	if(iErrorCode == 0
	       		|| Math.abs(iErrorCode) >= 50000)
			{
				oResult.copy(new JPDBInteger(oParser.getErrorCode(),sErrorMsg));
				if(oResult.value == 0)
					oCabinetProp.copy(oParser.getCabinetProperty());
			}
		}
		catch(IOException ioException)
		{
			iErrorCode 	 = -1006;
			sErrorMsg 	 = "Connection Lost.";
			jtsConnect.connectStatus = false;
		}
		catch(Exception e)
		{
			iErrorCode 	 = -1000;
			sErrorMsg 	 = e.toString();
		}
		finally
		{
			if(( Math.abs(iErrorCode) < 1100 )  && ( Math.abs(iErrorCode) > 0))
				throw new JtsException( iErrorCode, sErrorMsg );
		}

	}

	
	/**
	 * Fetches one page of annotation groups. iLastPageNo and iLastNoteIndex are sent as PageNo and
	 * PreviousAnnotationIndex, so paging continues after the last group returned.
	 */
	public void NGOGetAnnotationGroupList(String sEngineName,int iSessionId,
						  int iDocIndex, int iLastPageNo, int iLastNoteIndex,
						  short sNoOfRecordsToFetch, BigDecimal dVersionNo,
						  JPDBShort oNoOfRecordsFetched, JPDBShort oTotalNoOfRecords,
						  JPDBInteger oResult, Vector oAnnotationGroup)
		throws Jdts.excp.JtsException
	{

    	String 				sName 		= new String("NGOGetAnnotationGroupList");
		XMLFileProcessor    oFileProcessor = new XMLFileProcessor();
		StringBuffer		oCommand    = new StringBuffer();

		oCommand.append(oFileProcessor.CreateInputFile(sName));

		int		iErrorCode	= 0;
		String 	sErrorMsg	= new String();

		try
		{   
            		oCommand.append ( oFileProcessor.WriteConnectInfo (sEngineName, iSessionId));                
            		oCommand.append( oFileProcessor.WriteValueOf("DocumentIndex",String.valueOf(iDocIndex)));            		
			oCommand.append( oFileProcessor.WriteValueOf("PageNo",String.valueOf(iLastPageNo)));            		
			
			// version number is sent with a single digit after the decimal point
			String sVersionNo = dVersionNo.toString();
            		// The string is cut one character after the first '.'. For example, 2.35
            		// becomes "2.3". If the value has no '.', such as 2, indexOf gives -1 and the
            		// end index becomes 1, so only the first character is sent: "2" is sent as
            		// "2", but 12 is sent as "1". A null dVersionNo throws, giving -1000.
            		oCommand.append( oFileProcessor.WriteValueOf("VersionNo",sVersionNo.substring(0,sVersionNo.indexOf(".")+2)));            		
            		oCommand.append( oFileProcessor.WriteValueOf("PreviousAnnotationIndex",String.valueOf(iLastNoteIndex)));            		
			oCommand.append( oFileProcessor.WriteValueOf("NoOfRecordsToFetch",String.valueOf(sNoOfRecordsToFetch)));            		
			oCommand.append( oFileProcessor.CloseInputFile()); 		 
            	 
			oFileProcessor.WriteFile( oCommand.toString() );
			InputOutputStream oData = new InputOutputStream( jtsConnect.getInputStream()
												, jtsConnect.getOutputStream());

			oData.writeObject(oCommand.toString());
			oData.flush();
			String sResponseFromServer = oData.readObject();

			XMLParser 	oParser = new XMLParser(sResponseFromServer);

			iErrorCode	= oParser.getErrorCode();
			sErrorMsg	= oParser.getErrorMessage();

			if(iErrorCode == 0
			   || Math.abs(iErrorCode) >= 50000)
			{
			    oResult.copy(new JPDBInteger(oParser.getErrorCode(), sErrorMsg));
				if(oResult.value == 0)
				{
					oNoOfRecordsFetched.copy(JPDBShort.parseShort(oParser.getValueOf("NoOfRecordsFetched")));
					oTotalNoOfRecords.copy(JPDBShort.parseShort(oParser.getValueOf("TotalNoOfRecords")));
					// The second argument is passed as 0 here, in the same way as in
					// NGOSetAnnotations.
					Enumeration oEnum = oParser.getAnnotationGroupList(oNoOfRecordsFetched.value,0).elements();
					// Old entries are removed only on success, so the vector then holds just this
					// page.
					oAnnotationGroup.removeAllElements();	
					
					while (oEnum.hasMoreElements())
					{
						oAnnotationGroup.addElement( (JPDBAnnotationGroupProperty)oEnum.nextElement());
					}	
				}
			}
		}
		catch(IOException ioException)
		{
			iErrorCode 	 = -1006;
			sErrorMsg 	 = "Connection Lost.";
			jtsConnect.connectStatus = false;
		}
		catch(Exception e)
		{
			iErrorCode 	 = -1000;
			sErrorMsg 	 = e.toString();
		}
		finally
		{
			if(( Math.abs(iErrorCode) < 1100 )  && ( Math.abs(iErrorCode) > 0))
				throw new JtsException( iErrorCode, sErrorMsg );
		}
	}
	


    /**
     * Moves a document to another folder. Image indexes are given as a '#'-separated string, and
     * on success oDocuProp receives the moved document.
     */
    public void NGOMoveDocument(String sEngineName, int iSessionId,
                        String sCurrentDateTime, int iDocIndex, int iDestFolderIndex,
                        String sImageIndexes, JPDBInteger oResult, JPDBDocumentProperty oDocuProp)
		throws Jdts.excp.JtsException
	{

		String 		sName 		= new String("NGOMoveDocument");
		XMLFileProcessor    oFileProcessor = new XMLFileProcessor();
		StringBuffer		oCommand    = new StringBuffer();
        
		oCommand.append(oFileProcessor.CreateInputFile(sName));

		int 	iErrorCode	= 0;
		String 	sErrorMsg	= new String();

		try
		{   
            		oCommand.append ( oFileProcessor.WriteConnectInfo (sEngineName, iSessionId));
            
			oCommand.append( oFileProcessor.WriteValueOf("CurrentDateTime",sCurrentDateTime));
			oCommand.append( oFileProcessor.WriteValueOf("DocumentIndex",String.valueOf(iDocIndex)));
			oCommand.append( oFileProcessor.WriteValueOf("DestFolderIndex",String.valueOf(iDestFolderIndex)));
			
			// image indexes are separated by '#'
			StringTokenizer oImageInfo = new StringTokenizer(sImageIndexes,"#");
			// Each token becomes its own ImageIndex element, in the order given.
			while (oImageInfo.hasMoreTokens())
				oCommand.append( oFileProcessor.WriteValueOf("ImageIndex",oImageInfo.nextToken() ));

			oCommand.append( oFileProcessor.CloseInputFile() 
			);
		

			oFileProcessor.WriteFile( oCommand.toString() );
			InputOutputStream oData = new InputOutputStream
											(jtsConnect.getInputStream()
												, jtsConnect.getOutputStream());

			oData.writeObject(oCommand.toString());
			oData.flush();
			String sResponseFromServer = oData.readObject();

			XMLParser 	oParser = new XMLParser(sResponseFromServer);

			iErrorCode	= oParser.getErrorCode();
			sErrorMsg	= oParser.getErrorMessage();

			if(iErrorCode == 0
			   || Math.abs(iErrorCode) >= 50000)
                {
				oResult.copy(new JPDBInteger(oParser.getErrorCode(),sErrorMsg));
				if(oResult.value == 0)
					oDocuProp.copy(oParser.getDocumentProperty());
                }
		}
		catch(IOException ioException)
		{
			iErrorCode 	 = -1006;
			sErrorMsg 	 = "Connection Lost.";
			jtsConnect.connectStatus = false;
		}
		catch(Exception e)
		{
			iErrorCode 	 = -1000;
			sErrorMsg 	 = e.toString();
		}
		finally
		{
			if(( Math.abs(iErrorCode) < 1100 )  && ( Math.abs(iErrorCode) > 0))
				throw new JtsException( iErrorCode, sErrorMsg );
		}

	}


	
	/**
	 * Copies a document to another folder, with the same image index format as NGOMoveDocument. On
	 * success, oDocuProp holds the document the server returns.
	 */
	public void NGOCopyDocument( String sEngineName,int iSessionId,
	                        String sCurrentDateTime, int iDocIndex, int iDestFolderIndex,
                        	String sImageIndexes, JPDBInteger oResult, JPDBDocumentProperty oDocuProp)
		throws Jdts.excp.JtsException
	{

		String		sName 		= new String("NGOCopyDocument");
		XMLFileProcessor    oFileProcessor 	= new XMLFileProcessor();
		StringBuffer		oCommand    	= new StringBuffer();
		
		oCommand.append(oFileProcessor.CreateInputFile(sName));

		int		iErrorCode	= 0;
		String 	sErrorMsg	= new String();

		try
		{   
			oCommand.append ( oFileProcessor.WriteConnectInfo (sEngineName, iSessionId));
							
			oCommand.append( oFileProcessor.WriteValueOf("CurrentDateTime",sCurrentDateTime));
			oCommand.append( oFileProcessor.WriteValueOf("DocumentIndex",String.valueOf(iDocIndex)));
			oCommand.append( oFileProcessor.WriteValueOf("DestFolderIndex",String.valueOf(iDestFolderIndex)));
			
			// image indexes are separated by '#'
			StringTokenizer oImageInfo = new StringTokenizer(sImageIndexes,"#");
			while (oImageInfo.hasMoreTokens())
				oCommand.append( oFileProcessor.WriteValueOf("ImageIndex",oImageInfo.nextToken() ));
			
			oCommand.append( oFileProcessor.CloseInputFile() 
				);
		
			oFileProcessor.WriteFile( oCommand.toString() );

			InputOutputStream oData = new InputOutputStream
											(jtsConnect.getInputStream()
												, jtsConnect.getOutputStream());

			oData.writeObject(oCommand.toString());
			oData.flush();
			String sResponseFromServer = oData.readObject();

			XMLParser 	oParser = new XMLParser(sResponseFromServer);

			iErrorCode	= oParser.getErrorCode();
			sErrorMsg	= oParser.getErrorMessage();

			if(iErrorCode == 0
			   || Math.abs(iErrorCode) >= 50000)
                        {
				oResult.copy(new JPDBInteger(oParser.getErrorCode(),sErrorMsg));
				if(oResult.value == 0)
					oDocuProp.copy(oParser.getDocumentProperty());
                        }
		}
		catch(IOException ioException)
		{
			iErrorCode 	 = -1006;
			sErrorMsg 	 = "Connection Lost.";
			jtsConnect.connectStatus = false;
		}
		catch(Exception e)
		{
			iErrorCode 	 = -1000;
			sErrorMsg 	 = e.toString();
		}
		finally
		{
			if(( Math.abs(iErrorCode) < 1100 )  && ( Math.abs(iErrorCode) > 0))
				throw new JtsException( iErrorCode, sErrorMsg );
		}

	}



	/**
	 * Adds one annotation group to the document. On success, oAnnotationGroup is replaced by the
	 * server's copy, which may carry values the server assigned.
	 */
	public void NGOAddAnnotation(String sEngineName, int iSessionId,
								int iDocIndex, JPDBInteger oResult,
								JPDBAnnotationGroupProperty oAnnotationGroup)
		throws Jdts.excp.JtsException
	{

		String 			sName 		= new String("NGOAddAnnotation");
		XMLFileProcessor    	oFileProcessor 	= new XMLFileProcessor();
		StringBuffer		oCommand    	= new StringBuffer();

		oCommand.append(oFileProcessor.CreateInputFile(sName));

		int 	iErrorCode	= 0;
		String 	sErrorMsg	= new String();

		try
		{   
            		oCommand.append ( oFileProcessor.WriteConnectInfo (sEngineName, iSessionId));
            		oCommand.append( oFileProcessor.WriteValueOf("DocumentIndex",String.valueOf(iDocIndex)));
            		oCommand.append( oFileProcessor.WriteAnnotationGroupProperty( oAnnotationGroup));
            
			oCommand.append( oFileProcessor.CloseInputFile());
		
			oFileProcessor.WriteFile( oCommand.toString() );
            
			InputOutputStream oData = new InputOutputStream(jtsConnect.getInputStream()
												, jtsConnect.getOutputStream());

			oData.writeObject(oCommand.toString());
			oData.flush();
			String sResponseFromServer = oData.readObject();

			XMLParser 	oParser = new XMLParser(sResponseFromServer);

			iErrorCode	= oParser.getErrorCode();
			sErrorMsg	= oParser.getErrorMessage();

			if(iErrorCode == 0
			   || Math.abs(iErrorCode) >= 50000)
            			{
				oResult.copy(new JPDBInteger(oParser.getErrorCode(),sErrorMsg));
				if(oResult.value == 0)
				{
                			oAnnotationGroup.copy( oParser.getAnnotationGroupProperty());
				}
            			}
		}
		catch(IOException ioException)
		{
			iErrorCode 	 = -1006;
			sErrorMsg 	 = "Connection Lost.";
			jtsConnect.connectStatus = false;
		}
		catch(Exception e)
		{
			iErrorCode 	 = -1000;
			sErrorMsg 	 = e.toString();
		}
		finally
		{
			if(( Math.abs(iErrorCode) < 1100 )  && ( Math.abs(iErrorCode) > 0))
				throw new JtsException( iErrorCode, sErrorMsg );
		}
	}

	/**
	 * Sends the whole set of annotation groups for the document. On success, the vector is
	 * refilled with the groups the server returns.
	 */
	public void NGOSetAnnotations(String sEngineName, int iSessionId,
								int iDocIndex, JPDBInteger oResult,
								Vector oAnnotationGroup)
		throws Jdts.excp.JtsException
	{

		String 			sName 		= new String("NGOSetAnnotations");
		XMLFileProcessor    	oFileProcessor 	= new XMLFileProcessor();
		StringBuffer		oCommand    	= new StringBuffer();

		oCommand.append(oFileProcessor.CreateInputFile(sName));

		int 	iErrorCode	= 0;
		String 	sErrorMsg	= new String();

		try
		{   
            oCommand.append ( oFileProcessor.WriteConnectInfo (sEngineName, iSessionId));
            oCommand.append( oFileProcessor.WriteValueOf("DocumentIndex",String.valueOf(iDocIndex)));
            oCommand.append( oFileProcessor.StartTag("AnnotationGroups"));
			// Every element must be a JPDBAnnotationGroupProperty, or the cast fails with -1000.
			for(int i=0; i<oAnnotationGroup.size();i++)
			{
               	oCommand.append( oFileProcessor.WriteAnnotationGroupProperty( (JPDBAnnotationGroupProperty ) oAnnotationGroup.elementAt(i)));
			}     		
			oCommand.append( oFileProcessor.EndTag("AnnotationGroups"));
            oCommand.append( oFileProcessor.CloseInputFile());
		
			oFileProcessor.WriteFile( oCommand.toString() );
            
			InputOutputStream oData = new InputOutputStream(jtsConnect.getInputStream()
												, jtsConnect.getOutputStream());

			oData.writeObject(oCommand.toString());
			oData.flush();
			String sResponseFromServer = oData.readObject();

			XMLParser 	oParser = new XMLParser(sResponseFromServer);

			iErrorCode	= oParser.getErrorCode();
			sErrorMsg	= oParser.getErrorMessage();

			if(iErrorCode == 0
			   || Math.abs(iErrorCode) >= 50000)
            {
				oResult.copy(new JPDBInteger(oParser.getErrorCode(),sErrorMsg));
				if(oResult.value == 0)
				{
					// The count comes from the number of AnnotationGroup fields in the reply
					// rather than from a count value. It is cast to short, so more than 32767
					// groups would wrap.
					Enumeration oEnum = oParser.getAnnotationGroupList((short)oParser.getNoOfFields("AnnotationGroup"),0).elements();
					// The vector is cleared only once the reply list is built, so a failed call
					// leaves the caller's groups untouched.
					oAnnotationGroup.removeAllElements();	
					
					while (oEnum.hasMoreElements())
					{
						oAnnotationGroup.addElement( (JPDBAnnotationGroupProperty)oEnum.nextElement());
					}	
				}
            }
		}
		catch(IOException ioException)
		{
			iErrorCode 	 = -1006;
			sErrorMsg 	 = "Connection Lost.";
			jtsConnect.connectStatus = false;
		}
		catch(Exception e)
		{
			iErrorCode 	 = -1000;
			sErrorMsg 	 = e.toString();
		}
		finally
		{
			if(( Math.abs(iErrorCode) < 1100 )  && ( Math.abs(iErrorCode) > 0))
				throw new JtsException( iErrorCode, sErrorMsg );
		}
	}

	/**
	 * Moves a folder under another folder. On success, oFolderProp receives the server's folder
	 * properties.
	 */
	public void NGOMoveFolder( String sEngineName,int iSessionId,
	                        String sCurrentDateTime, int iFolderIndex, int iDestFolderIndex,
                        	JPDBInteger oResult, JPDBFolderProperty oFolderProp )
		throws Jdts.excp.JtsException
	{

		String		sName 		= new String("NGOMoveFolder");
		XMLFileProcessor    oFileProcessor 	= new XMLFileProcessor();
		StringBuffer		oCommand    	= new StringBuffer();
		
		oCommand.append(oFileProcessor.CreateInputFile(sName));

		int		iErrorCode	= 0;
		String 	sErrorMsg	= new String();

		try
		{   
			oCommand.append ( oFileProcessor.WriteConnectInfo (sEngineName, iSessionId));
			
			oCommand.append( oFileProcessor.WriteValueOf("CurrentDateTime",sCurrentDateTime));
			oCommand.append( oFileProcessor.WriteValueOf("FolderIndex",String.valueOf(iFolderIndex)));
			oCommand.append( oFileProcessor.WriteValueOf("DestFolderIndex",String.valueOf(iDestFolderIndex)));
			
			oCommand.append( oFileProcessor.CloseInputFile() );
		
			oFileProcessor.WriteFile( oCommand.toString() );
		
			InputOutputStream oData = new InputOutputStream( jtsConnect.getInputStream(), jtsConnect.getOutputStream());

			oData.writeObject(oCommand.toString());
			oData.flush();
			String sResponseFromServer = oData.readObject();

			XMLParser 	oParser = new XMLParser(sResponseFromServer);

			iErrorCode	= oParser.getErrorCode();
			sErrorMsg	= oParser.getErrorMessage();

			if(iErrorCode == 0
			   || Math.abs(iErrorCode) >= 50000)
			{
				oResult.copy(new JPDBInteger(oParser.getErrorCode(),sErrorMsg));
				if(oResult.value == 0)
					oFolderProp.copy( oParser.getFolderProperty());
			}
		}
		catch(IOException ioException)
		{
			iErrorCode 	 = -1006;
			sErrorMsg 	 = "Connection Lost.";
			jtsConnect.connectStatus = false;
		}
		catch(Exception e)
		{
			iErrorCode 	 = -1000;
			sErrorMsg 	 = e.toString();
		}
		finally
		{
			if(( Math.abs(iErrorCode) < 1100 )  && ( Math.abs(iErrorCode) > 0))
				throw new JtsException( iErrorCode, sErrorMsg );
		}

	}


}
