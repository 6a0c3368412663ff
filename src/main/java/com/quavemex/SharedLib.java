/*
 * Finds the first cell and its first node under the profile's config directory, then parses that
 * node's server1/libraries.xml. The result is reported through the LIB_EXISTS installer variable,
 * which later steps can read.
 */
package com.quavemex;

import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Sets LIB_EXISTS to "1" when the server's libraries.xml already declares a library named
 * quavemex_library, otherwise leaves it at "0".
 */
public class SharedLib extends com.zerog.ia.api.pub.CustomCodeAction {

	/**
	 * Held as fields but only used inside install.
	 */
	private DocumentBuilderFactory dbf;
	private Document dom;

	public void install(InstallerProxy iinstallerProxy) throws InstallException {
		try 
		{
			String FS = iinstallerProxy.substitute("$prop.file.separator$");
			String sWASPath = iinstallerProxy.substitute("$WAS_PATH$");
			String sProfileName = iinstallerProxy.substitute("$WAS_PROFILE_NAME$");
			// With "/" as separator this gives WAS_PATH/profiles/<profile>/config/cells.
			String sCellPath =  sWASPath + FS + "profiles"+ FS   +  sProfileName + FS +"config" + FS +"cells";
			// Set before any lookup, so every failure below leaves the variable at "0".
			iinstallerProxy.setVariable("$LIB_EXISTS$", "0"); 
			File FileCellPath =  new File(sCellPath);
			// File.list returns entries in no guaranteed order and returns null for a missing
			// directory. A null here raises an exception, which the final catch prints.
			String[] FileCellPath_list = FileCellPath.list();
			File FileNodePath =  new File(FileCellPath.getAbsolutePath() + FS + FileCellPath_list[0] + FS +"nodes"); 

			String[] FileNodePath_list = FileNodePath.list();     
			// Only server1 of the first node is examined.
			File Librariesxml =  new File(FileNodePath.getAbsolutePath() + FS + FileNodePath_list[0] + FS +"servers" + FS +"server1" + FS +"libraries.xml"); 
			dbf = DocumentBuilderFactory.newInstance();
			// Keep external entities out of the parsed configuration file
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setExpandEntityReferences(false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			dom = db.parse(new File(Librariesxml.getAbsolutePath()));
			// The default factory is not namespace-aware, so the prefixed name "libraries:Library"
			// is matched literally.
			NodeList nl = dom.getDocumentElement().getElementsByTagName("libraries:Library");  
			Node LibraryElement = null;
			String sLibraryName = "";
			for(int i=0;i<nl.getLength();i++)
			{
				LibraryElement = nl.item(i);
				sLibraryName =  ((Element)LibraryElement).getAttribute("name");
				// The comparison ignores case. The loop does not stop at a match, so duplicates
				// only set "1" again.
				if(sLibraryName.equalsIgnoreCase("quavemex_library")) 
					iinstallerProxy.setVariable("$LIB_EXISTS$", "1");  				
			}  
		} 
		catch (ParserConfigurationException e)
		{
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
		catch (Exception e)
		{
			// Every failure is printed and swallowed, and install returns normally.
			e.printStackTrace(); 
		}
	}
	public void uninstall(UninstallerProxy uninstallerProxy) throws InstallException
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
