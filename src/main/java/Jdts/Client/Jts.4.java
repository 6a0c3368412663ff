package Jdts.Client;
import Jdts.DataObject.JPDBCabinetProperty;
import Jdts.DataObject.JPDBDocumentProperty;
import Jdts.DataObject.JPDBFolderProperty;
import Jdts.DataObject.JPDBGroupProperty;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBReference;
import Jdts.DataObject.JPDBServiceProperty;
import Jdts.DataObject.JPDBUserProperty;
import Jdts.Parser.XMLFileProcessor;
import Jdts.Parser.XMLParser;
import Jdts.excp.JtsException;

import java.io.IOException;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/**
*This version of Jts implements the methods of Xml Handling.
*/

public class Jts
{
 /**
  * Var to store the connection.
  */ 
	public JtsConnection jtsConnect;
	
    public void NGOGetGroupProperty(String cabinetName,int sessionId,short sGroupIndex,
	JPDBInteger ptrErrorCode,JPDBGroupProperty GroupProperty) throws JtsException
{
	// Each call builds an XML request named after the method, sends it, and maps the reply's error
	// code either onto ptrErrorCode or into a thrown JtsException.
	String methodName=new String("NGOGetGroupProperty");
	XMLFileProcessor ipFile=new XMLFileProcessor();
	StringBuffer inputFileString=new StringBuffer();
	inputFileString.append(ipFile.CreateInputFile(methodName));
	int errorCode=0;
	String errorMssg=new String();
	try
	{
		inputFileString.append(ipFile.WriteConnectInfo(cabinetName,sessionId));
		inputFileString.append(ipFile.WriteValueOf("GroupIndex",String.valueOf(sGroupIndex)));
		inputFileString.append(ipFile.CloseInputFile());
		// The same request text that is sent is also written to file here.
		ipFile.WriteFile(inputFileString.toString());
		
		// The request is written and the reply read on the same connection streams. The call
		// blocks until the server answers.
		InputOutputStream  ios =new InputOutputStream(jtsConnect.getInputStream(),jtsConnect.getOutputStream());
		ios.writeObject(inputFileString.toString());
		ios.flush();
		String outFileString = ios.readObject();
		
		XMLParser XMLParserInstance=new XMLParser(outFileString);
		errorCode=XMLParserInstance.getErrorCode();
		errorMssg=XMLParserInstance.getErrorMessage();
		
		// Zero and codes of absolute value 50000 or more are passed back through ptrErrorCode
		// rather than thrown. Output objects are filled only when the code is zero.
		if(errorCode==0 || Math.abs(errorCode)>=50000)
		{
			ptrErrorCode.copy(new JPDBInteger(XMLParserInstance.getErrorCode(),errorMssg));
			if(ptrErrorCode.value==0)
			{
				// GroupProperty is overwritten only when the reply code is zero.
				GroupProperty.copy(XMLParserInstance.getGroupProperty());
			}
		}
	}
	catch(java.io.IOException e)
	{
		errorCode=-1006;
		errorMssg="Connection Lost.";
		jtsConnect.connectStatus=false;
	}
	catch(Exception e)
	{
		errorCode=-1000;
		errorMssg=e.toString();
	}
	finally
	{
		// Only codes with an absolute value from 1 to 1099 raise JtsException, and that range
		// includes the local -1000 and -1006. Server codes from 1100 to 49999 neither throw nor
		// reach ptrErrorCode, so the caller's ptrErrorCode keeps its prior value.
		if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0)
			throw new JtsException(errorCode,errorMssg);
	}
}

    public void NGOGetUserProperty(String cabinetName,int sessionId,short sUserIndex,
	JPDBInteger ptrErrorCode,JPDBUserProperty UserProperty) throws JtsException
{
	String methodName=new String("NGOGetUserProperty");
	XMLFileProcessor ipFile=new XMLFileProcessor();
	StringBuffer inputFileString=new StringBuffer();
	inputFileString.append(ipFile.CreateInputFile(methodName));
	int errorCode=0;
	String errorMssg=new String();
	try
	{
		inputFileString.append(ipFile.WriteConnectInfo(cabinetName,sessionId));
		inputFileString.append(ipFile.WriteValueOf("UserIndex",String.valueOf(sUserIndex)));
		inputFileString.append(ipFile.CloseInputFile());
		ipFile.WriteFile(inputFileString.toString());
		
		InputOutputStream  ios =new InputOutputStream(jtsConnect.getInputStream(),jtsConnect.getOutputStream());
		ios.writeObject(inputFileString.toString());
		ios.flush();
		String outFileString = ios.readObject();
		
		XMLParser XMLParserInstance=new XMLParser(outFileString);
		errorCode=XMLParserInstance.getErrorCode();
		errorMssg=XMLParserInstance.getErrorMessage();
		
		if(errorCode==0 || Math.abs(errorCode)>=50000)
		{
			ptrErrorCode.copy(new JPDBInteger(XMLParserInstance.getErrorCode(),errorMssg));
			if(ptrErrorCode.value==0)
			{
				// UserProperty is overwritten only when the reply code is zero.
				UserProperty.copy(XMLParserInstance.getUserProperty());
			}
		}
	}
	catch(java.io.IOException e)
	{
		errorCode=-1006;
		errorMssg="Connection Lost.";
		jtsConnect.connectStatus=false;
	}
	catch(Exception e)
	{
		errorCode=-1000;
		errorMssg=e.toString();
	}
	finally
	{
		if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0)
			throw new JtsException(errorCode,errorMssg);
	}
}

  
  
    public void NGOModifyFoldDocData(String cabinetName,int sessionId,char cObjectType,
	int iFolderDocIndex,Vector vObject,JPDBInteger ptrErrorCode) throws JtsException
{
	String methodName=new String("NGOModifyFoldDocData");
	XMLFileProcessor ipFile=new XMLFileProcessor();
	StringBuffer inputFileString=new StringBuffer();
	inputFileString.append(ipFile.CreateInputFile(methodName));
	int errorCode=0;
	String errorMssg=new String();
	try
	{
		inputFileString.append(ipFile.WriteConnectInfo(cabinetName,sessionId));
		inputFileString.append(ipFile.WriteValueOf("ObjectType",String.valueOf(cObjectType)));
		inputFileString.append(ipFile.WriteValueOf("ObjectIndex",String.valueOf(iFolderDocIndex)));
		// vObject is serialized as the data section of the request.
		inputFileString.append(ipFile.WriteData(vObject));
		inputFileString.append(ipFile.CloseInputFile());
		ipFile.WriteFile(inputFileString.toString());
		
		InputOutputStream  ios =new InputOutputStream(jtsConnect.getInputStream(),jtsConnect.getOutputStream());
		ios.writeObject(inputFileString.toString());
		ios.flush();
		String outFileString = ios.readObject();
		
		XMLParser XMLParserInstance=new XMLParser(outFileString);
		errorCode=XMLParserInstance.getErrorCode();
		errorMssg=XMLParserInstance.getErrorMessage();
		
		if(errorCode==0 || Math.abs(errorCode)>=50000)
		{
			// This method returns no data, so only the error code is copied back.
			ptrErrorCode.copy(new JPDBInteger(XMLParserInstance.getErrorCode(),errorMssg));
		}  		            
	}
	catch(java.io.IOException e)
	{
		errorCode=-1006;
		errorMssg="Connection Lost.";
		jtsConnect.connectStatus=false;
	}
	catch(Exception e)
	{
		errorCode=-1000;
		errorMssg=e.toString();
	}
	finally
	{
		if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0)
			throw new JtsException(errorCode,errorMssg);
	}
}

  
   public void NGOAddDocument(String cabinetName,int sessionId,short sFolderIndex,
	JPDBInteger ptrErrorCode,JPDBDocumentProperty DocumentProperty) throws JtsException
{
	String methodName=new String("NGOAddDocument");
	XMLFileProcessor ipFile=new XMLFileProcessor();
	StringBuffer inputFileString=new StringBuffer();
	inputFileString.append(ipFile.CreateInputFile(methodName));
	int errorCode=0;
	String errorMssg=new String();
	try
	{
		inputFileString.append(ipFile.WriteConnectInfo(cabinetName,sessionId));
		inputFileString.append(ipFile.WriteValueOf("GroupIndex",String.valueOf(sFolderIndex)));
		// The document property is sent in the request and, on success, replaced with the server's
		// version.
		inputFileString.append(ipFile.WriteDocumentProperty(DocumentProperty));
		inputFileString.append(ipFile.CloseInputFile());
		ipFile.WriteFile(inputFileString.toString());
		
		InputOutputStream  ios =new InputOutputStream(jtsConnect.getInputStream(),jtsConnect.getOutputStream());
		ios.writeObject(inputFileString.toString());
		ios.flush();
		String outFileString = ios.readObject();
		
		XMLParser XMLParserInstance=new XMLParser(outFileString);
		errorCode=XMLParserInstance.getErrorCode();
		errorMssg=XMLParserInstance.getErrorMessage();
		
		if(errorCode==0 || Math.abs(errorCode)>=50000)
		{
			ptrErrorCode.copy(new JPDBInteger(XMLParserInstance.getErrorCode(),errorMssg));
			if(ptrErrorCode.value==0)
			{
				// On success, DocumentProperty receives the values the server returned.
				DocumentProperty.copy(XMLParserInstance.getDocumentProperty());
			}
		}
	}
	catch(java.io.IOException e)
	{
		errorCode=-1006;
		errorMssg="Connection Lost.";
		jtsConnect.connectStatus=false;
	}
	catch(Exception e)
	{
		errorCode=-1000;
		errorMssg=e.toString();
	}
	finally
	{
		if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0)
			throw new JtsException(errorCode,errorMssg);
	}
}

  
    public void NGOAddFolder(String cabinetName,int sessionId,
	JPDBFolderProperty pFolderProperty,JPDBInteger ptrErrorCode) throws JtsException
{
	String methodName=new String("NGOAddFolder");
	XMLFileProcessor ipFile=new XMLFileProcessor();
	StringBuffer inputFileString=new StringBuffer();
	inputFileString.append(ipFile.CreateInputFile(methodName));
	int errorCode=0;
	String errorMssg=new String();
	try
	{
		inputFileString.append(ipFile.WriteConnectInfo(cabinetName,sessionId));
		inputFileString.append(ipFile.WriteFolderProperty(pFolderProperty));
		inputFileString.append(ipFile.CloseInputFile());
		ipFile.WriteFile(inputFileString.toString());
		
		InputOutputStream  ios =new InputOutputStream(jtsConnect.getInputStream(),jtsConnect.getOutputStream());
		ios.writeObject(inputFileString.toString());
		ios.flush();
		String outFileString = ios.readObject();
		
		XMLParser XMLParserInstance=new XMLParser(outFileString);
		errorCode=XMLParserInstance.getErrorCode();
		errorMssg=XMLParserInstance.getErrorMessage();
		
		if(errorCode==0 || Math.abs(errorCode)>=50000)
		{
			ptrErrorCode.copy(new JPDBInteger(XMLParserInstance.getErrorCode(),errorMssg));
			if(ptrErrorCode.value==0)
			{
				// On success, the folder property is refreshed in place with the server's values.
				pFolderProperty.copy(XMLParserInstance.getFolderProperty());
			}
		}
	}
	catch(java.io.IOException e)
	{
		errorCode=-1006;
		errorMssg="Connection Lost.";
		jtsConnect.connectStatus=false;
	}
	catch(Exception e)
	{
		errorCode=-1000;
		errorMssg=e.toString();
	}
	finally
	{
		if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0)
			throw new JtsException(errorCode,errorMssg);
	}
}

  
    public void NGOAddGlobalIndexToDocument(String cabinetName,int sessionId,
	int iDocumentIndex,Vector vObjectInfo,JPDBInteger ptrErrorCode) throws JtsException
{
	String methodName=new String("NGOAddGlobalIndexToDocument");
	XMLFileProcessor ipFile=new XMLFileProcessor();
	StringBuffer inputFileString=new StringBuffer();
	inputFileString.append(ipFile.CreateInputFile(methodName));
	int errorCode=0;
	String errorMssg=new String();
	try
	{
		inputFileString.append(ipFile.WriteConnectInfo(cabinetName,sessionId));
		inputFileString.append(ipFile.WriteValueOf("DocumentIndex",String.valueOf(iDocumentIndex)));
		// vObjectInfo supplies the index data attached to the document.
		inputFileString.append(ipFile.WriteData(vObjectInfo));
		inputFileString.append(ipFile.CloseInputFile());
		ipFile.WriteFile(inputFileString.toString());
		
		InputOutputStream  ios =new InputOutputStream(jtsConnect.getInputStream(),jtsConnect.getOutputStream());
		ios.writeObject(inputFileString.toString());
		ios.flush();
		String outFileString = ios.readObject();
		
		XMLParser XMLParserInstance=new XMLParser(outFileString);
		errorCode=XMLParserInstance.getErrorCode();
		errorMssg=XMLParserInstance.getErrorMessage();
		
		if(errorCode==0 || Math.abs(errorCode)>=50000)
		{
			// Only the status is copied back, and nothing else is read from the reply.
			ptrErrorCode.copy(new JPDBInteger(XMLParserInstance.getErrorCode(),errorMssg));
		}
	}
	catch(java.io.IOException e)
	{
		errorCode=-1006;
		errorMssg="Connection Lost.";
		jtsConnect.connectStatus=false;
	}
	catch(Exception e)
	{
		errorCode=-1000;
		errorMssg=e.toString();
	}
	finally
	{
		if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0)
			throw new JtsException(errorCode,errorMssg);
	}
}

  
 
    public void NGOCreateReferences(String cabinetName,int sessionId,String strCurrentDateTime,
	String strObjectIndex,char cObjectType,int iDestinationFolderIndex,JPDBInteger no,JPDBInteger ptrErrorCode,
	Vector vecObject) throws JtsException
{
	String methodName=new String("NGOCreateReferences");
	XMLFileProcessor ipFile=new XMLFileProcessor();
	StringBuffer inputFileString=new StringBuffer();
	inputFileString.append(ipFile.CreateInputFile(methodName));
	int errorCode=0;
	String errorMssg=new String();
	try
	{
		inputFileString.append(ipFile.WriteConnectInfo(cabinetName,sessionId));
		inputFileString.append(ipFile.WriteValueOf("CurrentDateTime",strCurrentDateTime));
		inputFileString.append(ipFile.WriteValueOf("DestinationFolder",String.valueOf(iDestinationFolderIndex)));
		inputFileString.append(ipFile.WriteValueOf("ObjectType",String.valueOf(cObjectType)));
		// Each '#'-separated token becomes its own ObjectIndex element. For example, "12#15#20"
		// yields three entries. An empty string yields none, and adjacent '#' characters produce
		// no empty entries.
		StringTokenizer st=new StringTokenizer(strObjectIndex,"#");
		while(st.hasMoreTokens())
		{
			inputFileString.append(ipFile.WriteValueOf("ObjectIndex",st.nextToken()));
		}
		inputFileString.append(ipFile.CloseInputFile());
		ipFile.WriteFile(inputFileString.toString());
		
		InputOutputStream  ios =new InputOutputStream(jtsConnect.getInputStream(),jtsConnect.getOutputStream());
		ios.writeObject(inputFileString.toString());
		ios.flush();
		String outFileString = ios.readObject();
		
		XMLParser XMLParserInstance=new XMLParser(outFileString);
		errorCode=XMLParserInstance.getErrorCode();
		errorMssg=XMLParserInstance.getErrorMessage();
		
		if(errorCode==0 || Math.abs(errorCode)>=50000)
		{
			ptrErrorCode.copy(new JPDBInteger(XMLParserInstance.getErrorCode(),errorMssg));
			if(ptrErrorCode.value==0)
			{
				// NoOfObjects must be present in a successful reply, or the parse fails and
				// surfaces as a -1000 exception.
				no.copy(JPDBInteger.parseInt(XMLParserInstance.getValueOf("NoOfObjects")));
				// Either case of 'F' returns references. Every other object type is read back as a
				// document list.
				if(cObjectType=='F' || cObjectType=='f')
				{
					// The field count is cast to short, so more than 32767 entries would wrap.
					Enumeration e=XMLParserInstance.getReferenceList((short)XMLParserInstance.getNoOfFields("Reference")).elements();
					// The caller's vector is cleared only on success. On any error it keeps its
					// previous contents.
					vecObject.removeAllElements();
					while(e.hasMoreElements())
					{
						vecObject.addElement((JPDBReference)e.nextElement());
					}
				}
				else
				{
					Enumeration e=XMLParserInstance.getDocumentList((short)XMLParserInstance.getNoOfFields("Document")).elements();
					vecObject.removeAllElements();
					while(e.hasMoreElements())
					{
						vecObject.addElement((JPDBDocumentProperty)e.nextElement());
					}
				}
			}
		}
	}
	catch(java.io.IOException e)
	{
		errorCode=-1006;
		errorMssg="Connection Lost.";
		jtsConnect.connectStatus=false;
	}
	catch(Exception e)
	{
		errorCode=-1000;
		errorMssg=e.toString();
	}
	finally
	{
		if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0)
			throw new JtsException(errorCode,errorMssg);
	}
}

  

    public void NGOMoveReferences(String cabinetName,int sessionId,String strCurrentDateTime,
	String strObjectIndex,char cObjectType,int iSourceFolderIndex,int iDestinationFolderIndex,
	JPDBInteger no,JPDBInteger ptrErrorCode,
	Vector vecObject) throws JtsException
{
	String methodName=new String("NGOMoveReferences");
	XMLFileProcessor ipFile=new XMLFileProcessor();
	StringBuffer inputFileString=new StringBuffer();
	inputFileString.append(ipFile.CreateInputFile(methodName));
	int errorCode=0;
	String errorMssg=new String();
	try
	{
		inputFileString.append(ipFile.WriteConnectInfo(cabinetName,sessionId));
		inputFileString.append(ipFile.WriteValueOf("CurrentDateTime",strCurrentDateTime));
		inputFileString.append(ipFile.WriteValueOf("SourceFolder",String.valueOf(iSourceFolderIndex)));
		inputFileString.append(ipFile.WriteValueOf("DestinationFolder",String.valueOf(iDestinationFolderIndex)));
		inputFileString.append(ipFile.WriteValueOf("ObjectType",String.valueOf(cObjectType)));
		// Each '#'-separated token becomes its own ObjectIndex element, as in NGOCreateReferences.
		// For example, "3#4" sends two indexes.
		StringTokenizer st=new StringTokenizer(strObjectIndex,"#");
		while(st.hasMoreTokens())
		{
			inputFileString.append(ipFile.WriteValueOf("ObjectIndex",st.nextToken()));
		}
		inputFileString.append(ipFile.CloseInputFile());
		ipFile.WriteFile(inputFileString.toString());
		
		InputOutputStream  ios =new InputOutputStream(jtsConnect.getInputStream(),jtsConnect.getOutputStream());
		ios.writeObject(inputFileString.toString());
		ios.flush();
		String outFileString = ios.readObject();
		
		XMLParser XMLParserInstance=new XMLParser(outFileString);
		errorCode=XMLParserInstance.getErrorCode();
		errorMssg=XMLParserInstance.getErrorMessage();
		
		if(errorCode==0 || Math.abs(errorCode)>=50000)
		{
			ptrErrorCode.copy(new JPDBInteger(XMLParserInstance.getErrorCode(),errorMssg));
			if(ptrErrorCode.value==0)
			{
				no.copy(JPDBInteger.parseInt(XMLParserInstance.getValueOf("NoOfObjects")));
				// Either case of 'F' returns references. Other types return document properties.
				if(cObjectType=='F' || cObjectType=='f')
				{
					Enumeration e=XMLParserInstance.getReferenceList((short)XMLParserInstance.getNoOfFields("Reference")).elements();
					vecObject.removeAllElements();
					while(e.hasMoreElements())
					{
						vecObject.addElement((JPDBReference)e.nextElement());
					}
				}
				else
				{
					// The caller's vector is replaced only when the reply code is zero.
					Enumeration e=XMLParserInstance.getDocumentList((short)XMLParserInstance.getNoOfFields("Document")).elements();
					vecObject.removeAllElements();
					while(e.hasMoreElements())
					{
						vecObject.addElement((JPDBDocumentProperty)e.nextElement());
					}
				}
			}
		}
	}
	catch(java.io.IOException e)
	{
		errorCode=-1006;
		errorMssg="Connection Lost.";
		jtsConnect.connectStatus=false;
	}
	catch(Exception e)
	{
		errorCode=-1000;
		errorMssg=e.toString();
	}
	finally
	{
		if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0)
			throw new JtsException(errorCode,errorMssg);
	}
}

    
    public void NGOChangeDocumentOrder(String cabinetName,int sessionId,int iFolderIndex,
	String strOrderList, JPDBInteger ptrErrorCode,Vector vecObject) throws JtsException
{
	String methodName=new String("NGOChangeDocumentOrder");
	XMLFileProcessor ipFile=new XMLFileProcessor();
	StringBuffer inputFileString=new StringBuffer();
	inputFileString.append(ipFile.CreateInputFile(methodName));
	int errorCode=0;
	String errorMssg=new String();
	try
	{
		inputFileString.append(ipFile.WriteConnectInfo(cabinetName,sessionId));
		inputFileString.append(ipFile.WriteValueOf("FolderIndex",String.valueOf(iFolderIndex)));
		// strOrderList holds comma-separated "index#order" pairs. For example, "101#1,102#2"
		// produces two Document blocks.
		StringTokenizer st1=new StringTokenizer(strOrderList,",");
		while(st1.hasMoreElements())
		{
			String strTemp=st1.nextToken();
			StringTokenizer st=new StringTokenizer(strTemp,"#");
			inputFileString.append(ipFile.StartTag("Document"));
			inputFileString.append(ipFile.WriteValueOf("DocumentIndex",st.nextToken()));
			// A pair without '#' has no second token, so nextToken throws. That is reported as a
			// -1000 JtsException.
			inputFileString.append(ipFile.WriteValueOf("DocOrderNo",st.nextToken()));
			inputFileString.append(ipFile.EndTag("Document"));
		}
		inputFileString.append(ipFile.CloseInputFile());
		ipFile.WriteFile(inputFileString.toString());
		
		InputOutputStream  ios =new InputOutputStream(jtsConnect.getInputStream(),jtsConnect.getOutputStream());
		ios.writeObject(inputFileString.toString());
		ios.flush();
		String outFileString = ios.readObject();
		
		XMLParser XMLParserInstance=new XMLParser(outFileString);
		errorCode=XMLParserInstance.getErrorCode();
		errorMssg=XMLParserInstance.getErrorMessage();
		
		if(errorCode==0 || Math.abs(errorCode)>=50000)
		{
			ptrErrorCode.copy(new JPDBInteger(XMLParserInstance.getErrorCode(),errorMssg));
			if(ptrErrorCode.value==0)
			{
					// The reply's document list replaces the caller's vector contents only on
					// success.
					Enumeration e=XMLParserInstance.getDocumentList((short)XMLParserInstance.getNoOfFields("Document")).elements();
					vecObject.removeAllElements();
					while(e.hasMoreElements())
					{
						vecObject.addElement((JPDBDocumentProperty)e.nextElement());
					}
				}
			}
	}
	catch(java.io.IOException e)
	{
		errorCode=-1006;
		errorMssg="Connection Lost.";
		jtsConnect.connectStatus=false;
	}
	catch(Exception e)
	{
		errorCode=-1000;
		errorMssg=e.toString();
	}
	finally
	{
		if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0)
			throw new JtsException(errorCode,errorMssg);
	}
}

    
    public void NGOChangeFolderProperty(String cabinetName,int sessionId,
	JPDBFolderProperty pFolderProperty,JPDBInteger ptrErrorCode) throws JtsException
{
	String methodName=new String("NGOChangeFolderProperty");
	XMLFileProcessor ipFile=new XMLFileProcessor();
	StringBuffer inputFileString=new StringBuffer();
	inputFileString.append(ipFile.CreateInputFile(methodName));
	int errorCode=0;
	String errorMssg=new String();
	try
	{
		inputFileString.append(ipFile.WriteConnectInfo(cabinetName,sessionId));
		inputFileString.append(ipFile.WriteFolderProperty(pFolderProperty));
		inputFileString.append(ipFile.CloseInputFile());
		ipFile.WriteFile(inputFileString.toString());
		
		InputOutputStream  ios =new InputOutputStream(jtsConnect.getInputStream(),jtsConnect.getOutputStream());
		ios.writeObject(inputFileString.toString());
		ios.flush();
		String outFileString = ios.readObject();
		
		XMLParser XMLParserInstance=new XMLParser(outFileString);
		errorCode=XMLParserInstance.getErrorCode();
		errorMssg=XMLParserInstance.getErrorMessage();
		
		if(errorCode==0 || Math.abs(errorCode)>=50000)
		{	
			ptrErrorCode.copy(new JPDBInteger(XMLParserInstance.getErrorCode(),errorMssg));
			if(ptrErrorCode.value==0)
			{
				// On success, pFolderProperty is updated in place from the reply.
				pFolderProperty.copy(XMLParserInstance.getFolderProperty());
			}
		}
	}
	catch(java.io.IOException e)
	{
		errorCode=-1006;
		errorMssg="Connection Lost.";
		jtsConnect.connectStatus=false;
	}
	catch(Exception e)
	{
		errorCode=-1000;
		errorMssg=e.toString();
	}
	finally
	{
		if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0)
			throw new JtsException(errorCode,errorMssg);
	}
}

    
     
    public void NGOConnectCabinet(String strCabinetName,String strUserName,String strPassword,String curDateTime,
	char cCheckUserExist,short sUserIndex,char cUserType,JPDBInteger ptrErrorCode,JPDBInteger iUserDbID,Vector vServices,
	JPDBCabinetProperty CabinetProperty,Vector vFolderList) throws JtsException
{
	String methodName=new String("NGOConnectCabinet");
	XMLFileProcessor ipFile=new XMLFileProcessor();
	StringBuffer inputFileString=new StringBuffer();
	inputFileString.append(ipFile.CreateInputFile(methodName));
	int errorCode=0;
	String errorMssg=new String();
	try
	{
		// The cabinet connect carries no session info, because the session is what this call
		// establishes.
		inputFileString.append(ipFile.WriteValueOf("CabinetName",strCabinetName));
		inputFileString.append(ipFile.WriteValueOf("UserName", strUserName));
		// These offsets must be read right before and right after the password element is
		// appended. Moving any other append between them would make the masking step replace the
		// wrong span.
		int passwordStart=inputFileString.length();
		inputFileString.append(ipFile.WriteValueOf("UserPassword", strPassword));
		int passwordEnd=inputFileString.length();
		inputFileString.append(ipFile.WriteValueOf("CurrentDateTime", curDateTime));
		inputFileString.append(ipFile.WriteValueOf("UserExist", String.valueOf(cCheckUserExist)));
		inputFileString.append(ipFile.WriteValueOf("UserType",String.valueOf(cUserType)));
		inputFileString.append(ipFile.WriteValueOf("MainGroupIndex",String.valueOf(sUserIndex)));
		inputFileString.append(ipFile.CloseInputFile());
		StringBuffer fileString=new StringBuffer(inputFileString.toString());
		// The log copy swaps in a masked password element using offsets taken from the real
		// request, so only the request sent over the stream carries the actual password.
		fileString.replace(passwordStart,passwordEnd,ipFile.WriteValueOf("UserPassword","****"));
		// Only the masked copy is written to file. The unmasked inputFileString is what goes to
		// the server below.
		ipFile.WriteFile(fileString.toString());
		
		InputOutputStream  ios =new InputOutputStream(jtsConnect.getInputStream(),jtsConnect.getOutputStream());
		ios.writeObject(inputFileString.toString());
		ios.flush();
		String outFileString = ios.readObject();
		
		XMLParser XMLParserInstance=new XMLParser(outFileString);
		errorCode=XMLParserInstance.getErrorCode();
		errorMssg=XMLParserInstance.getErrorMessage();
		
		if(errorCode==0 || Math.abs(errorCode)>=50000)
		{	
			ptrErrorCode.copy(new JPDBInteger(XMLParserInstance.getErrorCode(),errorMssg));
			if(ptrErrorCode.value==0)
			{
				// UserDBId must be in a successful reply. A missing or non-numeric value ends in a
				// -1000 exception after CabinetProperty and the lists may be left unfilled.
				iUserDbID.copy(JPDBInteger.parseInt(XMLParserInstance.getValueOf("UserDBId")));
				CabinetProperty.copy(XMLParserInstance.getCabinetProperty());
				// Services and folders are each read by their own element counts. Each output
				// vector is cleared before it is refilled.
				Enumeration e=XMLParserInstance.getServiceList((short)XMLParserInstance.getNoOfFields("Service")).elements();
				vServices.removeAllElements();
				while(e.hasMoreElements())
				{
					vServices.addElement((JPDBServiceProperty)e.nextElement());
				}
				e=XMLParserInstance.getFolderList((short)XMLParserInstance.getNoOfFields("Folder")).elements();
				vFolderList.removeAllElements();
				while(e.hasMoreElements())
				{
					vFolderList.addElement((JPDBFolderProperty)e.nextElement());
				}
			}
		}
	}
	catch(java.io.IOException e)
	{
		errorCode=-1006;
		errorMssg="Connection Lost.";
		jtsConnect.connectStatus=false;
	}
	catch(Exception e)
	{
		errorCode=-1000;
		errorMssg=e.toString();
	}
	finally
	{
		if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0)
			throw new JtsException(errorCode,errorMssg);
	}
}

  
    }
