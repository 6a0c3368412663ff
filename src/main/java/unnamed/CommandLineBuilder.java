/*
 * Runs a build without the designer's windows: argument 1 is the project file, and an optional
 * argument 2 is a properties file applied to the build settings and configurations. Every check
 * before the build goes through fail, which prints a localized message and ends the program, so
 * each later step can assume the earlier ones passed. The build runs through BuildManager with a
 * non-silent BuildTask, and the task's status becomes the process exit code.
 */
package unnamed;

import com.zerog.ia.designer.build.BuildConfiguration;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.util.IAStatement;
import com.zerog.ia.script.AbstractScriptObject;
import com.zerog.ia.script.ScriptIO;

import java.io.File;
import java.util.Vector;

/**
 * The command-line build: -b &lt;project file&gt; [build properties file]. Loads the project,
 * gives a project without build configurations one from its legacy build settings, and applies
 * the build properties file (BuildPropertiesLoader). Messages go to System.err; a failure ends
 * the program with exit code -1.
 */
public class CommandLineBuilder {
    public static void build(String[] theArgs) {
        if (theArgs.length < 2) {
            UsagePrinter.printBuildUsage(System.err);
            System.exit(-1);
        }
        File aProjectFile = new File(theArgs[1]);
        if (!aProjectFile.isFile()) {
            fail("Designer.Build.CommandLine.noProject", aProjectFile, null);
        }
        Installer aInstaller = null;
        try {
            AbstractScriptObject aProject = ScriptIO.load(aProjectFile);
            if (!(aProject instanceof Installer)) {
                throw new Exception("no installer project: " + aProject.getClass().getName());
            }
            aInstaller = (Installer) aProject;
        } catch (Exception e) {
            // fail exits the program, so aInstaller is never null after this catch.
            fail("Designer.Build.CommandLine.badProject", aProjectFile, e);
        }
        Vector aConfigurations = aInstaller.getBuildConfigurations();
        if (aConfigurations.isEmpty()) {
            // Done before the properties file is read, so the loader always receives at least one
            // configuration.
            aConfigurations.add(BuildConfiguration.createFromLegacyBuildSettings(aInstaller.getBuildSettings()));
        }
        if (theArgs.length > 2) {
            File aPropertiesFile = new File(theArgs[2]);
            try {
                BuildPropertiesLoader aLoader = new BuildPropertiesLoader();
                aLoader.setSettings(aInstaller.getBuildSettings());
                aLoader.setConfigurations(aConfigurations);
                aLoader.loadFile(aPropertiesFile);
            } catch (Exception e) {
                fail("Designer.Build.CommandLine.badProperties", aPropertiesFile, e);
            }
        }
        aInstaller.setProjectFile(aProjectFile);
        BuildTask aTask = new BuildTask();
        // Not silent, so BuildTask prints each build message to System.err.
        aTask.setSilent(false);
        BuildManager.get(aInstaller).startBuild(null, aTask, false);
        // Status 1 means every configuration was built and gives exit code 0; any other status
        // gives -1.
        System.exit(aTask.getStatus() == 1 ? 0 : -1);
    }
    
    private static void fail(String theKey, File theFile, Exception theError) {
        IAStatement aMessage = new IAStatement(LocaleStrings.getString(theKey));
        aMessage.replaceToken("#FILE#", theFile.getPath());
        // When theError is null, String.valueOf puts the text "null" in its place.
        aMessage.replaceToken("#ERROR#", String.valueOf(theError));
        System.err.println(aMessage);
        System.exit(-1);
    }
}
