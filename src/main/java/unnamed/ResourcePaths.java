package unnamed;

public class ResourcePaths {
    /** The folder of a medium's resources, relative to its installer data: "Disk1/InstData/". */
    public static String getResourceDirectory(long theDisk) {
        // Example: disk 2 gives "Disk2/InstData/".
        return "Disk" + theDisk + "/InstData/";
    }
}
