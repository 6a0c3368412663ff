package unnamed;

/** The name some of the designer's files give the designer's strings; see LocaleStrings. */
public class ZeroGLocalizer extends LocaleStrings {
}
