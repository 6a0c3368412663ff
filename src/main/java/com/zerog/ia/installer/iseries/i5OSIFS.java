/*
 * Puts an IFS directory tree into an installer: on the build host it is saved to a save file that
 * is packed into the archive, and at install time it is restored under the product destination on
 * the i5/OS server. The constructor picks a build service at design time and an i5OSService at run
 * time; install-time code reaches the server through getService().geti5(). installSelf lists the
 * destination's entries before and after the inherited install and writes each new entry, plus the
 * Uninstall_ product folder, as a fixed-width record into an IAIFSList file. The generate*Command
 * methods build the command strings that the inherited save, restore and delete steps run.
 */
package com.zerog.ia.installer.iseries;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.IFSFile;
import com.ibm.as400.access.IFSJavaFile;
import com.ibm.as400.access.IFSTextFileOutputStream;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.builder.I5BuildService;
import com.zerog.ia.builder.I5BuildServiceFactory;
import com.zerog.ia.installer.IAStatus;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.iseries.service.i5OSActionServiceImpl;
import com.zerog.ia.installer.iseries.service.i5OSService;
import com.zerog.ia.installer.iseries.service.i5OSServiceFactory;
import com.zerog.resources.ZGBuildOutputStream;

import java.beans.Beans;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import unnamed.ActionRegistry;
import unnamed.ArchiveResources;
import unnamed.FeatureSet;
import unnamed.LocalizedStrings;
import unnamed.StringUtil;

public class i5OSIFS extends i5OSActionServiceImpl
{
  public static final String visualName = LocalizedStrings.getString("Installer.iseries.i5OSIFS.visualName");
  /** The name the designer shows for this kind of action. */
  public static final String DISPLAY_NAME = visualName;
  public static final String visualNamePrefix = visualName + ": ";
  public static final String ifsDirEmptyError = LocalizedStrings.getString("Designer.Dashboard.iseries.I5OSIFSView.IFSDirEmptyError");
  public static com.zerog.ia.installer.util.VariableFacade variables = com.zerog.ia.installer.util.VariableFacade.getInstance();
  /**
   * Prepended to the directory path with every "/" turned into "_", so "/home/app" is archived as
   * "i5OSIFS_home_app".
   */
  public static String archivePrefix = "i5OSIFS";
  /**
   * These two names are what getSerializableProperties reports for saving the action.
   */
  public static String ifsDirectoryProperty = "iFSDirectory";
  public static String subtreeProperty = "subtree";
  public transient i5OSService service;
  public transient I5BuildService buildService;
  private int errorCode = 98;
  /**
   * When true, installSelf uses the IAIFSList path as built; a general failure clears it and
   * retries with a normalized path.
   */
  private boolean localPathFlag = false;
  private String ifsDirectory;
  private String subtree;
  /**
   * Set when the debug.i5OSIFS system property exists, whatever its value; it gates the
   * archive-name trace.
   */
  private static final boolean debugEnabled = System.getProperty("debug.i5OSIFS") != null;
  private boolean active = false;
  public static Class i5OSIFSClass;
  
  
  /**
   * Registers the action with its visual name and icon as soon as the class is loaded; class$
   * turns a missing class into NoClassDefFoundError.
   */
  static
  {
    if(i5OSIFSClass == null)
    {
      i5OSIFSClass = class$("com.zerog.ia.installer.iseries.i5OSIFS");
    }
    ActionRegistry.register(i5OSIFSClass, visualName, "com/zerog/ia/designer/images/actions/i5OSIFS.png");
  }
  
  /**
   * Only one of the two services is created, depending on design time; a failure is printed and
   * the action is still built with an empty directory, which isInInvalidState reports, and subtree
   * "*ALL".
   */
  public i5OSIFS()
  {
    try
    {
      if(Beans.isDesignTime())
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
      ex.printStackTrace();
    }
    ifsDirectory = "";
    subtree = "*ALL";
  }
  
  /**
   * Created on first use and cached in the transient field, so it is rebuilt after
   * deserialization.
   */
  public I5BuildService getBuildService() throws InstantiationException, IllegalAccessException, ClassNotFoundException
  {
    if(buildService == null)
    {
      buildService = I5BuildServiceFactory.createBuildService();
    }
    return buildService;
  }
  
