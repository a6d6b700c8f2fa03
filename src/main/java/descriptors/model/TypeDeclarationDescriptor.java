/*
 * Type declaration that supplies its default type, its type constructor and a narrowed original.
 */
package descriptors.model;

import tr0.k0_2;
import tr0.w0_2;

public interface TypeDeclarationDescriptor extends ContainedDescriptor {
    k0_2 getDefaultType();

    TypeDeclarationDescriptor getOriginal();

    w0_2 getTypeConstructor();
}
