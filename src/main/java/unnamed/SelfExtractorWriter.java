/*
 * Writes the stub's bytes first, then a zip after them in the same output file. Each source gets
 * its entry name from a base folder: the given one, else the source folder when the file lies
 * under it, else the file's own folder. The names then pass through the replacements, and repeated
 * names are skipped. The launcher and the VM stream are added last.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Writes a self-extracting Windows installer: the launcher stub, followed by a zip of the
 * installer's files (each named relative to its base folder, else to the source folder, else by
 * its own name; folders with all they hold), the elevating launcher and the bundled VM (vm.zip).
 * The path replacements rewrite the entry names.
 */
public class SelfExtractorWriter {
    private final File[] sources;
    
    private final File[] baseDirs;
    
    private final File sourceDir;
    
    private final File stub;
    
    private final File output;
    
    private final File launcher;
    
    /**
     * Copied into the archive as vm.zip; write does not close it.
     */
    private final InputStream vm;
    
    private final int bufferSize;
    
    /**
     * Linked, so replacements are applied in the order they were added.
     */
    private final Map<String, String> replacements = new LinkedHashMap<String, String>();
    
    public SelfExtractorWriter(File[] theSources, File[] theBaseDirs, File theSourceDir, File theStub, File theTempDir,
            File theOutput, File theLauncher, InputStream theVm, int theBufferSize) throws FileNotFoundException {
        // The stub is checked here, so a bad stub fails before any output is created.
        if (!theStub.isFile()) {
            throw new FileNotFoundException(theStub.getPath());
        }
        sources = theSources;
        baseDirs = theBaseDirs;
        sourceDir = theSourceDir;
        stub = theStub;
        output = theOutput;
        launcher = theLauncher;
        vm = theVm;
        bufferSize = theBufferSize;
    }
    
    public void addPathReplacement(String theFrom, String theTo) {
        replacements.put(theFrom, theTo);
    }
    
    public void write() throws FileNotFoundException, IOException {
        output.getParentFile().mkdirs();
        // The try closes the output only after the zip has been finished, so the file ends with a
        // complete archive.
        try (OutputStream aOut = new BufferedOutputStream(new FileOutputStream(output), bufferSize)) {
            try (InputStream aStub = new FileInputStream(stub)) {
                aStub.transferTo(aOut);
            }
            // Not closed on its own: finish writes the zip's central directory, and the outer try
            // closes the stream under it.
            ZipOutputStream aZip = new ZipOutputStream(aOut);
            Set<String> aNames = new HashSet<String>();
            for (int i = 0; i < sources.length; i++) {
                // With source folder /p/src, the file /p/src/lib/a.jar with no base of its own is
                // named "lib/a.jar"; a file outside it, such as /q/b.dll, is named "b.dll".
                File aBase = baseDirs[i] != null ? baseDirs[i] : isUnder(sources[i], sourceDir) ? sourceDir : sources[i].getParentFile();
                add(aZip, aNames, sources[i], aBase);
            }
            // The launcher is added under its own file name, and only if it is an existing file.
            if (launcher != null && launcher.isFile()) {
                add(aZip, aNames, launcher, launcher.getParentFile());
            }
            if (vm != null) {
                aZip.putNextEntry(new ZipEntry("vm.zip"));
                vm.transferTo(aZip);
                aZip.closeEntry();
            }
            aZip.finish();
        }
    }
    
    private void add(ZipOutputStream theZip, Set<String> theNames, File theFile, File theBase) throws IOException {
        if (theFile.isDirectory()) {
            File[] aChildren = theFile.listFiles();
            // A folder that cannot be listed (null) is treated as empty.
            for (File aChild : aChildren == null ? new File[0] : aChildren) {
                add(theZip, theNames, aChild, theBase);
            }
            return;
        }
        String aName = FileUtil.toEntryName(theBase.getAbsoluteFile().toPath().relativize(theFile.getAbsoluteFile().toPath()).toString(), null, true);
        // Each prefix is checked against the name left by earlier replacements: with "lib/" mapped
        // to "java/lib/", "lib/a.jar" becomes "java/lib/a.jar".
        for (Map.Entry<String, String> aReplacement : replacements.entrySet()) {
            if (aName.startsWith(aReplacement.getKey())) {
                aName = aReplacement.getValue() + aName.substring(aReplacement.getKey().length());
            }
        }
        // The first file with a given name is written; later files that map to the same name are
        // skipped.
        if (theNames.add(aName)) {
            theZip.putNextEntry(new ZipEntry(aName));
            try (InputStream aIn = new FileInputStream(theFile)) {
                aIn.transferTo(theZip);
            }
            theZip.closeEntry();
        }
    }
    
    private static boolean isUnder(File theFile, File theDir) {
        // Path.startsWith compares whole name elements, so /p/src2/x is not under /p/src.
        return theDir != null && theFile.getAbsoluteFile().toPath().startsWith(theDir.getAbsoluteFile().toPath());
    }
}
