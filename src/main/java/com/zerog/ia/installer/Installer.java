package com.zerog.ia.installer;

import com.zerog.ia.designer.PropertyChangeManager;
import com.zerog.ia.designer.build.BuildSettings;
import com.zerog.ia.installer.util.InstallFrameConfigurator;
import com.zerog.ia.installer.iseries.LodrunSpec;
import com.zerog.ia.installer.iseries.RAIRSpec;
import com.zerog.ia.installer.hosts.OSHost;
import com.zerog.ia.installer.util.InstallerInfoData;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;

import com.zerog.resources.Medias;

import java.io.File;
import java.util.Enumeration;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Vector;

/**
 * The installer project model: the product, its install sets (each with the files it installs)
 * and its build configurations.
 */
public class Installer extends InstallPiece {
    private static boolean evaluation = true;
    
    private String productName = "";
    
    private String vendorName = "";
    
    private String vendorURL = "";
    
    private Vector installSets = new Vector();
    
    private Vector buildConfigurations = new Vector();
    
    private final BuildSettings buildSettings = new BuildSettings();
    
    private String installerName = "install";
    
    private final Vector localesToBuild = new Vector(java.util.List.of("en"));
    
    /**
     * Tells the model whether the designer is licensed; installers built by an evaluation are
     * evaluation installers.
     */
    public static void getKeyInfo(boolean theLicensed) {
        evaluation = !theLicensed;
    }
    
    public String getProductName() {
        return productName;
    }
    
    public void setProductName(String theProductName) {
        productName = theProductName;
    }
    
    public String getVendorName() {
        return vendorName;
    }
    
    public void setVendorName(String theVendorName) {
        vendorName = theVendorName;
    }
    
    public String getVendorURL() {
        return vendorURL;
    }
    
    public void setVendorURL(String theVendorURL) {
        vendorURL = theVendorURL;
    }
    
    public Vector getInstallSets() {
        return installSets;
    }
    
    public void setInstallSets(Vector theInstallSets) {
        installSets = theInstallSets;
    }
    
    public Vector getBuildConfigurations() {
        return buildConfigurations;
    }
    
    public void setBuildConfigurations(Vector theBuildConfigurations) {
        buildConfigurations = theBuildConfigurations;
    }
    
    /** The project's legacy build settings, from which a project without configurations gets one. */
    public BuildSettings getBuildSettings() {
        return buildSettings;
    }
    
    /** A project file's build settings replace these. */
    public void setBuildSettings(java.util.Properties theSettings) {
        theSettings = (java.util.Properties) theSettings.clone();
        buildSettings.clear();
        buildSettings.putAll(theSettings);
    }
    
    /** The installer's base name ("install" by default): install.bin, install.exe, ... */
    public String getInstallerName() {
        return installerName;
    }
    
    public void setInstallerName(String theName) {
        installerName = theName;
    }

    private final InstallerInfoData installerInfoData = new InstallerInfoData(this);
    
    private Vector classpath = new Vector();
    
    private int jreInstallDirectory;
    
    private String jreDirectoryName = "";
    
    private int bundledJREInstall = 2;
    
    private boolean uninstallJRE = true;
    
    private String runtimeAccessType = "off";
    
    private boolean useJCEEncryption;
    
    private String encryptionAlgorithm = "";
    
    private boolean supportsAWTUI;
    
    private boolean supportsSwingUI = true;
    
    private boolean supportsConsoleUI;
    
    private boolean supportsSilentUI;
    
    private RAIRSpec rairSpec = new RAIRSpec();
    
    private LodrunSpec lodrunSpec;
    
    private final Vector visualChildren = new Vector();
    
    private Vector installChildren = new Vector();
    
    private Vector installBundles = new Vector();
    
    private RPMSpec rpmSpec = new RPMSpec();
    
    private Vector billboards = new Vector();
    
    private InstallSet customInstallSet = newCustomInstallSet();
    
    private boolean saveDirty;
    
    private transient File projectFile;
    
    private Medias suggestedMedias;
    
    private Vector advertisedVariables = new Vector();
    
    private InstallFrameConfigurator installFrameConfigurator = new InstallFrameConfigurator();
    
    private Vector installLabels = new Vector();
    
    private int installProgressLabelIndex;
    
    private int installProgressLabelOption = 3;
    
    private int installProgressImageOption = 1;
    
    private String installProgressImagePath;
    
    private String installProgressImageName;
    
    private String panelImagePath = defaultPanelImagePath;
    
    private String panelImageName = defaultPanelImageName;
    
    private String userSplashPath = getDefaultUserSplashPath();
    
    private String userSplashName = getDefaultUserSplashName();
    
