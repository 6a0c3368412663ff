package isus;

/**
 * STAND-IN (update service): where a synchronization message puts its files.
 */
public interface IMessageProperties {
    String getLocalSyncDir();
}
