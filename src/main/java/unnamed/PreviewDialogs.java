package unnamed;

/** The name some of the designer's files give InstallFramePreview. */
public class PreviewDialogs extends InstallFramePreview {
}
