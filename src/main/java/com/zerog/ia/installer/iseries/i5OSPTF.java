/*
 * Models an installer action that carries one or more PTFs of a licensed program to an IBM i host.
 * At build time it produces CL commands that save each PTF into its own save file inside a save
 * library, and then save that library. At install time it produces commands that restore the
 * library and then load, copy and apply the PTFs, plus commands that later remove them. A
 * product-info service is queried per PTF to decide which load, copy and apply steps are needed.
 * generateRestoreCommand records the applied and copied PTFs and their save file and library names
 * in instance fields, and generateDeleteCommand, logPtfs and installSelf read those fields, so
 * they depend on it having run first.
 */
package com.zerog.ia.installer.iseries;

import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.builder.I5BuildService;
import com.zerog.ia.builder.I5BuildServiceFactory;
import com.zerog.ia.installer.IAStatus;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.iseries.service.i5OSActionServiceImpl;
import com.zerog.ia.installer.iseries.service.i5OSProductInfoService;
import com.zerog.ia.installer.iseries.service.i5OSProductInfoServiceFactory;
import com.zerog.ia.installer.iseries.service.i5OSService;
import com.zerog.ia.installer.iseries.service.i5OSServiceFactory;
import com.zerog.ia.installer.util.VariableFacade;
import com.zerog.resources.ZGBuildOutputStream;

import java.beans.Beans;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import unnamed.ActionRegistry;
import unnamed.ArchiveReader;
import unnamed.ErrorLog;
import unnamed.Features;
import unnamed.LocaleStrings;
import unnamed.TextUtil;

public class i5OSPTF extends i5OSActionServiceImpl {

	/**
	 * Stays null if the factory call in the constructor fails; generateDeleteCommand then skips
	 * host queries and treats every recorded PTF as removable and deletable.
	 */
	public transient i5OSService service; //only when not at design time
	public transient I5BuildService buildService; //only when design time is used
	public transient i5OSProductInfoService productInfoService;
	/**
	 * Shared across instances; installSelf uses it only to substitute variables in the PTF ID
	 * string, while the other settings go through an InstallerProxy.
	 */
	public static VariableFacade variableFacade = VariableFacade.getInstance();
	/**
	 * Shown in the design-time visual name in place of the PTF list when no PTF ID is set.
	 */
	public static final String ptfEmptyError = LocaleStrings.getString("Designer.Dashboard.iseries.I5OSPTFView.PTFEmptyError");
	public static final String visualName = LocaleStrings.getString("Installer.iseries.i5OSPTF.visualName");
	public static final String visualNamePrefix = visualName + ": ";
	/**
	 * Property names returned by getSerializableProperties; the designer constants below alias
	 * some of them.
	 */
	public static String productIdKey = "productId";
	public static String ptfIdKey = "ptfID";
	public static String targetReleaseKey = "targetRelease";
	public static String delayApplyKey = "delayApply";
	public static String releaseLvlKey = "releaseLvl";
	public static String moreSaveParmsKey = "moreSaveParms";
	public static String moreRestoreParmsKey = "moreRestoreParms";
	/**
	 * Joined with the space-separated PTF ID string to name the archive entry, e.g. "i5OSPTF" +
	 * "P1 P2".
	 */
	public static String archivedNamePrefix = "i5OSPTF";
	/** The designer's names for the visual name and the property keys above. */
	public static final String DISPLAY_NAME = visualName, PRODUCT_ID_PROPERTY = productIdKey, PTF_ID_PROPERTY = ptfIdKey,
	    TARGET_RELEASE_PROPERTY = targetReleaseKey, DELAY_APPLY_PROPERTY = delayApplyKey, RELEASE_LEVEL_PROPERTY = releaseLvlKey;
	/**
	 * Placed in the DELAYED parameter of both the APYPTF and the RMVPTF command.
	 */
	private String delayApply;
	/**
	 * Filled by setPtfID from a space-separated string; its length sizes every command array built
	 * here.
	 */
	private String ptfIds[];
	private String releaseLevel;
	/**
	 * Library that holds one save file per PTF, named Q plus the PTF ID; the build commands create
	 * it and the restore commands restore and delete it.
	 */
	private String saveLibrary;
	private String targetRelease;
	private String productId;
	/**
	 * PTFs for which a CPYPTF command was generated; index-parallel with savefileNames and
	 * libNames, valid up to copiedCount.
	 */
	private String ptfsWithSavefile[];
	/**
	 * PTFs placed in the APYPTF selection list, both newly loaded ones and already loaded ones
	 * reported applicable; generateDeleteCommand removes from this list.
	 */
	private String ptfsLoaded[];
	private String savefileNames[];
	private String libNames[];
	/**
	 * In generateRestoreCommand this holds the index of the last command written, not the number
	 * of commands.
	 */
	private int commandCount;
	/**
	 * Number of valid entries in ptfsWithSavefile, savefileNames and libNames; logPtfs loops up to
	 * it.
	 */
	private int copiedCount;
	private final boolean enabled = true;
	private int statusCode = 98;	


