/*
 * Installs one local file into a folder in the IBM i integrated file system and can later remove
 * it with an RMVLNK command. The source is either the file another FileAction installs or a fixed
 * path that executeZipTo packs into the installer archive. installSelf resolves the source and
 * target name and makes sure the folder exists. It then runs a target check and sends the bytes
 * through copyStream, which also applies CHGAUT authority commands, or through moveModule2Host
 * when FTP is chosen. Finally it registers the path for uninstall. installSelf sets installedName,
 * which copyStream writes to and generateDeleteCommand may read, so it must run before them;
 * getService lazily creates the service and the shared static folder helper.
 */
package com.zerog.ia.installer.iseries;

import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.CharConverter;
import com.ibm.as400.access.CommandCall;
import com.ibm.as400.access.IFSFile;
import com.ibm.as400.access.IFSFileOutputStream;
import com.ibm.as400.access.IFSTextFileOutputStream;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.builder.I5BuildService;
import com.zerog.ia.builder.I5BuildServiceFactory;
import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.IAStatus;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.fileservices.I5FileFolder;
import com.zerog.ia.installer.iseries.service.i5OSActionServiceImpl;
import com.zerog.ia.installer.iseries.service.i5OSService;
import com.zerog.ia.installer.iseries.service.i5OSServiceFactory;
import com.zerog.resources.ZGBuildOutputStream;

import java.beans.Beans;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.Hashtable;

import unnamed.ArchiveReader;
import unnamed.ZeroGaa7;
import unnamed.ZeroGb;
import unnamed.ZeroGb5;
import unnamed.ZeroGb9;
import unnamed.ZeroGbf;
import unnamed.ZeroGbm;
import unnamed.ZeroGdx;
import unnamed.ZeroGdz;
import unnamed.ZeroGfm;
import unnamed.ZeroGfw;
import unnamed.ZeroGhj;
import unnamed.ZeroGz;

public class i5OSFiles extends i5OSActionServiceImpl implements ZeroGbm {

    /**
     * Prepended to the existing file path to form the archive entry name; getArchivedResourceName
     * and getResourceInputStream both build names from it.
     */
    public static String archivePrefix = "i5OSFiles";

    /**
     * Fixed when the class loads: any value for the system property debug.I5Files turns on the
     * extra stdout tracing in copyStream.
     */
    private static final boolean debug = System.getProperty("debug.I5Files") != null;

    /**
     * 0 lets createTargetCheck take the kind from the installer, or 1 with no installer; any other
     * value is used as is.
     */
    private int targetCheckKind = 0;
    private ZeroGaa7 targetCheck;

    /**
     * Source of the file when useInstalledFile is true; setTargetAction keeps the listener
     * registration in step with it.
     */
    public FileAction targetAction;
    /**
     * When true, installSelf registers the copied path for uninstall.
     */
    public boolean uninstallFlag = true;
    /**
     * When true, installSelf sends the file with moveModule2Host instead of copyStream, so no
     * CHGAUT commands run.
     */
    public boolean useI5FTP = false;

    /**
     * Transient, so it is not serialized; getService recreates it on demand.
     */
    public transient i5OSService service;
    public transient I5BuildService buildService;

    /**
     * copyStream takes its text branch only when textTransfer is set and these two CCSIDs differ;
     * the binary branch passes unicodeCcsid to sendTextOutStream.
     */
    private int localCcsid = 819;
    private int unicodeCcsid = 13488;
    /**
     * Each entry has the form USER(AUTHS) and becomes one CHGAUT command in copyStream; the empty
     * defaults mean no commands run.
     */
    private String[] dataAuthList = new String[0];
    private String[] objAuthList = new String[0];
    /**
     * An empty or null value means copyStream issues no AUTL command.
     */
    private String authorizationList = "";
    private boolean textTransfer = false;
    /**
     * Makes copyStream's parent-directory lookup happen once per instance.
     */
    private boolean directoriesChecked = false;
    /**
     * Raw text that may hold installer variables; getDestination substitutes them on each call.
     */
    public String destination = "";
    /**
     * Set by installSelf to substituted destination + "/" + file name; copyStream writes to this
     * path and generateDeleteCommand uses it when renames is off.
     */
    private String installedName = "";
    /**
     * True takes the source from targetAction, false from existingFilePath.
     */
    public boolean useInstalledFile = true;

