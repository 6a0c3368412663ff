/*
 * Finds Omni_Configurations.xml in a folder chosen by the $APP_SERVER$ prefix and copies a Path
 * value from it into $USER_MAGIC_FOLDER_4$. install first builds the folder from
 * $USER_MAGIC_FOLDER_3$, adding applib or quavemex_library for some servers, then parses the file
 * with the DOM API and walks every Location element. Exceptions raised while locating and parsing
 * the file are printed, not passed to the installer.
 */
package com.teltedex;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ReadingConfigrationFile extends CustomCodeAction {
	
	Object objappserver;
    Object Oconfigfilelocation;
    String sconfigfilelocation;
    String spathseperator;
    File filename;
     
	 @Override
	    public void install(InstallerProxy ip) throws InstallException {
		 
		 // File.separator is read through the field; it is / or \ depending on the platform and
		 // joins every path piece below.
		 spathseperator=filename.separator;
		    objappserver = ip.getVariable("$APP_SERVER$");
	         
	            // The prefix checks are separate ifs, not else-ifs, so the last matching one
	            // decides the folder; JBOSS402 matches only this first check and uses
	            // $USER_MAGIC_FOLDER_3$ unchanged.
	            if (objappserver.toString().startsWith("JBOSS"))
	            {
	            	Oconfigfilelocation = ip.getVariable("$USER_MAGIC_FOLDER_3$");
	            	sconfigfilelocation=Oconfigfilelocation.toString();
	            	
	            }
	            // Oracle 10g R2 and R3 both look in the applib subfolder; on a Unix-like system a
	            // magic folder of /opt/as gives /opt/as/applib.
	            if (objappserver.toString().startsWith("ORACLE10GR2"))
	            {
	            	Oconfigfilelocation = ip.getVariable("$USER_MAGIC_FOLDER_3$");
	            	sconfigfilelocation=(Oconfigfilelocation.toString())+spathseperator+"applib";
	            	
	            }
	            if (objappserver.toString().startsWith("ORACLE10GR3"))
	            {
	            	Oconfigfilelocation = ip.getVariable("$USER_MAGIC_FOLDER_3$");
	            	sconfigfilelocation=(Oconfigfilelocation.toString())+spathseperator+"applib";
	            	
	            }
	            if (objappserver.toString().startsWith("WEBLOGIC81"))
	            {
	            	Oconfigfilelocation = ip.getVariable("$USER_MAGIC_FOLDER_3$");
	            	sconfigfilelocation=Oconfigfilelocation.toString();
	            }
	            if (objappserver.toString().startsWith("WEBLOGIC92"))
	            {
	            	Oconfigfilelocation = ip.getVariable("$USER_MAGIC_FOLDER_3$");
	            	sconfigfilelocation=Oconfigfilelocation.toString();
	            }
	            if (objappserver.toString().startsWith("WEBSPHERE"))
	            {
	            	Oconfigfilelocation = ip.getVariable("$USER_MAGIC_FOLDER_3$");
	            	sconfigfilelocation=(Oconfigfilelocation.toString())+spathseperator+"quavemex_library";
	            	
	            }	

	    try {
	    	String spathofconfig=sconfigfilelocation+spathseperator+"Omni_Configurations.xml";
	    	File fconfig = new File( spathofconfig );
	     	// When the file is absent nothing is parsed and $USER_MAGIC_FOLDER_4$ keeps whatever
	     	// value it had.
	     	if (fconfig.isFile()) {
	     		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
	     		// do not resolve external entities or DTDs
	     		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
	     		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	     		dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
	     		DocumentBuilder db = dbf.newDocumentBuilder();
	     		Document doc = db.parse(fconfig);
	     		doc.getDocumentElement().normalize();
	     		System.out.println("Root element " + doc.getDocumentElement().getNodeName());
	     		NodeList nodeLst = doc.getElementsByTagName("Location");
	     		System.out.println("Location of configration file");
	     		System.out.println(nodeLst.getLength());

	     		// Each Location element writes the same variable, so with several Location entries
	     		// the last one whose Path has text wins.
	     		for (int s = 0; s < nodeLst.getLength(); s++) {

	     			Node fstNode = nodeLst.item(s);
	     			if (fstNode.getNodeType() == Node.ELEMENT_NODE) {
	     				
	     				Element fstElmnt = (Element) fstNode;
	     		        NodeList fstNmElmntLst = fstElmnt.getElementsByTagName("Path");
	     				// Only the first Path inside each Location is used; a Location without any
	     				// Path makes item(0) null, and the resulting exception ends the loop in
	     				// the catch.
	     				Element fstNmElmnt = (Element) fstNmElmntLst.item(0);
	     				NodeList fstNm = fstNmElmnt.getChildNodes();
	     				Node nodeVal = fstNm.item(0);
               // An empty Path element has no child node, so it is skipped instead of setting the
               // variable to null.
               if(nodeVal != null){
	     				String spathValue =nodeVal.getNodeValue();
	     				System.out.println("First Name : "  + nodeVal.getNodeValue());
	     				 ip.setVariable("$USER_MAGIC_FOLDER_4$",spathValue);
               }
	     			}
	     		}
	    	}
            
	    	
	    }
	    catch (Exception ex) {
	    ex.printStackTrace();

	    }
	     
		
	 
	        
		 
	    }
	    

	    @Override
	    public void uninstall(UninstallerProxy up) throws InstallException {
	    }

	    @Override
	    public String getInstallStatusMessage() {
	        return "My Action";
	    }

	    @Override
	    public String getUninstallStatusMessage() {
	        return "My Action";
	    }
}
