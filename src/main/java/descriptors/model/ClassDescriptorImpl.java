/*
 * Full class description: its container, ClassKind, companion object, inner classes, sealed
 * subclasses, visibility, modifier flags (data, inline, fun, expect, actual), default type and
 * type parameters. Scopes come in two forms: getMemberScope gives one for a given type
 * substitution, and separate methods give the unsubstituted member, inner-class and static scopes.
 */
package descriptors.model;

import descriptors.model.a0_2;
import descriptors.model.d_2;
import descriptors.model.u_2;
import descriptors.model.y_2;

import java.util.Collection;
import java.util.List;

import mr0.h_2;

import tr0.b1_2;
import tr0.k0_2;

public interface ClassDescriptorImpl extends ClassifierDescriptor, ClassDescriptor {
    @Override
    DeclarationDescriptor getContainingDeclaration();

    d_2 getCompanionObjectDescriptor();

    Collection<ClassDescriptorImpl> getInnerClasses();

    ClassKind getKind();

    /**
     * Unlike getUnsubstitutedMemberScope, this one depends on the substitution passed in. Both
     * return the same scope type.
     */
    h_2 getMemberScope(b1_2 typeSubstitution);

    @Override
    a0_2 x();

    /**
     * Narrows the return types of the inherited getOriginal declarations to ClassDescriptorImpl.
     */
    ClassDescriptorImpl getOriginal();

    Collection<d_2> getSealedSubclasses();

    h_2 getStaticScope();

    ReceiverParameterDescriptor getThisAsReceiverParameter();

    ClassDescriptorImpl getUnsubstitutedClass();

    h_2 getUnsubstitutedInnerClassesScope();

    h_2 getUnsubstitutedMemberScope();

    @Override
    u_2 getVisibility();

    boolean isActual();

    boolean isData();

    boolean isExpect();

    boolean isFun();

    boolean isInline();

    @Override
    k0_2 getDefaultType();

    @Override
    List<TypeParameterDescriptor> getTypeParameters();

    y_2<k0_2> C();
}