	static {
	    // Registers the action with the designer under its visual name and icon when the class is
	    // loaded.
	    ActionRegistry.registerAction(i5OSPTF.class, visualName, "com/zerog/ia/designer/images/actions/i5OSPTF.png");	    
	}
    
    public i5OSPTF() {
    	// Only one of the two services is created, depending on whether the code runs inside the
    	// designer; a failure is printed and construction continues with the field left null.
    	try {
    		if (Beans.isDesignTime())
    			buildService = getOrCreateBuildService();
    		else
    			service = getOrCreateService();
    		
    	}
    	catch (Exception e)  //catch all exceptions
    	{ 
    		e.printStackTrace();
    	}
        // Defaults: no delayed apply, no PTFs, current target release and release level *ONLY,
        // which installSelf replaces with the host's release.
        delayApply = new String("*NO");
        ptfIds = new String[0];
        saveLibrary = new String("QPPKPZLIB");
        ptfsWithSavefile = new String[0];
        ptfsLoaded = new String[0];
        savefileNames = new String[0];
        libNames = new String[0];
        commandCount = 0;
        copiedCount = 0;
        targetRelease = new String("*CURRENT");
        releaseLevel = new String("*ONLY");
        productId = new String("");
    }

    /**
     * Lazily creates the runtime service once and reuses it on later calls.
     */
    private i5OSService getOrCreateService()
    throws InstantiationException, IllegalAccessException, ClassNotFoundException
    {
    	if (service == null) {
    		service = (i5OSService)(i5OSServiceFactory.newInstance());
    	}
    	return service;
    }
    /**
     * Lazily creates the product-info service once; every command generator and logPtfs go through
     * this.
     */
    private i5OSProductInfoService getOrCreateProductInfoService()
    throws InstantiationException, IllegalAccessException, ClassNotFoundException
    {
    	if (productInfoService == null) {
    		productInfoService = (i5OSProductInfoService)(i5OSProductInfoServiceFactory.newInstance());
    	}
    	return productInfoService;
    }


    /**
     * The action is offered only when the iSeries feature is enabled; hasInstallPermissions reuses
     * this check.
     */
    public static boolean canBeDisplayed() {
        return Features.isEnabled(Features.ISERIES);
	}
    
    public String getVisualNameSelf()
    {
		return Beans.isDesignTime() ? getDesignTimeVisualName() : getRuntimeVisualName(); 
	}

    private String getRuntimeVisualName() {	
		// At run time the action is named after its first PTF, e.g. "P1" for "P1 P2".
		return (getPtfIds().length == 0 || getPtfID().equals("")) ? visualName : getPtfIds()[0];
	}

    private String getDesignTimeVisualName() {
    	// For PTFs "P1 P2" this gives the visual name followed by ": P1 P2"; with no PTFs, the
    	// empty-PTF error text.
    	return visualName + ": " + (getPtfID().equals("") ? ptfEmptyError : getPtfID());
	}
    

    public boolean hasInstallPermissions() {
        return canBeDisplayed();
    }
    
    public void setInstaller(Installer installer) {
        super.setInstaller(installer);
    }
    
    public String getLogDescription() {
        // The prefix is fitted to a width of 26 characters for the log.
        return TextUtil.fitToWidth(visualNamePrefix, 26);
    }
    