    private int splashWidth;
    
    private int splashHeight;
    
    /** The installer's own panel image and splash screen: none chosen. */
    public static final String defaultPanelImagePath = "";
    
    public static final String defaultPanelImageName = "";
    
    private transient PropertyChangeManager propertyChangeManager;
    
    /** An installer is the installer of itself, as a piece of its own tree. */
    public Installer getInstaller() {
        return this;
    }
    
    public InstallerInfoData getInstallerInfoData() {
        return installerInfoData;
    }
    
    /** The installer's classpath: entries "&lt;folder&gt;/path" as strings, or FileActions. */
    public Vector getClasspath() {
        return classpath;
    }
    
    public void setClasspath(Vector theClasspath) {
        classpath = theClasspath;
    }
    
    /** Id of the magic folder the bundled VM is installed in. */
    public int getJREInstallDirectory() {
        return jreInstallDirectory;
    }
    
    public void setJREInstallDirectory(int theFolderId) {
        jreInstallDirectory = theFolderId;
    }
    
    public String getJREDirectoryName() {
        return jreDirectoryName;
    }
    
    public void setJREDirectoryName(String theName) {
        jreDirectoryName = theName;
    }
    
    /** When the bundled VM is installed: 1 always, 2 only with a launcher, 4 never. */
    public int getBundledJREInstall() {
        return bundledJREInstall;
    }
    
    public void setBundledJREInstall(int theWhen) {
        bundledJREInstall = theWhen;
    }
    
    public boolean getUninstallJRE() {
        return uninstallJRE;
    }
    
    public void setUninstallJRE(boolean theUninstall) {
        uninstallJRE = theUninstall;
    }
    
    public String getRuntimeAccessType() {
        return runtimeAccessType;
    }
    
    public void setRuntimeAccessType(String theType) {
        runtimeAccessType = theType;
    }
    
    public boolean getUseJCEEncryption() {
        return useJCEEncryption;
    }
    
    public void setUseJCEEncryption(boolean theUse) {
        useJCEEncryption = theUse;
    }
    
    public String getEncryptionAlgorithm() {
        return encryptionAlgorithm;
    }
    
    public void setEncryptionAlgorithm(String theAlgorithm) {
        encryptionAlgorithm = theAlgorithm;
    }
    
    public boolean getSupportsAWTUI() {
        return supportsAWTUI;
    }
    
    public void setSupportsAWTUI(boolean theSupports) {
        supportsAWTUI = theSupports;
    }
    
    public boolean getSupportsSwingUI() {
        return supportsSwingUI;
    }
    
    public void setSupportsSwingUI(boolean theSupports) {
        supportsSwingUI = theSupports;
    }
    
    public boolean getSupportsConsoleUI() {
        return supportsConsoleUI;
    }
    
    public void setSupportsConsoleUI(boolean theSupports) {
        supportsConsoleUI = theSupports;
    }
    
    public boolean getSupportsSilentUI() {
        return supportsSilentUI;
    }
    
    public void setSupportsSilentUI(boolean theSupports) {
        supportsSilentUI = theSupports;
    }
    
    public RAIRSpec getRAIRSpec() {
        return rairSpec;
    }
    
    public void setRAIRSpec(RAIRSpec theSpec) {
        rairSpec = theSpec;
    }
    
    public LodrunSpec getLodrunSpec() {
        return lodrunSpec;
    }
    
    public void setLodrunSpec(LodrunSpec theSpec) {
        lodrunSpec = theSpec;
    }
    
    public void addVisualChild(InstallPiece thePiece) {
        visualChildren.addElement(thePiece);
        thePiece.setInstaller(this);
    }
    
    public Vector getAllVisualChildren() {
        return visualChildren;
    }
    
    public void addInstallChild(InstallPiece thePiece) {
        installChildren.addElement(thePiece);
        thePiece.setInstaller(this);
    }
    
    /** The install sequence: the actions the installer runs, in order. */
    public Vector getInstallSequence() {
        return installChildren;
    }
    
    public Enumeration getInstallChildren() {
        return installChildren.elements();
    }
    
    /** The product features (InstallBundle) of the project. */
    public Vector getBundles() {
        return installBundles;
    }
    
    public void setBundles(Vector theBundles) {
        installBundles = own(theBundles);
    }
    
    /** The install set the user makes by choosing features (Choose Install Set's "Custom"). */
    public InstallSet getCustomInstallSet() {
        return customInstallSet;
    }
    
    /** No custom install set gives the default one back. */
    public void setCustomInstallSet(InstallSet theSet) {
        customInstallSet = theSet == null ? newCustomInstallSet() : theSet;
    }
    
