package unnamed;

/** The name some of the designer's files give ZeroGPanelUtil (configure). */
public class LayoutUtils extends ZeroGPanelUtil {
}
