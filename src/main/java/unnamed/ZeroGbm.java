package unnamed;

/** Listens to the file action it copies from (FileAction.addTargetListener). */
public interface ZeroGbm {
    /**
     * Called when the target of the action copied from changes.
     */
    void targetChanged(ZeroGfw theEvent);
}
