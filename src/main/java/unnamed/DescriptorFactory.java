package unnamed;

/** The name some of the designer's files give ClassDescriptors. */
public class DescriptorFactory extends ClassDescriptors {
}