    /**
     * Static, so every instance shares it; each getService call that creates a service replaces it
     * with one bound to that new service.
     */
    private transient static I5FileFolder folder;

    public String existingFilePath = null;

    /**
     * Used as the target file name only while renames is true.
     */
    public String destinationRename = null;
    public boolean renames = false;

    /**
     * The setter accepts only 90 or 91.
     */
    public int folderOptions = 90;



    /**
     * Both labels end with a space so that getVisualNameSelf can append a file name or message
     * directly.
     */
    public static final String addFileLabel = new StringBuffer().append(ZeroGz.a("Designer.Action.I5OSFiles.addFile")).append(" ").toString();
    public static final String addingFileLabel = new StringBuffer().append(ZeroGz.a("Designer.Action.I5OSFiles.addingFile")).append(" ").toString();
    public static final String visualNameLabel = ZeroGz.a("Designer.Action.I5OSFiles.visualName");
    /** The name the designer shows for this kind of action. */
    public static final String DISPLAY_NAME = visualNameLabel;
    public static final String noTargetSelectedMessage = ZeroGz.a("Designer.Customizer.noTargetSelected");
    public static final String noFileSpecifiedMessage = ZeroGz.a("Designer.Customizer.noFileSpecified");

    static {
        ZeroGfm.a(i5OSFiles.class, visualNameLabel, "com/zerog/ia/designer/images/actions/i5OSFiles.png");

    }

    /**
     * The private CCSID, authority, textTransfer and installedName fields are not listed, and
     * neither are the transient services.
     */
    public static String[] getSerializableProperties() {
        return new String[]{
                "targetAction", "useInstalledFile", "existingFilePath", "destination",
                "uninstallFlag", "folderOptions", "renames", "destinationRename",
                "targetCheckKind", "useI5FTP"
        };
    }

    public String getDestination() {
        return i5OSActionServiceImpl.variables.substitute(destination);
    }

    public void setDestination(String q) {
        destination = q;
    }

    private String getInstalledName() {
        return installedName;
    }

    private void setInstalledName(String r) {
        installedName = r;
    }

    public String getExistingFilePath() {
        return i5OSActionServiceImpl.variables.substitute(existingFilePath);
    }


    public void setExistingFilePath(String u) {
        existingFilePath = u;
    }

    public String getDestinationRename() {
        return i5OSActionServiceImpl.variables.substitute(destinationRename);
    }

    public void setDestinationRename(String v) {
        destinationRename = v;
    }

    /**
     * Detaches from the old action before attaching to the new one, so the old action stops
     * notifying this one; null just detaches.
     */
    public void setTargetAction(FileAction e) {
        if (targetAction != null) {
            targetAction.removeTargetListener(this);
        }
        targetAction = e;
        if (targetAction != null) {
            targetAction.addTargetListener(this);
        }
    }

    /**
     * Clearing through setTargetAction also unregisters the listener; while useInstalledFile is
     * true, installSelf then returns code 98 with noTargetSelectedMessage.
     */
    public void targetChanged(ZeroGfw zeroGfw) {
        // the target action was removed
        if (zeroGfw.a() == 1) {
            setTargetAction(null);
        }
    }


    public boolean getRenames() {
        return renames;
    }

    public void setRenames(boolean w) {
        renames = w;
    }


    public FileAction getTargetAction() {
        return targetAction;
    }


