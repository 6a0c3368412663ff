package unnamed;

/** A preview of an installer's splash screen. */
public interface SplashPreview {
    /**
     * Same signature as Component.setVisible, so a window implementing this needs no extra code.
     */
    void setVisible(boolean theVisible);
}
