package model.descriptors

/**
 * Interface for captured type.
 */
interface CapturedTypeDescriptor : TypeDescriptorBase {
    /**
     * Nullability marker of the captured type
     */
    val isNullable: Boolean

    /**
     * Outer type that is captured
     */
    val outerType: TypeDescriptorBase?
}
