/*
 * Classifier that carries type parameters, a companion object, a source ClassDescriptorImpl and an
 * inner flag, and can be substituted.
 */
package descriptors.model;

import descriptors.model.x_2;

import java.util.List;

import tr0.d0_2;
import tr0.d1_2;

public interface ClassifierDescriptorWithTypeParameters extends x_2 {
    ClassDescriptor getCompanionObject();

    @Override
    d0_2 getReturnType();

    ClassDescriptorImpl getSourceDescriptor();

    boolean isInner();

    @Override
    List<TypeParameterDescriptor> getTypeParameters();

    /**
     * Takes the tr0 d1_2 type, not the same-named type in this package that the visitor and
     * CallableDescriptor use.
     */
    ClassifierDescriptorWithTypeParameters substitute(d1_2 typeSubstitutor);
}
