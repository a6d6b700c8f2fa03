package model.descriptors

import names.ClassId

/**
 * Descriptor of a class-like declaration.
 */
interface ClassLikeDescriptor : Descriptor {
    /**
     * The class that owns current class-like.
     */
    val ownerClass: ClassDescriptor

    /**
     * The identifier of this class-like type.
     */
    val classId: ClassId?

    /**
     * Indicates whether the class was declared as "inline". False unless overridden.
     */
    val isInlineClass: Boolean get() = false

    /**
     * True if the class was declared externally. False unless overridden.
     */
    val isDeclaredExternally: Boolean get() = false

    /**
     * Nested named elements of this class-like
     */
    val nestedTypes: Collection<NamedDescriptor>
}
