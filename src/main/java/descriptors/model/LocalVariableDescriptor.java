/*
 * Marker for local variables, which add nothing to VariableDescriptor.
 */
package descriptors.model;

public interface LocalVariableDescriptor extends VariableDescriptor {
}
