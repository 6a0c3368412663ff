/*
 * Builds an installer project from an XML project manifest. The manifest is parsed into an element
 * tree, and from it the installer given at construction receives its project and product
 * information, features with their rules, launchers, DIM-based components or references, install
 * sets, shortcuts, an update client action, build locales and runtime variables. importManifest
 * lets the user pick the manifest, creates a new installer beside it, parses the file and starts
 * run() on its own thread. run() shows a progress dialog, decides whether DIM references become
 * plain components, calls the import steps in a fixed order that later steps depend on, and saves
 * the project. The steps share manifestNode, installer, progressDialog and dimsAsComponents, and
 * in headless mode they run without any dialog, so messages are skipped wherever progressDialog is
 * checked.
 */
package unnamed;

import com.zerog.ia.designer.build.BuildConfiguration;
import com.zerog.ia.designer.util.ZGDesignTimePathManager;
import com.zerog.ia.installer.DynamicMergeModule;
import com.zerog.ia.installer.InstallBundle;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.actions.CreateShortcut;
import com.zerog.ia.installer.actions.EditMultipleVariables;
import com.zerog.ia.installer.actions.InstallFile;
import com.zerog.ia.installer.actions.MakeExecutable;
import com.zerog.ia.installer.actions.UpdateServiceClient;
import com.zerog.ia.installer.dim.DIMReference;
import com.zerog.ia.installer.rules.LocaleChk;
import com.zerog.ia.installer.util.BindingWin32;
import com.zerog.ia.installer.util.LAXPropertyData;
import com.zerog.ia.installer.util.VariablePropertyData;
import com.zerog.ia.installer.util.ZGPathManager;
import com.zerog.ia.installer.util.magicfolders.InstallDirMF;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * One instance imports one manifest into one installer; it is also the Runnable started by
 * importManifest and the listener handed to each DIMComponentConverter, whose progress reaches the
 * dialog through reportStatus and reportError.
 */
public class ProjectManifestImporter implements ProgressListener, Runnable, ConversionListener {
    /**
     * The project being filled: every import step adds to it, and run() saves it and hands it to
     * the parent frame once the dialog's button is pressed.
     */
    private com.zerog.ia.installer.Installer installer;

    /**
     * Root of the parsed manifest; it stays null when loading fails, and run() then stops after
     * reporting manifestError.
     */
    private XmlElement manifestNode;

    // why the manifest could not be read, when it could not
    private Exception manifestError;

    /**
     * Path given to loadManifest; its parent folder is put in front of DIM source paths that are
     * not found as they stand.
     */
    private String projectPath;

    /**
     * Set only by openManifest; importRequiredAssemblies puts this file's parent folder in front
     * of each assembly path, so it must be set before run().
     */
    private String manifestPath;

    /**
     * Owner for the merge module builds, passed on to nested importers, and the frame that
     * receives the finished installer when it is the designer or startup frame.
     */
    private JFrame parentFrame;

    /**
     * When true, run() shows no progress dialog and asks nothing; importRequiredAssemblies sets it
     * on each nested importer it creates.
     */
    private boolean headless = false;

    // true when DIM references are converted into regular components instead of being kept as DIMs
    private boolean dimsAsComponents;

    /**
     * Created only by showProgressDialog, so it stays null in headless mode; most steps test it
     * before appending, while reportStatus and reportError use it directly.
     */
    private ProgressDialog progressDialog;

    /**
     * Appended after each dialog message so every message ends its own line.
     */
    private static final String lineSeparator = System.getProperty("line.separator");

    /**
     * Nothing is read here; openManifest or loadManifest must be called before run(), or run()
     * finds no manifest.
     */
    public ProjectManifestImporter(JFrame parentFrame, com.zerog.ia.installer.Installer installer) {
        super();
        this.installer = installer;
        this.parentFrame = parentFrame;
    }

    /**
     * A read or parse failure is printed and kept, and leaves the manifest node unchanged. run()
     * then imports nothing and shows the failure in the progress dialog.
     */
    public void loadManifest(String manifestName) {
        // Recorded before parsing, so DIM source paths later resolve against this file's folder
        // even when the parse fails.
        this.projectPath = manifestName;
        try {
            // XmlFileParser builds the whole element tree in one call; the import steps then only
            // walk this tree and never reread the file.
            manifestNode = new XmlFileParser(new File(manifestName)).parse();
        } catch (java.io.IOException e) {
            manifestError = e;
            e.printStackTrace();
        } catch (XmlParseException e) {
            manifestError = e;
            e.printStackTrace();
        }
    }

