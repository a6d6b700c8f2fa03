/*
 * Variable contract: exposes a type and narrows the containing declaration.
 */
package descriptors.model;

import tr0.d0_2;

public interface VariableDescriptor extends CallableDescriptor {
    @Override
    DeclarationDescriptor getContainingDeclaration();

    d0_2 getType();
}
