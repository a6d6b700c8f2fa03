/*
 * Marker contract for classifiers, which gain only the containment contract.
 */
package descriptors.model;

public interface ClassifierDescriptor extends ContainedDescriptor {
}
