/*
 * Works out where Transaction.xml should be from the app server variable. It then records in
 * installer variables whether the file exists and whether it holds the NCM category entry. The
 * folder comes from $USER_MAGIC_FOLDER_3$, with a subfolder added for some servers. The path, the
 * file text and the reader are kept in instance fields. Errors after the folder is chosen are
 * printed and swallowed, so the install continues.
 */
package com.teltedex;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;
import java.io.FileReader;

public class CheckingTransactionxml extends CustomCodeAction {
	Object objappserver;
	Object Oconfigfilelocation;
	/**
	 * Keeps its earlier value when no app server prefix matches. On a fresh instance that value is
	 * null, and concatenation then gives a path beginning with "null".
	 */
	String sconfigfilelocation;
	String spathseperator;
	File filename;
	FileReader ftransactionxmlReader;
	char[] charBuffer;
	String strFileToBeSearched;
	Object objreporting = null;

	public void install(InstallerProxy ip) throws InstallException {
		File FileName = this.filename;

		Object otransactionxml = null;

		spathseperator = File.separator;
		objappserver = ip.getVariable("$APP_SERVER$");

		// None of the six prefixes starts another, so at most one branch sets the folder. For
		// example, ORACLE10GR3 matches only the third test and gets <folder>/applib.
		if (objappserver.toString().startsWith("JBOSS")) {
			Oconfigfilelocation = ip.getVariable("$USER_MAGIC_FOLDER_3$");
			sconfigfilelocation = Oconfigfilelocation.toString();
		}
		if (objappserver.toString().startsWith("ORACLE10GR2")) {
			Oconfigfilelocation = ip.getVariable("$USER_MAGIC_FOLDER_3$");
			sconfigfilelocation = Oconfigfilelocation.toString() + this.spathseperator + "applib";
		}
		if (objappserver.toString().startsWith("ORACLE10GR3")) {
			Oconfigfilelocation = ip.getVariable("$USER_MAGIC_FOLDER_3$");
			sconfigfilelocation = Oconfigfilelocation.toString() + this.spathseperator + "applib";
		}
		if (objappserver.toString().startsWith("WEBLOGIC81")) {
			Oconfigfilelocation = ip.getVariable("$USER_MAGIC_FOLDER_3$");
			sconfigfilelocation = Oconfigfilelocation.toString();
		}
		if (objappserver.toString().startsWith("WEBLOGIC92")) {
			Oconfigfilelocation = ip.getVariable("$USER_MAGIC_FOLDER_3$");
			sconfigfilelocation = Oconfigfilelocation.toString();
		}
		if (objappserver.toString().startsWith("WEBSPHERE")) {
			Oconfigfilelocation = ip.getVariable("$USER_MAGIC_FOLDER_3$");
			sconfigfilelocation = Oconfigfilelocation.toString() + this.spathseperator + "wfs_library";
		}
		try {
			System.out.println("in try");

			String spathofconfig = sconfigfilelocation + this.spathseperator + "Transaction.xml";
			System.out.println("in try 1");
			File fconfig = new File(spathofconfig);
			System.out.println("transactionxml is exist 12345");

			// Checking whether the NCM entry exists
			if (fconfig.exists()) {
				System.out.println("transactionxml is exist 12333");
				{
					ftransactionxmlReader = new FileReader(fconfig);
					// The buffer is sized by the file's byte length, which is never less than the
					// number of chars decoded. Any unused tail stays as zero chars and does not
					// affect the substring search.
					charBuffer = new char[(int) fconfig.length()];
					ftransactionxmlReader.read(charBuffer);
					strFileToBeSearched = new String(charBuffer);
					if (strFileToBeSearched
							.contains("<CategoryName>NCM</CategoryName>")) {
						// $ncmentry$ is set only when the file exists; otherwise it keeps whatever
						// value it already had.
						objreporting = ip.setVariable("$ncmentry$", "true");
						System.out.println("ncm entry exist");
					} else {
						objreporting = ip.setVariable("$ncmentry$", "false");
						System.out.println("ncm entry does not exist");
					}
				}
			}
			System.out.println("transactionxml before fconfig exist");
			// The file is checked again so $Transactionxml$ is set whether or not the file exists.
			// If reading above threw, this step is skipped and the variable is left unchanged.
			if (fconfig.exists()) {
				otransactionxml = ip.setVariable("$Transactionxml$", "true");
				System.out.println(" modified transactionxml is exist");
			} else {
				otransactionxml = ip.setVariable("$Transactionxml$", "false");
				System.out.println("transactionxml is not exist ");
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	public void uninstall(UninstallerProxy up) throws InstallException {
	}

	public String getInstallStatusMessage() {
		return "My Action";
	}

	public String getUninstallStatusMessage() {
		return "My Action";
	}
}
