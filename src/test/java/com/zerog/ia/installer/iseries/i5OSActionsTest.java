/*
 * Checks the command strings that the library, folder, PTF and file actions build to save, restore
 * and delete, and checks how install and uninstall end when no system answers. Variables go
 * through the one VariableFacade instance, which is never reset, so a value set in one test can
 * still be there in later ones. Sign-on values point at the loopback address before any test runs.
 * The PTF test swaps in Ptfs as the product info service so that its commands follow fixed answers
 * instead of a live system.
 */
package com.zerog.ia.installer.iseries;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.iseries.service.i5OSProductInfoService;
import com.zerog.ia.installer.util.VariableFacade;
import com.zerog.util.zip.ZipCreator;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Install and uninstall of the IBM i actions, up to the system they need. */
class i5OSActionsTest {
    /**
     * Shared by every test; later setVariable calls overwrite values and nothing clears them.
     */
    private static final VariableFacade variables = VariableFacade.getInstance();
    
    @BeforeAll
    static void signOnToLoopback() {
        // Points sign-on at the local host, where these tests expect no system to answer; the
        // connection failures checked below depend on it.
        variables.setVariable("i5OS_SYSTEM", "127.0.0.1");
        variables.setVariable("i5OS_USER", "INSTALLER");
        variables.setVariable("i5OS_PASSWORD", "secret");
    }
    
    /**
     * Each library gets its own Installer so that no state is shared between actions.
     */
    private static i5OSLibrary library(String theSource, String theTarget) {
        i5OSLibrary aLibrary = new i5OSLibrary();
        aLibrary.setInstaller(new Installer());
        aLibrary.setSourceLibrary(theSource);
        aLibrary.setTargetLibrary(theTarget);
        return aLibrary;
    }
    
    @Test
    void libraryRestoresAndDeletesUnderItsOwnName() {
        // A target of *SAVLIB restores under the source name, giving RSTLIB(APPLIB).
        i5OSLibrary aFirst = library("APPLIB", "*SAVLIB");
        assertArrayEquals(new String[] {"RSTLIB SAVLIB(APPLIB) DEV(*SAVF) SAVF(QTEMP/QIATEMP) RSTLIB(APPLIB)"},
                aFirst.generateRestoreCommand());
        i5OSLibrary aSecond = library("DATALIB", "*SAVLIB");
        assertEquals("DLTLIB LIB(DATALIB)", aSecond.generateDeleteCommand()[0]);
        // $TARGET$ is resolved when the command is built, so the restore goes to NEWLIB.
        variables.setVariable("TARGET", "NEWLIB");
        assertEquals("RSTLIB SAVLIB(DATALIB) DEV(*SAVF) SAVF(QTEMP/QIATEMP) RSTLIB(NEWLIB)",
                library("DATALIB", "$TARGET$").generateRestoreCommand()[0]);
        // The uninstall data saved at install time is fed back to build the delete command, DLTLIB
        // LIB(APPLIB).
        String anUninstallData = aFirst.getResourceArguments();
        assertArrayEquals(new String[] {"DLTLIB LIB(APPLIB)"}, aFirst.generateDeleteFromUninstallData(anUninstallData));
    }
    
    /** A merge module installed on the IBM i itself takes a new name for its library from install.properties. */
    @Test
    void aMergeModuleOnTheSystemItselfRestoresItsLibraryUnderTheNameItsPropertiesGive(@TempDir Path theDir) throws Exception {
        // Maps MODLIB to NEWLIB in an install.properties file in the folder that prop.user.dir
        // points to.
        Files.writeString(theDir.resolve("install.properties"), "os400.libname.MODLIB=NEWLIB\n");
        System.setProperty("prop.user.dir", theDir.toString());
        variables.setVariable("MERGE_MODULE", "true");
        String anOs = System.getProperty("os.name");
        // Pretends to run on the system itself. Both os.name and MERGE_MODULE are put back in
        // finally so that later tests are not affected.
        System.setProperty("os.name", "OS/400");
        try {
            i5OSLibrary aLibrary = library("MODLIB", "*SAVLIB");
            aLibrary.installSelf();
            assertEquals("RSTLIB SAVLIB(MODLIB) DEV(*SAVF) SAVF(QTEMP/QIATEMP) RSTLIB(NEWLIB)", aLibrary.generateRestoreCommand()[0]);
        } finally {
            System.setProperty("os.name", anOs);
            variables.setVariable("MERGE_MODULE", "false");
        }
    }
    
