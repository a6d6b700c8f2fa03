package model.descriptors

import names.ClassId
import names.Name

/**
 * AnnotationDescriptor is a named descriptor of an annotation.
 */
interface AnnotationDescriptor : NamedDescriptor {
    /**
     * Owner class id
     */
    val ownerClassId: ClassId?

    /**
     * Name of annotation
     */
    val annotationName: Name
}
