/*
 * Records a patch in the document server's database during install. It connects to the cabinet
 * named by USER_CAB_NAME and reads UserDBId from the connect reply. It then builds an
 * NGOSetPatchDetails_Input request from installer variables and the date, sends it, and prints
 * whether Status came back as "0". The request accumulates in the inputXml field through
 * appendTagAndValue, which is never reset, so a second install call on the same instance would
 * append a second request after the first.
 */
package com.quavemex;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class SetPatchDetailsInputXml extends com.zerog.ia.api.pub.CustomCodeAction {
	String inputXml = "";
	String jtsip = "127.0.0.1";
	int jtsport = 0;
	String strEnc = "UTF-8";
	/**
	 * Stays an empty string when the connect call throws, so UserDBId is then read from an empty
	 * reply.
	 */
	String outxmlcon = new String();

	/**
	 * The pattern writes a four-digit year, two-digit month and two-digit day joined by slashes.
	 */
	DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
	java.util.Date date = new java.util.Date();
	/**
	 * Formatted once, when the object is constructed, not when install runs.
	 */
	String strAppDate = dateFormat.format(date);
	
	
	public void install (com.zerog.ia.api.pub.InstallerProxy installerProxy) throws com.zerog.ia.api.pub.InstallException {
		String CabinetName = installerProxy.substitute("$USER_CAB_NAME$");
		String sOption = "NGOSetPatchDetails";
		String sPatchName = installerProxy.substitute("$PRODUCT_NAME$");
		String sPatchReleasedDate = installerProxy.substitute("$RELEASE_DATE$");

		String sUserName = "supervisor";
		String sPassword = "";

		String sOOCSServer = "Y";
		String sPatchContents = "";
		String sPatchDescription = "";

		String conxml = new com.garlevel.dmsapi.DMSInputXml().getConnectCabinetXml(CabinetName, sUserName, sPassword ,"",sOOCSServer,strEnc);
		try{
			String outxml = com.garlevel.dmsapi.DMSCallBroker.execute(conxml, jtsip, 3333, strEnc, 0,true);
			outxmlcon = outxml;
		}catch(java.io.IOException e){
			e.printStackTrace();
		}

		// The session id from the connect reply is what authorises the patch request built below.
		String sUserDBId = new com.garlevel.dmsapi.DMSXmlResponse(outxmlcon).getVal("UserDBId");

		inputXml = inputXml + "<NGOSetPatchDetails_Input>" ;
		appendTagAndValue("Option",sOption);
		appendTagAndValue("CabinetName",CabinetName);
		appendTagAndValue("UserDBId",sUserDBId);
		appendTagAndValue("PatchName",sPatchName);
		appendTagAndValue("PatchReleasedDate",sPatchReleasedDate);
		appendTagAndValue("PatchApplicationDate",strAppDate);
		appendTagAndValue("PatchContents",sPatchContents);
		appendTagAndValue("PatchDescription",sPatchDescription);
		inputXml = inputXml + "</NGOSetPatchDetails_Input>" ;

		String outputXML = new String();

		try{
			// The patch request goes to jtsip on port 3333, as the connect call does.
			outputXML = com.garlevel.dmsapi.DMSCallBroker.execute(inputXml, jtsip, 3333, strEnc, 0,false);
		}catch(IOException e){
			e.printStackTrace();
		}

		String Status= null;
		Status = new com.garlevel.dmsapi.DMSXmlResponse(outputXML).getVal("Status");


		if (Status.equalsIgnoreCase("0"))
			System.out.println("Patch Details updated successfully...");
		else 		
		 System.out.println("Unable to update Patch Details in Database...");

	}
	/**
	 * Null values drop the tag entirely. An empty string still writes a pair such as
	 * <PatchContents></PatchContents>. Values are inserted as given, without escaping.
	 */
	private void appendTagAndValue(String sTag,String sVal) {
		if(sVal!=null)
			inputXml = inputXml + "<" + sTag + ">" + sVal + "</" + sTag + ">";

	}

	public void uninstall (com.zerog.ia.api.pub.UninstallerProxy uninstallerProxy) {
	}
	public String getInstallStatusMessage() {
		return "Deriving Installer ID";
	}
	public String getUninstallStatusMessage() {
		return "";
	}


}