    public InputStream getResourceInputStream() throws IOException {
        String resourceName = getArchivedResourceName();
        // Reads the archived entry named by getArchivedResourceName, so the PTF ID must match the
        // one used when packing.
        return (ArchiveReader.getInstance().getEntry(resourceName)).getInputStream();
	}

	public boolean isInInvalidState() {
		// setPtfID("") yields one empty element, so the length check alone would miss an empty ID;
		// the joined-string check covers it.
		return getPtfIds().length == 0 || getPtfID().equals("");
	}	

    /**
     * Order matters to callers that read properties by position: product, PTF, target release,
     * delay, extra save and restore parameters, then release level.
     */
    public static String[] getSerializableProperties() {
        String arrstring[] = new String[7];
        arrstring[0] = productIdKey;
        arrstring[1] = ptfIdKey;
        arrstring[2] = targetReleaseKey;
        arrstring[3] = delayApplyKey;
        arrstring[4] = moreSaveParmsKey;
        arrstring[5] = moreRestoreParmsKey;
        arrstring[6] = releaseLvlKey;
        return arrstring;
    }
    
    public long getSizeSelf() {
        // A fixed size, independent of the PTFs and their save files.
        return  200;
    }
    
    /** Packs the save file of the save library holding the PTFs, made on the build host (see zipSaveFile). */
    public void executeZipTo(ZGBuildOutputStream zGBuildOutputStream, Hashtable hashtable) {
    	// The build service is supplied as a method reference, so it is created only if
    	// zipSaveFile asks for it.
    	zipSaveFile(zGBuildOutputStream, hashtable, this::getOrCreateBuildService);
    }

    /**
     * Saves each PTF into its own save file, Q and its ID, in the save library, with the additional save
     * parameters, then the save library for the target release; generateRestoreCommand restores
     * and loads them from there.
     */
    public String [] generateSaveCommand() {
    	// One library creation, two commands per PTF, the library save and its deletion: for PTFs
    	// P1 and P2, seven commands.
    	String commands[] = new String[2*ptfIds.length+3];
    	commands[0] = "QSYS/CRTLIB LIB(" + saveLibrary + ")";
    	for (int i = 0; i < ptfIds.length; i++) {
    		commands[2*i+1] = "QSYS/CRTSAVF FILE(" + saveLibrary + "/Q" + ptfIds[i] + ")";
    		commands[2*i+2] = withMoreSaveParms("QSYS/SAVPTF LICPGM(" + productId + ") SELECT(" + ptfIds[i] + ") RLS(" + releaseLevel + ") DEV(*SAVF) SAVF(" + saveLibrary + "/Q" + ptfIds[i] + ")");
    	}
    	// Library save into the temporary save file, for the target release, is written after all
    	// per-PTF saves so the library already contains every save file.
    	commands[2*ptfIds.length+1] = "QSYS/SAVLIB LIB(" + saveLibrary + ") DEV(*SAVF) SAVF(" + TEMPFILENAMEQSYSFORMAT + ") TGTRLS(" + targetRelease + ")";
    	// The library is deleted only after it has been saved into the temporary file.
    	commands[2*ptfIds.length+2] = "QSYS/DLTLIB LIB(" + saveLibrary + ")";
    	return commands;
    }
   
    public I5BuildService getOrCreateBuildService()
    throws InstantiationException, IllegalAccessException, ClassNotFoundException
    {
    	if (buildService == null) {
    		buildService = (I5BuildService)(I5BuildServiceFactory.newInstance());
    	}
    	return buildService;
    }

