package model.descriptors

import names.Name

/**
 * Defines a single parameter of a function or class constructor.
 */
interface ValueParameterDescriptor : ClassifierContainer {
    /**
     * Name of the parameter
     */
    val name: Name

    /**
     * Whether parameter has a default value
     */
    fun hasDefaultValue(): Boolean

    /**
     * Type of the parameter
     */
    val type: TypeDescriptorBase
}