    private static InstallSet newCustomInstallSet() {
        InstallSet aSet = new InstallSet();
        aSet.setInstallSetName("Custom");
        return aSet;
    }
    
    /** The images (Billboard) the installer shows while it installs, in order. */
    public Vector getBillboards() {
        return billboards;
    }
    
    public void setBillboards(Vector theBillboards) {
        billboards = own(theBillboards);
    }
    
    public RPMSpec getRPMSpec() {
        return rpmSpec;
    }
    
    public void setRPMSpec(RPMSpec theSpec) {
        rpmSpec = theSpec;
    }
    
    /** The actions before the install; this project has one sequence, so all its actions. */
    public Vector getPreInstallActions() {
        return installChildren;
    }
    
    /** The actions after the install; this project has one sequence, so all its actions. */
    public Vector getPostInstallActions() {
        return installChildren;
    }
    
    public void setInstallSequence(Vector theChildren) {
        installChildren = own(theChildren);
    }
    
    /** Makes this installer the installer of the pieces. */
    private Vector own(Vector thePieces) {
        for (Object aPiece : thePieces) {
            ((InstallPiece) aPiece).setInstaller(this);
        }
        return thePieces;
    }
    
    /** True while the project has changes that are not saved. */
    public boolean getSaveDirty() {
        return saveDirty;
    }
    
    public void setSaveDirty(boolean theDirty) {
        saveDirty = theDirty;
    }
    
    /** The manager through which the designer's editors commit their edits to this project. */
    public synchronized PropertyChangeManager getPropertyChangeManager() {
        if (propertyChangeManager == null) {
            propertyChangeManager = new PropertyChangeManager(this);
        }
        return propertyChangeManager;
    }
    
    /** The file the project was opened from or saved to; null for a new project. */
    public File getProjectFile() {
        return projectFile;
    }
    
    public void setProjectFile(File theFile) {
        projectFile = theFile;
    }
    
    public Enumeration getVisualDescendance() {
        return visualChildren.elements();
    }
    
    /** The media a CD-ROM installer is split onto; null for the default. */
    public Medias getSuggestedMedias() {
        return suggestedMedias;
    }
    
    public void setSuggestedMedias(Medias theMedias) {
        suggestedMedias = theMedias;
    }
    
    public Medias getSuggestedMediasWithDefault() {
        return suggestedMedias != null ? suggestedMedias : Medias.createDefault();
    }
    
    /** Names of the variables a merge module built from the project advertises. */
    public Vector getAdvertisedVariables() {
        return advertisedVariables;
    }
    
    public void setAdvertisedVariables(Vector theVariables) {
        advertisedVariables = theVariables;
    }
    
    public static String getDefaultUserSplashPath() {
        return "";
    }
    
    public static String getDefaultUserSplashName() {
        return "";
    }
    
    public InstallFrameConfigurator getInstallFrameConfigurator() {
        return installFrameConfigurator;
    }
    
    /** The languages the installers are built for. */
    public Vector getLocalesToBuild() {
        return localesToBuild;
    }
    
    public void setInstallFrameConfigurator(InstallFrameConfigurator theConfigurator) {
        installFrameConfigurator = theConfigurator;
    }
    
    /** The labels of the install steps, in order, that the installer's panels list. */
    public Vector getOrderedInstallLabels() {
        return installLabels;
    }
    
    public Vector getInstallLabels() {
        return installLabels;
    }
    
    public void setInstallLabels(Vector theLabels) {
        installLabels = theLabels;
    }
    
    public int getInstallProgressLabelIndex() {
        return installProgressLabelIndex;
    }
    
    public void setInstallProgressLabelIndex(int theIndex) {
        installProgressLabelIndex = theIndex;
    }
    
    /** 2: the progress panel highlights the chosen label; 3: the previous panel's. */
    public int getInstallProgressLabelOption() {
        return installProgressLabelOption;
    }
    
    public void setInstallProgressLabelOption(int theOption) {
        installProgressLabelOption = theOption;
    }
    
    /** 0: no image on the progress panel; 1: the default; 2: the chosen one; 3: the previous panel's. */
    public int getInstallProgressImageOption() {
        return installProgressImageOption;
    }
    
    public void setInstallProgressImageOption(int theOption) {
        installProgressImageOption = theOption;
    }
    
    public String getInstallProgressImagePath() {
        return installProgressImagePath;
    }
    
    public void setInstallProgressImagePath(String thePath) {
        installProgressImagePath = thePath;
    }
    
    public String getInstallProgressImageName() {
        return installProgressImageName;
    }
    
