/*
 * Marker for a property setter, which adds nothing to AccessorDescriptor.
 */
package descriptors.model;

public interface PropertySetterDescriptor extends AccessorDescriptor {
}
