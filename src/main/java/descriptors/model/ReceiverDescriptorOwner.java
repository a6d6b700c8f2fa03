/*
 * Adds a visibility query, returned as u_2, to the declaration contract.
 */
package descriptors.model;

import descriptors.model.u_2;

public interface ReceiverDescriptorOwner extends DeclarationDescriptor {
    u_2 getVisibility();
}