  /**
   * Lazily created and cached like the build service; install-time methods call this, not the
   * field, so a failed constructor attempt is retried.
   */
  private i5OSService getService() throws InstantiationException, IllegalAccessException, ClassNotFoundException
  {
    if(service == null)
    {
      service = i5OSServiceFactory.newInstance();
    }
    return service;
  }
  
  /**
   * The saved directory is restored under the product destination and /QSYS.LIB is omitted; with
   * "/app" and destination "/opt/prod" the command is RST DEV('<temp>') OBJ(('/app' *INCLUDE
   * '/opt/prod') ('/QSYS.LIB' *OMIT)).
   */
  public String[] generateRestoreCommand()
  {
    String[] result = new String[1];
    try
    {
      String theDest = findProductDestination();
      result[0] = "RST DEV('" + i5OSActionServiceImpl.TEMPFILENAMEIFSFORMAT + "') OBJ(('" + ifsDirectory + "' *INCLUDE '" + theDest + "') ('/QSYS.LIB' *OMIT))";
      debugMsg(result[0]);
    }
    catch(Exception ex)
    {
      new Throwable(ex.getLocalizedMessage());
      new IAStatus(this,97);
      // Any failure while finding the destination makes the whole command array null.
      return null;
    }
    return result;
  }
  
  public InputStream getResourceInputStream() throws IOException
  {
    String archiveName = getArchivedResourceName();
    if(debugEnabled)
    {
      System.out.println(" archiveName : " + archiveName);
    }
    // Reads back the archive entry whose name getArchivedResourceName derives from the directory.
    return ArchiveResources.getInstance().getResource(archiveName).getInputStream();
  }
  
  public String getResourceType()
  {
    return "iseries";
  }
  
  public boolean isInInvalidState()
  {
    // An empty directory is the one state that marks the action invalid.
    return getIFSDirectory().equals("");
  }
  
  public static String[] getSerializableProperties()
  {
    String[] returnArray = {
      ifsDirectoryProperty,
      subtreeProperty
    };
    return returnArray;
  }
  
  public String getResourceName()
  {
    return visualName;
  }
  
  public long getSizeSelf()
  {
    return 200L;
  }

  /** Packs the IFS directory's save file, made on the build host (see zipSaveFile). */
  public void executeZipTo(ZGBuildOutputStream buildOutput, Hashtable writtenResources)
  {
    zipSaveFile(buildOutput, writtenResources, this::getBuildService);
  }
  
  /** Saves the IFS directory, down to its subtree setting, with the additional save parameters. */
  public String[] generateSaveCommand()
  {
    // subtree is upper-cased by setSubtree and defaults to *ALL, so "/app" gives SAV DEV('<temp>')
    // OBJ(('/app')) SUBTREE(*ALL) before the extra parameters are added.
    return new String[] {withMoreSaveParms("SAV DEV('" + i5OSActionServiceImpl.TEMPFILENAMEIFSFORMAT + "') OBJ(('" + ifsDirectory + "')) SUBTREE(" + subtree + ")")};
  }
  
  public String getArchivedResourceName()
  {
    return archivePrefix + getIFSDirectory().replaceAll("/","_");
  }
  
  public static boolean canBeDisplayed()
  {
    return FeatureSet.isSupported(FeatureSet.ISERIES_FEATURE);
  }
  
  public String getVisualNameSelf()
  {
    // The designer shows the prefix plus the directory or the empty-directory error; at run time
    // the bare directory is shown, or the visual name if it is empty.
    return java.beans.Beans.isDesignTime() ? getDesignVisualName() : getRuntimeVisualName();
  }
  
  private String getRuntimeVisualName()
  {
    return (getIFSDirectory().equals("") ? visualName : getIFSDirectory());
  }
  
  private String getDesignVisualName()
  {
    return visualName + ": " + (getIFSDirectory().equals("") ? ifsDirEmptyError : getIFSDirectory());
  }
  
