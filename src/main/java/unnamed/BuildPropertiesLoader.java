/*
 * Reads installer build settings from either a Java properties file or an XML document, and
 * applies them both to one shared BuildSettings object and to every BuildConfiguration in an
 * ordered vector. loadFile checks the file's content, not its extension, and hands it to
 * loadProperties or loadXml. loadXml parses the document and then runs four passes over it in a
 * fixed order: root platform attributes, then general options and property elements, then
 * configuration elements, then global output attributes. Each platform flag change is pushed into
 * each configuration already in the vector. Callers can swap in their own settings and
 * configuration vector before loading.
 */
package unnamed;

import com.zerog.ia.designer.build.BuildConfiguration;
import com.zerog.ia.designer.build.BuildSettings;
import com.zerog.ia.designer.build.BuildTarget;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class BuildPropertiesLoader {
  /**
   * Maps lowercase platform words, as used in the platform attribute of XML target elements, to
   * BuildPlatform constants; applyConfigurations lowercases the attribute before the lookup, so
   * "MacOSX" finds "macosx". Hashtable accepts neither null keys nor null values.
   */
  public static final Map platformTargets = new Hashtable();
  /**
   * Ordered list of configurations. Index i is paired with the i-th configuration element of an
   * XML file, and index 0 is the one that legacy properties migrate into.
   */
  private Vector configurations = new Vector();
  /**
   * Collects every key read from a properties file and every setting read from XML; setSettings
   * replaces it.
   */
  private BuildSettings settings = new BuildSettings();
  static {
    platformTargets.put("windows", BuildTarget.WINDOWS_BUILD_PLATFORM);
    platformTargets.put("aix", BuildTarget.AIX_BUILD_PLATFORM);
    platformTargets.put("unix", BuildTarget.GENERIC_UNIX_BUILD_PLATFORM);
    platformTargets.put("hpux", BuildTarget.HPUX_BUILD_PLATFORM);
    platformTargets.put("linux", BuildTarget.LINUX_BUILD_PLATFORM);
    platformTargets.put("macosx", BuildTarget.MAC_BUILD_PLATFORM);
    platformTargets.put("java", BuildTarget.PURE_JAVA_BUILD_PLATFORM);
    platformTargets.put("unixwithvm", BuildTarget.UNIX_ALL_BUILD_PLATFORM);
    platformTargets.put("solaris", BuildTarget.SOLARIS_BUILD_PLATFORM);
    platformTargets.put("os400", BuildTarget.OS400_BUILD_PLATFORM);
  }
  
  /**
   * Any file that fails the properties test goes to the XML parser, so a text file that is neither
   * format ends in a parse exception from loadXml.
   */
  public void loadFile(File paramFile) throws Exception {
    if (isPropertiesFile(paramFile)) {
      loadProperties(paramFile);
    } else {
      loadXml(paramFile);
    } 
  }
  
  public void loadProperties(File paramFile) throws Exception {
    Properties properties = new Properties();
    properties.load(new FileInputStream(paramFile));
    Enumeration enumeration = properties.keys();
    // Every key and value from the file is copied into settings through put before any
    // configuration is touched, so the getters used below already see this file's values.
    while (enumeration.hasMoreElements()) {
      Object object = enumeration.nextElement();
      this.settings.put(object, properties.get(object));
    } 
    // With no configuration yet, one is built from the merged settings. Otherwise the first
    // configuration is migrated in place, and only the platform flags whose keys appear in this
    // file are pushed to the configurations, so targets for absent keys keep their current state.
    if (this.configurations.size() == 0) {
      this.configurations.add(BuildConfiguration.createFromLegacyBuildSettings(this.settings));
    } else {
      BuildConfiguration buildConfiguration = (BuildConfiguration)this.configurations.elementAt(0);
      BuildConfiguration.migrateBuildConfigureSettings(this.settings, buildConfiguration);
      // Each test looks at the raw Properties of this file, not at settings, so a key counts only
      // if this file holds it; the value applied comes from the settings getter after the merge.
      // Example: a file holding only the linux.vm key leads to exactly one call,
      // setWithVmForPlatform(LINUX, getWantLinux()), made on every configuration.
      if (properties.get("com.zerog.ia.build.platform.windows.novm") != null)
        setNoVmForPlatform(BuildTarget.WINDOWS_BUILD_PLATFORM, this.settings.getWantWindowsNoVM()); 
      if (properties.get("com.zerog.ia.build.platform.windows.vm") != null)
        setWithVmForPlatform(BuildTarget.WINDOWS_BUILD_PLATFORM, this.settings.getWantWindows()); 
      // VM pack paths go through setBundledVmForPlatform, which throws when a configuration
      // reports more than one target taking the path; checks after that point are not reached.
      if (properties.get("com.zerog.ia.build.vmpack.windows.path") != null)
        setBundledVmForPlatform(BuildTarget.WINDOWS_BUILD_PLATFORM, this.settings.getPathToWin32VMPack()); 
      if (properties.get("com.zerog.ia.build.platform.aix.novm") != null)
        setNoVmForPlatform(BuildTarget.AIX_BUILD_PLATFORM, this.settings.getWantAIXNoVM()); 
      if (properties.get("com.zerog.ia.build.platform.aix.vm") != null)
        setWithVmForPlatform(BuildTarget.AIX_BUILD_PLATFORM, this.settings.getWantAIX()); 
      if (properties.get("com.zerog.ia.build.vmpack.aix.path") != null)
        setBundledVmForPlatform(BuildTarget.AIX_BUILD_PLATFORM, this.settings.getPathToAIXVMPack()); 
      if (properties.get("com.zerog.ia.build.platform.unix.novm") != null)
        setNoVmForPlatform(BuildTarget.GENERIC_UNIX_BUILD_PLATFORM, this.settings.getWantUnixNoVM()); 
      if (properties.get("com.zerog.ia.build.platform.hpux.novm") != null)
        setNoVmForPlatform(BuildTarget.HPUX_BUILD_PLATFORM, this.settings.getWantHpUxNoVM()); 
      if (properties.get("com.zerog.ia.build.platform.hpux.vm") != null)
        setWithVmForPlatform(BuildTarget.HPUX_BUILD_PLATFORM, this.settings.getWantHpUx()); 
      if (properties.get("com.zerog.ia.build.vmpack.hpux.path") != null)
        setBundledVmForPlatform(BuildTarget.HPUX_BUILD_PLATFORM, this.settings.getPathToHpUxVMPack()); 
      if (properties.get("com.zerog.ia.build.platform.linux.novm") != null)
        setNoVmForPlatform(BuildTarget.LINUX_BUILD_PLATFORM, this.settings.getWantLinuxNoVM()); 
      if (properties.get("com.zerog.ia.build.platform.linux.vm") != null)
        setWithVmForPlatform(BuildTarget.LINUX_BUILD_PLATFORM, this.settings.getWantLinux()); 
      if (properties.get("com.zerog.ia.build.vmpack.linux.path") != null)
        setBundledVmForPlatform(BuildTarget.LINUX_BUILD_PLATFORM, this.settings.getPathToLinuxVMPack()); 
      // macosx, java and the generic unix key have only a no-VM flag here, with no with-VM or VM
      // pack counterpart.
      if (properties.get("com.zerog.ia.build.platform.macosx.novm") != null)
        setNoVmForPlatform(BuildTarget.MAC_BUILD_PLATFORM, this.settings.getWantMacOSXNoVM()); 
      if (properties.get("com.zerog.ia.build.platform.java.novm") != null)
        setNoVmForPlatform(BuildTarget.PURE_JAVA_BUILD_PLATFORM, this.settings.getWantPureJava()); 
      if (properties.get("com.zerog.ia.build.platform.solaris.novm") != null)
        setNoVmForPlatform(BuildTarget.SOLARIS_BUILD_PLATFORM, this.settings.getWantSolarisNoVM()); 
      if (properties.get("com.zerog.ia.build.platform.solaris.vm") != null)
        setWithVmForPlatform(BuildTarget.SOLARIS_BUILD_PLATFORM, this.settings.getWantSolaris()); 
      if (properties.get("com.zerog.ia.build.vmpack.solaris.path") != null)
        setBundledVmForPlatform(BuildTarget.SOLARIS_BUILD_PLATFORM, this.settings.getPathToSolarisVMPack()); 
      // The named_unix keys and the vmpack.unix.path key all address UNIX_ALL_BUILD_PLATFORM,
      // while the plain unix.novm key above addresses GENERIC_UNIX_BUILD_PLATFORM.
      if (properties.get("com.zerog.ia.build.platform.named_unix.novm") != null)
        setNoVmForPlatform(BuildTarget.UNIX_ALL_BUILD_PLATFORM, this.settings.getWantNamedUnixNoVM()); 
      if (properties.get("com.zerog.ia.build.platform.named_unix.vm") != null)
        setWithVmForPlatform(BuildTarget.UNIX_ALL_BUILD_PLATFORM, this.settings.getWantNamedUnixVM()); 
      if (properties.get("com.zerog.ia.build.vmpack.unix.path") != null)
        setBundledVmForPlatform(BuildTarget.UNIX_ALL_BUILD_PLATFORM, this.settings.getPathToUnixVMPack()); 
      // The named Unix title is applied only to the first configuration here, whereas the XML
      // NamedUnixTitle attribute is applied to each configuration.
      if (properties.get("com.zerog.ia.build.platform.named_unix.name") != null)
        setNamedUnixOutputDir(buildConfiguration, this.settings.getNamedUnixPlatformName()); 
    } 
  }
  
  // A file counts as a properties file when every non-comment, non-blank line is a key=value pair
  public boolean isPropertiesFile(File paramFile) throws IOException {
    // Never reassigned: true is returned only after every line has passed both checks below.
    boolean bool = true;
    FileReader fileReader = new FileReader(paramFile);
    BufferedReader bufferedReader = new BufferedReader(fileReader);
    for (String str = bufferedReader.readLine(); str != null; str = bufferedReader.readLine()) {
      str = str.trim();
      // Lines starting with ! or # are properties comments and blank lines are ignored, so an
      // empty file, or one holding only comments, is treated as a properties file.
      if (!str.startsWith("!") && !str.startsWith("#") && !str.equals("")) {
        // Any line starting with <, such as an XML declaration or an XML comment, makes the file
        // XML at once.
        if (str.startsWith("<"))
          return false; 
        // "a=b" gives two pieces and passes, while a bare "a" fails; lines in the "key: value" or
        // "key value" forms, which Properties.load also reads, fail here and send the file to
        // loadXml.
        if (TextUtil.split(str, "=").length != 2)
          return false; 
      } 
    } 
    bufferedReader.close();
    return bool;
  }
  
  public void loadXml(File paramFile) throws Exception {
    DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
    // Keep external entities and DTDs out of the parsed settings file
    documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
    documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    documentBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
    Document document = documentBuilder.parse(paramFile);
    // normalize merges adjacent text nodes, so reading only the first child of an element (see
    // getChildTextValue and the property loop) usually returns the full text.
    document.getDocumentElement().normalize();
    // Order matters. The platform attributes reach only configurations already in the vector,
    // because configurationAt adds new ones only later, in applyConfigurations.
    // applyGlobalAttributes runs last, so root attributes such as BuildWebInstaller override the
    // per-configuration webInstaller, cdRomInstaller and optimize values set just before.
    applyPlatformAttributes(document);
    applyPropertiesAndOptions(document);
    applyConfigurations(document);
    applyGlobalAttributes(document);
  }
  
  /**
   * Each attribute is applied only when present and non-empty. Booleans go through parseBoolean,
   * that is Boolean.valueOf, so any value other than a case-insensitive "true" reads as false.
   * Each flag is stored in settings and pushed into every current configuration; with an empty
   * vector only settings change.
   */
  private void applyPlatformAttributes(Document paramDocument) throws Exception {
    // The root element's attributes are read, whatever comment or DOCTYPE comes before it.
    NamedNodeMap namedNodeMap = paramDocument.getDocumentElement().getAttributes();
    Node node = namedNodeMap.getNamedItem("OverrideAllPlatformSettings");
    // Whatever its value, a present non-empty OverrideAllPlatformSettings clears both VM flags on
    // every existing configuration. The parsed boolean itself goes only to setWantUnixNoVM.
    // Example: "false" still clears the flags. The attributes handled later in this method can
    // then switch single platforms back on.
    if (node != null) {
      String str = node.getNodeValue();
      if (str != null && !str.equals("")) {
        boolean bool = parseBoolean(node, false);
        this.settings.setWantUnixNoVM(bool);
        for (Iterator<BuildConfiguration> iterator = this.configurations.iterator(); iterator.hasNext(); ) {
          BuildConfiguration buildConfiguration = iterator.next();
          buildConfiguration.setBuildWithVM(false);
          buildConfiguration.setBuildNoVM(false);
        } 
      } 
    } 
    node = namedNodeMap.getNamedItem("BuildPureJava");
    if (node != null) {
      String str = node.getNodeValue();
      if (str != null && !str.equals("")) {
        boolean bool = parseBoolean(node, false);
        this.settings.setWantPureJava(bool);
        setNoVmForPlatform(BuildTarget.PURE_JAVA_BUILD_PLATFORM, bool);
      } 
    } 
    node = namedNodeMap.getNamedItem("BuildMacOSX");
    if (node != null) {
      String str = node.getNodeValue();
      if (str != null && !str.equals("")) {
        boolean bool = parseBoolean(node, false);
        this.settings.setWantMacOSXNoVM(bool);
        setNoVmForPlatform(BuildTarget.MAC_BUILD_PLATFORM, bool);
      } 
    } 
    // BuildOS400 has no settings field here; only the configurations' OS400 targets are updated.
    node = namedNodeMap.getNamedItem("BuildOS400");
    if (node != null) {
      String str = node.getNodeValue();
      if (str != null && !str.equals("")) {
        boolean bool = parseBoolean(node, false);
        setNoVmForPlatform(BuildTarget.OS400_BUILD_PLATFORM, bool);
      } 
    } 
    // BuildUnixAll drives the GENERIC_UNIX platform, while the BuildNamedUnix attributes below
    // drive UNIX_ALL_BUILD_PLATFORM.
    node = namedNodeMap.getNamedItem("BuildUnixAll");
    if (node != null) {
      String str = node.getNodeValue();
      if (str != null && !str.equals("")) {
        boolean bool = parseBoolean(node, false);
        this.settings.setWantUnixNoVM(bool);
        setNoVmForPlatform(BuildTarget.GENERIC_UNIX_BUILD_PLATFORM, bool);
      } 
    } 
    node = namedNodeMap.getNamedItem("BuildLinuxWithoutVM");
    if (node != null) {
      String str = node.getNodeValue();
      if (str != null && !str.equals("")) {
        boolean bool = parseBoolean(node, false);
        this.settings.setWantLinuxNoVM(bool);
        setNoVmForPlatform(BuildTarget.LINUX_BUILD_PLATFORM, bool);
      } 
    } 
    node = namedNodeMap.getNamedItem("BuildHPUXWithoutVM");
    if (node != null) {
      String str = node.getNodeValue();
      if (str != null && !str.equals("")) {
        boolean bool = parseBoolean(node, false);
        this.settings.setWantHpUxNoVM(bool);
        setNoVmForPlatform(BuildTarget.HPUX_BUILD_PLATFORM, bool);
      } 
    } 
    node = namedNodeMap.getNamedItem("BuildAIXWithoutVM");
    if (node != null) {
      String str = node.getNodeValue();
      if (str != null && !str.equals("")) {
        boolean bool = parseBoolean(node, false);
        this.settings.setWantAIXNoVM(bool);
        setNoVmForPlatform(BuildTarget.AIX_BUILD_PLATFORM, bool);
      } 
    } 
    node = namedNodeMap.getNamedItem("BuildSolarisWithoutVM");
    if (node != null) {
      String str = node.getNodeValue();
      if (str != null && !str.equals("")) {
        boolean bool = parseBoolean(node, false);
        this.settings.setWantSolarisNoVM(bool);
        setNoVmForPlatform(BuildTarget.SOLARIS_BUILD_PLATFORM, bool);
      } 
    } 
    node = namedNodeMap.getNamedItem("BuildNamedUnixWithoutVM");
    if (node != null) {
      String str = node.getNodeValue();
      if (str != null && !str.equals("")) {
        boolean bool = parseBoolean(node, false);
        this.settings.setWantNamedUnixNoVM(bool);
        setNoVmForPlatform(BuildTarget.UNIX_ALL_BUILD_PLATFORM, bool);
      } 
    } 
    node = namedNodeMap.getNamedItem("BuildWindowsWithoutVM");
    if (node != null) {
      String str = node.getNodeValue();
      if (str != null && !str.equals("")) {
        boolean bool = parseBoolean(node, false);
        this.settings.setWantWindowsNoVM(bool);
        setNoVmForPlatform(BuildTarget.WINDOWS_BUILD_PLATFORM, bool);
      } 
    } 
    node = namedNodeMap.getNamedItem("BuildLinuxWithVM");
    if (node != null) {
      String str = node.getNodeValue();
      if (str != null && !str.equals("")) {
        boolean bool = parseBoolean(node, false);
        this.settings.setWantLinux(bool);
        setWithVmForPlatform(BuildTarget.LINUX_BUILD_PLATFORM, bool);
      } 
    } 
    node = namedNodeMap.getNamedItem("BuildHPUXWithVM");
    if (node != null) {
      String str = node.getNodeValue();
      if (str != null && !str.equals("")) {
        boolean bool = parseBoolean(node, false);
        this.settings.setWantHpUx(bool);
        setWithVmForPlatform(BuildTarget.HPUX_BUILD_PLATFORM, bool);
      } 
    } 
    node = namedNodeMap.getNamedItem("BuildAIXWithVM");
    if (node != null) {
      String str = node.getNodeValue();
      if (str != null && !str.equals("")) {
        boolean bool = parseBoolean(node, false);
        this.settings.setWantAIX(bool);
        setWithVmForPlatform(BuildTarget.AIX_BUILD_PLATFORM, bool);
      } 
    } 
    node = namedNodeMap.getNamedItem("BuildSolarisWithVM");
    if (node != null) {
      String str = node.getNodeValue();
      if (str != null && !str.equals("")) {
        boolean bool = parseBoolean(node, false);
        this.settings.setWantSolaris(bool);
        setWithVmForPlatform(BuildTarget.SOLARIS_BUILD_PLATFORM, bool);
      } 
    } 
    node = namedNodeMap.getNamedItem("BuildNamedUnixWithVM");
    if (node != null) {
      String str = node.getNodeValue();
      if (str != null && !str.equals("")) {
        boolean bool = parseBoolean(node, false);
        this.settings.setWantNamedUnixVM(bool);
        setWithVmForPlatform(BuildTarget.UNIX_ALL_BUILD_PLATFORM, bool);
      } 
    } 
    node = namedNodeMap.getNamedItem("BuildWindowsWithVM");
    if (node != null) {
      String str = node.getNodeValue();
      if (str != null && !str.equals("")) {
        boolean bool = parseBoolean(node, false);
        this.settings.setWantWindows(bool);
        setWithVmForPlatform(BuildTarget.WINDOWS_BUILD_PLATFORM, bool);
      } 
    } 
    // VM pack paths are stored as given, without a check that the path exists. An exception from
    // setBundledVmForPlatform stops the load, but settings changed before it stay changed.
    node = namedNodeMap.getNamedItem("LinuxVMpackLocation");
    if (node != null) {
      String str = node.getNodeValue();
      if (str != null && !str.equals("")) {
        this.settings.setPathToLinuxVMPack(str);
        setBundledVmForPlatform(BuildTarget.LINUX_BUILD_PLATFORM, str);
      } 
    } 
    node = namedNodeMap.getNamedItem("HPUXVMpackLocation");
    if (node != null) {
      String str = node.getNodeValue();
      if (str != null && !str.equals("")) {
        this.settings.setPathToHpUxVMPack(str);
        setBundledVmForPlatform(BuildTarget.HPUX_BUILD_PLATFORM, str);
      } 
    } 
    node = namedNodeMap.getNamedItem("AIXVMpackLocation");
    if (node != null) {
      String str = node.getNodeValue();
      if (str != null && !str.equals("")) {
        this.settings.setPathToAIXVMPack(str);
        setBundledVmForPlatform(BuildTarget.AIX_BUILD_PLATFORM, str);
      } 
    } 
    node = namedNodeMap.getNamedItem("SolarisVMpackLocation");
    if (node != null) {
      String str = node.getNodeValue();
      if (str != null && !str.equals("")) {
        this.settings.setPathToSolarisVMPack(str);
        setBundledVmForPlatform(BuildTarget.SOLARIS_BUILD_PLATFORM, str);
      } 
    } 
    node = namedNodeMap.getNamedItem("NamedUnixVMpackLocation");
    if (node != null) {
      String str = node.getNodeValue();
      if (str != null && !str.equals("")) {
        this.settings.setPathToUnixVMPack(str);
        setBundledVmForPlatform(BuildTarget.UNIX_ALL_BUILD_PLATFORM, str);
      } 
    } 
    node = namedNodeMap.getNamedItem("WindowsVMpackLocation");
    if (node != null) {
      String str = node.getNodeValue();
      if (str != null && !str.equals("")) {
        this.settings.setPathToWin32VMPack(str);
        setBundledVmForPlatform(BuildTarget.WINDOWS_BUILD_PLATFORM, str);
      } 
    } 
    // The title becomes the output directory of the named Unix targets in every configuration; the
    // exception from setNamedUnixOutputDir can end the loop part way.
    node = namedNodeMap.getNamedItem("NamedUnixTitle");
    if (node != null) {
      String str = node.getNodeValue();
      if (str != null && !str.equals("")) {
        this.settings.setNamedUnixPlatformName(str);
        Iterator<BuildConfiguration> iterator = this.configurations.iterator();
        while (iterator.hasNext())
          setNamedUnixOutputDir(iterator.next(), str); 
      } 
    } 
  }
  
  /**
   * The first UNIX_ALL target always gets the name, even when it builds nothing. Then each target
   * with either VM flag set gets it too and is counted. Example: [A no-VM, B off] gives count 1,
   * no error; [A no-VM, B with-VM] gives count 2 and throws after both are renamed. An empty array
   * changes nothing.
   */
  private void setNamedUnixOutputDir(BuildConfiguration paramBuildConfiguration, String paramString) throws Exception {
    int i = 0;
    BuildTarget[] arrayOfBuildTarget = paramBuildConfiguration.getBuildTargets(BuildTarget.UNIX_ALL_BUILD_PLATFORM);
    if (arrayOfBuildTarget.length > 0) {
      BuildTarget buildTarget = arrayOfBuildTarget[0];
      buildTarget.setOutputDir(paramString);
    } 
    for (int index = 0; index < arrayOfBuildTarget.length; index++) {
      if (arrayOfBuildTarget[index].getBuildNoVM() || arrayOfBuildTarget[index].getBuildWithVM()) {
        arrayOfBuildTarget[index].setOutputDir(paramString);
        i++;
      } 
    } 
    if (i > 1)
      throw new Exception(Messages.getString("Designer.Build.BuildProeprtiesLoader.settingMultipleNamedUnixTitleError")); 
  }
  
  /**
   * Public, so it can be run on its own against a parsed document. Merge module and read-only
   * flags go only to settings; web, CD-ROM, optimization, UI mode and output location also go to
   * every configuration, overriding what applyConfigurations set.
   */
  public void applyGlobalAttributes(Document paramDocument) {
    NamedNodeMap namedNodeMap = paramDocument.getDocumentElement().getAttributes();
    Node node = namedNodeMap.getNamedItem("BuildMergeModule");
    if (node != null) {
      String str = node.getNodeValue();
      if (str != null && !str.equals("")) {
        boolean bool = parseBoolean(node, false);
        this.settings.setWantMerge(bool);
      } 
    } 
    node = namedNodeMap.getNamedItem("OptimizeMergeModule");
    if (node != null) {
      String str = node.getNodeValue();
      if (str != null && !str.equals("")) {
        boolean bool = parseBoolean(node, false);
        this.settings.setWantOptimizationByPlatformMerge(bool);
        Iterator<BuildConfiguration> iterator = this.configurations.iterator();
        while (iterator.hasNext())
          ((BuildConfiguration)iterator.next()).setWantOptimizationByPlatformMerge(bool); 
      } 
    } 
    node = namedNodeMap.getNamedItem("BuildReadOnlyMergeModule");
    if (node != null) {
      String str = node.getNodeValue();
      if (str != null && !str.equals("")) {
        boolean bool = parseBoolean(node, false);
        this.settings.setMergeReadOnly(bool);
      } 
    } 
    node = namedNodeMap.getNamedItem("OptimizeWebInstaller");
    if (node != null) {
      String str = node.getNodeValue();
      if (str != null && !str.equals("")) {
        boolean bool = parseBoolean(node, false);
        this.settings.setWantOptimizationByPlatformWeb(bool);
        Iterator<BuildConfiguration> iterator = this.configurations.iterator();
        while (iterator.hasNext())
          ((BuildConfiguration)iterator.next()).setWantOptimizationByPlatformWeb(bool); 
      } 
    } 
    node = namedNodeMap.getNamedItem("BuildWebInstaller");
    if (node != null) {
      String str = node.getNodeValue();
      if (str != null && !str.equals("")) {
        boolean bool = parseBoolean(node, false);
        this.settings.setWantWeb(bool);
        Iterator<BuildConfiguration> iterator = this.configurations.iterator();
        while (iterator.hasNext())
          ((BuildConfiguration)iterator.next()).setWantWeb(bool); 
      } 
    } 
    node = namedNodeMap.getNamedItem("OptimizeCDROMInstaller");
    if (node != null) {
      String str = node.getNodeValue();
      if (str != null && !str.equals("")) {
        boolean bool = parseBoolean(node, false);
        this.settings.setWantOptimizationByPlatformCdRom(bool);
        Iterator<BuildConfiguration> iterator = this.configurations.iterator();
        while (iterator.hasNext())
          ((BuildConfiguration)iterator.next()).setWantOptimizationByPlatformCdRom(bool); 
      } 
    } 
    node = namedNodeMap.getNamedItem("BuildCDROMInstaller");
    if (node != null) {
      String str = node.getNodeValue();
      if (str != null && !str.equals("")) {
        boolean bool = parseBoolean(node, false);
        this.settings.setWantCdRom(bool);
        Iterator<BuildConfiguration> iterator = this.configurations.iterator();
        while (iterator.hasNext())
          ((BuildConfiguration)iterator.next()).setWantCdRom(bool); 
      } 
    } 
    // UI mode strings are passed on verbatim; no value check is made here.
    node = namedNodeMap.getNamedItem("WindowsDefaultUI");
    if (node != null) {
      String str = node.getNodeValue();
      if (str != null && !str.equals("")) {
        this.settings.setDefaultWindowsUIMode(str);
        Iterator<BuildConfiguration> iterator = this.configurations.iterator();
        while (iterator.hasNext())
          ((BuildConfiguration)iterator.next()).setDefaultWindowsUIMode(str); 
      } 
    } 
    node = namedNodeMap.getNamedItem("UnixDefaultUI");
    if (node != null) {
      String str = node.getNodeValue();
      if (str != null && !str.equals("")) {
        this.settings.setDefaultUnixUIMode(str);
        Iterator<BuildConfiguration> iterator = this.configurations.iterator();
        while (iterator.hasNext())
          ((BuildConfiguration)iterator.next()).setDefaultUnixUIMode(str); 
      } 
    } 
    // Output location is stored as the raw attribute text for settings and for each configuration
    // alike.
    node = namedNodeMap.getNamedItem("BuildOutputLocation");
    if (node != null) {
      String str = node.getNodeValue();
      if (str != null && !str.equals("")) {
        this.settings.setBuildOutputLocation(str);
        Iterator<BuildConfiguration> iterator = this.configurations.iterator();
        while (iterator.hasNext())
          ((BuildConfiguration)iterator.next()).setBuildOutputLocation(str); 
      } 
    } 
  }
  
  /**
   * Applies one platform's no-VM flag to each configuration; with an empty vector it does nothing,
   * leaving settings as the only record.
   */
  private void setNoVmForPlatform(BuildTarget.BuildPlatform platform, boolean paramBoolean) {
    Iterator<BuildConfiguration> iterator = this.configurations.iterator();
    while (iterator.hasNext())
      ((BuildConfiguration)iterator.next()).setBuildNoVM(platform, paramBoolean); 
  }
  
  /**
   * Same pattern as setNoVmForPlatform, for the with-VM flag.
   */
  private void setWithVmForPlatform(BuildTarget.BuildPlatform platform, boolean paramBoolean) {
    Iterator<BuildConfiguration> iterator = this.configurations.iterator();
    while (iterator.hasNext())
      ((BuildConfiguration)iterator.next()).setBuildWithVM(platform, paramBoolean); 
  }
  
  /**
   * setBundledVM returns a count that is checked here; above 1 it throws, after earlier
   * configurations in the vector were already updated.
   */
  private void setBundledVmForPlatform(BuildTarget.BuildPlatform platform, String paramString) throws Exception {
    Iterator<BuildConfiguration> iterator = this.configurations.iterator();
    while (iterator.hasNext()) {
      BuildConfiguration buildConfiguration = iterator.next();
      if (buildConfiguration.setBundledVM(platform, paramString) > 1)
        throw new Exception(Messages.getString("Designer.Build.BuildProeprtiesLoader.settingMultipleTargetsWithVMPackError")); 
    } 
  }
  
  /**
   * The root-attribute options here go only to settings, never to configurations. Heap sizes, the
   * VM list and the redirect targets are kept as raw strings.
   */
  private void applyPropertiesAndOptions(Document paramDocument) {
    NamedNodeMap namedNodeMap = paramDocument.getDocumentElement().getAttributes();
    Node node = namedNodeMap.getNamedItem("AutoCleanComponents");
    if (node != null) {
      String str = node.getNodeValue();
      if (str != null && !str.equals(""))
        this.settings.setAutoCleanComponentsOnBuild(parseBoolean(node, false)); 
    } 
    node = namedNodeMap.getNamedItem("AutoPopulateLabels");
    if (node != null) {
      String str = node.getNodeValue();
      if (str != null && !str.equals(""))
        this.settings.setAutoPopulateLabelsOnSave(parseBoolean(node, false)); 
    } 
    node = namedNodeMap.getNamedItem("InstallerMaxHeapSize");
    if (node != null) {
      String str = node.getNodeValue();
      if (str != null && !str.equals(""))
        this.settings.setMaxHeapSize(str); 
    } 
    node = namedNodeMap.getNamedItem("InstallerInitialHeapSize");
    if (node != null) {
      String str = node.getNodeValue();
      if (str != null && !str.equals(""))
        this.settings.setMinHeapSize(str); 
    } 
    node = namedNodeMap.getNamedItem("InstallerValidVMList");
    if (node != null) {
      String str = node.getNodeValue();
      if (str != null && !str.equals(""))
        this.settings.setValidVMList(str); 
    } 
    node = namedNodeMap.getNamedItem("InstallerStdOutRedirect");
    if (node != null) {
      String str = node.getNodeValue();
      if (str != null && !str.equals(""))
        this.settings.setStdoutRedirect(str); 
    } 
    node = namedNodeMap.getNamedItem("InstallerStdErrRedirect");
    if (node != null) {
      String str = node.getNodeValue();
      if (str != null && !str.equals(""))
        this.settings.setStderrRedirect(str); 
    } 
    node = namedNodeMap.getNamedItem("WantAuthenticationMacOSX");
    if (node != null) {
      String str = node.getNodeValue();
      if (str != null && !str.equals(""))
        this.settings.setWantAuthenticationMacOSX(parseBoolean(node, false)); 
    } 
    node = namedNodeMap.getNamedItem("WantAuthenticationMacOSXShowGUI");
    if (node != null) {
      String str = node.getNodeValue();
      if (str != null && !str.equals(""))
        this.settings.setWantAuthenticationMacOSXShowGUI(parseBoolean(node, false)); 
    } 
    // getElementsByTagName walks the whole document at any depth in document order, so properties
    // elements inside configuration elements are read too.
    NodeList nodeList1 = paramDocument.getElementsByTagName("properties");
    for (int i = 0; i < nodeList1.getLength(); i++) {
      Node node1 = nodeList1.item(i);
      // 1 is Node.ELEMENT_NODE in DOM, so only element nodes are cast to Element.
      if (node1.getNodeType() == 1) {
        NodeList nodeList = ((Element)node1).getElementsByTagName("property");
        for (int j = 0; j < nodeList.getLength(); j++) {
          Node node2 = nodeList.item(j);
          if (node1.getNodeType() == 1) {
            Element element = (Element)node2;
            // A property with no name attribute is skipped.
            String str1 = getAttributeValue(element, "name");
            if (str1 != null) {
              // Only the first child node is read. An empty element gives "", and <property
              // name="x">  v  </property> stores "v" under "x".
              String str2 = element.getFirstChild() != null ? element.getFirstChild().getNodeValue() : "";
              if (str2 != null)
                str2 = str2.trim(); 
              this.settings.setProperty(str1, str2);
            } 
          } 
        } 
      } 
    } 
  }
  
  private void applyConfigurations(Document paramDocument) {
    paramDocument.getChildNodes().item(0).getAttributes();
    // The i-th configuration element, counted across the whole document, is paired with
    // configurationAt(i), which reuses an existing configuration or appends a new one.
    NodeList nodeList1 = paramDocument.getElementsByTagName("configuration");
    for (int i = 0; i < nodeList1.getLength(); i++) {
      Node node1 = nodeList1.item(i);
      BuildConfiguration buildConfiguration = configurationAt(i);
      if (node1.getNodeType() != 1)
        continue; 
      Element element1 = (Element)node1;
      // The search is recursive under the configuration and uses only the first match.
      NodeList nodeList = element1.getElementsByTagName("webInstaller");
      if (nodeList.getLength() > 0) {
        Element element2 = (Element)nodeList.item(0);
        // Without an enable attribute nothing changes; with one, Boolean.valueOf maps "yes" or "1"
        // to false.
        String str1 = getAttributeValue(element2, "enable");
        if (str1 != null) {
          boolean bool = Boolean.valueOf(str1).booleanValue();
          buildConfiguration.setWantWeb(bool);
          // settings holds a single value, so after several configurations it keeps the last
          // one's.
          this.settings.setWantWeb(bool);
          // optimize and the language text are read only when the installer is enabled;
          // enable="false" ignores them.
          if (bool == true) {
            String str = getAttributeValue(element2, "optimize");
            if (str != null) {
              boolean optimize = Boolean.valueOf(str).booleanValue();
              buildConfiguration.setWantOptimizationByPlatformWeb(optimize);
              this.settings.setWantOptimizationByPlatformWeb(optimize);
            } 
            // The language comes from a child element named langage, as written; settings keeps
            // the last enabled configuration's value.
            String str2 = getChildTextValue(element2, "langage");
            if (str2 != null)
              this.settings.setWebPageLanguage(str2); 
          } 
        } 
      } 
      nodeList = element1.getElementsByTagName("cdRomInstaller");
      if (nodeList.getLength() > 0) {
        Element element2 = (Element)nodeList.item(0);
        String str1 = getAttributeValue(element2, "enable");
        if (str1 != null) {
          boolean bool = Boolean.valueOf(str1).booleanValue();
          buildConfiguration.setWantCdRom(bool);
          this.settings.setWantCdRom(bool);
          if (bool == true) {
            String str = getAttributeValue(element2, "optimize");
            if (str != null) {
              boolean optimize = Boolean.valueOf(str).booleanValue();
              buildConfiguration.setWantOptimizationByPlatformCdRom(optimize);
              this.settings.setWantOptimizationByPlatformCdRom(optimize);
            } 
          } 
        } 
      } 
      nodeList = element1.getElementsByTagName("mergeModule");
      if (nodeList.getLength() > 0) {
        Element element2 = (Element)nodeList.item(0);
        String str1 = getAttributeValue(element2, "enable");
        if (str1 != null) {
          boolean bool = Boolean.valueOf(str1).booleanValue();
          // Unlike web and CD-ROM, the merge enable flag is written as the string "true" or
          // "false" under a raw key in settings, not onto the configuration.
          this.settings.put("com.zerog.ia.build.options.output.merge", (new Boolean(bool)).toString());
          if (bool == true) {
            String str = getAttributeValue(element2, "optimize");
            if (str != null) {
              boolean optimize = Boolean.valueOf(str).booleanValue();
              buildConfiguration.setWantOptimizationByPlatformMerge(optimize);
              this.settings.setWantOptimizationByPlatformMerge(optimize);
            } 
            str = getAttributeValue(element2, "readOnly");
            if (str != null) {
              boolean readOnly = Boolean.valueOf(str).booleanValue();
              this.settings.setMergeReadOnly(readOnly);
            } 
          } 
        } 
      } 
      // Each target element with a known platform yields a new BuildTarget handed to
      // addBuildTarget; a missing or unknown platform attribute skips the element silently.
      NodeList nodeList2 = element1.getElementsByTagName("target");
      for (int j = 0; j < nodeList2.getLength(); j++) {
        Element element2 = (Element)nodeList2.item(j);
        String str = getAttributeValue(element2, "platform");
        if (str != null && platformTargets.containsKey(str.toLowerCase())) {
          BuildTarget.BuildPlatform platform = (BuildTarget.BuildPlatform)platformTargets.get(str.toLowerCase());
          BuildTarget buildTarget = new BuildTarget(platform);
          String str1 = getChildTextValue(element2, "outputDir");
          if (str1 != null)
            buildTarget.setOutputDir(str1); 
          // buildWithNoVM is read for every known platform; an absent element leaves the
          // BuildTarget's own default.
          String str2 = getChildTextValue(element2, "buildWithNoVM");
          if (str2 != null)
            buildTarget.setBuildNoVM(Boolean.valueOf(str2).booleanValue()); 
          // The VM child elements are read only when platform.d() returns non-null, and bundledVM
          // only when buildWithVM is true. Example: buildWithVM false plus a bundledVM element
          // leaves the bundled VM unset.
          if (platform.d() != null) {
            String str3 = getChildTextValue(element2, "buildWithVM");
            if (str3 != null) {
              boolean withVm = Boolean.valueOf(str3).booleanValue();
              buildTarget.setBuildWithVM(withVm);
              if (withVm) {
                String str4 = getChildTextValue(element2, "bundledVM");
                if (str4 != null)
                  buildTarget.setBundledVM(str4); 
              } 
            } 
          } 
          buildConfiguration.addBuildTarget(buildTarget);
        } 
      } 
    } 
    // Set even when the document has no configuration elements.
    this.settings.setProjectHasImportedToBuildConfiguration(true);
  }
  
  /**
   * Boolean.valueOf does not throw, so the default is returned only when the node or its value is
   * null; the callers here already skip null and empty values.
   */
  private boolean parseBoolean(Node paramNode, boolean paramBoolean) {
    if (paramNode != null) {
      String str = paramNode.getNodeValue();
      if (str != null)
        try {
          return (Boolean.valueOf(str)).booleanValue();
        } catch (Exception exception) {
          return paramBoolean;
        }  
      return paramBoolean;
    } 
    return paramBoolean;
  }
  
  /**
   * Indexes arrive in order 0, 1, 2 from applyConfigurations, so a missing index gets exactly one
   * new configuration, appended at that index. Example: with one configuration, index 1 appends a
   * second.
   */
  private BuildConfiguration configurationAt(int paramInt) {
    if (this.configurations != null && this.configurations.size() > paramInt)
      return (BuildConfiguration)this.configurations.elementAt(paramInt); 
    BuildConfiguration buildConfiguration = new BuildConfiguration();
    this.configurations.add(buildConfiguration);
    return buildConfiguration;
  }
  
  /**
   * Returns the attribute's first child text, trimmed, or null when the attribute is absent.
   * Example: enable=" true " gives "true".
   */
  private String getAttributeValue(Element paramElement, String paramString) {
    Node node = paramElement.getAttributeNode(paramString);
    if (node != null)
      return node.getChildNodes().item(0).getNodeValue().trim(); 
    return null;
  }
  
  /**
   * Finds the first element of that name anywhere under the element, not only among direct
   * children, and returns its trimmed first child text. An empty element or a missing one gives
   * null.
   */
  private String getChildTextValue(Element paramElement, String paramString) {
    NodeList nodeList = paramElement.getElementsByTagName(paramString);
    if (nodeList.getLength() > 0) {
      Node node = ((Element)nodeList.item(0)).getFirstChild();
      return node != null ? node.getNodeValue().trim() : null;
    } 
    return null;
  }
  
  /**
   * The reference is stored as is, so later loads add to and change the caller's vector and its
   * configurations.
   */
  public void setConfigurations(Vector paramVector) {
    this.configurations = paramVector;
  }
  
  /**
   * Later loads write into this same object, so the caller sees every change.
   */
  public void setSettings(BuildSettings paramBuildSettings) {
    this.settings = paramBuildSettings;
  }
}
