package unnamed;

import com.zerog.ia.designer.build.BuildConfiguration;
import com.zerog.ia.designer.build.BuildTarget;
import com.zerog.ia.designer.util.DesignerUtil;
import com.zerog.ia.installer.util.ZGPathManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * 	Build action controller (factory) class.
 * <p>This class handles the factory-like process of creating a set of builders
 * which will be invoked to produce the installers.</p>
 * 
*/
public class BuildController {
	private BuildConfiguration configuration;
	private Vector builders;
    private BuildContext context;
    private ZeroGlq baseBuilder = null; // The base builder
    private ZeroGll unixBase = null;
    
    private ZeroGe outputDir, webDir, cdRomDir, instDataDir, mergeDir;
    
    private Vector listeners;

    public BuildController(BuildContext con, BuildConfiguration config) {
    	builders = new Vector();
        configuration = config;
        context = con;
        listeners = new Vector();
        
        initDirectories();
    }
    
    /**
     * 	Using the BuildConfiguration object look at the number of and type of target
     * platforms to be built for.  Then create the appropriate number of builders to 
     * generate the select number/type of installers.
     */
    public void createBuilders() {
    	Vector targets = configuration.getBuildTargets();
    	Iterator iter = targets.iterator();
    	while (iter.hasNext()) {
    		BuildTarget nextTarget = (BuildTarget)iter.next();
    		
    		ZeroGll builder = null;
    		// Targets that build neither with nor without a VM get no builder at all.
    		if (nextTarget.getBuildWithVM() || nextTarget.getBuildNoVM()) {
    			// We will build at least one type of installer for this target			
    			if ((nextTarget.getOutputDir() == null) || nextTarget.getOutputDir().trim().equals("")) {
    				// Derive directory from platform type
    				nextTarget.setOutputDir(nextTarget.getPlatformType().getDirectoryName());
    			}
    			
    			if (nextTarget.getPlatformType() == BuildTarget.PURE_JAVA_BUILD_PLATFORM) {
    				builder = new PureJavaBuilder(nextTarget, uniqueName(nextTarget.getOutputDir()), context, context.getInstallDir());
    			} else if (nextTarget.getPlatformType() == BuildTarget.GENERIC_UNIX_BUILD_PLATFORM) {
    				builder = new ZeroGlp(nextTarget, uniqueName(nextTarget.getOutputDir()), context, context.getInstallDir());
    			} else if ((nextTarget.getPlatformType() == BuildTarget.AIX_BUILD_PLATFORM) ||
    					 (nextTarget.getPlatformType() == BuildTarget.UNIX_ALL_BUILD_PLATFORM) ||
						 (nextTarget.getPlatformType() == BuildTarget.LINUX_BUILD_PLATFORM) ||
						 (nextTarget.getPlatformType() == BuildTarget.SOLARIS_BUILD_PLATFORM) ||
						 (nextTarget.getPlatformType() == BuildTarget.HPUX_BUILD_PLATFORM))
    			{
    				builder = new ZeroGlr(nextTarget, uniqueName(nextTarget.getOutputDir()), context, context.getInstallDir());
    			} else if (nextTarget.getPlatformType() == BuildTarget.WINDOWS_BUILD_PLATFORM) {
    				builder = new Win32InstallerBuilder(nextTarget, uniqueName(nextTarget.getOutputDir()), context, context.getInstallDir());
    			} else if (nextTarget.getPlatformType() == BuildTarget.MAC_BUILD_PLATFORM) {
    				builder = new MacOSXInstallerBuilder(nextTarget, uniqueName(nextTarget.getOutputDir()), context, context.getInstallDir());
    			} else if (nextTarget.getPlatformType() == BuildTarget.OS400_BUILD_PLATFORM) {
    				builder = new OS400InstallerBuilder(nextTarget, uniqueName(nextTarget.getOutputDir()), context, context.getInstallDir());
    			} else {
    				// Unsupported platform type: no builder for this target
    				continue;
    			}
    			
    			addBuilder(builder);
    		}
    	}
    }
    