  public boolean hasInstallPermissions()
  {
    return canBeDisplayed();
  }
  
  public void setInstaller(Installer installer)
  {
    super.setInstaller(installer);
  }
  
  public String getLogDescription()
  {
    // Padded to 26 characters so log entries line up.
    return StringUtil.padToWidth(visualNamePrefix, 26);
  }
  
  public IAStatus installSelf()
    throws Exception
  {
    IAStatus installStatus = null;
    
    String theDest = "";
    
    String theResult = "";
    
    // Clears the inherited temporary file before the inherited install runs.
    super.setifsTempFile(null);
    
    debugMsg("in install: i5OSIFS");
    
    try
    {
      InstallerProxy ip = new InstallerProxy(installer);
      
      /* get the as400 server */
      AS400 as400Server = getService().geti5();

      /* 
       * // get destination
       */
      theDest = findProductDestination();
      
      /*
       * // create destination install directory
       */
      IFSFile theIFSFileDir = new IFSFile(as400Server,theDest);
      
      if(!theIFSFileDir.exists())
      {
        // mkdirs also creates any missing parents of the destination.
        theIFSFileDir.mkdirs();
      }

      // The list lives at <destination>/Uninstall_<product>/IAIFSList; findProductDestination is
      // called again here, building a second proxy.
      theResult = findProductDestination() + "/Uninstall_" + ip.substitute("$PRODUCT_NAME$") + "/IAIFSList";
    
      String theResultPath = new IFSFile(as400Server,theResult).getParent();
      
      IFSFile theIFSResultPath = new IFSFile(as400Server,theResultPath);
      
      if(!theIFSResultPath.exists())
      {
        // mkdir creates one level only, which is enough because its parent is the destination made
        // above.
        theIFSResultPath.mkdir();
      }
      
      IFSJavaFile theTextFile = null;
      
      if(localPathFlag)
      {
        theTextFile = new IFSJavaFile(as400Server,theResult);
      }
      else
      {
        theResult =  getService().normalizePathToi5(theResult);

        theTextFile = new IFSJavaFile(as400Server,theResult);
      }
      
      debugMsg("in install: i5OSIFS: theResult : " + theTextFile);
      
      theTextFile.createNewFile();

      IFSTextFileOutputStream fos = new IFSTextFileOutputStream(theTextFile);

      // Entries present before the inherited install are recorded so that only what the restore
      // adds is written afterwards.
      Enumeration e = theIFSFileDir.enumerateFiles();
      Object theIFSTemp = null;
      
      debugMsg("in i5OSIFS :: install : ");

      Vector hldPreFileList = new Vector();

      while(e.hasMoreElements())
      {
        theIFSTemp = e.nextElement();
        hldPreFileList.addElement(theIFSTemp);
      }

      // The inherited install runs the restore into the destination.
      installStatus = super.install(ip);

      int textLineLength = 0;
      int writeText = 0;

      e = theIFSFileDir.enumerateFiles();
      int gap = 0;
      debugMsg("in i5OSIFSBuilder :: install : " + "hldPreFileList has capacity ? " + hldPreFileList.capacity() );

      for(int i = 0; e.hasMoreElements(); i++)
      {
        debugMsg("in i5OSIFSBuilder :: install : " + "i " + i);
        theIFSTemp = e.nextElement();
        // Matching relies on the equals of the enumerated entry objects.
        boolean comparePostFile = hldPreFileList.contains(theIFSTemp);

        // The Uninstall_ folder existed before the install, since it was created above, so it is
        // named here to be listed anyway.
        if (!comparePostFile || theIFSTemp.toString().endsWith("Uninstall_" + ip.substitute("$PRODUCT_NAME$")))
        {
          writeText ++;
          // Each record is the entry text padded with spaces to 132 characters plus CRLF, 134
          // bytes; "/opt/prod/bin" (13 characters) gets 119 spaces, and text of 132 or more gets
          // no padding.
          textLineLength = theIFSTemp.toString().length();
          fos.write(theIFSTemp.toString().getBytes());
          debugMsg("in i5OSIFSBuilder :: install : " + "noMatch : comparePostFile " + theIFSTemp.toString() + " textLineLength " + textLineLength);

          // pad each entry to a fixed-width record
          for(gap = 0; gap < 134 - textLineLength - 2; gap++)
          {
            fos.write(" ".getBytes());
          }

          fos.write("\r\n".getBytes());
          debugMsg("in i5OSIFSBuilder :: install : " + "noMatch : fos " + fos.toString());
        }
        else
        {
          debugMsg("in i5OSIFSBuilder :: install : " + "if comparePreFile " + theIFSTemp.toString());
        }
      }

      if(writeText != 0)
      {
        fos.close();
      }

      Runtime.getRuntime().gc();
    }
    catch(InstallException ie)
    {
      debugMsg(ie.getLocalizedMessage());
      if(installStatus != null)
      {
       new IAStatus(this,97);
      }
      // InstallException is passed on unchanged, without the local-path retry.
      throw ie;
    }
    catch(Exception e)
    {
      debugMsg(e.getLocalizedMessage());
      // On a general failure with the local path flag set, the install is tried once more with the
      // flag cleared so the list path is normalized, and the result of that retry is returned.
      if(localPathFlag)
      {
        localPathFlag = false;
        return installSelf();
      }
      throw e;
    }

    return installStatus;
  }
  
