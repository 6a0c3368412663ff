package unnamed;

/** The name some of the designer's files give ZeroGStringUtil. */
public class StringUtils extends ZeroGStringUtil {
}
