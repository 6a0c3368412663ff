/*
 * Puts a QSYS library into an installer: on the build host the source library is saved for a
 * target release into a save file, which is packed as "i5OSLibrary" plus the library name, and at
 * install time it is restored into a resolved target library. A target starting with "*", such as
 * the default *SAVLIB, falls back to the source library's name, and either name can be replaced
 * through i5OSLibraryBaseOverride. For local merge-module installs, installSelf first loads
 * install.properties from the prop.user.dir directory, and getResolvedTargetLibrary registers its
 * os400.libname.<LIB> entries as overrides. The extra save and restore parameter strings have
 * variables substituted and are split on spaces before use.
 */
package com.zerog.ia.installer.iseries;

import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.builder.I5BuildService;
import com.zerog.ia.builder.I5BuildServiceFactory;
import com.zerog.ia.installer.IAStatus;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.iseries.service.i5OSActionServiceImpl;
import com.zerog.ia.installer.iseries.service.i5OSService;
import com.zerog.ia.installer.iseries.service.i5OSServiceFactory;
import com.zerog.resources.ZGBuildOutputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Properties;

import unnamed.ActionRegistry;
import unnamed.ArchiveResources;
import unnamed.ErrorLog;
import unnamed.FeatureSet;
import unnamed.LocalizedStrings;
import unnamed.StringUtil;

public class i5OSLibrary extends i5OSActionServiceImpl
{
  public static final String visualName = LocalizedStrings.getString("Installer.iseries.i5OSLibrary.visualName");
  /** The name the designer shows for this kind of action. */
  public static final String DISPLAY_NAME = visualName;
  public static final String visualNamePrefix = visualName + ": ";
  public static final String sourceLibraryEmptyError = LocalizedStrings.getString("Designer.Dashboard.iseries.I5OSLibraryView.sourceLibraryEmptyError");
  private String saveLibValue = "*SAVLIB";
  public static com.zerog.ia.installer.util.VariableFacade variables = com.zerog.ia.installer.util.VariableFacade.getInstance();
  public transient i5OSService service;
  public transient I5BuildService buildService;
  public static String sourceLibraryProperty = "sourceLibrary";
  public static String targetLibraryProperty = "targetLibrary";
  public static String targetReleaseProperty = "targetRelease";
  public static String additionalSaveParametersProperty = "additionalSaveParameters";
  public static String additionalRestoreParametersProperty = "additionalRestoreParameters";
  public static String archivePrefix = "i5OSLibrary";
  /**
   * Filled only by installSelf for local merge-module installs and read by
   * getResolvedTargetLibrary; until then lookups find nothing.
   */
  private Properties properties = new Properties();
  /**
   * Cache filled only when the target starts with "*"; a named target is resolved again on each
   * call.
   */
  private String resolvedTargetLibrary;
  /**
   * Copied from the installer at the start of installSelf, so resolution before that skips the
   * override lookup.
   */
  private boolean isMergeModule = false;
  private int errorCode = 98;
  private String sourceLibrary = "";
  private String targetLibrary = "*SAVLIB";
  private String targetRelease = "*CURRENT";
  /**
   * Default extra save parameters, split on spaces by getMoreSaveParms.
   */
  private String additionalSaveParameters = "OPTION(*ALL) MBROPT(*MATCH)";
  private String additionalRestoreParameters = "";
  public static Class i5OSLibraryClass;
  
  /**
   * Registers the action with its visual name and icon when the class is loaded.
   */
  static 
  {
    debugMsg("in registerClass");
    if(i5OSLibraryClass == null)
    {
      i5OSLibraryClass = class$("com.zerog.ia.installer.iseries.i5OSLibrary");
    }
    ActionRegistry.register(i5OSLibraryClass, visualName, "com/zerog/ia/designer/images/actions/i5OSLibrary.png");
  }
  
  private i5OSService getService() throws InstantiationException, IllegalAccessException, ClassNotFoundException
  {
    if(service == null)
    {
      service = i5OSServiceFactory.newInstance();
    }
    return service;
  }
  
  public I5BuildService getBuildService() throws InstantiationException, IllegalAccessException, ClassNotFoundException
  {
    if(buildService == null)
    {
      buildService = I5BuildServiceFactory.createBuildService();
    }
    return buildService;
  }
    
  /**
   * Only the service suited to design time or run time is created; an exception's message is
   * printed and construction goes on.
   */
  public i5OSLibrary()
  {
    try
    {
      if(java.beans.Beans.isDesignTime())
      {
        buildService = getBuildService();
      }
      else
      {
        service =  getService();
      }
    }
    catch(Exception ex)
    {
      System.out.println(ex.getLocalizedMessage());
    }
    debugMsg("in i5OSLibrary: default construct: " + "i5OSLibrary()");
  }
  
  public static boolean canBeDisplayed()
  {
    return FeatureSet.isSupported(FeatureSet.ISERIES_FEATURE);
  }
  
  public String getVisualNameSelf()
  {
    return java.beans.Beans.isDesignTime() ? getDesignVisualName() : getRuntimeVisualName();
  }
  