  /**
   * Returns a marker array: "IFS_DELETE_REQUIRED", the destination, and the substituted product
   * name; null if the destination cannot be found.
   */
  public String[] generateDeleteCommand()
  {
    String theDest = null;
    String[] deleteCommand;
    try
    {
      theDest = findProductDestination();
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
      return null;
    }

    deleteCommand = new String[]{
      "IFS_DELETE_REQUIRED",theDest,variables.substitute("$PRODUCT_NAME$")};
    
    return deleteCommand;
  }
  
  public String[] uninstall(String data)
  {
    debugMsg("in " + "i5OSIFS" + " uninstall :: data " + data.toString() + " <= should be nothing there");
    
    // Delegates to the inherited uninstall and always returns null.
    super.uninstall(data);

    return null;

  }

  public void performRestore(InstallerProxy ip) throws InstallException
  {
    try
    {
      // Creates the destination and its parents before the inherited restore; a failure here is
      // ignored and the restore still runs.
      AS400 as400Server = service.geti5();
      String theDest =  findProductDestination();
      IFSFile theFile = new IFSFile(as400Server,theDest);
      theFile.mkdirs();
    }
    catch(Exception e)
    {
    }
    super.performRestore(ip);
  }

  /**
   * A remote install uses $OS400_INSTALL_DIR$ and a local one $USER_INSTALL_DIR$; either is then
   * normalized to i5 path form.
   */
  private String findProductDestination()
    throws ClassNotFoundException, IllegalAccessException, InstantiationException, Exception
  {
    debugMsg("in i5OSIFS: findProdDest : pre ");
    
    InstallerProxy ip = new InstallerProxy(installer);

    String theDest = null;
    
    if(this.getService().isInstallRemote())
    {
      theDest = ip.substitute("$OS400_INSTALL_DIR$");
    }
    else
    {
      theDest = ip.substitute("$USER_INSTALL_DIR$");
    }
    
    debugMsg("in i5OSIFS: findProdDest : theDest " + theDest);
    
    theDest = this.getService().normalizePathToi5(theDest);
    
    return theDest;
  }
    
  public String[] getDefaultRestoreParms()
  {
    // Defaults that let the restore proceed when system or object attributes differ from the saved
    // ones.
    return new String[]{"SYSTEM(*ALL)","ALWOBJDIF(*ALL)"};
  }
  
  public String getIFSDirectory()
  {
    return ifsDirectory;
  }
  
  public void setIFSDirectory(String _ifsDirectory)
  {
    ifsDirectory = _ifsDirectory;
  }
  
  public String getSubtree()
  {
    return subtree;
  }
  
  /**
   * Upper-cased so "*dir" is stored as "*DIR"; a null argument throws NullPointerException.
   */
  public void setSubtree(String _subtree)
  {
    subtree = _subtree.toUpperCase();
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
