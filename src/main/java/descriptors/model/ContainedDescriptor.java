/*
 * Narrows the containing declaration's type while adding nothing else to ModuleAwareDescriptor.
 */
package descriptors.model;

public interface ContainedDescriptor extends ModuleAwareDescriptor {
    @Override
    DeclarationDescriptor getContainingDeclaration();
}
