package model.descriptors

/**
 * Member descriptor holding a type.
 */
interface TypeParameterDescriptor : MemberDescriptor {
    /**
     * Type held by this parameter. It is never null, unlike CapturedTypeDescriptor.outerType.
     */
    val type: TypeDescriptorBase

    /**
     * Marker for parameters declared crossinline.
     */
    val isCrossinline: Boolean
}
