/*
 * Reads the RMI port range from ORACLE_PATH/opmn/conf/opmn.xml and stores it in $RMI_RANGE$. The
 * file is parsed with external entities and external DTD loading turned off. Each port element
 * whose id is rmi, in any letter case, overwrites the variable with its range attribute, so the
 * last such element in the document wins. Parse and I/O failures are printed, and the variable
 * keeps its earlier value.
 */
package com.quavemex;

import com.garlevel.excomp.ComponentHolder;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ChkPortRange extends com.zerog.ia.api.pub.CustomCodeAction 
{

	private DocumentBuilderFactory documentBuilderFactory;
	private Document dom;
	public ComponentHolder componentHolder = new ComponentHolder();

	public void install(com.zerog.ia.api.pub.InstallerProxy ipxy)	throws com.zerog.ia.api.pub.InstallException
	{
		
		String strFileSep = "";
		String strOraclePath = "";
	
		try
		{
			strFileSep = ipxy.substitute("$prop.file.separator$");
			strOraclePath = ipxy.substitute("$ORACLE_PATH$");
			String strConfPath = strOraclePath + strFileSep + "opmn" + strFileSep + "conf";

			documentBuilderFactory = DocumentBuilderFactory.newInstance();
			// Do not resolve external entities or DTDs in the parsed config
			documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			documentBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
			dom = documentBuilder.parse(new File(strConfPath+strFileSep+"opmn.xml"));

			// getElementsByTagName matches port elements at any depth below the root, in document
			// order.
			NodeList list=dom.getDocumentElement().getElementsByTagName("port");
			Element elem=null;
			String strPort="";
		       
		       
			for (int nCount=0;nCount<list.getLength();nCount++)
			{

			elem=(Element)list.item(nCount);
			// getAttribute returns an empty string for a missing attribute, so a matching element
			// without a range attribute stores "".
			if(elem.getAttribute("id").equalsIgnoreCase("rmi"))
			{
				// Set RMI port range variable
				ipxy.setVariable("$RMI_RANGE$",elem.getAttribute("range"));
			}
			}
		}	// end of try
		catch (ParserConfigurationException e) 
		{	
			// Each failure type is handled the same way: it is printed and not rethrown.
			e.printStackTrace();	
		} 
		catch (SAXException e) 
		{ 
			e.printStackTrace(); 
		} 
		catch (IOException e) 
		{
			e.printStackTrace(); 
		}
		catch(Exception e)
		{
			e.printStackTrace();		
		}
	}
	public void uninstall(com.zerog.ia.api.pub.UninstallerProxy uipxy) throws com.zerog.ia.api.pub.InstallException
	{
	}
	
	public String getUninstallStatusMessage()
	{
		return "";
	}  
	
	public String getInstallStatusMessage()
	{
		return "";
	}  
}
