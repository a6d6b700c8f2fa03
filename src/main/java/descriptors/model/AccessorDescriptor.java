/*
 * Accessor contract: an accessor points back to its owning PropertyDescriptor and reports whether
 * it is default.
 */
package descriptors.model;

import descriptors.model.x_2;

public interface AccessorDescriptor extends x_2 {
    PropertyDescriptor getCorrespondingProperty();

    boolean isDefault();
}