	/**
	 * Builds the install-time commands by asking the product-info service about each PTF on this
	 * host and records which PTFs were applied and copied for later removal and logging.
	 */
	public String [] generateRestoreCommand() {
    	System.out.println("In generateRestoreCommad");
        /* allocate the most commands we might need:
         restore the save library, a load and a copy command per PTF,
         one apply command and deleting the save library */
        String commands[] = new String[2*ptfIds.length+3];
       	String applyToBeLoaded;
        // Scratch arrays sized for the worst case; only the first applyCount and copiedCount slots
        // are used and copied into the result fields.
        String ptfIdTemp[] = new String [ptfIds.length];
        String ptfApply[] = new String [ptfIds.length];
        // Reset on every call so that entries from an earlier call do not survive.
        savefileNames = new String [ptfIds.length];
        libNames = new String [ptfIds.length];
        try {
			// A creation failure is only printed, and the calls below then use whatever the field
			// already holds.
			productInfoService= getOrCreateProductInfoService();
		} catch (Exception e) {
			e.printStackTrace();
		}
        debugMsg("setting #of PTFs "+ptfIds.length);
        debugMsg("setting product id " + productId);
        debugMsg("setting Release " + releaseLevel);
        // Product and release are set once, while the PTF ID is set per iteration below.
        productInfoService.setProductID(productId);
        productInfoService.setRelease(releaseLevel);
        // The SELECT list stays open here and is closed only if at least one PTF is to be applied.
        String applyCommand = new String("QSYS/APYPTF LICPGM("+ productId + ") SELECT(");

              //restore the save library from the temporary save file
       		 commands[0] = new String("QSYS/RSTLIB SAVLIB(" + saveLibrary + ") DEV(*SAVF) SAVF(" + TEMPFILENAMEQSYSFORMAT + ")");
           
            
            // Both counters restart at zero; slot 0 already holds the library restore, so commands
            // are written after incrementing.
            copiedCount = 0;//this will count the number of PTFs copied to another save file
            commandCount = 0;
            int applyCount = 0; //this will count the number of the PTFs that need to be applied
            for (int i =0; i < ptfIds.length; i++)
            {
            	debugMsg("in i5OSPTFBuilder :: generateRestoreCommand : ptfID[i]" + ptfIds[i]);
            	//		 generate load command
              	productInfoService.setPTFID(ptfIds[i]);
            	// PTF information must be retrieved before isLoaded, SavfExists and CanbeApplied
            	// are read for this PTF.
            	productInfoService.retrievePTFInfo();
            	boolean toBeLoaded = !productInfoService.isLoaded();
            	if (toBeLoaded) //load the PTF from its save file when not yet loaded
            		{
            			debugMsg("PTF is loaded" + productInfoService.isLoaded());
               		    commandCount++;
                		// Loads the PTF from its own save file in the restored library, Q plus its
                		// ID, and adds it to the apply list.
                		applyToBeLoaded = "QSYS/LODPTF LICPGM("+ productId + ") DEV(*SAVF)  SELECT(" + ptfIds[i] + ")" + " SPRPTF(*APYPERM) RLS(" + releaseLevel + ") SAVF(" + saveLibrary +"/" + "Q" +ptfIds[i] + ")";
               		    ptfApply[applyCount] = ptfIds[i];
               		    applyCount++;
               		 	applyCommand += " "+ ptfIds[i];  
                  	    commands[commandCount] = applyToBeLoaded;
                   		debugMsg(commands[commandCount]);
                	 }
            	// If the host has no save file for this PTF, a copy into the save file the service
            	// names is generated and its file and library names recorded.
            	if (!productInfoService.SavfExists())
            	{
            		ptfIdTemp[copiedCount] = ptfIds[i];
            		productInfoService.setPTFID(ptfIds[i]);
                	// General information supplies the library and file names used in the copy
                	// command and recorded below.
                	productInfoService.retrieveGenInfo();
            		commandCount++;
            		commands[commandCount] = new String("QSYS/CPYPTF LICPGM("+ productId + ") FROMDEV(*SAVF) TODEV(*SAVF) SELECT(" + ptfIds[i] + ") FROMSAVF(" + saveLibrary +"/" + "Q" +ptfIds[i] + ") " +	"TOSAVF(" + productInfoService.getLibName() + "/" + productInfoService.getFileName() + ") RLS(" + releaseLevel + ")");
            		debugMsg(commands[commandCount]);
            		savefileNames[copiedCount] = productInfoService.getFileName();
            		libNames[copiedCount] = productInfoService.getLibName();
            		copiedCount++;
            	}
                // A PTF that is reported as applicable is added to the apply list unless it was
                // already added for loading.
                if (!toBeLoaded && productInfoService.CanbeApplied())
                {
                	ptfApply[applyCount] = ptfIds[i];
                	applyCount++;
                	applyCommand += " "+ ptfIds[i];  
                }
            } 
            // For P1 newly loaded and P2 applicable this closes the command as "...SELECT( P1 P2)
            // APY(*TEMP) DELAYED(*NO) IPLAPY(*YES *APYPERM) RLS(...)".
            if (applyCount > 0)
        	{
        		// When nothing is applied, ptfsLoaded keeps its previous value.
        		ptfsLoaded = new String [applyCount];
        		System.arraycopy(ptfApply, 0, ptfsLoaded, 0, applyCount);
               	applyCommand += ") APY(*TEMP) DELAYED("+delayApply+") IPLAPY(*YES *APYPERM) RLS(" + releaseLevel + ")";
                commandCount++;
            	commands[commandCount] = applyCommand;
        	}
            debugMsg("Number of PTFs copied"+copiedCount);
            if (copiedCount > 0)
            {
            	ptfsWithSavefile = new String [copiedCount];
            	System.arraycopy(ptfIdTemp, 0, ptfsWithSavefile, 0, copiedCount);
            }    			
            // Library deletion always comes last, after every load and copy has read from it.
            commandCount ++;
            commands[commandCount] = new String("QSYS/DLTLIB " + saveLibrary);
    		// Trims unused slots: with only P1 loaded and nothing copied, commandCount ends at 3,
    		// giving restore, load, apply and delete.
    		String commandsFinal[] = new String[commandCount+1];
    		System.arraycopy(commands, 0, commandsFinal, 0, commandCount+1);
    		return commandsFinal;
        }

