/*
 * Property contract: a property has its backing-field accessors, a getter and a setter (each typed
 * as an accessor), narrowed original and overridden types, and type substitution.
 */
package descriptors.model;

import descriptors.model.f1_2;
import descriptors.model.v_2;

import java.util.Collection;
import java.util.List;

import tr0.d1_2;

public interface PropertyDescriptor extends CallableMemberDescriptor, f1_2 {
    List<AccessorDescriptor> getBackingFields();

    PropertyGetterDescriptor getGetter();

    PropertyDescriptor getOriginal();

    PropertySetterDescriptor getSetter();

    v_2 E0();

    v_2 U();

    @Override
    Collection<? extends PropertyDescriptor> getOverriddenDescriptors();

    /**
     * Takes tr0.d1_2 and returns a PropertyDescriptor, keeping the narrowed type.
     */
    PropertyDescriptor substitute(d1_2 typeSubstitutor);
}