    /**
     * Each failure returns code 98 with a message, except a failed target check, which returns the
     * check's own status; code 99 is returned only after the copy, uninstall registration and
     * super.install have all run.
     */
    public IAStatus installSelf() throws IOException {
        String folderName = null;
        try {
            // this makes sure the slashes are the right direction for i5
            folderName = this.getService().normalizePathToi5(this.getDestination());
        } catch (Exception exc) {
            // The failure is only printed, and folderName stays null for the IFSFile built below.
            exc.printStackTrace();
        }
        // local path of the file to copy
        String sourceFilePath = "";

        if (getUseInstalledFile()) {
            if (getTargetAction() == null) {
                return new IAStatus(this, noTargetSelectedMessage, 98);
            }
            // No separator is inserted, so this depends on getDestinationPath ending in one:
            // "/opt/app/" plus "a.txt" gives "/opt/app/a.txt".
            sourceFilePath = new StringBuffer().append(getTargetAction().getDestinationPath()).append(getTargetAction().getDestinationName()).toString();
        } else {
            sourceFilePath = getExistingFilePath();
        }
        File targetFile = new File(sourceFilePath);

        // Checked before anything touches the host; the message carries the absolute local path.
        if (!targetFile.exists()) {
            StringBuffer sb = new StringBuffer("Source file ");
            sb.append(targetFile.getAbsolutePath());
            sb.append(" does not exist.");
            return new IAStatus(this, sb.toString(), 98);
        }

        String destNameFile = null;
        // put the real name to the destination file
        if (getRenames()) {
            // After variable substitution, for example source a.txt with rename b.txt lands as
            // folder/b.txt.
            destNameFile = getDestinationRename();
        } else {
            destNameFile = targetFile.getName();
        }
        try {
            IFSFile folderFile = new IFSFile(getService().geti5(), folderName);
            // create the target folder if it does not exist yet
            if (!getService().testIFSPathExists(folderFile.getAbsolutePath())) {
                try {
                    System.err.println("I5Files: directories not found " + folderFile.getAbsolutePath());
                    // Any exception from either attempt returns code 98 with the folder path.
                    if (!getService().makeI5Dirs(folderFile)) {
                        //try by the folder
                        folder.createDirectoryReturnNew(folderFile.getAbsolutePath());
                    }

                } catch (Exception e) {
                    System.err.println("I5Files:exception creating target directories");
                    return new IAStatus(this, "Exception encountered creating directories for target.", 98, folderFile.getAbsolutePath());
                }
            }
            // error out if a directory with the target file's name already exists
            if (getService().
                    testIFSPathExists(new StringBuffer(folderFile.getAbsolutePath()).append(" /").append(destNameFile).toString())) {
                return new IAStatus(this, "Tried to move file to directory of same name.", 98, folderFile.getAbsolutePath());
            }
            ZeroGb.a("I5Files: source:      " + sourceFilePath);
            ZeroGb.a("I5Files: destination: " + folderFile.getAbsolutePath());

            // For example, folder /home/app and name a.txt give /home/app/a.txt; this path is used
            // for the target check, the local timestamp, the FTP destination and the uninstall
            // entry.
            String qualifiedPathToFile = getService().normalizePathToi5(new StringBuffer(folderFile.getAbsolutePath()).append("/").append(destNameFile).toString());
            // Read before the copy so that the check can compare it and the same time can be
            // stamped on the path afterwards.
            long lastModified = new File(sourceFilePath).lastModified();
            // createTargetCheck already stores into the field; the assignment keeps the same
            // object.
            targetCheck = createTargetCheck();
            targetCheck.a(qualifiedPathToFile);
            targetCheck.b(lastModified);

            try {
                boolean targetExists = targetCheck.a();
                // A false result skips the copy and uninstall registration, and the check's own
                // status is returned.
                if (!targetExists) {
                    return targetCheck.c();
                }

                ZeroGb5 file = ZeroGb9.b().a(targetFile.getAbsolutePath());
                file.a(true);

                // the directories are assumed to exist at this point
                folder.renameTo(qualifiedPathToFile).i();

                // be sure that when our saving of file to i5 is done, our on disk file has same modtime
                ZeroGdx.a(new File(qualifiedPathToFile), lastModified);

                // Uses the substituted destination. generateDeleteCommand and
                // copyStream both read this value.
                setInstalledName(new StringBuffer().append(getDestination()).append("/").append(destNameFile).toString());

                // send this file up to the ibmi
                if (!getUseI5FTP()) {
                    // The folder path only feeds copyStream's one-time parent lookup; the bytes go
                    // to getInstalledName().
                    copyStream(file.getStream(), folderFile.getAbsolutePath());
                } else {
                    // Sends the local file straight to qualifiedPathToFile; the authority lists
                    // are not applied on this path.
                    getService().moveModule2Host(getService().geti5(),
                            new File(sourceFilePath), qualifiedPathToFile, true);
                }
            } catch (Exception e) {
                // Any failure in the check or the transfer ends here, before the uninstall entry
                // is added.
                return new IAStatus(this, "There was a problem moving " + qualifiedPathToFile, 98);
            }

            // register the file for uninstall
            if (getUninstallFlag()) {
                a(new ZeroGhj(getInstallComponent(), qualifiedPathToFile, true));
            }
            super.install(new InstallerProxy(e));
            // nudges the garbage collector daemon
            Runtime.getRuntime().gc();

        } catch (Exception wha) {
            wha.printStackTrace();
            return new IAStatus(this, "Exception encountered installing the file.", 98);
        }
        // Reached only when no step above returned early or threw.
        return new IAStatus(this, 99);

    }

