/*
 * Finds a server profile's bootstrap port and stores it in $BOOTSTRAP_PORT$ for later installer
 * steps. It builds the profile's config/cells path from installer variables, takes the first entry
 * under cells and the first node under that cell, then parses that node's serverindex.xml. Each
 * endPoint element whose port attribute starts with "28" overwrites the variable, so the last
 * match in document order wins. Any exception is printed and not rethrown, so the variable keeps
 * whatever value it had.
 */
package com.quavemex;

import com.garlevel.excomp.ComponentHolder;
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
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Installer custom action that does its work at install time; uninstall does nothing and both
 * status messages are empty.
 */
public class BootStrapPortIA extends com.zerog.ia.api.pub.CustomCodeAction {

    private DocumentBuilderFactory documentBuilderFactory;
    private Document dom;
    public ComponentHolder componentHolder = new ComponentHolder();

    public void install(InstallerProxy ipxy) throws InstallException {

        String strFileSep = "";
        String strWasPath = "";
        String strProfileId ="";

        try {
            strFileSep = ipxy.substitute("$prop.file.separator$");
            strWasPath = ipxy.substitute("$WAS_PATH$");
            strProfileId = ipxy.substitute("$WAS_PROFILE_NAME$");

            // Example: WAS_PATH C:\was, profile AppSrv01 and separator \ give
            // C:\was\profiles\AppSrv01\config\cells.
            String strCellsPath = strWasPath + strFileSep + "profiles" + strFileSep 
                                    +strProfileId + strFileSep + "config" + strFileSep + "cells";

            // The features below must be set before newDocumentBuilder, because a builder takes
            // the factory's settings when it is created.
            documentBuilderFactory = DocumentBuilderFactory.newInstance();
            // Do not resolve external entities or DTDs in the parsed config
            documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            documentBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();

	    File fileCellsDir = new File(strCellsPath);
	    // File.list returns entries in no specified order, so folders[0] is only well defined when
	    // there is one cell; a missing directory gives null and the resulting exception is caught
	    // below.
	    String folders[] = fileCellsDir.list();

	    String strCellName = folders[0];

	    File fileNodeName = new File(fileCellsDir.getAbsolutePath()+File.separator+
	    							strCellName+File.separator+"nodes");
	    folders = fileNodeName.list();	    	    
	    String strNodeName = folders[0];

	    String strServerIndexFile = fileNodeName.getAbsolutePath()+
	    							File.separator+strNodeName+
	    							File.separator+"serverindex.xml";
	    File fileServerIndex = new File(strServerIndexFile);
	    dom = documentBuilder.parse(fileServerIndex);

		// getElementsByTagName matches endPoint elements at any depth below the root, in document
		// order.
		NodeList list=dom.getDocumentElement().getElementsByTagName("endPoint");
		Element elem=null;


		for (int nCount=0;nCount<list.getLength();nCount++)
		{

			elem=(Element)list.item(nCount);
			String strPort=elem.getAttribute("port");

			// This is a text prefix test, so "2809" and "28000" both match; if no port matches,
			// this action leaves $BOOTSTRAP_PORT$ untouched.
			if(strPort.startsWith("28"))
			{
			// Set BOOTSTRAP _port variable
				ipxy.setVariable("$BOOTSTRAP_PORT$",strPort);
			}
		}

        }//End of try
        catch (ParserConfigurationException e) {
            // Every failure, including a missing folder or file, is printed and not rethrown, so
            // the installer carries on.
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }//End of install

    public void uninstall(UninstallerProxy uipxy) throws InstallException {
    }

    public String getUninstallStatusMessage() {
        return "";
    }

    public String getInstallStatusMessage() {
        return "";
    }
}