    @Test
    void ifsFolderRestoresIntoTheInstallFolder() {
        // The install folder has a drive and backslashes; the restore uses '/QIBM/ProdData/App',
        // with the drive dropped and the backslashes turned into slashes.
        variables.setVariable("OS400_INSTALL_DIR", "C:\\QIBM\\ProdData\\App");
        variables.setVariable("PRODUCT_NAME", "App");
        i5OSIFS aFolder = new i5OSIFS();
        aFolder.setInstaller(new Installer());
        aFolder.setIFSDirectory("/home/build/app");
        assertEquals("RST DEV('/QSYS.LIB/QTEMP.LIB/QIATEMP.FILE') OBJ(('/home/build/app' *INCLUDE '/QIBM/ProdData/App')"
                + " ('/QSYS.LIB' *OMIT)) SYSTEM(*ALL) ALWOBJDIF(*ALL)",
                aFolder.generateRestoreCommand()[0] + " " + String.join(" ", aFolder.getMoreRestoreParms()));
        // The uninstall data joins a flag, the install folder and the product name with '|'.
        assertEquals("IFS_DELETE_REQUIRED|/QIBM/ProdData/App|App", aFolder.getResourceArguments());
    }
    
    @Test
    void ptfsAreLoadedCopiedAppliedAndRemoved() {
        i5OSPTF aPtf = new i5OSPTF();
        aPtf.setInstaller(new Installer());
        // The lower-case product ID appears upper-case in every command. The two PTF IDs are
        // separated by a space.
        aPtf.setProductId("5770ss1");
        aPtf.setReleaseLvl("V7R4M0");
        aPtf.setPtfID("SI10001 SI10002");
        // Replaces the service directly, so no system is asked about the PTFs.
        aPtf.productInfoService = new Ptfs();
        // SI10001 is not loaded, so it is loaded from its save file in QPPKPZLIB. SI10002 is
        // loaded, so it is copied to QGPL/QSI10002, the place Ptfs names. Both are then applied,
        // and the temporary library is deleted.
        assertEquals(Arrays.asList(
                "QSYS/RSTLIB SAVLIB(QPPKPZLIB) DEV(*SAVF) SAVF(QTEMP/QIATEMP)",
                "QSYS/LODPTF LICPGM(5770SS1) DEV(*SAVF)  SELECT(SI10001) SPRPTF(*APYPERM) RLS(V7R4M0) SAVF(QPPKPZLIB/QSI10001)",
                "QSYS/CPYPTF LICPGM(5770SS1) FROMDEV(*SAVF) TODEV(*SAVF) SELECT(SI10002) FROMSAVF(QPPKPZLIB/QSI10002) "
                        + "TOSAVF(QGPL/QSI10002) RLS(V7R4M0)",
                "QSYS/APYPTF LICPGM(5770SS1) SELECT( SI10001 SI10002) APY(*TEMP) DELAYED(*NO) IPLAPY(*YES *APYPERM) RLS(V7R4M0)",
                "QSYS/DLTLIB QPPKPZLIB"), Arrays.asList(aPtf.generateRestoreCommand()));
        // Both PTFs are removed, but only SI10002 gets a DLTPTF.
        assertArrayEquals(new String[] {
                "QSYS/RMVPTF LICPGM(5770SS1) RLS(V7R4M0) SELECT( SI10001 SI10002) RMV(*PERM) DELAYED(*NO)",
                "DLTPTF PTF( SI10002) LICPGM(5770SS1) RLS(V7R4M0)"},
                aPtf.generateDeleteFromUninstallData(aPtf.getResourceArguments()));
    }
    