    /**
     * 	Return a variant of the given value such that it doesn't match the output
     * name of an existing builder.
     * 
     */
    public String uniqueName(final String candidate) {
    	if (candidate == null) {
    		return null;
    	}
    	
    	if (!nameExists(candidate)) {
    		return candidate;
    	}
    	String variant = null;
    	int counter = 1;
    	do {
    		// The counter starts at 1. For example, "Windows" taken becomes "Windows_1", then
    		// "Windows_2" if that is also taken; comparison ignores case.
    		variant = candidate + "_" + counter++;    		
    	} while (nameExists(variant));
    	return variant;
    }

    /**
     * 	Checks to see if the output name of any builder matches the candidate
     * value, ignoring case.
     */
    public boolean nameExists(final String candidate) {
    	Iterator iter = builders.iterator();
    	while (iter.hasNext()) {
    		ZeroGll ba = (ZeroGll)iter.next();
    		if ((ba.getOutputName() != null) && ba.getOutputName().equalsIgnoreCase(candidate)) {
    			return true;
    		}
    	}
    	return false;
    }
    
    /**
     * Configures the builder, adds it and updates the flags of all builders.
     * 
     * @param builder
     *            builder to add
     */
    public void addBuilder(ZeroGll builder) {
    	// Configuration runs before the builder is added, so the Unix base linking loop there does
    	// not yet see this builder.
    	configureBuilder(builder);
    	builders.add(builder);
    	// Single-file flags depend on the total count, so every builder is recomputed each time
    	// one is added.
    	updateBuilderFlags();
    }

    /**
     * Set all configuration for the given builder's default settings.
     * <p>Internal utility method used by {@link #addBuilder(ZeroGll)}</p>
     */
	private void configureBuilder(ZeroGll builder) {
		if (configuration != null) {
			builder.setCdEnabled(configuration.getWantCdRom());
			builder.setWebEnabled(configuration.getWantWeb());
			
			builder.setCdSingleFile(configuration.getWantOptimizationByPlatformCdRom());
			builder.setWebSingleFile(configuration.getWantOptimizationByPlatformWeb());

			// The log flag is taken from the merge optimisation setting.
			builder.setLogEnabled(configuration.getWantOptimizationByPlatformMerge());
			builder.setListeners(listeners);

			if (builder.getBuildTarget().getPlatformType() == BuildTarget.WINDOWS_BUILD_PLATFORM) {
				builder.setMode(configuration.getDefaultWindowsUIMode());
			} else {
				builder.setMode(configuration.getDefaultUnixUIMode());
			}

			if (configuration.getWantOptimizationByPlatformWeb()
					|| configuration.getWantOptimizationByPlatformCdRom()) {
				if (builder.getBuildTarget().getPlatformType() == BuildTarget.GENERIC_UNIX_BUILD_PLATFORM) {
					// With per-platform optimisation, the first generic Unix builder becomes
					// unixBase and is linked into every builder already added. Builders added
					// later are linked to it as they are added.
					if (this.unixBase == null) {
						this.unixBase = builder;

						Iterator iter = builders.iterator();
						while (iter.hasNext()) {
							ZeroGll currBuilder = (ZeroGll) iter.next();
							linkUnixBase(currBuilder);
						}
					}
				}
				if (this.unixBase != null && this.unixBase != builder) {
					linkUnixBase(builder);
				}
			} else {
				linkUnixBase(builder);
			}
		}

		builder.setWebOutputDir(getInstDataDir());
		builder.setCdOutputDir(getCdRomDir());
		// Directories must be set before resolveDir runs.
		builder.resolveDir(context.getInstallDir());

		// We need to set the base builder
		if (builder instanceof UnixArchiveInstallerBuilder && this.baseBuilder == null) {
			setBaseBuilder((ZeroGlq) builder);
		} else if (builder instanceof ZeroGlq) {
			((ZeroGlq) builder).setParent(getBaseBuilder());
		}
	}

	/**
	 * Utility method used by {@link #configureBuilder(ZeroGll)}
	 */
	private void linkUnixBase(ZeroGll builder) {
		if (builder instanceof ZeroGlq) {
			builder.setUnixBase(unixBase);
		}
	}
    
