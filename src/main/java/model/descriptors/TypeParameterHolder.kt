package model.descriptors

/**
 * An interface that provides list of generic parameters of a declaration.
 */
interface TypeParameterHolder : Descriptor {
    /**
     * List of parameters used as generic parameters
     */
    val typeParameters: List<UpperBoundDescriptor>
}
