/*
 * Root contract for all declarations: a name, a containing declaration, an original, and an accept
 * entry point for DeclarationDescriptorVisitor.
 */
package descriptors.model;

import eq0.a_2;

public interface DeclarationDescriptor extends Named, a_2 {
    <R, D> R accept(DeclarationDescriptorVisitor<R, D> declarationDescriptorVisitor, D d);

    DeclarationDescriptor getContainingDeclaration();

    DeclarationDescriptor getOriginal();
}