    public ZeroGlq getBaseBuilder() {
    	if (baseBuilder == null) {
    		// The lazily created base is configured like any other builder but never added to
    		// builders, so it is left out of counting and bulk calls.
    		BuildTarget dummy = new BuildTarget(BuildTarget.GENERIC_UNIX_BUILD_PLATFORM);
    		baseBuilder = new UnixArchiveInstallerBuilder(dummy, "BaseUnix", context, context.getInstallDir());
    		configureBuilder(baseBuilder);
    		// The base builder is the root, so it has no parent.
    		baseBuilder.setParent((ZeroGlq)null);
    	}
    	return baseBuilder;
    }

    /**
     * Updates internal flags when adding a new installer to the builder.
     */
    private void updateBuilderFlags() {
        // Enable single file mode if necessary. This must be set for each builder
        int numB = countActiveBuilders();
        // One active target means a single-file build and a forced rebuild; two or more turn both
        // off unless per-platform optimisation for CD or Web keeps the configured value.
        boolean useSingleFile = numB == 1;
        boolean deleteSquirt = (numB == 1);

        Iterator iter = builders.iterator();
        while (iter.hasNext()) {
        	ZeroGll nextBuilder = (ZeroGll) iter.next();
        	if (!configuration.getWantOptimizationByPlatformCdRom()) {
        		nextBuilder.setCdSingleFile(useSingleFile);
        	}
        	if (!configuration.getWantOptimizationByPlatformWeb()) {
        		nextBuilder.setWebSingleFile(useSingleFile);
        	}
        	nextBuilder.setForceRebuild(deleteSquirt);
        }
    }

    /**
     * Count how many active targets are loaded. A target is active if it will 
     * be included in the build
     * @return number of targets to build
     */
    public int countActiveBuilders() {
    	int numB = 0;
    	Enumeration enum2 = builders.elements();
    	while (enum2.hasMoreElements()) {
    		ZeroGll nextBuilder = (ZeroGll) enum2.nextElement();
    		// The base builder produces no installer, so it is not counted.
    		if ((nextBuilder instanceof UnixArchiveInstallerBuilder) == false) {
    			if (nextBuilder.getBuildTarget().getBuildNoVM() || nextBuilder.getBuildTarget().getBuildWithVM()) {
    				numB++;
    			}
    		}
    	}
    	return numB;
    }

    /**
     * Ask every builder to warn about the files it will delete
     */
    public void resetAll()
    {
    	Enumeration enum2 = builders.elements();
    	while (enum2.hasMoreElements())
    	{
    		((ZeroGll) enum2.nextElement()).warnFilesToDelete();
    	}
    }

    /**
     * Ask every builder to prepare its artifacts
     */
    public void disposeAll()
    {
    	Enumeration enum2 = builders.elements();
    	while (enum2.hasMoreElements())
    	{
    		((ZeroGll) enum2.nextElement()).prepareArtifacts();
    	}
    }

    /**
     * The folder the installers of a configuration go to, for the build and for the windows that
     * show its result: the configured output location, $IA_HOME$ and the like substituted, a
     * relative one below the project file's folder; without one, or when it is a file, the
     * project's name (cut to 36 characters, blanks made _) with _Build_Output beside the project
     * file.
     */
    public static ZeroGe getOutputFolder(BuildConfiguration configuration, File projectFile)
    {
    	ZeroGe outputDir = null;
    	// Verify the output directory - if the user did not specify one
        // make up a directory name they haven't used
        String dirStr = configuration.getBuildOutputLocation();

        if (dirStr != null)
    	{
    		dirStr = ZGPathManager.getInstance().getSubstitutedFilePath(dirStr);

            outputDir = new File(dirStr).isAbsolute() ? new ZeroGe(dirStr) : new ZeroGe(projectFile.getAbsoluteFile().getParent(), dirStr);
            // A file at the configured path cannot be a directory, so it is replaced by the
            // default location.
            if (outputDir.exists() && outputDir.isFile())
            {
                System.err
                        .println("BuildInstallers: chosen location is a file, using default location");
                outputDir = null;
            }
    	}
    	
        if (outputDir == null)
        {
            String docBase = DesignerUtil.formatProjectFilename(projectFile.getName());
            String buildBase;
            // Check length and truncate to 36 characters
            if (docBase.length() > 36)
                docBase = docBase.substring(0, 36);
            buildBase = (docBase + "_Build_Output").replace(' ', '_');

            // Construct an alternate location based off that name
            String docDir = ZeroGe.pathOf(projectFile.getPath());

            ZeroGe doc = new ZeroGe(docDir);
            File docParent = new ZeroGe(doc.getParent());

            outputDir = new ZeroGe(docParent.getPath(),
                    buildBase);
        }
        return outputDir;
    }

