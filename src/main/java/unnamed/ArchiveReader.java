package unnamed;

/** The name some of the installer classes give the installer archive (ArchiveResources). */
public class ArchiveReader extends ArchiveResources {
}
