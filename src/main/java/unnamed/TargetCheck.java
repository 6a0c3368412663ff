package unnamed;

/**
 * The check the installer makes on a target file before it writes it; the expanders take one and
 * use none of it.
 */
public class TargetCheck {
}