    public String getArchivedResourceName() {
        // Uses the joined PTF string, so it matches the name under which the save file was packed.
        return i5OSPTF.archivedNamePrefix + getPtfID();
    }
    
    /**
     * Builds the uninstall commands from the lists recorded by generateRestoreCommand; with no
     * host service, every recorded PTF is included without checking.
     */
    public String [] generateDeleteCommand() {
    	try {
			productInfoService= getOrCreateProductInfoService();
		} catch (Exception e) {
			e.printStackTrace();
		}
        String commands[] = new String[0];
        productInfoService.setProductID(productId);
        productInfoService.setRelease(releaseLevel);
        debugMsg("In generateDeleteCommand");
		boolean canBeRemoved;
        debugMsg("product id "+productId);
        if (ptfsLoaded.length > 0) 
        	System.out.println("ptfs loaded " + ptfsLoaded[0]);
        if (ptfsWithSavefile.length > 0) 
        	System.out.println("ptfs with savefile " + ptfsWithSavefile[0]);
        else
        	debugMsg("No savefiles");
        // Like the apply command, the SELECT list is closed only when at least one PTF is
        // selected.
        String removalCommand = new String("QSYS/RMVPTF LICPGM(" + productId + ") RLS("+releaseLevel+") SELECT(");
        int removeCount = 0;
        for (int i=0; i<ptfsLoaded.length; i++) { 
            productInfoService.setPTFID(ptfsLoaded[i]);
            // With a runtime service the host decides whether each PTF may be removed; without one
            // the PTF is added unconditionally.
            if (this.service != null)
            {
            	productInfoService.retrievePTFInfo();
               	debugMsg(ptfsLoaded[i]);
                canBeRemoved = productInfoService.CanbeRemoved(); //is ptf removal allowed ?
                if (canBeRemoved) {
                	removalCommand += " " + ptfsLoaded[i];
                	removeCount ++;
                }
            }
            else
            {
              removalCommand += " " + ptfsLoaded[i];
              removeCount ++;
            }
        }
        if (removeCount > 0)
        	removalCommand += ") RMV(*PERM) DELAYED(" + delayApply +")";
        debugMsg (removalCommand);
        int savefileCount = 0;
        String deleteCommand = new String("DLTPTF PTF(");
        // Only PTFs that were copied during install are considered for deletion, and with a
        // service only those whose save file still exists.
        for (int i=0; i<ptfsWithSavefile.length; i++) 
        { 
        	productInfoService.setPTFID(ptfsWithSavefile[i]);
        	if (this.service != null)
        	{
        		productInfoService.retrievePTFInfo();
        		debugMsg(ptfsWithSavefile[i] + " SavfExists? " + productInfoService.SavfExists());
            	if (productInfoService.SavfExists()) {
            		deleteCommand += " " + ptfsWithSavefile[i];
            		savefileCount ++;
            	}
        	}
        	else
        	{
        		deleteCommand += " " + ptfsWithSavefile[i];
           		savefileCount ++;
        	}
        }
        if (savefileCount > 0) {
        	deleteCommand += ") LICPGM(" + productId + ") RLS(" + releaseLevel + ")";
        	debugMsg(deleteCommand);
        }
        // Removal comes before deletion; with nothing to remove or delete the empty array is
        // returned. Example: P1 and P2 loaded, only P2 removable, no copies gives one RMVPTF
        // selecting P2.
        if (removeCount > 0 && savefileCount > 0) {
    		commands = new String[2];
    		commands[0] = removalCommand;
    		commands[1] = deleteCommand;
    	}
    	else if (removeCount > 0){
    		debugMsg(removalCommand);
    		commands = new String[1];
    		commands[0] = removalCommand;
    	}
    	else if (savefileCount > 0){
    		commands = new String[1];
    		commands[0] = deleteCommand;
    	}
        return commands;
    }

