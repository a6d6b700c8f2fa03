package model.descriptors

/**
 * Callable member with value parameters and type parameters
 */
interface CallableDescriptor : MemberDescriptor, TypeParameterHolder {

    /**
     * Return type of the callable
     */
    val returnType: TypeDescriptorBase

    /**
     * List of value parameters
     */
    val valueParameterList: List<ValueParameterDescriptor>

    /**
     * Marker whether the callable is 'suspend' function
     */
    val isSuspend: Boolean

    /**
     * Extension receiver of the callable
     */
    val extensionReceiver: NamedDescriptor?

    fun hasExtensionReceiver(): Boolean {
        // Derived from extensionReceiver, so implementations only need to set that property. A
        // null receiver means there is none.
        return extensionReceiver != null
    }
}
