package unnamed;

/** The name some of the designer's files give the strings look-up (LocaleStrings.get). */
public class Strings extends LocaleStrings {
}
