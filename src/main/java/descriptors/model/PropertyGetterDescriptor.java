/*
 * Marker for a property getter, which adds nothing to AccessorDescriptor.
 */
package descriptors.model;

public interface PropertyGetterDescriptor extends AccessorDescriptor {
}