    public boolean getUseI5FTP() {
        return useI5FTP;
    }

    public void setUseI5FTP(boolean g) {
        useI5FTP = g;
    }

    public boolean getUninstallFlag() {
        return uninstallFlag;
    }

    public void setUninstallFlag(boolean f) {
        uninstallFlag = f;
    }

    /**
     * The path part stays empty unless the substituted destination is an existing directory on the
     * machine running this code; then it is that directory, the local separator and the file name.
     */
    public String getLogDescription() {

        StringBuffer s = new StringBuffer();
        String fileName = "";
        if (getUseInstalledFile()) {
            fileName = getTargetAction().getDestinationName();

        } else {
            File temp = new File(getExistingFilePath());
            fileName = temp.getName();
        }

        File dir = new File(getDestination());
        String absolutePath = "";

        if (dir.isDirectory()) {
            StringBuffer buffer = new StringBuffer(dir.getPath());
            buffer.append(File.separator);
            buffer.append(fileName);
            absolutePath = buffer.toString();
        }

        s.append(ZeroGdz.a(addFileLabel, 26));
        s.append(ZeroGz.a("Installer.installLog.copyFileAction.destination"));
        s.append(absolutePath);

        return s.toString();
    }

    public String getVisualNameSelf() {
        String target = "";
        // At design time addFileLabel is used, otherwise addingFileLabel; for example, a target
        // named a.txt in the designer gives addFileLabel followed by "a.txt".
        String operFileName = Beans.isDesignTime() ? addFileLabel : addingFileLabel;

        if (getUseInstalledFile()) {
            if (getTargetAction() != null) {
                target = new StringBuffer(operFileName).append(getTargetAction().getDestinationName()).toString();
            } else {
                target = new StringBuffer(operFileName).append(noTargetSelectedMessage).toString();
            }
        } else {
            // A null path and an empty path both show noFileSpecifiedMessage.
            if (getExistingFilePath() == null || "".equals(getExistingFilePath())) {
                target = new StringBuffer(operFileName).append(noFileSpecifiedMessage).toString();
            } else {
                target = new StringBuffer(operFileName).append(getExistingFilePath()).toString();
            }
        }
        return target;
    }

