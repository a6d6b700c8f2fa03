package model.descriptors

/**
 * Defines an object field or class property.
 */
interface PropertyDescriptor : TypeDescriptorBase {
    /**
     * The type which the property belongs to
     */
    val owner: TypeDescriptor

    /**
     * Name of the owner as plain text, held alongside the owner descriptor itself.
     */
    val ownerName: String

    /**
     * Type arguments of the property
     */
    val typeArguments: List<TypeDescriptorBase?>

    /**
     * Whether the property is declared as a constant
     */
    val isConst: Boolean

    /**
     * Signature of the property
     */
    val signature: String
}
