/*
 * Adds a v0_2 source value to the basic declaration contract.
 */
package descriptors.model;

import descriptors.model.v0_2;

public interface ModuleAwareDescriptor extends DeclarationDescriptor {
    v0_2 getSource();
}