    public void setInstallProgressImageName(String theName) {
        installProgressImageName = theName;
    }
    
    public String getPanelImagePath() {
        return panelImagePath;
    }
    
    public void setPanelImagePath(String thePath) {
        panelImagePath = thePath;
    }
    
    public String getPanelImageName() {
        return panelImageName;
    }
    
    public void setPanelImageName(String theName) {
        panelImageName = theName;
    }
    
    public String getUserSplashPath() {
        return userSplashPath;
    }
    
    public void setUserSplashPath(String thePath) {
        userSplashPath = thePath;
    }
    
    public String getUserSplashName() {
        return userSplashName;
    }
    
    public void setUserSplashName(String theName) {
        userSplashName = theName;
    }
    
    public int getSplashWidth() {
        return splashWidth;
    }
    
    public void setSplashWidth(int theWidth) {
        splashWidth = theWidth;
    }
    
    public int getSplashHeight() {
        return splashHeight;
    }
    
    public void setSplashHeight(int theHeight) {
        splashHeight = theHeight;
    }
    
    private final Vector installComponents = new Vector();
    
    /**
     * Whether this installer runs as a merge module of another installer, which hands it the
     * variable MERGE_MODULE=true.
     */
    public boolean getIsMergeModule() {
        return "true".equals(com.zerog.ia.installer.util.VariableFacade.getInstance().substitute("$MERGE_MODULE$"));
    }
    
    public java.util.Enumeration getInstallComponents() {
        return installComponents.elements();
    }
    
    /** The default overwrite check for installed files: 1 overwrites an older file. */
    public int getDefaultTargetCheckKind() {
        return 1;
    }
    
    /** 0 stamps installed files with the install time, 1 keeps the source's time, 2 uses getFileModificationTimestamp. */
    public int getFileModificationTimestampBehavior() {
        return 1;
    }
    
    public long getFileModificationTimestamp() {
        return 0L;
    }
    
    private final Project defaultProject = new Project();
    
    private final Vector projects = new Vector();
    
    private final Vector dimReferences = new Vector();
    
    private final OSHost osHost = new OSHost();
    
    private MagicFolder installDir = MagicFolder.get(155);
    
    private InstallSet defaultInstallSet;
    
    private String inputLanguage;
    
    /** A new project to be saved to theFile, its product named theName. */
    public static Installer newInstaller(File theFile, String theName) {
        Installer aInstaller = new Installer();
        aInstaller.setProjectFile(theFile);
        aInstaller.setProductName(theName);
        aInstaller.setSaveDirty(true);
        return aInstaller;
    }
    
    /** The installer's own project, beside the merge modules it takes (addProject). */
    public Project getDefaultProject() {
        return defaultProject;
    }
    
    public void addProject(Project theProject) {
        projects.add(theProject);
    }
    
    public void addDIMReference(com.zerog.ia.installer.dim.DIMReference theDIM) {
        dimReferences.add(theDIM);
    }
    
    public Vector getDIMReferences() {
        return dimReferences;
    }
    
    /** A project file keeps each DIM reference by its name, file and destination; its contents are read from the DIM file again. */
    public void setDIMReferences(Vector theDIMs) {
        theDIMs = new Vector(theDIMs);
        dimReferences.clear();
        for (Object anObject : theDIMs) {
            com.zerog.ia.installer.dim.DIMReference aKept = (com.zerog.ia.installer.dim.DIMReference) anObject, aDIM = aKept;
            try {
                aDIM = unnamed.DIMReferenceLoader.load(aKept.getSourcePath());
                aDIM.setDestinationPath(aKept.getDestinationPath());
            } catch (com.installshield.dim.factory.DimParseException e) {
                // The DIM file is gone or changed: the reference stays as it was kept.
            }
            aDIM.setInstaller(this);
            dimReferences.add(aDIM);
        }
    }
    
    /** The features shown directly below the installer. */
    public Enumeration getInstallBundles() {
        Vector aBundles = new Vector(installBundles);
        for (Object aChild : visualChildren) {
            if (aChild instanceof InstallBundle) {
                aBundles.add(aChild);
            }
        }
        return aBundles.elements();
    }
    
    /** The feature of the short name, at any depth; null when there is none. */
    public InstallPiece getFeature(String theName) {
        for (Enumeration e = getChildrenOfType(InstallBundle.class); e.hasMoreElements(); ) {
            InstallBundle aBundle = (InstallBundle) e.nextElement();
            if (aBundle.getShortName().equals(theName)) {
                return aBundle;
            }
        }
        return null;
    }
    
    public void removeFeature(InstallPiece theFeature) {
        visualChildren.remove(theFeature);
    }
    