  /**
   * Calls getResolvedTargetLibrary twice, which for a "*" target fills the cache and sets
   * $ResolvedLibrary$.
   */
  private String getRuntimeVisualName()
  {
    debugMsg("in i5OSLibrary: getRuntimeVisualName");
    return (getResolvedTargetLibrary().equals("") ? visualName : getResolvedTargetLibrary());
  }
  
  private String getDesignVisualName()
  {
    debugMsg("in i5OSLibrary: getDesignVisualName");
    return visualName + ": " + (getSourceLibrary().equals("") ? sourceLibraryEmptyError : getSourceLibrary());
  }
  
  public boolean hasInstallPermissions()
  {
    return canBeDisplayed();
  }
  
  public void setInstaller(Installer installer)
  {
    debugMsg("in i5OSLibrary: setInstaller");
    super.setInstaller(installer);
  }
  
  public String getLogDescription()
  {
    return StringUtil.padToWidth(visualNamePrefix, 26);
  }
  
  public IAStatus installSelf()
    throws Exception
  {
    IAStatus installStatus = null;

    // Must be read before the inherited install so that target resolution during the restore sees
    // the merge-module flag.
    isMergeModule = super.installer.getIsMergeModule();

    super.setifsTempFile(null);

    debugMsg("in install: i5OSLibrary");

    Properties propsInUse = java.lang.System.getProperties();
    String pathToProps = propsInUse.getProperty("prop.user.dir");

    debugMsg("in getResolvedTargetLibrary :: pathToProps : " + pathToProps);

    try
    { 
      if(!this.getService().isInstallRemote())
      {
        if(isMergeModule)
        {
          File propertiesFile = new File(pathToProps,"install.properties");
          debugMsg("in getResolvedTargetLibrary :: propertiesFile : " + propertiesFile.getAbsolutePath());
          // install.properties is read from the directory named by the prop.user.dir system
          // property.
          FileInputStream fis = new FileInputStream(propertiesFile);
          properties.load(fis);
        }
      }
      // The inherited install runs the restore, which resolves the target library via
      // generateRestoreCommand.
      installStatus = super.install(new InstallerProxy(installer));
      Runtime.getRuntime().gc();
    }
    catch(Exception ex)
    {
      if(installStatus == null)
      {
        installStatus = new IAStatus(this,97);
      }
      ErrorLog.log(ex.getLocalizedMessage(),ex); 
    }

    return installStatus;
  }

  public InputStream getResourceInputStream() throws IOException
  {
    String archiveName = getArchivedResourceName();
    debugMsg("in i5OSLibrary: getResourceInputStream: " + archiveName);
    return ArchiveResources.getInstance().getResource(archiveName).getInputStream();
  }
  
  public boolean isInInvalidState()
  {
    return getSourceLibrary().equals("");
  }

  public static String[] getSerializableProperties()
  {
    debugMsg("in i5OSLibrary: getSerializableProperties");
    String[] returnArray = 
    {
      sourceLibraryProperty,
      targetLibraryProperty,
      targetReleaseProperty,
      additionalSaveParametersProperty,
      additionalRestoreParametersProperty,
    };
    return returnArray;
  }
  
  public long getSizeSelf()
  {
    return 200L;
  }
  
  /** Packs the source library's save file, made on the build host (see zipSaveFile). */
  public void executeZipTo(ZGBuildOutputStream buildOutput, Hashtable writtenResources)
  {
    zipSaveFile(buildOutput, writtenResources, this::getBuildService);
  }
  
  public String getSourceLibrary()
  {
    return sourceLibrary;    
  }
  
  public void setSourceLibrary(String _sourceLibrary)
  {
    sourceLibrary = _sourceLibrary;
  }
  
  public String getTargetRelease()
  {
    return targetRelease;    
  }
  
  public void setTargetRelease(String _targetRelease)
  {
    targetRelease = _targetRelease;
  }
  
  /**
   * Variables are substituted and the text split on single spaces, so "OPTION(*ALL)
   * MBROPT(*MATCH)" yields two elements.
   */
  public String[] getMoreRestoreParms()
  {
    return StringUtil.split(variables.substitute(getAdditionalRestoreParameters())," ");
  }
 
  public String[] getMoreSaveParms()
  {
    // Also stores the result in the inherited moreSaveParms, replacing any value given to
    // setMoreSaveParms.
    moreSaveParms = StringUtil.split(variables.substitute(getAdditionalSaveParameters())," ");
    return moreSaveParms;
  }
  
  public String getResourceType()
  {
    return "iseries";
  }
  
  public void setMoreSaveParms(String[] _moreSaveParms)
  {
    moreSaveParms = _moreSaveParms;
  }
  
  public String getTargetLibrary()
  {
    return targetLibrary;    
  }
  
  public void setTargetLibrary(String _targetLibrary)
  {
    // Upper-cased, so the "*" test and the os400.libname key use the upper-case name; null throws
    // NullPointerException.
    targetLibrary = _targetLibrary.toUpperCase();
  }
    
