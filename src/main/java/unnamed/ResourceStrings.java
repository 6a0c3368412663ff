package unnamed;

/** The name some of the designer's files give the strings look-up (LocaleStrings). */
public class ResourceStrings extends LocaleStrings {
}