    /** The pieces of the class in the project's tree (below the installer and its folders) and its pre-install actions. */
    public Enumeration getChildrenOfType(Class theClass) {
        Map<Object, Object> aFound = new IdentityHashMap<Object, Object>();
        Vector aRoots = new Vector(visualChildren);
        aRoots.add(osHost);
        aRoots.addAll(installChildren);
        collect(aRoots, theClass, aFound, new IdentityHashMap<Object, Object>());
        return new Vector(aFound.keySet()).elements();
    }
    
    private static void collect(java.util.Collection theChildren, Class theClass, Map<Object, Object> theFound, Map<Object, Object> theSeen) {
        for (Object aChild : theChildren) {
            if (theSeen.put(aChild, aChild) == null && aChild instanceof InstallPiece) {
                if (theClass.isInstance(aChild)) {
                    theFound.put(aChild, aChild);
                }
                collect(((InstallPiece) aChild).getAllVisualChildren(), theClass, theFound, theSeen);
                collect(java.util.Collections.list(((InstallPiece) aChild).getInstallChildren()), theClass, theFound, theSeen);
            }
        }
    }
    
    /** The target system's folders, each holding what is installed in it. */
    public OSHost getOSHost() {
        return osHost;
    }
    
    public MagicFolder getInstallDir() {
        return installDir;
    }
    
    public void setInstallDir(MagicFolder theFolder) {
        installDir = theFolder;
    }
    
    public MagicFolder getShortcutDir() {
        return MagicFolder.get(158);
    }
    
    /**
     * The Windows task's default install and shortcut folders: the Windows folder each lies in and
     * the path below it, kept on the install and shortcuts magic folders and saved with the project.
     */
    public MagicFolder getWin32InstallFolder() {
        return getInstallDir().getWin32MagicFolder();
    }
    
    public void setWin32InstallFolder(MagicFolder theFolder) {
        getInstallDir().setWin32MagicFolder(theFolder);
    }
    
    public String getWin32InstallFolderPath() {
        return getInstallDir().getWin32MagicFolderPath();
    }
    
    public void setWin32InstallFolderPath(String thePath) {
        getInstallDir().setWin32MagicFolderPath(thePath);
    }
    
    public MagicFolder getWin32ShortcutFolder() {
        return getShortcutDir().getWin32MagicFolder();
    }
    
    public void setWin32ShortcutFolder(MagicFolder theFolder) {
        getShortcutDir().setWin32MagicFolder(theFolder);
    }
    
    public String getWin32ShortcutFolderPath() {
        return getShortcutDir().getWin32MagicFolderPath();
    }
    
    public void setWin32ShortcutFolderPath(String thePath) {
        getShortcutDir().setWin32MagicFolderPath(thePath);
    }
    
    /** The install set of the name; null when there is none. */
    public InstallSet getInstallSet(String theName) {
        for (Object aSet : installSets) {
            if (((InstallSet) aSet).getInstallSetName().equals(theName)) {
                return (InstallSet) aSet;
            }
        }
        return null;
    }
    
    public void addInstallChild(InstallSet theSet) {
        if (!installSets.contains(theSet)) {
            installSets.add(theSet);
        }
    }
    
    public void addVisualChild(InstallSet theSet) {
        addInstallChild(theSet);
    }
    
    public void removeInstallChild(InstallSet theSet) {
        installSets.remove(theSet);
    }
    
    public void removeVisualChild(InstallSet theSet) {
        removeInstallChild(theSet);
    }
    
    public InstallSet getDefaultInstallSet() {
        return defaultInstallSet;
    }
    
    public void setDefaultInstallSet(InstallSet theSet) {
        defaultInstallSet = theSet;
    }
    
    public void setLocalesToBuild(Vector theLocales) {
        theLocales = new Vector(theLocales);
        localesToBuild.clear();
        localesToBuild.addAll(theLocales);
    }
    
    /** The language the project's texts are written in. */
    public void setInputLanguage(String theLanguage) {
        inputLanguage = theLanguage;
    }
    
    /** The development status shown after the edition: "Beta" for a beta build, else none. */
    public static final String devStatus = com.zerog.util.BuildType.getReleaseChar() != '0' ? "Beta" : null;
    
    /** The edition's short name: an evaluation, or licensed. */
    public static String getEditionShortString() {
        return unnamed.LicenseInfo.isLicensed() ? "" : "Evaluation";
    }
    
    /** The wizard's settings of the project: the main class its Choose Main step picks, which is not in this build. */
    public WizardME getWizardME() {
        return new WizardME();
    }
    
    public static class WizardME {
        public String getMainClass() {
            return null;
        }
    }
}
