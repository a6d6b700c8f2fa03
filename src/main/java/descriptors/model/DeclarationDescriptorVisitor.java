/*
 * Visitor for declarations. Each method receives one descriptor together with a caller-supplied
 * value of type D and returns R, which lets one traversal compute different results without casts.
 * A descriptor's accept method picks which method to call, so a new descriptor type needs a
 * matching method here and in every implementation.
 */
package descriptors.model;

import descriptors.model.d0_2;
import descriptors.model.d1_2;
import descriptors.model.g0_2;
import descriptors.model.l0_2;
import descriptors.model.x_2;
import descriptors.model.z0_2;

public interface DeclarationDescriptorVisitor<R, D> {
    R visitClassDescriptor(ClassDescriptorImpl classDescriptorImpl, D d);

    /**
     * Constructors are visited through ClassifierDescriptorWithTypeParameters.
     */
    R visitConstructorDescriptor(ClassifierDescriptorWithTypeParameters classifierDescriptorWithTypeParameters, D d);

    R e(d0_2 descriptor, D d);

    R visitPackageDescriptor(x_2 descriptor, D d);

    R g(g0_2 descriptor, D d);

    R visitPropertyDescriptor(PropertyDescriptor propertyDescriptor, D d);

    R visitPropertySetterDescriptor(PropertySetterDescriptor propertySetterDescriptor, D d);

    R visitPropertyGetterDescriptor(PropertyGetterDescriptor propertyGetterDescriptor, D d);

    R h(l0_2 descriptor, D d);

    R visitTypeParameterDescriptor(TypeParameterDescriptor typeParameterDescriptor, D d);

    R i(z0_2 descriptor, D d);

    R visitReceiverParameterDescriptor(ReceiverParameterDescriptor receiverParameterDescriptor, D d);

    /**
     * d1_2 here is the descriptors.model type imported above, not tr0.d1_2, which is used as a
     * substitutor elsewhere.
     */
    R visitVariableDescriptor(d1_2 descriptor, D d);
}
