package unnamed;

/** The name some of the designer's files give the strings look-up (LocaleStrings.getString). */
public class DesignerResources extends LocaleStrings {
}
