/*
 * Describes a callable declaration: its dispatch and extension receivers, type and value
 * parameters, return type, the callables it overrides and the original it derives from.
 * getUserData reads extra attached values through a typed key.
 */
package descriptors.model;

import descriptors.model.d1_2;
import descriptors.model.x0_2;

import java.util.Collection;
import java.util.List;

import tr0.d0_2;

public interface CallableDescriptor extends ContainedDescriptor, ReceiverDescriptorOwner, x0_2<CallableDescriptor> {

    /**
     * The key's type parameter V fixes the type that getUserData returns for that key.
     */
    public interface UserDataKey<V> {
    }

    <V> V getUserData(UserDataKey<V> key);

    ReceiverParameterDescriptor getDispatchReceiverParameter();

    ReceiverParameterDescriptor getExtensionReceiverParameter();

    CallableDescriptor getOriginal();

    /**
     * Subtypes narrow this collection's element type, as CallableMemberDescriptor and
     * PropertyDescriptor do.
     */
    Collection<? extends CallableDescriptor> getOverriddenDescriptors();

    d0_2 getReturnType();

    List<TypeParameterDescriptor> getTypeParameters();

    List<d1_2> getValueParameters();

    boolean hasSynthesizedParameterNames();
}
