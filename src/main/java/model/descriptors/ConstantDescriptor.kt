package model.descriptors

/**
 * Constants are the special kinds of fields with values
 */
interface ConstantDescriptor : NamedDescriptor {
    /**
     * Constant value
     */
    val value: Any?
}
