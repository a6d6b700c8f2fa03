package model.descriptors

/**
 * Element type of TypeParameterHolder.typeParameters, carrying the bounds of each parameter.
 */
interface UpperBoundDescriptor : TypeDescriptor {
    /** Upper bounds of the type */
    val upperBounds: Collection<PropertyDescriptor>
}