    /**
     * Set up the output, Web, CD, Merge Module and InstData directories.
     * If no output location is configured, the default one next to the
     * project file is used and stored in the configuration.
     */
    public void initDirectories()
    {
        outputDir = getOutputFolder(configuration, new File(context.getProjectLocation()));
        // The default location is saved back into the configuration, so later builds reuse it.
        if (configuration.getBuildOutputLocation() == null)
        {
            configuration.setBuildOutputLocation(outputDir.getPath());
        }

        webDir = new ZeroGe(outputDir.getPath(),
                "Web_Installers");
        cdRomDir = new ZeroGe(outputDir.getPath(), "CDROM_Installers"
                + File.separator);
        mergeDir = new ZeroGe(outputDir.getPath(),
                "Merge_Modules");
        // InstData lives inside Web_Installers, and every builder writes its web output there.
        instDataDir = new ZeroGe(webDir.getPath(),
                "InstData");
    }

    public ZeroGe getMergeDir()
    {
        return mergeDir;
    }

    /**
     * @return CD output directory
     */
    public ZeroGe getCdRomDir()
    {
        return cdRomDir;
    }

    /**
     * @return InstData directory inside the Web output directory
     */
    public ZeroGe getInstDataDir()
    {
    	return instDataDir;
    }

    /**
     * Ask every builder to clear its build artifacts
     */
    public void startAll()
    {
    	Enumeration enum2 = builders.elements();
    	while (enum2.hasMoreElements())
    	{
    		((ZeroGll) enum2.nextElement()).clearArtifacts();
    	}
    }

    /**
     * Ask every builder to reset its flags
     */
    public void completeAll()
    {
    	Enumeration enum2 = builders.elements();
    	while (enum2.hasMoreElements())
    	{
    		((ZeroGll) enum2.nextElement()).resetFlags();
    	}
    }

    /**
     * Add a listener to the list shared with all our builders
     */
    public void addListener(BuildListener lis)
    {
    	if ((lis != null) && (listeners.contains(lis) == false))
    	{
    		listeners.add(lis);
    	}
    }

	public void setBaseBuilder(ZeroGlq baseBuilder) {
		this.baseBuilder = baseBuilder;
	}
	
	/**
	 * 	Convenience method to return all of the BuildTarget generating builders.
	 */
	public List getNonBaseBuilders() {
		List realBuilders = new ArrayList();
		Iterator iter = builders.iterator();
		while (iter.hasNext()) {
			ZeroGll next = (ZeroGll)iter.next();
			if (!(next instanceof UnixArchiveInstallerBuilder)) {
				realBuilders.add(next);
			}
		}
		return realBuilders;
	}
	
	public boolean isBuildable() {
		boolean buildReadyCondition = true;
		// The base builder's directory is checked first; short-circuiting means a failure skips
		// the rest of the builder checks.
		buildReadyCondition = buildReadyCondition && context.checkInstallerDir(getBaseBuilder().getInstallerDir());
		Iterator iter = builders.iterator();
		while (iter.hasNext()) {
			ZeroGll builder = (ZeroGll)iter.next();
			// Stop asking the builders once one check has failed
			buildReadyCondition = buildReadyCondition && builder.isInstallerDirValid();
		}
		return buildReadyCondition;
	}
    
	/**
	 * 	Simple check to see that all builders produced their results.  This bulk validate method
	 * is very typically called after a bulk invoke run method.
	 */
	public boolean isComplete() {
		Iterator iter = builders.iterator();
		while (iter.hasNext()) {
			ZeroGll builder = (ZeroGll)iter.next();
			if (!builder.validateOutputDir()) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * 	Bulk-set the output locations of all the builders.
	 * @param outputDirectory
	 */
	public void setAllOutputLocations(final File outputDirectory) {
		Iterator iter = builders.iterator();
		while (iter.hasNext()) {
			ZeroGll builder = (ZeroGll)iter.next();
			builder.copyToOutput(outputDirectory);
		}
	}
}
