package model.descriptors

/**
 * Named declaration that may have a dispatch receiver.
 */
interface DispatchReceiverHolder : NamedDescriptor {
    /**
     * Dispatch receiver type of the declaration.
     */
    val dispatchReceiverType: TypeDescriptorBase?
}
