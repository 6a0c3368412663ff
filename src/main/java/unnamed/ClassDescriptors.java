package unnamed;

/** The name some of the designer's files give DescriptorFactory. */
public class ClassDescriptors extends DescriptorFactory {
}