    @Test
    void saveCommandsCarryTheTargetReleaseAndTheAdditionalSaveParameters() {
        i5OSLibrary aLibrary = library("APPLIB", "*SAVLIB");
        aLibrary.setTargetRelease("V7R3M0");
        variables.setVariable("ACCESS_PATHS", "*YES");
        // $ACCESS_PATHS$ is resolved to *YES, and the extra parameters follow the target release
        // at the end of the save.
        aLibrary.setAdditionalSaveParameters("ACCPTH($ACCESS_PATHS$) SAVACT(*LIB)");
        assertArrayEquals(new String[] {"SAVLIB LIB(APPLIB) DEV(*SAVF) SAVF(QTEMP/QIATEMP) TGTRLS(V7R3M0) ACCPTH(*YES) SAVACT(*LIB)"},
                aLibrary.generateSaveCommand());
        i5OSIFS aFolder = new i5OSIFS();
        aFolder.setIFSDirectory("/home/build/app");
        // The subtree value is upper-cased to SUBTREE(*DIR).
        aFolder.setSubtree("*dir");
        assertArrayEquals(new String[] {"SAV DEV('/QSYS.LIB/QTEMP.LIB/QIATEMP.FILE') OBJ(('/home/build/app')) SUBTREE(*DIR)"},
                aFolder.generateSaveCommand());
        i5OSPTF aPtf = new i5OSPTF();
        aPtf.setProductId("5770ss1");
        aPtf.setPtfID("SI10001 SI10002");
        // The lower-case release is upper-cased for the final SAVLIB. The extra parameters are
        // added to each SAVPTF but not to the SAVLIB.
        aPtf.setTargetRelease("v7r3m0");
        aPtf.setMoreSaveParms(new String[] {"CLEAR(*ALL)"});
        assertEquals(Arrays.asList(
                "QSYS/CRTLIB LIB(QPPKPZLIB)",
                "QSYS/CRTSAVF FILE(QPPKPZLIB/QSI10001)",
                "QSYS/SAVPTF LICPGM(5770SS1) SELECT(SI10001) RLS(*ONLY) DEV(*SAVF) SAVF(QPPKPZLIB/QSI10001) CLEAR(*ALL)",
                "QSYS/CRTSAVF FILE(QPPKPZLIB/QSI10002)",
                "QSYS/SAVPTF LICPGM(5770SS1) SELECT(SI10002) RLS(*ONLY) DEV(*SAVF) SAVF(QPPKPZLIB/QSI10002) CLEAR(*ALL)",
                "QSYS/SAVLIB LIB(QPPKPZLIB) DEV(*SAVF) SAVF(QTEMP/QIATEMP) TGTRLS(V7R3M0)",
                "QSYS/DLTLIB LIB(QPPKPZLIB)"), Arrays.asList(aPtf.generateSaveCommand()));
    }
    
    @Test
    void anInstalledFileIsUnlinked() {
        i5OSFiles aFile = new i5OSFiles();
        aFile.setRenames(true);
        aFile.setDestination("/home/app");
        // PRODUCT_NAME is only set after the rename is given, so it is resolved when the command
        // is built, giving App.properties.
        aFile.setDestinationRename("$PRODUCT_NAME$.properties");
        variables.setVariable("PRODUCT_NAME", "App");
        assertArrayEquals(new String[] {"RMVLNK OBJLNK('/home/app/App.properties')"}, aFile.generateDeleteCommand());
    }
    
    @Test
    void withoutAHostTheUninstallCannotConnect() {
        // The uninstall reports on System.out. Output is captured with auto-flush and restored in
        // finally even if the call throws.
        PrintStream anOut = System.out;
        ByteArrayOutputStream aLog = new ByteArrayOutputStream();
        System.setOut(new PrintStream(aLog, true));
        try {
            library("APPLIB", "*SAVLIB").uninstall("DLTLIB LIB(APPLIB)");
        } finally {
            System.setOut(anOut);
        }
        // The message names the host from i5OS_SYSTEM.
        assertTrue(aLog.toString().contains("Cannot connect to the IBM i system 127.0.0.1: "), aLog.toString());
    }
    
