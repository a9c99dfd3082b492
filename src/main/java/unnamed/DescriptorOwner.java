package unnamed;

/**
 * An Annotated element that can also supply a ClassDescriptor.
 */
public interface DescriptorOwner extends Annotated {

    ClassDescriptor getDescriptor();
}
