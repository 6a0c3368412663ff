package unnamed;

/**
 * The type of the platform builders (ZeroGll and its subclasses).
 */
public interface ZeroGky {
}