	/**
	 * Null becomes empty; other values are uppercased so the generated CL commands get uppercase
	 * names.
	 */
	public void setProductId(String productId) {
    	if (productId == null)
    		this.productId = "";
    	else
       		this.productId = productId.toUpperCase();
    }
    
    public String getProductId() {
        return this.productId;
    }

    public void setReleaseLvl(String Release) {
    	if (Release == null)
    		this.releaseLevel = "";
    	else
    		this.releaseLevel = Release.toUpperCase();
    }

    public String getReleaseLvl() {
        return this.releaseLevel;
    }

    /**
     * Splits on single spaces: "P1 P2" gives two IDs, while doubled spaces leave empty entries.
     */
    public void setPtfID(String ptfs) {
    	if (ptfs == null)
    		this.ptfIds = new String[0];
    	else
    		this.ptfIds = ptfs.split(" ");
    }

    /**
     * Returns a copy, so callers cannot change the stored list.
     */
    public String[] getPtfIds() {
    	if (ptfIds == null)
    		return new String[0];
    	String arrPtfIds[] = new String[ptfIds.length];
        System.arraycopy(ptfIds, 0, arrPtfIds, 0, ptfIds.length);
    	return arrPtfIds;
	}
	
    /**
     * Rejoins the IDs with single spaces and trims, the inverse of setPtfID for well-formed input.
     */
    public String getPtfID() {
    	String strPtfId = "";
        for (int i=0; i<ptfIds.length; i++) 
        	strPtfId += ptfIds[i] + " "; 
    	return strPtfId.trim();
    }

    public void setDelayApply(String delayApply) {
        this.delayApply = delayApply.toUpperCase();
    }

    public String getDelayApply() {
        return this.delayApply;
    }

    public void setTargetRelease(String targetRelease) {
        this.targetRelease = targetRelease.toUpperCase();
    }

    public String getTargetRelease() {
        return this.targetRelease;
    }

    public int getCommandCount() {
        // Two more than the number of PTFs plus two; getPositionofSaveCmd depends on this value.
        return ptfIds.length+4;
    }
    
    public String getResourceName() {
        return visualName;
    }
    
