package model.descriptors

/**
 * ClassifierHolder is a descriptor that owns a class-like declaration.
 */
interface ClassifierHolder : NamedDescriptor {
    /**
     * Contained class-like declaration
     */
    val classDescriptor: ClassLikeDescriptor
}
