package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated;

/**
 * An Annotated element that can also supply a ClassDescriptor.
 */
public interface DescriptorOwner extends Annotated {

    ClassDescriptor getDescriptor();
}
