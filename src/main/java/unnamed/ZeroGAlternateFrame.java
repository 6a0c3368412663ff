package unnamed;

/**
 * The designer's other main window (the wizard); it exits as the designer window does.
 */
public class ZeroGAlternateFrame extends ZeroGDesignerFrame {
}