    public I5BuildService getBuildService() throws InstantiationException, IllegalAccessException, ClassNotFoundException {
        // Created once per instance on first use.
        if (buildService == null) {
            buildService = I5BuildServiceFactory.a();
        }

        return buildService;
    }

    public static boolean canBeDisplayed() {
        return ZeroGbf.c(ZeroGbf.au);
    }

    private i5OSService getService() throws InstantiationException, IllegalAccessException, ClassNotFoundException {
        // the service is created lazily
        if (service == null) {
            this.service = i5OSServiceFactory.newInstance();
            folder = new I5FileFolder(service);
        }
        return service;
    }

    public i5OSFiles() {
        try {
            // only in the designer
            if (Beans.isDesignTime()) {
                this.buildService = this.getBuildService();
            }
            // both installer and Designer need this
            this.service = this.getService();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getArchivedResourceName() {
        i5OSActionServiceImpl.debugMsg("in I5Files: getArchivedResourceName " + getExistingFilePath());
        // For example, an existing path /tmp/a.txt gives "i5OSFiles/tmp/a.txt".
        return archivePrefix + getExistingFilePath();
    }

    public InputStream getResourceInputStream() throws IOException {
        i5OSActionServiceImpl.debugMsg("in i5OSFiles: getResourceInputStream: " + getArchivedResourceName());
        // Reads back the entry packed at build time, so the name must match the one used when
        // packing.
        return ArchiveReader.getInstance().getEntry(getArchivedResourceName()).getInputStream();
    }

    /**
     * Packs the existing file the action names under getArchivedResourceName(), once; a file that
     * another action installs is packed by that action.
     */
    public void executeZipTo(ZGBuildOutputStream buildOutput, Hashtable writtenResources) {
        if (getUseInstalledFile() || writtenResources.containsKey(getArchivedResourceName())) {
            return;
        }
        try (InputStream file = new FileInputStream(getExistingFilePath())) {
            zipResource(buildOutput, writtenResources, file);
        } catch (IOException e) {
            // A file that cannot be opened or read is reported, and the build goes on without that
            // entry.
            System.err.println(getArchivedResourceName() + " not packed: " + e.getLocalizedMessage());
        }
    }

    public String getResourceType() {
        return "iseries";
    }

    /**
     * Builds a single RMVLNK for the installed path. For example, an installed name of /dir/a.txt
     * gives RMVLNK OBJLNK('/dir/a.txt'). With renames on, the rename value in the destination folder
     * is used instead, as installSelf names it.
     */
    public String[] generateDeleteCommand() {
        String commandLNK = null;

        if (getRenames()) {
            // Built from destination and destinationRename, both serialized properties, rather
            // than from installedName, which is not in getSerializableProperties.
            commandLNK = getDestination() + "/" + getDestinationRename();
        } else {
            // Holds a value only after installSelf has run in this instance; before that it is "",
            // which gives RMVLNK OBJLNK('').
            commandLNK = getInstalledName();
        }

        String[] wrapper = new String[1];
        i5OSActionServiceImpl.debugMsg("in generateDeleteCommand :: destinationName() : " + commandLNK);
        wrapper[0] = new StringBuffer("RMVLNK OBJLNK('").append(commandLNK).append("')").toString();
        return wrapper;

    }

    public boolean getUseInstalledFile() {
        return useInstalledFile;
    }

    public void setUseInstalledFile(boolean s) {
        useInstalledFile = s;
    }

    /**
     * Writes the whole stream to getInstalledName(), then runs one CHGAUT per data-authority
     * entry, one per object-authority entry and an optional AUTL command, and returns the number
     * of bytes copied; errors become an IOException.
     */
    public int copyStream(InputStream instream, String destDir)
            throws IOException, IllegalAccessException, InstantiationException, ClassNotFoundException {
        if (debug) {
            System.out.println("In Files400.copy...");
        }
        getInstallType();
        // Makes sure the static folder exists before folder.getParent is called.
        getService();
        try {/* See to it that the target directory exists. */
            if (!directoriesChecked) {
                // Set before the lookup, so a failed lookup is not retried on later calls.
                directoriesChecked = true;
                String target = null;
                target = folder.getParent(destDir);
                if (target != null) {
                    if (debug) {
                        System.out.println("Creating directory " + target);
                    }

                }
            }
        } catch (Exception e) {
            if (debug) {
                System.out.println("An exception was thrown checking the directories existence.");
                e.printStackTrace();
            }
            System.err.println(e.getMessage());
        }
        int bytes = 0;
        IFSFileOutputStream outFile = null;
        // Each chunk of up to 10240 bytes is written as soon as it is read.
        byte[] data = new byte[10240];
        getService().normalizePathToi5(destDir);
        if (debug) {
            System.out.println("In Files400.copy with destination " + getInstalledName());
        }

        try {
            int count = 0;
            CharConverter cc = null;/* If it is a text file and it is being copied cross-platform */
            // The text branch needs textTransfer set and differing CCSIDs; each chunk is converted
            // to a String before it is written.
            if (textTransfer && localCcsid != unicodeCcsid && (cc = new CharConverter(localCcsid, getService().geti5())) != null) {
                if (debug) {
                    System.out.println("File transfer is TEXT...");
                }
                while ((count = instream.read(data)) != -1) {
                    String text = cc.byteArrayToString(data, 0, count);
                    ((IFSTextFileOutputStream) outFile).write(text);
                    bytes += count;
                }
            } else /* If it's a binary file or a local copy */ {
                if (debug) {
                    System.out.println("File transfer is BINARY...");
                }
                // Byte count grows by what each read returns; a 25000-byte file is read as 10240,
                // 10240 and 4520. The finally block closes binOut even when a read or write
                // throws.
                OutputStream binOut = getService().sendTextOutStream(getService().geti5(), getInstalledName(), unicodeCcsid);
                try {
                    while ((count = instream.read(data)) != -1) {
                        binOut.write(data, 0, count);
                        bytes += count;
                        System.err.println("in copy : wrote out " + bytes);
                    }
                } finally {
                    binOut.close();
                }
            }

            if (debug) {
                System.out.println("Changing data and object authorities...");
            }

            CommandCall cc2 = new CommandCall(getService().geti5());
            String command = null;
            int i;
            for (i = 0; i < dataAuthList.length; i++) {
                try {
                    // For example, "QPGMR(*RWX)" gives user QPGMR and auths *RWX, so the command
                    // ends USER(QPGMR) DTAAUT(*RWX). An entry without "(" throws here; that
                    // failure is logged, and the remaining entries are still processed.
                    int fp = dataAuthList[i].lastIndexOf("(");
                    String user = dataAuthList[i].substring(0, fp);
                    String auths = dataAuthList[i].substring(fp + 1, dataAuthList[i].indexOf(")", fp));
                    command = "CHGAUT OBJ('" + outFile.getPath() + "') " + "USER(" + user.toUpperCase() + ") " + "DTAAUT(" + auths + ")";
                    if (debug) {
                        System.out.println("Command: " + command);
                    }
                    cc2.setCommand(command);
                    cc2.run();
                    AS400Message[] list = cc2.getMessageList();
                    // The message texts are printed unless the first message's ID is CPC221B.
                    if (!list[0].getID().equalsIgnoreCase("CPC221B")) {
                        for (int m = 0; m < list.length; m++) {
                            System.err.println(list[m].getText());
                        }
                    }
                } catch (Exception e) {
                    System.err.println("Files400: dataAuthList " + dataAuthList[i] + e.getMessage());
                }
            }
            // Same USER(AUTHS) parsing as the data list, but the command sets OBJAUT instead.
            for (i = 0; i < objAuthList.length; i++) {
                try {
                    int fp = objAuthList[i].lastIndexOf("(");
                    String user = objAuthList[i].substring(0, fp);
                    String auths = objAuthList[i].substring(fp + 1, objAuthList[i].indexOf(")", fp));
                    command = "CHGAUT OBJ('" + outFile.getPath() + "') " + "USER(" + user.toUpperCase() + ") " + "OBJAUT(" + auths + ")";
                    if (debug) {
                        System.out.println("Command: " + command);
                    }
                    cc2.setCommand(command);
                    cc2.run();
                    AS400Message[] list = cc2.getMessageList();
                    if (!list[0].getID().equalsIgnoreCase("CPC221B")) {
                        for (int m = 0; m < list.length; m++) {
                            System.err.println(list[m].getText());
                        }
                    }
                } catch (Exception e) {
                    System.err.println("Files400: objAuthList " + objAuthList[i] + e.getMessage());
                }
            }
            // Unlike the per-user loops, this command has no try of its own, so a failure reaches
            // the outer catch and becomes an IOException.
            if (authorizationList != null && !authorizationList.equals("")) {
                command = "CHGAUT OBJ('" + outFile.getPath() + "') " + "AUTL(" + authorizationList + ")";
                if (debug) {
                    System.out.println("Command: " + command);
                }
                cc2.setCommand(command);
                cc2.run();
                AS400Message[] list = cc2.getMessageList();
                if (!list[0].getID().equalsIgnoreCase("CPC221B")) {
                    for (i = 0; i < list.length; i++) {
                        System.err.println(list[i].getText());
                    }
                }
            }
        } catch (Exception tx) {
            if (debug) {
                tx.printStackTrace();
            }
            // Only the message is kept; the stack trace is printed only in debug mode.
            throw new IOException(tx.getLocalizedMessage());
        } finally {
            if (outFile != null) {
                outFile.close();
            }
        }
        return bytes;
    }

    private int getInstallType() throws IOException, IllegalAccessException, InstantiationException, ClassNotFoundException {
        String systemIfsString = "";
        int installLibType;
        try {
            // If the service throws, the type falls back to 2.
            installLibType = getService().installType();
        } catch (Exception er) {
            // default to filesystem
            getService();
            installLibType = 2;
        }
        return installLibType;

    }

    public void setTargetCheckKind(int kind) {
        targetCheckKind = kind;
    }

    public int getTargetCheckKind() {
        return targetCheckKind;
    }

    /**
     * With targetCheckKind 0 the kind comes from the installer's default, or is 1 when there is no
     * installer. A timestamp behavior of 2 passes the installer's fixed timestamp and 0 passes the
     * current time; any other value passes none. The service field is used as it stands.
     */
    public ZeroGaa7 createTargetCheck() {
        int kind = -99;

        if (getTargetCheckKind() == 0) {
            if (getInstaller() == null) { //running from design mode
                kind = 1;
            } else {
                kind = getInstaller().getDefaultTargetCheckKind();
            }
        } else {
            kind = getTargetCheckKind();
        }


        targetCheck = new ZeroGaa7(service, "", kind);

        if (getInstaller() != null) {
            int fileModificationTimestampBehavior = getInstaller().getFileModificationTimestampBehavior();
            if (fileModificationTimestampBehavior == 2) {
                targetCheck.a(getInstaller().getFileModificationTimestamp());
            } else if (fileModificationTimestampBehavior == 0) {
                targetCheck.a(new Date().getTime());
            }
        }
        return targetCheck;
    }


    public void setInstaller(Installer i) {
        i5OSActionServiceImpl.debugMsg("in I5Files: setInstaller");
        // Only adds a debug trace before delegating.
        super.setInstaller(i);
    }

    public int getFolderOptions() {
        return folderOptions;
    }

    public void setFolderOptions(int x) {
        // Any other value is ignored; for example, setFolderOptions(5) keeps the previous value.
        if (x == 90 || x == 91) {
            folderOptions = x;
        }
    }


}
