package unnamed;

import java.beans.BeanDescriptor;

/** The descriptor of a project class that an editor is built for. */
public class DescriptorFactory {
    public static BeanDescriptor forClass(Class theClass) {
        return new BeanDescriptor(theClass);
    }
}
