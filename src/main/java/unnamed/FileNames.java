package unnamed;

public class FileNames {
    /** The name with every character other than letters, digits, '.', '-' and '_' made '_'. */
    public static String toSafeName(String theName) {
        // \w is ASCII only, so accented letters also become '_'. Example: "my file(1).txt" gives
        // "my_file_1_.txt".
        return theName == null ? null : theName.replaceAll("[^\\w.\\-]", "_");
    }
}
