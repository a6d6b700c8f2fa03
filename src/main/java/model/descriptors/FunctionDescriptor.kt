package model.descriptors

/**
 * Function is the callable parameterized with generics and
 * containing value parameters
 *
 */
interface FunctionDescriptor : MemberDescriptor, TypeParameterHolder {
    /**
     * List of all value parameters passed to the functions.
     */
    val valueParameters: List<ValueParameterDescriptor>
}
