package model.descriptors

/**
 * Variable descriptor is interface used for class parameters, property parameters, variables
 */
interface VariableDescriptor : MemberDescriptor {
    /** True if variable is vararg */
    val isVararg: Boolean

    /** True if variable is lateinit */
    val isLateInit: Boolean

    /**
     * Type of the variable
     */
    val type: TypeDescriptorBase
}
