/*
 * Builds install.bin as a shell-script header with a zip appended. build() composes the script
 * text and repeats the composition until the PAYLOAD_OFFSET number written into it equals the
 * header's own byte length. It saves that header alone to the script file, then writes it to the
 * destination followed by the zip. Zip entries come from the archive first, then the resources
 * file, the helper and the VM stream, each through put(), which skips any later entry whose name
 * is already taken. The constructor only checks the archive and stores its arguments; all writing
 * happens in build().
 */
package unnamed;

import com.zerog.ia.installer.Installer;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Writes a Unix self-extracting installer (install.bin): a shell script, written to the script
 * file first, followed by a zip that holds the installer archive's entries, the media resources,
 * the make-executable helper and a bundled VM (jre/vm.tar.Z). The script unpacks the zip into a
 * temporary folder, unpacks the VM when there is one, and starts the installer there with that
 * VM or the java on the PATH.
 */
public class ZeroGwr {
    private final String platform;
    
    /**
     * Its entries are copied before anything else, so they win any name clash with the resources,
     * helper or VM.
     */
    private final File archive;
    
    private final File resources;
    
    /**
     * build() copies it into jre/vm.tar.Z and put() closes it afterwards.
     */
    private final InputStream vm;
    
    /**
     * Path of the java binary below the unpacked jre folder; when null, the script unpacks no VM
     * and leaves JAVA unset, so the java on the PATH is used.
     */
    private final String vmExecutable;
    
    /**
     * Receives the header alone, the same bytes that start install.bin.
     */
    private final File script;
    
    /**
     * Optional shell text spliced into the script just before the java launch line.
     */
    private final File useScript;
    
    private final File helper;
    
    private final File destination;
    
    private final int bufferSize;
    
    /**
     * Passed to the installer as the lax.installer.ui.mode system property.
     */
    private final String mode;
    
    private final Installer installer;
    
    public ZeroGwr(String thePlatform, File theArchive, File theResources, InputStream theVm, long theVmSize, String theVmExecutable,
            File theScript, File theUseScript, File theHelper, File theDestination, int theBufferSize, Object theUnused, String theMode,
            Installer theInstaller) throws FileNotFoundException {
        // Checked before any field is set, so a missing archive fails at construction and not
        // halfway through writing install.bin.
        if (theArchive == null || !theArchive.isFile()) {
            throw new FileNotFoundException("installer archive " + theArchive);
        }
        platform = thePlatform;
        archive = theArchive;
        resources = theResources;
        vm = theVm;
        vmExecutable = theVmExecutable;
        script = theScript;
        useScript = theUseScript;
        helper = theHelper;
        destination = theDestination;
        bufferSize = theBufferSize;
        mode = theMode;
        installer = theInstaller;
    }
    
    public void build() throws IOException {
        // Read as ISO-8859-1 so each byte becomes one char and comes back unchanged when the
        // header is encoded with the same charset; a missing file gives empty text.
        String aUse = useScript != null && useScript.isFile() ? Files.readString(useScript.toPath(), StandardCharsets.ISO_8859_1) : "";
        // gzip -dc is tried first and uncompress second; if mkdir, the unpack or tar fails, the
        // script ends with status 1.
        String aVm = vmExecutable == null ? ""
                : "mkdir -p \"$D/jre\" && (cd \"$D/jre\" && (gzip -dc vm.tar.Z 2>/dev/null || uncompress -c vm.tar.Z) | tar xf -) || exit 1\n"
                        + "JAVA=\"$D/jre/" + vmExecutable + "\"\n";
        String aText = "#!/bin/sh\n"
                + "# " + installer.getProductName() + " installer for " + platform + ", made by the designer\n"
                + "PAYLOAD_OFFSET=";
        // tail -c +N starts output at byte N counting from 1, so PAYLOAD_OFFSET + 1 skips exactly
        // the header. The zip is cut out into its own file because ZipOutputStream records entry
        // offsets from the start of the zip, not from the start of install.bin. The launch's exit
        // status is saved before the temporary folder is removed and is returned.
        String aRest = "\n"
                + "D=\"${TMPDIR:-/tmp}/install.$$\"\n"
                + "mkdir -p \"$D\" || exit 1\n"
                + "tail -c +$((PAYLOAD_OFFSET + 1)) \"$0\" > \"$D/payload.zip\"\n"
                + "(cd \"$D\" && unzip -qo payload.zip) || { echo \"Cannot unpack the installer into $D\"; exit 1; }\n"
                + aVm + aUse
                + "\"${JAVA:-java}\" -Dlax.installer.ui.mode=" + mode + " -cp \"$D/InstallerData/Execute.zip:$D/InstallerData/IAClasses.zip\" com.zerog.ia.installer.Main \"$@\"\n"
                + "STATUS=$?\nrm -rf \"$D\"\nexit $STATUS\n";
        // Worked example: if the text without the number is 998 bytes, "0" gives 999, "999" gives
        // 1001, "1001" gives 1002, and "1002" gives 1002 again, so the loop stops with the number
        // equal to the header's length. Starting aLength at -1 forces at least one pass.
        byte[] aHeader = new byte[0];
        for (int aLength = -1; aLength != aHeader.length;) {
            aLength = aHeader.length;
            aHeader = (aText + aLength + aRest).getBytes(StandardCharsets.ISO_8859_1);
        }
        Files.write(script.toPath(), aHeader);
        destination.getParentFile().mkdirs();
        try (OutputStream aOut = new BufferedOutputStream(new FileOutputStream(destination), bufferSize)) {
            aOut.write(aHeader);
            // Not closed itself: finish() below writes the central directory, and the enclosing
            // try closes the file stream under it.
            ZipOutputStream aZip = new ZipOutputStream(aOut);
            // Names already written; put() uses it to skip a later entry with the same name.
            Set<String> aNames = new HashSet<String>();
            try (ZipFile aArchive = new ZipFile(archive)) {
                for (Enumeration<? extends ZipEntry> e = aArchive.entries(); e.hasMoreElements();) {
                    ZipEntry aEntry = e.nextElement();
                    put(aZip, aNames, aEntry.getName(), aArchive.getInputStream(aEntry));
                }
            }
            if (resources != null && resources.isFile()) {
                // Stored under InstallerData/ plus the folder that ResourcePaths gives for 1L.
                put(aZip, aNames, "InstallerData/" + ResourcePaths.getResourceDirectory(1L) + resources.getName(), new FileInputStream(resources));
            }
            if (helper != null && helper.isFile()) {
                put(aZip, aNames, helper.getName(), new FileInputStream(helper));
            }
            if (vm != null) {
                put(aZip, aNames, "jre/vm.tar.Z", vm);
            }
            aZip.finish();
        }
        // Lets install.bin be started directly; the script then reads its own file through $0 to
        // cut out the payload.
        destination.setExecutable(true);
    }
    
    /**
     * Closes theIn in every case, including a skipped duplicate and a failed copy; an entry is
     * written only for the first use of a name.
     */
    private static void put(ZipOutputStream theZip, Set<String> theNames, String theName, InputStream theIn) throws IOException {
        try (InputStream aIn = theIn) {
            if (theNames.add(theName)) {
                theZip.putNextEntry(new ZipEntry(theName));
                aIn.transferTo(theZip);
                theZip.closeEntry();
            }
        }
    }
}