  public String[] generateRestoreCommand()
  {
    
    String[] result;
    debugMsg("in generateRestoreCommand");

    result = new String[1];

                                                                             
    // With source MYLIB, target *SAVLIB and no override this gives RSTLIB SAVLIB(MYLIB) DEV(*SAVF)
    // SAVF(<temp>) RSTLIB(MYLIB).
    result[0] = "RSTLIB SAVLIB(" + sourceLibrary + ") " + 
                "DEV(*SAVF) SAVF(" + i5OSActionServiceImpl.TEMPFILENAMEQSYSFORMAT +") RSTLIB(" + getResolvedTargetLibrary() + ")";
    
    return result;
  }

  /** Saves the source library for the target release, with the additional save parameters. */
  public String[] generateSaveCommand()
  {
    return new String[] {withMoreSaveParms("SAVLIB LIB(" + sourceLibrary + ") DEV(*SAVF) SAVF(" + i5OSActionServiceImpl.TEMPFILENAMEQSYSFORMAT + ") TGTRLS(" + targetRelease + ")")};
  }

  /**
   * Resolution order: the cached field, then an override lookup. Each action keeps its own
   * resolved name, so one action's "*SAVLIB" result does not rename the next library.
   */
  public String getResolvedTargetLibrary()
  {
    debugMsg("in getResolvedTargetLibrary :: targetLibrary : " + targetLibrary);
    if(resolvedTargetLibrary != null)
    {
      return resolvedTargetLibrary;
    }
    
    try
    {
      if(!this.getService().isInstallRemote())
      {
        if(isMergeModule)
        {
          String pathToProps = null;
          
          String propToCheck = null;
          // The key is os400.libname.<name>; with target APPLIB and entry
          // os400.libname.APPLIB=APPLIB2, the override APPLIB to APPLIB2 is registered.
          if(!targetLibrary.startsWith("*"))
          {
            propToCheck = "os400.libname." + targetLibrary;
            pathToProps = properties.getProperty(propToCheck);
            if(pathToProps != null)
            { 
              i5OSLibraryBaseOverride.setOverride(targetLibrary, pathToProps);
            }
          }
          else
          {
            propToCheck = "os400.libname." + sourceLibrary;
            pathToProps = properties.getProperty(propToCheck);
            if(pathToProps != null)
            { 
              i5OSLibraryBaseOverride.setOverride(sourceLibrary, pathToProps); 
            }
          }
        }
      }
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    
    debugMsg("in resolveTargetLibrary :: sourceLibrary : " + sourceLibrary);
    String resolvedLibrary;
    // A named target has variables substituted before override resolution and is not stored; the
    // "*" case keeps its result for later calls and also publishes it in "$ResolvedLibrary$".
    if(!targetLibrary.startsWith("*"))
    {
      debugMsg("in resolveTargetLibrary :: !targetLibrary : " + properties.getProperty("os400.libname." + sourceLibrary));
      // The override key above uses targetLibrary as typed, while the name resolved here has
      // variables substituted.
      resolvedLibrary = i5OSLibraryBaseOverride.resolve(variables.substitute(targetLibrary));
    }
    else
    {
      resolvedLibrary = resolvedTargetLibrary = i5OSLibraryBaseOverride.resolve(sourceLibrary);
      variables.setVariable("$ResolvedLibrary$",resolvedLibrary);
    }
      
    debugMsg("in resolveTargetLibrary :: resolvedTargetLibrary : " + resolvedTargetLibrary);
    return resolvedLibrary;
  }

  public String[] generateDeleteCommand()
  {
    String[] theCommand = new String[1];
    debugMsg("in generateDeleteCommand :: getResolvedTargetLibrary() : " + getResolvedTargetLibrary());
    // Resolution runs again here; for a named target it is not cached, so the override lookup
    // repeats.
    theCommand[0] = "DLTLIB LIB(" + getResolvedTargetLibrary() + ")";

    return theCommand;
  }


  /** The install sequence shows the action by this name. */
  public String toString()
  {
    return getVisualName();
  }
  
  public String getResourceName()
  {
    debugMsg("in i5OSLibrary: getResourceName: " + visualName);
    return visualName;
  }

  public String getAdditionalRestoreParameters()
  {
    return additionalRestoreParameters;
  }
  
  public void setAdditionalRestoreParameters(String  _additionalRestoreParameters)
  {
    additionalRestoreParameters = _additionalRestoreParameters;
  }

  public String getAdditionalSaveParameters()
  {
    return additionalSaveParameters;
  }
  
  public void setAdditionalSaveParameters(String  _additionalSaveParameters)
  {
    additionalSaveParameters = _additionalSaveParameters;
  }

  public String getArchivedResourceName()
  {
    debugMsg("in i5OSLibrary: getArchivedResourceName " + getSourceLibrary());
    // Plain concatenation, so source MYLIB is archived as "i5OSLibraryMYLIB".
    return archivePrefix + getSourceLibrary();
  }

  /**
   * Looks up the class by name, turning ClassNotFoundException into NoClassDefFoundError with the
   * cause attached.
   */
  public static Class class$(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException ex)
    {
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
    }
  }
}
