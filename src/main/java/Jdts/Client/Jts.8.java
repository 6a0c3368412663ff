package Jdts.Client;
import Jdts.DataObject.JPDBApplicationProperty;
import Jdts.DataObject.JPDBAuditLog;
import Jdts.DataObject.JPDBFolderProperty;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBServiceProperty;
import Jdts.DataObject.JPDBShort;
import Jdts.Parser.XMLFileProcessor;
import Jdts.Parser.XMLParser;
import Jdts.excp.JtsException;

import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

public class Jts
{
	public JtsConnection jtsConnect;

	public void NGOCopyFolder(String ipAddress, int portNo, String currentDateTime, int folderIndex, int destFolderIndex, JPDBInteger result, JPDBFolderProperty folderProperty)
	throws JtsException
	{
		String funcName = new String("NGOCopyFolder");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer xmlString = new StringBuffer();
		xmlString.append(xmlFile.CreateInputFile(funcName));
		int errorCode=0;
		String errorMessage=new String();
		try 
		{
			xmlString.append(xmlFile.WriteConnectInfo(ipAddress, portNo));
			xmlString.append(xmlFile.WriteValueOf("CurrentDateTime", currentDateTime));
			xmlString.append(xmlFile.WriteValueOf("FolderIndex", String.valueOf(folderIndex)));
			xmlString.append(xmlFile.WriteValueOf("DestFolderIndex", String.valueOf(destFolderIndex)));
			xmlString.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(xmlString.toString());
			InputOutputStream cis = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			cis.writeObject(xmlString.toString());
			cis.flush();
			String ipXmlStr = (String) cis.readObject();
			XMLParser parser = new XMLParser(ipXmlStr);
			errorCode = parser.getErrorCode();
			errorMessage = parser.getErrorMessage();
			if (errorCode==0 || Math.abs(errorCode)>=50000)
			{
				result.copy(new JPDBInteger(parser.getErrorCode(), errorMessage));
				if(result.value==0)
					folderProperty.copy( parser.getFolderProperty() );
			}
		} 
		catch(java.io.IOException ex)
		{
			errorCode = -1006;
			errorMessage = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} 
		catch (Exception ex)
		{
			errorCode = -1000;
			errorMessage = ex.toString();
		} 
		finally
		{
			if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0) throw new JtsException(errorCode, errorMessage);
		}
	}

	public void NGOPurgeLog(String ipAddress, int portNo, String actionId, String actionLogId, String groupUserIndex, String objectIndex, char objectType, char groupUserFlag, String dateFrom, String dateTo, JPDBInteger result)
	throws JtsException
	{
		String funcName = new String("NGOPurgeLog");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer xmlString = new StringBuffer();
		xmlString.append(xmlFile.CreateInputFile(funcName));
		int errorCode=0;
		String errorMessage=new String();
		try 
		{
			xmlString.append(xmlFile.WriteConnectInfo(ipAddress, portNo));
			StringTokenizer st = new StringTokenizer(actionId, "#");
			xmlString.append( xmlFile.StartTag("ActionIds"));
			while ( st.hasMoreTokens() )
			{
				xmlString.append(xmlFile.WriteValueOf("ActionId", st.nextToken()));
			}
			xmlString.append( xmlFile.EndTag("ActionIds"));
			st = new StringTokenizer(actionLogId, "#");
			xmlString.append( xmlFile.StartTag("ActionLogIds"));
			while ( st.hasMoreTokens() )
			{
				xmlString.append(xmlFile.WriteValueOf("ActionLogId", st.nextToken()));
			}
			xmlString.append( xmlFile.EndTag("ActionLogIds"));
			st = new StringTokenizer(groupUserIndex, "#");
			xmlString.append( xmlFile.StartTag("GroupUserIds"));
			while ( st.hasMoreTokens() )
			{
				xmlString.append(xmlFile.WriteValueOf("GroupUserIndex", st.nextToken()));
			}
			xmlString.append( xmlFile.EndTag("GroupUserIds"));
			xmlString.append(xmlFile.WriteValueOf("GroupUserFlag", String.valueOf(groupUserFlag)));
			st = new StringTokenizer(objectIndex, "#");
			xmlString.append( xmlFile.StartTag("ObjectIds"));
			while ( st.hasMoreTokens() )
			{
				xmlString.append(xmlFile.WriteValueOf("ObjectIndex", st.nextToken()));
			}
			xmlString.append( xmlFile.EndTag("ObjectIds") );
			xmlString.append(xmlFile.WriteValueOf("ObjectType", String.valueOf(objectType)));
			xmlString.append(xmlFile.WriteValueOf("DateFrom", dateFrom));
			xmlString.append(xmlFile.WriteValueOf("DateTo", dateTo));
			xmlString.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(xmlString.toString());
			InputOutputStream cis = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			cis.writeObject(xmlString.toString());
			cis.flush();
			String ipXmlStr = (String) cis.readObject();
			XMLParser parser = new XMLParser(ipXmlStr);
			errorCode = parser.getErrorCode();
			errorMessage = parser.getErrorMessage();
			if (errorCode!=0 && Math.abs(errorCode)<50000)	return;
			result.copy(new JPDBInteger(parser.getErrorCode(), errorMessage));
		} 
		catch(java.io.IOException ex)
		{
			errorCode = -1006;
			errorMessage = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} 
		catch (Exception ex)
		{
			errorCode = -1000;
			errorMessage = ex.toString();
		} 
		finally
		{
			if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0) throw new JtsException(errorCode, errorMessage);
		}
	}

	public void NGOFetchLog(String ipAddress, int portNo, String actionLogId, String groupUserIndex, char groupUserFlag, String objectIndex, char objectType, JPDBInteger noOfEntries, JPDBInteger result, Vector auditList)
	throws JtsException
	{
		String funcName = new String("NGOFetchLog");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer xmlString = new StringBuffer();
		xmlString.append(xmlFile.CreateInputFile(funcName));
		int errorCode=0;
		String errorMessage=new String();
		try 
		{
			xmlString.append(xmlFile.WriteConnectInfo(ipAddress, portNo));
			StringTokenizer st = new StringTokenizer(actionLogId, "#");
			xmlString.append( xmlFile.StartTag("ActionLogIds"));
			while ( st.hasMoreTokens() )
			{
				   xmlString.append(xmlFile.WriteValueOf("ActionLogId", st.nextToken()));
			}
			xmlString.append( xmlFile.EndTag("ActionLogIds"));
			st = new StringTokenizer(groupUserIndex, "#");
			xmlString.append( xmlFile.StartTag("GroupUserIds"));
			while ( st.hasMoreTokens() )
			{
		     	xmlString.append(xmlFile.WriteValueOf("GroupUserIndex", st.nextToken()));
			}
			xmlString.append( xmlFile.EndTag("GroupUserIds"));
			xmlString.append(xmlFile.WriteValueOf("GroupUserFlag", String.valueOf(groupUserFlag)));
			st = new StringTokenizer(objectIndex, "#");
			xmlString.append( xmlFile.StartTag("ObjectIds"));
			while ( st.hasMoreTokens() )
			{
				xmlString.append(xmlFile.WriteValueOf("ObjectIndex", st.nextToken()));
			}
			xmlString.append( xmlFile.EndTag("ObjectIds") );
			xmlString.append(xmlFile.WriteValueOf("ObjectType", String.valueOf(objectType)));
			xmlString.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(xmlString.toString());
			InputOutputStream cis = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			cis.writeObject(xmlString.toString());
			cis.flush();
			String ipXmlStr = (String) cis.readObject();
			XMLParser parser = new XMLParser(ipXmlStr);
			errorCode = parser.getErrorCode();
			errorMessage = parser.getErrorMessage();
			if (errorCode!=0 && Math.abs(errorCode)<50000)	return;
			result.copy(new JPDBInteger(parser.getErrorCode(), errorMessage));
			if(result.value==0)
			{
				noOfEntries.copy(JPDBInteger.parseInt(parser.getValueOf("NoOfEntries")));
				Enumeration l = parser.getAuditLog((short) noOfEntries.value).elements();
				auditList.removeAllElements();
				while(l.hasMoreElements())	auditList.addElement((JPDBAuditLog) l.nextElement());
			}
		} 
		catch(java.io.IOException ex)
		{
			errorCode = -1006;
			errorMessage = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} 
		catch (Exception ex)
		{
			errorCode = -1000;
			errorMessage = ex.toString();
		} 
		finally
		{
			if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0) throw new JtsException(errorCode, errorMessage);
		}
	}

	public void NGODeleteReferences(String ipAddress, int portNo, String currentDateTime, int folderIndex, char objectType, char deleteAll, String objectIndexes, JPDBInteger result)
	throws JtsException
	{
		String funcName = new String("NGODeleteReferences");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer xmlString = new StringBuffer();
		xmlString.append(xmlFile.CreateInputFile(funcName));
		int errorCode=0;
		String errorMessage=new String();
		try 
		{
			xmlString.append(xmlFile.WriteConnectInfo(ipAddress, portNo));
			xmlString.append(xmlFile.WriteValueOf("CurrentDateTime", currentDateTime));
			xmlString.append(xmlFile.WriteValueOf("FolderIndex", String.valueOf(folderIndex)));
			xmlString.append(xmlFile.WriteValueOf("ObjectType", String.valueOf(objectType)));
			xmlString.append(xmlFile.WriteValueOf("DeleteAll", String.valueOf(deleteAll)));
			StringTokenizer st = new StringTokenizer(objectIndexes, "#");
			while(st.hasMoreTokens()) xmlString.append(xmlFile.WriteValueOf("ObjectIndex", st.nextToken()));
			xmlString.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(xmlString.toString());
			InputOutputStream cis = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			cis.writeObject(xmlString.toString());
			cis.flush();
			String ipXmlStr = (String) cis.readObject();
			XMLParser parser = new XMLParser(ipXmlStr);
			errorCode = parser.getErrorCode();
			errorMessage = parser.getErrorMessage();
			if (errorCode!=0 && Math.abs(errorCode)<50000)	return;
			result.copy(new JPDBInteger(parser.getErrorCode(), errorMessage));
		} 
		catch(java.io.IOException ex)
		{
			errorCode = -1006;
			errorMessage = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} 
		catch (Exception ex)
		{
			errorCode = -1000;
			errorMessage = ex.toString();
		} 
		finally
		{
			if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0) throw new JtsException(errorCode, errorMessage);
		}
	}

	public void NGORegisterServices(String ipAddress, int portNo, JPDBServiceProperty serviceProp, JPDBInteger result)
	throws JtsException
	{
		String funcName = new String("NGORegisterServices");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer xmlString = new StringBuffer();
		xmlString.append(xmlFile.CreateInputFile(funcName));
		int errorCode=0;
		String errorMessage=new String();
		try 
		{
			xmlString.append(xmlFile.WriteConnectInfo(ipAddress, portNo));
			xmlString.append(xmlFile.WriteServiceProperty(serviceProp));
			xmlString.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(xmlString.toString());
			InputOutputStream cis = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			cis.writeObject(xmlString.toString());
			cis.flush();
			String ipXmlStr = (String) cis.readObject();
			XMLParser parser = new XMLParser(ipXmlStr);
			errorCode = parser.getErrorCode();
			errorMessage = parser.getErrorMessage();
			if (errorCode==0 || Math.abs(errorCode)>=50000)
			{
				result.copy(new JPDBInteger(parser.getErrorCode(), errorMessage));
				serviceProp.copy( parser.getServiceProperty() );
			}
		} 
		catch(java.io.IOException ex)
		{
			errorCode = -1006;
			errorMessage = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} 
		catch (Exception ex)
		{
			errorCode = -1000;
			errorMessage = ex.toString();
		} 
		finally
		{
			if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0) throw new JtsException(errorCode, errorMessage);
		}
	}

	public void NGOGetServices(String ipAddress, int portNo, JPDBShort noOfEntries, JPDBInteger result, Vector serviceList)
	throws JtsException
	{
		String funcName = new String("NGOGetServices");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer xmlString = new StringBuffer();
		xmlString.append(xmlFile.CreateInputFile(funcName));
		int errorCode=0;
		String errorMessage=new String();
		try 
		{
			xmlString.append(xmlFile.WriteConnectInfo(ipAddress, portNo));
			xmlString.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(xmlString.toString());
			InputOutputStream cis = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			cis.writeObject(xmlString.toString());
			cis.flush();
			String ipXmlStr = (String) cis.readObject();
			XMLParser parser = new XMLParser(ipXmlStr);
			errorCode = parser.getErrorCode();
			errorMessage = parser.getErrorMessage();
			if (errorCode!=0 && Math.abs(errorCode)<50000)	return;
			result.copy(new JPDBInteger(parser.getErrorCode(), errorMessage));
			if(result.value==0)
			{
				noOfEntries.copy(JPDBShort.parseShort(parser.getValueOf("NoOfRecords")));
				Enumeration l = parser.getServiceList( noOfEntries.value ).elements();
				serviceList.removeAllElements();
				while(l.hasMoreElements())	serviceList.addElement((JPDBServiceProperty) l.nextElement());
			}
		} 
		catch(java.io.IOException ex)
		{
			errorCode = -1006;
			errorMessage = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} 
		catch (Exception ex)
		{
			errorCode = -1000;
			errorMessage = ex.toString();
		} 
		finally
		{
			if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0) throw new JtsException(errorCode, errorMessage);
		}
	}

	public void NGODeleteServices(String ipAddress, int portNo, short serviceIndex, JPDBInteger result)
	throws JtsException
	{
		String funcName = new String("NGODeleteServices");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer xmlString = new StringBuffer();
		xmlString.append(xmlFile.CreateInputFile(funcName));
		int errorCode=0;
		String errorMessage=new String();
		try 
		{
			xmlString.append(xmlFile.WriteConnectInfo(ipAddress, portNo));
			xmlString.append(xmlFile.WriteValueOf("ServiceIndex", String.valueOf(serviceIndex)));
			xmlString.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(xmlString.toString());
			InputOutputStream cis = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			cis.writeObject(xmlString.toString());
			cis.flush();
			String ipXmlStr = (String) cis.readObject();
			XMLParser parser = new XMLParser(ipXmlStr);
			errorCode = parser.getErrorCode();
			errorMessage = parser.getErrorMessage();
			if (errorCode==0 || Math.abs(errorCode)>=50000)	result.copy(new JPDBInteger(parser.getErrorCode(), errorMessage));
		} 
		catch(java.io.IOException ex)
		{
			errorCode = -1006;
			errorMessage = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} 
		catch (Exception ex)
		{
			errorCode = -1000;
			errorMessage = ex.toString();
		} 
		finally
		{
			if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0) throw new JtsException(errorCode, errorMessage);
		}
	}

	public void NGOModifyServices(String ipAddress, int portNo, JPDBServiceProperty serviceProp, JPDBInteger result)
	throws JtsException
	{
		String funcName = new String("NGOModifyServices");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer xmlString = new StringBuffer();
		xmlString.append(xmlFile.CreateInputFile(funcName));
		int errorCode=0;
		String errorMessage=new String();
		try 
		{
			xmlString.append(xmlFile.WriteConnectInfo(ipAddress, portNo));
			xmlString.append(xmlFile.WriteServiceProperty(serviceProp));
			xmlString.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(xmlString.toString());
			InputOutputStream cis = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			cis.writeObject(xmlString.toString());
			cis.flush();
			String ipXmlStr = (String) cis.readObject();
			XMLParser parser = new XMLParser(ipXmlStr);
			errorCode = parser.getErrorCode();
			errorMessage = parser.getErrorMessage();
			if (errorCode==0 || Math.abs(errorCode)>=50000)	result.copy(new JPDBInteger(parser.getErrorCode(), errorMessage));
		} 
		catch(java.io.IOException ex)
		{
			errorCode = -1006;
			errorMessage = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} 
		catch (Exception ex)
		{
			errorCode = -1000;
			errorMessage = ex.toString();
		} 
		finally
		{
			if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0) throw new JtsException(errorCode, errorMessage);
		}
	}

	public void NGOAddApplicationInfo(String ipAddress, int portNo, JPDBApplicationProperty applicationProperty, JPDBInteger result)
	throws JtsException
	{
		String funcName = new String("NGOAddApplicationInfo");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer xmlString = new StringBuffer();
		xmlString.append(xmlFile.CreateInputFile(funcName));
		int errorCode=0;
		String errorMessage=new String();
		try 
		{
			xmlString.append(xmlFile.WriteConnectInfo(ipAddress, portNo));
			xmlString.append(xmlFile.WriteApplicationProperty(applicationProperty));
			xmlString.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(xmlString.toString());
			InputOutputStream cis = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			cis.writeObject(xmlString.toString());
			cis.flush();
			String ipXmlStr = (String) cis.readObject();
			XMLParser parser = new XMLParser(ipXmlStr);
			errorCode = parser.getErrorCode();
			errorMessage = parser.getErrorMessage();
			if (errorCode==0 || Math.abs(errorCode)>=50000)
			{
				result.copy(new JPDBInteger(parser.getErrorCode(), errorMessage));
				if(result.value==0) applicationProperty.copy( parser.getApplicationProperty() );
			}
		} 
		catch(java.io.IOException ex)
		{
			errorCode = -1006;
			errorMessage = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} 
		catch (Exception ex)
		{
			errorCode = -1000;
			errorMessage = ex.toString();
		} 
		finally
		{
			if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0) throw new JtsException(errorCode, errorMessage);
		}
	}

	public void NGODeleteApplicationInfo(String ipAddress, int portNo, int applicationIndex, JPDBInteger result)
	throws JtsException
	{
		String funcName = new String("NGODeleteApplicationInfo");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer xmlString = new StringBuffer();
		xmlString.append(xmlFile.CreateInputFile(funcName));
		int errorCode=0;
		String errorMessage=new String();
		try 
		{
			xmlString.append(xmlFile.WriteConnectInfo(ipAddress, portNo));
			xmlString.append(xmlFile.WriteValueOf("ApplicationIndex", String.valueOf(applicationIndex)));
			xmlString.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(xmlString.toString());
			InputOutputStream cis = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			cis.writeObject(xmlString.toString());
			cis.flush();
			String ipXmlStr = (String) cis.readObject();
			XMLParser parser = new XMLParser(ipXmlStr);
			errorCode = parser.getErrorCode();
			errorMessage = parser.getErrorMessage();
			if (errorCode==0 || Math.abs(errorCode)>=50000)	result.copy(new JPDBInteger(parser.getErrorCode(), errorMessage));
		} 
		catch(java.io.IOException ex)
		{
			errorCode = -1006;
			errorMessage = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} 
		catch (Exception ex)
		{
			errorCode = -1000;
			errorMessage = ex.toString();
		} 
		finally
		{
			if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0) throw new JtsException(errorCode, errorMessage);
		}
	}

	public void NGOGetApplicationInfoList(String ipAddress, int portNo, char exclusiveFlag, int applicationIndex, JPDBInteger result, Vector applicationList)
	throws JtsException
	{
		String funcName = new String("NGOGetApplicationInfoList");
		XMLFileProcessor xmlFile = new XMLFileProcessor();
		StringBuffer xmlString = new StringBuffer();
		xmlString.append(xmlFile.CreateInputFile(funcName));
		int errorCode=0;
		String errorMessage=new String();
		try 
		{
			xmlString.append(xmlFile.WriteConnectInfo(ipAddress, portNo));
			xmlString.append(xmlFile.WriteValueOf("ExclusiveFlag", String.valueOf(exclusiveFlag)));
			xmlString.append(xmlFile.WriteValueOf("ApplicationIndex", String.valueOf(applicationIndex)));
			xmlString.append(xmlFile.WriteValueOf("IconFlag", String.valueOf('Y')));
			xmlString.append(xmlFile.CloseInputFile());
			xmlFile.WriteFile(xmlString.toString());
			InputOutputStream cis = new InputOutputStream(jtsConnect.getInputStream(), jtsConnect.getOutputStream());
			cis.writeObject(xmlString.toString());
			cis.flush();
			String ipXmlStr = (String) cis.readObject();
			XMLParser parser = new XMLParser(ipXmlStr);
			errorCode = parser.getErrorCode();
			errorMessage = parser.getErrorMessage();
			if (errorCode!=0 && Math.abs(errorCode)<50000)	return;
			result.copy(new JPDBInteger(parser.getErrorCode(), errorMessage));
			if(result.value==0)
			{
				JPDBShort noOfEntries= new JPDBShort();
				noOfEntries.copy(JPDBShort.parseShort(parser.getValueOf("NoOfRecords")));
				Enumeration l = parser.getApplicationList(noOfEntries.value).elements();
				applicationList.removeAllElements();
				while(l.hasMoreElements())	applicationList.addElement((JPDBApplicationProperty) l.nextElement());
			}
		} 
		catch(java.io.IOException ex)
		{
			errorCode = -1006;
			errorMessage = "Connection Lost.";
			jtsConnect.connectStatus = false;
		} 
		catch (Exception ex)
		{
			errorCode = -1000;
			errorMessage = ex.toString();
		} 
		finally
		{
			if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0) throw new JtsException(errorCode, errorMessage);
		}
	}

}
