/*
 * Adds to CallableDescriptor a Kind that records how the member arose, copy operations, and a
 * settable set of overridden members whose getter is narrowed to CallableMemberDescriptor.
 */
package descriptors.model;

import descriptors.model.a0_2;
import descriptors.model.u_2;
import descriptors.model.z_2;

import java.util.Collection;

public interface CallableMemberDescriptor extends CallableDescriptor, z_2 {

    public enum Kind {
        DECLARATION,
        FAKE_OVERRIDE,
        DELEGATION,
        SYNTHESIZED;

        /**
         * Only FAKE_OVERRIDE counts as not real, so DECLARATION, DELEGATION and SYNTHESIZED all
         * return true.
         */
        public boolean isReal() {
            return this != FAKE_OVERRIDE;
        }
    }

    CallableMemberDescriptor copy();

    /**
     * Receives the new container along with the modality, visibility and Kind to use for the copy.
     */
    CallableMemberDescriptor newCopyBuilder(DeclarationDescriptor declarationDescriptor, a0_2 modality, u_2 descriptorVisibility, Kind kind, boolean copyOverrides);

    Kind getKind();

    @Override
    Collection<? extends CallableMemberDescriptor> getOverriddenDescriptors();

    /**
     * Accepts the same element type that the narrowed getOverriddenDescriptors returns.
     */
    void setOverriddenDescriptors(Collection<? extends CallableMemberDescriptor> collection);
}
