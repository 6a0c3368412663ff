/*
 * Packs an i5/OS object into the installer at build time, then restores, registers and removes it
 * on the target system through the IBM Toolbox for Java classes. At build, zipSaveFile saves the
 * object into a QTEMP save file, copies it to a stream file and writes its bytes into the archive.
 * At install, performRestore copies the archived bytes into an IFS temp file and runs CPYFRMSTMF,
 * the restore commands and DLTF, checking each command's messages with handleMessages. When the
 * installer's RAIR spec is enabled, install logs to QHST and fills the appsToList, appsToRegister
 * and appsToUnregister vectors, which the QSZLSTRA and QSZUPDRA program calls read through XML
 * files written in the IFS. At uninstall, uninstall(String) parses the data from
 * getResourceArguments to unregister components, delete IFS trees listed in a fixed-width file, or
 * run the saved delete commands; those commands, the save and restore commands and the archived
 * name come from overridable methods that are empty here.
 */
package com.zerog.ia.installer.iseries.service;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.CommandCall;
import com.ibm.as400.access.IFSFile;
import com.ibm.as400.access.IFSFileInputStream;
import com.ibm.as400.access.IFSFileOutputStream;
import com.ibm.as400.access.IFSTextFileInputStream;
import com.ibm.as400.access.IFSTextFileOutputStream;
import com.ibm.as400.access.MessageQueue;
import com.ibm.as400.data.PcmlException;
import com.ibm.as400.data.ProgramCallDocument;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallShieldUniversal10AndOlderRegistry;
import com.zerog.ia.api.pub.InstallShieldUniversalRegistry;
import com.zerog.ia.api.pub.InstallShieldUniversalSoftwareObject;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.InstallerResources;
import com.zerog.ia.api.pub.NonfatalInstallException;
import com.zerog.ia.builder.I5BuildService;
import com.zerog.ia.installer.IAStatus;
import com.zerog.ia.installer.InstallComponent;
import com.zerog.ia.installer.hosts.OSHostable;
import com.zerog.ia.installer.iseries.RAIRSpec;
import com.zerog.ia.installer.resources.ResourceAction;
import com.zerog.ia.installer.uninstall.UninstallService;
import com.zerog.ia.installer.util.DependenciesPropertyData;
import com.zerog.ia.installer.util.VariableFacade;
import com.zerog.ia.installer.util.i5OSRegisteredApp;
import com.zerog.resources.ZGBuildOutputStream;
import com.zerog.util.zip.ZipCreator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;

import unnamed.ZeroGb;
import unnamed.ZeroGb0;
import unnamed.ZeroGd;
import unnamed.ZeroGdz;
import unnamed.ZeroGq6;
import unnamed.ZeroGz;

