package model.descriptors

/**
 * Supports type that is an abbreviation of another (underlying) type.
 */
interface AbbreviatedDescriptor : TypeDescriptorBase {
    /**
     * Underlying type that is abbreviated as this
     */
    val underlyingType: TypeDescriptorBase
}
