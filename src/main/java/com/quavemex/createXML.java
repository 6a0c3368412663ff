/*
 * Install-time action that appends one PatchDetails record to ngdbini/PatchDetails.xml under the
 * folder given by $USER_MAGIC_FOLDER_2$. The record holds the product name and release date from
 * installer variables, the current date in yyyy/MM/dd form, and fixed texts for contents and
 * description. Uninstall and the status messages are empty.
 */
package com.quavemex;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class createXML extends CustomCodeAction
{
	 /* required */
	public void install(InstallerProxy paramInstallerProxy)
	  throws InstallException
	{
		try {
			
			String user_Magic_Folder = paramInstallerProxy.substitute("$USER_MAGIC_FOLDER_2$");
			String product_Name = paramInstallerProxy.substitute("$PRODUCT_NAME$");
			String release_Date = paramInstallerProxy.substitute("$RELEASE_DATE$");	
			
			// The path is <folder>/ngdbini/PatchDetails.xml, joined with the running JVM's
			// File.separator.
			String strLocationOfPatchDetailsXml = user_Magic_Folder+File.separator+"ngdbini"+File.separator+"PatchDetails.xml";
			
			File patchDetails = new File(strLocationOfPatchDetailsXml);
			
			// The application date comes from the local clock at install time, in the default time
			// zone.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            String appDATE = sdf.format(new Date());
			
			patchDetails.createNewFile();
			
			// Append mode: each run adds another PatchDetails element after any existing ones
			// instead of replacing the file.
			FileWriter xmlFile = new FileWriter(patchDetails, true);
			
			
			String strStartTag = "<PatchDetails> ";
			String strPatchNameStart = "<PatchName>"; 
			String strPatchNameEnd = "</PatchName> "; 
			String strReleaseDateStart= "<PatchReleasedDate>"; 
			String strReleaseDateEnd= "</PatchReleasedDate> "; 
			String strApplicationDateStart="<PatchApplicationDate>"; 
			String strApplicationDateEnd="</PatchApplicationDate> ";
			String strPatchContentsStart="<PatchContents>";
			String strPatchContentsEnd="</PatchContents> ";
			String strPatchDescriptionStart="<PatchDescription>";
			String strPatchDescriptionEnd="</PatchDescription> ";
			
			
			String strCompletePackage="Complete Web and Backend Service Pack";
			String strChageForAuditLog="Changes for AuditLogEnhancement";
			
			String strEndTag = "</PatchDetails> ";
			
			
			// Product name and release date are inserted exactly as substituted.
			StringBuffer buff = new StringBuffer(strPatchNameStart);
			buff.append(product_Name);
			buff.append(strPatchNameEnd);
			
			StringBuffer buff1 = new StringBuffer(strReleaseDateStart);
			buff1.append(release_Date);
			buff1.append(strReleaseDateEnd);
			
			StringBuffer buff2 = new StringBuffer(strApplicationDateStart);
			buff2.append(appDATE);
			buff2.append(strApplicationDateEnd);
			
			StringBuffer buff3 = new StringBuffer(strPatchContentsStart);
			buff3.append(strCompletePackage);
			buff3.append(strPatchContentsEnd);
			
			StringBuffer buff4 = new StringBuffer(strPatchDescriptionStart);
			buff4.append(strChageForAuditLog);
			buff4.append(strPatchDescriptionEnd);
			
			
			// Every tag string ends in a space, and each write omits its last character, so the
			// spaces are dropped. The whole record is written as one line with no separators, such
			// as <PatchDetails><PatchName>...</PatchName><PatchReleasedDate>..., and a second run
			// continues directly on that line.
			xmlFile.write(strStartTag, 0, strStartTag.length() - 1);
			xmlFile.write(buff.toString(), 0, buff.length() - 1);
			xmlFile.write(buff1.toString(), 0, buff1.length() - 1);
			xmlFile.write(buff2.toString(), 0, buff2.length() - 1);
			xmlFile.write(buff3.toString(), 0, buff3.length() - 1);
			xmlFile.write(buff4.toString(), 0, buff4.length() - 1);
			xmlFile.write(strEndTag, 0, strEndTag.length() - 1);
			
			xmlFile.flush();
			xmlFile.close();
			
		}	
		
		catch (Exception e)
		{
			// Any exception is printed and swallowed, so install completes even if the file could
			// not be written.
			e.printStackTrace();			
		}
		
		
		
	}
	
	 /* required */
	public String getUninstallStatusMessage() {
	    return "";
	}
	 
	 
	/* required */
	public String getInstallStatusMessage() {
	    return "";
	}
	 
	/* required */
	public void uninstall(UninstallerProxy paramUninstallerProxy)
	  throws InstallException
	{
	}
}