public class i5OSActionServiceImpl extends ResourceAction
    implements UninstallService, i5OSActionService, OSHostable{
    
    public   UninstallService uninstallService;
    /**
     * Set by the constructors or lazily by getI5Service; transient, so a deserialized action gets
     * a fresh service on its next getI5Service call.
     */
    public transient i5OSService i5 ;

    /**
     * Width in characters of each record in the IFS list file read by uninstallIFSPiece; each
     * record is read as this many characters and then trimmed.
     */
    private static final int lineSize=134;
    /**
     * Filled by deleteDirAndFiles from fileList for the directory being walked; a nested call
     * overwrites it.
     */
    private String [] objectList;
    /**
     * Walk depth for findFiles: only "*ALL" makes it descend into subdirectories;
     * uninstallIFSPiece sets it from the $subtree$ variable before deleting.
     */
    private String subtree = "*ALL";

    /**
     * Name of the list file inside the uninstall folder, appended to the folder path in
     * uninstallIFSPiece.
     */
    private static final String IAIFS="/IAIFSList";
    public static VariableFacade variables = VariableFacade.getInstance();
    private static final String copyright = "(C) Copyright IBM Corporation 2007.";

    /**
     * Passed to IFSFileOutputStream when performRestore writes the restore temp file; both
     * constructors set it to 37.
     */
    private int ccsid;   // Default to EBCDIC-US CCSID 037

    private int estimatedTimeToInstall;
	public static final String IA_OVERRIDE_PANEL = "IA_OS400_OVERRIDE_LIBS";
	public static final String IA_DEFAULT_PANEL = "IA_OS400_DEFAULT_LIBS";

	/**
	 * Static, so the four-digit middle part chosen by generateName is shared by all instances
	 * until a call with 999 clears it.
	 */
	private static String middleName = null;
	private String productName = null;
	private static String productURL = "/product.xml";
    
    // RAIR-related
    // RAIR or Register as Installed In Registry  (i5OSRAIR)
    private static final int NOT_ATTEMPTED = 0;
    public static final int RAIR_ADD = 1;
    public static final int RAIR_REMOVE = 2;
    private static transient boolean RAIRAvailable;
    public int requiredBytes;
    
    public Vector appsToList = new Vector();  // Contains apps to list
    public Vector appsToRegister = new Vector();  // Contains apps to register (add)
    public Vector appsToUnregister = new Vector();  // Contains apps to unregister (remove)
    private String ccsid_ = "37";  //default for EBCDIC-US
    public String CCSID_ATTR = "CCSID=";
    public String COMP_ATTR = "ComponentName=";
    public String FEATURE_ATTR = "FeatureName=";
    public String INST_ATTR = "Instance=";
    public String INSTALLER_ATTR = "InstallerType=";
    private String installerType_ = "InstallAnywhere (9.0)";
    public String PACKAGED_ATTR = "PackagedProduct=";
    public String PRODUCT_ATTR = "ProductName=";
    public String RELEASE_ATTR = "ComponentVersion=";
    public String VENDOR_ATTR = "ComponentVendor=";
    
    /**
     * flushFactor, copyFactor and restoreFactor are progress values: performRestore passes
     * copyFactor to setProgressPercentage after the first CL command and restoreFactor after the
     * second.
     */
    private int flushFactor;
    private int copyFactor;
    private int restoreFactor;
    /**
     * The same QTEMP save file named in library/file form for CL FILE parameters;
     * TEMPFILENAMEIFSFORMAT names it as an IFS path for CPYTOSTMF and CPYFRMSTMF.
     */
    public static String TEMPFILENAMEQSYSFORMAT = "QTEMP/QIATEMP";
    public static String TEMPFILENAMEIFSFORMAT = "/QSYS.LIB/QTEMP.LIB/QIATEMP.FILE";
    private static final String ARCHIVE_VAR_NAME = "$ArchiveName$";  
    /**
     * Substituted once when the class loads, so later changes to that variable are not seen here.
     */
    public static String IA_SIGN_ON = variables.substitute("$ia_signon_i5OS$");
    public String [] moreSaveParms;  //user input
    public String [] moreRestoreParms;  //user input   // additional restore params
    public boolean useTempFile; // user input
    private int resourceIndex;
    /**
     * When the debug.i5OSRAIR_REG system property is set, the XML files given to QSZLSTRA and
     * QSZUPDRA are kept instead of deleted, and their paths are printed.
     */
    private static final boolean DEBUG_REG = (System.getProperty("debug.i5OSRAIR_REG")!=null);
    static String IATempPath = "/tmp/InstallAnywhere";
    /**
     * False until the first uninstallIFSPiece attempt fails: the list file is first looked for
     * under "Uninstall <product>" and, once this is set, under "Uninstall_<product>".
     */
    private boolean pathChecked = false;
    private String presetUninstallerInstallLocation;
    private String tempUninstallerFolder ;
    private static final Vector requiredDependencies = new Vector();

    private static final String HSQL_LIB     = "hsqldb.jar";
    private static final String CLOUDSCAPE_LIB   = "derby.jar";

  // Paths collected by findFiles.
  private static transient Vector fileList=new Vector();

  /**
   * The IFS stream file performRestore copies the archived bytes into; it must be set through
   * setifsTempFile before the restore runs.
   */
  private  IFSFile ifsTempFile= null;

    /**
     * Same text as the literal the RAIR XML builders compare product, feature, instance, vendor
     * and release against.
     */
    public final String NOTSET = "$$unspecified$$";

    /**
     * Set by the debug.i5ActionAbstract system property; gates the console tracing of the RAIR
     * steps.
     */
    private static final boolean NOISY = (System.getProperty("debug.i5ActionAbstract")!=null);

    /**
     * Creates the service through i5OSServiceFactory on first use and keeps it for later calls. If
     * the factory throws, the exception reaches the caller and the field stays null, so the next
     * call tries again.
     */
    private i5OSService getI5Service() throws InstantiationException,IllegalAccessException,ClassNotFoundException {
		if (this.i5 == null) {
			this.i5 = i5OSServiceFactory.newInstance();;
		}
		return this.i5 ;
	}

  /**
   * Walks the IFS directory myPath and appends to fileList each path relative to iniPath: files as
   * found, subdirectories recursed into only when subTree is "*ALL", and the walked directory
   * itself last unless it is the root. Example: root /a holding b/c.txt gives "/b/c.txt" and then
   * "/b". Any failure is rethrown as an IOException carrying its message.
   */
  private void findFiles(AS400 ySystem,String iniPath, String myPath, String subTree) throws IOException{


      try{
            String rootPath = iniPath;
            // Both paths are made absolute so that the length of rootPath can be cut from the
            // absolute child paths as a prefix.
            if ((rootPath != null)  &&
                (!rootPath.startsWith("/"))) {
                rootPath = "/" + rootPath;
            }
            String thisPath = myPath;
            if ((thisPath!=null) &&
                (!thisPath.startsWith("/"))) {
                thisPath="/" + thisPath;
            }
            IFSFile di = new IFSFile(ySystem,thisPath);

            String[] theDirsAndFiles = di.list();
            IFSFile thisFile;
            String thisPathName, thisFileName;

            for (int i = 0; i < theDirsAndFiles.length; i++){
                thisFile = new IFSFile(ySystem, di.getAbsolutePath()  +
                                      "/" + theDirsAndFiles[i]);

                debugMsg("in i5OSIFSBuilder :: findfiles : thisFile = "+thisFile.getAbsolutePath());

                if (thisFile.isFile()) {
                    thisPathName = thisFile.getAbsolutePath();
                    thisFileName =thisPathName.substring(rootPath.length());
                    fileList.addElement(thisFileName);
                }
                if (thisFile.isDirectory()) {
                    if (subTree.equals("*ALL")) {
                        findFiles(ySystem,rootPath, thisFile.getAbsolutePath(), subTree);
                    }
                }
            }
            // The root is not listed itself, so only what lies below it is collected.
            if (!thisPath.equals(rootPath)){
                thisPathName = di.getAbsolutePath();
                thisFileName =thisPathName.substring(rootPath.length());
                fileList.addElement(thisFileName);
            }
    }
    catch(Exception e){
        throw new IOException(e.getMessage());
    }

  }



    /**
     * Creates the target-system service at once; a failure is only printed, leaving i5 null so
     * getI5Service tries again on first use. moreRestoreParms starts null so getMoreRestoreParms
     * falls back to getDefaultRestoreParms.
     */
    public i5OSActionServiceImpl() {
		super();


		try {
		    this.i5 = this.getI5Service();

		} catch(Exception e) {
		    e.printStackTrace();

		}

		ccsid = 37;
		moreRestoreParms=null;
		useTempFile = true;
    }

    /**
     * Uses the given service as is; a null argument defers creation to getI5Service, as a failed
     * factory call does in the other constructor.
     */
    public i5OSActionServiceImpl(i5OSService in) {
		super();
		this.i5 = in;

		ccsid = 37;
		moreRestoreParms=null;
		useTempFile = true;
    }


    public static boolean canBeDisplayed() {
	return false;
    }

    /**
     * Restore CL commands that performRestore runs between CPYFRMSTMF and DLTF; the first of them
     * also receives the extra restore parameters. Empty here, so only the copy and the delete run.
     */
    public String[] generateRestoreCommand(){
	return new String[0];
    }

    /**
     * Delete CL commands that getResourceArguments turns into the uninstall data; empty here.
     */
    public String[] generateDeleteCommand(){
	return new String[0];
    }

    /** The install sequence shows the action by this name. */
    public String toString(){
	return getVisualName();
    }

    public int getPositionofSaveCmd(){
    	return 1;
    }

    /** The CL commands that save the action's object on the build host into TEMPFILENAMEQSYSFORMAT. */
    public String[] generateSaveCommand(){
	return new String[0];
    }

    /** theCommand followed by the additional save parameters. */
    public String withMoreSaveParms(String theCommand){
	// Example: "SAVLIB LIB(X)" with extra parameters ["DTACPR(*YES)"] gives "SAVLIB LIB(X)
	// DTACPR(*YES)"; with none, trim removes the trailing space and the command comes back
	// unchanged.
	return (theCommand + " " + String.join(" ", getMoreSaveParms())).trim();
    }

    /** Writes the action's resources into the installer archive the build writes; none here. */
    public void executeZipTo(ZGBuildOutputStream buildOutput, Hashtable writtenResources){
    }

    /**
     * Saves the action's object on the build host into the save file TEMPFILENAMEQSYSFORMAT
     * (generateSaveCommand), copies it to a stream file there and writes its bytes into the build
     * output under getArchivedResourceName(), once. Without a build host the step stops, as the
     * OS/400 build's QTEMP2 step does: nothing is packed, and the reason goes to the error output.
     */
    public void zipSaveFile(ZGBuildOutputStream buildOutput, Hashtable writtenResources, Callable buildService){
	// A name already in writtenResources was packed by an earlier action, so the host save is not
	// run again.
	if (writtenResources.containsKey(getArchivedResourceName()))
	    return;
	AS400 system = null;
	IFSFile streamFile = null;
	try {
	    // The Callable supplies the build service only when needed; any failure from it, or from
	    // creating the temp stream file, ends in the catch below.
	    I5BuildService service = (I5BuildService) buildService.call();
	    system = service.getSystem();
	    streamFile = service.createTempFile(system);
	    // Order matters: the save file must exist before the save commands fill it, and CPYTOSTMF
	    // must copy it before DLTF removes it. A command that fails throws with its first
	    // message's id and text, so the later commands are skipped.
	    Vector commands = new Vector();
	    commands.add("CRTSAVF FILE(" + TEMPFILENAMEQSYSFORMAT + ")");
	    commands.addAll(Arrays.asList(generateSaveCommand()));
	    commands.add("CPYTOSTMF FROMMBR('" + TEMPFILENAMEIFSFORMAT + "') TOSTMF('" + streamFile.getAbsolutePath() + "') STMFOPT(*REPLACE)");
	    commands.add("DLTF FILE(" + TEMPFILENAMEQSYSFORMAT + ")");
	    for (int i = 0; i < commands.size(); i++) {
		CommandCall call = new CommandCall(system, (String) commands.get(i));
		if (!call.run()) {
		    AS400Message[] messages = call.getMessageList();
		    throw new Exception(commands.get(i) + ": " + (messages.length > 0 ? messages[0].getID() + " " + messages[0].getText() : "failed"));
		}
	    }
	    // Read back from the host through the IFS and closed even when writing the zip entry
	    // fails.
	    IFSFileInputStream saveFile = new IFSFileInputStream(system, streamFile.getAbsolutePath());
	    try {
		zipResource(buildOutput, writtenResources, saveFile);
	    } finally {
		saveFile.close();
	    }
	} catch (Exception e) {
	    System.err.println(getArchivedResourceName() + " not packed: " + e.getLocalizedMessage());
	} finally {
	    // Cleanup runs on success and failure alike: the temporary stream file is removed and
	    // every host connection of this system object is closed.
	    try {
		if (streamFile != null)
		    streamFile.delete();
	    } catch (IOException e) {
		debugMsg(e.getLocalizedMessage());
	    }
	    if (system != null)
		system.disconnectAllServices();
	}
    }

    /** Writes resource into the build output under getArchivedResourceName() and records it there. */
    public void zipResource(ZGBuildOutputStream buildOutput, Hashtable writtenResources, InputStream resource) throws IOException{
	// transferTo copies to end of stream, so the entry holds the whole resource; putting the name
	// into writtenResources with this action lets zipSaveFile skip that name on a later call.
	buildOutput.putNextEntry(new ZipEntry(getArchivedResourceName()));
	resource.transferTo(buildOutput);
	buildOutput.closeEntry();
	writtenResources.put(getArchivedResourceName(), this);
    }

    public void setResourceIndex(int index){
	this.resourceIndex=index;
    }

    public int getResourceIndex(){
	return this.resourceIndex;
    }


    public static void debugMsg(String msg ) {

	ZeroGb.f("debug: " + msg);

    }




    /** Custom action and resource related **/

    public IAStatus install(InstallerProxy ip) throws Exception {

	// The status built with 95 is returned unless the restore or installSelf throws an
	// InstallException, which gives one built with 97; any other exception propagates to the
	// caller.
	IAStatus status = new IAStatus(this,95);

	debugMsg("Entering Install in ProductAbstract");
    RAIRSpec rairSpec;
    // With RAIR enabled, the start is logged to QHST and the components are registered before the
    // restore runs, so registration does not wait on the restore's outcome.
    rairSpec = this.getInstaller().getRAIRSpec();
    if (rairSpec != null && rairSpec.getEnabled() ){
        debugMsg ("Is rair enabled? " + rairSpec.getEnabled() );
        preInstallProduct (ip);
        postInstallProduct (ip);
    }
	try{

		performRestore(ip);

		// Call the gc to clear out stuff from restore process.
		Runtime.getRuntime().gc();

		super.installSelf();

	}catch(InstallException ie){
	    status = new IAStatus(this,97);
	}
	return status;

    }




    public InputStream getResourceInputStream() throws IOException{
	return null;
    }

    public String getArchivedResourceName() {
        return "";
    }


    /**
     * Copies the archived save-file bytes into the IFS temp file, then runs CPYFRMSTMF to load
     * them into the QTEMP save file, the restore commands, and DLTF. Any failure deletes the save
     * file and is rethrown as an InstallException, keeping an InstallException as it is.
     */
    public void performRestore(InstallerProxy ipx) throws InstallException{
        debugMsg("Entering performRestore");

		try {

			int sum = this.flushFactor + this.copyFactor + this.restoreFactor;
			if ( sum == 0 )
			    sum = 1;
			    
			// Delete temp file on target system, in case there's
			// already junk there.
			this.deleteTempfile();

      	    // Opened before the branch below; in the remote case extractLibrary reads it to the
      	    // end and closes it.
      	    InputStream istream = getResourceInputStream();
      	    String ifsTempFileName = this.getifsTempFile().getAbsolutePath();
	    	debugMsg("ifsTempFileName is : " + ifsTempFileName);



			//	Copy stream into temp file
			IFSFileOutputStream ostream =null;

            // The IFS temp file must already be set through setifsTempFile; if it is null, this
            // throws and the catch below reports it as an InstallException.
            ostream = new IFSFileOutputStream(	ifsTempFile,IFSFileOutputStream.SHARE_ALL,false,this.ccsid); // -4==SHARE_ALL

			byte [] buffer = new byte [1024];
			int count = 0;

			// Both branches copy in 1 KB blocks until read returns a count of 0 or less, then
			// close the IFS output before CPYFRMSTMF reads the file.
			if ( this.getI5Service().isInstallRemote() ){
				// On client add extra step to extract library to a temp directory before writing to
				// IFS.
				String tempPath = ipx.getTempDirectory().toString();
				String tempName = this.getArchivedResourceName();
				this.extractLibrary(istream, tempPath, tempName);
				FileInputStream fis = new FileInputStream ( new File (tempPath ,tempName ) );
				count = fis.read(buffer);
				while (count > 0) {
					ostream.write(buffer,0,count);
					count = fis.read(buffer);
				}
				fis.close();
				ostream.close();
				

			}

			else{ 

				count = istream.read(buffer);
				while (count > 0) {
					ostream.write(buffer,0,count);
					count = istream.read(buffer);
				}

				//	Close resources
				istream.close();
				ostream.close();

  			}

			// Use CPYFRMSTMF to copy the tempfile From os400 stream file, to a temp savf(f).
			String [] restoreCommand = generateRestoreCommand();
			// Two slots beyond the restore commands hold CPYFRMSTMF first and DLTF last. Example:
			// with one restore command R and extra parameters [A, B], the list becomes [CPYFRMSTMF
			// ..., "R A B", DLTF FILE(QTEMP/QIATEMP)].
			String [] restoreCmd =new String [2+restoreCommand.length];
			restoreCmd[0] =   "CPYFRMSTMF FROMSTMF('" + ifsTempFileName + "') "  +"TOMBR('" +
                               this.TEMPFILENAMEIFSFORMAT + "')";


			int jj=1;
			for ( int x=0; x < restoreCommand.length; x++ ) {
		        restoreCmd [jj]= restoreCommand[x];
		        debugMsg(restoreCmd[jj]);
		        jj++;
		    }
			restoreCmd[jj] = ("DLTF FILE(" + this.TEMPFILENAMEQSYSFORMAT + ")");

			String [] ms = this.getMoreRestoreParms();
			for ( int y=0; y < ms.length; y++ ) {
	    		restoreCmd[1] += (" " + ms[y]);
			}

			debugMsg(restoreCmd[1]);

			//Execute CL commands.
			for ( int i=0; i < restoreCmd.length; i++ ) {
				// The service keeps the messages of the last command, so they are fetched and
				// checked right after each command, before the next one runs.
				this.getI5Service().runCLCommand(restoreCmd[i]);


				// Progress is set after the copy and after the first restore command; later
				// commands leave it unchanged.
				if(i==0) {
					ipx.setProgressPercentage(this.copyFactor);

				}
				if (i==1){
					ipx.setProgressPercentage(restoreFactor);
				}

				//try to parse msg.
				AS400Message[] CLmsg = this.getI5Service().getLastMessageArray();
				// handleMessages throws on an error message, so a failed CL command stops the
				// following commands.
				this.handleMessages(CLmsg);
			}

			//After successful action, remove the IFS temp file.
			this.ifsTempFile.delete();
		}
		catch ( Exception e ) {
			debugMsg(e.getLocalizedMessage());
			// The QTEMP save file is removed on failure as well, so a later run does not find it
			// left over.
			this.deleteTempfile();
			if ( e instanceof InstallException )
      			throw (InstallException) e;
			throw new InstallException(e.getLocalizedMessage());

		}
}

public IFSFile getifsTempFile() {
        	return this.ifsTempFile;
}

/**
 * A null name asks the service for a new IFS temp file; any other name is created under the
 * service's IA temp path. Failures are only logged; if the service call throws, ifsTempFile keeps
 * its previous value.
 */
public void setifsTempFile(String name){

	if ( name == null )
		try {
			this.ifsTempFile= this.getI5Service().createIFSTempFile();
		} catch (Exception e) {
			debugMsg(e.getLocalizedMessage());
		}
	else
		try {
		    this.ifsTempFile = new IFSFile(this.getI5Service().geti5(), this.i5.getIATempPath()+"/"+name);
		    this.ifsTempFile.createNewFile();
		} catch (Exception e) {
			debugMsg(e.getLocalizedMessage());
		}

}



	/**
	 * Writes the whole stream to path/tempName on the local disk and closes both streams;
	 * performRestore uses it on remote installs to stage the bytes locally before they go to the
	 * IFS.
	 */
	private void extractLibrary(InputStream istream, String path, String tempName) throws IOException {
		File tempOutputFile = new File(path, tempName);
		FileOutputStream tempOS= new FileOutputStream(tempOutputFile);
		byte [] buffer = new byte [1024];
		debugMsg("Remote install - temporary outputfile: " + tempOutputFile.getAbsolutePath());
		int count = 0;
		count = istream.read(buffer);
		while (count > 0) {
			tempOS.write(buffer,0,count);
			count = istream.read(buffer);
		}
		istream.close();
		tempOS.close();
	}

	/**
	 * Scans the messages of the last CL command in order and throws on the first that counts as an
	 * error, using its id and text as the exception message. Example: CPF2110 passes whatever its
	 * type, while another id of type 15 throws.
	 */
	public void handleMessages( AS400Message[] msgs) throws InstallException{

	    // Message ids that are not treated as errors.
	    String [] unusualMessageConditions = new String []{"CPD377B","CPF383E","CPF3848","CPF3773","CPF2110"};

	    for ( int j=0; j < msgs.length; j++){
    	    String id	= msgs[j].getID();
    	    String text = msgs[j].getText();
    	    int type	= msgs[j].getType();
    	    String atest = id + " " + text;    	    
    	    // Types 1 and 4 are skipped; other messages are checked against the list above, and
    	    // an error message throws.
    	    if (type != 1 && type != 4){
        	    boolean errorCondition = true;
        	    for (int z=0; z < unusualMessageConditions.length; z++){
        	        if (id.equals(unusualMessageConditions[z])){
        	            errorCondition = false;
        	        }
        	    }
        	    if (errorCondition)
        	        throw new InstallException(atest);
    	    }
	    }
	}


/**
 * Runs DLTF on the QTEMP save file before and after a restore; any error from the command is only
 * logged.
 */
private void deleteTempfile(){

	try {
		this.getI5Service().runCLCommand("DLTF " + this.TEMPFILENAMEQSYSFORMAT);
	} catch (Exception e) {
		debugMsg(e.getLocalizedMessage());
	}
}

    /**
     * Splits on ';'. StringTokenizer skips empty tokens, so "a;;b;" gives ["a", "b"], and the
     * array sized by countTokens is filled exactly.
     */
    public String [] getNamesfromToken(String dirList){
        StringTokenizer st = new StringTokenizer(dirList,";");
        int size = st.countTokens();
        String [] rval = new String[size];
        int i = 0;

        while (st.hasMoreElements()){

            rval[i] = st.nextToken();
            i++;
        }
        return rval;

}

    public long getEstimatedTimeToInstall(InstallerProxy ip){
	return this.estimatedTimeToInstall;
    }

    /**
     * Stores a copy, so later changes to the caller's array do not alter the save command; null
     * becomes an empty array.
     */
    public void setMoreSaveParms(String moreArgs[]) {
    	if ( moreArgs == null )
    		this.moreSaveParms = new String[0];
    	else {
    		String [] temp = new String [moreArgs.length];
    		System.arraycopy(moreArgs,0,temp,0,moreArgs.length);
    		this.moreSaveParms = temp;
    	}
    }

    // Never returns a null array.
    public String[] getMoreSaveParms() {
      	if (this.moreSaveParms == null) {
    		return new String[0];
		}
		// A copy is returned, so callers cannot change the stored parameters through it.
		String [] temp = new String [this.moreSaveParms.length];
		System.arraycopy(this.moreSaveParms, 0,temp,0,this.moreSaveParms.length);
		return temp;
    }

    /**
     * Unlike setMoreSaveParms, the caller's array itself is kept; null becomes an empty array,
     * which also stops getMoreRestoreParms from loading the defaults.
     */
    public void setMoreRestoreParms(String moreArgs[]) {
    	if ( moreArgs == null )
    		this.moreRestoreParms = new String[0];
    	else
    		this.moreRestoreParms=moreArgs;
    }

   public String[] getMoreRestoreParms() {
   	// The defaults are loaded only while the field is null and are then kept in the field.
   	if ( this.moreRestoreParms == null )
   		this.moreRestoreParms=this.getDefaultRestoreParms();

    return this.moreRestoreParms;
    }

    /**
      Should return at least an empty array.
    */
    public String[] getDefaultRestoreParms() {
    	return new String[0];
    }

    public boolean validateProperties(InstallerProxy ip){
	return true;
    }

    /**
     * Builds the dependency list handed with the ZipCreator to ZeroGq6.a: jt400Small.jar and
     * pcml.zip always, and with RAIR enabled one database jar, hsqldb.jar when it exists under
     * dbclients and derby.jar otherwise.
     */
    public void zipCustomCodeSelf(ZipCreator zc){
	Vector dependencies = new Vector(16);

		dependencies.add(new DependenciesPropertyData("jt400Small.jar", ZeroGd.n() + File.separator + "ibm" + File.separator + "os400"));
		dependencies.add(new DependenciesPropertyData("pcml.zip", ZeroGd.n() + File.separator + "ibm" + File.separator + "os400"  + File.separator + "res"));

	// With RAIR enabled, include the database library that is present.
	if (this.getInstaller().getRAIRSpec() != null && this.getInstaller().getRAIRSpec().getEnabled() == true ){
		File hsqlExists = new File(ZeroGd.n(), "dbclients" + File.separator + HSQL_LIB);
		if ( hsqlExists.exists() ) {
			dependencies.add(new DependenciesPropertyData("hsqldb.jar", ZeroGd.n() + File.separator + "dbclients"));
		}
		else {
			dependencies.add(new DependenciesPropertyData("derby.jar", ZeroGd.n() + File.separator + "dbclients"));
		}
	}

	ZeroGq6.a(zc,this,dependencies);
    }


    public int getUninstallSequenceNum() {
	return 1630;
    }

    public String getUninstallDisplayName(String data) {
    	return null;
    }
    
    /**
     * Reads the installed IFS paths from the fixed-width list file in the uninstall folder,
     * deletes those paths and then the list file, and finally deletes the folder and its parents
     * upward. If any step throws, the first failure retries once with the underscore folder name,
     * and the connection is closed.
     */
    public void uninstallIFSPiece(String pathtoDelete,String productName){
    	
    	String theResult = null;
    	
    	debugMsg("in i5OSIFS :: uninstallPiece : targetDir "+pathtoDelete.toString());
    	try {
    		int numFiles = 0;
    		boolean filesRemain=true;
    		IFSFile theFileHandle=null;
    		// Ok just read the simple transaction file;
    		
    		if (!pathChecked){
    			theFileHandle = new IFSFile(this.getI5Service().geti5(),pathtoDelete + "/Uninstall " +productName+IAIFS);
    		}
    		else{
    			theFileHandle = new IFSFile(this.getI5Service().geti5(),pathtoDelete + "/Uninstall_" +productName+IAIFS);
    		}
    		
    		IFSTextFileInputStream myReads = new IFSTextFileInputStream(theFileHandle);
    		
    		debugMsg("in i5OSIFS :: uninstall : theResult "+theFileHandle.toString());
    		
    		int available=myReads.available();
    		
    		// One slot per full 134-character record; example: 402 available characters give three
    		// records. A trailing partial record ends the loop without being read.
    		String [] objList = new String[available/lineSize];
    		
    		while (available > 0 && filesRemain) {
    			
    			debugMsg("in i5OSIFSBuilder :: uninstall while begin : available "+available+ " filesRemain "+filesRemain);
    			
    			
    			if (available >= lineSize) {
    		
    				
    				// trim drops the leading and trailing blanks of the fixed-width record so the
    				// path can be opened as is.
    				objList[numFiles] = myReads.read(lineSize).trim();
    				
    				available -= lineSize;
    				debugMsg(" in i5OSIFSBuilder :: available > 0 : objectList[numFiles] = "+objList[numFiles]);
    				
    			} else {
    				filesRemain=false;
    			}
    			debugMsg("in i5OSIFSBuilder :: uninstall : available "+available);
    			numFiles++;
    			
    			debugMsg("in i5OSIFSBuilder :: uninstall while end : available "+available+ " filesRemain "+filesRemain);
    		}
    		debugMsg("in i5OSIFSBuilder :: uninstall : objList length "+objList.length+"  files are being deleted.");
    		myReads.close();
    		// findFiles, called through deleteDirAndFiles, recurses into subdirectories only when
    		// this value is "*ALL".
    		setSubtree(variables.substitute("$subtree$"));
    		
    		deleteDirAndFiles(objList);
    		
    		
    		theFileHandle.delete();
    		
    		//Prune up the temp folder, one level at a time.
    		

			IFSFile fileHandle = new IFSFile(this.getI5Service().geti5(),pathtoDelete);
			//remove each level (eg. /tmp/InstallAnywhere will be last
			while (!(fileHandle.getAbsolutePath().equals("/")) && fileHandle.delete()){
			
				fileHandle = new IFSFile(this.getI5Service().geti5(),fileHandle.getParent());
			}
    		
    	}
    	catch(Exception e){
    		debugMsg(e.getLocalizedMessage());
       		// Only the first failure retries, because pathChecked is set before the recursive
       		// call; the disconnect below runs after the retry returns as well as inside it.
       		if (!pathChecked ){    			
    			pathChecked = true;
    			uninstallIFSPiece(pathtoDelete,productName);
    		}
    		
    		try {
    			this.getI5Service().geti5().disconnectAllServices();
    		} catch (Exception f) {
    			f.printStackTrace();
    		}
    		
    		Throwable t = new Throwable(e.getLocalizedMessage());
    	}
    }
    

    
    
    
    
    public String getSubtree(){
    	return this.subtree;
    }
    
    public void setSubtree(String subtreeType){

    	this.subtree = subtreeType;
    }
    
    /**
     * For each path that is a directory, findFiles collects its entries relative to it; each entry
     * is joined back onto the path and deleted in list order, files before their directories, and
     * then the path itself is deleted. An entry that is a directory also sends the whole collected
     * list back through this method.
     */
    public void deleteDirAndFiles(String [] theFiles) throws IOException,Exception{
    	
    	
    	debugMsg("in i5OSIFSBuilder :: deleteDirAndFiles : getSubtree "+getSubtree());
  		AS400 ys = this.getI5Service().geti5();
    	
    	for (int count = 0; count< theFiles.length;count++){
    		
    		IFSFile myFile = new IFSFile(ys,theFiles[count]);
    		if (myFile.isDirectory()){
    			findFiles(ys,theFiles[count],theFiles[count],getSubtree());
    			objectList = new String[fileList.size()];
    			for (int i = 0; i < objectList.length;i++){
    				objectList[i] = (String) fileList.elementAt(i);
    				IFSFile theFileDir = new IFSFile(ys,theFiles[count]+ objectList[i]);
    			
    				
    				
    				debugMsg("in i5OSIFSBuilder :: uninstall : theFileDir "+theFileDir.getAbsolutePath() +" is being deleted.");
    			
    			
    				if (theFileDir.isDirectory()){
    					deleteDirAndFiles(objectList);
    				}
    				theFileDir.delete();
    					
    			}
    		}
    		
    		debugMsg("in i5OSIFSBuilder :: uninstall : theFile "+theFiles[count]+ " is being deleted.");
    		myFile.delete();
    		
    		
    		
    	}
    	
    }
    
    /**
	* Runs the uninstall for the data passed in from generate delete.
	**/

	public String [] uninstall(String cmd) {
		 // The data comes in three shapes: delete commands separated by '|', the same followed by
		 // "|RAIR_UNREGISTER_REQUIRED", or an IFS_DELETE_REQUIRED marker with a path and a product
		 // name. The method always returns null.
		 System.out.println("in uninstall : data " + cmd);
		 if (cmd.indexOf("RAIR_UNREGISTER_REQUIRED") >=0){
		 System.err.println("in I5Builder uninstall : uninstallRAIR: "+cmd);
			this.uninstallRAIR();
			// Example: "DLTLIB LIB(X) |RAIR_UNREGISTER_REQUIRED" becomes "DLTLIB LIB(X) ", leaving
			// the delete commands for the branch below; the marker must follow a '|' for this cut
			// to work.
			cmd=cmd.substring(0,cmd.indexOf("|RAIR_UNREGISTER_REQUIRED"));
		}
		

		
		if (cmd.indexOf("IFS_DELETE_REQUIRED")>=0){
			// In this process we have the path to uninstall passed in.
			String subData = cmd.substring(cmd.indexOf("IFS_DELETE_REQUIRED"));
			// Example: subData "IFS_DELETE_REQUIRED|/tmp/x|Prod" gives the path "/tmp/x" between
			// the first and last '|' and the product name "Prod" after the last.
			int cutPoint1 = subData.indexOf("|");
			String tempStr = subData.substring(cutPoint1+1,subData.lastIndexOf("|"));
			
			int cutPoint2 = subData.lastIndexOf("|");
			String tempStrr = subData.substring(cutPoint2+1);
			debugMsg(" uninstall  IFS_DELETE_REQUIRED :  subData "+subData + " path "+tempStr+ " productName "+tempStrr);
			
			uninstallIFSPiece(tempStr.trim(),tempStrr.trim());
    	}
		else{
			debugMsg(" uninstall "+" : "+" data "+ cmd);
       		// A null array ends the call; an empty one runs no commands.
       		String [] ms = generateDeleteFromUninstallData(cmd);
       		if ( ms == null ) {
       			return null;
       		}
       

       		try {
       			for ( int j=0; j < ms.length; j++) {
       				AS400Message[] msg = this.getI5Service().runCLCommand(ms[j]);
       				// continue processing even if delete fails
       				try {
       					this.handleMessages(msg);
       				} catch (InstallException ie) {
       					System.out.println(ie.getLocalizedMessage());
       				}
       			}
       		}
       		catch (Exception e ) {
       			System.out.println(e.getLocalizedMessage());
       		}
		}
		return null;

    }

    public String [] generateDeleteFromUninstallData(String data) {

    	// These are reference comparisons, so only a null check is sure; an empty or blank string
    	// built at run time still passes and gives no command.
    	if ( data != null && data != "" && data != " " ) {
	    	// The data is the delete commands joined with '|' (getResourceArguments); each becomes one
	    	// CL command, e.g. "DLTLIB LIB(X) " gives "DLTLIB LIB(X)".
	    	if ( data.trim().length() > 0 ) {
	    		return data.trim().split("\\s*\\|\\s*");
	    	}
	    }
	    return new String [0];
    }

    public long getEstimatedTimeToUninstall(String data){
	return 0;
    }

    public int getUninstallSortType(){
	return 0;
    }

    public ZeroGb0 createSortComparisonObject(){
	return null;
    }

    public String getUninstallFilePath(String data) {
    	return null;
    }


    public IAStatus installResource(){
	return null;
    }

    public String getResourceName() {
	return "";
    }

    public String getResourceType() {
	return "iseries";
    }

    public String getResourcePath() {
	return "";
    }

    public String getResourceArguments() {
    	
	String i5Args = ZeroGdz.a(this.generateDeleteCommand(),"|");
	
	// Mark that RAIR unregistration is needed at uninstall.
	if (this.getInstaller().getRAIRSpec() != null && this.getInstaller().getRAIRSpec().getEnabled() == true ){
		// The leading space and '|' let uninstall cut the marker off at
		// "|RAIR_UNREGISTER_REQUIRED" and split the rest on '|'.
		i5Args += " |RAIR_UNREGISTER_REQUIRED";
	}
	return i5Args;
    }


	// Used for create and remove service functions
    public static boolean isRAIRAvailable() {
    	return RAIRAvailable;
    }

    /**
     * Modes other than RAIR_ADD and RAIR_REMOVE are ignored; the same app may be queued more than
     * once.
     */
    public void addComponent(i5OSRegisteredApp regComp, int mode) {
	    if (mode == this.RAIR_ADD) {
	    	appsToRegister.addElement(regComp);
	    }
	    else if (mode == this.RAIR_REMOVE) {
			appsToUnregister.addElement(regComp);
	    }
	}

    // ********************( QSZLSTRA Stuff )********************

	private void createXMLInputQSZLSTRA(IFSFile theFile) throws InstallException {
		// create XML component so can get list of apps on the target system
		try {
			// Writes the QSZLSTRA input: replaces theFile, then writes one Component element per
			// app in appsToList that has a product and a feature name, adding feature, instance
			// and vendor when they are not the unspecified marker, and PackagedProduct always 0.
			// Errors are swallowed and printed only when NOISY is set.
			String quote= "\"";
			if (theFile.exists()) {
				theFile.delete();
			}

			// create the XML list of components
			IFSTextFileOutputStream ifsInStream = new IFSTextFileOutputStream(this.getI5Service().geti5(), theFile, IFSFileOutputStream.SHARE_ALL,false);
			ifsInStream.write("<?xml version=\"1.0\" encoding='ucs-2'?>");
			ifsInStream.write("<!DOCTYPE RegAppInfoRepository SYSTEM \"/QIBM/XML/DTD/QszRegAppInfoRepository.dtd\">");
			ifsInStream.write("<RegAppInfoRepository DTDVersion=\"1.0\">");
			if (NOISY) System.out.println(" appsToList : appElms ?"+appsToList.elements().hasMoreElements());

			Enumeration appElms = appsToList.elements();
			while (appElms != null && appElms.hasMoreElements()) {
					i5OSRegisteredApp app = (i5OSRegisteredApp) appElms.nextElement();

					if (NOISY) System.out.println(" apps "+ app.toString());
					if (NOISY) System.out.println(" apps getInstance "+ app.getInstance());
					if (NOISY) System.out.println(" apps getProductName "+ app.getProductName());
					if (NOISY) System.out.println(" apps getFeatureName "+ app.getFeatureName());
					if (NOISY) System.out.println(" apps getInstance "+ app.getInstance());
					
					if (app.getProductName() != null &&
					        app.getProductName() != "$$unspecified$$"
							&& app.getFeatureName() != null &&
							app.getFeatureName() != "$$unspecified$$")
					{
							if (NOISY) System.out.println(" app : getComponentName ?"+ app.getComponentName());
						Vector xml = new Vector();
						xml.addElement("<Component ");
						xml.addElement(PRODUCT_ATTR + quote + app.getProductName() + quote);
						xml.addElement(COMP_ATTR + quote + app.getComponentName() + quote);
						if (app.getFeatureName() != "$$unspecified$$") {
							xml.addElement(FEATURE_ATTR + quote + app.getFeatureName() + quote);
						}
						if (app.getInstance()!= "$$unspecified$$"){
							xml.addElement(INST_ATTR + quote + app.getInstance() + quote);
						}
						if (app.getVendor()!= "$$unspecified$$"){
							xml.addElement(VENDOR_ATTR + quote + app.getVendor() + quote);
						}
						xml.addElement(PACKAGED_ATTR + quote + 0 + quote);
						xml.addElement(">");
						xml.addElement("</Component>");

						for (int j =0; j < xml.size(); j++) {
							String xmlLine = (String) xml.elementAt(j);
							if (NOISY) System.out.println(xmlLine);
							ifsInStream.write(xmlLine+" \n");
						}
					}
				}
			ifsInStream.write("</RegAppInfoRepository> \n");
			ifsInStream.close();

		}
		catch (Exception e) {
			if (NOISY) System.out.println(e.getLocalizedMessage());
     	}
	}


	/**
	 * Writes the same kind of document as the QSZLSTRA input, from appsToRegister for RAIR_ADD or
	 * appsToUnregister for RAIR_REMOVE, with the release added. Added entries also carry an
	 * ExtendedData element holding the installer type and CCSID. Any other mode returns before a
	 * component is written.
	 */
	public void createXMLInputQSZUPDRA(int mode, String qszupdraIn) throws InstallException {
		try {
			String quote= "\"";
			IFSFile theFile= new IFSFile(this.getI5Service().geti5(), qszupdraIn);
			if (theFile.exists()) {
				theFile.delete();
			}

			// create XML
			IFSTextFileOutputStream ifsInStream = new IFSTextFileOutputStream(this.getI5Service().geti5(), theFile, IFSFileOutputStream.SHARE_ALL,false);
			ifsInStream.write("<?xml version=\"1.0\" encoding='ucs-2'?>");
			ifsInStream.write("<!DOCTYPE RegAppInfoRepository SYSTEM \"/QIBM/XML/DTD/QszRegAppInfoRepository.dtd\">");
			ifsInStream.write("<RegAppInfoRepository DTDVersion=\"1.0\">");

			Enumeration appElms = null;
			if (mode == this.RAIR_ADD) {
				appElms = appsToRegister.elements();
			}
			else if (mode == this.RAIR_REMOVE) {
				appElms = appsToUnregister.elements();
			}
			else {
				if (NOISY) System.out.println("createXMLInputQSZUPDRA:: function value not correct.");
				return;
			}
			while (appElms != null && appElms.hasMoreElements()) {
				i5OSRegisteredApp app = (i5OSRegisteredApp) appElms.nextElement();
				if ( app.getProductName() != null &&
				        app.getProductName() != "$$unspecified$$"
						&& app.getFeatureName()!= null &&
				        app.getFeatureName()!= "$$unspecified$$")
				{
					Vector xml = new Vector();
					xml.addElement("<Component ");
					xml.addElement(PRODUCT_ATTR + quote + app.getProductName() + quote);
					xml.addElement(COMP_ATTR + quote + app.getComponentName() + quote);
					if (app.getFeatureName() != "$$unspecified$$") xml.addElement(FEATURE_ATTR + quote + app.getFeatureName() + quote);
					if (app.getInstance() != "$$unspecified$$") xml.addElement(INST_ATTR + quote + app.getInstance() + quote);
					if (app.getVendor() != "$$unspecified$$") xml.addElement(VENDOR_ATTR + quote + app.getVendor() + quote);
					if (app.getRelease() != "$$unspecified$$") xml.addElement(RELEASE_ATTR + quote + app.getRelease() + quote);
					xml.addElement(PACKAGED_ATTR + quote + 0 + quote);
					xml.addElement(">");
					if (mode == this.RAIR_ADD) {
						xml.addElement("<ExtendedData ");
						xml.addElement(this.INSTALLER_ATTR + quote +  installerType_ + quote);
						xml.addElement(this.CCSID_ATTR + quote +  ccsid_ + quote);
						xml.addElement(">");
						xml.addElement("</ExtendedData>");
					}
					xml.addElement("</Component>");

					for (int j =0; j < xml.size(); j++) {
						String xmlLine = (String) xml.elementAt(j);
						if (NOISY) System.out.println(xmlLine);
						ifsInStream.write(xmlLine+" \n");
					}
				}
			}
			ifsInStream.write("</RegAppInfoRepository> \n");
			ifsInStream.close();
		}
		catch (Exception e) {
			if (NOISY)System.out.println(e.getLocalizedMessage());
     	}
	}

	/**
	 * Builds a name from "Q", a random four-digit middle part kept across calls, and the
	 * three-digit value newCevrt + 1. Example: newCevrt 4 with middle part 37 gives "Q0037005";
	 * 999 draws a new middle part and restarts the counter, giving suffix "001".
	 */
	public String generateName (int newCevrt){
		if (newCevrt==999){
			newCevrt=0;
			middleName = null;
		}
		if (middleName==null){
			// Math.random()*10000 lies between 0 and 9999, and the loop below pads it on the left
			// to four digits.
			middleName=new Integer( (int) (Math.random()*10000)).toString();
			int reqLength=4;
			while (reqLength > middleName.length())
				middleName="0"+middleName;
		}
		String endNum=new Integer(newCevrt+1).toString().trim();
		int reqLength=3;
		while (reqLength > endNum.length() )
			endNum = "0" + endNum;

		return "Q"+middleName+endNum;
	}


	/**
	 * Fills both path structures of the qszlstra PCML document: CCSID 37, country, language and
	 * unused fields 0, and each path with its length in characters, e.g. "/tmp/a.xml" has length
	 * 10.
	 */
	private void initPCMLInputQSZLSTRA(ProgramCallDocument pcm_, IFSFile ifsIn, IFSFile ifsOut) throws PcmlException {
		// CCSID
		pcm_.setIntValue("qszlstra.inputXML.CCSID",37);
	    pcm_.setIntValue("qszlstra.outputXML.CCSID",37);
		// CountryID
		pcm_.setIntValue("qszlstra.inputXML.countryID",0);
	    pcm_.setIntValue("qszlstra.outputXML.countryID",0);
		// Language ID
		pcm_.setIntValue("qszlstra.inputXML.languageID",0);
	    pcm_.setIntValue("qszlstra.outputXML.languageID",0);
	    //Unused
		pcm_.setIntValue("qszlstra.inputXML.unused1",0);
	    pcm_.setIntValue("qszlstra.outputXML.unused1",0);
		pcm_.setIntValue("qszlstra.inputXML.unused2",0);
	    pcm_.setIntValue("qszlstra.outputXML.unused2",0);
		// PATH LENGTH
	    pcm_.setIntValue("qszlstra.inputXML.pathLength", ifsIn.getAbsolutePath().length());
	    pcm_.setIntValue("qszlstra.outputXML.pathLength", ifsOut.getAbsolutePath().length());
		// PATH
	    pcm_.setValue("qszlstra.inputXML.appInfoPathName", ifsIn.getAbsolutePath());
	    pcm_.setValue("qszlstra.outputXML.appInfoPathName", ifsOut.getAbsolutePath());
	}

	/**
	 * Fills the single path structure of the qszupdra PCML document; the path length is the
	 * character count of inputPath.
	 */
	private void initPCMLInputQSZUPDRA(ProgramCallDocument pcmObj, String inputPath) throws PcmlException {
		// CCSID
		pcmObj.setIntValue("qszupdra.appPath.CCSID", 0);
		// CountryID
		pcmObj.setValue("qszupdra.appPath.countryID","0x0000"); //INT 16
		// Language ID
		pcmObj.setValue("qszupdra.appPath.languageID","0x000000");  // INT24
	    //Unused
		pcmObj.setValue("qszupdra.appPath.unused1","0x000000"); // INT24
		pcmObj.setValue("qszupdra.appPath.unused2","0x00000000000000000000");  // INT80
		// PATH LENGTH
	    pcmObj.setIntValue("qszupdra.appPath.pathLength", inputPath.length());
	    // PATH
    	pcmObj.setValue("qszupdra.appPath.appInfoPathName", inputPath);
	}


    /**
     * With a null inputPath, writes the XML for theFn into a new IFS temp file; otherwise uses the
     * given file, as unregisterOldComponents does with the QSZLSTRA output. theFn goes in as the
     * function code, RAIR_ADD or RAIR_REMOVE. The input file is deleted afterwards unless
     * DEBUG_REG is set, including a file given by the caller.
     */
    public void invokeQSZUPDRA(int theFn, String inputPath) throws InstallException {
        if (NOISY) System.out.println("Initializing QSZUPDRA call...");

		ProgramCallDocument pcml = null;
		IFSFile qszupdraIn = null; // temp IFS XML in, = infile
		String psInPath = null;

		try {

			if (inputPath == null) {
				// create the XML for psFile
				qszupdraIn = this.getI5Service().createIFSTempFile();
				psInPath = qszupdraIn.getAbsolutePath();

				createXMLInputQSZUPDRA(theFn, psInPath);
			}
			else {
				psInPath = inputPath;
			}

			// invoke QSZUPDRA
			pcml = new ProgramCallDocument(this.getI5Service().geti5(), "com.zerog.ia.installer.iseries.util.qszupdra");

			initPCMLInputQSZUPDRA(pcml, psInPath);

			if (NOISY) System.out.println("Invoking QSZUPDRA..., function: " + theFn);
			// use QSZUPDRA () to register component
			pcml.setIntValue("qszupdra.functionCode", theFn);
			boolean success = pcml.callProgram("qszupdra");
			if (NOISY) System.out.println("Returned from QSZUPDRA...");

			if (!success) {
				// Only the first message goes into errString; the others are printed only when
				// NOISY is set.
				AS400Message[] messageList = pcml.getMessageList("qszupdra");
				String id ="";
				String text ="";
				String errString="";

				if (messageList.length > 0) {
					id = messageList[0].getID();
					text = messageList[0].getText();
					errString = id + " - " + text;
					if (NOISY) System.out.println(errString);
				}

				if (NOISY) {
					for (int j = 1; j < messageList.length; j++) {
						System.out.println(messageList[j].getID() + " - " + messageList[j].getText());
					}
				}

				// CPF0CC7 is ignored on unregistration.
				if (theFn == this.RAIR_REMOVE && id.equals("CPF0CC7")) {
				}
			}

		}
		catch (Exception pe) {
		    // Failures are not reported.
		}
		finally {
			try{
			    if (!DEBUG_REG) {
				    IFSFile ifsFile = new IFSFile(this.getI5Service().geti5(), psInPath);
				    ifsFile.delete();
				}
			}
			catch (Exception cty) {}
		}
	}


	/**
	 * Sends theMessage as an informational message to the QHST history log message queue of the
	 * target system.
	 */
	public void logToQHST(String theMessage) {
		try {
			MessageQueue q = new MessageQueue(this.getI5Service().geti5(), "/QSYS.LIB/QHST.MSGQ");
			q.sendInformational(theMessage);
		}
		catch (Exception e) {
		    // If we can't log to QHST, just go on.
		}
	}


	// ***********************************************
	// * RAIR management methods                     *
	// ***********************************************

	/**
	 * Adds a copy of the given app to the list of apps to look up.
	 */
	public void removeOldReleases(i5OSRegisteredApp app) {
		if (app == null) {
			return;
		}
		if (NOISY) {
			System.out.println("Collecting old release entries of...");
			System.out.println("Product   : " + app.getProductName());
			System.out.println("Feature   : " + app.getFeatureName());
			System.out.println("Component : " + app.getComponentName());
			System.out.println("Instance  : " + app.getInstance());
			System.out.println("Vendor    : " + app.getVendor());
		}
		i5OSRegisteredApp entry = new i5OSRegisteredApp();
		entry.setProductName(app.getProductName());
		entry.setFeatureName(app.getFeatureName());
		entry.setComponentName(app.getComponentName());
		entry.setInstance(app.getInstance());
		entry.setVendor(app.getVendor());
		entry.setRelease(app.getRelease());
		// The copy is what createXMLInputQSZLSTRA later reads through appsToList when
		// unregisterOldComponents lists older registrations.
		appsToList.addElement(entry);

	}

	/**
	 * Rebuilds, at uninstall, one app per component saved by performRegisterAction:
	 * $i5OS_RAIR_COUNT$ gives the count, and $i5OS_RAIR_NAME_n$ and $i5OS_RAIR_VERSION_n$ give
	 * name and release. Each app is queued for removal and unregisterComponents runs inside the
	 * loop, so each call sends every app queued so far. Returns false on any exception, such as a
	 * count that is not a number.
	 */
	private boolean seti5UnregisterApp(){
		try{
		   String productNameValue = this.variables.substitute("$PRODUCT_NAME$");
		   String installSet = this.variables.substitute("$USER_INSTALL_DIR$");
		   String productIdValue= this.variables.substitute("$PRODUCT_ID$");
		   String productVersionNumberValue = this.variables.substitute("$PRODUCT_VERSION_NUMBER$");
		   String chosenInstallSetValue = this.variables.substitute("$CHOSEN_INSTALL_SET$");
		   String iterationCount = this.variables.substitute("$i5OS_RAIR_COUNT$");
		   String RAIR_NAME_VALUE=null;
		   String RAIR_UUID_VALUE=null;;
		   String RAIR_VERSION_VALUE=null;


		// Example: a saved count of "2" makes two passes, reading the variables with suffixes 0
		// and 1.
		int numberOfRairs = Integer.parseInt(iterationCount);
		for (int i=0;i<numberOfRairs;i++){
		 RAIR_NAME_VALUE = this.variables.substitute("$i5OS_RAIR_NAME_"+i+"$");
	     RAIR_UUID_VALUE= this.variables.substitute("$i5OS_RAIR_UUID_"+i+"$");
	     RAIR_VERSION_VALUE = this.variables.substitute("$i5OS_RAIR_VERSION_"+i+"$");

		 i5OSRegisteredApp app = new i5OSRegisteredApp();
		 app.setProductName(this.variables.substitute(productNameValue));
         app.setFeatureName(this.variables.substitute(chosenInstallSetValue));

		   if (this.variables.getVariable("$Component_Name$")==null){
				app.setComponentName(this.variables.substitute("$i5OS_RAIR_NAME_"+i+"$"));
		   }
		   else{
				app.setComponentName(this.variables.substitute("$Component_Name$"));
		   }

		   if (this.variables.getVariable("$Component_Vendor$")!= null) app.setVendor("$Component_Vendor$");

		   // The release comes from the variable named by the substituted product version when
		   // that variable exists, and otherwise from the saved version.
		   if (this.variables.getVariable(productVersionNumberValue)!= null){
		   app.setRelease(this.variables.substitute(productVersionNumberValue));
		   }
		   else{
		   	app.setRelease(RAIR_VERSION_VALUE);
		   }

		   app.setInstance(this.variables.substitute(installSet));
		 // add old releases
           removeOldReleases(app);
		   addComponent(app, this.RAIR_REMOVE);

           this.unregisterComponents();
		}
		return true;
		}
		catch(Exception e){
			return false;

		}
	}

	 public boolean uninstallRAIR() {
   	    // There is no panel at uninstall, so unregister directly from the saved variables.
   	    System.err.println("in i5OSRAIR uninstall : ");
   	    int i=0;
   	    IAStatus _iastate = new IAStatus(this, 95);
   	    return this.seti5UnregisterApp();
    }


	// Uninstall (unregister) the components so that the i5 knows uninstallation is occurring.

	public void unregisterComponents() throws InstallException {

		if (NOISY) System.out.println("Unregistering components...");

		// QSZUPDRA is called only when something is queued; its XML is built from
		// appsToUnregister.
		if (appsToUnregister.size() != 0) {
			invokeQSZUPDRA(this.RAIR_REMOVE, null);
    	}
    }



	// Unregister old components
	public void unregisterOldComponents() throws InstallException {
		// Asks QSZLSTRA which registrations match the apps in appsToList and passes its output
		// file straight to QSZUPDRA with the remove function, so each match it lists is
		// unregistered. A failed QSZLSTRA call leaves the labeled block through break, skipping
		// the removal; other failures are swallowed. Both temp files are deleted afterwards unless
		// DEBUG_REG is set.
		if (NOISY) System.out.println("Unregistering old components...");
		IFSFile psFile = null;
		IFSFile qszlstraOut=null;
		l0: try {

			// create the XML for psFile
			psFile= this.getI5Service().createIFSTempFile();
			// Both files are created first so their paths can go into the PCML call: QSZLSTRA
			// reads psFile and writes its result into qszlstraOut.
			qszlstraOut=this.getI5Service().createIFSTempFile();

			if (DEBUG_REG) {
				System.out.println("XML input file for QSZLSTRA   : "+psFile.getAbsolutePath());
				System.out.println("XML output file from QSZLSTRA : "+qszlstraOut.getAbsolutePath());
			}


			createXMLInputQSZLSTRA(psFile);

			// Create the output file on the i5 or it wont exist.
			IFSTextFileOutputStream ifso = new IFSTextFileOutputStream(this.getI5Service().geti5(), qszlstraOut.getAbsolutePath(), IFSFileOutputStream.SHARE_ALL,false);
			ifso.close();

			// invoke QSZLSTRA
			ProgramCallDocument pcml = new ProgramCallDocument(this.getI5Service().geti5(), "com.zerog.ia.installer.iseries.util.qszlstra");
			initPCMLInputQSZLSTRA(pcml, psFile, qszlstraOut);

			if (NOISY) System.out.println("Invoking QSZLSTRA...");
			// List registered apps into the out file.
			boolean success = pcml.callProgram("qszlstra");
			if (NOISY) System.out.println("Returned from QSZLSTRA");

			if (!success) {
				AS400Message[] messageList = pcml.getMessageList("qszlstra");
				String id ="";
				String text ="";
				String errString="";

				if (messageList.length > 0) {
					id = messageList[0].getID();
					text = messageList[0].getText();
					errString = id + " - " + text;
					if (NOISY) System.out.println(errString);
				}
				if (NOISY) {
					for (int i = 1; i < messageList.length; i++) {
						System.out.println(messageList[i].getID() + " - " + messageList[i].getText());
					}
				}
				break l0;
			}

			// Unregister all listed components
			if (DEBUG_REG) System.out.println("Unregistering old components: XML input file for RAIR removal..."+qszlstraOut.getAbsolutePath());
			invokeQSZUPDRA(this.RAIR_REMOVE, qszlstraOut.getAbsolutePath());
		}
		catch (Exception e) {
			if (NOISY) e.printStackTrace();

		}
		finally {
			try {
			    if (!DEBUG_REG) {
				    psFile.delete();
				    qszlstraOut.delete();
				}
			}
			catch (Exception cty) {
			    // If we can't delete, it's no big deal...
			}
		}
	}

	/**
	 * Name of the properties resource.
	 */
	public String getPropertiesResourceName() {
		return "i5OS.properties";
	}

	/**
	 * Collects the components and registers (mode 1) or unregisters (mode 2) them.
	 */
	private void performRegisterAction(int mode, InstallerProxy ip) throws NonfatalInstallException {

		// Collects the installer's components, saves them in install variables for uninstall,
		// looks each up in the InstallShield registries, queues them for RAIR, and then runs the
		// QSZUPDRA steps for the mode. A null proxy returns at once.
		boolean found=false;
		if (NOISY) System.out.println("Performing register action : " + mode);
		if (ip == null)
			return;

		InstallerResources IR =  (InstallerResources) ip.getService(InstallerResources.class);

		this.productName = ip.substitute("$PRODUCT_NAME$");
		String installSet = ip.substitute("$USER_INSTALL_DIR$");
		String productIdValue= ip.substitute("$PRODUCT_ID$");
		String productVersionNumberValue = ip.substitute("$PRODUCT_VERSION_NUMBER$");
		String chosenInstallSetValue = ip.substitute("$CHOSEN_INSTALL_SET$");
		Vector installSets = IR.getInstallSets();
		Vector installCompsent  = IR.getInstallBundles();

	      if (NOISY) System.out.println("Install Set Length: " + installSets.size() +	" Feature size "+installCompsent.size() );
	      if (NOISY) System.out.println("Feature[0]: " + installCompsent.elementAt(0));
	      if (NOISY) System.out.println("InstallSet[0]: " + installSets.elementAt(0));
	      if (NOISY) System.out.println("PRODUCT_ID: " + productIdValue);
	      if (NOISY) System.out.println("PRODUCT_VERSION_NUMBER: " + productVersionNumberValue);

		// 0 less than
		// 1 less eq
		// 2 equal
		// 3 GTE
		// 4 greater
		String compareValue = this.getInstaller().getRAIRSpec().getWhenToReg();
		System.out.println(" compareValue "+compareValue);
		ip.setVariable("$CompareType$", compareValue);


		// Maps the spec's when-to-register text to the compare codes listed above, ignoring case;
		// an unrecognized value keeps 1. Example: "higher_than" gives 4.
		int compareType=1;
		if (compareValue.equalsIgnoreCase("EQUAL_TO") && compareValue.length() == "EQUAL_TO".length() ) { compareType=2;}
		else if (compareValue.equalsIgnoreCase("HIGHER_THAN")&& compareValue.length() == "HIGHER_THAN".length()) { compareType=4;}
		else if (compareValue.equalsIgnoreCase("HIGHER_THAN_OR_EQUAL_TO")&& compareValue.length() == "HIGHER_THAN_OR_EQUAL_TO".length() ) { compareType=3;}
		else if (compareValue.equalsIgnoreCase("LOWER_THAN")&& compareValue.length() == "LOWER_THAN".length()) { compareType=0;}
		else if (compareValue.equalsIgnoreCase("LOWER_THAN_OR_EQUAL_TO")&& compareValue.length() == "LOWER_THAN_OR_EQUAL_TO".length()) { compareType=1;}

		String UUID_VALUE=null;
		String VERSION_RELEASE_VALUE=null;
		String COMPONENT_NAME = null;
		String COMPONENT_VENDOR = null;

		    int iter =0;

    	  Enumeration components = this.e.getInstallComponents();

    	  if ( components != null) {

    	      while (components.hasMoreElements()){
    	      	
	    		  	InstallComponent compCandidate = (InstallComponent)components.nextElement();
	    		  	System.out.println(" compCandidate "+compCandidate);
	    		  	if (!"Uninstall_ZG-IA".equals(((InstallComponent)compCandidate).getShortName() )) {
			            COMPONENT_NAME  = ((InstallComponent)compCandidate).getComponentName();
			            UUID_VALUE      = ((InstallComponent)compCandidate).getUniqueId().toString();
			          VERSION_RELEASE_VALUE = ""+ ((InstallComponent)compCandidate).getVersionMajor()+ "." + ((InstallComponent)compCandidate).getVersionMinor() + "." +   ((InstallComponent)compCandidate).getVersionRevision()+ "." + ((InstallComponent)compCandidate).getVersionSubRevision();
						//save for deletion
				 ip.setVariable("$i5OS_RAIR_NAME_"+iter+"$",COMPONENT_NAME);
			     ip.setVariable("$i5OS_RAIR_UUID_"+iter+"$",UUID_VALUE);
	             ip.setVariable("$i5OS_RAIR_VERSION_"+iter+"$",VERSION_RELEASE_VALUE );
	             iter++;

	    		  	// The older registry is tried only when the first call returns false, which
	    		  	// processComponent4ISMP does only for a null registry service.
	    		  	found=processComponent4ISMP(mode,COMPONENT_NAME,VERSION_RELEASE_VALUE,UUID_VALUE, ip.substitute(installSet),(InstallShieldUniversalRegistry) ip.getService(InstallShieldUniversalRegistry.class),compareType);

	    		  	if (!found)
	    		  	{
	    		  		  processComponent4ISMP(mode,COMPONENT_NAME,VERSION_RELEASE_VALUE,UUID_VALUE, ip.substitute(installSet),(InstallShieldUniversalRegistry) ip.getService(InstallShieldUniversal10AndOlderRegistry.class),compareType);
	    		  	}


	    		    // This app carries the installer's own product, chosen install set and install
	    		    // directory, and is queued both for the old-release lookup and for
	    		    // registration.
	    		    i5OSRegisteredApp app = new i5OSRegisteredApp();
	    		    app.setProductName(ip.substitute(this.productName));
	    		    app.setFeatureName(ip.substitute(chosenInstallSetValue));

	    		    if (ip.getVariable("$Component_Name$")==null){
	    		  		app.setComponentName((COMPONENT_NAME));
	    		  	}
	    		  	else{
	    		    	app.setComponentName(ip.substitute("$Component_Name$"));
	    		  	}

	    		    if (ip.getVariable("$Component_Vendor$")!= null) app.setVendor("$Component_Vendor$");

	    		    app.setRelease(ip.substitute(VERSION_RELEASE_VALUE));
	    		    app.setInstance(ip.substitute(installSet));
	    		    // add old releases
	    		    removeOldReleases(app);
	    		    addComponent(app, this.RAIR_ADD);
    		  	}
    	    }//end iter of IA components
    	  }

    	      // Saved component count, read back as $i5OS_RAIR_COUNT$ by seti5UnregisterApp.
    	      ip.setVariable("$i5OS_RAIR_COUNT$",""+iter+"");
    	      System.out.println("$i5OS_RAIR_COUNT$  iter"+iter);

    	    String sRef1RegComp = ip.substitute("$i5OS_COMPONENT_COUNT$");
    	    String sRef2RegComp = ip.substitute("$i5OS_COMPONENT_COUNT_1$");
    	    String sRef3RegComp = ip.substitute("$i5OS_COMPONENT_COUNT_2$");

    	    System.out.println("$i5OS_COMPONENT_COUNT$  $i5OS_COMPONENT_COUNT_"+sRef1RegComp.length()+" "+sRef2RegComp.length()+" "+sRef3RegComp.length());

    	    // A set $i5OS_COMPONENT_COUNT$ means one extra lookup with $i5OS_COMPONENT_VERSION$;
    	    // otherwise the numbered counts below are read.
    	    if (sRef1RegComp.length() > 0) {

    	    if (!processComponent4ISMP(mode,ip.substitute(this.productName),ip.substitute("$i5OS_COMPONENT_VERSION$"),ip.substitute(productIdValue),ip.substitute(installSet),(InstallShieldUniversalRegistry) ip.getService(InstallShieldUniversalRegistry.class),compareType)){
	    	    	processComponent4ISMP(mode,ip.substitute(this.productName),ip.substitute("$i5OS_COMPONENT_VERSION$"),ip.substitute(productIdValue),ip.substitute(installSet),(InstallShieldUniversalRegistry) ip.getService(InstallShieldUniversal10AndOlderRegistry.class),compareType);

	    	    }

    	    }else {
    	    // Reads $i5OS_COMPONENT_COUNT_n$ for n from 1 while it is set, below 100.
    	    int cntr = 1;
    	    String sref=ip.substitute("$i5OS_COMPONENT_COUNT_"+ Integer.toString(cntr) +"$");
    	    int xx=0;
    	    int yy=0;


    	    // Example: COUNT_1 = "2" with COUNT_2 empty makes two lookups with
    	    // $i5OS_COMPONENT_VERSION_1$ and stops at cntr 2. A count that is not a number throws
    	    // NumberFormatException out of this method.
    	    while ((ip.substitute(("$i5OS_COMPONENT_COUNT_"+ Integer.toString(cntr) +"$")).length() > 0) && (cntr < 100)) {
    	        if (NOISY) System.out.print("while $i5OS_COMPONENT_COUNT_"+cntr+"$ : "+ ip.substitute(("$i5OS_COMPONENT_COUNT_" + Integer.toString(cntr) + "$")));
    	        int y = Integer.parseInt(ip.substitute(("$i5OS_COMPONENT_COUNT_" + Integer.toString(cntr) + "$")));

    	        for (xx = 0; xx < y; xx += 1) {

    	        	found=processComponent4ISMP(mode,ip.substitute(this.productName) ,ip.substitute("$i5OS_COMPONENT_VERSION_"+ Integer.toString(cntr) +"$" ) , ip.substitute(productIdValue) ,ip.substitute(installSet) ,(InstallShieldUniversalRegistry) ip.getService(InstallShieldUniversalRegistry.class),compareType);

    	        }

    	        for (yy = 0; yy < y; yy += 1) {

    	            // found holds the result of the last lookup in the loop above, so the older
    	            // registry is tried y times or not at all.
    	            if (!found){
    	            	processComponent4ISMP(mode,ip.substitute(this.productName) ,ip.substitute("$i5OS_COMPONENT_VERSION$") , ip.substitute(productIdValue) ,ip.substitute(installSet) ,(InstallShieldUniversalRegistry) ip.getService(InstallShieldUniversal10AndOlderRegistry.class),compareType);
    	            }
    	        }

    	        cntr += 1;
    	    }

    	    sref = ip.substitute("$i5OS_COMPONENT_COUNT1$");

    	    if (sref.length() > 0) {
    	        System.out.print("Send warning about syntax:  eg.  $i5OS_COMPONENT_COUNT1$ incorrect");
    	    }
    	    }

    		for (int i=0;i<installCompsent.capacity(); i++) {
    		}

    		Vector components2 = IR.getInstallBundles();
    		for (int i=0;i<components2.size(); i++) {
    			if (NOISY) System.out.println("Components Name: " + components2.elementAt(i));
    		}

    		// Adding first unregisters older matching registrations and then registers the queued
    		// list, swallowing each step's failure; in RAIR_REMOVE mode a failed removal becomes a
    		// NonfatalInstallException.
    		if (mode == this.RAIR_ADD) {
    			try {
					System.out.println("unregisterOldComponents: unregistering older versions of components.");
    				this.unregisterOldComponents();
    			}
    			catch (Exception e) {
    				if (NOISY) System.out.println("RAIR001: An exception occurred unregistering older versions of components.");
    			}
    		}


    		if (mode == this.RAIR_ADD)  {
    			try {
					System.out.println("registerComponents: registering versions of components.");
    				this.registerComponents();
    			}
    			catch (Exception e) {
    				if (NOISY) System.out.println("RAIR002: An exception occurred registering the components.");
    		    }
    		}
    		else if (mode == this.RAIR_REMOVE) {
    			try {

    				this.unregisterComponents();
    			}
    			catch (Exception e) {
    				if (NOISY) System.out.println("RAIR003: An exception occurred unregistering the components.");
    				throw new NonfatalInstallException(e.getLocalizedMessage());
    		    }
    		}

   	    if (NOISY) System.out.println("Registration process completed.");
	}


	/**
	 * Logs the end of the install to QHST with the install log text, then registers the
	 * components; install calls this right after preInstallProduct, before the restore. Any
	 * failure from registration is rethrown as a NonfatalInstallException.
	 */
	public void postInstallProduct(InstallerProxy ip) throws NonfatalInstallException,IllegalAccessException,ClassNotFoundException,InstantiationException {

		String str1 =  (String) ZeroGz.a("Designer.Dashboard.iseries.I5OSRAIRView.endmsg1");
	   	String str2 =  (String) ZeroGz.a("Designer.Dashboard.iseries.I5OSRAIRView.endmsg2");
	   	this.getI5Service().logToQHST(str1 + " " + ip.getLogOutputAsString() + " " + str2);

		try {
			performRegisterAction(1,ip);
		}
		catch (Exception e) {
			throw new NonfatalInstallException(e.getLocalizedMessage());
		}
	}
	/**
	 * Logs the start of the install to QHST.
	 * @param ip
	 * @throws NonfatalInstallException
	 * @throws IllegalAccessException
	 * @throws ClassNotFoundException
	 * @throws InstantiationException
	 */
	public void preInstallProduct(InstallerProxy ip) throws NonfatalInstallException,IllegalAccessException,ClassNotFoundException,InstantiationException {

		String str1 =  (String) ZeroGz.a("Designer.Dashboard.iseries.I5OSRAIRView.startmsg1");
		String str2 =  (String) ZeroGz.a("Designer.Dashboard.iseries.I5OSRAIRView.startmsg2");

		// A failure to read the user id stops the method before anything is logged.
		String userName ="";
		try {
			userName = this.getI5Service().geti5().getUserId();
		} catch (Exception pe) {
			throw new NonfatalInstallException(pe.getLocalizedMessage());
       	}
		 this.getI5Service().logToQHST(str1 + " " + userName + " " + str2 +  " " +ip.substitute("$PRODUCT_NAME$"));
	}

	/**
	 * Queries the InstallShield registry for software objects matching the UUID and version and,
	 * for RAIR_ADD, queues each match with XML-escaped names on appsToList for the old-release
	 * lookup. Returns false only when ii5 is null and true otherwise, whether or not anything
	 * matched; without VPD nothing is queried.
	 */
	private boolean  processComponent4ISMP(int mode,String productName,String version,String productUUID,String installLocation,InstallShieldUniversalRegistry ii5,int compareType) {

		InstallShieldUniversalSoftwareObject[] objs = null;
		String version_ = "0.0.0.0";
		String vendor_ = null;
		boolean val = false;
		boolean found = false;


    		  if (ii5 == null){
    			  return val;

    		  }

    		boolean isuReg = false;
    		if (ii5.isVpdAvailable()) {

    				isuReg=true;
    				if (NOISY) System.out.println("Component to process (VPD Available isuReg = "+isuReg+") : " + ii5.getVpdLocation());

    			 if (NOISY)  System.out.println("in processComponent : UUID : "+productUUID + " :: install location ::: "+installLocation);
    			 if (NOISY)   System.out.println("in processComponent : versionName : "+version);
    			 if (NOISY)   System.out.println("in processComponent : productName : "+productName);
    			 if (NOISY) System.out.println("in processComponent : compareValue : "+compareType);

    			   objs = ii5.getSoftwareObjects(productUUID,version.substring(0,version.lastIndexOf(".")),compareType);
    	    		System.out.println("in processComponent : objss length : "+objs.length );

	    		if (objs.length==0){
	    			// Retry with the dashes removed from the UUID.
                    String rmvDashVersion = null;
                    String rmnVersion = null;

                    // Rebuilds the UUID without dashes from its first part, three middle parts and
                    // the last part; example: "aa-bb-cc-dd-ee" gives "aabbccddee". It needs at
                    // least four dashes, and the retry uses the full version.
                    rmvDashVersion =productUUID.substring(0,productUUID.indexOf("-"));
                    System.out.println("in processComponent : rmvDashVersion : "+rmvDashVersion);
                    rmnVersion = productUUID.substring(productUUID.indexOf("-")+1);
                    System.out.println("in processComponent : rmnVersion : "+rmnVersion);
                    for (int ls =0; ls < 3;ls++){
                    	System.out.println("in processComponent : rmnVersion : "+rmnVersion);
                    	rmvDashVersion += rmnVersion.substring(0,rmnVersion.indexOf("-"));
                    	rmnVersion = rmnVersion.substring(rmnVersion.indexOf("-")+1);
                    }

                   rmvDashVersion += productUUID.substring(productUUID.lastIndexOf("-")+1,productUUID.length());

                    objs = ii5.getSoftwareObjects(rmvDashVersion,version,compareType);
    	    		if (NOISY) System.out.println("in processComponent : objss 2nd length : "+objs.length +" :: rmvDashVersion "+rmvDashVersion);
	    		}

				if (objs.length > 0) found = true;
	    }
		else if (NOISY){
            System.out.println("isuReg not available");
		}

		 if (ii5.isVpdAvailable()) {

		   // objs is null only when VPD is unavailable, and this block is skipped in that case.
		   for(int i = 0; i < objs.length; i++){

			 // Each match's UUID is looked up again for its full record; display name, name,
			 // vendor, version and UUID from it replace the arguments where they are not null.
			 InstallShieldUniversalSoftwareObject[] objss2 = ii5.getSoftwareObjects(objs[i].getUUID());

    	   if (NOISY)   System.out.println("in processComponent : InstallShieldUniversalSoftwareObject :" +
    			   								" getCompatibleVersion "+objss2[i].getCompatibleVersion()+" getName " +
    			   								objss2[i].getName()+" version : "+objss2[i].getVersion()+" getAbsoluteUninstallerPath: "+
    			   							objss2[i].getAbsoluteUninstallerPath()+" getInstallLocation : "+
    			   							objss2[i].getInstallLocation()+" getInstallStatus : "+
    			   						objss2[i].getInstallStatus()+" getInstanceNumber : "+
    			   				objss2[i].getInstanceNumber()+" getUninstallerPath : "+
    			   				objss2[i].getUninstallerPath()+" getUUID : "+
    			   			objss2[i].getUUID()+" getUninstallerFilename : "+
    			   			objss2[i].getUninstallerFilename());

    			String installPath = installLocation;

			if (objss2[i].getDisplayName() != null){
				productName = objss2[i].getDisplayName();
    		}

			String componentName = null;
			if (objss2[i].getName() != null)
				componentName = objss2[i].getName();
			else
				componentName = productName;

			if (objss2[i].getVendorName() != null)
			vendor_ = objss2[i].getVendorName();

			if (objss2[i].getVersion() != null)
			version_ = objss2[i].getVersion();

			String instance = productUUID;
			if (objss2[i].getUUID() != null)
				instance = objss2[i].getUUID();

			// The instance is the UUID passed through normalizePathToi5; if that throws, the
			// unnormalized UUID is kept.
			if (instance != null) {
				try {
					instance = this.getI5Service().normalizePathToi5(instance);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}


    	if (NOISY)   	System.out.println("in processComponent : objs[i]s getDisplayName "+objss2[i].getDisplayName()+" version : "+objss2[i].getVersion()+" instance "+instance);

			if (objss2[i]!=null) {
				if (productName != null ) {
	    		    if (NOISY)  System.out.println("in processComponent : objs[i]s productName "+objss2[i].getDisplayName());
	    			// Escaped so that quotes, ampersands and angle brackets cannot break the
	    			// quoted attributes of the XML written later.
	    			productName = this.replaceXMLEntities(productName);
	    		}
	    		if (version != null) {
	    			if (NOISY)  System.out.println("in processComponent : objs[i]s versionName "+objss2[i].getVersion());
	    				version = this.replaceXMLEntities(version);
	    			}
	    		if (componentName != null) {
	    			if (NOISY)  System.out.println("in processComponent : objs[i]s componentName "+objss2[i].getName());
	    			componentName = this.replaceXMLEntities(componentName);
	    			}
	    		if (vendor_ != null) {
	    			if (NOISY)  System.out.println("in processComponent : objs[i]s vendor"+objss2[i].getDisplayName()+" version : "+objss2[i].getVersion()+" instance "+instance);
	    					vendor_ = replaceXMLEntities(vendor_);
	    				}
	    			if (version_ != null)
	    				version_ = replaceXMLEntities(version_);
				if (instance != null)
		    	instance = replaceXMLEntities(instance);
	    		}

    	i5OSRegisteredApp app = new i5OSRegisteredApp();
        app.setProductName(productName);
        app.setComponentName(componentName);
        	app.setVendor(vendor_);
        	app.setRelease(version);
        	app.setInstance(instance);
        	// Only adding mode queues the entry; in removing mode the app built here is dropped.
        	if (mode == this.RAIR_ADD) {
    	    // add old releases
    			this.removeOldReleases(app);
	        }


		 }

		 }
		return true;

	}


    public void registerComponents() throws InstallException {


		if (NOISY) System.out.println("Registering components...");
		// QSZUPDRA is called only when something is queued, with XML built from appsToRegister.
		if (appsToRegister.size() != 0) {
			this.invokeQSZUPDRA(this.RAIR_ADD,null);
		}
    }


	/**
     * Replace special characters with XML char entities.
     */
	private String replaceXMLEntities(String input) {
		// Example: A&B <1> gives A&amp;B &lt;1&gt;. A null input throws inside the try, and an
		// empty string is returned.
		String temp = "";
		try {
			for (int i = 0; i < input.length(); i++) {
				if (input.charAt(i) == '&') {
					temp += "&amp;";
				}
				else if (input.charAt(i) == '<') {
					temp += "&lt;";
				}
				else if (input.charAt(i) == '>') {
					temp += "&gt;";
				}
				else if (input.charAt(i) == '"') {
					temp += "&quot;";
				}
				else if (input.charAt(i) == '\'') {
					temp += "&apos;";
				}
				else {
					temp += input.charAt(i);
				}
			}
		}
		catch (Exception e) {
			if (NOISY) {
				System.out.println("An exception occurred parsing the string for XML.");
				System.out.println(System.err);
			}
		}
		return temp;
	}
}
