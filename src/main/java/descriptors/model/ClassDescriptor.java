/*
 * Class contract combining a type declaration with visibility: it reports whether the class is a
 * companion object and lists its type parameters.
 */
package descriptors.model;

import descriptors.model.x0_2;
import descriptors.model.z_2;

import java.util.List;

public interface ClassDescriptor extends TypeDeclarationDescriptor, ReceiverDescriptorOwner, z_2, x0_2<ClassDescriptor> {
    boolean isCompanionObject();

    List<TypeParameterDescriptor> getTypeParameters();
}
