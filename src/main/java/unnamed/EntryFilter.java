package unnamed;

/**
 * Decides which archive entries a copy takes.
 */
public interface EntryFilter {
    /**
     * Given each entry's name; true takes the entry into the copy.
     */
    boolean shouldInclude(String theEntryName);
}
