/*
 * Builds a getter descriptor for a class member by reading modality, visibility and annotations
 * from the getter method and taking its name from the overridden property. The setter method is
 * checked only for null, and the owner class becomes the containing element.
 */
package app.property.descriptor

import descriptors.annotations.Annotations
import descriptors.model.AndroidPath
import descriptors.model.CallableMemberDescriptor.Kind
import descriptors.model.ClassDescriptorImpl
import descriptors.model.PropertyDescriptor

class PropertyGetterImpl(
    ownerDescriptor: ClassDescriptorImpl,
    getterMethod: AndroidPath,
    setterMethod: AndroidPath?,
    overriddenProperty: PropertyDescriptor
) : BaseGetterDescriptor(
    containingElement = ownerDescriptor,
    annotations = Annotations.EMPTY,
    modality = getterMethod.getModality(),
    visibility = getterMethod.getVisibility(),
    // having a setter is what sets this flag
    isDefault = setterMethod != null,
    name = overriddenProperty.name,
    javaElement = getterMethod.getAnnotations(),
    originalDescriptor = null,
    kind = Kind.DECLARATION,
    ignoreInitialization = false,
    sourceElement = null
)