    /**
     * A merge module found at install time in a folder of the installer's temporary folder: its
     * upload to the IBM i stops at the connection.
     */
    @Test
    void withoutAHostTheMergeModuleCannotBeCopied(@TempDir Path theDir) throws Exception {
        variables.setVariable("INSTALLER_UI", "SILENT");
        // The temporary folder is named I1.4 inside the test folder; after the install the job
        // name is expected to be QIAI1.
        variables.setVariable("INSTALLER_TEMP_DIR", Files.createDirectories(theDir.resolve("I1.4")).toString());
        SystemiProcessSubinstaller aModule = new SystemiProcessSubinstaller();
        aModule.setInstaller(new Installer());
        aModule.setUsesInstallTimeSubInstaller(true);
        aModule.setInstallTimeSubInstallerPath(theDir.resolve("app.iam.zip").toString());
        PrintStream anErr = System.err;
        ByteArrayOutputStream aLog = new ByteArrayOutputStream();
        System.setErr(new PrintStream(aLog, true));
        try {
            // The install result's text must start with "97 ", and the connection error goes to
            // System.err, which is captured here.
            assertTrue(aModule.installSelf().toString().startsWith("97 "));
        } finally {
            System.setErr(anErr);
        }
        assertEquals("QIAI1", SystemiProcessSubinstaller.getJobName());
        assertTrue(aLog.toString().contains("Cannot connect to the IBM i system 127.0.0.1: "), aLog.toString());
    }
    
    /** A file the command needs that the designer's home lacks stops its zip; it is not left out. */
    @Test
    void aCommandsMissingDependencyStopsItsZip() {
        // The zip must fail with UncheckedIOException instead of quietly leaving the missing file
        // out.
        assertThrows(UncheckedIOException.class, () -> new i5OSCommand().zipCustomCodeSelf(new ZipCreator(new ByteArrayOutputStream())));
    }
    
    /**
     * The system's answers for two PTFs: SI10001 not loaded, with a save file; SI10002 loaded,
     * without one until the install copies it.
     */
    private static class Ptfs implements i5OSProductInfoService {
        /**
         * The PTF that the next answers refer to, set by setPTFID before each query.
         */
        private String ptf;
        
        /**
         * Only SI10002 counts as loaded.
         */
        private final List<String> loaded = Arrays.asList("SI10002");
        
        /**
         * PTFs whose save file has been copied; it grows while the commands are built.
         */
        private final List<String> copied = new java.util.ArrayList<String>();
        
        public void setProductID(String theProductId) {
        }
        
        public void setRelease(String theRelease) {
        }
        
        public void setPTFID(String thePtfId) {
            ptf = thePtfId;
        }
        
        public void setFileName(String theFileName) {
        }
        
        public void setLibName(String theLibName) {
        }
        
        public void retrievePTFInfo() {
        }
        
        /**
         * Marks the current PTF as copied, so a later SavfExists for a loaded PTF gives true.
         */
        public void retrieveGenInfo() {
            copied.add(ptf);
        }
        
        public boolean isLoaded() {
            return loaded.contains(ptf);
        }
        
        public boolean SavfExists() {
            // A PTF that is not loaded always has a save file; a loaded one has one only after it
            // is copied.
            return !loaded.contains(ptf) || copied.contains(ptf);
        }
        
        public boolean CanbeApplied() {
            // Only loaded PTFs can be applied; removal is always allowed.
            return loaded.contains(ptf);
        }
        
        public boolean CanbeRemoved() {
            return true;
        }
        
        public String getLibName() {
            // Together with getFileName this places the copy at QGPL/Q plus the PTF ID, for
            // example QGPL/QSI10002.
            return "QGPL";
        }
        
        public String getFileName() {
            return "Q" + ptf;
        }
        
        public void LogPTF() {
        }
    }
}