    /**
     * File &gt; Import Project Manifest: imports the manifest chosen into a new project, saved
     * beside it as &lt;manifest name&gt;.iap_xml, with the progress dialog.
     */
    public static void importManifest(JFrame parentFrame) {
        // A default chooser, so any file can be picked; a file that is not a manifest shows up
        // later as a parse failure in the dialog.
        JFileChooser chooser = new JFileChooser();
        // Cancelling or closing the chooser ends the command with no installer created.
        if (chooser.showOpenDialog(parentFrame) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        File manifest = chooser.getSelectedFile();
        // Only the last extension is removed: "app.manifest.xml" gives "app.manifest", and a name
        // without a dot stays as it is.
        String name = manifest.getName().replaceFirst("\\.[^.]*$", "");
        // The new project file is placed in the manifest's folder as <name>.iap_xml, and the
        // installer is given the same name.
        ProjectManifestImporter importer = new ProjectManifestImporter(parentFrame, Installer.newInstaller(new File(manifest.getParentFile(), name + ".iap_xml"), name));
        // Parsing happens here on the calling thread, so a parse failure is already recorded in
        // manifestError when run() starts on the worker.
        importer.openManifest(manifest.getPath());
        // run() shows its own dialog on the worker thread, so this method returns at once without
        // waiting for the import.
        new Thread(importer, "ProjectManifestImporter").start();
    }

    public void openManifest(String manifest) {
        // manifestPath is set first because loadManifest only records projectPath, and required
        // assemblies are resolved from manifestPath.
        this.manifestPath = manifest;
        loadManifest(manifest);
    }

    private void showProgressDialog() {
        // The dialog gets a new, unowned frame as parent rather than parentFrame.
        progressDialog = new ProgressDialog(new java.awt.Frame(), DesignerResources.getString("Designer.ProjectManifest.title"), true);
        progressDialog.setDisplayMode(7);
        // The dialog runs on its own thread so that this worker can keep appending messages and
        // status text while it is shown.
        new Thread(progressDialog).start();
    }

    public void applyProjectName() {
        // Reads the direct children of the first projectInfo element; a projectInfo element is
        // required for this step.
        Vector projectChildren = XmlSearch.findElement(manifestNode, "projectInfo").getChildren();
        for (int i = 0; i < projectChildren.size(); i++) {
            XmlElement tempNode = (XmlElement) projectChildren.get(i);
            // Each projectName child overwrites the default project's name, so with several the
            // last one wins; with none the name stays unchanged.
            if (tempNode.getName().equals("projectName")) {
                installer.getDefaultProject().setName(tempNode.getText());
            }
        }
    }

    public void addConvertedFeature() {
        DIMReference dim = null;
        // The bundle is built up front but reaches the installer only when a root-level DIM is
        // converted to a component; with DIMs kept it is never attached.
        InstallBundle convertedFeature = new InstallBundle();
        convertedFeature.setShortName("Converted_Feature");
        convertedFeature.setBundleName("Converted_Feature");
        convertedFeature.setDescription("This feature was created because the original project contained root level components.  These types of components are not supported " + "in InstallAnywhere.");
        XmlElement productNode = XmlSearch.findElement(manifestNode, "product");
        // A null result means the product has no DIMreference elements at any depth, and nothing
        // is added.
        Vector fileList = XmlSearch.findElements(productNode, "DIMreference");
        if (fileList == null) {
            return;
        }
        Enumeration e = fileList.elements();
        while (e.hasMoreElements()) {
            XmlElement dimReference1 = (XmlElement) e.nextElement();
            // Only references whose direct parent is the product element count as root-level;
            // references inside features are left to importFeature.
            if (dimReference1.getParent().getName().equals("product")) {
                // Reset for each reference so that a DIM loaded for an earlier one is not reused
                // when this one fails to load.
                dim = null;
                Vector dimsubNodes = dimReference1.getChildren();
                Enumeration en = dimsubNodes.elements();
                while (en.hasMoreElements()) {
                    XmlElement sourceSubNode = (XmlElement) en.nextElement();
                    if (sourceSubNode.getName().equals("sourcePath")) {
                        String sourcePath = sourceSubNode.getText();
                        // Only the path relative to the project folder is tried here, joined
                        // without a separator, so the source path must begin with one: "/work" and
                        // "/dims/a.dim" give "/work/dims/a.dim".
                        if (new java.io.File(new java.io.File(projectPath).getParent() + sourceSubNode.getText()).exists()) {
                            try {
                                dim = DIMReferenceLoader.load(new java.io.File(projectPath).getParent() + sourceSubNode.getText());
                            } catch (com.installshield.dim.factory.DimParseException e1) {
                                // A DIM that fails to parse is printed, and reported below like a
                                // missing one.
                                e1.printStackTrace();
                            }
                        }
                        // Reported once for each sourcePath child that yields no DIM, whether the
                        // file was missing or failed to parse.
                        if (dim == null && progressDialog != null) {
                            progressDialog.appendMessage(DesignerResources.getString("Designer.ProjectManifest.FailedDIM") + "   " + sourcePath + lineSeparator);
                        }
                    }
                }
                // A reference with no loadable DIM, or with no sourcePath child at all, adds
                // nothing to the installer.
                if (dim == null) {
                    continue;
                }
                // As components: a new component named after the DIM goes into the converted
                // feature, the converter fills it from the DIM with this importer as listener, and
                // both component and feature are added to the installer.
                if (dimsAsComponents) {
                    com.zerog.ia.installer.InstallComponent component = new com.zerog.ia.installer.InstallComponent();
                    component.setComponentName(dim.getDimName());
                    component.setInstaller(installer);
                    convertedFeature.addInstallChild(component);
                    new DIMComponentConverter(installer, component, dim, this).convert();
                    installer.addVisualChild(component);
                    installer.addVisualChild(convertedFeature);
                } else {
                    // DIMs kept as DIMs are registered with the installer, shown and put in the
                    // install tree directly, outside any feature.
                    installer.addDIMReference(dim);
                    installer.addVisualChild(dim);
                    dim.addToInstallTree();
                }
            }
        }
    }

    public void importFeatures() {
        // Each direct child of the first features element is passed down with the installer as
        // parent; importFeature makes bundles only for feature elements but still descends into
        // the others.
        XmlElement features = XmlSearch.findElement(manifestNode, "features");
        Vector featureChildren = features.getChildren();
        for (int i = 0; i < featureChildren.size(); i++) {
            importFeature((XmlElement) featureChildren.get(i), (com.zerog.ia.installer.InstallPiece) installer);
        }
    }

    /**
     * Converts one feature element into an InstallBundle under parent and then recurses into every
     * child element, so nested feature elements become nested bundles. Non-feature nodes create no
     * attached bundle but are still walked, with an unattached bundle as parent of anything found
     * below them. Any exception is printed, reported when a dialog exists, and ends the import of
     * this subtree only.
     */
    private void importFeature(XmlElement featureNode, com.zerog.ia.installer.InstallPiece parent) {
        try {
            DIMReference dim = null;
            // Maps each platform name to its evaluate text; a platform named twice keeps the value
            // of its last condition.
            Hashtable platforms = new Hashtable();
            // Languages whose condition must be met; a targetLanguage condition with any other
            // evaluate text is dropped.
            Vector languages = new Vector();
            java.io.File manifestFile = null;
            XmlElement dimReferencesNode = null;
            InstallBundle convertedFeature = new InstallBundle();
            if (featureNode.getName().equals("feature")) {
                Vector featureChildren = featureNode.getChildren();
                for (int i = 0; i < featureChildren.size(); i++) {
                    if (((XmlElement) featureChildren.get(i)).getName().equals("name")) {
                        convertedFeature.setShortName(((XmlElement) featureChildren.get(i)).getText());
                        if (progressDialog != null) {
                            progressDialog.appendMessage(DesignerResources.getString("Designer.ProjectManifest.addingFeature") + " " + ((XmlElement) featureChildren.get(i)).getText() + lineSeparator);
                        }
                    } else if (((XmlElement) featureChildren.get(i)).getName().equals("displayName")) {
                        convertedFeature.setBundleName(((XmlElement) featureChildren.get(i)).getText());
                    } else if (((XmlElement) featureChildren.get(i)).getName().equals("description")) {
                        convertedFeature.setDescription(((XmlElement) featureChildren.get(i)).getText());
                    } else if (((XmlElement) featureChildren.get(i)).getName().equals("conditions")) {
                        // Only the exact text AND gives AND-combined rules; any other operator,
                        // including a different case, gives OR.
                        if (((XmlElement) featureChildren.get(i)).getAttribute("operator").equals("AND")) {
                            convertedFeature.setLogically_AND_Rules(true);
                        } else {
                            convertedFeature.setLogically_AND_Rules(false);
                        }
                    } else if (((XmlElement) featureChildren.get(i)).getName().equals("condition")) {
                        Vector conditionSubNodes = ((XmlElement) featureChildren.get(i)).getChildren();
                        for (int k = 0; k < conditionSubNodes.size(); k++) {
                            // A targetPathExists condition becomes a file or folder path rule on
                            // its targetPath attribute.
                            if (((XmlElement) conditionSubNodes.get(k)).getName().equals("targetPathExists")) {
                                com.zerog.ia.installer.rules.FileFolderPathChk rule = new com.zerog.ia.installer.rules.FileFolderPathChk();
                                rule.setPath(((XmlElement) conditionSubNodes.get(k)).getAttribute("targetPath"));
                                convertedFeature.addRule(rule);
                            } else if (((XmlElement) conditionSubNodes.get(k)).getName().equals("stringComparison")) {
                                com.zerog.ia.installer.rules.CompareVariable rule = new com.zerog.ia.installer.rules.CompareVariable();
                                Vector compNodeChildren = ((XmlElement) conditionSubNodes.get(k)).getChildren();
                                // Child order inside stringComparison does not matter; an absent
                                // sourceString or targetString leaves that operand unset.
                                for (int c = 0; c < compNodeChildren.size(); c++) {
                                    if (((XmlElement) compNodeChildren.get(c)).getName().equals("sourceString")) {
                                        rule.setOperandOne(((XmlElement) compNodeChildren.get(c)).getText());
                                    } else if (((XmlElement) compNodeChildren.get(c)).getName().equals("targetString")) {
                                        rule.setOperandTwo(((XmlElement) compNodeChildren.get(c)).getText());
                                    } else if (((XmlElement) compNodeChildren.get(c)).getName().equals("evaluate")) {
                                        // Only the exact text MUST_BE_MET gives equals; any other
                                        // evaluate text gives does not equal.
                                        if (((XmlElement) compNodeChildren.get(c)).getText().equals("MUST_BE_MET")) {
                                            rule.setOperation("equals");
                                        } else {
                                            rule.setOperation("does not equal");
                                        }
                                    }
                                }
                                convertedFeature.addRule(rule);
                            } else if (((XmlElement) conditionSubNodes.get(k)).getName().equals("targetPlatformComparison")) {
                                XmlAttributes platformRefNode = ((XmlElement) conditionSubNodes.get(k)).getAttributes();
                                // Platform conditions are only collected here; after all children
                                // are read they become a single rule through applyPlatformRules.
                                platforms.put(platformRefNode.getValue("platform"), platformRefNode.getValue("evaluate"));
                                com.zerog.ia.installer.rules.PlatformChk rule = new com.zerog.ia.installer.rules.PlatformChk();
                            } else if (((XmlElement) conditionSubNodes.get(k)).getName().equals("targetLanguage")) {
                                XmlAttributes languageRefNode = ((XmlElement) conditionSubNodes.get(k)).getAttributes();
                                if (languageRefNode.getValue("evaluate").equals("MUST_BE_MET")) {
                                    // Collected so that one LocaleChk can cover every wanted
                                    // language after the loop.
                                    languages.add(languageRefNode.getValue("language"));
                                }
                            }
                        }
                    } else if (((XmlElement) featureChildren.get(i)).getName().equals("launchers")) {
                        Vector launchersSubNodes = ((XmlElement) featureChildren.get(i)).getChildren();
                        // One launcher is created for each launcher entry of the "launchers" node.
                        LauncherCreator launchers = new LauncherCreator(installer, null);
                        for (int c = 0; c < launchersSubNodes.size(); c++) {
                            // Each pass calls start, fills and places the launcher returned by
                            // getLauncher, and then calls finish, so one launcher is made per
                            // child of the launchers node.
                            launchers.start();
                            com.zerog.ia.installer.actions.MakeExecutable launcher = launchers.getLauncher();
                            Vector launchersChildren = ((XmlElement) launchersSubNodes.get(c)).getChildren();
                            for (int cl = 0; cl < launchersChildren.size(); cl++) {
                                if (((XmlElement) launchersChildren.get(cl)).getName().equals("fileName")) {
                                    launcher.setDestinationName(((XmlElement) launchersChildren.get(cl)).getText());
                                } else if (((XmlElement) launchersChildren.get(cl)).getName().equals("mainClass")) {
                                    launcher.setMainClass(((XmlElement) launchersChildren.get(cl)).getText());
                                } else if (((XmlElement) launchersChildren.get(cl)).getName().equals("args")) {
                                    // The args text is stored as the lax.command.line.args
                                    // property, with the quoting hint as its description.
                                    LAXPropertyData property = new LAXPropertyData("lax.command.line.args", ((XmlElement) launchersChildren.get(cl)).getText(), "what will be passed to the main method -- be sure to quote arguments" + " with spaces in them");
                                    launcher.setPropertyList(property);
                                } else if (((XmlElement) launchersChildren.get(cl)).getName().equals("classPath")) {
                                    Vector classPathChildren = ((XmlElement) launchersChildren.get(cl)).getChildren();
                                    // pathElement texts are joined with a semicolon after each
                                    // one: "a.jar" and "b.jar" give "a.jar;b.jar;"; other child
                                    // names are skipped.
                                    StringBuffer classPath = new StringBuffer();
                                    for (int ch = 0; ch < classPathChildren.size(); ch++) {
                                        if (((XmlElement) classPathChildren.get(ch)).getName().equals("pathElement")) {
                                            classPath.append(((XmlElement) classPathChildren.get(ch)).getText());
                                            classPath.append(";");
                                        }
                                    }
                                    LAXPropertyData property = new LAXPropertyData("lax.class.path", classPath.toString(), MakeExecutable.n);
                                    launcher.setPropertyList(property);
                                } else if (((XmlElement) launchersChildren.get(cl)).getName().equals("type")) {
                                    // Only the exact text GUI makes a GUI launcher; any other type
                                    // text makes a non-GUI one.
                                    if (((XmlElement) launchersChildren.get(cl)).getText().equals("GUI")) {
                                        launcher.setGuiLauncher(true);
                                    } else {
                                        launcher.setGuiLauncher(false);
                                    }
                                }
                            }
                            // Launchers are not added to this feature: they are attached for the
                            // installer's install directory, as both visual and install child, and
                            // then to the install tree.
                            installer.getOSHost().a(installer.getInstallDir()).addVisualChild(launcher);
                            installer.getOSHost().a(installer.getInstallDir()).addInstallChild(launcher);
                            launcher.addToInstallTree();
                            launchers.finish();
                            if (progressDialog != null) {
                                // Appended once for each launcher created.
                                progressDialog.appendMessage(DesignerResources.getString("Designer.ProjectManfiest.addingLaunchers") + lineSeparator);
                            }
                        }
                    } else if (((XmlElement) featureChildren.get(i)).getName().equals("DIMreferences")) {
                        // Only remembered here and processed after the loop; with several
                        // DIMreferences children the last one is used.
                        dimReferencesNode = ((XmlElement) featureChildren.get(i));
                    }
                }
                // One LocaleChk holds all collected languages, added to the bundle's rules
                // alongside any comparison rules.
                if (languages.size() > 0) {
                    com.zerog.ia.installer.rules.LocaleChk rule = new com.zerog.ia.installer.rules.LocaleChk();
                    rule.setLocales(languages);
                    convertedFeature.addRule(rule);
                }
                // All collected platforms become one PlatformChk, split by applyPlatformRules
                // according to their evaluate text.
                if (platforms.size() > 0) {
                    com.zerog.ia.installer.Rule con = applyPlatformRules(platforms, new com.zerog.ia.installer.rules.PlatformChk());
                    convertedFeature.addRule(con);
                }
                // Whatever is currently inside the Application feature is added to every imported
                // feature; importProducts later removes the Application feature itself when the
                // product lists features.
                com.zerog.ia.installer.InstallPiece app = installer.getFeature("Application");
                if (app != null) {
                    Enumeration appChildren = app.getInstallChildren();
                    while (appChildren.hasMoreElements()) {
                        convertedFeature.addInstallChild((com.zerog.ia.installer.HierarchicalScriptObject) appChildren.nextElement());
                    }
                }
                // Once any reference in this feature has fromProductTree true, every later
                // reference in it is kept as a DIM even when dimsAsComponents is set, because the
                // flag is not reset.
                boolean productTree = false;
                // A feature node without a DIMreferences child gets no components.
                Vector dimReferenceNodes = dimReferencesNode == null ? null : dimReferencesNode.getChildren();
                if (dimReferenceNodes != null) {
                    Enumeration dimReferences = dimReferenceNodes.elements();
                    while (dimReferences.hasMoreElements()) {
                        XmlElement dimReference = (XmlElement) dimReferences.nextElement();
                        // Every DIM reference needs a fromProductTree element; only its exact text
                        // true sets the flag.
                        if (XmlSearch.findElement(dimReference, "fromProductTree").getText().equals("true")) {
                            productTree = true;
                        }
                        Vector dimSubNodes = dimReference.getChildren();
                        Enumeration dimSubNodeElements = dimSubNodes.elements();
                        while (dimSubNodeElements.hasMoreElements()) {
                            XmlElement dimSubNode = (XmlElement) dimSubNodeElements.nextElement();
                            if (dimSubNode.getName().equals("sourcePath")) {
                                String sourcePath = dimSubNode.getText();
                                // A sourcePath is first tried as an absolute path and then
                                // relative to the project folder. If neither file exists, the
                                // reference is reported as failed.
                                dim = null;
                                // An absolute sourcePath such as "/dims/a.dim" is used as is when
                                // it exists; otherwise "/work" + "/dims/a.dim" is tried.
                                if (new java.io.File(sourcePath).exists()) {
                                    dim = DIMReferenceLoader.load(sourcePath);
                                } else if (new java.io.File(new java.io.File(projectPath).getParent() + dimSubNode.getText()).exists()) {
                                    dim = DIMReferenceLoader.load(new java.io.File(projectPath).getParent() + dimSubNode.getText());
                                }
                                if (dim != null) {
                                    // Each loaded DIM gets its own component, named after the DIM,
                                    // in this feature and in the installer's visual tree.
                                    com.zerog.ia.installer.InstallComponent component = new com.zerog.ia.installer.InstallComponent();
                                    component.setComponentName(dim.getDimName());
                                    component.setInstaller(installer);
                                    convertedFeature.addInstallChild(component);
                                    installer.addVisualChild(component);
                                    // With conversion on and no product tree flag, the converter
                                    // fills the component from the DIM; otherwise the DIM is
                                    // attached below the component as a reference.
                                    if (dimsAsComponents && !productTree) {
                                        new DIMComponentConverter(installer, component, dim, this).convert();
                                    } else {
                                        // When isEdition(15) holds, the DIM is not attached and
                                        // only a message is shown, leaving the component empty.
                                        if (!EditionInfo.isEdition(15)) {
                                            installer.addDIMReference(dim);
                                            installer.addVisualChild(dim);
                                            component.addInstallChild(dim);
                                            if (progressDialog != null) {
                                                progressDialog.appendMessage(DesignerResources.getString("Designer.ProjectManifest.addingDIMReference") + " " + dim.getDimName() + lineSeparator);
                                            }
                                        } else {
                                            if (progressDialog != null) {
                                                progressDialog.appendMessage(DesignerResources.getString("Designer.ProjectManifest.NO_DIM"));
                                            }
                                        }
                                    }
                                } else {
                                    if (progressDialog != null) {
                                        progressDialog.appendMessage(DesignerResources.getString("Designer.ProjectManifest.FailedDIM") + "   " + dimSubNode.getText() + lineSeparator);
                                    }
                                }
                            }
                        }
                    }
                }
                // These run for every feature element; addLanguageRules also picks up language
                // elements of nested features, while addPlatformRules skips platforms owned by
                // nested features.
                addPlatformRules(featureNode, convertedFeature);
                addLanguageRules(featureNode, convertedFeature);
                // Required assemblies are built and attached only when isEdition(15) is false.
                if (!EditionInfo.isEdition(15)) {
                    importRequiredAssemblies(featureNode, convertedFeature);
                }
                // The bundle is attached to its parent only after its rules and children are set.
                parent.addVisualChild(convertedFeature);
            }
            // The recursion walks every child, setting nodes as well as nested feature elements;
            // only feature elements produce bundles.
            Vector children = featureNode.getChildren();
            if (children != null) {
                for (int i = 0; i < children.size(); i++) {
                    importFeature((XmlElement) children.get(i), convertedFeature);
                }
            }
        } catch (Exception e) {
            // The trace is always printed; the message goes to the dialog only when one exists,
            // since reportError writes to it without checking.
            e.printStackTrace();
            if (progressDialog != null) {
                reportError(DesignerResources.getString("Designer.ProjectManifest.addingFeature"), e);
            }
        }
    }

    /**
     * Fills the given PlatformChk from a platform-to-evaluate table: names marked MUST_BE_MET go
     * through a(...), all others through c(...). Hashtable key order is not defined, so the order
     * in which names reach the rule is not fixed.
     */
    private com.zerog.ia.installer.Rule applyPlatformRules(Hashtable platforms, com.zerog.ia.installer.rules.PlatformChk rule) {
        Enumeration platformNames = platforms.keys();
        while (platformNames.hasMoreElements()) {
            String platName = (String) platformNames.nextElement();
            if (platforms.get(platName).equals("MUST_BE_MET")) {
                rule.a(platName);
            } else {
                rule.c(platName);
            }
        }
        return rule;
    }

    public void importProducts() {
        // True until the first install type has taken the default role, so only the first install
        // type in the manifest becomes the default set.
        boolean firstRun = true;
        // The direct children of the first product element are handled in document order, and each
        // recognised child updates the installer at once.
        XmlElement productNode = XmlSearch.findElement(manifestNode, "product");
        Vector productChildren = productNode.getChildren();
        for (int i = 0; i < productChildren.size(); i++) {
            XmlElement tempNode = (XmlElement) productChildren.get(i);
            if (tempNode.getName().equals("productName")) {
                // The product name is set both on the installer and on its installer info.
                installer.setProductName(tempNode.getText());
                installer.getInstallerInfoData().setProductName(tempNode.getText());
            } else if (tempNode.getName().equals("vendorName")) {
                installer.getInstallerInfoData().setVendorName(tempNode.getText());
            } else if (tempNode.getName().equals("vendorURL")) {
                installer.getInstallerInfoData().setVendorURL(tempNode.getText());
            } else if (tempNode.getName().equals("platforms")) {
                Vector platformlist = tempNode.getChildren();
                String rulename = "";
                // All platform elements together make one installer-wide rule, with duplicate
                // names skipped: platforms linux and solaris give Linux and SunOS, plus any
                // Windows labels from their version attributes.
                if (platformlist != null) {
                    com.zerog.ia.installer.rules.PlatformChk rule = new com.zerog.ia.installer.rules.PlatformChk();
                    Vector platformVector = new Vector();
                    com.zerog.ia.installer.rules.PlatformChk con = null;
                    com.zerog.ia.installer.rules.PlatformChk reverseCon = null;
                    Enumeration platforms = platformlist.elements();
                    while (platforms.hasMoreElements()) {
                        XmlElement platform = (XmlElement) platforms.nextElement();
                        if (platform.getName().equals("platform")) {
                            String platformName = platformName(platform);
                            if (platformName != null && !platformVector.contains(platformName)) {
                                platformVector.add(platformName(platform));
                            }
                            String[] platformVNames = platformVersionNames(platform);
                            if (platformVNames != null) {
                                for (int ii = 0; ii < platformVNames.length; ii++) {
                                    if (!platformVector.contains(platformVNames[ii])) {
                                        platformVector.add(platformVNames[ii]);
                                    }
                                }
                            }
                        }
                    }
                    String[] temp = new String[platformVector.size()];
                    platformVector.copyInto(temp);
                    for (int uu = 0; uu < temp.length; uu++) {
                        rule.a(temp[uu]);
                    }
                    // The installer-wide platform rule is AND-combined, while the feature-level
                    // one in addPlatformRules is OR-combined.
                    rule.setLogically_AND_Rules(true);
                    installer.addRule(rule);
                }
            } else if (tempNode.getName().equals("languages")) {
                Vector languageCodes = tempNode.getChildren();
                if (languageCodes != null) {
                    com.zerog.ia.installer.rules.LocaleChk rule = new com.zerog.ia.installer.rules.LocaleChk();
                    Vector codes = new Vector();
                    Enumeration en = languageCodes.elements();
                    while (en.hasMoreElements()) {
                        XmlElement languageNode = (XmlElement) en.nextElement();
                        // Every child is taken as a language node; its name attribute becomes a
                        // Locale with no country, and the rule is combined as OR.
                        codes.add(new java.util.Locale(languageNode.getAttribute("name"), ""));
                    }
                    rule.setLocales(codes);
                    rule.setLogically_AND_Rules(false);
                    installer.addRule(rule);
                }
            } else if (tempNode.getName().equals("installLocation")) {
                // An empty root is what the install directory gets when the location does not
                // start with the prefix.
                String installRoot = "";
                String resolvedPath = tempNode.getText();
                // The rest after the "$D(install)" prefix becomes the install root; for
                // "$D(install)/MyApp" the root is "/MyApp". A location without that prefix leaves
                // the root as the empty string.
                if (resolvedPath.startsWith("$D(install)")) {
                    installRoot = resolvedPath.substring(11, resolvedPath.length());
                }
                // The install directory folder gets the same root on each platform set here, with
                // slashes turned into backslashes for Windows: "/MyApp" becomes "\MyApp".
                InstallDirMF installDir = (InstallDirMF) MagicFolder.get(155);
                installDir.setMacMagicFolderPath(installRoot);
                installDir.setMacXMagicFolderPath(installRoot);
                installDir.setSolarisMagicFolderPath(installRoot);
                installDir.setWin32MagicFolderPath(installRoot.replace('/', '\\'));
                installer.setInstallDir(installDir);
            } else if (tempNode.getName().equals("installTypes")) {
                // Install types are read from the first installTypes element of the whole
                // manifest.
                XmlElement installTypesNode = XmlSearch.findElement(manifestNode, "installTypes");
                // The default Minimal and Typical sets are removed before the manifest's install
                // types are added; a set that does not exist is skipped.
                com.zerog.ia.installer.InstallSet minimal = installer.getInstallSet("Minimal");
                if (minimal != null) {
                    installer.removeVisualChild(minimal);
                    installer.removeInstallChild(minimal);
                }
                com.zerog.ia.installer.InstallSet typical = installer.getInstallSet("Typical");
                if (typical != null) {
                    installer.removeVisualChild(typical);
                    installer.removeInstallChild(typical);
                }
                Vector installTypesVector = installTypesNode.getChildren();
                for (int jk = 0; jk < installTypesVector.size(); jk++) {
                    com.zerog.ia.installer.InstallSet temp = new com.zerog.ia.installer.InstallSet();
                    Vector newInstallTypeList = ((XmlElement) installTypesVector.get(jk)).getChildren();
                    for (int hh = 0; hh < newInstallTypeList.size(); hh++) {
                        XmlElement newInstallType = (XmlElement) newInstallTypeList.get(hh);
                        if (newInstallType.getName().equals("displayName")) {
                            // Every ampersand is dropped from the display name: "&Typical" becomes
                            // "Typical".
                            String mungedName = newInstallType.getText();
                            String finalName = "";
                            for (int pp = 0; pp < mungedName.length(); pp++) {
                                if (mungedName.charAt(pp) != '&') {
                                    finalName += mungedName.charAt(pp);
                                }
                            }
                            temp.setInstallSetName(finalName);
                        } else if (newInstallType.getName().equals("description")) {
                            temp.setDescription(newInstallType.getText());
                        } else if (newInstallType.getName().equals("feature")) {
                            // A feature is added only when the installer already holds a feature
                            // of that name, so features must be imported before products.
                            if (installer.getFeature(newInstallType.getText()) != null) {
                                temp.addInstallChild(installer.getFeature(newInstallType.getText()));
                            }
                        }
                        // On the first child of the first install type, that set becomes the
                        // default and receives every install bundle, nested ones included, through
                        // addBundleToSet.
                        if (firstRun) {
                            installer.setDefaultInstallSet(temp);
                            Enumeration bundles = installer.getInstallBundles();
                            while (bundles.hasMoreElements()) {
                                addBundleToSet(temp, (InstallBundle) bundles.nextElement());
                            }
                            firstRun = false;
                        }
                    }
                    // A type whose name equals the custom install set's name replaces that set
                    // instead of being added as another one.
                    if (temp.getInstallSetName().equals(installer.getCustomInstallSet().getInstallSetName())) {
                        installer.setCustomInstallSet(temp);
                    } else {
                        installer.addInstallChild(temp);
                        installer.addVisualChild(temp);
                    }
                }
            } else if (tempNode.getName().equals("features")) {
                XmlElement featuresNode = XmlSearch.findElement(manifestNode, "feature");
                Vector featuresVector = featuresNode.getChildren();
                // When the product lists features, the default Application and Help features are
                // removed; their contents were already added to every imported feature by
                // importFeatures.
                installer.removeFeature(installer.getFeature("Application"));
                installer.removeFeature(installer.getFeature("Help"));
            }
        }
    }

    /**
     * Adds the bundle and, recursively, every InstallBundle among its visual children to the set;
     * children of other types are skipped.
     */
    private void addBundleToSet(com.zerog.ia.installer.InstallSet set, InstallBundle bundle) {
        set.addInstallChild(bundle);
        Vector bundleChildren = bundle.getAllVisualChildren();
        for (int i = 0; i < bundleChildren.size(); i++) {
            if (bundleChildren.get(i) instanceof InstallBundle) {
                addBundleToSet(set, (InstallBundle) bundleChildren.get(i));
            }
        }
    }

    public void importShortcuts() {
        // The existing shortcuts are listed first so that a manifest shortcut whose target file
        // name is already used is not imported.
        Vector oldShortCutNames = new Vector();
        // Shortcuts are searched for in the whole manifest, not only under the product.
        Vector shortcutVector = XmlSearch.findElements(manifestNode, "shortCut");
        Object verifier = installer.getChildrenOfType(CreateShortcut.class);
        while (((java.util.Enumeration) verifier).hasMoreElements()) {
            Object sh = ((java.util.Enumeration) verifier).nextElement();
            if (sh instanceof com.zerog.ia.installer.actions.CreateShortcut) {
                oldShortCutNames.add(((com.zerog.ia.installer.actions.CreateShortcut) sh).l());
            }
        }
        if (shortcutVector == null) {
            return;
        }
        com.zerog.ia.installer.actions.CreateShortcut sc = null;
        // The label lets a duplicate target abandon the whole shortcut from inside the loop over
        // its children.
        nextShortcut: for (int i = 0; i < shortcutVector.size(); i++) {
            if (progressDialog != null) {
                progressDialog.appendMessage(DesignerResources.getString("Designer.ProjectManfiest.addingShortCuts") + lineSeparator);
            }
            // Children are applied in document order, and with DIMs kept the target child replaces
            // this object, so name, icon and args must come after target to reach the final
            // shortcut.
            sc = new com.zerog.ia.installer.actions.CreateShortcut();
            Vector shortcutChildren = ((XmlElement) shortcutVector.get(i)).getChildren();
            for (int j = 0; j < shortcutChildren.size(); j++) {
                if (((XmlElement) shortcutChildren.get(j)).getName().equals("target")) {
                    // A target with no text is ignored, and the shortcut is still created without
                    // one.
                    if (((XmlElement) shortcutChildren.get(j)).getText() == null) {
                        continue;
                    }
                    // Compared by file name only: "/a/bin/run.exe" and "/c/run.exe" count as the
                    // same target.
                    if (oldShortCutNames.contains(new java.io.File(((XmlElement) shortcutChildren.get(j)).getText()).getName())) {
                        continue nextShortcut;
                    }
                    // As components, the shortcut points to the InstallFile whose source name
                    // equals the target's file name; when several match, the last one found wins,
                    // and when none matches no target action is set.
                    if (dimsAsComponents) {
                        Object actions = installer.getChildrenOfType(InstallFile.class);
                        while (((java.util.Enumeration) actions).hasMoreElements()) {
                            Object fa = ((java.util.Enumeration) actions).nextElement();
                            if (!(fa instanceof com.zerog.ia.installer.actions.InstallFile) || ((com.zerog.ia.installer.actions.InstallFile) fa).getSourceName() == null) {
                                continue;
                            }
                            if (((com.zerog.ia.installer.actions.InstallFile) fa).getSourceName().equals(new java.io.File(((XmlElement) shortcutChildren.get(j)).getText()).getName())) {
                                sc.setTargetAction((com.zerog.ia.installer.FileAction) fa);
                            }
                        }
                    } else {
                        // With DIMs kept, the file path is the destination folder variable of each
                        // GhostDirectory in the installer's DIMs, joined with the target file name
                        // by "$/$"; with several GhostDirectories the last one found wins.
                        sc = new com.zerog.ia.installer.actions.CreateDIMFileShortcut();
                        String fullName = "";
                        String tempString = "";
                        boolean isNew = false;
                        boolean isMulti = false;
                        java.util.Enumeration installerDIMs = installer.getDIMReferences().elements();
                        while (installerDIMs.hasMoreElements()) {
                            java.util.Enumeration currentTargetActions = DIMUtil.getDIMContents((com.zerog.ia.installer.dim.DIMReference) installerDIMs.nextElement()).elements();
                            while (currentTargetActions.hasMoreElements()) {
                                Object fileAction = currentTargetActions.nextElement();
                                if (fileAction instanceof com.zerog.ia.installer.GhostDirectory) {
                                    if (((XmlElement) shortcutChildren.get(j)).getText() != null) {
                                        ((com.zerog.ia.installer.actions.CreateDIMFileShortcut) sc).setFilePath(((com.zerog.ia.installer.GhostDirectory) fileAction).getDestinationFolder().getVariableName() + "$/$" + new java.io.File(((XmlElement) shortcutChildren.get(j)).getText()).getName());
                                    }
                                }
                            }
                        }
                    }
                } else if (((XmlElement) shortcutChildren.get(j)).getName().equals("name")) {
                    // The same text is passed to b(...) and used as the destination name.
                    sc.b(((XmlElement) shortcutChildren.get(j)).getText());
                    sc.setDestinationName(((XmlElement) shortcutChildren.get(j)).getText());
                } else if (((XmlElement) shortcutChildren.get(j)).getName().equals("icon")) {
                    BindingWin32 wCons;
                    if (((XmlElement) shortcutChildren.get(j)).getText() != null) {
                        wCons = new com.zerog.ia.installer.util.BindingWin32();
                        File theFile = new File(((XmlElement) shortcutChildren.get(j)).getText());
                        // Only file names ending in gif are used; any other icon is reported and
                        // leaves the shortcut without an icon.
                        if (theFile.getName().endsWith("gif")) {
                            // When indexOf(36) finds that character after the path's first
                            // position, the icon's folder and name come from the InstallFile whose
                            // source name matches; otherwise the file's own folder and name are
                            // used.
                            if (theFile.getAbsolutePath().indexOf(36) > 0) {
                                Object v = installer.getChildrenOfType(InstallFile.class);
                                while (((java.util.Enumeration) v).hasMoreElements()) {
                                    Object fa = ((java.util.Enumeration) v).nextElement();
                                    if (!(fa instanceof com.zerog.ia.installer.actions.InstallFile) || ((com.zerog.ia.installer.actions.InstallFile) fa).getSourceName() == null) {
                                        continue;
                                    }
                                    if (((com.zerog.ia.installer.actions.InstallFile) fa).getSourceName().equals(theFile.getName())) {
                                        wCons.setLargeIconPath(((com.zerog.ia.installer.actions.InstallFile) fa).getSourcePath());
                                        wCons.setLargeIconName(((com.zerog.ia.installer.actions.InstallFile) fa).getSourceName());
                                    }
                                }
                            } else {
                                wCons.setLargeIconPath(theFile.getParent());
                                wCons.setLargeIconName(theFile.getName());
                            }
                            sc.setShortcutIcon(wCons);
                        } else if (progressDialog != null) {
                            progressDialog.appendMessage(theFile.getName() + " " + DesignerResources.getString("Designer.ProjectManifest.BadIconType") + lineSeparator);
                        }
                    }
                } else if (((XmlElement) shortcutChildren.get(j)).getName().equals("args")) {
                    // The args text is passed on as read.
                    sc.setArgs(((XmlElement) shortcutChildren.get(j)).getText());
                } else if (((XmlElement) shortcutChildren.get(j)).getName().equals("installLocation")) {
                }
            }
            // Each shortcut is placed in the installer's shortcut folder and in the install tree;
            // an installLocation child changes nothing.
            installer.getOSHost().a(installer.getShortcutDir()).addVisualChild(sc);
            sc.setDestinationFolder(installer.getShortcutDir());
            sc.addToInstallTree();
        }
    }

    /**
     * For each requiredAssembly element under the feature, a separate project is created beside
     * the assembly file, its build is limited to a merge module, and it is built on a worker
     * thread. If the build reports success, the built merge module is attached to this installer
     * and the project saved. Builds happen only when a progress dialog exists, so a headless
     * importer attaches nothing.
     */
    private void importRequiredAssemblies(XmlElement featureNode, InstallBundle conversionInstallBundle) {
        com.zerog.ia.installer.Installer dependentInstaller = null;
        DesignerProject dependentInstallerListener = null;
        DynamicMergeModule mergeModule = null;
        BuildStatus status = null;
        Vector assemblyList = XmlSearch.findElements(featureNode, "requiredAssembly");
        if (assemblyList == null) {
            return;
        }
        Enumeration assemblies = assemblyList.elements();
        while (assemblies.hasMoreElements()) {
            XmlElement requiredAssemblyNode = (XmlElement) assemblies.nextElement();
            String assemblyPath = requiredAssemblyNode.getText();
            if (assemblyPath != null) {
                // Joined with the manifest's folder without a separator, like DIM paths: "/work"
                // and "/asm/lib.xml" give "/work/asm/lib.xml".
                assemblyPath = new java.io.File(manifestPath).getParent() + assemblyPath;
                String mmFileName = new java.io.File(assemblyPath).getName();
                // The project name is the file name up to its first dot: "lib.core.xml" gives
                // "lib"; a name without a dot throws here, which importFeature catches and
                // reports.
                String projectNameWithoutIAP = mmFileName.substring(0, new java.io.File(assemblyPath).getName().indexOf("."));
                String newProjectName = projectNameWithoutIAP;
                java.io.File mmFile = new java.io.File(assemblyPath);
                // The new project file sits beside the assembly manifest as <name>.iap_xml.
                java.io.File newProjectFile = new java.io.File(mmFile.getParent() + File.separatorChar + newProjectName + ".iap_xml");
                Installer tempProjectInstaller = Installer.newInstaller(newProjectFile, newProjectName);
                // Sets the input language of this importer's installer, not the new one, from the
                // designer's locale.
                installer.setInputLanguage(DesignerResources.getLocale().toString());
                // The nested importer is headless and only given the assembly manifest here; its
                // parse result stays on that importer.
                ProjectManifestImporter mmInstallListener = new ProjectManifestImporter(parentFrame, tempProjectInstaller);
                mmInstallListener.setHeadless(true);
                mmInstallListener.openManifest(assemblyPath);
                ((DesignerProject) DesignerProject.forInstaller(tempProjectInstaller)).getBuildSettings().setWantAIX(false);
                ((DesignerProject) DesignerProject.forInstaller(tempProjectInstaller)).getBuildSettings().setWantAIXNoVM(false);
                ((DesignerProject) DesignerProject.forInstaller(tempProjectInstaller)).getBuildSettings().setWantHpUx(false);
                ((DesignerProject) DesignerProject.forInstaller(tempProjectInstaller)).getBuildSettings().setWantHpUxNoVM(false);
                ((DesignerProject) DesignerProject.forInstaller(tempProjectInstaller)).getBuildSettings().setWantLinux(false);
                ((DesignerProject) DesignerProject.forInstaller(tempProjectInstaller)).getBuildSettings().setWantLinuxNoVM(false);
                ((DesignerProject) DesignerProject.forInstaller(tempProjectInstaller)).getBuildSettings().setWantMacOSXNoVM(false);
                ((DesignerProject) DesignerProject.forInstaller(tempProjectInstaller)).getBuildSettings().setWantNamedUnixNoVM(false);
                ((DesignerProject) DesignerProject.forInstaller(tempProjectInstaller)).getBuildSettings().setWantNamedUnixVM(false);
                ((DesignerProject) DesignerProject.forInstaller(tempProjectInstaller)).getBuildSettings().setWantMerge(true);
                ((DesignerProject) DesignerProject.forInstaller(tempProjectInstaller)).getBuildSettings().setMergeReadOnly(false);
                ((DesignerProject) DesignerProject.forInstaller(tempProjectInstaller)).getBuildSettings().setWantWeb(false);
                ((DesignerProject) DesignerProject.forInstaller(tempProjectInstaller)).getBuildSettings().setWantPureJava(false);
                ((DesignerProject) DesignerProject.forInstaller(tempProjectInstaller)).getBuildSettings().setWantSolaris(false);
                ((DesignerProject) DesignerProject.forInstaller(tempProjectInstaller)).getBuildSettings().setWantSolarisNoVM(false);
                ((DesignerProject) DesignerProject.forInstaller(tempProjectInstaller)).getBuildSettings().setWantUnixNoVM(false);
                ((DesignerProject) DesignerProject.forInstaller(tempProjectInstaller)).getBuildSettings().setWantCdRom(false);
                ((DesignerProject) DesignerProject.forInstaller(tempProjectInstaller)).getBuildSettings().setWantWindows(false);
                ((DesignerProject) DesignerProject.forInstaller(tempProjectInstaller)).getBuildSettings().setWantWindowsNoVM(false);
                // The build settings prepared above, with merge output on and the listed platform
                // targets off, become the first build configuration of the new project.
                tempProjectInstaller.getBuildConfigurations().add(0, BuildConfiguration.createFromLegacyBuildSettings(((DesignerProject) DesignerProject.forInstaller(tempProjectInstaller)).getBuildSettings()));
                BuildStatus status2 = new BuildStatus();
                // The status starts at 1, and after the build any other value is taken as a
                // failure.
                status2.setStatus(1);
                if (progressDialog != null) {
                    progressDialog.appendMessage(DesignerResources.getString("Designer.ProjectManifest.addingMergeModules") + lineSeparator);
                    progressDialog.setStatusText(DesignerResources.getString("Designer.ProjectManifest.creatingMergeModules"));
                    // startBuild returns the worker thread; joining it makes this import wait for
                    // the whole build, and the sleeps that follow add fixed pauses.
                    Thread worker = ((DesignerProject) DesignerProject.forInstaller(tempProjectInstaller)).startBuild(parentFrame, status2, false);
                    try {
                        worker.join();
                        Thread.sleep(1500);
                        if (status2.getStatus() != 1) {
                            if (progressDialog != null) {
                                progressDialog.appendMessage(DesignerResources.getString("Designer.ProjectManifest.FailedAssembly") + " for " + newProjectName + lineSeparator);
                            }
                        } else {
                            progressDialog.appendMessage(DesignerResources.getString("Designer.ProjectManifest.mergeModuleSuccess") + lineSeparator);
                            // The path manager is switched into manifest mode only while the merge
                            // module is loaded, attached and the project saved. It is switched
                            // back after that, also when the merge module cannot be loaded, and
                            // the project file is then reset to this installer's own.
                            ZGDesignTimePathManager.setForManifest(true);
                            mergeModule = new DynamicMergeModule();
                            String newBuildOutputDir = new File(assemblyPath).getParent();
                            String trimmedName = newProjectName;
                            // Names longer than 36 characters are cut to 36 for the build output
                            // folder, while the zip keeps the full name: a 40-character name gives
                            // a 36-character folder prefix.
                            if (trimmedName.length() > 0x24) {
                                trimmedName = trimmedName.substring(0, 0x24);
                            }
                            // Location, resource folder and resource name all point at <assembly
                            // folder>/<trimmed name>_Build_Output/Merge_Modules/<name>.iam.zip.
                            mergeModule.setProjectLocation(new File(assemblyPath).getParent() + File.separatorChar + trimmedName + "_Build_Output" + File.separatorChar + "Merge_Modules" + File.separatorChar + newProjectName + ".iam.zip");
                            mergeModule.setResourcePath(new File(assemblyPath).getParent() + File.separatorChar + trimmedName + "_Build_Output" + File.separatorChar + "Merge_Modules");
                            mergeModule.setResourceName(newProjectName + ".iam.zip");
                            mergeModule.o();
                            // Only a merge module that yields an installer is attached and saved;
                            // otherwise the path manager is still switched back below.
                            if (mergeModule.getMergeModuleInstaller() != null) {
                                mergeModule.setInstaller(installer);
                                mergeModule.setName(newProjectName + ".iam.zip");
                                // Attached as a project of this installer under its zip name
                                // before g(), i() and j() are called and the project is saved.
                                installer.addProject(mergeModule);
                                mergeModule.g();
                                mergeModule.i();
                                mergeModule.j();
                                ((DesignerProject) DesignerProject.forInstaller(installer)).save(null, false);
                                Thread.sleep(1000);
                            }
                            ZGDesignTimePathManager.setForManifest(false);
                            ZGPathManager.a().setProjectFile(installer.getProjectFile());
                        }
                    } catch (java.lang.InterruptedException e) {
                        // An interrupt while waiting is reported as a failed assembly, and the
                        // loop goes on with the next one.
                        if (progressDialog != null) {
                            progressDialog.appendMessage(DesignerResources.getString("Designer.ProjectManigest.FailedAssembly") + lineSeparator);
                        }
                    }
                }
            }
        }
    }

    public void setHeadless(boolean setting) {
        // Must be set before run() starts, since run() reads it once to choose between the dialog
        // and headless paths.
        headless = setting;
    }

    public boolean isHeadless() {
        return headless;
    }

    /**
     * Adds one update client action whenever the manifest has any updateServiceInfo element; the
     * values of several such elements go into that same action, later ones overriding earlier
     * ones. The action is placed in the install directory folder and in the install tree.
     */
    public void importUpdateService(XmlElement manifestNode, com.zerog.ia.installer.Installer installer) {
        UpdateServiceClient usagentAction = new UpdateServiceClient();
        boolean standardVersion = false;
        Vector vector = XmlSearch.findElements(manifestNode, "updateServiceInfo");
        if (vector == null) {
            return;
        }
        Enumeration usonProperties = vector.elements();
        while (usonProperties.hasMoreElements()) {
            XmlElement usonGeo = (XmlElement) usonProperties.nextElement();
            Enumeration properties = usonGeo.enumerateChildren();
            while (properties.hasMoreElements()) {
                XmlElement propertyNode = (XmlElement) properties.nextElement();
                if (propertyNode.getName().equals("standardProductVersion")) {
                    // standardProductVersion false enables the custom version, and the flag
                    // carries over to later elements; a customProductVersion that comes before it
                    // is ignored.
                    if (propertyNode.getText().equals("false")) {
                        standardVersion = true;
                    }
                } else if (propertyNode.getName().equals("customProductVersion")) {
                    if (standardVersion) {
                        usagentAction.setCustomVersion(propertyNode.getText());
                        usagentAction.setUseCustomVersion(true);
                    }
                } else if (propertyNode.getName().equals("updateServiceURL")) {
                    // A URL equal to the built-in default keeps the default; any other text is
                    // stored as a custom URL.
                    if (propertyNode.getText().equals("http://updates.installshield.com/")) {
                        usagentAction.setUseCustomIsusUrl(false);
                    } else {
                        usagentAction.setUseCustomIsusUrl(true);
                        usagentAction.setCustomIsusUrl(propertyNode.getText());
                    }
                } else if (propertyNode.getName().equals("updateCheckInterval")) {
                    // The interval text is passed on as read.
                    usagentAction.setScheduleInterval(propertyNode.getText());
                }
            }
            usagentAction.setDestinationName("usagent.exe");
        }
        installer.addVisualChild(usagentAction);
        // Uses the same folder that importProducts fills for the install directory.
        usagentAction.setDestinationFolder(MagicFolder.get(155));
        usagentAction.addToInstallTree();
    }

    public void addLanguageRules(XmlElement featureNode, InstallBundle convertedFeature) {
        // Searches the whole feature subtree, nested features included; each name attribute
        // becomes a Locale with no country, and the rule is combined as OR. A feature can thus end
        // up with two LocaleChk rules, this one and the one from targetLanguage conditions.
        Vector languageNodes = XmlSearch.findElements(featureNode, "language");
        if (languageNodes == null) {
            return;
        }
        LocaleChk rule = new LocaleChk();
        Vector languageCollection = new Vector();
        Enumeration languages = languageNodes.elements();
        while (languages.hasMoreElements()) {
            XmlElement language = (XmlElement) languages.nextElement();
            languageCollection.add(new Locale(language.getAttribute("name"), ""));
        }
        rule.setLocales(languageCollection);
        rule.setLogically_AND_Rules(false);
        convertedFeature.addRule(rule);
    }

    private void addPlatformRules(XmlElement featureNode, InstallBundle convertedFeature) {
        // This search also finds platform nodes in nested features; those are left to the nested
        // feature's own rule. Any name that platformName or platformVersionNames does not map is
        // ignored, and the matches are combined as OR.
        Vector platformNodes = XmlSearch.findElements(featureNode, "platform");
        String rulename = "";
        if (platformNodes == null) {
            return;
        }
        com.zerog.ia.installer.rules.PlatformChk rule = new com.zerog.ia.installer.rules.PlatformChk();
        Vector platformVector = new Vector();
        com.zerog.ia.installer.rules.PlatformChk con = null;
        com.zerog.ia.installer.rules.PlatformChk reverseCon = null;
        Enumeration platforms = platformNodes.elements();
        while (platforms.hasMoreElements()) {
            XmlElement platform = (XmlElement) platforms.nextElement();
            XmlElement owner = platform.getParent();
            // Walks up to the nearest enclosing feature element; every platform found lies below
            // featureNode, so the walk stops at featureNode at the latest.
            while (!owner.getName().equals("feature")) {
                owner = owner.getParent();
            }
            if (owner != featureNode) {
                continue;
            }
            String platformName = platformName(platform);
            if (platformName != null && !platformVector.contains(platformName)) {
                platformVector.add(platformName(platform));
            }
            String[] platformVNames = platformVersionNames(platform);
            if (platformVNames != null) {
                for (int ii = 0; ii < platformVNames.length; ii++) {
                    if (!platformVector.contains(platformVNames[ii])) {
                        platformVector.add(platformVNames[ii]);
                    }
                }
            }
        }
        String[] temp = new String[platformVector.size()];
        platformVector.copyInto(temp);
        for (int uu = 0; uu < temp.length; uu++) {
            rule.a(temp[uu]);
        }
        rule.setLogically_AND_Rules(false);
        convertedFeature.addRule(rule);
    }

    /**
     * Collects the text of every child of each installerLanguages element into the locales to
     * build, skipping duplicates. When isEdition(15) holds, codes outside
     * defaultInstallerLanguages are left out with a message.
     */
    public void importInstallerLanguages(XmlElement manifestNode, com.zerog.ia.installer.Installer installer) {
        Vector locales = XmlSearch.findElements(manifestNode, "installerLanguages");
        if (locales == null) {
            return;
        }
        Vector allowedLocales = defaultInstallerLanguages();
        Vector legalLocales = new Vector();
        Enumeration installerLocales = locales.elements();
        while (installerLocales.hasMoreElements()) {
            Enumeration localeProps = ((XmlElement) installerLocales.nextElement()).enumerateChildren();
            while (localeProps.hasMoreElements()) {
                XmlElement tempNode = (XmlElement) localeProps.nextElement();
                // The message is appended once for each code that is left out.
                if (EditionInfo.isEdition(15) && !allowedLocales.contains(tempNode.getText())) {
                    progressDialog.appendMessage(DesignerResources.getString("Designer.ProjectManifest.UnsupportedLanguages") + lineSeparator);
                } else if (!legalLocales.contains(tempNode.getText())) {
                    legalLocales.add(tempNode.getText());
                }
            }
        }
        // Replaces the locales to build only when the manifest has an installerLanguages element;
        // the list can end up empty.
        installer.setLocalesToBuild(legalLocales);
    }

    /**
     * Appends one variable for each runtimeVariable element to the installer's first existing
     * EditMultipleVariables action, or to a new one, and then adds that action to the pre-install
     * actions.
     */
    public void importRuntimeVariables(XmlElement manifestNode, com.zerog.ia.installer.Installer installer) {
        Vector runtimeVars = XmlSearch.findElements(manifestNode, "runtimeVariable");
        Vector runtimeVarVector = null;
        if (runtimeVars == null) {
            return;
        }
        com.zerog.ia.installer.actions.EditMultipleVariables varAction = null;
        Object oldActions = installer.getChildrenOfType(EditMultipleVariables.class);
        if (((java.util.Enumeration) oldActions).hasMoreElements()) {
            varAction = (com.zerog.ia.installer.actions.EditMultipleVariables) ((java.util.Enumeration) oldActions).nextElement();
        } else {
            varAction = new com.zerog.ia.installer.actions.EditMultipleVariables();
        }
        // varName and varValue carry over between elements: an element without a value child
        // reuses the previous element's value, and the first such element gets the empty string.
        String varName = "";
        String varValue = "";
        // The action's current list is extended rather than replaced, so variables already there
        // stay first.
        runtimeVarVector = (Vector) varAction.getPropertyList();
        if (runtimeVarVector == null) {
            runtimeVarVector = new Vector();
        }
        Enumeration reps = runtimeVars.elements();
        while (reps.hasMoreElements()) {
            Vector vec = ((XmlElement) reps.nextElement()).getChildren();
            for (int i = 0; i < vec.size(); i++) {
                if (((XmlElement) vec.get(i)).getName().equals("name")) {
                    varName = ((XmlElement) vec.get(i)).getText();
                } else if (((XmlElement) vec.get(i)).getName().equals("value")) {
                    varValue = ((XmlElement) vec.get(i)).getText();
                }
            }
            VariablePropertyData prop = new VariablePropertyData(varName, varValue, null);
            runtimeVarVector.add(prop);
        }
        varAction.setPropertyList(runtimeVarVector);
        installer.getPreInstallActions().add(varAction);
    }

    /**
     * With a dialog, a parse failure ends after reporting it and turning the button into a close
     * button; otherwise the steps run in order with short pauses between progress stages, and the
     * project is saved at the end. Headless runs use the same steps without any dialog.
     */
    public void run() {
        if (!isHeadless()) {
            try {
                showProgressDialog();
                if (manifestNode == null) {
                    reportError(DesignerResources.getString("Designer.ProjectManifest.parsing"), manifestError);
                    progressDialog.complete();
                    progressDialog.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    progressDialog.getButton().setText(DesignerResources.getString("Designer.Customizer.close"));
                    progressDialog.getButton().addActionListener(e -> progressDialog.dispose());
                    return;
                }
                // When isEdition(15) holds, DIMs are always converted; otherwise
                // promptImportAsDims decides, and it asks the user only when a fromProductTree
                // element says false.
                if (EditionInfo.isEdition(15)) {
                    dimsAsComponents = true;
                } else {
                    dimsAsComponents = promptImportAsDims();
                }
                progressDialog.setStatusText(DesignerResources.getString("Designer.ProjectManfiest.projectInfo"));
                progressDialog.advance();
                progressDialog.setStatusText(DesignerResources.getString("Designer.ProjectManifest.parsing") + lineSeparator);
                java.lang.Thread.sleep(500);
                // Order matters: features come before products so that install types find them by
                // name and the Application contents are copied before that feature is removed;
                // shortcuts then search the InstallFile actions already added.
                applyProjectName();
                // Root-level DIM references are imported only on this path; the headless path
                // below skips this step.
                addConvertedFeature();
                progressDialog.appendMessage(DesignerResources.getString("Designer.ProjectManfiest.projectInfoSuccess") + lineSeparator);
                progressDialog.setStatusText(DesignerResources.getString("Designer.ProjectManfiest.addingFeatures"));
                progressDialog.advance();
                java.lang.Thread.sleep(500);
                importFeatures();
                importProducts();
                progressDialog.advance();
                java.lang.Thread.sleep(500);
                importShortcuts();
                importUpdateService(manifestNode, installer);
                importInstallerLanguages(manifestNode, installer);
                importRuntimeVariables(manifestNode, installer);
                java.lang.Thread.sleep(500);
                progressDialog.complete();
                progressDialog.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                progressDialog.getButton().setText(DesignerResources.getString("Designer.Customizer.close"));
                // Pressing the button disposes the dialog and opens the installer in the designer
                // or startup frame; with any other frame type the installer is not opened.
                progressDialog.getButton().addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        progressDialog.dispose();
                        if (parentFrame instanceof ZeroGDesignerFrame) {
                            ((ZeroGDesignerFrame) parentFrame).loadInstaller(installer);
                        } else if (parentFrame instanceof StartupFrame) {
                            ((StartupFrame) parentFrame).openInstaller(installer);
                        }
                    }

                });
                progressDialog.setStatusText(DesignerResources.getString("Designer.ProjectManifest.Finished") + lineSeparator);
                progressDialog.appendMessage(DesignerResources.getString("Designer.ProjectManifest.Finished") + lineSeparator);
                ((DesignerProject) DesignerProject.forInstaller(installer)).save(null, false);
                java.lang.Thread.sleep(1000);
            } catch (java.lang.InterruptedException e) {
                e.printStackTrace();
            }
        } else if (manifestNode != null) {
            applyProjectName();
            importFeatures();
            importProducts();
            importShortcuts();
            importUpdateService(manifestNode, installer);
            importInstallerLanguages(manifestNode, installer);
            importRuntimeVariables(manifestNode, installer);
        }
    }

    // Returns false when the user chooses to keep product tree components as DIMs, true otherwise
    private boolean promptImportAsDims() {
        // Returns false when there are no fromProductTree elements or none has the text false. At
        // the first false one the user is asked once: Yes returns false, while No or closing the
        // dialog returns true. Without a dialog the question is never asked and the result is
        // false.
        Vector productTree = XmlSearch.findElements(manifestNode, "fromProductTree");
        if (productTree == null) {
            return false;
        }
        Enumeration testReps = productTree.elements();
        while (testReps.hasMoreElements()) {
            if (((XmlElement) testReps.nextElement()).getText().equals("false")) {
                if (progressDialog != null) {
                    Object[] options = { "Yes", "No" };
                    int val = JOptionPane.showOptionDialog(progressDialog, "This project manifest contains DIM that were originaly components in the Product tree.  \n Do you wish to import them " + "to the new project as DIMs?", "Add Components as DIMs?", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[1]);
                    if (val == 0) {
                        return false;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Maps the name attribute to a platform label, e.g. linux to Linux and solaris to SunOS; a
     * node with no attributes, or a name outside the six handled, gives null.
     */
    private String platformName(XmlElement platformNode) {
        if (platformNode.getAttributes().getNames().length == 0) {
            return null;
        }
        if (platformNode.getAttribute("name").equals("aix")) {
            return new String("AIX");
        } else if (platformNode.getAttribute("name").equals("hpux")) {
            return new String("HP-UX");
        } else if (platformNode.getAttribute("name").equals("macosx")) {
            return new String("Mac OS X");
        } else if (platformNode.getAttribute("name").equals("os400")) {
            return new String("OS/400");
        } else if (platformNode.getAttribute("name").equals("linux")) {
            return new String("Linux");
        } else if (platformNode.getAttribute("name").equals("solaris")) {
            return new String("SunOS");
        }
        return null;
    }

    /**
     * Concatenates the major, minor and build version attributes, leaving out absent minor and
     * build parts, and maps the exact result to one or more Windows labels: major "5" with minor
     * "\1" gives "5\1", which maps to Windows XP. A result with no match gives null.
     */
    private String[] platformVersionNames(XmlElement platformNode) {
        String osVersion = platformNode.getAttribute("osMajorVersion");
        if (platformNode.getAttribute("osMinorVersion") != null) {
            osVersion += platformNode.getAttribute("osMinorVersion");
        }
        if (platformNode.getAttribute("osBuildVersion") != null) {
            osVersion += platformNode.getAttribute("osBuildVersion");
        }
        if (osVersion == null) {
            return null;
        }
        // Compared as exact text in this order, so the first equal entry decides.
        if (osVersion.equals("5\\0")) {
            return new String[] { "Windows 2000" };
        } else if (osVersion.equals("5\\++")) {
            return new String[] { "Windows 2000", "Windows XP" };
        } else if (osVersion.equals("4\\10")) {
            return new String[] { "Windows 98" };
        } else if (osVersion.equals("4\\0")) {
            return new String[] { "Windows 95" };
        } else if (osVersion.equals("(4\\0)|(4\\10)10")) {
            return new String[] { "Windows 95", "Windows 98" };
        } else if (osVersion.equals("4\\++")) {
            return new String[] { "Windows NT" };
        } else if (osVersion.equals("4\\90")) {
            return new String[] { "Windows ME" };
        } else if (osVersion.equals("(4|5)\\0")) {
            return new String[] { "Windows NT", "Windows 2000" };
        } else if (osVersion.equals("5\\+")) {
            return new String[] { "Windows 2000", "Windows XP" };
        } else if (osVersion.equals("((4|5)\\0)|(5\\1)")) {
            return new String[] { "Windows 2000", "Windows XP", "Windows NT" };
        } else if (osVersion.equals("5\\2")) {
            return new String[] { "Windows 2003" };
        } else if (osVersion.equals("5\\+")) {
            return new String[] { "Windows 2000", "Windows XP" };
        } else if (osVersion.equals("5\\1")) {
            return new String[] { "Windows XP" };
        }
        return null;
    }

    public void reportStatus(String description) {
        // Listener callback; it writes to progressDialog directly, so the dialog must exist when a
        // converter reports.
        progressDialog.appendMessage(description + lineSeparator);
    }

    public void reportError(String description, java.lang.Exception reason) {
        // Appends the description, a colon and the exception's message, so reason must be
        // non-null.
        progressDialog.appendMessage(description + ":" + reason.getMessage() + lineSeparator);
    }

    private Vector defaultInstallerLanguages() {
        // A new list of the eight default language codes on each call; importInstallerLanguages
        // only tests membership in it.
        Vector defaultLangs = new Vector();
        defaultLangs.add("en");
        defaultLangs.add("fr");
        defaultLangs.add("de");
        defaultLangs.add("it");
        defaultLangs.add("ja");
        defaultLangs.add("zh");
        defaultLangs.add("es");
        defaultLangs.add("sv");
        return defaultLangs;
    }
}
