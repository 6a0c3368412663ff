/*
 * Collects one text line for each installer file a build made. The web and CD-ROM register methods
 * and their letter-named forms all lead to add, which formats the line and replaces any earlier
 * line for the same file. getLines returns the live list, so it shows later registrations too.
 */
package unnamed;

import com.zerog.ia.designer.build.BuildTarget;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The installers a build made, one line per installer file: medium, platform, output name, VM
 * and file.
 */
public class BuildArtifacts {
    private final List<String> lines = new ArrayList<String>();
    
    /**
     * theVm only turns the fixed label "VM" on or off, and the name part stays empty.
     */
    public void registerWebArtifact(BuildTarget.BuildPlatform thePlatform, boolean theVm, File theFile) {
        add("Web", thePlatform, null, theVm ? "VM" : null, theFile);
    }
    
    public void registerWebOutput(BuildTarget.BuildPlatform thePlatform, String theName, File theFile) {
        add("Web", thePlatform, theName, null, theFile);
    }
    
    public void registerCdArtifact(BuildTarget.BuildPlatform thePlatform, File theFile) {
        add("CD-ROM", thePlatform, null, null, theFile);
    }
    
    public void registerCdOutput(BuildTarget.BuildPlatform thePlatform, String theName, File theFile) {
        add("CD-ROM", thePlatform, theName, null, theFile);
    }
    
    public void a(BuildTarget.BuildPlatform thePlatform, boolean theVm, File theFile) {
        registerWebArtifact(thePlatform, theVm, theFile);
    }
    
    public void a(BuildTarget.BuildPlatform thePlatform, String theName, File theFile) {
        registerWebOutput(thePlatform, theName, theFile);
    }
    
    /**
     * Takes both a name and a VM label, which no named web method does; 183 does the same for
     * CD-ROM.
     */
    public void a(BuildTarget.BuildPlatform thePlatform, String theName, String theVm, File theFile) {
        add("Web", thePlatform, theName, theVm, theFile);
    }
    
    public void a(BuildTarget.BuildPlatform thePlatform, File theFile) {
        registerCdArtifact(thePlatform, theFile);
    }
    
    public void b(BuildTarget.BuildPlatform thePlatform, String theName, File theFile) {
        registerCdOutput(thePlatform, theName, theFile);
    }
    
    public void b(BuildTarget.BuildPlatform thePlatform, String theName, String theVm, File theFile) {
        add("CD-ROM", thePlatform, theName, theVm, theFile);
    }
    
    private void add(String theMedium, BuildTarget.BuildPlatform thePlatform, String theName, String theVm, File theFile) {
        // For example, ("Web", a platform whose output dir is D, "Setup", "VM", out/a.exe) gives
        // "Web D Setup (VM): out/a.exe". A null name or VM drops its part, along with the space or
        // brackets.
        String aLine = theMedium + " " + thePlatform.getDefaultOutputDir() + (theName == null ? "" : " " + theName)
                + (theVm == null ? "" : " (" + theVm + ")") + ": " + theFile.getPath();
        // Dropping the old line first keeps a re-registered file to one line, which moves to the
        // end.
        lines.removeIf(l -> l.endsWith(": " + theFile.getPath()));
        lines.add(aLine);
    }
    
    public List<String> getLines() {
        return lines;
    }
}