    public String getResourceType() {
        return "iseries";
    }

    
    /**
     * Resolves variables in every setting, turns a release level of *ONLY into the host's release,
     * runs the superclass install, then logs copied save files and publishes the recorded lists.
     */
    public IAStatus installSelf() throws Exception {
        IAStatus iAStatus = null;
        InstallerProxy instProxy = null;
        String tempRelease;
        String digit1 = "V";
        String digit2 = "R";
        String digit3 = "M";
        String temp4 = "";
        String finalRelease = "";
        String stringVRM = null;
        // Clears the superclass's IFS temporary file setting before this run.
        super.setifsTempFile(null);
        try
        {
        	debugMsg("entering install in i5OSPTF");
        	instProxy = new InstallerProxy(super.installer);
        	setPtfID(variableFacade.substitute(getPtfID()));
        	setProductId(instProxy.substitute(getProductId()));
        
        	// The comparison is made on the substituted value, so a variable resolving to *ONLY
        	// also triggers the lookup.
        	if (instProxy.substitute(getReleaseLvl()).equalsIgnoreCase("*ONLY")) 
        	{
        		try {
        			// The VRM is written in hex and padded to six digits, giving two digits each
        			// for version, release and modification.
        			stringVRM = Integer.toHexString((this.service.geti5()).getVRM());
        			if (stringVRM.length() < 6)
        				stringVRM = "0" + stringVRM;
        			debugMsg("in i5OSPTF  stringVRM "+stringVRM );
        			// Each digit pair becomes a letter plus digits; a leading zero is dropped. For
        			// 0x050400 the string "050400" yields V5, R4 and M0, giving V5R4M0.
        			for (int i = 0; i < 3 ; i++) {
        				if (i == 0) temp4=digit1;
        				if (i == 1) temp4=digit2;
        				if (i == 2) temp4=digit3;
        				for (int j = 0; j < 2 ; j++) {
        					if (j == 0) {
        						if (stringVRM.substring(j+i*2,j+i*2+1).compareTo("0") != 0)
        							tempRelease = temp4.concat(stringVRM.substring(j+i*2,j+i*2+2));
        						else
        							tempRelease = "";
                				finalRelease = finalRelease + tempRelease;
        					}
							else {
								tempRelease= temp4.concat(stringVRM.substring(j+i*2,j+i*2+1));
                				finalRelease =finalRelease + tempRelease;           							
							}
						}		
        			}
        			debugMsg("in i5OSPTF  concatVRM final "+ finalRelease);
        		}
        		catch (Exception e){ iAStatus.addException(new Exception());}
        		setReleaseLvl(finalRelease);        			
        	}
        	else
        		setReleaseLvl(instProxy.substitute(getReleaseLvl()));
        	setDelayApply(instProxy.substitute(getDelayApply()));
        	setTargetRelease(instProxy.substitute(getTargetRelease()));
			debugMsg("in install: i5OSPTF" );
        	// Runs the commands; the fields read below were filled by the command generation.
        	super.install(instProxy);
        	Runtime.getRuntime().gc();
        	// The service records each copied PTF's save file only when some PTF was copied.
        	if (copiedCount>0)
        		logPtfs();
        	// Installer variables receive the recorded lists as space-separated strings.
        	instProxy.setVariable("PtfsLoaded", joinWithSpaces(ptfsLoaded));
        	instProxy.setVariable("PtfsWithsavf", joinWithSpaces(ptfsWithSavefile));
        	instProxy.setVariable("SavfName", joinWithSpaces(savefileNames));
        	instProxy.setVariable("LibName", joinWithSpaces(libNames));
        	
        } catch (Exception exception) {
            // Any failure is logged and reported with status 97; a successful run returns null.
            if (iAStatus == null)
            {
                iAStatus = new IAStatus(this, 97);
            }
            ErrorLog.logError(exception.getLocalizedMessage(), exception);
        }
        return iAStatus;
    }

    public int getPositionofSaveCmd() 
    {
    	// One less than getCommandCount, i.e. the number of PTFs plus three.
    	return (this.getCommandCount()-1);
    }  

	/**
	 * Replays each recorded copy to the product-info service, setting PTF, file and library by the
	 * same index before calling LogPTF.
	 */
	private void logPtfs()
	{
		debugMsg("In PostInstall step");
		if (0 < copiedCount)
		{
        	try {
				productInfoService= getOrCreateProductInfoService();
				productInfoService.setProductID(productId);
				productInfoService.setRelease(releaseLevel);
			} catch (Exception e) {
				e.printStackTrace();
			}
			for (int i = 0; i < copiedCount; i++)
			{
				productInfoService.setPTFID(ptfsWithSavefile[i]);
				productInfoService.setFileName(savefileNames[i]);
				productInfoService.setLibName(libNames[i]);
				productInfoService.LogPTF();
			}
		}
	}
	
	private String joinWithSpaces(String[] list)
	{
		String result = "";
		// Separator only between items: {"P1","P2"} gives "P1 P2", and an empty array gives an
		// empty string.
		for (int i=0; i<list.length; i++)
		{
			result += list[i];
			if (i != list.length-1)
				result += " ";
		}
		return result;
	}

}
